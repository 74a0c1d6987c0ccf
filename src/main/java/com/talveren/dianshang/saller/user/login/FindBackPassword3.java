/*
 * Last step of password recovery: the user types a new password twice, and after local checks it
 * is sent with the code, codeKey and login name received from FindBackPassword2. The click handler
 * checks in order: emptiness, length between 6 and 20, character mix, a non-empty confirmation,
 * and that both entries are equal. It stops at the first failure. isLetterDigit combines the three
 * pattern helpers. On a 200 reply Login is started and result 404 is returned so the earlier
 * screens close.
 */
package com.talveren.dianshang.saller.user.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.server.bean.IntentKV;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.response.ModifyPwdRespone;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FindBackPassword3 extends BaseActivity {

	/**
	 * Verification code from step two, read with the default IntentKV key.
	 */
	private String code;
	private String codeKey;
	private EditText password_txt;
	private EditText confirm_txt;
	private String logname;

	private final static int CHANGE_PWD = 100;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_back_password3);
		
		code = (String) IntentKV.get(this);
		codeKey = (String) IntentKV.get(this, "codekey");
		logname = (String) IntentKV.get(this, "logname");
		
		password_txt = (EditText) findViewById(R.id.password_txt);
		confirm_txt = (EditText) findViewById(R.id.confirm_txt);

		
		Button mCancelBtn = (Button) findViewById(R.id.cancel_btn);
		Button mNextBtn = (Button) findViewById(R.id.next_btn);
		Button mLastBtn = (Button) findViewById(R.id.last_btn);
		
		mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(404);
                finish();
            }
        });
		
		mLastBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
		
		
		mNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(password_txt.getText())){
                    shortToast("请输入新密码");
                    return;
                }

                // Length counts chars, so both 6 and 20 are accepted.
                if(password_txt.getText().toString().length()<6){
                    shortToast("密码长度不能小于于6位");
                    return;
                }

                if(password_txt.getText().toString().length()>20){
                    shortToast("密码长度不能大于20位");
                    return;
                }

                // A true result rejects the password. For example, '123456' and '12345!' are
                // rejected, while 'abc123' and 'abc!de' pass.
                if(isLetterDigit(password_txt.getText().toString())){
                    shortToast("密码至少包含字母和数字或特殊符号");
                    return;
                }

                if(TextUtils.isEmpty(confirm_txt.getText())){
                    shortToast("请输入确认密码");
                    return;
                }

                if(!password_txt.getText().toString().equals(confirm_txt.getText().toString())){
                    shortToast("两次输入的密码不一致，请重新输入!");
                    return;
                }

                request(CHANGE_PWD);
            }
        });
	}

    /**
     * 判断是否纯字母纯数字
     */

    public static boolean isLetterDigit(String str) {
        // Returns false when the string has a letter together with a digit, or a letter together
        // with a character from hasSpecialChar's set; otherwise it returns true. '123456' has no
        // letter, so neither case holds and the result is true.
        return !((hasDigit(str) && hasContainsStr(str))
                || (hasContainsStr(str) && hasSpecialChar(str))
                || (hasDigit(str) && hasContainsStr(str) && hasSpecialChar(str)));
    }

    public static boolean hasDigit(String content) {
        boolean flag = false;
        // matches() must cover the whole string, so the leading and trailing .* let the digit sit
        // anywhere.
        Pattern p = Pattern.compile(".*\\d+.*");
        Matcher m = p.matcher(content);
        if (m.matches()) {
            flag = true;
        }
        return flag;
    }

    public static boolean hasContainsStr(String content) {
        boolean flag = false;
        Pattern p = Pattern.compile(".*[a-zA-Z]+.*");
        Matcher m = p.matcher(content);
        if (m.matches()) {
            flag = true;
        }
        return flag;

    }

    public static boolean hasSpecialChar(String str) {
        // Character class of ASCII and full-width punctuation, including space and underscore.
        // Because find() is used, one such character anywhere is enough.
        String pattern = "[ _`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(str);
        return m.find();
    }

	@Override
	public Object doInBackground(int requestCode, String requestUrl) throws HttpException {
		switch (requestCode){
			case CHANGE_PWD:
				// The password text is read when the request runs, after the click handler has
				// validated it.
				return action.getModifyPwdRequest(password_txt.getText().toString(), logname, code, codeKey);
		}
		return null;
	}

	@Override
	public void onSuccess(int requestCode, Object response) {
		switch (requestCode){
			case CHANGE_PWD:
				ModifyPwdRespone res = (ModifyPwdRespone) response;
				// The server's own message is shown whenever present, even on success, before the
				// fixed success toast.
				if (res.getResult().getMessage()!=null){
					shortToast(res.getResult().getMessage());
				}

				if (res.getCode() == 200){
					shortToast("密码修改成功，请输入新密码登录!");
					Intent intent = new Intent(this, Login.class);
					// 404 makes FindBackPassword2 and then FindBackPassword1 finish in their
					// onActivityResult, so the recovery screens close behind the newly started
					// Login.
					setResult(404);
					startActivity(intent);
					finish();
				}
				break;
		}
	}

	@Override
	public void onFailure(int requestCode, int errorCode, Object response) {
		super.onFailure(requestCode, errorCode, response);
	}


}
