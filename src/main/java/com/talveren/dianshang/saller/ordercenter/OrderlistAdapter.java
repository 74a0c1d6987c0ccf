/*
 * Binds a flat list of mixed row objects to one inflated row layout, and shows the header, center
 * or footer section according to whether the row is a HeaderData, ItemInfoDTO or FooterData. add,
 * update and clear change the list and keep the paging fields page and hasFirstUpdate, which
 * nextPage reads to pick the page number to request next. Item rows set which logistics, install
 * and price controls are visible from the order state code, and footer rows show the status label,
 * receiver details and order metadata. Most buttons pass the row position and ids to the owner's
 * OnClickCallback, while checking logistics and copying the order number are handled here. Both
 * price-edit paths write the new total into the stored ItemInfoDTO before calling back.
 */
package com.talveren.dianshang.saller.ordercenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.talveren.dianshang.saller.App;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.aftersale.LogisticsActivity;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.myview.MyDialog;
import com.talveren.dianshang.saller.ordercenter.bean.FooterData;
import com.talveren.dianshang.saller.ordercenter.bean.HeaderData;
import com.talveren.dianshang.saller.ordercenter.waitdelivery.ChooseLogisticsDialog;
import com.talveren.dianshang.saller.ordercenter.waitdelivery.DialogItemAdapter;
import com.talveren.dianshang.saller.ordercenter.waitdelivery.EnsuredeliveryDialog;
import com.talveren.dianshang.saller.product.adapter.ProductStatus;
import com.talveren.server.response.ItemInfoDTO;
import com.talveren.server.utils.NToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The Context passed in must be a BaseActivity, because getView casts it when it binds an item row
 * in state 2.
 */
public class OrderlistAdapter extends BaseAdapter {
    /**
     * Must be non-null, since every button listener set in getView calls it directly.
     */
    private OnClickCallback      clickCallback;
    Context context;
    LayoutInflater               inflater;
    /**
     * Holds the caller's list by reference when one is given, so add and clear also change that
     * list, while update swaps in a private copy.
     */
    private List<Object>         arrayData;
    private ClipData             mClipData;
    /**
     * Fetched once in the constructor and used only by the copy button in footer rows.
     */
    private ClipboardManager     cm;
    /**
     * Supplies the refund-state label table that item rows index with the item's refund state
     * code.
     */
    private ProductStatus        mProductStatus;
    /**
     * Logistics company names for the choose dialog, where the chosen index reads this array, so
     * setDtoList must run before a user taps the company field.
     */
    private String[]             dtoList;
    /**
     * Prepended to each SKU picture path to build the image URL, and copied from App.ftpDir once
     * at construction.
     */
    private String               ftpDir = null;

    /**
     * Stays false until the first add, update or clear, and lets add and nextPage tell the first
     * page apart from later ones.
     */
    public boolean               hasFirstUpdate;
    /**
     * One-based number of the last loaded page, advanced only by add and reset to 1 only by
     * nextPage(true).
     */
    public int                   page = 1;
    public int                   maxpage = 0;
    public int                   currentPosition = 0;
    /**
     * Labels indexed by the order state code, 0 through 13, where codes 11 and 12 map to empty
     * text.
     */
    private static final String  state[]        = new String[]
            { "无", "待付款", "待发货", "待收货", "待安装", "待评价", "已完成", "已取消", "已关闭", "待售后确认", "待付尾款" , "", "", "待财务退款", };
    /**
     * Labels indexed by the shipment type code, where only codes 1, 5, 8 and 9 have text.
     */
    private static final String  shipmentType[] = new String[]
            { "", "普通订单", "", "", "", "预售订单", "", "", "分销订单", "工程机订单", };

    public OrderlistAdapter(Context context, List<Object> data, OnClickCallback clickCallback) {
        hasFirstUpdate = false;
        this.context = context;
        ftpDir = App.ftpDir;
        this.clickCallback = clickCallback;
        inflater = LayoutInflater.from(context);

        if (null != data) {
            arrayData = data;
        }

        // The field starts null, so this supplies an empty list when the caller passed null.
        if (null == arrayData) {
            arrayData = new ArrayList<Object>();
        }

        // The field is always null on entry to the constructor, so this always builds the status
        // table.
        if (null == mProductStatus) {
            mProductStatus = new ProductStatus(null);
        }
        cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Looks the code up in shipmentType, and codes at or past the table length, 10 or more, get
     * the fallback label. For example key 5 returns the pre-sale label and key 12 returns the
     * fallback.
     */
    private String getShipmentType(int key) {
        if (key < shipmentType.length) {
            return shipmentType[key];
        } else {
            return "未知";
        }
    }

    /**
     * Same lookup against state, so codes 0 to 13 get a table entry and 14 or more get the
     * fallback label.
     */
    private String getStateType(int key) {
        if (key < state.length) {
            return state[key];
        } else {
            return "未知";
        }
    }

    /**
     * Keeps the array itself, so later changes to it show up in the next dialog opened.
     */
    public void setDtoList(String[] list) {
        dtoList = list;
    }

    /**
     * Each appended batch after the first counts as one more loaded page, so call this once per
     * page the server returns.
     */
    public void add(List<Object> data) {
        // The first batch is page 1, which page already holds.
        if (hasFirstUpdate) page++;
        hasFirstUpdate = true;
        arrayData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Empties the old list before replacing it, which also empties the caller's list if the
     * constructor's list is still held. page is left unchanged, so callers reset it through
     * nextPage(true).
     */
    public void update(List<Object> data) {
        hasFirstUpdate = true;
        arrayData.clear();
        arrayData = (new ArrayList<Object>(data));
        notifyDataSetChanged();
    }

    /**
     * Empties the list in place and marks the adapter as updated, without touching page.
     */
    public void clear() {
        hasFirstUpdate = true;
        arrayData.clear();
        notifyDataSetChanged();
    }

    /**
     * Before any data has arrived it returns page, 1 by default. Afterwards isFirst resets page to
     * 1, and otherwise it returns one past the last loaded page: after two add calls page is 2, so
     * nextPage(false) returns 3.
     */
    public int nextPage(boolean isFirst) {
        if (hasFirstUpdate) {
            if (isFirst) {
                page = 1;
                return page;
            }
            // page itself is advanced in add()
            return page + 1;
        }
        return page;
    }

    @Override
    public int getCount() {
        return arrayData.size();
    }

    /**
     * Positions past the end give null instead of throwing, which lets getFootItem and
     * getCenterItem treat them like rows of the wrong type.
     */
    @Override
    public Object getItem(int location) {
        if (location < arrayData.size())
            return arrayData.get(location);
        return null;
    }

    /**
     * Returns null unless the row at location is a FooterData.
     */
    public FooterData getFootItem(int location){
        Object item = getItem(location);
        if(item instanceof FooterData){
            return (FooterData)item;
        }
        return null;
    }

    /**
     * Returns null unless the row at location is an ItemInfoDTO. The price-edit paths use this to
     * re-check the row before writing the new total.
     */
    public ItemInfoDTO getCenterItem(int location){
        Object item = getItem(location);
        if(item instanceof ItemInfoDTO){
            return (ItemInfoDTO)item;
        }
        return null;
    }

    /**
     * Row ids are just positions, so they change whenever rows are inserted or removed above.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Looks up every child view once per inflated row and keeps them in the tag, so later
        // binds skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.order_center_item, null);
            holder.shop_name = (TextView) convertView.findViewById(R.id.shop_name);
            holder.orderstatus = (TextView) convertView.findViewById(R.id.order_status);
            holder.order_message = (RelativeLayout) convertView.findViewById(R.id.order_message);
            holder.ordernumber = (TextView) convertView.findViewById(R.id.order_number);
            holder.ordertime = (TextView) convertView.findViewById(R.id.order_time);
            holder.carriage = (TextView) convertView.findViewById(R.id.carriage_charge);

            holder.receivergroup = (RelativeLayout) convertView.findViewById(R.id.receiver_message);
            holder.receiver = (TextView) convertView.findViewById(R.id.receiver);
            holder.receivephone = (TextView) convertView.findViewById(R.id.receive_phone);
            holder.copy = (TextView) convertView.findViewById(R.id.copy);
            holder.tv_delivery_type = (TextView) convertView.findViewById(R.id.tv_delivery_type);
            holder.shipmentType = (TextView) convertView.findViewById(R.id.shipmentType);

            holder.shop_head = (RelativeLayout) convertView.findViewById(R.id.shop_head);
            holder.header = (RelativeLayout) convertView.findViewById(R.id.header);
            holder.center = (LinearLayout) convertView.findViewById(R.id.center);
            holder.footer = (RelativeLayout) convertView.findViewById(R.id.footer);
            holder.productImage = (ImageView) convertView.findViewById(R.id.product_image);
            holder.proName = (TextView) convertView.findViewById(R.id.product_name);
            holder.attribute = (TextView) convertView.findViewById(R.id.attribute);
            holder.proPrice = (TextView) convertView.findViewById(R.id.price);
            holder.proAmount = (TextView) convertView.findViewById(R.id.product_amount);
            holder.carriage_server = (TextView) convertView.findViewById(R.id.carriage_server);

            holder.addlogstics_btngroup = (RelativeLayout) convertView.findViewById(R.id.addlogstics_btngroup);
            holder.addlogistics = (Button) convertView.findViewById(R.id.add_logistics_btn);
            holder.ensuredelivery = (Button) convertView.findViewById(R.id.ensure_deliver_btn);

            holder.waitinstall_btngroup = (RelativeLayout) convertView.findViewById(R.id.waitinstall_btngroup);
            holder.checklogistics = (Button) convertView.findViewById(R.id.check_logistics);
            holder.installinfo = (Button) convertView.findViewById(R.id.install_info);

            holder.iv_edit = convertView.findViewById(R.id.iv_edit);
            holder.btn_confirm_paid = convertView.findViewById(R.id.btn_confirm_paid);
            holder.add_logistics = (RelativeLayout) convertView.findViewById(R.id.add_logistics);
            holder.editlogistics = (TextView) convertView.findViewById(R.id.edit_logistics);
            holder.editwaybill = (EditText) convertView.findViewById(R.id.edit_waybill);
            holder.ensurebtn = (Button) convertView.findViewById(R.id.ensure_btn);
            holder.cancelbtn = (Button) convertView.findViewById(R.id.cancel_btn);

            holder.changeprice = (Button) convertView.findViewById(R.id.change_price);
            holder.changepricegroup = (RelativeLayout) convertView.findViewById(R.id.changeprice_group);
            holder.editprice = (EditText) convertView.findViewById(R.id.edit_price);
            holder.editcarriage = (EditText) convertView.findViewById(R.id.edit_carriage);
            holder.changepriceensure = (Button) convertView.findViewById(R.id.changeprice_ensure);
            holder.changepricecancel = (Button) convertView.findViewById(R.id.changeprice_cancel);

            holder.total_amount = (TextView) convertView.findViewById(R.id.total_amount);

            holder.item_state_val = (TextView) convertView.findViewById(R.id.item_state_val);
            holder.tv_source = (TextView) convertView.findViewById(R.id.tv_source);
            holder.main = (RelativeLayout) convertView.findViewById(R.id.main);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Picks the one visible section from the row's type, and a row of any other type leaves
        // whatever the recycled view showed before.
        Object item = getItem(position);
        if(item instanceof ItemInfoDTO){
            holder.center.setVisibility(View.VISIBLE);
            holder.header.setVisibility(View.GONE);
            holder.footer.setVisibility(View.GONE);
        }else if(item instanceof HeaderData){
            holder.center.setVisibility(View.GONE);
            holder.header.setVisibility(View.VISIBLE);
            holder.footer.setVisibility(View.GONE);
        }else if(item instanceof FooterData){
            holder.center.setVisibility(View.GONE);
            holder.header.setVisibility(View.GONE);
            holder.footer.setVisibility(View.VISIBLE);
        }

        if (item instanceof ItemInfoDTO) {
            final ItemInfoDTO info = (ItemInfoDTO) item;
            if (info != null) {
                // Shows the state label, and the branches below choose the action controls by
                // state: 2 awaiting shipment, 3 awaiting receipt, 4 awaiting install, 5 awaiting
                // review.
                holder.item_state_val.setText(getStateType(info.getState()));
                if (info.getState() == 2) {
                    // 判断物流是否开启
                    if (info.isFilghtOpen()) {
                        //显示添加物流
                        holder.addlogstics_btngroup.setVisibility(View.GONE);
                        holder.add_logistics.setVisibility(View.VISIBLE);
                    } else {
                        holder.add_logistics.setVisibility(View.GONE);
                        holder.addlogstics_btngroup.setVisibility(View.VISIBLE);
                    }
                    holder.waitinstall_btngroup.setVisibility(View.GONE);
                    // The stored flag is boxed and compared with Boolean true. When it is set,
                    // both logistics areas are hidden whatever isFilghtOpen chose above.
                    if (((BaseActivity) context).getData("ISNEWRETAIL", false).equals(true)) {
                        holder.addlogstics_btngroup.setVisibility(View.GONE);
                        holder.add_logistics.setVisibility(View.GONE);
                    } else {
                        // Only service type 2 shows the add/edit logistics button. Other types
                        // keep it INVISIBLE so it still takes up its space in the layout.
                        if (info.getExtnServiceType() == 2) {
                            holder.addlogistics.setVisibility(View.VISIBLE);

                            // The delivery status is a string, and only the exact text "true"
                            // counts as already delivered. That switches the label to edit and
                            // fills in the saved waybill and company.
                            if (info.getDeliveryStatus() != null && info.getDeliveryStatus().equals("true")) {
                                holder.addlogistics.setText("编辑物流");

                                if (!TextUtils.isEmpty(info.getDelivery_number()))
                                    holder.editwaybill.setText(info.getDelivery_number());

                                if (!TextUtils.isEmpty(info.getDelivery_company()))
                                    holder.editlogistics.setText(info.getDelivery_company());
                            } else {
                                holder.addlogistics.setText("添加物流");

                                // Cleared because a recycled view may still hold another order's
                                // waybill and company.
                                holder.editwaybill.setText("");

                                holder.editlogistics.setText("");
                            }
                        } else {
                            holder.addlogistics.setVisibility(View.INVISIBLE);
                            holder.editwaybill.setText("");
                            holder.editlogistics.setText("");
                        }
                        if (info.getState() == 2) {
                            holder.ensuredelivery.setVisibility(View.VISIBLE);
                        } else {
                            holder.ensuredelivery.setVisibility(View.GONE);
                        }
                    }
                } else if (info.getState() == 3) {
                    holder.addlogstics_btngroup.setVisibility(View.GONE);
                    holder.addlogistics.setVisibility(View.INVISIBLE);
                    holder.ensuredelivery.setVisibility(View.GONE);
                    holder.add_logistics.setVisibility(View.GONE);
                    holder.waitinstall_btngroup.setVisibility(View.VISIBLE);
                    holder.installinfo.setVisibility(View.GONE);
                    holder.checklogistics.setVisibility(View.VISIBLE);
                } else if (info.getState() == 4) {
                    holder.addlogstics_btngroup.setVisibility(View.GONE);
                    holder.addlogistics.setVisibility(View.INVISIBLE);
                    holder.ensuredelivery.setVisibility(View.GONE);
                    holder.add_logistics.setVisibility(View.GONE);
                    holder.waitinstall_btngroup.setVisibility(View.VISIBLE);
                    holder.installinfo.setVisibility(View.VISIBLE);
                    holder.checklogistics.setVisibility(View.VISIBLE);
                } else if (info.getState() == 5) {
                    holder.waitinstall_btngroup.setVisibility(View.VISIBLE);
                    holder.installinfo.setVisibility(View.GONE);
                    holder.checklogistics.setVisibility(View.VISIBLE);

                    holder.addlogstics_btngroup.setVisibility(View.GONE);
                    holder.addlogistics.setVisibility(View.INVISIBLE);
                    holder.ensuredelivery.setVisibility(View.GONE);
                    holder.add_logistics.setVisibility(View.GONE);
                } else {
                    holder.addlogstics_btngroup.setVisibility(View.GONE);
                    holder.waitinstall_btngroup.setVisibility(View.GONE);
                    holder.installinfo.setVisibility(View.GONE);
                    holder.checklogistics.setVisibility(View.GONE);
                    holder.addlogistics.setVisibility(View.INVISIBLE);
                    holder.ensuredelivery.setVisibility(View.GONE);
                    holder.add_logistics.setVisibility(View.GONE);
                }
                // These fields are set on every bind so that recycled views never show a previous
                // row's values.
                holder.total_amount.setText(String.valueOf(info.getPayPriceTotal()));
                // The item's refund state code picks the label from the ProductStatus refund-state
                // table.
                holder.carriage_server.setText(mProductStatus.getRefund_state().get(info.getRefundState()));
                holder.editprice.setText(String.valueOf(info.getPayPriceTotal()));
                holder.editcarriage.setText(info.getFreight());
                holder.proName.setText(info.getItemName());
                holder.attribute.setText(info.getItemAttr());
                holder.proPrice.setText(String.valueOf(info.getPayPrice()));
                holder.proAmount.setText(String.valueOf(info.getNum()));

                String url = ftpDir + info.getSkuPicUrl();
                // Glide shows pic_error if the image fails to load.
                Glide.with(context).load(url).error(R.drawable.pic_error).into(holder.productImage);
                // The source line shows only when the item has a non-empty source, and it is
                // hidden otherwise so recycled views drop old text.
                if (!TextUtils.isEmpty(info.getSourceFind())) {
                    holder.tv_source.setVisibility(View.VISIBLE);
                    holder.tv_source.setText(context.getString(R.string.source_find) + info.getSourceFind());
                } else {
                    holder.tv_source.setVisibility(View.GONE);
                }

                // Captured as a string for the listeners below, which keep this row's values until
                // the view is rebound.
                final String orderId = String.valueOf(info.getOrderId());
                // Listeners are replaced on every bind, so the captured position, info and orderId
                // always belong to the row the view now shows.
                holder.main.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        clickCallback.openDetail(orderId, info.getState(),info.getRefundState());
                    }
                });

                // Opens rejectDialog with the item's current total as the starting value.
                holder.iv_edit.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        rejectDialog(position,info.getPayPriceTotal());
                    }
                });

                // The callback opens or closes the inline price editor, and the same call is
                // reused by the cancel button.
                holder.changeprice.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        clickCallback.onPriceOpen(position);
                    }
                });

                // Rejects an empty price with a toast. Otherwise it writes the price into the
                // stored item so later binds show it, then sends the item's stored freight, not
                // the carriage field's text.
                holder.changepriceensure.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        final String price = holder.editprice.getText().toString();

                        if (TextUtils.isEmpty(price)) {
                            NToast.shortToast(context, "价格不能为空!");
                        } else {
                            // Re-reads the row by position, so the write is skipped if that
                            // position no longer holds an item.
                            if (null!=getCenterItem(position)) {
                                getCenterItem(position).setPayPriceTotal(price);
                            }
                            clickCallback.updatePrice(position, String.valueOf(info.getItemId()), orderId, price, info.getFreight());
                        }
                    }
                });

                holder.changepricecancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        clickCallback.onPriceOpen(position);
                    }
                });

                // Opens or closes the inline logistics editor, and cancelbtn below makes the same
                // call.
                holder.addlogistics.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        clickCallback.onOpen(position);
                    }
                });

                // Check-logistics and install-info start the same LogisticsActivity with the same
                // arguments, and the numeric ids become strings through concatenation.
                holder.checklogistics.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        LogisticsActivity.startLogisticActivity( context, false, orderId, info.getOrderItemId() + "", info.getSkuId() + "");
                    }
                });

                holder.installinfo.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        LogisticsActivity.startLogisticActivity( context, false, orderId, info.getOrderItemId() + "", info.getSkuId() + "");
                    }
                });

                // The company is picked from dtoList in a dialog instead of being typed.
                holder.editlogistics.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        //添加物流弹框
                        DialogItemAdapter adapter = new DialogItemAdapter(context, dtoList);
                        ChooseLogisticsDialog dialog = new ChooseLogisticsDialog(context, adapter);
                        dialog.setOnSelectedListener(new ChooseLogisticsDialog.OnSelectedListener() {

                            @Override
                            public void selectedClick(int position) {
                                // This position is the index chosen in the dialog, which hides the
                                // row position, and it indexes dtoList.
                                holder.editlogistics.setText(dtoList[position]);
                            }
                        });
                        dialog.show();
                    }
                });
                // Checks that a company is chosen before checking the waybill number, and shows
                // one toast for the first missing field.
                holder.ensurebtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        final String ordersource = holder.editlogistics.getText().toString();
                        if (TextUtils.isEmpty(ordersource)) {
                            NToast.shortToast(context, "请选择物流公司!");
                        } else {
                            final String number = holder.editwaybill.getText().toString();

                            if (TextUtils.isEmpty(number))
                                NToast.shortToast(context, "请填写运单号!");
                            else {
                                // Uses the same "true" delivery-status rule as the button label,
                                // so the callback knows whether this edits or adds logistics.
                                boolean isEdit = false;
                                if (info.getDeliveryStatus() != null && info.getDeliveryStatus().equals("true")) {
                                    isEdit = true;
                                }
                                clickCallback.addDelivery(position, orderId, String.valueOf(info.getItemId()), ordersource, number, info.getSkuId(), isEdit);
                            }
                        }
                    }
                });

                holder.cancelbtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        clickCallback.onOpen(position);
                    }
                });

                // Asks for confirmation first, and only the submit button ships the goods.
                holder.ensuredelivery.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        EnsuredeliveryDialog dialog = new EnsuredeliveryDialog(context, new int[]{R.id.submit, R.id.cancel});
                        dialog.setOnEnsureListener(new EnsuredeliveryDialog.OnEnsureListener() {
                            @Override
                            public void OnEnsureClick(EnsuredeliveryDialog dialog, View view) {
                                // Any other button, such as cancel, does nothing here.
                                if (view.getId() == R.id.submit) {
                                    clickCallback.deliveryGoods(position, orderId, info.getOrderItemId());
                                }
                            }
                        });
                        dialog.show();
                    }
                });

            }
        } else if (item instanceof HeaderData) {
            // Header rows bind only the shop name.
            HeaderData info = (HeaderData) item;
            if (info != null) {
                holder.shop_name.setText(info.getShopName());
            }
        } else if (item instanceof FooterData) {
            // Footer rows carry order-level data: status, receiver, order number, times and
            // freight.
            final FooterData footInfo = (FooterData) item;
            if (footInfo != null) {
                Log.i("test",position+"--"+footInfo.getState()+"--"+getStateType(footInfo.getState()));
                holder.orderstatus.setText(getStateType(footInfo.getState()));
                // Receiver name and phone show only in states 2 and 3. The confirm-paid button
                // shows only for states outside 1 to 9, so state 10 (awaiting balance) or 13
                // reaches the final else and shows it.
                if (footInfo.getState() == 1) {
                    holder.btn_confirm_paid.setVisibility(View.GONE);
                    holder.receivergroup.setVisibility(View.GONE);
                } else if (footInfo.getState() == 2) {
                    holder.btn_confirm_paid.setVisibility(View.GONE);
                    holder.receivergroup.setVisibility(View.VISIBLE);
                    holder.receiver.setText(footInfo.getName());
                    holder.receivephone.setText(footInfo.getMobile());
                } else if (footInfo.getState() == 3) {
                    holder.btn_confirm_paid.setVisibility(View.GONE);
                    holder.receivergroup.setVisibility(View.VISIBLE);
                    holder.receiver.setText(footInfo.getName());
                    holder.receivephone.setText(footInfo.getMobile());
                } else if (footInfo.getState() == 4) {
                    holder.btn_confirm_paid.setVisibility(View.GONE);
                    holder.receivergroup.setVisibility(View.GONE);
                } else if (footInfo.getState() == 5) {
                    holder.btn_confirm_paid.setVisibility(View.GONE);
                    holder.receivergroup.setVisibility(View.GONE);
                } else if (footInfo.getState() == 6) {
                    holder.btn_confirm_paid.setVisibility(View.GONE);
                    holder.receivergroup.setVisibility(View.GONE);
                } else if (footInfo.getState() == 7) {
                    holder.btn_confirm_paid.setVisibility(View.GONE);
                    holder.receivergroup.setVisibility(View.GONE);
                } else if (footInfo.getState() == 8) {
                    holder.btn_confirm_paid.setVisibility(View.GONE);
                    holder.receivergroup.setVisibility(View.GONE);
                } else if (footInfo.getState() == 9) {
                    holder.btn_confirm_paid.setVisibility(View.GONE);
                    holder.receivergroup.setVisibility(View.GONE);
                } else {
                    holder.btn_confirm_paid.setVisibility(View.VISIBLE);
                    holder.receivergroup.setVisibility(View.GONE);
                }
                // The order info block is always shown for footer rows.
                holder.order_message.setVisibility(View.VISIBLE);
                holder.shipmentType.setText(getShipmentType(footInfo.getShipmentType()));
                holder.ordernumber.setText(footInfo.getOrderId());
                // Falls back to a string resource when the store gives no delivery type.
                if (!TextUtils.isEmpty(footInfo.getStoreDeliveryType())) {
                    holder.tv_delivery_type.setText(footInfo.getStoreDeliveryType());
                } else {
                    holder.tv_delivery_type.setText(context.getString(R.string.zanwu));
                }

                holder.btn_confirm_paid.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickCallback.onConfirmPaid(position);
                    }
                });

                // Setting even an empty listener makes the shop header clickable, so its taps stop
                // here.
                holder.shop_head.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    }
                });

                // Footers have no refund state, so -1 is passed in its place.
                holder.order_message.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Any exception thrown while opening the detail is caught and dropped, so
                        // the tap does nothing.
                        try {
                            clickCallback.openDetail(footInfo.getOrderId(), footInfo.getState(),-1);
                        }catch (Exception e){

                        }
                    }
                });

                holder.ordertime.setText(footInfo.getCreateTime());
                holder.carriage.setText(footInfo.getFreight());

                // Puts the order number on the clipboard as plain text, then shows a centered
                // toast with a custom layout.
                holder.copy.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mClipData = ClipData.newPlainText("Label", footInfo.getOrderId());
                        cm.setPrimaryClip(mClipData);
                        Toast toast = new Toast(context);
                        toast.setView(LayoutInflater.from(context).inflate(R.layout.copy_correct_toast, null));
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                });
            }
        }
        return convertView;
    }


    /**
     * Opens a price dialog filled with the current total. An unchanged value only closes it and an
     * empty value keeps it open with a toast. Otherwise the item is updated and the callback runs
     * with an empty freight. The check compares strings, so "99.00" to "89" calls
     * updatePrice(position, itemId, orderId, "89", ""), and "99.00" to "99" also counts as a
     * change.
     */
    public void rejectDialog(final int position, final String priceData){

        final MyDialog myDialog = new MyDialog(context);
        myDialog.setTitle("修改价格");
        myDialog.setHintMessage("请输入价格");
        myDialog.setMessage(String.valueOf(priceData));

        myDialog.setYesOnclickListener(new MyDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                String messageStr = myDialog.getMessageStr();
                if(!messageStr.equals("")){
                    if (priceData.equals(messageStr)){
                        myDialog.dismiss();
                        return;
                    }

                    // If the row no longer holds an item, the dialog still closes but no update is
                    // sent.
                    ItemInfoDTO item = getCenterItem(position);
                    if (null!=item) {
                        getCenterItem(position).setPayPriceTotal(messageStr);
                        clickCallback.updatePrice(position, String.valueOf(item.getItemId()), item.getOrderId(), messageStr,"");
                    }
                    myDialog.dismiss();
                }else {
                    NToast.shortToast(context, "价格不能为空");
                }
            }
        });
        myDialog.setNoOnclickListener(new MyDialog.onNoOnclickListener() {
            @Override public void onNoClick() {
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }

    /**
     * Implemented by the owner of the list. Every position it receives is an adapter position that
     * was captured when the row was bound.
     */
    public interface OnClickCallback {
        //添加物流
        /**
         * @param isEdit 编辑物流, false 添加物流
         */
        void addDelivery(int position, String orderId, String itemId, String name, String number, int skuId, boolean isEdit);

        //点击修改价格
        void onPriceOpen(int position);

        //修改价格
        void updatePrice(int position, String itemId, String orderId, String price, String freight);

        //添加 关闭物流编辑框
        void onOpen(int position);

        //发货
        void deliveryGoods(int position, String orderId, long orderItemId);

        //打开详情
        void openDetail(String orderId, int state,int reundstate);

        //确认付款
        void onConfirmPaid(int position);
    }

    /**
     * One holder per inflated row, kept as the view's tag and reused for whatever row the view is
     * bound to next.
     */
    public final class ViewHolder {
        public RelativeLayout main,shop_head, header, footer;
        private LinearLayout center;
        public TextView copy, receiver, receivephone, ordertime,
                ordernumber, orderstatus, shop_name, carriage, item_state_val,
                shipmentType, tv_delivery_type;

        public TextView tv_source;

        public RelativeLayout order_message, receivergroup,
                waitinstall_btngroup, addlogstics_btngroup, add_logistics;

        public ImageView productImage;

        public TextView proName, attribute, proPrice, proAmount, total_amount,
                carriage_server, editlogistics;

        public EditText editprice, editcarriage, editwaybill;

        public Button addlogistics, ensuredelivery, checklogistics,
                installinfo, btn_confirm_paid, ensurebtn, cancelbtn, changepriceensure, changepricecancel, changeprice;

        public RelativeLayout changepricegroup;

        public ImageView iv_edit;

    }
}
