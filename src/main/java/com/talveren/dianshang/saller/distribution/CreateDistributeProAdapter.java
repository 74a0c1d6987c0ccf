/*
 * Binds each TradeInventoryOutDTO to a row showing name, market price, item and SKU ids, a
 * Glide-loaded picture and an editable commission. The delete button is registered as a child
 * click, so the host screen handles it. Commission input is filtered as it is typed and stored
 * back into that row's DTO with setComm, so the data list holds what the user entered.
 */
package com.talveren.dianshang.saller.distribution;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.utils.StringUtils;
import com.talveren.server.response.TradeInventoryOutDTO;
import com.talveren.server.utils.LogUtil;

import java.util.List;

public class CreateDistributeProAdapter extends BaseQuickAdapter<TradeInventoryOutDTO, BaseViewHolder> {

    private Context mContext;
    /**
     * Prefix joined before each SKU picture path.
     */
    public String firDir;

    public CreateDistributeProAdapter(@Nullable List<TradeInventoryOutDTO> data, Context context, String firDir) {
        super(R.layout.create_distribute_prolist, data);
        mContext = context;
        this.firDir = firDir;
    }

    @Override
    protected void convert(final BaseViewHolder holder, TradeInventoryOutDTO tradeInventory) {
        holder.setText(R.id.product_name, tradeInventory.getItemName())
                .setText(R.id.price, String.valueOf(tradeInventory.getMarketPrice()))
                .setText(R.id.product_code, String.valueOf(tradeInventory.getItemId()))
                .setText(R.id.product_sku, String.valueOf(tradeInventory.getSkuId()))
                .addOnClickListener(R.id.delete_btn);
        // Only the first SKU picture is shown, and a row without one shows the error image. Its
        // picUrl is appended to firDir to form the image address.
        String picUrl = null;
        if (tradeInventory.getSkuPicture() != null && !tradeInventory.getSkuPicture().isEmpty()) {
            picUrl = firDir + tradeInventory.getSkuPicture().get(0).getPicUrl();
        }
        Glide.with(mContext).load(picUrl).error(R.mipmap.ic_sculpture).into((ImageView) holder.getView(R.id.product_image));

        final EditText commission = (EditText) holder.getView(R.id.commission);
        LogUtil.i("TAG", "commission:" + commission.getText().toString());
        // Recycled rows keep the previous row's watcher in this tag. Removing it before setText
        // below stops the restored value from being written into the old row's DTO.
        TextWatcher oldWatcher = (TextWatcher) commission.getTag(R.id.commission);
        if (oldWatcher != null) {
            commission.removeTextChangedListener(oldWatcher);
        }
        if (!StringUtils.isNull(tradeInventory.getComm())) {
            commission.setText(tradeInventory.getComm());
        } else {
            commission.setText("");
        }
        // Keeps the commission at or below 100, and clears the whole text if it starts with 0 or a
        // dot. Its own setText calls re-enter this watcher, so each correction is filtered again
        // and then stored by afterTextChanged.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                LogUtil.i("TAG", "onTextChanged:" + str);
                if (!TextUtils.isEmpty(str)) {
                    if (str.startsWith(".") || str.startsWith("0")) {
                        commission.setText("");
                    } else {
                        // split drops trailing empty strings, so "123." yields one part and is cut
                        // to "123", while "12." (length 3) stays.
                        String[] parts = str.split("\\.");
                        if (str.contains(".") && parts.length == 1 && str.length() > 3) {
                            commission.setText(str.substring(0, 3));
                            commission.setSelection(3);
                            return;
                        }
                        // A whole part of more than two digits before a dot is cut to two digits,
                        // e.g. "100.5" becomes "10.5".
                        if (parts.length > 1) {
                            if (parts[0].length() > 2) {
                                commission.setText(parts[0].substring(0, 2) + "." + parts[1]);
                                commission.setSelection(commission.getText().length());
                            }
                        } else {
                            // Without a dot, a value above 100 that starts with "100" keeps "100"
                            // ("1005" → "100"); otherwise it keeps its first two digits ("150" →
                            // "15"). "100" itself passes.
                            if (parts[0].length() >= 3 && !parts[0].contains(".") && Double.parseDouble(parts[0]) > 100) {
                                if (parts[0].startsWith("100")) {
                                    commission.setText(parts[0].substring(0,3));
                                    commission.setSelection(3);
                                } else {
                                    commission.setText(parts[0].substring(0,2));
                                    commission.setSelection(2);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.i("TAG", "Editable:" + commission.getText().toString());
                // Looks up the DTO by the holder's layout position at edit time, so the value
                // lands on the row this view now shows.
                getData().get(holder.getLayoutPosition()).setComm(commission.getText().toString());
            }
        };
        // Added only after the setText above, so showing the stored value triggers neither
        // filtering nor write-back. The tag lets the next bind remove it.
        commission.addTextChangedListener(watcher);
        commission.setTag(R.id.commission, watcher);
    }

}
