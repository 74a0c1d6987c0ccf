/*
 * A screen where a seller builds an order for a customer picked in VipSelectActivity, then chooses
 * a delivery address and products in child activities, adjusts quantities and submits. Picker
 * results come back through onActivityResult, keyed by RET_PRODETAIL_INFO, TWO and THREE. Products
 * fill myAdapter, and every quantity change or deletion recomputes the item count and amount shown
 * at the bottom. Submitting runs savaData, which fills mSubmitOrderRequest from the views and
 * mShopCustomerReportDTO. It then runs two requests in a chain: VALIDATE_ORDER_ADDRESS, and on
 * code 200 SUBMIT_ORDER_MSG. doInBackground issues both calls and onSuccess handles their results.
 */
package com.talveren.dianshang.saller.purchaseorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talveren.dianshang.saller.Constant;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.server.network.eventbus.EventBus;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.request.SubmitOrderRequest;
import com.talveren.server.response.ReceivingAddressResponse;
import com.talveren.server.response.Response;
import com.talveren.server.response.SendValetBean;
import com.talveren.server.response.ShopCustomerReportDTO;
import com.talveren.server.response.TradeOrderItemsDTO;
import com.talveren.server.response.ValetShopResponse;
import com.talveren.server.response.Wrapper;
import com.talveren.server.utils.LogUtil;
import com.talveren.server.widget.ProgressDialog;

import java.util.ArrayList;
import java.util.Locale;

public class ValetOrderActivity extends BaseActivity {


    @Bind(R.id.text_name)
    public TextView text_name;

    @Bind(R.id.text_addres)
    public TextView text_addres;

    @Bind(R.id.price)
    public TextView price;

    @Bind(R.id.total)
    public TextView total;
    @Bind(R.id.sumit)
    public TextView sumit;

    @Bind(R.id.add_distribution)
    public TextView add_distribution;

    @Bind(R.id.lv)
    public RecyclerView lv;

    @Bind(R.id.retry_layout)
    public RelativeLayout retry_layout;

    /**
     * Holds the chosen product rows. Its data list feeds the totals, the list sent to
     * ValetShopActivity and the submitted order items.
     */
    private ValetOrderAdapter myAdapter;

    @Bind(R.id.view_stub)
    public ViewStub view_stub;
    /**
     * name, phone and address_d stay null until initAddres first inflates view_stub. savaData
     * treats a null view as an empty field.
     */
    public TextView name;
    public TextView phone;
    public TextView address_d;
    /**
     * Non-null once the stub has been inflated. A ViewStub inflates only once, so later address
     * updates reuse the cached views and only toggle visibility.
     */
    private View inflate;
    /**
     * The product list last returned by ValetShopActivity, shown through initProList.
     */
    private ArrayList<ValetShopResponse.ResultBean.RecordsBean> addItemIds = new ArrayList<>();
    private PopupWindow mPopup;
    private View mView;
    private TextView tv_confirm;
    private TextView tv_cancel;
    /**
     * Adapter position of the row whose delete button was tapped. The popup's confirm listener
     * reads it when the button is pressed.
     */
    private int delId;
    @Bind(R.id.text_tips)
    public TextView text_tips;

    /**
     * Request codes for the product picker (1), the customer picker (2) and the address picker
     * (3), matched in onActivityResult.
     */
    private static final int RET_PRODETAIL_INFO = 1;
    private static final int RET_PRODETAIL_TWO = 2;
    private static final int RET_PRODETAIL_THREE = 3;
    private String firDir;
    //配送方式
    @Bind(R.id.rg_delivery)
    public RadioGroup rg_delivery;
    @Bind(R.id.rb_delivery_1)
    public RadioButton rb_delivery_1;
    @Bind(R.id.rb_delivery_2)
    public RadioButton rb_delivery_2;
    @Bind(R.id.rb_delivery_3)
    public RadioButton rb_delivery_3;

    /**
     * Set when a customer is chosen. my_layout refuses to open the address picker while this is
     * null.
     */
    private Long mUserID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_valet_order);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        ButterKnife.bind(this);
        // Registers for the events handled by onEventMainThread. onDestroy unregisters.
        EventBus.getDefault().registerSticky(this);
        // Read before initView because the adapter is built with this directory. The stored value
        // defaults to an empty string.
        firDir = (String) getData("ftpServerDir", "");
        initView();
        // Created once and refilled by each savaData call, so it must exist before the first
        // submit.
        mSubmitOrderRequest = new SubmitOrderRequest();

    }

    private void initView() {
        lv.getItemAnimator().setRemoveDuration(250);
        // The list never scrolls on its own, because canScrollVertically returns false.
        lv.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Starts with null data. Products arrive later through initProList.
        myAdapter = new ValetOrderAdapter(null,this,firDir);
        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){

                    case R.id.tv_delete:
                        // Only the position is recorded here. The row is removed only when the
                        // popup's confirm button is pressed.
                        showPopup();
                        delId = position;
                        break;

                    case R.id.yongjin:
                    case R.id.add_vip:
                        TextView commission = (TextView) adapter.getViewByPosition(lv,position,R.id.commission);
                        // The current quantity is parsed from the row's commission text, so that
                        // text must always be an integer string.
                        Integer mNum = Integer.parseInt(commission.getText().toString());
                        if (view.getId() == R.id.yongjin){
                            // A decrease stops at 1: for example, 3 becomes 2, while 1 stays 1 and
                            // a toast is shown.
                            if (mNum > 1){
                                mNum --;
                                commission.setText(String.valueOf(mNum));
                                myAdapter.getItem(position).setComm(Integer.toString(mNum));
                            }else{
                                shortToast("商品数量最低为1个");
                            }
                        }else if (view.getId() == R.id.add_vip){
                            // With a known inventory, the count grows only while it is below that
                            // inventory: with inventory 5, a count of 4 goes to 5, but 5 does not
                            // go to 6. A null inventory means no cap.
                            if (myAdapter.getData().get(position).getInventory() != null){
                                if (mNum < myAdapter.getData().get(position).getInventory()){
                                    mNum ++;
                                    commission.setText(String.valueOf(mNum));
                                    myAdapter.getItem(position).setComm(Integer.toString(mNum));
                                }else{
                                    shortToast("商品数量不能超过库存量");
                                }
                            }else{
                                mNum ++;
                                commission.setText(String.valueOf(mNum));
                                myAdapter.getItem(position).setComm(Integer.toString(mNum));
                            }

                        }

                        int total = 0;
                        double getSellPrice = 0.0;

                        // comm holds the quantity as a string. It is rewritten from the TextView
                        // so the loop below reads the current value.
                        myAdapter.getData().get(position).setComm(commission.getText().toString());
                        // Totals are recomputed over all rows rather than adjusted by the change.
                        // Quantities add up into the item count, and each quantity times its first
                        // sell price adds into the amount, skipping null prices. For example, rows
                        // 2 × 12.5 and 1 × 3 give a count of 3 and an amount of 28.0.
                        for (ValetShopResponse.ResultBean.RecordsBean bean : myAdapter.getData()){
                            total+=Integer.parseInt(bean.getComm());
                            if(bean.getSellPrices().get(0).getSellPrice() != null)
                            getSellPrice += Integer.parseInt(bean.getComm())
                                *bean.getSellPrices().get(0).getSellPrice();
                        }

                        initButtom(total,getSellPrice);
                        break;
                }
            }
        });
        lv.setAdapter(myAdapter);
    }

    @OnClick({R.id.back, R.id.llyout, R.id.my_layout, R.id.add_distribution,R.id.sumit})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.llyout:
                startActivityWidthResult(VipSelectActivity.class, RET_PRODETAIL_TWO);
                break;

            case R.id.my_layout:
                Intent letter = new Intent(this, ChooseAdressActivity.class);
                // The address picker is given the customer id, so it stays blocked until a
                // RET_PRODETAIL_TWO result has set mUserID.
                if (mUserID == null){
                    shortToast("请先选择会员信息");
                    return;
                }
                letter.putExtra("userID",mUserID);
                startActivityForResult(letter,RET_PRODETAIL_THREE);
                break;

            case R.id.add_distribution:
                Intent purchase = new Intent(this, ValetShopActivity.class);

                // Sends the current rows as "addItemIds". A non-empty result from the picker
                // replaces the whole list.
                purchase.putParcelableArrayListExtra("addItemIds",(ArrayList)myAdapter.getData());
                startActivityForResult(purchase, RET_PRODETAIL_INFO);
                break;

            case R.id.sumit:
                // The address check runs only after savaData has validated the form and filled the
                // request. The actual submit is started from onSuccess once validation succeeds.
                if (savaData())
                    request(VALIDATE_ORDER_ADDRESS);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results and unknown request codes change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RET_PRODETAIL_INFO:
                    ArrayList<ValetShopResponse.ResultBean.RecordsBean> addItemIds = data.getParcelableArrayListExtra("itemIds");
                    LogUtil.i("TAG","addItemIds:"+addItemIds);
                    // A missing or empty list keeps the current products. Otherwise the list
                    // replaces them entirely, and the bottom totals are recomputed in the same way
                    // as after a quantity change.
                    if(addItemIds != null && addItemIds.size() > 0){
                        LogUtil.i("TAG","addItemIds:"+addItemIds.size());
                        text_tips.setVisibility(View.VISIBLE);
                        this.addItemIds.clear();
                        this.addItemIds = addItemIds;
                        initProList();
                        int total = 0;
                        double getSellPrice = 0.0;
                        for (ValetShopResponse.ResultBean.RecordsBean bean : myAdapter.getData()){
                            total+=Integer.parseInt(bean.getComm());
                            if(bean.getSellPrices().get(0).getSellPrice() != null)
                                getSellPrice += Integer.parseInt(bean.getComm())
                                        *bean.getSellPrices().get(0).getSellPrice();
                        }
                        initButtom(total,getSellPrice);
                    }
                    break;
                case RET_PRODETAIL_TWO:
                    ShopCustomerReportDTO mShopCustomerReportDTO = data.getParcelableExtra("ShopCustomerReportDTO");
                    if (mShopCustomerReportDTO!= null){
                        // Choosing a customer sets mUserID for the address picker. It also shows
                        // the customer's address info with flag 2, which writes or clears the name
                        // text.
                        mUserID = mShopCustomerReportDTO.getUserId();
                        initAddres(mShopCustomerReportDTO.getAddressInfo(),mShopCustomerReportDTO.getUserName(),2);

                    }
                    break;
                case RET_PRODETAIL_THREE:
                    // The address picker returns its result under the same extra key. Flag 3 with
                    // no username keeps the customer name already shown.
                    ReceivingAddressResponse.ResultBean customerReportDTO = data.getParcelableExtra("ShopCustomerReportDTO");
                    if (customerReportDTO!= null)
                        initAddres(customerReportDTO,null,3);
                    break;
                default:
                    break;
            }
        }
    }

    private void initButtom(int total, double getSellPrice) {

        this.total.setText("合计:"+total+"件");
        LogUtil.i("TAG","getSellPrice1:"+getSellPrice);
        // Formats with the US locale so the decimal separator is always a dot, e.g. 28.0 becomes
        // "¥ 28.00". savaData relies on this shape when it parses the amount back.
        price.setText("¥ "+(String.format(Locale.US, "%.2f", getSellPrice)));
    }

    private void initAddres(ReceivingAddressResponse.ResultBean customerReportDTO, String username,int flag) {
        // Stored even when null. The validation request reads its town code and savaData reads its
        // fields.
        mShopCustomerReportDTO = customerReportDTO;
        // The name is set when a username is given, kept when flag is 3, and cleared for any other
        // flag.
        if (username != null)
            text_name.setText(username);
        else if (flag != 3)
            text_name.setText("");
        // A null address blanks the inflated views and shows text_addres again. If the stub was
        // never inflated, there is nothing to reset.
        if (customerReportDTO == null){
            if(name != null){
                name.setText("");
                phone.setText("");
                address_d.setText("");
                view_stub.setVisibility(View.GONE);
                text_addres.setVisibility(View.VISIBLE);
            }
            return;
        }
        // The first address inflates the stub and caches its three TextViews. Later calls reuse
        // them and make view_stub visible again, which ViewStub applies to the inflated layout.
        if (inflate == null) {

            inflate = view_stub.inflate();
            name = (TextView) inflate.findViewById(R.id.name);
            phone = (TextView) inflate.findViewById(R.id.phone);
            address_d = (TextView) inflate.findViewById(R.id.address_d);
            text_addres.setVisibility(View.GONE);
            name.setText(customerReportDTO.getContactperson());
            phone.setText(customerReportDTO.getContactphone());
            address_d.setText(customerReportDTO.getFulladdress());
        } else {

            view_stub.setVisibility(View.VISIBLE);
            text_addres.setVisibility(View.GONE);
            name.setText(customerReportDTO.getContactperson());
            phone.setText(customerReportDTO.getContactphone());
            address_d.setText(customerReportDTO.getFulladdress());
        }
    }

    public void initProList(){

        // Shows retry_layout and replaces the adapter data with the latest picker result.
        retry_layout.setVisibility(View.VISIBLE);
        myAdapter.setNewData(addItemIds);
    }

    private static final int VALIDATE_ORDER_ADDRESS = 100;
    /**
     * Maps each request code to its call on action. The returned object reaches onSuccess under
     * the same code. Address validation sends only the town code of the held address.
     */
    @Override
    public Object doInBackground(int requestCode, String id)
            throws HttpException {

        switch (requestCode) {
            case VALIDATE_ORDER_ADDRESS:
                return action.getValidateAddressRequest(mShopCustomerReportDTO.getTowncode());
            case SUBMIT_ORDER_MSG:
                return action.getSubmitOreder(mSubmitOrderRequest);
            default:
                break;
        }
        // Unknown codes return null.
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case VALIDATE_ORDER_ADDRESS:
                int code = ((Wrapper) result).getCode();
                // Only code 200 leads on to submission. The progress dialog shown here is
                // dismissed in both onSuccess and onFailure for SUBMIT_ORDER_MSG.
                if (code == 200){
                    ProgressDialog.show(this);
                    request(SUBMIT_ORDER_MSG);
                }else{
                    shortToast("选择的地址不能配送！");
                }
                break;
            case SUBMIT_ORDER_MSG:
                ProgressDialog.disMiss();
                Response response = (Response) result;
                // On code 200 the screen starts a fresh instance of itself and finishes, which
                // leaves an empty form. Code 500 shows the server message. Any other code leaves
                // the form unchanged without a message.
                if (response.getCode() == 200){
                    shortToast("下单成功");
                    startActivity(ValetOrderActivity.class);
                    finish();
                }else if (response.getCode() == 500){
                    shortToast(response.getMessage());
                }
                break;
            default:
                break;
        }
        super.onSuccess(requestCode, result);
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        switch (requestCode) {
            // Only the submit step has a dialog to close. A failed validation goes straight to the
            // base handler.
            case SUBMIT_ORDER_MSG:
                ProgressDialog.disMiss();
                break;
            default:
                break;
        }
        super.onFailure(requestCode, state, result);
    }
    private static final int SUBMIT_ORDER_MSG = 201;
    private SubmitOrderRequest mSubmitOrderRequest;

    private boolean savaData() {
        // Checks run in order and stop at the first failure with a toast: customer name, address,
        // phone, then at least one product. Address views that were never inflated count as empty.
        if (text_name == null || TextUtils.isEmpty(text_name.getText())) {
            shortToast("会员信息不能为空");
            return false;
        }

        if (address_d == null || TextUtils.isEmpty(address_d.getText())) {
            shortToast("收货地址不能为空");
            return false;
        }

        if (phone == null || TextUtils.isEmpty(phone.getText())) {
            shortToast("手机号不能为空");
            return false;
        }

        if(myAdapter.getData().size() == 0){
            shortToast("商品列表不能为空");
            return false;
        }

        // The request object is reused across submits, so the fixed values are set again on each
        // call.
        mSubmitOrderRequest.setAfterService(1);

        // Fields that depend on the address are filled only when an address is held. Otherwise
        // they keep whatever an earlier call left in them.
        if(mShopCustomerReportDTO!= null){
            mSubmitOrderRequest.setBuyerId(mShopCustomerReportDTO.getBuyerid());
            mSubmitOrderRequest.setBuyerName(mShopCustomerReportDTO.getContactperson());
            mSubmitOrderRequest.setCityId(mShopCustomerReportDTO.getCitycode());
            mSubmitOrderRequest.setCountyId(mShopCustomerReportDTO.getCountrycode());
            mSubmitOrderRequest.setDeleted(1);
            // The detail address is the full address with every occurrence of the address part
            // removed: full "CityX Road 5" with address "CityX " leaves "Road 5".
            mSubmitOrderRequest.setDetailAddress(mShopCustomerReportDTO.getFulladdress()
                    .replace(mShopCustomerReportDTO.getAddress(),""));
            mSubmitOrderRequest.setFullAddress(mShopCustomerReportDTO.getFulladdress());
            mSubmitOrderRequest.setInvoice(1);
            mSubmitOrderRequest.setInvoiceTitle(null);
            mSubmitOrderRequest.setLocked(1);
            mSubmitOrderRequest.setMobile(mShopCustomerReportDTO.getContactphone());
            mSubmitOrderRequest.setName(mShopCustomerReportDTO.getContactperson());
            mSubmitOrderRequest.setOrderId(null);
            mSubmitOrderRequest.setOrderType(1);
            mSubmitOrderRequest.setOriginalShopId(0);
            mSubmitOrderRequest.setParentOrderId(0);
            // The amount is parsed back from the price text: dropping the first character of "¥
            // 28.00" leaves " 28.00", which parseDouble trims and reads as 28.0.
            mSubmitOrderRequest.setPaymentPrice(Double.parseDouble(price.getText().toString()
                    .substring(1,price.getText().toString().length())));
            mSubmitOrderRequest.setPhone(null);
            mSubmitOrderRequest.setProvinceId(mShopCustomerReportDTO.getProvicecode());
            mSubmitOrderRequest.setSellerId(getData("USERID",0)+"");
            mSubmitOrderRequest.setSellerName((String)getData("USERNAME","seller"));
            mSubmitOrderRequest.setShipmentType(1);
            mSubmitOrderRequest.setShopId(getData("SHOPID",0)+"");
            mSubmitOrderRequest.setShopName(null);

            // The checked radio button selects index 0, 1 or 2 of Constant.STORE_DELIVERY_TYPE. If
            // none is checked, the previously set value stays.
            switch (rg_delivery.getCheckedRadioButtonId()) {
                case R.id.rb_delivery_1:
                    mSubmitOrderRequest.setStoreDeliveryType(Constant.STORE_DELIVERY_TYPE[0]);
                    break;
                case R.id.rb_delivery_2:
                    mSubmitOrderRequest.setStoreDeliveryType(Constant.STORE_DELIVERY_TYPE[1]);
                    break;
                case R.id.rb_delivery_3:
                    mSubmitOrderRequest.setStoreDeliveryType(Constant.STORE_DELIVERY_TYPE[2]);
                    break;
            }
            mSubmitOrderRequest.setTotalPrice(Double.parseDouble(price.getText().toString()
                    .substring(1,price.getText().toString().length())));
            mSubmitOrderRequest.setTownId(mShopCustomerReportDTO.getTowncode());
            mSubmitOrderRequest.setWhetherOccupiedInventory(0);
            mSubmitOrderRequest.setWhetherRefunds(0);
            mSubmitOrderRequest.setYn(1);
        }
        ArrayList<TradeOrderItemsDTO> orderItemsDTOs = new ArrayList<TradeOrderItemsDTO>(){};
        LogUtil.i("TAG","adapterSize:"+myAdapter.getData().size());
        // One order item is built per adapter row, with its quantity taken from comm.
        for (int i = 0; i < myAdapter.getData().size(); i++) {
            TradeOrderItemsDTO tradeOrderItemsDTO = new TradeOrderItemsDTO();
            ValetShopResponse.ResultBean.RecordsBean resultBean = myAdapter.getData().get(i);
            tradeOrderItemsDTO.setAreaId(0);
            tradeOrderItemsDTO.setCategoryId(resultBean.getCategoryId());
            tradeOrderItemsDTO.setCid(resultBean.getCid());
            tradeOrderItemsDTO.setCreateTime(resultBean.getCreated());
            tradeOrderItemsDTO.setExtnServiceType(resultBean.getExtnServiceType());
            tradeOrderItemsDTO.setInvoiceTime(null);
            tradeOrderItemsDTO.setInvoiceUrl(null);
            tradeOrderItemsDTO.setItemId(resultBean.getItemId());
            tradeOrderItemsDTO.setNum(Integer.parseInt(resultBean.getComm()));
            tradeOrderItemsDTO.setOrderId(0L);
            tradeOrderItemsDTO.setOrderItemState(1);
            tradeOrderItemsDTO.setOrientation(0);
            // The line total is quantity times first sell price, rounded to two decimals through a
            // string: 3 × 12.5 gives "37.50", which parses to 37.5.
            String totalPrice = String.format(Locale.US, "%.2f",(Integer.parseInt(resultBean.getComm())
                    * resultBean.getSellPrices().get(0).getSellPrice().doubleValue()));
            // payPrice gets the unit price. payPriceTotal, primitivePrice and sellPrice all get
            // the line total.
            tradeOrderItemsDTO.setPayPrice(resultBean.getSellPrices().get(0).getSellPrice());
            tradeOrderItemsDTO.setPayPriceTotal(Double.parseDouble(totalPrice));
            tradeOrderItemsDTO.setPrimitivePrice(Double.parseDouble(totalPrice));
            tradeOrderItemsDTO.setSellPrice(Double.parseDouble(totalPrice));
            tradeOrderItemsDTO.setSellerCategoryCode(resultBean.getShopCid());
            LogUtil.i("TAG","1111111111:"+resultBean.getSkuInfos().get(0).getSellerSkuCode());
            // The SKU code comes from the first SKU info entry of the row.
            tradeOrderItemsDTO.setSellerSkuCode(resultBean.getSkuInfos().get(0).getSellerSkuCode());
            tradeOrderItemsDTO.setShopFreightTemplateId(resultBean.getShopFreightTemplateId());
            tradeOrderItemsDTO.setSkuId(resultBean.getSkuId());
            tradeOrderItemsDTO.setState(null);
            tradeOrderItemsDTO.setUpdateTime(null);
            tradeOrderItemsDTO.setUseRecognitionCode(null);
            orderItemsDTOs.add(tradeOrderItemsDTO);
        }
        mSubmitOrderRequest.setItems(orderItemsDTOs);
        return true;
    }

    /**
     * The address currently shown, possibly null. initAddres sets it; the validation request,
     * savaData and onEventMainThread read it.
     */
    private ReceivingAddressResponse.ResultBean mShopCustomerReportDTO;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration made in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Acts only on events whose id equals the held address's id, compared ignoring case. An event
     * with a name rewrites the three address views. An event with a null name blanks them and
     * shows text_addres. mShopCustomerReportDTO itself is left unchanged.
     */
    public void onEventMainThread(SendValetBean bean) {
        LogUtil.i("TAG","beanbean:"+bean);
        if (!mShopCustomerReportDTO.getId().equalsIgnoreCase(bean.getId()))
            return;
        if (bean.getName() != null) {
            name.setText(bean.getName());
            phone.setText(bean.getPhone());
            address_d.setText(bean.getAddres());
        } else {
            name.setText("");
            phone.setText("");
            address_d.setText("");
            view_stub.setVisibility(View.GONE);
            text_addres.setVisibility(View.VISIBLE);
        }
    }

    public void showPopup() {
        // Dims the window to half alpha while the popup shows. The dismiss listener restores 1.0
        // after confirm, cancel or a touch outside the popup.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        // The popup and its listeners are built once, and later calls only show it again. The
        // confirm listener reads delId when it is clicked, so it removes the row tapped most
        // recently.
        if (mPopup == null) {
            mView = LayoutInflater.from(this).inflate(R.layout.popup_delete_confirm, null);
            mPopup = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
            // 由于PopupWindow默认是获取不到点击事件的，设置获取焦点，获取点击事件
            mPopup.setOutsideTouchable(true);
            mPopup.setFocusable(true);
            tv_confirm = (TextView) mView.findViewById(R.id.tv_confirm);
            tv_cancel = (TextView)  mView.findViewById(R.id.tv_cancel);
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by position. The totals are then recomputed from the remaining rows,
                    // giving 0 items and "¥ 0.00" once the list is empty.
                    myAdapter.getData().remove(delId);
                    myAdapter.notifyDataSetChanged();
                    if(myAdapter.getData().size() == 0){
                        text_tips.setVisibility(View.GONE);
                    }
                    mPopup.dismiss();
                    int total = 0;
                    double getSellPrice = 0.0;

                    for (ValetShopResponse.ResultBean.RecordsBean bean : myAdapter.getData()){
                        total += Integer.parseInt(bean.getComm());
                        if(bean.getSellPrices().get(0).getSellPrice() != null)
                            getSellPrice += Integer.parseInt(bean.getComm())
                                    *bean.getSellPrices().get(0).getSellPrice();
                    }
                    initButtom(total,getSellPrice);
                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopup.dismiss();
                }
            });
            mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    params.alpha = 1.0f;
                    getWindow().setAttributes(params);
                }
            });
        }
        // Shown anchored to the bottom of the window, using the submit button's window as the
        // parent.
        mPopup.showAtLocation(sumit, Gravity.BOTTOM, 0,0);
    }
}
