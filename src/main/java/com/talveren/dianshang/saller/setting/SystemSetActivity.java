/*
 * A settings menu that opens the profile, address, password and contact-change screens and logs
 * the seller out. initView finds each tappable view and initListener binds it to onClick, which
 * drops fast repeated taps and then either starts a screen or, for logout, shows a progress dialog
 * and sends the EXIT request. doInBackground turns EXIT into the logout call, and onSuccess closes
 * the dialog and acts on the result.
 */
package com.talveren.dianshang.saller.setting;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.utils.ButtonUtils;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.dianshang.saller.utils.ValueSwitch;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.response.Response;
import com.talveren.server.widget.ProgressDialog;

public class SystemSetActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_back;
    /**
     * Request code for logout, matched in both doInBackground and onSuccess.
     */
    private static final int EXIT = 100;
    private TextView tv_jichu1;
    private TextView tv_jichu2;
    private TextView tv_anquan1;
    private TextView tv_anquan2;
    private TextView tv_anquan3;
    private TextView tv_anquan4;
    private TextView tv_xitong1;
    private LinearLayout ll_xitong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_set);
        ButterKnife.bind(this);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        initView();
        initListener();

    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        tv_jichu1.setOnClickListener(this);
        tv_jichu2.setOnClickListener(this);
        tv_anquan1.setOnClickListener(this);
        tv_anquan2.setOnClickListener(this);
        tv_anquan3.setOnClickListener(this);
        tv_anquan4.setOnClickListener(this);
        tv_xitong1.setOnClickListener(this);
        ll_xitong.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A single guard covers every view and is keyed by the tapped view's id, so it runs before
        // any branch below.
        if (ButtonUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_jichu1:

                startActivity(new Intent(this, ChangeUserInfoActivity.class));
                break;
            case R.id.tv_jichu2:
                startActivity(new Intent(this, ManageAddressActivity.class));

                break;
            case R.id.tv_anquan1:
                // The same password screen serves both the login and the payment password; only
                // the "name" extra, a title text, differs between the two.
                Intent intent = new Intent(this, ChangePasswordActivity.class);
                intent.putExtra("name", "修改登录密码");
                startActivity(intent);
                break;
            case R.id.tv_anquan2:
                Intent intent1 = new Intent(this, ChangePasswordActivity.class);
                intent1.putExtra("name", "修改支付密码");
                startActivity(intent1);
                break;
            case R.id.tv_anquan3:
                // ChangePhoneActivity likewise handles both the phone number and the bound email,
                // differing only in the "name" extra.
                Intent intent2 = new Intent(this, ChangePhoneActivity.class);
                intent2.putExtra("name", "修改手机号");
                startActivity(intent2);
                break;
            case R.id.tv_anquan4:
                Intent intent3 = new Intent(this, ChangePhoneActivity.class);
                intent3.putExtra("name", "修改绑定邮箱");
                startActivity(intent3);
                break;
            case R.id.tv_xitong1:
            // The logout text and its surrounding row both start logout, so a tap anywhere on the
            // row works.
            case R.id.ll_xitong:
                ProgressDialog.show(mContext, "正在安全退出");
                request(EXIT);
                break;
            default:
                break;
        }
    }

    private void initView() {
        ll_xitong = findViewById(R.id.ll_xitong);
        tv_xitong1 = findViewById(R.id.tv_xitong1);
        // Sizes the logout icon to 13dp in pixels. setCompoundDrawables draws a drawable with its
        // current bounds, so setBounds must come first or the icon would not show at this size.
        int iconSize = ValueSwitch.dip2px(this, 13);
        Drawable drawable = getResources().getDrawable(R.mipmap.icn_logout);
        drawable.setBounds(0, 0, iconSize, iconSize);
        tv_xitong1.setCompoundDrawables(drawable, null, null, null);

        iv_back = findViewById(R.id.iv_back);
        tv_jichu1 = findViewById(R.id.tv_jichu1);
        tv_jichu2 = findViewById(R.id.tv_jichu2);
        tv_anquan1 = findViewById(R.id.tv_anquan1);
        tv_anquan2 = findViewById(R.id.tv_anquan2);
        tv_anquan3 = findViewById(R.id.tv_anquan3);
        tv_anquan4 = findViewById(R.id.tv_anquan4);
    }

    @Override
    public Object doInBackground(int requestCode, String id) throws HttpException {

        switch (requestCode) {
            case EXIT:
                return action.loginOut();
        }

        return super.doInBackground(requestCode, id);
    }


    @Override
    public void onSuccess(int requestCode, Object result) {
        // Only EXIT results are handled here.
        if (requestCode == EXIT) {
            Response response = (Response) result;
            // Only code 200 calls loginOut.
            ProgressDialog.disMiss();
            if (response.getCode() == 200) {
                loginOut();

            } else {
                // Any code other than 200 keeps the user logged in and shows a fixed failure text
                // instead of the server's message.
                shortToast("退出失败");
            }


        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        super.onFailure(requestCode, state, result);
    }
}
