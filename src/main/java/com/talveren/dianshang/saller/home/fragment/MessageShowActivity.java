/*
 * Shows a paged list of messages of one type, with pull-to-refresh and load-more. Both onCreate
 * and a pull call refresh, which resets the page counter to 1 and requests the first page;
 * scrolling to the end calls loadMore, which requests the page held in Current_Page. Each request
 * code passes through doInBackground, and onSuccess or onFailure uses the same code to route the
 * result. List results go to setData, which fills the adapter and advances the page. Tapping an
 * item child opens MessageDetailActivity, and for messages whose read flag is 1 it also hides the
 * new tip and asks the server to mark the message read.
 */
package com.talveren.dianshang.saller.home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.adapter.MessageShowAdapter;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.response.PagerAllNewsResponse;
import com.talveren.server.response.WrapperAutoSetReadResponse;
import com.talveren.server.response.WrapperPagerAllNewsResponse;

import java.io.Serializable;
import java.util.List;

public class MessageShowActivity extends BaseActivity implements View.OnClickListener,SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "MessageShowActivity";
    private ImageView iv_back;
    private TextView tv_head_name;
    private RecyclerView rv_show_message;
    private SwipeRefreshLayout swipe_layout;
    private MessageShowAdapter mAdapter;
    /**
     * Holds the type read from the intent: 1 to 3 picks the heading and is passed to the adapter,
     * and the default of 0 leaves the layout's heading unchanged.
     */
    private int type;

    /**
     * Request codes passed to request() and matched in doInBackground, onSuccess and onFailure.
     */
    public final int GET_MESSAGE_FIRST_LIST = 301;
    public final int GET_MESSAGE_NEXT_LIST = 302;
    public final int SET_MESSAGE_READ = 303;
    private static final int Page_Size = 10;
    /**
     * Holds the 1-based next page to fetch; refresh resets it and setData increments it once for
     * each page that succeeds.
     */
    private int Current_Page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_show);

        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);

        initView();
        initListener();
        // setRefreshing shows the spinner without firing onRefresh, so refresh is called directly
        // for the first load.
        swipe_layout.setRefreshing(true);
        refresh();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
    }

    private void initView() {
        type = getIntent().getIntExtra("type", 0);


        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_head_name = (TextView) findViewById(R.id.tv_head_name);
        switch (type) {
            case 1:
                tv_head_name.setText("系统消息");
                break;
            case 2:
                tv_head_name.setText("交易消息");
                break;
            case 3:
                tv_head_name.setText("售后消息");
                break;
        }

        swipe_layout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipe_layout.setOnRefreshListener(this);
        swipe_layout.setColorSchemeColors(Color.rgb(47, 223, 189)); // 设置进度旋转颜色

        rv_show_message = (RecyclerView) findViewById(R.id.rv_show_message);
        rv_show_message.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MessageShowAdapter(this,type);

        // The adapter calls this when the list is scrolled to its end while load-more is enabled.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                loadMore();
            }
        }, rv_show_message);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MessageShowActivity.this,MessageDetailActivity.class);
                // The message object itself goes into the extra, and MessageDetailActivity reads
                // it back under "message".
                intent.putExtra("message",(Serializable) mAdapter.getData().get(position));
                // For a message with read flag 1, its tip view is hidden at once without waiting
                // for the server reply, and a read request is sent with its id.
                if (mAdapter.getData().get(position).getWmRead()==1){
                    View NewTip = adapter.getViewByPosition(rv_show_message,position,R.id.tv_newTip);

                    NewTip.setVisibility(View.GONE);
                    Log.i(TAG, "onItemChildClick: 点击详情设置消息为已读");
                    request(mAdapter.getData().get(position).getId()+"",SET_MESSAGE_READ);
                }
                startActivity(intent);
            }
        });
        rv_show_message.setAdapter(mAdapter);

    }

    private void refresh() {// 第一次进入或下拉刷新
        Current_Page = 1;
        // Load-more stays off while page 1 loads, so a scroll to the end cannot request another
        // page meanwhile; the page-1 result or its failure turns it back on.
        mAdapter.setEnableLoadMore(false);
        request(GET_MESSAGE_FIRST_LIST);
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    private void loadMore(){
        request(GET_MESSAGE_NEXT_LIST);
    }

    private void setData(boolean isRefresh, List data){
        /*
            每取到一页数据 Current_Page 就加一；
            返回的条数不足一页说明没有更多数据了，否则可以接着加载
         */
        Current_Page++;
        // Worked example: page 1 returns 10 records, so Current_Page becomes 2 and, since 10 is
        // not below Page_Size, loadMoreComplete runs and the toast says page 1. The next page
        // returns 4 records, so Current_Page becomes 3 and loadMoreEnd is called. Null records
        // count as 0.
        final int size = data == null ? 0 : data.size();
        if (isRefresh)
        {
            // A refresh replaces the whole list, load-more appends to it, and an empty page
            // appends nothing.
            mAdapter.setNewData(data);
        }
        else
        {
            if (size > 0)
            {
                mAdapter.addData(data);
            }
        }

        if (size < Page_Size)
        {
            // In BaseQuickAdapter the flag hides the end footer, so it is hidden only when the
            // very first page is already short.
            mAdapter.loadMoreEnd(isRefresh);
            shortToast("没有更多数据了");
        }
        else
        {
            mAdapter.loadMoreComplete();
            shortToast("已加载第" + (Current_Page - 1) + "页");
        }
    }

    @Override
    public Object doInBackground(int requestCode, String id) throws HttpException {
        switch (requestCode){
            case GET_MESSAGE_FIRST_LIST:
                // Both list codes request the same Current_Page and differ only in how onSuccess
                // applies the result.
                return action.getGetNewsRequest(Current_Page);
            case GET_MESSAGE_NEXT_LIST:
                return action.getGetNewsRequest(Current_Page);
            case SET_MESSAGE_READ:
                // id is the message id string given to request() on item click.
                return action.getAutoSetReadRequest(id);
        }
        return super.doInBackground(requestCode, id);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode){
            case GET_MESSAGE_FIRST_LIST:
                WrapperPagerAllNewsResponse wrapperPagerAllNewsResponse = (WrapperPagerAllNewsResponse) result;
                PagerAllNewsResponse pagerAllNewsResponse = wrapperPagerAllNewsResponse.getResult();
                // Codes 200 and 500 both clear the spinner and re-enable the load-more that
                // refresh turned off.
                if (wrapperPagerAllNewsResponse.getCode() == 200)
                {
                    setData(true, pagerAllNewsResponse.getRecords());
                    mAdapter.setEnableLoadMore(true);
                    swipe_layout.setRefreshing(false);
                }
                else if (wrapperPagerAllNewsResponse.getCode() == 500){
                    shortToast(wrapperPagerAllNewsResponse.getMessage());
                    mAdapter.setEnableLoadMore(true);
                    swipe_layout.setRefreshing(false);
                }
                break;

            case GET_MESSAGE_NEXT_LIST:
                WrapperPagerAllNewsResponse wrapperPagerAllNewsResponse1 = (WrapperPagerAllNewsResponse) result;
                PagerAllNewsResponse pagerAllNewsResponse1 = wrapperPagerAllNewsResponse1.getResult();
                if (wrapperPagerAllNewsResponse1.getCode()==200){
                    // Current_Page is still 1 here only if no page has been applied since the last
                    // refresh; in that case the result replaces the list instead of being
                    // appended.
                    setData(Current_Page == 1, pagerAllNewsResponse1.getRecords());
                }else if (wrapperPagerAllNewsResponse1.getCode() == 500){
                    // setData is not reached, so the page counter is unchanged and the next
                    // load-more retries the same page.
                    mAdapter.loadMoreFail();
                    shortToast(wrapperPagerAllNewsResponse1.getMessage());
                }
                break;
            case SET_MESSAGE_READ:
                // The read result is only logged or shown as a toast; the list item was already
                // updated on click.
                WrapperAutoSetReadResponse wrapperAutoSetReadResponse = (WrapperAutoSetReadResponse) result;
                if (wrapperAutoSetReadResponse.getCode() == 200){
                    Log.i(TAG, "onSuccess: 设置消息已读成功");
                } else if (wrapperAutoSetReadResponse.getCode() == 500){
                    shortToast(wrapperAutoSetReadResponse.getMessage());
                }
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        switch (requestCode){
            case GET_MESSAGE_FIRST_LIST:
                // A failed refresh keeps the current list and page counter of 1; it only stops the
                // spinner and re-enables load-more.
                mAdapter.setEnableLoadMore(true);
                swipe_layout.setRefreshing(false);
                break;
            case GET_MESSAGE_NEXT_LIST:
                mAdapter.loadMoreFail();
                shortToast("加载中产生错误");
                break;
        }
        // super runs for every request code, after any list-specific handling above.
        super.onFailure(requestCode, state, result);
    }


}
