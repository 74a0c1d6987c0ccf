/*
 * Lets the user change either the login password or the payment password; the "name" extra picks
 * which, by comparing it with one exact title string. On create it loads the profile to fill the
 * phone, user name and security level, then the get-code tap starts a 60 s countdown and sends an
 * SMS code to that phone. The next button checks the fields locally, shows a progress dialog and
 * starts a chain of requests: check the old password, then validate the SMS code, then save the
 * new password. Each step is started from onSuccess of the one before, using the request codes
 * that doInBackground maps to calls on action.
 */
package com.talveren.dianshang.saller.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.utils.ButtonUtils;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.response.PersonalInforResponse;
import com.talveren.server.response.Response;
import com.talveren.server.utils.LogUtil;
import com.talveren.server.widget.ProgressDialog;

/**
 * 描述:  修改密码
 */
public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes shared by request(), doInBackground, onSuccess and onFailure; each switch
     * tells the steps apart by these values, so they must stay distinct within this class.
     */
    private final static int SEND_MSG_PHONE_CODE = 100;
    private final static int CHECK_MSG_PHONE_CODE = 101;
    private final static int GET_MESSAGE_TO_LIST = 300;
    private final static int SAVA_USER_INFO = 102;
    private final static int SAVA_USER_PAY_INFO = 103;
    private final static int CHECK_USER_INFO = 104;
    private final static int CHECK_USER_PAY_INFO = 105;
    private Button btn_next;

    private ImageView iv_back, iv_submit;

    /**
     * et_info4 is a TextView that shows the profile's phone number, and its text is sent with the
     * login-password save.
     */
    private TextView tv_changePhone, tv_huoqu, tv_time, et_info4, tv_head_name;

    private EditText et_info1, et_info2, et_info3, et_yanzheng;

    /**
     * mName comes from the intent; the other three stay null until the profile request returns
     * code 200.
     */
    private String mName, mPhone, mUname, mLevel;

    private PersonalInforResponse.ResultBean.UserDTOBean mResultBean;

    /**
     * Kept so onDestroy can cancel the countdown; each get-code tap overwrites it with a new
     * timer.
     */
    private CountDownTimer mTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);

        initView();
        // Read after initView because tv_head_name is only assigned there.
        mName = getIntent().getStringExtra("name");
        tv_head_name.setText(mName);
        initListener();

        // The SMS send reads mPhone, so it depends on this response having arrived first.
        request(GET_MESSAGE_TO_LIST);// 请求个人资料
    }

    /**
     * 功能描述：点击事件
     */
    private void initListener() {
        iv_back.setOnClickListener(this);
        tv_huoqu.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        tv_changePhone.setOnClickListener(this);
    }

    /**
     * 功能描述：组件初始化
     */
    private void initView() {
        tv_head_name = (TextView) findViewById(R.id.tv_head_name);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_huoqu = (TextView) findViewById(R.id.tv_huoqu);
        tv_time = (TextView) findViewById(R.id.tv_time);
        iv_submit = (ImageView) findViewById(R.id.iv_submit);
        et_info1 = (EditText) findViewById(R.id.et_info1);
        et_info2 = (EditText) findViewById(R.id.et_info2);
        et_info3 = (EditText) findViewById(R.id.et_info3);
        tv_changePhone = (TextView) findViewById(R.id.tv_changePhone);
        et_info4 = (TextView) findViewById(R.id.et_info4);
        et_yanzheng = (EditText) findViewById(R.id.et_yanzheng);
        btn_next = (Button) findViewById(R.id.btn_next);

        // Next stays disabled and half transparent until a code has been requested in the tv_huoqu
        // branch.
        btn_next.setEnabled(false);
        btn_next.setAlpha(0.5f);
        // 限制输入20位字符
        et_info1.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(20)});
        // 限制输入20位字符
        et_info2.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(20)});
        // 限制输入20位字符
        et_info3.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(20)});

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_huoqu:


                // Runs for 60000 ms and ticks every 1000 ms; integer division shows whole seconds
                // left, e.g. 42500 ms left gives "42 s", and onFinish restores the get-code link.
                mTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tv_huoqu.setVisibility(View.GONE);
                        tv_time.setVisibility(View.VISIBLE);

                        tv_time.setText(millisUntilFinished / 1000 + " s");

                    }

                    @Override
                    public void onFinish() {
                        tv_huoqu.setVisibility(View.VISIBLE);
                        tv_time.setVisibility(View.GONE);
                    }
                }.start();
                // Next is enabled as soon as the send is fired, without waiting for its response.
                btn_next.setEnabled(true);
                btn_next.setAlpha(1f);
                request(SEND_MSG_PHONE_CODE);
                break;

            case R.id.btn_next:
                // Checks stop at the first failure, so their order decides the message: old
                // "abc12" with new "xy" and "xz" reports the mismatch, not the short length,
                // because the length check comes last.
                if (TextUtils.isEmpty(et_info1.getText())) {
                    shortToast("原密码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(et_info2.getText()) && TextUtils.isEmpty(et_info3.getText())) {
                    shortToast("新密码不能为空");
                    return;
                }
                if (!et_info2.getText().toString().equals(et_info3.getText().toString())) {
                    shortToast("两次密码输入不一致");
                    return;
                }
                if (et_info1.getText().toString().equals(et_info2.getText().toString())) {
                    shortToast("新密码不能与旧密码相同");
                    return;
                }
                if (TextUtils.isEmpty(et_yanzheng.getText())) {
                    shortToast("验证码不能为空");
                    return;
                }
                if (et_info2.getText().toString().length() < 6) {
                    shortToast("密码长度不能低于6位");
                    return;
                }
                // The dialog stays up across the whole chain; a failed step or the save response
                // in onSuccess or onFailure dismisses it.
                ProgressDialog.show(this);
                // Only the exact login title selects the login path; any other mName, including
                // null, takes the payment path.
                if ("修改登录密码".equalsIgnoreCase(mName)) {
                    request(CHECK_USER_INFO);
                } else {
                    request(CHECK_USER_PAY_INFO);
                }
                break;

            case R.id.tv_changePhone:
                if (ButtonUtils.isFastDoubleClick(R.id.tv_changePhone)) {
                    break;
                }
                Intent intent = new Intent(this, ChangePhoneActivity.class);
                intent.putExtra("name", "修改手机号");
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    @Override
    public Object doInBackground(int requestCode, String paramString) throws HttpException {
        // Field text is read when each step runs, so edits made while the chain is in progress
        // reach the later steps.
        switch (requestCode) {
            case GET_MESSAGE_TO_LIST:
                return action.getPersonalInforRequest(); // 获取个人信息
            case SEND_MSG_PHONE_CODE:
                return action.getSendCaptchaRequest(mPhone);   // 发送验证码

            case CHECK_MSG_PHONE_CODE:
                return action.getValidateCaptchaRequest(mPhone, et_yanzheng.getText().toString());   // 校验短信验证码

            case SAVA_USER_INFO:
                // The login save sends user name, new password (et_info2), old password
                // (et_info1), the shown phone and the code.
                return action.getUserLoginPwd(mUname, et_info2.getText().toString(), et_info1.getText().toString(), et_info4.getText().toString(), et_yanzheng.getText().toString());

            case SAVA_USER_PAY_INFO:
                // The payment save sends the security level, then the old password and then the
                // new one.
                return action.getUserPaymentPwd(mLevel, et_info1.getText().toString(), et_info2.getText().toString());
            case CHECK_USER_INFO:
                return action.getCheckUserLoginPwd(et_info1.getText().toString());
            case CHECK_USER_PAY_INFO:
                return action.getCheckUserPaymentPwd(et_info1.getText().toString());
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object resultObj) {
        Response baseBean;
        switch (requestCode) {

            case GET_MESSAGE_TO_LIST:
                PersonalInforResponse infoBean = (PersonalInforResponse) resultObj;

                // Any other code leaves the fields null with no message.
                if (infoBean.getCode() == 200) {

                    mResultBean = infoBean.getResult().getUserDTO();
                    mPhone = mResultBean.getUmobile();
                    mUname = mResultBean.getUname();
                    mLevel = mResultBean.getSecurityLevel();

                    LogUtil.i("TAG", "mPhone:" + mPhone + mUname + mLevel);
                    et_info4.setText(infoBean.getResult().getUserDTO().getUmobile());

                }
                break;
            case SEND_MSG_PHONE_CODE:
                baseBean = (Response) resultObj;

                // Only 200 and 500 give feedback; other codes show nothing.
                if (baseBean.getCode() == 200) {

                    shortToast("发送成功");


                } else if (baseBean.getCode() == 500) {
                    String msg = baseBean.getMessage();
                    shortToast(msg);
                }
                break;

            case CHECK_MSG_PHONE_CODE:
                baseBean = (Response) resultObj;

                // Second step of the chain: a valid code leads to the save for the chosen password
                // type; any other code ends the chain with the server's message.
                if (baseBean.getCode() == 200) {
                    if ("修改登录密码".equalsIgnoreCase(mName)) {
                        request(SAVA_USER_INFO);
                    } else {
                        request(SAVA_USER_PAY_INFO);

                    }
                } else {
                    ProgressDialog.disMiss();
                    String msg = baseBean.getMessage();
                    shortToast(msg);
                }

                break;
            case SAVA_USER_INFO:
            case SAVA_USER_PAY_INFO:
                // The save is the last step, so the dialog is dismissed whatever the code.
                ProgressDialog.disMiss();
                baseBean = (Response) resultObj;

                if (baseBean.getCode() == 200) {
                    iv_submit.setVisibility(View.VISIBLE);
                    // After 1500 ms the check image is hidden; a login-password change then asks
                    // for a new login and calls loginOut before finishing, while a
                    // payment-password change just finishes.
                    et_info3.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            iv_submit.setVisibility(View.GONE);
                            if ("修改登录密码".equalsIgnoreCase(mName)) {
                                shortToast("请重新登录");
                                loginOut();
                                finish();
                            } else {

                                finish();
                            }

                        }
                    }, 1500);
                } else if (baseBean.getCode() == 500) {
                    String msg = baseBean.getMessage();
                    shortToast(msg);
                }

                break;
            case CHECK_USER_INFO:
            case CHECK_USER_PAY_INFO:
                baseBean = (Response) resultObj;

                // First step of the chain: an accepted old password leads to validating the SMS
                // code; anything else ends it with a fixed message.
                if (baseBean.getCode() == 200) {

                    request(CHECK_MSG_PHONE_CODE);

                } else {
                    ProgressDialog.disMiss();
                    shortToast("请检查原密码输入是否正确");
                }

                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int paramInt, Object resultObj) {
        // Only the chain's steps dismiss the dialog here; profile and send failures skip that, and
        // every failure still reaches super.onFailure.
        switch (requestCode) {
            case SAVA_USER_INFO:
            case SAVA_USER_PAY_INFO:
            case CHECK_MSG_PHONE_CODE:
            case CHECK_USER_INFO:
            case CHECK_USER_PAY_INFO:
                ProgressDialog.disMiss();
                break;

        }
        super.onFailure(requestCode, paramInt, resultObj);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from updating views after the screen is gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }
}
