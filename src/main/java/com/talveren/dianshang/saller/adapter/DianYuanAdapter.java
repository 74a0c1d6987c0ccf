package com.talveren.dianshang.saller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;
import com.talveren.server.response.DianYuanItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of the shop's clerks: account and nickname, with a delete button per row. It keeps
 * the paging state the clerk screen asks for (page, maxpage, nextPage).
 */
public class DianYuanAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private List<DianYuanItem.ResultBean.RecordsBean> mData;
    private OnDeleteListener deleteListener;

    /** Becomes true after the first add(), update() or clear(); from then on nextPage() counts from page. */
    public boolean hasFirstUpdate;
    /** The last page loaded. */
    public int page = 1;
    /** Number of pages the server reported. */
    public int maxpage = 0;

    public DianYuanAdapter(List<DianYuanItem.ResultBean.RecordsBean> data, Context context) {
        this.inflater = LayoutInflater.from(context);
        this.mData = data == null ? new ArrayList<DianYuanItem.ResultBean.RecordsBean>() : data;
    }

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * The page to ask for: 1 on a refresh, otherwise the page after the last one added. Before
     * the first load it is the current page (1).
     */
    public int nextPage(boolean isRefresh) {
        if (hasFirstUpdate) {
            if (isRefresh) {
                page = 1;
                return page;
            }
            return page + 1;
        }
        return page;
    }

    /**
     * Appends a further page.
     */
    public void add(List<DianYuanItem.ResultBean.RecordsBean> data) {
        hasFirstUpdate = true;
        page++;
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Replaces the rows with the first page.
     */
    public void update(List<DianYuanItem.ResultBean.RecordsBean> data) {
        hasFirstUpdate = true;
        page = 1;
        mData = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void clear() {
        hasFirstUpdate = true;
        page = 1;
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes the row at the position (e.g. after the clerk was deleted on the server).
     */
    public void delete(int position) {
        if (position >= 0 && position < mData.size()) {
            mData.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public DianYuanItem.ResultBean.RecordsBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.dian_yuan_item, parent, false);
            holder = new ViewHolder();
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_nick = convertView.findViewById(R.id.tv_nick);
            holder.tv_delete = convertView.findViewById(R.id.tv_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DianYuanItem.ResultBean.RecordsBean item = mData.get(position);
        holder.tv_name.setText(item.getUsername());
        holder.tv_nick.setText(item.getNickName());
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onDelete(v, position);
                }
            }
        });
        return convertView;
    }

    /**
     * Called with the row's position in the data when its delete button is tapped.
     */
    public interface OnDeleteListener {
        void onDelete(View view, int position);
    }

    private static class ViewHolder {
        TextView tv_name;
        TextView tv_nick;
        TextView tv_delete;
    }
}
