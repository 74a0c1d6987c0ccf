/*
 * Binds the line items of one order into list rows, showing each item's state label, product
 * details and refund status, plus the action controls that fit its state. Callers append items
 * with add and supply courier names with setDtoList. getView then reuses row views through
 * ViewHolder, sets each control group's visibility from the item's state and rebinds the click
 * handlers. Handlers either open a dialog here (courier picker, delivery confirmation, price edit)
 * or pass the work back through OnClickCallback with the row position and the order id fixed at
 * construction. A confirmed price edit writes the new total into the held item before calling
 * back.
 */
package com.talveren.dianshang.saller.ordercenter.waitpay;

import android.content.Context;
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
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.myview.MyDialog;
import com.talveren.dianshang.saller.ordercenter.waitdelivery.ChooseLogisticsDialog;
import com.talveren.dianshang.saller.ordercenter.waitdelivery.DialogItemAdapter;
import com.talveren.dianshang.saller.ordercenter.waitdelivery.EnsuredeliveryDialog;
import com.talveren.dianshang.saller.product.adapter.ProductStatus;
import com.talveren.dianshang.saller.utils.StringUtils;
import com.talveren.server.response.OrderInfoItem;
import com.talveren.server.utils.NToast;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailItemAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<OrderInfoItem> arrayItems;
	private String[] dtoList;
	private ProductStatus mProductStatus;
	/**
	 * Indexed directly by the item's numeric state through getStateType. For example, state 2
	 * gives 待发货 and state 13 gives 待财务退款; indexes 11 and 12 hold blank labels.
	 */
	private static final String[] stateType={"无","待付款","待发货","待收货","待安装","待评价","已完成","已取消","已关闭","待售后确认","待付尾款","","","待财务退款"};


	/**
	 * Implemented by the host screen. Each method receives the row position, so the host can find
	 * the matching item in this adapter.
	 */
	public static interface OnClickCallback {
		void openDetail(String orderId, int k, int j);

		void onOpen(int position);

		void onPriceOpen(int position);

		void updatePrice(int position, String itemId, final String orderId,
				String price, final String freight);

		/**
		 * isEdit is true when the item's delivery status is the string "true", so the host can
		 * tell a new delivery record from a change to an existing one.
		 */
		void addDelivery(int position, final String orderId, String itemId,
						 String company, String number, int skuId,boolean isEdit);


		void deliveryGoods(int position, String orderId, long orderItemId);
	}

	private Context context;
	private OnClickCallback clickCallback;
	private String orderId;

	/**
	 * The order id is fixed here and goes into every callback and logistics launch, so one adapter
	 * serves the items of a single order.
	 */
	public OrderDetailItemAdapter(Context context, OnClickCallback clickCallback,
			String oid) {
		this.mInflater = LayoutInflater.from(context);
		this.context = context;
		// Field initializers run before the constructor body, so the null initializer on ftpDir
		// below is overwritten here and ftpDir ends up holding App.ftpDir.
		this.ftpDir = App.ftpDir;
		this.clickCallback = clickCallback;
		this.orderId = oid;
		arrayItems = new ArrayList<OrderInfoItem>();
		mProductStatus=new ProductStatus(null);
	}

	private String ftpDir = null;

	/**
	 * A state past the end of the table, such as 14, yields 未知 instead of throwing.
	 */
	private String getStateType(int i){
         if(i<stateType.length){
        	 return stateType[i]; 
         }else{
        	 return "未知";
         }
	}
	
	/**
	 * The courier selection handler indexes this array by the picked position, so it must be set
	 * before a user taps the courier field.
	 */
	public void setDtoList(String[] datas){
		this.dtoList = datas;
	}

	/**
	 * Appends and never clears, so calling it twice with the same list shows those items twice.
	 * The flag is set even when addList is null.
	 */
	public void add(List<OrderInfoItem> addList) {
		this.hasFirstUpdate=true;
		if (addList != null) {
			arrayItems.addAll(addList);
		}
		notifyDataSetChanged();
	}

	/**
	 * Public flag that records whether add has been called at least once.
	 */
	public boolean hasFirstUpdate=false;

	@Override
	public int getCount() {
		return null == arrayItems ? 0 : arrayItems.size();
	}

	@Override
	public OrderInfoItem getItem(int position) {
		return arrayItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Inflates with no parent and stores the looked-up views in the tag, so a recycled row
		// skips the findViewById calls.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.order_detail_item, null);
			holder = new ViewHolder();
			holder.productImage = (ImageView) convertView.findViewById(R.id.product_image);
			holder.proName = (TextView) convertView.findViewById(R.id.product_name);
			holder.attribute = (TextView) convertView.findViewById(R.id.attribute);
			holder.proPrice = (TextView) convertView.findViewById(R.id.price);
			holder.proAmount = (TextView) convertView.findViewById(R.id.product_amount);
			//退款状态
			holder.carriage_server=(TextView) convertView.findViewById(R.id.carriage_server);
			holder.addlogstics_btngroup = (RelativeLayout) convertView.findViewById(R.id.addlogstics_btngroup);
			holder.addlogistics = (Button)convertView.findViewById(R.id.add_logistics_btn);
			holder.ensuredelivery=(Button)convertView.findViewById(R.id.ensure_deliver_btn);
			holder.waitinstall_btngroup = (RelativeLayout)convertView.findViewById(R.id.waitinstall_btngroup);
			holder.checklogistics  = (Button)convertView.findViewById(R.id.check_logistics);
			holder.installinfo = (Button)convertView.findViewById(R.id.install_info);
			holder.add_logistics=(RelativeLayout) convertView.findViewById(R.id.add_logistics);
			holder.editlogistics=(TextView) convertView.findViewById(R.id.edit_logistics);
			holder.editwaybill=(EditText) convertView.findViewById(R.id.edit_waybill);
			holder.ensurebtn=(Button) convertView.findViewById(R.id.ensure_btn);
			holder.cancelbtn=(Button) convertView.findViewById(R.id.cancel_btn);
			holder.changeprice=(Button)convertView.findViewById(R.id.change_price);
			holder.changepricegroup=(RelativeLayout) convertView.findViewById(R.id.changeprice_group);
			holder.iv_edit=(ImageView) convertView.findViewById(R.id.iv_edit);
			holder.editprice=(EditText)convertView.findViewById(R.id.edit_price);
			holder.editcarriage=(EditText)convertView.findViewById(R.id.edit_carriage);
			holder.changepriceensure=(Button)convertView.findViewById(R.id.changeprice_ensure);
			holder.changepricecancel=(Button)convertView.findViewById(R.id.changeprice_cancel);
			//总计
			holder.total_amount=(TextView)convertView.findViewById(R.id.total_amount);
			//状态
			holder.item_state_val=(TextView)convertView.findViewById(R.id.item_state_val);
			holder.tv_source=(TextView)convertView.findViewById(R.id.tv_source);
			holder.product_number=(TextView)convertView.findViewById(R.id.product_number); // 商品编号
			holder.product_sku=(TextView)convertView.findViewById(R.id.product_sku); // 商品SKU编号
			holder.class_code=(TextView)convertView.findViewById(R.id.class_code); // 商品分类
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// All state-driven visibility below must be set on every bind, because a recycled row
		// still carries the visibility left by the previous item.
		final OrderInfoItem arrayItem = arrayItems.get(position);
		if(arrayItem!=null){

			holder.item_state_val.setText(getStateType(arrayItem.getState()));
			if( !TextUtils.isEmpty(arrayItem.getSourceFind())){
				holder.tv_source.setVisibility(View.VISIBLE);
				holder.tv_source.setText(context.getString(R.string.source_find)+arrayItem.getSourceFind());
			}else{
				holder.tv_source.setVisibility(View.GONE);
			}

			// Only the state 2 branch may show the inline courier form, so it is hidden first for
			// every other state.
			holder.add_logistics.setVisibility(View.GONE);
			if(arrayItem.getState()==2){//待发货

				// The open flag switches a row between the add-logistics button group and the
				// inline courier and waybill form. The two are never shown together.
				if( arrayItem .isFilghtOpen()){
					holder.addlogstics_btngroup.setVisibility(View.GONE);
					holder.add_logistics.setVisibility(View.VISIBLE);
				}else{
					holder.add_logistics.setVisibility(View.GONE);
					holder.addlogstics_btngroup.setVisibility(View.VISIBLE);
				}
				holder.waitinstall_btngroup.setVisibility(View.GONE);
				// Requires the context to be a BaseActivity. When the stored flag is true, both
				// the button group and the form are hidden, so no delivery action is offered.
				if(((BaseActivity)context).getData("ISNEWRETAIL", false).equals(true)){//新零售
					holder.addlogstics_btngroup.setVisibility(View.GONE);
					holder.add_logistics.setVisibility(View.GONE);
				}else{
					//售后服务信息
					if ((arrayItem.getExtnServiceType()) == 2) {
						// Only service type 2 gets the logistics button; other types use
						// INVISIBLE, which keeps the button's layout space.
						holder.addlogistics.setVisibility(View.VISIBLE);
						// A delivery status of "true" relabels the button for editing and prefills
						// the form with any saved courier and waybill number.
						if (arrayItem.getDeliveryStatus()!=null&&arrayItem.getDeliveryStatus().equals("true")) {
							holder.addlogistics.setText("编辑物流");
							if (!TextUtils.isEmpty(arrayItem.getDelivery_number())) {
								holder.editwaybill.setText(arrayItem.getDelivery_number());
							}
							if (!TextUtils.isEmpty(arrayItem .getDelivery_company())) {
								holder.editlogistics.setText(arrayItem.getDelivery_company());
							}
						} else {
							holder.addlogistics.setText("添加物流");
							// Clears the fields so a recycled row does not keep another item's
							// courier or waybill text.
							holder.editwaybill.setText("");
							holder.editlogistics.setText("");
						}
					} else {
						holder.addlogistics.setVisibility(View.INVISIBLE);
					}
					if(arrayItem.getState()==2){
						holder.ensuredelivery.setVisibility(View.VISIBLE);
					}else{
						holder.ensuredelivery.setVisibility(View.GONE);
					}
				}


			}else if(arrayItem.getState()==3){//待收货
				// States 3, 4 and 5 all show the check-logistics button; only state 4 also shows
				// install info.
				holder.addlogstics_btngroup.setVisibility(View.GONE);
				holder.waitinstall_btngroup.setVisibility(View.VISIBLE);
				holder.installinfo.setVisibility(View.GONE);
				holder.checklogistics.setVisibility(View.VISIBLE);
			}else if(arrayItem.getState()==4){//待安装
				holder.addlogstics_btngroup.setVisibility(View.GONE);
				holder.waitinstall_btngroup.setVisibility(View.VISIBLE);
				holder.installinfo.setVisibility(View.VISIBLE);
				holder.checklogistics.setVisibility(View.VISIBLE);
			}else if(arrayItem.getState()==5){//待评价
				holder.waitinstall_btngroup.setVisibility(View.VISIBLE);
				holder.installinfo.setVisibility(View.GONE);
				holder.checklogistics.setVisibility(View.VISIBLE);
				holder.addlogstics_btngroup.setVisibility(View.GONE);
			} else{
				// Any other state, including cancelled, closed or unknown ones, hides both action
				// groups.
				holder.addlogstics_btngroup.setVisibility(View.GONE);
				holder.waitinstall_btngroup.setVisibility(View.GONE);
				holder.installinfo.setVisibility(View.GONE);
				holder.checklogistics.setVisibility(View.GONE);
			}
		}
		if(arrayItem!=null){
			// Shows the refund label looked up by the item's refund status, cast to CharSequence.
			holder.carriage_server.setText((CharSequence) mProductStatus.getRefund_state().get(arrayItem.getRefundStatus()));
			holder.attribute.setText(arrayItem.getAttrs());
			holder.total_amount.setText(String.valueOf(arrayItem.getPayPriceTotal()));
			// The image URL is the ftpDir prefix joined to the SKU picture path. A failed load
			// shows pic_error.
			Glide.with(context).load(ftpDir + arrayItem.getSkuPicUrl()).error(R.drawable.pic_error).into(holder.productImage);
			holder.proAmount.setText(String.valueOf(arrayItem.getNum()));
			holder.proName.setText(arrayItem.getItemName());
			holder.proPrice.setText(String.valueOf(arrayItem.getPayPrice()));
			// Each label is its string resource prefix followed by the raw value. A missing
			// category code shows 无 after the prefix.
			holder.product_number.setText(context.getResources().getString(R.string.product_number)+arrayItem.getItemId());
			holder.product_sku.setText(context.getResources().getString(R.string.product_SKU)+arrayItem.getSkuId());
			if(!StringUtils.isEmpty(arrayItem.getSellerCategoryCode())){
				holder.class_code.setText(context.getResources().getString(R.string.class_code) + arrayItem.getSellerCategoryCode());
			}else{
				holder.class_code.setText(context.getResources().getString(R.string.class_code) + "无");
			}

		}
		// A final copy of the holder lets the anonymous handlers below reach this row's views.
		final ViewHolder viewHolder=holder;
		// Handlers are replaced on every bind, so they capture the current position and item, not
		// those of the row's earlier use.
		holder.iv_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                   rejectDialog(position,arrayItem.getPayPriceTotal(),arrayItem.getOrderItemId());
			}
		});

		holder.addlogistics.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The add button and the cancel button both call onOpen; what changes for the row
				// is left to the host.
				clickCallback.onOpen(position);
			}
		});
		holder.editlogistics.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The picker's selectedClick parameter shadows the row position. It indexes
				// dtoList, and the chosen name is written into this row's courier field.
				DialogItemAdapter adapter = new DialogItemAdapter(context,dtoList);
				ChooseLogisticsDialog dialog = new ChooseLogisticsDialog(context,
						adapter);
				dialog.setOnSelectedListener(new ChooseLogisticsDialog.OnSelectedListener() {
					@Override
					public void selectedClick(int position) {
						viewHolder.editlogistics.setText(dtoList[position]);
					}
				});
				dialog.show();
			}
		});
		holder.ensurebtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The courier is checked before the waybill number. Each missing value shows a
				// toast and stops before the callback.
				String trackingId = viewHolder.editlogistics.getText().toString();
				if (TextUtils.isEmpty(trackingId)) {
					NToast.shortToast(context, "请选择物流公司!");
					return;
				}
				String trackingNo = viewHolder.editwaybill.getText().toString();
				if (TextUtils.isEmpty(trackingNo)) {
					NToast.shortToast(context, "请填写运单号!");
					return;
				}
                // Uses the same "true" delivery status test as the button label, so the edit flag
                // matches what the row displays.
                boolean isModify=false;
				if(arrayItem.getDeliveryStatus()!=null&&arrayItem.getDeliveryStatus().equals("true")){
					isModify=true;
				}
				clickCallback.addDelivery(position,orderId,String.valueOf(arrayItem.getItemId()), trackingId,
						trackingNo,arrayItem.getSkuId(),isModify);
			}
		});
		holder.cancelbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickCallback.onOpen(position);
			}
		});
		//确认发货
		holder.ensuredelivery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is built with the ids of its submit and cancel buttons. Only a submit
				// click triggers deliveryGoods; cancel does nothing here.
				EnsuredeliveryDialog dialog=new EnsuredeliveryDialog(context, new int[]{R.id.submit,R.id.cancel});
				dialog.setOnEnsureListener(new EnsuredeliveryDialog.OnEnsureListener() {
					@Override
					public void OnEnsureClick(EnsuredeliveryDialog ensuredeliveryDialog, View v) {
						switch (v.getId()){
							case R.id.submit:
								clickCallback.deliveryGoods(position,orderId,arrayItem.getOrderItemId());
								break;
						}
					}
				});
				dialog.show();
			}
		});

		holder.checklogistics.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both logistics buttons open the same screen with identical arguments, passing
				// the item and SKU ids as strings.
				LogisticsActivity.startLogisticActivity( context,false, orderId, ""+arrayItem.getOrderItemId(), ""+arrayItem.getSkuId());
			}
		});
		holder.installinfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LogisticsActivity.startLogisticActivity( context,false, orderId, ""+arrayItem.getOrderItemId(), ""+arrayItem.getSkuId());
			}
		});
		return convertView;
	}

	/**
	 * Holds one row's views so getView looks them up only once per inflated row.
	 */
	public final class ViewHolder {
		public ImageView productImage;
		public TextView proName;
		public TextView attribute;
		public TextView proPrice;
		public TextView proAmount;
		public TextView total_amount; //总计
		public TextView carriage_server; //退款状态
		public Button addlogistics;
		public Button ensuredelivery;//确认发货
		public  RelativeLayout addlogstics_btngroup;
		public Button checklogistics;
		public Button installinfo;
		public RelativeLayout add_logistics;
		public RelativeLayout waitinstall_btngroup;
		//待发货状态
		public TextView editlogistics;
		public EditText editwaybill;
		public Button ensurebtn;
		public Button cancelbtn;
		public Button changeprice;
		public RelativeLayout changepricegroup;
		public EditText editprice;
		public EditText editcarriage;
		public Button changepriceensure;
		public Button changepricecancel;
		public ImageView iv_edit;
		//编号
		public TextView product_number; // 商品编号
		public TextView product_sku; // 商品SKU编号
		public TextView class_code; //  商品分类

		public TextView item_state_val;//状态值
		public TextView tv_source;//货源地码
	}

	/**
	 * 修改金额
	 * @param position
	 * @param money
	 */
	public void rejectDialog(final int position, final String money, final long orderItemId ) {
		// Opens an input dialog prefilled with the current total and reports a changed value. The
		// comparison is textual: with money "100.00", entering "100.00" just closes the dialog,
		// while entering "100" or "120" counts as a change.
		final MyDialog myDialog = new MyDialog(context);
		myDialog.setTitle("修改价格");
		myDialog.setFilters(10);
		// 数字输入，允许小数
		myDialog.setInputType(8194);
		myDialog.setHintMessage("请输入价格");
		myDialog.setMessage(String.valueOf(money));
		myDialog.setYesOnclickListener(new MyDialog.onYesOnclickListener() {
			@Override
			public void onYesClick() {
				String str = myDialog.getMessageStr();
				// An empty entry shows a toast and leaves the dialog open for another try.
				if (!str.equals("")) {
					// An unchanged value closes the dialog with no callback, so the host is not
					// asked to save the same price again.
					if(money.equalsIgnoreCase(str)){
						myDialog.dismiss();
						return;
					}
					// Writes the new total into the held item first, so the row shows it the next
					// time it is bound, whatever the host then does.
					arrayItems.get(position).setPayPriceTotal(str);
					// The item id goes second and the order id third, then the entered price;
					// the freight is passed empty.
					clickCallback.updatePrice( position,String.valueOf(arrayItems.get(position).getItemId()),orderId,str,"");
					myDialog.dismiss();

				} else {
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
