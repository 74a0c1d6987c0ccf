/*
 * Detects the soft keyboard opening and closing by watching the visible height of an activity's
 * decor view. setListener builds an instance that registers a global layout listener. On each
 * layout pass the visible frame height is compared with a remembered baseline, and a change above
 * 200 px reports keyBoardShow or keyBoardHide with the size of the change.
 */
package com.talveren.dianshang.saller.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.talveren.dianshang.saller.App;

/**
 * 软键盘的监听
 */

public class SoftKeyboardUtil {
    private View rootView;//activity的根视图
    int rootViewVisibleHeight;//纪录根视图的显示高度
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    public SoftKeyboardUtil(Activity activity) {

        //获取activity的根视图
        rootView = activity.getWindow().getDecorView();
        // The baseline starts at the screen height kept by App. If that is 0, the first layout
        // pass only records the measured height and reports nothing.
        rootViewVisibleHeight =  App.getApp().heightPixels;
        //监听视图树中全局布局发生改变或者视图树中的某个视图的可视状态发生改变
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取当前界面可视部分
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                //获取root在窗体的可视区域
                int rootInvisibleHeight = r.height();
                System.out.println("TAG"+rootInvisibleHeight);
                if(rootViewVisibleHeight == 0){
                    rootViewVisibleHeight = rootInvisibleHeight;
                    return;
                }

                //rootInvisibleHeight不变的情况，说明软件盘的现实状态未改变
                if(rootViewVisibleHeight == rootInvisibleHeight){
                    return;
                }
                //rootInvisibleHeight变化了，说明屏幕超生了变化
                //可视高度减少超过200，键盘弹出
                if(rootViewVisibleHeight - rootInvisibleHeight >200){
                    //根据改变回调监听
                    if(onSoftKeyBoardChangeListener !=null){
                        // Example: the baseline is 1920 and the visible height drops to 1100, a
                        // difference of 820, which is above 200. keyBoardShow(820) is called and
                        // the baseline becomes 1100. Changes of 200 px or less keep the old
                        // baseline.
                        onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight- rootInvisibleHeight);
                    }
                    rootViewVisibleHeight = rootInvisibleHeight;
                }else if(rootInvisibleHeight - rootViewVisibleHeight>200){
                    if(onSoftKeyBoardChangeListener !=null){
                        onSoftKeyBoardChangeListener.keyBoardHide( rootInvisibleHeight-rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = rootInvisibleHeight;
                }

            }
        });
    }


    public interface  OnSoftKeyBoardChangeListener{
        void keyBoardShow(int height);
        void keyBoardHide(int height);
    }

    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener){

        this.onSoftKeyBoardChangeListener  = listener;

    }

    /**
     * The instance stays alive through the view tree observer's reference to its layout listener.
     * Layout passes before the listener is set are skipped by the null checks.
     */
    public static void setListener(Activity activity,OnSoftKeyBoardChangeListener listener){

        new SoftKeyboardUtil(activity).setOnSoftKeyBoardChangeListener(listener);

    }



}
