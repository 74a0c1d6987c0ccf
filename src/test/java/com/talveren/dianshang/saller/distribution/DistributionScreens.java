package com.talveren.dianshang.saller.distribution;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.home.HomeTesting;
import com.talveren.server.response.DistributionItemDTO;
import com.talveren.server.response.TradeInventoryOutDTO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the distribution tests: the distribution list as the seller opens it after logging
 * in, its rows, the product chooser's rows, the date picker and the category drop-downs.
 */
abstract class DistributionScreens extends HomeTesting {

    /** The distribution list screen, to pause and resume it as Android would. */
    ActivityController<DistributeSaleActivity> listScreen;

    /** Logs in and opens the distribution list (Home ▸ more ▸ 分销管理), waiting for its first page. */
    DistributeSaleActivity openList() throws Exception {
        listScreen = Robolectric.buildActivity(DistributeSaleActivity.class, openModuleIntent("分销管理", DistributeSaleActivity.class)).setup();
        DistributeSaleActivity list = listScreen.get();
        waitFor("the distribution list", () -> !items(list).isEmpty());
        return list;
    }

    static List<DistributionItemDTO> items(DistributeSaleActivity list) {
        return ((DistributeSaleListAdapter) ((RecyclerView) list.findViewById(R.id.lv)).getAdapter()).getData();
    }

    /** The list's rows as "product name/SKU id". */
    static List<String> rows(DistributeSaleActivity list) {
        List<String> out = new ArrayList<>();
        for (DistributionItemDTO d : items(list)) out.add(d.getItemName() + "/" + d.getSkuId());
        return out;
    }

    /** The shown row of the list at a position. */
    static View row(DistributeSaleActivity list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.lv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the new-distribution screen from the list's add button. */
    static CreateDistibutionActivity openCreate(DistributeSaleActivity list) throws Exception {
        click(list, R.id.add_distribution);
        return launch(nextStarted(list, CreateDistibutionActivity.class));
    }

    /**
     * Opens the new-distribution screen from the list (which pauses), sets it to run from
     * 2030-03-01 to 2030-05-31 and adds these SKUs.
     */
    CreateDistibutionActivity newDistribution(DistributeSaleActivity list, long... skuIds) throws Exception {
        CreateDistibutionActivity create = openCreate(list);
        listScreen.pause();
        click(create, R.id.putaway_date);
        pickTime(2030, 3, 1, 0, 0, 0);
        click(create, R.id.soldout_date);
        pickTime(2030, 5, 31, 23, 59, 59);
        addProducts(create, skuIds);
        return create;
    }

    /** Opens the product chooser from the new-distribution screen, waiting for its products. */
    static ChooseProductActivity openChooser(CreateDistibutionActivity create) throws Exception {
        click(create, R.id.add_distribution);
        ChooseProductActivity chooser = launch(nextStarted(create, ChooseProductActivity.class));
        waitFor("the products", () -> !products(chooser).isEmpty());
        return chooser;
    }

    /** Ticks these SKUs in the chooser, adds them, goes back and hands the result to the new-distribution screen. */
    static void addProducts(CreateDistibutionActivity create, long... skuIds) throws Exception {
        ChooseProductActivity chooser = openChooser(create);
        for (long skuId : skuIds) productRow(chooser, skuId).findViewById(R.id.choosebtn).performClick();
        click(chooser, R.id.addas_newpro);
        back(chooser, create);
    }

    /** Leaves the chooser by its back button and hands its result to the new-distribution screen. */
    static void back(ChooseProductActivity chooser, CreateDistibutionActivity create) {
        click(chooser, R.id.iv_back);
        shadowOf(create).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The new-distribution screen's product rows as "product name/SKU id". */
    static List<String> chosen(CreateDistibutionActivity create) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = (RecyclerView) create.findViewById(R.id.lv);
        for (TradeInventoryOutDTO t : ((CreateDistributeProAdapter) rv.getAdapter()).getData()) out.add(t.getItemName() + "/" + t.getSkuId());
        return out;
    }

    /** The shown product row of the new-distribution screen at a position. */
    static View chosenRow(CreateDistibutionActivity create, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = (RecyclerView) create.findViewById(R.id.lv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static ChooseProductAdapter chooserAdapter(ChooseProductActivity chooser) {
        ListView lv = (ListView) chooser.findViewById(R.id.lv);
        return (ChooseProductAdapter) ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
    }

    /** The product chooser's rows as "product name/SKU id". */
    static List<String> products(ChooseProductActivity chooser) {
        List<String> out = new ArrayList<>();
        for (TradeInventoryOutDTO t : chooserAdapter(chooser).newprolist()) out.add(t.getItemName() + "/" + t.getSkuId());
        return out;
    }

    /** The row of the product chooser for a SKU, scrolled into view. */
    static View productRow(ChooseProductActivity chooser, long skuId) {
        ListView lv = (ListView) chooser.findViewById(R.id.lv);
        List<TradeInventoryOutDTO> data = chooserAdapter(chooser).newprolist();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getSkuId() == skuId) {
                lv.setSelection(i + lv.getHeaderViewsCount());
                shadowOf(Looper.getMainLooper()).idle();
                return lv.getChildAt(i + lv.getHeaderViewsCount() - lv.getFirstVisiblePosition());
            }
        }
        fail("no row of SKU " + skuId);
        return null;
    }

    /** Sets the wheels of the date-and-time picker that is showing and confirms. */
    static void pickTime(int... fields) {
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        List<TextView> texts = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels, texts);
        for (int i = 0; i < fields.length; i++) wheels.get(i).setValue(fields[i]);
        for (TextView t : texts) {
            if ("确定".contentEquals(t.getText())) t.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collect(View view, List<NumberPicker> wheels, List<TextView> texts) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof TextView) {
            texts.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels, texts);
            }
        }
    }

    /**
     * Opens a category level's drop-down and taps the row with this text (the categories load
     * while the screen opens, so it waits for them).
     */
    static void choose(Activity screen, int level, String text) {
        final ListView[] list = new ListView[1];
        final int[] at = {-1};
        waitFor("the choice " + text, () -> {
            click(screen, level);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            ListView lv = (ListView) popup.getContentView();
            for (int i = 0; i < lv.getAdapter().getCount(); i++) {
                if (text.contentEquals(((TextView) lv.getAdapter().getView(i, null, lv)).getText())) {
                    list[0] = lv;
                    at[0] = i;
                    return true;
                }
            }
            // not loaded yet: close it and tap again after a second (a faster second tap is ignored)
            popup.dismiss();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            return false;
        });
        list[0].performItemClick(list[0].getAdapter().getView(at[0], null, list[0]), at[0], at[0]);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
