/*
 * Places valet orders end to end: choose a member, pick goods, change quantities and delivery,
 * submit, then check the stored order and the order center. The tests also cover the submit checks
 * in their order, quantity limits against stock, row removal, and a German default locale where
 * numbers are formatted with decimal commas. Prices are checked both as screen text and as stored
 * strings with two decimals.
 */
package com.talveren.dianshang.saller.purchaseorder;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.ordercenter.OrderCenterActivity;
import com.talveren.dianshang.saller.ordercenter.OrderlistAdapter;

import org.junit.Test;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An order placed on a member's behalf, and the checks the valet order screen makes. */
public class ValetOrderTest extends ValetScreens {

    @Test
    public void anOrderPlacedForAMemberShowsInTheOrderCenter() throws Exception {
        ValetOrderActivity valet = openValetOrder();
        chooseMember(valet, "李娜");
        assertEquals("浙江省杭州市西湖区西溪街道文三路90号东部软件园2号楼", shownAddress(valet));
        pickGoods(valet, 70001, 70006);
        // Plus on the first row raises it from 1 to 2, giving 3 items. With one of each SKU the
        // total is 118.90 (see the locale test), so the first row's unit price is 168.80 − 118.90
        // = 49.90, and the stored payPriceTotal below is 2 × 49.90 = 99.80.
        orderRow(valet, 0, R.id.add_vip).performClick();
        assertEquals("合计:3件", valet.total.getText().toString());
        assertEquals("¥ 168.80", valet.price.getText().toString());
        click(valet, R.id.rb_delivery_3);

        click(valet, R.id.sumit);
        waitForToast("下单成功");
        // After a successful order the screen restarts as a fresh copy whose member field is
        // empty.
        ValetOrderActivity fresh = started(valet, ValetOrderActivity.class);
        assertTrue(valet.isFinishing());
        assertEquals("", fresh.text_name.getText().toString());

        JsonArray orders = backend.store().list("orders");
        // The newest order is the last entry of the stored list.
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals(30002, order.get("buyerId").getAsInt());
        assertEquals(1, order.get("state").getAsInt());
        assertEquals("168.80", order.get("paymentPrice").getAsString());
        assertEquals("快递配送", order.get("storeDeliveryType").getAsString());
        assertEquals("浙江省杭州市西湖区西溪街道文三路90号东部软件园2号楼", order.get("fullAddress").getAsString());
        JsonObject mango = order.getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals("台农一号芒果", mango.get("itemName").getAsString());
        assertEquals(2, mango.get("num").getAsInt());
        assertEquals("99.80", mango.get("payPriceTotal").getAsString());

        OrderCenterActivity center = launch(OrderCenterActivity.class);
        OrderlistAdapter all = ordersOf(center);
        // The order center shows a footer row for each order; the first footer must carry the new
        // order's id, so the newest order comes first. The footer(all) >= 0 check keeps the wait
        // going while the list has not loaded yet.
        waitFor("the new order first in the order center",
                () -> footer(all) >= 0 && all.getFootItem(footer(all)).getOrderId().equals(order.get("orderId").getAsString()));
    }

    @Test
    public void anOrderIsPlacedOnADeviceThatWritesDecimalCommas() throws Exception {
        // The default locale is saved here and restored in finally, so later tests run under their
        // usual locale. Under GERMANY, Java number formatting writes 118,90, yet the stored price
        // must still use a point.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            ValetOrderActivity valet = openValetOrder();
            chooseMember(valet, "李娜");
            pickGoods(valet, 70001, 70006);
            click(valet, R.id.rb_delivery_3);
            click(valet, R.id.sumit);
            waitForToast("下单成功");
            JsonArray orders = backend.store().list("orders");
            assertEquals("118.90", orders.get(orders.size() - 1).getAsJsonObject().get("paymentPrice").getAsString());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void theFormIsCheckedBeforeItIsSent() throws Exception {
        // The checks run in this order: member, address, goods, then delivery range. The address
        // screen also refuses to open before a member is chosen.
        ValetOrderActivity valet = openValetOrder();
        click(valet, R.id.sumit);
        waitForToast("会员信息不能为空");
        click(valet, R.id.my_layout);
        waitForToast("请先选择会员信息");

        chooseMember(valet, "赵磊");
        assertEquals("赵磊", valet.text_name.getText().toString());
        click(valet, R.id.sumit);
        waitForToast("收货地址不能为空");

        chooseMember(valet, "张伟");
        click(valet, R.id.sumit);
        waitForToast("商品列表不能为空");

        pickGoods(valet, 70003);
        // Removing the delivery city with citycode 110100 from the backend makes the submit refuse
        // with the cannot-deliver message and store no order, as the count comparison below
        // checks.
        for (JsonElement c : backend.store().list("deliveryCities")) {
            if (c.getAsJsonObject().get("citycode").getAsString().equals("110100")) {
                backend.store().remove("deliveryCities", c.getAsJsonObject());
                break;
            }
        }
        int before = backend.store().list("orders").size();
        click(valet, R.id.sumit);
        waitForToast("选择的地址不能配送！");
        assertEquals(before, backend.store().list("orders").size());
    }

    @Test
    public void quantitiesStayBetweenOneAndTheStockAndRowsCanBeRemoved() throws Exception {
        // The stock is lowered to 2 before the screen opens, so the goods list loads with it.
        backend.store().find("products", "itemId", 5004).getAsJsonArray("skus").get(0).getAsJsonObject()
                .addProperty("inventory", 2);
        ValetOrderActivity valet = openValetOrder();
        pickGoods(valet, 70006, 70014);
        // At quantity 1, a tap on this view is refused with the minimum-quantity toast.
        orderRow(valet, 0, R.id.yongjin).performClick();
        waitForToast("商品数量最低为1个");
        orderRow(valet, 0, R.id.add_vip).performClick();
        assertEquals("2", ((android.widget.TextView) orderRow(valet, 0, R.id.commission)).getText().toString());
        // A third unit would pass the stock of 2, so the count stays at 2.
        orderRow(valet, 0, R.id.add_vip).performClick();
        waitForToast("商品数量不能超过库存量");
        assertEquals("合计:3件", valet.total.getText().toString());
        // After removing row 0 the total falls from 177.90 to 39.90, so that row was 2 × 69.00 =
        // 138.00.
        assertEquals("¥ 177.90", valet.price.getText().toString());

        orderRow(valet, 0, R.id.tv_delete).performClick();
        confirmPopup();
        // The row goes only after the popup is confirmed.
        assertEquals(1, valet.lv.getAdapter().getItemCount());
        assertEquals("合计:1件", valet.total.getText().toString());
        assertEquals("¥ 39.90", valet.price.getText().toString());
    }

    /**
     * Finds the order center page tagged 0 among the ViewPager's created children and unwraps its
     * list's HeaderViewListAdapter to reach the OrderlistAdapter. It fails if that page has not
     * been created.
     */
    private static OrderlistAdapter ordersOf(OrderCenterActivity center) {
        ViewPager pager = center.findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (Integer.valueOf(0).equals(page.getTag())) {
                ListView lv = page.findViewById(R.id.lv);
                return (OrderlistAdapter) ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
            }
        }
        throw new AssertionError("no order list");
    }

    /** Adapter position of the first order's footer row. */
    private static int footer(OrderlistAdapter adapter) {
        // Returns -1 while the adapter holds no footer row, for example before the orders load.
        for (int i = 0; i < adapter.getCount(); i++) if (adapter.getFootItem(i) != null) return i;
        return -1;
    }
}
