/*
 * Lets a seller fill in a receiving address and submit it, or delete the address being edited.
 * onCreate reads the passed address into mData before initView, because initView prefills the form
 * and seeds addressRequest from it; initAddress and initListener then wire the region picker and
 * the clicks to views that initView has already found. addressRequest is the state they share: its
 * id and region codes come from mData, the picker overwrites the codes, and the save click adds
 * the contact fields just before calling request. doInBackground turns each request code into a
 * server call, and onSuccess and onFailure both dismiss the progress dialog shown before the
 * request.
 */
package com.talveren.dianshang.saller.setting;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.utils.ButtonUtils;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.request.DelAddressRequest;
import com.talveren.server.request.SaveAddressRequest;
import com.talveren.server.response.ReceivingAddressResponse;
import com.talveren.server.response.Wrapper;
import com.talveren.server.widget.ProgressDialog;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;

/**
 * Screen for creating or editing a receiving address. It is in edit mode when the launching intent
 * carries a "data" extra, and in new mode when that extra is absent. Saving sends the form as an
 * address of the logged-in seller (userAddress/saveAddress, or modifyAddress when editing) with
 * the region codes of the picked province, city and district; deleting removes the edited
 * address. Both close the screen on code 200.
 */
public class NewAddressActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes passed to request; doInBackground switches on them to choose the save, modify
     * or delete call, so they only need to differ from each other.
     */
    private static final int SAVE_ADDRESS = 100;
    private static final int MODIFY_ADDRESS = 101;
    private static final int DELETE_ADDRESS = 102;


    private TextView tv_head_name;
    private ImageView iv_back;
    private Button btn_next;
    private TextView tv_delete;
    private TextView tv_address1;
    private JDCityPicker cityPicker;

    /**
     * 标签
     */
    private RadioGroup rg_label;
    private EditText et_name;
    private EditText et_phone;
    private EditText et_address2;
    private TextView tv_confirm, tv_cancel;
    private PopupWindow mPopup;
    private View mView;

    /**
     * 默认地址
     */
    private Switch switch_default;


    /**
     * 记录上一个选择的地址标签
     */
    private RadioButton rb_before;
    private RadioButton rb_current;
    private ReceivingAddressResponse.ResultBean mData;
    /**
     * One object serves both save and modify and is reused across taps, so a retry after a failed
     * save resends it with the form fields read again; in new mode its id is never set.
     */
    private SaveAddressRequest addressRequest = new SaveAddressRequest();
    /**
     * Only its address id is set, when deletion is confirmed.
     */
    private DelAddressRequest delRequest = new DelAddressRequest();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_address);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        // Must come before initView, which branches on mData to choose edit or new mode.
        mData = getIntent().getParcelableExtra("data");
        initView();

        initAddress();

        initListener();


    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        tv_address1.setOnClickListener(this);

        // Highlights the newly checked label in white and puts the previously checked one back to
        // small_text; for example, checking A then B leaves B white, A in small_text and rb_before
        // pointing at B.
        rg_label.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                rb_current = findViewById(checkedId);
                rb_current.setTextColor(getResources().getColor(R.color.white));

                //设置之前选择的颜色
                if (rb_before!=null){
                    rb_before.setTextColor(getResources().getColor(R.color.small_text));
                }
                rb_before=rb_current;

            }
        });


    }

    private void initView() {
        tv_head_name = findViewById(R.id.tv_head_name);
        iv_back = findViewById(R.id.iv_back);
        btn_next = findViewById(R.id.btn_next);
        tv_delete = findViewById(R.id.tv_delete);
        tv_address1 = findViewById(R.id.tv_address1);
        rg_label =  findViewById(R.id.rg_label);
        et_name = findViewById(R.id.et_name);
        et_phone = findViewById(R.id.et_phone);
        et_address2 = findViewById(R.id.et_address2);
        switch_default = findViewById(R.id.switch_default);


        if (mData != null) {
            tv_head_name.setText("编辑收获地址");
            et_name.setText(mData.getContactperson());
            et_phone.setText(mData.getContactphone());
            // The stored address is the region names; the full address adds the street part.
            tv_address1.setText(mData.getAddress());
            // Leaves only the street part in the field: if the address is "P C D" and the full
            // address is "P C D Road 5", the field shows " Road 5". On save, this field's text
            // alone is sent as the full address.
            et_address2.setText(mData.getFulladdress().replace(mData.getAddress(), ""));
            // The id is set only in edit mode, so modify requests carry it; a non-numeric id
            // throws NumberFormatException here.
            addressRequest.setId(Integer.parseInt(mData.getId()));
            // The region codes are copied so that saving without reopening the picker keeps the
            // old region.
            addressRequest.setProvicecode(mData.getProvicecode());
            addressRequest.setCitycode(mData.getCitycode());
            addressRequest.setCountrycode(mData.getCountrycode());
            addressRequest.setTowncode(mData.getTowncode());
            // Only 1 turns the switch on; any other value leaves it off.
            if (mData.getIsdefault() == 1) {
                switch_default.setChecked(true);
            } else {
                switch_default.setChecked(false);
            }
        } else {
            tv_head_name.setText("新建收获地址");

        }

    }

    /**
     * 删除收货地址
     */
    public void showPopup() {
        // Dims the whole activity window to half opacity while the popup shows; the dismiss
        // listener writes the same params object back with alpha 1.0.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);

        // The popup and its listeners are built on the first call only and reused afterwards, so
        // tv_confirm and tv_cancel exist whenever onClick receives their taps.
        if (mPopup == null) {
            //添加PopupWindow
            mView = LayoutInflater.from(this).inflate(R.layout.popup_delete_confirm, null);
            mPopup = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable together with outside-touchable and focusable lets a touch
            // outside or the back key dismiss the popup, which in turn runs the alpha restore
            // below.
            mPopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
            mPopup.setOutsideTouchable(true);
            mPopup.setFocusable(true);
            tv_confirm = mView.findViewById(R.id.tv_confirm);
            tv_cancel = mView.findViewById(R.id.tv_cancel);
            tv_confirm.setOnClickListener(this);
            tv_cancel.setOnClickListener(this);

            mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    params.alpha = 1.0f;
                    getWindow().setAttributes(params);
                }
            });
        }
        mPopup.showAtLocation(tv_delete, Gravity.BOTTOM, 0, 0);
    }


    private void initAddress() {
        cityPicker = new JDCityPicker();
        JDCityConfig jdCityConfig = new JDCityConfig.Builder().build();
        // Limits the picker to province, city and district, matching the three codes stored in
        // onSelected.
        jdCityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
        cityPicker.init(this);
        cityPicker.setConfig(jdCityConfig);

        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                String name = province.getName();

                String address="";
                // For these four names the city name is left out of the shown text, so "北京市" with
                // district D shows "北京市 D", while other provinces show "P C D"; the city code is
                // stored in both cases.
                if ("北京市".equals(name)||"上海市".equals(name)||"天津市".equals(name)||"重庆市".equals(name)){
                    address=name+" "+district.getName();
                }else {
                    address=name+" "+city.getName()+" "+district.getName();
                }

                tv_address1.setText(address);
                // Three levels are picked, so the address has no town.
                addressRequest.setProvicecode(province.getId());
                addressRequest.setCitycode(city.getId());
                addressRequest.setCountrycode(district.getId());
                addressRequest.setTowncode(null);

            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.btn_next:
                // A tap that ButtonUtils reports as a fast double click is dropped, so the same
                // address is not sent twice.
                if (ButtonUtils.isFastDoubleClick(R.id.btn_next)){
                    return;
                }
                // The user id is read under "USERID" with 0 as the default and cast to Integer;
                // the text fields are sent as typed, with no checks here.
                addressRequest.setUid((Integer) getData("USERID", 0));
                addressRequest.setContactperson(et_name.getText().toString());
                addressRequest.setContactphone(et_phone.getText().toString());
                addressRequest.setFulladdress(et_address2.getText().toString());
                addressRequest.setIsdefault(switch_default.isChecked() ? 1 : 0);
                ProgressDialog.show(this, "正在保存..");
                // mData alone decides the call: new mode saves and edit mode modifies, both with
                // the same addressRequest.
                request(mData == null ? SAVE_ADDRESS : MODIFY_ADDRESS);
                break;
            case R.id.tv_delete:
                showPopup();
                break;
            case R.id.tv_address1:
                cityPicker.showCityPicker();
                break;
            // Confirming closes the popup, deletes the edited address and then closes this screen;
            // a new address is not stored yet, so the screen just closes.
            case R.id.tv_confirm:
                mPopup.dismiss();
                if (mData == null) {
                    finish();
                    break;
                }
                delRequest.setAddressId(Integer.parseInt(mData.getId()));
                ProgressDialog.show(this);
                request(DELETE_ADDRESS);
                break;
            case R.id.tv_cancel:
                mPopup.dismiss();
                break;
        }

    }

    @Override
    public Object doInBackground(int requestCode, String id) throws HttpException {
        // Pairs each request code with its server call and the prepared request object; any other
        // code goes to the base class.
        switch (requestCode) {
            case SAVE_ADDRESS:
                return action.getSaveAddressRequest(addressRequest);
            case MODIFY_ADDRESS:
                return action.getModifyAddressRequest(addressRequest);
            case DELETE_ADDRESS:
                return action.getDelAddressRequest(delRequest);
        }
        return super.doInBackground(requestCode, id);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        ProgressDialog.disMiss();
        Wrapper response = (Wrapper) result;
        // Save, modify and delete share this handling: code 200 closes the screen, and any other
        // code keeps the form open and toasts the server's message so the user can retry.
        if (response.getCode() == 200) {
            finish();
        } else {
            shortToast(response.getMessage());
        }
        super.onSuccess(requestCode, result);
    }

    @Override
    public void onFailure(int requestCode, int errorCode, Object obj) {
        // Dismisses the dialog here as onSuccess does, so it does not stay up after a failed
        // request.
        ProgressDialog.disMiss();
        super.onFailure(requestCode, errorCode, obj);
    }
}
