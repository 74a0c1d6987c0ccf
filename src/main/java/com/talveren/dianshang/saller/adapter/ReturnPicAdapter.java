/*
 * Shows return pictures in returnpic_item rows, loading each one with Glide from firDir joined to
 * the item's picUrl. The adapter starts with no data, and items are supplied later through the
 * base adapter.
 */
package com.talveren.dianshang.saller.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.utils.ValueSwitch;
import com.talveren.server.response.TradeReturnPicDTO;

public class ReturnPicAdapter extends BaseQuickAdapter<TradeReturnPicDTO, BaseViewHolder> {
    private Context mContext;
    private String firDir;

    public ReturnPicAdapter(Context context,String firDir){
        super(R.layout.returnpic_item, null);
        this.mContext = context;
        this.firDir = firDir;
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeReturnPicDTO item) {
        // The 600 by 96 dp target is converted to pixels for the current screen, and fitCenter
        // scales the image to fit inside it. The URL is plain concatenation, so any separator must
        // come from firDir or picUrl.
        Glide.with(mContext).load(firDir+item.getPicUrl()).override(ValueSwitch.dip2px(mContext,600),ValueSwitch.dip2px(mContext,96)).fitCenter().into((ImageView) helper.getView(R.id.iv_picture));
    }
}
