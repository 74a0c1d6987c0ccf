/*
 * Holds the rows of an inventory log and the paging state used to load them. The activity asks
 * nextPage which page to request. It then calls update for a refreshed first page, add for an
 * appended page, or clear for an empty refresh. Each of these sets hasFirstUpdate and notifies the
 * list. getView shows each record as date, direction, signed quantity and the matching detail id.
 */
package com.talveren.dianshang.saller.scancode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;
import com.talveren.server.response.WrapperPagerInventoryLogResponse;

import java.util.ArrayList;
import java.util.List;

class StockLogAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * False until add, update or clear has run; while it is false, nextPage ignores isRefresh and
     * returns the current page.
     */
    public boolean hasFirstUpdate = false;
    /**
     * The last page whose rows are shown. Only add advances it, and only nextPage on a refresh
     * resets it to 1.
     */
    public int page = 1;
    /**
     * The total page count from the latest non-empty response, written by the activity.
     */
    public int maxpage = 0;

    private List<WrapperPagerInventoryLogResponse.PagerInventoryLogResponse.InventoryLogResponse> mData;

    public StockLogAdapter(List<WrapperPagerInventoryLogResponse.PagerInventoryLogResponse.InventoryLogResponse> mData, Context mContext) {
        this.mContext = mContext;
        this.mData = mData;
        // A null list becomes an empty one, so getCount and add never work on null.
        if (this.mData == null) {
            this.mData = new ArrayList<>();
        }
    }

    public void add(List<WrapperPagerInventoryLogResponse.PagerInventoryLogResponse.InventoryLogResponse> data) {
        hasFirstUpdate = true;
        page++;
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void update(List<WrapperPagerInventoryLogResponse.PagerInventoryLogResponse.InventoryLogResponse> data) {
        hasFirstUpdate = true;
        mData.clear();
        // The rows are replaced by a copy of the new records, so a later add never changes the
        // caller's list.
        mData = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void clear() {
        hasFirstUpdate = true;
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * 返回要请求的页码；刷新时重置为第一页，加载更多时不改变当前页
     */
    public int nextPage(boolean isRefresh) {
        // Example: after page 3 was appended, load more returns 4 and leaves page unchanged, while
        // a refresh sets page to 1 and returns 1.
        if (hasFirstUpdate) {
            if (isRefresh) {
                page = 1;
                return page;
            }
            return page + 1;
        }
        return page;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A row is inflated only when no recycled view is offered. Its text views are cached in a
        // ViewHolder tag, so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.stock_detail_group_child_item, null);
            holder = new ViewHolder();
            holder.tv_child1 = (TextView) convertView.findViewById(R.id.tv_child1);
            holder.tv_child2 = (TextView) convertView.findViewById(R.id.tv_child2);
            holder.tv_child3 = (TextView) convertView.findViewById(R.id.tv_child3);
            holder.tv_child4 = (TextView) convertView.findViewById(R.id.tv_child4);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final WrapperPagerInventoryLogResponse.PagerInventoryLogResponse.InventoryLogResponse response = mData.get(position);
        holder.tv_child1.setText(response.getCreateDate());
        // Flag 1 is an outbound record, shown with a minus sign and the delivery detail id. Flag 2
        // is inbound, shown with a plus sign and the entry detail id.
        if (response.getFlag() == 1) {
            holder.tv_child2.setText("出库");
            holder.tv_child3.setText("-" + response.getQuantity());
            holder.tv_child4.setText(response.getDeliverDetailId());
        } else if (response.getFlag() == 2) {
            holder.tv_child2.setText("入库");
            holder.tv_child3.setText("+" + response.getQuantity());
            holder.tv_child4.setText(response.getEntryDetailId());
        }
        return convertView;
    }

    class ViewHolder {

        TextView tv_child1;
        TextView tv_child2;
        TextView tv_child3;
        TextView tv_child4;
    }
}
