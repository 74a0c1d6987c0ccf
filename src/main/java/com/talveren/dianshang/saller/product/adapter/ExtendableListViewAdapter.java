/*
 * Backs a two-level expandable list of shop categories. Each group row is a parent category, and
 * its child rows are subcategories followed by one extra row that adds a new subcategory. A single
 * list of DTOs holds everything: add, addChild, del and set change it, while showEdit on a DTO and
 * the selectParent/selectChild pair record which row is being edited. Row views pass toggles,
 * deletes, expand taps and edit requests to the host's CateCallback. Typed names are written into
 * the DTOs when a field loses focus, and getData hands the lists back for submission.
 */
package com.talveren.dianshang.saller.product.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;
import com.talveren.server.response.ShopCategorySellerDTO;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class ExtendableListViewAdapter extends BaseExpandableListAdapter {
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Never null once constructed; set() refills this same list instead of replacing it, so
     * references obtained from getData(-1) stay current.
     */
    private List<ShopCategorySellerDTO> data;
    //记录编辑位置
    public int selectParent = -1;
    /**
     * Index of the edited child inside selectParent's group, or -1 when the parent row itself is
     * the edit target, as add() and the parent edit handlers set it.
     */
    public int selectChild = -1;

    public ExtendableListViewAdapter(Context myContext, CateCallback callback) {
        this.mInflater = LayoutInflater.from(myContext);
        context = myContext;
        this.callback = callback;
        // No initializer runs before this point, so the check always creates a fresh empty list.
        if (data == null) {
            data = new ArrayList<ShopCategorySellerDTO>();
        }
    }

    /**
     * May be null; most row handlers check it before calling, so without a host those actions do
     * nothing.
     */
    private CateCallback callback;
    /**
     * upOrDown and del carry the category id cid along with positions; for a parent row's switch,
     * upOrDown gets groupPosition -1 and the parent's index in childPosition.
     */
    public interface CateCallback{
        //编辑状态改变
        void OnEditShow(boolean isShow);
        //是否使用状态改变 groupPosition parent位置
        void upOrDown(int groupPosition,int childPosition,Integer cid,boolean state);
        //删除 groupPosition parent位置
        void del(int groupPosition, int childPosition, Integer cid);

        /**
         * Raised when a parent's expand control is tapped; expanding or collapsing the group is
         * left to the host.
         */
        void OnChildToggle(int groupPosition);
        void hideKeyBorad();
    }

    /**
     * 添加Parent
     */
    public void add() {
        // The new parent is inserted at index 0 in edit mode, so every existing group shifts down
        // by one and selectParent follows the new row to 0.
        ShopCategorySellerDTO dto = new ShopCategorySellerDTO();
        dto.setShowEdit(true);
        data.add(0, dto);
        selectParent = 0;
        selectChild = -1;
        if (callback != null){
            callback.OnEditShow(true);
        }
    }

    /**
     * 添加Child
     * @param groupPosition parent位置
     */
    public void addChild(int groupPosition, int parentID) {
        // Only the upper bound is checked; a negative position throws from data.get.
        if (groupPosition >= data.size()) {
            return;
        }
        ShopCategorySellerDTO dto = new ShopCategorySellerDTO();
        dto.setParentCid(parentID);
        dto.setShowEdit(true);
        // Index the new child ends up at: 0 when the group had no list yet, otherwise the last
        // slot, e.g. a group with 2 children receives the new one at index 2.
        int childposition = 0;
        if (data.get(groupPosition).getChildShopCategory()==null){
            //如果为空 新建
            List<ShopCategorySellerDTO> childs = new ArrayList<>();
            childs.add(dto);
            data.get(groupPosition).setChildShopCategory(childs);
        }else {
            data.get(groupPosition).getChildShopCategory().add(dto);
            childposition = data.get(groupPosition).getChildShopCategory().size()-1;
        }

        selectParent = groupPosition;
        selectChild = childposition;
        if (callback != null){
            callback.OnEditShow(true);
        }
    }

    /**
     * 删除数据
     * @param groupPosition parent位置
     * @param childPosotion child位置
     */
    public void del(int groupPosition,int childPosotion) {
        // Only the group index is range-checked; the group must already have a child list and
        // childPosotion must be inside it, or the removal throws.
        if (groupPosition >= data.size()) {
            return;
        }
        data.get(groupPosition).getChildShopCategory().remove(childPosotion);
        notifyDataSetChanged();
    }

    /**
     * -1 returns the parent list itself; a valid index returns that group's own child list, which
     * is null if the group never had children; any other index returns null.
     */
    public List<ShopCategorySellerDTO> getData(int groupPosition) {
        //parent提交
        if (groupPosition == -1){
            return data;
        }
        if (groupPosition < data.size()) {
            return data.get(groupPosition).getChildShopCategory();
        }else {
            return null;
        }
    }

    /**
     * Elements are copied into the existing list, so later changes to the caller's list do not
     * reach the adapter; list must not be null.
     */
    public void set(List<ShopCategorySellerDTO> list){
        data.clear();
        data.addAll(list);
        if (data == null){
            data = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    /**
     * Always one more than the real child count, the extra last row being the add button, e.g. 2
     * children give 3 rows and a group with no list still gets 1.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        if (data.get(groupPosition).getChildShopCategory() == null){
            return 1;
        }else {
            return data.get(groupPosition).getChildShopCategory().size() + 1;
        }
    }

    @Override
    public ShopCategorySellerDTO getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public ShopCategorySellerDTO getChild(int groupPosition, int childPosition) {
        // Valid only for real children; the add row's position equals the list size and would be
        // out of range, which is why getChildView tests for it before calling this.
        return data.get(groupPosition).getChildShopCategory().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Uses the DTO object's identity, so a group keeps its id when add() inserts at index 0
        // and shifts every position.
        return System.identityHashCode(data.get(groupPosition));
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // init ViewHolder
        GroupViewHolder vh = null;
        // New rows inflate the layout and cache their views in a holder; recycled rows reuse the
        // holder stored in the view's tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_product_cate, parent,false);
            vh = new GroupViewHolder();
            vh.name_edit = (EditText)convertView.findViewById(R.id.name_edit);
            vh.tv_name = (TextView)convertView.findViewById(R.id.tv_name);
            vh.iv_edit = (ImageView)convertView.findViewById(R.id.iv_edit);
            vh.switch_use = (Switch) convertView.findViewById(R.id.switch_use);
            vh.iv_off_pan = (LinearLayout) convertView.findViewById(R.id.iv_off_pan);
            vh.tools = (LinearLayout) convertView.findViewById(R.id.tools);
            vh.iv_off = (ImageView)convertView.findViewById(R.id.iv_off);
            convertView.setTag(vh);
        } else {
            vh = (GroupViewHolder) convertView.getTag();
        }

        ShopCategorySellerDTO content = getGroup(groupPosition);
        if (content != null) {
            vh.tv_name.setText(content.getCname());
            vh.name_edit.setText(content.getCname());
            // homeShow 1 shows the switch on; any other value shows it off.
            if (content.getHomeShow() == 1){
                vh.switch_use.setChecked(true);
            }else {
                vh.switch_use.setChecked(false);
            }
            // In onClick the switch has already toggled, so isChecked is the new state; the
            // adapter does not write that state into homeShow, leaving it to the host.
            vh.switch_use.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null){
                        boolean state = ((Switch)v).isChecked();
                        callback.upOrDown(-1,groupPosition, getGroup(groupPosition).getCid(),state);
                    }
                }
            });
            //当前需要显示编辑状态
            if (content.isShowEdit()) {
                // Edit mode shows the text field in place of the tools row and moves the cursor to
                // the end of the existing name.
                vh.name_edit.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(content.getCname())){
                    vh.name_edit.setSelection(content.getCname().length());
                }
                vh.tools.setVisibility(View.GONE);
            } else {
                vh.name_edit.setVisibility(View.GONE);
                vh.tools.setVisibility(View.VISIBLE);
            }
            // Marks this parent as the edit target and reports OnEditShow(false), whereas add and
            // addChild report true.
            vh.name_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectParent = groupPosition;
                    selectChild = -1;
                    callback.OnEditShow(false);
                }
            });
            // The name reaches the DTO only when focus leaves the field, so text still being typed
            // is not yet in getData().
            vh.name_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    EditText editText = (EditText)v;
                    if (hasFocus == false) {
                        getGroup(groupPosition).setCname(editText.getText().toString());
                    }
                }
            });
            vh.iv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (callback != null) {
                        selectParent = groupPosition;
                        selectChild = -1;
                        callback.OnEditShow(false);
                    }
                }
            });
            // The expand control also asks the host to hide the keyboard, which can make an open
            // field lose focus and save its text.
            vh.iv_off_pan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.OnChildToggle(groupPosition);
                        callback.hideKeyBorad();
                    }
                }
            });
            if (content.getExpand() == 1){
                vh.iv_off.setImageResource(R.mipmap.down1);
            }else {
                vh.iv_off.setImageResource(R.mipmap.up1);
            }
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder vh = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_product_cate_child, parent,false);
            vh = new ChildViewHolder();
            vh.child_sl_info = (EasySwipeMenuLayout)convertView.findViewById(R.id.child_sl_info);
            vh.child_ll_info = (LinearLayout)convertView.findViewById(R.id.child_ll_info);
            vh.child_tools = (LinearLayout)convertView.findViewById(R.id.child_tools);
            vh.child_name_edit = (EditText)convertView.findViewById(R.id.child_name_edit);
            vh.child_tv_name = (TextView)convertView.findViewById(R.id.child_tv_name);
            vh.child_iv_edit = (ImageView)convertView.findViewById(R.id.child_iv_edit);
            vh.child_switch_use = (Switch) convertView.findViewById(R.id.child_switch_use);
            vh.child_ll_right = (LinearLayout)convertView.findViewById(R.id.child_ll_right);
            vh.child_ll_add = (LinearLayout)convertView.findViewById(R.id.child_ll_add);
            vh.emptyView = convertView.findViewById(R.id.emptyView);
            convertView.setTag(vh);
        } else {
            vh = (ChildViewHolder) convertView.getTag();
        }
        // Positions at or past the real child count are the trailing add row; with no child list,
        // position 0 is that row.
        if (getGroup(groupPosition).getChildShopCategory() == null
                || childPosition >= getGroup(groupPosition).getChildShopCategory().size()){
            //子类为空 或者 最后一个点击添加图标
            vh.child_ll_add.setVisibility(View.VISIBLE);
            vh.child_sl_info.setVisibility(View.GONE);
            vh.child_ll_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // addChild then overwrites both fields with the new child's real index, e.g.
                    // with 2 children the add row is at 2 and the new child lands at 2 as well.
                    selectParent = groupPosition;
                    selectChild = childPosition;
                    addChild(groupPosition,getGroup(groupPosition).getCid());
                }
            });
            // Returning early skips all name, switch and delete binding, which only applies to
            // real children.
            return convertView;
        }else {
            vh.child_ll_add.setVisibility(View.GONE);
            vh.child_sl_info.setVisibility(View.VISIBLE);
        }

        final ShopCategorySellerDTO content = getChild(groupPosition, childPosition);
        // Final copy so the delete listener can reach this row's swipe menu.
        final ChildViewHolder childViewHolder = vh;
        if (content != null) {
            vh.child_tv_name.setText(content.getCname());
            vh.child_name_edit.setText(content.getCname());
            if (content.getHomeShow() == 1){
                vh.child_switch_use.setChecked(true);
            }else {
                vh.child_switch_use.setChecked(false);
            }
            // Unlike the parent switch, this reports the real group and child positions.
            vh.child_switch_use.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null){
                        boolean state = ((Switch)v).isChecked();
                        callback.upOrDown(groupPosition, childPosition, getChild(groupPosition, childPosition).getCid(),state);
                    }
                }
            });
            //当前需要显示编辑状态
            if (content.isShowEdit()) {
                vh.child_name_edit.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(content.getCname())){
                    vh.child_name_edit.setSelection(content.getCname().length());
                }
                vh.child_tools.setVisibility(View.GONE);
            } else {
                vh.child_name_edit.setVisibility(View.GONE);
                vh.child_tools.setVisibility(View.VISIBLE);
            }
            vh.child_name_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectParent = groupPosition;
                    selectChild = childPosition;
                    callback.OnEditShow(false);
                }
            });
            vh.child_name_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    EditText editText = (EditText)v;
                    if (hasFocus == false) {
                        getChild(groupPosition,childPosition).setCname(editText.getText().toString());
                    }
                }
            });
            vh.child_iv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        selectParent = groupPosition;
                        selectChild = childPosition;
                        callback.OnEditShow(false);
                    }
                }
            });
            vh.child_ll_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes this row's swipe menu before the delete is reported; removing the
                    // item is left to the host, for example through del().
                    childViewHolder.child_sl_info.resetStatus();
                    if (callback != null) {
                        callback.del(groupPosition,childPosition,getChild(groupPosition, childPosition).getCid());
                    }
                }
            });
            // Tapping the row's empty area only asks the host to hide the keyboard.
            vh.emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.hideKeyBorad();
                    }
                }
            });
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    static class GroupViewHolder {
        EditText name_edit;
        TextView tv_name;
        ImageView iv_edit;
        Switch switch_use;
        LinearLayout iv_off_pan;
        LinearLayout tools;
        ImageView iv_off;
    }

    static class ChildViewHolder {
        EasySwipeMenuLayout child_sl_info;
        LinearLayout child_ll_info;
        LinearLayout child_tools;
        EditText child_name_edit;
        TextView child_tv_name;
        ImageView child_iv_edit;
        Switch child_switch_use;
        LinearLayout child_ll_right;
        LinearLayout child_ll_add;
        View emptyView;
    }

}
