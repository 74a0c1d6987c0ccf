/*
 * Drives the address list that a valet order opens once a member is chosen. One test deletes a row
 * through its confirm popup and then chooses the remaining address. The other taps an address the
 * shop does not deliver to. The ValetScreens helpers hand the list's result back to the order
 * screen the way Android would, so the order's address block can be checked afterwards.
 */
package com.talveren.dianshang.saller.purchaseorder;

import com.talveren.dianshang.saller.R;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** The member's delivery addresses, chosen for the order or deleted. */
public class ChooseAdressTest extends ValetScreens {
    private static final String HAIDIAN = "北京市北京市海淀区中关村街道中关村大街27号院3号楼1单元502";
    private static final String XICHENG = "北京市北京市西城区月坛街道月坛北街15号";

    @Test
    public void anAddressIsDeletedAndAnotherChosenForTheOrder() throws Exception {
        ValetOrderActivity valet = openValetOrder();
        chooseMember(valet, "张伟");
        assertEquals(HAIDIAN, shownAddress(valet));
        ChooseAdressActivity choose = open(valet, R.id.my_layout, ChooseAdressActivity.class);
        waitFor("张伟's addresses", () -> addresses(choose).equals(Arrays.asList(XICHENG, HAIDIAN)));

        // The delete button sits inside the row, so this click must not also count as a row tap; a
        // null nextScreen below shows that no edit screen was started.
        addressRow(choose, HAIDIAN).findViewById(R.id.tv_delete).performClick();
        idle();
        assertNull("no edit screen opens", nextScreen(choose));
        confirmPopup();
        waitForToast("删除成功！");
        waitFor("the list without it", () -> addresses(choose).equals(Collections.singletonList(XICHENG)));
        // The deletion must reach the backend's stored data, not only drop the row from the list.
        assertNull(backend.store().find("memberAddresses", "id", "40001"));

        tapAddress(choose, XICHENG);
        finishInto(valet, choose);
        assertEquals(XICHENG, shownAddress(valet));
    }

    @Test
    public void anAddressTheShopDoesNotDeliverToIsNotTaken() throws Exception {
        ValetOrderActivity valet = openValetOrder();
        chooseMember(valet, "王芳");
        ChooseAdressActivity choose = open(valet, R.id.my_layout, ChooseAdressActivity.class);
        waitFor("王芳's addresses", () -> addresses(choose).size() == 2);
        tapAddress(choose, "广东省广州市越秀区北京街道北京路238号");
        waitForToast("该地址不在本店配送范围内");
        // The refused tap leaves the list open, and the order keeps the address it already showed.
        assertFalse(choose.isFinishing());
        assertEquals("广东省深圳市南山区粤海街道科技南十二路18号长虹科技大厦12楼", shownAddress(valet));
    }
}
