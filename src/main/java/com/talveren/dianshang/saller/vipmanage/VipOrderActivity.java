/*
 * Lists one customer's orders (the "uid" intent extra) in a refreshable list and lets the seller
 * act on each order: change price and freight, add or edit logistics, ship, confirm payment and
 * view tracking. Adapter callbacks store the row position, fill a reused request object, then call
 * request() with a code. doInBackground builds the network call for that code, and onSuccess or
 * onFailure handle its result under the same code. The shared position field must be set before
 * each request, because onSuccess reads it to find the row to update. Delivery company names are
 * fetched once at start; they feed both the adapter and the name-to-code lookup in addDelivery.
 */
package com.talveren.dianshang.saller.vipmanage;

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
import java.util.HashMap;
import java.util.List;

public class VipOrderActivity extends BaseActivity implements RefreshListView.OnRefreshListener,
        OrderlistAdapter.OnClickCallback  {
    /**
     * Request codes switched on in doInBackground, onSuccess and onFailure; they only need to
     * differ from one another.
     */
    private static final int UPDATE_PRICE= 101;
    private static final int ADD_FLIGHT= 102;
    private static final int QUERY_DELIVERY_COMPANY = 103;
    private static final int DELIVERY_GOODS = 104;
    private static final int GET_LOGISTICS_INFO_ORDER = 105;  //查询物流
    private static final int UPDATE_FLIGHT = 106;
    private static final int CONFIRM_RECEIPT = 1002;  //收款
    /**
     * Reloads the list from the first page, while LOAD_MORE_TO_LIST appends the next page.
     */
    public static final int GET_MESSAGE_TO_LIST = 300;
    private static final int LOAD_MORE_TO_LIST = 301;
    /**
     * Customer whose orders are queried; it is 0 when the intent lacks the "uid" extra.
     */
    private long uid;
    private ImageView back;
    public  EditText search;
    private DeliverOrderItemRequest deliverOrderItem;

    private RefreshListView lv;
    private OrderlistAdapter myAdapter;
    private PagerSellerOrderListResponse sellerOrderListResponse;
    private ConfirmReceiptRequest confirmReceiptRequest=new ConfirmReceiptRequest();
    private SelectDeliverMessageByOrderIdRequest messageByOrderIdRequest;

    private ModifyOrderPriceRequest modifyOrderPrice;
    private SendDeliberyMessageRequest sendDeliberyMessage;
    private int parent;
    /**
     * Row last acted on, read back in onSuccess. A second action before the first reply arrives
     * moves the update to the newer row.
     */
    private int position;
    /**
     * True while a list load is in flight, so onLoadMore ignores repeat triggers until
     * onLoadComplete clears it.
     */
    private boolean isRunning = false;
    private boolean isRefresh = false;
    /**
     * Full company entries from the server; addDelivery maps a chosen display name back to its
     * code through this list.
     */
    private List<DictionaryDTO> dtoList = new ArrayList<>();//物流公司
    /**
     * Row whose tracking was last requested in onOpen; the logistics reply writes its number and
     * company onto it.
     */
    private ItemInfoDTO logisticsItem;
    private ArrayList<HashMap<String,Object>> listItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_order);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        uid = getIntent().getLongExtra("uid",0);
        initView();
        modifyOrderPrice=new ModifyOrderPriceRequest();
        sendDeliberyMessage=new SendDeliberyMessageRequest();
        deliverOrderItem=new DeliverOrderItemRequest();
        messageByOrderIdRequest = new SelectDeliverMessageByOrderIdRequest();
        // Fetches delivery company names up front, so the delivery form has them before any order
        // is edited.
        request(QUERY_DELIVERY_COMPANY);

    }

    private void initView() {
        search= (EditText) findViewById(R.id.keyword_search);
        // The keyboard search action reloads the list from the first page; doInBackground reads
        // the query text from this field.
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isRefresh = true;
                    request(GET_MESSAGE_TO_LIST);
                    App.getApp().hideSoftKeyboard(VipOrderActivity.this, search);
                    return false;
                }
                return false;
            }
        });
        lv = (RefreshListView) findViewById(R.id.lv);
        lv.setListViewMode(2);
        lv.setOnRefreshListener(this);
        // Starts with no data; rows arrive through update or add after the first list response.
        myAdapter = new OrderlistAdapter(this, null,this);
        lv.setAdapter(myAdapter);
        // Starts the first load only while the adapter has not had its first update.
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
        if (!isRunning) {
            isRunning = true;
            // Before the first successful update there is nothing to append to, so the load is
            // sent as a refresh instead.
            if(myAdapter.hasFirstUpdate){
                isRefresh = false;
            }else{
                isRefresh = true;
            }
            request(isRefresh ? GET_MESSAGE_TO_LIST : LOAD_MORE_TO_LIST);
        }
    }
    /**
     * Must run after every list response, success or failure; otherwise isRunning stays true and
     * later loads are blocked.
     */
    private void onLoadComplete() {
        isRunning = false;
        lv.complete();
    }


    /**
     * Text shown at the list bottom, for example when a load-more reply has no result.
     */
    public void setLoadMoreMsg(String msg){
        lv.setLoadMoreMsg(msg);
    }

    public void callStartLoadMore(){
        lv.startLoadMore();
    }

    public void listViewFirstLoad(){
        if(!myAdapter.hasFirstUpdate){
            callStartLoadMore();
        }
    }
    @Override
    public Object doInBackground(int requestCode, String id) throws HttpException {
        switch (requestCode ) {
            case UPDATE_PRICE:
                return action.getModifyOrderPriceRequest(modifyOrderPrice);  //修改价格
            case ADD_FLIGHT:
                return action.getSendDeliberyMessageRequest(sendDeliberyMessage);  //增加物流信息
            case QUERY_DELIVERY_COMPANY:
                return action.getSelectDeliveryCompanyRequest();  //获取物流公司
            case DELIVERY_GOODS:
                return action.getDeliverOrderItemRequest(deliverOrderItem);  //确认发货
            case CONFIRM_RECEIPT:  //收款
                return action.getConfirmReceiptRequest(confirmReceiptRequest);
            case GET_MESSAGE_TO_LIST:
            case LOAD_MORE_TO_LIST:
                return  action.getQuerySellerOrderRequest(uid,myAdapter.nextPage(requestCode == GET_MESSAGE_TO_LIST),0,search.getText().toString());
            case GET_LOGISTICS_INFO_ORDER:  //获得物流信息请求
                // These ids were stored by onOpen just before it sent this request.
                String orderItemId=messageByOrderIdRequest.getOrderItemId();
                String skuId=messageByOrderIdRequest.getSkuId();
                String orderId=messageByOrderIdRequest.getOrderId();
                return action.getSelectDeliverMessageByOrderIdRequest(orderItemId, skuId, orderId);
            case UPDATE_FLIGHT:
                return action.getUpdateDeliberyMessageRequest(sendDeliberyMessage);
            default:
                return null;
        }
    }



    @Override
    public void onSuccess(int requestCode, Object object) {
        switch (requestCode) {
            case GET_MESSAGE_TO_LIST:
            case LOAD_MORE_TO_LIST:
                onLoadComplete();
                boolean refresh = requestCode == GET_MESSAGE_TO_LIST;
                WrapperPagerSellerOrderListResponse response = (WrapperPagerSellerOrderListResponse) object;
                // Only code 200 changes the list. Code 2200 shows the server message, and any
                // other code shows nothing here.
                if (response.getCode() == 200) {
                    sellerOrderListResponse = response.getResult();
                    // A null result empties the list on refresh. On load more it only shows an
                    // end-of-list message and keeps the existing rows.
                    if(sellerOrderListResponse == null) {
                        if(refresh) {
                            myAdapter.clear();
                        }else{
                            setLoadMoreMsg("没有更多了~");
                        }
                        return;
                    }
                    myAdapter.maxpage = sellerOrderListResponse.getTotalPage();
                    // Records past the last page are dropped: with page 3 and a total of 2 pages,
                    // nothing is added.
                    if(myAdapter.page <= myAdapter.maxpage) {
                        if (refresh) {
                            myAdapter.update(toObjectList(sellerOrderListResponse.getRecords()));
                        } else {
                            myAdapter.add(toObjectList(sellerOrderListResponse.getRecords()));
                        }
                    }
                } else if (response.getCode() == 2200) {
                    shortToast(response.getMessage());
                }
                break;

            case UPDATE_PRICE:  //修改价格
                // Each action request opens a progress dialog, so each of its replies closes it
                // first.
                ProgressDialog.disMiss();
                Response responses= (Response) object;
                if(responses.getCode()==200) {
                    shortToast("修改成功");
                    // Copies the new freight onto the row locally, then toggles the price panel,
                    // which closes it after the edit.
                    if (myAdapter.getCenterItem(position) != null) {
                        myAdapter.getCenterItem(position).setFreight(modifyOrderPrice.getFreights());
                    }
                    onPriceOpen(position);
                }
                break;
            case ADD_FLIGHT:
            case UPDATE_FLIGHT:
                ProgressDialog.disMiss();
                Response re= (Response) object;
                if (re.getCode()==200){
                    if (myAdapter.getCenterItem(position) != null) {
                    // A status of "true" means the row already had logistics, so this was an edit.
                    // Otherwise the row is now marked as having them.
                    String deliveryStatus = myAdapter.getCenterItem(position).getDeliveryStatus();
                        if(deliveryStatus!=null&&deliveryStatus.equals("true")){
                            shortToast("编辑成功");
                        }else{
                    myAdapter.getCenterItem(position).setDeliveryStatus("true");
                    shortToast("添加成功");
                        }
                    }
                    // Toggles the tracking panel; if the panel was closed, this also refetches
                    // tracking for the row.
                    onOpen(position);
                }else{
                    shortToast(re.getMessage());
                }
                break;
            case QUERY_DELIVERY_COMPANY:  //获取物流公司
                WrapperListDictionaryDTO wrapperListDictionaryDTO = (WrapperListDictionaryDTO) object;
                if (wrapperListDictionaryDTO.getCode() == 200) {
                    dtoList = wrapperListDictionaryDTO.getResult();
                    // Names are sorted with PinyinComparator for display, while dtoList keeps the
                    // server order for the code lookup.
                    String []strings=new String[dtoList.size()];
                    for (int i=0;i<dtoList.size();i++){
                        strings[i]=dtoList.get(i).getName();
                    }
                    Arrays.sort(strings,new PinyinComparator());

                    myAdapter.setDtoList(strings);
                }
                break;
                case DELIVERY_GOODS:  //确认发货请求
                ProgressDialog.disMiss();
                Response res= (Response) object;
                if (res.getCode()==200){
                    if (myAdapter.getCenterItem(position) != null) {

                    // State 3 matches the state sent in deliveryGoods, so the row shows as shipped
                    // without a reload.
                    myAdapter.getCenterItem(position).setState(3);
                    }
                    myAdapter.notifyDataSetChanged();
                    shortToast("发货成功!");

                }else{
                    shortToast(res.getMessage());
                }
                break;
            case CONFIRM_RECEIPT:  //收款接口
                ProgressDialog.disMiss();
                Response responses1= (Response) object;
                if (responses1.getCode()==200){
                    shortToast("收款成功");
                    // Reloads the whole list from the first page, so the paid order shows its new
                    // state.
                    onRefresh();
                }else{
                    shortToast(responses1.getMessage());
                }
                break;
            case GET_LOGISTICS_INFO_ORDER:
                WrapperLogisticsTrajectoryDTO wrapperLogisticsTrajectoryDTO = (WrapperLogisticsTrajectoryDTO) object;
                if (wrapperLogisticsTrajectoryDTO.getCode() == 200) {
                    LogisticsTrajectoryDTO logistics = wrapperLogisticsTrajectoryDTO.getResult();
                    // Tracking fields are applied only when the reply has delivery data and onOpen
                    // has set a target row.
                    if(logistics.getDeliveryDTO()!=null){
                        if (logisticsItem != null) {
                            logisticsItem.setDelivery_number(logistics.getDeliveryDTO().getDelivery_number());
                            String deliveryCompany_code = logistics.getDeliveryDTO().getDeliveryCompany_code();
                            logisticsItem.setDelivery_company(deliveryCompany_code);
                            myAdapter.notifyDataSetChanged();
                        }
                    }

                }
                break;
            default:
                break;
        }
    }



    @Override
    public void onFailure(int requestCode, int errorCode, Object errorMag) {
        // Closes whichever progress indicator the request opened, then lets the base class handle
        // the error. QUERY_DELIVERY_COMPANY and GET_LOGISTICS_INFO_ORDER open none.
        switch (requestCode) {
            case CONFIRM_RECEIPT:  //收款
            case UPDATE_PRICE:
            case ADD_FLIGHT:
            case DELIVERY_GOODS:
            case UPDATE_FLIGHT:
                ProgressDialog.disMiss();
                break;
            case GET_MESSAGE_TO_LIST:
            case LOAD_MORE_TO_LIST:
                onLoadComplete();
                break;
        }

        super.onFailure(requestCode, errorCode, errorMag);
    }
    @Override
    public void openDetail(String orderId, int orderStatus, int refundState) {


        // Passes the order id, its status as "type" and its refund state.
        startActivity(DetailInfoActivity.class, IntentKV.set(orderId), IntentKV.key("type").setValue(orderStatus)
                ,IntentKV.key("refundState").setValue(refundState));
    }

    @Override
    public void updatePrice(int position, String itemId, String orderId, String prices, String freights) {
        // The progress dialog stays open until onSuccess or onFailure for UPDATE_PRICE dismisses
        // it.
        this.position=position;
        ProgressDialog.show(mContext, "处理中..");
        modifyOrderPrice.setItemId(itemId);
        modifyOrderPrice.setOrderId(orderId);
        modifyOrderPrice.setPrices(prices);
        modifyOrderPrice.setFreights(freights);
        request(UPDATE_PRICE);
    }

    @Override
    public void addDelivery(int position, String orderId, String itemId, String company, String number,int skuId,boolean isEdit) {
        this.position=position;
        ProgressDialog.show(mContext, "处理中..");
        // Swaps the displayed company name for its code; a name with no match is sent unchanged.
        for (DictionaryDTO dictionaryDTO:dtoList){
            if (dictionaryDTO.getName().equals(company)) {
                company = dictionaryDTO.getCode();
                break;
            }
        }
        sendDeliberyMessage.setOrderId(orderId);
        sendDeliberyMessage.setCompany(company);
        sendDeliberyMessage.setNumber(number);
        sendDeliberyMessage.setItemId(itemId);
        sendDeliberyMessage.setSkuId(String.valueOf(skuId));
        sendDeliberyMessage.setType("no");
        // isEdit selects the update call. Both calls share sendDeliberyMessage and the same
        // success handling.
        if(isEdit)
        request(UPDATE_FLIGHT);
        else
        request(ADD_FLIGHT);
    }

    @Override
    public void onOpen(int position) {
        this.position=position;
        if (myAdapter.getCenterItem(position) != null) {

            // If the panel is open, this only closes it. If it is closed, the row's ids and the
            // row itself are recorded, its tracking is requested, and it is marked open at once,
            // before the reply arrives.
            if (myAdapter.getCenterItem(position).isFilghtOpen()==true) {
                myAdapter.getCenterItem(position).setFilghtOpen(false);
            } else {
                ItemInfoDTO infoDTO = myAdapter.getCenterItem(position);
                if (infoDTO != null) {
                    messageByOrderIdRequest.setOrderId(infoDTO.getOrderId());
                    messageByOrderIdRequest.setOrderItemId(String.valueOf(infoDTO.getOrderItemId()));
                    messageByOrderIdRequest.setSkuId(String.valueOf(infoDTO.getSkuId()));
                    logisticsItem = infoDTO;
                    request(GET_LOGISTICS_INFO_ORDER);
                }
                myAdapter.getCenterItem(position).setFilghtOpen(true);
            }
            myAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPriceOpen(int position) {
        this.position=position;
        if (myAdapter.getCenterItem(position) != null) {
            if (myAdapter.getCenterItem(position).isPriceOpen()==true) {
                myAdapter.getCenterItem(position).setPriceOpen(false);
            } else {
                myAdapter.getCenterItem(position).setPriceOpen(true);
            }
            myAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onConfirmPaid(int position) {
        this.position=position;
        // The footer row supplies the order id and the amount handed to the dialog.
        final FooterData footerData = myAdapter.getFootItem(position);
        final ConfirmPaidDialog dialog = ConfirmPaidDialogShowUtil.initDialog(this, footerData.getPaymentPrice());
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
                    Toast.makeText(VipOrderActivity.this, "输入不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void deliveryGoods(int position,String orderId,long orderItemId) {
        this.position=position;
        ProgressDialog.show(mContext, "处理中..");
        deliverOrderItem.setOrderId(orderId);
        deliverOrderItem.setOrderItemId(String.valueOf(orderItemId));
        // "3" is the shipped state, mirrored on the row in onSuccess.
        deliverOrderItem.setState("3");
        request(DELIVERY_GOODS);
    }

    /**
     * Flattens each order into rows: a shop header, then its items, then a footer with buyer and
     * payment data. For example, two orders with 3 and 1 items give 2 headers + 4 items + 2
     * footers = 8 rows. Items are the response's own objects, given the order's freight and id in
     * place so item rows can act on their order.
     */
    public List<Object> toObjectList(List<SellerOrderList> sellerOrderList) {
        List<Object> objects = new ArrayList<>();
        for (SellerOrderList orderList : sellerOrderList) {
            //头部
            HeaderData headerData = new HeaderData();
            headerData.setShopId(orderList.getShopId());
            headerData.setShopName(orderList.getShopName());
            objects.add(headerData);
            //中间
            List<ItemInfoDTO> items = orderList.getItemInfoList();
            for (ItemInfoDTO itemInfoDTO : items) {
                ItemInfoDTO dto= itemInfoDTO ;
                dto.setFreight(orderList.getFreight());
                dto.setOrderId(orderList.getOrderId());
                objects.add(dto);
            }
            //底部
            FooterData footerData = new FooterData();
            footerData.setCreateTime(orderList.getCreateTime());
            footerData.setFreight(orderList.getFreight());
            footerData.setMobile(orderList.getMobile());
            footerData.setName(orderList.getName());
            footerData.setOrderId(orderList.getOrderId());
            footerData.setPaymentPrice(orderList.getPaymentPrice());
            footerData.setPhone(orderList.getPhone());
            footerData.setRefund(orderList.getRefund());
            footerData.setShipmentType(orderList.getShipmentType());
            footerData.setState(orderList.getState());
            footerData.setShopId(orderList.getShopId());
            objects.add(footerData);
        }
        return objects;
    }

}
