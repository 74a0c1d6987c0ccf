/*
 * Shows a seller's orders in one swipeable tab per order state, and sends the row actions reported
 * by each list's adapter to the server. Each tab owns a RefreshListView and an OrderlistAdapter
 * stored at the same index. Every call goes through request(code): doInBackground builds the call
 * for that code from fields filled in beforehand, and onSuccess or onFailure applies the reply on
 * the UI side. Paging depends on pageposition, state, isRefresh, isRunning and queryPosition,
 * which must be set before QUERY_SELLER is issued. Row actions store their row in the shared
 * position field, which the matching onSuccess branch reads back to update that row.
 */
package com.talveren.dianshang.saller.ordercenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.talveren.dianshang.saller.Constant;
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

/**
 * Serves as the refresh listener for every tab's list and as the click callback for every adapter,
 * so rows on all tabs report here.
 */
public class OrderCenterActivity extends BaseActivity implements RefreshListView.OnRefreshListener, OrderlistAdapter.OnClickCallback {

    private TabLayout mTabLayout;//TAB控件

    /**
     * Delivery companies from the last successful QUERY_DELIVERY_COMPANY reply; null until it
     * arrives, and used to turn a chosen company name back into its code.
     */
    private List<DictionaryDTO> dtoList;
    private ViewPager viewPager;
    /**
     * One tab and one page are built per title, so its length fixes how many lists and adapters
     * exist.
     */
    private String[] mTitles = Constant.ORDER_TYPE;

    /**
     * Request objects are reused across calls; the row callbacks fill them just before request()
     * so doInBackground can read them.
     */
    private ModifyOrderPriceRequest modifyOrderPrice;
    private SendDeliberyMessageRequest sendDeliberyMessage;
    private DeliverOrderItemRequest deliverOrderItem;
    private SelectDeliverMessageByOrderIdRequest messageByOrderIdRequest;

    private ImageView search;
    private ImageView back;
    private List<RefreshListView> listViews = null;
    private List<OrderlistAdapter> orderlistAdapters = null;
    private PagerSellerOrderListResponse sellerOrderListResponse;

    /**
     * SEARCH_RESULT is the result code for the search screen; the others pick the branch in
     * doInBackground, onSuccess and onFailure.
     */
    private static final int SEARCH_RESULT = 1001;
    private static final int CONFIRM_RECEIPT = 1002;
    private static final int QUERY_SELLER = 100;
    private static final int UPDATE_PRICE = 101;
    private static final int ADD_FLIGHT = 102;
    private static final int QUERY_DELIVERY_COMPANY = 103;
    private static final int DELIVERY_GOODS = 104;
    private static final int GET_LOGISTICS_INFO_ORDER = 105;
    private static final int UPDATE_FLIGHT = 106;
    /**
     * Order-state filter sent with QUERY_SELLER, taken from the selected tab through getState.
     */
    private int state = 0;
    /**
     * Index of the visible tab; lists, adapters and pages are all looked up by it.
     */
    private int pageposition = 0;
    private ConfirmReceiptRequest confirmReceiptRequest = new ConfirmReceiptRequest();
    /**
     * Order state per tab index, for example tab 0 sends 0, tab 2 sends 10 and tab 11 sends 13.
     */
    private Integer[] mState = {0, 1, 10, 2, 3, 4, 5, 6, 7, 8, 9, 13};
    /**
     * True when the next QUERY_SELLER reloads from the start, false when it appends the following
     * page.
     */
    private boolean isRefresh = false;
    private String keyWord = null;
    /**
     * Set while a load-more query is in flight so onLoadMore does not start a second one; cleared
     * when its reply or failure arrives.
     */
    private boolean isRunning = false;
    /**
     * Tab index that the latest order query was started for.
     */
    private int queryPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_center);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(OrderCenterActivity.this);
        ButterKnife.bind(this);
        mTabLayout = (TabLayout) findViewById(R.id.tab);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        search = (ImageView) findViewById(R.id.find);
        List<View> pageViews = new ArrayList<>();
        listViews = new ArrayList<>();
        orderlistAdapters = new ArrayList<>();

        ftpDir=(String) getData("ftpServerDir","/");
        // Tab, page view, list and adapter are created together for each title, so index i means
        // the same tab in all four.
        for (int i = 0; i < mTitles.length; i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setTag(i);
            tab.setText(mTitles[i]);
            mTabLayout.addTab(tab);
            View view = getLayoutInflater().inflate(R.layout.ordercenter_pager, null);
            view.setTag(i);
            RefreshListView lv = (RefreshListView) view.findViewById(R.id.lv);
            lv.setListViewMode(2);
            lv.setOnRefreshListener(this);
            lv.setTag(i);
            OrderlistAdapter orderlistAdapter = new OrderlistAdapter(this, null, this);
            lv.setAdapter(orderlistAdapter);
            listViews.add(lv);
            orderlistAdapters.add(orderlistAdapter);
            pageViews.add(view);
        }

        mTabLayout.setTabIndicatorFullWidth(false);//根据标题长度，指定宽度

        // Swipes move the tab selection through this listener, and onTabSelected moves the pager,
        // so both stay on the same index.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));//设置TAB，ViewPager事件
        viewPager.setAdapter(new OrderpagerAdapter(this, pageViews));


        mTabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int i = tab.getPosition();
                viewPager.setCurrentItem(i);
                // pageposition and state must change before the load so the query built in
                // doInBackground uses the new tab's adapter and filter.
                pageposition = i;
                state = getState(i);
                listViewFirstLoad();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityWidthResult(SearchActivity.class, SEARCH_RESULT);
            }
        });
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        modifyOrderPrice = new ModifyOrderPriceRequest();
        sendDeliberyMessage = new SendDeliberyMessageRequest();
        deliverOrderItem = new DeliverOrderItemRequest();
        messageByOrderIdRequest = new SelectDeliverMessageByOrderIdRequest();

        // The first load runs for tab 0 with state 0; the delivery-company list is fetched once
        // and shared by all adapters.
        listViewFirstLoad();
        request(QUERY_DELIVERY_COMPANY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the search screen reloads the current tab.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SEARCH_RESULT:
                    onRefresh();
                    break;
            }
        }

    }


    /**
     * Returns 0 for any position past the end of mState, for example position 12.
     */
    public int getState(int position) {
        if (position < mState.length)
            return mState[position];
        else
            return 0;
    }


    @Override
    public void onRefresh() {
        isRefresh = true;
        queryPosition = pageposition;
        ProgressDialog.show(this);
        request(QUERY_SELLER);
    }

    @Override
    public void onLoadMore() {
        // Does nothing while another load-more is running; otherwise requests the next page of the
        // current tab.
        if (!isRunning) {
            isRunning = true;
            isRefresh = false;
            queryPosition = pageposition;
            request(QUERY_SELLER);
        }
    }

    /**
     * Frees the paging guard and ends the loading indicator of the tab shown now.
     */
    private void onLoadComplete() {
        isRunning = false;
        listViews.get(pageposition).complete();
    }


    public void setLoadMoreMsg(String text) {
        listViews.get(pageposition).setLoadMoreMsg(text);
    }

    public OrderlistAdapter getAdapter() {
        return orderlistAdapters.get(pageposition);
    }

    /**
     * listview第一次加载
     */
    public void listViewFirstLoad() {
        // Starts the current tab's list loading through its load-more path.
        getAdapter();
        callStartLoadMore();
    }

    /**
     * 加载更多的方法
     */
    public void callStartLoadMore() {
        listViews.get(pageposition).startLoadMore();
    }


    @Override
    public Object doInBackground(int requestCode, String id) throws HttpException {
        switch (requestCode) {
            case QUERY_SELLER:
                // nextPage(isRefresh) asks the current adapter which page to fetch, so
                // pageposition and isRefresh must already match the intended query.
                return action.getQuerySellerRequest(getAdapter().nextPage(isRefresh), state, this.keyWord);
            case UPDATE_PRICE:
                return action.getModifyOrderPriceRequest(modifyOrderPrice);
            case ADD_FLIGHT:
                return action.getSendDeliberyMessageRequest(sendDeliberyMessage);
            case UPDATE_FLIGHT:
                return action.getUpdateDeliberyMessageRequest(sendDeliberyMessage);
            case QUERY_DELIVERY_COMPANY:
                return action.getSelectDeliveryCompanyRequest();
            case DELIVERY_GOODS:
                return action.getDeliverOrderItemRequest(deliverOrderItem);
            case GET_LOGISTICS_INFO_ORDER:
                String orderItemId = messageByOrderIdRequest.getOrderItemId();
                String skuId = messageByOrderIdRequest.getSkuId();
                String orderId = messageByOrderIdRequest.getOrderId();
                // The three ids come from messageByOrderIdRequest, which onOpen fills for the row
                // being opened.
                return action.getSelectDeliverMessageByOrderIdRequest(orderItemId, skuId, orderId);
            case CONFIRM_RECEIPT:
                return action.getConfirmReceiptRequest(confirmReceiptRequest);
            default:
                return null;
        }
    }

    @Override
    public void onSuccess(int requestCode, Object object) {
        switch (requestCode) {
            case QUERY_SELLER:
                // If the tab changed while the query ran, the reply is dropped, the old tab's list
                // is released, and the current tab loads its next page instead.
                if (queryPosition != pageposition) {
                    isRunning = false;
                    listViews.get(queryPosition).complete();
                    ProgressDialog.disMiss();
                    onLoadMore();
                    break;
                }
                onLoadComplete();
                ProgressDialog.disMiss();
                WrapperPagerSellerOrderListResponse response = (WrapperPagerSellerOrderListResponse) object;
                if (response.getCode() == 200) {
                    sellerOrderListResponse = response.getResult();
                    OrderlistAdapter adapter = getAdapter();
                    // A null result clears the list on a refresh, or shows the end message when
                    // paging.
                    if (sellerOrderListResponse == null) {
                        if (isRefresh) {
                            adapter.clear();
                        } else {
                            setLoadMoreMsg("没有更多了~");
                        }
                        return;
                    }

                    // Records are applied only while the adapter's page does not exceed totalPage:
                    // with totalPage 3, page 3 is applied and then the end message shows, and page
                    // 4 adds nothing.
                    adapter.maxpage = sellerOrderListResponse.getTotalPage();
                    if (adapter.page <= adapter.maxpage) {
                        if (isRefresh) {
                            adapter.update(toObjectList(sellerOrderListResponse.getRecords()));
                        } else {
                            adapter.add(toObjectList(sellerOrderListResponse.getRecords()));
                        }
                        if (adapter.page == adapter.maxpage) {
                            setLoadMoreMsg("没有更多了~");
                        }
                    }
                } else if (response.getCode() == 2200) {
                    shortToast(response.getMessage());
                }
                break;
            case UPDATE_PRICE:
                ProgressDialog.disMiss();
                if (((Response) object).getCode() == 200) {
                    shortToast("修改成功");
                    // On success the new freight is copied onto the row, and onPriceOpen toggles
                    // its price panel.
                    OrderlistAdapter adapter = getAdapter();
                    if (adapter.getCenterItem(position) != null)
                        adapter.getCenterItem(position).setFreight(modifyOrderPrice.getFreights());
                    onPriceOpen(position);
                }
                break;
            case ADD_FLIGHT:
            case UPDATE_FLIGHT:
                ProgressDialog.disMiss();
                Response body = (Response) object;
                if (body.getCode() == 200) {
                    // deliveryStatus "true" means a delivery was already recorded, so this was an
                    // edit; otherwise the row is marked as having one. onOpen then toggles the
                    // logistics panel.
                    if (getAdapter().getCenterItem(position) != null) {
                        String deliveryStatus = getAdapter().getCenterItem(position).getDeliveryStatus();
                        if (deliveryStatus != null && deliveryStatus.equals("true")) {
                            shortToast("编辑成功");
                        } else {
                            getAdapter().getCenterItem(position).setDeliveryStatus("true");
                            shortToast("添加成功");
                        }
                    }
                    onOpen(position);
                } else {
                    shortToast(body.getMessage());
                }
                break;
            case DELIVERY_GOODS:
                ProgressDialog.disMiss();
                Response body2 = (Response) object;
                if (body2.getCode() == 200) {
                    if (getAdapter().getCenterItem(position) != null)
                        getAdapter().getCenterItem(position).setState(3);
                    getAdapter().notifyDataSetChanged();
                    shortToast("发货成功!");
                } else {
                    shortToast(body2.getMessage());
                }
                break;
            case QUERY_DELIVERY_COMPANY:
                WrapperListDictionaryDTO listResponse = (WrapperListDictionaryDTO) object;
                if (listResponse.getCode() == 200) {
                    dtoList = listResponse.getResult();
                    // Names are sorted with PinyinComparator and the same array goes to every
                    // adapter, while dtoList keeps the DTOs for the name-to-code lookup in
                    // addDelivery.
                    String[] strArr = new String[dtoList.size()];
                    for (int i = 0; i < dtoList.size(); i++) {
                        strArr[i] = dtoList.get(i).getName();
                    }
                    Arrays.sort(strArr, new PinyinComparator());
                    for (OrderlistAdapter adapter : orderlistAdapters) {
                        adapter.setDtoList(strArr);
                    }
                }
                break;
            case GET_LOGISTICS_INFO_ORDER:
                WrapperLogisticsTrajectoryDTO trajectoryDTO = (WrapperLogisticsTrajectoryDTO) object;
                if (trajectoryDTO.getCode() == 200) {
                    LogisticsTrajectoryDTO result = trajectoryDTO.getResult();
                    // Copies only the delivery number and company code onto the row whose
                    // logistics panel was opened.
                    if (result.getDeliveryDTO() != null)
                        if (getAdapter().getCenterItem(position) != null) {
                            getAdapter().getCenterItem(position).setDelivery_number(result.getDeliveryDTO().getDelivery_number());
                            String deliveryCompany_code = result.getDeliveryDTO().getDeliveryCompany_code();//编号
                            getAdapter().getCenterItem(position).setDelivery_company(deliveryCompany_code);
                            getAdapter().notifyDataSetChanged();
                        }

                }
                break;
            case CONFIRM_RECEIPT:
                ProgressDialog.disMiss();
                Response response_confirm = (Response) object;
                if (response_confirm.getCode() == 200) {
                    shortToast("收款成功");
                    // A confirmed receipt reloads the whole current tab.
                    onRefresh();
                } else {
                    shortToast(response_confirm.getMessage());
                }
                break;
        }

    }

    @Override
    public void onFailure(int requestCode, int code, Object payload) {
        // Closes the progress dialog for the codes that showed one; QUERY_SELLER also releases the
        // list and clears isRunning so paging can resume. The base class handling runs for every
        // code.
        switch (requestCode) {
            case QUERY_SELLER:
                onLoadComplete();
                ProgressDialog.disMiss();
                break;
            case UPDATE_PRICE:
            case ADD_FLIGHT:
                ProgressDialog.disMiss();
                break;
            case DELIVERY_GOODS:
            case UPDATE_FLIGHT:
            case CONFIRM_RECEIPT:
                ProgressDialog.disMiss();
                break;
        }
        super.onFailure(requestCode, code, payload);
    }

    @Override
    public void openDetail(String orderId, int type, int refundState) {
        // Opens the detail screen with the order id, plus the row's type and refundState under
        // their own keys.
        startActivity(DetailInfoActivity.class,
                IntentKV.set(orderId),
                IntentKV.key("type").setValue(type),
                IntentKV.key("refundState").setValue(refundState)
        );
    }

    @Override
    public void updatePrice(int position, String itemId, String orderId, String price, String freight) {
        // position and modifyOrderPrice must be set before request(), because doInBackground and
        // onSuccess read them.
        this.position = position;
        ProgressDialog.show(mContext, "处理中..");
        modifyOrderPrice.setItemId(itemId);
        modifyOrderPrice.setOrderId(orderId);
        modifyOrderPrice.setPrices(price);
        modifyOrderPrice.setFreights(freight);
        request(UPDATE_PRICE);
    }

    private int position;

    @Override
    public void addDelivery(int position, String orderId, String itemId, String company, String number, int skuId, boolean isEdit) {
        this.position = position;
        ProgressDialog.show(mContext, "处理中..");
        // Replaces the shown company name with its code when it matches a loaded DTO name; an
        // unmatched name, or any name sent before the list has loaded, goes through unchanged.
        for (DictionaryDTO dictionaryDTO : dtoList != null ? dtoList : new ArrayList<DictionaryDTO>()) {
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
        // isEdit picks the update call over the add call; both share sendDeliberyMessage and the
        // same success handling.
        if (isEdit)
            request(UPDATE_FLIGHT);
        else
            request(ADD_FLIGHT);
    }

    @Override
    public void deliveryGoods(int position, String orderId, long orderItemId) {
        this.position = position;
        ProgressDialog.show(mContext, "处理中..");
        deliverOrderItem.setOrderId(orderId);
        deliverOrderItem.setOrderItemId(String.valueOf(orderItemId));
        // Sends state "3" for the item, and onSuccess sets the same state on the row.
        deliverOrderItem.setState("3");
        request(DELIVERY_GOODS);
    }

    @Override
    public void onOpen(int position) {
        this.position = position;
        OrderlistAdapter adapter = getAdapter();
        if (adapter.getCenterItem(position) != null) {
            // Toggles the logistics panel; opening it also fetches the row's logistics info, and
            // the reply fills in the delivery fields later.
            if (adapter.getCenterItem(position).isFilghtOpen()) {
                adapter.getCenterItem(position).setFilghtOpen(false);
            } else {
                ItemInfoDTO centerItem = adapter.getCenterItem(position);
                if (centerItem != null) {
                    messageByOrderIdRequest.setOrderId(centerItem.getOrderId());
                    messageByOrderIdRequest.setOrderItemId(String.valueOf(centerItem.getOrderItemId()));
                    messageByOrderIdRequest.setSkuId(String.valueOf(centerItem.getSkuId()));
                    request(GET_LOGISTICS_INFO_ORDER);//请求物流信息

                }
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
            // Flips the row's price panel open or closed and redraws the list.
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
        final FooterData footerData = getAdapter().getFootItem(position);
        // The dialog starts from the order's payment price. On yes, a non-empty amount is sent as
        // the confirmed payment and the dialog closes; an empty one only shows a toast.
        final ConfirmPaidDialog dialog = ConfirmPaidDialogShowUtil.initDialog(this, footerData.getPaymentPrice());
        dialog.setYesOnclickListener(new ConfirmPaidDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                if (!TextUtils.isEmpty(dialog.getMessageStr())) {
                    confirmReceiptRequest.setOrderId(footerData.getOrderId());
                    confirmReceiptRequest.setPaymentPrice(dialog.getMessageStr());
                    dialog.dismiss();
                    ProgressDialog.show(mContext, "请稍等");
                    request(CONFIRM_RECEIPT);
                } else {
                    Toast.makeText(OrderCenterActivity.this, "输入不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.show();
    }

    public List<Object> toObjectList(List<SellerOrderList> list) {
        // Flattens each order into a HeaderData, then its items, then a FooterData, in that order;
        // two orders with 3 and 1 items give 5 + 3 = 8 entries. Each item gets its order's freight
        // and order id set in place.
        List<Object> objects = new ArrayList<>();
        for (SellerOrderList order : list) {
            HeaderData headerData = new HeaderData();
            headerData.setShopId(order.getShopId());
            headerData.setShopName(order.getShopName());
            objects.add(headerData);
            for (ItemInfoDTO dto : order.getItemInfoList()) {
                dto.setFreight(order.getFreight());
                dto.setOrderId(order.getOrderId());
                objects.add(dto);
            }

            FooterData footerData = new FooterData();
            footerData.setCreateTime(order.getCreateTime());
            footerData.setFreight(order.getFreight());
            footerData.setMobile(order.getMobile());
            footerData.setName(order.getName());
            footerData.setOrderId(order.getOrderId());
            footerData.setPaymentPrice(order.getPaymentPrice());
            footerData.setPhone(order.getPhone());
            footerData.setRefund(order.getRefund());
            footerData.setShipmentType(order.getShipmentType());
            footerData.setState(order.getState());
            footerData.setShopId(order.getShopId());
            footerData.setStoreDeliveryType(order.getStoreDeliveryType());

            objects.add(footerData);
        }
        return objects;
    }

    /**
     * Builds a confirm-receipt dialog prefilled with the order's payment price; yes closes it only
     * when the field is non-empty, and no always closes it.
     */
    public void showConfirmPaidDialog(final FooterData data) {
        final ConfirmPaidDialog myDialog = new ConfirmPaidDialog(mContext);
        myDialog.setTitle("确认收款");
        myDialog.setHintMessage("请输入实际收款金额");
        myDialog.setTip("请输入实际收款金额");
        myDialog.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
        myDialog.setFilters(10);
        myDialog.setMessage(data.getPaymentPrice());
        myDialog.setYesOnclickListener(new ConfirmPaidDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                if (!myDialog.getMessageStr().equals("")) {
                    myDialog.dismiss();
                } else {
                    Toast.makeText(mContext, "输入不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        myDialog.setNoOnclickListener(new ConfirmPaidDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }


}
