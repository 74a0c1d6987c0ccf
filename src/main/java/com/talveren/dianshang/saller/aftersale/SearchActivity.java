/*
 * Lets a seller find after-sale refund records by a numeric order id, filtered by a state passed
 * in the launching intent, and agree to or reject each record. Each network step goes through
 * request with a code: doInBackground picks the server call for that code, and onSuccess casts and
 * handles the result for the same code. The agree path goes from the confirm popup to an optional
 * settlement check, then an optional pay password check, and ends in confirmRefund, which fills
 * the shared updateTradeReturnRequest and posts it. confirm_position, show_type and orderId carry
 * the chosen row, the popup mode and the last found order between these callbacks, and each
 * successful update reloads that order through refresh.
 */
package com.talveren.dianshang.saller.aftersale;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.adapter.RefundAdapter;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.myview.MyDialog;
import com.talveren.dianshang.saller.myview.PasswordView;
import com.talveren.dianshang.saller.myview.PwdDialog;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.request.UpdateTradeReturnRequest;
import com.talveren.server.response.PagerTradeReturnGoodsDTO;
import com.talveren.server.response.Response;
import com.talveren.server.response.TradeReturnGoodsDTO;
import com.talveren.server.response.WrapperPagerTradeReturnGoodsDTO;
import com.talveren.server.response.WrapperSettleAndIsSelfResponse;
import com.talveren.server.widget.ProgressDialog;

public class SearchActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "SearchActivity";

    private EditText search_et;
    private TextView search_cancel;
    private RecyclerView recycler_view;
    private RefundAdapter mAdapter;
    /**
     * Request codes for loading the list; both run the same list call and differ only in whether
     * onSuccess takes orderId from the search box.
     */
    private final int SEARCH_BY_ORDERID = 101;
    private final int REFRESH_BY_ORDERID = 102;
    /**
     * Both codes run the same update call in doInBackground; onSuccess tells them apart only to
     * pick the success toast.
     */
    public static final int POST_REFUND_INFO_REJECT = 203;
    public static final int POST_REFUND_INFO_AGREE = 204;

    /**
     * Order id of the last search that returned records, kept so refresh can reload it; set to ""
     * when a search or reload comes back empty or with code 500, which makes refresh do nothing.
     */
    private String orderId;
    private PopupWindow mPopup_confirm;
    private View mView_confirm;
    /**
     * Mode of the confirm popup read by its confirm button: 1 agrees to the row at
     * confirm_position, 2 confirms an offline refund after the settlement check; any other value
     * only closes the popup.
     */
    private int show_type = 0;
    /**
     * Row the agree flow acts on, or -1 for none; confirmRefund resets it to -1 after posting and
     * shows a data error toast if it is still -1.
     */
    private int confirm_position = -1;
    /**
     * These only exist after showPopupConfirm first inflates the popup, which is why the agree
     * click checks mPopup_confirm before setting the title.
     */
    private TextView tv_title, tv_confirm, tv_cancel;
    /**
     * One request object shared by the reject and agree flows; each flow sets the row fields, the
     * remark and the pay password on it before posting.
     */
    private UpdateTradeReturnRequest updateTradeReturnRequest = new UpdateTradeReturnRequest();
    /**
     * Request codes for the settlement check and the pay password check that can come before an
     * agree.
     */
    private final int VERIFY_SETTLEMENT = 207;
    private final int CHECK_PAY_PASSWORD = 208;

    /**
     * Pay password popup views, rebuilt on every showPopupPayPassword call.
     */
    private PopupWindow mPopup_payPwd;
    private View mView_payPwd;
    private PasswordView pwd_view;

    /**
     * State filter read from the "state" extra (0 when absent) and sent with every list request.
     */
    private int current_state = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aftersale_search);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        // initView must run before initListener, because the listeners are set on views that
        // initView looks up.
        current_state = getIntent().getIntExtra("state", 0);
        initView();
        initListener();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.search_cancel) {
            hideKeyboard(search_et);
            finish();
        }
    }

    private void initListener() {
        search_cancel.setOnClickListener(this);
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key on the keyboard starts a search; returning false leaves the
                // editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s = search_et.getText().toString();
                    if (s.length() != 0 && !TextUtils.isEmpty(s)) {
                        // Text that Long cannot parse, such as "12a" or a number beyond the long
                        // range, clears the list and shows the not-found toast with no request.
                        // doInBackground parses the box again, so this check keeps it from
                        // throwing there.
                        try {
                            Long.valueOf(s);
                        } catch (NumberFormatException e) {
                            mAdapter.setNewData(null);
                            shortToast("查询内容不存在");
                            return false;
                        }
                        //查询订单号
                        ProgressDialog.show(SearchActivity.this, "查询中");
                        hideKeyboard(search_et);
                        // Old rows are cleared before the request so they are not shown while the
                        // new search loads.
                        mAdapter.setNewData(null);
                        request(SEARCH_BY_ORDERID);
                    } else {
                        shortToast("搜索内容不能为空");
                    }
                }
                return false;
            }
        });
    }

    /**
     * Reloads the last found order with the same state filter; skipped when no search has found
     * anything yet (null) or the last one found nothing ("").
     */
    public void refresh() {
        if (orderId != null && !orderId.equals("")) {
            ProgressDialog.show(this, "请稍候");
            request(REFRESH_BY_ORDERID);
        }
    }

    private void initView() {
        search_et = findViewById(R.id.search_et);
        search_cancel = findViewById(R.id.search_cancel);
        recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RefundAdapter(SearchActivity.this);
        // Reject opens the reason dialog, details opens RefundDetailsActivity with the row id, and
        // agree stores the row and opens the confirm popup in mode 1.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    default:
                        break;
                    case R.id.tv_reject:
                        rejectDialog(position);
                        break;
                    case R.id.tv_details:
                        Intent intent = new Intent(mContext, RefundDetailsActivity.class);
                        intent.putExtra("refundGoodId", mAdapter.getData().get(position).getId());
                        mContext.startActivity(intent);
                        break;
                    case R.id.tv_agree:
                        confirm_position = position;
                        if (mPopup_confirm != null) {
                            // The title is reset here because the settlement check may have
                            // replaced it with the offline warning; on the first show,
                            // showPopupConfirm sets it itself.
                            tv_title.setText("确认同意退款吗？");
                        }
                        show_type = 1;
                        showPopupConfirm();
                        break;
                }
            }
        });
        recycler_view.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row toggles its ll_confirm panel, but only for rows in state 1 or 4;
                // rows in other states are left as they are.
                if ((mAdapter.getData().get(position).getState() == 1 || mAdapter.getData().get(position).getState() == 4)
                        && view.findViewById(R.id.ll_confirm).getVisibility() == View.GONE) {
                    view.findViewById(R.id.ll_confirm).setVisibility(View.VISIBLE);
                } else if ((mAdapter.getData().get(position).getState() == 1 || mAdapter.getData().get(position).getState() == 4)
                        && view.findViewById(R.id.ll_confirm).getVisibility() == View.VISIBLE) {
                    view.findViewById(R.id.ll_confirm).setVisibility(View.GONE);
                }
            }
        });
        recycler_view.setAdapter(mAdapter);
    }

    /**
     * Asks for a reason and posts a type "2" update for the row at position; an empty reason shows
     * a toast and keeps the dialog open.
     */
    public void rejectDialog(final int position) {
        final MyDialog myDialog = new MyDialog(mContext);
        myDialog.setTitle("请输入拒绝原因");
        myDialog.setHintMessage("请输入拒绝原因");
        myDialog.setYesOnclickListener(new MyDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                String inputMessage = myDialog.getMessageStr();
                if (!inputMessage.equals("")) {
                    myDialog.dismiss();
                    ProgressDialog.show(mContext, "请稍等");
                    TradeReturnGoodsDTO tradeReturnGoodsDTO = mAdapter.getData().get(position);
                    // The shared request is filled from the row: the order id string is parsed
                    // with Long.valueOf, and the pay password is cleared because a reject sends
                    // none.
                    updateTradeReturnRequest.setType("2");
                    updateTradeReturnRequest.setAuditRemark(inputMessage);
                    updateTradeReturnRequest.setCodeNo(tradeReturnGoodsDTO.getCodeNo());
                    updateTradeReturnRequest.setOrderId(Long.valueOf(tradeReturnGoodsDTO.getOrderId()));
                    updateTradeReturnRequest.setReturnAddress(tradeReturnGoodsDTO.getReturnAddress());
                    updateTradeReturnRequest.setReturnPhone(tradeReturnGoodsDTO.getReturnPhone());
                    updateTradeReturnRequest.setReturnPostcode(tradeReturnGoodsDTO.getReturnPostcode());
                    updateTradeReturnRequest.setRefundGoodId(tradeReturnGoodsDTO.getId() + "");
                    updateTradeReturnRequest.setPaypwd(null);
                    request(POST_REFUND_INFO_REJECT);
                } else {
                    Toast.makeText(mContext, "输入不能为空", Toast.LENGTH_SHORT).show();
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
     * 控制是否输入支付密码
     */
    public void showPopupConfirm() {
        // Dims the activity window to half alpha while the popup is up; the dismiss listener below
        // restores full alpha on the same params object.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);//设置半透明

        // The popup and its listeners are built only on the first call and reused, so later calls
        // just show it again with whatever title and show_type the caller set.
        if (mPopup_confirm == null) {
            mView_confirm = LayoutInflater.from(this).inflate(R.layout.popup_reset_confirm, null);
            mPopup_confirm = new PopupWindow(mView_confirm, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopup_confirm.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
            mPopup_confirm.setOutsideTouchable(true);
            mPopup_confirm.setFocusable(true);

            tv_title = mView_confirm.findViewById(R.id.tv_title);
            tv_title.setText("确认同意退款吗？");
            tv_confirm = mView_confirm.findViewById(R.id.tv_confirm);
            tv_cancel = mView_confirm.findViewById(R.id.tv_cancel);

            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (show_type == 1)//输入支付密码同意或者拒绝
                    {
                        // In mode 1, a row whose isCustomerService is "0" first needs the
                        // settlement check, answered in onSuccess. Otherwise a state 1 row is
                        // agreed straight away and a state 4 row first asks for the pay password.
                        if (mAdapter.getData().get(confirm_position).getIsCustomerService().equals("0")) {
                            ProgressDialog.show(mContext, "请稍等");
                            request(VERIFY_SETTLEMENT);
                        } else {
                            if (mAdapter.getData().get(confirm_position).getState() == 1) {
                                confirmRefund(false);
                            } else if (mAdapter.getData().get(confirm_position).getState() == 4) {
                                mPopup_confirm.dismiss();
                                InputPwdDialog();
                            }
                        }
                    } else if (show_type == 2) {
                        // Mode 2 is reached only from the settlement check and posts the agree as
                        // an offline refund (type "5").
                        confirmRefund(true);
                    }
                    mPopup_confirm.dismiss();
                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopup_confirm.dismiss();
                }
            });
            mPopup_confirm.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    params.alpha = 1;
                    getWindow().setAttributes(params);
                }
            });
        }
        // search_cancel only serves as the anchor view for a popup placed at the bottom of the
        // window.
        mPopup_confirm.showAtLocation(search_cancel, Gravity.BOTTOM, 0, 0);
    }


    /**
     * 输入支付密码并校验
     */
    public void InputPwdDialog() {
        final PwdDialog pwdDialog = new PwdDialog(mContext);
        pwdDialog.setSaveOnclickListener(new PwdDialog.onSaveOnclickListener() {
            @Override
            public void onSaveClick() {
                String inputMessage = pwdDialog.getMessageStr();

                // Input of 6 or more characters is sent for checking, passed as data so
                // doInBackground gets the text. For example "12345" shows the length toast and
                // empty input the empty toast, and in both cases the dialog stays open.
                if (!inputMessage.equals("") && inputMessage.length() > 5) {
                    pwdDialog.dismiss();
                    ProgressDialog.show(mContext, "正在校验");
                    // A 200 answer to this check leads to confirmRefund(false) in onSuccess.
                    request(inputMessage, CHECK_PAY_PASSWORD);
                } else if (inputMessage.length() > 0) {
                    Toast.makeText(mContext, "请输入6-20位支付密码", Toast.LENGTH_SHORT).show();
                } else if (inputMessage.equals("")) {
                    Toast.makeText(mContext, "输入不能为空", Toast.LENGTH_SHORT).show();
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


    /**
     * Builds a fresh dimmed popup each call; finishing input in the PasswordView starts the pay
     * password check, and dismissing the popup restores full window alpha.
     */
    public void showPopupPayPassword() {
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);//设置半透明

        mView_payPwd = LayoutInflater.from(this).inflate(R.layout.popup_paypwd, null);
        mPopup_payPwd = new PopupWindow(mView_payPwd, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopup_payPwd.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        mPopup_payPwd.setOutsideTouchable(true);
        mPopup_payPwd.setFocusable(true);

        pwd_view = mView_payPwd.findViewById(R.id.pwd_view);
        pwd_view.setOnFinishInput(new PasswordView.OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                ProgressDialog.show(mContext, "正在校验");
                request(CHECK_PAY_PASSWORD);
            }
        });
        pwd_view.getCancelImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopup_payPwd.dismiss();
            }
        });
        mPopup_payPwd.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1;
                getWindow().setAttributes(params);
            }
        });
        mPopup_payPwd.showAtLocation(search_cancel, Gravity.BOTTOM, 0, 0);
    }

    /**
     * With isOffLine the update is type "5"; otherwise the type follows the row state, 1 sends "1"
     * and 4 sends "3". Needs confirm_position to point at a row.
     */
    public void confirmRefund(boolean isOffLine) {
        if (confirm_position >= 0) {
            ProgressDialog.show(mContext, "请稍等");
            TradeReturnGoodsDTO tradeReturnGoodsDTO = mAdapter.getData().get(confirm_position);
            if (isOffLine) {
                updateTradeReturnRequest.setType("5");
            } else {
                if (tradeReturnGoodsDTO.getState() == 1) {
                    updateTradeReturnRequest.setType("1");
                } else if (tradeReturnGoodsDTO.getState() == 4) {
                    updateTradeReturnRequest.setType("3");
                }
            }

            // The remark is cleared so a reason left from an earlier reject is not sent with an
            // agree.
            updateTradeReturnRequest.setAuditRemark(null);
            updateTradeReturnRequest.setCodeNo(tradeReturnGoodsDTO.getCodeNo());
            updateTradeReturnRequest.setOrderId(Long.valueOf(tradeReturnGoodsDTO.getOrderId()));
            updateTradeReturnRequest.setReturnAddress(tradeReturnGoodsDTO.getReturnAddress());
            updateTradeReturnRequest.setReturnPhone(tradeReturnGoodsDTO.getReturnPhone());
            updateTradeReturnRequest.setReturnPostcode(tradeReturnGoodsDTO.getReturnPostcode());
            updateTradeReturnRequest.setRefundGoodId(tradeReturnGoodsDTO.getId() + "");
            updateTradeReturnRequest.setPaypwd(null);
            request(POST_REFUND_INFO_AGREE);
            // The position is reset right after queuing; the agree call in doInBackground reads
            // only the filled request, not this position.
            confirm_position = -1;
        } else {
            shortToast("数据异常！");
        }
    }

    @Override
    public Object doInBackground(int what, String data) throws HttpException {
        switch (what) {
            case SEARCH_BY_ORDERID: {
                // The box is parsed again here; initListener only starts this request after the
                // same parse has passed.
                long searchId = Long.valueOf(search_et.getText().toString());
                Log.i(TAG, "search info:" + "searchId:" + searchId + " current_state:" + current_state);
                return action.getRefundSellerListRequest(1, searchId, current_state);
            }
            case REFRESH_BY_ORDERID:
                // A reload uses the stored orderId, so text typed into the box after the search
                // does not change what is reloaded.
                return action.getRefundSellerListRequest(1, Long.valueOf(orderId), current_state);
            case POST_REFUND_INFO_AGREE:
            case POST_REFUND_INFO_REJECT:
                return action.getUpdateTradeReturnRequest(updateTradeReturnRequest);
            case VERIFY_SETTLEMENT:
                // Settlement check for the order of the row being agreed, which still sits at
                // confirm_position when this runs.
                return action.getVerifySettleMentRequest("1", mAdapter.getData().get(confirm_position).getOrderId());
            case CHECK_PAY_PASSWORD:
                // data holds the password text passed by InputPwdDialog.
                return action.getGetAskByPayTypeRequest(data);

        }

        return super.doInBackground(what, data);
    }

    @Override
    public void onSuccess(int what, Object result) {
        switch (what) {
            case SEARCH_BY_ORDERID:
            case REFRESH_BY_ORDERID: {
                ProgressDialog.disMiss();
                WrapperPagerTradeReturnGoodsDTO wrapper = (WrapperPagerTradeReturnGoodsDTO) result;
                PagerTradeReturnGoodsDTO data = wrapper.getResult();
                if (wrapper.getCode() == 200) {
                    // Records found replace the list; a reload leaves orderId as the search set
                    // it.
                    if (data.getRecords().size() != 0) {
                        // orderId is captured from the box by each search, for the reloads that
                        // follow it. An empty result or a 500 clears it.
                        if (what == SEARCH_BY_ORDERID) {
                            orderId = search_et.getText().toString();
                        }
                        mAdapter.setNewData(data.getRecords());
                    } else {
                        orderId = "";
                        shortToast("查询内容不存在");
                    }
                } else if (wrapper.getCode() == 500) {
                    orderId = "";
                    shortToast(wrapper.getMessage());
                }
                break;
            }
            case POST_REFUND_INFO_AGREE:
            case POST_REFUND_INFO_REJECT: {
                ProgressDialog.disMiss();
                Response imageResponse = (Response) result;
                // On 200 the toast depends on the code, and the same order is reloaded so the row
                // shows its new state; on 500 the server message is shown.
                if (imageResponse.getCode() == 200) {
                    String message;
                    if (what == POST_REFUND_INFO_AGREE) {
                        message = "同意退款/退货成功";
                    } else {
                        message = "拒绝退款/退货成功";
                    }
                    shortToast(message);
                    refresh();
                } else if (imageResponse.getCode() == 500) {
                    shortToast(imageResponse.getMessage());
                }
                break;
            }
            case VERIFY_SETTLEMENT: {
                WrapperSettleAndIsSelfResponse imageResponse = (WrapperSettleAndIsSelfResponse) result;
                ProgressDialog.disMiss();
                if (imageResponse.getCode() == 200) {
                    // A self-operated shop goes straight to the pay password. Otherwise a settled
                    // order gets the offline warning in popup mode 2, and an unsettled one also
                    // goes to the pay password.
                    if (imageResponse.getResult().getSelfShop()) {
                        InputPwdDialog();
                    } else {//首先判断是否是自营店铺，再判断是否已结算
                        if (imageResponse.getResult().getSuccess()) {
                            // tv_title exists here because this check starts only from the confirm
                            // popup's button, after the popup has been inflated.
                            tv_title.setText("该订单已生成结算单，如果点击“确定”仅会更改退款状态，不会涉及账户资金变化，需要您进行线下退款，请您确认是否要进行此操作？");
                            show_type = 2;
                            showPopupConfirm();
                        } else {
                            InputPwdDialog();
                        }
                    }
                } else {
                    shortToast(imageResponse.getMessage());
                }
                break;
            }
            case CHECK_PAY_PASSWORD: {
                ProgressDialog.disMiss();
                Response imageResponse = (Response) result;
                if (imageResponse.getCode() == 200) {
                    // A valid password agrees to the row through confirmRefund(false), using
                    // confirm_position set by the agree click.
                    confirmRefund(false);
                } else if (imageResponse.getCode() == 500) {
                    shortToast(imageResponse.getMessage());
                }
                break;

            }
        }
    }


    @Override
    public void onFailure(int what, int responseCode, Object message) {
        // The progress dialog is closed for any failed request before the base class handles the
        // failure.
        ProgressDialog.disMiss();
        super.onFailure(what, responseCode, message);
    }


    /**
     * 隐藏键盘,
     */
    public static void hideKeyboard(View view) {
        InputMethodManager im = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard for the window the view belongs to; nothing happens if no input
        // method service is returned.
        if (im != null) {
            im.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * Opens the search screen with type as the "state" extra, which onCreate reads as the state
     * filter for every list request.
     */
    public static void startSearchActivity(Context context, int type) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("state", type);
        context.startActivity(intent);
    }
}
