/*
 * Binds each distribution item to a row of distribute_sale_listitem. The row gets text fields, a
 * picture that Glide loads from firDir plus the item's picUrl, and a status badge chosen by the
 * item's status code. The delete button is registered as a child click, so the owning activity's
 * OnItemChildClickListener receives it.
 */
package com.talveren.dianshang.saller.distribution;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveren.dianshang.saller.R;
import com.talveren.server.response.DistributionItemDTO;

import java.util.List;

public class DistributeSaleListAdapter extends BaseQuickAdapter<DistributionItemDTO, BaseViewHolder> {
    /**
     * Holds the status view of the row bound most recently; it is reassigned on every convert.
     */
    private TextView distributeStatus;
    private Context mContext;
    public String firDir ;
    public DistributeSaleListAdapter(@Nullable List<DistributionItemDTO> listBean,Context context,String dir) {
        super(R.layout.distribute_sale_listitem, listBean);
        mContext = context;
        firDir = dir;
    }

    @Override
    protected void convert(BaseViewHolder helper, DistributionItemDTO item) {

        // The rebate is shown with a percent sign after it and the price with a ¥ prefix.
        helper.setText(R.id.product_name, item.getItemName())
        .setText(R.id.product_code,String.valueOf(item.getItemId()))
        .setText(R.id.product_sku,String.valueOf(item.getSkuId()))
        .setText(R.id.rebate_proportion,item.getRebateProportion()+"%")
        .setText(R.id.price,"¥"+item.getItemPrice())
        .addOnClickListener(R.id.delete_btn);


        // If the load fails, the ic_sculpture image is shown instead.
        Glide.with(mContext)
                .load(firDir + item.getPicUrl())
                .error(R.mipmap.ic_sculpture)
                .into((ImageView) helper.getView(R.id.product_image));


        View dash_view = helper.getView(R.id.dash_line);
        // Forces software rendering for the dash line view.
        dash_view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        distributeStatus = helper.getView(R.id.distribute_status);
        // Status "0", "1" and "2" each set the text, background and text color. Any other value
        // leaves the badge's previous content and styling unchanged.
        switch (item.getStatus()){
            case "0":
                helper.setText(R.id.distribute_status, R.string.not_start);
                distributeStatus.setBackgroundResource(R.drawable.bg_distribution_notstart);
                distributeStatus.setTextColor(mContext.getResources().getColor(R.color.color_font));
                break;
            case "1":
                helper.setText(R.id.distribute_status, R.string.under_way);
                distributeStatus.setBackgroundResource(R.drawable.bg_distribution_order);
                distributeStatus.setTextColor(mContext.getResources().getColor(R.color.color_distribution_text));
                break;
            case "2":
                helper.setText(R.id.distribute_status, R.string.ended);
                distributeStatus.setBackgroundResource(R.drawable.bg_distribution_end);
                distributeStatus.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
        }
    }
}
