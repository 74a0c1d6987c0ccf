/*
 * Shows a bottom popup where the user picks an address on four levels (province, city, district
 * and street), with one tab per level and a single list whose data is swapped for each level. A
 * row click records the choice in mResultList and names the current tab after it. It then either
 * adds a tab for the next level or, on the fourth level, dismisses the popup. Selecting an earlier
 * tab reloads that level and highlights the earlier choice. The itemClick flag stops onTabSelected
 * from reloading when getdata adds and selects a tab. All state lives in one shared instance, and
 * each showAddressPopup resets it through init.
 */
package com.talveren.dianshang.saller.utils.address_select;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.bean.CityItem;
import com.talveren.dianshang.saller.utils.AddressInfo;

import java.util.ArrayList;
import java.util.List;

public class AddressPopupWindow implements TabLayout.BaseOnTabSelectedListener {
    private final String Tip = "AddressPopupWindow";
    /**
     * Created eagerly; fields keep their values between shows until init resets them.
     */
    private static AddressPopupWindow Instance = new AddressPopupWindow();
    private Context mContext;
    private RecyclerView mRecyclerView;
    private TabLayout mTabLayout;
    private PopupWindow popupWindow;
    private AddressAdapter_test mAdapter;
    /**
     * True from a row click until the end of the getdata call it starts, so the tab selection
     * caused by addTab there only updates mTabCurrent.
     */
    private boolean itemClick;
    /**
     * Index of the selected tab, which is also the level shown in the list: 0 for province up to 3
     * for street.
     */
    private int mTabCurrent ;
    private ImageView mIv_close;

    private AddressInfo addressInfo ;

    ArrayList<CityItem> provinceBeanList = new ArrayList<>();
    /**
     * Cities per province, indexed by a province's row position.
     */
    ArrayList<ArrayList<CityItem>> cityList = new ArrayList<>();
    ArrayList<CityItem> cityList_item = new ArrayList<>();
    /**
     * Districts, indexed by province position and then city position.
     */
    ArrayList<ArrayList<ArrayList<CityItem>>> districtList = new ArrayList<>();
    ArrayList<CityItem> districtList_item = new ArrayList<>();
    /**
     * Streets, indexed by province, city and district position.
     */
    ArrayList<ArrayList<ArrayList<ArrayList<CityItem>>>> street = new ArrayList<>();
    ArrayList<CityItem> street_item = new ArrayList<>();


    /**
     * Holds one chosen item per level, in order: index i is the choice named on tab i, and its
     * stored position indexes the nested tables for deeper levels.
     */
    private List<CityItem> mResultList = new ArrayList<>();

    private AddressPopupWindow() {
    }

    public static AddressPopupWindow getInstance(){
        return Instance;
    }

    /**
     * The context must be an Activity, because it is cast to dim that Activity's window. Each call
     * rebuilds the popup through init, so no earlier selection carries over.
     */
    public void showAddressPopup(Context context, View parent){
        mContext = context;
        init();

        if (popupWindow != null){
            // 弹窗显示时背景变暗
            Window window = ((Activity) mContext).getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = 0.5f;
            window.setAttributes(lp);

            popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Initialises AddressInfo with the current context, then takes the four level tables from it.
     */
    private void initAddressInfo(){

         addressInfo = AddressInfo.getInstance();
         addressInfo.init(mContext);

         provinceBeanList = addressInfo.getProvinceBeanList();
         cityList = addressInfo.getCityList();
         districtList =  addressInfo.getDistrictList();
         street = addressInfo.getCountyList();

    }



    private void init() {
        initAddressInfo();

        // Starts from an empty selection on the province level, with no row highlighted.
        mResultList.clear();
        mTabCurrent = 0 ;
        itemClick = false;
        AddressAdapter_test.checkedPosition = -1;



        View view = LayoutInflater.from(mContext).inflate(R.layout.aaa_address_select, null);
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow可获得焦点
        popupWindow.setFocusable(true);
        // 设置PopupWindow是否能响应外部点击事件
        popupWindow.setOutsideTouchable(true);
        // 设置动画风格
        popupWindow.setAnimationStyle(android.R.style.Animation_Toast);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Window window = ((Activity) mContext).getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                // Gives the Activity window back the full opacity that showAddressPopup lowered.
                lp.alpha = 1.0f;
                window.setAttributes(lp);

            }
        });

        mIv_close = (ImageView) view.findViewById(R.id.close);
        mTabLayout = (TabLayout) view.findViewById(R.id.tablayout);
        // The first tab is added and selected before this object registers as tab listener below,
        // so that selection does not run onTabSelected.
        addTab();
        mAdapter = new AddressAdapter_test(mContext, provinceBeanList);


        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mTabLayout.addOnTabSelectedListener(this);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                int count = mTabLayout.getTabCount();
                int listSize = mResultList.size();
                // 移除当前tab之后的tab及其对应的选择结果
                if(count-1 > mTabCurrent){
                    // Example: with 4 tabs and 3 results, a click back on tab 0 makes three passes
                    // that remove tabs 3, 2, 1 and results 2, 1, 0. That leaves tab 0 and an empty
                    // list before the new choice is added.
                    for (int i = 0 ;i < count-1 - mTabCurrent ; i++){
                        mTabLayout.removeTabAt(count-1 - i);
                        if (count-1 - i <= mResultList.size()){
                        mResultList.remove(listSize-1-i);
                        }
                    }
                }

                AddressAdapter_test.setItemBg(position);

                mTabLayout.getTabAt(mTabCurrent).setText(mAdapter.getData().get(position).getName());
                CityItem cityItem = mAdapter.getData().get(position);
                // Stores the row index within its parent list; getdata and onTabSelected use it to
                // index the nested level tables.
                cityItem.setPosition(position);
                mResultList.add(cityItem);
                // Set before getdata, so the tab that getdata adds and selects does not cause a
                // second reload in onTabSelected.
                itemClick = true;

                // Tab 3 is the street level, the last one.
                if(mTabCurrent != 3){
                    getdata(mTabCurrent, position, false);//不是最后一级的时候，创建一个新的tab并加载下一级数据
                }else {
                    StringBuilder sb = new StringBuilder();
                    for (CityItem resultItem: mResultList) {
                        sb.append(resultItem.getName()).append(" ");
                    }
                    popupWindow.dismiss();
                }
            }
        });


        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        mTabCurrent = tab.getPosition();
        // Skipped when the selection came from a row click, because that click's getdata has
        // already loaded the list.
        if (!itemClick){
            int aa = 0 ;
            // For tab n above 0, the parent choice is result n-1. For example, on tab 2 after
            // picking the city in row 4, aa is 4. Tab 0 keeps 0, which case 0 ignores when it
            // reloads the provinces.
            if (mTabCurrent != 0 && mResultList.size() > 0){
                aa = mResultList.get(mTabCurrent -1).getPosition();
            }
            getdata(mTabCurrent, aa, true);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private void addTab() {
            mTabLayout.addTab(mTabLayout.newTab().setText("请选择"), true); // 默认选中

    }

    /**
     *
     * @param current 当前tab的位置
     * @param location item position
     * @param tabSelected 是否由选中tab触发
     */
    private void getdata(int current, int location, boolean tabSelected) {

        //如果是不是响应tab的itemclick，即定位item到tab就没必要创建一个新的tab
        if (!tabSelected) {
            // The new tab is selected at once, which runs onTabSelected and moves mTabCurrent; the
            // switch below still uses the old level passed in as current.
            addTab();
            AddressAdapter_test.checkedPosition = -1;


        }

        //如果实在点击tablayout，不需要区分是否创建新的tab，只需定位item即可
        if (tabSelected){
          if (mResultList.size() > current){
            //此判断的原因是：如果tab存在并且已获得其position值，则执行；否则不执行此方法，防止数组越界
              AddressAdapter_test.setItemBg(mResultList.get(current).getPosition());

          }else {
              AddressAdapter_test.setItemBg(-1);

          }
        }



          // A row click on level current loads level current+1 using location as the clicked row.
          // A tab selection reloads level current itself, with location being the parent's row.
          // For example, after province 5 and city 2, selecting tab 2 passes location 2 and shows
          // districtList.get(5).get(2).
          switch (current) {
            case 0:
                if (!tabSelected) {
                    cityList_item = cityList.get(location);
                    mAdapter.setNewData(cityList_item);
                } else {
                    mAdapter.setNewData(provinceBeanList);
                }
                break;
            case 1:
                if (!tabSelected) {
                    districtList_item = districtList.get(mResultList.get(0).getPosition()).get(location);
                    mAdapter.setNewData(districtList_item);
                } else {
                    cityList_item = cityList.get(location);
                    mAdapter.setNewData(cityList_item);
                }
                break;
            case 2:
                if (!tabSelected) {
                    street_item = street.get(mResultList.get(0).getPosition()).get(mResultList.get(1).getPosition()).get(location);
                    mAdapter.setNewData(street_item);
                } else {
                    districtList_item = districtList.get(mResultList.get(0).getPosition()).get(location);
                    mAdapter.setNewData(districtList_item);
                }
                break;
            case 3:
                // Level 3 is only reached by tab selection, because a row click there dismisses
                // the popup instead of calling getdata.
                if (tabSelected) {
                    street_item = street.get(mResultList.get(0).getPosition()).get(mResultList.get(1).getPosition()).get(location);
                    mAdapter.setNewData(street_item);
                }
                break;
            default:
                break;

        }


        //当前的size大于传递进来的tab，则scroll到item的position；
        if (tabSelected && mResultList.size() > current ){
            mRecyclerView.scrollToPosition(mResultList.get(current).getPosition());
            Log.e("checkPosition","position: " + mResultList.get(current).getPosition());
        }
        // Lets later tab selections by the user reload lists again.
        itemClick = false;

    }


}
