/*
 * Shows a store's staff list in a pull-to-refresh list, with search, a permission screen per
 * entry, and deletion after a confirmation popup. Refresh, load-more, the search key and the
 * delete confirm button each call request with one of three action codes. doInBackground,
 * onSuccess and onFailure all branch on that same code. State shared between steps links them:
 * oldPos carries the chosen row from the popup to the delete call, isRunning blocks overlapping
 * load-more requests, and the adapter keeps the paging counters.
 */
package com.talveren.dianshang.saller.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talveren.dianshang.saller.App;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.adapter.DianYuanAdapter;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.refresh.RefreshListView;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.response.DianYuanItem;
import com.talveren.server.response.Response;
import com.talveren.server.utils.LogUtil;
import com.talveren.server.widget.ProgressDialog;

/**
 * 权限管理
 *
 */
public class DianYuanSetActivity extends BaseActivity implements
        RefreshListView.OnRefreshListener, View.OnClickListener {
    /**
     * 获取店员列表
     */
    private static final int GET_MESSAGE_TO_LIST = 300;

    /**
     * 删除店员
     */
    private static final int GET_MESSAGE_DELETE_LIST = 301;

    /**
     * 加载更多店员
     */
    private static final int GET_MESSAGE_LOAD_MORE = 302;

    private ImageView iv_back;

    /**
     * Set in onLoadMore and cleared only in onLoadComplete, so a second load-more is ignored until
     * the current list request ends; refresh, search and onRestart neither check nor set it.
     */
    private boolean isRunning = false;

    /**
     * Only onLoadMore reads this to pick its action code; on the other paths the action code
     * passed to request decides refresh versus append.
     */
    private boolean isRefresh = false;

    private RefreshListView lv;

    private EditText search;
    private DianYuanAdapter mAdapter;

    /**
     * Adapter index of the row whose delete button was tapped. Both doInBackground and onSuccess
     * read it for the delete request, so it must stay unchanged from confirm until the response
     * arrives.
     */
    private int oldPos = 0;//店员item位置

    private PopupWindow mPopup;

    private View mView;

    private TextView tv_confirm;

    private TextView tv_cancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dian_yuan_set);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        initView();
        initListener();
    }


    private void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void initView() {
        search = (EditText) findViewById(R.id.et_search);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        lv = (RefreshListView) findViewById(R.id.lv_dianyuan);
        lv.setListViewMode(2);
        lv.setOnRefreshListener(this);

        // The adapter starts with no data, and listViewFirstLoad starts the first fetch through
        // the list's load-more path only while the adapter reports no first update.
        mAdapter = new DianYuanAdapter(null, this);
        lv.setAdapter(mAdapter);
        listViewFirstLoad();

        //删除item 位置监听
        mAdapter.setDeleteListener(new DianYuanAdapter.OnDeleteListener() {
            @Override
            public void onDelete(View view, int position) {
                // Stored here rather than passed along, because the confirm button's click handler
                // has no access to the row.
                oldPos = position;
                showPopup();
            }
        });

        //搜索监听
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // A search is run as a refresh, so the filtered results replace the list
                        // starting from the first page. Both branches return false, so the
                        // editor's default action handling still runs.
                        isRefresh = true;
                        request(GET_MESSAGE_TO_LIST);
                        App.getApp().hideSoftKeyboard(DianYuanSetActivity.this,
                                search);
                        return false;
                }
                return false;
            }
        });
        //item监听
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                LogUtil.i("TAG", "positionposition" + position);
                // Position 0 is not an adapter item in this list, hence the guard and the minus
                // one; tapping position 3 opens the entry at adapter index 2.
                if (position > 0) {
                    Intent intent = new Intent(mContext, QuanXianSetActivity.class);
                    intent.putExtra("resourceIds", mAdapter.getItem(position - 1)
                            .getResourceIds());
                    intent.putExtra("account", mAdapter.getItem(position - 1)
                            .getUserId());
                    intent.putExtra("name", mAdapter.getItem(position - 1)
                            .getUsername());
                    intent.putExtra("nikeName", mAdapter.getItem(position - 1)
                            .getNickName());
                    mContext.startActivity(intent);
                }

            }
        });

    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        request(GET_MESSAGE_TO_LIST);
    }

    @Override
    public void onLoadMore() {
        // Until the adapter has had its first update, a load-more is sent as a full list request
        // instead of an append.
        if (!isRunning) {
            isRunning = true;
            if (mAdapter.hasFirstUpdate) {
                isRefresh = false;
            } else {
                isRefresh = true;
            }
            request(isRefresh ? GET_MESSAGE_TO_LIST : GET_MESSAGE_LOAD_MORE);
        }
    }

    @Override
    protected void onRestart() {
        // Whenever the activity returns after being stopped, for example from the permission
        // screen, the whole list is fetched again from the first page.
        super.onRestart();
        LogUtil.i("TAG", "onRestart");
        isRefresh = true;
        request(GET_MESSAGE_TO_LIST);
    }

    @Override
    public Object doInBackground(int action_what, String uid)
            throws HttpException {
        switch (action_what) {
            case GET_MESSAGE_TO_LIST:
            case GET_MESSAGE_LOAD_MORE:
                // The action code, refresh or load-more, decides which page the adapter
                // returns. The current search text filters every page, including on refresh.
                return action.getShopPowerList(2, mAdapter.nextPage(action_what == GET_MESSAGE_TO_LIST),
                        search.getText().toString());
            case GET_MESSAGE_DELETE_LIST:
                // oldPos is used directly as the adapter index here, which is why it must not be
                // overwritten while the popup flow is in progress.
                return action.getDeleteShopPos(2, mAdapter.getItem(oldPos)
                        .getUserId());
        }
        return null;
    }

    @Override
    public void onSuccess(int action_what, Object obj) {
        switch (action_what) {
            case GET_MESSAGE_TO_LIST:
            case GET_MESSAGE_LOAD_MORE:
                // Runs before any result check, so the list's loading indicator stops and
                // isRunning clears even when the code is not 200 or no records came back.
                onLoadComplete();
                boolean refresh = action_what == GET_MESSAGE_TO_LIST;
                DianYuanItem item = (DianYuanItem) obj;
                if (item.getCode() == 200) {
                    // With no records, a refresh (for example a search with no match) empties the
                    // list, while a load-more only shows the end-of-list message.
                    if (item.getResult() == null || item.getResult().getRecords() == null || item.getResult().getRecords().size() == 0) {
                        if (refresh) {
                            mAdapter.clear();
                        } else {
                            setLoadMoreMsg("没有更多了~");
                        }
                        return;
                    }
                    // The total page count from the server is stored first, so the page check
                    // below compares against the latest value. Records are applied only while the
                    // adapter's page is not beyond it; with totalPage 3 and page 4, the records
                    // are dropped.
                    mAdapter.maxpage = item.getResult().getTotalPage();
                    if (mAdapter.page <= mAdapter.maxpage) {
                        if (refresh) {
                            mAdapter.update(item.getResult().getRecords());
                        } else {
                            mAdapter.add(item.getResult().getRecords());
                        }
                    }
                }
                break;
            case GET_MESSAGE_DELETE_LIST:
                ProgressDialog.disMiss();
                Response res = (Response) obj;
                if (res.getCode() == 200) {
                    // The row is removed locally rather than by reloading the list. Code 500 shows
                    // the server's message, and any other code shows nothing here.
                    mAdapter.delete(oldPos);
                    shortToast("删除成功");
                } else if (res.getCode() == 500) {
                    shortToast(res.getMessage());
                }
                break;
        }
        super.onSuccess(action_what, obj);
    }

    @Override
    public void onFailure(int action_what, int errorCode, Object obj) {
        switch (action_what) {
            case GET_MESSAGE_TO_LIST:
            case GET_MESSAGE_LOAD_MORE:
                // Same cleanup as on success, so a failed load does not leave isRunning stuck at
                // true and block later load-more calls.
                onLoadComplete();
                break;
            case GET_MESSAGE_DELETE_LIST:
                ProgressDialog.disMiss();
        }
        super.onFailure(action_what, errorCode, obj);
    }

    private void onLoadComplete() {
        isRunning = false;
        lv.complete();
    }

    public void setLoadMoreMsg(String msg) {
        lv.setLoadMoreMsg(msg);
    }

    public void callStartLoadMore() {
        lv.startLoadMore();
    }

    /**
     * Guarded by hasFirstUpdate, so calling this after data has arrived does not trigger another
     * fetch.
     */
    public void listViewFirstLoad() {
        if (!mAdapter.hasFirstUpdate) {
            callStartLoadMore();
        }
    }

    /**
     * 显示弹出框(删除回调)
     */

    public void showPopup() {
        // Dims the activity to half alpha on each show. The dismiss listener set below restores
        // full alpha, however the popup is closed.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        // The popup and its buttons are built once and then reused on later deletes; only the
        // dimming is redone on each call.
        if (mPopup == null) {
            mView = LayoutInflater.from(this).inflate(
                    R.layout.popup_reset_confirm, null);
            mPopup = new PopupWindow(mView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            mPopup.setBackgroundDrawable(getResources().getDrawable(
                    android.R.color.transparent));
            // A transparent background with outside touch and focus lets a tap outside the popup
            // or the back key dismiss it, which also triggers the alpha restore.
            mPopup.setOutsideTouchable(true);
            mPopup.setFocusable(true);
            TextView title = (TextView) mView.findViewById(R.id.tv_title);
            title.setText("确定删除吗？");

            tv_confirm = (TextView) mView.findViewById(R.id.tv_confirm);
            tv_cancel = (TextView) mView.findViewById(R.id.tv_cancel);
            tv_confirm.setOnClickListener(this);
            tv_cancel.setOnClickListener(this);
            mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    params.alpha = 1f;
                    getWindow().setAttributes(params);
                }
            });
        }
        // iv_back only supplies the window to attach to; Gravity.BOTTOM with zero offsets places
        // the popup at the bottom edge of the screen.
        mPopup.showAtLocation(iv_back, Gravity.BOTTOM, 0, 0);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // The progress dialog shown here is closed in the delete branch of onSuccess or
                // onFailure. Dismissing the popup after queuing the request leaves oldPos
                // untouched for that request.
                ProgressDialog.show(this);
                request(GET_MESSAGE_DELETE_LIST);
                mPopup.dismiss();
                break;
            case R.id.tv_cancel:
                mPopup.dismiss();
                break;
        }

    }
}
