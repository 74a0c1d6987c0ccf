/*
 * Lists the receiving addresses of the user whose id arrives in the "userID" extra, and returns
 * the address the user picks to the calling screen. Each network call goes through the
 * BaseActivity request cycle: request(code) leads to doInBackground(code), and then to onSuccess
 * or onFailure with the same code. Tapping a row first validates its town code with the server,
 * and only a 200 reply returns that row. Deletion stores the address id, asks for confirmation in
 * a popup and reloads the list afterwards. Adding or editing opens AddAddressActivity, and its
 * saved address is passed straight back to the caller.
 */
package com.talveren.dianshang.saller.purchaseorder;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.dianshang.saller.utils.ToastUtil;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.request.DelAddressRequest;
import com.talveren.server.response.ReceivingAddressResponse;
import com.talveren.server.response.Wrapper;
import com.talveren.server.utils.LogUtil;
import com.talveren.server.widget.ProgressDialog;

public class ChooseAdressActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,View.OnClickListener {

    /**
     * Request code for loading the address list. The codes 100, 101 and 102 must stay distinct
     * because doInBackground, onSuccess and onFailure all switch on them.
     */
    private static final int SEND_MSG_GET_RECEIVE_ADDRES = 100;

    private SwipeRefreshLayout swipe_layout;
    private RecyclerView recyclerView;
    private AddressListAdapter mAdapter;
    private Button btn_next;
    private ImageView iv_back;
    private TextView tv_confirm,tv_cancel;
    private PopupWindow mPopup;
    private View mView;
    private Long userId;
    private int returnPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_adress);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        // Falls back to 0 when the extra is absent. The value is sent with the list request and
        // passed on as "uid" when a new address is created.
        userId = getIntent().getLongExtra("userID",0);
        LogUtil.i("TAG","beanbean:"+userId);
        initView();
        initListener();

        // Shows the swipe indicator for the first load; onSuccess and onFailure for the list code
        // both turn it off again.
        swipe_layout.setRefreshing(true);
        requestList();
    }

    /**
     * Opens the loading dialog before queuing the list request; both the success and the failure
     * branch for this code dismiss it.
     */
    private void requestList() {
        ProgressDialog.show(this, "正在加载...");
        request(SEND_MSG_GET_RECEIVE_ADDRES);
    }

    private static final int DELETE_ADDRESS = 101;
    //删除地址接口
    private DelAddressRequest delRequest = new DelAddressRequest();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_new:
                Intent intent = new Intent(this,AddAddressActivity.class);
                intent.putExtra("uid",userId);
                // Request code 1 is the only code onActivityResult acts on, for both new and
                // edited addresses.
                startActivityForResult(intent,1);
                break;
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_confirm://确定删除
                ProgressDialog.show(this);
                // maddressId was set by the tv_delete handler just before the popup opened, so the
                // confirm button deletes the row whose delete button was tapped.
                delRequest.setAddressId(maddressId);
                request(DELETE_ADDRESS);
                // Dismissing the popup fires its dismiss listener, which puts the window alpha
                // back to 1.
                mPopup.dismiss();
                break;
            case R.id.tv_cancel://取消删除
                mPopup.dismiss();
                break;
        }
    }

    private void initListener() {
        btn_next.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    /**
     * Parsed from the row's string id with Integer.parseInt, so an id that is not numeric throws
     * NumberFormatException before the popup opens.
     */
    private int maddressId;
    /**
     * 删除收货地址弹窗
     */
    public void showPopup(){
        //获取window的属性
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        //虚化屏幕
        params.alpha = 0.5f;
        // Dims the whole window to half opacity every time the popup is shown; the dismiss
        // listener undoes this.
        getWindow().setAttributes(params);

        // The popup and its click listeners are built on the first call only; later calls reuse
        // the same instance.
        if (mPopup == null){
            mView = LayoutInflater.from(this).inflate(R.layout.popup_delete_confirm,null);

            mPopup = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //设置pop的背景
            mPopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
            //点击外部消失，设置后，可以点击外部或者返回键退出，不设置，只可以通过返回键或其他触碰退出
            mPopup.setOutsideTouchable(true);
            //设置此参数获得焦点，否则无法点击
            mPopup.setFocusable(true);

            //获取popWindow上的子控件
            tv_confirm = mView.findViewById(R.id.tv_confirm);
            tv_cancel = mView.findViewById(R.id.tv_cancel);
            tv_confirm.setOnClickListener(this);
            tv_cancel.setOnClickListener(this);

            mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //在dismiss中恢复透明度
                    params.alpha = 1f;
                    getWindow().setAttributes(params);
                }
            });
        }
        //设置显示的位置
        mPopup.showAtLocation(iv_back, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Town code of the last tapped row, read by doInBackground when the validation request runs.
     */
    private String townId = "";
    private void initView() {
        swipe_layout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipe_layout.setOnRefreshListener(this);
        swipe_layout.setColorSchemeColors(Color.rgb(47, 223, 189));
        btn_next = (Button) findViewById(R.id.btn_new);
        iv_back = (ImageView) findViewById(R.id.iv_back);

        recyclerView = (RecyclerView) findViewById(R.id.rv_address);
        recyclerView.setLayoutManager(new LinearLayoutManager(this
                , LinearLayoutManager.VERTICAL, false) {
            // With vertical scrolling disabled in the layout manager, the list does not scroll
            // through its own gestures.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A row tap stores the row's town code and index, then starts validation; whether the row
        // is returned is decided in onSuccess.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //校验所选地址
                townId = mAdapter.getItem(position).getTowncode();
                Position = position;
                request(VALIDATE_ORDER_ADDRESS);
            }
        });
        // Starts with no data; rows arrive through setNewData after a successful list request.
        mAdapter = new AddressListAdapter(this, null);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_edit:
                    // Edit and delete share this case. Delete breaks out early after opening the
                    // popup; edit falls through to open the editor with the row and its index.
                    case R.id.tv_delete:
                        if (view.getId() == R.id.tv_delete){
                            maddressId = Integer.parseInt(mAdapter.getItem(position).getId());
                            showPopup();
                            break;
                        }

                        returnPos = position;
                        Intent intent = new Intent(ChooseAdressActivity.this,AddAddressActivity.class);
                        // The cast requires the adapter's item type to implement Parcelable, or it
                        // throws ClassCastException.
                        intent.putExtra("data", (Parcelable) mAdapter.getData().get(position));
                        intent.putExtra("position",position);
                        startActivityForResult(intent,1);
                        break;
                    default:
                        break;
                }
            }
        });

        recyclerView.setAdapter(mAdapter);
    }

    private static final int VALIDATE_ORDER_ADDRESS = 102;
    @Override
    public Object doInBackground(int requestCode, String id) throws HttpException {
        switch (requestCode) {
            case SEND_MSG_GET_RECEIVE_ADDRES:
                return action.getAddressListRequest(userId);
            case DELETE_ADDRESS:
                return action.getDelAddressRequest(delRequest);
            case VALIDATE_ORDER_ADDRESS:
                return action.getValidateAddressRequest(townId);
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case SEND_MSG_GET_RECEIVE_ADDRES:
                ReceivingAddressResponse mResponse = (ReceivingAddressResponse) result;
                if (mResponse != null) {
                    // Only a 200 code replaces the list. The refresh indicator and the
                    // progress dialog are stopped either way.
                    if (mResponse.getCode() == 200) {// 请求成功
                        mAdapter.setNewData(mResponse.getResult());
                    }
                }
                swipe_layout.setRefreshing(false);
                ProgressDialog.disMiss();
                break;
            case DELETE_ADDRESS:
                Wrapper response = (Wrapper)result;
                // On a 200 reply the list is reloaded with requestList, which reopens the loading
                // dialog; other codes only close the dialog.
                if (response.getCode() == 200){
                    shortToast("删除成功！");
                    requestList();
                }
                ProgressDialog.disMiss();
                break;
            case VALIDATE_ORDER_ADDRESS:
                Wrapper validateResult = (Wrapper)result;
                // A 200 reply returns the tapped row under "ShopCustomerReportDTO" and closes the
                // screen. A 500 reply shows the server message, and any other code leaves the
                // screen as it is.
                if (validateResult.getCode() == 200){
                    Intent uintent = new Intent();
                    uintent.putExtra("ShopCustomerReportDTO",mAdapter.getItem(Position));
                    setResult(RESULT_OK,uintent);
                    finish();
                }else if (validateResult.getCode() == 500){
                    ToastUtil.showToast(this,validateResult.getMessage(),Toast.LENGTH_SHORT);
                }
                break;
        }
    }
    /**
     * Index of the last tapped row, used to choose which item is returned once validation
     * succeeds.
     */
    private int Position;
    @Override
    public void onFailure(int requestCode, int state, Object result) {
        switch (requestCode) {
            case SEND_MSG_GET_RECEIVE_ADDRES:
                swipe_layout.setRefreshing(false);
                ProgressDialog.disMiss();
                break;
            case DELETE_ADDRESS:
                ProgressDialog.disMiss();
                break;
        }
    }

    @Override
    public void onRefresh() {
        requestList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after onCreate, so the list is requested both at creation and on
        // every resume, including the return from AddAddressActivity.
        requestList();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A saved address from AddAddressActivity is forwarded as the result under
        // "ShopCustomerReportDTO" without the town-code validation that a row tap goes through.
        if (resultCode == RESULT_OK && requestCode == 1) {
            //读取第二个页面的数据
            ReceivingAddressResponse.ResultBean str = data.getParcelableExtra("returnData");
            Intent uintent = new Intent();
            uintent.putExtra("ShopCustomerReportDTO",str);
            setResult(RESULT_OK,uintent);
            finish();
        }

    }
}
