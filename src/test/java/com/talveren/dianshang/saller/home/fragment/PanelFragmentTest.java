/*
 * Robolectric tests of the panel the home page shows after login, against the seeded back end:
 * today's figures, buyer ratings, the sales curve and its period picker, and the best-seller
 * ranking. It also covers the wallet, QR code and scan buttons, and replacing the avatar through
 * the gallery and crop screens. Some tests change the seller's stored user record before logging
 * in, to reach other branches. Popups are read through latestPopup, and started activities through
 * nextStarted and launch.
 */
package com.talveren.dianshang.saller.home.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talveren.chart.core.LineChart;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.home.ChooseHeadImage;
import com.talveren.dianshang.saller.home.HomePage;
import com.talveren.dianshang.saller.home.HomeTesting;
import com.talveren.dianshang.saller.home.QRCodeActivity;
import com.talveren.dianshang.saller.home.WalletActivity;
import com.talveren.dianshang.saller.scancode.inbound.InboundListActivity;
import com.talveren.dianshang.saller.scancode.outbound.OutboundListActivity;
import com.talveren.server.BaseAction;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The panel, as the home page shows it after login (seed: stubs/server/seed/home.json). */
public class PanelFragmentTest extends HomeTesting {

    /**
     * Returns the popup window most recently shown anywhere in the application, as the shadow
     * application records it.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void todaysFiguresAreThoseOfTodaysOrders() throws Exception {
        HomePage home = logIn();
        // The order count is the field waited on. The other figures are read only once it shows.
        waitFor("today's figures", () -> text(home, R.id.lv_4).equals("3单"));
        assertEquals("631.60元", text(home, R.id.lv_1));
        assertEquals("3人", text(home, R.id.lv_2));
        assertEquals("9件", text(home, R.id.lv_3));
        assertEquals("3.80%", text(home, R.id.lv_5));
    }

    @Test
    public void theRatingsAreTheBuyersAverageScores() throws Exception {
        HomePage home = logIn();
        // The ratings start at 0 and change once the back end answers.
        waitFor("the ratings", () -> !text(home, R.id.rv_1).equals("0分"));
        assertEquals("4.7分", text(home, R.id.rv_1));
        assertEquals("4.8分", text(home, R.id.rv_2));
        assertEquals("4.6分", text(home, R.id.rv_3));
        assertEquals("4.6分", text(home, R.id.rv_4));
    }

    @Test
    public void theSalesCurveFollowsTheChosenPeriod() throws Exception {
        HomePage home = logIn();
        LineChart chart = home.findViewById(R.id.lineChart);
        waitFor("the 12 month curve", () -> chartKeys(chart) != null);
        // The default period gives a curve of at least twelve points.
        assertTrue(chartKeys(chart).length >= 12);

        click(home, R.id.tv_choose);
        ListView choices = (ListView) latestPopup().getContentView();
        // This clicks the fourth entry, at position 3 with id 3, using a row view built by the
        // list's own adapter. It sets the period label and switches the curve to seven points.
        choices.performItemClick(choices.getAdapter().getView(3, null, choices), 3, 3);
        assertEquals("一周", text(home, R.id.tv_choose));
        waitFor("the week curve", () -> chartKeys(chart).length == 7);
        // These are the same seven daily totals the data tab's week chart shows.
        assertArrayEquals(new double[]{137.90, 179.60, 138.00, 432.00, 69.00, 275.80, 631.60}, chartValues(chart), 0.001);
    }

    @Test
    public void theRankingListsTheYearsBestSellers() throws Exception {
        HomePage home = logIn();
        LinearLayout left = home.findViewById(R.id.panel_chart2_left);
        LinearLayout right = home.findViewById(R.id.panel_chart2_right);
        waitFor("the ranking", () -> right.getChildCount() > 0);
        // The left column is read before the right, so the list is in ranking order across both
        // columns.
        List<String> names = new ArrayList<>();
        for (LinearLayout column : Arrays.asList(left, right)) {
            for (int i = 0; i < column.getChildCount(); i++) {
                names.add(((TextView) column.getChildAt(i).findViewById(R.id.name)).getText().toString());
            }
        }
        assertEquals(Arrays.asList("赣南脐橙 5kg装", "烟台红富士苹果 10斤", "新疆库尔勒香梨 5斤", "海南金钻凤梨 2个装",
                "丹东99草莓 2斤", "泰国金枕榴莲 约3kg", "云南蓝莓 4盒装", "四川不知火丑橘 5斤"), names);
        // Five rows on the left means ranks one to five are there and six to eight are on the
        // right.
        assertEquals(5, left.getChildCount());
        View first = left.getChildAt(0);
        // The top row shows an image and no trend arrow, and the next row is numbered "2".
        assertEquals(View.VISIBLE, first.findViewById(R.id.image).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.upOrDown).getVisibility());
        assertEquals("2", ((TextView) left.getChildAt(1).findViewById(R.id.index)).getText().toString());
        // Rank five is expected to show a rising arrow and rank six a falling one.
        assertArrow(R.mipmap.icn_shangsheng, left.getChildAt(4));
        assertArrow(R.mipmap.icn_xiajiang, right.getChildAt(0));
    }

    /**
     * Checks that the row's trend arrow is visible and that its drawable was created from the
     * given mipmap resource, as the drawable's shadow reports it.
     */
    private static void assertArrow(int icon, View row) {
        ImageView arrow = row.findViewById(R.id.upOrDown);
        assertEquals(View.VISIBLE, arrow.getVisibility());
        assertEquals(icon, shadowOf(arrow.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theWalletOpensTheWalletPageForTheSeller() throws Exception {
        HomePage home = logIn();
        click(home, R.id.iv_pack);
        WalletActivity wallet = launch(nextStarted(home, WalletActivity.class));
        String url = shadowOf((WebView) wallet.findViewById(R.id.web_wallet)).getLastLoadedUrl();
        // The URL is the quoted BaseAction.WALLET prefix followed by a 36-character token of hex
        // digits and dashes and the seller's uid 10001.
        assertTrue(url, url.matches(java.util.regex.Pattern.quote(BaseAction.WALLET) + "token=[0-9a-f-]{36}&uid=10001"));
    }

    @Test
    public void withoutAWalletTheSellerIsTold() throws Exception {
        // An empty walletId on the seller's user record, set before login, makes the wallet button
        // show a toast instead of opening a page.
        backend.store().find("users", "uid", 10001).addProperty("walletId", "");
        HomePage home = logIn();
        click(home, R.id.iv_pack);
        assertEquals("钱包暂未开通", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theQrCodeScreenShowsTheShopAndItsCode() throws Exception {
        HomePage home = logIn();
        click(home, R.id.iv_qrcode);
        QRCodeActivity qr = launch(nextStarted(home, QRCodeActivity.class));
        assertEquals("鲜果优选旗舰店", text(qr, R.id.tv_name));
        ImageView code = qr.findViewById(R.id.iv_qrcode);
        // The QR code image is set after the screen opens, so the test waits for the drawable.
        waitFor("the QR code image", () -> code.getDrawable() != null);
    }

    @Test
    public void theScanPopupLeadsToTheInboundAndOutboundLists() throws Exception {
        HomePage home = logIn();
        click(home, R.id.iv_scan);
        View popup = latestPopup().getContentView();
        // Both buttons are tapped on the same popup view, and each must start its own list
        // activity.
        popup.findViewById(R.id.btn_scan_inbound).performClick();
        nextStarted(home, InboundListActivity.class);
        popup.findViewById(R.id.btn_scan_outbound).performClick();
        nextStarted(home, OutboundListActivity.class);
    }

    @Test
    public void theAvatarIsReplacedByACroppedPictureFromTheGallery() throws Exception {
        HomePage home = logIn();
        ImageView avatar = home.findViewById(R.id.cv_user_img);
        Drawable before = avatar.getDrawable();
        click(home, R.id.cv_user_img);
        View popup = latestPopup().getContentView();
        // The permission is granted before btn_2 is tapped, so the tap runs with storage read
        // permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        popup.findViewById(R.id.btn_2).performClick();

        // the gallery hands back a picture
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        // The gallery is reached through a chooser intent started for a result.
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        File picture = new File(home.getCacheDir(), "gallery.png");
        // A 400 by 300 PNG written to the cache directory stands in for the picture the user
        // picks.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result carries the picture's file URI, which the home page passes on to the crop
        // screen.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // the crop screen returns the cropped file, which becomes the avatar
        Intent cropIntent = nextStarted(home, ChooseHeadImage.class);
        assertEquals(Uri.fromFile(picture), cropIntent.getData());
        ChooseHeadImage crop = launch(cropIntent);
        click(crop, R.id.btn_3);
        // The crop screen must finish with RESULT_OK and a URI. That result is then handed back to
        // the home page as the answer to the crop intent.
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Intent cropped = shadowOf(crop).getResultIntent();
        assertNotNull(cropped.getData());
        shadowOf(home).receiveResult(cropIntent, Activity.RESULT_OK, cropped);
        // The avatar must end up as a different drawable that holds a bitmap.
        assertNotSame(before, avatar.getDrawable());
        assertNotNull(((BitmapDrawable) avatar.getDrawable()).getBitmap());
    }
}
