/*
 * Turns an array of logistics company names into list rows that show the name beside an uppercase
 * first-letter group label, for a sectioned list. The constructor builds every row once. getView
 * then binds rows, reusing inflated views through the ViewHolder kept in each view's tag.
 */
package com.talveren.dianshang.saller.ordercenter.waitdelivery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;
import com.talveren.server.utils.GenerateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示物流公司
 */
public class DialogItemAdapter extends BaseAdapter {
    private List<ItemData> list = new ArrayList<ItemData>();
    LayoutInflater inflater;

    public DialogItemAdapter(Context cn, String[] data) {
        this.inflater = LayoutInflater.from(cn);

        // A null array leaves the list empty, so getCount returns 0.
        if (data != null) {
            String pinyin = "";
            for (int i = 0; i < data.length; i++) {
                ItemData item = new ItemData();
                String py = GenerateUtil.getFirstLetter(data[i]).toUpperCase();
                // Only the first row of each run of equal letters gets the label; later rows in
                // the run get a single space. For example, letters S, S, Y yield labels "S", " ",
                // "Y". Runs are only contiguous when the input is sorted by that letter, and a
                // letter that returns after a gap is labelled again.
                if (!py.equals(pinyin)) {
                    item.key = py;
                    pinyin = py;
                } else {
                    item.key = " ";
                }

                item.value =data[i];
                list.add(item);
            }
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ItemData getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled view already carries its holder in the tag, so findViewById runs only when a
        // row view is first inflated.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.logistics_list, null);
            holder.first_letter = (TextView) convertView.findViewById(R.id.first_letter);
            holder.logistics_company = (TextView) convertView.findViewById(R.id.logistics_company);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.first_letter.setText(getItem(position).key);
        holder.logistics_company.setText(getItem(position).value);
        return convertView;
    }

    public final class ViewHolder {
        public TextView first_letter;
        public TextView logistics_company;
    }

    /**
     * key is the group label or a single space; value is the company name as given.
     */
    public class ItemData {
        public String key;
        public String value;
    }

}
