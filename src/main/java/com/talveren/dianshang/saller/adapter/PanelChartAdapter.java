/*
 * Pages through a list of prebuilt chart views. The key object for each page is the view itself,
 * so instantiateItem adds that view to the container and isViewFromObject compares by identity.
 */
package com.talveren.dianshang.saller.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class PanelChartAdapter extends PagerAdapter {
    private List<View> chartView;

    public PanelChartAdapter(List<View> list){
        this.chartView =list;
    }

    public void updateView(View view){
        for (View v:chartView){
            // Tags are compared by reference. The matching view is removed and the new one
            // appended, so it moves to the last page; the break stops the for-each from advancing
            // after the list was modified.
            if (v.getTag()==view.getTag()){
                chartView.remove(v);
                chartView.add(view);
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return chartView.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view=chartView.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(chartView.get(position));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view==o;
    }
}
