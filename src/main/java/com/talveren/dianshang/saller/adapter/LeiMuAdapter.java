/*
 * Shows a two-level category list in which each level-0 row expands to its level-1 rows, and a
 * level-1 row marked as the end acts as an "add" row. Users can toggle a switch, rename a row
 * through an anchored input dialog, insert a new sub-item or delete one. The adapter applies
 * renames and inserted items locally, then reports toggles, renames and deletions to the Callback
 * supplied by the host. A row whose cid is null counts as newly added: its switch is refused with
 * a toast, and its dialog hint begins with 新增.
 */
package com.talveren.dianshang.saller.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.bean.Level0Item;
import com.talveren.dianshang.saller.bean.Level1Item;
import com.talveren.dianshang.saller.myview.InputDialogView;
import com.talveren.server.utils.NToast;

import java.util.ArrayList;
import java.util.List;

public class LeiMuAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View types mapped to the two row layouts in the constructor; every item's getItemType must
     * return one of them.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    /**
     * Set on attach and used by the dialog's onShow to scroll the list, so showDialog needs the
     * adapter to be attached.
     */
    private RecyclerView  recyclerView;
    private Context   mContext;
    /**
     * The list passed to super, or a new empty list here when that was null; addNew and update
     * write through it.
     */
    private List<MultiItemEntity> mData;
    private Callback  callback;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    public LeiMuAdapter(List<MultiItemEntity> data, Context context,Callback callback) {
        super(data);
        mContext = context;
        mData = data;
        this.callback = callback;
        if(this.mData == null)
            this.mData = new ArrayList<MultiItemEntity>();

        addItemType(TYPE_LEVEL_0, R.layout.leimu_item_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.leimu_item_lv1);
    }

    /**
     * 在指定位置插入条目
     */
    public void addNew(int adapterPosition, MultiItemEntity newItem) {
        // adapterPosition must lie between 0 and the list size; later rows shift down by one.
        // notifyDataSetChanged then redraws every row.
        mData.add(adapterPosition, newItem);
        notifyDataSetChanged();
    }

    /**
     * 替换指定位置的条目
     */
    public void update(int adapterPosition, MultiItemEntity newItem) {
        mData.set(adapterPosition, newItem);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final Level0Item lv0 = (Level0Item) item;
                // The old listener is removed before setChecked so that restoring the saved state
                // on a recycled view does not fire the previous row's listener and report a toggle
                // the user never made.
                helper.setOnCheckedChangeListener(R.id.switch_use, null);
                // The arrow image is down1 while the group is expanded and up1 while it is
                // collapsed.
                helper
                        .setText(R.id.tv_name, lv0.getName())
                        .setChecked(R.id.switch_use, lv0.getCheck())
                        .setImageResource(R.id.iv_off, lv0.isExpanded() ? R.mipmap.down1 : R.mipmap.up1);

                helper.getView(R.id.iv_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The layout position and the whole row view are passed so the dialog can
                        // read the row's current name and anchor itself to the row.
                        showDialog(helper.getLayoutPosition(), helper.itemView);
                    }
                });

                helper.setOnCheckedChangeListener(R.id.switch_use, new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if(lv0.getCid()!=null){
                            // Level-0 toggles always report parent position 0; the second argument
                            // is the row's layout position.
                            callback.upOrDown(0, helper.getLayoutPosition(), lv0.getCid(), isChecked);
                        }else{
                            NToast.shortToast(mContext,"请先编辑保存此新增的类目");
                        }

                    }
                });

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Expand and collapse come from the base adapter and add or remove the
                        // group's sub-items after pos; the arrow changes on the next bind.
                        int pos = helper.getAdapterPosition();
                        if (lv0.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;

            case TYPE_LEVEL_1:
                final Level1Item lv1 = (Level1Item) item;
                // An end row hides the normal content in sl_info and shows only the add button.
                if(lv1.isEnd()){
                    helper.getView(R.id.sl_info).setVisibility(View.GONE);
                    helper.getView(R.id.ll_add).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_add).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tapped row stops being the end row. A new Level1Item named 新增 is
                            // inserted right after it, both in its parent's sub-item list and in
                            // the flat data list, and a full redraw rebinds every row.
                            lv1.setEnd(false);
                            int perentPos = getParentPosition(lv1);

                            Level1Item subItem = new Level1Item("新增", false, true);
                            ((Level0Item) getData().get(perentPos)).addSubItem(helper.getLayoutPosition()+1,subItem);
                            getData().add(helper.getLayoutPosition()+1, subItem);
                            notifyDataSetChanged();
                        }
                    });
                }else {
                    helper.getView(R.id.sl_info).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_add).setVisibility(View.GONE);
                    // Same reason as for level-0 rows: the listener is detached before the saved
                    // checked state is applied.
                    helper.setOnCheckedChangeListener(R.id.switch_use, null);
                    helper
                            .setText(R.id.tv_name, lv1.getName())
                            .setChecked(R.id.switch_use, lv1.getCheck());

                    helper.getView(R.id.iv_edit).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDialog(helper.getLayoutPosition(), helper.itemView);
                        }
                    });

                    helper.getView(R.id.ll_right).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int perentPos = getParentPosition(lv1);
                            int pos = helper.getLayoutPosition();

                            // Only reports the deletion; the row stays in the list until the host
                            // removes it and refreshes.
                            callback.delete(perentPos, pos, lv1.getCid());

                        }
                    });

                    helper.setOnCheckedChangeListener(R.id.switch_use, new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if(lv1.getCid()!=null){
                                int perentPos = getParentPosition(lv1);
                                // Unlike level-0 rows, sub-items report their group's position,
                                // found with getParentPosition.
                                callback.upOrDown(perentPos, helper.getLayoutPosition(), lv1.getCid(), isChecked);
                            }else{
                                NToast.shortToast(mContext,"请先编辑保存此新增的类目");
                            }
                        }
                    });
                }

                break;
        }
    }

    public void showDialog(final int position,final View v){

        InputDialogView.Builder builder = new InputDialogView.Builder(mContext);
        TextView tv_name = (TextView) v.findViewById(R.id.tv_name);
        String hint = "修改";
        // The hint is 修改 for a saved item and 新增 for one with a null cid, followed by the name
        // currently shown; an unsaved sub-item named 新增 gives the hint "新增新增".
        if(getData().get(position).getItemType() == TYPE_LEVEL_0){
            Level0Item level0Item = (Level0Item)getData().get(position);
            if(level0Item.getCid() == null){
                hint = "新增";
            }
        }else{
            Level1Item level1Item = (Level1Item)getData().get(position);
            if(level1Item.getCid() == null){
                hint = "新增";
            }
        }


        builder.hint(hint+tv_name.getText().toString())
                .contentSize(14)
                .publish("确认")
                .anchor(v)
                .listener(new InputDialogView.OnInputDialogListener() {
                    @Override
                    public void onPublish(InputDialogView dialog, CharSequence content) {
                        // Blank or whitespace-only input keeps the dialog open and shows a toast;
                        // nothing is changed or reported.
                        if(content.toString().trim().length()<=0){
                            Toast.makeText(mContext, "输入不能为空", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        dialog.dismiss();
                        // cid is null for an unsaved item and is passed to update as it is,
                        // together with the item's parentCid.
                        Integer cid = null;
                        Integer parentCid = null;
                        if(getData().get(position).getItemType() == TYPE_LEVEL_0){
                            Level0Item level0Item = (Level0Item)getData().get(position);
                            level0Item.setName(content.toString());
                            cid = level0Item.getCid();
                            parentCid = level0Item.getParentCid();
                        }else{
                            Level1Item level1Item = (Level1Item)getData().get(position);
                            level1Item.setName(content.toString());
                            cid = level1Item.getCid();
                            parentCid = level1Item.getParentCid();
                        }

                        // The new name is written into the item and redrawn before the callback
                        // runs.
                        notifyDataSetChanged();
                        callback.update(getData().get(position).getItemType(), position, cid, parentCid, content.toString());
                    }

                    @Override
                    public void onDismiss() {
                    }

                    @Override
                    public void onShow(int verticalHeight, int dy, int[] location) {
                        // Scrolls the list by dy, the vertical offset the dialog passes in, with
                        // an ease-in-out motion.
                        recyclerView.smoothScrollBy(0, dy, new AccelerateDecelerateInterpolator());
                    }
                });
        builder.build().show();
    }

    /**
     * Implemented by the host; positions are layout positions in the flat list. upOrDown is only
     * called with a non-null cid, while update and delete may receive null for an unsaved row.
     */
    public interface Callback {
        void upOrDown(int parentposition,Integer position, Integer cid, boolean isChecked);
        void update(int type, int position, Integer cid, Integer parentCid, String name);
        void delete(int parentPosition,Integer position, Integer cid);
    }

}
