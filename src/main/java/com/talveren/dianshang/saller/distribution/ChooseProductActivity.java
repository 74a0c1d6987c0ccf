/*
 * Lets a seller pick products from a paged inventory list and return the picks to the screen that
 * started it. The category tree loads at start-up. The product list is then driven by the list
 * view's load-more, pull-to-refresh, the keyboard search action and a right-side drawer filter
 * (three category levels plus product and SKU codes). Each request goes through request(code),
 * then doInBackground, then onSuccess or onFailure. isRefresh and loadMoreRefresh decide whether a
 * returned page replaces the list or is appended to it. Checked rows live in the adapter; the add
 * button copies them into itemIds, which both back paths return as the "itemIds" result.
 */
package com.talveren.dianshang.saller.distribution;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talveren.dianshang.saller.App;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.myview.CidListWindow;
import com.talveren.dianshang.saller.myview.RoundCheckBox;
import com.talveren.dianshang.saller.myview.ThreeCidListWindow;
import com.talveren.dianshang.saller.myview.TwoCidListWindow;
import com.talveren.dianshang.saller.utils.ButtonUtils;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.dianshang.saller.utils.ValueSwitch;
import com.talveren.refresh.RefreshListView;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.response.CategoryListBean;
import com.talveren.server.response.CategoryListResponse;
import com.talveren.server.response.TradeInventoryOutDTO;
import com.talveren.server.response.WrapperPagerTradeInventoryOutDTO;
import com.talveren.server.utils.CommonUtils;
import com.talveren.server.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 选择商品
 */
public class ChooseProductActivity extends BaseActivity implements RefreshListView.OnRefreshListener, View.OnClickListener {
    /**
     * The keyword is read in doInBackground on every list request, so whatever is in the box when
     * a request is sent becomes part of that query.
     */
    public EditText search;
    private ImageView back;
    private ImageView filtrate;
    private Button addPro;
    private RefreshListView lv;
    private ChooseProductAdapter mAdapter;
    private ThreeCidListWindow mThreeCidList;

    /**
     * 标记从刷新还是加载更多
     */
    private boolean isRefresh = false;
    /** isRefresh as it was when the pending GET_MESSAGE_TO_LIST_DATA request was sent. */
    private boolean loadMoreRefresh = false;
    /**
     * Request codes passed to request(): 300 is a fresh list query from search, pull-to-refresh or
     * the filter drawer; 301 is a load-more page; 302 fetches the category tree.
     */
    private static final int GET_MESSAGE_TO_LIST = 300;
    private static final int GET_MESSAGE_TO_LIST_DATA = 301;
    private static final int GET_MESSAGE_TO_LIST_CID = 302;
    /**
     * Third-level category filter sent with list requests; null sends no category. Only a
     * third-level pick sets it, and search, refresh and an all-empty confirm clear it.
     */
    private Integer cid;

    /**
     * Read from stored data under "ftpServerDir" with an empty default, and passed to the adapter.
     */
    public String firDir;
    /**
     * Replaced by the adapter's selection map when the add button is pressed; its values are
     * copied into itemIds.
     */
    private Map<Integer, TradeInventoryOutDTO> map = new HashMap<>();
    /**
     * Items handed back to the caller under "itemIds". They are filled only by the add button, so
     * leaving without pressing it returns an empty list.
     */
    private ArrayList<TradeInventoryOutDTO> itemIds = new ArrayList<>();
    /**
     * Items the caller passed in as "addItemIds"; they are given to the adapter when it is built.
     */
    private ArrayList<TradeInventoryOutDTO> oldItemIds = new ArrayList<>();

    /**
     * Builds the screen and starts only the category request. The first product page is requested
     * by listViewFirstLoad, called from initView.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_product);
        // Must be read before initView, because the adapter constructor receives this list.
        oldItemIds = getIntent().getParcelableArrayListExtra("addItemIds");
        LogUtil.i("TAG", "oldItemIds::" + oldItemIds.size());
        firDir = (String) getData("ftpServerDir", "");
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        initView();
        request(GET_MESSAGE_TO_LIST_CID);
    }

    /**
     * selectAllGroup is shown while the adapter holds at least one checked item, and hidden again
     * after the add button is pressed.
     */
    private RelativeLayout selectAllGroup, main_right_drawer_layout;
    private TextView first_class, second_class, third_class;
    /**
     * Index 0 holds the product code and index 1 the SKU code, and null means that filter is not
     * applied. Each chooser starts unfiltered.
     */
    public Integer[] filtrateInfo = new Integer[2];
    private Button reset, confirm;
    private EditText proCode, proSkucode;
    private CidListWindow mCidList;
    private TwoCidListWindow mTwoCidList;


    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerbar;

    private ChooseproFiltrateDialog filterDialog;
    private RoundCheckBox chooseAll;

    /**
     * Binds the views and wires the search box, the list and adapter, the select-all box, the
     * three category drop-downs and the drawer. It ends by sizing the drawer.
     */
    public void initView() {
        search = (EditText) findViewById(R.id.keyword_search);
        // 输入法 搜索
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search starts a fresh query on the keyword alone: the category and both code
                // filters are cleared, but the drawer's text fields are left as they are.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isRefresh = true;
                    cid = null;
                    filtrateInfo[0] = null;
                    filtrateInfo[1] = null;
                    request(GET_MESSAGE_TO_LIST);
                    App.getApp().hideSoftKeyboard(ChooseProductActivity.this, search);
                    // False is returned in both branches, so the input method's default handling
                    // of the action still runs.
                    return false;
                }
                return false;  // 返回false，则不会消费此事件
            }
        });

        lv = (RefreshListView) findViewById(R.id.lv);
        lv.setListViewMode(2);
        lv.setOnRefreshListener(this);

        // The adapter starts with no data; rows arrive through update or add in onSuccess.
        mAdapter = new ChooseProductAdapter(ChooseProductActivity.this, null, firDir, oldItemIds);
        mAdapter.setListView(lv);
        lv.setAdapter(mAdapter);
        // Placed after the adapter is attached because it reads mAdapter.hasFirstUpdate.
        listViewFirstLoad();
        chooseAll = (RoundCheckBox) findViewById(R.id.choose_all);
        chooseAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isAddStatus is set to false before chooseAll, and notifyDataSetChanged then
                // redraws every row with the new check state.
                mAdapter.isAddStatus = false;
                mAdapter.chooseAll(isChecked);
                mAdapter.notifyDataSetChanged();
            }
        });
        mAdapter.setOnCheckListener(new ChooseProductAdapter.OnCheckListener() {
            @Override
            public void selectedClick() {
                LogUtil.i("TAG", "selectedClick:" + mAdapter.getMapItemIds().size());
                // Called back by the adapter after a check change, so the select-all bar follows
                // the size of the selection map.
                if (mAdapter.getMapItemIds().size() > 0) {
                    selectAllGroup.setVisibility(View.VISIBLE);
                } else {
                    selectAllGroup.setVisibility(View.GONE);
                }
            }
        });
        back = (ImageView) findViewById(R.id.iv_back);
        filtrate = (ImageView) findViewById(R.id.shaixuan);
        selectAllGroup = (RelativeLayout) findViewById(R.id.select_all_group);
        addPro = (Button) findViewById(R.id.addas_newpro);

        //右侧布局
        main_right_drawer_layout = (RelativeLayout) findViewById(R.id.my_layout);
        //DrawerLayout抽屉布局内的颜色透明度
        drawerLayout = (DrawerLayout) findViewById(R.id.main_drawer_layout);
        drawerLayout.setScrimColor(Color.parseColor("#99000000"));
        // Locked closed so a swipe cannot open the drawer; only openRightLayout, from the filter
        // icon or confirm, moves it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        reset = (android.widget.Button) findViewById(R.id.reset);
        confirm = (android.widget.Button) findViewById(R.id.confirm);
        proCode = (EditText) findViewById(R.id.procode);
        proSkucode = (EditText) findViewById(R.id.skucode);

        first_class = (TextView) findViewById(R.id.first_class);
        second_class = (TextView) findViewById(R.id.second_class);
        third_class = (TextView) findViewById(R.id.third_class);
        mCidList = new CidListWindow(this, null, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCidList.dismiss();
                // The bounds check guards against a click on a list that mResultBean no longer
                // matches. mCname1 starts null and equalsIgnoreCase(null) is false, so the first
                // pick always counts as a change and clears the lower levels.
                if (mResultBean.size() > position) {
                    if (!mResultBean.get(position).getCname().equalsIgnoreCase(mCname1)) {
                        mCname1 = mResultBean.get(position).getCname();
                        first_class.setText(mCname1);
                        second_class.setText("");
                        third_class.setText("");
                        mCname2 = null;
                        threeCategoryList.clear();
                    }
                    // Done even when the same name is picked again, so the second-level list
                    // always matches the chosen first-level entry.
                    twoCategoryList.clear();
                    twoCategoryList.addAll(mResultBean.get(position).getCategoryList());
                }

            }
        });

        mTwoCidList = new TwoCidListWindow(this, null, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mTwoCidList.dismiss();
                if (twoCategoryList.size() > position) {
                    // A new second-level name clears only the third-level text. The third-level
                    // list is rebuilt from the chosen entry in every case.
                    if (!twoCategoryList.get(position).getCname().equalsIgnoreCase(mCname2)) {
                        mCname2 = twoCategoryList.get(position).getCname();
                        second_class.setText(mCname2);
                        third_class.setText("");
                    }
                    threeCategoryList.clear();
                    threeCategoryList.addAll(twoCategoryList.get(position).getCategoryList());
                }
            }
        });
        mThreeCidList = new ThreeCidListWindow(this, null, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mThreeCidList.dismiss();
                if (threeCategoryList.size() > position) {
                    third_class.setText(threeCategoryList.get(position).getCname());
                    // This is the only place a category id is chosen; picking at the upper levels
                    // leaves cid unchanged until a third-level item is tapped.
                    cid = threeCategoryList.get(position).getCid();
                }
            }
        });
        // Each dismiss listener turns its own label's arrow back to the up icon, undoing the down
        // icon set when the drop-down opened.
        mCidList.setOnDismissListener(new myDismissListener(first_class));
        mTwoCidList.setOnDismissListener(new myDismissListener(second_class));
        mThreeCidList.setOnDismissListener(new myDismissListener(third_class));
        first_class.setOnClickListener(this);
        second_class.setOnClickListener(this);
        third_class.setOnClickListener(this);
        reset.setOnClickListener(this);
        confirm.setOnClickListener(this);

        back.setOnClickListener(this);
        filtrate.setOnClickListener(this);
        addPro.setOnClickListener(this);

        // 抽屉打开、关闭事件
        initEvent();
        // The drawer width is the screen width minus dip2px(this, 136), so part of the list stays
        // visible behind the scrim.
        main_right_drawer_layout.getLayoutParams().width = App.getApp().widthPixels - ValueSwitch.dip2px(this, 136);
    }

    /**
     * Toggles the filter drawer. Confirm relies on this to close the drawer, because confirm can
     * only be pressed while it is open.
     */
    public void openRightLayout() {
        if (drawerLayout.isDrawerOpen(main_right_drawer_layout)) {
            drawerLayout.closeDrawer(main_right_drawer_layout);
        } else {
            drawerLayout.openDrawer(main_right_drawer_layout);
        }
    }

    private void initEvent() {
        // 设置监听触发事件
        drawerbar = new ActionBarDrawerToggle(this, drawerLayout,
                R.mipmap.ic_launcher, R.string.open,
                R.string.close) {
            // 监听打开
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                LogUtil.i("TAG", "onDrawerOpened");
            }

            // 监听关闭
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                LogUtil.i("TAG", "onDrawerClosed");
                // Every close clears the drawer's inputs and category choices. cid and
                // filtrateInfo are kept, so filters already applied stay in force until search,
                // refresh or the next confirm.
                resetData();
                App.getApp().hideSoftKeyboard(ChooseProductActivity.this, proCode);
                App.getApp().hideSoftKeyboard(ChooseProductActivity.this, proSkucode);
                CommonUtils.hideKeyboard(ChooseProductActivity.this);
            }
        };
        drawerLayout.setDrawerListener(drawerbar);
    }

    /**
     * Same result as the back icon: RESULT_OK with itemIds under "itemIds".
     */
    public void onBackPressed() {
        Intent mIntent = new Intent();
        mIntent.putParcelableArrayListExtra("itemIds", itemIds);
        setResult(RESULT_OK, mIntent);
        finish();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shaixuan:
                openRightLayout();
                break;
            case R.id.iv_back://返回
                Intent mIntent = new Intent();
                LogUtil.i("TAG", "itemIds:;" + itemIds.size());
                mIntent.putParcelableArrayListExtra("itemIds", itemIds);
                setResult(RESULT_OK, mIntent);
                finish();
                break;
            case R.id.addas_newpro://添加商品
                // Rebuilds itemIds from the adapter's current selection, so pressing add twice
                // does not duplicate entries.
                itemIds.clear();
                map = mAdapter.getMapItemIds();
                Iterator<TradeInventoryOutDTO> iterator = map.values().iterator();
                LogUtil.i("TAG", "map111:" + map.size());
                while (iterator.hasNext()) {
                    TradeInventoryOutDTO tOutDTO = iterator.next();
                    itemIds.add(tOutDTO);
                }
                LogUtil.i("TAG", "map333:" + itemIds.size());
                shortToast("添加成功");
                selectAllGroup.setVisibility(View.GONE);
                // Set after the copy so the adapter can redraw its rows in the added state.
                mAdapter.isAddStatus = true;
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.first_class://一级
                // Ignores a fast repeat tap and a tap while this drop-down is already open.
                // Returning here skips the rest of onClick.
                if (ButtonUtils.isFastDoubleClick(R.id.first_class) || mCidList.isShowing()) {
                    return;
                }
                // The drop-down matches the label's width and is 200 dp tall. It is refilled with
                // the current level's list on each opening, so earlier picks are reflected.
                mCidList.setWidth(first_class.getWidth());
                mCidList.setHeight(ValueSwitch.dip2px(this, 200));
                mCidList.setData(mResultBean);
                mCidList.showAsDropDown(first_class);
                setTextImage(R.mipmap.down, first_class);
                break;
            case R.id.second_class://二级
                if (ButtonUtils.isFastDoubleClick(R.id.second_class) || mTwoCidList.isShowing()) {
                    return;
                }
                mTwoCidList.setWidth(second_class.getWidth());
                mTwoCidList.setHeight(ValueSwitch.dip2px(this, 200));
                mTwoCidList.setData(twoCategoryList);
                mTwoCidList.showAsDropDown(second_class);
                setTextImage(R.mipmap.down, second_class);
                break;
            case R.id.third_class://三级目录
                if (ButtonUtils.isFastDoubleClick(R.id.third_class) || mThreeCidList.isShowing()) {
                    return;
                }
                mThreeCidList.setWidth(third_class.getWidth());
                mThreeCidList.setHeight(ValueSwitch.dip2px(this, 200));
                mThreeCidList.setData(threeCategoryList);
                mThreeCidList.showAsDropDown(third_class);
                setTextImage(R.mipmap.down, third_class);
                break;
            case R.id.reset:// 重置
                resetData();
                break;
            case R.id.confirm://确认
                // If all three labels are empty, the category filter is removed. If any level is
                // chosen, the third must be too: for example, a first and second pick with no
                // third shows a toast and keeps the drawer open with nothing sent.
                if (TextUtils.isEmpty(first_class.getText()) && TextUtils.isEmpty(second_class.getText()) && TextUtils.isEmpty(third_class.getText())) {
                    cid = null;
                } else {
                    if (TextUtils.isEmpty(third_class.getText())) {
                        shortToast("请选择三级类目");
                        return;
                    }
                }

                // DrawerLayout animates the close, so onDrawerClosed, which clears proCode and
                // proSkucode, runs after the fields are read below.
                openRightLayout();
                try {
                if (TextUtils.isEmpty(proCode.getText())) {
                    filtrateInfo[0] = null;
                } else {
                    // Codes are parsed as int. With product code "12" and SKU code "ab",
                    // filtrateInfo[0] becomes 12 before the second parse throws; the toast shows
                    // and no request is sent.
                    filtrateInfo[0] = Integer.parseInt(proCode.getText().toString());
                }
                if (TextUtils.isEmpty(proSkucode.getText())) {
                    filtrateInfo[1] = null;
                } else {
                    filtrateInfo[1] = Integer.parseInt(proSkucode.getText().toString());
                }
                } catch (NumberFormatException e) {
                    shortToast("请输入正确的编码");
                    return;
                }

                isRefresh = true;
                // The keyword is cleared so the filtered query uses only the category and the
                // codes.
                search.setText(null);
                request(GET_MESSAGE_TO_LIST);
                break;
            default:
                break;
        }
    }

    @Override
    public Object doInBackground(int requestCode, String id) throws HttpException {
        switch (requestCode) {
            case GET_MESSAGE_TO_LIST:
            case GET_MESSAGE_TO_LIST_DATA:
                // Both list codes send the same query: category cid, current keyword and the two
                // filter values. The page number comes from the adapter using isRefresh
                // (loadMoreRefresh for a load-more), so every caller must set it before calling
                // request().
                return action.getAddItemRequestTwo(cid, search.getText().toString(), mAdapter.nextPage(requestCode == GET_MESSAGE_TO_LIST ? isRefresh : loadMoreRefresh), filtrateInfo[0], filtrateInfo[1]);
            case GET_MESSAGE_TO_LIST_CID:
                // Returns the category tree used by the first-level drop-down.
                return action.getCategoryList();
        }
        // Any other code makes no request and yields null.
        return null;
    }

    /**
     * 下拉列表
     */
    private List<CategoryListResponse.ResultBean> mResultBean = new ArrayList<>();
    /**
     * 二级类目
     */
    private List<CategoryListBean> twoCategoryList = new ArrayList<>();
    /**
     * 三级类目
     */
    private List<CategoryListBean> threeCategoryList = new ArrayList<>();
    private String mCname1;
    private String mCname2;

    @Override
    public void onSuccess(int requestCode, Object result) {
        WrapperPagerTradeInventoryOutDTO data;

        // For the two list codes, onLoadComplete runs before the response code is checked, so the
        // loading state is released even when the code is not 200.
        switch (requestCode) {
            case GET_MESSAGE_TO_LIST_DATA://加载更多
                data = (WrapperPagerTradeInventoryOutDTO) result;
                onLoadComplete();
                // A code other than 200 changes nothing in the list.
                if (data.getCode() == 200) {
                    List<TradeInventoryOutDTO> records = data.getResult().getRecords();
                    // With no records, a replace request empties the adapter and an append request
                    // shows the no-more message. The return skips super.onSuccess.
                    if (records == null || records.size() == 0) {
                        if (loadMoreRefresh) {
                            mAdapter.clear();
                        } else {
                            setLoadMoreMsg("没有更多了~");
                        }
                        return;
                    } else {
                        // The total count is passed to initDataChecks here, while a code-300
                        // response calls initChecks.
                        mAdapter.initDataChecks(data.getResult().getTotalCount());
                        mAdapter.maxpage = data.getResult().getTotalPage();
                        // Rows are applied only while the adapter's page does not exceed the
                        // server's totalPage. update replaces the rows; add appends them.
                        if (mAdapter.page <= mAdapter.maxpage) {
                            if (loadMoreRefresh) {
                                mAdapter.update(data.getResult().getRecords());
                            } else {
                                mAdapter.add(data.getResult().getRecords());
                            }
                        }
                    }
                }
                break;
            case GET_MESSAGE_TO_LIST://商品列表
                data = (WrapperPagerTradeInventoryOutDTO) result;
                onLoadComplete();
                // Same handling as the load-more branch, but the replace-or-append choice reads
                // isRefresh directly.
                if (data.getCode() == 200) {
                    List<TradeInventoryOutDTO> records = data.getResult().getRecords();
                    if (records == null || records.size() == 0) {
                        if (isRefresh) {
                            mAdapter.clear();
                        } else {
                            setLoadMoreMsg("没有更多了~");
                        }
                        return;
                    } else {
                        mAdapter.initChecks(data.getResult().getTotalCount());
                        mAdapter.maxpage = data.getResult().getTotalPage();
                        if (mAdapter.page <= mAdapter.maxpage) {
                            if (isRefresh) {
                                mAdapter.update(data.getResult().getRecords());
                            } else {
                                mAdapter.add(data.getResult().getRecords());
                            }
                        }
                    }
                }
                break;
            case GET_MESSAGE_TO_LIST_CID://类目
                CategoryListResponse response = (CategoryListResponse) result;
                // A 200 response replaces the category list, a 500 response shows the server
                // message, and any other code leaves the list unchanged.
                if (response.getCode() == 200) {
                    mResultBean = response.getResult();
                } else if (response.getCode() == 500) {
                    shortToast(response.getMessage());
                }
                break;
        }
        // Reached on every path except the empty-records returns above.
        super.onSuccess(requestCode, result);
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // Only list requests release isRunning and the list's loading state. A category failure
        // goes straight to the base class.
        if (requestCode == GET_MESSAGE_TO_LIST || requestCode == GET_MESSAGE_TO_LIST_DATA) {
            onLoadComplete();
        }
        super.onFailure(requestCode, state, result);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh drops the category, keyword and code filters and reloads the first page.
        // The drawer's text fields are not touched.
        isRefresh = true;
        cid = null;
        search.setText(null);
        filtrateInfo[0] = null;
        filtrateInfo[1] = null;
        request(GET_MESSAGE_TO_LIST);  // getdata
    }

    @Override
    public void onLoadMore() {
        // isRunning blocks a second load-more until onLoadComplete clears it. A code-300 request
        // does not set the flag but does clear it.
        if (!isRunning) {
            isRunning = true;
            if (mAdapter.hasFirstUpdate) {// 已加载过，追加下一页
                isRefresh = false;
            } else {// 首次加载，刷新列表
                isRefresh = true;
            }
            // Saved so that doInBackground and onSuccess for this request use the mode chosen
            // here, even if a search or refresh changes isRefresh while it is pending.
            loadMoreRefresh = isRefresh;
            request(GET_MESSAGE_TO_LIST_DATA);  // getdata
        }
    }

    /**
     * Set only by onLoadMore; cleared in onLoadComplete.
     */
    private boolean isRunning = false;

    /**
     * 加载完成
     */
    private void onLoadComplete() {
        // Clearing the flag before lv.complete() lets the next load-more start as soon as the list
        // allows it.
        isRunning = false;
        lv.complete();
    }

    /**
     * 设置上拉加载的提示语
     */
    public void setLoadMoreMsg(String msg) {
        lv.setLoadMoreMsg(msg);
    }

    /**
     * 开始自动上拉加载
     */
    public void callStartLoadMore() {
        lv.startLoadMore();
    }

    /**
     * 列表第一次显示时，调用callStartLoadMore();自动开始按页加载
     */
    public void listViewFirstLoad() {
        // 第一次显示时加载本页面数据
        if (!mAdapter.hasFirstUpdate) {
            // Runs only before the adapter's first update, so the first page comes through the
            // load-more path.
            callStartLoadMore();
        }
    }


    /**
     * Keeps the label whose drop-down closed, so a single class can serve all three category
     * windows.
     */
    private class myDismissListener implements PopupWindow.OnDismissListener {

        private TextView mTextView;

        public myDismissListener(TextView text) {
            mTextView = text;
        }

        @Override
        public void onDismiss() {
            setTextImage(R.mipmap.up, mTextView);
        }
    }

    /**
     * Sets the arrow icon at the label's right end. The up icon is 7 dp wide and 12 dp tall; any
     * other icon is 12 dp wide and 7 dp tall.
     */
    private void setTextImage(int resId, TextView mTextView) {
        Drawable img = getResources().getDrawable(resId);
        if (resId == R.mipmap.up) {
            img.setBounds(0, 0, ValueSwitch.dip2px(this, 7), ValueSwitch.dip2px(this, 12));
        } else {
            img.setBounds(0, 0, ValueSwitch.dip2px(this, 12), ValueSwitch.dip2px(this, 7));
        }
        mTextView.setCompoundDrawables(null, null, img, null);
    }

    /**
     * 重置
     */
    private void resetData() {
        // Clears the drawer's code fields, the three category labels, the remembered names and
        // both child lists. cid and filtrateInfo are kept, so the query currently applied is
        // unchanged.
        proCode.setText("");
        proSkucode.setText("");
        first_class.setText("");
        second_class.setText("");
        third_class.setText("");
        mCname1 = null;
        mCname2 = null;
        twoCategoryList.clear();
        threeCategoryList.clear();
    }
}
