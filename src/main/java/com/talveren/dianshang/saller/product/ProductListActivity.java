/*
 * Shows one shop's goods in a pull-to-refresh list, filtered by a search keyword, and lets the
 * seller mark items as new, list or delist them, edit them, or add new ones. Each action stores
 * its parameters in fields and calls request with a code. doInBackground turns that code into the
 * matching server call, and onSuccess or onFailure applies or drops the reply for the same code.
 * Page counting lives in the adapter through nextPage, page and maxpage. The two reusable request
 * objects are built once with the shop id and changed per action, and selectPosition records which
 * row a reply belongs to. Coming back from the add or edit screen with RESULT_OK refreshes the
 * list.
 */
package com.talveren.dianshang.saller.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.product.adapter.ProductlistAdapter;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.refresh.RefreshListView;
import com.talveren.server.bean.IntentKV;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.request.EditNewProductRequest;
import com.talveren.server.request.GoodsPublishRequest;
import com.talveren.server.response.GoodsInfo;
import com.talveren.server.response.Response;
import com.talveren.server.response.WrapperPagerGoodsInfo;
import com.talveren.server.utils.NLog;
import com.talveren.server.widget.ProgressDialog;

import java.util.List;

/**
 * 商品列表
 */

public class ProductListActivity extends BaseActivity implements RefreshListView.OnRefreshListener, ProductlistAdapter.OnClickCallback {

    /**
     * Request codes shared by doInBackground, onSuccess and onFailure to route each call; the
     * four values must stay distinct.
     */
    private static final int GET_GOODSLIST = 100;//获取商品列表
    private static final int LOAD_MORE_GOODSLIST = 103;//加载更多商品列表
    private static final int SET_NEWEST = 101;//是否上新
    private static final int UP_OR_DOWN = 102;//上下架
    private RefreshListView lv;
    private ProductlistAdapter adapter;
    private EditText keyword_search;
    /**
     * True means the next list request replaces the adapter contents and false means it appends;
     * it picks the request code, which decides paging and how the result is applied.
     */
    private boolean isRefresh = false;
    private ImageView add_product;
    private Integer shopId;
    private String keyWord = null;
    /**
     * Set by onLoadMore, which skips while it is true, and cleared by onLoadComplete after a list
     * request succeeds or fails; search and pull refresh neither check nor set it.
     */
    private boolean isRunning = false;
    /**
     * Empty array sent with every list request; nothing in this class fills it.
     */
    private String[] itemStatus = new String[]{};
    private EditNewProductRequest editNewProductRequest;
    private GoodsPublishRequest goodsPublishRequest;
    /**
     * Row index saved by newest and upOrDown so that onSuccess updates the same adapter item; only
     * the latest action's row is kept.
     */
    private int selectPosition = 0;
    private static final int REQUEST_ACTIVITY = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        initView();

    }


    private void initView() {
        lv = (RefreshListView) findViewById(R.id.product_lv);
        lv.setListViewMode(2);
        lv.setOnRefreshListener(this);
        adapter = new ProductlistAdapter(this, null, this);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                View divider = view.findViewById(R.id.divider);
                LinearLayout llEdit = (LinearLayout) view.findViewById(R.id.edit_bar);
                if (divider.getVisibility() == View.INVISIBLE) {
                    // The click position is one more than the adapter index, hence position - 1.
                    // The divider's visibility stands for the row's current state: invisible
                    // expands the row, anything else collapses it, and notifyDataSetChanged
                    // redraws.
                    adapter.getItem(position - 1).setExpand(true);
                } else {
                    adapter.getItem(position - 1).setExpand(false);
                }
                adapter.notifyDataSetChanged();
            }
        });
        keyword_search = (EditText) findViewById(R.id.keyword_search);
        keyword_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit runs a fresh first-page query with the whole field text; clearing the
                // field sends an empty keyword, not null.
                keyWord = keyword_search.getText().toString();
                isRefresh = true;
                request(GET_GOODSLIST);
            }
        });
        add_product = (ImageView) findViewById(R.id.add_new_product);
        add_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityWidthResult(AddproductUsemainActivity.class, REQUEST_ACTIVITY);
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Falls back to 0 when no shop id was passed; both request objects copy the value here,
        // once.
        shopId = (Integer) getData("SHOPID", 0);
        editNewProductRequest = new EditNewProductRequest();
        editNewProductRequest.setShopId(String.valueOf(shopId));
        goodsPublishRequest = new GoodsPublishRequest();
        goodsPublishRequest.setShopId(shopId);
        // Starts the first load through the list's own load-more path, and only while the adapter
        // has had no update yet.
        listViewFirstLoad();
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        request(GET_GOODSLIST);
    }

    @Override
    public void onLoadMore() {
        if (!isRunning) {
            isRunning = true;
            // Before the first update, a load-more acts as a refresh, so the first page replaces
            // the contents instead of being appended.
            if (adapter.hasFirstUpdate) {
                isRefresh = false;
            } else {
                isRefresh = true;
            }
            request(isRefresh ? GET_GOODSLIST : LOAD_MORE_GOODSLIST);
        }
    }

    private void onLoadComplete() {
        isRunning = false;
        lv.complete();

    }

    public void setLoadMoreMsg(String msg) {
        lv.setLoadMoreMsg(msg);
    }

    public void listViewFirstLoad() {
        if (!adapter.hasFirstUpdate) {
            callStartLoadMore();
        }
    }

    public void callStartLoadMore() {
        lv.startLoadMore();
    }


    @Override
    public void newest(boolean isTrue, int position) {
        ProgressDialog.show(mContext, "处理中...");
        selectPosition = position;
        //上新
        if (isTrue) {
            // Stored as 1 or 0 on the request and copied into the item only after the server
            // accepts it.
            editNewProductRequest.setNewest(1);
        } else {
            editNewProductRequest.setNewest(0);
        }
        // Here position is already an adapter index, unlike in the item click handler.
        editNewProductRequest.setItemIds(String.valueOf(adapter.getItem(position).getItemId()));
        request(SET_NEWEST);
    }

    @Override
    public void upOrDown(int status, int position) {
        ProgressDialog.show(mContext, "处理中...");
        selectPosition = position;
        goodsPublishRequest.setStatus(status);
        goodsPublishRequest.setItemIdStr(String.valueOf(adapter.getItem(position).getItemId()));
        request(UP_OR_DOWN);
    }

    @Override
    public void edit(int position) {
        //传递itemId + edit =1
        startActivityWidthResult(CreatePageActivity.class, REQUEST_ACTIVITY, IntentKV.set(adapter.getItem(position).getItemId()), IntentKV.key("edit").setValue(1));
    }


    @Override
    public Object doInBackground(int requestCode, String id) throws HttpException {
        switch (requestCode) {
            case GET_GOODSLIST:
            case LOAD_MORE_GOODSLIST:
                // nextPage(true) for a refresh and nextPage(false) for load-more, so the adapter
                // picks the page number; keyWord and itemStatus go along unchanged.
                return action.getProductListRequest(adapter.nextPage(requestCode == GET_GOODSLIST), keyWord, shopId, itemStatus);
            case SET_NEWEST:
                return action.getEditNewProductRequest(editNewProductRequest);
            case UP_OR_DOWN:
                return action.getGoodsPublishRequest(goodsPublishRequest);

        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case GET_GOODSLIST:
            case LOAD_MORE_GOODSLIST:
                onLoadComplete();
                WrapperPagerGoodsInfo goodsInfo = (WrapperPagerGoodsInfo) result;
                boolean refresh = requestCode == GET_GOODSLIST;
                // Any other code still stops the loading indicator, but leaves the list as it was
                // and shows nothing.
                if (goodsInfo.getCode() == 200) {
                    List<GoodsInfo> goodsList = goodsInfo.getResult().getRecords();
                    // An empty page clears the list on refresh, for example a search with no
                    // match, and shows the end message on load-more.
                    if (goodsList.size() == 0) {
                        if (refresh) {
                            adapter.clear();
                        } else {
                            setLoadMoreMsg("没有更多了~");
                        }
                        return;
                    }
                    adapter.maxpage = goodsInfo.getResult().getTotalPage();
                    // Rows are applied only while the adapter's page is within the server's total;
                    // with getTotalPage 3 and page 4, the records are dropped.
                    if (adapter.page <= adapter.maxpage) {
                        if (refresh) {
                            adapter.update(goodsList);
                        } else {
                            adapter.add(goodsList);
                        }
                    }
                }
                break;
            case SET_NEWEST:
                ProgressDialog.disMiss();
                Response response = (Response) result;
                if (response.getCode() == 200) {
                    // The item takes the value that was requested, not one read back from the
                    // reply.
                    adapter.getItem(selectPosition).setNewest(editNewProductRequest.getNewest());
                    adapter.notifyDataSetChanged();
                    shortToast(response.getMessage());
                }
                break;
            case UP_OR_DOWN:
                ProgressDialog.disMiss();
                Response response1 = (Response) result;
                if (response1.getCode() == 200) {
                    adapter.getItem(selectPosition).setItemStatus(goodsPublishRequest.getStatus());
                    adapter.notifyDataSetChanged();
                }
                // The server message is shown whatever the code, while SET_NEWEST shows it only on
                // 200.
                shortToast(response1.getMessage());
                break;

        }
    }

    @Override
    public void onFailure(int requestCode, int errorCode, Object errorMessage) {
        switch (requestCode) {
            case GET_GOODSLIST:
            case LOAD_MORE_GOODSLIST:
                onLoadComplete();
                break;
            case SET_NEWEST:
            case UP_OR_DOWN:
                ProgressDialog.disMiss();
                break;


        }
        // Local cleanup runs first, then the base class handles the failure.
        super.onFailure(requestCode, errorCode, errorMessage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The add and edit screens share REQUEST_ACTIVITY, so a save in either one refreshes from
        // page one.
        if (requestCode == REQUEST_ACTIVITY && resultCode == RESULT_OK) {
            onRefresh();
            NLog.e("onActivityResult", "刷新..");
        }
    }
}
