package com.talveren.dianshang.saller.menu;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.home.HomePage;
import com.talveren.dianshang.saller.home.HomeTesting;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** The menu tests reach their menu as the seller does: log in, Home ▸ more ▸ the menu's tile. */
abstract class MenuSteps extends HomeTesting {

    static <T extends Activity> T openFromHomeMenu(String tile, Class<T> menuScreen) throws Exception {
        HomePage home = logIn();
        waitForDialogsToClose();
        click(home, R.id.popup_more);
        idle(Duration.ofSeconds(2));
        RecyclerView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rv_menu);
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            View row = menu.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.menu_name)).getText().toString().equals(tile)) {
                tap(menu, row);
                return launch(nextStarted(home, menuScreen));
            }
        }
        throw new AssertionError("no tile " + tile);
    }
}
