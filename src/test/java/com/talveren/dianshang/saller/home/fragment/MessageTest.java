/*
 * Robolectric tests of the message tab, the system message list and a message's detail, run
 * against the seeded back end. openSystemMessages logs in, opens the tab, taps the system row,
 * checks that the started intent carries type 1, launches MessageShowActivity from it and waits
 * until at least ten rows are listed. The tests then drive paging and refreshing on the list's
 * adapter. The read flag is checked in the back end's store through backend.store().
 */
package com.talveren.dianshang.saller.home.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.home.HomePage;
import com.talveren.dianshang.saller.home.HomeTesting;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Messages: the latest system message, the paged list, a message's detail. */
public class MessageTest extends HomeTesting {

    /**
     * Casts to TextView, so passing any other kind of view throws a ClassCastException.
     */
    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Logs in, opens the message tab and the system message list from there. */
    private MessageShowActivity openSystemMessages() throws Exception {
        HomePage home = logIn();
        click(home, R.id.rb_message);
        click(home, R.id.rl_system);
        Intent intent = nextStarted(home, MessageShowActivity.class);
        // 0 is the default when the extra is absent, so a missing type also fails this check.
        assertEquals(1, intent.getIntExtra("type", 0));
        MessageShowActivity list = launch(intent);
        RecyclerView rows = list.findViewById(R.id.rv_show_message);
        // The first page is ready once the adapter holds ten or more rows.
        waitFor("the first page", () -> rows.getAdapter().getItemCount() >= 10);
        return list;
    }

    @Test
    public void theMessageTabShowsTheLatestSystemMessage() throws Exception {
        HomePage home = logIn();
        click(home, R.id.rb_message);
        View message = home.findViewById(R.id.tv_system_message);
        // The message text and time are filled in after the back end answers, so the test waits on
        // the text's prefix first.
        waitFor("the latest message", () -> text(message).startsWith("【系统通知】618大促"));
        assertEquals("2025-06-18 09:30:00", text(home.findViewById(R.id.tv_system_time)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_system).getVisibility());
    }

    @Test
    public void theSystemMessagesArePagedTenAtATime() throws Exception {
        MessageShowActivity list = openSystemMessages();
        assertEquals("系统消息", text(list.findViewById(R.id.tv_head_name)));
        RecyclerView rows = list.findViewById(R.id.rv_show_message);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rows.getAdapter();
        // The first page holds exactly ten messages.
        assertEquals(10, adapter.getData().size());

        // scrolling to the end asks for page 2, which holds the last 3
        rows.scrollToPosition(adapter.getItemCount() - 1);
        // Ten plus three makes 13, so the second page is appended to the first rather than
        // replacing it.
        waitFor("page 2", () -> adapter.getData().size() == 13);

        // pulling down starts again from page 1
        list.onRefresh();
        // Falling back from 13 to 10 shows that a refresh replaces the list with page 1 instead of
        // adding to it.
        waitFor("page 1 again", () -> adapter.getData().size() == 10);
    }

    @Test
    public void openingAnUnreadMessageShowsItAndMarksItRead() throws Exception {
        MessageShowActivity list = openSystemMessages();
        RecyclerView rows = list.findViewById(R.id.rv_show_message);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this line
        // depends on row 0 having been bound.
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        // A visible tv_newTip marks the message as unread.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_newTip).getVisibility());

        first.findViewById(R.id.tv_details).performClick();
        // The unread tip is hidden as soon as the row is tapped. The back end's record is checked
        // afterwards: the stored message with id 1 must end up with wmRead 0.
        assertEquals(View.GONE, first.findViewById(R.id.tv_newTip).getVisibility());
        waitFor("the message marked read", () -> backend.store().find("news", "id", 1).get("wmRead").getAsInt() == 0);

        // The same tap also starts the detail screen. Its title, time and body are compared with
        // the stored message, and the body is read straight from the store.
        MessageDetailActivity detail = launch(nextStarted(list, MessageDetailActivity.class));
        assertEquals("系统消息", text(detail.findViewById(R.id.tv_title)));
        assertEquals("2025-06-18 09:30:00", text(detail.findViewById(R.id.tv_time)));
        assertEquals(backend.store().find("news", "id", 1).get("wmContext").getAsString(), text(detail.findViewById(R.id.et_message)));
    }
}
