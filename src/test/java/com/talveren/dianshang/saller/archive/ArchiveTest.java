/*
 * Covers the seller archive screen and the audit progress screen. Each section is edited and saved
 * with its own button, and the test then reads the stored archive to see what was sent. A saved
 * section reloads with status 待审核, while a section under audit, or one whose data never loaded,
 * refuses to send. Status labels open a dialog with the rejection reason. Field checks and the
 * bank section's SMS code are applied before anything reaches the store.
 */
package com.talveren.dianshang.saller.archive;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.menu.DangAnActivity;
import com.talveren.dianshang.saller.utils.AddressInfo;
import com.talveren.testing.BackendTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import backend.SellerBackend;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * The seller archive (DangAnActivity ▸ 基本设置): each section loads from sellerInfo/initLoad and
 * is saved on its own through sellerInfo/modifySeller, going back to audit.
 */
public class ArchiveTest extends BackendTest {

    /**
     * Waiting until tv_lianxi1 shows the uid makes sure sellerInfo/initLoad has answered; without
     * that data the sections refuse to save, as the failed-load test shows.
     */
    private JiBenSetActivity openArchive() throws Exception {
        JiBenSetActivity screen = openFromMenu("档案设置", DangAnActivity.class, R.id.tv_dangan1, JiBenSetActivity.class);
        waitFor("the seller info", () -> "10001".equals(text(screen, R.id.tv_lianxi1)));
        return screen;
    }

    /**
     * Looks up one named section of the archive of uid 10001 in the backend store on each call, so
     * assertions see what the latest save wrote.
     */
    private JsonObject section(String name) {
        return backend.store().find("sellerArchives", "uid", 10001).getAsJsonObject(name);
    }

    @Test
    public void contactInfoIsSavedAndGoesToAudit() throws Exception {
        JiBenSetActivity screen = openArchive();
        assertEquals("seller01", text(screen, R.id.tv_lianxi2));
        assertEquals("鲜果优选", text(screen, R.id.et_lianxi3));
        assertEquals("行政部", text(screen, R.id.tv_lianxi6));
        // The contact section starts at 审核通过, so it can be saved; after saving it reloads as 待审核
        // and shows the stored nickname.
        assertEquals("审核通过", text(screen, R.id.lianxi_status));

        type(screen, R.id.et_lianxi3, "鲜果优选官方");
        type(screen, R.id.et_lianxi4, "周晓明");
        click(screen, R.id.tv_lianxi_save);
        waitFor("the section to reload as under audit", () -> "待审核".equals(text(screen, R.id.lianxi_status)));
        assertEquals("鲜果优选官方", section("userDTO").get("nickname").getAsString());
        assertEquals("周晓明", section("userDTO").get("linkMan").getAsString());
        assertEquals("鲜果优选官方", text(screen, R.id.et_lianxi3));

        // under audit, the section can't be sent again
        click(screen, R.id.tv_lianxi_save);
        // A second save while the section is 待审核 is answered with the shenhezhong string as a
        // toast.
        waitForToast(screen.getString(R.string.shenhezhong));
    }

    @Test
    public void businessLicenceIsSavedWithANewPictureAndRegion() throws Exception {
        JiBenSetActivity screen = openArchive();
        assertEquals("浙江省 杭州市 西湖区", text(screen, R.id.tv_yingye8));
        // The licence section starts rejected, so its status label reads 查看驳回原因 and saving goes
        // through.
        assertEquals("查看驳回原因", text(screen, R.id.yingye_status));

        Uri picture = pictureFile("licence");
        click(screen, R.id.rl_yingye15);
        answerChooser(screen, picture);
        View licence = screen.findViewById(R.id.iv_yingye15);
        // The tag under post_yingye15 holds the stored path of the licence picture; it starts as
        // the seeded file name and changes once the upload returns a new path.
        waitFor("the upload", () -> !"seed-business-licence.png".equals(licence.getTag(R.id.post_yingye15)));

        // The picker is opened only once the AddressInfo singleton holds three provinces; picking
        // indexes 2, 1 and 1 gives the region shown.
        waitFor("the region table", () -> AddressInfo.getInstance().getProvinceBeanList().size() == 3);
        click(screen, R.id.tv_yingye8);
        pickInLatestPicker(2, 1, 1);
        assertEquals("广东省 深圳市 南山区", text(screen, R.id.tv_yingye8));
        type(screen, R.id.et_yingye2, "800万元");
        click(screen, R.id.tv_yingye_save);

        waitFor("the section to reload as under audit", () -> "待审核".equals(text(screen, R.id.yingye_status)));
        JsonObject saved = section("userBusinessDTO");
        assertEquals("800万元", saved.get("registeredCapital").getAsString());
        // The region is stored as three comma-separated codes for province, city and district, not
        // as the names on screen, yet the reloaded section still shows the names.
        assertEquals("440000,440300,440305", saved.get("businessLicenceAddress").getAsString());
        String path = saved.get("businessLicencePicSrc").getAsString();
        assertEquals(licence.getTag(R.id.post_yingye15), path);
        // The stored path must serve back exactly the bytes of the chosen file, so the upload
        // carried the picture unchanged.
        assertArrayEquals(Files.readAllBytes(new File(picture.getPath()).toPath()), served(backend, path));
        assertEquals("广东省 深圳市 南山区", text(screen, R.id.tv_yingye8));
    }

    @Test
    public void aLicenceTickedPermanentIsSavedWithoutAnEndDate() throws Exception {
        JiBenSetActivity screen = openArchive();
        assertEquals("2035-06-30", text(screen, R.id.tv_yingye6));
        // Ticking cb_forever makes the save leave out businessLicenceIndate altogether, although
        // an end date was shown before.
        click(screen, R.id.cb_forever);
        click(screen, R.id.tv_yingye_save);
        waitFor("the section to reload as under audit", () -> "待审核".equals(text(screen, R.id.yingye_status)));
        assertFalse(section("userBusinessDTO").has("businessLicenceIndate"));
    }

    @Test
    public void sectionsStayUnsavedWhenTheSellerInfoDidNotLoad() throws Exception {
        // With initLoad failing, the status labels open no dialog and the licence save answers as
        // if under audit. The company save changes nothing either, so both stored statuses keep 0.
        backend.route("sellerInfo/initLoad", r -> {
            throw new SellerBackend.ApiError(500, "服务繁忙");
        });
        JiBenSetActivity screen = openFromMenu("档案设置", DangAnActivity.class, R.id.tv_dangan1, JiBenSetActivity.class);
        waitForToast("服务繁忙");
        Dialog last = ShadowDialog.getLatestDialog();
        click(screen, R.id.yingye_status);
        click(screen, R.id.gongsi_status);
        // The latest dialog is still the same object, so neither status tap created a dialog.
        assertSame(last, ShadowDialog.getLatestDialog());
        click(screen, R.id.tv_yingye_save);
        waitForToast(screen.getString(R.string.shenhezhong));
        click(screen, R.id.tv_gongsi_save);
        assertEquals(0, section("userBusinessDTO").get("businessStatus").getAsInt());
        assertEquals("0", section("userManageDTO").get("userManageStatus").getAsString());
    }

    @Test
    public void sectionsCheckTheirFieldsBeforeSending() throws Exception {
        JiBenSetActivity screen = openArchive();
        type(screen, R.id.et_lianxi3, "");
        click(screen, R.id.tv_lianxi_save);
        // An empty nickname is refused with the 1-15 character message, and the stored nickname
        // below stays unchanged.
        waitForToast("请输入1-15位长度的字符");

        // Seventeen digits fail the 18-digit identity number check; all the stored values checked
        // below keep their seeded contents.
        type(screen, R.id.et_yingye4, "33010619850315231");
        click(screen, R.id.tv_yingye_save);
        waitForToast("请输入18位身份证号");

        assertEquals("鲜果优选", section("userDTO").get("nickname").getAsString());
        assertEquals(2, section("userDTO").get("auditStatus").getAsInt());
        assertEquals("330106198503152317", section("userBusinessDTO").get("idCardNum").getAsString());
        assertEquals(0, section("userBusinessDTO").get("businessStatus").getAsInt());
    }

    @Test
    public void organisationCodeIsSaved() throws Exception {
        JiBenSetActivity screen = openArchive();
        assertEquals("MA2H3K7X-1", text(screen, R.id.et_zuzhi1));
        // Only the code changes; the picture is left alone, so the save keeps the seeded picture
        // path.
        type(screen, R.id.et_zuzhi1, "MA2H3K7X-2");
        click(screen, R.id.tv_zuzhi_save);
        waitFor("the section to reload as under audit", () -> "待审核".equals(text(screen, R.id.zuzhi_status)));
        assertEquals("MA2H3K7X-2", section("userOrganizationDTO").get("organizationId").getAsString());
        assertEquals("seed-organization-code.png", section("userOrganizationDTO").get("organizationPicSrc").getAsString());
    }

    @Test
    public void taxInfoIsSavedWithThePickedTypeAndRate() throws Exception {
        JiBenSetActivity screen = openArchive();
        assertEquals("一般纳税人", text(screen, R.id.tv_shuiwu2));
        click(screen, R.id.tv_shuiwu2);
        // Index 1 of each drop-down picks 小规模纳税人 and 3%; the type is stored as its text, and the
        // rate goes into taxpayerCode.
        pickInLatestDropDown(1);
        click(screen, R.id.tv_shuiwu3);
        pickInLatestDropDown(1);
        click(screen, R.id.tv_shuiwu_save);
        waitFor("the section to reload as under audit", () -> "待审核".equals(text(screen, R.id.shuiwu_status)));
        assertEquals("小规模纳税人", section("userTaxDTO").get("taxpayerType").getAsString());
        assertEquals("3%", section("userTaxDTO").get("taxpayerCode").getAsString());
    }

    @Test
    public void bankAccountIsSavedWithTheSmsCodeOfTheAccountMobile() throws Exception {
        JiBenSetActivity screen = openArchive();
        // The SMS code goes to the number shown in tv_yinhang8. Saving with no code stops at
        // 请输入验证码!, and saving with a wrong code stops at 验证码错误; in both cases bankName stays
        // unchanged.
        assertEquals("13800138000", text(screen, R.id.tv_yinhang8));
        type(screen, R.id.et_yinhang3, "中国建设银行杭州西湖支行");
        click(screen, R.id.tv_yinhang_save);
        waitForToast("请输入验证码!");

        click(screen, R.id.tv_huoqu);
        waitForToast("发送成功");
        String code = backend.lastCode("13800138000");
        // The wrong code is picked to differ from the one sent: 111111 when the sent code is
        // 000000, and 000000 otherwise.
        type(screen, R.id.et_yinhang7, code.equals("000000") ? "111111" : "000000");
        click(screen, R.id.tv_yinhang_save);
        waitForToast("验证码错误");
        assertEquals("中国建设银行杭州文三路支行", section("userAccountDTO").get("bankName").getAsString());

        type(screen, R.id.et_yinhang7, code);
        click(screen, R.id.tv_yinhang_save);
        waitFor("the section to reload as under audit", () -> "待审核".equals(text(screen, R.id.yinhang_status)));
        assertEquals("中国建设银行杭州西湖支行", section("userAccountDTO").get("bankName").getAsString());
    }

    @Test
    public void companyManagementIsSaved() throws Exception {
        JiBenSetActivity screen = openArchive();
        assertEquals("第三方ERP代运营", text(screen, R.id.tv_gongsi6));
        click(screen, R.id.tv_gongsi6);
        // Index 2 of the ERP drop-down is stored as QT; after the save, userManageStatus is the
        // string 1, where the failed-load test found 0.
        pickInLatestDropDown(2);
        type(screen, R.id.et_gongsi5, "12");
        click(screen, R.id.tv_gongsi_save);
        waitFor("the section to reload as under audit", () -> "待审核".equals(text(screen, R.id.gongsi_status)));
        assertEquals("QT", section("userManageDTO").get("erpType").getAsString());
        assertEquals("12", section("userManageDTO").get("webOperaPeo").getAsString());
        assertEquals("1", section("userManageDTO").get("userManageStatus").getAsString());
    }

    @Test
    public void aRejectedSectionShowsItsReason() throws Exception {
        JiBenSetActivity screen = openArchive();
        // The licence status shows the stored remark; the company section was rejected without
        // one, so its dialog shows the zanwu string.
        click(screen, R.id.yingye_status);
        assertEquals("营业执照副本图片模糊，请重新上传清晰的图片", dialogMessage());

        // rejected without a remark
        click(screen, R.id.gongsi_status);
        assertEquals(screen.getString(R.string.zanwu), dialogMessage());

        // an approved section has no reason to show
        Dialog last = ShadowDialog.getLatestDialog();
        click(screen, R.id.lianxi_status);
        assertSame(last, ShadowDialog.getLatestDialog());
    }

    @Test
    public void auditProgressShowsTheStepsReached() throws Exception {
        // The progress screen is ready once ll_finish is visible; then all six step labels must
        // carry the welcome_text color, and the sixth step's second icon must be visible.
        ShenHeActivity screen = openFromMenu("档案设置", DangAnActivity.class, R.id.tv_dangan2, ShenHeActivity.class);
        waitFor("the progress", () -> screen.findViewById(R.id.ll_finish).getVisibility() == View.VISIBLE);
        assertEquals("鲜果优选旗舰店", text(screen, R.id.tv_name));
        int reached = screen.getResources().getColor(R.color.welcome_text);
        for (int id : new int[]{R.id.tv_jindu1, R.id.tv_jindu2, R.id.tv_jindu3, R.id.tv_jindu4, R.id.tv_jindu5, R.id.tv_jindu6}) {
            assertEquals(reached, ((TextView) screen.findViewById(id)).getCurrentTextColor());
        }
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_num6_2).getVisibility());
    }

    /**
     * Asserts first that the latest dialog is not the progress dialog, so a loading indicator
     * can't stand in for the message dialog read here.
     */
    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog instanceof com.talveren.server.widget.ProgressDialog);
        return ((TextView) dialog.findViewById(R.id.msg_dialog_message)).getText().toString();
    }

    /** Taps a row of the drop-down list on screen. */
    private static void pickInLatestDropDown(int row) {
        // The latest popup's content is taken to be a ListView; performItemClick with the row's
        // own view calls the list's item click listener as a tap would.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }
}
