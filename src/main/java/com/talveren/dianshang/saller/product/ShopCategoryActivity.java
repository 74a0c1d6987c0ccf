/*
 * Shows the shop's two-level categories in an expandable list and lets the seller add, rename,
 * show or hide, and delete them through the adapter's CateCallback hooks. Each server action first
 * stores its inputs in fields (a request body, row positions or cateId) and then calls request
 * with one of the id constants. doInBackground uses that id to pick the server call, and onSuccess
 * applies the reply to the adapter row at the stored positions. Edits are saved when the soft
 * keyboard hides, which runs update for the adapter's selected row.
 */
package com.talveren.dianshang.saller.product;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.myview.AlertDialog;
import com.talveren.dianshang.saller.product.adapter.ExtendableListViewAdapter;
import com.talveren.dianshang.saller.product.view.CateListView;
import com.talveren.dianshang.saller.utils.SoftKeyboardUtil;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.request.SaveShopCategoryRequest;
import com.talveren.server.request.UpOrDownRequest;
import com.talveren.server.request.UpdateCNameRequest;
import com.talveren.server.response.Response;
import com.talveren.server.response.WrapperAddShopCategoryResponse;
import com.talveren.server.response.WrapperListShopCategorySellerDTO;
import com.talveren.server.utils.CommonUtils;
import com.talveren.server.utils.NLog;
import com.talveren.server.widget.ProgressDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShopCategoryActivity extends BaseActivity implements ExtendableListViewAdapter.CateCallback {

    /**
     * Request ids passed to request and switched on in doInBackground, onSuccess and onFailure.
     */
    private static final int GET_CATES = 100;
    private static final int ADD_CATES = 101;
    private static final int UPDATE_CATES = 102;
    private static final int UP_OR_DOWN = 103;
    private static final int DELETE_CATES = 104;

    private CateListView cateList;
    private ExtendableListViewAdapter adapter;
    /**
     * Request bodies built by update and upOrDown and read by doInBackground; the add and rename
     * bodies are set back to null after a reply with code 200.
     */
    private UpdateCNameRequest updateCName;
    private SaveShopCategoryRequest saveShopCategory;
    private UpOrDownRequest upOrDown;

    /**
     * Row being saved by update, as group index and child index, where editPosition -1 means the
     * group row itself; onSuccess uses them to store the new cid and close the editor.
     */
    private int parentEditPosition = -1;
    private int editPosition = -1;
    /**
     * Row targeted by del and upOrDown; here parentPosition -1 means position is a group index,
     * otherwise position is a child of group parentPosition.
     */
    private int parentPosition;
    private int position;
    private boolean type;
    /**
     * Id of the category to delete, kept as text for the delete call.
     */
    private String cateId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_category);
        ButterKnife.bind(this);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);

        cateList = (CateListView) findViewById(R.id.childList);

        cateList.setGroupIndicator(null);
        // 展开一个一级分类时收起其他一级分类
        cateList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // Loops over every group index, so expanding group 2 of 4 collapses groups 0, 1 and 3.
            public void onGroupExpand(int groupPosition) {
                int itemCount = adapter.getGroupCount();
                for (int i = 0; i < itemCount; i++) {
                    if (i != groupPosition) {
                        cateList.collapseGroup(i);
                    }
                }
            }
        });

        adapter = new ExtendableListViewAdapter(mContext, this);
        cateList.setAdapter(adapter);

        // Hiding the keyboard ends editing: hideEdit saves the selected row through update.
        SoftKeyboardUtil.setListener(this, new SoftKeyboardUtil.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardHide(int height) {
                hideEdit();
            }

            @Override
            public void keyBoardShow(int height) {

            }
        });
        // One body is reused for every show/hide call; upOrDown only changes its id and type.
        upOrDown = new UpOrDownRequest();

        // This dialog is closed by the GET_CATES branch of onSuccess or onFailure.
        ProgressDialog.show(mContext, "载入中..");
        request(GET_CATES);
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }

    @OnClick(R.id.iv_add)
    public void onAdd() {
        // Only changes the adapter; no request is sent here.
        adapter.add();
    }

    @Override
    public Object doInBackground(int requestId, String id) throws HttpException {
        switch (requestId) {
            case GET_CATES:
                return action.getToListRequest();
            case ADD_CATES:
                return action.getSaveShopCategoryRequest(saveShopCategory);
            case UPDATE_CATES:
                return action.getUpdateCNameRequest(updateCName);
            case UP_OR_DOWN:
                return action.getUpOrDownRequest(upOrDown);
            case DELETE_CATES:
                return action.getDeleteShopCategoryRequest(cateId);
        }
        return null;
    }

    @Override
    public void onSuccess(int requestId, Object result) {
        // Each branch closes the progress dialog first. A code of 200 means success, and other
        // codes show the server message, except the list load, which shows nothing.
        switch (requestId) {
            case GET_CATES:
                ProgressDialog.disMiss();
                WrapperListShopCategorySellerDTO getCates = (WrapperListShopCategorySellerDTO) result;
                if (getCates.getCode() == 200) {
                    adapter.set(getCates.getResult());
                }
                break;
            case ADD_CATES:
                ProgressDialog.disMiss();
                WrapperAddShopCategoryResponse addCates = (WrapperAddShopCategoryResponse) result;
                if (addCates.getCode() == 200) {
                    shortToast("添加成功!");
                    saveShopCategory = null;
                    // editPosition -1 means a group was added, so its new id comes from the first
                    // entry of the reply's parent list; otherwise it comes from the first entry of
                    // the child list.
                    if (editPosition == -1) {
                        String cateid = "0";
                        // Scans the map for the key "id" and keeps "0" if it is absent. For
                        // example, {"id":"57"} sets the row's cid to 57, so its next save renames
                        // it instead of adding it again. Integer.parseInt throws if the value is
                        // not a whole number.
                        Map<String, String> map = (Map) addCates.getResult().getParent().get(0);
                        for (String key : map.keySet()) {
                            if (key.equals("id")) {
                                cateid = map.get(key);
                                break;
                            }
                        }
                        NLog.e("cateid", cateid);
                        adapter.getGroup(parentEditPosition).setCid(Integer.parseInt(cateid));
                    } else {
                        String cateid = "0";
                        Map<String, String> map = (Map) addCates.getResult().getChild().get(0);
                        for (String key : map.keySet()) {
                            if (key.equals("id")) {
                                cateid = map.get(key);
                                break;
                            }
                        }

                        adapter.getChild(parentEditPosition, editPosition).setCid(Integer.parseInt(cateid));
                    }

                    // Closes the inline editor of the row that was just saved.
                    shwoOrHideEdit(parentEditPosition, editPosition, false);
                } else {
                    shortToast(addCates.getMessage());
                }
                break;
            case UPDATE_CATES:
                ProgressDialog.disMiss();
                Response response = (Response) result;
                if (response.getCode() == 200) {
                    shortToast("修改成功!");
                    updateCName = null;
                    shwoOrHideEdit(parentEditPosition, editPosition, false);
                } else {
                    shortToast(response.getMessage());
                }
                break;

            case UP_OR_DOWN:
                ProgressDialog.disMiss();
                response = (Response) result;
                if (response != null) {
                    if (response.getCode() == 200) {
                        // Turns the type that was sent into the row's homeShow flag: SHOW gives 1
                        // and DOWN gives 2.
                        int homeShow = upOrDown.getType().equals("SHOW") ? 1 : 2;
                        if (parentPosition == -1) {
                            adapter.getGroup(position).setHomeShow(homeShow);
                        } else {
                            adapter.getChild(parentPosition, position).setHomeShow(homeShow);
                        }
                    } else {
                        shortToast(response.getMessage());
                    }
                    // The list is redrawn whether or not the change succeeded.
                    adapter.notifyDataSetChanged();
                }
                break;
            case DELETE_CATES:
                ProgressDialog.disMiss();
                response = (Response) result;
                if (response != null) {
                    if (response.getCode() == 200) {
                        shortToast("删除成功!");
                        // Removes the row at the positions that del stored.
                        adapter.del(parentPosition, position);
                    } else {
                        shortToast(response.getMessage());
                    }
                }
                break;
        }
        // The base class's handling runs after every case.
        super.onSuccess(requestId, result);
    }

    @Override
    public void onFailure(int requestId, int state, Object result) {
        // Each known request only closes its progress dialog here; anything further is left to the
        // base class.
        switch (requestId) {
            case GET_CATES:
            case ADD_CATES:
            case UPDATE_CATES:
            case UP_OR_DOWN:
            case DELETE_CATES:
                ProgressDialog.disMiss();
                break;
        }
        super.onFailure(requestId, state, result);
    }

    /**
     * Saves one row. A row with cid 0 is sent as a new category (a group by its name, a child with
     * its parent cid), and any other row is renamed. parentPosition -1 means no row is selected,
     * and position -1 means the group row itself. An empty name stops with a toast and leaves the
     * editor open.
     */
    public void update(int parentPosition, int position) {
        if (parentPosition == -1) {
            return;
        }
        int id;
        int parentCid = 0;
        String name;
        if (position == -1) {
            id = adapter.getGroup(parentPosition).getCid();
            name = adapter.getGroup(parentPosition).getCname();
        } else {
            id = adapter.getChild(parentPosition, position).getCid();
            parentCid = adapter.getChild(parentPosition, position).getParentCid();
            name = adapter.getChild(parentPosition, position).getCname();
        }

        if (TextUtils.isEmpty(name)) {
            shortToast("名称不能为空!");
            return;
        }
        // Stored so onSuccess can find this row when the reply arrives.
        parentEditPosition = parentPosition;
        editPosition = position;
        String message = "修改中..";
        if (id == 0) {
            message = "新增..";
            saveShopCategory = new SaveShopCategoryRequest();
            if (position == -1)
                saveShopCategory.setParentName(new String[]{name});
            else {
                List<SaveShopCategoryRequest.ChildList> lists = new ArrayList<>();
                // ChildList is an inner class, so creating it needs an enclosing
                // SaveShopCategoryRequest instance; a separate one is created only for that.
                SaveShopCategoryRequest.ChildList request = new SaveShopCategoryRequest().new ChildList();
                request.setParentCid(parentCid);
                request.setChildCategoryName(name);
                lists.add(request);
                saveShopCategory.setChildList(lists);
            }
            NLog.e("saveShopCategory", beanToJson(saveShopCategory));
            request(ADD_CATES);
        } else {
            // For a group row, parentCid stays 0.
            updateCName = new UpdateCNameRequest();
            updateCName.setCname(name);
            updateCName.setId(id);
            updateCName.setParentCid(parentCid);
            NLog.e("updateCName", beanToJson(updateCName));
            request(UPDATE_CATES);
        }
        // The dialog is closed by onSuccess or onFailure for the request sent above.
        ProgressDialog.show(mContext, message);
    }

    @Override
    public void del(int parentPosition, int position, Integer id) {
        this.parentPosition = parentPosition;
        this.position = position;
        cateId = String.valueOf(id);
        final AlertDialog myDialog = new AlertDialog(mContext);
        myDialog.setTitle("您确定要删除改分类吗？");
        //设置自己的监听事件
        myDialog.setYesOnclickListener(new AlertDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                ProgressDialog.show(mContext, "正在删除..");
                request(DELETE_CATES);
                myDialog.dismiss();
            }
        });
        myDialog.setNoOnclickListener(new AlertDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }

    @Override
    public void upOrDown(int parentPosition, int position, Integer id, boolean type) {
        ProgressDialog.show(mContext, "处理中..");
        this.parentPosition = parentPosition;
        this.position = position;
        this.type = type;
        String typeStr = type ? "SHOW" : "DOWN";
        upOrDown.setId(id);
        upOrDown.setType(typeStr);
        request(UP_OR_DOWN);
    }

    @Override
    public void OnChildToggle(int groupPosition) {
        if (adapter.getGroup(groupPosition).getExpand() == 1) {
            adapter.getGroup(groupPosition).setExpand(2);
            cateList.collapseGroup(groupPosition);
        } else {
            adapter.getGroup(groupPosition).setExpand(1);
            cateList.expandGroup(groupPosition);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void OnEditShow(boolean view) {
        int parentPosition = adapter.selectParent;
        int position = adapter.selectChild;
        NLog.e("OnEditShow", parentPosition, position, view);
        shwoOrHideEdit(parentPosition, position, true);
    }

    /**
     * Saves the selected row, but only when a group is selected.
     */
    public void hideEdit() {
        int parentPosition = adapter.selectParent;
        int position = adapter.selectChild;
        if (parentPosition != -1) {
            update(parentPosition, position);
        }
    }

    /**
     * Sets showEdit on a group row (position -1) or a child row and redraws the list; does nothing
     * when parentPosition is -1.
     */
    public void shwoOrHideEdit(int parentPosition, int position, boolean value) {
        if (parentPosition == -1) {
            return;
        }
        if (position == -1) {
            adapter.getGroup(parentPosition).setShowEdit(value);
        } else {
            adapter.getChild(parentPosition, position).setShowEdit(value);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideKeyBorad() {
        CommonUtils.hideKeyboard(cateList);
    }
}
