/*
 * Lists a seller's orders for one status, with pull-to-refresh, paged loading and keyword search
 * through RefreshListView and OrderlistAdapter, and carries out the row actions the adapter
 * reports back: changing a price, adding or editing delivery info, showing logistics, shipping and
 * confirming payment. Each action stores its row index in position, fills a reused request object
 * and calls request with a code. doInBackground maps that code to a server call, and onSuccess or
 * onFailure applies the result to the row at position and dismisses the progress dialog. The
 * delivery company list is fetched once at creation and is used both for the adapter's choices and
 * for turning company names into codes.
 */
package com.talveren.dianshang.saller.ordercenter.waitpay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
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
import com.talveren.server.utils.LogUtil;
import com.talveren.server.utils.PinyinComparator;
import com.talveren.server.widget.ProgressDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NotPayActivity extends BaseActivity implements RefreshListView.OnRefreshListener,
        OrderlistAdapter.OnClickCallback {

    /**
     * Request codes passed to request and switched on in doInBackground, onSuccess and onFailure;
     * each code must stay distinct.
     */
    private static final int UPDATE_PRICE = 101;
    private static final int ADD_FLIGHT = 102;
    private static final int QUERY_DELIVERY_COMPANY = 103;
    private static final int DELIVERY_GOODS = 104;
    private static final int GET_LOGISTICS_INFO_ORDER = 105;
    private static final int UPDATE_FLIGHT = 106;
    private static final int CONFIRM_RECEIPT = 1002;
    /**
     * Loads the first page and replaces the list; LOAD_MORE_TO_LIST appends the next page.
     */
    public static final int GET_MESSAGE_TO_LIST = 300;
    private static final int LOAD_MORE_TO_LIST = 301;

    private TextView title_name;
    private RefreshListView lv;
    private ImageView back;
    private OrderlistAdapter myAdapter;
    /**
     * Order status from the starting intent; it picks the title and is sent as the filter of every
     * list query.
     */
    private int status;
    private ModifyOrderPriceRequest modifyOrderPrice;
    /**
     * Adapter row of the most recently started action; every result handler applies its change to
     * this row, so a later action replaces the row an earlier one will update.
     */
    private int position;
    private SendDeliberyMessageRequest sendDeliberyMessage;
    private DeliverOrderItemRequest deliverOrderItem;
    /**
     * Delivery companies from QUERY_DELIVERY_COMPANY, in server order; null until that request
     * succeeds.
     */
    private List<DictionaryDTO> dtoList;
    private int parent;
    private SelectDeliverMessageByOrderIdRequest messageByOrderIdRequest;
    private ConfirmReceiptRequest confirmReceiptRequest = new ConfirmReceiptRequest();
    /**
     * True when the next list request should reset to the first page rather than append.
     */
    private boolean isRefresh = false;
    /**
     * Guards onLoadMore so only one load runs at a time; onLoadComplete clears it after both
     * success and failure.
     */
    private boolean isRunning = false;
    public EditText search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_pay);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        //获取前一个页面穿过来的status
        status = (Integer) IntentKV.get(this);
        LogUtil.i("TAG", "status:" + status);
        initView();
        //在page页面封装需要用到的物流列表单位
        request(QUERY_DELIVERY_COMPANY);
    }


    private void initView() {
        title_name = (TextView) findViewById(R.id.title_name);
        // Any status other than 1, 2 or 5 keeps the title from the layout.
        if (status == 1) {
            title_name.setText("待付款订单");
        } else if (status == 2) {
            title_name.setText("待配送订单");
        } else if (status == 5) {
            title_name.setText("待评价订单");
        }
        search = (EditText) findViewById(R.id.keyword_search);
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search reloads from the first page; doInBackground reads the current text of
                // search as the keyword.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //act on search
                    isRefresh = true;
                    request(GET_MESSAGE_TO_LIST);
                    App.getApp().hideSoftKeyboard(NotPayActivity.this, search);
                    return false;
                }
                return false;
            }
        });
        lv = (RefreshListView) findViewById(R.id.lv);
        lv.setListViewMode(2);
        lv.setOnRefreshListener(this);
        // The adapter starts with no data and gets this activity as its click callback; it must be
        // set before listViewFirstLoad, which reads hasFirstUpdate.
        myAdapter = new OrderlistAdapter(this, null, this);
        lv.setAdapter(myAdapter);
        listViewFirstLoad();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Created once and reused: each action overwrites the fields it needs before calling
        // request.
        modifyOrderPrice = new ModifyOrderPriceRequest();
        sendDeliberyMessage = new SendDeliberyMessageRequest();
        deliverOrderItem = new DeliverOrderItemRequest();
        messageByOrderIdRequest = new SelectDeliverMessageByOrderIdRequest();
    }

    /**
     * Pull-to-refresh always asks for the first page.
     */
    @Override
    public void onRefresh() {
        isRefresh = true;
        request(GET_MESSAGE_TO_LIST);
    }

    @Override
    public void onLoadMore() {
        // A load-more before the adapter's first update turns into a first-page load; that is how
        // the startLoadMore in listViewFirstLoad fills an empty list. Later calls fetch the next
        // page.
        if (!isRunning) {
            isRunning = true;
            if (myAdapter.hasFirstUpdate) {
                isRefresh = false;
            } else {
                isRefresh = true;
            }
            request(isRefresh ? GET_MESSAGE_TO_LIST : LOAD_MORE_TO_LIST);
        }
    }

    /**
     * Ends the list's loading indicator and releases the isRunning guard for the next load.
     */
    private void onLoadComplete() {
        isRunning = false;
        lv.complete();
    }

    public void setLoadMoreMsg(String msg) {
        lv.setLoadMoreMsg(msg);
    }

    /**
     * 当第一次进入page页面的时候 激活加载更多
     */
    public void callStartLoadMore() {
        lv.startLoadMore();
    }

    /**
     * 首次加载
     */
    public void listViewFirstLoad() {
        if (!myAdapter.hasFirstUpdate) {
            callStartLoadMore();
        }
    }

    @Override
    public Object doInBackground(int requestCode, String id) throws HttpException {
        // Returns the response object that onSuccess casts according to the same request code; an
        // unknown code returns null.
        switch (requestCode) {
            /**
             * 获取所有订单列表
             */
            case GET_MESSAGE_TO_LIST:
            case LOAD_MORE_TO_LIST:
                // The request code tells nextPage whether this is a refresh, so the adapter can pick
                // the page number. The search text is sent as a filter, possibly empty.
                return action.getQuerySellerRequest(myAdapter.nextPage(requestCode == GET_MESSAGE_TO_LIST), status, search.getText().toString());
            case UPDATE_PRICE:
                return action.getModifyOrderPriceRequest(modifyOrderPrice);
            case ADD_FLIGHT:
                return action.getSendDeliberyMessageRequest(sendDeliberyMessage);
            case QUERY_DELIVERY_COMPANY:
                return action.getSelectDeliveryCompanyRequest();
            case DELIVERY_GOODS:
                //发货
                return action.getDeliverOrderItemRequest(deliverOrderItem);
            case GET_LOGISTICS_INFO_ORDER:
                // These ids were stored by onOpen just before the request was made.
                String orderItemId = messageByOrderIdRequest.getOrderItemId();
                String skuId = messageByOrderIdRequest.getSkuId();
                String orderId = messageByOrderIdRequest.getOrderId();
                return action.getSelectDeliverMessageByOrderIdRequest(orderItemId, skuId, orderId);
            case UPDATE_FLIGHT:
                return action.getUpdateDeliberyMessageRequest(sendDeliberyMessage);
            case CONFIRM_RECEIPT:
                return action.getConfirmReceiptRequest(confirmReceiptRequest);
        }

        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case GET_MESSAGE_TO_LIST:
            case LOAD_MORE_TO_LIST:
                // Loading state is cleared before the response is checked, so a failed page still
                // allows another load.
                onLoadComplete();
                boolean refresh = requestCode == GET_MESSAGE_TO_LIST;
                WrapperPagerSellerOrderListResponse sellerOrderListResponse = (WrapperPagerSellerOrderListResponse) result;
                if (sellerOrderListResponse.getCode() == 200) {
                    //加载分页的时候,加载完毕后且没有更多数据拉
                    PagerSellerOrderListResponse resultPager = sellerOrderListResponse.getResult();
                    // No pager in the response: a refresh empties the list, while a load-more
                    // shows the end-of-list message.
                    if (resultPager == null) {
                        if (refresh) {
                            myAdapter.clear();
                        } else {
                            setLoadMoreMsg("没有更多了~");
                        }
                        return;
                    }

                    // Rows are applied only while the adapter's page is within the server's page
                    // count; for example, with totalPage 3 and page 4 the records are ignored.
                    myAdapter.maxpage = resultPager.getTotalPage();
                    if (myAdapter.page <= myAdapter.maxpage) {
                        if (refresh) {
                            myAdapter.update(toObjectList(resultPager.getRecords()));
                        } else {
                            myAdapter.add(toObjectList(resultPager.getRecords()));
                        }
                    }
                } else if (sellerOrderListResponse.getCode() == 2200) {
                    shortToast(sellerOrderListResponse.getMessage());
                }
                break;

            // On success the row's freight takes the value that was sent, and onPriceOpen toggles
            // the price editor, closing it if it was open.
            case UPDATE_PRICE:
                ProgressDialog.disMiss();
                Response response1 = (Response) result;
                if (response1.getCode() == 200) {

                    shortToast("修改成功");
                    // getCenterItem gives the ItemInfoDTO at a row or null, so every use is
                    // checked first.
                    if (myAdapter.getCenterItem(position) != null) {
                        myAdapter.getCenterItem(position).setFreight(modifyOrderPrice.getFreights());
                    }
                    onPriceOpen(position);

                }
                break;
            case ADD_FLIGHT:
                ProgressDialog.disMiss();
                Response response = (Response) result;
                if (response.getCode() == 200) {
                    if (myAdapter.getCenterItem(position) != null) {
                        String deliveryStatus = myAdapter.getCenterItem(position).getDeliveryStatus();
                        // A deliveryStatus of "true" means the row already had delivery info, so
                        // this was an edit; otherwise the row is marked as having it.
                        if (deliveryStatus != null && deliveryStatus.equals("true")) {
                            shortToast("编辑成功");
                        } else {
                            myAdapter.getCenterItem(position).setDeliveryStatus("true");
                            shortToast("添加成功");
                        }
                    }
                    // Toggles the logistics panel; if it was closed, this opens it and fetches the
                    // stored delivery info again.
                    onOpen(position);
                } else {
                    shortToast(response.getMessage());
                }
                break;
            // Names are copied in list order and sorted by pinyin for display, while dtoList keeps
            // server order for the name-to-code lookup in addDelivery; an empty result gives an
            // empty array.
            case QUERY_DELIVERY_COMPANY:
                WrapperListDictionaryDTO listDictionaryDTO = (WrapperListDictionaryDTO) result;
                if (listDictionaryDTO.getCode() == 200) {
                    dtoList = listDictionaryDTO.getResult();

                    String[] companies = new String[dtoList.size()];
                    for (int i = 0; i < dtoList.size(); i++) {
                        companies[i] = dtoList.get(i).getName();
                    }
                    /**
                     * 对物流公司的拼音进行排序 快递拼音首字母真正实现a-z的排序
                     */
                    Arrays.sort(companies, new PinyinComparator());
                    myAdapter.setDtoList(companies);
                }
                break;
            case DELIVERY_GOODS:
                ProgressDialog.disMiss();
                Response response3 = (Response) result;
                if (response3.getCode() == 200) {
                    if (myAdapter.getCenterItem(position) != null) {
                        // State 3 matches the state sent by deliveryGoods, so the row shows as
                        // shipped without reloading.
                        myAdapter.getCenterItem(position).setState(3);
                    }
                    myAdapter.notifyDataSetChanged();
                    shortToast("发货成功!");
                } else {
                    shortToast(response3.getMessage());
                }
                break;
            case GET_LOGISTICS_INFO_ORDER:
                WrapperLogisticsTrajectoryDTO logisticsTrajectoryDTO = (WrapperLogisticsTrajectoryDTO) result;
                if (logisticsTrajectoryDTO.getCode() == 200) {
                    LogisticsTrajectoryDTO traj = logisticsTrajectoryDTO.getResult();
                    // The row keeps the delivery number and the company code, not its name.
                    if (traj.getDeliveryDTO() != null) {
                        if (myAdapter.getCenterItem(position) != null) {
                            myAdapter.getCenterItem(position).setDelivery_number(traj.getDeliveryDTO().getDelivery_number());
                            String deliveryCompany_code = traj.getDeliveryDTO().getDeliveryCompany_code();
                            myAdapter.getCenterItem(position).setDelivery_company(deliveryCompany_code);
                            myAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            // Handled like ADD_FLIGHT.
            case UPDATE_FLIGHT:
                ProgressDialog.disMiss();
                Response response2 = (Response) result;
                if (response2.getCode() == 200) {
                    if (myAdapter.getCenterItem(position) != null) {
                        String deliveryStatus = myAdapter.getCenterItem(position).getDeliveryStatus();
                        if (deliveryStatus != null && deliveryStatus.equals("true")) {
                            shortToast("编辑成功");
                        } else {
                            myAdapter.getCenterItem(position).setDeliveryStatus("true");
                            shortToast("添加成功");
                        }
                    }
                    onOpen(position);
                } else {
                    shortToast(response2.getMessage());
                }
                break;
            case CONFIRM_RECEIPT:
                ProgressDialog.disMiss();
                Response response4 = (Response) result;
                if (response4.getCode()==200){
                    shortToast("收款成功");
                    // The whole list is reloaded from the first page so the paid order is shown in
                    // its new state.
                    onRefresh();
                }else {
                    shortToast(response4.getMessage());
                }
                break;
        }
    }


    @Override
    public void onFailure(int requestCode, int errorCode, Object result) {
        // Requests that showed a progress dialog dismiss it, and list requests release the load
        // guard; the base class then handles the failure for every code.
        switch (requestCode) {
            case UPDATE_PRICE:
            case ADD_FLIGHT:
                ProgressDialog.disMiss();
                break;
            case DELIVERY_GOODS:
            case UPDATE_FLIGHT:
                ProgressDialog.disMiss();
                break;
            case GET_MESSAGE_TO_LIST:
            case LOAD_MORE_TO_LIST:
                onLoadComplete();
                break;
            case CONFIRM_RECEIPT:
                ProgressDialog.disMiss();
                break;
        }
        super.onFailure(requestCode, errorCode, result);
    }

    @Override
    public void openDetail(String orderId, int shortShipmentType, int afterType) {
        // The order id goes in as an unkeyed value, with the shipment type and after-sale type
        // under "type" and "refundState".
        startActivity(DetailInfoActivity.class, IntentKV.set(orderId), IntentKV.key("type").setValue(shortShipmentType)
                , IntentKV.key("refundState").setValue(afterType));
    }

    @Override
    public void updatePrice(int position, String itemId, String orderId, String price, String freights) {
        this.position = position;
        // The dialog stays up until onSuccess or onFailure for UPDATE_PRICE dismisses it.
        ProgressDialog.show(mContext, "处理中..");
        modifyOrderPrice.setItemId(itemId);
        modifyOrderPrice.setOrderId(orderId);
        modifyOrderPrice.setPrices(price);
        modifyOrderPrice.setFreights(freights);
        request(UPDATE_PRICE);
    }

    @Override
    public void addDelivery(int position, String orderId, String itemId, String company, String number, int skuId, boolean isEdit) {
        this.position = position;
        ProgressDialog.show(mContext, "处理中..");
        // The first company whose name equals the chosen one is replaced by its code; with no
        // match, or before the companies have loaded, the name is sent as given.
        for (DictionaryDTO dto : dtoList != null ? dtoList : new ArrayList<DictionaryDTO>()) {
            if (dto.getName().equals(company)) {
                company = dto.getCode();
                break;
            }
        }
        sendDeliberyMessage.setOrderId(orderId);
        sendDeliberyMessage.setCompany(company);
        sendDeliberyMessage.setNumber(number);
        sendDeliberyMessage.setItemId(itemId);
        sendDeliberyMessage.setSkuId(String.valueOf(skuId));
        sendDeliberyMessage.setType("no");
        // isEdit selects editing existing delivery info over adding new info; both reuse
        // sendDeliberyMessage.
        if (isEdit) {
            request(UPDATE_FLIGHT);
        } else {
            request(ADD_FLIGHT);
        }
    }

    @Override
    public void onOpen(int position) {
        // Toggles the logistics panel of the row. Opening it also fetches that order item's
        // delivery info, and the panel is marked open before the response arrives.
        this.position = position;
        if (myAdapter.getCenterItem(position) != null) {
            if (myAdapter.getCenterItem(position).isFilghtOpen()) {
                myAdapter.getCenterItem(position).setFilghtOpen(false);
            } else {
                ItemInfoDTO itemInfo = myAdapter.getCenterItem(position);
                if (itemInfo != null) {
                    messageByOrderIdRequest.setOrderId(itemInfo.getOrderId());
                    messageByOrderIdRequest.setOrderItemId(String.valueOf(itemInfo.getOrderItemId()));
                    messageByOrderIdRequest.setSkuId(String.valueOf(itemInfo.getSkuId()));
                    request(GET_LOGISTICS_INFO_ORDER);
                }
                myAdapter.getCenterItem(position).setFilghtOpen(true);
            }
            myAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPriceOpen(int position) {
        // Toggles the row's price editor and redraws the list.
        this.position = position;
        if (myAdapter.getCenterItem(position) != null) {
            if (myAdapter.getCenterItem(position).isPriceOpen()) {
                myAdapter.getCenterItem(position).setPriceOpen(false);
            } else {
                myAdapter.getCenterItem(position).setPriceOpen(true);
            }
            myAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 确认收款
     */
    @Override
    public void onConfirmPaid(int orderId) {
        // The argument is used as a row index: it becomes position and selects the footer row
        // whose order id and payment price are used.
        position = orderId;
        final FooterData footerData = myAdapter.getFootItem(orderId);
        // The dialog is set up with the footer's payment price.
        final ConfirmPaidDialog dialog = ConfirmPaidDialogShowUtil.initDialog(NotPayActivity.this, footerData.getPaymentPrice());
        dialog.setYesOnclickListener(new ConfirmPaidDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Empty input shows a toast and leaves the dialog open; otherwise the typed amount
                // is sent as the payment price for the footer's order.
                if (!TextUtils.isEmpty(dialog.getMessageStr())){
                    confirmReceiptRequest.setOrderId(footerData.getOrderId());
                    confirmReceiptRequest.setPaymentPrice(dialog.getMessageStr());
                    dialog.dismiss();
                    ProgressDialog.show(mContext,"请稍等");
                    request(CONFIRM_RECEIPT);
                }else {
                    Toast.makeText(NotPayActivity.this,"输入不能为空",Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void deliveryGoods(int position, String orderId, long orderItemId) {
        this.position = position;
        //发货
        ProgressDialog.show(mContext, "处理中..");
        deliverOrderItem.setOrderId(orderId);
        deliverOrderItem.setOrderItemId(String.valueOf(orderItemId));
        deliverOrderItem.setState("3");
        request(DELIVERY_GOODS);

    }

    /**
     * 类对象转换
     */
    public List<Object> toObjectList(List<SellerOrderList> records) {
        List<Object> list = new ArrayList<>();
        for (SellerOrderList sellerOrderList : records) {
            HeaderData headerData = new HeaderData();
            headerData.setShopId(sellerOrderList.getShopId());
            headerData.setShopName(sellerOrderList.getShopName());
            list.add(headerData);
            List<ItemInfoDTO> itemInfoList = sellerOrderList.getItemInfoList();
            for (ItemInfoDTO itemInfoDTO : itemInfoList) {
                itemInfoDTO.setFreight(sellerOrderList.getFreight());
                itemInfoDTO.setOrderId(sellerOrderList.getOrderId());
                list.add(itemInfoDTO);

            }

            FooterData footerData = new FooterData();
            footerData.setCreateTime(sellerOrderList.getCreateTime());
            footerData.setFreight(sellerOrderList.getFreight());
            footerData.setMobile(sellerOrderList.getMobile());
            footerData.setName(sellerOrderList.getName());
            footerData.setOrderId(sellerOrderList.getOrderId());
            footerData.setPaymentPrice(sellerOrderList.getPaymentPrice());
            footerData.setPhone(sellerOrderList.getPhone());
            footerData.setRefund(sellerOrderList.getRefund());
            footerData.setShipmentType(sellerOrderList.getShipmentType());
            footerData.setState(sellerOrderList.getState());
            footerData.setShopId(sellerOrderList.getShopId());
            list.add(footerData);
        }
        return list;
    }

}
