/*
 * Binds each menu grid cell from a MenuItem's resource ids, an icon drawable and a string name,
 * and staggers the adapter's item load animation by position.
 */
package com.talveren.dianshang.saller.utils.menu_test;

import android.animation.Animator;
import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveren.dianshang.saller.R;

import java.util.List;

public class MenuAdapter extends BaseQuickAdapter<MenuItem, BaseViewHolder> {

    private Context mContext;


    public MenuAdapter(@Nullable List<MenuItem> data, Context context) {
        super(R.layout.aaa_menu_textview, data);
        mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, MenuItem item) {
        helper.setImageDrawable(R.id.menu_img, mContext.getResources().getDrawable(item.getImg_id()));
        helper.setText(R.id.menu_name, mContext.getString(item.getName()));

    }



    /**
     * 菜单加载动画
     * @param animator
     * @param index
     */
    @Override
    protected void startAnim(Animator animator, int index) {
        super.startAnim(animator, index);
        if (index < getData().size()) {
            // Each item starts 150 ms after the one before it, so index 3 waits 450 ms. Indices at
            // or beyond the data size keep the default delay.
            animator.setStartDelay( index * 150);
        }
    }
}
