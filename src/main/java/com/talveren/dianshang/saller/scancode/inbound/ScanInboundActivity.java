/*
 * Drives one purchase inbound order screen. It loads the order named by the "orderId" intent extra
 * and splits its detail rows into an inbound list (picked quantity above zero) and a product list
 * (the rest). The user moves rows between the lists by tapping, searching, scanning a barcode or
 * choosing all. Picks and deletions go out as PUT_IN_REQUEST through the shared putInRequest, and
 * each one answered with code 200 reloads the order and patches one row through setListView.
 * doInBackground runs the call for each request code, and onSuccess or onFailure handle the result
 * and close the progress dialog.
 */
package com.talveren.dianshang.saller.scancode.inbound;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.talveren.server.request.EntryScanParamList;
import com.talveren.server.request.PutInRequest;
import com.talveren.server.request.confirmInRequest;
import com.talveren.server.response.Wrapper;
import com.talveren.server.response.WrapperGetInListResponse;
import com.talveren.server.widget.ProgressDialog;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Extends BaseActivity, whose request(code) ends in doInBackground and then onSuccess or onFailure
 * with the same code. That code is how every network step here is routed.
 */
public class ScanInboundActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.iv_back)
    public ImageView iv_back;
    @Bind(R.id.searchText)
    public EditText search;
    @Bind(R.id.inbound_order)
    public TextView inboundOrder;
    @Bind(R.id.inbound_list)
    public LinearLayout inboundList;
    @Bind(R.id.inbound_lv)
    public RecyclerView inboundListView;
    @Bind(R.id.empty_image)
    public ImageView emptyImage;
    @Bind(R.id.ensure_inbound)
    public Button ensureInbound;
    @Bind(R.id.pro_list_head)
    public RelativeLayout proListHead;
    @Bind(R.id.spread_prolist)
    public ImageView spreadProlist;
    @Bind(R.id.product_info)
    public LinearLayout productInfo;
    @Bind(R.id.pro_group1)
    public LinearLayout proGroup1;
    @Bind(R.id.pro_group2)
    public LinearLayout proGroup2;
    @Bind(R.id.product_lv)
    public RecyclerView productListView;
    @Bind(R.id.choose_all)
    public Button chooseAll;
    @Bind(R.id.delivery_info_head)
    public RelativeLayout deliveryInfoHead;
    @Bind(R.id.delivery_info)
    public LinearLayout deliveryInfo;
    @Bind(R.id.spread_delivery_info)
    public ImageView spreadDeliveryInfo;
    @Bind(R.id.delivery_person)
    public TextView deliveryPerson;
    @Bind(R.id.delivery_tel)
    public TextView deliveryTel;
    @Bind(R.id.bus_license)
    public TextView busLicense;
    @Bind(R.id.inbound_info_head)
    public RelativeLayout inboundInfoHead;
    @Bind(R.id.spread_inbound_info)
    public ImageView spreadInboundInfo;
    @Bind(R.id.inbound_info)
    public LinearLayout inBoundInfo;
    @Bind(R.id.inbound_warehouse)
    public TextView inboundWarehouse;
    @Bind(R.id.create_time)
    public TextView createTime;
    @Bind(R.id.inbound_time2)
    public TextView inboundTime;
    @Bind(R.id.table_maker)
    public TextView tableMaker;
    @Bind(R.id.inbound_person)
    public TextView inboundPerson;
    @Bind(R.id.not_inbound_number)
    public TextView notInboundNumber;
    @Bind(R.id.inbound_number)
    public TextView inboundNumber;
    @Bind(R.id.inbound_state)
    public TextView inboundState;
    @Bind(R.id.total_count)
    public TextView totalCount;
    @Bind(R.id.iv_scan)
    public ImageView iv_scan;

    /**
     * Index is the order's numeric status. setData looks up inbound_state.get(status), so the
     * status must lie in 0..6. For example, status 5 shows the sixth label, which is also the
     * status that lets confirming proceed without picked rows.
     */
    public final static List<String> inbound_state = new LinkedList<>(Arrays.asList("草稿", "待审核", "审核驳回", "审核通过，待派工", "已派工，待卸货", "待确认入库", "已入库"));

    private InboundScanListAdapter inboundAdapter;
    private InboundScanProductAdapter productAdapter;

    /**
     * Request codes passed to request(), and switched on in doInBackground and onSuccess.
     */
    private final int GET_INBOUND_ORDERINFO = 100, ENSURE_INBOUND = 101, PUT_IN_REQUEST = 102;

    /**
     * entryNo is the order number from the intent, sent by GET_INBOUND_ORDERINFO. detailId is the
     * entry detail id of the last row sent by putIn, and setListView uses it to find which inbound
     * row to replace after the reload.
     */
    private String entryNo;
    private String detailId;
    private int status;//采购入库单状态
    /**
     * isFirstRefresh starts true, so the first load runs setData. Once a put-in succeeds it
     * becomes false, and later loads only patch rows through setListView. isDelete picks the
     * branch of setListView: the delete popup sets it true, and putIn sets it false.
     */
    private boolean isFirstRefresh = true;
    private boolean isDelete = false;
    /**
     * Adapter position of the inbound row whose delete button was tapped. It is read when the
     * popup's confirm is pressed and again when the reload arrives.
     */
    private int delId;

    /**
     * confirmRequest gets its entry id and operator in setData. putInRequest and paramList are
     * reused for every pick and delete, so each send overwrites the previous values.
     */
    private confirmInRequest confirmRequest = new confirmInRequest();
    private PutInRequest putInRequest = new PutInRequest();
    private EntryScanParamList paramList = new EntryScanParamList();
    private String firDir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind, because the binder looks the ids up in
        // the inflated layout.
        setContentView(R.layout.activity_scan_inbound);
        ButterKnife.bind(this);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        // Read before initView because both adapters receive firDir in their constructors.
        firDir = (String)getData("ftpServerDir","");

        // initView creates the adapters before initData sends the first request, whose result is
        // added to those adapters.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //软键盘搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty text sends no search, but the keyboard is hidden either way. Returning
                    // false leaves the editor's default handling of the action in place.
                    if (search.getText().length() > 0) {
                        findProduct(search.getText().toString(), 1);
                    }
                    App.getApp().hideSoftKeyboard(ScanInboundActivity.this, search);
                }
                return false;
            }
        });

        // Overrides canScrollVertically to false so this list never scrolls by itself. The inbound
        // list below does the same.
        productListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        productAdapter = new InboundScanProductAdapter(null, this,firDir);
        productAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter helper, View view, int position) {
                switch (view.getId()) {
                    // Moves the tapped row from the product list to the inbound list on screen
                    // only; no request is sent, so its actual quantity is unchanged. The empty
                    // placeholder is swapped out only when the inbound list was empty before the
                    // add.
                    case R.id.choose:
                        if (inboundAdapter.getItemCount() == 0) {
                            emptyImage.setVisibility(View.GONE);
                            inboundList.setVisibility(View.VISIBLE);
                        }
                        inboundAdapter.addData(productAdapter.getItem(position));
                        productAdapter.remove(position);
                        // proGroup1 is the group shown when no products remain, and proGroup2 is
                        // the group shown while some do. The same rule is used in setData and in
                        // the product header toggle.
                        if (productAdapter.getItemCount() == 0) {
                            proGroup1.setVisibility(View.VISIBLE);
                            proGroup2.setVisibility(View.GONE);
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

        inboundListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        inboundAdapter = new InboundScanListAdapter(null, this,firDir);
        inboundAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter helper, View view, int position) {
                switch (view.getId()) {
                    // showPopup only shows the dialog, and the confirm click happens later on the
                    // UI thread. delId is therefore already set when that click reads it.
                    case R.id.tv_delete:
                        showPopup();
                        delId = position;
                        break;
                }
            }
        });
        inboundAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });


        inboundListView.setAdapter(inboundAdapter);
    }

    private void initData() {
        // The "orderId" extra is used as the entry number for loading. The progress dialog opened
        // here is closed in onSuccess or onFailure.
        entryNo = getIntent().getStringExtra("orderId");
        inboundOrder.setText("入库单号：" + entryNo);
        ProgressDialog.show(this, "加载中…");
        request(GET_INBOUND_ORDERINFO);
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        ensureInbound.setOnClickListener(this);
        proListHead.setOnClickListener(this);
        deliveryInfoHead.setOnClickListener(this);
        inboundInfoHead.setOnClickListener(this);
        iv_scan.setOnClickListener(this);
        chooseAll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ensure_inbound://确认入库
                // Actual quantity is a String that is parsed here. One row above zero is enough:
                // for rows "0" and "2" the loop stops at the second and sets inbound to true.
                // Status 5 allows confirming even when no row has been picked.
                boolean inbound = false;
                List<WrapperGetInListResponse.GetInListResponse.InDetailResponse> data = inboundAdapter.getData();
                for (WrapperGetInListResponse.GetInListResponse.InDetailResponse item : data) {
                    if (Integer.parseInt(item.getActualQuantity()) > 0) {
                        inbound = true;
                        break;
                    }
                }
                if (status == 5 || inbound) {
                    ProgressDialog.show(this, "正在确认入库…");
                    request(ENSURE_INBOUND);
                } else {
                    shortToast("请拣货入库");
                }
                break;
            case R.id.pro_list_head://商品信息头部
                // Expanding also picks which product group shows from the current product count.
                // Collapsing leaves both groups as they are, since productInfo hides them.
                if (productInfo.getVisibility() == View.GONE) {
                    productInfo.setVisibility(View.VISIBLE);
                    spreadProlist.setImageResource(R.mipmap.icn_less_dark);
                    if (productAdapter.getItemCount() > 0) {
                        proGroup1.setVisibility(View.GONE);
                        proGroup2.setVisibility(View.VISIBLE);
                    } else {
                        proGroup2.setVisibility(View.GONE);
                        proGroup1.setVisibility(View.VISIBLE);
                    }
                } else {
                    productInfo.setVisibility(View.GONE);
                    spreadProlist.setImageResource(R.mipmap.icn_more_dark);
                }
                break;
            case R.id.delivery_info_head://配送信息
                if (deliveryInfo.getVisibility() == View.GONE) {
                    deliveryInfo.setVisibility(View.VISIBLE);
                    spreadDeliveryInfo.setImageResource(R.mipmap.icn_less_dark);
                } else {
                    deliveryInfo.setVisibility(View.GONE);
                    spreadDeliveryInfo.setImageResource(R.mipmap.icn_more_dark);
                }
                break;
            case R.id.inbound_info_head://入库信息
                if (inBoundInfo.getVisibility() == View.GONE) {
                    inBoundInfo.setVisibility(View.VISIBLE);
                    spreadInboundInfo.setImageResource(R.mipmap.icn_less_dark);
                } else {
                    inBoundInfo.setVisibility(View.GONE);
                    spreadInboundInfo.setImageResource(R.mipmap.icn_more_dark);
                }
                break;
            case R.id.iv_scan:
                // Starts ZXing's scan with ScanActivity as the capture screen, limited to
                // one-dimensional barcode formats. The result comes back in onActivityResult.
                IntentIntegrator intentIntegrator = new IntentIntegrator(this);
                intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES);//条形码
                intentIntegrator.setCaptureActivity(ScanActivity.class);
                intentIntegrator.setPrompt("请扫描条形码");
                intentIntegrator.setCameraId(0);
                intentIntegrator.setBeepEnabled(true);
                intentIntegrator.setBarcodeImageEnabled(true);
                intentIntegrator.initiateScan();
                break;
            case R.id.choose_all:
                if (inboundAdapter.getItemCount() == 0) {
                    inboundList.setVisibility(View.VISIBLE);
                    emptyImage.setVisibility(View.GONE);
                }
                // Adds every product first and only then removes them, because getItem(i) reads
                // from the same product list. Removing index 0 count times works because each
                // removal shifts the rest left. With A, B, C, three remove(0) calls empty the
                // list, whereas remove(i) would skip B.
                int count;
                count = productAdapter.getItemCount();
                for (int i = 0; i < count; i++) {
                    inboundAdapter.addData(productAdapter.getItem(i));
                }
                for (int i = 0; i < count; i++) {
                    productAdapter.remove(0);
                }
                proGroup1.setVisibility(View.VISIBLE);
                proGroup2.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public Object doInBackground(int requestCode, String id) throws HttpException {
        switch (requestCode) {
            case GET_INBOUND_ORDERINFO:
                Log.d("TAG", "doInBackground: 请求");
                return action.getPutInDetailRequest(entryNo);
            case ENSURE_INBOUND:
                return action.getConfirmInRequest(confirmRequest);
            case PUT_IN_REQUEST:
                return action.getPutInRequest(putInRequest);
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        // The dialog is dismissed before the code is checked, so it also closes on a non-200
        // reply. Codes other than 200 and 500 show nothing.
        ProgressDialog.disMiss();
        switch (requestCode) {
            case GET_INBOUND_ORDERINFO:
                WrapperGetInListResponse listResponse = (WrapperGetInListResponse) result;
                if (listResponse.getCode() == 200) {
                    // Only the first load fills both lists through setData. Later loads follow a
                    // pick or a delete and update a single row, since setData would add every row
                    // again.
                    if(isFirstRefresh) {
                        setData(listResponse.getResult());
                    }else{
                        setListView(listResponse.getResult());
                    }
                } else if (listResponse.getCode() == 500)
                    shortToast(listResponse.getMessage());
                break;
            case ENSURE_INBOUND:
                // A successful confirm only shows a toast. The order is not reloaded, so the
                // status and counts on screen stay as first loaded.
                Wrapper response = (Wrapper) result;
                if (response.getCode() == 200) {
                    shortToast("确认入库成功！");
                } else if (response.getCode() == 500)
                    shortToast(response.getMessage());
                break;
            case PUT_IN_REQUEST:
                Wrapper response2 = (Wrapper) result;
                if (response2.getCode() == 200) {
                    isFirstRefresh = false;
                    // The sign of the quantity that was sent picks the message. A delete sends the
                    // negated actual quantity, such as "-3", which parses to -3 (≤ 0). A pick
                    // sends "1".
                    if(Integer.parseInt(putInRequest.getEntryScanParamList().getEntryQuantity())<=0){
                        shortToast("取消拣货成功！");
                    }else{
                        shortToast("拣货入库成功！");
                    }
                    // This reload shows no progress dialog of its own. Its result goes to
                    // setListView because isFirstRefresh is now false.
                    request(GET_INBOUND_ORDERINFO);
                } else if (response2.getCode() == 500) {
                    shortToast(response2.getMessage());
                }
                break;
        }

    }

    @Override
    public void onFailure(int requestCode, int error, Object msg) {
        Log.d("TAG", "onFailure: 失败");
        ProgressDialog.disMiss();
        // The dialog is closed before BaseActivity's own failure handling runs.
        super.onFailure(requestCode, error, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // parseActivityResult gives null when the request code is not the scan's, so other
        // activity results are ignored. A cancelled scan is skipped too.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_CANCELED && result != null) {
            // Only the first 6 characters are compared with getBarcodeHeader(). Content shorter
            // than 6 characters is used whole.
            String contents = result.getContents();
            String itemCode = contents.length() > 6 ? contents.substring(0,6) : contents;
            // The toast shows the key that was searched. For contents "1234567890" the key is
            // "123456".
            shortToast(itemCode);
            findProduct(itemCode, 2);
        }
    }


    /********************************删除确认弹窗***************************************/
    private View mView;
    private PopupWindow mPopup;
    private TextView tv_cancel,tv_confirm;
    public void showPopup() {
        // Dims the whole window to half opacity while the popup is open. The dismiss listener sets
        // the same params back to 1, whichever way the popup closes.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        // The popup and its listeners are built only once and then reused. Because the confirm
        // listener reads delId when it is clicked, it always acts on the row tapped most recently.
        if (mPopup == null) {
            mView = LayoutInflater.from(this).inflate(R.layout.popup_delete_confirm, null);
            mPopup = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable together with outside touch and focus lets a tap outside the
            // popup dismiss it.
            mPopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
            mPopup.setOutsideTouchable(true);
            mPopup.setFocusable(true);

            tv_confirm = (TextView) mView.findViewById(R.id.tv_confirm);
            tv_cancel = (TextView)mView.findViewById(R.id.tv_cancel);

            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the row's whole picked amount by sending its negative. For example,
                    // an actual quantity of "4" is sent as "-4". isDelete is set to true so that
                    // setListView moves the row back to the product list after the reload.
                    paramList.setEntryDetailId(inboundAdapter.getItem(delId).getEntryDetailId());
                    paramList.setEntryId(inboundAdapter.getItem(delId).getEntryId());
                    paramList.setEntryQuantity("-"+inboundAdapter.getItem(delId).getActualQuantity());
                    putInRequest.setEntryScanParamList(paramList);
                    ProgressDialog.show(ScanInboundActivity.this,"删除中…");
                    isDelete = true;
                    request(PUT_IN_REQUEST);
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
        // Anchored to ensureInbound only to reach its window, and shown at the bottom with no
        // offset.
        mPopup.showAtLocation(ensureInbound, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 采购入库单数据
     *
     * @param response
     */
    private void setData(WrapperGetInListResponse.GetInListResponse response) {
        // status is stored for the confirm check, and confirmRequest is filled here, so confirming
        // relies on this first load having succeeded.
        status = response.getStatus();

        confirmRequest.setEntryId(response.getEntryId());
        confirmRequest.setOperator(response.getEntryOpterator());

        //已入库的明细放入入库列表，其余放入商品列表
        for (WrapperGetInListResponse.GetInListResponse.InDetailResponse dto : response.getEntryDetailDtoList()) {
            // Rows are split on the parsed actual quantity. "2" goes to the inbound list; "0" or a
            // negative value goes to the product list.
            if (Integer.parseInt(dto.getActualQuantity()) > 0) {
                inboundAdapter.addData(dto);
            } else {
                productAdapter.addData(dto);
            }
        }

        if (inboundAdapter.getItemCount() > 0) {
            inboundList.setVisibility(View.VISIBLE);
            emptyImage.setVisibility(View.GONE);
        } else {
            emptyImage.setVisibility(View.VISIBLE);
            inboundList.setVisibility(View.GONE);
        }

        // The product groups are only adjusted while the product section is expanded. Otherwise
        // the header toggle sets them when the section is opened.
        if (productInfo.getVisibility() == View.VISIBLE) {
            if (productAdapter.getItemCount() > 0) {
                proGroup2.setVisibility(View.VISIBLE);
                proGroup1.setVisibility(View.GONE);
            } else {
                proGroup1.setVisibility(View.VISIBLE);
                proGroup2.setVisibility(View.GONE);
            }
        }

        // Each text field shows a placeholder when the server value is null or empty, and the
        // server value otherwise.
        deliveryPerson.setText(response.getReceiveName()==null||response.getReceiveName().length()==0?"暂无联系人" : response.getReceiveName());
        deliveryTel.setText(response.getReceiveMobilePhoen()==null||response.getReceiveMobilePhoen().length()==0 ? "暂无联系电话" : response.getReceiveMobilePhoen());
        busLicense.setText(response.getDeliverCarNo()==null||response.getDeliverCarNo().length()==0 ? "暂无车牌号" : ("车牌号："+response.getDeliverCarNo()));
        inboundWarehouse.setText(response.getEntryWareName()==null||response.getEntryWareName().length()==0 ? "暂无入库仓" : response.getEntryWareName());
        createTime.setText(response.getCreateDate()==null||response.getCreateDate().length()==0 ? "暂无制单时间" : response.getCreateDate());
        inboundTime.setText(response.getEntryDate()==null||response.getEntryDate().length()==0 ? "暂无入库时间" : response.getEntryDate());
        tableMaker.setText(response.getCreator()==null||response.getCreator().length()==0 ? "暂无制单人" : response.getCreator());
        inboundPerson.setText(response.getEntryOpterator()==null||response.getEntryOpterator().length()==0? "暂无入库人" : response.getEntryOpterator());

        inboundState.setText(inbound_state.get(response.getStatus()));
        inboundNumber.setText(Integer.toString(response.getActualEntryQuantity()));
        // Not-yet-inbound quantity is planned minus actual. For a planned 10 and an actual 4 this
        // shows 6.
        notInboundNumber.setText(Integer.toString(response.getPreEntryQuantity() - response.getActualEntryQuantity()));
        totalCount.setText(Integer.toString(response.getPreEntryQuantity()));
    }

    /**
     * @param mode 1是软键盘搜索,2是扫码查找
     */
    private void findProduct(String key, int mode) {
        // Mode 1 matches on an exact item code or a name that contains the key. Mode 2 matches on
        // an exact barcode header. isFind records whether either list held a match.
        boolean isFind = false;

        int inbountCount = inboundAdapter.getItemCount();
        for (int i = 0; i < inbountCount && !isFind; i++) {
            WrapperGetInListResponse.GetInListResponse.InDetailResponse dto = inboundAdapter.getItem(i);
            switch (mode) {
                case 1:
                    if (key.equals(dto.getItemCode()) || dto.getItemName().contains(key)) {
                        // The first matching row already in the inbound list sends a request to
                        // add 1. Every pick goes out in the one putInRequest, so one search sends
                        // one.
                        putIn(dto,"1");
                        isFind = true;
                    }
                    break;
                case 2:
                    if (key.equals(dto.getBarcodeHeader())) {
                        putIn(dto,"1");
                        isFind = true;
                    }
                    break;
            }
        }

        int productCount = productAdapter.getItemCount();
        // Every matching product is moved, not just the first, and this loop runs even when the
        // inbound loop already found a match. Moved rows are only staged on screen; no request is
        // sent for them.
        for (int i = 0; i < productCount; i++) {
            WrapperGetInListResponse.GetInListResponse.InDetailResponse dto = productAdapter.getItem(i);
            switch (mode) {
                case 1:
                    if (key.equals(dto.getItemCode()) || dto.getItemName().contains(key)) {
                        inboundAdapter.addData(dto);
                        productAdapter.remove(i);
                        // After remove(i) the next row slides into slot i, so i and the bound both
                        // step back. For products [A, B] that both match, A is moved at i=0, B
                        // moves to 0, i returns to 0 with a bound of 1, and B is moved as well.
                        i--;
                        productCount--;
                        isFind = true;
                    }
                    break;
                case 2:
                    if (key.equals(dto.getBarcodeHeader())) {
                        inboundAdapter.addData(dto);
                        productAdapter.remove(i);
                        i--;
                        productCount--;
                        isFind = true;
                    }
                    break;
            }
        }

        if (inboundAdapter.getItemCount() > 0) {
            inboundList.setVisibility(View.VISIBLE);
            emptyImage.setVisibility(View.GONE);
        }

        if (productAdapter.getItemCount() == 0) {
            proGroup1.setVisibility(View.VISIBLE);
            proGroup2.setVisibility(View.GONE);
        }

        // The toast shows only when neither the inbound list nor the product list matched.
        if (!isFind)
            shortToast("此商品不在库单中");
    }

    /**
     * 入库or取消入库
     * @param info 商品信息
     * @param num 入库数量
     */
    public void putIn(WrapperGetInListResponse.GetInListResponse.InDetailResponse info,String num) {
        Log.d("TAG", "putIn: entryId"+info.getEntryId());
        // Fills the shared paramList and stores detailId so that the reload after success can find
        // this row. isDelete is cleared so that setListView takes the pick branch.
        paramList.setEntryDetailId(info.getEntryDetailId());
        paramList.setEntryId(info.getEntryId());
        paramList.setEntryQuantity(num);
        putInRequest.setEntryScanParamList(paramList);
        detailId = info.getEntryDetailId();
        isDelete = false;
        ProgressDialog.show(this,"正在拣货入库…");
        request(PUT_IN_REQUEST);
    }

    public void setListView(WrapperGetInListResponse.GetInListResponse response){
        // Pick branch: finds the reloaded row whose id equals detailId, then the inbound row with
        // the same id. It inserts the new row at that index and removes the old one, which addData
        // has pushed to i+1, so the row is replaced in place.
        if(isDelete==false){
            for (WrapperGetInListResponse.GetInListResponse.InDetailResponse dto : response.getEntryDetailDtoList()) {
                if(dto.getEntryDetailId().equals(detailId)){
                    int size = inboundAdapter.getItemCount();
                    for(int i=0;i<size;i++){
                        if(inboundAdapter.getItem(i).getEntryDetailId().equals(detailId)){
                            inboundAdapter.addData(i,dto);
                            inboundAdapter.remove(i+1);
                            break;
                        }
                    }
                    break;
                }
            }
        }else{
            for (WrapperGetInListResponse.GetInListResponse.InDetailResponse listDto:response.getEntryDetailDtoList()){
                // Delete branch: matches the reloaded row against the inbound row at delId, moves
                // it to the product list, and drops it from the inbound list. delId must still
                // point at the deleted row when the reload arrives.
                if(listDto.getEntryDetailId().equals(inboundAdapter.getItem(delId).getEntryDetailId())){
                    productAdapter.addData(listDto);
                    inboundAdapter.remove(delId);
                    inboundAdapter.notifyDataSetChanged();
                    if(inboundAdapter.getItemCount()==0){
                        inboundList.setVisibility(View.GONE);
                        emptyImage.setVisibility(View.VISIBLE);
                    }
                    // A count of exactly 1 means the product list has just gone from empty to one
                    // row, so the groups switch to the with-products view.
                    if(productAdapter.getItemCount()==1){
                        proGroup1.setVisibility(View.GONE);
                        proGroup2.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            }
            // Reset even when no row matched, so the next reload goes to the pick branch unless
            // another delete sets the flag again.
            isDelete = false;
        }
    }
}
