/*
 * Shows the to-do screen. On creation it binds the seven row containers and five name/count label
 * pairs, tags rows one to five with their own number, and issues one request under
 * GET_TODO_LIST_MSG. That request code routes doInBackground to action.getTodoList() and onSuccess
 * to initListData, which fills each label pair whose number matches an entry's mmid. Tapping a
 * tagged row reads its tag back and opens NotPayActivity or RefundActivity with that number, so
 * the tags set in initView must exist before any click is handled.
 */
package com.talveren.dianshang.saller.menu;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.aftersale.RefundActivity;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.ordercenter.waitpay.NotPayActivity;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.server.bean.IntentKV;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.response.BaseMmCounterDTO;
import com.talveren.server.response.TodoListResponse;
import com.talveren.server.response.WrapperTodoListResponse;

import java.util.List;

/**
 * 待办
 */
public class DaiBanActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code that request, doInBackground and onSuccess all switch on; any other code makes
     * doInBackground return null and onSuccess do nothing.
     */
    private static final int GET_TODO_LIST_MSG = 100;

    private RelativeLayout rl_daiban1, rl_daiban2, rl_daiban3, rl_daiban4, rl_daiban5, rl_daiban6, rl_daiban7;
    private ImageView iv_back;
    private TextView tv_name1, tv_name2, tv_name3, tv_name4, tv_name5;
    private TextView tv_num1, tv_num2, tv_num3, tv_num4, tv_num5;
    private int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dai_ban);
        //透明状态栏
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        initView();
        // initView runs first because initListener calls setOnClickListener on the fields initView
        // fills; reversed, those fields would still be null.
        initListener();
        // The list request comes last, after the label views it later writes into have been bound.
        request(GET_TODO_LIST_MSG);
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        rl_daiban1.setOnClickListener(this);
        rl_daiban2.setOnClickListener(this);
        rl_daiban3.setOnClickListener(this);
        rl_daiban4.setOnClickListener(this);
        rl_daiban5.setOnClickListener(this);
        rl_daiban6.setOnClickListener(this);
        rl_daiban7.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Rows 1, 2 and 5 share one target and rows 3 and 4 share another; views with no case here
        // fall through and do nothing.
        switch (v.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_daiban1:
            case R.id.rl_daiban2:
            case R.id.rl_daiban5:
                // The cast works because initView stored boxed Integers as tags, so tapping
                // rl_daiban2 passes 2 here.
                startActivity(NotPayActivity.class, IntentKV.set((int) v.getTag()));
                break;
            case R.id.rl_daiban3:
            case R.id.rl_daiban4:
                // The row's tag is the number handed on, so rl_daiban4 passes 4.
                RefundActivity.startRefundActivity(this, (int) v.getTag());
                break;
        }
    }

    private void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);

        rl_daiban1 = (RelativeLayout) findViewById(R.id.rl_daiban1);
        rl_daiban2 = (RelativeLayout) findViewById(R.id.rl_daiban2);
        rl_daiban3 = (RelativeLayout) findViewById(R.id.rl_daiban3);
        rl_daiban4 = (RelativeLayout) findViewById(R.id.rl_daiban4);
        rl_daiban5 = (RelativeLayout) findViewById(R.id.rl_daiban5);
        rl_daiban6 = (RelativeLayout) findViewById(R.id.rl_daiban6);
        rl_daiban7 = (RelativeLayout) findViewById(R.id.rl_daiban7);

        // Each tag is the row's own number, which onClick forwards; only rows 1 to 5 receive one.
        rl_daiban1.setTag(1);
        rl_daiban2.setTag(2);
        rl_daiban3.setTag(3);
        rl_daiban4.setTag(4);
        rl_daiban5.setTag(5);

        tv_num1 = (TextView) findViewById(R.id.tv_num1);
        tv_num2 = (TextView) findViewById(R.id.tv_num2);
        tv_num3 = (TextView) findViewById(R.id.tv_num3);
        tv_num4 = (TextView) findViewById(R.id.tv_num4);
        tv_num5 = (TextView) findViewById(R.id.tv_num5);
        tv_name1 = (TextView) findViewById(R.id.tv_name1);
        tv_name2 = (TextView) findViewById(R.id.tv_name2);
        tv_name3 = (TextView) findViewById(R.id.tv_name3);
        tv_name4 = (TextView) findViewById(R.id.tv_name4);
        tv_name5 = (TextView) findViewById(R.id.tv_name5);

    }

    @Override
    public Object doInBackground(int requestCode, String id) throws HttpException {
        switch (requestCode) {
            case GET_TODO_LIST_MSG:
                return action.getTodoList();
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case GET_TODO_LIST_MSG:
                WrapperTodoListResponse wrapper = (WrapperTodoListResponse) result;
                // Only a code of 200 updates the labels; any other code leaves them as the layout
                // set them.
                if (wrapper.getCode() == 200) {
                    initListData(wrapper.getResult());
                }
                break;
        }
    }

    public void initListData(TodoListResponse entity) {
        // A null response or a null order list leaves every label unchanged, and an empty list
        // does the same because the loop never runs.
        if (null == entity || null == entity.getOrderList()) return;
        List<BaseMmCounterDTO> daibanList = entity.getOrderList();
        // Entries are matched by mmid, not by position: an entry with mmid 3 fills tv_name3 and
        // tv_num3 wherever it sits in the list. Mmids outside 1 to 5 are skipped, and when two
        // entries share an mmid the later one overwrites the earlier.
        for (int i = 0; i < daibanList.size(); i++) {
            if (daibanList.get(i).getMmid() == 1) {
                tv_name1.setText(daibanList.get(i).getCName());
                // String.valueOf turns the counter into display text, so a counter of 7 shows as
                // "7".
                tv_num1.setText(String.valueOf(daibanList.get(i).getCounter()));
            } else if (daibanList.get(i).getMmid() == 2) {
                tv_name2.setText(daibanList.get(i).getCName());
                tv_num2.setText(String.valueOf(daibanList.get(i).getCounter()));
            } else if (daibanList.get(i).getMmid() == 3) {
                tv_name3.setText(daibanList.get(i).getCName());
                tv_num3.setText(String.valueOf(daibanList.get(i).getCounter()));
            } else if (daibanList.get(i).getMmid() == 4) {
                tv_name4.setText(daibanList.get(i).getCName());
                tv_num4.setText(String.valueOf(daibanList.get(i).getCounter()));
            } else if (daibanList.get(i).getMmid() == 5) {
                tv_name5.setText(daibanList.get(i).getCName());
                tv_num5.setText(String.valueOf(daibanList.get(i).getCounter()));
            }
        }
    }
}
