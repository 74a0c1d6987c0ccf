/*
 * Shows one inbound order: the number from the orderId intent extra, a product list that does not
 * scroll itself, and header fields returned by the server. onCreate fixes the order of setup.
 * Views are bound first, and the server directory is read before initView because the adapter
 * takes it in its constructor. initData runs last because it starts the request whose answer fills
 * productAdapter. Request code 101 links the callbacks: initData passes it to request,
 * doInBackground maps it to the detail call for entryNo, and onSuccess maps it back to setData.
 * The progress dialog opened in initData is dismissed in onSuccess and in onFailure.
 */
package com.talveren.dianshang.saller.scancode.inbound;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.response.WrapperGetInListResponse;
import com.talveren.server.widget.ProgressDialog;

public class InboundDetailActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.iv_back)
    public ImageView back;//后退按钮

    @Bind(R.id.inbound_order)
    public TextView inboundOrder;//入库单号

    @Bind(R.id.product_lv)
    public RecyclerView proList;//商品列表

    @Bind(R.id.delivery_person)
    public TextView deliveryPerson;//联系人

    @Bind(R.id.delivery_tel)
    public TextView deliveryTel;//联系电话

    @Bind(R.id.bus_license)
    public TextView license;//车牌号

    @Bind(R.id.inbound_warehouse)
    public TextView warehouse;//入库仓

    @Bind(R.id.create_time)
    public TextView createTime;//创建时间

    @Bind(R.id.inbound_time)
    public TextView inboundTime;//入库时间

    @Bind(R.id.table_maker)
    public TextView tableMaker;//制单人

    @Bind(R.id.inbound_person)
    public TextView inboundPerson;//入库人

    @Bind(R.id.not_inbound_number)
    public TextView notInboundNum;//未入库数量

    @Bind(R.id.inbound_number)
    public TextView inboundNum;//已入库数量

    @Bind(R.id.inbound_status)
    public TextView inboundStatus;//入库状态

    @Bind(R.id.total_count)
    public TextView totalCount;//商品总数

    private InboundDetailAdapter productAdapter;//入库详情适配器

    /**
     * Set in initData and read in doInBackground, so it must be assigned before request is called.
     */
    private String entryNo;//入库单号

    public String firDir;//服务器目录


    /**
     * Only this code is handled; for any other, doInBackground returns null and onSuccess does
     * nothing.
     */
    private final int GET_INBOUND_ORDERINFO = 101;//入库单详情请求id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbound_detail);
        ButterKnife.bind(this);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        firDir = (String) this.getData("ftpServerDir", "");
        initView();
        initListener();
        initData();
    }

    @Override
    public void onClick(View v) {
        // Only iv_back is given this listener in initListener, so it is the only id handled.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void initListener() {
        back.setOnClickListener(this);
    }

    private void initView() {
        proList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {

            @Override
            public boolean canScrollVertically() {
                // Returning false stops the RecyclerView from scrolling vertically on its own.
                return false;
            }
        });

        // Starts with null data, which BaseQuickAdapter treats as an empty list until setData
        // supplies rows.
        productAdapter = new InboundDetailAdapter(null, this, firDir);
        productAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                }
            }
        });

        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        proList.setAdapter(productAdapter);
    }

    private void initData() {
        // A missing orderId extra leaves entryNo null, and the header then reads 入库单号：null.
        entryNo = getIntent().getStringExtra("orderId");
        inboundOrder.setText("入库单号：" + entryNo);
        ProgressDialog.show(this, "加载中…");
        request(GET_INBOUND_ORDERINFO);
    }

    @Override
    public Object doInBackground(int requestCode, String id) throws HttpException {
        switch (requestCode) {
            case GET_INBOUND_ORDERINFO:
                // The object returned here is cast to WrapperGetInListResponse in onSuccess, so
                // this call must return that type.
                return action.getPutInDetailRequest(entryNo);
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case GET_INBOUND_ORDERINFO:
                Log.d("TAG", "onSuccess: 正确");
                ProgressDialog.disMiss();
                WrapperGetInListResponse response = (WrapperGetInListResponse) result;
                // Code 200 fills the screen and 500 shows the server message. Any other code only
                // closes the dialog and leaves the fields unchanged.
                if (response.getCode() == 200) {
                    setData(response.getResult());
                } else if (response.getCode() == 500) {
                    shortToast(response.getMessage());
                }
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        ProgressDialog.disMiss();
        // Dismisses the dialog first, then lets BaseActivity handle the failure.
        super.onFailure(requestCode, state, result);
    }

    /**
     * 设置数据
     *
     * @param data
     */
    private void setData(WrapperGetInListResponse.GetInListResponse data) {
        // Each text below falls back to a 暂无… placeholder when its value is null or empty; only
        // the car number gets a prefix when present.
        productAdapter.setNewData(data.getEntryDetailDtoList());
        deliveryPerson.setText(data.getReceiveName() != null && data.getReceiveName().length() != 0 ? data.getReceiveName() : "暂无联系人");//联系人
        deliveryTel.setText(data.getReceiveMobilePhoen() != null && data.getReceiveMobilePhoen().length() != 0 ? data.getReceiveMobilePhoen() : "暂无联系电话");//联系方式
        license.setText(data.getDeliverCarNo() != null && data.getDeliverCarNo().length() != 0 ? "车牌号：" + data.getDeliverCarNo() : "暂无车牌号");//车牌号
        warehouse.setText(data.getEntryWareName() != null && data.getEntryWareName().length() != 0 ? data.getEntryWareName() : "暂无入库仓");//入库仓
        createTime.setText(data.getCreateDate() != null && data.getCreateDate().length() != 0 ? data.getCreateDate() : "暂无制单时间");//制单日期
        inboundTime.setText(data.getEntryDate() != null && data.getEntryDate().length() != 0 ? data.getEntryDate() : "暂无入库时间");//入库时间
        tableMaker.setText(data.getCreator() != null && data.getCreator().length() != 0 ? data.getCreator() : "暂无制单人");//制单人
        inboundPerson.setText(data.getEntryOpterator() != null && data.getEntryOpterator().length() != 0 ? data.getEntryOpterator() : "暂无入库人");//入库人
        inboundStatus.setText(InboundListActivity.inbound_state.get(data.getStatus().intValue()));//入库状态
        inboundNum.setText(Integer.toString(data.getActualEntryQuantity().intValue()));
        // The not-inbound count is planned minus actual. A planned 10 with 4 received shows 6
        // here, and totalCount shows 10.
        notInboundNum.setText(Integer.toString(data.getPreEntryQuantity().intValue() - data.getActualEntryQuantity().intValue()));
        totalCount.setText(Integer.toString(data.getPreEntryQuantity().intValue()));
    }
}
