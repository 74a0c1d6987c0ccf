/*
 * Lists SKU records in rows with a round checkbox each and tracks which records the user picks.
 * Rows arrive through add (append and advance the page), update (replace with a copy), setData
 * (hold the given list) or clear, and nextPage works out which page to request next. Selection
 * lives in two maps. checks holds a flag per row position. map holds records: preselected ones
 * from the constructor under their skuId, and rows ticked in the list under their position. checks
 * must be filled by initDataChecks or initChecks for every shown position before getView runs, and
 * getView re-ticks preselected rows unless isAddStatus is set.
 */
package com.talveren.dianshang.saller.purchaseorder;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.talveren.dianshang.saller.App;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.myview.RoundCheckBox;
import com.talveren.dianshang.saller.utils.ToastUtil;
import com.talveren.refresh.RefreshListView;
import com.talveren.server.response.ValetShopResponse;
import com.talveren.server.utils.LogUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VipShopAdapter extends BaseAdapter {
    private Context mContext;
    private List<ValetShopResponse.ResultBean.RecordsBean> newprolist;
    private LayoutInflater mInflater;
    /**
     * getView unboxes checks.get(position), so a shown position with no key here throws a
     * NullPointerException.
     */
    private Map<Integer, Boolean> checks = new LinkedHashMap<>();
    /**
     * Keys come from two sources: skuId cast to int for preselected records, and row position for
     * rows ticked in the list or by chooseAll.
     */
    private Map<Integer, ValetShopResponse.ResultBean.RecordsBean> map = new LinkedHashMap<>();
    public boolean isOneShow = true;
    public boolean isAddStatus;
    public int page = 1;
    public int maxpage = 0;
    /**
     * Set by add, update and clear; until then nextPage returns page unchanged.
     */
    public boolean hasFirstUpdate = false;
    private RefreshListView lv;
    /**
     * While true, ticking a box records it in checks but does not put the record into map.
     */
    public boolean isOldChoose = false;
    /**
     * The caller's list is held as given, so removals made here are seen by the caller.
     */
    private ArrayList<ValetShopResponse.ResultBean.RecordsBean> oldItemIds;

    public VipShopAdapter(Context mContext, List<ValetShopResponse.ResultBean.RecordsBean> newprolist
            , ArrayList<ValetShopResponse.ResultBean.RecordsBean> itemIds) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.newprolist = newprolist;
        this.oldItemIds = itemIds;
        if (this.newprolist == null) {
            this.newprolist = new ArrayList<>();
        }
        // itemIds must not be null: a null newprolist is replaced with an empty list, but itemIds
        // is read here without a check.
        for (int i = 0; i < itemIds.size(); i++) {
            map.put((int) itemIds.get(i).getSkuId(), itemIds.get(i));
        }
    }

    /**
     * 设置listView
     */
    public void setListView(RefreshListView lv) {
        this.lv = lv;
    }

    /**
     * 初始化选中状态, 只执行一次
     */
    public void initDataChecks(int datasize) {
        // Only the first call resets the flags; later calls do nothing until isOneShow is set true
        // again.
        if (isOneShow) {
            checks.clear();
            isOneShow = false;
            for (int i = 0; i < datasize; i++) {
                checks.put(i, false);
            }
        }
    }

    /**
     * Resets every flag to false on each call; datasize should be at least getCount().
     */
    public void initChecks(int datasize) {
        checks.clear();
        for (int i = 0; i < datasize; i++) {
            checks.put(i, false);
        }
    }

    public void add(List<ValetShopResponse.ResultBean.RecordsBean> datas) {
        hasFirstUpdate = true;
        // The page is counted after the append, so the first add after page 1 leaves page at 2.
        page++;
        newprolist.addAll(datas);
        notifyDataSetChanged();
    }

    public void update(List<ValetShopResponse.ResultBean.RecordsBean> datas) {
        hasFirstUpdate = true;
        // The old list object is emptied before being replaced, so a caller that still holds it
        // sees it empty.
        newprolist.clear();
        newprolist = new ArrayList<>(datas);
        notifyDataSetChanged();
    }

    public void setData(List<ValetShopResponse.ResultBean.RecordsBean> recordsBeans) {
        // Keeps the caller's list itself rather than a copy, and leaves hasFirstUpdate and page as
        // they are.
        newprolist = recordsBeans;
        notifyDataSetChanged();
    }

    public void clear() {
        hasFirstUpdate = true;
        newprolist.clear();
        notifyDataSetChanged();
    }

    public int getCount() {
        return newprolist == null ? 0 : newprolist.size();
    }

    public Object getItem(int position) {
        return newprolist == null ? null : newprolist.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.vip_shop_adapter, null);
            holder = new ViewHolder();
            holder.newproImage = (ImageView) convertView.findViewById(R.id.newpro_image);
            holder.proName = (TextView) convertView.findViewById(R.id.product_name);
            holder.price = (TextView) convertView.findViewById(R.id.pro_price);
            holder.proCode = (TextView) convertView.findViewById(R.id.product_code);
            holder.proSkuCode = (TextView) convertView.findViewById(R.id.product_sku);
            holder.storeCount = (TextView) convertView.findViewById(R.id.store_count);
            holder.product_cat = (TextView) convertView.findViewById(R.id.product_cat);
            holder.chooseBtn = (RoundCheckBox) convertView.findViewById(R.id.choosebtn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The row is always read from the current list; getItem is not used here.
        final ValetShopResponse.ResultBean.RecordsBean goodsInfo = newprolist.get(position);
        List<ValetShopResponse.ResultBean.RecordsBean.AttrSaleBean> attrSale = goodsInfo.getAttrSale();
        holder.proName.setText(goodsInfo.getItemName());
        holder.proCode.setText(String.valueOf(goodsInfo.getItemId()));
        holder.proSkuCode.setText(String.valueOf(goodsInfo.getSkuId()));
        StringBuffer buffer = new StringBuffer();
        // Builds one "name:value" pair per sale attribute, using only the first value of each and
        // ending each pair with a tab, e.g. "color:red\tsize:M\t"; every attribute needs at least
        // one value.
        for (int i = 0; i < attrSale.size(); i++) {
            buffer.append(attrSale.get(i).getName() + ":" + attrSale.get(i).getValues().get(0).getName() + "\t");
        }
        LogUtil.i("TAG", "buffer.toString():" + buffer.toString());
        holder.product_cat.setText(buffer.toString());
        // The price comes from the first sell-price entry; with none, the row shows "¥ 0".
        if (goodsInfo.getSellPrices() != null && goodsInfo.getSellPrices().size() > 0) {
            ValetShopResponse.ResultBean.RecordsBean.SellPricesBean price = goodsInfo.getSellPrices().get(0);
            holder.price.setText("¥ " + price.getSellPrice());
        } else {
            holder.price.setText("¥ " + 0);
        }

        holder.storeCount.setText("库存" + goodsInfo.getInventory());
        // A non-empty picUrl is appended to App.ftpDir; an empty one cancels any pending load
        // first, so a recycled view does not show an earlier row's picture, then shows the
        // placeholder.
        if (!TextUtils.isEmpty(goodsInfo.getPicUrl())) {
            Glide.with(mContext)
                    .load(App.ftpDir + goodsInfo.getPicUrl())
                    .error(R.mipmap.ic_sculpture)
                    .into(holder.newproImage);
        } else {
            Glide.with(mContext).clear(holder.newproImage);
            holder.newproImage.setImageResource(R.mipmap.ic_sculpture);
        }
        // 设置正确的选中状态
        holder.chooseBtn.setOnCheckedChangeListener(null);
        // The listener reads the position back from this tag.
        holder.chooseBtn.setTag(position);
        holder.chooseBtn.setChecked(checks.get(position).booleanValue());
        Log.d("TAG", "getView: checks.size" + checks.get(position) + position);
        holder.chooseBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int tag = (int) buttonView.getTag();
                // Unticking drops the matching preselected record from oldItemIds and its
                // skuId-keyed entry, then the position-keyed entry.
                if (!isChecked) {
                    for (int i = 0; i < oldItemIds.size(); i++) {

                        if (oldItemIds.get(i).getSkuId() == newprolist.get(position).getSkuId()) {

                            oldItemIds.remove(i);
                            map.remove((int) newprolist.get(position).getSkuId());
                            break;
                        }
                    }
                    map.remove(tag);
                    checks.put(tag, isChecked);
                } else {
                    Log.e("getInventory", ": " + goodsInfo.getInventory());

                    // Only rows with inventory above zero can be ticked; otherwise the box is set
                    // back to false and a toast is shown.
                    if (goodsInfo.getInventory() > 0) {
                        if (!isOldChoose) {
                            map.put(tag, newprolist.get(tag));
                        }
                        checks.put(tag, isChecked);
                    } else {
                        buttonView.setChecked(false);
                        ToastUtil.showToast(mContext, "库存不足，无法选择", Toast.LENGTH_SHORT);
                    }
                }

                // Reset after every change so only the one preselection call in getView is
                // affected.
                isOldChoose = false;
            }
        });
        // A preselected row is matched by skuId against oldItemIds, and only the first match is
        // used.
        if (!isAddStatus) {
            for (int i = 0; i < oldItemIds.size(); i++) {
                if (oldItemIds.get(i).getSkuId() == newprolist.get(position).getSkuId()) {
                    // Set before setChecked(true) so the listener, already attached, sees a
                    // preselected item and does not add it to the map again. Its entry already
                    // sits there under its skuId from the constructor. The flag is reset
                    // afterwards.
                    isOldChoose = true;
                    holder.chooseBtn.setChecked(true);
                    isOldChoose = false;

                    break;
                }
            }
        }
        return convertView;
    }

    public final class ViewHolder {
        public ImageView newproImage;
        public TextView proName;
        public TextView price;
        public TextView proCode;
        public TextView proSkuCode;
        public TextView storeCount;
        public TextView product_cat;
        public RoundCheckBox chooseBtn;

    }

    /**
     * Returns the live map, so changes by the caller affect what getView shows.
     */
    public Map<Integer, Boolean> getChecks() {
        return checks;
    }

    /**
     * The new map must have a key for every position getView will show.
     */
    public void setChecks(Map<Integer, Boolean> checks) {
        this.checks = checks;
    }

    /**
     * Returns the live map; callers have to handle both kinds of key.
     */
    public Map<Integer, ValetShopResponse.ResultBean.RecordsBean> getMapItemIds() {
        return map;
    }

    public List<ValetShopResponse.ResultBean.RecordsBean> newprolist() {
        return newprolist;
    }

    /**
     * For each row this sets the flag and, when selecting, puts in-stock rows into map under their
     * position and sets out-of-stock rows back to false; when deselecting, map is emptied on every
     * pass. E.g. three rows with inventory 5, 0 and 2 leave map keys 0 and 2 and checks {0:true,
     * 1:false, 2:true}.
     */
    public void chooseAll(boolean isAllRatioCheck) {
        for (int i = 0; i < getCount(); i++) {
            checks.put(i, isAllRatioCheck);
            if (isAllRatioCheck) {
                if(newprolist.get(i).getInventory()>0){
                    map.put(i, newprolist.get(i));
                }else{
                    checks.put(i, false);
                }
            } else {
                map.clear();
            }
            // Drops the skuId-keyed entry for a preselected record that is shown in the list, so a
            // selected row stays in map only under its position.
            for (int j = 0; j < oldItemIds.size(); j++) {
                if (oldItemIds.get(j).getSkuId() == newprolist.get(i).getSkuId()) {
                    map.remove((int) oldItemIds.get(j).getSkuId());
                    break;
                }
            }

        }
        // With oldItemIds empty, getView no longer re-ticks the former preselections.
        oldItemIds.clear();
    }

    public int nextPage(boolean isfirst) {
        // Example: before any update this returns page (1). After two adds, page is 3: isfirst
        // true resets page to 1 and returns 1, while false returns 4 without changing page.
        if (hasFirstUpdate) {
            if (isfirst) {
                page = 1;
                return page;
            } else {
                return page + 1;
            }
        } else {
            return page;
        }
    }
}
