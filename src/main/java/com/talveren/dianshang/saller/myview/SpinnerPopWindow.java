package com.talveren.dianshang.saller.myview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list shown under a view (showAsDropDown), one row per item. A tap on a row goes to
 * the item click listener with the row's index in the list; the listener dismisses the window.
 * A tap outside or the back key dismisses it too. Rows show {@link #getItemText}, which is the
 * item's toString() unless a subclass says otherwise.
 */
public class SpinnerPopWindow<T> extends PopupWindow {

    private final Context context;
    private final List<T> items = new ArrayList<>();
    private final ItemAdapter adapter = new ItemAdapter();

    public SpinnerPopWindow(Context context, List<T> list, AdapterView.OnItemClickListener clickListener) {
        super(context);
        this.context = context;
        if (list != null) {
            items.addAll(list);
        }
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(clickListener);
        listView.setDivider(new ColorDrawable(0xFFE5E5E5));
        listView.setDividerHeight(1);
        listView.setVerticalScrollBarEnabled(true);
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /** Replaces the rows with a copy of list (null clears them). */
    protected void setItems(List<? extends T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    /** Text of one row. */
    protected String getItemText(T item) {
        return String.valueOf(item);
    }

    private class ItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = new TextView(context);
                int padH = dp(12);
                int padV = dp(10);
                textView.setPadding(padH, padV, padH, padV);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setTextColor(0xFF333333);
                textView.setSingleLine(true);
            }
            textView.setText(getItemText(items.get(position)));
            return textView;
        }
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
