package com.talveren.dianshang.saller.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;

/**
 * Puts a drawable on the right of a TextView. setCompoundDrawables needs explicit bounds, so they
 * are set here.
 */
public class SetSpinnerImage {
    /**
     * 设置TextView的图片
     * @param context
     * @param state
     * @param spinner
     */
    public static void setTextImage(Context context, int state, TextView spinner) {
        Resources res = context.getResources();
        Drawable drawable = res.getDrawable(state);
        // R.mipmap.up gets 7 by 12; any other drawable gets 12 by 7. Both sizes go through
        // ValueSwitch.dip2px.
        if(state == R.mipmap.up){
            drawable.setBounds(0, 0, ValueSwitch.dip2px(context,7), ValueSwitch.dip2px(context,12));
        }else{
            drawable.setBounds(0, 0, ValueSwitch.dip2px(context,12), ValueSwitch.dip2px(context,7));
        }
        spinner.setCompoundDrawables(null, null, drawable, null);
    }

}
