/*
 * Renders each product line of one seller order as a list row, showing the image, name,
 * attributes, unit price, quantity, paid total and a refund-state label. The buttons each row
 * shows depend on the item's state code. Clicks either go to the OrderlistAdapter.OnClickCallback
 * (detail, price editing, logistics form, delivery) or open a dialog or LogisticsActivity. The
 * order-level values orderId, state, dtoList and fright are shared by every row; update() replaces
 * them together with the item list. getView rebinds every listener on each call, so a recycled row
 * always acts on its current position and item.
 */
package com.talveren.dianshang.saller.ordercenter.waitpay;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talveren.dianshang.saller.App;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.aftersale.LogisticsActivity;
import com.talveren.dianshang.saller.myview.MyDialog;
import com.talveren.dianshang.saller.ordercenter.OrderlistAdapter;
import com.talveren.dianshang.saller.ordercenter.waitdelivery.ChooseLogisticsDialog;
import com.talveren.dianshang.saller.ordercenter.waitdelivery.DialogItemAdapter;
import com.talveren.dianshang.saller.ordercenter.waitdelivery.EnsuredeliveryDialog;
import com.talveren.dianshang.saller.product.adapter.ProductStatus;
import com.talveren.server.response.ItemInfoDTO;
import com.talveren.server.utils.NLog;
import com.talveren.server.utils.NToast;

import java.util.ArrayList;
import java.util.List;

/** 商品清单以表格形式展现
 *  包括图片 商品名字 商品属性 商品单价 商品数量
 *  显示商品总价
 *  商家操作：修改价格；添加物流；确认发货；查看物流
 *
 */

public class OrderProlistAdapter extends BaseAdapter {

    /**
     * Used for inflating, Glide image loading, toasts, all dialogs and starting LogisticsActivity.
     */
    private Context context;
	private LayoutInflater mInflater;
    /**
     * Never null after construction, because the constructor swaps a null list for an empty one;
     * getView and the listeners index it by row position.
     */
    private List<ItemInfoDTO> proitem;
    private OrderlistAdapter.OnClickCallback clickCallback;
	private String orderId;
	private int state;
    /**
     * Logistics company names offered by the chooser dialog; the index the user picks is read back
     * from this same array.
     */
    private String[] dtoList;
    public int parentPosition;
    /**
     * Freight text written into every row's carriage box; both price-edit paths overwrite it, and
     * rejectDialog clears it to an empty string.
     */
    private String fright;
    private ProductStatus mProductStatus;
    /**
     * Image URL prefix, copied from App.ftpDir once at construction; each row's sku picture path
     * is appended to it.
     */
    private String ftpDir = null;
    /**
     * Starts false and is set to true by both add() and update().
     */
    public boolean hasFirstUpdate = false;
    public int currentPosition = 0;

    /**
     * Stores the given list by reference, so a later add() appends into the caller's own list
     * object.
     */
    public OrderProlistAdapter(Context context, List<ItemInfoDTO> proitem, OrderlistAdapter.OnClickCallback mClickCallback, String orderId, int state,
                               String[] dtoList, int parentPosition, String fright)
	{
		// Cache the LayoutInflate to avoid asking for a new one each time.
		mInflater = LayoutInflater.from(context);
		this.context=context;
        this.ftpDir=App.ftpDir;
        this.clickCallback = mClickCallback;
        this.orderId = orderId;
        this.state = state;

        this.proitem = proitem;
        this.dtoList = dtoList;

        this.parentPosition = parentPosition;
        this.fright = fright;
        if (proitem == null) this.proitem = new ArrayList<ItemInfoDTO>();

        // Provides the refund-state lookup used for the carriage_server label in getView.
        if (mProductStatus == null) mProductStatus = new ProductStatus(null);
	}

    /**
     * Indexed directly by an item's state code, so entry order matters: 14 entries cover codes 0
     * to 13.
     */
    private static final String[] stateType = {
            "",
            "待付款",
            "待发货",
            "待收货",
            "待安装",
            "待评价",
            "已完成",
            "已取消",
            "已关闭",
            "待售后确认",
            "待付尾款",
            "",
            "",
            "待财务退款",
    };

    /**
     * Codes past the table end fall back to the unknown label; for example, 13 returns the last
     * entry and 14 returns the fallback.
     */
    private String getStateType(int state) {
        if (state < stateType.length) {
            return stateType[state];
        } else {
            return "未知";
        }
    }
    /**
     * Appends to the current list and redraws, leaving orderId, state and the other order-level
     * values as they are.
     */
    public void add(List<ItemInfoDTO> list) {
        hasFirstUpdate = true;
        this.proitem.addAll(list);
        notifyDataSetChanged();
    }
	/**
	 * Copies the incoming list, so later changes by the caller do not show until the next
	 * update(); fright is left as it was.
	 */
	public void update(List<ItemInfoDTO> proitem, String orderId, int state,
                       String[] dtoList, int parentPosition) {
        hasFirstUpdate = true;
        this.proitem = new ArrayList<ItemInfoDTO>(proitem);
        this.orderId = orderId;
        this.state = state;
        this.dtoList = dtoList;
        this.parentPosition = parentPosition;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
        // Returns 0 for a null list.
        return proitem == null ? 0 : proitem.size();
	}

    @Override
	public ItemInfoDTO getItem(int position) {
		return proitem.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are simply the positions, so they are not stable across add() or update().
		return position;
	}

	/**
	 * Holds the row's child views so that recycled rows skip the findViewById lookups; it is
	 * stored as the row view's tag.
	 */
	public final  class ViewHolder {
		public ImageView productImage;
		public TextView proName;
        public TextView attribute;
		public TextView proPrice;
		public TextView proAmount;
        public TextView carriage_server;

        public RelativeLayout addlogstics_btngroup;//商家添加物流包括添加物流和确认发货按钮组
        public Button addlogistics;//添加物流（编辑物流）
        public Button ensuredelivery;//确认发货


        public RelativeLayout waitinstall_btngroup;//待安装包括按钮组
        public Button installinfo;//安装信息（查看安装信息）
        public Button checklogistics;//查看物流

        public TextView item_state_val;

        public ImageView iv_edit;
        public RelativeLayout add_logistics;
        public TextView editlogistics;
        public EditText editwaybill;
        public Button cancelbtn;
        public Button ensurebtn;

        public Button changeprice;
        public RelativeLayout changepricegroup;
        public EditText editprice;
        public EditText editcarriage;
        public Button changepriceensure;
        public Button changepricecancel;
        public TextView total_amount;
		public RelativeLayout main;
	}
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder = null;
		if (convertView == null) {
			
			// Inflated without a parent, so the row root's layout params from XML are not applied.
			convertView = mInflater.inflate(R.layout.child, null);
			holder = new ViewHolder();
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

            holder.iv_edit = (ImageView) convertView.findViewById(R.id.iv_edit);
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
			holder.main = (RelativeLayout)convertView.findViewById(R.id.main);

			// Stores the holder for the else branch, which reuses a recycled view.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A null entry leaves a recycled row showing its previous contents, with its old listeners
		// still attached.
		final ItemInfoDTO infoDTO = proitem.get(position);
		if (infoDTO != null){
            holder.item_state_val.setText(getStateType(infoDTO.getState()));

            // Reset first, because a recycled row may have come from a state-2 item with the
            // inline logistics form showing.
            holder.add_logistics.setVisibility(View.GONE);
            if(infoDTO.getState() == 2){
                // For state 2, the item's isFilghtOpen flag chooses between the inline
                // company/waybill form and the add-logistics/deliver button group.
                if (infoDTO.isFilghtOpen()) {
                    holder.addlogstics_btngroup.setVisibility(View.GONE);
                    holder.add_logistics.setVisibility(View.VISIBLE);
                } else {
                    holder.add_logistics.setVisibility(View.GONE);
                    holder.addlogstics_btngroup.setVisibility(View.VISIBLE);
                }
                NLog.e("add_logistics", position, holder.add_logistics.getVisibility());
                //根据是否有物流决定是添加还是编辑
                if (TextUtils.isEmpty(infoDTO.getDeliveryStatus()) || !infoDTO.getDeliveryStatus().equals("true")) {
                    // The button says "edit" only when deliveryStatus is exactly the string
                    // "true"; null, empty or any other value gives "add".
                    holder.addlogistics.setText("添加物流");
                } else {
                    holder.addlogistics.setText("编辑物流");
                }

                //待发货状态显示确认发货按钮
                if (infoDTO.getState() == 2) {
                    holder.ensuredelivery.setVisibility(View.VISIBLE);
                }else{
                    holder.ensuredelivery.setVisibility(View.GONE);
                }

                // Hidden so that a recycled row from state 3 or 4 does not keep its
                // install/check-logistics buttons.
                holder.waitinstall_btngroup.setVisibility(View.GONE);
            }
            else if (infoDTO.getState() == 3) {
                // State 3 shows only the check-logistics button from the install group.
                holder.addlogstics_btngroup.setVisibility(View.GONE);
                holder.waitinstall_btngroup.setVisibility(View.VISIBLE);
                holder.installinfo.setVisibility(View.GONE);
                holder.checklogistics.setVisibility(View.VISIBLE);
            }
            else if (infoDTO.getState() == 4) {
                // State 4 shows both install info and check logistics.
                holder.addlogstics_btngroup.setVisibility(View.GONE);
                holder.waitinstall_btngroup.setVisibility(View.VISIBLE);
                holder.installinfo.setVisibility(View.VISIBLE);
                holder.checklogistics.setVisibility(View.VISIBLE);
            }
            else {
                // Every other state hides both button groups.
                holder.addlogstics_btngroup.setVisibility(View.GONE);
                holder.waitinstall_btngroup.setVisibility(View.GONE);
                holder.installinfo.setVisibility(View.GONE);
                holder.checklogistics.setVisibility(View.GONE);
            }
            //修改价格
            if (infoDTO.getState() == 1 || infoDTO
                    .getState() == 10) {
                // Only states 1 and 10 show the pencil icon that opens rejectDialog.
                holder.iv_edit.setVisibility(View.VISIBLE);

            }else {
                holder.iv_edit.setVisibility(View.GONE);
            }
                holder.total_amount.setText(String.valueOf((infoDTO.getPayPriceTotal())));
                // Looks up the refund-state label by this item's refund state and casts the result
                // to CharSequence.
                holder.carriage_server.setText((CharSequence) mProductStatus.getRefund_state().get(infoDTO.getRefundState()));

            // The price edit box starts from the paid total, not the unit price; the carriage box
            // starts from the order-wide fright.
            holder.editprice.setText(String.valueOf(infoDTO.getPayPriceTotal()));
            holder.editcarriage.setText(fright);

            holder.proName.setText(infoDTO.getItemName());
            holder.attribute.setText(infoDTO.getItemAttr());
            holder.proPrice.setText(String.valueOf(infoDTO.getPayPrice()));
            holder.proAmount.setText(String.valueOf(infoDTO.getNum()));
            // Plain concatenation of prefix and path, with no separator added.
            String url = ftpDir + infoDTO.getSkuPicUrl();
            Glide.with(context).load(url).into(holder.productImage);


            holder.main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the adapter-level order state, not this item's state, along with the
                    // item's refund state.
                    clickCallback.openDetail(orderId, state, infoDTO.getRefundState());
                }
            });

            holder.iv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the current paid total, so the dialog opens pre-filled and can tell
                    // whether the value changed.
                    rejectDialog(position, infoDTO.getPayPriceTotal());
                }
            });

            holder.changeprice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggling the inline price form is left to the callback; the cancel button
                    // makes the same call.
                    clickCallback.onPriceOpen(position);
                }
            });
		// holder is reassigned above, so the anonymous listeners need this final copy.
		final ViewHolder finalHolder = holder;
		holder.changepriceensure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Price is checked before carriage, so when both are empty only the price toast
				// shows; nothing is sent until both are non-empty.
				String price = finalHolder.editprice.getText().toString();
				String carriage = finalHolder.editcarriage.getText().toString();
				if (TextUtils.isEmpty(price)) {
					NToast.shortToast(context, "价格不能为空!");
					return;
				}else if (TextUtils.isEmpty(carriage)) {
					NToast.shortToast(context, "运费不能为空!");
					return;
				}else {
					// Updates the local item and shared fright before the callback, so a redraw
					// shows the new values.
					proitem.get(position).setPayPriceTotal(price);
					fright = carriage;
					clickCallback.updatePrice(position, String.valueOf(infoDTO.getItemId()), orderId, price, carriage);
				}
			}
		});

		

		holder.changepricecancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickCallback.onPriceOpen(position);
			}
		});

        holder.addlogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the add/edit logistics button and the inline cancel button call onOpen, so
                // the callback decides whether the form opens or closes.
                clickCallback.onOpen(position);

            }
        });

        //查看物流
        holder.checklogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Item and sku ids become strings through concatenation with an empty string.
                LogisticsActivity.startLogisticActivity(context, false, orderId, "" + infoDTO.getOrderItemId(), "" + infoDTO.getSkuId());

            }
        });

        final ViewHolder finalHolder1 = holder;

        holder.editlogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogItemAdapter ad = new DialogItemAdapter(context,
                        dtoList);

                ChooseLogisticsDialog dialog = new ChooseLogisticsDialog(
                        context,
                        ad);
                dialog.setOnSelectedListener(new ChooseLogisticsDialog.OnSelectedListener() {
                    @Override
                    public void selectedClick(int which) {
                        // The chosen index maps back into the same dtoList that fed the dialog
                        // adapter.
                        finalHolder1.editlogistics.setText(dtoList[which]);
                    }
                });
                dialog.show();
            }
        });

        holder.ensurebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Company comes first, then waybill number; either one missing shows a toast and
                // stops the submit.
                String getLog = finalHolder1.editlogistics.getText().toString();
                if (TextUtils.isEmpty(getLog)) {
                    NToast.shortToast(context, "请选择物流公司!");
                    return;
                } else {
                    String editWaybill = finalHolder1.editwaybill.getText().toString();
                    if (TextUtils.isEmpty(editWaybill)) {
                        NToast.shortToast(context, "请填写运单号!");
                        return;
                    } else {
                        // Same "true" rule as the button label, checked null-first; it tells the
                        // callback whether to edit an existing delivery or add a new one.
                        boolean isEdit = infoDTO.getDeliveryStatus()!=null && infoDTO.getDeliveryStatus().equals("true");
                        clickCallback.addDelivery(position, orderId, String.valueOf(infoDTO.getItemId()), getLog, editWaybill, infoDTO.getSkuId(),isEdit);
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

        holder.ensuredelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog reports clicks on these two view ids through OnEnsureClick.
                EnsuredeliveryDialog dialog = new EnsuredeliveryDialog(context, new int[] { R.id.submit,
                        R.id.cancel });
                dialog.setOnEnsureListener(new EnsuredeliveryDialog.OnEnsureListener() {
                    @Override
                    public void OnEnsureClick(EnsuredeliveryDialog dialog, View v) {
                        switch (v.getId()) {
                            case R.id.submit: {
                                // Only the submit id triggers deliveryGoods; cancel and any other
                                // id fall through to default and do nothing here.
                                clickCallback.deliveryGoods(position, orderId, infoDTO.getOrderItemId());
                            }
                            break;
                            default:
                                break;
                        }
                    }
                });

                dialog.show();
            }
        });
		}

		// Returns the row even when its item is null.
		return convertView;

	}

    /**
     * Single-field price dialog used by the pencil icon. Submitting an empty value shows a toast
     * and leaves the dialog open. A value equal to the old one (ignoring case) just closes it. Any
     * other value is written to the item, fright is cleared, and updatePrice is called with an
     * empty carriage.
     */
    public void rejectDialog(final int position,final String priceData) {
        final MyDialog myDialog = new MyDialog(context);
        myDialog.setTitle("修改价格");
        myDialog.setFilters(10);
        // Limits the keyboard to digits with a decimal point.
        myDialog.setInputType(InputType.TYPE_CLASS_NUMBER
                | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        myDialog.setHintMessage("请输入价格");
        myDialog.setMessage(String.valueOf(priceData));

        myDialog.setYesOnclickListener(new MyDialog.onYesOnclickListener() {

            @Override
            public void onYesClick() {
                String updatePrice = myDialog.getMessageStr();

                if(!updatePrice.equals("")){
                    // For example, old "99.00" and new "99.00" closes with no update, while "99"
                    // counts as different because this is a text comparison.
                    if (priceData.equalsIgnoreCase(updatePrice)) {

                        myDialog.dismiss();
                    } else {

                        proitem.get(position).setPayPriceTotal(updatePrice);
                        fright = "";
                        clickCallback.updatePrice(position, String.valueOf(proitem.get(position).getItemId()), orderId, updatePrice, "");
                        myDialog.dismiss();
                    }
                }else{

                    NToast.shortToast(context, "价格不能为空");
                }
            }
        });
        myDialog.setNoOnclickListener(new MyDialog.onNoOnclickListener() {

            @Override
            public void onNoClick() {
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }

}
