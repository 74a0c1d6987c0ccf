/*
 * Backs a product picker list in which each row shows one TradeInventoryOutDTO (picture,
 * distribution status, codes, price and stock) with a round check box for selecting it. Selection
 * lives in two maps keyed by list position: checks holds each box state and map holds each chosen
 * product, and getView, chooseAll and the check callback keep the two in step. Products whose sku
 * id appears in oldItemIds, passed in by the calling screen, get no visible check box and are kept
 * unselected by chooseAll. The page counter moves through add, update, clear and nextPage, and the
 * OnCheckListener hears every check change.
 */
package com.talveren.dianshang.saller.distribution;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.myview.RoundCheckBox;
import com.talveren.refresh.RefreshListView;
import com.talveren.server.response.TradeInventoryOutDTO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChooseProductAdapter extends BaseAdapter {
    private Context mContext;// 上下文
    private LayoutInflater mInflater;
    private List<TradeInventoryOutDTO> newprolist;//数据源
    private RefreshListView lv;
    /**
     * Must hold an entry for every position getView shows, because checks.get is unboxed to a
     * boolean; initChecks or initDataChecks fill positions 0 to count-1 with false.
     */
    private Map<Integer, Boolean> checks = new LinkedHashMap<Integer, Boolean>();//是否选中己选的索引位置
    /**
     * Positions absent from this map are unselected; getMapItemIds hands this live map to callers.
     */
    private Map<Integer, TradeInventoryOutDTO> map = new LinkedHashMap<>();//选中的商品，按索引位置存放
    public boolean isOneShow = true;//判断是否第一次进入执行了for循环
    /**
     * Count of pages loaded, starting at 1 and raised by each add call; callers read the next page
     * number through nextPage.
     */
    public int page = 1;
    public int maxpage = 0;
    /**
     * Stays false until add, update or clear runs, and until then nextPage returns page unchanged.
     */
    public boolean hasFirstUpdate = false;
    private OnCheckListener listener;
    public String firDir;//图片地址
    public boolean isAddStatus;//添加商品时判断
    private ArrayList<TradeInventoryOutDTO> oldItemIds;//上个页面传递的值


    public ChooseProductAdapter(Context c, List<TradeInventoryOutDTO> newprolist, String firDir, ArrayList<TradeInventoryOutDTO> oldItemIds) {
        this.mContext = c;
        mInflater = LayoutInflater.from(c);
        this.newprolist = newprolist;
        this.firDir = firDir;
        this.oldItemIds = oldItemIds;
        if (this.newprolist == null) {
            this.newprolist = new ArrayList<TradeInventoryOutDTO>();
        }
    }

    public void setListView(RefreshListView lv) {
        this.lv = lv;
    }


    /**
     * Fills the map only once per adapter while isOneShow is true, so later calls do nothing;
     * initChecks resets the state for a new count.
     */
    public void initDataChecks(int count) {
        if (isOneShow) {
            checks.clear();
            isOneShow = false;
            for (int i = 0; i < count; i++) {
                checks.put(i, false);
            }
        }
    }

    /**
     * Resets every box to unchecked for positions 0 to count-1 on each call; map is left as it is,
     * so chosen products stay recorded.
     */
    public void initChecks(int count) {
        checks.clear();
        for (int i = 0; i < count; i++) {
            checks.put(i, false);
        }
    }

    /**
     * Appends a further page and advances page, so page 1 becomes 2 after the first append.
     */
    public void add(List<TradeInventoryOutDTO> list) {
        hasFirstUpdate = true;
        page++;
        newprolist.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the list object held before, which may be one a caller passed to the constructor or
     * to setData, then keeps a private copy of list.
     */
    public void update(List<TradeInventoryOutDTO> list) {
        hasFirstUpdate = true;
        newprolist.clear();
        newprolist = new ArrayList<>(list);
        notifyDataSetChanged();
    }


    public void setData(List<TradeInventoryOutDTO> newprolist) {
        this.newprolist = newprolist;
        notifyDataSetChanged();
    }

    public void clear() {
        hasFirstUpdate = true;
        newprolist.clear();
        notifyDataSetChanged();
    }

    /**
     * Worked example: before any load it returns 1; after update and two add calls page is 3, so
     * nextPage(false) returns 4 without changing page, while nextPage(true) resets page to 1 and
     * returns 1.
     */
    public int nextPage(boolean refresh) {
        if (hasFirstUpdate) {
            if (refresh) {
                page = 1;
                return page;
            }
            return page + 1;
        }
        return page;
    }

    @Override
    public int getCount() {
        return newprolist == null ? 0 : newprolist.size();
    }

    @Override
    public Object getItem(int position) {
        return newprolist == null ? null : newprolist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled row reuses the ViewHolder stored in its tag, so every field below is set
        // again for the new position.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.choose_product_listitem, null);
            holder = new ViewHolder();
            holder.newproImage = (ImageView) convertView.findViewById(R.id.newpro_image);
            holder.product_status = (TextView) convertView.findViewById(R.id.product_status);
            holder.proName = (TextView) convertView.findViewById(R.id.product_name);
            holder.proCategory = (TextView) convertView.findViewById(R.id.pro_category);
            holder.price = (TextView) convertView.findViewById(R.id.pro_price);
            holder.proCode = (TextView) convertView.findViewById(R.id.product_code);
            holder.proSkuCode = (TextView) convertView.findViewById(R.id.product_sku);
            holder.storeCount = (TextView) convertView.findViewById(R.id.store_count);
            holder.chooseBtn = (RoundCheckBox) convertView.findViewById(R.id.choosebtn);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // getDistribution is compared with the text "true", so it must not be null.
        if (newprolist.get(position).getDistribution().equals("true")) {//是否分销，true已分销，false未分销
            holder.product_status.setEnabled(true);
            holder.product_status.setTextColor(mContext.getResources().getColor(R.color.color_distribution_text));
            holder.product_status.setText("已分销");
        } else {
            holder.product_status.setEnabled(false);
            holder.product_status.setTextColor(mContext.getResources().getColor(R.color.color_font));
            holder.product_status.setText("未分销");
        }
        holder.proName.setText(newprolist.get(position).getItemName());
        holder.proCode.setText(newprolist.get(position).getItemId() + "");
        holder.proSkuCode.setText(newprolist.get(position).getSkuId() + "");
        holder.proCategory.setText(newprolist.get(position).getCName());
        holder.price.setText("¥ " + newprolist.get(position).getSellPrice());
        holder.storeCount.setText("库存" + newprolist.get(position).getTotalInventory());

        String picUrl = null;
        // Only the first picture is used, prefixed with firDir; with no pictures picUrl stays null
        // and Glide shows the ic_sculpture image set through error.
        if (newprolist.get(position).getSkuPicture() != null && !newprolist.get(position).getSkuPicture().isEmpty()) {
            picUrl = firDir + newprolist.get(position).getSkuPicture().get(0).getPicUrl();
        }
        Glide.with(mContext).load(picUrl).error(R.mipmap.ic_sculpture).into(holder.newproImage);

        // The old listener is removed before setChecked, so restoring a recycled box does not fire
        // the callback and rewrite another position's state.
        holder.chooseBtn.setOnCheckedChangeListener(null);
        // The tag carries the current position, which the callback reads back to know its row
        // after recycling.
        holder.chooseBtn.setTag(position);
        boolean isCheck = checks.get(position);
        holder.chooseBtn.setChecked(isCheck);
        holder.chooseBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int checkedPosition = (Integer) buttonView.getTag();
                if (isChecked) {
                    map.put(checkedPosition, newprolist.get(checkedPosition));
                    checks.put(checkedPosition, isChecked);
                } else {
                    map.remove(checkedPosition);
                    checks.put(checkedPosition, isChecked);
                }
                // The listener must be set through setOnCheckListener before any box is toggled.
                listener.selectedClick();
            }
        });
        holder.chooseBtn.setVisibility(View.VISIBLE);

        //判断商品是否原来有 如果有则不让点击
        for (int i = 0; i < oldItemIds.size(); i++) {
            // Products the calling screen already holds, matched by sku id, lose their check box.
            if (oldItemIds.get(i).getSkuId() == newprolist.get(position).getSkuId()) {
                holder.chooseBtn.setVisibility(View.GONE);
                break;
            }
        }
        //选中后弹框开启时判断
        if (isAddStatus) {
            // While isAddStatus is set, products already in map with the same sku id also hide
            // their box, including one that was just checked.
            for (Map.Entry<Integer, TradeInventoryOutDTO> entry : map.entrySet()) {
                if (newprolist.get(position).getSkuId() == entry.getValue().getSkuId()) {
                    holder.chooseBtn.setVisibility(View.GONE);
                }
            }
        }

        return convertView;
    }

    public final class ViewHolder {
        public ImageView newproImage;
        public TextView product_status;
        public TextView proName;
        public TextView proCategory;
        public TextView price;
        public TextView proCode;
        public TextView proSkuCode;
        public TextView storeCount;
        public RoundCheckBox chooseBtn;

    }

    /**
     * Returns the live map held by the adapter, not a copy.
     */
    public Map<Integer, Boolean> getChecks() {
        return checks;
    }

    public void setChecks(Map<Integer, Boolean> checks) {
        this.checks = checks;
    }

    /**
     * Returns the live selection map, keyed by position.
     */
    public Map<Integer, TradeInventoryOutDTO> getMapItemIds() {
        return map;
    }

    public List<TradeInventoryOutDTO> newprolist() {
        return newprolist;
    }

    //全选
    public void chooseAll(boolean isChecked) {
        // Sets every position to isChecked and adds it to or removes it from map, then sets
        // positions whose sku id is in oldItemIds back to unchecked and absent. It does not call
        // notifyDataSetChanged, so the visible boxes change only after the caller refreshes the
        // list.
        int count = getCount();
        for (int i = 0; i < count; i++) {
            checks.put(i, isChecked);
            if (isChecked) {
                map.put(i, newprolist.get(i));
            } else {
                map.remove(i);
            }
            for (int j = 0; j < oldItemIds.size(); j++) {
                if (oldItemIds.get(j).getSkuId() == newprolist.get(i).getSkuId()) {
                    checks.put(i, false);
                    map.remove(i);
                    break;
                }
            }
        }
    }

    public interface OnCheckListener {
        public void selectedClick();
    }

    public void setOnCheckListener(OnCheckListener listener) {
        this.listener = listener;
    }
}
