/*
 * Shows one seller order's detail screen and lets the seller act on its item rows: change prices,
 * enter or edit a carrier and tracking number, mark an item shipped, and open a row's tracking
 * panel. onCreate reads the order id from the intent, binds the views, and sends two requests: the
 * order detail and the carrier dictionary. doInBackground turns each request code into a network
 * call, and onSuccess or onFailure handles the result under the same code. The item adapter
 * reports row actions through the OnClickCallback methods. Each one stores the row index in
 * position and fills one of the reused request objects before sending, and onSuccess later uses
 * position to update that row.
 */
package com.talveren.dianshang.saller.ordercenter.waitpay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.dianshang.saller.utils.StringUtils;
import com.talveren.server.bean.IntentKV;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.request.DeliverOrderItemRequest;
import com.talveren.server.request.ModifyOrderPriceRequest;
import com.talveren.server.request.SelectDeliverMessageByOrderIdRequest;
import com.talveren.server.request.SendDeliberyMessageRequest;
import com.talveren.server.response.DictionaryDTO;
import com.talveren.server.response.GetOrderInfoResponse;
import com.talveren.server.response.LogisticsTrajectoryDTO;
import com.talveren.server.response.Response;
import com.talveren.server.response.TradeOrdersDTO;
import com.talveren.server.response.WrapperGetOrderInfoResponse;
import com.talveren.server.response.WrapperListDictionaryDTO;
import com.talveren.server.response.WrapperLogisticsTrajectoryDTO;
import com.talveren.server.response.OrderInfoItem;
import com.talveren.server.utils.LogUtil;
import com.talveren.server.utils.PinyinComparator;
import com.talveren.server.widget.ProgressDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DetailInfoActivity extends BaseActivity implements OrderDetailItemAdapter.OnClickCallback {

    /**
     * Order state labels, indexed by the state code in TradeOrdersDTO. getState reads them with a
     * bound check. Entries 0, 11 and 12 are blank, so those codes display as empty text.
     */
    private static final String[] state = {"", "待付款", "待发货", "待收货", "待安装", "待评价", "已完成",
            "已取消", "已关闭", "待售后确认", "待付尾款", "", "", "待财务退款"};
    /**
     * Invoice kind labels, indexed by TradeOrdersDTO.getInvoice(). onSuccess shows them for every
     * kind except 1, which gets placeholders instead.
     */
    private static final String[] invoice = {"", "不开发票", "个人发票", "企业发票", "增值税发票"};
    /**
     * Order type labels read by getOrderType. Codes 3, 4, 6 and 7 map to blank strings, and code 0
     * has its own label.
     */
    private static final String[] orderType = {"无", "普通订单", "定向销售类型", "", "", "预售订单", "", "", "分销订单", "工程订单"};
    /**
     * onSuccess shows index 0 when the order has an invoice number (getFpHm is non-empty) and
     * index 1 when it does not.
     */
    private static final String[] invoice_status = {"已开具", "未开具"};
    /**
     * Request codes. Each one selects a call in doInBackground and a branch in onSuccess. A code
     * with no case in doInBackground yields null there.
     */
    private static final int REQUEST_ORDER_DETAIL = 100;
    private static final int UPDATE_PRICE = 101;
    private static final int ADD_FLIGHT = 102;
    private static final int QUERY_DELIVERY_COMPANY = 103;
    private static final int DELIVERY_GOODS = 104;
    private static final int GET_LOGISTICS_INFO_ORDER = 105;
    private static final int UPDATE_FLIGHT = 106;
    /**
     * Payment code to label, filled once in the static block and read only by getShipmentType.
     * Codes 30, 31 and 32 share one label.
     */
    private static Map<Integer, String> shipmentType = new HashMap<>();
    /**
     * Order id from the intent. It is passed to the adapter, parsed as a long for the detail
     * request, and shown as the order number.
     */
    private String orderId;
    private ChildListView lv;
    private Button ensure_btn;
    private Button cancel_btn;
    /**
     * These fields are public because DetailInfoActivity$$ViewBinder assigns them directly. They
     * stay null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.to_paying)
    public TextView to_paying;
    @Bind(R.id.buyer_name)
    public TextView buyer_name;
    @Bind(R.id.buyer_tel)
    public TextView buyer_tel;
    @Bind(R.id.address)
    public TextView address;
    @Bind(R.id.invoice)
    public RelativeLayout invoiceLayout;
    @Bind(R.id.invoice_type)
    public TextView invoice_type;
    @Bind(R.id.invoice_title)
    public TextView invoice_title;
    @Bind(R.id.shop_name)
    public TextView shop_name;
    @Bind(R.id.paytype)
    public TextView paytype;
    @Bind(R.id.product_id)
    public TextView product_id;
    @Bind(R.id.order_type)
    public TextView order_type;
    @Bind(R.id.pay_method)
    public TextView pay_method;
    @Bind(R.id.discount)
    public TextView discount;
    @Bind(R.id.pocket)
    public ImageView pocket;
    @Bind(R.id.order_number)
    public TextView order_number;
    @Bind(R.id.order_time)
    public TextView order_time;
    @Bind(R.id.carriage_charge)
    public TextView carriage_charge;
    @Bind(R.id.tv_delivery_type)
    public TextView tv_delivery_type;
    @Bind(R.id.preferential_amount)
    public TextView preferential_amount;
    //纳税人识别号
    @Bind(R.id.invoice_duty)
    public TextView invoice_duty;
    //公司地址
    @Bind(R.id.invoice_addres)
    public TextView invoice_addres;
    //公司电话
    @Bind(R.id.invoice_phone)
    public TextView invoice_phone;
    //公司银行
    @Bind(R.id.invoice_bank)
    public TextView invoice_bank;
    //银行账户
    @Bind(R.id.invoice_account)
    public TextView invoice_account;
    //发票电话
    @Bind(R.id.invoice_add_phone)
    public TextView invoice_add_phone;
    //收票邮箱
    @Bind(R.id.invoice_add_email)
    public TextView invoice_add_email;
    //开票状态
    @Bind(R.id.invoice_open_state)
    public TextView invoice_open_state;

    /**
     * Invoice rows that onSuccess makes visible: llayout3 for invoice kinds 3 and 4, and llayout4
     * to llayout7 only for kind 4.
     */
    private LinearLayout llayout3;
    private LinearLayout llayout4;
    private LinearLayout llayout5;
    private LinearLayout llayout6;
    private LinearLayout llayout7;
    private RelativeLayout yellowBlock;
    /**
     * Request objects are created once in onCreate and refilled by the callbacks before each send.
     * doInBackground reads whatever they hold when their code runs.
     */
    private ModifyOrderPriceRequest modifyOrderPrice;
    private RelativeLayout detailinfo_changeprice;
    private Button change_price;
    private LinearLayout order_message;
    private SendDeliberyMessageRequest sendDeliberyMessage;
    private OrderDetailItemAdapter prolistAdapter;
    private DeliverOrderItemRequest deliverOrderItem;
    private SelectDeliverMessageByOrderIdRequest messageByOrderIdRequest;
    /**
     * Row index from the latest adapter callback. The DELIVERY_GOODS, ADD_FLIGHT and UPDATE_FLIGHT
     * success branches use it to find the row they update.
     */
    private int position;
    private int parent;
    private int pageposition = 0;

    static {
        // Keys are payment codes from TradeOrdersDTO.getPaymentType(). A code without an entry
        // falls back to the default label in getShipmentType.
        shipmentType.put(0, "支付宝支付");
        shipmentType.put(1, "银联支付");
        shipmentType.put(5, "微信支付");
        shipmentType.put(3, "线下支付");
        shipmentType.put(30, "移动支付");
        shipmentType.put(31, "移动支付");
        shipmentType.put(32, "移动支付");
        shipmentType.put(20, "格力钱包支付");
        shipmentType.put(100, "支付宝手机端");
        shipmentType.put(101, "手机银联支付");
        shipmentType.put(126, "对公转账");
        shipmentType.put(127, "积分支付");
    }

    /**
     * Carrier dictionary from QUERY_DELIVERY_COMPANY, kept in server order. addDelivery scans it
     * to turn a chosen display name back into a code. It starts empty, so nothing matches until
     * that reply arrives.
     */
    private List<DictionaryDTO> dtoList = new ArrayList<>();
    /**
     * The row that the latest onOpen requested tracking data for. The GET_LOGISTICS_INFO_ORDER
     * reply writes into this item rather than into the row at position.
     */
    private OrderInfoItem logisticsItem;

    /**
     * Read from the intent in onCreate; in this file it is only logged.
     */
    private int refundState;
    private String flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_info);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        // The order id must be read before initView runs. initView builds the adapter with it and
        // sends the detail request, whose call parses it as a long.
        orderId = (String) IntentKV.get(this);
        // Binding comes after setContentView because every bound id has to be present in the view
        // tree already.
        ButterKnife.bind(this);
        // The casts unbox the values, so the intent must carry type and refundState as integers.
        int type = (int) IntentKV.get(this, "type");
        refundState = (int) IntentKV.get(this, "refundState");
        LogUtil.i("TAG", "typetype:" + type + "orderId--" + orderId + "--refundState--" + refundState);
        modifyOrderPrice = new ModifyOrderPriceRequest();
        sendDeliberyMessage = new SendDeliberyMessageRequest();
        deliverOrderItem = new DeliverOrderItemRequest();
        messageByOrderIdRequest = new SelectDeliverMessageByOrderIdRequest();
        initView();
        // Runs after binding because it writes into the bound pocket view.
        setTitleLogo(type);
        // initView has already sent the detail request; this second request loads the carrier
        // names for the adapter's picker. The loading dialog shown next is closed by the detail
        // request's success or failure branch.
        request(QUERY_DELIVERY_COMPANY);
        ProgressDialog.show(this, "加载中");
    }

    /**
     * Chooses the header icon from the intent's type. Types without a case, such as 9, leave the
     * image as it is in the layout.
     */
    private void setTitleLogo(int type) {
        switch (type) {
            case 1:
                pocket.setImageResource(R.mipmap.ic_group);
                break;
            case 2:
                pocket.setImageResource(R.mipmap.ic_send);
                break;
            case 3:
                pocket.setImageResource(R.mipmap.ic_receive);
                break;
            case 4:
                pocket.setImageResource(R.mipmap.ic_install);
                break;
            case 5:
                pocket.setImageResource(R.mipmap.ic_evaluate);
                break;
            case 6:
                pocket.setImageResource(R.mipmap.ic_done);
                break;
            case 7:
                pocket.setImageResource(R.mipmap.ic_cancel);
                break;
            case 8:
                pocket.setImageResource(R.mipmap.ic_close);
                break;
            case 10:
                pocket.setImageResource(R.mipmap.ic_tail);
                break;
        }
    }


    /**
     * Wires the back button and the price-edit panel, attaches the item adapter, and sends the
     * detail request. The adapter must exist before any reply arrives, because every success
     * branch uses it.
     */
    private void initView() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llayout3 = (LinearLayout) findViewById(R.id.llayout3);
        llayout4 = (LinearLayout) findViewById(R.id.llayout4);
        llayout5 = (LinearLayout) findViewById(R.id.llayout5);
        llayout6 = (LinearLayout) findViewById(R.id.llayout6);
        llayout7 = (LinearLayout) findViewById(R.id.llayout7);
        order_message = (LinearLayout) findViewById(R.id.order_message);
        change_price = (Button) findViewById(R.id.change_price);
        detailinfo_changeprice = (RelativeLayout) findViewById(R.id.detailinfo_changeprice);
        ensure_btn = (Button) findViewById(R.id.changeprice_ensure);
        cancel_btn = (Button) findViewById(R.id.changeprice_cancel);
        yellowBlock = (RelativeLayout) findViewById(R.id.yello_block);
        // Makes the top block focusable and gives it focus, so that it, rather than another view,
        // holds focus when the screen opens.
        yellowBlock.setFocusable(true);
        yellowBlock.setFocusableInTouchMode(true);
        yellowBlock.requestFocus();
        lv = (ChildListView) findViewById(R.id.proitem_lv);
        // The activity serves as both the context and the callback: the adapter reports row
        // actions through the OnClickCallback methods below.
        prolistAdapter = new OrderDetailItemAdapter(this, this, orderId);
        lv.setAdapter(prolistAdapter);

        // Change price hides the order message block and the button itself and shows the edit
        // panel. Confirm and cancel below reverse exactly these three visibility changes.
        change_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                order_message.setVisibility(View.GONE);
                change_price.setVisibility(View.GONE);
                detailinfo_changeprice.setVisibility(View.VISIBLE);
            }
        });

        ensure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                order_message.setVisibility(View.VISIBLE);
                change_price.setVisibility(View.VISIBLE);
                detailinfo_changeprice.setVisibility(View.GONE);
            }
        });

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                order_message.setVisibility(View.VISIBLE);
                change_price.setVisibility(View.VISIBLE);
                detailinfo_changeprice.setVisibility(View.GONE);
            }
        });
        request(REQUEST_ORDER_DETAIL);
    }

    /**
     * Direct array lookup with an upper bound check. For example, state 2 returns entry 2, and
     * state 14 or higher returns an empty string because the array holds 14 entries.
     */
    public String getState(int num) {
        if (num < state.length) {
            return state[num];
        } else {
            return "";
        }
    }

    /**
     * Same pattern as getState. The array has five entries, so kind 5 or higher returns an empty
     * string.
     */
    public String getInvoice(int num) {
        if (num < invoice.length) {
            return invoice[num];
        } else {
            return "";
        }
    }

    /**
     * Scans the key set for a key equal to num and returns its label. For example, 31 matches key
     * 31 and returns the label shared with 30 and 32. A null code, or a code with no entry such as
     * 2, returns the default label.
     */
    public String getShipmentType(Integer num) {
        if (num == null) {
            return "待选择";
        }
        Set<Integer> keys = shipmentType.keySet();
        for (int key : keys) {
            if (key == num) {
                return shipmentType.get(num);
            }
        }
        return "待选择";
    }

    /**
     * orderType has ten entries, so code 10 or higher returns an empty string.
     */
    public String getOrderType(int num) {
        if (num < orderType.length) {
            return orderType[num];
        } else {
            return "";
        }
    }

    @Override
    public Object doInBackground(int requestCode, String id) throws HttpException {
        switch (requestCode) {
            case REQUEST_ORDER_DETAIL:
                // orderId must parse as a long here; otherwise Long.parseLong throws
                // NumberFormatException.
                return action.getQueryOrderInfoSellerRequest(flag, Long.parseLong(orderId));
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
                // Reads the ids that onOpen placed in messageByOrderIdRequest. The local orderId
                // shadows the field but holds the same value that onOpen copied in.
                String orderItemId = messageByOrderIdRequest.getOrderItemId();
                String skuId = messageByOrderIdRequest.getSkuId();
                String orderId = messageByOrderIdRequest.getOrderId();
                return action.getSelectDeliverMessageByOrderIdRequest(orderItemId, skuId, orderId);
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        switch (requestCode) {
            // No dialog dismissal here, because onOpen shows none. The row onOpen asked for receives
            // the carrier number and the company code, not the company name.
            case GET_LOGISTICS_INFO_ORDER:
                WrapperLogisticsTrajectoryDTO wrapperDto = (WrapperLogisticsTrajectoryDTO) data;
                if (wrapperDto.getCode() == 200) {
                    LogisticsTrajectoryDTO logisticsTrajectoryDTO = wrapperDto.getResult();
                    if (logisticsTrajectoryDTO.getDeliveryDTO() != null) {
                        if (logisticsItem != null) {
                            logisticsItem.setDelivery_number(logisticsTrajectoryDTO.getDeliveryDTO().getDelivery_number());
                            String company_code = logisticsTrajectoryDTO.getDeliveryDTO().getDeliveryCompany_code();
                            logisticsItem.setDelivery_company(company_code);
                            prolistAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            // The server message is shown in both outcomes. On 200, the row at position gets state
            // 3 locally, the same state that deliveryGoods sent.
            case DELIVERY_GOODS:
                ProgressDialog.disMiss();
                Response response4 = (Response) data;
                if (response4.getCode() == 200) {
                    prolistAdapter.getItem(position).setState(3);
                    prolistAdapter.notifyDataSetChanged();
                    shortToast(response4.getMessage());
                } else {
                    shortToast(response4.getMessage());
                }
                break;
            case QUERY_DELIVERY_COMPANY:
                // The names are copied into an array and sorted with PinyinComparator for the
                // adapter's picker. dtoList keeps server order, which works because addDelivery
                // matches by name, not by index.
                WrapperListDictionaryDTO dictionaryDTO = (WrapperListDictionaryDTO) data;
                if (dictionaryDTO.getCode() == 200) {
                    dtoList = dictionaryDTO.getResult();
                    String[] compans = new String[dtoList.size()];
                    for (int i = 0; i < dtoList.size(); i++) {
                        compans[i] = dtoList.get(i).getName();
                    }
                    Arrays.sort(compans, new PinyinComparator());
                    prolistAdapter.setDtoList(compans);
                }
                break;
            // Add and update share one branch. A row whose deliveryStatus is the string true
            // counts as edited; otherwise it is now marked true. The call to onOpen(position) then
            // toggles the row: an open row closes, and a closed row fetches its tracking data and
            // opens.
            case ADD_FLIGHT:
            case UPDATE_FLIGHT:
                ProgressDialog.disMiss();
                Response response1 = (Response) data;
                if (response1.getCode() == 200) {
                    if (prolistAdapter.getItem(position) != null) {
                        String status = prolistAdapter.getItem(position).getDeliveryStatus();
                        if (status != null && status.equals("true")) {
                            shortToast("编辑成功");
                        } else {
                            prolistAdapter.getItem(position).setDeliveryStatus("true");
                            shortToast("添加成功");
                        }
                    }
                    onOpen(position);
                } else {
                    shortToast(response1.getMessage());
                }
                break;
            // On 200, shows a toast and redraws the list. Any other code only closes the dialog,
            // with no message.
            case UPDATE_PRICE:
                ProgressDialog.disMiss();
                Response response = (Response) data;
                if (response.getCode() == 200) {
                    shortToast("修改成功");
                    prolistAdapter.notifyDataSetChanged();
                }
                break;
            case REQUEST_ORDER_DETAIL:
                ProgressDialog.disMiss();
                // Fills the header fields from TradeOrdersDTO, then hands the item list to the
                // adapter. Nothing changes if the code is not 200 or the DTO is null.
                WrapperGetOrderInfoResponse wrapperGetOrderInfoResponse = (WrapperGetOrderInfoResponse) data;
                if (wrapperGetOrderInfoResponse.getCode() == 200) {
                    GetOrderInfoResponse getOrderInfoResponse = wrapperGetOrderInfoResponse.getResult();
                    if (getOrderInfoResponse.getTradeOrdersDTO() != null) {
                        TradeOrdersDTO tradeOrdersDTO = getOrderInfoResponse.getTradeOrdersDTO();
                        to_paying.setText(getState(tradeOrdersDTO.getState()));
                        buyer_name.setText(tradeOrdersDTO.getName());
                        buyer_tel.setText(tradeOrdersDTO.getMobile());
                        address.setText(tradeOrdersDTO.getFullAddress());
                        // Kind 3 shows the title, and the taxpayer id in llayout3. Kind 1 fills
                        // the placeholder 无. Kind 4 also shows the company address, phone, bank
                        // and account rows. Every other kind fills only the label, title, email,
                        // phone and open state.
                        if (tradeOrdersDTO.getInvoice() == 3) {
                            invoice_type.setText(getInvoice(tradeOrdersDTO.getInvoice()));
                            invoice_title.setText(tradeOrdersDTO.getInvoiceTitle());
                            llayout3.setVisibility(View.VISIBLE);
                            invoice_duty.setText(tradeOrdersDTO.getInvoiceTaxpayer());
                            // An empty email shows the placeholder 无 instead of a blank field. The
                            // same rule applies in the kind 4 branch and the fallback branch.
                            if (StringUtils.isEmpty(tradeOrdersDTO.getEmail())) {
                                invoice_add_email.setText("无");
                            } else {
                                invoice_add_email.setText(tradeOrdersDTO.getEmail());
                            }
                            invoice_add_phone.setText(tradeOrdersDTO.getTicketMobile());
                            // The open state depends only on whether the invoice number (getFpHm)
                            // is empty, and it is set the same way in all four branches.
                            if (StringUtils.isEmpty(tradeOrdersDTO.getFpHm())) {
                                invoice_open_state.setText(invoice_status[1]);
                            } else {
                                invoice_open_state.setText(invoice_status[0]);
                            }
                        } else if (tradeOrdersDTO.getInvoice() == 1) {
                            invoice_type.setText("无");
                            invoice_title.setText("无");
                            invoice_add_email.setText("无");
                            invoice_add_phone.setText("无");
                            if (StringUtils.isEmpty(tradeOrdersDTO.getFpHm())) {
                                invoice_open_state.setText(invoice_status[1]);
                            } else {
                                invoice_open_state.setText(invoice_status[0]);
                            }
                        } else if (tradeOrdersDTO.getInvoice() == 4) {
                            invoice_type.setText(getInvoice(tradeOrdersDTO.getInvoice()));
                            invoice_title.setText(tradeOrdersDTO.getInvoiceTitle());
                            if (StringUtils.isEmpty(tradeOrdersDTO.getEmail())) {
                                invoice_add_email.setText("无");
                            } else {
                                invoice_add_email.setText(tradeOrdersDTO.getEmail());
                            }
                            invoice_add_phone.setText(tradeOrdersDTO.getTicketMobile());
                            if (StringUtils.isEmpty(tradeOrdersDTO.getFpHm())) {
                                invoice_open_state.setText(invoice_status[1]);
                            } else {
                                invoice_open_state.setText(invoice_status[0]);
                            }
                            llayout3.setVisibility(View.VISIBLE);
                            llayout4.setVisibility(View.VISIBLE);
                            llayout5.setVisibility(View.VISIBLE);
                            llayout6.setVisibility(View.VISIBLE);
                            llayout7.setVisibility(View.VISIBLE);
                            invoice_duty.setText(tradeOrdersDTO.getInvoiceTaxpayer());
                            invoice_addres.setText(tradeOrdersDTO.getRegisteredAddress());
                            invoice_phone.setText(tradeOrdersDTO.getRegisteredTelephone());
                            invoice_bank.setText(tradeOrdersDTO.getBank());
                            invoice_account.setText(tradeOrdersDTO.getAccount());
                        } else {
                            invoice_type.setText(getInvoice(tradeOrdersDTO.getInvoice()));
                            invoice_title.setText(tradeOrdersDTO.getInvoiceTitle());
                            if (StringUtils.isEmpty(tradeOrdersDTO.getEmail())) {
                                invoice_add_email.setText("无");
                            } else {
                                invoice_add_email.setText(tradeOrdersDTO.getEmail());
                            }
                            invoice_add_phone.setText(tradeOrdersDTO.getTicketMobile());
                            if (StringUtils.isEmpty(tradeOrdersDTO.getFpHm())) {
                                invoice_open_state.setText(invoice_status[1]);
                            } else {
                                invoice_open_state.setText(invoice_status[0]);
                            }
                        }
                        shop_name.setText(tradeOrdersDTO.getShopName());
                        paytype.setText(getState(tradeOrdersDTO.getState()));
                        // For order type 2, the orderType label is looked up by the order type.
                        // Every other order looks up the same array by its shipment type code.
                        if (tradeOrdersDTO.getOrderType() == 2) {
                            order_type.setText(getOrderType(tradeOrdersDTO.getOrderType()));
                        } else {
                            order_type.setText(getOrderType(tradeOrdersDTO.getShipmentType()));
                        }
                        // The payment code goes through getShipmentType, so a null or unknown code
                        // shows the default label.
                        pay_method.setText(getShipmentType(tradeOrdersDTO.getPaymentType()));
                        discount.setText(String.valueOf(tradeOrdersDTO.getCreditToMoney()));
                        order_number.setText(orderId);
                        order_time.setText(tradeOrdersDTO.getCreateTime());
                        carriage_charge.setText(String.valueOf(tradeOrdersDTO.getFreight()));
                        // TextUtils.isEmpty is true for both null and "", so either case falls
                        // back to the zanwu string resource.
                        if (!TextUtils.isEmpty(getOrderInfoResponse.getStoreDeliveryType())) {
                            tv_delivery_type.setText(getOrderInfoResponse.getStoreDeliveryType());
                        } else {
                            tv_delivery_type.setText(getString(R.string.zanwu));
                        }
                        preferential_amount.setText("0");
                        // Rows are added only in this branch, so the list stays empty when the
                        // detail reply has no TradeOrdersDTO.
                        prolistAdapter.add(getOrderInfoResponse.getList());
                    }
                }
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int errorCode, Object data) {
        switch (requestCode) {
            case REQUEST_ORDER_DETAIL:
            case UPDATE_PRICE:
            case ADD_FLIGHT:
            case UPDATE_FLIGHT:
            case DELIVERY_GOODS:
                ProgressDialog.disMiss();
                break;
        }
        super.onFailure(requestCode, errorCode, data);
    }

    @Override
    public void updatePrice(int pos, String itemId, String orderId, String price, String freight) {
        this.position = pos;
        ProgressDialog.show(mContext, "处理中..");
        modifyOrderPrice.setItemId(itemId);
        modifyOrderPrice.setOrderId(orderId);
        modifyOrderPrice.setPrices(price);
        modifyOrderPrice.setFreights(freight);
        request(UPDATE_PRICE);
    }

    @Override
    public void openDetail(String value, int first, int second) {

    }

    @Override
    public void addDelivery(int pos, String orderId, String itemId, String company, String number, int skuId, boolean isEdit) {
        this.position = pos;
        // dtoList stays empty until QUERY_DELIVERY_COMPANY succeeds, so no name matches before.
        ProgressDialog.show(mContext, "处理中..");
        // map the company display name to its dictionary code
        for (DictionaryDTO dto : dtoList) {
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
        // isEdit chooses UPDATE_FLIGHT over ADD_FLIGHT. Both send the same request object and are
        // handled by the same success branch.
        if (isEdit) {
            request(UPDATE_FLIGHT);
        } else {
            request(ADD_FLIGHT);
        }
    }

    @Override
    public void onOpen(int pos) {
        this.position = pos;
        if (prolistAdapter.getItem(pos).isFilghtOpen()) {//下拉框打开的时候,点击后关闭下拉框
            prolistAdapter.getItem(pos).setFilghtOpen(false);
        } else {//下拉框关闭的时候,点击后打开下拉框
            messageByOrderIdRequest.setOrderId(orderId);
            messageByOrderIdRequest.setOrderItemId(String.valueOf(prolistAdapter.getItem(pos).getOrderItemId()));
            messageByOrderIdRequest.setSkuId(String.valueOf(prolistAdapter.getItem(pos).getSkuId()));
            logisticsItem = prolistAdapter.getItem(pos);
            request(GET_LOGISTICS_INFO_ORDER);
            // The row is marked open right away, before the reply arrives. The reply later fills
            // the number and company into the same item and redraws the list.
            prolistAdapter.getItem(pos).setFilghtOpen(true);
        }
        prolistAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPriceOpen(int pos) {
        this.position = pos;
        prolistAdapter.notifyDataSetChanged();
    }

    @Override
    public void deliveryGoods(int pos, String orderId, long orderItemId) {
        this.position = pos;
        ProgressDialog.show(mContext, "处理中..");
        deliverOrderItem.setOrderId(orderId);
        deliverOrderItem.setOrderItemId(String.valueOf(orderItemId));
        deliverOrderItem.setState("3");
        request(DELIVERY_GOODS);
    }

}
