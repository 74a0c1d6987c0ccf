package com.talveren.dianshang.saller.home;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.talveren.dianshang.saller.App;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.home.fragment.DataFragment;
import com.talveren.dianshang.saller.home.fragment.MessageFragment;
import com.talveren.dianshang.saller.home.fragment.PanelFragment;
import com.talveren.dianshang.saller.utils.ButtonUtils;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.dianshang.saller.utils.ValueSwitch;
import com.talveren.dianshang.saller.utils.menu_test.PopupMenuUtil_Test;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.response.CheckWmReadNewsResponse;
import com.talveren.server.response.Response;
import com.talveren.server.response.UserMallResourceDTO;
import com.talveren.server.response.WrapperCheckWmReadNewsResponse;
import com.talveren.server.response.WrapperListUserMallResourceDTO;
import com.talveren.server.widget.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面
 */
public class HomePage extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    private final static String TAG = HomePage.class.getSimpleName();

    private FrameLayout fl_home;
    private PanelFragment panelFragment;
    private MessageFragment messageFragment;
    private DataFragment dataFragment;
    private FragmentManager fm;
    private Fragment mContent;  // 判断前一Fragment

    private RadioGroup rg_bottom;
    private RadioButton rb_panel, rb_message, rb_data;
    private RadioButton mRb;    // 判断前一RadioButton
    private int last_checked;

    private ImageView iv_redDot, popup_more;
    /**
     * These are static so other screens can read the status bar and navigation bar heights. A
     * value of -1 means onCreate has not measured them yet.
     */
    public static int height = -1,NavigationHeight=-1;

    //NetWork状态码
    private static final int REQUEST_TOKEN_EXTEND = 100;
    private static final int REQUEST_CHECK_MESSAGE = 101;
    private static final int REQUEST_AUTHORITY = 102;
    /**
     * Holds the ids of the menu resources this user may open. The list is empty until the first
     * authority response, and each response replaces it.
     */
    private List<Integer> menu_num = new ArrayList<Integer>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);

        //标题栏高度
        height = StatusBar.getStateBarHeight(HomePage.this);
        //底部虚拟导航栏高度
        NavigationHeight = StatusBar.getNavigationBarHeight(HomePage.this);

        App.getApp().setHeightPixels(this);
        //沉浸式状态栏
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        // This dialog is closed only from the REQUEST_AUTHORITY branch of onSuccess, after the
        // menu data is accepted.
        ProgressDialog.show(this);
        initView();
        initListener();
        request(REQUEST_TOKEN_EXTEND);  //进入后每半小时刷新一次，保持登陆状态
        request(REQUEST_CHECK_MESSAGE);
        request(REQUEST_AUTHORITY);
    }

    private void initListener() {
        rg_bottom.setOnCheckedChangeListener(this);

        popup_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 限定按下时间间隔
                if (!ButtonUtils.isFastDoubleClick(R.id.popup_more)) {
                    //弹窗时图标动画
                    img_animator();
                    //权限判断
                    if (PopupMenuUtil_Test.getInstance().checkAuthority(menu_num)) {
                        // The popup opens 100 ms after the icon scale animation starts.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                PopupMenuUtil_Test.getInstance()._show(HomePage.this, popup_more);
                            }
                        }, 100);
                    } else {
                        shortToast("您暂时没有权限打开更多菜单");
                    }
                }
            }
        });
    }

    /**
     * 弹窗前图标形变动画
     */
    public void img_animator() {
        //属性动画
        ObjectAnimator objectAnimator_x = ObjectAnimator.ofFloat(popup_more, "scaleX", 1.1f, 1.2f);
        ObjectAnimator objectAnimator_y = ObjectAnimator.ofFloat(popup_more, "scaleY", 1.1f, 1.2f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(objectAnimator_x).with(objectAnimator_y);
        animatorSet.setDuration(200);
        animatorSet.start();
    }

    //初始化控件
    private void initView() {
        //初始化RadioGroup、RadioButton
        rg_bottom = (RadioGroup) findViewById(R.id.rg_bottom);
        rb_panel = (RadioButton) findViewById(R.id.rb_panel);
        rb_message = (RadioButton) findViewById(R.id.rb_message);
        rb_data = (RadioButton) findViewById(R.id.rb_data);
        rb_panel.setTextSize(8);
        rb_message.setTextSize(8);
        rb_data.setTextSize(8);

        //初始化红点、弹窗
        iv_redDot = (ImageView) findViewById(R.id.iv_redDot);
        popup_more = (ImageView) findViewById(R.id.popup_more);
        // The animation also plays once at startup, so the icon starts out scaled to 1.2.
        img_animator();

        //默认选择
        last_checked = rb_panel.getId();
        // Icons are 30 dp square. The bounds must be set because setCompoundDrawables draws with
        // the bounds as given.
        int imageSize = ValueSwitch.dip2px(this, 30);
        Drawable panel = getResources().getDrawable(R.drawable.panel_selector);
        panel.setBounds(0, 0, imageSize, imageSize);
        rb_panel.setCompoundDrawables(null, panel, null, null);

        Drawable message = getResources().getDrawable(R.drawable.message_selector);
        message.setBounds(0, 0, imageSize, imageSize);
        rb_message.setCompoundDrawables(null, message, null, null);

        Drawable data = getResources().getDrawable(R.drawable.data_selector);
        data.setBounds(0, 0, imageSize, imageSize);
        rb_data.setCompoundDrawables(null, data, null, null);
        fl_home = (FrameLayout) findViewById(R.id.fl_home);
        //实例化控件对象
        panelFragment = new PanelFragment();
        messageFragment = new MessageFragment();
        dataFragment = new DataFragment();
        fm = getSupportFragmentManager();   //获取fragment管理器


        // mContent is still null here, so switchFm only adds the panel fragment and has nothing to
        // hide.
        switchFm(panelFragment);
    }

    /**
     * 底部单选按钮切换时调用，切换对应的fragment
     */
    @Override
    public void onCheckedChanged(RadioGroup mRadioGroup, int checkedId) {
        //记录前一个选中的按钮，用于还原动画
        mRb = (RadioButton) findViewById(last_checked);
        last_checked = mRadioGroup.getCheckedRadioButtonId();

        switch (checkedId) {    //根据选中的按钮id设定选中的fragment，切换到该fragment
            case R.id.rb_panel:
                switchFm(panelFragment);
                //底部按钮图片动画
                bottom_animator(rb_panel);
                break;
            case R.id.rb_message:
                switchFm(messageFragment);
                // The unread check runs again every time the message tab is chosen, so the red dot
                // stays current.
                request(REQUEST_CHECK_MESSAGE);
                //底部按钮图片动画
                bottom_animator(rb_message);
                break;
            case R.id.rb_data:
                switchFm(dataFragment);
                //底部按钮图片动画
                bottom_animator(rb_data);
                break;
        }
    }

    /**
     * Each fragment is added once and is later only hidden or shown, never replaced, so it keeps
     * its state across tab switches. Passing the fragment that is already showing does nothing.
     */
    public void switchFm(Fragment to) {
        if (to != mContent) {
            FragmentTransaction ft = fm.beginTransaction();
            if (to.isAdded()) {
                ft.hide(mContent).show(to).commit();
            } else {
                if (mContent == null) {
                    ft.add(R.id.fl_home, to).commit();
                } else {
                    ft.hide(mContent).add(R.id.fl_home, to).commit();
                }
            }
            mContent = to;
        }
    }

    /**
     * 点击按钮图标变大动画
     */
    public void bottom_animator(RadioButton rb) {
        // Scales around the button's centre (pivot 0.5, 0.5) for 300 ms. No fill-after is set, so
        // the view is drawn at normal size when the animation ends.
        ScaleAnimation translateAnimation = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        translateAnimation.setDuration(300);
        rb.startAnimation(translateAnimation);
        //如果前一键不为空
        if (mRb != null) {
            ScaleAnimation translateAnimationRt = new ScaleAnimation(1.1f, 1f, 1.1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            translateAnimationRt.setDuration(300);
            mRb.startAnimation(translateAnimationRt);
        }
    }


    @Override
    public Object doInBackground(int requestId, String cacheKey) throws HttpException {
        switch (requestId) {
            case REQUEST_TOKEN_EXTEND:
                return action.extendToken();
            case REQUEST_CHECK_MESSAGE:
                return action.getCheckWmReadNews();
            case REQUEST_AUTHORITY:
                return action.getAuthority();
        }
        return null;
    }


    @Override
    public void onSuccess(int requestId, Object data) {
        switch (requestId) {
            case REQUEST_TOKEN_EXTEND:
                Response response = (Response) data;
                if (response.getCode() == 200) {
                    // Each successful extension schedules the next one after 30 * 60 * 1000 =
                    // 1,800,000 ms. The refreshes chain for as long as they succeed, and any
                    // non-200 code logs the user out.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            request(REQUEST_TOKEN_EXTEND);
                        }
                    }, 30 * 60 * 1000); // 30分钟后再次刷新
                } else {
                    shortToast("由于您长时间未使用此APP，为保证安全，请您重新登录！");
                    loginOut();
                }

                break;
            case REQUEST_CHECK_MESSAGE:
                WrapperCheckWmReadNewsResponse r = (WrapperCheckWmReadNewsResponse) data;
                CheckWmReadNewsResponse res = r.getResult();

                if (r.getCode() == 200) {
                    // The red dot is shown only when the unread count is above zero.
                    if (res.getCount() > 0) {
                        iv_redDot.setVisibility(View.VISIBLE);
                    } else {
                        iv_redDot.setVisibility(View.GONE);
                    }
                } else if (r.getCode() == 500) {
                    shortToast(r.getMessage());
                }
                break;
            case REQUEST_AUTHORITY:
                List<UserMallResourceDTO> resLs = ((WrapperListUserMallResourceDTO) data).getResult();
                // A null result keeps the previous menu ids.
                if (resLs != null) {
                    menu_num.clear();
                    for (UserMallResourceDTO s : resLs) {
                        menu_num.add(s.getId());
                    }
                }
                //获取菜单数据成功后才消失进度条，执行之前过程
                 if (PopupMenuUtil_Test.getInstance().setUserMenuData(menu_num)) {
                     //延迟1s
                    popup_more.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ProgressDialog.disMiss();
                        }
                    }, 1000);
                }


                break;
        }

    }

    @Override
    public void onFailure(int requestId, int httpCode, Object errorData) {
        super.onFailure(requestId, httpCode, errorData);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When returning to this screen, permissions and unread state are fetched again. The token
        // refresh keeps its own 30-minute chain.
        request(REQUEST_AUTHORITY);
        request(REQUEST_CHECK_MESSAGE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The popup animator starts 100 ms after each resume. It is paired with cancelAnimator in
        // onPause.
        rg_bottom.postDelayed(new Runnable() {
            @Override
            public void run() {
                PopupMenuUtil_Test.getInstance().setAnimator();
            }
        }, 100);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PopupMenuUtil_Test.getInstance().cancelAnimator();
    }

    @Override
    protected void onDestroy() {
        // The popup singleton is released before the base class tears down the activity.
        PopupMenuUtil_Test.getInstance().onDestroy();
        super.onDestroy();
    }
}
