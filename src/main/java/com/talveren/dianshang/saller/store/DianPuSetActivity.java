/*
 * Lets the user view and edit a shop's basic settings: open or closed state, name, keywords,
 * introduction, main brands, shop type, four certificate images, phone number, region, street
 * address and postal code. onCreate builds the views and the region picker, then fires the
 * SEND_SHOP_BASIC_MSG request. When it succeeds, onSuccess fills the form from the returned
 * ShopInfoBean and keeps that bean in mShopInfo. Picked images are downsampled, previewed and
 * uploaded, and each upload's returned URL is stored as a keyed tag on its ImageView. Saving first
 * runs the checks in verifySubState; doInBackground then copies the form and tags into mShopInfo
 * through savaShopState and sends it, while toggling the radio buttons confirms in a popup and
 * sends only the state change.
 */
package com.talveren.dianshang.saller.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.talveren.dianshang.saller.App;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.bean.CityItem;
import com.talveren.dianshang.saller.myview.SpinnerPopWindow;
import com.talveren.dianshang.saller.utils.AddressInfo;
import com.talveren.dianshang.saller.utils.EmailUtils;
import com.talveren.dianshang.saller.utils.SetSpinnerImage;
import com.talveren.dianshang.saller.utils.ShowPicToast;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.dianshang.saller.utils.ValueSwitch;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.response.PicUploadResponse;
import com.talveren.server.response.Response;
import com.talveren.server.response.ShopBasicInfoResponse;
import com.talveren.server.response.ShopInfoBean;
import com.talveren.server.response.WrapperPicUploadResponse;
import com.talveren.server.utils.LogUtil;
import com.talveren.server.widget.ProgressDialog;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * @Description : 店铺设置
 * @PackageName : com.talveren.dianshang.saller.store
 */
public class DianPuSetActivity extends BaseActivity implements View.OnClickListener{
    private ImageView iv_back, iv_guanjian2, iv_guanjian3, iv_guanjian4, iv_guanjian5,iv_bianji;
    private TextView tv_save, tv_guanjian1,tv_guanjian8, tv_jindu1;
    private RadioGroup rg_zhuangtai1;
    private RadioButton rb_open,rb_close;
    private EditText tv_mingcheng1,et_guanjianci1,et_jianjie1,et_zhuying1,et_guanjian7,et_guanjian9,et_guanjian10;
    private RelativeLayout rl_guanjian2, rl_guanjian3, rl_guanjian4, rl_guanjian5,dianpu_layout;
    private PopupWindow mPopup;
    /**
     * Views whose touches never trigger keyboard hiding in hideInputWhenTouchOtherView; initView
     * adds only the shop name field.
     */
    private List<View> list = new ArrayList<>();
    private LinearLayout my_layout;
    /**
     * Audit status from the loaded shop info: 0, 1 and 2 have labels in examineState, and 0 blocks
     * saving in verifySubState. Until a load succeeds it keeps the int default 0.
     */
    private int mStatus;//审核状态
    /**
     * Request type codes passed to request(...) and switched on in doInBackground, onSuccess and
     * onFailure. They are separate from the SET_PICTURE values, which are activity-result request
     * codes.
     */
    private static final int SEND_SHOP_BASIC_MSG = 100;
    private static final int SAVA_SHOP_BASIC_MSG = 101;
    private static final int CHANGE_SHOP_BASIC_STATE = 102;
    /**
     * Upload request types, one per certificate slot: POST_IMAGE1 to POST_IMAGE4 pair with
     * SET_PICTURE2 to SET_PICTURE5 and with iv_guanjian2 to iv_guanjian5.
     */
    private static final int POST_IMAGE1 = 201;
    private static final int POST_IMAGE2 = 202;
    private static final int POST_IMAGE3 = 203;
    private static final int POST_IMAGE4 = 204;
    /**
     * Shop type labels indexed by the server's shopType code, so code 1 shows 品牌商 and code 2 shows
     * 经销商. The empty entries at 0, 3 and 6 are skipped when savaShopState maps a label back to its
     * code. A shopType outside 0 to 7 makes the lookup in initShopBasic throw.
     */
    private static final List<String> List_storeType = new LinkedList<>(Arrays.asList(
            "","品牌商","经销商","","分销商","自营店铺","","新零售店铺"
    ));
    /**
     * The only two choices offered in the shop type drop-down; index 1 is the type for which
     * verifySubState requires a sales authorization image.
     */
    private static final List<String> List_storeType1  = new LinkedList<>(Arrays.asList(
            "品牌商", "经销商"
    ));
    /**
     * Labels for the audit status; a status with no entry yields null, which the status TextView
     * shows as empty text.
     */
    private static Map<Integer, String> examineState = new HashMap<>();

    static {
        examineState.put(0, "审核中");
        examineState.put(1, "审核通过");
        examineState.put(2, "审核不通过");
    }

    /**
     * One chooser intent shared by all four image slots; initView makes it a GET_CONTENT request
     * for any image type.
     */
    private Intent intent_setPicture = new Intent();
    /**
     * Pixel limit used by the downsampling loop in onActivityResult when decoding a picked image.
     */
    private int MAX_SIZE = 769;
    /**
     * Activity-result request codes, one per image slot, matched in onActivityResult to pick the
     * target view and upload type.
     */
    private int SET_PICTURE2 = 212;
    private int SET_PICTURE3 = 213;
    private int SET_PICTURE4 = 214;
    private int SET_PICTURE5 = 215;
    /**
     * Glide target size for certificate images loaded from the server, set in onCreate to 600 by
     * 200 dp converted to pixels.
     */
    public int height, width;
    private View mView;
    private TextView tv_title, tv_confirm, tv_cancel;
    private ShopInfoBean mShopInfo;
    /**
     * Three-level region data for the picker: provinces, cities per province and districts per
     * city. initView replaces these empty lists with the lists from AddressInfo.
     */
    private ArrayList<CityItem> provinceBeanList = new ArrayList<>();
    private ArrayList<ArrayList<CityItem>> cityList = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CityItem>>> districtList = new ArrayList<>();
    private OptionsPickerView pvOptions;
    /**
     * 经销商和品牌商
     */
    private SpinnerPopWindow<String> sp_storeType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Entry animation slides in from the right; the overridden finish plays the matching exit
        // animation.
        overridePendingTransition(R.anim.from_right, R.anim.no_slide);
        setContentView(R.layout.activity_dian_pu_set);
        width = ValueSwitch.dip2px(this, 600);
        height = ValueSwitch.dip2px(this, 200);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        // initView must run first: it finds the views and loads the region lists that
        // initOptionsPicker and initListener depend on.
        initView();
        initOptionsPicker();
        initListener();
        // The progress dialog stays up until the load reports back; onSuccess and onFailure both
        // dismiss it for SEND_SHOP_BASIC_MSG.
        ProgressDialog.show(this);
        request(SEND_SHOP_BASIC_MSG);//发送请求，更新数据
    }

    /**
     * Routes clicks on back, save, shop type, region, name edit and the four image rows to
     * onClick; the popup's confirm and cancel buttons are wired later in showPopup.
     */
    private void initListener() {
        iv_back.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        tv_guanjian1.setOnClickListener(this);
        tv_guanjian8.setOnClickListener(this);
        iv_bianji.setOnClickListener(this);
        rl_guanjian2.setOnClickListener(this);
        rl_guanjian3.setOnClickListener(this);
        rl_guanjian4.setOnClickListener(this);
        rl_guanjian5.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each image row opens the chooser with its own request code so onActivityResult knows
            // which slot the picked image belongs to.
            case R.id.rl_guanjian2: /*上传销售授权书*/
                startActivityForResult(Intent.createChooser(
                        intent_setPicture, "Browser Image..."), SET_PICTURE2);
                break;

            case R.id.rl_guanjian3: /*上传注册证*/
                startActivityForResult(Intent.createChooser(
                        intent_setPicture, "Browser Image..."), SET_PICTURE3);
                break;

            case R.id.rl_guanjian4: /*上传质检报告*/
                startActivityForResult(Intent.createChooser(
                        intent_setPicture, "Browser Image..."), SET_PICTURE4);
                break;

            case R.id.rl_guanjian5: /*上传营业执照*/
                startActivityForResult(Intent.createChooser(
                        intent_setPicture, "Browser Image..."), SET_PICTURE5);
                break;

            case R.id.tv_guanjian1: /*店铺类型*/
                // The guard keeps a second tap from reopening a visible drop-down. The list is
                // sized to the field's width, and the arrow shows the down icon until the dismiss
                // listener set in initView restores the up icon.
                if(!sp_storeType.isShowing()) {
                    sp_storeType.setWidth(tv_guanjian1.getWidth());
                    sp_storeType.showAsDropDown(tv_guanjian1);
                    SetSpinnerImage.setTextImage(this,R.mipmap.down,tv_guanjian1);
                }
                break;

            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_save: /*保存店铺基本信息*/
                LogUtil.i("TAG", "iv_guanjian2.getBackground():" + iv_guanjian2.getBackground());
                LogUtil.i("TAG", "iv_guanjian3.getBackground():" + iv_guanjian3.getBackground());
                // Nothing is sent unless every check in verifySubState passes.
                verifySubState();
                break;

            case R.id.tv_guanjian8:
                // Shows the three-level region picker built in initOptionsPicker; confirming a
                // choice replaces tv_guanjian8's text.
                pvOptions.show();
                break;

            case R.id.iv_bianji:
                // Re-enables the name field, which the done key and touches elsewhere disable,
                // then focuses it and places the cursor after the last character.
                tv_mingcheng1.setEnabled(true);
                tv_mingcheng1.requestFocusFromTouch();
                tv_mingcheng1.setSelection(tv_mingcheng1.getText().length());
                break;

            case R.id.tv_confirm:
                // Sends the open or closed state the user just picked, which doInBackground reads
                // from rb_open.
                request(CHANGE_SHOP_BASIC_STATE);
                mPopup.dismiss();
                break;

            case R.id.tv_cancel:
                // Cancelling undoes the radio change that opened the popup by checking the other
                // button again.
                if(rb_open.isChecked()) {
                    rb_close.setChecked(true);
                } else {
                    rb_open.setChecked(true);
                }
                mPopup.dismiss();
                break;
        }
    }


    private void initView() {
        // The chooser shown for every image slot asks for content of any image type.
        intent_setPicture.setType("image/*");
        intent_setPicture.setAction(Intent.ACTION_GET_CONTENT);

        // Region data is loaded here because initOptionsPicker, called right after initView, hands
        // these lists to the picker.
        AddressInfo addressInfo = AddressInfo.getInstance();
        addressInfo.init(this);
        provinceBeanList = addressInfo.getProvinceBeanList();
        cityList = addressInfo.getCityList();
        districtList = addressInfo.getDistrictList();

        dianpu_layout = (RelativeLayout) findViewById(R.id.dianpu_layout);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_save = (TextView) findViewById(R.id.tv_save);
        rg_zhuangtai1 = (RadioGroup) findViewById(R.id.rg_zhuangtai1);
        rb_open = (RadioButton) findViewById(R.id.rb_open);
        rb_close = (RadioButton) findViewById(R.id.rb_close);
        my_layout = (LinearLayout) findViewById(R.id.my_layout);

        iv_bianji = (ImageView) findViewById(R.id.iv_bianji);
        tv_mingcheng1 = (EditText) findViewById(R.id.tv_mingcheng1);
        // Touches on the name field are exempt from keyboard hiding in
        // hideInputWhenTouchOtherView.
        list.add(tv_mingcheng1);
        tv_mingcheng1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 6 为软键盘的完成键（IME_ACTION_DONE）
                if(actionId == 6) {
                    // Pressing done locks the name field again; returning false leaves the event
                    // unconsumed so default handling still runs.
                    tv_mingcheng1.setEnabled(false);
                    shortToast("tv_mingcheng1:" + tv_mingcheng1.isEnabled());
                }
                return false;
            }
        });
        tv_jindu1 = (TextView) findViewById(R.id.tv_jindu1);
        et_guanjianci1 = (EditText) findViewById(R.id.et_guanjianci1);
        et_jianjie1 = (EditText) findViewById(R.id.et_jianjie1);
        et_zhuying1 = (EditText) findViewById(R.id.et_zhuying1);
        tv_guanjian1 = (TextView) findViewById(R.id.tv_guanjian1);
        rl_guanjian2 = (RelativeLayout) findViewById(R.id.rl_guanjian2);
        iv_guanjian2 = (ImageView) findViewById(R.id.iv_guanjian2);
        rl_guanjian3 = (RelativeLayout) findViewById(R.id.rl_guanjian3);
        iv_guanjian3 = (ImageView) findViewById(R.id.iv_guanjian3);
        rl_guanjian4 = (RelativeLayout) findViewById(R.id.rl_guanjian4);
        iv_guanjian4 = (ImageView) findViewById(R.id.iv_guanjian4);
        rl_guanjian5 = (RelativeLayout) findViewById(R.id.rl_guanjian5);
        iv_guanjian5 = (ImageView) findViewById(R.id.iv_guanjian5);
        et_guanjian7 = (EditText) findViewById(R.id.et_guanjian7);
        tv_guanjian8 = (TextView) findViewById(R.id.tv_guanjian8);
        et_guanjian9 = (EditText) findViewById(R.id.et_guanjian9);
        et_guanjian10 = (EditText) findViewById(R.id.et_guanjian10);

        // The up arrow marks the closed drop-down; onClick swaps it to down while the list is open
        // and the dismiss listener below restores it.
        SetSpinnerImage.setTextImage(this, R.mipmap.up, tv_guanjian1);
        sp_storeType = new SpinnerPopWindow<>(this, List_storeType1, storeTypeClickListener);
        sp_storeType.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                SetSpinnerImage.setTextImage(DianPuSetActivity.this, R.mipmap.up, tv_guanjian1);
            }
        });
    }

    /**
     * Selecting an entry closes the drop-down and shows the chosen label; position indexes
     * List_storeType1, so only its two labels can be set this way.
     */
    private AdapterView.OnItemClickListener storeTypeClickListener =  new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            sp_storeType.dismiss();
            tv_guanjian1.setText(List_storeType1.get(position));
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with returned data is handled; a cancelled chooser does nothing,
        // and the slot keeps its image and tag.
        if (resultCode == Activity.RESULT_OK) {
            if(data != null) {
                int width;
                int hight;
                int scale = 1;
                Uri uri = data.getData();
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first decode reads only the image bounds, so no pixel memory is allocated.
                // The stream is then reopened for the real decode because the first one has been
                // consumed.
                options.inJustDecodeBounds = true;
                try {
                    InputStream in = getContentResolver().openInputStream(uri);
                    try {
                        BitmapFactory.decodeStream(in, null, options);
                    } finally {
                        in.close();
                    }
                    width = options.outWidth;
                    hight = options.outHeight;
                    // Example with MAX_SIZE 769: a 3000 by 2000 image halves to 1500 by 1000. At
                    // scale 1, 1500 exceeds 769, so scale doubles to 2; then 750 and 500 both fit,
                    // giving inSampleSize 2 and a bitmap of about 1500 by 1000. A 1000 by 600
                    // image halves to 500 by 300, which already fits, so scale stays 1. Scale is
                    // always a power of two.
                    if (Math.max(width, hight) > MAX_SIZE) {
                        int halfWidth = width / 2;
                        int halfHight = hight / 2;
                        while (((halfWidth / scale) > MAX_SIZE) || ((halfHight / scale) > MAX_SIZE)) {
                            scale *= 2;
                        }
                    }


                    options.inSampleSize = scale;
                    options.inJustDecodeBounds = false;
                    // A second stream for the full decode at the chosen sample size.
                    InputStream in4 = getContentResolver().openInputStream(uri);
                    Bitmap b2;
                    try {
                        b2 = BitmapFactory.decodeStream(in4, null, options);
                    } finally {
                        in4.close();
                    }
                    // Each slot clears any pending Glide load on its view, starts the upload of
                    // the picked URI, then previews the decoded bitmap. The local width and hight
                    // are the original image dimensions and shadow the fields used for server
                    // images. The preview appears at once, but the slot's tag changes only when
                    // onSuccess receives a 200 upload response.
                    if (requestCode == SET_PICTURE2) {
                        Glide.with(this).clear(iv_guanjian2);
                        request(uri, POST_IMAGE1);
                        Glide.with(this).load(b2).override(width, hight).fitCenter().into(iv_guanjian2);
                    } else if (requestCode == SET_PICTURE3) {
                        Glide.with(this).clear(iv_guanjian3);
                        request(uri, POST_IMAGE2);
                        Glide.with(this).load(b2).override(width, hight).fitCenter().into(iv_guanjian3);
                    } else if (requestCode == SET_PICTURE4) {
                        Glide.with(this).clear(iv_guanjian4);
                        request(uri, POST_IMAGE3);
                        Glide.with(this).load(b2).override(width, hight).fitCenter().into(iv_guanjian4);
                    } else if (requestCode == SET_PICTURE5) {
                        Glide.with(this).clear(iv_guanjian5);
                        request(uri, POST_IMAGE4);
                        Glide.with(this).load(b2).override(width, hight).fitCenter().into(iv_guanjian5);
                    }
                } catch (IOException e) {
                    shortToast("图片读取失败");
                }
            }
        }
    }

    private void initOptionsPicker() {
        // Builds the region text from the three selected indexes, which index provinceBeanList,
        // cityList and districtList in parallel.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx;
                //返回的分别是三个级别的选中位置
                String province = provinceBeanList.get(options1).getName();
                // For these six names the text is only province and district, two words.
                // savaShopState reads a two-word region as province, city equal to province, and
                // district.
                if("北京市".equals(province) || "上海市".equals(province) || "天津市".equals(province) ||
                        "重庆市".equals(province) || "澳门".equals(province) || "香港".equals(province)) {
                    tx = provinceBeanList.get(options1).getName() + " " +
                            districtList.get(options1).get(options2).get(options3).getName();
                } else {
                    tx = provinceBeanList.get(options1).getName() + " " +
                            cityList.get(options1).get(options2).getName() + " " +
                            districtList.get(options1).get(options2).get(options3).getName();
                }
                tv_guanjian8.setText(tx);
            }
        }).setTitleText("城市选择")
                .setTitleColor(Color.BLACK)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setCyclic(false, false, false)//三级均不循环滚动
                .setSelectOptions(0, 0, 0)//设置默认选中的三级位置
                .isDialog(true)//弹出分窗口
                .build();
        //三级数据
        pvOptions.setPicker(provinceBeanList, cityList, districtList);
    }

    /**
     * Every call to finish, including the delayed one after a successful save, plays the exit
     * animation that pairs with the entry animation from onCreate.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.no_slide, R.anim.out_left);
    }

    /**
     * Maps each request type to its call on action; filePath is used only by the four upload
     * types, and any other type returns null.
     */
    @Override
    public Object doInBackground(int requestType, String filePath) throws HttpException {
        switch (requestType) {
            case SEND_SHOP_BASIC_MSG:
                return action.getShopBasicInfo();

            case SAVA_SHOP_BASIC_MSG:
                // The form is copied into mShopInfo first, so the save request carries the user's
                // edits instead of the values loaded from the server.
                savaShopState();
                return action.getSavaShopStateRequest(mShopInfo);

            case CHANGE_SHOP_BASIC_STATE:
                // Open is sent as 1 and closed as 2, the same codes initShopBasic reads from
                // getRunStatus.
                return action.getChangeShopStatus(rb_open.isChecked() ? 1 : 2);

            case POST_IMAGE1:
            case POST_IMAGE2:
            case POST_IMAGE3:
            case POST_IMAGE4:
               return action.uploadEvidence(filePath);
        }
        return null;
    }

    @Override
    public void onSuccess(int requestType, Object result) {
        // Code 200 is treated as success and code 500 shows the server message; any other code is
        // ignored without a toast.
        switch (requestType) {
            case SEND_SHOP_BASIC_MSG:
                ShopBasicInfoResponse response = (ShopBasicInfoResponse) result;
                if(response.getCode() == 200) {
                    // The form is filled and made visible only when the result carries shop info;
                    // otherwise the layout stays as it was.
                    if(response.getResult() != null && response.getResult().getShopInfo() != null) {
                        mShopInfo = response.getResult().getShopInfo();
                        mStatus = response.getResult().getAuditStatus();
                        // initShopBasic also attaches the radio listeners, so state-change
                        // confirmations exist only after a successful load.
                        initShopBasic(mStatus, mShopInfo);
                        initClassBisc(response.getResult().getCategoryNameList());
                        dianpu_layout.setVisibility(View.VISIBLE);
                    }
                } else if(response.getCode() == 500){
                    shortToast(response.getMessage());
                }
                // Dismissed for every response code, matching the show call in onCreate.
                ProgressDialog.disMiss();
                break;

            case SAVA_SHOP_BASIC_MSG:
                Response response1 = (Response)result;
                if(response1.getCode() == 200) {
                    ShowPicToast.getInstances().show(DianPuSetActivity.this);
                    // Finishing waits 1500 ms so the success toast can be seen; posting through
                    // iv_back runs the finish on the main thread.
                    iv_back.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    },1500);
                } else if (response1.getCode() == 500) {
                    shortToast(response1.getMessage());
                }
                break;

            case CHANGE_SHOP_BASIC_STATE:
                Response r = (Response)result;
                if(r.getCode() == 200) {
                    shortToast("修改成功");
                } else if (r.getCode() == 500) {
                    shortToast(r.getMessage());
                }
                break;

            case POST_IMAGE1:
            case POST_IMAGE2:
            case POST_IMAGE3:
            case POST_IMAGE4:
                // All four upload types share one response shape. On 200 the returned URL becomes
                // the slot's keyed tag, which savaShopState copies into mShopInfo and
                // verifySubState checks for the sales authorization slot. Any other code leaves
                // the previous tag in place.
                WrapperPicUploadResponse picUploadResponse = (WrapperPicUploadResponse)result;
                if(picUploadResponse.getCode() == 200){
                    PicUploadResponse picResponse = picUploadResponse.getResult();
                    switch (requestType) {
                        case POST_IMAGE1:
                            iv_guanjian2.setTag(R.id.iv_guanjian2, picResponse.getUrl());
                            break;

                        case POST_IMAGE2:
                            iv_guanjian3.setTag(R.id.iv_guanjian3, picResponse.getUrl());
                            break;

                        case POST_IMAGE3:
                            iv_guanjian4.setTag(R.id.iv_guanjian4, picResponse.getUrl());
                            break;

                        case POST_IMAGE4:
                            iv_guanjian5.setTag(R.id.iv_guanjian5, picResponse.getUrl());
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void onFailure(int requestType, int code, Object result) {
        // Only the load and the uploads get extra handling here; the base class handler runs
        // afterwards for every request type.
        switch (requestType) {
            case SEND_SHOP_BASIC_MSG:
                ProgressDialog.disMiss();
                break;

            case POST_IMAGE1:
            case POST_IMAGE2:
            case POST_IMAGE3:
            case POST_IMAGE4:
                shortToast("图片上传失败");
                break;
        }
        super.onFailure(requestType, code, result);
    }

    private void initShopBasic(int status, ShopInfoBean shopInfoBean) {
        // Run status 1 checks open and 2 checks closed; any other value leaves both buttons as
        // they are.
        if(1 == shopInfoBean.getRunStatus()) {
            rb_open.setChecked(true);
        } else if(2 == shopInfoBean.getRunStatus()){
            rb_close.setChecked(true);
        }
        // Listeners are attached after the initial check, so restoring the loaded state does not
        // pop up a confirmation. Each acts only when its button becomes checked, so one switch by
        // the user shows one popup.
        rb_open.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtil.i("TAG","rb_open:" + isChecked);
                if(isChecked) {
                    showPopup("确认打开吗?");

                }
            }
        });
        rb_close.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtil.i("TAG","rb_close:" + isChecked);
                if(isChecked) {
                    showPopup("确认关闭吗?");
                }
            }
        });

        tv_mingcheng1.setText(shopInfoBean.getShopName());
        tv_jindu1.setText(examineState.get(status));
        et_guanjianci1.setText(shopInfoBean.getKeyword());
        et_jianjie1.setText(shopInfoBean.getIntroduce());
        et_zhuying1.setText(shopInfoBean.getMainSell());
        tv_guanjian1.setText(List_storeType.get(shopInfoBean.getShopType()));
        // An image is loaded only when its stored path is non-empty. The tag keeps the bare path,
        // without App.ftpDir, and savaShopState sends that path back. A failed load shows the
        // upload icon.
        if(!shopInfoBean.getMarketingAuth().isEmpty()) {
            Glide.with(this)
                    .load(App.ftpDir + shopInfoBean.getMarketingAuth())
                    .override(width, height)
                    .fitCenter()
                    .error(R.mipmap.icn_upload)
                    .into(iv_guanjian2);
            iv_guanjian2.setTag(R.id.iv_guanjian2, shopInfoBean.getMarketingAuth());
        }
        if(!shopInfoBean.getTrademarkRegistCert().isEmpty()) {
            Glide.with(this)
                    .load(App.ftpDir + shopInfoBean.getTrademarkRegistCert())
                    .override(width, height)
                    .fitCenter()
                    .error(R.mipmap.icn_upload)
                    .into(iv_guanjian3);
            iv_guanjian3.setTag(R.id.iv_guanjian3, shopInfoBean.getTrademarkRegistCert());
        }
        if(!shopInfoBean.getInspectionReport().isEmpty()) {
            Glide.with(this)
                    .load(App.ftpDir + shopInfoBean.getInspectionReport())
                    .override(width, height)
                    .fitCenter()
                    .error(R.mipmap.icn_upload)
                    .into(iv_guanjian4);
            iv_guanjian4.setTag(R.id.iv_guanjian4, shopInfoBean.getInspectionReport());
        }
        if(!shopInfoBean.getProductionLicense().isEmpty()) {
            Glide.with(this)
                    .load(App.ftpDir + shopInfoBean.getProductionLicense())
                    .override(width, height)
                    .fitCenter()
                    .error(R.mipmap.icn_upload)
                    .into(iv_guanjian5);
            iv_guanjian5.setTag(R.id.iv_guanjian5, shopInfoBean.getProductionLicense());
        }
        et_guanjian7.setText(shopInfoBean.getMobile());
        // Region text is rebuilt as province, city and district joined by single spaces, the
        // three-word form that savaShopState splits back apart.
        tv_guanjian8.setText(shopInfoBean.getProvinceName() + " " + shopInfoBean.getCityName() + " " +
                shopInfoBean.getDistrictName());
        et_guanjian9.setText(shopInfoBean.getStreetName());
        et_guanjian10.setText(shopInfoBean.getZcode());
    }

    private void initClassBisc(Map<String, String> map) {
        // Adds one text row per category entry to my_layout showing only the map's values; keys
        // are only logged. Rows are appended, not replaced.
        for (Map.Entry<String,String> mapentry: map.entrySet()) {
            LogUtil.i("TAG","mapentry:" + mapentry.getKey() + "--" + mapentry.getValue());
            View view = LayoutInflater.from(this).inflate(R.layout.tv_change_user_info, null);
            TextView tv_leimu1 = (TextView)view.findViewById(R.id.tv_leimu1);
            tv_leimu1.setText(mapentry.getValue().toString());
            my_layout.addView(tv_leimu1);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs on every touch before any child view sees it, then dispatches normally, so keyboard
        // hiding never consumes a touch.
        hideInputWhenTouchOtherView(this, ev, list);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * @function : Activity,list内输入框的点击监听
     */
    public void hideInputWhenTouchOtherView(Activity activity, MotionEvent ev,
                                               List<View> noHideInputViews) {
        // Only ACTION_DOWN is checked, so hiding is decided once per gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (noHideInputViews != null && !noHideInputViews.isEmpty()) {
                for (int i = 0; i < noHideInputViews.size(); i++) {
                    View noHideInputView = noHideInputViews.get(i);
                    // A touch inside any exempt view leaves the keyboard as it is.
                    if (isTouchView(noHideInputView, ev)) {
                        return;
                    }
                }
            }
            // The keyboard is hidden only when an EditText has focus and the touch lands outside
            // it; if that field is the shop name, it is also disabled again.
            View curFocus = activity.getCurrentFocus();
            if (isShouldHideInput(curFocus, ev)) {
                InputMethodManager
                        imm = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(curFocus.getWindowToken(), 0);
                    if(curFocus.equals(tv_mingcheng1)) {
                        tv_mingcheng1.setEnabled(false);
                    }
                }
            }
        }
    }

    /**
     * @function : 判断触摸点是否落在该View范围内
     */

    public boolean isTouchView(View noHideInputView, MotionEvent ev) {
        // Compares the touch's raw position with the view's bounds from getLocationInWindow. The
        // comparisons are strict, so a touch exactly on an edge counts as outside; for a view at
        // left 100 that is 200 wide, x from 101 to 299 counts as inside.
        if (noHideInputView == null || ev == null)
            return false;
        int[] location = {0, 0};
        noHideInputView.getLocationInWindow(location);
        int left = location[0], top = location[1], bottom = top
                + noHideInputView.getHeight(), right = left
                + noHideInputView.getWidth();
        return ev.getRawX() > left && ev.getRawX() < right
                && ev.getRawY() > top && ev.getRawY() < bottom;
    }


    /**
     * @Function : 当前焦点为EditText且触摸点不在其范围内时，需要关闭软键盘
     * @param focusView 当前获得焦点的View
     * @param ev
     */


    public boolean isShouldHideInput(View focusView, MotionEvent ev) {
        // A null focus or a focused view that is not an EditText never hides the keyboard.
        if (focusView != null && (focusView instanceof EditText)) {
            return !isTouchView(focusView, ev);
        }
        return false;
    }
    /**
     * @Function : 点击保存
     */
    private void verifySubState() {
        // Checks run in order and stop at the first failure, which shows a toast and focuses the
        // field at fault. The order is name, shop type, phone, region, street address, postal code
        // and, last, the audit status.
        if(TextUtils.isEmpty(tv_mingcheng1.getText())) {
            shortToast("请输入店铺名称");
            tv_mingcheng1.setEnabled(true);
            tv_mingcheng1.setCursorVisible(true);
            tv_mingcheng1.requestFocus();
            return;
        }
        if(!TextUtils.isEmpty(tv_guanjian1.getText())) {
            // Only the 经销商 type, index 1 of List_storeType1, needs a sales authorization; a null
            // tag means no image was loaded from the server or uploaded successfully.
            if(tv_guanjian1.getText().toString().equals(List_storeType1.get(1))
                    && iv_guanjian2.getTag(R.id.iv_guanjian2) == null) {
                shortToast("请上传销售授权书");
                return;
            }
        }
        if(TextUtils.isEmpty(et_guanjian7.getText())) {
            shortToast("请填写手机号");
            et_guanjian7.setEnabled(true);
            et_guanjian7.setCursorVisible(true);
            et_guanjian7.requestFocus();
            return;
        }
        // The format test is EmailUtils.isPhoneNumber; the toast asks for 11 digits.
        if(!EmailUtils.isPhoneNumber(et_guanjian7.getText().toString())) {
            shortToast("手机号码为11位纯数字！");
            et_guanjian7.setEnabled(true);
            et_guanjian7.setCursorVisible(true);
            et_guanjian7.requestFocus();
            return;
        }
        if(TextUtils.isEmpty(tv_guanjian8.getText())) {
            shortToast("请选择所在地区");
            tv_guanjian8.setEnabled(true);
            tv_guanjian8.setCursorVisible(true);
            tv_guanjian8.requestFocus();
            return;
        }
        if(TextUtils.isEmpty(et_guanjian9.getText())) {
            shortToast("请输入详细地址");
            et_guanjian9.setEnabled(true);
            et_guanjian9.setCursorVisible(true);
            et_guanjian9.requestFocus();
            return;
        }
        if(TextUtils.isEmpty(et_guanjian10.getText())) {
            shortToast("请输入邮政编码");
            et_guanjian10.setEnabled(true);
            et_guanjian10.setCursorVisible(true);
            et_guanjian10.requestFocus();
            return;
        }
        // While the shop is under review, status 0, saving is refused even when every field is
        // valid.
        if(mStatus == 0) {
            shortToast("审核中请勿重复提交!");
            return;
        }
        request(SAVA_SHOP_BASIC_MSG);//将店铺基本信息发送至服务器
    }

    /**
     * @function : 更新用户设置到当前本地
     */

    private void savaShopState() {
        // Writes the form back into the loaded mShopInfo, so it relies on a successful load. Empty
        // name, keyword, introduction, main brand and phone fields keep their earlier values,
        // while street address and postal code are always overwritten.
        if(rb_open.isChecked()) {
            mShopInfo.setRunStatus(1);//店铺状态
        } else {
            mShopInfo.setRunStatus(2);
        }
        if(!TextUtils.isEmpty(tv_mingcheng1.getText())) {
            mShopInfo.setShopName(tv_mingcheng1.getText().toString());//店铺名称
        }
        mShopInfo.setStatus(mShopInfo.getStatus());//审核状态
        if(!TextUtils.isEmpty(et_guanjianci1.getText())) {
            mShopInfo.setKeyword(et_guanjianci1.getText().toString());//店铺关键词
        }
        if(!TextUtils.isEmpty(et_jianjie1.getText())) {
            mShopInfo.setIntroduce(et_jianjie1.getText().toString());//店铺简介
        }
        if(!TextUtils.isEmpty(et_zhuying1.getText())) {
            mShopInfo.setMainSell(et_zhuying1.getText().toString());//主营品牌
        }
        // Reverse lookup of the shop type label: the first non-empty entry equal to the displayed
        // text, ignoring case, gives the stored code, so 经销商 becomes 2. If nothing matches, the
        // previous type is kept.
        for(int i = 0; i < List_storeType.size(); i++) {
            if(!TextUtils.isEmpty(List_storeType.get(i))
                    && List_storeType.get(i).equalsIgnoreCase(tv_guanjian1.getText().toString())) {
                mShopInfo.setShopType(i);
                break;
            }
        }//店铺类型
        // Each slot's tag, when present, replaces the stored path, so only images loaded from the
        // server or uploaded successfully are sent.
        if(iv_guanjian2.getTag(R.id.iv_guanjian2) != null) {
            mShopInfo.setMarketingAuth(iv_guanjian2.getTag(R.id.iv_guanjian2).toString());//销售授权证明文件
        }
        if(iv_guanjian3.getTag(R.id.iv_guanjian3) != null) {
            mShopInfo.setTrademarkRegistCert(iv_guanjian3.getTag(R.id.iv_guanjian3).toString());//商标注册证
        }
        if(iv_guanjian4.getTag(R.id.iv_guanjian4) != null) {
            mShopInfo.setInspectionReport(iv_guanjian4.getTag(R.id.iv_guanjian4).toString());//品质检验报告
        }
        if(iv_guanjian5.getTag(R.id.iv_guanjian5) != null) {
            mShopInfo.setProductionLicense(iv_guanjian5.getTag(R.id.iv_guanjian5).toString());//生产许可
        }
        if(!TextUtils.isEmpty(et_guanjian7.getText())) {
            mShopInfo.setMobile(et_guanjian7.getText().toString());//联系手机
        }
        String address = tv_guanjian8.getText().toString();
        // Splits the region text produced by the picker or by initShopBasic. Three words map to
        // province, city and district. Two words, the form used for the six names in
        // initOptionsPicker, store the first word as both province and city. Any other count puts
        // the first word in all three.
        String str[] = address.split(" ");
        if(str.length == 2) {
            mShopInfo.setProvinceName(str[0]);//所在省
            mShopInfo.setCityName(str[0]);//所在市
            mShopInfo.setDistrictName(str[1]);//所在区
        } else if (str.length == 3) {
            mShopInfo.setProvinceName(str[0]);//所在省
            mShopInfo.setCityName(str[1]);//所在市
            mShopInfo.setDistrictName(str[2]);//所在区
        } else {
            mShopInfo.setProvinceName(str[0]);//所在省
            mShopInfo.setCityName(str[0]);//所在市
            mShopInfo.setDistrictName(str[0]);//所在区
        }
        mShopInfo.setStreetName(et_guanjian9.getText().toString());//详细地址
        mShopInfo.setZcode(et_guanjian10.getText().toString());//邮政编码
    }

    public void showPopup(String context) {
        // Dims the whole window to half opacity and shows a confirmation bar. The popup is built
        // once and reused, with only its title changed per call. Its dismiss listener restores
        // full opacity however the popup closes.
        WindowManager.LayoutParams params=getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        if (mPopup == null) {
            mView = LayoutInflater.from(this).inflate(R.layout.popup_reset_confirm,null);
            mPopup = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));

            // 设置外部可点击
            mPopup.setOutsideTouchable(true);
            // 设置弹窗可获取焦点
            mPopup.setFocusable(true);
            tv_title = (TextView)mView.findViewById(R.id.tv_title);
            tv_confirm = (TextView)mView.findViewById(R.id.tv_confirm);
            tv_cancel = (TextView)mView.findViewById(R.id.tv_cancel);
            // Confirm and cancel go to onClick, which either sends the state change or reverts the
            // radio choice, and both dismiss the popup.
            tv_confirm.setOnClickListener(this);
            tv_cancel.setOnClickListener(this);
            mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    params.alpha = 1.0f;
                    getWindow().setAttributes(params);
                }
            });
        }
        tv_title.setText(context);
        // iv_back serves only as the anchor that supplies the window token; Gravity.BOTTOM places
        // the popup at the bottom of the window.
        mPopup.showAtLocation(iv_back, Gravity.BOTTOM, 0, 0);
    }
}
