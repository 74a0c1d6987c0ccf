/*
 * Drives the editable pick list on ScanOutboundActivity. Each row shows a detail line's planned,
 * picked and remaining quantities plus an input box, and confirmed input is checked and then
 * passed to the activity's putOut. Each bound row's swipe layout is collected, so when one row is
 * swiped onDirectionJudged can scroll the others. Taps on a row's delete view go to the item child
 * click listener.
 */
package com.talveren.dianshang.saller.scancode.outbound;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveren.dianshang.saller.App;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.myview.SwipeLinearLayout;
import com.talveren.server.response.WrapperGetOutListResponse;

import java.util.ArrayList;
import java.util.List;

public class OutboundScanListAdapter extends BaseQuickAdapter<WrapperGetOutListResponse.GetOutListResponse.OutDetailResponse,BaseViewHolder> implements SwipeLinearLayout.OnSwipeListener {


    private ScanOutboundActivity mContext;
    public String firDir;

    List<SwipeLinearLayout> swipeLinearLayouts = new ArrayList<SwipeLinearLayout>();

    public OutboundScanListAdapter(List<WrapperGetOutListResponse.GetOutListResponse.OutDetailResponse> data, ScanOutboundActivity mContext, String firDir) {
        super(R.layout.inbound_operate_item,data);
        this.mContext = mContext;
        this.firDir = firDir;
    }

    @Override
    protected void convert(BaseViewHolder helper, final WrapperGetOutListResponse.GetOutListResponse.OutDetailResponse item) {
        // Remaining = planned - picked, e.g. 10 and 4 give 6. Both quantities must parse as
        // integers, or binding throws NumberFormatException.
        final int notPutOut = Integer.parseInt(item.getPreDeliverQuantity()) - Integer.parseInt(item.getActualDeliverQuantity());
        helper.setText(R.id.proname,item.getItemName())
                .setText(R.id.shuliang,"x"+item.getPreDeliverQuantity())
                .setText(R.id.code,"物料编码："+ item.getItemCode())
                .setText(R.id.notinbound_count,"未拣货："+ Integer.toString(notPutOut))
                .setText(R.id.inbound_count,"已拣货 "+item.getActualDeliverQuantity())
                .setText(R.id.count,"")
                .addOnClickListener(R.id.tv_delete);
        // The input is cleared on every bind above, so text typed into a recycled row does not
        // carry over to another item.
        final EditText count = (EditText) helper.getView(R.id.count);
        count.setFocusable(true);
        count.setFocusableInTouchMode(true);
        count.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's done action is handled. Returning false lets the default
                // editor handling run as well.
                if(actionId == EditorInfo.IME_ACTION_DONE){//键盘完成事件
                    String num = count.getText().toString();
                    if
                            (num != null && num.length()>0){
                        try {
                        // The checks run in order; take remaining 6 and picked 4. A lone sign asks
                        // for digits, 7 exceeds the remaining count, -5 falls below minus the
                        // picked count, and 0 is ignored. Values from -4 to 6 go to putOut as
                        // typed.
                        if (num.equals("-") || num.equals("+")){
                            mContext.shortToast("请输入数字！");
                        }else if (Integer.parseInt(num) >  notPutOut){
                            mContext.shortToast("未拣货商品不足！");
                        }else if (Integer.parseInt(num) < -Integer.parseInt(String.valueOf(item.getActualDeliverQuantity()))){//负出库数量
                            mContext.shortToast("已拣货商品不足！");
                        }else if (!num.equals("0")) {
                            mContext.putOut(item,count.getText().toString(),item.getDeliverDetailId());
                        }
                        } catch (NumberFormatException e) {
                            // Values too large for an int land here, and the message follows the
                            // sign, e.g. -99999999999 reports too few picked.
                            mContext.shortToast(num.startsWith("-") ? "已拣货商品不足！" : "未拣货商品不足！");
                        }
                    }
                    // The keyboard is hidden after any done action, valid or not.
                    App.getApp().hideSoftKeyboard(mContext,count);
                }
                return false;
            }
        });

        // The row's layout joins the collected list and is scrolled back to its start, so a
        // recycled row does not keep an earlier row's swipe offset.
        swipeLinearLayouts.add(helper.<SwipeLinearLayout>getView(R.id.sll_quanxian));
        helper.<SwipeLinearLayout>getView(R.id.sll_quanxian).setOnSwipeListener(this);//滑动监听
        helper.<SwipeLinearLayout>getView(R.id.sll_quanxian).scrollTo(0, 0);
    }

    @Override
    public void onDirectionJudged(SwipeLinearLayout slidingButtonView, boolean isLeftSwipe) {
        // A swipe that is not to the left calls scrollAuto(1) on every collected row. A left swipe
        // does the same on all rows except the one swiped.
        if (!isLeftSwipe) {//收回所有打开的菜单
            for (SwipeLinearLayout s : swipeLinearLayouts) {
                if(slidingButtonView == null) {
                    continue;
                }
                s.scrollAuto(1);
            }
        } else {//关闭其他，点开一个
            for (SwipeLinearLayout s : swipeLinearLayouts) {
                if(slidingButtonView == null) {
                    continue;
                }
                if (!s.equals(slidingButtonView)) {
                    s.scrollAuto(1);
                }
            }
        }
    }


}
