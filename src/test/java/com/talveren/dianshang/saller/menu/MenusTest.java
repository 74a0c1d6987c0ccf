/*
 * Robolectric tests of the home menu's sub-menus. Each test opens a module through openModule by
 * its title and then clicks each row through opens, which clicks the row and returns the intent
 * started for the expected screen. Only the after-sale test also checks the intent's extras.
 */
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
import com.talveren.testing.BackendTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The sub-menus of the home menu: each row opens its screen. */
public class MenusTest extends BackendTest {

    /**
     * Clicks the row and passes the menu and expected screen class to nextStarted, returning the
     * intent it gives back so that callers can inspect extras.
     */
    private static Intent opens(Activity menu, int row, Class<? extends Activity> screen) {
        click(menu, row);
        return nextStarted(menu, screen);
    }

    @Test
    public void theProductsMenuOpensTheProductScreens() throws Exception {
        ShangPinActivity menu = openModule("商品管理", ShangPinActivity.class);
        opens(menu, R.id.tv_shangpin1, ProductListActivity.class);
        opens(menu, R.id.tv_shangpin2, NewproManageActivity.class);
        opens(menu, R.id.tv_shangpin3, ShopCategoryActivity.class);
    }

    @Test
    public void theArchiveMenuOpensTheBasicSettingsAndTheAuditProgress() throws Exception {
        DangAnActivity menu = openModule("档案设置", DangAnActivity.class);
        opens(menu, R.id.tv_dangan1, JiBenSetActivity.class);
        opens(menu, R.id.tv_dangan2, ShenHeActivity.class);
    }

    @Test
    public void theAfterSaleMenuOpensTheWholeRefundList() throws Exception {
        ShouHouActivity menu = openModule("售后管理", ShouHouActivity.class);
        // A state extra of 0 opens the whole refund list. Using -1 as the default makes a missing
        // extra fail the check.
        assertEquals(0, opens(menu, R.id.tv_shouhou1, RefundActivity.class).getIntExtra("state", -1));
    }

    @Test
    public void theShopMenuOpensTheShopScreens() throws Exception {
        DianPuActivity menu = openModule("店铺管理", DianPuActivity.class);
        opens(menu, R.id.tv_dianpu1, DianPuSetActivity.class);
        opens(menu, R.id.tv_dianpu2, DianYuanSetActivity.class);
        opens(menu, R.id.tv_dianpu3, BackgroundSetActivity.class);
        opens(menu, R.id.tv_dianpu4, GongGaoSetActivity.class);
    }
}
