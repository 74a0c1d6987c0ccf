/*
 * Shows a paged inventory list with pull-to-refresh, load-more, a keyword search box and a
 * slide-out drawer that filters by bar code and item code. Every fetch starts in refresh or
 * loadMore with a request code. doInBackground turns that code and the saved searchRequestInfo
 * into an InventoryRequest, and onSuccess or onFailure uses the same code to decide whether to
 * replace or append rows and how to set the load-more footer. Current_Page is shared between these
 * steps: refresh resets it to 1, and setData advances it after each successful page. Keyword
 * search and drawer filters clear each other.
 */
package com.talveren.dianshang.saller.scancode;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talveren.dianshang.saller.App;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.myview.MyLoadMoreView;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.dianshang.saller.utils.ValueSwitch;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.request.InventoryRequest;
import com.talveren.server.response.WrapperListInventoryResponse;
import com.talveren.server.widget.ProgressDialog;

import java.util.List;

public class StockCheckActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.rl_screen)
    public RelativeLayout rl_screen;
    @Bind(R.id.drawerLayout)
    public DrawerLayout drawerLayout;
    @Bind(R.id.keyword_search)
    public EditText keyword_search;
    @Bind(R.id.tv_screen)
    public TextView tv_screen;
    @Bind(R.id.iv_back)
    public ImageView iv_back;
    @Bind(R.id.swipe_layout)
    public SwipeRefreshLayout swipe_layout;
    @Bind(R.id.rv_stock_list)
    public RecyclerView rv_stock_list;
    @Bind(R.id.et_bar_code)
    public EditText et_bar_code;
    @Bind(R.id.et_stock_item_code)
    public TextView et_stock_item_code;
    @Bind(R.id.reset)
    public Button reset;
    @Bind(R.id.confirm)
    public Button confirm;


    private StockCheckAdapter mAdapter;
    /**
     * Holds the next page number to ask for. refresh resets it to 1 and setData increments it
     * after each 200 response, so after the first page it holds 2 and the next loadMore requests
     * page 2.
     */
    private int Current_Page = 1;
    /**
     * Never sent with a request; it is only compared with the number of returned records to decide
     * whether the list has ended.
     */
    private final int Page_Size = 10;
    /**
     * Holds the active search or filter conditions, and null means the unfiltered list. It is
     * built by the keyword search or the confirm button, cleared by pull-to-refresh, and reused by
     * load-more so later pages keep the same conditions.
     */
    private InventoryRequest searchRequestInfo;
    /**
     * These request codes are passed to refresh and request and switched on in doInBackground,
     * onSuccess and onFailure. First page, search and screen replace the list; next page appends
     * to it.
     */
    private final int GET_FIRST_PAGE_INFO = 301;
    private final int GET_NEXT_PAGE_INFO = 302;
    private final int GET_SEARCH_INFO = 303;
    private final int GET_SCREEN_INFO = 304;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_check);
        // Must run after setContentView so the @Bind fields are filled before initView and
        // initListener use them.
        ButterKnife.bind(this);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        initView();
        initListener();
        // The swipe spinner stays off because refresh shows the progress dialog for the first load
        // instead.
        swipe_layout.setRefreshing(false);
        refresh(GET_FIRST_PAGE_INFO);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_screen://打开侧滑栏
                openRightLayout();
                break;
            case R.id.reset://重置
                resetScreen();
                break;
            // Confirm builds a filter from the drawer fields and drops any keyword search. Only
            // non-empty fields are set, so a bar code alone filters by bar code only. With both
            // fields empty, it falls back to the unfiltered first page.
            case R.id.confirm:
                searchRequestInfo = null;
                keyword_search.setText(null);
                if (TextUtils.isEmpty(et_bar_code.getText()) &&
                        TextUtils.isEmpty(et_stock_item_code.getText())) {
                    searchRequestInfo = null;
                } else {
                    searchRequestInfo = new InventoryRequest();
                    searchRequestInfo.setPageNumber(1);
                    if (!TextUtils.isEmpty(et_bar_code.getText())) {
                        searchRequestInfo.setBarcodeHeader(et_bar_code.getText().toString());
                    }
                    if (!TextUtils.isEmpty(et_stock_item_code.getText())) {
                        searchRequestInfo.setItemCode(et_stock_item_code.getText().toString());
                    }
                }
                if (searchRequestInfo != null) {
                    refresh(GET_SCREEN_INFO);
                } else {
                    refresh(GET_FIRST_PAGE_INFO);
                }
                // Toggles the drawer, so it closes the drawer when it is open.
                openRightLayout();
                break;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        rv_stock_list.setVisibility(View.GONE);
        // The drawer width is the screen width minus 136dp. On a 1080px-wide screen at density 3,
        // that is 1080 minus 408, about 672px.
        rl_screen.getLayoutParams().width = App.getApp().widthPixels - ValueSwitch.dip2px(this, 136);
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Making the open drawer clickable lets it consume taps, so they do not reach the
                // list underneath.
                drawerView.setClickable(true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {
                // Any drawer state change hides the keyboard opened from the search box.
                App.getApp().hideSoftKeyboard(StockCheckActivity.this, keyword_search);
            }
        });
        swipe_layout.setOnRefreshListener(this);
        swipe_layout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // Vertical scrolling is disabled on the layout manager, so the list itself does not
        // scroll.
        rv_stock_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter starts with no data; rows arrive through setData.
        mAdapter = new StockCheckAdapter(null, this);
        // Reaching the end of the list asks for the next page through loadMore.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, rv_stock_list);
        mAdapter.setLoadMoreView(new MyLoadMoreView());
        rv_stock_list.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(StockCheckActivity.this, StockDetailsActivity.class);
                // Passes the tapped record itself to StockDetailsActivity under the itemInfo key.
                intent.putExtra("itemInfo", (WrapperListInventoryResponse.PagerInventoryResponse.InventoryResponse) adapter.getData().get(position));
                startActivity(intent);
            }
        });
        mAdapter.setEmptyView(R.layout.empty_view);
        rv_stock_list.setAdapter(mAdapter);
        //设置搜索框事件监听
        keyword_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query. A non-empty keyword replaces any
                // filter with a page-1 item-name search, and an empty one reloads the unfiltered
                // first page. Either way the drawer fields are cleared, and returning false leaves
                // the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword_search.setCursorVisible(false);
                    searchRequestInfo = null;
                    if (!TextUtils.isEmpty(keyword_search.getText())) {
                        searchRequestInfo = new InventoryRequest();
                        searchRequestInfo.setPageNumber(1);
                        searchRequestInfo.setItemName(keyword_search.getText().toString());
                        refresh(GET_SEARCH_INFO);
                    } else {
                        refresh(GET_FIRST_PAGE_INFO);
                    }
                    resetScreen();
                    return false;
                } else {
                    return false;
                }
            }
        });
        keyword_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The cursor, hidden after a search, reappears when the box is pressed. Returning
                // false lets the field still handle the touch itself.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    keyword_search.setCursorVisible(true);
                }
                return false;
            }
        });
    }

    private void loadMore() {
        // Unlike refresh, this neither resets Current_Page nor shows the dialog, so it continues
        // from the page that setData last advanced to.
        request(GET_NEXT_PAGE_INFO);
    }

    private void refresh(int command) {
        // Every refresh starts from page 1 with the progress dialog shown. Load-more stays
        // disabled until onSuccess or onFailure turns it back on.
        ProgressDialog.show(this);
        Current_Page = 1;
        mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        request(command);
    }

    /**
     * 重置筛选条件
     */
    private void resetScreen() {
        et_bar_code.setText("");
        et_stock_item_code.setText("");
    }


    @Override
    public Object doInBackground(int requestCode, String ids) throws HttpException {
        // First page ignores searchRequestInfo. Next page uses it when it is set, with its page
        // number moved to Current_Page, and otherwise falls through to the plain request below.
        // Search and screen send searchRequestInfo as built, still on page 1. Any other code
        // returns null without a request.
        switch (requestCode) {
            case GET_FIRST_PAGE_INFO:
                break;
            case GET_NEXT_PAGE_INFO:
                if (searchRequestInfo != null) {
                    searchRequestInfo.setPageNumber(Current_Page);
                    return action.getInventoryRequest(searchRequestInfo);
                }
                break;
            case GET_SEARCH_INFO:
            case GET_SCREEN_INFO:
                return action.getInventoryRequest(searchRequestInfo);
            default:
                return null;
        }
        // first page, or next page without search conditions
        InventoryRequest infoRequest = new InventoryRequest();
        infoRequest.setPageNumber(Current_Page);
        return action.getInventoryRequest(infoRequest);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        rv_stock_list.setVisibility(View.VISIBLE);
        ProgressDialog.disMiss();
        // Code 200 feeds setData, 500 shows the server's message, and any other code changes no
        // rows.
        switch (requestCode) {
            case GET_FIRST_PAGE_INFO:
                swipe_layout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                WrapperListInventoryResponse stockCheckResult = (WrapperListInventoryResponse) result;
                if (stockCheckResult.getCode() == 200) {
                    setData(true, stockCheckResult.getResult().getRecords(),stockCheckResult.getResult().getTotalCount());
                } else if (stockCheckResult.getCode() == 500) {
                    shortToast(stockCheckResult.getMessage());
                }
                break;
            case GET_NEXT_PAGE_INFO:
                WrapperListInventoryResponse stockCheckResult1 = (WrapperListInventoryResponse) result;
                if (stockCheckResult1.getCode() == 200) {
                    setData(false, stockCheckResult1.getResult().getRecords(),stockCheckResult1.getResult().getTotalCount());
                } else if (stockCheckResult1.getCode() == 500) {
                    shortToast(stockCheckResult1.getMessage());
                }
                // A non-200 next page marks load-more as failed. Current_Page is unchanged because
                // setData did not run, so a retry asks for the same page.
                if (stockCheckResult1.getCode() != 200) {
                    mAdapter.loadMoreFail();
                }
                break;
            case GET_SEARCH_INFO:
            case GET_SCREEN_INFO:
                swipe_layout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                WrapperListInventoryResponse stockCheckResult2 = (WrapperListInventoryResponse) result;
                if (stockCheckResult2.getCode() == 200) {
                    setData(true, stockCheckResult2.getResult().getRecords(),stockCheckResult2.getResult().getTotalCount());
                } else if (stockCheckResult2.getCode() == 500) {
                    shortToast(stockCheckResult2.getMessage());
                }
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int resultCode, Object result) {
        ProgressDialog.disMiss();
        rv_stock_list.setVisibility(View.VISIBLE);
        swipe_layout.setRefreshing(false);
        // A failed next page is marked on the footer. Any other failed request re-enables
        // load-more, which refresh had disabled.
        if (requestCode == GET_NEXT_PAGE_INFO) {
            mAdapter.loadMoreFail();
        } else {
            mAdapter.setEnableLoadMore(true);
        }
        super.onFailure(requestCode, resultCode, result);
    }

    private void initListener() {
        // All four clicks go to onClick, which switches on the view id.
        iv_back.setOnClickListener(this);
        tv_screen.setOnClickListener(this);
        reset.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    public void openRightLayout() {
        // Toggling lets the same call show the drawer from tv_screen and hide it after confirm.
        if (drawerLayout.isDrawerOpen(rl_screen)) {
            drawerLayout.closeDrawer(rl_screen);
        } else {
            drawerLayout.openDrawer(rl_screen);
        }
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh drops all conditions (drawer fields, keyword text and searchRequestInfo)
        // before reloading the unfiltered first page.
        resetScreen();
        keyword_search.setText(null);
        searchRequestInfo = null;
        refresh(GET_FIRST_PAGE_INFO);
    }

    private void setData(boolean isRefresh, List itemData,int totalCount) {
        Current_Page++;//记录当前page
        // A null record list counts as zero rows. On refresh it is still passed to setNewData,
        // which leaves the list empty.
        int size = itemData == null ? 0 : itemData.size();
        if (isRefresh) {
            mAdapter.setNewData(itemData);
        } else {
            if (size > 0) {
                mAdapter.addData(itemData);
            }
        }
        // Fewer than 10 rows means no further page. loadMoreEnd(false) keeps the end footer
        // visible, while loadMoreEnd(isRefresh) hides it only when a refreshed page is short
        // despite a totalCount of 10 or more. For example, a totalCount of 14 gives pages of 10
        // and 4, and the 4-row append ends with the footer shown.
        if (size < Page_Size){//no more data
            if (totalCount==0){
                mAdapter.loadMoreEnd(false);
            }else if (totalCount<Page_Size){
                mAdapter.loadMoreEnd(false);
            }else {
                mAdapter.loadMoreEnd(isRefresh);
            }
        } else {
            mAdapter.loadMoreFail();
        }
    }
}
