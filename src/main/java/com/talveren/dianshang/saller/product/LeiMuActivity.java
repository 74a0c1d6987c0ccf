/*
 * Shows the seller's shop categories as a two-level expandable list and lets the seller add,
 * rename, delete and show or hide them. Each action has its own request code. Adapter callbacks or
 * the add button fill a reusable request object or the position fields, then call request with
 * that code. doInBackground turns the code into the matching action call, and onSuccess or
 * onFailure handles the result by the same code. Every successful load builds a new adapter from
 * the server list, so adds and rejected renames are settled by reloading rather than by patching
 * rows. The fields read in doInBackground and onSuccess must be set before the request that uses
 * them is issued.
 */
package com.talveren.dianshang.saller.product;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.adapter.LeiMuAdapter;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.bean.Level0Item;
import com.talveren.dianshang.saller.bean.Level1Item;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.request.SaveShopCategoryRequest;
import com.talveren.server.request.UpOrDownRequest;
import com.talveren.server.request.UpdateCNameRequest;
import com.talveren.server.response.Response;
import com.talveren.server.response.ShopCategorySellerDTO;
import com.talveren.server.response.WrapperAddShopCategoryResponse;
import com.talveren.server.response.WrapperListShopCategorySellerDTO;
import com.talveren.server.widget.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class LeiMuActivity extends BaseActivity implements View.OnClickListener, LeiMuAdapter.Callback {

    private ImageView iv_back;
    private RecyclerView rv_leimu;
    private ImageView iv_add;
    private LeiMuAdapter mAdapter;

    /**
     * Request codes shared by doInBackground, onSuccess and onFailure; each value must stay
     * distinct so that a result reaches its own branch.
     */
    private static final int GET_CATES = 100;
    private static final int ADD_CATES = 101;
    private static final int UPDATE_CATES = 102;
    private static final int UP_OR_DOWN = 103;
    private static final int DELETE_CATES = 104;
    /**
     * Request bodies created once in initView and refilled by update and upOrDown just before each
     * request; doInBackground reads them as they are at that moment.
     */
    private SaveShopCategoryRequest saveShopCategory;
    private UpdateCNameRequest updateCName;
    private UpOrDownRequest upOrDown;
    /**
     * Flat adapter indexes of the row being deleted or toggled. delete and upOrDown set them and
     * onSuccess reads them back, so a second action started before the first returns replaces
     * them.
     */
    private int parentPosition;
    private int position;
    /**
     * Category id for the pending delete, stored as text and passed as is to the delete call.
     */
    private String cateId;
    private boolean type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lei_mu);
        ButterKnife.bind(this);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        initView();
        initListener();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add:
                // Before the first successful load there is no adapter to insert into, so the tap
                // does nothing.
                if (mAdapter == null) {
                    break;
                }
                // new top-level category with an "add" placeholder child
                Level0Item parent = new Level0Item("新增", false);
                Level1Item child = new Level1Item("新增",false,true);
                parent.addSubItem(child);
                // The new row has no cid set here; update treats a null cid as an add rather than
                // a rename.
                mAdapter.addNew(0,parent);
                break;
            default:
                break;
        }
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        iv_add.setOnClickListener(this);
    }

    private void initView() {
        iv_back = findViewById(R.id.iv_back);
        iv_add = findViewById(R.id.iv_add);
        rv_leimu = findViewById(R.id.rv_leimu);
        rv_leimu.setLayoutManager(new LinearLayoutManager(this));

        saveShopCategory = new SaveShopCategoryRequest();
        updateCName = new UpdateCNameRequest();
        upOrDown = new UpOrDownRequest();

        // Starts the first load; the adapter exists only after it succeeds, which is why onClick
        // checks mAdapter for null.
        request(GET_CATES);
    }

    @Override
    public Object doInBackground(int requestCode, String id) throws HttpException {
        // A code not listed leaves object null, and null is returned.
        Object object = null;
        switch (requestCode) {
            case GET_CATES:
                object = action.getToListRequest();
                break;
            case ADD_CATES:
                object = action.getSaveShopCategoryRequest(saveShopCategory);
                break;
            case UPDATE_CATES:
                object = action.getUpdateCNameRequest(updateCName);
                break;
            case UP_OR_DOWN:
                object = action.getUpOrDownRequest(upOrDown);
                break;
            case DELETE_CATES:
                object = action.getDeleteShopCategoryRequest(cateId);
                break;

        }
        return object;
    }

    @Override
    public void onSuccess(int requestCode, Object object) {
        switch (requestCode) {
            case GET_CATES:
                WrapperListShopCategorySellerDTO res = (WrapperListShopCategorySellerDTO) object;
                // On a non-200 code the current list stays as it was and no message is shown.
                if (res.getCode() == 200) {
                    ArrayList<MultiItemEntity> resList = new ArrayList<>();
                    List<ShopCategorySellerDTO> result = res.getResult();
                    // Each server category becomes a Level0Item; expand and homeShow become true
                    // only when they equal 1.
                    for (ShopCategorySellerDTO result1 : result) {
                        Level0Item level0Item = new Level0Item();
                        level0Item.setName(result1.getCname());
                        level0Item.setExpanded(result1.getExpand() == 1);
                        level0Item.setCheck(result1.getHomeShow() == 1);
                        level0Item.setParentCid(result1.getParentCid());
                        level0Item.setCid(result1.getCid());
                        level0Item.setSellerId(result1.getSellerId());
                        level0Item.setShopId(result1.getShopId());
                        level0Item.setStatus(result1.getStatus());
                        level0Item.setSortNumber(result1.getSortNumber());

                        // The child list is iterated without a null check, so the response needs
                        // an empty list for a category without children.
                        List<ShopCategorySellerDTO> childShopCategory = result1.getChildShopCategory();
                        // Children keep server order. The add-entry check below runs only inside
                        // this loop, so a category with zero children gets no trailing add entry,
                        // while one with three children gets it as a fourth sub-item.
                        for (int i = 0; i < childShopCategory.size(); i++) {
                            Level1Item l0 = new Level1Item();
                            l0.setName(childShopCategory.get(i).getCname());
                            l0.setParentCid(childShopCategory.get(i).getParentCid());
                            l0.setCid(childShopCategory.get(i).getCid());
                            l0.setSellerId(childShopCategory.get(i).getSellerId());
                            l0.setShopId(childShopCategory.get(i).getShopId());
                            l0.setStatus(childShopCategory.get(i).getStatus());
                            l0.setCheck(childShopCategory.get(i).getHomeShow() == 1);
                            l0.setSortNumber(childShopCategory.get(i).getSortNumber());
                            level0Item.addSubItem(l0);

                            // trailing "add" entry after the last child
                            if (i == childShopCategory.size() - 1) {
                                Level1Item level1Item = new Level1Item();
                                level1Item.setName("新增");
                                level1Item.setEnd(true);
                                level0Item.addSubItem(level1Item);
                            }
                        }
                        resList.add(level0Item);
                    }

                    // A new adapter replaces the previous one on every load, so local rows that
                    // were never saved are dropped.
                    mAdapter = new LeiMuAdapter(resList, this, this);
                    mAdapter.bindToRecyclerView(rv_leimu);
                    rv_leimu.setAdapter(mAdapter);
                    // Expanding every group places each parent's children right after it in the
                    // flat data, which the index arithmetic in the delete branch relies on.
                    mAdapter.expandAll();
                }
                break;
            case ADD_CATES:
                // The dialog opened by update is closed first, whatever the result code.
                ProgressDialog.disMiss();
                WrapperAddShopCategoryResponse res1 = (WrapperAddShopCategoryResponse) object;
                int code = res1.getCode();
                if (code != 200) {
                    shortToast(res1.getMessage());
                }
                // reload so the new row gets its server id, or is dropped if the add was rejected
                request(GET_CATES);
                break;
            case UPDATE_CATES:
                ProgressDialog.disMiss();
                Response res2 = (Response) object;
                int code1 = res2.getCode();
                // On success the list is kept as it is; only a rejected rename reloads, which puts
                // the server's name back in the row.
                if (code1 != 200) {
                    shortToast(res2.getMessage());
                    request(GET_CATES);
                }
                break;
            case UP_OR_DOWN:
                Response res3 = (Response) object;
                // Show and hide open no progress dialog, so there is none to dismiss; a null
                // result changes nothing.
                if (res3 != null) {
                    if (res3.getCode() == 200) {
                        // parentPosition 0 makes the row at position be read as a Level0Item, and
                        // any other value makes it a Level1Item; its check flag is flipped locally
                        // without a reload.
                        if (parentPosition == 0) {
                            if (((Level0Item) mAdapter.getData().get(position)).getCheck()) {
                                ((Level0Item) mAdapter.getData().get(position)).setCheck(false);
                            } else {
                                ((Level0Item) mAdapter.getData().get(position)).setCheck(true);
                            }
                        } else {
                            if (((Level1Item) mAdapter.getData().get(position)).getCheck()) {
                                ((Level1Item) mAdapter.getData().get(position)).setCheck(false);
                            } else {
                                ((Level1Item) mAdapter.getData().get(position)).setCheck(true);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case DELETE_CATES:
                ProgressDialog.disMiss();
                Response res4 = (Response) object;
                if (res4 != null) {
                    shortToast(res4.getMessage());
                    // The sub-item index is the flat position minus the parent's flat position
                    // minus one: a child at flat row 5 under a parent at row 2 is sub-item 2. The
                    // row is removed from its parent and then from the flat data, so the two lists
                    // stay in step.
                    if (res4.getCode() == 200) {
                        ((Level0Item) mAdapter.getData().get(parentPosition)).removeSubItem(position - parentPosition - 1);
                        mAdapter.getData().remove(position);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object object) {
        // Only the actions that opened a progress dialog close it here; every failure then goes on
        // to the base handling.
        switch (requestCode) {
            case ADD_CATES:
            case UPDATE_CATES:
            case DELETE_CATES:
                ProgressDialog.disMiss();
                break;
        }
        super.onFailure(requestCode, state, object);
    }

    @Override
    public void update(int position, int secondPosition, Integer cid, Integer parentCid, String newName) {
        String msg = "修改中..";
        // A null cid sends a single top-level name with no children as an add; otherwise the
        // category is renamed and keeps its parent id.
        if (null == cid) {
            msg = "新增..";
            saveShopCategory.setParentName(new String[]{newName});
            saveShopCategory.setChildList(null);
            request(ADD_CATES);
        } else {
            updateCName.setCname(newName);
            updateCName.setId(cid);
            updateCName.setParentCid(parentCid);
            request(UPDATE_CATES);
        }
        // The dialog is shown after the request is started and is closed by onSuccess or onFailure
        // for the same code.
        ProgressDialog.show(mContext, msg);
    }

    @Override
    public void delete(int secondPosition, Integer position, Integer cid) {
        // The positions are kept so that onSuccess removes the row only after the server confirms.
        this.parentPosition = secondPosition;
        this.position = position;
        ProgressDialog.show(mContext, "正在删除..");
        // String.valueOf turns a null cid into the text "null" rather than throwing.
        cateId = String.valueOf(cid);
        request(DELETE_CATES);
    }

    @Override
    public void upOrDown(int secondPosition, Integer position, Integer cid, boolean isCheck) {
        this.parentPosition = secondPosition;
        // A null position keeps the value from the previous action, so the toggle in onSuccess
        // then acts on that earlier row.
        if (position != null) {
            this.position = position;
        }
        this.type = isCheck;
        String s1;
        // isCheck true sends SHOW and false sends DOWN as the type for this category id.
        if (isCheck) {
            s1 = "SHOW";
        } else {
            s1 = "DOWN";
        }
        upOrDown.setId(cid);
        upOrDown.setType(s1);
        request(UP_OR_DOWN);
    }
}
