/*
 * Shows the seller's product list with paging state, one expandable row per GoodsInfo. Labels come
 * from a ProductStatus built with the status-code map. Row buttons open a confirm dialog or check
 * the product state, then pass the chosen action and row position to OnClickCallback. The caller
 * fetches a page using nextPage(), then feeds the result back through update() for a first page or
 * add() for later pages, and those calls advance the paging state.
 */
package com.talveren.dianshang.saller.product.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.talveren.dianshang.saller.App;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.ordercenter.waitdelivery.EnsuredeliveryDialog;
import com.talveren.server.response.GoodsInfo;
import com.talveren.server.response.SellPriceDTO;

import java.util.ArrayList;
import java.util.List;

public class ProductlistAdapter extends BaseAdapter {
    /**
     * Stays false until the first update, add or clear, and until then nextPage returns page
     * unchanged.
     */
    public boolean hasFirstUpdate = false;
    /**
     * page counts pages loaded so far and is raised only by add().
     */
    public int page = 1,maxpage = 0;
    private LayoutInflater mInflater;
    private List<GoodsInfo> products;
    private Context context;
    private ProductStatus status;
    private OnClickCallback callback;

    /**
     * upOrDown gets the target status code; newest gets true to mark the product as new and false
     * to remove the mark.
     */
    public interface OnClickCallback{
        void edit(int i);
        void upOrDown(int status,int position);
        void newest(boolean isNew,int position);
    }

    public ProductlistAdapter(Context context){
        super();
        mInflater = LayoutInflater.from(context);
    }

    /**
     * The given list is stored as is, not copied, and a null list is replaced by an empty one.
     */
    public ProductlistAdapter(Context context, List<GoodsInfo> products, OnClickCallback callback) {
        super();
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.products = products;
        this.callback = callback;
        if (this.products == null) this.products = new ArrayList<>();
        status = new ProductStatus();
    }
    /**
     * Appends a later page, e.g. page 1 loaded, nextPage(false) returns 2, and add() then sets
     * page to 2.
     */
    public void add(List<GoodsInfo> goodsInfoList){
        hasFirstUpdate = true;
        page ++;
        products.addAll(goodsInfoList);
        notifyDataSetChanged();
    }
    /**
     * The old list is emptied and replaced by a copy, so later changes to goodsInfoList do not
     * reach the adapter. page is not changed here.
     */
    public void update(List<GoodsInfo> goodsInfoList){
        hasFirstUpdate = true;
        products.clear();
        products = new ArrayList<>(goodsInfoList);
        notifyDataSetChanged();
    }
    /**
     * Empties the rows but keeps page as it is.
     */
    public void clear(){
        hasFirstUpdate = true;
        products.clear();
        notifyDataSetChanged();
    }
    /**
     * first=true resets page to 1 and returns it. first=false returns the next page number without
     * storing it, since add() raises page once that page arrives.
     */
    public int nextPage(boolean first){
        if (hasFirstUpdate){
            if (first){
                page = 1;
                return page;
            }else {
                return page + 1;
            }
        }else {
            return page;
        }

    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public GoodsInfo getItem(int i) {
        return products.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, not product ids.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // Views are looked up once per inflated row and reused through the holder tag.
        if (view == null) {
            view = mInflater.inflate(R.layout.product_list_item, null);
            holder = new ViewHolder();
            holder.image = (ImageView) view.findViewById(R.id.productImage);
            holder.productname = (TextView) view.findViewById(R.id.product_name);
            holder.productcode = (TextView) view.findViewById(R.id.product_code);
            holder.price = (TextView) view.findViewById(R.id.price_text);
            holder.dividerline = view.findViewById(R.id.divider);
            holder.edit_bar = (LinearLayout) view.findViewById(R.id.edit_bar);
            holder.setasnew = (ImageView) view.findViewById(R.id.setasnew_image);
            holder.setnewTxt = (TextView) view.findViewById(R.id.setnew_txt);
            holder.newlogo = (ImageView) view.findViewById(R.id.new_logo);
            holder.abolishnewImage = (ImageView) view.findViewById(R.id.abolish_new_image);
            holder.abolishnewTxt = (TextView) view.findViewById(R.id.abolish_new_txt);
            holder.soldoutTxt = (TextView) view.findViewById(R.id.soldout_txt);
            holder.onsale = (TextView) view.findViewById(R.id.onsale);
            holder.soldout = (RelativeLayout) view.findViewById(R.id.soldout);
            holder.belong_category = (TextView) view.findViewById(R.id.belong_category);
            holder.edit_button = (RelativeLayout) view.findViewById(R.id.edit_button);
            holder.edit_image = (ImageView) view.findViewById(R.id.edit_image);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final GoodsInfo goodsInfo = products.get(position);
        if (goodsInfo != null) {

            //加载商品图片
            if (!TextUtils.isEmpty(goodsInfo.getPicUrl())){
                // Stored picture paths are relative and are prefixed with App.ftpDir.
                Glide.with(context)
                        .load(App.ftpDir + goodsInfo.getPicUrl())
                        .into(holder.image);
            }else {
                // Loading null and clearing the drawable stops a recycled row from showing the
                // previous product's picture.
                Glide.with(context)
                        .load((String) null)
                        .into(holder.image);
                holder.image.setImageDrawable(null);
            }

            holder.productname.setText(goodsInfo.getItemName());
            // Only the first sell price is shown; "0" is shown when there are none.
            if (goodsInfo.getSellPrices() !=null && goodsInfo.getSellPrices().size()>0){
                SellPriceDTO sellPrice = goodsInfo.getSellPrices().get(0);
                holder.price.setText(String.valueOf(sellPrice.getSellPrice()));
            }else {
                holder.price.setText("0");
            }
            holder.productcode.setText(String.valueOf(goodsInfo.getItemId()));
            // A closed category (null name) shows no name rather than the recycled row's one.
            holder.belong_category.setText(goodsInfo.getCName());
            //获取商品总状态
            int s = goodsInfo.getItemStatus();
            holder.onsale.setText(status.getStatus(s));
            // The action button depends on the status: 1 shows "发布", 4 shows "下架", 3 or 5 shows
            // "上架", and every other status hides the button.
            if (s==1){
                holder.soldoutTxt.setText("发布");
                holder.soldoutTxt.setVisibility(View.VISIBLE);
                holder.soldout.setVisibility(View.VISIBLE);
            }else if (s==4){
                holder.soldoutTxt.setText("下架");
                holder.soldoutTxt.setVisibility(View.VISIBLE);
                holder.soldout.setVisibility(View.VISIBLE);
            }else if (s==3 || s==5){
                holder.soldoutTxt.setText("上架");
                holder.soldoutTxt.setVisibility(View.VISIBLE);
                holder.soldout.setVisibility(View.VISIBLE);
            }else {
                holder.soldoutTxt.setVisibility(View.GONE);
                holder.soldout.setVisibility(View.GONE);
            }

            //展开时显示编辑栏
            if (goodsInfo.isExpand()){
                // INVISIBLE keeps the divider's space when the row is collapsed, while the edit
                // bar is removed from the layout.
                holder.dividerline.setVisibility(View.VISIBLE);
                holder.edit_bar.setVisibility(View.VISIBLE);
            }else {
                holder.dividerline.setVisibility(View.INVISIBLE);
                holder.edit_bar.setVisibility(View.GONE);
            }

            //最新操作
            if (goodsInfo.getNewest()==1){
                // Newest equal to 1 shows the new-product badge and the remove action; any other
                // value shows the set-as-new action instead.
                holder.newlogo.setVisibility(View.VISIBLE);
                holder.abolishnewImage.setVisibility(View.VISIBLE);
                holder.abolishnewTxt.setVisibility(View.VISIBLE);

                holder.setasnew.setVisibility(View.GONE);
                holder.setnewTxt.setVisibility(View.GONE);
            }else {
                holder.newlogo.setVisibility(View.GONE);
                holder.abolishnewImage.setVisibility(View.GONE);
                holder.abolishnewTxt.setVisibility(View.GONE);

                holder.setasnew.setVisibility(View.VISIBLE);
                holder.setnewTxt.setVisibility(View.VISIBLE);
            }
            //设为新品
            holder.setasnew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback runs only when the dialog reports the submit button.
                    EnsuredeliveryDialog dialog = new EnsuredeliveryDialog(context,new int[]{R.id.submit,R.id.cancel});
                    dialog.setOnEnsureListener(new EnsuredeliveryDialog.OnEnsureListener() {
                        @Override
                        public void OnEnsureClick(EnsuredeliveryDialog dialog, View view) {
                            // position is the row this listener was bound for in the latest
                            // getView call.
                            if (view.getId()==R.id.submit && callback!=null){
                                callback.newest(true,position);
                            }
                        }
                    });
                    dialog.setContent("确认设为新品？").show();
                }
            });
            //解除新品
            holder.abolishnewImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EnsuredeliveryDialog dialog = new EnsuredeliveryDialog(context,new int[]{R.id.submit,R.id.cancel});
                    dialog.setOnEnsureListener(new EnsuredeliveryDialog.OnEnsureListener() {
                        @Override
                        public void OnEnsureClick(EnsuredeliveryDialog dialog, View view) {
                            if (view.getId()==R.id.submit && callback!=null){
                                callback.newest(false,position);
                            }
                        }
                    });
                    dialog.setContent("确认取消新品？").show();
                }
            });

            // Statuses 2 and 8 grey out the edit icon, and the edit click listener below ignores
            // taps for the same two statuses.
            if (s==2 || s==8){
                //设置灰色蒙版
                holder.edit_image.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
            }else {
                //还原状态
                holder.edit_image.clearColorFilter();
            }
            //编辑商品
            holder.edit_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //审核中无法编辑
                    if (goodsInfo.getItemStatus()==2 || goodsInfo.getItemStatus()==8){
                        return;
                    }
                    // A product whose category name is null cannot be edited; a toast is shown
                    // instead of calling back.
                    if (callback!=null){
                        if (goodsInfo.getCName()!=null){
                            callback.edit(position);
                        }else {
                            Toast.makeText(context,"该类目已关闭，请重新申请或开启类目后再编辑该商品",Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            });
            //Button下架或上架
            holder.soldout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This check comes before the dialog, so a product in a closed category never
                    // gets a confirm prompt.
                    if (goodsInfo.getCName()==null){
                        Toast.makeText(context,"该类目已关闭，请重新申请或开启类目后再编辑该商品",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // For statuses with no action the message stays empty, but the button is
                    // hidden for those statuses.
                    String msg = "";
                    if (goodsInfo.getItemStatus()==4){
                        msg = "确认下架？";
                    }else if (goodsInfo.getItemStatus()==3 || goodsInfo.getItemStatus()==5){
                        msg = "确认上架？";
                    }else if (goodsInfo.getItemStatus()==1){
                        msg = "确认发布？";
                    }
                    EnsuredeliveryDialog dialog = new EnsuredeliveryDialog(context,new int[]{R.id.submit,R.id.cancel});
                    dialog.setOnEnsureListener(new EnsuredeliveryDialog.OnEnsureListener() {
                        @Override
                        public void OnEnsureClick(EnsuredeliveryDialog dialog, View view) {
                            if (view.getId()==R.id.submit && callback!=null){
                                //如果在售  则下架
                                int i = 0;
                                // The status is read again at confirm time and turned into a
                                // target: 4 goes to 5, 3 or 5 goes to 4, and 1 goes to 3. For
                                // example, a product on sale gives upOrDown(5, position).
                                if (goodsInfo.getItemStatus()==4){
                                    i = 5;
                                }else if (goodsInfo.getItemStatus()==3 || goodsInfo.getItemStatus()==5){
                                    i = 4;
                                }else if(goodsInfo.getItemStatus()==1){
                                    i = 3;
                                }
                                // 0 means the current status has no action, so nothing is sent.
                                if (i==0){
                                    return;
                                }
                                callback.upOrDown(i,position);
                            }
                        }
                    });
                    dialog.setContent(msg).show();
                }
            });
        }
        return view;
    }

    /**
     * Holds the looked-up row views so recycled rows skip findViewById.
     */
    public final class ViewHolder {
        public ImageView image;
        public TextView productname;
        public TextView price;
        public TextView productcode;
        public View dividerline;
        public LinearLayout edit_bar;
        public ImageView setasnew;
        public TextView setnewTxt;
        public ImageView newlogo;
        public ImageView abolishnewImage;
        public TextView abolishnewTxt;
        public TextView soldoutTxt;
        public RelativeLayout soldout;
        public TextView onsale;
        public TextView belongCategray;
        public TextView belong_category;
        public RelativeLayout edit_button;
        public ImageView edit_image;
    }
}
