/*
 * Searches the shop's member list by name and picks the single match. It then checks that the
 * valet order takes that member's name, receiver name and phone, and fills the address block with
 * the member's default address.
 */
package com.talveren.dianshang.saller.purchaseorder;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.talveren.dianshang.saller.R;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** The member a valet order is placed for, found on the shop's member list. */
public class VipSelectTest extends ValetScreens {

    @Test
    public void aMemberFoundBySearchIsTakenIntoTheOrderWithTheDefaultAddress() throws Exception {
        ValetOrderActivity valet = openValetOrder();
        VipSelectActivity select = open(valet, R.id.llyout, VipSelectActivity.class);
        waitFor("the members", () -> members(select).size() == 6);

        EditText search = select.findViewById(R.id.et_search);
        search.setText("王芳");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search replaces the full list of six with a single row.
        waitFor("王芳 alone", () -> members(select).equals(Collections.singletonList("王芳")));
        tapMember(select, "王芳");
        finishInto(valet, select);

        assertEquals("王芳", valet.text_name.getText().toString());
        assertEquals("王芳", valet.name.getText().toString());
        assertEquals("13912340003", valet.phone.getText().toString());
        assertEquals("广东省深圳市南山区粤海街道科技南十二路18号长虹科技大厦12楼", shownAddress(valet));
    }
}
