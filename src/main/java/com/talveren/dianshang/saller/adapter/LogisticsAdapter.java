/*
 * Lays out tracking entries as a vertical timeline; each row shows a time, a status and location
 * text between a top and a bottom connector line. convert picks each row's styling from its
 * position and the list size. It hides the line above the first row and below the last, and marks
 * the second row with another icon and the welcome_text color. The list starts empty and is filled
 * by the host.
 */
package com.talveren.dianshang.saller.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveren.dianshang.saller.R;
import com.talveren.server.response.LastResultData;

public class LogisticsAdapter extends BaseQuickAdapter<LastResultData, BaseViewHolder> {


    private Boolean isChecked;
    private Context mContext;

    public LogisticsAdapter(Context context) {
        // Passing null makes the base adapter start with an empty list; entries arrive later
        // through the base adapter's data methods.
        super(R.layout.logistics_item, null);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LastResultData item) {

        // getStatus() must be non-null. An empty status hides tv_status; otherwise it is
        // shown.
        if (item.getStatus().equals("")) {
            helper.getView(R.id.tv_status).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
        }
        // A single entry is both first and last, so both lines are hidden and all three texts take
        // the welcome_text color.
        if (getData().size() == 1) {
                helper.setVisible(R.id.tv_topLine,false)
                          .setVisible(R.id.tv_bottomLine,false)
                          .setTextColor(R.id.tv_address1,mContext.getResources().getColor(R.color.welcome_text))
                          .setTextColor(R.id.tv_time1,mContext.getResources().getColor(R.color.welcome_text))
                          .setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.welcome_text));
                helper.setText(R.id.tv_time1, item.getTime())
                        .setText(R.id.tv_status, item.getStatus())
                        .setText(R.id.tv_address1, item.getContext());
        }else {
            // The first row hides the top line. The second row gets circle_logistics2 and the
            // welcome_text color. The last row hides the bottom line. With two entries, position 1
            // is also the last and hides its bottom line too.
            helper.setVisible(R.id.tv_topLine,true)
                    .setVisible(R.id.tv_bottomLine,true);
            // The branches run in order, so the last-row branch only covers positions 2 and up.
            // With three entries, position 2 hides its bottom line while position 1 keeps both
            // lines.
            if (helper.getLayoutPosition() == 0) {
                helper.setVisible(R.id.tv_topLine,false);
                helper.setText(R.id.tv_time1, item.getTime())
                        .setText(R.id.tv_status, item.getStatus())
                        .setText(R.id.tv_address1, item.getContext());
            } else if(helper.getLayoutPosition()==1){
                if (getData().size() == 2) {
                    helper.setVisible(R.id.tv_bottomLine,false);
                }
                helper.setImageResource(R.id.iv_icon,R.drawable.circle_logistics2)
                        .setTextColor(R.id.tv_address1,mContext.getResources().getColor(R.color.welcome_text))
                        .setTextColor(R.id.tv_time1,mContext.getResources().getColor(R.color.welcome_text))
                        .setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.welcome_text));
                helper.setText(R.id.tv_time1, item.getTime())
                        .setText(R.id.tv_status, item.getStatus())
                        .setText(R.id.tv_address1, item.getContext());
            }else if(helper.getLayoutPosition()==getData().size()-1){
                helper.setVisible(R.id.tv_bottomLine,false);
                helper.setText(R.id.tv_time1, item.getTime())
                        .setText(R.id.tv_status, item.getStatus())
                        .setText(R.id.tv_address1, item.getContext());
            } else {
                helper.setText(R.id.tv_time1, item.getTime())
                        .setText(R.id.tv_status, item.getStatus())
                        .setText(R.id.tv_address1, item.getContext());
            }
        }



    }

    public Boolean getChecked() {
        return isChecked;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }


}
