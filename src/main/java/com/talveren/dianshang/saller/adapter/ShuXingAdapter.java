package com.talveren.dianshang.saller.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.bean.ShuXingItem;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The product's sale attributes: one row per attribute with its name, a delete button and its
 * values as tags (a MyTagAdapter per attribute, which also draws the "add value" button).
 * Choosing a tag is reported through the handler (what = 1); adding, editing and deleting go to
 * the AttrCallback.
 */
public class ShuXingAdapter extends BaseQuickAdapter<ShuXingItem, BaseViewHolder> {

    private final Handler handler;
    private AttrCallback callback;
    /** The tag adapter of each attribute, kept while the attribute is in the list. */
    private final Map<ShuXingItem, MyTagAdapter> childAdapters = new IdentityHashMap<>();

    public ShuXingAdapter(List<ShuXingItem> data, Context context, Handler handler) {
        super(R.layout.shu_xing_item, data);
        this.mContext = context;
        this.handler = handler;
    }

    public void setCallback(AttrCallback callback) {
        this.callback = callback;
        for (MyTagAdapter adapter : childAdapters.values()) {
            adapter.setCallback(callback);
        }
    }

    /**
     * The tag adapter of the attribute at the position, made on first use.
     */
    public MyTagAdapter getChildAdapter(int position) {
        ShuXingItem item = getData().get(position);
        MyTagAdapter adapter = childAdapters.get(item);
        if (adapter == null) {
            adapter = new MyTagAdapter(item.getTags(), mContext, handler);
            adapter.setCallback(callback);
            childAdapters.put(item, adapter);
        }
        adapter.setParentPosition(position);
        return adapter;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ShuXingItem item) {
        helper.setText(R.id.tv_title, item.getTitle() + ":");
        TagFlowLayout flowLayout = helper.getView(R.id.fl_tags);
        flowLayout.setAdapter(getChildAdapter(helper.getLayoutPosition()));
        helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = helper.getAdapterPosition();
                if (callback != null && position >= 0) {
                    callback.onDelete(position);
                }
            }
        });
    }

    /**
     * Changes the user asks for on the attributes; positions are those of the attribute in the
     * list and of the value inside it.
     */
    public interface AttrCallback {
        /** Delete the whole attribute. */
        void onDelete(int position);

        /** Delete one value. */
        void onDeleteChild(int parentPosition, int childPosition);

        /** Add a value with the given text (from the "add" button at childPosition). */
        void addNewChild(int parentPosition, int childPosition, String itemText);

        /** Rename a value to the given text. */
        void editNewChild(int parentPosition, int childPosition, String itemText);
    }
}
