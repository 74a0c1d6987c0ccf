/*
 * Lets the seller tick products in a paged list and mark the ticked ones as newest with one batch
 * request. Three tags drive the work: a keyboard search or pull-to-refresh sends
 * GET_MESSAGE_TO_LIST, a load-more sends GET_MESSAGE_TO_LIST_DATA, and the confirm button sends
 * GET_MESSAGE_EDIT_LIST. Each tag has its own case in doInBackground, onSuccess and onFailure.
 * Paging and selection live in AddnewproAdapter, which the activity reads through nextPage,
 * getChecks and getMapItemIds. The isRefresh, isRunning and loadMoreAsRefresh flags decide whether
 * a returned page replaces the list or extends it.
 */
package com.talveren.dianshang.saller.product;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talveren.dianshang.saller.App;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.myview.RoundCheckBox;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.refresh.RefreshListView;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.request.EditNewProductRequest;
import com.talveren.server.response.ItemQueryOutDTO;
import com.talveren.server.response.Response;
import com.talveren.server.response.WrapperPagerItemQueryOutDTO;
import com.talveren.server.utils.LogUtil;
import com.talveren.server.widget.ProgressDialog;

import java.util.List;
import java.util.Map;

/**
 * Class desc:新品编辑Activity
 */
public class AddNewproActivity extends BaseActivity implements RefreshListView.OnRefreshListener {

private ImageView back;
    public static final int GET_MESSAGE_TO_LIST=300;//获取列表
    public static final int GET_MESSAGE_EDIT_LIST=301;//编辑新品
    public static final int GET_MESSAGE_TO_LIST_DATA=302;//加载更多

    public EditText search;
    private RefreshListView lv;
    /**
     * Read twice for one request: by doInBackground, through nextPage, to pick the page, and by
     * onSuccess to choose between replacing and appending.
     */
    private boolean isRefresh=false;
    /**
     * Stops load-more requests from overlapping. onLoadMore sets it, and onLoadComplete clears it
     * after both success and failure.
     */
    private boolean isRunning=false;
    /**
     * Snapshot of isRefresh taken when a load-more starts. The DATA response uses it to replace
     * the list when no data had been shown before.
     */
    private boolean loadMoreAsRefresh=false;
    private AddnewproAdapter myAdapter;
    private RelativeLayout selectAllGroup;
    private RoundCheckBox chooseAll;
    private RadioGroup radioGroup;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_newpro);
        StatusBar.makeStatusBarTransparent(AddNewproActivity.this);
        StatusBar.setDarkTheme(AddNewproActivity.this);
        initView();
    }

    public void initView(){

        search=findViewById(R.id.keyword_search);
        // Only the keyboard's search action starts a page-1 query with the current text. Returning
        // false leaves the editor's default handling in place.
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        isRefresh = true;
                        request(GET_MESSAGE_TO_LIST);
                        App.getApp().hideSoftKeyboard(AddNewproActivity.this, search);
                        return false;
                    default:
                        return false;
                }
            }
        });
        lv=findViewById(R.id.lv);
        lv.setListViewMode(2);
        lv.setOnRefreshListener(this);
        back=(ImageView) findViewById(R.id.iv_back);
        myAdapter = new AddnewproAdapter(AddNewproActivity.this, null);
        lv.setAdapter(myAdapter);
        // Starts loading through the list's load-more path, but only while the adapter has not yet
        // received any result. The adapter must already be set on the list at this point.
        listViewFirstLoad();
        chooseAll=(RoundCheckBox)findViewById(R.id.choose_all);
        // Ticking select-all marks every loaded row that is not already newest, and unticking
        // clears them. The redraw makes the row checkboxes follow.
        chooseAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                myAdapter.chooseAll(isChecked);
                myAdapter.notifyDataSetChanged();
            }
        });


        selectAllGroup=(RelativeLayout) findViewById(R.id.select_all_group);
        Button addas=(Button) findViewById(R.id.addas_newpro);
        addas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit request goes out only when at least one row is checked; with none
                // checked the click does nothing. The return after the first hit makes sure
                // exactly one request is sent.
                for (int i=0;i<myAdapter.getChecks().size();i++){
                    if (myAdapter.getChecks().get(i)){
                        ProgressDialog.show(AddNewproActivity.this,"加载中");
                        request(GET_MESSAGE_EDIT_LIST);
                        return;
                    }
                }
            }
        });
        // The adapter calls this after each row toggle. It shows the select-all and confirm bar
        // while any row is checked and hides it when none is.
        myAdapter.setOnCheckListener(new AddnewproAdapter.OnCheckListener() {

            @Override
            public void selectedClick() {
                for (int i=0;i<myAdapter.getChecks().size();i++){
                    if (myAdapter.getChecks().get(i)){
                        selectAllGroup.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                selectAllGroup.setVisibility(View.GONE);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    public Object doInBackground(int tag, String id) throws HttpException {
        Object obj=null;

        switch (tag) {

            case GET_MESSAGE_TO_LIST:
            case GET_MESSAGE_TO_LIST_DATA:
                // Both list tags share this query. The page comes from nextPage, which resets to 1
                // on a refresh, and the keyword is the current search text.
                obj = action.getNewProductListRequest(myAdapter.nextPage(isRefresh), search.getText().toString(),"0");
                break;
            case GET_MESSAGE_EDIT_LIST:
                EditNewProductRequest editNewProductRequest=new EditNewProductRequest();
                // Joins the selected item ids with commas in the map's iteration order. For
                // example, ids A and B give "A,B," and the next step cuts the trailing comma.
                String ids="";
                for (Integer key : myAdapter.getMapItemIds().keySet()) {
                    ids+=myAdapter.getMapItemIds().get(key)+",";
                }
                editNewProductRequest.setItemIds(ids.substring(0,ids.length()-1));
                editNewProductRequest.setNewestSort("0");
                editNewProductRequest.setNewest(1);
                LogUtil.i("TAG","setItemIds:"+editNewProductRequest.getItemIds());
                obj=action.getEditNewProductRequest(editNewProductRequest);
                break;
            default:
                break;
        }
        return obj;
    }

    @Override
    public void onSuccess(int tag, Object obj) {
        switch (tag) {
            case GET_MESSAGE_TO_LIST:
                WrapperPagerItemQueryOutDTO response = (WrapperPagerItemQueryOutDTO) obj;
                // Loading is ended before the code is checked, so a non-200 reply still unblocks
                // later loads.
                onLoadComplete();
                if (response.getCode() == 200) {
                    List<ItemQueryOutDTO> tempList = response.getResult().getRecords();
                    // An empty page clears the list on a refresh, such as a search with no hits.
                    // On a load-more it only shows the end message.
                    if (tempList == null || tempList.size() == 0) {
                        if (isRefresh) {
                            myAdapter.clear();
                        } else {
                            setLoadMoreMsg("没有更多了~");
                        }

                    } else {
                        // Resets every check flag and selected id to the new total, so a refresh
                        // or a search drops the current selection.
                        myAdapter.initChecks(response.getResult().getTotalCount());
                        myAdapter.maxpage = response.getResult().getTotalPage();
                        // Rows are applied only while the adapter's page is within the server's
                        // totalPage. update leaves page unchanged, while add advances it.
                        if (myAdapter.page <= myAdapter.maxpage) {
                            if (isRefresh) {
                                myAdapter.update(response.getResult().getRecords());
                            } else {
                                myAdapter.add(response.getResult().getRecords());
                            }
                        }
                    }
                }
                break;
            case GET_MESSAGE_EDIT_LIST:
                ProgressDialog.disMiss();
                Response response2 = (Response) obj;
                if (response2.getCode() == 200) {
                        selectAllGroup.setVisibility(View.GONE);
                        shortToast(response2.getMessage());
                    // Marks each submitted row as newest in the local list, using the row position
                    // as the key. getView then hides its checkbox and shows the new logo without a
                    // reload.
                    for (Map.Entry<Integer,String> mapentry: myAdapter.getMapItemIds().entrySet()){
                        LogUtil.i("TAG","mapentry:"+mapentry.getKey()+"--"+mapentry.getValue());
                        myAdapter.newprolist().get(mapentry.getKey()).setNewest(1);
                    }
                        // Passing the same list back only triggers a redraw.
                        myAdapter.setData(myAdapter.newprolist());
                }
                break;
            case GET_MESSAGE_TO_LIST_DATA:
                WrapperPagerItemQueryOutDTO response1 = (WrapperPagerItemQueryOutDTO) obj;
                onLoadComplete();
                if (response1.getCode() == 200) {
                    List<ItemQueryOutDTO> tempList = response1.getResult().getRecords();
                    LogUtil.i("TAG","response.getResult().getTotalCount():"+response1.getResult().getTotalCount());
                    LogUtil.i("TAG","response.getResult().getTotalCount():"+response1.getResult().getTotalPage());
                    if (tempList == null || tempList.size() == 0) {
                        // loadMoreAsRefresh is true for the first load, so an empty first page
                        // clears the list instead of reporting that there is no more.
                        if (loadMoreAsRefresh) {
                            myAdapter.clear();
                        } else {
                            setLoadMoreMsg("没有更多了~");
                        }

                    } else {
                        // Unlike the refresh path, this keeps the selection made on earlier pages.
                        myAdapter.initDataChecks(response1.getResult().getTotalCount());
                        myAdapter.maxpage = response1.getResult().getTotalPage();
                        if (myAdapter.page <= myAdapter.maxpage) {
                            // The first load replaces the list. A later load-more appends, but
                            // only if no refresh has set isRefresh since it started; otherwise the
                            // page is not applied.
                            if (loadMoreAsRefresh) {
                                myAdapter.update(response1.getResult().getRecords());
                            } else if (!isRefresh) {
                                myAdapter.add(response1.getResult().getRecords());
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void onFailure(int tag, int errCode, Object errMsg) {
        // Each tag undoes its own waiting state, then goes on to super.onFailure.
        switch (tag) {
            case GET_MESSAGE_TO_LIST:
            case GET_MESSAGE_TO_LIST_DATA:
                onLoadComplete();
                break;
            case GET_MESSAGE_EDIT_LIST:
                ProgressDialog.disMiss();
                break;
        }
        super.onFailure(tag, errCode, errMsg);
    }
    @Override
    public void onRefresh() {
        isRefresh = true;
        request(GET_MESSAGE_TO_LIST);
    }

    @Override
    public void onLoadMore() {
        // Before any data has arrived (hasFirstUpdate false), the load counts as a refresh, so
        // page 1 is fetched and replaces the list. After that it appends the next page.
        if (!isRunning) {
            isRunning = true;
            if (myAdapter.hasFirstUpdate) {
                isRefresh = false;
            } else {
                isRefresh = true;
            }
            loadMoreAsRefresh = isRefresh;
            request(GET_MESSAGE_TO_LIST_DATA);
        }
    }
    private void onLoadComplete() {
        isRunning = false;
        lv.complete();
    }
    public void setLoadMoreMsg(String msg ) {
        lv.setLoadMoreMsg(msg);
    }
    public void callStartLoadMore() {
        lv.startLoadMore();
    }

    public void listViewFirstLoad() {
        if (!myAdapter.hasFirstUpdate) {
            callStartLoadMore();
        }
    }
}
