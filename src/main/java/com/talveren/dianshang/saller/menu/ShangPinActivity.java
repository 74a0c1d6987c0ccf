/*
 * Product menu screen: three text entries open the product list, the new-product manager and the
 * shop category screens, and the back image closes this one. Views are bound in initView before
 * initListener attaches this activity as the shared click handler, and onClick picks the target by
 * view id.
 */
package com.talveren.dianshang.saller.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.product.NewproManageActivity;
import com.talveren.dianshang.saller.product.ProductListActivity;
import com.talveren.dianshang.saller.product.ShopCategoryActivity;
import com.talveren.dianshang.saller.utils.StatusBar;

/**
 * 商品
 */
public class ShangPinActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_back;
    private TextView tv_shangpin1, tv_shangpin2, tv_shangpin3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shang_pin);
        //透明状态栏
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);

        initView();
        // Must follow initView; the listeners go onto the fields that initView assigns.
        initListener();

    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        tv_shangpin1.setOnClickListener(this);
        tv_shangpin2.setOnClickListener(this);
        tv_shangpin3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_shangpin1:
                // Started through a plain explicit Intent, with nothing passed along.
                startActivity(new Intent(this, ProductListActivity.class));
                break;
            case R.id.tv_shangpin2:
                startActivity(new Intent(this, NewproManageActivity.class));
                break;
            case R.id.tv_shangpin3:
                // Uses a call form taking the target Class directly rather than an Intent, unlike
                // the two cases above.
                startActivity(ShopCategoryActivity.class);
                break;
        }
    }

    private void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_shangpin1 = (TextView) findViewById(R.id.tv_shangpin1);
        tv_shangpin2 = (TextView) findViewById(R.id.tv_shangpin2);
        tv_shangpin3 = (TextView) findViewById(R.id.tv_shangpin3);
    }
}
