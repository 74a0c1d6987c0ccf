// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), which no registry here serves.
package com.bigkoo.pickerview.listener;

/**
 * Told when a picker closes, whether by confirm, cancel or a tap outside; o is the picker.
 */
public interface OnDismissListener {

    void onDismiss(Object o);
}
