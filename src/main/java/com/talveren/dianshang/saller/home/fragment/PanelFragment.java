/*
 * Runs a seller's home panel. When the view is built, the fragment fits the top bar to the status
 * bar, sets up a two-page chart pager, and starts its network requests. It first shows cached rows
 * from DbHelper. Server results then replace them on screen and are saved back under shopId.
 * doInBackground and onSuccess switch on the same request codes, so a code must have a case in
 * both before its data can reach the screen. Tapping the avatar starts the chain popup →
 * permission → camera or gallery → ChooseHeadImage crop → decoded bitmap in the avatar.
 */
package com.talveren.dianshang.saller.home.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talveren.chart.core.LineChart;
import com.talveren.chart.utils.ChartKV;
import com.talveren.chart.utils.LineChartUtil;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.adapter.PanelChartAdapter;
import com.talveren.dianshang.saller.base.BaseFragment;
import com.talveren.dianshang.saller.home.ChooseHeadImage;
import com.talveren.dianshang.saller.home.HomePage;
import com.talveren.dianshang.saller.home.QRCodeActivity;
import com.talveren.dianshang.saller.home.WalletActivity;
import com.talveren.dianshang.saller.myview.MyViewPager;
import com.talveren.dianshang.saller.myview.SpinnerPopWindow;
import com.talveren.dianshang.saller.scancode.inbound.InboundListActivity;
import com.talveren.dianshang.saller.scancode.outbound.OutboundListActivity;
import com.talveren.dianshang.saller.setting.SystemSetActivity;
import com.talveren.dianshang.saller.utils.ButtonUtils;
import com.talveren.dianshang.saller.utils.FileUtil;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.dianshang.saller.utils.ValueSwitch;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.response.ProductRatingResponse;
import com.talveren.server.response.SellerBaseInfoResponse;
import com.talveren.server.response.ShopBusinessResponse;
import com.talveren.server.response.ShopEvaluationTotalDTO;
import com.talveren.server.response.ShopTodayDataResponse;
import com.talveren.server.response.UserInfoDTO;
import com.talveren.server.response.UserInfoResponse;
import com.talveren.server.response.WrapperListProductRatingResponse;
import com.talveren.server.response.WrapperListShopBusinessResponse;
import com.talveren.server.response.WrapperSellerBaseInfoResponse;
import com.talveren.server.response.WrapperShopEvaluationTotalDTO;
import com.talveren.server.response.WrapperShopTodayDataResponse;
import com.talveren.server.utils.DateUtil;
import com.talveren.server.utils.DbHelper;
import com.talveren.server.utils.NLog;
import com.talveren.server.widget.ProgressDialog;
import com.lidroid.xutils.db.sqlite.Selector;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * The fragment is the click listener for all its header and toolbar buttons. onClick picks the
 * action by view id.
 */
public class PanelFragment extends BaseFragment implements View.OnClickListener {

    /**
     * ButterKnife fills these public fields. unbind sets them to null, so they can be used only
     * while the fragment's view exists.
     */
    @Bind(R.id.iv_store)
    public ImageView iv_store;

    @Bind(R.id.iv_pack)
    public ImageView iv_pack;

    @Bind(R.id.iv_scan)
    public ImageView iv_scan;

    @Bind(R.id.packMoney)
    public TextView packMoney;

    @Bind(R.id.todayCollect)
    public TextView todayCollect;

    @Bind(R.id.tv_welcome)
    public TextView tv_welcome;

    /**
     * lv1 to lv5 show today's figures and are written only by setTodayData.
     */
    @Bind(R.id.lv_1)
    public TextView lv1;

    @Bind(R.id.lv_2)
    public TextView lv2;

    @Bind(R.id.lv_3)
    public TextView lv3;

    @Bind(R.id.lv_4)
    public TextView lv4;

    @Bind(R.id.lv_5)
    public TextView lv5;

    /**
     * rv1 to rv4 show the four shop scores and are written only by setShopRatings.
     */
    @Bind(R.id.rv_1)
    public TextView rv1;

    @Bind(R.id.rv_2)
    public TextView rv2;

    @Bind(R.id.rv_3)
    public TextView rv3;

    @Bind(R.id.rv_4)
    public TextView rv4;

    private CircleImageView cv_user_img;

    private ImageView iv_set, iv_qrcode;

    private View top;

    /**
     * This holds the top bar's layout params. onCreateView changes the height on this object and
     * then sets it back on the view.
     */
    private RelativeLayout.LayoutParams params;

    /**
     * These five views are looked up again from a newly inflated popup each time uploadHeadImage
     * runs. rl_popup must be set before updatePopu is called.
     */
    private ImageView headImage;
    private Button btn_1, btn_2;
    private ImageView iv_back;
    private RelativeLayout rl_popup;

    private PopupWindow popup_clip;
    /**
     * These codes are for activity results and permission requests. They go back to
     * onActivityResult and onRequestPermissionsResult.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;

    /**
     * gotoCamera creates this file before it starts the camera. onActivityResult then reads the
     * photo from it, because the capture intent writes to this file instead of returning the
     * image.
     */
    private File tempFile;

    private MagicIndicator panel_mi;

    private MyViewPager panel_vp;

    private PanelChartAdapter mPanelChartAdapter;

    //图表
    private LineChart lineChart;

    /**
     * This is the drop-down under tv_choose. The row picked becomes selectBusiness through
     * itemClickListener.
     */
    private SpinnerPopWindow<String> sp_choose;

    private TextView tv_choose;

    private View view1;
    private View view2;
    /**
     * The two chart pages, in pager order. view1 holds the line chart and view2 holds the product
     * ranking.
     */
    private List<View> chartView;

    /**
     * selectBusiness indexes List_choose: 0 is 12 months, 1 is 6 months, 2 is 3 months, and 3 is
     * one week. doInBackground turns this index into the date range for the business request.
     */
    private int shopId, userId, selectBusiness = 0;

    /**
     * These codes go to request, doInBackground, onSuccess and onFailure. Each one picks which
     * server call is built and how its result is shown.
     */
    private static final int GET_USERINFO = 100;
    private static final int GET_TODAY_DATA = 101;
    private static final int GET_SHOP_RATINGS = 102;
    private static final int GET_PRODUCT_RATING = 103;
    private static final int GET_SHOP_BUSINESS = 104;
    private static final int INIT_DATA = 105;

    /**
     * The order of these labels must match the selectBusiness branches in doInBackground and
     * onSuccess, because the position picked in the drop-down is used directly as that index.
     */
    private static final List List_choose = new LinkedList<>(Arrays.asList("12个月", "6个月", "3个月", "一周"));

    /**
     * Shown while the business chart loads. It is dismissed only in the GET_SHOP_BUSINESS branches
     * of onSuccess and onFailure.
     */
    private ProgressDialog progressDialog;

    /**
     * Holds the most recent non-empty business result that was drawn on the line chart.
     */
    private List<ShopBusinessResponse> businessResponses;

    /**
     * Read from stored data, with false as the default. It decides whether the wallet button opens
     * WalletActivity or shows a tip.
     */
    private boolean walletId = false;//钱包是否开通

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class builds the root view. The bind call on the next lines needs that view
        // before any bound field is used.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setContentView(R.layout.activity_panel_fragment);
        ButterKnife.bind(this, view);

        walletId = (boolean) getData("WALLETID", false);

        // Shown until the shop business response is handled. onSuccess and onFailure for
        // GET_SHOP_BUSINESS are the only places in this class that dismiss it.
        progressDialog = new ProgressDialog(getActivity(), false, null);
        // The dialog stays up until the GET_SHOP_BUSINESS request started below succeeds or fails.
        progressDialog.show();

        cv_user_img = (CircleImageView) view.findViewById(R.id.cv_user_img);
        iv_set = (ImageView) view.findViewById(R.id.iv_set);
        iv_qrcode = (ImageView) view.findViewById(R.id.iv_qrcode);

        top = view.findViewById(R.id.top);
        params = (RelativeLayout.LayoutParams) top.getLayoutParams();
        // The top bar's height comes from HomePage.height unless that is -1. In that case the
        // status bar height is measured. So a stored value of 72 gives a 72 px bar, and -1 gives
        // the measured height.
        params.height = HomePage.height != -1 ? HomePage.height : StatusBar
                .getStateBarHeight(getActivity());
        top.setLayoutParams(params);

        // This must run before initListener, because initViewPager creates tv_choose and sp_choose
        // and initListener attaches a click listener to tv_choose.
        initViewPager(view);


        initListener();

        // A userId of 0, the default, means no one is logged in. getGetInfo then only shows the
        // login greeting.
        userId = (Integer) getData("USERID", 0);

        shopId = (Integer) getData("SHOPID", 0);

        // The ids are read before these requests because doInBackground builds most of its calls
        // from shopId.
        request(GET_USERINFO);
        request(GET_TODAY_DATA);
        request(GET_SHOP_RATINGS);
        request(GET_PRODUCT_RATING);
        request(GET_SHOP_BUSINESS);

        // Posting to the view defers reading the cache until the view has been attached and laid
        // out.
        view.post(new Runnable() {
            @Override
            public void run() {
                getGetInfo();
            }
        });

        return view;
    }


    @Override
    public void onResume() {
        // Each time the fragment resumes, it shows the cached rows again and refetches today's
        // data, ratings and product ranking. The business chart is fetched again only from
        // onCreateView or when a new range is picked.
        super.onResume();
        getGetInfo();
        request(GET_TODAY_DATA);
        request(GET_SHOP_RATINGS);
        request(GET_PRODUCT_RATING);
    }

    /**
     * Reads the first cached row of each kind from DbHelper. The user row is found by uid =
     * userId, and the today data and ratings rows are found by id or shopId = shopId. The setters
     * ignore a null row, so a missing cache entry leaves the views as they are. The shop name is
     * stored under "SHOPNAME" for other screens to read.
     */
    public void getGetInfo() {
        //获取数据
        if (userId != 0) {
            UserInfoResponse userInfoResponse = (UserInfoResponse) DbHelper.findFirst(Selector.from(UserInfoResponse.class).where("uid", "=", userId));
            if (userInfoResponse != null) {
                putData("SHOPNAME", userInfoResponse.getShopname());//店铺名称
                Log.e("UserInfoResponse", beanToJson(userInfoResponse));
            }

            ShopTodayDataResponse dataResponse = (ShopTodayDataResponse) DbHelper.findFirst(Selector.from(ShopTodayDataResponse.class).where("id", "=", shopId));
            setTodayData(dataResponse);

            ShopEvaluationTotalDTO shopEvaluationTotalDTO = (ShopEvaluationTotalDTO) DbHelper.findFirst(Selector.from(ShopEvaluationTotalDTO.class).where("shopId", "=", shopId));
            setShopRatings(shopEvaluationTotalDTO);
        } else {
            tv_welcome.setText("您好，请登录");
        }

    }

    @Override
    public Object doInBackground(int requestCode, String id) throws HttpException {
        switch (requestCode) {
            // The range runs from today's date to the day after it, both formatted as yyyy-MM-dd.
            case GET_TODAY_DATA:
                String startDate = DateUtil.format(new Date(), "yyyy-MM-dd");
                String endDate = DateUtil.getNextDay(startDate);
                return action.getGetTodayDataRequest(startDate, shopId, endDate);
            case GET_SHOP_RATINGS:
                return action.getGetShopRatingsRequest(shopId);
            // The ranking covers the last year: the start is one calendar year before today and
            // the end is today.
            case GET_PRODUCT_RATING:
                Date date = new Date();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                calendar.add(Calendar.YEAR, -1);
                date = calendar.getTime();
                String startTime = DateUtil.format(date, "yyyy-MM-dd");
                String endTime = DateUtil.format(new Date(), "yyyy-MM-dd");
                return action.getGetProductRatingRequest(startTime, shopId, endTime);
            // The start date moves back by the chosen range: 0 is one year, 1 is six months, 2 is
            // three months, 3 is six days. Any other value leaves the start at now.
            case GET_SHOP_BUSINESS:
                date = new Date();
                Calendar rightNow = Calendar.getInstance();
                if (selectBusiness == 0) {
                    rightNow.setTime(new Date());
                    rightNow.add(Calendar.YEAR, -1);
                    date = rightNow.getTime();
                } else if (selectBusiness == 1) {
                    rightNow.setTime(new Date());
                    rightNow.add(Calendar.MONTH, -6);
                    date = rightNow.getTime();
                } else if (selectBusiness == 2) {
                    rightNow.setTime(new Date());
                    rightNow.add(Calendar.MONTH, -3);
                    date = rightNow.getTime();
                } else if (selectBusiness == 3) {
                    rightNow.setTime(new Date());
                    rightNow.add(Calendar.DAY_OF_MONTH, -6);
                    date = rightNow.getTime();
                }
                String startTimes = DateUtil.format(date, "yyyy-MM-dd");
                String endTimes = DateUtil.format(new Date(), "yyyy-MM-dd");
                // For the one-week range, the end moves to tomorrow. The query then runs from six
                // days ago to tomorrow, which covers seven days including today.
                if (selectBusiness == 3) {
                    endTimes = DateUtil.getNextDay(endTimes);
                }
                NLog.e("shopBusinessResponse", startTimes, shopId, endTimes);
                return action.getGetShopBusinessRequest(startTimes, shopId, endTimes);
            case INIT_DATA:
                return action.getSellerInfo();
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        switch (requestCode) {
            case INIT_DATA:
                WrapperSellerBaseInfoResponse wrapperSellerBaseInfoResponse = (WrapperSellerBaseInfoResponse) data;
                if (wrapperSellerBaseInfoResponse != null) {

                    // The seller info is tagged with userId before it is saved, which links the
                    // stored row to the logged-in user.
                    SellerBaseInfoResponse sellerBaseInfoResponse = wrapperSellerBaseInfoResponse.getResult();
                    sellerBaseInfoResponse.setBindUserId(userId);
                    long saveResult = DbHelper.saveOrUpdate(sellerBaseInfoResponse);
                    Log.e("save", saveResult + "/" + DbHelper.count(SellerBaseInfoResponse.class) + "/" + DbHelper.count(UserInfoDTO.class));

                }
                break;
            case GET_TODAY_DATA:
                WrapperShopTodayDataResponse wrapperShopTodayDataResponse = (WrapperShopTodayDataResponse) data;
                if (wrapperShopTodayDataResponse != null) {
                    ShopTodayDataResponse shopTodayDataResponse = wrapperShopTodayDataResponse.getResult();
                    if (shopTodayDataResponse != null) {
                        // The data is shown first and then given shopId as its id before
                        // saveOrUpdate. getGetInfo later looks up the cached row by that same id.
                        setTodayData(shopTodayDataResponse);
                        shopTodayDataResponse.setId(shopId);
                        DbHelper.saveOrUpdate(shopTodayDataResponse);
                    }
                }
                break;
            case GET_SHOP_RATINGS:
                WrapperShopEvaluationTotalDTO wrapperShopEvaluationTotalDTO = (WrapperShopEvaluationTotalDTO) data;
                if (wrapperShopEvaluationTotalDTO.getResult() != null) {
                    ShopEvaluationTotalDTO shopEvaluationTotalDTO = wrapperShopEvaluationTotalDTO.getResult();
                    setShopRatings(shopEvaluationTotalDTO);
                    // The ratings are stored under shopId, which is the key getGetInfo uses to
                    // read them back.
                    shopEvaluationTotalDTO.setShopId(shopId);
                    DbHelper.saveOrUpdate(shopEvaluationTotalDTO);
                }
                break;
            case GET_PRODUCT_RATING:
                WrapperListProductRatingResponse wrapperListProductRatingResponse = (WrapperListProductRatingResponse) data;
                // The ranking is redrawn only when the code is 200. Any other code leaves the
                // previous list in place.
                if (wrapperListProductRatingResponse.getCode() == 200) {
                    List<ProductRatingResponse> responses = wrapperListProductRatingResponse.getResult();
                    updateChartView(responses);
                }
                break;
            case GET_SHOP_BUSINESS:
                WrapperListShopBusinessResponse shopBusinessResponse = (WrapperListShopBusinessResponse) data;
                NLog.e("shopBusinessResponse", beanToJson(shopBusinessResponse));
                if (shopBusinessResponse.getCode() == 200) {
                    // An empty result leaves the current chart unchanged. businessResponses is
                    // replaced only when there is data to draw.
                    if (shopBusinessResponse.getResult().size() != 0) {
                        businessResponses = shopBusinessResponse.getResult();
                        List<ChartKV> chartKVs = new ArrayList<>();
                        for (ShopBusinessResponse shopBusinessResponse1 : businessResponses) {
                            ChartKV chartKV = new ChartKV();
                            // In the one-week range, each point is labelled with the weekday of
                            // its date, built from year-month-day. In the other ranges, the label
                            // is the year, a dot, and the month.
                            if (selectBusiness == 3) {
                                chartKV.setKey(DateUtil.getWeek(DateUtil.parse(shopBusinessResponse1.getYear() + "-" + shopBusinessResponse1.getMonth() + "-" + shopBusinessResponse1.getDay(), "yyyy-MM-dd")));
                            } else {
                                chartKV.setKey(shopBusinessResponse1.getYear() + "." + shopBusinessResponse1.getMonth());
                            }
                            // Price comes as a string and is parsed to a double. A value that is
                            // not a number makes parseDouble throw a NumberFormatException.
                            chartKV.setValue(Double.parseDouble(shopBusinessResponse1.getPrice()));
                            chartKVs.add(chartKV);
                        }
                        lineChart.setChartData(LineChartUtil.getChartData(lineChart, chartKVs, true));
                    }
                } else if (shopBusinessResponse.getCode() == 500) {
                    shortToast(shopBusinessResponse.getMessage());
                }
                // This runs for every response code that reaches this branch, including 200 with
                // an empty list and 500.
                progressDialog.dismiss();
                break;

        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        super.onFailure(requestCode, state, result);
        // Only the business request owns the progress dialog. Failures of other requests are left
        // to the base class.
        if (requestCode == GET_SHOP_BUSINESS) {
            progressDialog.dismiss();
        }
    }

    //今日经营
    public void setTodayData(ShopTodayDataResponse shopTodayDataResponse) {
        // Null input is ignored. Each figure gets its unit suffix, for example a totalPrice of 35
        // shows as "35元", and the access percent is shown without a suffix.
        if (shopTodayDataResponse != null) {
            lv1.setText(shopTodayDataResponse.getTotalPrice() + "元");
            lv2.setText(shopTodayDataResponse.getPeopleNum() + "人");
            lv3.setText(shopTodayDataResponse.getItemNum() + "件");
            lv4.setText(shopTodayDataResponse.getOrderNum() + "单");
            lv5.setText(shopTodayDataResponse.getAccessPercent() + "");
        }
    }

    //店铺评分
    public void setShopRatings(ShopEvaluationTotalDTO shopEvaluationTotalDTO) {
        // Null input is ignored. Each of the four scores gets "分" appended after it.
        if (shopEvaluationTotalDTO != null) {
            rv1.setText(shopEvaluationTotalDTO.getShopReputation() + "分");
            rv2.setText(shopEvaluationTotalDTO.getShopDescription() + "分");
            rv3.setText(shopEvaluationTotalDTO.getShopArrival() + "分");
            rv4.setText(shopEvaluationTotalDTO.getShopService() + "分");
        }
    }

    private void initListener() {
        // Each image button gets the MViewTouch press effect as well as a click listener.
        // MViewTouch returns false, so the click still reaches onClick.
        cv_user_img.setOnTouchListener(new MViewTouch());
        cv_user_img.setOnClickListener(this);
        iv_set.setOnClickListener(this);
        iv_set.setOnTouchListener(new MViewTouch());
        iv_qrcode.setOnClickListener(this);
        iv_qrcode.setOnTouchListener(new MViewTouch());
        iv_store.setOnClickListener(this);
        iv_store.setOnTouchListener(new MViewTouch());
        iv_pack.setOnClickListener(this);
        iv_pack.setOnTouchListener(new MViewTouch());
        iv_scan.setOnClickListener(this);
        iv_scan.setOnTouchListener(new MViewTouch());

        tv_choose.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Repeat taps are filtered per view id, so a second tap on the same button within
        // ButtonUtils' interval is ignored.
        if (ButtonUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.cv_user_img://点击头像按钮
                uploadHeadImage();
                break;
            case R.id.iv_set://点击设置按钮
                Intent intent2 = new Intent(getActivity(), SystemSetActivity.class);
                startActivity(intent2);

                break;
            case R.id.iv_qrcode://点击二维码按钮
                Intent intent3 = new Intent(getActivity(), QRCodeActivity.class);
                startActivity(intent3);

                break;


            case R.id.iv_store://点击店铺按钮
                break;
            case R.id.iv_pack://点击钱包按钮
                // WalletActivity opens only when the stored WALLETID flag is true. Otherwise the
                // walletTip string is shown as a toast.
                if (walletId) {
                    Intent intent6 = new Intent(getActivity(), WalletActivity.class);
                    startActivity(intent6);
                } else {
                    shortToast(getString(R.string.walletTip));
                }
                break;

            case R.id.iv_scan://点击扫码按钮
                showScanCodePopup();
                break;
            case R.id.tv_choose:
                // Before the drop-down opens, its width is set to tv_choose's current width so the
                // two line up. A tap while it is already open does nothing.
                if (!sp_choose.isShowing()) {
                    sp_choose.setWidth(tv_choose.getWidth());
                    sp_choose.showAsDropDown(tv_choose);
                }
                break;

        }
    }

    public void updatePopu() {
        // On devices with a navigation bar, the popup content gets a bottom margin equal to that
        // bar's height so it is not hidden behind it. A stored HomePage.NavigationHeight of 0 or
        // more is used as is. A negative value means the height has to be measured.
        boolean isHas = StatusBar.checkDeviceHasNavigationBar(getActivity());
        if (isHas) {
            int height;
            if (HomePage.NavigationHeight >= 0) {
                height = HomePage.NavigationHeight;
            } else {
                height = StatusBar.getNavigationBarHeight(getActivity());
            }
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rl_popup.getLayoutParams();
            params.setMargins(0, 0, 0, height);
            rl_popup.setLayoutParams(params);
        }
    }

    private void uploadHeadImage() {
        // Opens a full-screen avatar popup over the decor view. It previews the current avatar,
        // offers camera or gallery, and uses a light status bar until the popup is dismissed.
        View contentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.popup_clip, null);
        headImage = (ImageView) contentView.findViewById(R.id.iv_user);
        btn_1 = (Button) contentView.findViewById(R.id.btn_1);
        btn_2 = (Button) contentView.findViewById(R.id.btn_2);
        iv_back = (ImageView) contentView.findViewById(R.id.iv_back);
        rl_popup = (RelativeLayout) contentView.findViewById(R.id.rl_popup);
        // The avatar's drawable must be a BitmapDrawable. If it is any other kind of drawable,
        // this cast throws a ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) (cv_user_img.getDrawable())).getBitmap();
        headImage.setImageBitmap(bitmap);
        // 设置popupwindow显示的view
        popup_clip = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                true);
        popup_clip.setOutsideTouchable(true);//点击空白处时，隐藏掉pop窗口
        popup_clip.setFocusable(true);
        popup_clip.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // With clipping turned off, the popup can extend under the status bar area. updatePopu
        // then keeps its bottom above the navigation bar.
        popup_clip.setClippingEnabled(false);
        popup_clip.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        StatusBar.setLightTheme(getActivity());
        updatePopu();

        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ButtonUtils.isFastDoubleClick(btn_1.getId())) {
                    // 申请相机和写存储权限
                    if (ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {

                        // Only the camera permission is checked, but both camera and storage are
                        // requested. After a grant, onRequestPermissionsResult opens the camera.
                        requestPermissions(
                                new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                    } else {
                        gotoCamera();
                        close_popup();
                    }
                }
            }
        });

        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ButtonUtils.isFastDoubleClick(btn_2.getId())) {
                    // 申请READ_EXTERNAL_STORAGE
                    if (ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {

                        requestPermissions(
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                READ_EXTERNAL_STORAGE_REQUEST_CODE);
                    } else {
                        gotoPhoto();
                        close_popup();
                    }
                }
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup_clip.dismiss();
            }
        });

        // Each dismissal puts the dark status bar back, which undoes the setLightTheme call made
        // when the popup was shown.
        popup_clip.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                StatusBar.setDarkTheme(getActivity());
            }
        });

    }


    public void close_popup() {
        // The popup closes 500 ms after the camera or gallery is launched. The Handler posts to
        // the looper of the thread that calls this method, which is the click handler's thread.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                popup_clip.dismiss();
            }
        };
        handler.postDelayed(runnable, 500);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoCamera();
            }
        } else if (requestCode == READ_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoPhoto();
            }
        }
    }

    private void gotoPhoto() {
        Log.d("ImagePicker", "*****************打开图库********************");
        // 激活系统图库，选择一张图片
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The gallery result comes back as REQUEST_PICK, with the picked image's Uri in the result
        // intent.
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), REQUEST_PICK);
    }

    private void gotoCamera() {
        Log.d("ImagePicker", "*****************打开相机********************");
        //用于保存调用相机拍照后所生成的文件
        tempFile = new File(FileUtil.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"),
                System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), "com.talveren.dianshang.saller.fileProvider", tempFile));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CAPTURE);// 开启一个带有返回值的Activity，请求码为REQUEST_CAPTURE
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Bitmap bitmap;
        switch (requestCode) {
            case REQUEST_CAPTURE: // 调用相机后返回
                if (resultCode == Activity.RESULT_OK) {
                    //用相机返回的照片去调用剪裁
                    Uri uri = Uri.fromFile(tempFile);
                    gotoClipActivity(uri);
                }
                break;
            case REQUEST_PICK:  // 直接从相册获取
                if (resultCode == Activity.RESULT_OK) {
                    gotoClipActivity(intent.getData());
                }
                break;
            case REQUEST_CROP_PHOTO:  // 从剪切图片返回的数据
                if (resultCode == Activity.RESULT_OK) {
                    // A crop result with no Uri is ignored. Otherwise the Uri is turned into a
                    // file path and decoded, and the resulting bitmap becomes the new avatar.
                    Uri cropUri = intent.getData();
                    if (cropUri == null) {
                        return;
                    }
                    bitmap = BitmapFactory.decodeFile(FileUtil.getRealFilePathFromUri(getActivity().getApplicationContext(), cropUri));
                    cv_user_img.setImageBitmap(bitmap);
                }
                break;
        }
    }

    public void gotoClipActivity(Uri uri) {
        // A null Uri stops the flow here. Otherwise ChooseHeadImage gets the image as its data,
        // and its result comes back as REQUEST_CROP_PHOTO.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getActivity(), ChooseHeadImage.class);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }

    /**
     * The indicator titles. The index order must match chartView: title 0 is the business line
     * chart and title 1 is the product ranking.
     */
    private String[] Tittle = {
            "店铺经营状况曲线图",
            "产品实时销量排行榜"
    };

    public void initViewPager(View view) {
        panel_mi = (MagicIndicator) view.findViewById(R.id.panel_mi);
        panel_vp = (MyViewPager) view.findViewById(R.id.panel_vp);

        view1 = LayoutInflater.from(getActivity()).inflate(R.layout.panel_chart1, null);

        lineChart = (LineChart) view1.findViewById(R.id.lineChart);
        // The chart reference is replaced with the instance that initChart returns, so later
        // setChartData calls go to that one.
        lineChart = LineChartUtil.initChart(mContext, lineChart, false);

        tv_choose = (TextView) view1.findViewById(R.id.tv_choose);
        setTextImage(R.mipmap.down2, tv_choose);

        // sp_choose lists List_choose. Picking an item runs itemClickListener, which reloads the
        // business chart for that range.
        sp_choose = new SpinnerPopWindow<String>(getActivity(), List_choose, itemClickListener);
        sp_choose.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        view2 = LayoutInflater.from(getActivity()).inflate(R.layout.panel_chart2, null);

        chartView = new ArrayList<>();

        // The page tags record each page's position in chartView, with view1 at 0 and view2 at 1.
        view1.setTag(0);
        view2.setTag(1);

        chartView.add(view1);
        chartView.add(view2);

        // The indicator is set up before the adapter and the bind call so that the titles and
        // pages line up from the start.
        initMagicIndicator();

        mPanelChartAdapter = new PanelChartAdapter(chartView);
        panel_vp.setAdapter(mPanelChartAdapter);
        ViewPagerHelper.bind(panel_mi, panel_vp);

    }

    public void updateChartView(List<ProductRatingResponse> productRatingResponses) {
        // Rebuilds the ranking on view2 from scratch. Both columns are emptied first so that a
        // repeat call does not stack rows on top of the old ones.
        LinearLayout panel_chart2_left = (LinearLayout) view2.findViewById(R.id.panel_chart2_left);
        LinearLayout panel_chart2_right = (LinearLayout) view2.findViewById(R.id.panel_chart2_right);

        panel_chart2_left.removeAllViews();
        panel_chart2_right.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(mContext);

        for (int i = 0; i < productRatingResponses.size(); i++) {
            View child = inflater.inflate(R.layout.panel_chart2_child, null);

            // Row 0 shows the top-rank image instead of a number. Every other row shows its
            // 1-based position, for example "2" for i = 1.
            if (i == 0) {
                ImageView image = (ImageView) child.findViewById(R.id.image);
                image.setVisibility(View.VISIBLE);

                TextView index = (TextView) child.findViewById(R.id.index);
                index.setVisibility(View.GONE);
            } else {
                ImageView image = (ImageView) child.findViewById(R.id.image);
                image.setVisibility(View.GONE);

                TextView index = (TextView) child.findViewById(R.id.index);
                index.setVisibility(View.VISIBLE);
                index.setText(String.valueOf(i + 1));
            }

            ImageView upOrDown = (ImageView) child.findViewById(R.id.upOrDown);

            // A rise above 0 gets the up arrow and a rise below 0 gets the down arrow. A rise of
            // exactly 0 hides the arrow.
            if (productRatingResponses.get(i).getRatingRise() > 0) {
                upOrDown.setImageResource(R.mipmap.icn_shangsheng);
            } else if (productRatingResponses.get(i).getRatingRise() == 0) {
                upOrDown.setVisibility(View.GONE);
            } else {
                upOrDown.setImageResource(R.mipmap.icn_xiajiang);
            }

            TextView name = (TextView) child.findViewById(R.id.name);
            name.setText(productRatingResponses.get(i).getItemName());

            // With more than two items, rows with i > size/2 go to the right column. For size 5,
            // size/2 is 2, so rows 0 to 2 go left and rows 3 to 4 go right. For size 4, rows 0 to
            // 2 go left and row 3 goes right. With two items or fewer, every row goes to the left
            // column.
            if (productRatingResponses.size() > 2) {
                if (i > productRatingResponses.size() / 2) {
                    panel_chart2_right.addView(child);
                } else {
                    panel_chart2_left.addView(child);
                }
            } else {
                panel_chart2_left.addView(child);
            }
        }

        // Hands the rebuilt page to the adapter so the pager shows it.
        mPanelChartAdapter.updateView(view2);

    }

    private void initMagicIndicator() {
        CommonNavigator cn = new CommonNavigator(getActivity());
        // In adjust mode, the titles share the indicator's width equally instead of scrolling.
        cn.setAdjustMode(true);
        cn.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return Tittle == null ? 0 : Tittle.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(Color.BLACK);
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setText(Tittle[index]);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title switches the pager to that title's page.
                        panel_vp.setCurrentItem(index);
                    }
                });

                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline is exactly 58 dp wide and 2 dp high, drawn in head_yellow. Its
                // start and end move with different interpolators as the pages slide.
                indicator.setLineWidth(ValueSwitch.dip2px(getActivity(), 58));
                indicator.setLineHeight(ValueSwitch.dip2px(getActivity(), 2));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getResources().getColor(R.color.head_yellow));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                return indicator;
            }
        });
        panel_mi.setNavigator(cn);
    }

    private void setTextImage(int res, TextView textView) {
        // The drawable goes to the right of the text, with fixed bounds of dip2px(8) by dip2px(4).
        Drawable drawable = getResources().getDrawable(res);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, ValueSwitch.dip2px(getActivity(), 8), ValueSwitch.dip2px(getActivity(), 4));
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position picked is stored in selectBusiness before the request is sent, because
            // doInBackground reads that field to build the date range. The progress dialog is
            // shown again and is closed by the business branches of onSuccess or onFailure.
            sp_choose.dismiss();
            tv_choose.setText(List_choose.get(position).toString());
            selectBusiness = position;
            progressDialog.show();
            request(GET_SHOP_BUSINESS);//重新请求
        }
    };

    public void showScanCodePopup() {
        // While the popup is open, the whole window is dimmed to half opacity. The same params
        // object is changed back to full opacity when the popup is dismissed.
        final WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.5f;
        getActivity().getWindow().setAttributes(params);
        // 利用layoutInflater获得View
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_scan_code, null);

        PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        popup.setBackgroundDrawable(getResources().getDrawable(
                android.R.color.transparent));
        // 设置PopupWindow是否能响应外部点击事件
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        Button btn_scan_inbound = (Button) view.findViewById(R.id.btn_scan_inbound);
        Button btn_scan_outbound = (Button) view.findViewById(R.id.btn_scan_outbound);

        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1.0f;//恢复透明度
                getActivity().getWindow().setAttributes(params);

            }
        });

        btn_scan_inbound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), InboundListActivity.class);
                startActivity(intent);
            }
        });

        btn_scan_outbound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent(getActivity(), OutboundListActivity.class);
                startActivity(intent2);
            }
        });

        // 在底部显示
        popup.showAtLocation(iv_set, Gravity.BOTTOM, 0, 0);
    }


    //控制变色
    private class MViewTouch implements View.OnTouchListener {
        /**
         * The view drops to half opacity on press and goes back to full on release or cancel.
         * Returning false lets the view's normal click handling continue.
         */
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    view.setAlpha(0.5f);    //改变透明度
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    view.setAlpha(1.0f);
                    break;
            }
            return false;
        }
    }
}
