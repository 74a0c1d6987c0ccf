/*
 * Shows product attributes in a RecyclerView with two row kinds. Attributes whose attrChoseType is
 * 2 get a free-text field, and all others get a row of checkboxes built from their child values.
 * Edits are written straight back into the MasterDataAttrType objects held in data, so getData()
 * returns the user's input without a separate save step. add() appends to that list and redraws
 * every row.
 */
package com.talveren.dianshang.saller.product.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;
import com.talveren.server.response.MasterDataAttrType;

import java.util.ArrayList;
import java.util.List;

public class MyReclyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<MasterDataAttrType> data;

    public List<MasterDataAttrType> getData() {
        return data;
    }

    public void add(List<MasterDataAttrType> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }
    private LayoutInflater mInflater;
    /**
     * TEXTVIEW_VIEWTYPE (1) builds the text-input holder and IMAGEVIEW_VIEWTYPE (2) the checkbox
     * holder, as chosen in getItemViewType.
     */
    private static final int TEXTVIEW_VIEWTYPE = 1;
    private static final int IMAGEVIEW_VIEWTYPE = 2;


    public MyReclyAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        if (data == null) {
            data = new ArrayList<>();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both layouts are inflated on every call and only the one matching viewType is kept; any
        // other viewType returns a null holder.
        View view = mInflater.inflate(R.layout.item_product_attr, parent, false);
        View view2 = mInflater.inflate(R.layout.item_product_attr_two, parent, false);
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {

            case TEXTVIEW_VIEWTYPE://viewType 方法的返回值
                holder = new One_ViewHolder(view);
                break;
            case IMAGEVIEW_VIEWTYPE:
                holder = new Two_ViewHolder(view2);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof One_ViewHolder) {
            One_ViewHolder one_view = (One_ViewHolder) holder;
            one_view.attr_name.setText(data.get(position).getAttrName());
            // The tag holds the position this holder currently shows, so the watcher, which lives
            // as long as the holder, writes to the right item.
            one_view.editVal.setTag(position);
            // Removing the previous watcher keeps a single listener on the field even though a new
            // one is added on every bind, and keeps the setText below from triggering a
            // write-back.
            if (one_view.watcher != null) {
                one_view.editVal.removeTextChangedListener(one_view.watcher);
            }
            one_view.editVal.setText(data.get(position).getValueName());
            class MyTextWatcher implements TextWatcher {

                private One_ViewHolder mHolder;

                public MyTextWatcher(One_ViewHolder holder) {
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
                    // The index is read from the tag when the edit happens, e.g. a holder rebound
                    // from item 3 to item 7 writes into item 7.
                    int position = (int) mHolder.editVal.getTag();
                    data.get(position).setValueName(s.toString());
                }
            }
            one_view.watcher = new MyTextWatcher(one_view);
            one_view.editVal.addTextChangedListener(one_view.watcher);
        } else {
            Two_ViewHolder two_view = (Two_ViewHolder) holder;
            two_view.attr_name.setText(data.get(position).getAttrName());
            // Removes checkboxes left from a previous binding, since the holder may be recycled.
            two_view.attr_group.removeAllViews();
            if (data.get(position).getChild() != null){
                for (int i = 0; i < data.get(position).getChild().size(); i++) {
                    // Inflated without a parent, so the root layout_ attributes of the child
                    // layout are not applied.
                    View view = mInflater.inflate(R.layout.item_product_attr_child, null);
                    CheckBox child = (CheckBox) view.findViewById(R.id.attr_child);
                    child.setText(data.get(position).getChild().get(i).getValueName());
                    if (data.get(position).getChild().get(i).isCheck()){
                        child.setChecked(true);
                    }else {
                        child.setChecked(false);
                    }
                    child.setTag(i);
                    // Attached after setChecked, so restoring the stored state does not fire it;
                    // the checkbox tag gives the value index within the captured position.
                    child.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            int id = (int) buttonView.getTag();
                            data.get(position).getChild().get(id).setCheck(isChecked);
                        }
                    });
                    two_view.attr_group.addView(view);
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * attrChoseType 2 maps to the text-input type 1; every other value, including unknown ones,
     * maps to the checkbox type 2.
     */
    @Override
    public int getItemViewType(int position) {
        //约定俗成的使用方法，可以自己修改条件
        if (data.get(position).getAttrChoseType() == 2) {
            return 1;
        } else {
            return 2;
        }
    }

    class One_ViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public TextView attr_name;
        public EditText editVal;
        public TextWatcher watcher;

        public One_ViewHolder(View v) {
            super(v);
            this.view = v;
            this.attr_name = (TextView) v.findViewById(R.id.attr_name);
            this.editVal = (EditText) v.findViewById(R.id.editVal);

        }
    }

    class Two_ViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public TextView attr_name;
        public LinearLayout attr_group;

        public Two_ViewHolder(View v) {
            super(v);
            this.view = v;
            this.attr_name = (TextView) v.findViewById(R.id.attr_name);
            this.attr_group = (LinearLayout) v.findViewById(R.id.attr_group);
        }
    }


}
