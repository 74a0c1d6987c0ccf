/*
 * ListView version of the attribute form: each MasterDataAttrType row shows either a group of
 * checkboxes (attrChoseType 1) or a text field (attrChoseType 2). Changes are written back into
 * the items in data, which getData() returns. Each inflated row gets one TextWatcher, which finds
 * its item through the EditText's tag; getView refreshes that tag on every call.
 */
package com.talveren.dianshang.saller.product.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;
import com.talveren.server.response.MasterDataAttrType;

import java.util.ArrayList;
import java.util.List;

public class ProductAttrAdapter extends BaseAdapter {
    private Context context;
    private List<MasterDataAttrType> data;
    private LayoutInflater mInflater;

    public List<MasterDataAttrType> getData() {
        return data;
    }

    public void add(List<MasterDataAttrType> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public ProductAttrAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        if (data == null){
            data = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public MasterDataAttrType getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder vh;
        if (view == null) {
            // Inflated without a parent, so the row layout's root layout_ attributes are not
            // applied.
            view = mInflater.inflate(R.layout.item_product_attr, null);
            vh = new ViewHolder();
            vh.attr_name = (TextView) view.findViewById(R.id.attr_name);
            vh.attr_group = (LinearLayout) view.findViewById(R.id.attr_group);
            vh.editVal = (EditText) view.findViewById(R.id.editVal);
            // Created once per new row view and never replaced; it does not keep the position it
            // was created for, so recycling the view moves its writes to whatever row the tag
            // names.
            class MyTextWatcher implements TextWatcher{

                private ViewHolder mHolder;

                public MyTextWatcher(ViewHolder holder) {
                    mHolder = holder;
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    int position = (int)mHolder.editVal.getTag();
                    data.get(position).setValueName(s.toString());
                }
            }
            vh.editVal.addTextChangedListener(new MyTextWatcher(vh));
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        // recycled rows must write back to the row they currently show
        vh.editVal.setTag(i);

        MasterDataAttrType content = data.get(i);
        // Rows whose attrChoseType is neither 1 nor 2 only get their name set; visibility and
        // contents stay as the recycled view last had them.
        if (content != null) {
            vh.attr_name.setText(content.getAttrName());
            //1单选 2输入
            if (content.getAttrChoseType() == 1) {
                vh.attr_group.setVisibility(View.VISIBLE);
                vh.editVal.setVisibility(View.GONE);
                // Clears checkboxes left by a previous use of this recycled row before adding this
                // item's values.
                vh.attr_group.removeAllViews();
                if (content.getChild() != null){
                    for (int j = 0; j < content.getChild().size(); j++) {
                        View child = mInflater.inflate(R.layout.item_product_attr_child, null);
                        CheckBox spChild = (CheckBox) child.findViewById(R.id.attr_child);
                        spChild.setText(content.getChild().get(j).getValueName());
                        if (content.getChild().get(j).isCheck()){
                            spChild.setChecked(true);
                        }else {
                            spChild.setChecked(false);
                        }
                        spChild.setTag(j);
                        // Combines the captured row index i with the checkbox's tag j, e.g. row
                        // 2's third box toggles isCheck on data.get(2).getChild().get(2).
                        spChild.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                int id = (int) buttonView.getTag();
                                data.get(i).getChild().get(id).setCheck(isChecked);
                            }
                        });

                        vh.attr_group.addView(child);
                    }
                }
            } else if (content.getAttrChoseType() == 2) {
                vh.attr_group.setVisibility(View.GONE);
                vh.editVal.setVisibility(View.VISIBLE);
                // setText also fires this row's watcher, which writes the same text back into item
                // i, so a null valueName becomes an empty string once the row has been shown.
                if (!TextUtils.isEmpty(content.getValueName())){
                    vh.editVal.setText(content.getValueName());
                } else {
                    vh.editVal.setText("");
                }
            }
        }
        return view;
    }

    /**
     * Views of one row, kept in the row view's tag so recycled rows skip findViewById.
     */
    public final class ViewHolder {
        public TextView attr_name;
        public LinearLayout attr_group;
        public EditText editVal;
    }

}
