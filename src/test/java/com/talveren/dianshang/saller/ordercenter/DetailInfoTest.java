/*
 * Robolectric tests of the order detail screen against the seeded back end. A detail is opened
 * either by tapping an order row's message button in the order center, or directly through open,
 * which builds the intent from IntentKV entries. Tests read the screen through its decor view,
 * change an item's price through a MyDialog and check the stored item and order. They also reroute
 * the waybill update to throw, to check that its progress dialog is closed afterwards.
 */
package com.talveren.dianshang.saller.ordercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.myview.MyDialog;
import com.talveren.dianshang.saller.ordercenter.waitpay.DetailInfoActivity;
import com.talveren.server.bean.IntentKV;
import com.talveren.server.utils.CommonUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The order detail, opened from an order's row, with the price change of its items.
 */
public class DetailInfoTest extends OrderTestSupport {

    @Test
    public void theDetailShowsBuyerAddressPaymentAndItems() throws Exception {
        OrderCenterActivity center = openOrderCenter();
        ListView all = list(center, ALL);
        // Taps the message button on the footer row of that order in the order center's all-orders
        // list.
        tap(all, footerOf(all, "202412300010"), R.id.order_message);
        DetailInfoActivity detail = launch(nextStarted(center, DetailInfoActivity.class));
        // The decor view lets the text helper look up any view in the detail's window.
        View screen = detail.getWindow().getDecorView();
        // The buyer's name appears only once the detail has loaded, so the remaining fields are
        // read after it.
        waitFor("the detail", () -> "刘洋".equals(text(screen, R.id.buyer_name)));

        assertEquals("待安装", text(screen, R.id.to_paying));
        assertEquals("13912340004", text(screen, R.id.buyer_tel));
        assertEquals("四川省成都市武侯区天府大道北段1700号环球中心W6区1608室", text(screen, R.id.address));
        assertEquals("银联支付", text(screen, R.id.pay_method));
        assertEquals("普通订单", text(screen, R.id.order_type));
        assertEquals("门店配送", text(screen, R.id.tv_delivery_type));
        assertEquals("无", text(screen, R.id.invoice_type));
        assertEquals("202412300010", text(screen, R.id.order_number));
        ListView items = (ListView) detail.findViewById(R.id.proitem_lv);
        View item = row(items, 0);
        assertEquals("鲜果礼篮", text(item, R.id.product_name));
        assertEquals("396.00", text(item, R.id.total_amount));
        assertEquals("待安装", text(item, R.id.item_state_val));
    }

    @Test
    public void theInvoiceShowsTheFieldsOfItsKind() throws Exception {
        logIn();
        // Type 10 opens an order whose invoice is the VAT kind, with tax number, bank and account
        // rows filled in.
        View vat = open("202501070004", 10);
        assertEquals("增值税发票", text(vat, R.id.invoice_type));
        assertEquals("91420111MA4K2X8C3P", text(vat, R.id.invoice_duty));
        assertEquals("招商银行武汉光谷支行", text(vat, R.id.invoice_bank));
        assertEquals("127905123410901", text(vat, R.id.invoice_account));
        assertEquals("未开具", text(vat, R.id.invoice_open_state));

        View personal = open("202412200013", 6);
        assertEquals("个人发票", text(personal, R.id.invoice_type));
        assertEquals("张伟", text(personal, R.id.invoice_title));
        assertEquals("已开具", text(personal, R.id.invoice_open_state));
        // For a personal invoice, llayout3 is hidden.
        assertEquals(View.GONE, personal.findViewById(R.id.llayout3).getVisibility());
    }

    @Test
    public void anItemPriceChangedInTheDetailIsStored() throws Exception {
        OrderCenterActivity center = openOrderCenter();
        ListView toPay = tab(center, TO_PAY);
        tap(toPay, footerOf(toPay, "202501090002"), R.id.order_message);
        DetailInfoActivity detail = launch(nextStarted(center, DetailInfoActivity.class));
        ListView items = (ListView) detail.findViewById(R.id.proitem_lv);
        // The price is edited only after both items are listed.
        waitFor("the items", () -> items.getAdapter().getCount() == 2);

        tap(items, 0, R.id.iv_edit);
        MyDialog price = dialog(MyDialog.class);
        // The dialog opens holding the item's current price.
        assertEquals("69.00", input(price).getText().toString());
        input(price).setText("60.00");
        click(price.findViewById(R.id.my_dialog_yes));
        waitForToast("修改成功");
        assertEquals("60.00", text(row(items, 0), R.id.total_amount));
        assertEquals("60.00", storedItem("202501090002", 0).get("payPriceTotal").getAsString());
        // The item dropped from 69.00 to 60.00, by 9.00, and the order's payment price drops by
        // the same amount, which puts it at 160.80 before the change.
        assertEquals("151.80", storedOrder("202501090002").get("paymentPrice").getAsString());
    }

    @Test
    public void aWaybillEditThatFailsClosesItsProgressDialog() throws Exception {
        logIn();
        // The waybill update route now throws, so the edit below reaches the back end and fails.
        backend.route("delivery/updateDeliberyMessage", r -> {
            throw new IllegalStateException("the courier service is down");
        });
        ListView items = (ListView) open("202501050006", 2).findViewById(R.id.proitem_lv);
        // Tapping the logistics button on an item that already has a waybill opens the form filled
        // with the stored number.
        tap(items, 0, R.id.add_logistics_btn);
        waitFor("the stored waybill", () -> "78341236540211".equals(text(row(items, 0), R.id.edit_waybill)));
        ((EditText) row(items, 0).findViewById(R.id.edit_waybill)).setText("78341236549999");
        click(row(items, 0).findViewById(R.id.ensure_btn));
        waitForToast("很抱歉当前服务器故障，请稍后重试！");
        // The most recent dialog, the one shown while the request ran, must be closed once the
        // failure toast appears.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Opens an order's detail with the extras an order row passes, and waits for it. */
    View open(String orderId, int state) throws Exception {
        // Builds the intent from three IntentKV entries, the order id, type set to the state and
        // refundState set to -1, and points it at DetailInfoActivity.
        DetailInfoActivity detail = launch(CommonUtils.getIntent(IntentKV.set(orderId), IntentKV.key("type").setValue(state),
                IntentKV.key("refundState").setValue(-1)).setClass(RuntimeEnvironment.getApplication(), DetailInfoActivity.class));
        View screen = detail.getWindow().getDecorView();
        // The screen counts as loaded once the order number field shows the requested id.
        waitFor("the detail of " + orderId, () -> orderId.equals(text(screen, R.id.order_number)));
        return screen;
    }
}
