/*
 * Opens the detail of refund case 9001 from the list and checks every section the detail fills
 * from the backend. The row's details button starts RefundDetailsActivity with the case id as the
 * refundGoodId extra, and the test checks that intent before launching it. Once the order number
 * appears, the test checks the summary, reason, product list and proof photos. It then fetches one
 * photo over HTTP from firDir joined with the stored path, and taps the photo to open a
 * full-screen popup.
 */
package com.talveren.dianshang.saller.aftersale;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talveren.dianshang.saller.R;
import com.talveren.server.response.TradeReturnPicDTO;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The refund detail with its progress, order summary, reason, products and proof photos. */
public class RefundDetailsTest extends AfterSaleSteps {

    /**
     * Casts the view with this id to RecyclerView and returns its adapter, so item counts and data
     * can be read without going through the rows.
     */
    static RecyclerView.Adapter<?> adapterOf(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter();
    }

    @Test
    public void theDetailShowsTheOrderTheReasonTheProductsAndTheProofPhotos() throws Exception {
        RefundActivity refunds = openRefundList();
        tapRowButton(refunds.findViewById(R.id.rv_refund), 9001, R.id.tv_details);
        Intent intent = nextStarted(refunds, RefundDetailsActivity.class);
        assertEquals(9001, intent.getIntExtra("refundGoodId", 0));
        RefundDetailsActivity activity = launch(intent);
        View page = activity.getWindow().getDecorView();
        // The detail is filled after launch, so the test waits on the first summary field before
        // reading any of the others.
        waitFor("the detail", () -> text(page, R.id.tv_zhaiyao1).equals("202412010001"));

        assertEquals("2024-12-01 09:20:11", text(page, R.id.tv_zhaiyao2));
        assertEquals("待售后确认", text(page, R.id.tv_zhaiyao4));
        assertEquals("128.0", text(page, R.id.tv_zhaiyao7));
        assertEquals("鲜果优选旗舰店", text(page, R.id.tv_maijia1));
        assertEquals("商品与描述不符", text(page, R.id.tv_yuanyin1));
        assertEquals("128.0", text(page, R.id.tv_yuanyin2));
        assertEquals(1, adapterOf(page, R.id.rl_products).getItemCount());
        assertEquals("智利车厘子JJ级 2斤装", text(((RecyclerView) page.findViewById(R.id.rl_products))
                .findViewHolderForAdapterPosition(0).itemView, R.id.tv_name));

        // the proof photos are served back under the file address the login gave
        BaseQuickAdapter<?, ?> pics = (BaseQuickAdapter<?, ?>) adapterOf(page, R.id.rv_returnPic);
        assertEquals(2, pics.getData().size());
        // firDir is prefixed to the picture's relative path; the first four bytes read must match
        // the PNG file signature, so the response is the image file itself.
        String url = activity.firDir + ((TradeReturnPicDTO) pics.getData().get(0)).getPicUrl();
        try (InputStream in = new URL(url).openStream()) {
            byte[] head = new byte[4];
            assertEquals(4, in.read(head));
            assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, head);
        }
        // a tap on a photo shows it full screen
        RecyclerView photos = page.findViewById(R.id.rv_returnPic);
        // Tapping the first photo's item view must open a popup holding a photo_view.
        tapRow(photos, photos.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(latestPopup().isShowing());
        assertNotNull(latestPopup().getContentView().findViewById(R.id.photo_view));
    }
}
