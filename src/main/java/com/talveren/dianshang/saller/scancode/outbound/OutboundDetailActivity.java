/*
 * Shows one outbound order's details. It reads the order id from the launching intent, fetches the
 * order through the shared action object under request code 101, and fills the header texts and a
 * product list from the response. onCreate fixes the order of steps: it binds the views, styles
 * the status bar and reads firDir, then sets up the list, the listeners and the request. The
 * remaining and total counts and the status text are derived from the response rather than shown
 * as received.
 */
package com.talveren.dianshang.saller.scancode.outbound;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.talveren.server.response.WrapperGetOutListResponse;
import com.talveren.server.widget.ProgressDialog;

/**
 * 出库单详情
 * */
public class OutboundDetailActivity extends BaseActivity implements View.OnClickListener{
    /**
     * This request code is matched in both doInBackground and onSuccess. Any other code makes
     * doInBackground return null.
     */
    private final int GET_OUTBOUND_INFO       =     101;
    @Bind(R.id.iv_back)
    public ImageView back;
    @Bind(R.id.outbound_order)
    public TextView outboundOrder;
    @Bind(R.id.product_lv)
    public RecyclerView proList;
    @Bind(R.id.outbound_warehouse)
    public TextView     warehouse;
    @Bind(R.id.create_time)
    public TextView     createTime;
    @Bind(R.id.outbound_time)
    public TextView     outboundTime;
    @Bind(R.id.table_maker)
    public TextView     tableMaker;
    @Bind(R.id.outbound_person)
    public TextView     outboundPerson;
    @Bind(R.id.not_outbound_number)
    public TextView     notOutboundNum;
    @Bind(R.id.outbound_number)
    public TextView     outboundNum;
    @Bind(R.id.outbound_status)
    public TextView     outboundStatus;
    @Bind(R.id.total_count)
    public TextView     totalCount;


    private OutboundDetailAdapter productAdapter;
    private String deliverId;


    /**
     * Read in onCreate before initView, because the product adapter receives it when it is
     * constructed.
     */
    public String firDir;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outbound_detail);
        // Must follow setContentView so the annotated fields can be found in the inflated layout.
        ButterKnife.bind(this);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        firDir = (String) getData("ftpServerDir","");
        initView();
        initListener();
        initData();
    }

    private void initView(){
        //商品列表
        proList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Created with no data; setData replaces its rows once the response arrives.
        productAdapter = new OutboundDetailAdapter(null,this,firDir);
        productAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){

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



    private void initListener(){
        back.setOnClickListener(this);
    }



    private void initData(){
        Intent intent = getIntent();
        // The order id comes from the intent extra orderId. It is shown at once and reused as the
        // request parameter.
        deliverId = intent.getStringExtra("orderId");
        outboundOrder.setText("出库单号：" + deliverId);
        // The progress dialog opened here is dismissed in onSuccess for this code and in
        // onFailure.
        ProgressDialog.show(this,"加载中…");
        request(GET_OUTBOUND_INFO);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }
    @Override
    public Object doInBackground(int requestCode, String id) throws HttpException {
        Object object = new Object();
        switch (requestCode){
            case GET_OUTBOUND_INFO:
                // onSuccess casts the result for this code to WrapperGetOutListResponse, so this
                // call must return that type.
                object = action.getPutOutDetailRequest(deliverId);
                break;
            default:
                object = null;
                break;
        }
        return object;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode){
            case GET_OUTBOUND_INFO:
                ProgressDialog.disMiss();
                WrapperGetOutListResponse wrapperGetOutListResponse = (WrapperGetOutListResponse) result;
                // Only code 200 fills the screen, and code 500 shows the server message. Any other
                // code leaves the views as they were and only dismisses the dialog.
                if(wrapperGetOutListResponse.getCode() == 200){
                    WrapperGetOutListResponse.GetOutListResponse getOutListResponse = wrapperGetOutListResponse.getResult();
                    setData(getOutListResponse);
                }else if (wrapperGetOutListResponse.getCode()==500){
                    shortToast(wrapperGetOutListResponse.getMessage());
                }
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // Dismisses the dialog before the base class handles the failure.
        ProgressDialog.disMiss();
        super.onFailure(requestCode, state, result);
    }

    private void setData(WrapperGetOutListResponse.GetOutListResponse getOutListResponse){
        productAdapter.setNewData(getOutListResponse.getDeliverDetailList());

        // Each text field shows its own placeholder when the value is null or empty.
        warehouse.setText((getOutListResponse.getDeliverWareName() == null || getOutListResponse.getDeliverWareName().length()==0) ? "暂无出库仓" : getOutListResponse.getDeliverWareName());
        createTime.setText((getOutListResponse.getCreateDate() == null || getOutListResponse.getCreateDate().length()==0) ? "暂无制单时间" : getOutListResponse.getCreateDate());
        outboundTime.setText((getOutListResponse.getDeliverDate() == null || getOutListResponse.getDeliverDate().length()==0) ? "暂无出库时间" : getOutListResponse.getDeliverDate());
        tableMaker.setText((getOutListResponse.getCreator() == null || getOutListResponse.getCreator().length()==0) ? "暂无制单人" : getOutListResponse.getCreator());
        outboundPerson.setText((getOutListResponse.getDeliverOpterator() == null || getOutListResponse.getDeliverOpterator().length()==0) ? "暂无出库人" : getOutListResponse.getDeliverOpterator());

        // The not-yet-outbound count is planned minus actual, e.g. planned 10 and actual 7 shows
        // 3. Both quantities must be non-null for intValue to work.
        notOutboundNum.setText(Integer.toString(getOutListResponse.getPreDeliverQuantity().intValue() - getOutListResponse.getActualDeliverQuantity().intValue()));
        outboundNum.setText(Integer.toString(getOutListResponse.getActualDeliverQuantity().intValue()));
        totalCount.setText(Integer.toString(getOutListResponse.getPreDeliverQuantity().intValue()));

        // Uses the same status lookup as the list rows: a positive status indexes outbound_state,
        // and zero or a negative status shows its last entry.
        if (getOutListResponse.getDeliverOrderStatus().intValue() > 0){
            outboundStatus.setText(OutboundListActivity.outbound_state.get(getOutListResponse.getDeliverOrderStatus().intValue()));
        }else{
            outboundStatus.setText(OutboundListActivity.outbound_state.get(OutboundListActivity.outbound_state.size()-1));
        }

    }

}
