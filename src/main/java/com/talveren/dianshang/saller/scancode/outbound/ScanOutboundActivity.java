/*
 * Runs a scan-to-pick outbound screen for one delivery order whose id comes from the intent. It
 * loads the order, puts each detail row with a picked quantity above zero in the picked list and
 * every other row in the unpicked product list, and fills the header fields. Rows can then be
 * moved by hand, picked by typed search or by barcode scan, have their pick cancelled, or have the
 * whole order confirmed. Each server call is started with request(actionId); doInBackground picks
 * the call and onSuccess handles the reply, both switching on the same id. The fields outRequest,
 * paramList, detailId, delId, isDelete and isFirstRefresh carry context from the code that starts
 * a request to the code that handles its reply. After the first load, a successful pick or removal
 * reloads the order and patches only the affected row.
 */
package com.talveren.dianshang.saller.scancode.outbound;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.talveren.dianshang.saller.App;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.home.ScanActivity;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.request.DeliverAppScanPickUpParamList;
import com.talveren.server.request.PutOutRequest;
import com.talveren.server.request.confirmOutRequest;
import com.talveren.server.response.Wrapper;
import com.talveren.server.response.WrapperGetOutListResponse;
import com.talveren.server.widget.ProgressDialog;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 扫码出库页面
 */
public class ScanOutboundActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These views are public so the view binder can assign them; they are valid only between bind
     * and unbind.
     */
    @Bind(R.id.iv_back)
    public ImageView iv_back;
    @Bind(R.id.outbound_order)
    public TextView outboundOrder;
    @Bind(R.id.outbound_list)
    public LinearLayout outboundList;
    @Bind(R.id.outbound_lv)
    public RecyclerView outboundListView;
    @Bind(R.id.empty_image)
    public ImageView emptyImage;
    @Bind(R.id.pro_list_head)
    public RelativeLayout proListHead;
    @Bind(R.id.spread_prolist)
    public ImageView spreadProlist;
    @Bind(R.id.product_info)
    public LinearLayout productInfo;
    @Bind(R.id.pro_group1)
    public LinearLayout proGroup1;
    @Bind(R.id.ensure_outbound)
    public Button ensureOutbound;
    @Bind(R.id.pro_group2)
    public LinearLayout proGroup2;
    @Bind(R.id.product_lv)
    public RecyclerView productListView;
    @Bind(R.id.choose_all)
    public Button chooseAll;
    @Bind(R.id.outbound_info_head)
    public RelativeLayout outboundInfoHead;
    @Bind(R.id.spread_outbound_info)
    public ImageView spreadOutboundInfo;
    @Bind(R.id.outbound_info)
    public LinearLayout outBoundInfo;
    @Bind(R.id.outbound_warehouse)
    public TextView outboundWarehouse;
    @Bind(R.id.create_time)
    public TextView createTime;
    @Bind(R.id.outbound_time2)
    public TextView outboundTime;
    @Bind(R.id.table_maker)
    public TextView tableMaker;
    @Bind(R.id.outbound_person)
    public TextView outboundPerson;
    @Bind(R.id.not_outbound_number)
    public TextView notOutboundNumber;
    @Bind(R.id.outbound_number)
    public TextView outboundNumber;
    @Bind(R.id.outbound_status)
    public TextView outboundStatus;
    @Bind(R.id.total_count)
    public TextView totalCount;
    @Bind(R.id.iv_scan)
    public ImageView iv_scan;

    @Bind(R.id.searchText)
    public EditText search;

    /**
     * Read in onCreate before initView, because both adapters take it when they are constructed.
     */
    private String firDir;

    /**
     * Action ids; the same value is passed to request and then matched in doInBackground and
     * onSuccess.
     */
    private final int GET_OUTBOUND_INFO = 100;
    private final int PUT_OUT_REQUEST = 101;
    private final int ENSURE_OUTBOUND = 102;

    private OutboundScanProductAdapter productAdapter;
    private OutboundScanListAdapter outboundAdapter;

    /**
     * Order status from the first load. The confirm button skips its picked-quantity check only
     * when this is 6.
     */
    private int status;
    /**
     * Order id from the intent extra "orderId"; it is the only argument of the load request.
     */
    private String deliverId;
    /**
     * Detail id of the row last sent by putOut; setListView uses it to find that row in the
     * reloaded order.
     */
    private String detailId;

    /**
     * True until the first successful pick or removal. While true, a load goes to setData, which
     * appends rows without clearing; after that, loads go to setListView, which patches a single
     * row.
     */
    private boolean isFirstRefresh = true;
    /**
     * Set by the delete confirm and read by setListView to choose the removal branch. delId is the
     * picked-list position tapped when the popup opened.
     */
    private boolean isDelete = false;
    private int delId;

    // view for delete confirm popupWindow
    private PopupWindow mPopup;
    /**
     * The delete popup and its view are built on first use and reused afterwards.
     */
    private View mView;

    private SwipeRefreshLayout swipe_layout;

    private TextView tv_confirm, tv_cancel;

    /**
     * Indexed by the order status code in setData, for example status 7 gives the eighth entry. A
     * status of 0 or below shows the last entry, and a status above 8 makes get throw.
     */
    public static final List<String> outbound_state = new LinkedList<>(Arrays.asList("草稿", "驳回", "待审核", "待安排", "待验证", "待拣货", "待出库", "已出库", "作废"));
    /**
     * These request objects are reused for every call. paramList is shared, so each pick or
     * removal overwrites the row id and quantity of the one before it. setData fills in the order
     * id once.
     */
    private confirmOutRequest confirmRequest = new confirmOutRequest();
    private PutOutRequest outRequest = new PutOutRequest();
    private DeliverAppScanPickUpParamList paramList = new DeliverAppScanPickUpParamList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView, because initView reads the bound views.
        // firDir must be read before initView too.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_outbound);
        ButterKnife.bind(this);

        firDir = (String) getData("ftpServerDir", "");

        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);

        initView();
        initData();
        initListener();
    }

    private void initView() {
        // The keyboard's search action runs a type 1 (typed text) search, but only when the field
        // is not empty. The keyboard is hidden in both cases. Returning false leaves the event
        // unconsumed.
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (search.getText().length() > 0) {
                        findProduct(search.getText().toString(), 1);
                    }
                    App.getApp().hideSoftKeyboard(ScanOutboundActivity.this, search);
                    return false;
                }

                return false;
            }
        });

        // The layout manager reports that it cannot scroll vertically, so this list never scrolls
        // by itself.
        productListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        productAdapter = new OutboundScanProductAdapter(null, this, firDir);
        productAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Moves one row from the unpicked list to the picked list locally, without a
                    // server call. The picked list's empty state is checked before the add, while
                    // it still has zero rows. After the remove, an empty product list switches the
                    // section to proGroup1.
                    case R.id.choose:
                        if (outboundAdapter.getItemCount() == 0) {
                            emptyImage.setVisibility(View.GONE);
                            outboundList.setVisibility(View.VISIBLE);
                        }
                        outboundAdapter.addData(productAdapter.getItem(position));
                        productAdapter.remove(position);
                        if (productAdapter.getItemCount() == 0) {
                            proGroup2.setVisibility(View.GONE);
                            proGroup1.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        productListView.setAdapter(productAdapter);

        outboundListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        outboundAdapter = new OutboundScanListAdapter(null, this, firDir);
        outboundAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Opens the delete confirm and records the tapped position. delId is set
                    // before any tap on confirm can read it.
                    case R.id.tv_delete:
                        showPopup();
                        delId = position;
                        break;
                }
            }
        });
        outboundAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        outboundListView.setAdapter(outboundAdapter);
    }

    private void initData() {
        // The loading dialog started here is closed in onSuccess or onFailure.
        deliverId = getIntent().getStringExtra("orderId");
        outboundOrder.setText("出库单号：" + deliverId);
        ProgressDialog.show(this, "加载中…");
        request(GET_OUTBOUND_INFO);
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        ensureOutbound.setOnClickListener(this);
        proListHead.setOnClickListener(this);
        outboundInfoHead.setOnClickListener(this);
        chooseAll.setOnClickListener(this);


        iv_scan.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_scan:
                // Starts a scan for one-dimensional barcodes only, shown in ScanActivity; the
                // result comes back through onActivityResult.
                IntentIntegrator integrator = new IntentIntegrator(this);
                // 设置要扫描的条码类型，ONE_D_CODE_TYPES：一维码，QR_CODE_TYPES-二维码
                integrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES);
                integrator.setCaptureActivity(ScanActivity.class);
                integrator.setPrompt("请扫描条形码");//底部的提示文字，设为""可以置空
                integrator.setCameraId(0);//前置或者后置摄像头
                integrator.setBeepEnabled(true);//扫描成功的「哔哔」声
                integrator.setBarcodeImageEnabled(true);//是否保留扫码成功时候的截图
                integrator.initiateScan();
                break;
            case R.id.pro_list_head:
                // Toggles the product section. When it opens, proGroup2 (the list) shows if rows
                // remain, and proGroup1 shows otherwise.
                if (productInfo.getVisibility() == View.GONE) {
                    productInfo.setVisibility(View.VISIBLE);
                    spreadProlist.setImageResource(R.mipmap.icn_less_dark);
                    if (productAdapter.getItemCount() > 0) {
                        proGroup2.setVisibility(View.VISIBLE);
                        proGroup1.setVisibility(View.GONE);
                    } else {
                        proGroup1.setVisibility(View.VISIBLE);
                        proGroup2.setVisibility(View.GONE);
                    }
                } else {
                    productInfo.setVisibility(View.GONE);
                    spreadProlist.setImageResource(R.mipmap.icn_more_dark);
                }
                break;
            case R.id.outbound_info_head:
                if (outBoundInfo.getVisibility() == View.GONE) {
                    outBoundInfo.setVisibility(View.VISIBLE);
                    spreadOutboundInfo.setImageResource(R.mipmap.icn_less_dark);
                } else {
                    outBoundInfo.setVisibility(View.GONE);
                    spreadOutboundInfo.setImageResource(R.mipmap.icn_more_dark);
                }
                break;
            case R.id.ensure_outbound:
                /*有拣货数量以后再开放*/
                boolean is_pick_good = false;
                // Confirm needs at least one picked row whose actual quantity parses above zero,
                // unless status is 6. For example, with status 5 and every picked row at "0", it
                // shows a toast and sends nothing. A quantity that is not a number makes parseInt
                // throw.
                for (WrapperGetOutListResponse.GetOutListResponse.OutDetailResponse response : outboundAdapter.getData()) {
                    if (Integer.parseInt(response.getActualDeliverQuantity()) > 0) {
                        is_pick_good = true;
                        break;
                    }
                }
                if (status != 6 && !is_pick_good) {
                    shortToast("请先拣货出库");
                    return;
                }
                ProgressDialog.show(this, "正在拣货出库…");
                request(ENSURE_OUTBOUND);
                break;
            case R.id.choose_all:
                if (outboundAdapter.getItemCount() == 0) {
                    outboundList.setVisibility(View.VISIBLE);
                    emptyImage.setVisibility(View.GONE);
                }
                // The first loop reads by index while the product list is unchanged. The second
                // loop removes index 0 size times, so with 3 rows it removes position 0 three
                // times and the list ends up empty.
                int size = productAdapter.getItemCount();

                for (int i = 0; i < size; i++) {
                    outboundAdapter.addData(productAdapter.getItem(i));
                }

                for (int i = 0; i < size; i++) {
                    productAdapter.remove(0);
                }

                productAdapter.removeAllFooterView();
                proGroup1.setVisibility(View.VISIBLE);
                proGroup2.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public Object doInBackground(int actionId, String param) throws HttpException {
        // An id with no case here returns null.
        switch (actionId) {
            case GET_OUTBOUND_INFO:
                return action.getPutOutDetailRequest(deliverId);
            case PUT_OUT_REQUEST:
                return action.getPutOutRequest(outRequest);
            case ENSURE_OUTBOUND:
                return action.getConfirmOutRequest(confirmRequest);
        }
        return null;
    }

    @Override
    public void onSuccess(int actionId, Object result) {
        // The dialog is dismissed before any id is handled, so each branch that sends a follow-up
        // request runs without the dialog.
        ProgressDialog.disMiss();
        switch (actionId) {
            case GET_OUTBOUND_INFO:
                WrapperGetOutListResponse wrapperGetOutListResponse = (WrapperGetOutListResponse) result;
                // A code of 200 on the first load fills everything through setData; later loads
                // patch rows through setListView. A code of 500 shows the server message, and any
                // other code is ignored.
                if (wrapperGetOutListResponse.getCode() == 200) {
                    if (isFirstRefresh) {
                        setData(wrapperGetOutListResponse.getResult());
                    } else {
                        setListView(wrapperGetOutListResponse.getResult());
                    }
                } else if (wrapperGetOutListResponse.getCode() == 500) {
                    shortToast(wrapperGetOutListResponse.getMessage());

                }
                break;
            case PUT_OUT_REQUEST:
                Wrapper wrapper = (Wrapper) result;
                if (wrapper.getCode() == 200) {
                    // Later loads now go to setListView. The message depends on the sign of the
                    // quantity sent: a removal sends "-N", which parses to zero or less, and a
                    // pick sends "1".
                    isFirstRefresh = false;
                    if (Integer.parseInt(outRequest.getDeliverAppScanPickUpParamList().getDeliverQuantity()) <= 0)
                        shortToast("取消拣货成功！");
                    else
                        shortToast("拣货出库成功！");
                    request(GET_OUTBOUND_INFO);
                } else {
                    shortToast(wrapper.getMessage());
                }

                break;
            case ENSURE_OUTBOUND:
                Wrapper wrapper2 = (Wrapper) result;
                // Confirming only shows a message; neither list is reloaded.
                if (wrapper2.getCode() == 200) {
                    shortToast("确认出库成功！");
                } else {
                    shortToast(wrapper2.getMessage());
                }
                break;

        }
    }

    @Override
    public void onFailure(int actionId, int type, Object sameError) {
        ProgressDialog.disMiss();
        super.onFailure(actionId, type, sameError);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // parseActivityResult gives null for request codes that its own scan did not start.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // A resultCode of 0 is RESULT_CANCELED. Only the first 6 characters of the scan are used
        // as the barcode header; a shorter scan is used whole. For example "6912345678" gives
        // "691234", which type 2 matches exactly.
        if (resultCode != 0 && result != null) {
            String contents = result.getContents().substring(0, Math.min(6, result.getContents().length()));
            shortToast(contents);
            findProduct(contents, 2);
        }
    }

    //删除确认弹窗
    public void showPopup() {
        // Each call dims the window to half opacity. The dismiss listener is attached only on the
        // first call, so it restores alpha through the params object captured then.
        final WindowManager.LayoutParams params = this.getWindow().getAttributes();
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

            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the row's current actual quantity with a minus sign, so "3" becomes
                    // "-3" and cancels that pick. isDelete routes the reload to the removal branch
                    // of setListView. detailId is left unchanged.
                    paramList.setDeliverDetailId(outboundAdapter.getItem(delId).getDeliverDetailId());
                    paramList.setDeliverQuantity("-" + outboundAdapter.getItem(delId).getActualDeliverQuantity());
                    outRequest.setDeliverAppScanPickUpParamList(paramList);
                    ProgressDialog.show(ScanOutboundActivity.this, "删除中…");
                    isDelete = true;
                    request(PUT_OUT_REQUEST);
                    mPopup.dismiss();
                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopup.dismiss();
                }
            });
            mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    params.alpha = 1f;
                    getWindow().setAttributes(params);
                }
            });
        }
        // Shown at the bottom of the window that ensureOutbound belongs to.
        mPopup.showAtLocation(ensureOutbound, Gravity.BOTTOM, 0, 0);
    }

    private void setData(WrapperGetOutListResponse.GetOutListResponse result) {
        // The status and order id are stored for later requests: paramList and confirmRequest both
        // take the order id, and confirmRequest takes the operator as well.
        status = result.getDeliverOrderStatus();
        paramList.setDeliverId(result.getDeliverId());
        confirmRequest.setDeliverId(result.getDeliverId());
        confirmRequest.setOperator(result.getDeliverOpterator());
        Log.d("TAG", "setData: size" + result.getDeliverDetailList().size());
        // Rows are split by actual quantity: "2" goes to the picked list and "0" to the product
        // list. The adapters are not cleared first.
        for (WrapperGetOutListResponse.GetOutListResponse.OutDetailResponse response : result.getDeliverDetailList()) {
            if (Integer.parseInt(response.getActualDeliverQuantity()) > 0)
                outboundAdapter.addData(response);
            else
                productAdapter.addData(response);
        }

        if (outboundAdapter.getItemCount() > 0) {
            outboundList.setVisibility(View.VISIBLE);
            emptyImage.setVisibility(View.GONE);
        } else {
            emptyImage.setVisibility(View.VISIBLE);
            outboundList.setVisibility(View.GONE);
        }

        // The groups are only switched while the product section is open; the header click sets
        // them when the section is opened later.
        if (productInfo.getVisibility() == View.VISIBLE) {
            if (productAdapter.getItemCount() > 0) {
                proGroup2.setVisibility(View.VISIBLE);
                proGroup1.setVisibility(View.GONE);
            } else {
                proGroup1.setVisibility(View.VISIBLE);
                proGroup2.setVisibility(View.GONE);
            }
        }

        // A null or empty value shows a placeholder text instead.
        outboundWarehouse.setText((result.getDeliverWareName() == null) || (result.getDeliverWareName().length() == 0) ? "暂无出库仓" : result.getDeliverWareName());
        createTime.setText((result.getCreateDate() == null) || (result.getCreateDate().length() == 0) ? "暂无制单时间" : result.getCreateDate());
        outboundTime.setText((result.getDeliverDate() == null) || (result.getDeliverDate().length() == 0) ? "暂无出库时间" : result.getDeliverDate());
        tableMaker.setText((result.getCreator() == null) || (result.getCreator().length() == 0) ? "暂无制单人" : result.getCreator());
        outboundPerson.setText((result.getDeliverOpterator() == null) || (result.getDeliverOpterator().length() == 0) ? "暂无出库人" : result.getDeliverOpterator());

        // The not-yet-out count is planned minus actual, for example 10 and 4 give 6.
        notOutboundNumber.setText(Integer.toString((result.getPreDeliverQuantity() - result.getActualDeliverQuantity())));
        outboundNumber.setText(Integer.toString(result.getActualDeliverQuantity()));
        totalCount.setText(Integer.toString(result.getPreDeliverQuantity()));

        if (result.getDeliverOrderStatus() > 0) {
            outboundStatus.setText(outbound_state.get(result.getDeliverOrderStatus()));
        } else {
            outboundStatus.setText(outbound_state.get(outbound_state.size() - 1));
        }
    }

    /**
     * Type 1 is typed text: it matches the item code exactly or any part of the item name. Type 2
     * is a scanned header and needs an exact match. The first matching picked row gets a one-unit
     * pick; one search sends one, because every pick goes out in the one outRequest. Matching
     * unpicked rows are only moved to the picked list, with no request.
     */
    private void findProduct(final String barcodeHeader, int type) {
        boolean is_find = false;
        // The loop stops at the first picked row that matches, so one search sends at most one
        // pick request.
        for (int i = 0; i < outboundAdapter.getItemCount() && !is_find; i++) {
            WrapperGetOutListResponse.GetOutListResponse.OutDetailResponse response = outboundAdapter.getItem(i);
            switch (type) {
                case 1:
                    if (barcodeHeader.equals(response.getItemCode()) || response.getItemName().contains(barcodeHeader)) {
                        putOut(response, "1", response.getDeliverDetailId());
                        is_find = true;
                    }
                    break;
                case 2:
                    if (barcodeHeader.equals(response.getBarcodeHeader())) {
                        putOut(response, "1", response.getDeliverDetailId());
                        is_find = true;
                    }
                    break;
            }
        }

        int size = productAdapter.getItemCount();
        // Matching unpicked rows are moved even when a picked row already matched. After each
        // removal, size and i are decremented so the row that shifts into position i is checked
        // next. For example, with rows A, B and C where A and B match, removing A at i=0 moves B
        // to 0, and i returns to 0 to check it.
        for (int i = 0; i < size; i++) {
            WrapperGetOutListResponse.GetOutListResponse.OutDetailResponse response = productAdapter.getItem(i);
            switch (type) {
                case 1:
                    if (barcodeHeader.equals(response.getItemCode()) || response.getItemName().contains(barcodeHeader)) {
                        outboundAdapter.addData(response);
                        productAdapter.remove(i);
                        size--;
                        i--;
                        is_find = true;
                    }
                    break;
                case 2:
                    if (barcodeHeader.equals(response.getBarcodeHeader())) {
                        outboundAdapter.addData(response);
                        productAdapter.remove(i);
                        size--;
                        i--;
                        is_find = true;
                    }
            }
        }

        // This only reveals the picked list; it never hides it.
        if (outboundAdapter.getItemCount() > 0) {
            outboundList.setVisibility(View.VISIBLE);
            emptyImage.setVisibility(View.GONE);
        }

        if (productAdapter.getItemCount() == 0) {
            proGroup1.setVisibility(View.VISIBLE);
            proGroup2.setVisibility(View.GONE);
        }

        // The toast shows only when neither list had a match.
        if (!is_find) {
            shortToast("此商品不在库单中");
        }
    }

    public void putOut(WrapperGetOutListResponse.GetOutListResponse.OutDetailResponse response, String deliver_Quantity, String id) {
        // findProduct passes the row's own detail id as id, so the value sent and detailId are the
        // same. detailId is what setListView later looks up.
        paramList.setDeliverDetailId(response.getDeliverDetailId());
        paramList.setDeliverQuantity(deliver_Quantity);
        outRequest.setDeliverAppScanPickUpParamList(paramList);
        detailId = id;
        ProgressDialog.show(ScanOutboundActivity.this, "正在拣货出库…");
        request(PUT_OUT_REQUEST);
    }

    public void setListView(WrapperGetOutListResponse.GetOutListResponse result) {
        // When not deleting, the reloaded row with id detailId replaces its stale copy at the same
        // position: it is inserted at i, and the old row, now at i+1, is removed.
        if (!isDelete) {
            for (WrapperGetOutListResponse.GetOutListResponse.OutDetailResponse response : result.getDeliverDetailList()) {
                if (response.getDeliverDetailId().equals(detailId)) {
                    for (int i = 0; i < outboundAdapter.getItemCount(); i++) {
                        if (outboundAdapter.getItem(i).getDeliverDetailId().equals(detailId)) {
                            outboundAdapter.addData(i, response);
                            outboundAdapter.remove(i + 1);
                            break;
                        }
                    }
                    break;
                }
            }
        } else {
            // When deleting, the row at delId moves back to the product list with its reloaded
            // data. proGroup2 is shown only when this made the product list go from empty to one
            // row. isDelete is cleared even if the id was not found.
            for (WrapperGetOutListResponse.GetOutListResponse.OutDetailResponse response : result.getDeliverDetailList()) {
                if (response.getDeliverDetailId().equals(outboundAdapter.getItem(delId).getDeliverDetailId())) {
                    productAdapter.addData(response);
                    outboundAdapter.remove(delId);
                    outboundAdapter.notifyDataSetChanged();
                    if (outboundAdapter.getItemCount() == 0) {
                        outboundList.setVisibility(View.GONE);
                        emptyImage.setVisibility(View.VISIBLE);
                    }

                    if (productAdapter.getItemCount() == 1) {
                        proGroup1.setVisibility(View.GONE);
                        proGroup2.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            }
            isDelete = false;
        }
    }
}
