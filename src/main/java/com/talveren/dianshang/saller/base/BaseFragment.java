/*
 * Fragment version of the shared base, with the same request and callback flow as the activity
 * base. onCreateView inflates the base layout, keeps its ViewFlipper as the target of
 * setContentView, and sets up the context, task manager, API action, database handle and network
 * receiver. Subclasses send work through the request overloads with themselves as listener, map
 * request codes in doInBackground, and get the code-900 logout and the error toasts from onSuccess
 * and onFailure. Network observation follows resume and pause, and the receiver is unregistered in
 * onDestroy.
 */
package com.talveren.dianshang.saller.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.user.login.Login;
import com.talveren.dianshang.saller.utils.ActivityCollector;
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


public abstract class BaseFragment extends Fragment implements OnDataListener, NetStateChangeObserver {

    /**
     * Taken from getContext in onCreateView and null before that, so toasts, intents and
     * preference helpers need the view to be created first.
     */
    protected Context mContext;
    protected APIAction action;//接口调用
    /**
     * Null until onCreateView runs, so request calls made earlier do nothing.
     */
    public AsyncTaskManager mAsyncTaskManager;
    public DbUtils db;
    /**
     * Returned by onCreateView; subclass content goes into its layout_container.
     */
    public View mBaseView;
    private ViewFlipper mContentView;//activity容器
    /**
     * Updated by onNetConnected and onNetDisconnected.
     */
    private boolean onNet;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        mBaseView=inflater.inflate(R.layout.activity_base, container, false);
        mContentView= (ViewFlipper) mBaseView.findViewById(R.id.layout_container);

        // getContext is non-null only while the fragment is attached, which holds during
        // onCreateView.
        mContext=getContext();
        mAsyncTaskManager = AsyncTaskManager.getInstance(mContext);
        action = new APIAction(mContext);
        db = DbHelper.getInstance(mContext);
        NetStateChangeReceiver.registerReceiver(mContext); // 注册网络监听广播
        return mBaseView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on resume and removed in onPause, so network callbacks only reach a fragment
        // between those two calls.
        NetStateChangeReceiver.registerObserver(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        NetStateChangeReceiver.unRegisterObserver(this);
    }

    /**
     * Must be called after super.onCreateView, because mContentView is assigned there; each call
     * adds another child.
     */
    public void setContentView(View view) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        mContentView.addView(view, params);
    }

    public void setContentView(int resid) {
        // Inflating with a null root drops the layout root's params; the view overload supplies
        // MATCH_PARENT params.
        this.setContentView(LayoutInflater.from(mContext).inflate(resid, null));
    }

    /**
     * 不带参数的网络请求
     *
     * @param requestCode
     */
    public void request(int requestCode) {
        // If the task manager is not set yet, the request is dropped with no callback.
        if (mAsyncTaskManager != null) mAsyncTaskManager.request(requestCode, this);
    }

    /**
     * 添加单个参数（josn）字符串
     *
     * @param obj
     * @param requestCode
     */
    public void request(String obj, int requestCode) {
        if (mAsyncTaskManager != null) mAsyncTaskManager.request(obj, requestCode, this);
    }

    /**
     * 文件上传
     *
     * @param uri
     * @param requestCode
     */
    public void request(Uri uri, int requestCode) {
        // Resolves the Uri to a file path and sends it as the String parameter.
        this.request(FileUtil.getPath(mContext, uri), requestCode);
    }


    public void request(int requestCode, boolean isshowdialog) {
        if (mAsyncTaskManager != null) mAsyncTaskManager.request(requestCode, isshowdialog, this);
    }

    /**
     * 取消请求，并退出线程
     */
    public void cancelRequest() {
        if (mAsyncTaskManager != null) mAsyncTaskManager.cancelRequest();
    }

    /**
     * 网络回调，统一成功状态
     *
     * @param requestCode
     * @param result
     */
    @Override
    public void onSuccess(int requestCode, Object result) {
        // Reads the code from the result as a Response; code 900 shows the re-login toast and logs
        // out.
        int rscode = ((Response) result).getCode();
        if (rscode == 900) {
            shortToast("长时间未使用，为保证安全，请您重新登录!");
            loginOut();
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
        // Codes not listed here get no toast but are still logged below.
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
        // Logs only the exception message, without the request code.
        Log.e("onFailure", ((Exception) obj).getMessage());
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
        // Clears the login flag and cookies before Login opens; mContext is the host activity, so
        // the intent starts from it.
        putData("HASLOGIN", "FALSE");
        PersistentCookieStore cookieStore = new PersistentCookieStore(mContext);//清空提取cookie信息
        cookieStore.clear();
        startActivity(Login.class);
        ActivityCollector.finishAll();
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
        // Subclasses override this to map a request code to an API call; unhandled codes get null.
        return null;
    }


    /**
     * 显示一个提示
     *
     * @param text
     */


    public void shortToast(String text) {
        // Uses mContext, so it needs onCreateView to have run.
        NToast.shortToast(mContext, text);
    }

    public void longToast(String text) {
        NToast.longToast(mContext, text);
    }

    /**
     * 把json字符串转换成对象
     *
     * @param json
     * @param clazz
     */
    public static <T> T jsonToBean(String json, Class<T> clazz) {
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

    public void startActivityAndFinish(Class<?> cls, Object... ext) {
        startActivity(cls, ext);
        // Finishes the host activity, not just this fragment.
        getActivity().finish();
    }

    public void startActivity(Class<?> cls, Object... ext) {
        Intent intent = CommonUtils.getIntent(ext);
        intent.setClass(mContext, cls);
        mContext.startActivity(intent);
    }

    /**
     * @param cls
     * @param requestCode 请求码
     * @param ext
     */
    public void startActivityWidthResult(Class<?> cls, int requestCode, Object... ext) {
        Intent intent = CommonUtils.getIntent(ext);
        intent.setClass(mContext, cls);
        // Uses the fragment's startActivityForResult, so the result comes back to this fragment's
        // onActivityResult.
        this.startActivityForResult(intent, requestCode);
    }

    /**
     * 保存数据到SharedPreferencesUtil
     *
     * @param key
     * @param value
     */
    public boolean putData(String key, String value) {
        // Takes only String values, while the activity helper accepts any Object.
        return SharedPreferencesUtil.putData(key, value);
    }

    /**
     * 从SharedPreferencesUtil拿到数据
     *
     * @param key
     * @param object
     */
    public <T> T getData(String key, Object object) {
        // Unchecked cast. T comes from the caller's assignment, so a type mismatch fails with
        // ClassCastException at the call site.
        return (T) SharedPreferencesUtil.getData(key, object);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the receiver is unregistered here, because the observer was already removed in
        // onPause.
        NetStateChangeReceiver.unRegisterReceiver(mContext);
    }
}
