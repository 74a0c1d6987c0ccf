/*
 * Shows a paged list of on-sale products for one shop, lets the user check items, and hands the
 * checked items back to the calling screen. Items added earlier arrive in the "addItemIds" extra
 * and go to the adapter, and the shop id is read once at start. Work is keyed by request codes:
 * doInBackground builds each call, and onSuccess or onFailure applies the result. A locked right
 * drawer holds filters (product code, SKU code, name and three cascading category pickers).
 * Confirm copies them into filtrateInfo, filtrateName and cid and reloads, while keyword search
 * and pull-to-refresh clear them.
 */
package com.talveren.dianshang.saller.purchaseorder;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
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
import com.talveren.server.response.ValetShopResponse;
import com.talveren.server.response.ValetShopResponse.ResultBean.RecordsBean;
import com.talveren.server.utils.CommonUtils;
import com.talveren.server.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ValetShopActivity extends BaseActivity implements RefreshListView.OnRefreshListener, View.OnClickListener {
    /**
     * Three request codes: 300 serves search, pull-to-refresh and confirm; 301 serves load-more
     * from the list footer; 302 loads the category tree once in onCreate.
     */
    private static final int GET_MESSAGE_TO_LIST = 300;
    private static final int GET_MESSAGE_TO_LIST_DATA = 301;
    private static final int GET_MESSAGE_TO_LIST_CID = 302;
    private ImageView back;
    /**
     * True makes the next list request fetch a fresh page and replace the rows; false appends
     * rows. Search, refresh and confirm set it to true, and onLoadMore sets it from the adapter's
     * first-update flag.
     */
    private boolean isRefresh = false;
    /** isRefresh as it was when the pending GET_MESSAGE_TO_LIST_DATA request was sent. */
    private boolean loadMoreRefresh = false;
    /**
     * Each search, refresh and confirm overwrites them before it requests. filtrateInfo[0] is the
     * product code and [1] the SKU code; null means that filter is off. Each picker starts
     * unfiltered.
     */
    public String filtrateName = "";
    public Integer[] filtrateInfo = new Integer[2];
    public EditText search;
    private RefreshListView lv;
    private VipShopAdapter mAdapter;
    private RoundCheckBox chooseAll;
    /**
     * Reassigned to the adapter's selection map when the add button is pressed; its values are
     * then copied into itemIds.
     */
    private Map<Integer, RecordsBean> map = new HashMap<>();    //当前选中的
    /**
     * Filled only by the add button, which finishes right after; both back paths return whatever
     * it holds at that moment.
     */
    private ArrayList<RecordsBean> itemIds = new ArrayList<>();    //选中的
    private ArrayList<RecordsBean> oldItemIds = new ArrayList<>(); //已添加的


    private Button reset, confirm;
    private EditText proCode, proSkucode;
    private EditText proName;
    private TextView proNameTitle;
    private TextView first_class, second_class, third_class;
    private CidListWindow mCidList;
    private TwoCidListWindow mTwoCidList;
    private ThreeCidListWindow mThreeCidList;
    /**
     * Set only by confirm (from pickedCid) and cleared by search and refresh; sent as the last
     * argument of every list query.
     */
    private Integer cid;/*最后一级的cid*/
    private Integer pickedCid;
    private Integer shopId;
    /**
     * First-level categories from the category request; twoCategoryList and threeCategoryList are
     * refilled with the children of the current first- and second-level picks.
     */
    private List<CategoryListResponse.ResultBean> mResultBean = new ArrayList<>();
    private List<CategoryListBean> twoCategoryList = new ArrayList<>();
    private List<CategoryListBean> threeCategoryList = new ArrayList<>();
    /**
     * Names of the current first- and second-level picks, used to tell a new choice from a repeat;
     * resetData sets both to null.
     */
    private String mCname1, mCname2;

    /**
     * Blocks a second load-more while one is in flight; onLoadComplete clears it on success or
     * failure of either list request.
     */
    private boolean isRunning = false;
    /**
     * Sent unchanged with every list request, so only items in this single status are listed.
     */
    private String[] itemStatus = new String[]{"SALING"};/*在售*/
    private ImageView filtrate;
    private Button addPro;
    /**
     * 右侧滑layout
     */
    private RelativeLayout main_right_drawer_layout;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_product);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        // Read before initView because initView passes this list to the adapter's constructor.
        oldItemIds = getIntent().getParcelableArrayListExtra("addItemIds");
        LogUtil.i("TAG", "oldItemIds::" + oldItemIds.size());
        // Read here so it is in place before the first list request, since every list query sends
        // it.
        shopId = (Integer) getData("SHOPID", 0);
        initView();
        // The category pickers show whatever mResultBean holds, so they stay empty until this
        // request succeeds.
        request(GET_MESSAGE_TO_LIST_CID);
    }

    public void initView() {
        back = (ImageView) this.findViewById(R.id.iv_back);
        search = (EditText) this.findViewById(R.id.keyword_search);
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a query. It drops the category, code and name
                // filters so the keyword is the only filter; the drawer's text fields keep their
                // contents.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isRefresh = true;
                    cid = null;
                    filtrateInfo[0] = null;
                    filtrateInfo[1] = null;
                    filtrateName = "";
                    request(GET_MESSAGE_TO_LIST);
                    App.getApp().hideSoftKeyboard(ValetShopActivity.this, search);
                    return false;
                }
                return false;
            }
        });
        lv = (RefreshListView) this.findViewById(R.id.lv);
        lv.setListViewMode(2);
        lv.setOnRefreshListener(this);//设置监听器
        mAdapter = new VipShopAdapter(this, null, oldItemIds);
        mAdapter.setListView(lv);
        lv.setAdapter(mAdapter);
        // Before the adapter has had its first update this starts a load-more, so the first page
        // arrives through onLoadMore with isRefresh set to true.
        listViewFirstLoad();

        chooseAll = (RoundCheckBox) this.findViewById(R.id.choose_all);
        chooseAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton chb, boolean b) {
                // Clearing the add flag before chooseAll lets the redraw show the new check
                // states.
                mAdapter.isAddStatus = false;
                mAdapter.chooseAll(b);
                mAdapter.notifyDataSetChanged();
            }
        });

        filtrate = (ImageView) this.findViewById(R.id.shaixuan);
        addPro = (Button) this.findViewById(R.id.addas_newpro);

        main_right_drawer_layout = (RelativeLayout) this.findViewById(R.id.my_layout);
        drawerLayout = (DrawerLayout) this.findViewById(R.id.main_drawer_layout);
        // The scrim is a semi-transparent black over the list. Locking the drawer closed stops
        // swipe gestures, so only openRightLayout (filter icon or confirm) moves it.
        drawerLayout.setScrimColor(Color.parseColor("#99000000"));
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        reset = (Button) this.findViewById(R.id.reset);
        confirm = (Button) this.findViewById(R.id.confirm);
        proCode = (EditText) this.findViewById(R.id.procode);
        proSkucode = (EditText) this.findViewById(R.id.skucode);
        proName = (EditText) this.findViewById(R.id.proname);
        // The name field and its title are made visible here because confirm reads proName into
        // filtrateName.
        proName.setVisibility(View.VISIBLE);
        proNameTitle = (TextView) this.findViewById(R.id.proname_title);
        proNameTitle.setVisibility(View.VISIBLE);
        first_class = (TextView) this.findViewById(R.id.first_class);
        second_class = (TextView) this.findViewById(R.id.second_class);
        third_class = (TextView) this.findViewById(R.id.third_class);
        mCidList = new CidListWindow(this, null, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCidList.dismiss();
                // Guards against a position past the end of the list.
                if (mResultBean.size() > position) {
                    // Lower levels are cleared only when a different first-level name is picked.
                    // mCname1 starts null, and equalsIgnoreCase(null) is false, so the first pick
                    // always counts as new.
                    if (!mResultBean.get(position).getCname().equalsIgnoreCase(mCname1)) {/*不是同一项*/
                        mCname1 = mResultBean.get(position).getCname();
                        first_class.setText(mCname1);
                        second_class.setText("");
                        third_class.setText("");
                    }
                    // The second-level list is rebuilt on every pick, even a repeat, so it matches
                    // the chosen parent.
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
                    // Same rule one level down: a new second-level name clears the third label,
                    // and the third-level list is rebuilt from this pick's children.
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
                    // The third-level pick is held here and applied to cid only on confirm.
                    pickedCid = threeCategoryList.get(position).getCid();
                }
            }
        });

        // Each picker sets its label's arrow to down when it opens; these listeners set it back to
        // up when the popup closes by any path.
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
        // Runs after drawerLayout is found, because the toggle is attached to it.
        initEvent();
        // The drawer width is the screen width minus dip2px(this, 136), so a strip of the list
        // stays visible.
        main_right_drawer_layout.getLayoutParams().width = App.getApp().widthPixels - ValueSwitch.dip2px(this, 136);

    }

    /**
     * Toggles the drawer: the filter icon uses it to open, and confirm uses it to close.
     */
    public void openRightLayout() {
        if (drawerLayout.isDrawerOpen(main_right_drawer_layout)) {
            drawerLayout.closeDrawer(main_right_drawer_layout);
        } else {
            drawerLayout.openDrawer(main_right_drawer_layout);
        }
    }

    /**
     * 添加事件监听
     */
    private void initEvent() {
        drawerbar = new ActionBarDrawerToggle(this, drawerLayout, R.mipmap.ic_launcher, R.string.open, R.string.close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                LogUtil.i("TAG", "onDrawerOpened");
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Every close, confirm included, clears the drawer's inputs and hides the keyboard
                // for each of its three fields. Filters already copied into filtrateInfo,
                // filtrateName and cid stay in effect.
                super.onDrawerClosed(drawerView);
                LogUtil.i("TAG", "onDrawerClosed");
                resetData();
                App.getApp().hideSoftKeyboard(ValetShopActivity.this, proCode);
                App.getApp().hideSoftKeyboard(ValetShopActivity.this, proSkucode);
                App.getApp().hideSoftKeyboard(ValetShopActivity.this, proName);
                CommonUtils.hideKeyboard(ValetShopActivity.this);
            }
        };
        //设置监听
        drawerLayout.setDrawerListener(drawerbar);
    }


    @Override
    public void onBackPressed() {
        // Hardware back returns the same result shape as the back icon: itemIds with RESULT_OK.
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("itemIds", itemIds);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                Intent intent = new Intent();
                LogUtil.i("TAG", "itemIds:;" + itemIds.size());
                intent.putParcelableArrayListExtra("itemIds", itemIds);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.addas_newpro:
                // itemIds is rebuilt from scratch from the adapter's map each time, so its order
                // follows the map's iteration order.
                itemIds.clear();
                map = mAdapter.getMapItemIds();
                Iterator<RecordsBean> iterator = map.values().iterator();
                LogUtil.i("TAG", "map111:" + map.size());
                while (iterator.hasNext()) {
                    RecordsBean next = iterator.next();
                    itemIds.add(next);
                }
                LogUtil.i("TAG", "map333:" + itemIds.size());
                if (itemIds.size() > 0) {
                    shortToast("添加成功");
                    // The add flag is set and the list redrawn before finish.
                    mAdapter.isAddStatus = true;
                    mAdapter.notifyDataSetChanged();
                    Log.d("TAG", "onClick: addpro" + itemIds.size());
                    Intent intent1 = new Intent();
                    LogUtil.i("TAG", "itemIds:;" + itemIds.size());
                    intent1.putParcelableArrayListExtra("itemIds", itemIds);
                    setResult(RESULT_OK, intent1);
                    finish();
                } else {
                    shortToast("未添加任何商品！");
                }
                break;
            case R.id.reset:
                resetData();
                break;
            case R.id.confirm:
                // Empty fields pass. Text that Integer.parseInt rejects fails, for example "12a"
                // or "3000000000", which is above the int range. The drawer then stays open with
                // its inputs kept.
                if (!isCodeValid(proCode) || !isCodeValid(proSkucode)) {
                    shortToast("编号格式不正确");
                    return;
                }
                // No category label set means no category filter. A partial pick, such as a first
                // level only, is refused with a toast, so cid only takes a complete third-level
                // choice.
                if (TextUtils.isEmpty(first_class.getText()) && TextUtils.isEmpty(second_class.getText()) && TextUtils.isEmpty(third_class.getText())) {
                    cid = null;
                } else {
                    if (TextUtils.isEmpty(third_class.getText())) {
                        shortToast("请选择三级类目");
                        return;
                    }
                    cid = pickedCid;
                }
                // Closing animates, and onDrawerClosed runs resetData only after the animation
                // ends. The code, SKU and name fields below are therefore still readable here.
                openRightLayout();

                if (TextUtils.isEmpty(proCode.getText())) {
                    filtrateInfo[0] = null;
                } else {/*商品编号*/
                    // The field was checked above to hold text Integer.parseInt accepts. The SKU
                    // field below follows the same rule.
                    filtrateInfo[0] = Integer.parseInt(proCode.getText().toString());
                }

                if (TextUtils.isEmpty(proSkucode.getText())) {
                    filtrateInfo[1] = null;
                } else {/*SKU商品编号*/
                    filtrateInfo[1] = Integer.parseInt(proSkucode.getText().toString());
                }
                if (TextUtils.isEmpty(proName.getText())) {
                    filtrateName = "";
                } else {/*商品名称*/
                    filtrateName = proName.getText().toString();
                }
                isRefresh = true;
                // Clearing the keyword leaves the drawer filters as the only query terms, because
                // doInBackground reads the search box text.
                search.setText(null);
                request(GET_MESSAGE_TO_LIST);
                break;
            case R.id.first_class:
                // The fast-double-click check and isShowing keep the popup from opening twice. Its
                // width matches the label, its height is fixed at 200dp, and it shows the current
                // first-level list.
                if (!ButtonUtils.isFastDoubleClick(R.id.first_class) && !mCidList.isShowing()) {
                    mCidList.setWidth(first_class.getWidth());
                    mCidList.setHeight(ValueSwitch.dip2px(ValetShopActivity.this, 200));
                    mCidList.setData(mResultBean);
                    mCidList.showAsDropDown(first_class);
                    setTextImage(R.mipmap.down, first_class);
                }
                break;
            case R.id.second_class:
                // If no first level was picked, twoCategoryList is empty and the popup opens with
                // no rows.
                if (!ButtonUtils.isFastDoubleClick(R.id.second_class) && !mTwoCidList.isShowing()) {
                    mTwoCidList.setWidth(second_class.getWidth());
                    mTwoCidList.setHeight(ValueSwitch.dip2px(ValetShopActivity.this, 200));
                    mTwoCidList.setData(twoCategoryList);
                    mTwoCidList.showAsDropDown(second_class);
                    setTextImage(R.mipmap.down, second_class);
                }
                break;
            case R.id.third_class:
                // Same rule for the third level: its list is filled only by a second-level pick.
                if (!ButtonUtils.isFastDoubleClick(R.id.third_class) && !mThreeCidList.isShowing()) {
                    mThreeCidList.setWidth(third_class.getWidth());
                    mThreeCidList.setHeight(ValueSwitch.dip2px(ValetShopActivity.this, 200));
                    mThreeCidList.setData(threeCategoryList);
                    mThreeCidList.showAsDropDown(third_class);
                    setTextImage(R.mipmap.down, third_class);
                }
                break;
            case R.id.shaixuan:
                openRightLayout();
                break;
            default:
                break;
        }
    }

    @Override
    public Object doInBackground(int requestCode, String id) throws HttpException {
        switch (requestCode) {
            case GET_MESSAGE_TO_LIST://采购商品列表
                // Both list codes send the same query, with the page taken from the adapter
                // according to isRefresh (loadMoreRefresh for a load-more). They differ only in
                // which check-state setup onSuccess calls.
                return action.getValetShopList(filtrateInfo[0], filtrateName, itemStatus, mAdapter.nextPage(isRefresh), search.getText().toString(), shopId, filtrateInfo[1], cid);
            case GET_MESSAGE_TO_LIST_DATA://采购商品列表
                return action.getValetShopList(filtrateInfo[0], filtrateName, itemStatus, mAdapter.nextPage(loadMoreRefresh), search.getText().toString(), shopId, filtrateInfo[1], cid);
            // Takes no filter arguments; onSuccess stores the whole tree in mResultBean.
            case GET_MESSAGE_TO_LIST_CID:
                return action.getCategoryList();
            default:
                return null;
        }
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case GET_MESSAGE_TO_LIST:
                ValetShopResponse response = (ValetShopResponse) result;
                // Called before the response code is checked, so isRunning is released and the
                // list's loading state ends whatever the server returns.
                onLoadComplete();
                if (response.getCode() == 200) {
                    List<RecordsBean> records = response.getResult().getRecords();
                    // An empty page on a refresh empties the list; on an append it shows the
                    // end-of-list message. The return skips super.onSuccess at the bottom of this
                    // method.
                    if (records == null || records.size() == 0) {
                        if (isRefresh) {
                            mAdapter.clear();

                        } else {
                            setLoadMoreMsg("没有更多了~");
                        }
                        return;
                    } else {
                        // Check states are sized from the total record count before this page's
                        // rows are added.
                        mAdapter.initChecks(response.getResult().getTotalCount());
                        mAdapter.maxpage = response.getResult().getTotalPage();
                        // Rows are applied only while the adapter's page does not exceed totalPage
                        // from the response. Codes other than 200 and 500 change nothing.
                        if (mAdapter.page <= mAdapter.maxpage) {
                            if (isRefresh) {
                                mAdapter.update(response.getResult().getRecords());
                            } else {
                                mAdapter.add(response.getResult().getRecords());
                            }
                        }
                    }
                } else if (response.getCode() == 500) {
                    shortToast(response.getMessage());
                }
                break;
            // Same handling as above, except the check states come from initDataChecks and
            // loadMoreRefresh picks replace or append.
            case GET_MESSAGE_TO_LIST_DATA:
                ValetShopResponse response1 = (ValetShopResponse) result;
                onLoadComplete();
                if (response1.getCode() == 200) {
                    List<RecordsBean> records = response1.getResult().getRecords();
                    if (records == null || records.size() == 0) {
                        if (loadMoreRefresh) {
                            mAdapter.clear();

                        } else {
                            setLoadMoreMsg("没有更多了~");
                        }
                        return;
                    } else {
                        mAdapter.initDataChecks(response1.getResult().getTotalCount());
                        mAdapter.maxpage = response1.getResult().getTotalPage();
                        if (mAdapter.page <= mAdapter.maxpage) {
                            if (loadMoreRefresh) {
                                mAdapter.update(response1.getResult().getRecords());
                            } else {
                                mAdapter.add(response1.getResult().getRecords());
                            }
                        }
                    }
                } else if (response1.getCode() == 500) {
                    shortToast(response1.getMessage());
                }
                break;
            case GET_MESSAGE_TO_LIST_CID:
                CategoryListResponse response2 = (CategoryListResponse) result;
                if (response2.getCode() == 200) {
                    // The list is replaced by reference, so the first-level picker sees the new
                    // data the next time it opens.
                    mResultBean = response2.getResult();
                } else if (response2.getCode() == 500) {
                    shortToast(response2.getMessage());
                }
                break;
            default:
                break;
        }
        super.onSuccess(requestCode, result);
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // List failures release isRunning and stop the loading state; a failed category request
        // leaves the pickers empty.
        if (requestCode == GET_MESSAGE_TO_LIST || requestCode == GET_MESSAGE_TO_LIST_DATA) {
            onLoadComplete();
        }
        super.onFailure(requestCode, state, result);
    }

    @Override
    public void onRefresh() {//刷新
        // Pull-to-refresh clears every filter and the keyword, then reloads from the first page;
        // the drawer's text fields are not touched.
        isRefresh = true;
        cid = null;
        search.setText(null);
        filtrateInfo[0] = null;
        filtrateInfo[1] = null;
        filtrateName = "";
        request(GET_MESSAGE_TO_LIST);
    }

    @Override
    public void onLoadMore() {
        // A load-more that arrives while one is running is dropped.
        if (!isRunning) {
            isRunning = true;
            // Until the adapter has had its first update, a load-more fetches the first page and
            // replaces the rows; after that it appends.
            if (mAdapter.hasFirstUpdate) {
                isRefresh = false;
            } else {
                isRefresh = true;
            }
            // The snapshot keeps this request's replace-or-append choice fixed, even if a search
            // flips isRefresh before the response arrives.
            loadMoreRefresh = isRefresh;
            request(GET_MESSAGE_TO_LIST_DATA);
        }
    }

    private void onLoadComplete() {
        isRunning = false;
        lv.complete();
    }

    public void setLoadMoreMsg(String s) {
        lv.setLoadMoreMsg(s);
    }

    public void callStartLoadMore() {
        lv.startLoadMore();
    }

    public void listViewFirstLoad() {
        // Does nothing once data has been shown, so the footer starts loading only for an empty
        // list.
        if (!mAdapter.hasFirstUpdate) {
            callStartLoadMore();
        }
    }

    /**
     * 设置不同状态的箭头
     */
    private void setTextImage(int resId, TextView textView) {
        Drawable drawable;
        drawable = getResources().getDrawable(resId);
        // setCompoundDrawables draws nothing useful unless bounds are set. The up arrow is 7 by 12
        // dp and any other resource is 12 by 7 dp.
        if (resId == R.mipmap.up) {
            drawable.setBounds(0, 0, ValueSwitch.dip2px(ValetShopActivity.this, 7), ValueSwitch.dip2px(ValetShopActivity.this, 12));
        } else {
            drawable.setBounds(0, 0, ValueSwitch.dip2px(ValetShopActivity.this, 12), ValueSwitch.dip2px(ValetShopActivity.this, 7));
        }
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Returns true for an empty field or any text Integer.parseInt accepts: "" and "0042" pass,
     * "4.2" fails.
     */
    private boolean isCodeValid(EditText et) {
        if (TextUtils.isEmpty(et.getText())) {
            return true;
        }
        try {
            Integer.parseInt(et.getText().toString());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Holds the label whose arrow changes when its popup closes; one instance is made per picker.
     */
    private class myDismissListener implements PopupWindow.OnDismissListener {
        private TextView mTextView;

        public myDismissListener(TextView textView) {
            mTextView = textView;
        }

        @Override
        public void onDismiss() {
            setTextImage(R.mipmap.up, mTextView);
        }

    }

    /**
     * 重置按钮点击 还原三种类目为请选择 还原商品id
     */
    private void resetData() {
        // Clears the three text fields, the three category labels, the cached pick names and both
        // child lists. mResultBean, pickedCid, cid and the applied filters are kept, so the
        // current list stays filtered until the next confirm, search or refresh.
        proCode.setText("");
        proSkucode.setText("");
        proName.setText("");
        first_class.setText("");
        second_class.setText("");
        third_class.setText("");
        mCname1 = null;
        mCname2 = null;
        twoCategoryList.clear();
        threeCategoryList.clear();

    }


}
