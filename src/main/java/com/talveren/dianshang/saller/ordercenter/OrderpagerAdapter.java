/*
 * Feeds the ViewPager a fixed list of prebuilt page views. It adds a page's view to the container
 * when the page is instantiated and removes that same view when it is destroyed. The view itself
 * is the page key, which isViewFromObject matches by identity.
 */
package com.talveren.dianshang.saller.ordercenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class OrderpagerAdapter extends PagerAdapter {
    private Context mContext;//上下文

    private List<View> viewList;//控件集合

    /**
     * 实例化适配器
     *
     * @param context  上下文
     * @param viewList 控件集合
     */
    public OrderpagerAdapter(Context context, List<View> viewList) {
        this.mContext = context;
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    //判断是否由对象生成界面
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }


    //使view从容器中移除
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view by position rather than the passed object; both are the same view
        // because instantiateItem returns it.
        container.removeView(viewList.get(position));
    }

    /**
     * @param position  滑动的位置
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(viewList.get(position));
        return viewList.get(position);
    }

}
