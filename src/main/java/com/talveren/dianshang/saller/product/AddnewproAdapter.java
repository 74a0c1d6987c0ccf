/*
 * Backs the new-product list. It holds the loaded ItemQueryOutDTO rows, the page counters, and two
 * maps keyed by row position: checks holds each row's checkbox state and map holds the selected
 * item ids. The activity feeds pages in with update (replace) or add (append), asks nextPage which
 * page to request, and reads both maps to build the edit request. getView binds each row, restores
 * its checkbox from checks, and writes toggles back to both maps before calling the
 * OnCheckListener. Rows whose newest flag is 1 show a logo instead of a checkbox, and chooseAll
 * never selects them.
 */
package com.talveren.dianshang.saller.product;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talveren.dianshang.saller.App;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.myview.RoundCheckBox;
import com.talveren.dianshang.saller.product.adapter.ProductStatus;
import com.talveren.server.response.ItemQueryOutDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class desc:新品列表适配器
 */

public class AddnewproAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Needs an entry for every displayed position, because getView unboxes the flag for that
     * position. initChecks and initDataChecks fill positions 0 to totalcount-1.
     */
    private Map<Integer, Boolean> checks=new HashMap<Integer,Boolean>();
    /**
     * Holds only checked rows, mapping position to item id. Its values become the id list of the
     * edit request.
     */
    private Map<Integer, String> map=new HashMap<Integer,String>();
    /**
     * Lets initDataChecks fill checks only once.
     */
    public boolean isOneShow=true;
    /**
     * Last page merged by add, starting at 1. The activity compares it with maxpage before
     * applying a page.
     */
    public int page=1;
    public int maxpage=0;
    /**
     * Set once any page result has been applied, even an empty one. It decides first-load
     * behaviour in nextPage and in the activity.
     */
    public boolean hasFirstUpdate=false;
    private List<ItemQueryOutDTO> newprolist;
    private final ProductStatus status;

    public AddnewproAdapter(Context mContext, List<ItemQueryOutDTO> newprolist){
        this.mContext=mContext;
        mInflater=LayoutInflater.from(mContext);
        this.newprolist=newprolist;
        // A null list becomes an empty one, so getCount, add and clear work from the start.
        if (this.newprolist==null){
            this.newprolist=new ArrayList<ItemQueryOutDTO>();
        }
        status = new ProductStatus();
    }

    public void initDataChecks(int totalcount) {
        // Fills false flags only on the first call. Later calls neither extend checks nor touch
        // selections already made.
        if (isOneShow){
            isOneShow=false;
            for (int i=0;i<totalcount;i++){
                checks.put(i,false);
            }
        }
    }
    /**
     * Runs on every call and drops all earlier flags and selected ids.
     */
    public void initChecks(int totalcount){
        checks.clear();
        map.clear();
        for (int i=0;i<totalcount;i++){
            checks.put(i,false);
        }
    }
    public void add(List<ItemQueryOutDTO> data) {
        hasFirstUpdate = true;
        // Only add advances page; update and clear leave it as it is.
        page++;
        newprolist.addAll(data);
        notifyDataSetChanged();
    }

    public void update(List<ItemQueryOutDTO> data) {
        hasFirstUpdate = true;
        newprolist.clear();
        // Swaps in a new ArrayList holding data's elements, so later add calls append to that list
        // rather than to the caller's.
        newprolist = new ArrayList<ItemQueryOutDTO>(data);
        notifyDataSetChanged();
    }
    public void setData(List<ItemQueryOutDTO> data) {
        // Keeps the caller's list itself, so later add calls append to it.
        newprolist=data;
        notifyDataSetChanged();
    }
    public void clear() {
        // Counts as a first update, so the next load-more is not treated as the first load.
        hasFirstUpdate = true;
        newprolist.clear();
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return newprolist==null?0:newprolist.size();
    }

    @Override
    public Object getItem(int position) {
        return newprolist==null?null:newprolist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHoder = null;
        // Inflates and caches the child views only for a new row; recycled rows reuse the holder
        // stored in the tag.
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.add_newpro_list_item, null);
            viewHoder = new ViewHolder();
            viewHoder.newproImage=(ImageView)convertView.findViewById(R.id.newpro_image);
            viewHoder.proName=(TextView)convertView.findViewById(R.id.product_name);
            viewHoder.proCode=(TextView)convertView.findViewById(R.id.product_code);
            viewHoder.belongClassify=(TextView)convertView.findViewById(R.id.belong_classify);
            viewHoder.price=(TextView)convertView.findViewById(R.id.price);
            viewHoder.shopp_state=(TextView)convertView.findViewById(R.id.shopp_state);
            viewHoder.chooseBtn=(RoundCheckBox)convertView.findViewById(R.id.choosebtn);
            viewHoder.newLogo=(ImageView)convertView.findViewById(R.id.image_new);
            convertView.setTag(viewHoder);
        } else {
            viewHoder = (ViewHolder)convertView.getTag();
        }
        viewHoder.proName.setText(newprolist.get(position).getItemName());
        viewHoder.proCode.setText(newprolist.get(position).getItemId());
        viewHoder.belongClassify.setText(newprolist.get(position).getCName());
        viewHoder.price.setText(String.valueOf(newprolist.get(position).getMarketPrice()));
        viewHoder.shopp_state.setText(status.getStatus(newprolist.get(position).getItemStatus()));
        // Rows whose status text matches this literal turn red. The else branch resets the colour
        // because a recycled row may have been red before.
        if ("审核驳回".equalsIgnoreCase(status.getStatus(newprolist.get(position).getItemStatus()))){
            viewHoder.shopp_state.setTextColor(Color.RED);
        }else {
            viewHoder.shopp_state.setTextColor(mContext.getResources().getColor(R.color.colorFindPsw));
        }
        // The picture path is prefixed with App.ftpDir, and a failed load shows the ic_sculpture
        // placeholder.
        Glide.with(mContext).load(App.ftpDir+newprolist.get(position).getPictureUrl()).error(R.mipmap.ic_sculpture).into(viewHoder.newproImage);
        // Detaching the listener before setChecked stops the restore of a recycled row's state
        // from firing the old listener and rewriting the maps.
        viewHoder.chooseBtn.setOnCheckedChangeListener(null);
        // The tag carries the row's current position, which the listener reads back because the
        // view can be reused for other positions.
        viewHoder.chooseBtn.setTag(position);
        viewHoder.chooseBtn.setChecked(checks.get(position));
        viewHoder.chooseBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int positionchoose=(Integer)buttonView.getTag();
                if (isChecked) {
                    map.put(positionchoose,newprolist.get(positionchoose).getItemId());
                    checks.put(positionchoose, isChecked);
                } else {
                    map.remove(positionchoose);
                    checks.put(positionchoose, isChecked);
                }
                // The listener must be set before any row is toggled, because it is called without
                // a null check.
                listener.selectedClick();
            }

        });
        // Rows already marked newest cannot be selected: the checkbox is hidden and the new logo
        // is shown instead.
        if (newprolist.get(position).getNewest()==1){
            viewHoder.chooseBtn.setVisibility(View.GONE);
            viewHoder.newLogo.setVisibility(View.VISIBLE);
        }else {
            viewHoder.chooseBtn.setVisibility(View.VISIBLE);
            viewHoder.newLogo.setVisibility(View.GONE);
        }
        return convertView;
    }

    public Map<Integer, Boolean> getChecks(){
        return checks;
    }
    public void setChecks(Map<Integer, Boolean> checks){
        this.checks=checks;
    }
    public Map<Integer, String> getMapItemIds(){
        return map;
    }
    public List<ItemQueryOutDTO> newprolist(){
       return newprolist;
    }
    public void chooseAll(boolean isChecked){
        for (int i=0;i<getCount();i++) {
            // Select-all checks only rows whose newest flag is not 1 and clears the rest from both
            // maps. With isChecked false it clears every loaded row. Only positions below getCount
            // are touched.
            boolean selectable = newprolist.get(i).getNewest()!=1;
            checks.put(i, isChecked && selectable);
            if (isChecked && selectable){
                map.put(i,newprolist.get(i).getItemId());
            }else {
                map.remove(i);
            }
        }
    }
    private OnCheckListener listener;
    public void setOnCheckListener(OnCheckListener listener){
        this.listener=listener;
    }
    public interface OnCheckListener{
        public void selectedClick();
    }
    // Page to request next; only a refresh resets the stored page, add() advances it
    public int nextPage(boolean isRefresh){
        // Example: on the first load hasFirstUpdate is false, so this returns page 1, and update
        // shows it without changing page. The next load-more returns 1+1=2 and add sets page to 2,
        // then 3 follows, and so on. A refresh sets page back to 1.
        if (hasFirstUpdate){
            if (isRefresh){
                page=1;
                return page;
            }
            return page+1;
        }
        return page;
    }
    public final class ViewHolder {
        public ImageView newproImage;
        public TextView proName;
        public TextView proCode;
        public TextView belongClassify;
        public ImageView left_image;
        public TextView price;
        public TextView shopp_state;
        public RoundCheckBox chooseBtn;
        public ImageView newLogo;
    }
}
