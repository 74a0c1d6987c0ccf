/*
 * Shows the details of one distributed item by combining values from the launching intent with a
 * record fetched from the server. onCreate binds the views and then calls initData. initData reads
 * the extras, narrows the list request to the item and issues request 200. The request id 200
 * links request, doInBackground, onSuccess and onFailure, and onSuccess passes each matching
 * record to initDistributeDetail, which fills the text views. The copy icons put the shown item
 * code, name or SKU id on the clipboard through App.
 */
package com.talveren.dianshang.saller.distribution;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talveren.dianshang.saller.App;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.request.DistributionListRequest;
import com.talveren.server.response.DistributionItemDTO;
import com.talveren.server.response.WrapperDistributionListResponse;
import com.talveren.server.widget.ProgressDialog;

/**
 * Shows one distributed item. Start time, end time, status and rebate come from the launching
 * intent. Name, category, prices and SKU id come from the record of the list request, filtered by
 * itemId, whose distributionItemId is the intent's.
 */
public class DistributionSaleDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request id that the callbacks below check, so that they only react to this screen's detail
     * request.
     */
    private static final int REQUEST_DETAIL_INFO = 200;
    private ImageView copyProCode,copyProName, copySkuCode,back;
    private TextView proName, proCategory, proCode, proSkuCode, proPrice, skuPrice, permmission, putawayDate, soldoutDate,distributeState;
    private String cName, itemName,status,startTime,endTime;
    private Double itemPrice, skuPerPrice,rebate;
    private Integer skuId;
    /**
     * These are boxed Integers, so the match in onSuccess uses equals; == would compare references
     * and could fail for ids outside the small cached range of -128 to 127.
     */
    private Integer itemId,distributionItemId;
    /**
     * Created empty with the field; initData sets its item filter before the request is sent, and
     * doInBackground sends this same instance.
     */
    private DistributionListRequest distributionListRequest = new DistributionListRequest();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distribution_sale_detail);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        initView();
        initData();
    }


    public void initView() {
        copyProCode = findViewById(R.id.procode_copy);
        copyProName = findViewById(R.id.proname_copy);
        copySkuCode = findViewById(R.id.sku_copy);
        copySkuCode.setOnClickListener(this);
        copyProName.setOnClickListener(this);
        copyProCode.setOnClickListener(this);

        back = findViewById(R.id.iv_back);
        back.setOnClickListener(this);

        proName = findViewById(R.id.proname);
        proCategory = findViewById(R.id.pro_category);
        proCode = (TextView) findViewById(R.id.procode);
        proSkuCode = (TextView) findViewById(R.id.sku_code);
        proPrice = (TextView) findViewById(R.id.per_price);
        skuPrice = (TextView) findViewById(R.id.sku_perprice);
        permmission = (TextView) findViewById(R.id.permission_ratio);
        putawayDate = (TextView) findViewById(R.id.start_date);
        soldoutDate = (TextView) findViewById(R.id.end_date);
        distributeState = (TextView) findViewById(R.id.distribute_status);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.procode_copy:
                App.getApp().copyCorrectly(this, proCode.getText().toString());
                break;
            case R.id.proname_copy:
                App.getApp().copyCorrectly(this, proName.getText().toString());
                break;
            case R.id.sku_copy:
                App.getApp().copyCorrectly(this, proSkuCode.getText().toString());
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public void initData() {
        // Both ids fall back to 0 when the extra is absent, so a missing distributionItemId
        // matches only a record whose id is 0.
        itemId = getIntent().getIntExtra("itemId",0);
        distributionItemId = getIntent().getIntExtra("distributionItemId",0);
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        status = getIntent().getStringExtra("status");
        // A missing rebate becomes 0 and is later shown as "0.0 %".
        rebate = getIntent().getDoubleExtra("rebate",0);
        // The list request is narrowed to this one item; the record of the tapped row is taken
        // from its result as the detail.
        distributionListRequest.setItemId(itemId);
        ProgressDialog.show(this);
        request(REQUEST_DETAIL_INFO);
    }

    /**
     * Copies the record's fields and writes them together with the intent values into the views;
     * for example, an itemPrice of 12.5 shows "¥ 12.5" and a rebate of 5.0 shows "5.0 %". The item
     * code shown is the intent's itemId, while distributionItemId is overwritten with the record's
     * own value, which equals it because the record was matched on it.
     */
    public void initDistributeDetail(DistributionItemDTO distributionItemDTO){

        cName = distributionItemDTO.getCName();
        itemName = distributionItemDTO.getItemName();
        itemPrice = distributionItemDTO.getItemPrice();
        skuPerPrice = distributionItemDTO.getSkuPrice();
        skuId = distributionItemDTO.getSkuId();
        distributionItemId = distributionItemDTO.getDistributionItemId();

        proName.setText(itemName);
        proCategory.setText(cName);
        proCode.setText(String.valueOf(itemId));
        proSkuCode.setText(String.valueOf(skuId));
        proPrice.setText("¥ " +itemPrice);
        skuPrice.setText("¥ " +skuPerPrice);
        permmission.setText(rebate+" %");
        putawayDate.setText(startTime);
        soldoutDate.setText(endTime);
        // Status codes "0", "1" and "2" map to not started, under way and ended; any other string
        // leaves the status view as the layout set it.
        switch (status){
            case "0":
                distributeState.setText(R.string.not_start);
                break;
            case "1":
                distributeState.setText(R.string.under_way);
                break;
            case "2":
                distributeState.setText(R.string.ended);
                break;
            default:break;
        }




    }





    @Override
    public Object doInBackground(int requestId, String cacheKey) throws HttpException {
        // Only the detail request is served here; any other id yields null.
        if (requestId == REQUEST_DETAIL_INFO) {
            return action.getDistributionListRequest(distributionListRequest);
        }
        return null;
    }

    @Override
    public void onSuccess(int requestId, Object data) {
        if (requestId == REQUEST_DETAIL_INFO) {
            WrapperDistributionListResponse res = (WrapperDistributionListResponse) data;
            // The dialog is closed before the code check, so it goes away for every response code.
            ProgressDialog.disMiss();
            if (res.getCode() == 200) {
                // Only the first page is read.
                for (DistributionItemDTO record : res.getResult().getPager().getRecords()) {
                    // Every record that matches is applied in turn, so with duplicates the last
                    // one's values remain; if none match, the views keep their layout text.
                    if (distributionItemId.equals(record.getDistributionItemId())) initDistributeDetail(record);
                }

            } else if (res.getCode() == 500) {
                shortToast(res.getMessage());
            }
        }

    }
    @Override
    public void onFailure(int requestId, int httpCode, Object errorData) {
        if (requestId == REQUEST_DETAIL_INFO) {
            ProgressDialog.disMiss();
            // Closes the dialog and shows a fixed short toast before the base class handles the
            // failure as well.
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
        }
        super.onFailure(requestId, httpCode, errorData);
    }

}
