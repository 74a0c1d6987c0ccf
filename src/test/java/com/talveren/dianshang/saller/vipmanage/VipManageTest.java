/*
 * Tests the member list: its first page, the filter drawer with a registration date range and
 * email text, search by name or phone, and the call button of a row. The filter and search results
 * are awaited on the adapter's data through names(). pickDate drives the date picker dialog by
 * walking its view tree for NumberPicker wheels and the confirm text. A filter missing a date is
 * checked to leave the list of six unchanged.
 */
package com.talveren.dianshang.saller.vipmanage;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member list with search and filter, and calling a member. */
public class VipManageTest extends MemberScreens {

    @Test
    public void listsMembersNewestFirstThenFiltersByRegistrationAndEmailAndSearches() throws Exception {
        VipManageActivity list = openMembers();
        // The six fixture members come back in this order, with 赵磊 the newest and 张伟 the oldest.
        assertEquals(Arrays.asList("赵磊", "陈静", "刘洋", "王芳", "李娜", "张伟"), names(list));
        View row = row(list, "赵磊");
        // The row shows only the day part of the registration time.
        assertEquals("2024-11-18", text(row, R.id.vip_date));
        assertEquals("13912340006", text(row, R.id.vip_tel));

        // Drawer: registered 2024-01-01 .. 2024-10-31 with a qq.com address.
        click(list, R.id.filtrate_txt);
        // Each date button opens a picker, which pickDate fills and confirms before the next
        // click.
        click(list, R.id.start_date);
        pickDate(2024, 1, 1);
        click(list, R.id.end_date);
        pickDate(2024, 10, 31);
        assertEquals("2024-10-31", text(list, R.id.end_date));
        ((EditText) list.findViewById(R.id.register_email)).setText("qq.com");
        // Confirming sends the filter, and the list reloads from the answer.
        click(list, R.id.confirm);
        // Only 陈静 matches both the 2024-01-01..2024-10-31 range and "qq.com".
        waitFor("the filtered list", () -> names(list).equals(Arrays.asList("陈静")));

        // A search by name; the filter was sent once only.
        EditText search = (EditText) list.findViewById(R.id.keyword_search);
        search.setText("李");
        // The search runs on the keyboard's search action, not on each text change.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // 李娜 is not in the filtered result, so the search result is not limited by the filter.
        waitFor("the search result", () -> names(list).equals(Arrays.asList("李娜")));
        // ... and by phone number.
        search.setText("13912340003");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The phone number 13912340003 belongs to 王芳, so the same box also matches phones.
        waitFor("the search by phone", () -> names(list).equals(Arrays.asList("王芳")));
    }

    @Test
    public void aFilterWithoutBothDatesIsNotSent() throws Exception {
        VipManageActivity list = openMembers();
        click(list, R.id.filtrate_txt);
        ((EditText) list.findViewById(R.id.register_email)).setText("163.com");
        click(list, R.id.confirm);
        // Leaving both dates empty shows the tips_time_text toast instead of sending the filter.
        assertEquals(list.getString(R.string.tips_time_text), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // After pending main-thread work has run, all six members are still listed, so no filtered
        // answer replaced them.
        assertEquals(6, names(list).size());
    }

    @Test
    public void theCallButtonOfARowDialsTheMember() throws Exception {
        VipManageActivity list = openMembers();
        // The call button sits inside the row and opens CallPhoneDialog rather than the details
        // screen.
        row(list, "张伟").findViewById(R.id.call_phone).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CallPhoneDialog);
        assertEquals("13912340001", ((TextView) dialog.findViewById(R.id.tv_phone)).getText().toString());

        // The call text starts a dial intent and closes the dialog.
        dialog.findViewById(R.id.tv_call).performClick();
        Intent dial = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with a tel: URI opens the dialer without placing the call.
        assertEquals("tel:13912340001", dial.getDataString());
        assertFalse(dialog.isShowing());
    }

    /** Sets the date wheels of the picker that is showing and confirms. */
    private static void pickDate(int year, int month, int day) {
        // The newest dialog is taken to be the picker that the last click opened.
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        List<TextView> texts = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels, texts);
        // The wheels are set by their order in the tree: the first is the year, the second the
        // month, the third the day.
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        wheels.get(2).setValue(day);
        for (TextView t : texts) {
            // contentEquals is used because getText returns a CharSequence, which may not be a
            // String.
            if ("确定".contentEquals(t.getText())) t.performClick();
        }
        // Running the main looper lets the confirm handler write the chosen date back to the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects wheels and texts depth-first, in tree order, which pickDate relies on.
     */
    private static void collect(View view, List<NumberPicker> wheels, List<TextView> texts) {
        // NumberPicker is itself a ViewGroup, so it is tested first. Its inner views are then
        // never collected as texts.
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
}
