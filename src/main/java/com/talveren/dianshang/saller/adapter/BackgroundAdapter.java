package com.talveren.dianshang.saller.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.bean.BackgroundItem;

import java.util.List;

/**
 * Tiles of the preset shop header colours. Each tile shows its colour (kept as the tag of
 * tv_color), a "使用" label and a hidden check mark; the screen marks the tile in use.
 */
public class BackgroundAdapter extends BaseQuickAdapter<BackgroundItem, BaseViewHolder> {

    public BackgroundAdapter(List<BackgroundItem> data, Context context) {
        super(R.layout.background_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BackgroundItem item) {
        TextView tv_color = helper.getView(R.id.tv_color);
        tv_color.setBackgroundColor(Color.parseColor(item.getColor()));
        tv_color.setTag(item.getColor());
        helper.setText(R.id.tv_use, "使用")
                .setBackgroundRes(R.id.tv_use, R.drawable.background_tv1);
        helper.getView(R.id.iv_check).setVisibility(View.GONE);
    }
}
