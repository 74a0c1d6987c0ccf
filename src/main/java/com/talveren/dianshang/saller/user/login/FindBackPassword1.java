/*
 * First step of password recovery: the user enters an account name and the text shown in a captcha
 * image, and the server checks both together. getCode picks a random key and loads the captcha
 * image for that key. The same key is sent with the typed text in the CHECK_USER request, so
 * autoKey must be the key of the image on screen. On success the login name, email and mobile are
 * passed to FindBackPassword2; on failure a new captcha is loaded.
 */
package com.talveren.dianshang.saller.user.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.server.BaseAction;
import com.talveren.server.bean.IntentKV;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.response.VerifyUserRespone;
import com.talveren.server.utils.CommonUtils;

/**
 * 找回密码第一步，通过账号来找回
 */
public class FindBackPassword1 extends BaseActivity {

	/**
	 * Request code handed to request(); doInBackground and onSuccess switch on the same value.
	 */
	private final static int CHECK_USER = 100;
	private final static int GET_CODE = 102;
	private EditText username_txt;
	private EditText code_txt;
	private ImageView codeImg;
	private String username;
	/**
	 * Key of the captcha image now on screen; every getCode call replaces it.
	 */
	private String autoKey;
	private String code;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_back_password1);

		username_txt = (EditText) findViewById(R.id.username_txt);
		code_txt = (EditText) findViewById(R.id.code_txt);

		codeImg = (ImageView) findViewById(R.id.codeImg);
		codeImg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				getCode();
			}
		});
		// Loads the first captcha at once; tapping the image fetches a new one.
		getCode();

		Button mCancelBtn = (Button) findViewById(R.id.cancel_btn);
		Button mNextBtn = (Button) findViewById(R.id.next_btn);
		mNextBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both fields must be non-empty before their values are copied into the fields
				// that doInBackground reads later.
				if(TextUtils.isEmpty(username_txt.getText().toString())){
					shortToast("请输入用户名/手机号/邮箱");
					return;
				}

				if(TextUtils.isEmpty(code_txt.getText().toString())){
					shortToast("请输入验证码");
					return;
				}

				username = username_txt.getText().toString();
				code = code_txt.getText().toString();

				request(CHECK_USER);
			}
		});
		mCancelBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// FindBackPassword2 returns 404 when the flow is cancelled or the password was changed, so
		// this screen closes instead of showing step one again.
		if(requestCode==1 && resultCode==404){
			finish();
		}
	}

	/**
	 * 获取验证码
	 */
	public void getCode(){
		// The random key is part of the image URL, so each call gets a new captcha tied to this
		// key.
		autoKey = CommonUtils.getRandomString();
		Glide.with(mContext)
				.load(BaseAction.getURL("findPwd/acquireOnlyNum/"+autoKey))
				.into(codeImg);
	}

	@Override
	public Object doInBackground(int requestCode, String requestUrl) throws HttpException {
		switch (requestCode) {
			case CHECK_USER:
				return action.getVerifyUserRequest(username, code, autoKey);
			default:
				break;
		}
		return null;
	}

	@Override
	public void onSuccess(int requestCode, Object response) {
		switch (requestCode) {
			case CHECK_USER:
				VerifyUserRespone res = (VerifyUserRespone) response;
				if(res.getCode()==200){
					// Request code 1 is the one onActivityResult checks. The value set without a
					// key is the login name, which the next screen reads with IntentKV.get(this).
					// The keys 'uemail' and 'umobile' must match the ones it reads.
					startActivityWidthResult(
							FindBackPassword2.class,
							1,
							IntentKV.set(res.getResult().getLoginName()),
							IntentKV.key("uemail").setValue(res.getResult().getUemail()),
							IntentKV.key("umobile").setValue(res.getResult().getUmobile())
							);
				}else{
					// Prefers the message inside the result and falls back to the top-level
					// message when that one is empty.
					if(TextUtils.isEmpty(res.getResult().getMessage())){
						shortToast(res.getMessage());
					}else{
						shortToast(res.getResult().getMessage());
					}
					// A failed check loads a new captcha, so the next attempt pairs a fresh key
					// with freshly typed text.
					getCode();
				}
				break;
			default:
				break;
		}

	}

	@Override
	public void onFailure(int requestCode, int errorCode, Object response) {
		super.onFailure(requestCode, errorCode, response);
	}

}
