/*
 * Builds and drives a full-screen popup menu held by one shared instance. _show inflates the
 * layout into a new PopupWindow, fills a ViewPager with one page of twelve tiles, binds a circle
 * indicator to it, and slides the tiles up with translationY animations. Tapping the rlClick view
 * rotates the close button back, slides the tiles away and closes the window 300 ms later. Tapping
 * tiles 1 to 8 starts an activity and closes the menu at once. Dismissal nulls every view field,
 * so each _show builds the views again, while the animation distances computed on the first build
 * are kept.
 */
package com.talveren.dianshang.saller.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.distribution.DistributeSaleActivity;
import com.talveren.dianshang.saller.menu.DaiBanActivity;
import com.talveren.dianshang.saller.menu.DangAnActivity;
import com.talveren.dianshang.saller.menu.DianPuActivity;
import com.talveren.dianshang.saller.menu.ShangPinActivity;
import com.talveren.dianshang.saller.menu.ShouHouActivity;
import com.talveren.dianshang.saller.ordercenter.OrderCenterActivity;
import com.talveren.dianshang.saller.vipmanage.VipManageActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

public class PopupMenuUtil {

    private static final String TAG = "PopupMenuUtil";
    private View rootVew;
    /**
     * Translation keyframes in pixels for the opening slide. It stays null until the first
     * _createView and is never cleared, so top, bottom and this array keep the density of the
     * first context passed to _show.
     */
    float[] animatorProperty = null;
    /**
     * Pixel distance the first four tiles travel when closing; bottom is the distance for the
     * other eight and also the starting offset of the opening slide.
     */
    int top = 0;
    int bottom = 0;
    Toast toast = null;
    private PopupWindow popupWindow;
    private RelativeLayout rlClick;
    private LinearLayout llTest1, llTest2, llTest3, llTest4, llTest5, llTest6;
    private LinearLayout llTest7, llTest8, llTest9, llTest10, llTest11, llTest12;
    private ImageView ivBtn;
    private ViewPager vp_menu;
    private MagicIndicator mi_menu;
    private View view1, view2;
    private List<View> viewList;

    /**
     * Holder idiom: INSTANCE is created when getInstance first loads this class, and every caller
     * then shares the same fields and window.
     */
    private static class MenuUtilHolder {
        public static PopupMenuUtil INSTANCE = new PopupMenuUtil();
    }


    public static PopupMenuUtil getInstance() {
        return MenuUtilHolder.INSTANCE;
    }

    /**
     * Rebuilds the whole view tree for one showing and is called from _show only when no window is
     * visible. The window matches its parent in both dimensions (-1 is MATCH_PARENT), and being
     * focusable lets it take key input such as back.
     */
    private void _createView(Context mContext) {
        rootVew = LayoutInflater.from(mContext).inflate(R.layout.popup_menu, null);
        popupWindow = new PopupWindow(rootVew, -1, -1);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Any dismissal, whether from _close or from the window itself, goes through this listener
        // and drops all view references so the next _show starts fresh.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                _releaseViews();
            }
        });

        // Example at density 2.0: top = 310*2+0.5 = 620 and bottom = 420, giving keyframes 420,
        // 60, -30, -30, 0. Each tile starts 420 px below its place, rises past it to -30 and
        // settles at 0.
        if (null == animatorProperty) {
            top = dip2px(mContext, 310);
            bottom = dip2px(mContext, 210);
            animatorProperty = new float[]{bottom, 60, -30, -30, 0};
        }
        initLayout(mContext);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before the int cast truncates; at density 3.0, 310
     * dp gives 930.5, which becomes 930.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Must run after viewList is filled and mi_menu is found, since the circle count comes from
     * the list size and the navigator is set on mi_menu; with one page, one circle is drawn.
     * Clicking a circle moves the pager to that page.
     */
    private void initMagicIndicator(Context mContext) {
        CircleNavigator circleNavigator = new CircleNavigator(mContext);
        circleNavigator.setCircleCount(viewList.size());
        circleNavigator.setCircleColor(mContext.getResources().getColor(R.color.white));
        circleNavigator.setCircleClickListener(new CircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                vp_menu.setCurrentItem(index);
            }
        });

        circleNavigator.setStartInterpolator(new AccelerateInterpolator());
        mi_menu.setNavigator(circleNavigator);
    }

    /**
     * Order matters: viewList and mi_menu are set before initMagicIndicator, and the adapter is
     * set before ViewPagerHelper.bind links page scrolling to the indicator.
     */
    private void initLayout(final Context mContext) {
        rlClick = (RelativeLayout) rootVew.findViewById(R.id.rlClick);
        ivBtn = (ImageView) rootVew.findViewById(R.id.popup_close);

        vp_menu = (ViewPager) rootVew.findViewById(R.id.vp_menu);

        view1 = LayoutInflater.from(mContext).inflate(R.layout.menu_first_version, null);

        viewList = new ArrayList<>();

        viewList.add(view1);

        mi_menu = (MagicIndicator) rootVew.findViewById(R.id.mi_menu);

        initMagicIndicator(mContext);

        // Pages are the prebuilt views themselves: instantiateItem adds the list entry to the
        // container and returns it as the key, so isViewFromObject compares by identity and
        // destroyItem removes that same instance.
        PagerAdapter adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return viewList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = viewList.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView(viewList.get(position));
            }
        };

        vp_menu.setAdapter(adapter);

        ViewPagerHelper.bind(mi_menu, vp_menu);

        llTest1 = (LinearLayout) view1.findViewById(R.id.ll_1);
        llTest2 = (LinearLayout) view1.findViewById(R.id.ll_2);
        llTest3 = (LinearLayout) view1.findViewById(R.id.ll_3);
        llTest4 = (LinearLayout) view1.findViewById(R.id.ll_4);
        llTest5 = (LinearLayout) view1.findViewById(R.id.ll_5);
        llTest6 = (LinearLayout) view1.findViewById(R.id.ll_6);
        llTest7 = (LinearLayout) view1.findViewById(R.id.ll_7);
        llTest8 = (LinearLayout) view1.findViewById(R.id.ll_8);
        llTest9 = (LinearLayout) view1.findViewById(R.id.ll_9);
        llTest10 = (LinearLayout) view1.findViewById(R.id.ll_10);
        llTest11 = (LinearLayout) view1.findViewById(R.id.ll_11);
        llTest12 = (LinearLayout) view1.findViewById(R.id.ll_12);

        // Each listener carries its index. Index 0 on rlClick runs the animated close, and indices
        // 1 to 8 open screens (see MViewClick).
        rlClick.setOnClickListener(new MViewClick(0, mContext));
        llTest1.setOnClickListener(new MViewClick(1, mContext));
        llTest2.setOnClickListener(new MViewClick(2, mContext));
        llTest3.setOnClickListener(new MViewClick(3, mContext));
        llTest4.setOnClickListener(new MViewClick(4, mContext));
        llTest5.setOnClickListener(new MViewClick(5, mContext));
        llTest6.setOnClickListener(new MViewClick(6, mContext));
        llTest7.setOnClickListener(new MViewClick(7, mContext));
        llTest8.setOnClickListener(new MViewClick(8, mContext));
        llTest9.setOnClickListener(new MViewClick(9, mContext));
        llTest10.setOnClickListener(new MViewClick(10, mContext));
        llTest11.setOnClickListener(new MViewClick(11, mContext));
        llTest12.setOnClickListener(new MViewClick(12, mContext));

        // These touch listeners only dim a tile while it is pressed. They return false, so the
        // click listeners above still fire.
        llTest1.setOnTouchListener(new MViewTouch());
        llTest2.setOnTouchListener(new MViewTouch());
        llTest3.setOnTouchListener(new MViewTouch());
        llTest4.setOnTouchListener(new MViewTouch());
        llTest5.setOnTouchListener(new MViewTouch());
        llTest6.setOnTouchListener(new MViewTouch());
        llTest7.setOnTouchListener(new MViewTouch());
        llTest8.setOnTouchListener(new MViewTouch());
        llTest9.setOnTouchListener(new MViewTouch());
        llTest10.setOnTouchListener(new MViewTouch());
        llTest11.setOnTouchListener(new MViewTouch());
        llTest12.setOnTouchListener(new MViewTouch());

    }

    private void showToast(Context mContext, String str) {
        if (null == toast) {
            toast = Toast.makeText(mContext, str, Toast.LENGTH_SHORT);
        } else {
            toast.setText(str);
        }
        toast.show();
    }

    /**
     * Starts all twelve slide-in animations at once on the shared keyframes, with durations of 500
     * or 430 ms in a long, short, short, long pattern. It needs animatorProperty and the tile
     * fields, so it runs only right after _createView.
     */
    private void _openPopupWindowAction() {
        _startAnimation(llTest1, 500, animatorProperty);

        _startAnimation(llTest2, 430, animatorProperty);

        _startAnimation(llTest3, 430, animatorProperty);

        _startAnimation(llTest4, 500, animatorProperty);

        _startAnimation(llTest5, 500, animatorProperty);

        _startAnimation(llTest6, 430, animatorProperty);

        _startAnimation(llTest7, 430, animatorProperty);

        _startAnimation(llTest8, 500, animatorProperty);

        _startAnimation(llTest9, 500, animatorProperty);

        _startAnimation(llTest10, 430, animatorProperty);

        _startAnimation(llTest11, 430, animatorProperty);

        _startAnimation(llTest12, 500, animatorProperty);
    }

    /**
     * The null check makes this do nothing once views are released, such as on a second tap after
     * dismissal. It rotates the close button from 135 to 0 degrees and sends tiles 1 to 4 down by
     * top and tiles 5 to 12 by bottom over 200 or 300 ms. It then closes after 300 ms, matching
     * the longest animation, so the window is not removed mid-slide.
     */
    public void _rlClickAction() {
        if (null != ivBtn && null != rlClick) {
            ObjectAnimator _animator = ObjectAnimator.ofFloat(ivBtn, "rotation", 135, 0);
            _animator.setDuration(300);
            _animator.start();

            _closeAnimation(llTest1, 300, top);

            _closeAnimation(llTest2, 200, top);

            _closeAnimation(llTest3, 200, top);

            _closeAnimation(llTest4, 300, top);

            _closeAnimation(llTest5, 300, bottom);

            _closeAnimation(llTest6, 200, bottom);

            _closeAnimation(llTest7, 200, bottom);

            _closeAnimation(llTest8, 300, bottom);

            _closeAnimation(llTest9, 300, bottom);

            _closeAnimation(llTest10, 200, bottom);

            _closeAnimation(llTest11, 200, bottom);

            _closeAnimation(llTest12, 300, bottom);

            rlClick.postDelayed(new Runnable() {
                @Override
                public void run() {
                    _close();
                }
            }, 300);
        }
    }

    // 弹出
    public void _show(final Context mContext, View view) {
        // A window that is already showing is kept; otherwise a new window is built and shown.
        if (_isShowing()) return;
        // A fresh window is always created first, so the isShowing check below mainly guards
        // against a null window.
        _createView(mContext);
        if (null != popupWindow && !popupWindow.isShowing()) {
            // With NO_GRAVITY at offset 0,0 the full-screen window sits at the top-left; view
            // supplies the window token to attach to.
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
            _openPopupWindowAction();
        }
    }

    // 关闭
    public void _close() {
        // Dismissing runs the dismiss listener, which clears all view fields. popupWindow is also
        // set to null here so _isShowing reports false right after.
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * animatorProperty, top and bottom are kept, so they are not recomputed by the next
     * _createView.
     */
    private void _releaseViews() {
        popupWindow = null;
        rootVew = null;
        rlClick = null;
        ivBtn = null;
        vp_menu = null;
        mi_menu = null;
        view1 = null;
        viewList = null;
        llTest1 = llTest2 = llTest3 = llTest4 = llTest5 = llTest6 = null;
        llTest7 = llTest8 = llTest9 = llTest10 = llTest11 = llTest12 = null;
    }

    /**
     * Null-safe because the window reference is dropped on each dismissal.
     */
    public boolean _isShowing() {
        if (null == popupWindow) return false;
        return popupWindow.isShowing();
    }

    /**
     * Gives press feedback by setting alpha to 0.5 on down and back to 1.0 on up or cancel, so an
     * interrupted touch does not leave the tile dimmed.
     */
    private class MViewTouch implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setAlpha(0.5f);
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                    v.setAlpha(1.0f);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    v.setAlpha(1.0f);
                    break;
            }
            return false;
        }
    }

    /**
     * The context is the one passed to _show and is used to start the target activity. _close
     * follows each start, so the menu is dismissed once navigation begins.
     */
    private class MViewClick implements View.OnClickListener {

        public int index = 0;
        public Context context;

        public MViewClick(int index, Context _context) {
            this.index = index;
            this.context = _context;
        }

        @Override
        public void onClick(View v) {
            // 0 : _rlClickAction();  1 - 8 : new Intent
            switch (index) {
                case 0:
                    _rlClickAction();
                    break;
                case 1:
                    context.startActivity(new Intent(context, DaiBanActivity.class));
                    _close();
                    break;
                case 2:
                    context.startActivity(new Intent(context, ShangPinActivity.class));
                    _close();
                    break;
                case 3:
                    context.startActivity(new Intent(context, OrderCenterActivity.class));
                    _close();
                    break;
                case 4:
                    context.startActivity(new Intent(context, DangAnActivity.class));
                    _close();
                    break;
                case 5:
                    context.startActivity(new Intent(context, ShouHouActivity.class));
                    _close();
                    break;
                case 6:
                    context.startActivity(new Intent(context, VipManageActivity.class));
                    _close();
                    break;
                case 7:
                    context.startActivity(new Intent(context, DistributeSaleActivity.class));
                    _close();
                    break;
                case 8:
                    context.startActivity(new Intent(context, DianPuActivity.class));
                    _close();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Slides a view from its resting place to num pixels away; a positive num moves it down.
     */
    private void _closeAnimation(View view, int duration, int num) {
        ObjectAnimator _animator = ObjectAnimator.ofFloat(view, "translationY", 0, num);
        _animator.setDuration(duration);
        _animator.start();
    }

    /**
     * Animates translationY through every value in num in order, with the keyframes spread evenly
     * over the duration.
     */
    private void _startAnimation(View view, int duration, float[] num) {
        ObjectAnimator _animator = ObjectAnimator.ofFloat(view, "translationY", num);
        _animator.setDuration(duration);
        _animator.start();
    }
}
