// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), which no registry here serves.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Picker of up to three linked option wheels: the second wheel shows the list of options2Items at
 * the first wheel's position, the third the list of options3Items at the first two positions.
 * An item shows its getPickerViewText() when it has that method, otherwise its toString().
 * The lists are read again on every show, so data loaded after setPicker is shown too.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final Wheel[] wheels = new Wheel[3];
    /** A change on one level refills the levels after it. */
    private final Wheel.Listener relink = new Wheel.Listener() {
        @Override
        public void onWheelChanged(Wheel wheel) {
            for (int i = 0; i < wheels.length - 1; i++) {
                if (wheels[i] == wheel) {
                    refresh(i + 1, selections());
                }
            }
        }
    };
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        boolean[] cyclic = {pickerOptions.cyclic1, pickerOptions.cyclic2, pickerOptions.cyclic3};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new Wheel(context, relink);
            wheels[i].setCyclic(cyclic[i]);
            wheels[i].setVisibility(View.GONE);
            contentContainer.addView(wheels[i],
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /** Sets the data of the wheels; a null list leaves its level (and the ones after it) out. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options1Items == null ? null : options2Items;
        this.options3Items = this.options2Items == null ? null : options3Items;
        wheels[0].setVisibility(this.options1Items == null ? View.GONE : View.VISIBLE);
        wheels[1].setVisibility(this.options2Items == null ? View.GONE : View.VISIBLE);
        wheels[2].setVisibility(this.options3Items == null ? View.GONE : View.VISIBLE);
        refresh(0, new int[]{mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3});
    }

    @Override
    public void show() {
        refresh(0, selections());
        super.show();
    }

    @Override
    protected void returnData(View v) {
        // Refilling first keeps every position inside the list it indexes.
        int[] s = refresh(0, selections());
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(s[0], s[1], s[2], v);
        }
    }

    private int[] selections() {
        return new int[]{wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue()};
    }

    /**
     * Refills the wheels from level from on, keeping each selection within its list (0 for a
     * missing or empty list). Returns the positions of all three levels.
     */
    private int[] refresh(int from, int[] s) {
        for (int level = from; level < wheels.length; level++) {
            List<?> items = itemsOf(level, s);
            s[level] = wheels[level].setItems(items == null ? new String[0] : texts(items), s[level]);
        }
        return s;
    }

    /** The items the wheel of the given level shows, given the positions above it. */
    private List<?> itemsOf(int level, int[] s) {
        switch (level) {
            case 0:
                return options1Items;
            case 1:
                return at(options2Items, s[0]);
            default:
                return at(at(options3Items, s[0]), s[1]);
        }
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static String[] texts(List<?> items) {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = textOf(items.get(i));
        }
        return texts;
    }

    private static String textOf(Object item) {
        if (item == null) {
            return "";
        }
        try {
            Method method = item.getClass().getMethod("getPickerViewText");
            method.setAccessible(true);
            return String.valueOf(method.invoke(item));
        } catch (Exception e) {
            // No getPickerViewText(): the item shows its toString().
            return String.valueOf(item);
        }
    }
}
