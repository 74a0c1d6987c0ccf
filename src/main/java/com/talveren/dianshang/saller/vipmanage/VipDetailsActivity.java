/*
 * Shows one VIP member's profile, consumption figures, receiving addresses and ranked purchased
 * items. The member id arrives in the launching intent, and onCreate binds the views and fires one
 * request tagged DETAILED_INFO. That same code is what doInBackground, onSuccess and onFailure
 * switch on. On a 200 response the result is split across the init methods and two adapters, and
 * the content views are made visible. A progress dialog is shown at launch and dismissed on both
 * success and failure. Touching the two order images opens VipOrderActivity for the same member.
 */
package com.talveren.dianshang.saller.vipmanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talveren.dianshang.saller.App;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.response.MemberInformationInquiryResponse;
import com.talveren.server.widget.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:vip详情界面
 */

public class VipDetailsActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
	/**
	 * Request code shared by request, doInBackground, onSuccess and onFailure. A value no switch
	 * handles makes doInBackground return null.
	 */
	private static final int DETAILED_INFO = 0XC9;
	/**
	 * Member id read from the intent extra "uid". It is 0 when the extra is missing, and it is
	 * passed both to the detail request and to VipOrderActivity.
	 */
	private long uid;
	private ImageView back;
	private ImageView call_up;
	private ImageView take_img;
	private ImageView consumption_img;
	private TextView phoneNumber;
	private TextView mUser_name;
	private TextView mRefund_frequency;
	private TextView mIntegral;
	private TextView mCard;
	private TextView mMoney;
	private TextView mConsumption;
	private TextView mConsume_frequency;
	private TextView mlast_consumption;
	private TextView mLast_consume_time;
	private TextView mEmail_addr;
	private TextView mNick_name;
	private TextView mCreat_time;
	private ImageView copy_username;
	private ImageView copy_email;
	private ReceiveAddrAdapter receiveAddrAdapter;
	private ListView receiveAddrList;
	private UnScrollListView mConsumerRankingList;
	private ConsumerRankingAdapter mConsumerRankingAdapter;
	private RelativeLayout my_layout;
	private ScrollView myscrollview;
	private ImageView editUserDescribe;
	private EditText describeEdit;
	private TextView describeText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vip_details);
		uid = getIntent().getLongExtra("uid", 0);
		Log.d("TAG", "uiduid:"+uid);
		StatusBar.makeStatusBarTransparent(this);
		StatusBar.setDarkTheme(this);

		// Views and adapters must exist before the request is fired, because onSuccess writes
		// straight into them.
		initView();

		request(DETAILED_INFO);
		ProgressDialog.show(this);
	}

	private void initView() {
		back = (ImageView) findViewById(R.id.iv_back);
		call_up = (ImageView) findViewById(R.id.call_phone);
		take_img = (ImageView) findViewById(R.id.take_img);
		consumption_img = (ImageView) findViewById(R.id.consumption_img);
		phoneNumber = (TextView) findViewById(R.id.phone_number);
		mUser_name = (TextView) findViewById(R.id.user_name);
		mEmail_addr = (TextView) findViewById(R.id.email_addr);
		mNick_name = (TextView) findViewById(R.id.nick_name);
		mCreat_time = (TextView) findViewById(R.id.creat_time);
		mIntegral = (TextView) findViewById(R.id.integral);
		mCard = (TextView) findViewById(R.id.card);
		mMoney = (TextView) findViewById(R.id.money);
		mConsumption = (TextView) findViewById(R.id.consumption);
		mConsume_frequency = (TextView) findViewById(R.id.consume_frequency);
		mlast_consumption = (TextView) findViewById(R.id.last_consumption);
		mLast_consume_time = (TextView) findViewById(R.id.last_consume_time);
		mRefund_frequency = (TextView) findViewById(R.id.refund_frequency);
		my_layout = (RelativeLayout) findViewById(R.id.my_layout);
		myscrollview = (ScrollView) findViewById(R.id.myscrollview);

		copy_username = (ImageView) findViewById(R.id.copy_username);
		copy_email = (ImageView) findViewById(R.id.copy_email);

		// The layout view is cast to UnScrollListView, so this list grows to full height inside
		// the page's ScrollView.
		receiveAddrList = (UnScrollListView) findViewById(R.id.addr_lv);

		// Back is handled as a touch rather than a click: the activity finishes on ACTION_UP, and
		// every other action returns false.
		back.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_UP:
						finish();
						return true;
				}
				return false;
			}
		});
		copy_email.setOnClickListener(this);
		copy_username.setOnClickListener(this);
		call_up.setOnClickListener(this);
		// Both images share onTouch below, so either one opens the member's order list.
		consumption_img.setOnTouchListener(this);
		take_img.setOnTouchListener(this);
		editUserDescribe = (ImageView) findViewById(R.id.edit_image);
		editUserDescribe.setOnClickListener(this);
		describeEdit = (EditText) findViewById(R.id.edit_user_describe);
		describeText = (TextView) findViewById(R.id.user_describe);

		receiveAddrAdapter = new ReceiveAddrAdapter(this);
		receiveAddrList.setAdapter(receiveAddrAdapter);

		mConsumerRankingList = (UnScrollListView) findViewById(R.id.consumer_ranking);
		mConsumerRankingAdapter = new ConsumerRankingAdapter(this);
		mConsumerRankingList.setAdapter(mConsumerRankingAdapter);

	}

	@Override
	public Object doInBackground(int requestCode, String id) throws HttpException {
		// The member id is the only input the detail call uses; the id argument is ignored here.
		switch (requestCode) {

			case DETAILED_INFO:
				return action.getVipDetailedListRequest(uid);

			default:
				return null;
		}
	}


	@Override
	public void onSuccess(int requestCode, Object result) {
		// The result is cast before the request code is checked, so any request reaching here must
		// yield a MemberInformationInquiryResponse.
		MemberInformationInquiryResponse response = (MemberInformationInquiryResponse) result;
		switch (requestCode) {
			case DETAILED_INFO:
				ProgressDialog.disMiss();
				// Only code 200 with a non-null result fills the screen. Each section is filled
				// only when its own part is non-null, so missing parts leave their views as laid
				// out.
				if (response.getCode() == 200) {
					if (response.getResult() != null) {
						initTitle(response.getResult());

						if (response.getResult().getUserInfo() != null) {
							if (response.getResult().getUserInfo().getUserDTO() != null) {
								initBasicInfo(response.getResult().getUserInfo().getUserDTO());
							}
						}
						if (response.getResult().getAddressInfo() != null) {
							initAddress(response.getResult().getAddressInfo());
						}
						if (response.getResult().getVipConsumeInfo() != null) {
							initConsumptionData(response.getResult().getVipConsumeInfo());
						}
						if (response.getResult().getItemList() != null) {
							initConsumerRanking(
									(ArrayList<MemberInformationInquiryResponse.ResultBean.ItemListBean>) response.getResult().getItemList());
						}
						// The content stays hidden until a 200 response with a result arrives.
						// After a failure or another code the user only sees the empty page.
						my_layout.setVisibility(View.VISIBLE);
						myscrollview.setVisibility(View.VISIBLE);
					}
				}else if(response.getCode() == 500){
					shortToast(response.getMessage());
				}
				break;
		}

	}

	@Override
	public void onFailure(int requestCode, int state, Object result) {
		switch (requestCode) {
			case DETAILED_INFO:
				// Dismisses the dialog opened in onCreate before the base class handles the
				// failure.
				ProgressDialog.disMiss();
				break;
		}
		super.onFailure(requestCode, state, result);
	}

	/**
	 * Nickname and creation time need both userInfo and its DTO. Credit and coupon count are
	 * turned into strings with String.valueOf, so they are set even when the user part is absent.
	 */
	private void initTitle(MemberInformationInquiryResponse.ResultBean result) {
		if (result.getUserInfo() != null && result.getUserInfo().getUserDTO() != null) {
			mNick_name.setText(result.getUserInfo().getUserDTO().getNickname());//昵称
			mCreat_time.setText(result.getUserInfo().getUserDTO().getCreated());//创建时间
		}
		mIntegral.setText(String.valueOf(result.getCredit()));//积分
		mCard.setText(String.valueOf(result.getCouponNum()));//优惠卡
	}

	private void initBasicInfo(MemberInformationInquiryResponse.ResultBean.UserInfoBean.UserDTOBean userDTO) {
		phoneNumber.setText(userDTO.getUmobile());
		mUser_name.setText(userDTO.getUname());
		mEmail_addr.setText(userDTO.getUserEmail());
	}

	private void initAddress(List<MemberInformationInquiryResponse.ResultBean.AddressInfoBean> addressInfo) {
		receiveAddrAdapter.setData(addressInfo);
	}

	private void initConsumptionData(MemberInformationInquiryResponse.ResultBean.VipConsumeInfoBean vipConsumeInfo) {
		mConsumption.setText(vipConsumeInfo.getTotalPay());
		mConsume_frequency.setText(vipConsumeInfo.getBuyCount());
		mlast_consumption.setText(vipConsumeInfo.getLastPay());
		mLast_consume_time.setText(vipConsumeInfo.getLastTime());
		mRefund_frequency.setText(vipConsumeInfo.getRefundCount());
	}

	/**
	 * Also dismisses the progress dialog and reveals the content, the same steps onSuccess
	 * performs after calling it.
	 */
	private void initConsumerRanking(ArrayList<MemberInformationInquiryResponse.ResultBean.ItemListBean> consumerInfo) {
		ProgressDialog.disMiss();
		mConsumerRankingAdapter.setData(consumerInfo);
		my_layout.setVisibility(View.VISIBLE);
		myscrollview.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.call_phone:
				// The number is taken from the phone TextView, so it is whatever initBasicInfo
				// last set there, or the layout text if no data came.
				new CallPhoneDialog(this,phoneNumber.getText().toString()).show();
				break;
			case R.id.copy_username:
				App.getApp().copyCorrectly(this, mUser_name.getText().toString());
				break;
			case R.id.copy_email:
				App.getApp().copyCorrectly(this, mEmail_addr.getText().toString());
				break;
			case R.id.edit_image:
				// Toggles between read and edit mode for the description. Each switch copies the
				// text across, so edits survive switching back, but they are only kept in these
				// views.
				if (describeText.getVisibility() == View.VISIBLE) {
					describeEdit.setVisibility(View.VISIBLE);
					describeEdit.setText(describeText.getText());
					describeText.setVisibility(View.GONE);
				} else {
					describeText.setVisibility(View.VISIBLE);
					describeText.setText(describeEdit.getText());
					describeEdit.setVisibility(View.GONE);
				}
				break;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Fires on ACTION_UP only and consumes that event. Other actions return false.
		switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
				Intent intent = new Intent(VipDetailsActivity.this,VipOrderActivity.class);
				intent.putExtra("uid",uid);
				startActivity(intent);
				return true;
		}

		return false;
	}


	/**
	 * Lists receiving addresses. Each row has a copy button that copies that row's address text.
	 */
	private class ReceiveAddrAdapter extends BaseAdapter {
		Context context;
		LayoutInflater inflater;
		ArrayList<MemberInformationInquiryResponse.ResultBean.AddressInfoBean> receiveAddr;

		public ReceiveAddrAdapter(Context context) {
			this.context = context;
			inflater = LayoutInflater.from(context);
		}

		/**
		 * The list is cast to ArrayList and kept without copying, so callers must pass an
		 * ArrayList, and later changes to it show on the next refresh.
		 */
		public void setData(List<MemberInformationInquiryResponse.ResultBean.AddressInfoBean> addressInfo) {
			receiveAddr = (ArrayList<MemberInformationInquiryResponse.ResultBean.AddressInfoBean>) addressInfo;
			this.notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			// Before setData is called the count is 0, so getView is never asked for a row while
			// the list is null.
			return receiveAddr == null ? 0 : receiveAddr.size();
		}

		@Override
		public Object getItem(int position) {
			return receiveAddr == null ? null : receiveAddr.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// New rows are inflated once and their subviews cached in a tag. Recycled rows reuse
			// the cached holder instead of calling findViewById again.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.receive_addr_listitem, null);
				holder.receiveaddr = (TextView) convertView.findViewById(R.id.receive_addr);
				holder.copyAddr = (ImageView) convertView.findViewById(R.id.copy_addr);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.receiveaddr.setText(receiveAddr.get(position).getAddress());
			final ViewHolder finalHolder = holder;
			// The listener is replaced on every bind. A recycled row therefore copies its current
			// address, not the one it first showed.
			holder.copyAddr.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					App.getApp().copyCorrectly(context, finalHolder.receiveaddr.getText().toString());
				}
			});
			return convertView;
		}

		private final class ViewHolder {
			private TextView receiveaddr;
			private ImageView copyAddr;
		}
	}

	/**
	 * Lists purchased items by SKU name and quantity. It uses the same null-safe count and holder
	 * pattern as the address adapter.
	 */
	private class ConsumerRankingAdapter extends BaseAdapter {
		Context context;
		LayoutInflater inflater;
		ArrayList<MemberInformationInquiryResponse.ResultBean.ItemListBean> receiveAddr;

		public ConsumerRankingAdapter(Context context) {
			this.context = context;
			inflater = LayoutInflater.from(context);
		}

		public void setData(List<MemberInformationInquiryResponse.ResultBean.ItemListBean> addressInfo) {
			receiveAddr = (ArrayList<MemberInformationInquiryResponse.ResultBean.ItemListBean>) addressInfo;
			this.notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return receiveAddr == null ? 0 : receiveAddr.size();
		}

		@Override
		public Object getItem(int position) {
			return receiveAddr == null ? null : receiveAddr.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.consumer_ranking_listitem, null);
				holder.consumer_name = (TextView) convertView.findViewById(R.id.consumer_name);
				holder.consumer_price = (TextView) convertView.findViewById(R.id.consumer_price);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The price column is filled from getNum.
			holder.consumer_name.setText(receiveAddr.get(position).getSkuName());
			holder.consumer_price.setText(receiveAddr.get(position).getNum());
			return convertView;
		}

		private final class ViewHolder {
			private TextView consumer_name;
			private TextView consumer_price;
		}
	}
}
