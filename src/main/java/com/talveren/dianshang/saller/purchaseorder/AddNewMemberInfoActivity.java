/*
 * Form for a new member's details after the phone check. The phone arrives as an intent extra and
 * is shown read-only, the region comes from a three-level options picker, and email and name are
 * typed in. The ADDRESS request loads the region data into three parallel lists, and the picker is
 * built from them only when that request succeeds. Choosing a region writes three codes into the
 * shared RegisterRequest. Save validates the form, copies the text fields into the same object and
 * sends it with SAVE_VIP; a 200 response shows a non-cancelable dialog whose confirm closes this
 * screen.
 */
package com.talveren.dianshang.saller.purchaseorder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.bean.CityItem;
import com.talveren.dianshang.saller.myview.ReasonDialog;
import com.talveren.dianshang.saller.utils.ActivityCollector;
import com.talveren.dianshang.saller.utils.AddressInfo;
import com.talveren.dianshang.saller.utils.EmailUtils;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.request.RegisterRequest;
import com.talveren.server.response.Response;
import com.talveren.server.widget.ProgressDialog;

import java.util.ArrayList;

public class AddNewMemberInfoActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Request codes passed to request() and matched in doInBackground and onSuccess.
     */
    public static final int SAVE_VIP = 1;
    public static final int ADDRESS = 9;
    private EditText et_phone,et_email,et_name;
    private ImageView iv_back;
    private LinearLayout ll_country;
    private TextView tv_country;
    private Button btn_save;
    private OptionsPickerView pvOptions;
    private AddressInfo addressInfo;
    /**
     * Parallel lists indexed by picker position: cityList.get(p) holds the cities of province p,
     * and districtList.get(p).get(c) holds the districts of city c in that province. The ADDRESS
     * request replaces all three wholesale.
     */
    ArrayList<CityItem> provinceBeanList = new ArrayList<>();
    ArrayList<ArrayList<CityItem>> cityList = new ArrayList<>();
    ArrayList<ArrayList<ArrayList<CityItem>>> districtList = new ArrayList<>();
    /**
     * Filled in two places: the region codes when a picker option is chosen, and phone, email and
     * name on save.
     */
    RegisterRequest vipInfo=new RegisterRequest();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_member_info);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        initView();
        initListener();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // Text fields are copied only after validation passes, right before the request,
                // so edits made after picking a region are still sent.
                if (checkInfo()){
                    vipInfo.setUserName(et_phone.getText().toString());
                    vipInfo.setEmail(et_email.getText().toString());
                    vipInfo.setName(et_name.getText().toString());
                    ProgressDialog.show(this);
                    request(SAVE_VIP);
                }
                break;

            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_country:
                // pvOptions stays null until the address data has loaded, so taps on the region
                // row before that do nothing.
                if(pvOptions != null ) {
                    pvOptions.show();
                }
                break;
        }
    }

  private boolean checkInfo(){
      // Checks run in a fixed order and stop at the first failure, so only one toast shows. The
      // region check looks at the displayed text, which the picker callback fills.
      if (TextUtils.isEmpty(tv_country.getText())){
          shortToast("会员所在地区不能为空");
          return false;
      } else if (TextUtils.isEmpty(et_phone.getText())){
          shortToast("手机号不能为空");
          return false;
      }else if (!EmailUtils.isPhoneNumber(et_phone.getText().toString())){

          shortToast("手机号格式错误");
          return false;
      }else if (TextUtils.isEmpty(et_email.getText())){
          shortToast("邮箱不能为空");
          return false;
      }else if (!EmailUtils.isEmail(et_email.getText().toString())){
          shortToast("邮箱格式错误");
          return false;
      }else if (TextUtils.isEmpty(et_name.getText())){
          shortToast("姓名不能为空");
          return false;
      }else return true;
  }
    private void initListener() {
        iv_back.setOnClickListener(this);
        ll_country.setOnClickListener(this);
        btn_save.setOnClickListener(this);

    }

    private void initView() {
        request(ADDRESS);
        et_phone=(EditText) findViewById(R.id.et_phone);
        // A missing or empty phone extra leaves the field editable and shows a toast, but the
        // screen stays open.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("phone"))){
            et_phone.setEnabled(false);
            et_phone.setTextColor(getResources().getColor(R.color.welcome_text_B3));
            et_phone.setText(getIntent().getStringExtra("phone"));
        }else {
            shortToast("内部错误");
        }
        iv_back= (ImageView) findViewById(R.id.iv_back);
        ll_country= (LinearLayout)findViewById(R.id.ll_country);
        tv_country=(TextView)findViewById(R.id.tv_country);
        btn_save=(Button)findViewById(R.id.btn_save);
        et_email=(EditText)findViewById(R.id.et_email);
        et_name=(EditText)findViewById(R.id.et_name);
    }
    @Override
    public Object doInBackground(int requestCode, String id) throws HttpException {
        switch (requestCode){
            case SAVE_VIP:
                return action.getAddVip(vipInfo);
            case ADDRESS:
                // This branch only assigns the lists; the picker is built later in onSuccess, once
                // the lists are in place.
                addressInfo = AddressInfo.getInstance();
                addressInfo.init(this);
                provinceBeanList = addressInfo.getProvinceBeanList();
                cityList = addressInfo.getCityList();
                districtList = addressInfo.getDistrictList();
                // Returning null is enough, because onSuccess ignores obj for ADDRESS.
                return null;

        }
        return super.doInBackground(requestCode, id);
    }

    @Override
    public void onSuccess(int requestCode, Object obj) {

        switch (requestCode){
            case SAVE_VIP:
                // Only the save path shows a progress dialog, so only SAVE_VIP dismisses it here.
                ProgressDialog.disMiss();
                Response response= (Response) obj;
                if (response.getCode()==200) {
                    // The dialog text is the server's message; codes other than 200 and 500 give
                    // no feedback.
                    ReasonDialog(response.getMessage());
                }else if (response.getCode()==500) {
                    shortToast(response.getMessage());
                }
                break;
            case ADDRESS:
                initOptionsPicker();
                break;

        }

    }
    @Override
    public void onFailure(int requestCode, int error, Object obj) {
        ProgressDialog.disMiss();
        super.onFailure(requestCode, error, obj);

    }
    public void ReasonDialog(String message){
        ReasonDialog rDialog=new ReasonDialog(mContext);
        // Because the dialog is not cancelable, the confirm button and its close sequence are the
        // only way out.
        rDialog.setCancelable(false);
        rDialog.setMessage(message);
        rDialog.setTitle("温馨提示");
        rDialog.setYesOnclickListener(new ReasonDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Closes the earlier screen by the name ActivityCollector tracks, so Back does not
                // return into the add flow. The VipSelectActivity below stays, so the member chosen
                // there still goes back to the screen that asked for it; it reloads its list.
                ActivityCollector.finishMyActivity("AddNewMemberActivity");
                finish();
            }
        });
        rDialog.show();
    }
    private void initOptionsPicker(){
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = provinceBeanList.get(options1).getName();
                // For the six listed place names the city level is left out of the text, giving
                // "province district"; all others show "province city district". The city code is
                // stored in both cases.
                if ("北京市".equals(tx) || "上海市".equals(tx) || "天津市".equals(tx) || "重庆市".equals(tx) || "澳门".equals(tx) || "香港".equals(tx)){
                    tx = provinceBeanList.get(options1).getName()+" "+ districtList.get(options1).get(option2).get(options3).getName();
                }else{
                    tx = provinceBeanList.get(options1).getName()+" "+cityList.get(options1).get(option2).getName()+" "+districtList.get(options1).get(option2).get(options3).getName();
                }
                // Codes are read at the same indices as the text, so they always match the region
                // shown.
                vipInfo.setProvinceCode(provinceBeanList.get(options1).getCode());
                vipInfo.setCityCode(cityList.get(options1).get(option2).getCode());
                vipInfo.setCountyCode(districtList.get(options1).get(option2).get(options3).getCode());
                tv_country.setText(tx);
            }
        })
                .setTitleText("城市选择")
                .setTitleColor(Color.BLACK)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setCyclic(false, false, false)
                .setSelectOptions(0,0,0)
                .isDialog(true)
                .build();

        /*把联动数据集添加到三级选择器*/
        pvOptions.setPicker(provinceBeanList, cityList, districtList);
    }
    public static void startAddNewMemberInfo (Context context,String phone){
        // Stores the phone under the same "phone" key that initView reads back.
        final Intent intent=new Intent(context,AddNewMemberInfoActivity.class);
        intent.putExtra("phone",phone);
        context.startActivity(intent);
    }
}
