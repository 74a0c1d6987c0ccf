/*
 * Shows no layout of its own: a background thread waits one second, then opens Login and finishes
 * this activity.
 */
package com.talveren.dianshang.saller.user.login;

import android.content.Intent;
import android.os.Bundle;

import com.talveren.dianshang.saller.base.BaseActivity;

public class LauncherActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Thread(runnable).start();
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // finally runs even if the sleep throws, so Login is still started; finish takes
                // the launcher off the back stack.
                Thread.sleep(1000);
            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                startActivity(new Intent(LauncherActivity.this,Login.class));
                finish();
            }
        }
    };
}
