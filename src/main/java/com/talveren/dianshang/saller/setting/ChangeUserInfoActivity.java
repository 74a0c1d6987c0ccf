/*
 * Lets the seller view and edit their profile. On creation it requests the stored personal info. A
 * successful reply fills the name fields, gender buttons, birthday, blood-type field and three
 * native-place fields, then makes the header and scroll view visible. Tapping a field opens a
 * drop-down list, a date picker or a province/city/district picker, and each writes its choice
 * back into a TextView. Save checks the user name and nickname, then builds a full record that
 * merges the edited fields with the values kept from the loaded reply; code1 to code3 carry region
 * codes between the loaded data, the picker and the save.
 */
package com.talveren.dianshang.saller.setting;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.bean.CityItem;
import com.talveren.dianshang.saller.myview.SpinnerPopWindow;
import com.talveren.dianshang.saller.utils.AddressInfo;
import com.talveren.dianshang.saller.utils.EmailUtils;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.dianshang.saller.utils.StringUtils;
import com.talveren.dianshang.saller.utils.ValueSwitch;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.response.PersonalInforResponse;
import com.talveren.server.response.Response;
import com.talveren.server.response.UserInfoResponse;
import com.talveren.server.response.UserPersonalInfoItem;
import com.talveren.server.utils.DbHelper;
import com.talveren.server.utils.LogUtil;
import com.talveren.server.widget.ProgressDialog;
import com.lidroid.xutils.db.sqlite.WhereBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class ChangeUserInfoActivity extends BaseActivity
        implements View.OnClickListener {
    /**
     * Form inputs: initBasicInfo and initPersonalPortrait fill them after a load, and
     * doInBackground reads them back when saving.
     */
    private EditText user_name, user_nick, contacts, home_page, ev_jiguan_more, ev_yueshouru, ev_xingqu, ev_pingjia;
    private RadioButton rb_male, rb_female, rb_secret;
    private RelativeLayout rl_head;
    private ScrollView myscrollview;
    private OptionsPickerView pvOptions;
    private TimePickerView pvTime;
    private TextView tv_shengri, tv_jiguan, tv_jiguan_two, tv_jiguan_three, tv_save, tv_spinner_xuexing;
    private ImageView iv_back,iv_submit;

    /**
     * Request ids passed to request(); 300 loads the personal info and 301 saves it, and
     * doInBackground, onSuccess and onFailure all branch on them.
     */
    public static final int GET_MESSAGE_TO_LIST = 300;
    public static final int GET_MESSAGE_SAVA_LIST = 301;

    /**
     * Blood-type labels shown by the popup. A type is stored as its index plus one, so "AB型" at
     * index 2 is saved as "3", and a stored "3" is shown as "AB型".
     */
    private static final List List_xuexing = new LinkedList<>(Arrays.asList("A型", "B型", "AB型", "O型"));
    private SpinnerPopWindow<String> sp_xuexing;

    /**
     * Nested region lists taken from AddressInfo: cityList.get(p) holds the cities of province p,
     * and districtList.get(p).get(c) holds the districts of city c in that province. The options
     * picker indexes all three in step.
     */
    ArrayList<CityItem> provinceBeanList = new ArrayList<>();
    ArrayList<ArrayList<CityItem>> cityList = new ArrayList<>();

    ArrayList<ArrayList<ArrayList<CityItem>>> districtList = new ArrayList<>();

    /**
     * Result of the last successful load; it stays null until then. Save copies every field the
     * form does not edit from it.
     */
    private PersonalInforResponse.ResultBean mResultBean;
    /**
     * Region codes of the native place, set either from a loaded origin string or from the picker
     * and joined with commas on save. If code1 is null, the loaded origin is sent back unchanged.
     */
    private String code1,code2,code3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_user_info);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        // initView runs first because it finds the views and loads the address lists that the
        // listeners and pickers use.
        initView();
        initTimePicker();
        initListener();
        // The progress dialog is closed by onSuccess or, on a failed load, by onFailure.
        request(GET_MESSAGE_TO_LIST);
        ProgressDialog.show(this);
    }


    private void initListener() {
        tv_spinner_xuexing.setOnClickListener(this);
        tv_shengri.setOnClickListener(this);
        tv_jiguan.setOnClickListener(this);
        tv_jiguan_two.setOnClickListener(this);
        tv_jiguan_three.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_save.setOnClickListener(this);
    }

    /**
     * Closes the blood-type popup and shows the tapped label. The position indexes List_xuexing,
     * the same list the popup was built from.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            sp_xuexing.dismiss();

            tv_spinner_xuexing.setText(List_xuexing.get(position).toString());

        }
    };

    /**
     * 给TextView右边设置图片
     */
    private void setTextImage(int res, TextView textView) {
        // The up arrow gets bounds of 7 by 12 dp, and any other drawable gets 12 by 7 dp. Bounds
        // must be set here because setCompoundDrawables draws with the drawable's existing bounds.
        Drawable topDrawable = getResources().getDrawable(res);
        if (res == R.mipmap.up) {
            topDrawable.setBounds(0, 0, ValueSwitch.dip2px(this, 7), ValueSwitch.dip2px(this, 12));
        } else {
            topDrawable.setBounds(0, 0, ValueSwitch.dip2px(this, 12), ValueSwitch.dip2px(this, 7));
        }

        //图片位置 左上右下
        textView.setCompoundDrawables(null, null, topDrawable, null);
    }



    /**
     * 监听PopupWindow是否消失
     */
    private class myDismissListener implements PopupWindow.OnDismissListener {
        private TextView mTextView;

        public myDismissListener(TextView textView) {
            this.mTextView = textView;
        }

        @Override
        public void onDismiss() {
            // Puts the up arrow back when the popup closes, undoing the down arrow that onClick
            // set when it opened the popup.
            setTextImage(R.mipmap.up, mTextView);
        }
    }

    /**
     * 生日时间选择器
     */
    private void initTimePicker() {//Dialog 模式
        // Builds a dialog picker that shows only year, month and day (the first three type flags).
        // The chosen date is toasted and written to tv_shengri as yyyy-MM-dd, and save sends that
        // text as the birthday.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Toast.makeText(ChangeUserInfoActivity.this, new SimpleDateFormat("yyyy-MM-dd")
                        .format(date), Toast.LENGTH_SHORT).show();
                tv_shengri.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .build();
    }

    /**
     * 籍贯选择器
     */
    private void initOptionsPicker() {
        // Called only from onSuccess after a load with code 200, so pvOptions stays null until
        // then and the three native-place fields ignore taps. The callback indices address the
        // nested lists directly: options 0, 1, 2 give provinceBeanList[0], cityList[0][1] and
        // districtList[0][1][2].
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String province;
                String city;
                String area;

                // Both branches read the name and code at each level in the same way, so the
                // cities and regions named here are handled like any other province.
                if ("北京市".equals(provinceBeanList.get(options1).getName())
                        || "上海市".equals(provinceBeanList.get(options1).getName())
                        || "天津市".equals(provinceBeanList.get(options1).getName())
                        || "重庆市".equals(provinceBeanList.get(options1).getName())
                        || "澳门".equals(provinceBeanList.get(options1).getName())
                        || "香港".equals(provinceBeanList.get(options1).getName())) {
                    province = provinceBeanList.get(options1).getName();
                    city = cityList.get(options1).get(options2).getName();
                    area = districtList.get(options1).get(options2).get(options3).getName();
                    code1=provinceBeanList.get(options1).getCode();
                    code2=cityList.get(options1).get(options2).getCode();
                    code3=districtList.get(options1).get(options2).get(options3).getCode();

                } else {
                    province = provinceBeanList.get(options1).getName();
                    city = cityList.get(options1).get(options2).getName();
                    area = districtList.get(options1).get(options2).get(options3).getName();
                    code1=provinceBeanList.get(options1).getCode();
                    code2=cityList.get(options1).get(options2).getCode();
                    code3=districtList.get(options1).get(options2).get(options3).getCode();
                }
                LogUtil.i("TAG", "code1:" +code1+"-code1-"+code2+"-code1-" + code3);
                tv_jiguan.setText(province);
                tv_jiguan_two.setText(city);
                tv_jiguan_three.setText(area);
            }
        })
                .setTitleText("城市选择")
                .setTitleColor(Color.BLACK)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .isDialog(true)
                .build();
        // The three lists must stay nested as the field comments describe, or the picker's indices
        // will not line up with the callback's lookups.
        pvOptions.setPicker(provinceBeanList, cityList, districtList);        //三级选择器
    }

    private void initView() {
        // AddressInfo is initialised here, before its lists are read and before
        // initPersonalPortrait calls searchRegion on it.
        AddressInfo instance = AddressInfo.getInstance();
        instance.init(this);
        provinceBeanList = instance.getProvinceBeanList();
        cityList = instance.getCityList();
        districtList = instance.getDistrictList();
        user_name = (EditText) findViewById(R.id.user_name);
        user_nick = (EditText) findViewById(R.id.user_nick);
        contacts = (EditText) findViewById(R.id.contacts);
        home_page = (EditText) findViewById(R.id.home_page);
        ev_jiguan_more = (EditText) findViewById(R.id.ev_jiguan_more);
        ev_yueshouru = (EditText) findViewById(R.id.ev_yueshouru);
        ev_xingqu = (EditText) findViewById(R.id.ev_xingqu);
        ev_pingjia = (EditText) findViewById(R.id.ev_pingjia);
        rb_male = (RadioButton) findViewById(R.id.rb_male);
        rb_female = (RadioButton) findViewById(R.id.rb_female);
        rb_secret = (RadioButton) findViewById(R.id.rb_secret);
        rl_head = (RelativeLayout) findViewById(R.id.rl_head);
        myscrollview = (ScrollView) findViewById(R.id.myscrollview);
        tv_shengri = (TextView) findViewById(R.id.tv_shengri);
        tv_jiguan = (TextView) findViewById(R.id.tv_jiguan);
        tv_jiguan_two = (TextView) findViewById(R.id.tv_jiguan_two);
        tv_jiguan_three = (TextView) findViewById(R.id.tv_jiguan_three);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_save = (TextView) findViewById(R.id.tv_save);
        iv_submit = (ImageView) findViewById(R.id.iv_submit);
        tv_spinner_xuexing = (TextView) findViewById(R.id.tv_spinner_xuexing);
        // All four drop-down fields start with the up arrow; onClick swaps in the down arrow only
        // for the blood-type field.
        setTextImage(R.mipmap.up, tv_spinner_xuexing);
        setTextImage(R.mipmap.up, tv_jiguan);
        setTextImage(R.mipmap.up, tv_jiguan_two);
        setTextImage(R.mipmap.up, tv_jiguan_three);
        // The popup is built once over List_xuexing. Its dismiss listener restores the arrow
        // however the popup closes, whether by an item tap or a touch outside.
        sp_xuexing = new SpinnerPopWindow<String>(this, List_xuexing, itemClickListener);
        sp_xuexing.setOnDismissListener(new myDismissListener((tv_spinner_xuexing)));
    }

    @Override
    public void onClick(View v) {
        // The blood-type popup opens at the field's width only if it is not already showing. The
        // birthday and native-place pickers open only once they have been built. Save first
        // validates, then sends request 301.
        switch (v.getId()) {
            case R.id.tv_spinner_xuexing:
                if (!sp_xuexing.isShowing()) {
                    sp_xuexing.setWidth(tv_spinner_xuexing.getWidth());
                    sp_xuexing.showAsDropDown(tv_spinner_xuexing);
                    setTextImage(R.mipmap.down, tv_spinner_xuexing);
                }
                break;
            case R.id.tv_shengri:
                if (pvTime != null) {
                    pvTime.show(); //弹出时间选择器
                }
                break;
            case R.id.tv_jiguan:
            case R.id.tv_jiguan_two:
            case R.id.tv_jiguan_three:
                if (pvOptions != null) {
                    pvOptions.show();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // Validation stops at the first failing field and shows a toast, so no save
                // request is sent until both the user name and nickname pass.
                if (!EmailUtils.isUserName(user_name.getText().toString())) {
                    shortToast("用户名需6-18个字符,可使用字母,数字,需以字母开头");
                    return;
                }
                if (!EmailUtils.isNickName(user_nick.getText().toString())) {
                    shortToast("昵称必填(4-20位)且不含特殊字符");
                    return;
                }
                request(GET_MESSAGE_SAVA_LIST);
                break;
        }
    }
    @Override
    public Object doInBackground(int requestId, String id) throws HttpException {
        // A load returns the personal-info call's result. A save before any successful load
        // (mResultBean null) skips building the record and falls through to super.doInBackground.
        switch (requestId) {
            case GET_MESSAGE_TO_LIST:
                return action.getPersonalInforRequest();
            case GET_MESSAGE_SAVA_LIST:
                if(mResultBean!=null) {
                    // Fields the form edits come from the views; every other field is copied from
                    // the loaded personal info, so it is sent back as it was loaded.
                    UserPersonalInfoItem item = new UserPersonalInfoItem();
                    item.setAccountOpeningBank(mResultBean.getUserPersonalInfo().getAccountOpeningBank());
                    item.setAddress(ev_jiguan_more.getText().toString());
                    item.setBankAccount(mResultBean.getUserPersonalInfo().getBankAccount());
                    item.setBankCode(mResultBean.getUserPersonalInfo().getBankCode());
                    item.setBirthday(tv_shengri.getText().toString());
                    // setBlood is called only when the field's text matches a label; for example,
                    // "B型" at index 1 gives "2". If nothing matches, blood stays unset in the
                    // item.
                    for (int i = 0; i < List_xuexing.size(); i++) {
                        if (List_xuexing.get(i).toString().equals(tv_spinner_xuexing.getText().toString()))
                            item.setBlood(String.valueOf(i + 1));
                    }
                    item.setCreateDt(mResultBean.getUserPersonalInfo().getCreateDt());
                    item.setDeletedFlag(mResultBean.getUserPersonalInfo().getDeletedFlag());
                    item.setEvaluate(ev_pingjia.getText().toString());
                    item.setHandheldIdSrc(mResultBean.getUserPersonalInfo().getHandheldIdSrc());
                    item.setHobby(ev_xingqu.getText().toString());
                    item.setHomePage(home_page.getText().toString());
                    item.setId(mResultBean.getUserPersonalInfo().getId());
                    item.setIdNum(mResultBean.getUserPersonalInfo().getIdNum());
                    item.setIncome(ev_yueshouru.getText().toString());
                    item.setLastUpdDt(mResultBean.getUserPersonalInfo().getLastUpdDt());
                    item.setNickname(user_nick.getText().toString());
                    // For example, picker codes "p1", "c1" and "d1" are sent as "p1,c1,d1", the
                    // same form that initPersonalPortrait splits when loading.
                    item.setOrigin(code1 == null ? mResultBean.getUserPersonalInfo().getOrigin() : code1+","+code2+","+code3);
                    item.setPayeeName(mResultBean.getUserPersonalInfo().getPayeeName());
                    item.setPersonIdBackSrc(mResultBean.getUserPersonalInfo().getPersonIdBackSrc());
                    item.setPersonIdSrc(mResultBean.getUserPersonalInfo().getPersonIdSrc());
                    item.setRealName(mResultBean.getUserPersonalInfo().getRealName());
                    // Male gives "1", female gives "2", and anything else gives "3"; these are the
                    // same codes initPersonalPortrait reads back.
                    item.setSex(rb_male.isChecked() ? "1" : rb_female.isChecked() ? "2" : "3");
                    item.setUserId(mResultBean.getUserPersonalInfo().getUserId());
                    item.setUname(user_name.getText().toString());
                    item.setLinkMan(contacts.getText().toString());
                    return action.getPersonalSavaRequest(item);
                }
                break;
        }
        return super.doInBackground(requestId, id);
    }

    @Override
    public void onSuccess(int requestId, Object result) {
        // A save that answers with a code other than 200 falls through silently here; onFailure
        // shows the failure toast only when the request itself fails.
        switch (requestId) {
            case GET_MESSAGE_TO_LIST:
                PersonalInforResponse response = (PersonalInforResponse) result;
                if (response.getCode() == 200) {
                    mResultBean=response.getResult();
                    initOptionsPicker();
                    initBasicInfo(response.getResult().getUserDTO());
                    initPersonalPortrait(response.getResult().getUserPersonalInfo());
                    ProgressDialog.disMiss();
                    rl_head.setVisibility(View.VISIBLE);
                    myscrollview.setVisibility(View.VISIBLE);
                } else {
                    ProgressDialog.disMiss();
                    shortToast("加载失败");
                }
                break;
            case GET_MESSAGE_SAVA_LIST:
                Response responses = (Response) result;
                if (responses.getCode() == 200) {
                    iv_submit.setVisibility(View.VISIBLE);
                    UserInfoResponse userInfo=new UserInfoResponse();
                    userInfo.setNickname(user_nick.getText().toString());
                    // Updates only the nickname column of local rows whose uid equals the stored
                    // USERID (default 0), so the cached nickname matches the saved one.
                    DbHelper.update(userInfo, WhereBuilder.b("uid", "=", getData("USERID", 0)), "nickname");

                    // The delay keeps the submit icon visible for 2000 ms before the screen
                    // closes.
                    iv_submit.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    },2000);
                }
                break;

        }
    }

    @Override
    public void onFailure(int requestId, int code, Object result) {
        // A failed save or load produces a toast; a failed load also closes the progress dialog.
        if(requestId==GET_MESSAGE_SAVA_LIST){
            shortToast("保存失败,原因是:"+result);
        } else if (requestId == GET_MESSAGE_TO_LIST) {
            ProgressDialog.disMiss();
            shortToast("加载失败");
        }
    }
    /**
     * An origin such as "a,b,c" is split into three codes that are looked up at levels 1 to 3 and
     * kept as code1 to code3. With fewer than three parts, the native-place fields and codes are
     * left untouched.
     */
    private void initPersonalPortrait(PersonalInforResponse.ResultBean.UserPersonalInfoBean userPersonalInfo) {
        home_page.setText(userPersonalInfo.getHomePage());
        tv_shengri.setText(userPersonalInfo.getBirthday());
        if (!StringUtils.isEmpty(userPersonalInfo.getOrigin())) {
            String[] address = userPersonalInfo.getOrigin().split(",");
            if (address.length > 2) {
                tv_jiguan.setText(AddressInfo.getInstance().searchRegion(address[0], 1));
                tv_jiguan_two.setText(AddressInfo.getInstance().searchRegion(address[1], 2));
                tv_jiguan_three.setText(AddressInfo.getInstance().searchRegion(address[2], 3));
                code1=address[0];
                code2=address[1];
                code3=address[2];
            }

        }
        ev_jiguan_more.setText(userPersonalInfo.getAddress());
        ev_yueshouru.setText(userPersonalInfo.getIncome());
        ev_xingqu.setText(userPersonalInfo.getHobby());
        ev_pingjia.setText(userPersonalInfo.getEvaluate());
        // A sex of "1" checks male, "2" checks female, and any other value checks secret.
        if (userPersonalInfo.getSex().equalsIgnoreCase("1")) {
            rb_male.setChecked(true);
        } else if(userPersonalInfo.getSex().equalsIgnoreCase("2")){
            rb_female.setChecked(true);
        }else {
            rb_secret.setChecked(true);
        }
        // A stored "1" becomes index 0 and shows "A型". Values outside 1 to 4 are logged but leave
        // the field's text unchanged.
        if (!StringUtils.isEmpty(userPersonalInfo.getBlood())) {
            Integer integer = Integer.parseInt(userPersonalInfo.getBlood()) - 1;
            LogUtil.i("TAG", "blood:" + integer);
            if(integer>=0&&integer<List_xuexing.size())
            tv_spinner_xuexing.setText(List_xuexing.get(integer).toString());
        }

    }
    /**
     * The name, nickname and contact come from the user DTO, not from the personal info that fills
     * the rest of the form.
     */
    private void initBasicInfo(PersonalInforResponse.ResultBean.UserDTOBean result) {
        user_name.setText(result.getUname());
        user_nick.setText(result.getNickname());
        contacts.setText(result.getLinkMan());
    }
}
