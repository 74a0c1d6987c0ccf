/*
 * Checks the refund list reached from the after-sale menu and from the to-do screen. The first
 * page holds ten rows plus a footer that loads the next page, and a status filter popup narrows
 * the list to one state. When the first request is refused, the pull-to-refresh spinner must stop
 * and the server's message appears as a toast. From the to-do screen, two rows open the same
 * activity already limited to one status, each with its own title.
 */
package com.talveren.dianshang.saller.aftersale;

import android.support.v7.widget.RecyclerView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.menu.DaiBanActivity;
import com.talveren.dianshang.saller.menu.ShouHouActivity;
import com.talveren.server.response.TradeReturnGoodsDTO;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.SellerBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The refund and return list, its pages and its status filter, and the to-do rows that open it. */
public class RefundListTest extends AfterSaleSteps {

    /**
     * Collects the case ids of the rows in adapter order, so a test can compare both the set and
     * the order with a fixed list.
     */
    static List<Integer> ids(View list) {
        List<Integer> ids = new ArrayList<>();
        for (TradeReturnGoodsDTO row : rows(list)) ids.add(row.getId());
        return ids;
    }

    @Test
    public void theAfterSaleMenuListsEveryCaseAndFiltersByStatus() throws Exception {
        RefundActivity activity = openRefundList();
        View list = activity.findViewById(R.id.rv_refund);
        // The first page holds ten cases; row 9003 is checked for its order number and its 待确认
        // status.
        assertEquals(10, rows(list).size());
        View newest = rowOf(list, 9003);
        assertEquals("王芳", text(newest, R.id.tv_refund1));
        assertEquals("202412030002", text(newest, R.id.tv_refund3));
        assertEquals("待确认", text(newest, R.id.tv_status));

        // a full page leaves a footer that loads the next one when tapped
        ((RecyclerView) list).findViewHolderForAdapterPosition(10).itemView.performClick();
        // After the footer at adapter position 10 is clicked, the total of thirteen rows and the
        // statuses of 9012 and 9013 show that page two was appended to the first ten.
        waitFor("the second page", () -> rows(list).size() == 13);
        assertEquals("退款待接收确认", text(rowOf(list, 9013), R.id.tv_status));
        assertEquals("退货待接收确认", text(rowOf(list, 9012), R.id.tv_status));

        // Each filter pass opens the popup, picks a status and closes it, after which the list
        // must show only that status; for example, tv_status4 leaves 9005 and 9004, both 待收货.
        click(activity, R.id.tv_shaixuan);
        popupClick(R.id.tv_status4);
        popupClick(R.id.iv_close);
        waitFor("the 待收货 cases", () -> ids(list).equals(Arrays.asList(9005, 9004)));
        assertEquals("待收货", text(rowOf(list, 9004), R.id.tv_status));

        click(activity, R.id.tv_shaixuan);
        popupClick(R.id.tv_status10);
        popupClick(R.id.iv_close);
        waitFor("the 退款待接收确认 case", () -> ids(list).equals(Arrays.asList(9013)));
    }

    @Test
    public void aRefusedFirstPageStopsTheSpinner() throws Exception {
        // Every call to the list route throws an API error with code 500, so the first page never
        // arrives.
        backend.route("afterSaleSeller/refundSellerList", r -> {
            throw new SellerBackend.ApiError(500, "服务繁忙");
        });
        ShouHouActivity menu = openModule("售后管理", ShouHouActivity.class);
        click(menu, R.id.tv_shouhou1);
        RefundActivity activity = launch(nextStarted(menu, RefundActivity.class));
        waitForToast("服务繁忙");
        // The spinner must be stopped even though the request failed, or the layout would stay in
        // its refreshing state.
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.swipe_layout)).isRefreshing());
    }

    @Test
    public void theToDoRowsOpenTheListOfOneStatus() throws Exception {
        DaiBanActivity todo = openModule("待办事项", DaiBanActivity.class);
        // rl_daiban3 opens the cases to receive, titled 售后待收货, with the filter button hidden.
        click(todo, R.id.rl_daiban3);
        RefundActivity toReceive = launch(nextStarted(todo, RefundActivity.class));
        View list = toReceive.findViewById(R.id.rv_refund);
        waitFor("the cases to receive", () -> ids(list).equals(Arrays.asList(9005, 9004)));
        assertEquals("售后待收货", text(toReceive.getWindow().getDecorView(), R.id.tv_head_name));
        assertEquals(View.GONE, toReceive.findViewById(R.id.tv_shaixuan).getVisibility());

        // The to-do screen is still open, so its second row is tapped on the same activity; the
        // list it opens shows the three cases awaiting confirmation, 9003, 9002 and 9001.
        click(todo, R.id.rl_daiban4);
        RefundActivity toConfirm = launch(nextStarted(todo, RefundActivity.class));
        View list2 = toConfirm.findViewById(R.id.rv_refund);
        waitFor("the cases to confirm", () -> ids(list2).equals(Arrays.asList(9003, 9002, 9001)));
        assertEquals("售后待确认", text(toConfirm.getWindow().getDecorView(), R.id.tv_head_name));
    }
}
