// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), which no registry here serves.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.NumberPicker;

/**
 * One wheel of a picker, on the platform's NumberPicker. It tells its owner when its value changes,
 * by scrolling or by setValue, so that the wheels after it can follow.
 */
class Wheel extends NumberPicker {

    interface Listener {
        void onWheelChanged(Wheel wheel);
    }

    private final Listener listener;
    private boolean cyclic;
    /** Set while the owner refills the wheel, so that the refill is not reported back. */
    private boolean filling;

    Wheel(Context context, Listener listener) {
        super(context);
        this.listener = listener;
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                changed();
            }
        });
    }

    void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        setWrapSelectorWheel(cyclic);
    }

    /**
     * Shows the texts, selecting position selected (kept within the list). An empty list shows one
     * blank row at position 0. Returns the selected position.
     */
    int setItems(String[] items, int selected) {
        filling = true;
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(items.length - 1, 0));
        setDisplayedValues(items.length == 0 ? new String[]{""} : items);
        setValue(Math.max(0, Math.min(selected, getMaxValue())));
        setWrapSelectorWheel(cyclic);
        filling = false;
        return getValue();
    }

    /** Shows the numbers min..max, selecting value (kept within the range). */
    void setRange(int min, int max, int value) {
        filling = true;
        setMinValue(min);
        setMaxValue(max);
        setValue(Math.max(min, Math.min(value, max)));
        setWrapSelectorWheel(cyclic);
        filling = false;
    }

    @Override
    public void setValue(int value) {
        super.setValue(value);
        changed();
    }

    private void changed() {
        // listener is still null if the NumberPicker constructor sets a value.
        if (!filling && listener != null) {
            listener.onWheelChanged(this);
        }
    }
}
