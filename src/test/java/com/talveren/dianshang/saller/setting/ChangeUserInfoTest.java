/*
 * Tests the personal profile screen. It must show what the back end holds for the seeded seller,
 * save edited values into two records, and refuse a malformed user name or nickname. The nickname
 * is read from sellerArchives under userDTO, and the other fields from personalInfo under
 * userPersonalInfo through stored. Reopening the profile from the same settings screen checks that
 * the saved values are read back.
 */
package com.talveren.dianshang.saller.setting;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.store.SettingsScreens;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal profile: read from the stand-in, edited and saved. */
public class ChangeUserInfoTest extends SettingsSteps {

    private static ChangeUserInfoActivity openProfile(SystemSetActivity settings) throws Exception {
        ChangeUserInfoActivity profile = open(settings, R.id.tv_jichu1, ChangeUserInfoActivity.class);
        // The scroll view turning visible is taken as the sign that the profile has loaded, so
        // fields are read only after it.
        waitFor("the profile", () -> profile.findViewById(R.id.myscrollview).getVisibility() == View.VISIBLE);
        return profile;
    }

    private JsonObject stored() {
        // Reads the seller's personal fields, nested under userPersonalInfo in the personalInfo
        // record for uid 10001.
        return backend.store().find("personalInfo", "uid", 10001).getAsJsonObject("userPersonalInfo");
    }

    @Test
    public void theProfileIsShownAndTheEditsAreSaved() throws Exception {
        SystemSetActivity settings = openSettings();
        ChangeUserInfoActivity profile = openProfile(settings);
        assertEquals("seller01", text(profile, R.id.user_name));
        assertEquals("鲜果优选", text(profile, R.id.user_nick));
        assertEquals("周明", text(profile, R.id.contacts));
        assertEquals("1985-03-15", text(profile, R.id.tv_shengri));
        assertEquals("AB型", text(profile, R.id.tv_spinner_xuexing));
        assertEquals("浙江省 杭州市 西湖区", text(profile, R.id.tv_jiguan) + " " + text(profile, R.id.tv_jiguan_two)
                + " " + text(profile, R.id.tv_jiguan_three));
        assertEquals("登山、摄影", text(profile, R.id.ev_xingqu));
        assertTrue(((RadioButton) profile.findViewById(R.id.rb_male)).isChecked());

        type(profile, R.id.user_nick, "小周鲜果");
        type(profile, R.id.contacts, "周敏");
        type(profile, R.id.ev_xingqu, "骑行");
        click(profile, R.id.rb_female);
        // The blood type list opens as a PopupWindow whose content view is the ListView. Item 3 is
        // chosen; the back end stores it as 4, and the reopened form shows O型.
        click(profile, R.id.tv_spinner_xuexing);
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())
                .performItemClick(null, 3, 3);
        click(profile, R.id.tv_shengri);
        // The month passed is 8 and the stored month is 08, so the picker counts months from 1 and
        // the date is stored zero-padded.
        SettingsScreens.pickInLatestPicker(1990, 8, 1);
        click(profile, R.id.tv_jiguan);
        // Choices 2, 1, 1 in the place picker give 深圳市 and 南山区, stored as the codes 440000, 440300
        // and 440305 joined by commas.
        SettingsScreens.pickInLatestPicker(2, 1, 1);
        assertEquals("深圳市", text(profile, R.id.tv_jiguan_two));
        click(profile, R.id.tv_save);
        waitFor("the profile to be saved", () -> profile.findViewById(R.id.iv_submit).getVisibility() == View.VISIBLE);
        // Two seconds let the screen's delayed close run, so it is finishing.
        idle(Duration.ofSeconds(2));
        assertTrue(profile.isFinishing());

        assertEquals("小周鲜果", backend.store().find("sellerArchives", "uid", 10001).getAsJsonObject("userDTO").get("nickname").getAsString());
        JsonObject info = stored();
        // The sex value 2 comes from rb_female, and the blood value 4 from item 3 of the list.
        assertEquals("2", info.get("sex").getAsString());
        assertEquals("4", info.get("blood").getAsString());
        assertEquals("1990-08-01", info.get("birthday").getAsString());
        assertEquals("440000,440300,440305", info.get("origin").getAsString());

        ChangeUserInfoActivity again = openProfile(settings);
        assertEquals("周敏", text(again, R.id.contacts));
        assertEquals("骑行", text(again, R.id.ev_xingqu));
        assertEquals("O型", text(again, R.id.tv_spinner_xuexing));
        assertEquals("南山区", text(again, R.id.tv_jiguan_three));
        assertTrue(((RadioButton) again.findViewById(R.id.rb_female)).isChecked());
    }

    @Test
    public void theUserNameAndNicknameMustBeWellFormed() throws Exception {
        ChangeUserInfoActivity profile = openProfile(openSettings());
        // The name starts with a digit, which the rule quoted in the toast forbids.
        type(profile, R.id.user_name, "8seller");
        click(profile, R.id.tv_save);
        waitForToast("用户名需6-18个字符,可使用字母,数字,需以字母开头");
        type(profile, R.id.user_name, "seller01");
        // Two characters fall short of the four the nickname needs.
        type(profile, R.id.user_nick, "鲜果");
        click(profile, R.id.tv_save);
        waitForToast("昵称必填(4-20位)且不含特殊字符");
        // Neither refused save may change the stored nickname.
        assertEquals("鲜果优选", backend.store().find("sellerArchives", "uid", 10001).getAsJsonObject("userDTO").get("nickname").getAsString());
    }
}
