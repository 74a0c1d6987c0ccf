/*
 * Searches the seller's orders by keyword and lets the seller act on each result without leaving
 * the list: change price and freight, add or edit shipping details, mark an item shipped, view
 * logistics, and confirm payment. Every action fills a shared request object and records the row
 * position, then calls request with an id. doInBackground picks the server call by that id, and
 * onSuccess patches the matching adapter row in place and redraws the list. Typing in the search
 * box reruns the first-page query, while pull-to-refresh and load-more page through the results.
 * Delivery company names are fetched once at start and kept for mapping names to codes.
 */
package com.talveren.dianshang.saller.ordercenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.talveren.dianshang.saller.App;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.myview.ConfirmPaidDialog;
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

public class SearchActivity extends BaseActivity implements RefreshListView.OnRefreshListener, OrderlistAdapter.OnClickCallback {
    /**
     * Request ids handed to request and switched on in doInBackground, onSuccess and onFailure;
     * they only need to differ from one another.
     */
    private static final int QUERY_SELLER = 100;
    private static final int UPDATE_PRICE = 101;
    private static final int ADD_FLIGHT = 102;
    private static final int QUERY_DELIVERY_COMPANY = 103;
    private static final int DELIVERY_GOODS = 104;
    private static final int GET_LOGISTICS_INFO_ORDER = 105;
    private static final int UPDATE_FLIGHT = 106;
    private static final int CONFIRM_RECEIPT = 1002;
    private static final int LOAD_MORE_SELLER = 107;
    private TextView cancel;
    private RefreshListView refreshListView;
    /**
     * Holds the result of the last order query that returned code 200, and is replaced by each
     * later one.
     */
    private PagerSellerOrderListResponse sellerOrderListResponse;
    /**
     * Sent as the order state filter on every query; nothing in this class changes it from 0.
     */
    private int state = 0;
    private int pageposition = 0;
    private OrderlistAdapter adapter;
    private EditText keyword_search;
    /**
     * Stays null until the first edit of the search box, so the initial load sends a null keyword.
     */
    private String keyWord = null;
    /**
     * Row index of the last action, set by every adapter callback before its request; onSuccess
     * updates whichever row was set last.
     */
    private int position;
    /**
     * These request bodies are reused across calls: each action fills one just before calling
     * request, and doInBackground reads it.
     */
    private ModifyOrderPriceRequest modifyOrderPrice;
    private SendDeliberyMessageRequest sendDeliberyMessage;
    private DeliverOrderItemRequest deliverOrderItem;
    /**
     * Delivery companies from QUERY_DELIVERY_COMPANY; it stays null until that succeeds, and
     * addDelivery uses it to turn a chosen name into its code.
     */
    private List<DictionaryDTO> dtoList;
    private ConfirmReceiptRequest confirmReceiptRequest = new ConfirmReceiptRequest();
    private SelectDeliverMessageByOrderIdRequest messageByOrderIdRequest;
    /**
     * Set when any write or logistics response arrives, whatever its code. finish reports
     * RESULT_OK when it is true.
     */
    private boolean hasChange = false;
    private int parent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        cancel = (TextView) findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.getApp().hideSoftKeyboard(SearchActivity.this, keyword_search);
                finish();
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
            public void afterTextChanged(Editable s) {
                keyWord = keyword_search.getText().toString();
                request(QUERY_SELLER);
            }
        });
        refreshListView = (RefreshListView) findViewById(R.id.lv);
        refreshListView.setListViewMode(2);
        refreshListView.setOnRefreshListener(this);
        // The adapter starts with no data; rows arrive through update and add in onSuccess.
        adapter = new OrderlistAdapter(SearchActivity.this, null, this);
        refreshListView.setAdapter(adapter);
        modifyOrderPrice = new ModifyOrderPriceRequest();
        sendDeliberyMessage = new SendDeliberyMessageRequest();
        deliverOrderItem = new DeliverOrderItemRequest();
        messageByOrderIdRequest = new SelectDeliverMessageByOrderIdRequest();
        // Starts the first page load, then fetches delivery company names for the delivery form.
        listViewFirstLoad();
        request(QUERY_DELIVERY_COMPANY);
    }

    /**
     * 页面第一次加载
     */
    public void listViewFirstLoad() {
        // Skips the automatic load once the adapter has already received data.
        if (!adapter.hasFirstUpdate) {
            callStartLoadMore();
        }
    }

    /**
     * 开始加载更多
     */
    public void callStartLoadMore() {
        refreshListView.startLoadMore();
    }

    @Override
    public void onRefresh() {
        // A pull to refresh reruns the keyword query from the first page, and onSuccess replaces
        // the rows.
        request(QUERY_SELLER);

    }

    @Override
    public void onLoadMore() {
        // Load-more asks for the next page, and onSuccess appends it instead of replacing.
        request(LOAD_MORE_SELLER);

    }


    private void onLoadComplete() {
        // Ends the list's refresh or load-more indicator; it is called on both success and failure
        // of a query.
        refreshListView.complete();
    }


    public void setLoadMoreMsg(String s) {
        refreshListView.setLoadMoreMsg(s);
    }


    public OrderlistAdapter getAdapter() {
        return adapter;
    }

    @Override
    public Object doInBackground(int requestId, String cacheKey) throws HttpException {
        switch (requestId) {
            case QUERY_SELLER:
            case LOAD_MORE_SELLER:
                // A refresh asks for the first page and a load-more for the next one.
                return super.action.getQuerySellerRequest(getAdapter().nextPage(requestId == QUERY_SELLER), state, keyWord);
            case UPDATE_PRICE:
                return super.action.getModifyOrderPriceRequest(modifyOrderPrice);
            case ADD_FLIGHT:
                return super.action.getSendDeliberyMessageRequest(sendDeliberyMessage);
            case QUERY_DELIVERY_COMPANY:
                return super.action.getSelectDeliveryCompanyRequest();
            case DELIVERY_GOODS:
                return super.action.getDeliverOrderItemRequest(deliverOrderItem);
            case GET_LOGISTICS_INFO_ORDER:
                // The three ids were copied from the row in onOpen just before this request.
                String orderItemId = messageByOrderIdRequest.getOrderItemId();
                String skuId = messageByOrderIdRequest.getSkuId();
                String orderId = messageByOrderIdRequest.getOrderId();
                return super.action.getSelectDeliverMessageByOrderIdRequest(orderItemId, skuId, orderId);
            case UPDATE_FLIGHT:
                return super.action.getUpdateDeliberyMessageRequest(sendDeliberyMessage);
            case CONFIRM_RECEIPT:
                return super.action.getConfirmReceiptRequest(confirmReceiptRequest);

            default:
                // Ids without a case produce a null result.
                return null;
        }
    }

    @Override
    public void onSuccess(int requestId, Object result) {

        switch (requestId) {
            case QUERY_SELLER:
            case LOAD_MORE_SELLER: {
                // Ends the loading indicator before any code check, so it stops even when the
                // server returns an error code.
                onLoadComplete();
                boolean isRefresh = requestId == QUERY_SELLER;
                WrapperPagerSellerOrderListResponse rs = (WrapperPagerSellerOrderListResponse) result;
                // Only codes 200 and 2200 are handled; any other code leaves the list as it was
                // and shows no message.
                if (rs.getCode() == 200) {
                    sellerOrderListResponse = rs.getResult();
                    OrderlistAdapter adapter = getAdapter();
                    // A null result on refresh clears the list; on load-more it only shows the
                    // no-more message and keeps the rows already shown.
                    if (sellerOrderListResponse == null) {
                        if (isRefresh) {
                            adapter.clear();
                        } else {
                            setLoadMoreMsg("没有更多了~");
                        }
                        return;
                    }
                    // Example: totalPage 3 stores maxpage 3; if adapter.page is then 4 the page's
                    // records are dropped, while page 3 is still appended or, on refresh, replaces
                    // the list.
                    adapter.maxpage = sellerOrderListResponse.getTotalPage();
                    if (adapter.page <= adapter.maxpage) {
                        if (isRefresh) {
                            adapter.update(toObjectList(sellerOrderListResponse.getRecords()));
                        } else {
                            adapter.add(toObjectList(sellerOrderListResponse.getRecords()));
                        }
                    }
                } else if (rs.getCode() == 2200) {
                    // Shows the server's message and leaves the rows unchanged.
                    shortToast(rs.getMessage());
                }
                break;
            }
            case UPDATE_PRICE: {
                hasChange = true;
                // Closes the progress dialog that updatePrice opened.
                ProgressDialog.disMiss();
                Response modify = (Response) result;
                if (modify.getCode() == 200) {
                    shortToast("修改成功");
                    OrderlistAdapter adapter = getAdapter();
                    if (adapter.getCenterItem(position) != null) {
                        // Copies the new freight into the cached row so the list shows it without
                        // a reload.
                        adapter.getCenterItem(position).setFreight(modifyOrderPrice.getFreights());
                    }
                    // onPriceOpen toggles, so this closes the panel only when it was open when the
                    // edit was sent.
                    onPriceOpen(position);//收起
                }
                break;
            }
            case ADD_FLIGHT://添加物流信息完成
                hasChange = true;
                ProgressDialog.disMiss();
                Response refundResponse = (Response) result;
                if (refundResponse.getCode() == 200) {
                    if (getAdapter().getCenterItem(position) != null) {
                        // deliveryStatus is a string flag: only the exact text "true" counts as
                        // already having shipping info, so null or any other value takes the add
                        // branch and is set to "true".
                        String deliveryStatus = getAdapter().getCenterItem(position).getDeliveryStatus();//已添加物流信息
                        //更新类型--添加物流
                        if (deliveryStatus != null && deliveryStatus.equals("true")) {
                            shortToast("编辑成功");
                        } else {
                            getAdapter().getCenterItem(position).setDeliveryStatus("true");
                            shortToast("添加成功");
                        }
                    }
                    // onOpen toggles the logistics panel: if it was open it closes, otherwise it
                    // fetches fresh shipping info from the server and opens it.
                    onOpen(position);
                } else {
                    shortToast(refundResponse.getMessage());
                }
                break;
            case QUERY_DELIVERY_COMPANY://配送公司 名称
                WrapperListDictionaryDTO result1 = (WrapperListDictionaryDTO) result;
                if (result1.getCode() == 200) {
                    dtoList = result1.getResult();
                    // Names are copied in server order and then sorted with PinyinComparator, so
                    // the adapter gets them sorted while dtoList keeps the server order;
                    // addDelivery searches dtoList by name, so that order does not matter there.
                    String[] str = new String[dtoList.size()];
                    for (int i = 0; i < dtoList.size(); i++) {
                        str[i] = dtoList.get(i).getName();
                    }
                    //按照字母排序
                    Arrays.sort(str, new PinyinComparator());
                    getAdapter().setDtoList(str);
                }
                break;
            case DELIVERY_GOODS://发货
                hasChange = true;
                ProgressDialog.disMiss();
                Response result2 = (Response) result;
                if (result2.getCode() == 200) {
                    //发货成功
                    if (getAdapter().getCenterItem(position) != null) {
                        // State 3 matches the state sent in deliveryGoods, so the row shows the
                        // new state without reloading the page.
                        getAdapter().getCenterItem(position).setState(3);
                    }
                    // Uses the adapter field, which is the same object getAdapter returns.
                    adapter.notifyDataSetChanged();
                    shortToast("发货成功!");
                } else {
                    shortToast(result2.getMessage());
                }
                break;
            case GET_LOGISTICS_INFO_ORDER://获取物流信息
                // Marks a change as well, even though this request only reads data.
                hasChange = true;
                WrapperLogisticsTrajectoryDTO dto = (WrapperLogisticsTrajectoryDTO) result;
                if (dto.getCode() == 200) {
                    LogisticsTrajectoryDTO result3 = dto.getResult();
                    // Copies the tracking number and the company code, not the name, into the row;
                    // if the response has no delivery part the row keeps its old values, though
                    // onOpen has already opened the panel.
                    if (result3.getDeliveryDTO() != null && getAdapter().getCenterItem(position) != null) {
                        getAdapter().getCenterItem(position).setDelivery_number(result3.getDeliveryDTO().getDelivery_number());//快递号
                        String delivery_company_code = result3.getDeliveryDTO().getDeliveryCompany_code();
                        getAdapter().getCenterItem(position).setDelivery_company(delivery_company_code);
                        getAdapter().notifyDataSetChanged();
                    }
                }
                break;
            //更新物流信息
            case UPDATE_FLIGHT:
                hasChange = true;
                ProgressDialog.disMiss();
                // Handled the same way as ADD_FLIGHT; the request id only chose which server call
                // was made.
                Response result3 = (Response) result;
                if (result3.getCode() == 200) {
                    if (getAdapter().getCenterItem(position) != null) {
                        String deliveryStatus = getAdapter().getCenterItem(position).getDeliveryStatus();//已添加物流信息
                        //更新类型--添加物流
                        if (deliveryStatus != null && deliveryStatus.equals("true")) {
                            shortToast("编辑成功");
                        } else {
                            getAdapter().getCenterItem(position).setDeliveryStatus("true");
                            shortToast("添加成功");
                        }
                    }
                    onOpen(position);
                } else {
                    shortToast(result3.getMessage());
                }
                break;
            case CONFIRM_RECEIPT:
                hasChange = true;
                ProgressDialog.disMiss();
                Response result4 = (Response) result;
                if (result4.getCode() == 200) {
                    shortToast("收款成功");
                    // Reloads the first page so the confirmed order shows the server's current
                    // data rather than a locally patched row.
                    onRefresh();
                } else {
                    shortToast(result4.getMessage());
                }
                break;
        }

    }

    @Override
    public void onFailure(int requestId, int resultCode, Object result) {
        // Query failures end the loading indicator and write failures close the progress dialog;
        // QUERY_DELIVERY_COMPANY and GET_LOGISTICS_INFO_ORDER have no case, and every id still
        // reaches super.onFailure afterwards.
        switch (requestId) {
            case QUERY_SELLER:
            case LOAD_MORE_SELLER:
                onLoadComplete();
                break;
            case UPDATE_PRICE:
            case ADD_FLIGHT:
                ProgressDialog.disMiss();
                break;
            case UPDATE_FLIGHT:
            case DELIVERY_GOODS:
            case CONFIRM_RECEIPT:
                ProgressDialog.disMiss();
                break;
        }
        super.onFailure(requestId, resultCode, result);
    }

    @Override
    public void openDetail(String orderId, int type, int refundState) {
        // The order id is passed without a key through IntentKV.set, while type and refundState
        // travel under their own keys.
        startActivity(DetailInfoActivity.class,
                IntentKV.set(orderId),
                IntentKV.key("type").setValue(type),
                IntentKV.key("refundState").setValue(refundState));
    }

    @Override
    public void updatePrice(int position, String itemId, String orderId, String price, String freight) {//修改价格
        // Records the row and fills the shared price request before sending; the progress dialog
        // stays up until onSuccess or onFailure closes it.
        this.position = position;
        ProgressDialog.show(mContext, "处理中..");
        modifyOrderPrice.setItemId(itemId);
        modifyOrderPrice.setOrderId(orderId);
        modifyOrderPrice.setPrices(price);
        modifyOrderPrice.setFreights(freight);
        request(UPDATE_PRICE);
    }

    @Override
    public void addDelivery(int position, String orderId, String itemId, String company, String flightNum, int skuId, boolean isUpdate) { //添加物流信息
        this.position = position;
        ProgressDialog.show(mContext, "处理中..");
        // If the company list has not loaded, or no name matches, the original name is sent; if
        // dtoList has an entry named N with code C, choosing N sends C.
        if (dtoList != null) {
            for (DictionaryDTO dictionaryDTO : dtoList) {//把配送公司的名称 通过集合 转换成配送公司代码
                if (dictionaryDTO.getName().equals(company)) {
                    company = dictionaryDTO.getCode();
                    break;
                }
            }
        }
        sendDeliberyMessage.setOrderId(orderId);
        sendDeliberyMessage.setCompany(company);
        sendDeliberyMessage.setNumber(flightNum);
        sendDeliberyMessage.setItemId(itemId);
        // skuId is sent as decimal text, so 42 becomes "42".
        sendDeliberyMessage.setSkuId(String.valueOf(skuId));
        sendDeliberyMessage.setType("no");
        // The same filled request serves both cases; isUpdate only chooses UPDATE_FLIGHT over
        // ADD_FLIGHT.
        if (isUpdate) {
            request(UPDATE_FLIGHT);
        } else {
            request(ADD_FLIGHT);
        }

    }

    @Override
    public void deliveryGoods(int position, String orderId, long orderItemId) {//发货
        this.position = position;
        ProgressDialog.show(mContext, "处理中..");
        deliverOrderItem.setOrderId(orderId);
        deliverOrderItem.setOrderItemId(String.valueOf(orderItemId));
        // This "3" is mirrored on the row as setState(3) when the server returns 200.
        deliverOrderItem.setState("3");
        request(DELIVERY_GOODS);
    }

    @Override
    public void onOpen(int position) {//展开/关闭 物流
        this.position = position;
        OrderlistAdapter adapter = getAdapter();
        if (adapter.getCenterItem(position) != null) {
            // Opening fetches logistics every time, while closing only clears the flag and sends
            // no request.
            if (adapter.getCenterItem(position).isFilghtOpen()) {
                adapter.getCenterItem(position).setFilghtOpen(false);
            } else {
                ItemInfoDTO item = adapter.getCenterItem(position);
                if (item != null) {
                    messageByOrderIdRequest.setOrderId(item.getOrderId());
                    messageByOrderIdRequest.setOrderItemId(String.valueOf(item.getOrderItemId()));
                    messageByOrderIdRequest.setSkuId(String.valueOf(item.getSkuId()));
                    request(GET_LOGISTICS_INFO_ORDER);
                }
                // The row opens at once, and its shipping fields fill in later when
                // GET_LOGISTICS_INFO_ORDER succeeds.
                adapter.getCenterItem(position).setFilghtOpen(true);
            }
            adapter.notifyDataSetChanged();
        }


    }

    @Override
    public void onPriceOpen(int position) {
        this.position = position;
        OrderlistAdapter adapter = getAdapter();
        if (adapter.getCenterItem(position) != null) {
            // Only flips the price panel flag; the change itself is sent from updatePrice.
            if (adapter.getCenterItem(position).isPriceOpen()) {
                adapter.getCenterItem(position).setPriceOpen(false);
            } else {
                adapter.getCenterItem(position).setPriceOpen(true);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onConfirmPaid(int position) {
        this.position = position;
        // footerData supplies both the order id for the request and the payment price handed to
        // the dialog.
        final FooterData footerData = getAdapter().getFootItem(position);

        final ConfirmPaidDialog dialog = ConfirmPaidDialogShowUtil.initDialog(this, footerData.getPaymentPrice());
        dialog.setYesOnclickListener(new ConfirmPaidDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Empty input shows a toast and keeps the dialog open; any non-empty text is sent
                // as the payment price without further checks, and only then does the dialog
                // close.
                if (!TextUtils.isEmpty(dialog.getMessageStr())) {
                    confirmReceiptRequest.setOrderId(footerData.getOrderId());
                    confirmReceiptRequest.setPaymentPrice(dialog.getMessageStr());
                    dialog.dismiss();
                    ProgressDialog.show(mContext, "请稍等");
                    request(CONFIRM_RECEIPT);
                } else {
                    Toast.makeText(SearchActivity.this, "输入不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.show();
    }

    public List<Object> toObjectList(List<SellerOrderList> sellerOrderList) {
        // Flattens each order into a header, its items, then a footer, all in one list for the
        // adapter; two orders with 3 and 1 items give 8 entries: header, 3 items, footer, header,
        // 1 item, footer.
        List<Object> listdate = new ArrayList<>();
        for (SellerOrderList list : sellerOrderList) {
            HeaderData headerData = new HeaderData();
            headerData.setShopId(list.getShopId());
            headerData.setShopName(list.getShopName());
            listdate.add(headerData);
            for (ItemInfoDTO item : list.getItemInfoList()) {
                // Items are changed in place to carry their order's freight and order id, which
                // onOpen and the price update read later.
                item.setFreight(list.getFreight());
                item.setOrderId(list.getOrderId());
                listdate.add(item);
            }
            FooterData footerData = new FooterData();
            footerData.setCreateTime(list.getCreateTime());
            footerData.setFreight(list.getFreight());
            footerData.setMobile(list.getMobile());
            footerData.setName(list.getName());
            footerData.setOrderId(list.getOrderId());
            footerData.setPaymentPrice(list.getPaymentPrice());
            footerData.setPhone(list.getPhone());
            footerData.setRefund(list.getRefund());
            footerData.setShipmentType(list.getShipmentType());
            footerData.setState(list.getState());
            footerData.setShopId(list.getShopId());
            listdate.add(footerData);
        }
        return listdate;
    }

    @Override
    public void finish() {
        //有改动时返回结果，通知上一页面
        if (hasChange) {
            // Set before super.finish so it is delivered; the Intent carries no data, and when
            // nothing changed no result is set, so the caller sees RESULT_CANCELED.
            setResult(RESULT_OK, new Intent());
        }
        super.finish();
    }
}
