/*
 * Tests the tracking screen of a shipped order item. It is opened either from the to-receive tab's
 * check-logistics button or directly by open, which passes the same extras an order row does. Each
 * test reads the waybill, status and worker fields from the screen and the trajectory entries from
 * the RecyclerView adapter through track. The second test covers three kinds of shipment in turn:
 * a signed parcel, a store dispatch with its worker and store, and a worker on site with the
 * logistics detail hidden.
 */
package com.talveren.dianshang.saller.ordercenter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.aftersale.LogisticsActivity;
import com.talveren.server.response.LastResultData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The tracking of a shipped order item: the courier's waybill and trajectory, or the store's
 * dispatch work.
 */
public class OrderTrackingTest extends OrderTestSupport {

    @Test
    public void checkLogisticsShowsTheWaybillAndItsTrajectory() throws Exception {
        OrderCenterActivity center = openOrderCenter();
        ListView toReceive = tab(center, TO_RECEIVE);
        tap(toReceive, itemOf(toReceive, "202501030008", 0), R.id.check_logistics);
        Intent started = nextStarted(center, LogisticsActivity.class);
        // The default is true, so this check fails both when the extra is missing and when it is
        // true.
        assertFalse(started.getBooleanExtra("isRefund", true));
        LogisticsActivity tracking = launch(started);
        View screen = tracking.getWindow().getDecorView();
        waitFor("the waybill", () -> "SF1402857336615".equals(text(screen, R.id.tv_expressNo3)));

        assertEquals("SF", text(screen, R.id.tv_expressName3));
        assertEquals("未签收", text(screen, R.id.tv_checked3));
        // Here the trajectory has five entries; the first holds the receiving address under the
        // status 收货地址, and the courier events follow it.
        List<LastResultData> track = track(tracking);
        assertEquals(5, track.size());
        assertEquals("收货地址", track.get(0).getStatus());
        assertEquals("浙江省杭州市西湖区文三路259号昌地火炬大厦1号楼701室", track.get(0).getContext());
        assertEquals("快件已到达【杭州转运中心】，准备发往【杭州西湖文三路营业点】", track.get(1).getContext());
    }

    @Test
    public void eachKindOfShipmentShowsItsOwnSection() throws Exception {
        // The test logs in itself because open launches the tracking screen directly instead of
        // going through openOrderCenter.
        logIn();
        LogisticsActivity signed = open("202412280011", 8000013, 70015);
        waitFor("the signed parcel", () -> "已签收".equals(text(signed.getWindow().getDecorView(), R.id.tv_checked3)));

        LogisticsActivity pickedUp = open("202412300010", 8000012, 70012);
        View screen = pickedUp.getWindow().getDecorView();
        waitFor("the store dispatch", () -> "周师傅".equals(text(screen, R.id.tv_workername1)));
        assertEquals("鲜果优选成都武侯门店", text(screen, R.id.tv_shipnodeName1));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.itemdeliverySelf_style).getVisibility());
        // A store dispatch gives three trajectory entries, and its self-delivery section is shown.
        assertEquals(3, track(pickedUp).size());

        LogisticsActivity onSite = open("202412180014", 8000017, 70012);
        View site = onSite.getWindow().getDecorView();
        waitFor("the worker on site", () -> "吴师傅".equals(text(site, R.id.tv_workername2)));
        assertEquals("已完工", text(site, R.id.tv_status2));
        // For a worker on site the logistics detail section is hidden altogether.
        assertEquals(View.GONE, site.findViewById(R.id.logistics_detail).getVisibility());
    }

    /** Opens the tracking of an order item with the extras an order row passes. */
    static LogisticsActivity open(String orderId, long orderItemId, int skuId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsActivity.class);
        intent.putExtra("orderId", orderId);
        // The order item id travels under the key returnGoodId, and like the sku id it is passed
        // as a string.
        intent.putExtra("returnGoodId", String.valueOf(orderItemId));
        intent.putExtra("skuId", String.valueOf(skuId));
        intent.putExtra("isRefund", false);
        return launch(intent);
    }

    /**
     * The cast is unchecked because the RecyclerView only exposes its adapter without a type;
     * getData returns the list the adapter shows.
     */
    @SuppressWarnings("unchecked")
    static List<LastResultData> track(LogisticsActivity tracking) {
        RecyclerView rv = (RecyclerView) tracking.findViewById(R.id.rv_logistics);
        return ((BaseQuickAdapter<LastResultData, ?>) rv.getAdapter()).getData();
    }
}
