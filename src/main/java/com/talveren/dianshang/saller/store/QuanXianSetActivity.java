/*
 * Shows the store permission switches for one employee account and saves changes to them, with a
 * confirmation popup for resetting that account's password. The account, names and a
 * pipe-separated list of granted resource names arrive as intent extras. Each request type code
 * passed to request(...) is the same one handled in doInBackground, onSuccess and onFailure. The
 * info request's result builds one switch row per resource in initData. Toggling a switch updates
 * map and schedules a delayed save, and onPause sends any save still waiting.
 */
package com.talveren.dianshang.saller.store;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.request.EmploySaveRequest;
import com.talveren.server.response.EmployeeDetailRespone;
import com.talveren.server.response.Response;
import com.talveren.server.utils.LogUtil;
import com.talveren.server.widget.ProgressDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class QuanXianSetActivity extends BaseActivity implements View.OnClickListener , CompoundButton.OnCheckedChangeListener{


    private ImageView iv_back;
    private LinearLayout my_layout,my_layout2;
    private TextView tv_zhanghao,tv_name,tv_reset,tv_confirm,tv_cancel;
    private String mName,nikeName,resourceIds;
    private String mAccount;
    /**
     * Server resources in response order; a row's index here equals its Switch tag, so
     * onCheckedChanged looks up the id by that tag.
     */
    private List<EmployeeDetailRespone.ResultBean.ResourcesBean> mResult = new ArrayList<>();
    /**
     * Row index to resource id for every switched-on row. Insertion order is kept, so the saved
     * string lists initially granted rows in list order, then later toggles in the order they were
     * turned on.
     */
    private Map<Integer,String> map = new LinkedHashMap<>();

    private PopupWindow mPopup;
    private View mView;

    /**
     * Request type codes that pick the branch in doInBackground, onSuccess and onFailure.
     */
    public static final int REQUSE_MEMBER_INFO = 300;
    public static final int REQUSE_MEMBER_RESERT = 301;
    public static final int REQUSE_CHANGE_SAVE = 302;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quan_xian_set);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        Intent intent = getIntent();
        // Resource names joined by '|', matched against getResourceName in initData to decide
        // which switches start on.
        resourceIds = intent.getStringExtra("resourceIds");
        // Sent as-is for a password reset, but the save request parses it as an integer user id,
        // so it must be a numeric string for saving.
        mAccount = intent.getStringExtra("account");
        mName = intent.getStringExtra("name");
        nikeName = intent.getStringExtra("nikeName");
        initView();
        initListener();
        // Only the REQUSE_MEMBER_INFO branches of onSuccess and onFailure dismiss this dialog.
        ProgressDialog.show(this);
        request(REQUSE_MEMBER_INFO);
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        // The confirm and cancel listeners are attached in showPopup, because those views exist
        // only once the popup is inflated.
        tv_reset.setOnClickListener(this);
    }

    private void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_zhanghao = (TextView) findViewById(R.id.tv_zhanghao);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_reset = (TextView) findViewById(R.id.tv_reset);
        my_layout = (LinearLayout) findViewById(R.id.my_layout);
        my_layout2 = (LinearLayout) findViewById(R.id.my_layout2);
        tv_zhanghao.setText(mName);
        tv_name.setText(nikeName);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_reset:
                showPopup();
                break;
            case R.id.tv_confirm:
                request(REQUSE_MEMBER_RESERT);
                // mPopup is set here, since tv_confirm and tv_cancel only get this listener after
                // showPopup has built the popup.
                mPopup.dismiss();
                break;
            case R.id.tv_cancel:
                mPopup.dismiss();
                break;
        }
    }
    /**
     * 重置密码确认弹窗
     */
    public void showPopup() {

        // Dims the whole window while the popup is up; onDismiss restores alpha to 1. The popup
        // and its listeners are built on the first call only and reused afterwards.
        WindowManager.LayoutParams params=getWindow().getAttributes();
        params.alpha=0.5f;
        getWindow().setAttributes(params);
        if(mPopup==null){
            mView = LayoutInflater.from(this).inflate(R.layout.popup_reset_confirm, null);
            mPopup = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
            // With a background drawable set, touching outside or pressing back dismisses the
            // popup, which also fires the alpha restore.
            mPopup.setOutsideTouchable(true);
            mPopup.setFocusable(true);
            tv_confirm = (TextView) mView.findViewById(R.id.tv_confirm);
            tv_cancel = (TextView) mView.findViewById(R.id.tv_cancel);
            tv_confirm.setOnClickListener(this);
            tv_cancel.setOnClickListener(this);
            mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    params.alpha=1f;
                    getWindow().setAttributes(params);
                }
            });
        }
        mPopup.showAtLocation(iv_back, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public Object doInBackground(int requestType, String requestBody) throws HttpException {
        switch (requestType){
            case REQUSE_MEMBER_INFO:
                return action.getShopAuthorityDetails(2,resourceIds);
            case REQUSE_MEMBER_RESERT:
                return action.getResetClerkPwd(mAccount);
            case REQUSE_CHANGE_SAVE:
                EmploySaveRequest request = new EmploySaveRequest();
                // Joins the ids in map order, each followed by a comma. For example, {0:"5",
                // 2:"9"} gives "5,9," with the trailing comma.
                String str = "";
                for (int key : map.keySet()) {
                    str = str + map.get(key) + ",";
                }
                request.setCheckbox(str);
                request.setModuleType(2);
                request.setUserId(Integer.parseInt(mAccount));
                request.setUsername(mName);
                request.setNickname(nikeName);
                return action.getChangeSaveAuth(request);
        }
        return null;
    }

    @Override
    public void onSuccess(int requestType, Object result) {
        switch (requestType){
            case REQUSE_MEMBER_INFO:
                ProgressDialog.disMiss();
                EmployeeDetailRespone employeeDetailRespone = (EmployeeDetailRespone) result;
                // Only codes 200 and 500 are acted on; any other code shows nothing.
                if (employeeDetailRespone.getCode() == 200) {
                    initData(employeeDetailRespone.getResult().getResources());
                } else if (employeeDetailRespone.getCode() == 500) {
                    shortToast(employeeDetailRespone.getMessage());
                }
                break;
            case REQUSE_MEMBER_RESERT:
                Response response = (Response) result;
                if (response.getCode() == 200) {
                    shortToast("修改成功");
                } else if (response.getCode() == 500) {
                    shortToast(response.getMessage());
                }
                break;
            case REQUSE_CHANGE_SAVE:
                    response = (Response) result;
                    if (response.getCode() == 200) {
                        shortToast("修改成功");
                    } else if (response.getCode() == 500) {
                        shortToast(response.getMessage());
                    }
                break;
        }
        super.onSuccess(requestType, result);
    }

    @Override
    public void onFailure(int requestType, int requestFailedCode, Object result) {
        switch (requestType){
            case REQUSE_MEMBER_INFO:
                ProgressDialog.disMiss();
                break;

        }
        super.onFailure(requestType, requestFailedCode, result);
    }

    private void initData(List<EmployeeDetailRespone.ResultBean.ResourcesBean> list) {
        if (list == null) {
            return;
        }
        mResult.clear();
        mResult.addAll(list);
        // With no resourceIds extra this stays empty, so every switch starts off and map stays
        // empty.
        String[] subStr = new String[0];
        if (resourceIds != null) {
            subStr = resourceIds.split("\\|"); // 需要配置 | 转义。否则无法匹配
        }
        // Each resource gets its own inflated row appended to my_layout in list order.
        for (int i = 0; i < list.size(); i++) {
            View convertView = LayoutInflater.from(this).inflate(R.layout.activity_shop_auth, null);
            TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            Switch switch_gaoji1 = (Switch) convertView.findViewById(R.id.switch_gaoji1);
            tv_name.setText(list.get(i).getResourceName());
            // The row index is stored as the tag so the shared checked-change listener can tell
            // which resource changed.
            switch_gaoji1.setTag(i);

            for (int j = 0; j < subStr.length; j++) {
                if (list.get(i).getResourceName().equals(subStr[j])) {
                        // The switch is set before its listener is attached at the end of this
                        // row, so starting states fill map directly and schedule no save.
                        switch_gaoji1.setChecked(true);
                        map.put(i,mResult.get(i).getId());
                    break;
                }
            }
            switch_gaoji1.setOnCheckedChangeListener(this);
            my_layout.addView(convertView);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean b) {
        LogUtil.i("TAG", "buttonView:" + buttonView.getTag());
        // The tag is always the Integer row index set in initData.
        Integer tag = (Integer) buttonView.getTag();
        if (b) {
            map.put(tag,mResult.get(tag).getId());
        } else {
            map.remove(tag);
        }

        // Turning off the last switched-on row empties map. setChecked(true) then fires this
        // method again with b true, which re-adds the entry and schedules a save. For example,
        // switching off row 3 when only row 3 is on removes it, shows the toast, then puts row 3
        // back.
        if (map.size() == 0) {
            shortToast("权限至少选择一样");
            buttonView.setChecked(true);
        } else {
            // 延迟保存，连续切换时只提交最后一次
            mHandler.removeMessages(20191119);
            mHandler.sendEmptyMessageDelayed(20191119,500);
        }
    }

    /**
     * Created during field initialisation on the activity's thread, so messages run there.
     * Returning false leaves the message unconsumed, which changes nothing here.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what == 20191119){
                request(REQUSE_CHANGE_SAVE);
            }
            return false;
        }
    });
    @Override
    protected void onPause() {
        super.onPause();
        // A save still waiting out its delay when the screen pauses is sent at once.
        if (mHandler.hasMessages(20191119)) {
            // The pending message is removed first so the same change is not submitted a second
            // time when the delay would have run out.
            mHandler.removeMessages(20191119);
            request(REQUSE_CHANGE_SAVE);
        }
    }
}
