/*
 * A bottom dialog that steps the user through nested address levels, one tab per level, and
 * reports the chosen path. Clicking a row records an AreaDataResult, trims any deeper tabs and
 * calls getdata for the next level. getByLevel builds that level's list from AddressInfo using the
 * list positions saved for each parent level. Reselecting an earlier tab reloads its list with the
 * earlier choice highlighted. When a level's list comes back empty, the listener gets mResultList
 * and the dialog closes, so setOnSelectOkListener must be called before that point.
 */
package com.talveren.dianshang.saller.myview.address;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.bean.CityItem;
import com.talveren.dianshang.saller.utils.AddressInfo;

import java.util.ArrayList;
import java.util.List;

public class ChooseAddressDialog extends Dialog implements View.OnClickListener, TabLayout.OnTabSelectedListener {

    private RecyclerView mRecyclerView;
    private TabLayout mTabLayout;
    private ImageView mIv_close;
    private Context mContext;
    /**
     * Starts with a root entry, then gets one entry per named tab. Its size therefore equals the
     * tab count while the last tab still reads "请选择", and tab k's choice sits at index k + 1.
     */
    private List<AreaDataResult> mResultList = new ArrayList<>();
    private Activity mActivity;
    private boolean isLast = false;
    private OnSelectOkListener mlistener;
    /**
     * Set just before a click adds the next tab, so the onTabSelected call that addTab triggers
     * does not reload a list.
     */
    private boolean itemClick = false;
    private int mTabCurrent = 0;

    private ArrayList<CityItem> provinceItems = new ArrayList<>();
    private ArrayList<CityItem> cityItems = new ArrayList<>();
    private ArrayList<CityItem> districtItems = new ArrayList<>();
    private ArrayList<CityItem> countryItems = new ArrayList<>();
    //选择的省市区街道等级所在的list位置
    private int[] positions = new int[]{0, 0, 0, 0};

    public ChooseAddressDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_choose_pop);
        setCanceledOnTouchOutside(true);
        Window w = getWindow();
        w.setGravity(Gravity.BOTTOM);
        w.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = w.getAttributes();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int height = windowManager.getDefaultDisplay().getHeight();
        // The dialog fills the screen width and half the display height, for example 960 px on a
        // 1920 px display.
        lp.height = height / 2;
        w.setAttributes(lp);

        initView();
        initData();
    }

    private void initView() {
        mIv_close = findViewById(R.id.close);
        mTabLayout = findViewById(R.id.tablayout);
        mRecyclerView = findViewById(R.id.recyclerview);
        mIv_close.setOnClickListener(this);
        mTabLayout.addOnTabSelectedListener(this);
        // The root entry gives tab 0 a parent in mResultList, so onTabSelected can read
        // mResultList.get(mTabCurrent) for every tab.
        mResultList.add(new AreaDataResult("0", "0", "0", 0));
        // Loads the level-1 list and adds the first tab. The adapter's highlight id is "0", so no
        // row is marked.
        getdata("1", "0", "0", 0,false);
    }

    private void initData() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;

        }

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        mTabCurrent = tab.getPosition();
        if (!itemClick) {
            int tabCount = mTabLayout.getTabCount();//一共有几个tab
            String id = "0";
            int position = 0;
            // With only the root entry there is no earlier choice to restore, so a tab selection
            // does nothing.
            if (mResultList.size() > 1) {
                //已经存在一个会一级的结果了
                if (mTabCurrent >= tabCount - 1) {
                    //选中的是最后一个tab
                    id = "0";
                    position = 0;
                } else {
                    id = mResultList.get(mTabCurrent + 1).getAreaId();
                    position = mResultList.get(mTabCurrent + 1).getPosition();
                }
                // Reloads the level for this tab with flag true, so no tab is added and the saved
                // positions stay unchanged. For example, reselecting tab 0 after a province was
                // chosen reloads level 1 with that province highlighted and scrolled to.
                getdata(String.valueOf(mTabCurrent + 1), mResultList.get(mTabCurrent).getCode(), id, position,true);
                Log.d("TAG", "onTabSelected: " + "level"+String.valueOf(mTabCurrent + 1));
            }
        }
    }

    private void addTab() {
        TabLayout.Tab tab = mTabLayout.newTab();
        mTabLayout.addTab(tab.setText("请选择"), true);
    }

    /**
     * Shows the list for the given level, or ends the dialog when that list is empty. The flag
     * marks a reload from a tab rather than a step forward after a click.
     */
    private void getdata(String level,String parentId, String id, int pos,boolean flag) {
        ArrayList<CityItem> itemList = getByLevel(level,pos,flag);

        if (itemList == null || itemList.size() == 0) {
            //为空就消失
            isLast = true;
            itemClick = false;
        }

        // This also covers the step past level 4, because getByLevel returns an empty list for
        // level "5".
        if (isLast) {
            mlistener.Select(mResultList);
            Log.d("TAG", "onItemClick: 消失");
            dismiss();
        } else {
            if (!flag) {
                addTab();
            }
            ChooseAddrAdapter mAdapter = new ChooseAddrAdapter(mContext, itemList, id);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mAdapter);
            if (flag) {
                // Only a reload scrolls, bringing the earlier choice into view. A fresh level
                // starts at the top.
                mRecyclerView.scrollToPosition(pos);
            }
            itemClick = false;
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String areaId = mAdapter.getData().get(position).getId();
                    String areaName = mAdapter.getData().get(position).getName();
                    String code = mAdapter.getData().get(position).getCode();
                    String levelbefore =mAdapter.getData().get(position).getLevel();

                    int tabCount = mTabLayout.getTabCount();
                    if (mTabCurrent < tabCount - 1) {//如果选中的不是最后一个tab，则把点击位置后的tab都删除
                        // With tabs [province, city, "请选择"] and tab 0 clicked, tabCount is 3:
                        // removal runs at index 2 and then at index 1, leaving the root entry and
                        // tab 0. Going from the end keeps the lower indexes valid.
                        for (int i = 0; i < (tabCount - 1 - mTabCurrent); i++) {
                            mTabLayout.removeTabAt(tabCount - 1 - i);
                            mResultList.remove(tabCount - 1 - i);
                        }
                    }
                    //刷新当前的tab的text
                    mTabLayout.getTabAt(mTabCurrent).setText(areaName);

                    // Saves the clicked position so a later reselection of this tab can scroll
                    // back to it.
                    mResultList.add(new AreaDataResult(areaId, code, areaName, position));
                    itemClick = true;
                    // The next level is the clicked item's own level plus one, so each item's
                    // level string must parse as an integer.
                    getdata(String.valueOf(Integer.parseInt(levelbefore)+1),code,areaId, position,false);
                }
            });
            itemClick = false;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public interface OnSelectOkListener {
        void Select(List<AreaDataResult> data);
    }

    public void setOnSelectOkListener(OnSelectOkListener listener) {
        this.mlistener = listener;
    }

    /**
     * Maps a level string from "1" to "4" onto the province, city, district or county lists,
     * walking AddressInfo's nested lists with the saved parent positions. Any other level returns
     * an empty list.
     */
    private ArrayList<CityItem> getByLevel(String level,int pos,boolean flag){
        ArrayList<CityItem> itemList = new ArrayList<>();
        int lv =-1;
        // a new selection records the clicked position for the parent level
        if (!flag){
            // Level n's list is reached through the choice made at level n - 1, so its position
            // goes into positions[n - 2]. Level "1" has no parent and nothing is stored.
            switch (level){
                case "2":
                    positions[0] = pos;
                    break;
                case "3":
                    positions[1] = pos;
                    break;
                case "4":
                    positions[2] = pos;
                    break;
            }
        }
        switch (level){
            case "1":
                lv = 0;
                break;
            case "2":
                lv = 1;
                break;
            case "3":
                lv = 2;
                break;
            case "4":
                lv = 3;
                break;
        }
        switch (lv){
            case 0:
                provinceItems = AddressInfo.getInstance().getProvinceBeanList();
                itemList = provinceItems;
                break;
            case 1:
                // The index is the province's list position, so AddressInfo's city lists must be
                // ordered like its province list.
                cityItems = AddressInfo.getInstance().getCityList().get(positions[0]);
                itemList = cityItems;
                break;
            case 2:
                districtItems = AddressInfo.getInstance().getDistrictList().get(positions[0]).get(positions[1]);
                itemList = districtItems;
                break;
            case 3:
                countryItems = AddressInfo.getInstance().getCountyList().get(positions[0]).get(positions[1]).get(positions[2]);
                itemList = countryItems;
                break;
        }
        return itemList;
    }
}
