/*
 * Loads one seller's profile from the server into six form sections and saves each section on its
 * own. The user edits through text fields, drop-down popups, date and address pickers, and images
 * picked from other apps. Every server call goes through request(code): doInBackground makes the
 * call for that code, and onSuccess or onFailure handles the result under the same code. Each save
 * method checks its fields in order, packs them into a fresh UserInfoDTO held in the shared
 * modifySeller field, and sends its POST code. Each POST response reaching onSuccess starts
 * GET_SELLER_INFO again, which refills every view. View tags carry state between these steps:
 * audit status, rejection reason, region codes and uploaded image paths.
 */
package com.talveren.dianshang.saller.archive;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.talveren.dianshang.saller.App;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.bean.CityItem;
import com.talveren.dianshang.saller.myview.ReasonDialog;
import com.talveren.dianshang.saller.myview.SpinnerPopWindow;
import com.talveren.dianshang.saller.utils.AddressInfo;
import com.talveren.dianshang.saller.utils.SetSpinnerImage;
import com.talveren.dianshang.saller.utils.ShowPicToast;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.dianshang.saller.utils.ValueSwitch;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.request.ModifySellerRequest;
import com.talveren.server.response.PicUploadResponse;
import com.talveren.server.response.Response;
import com.talveren.server.response.SellerBaseInfoResponse;
import com.talveren.server.response.WrapperPicUploadResponse;
import com.talveren.server.response.WrapperSellerBaseInfoResponse;
import com.talveren.server.widget.ProgressDialog;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * One click listener serves every view registered with this in initListener, and onClick tells
 * them apart by view id. A new clickable control needs both a setOnClickListener call there and a
 * case in that switch. The back button and the permanent-date checkbox use their own listeners
 * instead.
 */
public class JiBenSetActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes passed to request() and switched on in doInBackground and onSuccess. Each must
     * differ from the others and from the private POST_picture codes, because one switch routes
     * them all.
     */
    public final static int GET_SELLER_INFO = 1;
    public final static int POST_CONTACTS_INFO = 2;
    public final static int POST_BUSINESS_LICENSE_INFO = 3;
    public final static int POST_ORGANIZATION_INFO = 4;
    public final static int POST_TAX_INFO = 5;
    public final static int POST_ACCOUNT_INFO = 6;
    public final static int POST_COMPANY_MANAGE_INFO = 7;
    public final static int POST_PICTURE = 8;
    public final static int ADDRESS = 9;
    public final static int SEND_CAPTCHA = 11;
    public final static int VALIDATE_CAPTCHA = 12;

    private static final String TAG = "JiBenSetActivity";

    private ImageView iv_back;//后退键
    private ImageView iv_submit;//提交按钮
    private EditText et_lianxi3,et_lianxi4,et_lianxi5;
    private EditText et_yingye2,et_yingye3,et_yingye4,et_yingye5;
    private EditText et_yingye7,et_yingye8_1,et_yingye10,et_yingye11,et_yingye12,et_yingye13_1;
    private CheckBox cb_forever;
    private RadioGroup rg_yingye14;
    private EditText et_zuzhi1;
    private EditText et_shuiwu1;
    private EditText et_yinhang1,et_yinhang2,et_yinhang3,et_yinhang4,et_yinhang7;
    private EditText et_gongsi2,et_gongsi3,et_gongsi5;
    private RadioGroup rg_gongsi4;

    private TextView tv_lianxi1,tv_lianxi2,tv_lianxi6,tv_lianxi7,tv_lianxi8;
    private TextView tv_yingye1,tv_yingye6,tv_yingye8,tv_yingye9,tv_yingye13;
    private TextView tv_zuzhi2;
    private TextView tv_shuiwu2,tv_shuiwu3;
    private TextView tv_yinhang5,tv_yinhang8,tv_huoqu,tv_time;
    private TextView tv_gongsi1,tv_gongsi6;

    private TextView tv_lianxi_save,tv_yingye_save,tv_zuzhi_save,tv_shuiwu_save,tv_yinhang_save,tv_gongsi_save;
    /**
     * Audit badges of the six sections. After GET_SELLER_INFO, each plain tag holds that section's
     * status: an Integer, except a String for the company section. When the status is 0, a keyed
     * tag R.id.reason1 to reason6 holds the text that ReasonDialog shows.
     */
    private TextView lianxi_status,yingye_status,zuzhi_status,shuiwu_status,yinhang_status,gongsi_status;
    /**
     * The rl_ containers are the tap targets that open the image chooser. The matching iv_ views
     * show the picture, and their keyed R.id.post_ tags hold the server image path that the save
     * methods require.
     */
    private RelativeLayout rl_yingye15,rl_yingye16,rl_yingye17,rl_zuzhi3,rl_shuiwu4,rl_shuiwu5,rl_yinhang6;
    private ImageView iv_yingye15,iv_yingye16,iv_yingye17,iv_zuzhi3,iv_shuiwu4,iv_shuiwu5,iv_yinhang6;

    /**
     * Drop-down popups, each built over one of the static display lists below. The item listeners
     * read the clicked position from that same list, so list and popup must stay paired.
     */
    private SpinnerPopWindow<String> sp_department,sp_taxpayerType,sp_taxCode,sp_companyType,sp_erpType;

    /**
     * Shared between a save method on the main thread and doInBackground. The save method replaces
     * its UserInfoDTO just before calling request(), and doInBackground reads the field, so the
     * body sent is always the one from the most recent save.
     */
    private ModifySellerRequest modifySeller = new ModifySellerRequest();
    private AddressInfo addressInfo;

    /**
     * Taken from the last GET_SELLER_INFO response and copied into every outgoing UserInfoDTO. It
     * stays 0 until that response arrives. The status-tag checks in onClick keep every save from
     * running before then, because only that handler sets those tags.
     */
    private int extendId;

    /**
     * One chooser intent reused by all seven image slots. Only the request code given to
     * startActivityForResult differs, and onActivityResult uses it to pick the target ImageView.
     */
    private Intent intent_setPicture = new Intent();
    /**
     * Limit in pixels used when choosing inSampleSize in onActivityResult; images whose longer
     * side is at most this decode at full size.
     */
    private int MAX_SIZE = 769;
    /**
     * Activity-result codes for the seven image slots. Each maps in onActivityResult to one
     * ImageView and one POST_picture upload code.
     */
    private int SET_PICTURE15 = 115;
    private int SET_PICTURE16 = 116;
    private int SET_PICTURE17 = 117;
    private int SET_PICTURE3 = 123;
    private int SET_PICTURE4 = 134;
    private int SET_PICTURE5 = 135;
    private int SET_PICTURE6 = 146;
    /**
     * Upload request codes. They share one branch in doInBackground and onFailure, and split again
     * in onSuccess to store the returned URL on the matching ImageView.
     */
    private final int POST_picture15 = 215;
    private final int POST_picture16 = 216;
    private final int POST_picture17 = 217;
    private final int POST_picture3 = 223;
    private final int POST_picture4 = 234;
    private final int POST_picture5 = 235;
    private final int POST_picture6 = 246;
    /**
     * Created on the first captcha request and restarted on later ones, so only one countdown
     * exists; onDestroy cancels it.
     */
    private CountDownTimer timer;

    /**
     * Address picker. It stays null until the ADDRESS request finishes and initOptionsPicker
     * builds it, which is why onClick checks it before showing.
     */
    private OptionsPickerView pvOptions;
    private TimePickerView pvTime;
    private TimePickerView pvTime_All;
    /**
     * Text of the most recent address choice, rebuilt on every selection and written into now.
     */
    private String address = null ;
    /**
     * The TextView whose click opened the current picker. The picker callbacks write their result
     * into it, so onClick must set it before calling show().
     */
    private TextView now;
    /**
     * Province, city and district lists for the address picker, aligned by index: cityList.get(p)
     * and districtList.get(p).get(c) belong to province p. The ADDRESS branch of doInBackground
     * replaces all three with AddressInfo's lists.
     */
    ArrayList<CityItem> provinceBeanList = new ArrayList<>();
    ArrayList<ArrayList<CityItem>> cityList = new ArrayList<>();
    ArrayList<ArrayList<ArrayList<CityItem>>> districtList = new ArrayList<>();


    /**
     * Sizes in pixels converted from 600 and 200 dp by ValueSwitch.dip2px. Glide scales every
     * server image to fit inside them.
     */
    public int width,height;
    /**
     * Prefix put before each relative server image path for Glide loads, read through getData with
     * an empty default.
     */
    public String firDir;

    /**
     * Codes exchanged with the server, paired with List_department by index: XZB at 0 goes with
     * the first display name, QT at 5 with the last. Conversion both ways goes through indexOf, so
     * both lists must keep the same order and length.
     */
    private static final List<String> List_department_code = new LinkedList<String>(
            Arrays.asList("XZB","CGB","SBB","JSB","SCB","QT")
    );

    private static final List<String> List_department = new LinkedList<String>(
            Arrays.asList("行政部","采购部","设备部","技术部","生产部","其他")
    );

    /**
     * Taxpayer types have no code list: the display text itself is what saveTaxInfo sends and what
     * the server returns.
     */
    private static final List<String> List_taxpayerType = new LinkedList<String>(
            Arrays.asList("一般纳税人","小规模纳税人","非增值税纳税人")
    );

    /**
     * Tax rates are shown and sent as the text itself, for example "6%".
     */
    private static final List<String> List_taxCode = new LinkedList<String>(
            Arrays.asList("0%","3%","5%","6%","9%","10%","13%","16%")
    );

    /**
     * Codes paired by index with List_companyType: PP with position 0 and DL with position 1.
     */
    private static final List<String> List_companyType_code = new LinkedList<String>(
            Arrays.asList("PP","DL")
    );
    private static final List<String> List_companyType = new LinkedList<String>(
            Arrays.asList("品牌商","经销商")
    );

    /**
     * Codes paired by index with List_erpType: ZYERP with 0, DSFERP with 1 and QT with 2.
     */
    private static final List<String> List_erpType_code = new LinkedList<String>(
            Arrays.asList("ZYERP","DSFERP","QT")
    );
    /**
     * saveCompanyManageInfo matches display text back to its code with an exact indexOf, so the
     * leading space of the first item is part of the value.
     */
    private static final List<String> List_erpType = new LinkedList<String>(
            Arrays.asList(" 自有ERP","第三方ERP代运营","无")
    );

//    下拉选择的点击事件
    private AdapterView.OnItemClickListener departmentClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Dismissing first fires this popup's spinnerDismissListener, which turns the arrow
            // icon back up. The chosen display text then goes into the field, and the save method
            // maps it back to a code by its position.
            sp_department.dismiss();
            tv_lianxi6.setText(List_department.get(position));
        }
    };

    private AdapterView.OnItemClickListener taxpayerTypeClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Same pattern as the department list, but the text placed in tv_shuiwu2 is sent
            // unchanged by saveTaxInfo.
            sp_taxpayerType.dismiss();
            tv_shuiwu2.setText(List_taxpayerType.get(position));
        }
    };

    private AdapterView.OnItemClickListener taxCodeClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            sp_taxCode.dismiss();
            tv_shuiwu3.setText(List_taxCode.get(position));
        }
    };

    private AdapterView.OnItemClickListener companyTypeClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            sp_companyType.dismiss();
            tv_gongsi1.setText(List_companyType.get(position));
        }
    };

    private AdapterView.OnItemClickListener erpTypeClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            sp_erpType.dismiss();
            tv_gongsi6.setText(List_erpType.get(position));
        }
    };


    /**
     * Calls run in a fixed order. initVIew must come before initListener, because the listeners
     * attach to views that initVIew looks up. The seller request is sent last, so its result
     * handler finds every view and popup ready.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_ben_set);
//        设置状态栏全透明模式
        StatusBar.makeStatusBarTransparent(this);
//        状态栏文字颜色设置为深色
        StatusBar.setDarkTheme(this);
        // This loading dialog stays up until the GET_SELLER_INFO result handler or onFailure
        // dismisses it.
        ProgressDialog.show(this, "加载中");
        // Read once here. The Glide loads in the GET_SELLER_INFO handler prefix it to each
        // relative path.
        firDir = (String) getData("ftpServerDir","");

        initVIew();
        initTimePicker();
        initTimePickerAll();
        initListener();

        width = ValueSwitch.dip2px(this,600);
        height = ValueSwitch.dip2px(this,200);
        //请求商家信息
        request(GET_SELLER_INFO);

    }

    /**
     * Looks up every view, starts the background load of the address data, and wires each
     * drop-down field to its popup. Each field starts with an up-arrow icon, which onClick
     * switches to down while its popup is open.
     */
    private void initVIew() {
        //图片上传
        intent_setPicture.setType("image/*");
        intent_setPicture.setAction(Intent.ACTION_GET_CONTENT);
        //省份城市返回
        request(ADDRESS);

        iv_back = ((ImageView) findViewById(R.id.iv_back));//后退
        iv_submit = ((ImageView) findViewById(R.id.iv_submit));

        tv_lianxi1 = (TextView) findViewById(R.id.tv_lianxi1);
        tv_lianxi2 = (TextView) findViewById(R.id.tv_lianxi2);
        et_lianxi3 = (EditText) findViewById(R.id.et_lianxi3);
        et_lianxi4 = (EditText) findViewById(R.id.et_lianxi4);
        et_lianxi5 = (EditText) findViewById(R.id.et_lianxi5);
        tv_lianxi6 = (TextView) findViewById(R.id.tv_lianxi6);
        tv_lianxi7 = (TextView) findViewById(R.id.tv_lianxi7);
        tv_lianxi8 = (TextView) findViewById(R.id.tv_lianxi8);
        tv_lianxi_save = (TextView) findViewById(R.id.tv_lianxi_save);//保存按钮
        // Status badges get a plain tag for the status and a keyed tag for the reason; both are
        // set only by the GET_SELLER_INFO handler.
        lianxi_status = (TextView) findViewById(R.id.lianxi_status);//审核状态及未通过原因弹窗

        tv_yingye1 = (TextView) findViewById(R.id.tv_yingye1);
        et_yingye2 = (EditText) findViewById(R.id.et_yingye2);
        et_yingye3 = (EditText) findViewById(R.id.et_yingye3);
        et_yingye4 = (EditText) findViewById(R.id.et_yingye4);
        et_yingye5 = (EditText) findViewById(R.id.et_yingye5);
        tv_yingye6 = (TextView) findViewById(R.id.tv_yingye6);
        et_yingye7 = (EditText) findViewById(R.id.et_yingye7);
        tv_yingye8 = (TextView) findViewById(R.id.tv_yingye8);
        et_yingye8_1 = (EditText) findViewById(R.id.et_yingye8_1);
        tv_yingye9 = (TextView) findViewById(R.id.tv_yingye9);
        et_yingye10 = (EditText) findViewById(R.id.et_yingye10);
        et_yingye11 = (EditText) findViewById(R.id.et_yingye11);
        et_yingye12 = (EditText) findViewById(R.id.et_yingye12);
        tv_yingye13 = (TextView) findViewById(R.id.tv_yingye13);
        et_yingye13_1 = (EditText) findViewById(R.id.et_yingye13_1);
        cb_forever = (CheckBox) findViewById(R.id.cb_forever);
        rg_yingye14 = (RadioGroup) findViewById(R.id.rg_yingye14);

        // Each image slot pairs a tappable container with the ImageView it fills.
        rl_yingye15 = ((RelativeLayout) findViewById(R.id.rl_yingye15));
        iv_yingye15 = (ImageView) findViewById(R.id.iv_yingye15);

        rl_yingye16 = ((RelativeLayout) findViewById(R.id.rl_yingye16));
        iv_yingye16 = (ImageView) findViewById(R.id.iv_yingye16);

        rl_yingye17 = ((RelativeLayout) findViewById(R.id.rl_yingye17));
        iv_yingye17 = (ImageView) findViewById(R.id.iv_yingye17);

        tv_yingye_save = (TextView) findViewById(R.id.tv_yingye_save);
        yingye_status = (TextView) findViewById(R.id.yingye_status);//审核状态及未通过原因弹窗

        et_zuzhi1 = (EditText) findViewById(R.id.et_zuzhi1);
        tv_zuzhi2 = (TextView) findViewById(R.id.tv_zuzhi2);

        rl_zuzhi3 = ((RelativeLayout) findViewById(R.id.rl_zuzhi3));
        iv_zuzhi3 = (ImageView) findViewById(R.id.iv_zuzhi3);

        tv_zuzhi_save = (TextView) findViewById(R.id.tv_zuzhi_save);
        zuzhi_status = (TextView) findViewById(R.id.zuzhi_status);//审核状态及未通过原因弹窗

        et_shuiwu1 = (EditText) findViewById(R.id.et_shuiwu1);
        tv_shuiwu2 = (TextView) findViewById(R.id.tv_shuiwu2);
        tv_shuiwu3= (TextView) findViewById(R.id.tv_shuiwu3);

        rl_shuiwu4 = ((RelativeLayout) findViewById(R.id.rl_shuiwu4));
        iv_shuiwu4 = (ImageView) findViewById(R.id.iv_shuiwu4);

        rl_shuiwu5 = ((RelativeLayout) findViewById(R.id.rl_shuiwu5));
        iv_shuiwu5 = (ImageView) findViewById(R.id.iv_shuiwu5);

        tv_shuiwu_save = (TextView) findViewById(R.id.tv_shuiwu_save);
        shuiwu_status = (TextView) findViewById(R.id.shuiwu_status);//审核状态及未通过原因弹窗

        et_yinhang1 = (EditText) findViewById(R.id.et_yinhang1);
        et_yinhang2 = (EditText) findViewById(R.id.et_yinhang2);
        et_yinhang3 = (EditText) findViewById(R.id.et_yinhang3);
        et_yinhang4 = (EditText) findViewById(R.id.et_yinhang4);
        tv_yinhang5 = (TextView) findViewById(R.id.tv_yinhang5);

        rl_yinhang6 = ((RelativeLayout) findViewById(R.id.rl_yinhang6));
        iv_yinhang6 = (ImageView) findViewById(R.id.iv_yinhang6);

        et_yinhang7 = (EditText) findViewById(R.id.et_yinhang7);
        tv_yinhang8 = (TextView) findViewById(R.id.tv_yinhang8);
        tv_huoqu = (TextView) findViewById(R.id.tv_huoqu);
        tv_time= (TextView) findViewById(R.id.tv_time);

        tv_yinhang_save = (TextView) findViewById(R.id.tv_yinhang_save);
        yinhang_status = (TextView) findViewById(R.id.yinhang_status);//审核状态及未通过原因弹窗

        tv_gongsi1 = (TextView) findViewById(R.id.tv_gongsi1);
        et_gongsi2 = (EditText) findViewById(R.id.et_gongsi2);
        et_gongsi3 = (EditText) findViewById(R.id.et_gongsi3);
        rg_gongsi4 = (RadioGroup) findViewById(R.id.rg_gongsi4);
        et_gongsi5 = (EditText) findViewById(R.id.et_gongsi5);
        tv_gongsi6 = (TextView) findViewById(R.id.tv_gongsi6);

        tv_gongsi_save= (TextView) findViewById(R.id.tv_gongsi_save);
        gongsi_status = (TextView) findViewById(R.id.gongsi_status);//审核状态及未通过原因弹窗

//        联系人
        SetSpinnerImage.setTextImage(this, R.mipmap.up,tv_lianxi6);
        // Each popup gets its own dismiss listener bound to its field. Closing it, whether by
        // choosing an item or by tapping outside, then restores that field's up arrow.
        sp_department = new SpinnerPopWindow<String>(this, List_department,departmentClickListener);
        sp_department.setOnDismissListener(new spinnerDismissListener(tv_lianxi6));
//       纳税人类型
        SetSpinnerImage.setTextImage(this, R.mipmap.up,tv_shuiwu2);
        // The taxpayer-type and tax-rate popups follow the same pattern over their own lists.
        sp_taxpayerType = new SpinnerPopWindow<String>(this, List_taxpayerType, taxpayerTypeClickListener);
        sp_taxpayerType.setOnDismissListener(new spinnerDismissListener(tv_shuiwu2));

        SetSpinnerImage.setTextImage(this, R.mipmap.up,tv_shuiwu3);
        sp_taxCode = new SpinnerPopWindow<String>(this, List_taxCode, taxCodeClickListener);
        sp_taxCode.setOnDismissListener(new spinnerDismissListener(tv_shuiwu3));

//        公司资料
        SetSpinnerImage.setTextImage(this, R.mipmap.up,tv_gongsi1);
        sp_companyType = new SpinnerPopWindow<String>(this, List_companyType,companyTypeClickListener);
        sp_companyType.setOnDismissListener(new spinnerDismissListener(tv_gongsi1));

        SetSpinnerImage.setTextImage(this, R.mipmap.up,tv_gongsi6);
        sp_erpType = new SpinnerPopWindow<String>(this, List_erpType, erpTypeClickListener);
        sp_erpType.setOnDismissListener(new spinnerDismissListener(tv_gongsi6));
    }


    /**
     * Dismiss listener that restores the up-arrow icon on the field it was given. There is one
     * instance per popup, so popups never reset each other's icons.
     */
    private class spinnerDismissListener implements PopupWindow.OnDismissListener{
        private TextView mTextView;
        public spinnerDismissListener(TextView textView) {
            mTextView = textView;
        }
        @Override
        public void onDismiss() {
            SetSpinnerImage.setTextImage(JiBenSetActivity.this, R.mipmap.up,mTextView);
        }
    }


    /**
     * Back uses a touch listener, the permanent box a checked listener, and every other control
     * goes through onClick.
     */
    @SuppressLint("ClickableViewAccessibility") private void initListener() {
    //后退键
        iv_back.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                // Finishes on the first touch event it receives, which is the press itself, and
                // returns true to consume the event.
                finish();
                return true;
            }
        });

        // Checking the permanent box disables and greys the validity-date field. A disabled view
        // delivers no clicks, so its date picker cannot open. saveBusinessInfo also skips that
        // date while the box is checked.
        cb_forever.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    tv_yingye6.setEnabled(false);
                    tv_yingye6.setTextColor(getResources().getColor(R.color.small_text));
                }else{
                    tv_yingye6.setEnabled(true);
                    tv_yingye6.setTextColor(getResources().getColor(R.color.welcome_text));
                }
            }
        });

//        保存提交按钮
        tv_lianxi_save.setOnClickListener(this);
        tv_gongsi_save.setOnClickListener(this);
        tv_shuiwu_save.setOnClickListener(this);
        tv_zuzhi_save.setOnClickListener(this);
        tv_yingye_save.setOnClickListener(this);
        tv_yinhang_save.setOnClickListener(this);
//        审核状态
        lianxi_status.setOnClickListener(this);
        yingye_status.setOnClickListener(this);
        zuzhi_status.setOnClickListener(this);
        shuiwu_status.setOnClickListener(this);
        yinhang_status.setOnClickListener(this);
        gongsi_status.setOnClickListener(this);
        // The captcha send button shares onClick; its case starts the 60-second countdown.
        tv_huoqu.setOnClickListener(this);
//        时间、地址弹窗
        tv_yingye8.setOnClickListener(this);
        tv_yingye13.setOnClickListener(this);
        tv_yinhang5.setOnClickListener(this);
        tv_yingye6.setOnClickListener(this);
        tv_yingye9.setOnClickListener(this);
        tv_zuzhi2.setOnClickListener(this);
//        下拉选择弹窗
        tv_lianxi6.setOnClickListener(this);
        tv_shuiwu2.setOnClickListener(this);
        tv_shuiwu3.setOnClickListener(this);
        tv_gongsi1.setOnClickListener(this);
        tv_gongsi6.setOnClickListener(this);

        rl_yingye15.setOnClickListener(this);
        rl_yingye16.setOnClickListener(this);
        rl_yingye17.setOnClickListener(this);

        rl_zuzhi3.setOnClickListener(this);
        rl_shuiwu4.setOnClickListener(this);
        rl_shuiwu5.setOnClickListener(this);
        rl_yinhang6.setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {
        // Each section's save case first checks the audit status in its badge's tag, which only
        // GET_SELLER_INFO sets. It then shows a progress dialog and calls the section's save
        // method. A false return means the method already toasted the missing field, so the dialog
        // is dismissed here. A true return leaves the dialog open until the reload after the POST.
        switch (view.getId()) {
//联系人保存
            case R.id.tv_lianxi_save:
                // The plain tag of lianxi_status holds the audit status as an Integer, set by the
                // GET_SELLER_INFO handler. 1 means under review and blocks saving, as does a tag
                // not set because that handler never filled the form.
                if(lianxi_status.getTag() instanceof Integer && (Integer) lianxi_status.getTag() != 1){
                    if(!et_lianxi3.getText().toString().isEmpty()){
                        ProgressDialog.show(this,"正在保存");
                        saveContactsInfo();
                    }else{
                        shortToast("请输入1-15位长度的字符");
                    }
                }else{
                    shortToast(getString(R.string.shenhezhong));
                }
                break;
//营业执照保存
            case R.id.tv_yingye_save:
                // Status 1 or a missing tag both block saving. Any other Integer lets the user
                // edit and resend, for example 0 for a rejected section.
                if(yingye_status.getTag() instanceof Integer && (Integer) yingye_status.getTag() != 1){
                    ProgressDialog.show(this,"正在保存");
                    if(!saveBusinessInfo()){
                        ProgressDialog.disMiss();
                    }
                }else{
                    shortToast(getString(R.string.shenhezhong));
                }
                break;
//公司资料保存
            case R.id.tv_gongsi_save:
                // The company badge's tag is the status String from the server, so it is compared
                // with "1" rather than cast. A null tag means the seller data never loaded, and it
                // blocks saving too.
                if(gongsi_status.getTag() != null && !gongsi_status.getTag().equals("1")){
                    ProgressDialog.show(this,"正在保存");
                    if(!saveCompanyManageInfo()){
                        ProgressDialog.disMiss();
                    }
                }else {
                    shortToast(getString(R.string.shenhezhong));
                }

                break;
//纳税信息保存
            case R.id.tv_shuiwu_save:
                // The tax and organization sections use the same Integer status check as the
                // business section.
                if(shuiwu_status.getTag() instanceof Integer && (Integer) shuiwu_status.getTag() != 1){
                    ProgressDialog.show(this,"正在保存");
                    if(!saveTaxInfo()){
                        ProgressDialog.disMiss();
                    }
                }else{
                    shortToast(getString(R.string.shenhezhong));
                }
                break;
//组织保存
            case R.id.tv_zuzhi_save:
                if(zuzhi_status.getTag() instanceof Integer && (Integer) zuzhi_status.getTag() != 1){
                    ProgressDialog.show(this,"正在保存");
                    if(!saveOrganizationInfo()){
                        ProgressDialog.disMiss();
                    }
                }else {
                    shortToast(getString(R.string.shenhezhong));
                }
                break;
//银行保存
            case R.id.tv_yinhang_save:
                if(yinhang_status.getTag() instanceof Integer && (Integer) yinhang_status.getTag() != 1){
                    // The bank section saves only after the typed captcha passes VALIDATE_CAPTCHA.
                    // The progress dialog shown here stays up through that request and through the
                    // POST_ACCOUNT_INFO that onSuccess starts.
                    if(!et_yinhang7.getText().toString().isEmpty()){
                        ProgressDialog.show(this,"正在保存");
                        request(VALIDATE_CAPTCHA);
                    }else{
                        shortToast("请输入验证码!");
                    }

                }else{
                    shortToast(getString(R.string.shenhezhong));
                }
                break;
//            时间地址弹窗
            case R.id.tv_yinhang5:
            case R.id.tv_yingye8:
            case R.id.tv_yingye13:
                // All three address fields share pvOptions. Recording the clicked view in now lets
                // onOptionsSelect write the chosen text and the region-code tag into the right
                // field.
                now = (TextView)view;
                if (pvOptions != null) {
                    pvOptions.show();
                }
                break;
            case R.id.tv_yingye6:
            case R.id.tv_yingye9:
            case R.id.tv_zuzhi2:
                now = (TextView)view;
                // tv_yingye9 uses the picker with hour, minute and second columns; tv_yingye6 and
                // tv_zuzhi2 use the date-only one.
                if (view.getId() == R.id.tv_yingye9 ){
                    pvTime_All.show();
                }else{
                    pvTime.show();
                }
                break;
            case R.id.tv_huoqu:
                // The phone number shown in tv_yinhang8 comes from the seller's umobile in
                // GET_SELLER_INFO. With no number, no captcha request is sent and no countdown
                // starts.
                if (!tv_yinhang8.getText().toString().isEmpty()) {
                    request(SEND_CAPTCHA);
                    // Counts 60 seconds in 1-second ticks. While counting, the send button is
                    // GONE, so it cannot be tapped again until onFinish shows it. A later tap
                    // restarts the same timer object.
                    if(timer == null){
                        timer = new CountDownTimer(60000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Only the first tick swaps the button for the countdown text;
                                // later ticks just update the number.
                                if (tv_huoqu.getVisibility() == View.VISIBLE){
                                    tv_huoqu.setVisibility(View.GONE);
                                    tv_time.setVisibility(View.VISIBLE);
                                }
                                // Integer division drops the fraction, so 42700 ms left shows "42
                                // s".
                                tv_time.setText(millisUntilFinished / 1000 +" s");
                            }
                            @Override
                            public void onFinish() {
                                // When the countdown ends, the send button returns and the
                                // countdown text is hidden.
                                tv_huoqu.setVisibility(View.VISIBLE);
                                tv_time.setVisibility(View.GONE);
                            }
                        }.start();
                    }else{
                        timer.start();
                    }
                }else{
                    shortToast("请先绑定手机!");
                }
                break;

//        下拉选择弹窗
            case R.id.tv_lianxi6:
                // Opening is skipped if the popup is already showing. Otherwise the popup takes
                // the field's current width, is anchored below it, and the arrow flips to down
                // until the dismiss listener resets it.
                if (!sp_department.isShowing()) {
                    sp_department.setWidth(tv_lianxi6.getWidth());
                    sp_department.showAsDropDown(tv_lianxi6);
                    SetSpinnerImage.setTextImage(this, R.mipmap.down,tv_lianxi6);
                }
                break;
            case R.id.tv_shuiwu2:
                if (!sp_taxpayerType.isShowing()) {
                    sp_taxpayerType.setWidth(tv_shuiwu2.getWidth());
                    sp_taxpayerType.showAsDropDown(tv_shuiwu2);
                    SetSpinnerImage.setTextImage(this, R.mipmap.down,tv_shuiwu2);
                }
                break;
            case R.id.tv_shuiwu3:
                if (!sp_taxCode.isShowing()) {
                    sp_taxCode.setWidth(tv_shuiwu3.getWidth());
                    sp_taxCode.showAsDropDown(tv_shuiwu3);
                    SetSpinnerImage.setTextImage(this, R.mipmap.down,tv_shuiwu3);
                }
                break;
            // The company-type and ERP popups behave the same way; their chosen text is later
            // mapped back to a code in saveCompanyManageInfo.
            case R.id.tv_gongsi1:
                if(!sp_companyType.isShowing()) {
                    sp_companyType.setWidth(tv_gongsi1.getWidth());
                    sp_companyType.showAsDropDown(tv_gongsi1);
                    SetSpinnerImage.setTextImage(this, R.mipmap.down, tv_gongsi1);
                }
                break;
            case R.id.tv_gongsi6:
                if(!sp_erpType.isShowing()) {
                    sp_erpType.setWidth(tv_gongsi6.getWidth());
                    sp_erpType.showAsDropDown(tv_gongsi6);
                    SetSpinnerImage.setTextImage(this, R.mipmap.down, tv_gongsi6);
                }
                break;
            case R.id.rl_yingye15:
                // Each image slot opens the same chooser with its own request code. That code
                // decides, in onActivityResult, which ImageView and which upload code are used.
                startActivityForResult(Intent.createChooser(intent_setPicture, "Browser Image..."), SET_PICTURE15);
                break;
            case R.id.rl_yingye16:
                startActivityForResult(Intent.createChooser(intent_setPicture, "Browser Image..."), SET_PICTURE16);
                break;
            case R.id.rl_yingye17:
                startActivityForResult(Intent.createChooser(intent_setPicture, "Browser Image..."), SET_PICTURE17);
                break;
            case R.id.rl_zuzhi3:
                startActivityForResult(Intent.createChooser(intent_setPicture, "Browser Image..."), SET_PICTURE3);
                break;
            case R.id.rl_shuiwu4:
                startActivityForResult(Intent.createChooser(intent_setPicture, "Browser Image..."), SET_PICTURE4);
                break;
            case R.id.rl_shuiwu5:
                startActivityForResult(Intent.createChooser(intent_setPicture, "Browser Image..."), SET_PICTURE5);
                break;
            case R.id.rl_yinhang6:
                startActivityForResult(Intent.createChooser(intent_setPicture, "Browser Image..."), SET_PICTURE6);
                break;
//            弹窗
            case R.id.lianxi_status:
                // Integer.valueOf(0).equals(tag) is false for a null or non-Integer tag, so the
                // reason dialog opens only for a loaded, rejected section. The reason tag is
                // always set in that case, to the remark or to the zanwu string, so toString has a
                // value.
                if(Integer.valueOf(0).equals(lianxi_status.getTag())){
                    ReasonDialog(lianxi_status.getTag(R.id.reason1).toString());
                }
                break;
            case R.id.yingye_status:
                if(Integer.valueOf(0).equals(yingye_status.getTag())) {
                    ReasonDialog(yingye_status.getTag(R.id.reason2).toString());
                }
                break;
            case R.id.zuzhi_status:
                if(Integer.valueOf(0).equals(zuzhi_status.getTag())) {
                    ReasonDialog(zuzhi_status.getTag(R.id.reason3).toString());
                }
                break;
            case R.id.shuiwu_status:
                if(Integer.valueOf(0).equals(shuiwu_status.getTag())){
                    ReasonDialog(shuiwu_status.getTag(R.id.reason4).toString());
                }
                break;
            case R.id.yinhang_status:
                if(Integer.valueOf(0).equals(yinhang_status.getTag())){
                    ReasonDialog(yinhang_status.getTag(R.id.reason5).toString());
                }
                break;
            case R.id.gongsi_status:
                // The company status tag is a String, so it is compared with "0" rather than with
                // an Integer.
                if("0".equals(gongsi_status.getTag())){
                    ReasonDialog(gongsi_status.getTag(R.id.reason6).toString());
                }
                break;
            case R.id.tv_save:
                this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                break;


        }
    }

//    选择照片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful pick that carries data goes on. A cancelled chooser leaves the slot's
        // image and stored path unchanged. An IOException from either stream ends the method
        // quietly, with no preview and no upload.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            Uri setUri = data.getData();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // 先只读取图片尺寸
            options.inJustDecodeBounds = true;

            // The image is read twice from the same Uri: first only its bounds, to choose a sample
            // size, then the downscaled pixels. The first stream is closed and a new one opened
            // because the first decode has already read it.
            try
            {
                InputStream in = getContentResolver().openInputStream(setUri);
// 分辨率较高的图片直接加载会OOM，因此如果图片的分辨率较高，应该先设置其inSampleSize，对图片进行压缩
                BitmapFactory.decodeStream(in, null, options);
                in.close();
//图片的实际高
                int i = options.outHeight;
//图片的实际宽
                int j = options.outWidth;
                // The sample size stays 1 unless the longer side is above MAX_SIZE.
                int k = Math.max(i, j);//k的值是高与宽之间的较大者
                int l = 1;
//最大边长为769px
                if (k > MAX_SIZE)
                {
                    // The loop tests half the width and height, doubling l until both halves
                    // divided by l are at most MAX_SIZE. Example: a 3000 x 2000 image gives halves
                    // 1500 and 1000. l=1 fails on 1500, and l=2 gives 750 and 500, so l ends at 2
                    // and the bitmap decodes at 1500 x 1000. A 1000 x 600 image gives halves 500
                    // and 300 and keeps l at 1.
                    int i1 = j / 2;
                    int i2 = i / 2;
                    for (; (i1 / l > MAX_SIZE) || (i2 / l > MAX_SIZE); l *= 2);
                }

                // inJustDecodeBounds must be reset to false. Otherwise the second decode would
                // again return only sizes and no bitmap.
                options.inSampleSize = l;
                options.inJustDecodeBounds = false;

                in = getContentResolver().openInputStream(setUri);
                Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
                in.close();

                // Clearing Glide's request for the slot first stops a pending load of the server
                // image from replacing the local preview set below. The upload then stores the
                // returned path in the slot's tag in onSuccess. Until then the tag keeps the
                // earlier server path, or null if there was none.
                if (requestCode == SET_PICTURE15) {
                    Glide.with(this).clear(iv_yingye15);
                    request(setUri,POST_picture15);

                    iv_yingye15.setImageBitmap(bitmap);
                } else if (requestCode == SET_PICTURE16) {
                    Glide.with(this).clear(iv_yingye16);
                    request(setUri,POST_picture16);

                    iv_yingye16.setImageBitmap(bitmap);
                } else if (requestCode == SET_PICTURE17) {
                    Glide.with(this).clear(iv_yingye17);
                    request(setUri,POST_picture17);

                    iv_yingye17.setImageBitmap(bitmap);
                } else if(requestCode == SET_PICTURE3){
                    Glide.with(this).clear(iv_zuzhi3);
                    request(setUri,POST_picture3);

                    iv_zuzhi3.setImageBitmap(bitmap);
                }else if(requestCode == SET_PICTURE4){
                    Glide.with(this).clear(iv_shuiwu4);
                    request(setUri,POST_picture4);

                    iv_shuiwu4.setImageBitmap(bitmap);
                }else if(requestCode == SET_PICTURE5){
                    Glide.with(this).clear(iv_shuiwu5);
                    request(setUri, POST_picture5);
                    // Tax slot 5 and bank slot 6 follow the same clear, upload and preview steps.
                    iv_shuiwu5.setImageBitmap(bitmap);
                }else if(requestCode == SET_PICTURE6){
                    Glide.with(this).clear(iv_yinhang6);
                    request(setUri,POST_picture6);
                    iv_yinhang6.setImageBitmap(bitmap);
                }

            }
            catch (IOException localIOException)
            {
                // 获取图片失败时忽略
            }
        }

    }

    //    时间选择器，Dialog 模式
    private void initTimePicker() {
        // Date-only picker: the boolean array turns on the year, month and day columns and turns
        // off hour, minute and second. The choice is written to now in yyyy-MM-dd form, which the
        // save methods send as typed.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                now.setText(sdf.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .build();
    }

    // 到秒
    private void initTimePickerAll(){
        // Picker with all six columns; it writes yyyy-MM-dd HH:mm:ss into now.
        pvTime_All = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                now.setText(sdf.format(date));

            }})
                .setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(true)
                .build();
    }



    // 地址选择器，省市区三级联动
    private void initOptionsPicker() {
        // Built only after the ADDRESS load has filled the three lists, because setPicker takes
        // their contents at that moment. The listener receives the positions chosen on the
        // province, city and district wheels.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
//            options1 option2 options3 对应 左侧-中间-右侧
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                String str = provinceBeanList.get(options1).getName();
                // For the six names in this test, the city wheel is left out of the text, giving
                // "province district". Any other province gives "province city district". The tag
                // below always carries all three codes.
                if ("北京市".equals(str) || "上海市".equals(str) || "天津市".equals(str) || "重庆市".equals(str)
                        ||"澳门".equals(str) || "香港".equals(str)) {
                    address = provinceBeanList.get(options1).getName()
                            + " "
                            + districtList.get(options1).get(options2).get(options3).getName();
                } else {
                    address = provinceBeanList.get(options1).getName()
                            + " "
                            + cityList.get(options1).get(options2).getName()
                            + " "
                            + districtList.get(options1).get(options2).get(options3).getName();
                }
                // The tag holds the province, city and district codes joined by commas, and the
                // save methods send it instead of the display text. For example, positions 0, 1, 2
                // join the code of provinceBeanList[0], the code of cityList[0][1] and the code of
                // districtList[0][1][2].
                now.setTag(provinceBeanList.get(options1).getCode()+","+
                        cityList.get(options1).get(options2).getCode()+","+
                        districtList.get(options1).get(options2).get(options3).getCode());
                now.setText(address);
                Log.e("addresscode",now.toString() + ":" + now.getTag());
            }
        })

                .setTitleText("城市选择")
                .setTitleColor(Color.BLACK)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)//滚轮背景色
                .setCyclic(false,false,false)
                .setSelectOptions(0,0,0)
                .isDialog(true)
                .build();
        // 传入省市区三级数据
        pvOptions.setPicker(provinceBeanList, cityList, districtList);
    }


    //非主线程
    @Override
    public Object doInBackground(int requestCode, String id) throws HttpException {
        // Makes the server call for each request code and returns its response object, which
        // onSuccess casts by the same code. Unknown codes go to the base class.
        switch (requestCode) {
            case GET_SELLER_INFO:
                return action.getSellerInfo();
            case POST_CONTACTS_INFO:
                // The first argument of getModifySellerRequest selects the section: 1 for the
                // UserDTO save, 2 UserBusinessDTO, 3 UserOrganizationDTO, 4 UserTaxDTO, 0
                // UserAccountDTO and 5 UserManageDTO. Each one sends whatever UserInfoDTO the save
                // method last placed in modifySeller.
                return action.getModifySellerRequest(1,modifySeller.getUserInfoDTO());
            case POST_BUSINESS_LICENSE_INFO:
                return action.getModifySellerRequest(2,modifySeller.getUserInfoDTO());
            case POST_ORGANIZATION_INFO:
                return action.getModifySellerRequest(3,modifySeller.getUserInfoDTO());
            case POST_TAX_INFO:
                return action.getModifySellerRequest(4,modifySeller.getUserInfoDTO());
            case POST_ACCOUNT_INFO:
                return action.getModifySellerRequest(0,modifySeller.getUserInfoDTO());
            case POST_COMPANY_MANAGE_INFO:
                return action.getModifySellerRequest(5,modifySeller.getUserInfoDTO());
            case POST_picture15:
            case POST_picture16:
            case POST_picture17:
            case POST_picture3:
            case POST_picture4:
            case POST_picture5:
            case POST_picture6:
                // All seven upload codes call the same action with the id the base class hands in.
                // Only the code tells onSuccess afterwards which slot gets the result.
                return action.uploadEvidence(id);
            case ADDRESS:
                // Loads the address data and replaces the three list fields. It returns null, and
                // the ADDRESS case of onSuccess then builds the picker from these lists.
                addressInfo = AddressInfo.getInstance();
                addressInfo.init(this);

                provinceBeanList = addressInfo.getProvinceBeanList();
                cityList = addressInfo.getCityList();
                districtList = addressInfo.getDistrictList();
                return null;
            case SEND_CAPTCHA:
                // Both captcha calls use the phone text in tv_yinhang8; validation also sends the
                // code typed in et_yinhang7.
                return action.getSendCaptchaRequest(tv_yinhang8.getText().toString());
            case VALIDATE_CAPTCHA:
                return action.getValidateCaptchaRequest(tv_yinhang8.getText().toString(),et_yinhang7.getText().toString());
            default:
                return super.doInBackground(requestCode, id);
        }
    }

//    主线程result
    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
//            返回商家基本信息
            case GET_SELLER_INFO:
                // Fills every section from one response. Each section follows the same steps.
                // Status 0 shows the chakanbohui text and stores the remark, or zanwu when the
                // remark is empty, under the section's reason key. Any other status shows the
                // server's label. Then the plain tag gets the status, so onClick can gate saving
                // and the reason dialog.
                WrapperSellerBaseInfoResponse response = (WrapperSellerBaseInfoResponse) result;
                if (response.getCode() == 200) {
                    SellerBaseInfoResponse base = response.getResult();

                    // Kept for every later save; all six save methods copy it into their
                    // UserInfoDTO.
                    extendId = base.getUserInfoDTO().getExtendId();
//                    联系人
                    if (base.getUserInfoDTO().getUserDTO().getAuditStatus()==0){
                        lianxi_status.setText(R.string.chakanbohui);
                        if(!TextUtils.isEmpty(base.getUserInfoDTO().getUserDTO().getAuditRemark())) {
                            lianxi_status.setTag(R.id.reason1, base.getUserInfoDTO().getUserDTO().getAuditRemark());
                        }else{
                            lianxi_status.setTag(R.id.reason1, getString(R.string.zanwu));
                        }
                    }else{
                        lianxi_status.setText( base.getUserInfoDTO().getUserDTO().getUserAuditStatusLabel());
                    }
                    // Set after the reason tag, and on every load, so a status that leaves 0 stops
                    // the reason dialog even though the old reason tag remains.
                    lianxi_status.setTag(base.getUserInfoDTO().getUserDTO().getAuditStatus());

                    // The user id is shown as decimal text; saveContactsInfo parses it back with
                    // Integer.valueOf.
                    tv_lianxi1.setText(String.valueOf(base.getUserInfoDTO().getUserId()));
                    tv_lianxi2.setText(base.getUserInfoDTO().getUserDTO().getUname());
                    et_lianxi3.setText(base.getUserInfoDTO().getUserDTO().getNickname());
                    et_lianxi4.setText(base.getUserInfoDTO().getUserDTO().getLinkMan());
                    et_lianxi5.setText(base.getUserInfoDTO().getUserDTO().getLinkPhoneNum());
                    // The server code must be in List_department_code. indexOf gives its position,
                    // and the display name at that position is shown; CGB, for example, is at 1
                    // and shows the second name. A code missing from the list makes indexOf return
                    // -1, and get then throws.
                    if(base.getUserInfoDTO().getUserDTO().getDepartment() != null){
                        tv_lianxi6.setText(List_department.get(List_department_code.indexOf(base.getUserInfoDTO().getUserDTO().getDepartment())));
                    }
                    tv_lianxi7.setText(base.getUserInfoDTO().getUserDTO().getUmobile());
                    tv_lianxi8.setText(base.getUserInfoDTO().getUserDTO().getUserEmail());
//                    营业执照
                    if (base.getUserInfoDTO().getUserBusinessDTO().getBusinessStatus()==0){
                        yingye_status.setText(R.string.chakanbohui);
                        if(!TextUtils.isEmpty(base.getUserInfoDTO().getUserBusinessDTO().getAuditRemark())) {
                            yingye_status.setTag(R.id.reason2, base.getUserInfoDTO().getUserBusinessDTO().getAuditRemark());
                        }else{
                            yingye_status.setTag(R.id.reason2, getString(R.string.zanwu));
                        }
                    }else{
                        yingye_status.setText( base.getUserInfoDTO().getUserBusinessDTO().getBusinessStatusLabel());
                    }
                    yingye_status.setTag(base.getUserInfoDTO().getUserBusinessDTO().getBusinessStatus());

                    tv_yingye1.setText(base.getUserInfoDTO().getUserBusinessDTO().getCompanyName());
                    et_yingye2.setText(base.getUserInfoDTO().getUserBusinessDTO().getRegisteredCapital());
                    et_yingye3.setText(base.getUserInfoDTO().getUserBusinessDTO().getArtificialPersonName());
                    et_yingye4.setText(base.getUserInfoDTO().getUserBusinessDTO().getIdCardNum());
                    et_yingye5.setText(base.getUserInfoDTO().getUserBusinessDTO().getBusinessLicenceId());
                    // A null validity date is treated as permanent: it checks cb_forever, whose
                    // listener then disables the date field.
                    if(base.getUserInfoDTO().getUserBusinessDTO().getBusinessLicenceIndate()==null){
                        cb_forever.setChecked(true);
                    }else{
                        tv_yingye6.setText(base.getUserInfoDTO().getUserBusinessDTO().getBusinessLicenceIndate());
                    }
                    et_yingye7.setText(base.getUserInfoDTO().getUserBusinessDTO().getBusinessScope());
                    // Address fields show the readable address from the response but keep the
                    // region-code string in the tag, since saving sends the tag. A null code
                    // leaves the tag null, and the next save then asks for a new choice.
                    tv_yingye8.setText(base.getBusLicAddress());
                    tv_yingye8.setTag(base.getUserInfoDTO().getUserBusinessDTO().getBusinessLicenceAddress());
                    et_yingye8_1.setText(base.getUserInfoDTO().getUserBusinessDTO().getBusinessLicencAddressDetail());
                    tv_yingye9.setText(base.getUserInfoDTO().getUserBusinessDTO().getBusinessLicenceDate());
                    et_yingye10.setText(base.getUserInfoDTO().getUserBusinessDTO().getCompanyPhone());
                    et_yingye11.setText(base.getUserInfoDTO().getUserBusinessDTO().getLinkman());
                    et_yingye12.setText(base.getUserInfoDTO().getUserBusinessDTO().getLinkmanPhone());
                    tv_yingye13.setText(base.getCompanyAddress());
                    tv_yingye13.setTag(base.getUserInfoDTO().getUserBusinessDTO().getCompanyAddress());
                    et_yingye13_1.setText(base.getUserInfoDTO().getUserBusinessDTO().getCompanyDeclinedAddress());

                    // "1" selects rb_yes; any other value selects rb_no.
                    if (base.getUserInfoDTO().getUserBusinessDTO().getIsFinancing().equals("1")) {
                        rg_yingye14.check(R.id.rb_yes);
                    } else {
                        rg_yingye14.check(R.id.rb_no);
                    }
                    // A server image is loaded into its slot only when its path is non-empty. The
                    // same relative path goes into the slot's keyed tag, so a save can resend it
                    // without a new upload.
                    if (!base.getUserInfoDTO().getUserBusinessDTO().getBusinessLicencePicSrc().isEmpty()){
                        Glide.with(this).load(firDir +base.getUserInfoDTO().getUserBusinessDTO().getBusinessLicencePicSrc()).override(width, height).fitCenter().into(iv_yingye15);
                        iv_yingye15.setTag(R.id.post_yingye15,base.getUserInfoDTO().getUserBusinessDTO().getBusinessLicencePicSrc());
                    }
                    if (!base.getUserInfoDTO().getUserBusinessDTO().getArtificialPersonPicSrc().isEmpty()){
                        Glide.with(this).load(firDir+base.getUserInfoDTO().getUserBusinessDTO().getArtificialPersonPicSrc()).override(width, height).fitCenter().into(iv_yingye16);
                        iv_yingye16.setTag(R.id.post_yingye16,base.getUserInfoDTO().getUserBusinessDTO().getArtificialPersonPicSrc());
                    }
                    if (!base.getUserInfoDTO().getUserBusinessDTO().getArtificialPersonPicBackSrc().isEmpty()){
                        Glide.with(this).load(firDir + base.getUserInfoDTO().getUserBusinessDTO().getArtificialPersonPicBackSrc()).override(width, height).fitCenter().into(iv_yingye17);
                        iv_yingye17.setTag(R.id.post_yingye17,base.getUserInfoDTO().getUserBusinessDTO().getArtificialPersonPicBackSrc());
                    }

//                    组织机构
                    if (base.getUserInfoDTO().getUserOrganizationDTO().getOrganizationStatus()==0){
                        zuzhi_status.setText(R.string.chakanbohui);
                        if(!TextUtils.isEmpty(base.getUserInfoDTO().getUserOrganizationDTO().getAuditRemark())) {
                            zuzhi_status.setTag(R.id.reason3, base.getUserInfoDTO().getUserOrganizationDTO().getAuditRemark());
                        }else{
                            zuzhi_status.setTag(R.id.reason3, getString(R.string.zanwu));
                        }
                    }else{
                        zuzhi_status.setText(base.getUserInfoDTO().getUserOrganizationDTO().getOrganizationStatusLabel());
                    }
                    zuzhi_status.setTag(base.getUserInfoDTO().getUserOrganizationDTO().getOrganizationStatus());

                    // The organization validity date is shown as returned; saveOrganizationInfo
                    // sends it back as text.
                    et_zuzhi1.setText(base.getUserInfoDTO().getUserOrganizationDTO().getOrganizationId());
                    tv_zuzhi2.setText(base.getUserInfoDTO().getUserOrganizationDTO().getUserfulTime());
                    if (!base.getUserInfoDTO().getUserOrganizationDTO().getOrganizationPicSrc().isEmpty()){
                        Glide.with(this).load(firDir +base.getUserInfoDTO().getUserOrganizationDTO().getOrganizationPicSrc()).override(width, height).fitCenter().into(iv_zuzhi3);
                        iv_zuzhi3.setTag(R.id.post_zuzhi3,base.getUserInfoDTO().getUserOrganizationDTO().getOrganizationPicSrc());
                    }
//                    纳税信息
                    if (base.getUserInfoDTO().getUserTaxDTO().getTaxStatus()==0){
                        shuiwu_status.setText(R.string.chakanbohui);
                        if(!TextUtils.isEmpty(base.getUserInfoDTO().getUserTaxDTO().getAuditRemark())) {
                            shuiwu_status.setTag(R.id.reason4, base.getUserInfoDTO().getUserTaxDTO().getAuditRemark());
                        }else{
                            shuiwu_status.setTag(R.id.reason4, getString(R.string.zanwu));
                        }
                    }else{
                        shuiwu_status.setText(base.getUserInfoDTO().getUserTaxDTO().getTaxStatusLabel());
                    }
                    shuiwu_status.setTag(base.getUserInfoDTO().getUserTaxDTO().getTaxStatus());

                    et_shuiwu1.setText(base.getUserInfoDTO().getUserTaxDTO().getTaxManId());
                    // Tax type and rate are shown as the server's text, matching what the popups
                    // put there.
                    tv_shuiwu2.setText(base.getUserInfoDTO().getUserTaxDTO().getTaxpayerType());
                    tv_shuiwu3.setText(base.getUserInfoDTO().getUserTaxDTO().getTaxpayerCode());
                    // iv_shuiwu4 为纳税人资格证，iv_shuiwu5 为税务登记证，与 saveTaxInfo 保持一致
                    if (!base.getUserInfoDTO().getUserTaxDTO().getTaxpayerCertificatePicSrc().isEmpty()){
                        Glide.with(this).load(firDir +base.getUserInfoDTO().getUserTaxDTO().getTaxpayerCertificatePicSrc()).override(width, height).fitCenter().into(iv_shuiwu4);
                        iv_shuiwu4.setTag(R.id.post_shuiwu4,base.getUserInfoDTO().getUserTaxDTO().getTaxpayerCertificatePicSrc());
                    }
                    if (!base.getUserInfoDTO().getUserTaxDTO().getTaxRegistrationCertificatePicSrc().isEmpty()){
                        Glide.with(this).load(firDir +base.getUserInfoDTO().getUserTaxDTO().getTaxRegistrationCertificatePicSrc()).override(width, height).fitCenter().into(iv_shuiwu5);
                        iv_shuiwu5.setTag(R.id.post_shuiwu5,base.getUserInfoDTO().getUserTaxDTO().getTaxRegistrationCertificatePicSrc());
                    }
//                    银行账户
                    if (base.getUserInfoDTO().getUserAccountDTO().getBankAccountStatus()==0){
                        yinhang_status.setText(R.string.chakanbohui);
                        if(!TextUtils.isEmpty(base.getUserInfoDTO().getUserAccountDTO().getAuditRemark())) {
                            yinhang_status.setTag(R.id.reason5, base.getUserInfoDTO().getUserAccountDTO().getAuditRemark());
                        }else{
                            yinhang_status.setTag(R.id.reason5, getString(R.string.zanwu));
                        }
                    }else{
                        yinhang_status.setText(base.getUserInfoDTO().getUserAccountDTO().getBankAccountStatusLabel());
                    }
                    yinhang_status.setTag(base.getUserInfoDTO().getUserAccountDTO().getBankAccountStatus());

                    et_yinhang1.setText(base.getUserInfoDTO().getUserAccountDTO().getBankAccountName());
                    et_yinhang2.setText(base.getUserInfoDTO().getUserAccountDTO().getBankAccount());
                    et_yinhang3.setText(base.getUserInfoDTO().getUserAccountDTO().getBankName());
                    et_yinhang4.setText(base.getUserInfoDTO().getUserAccountDTO().getBankBranchJointLine());
                    // Same display-and-code split as the other address fields: text for the user,
                    // region codes in the tag for saveAccountInfo.
                    tv_yinhang5.setText(base.getBankAddress());
                    tv_yinhang5.setTag(base.getUserInfoDTO().getUserAccountDTO().getBankBranchIsLocated());
                    if (!base.getUserInfoDTO().getUserAccountDTO().getBankAccountPermitsPicSrc().isEmpty()){
                        Glide.with(this).load(firDir +base.getUserInfoDTO().getUserAccountDTO().getBankAccountPermitsPicSrc()).override(width, height).fitCenter().into(iv_yinhang6);
                        iv_yinhang6.setTag(R.id.post_yinhang6,base.getUserInfoDTO().getUserAccountDTO().getBankAccountPermitsPicSrc());
                    }
                    // The captcha phone is the contacts mobile number, also shown in tv_lianxi7.
                    tv_yinhang8.setText(base.getUserInfoDTO().getUserDTO().getUmobile());


//                    公司信息
                    switch (base.getUserInfoDTO().getUserManageDTO().getUserManageStatus()){
                        // The company status arrives as a String. Only "0" stores a reason, and
                        // the other labels are fixed texts rather than server labels.
                        case "0":
                            gongsi_status.setText(R.string.chakanbohui);
                            if(!TextUtils.isEmpty(base.getUserInfoDTO().getUserManageDTO().getAuditRemark())) {
                                gongsi_status.setTag(R.id.reason6, base.getUserInfoDTO().getUserManageDTO().getAuditRemark());
                            }else{
                                gongsi_status.setTag(R.id.reason6, getString(R.string.zanwu));
                            }
                            break;
                        case "1":
                            gongsi_status.setText("待审核");
                            break;
                        case "2":
                            gongsi_status.setText("审核通过");
                            break;
                        default:
                            gongsi_status.setText("未知状态");
                            break;
                    }
                    // Stored as the String itself; onClick compares it with "1" and "0".
                    gongsi_status.setTag(base.getUserInfoDTO().getUserManageDTO().getUserManageStatus());

                    if(base.getUserInfoDTO().getUserManageDTO().getDealerType() != null){
                        // Same code-to-text mapping as the department, through
                        // List_companyType_code and List_companyType, and with the same -1 case
                        // for unknown codes.
                        tv_gongsi1.setText(List_companyType.get(List_companyType_code.indexOf(base.getUserInfoDTO().getUserManageDTO().getDealerType())));
                    }

                    et_gongsi2.setText(base.getUserInfoDTO().getUserManageDTO().getHomePage());
                    et_gongsi3.setText(base.getUserInfoDTO().getUserManageDTO().getSaleNum());
                    // Only "0" selects rb_false; every other value selects rb_true.
                    if (base.getUserInfoDTO().getUserManageDTO().getIsHaveEbusiness().equals("0")){
                        rg_gongsi4.check(R.id.rb_false);
                    }else{
                        rg_gongsi4.check(R.id.rb_true);
                    }
                    et_gongsi5.setText(base.getUserInfoDTO().getUserManageDTO().getWebOperaPeo());
                    if(base.getUserInfoDTO().getUserManageDTO().getErpType() != null){
                        tv_gongsi6.setText(List_erpType.get(List_erpType_code.indexOf(base.getUserInfoDTO().getUserManageDTO().getErpType())));
                    }
                } else if (response.getCode() == 500) {
                    shortToast(response.getMessage());
                }
                ProgressDialog.disMiss();
                break;
            case POST_CONTACTS_INFO:
            case POST_BUSINESS_LICENSE_INFO:
            case POST_ORGANIZATION_INFO:
            case POST_TAX_INFO:
            case POST_ACCOUNT_INFO:
            case POST_COMPANY_MANAGE_INFO:
                // Code 200 shows ShowPicToast, and 500 shows the server message. Every response
                // then reloads the seller data, which refreshes the statuses and dismisses the
                // progress dialog left open since the save click.
                Response resultPost = (Response) result;
                if (resultPost.getCode() == 200) {
                    ShowPicToast.getInstances().show(this);
                } else if (resultPost.getCode() == 500) {
                    shortToast(resultPost.getMessage());
                }
                request(GET_SELLER_INFO);
                break;
//            图片上传
            case POST_picture15:
            case POST_picture16:
            case POST_picture17:
            case POST_picture3:
            case POST_picture4:
            case POST_picture5:
            case POST_picture6:
                // A non-200 upload result changes nothing: the slot keeps the picked preview and
                // its earlier tag.
                WrapperPicUploadResponse picResponse = (WrapperPicUploadResponse) result;
                if (picResponse.getCode() == 200) {
                    PicUploadResponse picUrl = picResponse.getResult();
                    switch(requestCode){
                        case POST_picture15:
                            Log.e("upload_img15",App.ftpDir+picUrl.getUrl());
                            // The returned relative url becomes the slot's path tag, which is the
                            // value the next save of that section sends.
                            iv_yingye15.setTag(R.id.post_yingye15,picUrl.getUrl());
                            break;
                        case POST_picture16:
                            Log.e("upload_img16",App.ftpDir+picUrl.getUrl());
                            iv_yingye16.setTag(R.id.post_yingye16,picUrl.getUrl());
                            break;
                        case POST_picture17:
                            Log.e("upload_img17",App.ftpDir+picUrl.getUrl());
                            iv_yingye17.setTag(R.id.post_yingye17,picUrl.getUrl());
                            break;
                        case POST_picture3:
                            Log.e("upload_img3",App.ftpDir+picUrl.getUrl());
                            iv_zuzhi3.setTag(R.id.post_zuzhi3,picUrl.getUrl());
                            break;
                        case POST_picture4:
                            Log.e("upload_img4",App.ftpDir+picUrl.getUrl());
                            iv_shuiwu4.setTag(R.id.post_shuiwu4,picUrl.getUrl());
                            break;
                        case POST_picture5:
                            Log.e("upload_img5",App.ftpDir+picUrl.getUrl());
                            iv_shuiwu5.setTag(R.id.post_shuiwu5,picUrl.getUrl());
                            break;
                        case POST_picture6:
                            Log.e("upload_img6",App.ftpDir+picUrl.getUrl());
                            iv_yinhang6.setTag(R.id.post_yinhang6,picUrl.getUrl());
                            break;
                    }
                }
                break;
            case ADDRESS:
                // Runs on the main thread once the address lists are loaded. Until now pvOptions
                // is null, and the address fields ignore clicks.
                initOptionsPicker();
                break;
            case SEND_CAPTCHA:
                Response responseCode = (Response) result;
                if (responseCode.getCode() == 200) {
                    shortToast( "发送成功");
                } else if (responseCode.getCode() == 500) {
                    shortToast(responseCode.getMessage());
                }
                break;
            case VALIDATE_CAPTCHA:
                Response responseValidate = (Response) result;
                if (responseValidate.getCode() == 200) {
                    // A valid captcha goes straight to saveAccountInfo, which starts
                    // POST_ACCOUNT_INFO. A false return means a field toast was shown, so the
                    // dialog closes.
                    if(!saveAccountInfo()){
                        ProgressDialog.disMiss();
                    }
                } else if (responseValidate.getCode() == 500) {
                    ProgressDialog.disMiss();
                    shortToast(responseValidate.getMessage());
                }
                break;


        }
    }

    //错误处理
    @Override
    public void onFailure(int requestCode, int errorCode, Object result) {
        // Every failure closes the progress dialog first, including one left open by a save or by
        // the first load. Upload failures get their own toast, and all others go to the base
        // class.
        ProgressDialog.disMiss();
        switch (requestCode) {
            case POST_picture15:
            case POST_picture16:
            case POST_picture17:
            case POST_picture3:
            case POST_picture4:
            case POST_picture5:
            case POST_picture6:
                shortToast("图片上传失败");
                break;
            default:
                super.onFailure(requestCode, errorCode, result);
        }
    }

    //提交: 联系人维护保存 POST_CONTACTS_INFO 用户提交个人信息的时候使用
    private void saveContactsInfo(){

        // Builds a UserInfoDTO holding only extendId and the UserDTO. The caller has already
        // checked that the nickname is non-empty, and no other field is checked here.
        ModifySellerRequest.UserInfoDTO saveContact = new ModifySellerRequest().new UserInfoDTO();
        saveContact.setExtendId(extendId);

        ModifySellerRequest.UserDTO user = new ModifySellerRequest().new UserDTO();
        // tv_lianxi1 holds the user id text set by GET_SELLER_INFO. The caller's status check
        // means that handler has run, so the text parses.
        user.setUid(Integer.valueOf(tv_lianxi1.getText().toString()));
        user.setUname(tv_lianxi2.getText().toString());
        user.setNickname(et_lianxi3.getText().toString());
        user.setLinkMan(et_lianxi4.getText().toString());
        user.setLinkPhoneNum(et_lianxi5.getText().toString());
        if (!tv_lianxi6.getText().toString().isEmpty()) {
            // An empty department is left unset. Otherwise its display text is mapped back to its
            // code by position, for example the second name to CGB.
            user.setDepartment(List_department_code.get(List_department.indexOf(tv_lianxi6.getText().toString())));
        }
        user.setUmobile(tv_lianxi7.getText().toString());
        user.setUserEmail(tv_lianxi8.getText().toString());

        saveContact.setUserDTO(user);

        // The DTO must be in modifySeller before request(), because doInBackground reads the
        // field.
        modifySeller.setUserInfoDTO(saveContact);
        request(POST_CONTACTS_INFO);
    }
//公司资料
    public boolean saveCompanyManageInfo(){
        // Company type, web operator count and ERP type are required and checked in that order.
        // The first empty one toasts and returns false. Home page and sale number go as typed,
        // empty values included.
        ModifySellerRequest.UserInfoDTO saveCompanyManageInfo = new ModifySellerRequest().new UserInfoDTO();
        saveCompanyManageInfo.setExtendId(extendId);

        ModifySellerRequest.UserManageDTO companyManageInfoDTO = new ModifySellerRequest().new UserManageDTO();
        if(!tv_gongsi1.getText().toString().isEmpty()){
            companyManageInfoDTO.setDealerType(List_companyType_code.get(List_companyType.indexOf(tv_gongsi1.getText().toString())));
        }else{
            shortToast("请选择公司类型");
            return false;
        }
        if(!et_gongsi5.getText().toString().isEmpty()){
            companyManageInfoDTO.setWebOperaPeo(et_gongsi5.getText().toString());
        }else{
            shortToast("请输入网站运营人数");
            return false;
        }
        if(!tv_gongsi6.getText().toString().isEmpty()){
            companyManageInfoDTO.setErpType(List_erpType_code.get(List_erpType.indexOf(tv_gongsi6.getText().toString())));
        }else{
            shortToast("请选择ERP类型");
            return false;
        }
        companyManageInfoDTO.setHomePage(et_gongsi2.getText().toString());
        companyManageInfoDTO.setSaleNum(et_gongsi3.getText().toString());
        // rb_true maps to "1"; any other state, including no checked button, maps to "0".
        companyManageInfoDTO.setIsHaveEbusiness((rg_gongsi4.getCheckedRadioButtonId() == R.id.rb_true ? "1":"0"));

        saveCompanyManageInfo.setUserManageDTO(companyManageInfoDTO);
        modifySeller.setUserInfoDTO(saveCompanyManageInfo);
        request(POST_COMPANY_MANAGE_INFO);
        return true;
    }

    //纳税信息
    public boolean saveTaxInfo(){
        // Checks taxpayer id, type, tax rate and the two certificate paths in that order, and
        // stops at the first missing one. The picture paths come from slot tags set by
        // GET_SELLER_INFO or by a finished upload.
        ModifySellerRequest.UserInfoDTO saveTax = new ModifySellerRequest().new UserInfoDTO();
        saveTax.setExtendId(extendId);

        ModifySellerRequest.UserTaxDTO taxDTO = new ModifySellerRequest().new UserTaxDTO();

        if(!et_shuiwu1.getText().toString().isEmpty()){
            taxDTO.setTaxManId(et_shuiwu1.getText().toString());
        }else {
            shortToast("请输入税务人识别号");
            return false;
        }

        if(!tv_shuiwu2.getText().toString().isEmpty() ){
            taxDTO.setTaxpayerType(tv_shuiwu2.getText().toString());
        }else{
            shortToast("请选择纳税人类型");
            return false;
        }

        if(!tv_shuiwu3.getText().toString().isEmpty()){
            taxDTO.setTaxpayerCode(tv_shuiwu3.getText().toString());
        }else{
            shortToast("请选择纳税人类型税码");
            return false;
        }
        // A picked image counts only once its upload has put a path in the tag, or when a server
        // path was already there.
        if(iv_shuiwu4.getTag(R.id.post_shuiwu4) != null){
            taxDTO.setTaxpayerCertificatePicSrc((String) iv_shuiwu4.getTag(R.id.post_shuiwu4));
        }else{
            shortToast("请上传纳税人资格证图片");
            return false;
        }
        if(iv_shuiwu5.getTag(R.id.post_shuiwu5) != null){
            taxDTO.setTaxRegistrationCertificatePicSrc((String) iv_shuiwu5.getTag(R.id.post_shuiwu5));
        }else{
            shortToast("请上传纳税人登记图片");
            return false;
        }

        saveTax.setUserTaxDTO(taxDTO);
        modifySeller.setUserInfoDTO(saveTax);
        request(POST_TAX_INFO);

        return true;
    }

//    组织机构代码保存
    public boolean saveOrganizationInfo(){
        // Requires the organization id, the validity date from the date-only picker and the slot
        // image path, checked in that order.
        ModifySellerRequest.UserInfoDTO saveOrganization = new ModifySellerRequest().new UserInfoDTO();
        saveOrganization.setExtendId(extendId);

        ModifySellerRequest.UserOrganizationDTO organizationDTO = new ModifySellerRequest().new UserOrganizationDTO();
        if(!et_zuzhi1.getText().toString().isEmpty()){
            organizationDTO.setOrganizationId(et_zuzhi1.getText().toString());
        }else{
            shortToast("请输入组织机构代码");
            return false;
        }
        if(!tv_zuzhi2.getText().toString().isEmpty()){
            organizationDTO.setUserfulTime(tv_zuzhi2.getText().toString());

        }else{
            shortToast("请选择组织机构代码有效期");
            return false;
        }
        if(iv_zuzhi3.getTag(R.id.post_zuzhi3) != null){
            organizationDTO.setOrganizationPicSrc((String) iv_zuzhi3.getTag(R.id.post_zuzhi3));
        }else{
            shortToast("请上传组织结构代码证");
            return false;
        }

        saveOrganization.setUserOrganizationDTO(organizationDTO);
        modifySeller.setUserInfoDTO(saveOrganization);
        request(POST_ORGANIZATION_INFO);
        return true;
    }

//    营业执照保存
    public boolean saveBusinessInfo(){
        // Checks the required values in the order written and shows the toast of the first one
        // that fails. The company name is sent unchecked, and the validity date and financing flag
        // are handled last without toasts.
        ModifySellerRequest.UserInfoDTO saveBusiness = new ModifySellerRequest().new UserInfoDTO();
        saveBusiness.setExtendId(extendId);

        ModifySellerRequest.UserBusinessDTO businessDTO = new ModifySellerRequest().new UserBusinessDTO();
        businessDTO.setCompanyName(tv_yingye1.getText().toString());
        if(!et_yingye2.getText().toString().isEmpty()){
            businessDTO.setRegisteredCapital(et_yingye2.getText().toString());
        }else{
            shortToast("请输入注册资本");
            return false;
        }

        // Only a minimum length of two characters is checked here: "A" fails and "AB" passes.
        if(!et_yingye3.getText().toString().isEmpty() && et_yingye3.getText().toString().length()>1){
            businessDTO.setArtificialPersonName(et_yingye3.getText().toString());
        }else{
            shortToast("请输入法人姓名，由2-20个英文和中文字符组成");
            return false;
        }
        // Exactly 18 characters are required; the characters themselves are not checked.
        if(!et_yingye4.getText().toString().isEmpty() && et_yingye4.getText().toString().length() == 18){
            businessDTO.setIdCardNum(et_yingye4.getText().toString());
        }else{
            shortToast("请输入18位身份证号");
            return false;
        }
        if(!et_yingye5.getText().toString().isEmpty()){
            businessDTO.setBusinessLicenceId(et_yingye5.getText().toString());
        }else{
            shortToast("请输入注册号");
            return false;
        }
        if(!et_yingye7.getText().toString().isEmpty()){
            businessDTO.setBusinessScope(et_yingye7.getText().toString());
        }else{
            shortToast("请输入经营范围");
            return false;
        }
        // Address fields are checked by their tag, the region codes set by the picker or the
        // server, not by their visible text.
        if(tv_yingye8.getTag() != null){
            businessDTO.setBusinessLicenceAddress(tv_yingye8.getTag().toString());
        }else{
            shortToast("请选择营业执照所在地");
            return false;
        }
        if(!et_yingye8_1.getText().toString().isEmpty()){
            businessDTO.setBusinessLicencAddressDetail(et_yingye8_1.getText().toString());
        }else{
            shortToast("请输入营业执照所在地详细地址");
            return false;
        }
        if(!tv_yingye9.getText().toString().isEmpty()){
            businessDTO.setBusinessLicenceDate(tv_yingye9.getText().toString());
        }else{
            shortToast("请选择立时间");
            return false;
        }
        if(!et_yingye10.getText().toString().isEmpty()){
            businessDTO.setCompanyPhone(et_yingye10.getText().toString());
        }else{
            shortToast("请输入公司电话");
            return false;
        }
        if(!et_yingye11.getText().toString().isEmpty()){
            businessDTO.setLinkman(et_yingye11.getText().toString());
        }else{
            shortToast("请输入联系人");
            return false;
        }
        if(!et_yingye12.getText().toString().isEmpty()){
            businessDTO.setLinkmanPhone(et_yingye12.getText().toString());
        }else{
            shortToast("请输入联系人手机");
            return false;
        }
        if(tv_yingye13.getTag() != null){
            businessDTO.setCompanyAddress(tv_yingye13.getTag().toString());
        }else {
            shortToast("请选择公司地址");
            return false;
        }
        if(!et_yingye13_1.getText().toString().isEmpty()){
            businessDTO.setCompanyDeclinedAddress(et_yingye13_1.getText().toString());
        }else {
            shortToast("请输入公司详细地址");
            return false;
        }
        // The three image paths are checked last, so a missing picture is reported only once every
        // text field is filled.
        if(iv_yingye15.getTag(R.id.post_yingye15) != null){
            businessDTO.setBusinessLicencePicSrc((String) iv_yingye15.getTag(R.id.post_yingye15));
        }else{
            shortToast("请上传营业执照副本图片");
            return false;
        }
        if(iv_yingye16.getTag(R.id.post_yingye16) != null){
            businessDTO.setArtificialPersonPicSrc((String) iv_yingye16.getTag(R.id.post_yingye16));
        }else{
            shortToast("请上传法人身份证图片");
            return false;
        }
        if(iv_yingye17.getTag(R.id.post_yingye17) != null){
            businessDTO.setArtificialPersonPicBackSrc((String) iv_yingye17.getTag(R.id.post_yingye17));
        }else{
            shortToast("请上传法人身份证图片（反面）");
            return false;
        }
        // The validity date is optional and sent only when the field has text and the permanent
        // box is unchecked. It is checked after
        // all required fields, so it never shows a toast.
        if(!cb_forever.isChecked() && !tv_yingye6.getText().toString().isEmpty()){
            businessDTO.setBusinessLicenceIndate(tv_yingye6.getText().toString());
        }

        // rb_yes sends "1"; anything else, including no selection, sends "0".
        if(rg_yingye14.getCheckedRadioButtonId() == R.id.rb_yes){
            businessDTO.setIsFinancing("1");
        }else{
            businessDTO.setIsFinancing("0");
        }

        saveBusiness.setUserBusinessDTO(businessDTO);
        modifySeller.setUserInfoDTO(saveBusiness);
        request(POST_BUSINESS_LICENSE_INFO);
        return true;
    }

//    银行信息保存
    public boolean saveAccountInfo(){
        // Called from onSuccess once the captcha is valid, not from the click. It requires, in
        // order: account name, account number, bank name, joint line number, branch region tag and
        // permit image path.
        ModifySellerRequest.UserInfoDTO saveAccount= new ModifySellerRequest().new UserInfoDTO();
        saveAccount.setExtendId(extendId);

        ModifySellerRequest.UserAccountDTO accountDTO = new ModifySellerRequest().new UserAccountDTO();
        if(!et_yinhang1.getText().toString().isEmpty()){
            accountDTO.setBankAccountName(et_yinhang1.getText().toString());
        }else{
            shortToast("请输入开户名");
            return false;
        }
        if(!et_yinhang2.getText().toString().isEmpty()){
            accountDTO.setBankAccount(et_yinhang2.getText().toString());
        }else {
            shortToast("请输入银行账号");
            return false;
        }
        if(!et_yinhang3.getText().toString().isEmpty()){
            accountDTO.setBankName(et_yinhang3.getText().toString());
        }else {
            shortToast("请输入开户行支行名称");
            return false;
        }
        if(!et_yinhang4.getText().toString().isEmpty()){
            accountDTO.setBankBranchJointLine(et_yinhang4.getText().toString());
        }else{
            shortToast("请输入开户行支行联行号");
            return false;
        }
        if(tv_yinhang5.getTag() != null){
            accountDTO.setBankBranchIsLocated(tv_yinhang5.getTag().toString());
        }else{
            shortToast("请选择开户行支行所在地");
            return false;
        }
        if(iv_yinhang6.getTag(R.id.post_yinhang6) != null){
            accountDTO.setBankAccountPermitsPicSrc((String) iv_yinhang6.getTag(R.id.post_yinhang6));
        }else{
            shortToast("请上传银行开户许可证图片");
            return false;
        }

        saveAccount.setUserAccountDTO(accountDTO);
        modifySeller.setUserInfoDTO(saveAccount);
        request(POST_ACCOUNT_INFO);
        return true;
    }


    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching the captcha views after the activity is
        // gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

//    弹窗，未通过原因
    public void ReasonDialog(String reason){
        // Shows the rejection reason read from a badge's keyed tag, built on the base class's
        // mContext.
        ReasonDialog dialog = new ReasonDialog(mContext);
        dialog.setMessage(reason);
        dialog.show();
    }


    /**
     * 表示触屏事件的分发,点击空白区域隐藏键盘
     * @param ev 当前触摸点事件的封装
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard check runs before normal dispatch on every touch event, and the event still
        // reaches its view either way.
        hideInputWhenTouchOtherView(this, ev);
        return super.dispatchTouchEvent(ev);
    }
    /**
     * 点击空白区域隐藏键盘.
     * 当前焦点是EditText且点击位置不在该EditText上时，通过InputMethodManager隐藏键盘
     *
     * @param activity      当前的Activity
     * @param ev            当前触摸点事件的封装
     */
    public void hideInputWhenTouchOtherView(Activity activity, MotionEvent ev) {
        // 获得当前得到焦点的View
        View v = activity.getCurrentFocus();
        // Hides the keyboard when the focused view is an EditText and the touch lies outside it. A
        // touch inside keeps both the focus and the keyboard.
        if (isShouldHideInput(v, ev)) {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // getSystemService may return null, so the hide call is guarded.
            if (imm != null) {
                // 隐藏键盘
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }
    /**
     * 判断触摸点是否在View内
     *
     * @param v EditText
     * @param event 当前触摸点事件的封装
     * @return true点击在View内，false相反
     */
    public boolean isTouchView(View v, MotionEvent event) {
        // Compares the touch's raw coordinates with the view's rectangle from getLocationInWindow.
        // The bounds are strict: for a view at left 100 with width 200, x must be above 100 and
        // below 300, and a touch exactly on an edge counts as outside.
        if (v != null && event != null) {
            int[] leftTop = { 0, 0 };
            // 获得View相对于当前Window的(x,y)
            v.getLocationInWindow(leftTop);
            //视图左上角x坐标
            int left = leftTop[0];
            //视图左上角y坐标
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            //如果触摸点在EditText的左上右底区域内
            if (event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom) {
                // 点击的是EditText，保留当前焦点的EditText
                return true;
            }
        }
        return false;
    }
    /**
     * 隐藏键盘的判断
     * @param v EditText
     * @param event 当前触摸点事件的封装
     * @return true可以隐藏键盘，false相反
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // A null focus, or a focused view that is not an EditText, never hides the keyboard.
        if (v != null && (v instanceof EditText)) {
            // 点击的不是EditText
            return !isTouchView(v, event);
        }
        return false;
    }


}
