/*
 * Shows a four-column grid of preset shop background colours, marks the shop's current colour and
 * lets the seller pick a new one. onCreate builds the items from colors before initView hands them
 * to the adapter, and it shows a progress dialog that the first colour fetch dismisses. Each
 * onResume fetches the current colour, which onSuccess paints into the first grid cell and marks
 * as in use. A tap marks the tapped cell, clears the previous cell and the first cell, stores the
 * tapped colour in mColor and sends it. mColor is the state shared by the click, the fetch result
 * and doInBackground.
 */
package com.talveren.dianshang.saller.store;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.adapter.BackgroundAdapter;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.bean.BackgroundItem;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.dianshang.saller.utils.ValueSwitch;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.response.Response;
import com.talveren.server.utils.LogUtil;
import com.talveren.server.widget.ProgressDialog;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class BackgroundSetActivity extends BaseActivity {

    private RecyclerView rv_background;
    private List<BackgroundItem> mData;
    private BackgroundAdapter mAdapter;
    /**
     * Preset colours, one grid item each and in this order; item 0 is later repainted with the
     * colour fetched from the server.
     */
    String[] colors = {"#5A5A5A", "#5D4C4C", "#63707E", "#7E636B", "#9C2C2C", "#D04925", "#F79C1D", "#F7BE16",
            "#204969", "#487173", "#7FA99B", "#7FA5A9"};

    /**
     * Position of the last tapped cell; -1 means none yet, so the first tap has no earlier cell to
     * clear.
     */
    private int oldPosition = -1;
    private ImageView iv_back;
    /**
     * The colour to send, set from the tapped cell's tv_color tag or from the fetched result; it
     * may hold a leading "#".
     */
    private String mColor;

    public static final int GET_SHOP_BG_COLOR = 300;
    public static final int CHANGE_SHOP_BG_COLOR = 301;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background_set);
        ProgressDialog.show(this);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        // initData must run before initView, because the adapter is created with mData.
        initData();
        initView();
        initListener();


    }

    private void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so the first cell shows the saved colour again after
        // returning to this screen.
        request(GET_SHOP_BG_COLOR);

    }

    private void initView() {
        iv_back = findViewById(R.id.iv_back);
        rv_background = findViewById(R.id.rv_background);
        rv_background.setLayoutManager(new GridLayoutManager(this, 4));
        DefaultItemDecoration itemDecoration1 = new DefaultItemDecoration(Color.WHITE, Color.WHITE, ValueSwitch.dip2px(
                this, 30
        ));
        rv_background.addItemDecoration(itemDecoration1);
        mAdapter = new BackgroundAdapter(mData, this);
        mAdapter.bindToRecyclerView(rv_background);
        rv_background.setAdapter(mAdapter);

        rv_background.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Marks the tapped cell as in use directly on its views, not through the adapter
                // data.
                view.findViewById(R.id.iv_check).setVisibility(View.VISIBLE);
                TextView tv_use = view.findViewById(R.id.tv_use);
                TextView tv_color = view.findViewById(R.id.tv_color);
                mColor = tv_color.getTag().toString();
                tv_use.setText("使用中");
                tv_use.setBackground(getResources().getDrawable(R.drawable.background_tv2));
                // Clears the previously tapped cell unless it is the same cell or no cell was
                // tapped yet; for example, taps on 3 and then 5 clear cell 3 on the second tap.
                if (oldPosition != position && oldPosition >= 0) {

                    adapter.getViewByPosition(oldPosition, R.id.iv_check).setVisibility(View.GONE);
                    TextView viewByPosition = (TextView) adapter.getViewByPosition(oldPosition, R.id.tv_use);
                    viewByPosition.setText("使用");
                    viewByPosition.setBackground(getResources().getDrawable(R.drawable.background_tv1));

                }
                // Cell 0 holds the in-use mark set by the fetch, so a tap on any other cell clears
                // it too; tapping cell 0 itself keeps it marked.
                if (position != 0) {
                    adapter.getViewByPosition(0, R.id.iv_check).setVisibility(View.GONE);
                    TextView viewByPosition = (TextView) adapter.getViewByPosition(0, R.id.tv_use);
                    viewByPosition.setText("使用");
                    viewByPosition.setBackground(getResources().getDrawable(R.drawable.background_tv1));
                }
                oldPosition = position;
                // Every tap sends a change request right away.
                ProgressDialog.show(BackgroundSetActivity.this);
                request(CHANGE_SHOP_BG_COLOR);
            }
        });
    }

    private void initData() {
        mData = new ArrayList<>();
        for (int i = 0; i < colors.length; i++) {
            mData.add(new BackgroundItem(colors[i]));
        }
    }

    @Override
    public Object doInBackground(int requestCode, String id) throws HttpException {
        switch (requestCode) {
            case GET_SHOP_BG_COLOR:
                return action.getShopBg();
            case CHANGE_SHOP_BG_COLOR:
                // The server gets the colour without its "#": "#D04925" is sent as "D04925", and a
                // value without "#" is sent unchanged.
                return action.getChangeShopBg(mColor.startsWith("#") ? mColor.substring(1, mColor.length()) : mColor);

        }
        // Unknown codes return null instead of calling the base class.
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case GET_SHOP_BG_COLOR:
                ProgressDialog.disMiss();
                Response response = (Response) result;
                if (response.getCode() == 200) {
                    // A null or empty result leaves the grid unmarked.
                    if (response.getResult() != null && !TextUtils.isEmpty(response.getResult().toString())) {
                        mAdapter.getViewByPosition(0, R.id.iv_check).setVisibility(View.VISIBLE);
                        LogUtil.i("TAG", " mAdapter" + mAdapter.getViewByPosition(0, R.id.tv_use));
                        TextView tv_use1 = (TextView) mAdapter.getViewByPosition(0, R.id.tv_use);
                        TextView tv_color = (TextView) mAdapter.getViewByPosition(0, R.id.tv_color);
                        // "#" is prepended if missing, and only a result that is then of length 7 is
                        // parsed. Any other length shows white; for example, "5A5A5A" becomes
                        // "#5A5A5A" and is parsed.
                        String resultColor = response.getResult().toString().startsWith("#") ?
                                response.getResult().toString() : "#" + response.getResult().toString();
                        if (resultColor.length() == 7) {
                            tv_color.setBackgroundColor(Color.parseColor(resultColor));

                        } else {
                            tv_color.setBackgroundColor(Color.WHITE);
                        }
                        // mColor takes the raw result, but the next tap overwrites it before any
                        // change request is sent.
                        mColor = response.getResult().toString();
                        tv_use1.setText("使用中");
                        tv_use1.setBackground(getResources().getDrawable(R.drawable.background_tv2));

                    }


                } else if (response.getCode() == 500) {
                    // Code 500 toasts the server message; other codes besides 200 show nothing.
                    shortToast(response.getMessage());

                }

                break;
            case CHANGE_SHOP_BG_COLOR:
                Response response1 = (Response) result;
                if (response1.getCode() == 200) {
                    // Success shows a fixed message; the grid was already updated on tap, so
                    // nothing on screen is undone when the change fails.
                    shortToast("修改成功");
                } else if (response1.getCode() == 500) {
                    shortToast(response1.getMessage());

                }
                ProgressDialog.disMiss();
                break;

        }
        super.onSuccess(requestCode, result);
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // Closes whichever dialog the failed fetch or change left open.
        ProgressDialog.disMiss();
        super.onFailure(requestCode, state, result);
    }
}
