package com.talveren.dianshang.saller.purchaseorder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.bean.CityItem;
import com.talveren.dianshang.saller.myview.RoundCheckBox;
import com.talveren.dianshang.saller.myview.address.ChooseAddrAdapter;
import com.talveren.dianshang.saller.utils.AddressInfo;
import com.talveren.server.response.ReceivingAddressResponse;
import com.talveren.server.response.ShopCustomerReportDTO;
import com.talveren.server.response.ValetShopResponse.ResultBean.RecordsBean;
import com.talveren.testing.BackendTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the valet order tests: the valet order screen as the seller opens it after logging
 * in, the screens it starts (kept with the intent that started them, so their result can be
 * handed back as Android would), and taps on their rows, popups and dialogs.
 */
abstract class ValetScreens extends BackendTest {
    private final Map<Activity, Intent> startedWith = new HashMap<>();
    final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    /** Logs in and opens Home ▸ more ▸ 代客下单. */
    static ValetOrderActivity openValetOrder() throws Exception {
        return openModule("代客下单", ValetOrderActivity.class);
    }

    /** Taps a button and opens the screen it starts. */
    <T extends Activity> T open(Activity from, int button, Class<T> type) {
        click(from, button);
        return started(from, type);
    }

    /** Creates, starts and resumes the next screen started, as Android would. */
    <T extends Activity> T started(Activity from, Class<T> type) {
        Intent intent = nextStarted(from, type);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        startedWith.put(controller.get(), intent);
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** The next screen started (passing over intents that name none, such as permission requests), or null. */
    static Intent nextScreen(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent() == null) next = shadowOf(from).getNextStartedActivity();
        return next;
    }

    /** Waits for a screen to finish and hands its result to the screen that started it. */
    void finishInto(Activity caller, Activity screen) {
        waitFor(screen.getClass().getSimpleName() + " to finish", screen::isFinishing);
        shadowOf(caller).receiveResult(startedWith.get(screen), shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
        idle();
    }

    /** Chooses a member on the member list the valet order opens. */
    void chooseMember(ValetOrderActivity valet, String name) {
        VipSelectActivity select = open(valet, R.id.llyout, VipSelectActivity.class);
        tapMember(select, name);
        finishInto(valet, select);
    }

    static void tapMember(VipSelectActivity select, String name) {
        waitFor(name + " in the member list", () -> members(select).contains(name));
        RecyclerView rv = select.findViewById(R.id.rv_vip);
        int position = members(select).indexOf(name);
        rv.scrollToPosition(position);
        idle();
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    static List<String> members(VipSelectActivity select) {
        List<String> names = new ArrayList<>();
        RecyclerView rv = select.findViewById(R.id.rv_vip);
        for (Object m : data(rv)) names.add(((ShopCustomerReportDTO) m).getUserName());
        return names;
    }

    /** The full addresses an address list shows, top to bottom. */
    static List<String> addresses(ChooseAdressActivity choose) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = choose.findViewById(R.id.rv_address);
        for (Object a : data(rv)) out.add(((ReceivingAddressResponse.ResultBean) a).getFulladdress());
        return out;
    }

    /** The on-screen row of an address. */
    static View addressRow(ChooseAdressActivity choose, String fulladdress) {
        idle();
        RecyclerView rv = choose.findViewById(R.id.rv_address);
        int position = addresses(choose).indexOf(fulladdress);
        if (position < 0) fail("no address " + fulladdress);
        rv.scrollToPosition(position);
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps an address row (away from its edit and delete buttons). */
    static void tapAddress(ChooseAdressActivity choose, String fulladdress) {
        tap((RecyclerView) choose.findViewById(R.id.rv_address), addressRow(choose, fulladdress).findViewById(R.id.tv_address));
    }

    /** Taps the confirm button of the delete popup. */
    static void confirmPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (!popup.isShowing()) fail("no popup shown");
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
        idle();
    }

    /** Picks a region in the open region dialog, level by level. */
    static void pickRegion(String... names) {
        waitFor("the region data", () -> AddressInfo.getInstance().getCountyList().size() == 3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rv = dialog.findViewById(R.id.recyclerview);
        for (String name : names) {
            idle();
            List<CityItem> items = ((ChooseAddrAdapter) rv.getAdapter()).getData();
            int position = -1;
            for (int i = 0; i < items.size(); i++) if (items.get(i).getName().equals(name)) position = i;
            if (position < 0) fail("no region " + name);
            rv.scrollToPosition(position);
            idle();
            rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
        idle();
    }

    /** The rows of the goods list. */
    static List<RecordsBean> goods(ValetShopActivity shop) {
        return goodsAdapter(shop).newprolist();
    }

    static VipShopAdapter goodsAdapter(ValetShopActivity shop) {
        ListView lv = shop.findViewById(R.id.lv);
        return (VipShopAdapter) ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
    }

    /** Ticks the check box of a SKU's row. */
    static void tick(ValetShopActivity shop, long skuId) {
        List<RecordsBean> rows = goods(shop);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getSkuId() == skuId) {
                View row = goodsAdapter(shop).getView(i, null, (ViewGroup) shop.findViewById(R.id.lv));
                ((RoundCheckBox) row.findViewById(R.id.choosebtn)).performClick();
                idle();
                return;
            }
        }
        fail("no SKU " + skuId);
    }

    /** Picks SKUs on the goods screen the valet order opens, and adds them to the order. */
    void pickGoods(ValetOrderActivity valet, long... skuIds) {
        ValetShopActivity shop = open(valet, R.id.add_distribution, ValetShopActivity.class);
        waitFor("the goods", () -> !goods(shop).isEmpty());
        for (long skuId : skuIds) tick(shop, skuId);
        click(shop, R.id.addas_newpro);
        finishInto(valet, shop);
    }

    /** A view of the valet order's n-th goods row. */
    static View orderRow(ValetOrderActivity valet, int n, int id) {
        idle();
        return valet.lv.findViewHolderForAdapterPosition(n).itemView.findViewById(id);
    }

    /** A text of the address block (the view stub the chosen address fills). */
    static String shownAddress(ValetOrderActivity valet) {
        return valet.address_d == null || !valet.address_d.isShown() ? "" : valet.address_d.getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The data of a RecyclerView's BaseQuickAdapter. */
    static List<?> data(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }
}
