/*
 * Shows a shop's sales figures: today's totals in five text views, plus week, month and year line
 * charts that a radio group per chart switches between five metrics. onCreateView binds the views,
 * opens one shared progress dialog and fires four requests. doInBackground builds each request
 * from the shared date fields, and onSuccess stores each chart response and redraws it through
 * getWeekData, getMonthData or getYearData. Those three methods also advance chartRunCount, so the
 * dialog closes after three chart results have been counted. A calendar popup picks a date range
 * that refetches the totals, which are also cached in the local database and read back after
 * layout.
 */
package com.talveren.dianshang.saller.home.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talveren.chart.core.LineChart;
import com.talveren.chart.utils.ChartKV;
import com.talveren.chart.utils.LineChartUtil;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseFragment;
import com.talveren.dianshang.saller.home.HomePage;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.dianshang.saller.utils.ValueSwitch;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.request.QueryTimeDataRequest;
import com.talveren.server.response.QueryTimeDataResponse;
import com.talveren.server.response.QueryTimeDataRow;
import com.talveren.server.response.ShopTodayDataResponse;
import com.talveren.server.response.WrapperShopTodayDataResponse;
import com.talveren.server.utils.DateUtil;
import com.talveren.server.utils.DbHelper;
import com.talveren.server.widget.ProgressDialog;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lidroid.xutils.db.sqlite.Selector;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DataFragment extends BaseFragment implements View.OnClickListener, CalendarView.OnMonthChangeListener, CalendarView.OnCalendarRangeSelectListener {

    private static final String TAG = "DataFragment";
    /**
     * Request ids passed to request and matched again in doInBackground, onSuccess and onFailure:
     * 100 is today's totals, 101 the seven-day week chart, 102 the month chart and 103 the year
     * chart.
     */
    private static final int GET_SHOP_DATA = 100;

    private static final int GET_SHOP_DATA1 = 101;

    private static final int GET_SHOP_DATA2 = 102;

    private static final int GET_SHOP_DATA3 = 103;

    private TextView tv_date;
    private ImageView iv_nextMonth;
    private ImageView iv_lastMonth;
    private ImageView iv_calendar;
    private CalendarView calendarView;
    private RadioGroup rg_week;
    private RadioGroup rg_month;
    private RadioGroup rg_year;
    /**
     * Set by the month/year arrows so the chart handler dismisses progressDialog even after
     * chartRunCount has reached 3.
     */
    private boolean changeClick=false;
    /**
     * Becomes true once the calendar popup has been confirmed. The static ProgressDialog is only
     * shown from checkOnclick, so only then does a totals success need to close it.
     */
    private boolean isLoad=false;
    private RadioButton rb_before_week;
    private RadioButton rb_current_week;
    private RadioButton rb_before_month;
    private RadioButton rb_current_month;
    private RadioButton rb_before_year;
    private RadioButton rb_current_year;
    private RadioButton rb_week1;
    private RadioButton rb_month1;
    private RadioButton rb_year1;
    private View top;
    private ScrollView sv_root;
    private RelativeLayout rl_top;
    /**
     * Read from stored data under the SHOPID key, 0 when absent. It is sent with the totals
     * request and is also used as the database row id for the cached totals.
     */
    private int shopId;

    @Bind(R.id.tv1)
    public TextView tv1;
    @Bind(R.id.tv2)
    public TextView tv2;
    @Bind(R.id.tv3)
    public TextView tv3;
    @Bind(R.id.tv4)
    public TextView tv4;
    @Bind(R.id.tv5)
    public TextView tv5;
    @Bind(R.id.tv_danwei_month)
    public TextView	tv_danwei_month;
    @Bind(R.id.tv_danwei_week)
    public TextView	tv_danwei_week;
    @Bind(R.id.tv_danwei_year)
    public TextView	tv_danwei_year;
    @Bind(R.id.month_empty)
    public TextView month_empty;
    @Bind(R.id.week_empty)
    public TextView	week_empty;
    @Bind(R.id.year_empty)
    public TextView year_empty;

    @Bind(R.id.lineChartWeek)
    public LineChart chartWeek;
    @Bind(R.id.lineChartMonth)
    public LineChart chartMonth;
    @Bind(R.id.lineChartYear)
    public LineChart chartYear;
    @Bind(R.id.upMonth)
    public ImageView upMonth;
    @Bind(R.id.nextMonth)
    public ImageView nextMonth;
    @Bind(R.id.upYear)
    public ImageView upYear;
    @Bind(R.id.nextYear)
    public ImageView nextYear;
    @Bind(R.id.theMonth)
    public TextView theMonth;
    @Bind(R.id.theYear)
    public TextView theYear;

    /**
     * weekMetric, monthMetric and yearMetric hold the tag of the checked week, month and year
     * radio button and pick the metric (0 to 4). chartRunCount counts chart handler runs, the week
     * chart only once, and is capped at 3.
     */
    private int weekMetric=0;
    private int monthMetric=0;
    private int yearMetric=0;
    private int chartRunCount=0;
    /**
     * Lets the week chart add to chartRunCount only once. A later week metric change or week
     * response therefore never counts a second time.
     */
    private boolean weekCounted=false;
    /**
     * Both are yyyy-MM-dd strings for the totals request. onCalendarRangeSelect fills them;
     * doInBackground replaces end with a following day and then resets it to null, so each chosen
     * range is sent once.
     */
    private String start;
    private String end;
    /**
     * thisYear and thisMonth hold today's year and month, fixed at creation, and bound the arrow
     * navigation. currentMonth and currentYear are the values shown and sent with the month and
     * year requests.
     */
    private int thisYear;
    private int thisMonth;
    private int currentMonth;
    private int currentYear;
    /**
     * Last chart responses, null until a success arrives. The radio listeners redraw from these
     * without a new request.
     */
    private QueryTimeDataResponse queryTimeDataResponse1;
    private QueryTimeDataResponse queryTimeDataResponse2;
    private ProgressDialog progressDialog;
    private QueryTimeDataResponse queryTimeDataResponse3;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind runs after setContentView, so the layout's views exist when the binder
        // looks them up by id.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        setContentView(R.layout.activity_data_fregment);
        ButterKnife.bind(this, rootView);

        // One dialog covers the three chart requests. It is dismissed when chartRunCount reaches 3
        // or when one of them fails.
        progressDialog = new ProgressDialog(getActivity(), false, null);
        progressDialog.show();

        top = rootView.findViewById(R.id.top);
        sv_root = (ScrollView) rootView.findViewById(R.id.sv_root);
        rl_top = (RelativeLayout) rootView.findViewById(R.id.rl_top);
        rl_top.setAlpha(0);
        // h is 40dp converted to pixels, the scroll distance over which the top bar fades from
        // transparent to opaque.
        final   int h=ValueSwitch.dip2px(getActivity(),40);
        rg_week = (RadioGroup) rootView.findViewById(R.id.rg_week);
        rb_week1 = (RadioButton)rootView.findViewById(R.id.rb_week1);
        rg_month = (RadioGroup) rootView.findViewById(R.id.rg_month);
        rb_month1 = (RadioButton)rootView.findViewById(R.id.rb_month1);
        rg_year = (RadioGroup) rootView.findViewById(R.id.rg_year);
        rb_year1 = (RadioButton)rootView.findViewById(R.id.rb_year1);
        tv_date = (TextView) rootView.findViewById(R.id.tv_date);
        iv_calendar = (ImageView) rootView.findViewById(R.id.iv_calendar);


        // initChart returns the chart to use, so each field is reassigned with the result. The
        // same pattern is repeated with setFormat in the draw methods.
        chartYear = LineChartUtil.initChart(mContext, chartYear,true);
        chartMonth = LineChartUtil.initChart(mContext, chartMonth,true);
        chartWeek = LineChartUtil.initChart(mContext, chartWeek,true);
        //动态修改状态高度
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) top.getLayoutParams();
        // A HomePage.height of -1 means no height has been recorded, and the status bar height is
        // measured here instead.
        params.height = HomePage.height != -1 ? HomePage.height : StatusBar.getStateBarHeight(getActivity());
        top.setLayoutParams(params);

        // View.setOnScrollChangeListener exists only from API 23, so on older devices the top bar
        // stays at alpha 0.
        if(Build.VERSION.SDK_INT>=23)         {
            sv_root.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Example with h = 120px: scrollY 60 gives alpha 0.5 and scrollY 10 gives
                    // about 0.08. Below 10 the bar is hidden, and past 120 it is fully opaque.
                    if(scrollY>=10&&scrollY<=h){
                        float alpha=((float)scrollY)/h;
                        rl_top.setAlpha(alpha);
                    }else if(scrollY<10){
                        rl_top.setAlpha(0);
                    }else{
                        rl_top.setAlpha(1);
                    }
                }
            });

        }

        // Listeners must be set before the setChecked calls below. Those calls fire them, which
        // sets weekMetric/monthMetric/yearMetric, the text colours and rb_before_*. Responses are
        // still null then, so nothing is counted.
        initListener();

        rb_week1.setChecked(true);
        rb_month1.setChecked(true);
        rb_year1.setChecked(true);
        Date dt=new Date();
        // Parsing the MM text drops the leading zero, so thisMonth is 1 to 12 and the month label
        // reads, for example, 3月 rather than 03月.
        thisMonth = Integer.parseInt(DateUtil.format(dt, "MM"));
        thisYear = Integer.parseInt(DateUtil.format(dt, "yyyy"));
        theMonth.setText(thisMonth+"月");
        theYear.setText(String.valueOf(thisYear));
        currentMonth = thisMonth;
        currentYear = thisYear;
        // start defaults to today and end is still null, so the first totals request covers today
        // alone.
        start = DateUtil.format(dt, "yyyy-MM-dd");
        shopId = (int) getData("SHOPID",0);
        // All four requests start together. The chart dialog is closed by counting results rather
        // than by a particular response, because any of the three charts may finish last.
        request(GET_SHOP_DATA);
        request(GET_SHOP_DATA1);
        request(GET_SHOP_DATA2);
        request(GET_SHOP_DATA3);

        // Posted to the view's queue, so the cached totals are read and shown after this method
        // has returned and the view has been attached.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });
        return rootView;
    }
    private TextView check;
    private TextView cancel;
    private View mView;
    private PopupWindow mPopup;
    public void cancelOnclick(){
        mPopup.dismiss();
    }

    /**
     * Confirms the calendar popup. It shows either start or "start.end" in tv_date, then refetches
     * the totals with the static ProgressDialog. A range whose two ends are the same day is shown
     * and requested as that single day.
     */
    public void checkOnclick() {
        // Set before the request so that onSuccess closes the static dialog shown below.
        isLoad=true;
        if(start!=null){
            if (end != null) {
                //比较开始日期和结束日期
                int i = start.compareTo(end);
                // Both strings are yyyy-MM-dd, so compareTo returns 0 only for the same day.
                // Clearing end makes doInBackground request from start to the day after start.
                if (i == 0) {
                    end = null;
                    tv_date.setText(start);
                } else {
                    tv_date.setText(start + "." + end);

                }
            } else {
                tv_date.setText(start);
            }
            ProgressDialog.show(getActivity());
            request(GET_SHOP_DATA);
        }
        // Dismissing also restores the window alpha through the dismiss listener set up in
        // showPopup.
        mPopup.dismiss();
}

    /**
     * The month arrows move currentMonth within 1 to thisMonth of the current year; for example,
     * in month 3 the reachable months are 1, 2 and 3. Each step shows progressDialog and refetches
     * only the month chart.
     */
    @OnClick(R.id.upMonth)
    public void upMonthOnclick() {
        if(currentMonth>1){
            currentMonth--;
            theMonth.setText(currentMonth+"月");
            changeClick=true;
            progressDialog.show();
            request(GET_SHOP_DATA2);
        }
    }

    @OnClick(R.id.nextMonth)
    public void nextMonthOnclick() {
        if(currentMonth<thisMonth){
            currentMonth++;
            theMonth.setText(currentMonth+"月");
            changeClick=true;
            progressDialog.show();
            request(GET_SHOP_DATA2);
        }
    }

    /**
     * The year arrows move currentYear over four years, thisYear-3 to thisYear. For example, from
     * thisYear-2 one tap reaches thisYear-3; after that the test fails and further taps do
     * nothing.
     */
    @OnClick(R.id.upYear)
    public void upYearOnclick() {
        if(currentYear>thisYear-3){
            currentYear--;
            theYear.setText(String.valueOf(currentYear));
            changeClick=true;
            progressDialog.show();
            request(GET_SHOP_DATA3);
        }
    }

    @OnClick(R.id.nextYear)
    public void nextYearOnclick() {
        if(currentYear<thisYear){
            currentYear++;
            theYear.setText(String.valueOf(currentYear));
            changeClick=true;
            progressDialog.show();
            request(GET_SHOP_DATA3);
        }
    }

    /**
     * Handles the calendar icon, which opens the popup, and the popup's arrows, which scroll the
     * calendar by a month. The arrows and calendarView exist only after showPopup has built the
     * popup.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_lastMonth:
                calendarView.scrollToPre();
                break;
            case R.id.iv_nextMonth:
                calendarView.scrollToNext();
                break;
            case R.id.iv_calendar:
                showPopup();
                break;
        }

    }

    /**
     * Reads the totals row that onSuccess cached under shopId. setTodayData ignores null, so with
     * no cached row the text views keep their layout text.
     */
    private void initData() {
        ShopTodayDataResponse  shopTodayDataResponse= (ShopTodayDataResponse) DbHelper.findFirst(Selector.from(ShopTodayDataResponse.class).where("id", "=",shopId));
        setTodayData(shopTodayDataResponse);
    }

    private void initListener() {
        // Each group's listener works the same way. It reads the checked button's tag as the
        // metric index, redraws that chart from the stored response, then colours this button
        // white and greys the one checked before.
        rg_week.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                rb_current_week = (RadioButton) group.findViewById(checkedId);
                // Each radio button's tag must hold an integer string; a missing or non-numeric
                // tag throws here.
                weekMetric = Integer.parseInt(rb_current_week.getTag().toString());
                getWeekData();
                rb_current_week.setTextColor(getResources().getColor(R.color.white));
                if(rb_before_week!=null){
                    rb_before_week.setTextColor(getResources().getColor(R.color.small_text));
                }

                rb_before_week = rb_current_week;
            }
        });
        rg_month.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                rb_current_month = (RadioButton) group.findViewById(checkedId);
                monthMetric = Integer.parseInt(rb_current_month.getTag().toString());
                getMonthData();
                rb_current_month.setTextColor(getResources().getColor(R.color.white));
                if(rb_before_month!=null){
                    rb_before_month.setTextColor(getResources().getColor(R.color.small_text));
                }
                rb_before_month = rb_current_month;
            }
        });
        rg_year.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                rb_current_year = (RadioButton) group.findViewById(checkedId);
                yearMetric = Integer.parseInt(rb_current_year.getTag().toString());
                getYearData();
                rb_current_year.setTextColor(getResources().getColor(R.color.white));
                if(rb_before_year!=null){
                    rb_before_year.setTextColor(getResources().getColor(R.color.small_text));
                }
                rb_before_year = rb_current_year;
            }
        });
        iv_calendar.setOnClickListener(this);


    }


    /**
     * Draws the week chart from the stored week response, one point per row. The key is the row's
     * deal date reformatted to month and day, and the value is the field that weekMetric selects.
     */
    public void getWeekData(){
        if(queryTimeDataResponse1!=null){

            // A non-200 code or null result leaves the chart as it was. The run is still counted
            // below, so a failed payload does not keep the dialog open.
            if(queryTimeDataResponse1.getCode()==200&&queryTimeDataResponse1.getResult()!=null) {
                if (weekMetric == 0) {
                    tv_danwei_week.setText("Y:元");
                } else if (weekMetric == 1) {
                    tv_danwei_week.setText("Y:人");
                } else if (weekMetric == 2) {
                    tv_danwei_week.setText("Y:件");
                } else if (weekMetric == 3) {
                    tv_danwei_week.setText("Y:笔");
                } else if (weekMetric == 4) {
                    tv_danwei_week.setText("Y:%");
                }
                List<ChartKV> list=new ArrayList<ChartKV>();
                for (QueryTimeDataRow item:queryTimeDataResponse1.getResult().getRows()){
                    ChartKV kv=new ChartKV();
                    // getDealDate must be in yyyy-MM-dd form for the parse. Only week keys carry a
                    // trailing space.
                    kv.setKey(DateUtil.format(DateUtil.parse(item.getDealDate(),"yyyy-MM-dd"),"MM月dd日")+" ");
                    if (weekMetric == 0) {
                        kv.setValue(item.getPayPriceTotal());
                    } else if (weekMetric == 1) {
                        kv.setValue(item.getBuyPersonNum());
                    } else if (weekMetric == 2) {
                        kv.setValue(item.getPayGoodsNum());
                    } else if (weekMetric == 3) {
                        kv.setValue(item.getOrderNum());
                    } else if (weekMetric == 4) {
                        // The conversion value is multiplied by 100 to match the % axis label; for
                        // example, 0.125 is plotted as 12.5.
                        kv.setValue(item.getPayConversion()*100);
                    }
                    list.add(kv);
                }
                    // An empty row list hides the chart and shows week_empty instead of drawing an
                    // empty chart.
                    if(list.size()>0){
                        chartWeek.setVisibility(View.VISIBLE);
                        week_empty.setVisibility(View.GONE);
                    // setFormat gets false only for metric 0 (the money metric) and true for the
                    // other four. It returns the chart, so the field is reassigned with the
                    // result.
                    if(weekMetric==0){
                        chartWeek=LineChartUtil.setFormat(chartWeek,false);
                    }else{
                        chartWeek=LineChartUtil.setFormat(chartWeek,true);
                    }
                    chartWeek.setChartData(LineChartUtil.getChartData(chartWeek,list,false));
                }else{
                    chartWeek.setVisibility(View.GONE);
                    week_empty.setVisibility(View.VISIBLE);
                }
            }

            // Example: if month and year have already been counted, the first week result raises
            // chartRunCount to 3 and dismisses the dialog. Later week results skip this block.
            if(chartRunCount<3&&!weekCounted){
                weekCounted=true;
                chartRunCount++;
                if(chartRunCount==3){
                    progressDialog.dismiss();
                }
            }
        }
    }
    /**
     * Draws the month chart the same way as getWeekData, from queryTimeDataResponse2 and
     * monthMetric. Keys have no trailing space, and each call counts until chartRunCount reaches
     * 3.
     */
    public void getMonthData(){
        if(queryTimeDataResponse2!=null){

            if(queryTimeDataResponse2.getCode()==200&&queryTimeDataResponse2.getResult()!=null) {
                if (monthMetric == 0) {
                    tv_danwei_month.setText("Y:元");
                } else if (monthMetric == 1) {
                    tv_danwei_month.setText("Y:人");
                } else if (monthMetric == 2) {
                    tv_danwei_month.setText("Y:件");
                } else if (monthMetric == 3) {
                    tv_danwei_month.setText("Y:笔");
                } else if (monthMetric == 4) {
                    tv_danwei_month.setText("Y:%");
                }
                List<ChartKV> list=new ArrayList<ChartKV>();
                for (QueryTimeDataRow item:queryTimeDataResponse2.getResult().getRows()){
                    ChartKV kv=new ChartKV();
                    kv.setKey(DateUtil.format(DateUtil.parse(item.getDealDate(),"yyyy-MM-dd"),"MM月dd日"));
                    if (monthMetric == 0) {
                        kv.setValue(item.getPayPriceTotal());
                    } else if (monthMetric == 1) {
                        kv.setValue(item.getBuyPersonNum());
                    } else if (monthMetric == 2) {
                        kv.setValue(item.getPayGoodsNum());
                    } else if (monthMetric == 3) {
                        kv.setValue(item.getOrderNum());
                    } else if (monthMetric == 4) {
                        kv.setValue(item.getPayConversion()*100);
                    }
                    list.add(kv);
                }
                if(list.size()>0){
                    chartMonth.setVisibility(View.VISIBLE);
                    month_empty.setVisibility(View.GONE);
                    if(monthMetric==0){
                        chartMonth=LineChartUtil.setFormat(chartMonth,false);
                    }else{
                        chartMonth=LineChartUtil.setFormat(chartMonth,true);
                    }
                    chartMonth.setChartData(LineChartUtil.getChartData(chartMonth,list,false));
                }else{
                    chartMonth.setVisibility(View.GONE);
                    month_empty.setVisibility(View.VISIBLE);
                }
            }

            if(chartRunCount<3){
                chartRunCount++;
                if(chartRunCount==3){
                    progressDialog.dismiss();
                }
            }
            // Closes the dialog shown by the month/year arrows, because chartRunCount stops counting
            // at 3.
            if(changeClick){
                progressDialog.dismiss();
                changeClick=false;
            }
        }
    }
    /**
     * Draws the year chart from queryTimeDataResponse3 and yearMetric. Each key is built from the
     * row's year and month as " year.month " with a space on each side, instead of from a deal
     * date.
     */
    public void getYearData(){
        if(queryTimeDataResponse3!=null){

            if(queryTimeDataResponse3.getCode()==200&&queryTimeDataResponse3.getResult()!=null) {
                if (yearMetric == 0) {
                    tv_danwei_year.setText("Y:元");
                } else if (yearMetric == 1) {
                    tv_danwei_year.setText("Y:人");
                } else if (yearMetric == 2) {
                    tv_danwei_year.setText("Y:件");
                } else if (yearMetric == 3) {
                    tv_danwei_year.setText("Y:笔");
                } else if (yearMetric == 4) {
                    tv_danwei_year.setText("Y:%");
                }
                List<ChartKV> list = new ArrayList<ChartKV>();
                for (QueryTimeDataRow item : queryTimeDataResponse3.getResult().getRows()) {
                    ChartKV kv = new ChartKV();
                    kv.setKey(" "+item.getYear()+"."+item.getMonth()+" ");
                    if (yearMetric == 0) {
                        kv.setValue(item.getPayPriceTotal());
                    } else if (yearMetric == 1) {
                        kv.setValue(item.getBuyPersonNum());
                    } else if (yearMetric == 2) {
                        kv.setValue(item.getPayGoodsNum());
                    } else if (yearMetric == 3) {
                        kv.setValue(item.getOrderNum());
                    } else if (yearMetric == 4) {
                        kv.setValue(item.getPayConversion()*100);
                    }
                    list.add(kv);
                }
                if (list.size() > 0) {
                    chartYear.setVisibility(View.VISIBLE);
                    year_empty.setVisibility(View.GONE);
                    if (yearMetric == 0) {
                        chartYear = LineChartUtil.setFormat(chartYear, false);
                    } else {
                        chartYear = LineChartUtil.setFormat(chartYear, true);
                    }
                    chartYear.setChartData(LineChartUtil.getChartData(chartYear, list, false));
                } else {
                    chartYear.setVisibility(View.GONE);
                    year_empty.setVisibility(View.VISIBLE);
                }
            }

            if(chartRunCount<3){
                chartRunCount++;
                if(chartRunCount==3){
                    progressDialog.dismiss();
                }
            }
            // Closes the dialog opened by the year arrows, as getMonthData does for the month
            // arrows.
            if(changeClick){
                progressDialog.dismiss();
                changeClick=false;
            }

        }
    }
    /**
     * Opens the calendar popup at the bottom of the screen and dims the activity window behind it.
     */
    public void showPopup() {
        // The window drops to half alpha while the popup is open. The dismiss listener sets alpha
        // back to 1 on this same params object.
        final WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.5f;
        getActivity().getWindow().setAttributes(params);

        // The popup is built only once. Its views, listeners and the PopupWindow itself are
        // reused, and later calls only show it again.
        if (mPopup == null) {
            mView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_calendar, null);
            check = (TextView) mView.findViewById(R.id.check);
            check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkOnclick();
                }
            });
            cancel = (TextView) mView.findViewById(R.id.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cancelOnclick();
                }
            });
            mPopup = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
            // Outside touch and focus let a tap outside the popup or the back key close it, which
            // also runs the dismiss listener.
            mPopup.setOutsideTouchable(true);
            mPopup.setFocusable(true);
            iv_lastMonth = (ImageView) mView.findViewById(R.id.iv_lastMonth);
            iv_nextMonth = (ImageView) mView.findViewById(R.id.iv_nextMonth);
            tv_currentMonth = (TextView) mView.findViewById(R.id.tv_currentMonth);
            calendarView = (CalendarView) mView.findViewById(R.id.calendarView);
            // changeMonth turns the calendar's 1-based month into the header text.
            tv_currentMonth.setText(changeMonth(calendarView.getCurMonth()));
            calendarView.setOnMonthChangeListener(this);
            calendarView.setOnCalendarRangeSelectListener(this);
            iv_lastMonth.setOnClickListener(this);
            iv_nextMonth.setOnClickListener(this);

            mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    params.alpha = 1f;
                    getActivity().getWindow().setAttributes(params);

                }
            });
        }

        mPopup.showAtLocation(iv_calendar, Gravity.BOTTOM, 0, 0);
    }

    private TextView tv_currentMonth;

    /**
     * Keeps the popup header in step with the calendar whenever its month changes, whether from
     * the arrows or from scrolling the calendar itself.
     */
    @Override
    public void onMonthChange(int year, int month) {
        tv_currentMonth.setText(changeMonth(month));
    }

    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {

    }

    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {

    }

    /**
     * The first pick of a range (isEnd false) sets start, and the second sets end. Both are
     * formatted as yyyy-MM-dd from the calendar's millisecond time.
     */
    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
        if (!isEnd) {
            start = DateUtil.format(new Date(calendar.getTimeInMillis()), "yyyy-MM-dd");
        } else {
            end = DateUtil.format(new Date(calendar.getTimeInMillis()), "yyyy-MM-dd");
        }
    }



    /**
     * Maps 1 to 12 to the Chinese month numeral and appends the month character 月.
     */
    public String changeMonth(int month) {
        String str = null;
        switch (month) {
            case 1:
                str = "一";
                break;
            case 2:
                str = "二";
                break;
            case 3:
                str = "三";
                break;
            case 4:
                str = "四";
                break;
            case 5:
                str = "五";
                break;
            case 6:
                str = "六";
                break;
            case 7:
                str = "七";
                break;
            case 8:
                str = "八";
                break;
            case 9:
                str = "九";
                break;
            case 10:
                str = "十";
                break;
            case 11:
                str = "十一";
                break;
            case 12:
                str = "十二";
                break;
        }
        str = str + "月";
        return str;
    }

    /**
     * Builds and sends the request for each id, reading the fragment's date fields when it runs.
     * It returns the response object that onSuccess receives; any other id returns null.
     */
    @Override
    public Object doInBackground(int requestId, String id) throws HttpException {
        switch (requestId) {
            case GET_SHOP_DATA:
                // The end date sent is the day after end, or the day after start when no end was
                // chosen. end is then reset, so the next totals request starts as a single day.
                if(end==null){
                    end=DateUtil.getNextDay(start);
                }else{
                    end=DateUtil.getNextDay(end);
                }
                String endOnClick=end;
                end=null;
                return action.getGetTodayDataRequest(start,shopId,endOnClick);
            case GET_SHOP_DATA1:
                // The week request asks for 7 days ending today. currentMonth and currentYear are
                // sent with it as well.
                String d = DateUtil.format(new Date(),"yyyy-MM-dd");
                QueryTimeDataRequest qr=new QueryTimeDataRequest();
                qr.setMonth(String.valueOf(currentMonth));
                qr.setYear(String.valueOf(currentYear));
                qr.setDayNum("7");
                qr.setEndDate(d);
                return action.getQueryTimeDataRequest(qr);
            case GET_SHOP_DATA2:
                QueryTimeDataRequest qr2=new QueryTimeDataRequest();
                qr2.setMonth(String.valueOf(currentMonth));
                // The month request pairs currentMonth with thisYear, so month navigation stays
                // inside the current year.
                qr2.setYear(String.valueOf(thisYear));
                return action.getQueryOrderDataByMonthRequest(qr2);
            case GET_SHOP_DATA3:
                // The year request carries only currentYear, which the year arrows move.
                return action.getQueryOrderDataByYearRequest(currentYear);
        }
        return null;
    }

    @Override
    public void onSuccess(int requestId, Object result) {
        switch (requestId) {
            case GET_SHOP_DATA:
                // Totals are shown, then cached under shopId so that initData can show them the
                // next time the view is created.
                WrapperShopTodayDataResponse shopResponse = (WrapperShopTodayDataResponse) result;
                if (shopResponse != null) {
                    ShopTodayDataResponse shopToday= shopResponse.getResult();
                    setTodayData(shopToday);
                    if (shopToday != null) {
                        shopToday.setId(shopId);
                        DbHelper.saveOrUpdate(shopToday);
                    }
                }
                // Only a calendar confirmation opened the static dialog. The startup totals
                // request leaves the dialogs alone.
                if(isLoad){
                    ProgressDialog.disMiss();
                }
                break;
            case GET_SHOP_DATA1:
                 // Stored before drawing so later radio changes redraw from it. A null result
                 // clears the stored response and skips both drawing and counting.
                 queryTimeDataResponse1 = (QueryTimeDataResponse) result;
            if(queryTimeDataResponse1!=null){
                getWeekData();
            }
                break;
            case GET_SHOP_DATA2:
                queryTimeDataResponse2 = (QueryTimeDataResponse) result;
            if(queryTimeDataResponse2!=null){
                getMonthData();
            }
                break;
            case GET_SHOP_DATA3:
                queryTimeDataResponse3 = (QueryTimeDataResponse) result;
            if(queryTimeDataResponse3!=null){
                getYearData();
            }
                break;
        }
    }

    /**
     * Fills the five totals views and does nothing when shopToday is null.
     */
    public void setTodayData(ShopTodayDataResponse shopToday){
        if(shopToday!=null) {
            tv1.setText(shopToday.getTotalPrice());
            // Concatenating with "" passes the numbers to setText as text; a plain int would be
            // read as a string resource id.
            tv2.setText("" + shopToday.getPeopleNum());
            tv3.setText("" + shopToday.getOrderNum());
            tv4.setText("" + shopToday.getItemNum());
            tv5.setText("" + shopToday.getAccessPercent());
        }
    }

    @Override
    public void onFailure(int requestId, int status, Object result) {
        // A totals failure closes the static dialog. Chart failures close progressDialog, and
        // chartRunCount is not advanced.
        super.onFailure(requestId, status, result);
        // Only the dialog that belongs to the failed request is closed: the static one for totals,
        // or the shared progressDialog for any of the three charts.
        switch (requestId) {
            case GET_SHOP_DATA:
                ProgressDialog.disMiss();
                break;
            case GET_SHOP_DATA1:
            case GET_SHOP_DATA2:
            case GET_SHOP_DATA3:
                progressDialog.dismiss();
                break;

        }
    }
}
