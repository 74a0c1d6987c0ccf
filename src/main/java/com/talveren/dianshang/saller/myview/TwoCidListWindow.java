package com.talveren.dianshang.saller.myview;

import android.content.Context;
import android.widget.AdapterView;

import com.talveren.server.response.CategoryListBean;

import java.util.List;

/**
 * Drop-down of the second-level product categories under the category chosen one level up, one row
 * per category name; the click listener gets the row's index into the list last given to setData.
 */
public class TwoCidListWindow extends SpinnerPopWindow<CategoryListBean> {

    public TwoCidListWindow(Context context, List<CategoryListBean> list,
            AdapterView.OnItemClickListener clickListener) {
        super(context, list, clickListener);
    }

    /** Shows these categories (a copy is kept; null shows none). */
    public void setData(List<CategoryListBean> list) {
        setItems(list);
    }

    @Override
    protected String getItemText(CategoryListBean item) {
        return item.getCname();
    }
}
