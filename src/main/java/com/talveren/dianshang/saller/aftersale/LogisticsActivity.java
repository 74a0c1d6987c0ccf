/*
 * Shows logistics details for an after-sale item. onCreate reads the isRefund extra, shows a
 * progress dialog and starts one of two requests. doInBackground turns the request id and the
 * orderId, skuId and returnGoodId extras into a server call, and onSuccess fills the matching
 * panel and the trajectory list. The refund request fills an express name and number; the order
 * request branches on result status 1, 2 or 3 to reveal one panel each. startLogisticActivity
 * writes the extras that onCreate and doInBackground read, so the key names in all three places
 * must stay identical.
 */
package com.talveren.dianshang.saller.aftersale;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.adapter.LogisticsAdapter;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.response.ItemTrack;
import com.talveren.server.response.LastResultData;
import com.talveren.server.response.LogisticsTrajectoryDTO;
import com.talveren.server.response.SelectDeliveryReturnResponse;
import com.talveren.server.response.WrapperLogisticsTrajectoryDTO;
import com.talveren.server.response.WrapperSelectDeliveryReturnResponse;
import com.talveren.server.widget.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener so the back icon's taps are routed through onClick.
 */
public class LogisticsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request id for the refund path: passed to request in onCreate, then matched in
     * doInBackground to pick the server call and in onSuccess to pick the response type.
     */
    public static final int GET_LOGISTICS_INFO=501;
    /**
     * Request id for the order path; its response is a WrapperLogisticsTrajectoryDTO whose status
     * chooses which panel is filled.
     */
    public static final int GET_LOGISTICS_INFO_ORDER=502;

    private ImageView iv_back;

    /**
     * Panels whose visibility is switched by request type and result status; only logistics_detail
     * and refund_style are ever hidden by this code.
     */
    private LinearLayout refund_style;//退货物流信息
    private LinearLayout itemdeliverySelf_style;//已提货退货物流信息
    private LinearLayout orderDispatchWork_style;//维修的退货物流信息
    private LinearLayout deliveryDTO_style;//物流发送
    private LinearLayout logistics_detail;//物流轨迹

    /**
     * Suffix marks the branch that writes the view: none for the refund response, 1 for order
     * status 1, 2 for order status 2 and 3 for order status 3.
     */
    private TextView tv_expressName,tv_expressNo;
    private TextView tv_expressName1,tv_expressNo1,tv_shipnodeKey1,tv_shipnodeName1,tv_shipnodeAddress1,tv_name1,tv_mobile1;
    private TextView tv_status1,tv_workerno1,tv_workername1,tv_workermobile1,tv_updatetime1;
    private TextView tv_status2,tv_shipnodeKey2,tv_shipnodeName2,tv_workerno2,tv_workername2,tv_workermobile2,tv_updatetime2;
    private TextView tv_expressName3,tv_expressNo3,tv_checked3;

    private RecyclerView rv_logistics;
    /**
     * Holds the trajectory rows as LastResultData; each successful response replaces the whole
     * list through setNewData instead of appending.
     */
    private LogisticsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        // Views must be looked up before any request starts, since onSuccess writes straight into
        // these fields.
        initView();
        initListener();
        Intent intent = getIntent();
        // The dialog is closed in onSuccess for both request ids and in onFailure, so every
        // started request closes it once it finishes.
        ProgressDialog.show(this,"加载中");
        // A missing isRefund extra defaults to false, so the order path is taken.
        if(intent.getBooleanExtra("isRefund",false)){
            request(GET_LOGISTICS_INFO);
        }else{
            // Only the order path hides the refund panel; on the refund path it keeps the
            // visibility set by the layout.
            refund_style.setVisibility(View.GONE);
            request(GET_LOGISTICS_INFO_ORDER);
        }
    }

    @Override
    public void onClick(View v) {
        // Only iv_back is handled, closing the screen; any other id falls through unchanged.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            default:
                break;
        }
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
    }

    private void initView() {
        iv_back=(ImageView)findViewById(R.id.iv_back);
        refund_style=(LinearLayout)findViewById(R.id.refund_style);
        itemdeliverySelf_style=(LinearLayout)findViewById(R.id.itemdeliverySelf_style);
        orderDispatchWork_style=(LinearLayout)findViewById(R.id.orderDispatchWork_style);
        deliveryDTO_style=(LinearLayout)findViewById(R.id.deliveryDTO_style);
        logistics_detail=(LinearLayout)findViewById(R.id.logistics_detail);

        tv_expressName=(TextView)findViewById(R.id.tv_expressName);
        tv_expressNo=(TextView)findViewById(R.id.tv_expressNo);

        tv_expressName1=(TextView)findViewById(R.id.tv_expressName1);
        tv_expressNo1=(TextView)findViewById(R.id.tv_expressNo1);
        tv_shipnodeKey1=(TextView)findViewById(R.id.tv_shipnodeKey1);
        tv_shipnodeName1=(TextView)findViewById(R.id.tv_shipnodeName1);
        tv_shipnodeAddress1=(TextView)findViewById(R.id.tv_shipnodeAddress1);
        tv_name1=(TextView)findViewById(R.id.tv_name1);
        tv_mobile1=(TextView)findViewById(R.id.tv_mobile1);
        tv_status1=(TextView)findViewById(R.id.tv_status1);
        tv_workerno1=(TextView)findViewById(R.id.tv_workerno1);
        tv_workername1=(TextView)findViewById(R.id.tv_workername1);
        tv_workermobile1=(TextView)findViewById(R.id.tv_workermobile1);
        tv_updatetime1=(TextView)findViewById(R.id.tv_updatetime1);

        tv_status2=(TextView)findViewById(R.id.tv_status2);
        tv_shipnodeKey2=(TextView)findViewById(R.id.tv_shipnodeKey2);
        tv_shipnodeName2=(TextView)findViewById(R.id.tv_shipnodeName2);
        tv_workerno2=(TextView)findViewById(R.id.tv_workerno2);
        tv_workername2=(TextView)findViewById(R.id.tv_workername2);
        tv_workermobile2=(TextView)findViewById(R.id.tv_workermobile2);
        tv_updatetime2=(TextView)findViewById(R.id.tv_updatetime2);

        tv_expressName3=(TextView)findViewById(R.id.tv_expressName3);
        tv_expressNo3=(TextView)findViewById(R.id.tv_expressNo3);
        tv_checked3=(TextView)findViewById(R.id.tv_checked3);

        // 初始化RecyclerView
        rv_logistics=(RecyclerView)findViewById(R.id.rv_logistics);
        // Anonymous subclass returns false from canScrollVertically, so the RecyclerView never
        // scrolls its own rows.
        LinearLayoutManager layoutManager  =new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return  false;
            }
        };
        rv_logistics.setLayoutManager(layoutManager);
        // 添加适配器和空布局
        mAdapter = new LogisticsAdapter(this);
        // The adapter is bound to rv_logistics before the empty layout is attached by id. Rows
        // arrive later from onSuccess via setNewData.
        mAdapter.bindToRecyclerView(rv_logistics);
        mAdapter.setEmptyView(R.layout.logistics_empty_view);
        rv_logistics.setAdapter(mAdapter);
    }

    @Override
    public Object doInBackground(int id, String result) throws HttpException {
        // Runs the server call for the id that was passed to request. The returned object is what
        // onSuccess casts, using the same id, to the matching wrapper type.
        Intent intent = getIntent();
        switch (id) {
            case GET_LOGISTICS_INFO:
                // The refund call takes returnGoodId as an int, so the extra must hold a decimal
                // integer string; a null or non-numeric value makes Integer.valueOf throw
                // NumberFormatException.
                int  returnGoodId = Integer.valueOf(intent.getStringExtra("returnGoodId"));
                String skuId = intent.getStringExtra("skuId");
                String orderId = intent.getStringExtra("orderId");
                return action.getSelectDeliveryMessageByTradeReturnIdRequest(returnGoodId, skuId, orderId);
            case GET_LOGISTICS_INFO_ORDER:
                // The order call takes all three extras as strings unchanged, so an absent extra
                // is passed on as null.
                String returnGoodId1 =intent.getStringExtra("returnGoodId");
                String skuId1 = intent.getStringExtra("skuId");
                String orderId1 = intent.getStringExtra("orderId");
                return action.getSelectDeliverMessageByOrderIdRequest(returnGoodId1, skuId1, orderId1);
        }
        // Ids other than the two defined here are left to the base class.
        return super.doInBackground(id, result);
    }

    @Override
    public void onSuccess(int requestId, Object data) {
        switch (requestId) {
            case GET_LOGISTICS_INFO:
                // Dismissed before the code check, so the dialog also closes when the code is not
                // 200. In that case no view or list is changed.
                ProgressDialog.disMiss();
                WrapperSelectDeliveryReturnResponse rp = (WrapperSelectDeliveryReturnResponse) data;
                if(rp.getCode()==200){
                    List<LastResultData> ldto=new ArrayList<LastResultData>();
                    SelectDeliveryReturnResponse res = rp.getResult();
                    // The same rule holds for every field in this method: a null or empty value
                    // shows R.string.zanwu instead of the server text.
                    if(!TextUtils.isEmpty(res.getTradeReturnGoodsDTO().getExpressName())){
                        tv_expressName.setText(res.getTradeReturnGoodsDTO().getExpressName());
                    }else{
                        tv_expressName.setText(R.string.zanwu);
                    }
                    if(!TextUtils.isEmpty(res.getTradeReturnGoodsDTO().getExpressNo())){
                        tv_expressNo.setText(res.getTradeReturnGoodsDTO().getExpressNo());
                    }else{
                        tv_expressNo.setText(R.string.zanwu);
                    }
                    // First row is the return address, with a null time and a fixed status label.
                    // Example: a lastResult with 3 data entries gives a list of 4 rows, with the
                    // address first.
                    LastResultData lrd=new LastResultData();
                    lrd.setTime(null);
                    lrd.setStatus("收货地址");
                    lrd.setContext(res.getTradeReturnGoodsDTO().getReturnAddress());
                    ldto.add(lrd);
                    // Without pushDelivery or its lastResult the list holds only the address row,
                    // as in the status 3 branch.
                    if(res.getPushDelivery()!=null&&res.getPushDelivery().getLastResult()!=null){
                        // Server rows are appended after the address in the order they arrive.
                        ldto.addAll(res.getPushDelivery().getLastResult().getData());
                    }
                    mAdapter.setNewData(ldto);
                }
                break;
            case GET_LOGISTICS_INFO_ORDER://通过订单id和skuid获取物流动态信息
                ProgressDialog.disMiss();
                // Status 1, 2 and 3 each reveal their own panel. With code 200 and any other
                // status value, nothing changes beyond the closed dialog.
                WrapperLogisticsTrajectoryDTO rp1 = (WrapperLogisticsTrajectoryDTO) data;
                if(rp1.getCode()==200){
                    LogisticsTrajectoryDTO res = rp1.getResult();
                    if(res.getStatus()==1){//已提货
                        List<LastResultData> ldto=new ArrayList<LastResultData>();
                            itemdeliverySelf_style.setVisibility(View.VISIBLE);
                            // Without an ItemDeliverySelfDTO the delivery fields suffixed 1 keep
                            // their layout text, whereas the dispatch fields below fall back to
                            // zanwu when their DTO is missing.
                            if(res.getItemDeliverySelfDTO()!=null){
                                if(!TextUtils.isEmpty(res.getItemDeliverySelfDTO().getLogisticsName())){
                                    tv_expressName1.setText(res.getItemDeliverySelfDTO().getLogisticsName());
                                }else{
                                    tv_expressName1.setText(R.string.zanwu);
                                }
                                if(!TextUtils.isEmpty(res.getItemDeliverySelfDTO().getLogisticsNo())){
                                    tv_expressNo1.setText(res.getItemDeliverySelfDTO().getLogisticsNo());
                                }else{
                                    tv_expressNo1.setText(R.string.zanwu);
                                }
                                if(!TextUtils.isEmpty(res.getItemDeliverySelfDTO().getShipnodeKey())){
                                    tv_shipnodeKey1.setText(res.getItemDeliverySelfDTO().getShipnodeKey());
                                }else{
                                    tv_shipnodeKey1.setText(R.string.zanwu);
                                }
                                if(!TextUtils.isEmpty(res.getItemDeliverySelfDTO().getShipnodeName())){
                                    tv_shipnodeName1.setText(res.getItemDeliverySelfDTO().getShipnodeName());
                                }else{
                                    tv_shipnodeName1.setText(R.string.zanwu);
                                }
                                if(!TextUtils.isEmpty(res.getItemDeliverySelfDTO().getShipnodeAddress())){
                                    tv_shipnodeAddress1.setText(res.getItemDeliverySelfDTO().getShipnodeAddress());
                                }else{
                                    tv_shipnodeAddress1.setText(R.string.zanwu);
                                }
                                if(!TextUtils.isEmpty(res.getItemDeliverySelfDTO().getName())){
                                    tv_name1.setText(res.getItemDeliverySelfDTO().getName());
                                }else{
                                    tv_name1.setText(R.string.zanwu);
                                }
                                if(!TextUtils.isEmpty(res.getItemDeliverySelfDTO().getMobile())){
                                    tv_mobile1.setText(res.getItemDeliverySelfDTO().getMobile());
                                }else{
                                    tv_mobile1.setText(R.string.zanwu);
                                }
                            }
                            // Status 1 also shows dispatch work data, in the views suffixed 1
                            // rather than the status 2 views.
                            if(res.getOrderDispatchWorkDTO()!=null){
                                if(!TextUtils.isEmpty(res.getOrderDispatchWorkDTO().getStatus())){
                                    tv_status1.setText(res.getOrderDispatchWorkDTO().getStatus());
                                }else{
                                    tv_status1.setText(R.string.zanwu);
                                }
                                if(!TextUtils.isEmpty(res.getOrderDispatchWorkDTO().getWorkerno())){
                                    tv_workerno1.setText(res.getOrderDispatchWorkDTO().getWorkerno());
                                }else{
                                    tv_workerno1.setText(R.string.zanwu);
                                }
                                if(!TextUtils.isEmpty(res.getOrderDispatchWorkDTO().getWorkername())){
                                    tv_workername1.setText(res.getOrderDispatchWorkDTO().getWorkername());
                                }else{
                                    tv_workername1.setText(R.string.zanwu);
                                }
                                if(!TextUtils.isEmpty(res.getOrderDispatchWorkDTO().getWorkermobile())){
                                    tv_workermobile1.setText(res.getOrderDispatchWorkDTO().getWorkermobile());
                                }else{
                                    tv_workermobile1.setText(R.string.zanwu);
                                }
                                if(!TextUtils.isEmpty(res.getOrderDispatchWorkDTO().getUpdatetime())){
                                    tv_updatetime1.setText(res.getOrderDispatchWorkDTO().getUpdatetime());
                                }else{
                                    tv_updatetime1.setText(R.string.zanwu);
                                }
                            }else{
                                // With no dispatch DTO, every dispatch field shows zanwu, so no
                                // stale or layout text remains.
                                tv_status1.setText(R.string.zanwu);
                                tv_workerno1.setText(R.string.zanwu);
                                tv_workername1.setText(R.string.zanwu);
                                tv_workermobile1.setText(R.string.zanwu);
                                tv_updatetime1.setText(R.string.zanwu);
                            }
                            // The address row takes the full address from TradeOrdersDTO, so
                            // getTradeOrdersDTO must return an object in this branch.
                            LastResultData lrd=new LastResultData();
                            lrd.setTime(null);
                            lrd.setStatus("收货地址");
                            lrd.setContext(res.getTradeOrdersDTO().getFullAddress());
                            ldto.add(lrd);
                            // Each item track becomes a row with its ts as time, its message as
                            // context and an empty status. Example: 2 tracks give 3 rows, starting
                            // with the address row. A null track list leaves just the address row.
                            if(res.getItemTracks()!=null){
                                for(ItemTrack data1:res.getItemTracks()){
                                    LastResultData lrd1=new LastResultData();
                                    lrd1.setTime(data1.getTs());
                                    lrd1.setStatus("");
                                    lrd1.setContext(data1.getMessage());
                                    ldto.add(lrd1);
                                }
                            }
                            mAdapter.setNewData(ldto);
                    }else if(res.getStatus()==2){//已上门
                        // Status 2 shows only the dispatch panel and hides the trajectory area.
                        // The adapter is not given new data on this path.
                        orderDispatchWork_style.setVisibility(View.VISIBLE);
                        logistics_detail.setVisibility(View.GONE);
                        if(res.getOrderDispatchWorkDTO()!=null){
                            if(!TextUtils.isEmpty(res.getOrderDispatchWorkDTO().getStatus())){
                                tv_status2.setText(res.getOrderDispatchWorkDTO().getStatus());
                            }else{
                                tv_status2.setText(R.string.zanwu);
                            }
                            if(!TextUtils.isEmpty(res.getOrderDispatchWorkDTO().getWorkerno())){
                                tv_workerno2.setText(res.getOrderDispatchWorkDTO().getWorkerno());
                            }else{
                                tv_workerno2.setText(R.string.zanwu);
                            }
                            if(!TextUtils.isEmpty(res.getOrderDispatchWorkDTO().getWorkername())){
                                tv_workername2.setText(res.getOrderDispatchWorkDTO().getWorkername());
                            }else{
                                tv_workername2.setText(R.string.zanwu);
                            }
                            if(!TextUtils.isEmpty(res.getOrderDispatchWorkDTO().getWorkermobile())){
                                tv_workermobile2.setText(res.getOrderDispatchWorkDTO().getWorkermobile());
                            }else{
                                tv_workermobile2.setText(R.string.zanwu);
                            }
                            if(!TextUtils.isEmpty(res.getOrderDispatchWorkDTO().getUpdatetime())){
                                tv_updatetime2.setText(res.getOrderDispatchWorkDTO().getUpdatetime());
                            }else{
                                tv_updatetime2.setText(R.string.zanwu);
                            }
                            // Service station number and name from the dispatch DTO are shown in
                            // the shipnodeKey2 and shipnodeName2 views.
                            if(!TextUtils.isEmpty(res.getOrderDispatchWorkDTO().getServicewdno())){
                                tv_shipnodeKey2.setText(res.getOrderDispatchWorkDTO().getServicewdno());
                            }else{
                                tv_shipnodeKey2.setText(R.string.zanwu);
                            }
                            if(!TextUtils.isEmpty(res.getOrderDispatchWorkDTO().getServicewdname())){
                                tv_shipnodeName2.setText(res.getOrderDispatchWorkDTO().getServicewdname());
                            }else{
                                tv_shipnodeName2.setText(R.string.zanwu);
                            }
                        }else{
                            tv_status2.setText(R.string.zanwu);
                            tv_workerno2.setText(R.string.zanwu);
                            tv_workername2.setText(R.string.zanwu);
                            tv_workermobile2.setText(R.string.zanwu);
                            tv_updatetime2.setText(R.string.zanwu);
                            tv_shipnodeKey2.setText(R.string.zanwu);
                            tv_shipnodeName2.setText(R.string.zanwu);
                        }

                    }else if(res.getStatus()==3){//已发货
                        List<LastResultData> ldto=new ArrayList<LastResultData>();
                        deliveryDTO_style.setVisibility(View.VISIBLE);
                        // Panel texts are set only when deliveryDTO and its company code are
                        // non-null. An empty code passes this test and shows zanwu through the
                        // inner check, while a null code leaves the layout text.
                        if(res.getDeliveryDTO()!=null&&res.getDeliveryDTO().getDeliveryCompany_code()!=null){
                            if(!TextUtils.isEmpty(res.getDeliveryDTO().getDeliveryCompany_code())){
                                tv_expressName3.setText(res.getDeliveryDTO().getDeliveryCompany_code());
                            }else{
                                tv_expressName3.setText(R.string.zanwu);
                            }
                            if(!TextUtils.isEmpty(res.getDeliveryDTO().getDelivery_number())){
                                tv_expressNo3.setText(res.getDeliveryDTO().getDelivery_number());
                            }else{
                                tv_expressNo3.setText(R.string.zanwu);
                            }
                        }
                        // As in the other branches, the list starts with the order's full address
                        // row, whose time is null.
                        LastResultData lrd=new LastResultData();
                        lrd.setTime(null);
                        lrd.setStatus("收货地址");
                        lrd.setContext(res.getTradeOrdersDTO().getFullAddress());
                        ldto.add(lrd);
                        if(res.getPushDelivery()!=null&&res.getPushDelivery().getLastResult()!=null) {
                            // getBillstatus must be non-null here because equals is called on it.
                            // The value check selects the first label; any other value selects the
                            // second.
                            if(res.getPushDelivery().getBillstatus().equals("check")){
                                tv_checked3.setText("已签收");
                            }else{
                                tv_checked3.setText("未签收");
                            }
                            // Server rows follow the address row, so N rows from lastResult give
                            // N+1 list entries.
                            ldto.addAll(res.getPushDelivery().getLastResult().getData());
                        }else{
                            // Without pushDelivery or its lastResult, the item is labelled as not
                            // signed and the list holds only the address row.
                            tv_checked3.setText("未签收");
                        }
                        mAdapter.setNewData(ldto);
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onFailure(int id, int code, Object data) {
        // Closes the dialog that onCreate opened, then passes the failure on to the base class's
        // handling.
        ProgressDialog.disMiss();
        super.onFailure(id, code, data);
    }

    /**
     * Builds the intent this activity reads. The extra keys must match the getStringExtra and
     * getBooleanExtra calls in onCreate and doInBackground.
     */
    public static void startLogisticActivity(Context context,Boolean isRefund,String orderId,String returnGoodId,String skuId){
        Intent intent=new Intent(context, LogisticsActivity.class);
        intent.putExtra("orderId",orderId);
        intent.putExtra("returnGoodId",returnGoodId);
        intent.putExtra("skuId", skuId);
        // The Boolean is unboxed to select the boolean overload of putExtra, so passing a null
        // isRefund throws NullPointerException.
        intent.putExtra("isRefund",isRefund);
        context.startActivity(intent);
    }
}
