/*
 * Base for the app's activities, which subclasses depend on for setup, networking and shared
 * response handling. onCreate wraps the subclass layout in a shared ViewFlipper container and
 * creates the API action, the async task manager and the database handle. It also registers the
 * network receiver, copies the stored ftp directory into App, and adds the activity to
 * ActivityCollector. Subclasses send work through the request overloads with themselves as
 * OnDataListener, override doInBackground to map a request code to an action call, and call super
 * in onSuccess and onFailure to get the code-900 logout and the error toasts. Network state is
 * tracked in onNet, and onDestroy undoes the registrations.
 */
package com.talveren.dianshang.saller.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.talveren.dianshang.saller.App;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.user.login.Login;
import com.talveren.dianshang.saller.utils.ActivityCollector;
import com.talveren.dianshang.saller.utils.Density;
import com.talveren.server.APIAction;
import com.talveren.server.network.async.AsyncTaskManager;
import com.talveren.server.network.async.OnDataListener;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.network.http.PersistentCookieStore;
import com.talveren.server.network.netstatechange.NetStateChangeObserver;
import com.talveren.server.network.netstatechange.NetStateChangeReceiver;
import com.talveren.server.network.netstatechange.NetworkType;
import com.talveren.server.response.Response;
import com.talveren.server.utils.CommonUtils;
import com.talveren.server.utils.DbHelper;
import com.talveren.server.utils.FileUtil;
import com.talveren.server.utils.NToast;
import com.talveren.server.utils.SharedPreferencesUtil;
import com.talveren.server.utils.json.JsonMananger;
import com.lidroid.xutils.DbUtils;


public abstract class BaseActivity extends FragmentActivity implements OnDataListener, NetStateChangeObserver {

    /**
     * Set to this activity in onCreate; startActivity and loginOut launch intents through it.
     */
    protected Context mContext;
    protected APIAction action;//接口调用
    public AsyncTaskManager mAsyncTaskManager;
    public DbUtils db;
    public String ftpDir;//ftp文件服务器根目录
    /**
     * Holds every view passed to the setContentView overrides and is assigned in onCreate.
     */
    private ViewFlipper mContentView;//activity容器
    /**
     * Written only by the network observer callbacks; it stays false until onNetConnected is
     * called.
     */
    public boolean onNet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Runs before the base layout is set, so an override acts before any view is inflated.
        setOrientation();
        // Calls super directly, because this class's own setContentView adds into mContentView,
        // which is still null at this point.
        super.setContentView(R.layout.activity_base);
        mContentView = (ViewFlipper) this.findViewById(R.id.layout_container);
        mAsyncTaskManager = AsyncTaskManager.getInstance(getApplicationContext());
        action = new APIAction(getApplicationContext());
        db = DbHelper.getInstance(getApplicationContext());
        NetStateChangeReceiver.registerReceiver(getApplicationContext()); // 注册网络监听广播

        // Reads ftpServerDir from preferences with an empty-string default and copies it into App
        // each time an activity is created.
        ftpDir = getData("ftpServerDir", "");
        App.setFtpDir(ftpDir);
        ActivityCollector.addActivity(this);
    }

    @Override
    public void setContentView(View view) {
        // A weight of 1 with MATCH_PARENT fills the container. Each call adds another child and
        // does not replace an earlier one.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        mContentView.addView(view, params);
    }

    @Override
    public void setContentView(int resid) {
        // Inflating with a null root discards the layout root's own layout params; the view
        // overload supplies MATCH_PARENT params instead.
        this.setContentView(LayoutInflater.from(this).inflate(resid, null));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The observer is added on each resume and removed in onDestroy.
        NetStateChangeReceiver.registerObserver(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 不带参数的网络请求
     *
     * @param requestCode
     */
    public void request(int requestCode) {
        // If the task manager was never obtained, the request is dropped with no callback.
        if (mAsyncTaskManager != null) {
            mAsyncTaskManager.request(requestCode, this);
        }
    }

    /**
     * 添加单个参数（josn）字符串
     *
     * @param obj
     * @param requestCode
     */
    public void request(String obj, int requestCode) {
        if (mAsyncTaskManager != null) {
            mAsyncTaskManager.request(obj, requestCode, this);
        }
    }

    /**
     * 文件上传
     *
     * @param uri
     * @param requestCode
     */
    public void request(Uri uri, int requestCode) {
        // Resolves the Uri to a file path with FileUtil and sends it through the String overload
        // as that request's parameter.
        this.request(FileUtil.getPath(getApplicationContext(), uri), requestCode);
    }


    public void request(int requestCode, boolean isshowdialog) {
        if (mAsyncTaskManager != null) {
            mAsyncTaskManager.request(requestCode, isshowdialog, this);
        }
    }

    /**
     * 取消请求，并退出线程
     */
    public void cancelRequest() {
        if (mAsyncTaskManager != null) {
            mAsyncTaskManager.cancelRequest();
        }
    }

    /**
     * 网络回调，统一成功状态
     *
     * @param requestCode
     * @param result
     */
    @Override
    public void onSuccess(int requestCode, Object result) {
        // Only Response results are inspected. Code 900 shows a re-login toast and calls loginOut,
        // which ends with ActivityCollector.finishAll.
        if (result instanceof Response) { //long 900 重新登录
            int rscode = ((Response) result).getCode();
            if (rscode == 900) {
                shortToast("长时间未使用，为保证安全，请您重新登录!");
                loginOut();
            }
        }
    }

    /**
     * 网络回调，统一错误状态
     *
     * @param errorCode 错误码
     * @param obj       json字符串
     */
    @Override
    public void onFailure(int requestCode, int errorCode, Object obj) {
        // Codes not listed here get no toast but still reach the log line below.
        switch (errorCode) {
            case 404:
                shortToast("当前API接口已失效");
                break;
            case 500:
                shortToast("很抱歉当前服务器故障，请稍后重试！");
                break;
            case 403:
                shortToast("无权限访问");
                break;
            case 401:
                shortToast("提交数据不合法,请检查");
                break;
            case 201:
                shortToast("创建成功");
                break;
            case -200:
                shortToast("网络请求异常，请重试!");
                break;
            case -400:
                shortToast("当前网络不可用");
                break;
            case -666:
                shortToast("数据解析异常！");
                break;
        }
        // The log entry is written as the request code, a slash, then the exception message.
        Log.e("onFailure", requestCode+"/"+((Exception) obj).getMessage());
    }

    @Override
    public void onNetDisconnected() {
        onNet = false;
        Log.i("onNetDisconnected", "断网了...");
    }

    @Override
    public void onNetConnected(NetworkType networkType) {
        onNet = true;
        Log.i("onNetConnected", "有网了..." + networkType.name());
    }

    public void loginOut() {
        // Clears the login flag and the persisted cookies before Login opens, so the new screen
        // does not start with the old session.
        putData("HASLOGIN", "FALSE");
        PersistentCookieStore cookieStore = new PersistentCookieStore(mContext); // 清空提取cookie信息
        cookieStore.clear();
        startActivity(Login.class);
        ActivityCollector.finishAll();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * 异步请求
     *
     * @param params
     * @param id
     * @return
     * @throws HttpException
     */
    @Override
    public Object doInBackground(int id, String params) throws HttpException {
        // Subclasses override this to map a request code to an API call; codes they do not handle
        // fall back here and get null.
        return null;
    }


    /**
     * 显示一个提示
     *
     * @param text
     */


    public void shortToast(String text) {
        NToast.shortToast(getApplicationContext(), text);
    }

    public void longToast(String text) {
        NToast.longToast(getApplicationContext(), text);
    }

    /**
     * 把json字符串转换成对象
     *
     * @param json
     * @param clazz
     */
    public static <T> T jsonToBean(String json, Class<T> clazz) {
        // Any conversion error is logged and becomes a null return, so callers need to check for
        // null.
        try {
            return JsonMananger.jsonToBean(json, clazz);
        } catch (Exception e) {
            Log.e("jsonToBean", e.getMessage());
        }
        return null;
    }

    /**
     * 把实体对象转成json字符串
     *
     * @param bean
     */
    public static String beanToJson(Object bean) {
        try {
            return JsonMananger.beanToJson(bean);
        } catch (Exception e) {
            Log.e("beanToJson", e.getMessage());
        }
        return null;
    }

    /**
     * 任意位置点击，控件失去焦点，并隐藏输入法
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hides the keyboard on finger lift only while some view has focus. In that case it
        // returns the hide call's result and skips super.
        if (this.getCurrentFocus() != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                InputMethodManager manager = ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE));
                return manager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
            }
        }
        return super.onTouchEvent(event);
    }

    public void startActivityAndFinish(Class<?> cls, Object... ext) {
        // The new activity is started before this one finishes, while this context is still
        // running.
        startActivity(cls, ext);
        finish();
    }

    public void startActivity(Class<?> cls, Object... ext) {
        // Extras come from CommonUtils.getIntent(ext), and setClass then targets cls.
        Intent intent = CommonUtils.getIntent(ext);
        intent.setClass(this, cls);
        mContext.startActivity(intent);
    }

    /**
     * @param cls
     * @param requestCode   请求码
     * @param ext
     */
    public void startActivityWidthResult(Class<?> cls, int requestCode, Object... ext) {
        Intent intent = CommonUtils.getIntent(ext);
        intent.setClass(this, cls);
        // Uses startActivityForResult so that onActivityResult receives requestCode when the
        // started activity returns.
        this.startActivityForResult(intent, requestCode);
    }

    /**
     * 保存数据到SharedPreferencesUtil
     *
     * @param key
     * @param value
     */
    public boolean putData(String key, Object value) {
        return SharedPreferencesUtil.putData(key, value);
    }

    /**
     * 从SharedPreferencesUtil拿到数据
     *
     * @param key
     * @param object
     */
    public <T> T getData(String key, Object object) {
        // Unchecked cast. T comes from the caller's assignment and object is the default, so a
        // type mismatch fails with ClassCastException at the call site, not here.
        return (T) SharedPreferencesUtil.getData(key, object);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the observer registered in onResume and the receiver and collector entry added in
        // onCreate.
        NetStateChangeReceiver.unRegisterObserver(this);
        NetStateChangeReceiver.unRegisterReceiver(getApplicationContext());
        ActivityCollector.removeActivity(this);
    }

    /**
     * 设置横竖屏，子activity复写该方法;
     */
    public void setOrientation() {
        // Called from onCreate before the base layout is set; an override replaces this Density
        // call unless it calls super.
        Density.setDefault(getApplicationContext());//设置默认的（设计稿）宽高像素；
    }
}
