/*
 * Lists the seller's receiving addresses and lets the seller add or delete one. The list is
 * requested on creation and again on every restart, and each successful load replaces both the
 * adapter data and mAddresses. A row's delete button records the row's position and opens a bottom
 * confirm popup that dims the window. Confirming sends a delete for that address's id, and a reply
 * with code 200 triggers a reload. The add button opens NewAddressActivity.
 */
package com.talveren.dianshang.saller.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.adapter.AddressAdapter;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.myview.SlideRecyclerView;
import com.talveren.dianshang.saller.utils.ButtonUtils;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.request.DelAddressRequest;
import com.talveren.server.response.ReceivingAddressResponse;
import com.talveren.server.response.Wrapper;
import com.talveren.server.widget.ProgressDialog;

import java.util.List;

public class ManageAddressActivity extends BaseActivity implements View.OnClickListener {

    private SlideRecyclerView recyclerView;
    private Button btn_next;
    private ImageView iv_back;

    /**
     * Request ids shared by request(), doInBackground, onSuccess and onFailure.
     */
    private static final int SEND_MSG_GET_RECEIVE_ADDRES = 100;
    private static final int DELETE_ADDRESS = 101;
    private PopupWindow mPopup;
    private View mView;
    private TextView tv_confirm,tv_cancel;
    private AddressAdapter mAdapter;
    /**
     * Row whose delete button was tapped last; the confirm handler uses it to pick the address
     * from mAddresses.
     */
    private int mPosition;
    /** The listed addresses, to find the one a row's delete names. */
    private List<ReceivingAddressResponse.ResultBean> mAddresses;
    /**
     * A single request object is reused, and its address id is set just before each delete is
     * sent.
     */
    private DelAddressRequest delRequest = new DelAddressRequest();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_address);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        initView();
        initData();
        initListener();
        request(SEND_MSG_GET_RECEIVE_ADDRES);
    }

    /** Back from the address form, which may have saved or deleted an address. */
    @Override
    protected void onRestart() {
        super.onRestart();
        request(SEND_MSG_GET_RECEIVE_ADDRES);
    }

    private void initData() {
        // The adapter starts with no data; onSuccess fills it by calling setData after each list
        // load.
        mAdapter = new AddressAdapter(this,null);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnDeleteClickListener(new AddressAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View view, int position) {
                mPosition=position;
                showPopup();
            }
        });
    }

    private void initListener() {
        btn_next.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    /**
     * 弹出确认删除对话框
     */
    public void showPopup() {
        // Dims the window to half opacity while the popup shows. The popup and its two buttons are
        // built on the first call and reused afterwards. The dismiss listener restores full
        // opacity whether the popup closes by confirm, cancel or a touch outside.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        if (mPopup == null) {
            mView = LayoutInflater.from(this).inflate(R.layout.popup_delete_confirm, null);
            mPopup = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
            mPopup.setOutsideTouchable(true);
            mPopup.setFocusable(true);
            tv_confirm = (TextView) mView.findViewById(R.id.tv_confirm);
            tv_cancel = (TextView) mView.findViewById(R.id.tv_cancel);
            tv_confirm.setOnClickListener(this);
            tv_cancel.setOnClickListener(this);
            mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    params.alpha = 1f;
                    getWindow().setAttributes(params);
                }
            });
        }
        mPopup.showAtLocation(iv_back, Gravity.BOTTOM, 0, 0);
    }

    private void initView() {
        btn_next = (Button) findViewById(R.id.btn_next);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        recyclerView = (SlideRecyclerView) findViewById(R.id.rv_address);
        // The layout manager refuses vertical scrolling, so the list itself never scrolls its
        // rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // Ignores a quick second tap so that the new-address form is not opened twice.
                if (ButtonUtils.isFastDoubleClick(R.id.btn_next))
                    return;
                Intent intent = new Intent(this, NewAddressActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_confirm:
                // Confirm deletes the row's address (the list reloads when that succeeds), closes
                // any open swipe menu, then dismisses the popup.
                delRequest.setAddressId(Integer.parseInt(mAddresses.get(mPosition).getId()));
                ProgressDialog.show(this);
                request(DELETE_ADDRESS);
                recyclerView.closeMenu();
                mPopup.dismiss();
                break;
            case R.id.tv_cancel:
                mPopup.dismiss();
                break;

            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public Object doInBackground(int requestId, String id) throws HttpException {
        switch (requestId) {
            case SEND_MSG_GET_RECEIVE_ADDRES:
                return action.getReceivAddres();
            case DELETE_ADDRESS:
                return action.getDelAddressRequest(delRequest);

        }
        return null;
    }

    @Override
    public void onSuccess(int requestId, Object result) {
        // A list load that is null or not 200 leaves the current rows on screen. A delete closes
        // the progress dialog, reloads on 200 and otherwise shows the server's message.
        switch (requestId) {
            case SEND_MSG_GET_RECEIVE_ADDRES:
                ReceivingAddressResponse response = (ReceivingAddressResponse) result;
                if (response != null && response.getCode() == 200) {
                    mAddresses = response.getResult();
                    mAdapter.setData(mAddresses);

                }
                break;
            case DELETE_ADDRESS:
                ProgressDialog.disMiss();
                Wrapper deleted = (Wrapper) result;
                if (deleted.getCode() == 200) {
                    request(SEND_MSG_GET_RECEIVE_ADDRES);
                } else {
                    shortToast(deleted.getMessage());
                }
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int errorCode, Object obj) {
        if (requestCode == DELETE_ADDRESS) {
            ProgressDialog.disMiss();
        }
        super.onFailure(requestCode, errorCode, obj);
    }

}
