/*
 * After-sale menu screen: the back image closes it and the first entry opens RefundActivity with a
 * fixed argument of 0. It extends AppCompatActivity directly, so it launches RefundActivity
 * through that class's static starter.
 */
package com.talveren.dianshang.saller.menu;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.aftersale.RefundActivity;
import com.talveren.dianshang.saller.utils.StatusBar;

/**
 * 售后
 */
public class ShouHouActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView iv_back;
    private TextView tv_shouhou1, tv_shouhou2, tv_shouhou3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shou_hou);
        //透明状态栏
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        initView();
        // Runs after initView, since it uses the fields initView assigns.
        initListener();
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        // Only the back image and the first entry get a listener, so tapping tv_shouhou2 or
        // tv_shouhou3 never reaches onClick.
        tv_shouhou1.setOnClickListener(this);
    }

    private void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_shouhou1 = (TextView) findViewById(R.id.tv_shouhou1);
        tv_shouhou2 = (TextView) findViewById(R.id.tv_shouhou2);
        tv_shouhou3 = (TextView) findViewById(R.id.tv_shouhou3);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_shouhou1:
                // Passes a fixed 0, whereas DaiBanActivity passes its row tag of 3 or 4 to the
                // same starter.
                RefundActivity.startRefundActivity(this, 0);
                break;
        }
    }
}
