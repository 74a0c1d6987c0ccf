package com.talveren.dianshang.saller.myview;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.talveren.dianshang.saller.R;

/**
 * The app's load-more footer for list adapters: "正在加载..." with a spinner while a page
 * loads, "加载失败，点击重试" after a failure and "没有更多了~" once the last page is in.
 */
public class MyLoadMoreView extends LoadMoreView {

    @Override
    protected int getLayoutId() {
        return R.layout.my_load_more_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.my_load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.my_load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.my_load_more_end;
    }
}
