package com.talveren.dianshang.saller.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.bean.SaleAttrGroupItem;
import com.talveren.dianshang.saller.bean.TagItem;

import java.util.List;

/**
 * The product's SKUs, one row per combination of chosen sale-attribute values: the combination,
 * and inputs for sale price, cost price, stock and the seller's SKU code, written straight into
 * the row's SaleAttrGroupItem. A stock change and the row's delete button are reported through
 * SaleAttrOnChange.
 */
public class SaleAttrGroupAdapter extends BaseQuickAdapter<SaleAttrGroupItem, BaseViewHolder> {

    private final Handler handler;
    private SaleAttrOnChange saleAttrOnChange;
    /** Stock is not entered here (a self-run shop editing an existing product). */
    private boolean isSelf;

    public SaleAttrGroupAdapter(List<SaleAttrGroupItem> data, Context context, Handler handler) {
        super(R.layout.sale_attr_group_item, data);
        this.mContext = context;
        this.handler = handler;
    }

    public void setSaleAttrOnChange(SaleAttrOnChange saleAttrOnChange) {
        this.saleAttrOnChange = saleAttrOnChange;
    }

    public void setIsSelf(boolean isSelf) {
        this.isSelf = isSelf;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SaleAttrGroupItem item) {
        StringBuilder name = new StringBuilder();
        if (item.getTags() != null) {
            for (TagItem tag : item.getTags()) {
                if (name.length() > 0) {
                    name.append(" / ");
                }
                name.append(tag.getName());
            }
        }
        helper.setText(R.id.tv_group, name.toString());

        bind((EditText) helper.getView(R.id.et_price), item.getSKUPrice(), new Field() {
            @Override
            public void set(String value) {
                item.setSKUPrice(value);
            }
        });
        bind((EditText) helper.getView(R.id.et_cost), item.getSKUCost(), new Field() {
            @Override
            public void set(String value) {
                item.setSKUCost(value);
            }
        });
        bind((EditText) helper.getView(R.id.et_code), item.getSKUCode(), new Field() {
            @Override
            public void set(String value) {
                item.setSKUCode(value);
            }
        });
        EditText et_stock = helper.getView(R.id.et_stock);
        et_stock.setEnabled(!isSelf);
        bind(et_stock, item.getSKUStock(), new Field() {
            @Override
            public void set(String value) {
                item.setSKUStock(value);
                if (saleAttrOnChange != null) {
                    saleAttrOnChange.stockChange(helper.getAdapterPosition(), value);
                }
            }
        });

        helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = helper.getAdapterPosition();
                if (position < 0) {
                    return;
                }
                if (saleAttrOnChange != null) {
                    saleAttrOnChange.deleteSaleAttrGroup(position);
                } else {
                    // Without a listener the row just goes; the SKU picture rows follow it
                    // (what = 2).
                    remove(position);
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * Shows the value in the input and writes what is typed to the field. A recycled input drops
     * the watcher of the row it showed before (kept under the tag key R.id.et_price).
     */
    private void bind(EditText editText, String value, final Field field) {
        Object old = editText.getTag(R.id.et_price);
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
        editText.setText(value == null ? "" : value);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                field.set(s.toString());
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.et_price, watcher);
    }

    private interface Field {
        void set(String value);
    }

    /**
     * Changes on the SKU rows the product screen follows.
     */
    public interface SaleAttrOnChange {
        /** The stock of the row at the position was changed to value. */
        void stockChange(int position, String value);

        /** The row at the position is to be deleted. */
        void deleteSaleAttrGroup(int position);
    }
}
