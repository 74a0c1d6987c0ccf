package com.talveren.dianshang.saller.store;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.server.bean.IntentKV;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.response.NoticeSaveRequest;
import com.talveren.server.response.Response;
import com.talveren.server.utils.CommonUtils;
import com.talveren.server.widget.ProgressDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Writes a shop notice: a new one when started without values, otherwise the notice GongGaoSet
 * passed as plain values (title, content, id and, from a row tap, its status; read back with
 * CommonUtils.getKey). The content is HTML, shown rendered and saved back as HTML. Saving
 * (notice/save) returns RESULT_OK so the list reloads. A published
 * notice (status 1) is only shown; it has to be taken down before it can be changed.
 */
public class GongGaoEditActivity extends BaseActivity implements View.OnClickListener {

    private static final int SAVE_NOTICE = 300;
    private static final int STATUS_PUBLISHED = 1;

    private EditText et_title;
    private EditText et_content;
    /** Id of the notice being edited; null for a new notice. */
    private Integer noticeId;
    private NoticeSaveRequest saveRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gong_gao_edit);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);

        TextView tv_head_name = (TextView) findViewById(R.id.tv_head_name);
        TextView tv_save = (TextView) findViewById(R.id.tv_save);
        et_title = (EditText) findViewById(R.id.et_title);
        et_content = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_save.setOnClickListener(this);

        String title = IntentKV.get(this, CommonUtils.getKey(0));
        String content = IntentKV.get(this, CommonUtils.getKey(1));
        noticeId = IntentKV.get(this, CommonUtils.getKey(2));
        Integer status = IntentKV.get(this, CommonUtils.getKey(3));

        if (noticeId == null) {
            tv_head_name.setText("新增公告");
            return;
        }
        et_title.setText(title);
        et_content.setText(Html.fromHtml(content));
        if (status != null && status == STATUS_PUBLISHED) {
            tv_head_name.setText("公告详情");
            et_title.setEnabled(false);
            et_content.setEnabled(false);
            tv_save.setVisibility(View.GONE);
            findViewById(R.id.tv_tip).setVisibility(View.VISIBLE);
        } else {
            tv_head_name.setText("编辑公告");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    private void save() {
        String title = et_title.getText().toString().trim();
        String content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            shortToast("请输入公告标题");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            shortToast("请输入公告内容");
            return;
        }
        saveRequest = new NoticeSaveRequest();
        saveRequest.setId(noticeId);
        saveRequest.setTitle(title);
        // Html.toHtml writes each character past ASCII as a numeric entity; they are written
        // back as characters, as the list shows the content with only its tags stripped.
        Matcher entity = Pattern.compile("&#(\\d+);").matcher(Html.toHtml(et_content.getText()));
        StringBuffer html = new StringBuffer();
        while (entity.find()) {
            entity.appendReplacement(html, Matcher.quoteReplacement(new String(Character.toChars(Integer.parseInt(entity.group(1))))));
        }
        entity.appendTail(html);
        saveRequest.setContent(html.toString());
        ProgressDialog.show(this, "正在保存");
        request(SAVE_NOTICE);
    }

    @Override
    public Object doInBackground(int requestCode, String id) throws HttpException {
        switch (requestCode) {
            case SAVE_NOTICE:
                return action.getSavePublic(saveRequest);
        }
        return super.doInBackground(requestCode, id);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case SAVE_NOTICE:
                ProgressDialog.disMiss();
                Response response = (Response) result;
                if (response != null && response.getCode() == 200) {
                    shortToast("保存成功");
                    setResult(RESULT_OK);
                    finish();
                } else if (response != null && response.getCode() != 900) {
                    shortToast(response.getMessage());
                }
                break;
        }
        super.onSuccess(requestCode, result);
    }

    @Override
    public void onFailure(int requestCode, int errorCode, Object obj) {
        if (requestCode == SAVE_NOTICE) {
            ProgressDialog.disMiss();
        }
        super.onFailure(requestCode, errorCode, obj);
    }
}
