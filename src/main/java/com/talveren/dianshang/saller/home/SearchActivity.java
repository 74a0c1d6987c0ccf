/*
 * Runs a search screen with a text box whose right-hand search icon shows only while the box is
 * empty, and a cancel label that closes the screen. onCreate inflates the layout and makes the
 * status bar transparent with dark icons. It then calls initView and initListener in that order,
 * because the listeners use the views and the sized drawable that initView stores.
 */
package com.talveren.dianshang.saller.home;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.dianshang.saller.utils.ValueSwitch;

public class SearchActivity extends Activity {

    private EditText search_et;
    private TextView search_cancel;
    /**
     * Holds the icon that initView sizes, which the text watcher removes and restores.
     */
    private Drawable drawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search1);

        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);

        initView();
        initListener();
    }

    private void initListener() {
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted, so a deletion reports 0: typing
                // removes the icon, while deleting leaves it in place.
                if (count != 0) {
                    search_et.setCompoundDrawables(null, null, null, null);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the box becomes empty again, for example after its last character is
                // deleted, the icon comes back.
                if (TextUtils.isEmpty(s)) {
                    search_et.setCompoundDrawables(null, null, drawable, null);
                }
            }
        });

        search_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        search_et = (EditText) findViewById(R.id.search_et);
        search_cancel = (TextView) findViewById(R.id.search_cancel);

        drawable = getResources().getDrawable(R.mipmap.icn_search_small);
        int dsp = ValueSwitch.dip2px(this, 16);
        // setCompoundDrawables draws nothing unless bounds are set, so the icon is given a 16dp
        // square converted to pixels.
        drawable.setBounds(0, 0, dsp, dsp);//0 ,0 宽度和高度 (参看控件可定)
        search_et.setCompoundDrawables(null, null, drawable, null);
    }

}
