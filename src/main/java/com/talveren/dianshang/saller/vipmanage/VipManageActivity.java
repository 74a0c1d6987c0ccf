/*
 * Shows a paged member list with keyword search and a drawer of date-range and account filters.
 * Every load goes through refresh() or loadMore(), which pass one of four request codes to the
 * inherited request(). doInBackground builds the same list call for each code from Current_Page,
 * the search text and filtrateInfo. onSuccess and onFailure switch on the code to fill the
 * adapter, restore load-more and the swipe spinner, and dismiss the progress dialog. setData
 * advances Current_Page after each page, and refresh resets it to 1.
 */
package com.talveren.dianshang.saller.vipmanage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.myview.MyLoadMoreView;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.response.ShopCustomerReportDTO;
import com.talveren.server.response.WrapperPagerShopCustomerReportDTO;
import com.talveren.server.utils.DateUtil;
import com.talveren.server.utils.LogUtil;
import com.talveren.server.widget.ProgressDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/*
 * 会员管理
 */
public class VipManageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout swipe_layout;
    private RecyclerView lv;
    private VipmanageItemAdapter myAdapter;

    /**
     * Request codes passed to request() and matched as cmd in doInBackground, onSuccess and
     * onFailure; all four send the same query and differ only in how the reply is handled.
     */
    public static final int REQUSE_MEMBER_INFO = 300;
    public static final int GET_MESSAGE_NEXT_LIST = 301;//更多
    public static final int GET_MESSAGE_SEARCH_LIST = 302;//搜索
    public static final int GET_MESSAGE_SCREEN_LIST = 303;//筛选

    /**
     * Not sent with the request; setData only compares the returned page size and total against it
     * to decide whether paging ends.
     */
    private static final int Page_Size = 10;//分页加载数量设置每页10条
    /**
     * Next page to fetch: refresh resets it to 1 and each setData call adds one, so after a first
     * page the next load-more asks for page 2.
     */
    private int Current_Page = 1;

    private ImageView back;
    private TextView filtrate;
    private Button reset, confirm;
    private TextView startDate, endDate;
    private EditText registerEmail;

    /**
     * Public because the ViewBinder class assigns these three fields directly.
     */
    @Bind(R.id.keyword_search)
    public EditText search;
    @Bind(R.id.rl_scree)
    public RelativeLayout rl_screen;
    @Bind(R.id.drawer_layout)
    public DrawerLayout drawer_layout;

    /**
     * Static, so every instance of the activity shares it; confirm fills it from the drawer,
     * doInBackground sends it, and the filter response handlers empty it again.
     */
    public static String[] filtrateInfo = {"", "", ""};// 0:开始时间，1：注册账号，2：结束时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_manage);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);

        // Binding must come before initView, which sets a listener on search.
        ButterKnife.bind(this);

        // initView creates myAdapter, which refresh uses right after.
        initView();
        // The spinner shown for the first load is turned off by the REQUSE_MEMBER_INFO branches of
        // onSuccess and onFailure.
        swipe_layout.setRefreshing(true);
        refresh(REQUSE_MEMBER_INFO);
    }

    // 显示dialog，刷新数据
    private void refresh(final int path) {
        // Restarting at page 1 lets the first response replace the list; load-more stays off until
        // a response handler re-enables it, and onSuccess or onFailure dismisses the dialog for
        // every code.
        Current_Page = 1;
        myAdapter.setEnableLoadMore(false);
        ProgressDialog.show(this);
        request(path);
    }

    private void initView() {
        initTimePicker();

        swipe_layout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipe_layout.setOnRefreshListener(this);
        swipe_layout.setColorSchemeColors(Color.rgb(0x2F, 0xDF, 0xBD));

        lv = (RecyclerView) findViewById(R.id.lv);
        // canScrollVertically returns false, so this layout manager never scrolls the list
        // vertically itself.
        lv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Starts with no data; setData supplies records through setNewData or addData.
        myAdapter = new VipmanageItemAdapter(null, VipManageActivity.this);
        // When load-more is enabled and the end of the list is reached, loadMore requests the page
        // held in Current_Page without showing the progress dialog.
        myAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, lv);
        myAdapter.setLoadMoreView(new MyLoadMoreView());

        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(VipManageActivity.this, VipDetailsActivity.class);
                // The position indexes adapter data, so the detail screen receives that record's
                // user id as the uid extra.
                intent.putExtra("uid", myAdapter.getData().get(position).getUserId());
                startActivity(intent);
            }
        });

        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // A null or empty phone only shows a toast; otherwise a CallPhoneDialog opens
                    // with the number.
                    case R.id.call_phone:
                        if (TextUtils.isEmpty(myAdapter.getData().get(position).getPhone()))// 判断手机号是否为空
                            shortToast("电话号码为空");
                        else
                            new CallPhoneDialog(VipManageActivity.this, myAdapter.getData().get(position).getPhone()).show();// 拨打电话
                }
            }
        });

        lv.setAdapter(myAdapter);

        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                finish();
            }
        });

        filtrate = (TextView) findViewById(R.id.filtrate_txt);
        filtrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRightLayout();
            }
        });

        reset = (Button) findViewById(R.id.reset);
        confirm = (Button) findViewById(R.id.confirm);

        startDate = (TextView) findViewById(R.id.start_date);
        endDate = (TextView) findViewById(R.id.end_date);

        registerEmail = (EditText) findViewById(R.id.register_email);

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears only the drawer's inputs; filtrateInfo keeps whatever confirm
                // stored until a filter response empties it.
                startDate.setText("");
                endDate.setText("");
                registerEmail.setText("");
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index order is 0 start date, 1 account, 2 end date, and doInBackground passes
                // them in that order around the page and search arguments.
                filtrateInfo[0] = startDate.getText().toString();
                filtrateInfo[1] = registerEmail.getText().toString();
                filtrateInfo[2] = endDate.getText().toString();

                // When DateUtil.getCurDate accepts the two dates with pattern, the drawer is
                // toggled and a filtered reload starts from page 1; otherwise only the tip text is
                // shown and no request is made.
                if (DateUtil.getCurDate(filtrateInfo[0],filtrateInfo[2],pattern)){
                    openRightLayout();
                    refresh(GET_MESSAGE_SCREEN_LIST);
                }else{
                    Toast.makeText(VipManageActivity.this,getString(R.string.tips_time_text),Toast.LENGTH_SHORT).show();
                }
            }
        });

        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mView records which field the shared picker writes into, so it has to be set
                // before show().
                mView = startDate;
                pvTime.show();
            }
        });

        endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mView = endDate;
                pvTime.show();
            }
        });

        //对编辑搜索内容进行监听
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads; both branches return false, reporting
                // the event as not consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 搜索功能
                    refresh(GET_MESSAGE_SEARCH_LIST);
                    return false;
                }
                return false;
            }
        });
    }

    /**
     * 打开右侧筛选
     */
    public void openRightLayout() {
        // Toggles the panel: the filter label opens it, and confirm, with the drawer open, closes
        // it.
        if (drawer_layout.isDrawerOpen(rl_screen)) {
            drawer_layout.closeDrawer(rl_screen);
        } else {
            drawer_layout.openDrawer(rl_screen);
        }
    }

    @Override
    public Object doInBackground(int cmd, String arg0) throws HttpException {
        Object object = null;
        // Each code issues the identical call with the start date, account, Current_Page, the
        // search text or an empty string, and the end date; an unknown cmd returns null.
        switch (cmd) {
            case REQUSE_MEMBER_INFO://会员列表请求
                object = action.getVipListRequest(filtrateInfo[0], filtrateInfo[1], Current_Page, TextUtils.isEmpty(search.getText()) ? "" : search.getText().toString(), filtrateInfo[2]);
                break;
            case GET_MESSAGE_NEXT_LIST://点击更多
                object = action.getVipListRequest(filtrateInfo[0], filtrateInfo[1], Current_Page, TextUtils.isEmpty(search.getText()) ? "" : search.getText().toString(), filtrateInfo[2]);
                break;
            case GET_MESSAGE_SEARCH_LIST://搜索
                object = action.getVipListRequest(filtrateInfo[0], filtrateInfo[1], Current_Page, TextUtils.isEmpty(search.getText()) ? "" : search.getText().toString(), filtrateInfo[2]);
                break;
            case GET_MESSAGE_SCREEN_LIST://筛选
                object = action.getVipListRequest(filtrateInfo[0], filtrateInfo[1], Current_Page, TextUtils.isEmpty(search.getText()) ? "" : search.getText().toString(), filtrateInfo[2]);
                break;
        }
        return object;
    }

    @Override
    public void onSuccess(int cmd, Object arg1) {
        WrapperPagerShopCustomerReportDTO dto = (WrapperPagerShopCustomerReportDTO) arg1;
        switch (cmd) {
            case REQUSE_MEMBER_INFO:
                // Load-more was disabled by refresh(); it and the swipe spinner are restored here
                // whatever the response code.
                if (dto.getCode() == 200) {
                    setData(true, dto.getResult().getRecords(), dto.getResult().getTotalCount());
                }
                myAdapter.setEnableLoadMore(true);
                swipe_layout.setRefreshing(false);
                break;
            case GET_MESSAGE_NEXT_LIST://点击更多
                if (dto.getCode() == 200) {
                    // After a successful refresh Current_Page is at least 2, so this appends; if
                    // the refresh failed it is still 1 and the page replaces the list. Code 500
                    // shows the server message, and other codes change nothing here.
                    setData((Current_Page == 1) ? true : false, dto.getResult().getRecords(), dto.getResult().getTotalCount());
                } else if (dto.getCode() == 500) {
                    shortToast(dto.getMessage());
                }
                break;
            case GET_MESSAGE_SEARCH_LIST://点击搜索
                if (dto.getCode() == 200) {
                    setData(true, dto.getResult().getRecords(), dto.getResult().getTotalCount());
                    myAdapter.setEnableLoadMore(true);
                    swipe_layout.setRefreshing(false);
                }
                break;
            case GET_MESSAGE_SCREEN_LIST://筛选
                // Filters are cleared before the code is checked, so they apply to this one
                // request and later refreshes or load-more pages send empty strings.
                filtrateInfo[0] = "";
                filtrateInfo[1] = "";
                filtrateInfo[2] = "";
                if (dto.getCode() == 200) {
                    setData((Current_Page == 1) ? true : false, dto.getResult().getRecords(), dto.getResult().getTotalCount());
                } else if (dto.getCode() == 500) {
                    shortToast(dto.getMessage());
                }
                myAdapter.setEnableLoadMore(true);
                break;
        }
        // Runs for every code and closes the dialog refresh() opened.
        ProgressDialog.disMiss();
        super.onSuccess(cmd, arg1);
    }

    @Override
    public void onFailure(int cmd, int code, Object arg2) {
        switch (cmd) {
            case REQUSE_MEMBER_INFO://会员列表请求
                myAdapter.setEnableLoadMore(true);
                swipe_layout.setRefreshing(false);
                break;
            case GET_MESSAGE_NEXT_LIST:
                // loadMoreFail puts the footer in its failed state; Current_Page is unchanged, so
                // the next attempt asks for the same page again.
                myAdapter.loadMoreFail();
                shortToast("加载中产生错误");
                break;
            case GET_MESSAGE_SEARCH_LIST://点击搜索
                myAdapter.setEnableLoadMore(true);
                swipe_layout.setRefreshing(false);
                break;
            case GET_MESSAGE_SCREEN_LIST:
                // Failure clears the filters just as the success path does.
                filtrateInfo[0] = "";
                filtrateInfo[1] = "";
                filtrateInfo[2] = "";
                myAdapter.setEnableLoadMore(true);
                break;
        }
        ProgressDialog.disMiss();
        super.onFailure(cmd, code, arg2);
    }

    @Override
    public void onRefresh() {
        refresh(REQUSE_MEMBER_INFO);
    }

    private void loadMore() {
        request(GET_MESSAGE_NEXT_LIST);
    }

    /**
     * Example with 25 members: page 1 returns 10, Current_Page becomes 2 and loadMoreFail is
     * called; page 3 returns 5 with TotalCount 25, so loadMoreEnd(false) ends paging with the
     * footer shown.
     */
    private void setData(boolean isRefresh, List data, int TotalCount) {
        // Incremented before any checks, even when the page is null or empty.
        Current_Page = Current_Page + 1;
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            myAdapter.setNewData(data);
        } else {
            if (size > 0) {
                myAdapter.addData(data);
            }
        }
        // Fewer than Page_Size rows ends paging: a total of 0 also shows the no-more-data toast, a
        // total under 10 ends with the footer shown, and otherwise loadMoreEnd(isRefresh) hides
        // the end footer only on a refresh.
        if (size < Page_Size) {
            if (TotalCount == 0) {
                myAdapter.loadMoreEnd(false);
                shortToast("没有更多数据了");
            } else if (TotalCount < Page_Size) {
                myAdapter.loadMoreEnd(false);
            } else {
                myAdapter.loadMoreEnd(isRefresh);
            }
        } else {
            // A full page of 10 calls loadMoreFail, leaving the footer in its failed state.
            myAdapter.loadMoreFail();
        }
    }

    /**
     * Format of the dates the picker writes and of the check in DateUtil.getCurDate.
     */
    private static final String pattern = "yyyy-MM-dd";
    private TimePickerView pvTime;
    /**
     * Target of the next picker selection, set by the start and end date click handlers.
     */
    private TextView mView;

    private void initTimePicker() {//Dialog 模式
        // Built once as a dialog with only the year, month and day columns turned on by setType;
        // both date fields share this picker.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is written as yyyy-MM-dd into whichever field mView holds.
                SimpleDateFormat sdf = new SimpleDateFormat(pattern);
                mView.setText(sdf.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .build();

        // Dismissing only logs; it does not change mView or either date field.
        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                LogUtil.i("TAG", "setOnDismissListener");
            }
        });

    }

}
