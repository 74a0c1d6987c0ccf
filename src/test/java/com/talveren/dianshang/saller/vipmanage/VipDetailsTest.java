/*
 * Tests a member's details screen, opened by tapping a row of the member list set up by
 * MemberScreens. One test rewrites buyer 30001's orders in the back end's store before opening the
 * screen. Its spending figures and item ranking can then be traced to the ORDERS data: the 158.00
 * and 96.50 orders are counted, and the 300.00 and 45.00 orders are not. Other tests copy fields
 * to the clipboard, toggle the note editor, and delete a member after the list loaded so the
 * details request fails.
 */
package com.talveren.dianshang.saller.vipmanage;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talveren.dianshang.saller.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

import static org.junit.Assert.assertEquals;

/** A member's details: profile, addresses, spending, top items; copying; the local note. */
public class VipDetailsTest extends MemberScreens {

    /** 张伟's orders: two paid (one of them in after-sale), one unpaid and one cancelled. */
    private static final String ORDERS = "["
            + "{orderId:'202501050001',buyerId:30001,buyerName:'张伟',state:6,paymentPrice:'158.00',createTime:'2025-01-05 10:00:00',"
            + " items:[{itemId:5001,skuId:70001,itemName:'智利车厘子 2斤装',num:2,payPrice:'79.00'}]},"
            + "{orderId:'202502100002',buyerId:30001,buyerName:'张伟',state:9,paymentPrice:'96.50',createTime:'2025-02-10 18:30:00',"
            + " items:[{itemId:5002,skuId:70003,itemName:'海南金煌芒 5斤装',num:1,payPrice:'58.50'},"
            + "        {itemId:5001,skuId:70001,itemName:'智利车厘子 2斤装',num:1,payPrice:'38.00'}]},"
            + "{orderId:'202503010003',buyerId:30001,buyerName:'张伟',state:1,paymentPrice:'300.00',createTime:'2025-03-01 09:00:00',"
            + " items:[{itemId:5003,skuId:70005,itemName:'赣南脐橙 10斤装',num:5,payPrice:'60.00'}]},"
            + "{orderId:'202503020004',buyerId:30001,buyerName:'张伟',state:7,paymentPrice:'45.00',createTime:'2025-03-02 09:00:00',"
            + " items:[{itemId:5003,skuId:70005,itemName:'赣南脐橙 10斤装',num:1,payPrice:'45.00'}]}]";

    /**
     * Holds the store's lock so the removal and the additions happen as one step for any other
     * code that locks the store.
     */
    private void give张伟TheseOrders() {
        Store store = backend.store();
        synchronized (store) {
            // Removing first makes every counted order come from ORDERS alone, whatever the
            // fixture held.
            for (JsonObject o : store.findAll("orders", "buyerId", 30001)) store.remove("orders", o);
            // Gson's JsonParser reads leniently, so the unquoted keys and single-quoted strings of
            // ORDERS parse.
            for (JsonElement o : JsonParser.parseString(ORDERS).getAsJsonArray()) store.list("orders").add(o);
        }
    }

    /** Taps a member's row in the list and opens the details screen it starts. */
    private VipDetailsActivity openDetails(VipManageActivity list, String name) throws Exception {
        // tapRow touches the row away from its call button, so the tap opens details rather than
        // the dial dialog.
        tapRow(list, name);
        // The intent the list started is launched by hand and returned as the running details
        // activity.
        return launch(nextStarted(list, VipDetailsActivity.class));
    }

    @Test
    public void aRowOpensTheMembersProfileAddressesSpendingAndTopItems() throws Exception {
        give张伟TheseOrders();
        VipDetailsActivity details = openDetails(openMembers(), "张伟");
        // The member id travels as a long extra named "uid".
        assertEquals(30001L, details.getIntent().getLongExtra("uid", 0));
        // The scroll view becomes visible only once the details answer arrived, so later reads see
        // loaded data.
        waitFor("the details", () -> details.findViewById(R.id.myscrollview).getVisibility() == View.VISIBLE);

        assertEquals("伟伟", text(details, R.id.nick_name));
        assertEquals("2023-03-15 10:24:36", text(details, R.id.creat_time));
        assertEquals("1280", text(details, R.id.integral));
        assertEquals("2", text(details, R.id.card));
        assertEquals("13912340001", text(details, R.id.phone_number));
        assertEquals("张伟", text(details, R.id.user_name));
        assertEquals("zhangwei@163.com", text(details, R.id.email_addr));

        ListView addresses = (ListView) details.findViewById(R.id.addr_lv);
        assertEquals(2, addresses.getAdapter().getCount());
        // Only the first row is checked; the two-row count above covers the second.
        assertEquals("北京市北京市海淀区中关村街道", text(addresses.getChildAt(0), R.id.receive_addr));

        // Only the paid orders count; the one in after-sale is a refund.
        assertEquals("254.50", text(details, R.id.consumption));
        // Two orders are counted, 158.00 + 96.50 = 254.50. The 300.00 and 45.00 orders add
        // nothing.
        assertEquals("2", text(details, R.id.consume_frequency));
        // Of the two counted orders, the 2025-02-10 one is later than the 2025-01-05 one, so its
        // amount and time are shown.
        assertEquals("96.50", text(details, R.id.last_consumption));
        assertEquals("2025-02-10 18:30:00", text(details, R.id.last_consume_time));
        // One of the two counted orders also counts as a refund.
        assertEquals("1", text(details, R.id.refund_frequency));
        ListView ranking = (ListView) details.findViewById(R.id.consumer_ranking);
        // Two items appear: the cherries in both counted orders and the mango in one. The oranges
        // occur only in uncounted orders.
        assertEquals(2, ranking.getAdapter().getCount());
        assertEquals("智利车厘子 2斤装", text(ranking.getChildAt(0), R.id.consumer_name));
        // consumer_price shows 3 here, the summed num of the cherries: 2 in the first order plus 1
        // in the second.
        assertEquals("3", text(ranking.getChildAt(0), R.id.consumer_price));
        assertEquals("海南金煌芒 5斤装", text(ranking.getChildAt(1), R.id.consumer_name));
    }

    @Test
    public void copiesNameEmailAndAddressAndKeepsANoteOnScreen() throws Exception {
        // 王芳 has a second address, which the address copy below needs.
        VipDetailsActivity details = openDetails(openMembers(), "王芳");
        waitFor("the details", () -> details.findViewById(R.id.myscrollview).getVisibility() == View.VISIBLE);
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);

        click(details, R.id.copy_username);
        // Each copy replaces the primary clip, so item 0 always holds the latest copied text.
        assertEquals("王芳", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(details, R.id.copy_email);
        assertEquals("wangfang@163.com", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        ListView addresses = (ListView) details.findViewById(R.id.addr_lv);
        // The copy button is looked up inside the second address row, so its address is copied and
        // not the first.
        addresses.getChildAt(1).findViewById(R.id.copy_addr).performClick();
        assertEquals("广东省广州市越秀区北京街道", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The first tap shows the note editor.
        click(details, R.id.edit_image);
        EditText note = (EditText) details.findViewById(R.id.edit_user_describe);
        assertEquals(View.VISIBLE, note.getVisibility());
        note.setText("只收工作日送货");
        // The second tap hides it again and shows the typed note in user_describe. Nothing here
        // checks that it reached the server.
        click(details, R.id.edit_image);
        assertEquals(View.GONE, note.getVisibility());
        assertEquals("只收工作日送货", text(details, R.id.user_describe));
    }

    @Test
    public void aMemberTheShopNoLongerHasShowsTheServersMessage() throws Exception {
        VipManageActivity list = openMembers();
        Store store = backend.store();
        synchronized (store) {
            // Member 30004 is removed after the list loaded, so the row tapped below still shows
            // while its details request fails.
            store.remove("members", store.find("members", "userId", 30004));
        }
        VipDetailsActivity details = openDetails(list, "刘洋");
        waitFor("the answer", () -> "会员不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The scroll view stays hidden because no details were shown for the refused member.
        assertEquals(View.GONE, details.findViewById(R.id.myscrollview).getVisibility());
    }
}
