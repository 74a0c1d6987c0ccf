/*
 * Shows a seller's paged list of refund and return requests and lets the seller open, agree to or
 * reject each one. A pull-to-refresh or a closed filter popup resets Current_Page to 1 and
 * requests the first page, while reaching the list end requests the next one; each list request
 * sends either current_state, taken from the launching intent, or the status of the single filter
 * option held in last_checked. Agreeing passes through a confirm popup and, depending on the row
 * and on server answers, a settlement check and a payment password check before confirmRefund
 * sends the update, while rejecting first asks for a reason. Both actions fill the shared
 * updateTradeReturnRequest, and a successful answer schedules a full reload through the handler.
 * Server calls are chosen in doInBackground and their results handled in onSuccess or onFailure,
 * keyed by the request codes below.
 */
package com.talveren.dianshang.saller.aftersale;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.adapter.RefundAdapter;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.myview.MyDialog;
import com.talveren.dianshang.saller.myview.MyLoadMoreView;
import com.talveren.dianshang.saller.myview.PasswordView;
import com.talveren.dianshang.saller.myview.PwdDialog;
import com.talveren.dianshang.saller.myview.ShaiXuanTextView;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.dianshang.saller.utils.ValueSwitch;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.request.UpdateTradeReturnRequest;
import com.talveren.server.response.PagerTradeReturnGoodsDTO;
import com.talveren.server.response.Response;
import com.talveren.server.response.TradeReturnGoodsDTO;
import com.talveren.server.response.WrapperPagerTradeReturnGoodsDTO;
import com.talveren.server.response.WrapperSettleAndIsSelfResponse;
import com.talveren.server.widget.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款订单
 */
public class RefundActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request codes given to request(...) and matched again in doInBackground, onSuccess and
     * onFailure; the two private codes further down continue the same sequence, so a new code must
     * not reuse any value from 101 to 108.
     */
    public static final int GET_REFUND_FIRST_LIST = 101;
    public static final int GET_REFUND_NEXT_LIST = 102;
    public static final int POST_REFUND_INFO_REJECT = 103;
    public static final int POST_REFUND_INFO_AGREE = 104;
    public static final int SEARCH_BY_STATUS_FIRST_LIST = 105;
    public static final int SEARCH_BY_STATUS_NEXT_LIST = 106;

    private static final String TAG = "RefundActivity";

    /**
     * Rows per server page as this screen assumes it: setData treats any page with fewer rows as
     * the last one.
     */
    private final static int Page_Size = 10;

    private SwipeRefreshLayout swipe_layout;

    /**
     * Filter popup, built on the first showPopup call and reused afterwards; its ten options are
     * tv_status1 to tv_status10.
     */
    private PopupWindow mPopup;
    private TextView tv_shaixuan;
    private ImageView iv_back, iv_close;
    private EditText et_search;
    private RecyclerView rv_refund;
    private RefundAdapter mAdapter;
    private PasswordView pwd_view;
    //确认弹窗类型 1同意退款 2已生成结算单
    private int show_type = 0;
    //请求页seq
    private int Current_Page = 1;
    private ShaiXuanTextView tv_status1, tv_status2, tv_status3, tv_status4,
            tv_status5, tv_status6, tv_status7, tv_status8, tv_status9, tv_status10;

    /**
     * The one filter option now selected, or null when none is; while it is non-null, refresh and
     * loadMore use the SEARCH_BY_STATUS codes, which send its status instead of current_state.
     */
    private ShaiXuanTextView last_checked;
    //退款状态参数 1待确认  4待收货
    private int current_state = 0;
    private TextView tv_head_name;

    /**
     * One request object shared by rejectDialog and confirmRefund; each of them overwrites every
     * field, clearing AuditRemark or Paypwd with null, before sending, so nothing from the
     * previous action is carried over.
     */
    private UpdateTradeReturnRequest updateTradeReturnRequest = new UpdateTradeReturnRequest();


    private final int VERIFY_SETTLEMENT = 107;
    private final int CHECK_PAY_PASSWORD = 108;
    private View mView;
    private View mView_confirm;
    private TextView tv_confirm;
    private TextView tv_cancel;
    private PopupWindow mPopup_confirm;
    private PopupWindow mPopup_payPwd;
    private TextView tv_title;
    private View mView_payPwd;

    /**
     * Adapter index of the row being agreed to; set when its agree button is tapped, read by the
     * confirm popup, VERIFY_SETTLEMENT and confirmRefund, and set back to -1 once confirmRefund
     * has sent its request.
     */
    private int confirm_position = -1;

    /**
     * Reads the launch extra, builds the views, then starts the first load with the spinner
     * already showing; the first-page response or failure turns the spinner off.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_refund);

        //状态栏透明
        StatusBar.makeStatusBarTransparent(this);
        //深色模式
        StatusBar.setDarkTheme(this);

        // Maps the launch extra to the list filter: 0 stays 0, 3 becomes 4 and 4 becomes 1; any
        // other value leaves current_state at 0, which also keeps the filter button visible in
        // initView.
        int state = getIntent().getIntExtra("state", 0);
        if (state == 0) {
            current_state = 0;
        } else if (state == 3) {
            current_state = 4;
        } else if (state == 4) {
            current_state = 1;
        }

        // initView must run before refresh, since refresh calls mAdapter, which initView creates.
        initView();
        initListener();
        swipe_layout.setRefreshing(true);
        refresh();
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        tv_shaixuan.setOnClickListener(this);
        et_search.setOnClickListener(this);
        swipe_layout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    /**
     * Shared by pull-to-refresh, onCreate, the filter popup's dismissal and the handler; the
     * request code depends only on whether a filter option is selected.
     */
    private void refresh() {

        // Starting over at page 1 with load-more disabled keeps a scroll to the end from asking
        // for a next page while the first page is loading; both onSuccess and onFailure for the
        // first-page codes enable it again.
        Current_Page = 1;
        mAdapter.setEnableLoadMore(false);
        if (last_checked == null) {

            request(GET_REFUND_FIRST_LIST);
        } else {

            request(SEARCH_BY_STATUS_FIRST_LIST);
        }
    }

    private void initView() {

        swipe_layout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipe_layout.setOnRefreshListener(this);
        swipe_layout.setColorSchemeColors(Color.rgb(47, 223, 189));
        iv_back = (ImageView) findViewById(R.id.iv_back);
        et_search = (EditText) findViewById(R.id.et_search);
        tv_shaixuan = (TextView) findViewById(R.id.tv_shaixuan);
        tv_head_name = (TextView) findViewById(R.id.tv_head_name);

        // Only the unfiltered list (current_state 0) offers the status filter; the two fixed-state
        // lists hide it and set a matching title instead.
        if (current_state == 0) {

            tv_shaixuan.setVisibility(View.VISIBLE);
        } else if (current_state == 4) {

            tv_shaixuan.setVisibility(View.GONE);
            tv_head_name.setText(R.string.shouhoudaishouhuo);
        } else if (current_state == 1) {

            tv_shaixuan.setVisibility(View.GONE);
            tv_head_name.setText(R.string.shouhoudaiqueren);
        }

        rv_refund = (RecyclerView) findViewById(R.id.rv_refund);
        rv_refund.setLayoutManager(new LinearLayoutManager(RefundActivity.this, LinearLayout.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAdapter = new RefundAdapter(RefundActivity.this);
        // Fires when the list reaches its end; loadMore then asks for Current_Page as the last
        // setData left it.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, rv_refund);
        mAdapter.setLoadMoreView(new MyLoadMoreView());
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_details:
                        Intent intent = new Intent(mContext, RefundDetailsActivity.class);
                        intent.putExtra("refundGoodId", mAdapter.getData().get(position).getId());
                        mContext.startActivity(intent);
                        break;
                    case R.id.tv_agree:
                        // Remembered for the confirm button, which runs later and has no position
                        // of its own.
                        confirm_position = position;
                        // The title is reset because a VERIFY_SETTLEMENT answer may have replaced
                        // it with the settlement-sheet warning; on the very first tap the popup
                        // does not exist yet and showPopupConfirm sets this title itself.
                        if (mPopup_confirm != null) {
                            tv_title.setText("确认同意退款吗？");
                        }
                        // show_type 1 sends the confirm button into the per-row checks; show_type
                        // 2 is set only by the settlement answer in onSuccess.
                        show_type = 1;
                        showPopupConfirm();
                        break;
                    case R.id.tv_reject:

                        rejectDialog(position);
                        break;

                }
            }
        });
        rv_refund.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping a row whose state is 1 or 4 toggles its ll_confirm action bar between
                // shown and hidden; rows in other states ignore the tap.
                if ((mAdapter.getData().get(position).getState() == 1 ||
                        mAdapter.getData().get(position).getState() == 4) && view.findViewById(R.id.ll_confirm).getVisibility() == View.GONE) {

                    view.findViewById(R.id.ll_confirm).setVisibility(View.VISIBLE);
                } else if ((mAdapter.getData().get(position).getState() == 1 || mAdapter.getData().get(position).getState() == 4) &&
                        view.findViewById(R.id.ll_confirm).getVisibility() == View.VISIBLE) {

                    view.findViewById(R.id.ll_confirm).setVisibility(View.GONE);
                }
            }
        });
        rv_refund.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.et_search:
                SearchActivity.startSearchActivity(RefundActivity.this, current_state);
                break;
            case R.id.tv_shaixuan:
                showPopup();
                break;
            // Each option only toggles its look and last_checked here; the list reloads when the
            // popup is dismissed, not on each tap.
            case R.id.tv_status1:

                tvStatusChange(tv_status1);
                break;
            case R.id.tv_status2:

                tvStatusChange(tv_status2);
                break;
            case R.id.tv_status3:

                tvStatusChange(tv_status3);
                break;
            case R.id.tv_status4:

                tvStatusChange(tv_status4);
                break;
            case R.id.tv_status5:

                tvStatusChange(tv_status5);
                break;
            case R.id.tv_status6:

                tvStatusChange(tv_status6);
                break;
            case R.id.tv_status7:

                tvStatusChange(tv_status7);
                break;
            case R.id.tv_status8:

                tvStatusChange(tv_status8);
                break;
            case R.id.tv_status9:

                tvStatusChange(tv_status9);
                break;
            case R.id.tv_status10:

                tvStatusChange(tv_status10);
                break;

            case R.id.iv_close:
                mPopup.dismiss();
                break;
        }
    }


    public void showPopup() {

        // Dims the activity window while the popup is up; the dismiss listener restores alpha to
        // 1.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        //当popupWindow显示出来后，更改窗口不透明度
        params.alpha = 0.5f;
        getWindow().setAttributes(params);

        final List<ShaiXuanTextView> list = new ArrayList<>();
        if (mPopup == null) {
            //筛选弹窗
            mView = LayoutInflater.from(RefundActivity.this).inflate(R.layout.popup_shaixuan, null);
            mPopup = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
            mPopup.setOutsideTouchable(true);
            mPopup.setFocusable(true);

            //关闭
            iv_close = (ImageView) mView.findViewById(R.id.iv_close);
            tv_status1 = (ShaiXuanTextView) mView.findViewById(R.id.tv_status1);
            tv_status2 = (ShaiXuanTextView) mView.findViewById(R.id.tv_status2);
            tv_status3 = (ShaiXuanTextView) mView.findViewById(R.id.tv_status3);
            tv_status4 = (ShaiXuanTextView) mView.findViewById(R.id.tv_status4);
            tv_status5 = (ShaiXuanTextView) mView.findViewById(R.id.tv_status5);
            tv_status6 = (ShaiXuanTextView) mView.findViewById(R.id.tv_status6);
            tv_status7 = (ShaiXuanTextView) mView.findViewById(R.id.tv_status7);
            tv_status8 = (ShaiXuanTextView) mView.findViewById(R.id.tv_status8);
            tv_status9 = (ShaiXuanTextView) mView.findViewById(R.id.tv_status9);
            tv_status10 = (ShaiXuanTextView) mView.findViewById(R.id.tv_status10);

            // Status values sent to the server by each option; the tenth option sends 91, not 10.
            tv_status1.setStatus(1);
            tv_status2.setStatus(2);
            tv_status3.setStatus(3);
            tv_status4.setStatus(4);
            tv_status5.setStatus(5);
            tv_status6.setStatus(6);
            tv_status7.setStatus(7);
            tv_status8.setStatus(8);
            tv_status9.setStatus(9);
            tv_status10.setStatus(91);


            list.add(tv_status1);
            list.add(tv_status2);
            list.add(tv_status3);
            list.add(tv_status4);
            list.add(tv_status5);
            list.add(tv_status6);
            list.add(tv_status7);
            list.add(tv_status8);
            list.add(tv_status9);
            list.add(tv_status10);

            tv_status1.setOnClickListener(this);
            tv_status2.setOnClickListener(this);
            tv_status3.setOnClickListener(this);
            tv_status4.setOnClickListener(this);
            tv_status5.setOnClickListener(this);
            tv_status6.setOnClickListener(this);
            tv_status7.setOnClickListener(this);
            tv_status8.setOnClickListener(this);
            tv_status9.setOnClickListener(this);
            tv_status10.setOnClickListener(this);
            iv_close.setOnClickListener(this);

            //popupWindow消失监听方法
            mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                // Any dismissal, by the close button, an outside touch or back, reloads from page
                // 1 with whichever option is then selected, or with current_state when none is.
                @Override
                public void onDismiss() {
                    //在dismiss中恢复透明度
                    params.alpha = 1f;
                    getWindow().setAttributes(params);
                    swipe_layout.setRefreshing(true);
                    refresh();
                }
            });
        }
        // Any view in the activity's window can serve as the anchor; Gravity.BOTTOM places the
        // popup at the bottom of that window.
        mPopup.showAtLocation(iv_back, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Toggles one option while keeping at most one selected, reading getPressed as the selected
     * flag that setPressed_sx writes back. With nothing selected, tapping option 3 highlights it
     * and makes it last_checked; tapping option 5 then highlights 5 and calls this method on 3,
     * which clears 3 and briefly nulls last_checked before last_checked becomes 5; tapping 5 again
     * clears it and leaves last_checked null.
     */
    public void tvStatusChange(ShaiXuanTextView tv) {

        boolean isChecked = tv.getPressed();

        if (isChecked) {

            tv.setTextColor(getResources().getColor(R.color.small_text));
            tv.setBackgroundColor(getResources().getColor(R.color.search_et));
            tv.setCompoundDrawables(null, null, null, null);
        } else {

            Drawable nav_right = mContext.getResources().getDrawable(R.mipmap.icn_check);
            nav_right.setBounds(0, 0, ValueSwitch.dip2px(mContext, 12), ValueSwitch.dip2px(mContext, 12));//第一0是距左边距离，第二0是距上边距离，后两个分别是宽高
            tv.setTextColor(getResources().getColor(R.color.white));
            tv.setBackgroundColor(getResources().getColor(R.color.small_text));
            tv.setCompoundDrawables(null, null, nav_right, null);

            // The recursive call clears the old option before last_checked is reassigned, so its
            // own null-out at the end cannot wipe the new choice.
            if (last_checked != tv && last_checked != null) {
                tvStatusChange(last_checked);
            }
            last_checked = tv;
        }
        tv.setPressed_sx(!isChecked);

        // Drops last_checked when the option just toggled was the selected one and is now off.
        if (!last_checked.getPressed()) {

            last_checked = null;
        }
    }

    /**
     * Asks for a rejection reason and sends it as type "2" for the row at position, with no
     * payment password.
     */
    public void rejectDialog(final int position) {

        final MyDialog myDialog = new MyDialog(mContext);
        myDialog.setTitle("请输入拒绝原因");
        myDialog.setHintMessage("请输入拒绝原因");
        myDialog.setYesOnclickListener(new MyDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                String str = myDialog.getMessageStr();
                // An empty reason shows a toast and leaves the dialog open for another try.
                if (!str.equals("")) {
                    myDialog.dismiss();
                    ProgressDialog.show(RefundActivity.this.mContext, "请稍等");
                    // The row is looked up when Yes is tapped, not when the dialog opened, so
                    // position must still index the same row then.
                    TradeReturnGoodsDTO dto = mAdapter.getData().get(position);
                    updateTradeReturnRequest.setType("2");
                    updateTradeReturnRequest.setAuditRemark(str);
                    updateTradeReturnRequest.setCodeNo(dto.getCodeNo());
                    updateTradeReturnRequest.setOrderId(Long.valueOf(dto.getOrderId()));
                    updateTradeReturnRequest.setReturnAddress(dto.getReturnAddress());
                    updateTradeReturnRequest.setReturnPhone(dto.getReturnPhone());
                    updateTradeReturnRequest.setReturnPostcode(dto.getReturnPostcode());
                    updateTradeReturnRequest.setRefundGoodId(dto.getId() + "");
                    updateTradeReturnRequest.setPaypwd(null);
                    request(POST_REFUND_INFO_REJECT);
                } else {
                    Toast.makeText(RefundActivity.this.mContext, "输入不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        myDialog.setNoOnclickListener(new MyDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }

    /**
     * Shows the shared confirm popup, building it on first use. Its confirm button routes by
     * show_type and by the row at confirm_position: a row whose getIsCustomerService is "0" goes
     * to VERIFY_SETTLEMENT, otherwise state 1 goes straight to confirmRefund(false) and state 4
     * goes to the payment password dialog first; show_type 2 always calls confirmRefund(true).
     */
    public void showPopupConfirm() {

        final WindowManager.LayoutParams params = getWindow().getAttributes();
        //当popupWindow显示出来后，更改窗口不透明度
        params.alpha = 0.5f;
        getWindow().setAttributes(params);


        if (mPopup_confirm == null) {
            mView_confirm = LayoutInflater.from(RefundActivity.this).inflate(R.layout.popup_reset_confirm, null);
            mPopup_confirm = new PopupWindow(mView_confirm, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopup_confirm.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
            mPopup_confirm.setOutsideTouchable(true);
            mPopup_confirm.setFocusable(true);

            tv_title = (TextView) mView_confirm.findViewById(R.id.tv_title);

            tv_title.setText("确认同意退款吗？");
            tv_confirm = (TextView) mView_confirm.findViewById(R.id.tv_confirm);
            tv_cancel = (TextView) mView_confirm.findViewById(R.id.tv_cancel);


            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The "0" check comes first, so such rows go to the settlement check whatever
                    // their state; any other row in a state other than 1 or 4 only closes the
                    // popup.
                    if (show_type == 1) {

                        //退款退货
                        if (mAdapter.getData().get(confirm_position).getIsCustomerService().equals("0")) {

                            ProgressDialog.show(RefundActivity.this.mContext, "请稍等");
                            request(VERIFY_SETTLEMENT);
                        } else if (mAdapter.getData().get(confirm_position).getState() == 1) {

                            confirmRefund(false);
                        } else if (mAdapter.getData().get(confirm_position).getState() == 4) {

                            mPopup_confirm.dismiss();
                            InputPwdDialog();
                        }
                    } else if (show_type == 2) {

                        confirmRefund(true);
                    }

                    // Closing here runs the dismiss listener that restores window alpha; on the
                    // settlement path onSuccess may show this popup again with show_type 2.
                    mPopup_confirm.dismiss();
                }
            });

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    mPopup_confirm.dismiss();
                }
            });


            //popupWindow消失监听方法
            mPopup_confirm.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                    //在dismiss中恢复透明度
                    params.alpha = 1f;
                    getWindow().setAttributes(params);
                }
            });
        }
        mPopup_confirm.showAtLocation(iv_back, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Collects the payment password; six or more characters close the dialog and send the text as
     * CHECK_PAY_PASSWORD's parameter, whose 200 answer leads to confirmRefund(false).
     */
    public void InputPwdDialog() {

        final PwdDialog pwdDialog = new PwdDialog(mContext);
        pwdDialog.setSaveOnclickListener(new PwdDialog.onSaveOnclickListener() {
            @Override
            public void onSaveClick() {

                String pwd = pwdDialog.getMessageStr();

                // "12345" has five characters, so it fails this check and reaches the 6-20 toast
                // with the dialog still open; an empty string shows the empty-input toast instead.
                if (!pwd.equals("") && pwd.length() > 5) {

                    pwdDialog.dismiss();
                    ProgressDialog.show(RefundActivity.this.mContext, "正在校验");
                    request(pwd, CHECK_PAY_PASSWORD);
                } else if (pwd.length() > 0) {

                    Toast.makeText(RefundActivity.this.mContext, "请输入6-20位支付密码", Toast.LENGTH_SHORT).show();
                } else if (pwd.equals("")) {
                    Toast.makeText(RefundActivity.this.mContext, "输入不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        pwdDialog.setCancelOnclickListener(new PwdDialog.onCancelOnclickListener() {
            @Override
            public void onCancelClick() {
                pwdDialog.dismiss();
            }
        });
        pwdDialog.show();
    }


    public void showPopupPayPassword() {

        final WindowManager.LayoutParams params = getWindow().getAttributes();
        //当popupWindow显示出来后，更改窗口不透明度
        params.alpha = 0.5f;
        getWindow().setAttributes(params);

        mView_payPwd = LayoutInflater.from(RefundActivity.this).inflate(R.layout.popup_paypwd, null);
        mPopup_payPwd = new PopupWindow(mView_payPwd, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopup_payPwd.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        mPopup_payPwd.setOutsideTouchable(true);
        mPopup_payPwd.setFocusable(true);
        pwd_view = (PasswordView) mView_payPwd.findViewById(R.id.pwd_view);
        pwd_view.setOnFinishInput(new PasswordView.OnPasswordInputFinish() {
            @Override
            public void inputFinish() {

                ProgressDialog.show(RefundActivity.this.mContext, "正在校验");
                request(CHECK_PAY_PASSWORD);
            }
        });

        pwd_view.getCancelImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mPopup_payPwd.dismiss();
            }
        });

        //popupWindow消失监听方法
        mPopup_payPwd.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                //在dismiss中恢复透明度
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        mPopup_payPwd.showAtLocation(iv_back, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Uses the same filter choice as refresh, so the next page matches the list already shown.
     */
    private void loadMore() {

        if (last_checked == null) {

            request(GET_REFUND_NEXT_LIST);
        } else {

            request(SEARCH_BY_STATUS_NEXT_LIST);
        }
    }

    /**
     * A message with what 1 reloads from page 1 with the spinner on; onSuccess posts it after a
     * successful agree or reject, so the reload runs on the main thread after onSuccess has
     * returned.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                swipe_layout.setRefreshing(true);
                refresh();
            }
        }
    };

    /**
     * Puts one page into the adapter and advances Current_Page, which therefore always names the
     * next page to ask for. With Page_Size 10, a refresh returning 10 rows replaces the list and
     * leaves Current_Page at 2; a next page of 4 rows is appended, moves Current_Page to 3 and
     * ends load-more.
     */
    private void setData(boolean isRefresh, List data) {
        //加载下一页seq递加
        Current_Page++;
        // A null page counts as zero rows, so it ends load-more like an empty one.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // A refresh replaces the whole list, which also drops rows left from an earlier
            // filter.
            mAdapter.setNewData(data);
        } else {

            if (size > 0) {
                mAdapter.addData(data);
            }
        }

        if (size < Page_Size) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
            shortToast("没有更多数据了");
        } else {

            mAdapter.loadMoreFail();
            // The page just shown is Current_Page - 1 because the increment above has already run;
            // after page 2 loads, Current_Page is 3 and the toast says 2.
            shortToast("已加载第" + (Current_Page - 1) + "页");

        }

    }


    /**
     * Picks the server call for each request code; the first-page and next-page variants differ
     * only in Current_Page, which refresh sets to 1 and setData advances. parameter is the string
     * given with the code, used here only for CHECK_PAY_PASSWORD.
     */
    @Override
    public Object doInBackground(int requestCode, String parameter) throws HttpException {

        switch (requestCode) {

            case GET_REFUND_FIRST_LIST:
                return action.getRefundSellerListRequest(Current_Page, current_state);

            case GET_REFUND_NEXT_LIST:
                return action.getRefundSellerListRequest(Current_Page, current_state);

            case POST_REFUND_INFO_AGREE:
            case POST_REFUND_INFO_REJECT:

                return action.getUpdateTradeReturnRequest(updateTradeReturnRequest);

            case SEARCH_BY_STATUS_FIRST_LIST:
                // Only reached while last_checked is non-null, since refresh and loadMore choose
                // the SEARCH_BY_STATUS codes only then.
                return action.getRefundSellerListRequest(Current_Page, last_checked.getStatus());

            case SEARCH_BY_STATUS_NEXT_LIST:
                return action.getRefundSellerListRequest(Current_Page, last_checked.getStatus());


            case VERIFY_SETTLEMENT:

                // Uses confirm_position as set by the agree tap; it is not reset until
                // confirmRefund runs after this check.
                return action.getVerifySettleMentRequest("1", mAdapter.getData().get(confirm_position).getOrderId());

            case CHECK_PAY_PASSWORD:
                return action.getGetAskByPayTypeRequest(parameter);

            default:
                return super.doInBackground(requestCode, parameter);
        }
    }

    /**
     * Handles each answer on the screen; codes 200 and 500 are told apart, with 500 showing the
     * server's message, and other codes mostly fall through silently.
     */
    @Override
    public void onSuccess(int requestCode, Object parameter) {


        switch (requestCode) {

            case GET_REFUND_FIRST_LIST:
            case SEARCH_BY_STATUS_FIRST_LIST:

                // A first page with code 200 replaces the list; whatever the code, the spinner
                // stops and load-more is enabled again below.
                WrapperPagerTradeReturnGoodsDTO response0 = (WrapperPagerTradeReturnGoodsDTO)parameter;
                PagerTradeReturnGoodsDTO wrapperObject0 = response0.getResult();
                if (response0.getCode() == 200) {

                    setData(true, wrapperObject0.getRecords());
                    mAdapter.setEnableLoadMore(true);
                    swipe_layout.setRefreshing(false);
                } else if (response0.getCode() == 500) {

                    shortToast(response0.getMessage());
                }
                mAdapter.setEnableLoadMore(true);
                swipe_layout.setRefreshing(false);

                break;


            case GET_REFUND_NEXT_LIST:
            case SEARCH_BY_STATUS_NEXT_LIST:

                // A page requested before a refresh started belongs to the old list and is dropped.
                if (swipe_layout.isRefreshing()) {
                    // Current_Page has already been reset to 1 by that refresh, so applying this
                    // page would misplace it.
                    break;
                }
                WrapperPagerTradeReturnGoodsDTO response1 = (WrapperPagerTradeReturnGoodsDTO)parameter;
                PagerTradeReturnGoodsDTO wrapperObject1 = response1.getResult();
                if (response1.getCode() == 200) {

                    // Current_Page is 1 here when the first page failed, since onFailure
                    // re-enables load-more without calling setData; this response is then page 1
                    // and replaces the list instead of being appended.
                    setData(Current_Page == 1, wrapperObject1.getRecords());

                } else if (response1.getCode() == 500) {

                    shortToast(response1.getMessage());
                }
                // Any non-200 code marks the load-more footer as failed so the user can retry.
                if (response1.getCode() != 200) {
                    mAdapter.loadMoreFail();
                }

                break;

            case POST_REFUND_INFO_AGREE:
            case POST_REFUND_INFO_REJECT:

                ProgressDialog.disMiss();
                // On 200 the toast depends on which action was sent, then the handler message
                // reloads the list so the changed row shows its new state.
                Response response2 = (Response)parameter;
                if (response2.getCode() == 200) {

                    if (requestCode == POST_REFUND_INFO_AGREE) {

                        shortToast("同意退款/退货成功");
                    } else {

                        shortToast("拒绝退款/退货成功");
                    }
                    Message msg = Message.obtain();
                    msg.what = 1;
                    handler.sendMessage(msg);

                } else if (response2.getCode() == 500) {

                    shortToast(response2.getMessage());
                }

                break;

            case VERIFY_SETTLEMENT:

                // Decides how an agree on a "0" row continues. A self-run shop goes to the
                // password dialog; otherwise a true success means a settlement sheet already
                // exists, so the confirm popup is reopened with its warning title and show_type 2,
                // which leads to confirmRefund(true); a false success also goes to the password
                // dialog. Any non-200 code shows the message.
                WrapperSettleAndIsSelfResponse response6 = (WrapperSettleAndIsSelfResponse)parameter;
                ProgressDialog.disMiss();
                if (response6.getCode() == 200) {

                    //退款退货
                    if (response6.getResult().getSelfShop()) {
                        //是自营商品
                        InputPwdDialog();
                    } else {

                        //不是自营商品
                        if (response6.getResult().getSuccess()) {
                            //已生成结算单

                            tv_title.setText("该订单已生成结算单，如果点击“确定”仅会更改退款状态，不会涉及账户资金变化，需要您进行线下退款，请您确认是否要进行此操作？");
                            show_type = 2;
                            showPopupConfirm();
                        } else {

                            //未生成结算单,输支付密码
                            InputPwdDialog();
                        }
                    }
                } else {

                    shortToast(response6.getMessage());
                }
                break;


            case CHECK_PAY_PASSWORD:

                ProgressDialog.disMiss();
                // A 200 answer sends the agree through confirmRefund(false), which chooses type
                // "1" or "3" by the row's state; confirm_position still names the row tapped
                // before the password dialog.
                Response response5 = (Response)parameter;
                if (response5.getCode() == 200) {

                    //支付密码验证成功
                    confirmRefund(false);
                } else if (response5.getCode() == 500) {

                    shortToast(response5.getMessage());
                }
                break;
        }
    }

    /**
     * List requests stop their spinner or mark load-more failed; the progress dialog is dismissed
     * for every code, covering the update, settlement and password calls that showed it.
     */
    @Override
    public void onFailure(int requestCode, int error, Object parameter) {

        switch (requestCode) {

            case GET_REFUND_FIRST_LIST:
            case SEARCH_BY_STATUS_FIRST_LIST:

                mAdapter.setEnableLoadMore(true);
                swipe_layout.setRefreshing(false);
                break;

            case GET_REFUND_NEXT_LIST:
            case SEARCH_BY_STATUS_NEXT_LIST:

                mAdapter.loadMoreFail();
                shortToast("加载错误");
                break;
        }
        ProgressDialog.disMiss();
        super.onFailure(requestCode, error, parameter);
    }

    /**
     * Fills and sends the agree request for the row at confirm_position: type "5" when isOffLine,
     * the settlement-sheet path, "1" for a row in state 1 and "3" for state 4.
     */
    public void confirmRefund(boolean isOffLine) {
        if (confirm_position >= 0) {

            ProgressDialog.show(RefundActivity.this.mContext, "请稍等");

            TradeReturnGoodsDTO dto = mAdapter.getData().get(confirm_position);

            //退款 退货
            if (isOffLine) {

                updateTradeReturnRequest.setType("5");
            } else if (dto.getState() == 1) {

                updateTradeReturnRequest.setType("1");
            } else if (dto.getState() == 4) {
                updateTradeReturnRequest.setType("3");
            }
            updateTradeReturnRequest.setAuditRemark(null);
            updateTradeReturnRequest.setCodeNo(dto.getCodeNo());
            updateTradeReturnRequest.setOrderId(Long.valueOf(dto.getOrderId()));
            updateTradeReturnRequest.setReturnAddress(dto.getReturnAddress());
            updateTradeReturnRequest.setReturnPhone(dto.getReturnPhone());
            updateTradeReturnRequest.setReturnPostcode(dto.getReturnPostcode());
            updateTradeReturnRequest.setRefundGoodId(dto.getId() + "");
            updateTradeReturnRequest.setPaypwd(null);
            request(POST_REFUND_INFO_AGREE);

            // Resetting after sending means a second confirm without choosing a row again hits the
            // -1 check and shows the toast below instead of acting on the same row twice.
            confirm_position = -1;
        } else {

            shortToast("数据异常！");
        }
    }

    /**
     * 启动退款列表页
     */
    public static void startRefundActivity(Context context, int state) {
        // The state extra is read in onCreate, where 0, 3 and 4 each select a list and any other
        // value acts like 0.
        Intent intent = new Intent(context, RefundActivity.class);
        intent.putExtra("state", state);
        context.startActivity(intent);
    }
}
