/*
 * Binds each product row with its name, id, category name, price, sort value, status text and
 * image, plus a switch showing whether the item is marked newest. Switch taps go to the adapter's
 * child click callback. Pressing the keyboard's done key in the sort field builds an edit request
 * from the switch and the typed value, then hands it to the hosting NewproManageActivity. One
 * request object serves every row.
 */
package com.talveren.dianshang.saller.product;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveren.dianshang.saller.App;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.product.adapter.ProductStatus;
import com.talveren.server.request.EditNewProductRequest;
import com.talveren.server.response.ItemQueryOutDTO;

import java.util.List;

public class NewpromanageAdapter extends BaseQuickAdapter<ItemQueryOutDTO,BaseViewHolder> {
    private final ProductStatus status;
    private Context mContext;
    /**
     * Shared by all rows and refilled on each done action, so it only ever holds the most recent
     * edit.
     */
    private EditNewProductRequest editNewProductRequest;

    public NewpromanageAdapter(@Nullable List<ItemQueryOutDTO> data, Context context) {
        super(R.layout.newpro_list_item,data);
        mContext = context;
        status = new ProductStatus();
        editNewProductRequest = new EditNewProductRequest();

    }


    @Override
    protected void convert(final BaseViewHolder helper, final ItemQueryOutDTO item) {
        // Both branches set the switch because rows are recycled; a reused view would otherwise
        // keep the previous item's checked state.
        if (item.getNewest() == 1) {
            ((Switch)helper.getView(R.id.newpro_switch)).setChecked(true);
        }
        else {
            ((Switch)helper.getView(R.id.newpro_switch)).setChecked(false);

        }
        helper.setText(R.id.product_name,item.getItemName())
                .setText(R.id.product_code,item.getItemId())
                .setText(R.id.belong_category,item.getCName())
                .setText(R.id.price,item.getSellPrice()+"")
                .setText(R.id.product_sort,item.getNewestSort()+"")
                .setText(R.id.shopp_state,status.getStatus(item.getItemStatus()))
                .addOnClickListener(R.id.newpro_switch);


        // The picture path is appended to App.ftpDir, and the mipmap placeholder is shown if
        // loading fails.
        Glide.with(mContext)
                .load(App.ftpDir + item.getPictureUrl())
                .error(R.mipmap.ic_sculpture)
                .into((ImageView) helper.getView(R.id.product_image));

        // The converted status text decides the color. The matching status is drawn red and every
        // other status uses the app color, set each time because rows are reused.
        if ("审核驳回".equalsIgnoreCase(status.getStatus(item.getItemStatus()))) {
            helper.setTextColor(R.id.shopp_state,Color.RED);
        }
        else {
            helper.setTextColor(R.id.shopp_state,mContext.getResources().getColor(R.color.colorFindPsw));
        }


        final EditText editText = helper.getView(R.id.product_sort);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    // Newest is read from the switch at submit time rather than from item, so a
                    // switch change made in this row goes along with the sort value.
                    if (((Switch)helper.getView(R.id.newpro_switch)).isChecked()) {
                        editNewProductRequest.setNewest(1);
                    }
                    else {
                        editNewProductRequest.setNewest(0);
                    }

                    editNewProductRequest.setNewestSort( String.valueOf(v.getText().toString()));
                    editNewProductRequest.setItemIds(String.valueOf(item.getItemId()));
                    ((NewproManageActivity)mContext).setEditNewProductRequest(editNewProductRequest);
                    ((NewproManageActivity)mContext).request(305);
                    editText.setCursorVisible(false);
                    App.getApp().hideSoftKeyboard(mContext, editText);
                    // Returns false, so the keyboard's default handling of the action still runs.
                    return false;
                }
                return false;
            }
        });
    }
}
