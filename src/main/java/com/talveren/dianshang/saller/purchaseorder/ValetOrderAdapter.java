/*
 * Binds product records to list rows: name, first sell price with a yen sign, an image loaded from
 * firDir plus the picture path, a commission and a line of sale attributes. Every bound row's
 * SwipeLinearLayout is recorded, reset to scroll 0 and given this adapter as its swipe listener.
 * When a row reports its swipe direction, the adapter calls scrollAuto(1) on the recorded layouts.
 */
package com.talveren.dianshang.saller.purchaseorder;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.myview.SwipeLinearLayout;
import com.talveren.dianshang.saller.utils.StringUtils;
import com.talveren.server.response.ValetShopResponse;
import com.talveren.server.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ValetOrderAdapter extends BaseQuickAdapter<ValetShopResponse.ResultBean.RecordsBean, BaseViewHolder>
        implements SwipeLinearLayout.OnSwipeListener {
    /**
     * Gains one entry per bind, recycled views included, so the same layout can appear more than
     * once.
     */
    List<SwipeLinearLayout> swipeLinearLayouts = new ArrayList<>();
    private Context mContext;
    public String firDir;
    public ValetOrderAdapter(@Nullable List<ValetShopResponse.ResultBean.RecordsBean> data, Context mContext,String firDir) {
        super(R.layout.valet_order_prolist, data);
        this.mContext = mContext;
        this.firDir = firDir;
    }

    @Override
    protected void convert(BaseViewHolder helper, ValetShopResponse.ResultBean.RecordsBean item) {
        helper.setText(R.id.product_name, item.getItemName())
                .setText(R.id.price, "\u00A5 " + item.getSellPrices().get(0).getSellPrice())
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.yongjin)
                .addOnClickListener(R.id.add_vip);


        Glide.with(mContext)
                .load(firDir +item.getPicUrl())
                .error(R.mipmap.ic_sculpture)
                .into((ImageView) helper.getView(R.id.product_image));
        swipeLinearLayouts.add((SwipeLinearLayout) helper.getView(R.id.sll_quanxian));

        ((SwipeLinearLayout) helper.getView(R.id.sll_quanxian)).setOnSwipeListener(this);
        ((SwipeLinearLayout)helper.getView(R.id.sll_quanxian)).scrollTo(0,0);
        TextView commission = helper.getView(R.id.commission);
        LogUtil.i("TAG", "commission:"+commission.getText().toString());
        // An empty or null commission is shown as "1".
        if (!StringUtils.isNull(item.getComm())) {
            commission.setText(item.getComm());
        } else {
            commission.setText("1");
        }

        List<ValetShopResponse.ResultBean.RecordsBean.AttrSaleBean> attrSale = item.getAttrSale();
            StringBuilder builder = new StringBuilder();
            // Each attribute adds "name:firstValue" plus two spaces, e.g. color Red and size M
            // give "color:Red  size:M  ".
            for (int i = 0; i < attrSale.size(); i++) {
                builder.append(attrSale.get(i).getName()+":"+attrSale.get(i).getValues().get(0).getName()+"  ");
            }

        helper.setText(R.id.product_cat,builder.toString());
    }

    @Override
    public void onDirectionJudged(SwipeLinearLayout swipeLinearLayout, boolean bFlagDirectionLeft) {
        // A left swipe calls scrollAuto(1) on every recorded layout except the swiped one; a right
        // swipe calls it on all of them. A null layout skips everything.
        if (bFlagDirectionLeft) {
            for(SwipeLinearLayout item: swipeLinearLayouts){if(swipeLinearLayout == null || item.equals(swipeLinearLayout)) continue;
                item.scrollAuto(1);
            }
        } else {
            for(SwipeLinearLayout item: swipeLinearLayouts){if(swipeLinearLayout == null) continue;
                item.scrollAuto(1);
            }
        }
    }
}
