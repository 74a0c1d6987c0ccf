/*
 * Connects a DataFragment to its inflated layout. bind looks up each required view by resource id,
 * casts it to the field's type and stores it in the matching public field of the fragment. It also
 * attaches click listeners that pass taps on the four arrow views to the fragment's handlers.
 * unbind clears the same twenty fields so the fragment holds no view references once its layout is
 * released. bind must run before any of those fields is read, and each lookup throws when its view
 * is missing from the layout.
 */
package com.talveren.dianshang.saller.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talveren.chart.core.LineChart;
import com.talveren.dianshang.saller.R;

/**
 * T is bounded by DataFragment, so the binder can assign the fragment's public fields directly;
 * this is why those fields cannot be private.
 */
public class DataFragment$$ViewBinder<T extends DataFragment> implements ButterKnife.ViewBinder<T> {
    @java.lang.Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The string is only the description used in the exception message when the view is
        // missing or has the wrong type. The single view variable is reused, so each field is
        // stored right after its own lookup and before the next one overwrites it.
        view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
        target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
        view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
        target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
        view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
        target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
        view = finder.findRequiredView(source, R.id.tv4, "field 'tv4'");
        target.tv4 = finder.castView(view, R.id.tv4, "field 'tv4'");
        view = finder.findRequiredView(source, R.id.tv5, "field 'tv5'");
        target.tv5 = finder.castView(view, R.id.tv5, "field 'tv5'");
        view = finder.findRequiredView(source, R.id.lineChartWeek, "field 'chartWeek'");
        target.chartWeek = finder.castView(view, R.id.lineChartWeek, "field 'chartWeek'");
        view = finder.findRequiredView(source, R.id.lineChartMonth, "field 'chartMonth'");
        target.chartMonth = finder.castView(view, R.id.lineChartMonth, "field 'chartMonth'");
        view = finder.findRequiredView(source, R.id.lineChartYear, "field 'chartYear'");
        target.chartYear = finder.castView(view, R.id.lineChartYear, "field 'chartYear'");
        // For the four arrows the same view fills a field and also gets a listener, so the
        // description names both uses in case the view is missing.
        view = finder.findRequiredView(source, R.id.upMonth, "field 'upMonth' and method 'upMonthOnclick'");
        target.upMonth = finder.castView(view, R.id.upMonth, "field 'upMonth'");
        // After passing on a click, DebouncingOnClickListener ignores further clicks until the
        // main thread has run its next posted task. A rapid double tap on an arrow therefore moves
        // one step, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is captured from the final parameter, so each tap calls the handler on
                // the fragment that was bound here.
                target.upMonthOnclick();
            }
        });
        view = finder.findRequiredView(source, R.id.nextMonth, "field 'nextMonth' and method 'nextMonthOnclick'");
        target.nextMonth = finder.castView(view, R.id.nextMonth, "field 'nextMonth'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nextMonthOnclick();
            }
        });
        view = finder.findRequiredView(source, R.id.upYear, "field 'upYear' and method 'upYearOnclick'");
        target.upYear = finder.castView(view, R.id.upYear, "field 'upYear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.upYearOnclick();
            }
        });
        view = finder.findRequiredView(source, R.id.nextYear, "field 'nextYear' and method 'nextYearOnclick'");
        target.nextYear = finder.castView(view, R.id.nextYear, "field 'nextYear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nextYearOnclick();
            }
        });
        view = finder.findRequiredView(source, R.id.theMonth, "field 'theMonth'");
        target.theMonth = finder.castView(view, R.id.theMonth, "field 'theMonth'");
        view = finder.findRequiredView(source, R.id.theYear, "field 'theYear'");
        target.theYear = finder.castView(view, R.id.theYear, "field 'theYear'");
        view = finder.findRequiredView(source, R.id.tv_danwei_week, "field 'tv_danwei_week'");
        target.tv_danwei_week = finder.castView(view, R.id.tv_danwei_week, "field 'tv_danwei_week'");
        view = finder.findRequiredView(source, R.id.week_empty, "field 'week_empty'");
        target.week_empty = finder.castView(view, R.id.week_empty, "field 'week_empty'");
        view = finder.findRequiredView(source, R.id.tv_danwei_month, "field 'tv_danwei_month'");
        target.tv_danwei_month = finder.castView(view, R.id.tv_danwei_month, "field 'tv_danwei_month'");
        view = finder.findRequiredView(source, R.id.month_empty, "field 'month_empty'");
        target.month_empty = finder.castView(view, R.id.month_empty, "field 'month_empty'");
        view = finder.findRequiredView(source, R.id.tv_danwei_year, "field 'tv_danwei_year'");
        target.tv_danwei_year = finder.castView(view, R.id.tv_danwei_year, "field 'tv_danwei_year'");
        view = finder.findRequiredView(source, R.id.year_empty, "field 'year_empty'");
        target.year_empty = finder.castView(view, R.id.year_empty, "field 'year_empty'");
    }

    @java.lang.Override
    public void unbind(final T target) {
        // Clears every field set in bind. The click listeners stay attached to the views
        // themselves; only the fragment's references are dropped, so the fields must not be used
        // after unbind.
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.tv5 = null;
        target.chartWeek = null;
        target.chartMonth = null;
        target.chartYear = null;
        target.upMonth = null;
        target.nextMonth = null;
        target.upYear = null;
        target.nextYear = null;
        target.theMonth = null;
        target.theYear = null;
        target.tv_danwei_week = null;
        target.week_empty = null;
        target.tv_danwei_month = null;
        target.month_empty = null;
        target.tv_danwei_year = null;
        target.year_empty = null;
    }
}
