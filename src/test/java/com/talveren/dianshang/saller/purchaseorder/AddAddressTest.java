/*
 * Exercises the member address screens of the valet order flow, built on ValetScreens. A test
 * chooses a member, opens the address list, then adds or edits an address with the four-level
 * region picker. Results are followed back through the address list into the order screen and
 * checked in the memberAddresses table of the backend store. The last test walks the form's checks
 * in the order the screen raises them.
 */
package com.talveren.dianshang.saller.purchaseorder;

import android.view.View;

import com.google.gson.JsonObject;
import com.talveren.dianshang.saller.R;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** A member's address added with the region picker, edited and deleted. */
public class AddAddressTest extends ValetScreens {
    /**
     * The full address as the list shows it: the region text followed by the detail address, which
     * the edit screen shows as two separate fields.
     */
    private static final String HAIDIAN = "北京市北京市海淀区中关村街道中关村大街27号院3号楼1单元502";

    @Test
    public void aNewAddressIsSavedAndUsedForTheOrder() throws Exception {
        ValetOrderActivity valet = openValetOrder();
        chooseMember(valet, "刘洋");
        ChooseAdressActivity choose = open(valet, R.id.my_layout, ChooseAdressActivity.class);
        // This member has one stored address before the new one is added.
        waitFor("刘洋's address", () -> addresses(choose).size() == 1);
        AddAddressActivity add = open(choose, R.id.btn_new, AddAddressActivity.class);
        assertEquals("添加收货地址", text(add, R.id.head));
        type(add, R.id.receiver_name, "刘洋");
        type(add, R.id.receiver_tel, "13912340004");
        click(add, R.id.choose_addr);
        pickRegion("浙江省", "宁波市", "海曙区", "月湖街道");
        // The picked province, city, district and street are shown joined without separators.
        assertEquals("浙江省宁波市海曙区月湖街道", text(add, R.id.choose_addr));
        type(add, R.id.detail_addr, "镇明路108号");
        click(add, R.id.save_and_use);

        finishInto(choose, add);
        finishInto(valet, choose);
        assertEquals("浙江省宁波市海曙区月湖街道镇明路108号", shownAddress(valet));
        List<JsonObject> stored = backend.store().findAll("memberAddresses", "buyerid", "30004");
        // The earlier address and the new one are both stored, with the new one second.
        assertEquals(2, stored.size());
        // The stored town code is the one for the picked street.
        assertEquals("330203003", stored.get(1).get("towncode").getAsString());
    }

    @Test
    public void theChosenAddressIsEditedAndThenDeleted() throws Exception {
        ValetOrderActivity valet = openValetOrder();
        chooseMember(valet, "张伟");
        ChooseAdressActivity choose = open(valet, R.id.my_layout, ChooseAdressActivity.class);
        waitFor("张伟's addresses", () -> addresses(choose).size() == 2);
        addressRow(choose, HAIDIAN).findViewById(R.id.tv_edit).performClick();
        AddAddressActivity edit = started(choose, AddAddressActivity.class);
        assertEquals("编辑收货地址", text(edit, R.id.head));
        assertEquals("北京市北京市海淀区中关村街道", text(edit, R.id.choose_addr));
        assertEquals("中关村大街27号院3号楼1单元502", text(edit, R.id.detail_addr));
        type(edit, R.id.receiver_name, "张伟（公司）");
        type(edit, R.id.detail_addr, "中关村大街1号");
        click(edit, R.id.save_and_use);
        finishInto(choose, edit);
        finishInto(valet, choose);
        // The order screen takes the edited receiver name from the address handed back to it.
        assertEquals("张伟（公司）", valet.name.getText().toString());
        assertEquals("北京市北京市海淀区中关村街道中关村大街1号", shownAddress(valet));
        // Record 40001 is the address being edited.
        assertEquals("张伟（公司）", backend.store().find("memberAddresses", "id", "40001").get("contactperson").getAsString());

        ChooseAdressActivity again = open(valet, R.id.my_layout, ChooseAdressActivity.class);
        // The list reloads from the backend, so it shows the saved detail address.
        waitFor("the edited address", () -> addresses(again).contains("北京市北京市海淀区中关村街道中关村大街1号"));
        addressRow(again, "北京市北京市海淀区中关村街道中关村大街1号").findViewById(R.id.tv_edit).performClick();
        AddAddressActivity delete = started(again, AddAddressActivity.class);
        click(delete, R.id.delete);
        confirmPopup();
        waitForToast("删除成功！");
        waitFor("the edit screen to close", delete::isFinishing);
        // The deletion removes record 40001 from the store.
        assertNull(backend.store().find("memberAddresses", "id", "40001"));
        assertEquals(View.VISIBLE, valet.findViewById(R.id.text_addres).getVisibility());
    }

    @Test
    public void theFormIsCheckedBeforeItIsSaved() throws Exception {
        ValetOrderActivity valet = openValetOrder();
        chooseMember(valet, "陈静");
        ChooseAdressActivity choose = open(valet, R.id.my_layout, ChooseAdressActivity.class);
        AddAddressActivity add = open(choose, R.id.btn_new, AddAddressActivity.class);
        click(add, R.id.save_and_use);
        waitForToast("请输入姓名！");
        type(add, R.id.receiver_name, "陈静");
        click(add, R.id.save_and_use);
        waitForToast("请输入手机号！");
        // A seven-digit number passes the presence check here; its format is checked only after
        // the region and detail are filled in.
        type(add, R.id.receiver_tel, "1391234");
        click(add, R.id.save_and_use);
        waitForToast("请选择地区！");
        click(add, R.id.choose_addr);
        pickRegion("广东省", "广州市", "天河区", "石牌街道");
        click(add, R.id.save_and_use);
        waitForToast("请输入详细地址！");
        type(add, R.id.detail_addr, "天河路385号");
        click(add, R.id.save_and_use);
        waitForToast("请输入正确的手机号！");
        type(add, R.id.receiver_tel, "13912340005");
        click(add, R.id.save_and_use);
        // Even a complete, well-formed form is refused for a region outside delivery, and the
        // member still has only one stored address.
        waitForToast("该地址不在本店配送范围内");
        assertEquals(1, backend.store().findAll("memberAddresses", "buyerid", "30005").size());
    }
}
