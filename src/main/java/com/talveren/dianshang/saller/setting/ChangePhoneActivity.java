/*
 * Lets the user confirm their identity with a code sent to the bound phone or email before moving
 * on to change it. onCreate checks one of the two radio buttons from the "name" extra, then
 * requests the profile, whose success fills mPhone, mEmail, mNick and the labels. Tapping the
 * get-code text starts a 60 second countdown, enables the next button and requests a code for the
 * chosen channel. Next validates the typed code and, on code 200, opens ChangePhone2Activity with
 * the nickname and the phone or email. Which radio button is checked decides the channel in both
 * doInBackground and onSuccess.
 */
package com.talveren.dianshang.saller.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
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
 * 用于修改手机号或者邮箱的界面
 */
public class ChangePhoneActivity extends BaseActivity implements View.OnClickListener{

    //验证码发送请求
    private static final int SEND_MSG_PHONE_CODE = 100;
    /**
     * These request codes are passed to request and matched again in doInBackground and onSuccess
     * to tell the three calls apart.
     */
    private static final int CHECK_MSG_PHONE_CODE = 101;
    private static final int GET_MESSAGE_TO_LIST = 300;
    private TextView tv_head_name;
    private String name =null;
    private ImageView iv_back;
    private RadioButton rb_phone;
    private RadioButton rb_email;
    private TextView tv_huoqu;
    private TextView tv_time;
    private Button btn_next;
    private CountDownTimer timer;
    private EditText et_yanzheng;
    private TextView tv_user_name;
    private TextView tv_phone;
    private TextView tv_email;
    /**
     * Set only when the profile response returns code 200; until then this and the three strings
     * below stay null.
     */
    private PersonalInforResponse.ResultBean.UserDTOBean mResultBean;
    private String mPhone;
    private String mEmail;
    private String mNick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        // The title text doubles as the mode switch: it picks the radio button and becomes the
        // header text.
        name = getIntent().getStringExtra("name");
        initView();
        // Any title other than the exact phone-change text falls through to email mode.
        if(name.equals("修改手机号")){
            rb_phone.setChecked(true);
        }else{
            rb_email.setChecked(true);
        }
        tv_head_name.setText(name);
        initListener();
        // Loads the profile so that the phone and email labels can be filled and checked before a
        // code is sent.
        request(GET_MESSAGE_TO_LIST);
    }

    private void initListener() {
        tv_huoqu.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.iv_back:
                // Stops the countdown so that its callbacks no longer touch the views after
                // finish.
                if(timer!=null){
                    timer.cancel();
                }
                finish();
                break;

            case R.id.tv_huoqu:
                    // The empty check reads the label filled from the profile, so a code is
                    // refused until the profile has loaded and the chosen channel has a value.
                    if(rb_phone.isChecked()){
                        if(TextUtils.isEmpty(tv_phone.getText())){
                            shortToast("绑定手机号为空，请先绑定手机号");
                            return;
                        }
                    }else {
                        if(TextUtils.isEmpty(tv_email.getText())){
                            shortToast("绑定邮箱为空，请先绑定邮箱");
                            return;
                        }
                    }
                // A single timer is created once and reused; calling start again on it restarts
                // the full 60 seconds.
                if(timer==null){
                    // Ticks every 1000 ms over 60000 ms, swapping the get-code text for the
                    // seconds label until onFinish swaps them back.
                    timer = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long l) {
                            tv_huoqu.setVisibility(View.GONE);
                            tv_time.setVisibility(View.VISIBLE);
                            // Integer division drops the partial second, so 59400 ms remaining
                            // shows as "59 s".
                            tv_time.setText((l/1000)+" s");
                            //l是可用的毫秒数
                        }

                        @Override
                        public void onFinish() {
                            tv_huoqu.setVisibility(View.VISIBLE);
                            tv_time.setVisibility(View.GONE);
                            }
                    }.start();
                }else{
                    timer.start();
                }
                // Next stays disabled and half transparent from initView until a code has been
                // requested at least once.
                btn_next.setEnabled(true);
                btn_next.setAlpha(1.0f);
                request(SEND_MSG_PHONE_CODE);
                break;
            case R.id.btn_next:
                // Skips rapid repeat taps so that one code is not validated twice.
                if (!ButtonUtils.isFastDoubleClick(R.id.btn_next)) {
                    //点击事件逻辑处理
                    if(TextUtils.isEmpty(et_yanzheng.getText().toString())){
                        shortToast("验证码不能为空");
                        return;
                    }
                request(CHECK_MSG_PHONE_CODE);
            }
                break;
        }
    }

    private void initView() {
        tv_head_name = (TextView) findViewById(R.id.tv_head_name);
        tv_user_name = (TextView) findViewById(R.id.tv_user_name);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        rb_phone = (RadioButton) findViewById(R.id.rb_phone);
        rb_email = (RadioButton) findViewById(R.id.rb_email);
        tv_huoqu = (TextView) findViewById(R.id.tv_huoqu);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_email = (TextView) findViewById(R.id.tv_email);
        et_yanzheng = (EditText) findViewById(R.id.et_yanzheng);
        btn_next = (Button) findViewById(R.id.btn_next);
        // Starts disabled; the get-code handler enables it.
        btn_next.setEnabled(false);
        btn_next.setAlpha(0.5f);
    }

    @Override
    public Object doInBackground(int what, String userName) throws HttpException {
        switch(what){
            case GET_MESSAGE_TO_LIST:
                return action.getPersonalInforRequest();
            case SEND_MSG_PHONE_CODE:
                if(rb_phone.isChecked()){
                    return action.getSendCaptchaRequest(mPhone);
                }else {
                    // Email codes are sent with a fixed type string, while the phone request takes
                    // only the number.
                    return action.getSendEmailRequest(mEmail,"EMAIL_UP_BIND_EMAIL");
                }
            case CHECK_MSG_PHONE_CODE:
                if(rb_phone.isChecked()){
                        return action.getValidateCaptchaRequest(mPhone,et_yanzheng.getText().toString());
                }else{
                    // Phone and email codes are validated by the same call, which receives the
                    // chosen address and the typed code.
                    return action.getValidateCaptchaRequest(mEmail,et_yanzheng.getText().toString());
                }
        }
        return null;
    }

    @Override
    public void onSuccess(int what, Object result) {
        Response resultBeen;
        Intent intent;
        switch (what) {
            case SEND_MSG_PHONE_CODE:
                resultBeen = (Response) result;
                // Only 200 and 500 produce a toast; any other code is ignored silently.
                if (resultBeen.getCode() == 200) {
                    shortToast("发送成功");
                }else if(resultBeen.getCode()== 500){
                    shortToast(resultBeen.getMessage());
                }
                break;
            case CHECK_MSG_PHONE_CODE :
                //跳转函另一个界面
                resultBeen = (Response) result;
                if (resultBeen.getCode() == 200) {
                    intent = new Intent(this,ChangePhone2Activity.class);
                    // The extras mirror the chosen channel: the title, the nickname, and either
                    // "phone" or "email" with the current bound value.
                    if(rb_phone.isChecked()){
                        intent.putExtra("name","修改手机号");
                        intent.putExtra("nick",mNick);
                        intent.putExtra("phone",mPhone);
                    }else {
                        intent.putExtra("name","修改绑定邮箱");
                        intent.putExtra("nick",mNick);
                        intent.putExtra("email",mEmail);
                    }
                    startActivity(intent);
                }else if(resultBeen.getCode()== 500){
                    shortToast(resultBeen.getMessage());
                }
                break;
            case GET_MESSAGE_TO_LIST:
                // Closes the progress dialog for the profile load only; the other two responses
                // leave it untouched.
                ProgressDialog.disMiss();
                PersonalInforResponse  PersonalInforResponse =  (PersonalInforResponse) result;
                // On any code other than 200, the fields and labels keep their earlier values.
                if(PersonalInforResponse.getCode()==200){
                    mResultBean = PersonalInforResponse.getResult().getUserDTO();
                    mPhone = mResultBean.getUmobile();
                    mEmail = mResultBean.getUserEmail();
                    mNick = mResultBean.getNickname();
                    tv_user_name.setText(mNick);
                    tv_phone.setText(mPhone);
                    tv_email.setText(mEmail);
                    LogUtil.i("TAG","mPhone:"+mPhone+"--"+mEmail+"--"+mNick);
                }
                break;
        }
    }

    @Override
    public void onFailure(int what, int responseCode, Object result) {
        // Only a failed validation gets its own toast; every failure is still passed on to the
        // base handler.
        if(what==CHECK_MSG_PHONE_CODE){
            shortToast("验证不通过");
        }
        super.onFailure(what, responseCode, result);
    }

    @Override
    protected void onDestroy() {
        // The timer may still be running here, because leaving the screen by any route other than
        // the back icon skips the cancel done in onClick.
        if(timer!=null){
            timer.cancel();
        }
        super.onDestroy();
    }
}
