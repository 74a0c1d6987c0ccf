/*
 * A right-side panel dialog that collects a registration start date, end date and email for
 * filtering members. Tapping a date field points mView at it and opens a shared year-month-day
 * picker, which writes the chosen date back as yyyy-MM-dd. Confirm copies the three values into
 * the static filtrateInfo array, which other code can read after the dialog closes. It then calls
 * the registered OnFilterListener only if DateUtil.getCurDate accepts the start and end pair;
 * otherwise it shows a toast. Reset only clears the fields, not filtrateInfo.
 */
package com.talveren.dianshang.saller.vipmanage;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.talveren.dianshang.saller.App;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.utils.ValueSwitch;
import com.talveren.server.utils.DateUtil;
import com.talveren.server.utils.LogUtil;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.util.Date;

/**
 * 描述:vip筛选
 */

public class VipFiltraterDialog extends Dialog {
	private Context context;
	private Button reset;
	private Button confirm;
	private TextView startDate;
	private TextView endDate;
	private EditText registerEmail;
	private static final String pattern = "yyyy-MM-dd";
	private TimePickerView pvTime;
	/**
	 * The date field the picker writes into. It is set just before each pvTime.show().
	 */
	private TextView mView;

	private int[] listenedItem;
	private OnFilterListener listener;

	//筛选
	// 注册开始日期 0，邮箱 1，注册结束日期 2
	public static String[] filtrateInfo ={"","",""};

	/**
	 * The listenedItems array is stored but not read anywhere in this class.
	 */
	public VipFiltraterDialog(Context context, int[] listenedItems) {
		super(context, R.style.dialog);
		this.context = context;
		this.listenedItem = listenedItems;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vipmanage_filtrate_dialog);
		setCancelable(true);
		setCanceledOnTouchOutside(true);

		Window window = getWindow();
		window.setGravity(Gravity.RIGHT);
		// Width WRAP_CONTENT and height MATCH_PARENT, with right gravity and a 136dp left padding,
		// make a full-height side panel. onTouchEvent dismisses the dialog on taps in that
		// padding.
		window.getDecorView().setPadding(ValueSwitch.dip2px(context, 136), 0, 0, 0);

		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
		window.setAttributes(lp);
		initView();
		initTimePicker();
	}

	private void initView() {
		reset = (Button) findViewById(R.id.reset);
		confirm = (Button) findViewById(R.id.confirm);
		startDate = (TextView) findViewById(R.id.start_date);
		endDate = (TextView) findViewById(R.id.end_date);
		registerEmail = (EditText) findViewById(R.id.register_email);
		App.getApp().hideSoftKeyboard(context, registerEmail);
		reset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startDate.setText("");
				endDate.setText("");
				registerEmail.setText("");
			}
		});
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// filtrateInfo is overwritten even when the dates are then rejected, so readers
				// may see values that never passed validation.
				filtrateInfo[0] = startDate.getText().toString();
				filtrateInfo[1] = registerEmail.getText().toString();
				filtrateInfo[2] = endDate.getText().toString();
				if(DateUtil.getCurDate(filtrateInfo[0],filtrateInfo[2],pattern)){
					// setOnFilterListener must be called before the user can confirm, since the
					// listener is used without a null check.
					listener.OnFilterClick(VipFiltraterDialog.this,view);
				}else{
					Toast.makeText(context,context.getString(R.string.tips_time_text),Toast.LENGTH_SHORT).show();
				}
			}
		});
		startDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mView = startDate;
				pvTime.show();
			}
		});
		endDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mView = endDate;
				pvTime.show();
			}
		});
		registerEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
				switch (i){
					case EditorInfo.IME_ACTION_DONE:
						break;
					default:
						break;
				}
				// Returning false lets the keyboard's default action run for every action id,
				// including DONE.
				return false;
			}
		});
	}

	private void initTimePicker() {
		// pvTime is built after initView has attached the date click handlers. Both run in
		// onCreate, so it exists before any click can arrive.
		pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {//选中事件回调
				// A new SimpleDateFormat is made per selection with the shared pattern. Only year,
				// month and day are enabled in the picker.
				mView.setText(new SimpleDateFormat(pattern).format(date));
			}
		}).setType(new boolean[]{true, true, true, false, false, false})
				.isDialog(true)
				.build();
		pvTime.setOnDismissListener(new com.bigkoo.pickerview.listener.OnDismissListener() {
			@Override
			public void onDismiss(Object o) {
				LogUtil.i("TAG", "setOnDismissListener");
			}
		});
	}

	public void setOnFilterListener(OnFilterListener listener) {
		this.listener = listener;
	}

	public interface OnFilterListener {

		void OnFilterClick(VipFiltraterDialog mAddWarehouseDialog, View view);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()){
			case MotionEvent.ACTION_UP:
				// Only ACTION_UP inside the padded left strip dismisses the dialog. The same
				// dip2px(context, 136) value sets that padding.
				if(event.getX() > 0 && event.getX() < ValueSwitch.dip2px(context, 136)){
					dismiss();
				}
				break;
			default:
				return super.onTouchEvent(event);
		}
		return true;
	}
	/**
	 * Returns true when the later of the two times is strictly less than a year after before. If
	 * after precedes before, the later one is before itself, giving true. An after eleven months
	 * later gives true; exactly one year later gives false, because isAfter is strict.
	 */
	@RequiresApi(api = Build.VERSION_CODES.O)
	public boolean isInYear(LocalDateTime before,LocalDateTime after){
		LocalDateTime realAfter = after.isBefore(before) ? before : after;
		return before.plusYears(1).isAfter(realAfter);
	}
}
