/*
 * Shows the shop's notices in a paged list that can be refreshed, loaded further, reordered by
 * long-press drag, and acted on through a swipe menu that publishes or withdraws, edits or deletes
 * an entry. Each server call goes through request with one of the type constants, and
 * doInBackground, onSuccess and onFailure each switch on that same constant to make the call and
 * apply its result. Paging state lives in Current_Page, which refresh resets to 1 and setData
 * advances. Swipe and drag handlers record the touched row in oldPosition, or queue a
 * NoticeSortRequest, before the request fires, and the background call reads that state back to
 * build its arguments.
 */
package com.talveren.dianshang.saller.store;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.adapter.GongGaoAdapter;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.myview.MyLoadMoreView;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.dianshang.saller.utils.ValueSwitch;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.response.GongGaoItem;
import com.talveren.server.response.NoticeSortRequest;
import com.talveren.server.response.Response;
import com.talveren.server.utils.LogUtil;
import com.talveren.server.widget.ProgressDialog;
import com.yanzhenjie.recyclerview.OnItemLongClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public class GongGaoSetActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request-type constants passed to request and switched on in doInBackground, onSuccess and
     * onFailure. GET_MESSAGE_SEND_PUBLIC_SEARCH appears only in doInBackground, where it fetches
     * the same page a refresh would.
     */
    public static final int REQUSE_MEMBER_INFO = 300;
    public static final int GET_MESSAGE_NEXT_LIST = 301;
    public static final int GET_MESSAGE_TO_FROM = 302;
    public static final int GET_MESSAGE_DETELE_PUBLIC = 303;
    public static final int GET_MESSAGE_SEND_PUBLIC = 304;
    public static final int GET_MESSAGE_SEND_PUBLIC_SEARCH = 305;
    /**
     * Rows per page expected from the server; setData treats any shorter page as the last one.
     */
    private static final int Page_Size = 10;
    /**
     * Code passed when opening the editor for an existing notice, while RESULT_CODE_OK goes with
     * the add button; onActivityResult refreshes the list when either comes back with RESULT_OK.
     */
    private static final int RESULT_CODE = 1002;
    private static final int RESULT_CODE_OK = 1003;



    /**
     * 当前页数
     */
    private int Current_Page = 1;

    private ImageView iv_back;
    private ImageView iv_add;

    private SwipeRefreshLayout swipe_layout;
    private SwipeRecyclerView srv_gonggao;

    private GongGaoAdapter mAdapter;
    private PopupWindow mPopup;
    private View mView;

    /**
     * Which swipe-menu button opened the confirm popup, 0 for publish or withdraw and 2 for
     * delete; showPopup sets it and the tv_confirm click reads it.
     */
    private int menuPosition;
    private TextView tv_confirm;
    private TextView tv_cancel;
    /**
     * 总页数
     */
    private int mTotalPage;
    private TextView tv_title;
    /**
     * Adapter position of the row last acted on through the swipe menu or a swipe dismiss. Delete,
     * publish and the popup title all index the adapter's data with it, so it must be set before
     * any of them runs.
     */
    private int oldPosition;
    /**
     * Holds only the most recently built sort request; pendingSorts is what doInBackground
     * actually consumes.
     */
    private NoticeSortRequest request;
    /**
     * Sort requests from drag moves, in the order they happened. Each move step adds one and fires
     * one GET_MESSAGE_TO_FROM call, which polls one from the head, so a drag across several rows
     * sends one request per step.
     */
    private final ConcurrentLinkedQueue<NoticeSortRequest> pendingSorts = new ConcurrentLinkedQueue<NoticeSortRequest>();
    /**
     * Outcome of the latest sort call, read when a drag ends to decide whether to show the success
     * toast; a 500 code or a failure clears it.
     */
    private boolean isState = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gong_gao_set);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);

        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_add = (ImageView) findViewById(R.id.iv_add);

        iv_back.setOnClickListener(this);
        iv_add.setOnClickListener(this);


        // init must run before the next line because it is what looks up swipe_layout.
        init();
        swipe_layout.setRefreshing(true);
        ProgressDialog.show(this);
        refresh(REQUSE_MEMBER_INFO);
    }

    @Override
    public void onClick(View v) {
        // tv_confirm and tv_cancel belong to the popup, so those cases can only fire after
        // showPopup has inflated it.
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add:
                startActivityWidthResult(GongGaoEditActivity.class,RESULT_CODE_OK);
                break;
            case R.id.tv_confirm:
                // menuPosition here is the field set by showPopup; the edit button (1) never opens
                // the popup, so only 0 and 2 arrive here.
                if (menuPosition==2){
                    request(GET_MESSAGE_DETELE_PUBLIC);
                }else
                if (menuPosition==0){
                    request(GET_MESSAGE_SEND_PUBLIC);
                }

                mPopup.dismiss();
                break;
            case R.id.tv_cancel:
                mPopup.dismiss();
                break;
        }
    }

    private void init() {
        swipe_layout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        // 为SwipeRefreshLayout设置监听事件
        swipe_layout.setOnRefreshListener(this);
        // 设置进度条的颜色主题，最多能设置四种
        swipe_layout.setColorSchemeColors(Color.rgb(47, 223, 189));

        srv_gonggao = (SwipeRecyclerView) findViewById(R.id.srv_gonggao);

        // This manager, which blocks vertical scrolling, is replaced by the plain
        // LinearLayoutManager set a few lines below.
        srv_gonggao.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Starts with no data; the first refresh fills it through setData.
        mAdapter = new GongGaoAdapter(null,this);
        mAdapter.setLoadMoreView(new MyLoadMoreView());

        // Load-more fetches Current_Page, which setData has already advanced past the last page
        // received.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, srv_gonggao);
        srv_gonggao.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。
        // 设置分割线。
        DefaultItemDecoration mDefaultItemDecoration = new DefaultItemDecoration(Color.GRAY,ValueSwitch.dip2px(this,340),1);
        srv_gonggao.addItemDecoration(mDefaultItemDecoration);
        // 设置滑动删除和移动的模式。
        srv_gonggao.setLongPressDragEnabled(true);
        srv_gonggao.setItemViewSwipeEnabled(false);// 关闭滑动删除。
        // 设置Item侧滑菜单。直接在SwipeRecyclerView设置SwipeMenuCreator就可以了，然后在OnItemMenuClickListener监听中增加点击事件。
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {

                LogUtil.i("TAG", "mAdapter:" + position);

                SwipeMenuItem item = new SwipeMenuItem(GongGaoSetActivity.this)
                        .setBackground(R.color.head_yellow)
                        .setTextColor(getResources().getColor(R.color.welcome_text))
                        .setWidth(ValueSwitch.dip2px(GongGaoSetActivity.this,44))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                // Positions at or past the data size, such as the adapter's load-more footer row,
                // get no menu buttons.
                if (position<mAdapter.getData().size()){

                // Status 1 gets only a withdraw button at menu position 0; any other status gets
                // publish at 0, edit at 1 and delete at 2, the index mapping the menu click
                // listener relies on. Example: swiping a notice with status 2 shows three buttons,
                // and tapping the third gives menuPosition 2 and opens the delete confirmation.
                if (mAdapter.getData().get(position).getStatus()==1){
                    item.setText("下架");
                    // 把右侧菜单Item加入到SwipeMenu中。
                    swipeRightMenu.addMenuItem(item);
                }else {
                    item.setText("发布");
                    // 把右侧菜单Item加入到SwipeMenu中。
                    swipeRightMenu.addMenuItem(item);

                    SwipeMenuItem item1 = new SwipeMenuItem(GongGaoSetActivity.this)
                            .setBackground(R.color.btn_center)
                            .setText("修改")
                            .setTextColor(getResources().getColor(R.color.welcome_text))
                            .setWidth(ValueSwitch.dip2px(GongGaoSetActivity.this,44))
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    // 把右侧菜单Item加入到SwipeMenu中。
                    swipeRightMenu.addMenuItem(item1);

                    SwipeMenuItem item2 = new SwipeMenuItem(GongGaoSetActivity.this)
                            .setBackground(R.color.zhuxiao)
                            .setText("删除")
                            .setTextColor(getResources().getColor(R.color.white))
                            .setWidth(ValueSwitch.dip2px(GongGaoSetActivity.this,44))
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    // 把右侧菜单Item加入到SwipeMenu中。
                    swipeRightMenu.addMenuItem(item2);
                }

                }
            }
        };
        srv_gonggao.setSwipeMenuCreator(mSwipeMenuCreator);

        OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                menuBridge.closeMenu();// 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
                int direction = menuBridge.getDirection();// 左侧还是右侧Menu。
                // This local shadows the field of the same name; the field only changes when
                // showPopup receives this value.
                int menuPosition = menuBridge.getPosition();// 菜单在RecyclerView的Item中的position。
                LogUtil.i("TAG", "onItemDismiss::" + adapterPosition);
                // Recorded before showPopup so the popup title and the confirmed request both read
                // this row.
                oldPosition = adapterPosition;
                if (menuPosition == 0) {
                    showPopup(menuPosition);
                }
                if (menuPosition==1){
                    if (adapterPosition<mAdapter.getData().size()){
                        // Passes title, content and id so the editor opens on this notice; it
                        // returns under RESULT_CODE, which triggers a refresh.
                        startActivityWidthResult(GongGaoEditActivity.class,RESULT_CODE,mAdapter.getData().get(adapterPosition).getTitle(),mAdapter.getData().get(adapterPosition).getContent(),mAdapter.getData().get(adapterPosition).getId());
                    }
                }
                if (menuPosition == 2) {
                    showPopup(menuPosition);
                }



            }
        };

        srv_gonggao.setOnItemMenuClickListener(mItemMenuClickListener);

        OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {

            // 当Item被拖拽的时候。
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder,
                                      RecyclerView.ViewHolder targetHolder) {
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                LogUtil.i("TAG","fromPosition"+fromPosition);
                LogUtil.i("TAG","toPosition"+toPosition);
                // Both positions must be data rows; a move onto the footer returns false and the
                // library leaves the rows in place.
                if (toPosition<mAdapter.getData().size()&&fromPosition<mAdapter.getData().size()){

                    request = new NoticeSortRequest();
                    // Both branches give toPosition minus fromPosition: dragging from 3 to 1 gives
                    // -2, from 1 to 4 gives 3.
                    if (fromPosition<toPosition){
                        request.setModifyNum(toPosition-fromPosition);
                    }else {
                        request.setModifyNum(-(fromPosition-toPosition));
                    }

                    request.setId(mAdapter.getData().get(fromPosition).getId());
                    request.setPlatformId(mAdapter.getData().get(fromPosition).getPlatformId());
                    // sortNum is the row's position before this step of the move.
                    request.setSortNum(fromPosition);
                    pendingSorts.add(request);
                    // The local list and the view are swapped at once, before the server answers;
                    // the request is queued first so the call below finds it when it polls.
                    Collections.swap(mAdapter.getData(),fromPosition, toPosition);
                    mAdapter.notifyItemMoved(fromPosition,toPosition);

                    request(GET_MESSAGE_TO_FROM);
                    return true;
                }
                return false;
            }

            // 当Item被滑动删除掉的时候。
            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                LogUtil.i("TAG", "onItemDismiss:"  );
                oldPosition = srcHolder.getAdapterPosition();
                // Goes straight to the delete call without the confirm popup.
                request(GET_MESSAGE_DETELE_PUBLIC);
            }
        };
        srv_gonggao.setOnItemMoveListener(mItemMoveListener);// 监听Item的拖拽和删除
        OnItemStateChangedListener mItemStateChangedListener=new OnItemStateChangedListener() {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // A dragged row is tinted; returning to idle restores the white background and
                // re-enables the pull-to-refresh that the long-press listener turned off.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(GongGaoSetActivity.this, R.color.deep_bg));
                }
                else if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {


                } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    swipe_layout.setEnabled(true);
                    ViewCompat.setBackground(viewHolder.itemView, ContextCompat.getDrawable(GongGaoSetActivity.this, R.color.white));
                    // The toast appears only if the last sort response received had code 200.
                    if (isState){
                        shortToast("排序成功");
                    }//onSelectedChanged::0:状态为默认。
                }
            }
        };
        srv_gonggao.setOnItemStateChangedListener(mItemStateChangedListener);
        srv_gonggao.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View itemView, int adapterPosition) {
                LogUtil.i("TAG", "onItemLongClick" );
                swipe_layout.setEnabled(false);// 开启拖拽时禁止刷新。
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                if (position<mAdapter.getData().size()){
                    // Unlike the menu's edit button, a row tap also passes the notice's status to
                    // the editor.
                    startActivityWidthResult(GongGaoEditActivity.class,RESULT_CODE,mAdapter.getData().get(position).getTitle(),mAdapter.getData().get(position).getContent(),mAdapter.getData().get(position).getId(),mAdapter.getData().get(position).getStatus());
                }
            }
        });





        srv_gonggao.setAdapter(mAdapter);


    }

    /**
     * 加载更多
     */
    private void loadMore() {
        request(GET_MESSAGE_NEXT_LIST);
    }



    @Override
    public void onRefresh() {
        refresh(REQUSE_MEMBER_INFO);
    }
    /**
     * Resetting to page 1 makes the fetch in doInBackground ask for the first page, and setData
     * advances the counter from there.
     */
    private void refresh(int type) {
        Current_Page = 1;
        ProgressDialog.show(this);
        request(type);
    }

    @Override
    public Object doInBackground(int requestType, String job) throws HttpException {
        // onSuccess casts the result of the list types to GongGaoItem and of the other types to
        // Response, so each case here must return the matching type.
        switch (requestType) {
            case REQUSE_MEMBER_INFO://刷新
                // Switching load-more off touches the adapter, so it is posted with runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
                    }
                });
                return action.getShopPublicList(Current_Page);
            case GET_MESSAGE_NEXT_LIST://加载更多
                return action.getShopPublicList(Current_Page);
            case GET_MESSAGE_SEND_PUBLIC_SEARCH:
                return action.getShopPublicList(Current_Page);
            case GET_MESSAGE_TO_FROM:
                // Takes one queued sort request from the head; poll yields null when the queue is
                // empty.
                return action.getChangeShopPos(pendingSorts.poll());
            case GET_MESSAGE_DETELE_PUBLIC:
                // Reads the row at oldPosition when the call runs, so that row must still sit at
                // that index.
                return action.getDeletePublic(mAdapter.getData().get(oldPosition).getId());
            case GET_MESSAGE_SEND_PUBLIC:
                // Status 1 sends 2 and anything else sends 1, so a published notice is withdrawn
                // and any other is published.
                return action.getSendPublic(mAdapter.getData().get(oldPosition).getId(),mAdapter.getData().get(oldPosition).getStatus()==1?2:1);
        }
        return null;
    }

    @Override
    public void onSuccess(int requestType, Object result) {
        switch (requestType) {
            case REQUSE_MEMBER_INFO://刷新
                ProgressDialog.disMiss();

                GongGaoItem item = (GongGaoItem) result;
                // Only code 200 replaces the list; for other codes load-more is still re-enabled
                // and the spinner stopped.
                if (item.getCode()==200){
                    mTotalPage =item.getResult().getTotalPage();
                    setData(true, item.getResult().getRecords(),item.getResult().getTotalCount());
                }
                mAdapter.setEnableLoadMore(true);
                swipe_layout.setRefreshing(false);

                break;
            case GET_MESSAGE_NEXT_LIST://加载更多
                GongGaoItem item1 = (GongGaoItem) result;
                if (item1.getCode()==200){
                    mTotalPage =item1.getResult().getTotalPage();
                    // After a successful refresh Current_Page is already 2, so this normally
                    // appends; it replaces the list only when no page has arrived since the last
                    // reset, for example after a failed refresh.
                    setData(Current_Page == 1 ? true : false, item1.getResult().getRecords(),item1.getResult().getTotalCount());
                }else if (item1.getCode()==500){
                    mAdapter.loadMoreFail();
                    shortToast(item1.getMessage());
                }



                break;
            case GET_MESSAGE_DETELE_PUBLIC://删除
                Response response = (Response) result;
                if (response.getCode()==200){
                    shortToast("删除成功");
                    // The row is removed locally rather than by reloading, so pages already loaded
                    // are not fetched again.
                    mAdapter.getData().remove(oldPosition);
                    mAdapter.notifyDataSetChanged();
                }else if (response.getCode()==500){
                    shortToast(response.getMessage());
                }


                break;
            case GET_MESSAGE_SEND_PUBLIC://发布
                Response response1 = (Response) result;
                if (response1.getCode()==200){
                    // Status still holds its value from before the toggle, so status 1 means the
                    // notice was just withdrawn.
                    if (mAdapter.getData().get(oldPosition).getStatus()==1){
                        shortToast("下架成功");
                    }else {
                        shortToast("发布成功");
                    }

                    // Reloads from page 1 so the row's new status, and with it its swipe menu,
                    // comes from the server.
                    refresh(REQUSE_MEMBER_INFO);
                }else if (response1.getCode()==500){
                    shortToast(response1.getMessage());

                }
                break;
            case GET_MESSAGE_TO_FROM:
                Response response2 = (Response) result;
                if (response2.getCode()==200){
                    isState = true;
                }else if (response2.getCode()==500){
                    shortToast(response2.getMessage());
                    isState = false;
                }

                break;
        }
        // The base class handler runs after this screen's own handling.
        super.onSuccess(requestType, result);
    }

    @Override
    public void onFailure(int requestType, int responseCode, Object msg) {
        switch (requestType) {
            case REQUSE_MEMBER_INFO://刷新
                // A failed refresh leaves Current_Page at 1, so the next load-more fetches page 1
                // again and, through setData, replaces the list.
                ProgressDialog.disMiss();

                mAdapter.setEnableLoadMore(true);
                swipe_layout.setRefreshing(false);
                break;
            case GET_MESSAGE_NEXT_LIST:
                mAdapter.loadMoreFail();
                shortToast("加载中产生错误");
                break;
            case GET_MESSAGE_TO_FROM:
                // Clearing the flag keeps the success toast from showing when the drag ends.
                isState = false;
                break;
        }
        super.onFailure(requestType, responseCode, msg);
    }

    /**
     * Advances Current_Page for every page received, even an empty one. Example: a refresh returns
     * 10 rows of page 1, Current_Page becomes 2, and the next load-more fetches page 2.
     */
    private void setData(boolean isRefresh, List datas, int totalCount) {
        Current_Page++;
        // A null list counts as zero rows.
        int size = datas == null ? 0 : datas.size();

        if (isRefresh) {
            mAdapter.setNewData(datas  );

        } else {
            if (size > 0) {
                // An empty later page appends nothing, but paging still ends below because 0 is
                // under Page_Size.
                mAdapter.addData(datas);
            }
        }

        // A page shorter than Page_Size ends paging, and an empty result also shows a toast.
        // loadMoreEnd receives isRefresh only when totalCount is at least Page_Size; otherwise it
        // receives false.
        if( size< Page_Size){
            if (totalCount==0){
                mAdapter.loadMoreEnd(false);
                shortToast("没有更多数据了");
            }else if (totalCount<Page_Size){
                mAdapter.loadMoreEnd(false);
            }else {
                // Example: totalCount 23, the third page brings 3 rows as an append, so
                // loadMoreEnd receives false.
                mAdapter.loadMoreEnd(isRefresh);
            }

        }else  {
            mAdapter.loadMoreFail();

        }
    }

    /**
     * Dims the window to half opacity, builds the popup on first use, and titles it from
     * menuPosition and the status of the row at oldPosition, which the caller must have set first.
     */
    public void showPopup(int menuPosition) {
        this.menuPosition = menuPosition;
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        // Built once and then reused; the confirm, cancel and dismiss listeners are attached only
        // here.
        if (mPopup == null) {
            mView = LayoutInflater.from(this).inflate(R.layout.popup_reset_confirm, null);
            mPopup = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            mPopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
            mPopup.setOutsideTouchable(true);
            mPopup.setFocusable(true);
            tv_title = (TextView) mView.findViewById(R.id.tv_title);
            tv_confirm = (TextView) mView.findViewById(R.id.tv_confirm);
            tv_cancel = (TextView) mView.findViewById(R.id.tv_cancel);
            tv_confirm.setOnClickListener(this);
            tv_cancel.setOnClickListener(this);

            //关闭时恢复背景透明度
            mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Full opacity returns on every dismissal, whether by confirm, cancel or a
                    // touch outside.
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                }
            });
        }
        if (this.menuPosition==2){
            tv_title.setText("确定删除吗？");
        }else
        if (this.menuPosition==0){
            if (mAdapter.getData().get(oldPosition).getStatus()==1){
                tv_title.setText("确定下架吗？");
            }else {
                tv_title.setText("确定发布吗？");
            }

        }

        // iv_back serves only as the anchor view that supplies the window; the popup sits at the
        // bottom of the screen.
        mPopup.showAtLocation(iv_back, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both editor launches end here, and only a RESULT_OK from either one reloads the list
        // from page 1.
        if ((requestCode == RESULT_CODE||requestCode ==RESULT_CODE_OK)&&resultCode ==RESULT_OK){
            refresh(REQUSE_MEMBER_INFO);
        }

    }
}
