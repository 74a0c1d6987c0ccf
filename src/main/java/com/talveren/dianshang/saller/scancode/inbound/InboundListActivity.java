/*
 * Shows a paged list of inbound orders with pull-to-refresh, load-more, a keyword search by order
 * number and a side drawer of date and state filters. Each request code goes through request, is
 * built into a GetInListRequest in doInBackground, and is handled in onSuccess or onFailure.
 * arrangeData turns each order into a TopData row, one ProductData row per detail and a BottomData
 * row, and setData puts those rows into InboundAdapter. searchRequestInfo holds the active keyword
 * or filter request so later pages repeat it, and Current_Page holds the next page to ask for.
 * Opening an order for scanning records its number and row, so onResume can reload just that order
 * and patch its rows in place.
 */
package com.talveren.dianshang.saller.scancode.inbound;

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
import com.talveren.server.request.GetInListRequest;
import com.talveren.server.response.WrapperPagerGetInListResponse;
import com.talveren.server.widget.ProgressDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class InboundListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Page number the next request asks for. refresh sets it to 1 and setData adds one after every
     * page received, so after the first page it is 2 and load-more asks for page 2.
     */
    private int Current_Page = 1;
    /**
     * Orders per full page; setData counts TopData rows, not adapter rows, against it.
     */
    private static final int Page_Size = 10;

    private TimePickerView pvTime;
    /**
     * The date field that the picker writes into; onClick sets it before showing pvTime.
     */
    private TextView mView;

    private InboundAdapter mAdapter;

    /**
     * Request codes passed to request and handed back to doInBackground, onSuccess and onFailure;
     * they run from 101 to 105.
     */
    private final int GET_FIRST_PAGE_INFO = 101;
    private final int GET_NEXT_PAGE_INFO = GET_FIRST_PAGE_INFO + 1;
    private final int GET_SEARCH_INFO = GET_FIRST_PAGE_INFO + 2;
    private final int GET_SCREEN_INFO = GET_FIRST_PAGE_INFO + 3;
    private final int REFRESH_ITEM = GET_FIRST_PAGE_INFO + 4;

    /**
     * Request of the current keyword search or drawer filter, or null for the plain list;
     * doInBackground reuses it for later pages after setting their page number.
     */
    private GetInListRequest searchRequestInfo;

    /**
     * Names shown in the state popup; the index of the picked name in this list is the value
     * confirm sends as the status.
     */
    public static final List<String> inbound_state = new LinkedList<>(Arrays.asList("草稿", "待审核",
            "审核驳回", "审核通过，待派工", "已派工，待卸货",
            "待确认入库", "已入库"));

    private SpinnerPopWindow<String> sp_inbound_state;
    /**
     * refreshPosition and entryNo are set together when an order is opened for scanning. They stay
     * set until arrangeData patches that order's rows or refresh starts, and onResume reloads
     * while entryNo is non-empty.
     */
    private Integer refreshPosition;
    private String entryNo;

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

    @Bind(R.id.rv_inbound_list)
    public RecyclerView rv_inbound_list;

    @Bind(R.id.create_start_date)
    public TextView create_start_date;

    @Bind(R.id.create_end_date)
    public TextView create_end_date;

    @Bind(R.id.inbound_start_date)
    public TextView inbound_start_date;

    @Bind(R.id.inbound_end_date)
    public TextView inbound_end_date;

    @Bind(R.id.reset)
    public Button reset;

    @Bind(R.id.confirm)
    public Button confirm;

    @Bind(R.id.tv_state)
    public TextView tv_state;



    /**
     * Binding must come before initView and initListener because both use the bound fields; the
     * list then opens with the refresh spinner showing and a first-page load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbound_list);
        ButterKnife.bind(this);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        initView();
        initTimePicker();
        initListener();
        swipe_layout.setRefreshing(true);
        refresh(GET_FIRST_PAGE_INFO);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_screen:
                openRightLayout();
                break;

            case R.id.tv_state:
                // The popup opens only when it is not already showing, at tv_state's width, and
                // the arrow turns to the down image; the dismiss listener set in initView turns it
                // back up.
                if (!sp_inbound_state.isShowing()) {
                    sp_inbound_state.setWidth(tv_state.getWidth());
                    sp_inbound_state.showAsDropDown(tv_state);
                    setTextImage(R.mipmap.down, tv_state);
                }
                break;

            case R.id.create_start_date:
                // Each date field records itself in mView so the picker's callback knows which
                // field to fill.
                mView = create_start_date;
                pvTime.show();
                break;

            case R.id.create_end_date:
                mView = create_end_date;
                pvTime.show();
                break;

            case R.id.inbound_start_date:
                mView = inbound_start_date;
                pvTime.show();
                break;

            case R.id.inbound_end_date:
                mView = inbound_end_date;
                pvTime.show();
                break;

            case R.id.reset:
                resetScreen();
                break;

            case R.id.confirm:
                // Both date pairs are checked the same way: a pair with only one side filled, or
                // with its start after its end, shows a toast and returns before anything is
                // loaded. Comparing the text works as a time comparison because the picker writes
                // fixed-width "yyyy-MM-dd HH:mm:ss" strings, whose character order follows time
                // order.
                boolean createDateSearch = false;
                boolean finalDateSearch = false;

                if (!TextUtils.isEmpty(create_start_date.getText()) && TextUtils.isEmpty(create_end_date.getText())) {
                    shortToast("请选择结束时间");
                    return;
                } else if (TextUtils.isEmpty(create_start_date.getText()) && !TextUtils.isEmpty(create_end_date.getText())) {
                    shortToast("请选择开始时间");
                    return;
                } else if (TextUtils.isEmpty(create_start_date.getText()) || TextUtils.isEmpty(create_end_date.getText())) {
                    createDateSearch = true;
                } else {
                    if (create_start_date.getText().toString().compareTo(create_end_date.getText().toString()) > 0) {
                        shortToast("开始时间不能大于结束时间");
                        return;
                    }
                }

                if (!TextUtils.isEmpty(inbound_start_date.getText()) && TextUtils.isEmpty(inbound_end_date.getText())) {
                    shortToast("请选择结束时间");
                    return;
                } else if (TextUtils.isEmpty(inbound_start_date.getText()) && !TextUtils.isEmpty(inbound_end_date.getText())) {
                    shortToast("请选择开始时间");
                    return;
                } else if (TextUtils.isEmpty(inbound_start_date.getText()) || TextUtils.isEmpty(inbound_end_date.getText())) {
                    finalDateSearch = true;
                } else {
                    if (inbound_start_date.getText().toString().compareTo(inbound_end_date.getText().toString()) > 0) {
                        shortToast("开始时间不能大于结束时间");
                        return;
                    }
                }

                // A keyword search and the drawer filters never combine, so the keyword is cleared
                // here, once the dates have passed their checks.
                searchRequestInfo = null;
                keyword_search.setText(null);
                // With both pairs empty and no state chosen there is nothing to filter on, so the
                // plain first page is loaded instead of a filter request.
                if (createDateSearch && finalDateSearch && TextUtils.isEmpty(tv_state.getText())) {
                    searchRequestInfo = null;
                } else {
                    searchRequestInfo = new GetInListRequest();
                    searchRequestInfo.setPage(1);
                    // Every request built in this class carries this same warehouse code.
                    searchRequestInfo.setEntryWarehouseCode("w931");
                    if (!createDateSearch) {
                        searchRequestInfo.setCreateDateStart(create_start_date.getText().toString());
                        searchRequestInfo.setCreateDateEnd(create_end_date.getText().toString());
                    }

                    if (!finalDateSearch) {
                        searchRequestInfo.setEntryDateStart(inbound_start_date.getText().toString());
                        searchRequestInfo.setEntryDateEnd(inbound_end_date.getText().toString());
                    }

                    if (!TextUtils.isEmpty(tv_state.getText())) {
                        // The tag holds the index stored by itemClickListener. resetScreen clears
                        // only the text, so the empty-text check above keeps a stale tag from
                        // being sent.
                        searchRequestInfo.setStatus((int) tv_state.getTag());
                    }
                }

                if (searchRequestInfo != null) {
                    refresh(GET_SCREEN_INFO);
                } else {
                    refresh(GET_FIRST_PAGE_INFO);
                }

                // Toggles the drawer once the new load has started; the early returns above skip
                // this, so a failed check leaves the drawer as it was.
                openRightLayout();

                break;

            default:
                break;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        rv_inbound_list.setVisibility(View.GONE);
        // The drawer is the screen width minus ValueSwitch.dip2px(this, 136).
        rl_screen.getLayoutParams().width = App.getApp().widthPixels - ValueSwitch.dip2px(this, 136);
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Making the opened drawer clickable lets it take touches on its own empty areas
                // instead of passing them to the list beneath.
                drawerView.setClickable(true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {
                // Hides the soft keyboard on every drawer state change, so it does not stay over
                // the drawer while it moves.
                App.getApp().hideSoftKeyboard(InboundListActivity.this, keyword_search);
            }
        });

        swipe_layout.setOnRefreshListener(this);
        swipe_layout.setColorSchemeColors(Color.rgb(47, 223, 189));
        setTextImage(R.mipmap.up, tv_state);
        sp_inbound_state = new SpinnerPopWindow<>(this, inbound_state, itemClickListener);
        sp_inbound_state.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setTextImage(R.mipmap.up, tv_state);
            }
        });

        // The manager refuses vertical scrolling, so the RecyclerView lays out inside scrollView;
        // scrollView does the scrolling, and setData scrolls it to the top after a refresh.
        rv_inbound_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Starts with no data, which setData fills. Load-more calls loadMore, which asks for
        // Current_Page with the same search as before.
        mAdapter = new InboundAdapter(null, this);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, rv_inbound_list);
        mAdapter.setLoadMoreView(new MyLoadMoreView());
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the btn_submit child of a row gets here, and the casts assume that row is a
                // BottomData. States 3, 4 and 5 open ScanInboundActivity and record the order
                // number and row position, so onResume can reload that one order on return; every
                // other state opens InboundDetailActivity and records nothing.
                if (view.getId() == R.id.btn_submit) {
                    if (((BottomData)adapter.getData().get(position)).getStatus() == 3 ||
                            ((BottomData)adapter.getData().get(position)).getStatus() == 4 ||
                            ((BottomData)adapter.getData().get(position)).getStatus() == 5) {
                        Intent intent = new Intent(InboundListActivity.this, ScanInboundActivity.class);
                        intent.putExtra("orderId", ((BottomData)adapter.getData().get(position)).getOrder_number());
                        entryNo = ((BottomData)adapter.getData().get(position)).getOrder_number();
                        refreshPosition = position;
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(InboundListActivity.this, InboundDetailActivity.class);
                        intent.putExtra("orderId", ((BottomData)adapter.getData().get(position)).getOrder_number());
                        startActivity(intent);
                    }
                }
            }
        });

        mAdapter.setEmptyView(R.layout.empty_view);

        rv_inbound_list.setAdapter(mAdapter);




        keyword_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action starts a new list: a non-empty keyword becomes a request by
                // order number for page 1, and an empty one loads the plain list. The drawer
                // fields are cleared afterwards so they show no filters that are not in force, and
                // returning false leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword_search.setCursorVisible(false);
                    searchRequestInfo = null;
                    if (!TextUtils.isEmpty(keyword_search.getText())) {
                        searchRequestInfo = new GetInListRequest();
                        searchRequestInfo.setPage(1);
                        searchRequestInfo.setEntryWarehouseCode("w931");
                        searchRequestInfo.setEntryNo(keyword_search.getText().toString());
                        refresh(GET_SEARCH_INFO);
                    } else {
                        refresh(GET_FIRST_PAGE_INFO);
                    }
                    resetScreen();
                    return false;
                }

                return false;
            }
        });
        keyword_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The cursor hidden on search comes back when the box is touched; returning false
                // lets the touch carry on to the EditText's own handling.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    keyword_search.setCursorVisible(true);
                }
                return false;
            }
        });
    }

    /**
     * Asks for the page in Current_Page. Unlike refresh, it shows no dialog and leaves entryNo,
     * refreshPosition and the load-more state as they are.
     */
    private void loadMore() {
        request(GET_NEXT_PAGE_INFO);
    }
    /**
     * Starts a list load from page 1 for the given code. Clearing entryNo and refreshPosition
     * drops any pending single-order reload, so a REFRESH_ITEM response that arrives later is
     * ignored in onSuccess. Load-more stays off until onSuccess or onFailure turns it back on, so
     * no page request runs alongside the reload.
     */
    private void refresh(int getType) {
        ProgressDialog.show(this);
        Current_Page = 1;
        entryNo = null;
        refreshPosition = null;
        mAdapter.setEnableLoadMore(false);
        request(getType);
    }

    /**
     * Stores the picked index as tv_state's tag and the name as its text, and confirm reads both;
     * picking the third name, for example, gives tag 2.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            sp_inbound_state.dismiss();
            tv_state.setTag(position);
            tv_state.setText(inbound_state.get(position).toString());
        }
    };

    /**
     * Empties the four date fields and the state text. The state tag stays set, and nothing is
     * reloaded here.
     */
    private void resetScreen() {
        create_start_date.setText("");
        create_end_date.setText("");
        inbound_start_date.setText("");
        inbound_end_date.setText("");
        tv_state.setText("");
    }

    @Override
    public Object doInBackground(int requestCode, String id) throws HttpException {
        switch (requestCode) {
            case GET_FIRST_PAGE_INFO:
                break;
            case GET_NEXT_PAGE_INFO:
                if (searchRequestInfo != null) {
                    searchRequestInfo.setPage(Current_Page);
                    return action.getGetInListRequest(searchRequestInfo);
                }
                break;
            case GET_SEARCH_INFO:
            case GET_SCREEN_INFO:
                return action.getGetInListRequest(searchRequestInfo);

            case REFRESH_ITEM:
                GetInListRequest request = new GetInListRequest();
                request.setEntryWarehouseCode("w931");
                request.setEntryNo(entryNo);
                return action.getGetInListRequest(request);

            default:
                return null;
        }

        // Plain paged list, used for the first page and when no search is active
        GetInListRequest requestInfo = new GetInListRequest();
        requestInfo.setPage(Current_Page);
        requestInfo.setEntryWarehouseCode("w931");
        return action.getGetInListRequest(requestInfo);
    }



    @Override
    public void onSuccess(int requestCode, Object data) {
        rv_inbound_list.setVisibility(View.VISIBLE);
        switch (requestCode) {
            case GET_FIRST_PAGE_INFO:
                swipe_layout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                WrapperPagerGetInListResponse Result = (WrapperPagerGetInListResponse) data;
                if (Result.getCode() == 200) {
                    WrapperPagerGetInListResponse.PagerGetInListResponse Pages = Result.getResult();
                    arrangeData(Pages, true);

                } else if (Result.getCode() == 500) {
                    shortToast(Result.getMessage());
                }
                break;

            case GET_NEXT_PAGE_INFO:
                WrapperPagerGetInListResponse Result1 = (WrapperPagerGetInListResponse) data;
                if (Result1.getCode() == 200) {
                    WrapperPagerGetInListResponse.PagerGetInListResponse Pages1 = Result1.getResult();
                    arrangeData(Pages1, false);
                } else if (Result1.getCode() == 500) {
                    shortToast(Result1.getMessage());
                }
                break;

            case GET_SEARCH_INFO:
            case GET_SCREEN_INFO:
                swipe_layout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                WrapperPagerGetInListResponse Result2 = (WrapperPagerGetInListResponse) data;
                if (Result2.getCode() == 200) {
                    WrapperPagerGetInListResponse.PagerGetInListResponse page = Result2.getResult();
                    arrangeData(page, true);
                } else if (Result2.getCode() == 500){
                    shortToast(Result2.getMessage());
                }
                break;

            case REFRESH_ITEM:
                WrapperPagerGetInListResponse result3 = (WrapperPagerGetInListResponse) data;
                if (result3.getCode() == 200) {
                    // entryNo is empty here when a refresh started after this reload was sent; the
                    // result is then dropped rather than merged as a page.
                    if (TextUtils.isEmpty(entryNo)) {
                        break;
                    }
                    WrapperPagerGetInListResponse.PagerGetInListResponse page1 = result3.getResult();
                    arrangeData(page1, false);
                } else if (result3.getCode() == 500) {
                    shortToast(result3.getMessage());
                }
                break;

            default:
                break;
        }

        // Closes the dialog shown by refresh or onResume for every request code, whatever the
        // response code.
        ProgressDialog.disMiss();
    }

    @Override
    public void onFailure(int requestCode, int errorCode, Object data) {
        ProgressDialog.disMiss();
        if (requestCode == GET_NEXT_PAGE_INFO) {
            mAdapter.loadMoreFail();
        } else if (requestCode != REFRESH_ITEM) {
            swipe_layout.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
        }
        super.onFailure(requestCode, errorCode, data);
    }


    private void initListener() {
        iv_back.setOnClickListener(this);
        tv_screen.setOnClickListener(this);
        tv_state.setOnClickListener(this);
        create_start_date.setOnClickListener(this);
        create_end_date.setOnClickListener(this);
        inbound_start_date.setOnClickListener(this);
        inbound_end_date.setOnClickListener(this);
        reset.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    /**
     * Toggles the filter drawer: closes it when it is open and opens it otherwise.
     */
    public void openRightLayout() {
        if(drawerLayout.isDrawerOpen(rl_screen)) {
            drawerLayout.closeDrawer(rl_screen);
        } else {
            drawerLayout.openDrawer(rl_screen);
        }
    }

    /**
     * Puts a 12 by 12 dp icon on the left and the given arrow on the right; the up image is 7 dp
     * wide by 12 dp high and any other is 12 by 7 dp. Bounds are set because setCompoundDrawables
     * draws each drawable at its bounds.
     */
    private void setTextImage(int type, TextView view) {
        Drawable drawableLeft = getResources().getDrawable(R.mipmap.icn_time);
        drawableLeft.setBounds(0, 0, ValueSwitch.dip2px(this, 12), ValueSwitch.dip2px(this, 12));
        Drawable drawableRight;
        Drawable drawable = getResources().getDrawable(type);
        if (type == R.mipmap.up) {
            drawableRight = drawable;
            drawableRight.setBounds(0, 0, ValueSwitch.dip2px(this, 7), ValueSwitch.dip2px(this, 12));
        } else {
            drawableRight = drawable;
            drawableRight.setBounds(0, 0, ValueSwitch.dip2px(this, 12), ValueSwitch.dip2px(this, 7));
        }

        view.setCompoundDrawables(drawableLeft, null, drawableRight, null);
    }

    /**
     * data holds adapter rows, not orders. When isRefresh is true the rows replace the list;
     * otherwise they are appended when non-empty. A page is full when it holds Page_Size orders,
     * counted by their TopData rows.
     */
    private void setData(boolean isRefresh, List data, int totalPage) {
        // Incremented before the rows are checked, so even an empty page moves the next request on
        // by one page.
        Current_Page++;
        int size = data == null ? 0 : data.size();
        int orders = 0;
        for (int i = 0; i < size; i++) {
            if (data.get(i) instanceof TopData) orders++;
        }

        if (isRefresh) {
            mAdapter.setNewData(data);
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_UP);
                }
            });
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // Fewer than Page_Size orders ends loading. The end view is hidden only on a refresh whose
        // totalPage is 10 or more: a refresh of 4 orders with totalPage 14 calls
        // loadMoreEnd(true), while the same rows as a later page call loadMoreEnd(false).
        if (orders < Page_Size) {
            if (totalPage == 0) {
                mAdapter.loadMoreEnd(false);
            } else {
                if (totalPage < 10) {
                    mAdapter.loadMoreEnd(false);
                } else {
                    mAdapter.loadMoreEnd(isRefresh);
                }

            }

        } else {
            // A full page does not end loading, so the list can still ask for the next page.
            mAdapter.loadMoreFail();
        }
    }

    /**
     * Builds one dialog picker with year through second enabled. Its format gives the fixed-width
     * strings that confirm compares, and each choice goes to whichever field mView names.
     */
    private void initTimePicker() {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                mView.setText(format.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(true)
                .build();
    }


    @Override
    public void onRefresh() {
        resetScreen();
        keyword_search.setText(null);
        searchRequestInfo = null;
        refresh(GET_FIRST_PAGE_INFO);
    }

    /**
     * Lays out each order as rows in the order TopData, one ProductData per detail, then
     * BottomData, so an order with two details makes four rows. With entryNo set, the rows replace
     * the clicked order in place; otherwise setData receives them along with the page's total
     * count.
     */
    public void arrangeData(WrapperPagerGetInListResponse.PagerGetInListResponse page, boolean isRefresh) {
        List<MultiItemEntity> data1 = new ArrayList<>();
        List<WrapperPagerGetInListResponse.PagerGetInListResponse.GetInListResponse> data = page.getRecords();
        for (WrapperPagerGetInListResponse.PagerGetInListResponse.GetInListResponse entry: data) {
            TopData topData = new TopData();
            topData.setOrder_number(entry.getEntryNo());
            topData.setStatus(entry.getStatus());
            data1.add(topData);
            List<WrapperPagerGetInListResponse.PagerGetInListResponse.GetInListResponse.InDetailResponse> details = entry.getEntryDetailDtoList();
            for (WrapperPagerGetInListResponse.PagerGetInListResponse.GetInListResponse.InDetailResponse detail : details) {
                ProductData productData = new ProductData();
                productData.setName(detail.getItemName());
                productData.setCount(detail.getEntryQuantity());
                productData.setFinish_number(detail.getActualQuantity());
                productData.setBar_code(detail.getBarcodeHeader());
                data1.add(productData);
            }

            BottomData bottomData = new BottomData();
            bottomData.setWarehouse_name(entry.getEntryWareName());
            bottomData.setTotal_number(entry.getPreEntryQuantity());
            bottomData.setCreate_time(entry.getCreateDate());
            bottomData.setOrder_number(entry.getEntryNo());
            bottomData.setStatus(entry.getStatus());
            data1.add(bottomData);
        }

        // A single order was reloaded: replace its rows, which end at the clicked bottom row
        if (!TextUtils.isEmpty(entryNo)) {
            for (int i = 0; i < data1.size(); i++) {
                // Rows are written back so they end at refreshPosition, the clicked BottomData:
                // with four new rows and refreshPosition 7 they fill positions 4 to 7. This lines
                // up only when the reply holds just that order with as many detail rows as it had
                // before.
                mAdapter.getData().set(refreshPosition - (data1.size() - 1) + i, data1.get(i));
                mAdapter.notifyItemChanged(refreshPosition - (data1.size() - 1) + i);
            }
            ProgressDialog.disMiss();
            // Clearing both marks the reload as done, so onResume does not repeat it.
            entryNo = null;
            refreshPosition = null;
        } else {
            setData(isRefresh, data1, page.getTotalCount());
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(entryNo)) {
            ProgressDialog.show(this);
            request(REFRESH_ITEM);
        }
    }
}
