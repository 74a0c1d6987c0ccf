/*
 * Checks the shop basic-info screen opened from the shop menu. It shows stored values once its
 * layout turns visible. It saves a newly uploaded certificate picture, a region picked on a
 * three-wheel picker, and a typed keyword and address, then closes itself; reopened, it shows the
 * shop under audit. Shop-name and eleven-digit mobile validation is tested without saving. Closing
 * the shop through the open/closed radio buttons goes through a confirmation popup and shows on
 * the onboarding progress screen. Expectations are read from the shopSettings record of shop 2001
 * in the backend store.
 */
package com.talveren.dianshang.saller.store;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.archive.ShenHeActivity;
import com.talveren.dianshang.saller.menu.DangAnActivity;
import com.talveren.dianshang.saller.menu.DianPuActivity;
import com.talveren.testing.BackendTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import static com.talveren.dianshang.saller.store.SettingsScreens.answerChooser;
import static com.talveren.dianshang.saller.store.SettingsScreens.openFromMenu;
import static com.talveren.dianshang.saller.store.SettingsScreens.pickInLatestPicker;
import static com.talveren.dianshang.saller.store.SettingsScreens.pictureFile;
import static com.talveren.dianshang.saller.store.SettingsScreens.served;
import static com.talveren.testing.BackendTest.text;
import static com.talveren.testing.BackendTest.type;
import static com.talveren.testing.BackendTest.waitForToast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop's basic info (DianPuActivity ▸ 店铺设置): shopInfo/getShopBaseInfo, saved with
 * shopInfo/modifyShopInfo (then under audit), and the open/closed switch (shopInfo/shopOpenButton).
 */
public class ShopInfoTest extends BackendTest {

    /**
     * The info layout turns visible once the shop info has loaded, so waiting on it means the
     * fields are filled.
     */
    private DianPuSetActivity openShopInfo() throws Exception {
        DianPuSetActivity screen = openFromMenu("店铺管理", DianPuActivity.class, R.id.tv_dianpu1, DianPuSetActivity.class);
        waitFor("the shop info", () -> screen.findViewById(R.id.dianpu_layout).getVisibility() == View.VISIBLE);
        return screen;
    }

    private JsonObject shopInfo() {
        // Re-reads the record on each call, so waits that poll it see later saves.
        return backend.store().find("shopSettings", "shopId", 2001).getAsJsonObject("shopInfo");
    }

    @Test
    public void basicInfoIsSavedWithANewDocumentAndRegion() throws Exception {
        DianPuSetActivity screen = openShopInfo();
        assertEquals("鲜果优选旗舰店", text(screen, R.id.tv_mingcheng1));
        assertEquals("审核通过", text(screen, R.id.tv_jindu1));
        assertEquals("经销商", text(screen, R.id.tv_guanjian1));
        assertEquals("浙江省 杭州市 西湖区", text(screen, R.id.tv_guanjian8));
        assertEquals(3, ((LinearLayout) screen.findViewById(R.id.my_layout)).getChildCount());
        assertTrue(((RadioButton) screen.findViewById(R.id.rb_open)).isChecked());

        Uri certificate = pictureFile("trademark");
        click(screen, R.id.rl_guanjian3);
        // Answers the chooser that tapping the certificate area started, returning the generated
        // PNG.
        answerChooser(screen, certificate);
        View view = screen.findViewById(R.id.iv_guanjian3);
        // The upload is done once the image view carries a tag; that tag holds the path the
        // backend returned, which the saved record must hold too.
        waitFor("the upload", () -> view.getTag(R.id.iv_guanjian3) != null);

        click(screen, R.id.tv_guanjian8);
        // Row 0 on each of the three wheels picks the first entry; the label then shows two names,
        // while the stored record repeats the province as city.
        pickInLatestPicker(0, 0, 0);
        assertEquals("北京市 东城区", text(screen, R.id.tv_guanjian8));
        type(screen, R.id.et_guanjianci1, "车厘子 进口水果");
        type(screen, R.id.et_guanjian9, "东直门南大街5号");
        click(screen, R.id.tv_save);

        // The save is detected by the keyword reaching the store, since the request is
        // asynchronous.
        waitFor("the save", () -> "车厘子 进口水果".equals(shopInfo().get("keyword").getAsString()));
        JsonObject saved = shopInfo();
        assertEquals("北京市", saved.get("provinceName").getAsString());
        assertEquals("北京市", saved.get("cityName").getAsString());
        assertEquals("东城区", saved.get("districtName").getAsString());
        assertEquals("东直门南大街5号", saved.get("streetName").getAsString());
        String path = saved.get("trademarkRegistCert").getAsString();
        assertEquals(view.getTag(R.id.iv_guanjian3), path);
        // The file served under the stored path must hold exactly the bytes of the chosen picture.
        assertArrayEquals(Files.readAllBytes(new File(certificate.getPath()).toPath()), served(backend, path));
        // the screen closes 1.5 s after the success
        waitFor("the screen to close", () -> {
            // Advances the clock in 100 ms steps until the delayed finish has run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return screen.isFinishing();
        });

        // the changes are under audit now
        DianPuSetActivity again = launch(DianPuSetActivity.class);
        // A fresh screen shows the audit-in-progress status and the region with all three names,
        // and a second save is refused while under audit.
        waitFor("the shop info", () -> "审核中".equals(text(again, R.id.tv_jindu1)));
        assertEquals("北京市 北京市 东城区", text(again, R.id.tv_guanjian8));
        click(again, R.id.tv_save);
        waitForToast("审核中请勿重复提交!");
    }

    @Test
    public void basicInfoChecksTheNameAndMobile() throws Exception {
        DianPuSetActivity screen = openShopInfo();
        type(screen, R.id.tv_mingcheng1, "");
        click(screen, R.id.tv_save);
        // An empty shop name is refused with a toast.
        waitForToast("请输入店铺名称");

        type(screen, R.id.tv_mingcheng1, "鲜果优选");
        // Ten digits fail the eleven-digit mobile check.
        type(screen, R.id.et_guanjian7, "1380013800");
        click(screen, R.id.tv_save);
        waitForToast("手机号码为11位纯数字！");
        // Neither refused attempt reached the store: the name and audit status 1 are unchanged.
        assertEquals("鲜果优选旗舰店", shopInfo().get("shopName").getAsString());
        assertEquals(1, backend.store().find("shopSettings", "shopId", 2001).get("auditStatus").getAsInt());
    }

    @Test
    public void theShopIsClosedAfterConfirming() throws Exception {
        DianPuSetActivity screen = openShopInfo();
        // Tapping close opens a confirmation popup instead of changing the state at once.
        click(screen, R.id.rb_close);
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("确认关闭吗?", ((android.widget.TextView) confirm.getContentView().findViewById(R.id.tv_title)).getText().toString());
        confirm.getContentView().findViewById(R.id.tv_confirm).performClick();
        waitForToast("修改成功");
        // runStatus 2 is the closed state.
        assertEquals(2, shopInfo().get("runStatus").getAsInt());

        // cancelling leaves the shop closed
        click(screen, R.id.rb_open);
        // Cancels through the popup reference taken earlier; the close button must stay checked
        // and the store unchanged.
        confirm.getContentView().findViewById(R.id.tv_cancel).performClick();
        assertTrue(((RadioButton) screen.findViewById(R.id.rb_close)).isChecked());
        assertEquals(2, shopInfo().get("runStatus").getAsInt());

        // a closed shop has not reached the last onboarding step
        DangAnActivity archiveMenu = launch(DangAnActivity.class);
        click(archiveMenu, R.id.tv_dangan2);
        ShenHeActivity progress = launch(nextStarted(archiveMenu, ShenHeActivity.class));
        // Waits until the fifth progress step is drawn in the welcome text colour, meaning the
        // screen has filled in its steps from the response.
        waitFor("the progress", () -> ((android.widget.TextView) progress.findViewById(R.id.tv_jindu5)).getCurrentTextColor()
                == progress.getResources().getColor(R.color.welcome_text));
        // The finish block stays hidden while the sixth step's marker shows.
        assertEquals(View.GONE, progress.findViewById(R.id.ll_finish).getVisibility());
        assertEquals(View.VISIBLE, progress.findViewById(R.id.iv_num6_1).getVisibility());
    }
}
