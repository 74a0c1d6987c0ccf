// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), which no registry here serves.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * The settings a builder collects and a picker view is made from.
 */
public class PickerOptions {

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    /** Shown time fields: year, month, day, hour, minute, second. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    /** The date the time wheels start on. */
    public Calendar date = Calendar.getInstance();

    /** Selected positions the option wheels start on. */
    public int option1;
    public int option2;
    public int option3;
    /** Whether each option wheel wraps around. */
    public boolean cyclic1;
    public boolean cyclic2;
    public boolean cyclic3;

    /** true: a centred dialog; false: a panel at the bottom of the screen. */
    public boolean isDialog;
    public String textContentTitle = "";
    public int textColorTitle = 0xFF000000;
    public int bgColorTitle = 0xFFF5F5F5;
    public int bgColorWheel = 0xFFFFFFFF;
}
