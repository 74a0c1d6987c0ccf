/*
 * Second step of changing the bound phone number or email: the "name" extra selects phone mode
 * when it equals the phone title and email mode otherwise, and "nick" is shown as the user name.
 * The get-code tap checks the input's format, keeps a copy of the target, starts a 60 s countdown
 * and sends an SMS or an email code. The next button checks that both fields are filled, then asks
 * the server to validate the code and, on code 200, to change the binding. A successful change
 * shows a check image and, after 1.5 s, opens SystemSetActivity and closes this screen; a failed
 * send resets the countdown and disables next again.
 */
package com.talveren.dianshang.saller.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.utils.EmailUtils;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.dianshang.saller.utils.ValueSwitch;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.response.Response;
import com.talveren.server.widget.ProgressDialog;

/**
 * 描述:  修改手机号
 */
public class ChangePhone2Activity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes that tie request() to the matching branches of doInBackground, onSuccess and
     * onFailure.
     */
    private final static int SEND_MSG_PHONE_CODE = 100;     // 发送验证码
    private final static int CHECK_MSG_PHONE_CODE = 101;     // 校验验证码
    private final static int CHANGE_MSG_PHONE_CODE = 102;     // 修改数据


    private Button btn_next;

    private ImageView iv_back, iv_submit;

    private TextView tv_huoqu, tv_time, tv_new_name, tv_head_name, tv_user_name;

    private EditText et_new_info, et_yanzheng;


    /**
     * The "name" extra is required: onCreate, onClick and doInBackground call name.equals, which
     * throws NullPointerException when it is absent.
     */
    private String name = null;
    private String mNick;
    /**
     * Copy of the target taken when a code is requested; the validate and change steps use it
     * rather than the live field, so later edits do not change which address they check.
     */
    private String mEt_new_info;


    /**
     * Created on the first get-code tap and restarted on later ones.
     */
    private CountDownTimer timer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone2);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);

        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        mNick = intent.getStringExtra("nick");


        initView();
        // Phone mode uses a phone keypad; email mode uses an email keyboard and adds 13 dp of
        // right padding, converted to pixels by dip2px.
        if (name.equals("修改手机号")) {
            tv_new_name.setText("新手机号");

            et_new_info.setInputType(InputType.TYPE_CLASS_PHONE);
        } else {
            tv_new_name.setText("新邮箱");

            tv_new_name.setPadding(0, 0, ValueSwitch.dip2px(this, 13), 0);
            et_new_info.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        tv_head_name.setText(name);
        tv_user_name.setText(mNick);
        initListener();
    }

    /**
     * 功能描述：点击事件
     */
    private void initListener() {

        tv_huoqu.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    /**
     * 功能描述：组件初始化
     */
    private void initView() {

        tv_head_name = (TextView) findViewById(R.id.tv_head_name);

        tv_user_name = (TextView) findViewById(R.id.tv_user_name);
        iv_back = (ImageView) findViewById(R.id.iv_back);

        tv_new_name = (TextView) findViewById(R.id.tv_new_name);
        tv_huoqu = (TextView) findViewById(R.id.tv_huoqu);
        tv_time = (TextView) findViewById(R.id.tv_time);
        iv_submit = (ImageView) findViewById(R.id.iv_submit);
        et_new_info = (EditText) findViewById(R.id.et_new_info);
        et_yanzheng = (EditText) findViewById(R.id.et_yanzheng);
        btn_next = (Button) findViewById(R.id.btn_next);

        // Next stays disabled until a code has been requested in the tv_huoqu branch.
        btn_next.setEnabled(false);
        btn_next.setAlpha(0.5f);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                if (timer != null) {
                    timer.cancel();
                }
                finish();
                break;
            case R.id.tv_huoqu:
                // The format check depends on the mode: phone mode needs isPhoneNumber and email
                // mode needs isEmail, and a failed check returns before the timer starts or a code
                // is sent.
                if (TextUtils.isEmpty(et_new_info.getText())) {
                    shortToast("新手机号或邮箱不能为空");
                    return;
                }
                if (name.equals("修改手机号") && !EmailUtils.isPhoneNumber(et_new_info.getText().toString())) {
                    shortToast("请验证手机号是否正确");
                    return;
                }
                if (!name.equals("修改手机号") && !EmailUtils.isEmail(et_new_info.getText().toString())) {
                    shortToast("请验证邮箱格式是否正确");
                    return;
                }
                mEt_new_info = et_new_info.getText().toString();

                // Calling start again on the same CountDownTimer restarts it from the full 60 s.
                if (timer == null) {
                    timer = new CountDownTimer(60000, 1000) {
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
                } else {
                    timer.start();
                }

                // After the first send, next is enabled and relabelled as submit.
                btn_next.setEnabled(true);
                btn_next.setText("提交");
                btn_next.setAlpha(1f);
                request(SEND_MSG_PHONE_CODE);
                break;

            case R.id.btn_next:
                if (TextUtils.isEmpty(et_new_info.getText())) {
                    shortToast("新手机号或邮箱不能为空");
                    return;
                }

                // These checks only test for empty fields; whether the code is right is left to
                // the validate request.
                if (TextUtils.isEmpty(et_yanzheng.getText())) {
                    shortToast("验证码不能为空");
                    return;
                }
                request(CHECK_MSG_PHONE_CODE);
            default:
                break;
        }
    }


    @Override
    public Object doInBackground(int requestCode, String paramString) throws HttpException {
        switch (requestCode) {

            case SEND_MSG_PHONE_CODE:
                if (name.equals("修改手机号")) {
                    // The send reads the live field when it runs, while the later steps use
                    // mEt_new_info.
                    return action.getSendCaptchaRequest(et_new_info.getText().toString());   // 发送短信验证码
                } else {
                    return action.getSendEmailRequest(et_new_info.getText().toString(), "EMAIL_UP_BIND_EMAIL");   // 发送邮箱验证码
                }
            case CHECK_MSG_PHONE_CODE:
                // One validate call serves both modes and checks the stored target against the
                // typed code.
                return action.getValidateCaptchaRequest(mEt_new_info, et_yanzheng.getText().toString());   // 校验验证码
            case CHANGE_MSG_PHONE_CODE:
                // The target whose code was checked is submitted. Phone mode passes the type
                // "phone"; email mode passes an empty type.
                if (name.equals("修改手机号")) {
                    return action.getChangePhoneAndEmail(mEt_new_info, "phone");   // 修改资料
                } else {
                    return action.getChangePhoneAndEmail(mEt_new_info, "");   // 修改资料
                }
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object resultObj) {
        Response baseBean;
        switch (requestCode) {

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

                // A valid code leads straight to the change request; a 500 shows the server's
                // message and other codes end the flow silently.
                if (baseBean.getCode() == 200) {
                    request(CHANGE_MSG_PHONE_CODE);
                } else if (baseBean.getCode() == 500) {
                    String msg = baseBean.getMessage();
                    shortToast(msg);
                }

                break;
            case CHANGE_MSG_PHONE_CODE:
                // The change is the last step, so the dialog is dismissed before its code is
                // checked.
                ProgressDialog.disMiss();
                baseBean = (Response) resultObj;

                if (baseBean.getCode() == 200) {
                    iv_submit.setVisibility(View.VISIBLE);
                    // The 1500 ms delay leaves the check image visible before SystemSetActivity
                    // opens.
                    iv_submit.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(new Intent(ChangePhone2Activity.this, SystemSetActivity.class));
                            finish();
                        }
                    }, 1500);
                } else if (baseBean.getCode() == 500) {
                    String msg = baseBean.getMessage();
                    shortToast(msg);
                }

                break;
        }
    }

    /**
     * Unlike the password screen, super.onFailure is not called, so any failure handling in the
     * base class is skipped.
     */
    @Override
    public void onFailure(int requestCode, int paramInt, Object resultObj) {
        // Only the check and change requests dismiss the dialog on failure. A failed send stops
        // the countdown and disables the next button again.
        switch (requestCode) {
            case SEND_MSG_PHONE_CODE:
                if (timer != null) {
                    timer.cancel();
                }
                // Restoring the link at once lets the user retry without waiting out the
                // countdown.
                tv_huoqu.setVisibility(View.VISIBLE);
                tv_time.setVisibility(View.GONE);
                btn_next.setEnabled(false);
                btn_next.setAlpha(0.5f);
                shortToast("发送失败");
                break;
            case CHECK_MSG_PHONE_CODE:
            case CHANGE_MSG_PHONE_CODE:
                ProgressDialog.disMiss();

                break;

        }
    }

    @Override
    public void onBackPressed() {
        // The timer is not cancelled here; onDestroy does that.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from touching views after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
