/*
 * Store menu screen: four text entries open the shop, staff, background and notice settings
 * screens, and the back image closes this one. It extends plain Activity rather than BaseActivity,
 * so every launch builds its own explicit Intent.
 */
package com.talveren.dianshang.saller.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.store.BackgroundSetActivity;
import com.talveren.dianshang.saller.store.DianPuSetActivity;
import com.talveren.dianshang.saller.store.DianYuanSetActivity;
import com.talveren.dianshang.saller.store.GongGaoSetActivity;
import com.talveren.dianshang.saller.utils.StatusBar;

/**
 * 店铺
 */
public class DianPuActivity extends Activity implements View.OnClickListener {

    private ImageView iv_back;
    private TextView tv_dianpu1, tv_dianpu2, tv_dianpu3, tv_dianpu4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dian_pu);
        //透明状态栏
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        initView();
        // initView must run first, because every listener is set on a field it assigns; in the
        // other order these calls would hit null fields.
        initListener();
    }

    private void initListener() {
        // All five views share this activity as their one listener, and onClick tells them apart
        // by view id.
        iv_back.setOnClickListener(this);
        tv_dianpu1.setOnClickListener(this);
        tv_dianpu2.setOnClickListener(this);
        tv_dianpu3.setOnClickListener(this);
        tv_dianpu4.setOnClickListener(this);
    }

    private void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_dianpu1 = (TextView) findViewById(R.id.tv_dianpu1);
        tv_dianpu2 = (TextView) findViewById(R.id.tv_dianpu2);
        tv_dianpu3 = (TextView) findViewById(R.id.tv_dianpu3);
        tv_dianpu4 = (TextView) findViewById(R.id.tv_dianpu4);

    }

    @Override
    public void onClick(View v) {
        // Each entry maps to exactly one settings screen; the activity stays on the back stack, so
        // returning from a settings screen lands here again.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_dianpu1:
                startActivity(new Intent(this, DianPuSetActivity.class));
                break;
            case R.id.tv_dianpu2:
                startActivity(new Intent(this, DianYuanSetActivity.class));
                break;
            case R.id.tv_dianpu3:
                startActivity(new Intent(this, BackgroundSetActivity.class));
                break;
            case R.id.tv_dianpu4:
                startActivity(new Intent(this, GongGaoSetActivity.class));
                // Ids with no case here are ignored.
                break;
        }
    }
}
