/*
 * Manages one full-screen popup menu whose entries depend on the user's permission ids.
 * refreshMenuMap fills a fixed table from permission id to MenuItem, and setUserMenuData turns the
 * given ids into the list shown in a four-column grid. _show builds a new popup with that grid on
 * a one-page ViewPager with a circle indicator, or shows a toast and returns when the list is
 * empty. Tapping an entry starts the activity chosen by its menu id, and the close button or the
 * rlClick area dismisses the popup. onDestroy empties the table and drops the views; the next
 * setUserMenuData refills the table.
 */
package com.talveren.dianshang.saller.utils.menu_test;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.distribution.DistributeSaleActivity;
import com.talveren.dianshang.saller.menu.DaiBanActivity;
import com.talveren.dianshang.saller.menu.DangAnActivity;
import com.talveren.dianshang.saller.menu.DianPuActivity;
import com.talveren.dianshang.saller.menu.ShangPinActivity;
import com.talveren.dianshang.saller.menu.ShouHouActivity;
import com.talveren.dianshang.saller.ordercenter.OrderCenterActivity;
import com.talveren.dianshang.saller.purchaseorder.ValetOrderActivity;
import com.talveren.dianshang.saller.scancode.StockCheckActivity;
import com.talveren.dianshang.saller.scancode.inbound.InboundListActivity;
import com.talveren.dianshang.saller.scancode.outbound.OutboundListActivity;
import com.talveren.dianshang.saller.vipmanage.VipManageActivity;
import com.talveren.server.BaseAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

public class PopupMenuUtil_Test {
    private static final String TAG = "PopupMenuUtil";

    /**
     * The holder class creates INSTANCE only when getInstance first loads it.
     */
    private static class MenuUtilHolder{
        /**
         * 单例对象实例
         */
        public static PopupMenuUtil_Test INSTANCE = new PopupMenuUtil_Test();
    }
    public static  PopupMenuUtil_Test getInstance(){
        return MenuUtilHolder.INSTANCE;
    }

    private PopupMenuUtil_Test() {

    }

    private PopupWindow popupWindow;

    private View rootVew;
    private View view1 ;
    private View view2 ;

    private ViewPager vp_menu ;
    private List<View> viewList;

    private MagicIndicator mi_menu;

    private RecyclerView rv_menu ;
    private MenuAdapter mAdapter;

    /**
     * Entries to show, in the order of the ids passed to setUserMenuData; the grid adapter is
     * built on this list.
     */
    private List<MenuItem> mData = new ArrayList<>();
    /**
     * Maps permission id to menu entry; it is filled only while empty.
     */
    private Map<Integer,MenuItem> allMenu = new HashMap<Integer, MenuItem>();

    private ImageView ivBtn;// 关闭按钮
    private RelativeLayout rlClick;

    //菜单列表
    private LinearLayout llTest1;
    private LinearLayout llTest2;
    private LinearLayout llTest3;
    private LinearLayout llTest4;
    private LinearLayout llTest5;
    private LinearLayout llTest6;
    private LinearLayout llTest7;
    private LinearLayout llTest8;
    private LinearLayout llTest9;
    private LinearLayout llTest10;
    private LinearLayout llTest11;
    private LinearLayout llTest12;
    private LinearLayout llTest13;
    private LinearLayout llTest14;
    private LinearLayout llTest15;
    private LinearLayout llTest16;
    private LinearLayout llTest17;
    private LinearLayout llTest18;

    /**
     * Built once per instance, on the first _createView, from the screen density of that call's
     * context.
     */
    float[] animatorProperty = null ;
    int top = 0;
    int bottom = 0;

    /**
     * Keys are permission ids; the first MenuItem argument is the menu id that the grid click
     * switch maps to an activity.
     */
    public void refreshMenuMap(){
        //  菜单权限id与菜单项的对应关系
        if (allMenu.isEmpty()) {
            allMenu.put(94, new MenuItem(1, R.mipmap.icn_daibanshixiang, R.string.daibanshixiang));
            allMenu.put(1, new MenuItem(2, R.mipmap.icn_shangpinguanli, R.string.shangpinguanli));
            allMenu.put(3, new MenuItem(3, R.mipmap.icn_dingdanzhongxin, R.string.dingdanzhongxin));
            allMenu.put(4, new MenuItem(4, R.mipmap.icn_danganshezhi, R.string.danganshezhi));
            allMenu.put(5, new MenuItem(5, R.mipmap.icn_shouhouguanli, R.string.shouhouguanli));
            allMenu.put(7, new MenuItem(6, R.mipmap.icn_huiyuanguanli, R.string.huiyuanguanli));
            allMenu.put(109, new MenuItem(7, R.mipmap.icn_fenxiaoguanli, R.string.fenxiaoguanli));
            allMenu.put(2, new MenuItem(8, R.mipmap.icn_dianpuguanli, R.string.dianpuguanli));
            allMenu.put(110, new MenuItem(12, R.mipmap.icn_kucunchaxun, R.string.kucunchaxun));

            // The permission id for the guide order entry depends on which server domain
            // BaseAction is set to; both ids map to menu id 9.
            if(BaseAction.DOMAIN.equals("https://seller.example/mobile-seller")){
                allMenu.put(542, new MenuItem(9, R.mipmap.icn_daikexiadan, R.string.vip_daogou));
            }else{
                allMenu.put(553, new MenuItem(9, R.mipmap.icn_daikexiadan, R.string.vip_daogou));
            }

        }
    }

    /**
     * Each call inflates a new layout and PopupWindow and replaces the previous references.
     */
    private void _createView(Context context) {
        rootVew = LayoutInflater.from(context).inflate(R.layout.popup_menu,null);
        popupWindow = new PopupWindow(rootVew, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            //需要用这行代码点击外部才会消失，不然不会消失
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            if (animatorProperty == null) {
                top = dip2px(context, 310);
                bottom = dip2px(context, 210);
                //                       0        1       2       3       4
                animatorProperty = new float[]{bottom, 60, -30, -30, 0};
            }
            initLayout(context);
    }



    /**
     * Rounds dp to whole pixels by adding 0.5 before truncating: at density 2.0, 310 dp gives
     * 620.5 and thus 620.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }



    private void initMagicIndicator(Context context) {

        CircleNavigator mCircleNavigator = new CircleNavigator(context);
        // One circle per pager page; tapping a circle switches to that page.
        mCircleNavigator.setCircleCount(viewList.size());
        mCircleNavigator.setCircleColor(context.getResources().getColor(R.color.white));
        mCircleNavigator.setCircleClickListener(new CircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                vp_menu.setCurrentItem(index);
            }
        });
        mCircleNavigator.setStartInterpolator(new AccelerateInterpolator());
        mi_menu.setNavigator(mCircleNavigator);

    }

    private void initLayout(Context context) {
        rlClick = (RelativeLayout) rootVew.findViewById(R.id.rlClick);
        ivBtn = (ImageView) rootVew.findViewById(R.id.popup_close);
        ivBtn.setOnClickListener(new MViewClick());
        rlClick.setOnClickListener(new MViewClick());

        vp_menu = rootVew.findViewById(R.id.vp_menu);
        view1 = LayoutInflater.from(context).inflate(R.layout.aaa_menu_test, null);

        // Only one page so far: view1, which holds the menu grid.
        viewList = new ArrayList<>();
        viewList.add(view1);

        mi_menu = rootVew.findViewById(R.id.mi_menu);
        initMagicIndicator(context);

        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return viewList.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View childView = viewList.get(position);
                container.addView(childView);
                return childView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView(viewList.get(position));
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }
        };

        vp_menu.setAdapter(pagerAdapter);

        // Keeps the indicator's selected circle in step with paging.
        ViewPagerHelper.bind(mi_menu, vp_menu);


        rv_menu = view1.findViewById(R.id.rv_menu);
        rv_menu.setLayoutManager(new GridLayoutManager(context, 4));
        mAdapter = new MenuAdapter(mData, context);
        // Turns on the adapter's item load animation, which MenuAdapter.startAnim delays per item.
        mAdapter.openLoadAnimation();

        rv_menu.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Routes by the entry's menu id, not by grid position, so the order set by
                // setUserMenuData does not change which activity opens.
                switch (mAdapter.getData().get(position).getMenu_id()){
                    case 1:
                        context.startActivity(new Intent(context, DaiBanActivity.class));
                        break;
                    case 2:
                        context.startActivity(new Intent(context, ShangPinActivity.class));
                        break;
                    case 3:
                        context.startActivity(new Intent(context, OrderCenterActivity.class));
                        break;
                    case 4:
                        context.startActivity(new Intent(context, DangAnActivity.class));
                        break;
                    case 5:
                        context.startActivity(new Intent(context, ShouHouActivity.class));
                        break;
                    case 6:
                        context.startActivity(new Intent(context, VipManageActivity.class));
                        break;
                    case 7:
                        context.startActivity(new Intent(context, DistributeSaleActivity.class));
                        break;
                    case 8:
                        context.startActivity(new Intent(context, DianPuActivity.class));
                        break;
                    case 9:
                        context.startActivity(new Intent(context, ValetOrderActivity.class));
                        break;
                    case 10:
                        context.startActivity(new Intent(context, InboundListActivity.class));
                        break;
                    case 11:
                        context.startActivity(new Intent(context, OutboundListActivity.class));
                        break;

                    case 12:
                        context.startActivity(new Intent(context, StockCheckActivity.class));
                        break;
                }
            }
        });

        rv_menu.setAdapter(mAdapter);
    }

    /**
     * 关闭弹窗
     */
    public void _rlClickAction() {
        // Does nothing until initLayout has bound both views, and nothing after onDestroy has
        // cleared them.
        if (ivBtn != null && rlClick != null ){
            _close();
        }
    }
    //==== 菜单相关方法 start ====/
    public boolean setUserMenuData(List<Integer> menuIds) {

        // Makes sure the table exists; after onDestroy, this refills it.
        refreshMenuMap();

        mData.clear();
        // Ids without an entry are skipped, and a repeated id adds the same entry again. For
        // example, ids 1, 999, 3 show the entries with menu ids 2 and 3, in that order.
        for (int menu_id : menuIds) {
            if (allMenu.get(menu_id) != null) {
                mData.add(allMenu.get(menu_id));
            }
        }
        // Always returns true.
        return true;
    }

    //==== 弹窗相关方法 start ====/
    public void _show(Context context, View parent) {
        // An empty list shows a permission error toast instead of the popup; this happens when
        // none of the ids are known or setUserMenuData was never called.
        if (mData.size() <= 0) {
            Toast.makeText(context, "权限验证错误！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The popup is rebuilt on every show, so the grid reflects the current mData.
        _createView(context);
        if (popupWindow != null && !_isShowing()) {
            popupWindow.setAnimationStyle(R.style.pop_animation);
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /**
     * Returns true as soon as any id has an entry. It reads the table filled by refreshMenuMap, so
     * it returns false while that table is empty.
     */
    public boolean checkAuthority(List<Integer> menuId) {
        for (int menu_id : menuId) {
            if (allMenu.get(menu_id) != null) {
                return true;
            }
        }
        return false;
    }
    public void _close() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public boolean _isShowing() {
        if (popupWindow == null) {
            return false;
        } else {
            return popupWindow.isShowing();
        }
    }

    public void setAnimator() {
        if (popupWindow != null) {
            popupWindow.setAnimationStyle(R.style.pop_animation);
            // update() applies the changed animation style to a popup that already exists.
            popupWindow.update();
        }
    }

    public void cancelAnimator() {
        if (popupWindow != null && popupWindow.isShowing()) {
            // Style 0 means no window animation.
            popupWindow.setAnimationStyle(0);
            popupWindow.update();
        }
    }

    public void onDestroy() {
        // 置空缓存
        allMenu.clear();
        // Dismisses the popup before dropping the reference to it.
        _close();
        popupWindow = null;
        rootVew = null;
        view1 = null;
        vp_menu = null;
        viewList = null;
        mi_menu = null;
        rv_menu = null;
        mAdapter = null;
        ivBtn = null;
        rlClick = null;
    }
    /**
     * 弹窗相关方法 end }====
     *
     * @description 按钮点击事件，只定义一个事件，用条件区别点击
     */
    private class MViewClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Views other than these two are ignored; both of them lead through _rlClickAction to
            // _close.
            if (v == rlClick || v == ivBtn) {
                //点击关闭事件
                _rlClickAction();
            }
        }
    }
}
