/*
 * Robolectric tests of the order center's tabs and row actions against the seeded back end. Each
 * test opens the order center through openOrderCenter, takes a tab's ListView, finds a row by
 * order id through footerOf or itemOf, and taps buttons on it that open dialogs such as MyDialog,
 * ChooseLogisticsDialog, EnsuredeliveryDialog and ConfirmPaidDialog. Results are checked three
 * ways: in the list's rows, in toasts, and in the stored orders, items and shipments the back end
 * keeps. A few tests change stored records first, through setState or the users record, to set up
 * a case.
 */
package com.talveren.dianshang.saller.ordercenter;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.myview.ConfirmPaidDialog;
import com.talveren.dianshang.saller.myview.MyDialog;
import com.talveren.dianshang.saller.ordercenter.waitdelivery.ChooseLogisticsDialog;
import com.talveren.dianshang.saller.ordercenter.waitdelivery.EnsuredeliveryDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The order center and the row actions of its lists: price, waybill, shipping,
 * confirming a payment and copying an order number.
 */
public class OrderCenterTest extends OrderTestSupport {

    @Test
    public void ordersAreListedByTabPagedAndRefreshedByPullingDown() throws Exception {
        OrderCenterActivity center = openOrderCenter();
        ListView all = list(center, ALL);
        // The first page holds ten orders, with the highest id first.
        assertEquals(10, footers(all).size());
        assertEquals("202501100001", footers(all).get(0).getOrderId());

        loadMore(all);
        // Loading more adds eight to reach 18, and the end row then reports that no more orders
        // are left.
        waitFor("the second page", () -> footers(all).size() == 18);
        assertEquals("没有更多了~", endRowText(all));

        ListView toShip = tab(center, TO_SHIP);
        assertEquals(Arrays.asList("202501060005", "202501050006", "202501040007"), orderIds(toShip));
        assertEquals("待发货", text(row(toShip, footerOf(toShip, "202501060005")), R.id.order_status));

        // Meanwhile the buyer of a waiting order pays it.
        setState(storedOrder("202501090002"), 2);
        pullToRefresh(toShip);
        // The tab goes from three orders to four, with the newly paid order at the top.
        waitFor("the refreshed tab", () -> footers(toShip).size() == 4);
        assertEquals("202501090002", footers(toShip).get(0).getOrderId());
    }

    @Test
    public void anItemPriceChangedInTheListIsStoredAndComesBackOnRefresh() throws Exception {
        OrderCenterActivity center = openOrderCenter();
        ListView toPay = tab(center, TO_PAY);
        int item = itemOf(toPay, "202501100001", 0);
        tap(toPay, item, R.id.iv_edit);
        MyDialog price = dialog(MyDialog.class);
        // The item's price is changed from 99.80 to 88.00, a drop of 11.80, so the order's payment
        // price goes from 109.80 to 98.00.
        assertEquals("99.80", input(price).getText().toString());
        input(price).setText("88.00");
        click(price.findViewById(R.id.my_dialog_yes));

        waitForToast("修改成功");
        assertEquals("88.00", storedItem("202501100001", 0).get("payPriceTotal").getAsString());
        assertEquals("98.00", storedOrder("202501100001").get("paymentPrice").getAsString());
        pullToRefresh(toPay);
        // The waited-on row is looked up again after the refresh, because the list rebuilds its
        // rows.
        waitFor("the refreshed row", () -> "88.00".equals(text(row(toPay, itemOf(toPay, "202501100001", 0)), R.id.total_amount)));
    }

    @Test
    public void thePriceDialogRefusesAnEmptyPriceAndSendsNothingForAnUnchangedOne() throws Exception {
        OrderCenterActivity center = openOrderCenter();
        ListView toPay = tab(center, TO_PAY);
        tap(toPay, itemOf(toPay, "202501100001", 0), R.id.iv_edit);
        MyDialog price = dialog(MyDialog.class);
        input(price).setText("");
        click(price.findViewById(R.id.my_dialog_yes));
        // An empty price shows a toast and leaves the dialog open.
        assertEquals("价格不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(price.isShowing());

        input(price).setText("99.80");
        click(price.findViewById(R.id.my_dialog_yes));
        // Confirming the unchanged 99.80 closes the dialog and leaves the stored payment price at
        // 109.80.
        assertFalse(price.isShowing());
        assertEquals("109.80", storedOrder("202501100001").get("paymentPrice").getAsString());
    }

    @Test
    public void aWaybillIsAddedWithACompanyFromTheDictionaryAndThenEdited() throws Exception {
        OrderCenterActivity center = openOrderCenter();
        ListView toShip = tab(center, TO_SHIP);
        int item = itemOf(toShip, "202501060005", 0);
        // The button reads as "add" while the item has no waybill, and as "edit" once one is
        // stored.
        assertEquals("添加物流", text(row(toShip, item), R.id.add_logistics_btn));
        tap(toShip, item, R.id.add_logistics_btn);

        View form = row(toShip, item);
        click(form.findViewById(R.id.edit_logistics));
        // The company is picked by its display name, while the shipment stores the company's code.
        pick(dialog(ChooseLogisticsDialog.class), "顺丰速运");
        assertEquals("顺丰速运", text(form, R.id.edit_logistics));
        ((EditText) form.findViewById(R.id.edit_waybill)).setText("SF1402899001234");
        click(form.findViewById(R.id.ensure_btn));
        waitForToast("添加成功");
        JsonObject waybill = shipmentOf("202501060005", 0);
        assertEquals("SF", waybill.get("company").getAsString());
        assertEquals("SF1402899001234", waybill.get("number").getAsString());
        assertEquals("编辑物流", text(row(toShip, item), R.id.add_logistics_btn));

        // Editing opens the form with the stored waybill.
        tap(toShip, item, R.id.add_logistics_btn);
        // The form is refilled with the stored waybill, and the success toast then names the edit
        // rather than an add.
        waitFor("the stored waybill", () -> "SF1402899001234".equals(text(row(toShip, item), R.id.edit_waybill)));
        form = row(toShip, item);
        ((EditText) form.findViewById(R.id.edit_waybill)).setText("SF1402899005678");
        click(form.findViewById(R.id.ensure_btn));
        waitForToast("编辑成功");
        assertEquals("SF1402899005678", shipmentOf("202501060005", 0).get("number").getAsString());
    }

    @Test
    public void shippingAnItemMovesItsOrderToTheToReceiveTab() throws Exception {
        OrderCenterActivity center = openOrderCenter();
        ListView toShip = tab(center, TO_SHIP);
        int item = itemOf(toShip, "202501040007", 0);
        tap(toShip, item, R.id.ensure_deliver_btn);
        click(dialog(EnsuredeliveryDialog.class).findViewById(R.id.submit));

        waitForToast("发货成功!");
        // After shipping, the item's own state label changes in the same list, and the order also
        // appears in the to-receive tab.
        assertEquals("待收货", text(row(toShip, item), R.id.item_state_val));
        ListView toReceive = tab(center, TO_RECEIVE);
        assertTrue(orderIds(toReceive).contains("202501040007"));
    }

    @Test
    public void theWaybillFormAndShippingRefuseWhatIsMissing() throws Exception {
        OrderCenterActivity center = openOrderCenter();
        ListView toShip = tab(center, TO_SHIP);
        int item = itemOf(toShip, "202501060005", 0);
        tap(toShip, item, R.id.add_logistics_btn);
        View form = row(toShip, item);
        ((EditText) form.findViewById(R.id.edit_waybill)).setText("SF1402899001234");
        // With no company picked, the company check fires first, even though a waybill number was
        // typed.
        click(form.findViewById(R.id.ensure_btn));
        assertEquals("请选择物流公司!", ShadowToast.getTextOfLatestToast());

        click(form.findViewById(R.id.edit_logistics));
        pick(dialog(ChooseLogisticsDialog.class), "中通快递");
        ((EditText) form.findViewById(R.id.edit_waybill)).setText("");
        click(form.findViewById(R.id.ensure_btn));
        assertEquals("请填写运单号!", ShadowToast.getTextOfLatestToast());
        // Neither refused submission stored a shipment.
        assertNull(shipmentOf("202501060005", 0));

        // A courier parcel is not shipped before it has a waybill: the back end's answer is shown.
        click(form.findViewById(R.id.cancel_btn));
        tap(toShip, item, R.id.ensure_deliver_btn);
        click(dialog(EnsuredeliveryDialog.class).findViewById(R.id.submit));
        waitForToast("请先添加物流信息");
        assertEquals("待发货", text(row(toShip, item), R.id.item_state_val));
        // The stored item state stays at 2 when the back end refuses to ship.
        assertEquals(2, storedItem("202501060005", 0).get("state").getAsInt());
    }

    @Test
    public void aNewRetailSellerShipsNothingFromTheList() throws Exception {
        // Marking the seller as new retail before opening the order center hides both the
        // logistics and shipping buttons on the row.
        backend.store().find("users", "uid", 10001).addProperty("isNewRetail", true);
        OrderCenterActivity center = openOrderCenter();
        ListView toShip = tab(center, TO_SHIP);
        View item = row(toShip, itemOf(toShip, "202501060005", 0));
        assertFalse(item.findViewById(R.id.add_logistics_btn).isShown());
        assertFalse(item.findViewById(R.id.ensure_deliver_btn).isShown());
    }

    @Test
    public void confirmingTheBalancePaymentMovesTheOrderOnToBeShipped() throws Exception {
        OrderCenterActivity center = openOrderCenter();
        ListView balance = tab(center, TO_PAY_BALANCE);
        tap(balance, footerOf(balance, "202501080003"), R.id.btn_confirm_paid);
        ConfirmPaidDialog paid = dialog(ConfirmPaidDialog.class);
        // The amount field starts filled with 168.00, and that value is stored as receivedPrice.
        assertEquals("168.00", input(paid).getText().toString());
        click(paid.findViewById(R.id.my_dialog_yes));

        waitForToast("收款成功");
        // After reloading, the balance tab keeps only the other waiting order, while the confirmed
        // one is stored at state 2 and is listed under to-ship.
        waitFor("the tab to reload", () -> orderIds(balance).equals(Collections.singletonList("202501070004")));
        assertEquals(2, storedOrder("202501080003").get("state").getAsInt());
        assertEquals("168.00", storedOrder("202501080003").get("receivedPrice").getAsString());
        assertTrue(orderIds(tab(center, TO_SHIP)).contains("202501080003"));
    }

    @Test
    public void confirmingAPaymentNeedsAnAmountAndAStateThatAwaitsOne() throws Exception {
        OrderCenterActivity center = openOrderCenter();
        ListView balance = tab(center, TO_PAY_BALANCE);
        tap(balance, footerOf(balance, "202501070004"), R.id.btn_confirm_paid);
        ConfirmPaidDialog paid = dialog(ConfirmPaidDialog.class);
        input(paid).setText("");
        click(paid.findViewById(R.id.my_dialog_yes));
        // An empty amount shows a toast and leaves the dialog open.
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(paid.isShowing());

        ListView refund = tab(center, FINANCE_REFUND);
        tap(refund, footerOf(refund, "202412080018"), R.id.btn_confirm_paid);
        click(dialog(ConfirmPaidDialog.class).findViewById(R.id.my_dialog_yes));
        // An order in the refund tab, stored at state 13, is refused by the back end, and its
        // state stays 13.
        waitForToast("当前订单状态不能确认收款");
        assertEquals(13, storedOrder("202412080018").get("state").getAsInt());
    }

    @Test
    public void aBalanceFooterShowsItsPaymentButtonInARowRecycledFromAnotherState() throws Exception {
        OrderCenterActivity center = openOrderCenter();
        ListView all = list(center, ALL);
        OrderlistAdapter adapter = adapter(all);
        // The first view is built fresh for an order that shows no payment button, and is then
        // passed in as the convertView for a balance order. Getting the button back requires
        // getView to set its visibility again on a reused row.
        View recycled = adapter.getView(footerOf(all, "202501100001"), null, all);
        assertFalse(recycled.findViewById(R.id.btn_confirm_paid).getVisibility() == View.VISIBLE);
        View balance = adapter.getView(footerOf(all, "202501080003"), recycled, all);
        assertEquals(View.VISIBLE, balance.findViewById(R.id.btn_confirm_paid).getVisibility());
    }

    @Test
    public void theCopyButtonPutsTheOrderNumberOnTheClipboard() throws Exception {
        OrderCenterActivity center = openOrderCenter();
        ListView all = list(center, ALL);
        tap(all, footerOf(all, "202501090002"), R.id.copy);
        // The copy button must place the order number as the primary clip's first item.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("202501090002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
