/*
 * Binds each CityItem's name into an item_address row and gives the row whose id equals the id
 * passed at construction a head_yellow background. Every other row is set transparent, so a
 * recycled view never keeps an earlier highlight.
 */
package com.talveren.dianshang.saller.myview.address;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.bean.CityItem;

import java.util.List;

public class ChooseAddrAdapter extends BaseQuickAdapter<CityItem,BaseViewHolder> {

    private Context mContext;
    /**
     * Id of the row to highlight; an id that matches no item leaves all rows transparent.
     */
    private String nowId;
    public ChooseAddrAdapter(Context context, @Nullable List<CityItem> data,String id) {
        super(R.layout.item_address, data);
        this.mContext = context;
        this.nowId = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, CityItem item) {
        helper.setText(R.id.textview,item.getName());
        if (nowId.equals(item.getId())){
            helper.setBackgroundColor(R.id.textview,mContext.getResources().getColor(R.color.head_yellow));
        } else {
            helper.setBackgroundColor(R.id.textview, Color.TRANSPARENT);
        }

    }
}
