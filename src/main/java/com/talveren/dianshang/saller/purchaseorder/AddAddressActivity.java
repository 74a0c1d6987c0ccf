/*
 * A screen for adding a new receiving address or editing an existing one. Edit mode is chosen when
 * an address arrives in the "data" extra: the fields are pre-filled and a five-entry region chain
 * is rebuilt from the stored codes. Every server call goes through request(code), doInBackground
 * and onSuccess, keyed by the same constants. Saving runs as a chain: validate the town code, then
 * save or modify, then refetch the list and return one entry as the activity result. Deleting goes
 * through a confirmation popup and posts a sticky event. The region chain, the save request and
 * mData are shared by all of these steps.
 */
package com.talveren.dianshang.saller.purchaseorder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.myview.address.AreaDataResult;
import com.talveren.dianshang.saller.myview.address.ChooseAddressDialog;
import com.talveren.dianshang.saller.utils.AddressInfo;
import com.talveren.dianshang.saller.utils.EmailUtils;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.dianshang.saller.utils.StringUtils;
import com.talveren.server.network.eventbus.EventBus;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.request.DelAddressRequest;
import com.talveren.server.request.SaveAddressRequest;
import com.talveren.server.response.ReceivingAddressResponse;
import com.talveren.server.response.SendValetBean;
import com.talveren.server.response.Wrapper;
import com.talveren.server.utils.CommonUtils;
import com.talveren.server.utils.LogUtil;
import com.talveren.server.widget.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加收货地址
 */

public class AddAddressActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These request codes drive both doInBackground and onSuccess. sendMsgValet also compares
     * against SAVE_ADDRESS to decide whether to post full details or only the id.
     */
    public static final int DELETE_ADDRESS = 100;
    public static final int SAVE_ADDRESS = 101;
    public static final int MODIFY_ADDRESS = 102;
    public static final int VALIDATE_ORDER_ADDRESS = 103;
    /**
     * Request code for loading the region data that the picker needs; onSuccess has no branch for
     * it.
     */
    public static final int ADDRESS = 9;
    private static final int SEND_MSG_GET_RECEIVE_ADDRES = 104;
    private Button btn_save;
    private ImageView iv_back;
    private TextView tv_head_name;
    private TextView delete;
    private TextView chooseAddress;
    private EditText et_name;
    private EditText et_phone;
    private TextView tv_address1;
    private EditText et_address2;
    private TextView tv_confirm;
    private TextView tv_cancel;
    /**
     * This is the address being edited. Null means add mode, and several branches (modify vs save,
     * delete) depend on it.
     */
    private ReceivingAddressResponse.ResultBean mData;
    /**
     * initView fills id, uid and isdefault; onSuccess fills the region codes and contact fields
     * once validation passes. Both save and modify send this object.
     */
    private SaveAddressRequest addressRequest = new SaveAddressRequest();
    private DelAddressRequest delRequest = new DelAddressRequest();
    private View mView;
    private PopupWindow mPopup;
    private ChooseAddressDialog addressDialog;
    /**
     * The region chain. Indexes 1 to 4 hold province, city, county and town, and index 0 is never
     * read. The label, validation and save code all read up to index 4, so the list must have at
     * least five entries.
     */
    private List<AreaDataResult> mResultList = new ArrayList<>();
    /**
     * Buyer whose address list is refetched after a save. It comes from the address in edit mode
     * and from the uid extra in add mode.
     */
    private int userId;
    private int uid;
    /**
     * Index into the refetched address list whose entry is returned to the caller. It defaults to
     * 0.
     */
    private int position;
    private ReceivingAddressResponse.ResultBean returnData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        // initView must run before initListener, because the listeners are attached to views that
        // initView looks up.
        initView();
        initListener();
    }

    @Override
    public void onClick(View v) {
        // This also handles tv_confirm and tv_cancel, which belong to the delete popup and are
        // registered in showPopup.
        switch (v.getId()) {
            case R.id.save_and_use:
                if (et_name.getText().toString().isEmpty()) {
                    shortToast("请输入姓名！");
                    return;
                }
                if (et_phone.getText().toString().isEmpty()) {
                    shortToast("请输入手机号！");
                    return;
                }
                if (tv_address1.getText().toString().isEmpty()) {
                    shortToast("请选择地区！");
                    return;
                }
                if (et_address2.getText().toString().isEmpty()) {
                    shortToast("请输入详细地址！");
                    return;
                }
                if (!EmailUtils.isPhoneNumber(et_phone.getText().toString())) {
                    shortToast("请输入正确的手机号！");
                    return;
                }
                // Saving starts in onSuccess, and only after the town code passes validation. The empty checks run before the format check, so an
                // empty phone gets the "please enter" message.
                request(VALIDATE_ORDER_ADDRESS);

                break;
            case R.id.iv_back:
                CommonUtils.hideKeyboard(this);
                finish();

                break;
            case R.id.choose_addr:
                // A new dialog is built on each tap. Its callback replaces mResultList outright,
                // and the label joins the names at indexes 1 to 4, e.g. province+city+county+town,
                // leaving out index 0.
                addressDialog = new ChooseAddressDialog(this);
                addressDialog.show();
                addressDialog.setOnSelectOkListener(new ChooseAddressDialog.OnSelectOkListener() {
                    @Override
                    public void Select(List<AreaDataResult> list) {
                        mResultList = list;
                        tv_address1.setText(mResultList.get(1).getAreaName() + mResultList.get(2).getAreaName() + mResultList.get(3).getAreaName() + mResultList.get(4).getAreaName());
                    }
                });
                break;

            case R.id.delete:
                showPopup();
                Log.d("TAG", "onClick: 删除");
                break;

            case R.id.tv_confirm:
                ProgressDialog.show(AddAddressActivity.this);
                // The address id is parsed from a string, so a non-numeric id throws
                // NumberFormatException. mData is only set in edit mode, which is also where the
                // delete view is made visible.
                delRequest.setAddressId(Integer.parseInt(mData.getId()));
                request(DELETE_ADDRESS);
                // Dismissing the popup fires its dismiss listener, which restores the window
                // alpha.
                mPopup.dismiss();
                // The id-only sticky event is posted once the delete succeeds.
                break;
            case R.id.tv_cancel:
                mPopup.dismiss();
                break;
            default:
                break;
        }

    }

    private void initView() {
        // If "uid" is present it is read as a long and cast down to int; "position" picks which
        // entry is returned after a save.
        mData = getIntent().getParcelableExtra("data");
        uid = (int) getIntent().getLongExtra("uid", 0);
        position = getIntent().getIntExtra("position", 0);
        btn_save = (Button) findViewById(R.id.save_and_use);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        chooseAddress = (TextView) findViewById(R.id.choose_addr);
        delete = (TextView) findViewById(R.id.delete);
        tv_head_name = (TextView) findViewById(R.id.head);
        et_name = (EditText) findViewById(R.id.receiver_name);
        et_phone = (EditText) findViewById(R.id.receiver_tel);
        tv_address1 = (TextView) findViewById(R.id.choose_addr);
        et_address2 = (EditText) findViewById(R.id.detail_addr);
        // Starts loading the region data as the screen opens, so it is ready before the picker is
        // used.
        request(ADDRESS);
        if (mData != null) {
            // Both ids are parsed from strings, so non-numeric values throw NumberFormatException
            // here.
            userId = Integer.parseInt(mData.getBuyerid());
            addressRequest.setId(Integer.parseInt(mData.getId()));
            addressRequest.setUid(Integer.parseInt(mData.getBuyerid()));
            addressRequest.setIsdefault(mData.getIsdefault());
            tv_head_name.setText("编辑收货地址");
            delete.setVisibility(View.VISIBLE);
            et_name.setText(mData.getContactperson());
            et_phone.setText(mData.getContactphone());
            // Removes a literal "null" text left in the stored region string.
            tv_address1.setText(mData.getAddress().replace("null", ""));
            //去除省市县，留下街道
            String address2 = mData.getFulladdress().replace(mData.getAddress(), "").toString();
            LogUtil.i("TAG", "address2:" + TextUtils.isEmpty(address2));
            // If the full address is exactly the region part, the street is empty and the field
            // stays blank. For example, full "ABstreet" with address "AB" gives "street".
            if (StringUtils.isEmpty(address2)) {
                LogUtil.i("TAG", "address2:" + address2);
            } else {
                et_address2.setText(address2);
            }
            // Rebuilds the chain from the stored codes, so saving without reopening the picker
            // still sends valid codes. Index 0 is only a placeholder.
            mResultList.add(new AreaDataResult("0","0","0",0));
            mResultList.add(new AreaDataResult(mData.getId(), mData.getProvicecode(),mData.getAddress() , 0));
            mResultList.add(new AreaDataResult(mData.getId(), mData.getCitycode(), mData.getAddress(),0));
            mResultList.add(new AreaDataResult(mData.getId(), mData.getCountrycode(), mData.getAddress(),0));
            mResultList.add(new AreaDataResult(mData.getId(), mData.getTowncode(), mData.getAddress(),0));
        } else {
            userId = uid;
            addressRequest.setUid(uid);
            Log.d("TAG", "initView:用户id " + uid);
            // New addresses are always sent with isdefault set to 2.
            addressRequest.setIsdefault(2);
            tv_head_name.setText("添加收货地址");
        }
    }

    private void initListener() {
        // tv_confirm and tv_cancel are not set here; showPopup registers them when it first builds
        // the popup.
        btn_save.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        chooseAddress.setOnClickListener(this);
        delete.setOnClickListener(this);
    }


    @Override
    public Object doInBackground(int requestCode, String id) throws HttpException {
        switch (requestCode) {
            case DELETE_ADDRESS:
                return action.getDelAddressRequest(delRequest);
            case SAVE_ADDRESS:
                return action.getSaveAddressRequest(addressRequest);
            case VALIDATE_ORDER_ADDRESS:
                // Only the town code (index 4) is sent for validation.
                return action.getValidateAddressRequest(mResultList.get(4).getCode());
            case MODIFY_ADDRESS:
                return action.getModifyAddressRequest(addressRequest);
            case SEND_MSG_GET_RECEIVE_ADDRES:
                return action.getAddressListRequest(userId);
            case ADDRESS:
                // Loads the region lists the region picker (ChooseAddressDialog) reads.
                AddressInfo.getInstance().init(this);
                // Returns null because this request only fills the shared region data.
                return null;

        }
        // Codes with no case here yield null.
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case DELETE_ADDRESS:
                Wrapper remoResult = (Wrapper) result;
                ProgressDialog.disMiss();
                if (remoResult.getCode() == 200) {
                    longToast("删除成功！");
                    // Posts an event carrying only the id, then finishes without setting a result
                    // intent.
                    sendMsgValet(DELETE_ADDRESS);
                    finish();
                } else {
                    longToast(remoResult.getMessage());
                }
                break;
            case VALIDATE_ORDER_ADDRESS:
                Wrapper valiResult = (Wrapper) result;
                if (valiResult.getCode() == 200) {
                    // Copies the four region codes. Only the street text goes into fulladdress,
                    // not the region names.
                    addressRequest.setProvicecode(mResultList.get(1).getCode());
                    addressRequest.setCitycode(mResultList.get(2).getCode());
                    addressRequest.setCountrycode(mResultList.get(3).getCode());
                    addressRequest.setTowncode(mResultList.get(4).getCode());
                    addressRequest.setContactperson(et_name.getText().toString());
                    addressRequest.setContactphone(et_phone.getText().toString());
                    addressRequest.setFulladdress(et_address2.getText().toString());
                    // The progress dialog stays up until the save or modify response dismisses it.
                    ProgressDialog.show(mContext, "正在保存..");
                    if (mData != null) {
                        // In edit mode the sticky event with the new details is posted once the
                        // modify succeeds.
                        request(MODIFY_ADDRESS);
                    } else {
                        request(SAVE_ADDRESS);
                    }
                } else {
                    shortToast(valiResult.getMessage());
                }
                break;
            case SAVE_ADDRESS:
            // Save and modify share this handling, since both send addressRequest.
            case MODIFY_ADDRESS:
                Wrapper saveResult = (Wrapper) result;
                ProgressDialog.disMiss();
                if (saveResult.getCode() == 200) {
                    //保存成功提示
                    Toast toast = new Toast(getApplicationContext());
                    toast.setView(LayoutInflater.from(this).inflate(R.layout.save_correct_toast, null));
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    // A newly added address posts no event.
                    if (requestCode == MODIFY_ADDRESS) {
                        sendMsgValet(SAVE_ADDRESS);
                    }
                    // Refetches the whole list so the saved entry, as the server stores it, can be
                    // returned to the caller.
                    request(SEND_MSG_GET_RECEIVE_ADDRES);
                } else {
                    longToast(saveResult.getMessage());
                }
                break;
            case SEND_MSG_GET_RECEIVE_ADDRES:
                ReceivingAddressResponse response = (ReceivingAddressResponse) result;
                // On a null or non-200 response nothing happens: the activity stays open and the
                // progress dialog has already been dismissed.
                if (response != null && response.getCode() == 200) {

                    // Returns the entry at the caller's position. For example, position 2 returns
                    // the third address in the refetched list.
                    returnData = response.getResult().get(position);

                    Intent intent = new Intent();
                    intent.putExtra("returnData",returnData);
                    Log.d("TAG", "onActivityResult: "+"传递地址"+returnData.getAddress());
                    setResult(RESULT_OK, intent);
                    finish();

                }
                break;
            default:
                break;

        }

    }

    @Override
    public void onFailure(int requestCode, int errorCode, Object result) {
        // Failures are left to the base class, so this screen adds no error handling of its own.
        super.onFailure(requestCode, errorCode, result);
    }

    public void showPopup() {
        // Dims the window to half opacity while the popup is shown; the dismiss listener sets it
        // back to 1.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        // The popup and its views are built once, on first use, and reused on later taps.
        if (mPopup == null) {
            mView = LayoutInflater.from(this).inflate(R.layout.popup_delete_confirm, null);
            mPopup = new PopupWindow(mView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Setting a background drawable together with outside-touchable lets taps outside the
            // popup dismiss it.
            mPopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));//设置背景
            mPopup.setOutsideTouchable(true);
            mPopup.setFocusable(true);
            tv_confirm = (TextView) mView.findViewById(R.id.tv_confirm);
            tv_cancel = (TextView) mView.findViewById(R.id.tv_cancel);
            tv_confirm.setOnClickListener(this);
            tv_cancel.setOnClickListener(this);
            mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    params.alpha = 1;
                    getWindow().setAttributes(params);
                }
            });
        }
        // The delete view only supplies the window to show in; the popup is placed at the bottom
        // of the screen.
        mPopup.showAtLocation(delete, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 发送是否修改成功的信息
     */

    public void sendMsgValet(int code) {
        // SAVE_ADDRESS posts the id, name, phone, and region label plus street. Any other code
        // posts the id only. Both branches read mData, so they rely on edit mode.
        if (code == SAVE_ADDRESS) {
            SendValetBean sendValetBean = new SendValetBean(mData.getId(), et_name.getText().toString(), et_phone.getText().toString(), tv_address1.getText().toString() + et_address2.getText().toString());
            EventBus.getDefault().postSticky(sendValetBean);
        } else {
            SendValetBean sendValetBean = new SendValetBean();
            sendValetBean.setId(mData.getId());
            EventBus.getDefault().postSticky(sendValetBean);
        }
    }
}
