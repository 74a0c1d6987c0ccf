/*
 * Shows the activity_vip_search layout and nothing more; it sets no listeners and loads no data.
 */
package com.talveren.dianshang.saller.vipmanage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.talveren.dianshang.saller.R;

public class VipSearchActivity extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_search);


    }



}
