/*
 * Shows one inventory item, passed in as the serializable itemInfo extra, as a header plus a
 * one-row warehouse list. initView builds the list from initData, fills the header and dismisses
 * the progress dialog opened in onCreate. Tapping the row starts StockDetailLogActivity with that
 * row's item under the same itemInfo key. The back button finishes the activity.
 */
package com.talveren.dianshang.saller.scancode;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.server.response.WrapperListInventoryResponse;
import com.talveren.server.widget.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class StockDetailsActivity extends BaseActivity implements View.OnClickListener {

    private WareHouseAdapter mAdapter;

    @Bind(R.id.rv_warehouse)
    public RecyclerView rv_warehouse;


    @Bind(R.id.iv_back)
    public ImageView iv_back;

    @Bind(R.id.tv_stock_name)
    public TextView tv_stock_name;

    @Bind(R.id.tv_bar_code)
    public TextView tv_bar_code;
    @Bind(R.id.tv_item_code)
    public TextView tv_item_code;

    /**
     * Assigned in onCreate before initView runs, because initView and initData both read it.
     */
    private WrapperListInventoryResponse.PagerInventoryResponse.InventoryResponse ItemInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_details);
        ButterKnife.bind(this);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        // Shown here and dismissed at the end of initView, so it spans only the setup in between.
        ProgressDialog.show(this);
        ItemInfo = (WrapperListInventoryResponse.PagerInventoryResponse.InventoryResponse) getIntent().getSerializableExtra("itemInfo");
        initView();
        initListener();
    }

    @Override
    public void onClick(View v) {
        // Only iv_back is registered in initListener, so the switch handles just that id.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
    }

    private void initView() {
        mAdapter = new WareHouseAdapter(initData());
        rv_warehouse.setLayoutManager(new LinearLayoutManager(this));
        // The handler takes the item from the adapter's data at the tapped position and casts it
        // back, so the row opens the log for its own item.
        rv_warehouse.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(StockDetailsActivity.this, StockDetailLogActivity.class);
                intent.putExtra("itemInfo", (WrapperListInventoryResponse.PagerInventoryResponse.InventoryResponse) adapter.getData().get(position));
                startActivity(intent);
            }
        });
        // setEmptyView with a layout id inflates against the bound RecyclerView, so
        // bindToRecyclerView has to come first.
        mAdapter.bindToRecyclerView(rv_warehouse);
        mAdapter.setEmptyView(R.layout.empty_view);
        rv_warehouse.setAdapter(mAdapter);
        tv_stock_name.setText(ItemInfo.getItemName());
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
        ProgressDialog.disMiss();
    }

    /**
     * Wraps the single item in a new list, so the warehouse list holds exactly one row.
     */
    private List<WrapperListInventoryResponse.PagerInventoryResponse.InventoryResponse> initData() {
        List<WrapperListInventoryResponse.PagerInventoryResponse.InventoryResponse> data = new ArrayList<>();
        data.add(ItemInfo);
        return data;
    }


    /**
     * Binds items to the stock_detail_group_item layout. The base class creates the rows and calls
     * convert once per row.
     */
    class WareHouseAdapter extends BaseQuickAdapter<WrapperListInventoryResponse.PagerInventoryResponse.InventoryResponse, BaseViewHolder> {
        public WareHouseAdapter(@Nullable List<WrapperListInventoryResponse.PagerInventoryResponse.InventoryResponse> data) {
            super(R.layout.stock_detail_group_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WrapperListInventoryResponse.PagerInventoryResponse.InventoryResponse item) {
            // The setters chain on the holder, filling the warehouse, stock and assigned-stock
            // labels.
            helper
                    .setText(R.id.tv_info1, "仓库：" + item.getWareName())
                    .setText(R.id.tv_info2, "库存 " + item.getActualQuantity())
                    .setText(R.id.tv_info3, "占用库存 " + item.getAssignedQuantity());
        }
    }
}
