/*
 * Tests a member's order screen. One test reaches it from the details screen; the other launches
 * it directly with a "uid" extra. The expected order ids are read from the back end's store and
 * compared, sorted, with the ids of the list's FooterData items. A search then narrows the list to
 * a single order, and its footer opens DetailInfoActivity. Another test makes the courier-list
 * route fail and checks that a waybill row can still load its stored value and be confirmed.
 */
package com.talveren.dianshang.saller.vipmanage;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.ordercenter.bean.FooterData;
import com.talveren.dianshang.saller.ordercenter.waitpay.DetailInfoActivity;
import com.talveren.server.bean.IntentKV;
import com.talveren.server.response.ItemInfoDTO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.SellerBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A member's orders, reached from the member's details. */
public class VipOrderTest extends MemberScreens {

    @Test
    public void theDetailsOpenTheMembersOrdersWhichASearchNarrowsAndARowOpensInFull() throws Exception {
        VipManageActivity list = openMembers();
        tapRow(list, "张伟");
        VipDetailsActivity details = launch(nextStarted(list, VipDetailsActivity.class));
        waitFor("the details", () -> details.findViewById(R.id.my_layout).getVisibility() == View.VISIBLE);
        // The icon is sent a down and up touch pair at (5, 5) in its own coordinates, rather than
        // performClick.
        touch(details.findViewById(R.id.take_img), 5, 5);
        Intent intent = nextStarted(details, VipOrderActivity.class);
        // The member id 30001 carries over from the details screen as a long "uid" extra.
        assertEquals(30001L, intent.getLongExtra("uid", 0));

        VipOrderActivity orders = launch(intent);
        List<String> expected = new ArrayList<>();
        // The expected ids come from the store itself, so the test follows the fixture's orders
        // whatever their count.
        for (JsonObject o : backend.store().findAll("orders", "buyerId", 30001)) expected.add(o.get("orderId").getAsString());
        // Both sides are sorted, since the screen's order need not match the store's.
        Collections.sort(expected);
        // Without this check, an empty list on both sides would pass the comparison.
        assertFalse(expected.isEmpty());
        waitFor("张伟's orders", () -> sorted(orderIds(orders)).equals(expected));

        // The order searched for is the lowest id in sort order.
        String one = expected.get(0);
        EditText search = (EditText) orders.findViewById(R.id.keyword_search);
        search.setText(one);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the order searched for", () -> orderIds(orders).equals(Collections.singletonList(one)));

        ListView lv = (ListView) orders.findViewById(R.id.lv);
        for (int i = 0; i < lv.getChildCount(); i++) {
            // getChildAt takes a visible index, so the adapter position is offset by the first
            // visible position.
            if (lv.getItemAtPosition(lv.getFirstVisiblePosition() + i) instanceof FooterData) {
                lv.getChildAt(i).findViewById(R.id.order_message).performClick();
            }
        }
        // The order id travels under IntentKV.defaultKey.
        assertEquals(one, nextStarted(orders, DetailInfoActivity.class).getStringExtra(IntentKV.defaultKey));
    }

    @Test
    public void aWaybillIsEditedEvenWhenTheCourierListFailedToLoad() throws Exception {
        // Every courier-list request now fails with 500, so the edit below runs without that list.
        backend.route("delivery/selectDeliveryCompany", r -> {
            throw new SellerBackend.ApiError(500, "服务器繁忙");
        });
        logIn();
        // The screen is launched directly for member 30006, skipping the list and details screens.
        VipOrderActivity orders = launch(new Intent(RuntimeEnvironment.getApplication(), VipOrderActivity.class)
                .putExtra("uid", 30006L));
        waitFor("赵磊's orders", () -> orderIds(orders).contains("202501050006"));
        ListView lv = (ListView) orders.findViewById(R.id.lv);
        // found keeps the last matching position and stays -1 if no row has order item 8000007.
        int found = -1;
        for (int i = 0; i < lv.getCount(); i++) {
            Object row = lv.getItemAtPosition(i);
            if (row instanceof ItemInfoDTO && ((ItemInfoDTO) row).getOrderItemId() == 8000007) found = i;
        }
        // A final copy is kept so the lambdas below can use it.
        int item = found;
        // Waiting for requests lets the failed courier-list call settle before the row is used.
        waitForRequests();
        row(lv, item).findViewById(R.id.add_logistics_btn).performClick();
        // The button fills the waybill field with the stored value, and the row is fetched again
        // because the list can rebind it.
        waitFor("the stored waybill", () -> "78341236540211".equals(text(row(lv, item), R.id.edit_waybill)));
        row(lv, item).findViewById(R.id.ensure_btn).performClick();
        // The confirm succeeds even though the courier list never loaded.
        waitForToast("编辑成功");
    }

    /** The on-screen row of a list position, scrolled into view. */
    private static View row(ListView lv, int position) {
        // setSelection scrolls the position to the top, and the explicit 480×800 measure and
        // layout pass creates its child views.
        lv.setSelection(position);
        lv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
        // A child's index is the position minus the first visible position, for example 7 − 5 = 2.
        return lv.getChildAt(position - lv.getFirstVisiblePosition());
    }

    /**
     * Collects one id per FooterData item, that is one per order, in list order, and skips item
     * rows.
     */
    private static List<String> orderIds(VipOrderActivity orders) {
        ListView lv = (ListView) orders.findViewById(R.id.lv);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < lv.getCount(); i++) {
            Object item = lv.getItemAtPosition(i);
            if (item instanceof FooterData) ids.add(((FooterData) item).getOrderId());
        }
        return ids;
    }

    /**
     * Sorts a copy, so the caller's list keeps its screen order.
     */
    private static List<String> sorted(List<String> ids) {
        List<String> out = new ArrayList<>(ids);
        Collections.sort(out);
        return out;
    }
}
