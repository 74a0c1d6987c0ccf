/*
 * Renders each row of the address picker list with its name, and tints the row's container with
 * the head_yellow color when the row's layout position equals the shared checkedPosition, or makes
 * it transparent otherwise.
 */
package com.talveren.dianshang.saller.utils.address_select;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.bean.CityItem;

import java.util.List;

public class AddressAdapter_test extends BaseQuickAdapter<CityItem, BaseViewHolder> {

    private final static String TAG = "AddressPopupWindow";
    private Context mContext;
    /**
     * Static, so every instance shares it; -1 means no row is highlighted. Setting it does not
     * redraw any rows, so it takes effect on the next bind.
     */
    public static int checkedPosition = -1 ;



    AddressAdapter_test(Context context, @Nullable List<CityItem> data) {
        super(R.layout.aaa_address_item, data);
        mContext = context;


    }

    @Override
    protected void convert(BaseViewHolder helper, CityItem item) {
        helper.setText(R.id.tv_address_name, item.getName());

        if (checkedPosition >= 0 && checkedPosition == helper.getLayoutPosition()){
            helper.setBackgroundColor(R.id.ll_item, mContext.getResources().getColor(R.color.head_yellow));
        }else {
            helper.setBackgroundColor(R.id.ll_item, Color.TRANSPARENT);
        }
    }



    public static void setItemBg(int checkedPosition) {
        AddressAdapter_test.checkedPosition = checkedPosition;
    }


}
