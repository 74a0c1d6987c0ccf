package com.talveren.dianshang.saller.myview;

import android.content.Context;
import android.widget.AdapterView;

import com.talveren.server.response.CategoryListResponse;

import java.util.List;

/**
 * Drop-down of the first-level product categories, one row per category name; the click
 * listener gets the row's index into the list last given to setData.
 */
public class CidListWindow extends SpinnerPopWindow<CategoryListResponse.ResultBean> {

    public CidListWindow(Context context, List<CategoryListResponse.ResultBean> list,
            AdapterView.OnItemClickListener clickListener) {
        super(context, list, clickListener);
    }

    /** Shows these categories (a copy is kept; null shows none). */
    public void setData(List<CategoryListResponse.ResultBean> list) {
        setItems(list);
    }

    @Override
    protected String getItemText(CategoryListResponse.ResultBean item) {
        return item.getCname();
    }
}
