/*
 * Shows the seller's new-product list as a paged RecyclerView and lets the user filter it, search
 * it, pull to refresh it and switch an item's newest flag. onCreate builds the views and fetches
 * the filter choices once, while onStart, pull-to-refresh, the search key and the filter dialog's
 * confirm each restart at page 1 under their own request ID. Each ID goes through request(), is
 * fetched in doInBackground and lands in onSuccess or onFailure. List results pass through
 * setData, which advances Current_Page so load-more asks for the following page. The filter lists,
 * mShopId, the search text and Current_Page are shared state read by all four list requests.
 */
package com.talveren.dianshang.saller.product;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talveren.dianshang.saller.App;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.myview.MyLoadMoreView;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.request.EditNewProductRequest;
import com.talveren.server.response.ItemQueryOutDTO;
import com.talveren.server.response.Response;
import com.talveren.server.response.WrapperPagerItemQueryOutDTO;
import com.talveren.server.response.WrapperScreenBaseInfoResponse;
import com.talveren.server.widget.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class NewproManageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request IDs passed to request() and switched on in doInBackground, onSuccess and onFailure.
     * The four list IDs send identical parameters and differ only in how their results are
     * handled.
     */
    public static final int GET_MESSAGE_TO_LIST     = 300;
    public static final int GET_MESSAGE_NEXT_LIST   = 301;
    public static final int GET_MESSAGE_SEARCH_LIST = 302;
    public static final int GET_MESSAGE_SCREEN_LIST = 303;
    public static final int GET_MESSAGE_RESULT_LIST = 304;
    public static final int GET_MESSAGE_EDIT_NEW = 305;


    /**
     * Holds the parameters for the newest-flag edit. It is created at the end of initView and can
     * be replaced through setEditNewProductRequest.
     */
    private EditNewProductRequest editNewProductRequest;
    private ImageView add;
    private ImageView back;
    private TextView filtrate;
    private NewpromanageAdapter myAdapter;
    private Activity activity;
    /**
     * Filter values from the filter dialog. After a confirm each list holds at most one entry, and
     * an empty list means that criterion was not chosen.
     */
    private ArrayList<Integer> cidList = new ArrayList<>();
    private ArrayList<Integer> brandIdList = new ArrayList<>();
    private ArrayList<String> statusList = new ArrayList<>();
    public EditText search;
    private static final int Page_Size = 10;
    /**
     * Next page to fetch: refresh and resetData set it to 1, and every setData call adds one.
     */
    private int Current_Page = 1;
    private RecyclerView lv;
    private List<ItemQueryOutDTO> mListData;
    private boolean isFirstEntry = true;
    private SwipeRefreshLayout swipe_layout;
    private String mShopId = "";

    /**
     * Filter choices from the screen-data request, handed to NewprofilterDialog. It stays null
     * until that request succeeds.
     */
    private WrapperScreenBaseInfoResponse response3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newpro_manage);
        activity = this;
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        initView();
        // The spinner started here is stopped by the GET_MESSAGE_TO_LIST result that onStart
        // triggers.
        swipe_layout.setRefreshing(true);
        refresh(GET_MESSAGE_SCREEN_LIST);
        // The dialog is shown after the request is started and is dismissed by the screen-data
        // success or by any failure.
        ProgressDialog.show(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on each return to the foreground, for example after AddNewproActivity
        // closes, so search text and filters are cleared and page 1 is reloaded each time.
        search.setText(null);
        resetData();
        refresh(GET_MESSAGE_TO_LIST);
    }

    private void refresh(int type) {
        // Every restart goes through here, so a new query never reuses the page number of a
        // previous one.
        Current_Page = 1;
        request(type);
    }

    private void initView() {

        swipe_layout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipe_layout.setOnRefreshListener(this);
        swipe_layout.setColorSchemeColors(Color.rgb(47, 223, 189));
        lv = (RecyclerView) findViewById(R.id.lv);

        // This layout manager reports that it cannot scroll vertically, which disables the list's
        // own vertical scrolling.
        lv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        myAdapter = new NewpromanageAdapter(null,this);
        myAdapter.setLoadMoreView(new MyLoadMoreView());
        // Load-more is attached to lv and requests the page Current_Page already points at,
        // because setData advanced it after the previous page.
        myAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, lv);


        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId()==R.id.newpro_switch){
                    // One shared request object is reused for every toggle. Newest is 1 when
                    // checked and 0 otherwise, and it targets only the tapped item's id. The list
                    // is not reloaded afterwards. A sort number left in it by a sort edit (the
                    // adapter hands its request over) is not sent with a toggle.
                    editNewProductRequest.setNewestSort(null);
                    if (((Switch)view).isChecked()){
                        editNewProductRequest.setNewest(1);
                    }else {
                        editNewProductRequest.setNewest(0);
                    }
                    editNewProductRequest.setItemIds(String.valueOf(myAdapter.getItem(position).getItemId()));
                    request(GET_MESSAGE_EDIT_NEW);
                }
            }
        });

        lv.setAdapter(myAdapter);

        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        add = (ImageView) findViewById(R.id.add);
        add.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP opens the add screen and is reported as consumed; every other
                // action returns false.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Intent intent = new Intent(NewproManageActivity.this, AddNewproActivity.class);
                    startActivity(intent);
                } else {
                    return false;
                }
                return true;
            }
        });
        filtrate = (TextView) findViewById(R.id.filtrate_txt);
        filtrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // response3 is passed as is, so the dialog may receive null if the filter choices
                // have not arrived yet.
                final NewprofilterDialog dialog = new NewprofilterDialog(NewproManageActivity.this,response3);
                dialog.setOnFilterListener(new NewprofilterDialog.OnFilterListener() {
                    @Override
                    public void OnFilterClick(NewprofilterDialog menu_dialog, View view, String status, Integer brandId, Integer select_cateId, String mShopId) {
                        if (view.getId() == R.id.confirm) {
                            cidList.clear();
                            brandIdList.clear();
                            statusList.clear();
                            // A null argument from the dialog leaves its list empty, which drops
                            // that criterion instead of keeping the old one.
                            if (select_cateId != null) {
                                cidList.add(select_cateId);
                            }
                            if (brandId != null) {
                                brandIdList.add(brandId);
                            }
                            if (status != null) {
                                statusList.add(status);
                            }
                            NewproManageActivity.this.mShopId = mShopId;
                            Current_Page = 1;
                            // The keyword is cleared so that the result list is filtered only by
                            // the dialog's choices.
                            search.setText(null);
                            refresh(GET_MESSAGE_RESULT_LIST);
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
            }
        });
        search = (EditText) findViewById(R.id.keyword_search);
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // resetData clears the filters but not the typed text, so the search uses only
                    // the keyword.
                    resetData();
                    refresh(GET_MESSAGE_SEARCH_LIST);
                    App.getApp().hideSoftKeyboard(activity, search);
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });

        editNewProductRequest = new EditNewProductRequest();
    }

    @Override
    public Object doInBackground(int requestID, String tag) throws HttpException {
        Object result = null;
        switch (requestID) {
            case GET_MESSAGE_TO_LIST:
                // The adapter is a view object, so load-more is disabled through runOnUiThread
                // while page 1 reloads. This keeps a load-more from firing against the old list.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        myAdapter.setEnableLoadMore(false);
                    }
                });
                // The trailing "1" is sent unchanged by all four list requests.
                result = action.getNewProductListRequest(cidList, Current_Page, mShopId, brandIdList, search.getText().toString(), statusList,"1");
                break;
            case GET_MESSAGE_NEXT_LIST:
                result = action.getNewProductListRequest(cidList, Current_Page, mShopId, brandIdList, search.getText().toString(), statusList, "1");
                break;
            case GET_MESSAGE_SEARCH_LIST:
                result = action.getNewProductListRequest(cidList, Current_Page, mShopId, brandIdList, search.getText().toString(), statusList,"1");
                break;
            case GET_MESSAGE_SCREEN_LIST:
                result = action.getCondScreenData();
                break;
            case GET_MESSAGE_RESULT_LIST:
                result = action.getNewProductListRequest(cidList, Current_Page, mShopId, brandIdList, search.getText().toString(), statusList,"1");
                break;
            case GET_MESSAGE_EDIT_NEW:
                result = action.getEditNewProductRequest(editNewProductRequest);
                break;
        }
        return result;
    }

    @Override
    public void onSuccess(int requestID, Object result) {
        switch (requestID) {
            case GET_MESSAGE_SCREEN_LIST:
                // Only the filter choices are kept here; the list itself comes from the
                // GET_MESSAGE_TO_LIST request that onStart issues.
                response3 = (WrapperScreenBaseInfoResponse) result;
                ProgressDialog.disMiss();
                break;
            case GET_MESSAGE_TO_LIST:
                final WrapperPagerItemQueryOutDTO list = (WrapperPagerItemQueryOutDTO) result;
                // Load-more is re-enabled and the spinner stopped only on code 200. onFailure
                // handles these two steps for a failed request.
                if (list.getCode() == 200) {
                    setData(true, list.getResult().getRecords(),list.getResult().getTotalCount());
                    myAdapter.setEnableLoadMore(true);
                    swipe_layout.setRefreshing(false);
                }
                break;
            case GET_MESSAGE_SEARCH_LIST:
                final WrapperPagerItemQueryOutDTO list2 = (WrapperPagerItemQueryOutDTO) result;
                if (list2.getCode() == 200) {
                    setData(true, list2.getResult().getRecords(),list2.getResult().getTotalCount());
                }
                break;
            case GET_MESSAGE_NEXT_LIST:
                final WrapperPagerItemQueryOutDTO list3 = (WrapperPagerItemQueryOutDTO) result;
                if (list3.getCode() == 200) {
                    // Current_Page is 1 here only if no page has landed since the last restart,
                    // and in that case the records replace the list instead of being appended.
                    setData(Current_Page == 1, list3.getResult().getRecords(),list3.getResult().getTotalCount());
                } else if (list3.getCode() == 500) {
                    // Only code 500 shows the server message; any other non-200 code is ignored.
                    shortToast(list3.getMessage());
                }

                break;
            case GET_MESSAGE_RESULT_LIST:
                final WrapperPagerItemQueryOutDTO list4 = (WrapperPagerItemQueryOutDTO) result;
                if (list4.getCode() == 200) {
                    setData(true, list4.getResult().getRecords(),list4.getResult().getTotalCount());
                }
                break;
            case GET_MESSAGE_EDIT_NEW:
                final Response response = (Response) result;
                if (response.getCode() == 200) {
                    shortToast(response.getMessage());
                }
                break;
        }
    }

    @Override
    public void onFailure(int requestID, int error, Object error_msg) {
        // Every failure dismisses the progress dialog before the per-request cleanup, so a failed
        // screen-data request does not leave it up.
        ProgressDialog.disMiss();
        switch (requestID) {
            case GET_MESSAGE_TO_LIST:
                myAdapter.setEnableLoadMore(true);
                swipe_layout.setRefreshing(false);
                break;
            case GET_MESSAGE_NEXT_LIST:
                // loadMoreFail puts the adapter's footer into its failed state, and the toast
                // reports the load error.
                myAdapter.loadMoreFail();
                shortToast("加载中产生错误");
                break;
        }
        super.onFailure(requestID, error, error_msg);
    }

    /**
     * 设置数据
     */
    private void setData(boolean isRefresh, List data,int total) {
        // The page advances before the data is checked, so even an empty result moves on. Example:
        // refresh sets 1, the first page lands and sets 2, and load-more then asks for page 2.
        Current_Page++;
        // Null records count as zero, so nothing is appended, and on a refresh setNewData receives
        // null.
        int size = data == null ? 0 : data.size();
        Log.d("TAG", "setData::" + size);
        if (isRefresh) {
            myAdapter.setNewData(data);
        } else {
            if (size > 0) {
                myAdapter.addData(data);
            }
        }
        // A page shorter than Page_Size is taken as the last one. Example: on a load-more, 4
        // records with a total of 14 give loadMoreEnd(false), which shows the end footer. On a
        // refresh with a total of 10 or more, loadMoreEnd(true) hides the footer instead.
        if (size < Page_Size) {
            // A total of 0 also shows a toast saying there is no more data.
            if (total == 0){
                myAdapter.loadMoreEnd(false);
                shortToast("没有更多数据了");
            }else if(total < Page_Size){
                myAdapter.loadMoreEnd(false);
            }else {
                myAdapter.loadMoreEnd(isRefresh);
            }
        } else {
            myAdapter.loadMoreFail();
        }
    }

    private void loadMore() {
        // The current filters, keyword and Current_Page are reused as they are, so the page
        // matches the query that filled the list.
        request(GET_MESSAGE_NEXT_LIST);
    }

    @Override
    public void onRefresh() {
        // The same steps as onStart: clear the keyword, drop the filters and reload page 1.
        search.setText(null);
        resetData();
        refresh(GET_MESSAGE_TO_LIST);
    }

    /**
     * Resets the page and the filters only. Callers that also want the keyword gone clear the
     * search text themselves.
     */
    public void resetData() {
        Current_Page = 1;
        cidList.clear();
        brandIdList.clear();
        statusList.clear();
        mShopId = "";
    }

    /**
     * Lets the adapter hand over its own request object. The toggle handler then edits whichever
     * object was set last.
     */
    public void setEditNewProductRequest(EditNewProductRequest editNewProductRequest) {
        this.editNewProductRequest = editNewProductRequest;
    }
}
