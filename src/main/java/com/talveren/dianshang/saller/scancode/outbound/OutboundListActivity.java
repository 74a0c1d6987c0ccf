/*
 * Shows a paged list of outbound orders for a fixed warehouse code and lets the user narrow it
 * either by keyword or by a drawer holding date ranges and a status. Every load goes through
 * refresh or loadMore into request. The result comes back by request code to doInBackground and
 * then to onSuccess or onFailure. Successful responses are flattened by arrangeData into TopData,
 * ProductData and BottomData rows, and setData then replaces or appends adapter data and sets the
 * load-more state. searchRequestInfo holds the active filter that next-page loads reuse, while
 * entryNo and refreshPosition mark one order for onResume to reload in place after the scan screen
 * returns.
 */
package com.talveren.dianshang.saller.scancode.outbound;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talveren.dianshang.saller.App;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.myview.MyLoadMoreView;
import com.talveren.dianshang.saller.myview.SpinnerPopWindow;
import com.talveren.dianshang.saller.scancode.bean.BottomData;
import com.talveren.dianshang.saller.scancode.bean.ProductData;
import com.talveren.dianshang.saller.scancode.bean.TopData;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.dianshang.saller.utils.ValueSwitch;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.request.GetOutListRequest;
import com.talveren.server.response.WrapperPagerGetOutListResponse;
import com.talveren.server.widget.ProgressDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Listens for clicks on the header and drawer controls, and for pull-to-refresh on swipe_layout.
 */
public class OutboundListActivity extends BaseActivity implements View.OnClickListener
        , SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.rl_screen)
    public RelativeLayout rl_screen;
    @Bind(R.id.drawerLayout)
    public DrawerLayout drawerLayout;
    @Bind(R.id.scrollView)
    public ScrollView scrollView;
    @Bind(R.id.keyword_search)
    public EditText keyword_search;
    @Bind(R.id.tv_screen)
    public TextView tv_screen;
    @Bind(R.id.iv_back)
    public ImageView iv_back;
    @Bind(R.id.swipe_layout)
    public SwipeRefreshLayout swipe_layout;
    @Bind(R.id.rv_outbound_list)
    public RecyclerView rv_outbound_list;//列表
    @Bind(R.id.create_start_date)
    public TextView create_start_date;//订单起始时间
    @Bind(R.id.create_end_date)
    public TextView create_end_date;//订单结束时间
    @Bind(R.id.outbound_start_date)
    public TextView outbound_start_date;//出库起始时间
    @Bind(R.id.outbound_end_date)
    public TextView outbound_end_date;//出库结束时间
    @Bind(R.id.reset)
    public Button reset;//重置
    @Bind(R.id.confirm)
    public Button confirm;//确认
    @Bind(R.id.tv_state)
    public TextView tv_state;//出库状态
    /**
     * The date TextView that the shared time picker writes into. onClick sets it before each
     * pvTime.show(), so the callback fills the field that was tapped last.
     */
    private TextView mView;
    private OutboundAdapter mAdapter;
    private SpinnerPopWindow<String> sp_outbound_state;//出库状态下拉窗口
    /**
     * The order of this list matters. itemClickListener stores the chosen position as tv_state's
     * tag, except that the last entry is stored as -1.
     */
    public static final List<String> outbound_state = new LinkedList<>(Arrays.asList("草稿", "驳回", "待审核", "待安排", "待验证", "待拣货",
            "待出库", "已出库", "作废"));

    /**
     * Null means the unfiltered list. Otherwise it holds the keyword filter or the drawer filter,
     * and GET_NEXT_PAGE_INFO loads reuse it with only the page changed.
     */
    private GetOutListRequest searchRequestInfo;//搜索的条件
    private TimePickerView pvTime;
    private String entryNo;//需要刷新的订单号，在操作扫描之后返回需要刷新的订单
    /**
     * Adapter index of the BottomData row that was clicked, set together with entryNo. arrangeData
     * uses it as the last index of the row window it overwrites.
     */
    private Integer refreshPosition;
    /**
     * Next page to request. refresh resets it to 1 and every setData call adds one, so it reads 2
     * once the first page has arrived.
     */
    private int Current_Page = 1;
    /**
     * Compared with the number of orders in a response, not the number of rows, to decide whether
     * another page exists.
     */
    private static final int Page_Size = 10;

    /**
     * Request codes passed to request and handed back to doInBackground, onSuccess and onFailure
     * to choose the branch.
     */
    private final int GET_FIRST_PAGE_INFO = 201;//获取第一页信息
    private final int GET_NEXT_PAGE_INFO = 202;//获取下一页信息
    private final int GET_SEARCH_INFO = 203;//获取搜索的内容
    private final int GET_SCREEN_INFO = 204;//获取筛选的结果
    private final int REFRESH_ITEM = 205;//详情返回的刷新页面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outbound_list);
        // Binding has to come before initView and initListener, because both use the bound fields.
        ButterKnife.bind(this);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        initView();
        initTimePicker();
        initListener();
        // The spinner is switched on by hand for the first load; onSuccess or onFailure switches
        // it off.
        swipe_layout.setRefreshing(true);
        refresh(GET_FIRST_PAGE_INFO);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.create_start_date://筛选条件的订单创建的起始日期
                // All four date cases share pvTime, and only mView tells the picker callback which
                // field to fill.
                mView = create_start_date;
                pvTime.show();
                break;
            case R.id.create_end_date://筛选条件的订单创建的结束日期
                mView = create_end_date;
                pvTime.show();
                break;
            case R.id.outbound_start_date://筛选条件的出库开始日期
                mView = outbound_start_date;
                pvTime.show();
                break;
            case R.id.outbound_end_date://筛选条件的出库结束日期
                mView = outbound_end_date;
                pvTime.show();
                break;
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_state://出库状态选择
                // Opens only when not already showing. The width is set to tv_state's width so the
                // list lines up beneath it, and the arrow shows down until the dismiss listener
                // sets it back to up.
                if (!sp_outbound_state.isShowing()) {
                    sp_outbound_state.setWidth(tv_state.getWidth());
                    sp_outbound_state.showAsDropDown(tv_state);
                    setTextImage(R.mipmap.down, tv_state);
                }
                break;
            case R.id.tv_screen://打开/关闭筛选侧边栏
                openRightLayout();
                break;
            case R.id.reset://重置筛选条件
                resetScreen();
                break;
            case R.id.confirm://确认筛选条件，开始搜索匹配的出库单
                //创建时间如果两个都为空
                boolean bBreak = false;
                // bcreateNull and btimeNull mark a pair with both ends empty, which leaves that
                // pair out of the request. bBreak aborts on any failed check before
                // searchRequestInfo or the keyword is touched.
                boolean bcreateNull = false;
                boolean btimeNull = false;
                //只选其中一个
                if (!TextUtils.isEmpty(create_start_date.getText())
                        && TextUtils.isEmpty(create_end_date.getText())) {
                    // Each date pair must be both empty or both filled; when only one end is
                    // filled, a toast is shown and the click ends.
                    shortToast("请选择结束时间");
                    bBreak = true;
                } else if (TextUtils.isEmpty(create_start_date.getText())
                        && !TextUtils.isEmpty(create_end_date.getText())) {
                    shortToast("请选择开始时间");
                    bBreak = true;
                } else if (TextUtils.isEmpty(create_start_date.getText())
                        && TextUtils.isEmpty(create_end_date.getText())) {
                    bcreateNull = true;
                }
                //如果两个都有值
                if (!bBreak && !bcreateNull) {
                    // The picker writes yyyy-MM-dd HH:mm:ss, which is fixed-width with the largest
                    // unit first, so string order equals time order. For example, a start whose
                    // month digit is higher than the end's compares greater at that character and
                    // is rejected, even if the end's day number is larger.
                    if (create_start_date.getText().toString().compareTo(create_end_date.getText().toString())
                            > 0) {
                        shortToast("开始时间不能大于结束时间");
                        bBreak = true;
                    }
                }
                if (bBreak)
                    return;

                //出库时间如果两个都为空
                //只选其中一个
                if (!TextUtils.isEmpty(outbound_start_date.getText())
                        && TextUtils.isEmpty(outbound_end_date.getText())) {
                    shortToast("请选择结束时间");
                    bBreak = true;
                } else if (TextUtils.isEmpty(outbound_start_date.getText())
                        && !TextUtils.isEmpty(outbound_end_date.getText())) {
                    shortToast("请选择开始时间");
                    bBreak = true;
                } else if (TextUtils.isEmpty(outbound_start_date.getText())
                        && TextUtils.isEmpty(outbound_end_date.getText())) {
                    btimeNull = true;
                }
                if (bBreak)
                    return;
                //如果两个都有值
                if (!TextUtils.isEmpty(outbound_start_date.getText()) && !TextUtils.isEmpty(outbound_end_date.getText())) {
                    // Reached only when both outbound dates are filled, since the one-sided cases
                    // have already returned.
                    if (outbound_start_date.getText().toString().compareTo(outbound_end_date.getText().toString())
                            > 0) {
                        shortToast("开始时间不能大于结束时间");
                        bBreak = true;
                    }
                }
                if (bBreak)
                    return;
                // The drawer filter and keyword search exclude each other. Once the dates have
                // passed their checks, the keyword is cleared and the request is rebuilt from
                // scratch.
                searchRequestInfo = null;
                //将输入框原来的内容清空
                keyword_search.setText(null);
                // When all three filters are empty, searchRequestInfo stays null, so confirm
                // reloads the plain unfiltered first page.
                if (btimeNull && bcreateNull && TextUtils.isEmpty(tv_state.getText())) {
                    searchRequestInfo = null;
                } else {
                    searchRequestInfo = new GetOutListRequest();
                    searchRequestInfo.setPage(1);//当前页数
                    searchRequestInfo.setDeliverWareCode("w931");//仓库编码
                    //设置订单创建开始时间
                    if(!bcreateNull) {
                        // The creation range is sent only when both ends are filled; the checks
                        // above have already excluded a half-filled pair.
                        searchRequestInfo.setDeliverOrderStart(create_start_date.getText().toString());
                        searchRequestInfo.setDeliverOrderEnd(create_end_date.getText().toString());
                    }
                    //设置订单出库时间开始时间
                    if(!btimeNull) {
                        searchRequestInfo.setDeliverDateFrom(outbound_start_date.getText().toString());
                        searchRequestInfo.setDeliverDateTo(outbound_end_date.getText().toString());
                    }
                    //设置订单状态编号
                    if(!TextUtils.isEmpty(tv_state.getText())) {
                        // The tag holds the position chosen in itemClickListener, or -1 for the
                        // last entry. tv_state gets non-empty text only in that listener, where
                        // the tag is set at the same time.
                        searchRequestInfo.setDeliverOrderStatus(
                                (Integer) tv_state.getTag());
                    }
                }
                // With a filter, the first page is fetched under GET_SCREEN_INFO. In either case
                // the drawer, which is open while confirm is tapped, is then closed by the toggle.
                if (searchRequestInfo != null) {
                    refresh(GET_SCREEN_INFO);
                } else {
                    refresh(GET_FIRST_PAGE_INFO);
                }
                //关闭筛选侧边框
                openRightLayout();
                break;
            default:
                break;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // Hidden until the first onSuccess makes it visible, so the empty view does not show
        // before any response has arrived.
        rv_outbound_list.setVisibility(View.GONE);
        // Drawer width is the screen width minus ValueSwitch.dip2px(this, 136).
        rl_screen.getLayoutParams().width = App.getApp().widthPixels - ValueSwitch.dip2px(this, 136);
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            // Making the drawer view clickable lets it consume touches, so they do not reach the
            // list underneath.
            @Override
            public void onDrawerOpened(View view) {
                //打开侧边view时，使右边的rv点击不可用
                view.setClickable(true);
            }

            @Override
            public void onDrawerClosed(View view) {
            }

            // Called on each drawer state change while opening or closing, so the keyboard for
            // keyword_search is hidden whenever the drawer moves.
            @Override
            public void onDrawerStateChanged(int i) {
                //隐藏软键盘
                App.getApp().hideSoftKeyboard(OutboundListActivity.this,
                        keyword_search);
            }

            @Override
            public void onDrawerSlide(View view, float v) {

            }
        });
        swipe_layout.setOnRefreshListener(this);
        swipe_layout.setColorSchemeColors(Color.rgb(47, 223, 189));
        //初始化下拉框
        setTextImage(R.mipmap.up, tv_state);
        // itemClickListener is an instance field initialised before onCreate runs, so it is
        // already non-null when it is passed in here.
        sp_outbound_state = new SpinnerPopWindow<String>(this, outbound_state, itemClickListener);
        sp_outbound_state.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setTextImage(R.mipmap.up, tv_state);
            }
        });
        rv_outbound_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false) {
            // The list's own scrolling is turned off because it sits inside scrollView, which
            // scrolls the whole page; setData scrolls that view back to the top after a refresh.
            @Override
            public boolean canScrollVertically() {
                //禁止rv自身滚动
                return false;
            }
        });
        mAdapter = new OutboundAdapter(null, this);
        // refresh disables load more while a first page is loading, and onSuccess or onFailure for
        // the first-page codes turns it back on.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, rv_outbound_list);
        mAdapter.setLoadMoreView(new MyLoadMoreView());
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Only btn_submit clicks do anything. Status 3, 5 or 6 opens ScanOutboundActivity
                // and records the order number and row so that onResume reloads just that order.
                // Any other status opens OutboundDetailActivity and records nothing.
                if (view.getId() == R.id.btn_submit) {
                    if (((BottomData) baseQuickAdapter.getData().get(i)).getStatus() == 3
                            || ((BottomData) baseQuickAdapter.getData().get(i)).getStatus() == 5
                            || ((BottomData) baseQuickAdapter.getData().get(i)).getStatus() == 6) {
                        //这里是出库操作
                        Intent intent = new Intent(OutboundListActivity.this,
                                ScanOutboundActivity.class);
                        intent.putExtra("orderId", ((BottomData) baseQuickAdapter.getData().get(i))
                                .getOrder_number());
                        entryNo = ((BottomData) baseQuickAdapter.getData().get(i))
                                .getOrder_number();
                        refreshPosition = i;
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(OutboundListActivity.this, OutboundDetailActivity.class);
                        intent.putExtra("orderId", ((BottomData) baseQuickAdapter.getData().get(i)).getOrder_number());
                        startActivity(intent);
                    }
                }
            }
        });
        // Shown by the adapter when its data is empty, for example after a filter returns no
        // orders.
        mAdapter.setEmptyView(R.layout.empty_view);
        rv_outbound_list.setAdapter(mAdapter);
        keyword_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the IME search action is handled. The keyword replaces any drawer filter:
                // searchRequestInfo is rebuilt from the keyword alone, or left null for the plain
                // list when the box is empty, and resetScreen then clears the drawer fields.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //过滤【关键字】搜索
                    keyword_search.setCursorVisible(false);
                    searchRequestInfo = null;
                    if (!TextUtils.isEmpty(keyword_search.getText())) {
                        searchRequestInfo = new GetOutListRequest();
                        searchRequestInfo.setPage(1);//当前页数
                        searchRequestInfo.setDeliverWareCode("w931");//仓库编码
                        searchRequestInfo.setDeliverNo(
                                keyword_search.getText().toString());//输入的关键字
                        refresh(GET_SEARCH_INFO);
                    } else {
                        refresh(GET_FIRST_PAGE_INFO);
                    }
                    resetScreen();
                    // Returning false leaves any further handling of the action to the default
                    // behaviour.
                    return false;
                }
                return false;
            }
        });
        keyword_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    keyword_search.setCursorVisible(true);
                }
                // Returning false lets the EditText still handle the touch, so it keeps focus and
                // cursor placement.
                return false;
            }
        });
    }

    private void loadMore() {
        // Does not reset the page. It uses Current_Page as the last setData left it and keeps any
        // filter in searchRequestInfo.
        request(GET_NEXT_PAGE_INFO);
    }

    /**
     * Starts a fresh first-page load. entryNo and refreshPosition are cleared because arrangeData
     * takes the single-order path whenever entryNo is set. Load more is disabled so that no
     * next-page request is started while this load is pending.
     */
    private void refresh(int statusNumber) {
        ProgressDialog.show(this);
        Current_Page = 1;
        entryNo = null;
        refreshPosition = null;
        mAdapter.setEnableLoadMore(false);
        request(statusNumber);
    }

    /**
     * Clears the four date fields and tv_state's text. The tag stays, but confirm reads it only
     * when the text is non-empty.
     */
    private void resetScreen() {
        create_start_date.setText("");
        create_end_date.setText("");
        outbound_start_date.setText("");
        outbound_end_date.setText("");
        tv_state.setText("");
    }

    @Override
    public Object doInBackground(int i, String url) throws HttpException {
        switch (i) {
            case GET_FIRST_PAGE_INFO:
            case GET_NEXT_PAGE_INFO:
                //获取所有出库单
                GetOutListRequest request =
                        new GetOutListRequest();
                //有搜索条件时按条件加载下一页
                if (i == GET_NEXT_PAGE_INFO && searchRequestInfo != null) {
                    // When a next page is loaded under an active filter, the filter object itself
                    // is reused with only its page changed. Otherwise a new request carries just
                    // the page and the warehouse code.
                    searchRequestInfo.setPage(Current_Page);//当前页数
                    return action.getGetOutListRequest(searchRequestInfo);
                }
                request.setPage(Current_Page);//当前页数
                request.setDeliverWareCode("w931");//仓库编码
                return action.getGetOutListRequest(request);
            // searchRequestInfo was built with page 1, so these codes fetch the first page of the
            // filter.
            case GET_SEARCH_INFO:
            case GET_SCREEN_INFO:
                //获取进入过滤条件后第一页搜索信息
                return action.getGetOutListRequest(searchRequestInfo);
            case REFRESH_ITEM:
                //刷新指定订单
                GetOutListRequest request1 =
                        new GetOutListRequest();
                // No page is set; the request asks for the single order number held in entryNo.
                request1.setDeliverWareCode("w931");//仓库编码
                request1.setDeliverNo(entryNo);
                return action.getGetOutListRequest(request1);
            default:
                return null;
        }
    }

    @Override
    public void onSuccess(int i, Object object) {
        // Made visible on every success, including REFRESH_ITEM and responses with a code other
        // than 200.
        rv_outbound_list.setVisibility(View.VISIBLE);
        ProgressDialog.disMiss();
        switch (i) {
            case GET_FIRST_PAGE_INFO:
                //设置页面数据，（刷新的数据）
                swipe_layout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                WrapperPagerGetOutListResponse response =
                        (WrapperPagerGetOutListResponse) object;
                // Only codes 200 and 500 are handled. Any other code leaves the list unchanged and
                // shows no message.
                if (response.getCode() == 200) {
                    arrangeData(response.getResult(), true);
                } else if (response.getCode() == 500) {
                    shortToast(response.getMessage());
                }
                break;
            case GET_NEXT_PAGE_INFO:
                //设置页面数据，（加载更多的数据）
                WrapperPagerGetOutListResponse response1 =
                        (WrapperPagerGetOutListResponse) object;
                if (response1.getCode() == 200) {
                    arrangeData(response1.getResult(), false);
                } else if (response1.getCode() == 500) {
                    shortToast(response1.getMessage());
                }
                break;
            case GET_SCREEN_INFO:
                //设置页面数据，（刷新的数据）
                swipe_layout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                WrapperPagerGetOutListResponse response2 =
                        (WrapperPagerGetOutListResponse) object;
                if (response2.getCode() == 200) {
                    arrangeData(response2.getResult(), true);
                } else if (response2.getCode() == 500) {
                    shortToast(response2.getMessage());
                }
                break;
            case GET_SEARCH_INFO:
                //设置页面数据，（刷新的数据）
                swipe_layout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                WrapperPagerGetOutListResponse response3 =
                        (WrapperPagerGetOutListResponse) object;
                if (response3.getCode() == 200) {
                    arrangeData(response3.getResult(), true);
                } else if (response3.getCode() == 500) {
                    shortToast(response3.getMessage());
                }
                break;
            case REFRESH_ITEM:
                //刷新页面
                WrapperPagerGetOutListResponse response4 =
                        (WrapperPagerGetOutListResponse) object;
                if (response4.getCode() == 200) {
                    // entryNo may have been cleared by a refresh started after this request went
                    // out. In that case the single-order result is dropped here; otherwise
                    // arrangeData would append it through setData.
                    if (TextUtils.isEmpty(entryNo)) {
                        break;
                    }
                    // entryNo is still set, so arrangeData overwrites rows in place instead of
                    // calling setData.
                    arrangeData(response4.getResult(), false);
                } else if (response4.getCode() == 500) {
                    shortToast(response4.getMessage());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(int i, int i1, Object object) {
        ProgressDialog.disMiss();
        // A failed next page marks load more as failed so it can be retried. A failed single-order
        // reload only closes the dialog. Any other code stops the swipe spinner and turns load
        // more back on.
        if (i == GET_NEXT_PAGE_INFO) {
            mAdapter.loadMoreFail();
        } else if (i != REFRESH_ITEM) {
            swipe_layout.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
        }
        super.onFailure(i, i1, object);
    }

    /**
     * 出库状态选择框的点击事件
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            sp_outbound_state.dismiss();
            // The last entry gets tag -1 and every other entry gets its position as tag; for
            // example, position 2 gives 2, and position 8 of the nine gives -1.
            if (position == outbound_state.size() - 1) {
                tv_state.setTag(-1);
            } else {
                tv_state.setTag(position);
            }
            tv_state.setText(outbound_state.get(position));
        }
    };

    private void initListener() {
        iv_back.setOnClickListener(this);
        tv_screen.setOnClickListener(this);
        tv_state.setOnClickListener(this);
        create_start_date.setOnClickListener(this);
        create_end_date.setOnClickListener(this);
        outbound_start_date.setOnClickListener(this);
        outbound_end_date.setOnClickListener(this);
        reset.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    public void openRightLayout() {
        // Toggles the drawer. tv_screen uses it to open or close the drawer, and confirm uses it
        // to close the open drawer.
        if (this.drawerLayout.isDrawerOpen(this.rl_screen)) {
            this.drawerLayout.closeDrawer(this.rl_screen);
        } else {
            this.drawerLayout.openDrawer(this.rl_screen);
        }
    }

    /**
     * 为textView添加指定边的图片
     *
     * @param imageId   图片的id
     * @param target    需要添加标的
     */
    private void setTextImage(int imageId, TextView target) {
        // Calendar icon on the left, arrow on the right. The up arrow is 7 by 12; the down arrow
        // is 12 by 7, using ValueSwitch.dip2px for both.
        Drawable calendarDrawable = getResources().getDrawable(
                R.mipmap.icn_time);
        //设置图片的显示范围
        calendarDrawable.setBounds(0, 0, ValueSwitch.dip2px(this, 12),
                ValueSwitch.dip2px(this, 12));
        // setCompoundDrawables draws each drawable at its current bounds rather than its intrinsic
        // size, so both drawables get explicit bounds before the call.
        Drawable topDrawable = getResources()
                .getDrawable(imageId);
        // Only R.mipmap.up is tested here; every other id, including R.mipmap.down, takes the else
        // branch.
        if (imageId == R.mipmap.up) {
            topDrawable.setBounds(0, 0, ValueSwitch.dip2px(this, 7),
                    ValueSwitch.dip2px(this, 12));
        } else {
            topDrawable.setBounds(0, 0, ValueSwitch.dip2px(this, 12),
                    ValueSwitch.dip2px(this, 7));
        }
        target.setCompoundDrawables(calendarDrawable, null,
                topDrawable, null);
    }

    /**
     * data holds flattened rows, so the orders are counted by their TopData rows and compared with
     * Page_Size.
     */
    private void setData(boolean isRefresh, List data, int total) {
        // Advances the page even when data is empty.
        Current_Page++;
        final int size = data == null ? 0 : data.size();
        int orders = 0;
        // For example, 10 orders with 2 products each give 40 rows but an orders count of 10,
        // which equals Page_Size.
        for (int i = 0; i < size; i++) {
            if (data.get(i) instanceof TopData) orders++;
        }
        //刷新时替换数据，否则添加数据
        if (isRefresh) {
            mAdapter.setNewData(data);
            // Posted so that the scroll runs after the new rows have been laid out inside
            // scrollView.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(View.FOCUS_UP);
                }
            });
        } else {
            if (size > 0) {
                mAdapter.addData(data);//添加数据
            }
        }

        // Traces: a refresh with 3 orders and a total of 3 calls loadMoreEnd(false). A page of 4
        // orders with a total of 24 calls loadMoreEnd(isRefresh). A page of exactly 10 orders
        // takes the loadMoreFail branch.
        if (orders < Page_Size) {
            //数据小于每页的大小，说明没有下一页,需要更改rv的loadmore状态
            if (total == 0) {
                mAdapter.loadMoreEnd(false);
            } else {
                if (total < Page_Size) {
                    mAdapter.loadMoreEnd(false);
                } else {
                    mAdapter.loadMoreEnd(isRefresh);
                }
            }
        } else {
            //还有下一页，为当次的点击事件设置Fail 并且此状态下的点击事件会再次出发onLoadMoreRequested()
            mAdapter.loadMoreFail();
        }
    }

    private void initTimePicker() {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // This fixed, zero-padded format is what lets confirm compare the date strings
                // directly.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                mView.setText(sdf.format(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(true)
                .build();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh drops both the keyword filter and the drawer filter, then reloads the
        // unfiltered first page.
        resetScreen();
        keyword_search.setText(null);
        searchRequestInfo = null;
        refresh(GET_FIRST_PAGE_INFO);
    }

    public void arrangeData(WrapperPagerGetOutListResponse.PagerGetOutListResponse response,
                            boolean isRefresh) {
        // Each record becomes one TopData, one ProductData per detail line, and one BottomData, so
        // an order with n details takes n + 2 rows and its BottomData is the last of them.
        List<MultiItemEntity> originalList = new ArrayList<>();
        for (WrapperPagerGetOutListResponse.PagerGetOutListResponse.GetOutListResponse response1 :
                response.getRecords()) {
            TopData topData = new TopData();
            topData.setOrder_number(response1.getDeliverNo());
            topData.setStatus(response1.getDeliverOrderStatus());
            originalList.add(topData);
            for (WrapperPagerGetOutListResponse.PagerGetOutListResponse.GetOutListResponse.OutDetailResponse response2
                    : response1.getDeliverDetailList()) {
                ProductData productData = new ProductData();
                productData.setName(response2.getItemName());
                productData.setCount(response2.getPreDeliverQuantity());
                productData.setFinish_number(response2.getActualDeliverQuantity());
                productData.setBar_code(response2.getBarcodeHeader());
                originalList.add(productData);
            }
            BottomData bottomData = new BottomData();
            bottomData.setWarehouse_name(response1.getDeliverWareName());
            bottomData.setTotal_number(response1.getPreDeliverQuantity());
            bottomData.setCreate_time(response1.getCreateDate());
            bottomData.setOrder_number(response1.getDeliverNo());
            bottomData.setStatus(response1.getDeliverOrderStatus());
            originalList.add(bottomData);
        }
        // Single-order reload: the new rows overwrite the window that ends at refreshPosition. For
        // example, refreshPosition 7 with 4 new rows (2 details) replaces indices 4 to 7. Rows are
        // replaced one for one, so the response must hold that one order with the same detail
        // count as before.
        if (!TextUtils.isEmpty(entryNo)) {
            for (int i = 0; i < originalList.size(); i++) {
                mAdapter.getData().set(refreshPosition - (originalList.size() - 1) + i,
                        originalList.get(i));
                mAdapter.notifyItemChanged(refreshPosition - (originalList.size() - 1) + i);
            }
            // Clearing both fields ends the reload, so a later onResume does not repeat it.
            ProgressDialog.disMiss();
            entryNo = null;
            refreshPosition = null;
            return;
        } else {
            setData(isRefresh, originalList, response.getTotalCount());//设置页面ui
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // entryNo is set only when ScanOutboundActivity is opened, so coming back from it reloads
        // that order. On the first resume after onCreate it is null.
        if (!TextUtils.isEmpty(entryNo)) {
            ProgressDialog.show(this);
            request(REFRESH_ITEM);
        }
    }
}
