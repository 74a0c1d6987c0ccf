/*
 * Binds one image-setting group per row: a numbered title, its tags in a flow layout, and five
 * image slots. Each slot has an upload image, a placeholder background, an edit label and a delete
 * button. convert first resets every slot to the empty state, then fills slots from the group's
 * image list and loads each accepted URL with Glide. Clicks on slot containers, edit labels and
 * delete buttons are all registered as child clicks, so the host reacts through the library's
 * item-child click listener and tells slots apart by view id.
 */
package com.talveren.dianshang.saller.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.bean.ImageSettingGroupItem;
import com.talveren.dianshang.saller.bean.TagItem;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class ImageSettingGroupAdapter extends BaseQuickAdapter<ImageSettingGroupItem, BaseViewHolder> {

    /**
     * Context used both to inflate the tag views and as the context Glide loads with.
     */
    private Context mContext;

    public ImageSettingGroupAdapter(@Nullable List<ImageSettingGroupItem> data, Context context) {
        super(R.layout.image_setting_group_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageSettingGroupItem item) {
        // Numbering follows the layout position, so the first row reads "组合0:" and the numbers
        // shift when rows are inserted above.
        helper.setText(R.id.tv_title, "组合" + helper.getLayoutPosition() + ":");


        TagFlowLayout flowLayout = helper.getView(R.id.fl_attrGroup);
        // A new TagAdapter is attached on every bind, replacing whatever the recycled view showed.
        // Each tag is inflated into a TextView from sale_attr_group_item_text, with the flow
        // layout as parent but not attached, and shows only the tag's name.
        flowLayout.setAdapter(new TagAdapter<TagItem>(item.getTags()) {

            @Override
            public View getView(FlowLayout parent, int position, TagItem tagItem) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.sale_attr_group_item_text,
                        parent, false);
                tv.setText(tagItem.getName());
                return tv;
            }
        });

        // The five ImageViews serve only as Glide targets; their visibility is driven by id
        // through the helper. Recycled row views keep the visibility left by the group they showed
        // before, so the reset that follows is what stops a group with fewer URLs from showing
        // another group's slots.
        ImageView iv1 = helper.getView(R.id.iv_set_image_upload_1);
        ImageView iv2 = helper.getView(R.id.iv_set_image_upload_2);
        ImageView iv3 = helper.getView(R.id.iv_set_image_upload_3);
        ImageView iv4 = helper.getView(R.id.iv_set_image_upload_4);
        ImageView iv5 = helper.getView(R.id.iv_set_image_upload_5);

        // List index i drives the views suffixed i+1. Only indexes 0 to 4 are bound; further URLs
        // are ignored. All five slots are first reset to empty, so slots past the list's size,
        // or all five when there is no image list, stay empty.
        helper.setVisible(R.id.tv_set_image_edit_1, false)
                .setVisible(R.id.tv_set_image_edit_2, false)
                .setVisible(R.id.tv_set_image_edit_3, false)
                .setVisible(R.id.tv_set_image_edit_4, false)
                .setVisible(R.id.tv_set_image_edit_5, false)
                .setVisible(R.id.iv_set_image_delete_1, false)
                .setVisible(R.id.iv_set_image_delete_2, false)
                .setVisible(R.id.iv_set_image_delete_3, false)
                .setVisible(R.id.iv_set_image_delete_4, false)
                .setVisible(R.id.iv_set_image_delete_5, false)
                .setVisible(R.id.iv_set_image_upload_1, false)
                .setVisible(R.id.iv_set_image_upload_2, false)
                .setVisible(R.id.iv_set_image_upload_3, false)
                .setVisible(R.id.iv_set_image_upload_4, false)
                .setVisible(R.id.iv_set_image_upload_5, false)
                .setVisible(R.id.iv_set_image_upload_1_bg, true)
                .setVisible(R.id.iv_set_image_upload_2_bg, true)
                .setVisible(R.id.iv_set_image_upload_3_bg, true)
                .setVisible(R.id.iv_set_image_upload_4_bg, true)
                .setVisible(R.id.iv_set_image_upload_5_bg, true);
        if(item.getImages()!=null){
            for (int i = 0; i < item.getImages().size(); i++) {
                String imageUrl = item.getImages().get(i);
                if(i == 0){
                    if(!TextUtils.isEmpty(imageUrl) && imageUrl.length()>10) {
                        helper.setVisible(R.id.tv_set_image_edit_1, true)
                                .setVisible(R.id.iv_set_image_delete_1, true)
                                .setVisible(R.id.iv_set_image_upload_1, true);
                        // The placeholder background is hidden once an image loads. The else
                        // branch leaves it shown, as reset above.
                        helper.setVisible(R.id.iv_set_image_upload_1_bg, false);
                        // Glide fetches the URL asynchronously into iv1, so the slot's edit and
                        // delete buttons are visible before the image arrives.
                        Glide.with(mContext)
                                .load(imageUrl)
                                .into(iv1);
                    }else{
                        // Repeats the reset state for a rejected URL, so the slot shows only its
                        // placeholder background.
                        helper.setVisible(R.id.tv_set_image_edit_1, false)
                                .setVisible(R.id.iv_set_image_delete_1, false)
                                .setVisible(R.id.iv_set_image_upload_1, false);
                    }
                }else if(i == 1){
                    // Slots 2 to 5 follow the same rule as slot 1 and differ only in their view
                    // ids and target ImageView.
                    if(!TextUtils.isEmpty(imageUrl) && imageUrl.length()>10) {
                        helper.setVisible(R.id.iv_set_image_upload_2, true)
                                .setVisible(R.id.tv_set_image_edit_2, true)
                                .setVisible(R.id.iv_set_image_delete_2, true);
                        helper.setVisible(R.id.iv_set_image_upload_2_bg, false);
                        Glide.with(mContext)
                                .load(imageUrl)
                                .into(iv2);
                    }else{
                        helper.setVisible(R.id.tv_set_image_edit_2, false)
                                .setVisible(R.id.iv_set_image_delete_2, false)
                                .setVisible(R.id.iv_set_image_upload_2, false);
                    }
                }else if(i == 2){
                    if(!TextUtils.isEmpty(imageUrl) && imageUrl.length()>10) {
                        helper.setVisible(R.id.iv_set_image_upload_3, true)
                                .setVisible(R.id.tv_set_image_edit_3, true)
                                .setVisible(R.id.iv_set_image_delete_3, true);
                        helper.setVisible(R.id.iv_set_image_upload_3_bg, false);
                        Glide.with(mContext)
                                .load(imageUrl)
                                .into(iv3);
                    }else{
                        helper.setVisible(R.id.tv_set_image_edit_3, false)
                                .setVisible(R.id.iv_set_image_delete_3, false)
                                .setVisible(R.id.iv_set_image_upload_3, false);
                    }
                }else if(i == 3){
                    if(!TextUtils.isEmpty(imageUrl) && imageUrl.length()>10) {
                        helper.setVisible(R.id.iv_set_image_upload_4, true)
                                .setVisible(R.id.tv_set_image_edit_4, true)
                                .setVisible(R.id.iv_set_image_delete_4, true);
                        helper.setVisible(R.id.iv_set_image_upload_4_bg, false);
                        Glide.with(mContext)
                                .load(imageUrl)
                                .into(iv4);
                    }else{
                        helper.setVisible(R.id.tv_set_image_edit_4, false)
                                .setVisible(R.id.iv_set_image_delete_4, false)
                                .setVisible(R.id.iv_set_image_upload_4, false);
                    }
                }if(i == 4){
                    // Index 4 is tested by its own if rather than an else-if; the indexes are
                    // exclusive, so the result matches the chain above.
                    if(!TextUtils.isEmpty(imageUrl) && imageUrl.length()>10) {
                        helper.setVisible(R.id.iv_set_image_upload_5, true)
                                .setVisible(R.id.tv_set_image_edit_5, true)
                                .setVisible(R.id.iv_set_image_delete_5, true);
                        helper.setVisible(R.id.iv_set_image_upload_5_bg, false);
                        Glide.with(mContext)
                                .load(imageUrl)
                                .into(iv5);
                    }else{
                        helper.setVisible(R.id.tv_set_image_edit_5, false)
                                .setVisible(R.id.iv_set_image_delete_5, false)
                                .setVisible(R.id.iv_set_image_upload_5, false);
                    }
                }
            }
        }


        // Listeners are registered on every bind for all five slots, whether or not a slot holds
        // an image, so tapping an empty slot's container still reaches the host; edit and delete
        // buttons only receive taps while visible.
        helper.addOnClickListener(R.id.rl_set_image_1)
        .addOnClickListener(R.id.rl_set_image_2)
        .addOnClickListener(R.id.rl_set_image_3)
        .addOnClickListener(R.id.rl_set_image_4)
        .addOnClickListener(R.id.rl_set_image_5)
        .addOnClickListener(R.id.tv_set_image_edit_1)
        .addOnClickListener(R.id.tv_set_image_edit_2)
        .addOnClickListener(R.id.tv_set_image_edit_3)
        .addOnClickListener(R.id.tv_set_image_edit_4)
        .addOnClickListener(R.id.tv_set_image_edit_5)
        .addOnClickListener(R.id.iv_set_image_delete_1)
        .addOnClickListener(R.id.iv_set_image_delete_2)
        .addOnClickListener(R.id.iv_set_image_delete_3)
        .addOnClickListener(R.id.iv_set_image_delete_4)
        .addOnClickListener(R.id.iv_set_image_delete_5);


    }
}
