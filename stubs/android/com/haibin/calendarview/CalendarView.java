// Stand-in for CalendarView 3.x (com.haibin.calendarview), which no registry here serves.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Month grid (a week bar 日…六, then six rows of days) that opens on the current month and selects
 * a date range by two taps: the first tap starts a range, a tap on the same or a later day ends
 * it, a tap on an earlier day starts it anew, and a tap after a finished range starts a new one.
 * The range is marked on every month it covers; today is shown in red.
 * No date limits and no range-length limits are set, so the out-of-range callbacks are never due.
 */
public class CalendarView extends LinearLayout {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int TEXT_COLOR = 0xFF333333;
    private static final int TODAY_COLOR = 0xFFE4393C;
    private static final int EDGE_COLOR = 0xFF2F80ED;
    private static final int INSIDE_COLOR = 0xFFD6E6FB;

    /** Told when the shown month changes. */
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    /** Told about range selection: each start (isEnd false) and each end (isEnd true). */
    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    private final Calendar today;
    private final TextView[] cells = new TextView[42];
    private int shownYear;
    private int shownMonth;
    private Calendar rangeStart;
    private Calendar rangeEnd;
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarRangeSelectListener rangeSelectListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = new Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        shownYear = today.year;
        shownMonth = today.month;

        LinearLayout weekBar = row();
        for (String name : WEEK) {
            TextView label = cell();
            label.setText(name);
            label.setTextColor(0xFF999999);
            weekBar.addView(label, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        addView(weekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(32)));
        for (int r = 0; r < 6; r++) {
            LinearLayout week = row();
            for (int c = 0; c < 7; c++) {
                TextView day = cell();
                day.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDayClick((Calendar) v.getTag());
                    }
                });
                cells[r * 7 + c] = day;
                week.addView(day, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            addView(week, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));
        }
        showMonth();
    }

    /** Today's month, 1–12. */
    public int getCurMonth() {
        return today.month;
    }

    /** Shows the month before the shown one. */
    public void scrollToPre() {
        if (shownMonth == 1) {
            shownYear--;
            shownMonth = 12;
        } else {
            shownMonth--;
        }
        monthChanged();
    }

    /** Shows the month after the shown one. */
    public void scrollToNext() {
        if (shownMonth == 12) {
            shownYear++;
            shownMonth = 1;
        } else {
            shownMonth++;
        }
        monthChanged();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        rangeSelectListener = listener;
    }

    private void monthChanged() {
        showMonth();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(shownYear, shownMonth);
        }
    }

    private void onDayClick(Calendar day) {
        boolean isEnd = rangeStart != null && rangeEnd == null
                && day.getTimeInMillis() >= rangeStart.getTimeInMillis();
        if (isEnd) {
            rangeEnd = day;
        } else {
            rangeStart = day;
            rangeEnd = null;
        }
        showMonth();
        if (rangeSelectListener != null) {
            rangeSelectListener.onCalendarRangeSelect(day, isEnd);
        }
    }

    /** Fills the grid with the shown month and marks today and the selected range. */
    private void showMonth() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        long start = rangeStart == null ? Long.MAX_VALUE : rangeStart.getTimeInMillis();
        long end = rangeEnd == null ? start : rangeEnd.getTimeInMillis();
        for (int i = 0; i < cells.length; i++) {
            TextView cell = cells[i];
            int dayOfMonth = i - offset + 1;
            if (dayOfMonth < 1 || dayOfMonth > days) {
                cell.setText("");
                cell.setTag(null);
                cell.setEnabled(false);
                cell.setBackgroundColor(0);
                continue;
            }
            Calendar day = new Calendar(shownYear, shownMonth, dayOfMonth);
            long time = day.getTimeInMillis();
            boolean edge = time == start || time == end;
            boolean inside = time > start && time < end;
            cell.setText(String.valueOf(dayOfMonth));
            cell.setTag(day);
            cell.setEnabled(true);
            cell.setBackgroundColor(edge ? EDGE_COLOR : inside ? INSIDE_COLOR : 0);
            boolean isToday = day.year == today.year && day.month == today.month && day.day == today.day;
            cell.setTextColor(edge ? 0xFFFFFFFF : isToday ? TODAY_COLOR : TEXT_COLOR);
        }
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        return row;
    }

    private TextView cell() {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return cell;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
