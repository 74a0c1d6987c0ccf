/*
 * Screen that checks a phone number before adding a member, in two stages on one form. At first
 * only the phone is sent. Depending on the response code, the screen then opens
 * AddNewMemberInfoActivity with that phone, shows the server message, or locks the phone field and
 * reveals a verification-code section. Once that section is visible, the next button sends phone
 * and code together and closes the screen on a 200 response. The visibility of ll_exist_check is
 * the only state that tells nextOnClick which stage it is in.
 */
package com.talveren.dianshang.saller.purchaseorder;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.response.Response;
import com.talveren.server.widget.ProgressDialog;

public class AddNewMemberActivity extends BaseActivity {
    private static final String TAG="AddNewMemberActivity";

    @Bind(R.id.next_btn)
    public Button next_btn;
    @Bind(R.id.iv_back)
    public ImageView iv_back;
    @Bind(R.id.et_vip_phone)
    public EditText et_vip_phone;
    @Bind(R.id.et_message_check)
    public EditText et_message_check;
    @Bind(R.id.ll_exist_check)
    public LinearLayout ll_exist_check;
    /**
     * Request codes passed to request() and matched again in doInBackground and onSuccess to pick
     * the branch.
     */
    private final int CHECK_ADD_VIP=1;
    private final int CHECK_ADD_SMS=2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_member);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        // Binding must come after setContentView so the generated binder can find the views; until
        // it runs, the @Bind fields stay null.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.next_btn)
    public void nextOnClick(){
        // GONE means the first stage, where only the phone is checked. Its text length must be
        // exactly 11 characters: an 11-character entry is sent, a 10-character one gets the toast.
        // The length counts characters, not only digits.
        if (ll_exist_check.getVisibility()==View.GONE){
            if (!TextUtils.isEmpty(et_vip_phone.getText())&&et_vip_phone.getText().toString().length()==11){
                ProgressDialog.show(this);
                request(CHECK_ADD_VIP);
            }else {
                shortToast("请输入正确的手机号码");
            }
        }else {
            // In the second stage both fields must be non-empty and the phone must still be 11
            // characters; the code field has no length rule.
            if (TextUtils.isEmpty(et_vip_phone.getText())||TextUtils.isEmpty(et_message_check.getText())||et_vip_phone.getText().toString().length()!=11){
                shortToast("请输入正确的手机号或验证码");
            }else {
                ProgressDialog.show(this);
                request(CHECK_ADD_SMS);
            }
        }

    }

    @OnClick(R.id.iv_back)
    public void backFinish(){
        finish();
    }

    @Override
    public Object doInBackground(int requestCode, String id) throws HttpException {
        switch (requestCode){
            case CHECK_ADD_VIP:
                Log.e(TAG, "doInBackground: "+et_vip_phone.getText().toString() );
                // The phone is read from the EditText when the request runs, so whatever the field
                // holds at that moment is sent.
                return action.getCheckAddVip(et_vip_phone.getText().toString());
            case CHECK_ADD_SMS:
                return action.getCheckAddSMS(et_vip_phone.getText().toString(),et_message_check.getText().toString());
        }
        return super.doInBackground(requestCode, id);
    }

    @Override
    public void onSuccess(int requestCode, Object obj) {
        // The dialog is dismissed before branching, so every response path closes it, including
        // codes that match no branch below.
        ProgressDialog.disMiss();
        switch (requestCode){
            case CHECK_ADD_VIP:
                Response response= (Response) obj;
                Log.e(TAG, "onSuccess: "+response.getCode() );
                if (response.getCode()==200) {
                    AddNewMemberInfoActivity.startAddNewMemberInfo(this,et_vip_phone.getText().toString());
                } else if (response.getCode()==501){
                        // On 501 the phone field is frozen, so the number checked in the second
                        // stage matches the one sent first. The code section then appears, which
                        // switches nextOnClick to its second branch. Codes other than 200, 501 and
                        // 500 leave the screen unchanged.
                        et_vip_phone.setTextColor(getResources().getColor(R.color.welcome_text_B3));
                        et_vip_phone.setEnabled(false);
                        ll_exist_check.setVisibility(View.VISIBLE);

                }else if (response.getCode()==500) {
                     shortToast(response.getMessage());
                }

                break;
            case  CHECK_ADD_SMS:
                Response response1=(Response)obj;
                if (response1.getCode()==200) {
                    shortToast("绑定成功");
                    // A 200 in this stage closes the screen and does not open the info screen.
                    finish();
                }else if (response1.getCode()==500) {
                    shortToast(response1.getMessage());
                }

                break;
        }

    }
    @Override
    public void onFailure(int requestCode, int error, Object obj) {
        // Dismissing before delegating keeps a failed request from leaving the progress dialog on
        // screen.
        ProgressDialog.disMiss();
        super.onFailure(requestCode, error, obj);

    }


}
