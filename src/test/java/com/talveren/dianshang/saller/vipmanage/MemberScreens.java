package com.talveren.dianshang.saller.vipmanage;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.talveren.dianshang.saller.R;
import com.talveren.server.response.ShopCustomerReportDTO;
import com.talveren.testing.BackendTest;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the member tests: the member list as the seller opens it after logging in, its rows,
 * and taps on them.
 */
abstract class MemberScreens extends BackendTest {

    /** Logs in and opens the member list (Home ▸ more ▸ 会员管理), waiting for its first page. */
    VipManageActivity openMembers() throws Exception {
        VipManageActivity list = openModule("会员管理", VipManageActivity.class);
        waitFor("the member list", () -> !adapter(list).getData().isEmpty());
        return list;
    }

    static VipmanageItemAdapter adapter(Activity list) {
        return (VipmanageItemAdapter) ((RecyclerView) list.findViewById(R.id.lv)).getAdapter();
    }

    static List<String> names(Activity list) {
        List<String> names = new ArrayList<>();
        for (ShopCustomerReportDTO m : adapter(list).getData()) names.add(m.getUserName());
        return names;
    }

    /** The shown row of a member. */
    static View row(Activity list, String name) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.lv);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(names(list).indexOf(name));
        return holder.itemView;
    }

    /** A finger's tap on a member's row, away from its call button. */
    static void tapRow(Activity list, String name) {
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.lv);
        View row = row(list, name);
        touch(rv, row.getLeft() + 20, row.getTop() + row.getHeight() / 2f);
    }

    static void touch(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

}
