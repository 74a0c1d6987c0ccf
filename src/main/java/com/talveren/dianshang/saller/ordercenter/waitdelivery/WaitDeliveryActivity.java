/*
 * Lists orders that are waiting for shipment and lets the seller change freight, add or edit
 * tracking details, mark items shipped, and confirm payment. Each action saves its inputs in a
 * request field and the row in position, shows a progress dialog, and calls request with a code.
 * doInBackground uses that code to pick the server call. onSuccess and onFailure use it to update
 * the row held in position and to close the progress dialog. The order list is paged: isRefresh
 * decides whether a page replaces the rows or is appended to them.
 */
package com.talveren.dianshang.saller.ordercenter.waitdelivery;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talveren.dianshang.saller.App;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.myview.ConfirmPaidDialog;
import com.talveren.dianshang.saller.ordercenter.OrderlistAdapter;
import com.talveren.dianshang.saller.ordercenter.bean.FooterData;
import com.talveren.dianshang.saller.ordercenter.bean.HeaderData;
import com.talveren.dianshang.saller.ordercenter.waitpay.DetailInfoActivity;
import com.talveren.dianshang.saller.utils.ConfirmPaidDialogShowUtil;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.refresh.RefreshListView;
import com.talveren.server.bean.IntentKV;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.request.ConfirmReceiptRequest;
import com.talveren.server.request.DeliverOrderItemRequest;
import com.talveren.server.request.ModifyOrderPriceRequest;
import com.talveren.server.request.SelectDeliverMessageByOrderIdRequest;
import com.talveren.server.request.SendDeliberyMessageRequest;
import com.talveren.server.response.DictionaryDTO;
import com.talveren.server.response.ItemInfoDTO;
import com.talveren.server.response.LogisticsTrajectoryDTO;
import com.talveren.server.response.PagerSellerOrderListResponse;
import com.talveren.server.response.Response;
import com.talveren.server.response.SellerOrderList;
import com.talveren.server.response.WrapperListDictionaryDTO;
import com.talveren.server.response.WrapperLogisticsTrajectoryDTO;
import com.talveren.server.response.WrapperPagerSellerOrderListResponse;
import com.talveren.server.utils.PinyinComparator;
import com.talveren.server.widget.ProgressDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 待发货
 */
public class WaitDeliveryActivity extends BaseActivity implements RefreshListView.OnRefreshListener,
    OrderlistAdapter.OnClickCallback {

    /**
     * Each request code has a case in doInBackground and in onSuccess. QUERY_DELIVERY_COMPANY and
     * GET_LOGISTICS_INFO_ORDER have no case in onFailure, because neither shows a progress dialog.
     */
    private static final int UPDATE_PRICE = 101;
    private static final int ADD_FLIGHT = 102;
    private static final int QUERY_DELIVERY_COMPANY = 103;//查询物流公司
    private static final int DELIVERY_GOODS = 104;//发货
    private static final int GET_LOGISTICS_INFO_ORDER = 105;// 查询物流信息
    private static final int UPDATE_FLIGHT = 106;//编辑物流
    private static final int CONFIRM_RECEIPT = 1002;//确认收款
    public static final int GET_MESSAGE_TO_LIST = 300;

    /**
     * Filled in by QUERY_DELIVERY_COMPANY in server order, with names and codes together.
     * addDelivery uses it to turn a chosen name into its code.
     */
    private List<DictionaryDTO> dtoList = new ArrayList<>();

    private RefreshListView lv;
    private OrderlistAdapter myAdapter;
    private ModifyOrderPriceRequest modifyOrderPrice;
    private SendDeliberyMessageRequest sendDeliberyMessage;
    private DeliverOrderItemRequest deliverOrderItem;
    private SelectDeliverMessageByOrderIdRequest messageByOrderIdRequest;
    private ConfirmReceiptRequest confirmReceiptRequest = new ConfirmReceiptRequest();

    private ImageView back;
    /**
     * A single slot shared by every action. A reply updates whichever row was touched last, so a
     * second action started before the first reply arrives redirects that reply.
     */
    private int position; //选中的的item
    public EditText search;
    String TAG = "WaitDeliveryActivity";
    /**
     * true makes the next page replace the list and asks nextPage for a restart; false appends a
     * further page.
     */
    private boolean isRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_delivery);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        initView();
        // Fetches the company names early, so the adapter has them by the time the seller fills in
        // tracking details.
        request(QUERY_DELIVERY_COMPANY);
        modifyOrderPrice=new ModifyOrderPriceRequest();
        sendDeliberyMessage=new SendDeliberyMessageRequest();
        deliverOrderItem=new DeliverOrderItemRequest();
        messageByOrderIdRequest=new SelectDeliverMessageByOrderIdRequest();
    }

    private void initView() {
        search=(EditText)findViewById(R.id.keyword_search);
        search.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent event) {
                // A search works as a refresh, so matching orders replace the current list. The
                // method returns false either way.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isRefresh =true;
                    request(GET_MESSAGE_TO_LIST);
                    // 隐藏软键盘
                    App.getApp().hideSoftKeyboard(WaitDeliveryActivity.this, search);
                    return false;
                }
                return false;
            }
        });
        lv = (RefreshListView) findViewById(R.id.lv);
        myAdapter = new OrderlistAdapter(this, null,this);
        lv.setListViewMode(2);
        lv.setOnRefreshListener(this);
        lv.setAdapter(myAdapter);
        // Starts the first page load through the list's load-more path, but only if the adapter
        // has not been filled yet.
        listViewFirstLoad();

        back= (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        request(GET_MESSAGE_TO_LIST);
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        request(GET_MESSAGE_TO_LIST);
    }

    @Override
    public Object doInBackground(int requestCode, String id) throws HttpException {
        Object obj = null;
        switch (requestCode) {
            case GET_MESSAGE_TO_LIST:
                // The keyword is read at call time, so a refresh or load-more after a search keeps
                // the same filter.
                obj = action.getQuerySellerRequest(myAdapter.nextPage(isRefresh), 2,search.getText().toString());
                break;
            case UPDATE_PRICE:
                obj=action.getModifyOrderPriceRequest(modifyOrderPrice);
                break;
            case ADD_FLIGHT:
                obj=action.getSendDeliberyMessageRequest(sendDeliberyMessage);
                break;
            case UPDATE_FLIGHT:
                obj=action.getUpdateDeliberyMessageRequest(sendDeliberyMessage);
                break;
            case QUERY_DELIVERY_COMPANY:
                obj=action.getSelectDeliveryCompanyRequest();
                break;
            case DELIVERY_GOODS:
                obj=action.getDeliverOrderItemRequest(deliverOrderItem);
                break;
            case GET_LOGISTICS_INFO_ORDER:
                // These ids were set by onOpen just before it requested this code.
                String orderItemId = messageByOrderIdRequest.getOrderItemId();
                String skuId = messageByOrderIdRequest.getSkuId();
                String id1 = messageByOrderIdRequest.getOrderId();
                obj=action.getSelectDeliverMessageByOrderIdRequest(orderItemId,skuId,id1);
                break;
            case CONFIRM_RECEIPT:
                obj = action.getConfirmReceiptRequest(confirmReceiptRequest);
                break;
        }
        return obj;
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        switch (requestCode) {
            case GET_MESSAGE_TO_LIST:
                // The list's loading indicator is stopped before the reply is checked, so it also
                // stops when the code is not 200.
                onLoadComplete();
                WrapperPagerSellerOrderListResponse ret =
                    ((WrapperPagerSellerOrderListResponse) data);
                if (ret.getCode() == 200) {
                    PagerSellerOrderListResponse response = ret.getResult();
                    // An empty page clears the list on a refresh. On load-more it keeps the rows
                    // and shows the end-of-list message.
                    if(response==null ||response.getRecords()==null ||response.getRecords().size()==0){
                        if (isRefresh) {
                            myAdapter.clear();
                        } else {
                            setLoadMoreMsg("没有更多了~");
                        }
                        return;
                    }
                    // Rows are added only while the adapter's page is within totalPage. A page
                    // past the end is dropped without a message.
                    myAdapter.maxpage = response.getTotalPage();
                    if (myAdapter.page <= myAdapter.maxpage) {
                        if (isRefresh) {
                            myAdapter.update(toObjectList(response.getRecords()));
                        } else {
                            myAdapter.add(toObjectList(response.getRecords()));
                        }
                    }
                } else if(ret.getCode()==2200){
                    shortToast(ret.getMessage());
                }

                break;
            case UPDATE_PRICE://修改订单运费
                ProgressDialog.disMiss();
                Response ret1 = (Response) data;
                if(ret1.getCode()==200){
                    shortToast("修改成功");
                    // The new freight is copied into the local row so it shows without reloading.
                    // onPriceOpen then toggles the editor, closing it when it was open.
                    if (myAdapter.getCenterItem(position) != null) {
                        myAdapter.getCenterItem(position).setFreight(modifyOrderPrice.getFreights());
                    }
                    onPriceOpen(position);
                }
                break;
            case ADD_FLIGHT://添加物流信息
            case UPDATE_FLIGHT://编辑物流信息
                ProgressDialog.disMiss();
                Response ret2 = (Response) data;
                if (ret2.getCode() == 200) {
                    if (myAdapter.getCenterItem(position) != null) {
                        String deliveryStatus = myAdapter.getCenterItem(position).getDeliveryStatus();
                        // The deliveryStatus string "true" marks a row that already had tracking,
                        // so the toast says edit. Otherwise the row is flagged as having tracking
                        // now.
                        if (deliveryStatus != null && deliveryStatus.equals("true")) {
                            shortToast("编辑成功");
                        } else {
                            myAdapter.getCenterItem(position).setDeliveryStatus("true");
                            shortToast("添加成功");
                        }
                    }
                    // onOpen toggles the tracking panel. If the panel was open it now closes; if
                    // it was closed it reopens and fetches the saved details.
                    onOpen(position);
                }else{
                    shortToast(ret2.getMessage());
                }
                break;
            case QUERY_DELIVERY_COMPANY:
                WrapperListDictionaryDTO ret3 =
                    ((WrapperListDictionaryDTO) data);
                if (ret3.getCode() == 200) {
                    // Only names reach the adapter, sorted by PinyinComparator so that first
                    // letters group together for DialogItemAdapter. dtoList keeps the server order
                    // with codes.
                    dtoList = ret3.getResult();
                    String[] dto=new String[dtoList.size()];
                    for(int i=0;i<dtoList.size();i++){
                        dto[i]=dtoList.get(i).getName();
                    }
                    Arrays.sort(dto, new PinyinComparator());
                    myAdapter.setDtoList(dto);

                }
                break;
            case DELIVERY_GOODS://发货
                ProgressDialog.disMiss();
                Response ret4 = (Response) data;
                if(ret4.getCode()==200){
                    if (myAdapter.getCenterItem(position)!=null){
                        // State 3 matches the "3" sent in deliveryGoods, so the row shows as
                        // shipped without reloading.
                        myAdapter.getCenterItem(position).setState(3);
                    }
                    myAdapter.notifyDataSetChanged();
                    shortToast("发货成功!");
                }else{
                    shortToast(ret4.getMessage());
                }
                break;
            case GET_LOGISTICS_INFO_ORDER://查看物流信息
                WrapperLogisticsTrajectoryDTO ret5 =
                    ((WrapperLogisticsTrajectoryDTO) data);
                if (ret5.getCode() == 200) {
                    LogisticsTrajectoryDTO result = ret5.getResult();
                    // The saved number and company code are copied into the row that onOpen
                    // expanded. An empty delivery record leaves the row unchanged.
                    if (result.getDeliveryDTO() != null && myAdapter.getCenterItem(position) != null) {
                        myAdapter.getCenterItem(position).setDelivery_number(result.getDeliveryDTO().getDelivery_number());
                        String deliveryCompany_code = result.getDeliveryDTO().getDeliveryCompany_code();
                        myAdapter.getCenterItem(position).setDelivery_company(deliveryCompany_code);
                        myAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case CONFIRM_RECEIPT:
                ProgressDialog.disMiss();
                Response ret6 = (Response) data;
                if (ret6.getCode() == 200) {
                    shortToast("收款成功");
                    // A payment changes which orders still await shipment, so the whole list
                    // reloads from the first page.
                    onRefresh();
                } else {
                    shortToast(ret6.getMessage());
                }
                break;
        }
    }


    @Override
    public void onFailure(int requestCode, int errorCode, Object data) {
        switch (requestCode) {
            case GET_MESSAGE_TO_LIST:
                onLoadComplete();
                break;
            case UPDATE_PRICE:
            case ADD_FLIGHT:
                ProgressDialog.disMiss();
                break;
            case DELIVERY_GOODS://发货
            case UPDATE_FLIGHT:
                ProgressDialog.disMiss();
                break;
            case CONFIRM_RECEIPT:
                ProgressDialog.disMiss();
                break;
        }
        // After closing its own progress dialog, each case falls through to the base handler,
        // which handles errors shared by all codes.
        super.onFailure(requestCode, errorCode, data);
    }

    private void onLoadComplete() {
        lv.complete();
    }

    public void setLoadMoreMsg(String str) {
        lv.setLoadMoreMsg(str);
    }

    public void callStartLoadMore() {
        lv.startLoadMore();
    }

    public void listViewFirstLoad() {
        if (!myAdapter.hasFirstUpdate) {
            callStartLoadMore();
        }
    }

    @Override
    public void openDetail(String orderId,int type, int refundState) {
        // The order id goes under IntentKV's default key; type and refundState go under named
        // keys.
        startActivity(DetailInfoActivity.class, IntentKV.set(orderId),IntentKV.key("type").setValue(Integer.valueOf(type)),
            IntentKV.key("refundState").setValue(Integer.valueOf(refundState)));
    }

    /**
     * 修改订单运费
     * @param position
     * @param id
     * @param money
     */
    @Override
    public void updatePrice(int position, String id,String orderId,String money,String freights) {
        // The reply handler reads position and modifyOrderPrice.getFreights, so both are set
        // before the request.
        this. position=position;
        ProgressDialog.show(mContext, "处理中..");
        modifyOrderPrice.setItemId(id);
        modifyOrderPrice.setOrderId(orderId);
        modifyOrderPrice.setPrices(money);
        modifyOrderPrice.setFreights(freights);
        request(UPDATE_PRICE);
    }

    /**
     * 添加物流信息
     * @param id
     * @param deliveryCompany
     * @param deliveryNumber
     * @param skuId
     * @param isUpdate
     */
    @Override
    public void addDelivery(int position,String id,String orderItemId,String deliveryCompany, String deliveryNumber
        , int skuId, boolean isUpdate) {
        // position must be set before the request, because the ADD_FLIGHT and UPDATE_FLIGHT reply
        // handler flags and toggles that row.
        this.position=position;
        ProgressDialog.show(mContext, "处理中..");
        // Swaps the display name for its code. If no name matches, the text is sent unchanged.
        // dtoList stays empty until QUERY_DELIVERY_COMPANY succeeds, so no name matches before.
        for(DictionaryDTO dto:dtoList){
            if(dto.getName().equals(deliveryCompany)){
                deliveryCompany=dto.getCode();
                break;
            }
        }
        sendDeliberyMessage.setOrderId(id);
        sendDeliberyMessage.setCompany(deliveryCompany);
        sendDeliberyMessage.setNumber(deliveryNumber);
        sendDeliberyMessage.setItemId(orderItemId);
        // skuId is sent as text; for example 42 becomes "42".
        sendDeliberyMessage.setSkuId(String.valueOf(skuId));
        sendDeliberyMessage.setType("no");
        // isUpdate picks the edit call over the add call. Both fill in the same request object and
        // share one reply case.
        if(isUpdate){//编辑物流
            request(UPDATE_FLIGHT);
        }else{
            request(ADD_FLIGHT);
        }

    }

    /**
     * 展开添加物流
     * @param position
     */
    @Override
    public void onOpen(int position) {
        // Closing the panel sends no request. Opening it first fetches the saved tracking details
        // for that item, and the reply fills them into the same row.
        this.position=position;
        if(myAdapter.getCenterItem(position)!=null) {
            if(myAdapter.getCenterItem(position).isFilghtOpen()){//已经展开。设为关闭状态，不重新请求
                myAdapter.getCenterItem(position).setFilghtOpen(false);
            }else{//关闭状态。设为展开，请求数据
                ItemInfoDTO item = myAdapter.getCenterItem(position);
                if(item!=null){
                    messageByOrderIdRequest.setOrderId(item.getOrderId());
                    messageByOrderIdRequest.setOrderItemId(String.valueOf(item.getOrderItemId()));
                    messageByOrderIdRequest.setSkuId(String.valueOf(item.getSkuId()));
                    request(GET_LOGISTICS_INFO_ORDER);
                }
                myAdapter.getCenterItem(position).setFilghtOpen(true);
            }
            myAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 开启修改价格
     * @param position
     */
    @Override
    public void onPriceOpen(int position) {
        // Only flips the row's local flag and redraws. No request is sent.
        this.position=position;
        if(myAdapter.getCenterItem(position)!=null){
            if(myAdapter.getCenterItem(position).isPriceOpen()){//已经展开。设为关闭状态
                myAdapter.getCenterItem(position).setPriceOpen(false);
            }else{//关闭状态。设为展开
                myAdapter.getCenterItem(position).setPriceOpen(true);
            }
            myAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 弹出确认收款框
     * @param position
     */
    @Override
    public void onConfirmPaid(int position) {
        this.position = position;
        // The footer row holds the order id and payment price. The dialog is built with that
        // price.
        final FooterData footerData = myAdapter.getFootItem(position);
        final ConfirmPaidDialog dialog =
            ConfirmPaidDialogShowUtil.initDialog(this, footerData.getPaymentPrice());
        dialog.setYesOnclickListener(new ConfirmPaidDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Empty input keeps the dialog open and shows a toast. Otherwise the entered
                // amount is sent as the payment price.
                if (!TextUtils.isEmpty(dialog.getMessageStr())) {
                    confirmReceiptRequest.setOrderId(footerData.getOrderId());
                    confirmReceiptRequest.setPaymentPrice(dialog.getMessageStr());
                    dialog.dismiss();
                    ProgressDialog.show(mContext, "请稍等");
                    request(CONFIRM_RECEIPT);
                } else {
                    Toast.makeText(WaitDeliveryActivity.this, "输入不能为空", Toast.LENGTH_SHORT)
                        .show();
                }
            }
        });
        dialog.show();
    }

    /**
     * 发货
     * @param id
     * @param itemId
     */
    @Override
    public void deliveryGoods(int position,String id,long itemId) {
        // The same order and item ids identify the row. The reply sets its state to 3.
        this. position=position;
        ProgressDialog.show(mContext, "处理中..");
        deliverOrderItem.setOrderId(id);
        deliverOrderItem.setOrderItemId(String.valueOf(itemId));
        deliverOrderItem.setState("3");
        request(DELIVERY_GOODS);
    }


    /**
     * Flattens each order into a header, its items, and then a footer, in that order. Two orders
     * with 1 and 3 items give 3 + 5 = 8 entries. Each item gets the order's freight and order id,
     * because those are stored on the order and not on the item.
     */
    public List<Object> toObjectList(List<SellerOrderList> rets) {
        List<Object> objects = new ArrayList<>();
        for (SellerOrderList obj : rets) {
            HeaderData h = new HeaderData();
            h.setShopId(obj.getShopId());
            h.setShopName(obj.getShopName());
            objects.add(h);
            for (ItemInfoDTO item : obj.getItemInfoList()) {
                item.setFreight(obj.getFreight());
                item.setOrderId(obj.getOrderId());
                objects.add(item);
            }
            FooterData f = new FooterData();
            f.setCreateTime(obj.getCreateTime());
            f.setFreight(obj.getFreight());
            f.setMobile(obj.getMobile());
            f.setName(obj.getName());
            f.setOrderId(obj.getOrderId());
            f.setPaymentPrice(obj.getPaymentPrice());
            f.setPhone(obj.getPhone());
            f.setRefund(obj.getRefund());
            f.setShipmentType(obj.getShipmentType());
            f.setState(obj.getState());
            f.setShopId(obj.getShopId());
            objects.add(f);
        }
        return objects;
    }
}
