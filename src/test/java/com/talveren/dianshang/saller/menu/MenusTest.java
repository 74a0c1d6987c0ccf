package com.talveren.dianshang.saller.menu;

import android.app.Activity;
import android.content.Intent;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.aftersale.RefundActivity;
import com.talveren.dianshang.saller.archive.JiBenSetActivity;
import com.talveren.dianshang.saller.archive.ShenHeActivity;
import com.talveren.dianshang.saller.product.NewproManageActivity;
import com.talveren.dianshang.saller.product.ProductListActivity;
import com.talveren.dianshang.saller.product.ShopCategoryActivity;
import com.talveren.dianshang.saller.store.BackgroundSetActivity;
import com.talveren.dianshang.saller.store.DianPuSetActivity;
import com.talveren.dianshang.saller.store.DianYuanSetActivity;
import com.talveren.dianshang.saller.store.GongGaoSetActivity;
import com.talveren.dianshang.saller.utils.ButtonUtils;
import com.talveren.testing.BackendTest;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

/** The sub-menus of the home menu (A28, A30, A39, A43): each row opens its screen. */
public class MenusTest extends BackendTest {

    /** ButtonUtils keeps the last tap in statics that outlive a test: forget it. */
    @Before
    public void forgetLastTap() throws Exception {
        Field id = ButtonUtils.class.getDeclaredField("lastButtonId");
        id.setAccessible(true);
        id.set(null, -1);
    }

    private static Intent tap(Activity menu, int row, Class<? extends Activity> screen) {
        click(menu, row);
        return nextStarted(menu, screen);
    }

    @Test
    public void theProductsMenuOpensTheProductScreens() throws Exception {
        logIn();
        ShangPinActivity menu = launch(ShangPinActivity.class);
        tap(menu, R.id.tv_shangpin1, ProductListActivity.class);
        tap(menu, R.id.tv_shangpin2, NewproManageActivity.class);
        tap(menu, R.id.tv_shangpin3, ShopCategoryActivity.class);
    }

    @Test
    public void theArchiveMenuOpensTheBasicSettingsAndTheAuditProgress() throws Exception {
        logIn();
        DangAnActivity menu = launch(DangAnActivity.class);
        tap(menu, R.id.tv_dangan1, JiBenSetActivity.class);
        tap(menu, R.id.tv_dangan2, ShenHeActivity.class);
    }

    @Test
    public void theAfterSaleMenuOpensTheWholeRefundList() throws Exception {
        logIn();
        ShouHouActivity menu = launch(ShouHouActivity.class);
        assertEquals(0, tap(menu, R.id.tv_shouhou1, RefundActivity.class).getIntExtra("state", -1));
    }

    @Test
    public void theShopMenuOpensTheShopScreens() throws Exception {
        logIn();
        DianPuActivity menu = launch(DianPuActivity.class);
        tap(menu, R.id.tv_dianpu1, DianPuSetActivity.class);
        tap(menu, R.id.tv_dianpu2, DianYuanSetActivity.class);
        tap(menu, R.id.tv_dianpu3, BackgroundSetActivity.class);
        tap(menu, R.id.tv_dianpu4, GongGaoSetActivity.class);
    }
}
