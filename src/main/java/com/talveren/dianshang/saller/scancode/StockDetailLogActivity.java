/*
 * Shows the stock log of one inventory item in a paged list that supports refresh and load more.
 * The item arrives as the serializable itemInfo extra: its fields fill the header and its item
 * code keys each log request. onRefresh and onLoadMore set isRefresh and issue GET_INVENTORY_LOG.
 * doInBackground asks StockLogAdapter for the page number, and onSuccess replaces, appends to or
 * clears the adapter's rows. The adapter's page, maxpage and hasFirstUpdate fields are paging
 * state shared with this class.
 */
package com.talveren.dianshang.saller.scancode;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.refresh.RefreshListView;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.request.InventoryLogRequest;
import com.talveren.server.response.WrapperListInventoryResponse;
import com.talveren.server.response.WrapperPagerInventoryLogResponse;
import com.talveren.server.widget.ProgressDialog;

public class StockDetailLogActivity extends BaseActivity implements RefreshListView.OnRefreshListener {


    @Bind(R.id.lv_log_data)
    public RefreshListView lv_log_data;

    @Bind(R.id.iv_back)
    public ImageView iv_back;
    @Bind(R.id.tv_stock_name)
    public TextView tv_stock_name;

    @Bind(R.id.tv_bar_code)
    public TextView tv_bar_code;
    @Bind(R.id.tv_item_code)
    public TextView tv_item_code;

    @Bind(R.id.tv_info1)
    public TextView tv_info1;

    @Bind(R.id.tv_info2)
    public TextView tv_info2;

    @Bind(R.id.tv_info3)
    public TextView tv_info3;


    @Bind(R.id.tv_data_tip1)
    public TextView tv_data_tip1;

    @Bind(R.id.tv_data_tip2)
    public TextView tv_data_tip2;

    @Bind(R.id.tv_data_tip3)
    public TextView tv_data_tip3;

    @Bind(R.id.tv_data_tip4)
    public TextView tv_data_tip4;


    private StockLogAdapter mAdapter;
    /**
     * Set in onCreate from the itemInfo extra. initView and doInBackground dereference it, so the
     * activity cannot run without that extra.
     */
    private WrapperListInventoryResponse.PagerInventoryResponse.InventoryResponse ItemInfo;
    private boolean isRunning = false;
    /**
     * Decides for the request in flight whether page one is fetched and the rows replaced, or the
     * next page fetched and appended. Both doInBackground and onSuccess read it.
     */
    private boolean isRefresh = false;
    private InventoryLogRequest inventoryLogRequest;
    /**
     * The request code passed to request and matched in doInBackground and onSuccess to pick out
     * this call.
     */
    private final int GET_INVENTORY_LOG = 401;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_detail_log);
        ButterKnife.bind(this);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        ItemInfo = (WrapperListInventoryResponse.PagerInventoryResponse.InventoryResponse) getIntent().getSerializableExtra("itemInfo");
        ProgressDialog.show(this);
        initView();
        initListener();

    }

    private void initView() {
        tv_stock_name.setText(ItemInfo.getItemName());
        // An empty or missing barcode shows the zanwu string after the label instead of a blank.
        if (!TextUtils.isEmpty(ItemInfo.getBarcodeHeader())) {
            tv_bar_code.setText("条码：" + ItemInfo.getBarcodeHeader());
        } else {
            tv_bar_code.setText("条码：" + getString(R.string.zanwu));
        }
        if (!TextUtils.isEmpty(ItemInfo.getItemCode())) {
            tv_item_code.setText("物料编码：" + ItemInfo.getItemCode());
        } else {
            tv_item_code.setText("物料编码：" + getString(R.string.zanwu));
        }
        tv_info1.setText("仓库：" + ItemInfo.getWareName());
        tv_info2.setText("可用库存：" + ItemInfo.getActualQuantity());
        tv_info3.setText("占用库存：" + ItemInfo.getAssignedQuantity());

        lv_log_data.setListViewMode(2);
        lv_log_data.setOnRefreshListener(this);
        mAdapter = new StockLogAdapter(null, this);
        lv_log_data.setAdapter(mAdapter);
        // The adapter has just been created with no data, so this starts the first load.
        listViewFirstLoad();
    }

    private void initListener() {

    }

    @Override
    public Object doInBackground(int requestCode, String message) throws HttpException {
        switch (requestCode) {
            case GET_INVENTORY_LOG: {
                // Each call builds a new request with a page size of 20. The page number comes
                // from the adapter, for example 1 for the first load or a refresh, and page + 1
                // when appending.
                inventoryLogRequest = new InventoryLogRequest();
                inventoryLogRequest.setItem(ItemInfo.getItemCode());
                inventoryLogRequest.setPageNumber(mAdapter.nextPage(isRefresh));
                inventoryLogRequest.setPageSize(20);
                return action.getInventoryLogRequest(inventoryLogRequest);
            }
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case GET_INVENTORY_LOG:
                onLoadComplete();
                WrapperPagerInventoryLogResponse response = (WrapperPagerInventoryLogResponse) result;
                if (response.getCode() == 200) {
                    // An empty page on refresh means there are no rows at all, so old rows are
                    // cleared. On load more it means the end was reached, and the list shows a
                    // no-more hint.
                    if (response.getResult().getRecords().size() == 0) {
                        if (isRefresh) {
                            mAdapter.clear();
                        } else {
                            setLoadMoreMsg("没有更多了~");
                        }
                    } else {
                        mAdapter.maxpage = response.getResult().getTotalPage();
                        // page is the last page already shown. After pages 1 and 2 of 3, the check
                        // 2 <= 3 passes, so the records are appended and add moves page to 3.
                        if (mAdapter.page <= mAdapter.maxpage) {
                            if (isRefresh) {
                                mAdapter.update(response.getResult().getRecords());
                            } else {
                                mAdapter.add(response.getResult().getRecords());
                            }
                        }
                    }
                } else if (response.getCode() == 500) {
                    shortToast(response.getMessage());
                }
                break;
        }
        // Runs after the switch, so the dialog opened in onCreate is dismissed whatever the
        // response held.
        ProgressDialog.disMiss();
    }

    @Override
    public void onFailure(int requestCode, int errorCode, Object result) {
        ProgressDialog.disMiss();
        onLoadComplete();
        super.onFailure(requestCode, errorCode, result);
    }


    @Override
    public void onRefresh() {
        isRefresh = true;
        request(GET_INVENTORY_LOG);
    }

    @Override
    public void onLoadMore() {
        // Before any data has arrived, a load more is treated as a refresh, so the first load
        // fetches page 1 and replaces the empty list. After that it appends the following page.
        isRefresh = mAdapter.hasFirstUpdate ? false : true;
        request(GET_INVENTORY_LOG);
    }

    /**
     * 刷新完毕
     */
    private void onLoadComplete() {
        lv_log_data.complete();
    }

    /**
     * 设置加载更多的提示文字
     */
    public void setLoadMoreMsg(String loadMoreMsg) {
        lv_log_data.setLoadMoreMsg(loadMoreMsg);
    }

    /**
     * 调用开始加载数据
     */
    public void callStartLoadMore() {
        lv_log_data.startLoadMore();
    }

    /**
     * 首次加载数据
     */
    public void listViewFirstLoad() {
        if (!mAdapter.hasFirstUpdate) {
            callStartLoadMore();
        }
    }

}
