/*
 * Builds the seller's two-level category list, where each parent row draws its own children and
 * one trailing "add" row inside a nested LinearLayout. The adapter holds the list given to set()
 * and edits those DTOs directly when a name field loses focus. Edit and expand taps only tell
 * CateCallback which row was tapped; the callback changes the DTO flags and has the list redrawn.
 * The parent row's views are cached in a ViewHolder, but child rows are inflated again on every
 * getView call.
 */
package com.talveren.dianshang.saller.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.utils.AnimatorUtil;
import com.talveren.server.response.ShopCategorySellerDTO;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class ProductCateAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * Always non-null once the constructor has run; set() replaces its contents, never the
     * reference.
     */
    private List<ShopCategorySellerDTO> data;
    private CateCallback callback;
    private Context context;

    /**
     * Groups are parent positions; a group of -1 in OnEditToggle means the tap was on a parent
     * row, and then position is that parent's index.
     */
    public interface CateCallback{
        void OnEditToggle(int group, int position);
        void OnChildToggle(int group);
        void OnSwitchToggle(int group, int position);
        void OnAdd(int group, int position);
    }
    public ProductCateAdapter(Context context, CateCallback callback) {
        super();
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.callback = callback;

        // data is always null here, so the adapter starts with an empty list and getCount() is 0
        // until set() is called.
        if (data == null) data = new ArrayList<>();
    }

    /**
     * Returns the adapter's own list, so changes made through it show up on the next redraw.
     */
    public List<ShopCategorySellerDTO> getData(){
        return data;
    }
    
    /**
     * Copies the elements into the existing list, so the caller's list is not held and later
     * changes to it are not seen.
     */
    public void set(List<ShopCategorySellerDTO> data){
        this.data.clear();
        this.data.addAll(data);
        if (this.data == null) this.data = new ArrayList<>();
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ShopCategorySellerDTO getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are just positions and do not follow an item when the list is reordered.
        return i;
    }

    /**
     * The child_* fields are scratch slots reused by each loop pass in getView, so after a pass
     * they refer to the last child view inflated, which is the add row.
     */
    public final class ViewHolder{
        TextView tv_name;

        EditText name_edit;
        ImageView iv_edit;
        LinearLayout iv_off_pan;
        Switch switch_use;
        LinearLayout tools;
        ImageView iv_off;
        LinearLayout childList;

        View childView;
        LinearLayout child_ll_add;
        LinearLayout child_ll_info;
        EasySwipeMenuLayout child_sl_info;
        TextView child_tv_name;
        EditText child_name_edit;
        ImageView child_iv_edit;
        Switch child_switch_use;
        LinearLayout child_tools;
        LinearLayout child_ll_right;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // Only a new row looks up the parent views; a recycled row takes its holder from the tag.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_product_cate, null);
            holder = new ViewHolder();

            holder.name_edit = (EditText) view.findViewById(R.id.name_edit);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.iv_edit = (ImageView) view.findViewById(R.id.iv_edit);
            holder.switch_use = (Switch) view.findViewById(R.id.switch_use);
            holder.iv_off_pan = (LinearLayout) view.findViewById(R.id.iv_off_pan);
            holder.tools = (LinearLayout) view.findViewById(R.id.tools);
            holder.iv_off = (ImageView) view.findViewById(R.id.iv_off);
            holder.childList = (LinearLayout) view.findViewById(R.id.childList);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ShopCategorySellerDTO info = data.get(position);
        if (info != null) {
            //设置操作按钮隐藏和显示
            holder.tv_name.setText(info.getCname());

            // The tag carries the row index into the focus listener, which reads it back rather
            // than relying on the captured value.
            holder.name_edit.setTag(Integer.valueOf(position));
            holder.name_edit.setText(info.getCname());

            if(info.getHomeShow()==1){
                holder.switch_use.setChecked(true);
            }else {
                holder.switch_use.setChecked(false);
            }
            if (info.isShowEdit()){
                holder.name_edit.setVisibility(View.VISIBLE);
                holder.tools.setVisibility(View.GONE);
            }else {
                holder.name_edit.setVisibility(View.GONE);
                holder.tools.setVisibility(View.VISIBLE);
            }

            //编辑状态点击其他空白处完成编辑
            holder.name_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    EditText editText = (EditText) v;
                    if (!hasFocus) {
                        // Here position is still the captured getView parameter, because the local
                        // declared on the next line is not yet in scope. The handler returns early
                        // when the list no longer holds that index.
                        if (data.size()<=position){
                            return;
                        }
                        // Reading the tag gives the row this EditText was last bound to, which can
                        // differ from the captured position after recycling.
                        int position = (Integer) editText.getTag();
                        getItem(position).setCname(editText.getText().toString());
                        // The name is written into the DTO and showEditToggle is called without
                        // notifyDataSetChanged, so the row only changes when the adapter is next
                        // refreshed.
                        getItem(position).showEditToggle();
                    }else {
                        editText.setSelection(editText.getText().length());
                    }
                }
            });

            //设置编辑按钮点击事件
            holder.iv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback!=null){
                        // The new edit state is left to the callback; this listener only reports
                        // the parent index with group -1.
                        callback.OnEditToggle(-1,position);
                    }
                }
            });

            //设置off点击事件
            holder.iv_off_pan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback!=null){
                        // Expanding or collapsing is also left to the callback, which is expected
                        // to update the DTO's expand value and redraw.
                        callback.OnChildToggle(position);
                    }
                }
            });

            //获取状态
            if (info.getExpand()==1){
                // An expand value of 1 opens the child panel with the down icon; any other value
                // closes it.
                holder.iv_off.setImageResource(R.mipmap.down1);
                AnimatorUtil.animOpen(holder.childList,30);
            }else {
                AnimatorUtil.animClose(holder.childList,30);
                holder.iv_off.setImageResource(R.mipmap.up1);
            }

            // Child rows are cleared and inflated again on every bind, and the loop runs one step
            // past the last child. For example, with 3 children i runs from 0 to 3, giving three
            // category rows and then the add row.
            holder.childList.removeAllViews();
            //子项初始化  <= 表示添加一个功能跳转的添加按钮
            for (int i = 0; i <= info.getChildShopCategory().size(); i++) {
                holder.childView = mInflater.inflate(R.layout.item_product_cate_child, null);

                holder.child_sl_info = (EasySwipeMenuLayout) holder.childView.findViewById(R.id.child_sl_info);
                holder.child_ll_info = (LinearLayout) holder.childView.findViewById(R.id.child_ll_info);

                holder.child_tools = (LinearLayout) holder.childView.findViewById(R.id.child_tools);
                holder.child_name_edit = (EditText) holder.childView.findViewById(R.id.child_name_edit);
                holder.child_tv_name = (TextView) holder.childView.findViewById(R.id.child_tv_name);
                holder.child_iv_edit = (ImageView) holder.childView.findViewById(R.id.child_iv_edit);
                holder.child_switch_use = (Switch) holder.childView.findViewById(R.id.child_switch_use);

                holder.child_ll_right = (LinearLayout) holder.childView.findViewById(R.id.child_ll_right);

                //添加按钮
                holder.child_ll_add = (LinearLayout) holder.childView.findViewById(R.id.child_ll_add);

                // The size check is redundant with i < size but harmless; with 0 children the only
                // pass, i = 0, goes to the add-row branch.
                if (i<info.getChildShopCategory().size() && info.getChildShopCategory().size()>0){
                        holder.child_ll_add.setVisibility(View.GONE);

                        holder.child_sl_info.setVisibility(View.VISIBLE);
                        final ShopCategorySellerDTO childInfo = info.getChildShopCategory().get(i);
                        holder.child_tv_name.setText(childInfo.getCname());

                        // The edit field starts from the stored name, so an edit that was dropped
                        // shows the saved value again on redraw.
                        holder.child_name_edit.setText(childInfo.getCname());

                        if(childInfo.getHomeShow()==1){
                            holder.child_switch_use.setChecked(true);
                        }else {
                            holder.child_switch_use.setChecked(false);
                        }
                    // As for parents, the DTO flag decides whether the edit field or the tool bar
                    // is shown.
                    if (childInfo.isShowEdit()){
                            holder.child_name_edit.setVisibility(View.VISIBLE);
                            holder.child_tools.setVisibility(View.GONE);
                        }else {
                            holder.child_name_edit.setVisibility(View.GONE);
                            holder.child_tools.setVisibility(View.VISIBLE);
                        }
                        //编辑状态点击其他空白处完成编辑
                        holder.child_name_edit.setTag(Integer.valueOf(i));
                        // Each listener captures the parent position from this getView call and
                        // takes the child index from the tag set just above.
                        holder.child_name_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                EditText editText = (EditText) v;
                                if (!hasFocus) {
                                    // On focus loss the text typed is written into that child DTO;
                                    // on focus gain the cursor moves to the end of the text.
                                    int childPosition = (Integer) editText.getTag();
                                    getItem(position).getChildShopCategory().get(childPosition).setCname(editText.getText().toString());
                                    getItem(position).getChildShopCategory().get(childPosition).showEditToggle();
                                }else {
                                    editText.setSelection(editText.getText().length());
                                }
                            }
                        });

                        //设置编辑按钮点击事件
                        holder.child_iv_edit.setTag(Integer.valueOf(i));
                        holder.child_iv_edit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (callback!=null){
                                    int childPosition = (Integer) ((ImageView)v).getTag();
                                    // Here the group is the parent index and position is the
                                    // child's index within it.
                                    callback.OnEditToggle(position,childPosition);
                                }
                            }
                        });

                    }else { // 添加一个类目按钮
                        // Only the last pass, where i equals the child count, reaches this branch.
                        holder.child_ll_add.setVisibility(View.VISIBLE);
                        holder.child_sl_info.setVisibility(View.GONE);
                }
                // The fresh child view is attached in order, so the add row always ends the list.
                holder.childList.addView(holder.childView);
            }
        }
        // A null entry in data returns the row unchanged, still showing whatever was last bound to
        // it.
        return view;
    }
}
