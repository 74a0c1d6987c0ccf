/*
 * Second step of password recovery: the user picks phone or email, asks the server to send a
 * verification code, then submits the code received. A successful SEND_CODE reply supplies codeKey
 * and starts a 120000 ms DownTimer; canSubmit stays true until that timer finishes. CHECK_CODE
 * sends codeKey with the typed code, and on success passes the code, codeKey and login name to
 * FindBackPassword3. A separate Handler countdown of about 90 seconds blocks the send button
 * between requests. Result 404 from the next screen is passed back so that the first screen closes
 * as well.
 */
package com.talveren.dianshang.saller.user.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.server.bean.IntentKV;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.response.Response;
import com.talveren.server.response.SendCaptchaRespone;
import com.talveren.server.utils.downtime.DownTimer;
import com.talveren.server.utils.downtime.DownTimerListener;

public class FindBackPassword2 extends BaseActivity {

	private final static int SEND_CODE = 100;
	private final static int CHECK_CODE = 101;

    private TextView nickname_txt;
    private TextView phone_number;
    private TextView mail_txt;
    private TextView mail_addr;
    private RadioButton mail_btn;
    private EditText verifycode_txt;
    private Button get_code;
    private RadioGroup check_group;
    private DownTimer downTimer;
    private Handler timeHandler = new Handler();

    private String loginName;
    private String uemail;
    private String umobile;

    /**
     * 1 asks for the code by phone and 2 by email, and it is sent in string form. Without any
     * radio change the default is phone.
     */
    private int selectType = 1;
    /**
     * Key the server returns with a sent code. It stays empty until a send succeeds and is
     * required before CHECK_CODE.
     */
    private String codeKey;
    /**
     * Seconds left on the send-button countdown; 0 means no countdown is running and a new send is
     * allowed.
     */
    private int time = 0;

    /**
     * True from a successful send until the DownTimer finishes.
     */
    private boolean canSubmit = false;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_back_password2);
		
		loginName = (String) IntentKV.get(this);
		uemail = (String) IntentKV.get(this, "uemail");
		umobile = (String) IntentKV.get(this, "umobile");
		
		nickname_txt = (TextView) findViewById(R.id.nickname_txt);
		phone_number = (TextView) findViewById(R.id.phone_number);
		mail_addr = (TextView) findViewById(R.id.mail_addr);
        mail_txt = (TextView) findViewById(R.id.mail_txt);
        mail_btn = (RadioButton) findViewById(R.id.mail_btn);

		nickname_txt.setText(loginName);
		phone_number.setText(umobile);

        // With no email on the account the email option is hidden, leaving only phone, which
        // matches the default selectType.
        if(TextUtils.isEmpty(uemail)){
            mail_txt.setVisibility(View.GONE);
            mail_addr.setVisibility(View.GONE);
            mail_btn.setVisibility(View.GONE);
        }else{
            mail_addr.setText(uemail);
        }

        downTimer = new DownTimer();
        downTimer.setListener(new DownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // The code window has run out, so the next button now asks the user to fetch a new
                // code.
                canSubmit = false;
            }
        });


        verifycode_txt = (EditText) findViewById(R.id.verifycode_txt);
		get_code = (Button) findViewById(R.id.get_code);
		get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while a countdown runs. time is set to 90 before startTime,
                // which decrements first, so the button shows 89 down to 1.
                if(time==0) {
                    request(SEND_CODE);
                    time = 90;
                    startTime();
                }
            }
        });

		check_group = (RadioGroup) findViewById(R.id.check_group);
		check_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.mail_btn:
                        selectType = 2;
                        break;
                    case R.id.phone_btn:
                        selectType = 1;
                        break;
                }
            }
        });

		Button cancelBtn = (Button) findViewById(R.id.findpsw_cancelbtn);
		Button mNextBtn = (Button) findViewById(R.id.next_btn);
		Button mLastBtn = (Button) findViewById(R.id.last_btn);
		
		cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(404);
                finish();
            }
        });

		mNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(verifycode_txt.getText())){
                    shortToast("请填写验证码");
                    return;
                }

                // No codeKey yet: a running countdown means a send was started and its reply is
                // awaited; otherwise no send has been made.
                if(TextUtils.isEmpty(codeKey)){
                    if(time>0) {
                        shortToast("服务器正在发送验证码中,请等待..");
                    }else{
                        shortToast("请先点击获取验证码");
                    }
                    return;
                }

                // codeKey outlives the timer, so canSubmit is what rejects a code entered more
                // than 120000 ms after the send.
                if(canSubmit) {
                    request(CHECK_CODE);
                }else{
                    shortToast("超过2分钟未操作，验证码已失效请重新获取!");
                }

            }
        });

		mLastBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
	}

    /**
     * Runs once per second through timeHandler; each run decrements time and posts the next run.
     * When time reaches 0 the label is restored and nothing more is posted, which re-enables
     * sending. Example: starting from 90 it runs 90 times over about 89 seconds.
     */
    public void startTime(){
        time--;
        if(time == 0){
            get_code.setText("获取验证码");
        }else{
            get_code.setText(time+"秒后重试");
            timeHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startTime();
                }
            },1000);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancel or completion in FindBackPassword3 returns 404; passing it on makes
        // FindBackPassword1 close too.
        if(requestCode==1 && resultCode==404){
            setResult(404);
            finish();
        }
    }

    @Override
    public Object doInBackground(int requestCode, String requestUrl) throws HttpException {
        switch (requestCode){
            case SEND_CODE:
                // selectType and loginName are read when the request runs, so the radio choice at
                // that moment decides the channel.
                return action.getSendCaptchaRequest(String.valueOf(selectType), loginName);
            case CHECK_CODE:
                return action.getValidateCaptchaRequest(codeKey,verifycode_txt.getText().toString());
            default:
                break;
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        switch (requestCode){
            case SEND_CODE:
                SendCaptchaRespone sendCaptchaRespone = (SendCaptchaRespone) response;
                // A null reply gets its own toast and leaves the button countdown running.
                if(sendCaptchaRespone==null){
                    shortToast("很抱歉服务器故障获取验证码失败!");
                    return;
                }
                // Only a 200 reply stores the key and opens the 120000 ms (2 minute) window. The
                // result message is shown in either case.
                if(sendCaptchaRespone.getCode()==200){
                    codeKey = sendCaptchaRespone.getResult().getCodekey();
                    downTimer.startDown(120000);
                    canSubmit = true;
                }
                shortToast(sendCaptchaRespone.getResult().getMessage());
                break;
            case CHECK_CODE:
                Response res = (Response) response;
                if(res.getCode()==200){
                    // Stops the window so its onFinish does not clear canSubmit while the user is
                    // on the next screen.
                    downTimer.stopDown();
                    // The unkeyed value is the typed code. The keys 'codekey' and 'logname' must
                    // match the ones FindBackPassword3 reads.
                    startActivityWidthResult(
                            FindBackPassword3.class,
                            1,
                            IntentKV.set(verifycode_txt.getText().toString()),
                            IntentKV.key("codekey").setValue(codeKey),
                            IntentKV.key("logname").setValue(loginName));
                }else{
                    shortToast(res.getMessage());
                }
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int errorCode, Object response) {
        switch (requestCode){
            case SEND_CODE:
                // A failed send cancels the pending countdown runs and resets time, so the user
                // may retry at once.
                timeHandler.removeCallbacksAndMessages(null);
                time = 0;
                get_code.setText("获取验证码");
                shortToast("服务器故障，很抱歉未能成功发送验证码，请重试!");
                break;
            default:
                super.onFailure(requestCode, errorCode, response);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown runs and stops the timer so neither touches this activity after
        // it is destroyed.
        timeHandler.removeCallbacksAndMessages(null);
        downTimer.stopDown();
    }
}
