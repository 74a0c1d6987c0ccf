/*
 * Shows a paged, pull-to-refresh list of distribution items with keyword search, a right-side
 * filter drawer and a delete action on each row. Each load goes through request with one of the
 * request codes. doInBackground builds a DistributionListRequest from Current_Page, the static
 * filtrateInfo array and the search box, and onSuccess or onFailure route the result by the same
 * code. setData advances Current_Page after each successful page, so refresh resets it to 1 before
 * asking again. The drawer's confirm button checks its inputs, copies them into filtrateInfo and
 * reloads.
 */
package com.talveren.dianshang.saller.distribution;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talveren.dianshang.saller.App;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.myview.MyLoadMoreView;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.dianshang.saller.utils.ValueSwitch;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.request.DistributionListRequest;
import com.talveren.server.response.DistributionItemDTO;
import com.talveren.server.response.Response;
import com.talveren.server.response.WrapperDistributionListResponse;
import com.talveren.server.utils.LogUtil;
import com.talveren.server.widget.ProgressDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DistributeSaleActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Request codes passed to request(). Each one picks both the call made in doInBackground and
     * the branch taken in onSuccess and onFailure.
     */
    public static final int GET_MESSAGE_TO_LIST = 300;
    public static final int GET_MESSAGE_NEXT_LIST = 301;
    public static final int GET_MESSAGE_FILTRATE_LIST = 302;
    public static final int GET_MESSAGE_SEARCH_LIST = 303;
    public static final int DELETE_DISTRIBUTE = 304;

    /**
     * Used only in setData, to tell whether more pages remain; the request itself carries only the
     * page number.
     */
    private static final int Page_Size = 10;
    private SwipeRefreshLayout swipe_layout;
    private RecyclerView lv;
    /**
     * The 1-based number of the next page to fetch. refresh resets it to 1 and setData increments
     * it after each successful list response. For example, after page 1 loads it becomes 2, so the
     * next load-more asks for page 2.
     */
    private int Current_Page = 1;

    private ImageView back;
    public TextView addDistribution;
    private ImageView shaixuan;
    public EditText search;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerbar;
    private RelativeLayout main_right_drawer_layout;
    private DistributeSaleListAdapter myAdapter;
    /**
     * The distributionItemId picked in the delete dialog. It is kept in a field because
     * doInBackground receives only a request code.
     */
    private Integer Current_deleteitem;
    /**
     * Set when a row opens the detail screen, so the next onResume keeps the current filters and
     * list instead of reloading.
     */
    private Boolean detail_return = false;
    /**
     * Prefix read from stored data under "ftpServerDir"; the adapter puts it in front of each
     * picture path.
     */
    public String firDir ;

    // 筛选数据

    public static String[] filtrateInfo = {"", "", "", "", ""};      //[开始时间，结束时间，商品编码，商品SKU，分配状态]

    private TextView startDate;
    private TextView endDate;
    private EditText proCode;
    private EditText proSkucode;
    private RadioGroup distributionStatus;
    private RadioButton notStart, underWay, ended;
    private Button reset, confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distribute_sale);
        firDir = (String) getData("ftpServerDir","");
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        initView();
        initTimePicker();

        // Shows the spinner before the first load; the GET_MESSAGE_TO_LIST success or failure
        // branch turns it off.
        swipe_layout.setRefreshing(true);

        // onResume runs right after onCreate and, since detail_return starts false, loads page 1.
    }

    /**
     * Starts over from page 1 with load-more disabled, so a load-more cannot fire while the first
     * page is in flight. The GET_MESSAGE_TO_LIST success branch and the list failure branches turn
     * it back on.
     */
    private void refresh(int type) {
        Current_Page = 1;
        myAdapter.setEnableLoadMore(false);
        request(type);
    }

    //初始化操作
    private void initView() {
        swipe_layout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipe_layout.setOnRefreshListener(this);
        swipe_layout.setColorSchemeColors(Color.rgb(47, 223, 189));

        lv = findViewById(R.id.lv);
        // The layout manager reports that it cannot scroll vertically, so the RecyclerView does
        // not scroll on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        lv.setLayoutManager(layoutManager);

        // Starts with no data; rows arrive through setData.
        myAdapter = new DistributeSaleListAdapter(null, this,firDir);

        // Fires when the list reaches its end while load-more is enabled, and fetches the page
        // named by Current_Page.
        myAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, lv);

        myAdapter.setLoadMoreView(new MyLoadMoreView());
        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the trip to the detail screen so that onResume, on return, skips the reset
                // and reload.
                detail_return = true;
                Intent intent = new Intent(DistributeSaleActivity.this, DistributionSaleDetailActivity.class);
                intent.putExtra("itemId", myAdapter.getData().get(position).getItemId());
                intent.putExtra("distributionItemId", myAdapter.getData().get(position).getDistributionItemId());
                intent.putExtra("startTime", myAdapter.getData().get(position).getStartTime());
                intent.putExtra("endTime", myAdapter.getData().get(position).getEndTime());
                intent.putExtra("status", myAdapter.getData().get(position).getStatus());
                intent.putExtra("rebate", myAdapter.getData().get(position).getRebateProportion());
                startActivity(intent);
            }
        });
        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only the delete button is registered as a child click in the adapter.
                switch (view.getId()) {
                    case R.id.delete_btn:
                        final DeleteDistributeSaleDialog deleteDialog = new DeleteDistributeSaleDialog(DistributeSaleActivity.this);
                        deleteDialog.setOnEnsureListener(new DeleteDistributeSaleDialog.OnEnsureListener() {
                            @Override
                            public void OnEnsureClick(DeleteDistributeSaleDialog dialog, View view) {
                                switch (view.getId()) {
                                    case R.id.cancel_delete:
                                        deleteDialog.dismiss();
                                        break;
                                    case R.id.ensure_delete:
                                        deleteDialog.dismiss();
                                        // The id is read from the row at the moment of confirming,
                                        // using the position captured when the dialog opened.
                                        Current_deleteitem = myAdapter.getData().get(position).getDistributionItemId();
                                        // The progress dialog is dismissed in both the success and
                                        // the failure branch of DELETE_DISTRIBUTE.
                                        ProgressDialog.show(DistributeSaleActivity.this);
                                        request(DELETE_DISTRIBUTE);
                                        Log.d("TAG", "OnEnsureClick: 删除" + position);
                                        break;
                                }
                            }
                        });
                        deleteDialog.show();
                        break;
                }
            }
        });

        lv.setAdapter(myAdapter);


        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);

        shaixuan = findViewById(R.id.shaixuan);
        shaixuan.setOnClickListener(this);

        search = findViewById(R.id.keyword_search);
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search keeps any filters already in filtrateInfo; initFiltrateInfo adds the
                // box's text as itemName. Returning false lets the editor's default action
                // handling run as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    refresh(GET_MESSAGE_SEARCH_LIST);
                    return false;
                }
                return false;
            }
        });

        addDistribution = findViewById(R.id.add_distribution);
        addDistribution.setOnClickListener(this);


        reset = findViewById(R.id.reset);
        confirm = findViewById(R.id.confirm);
        startDate = findViewById(R.id.start_date);
        endDate = findViewById(R.id.end_date);
        proCode = findViewById(R.id.input_procode);
        proSkucode = findViewById(R.id.input_skucode);
        distributionStatus = findViewById(R.id.status);
        notStart = findViewById(R.id.not_start);
        underWay = findViewById(R.id.under_way);
        ended = findViewById(R.id.ended);

        reset.setOnClickListener(this);
        confirm.setOnClickListener(this);
        startDate.setOnClickListener(this);
        endDate.setOnClickListener(this);

        // 右导航抽屉部分 初始化
        main_right_drawer_layout = (RelativeLayout) findViewById(R.id.my_layout);
        drawerLayout = (DrawerLayout) findViewById(R.id.main_drawer_layout);
        drawerLayout.setScrimColor(Color.parseColor("#99000000"));
        // Locked closed, so swipes cannot open the drawer; openRightLayout opens and closes it
        // from code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Must run after drawerLayout is looked up, because the toggle wraps it.
        initEvent();

        // The drawer width is the screen width minus ValueSwitch.dip2px(this, 136).
        main_right_drawer_layout.getLayoutParams().width = App.getApp().widthPixels - ValueSwitch.dip2px(this, 136);
    }

    //抽屉的开关
    public void openRightLayout() {
        // Toggles the drawer. It is called from the filter icon, and again from confirm to close
        // the drawer after a valid filter.
        if (drawerLayout.isDrawerOpen(main_right_drawer_layout)) {
            drawerLayout.closeDrawer(main_right_drawer_layout);
        } else {

            drawerLayout.openDrawer(main_right_drawer_layout);
        }
    }

    private void initEvent() {
        // The toggle only logs opening and closing, and it makes the opened drawer clickable so
        // that touches on it are not passed to the list behind.
        drawerbar = new ActionBarDrawerToggle(this, drawerLayout, R.mipmap.ic_launcher,
                R.string.open, R.string.close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                drawerView.setClickable(true);

                LogUtil.i("TAG", "onDrawerOpened");
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);

                LogUtil.i("TAG", "onDrawerClosed");
            }
        };
        drawerLayout.setDrawerListener(drawerbar);
    }

    //装载接收的数据
    private void setData(boolean refreshOperation, List<DistributionItemDTO> dataList, int totalCount) {
        // The page advances before anything else, so Current_Page is already 2 once page 1 is
        // shown.
        Current_Page++;
        // A null record list counts as zero rows.
        int size = dataList == null ? 0 : dataList.size();
        if (refreshOperation) {
            myAdapter.setNewData(dataList);
        } else {
            // During a load-more, an empty page adds nothing.
            if (size > 0) {
                myAdapter.addData(dataList);
            }
        }
        // Fewer than Page_Size rows means this was the last page. For example, with 23 records in
        // total the pages hold 10, 10 and 3 rows, and the page of 3 ends loading. loadMoreEnd
        // receives true only for a refresh whose total is at least Page_Size, and false in every
        // other case.
        if (size < Page_Size) {
            if (totalCount == 0) {
                myAdapter.loadMoreEnd(false);
            } else if (totalCount < Page_Size) {
                myAdapter.loadMoreEnd(false);
            } else {
                myAdapter.loadMoreEnd(refreshOperation);
            }
        } else {
            myAdapter.loadMoreFail();
        }
    }

    private void loadMore() {
        request(GET_MESSAGE_NEXT_LIST);
    }

    @Override
    public Object doInBackground(int requestCode, String id) throws HttpException {
        DistributionListRequest request = new DistributionListRequest();
        request.setPage(Current_Page);
        // The item and SKU entries are parsed as ints; confirm stores them only after isIntOrEmpty
        // accepts them.
        initFiltrateInfo(request);
        switch (requestCode) {
            case GET_MESSAGE_TO_LIST:
                return action.getDistributionListRequest(request);
            case GET_MESSAGE_NEXT_LIST:
                return action.getDistributionListRequest(request);
            case GET_MESSAGE_FILTRATE_LIST:
                return action.getDistributionListRequest(request);
            case GET_MESSAGE_SEARCH_LIST:
                return action.getDistributionListRequest(request);
            case DELETE_DISTRIBUTE:
                return action.getDeleteItemRequest(String.valueOf(Current_deleteitem));
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        // Only codes 200 and 500 are handled. For 200, the pager's records and total count go to
        // setData; for 500, the server's message is shown.
        switch (requestCode) {
            case GET_MESSAGE_TO_LIST:
                WrapperDistributionListResponse distributionListResponse = (WrapperDistributionListResponse) result;
                if (distributionListResponse.getCode() == 200) {
                    setData(true, distributionListResponse.getResult().getPager().getRecords(), distributionListResponse.getResult().getPager().getTotalCount());
                } else if (distributionListResponse.getCode() == 500) {
                    shortToast(distributionListResponse.getMessage());
                }
                myAdapter.setEnableLoadMore(true);
                swipe_layout.setRefreshing(false);
                break;
            case GET_MESSAGE_NEXT_LIST:
                WrapperDistributionListResponse distributionNextListResponse = (WrapperDistributionListResponse) result;
                if (distributionNextListResponse.getCode() == 200) {
                    // Current_Page is 1 only if a refresh reset it and nothing has loaded since.
                    // In that case the page replaces the list instead of being appended.
                    setData(Current_Page == 1, distributionNextListResponse.getResult().getPager().getRecords(), distributionNextListResponse.getResult().getPager().getTotalCount());
                } else if (distributionNextListResponse.getCode() == 500) {
                    shortToast(distributionNextListResponse.getMessage());
                }
                break;
            case GET_MESSAGE_FILTRATE_LIST:
                WrapperDistributionListResponse distributionFiltrateListResponse = (WrapperDistributionListResponse) result;
                if (distributionFiltrateListResponse.getCode() == 200) {
                    setData(true, distributionFiltrateListResponse.getResult().getPager().getRecords(), distributionFiltrateListResponse.getResult().getPager().getTotalCount());
                } else if (distributionFiltrateListResponse.getCode() == 500) {
                    shortToast(distributionFiltrateListResponse.getMessage());
                }
                break;
            case GET_MESSAGE_SEARCH_LIST:
                WrapperDistributionListResponse distributionsearchListResponse = (WrapperDistributionListResponse) result;
                if (distributionsearchListResponse.getCode() == 200) {
                    setData(true, distributionsearchListResponse.getResult().getPager().getRecords(), distributionsearchListResponse.getResult().getPager().getTotalCount());
                } else if (distributionsearchListResponse.getCode() == 500) {
                    shortToast(distributionsearchListResponse.getMessage());
                }
                break;
            case DELETE_DISTRIBUTE:
                Response response = (Response) result;
                if (response.getCode() == 200) {
                    // Reloads from page 1 so that the deleted row disappears and paging restarts.
                    refresh(GET_MESSAGE_TO_LIST);
                    shortToast("删除成功");
                } else if (response.getCode() == 500) {
                    shortToast(response.getMessage());
                }
                ProgressDialog.disMiss();
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int errorNo, Object result) {
        // The refresh-type codes stop the spinner and re-enable load-more, while a failed
        // load-more marks the footer as failed. The base class's onFailure runs after every
        // branch.
        switch (requestCode) {
            case GET_MESSAGE_TO_LIST:
                myAdapter.setEnableLoadMore(true);
                swipe_layout.setRefreshing(false);
                break;
            case GET_MESSAGE_NEXT_LIST:
                myAdapter.loadMoreFail();
                shortToast("加载中产生错误");
                break;
            case GET_MESSAGE_FILTRATE_LIST:
                myAdapter.setEnableLoadMore(true);
                swipe_layout.setRefreshing(false);
                shortToast("没有找到筛选的信息");
                break;
            case GET_MESSAGE_SEARCH_LIST:
                myAdapter.setEnableLoadMore(true);
                swipe_layout.setRefreshing(false);
                break;
            case DELETE_DISTRIBUTE:
                ProgressDialog.disMiss();
                shortToast("删除失败");
                break;
        }
        super.onFailure(requestCode, errorNo, result);
    }

    @Override
    public void onRefresh() {
        for (int i = 0; i < 5; i++) {
            filtrateInfo[i] = "";
        }
        search.setText("");
        startDate.setText("");
        endDate.setText("");
        proCode.setText("");
        proSkucode.setText("");
        distributionStatus.clearCheck();
        refresh(GET_MESSAGE_TO_LIST);
    }


    /**
     * Copies only non-empty filter entries onto the request, so unset fields stay at the request's
     * defaults. itemName is always set, to "" when the search box is empty.
     */
    public void initFiltrateInfo(DistributionListRequest request) {
        if (!TextUtils.isEmpty(filtrateInfo[0])) {
            request.setStartTime(filtrateInfo[0]);
        }

        if (!TextUtils.isEmpty(filtrateInfo[1])) {
            request.setEndTime(filtrateInfo[1]);
        }

        if (!TextUtils.isEmpty(filtrateInfo[2])) {
            request.setItemId(Integer.parseInt(filtrateInfo[2]));
        }

        if (!TextUtils.isEmpty(filtrateInfo[3])) {
            request.setSkuId(Integer.parseInt(filtrateInfo[3]));
        }

        // The status entry holds "NotStart", "Start" or "Stop" from confirm, or is empty.
        if (!TextUtils.isEmpty(filtrateInfo[4]) && filtrateInfo[4].trim().length() > 0) {
            request.setStatus(filtrateInfo[4]);
        }

        request.setItemName(TextUtils.isEmpty(search.getText()) ? "" : search.getText().toString());
    }

    @Override
    protected void onResume() {
        // On returning from any screen other than detail, the filters are cleared and page 1 is
        // reloaded. detail_return is cleared afterwards, so only one resume is skipped.
        super.onResume();
        if (!detail_return){
            for (int i = 0; i < 5; i++) {
                filtrateInfo[i] = "";
            }
            refresh(GET_MESSAGE_TO_LIST);
        }
        detail_return = false;
    }

    /**
     * An empty string passes, so an unset code is allowed. A value such as "12a", or one beyond
     * Integer.MAX_VALUE, makes parseInt throw and the method returns false.
     */
    private boolean isIntOrEmpty(String s) {
        if (TextUtils.isEmpty(s)) {
            return true;
        }
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * A single picker serves both date fields; mView says which field it writes to.
     */
    private TimePickerView pvTime;

    private void initTimePicker() {
        pvTime = new TimePickerBuilder(DistributeSaleActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The fixed-width, zero-padded format makes string order match time order, which
                // the start/end check in confirm relies on.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                mView.setText(sdf.format(date));

            }
        }).setType(new boolean[]{true, true, true, true, true, true}).isDialog(true).build();

    }

    /**
     * Set by the start_date or end_date click just before pvTime.show().
     */
    private TextView mView;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_distribution:
                Intent intent = new Intent(DistributeSaleActivity.this, CreateDistibutionActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.shaixuan:
                openRightLayout();
                break;
            case R.id.reset:
                // Clears only the drawer inputs; filtrateInfo and the list keep the last applied
                // filter until confirm is pressed.
                startDate.setText("");
                endDate.setText("");
                proCode.setText("");
                proSkucode.setText("");
                distributionStatus.clearCheck();
                break;
            case R.id.confirm:
                // The two dates must be either both set or both empty. When both are empty,
                // compareTo returns 0 and the order check passes.
                if (TextUtils.isEmpty(startDate.getText()) && !TextUtils.isEmpty(endDate.getText())) {
                    shortToast("请选择开始时间");
                    return;
                } else if (TextUtils.isEmpty(endDate.getText()) && !TextUtils.isEmpty(startDate.getText())) {
                    shortToast("请选择结束时间");
                    return;
                } else if (startDate.getText().toString().compareTo(endDate.getText().toString()) > 0) {
                    shortToast("开始时间不能大于结束时间");
                    return;
                } else if (!isIntOrEmpty(proCode.getText().toString()) || !isIntOrEmpty(proSkucode.getText().toString())) {
                    shortToast("商品编码或SKU格式不正确");
                    return;
                } else {
                    // Closes the drawer, stores the inputs and reloads from page 1.
                    openRightLayout();
                    filtrateInfo[0] = startDate.getText().toString();
                    filtrateInfo[1] = endDate.getText().toString();
                    filtrateInfo[2] = proCode.getText().toString();
                    filtrateInfo[3] = proSkucode.getText().toString();
                    // The radio choice maps to the status strings sent with the request; no choice
                    // clears the status filter.
                    if (notStart.isChecked()) {
                        filtrateInfo[4] = "NotStart";
                    } else if (underWay.isChecked()) {
                        filtrateInfo[4] = "Start";
                    } else if (ended.isChecked()) {
                        filtrateInfo[4] = "Stop";
                    } else {
                        filtrateInfo[4] = "";
                    }
                    refresh(GET_MESSAGE_FILTRATE_LIST);
                }
                break;
            case R.id.start_date:
                mView = startDate;
                pvTime.show(); //弹出自定义时间选择器
                break;
            case R.id.end_date:
                mView = endDate;
                pvTime.show(); //弹出自定义时间选择器
                break;
        }
    }
}
