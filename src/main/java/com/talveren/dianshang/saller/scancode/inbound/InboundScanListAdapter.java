/*
 * Binds the rows of the inbound operation screen; each row has an input for a signed quantity and
 * sits in a SwipeLinearLayout. On the keyboard's Done action, the typed value is checked against
 * the row's remaining and already-picked quantities. An accepted non-zero value is passed as typed
 * to ScanInboundActivity.putIn. The adapter is also every row's swipe listener: it keeps the row
 * layouts it has bound, and when a swipe direction is judged it closes the other rows or all of
 * them. tv_delete taps go to the owner through the item-child click listener.
 */
package com.talveren.dianshang.saller.scancode.inbound;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveren.dianshang.saller.App;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.myview.SwipeLinearLayout;
import com.talveren.server.response.WrapperGetInListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 入库操作Adapter
 */

public class InboundScanListAdapter extends BaseQuickAdapter<WrapperGetInListResponse.GetInListResponse.InDetailResponse, BaseViewHolder> implements SwipeLinearLayout.OnSwipeListener {

    private ScanInboundActivity mContext;
    public String firDir;//服务器目录
    private final int PUT_IN_REQUEST = 102;
    /**
     * Holds the row layouts collected in convert so onDirectionJudged can reach rows other than
     * the swiped one.
     */
    List<SwipeLinearLayout> swipeLinearLayouts;

    public InboundScanListAdapter(List<WrapperGetInListResponse.GetInListResponse.InDetailResponse> data, ScanInboundActivity mContext, String firDir) {
        super(R.layout.inbound_operate_item, data);
        swipeLinearLayouts = new ArrayList<>();
        this.mContext = mContext;
        this.firDir = firDir;
    }

    @Override
    protected void convert(BaseViewHolder helper, WrapperGetInListResponse.GetInListResponse.InDetailResponse item) {
        //未入库数量
        int notPutIn = Integer.parseInt(item.getEntryQuantity()) - Integer.parseInt(item.getActualQuantity());
        // Both quantities arrive as strings and are parsed above: entry 10 and actual 4 give
        // notPutIn 6. The count input is cleared on every bind so a reused holder does not keep
        // another item's typed value.
        helper.setText(R.id.proname, item.getItemName()).setText(R.id.shuliang, " x " + item.getEntryQuantity())
                .setText(R.id.code, "物料编码：" + item.getItemCode()).setText(R.id.notinbound_count, "未拣货：" + Integer.toString(notPutIn))
                .setText(R.id.inbound_count, "已拣货 " + item.getActualQuantity()).setText(R.id.count, "").addOnClickListener(R.id.tv_delete);
        EditText count = helper.getView(R.id.count);
        count.setFocusable(true);
        count.setFocusableInTouchMode(true);
        //监听完成键
        count.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is handled. Both branches return false, so the action is
                // not consumed and the TextView's own handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String Count = count.getText().toString();
                    // Empty input does nothing except hide the keyboard.
                    if (Count != null && Count.length() > 0) {
                        // A lone + or - would not parse, so it gets its own prompt to type a
                        // number.
                        if (!Count.equals("+") && !Count.equals("-")) {
                            try {
                            // With notPutIn 6 and actual 4, an input of 7 is rejected against the
                            // unpicked count and -5 against the picked count, while 3 and -4 pass.
                            if (Integer.parseInt(Count) > notPutIn) {
                                mContext.shortToast("未拣货商品不足！");
                            } else if (Integer.parseInt(Count) < -Integer.parseInt(item.getActualQuantity())) {
                                mContext.shortToast("已拣货商品不足！");
                            } else if (!Count.equals("0")) {
                                mContext.putIn(item, count.getText().toString());
                            }
                            } catch (NumberFormatException e) {
                                // Text that is not a number or does not fit an int lands here. A
                                // leading minus is reported as too few picked, anything else as
                                // too few unpicked.
                                mContext.shortToast(Count.startsWith("-") ? "已拣货商品不足！" : "未拣货商品不足！");
                            }
                        } else {
                            mContext.shortToast("请输入数字！");
                        }
                    }
                    App.getApp().hideSoftKeyboard(mContext, count);
                    return false;
                } else {
                    return false;
                }
            }
        });
        // Also makes this adapter the row's swipe listener and scrolls the reused layout back to
        // offset 0.
        swipeLinearLayouts.add((SwipeLinearLayout) helper.getView(R.id.sll_quanxian));
        ((SwipeLinearLayout) helper.getView(R.id.sll_quanxian)).setOnSwipeListener(this);
        ((SwipeLinearLayout) helper.getView(R.id.sll_quanxian)).scrollTo(0, 0);
    }

    @Override
    public void onDirectionJudged(SwipeLinearLayout mSwipeLinearLayout, boolean dir) {
        //关闭容器中所有的View
        if (!dir) {
            // When dir is false, every collected layout gets scrollAuto(1), the swiped one
            // included; when true, all but mSwipeLinearLayout do.
            for (SwipeLinearLayout swipeLinearLayout : swipeLinearLayouts
                    ) {
                // A null mSwipeLinearLayout skips every layout, so nothing is scrolled in either
                // branch.
                if (mSwipeLinearLayout == null) {
                    continue;
                }
                swipeLinearLayout.scrollAuto(1);
            }

        } else {
            //关闭除当前SwipeLinearLayout以外的View
            for (SwipeLinearLayout swipeLinearLayout : swipeLinearLayouts
                    ) {
                if (mSwipeLinearLayout == null) {
                    continue;
                }
                if (!swipeLinearLayout.equals(mSwipeLinearLayout)) {
                    swipeLinearLayout.scrollAuto(1);
                }
            }
        }
    }
}
