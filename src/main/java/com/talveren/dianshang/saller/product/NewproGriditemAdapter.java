/*
 * Grid adapter for product status choices that shows one label per cell and highlights the cell at
 * lastPosition. The list holds status strings, and each label comes from passing its string
 * through getStatusName. setData places lastPosition one past the end, so nothing starts selected.
 * setSelection only stores the index, which appears the next time getView runs.
 */
package com.talveren.dianshang.saller.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.product.adapter.ProductStatus;

import java.util.List;

/**
 * 产品状态Adapter
 */

public class NewproGriditemAdapter extends BaseAdapter {
    private List<String> items = null;
    private Context mContext;
    /**
     * Highlighted index; anything outside 0 to count minus 1 highlights no cell.
     */
    public int lastPosition;
    private final ProductStatus mProductStatus;

    public NewproGriditemAdapter(Context mContext) {
        mProductStatus = new ProductStatus(200);
        this.mContext = mContext;
    }

    public void setData(List<String> items) {
        this.items = items;
        // items must be non-null because size is read here; with 4 statuses lastPosition becomes 4
        // and no cell is highlighted.
        lastPosition = items.size();
    }

    public void setSelection(int i) {
        lastPosition = i;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index, not the status string.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view keeps its holder in the tag, so the layout is inflated only for new
        // cells.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.newpro_filtrate_griditem, null);
            holder.radioBtn = (TextView) convertView.findViewById(R.id.radio_btn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The cell shows the name from getStatusName for the item's string rather than the string
        // itself.
        holder.radioBtn.setText(mProductStatus.getStatusName(items.get(position)));
        // Both branches reset background and text colour, so a recycled cell never keeps an old
        // highlight.
        if (lastPosition == position) {
            holder.radioBtn.setBackgroundResource(R.drawable.gray_radiobutton_checked);
            holder.radioBtn.setTextColor(mContext.getResources().getColor(R.color.colorBackgroud));
        } else {
            holder.radioBtn.setBackgroundResource(R.drawable.gray_radiobutton_unchecked);
            holder.radioBtn.setTextColor(mContext.getResources().getColor(R.color.colorGray));
        }

        return convertView;
    }

    private class ViewHolder {
        private TextView radioBtn;
    }
}
