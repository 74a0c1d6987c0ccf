/*
 * Shows a single message passed in the intent extra "message": its creation time, a heading chosen
 * by its type, and its content in an edit text. The back icon closes the screen.
 */
package com.talveren.dianshang.saller.home.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.server.response.AllNewsResponse;

public class MessageDetailActivity extends Activity implements View.OnClickListener{

    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_time;
    private EditText et_message;

    /**
     * Headings are indexed directly by message type, 1 to 3, and index 0 is an empty heading; any
     * type outside 0–3 throws ArrayIndexOutOfBoundsException.
     */
    private String[] title = new String[]{"","系统消息","交易消息","售后消息"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);

        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);

        initView();
        initListener();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
    }

    private void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_time = (TextView) findViewById(R.id.tv_time);
        et_message = (EditText) findViewById(R.id.et_message);

        // The extra is required here; MessageShowActivity puts the tapped AllNewsResponse under
        // this same key.
        AllNewsResponse allNewsResponse = (AllNewsResponse) getIntent().getSerializableExtra("message");
        tv_time.setText(allNewsResponse.getWmCreated());
        tv_title.setText(title[allNewsResponse.getType()]);
        et_message.setText(allNewsResponse.getWmContext());
    }
}
