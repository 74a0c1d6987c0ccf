// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), which no registry here serves.
package com.bigkoo.pickerview.view;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Picker of a date and time: wheels for year (1900–2100), month, day, hour, minute and second, of
 * which the type flags choose the shown ones. It starts on the time it was built; fields not shown
 * keep that time's values. The day wheel follows the length of the chosen month.
 */
public class TimePickerView extends BasePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final Wheel year;
    private final Wheel month;
    private final Wheel day;
    private final Wheel hour;
    private final Wheel minute;
    private final Wheel second;
    /** The day wheel follows the length of the chosen month. */
    private final Wheel.Listener monthLength = new Wheel.Listener() {
        @Override
        public void onWheelChanged(Wheel wheel) {
            if (wheel == year || wheel == month) {
                day.setRange(1, daysInMonth(), day.getValue());
            }
        }
    };

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        Calendar date = pickerOptions.date;
        year = addField(0, START_YEAR, END_YEAR, date.get(Calendar.YEAR));
        month = addField(1, 1, 12, date.get(Calendar.MONTH) + 1);
        day = addField(2, 1, date.getActualMaximum(Calendar.DAY_OF_MONTH), date.get(Calendar.DAY_OF_MONTH));
        hour = addField(3, 0, 23, date.get(Calendar.HOUR_OF_DAY));
        minute = addField(4, 0, 59, date.get(Calendar.MINUTE));
        second = addField(5, 0, 59, date.get(Calendar.SECOND));
    }

    @Override
    protected void returnData(View v) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year.getValue(), month.getValue() - 1, Math.min(day.getValue(), daysInMonth()),
                hour.getValue(), minute.getValue(), second.getValue());
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(calendar.getTime(), v);
        }
    }

    private int daysInMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year.getValue(), month.getValue() - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Adds the wheel and label of field index, shown when its type flag is set. */
    private Wheel addField(int index, int min, int max, int value) {
        Wheel wheel = new Wheel(context, monthLength);
        wheel.setRange(min, max, value);
        TextView label = new TextView(context);
        label.setText(LABELS[index]);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setPadding(0, 0, dp(2), 0);
        boolean[] type = mPickerOptions.type;
        int visibility = type != null && index < type.length && type[index] ? View.VISIBLE : View.GONE;
        wheel.setVisibility(visibility);
        label.setVisibility(visibility);
        // The year wheel gets more room for its four digits.
        float weight = index == 0 ? 1.6f : 1f;
        contentContainer.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        contentContainer.addView(label, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return wheel;
    }
}
