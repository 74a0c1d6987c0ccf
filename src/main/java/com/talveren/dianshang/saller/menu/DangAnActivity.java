/*
 * Archive menu screen: the two text entries open JiBenSetActivity and ShenHeActivity, and the back
 * image closes the screen.
 */
package com.talveren.dianshang.saller.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.archive.JiBenSetActivity;
import com.talveren.dianshang.saller.archive.ShenHeActivity;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.utils.ButtonUtils;
import com.talveren.dianshang.saller.utils.StatusBar;

/**
 * 档案
 */
public class DangAnActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_back;
    private TextView tv_dangan1, tv_dangan2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dang_an);
        //透明状态栏
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        initView();
        // Must follow initView, since it registers listeners on the fields initView assigns.
        initListener();
    }

    private void initListener() {
        tv_dangan1.setOnClickListener(this);
        tv_dangan2.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    private void initView() {
        tv_dangan1 = (TextView) findViewById(R.id.tv_dangan1);
        tv_dangan2 = (TextView) findViewById(R.id.tv_dangan2);
        iv_back = (ImageView) findViewById(R.id.iv_back);

    }

    @Override
    public void onClick(View v) {

        // Whenever ButtonUtils.isFastDoubleClick reports true for this view id, the click is
        // dropped before any case runs, the back button included.
        if (ButtonUtils.isFastDoubleClick(v.getId())) {
            return;
        }

        // Each entry starts its target through a plain explicit Intent with no extras.
        switch (v.getId()) {
            case R.id.tv_dangan1:
                startActivity(new Intent(this, JiBenSetActivity.class));
                break;
            case R.id.tv_dangan2:
                startActivity(new Intent(this, ShenHeActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
