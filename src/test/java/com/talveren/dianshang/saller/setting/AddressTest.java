package com.talveren.dianshang.saller.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The receiving addresses (A59) and the address form with its region picker (A60). */
public class AddressTest extends SettingsSteps {

    private ManageAddressActivity openAddresses() throws Exception {
        ManageAddressActivity list = open(openSettings(), R.id.tv_jichu2, ManageAddressActivity.class);
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.rv_address);
        waitFor("the addresses", () -> rv.getAdapter().getItemCount() > 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return list;
    }

    private static View row(ManageAddressActivity list, int position) {
        return ((RecyclerView) list.findViewById(R.id.rv_address)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Picks the region with this name in the region picker on screen. */
    private static void pickRegion(String name) {
        ListView regions = find((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (int i = 0; i < regions.getAdapter().getCount(); i++) {
            View item = regions.getAdapter().getView(i, null, regions);
            if (name.equals(((TextView) item).getText().toString())) {
                regions.performItemClick(item, i, i);
                return;
            }
        }
        throw new AssertionError("no region " + name);
    }

    private static ListView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof ListView) return (ListView) v;
            if (v instanceof ViewGroup && find((ViewGroup) v) != null) return find((ViewGroup) v);
        }
        return null;
    }

    @Test
    public void theSellersAddressesAreListedAndOpenForEditing() throws Exception {
        ManageAddressActivity list = openAddresses();
        assertEquals(3, ((RecyclerView) list.findViewById(R.id.rv_address)).getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("周明", rowText(first, R.id.tv_name));
        assertEquals("浙江省杭州市西湖区西溪街道文三路259号3幢501室", rowText(first, R.id.tv_address));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_default).getVisibility());
        View second = row(list, 1);
        assertEquals(View.GONE, second.findViewById(R.id.tv_default).getVisibility());

        second.findViewById(R.id.ll_content).performClick();
        NewAddressActivity edit = launch(nextStarted(list, NewAddressActivity.class));
        assertEquals("编辑收获地址", text(edit, R.id.tv_head_name));
        assertEquals("周敏", text(edit, R.id.et_name));
        assertEquals("13958120467", text(edit, R.id.et_phone));
        assertFalse(((Switch) edit.findViewById(R.id.switch_default)).isChecked());
    }

    @Test
    public void theNewAddressFormNamesThePickedRegion() throws Exception {
        ManageAddressActivity list = openAddresses();
        NewAddressActivity form = open(list, R.id.btn_next, NewAddressActivity.class);
        assertEquals("新建收获地址", text(form, R.id.tv_head_name));

        click(form, R.id.tv_address1);
        pickRegion("广东省");
        pickRegion("深圳市");
        pickRegion("南山区");
        assertEquals("广东省 深圳市 南山区", text(form, R.id.tv_address1));

        // a municipality is its own city: the city level is left out
        click(form, R.id.tv_address1);
        pickRegion("北京市");
        pickRegion("北京市");
        pickRegion("海淀区");
        assertEquals("北京市 海淀区", text(form, R.id.tv_address1));
    }
}
