/*
 * Checks the tracking screen of a return shipment, reached from the refund list through a case
 * detail and the logistics button of its first product. A shipped return shows the carrier, the
 * waybill number and four entries, the first being the return address entry. A return not yet
 * shipped shows 暂无 as the carrier and a single entry whose text is the case's stored return
 * address.
 */
package com.talveren.dianshang.saller.aftersale;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talveren.dianshang.saller.R;
import com.talveren.server.response.LastResultData;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** The return shipment's tracking, opened from a product of the refund detail. */
public class ReturnLogisticsTest extends AfterSaleSteps {

    /**
     * The cast to a BaseQuickAdapter of LastResultData is unchecked because RecyclerView hands out
     * the adapter under a wildcard type; getData gives the entries the adapter displays.
     */
    @SuppressWarnings("unchecked")
    static List<LastResultData> track(LogisticsActivity activity) {
        return ((BaseQuickAdapter<LastResultData, ?>) ((RecyclerView) activity.findViewById(R.id.rv_logistics)).getAdapter()).getData();
    }

    /** From the refund list, opens a case's detail and the tracking of its first product. */
    LogisticsActivity openTracking(int caseId) throws Exception {
        // Each step launches the activity the previous screen started; the test waits for the
        // first product row because the detail fills its products after launch.
        RefundActivity refunds = openRefundList();
        tapRowButton(refunds.findViewById(R.id.rv_refund), caseId, R.id.tv_details);
        RefundDetailsActivity details = launch(nextStarted(refunds, RefundDetailsActivity.class));
        RecyclerView products = details.findViewById(R.id.rl_products);
        waitFor("the products", () -> products.findViewHolderForAdapterPosition(0) != null);
        products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_logistics).performClick();
        return launch(nextStarted(details, LogisticsActivity.class));
    }

    @Test
    public void aProductOfTheDetailOpensTheReturnShipmentsTracking() throws Exception {
        LogisticsActivity activity = openTracking(9004);
        // Position 0 holds the address entry and the carrier's events follow it; the event at
        // position 3 is the collection of the parcel.
        waitFor("the tracking", () -> track(activity).size() == 4);
        View page = activity.getWindow().getDecorView();
        assertEquals("顺丰速运", text(page, R.id.tv_expressName));
        assertEquals("SF1402938475612", text(page, R.id.tv_expressNo));
        assertEquals("收货地址", track(activity).get(0).getStatus());
        assertEquals("派送中", track(activity).get(1).getStatus());
        assertEquals("【北京市】顺丰速运 已收取快件", track(activity).get(3).getContext());
    }

    @Test
    public void aReturnNotYetShippedShowsOnlyTheReturnAddress() throws Exception {
        LogisticsActivity activity = openTracking(9001);
        waitFor("the address row", () -> track(activity).size() == 1);
        assertEquals("暂无", text(activity.getWindow().getDecorView(), R.id.tv_expressName));
        // The expected text is read from the seeded case and not written out, so the check follows
        // whatever the store holds.
        assertEquals(backend.store().find("afterSaleCases", "id", 9001).get("returnAddress").getAsString(),
                track(activity).get(0).getContext());
    }
}
