/*
 * Login screen: checks that username and password are filled, shows a progress dialog and runs the
 * LOGIN request, whose background step calls action.login and whose result lands in onSuccess or
 * onFailure. On a 200 response it stores the user and shop ids, the entered credentials, a
 * HASLOGIN flag and other account fields through putData, saves the result with DbHelper, opens
 * HomePage and closes itself. onCreate reads those stored values back, jumping straight to
 * HomePage when HASLOGIN is TRUE and prefilling the fields otherwise. Leaving with the back key
 * takes a second press within two seconds.
 */
package com.talveren.dianshang.saller.user.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talveren.dianshang.saller.App;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.home.HomePage;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.response.LoginResponse;
import com.talveren.server.utils.DbHelper;
import com.talveren.server.widget.ProgressDialog;

public class Login extends BaseActivity {
    /**
     * Request code passed to request() and matched in doInBackground, onSuccess and onFailure.
     */
    public static final int LOGIN = 0x01;
    static final int FINISH_ALL = 0x194;
    @Bind(R.id.user_txt)
    public EditText username;
    @Bind(R.id.password_txt)
    public EditText password;
    public RadioGroup rg_change_server;
    /**
     * Time in milliseconds of the last back press that only showed the exit hint; 0 means none
     * yet, so the first press always shows the hint.
     */
    private long exitTime = 0;
    private int change_server = 1;

    @OnClick(R.id.forgetpsw_btn)
    public void openFindPsd() {
        startActivity(FindBackPassword1.class);
    }

    @OnClick(R.id.login_button)
    public void login() {
        if (TextUtils.isEmpty(username.getText().toString())) {
            shortToast("请输入用户名");
            return;
        }
        if (TextUtils.isEmpty(password.getText().toString())) {
            shortToast("请输入密码");
            return;
        }
        // The dialog stays up until onSuccess or onFailure dismisses it for LOGIN.
        ProgressDialog.show(mContext, "登录中..");
        request(LOGIN);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies to the window and layout created
        // afterwards.
        setTheme(R.style.FullScreenTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        App.getApp().checkPermission();
        // Binding runs after setContentView, since the bound views only exist once the layout is
        // inflated.
        ButterKnife.bind(this);
        // onSuccess writes "TRUE" here after a good login; the default "FALSE" keeps this screen
        // open on first launch.
        String loginState = (String) getData("HASLOGIN", "FALSE");
        if (loginState != null && loginState.equals("TRUE")) {
            startActivityAndFinish(HomePage.class);
        }
        String user = (String) getData("USERNAME", "");
        if (!TextUtils.isEmpty(user)) {
            username.setText(user);
        }
        String psw = (String) getData("PASSWORD", "");
        if (!TextUtils.isEmpty(psw)) {
            password.setText(psw);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 两次返回键间隔超过2秒时只提示，否则退出
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                shortToast("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // super is not called for the back key, so the first press only shows the hint instead
            // of closing the screen.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public Object doInBackground(int requestCode, String id)
            throws HttpException {
        switch (requestCode) {
            case LOGIN:
                String app_ver = "1";
                // Sends the current field text and a fixed app version "1"; any other request code
                // yields null.
                return action.login(username.getText().toString(), password
                        .getText().toString(), app_ver);
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case LOGIN:
                ProgressDialog.disMiss();
                LoginResponse response = (LoginResponse) result;
                if (response == null) {
                    shortToast("服务器繁忙,请稍后重试!");
                } else if (response.getCode() == 200) {
                    startActivity(HomePage.class);
                    putData("USERID", response.getResult().getUid());
                    putData("SHOPID", response.getResult().getShopid());
                    putData("USERNAME", username.getText().toString());
                    putData("PASSWORD", password.getText().toString());
                    putData("HASLOGIN", "TRUE");
                    putData("SELFSHOP", response.getResult().isSelfShop());
                    App.ftpDir = response.getResult().getFtpserverdir();
                    putData("ftpServerDir", response.getResult().getFtpserverdir());
                    // WALLETID stores only whether the account has a non-empty wallet id, as a
                    // boolean.
                    if (TextUtils.isEmpty(response.getResult().getWalletId()))
                        putData("WALLETID", false);
                    else
                        putData("WALLETID", true);
                    putData("ISNEWRETAIL", response.getResult().getIsNewRetail()); //是否是新零售账号

                    DbHelper.saveOrUpdate(response.getResult());
                    finish();
                } else {
                    shortToast(response.getMessage());
                }
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int errorCode, Object result) {
        switch (requestCode) {
            case LOGIN:
                ProgressDialog.disMiss();
                break;
            default:
                break;
        }
        super.onFailure(requestCode, errorCode, result);
    }
}
