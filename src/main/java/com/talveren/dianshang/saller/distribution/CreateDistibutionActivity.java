/*
 * Screen for creating a distribution, where the user picks a put-on-shelf time and a take-off
 * time, adds products from ChooseProductActivity and saves them with their rebate ratios. Picked
 * products come back in onActivityResult and are appended to myAdapter, whose rows feed the
 * visible list, the list passed to the chooser and the save request. initParams validates the
 * form, copies the inputs into fields and calls request(SAVE_DISTRIBUTION_INFO); doInBackground
 * builds the call from those fields, and onSuccess or onFailure closes the progress dialog.
 */
package com.talveren.dianshang.saller.distribution;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.dianshang.saller.utils.StringUtils;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.request.AddItemRequest;
import com.talveren.server.response.DistributionItemInitDTO;
import com.talveren.server.response.Response;
import com.talveren.server.response.TradeInventoryOutDTO;
import com.talveren.server.response.WrapperPagerTradeInventoryOutDTO;
import com.talveren.server.utils.DateUtil;
import com.talveren.server.utils.LogUtil;
import com.talveren.server.widget.ProgressDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CreateDistibutionActivity extends BaseActivity implements View.OnClickListener{
    private ImageView back;
    private TextView soldoutDate,putawayDate,addDistribution,remark;
    /**
     * Used both by the time picker when it formats a date and by the DateUtil checks in
     * initParams, so both read the same text layout.
     */
    private static String pattern = "yyyy-MM-dd HH:mm:ss";
    /**
     * Last list received from the chooser; onActivityResult replaces it and initProList appends it
     * to myAdapter.
     */
    private ArrayList<TradeInventoryOutDTO> addItemIds=new ArrayList<>();
    private AddItemRequest addItemRequest = new AddItemRequest();

    private RecyclerView lv;
    private CreateDistributeProAdapter myAdapter;
    /**
     * These what codes are the values doInBackground, onSuccess and onFailure branch on.
     */
    public static final int GET_MESSAGE_TO_LIST= 300;
    public static final int SAVE_DISTRIBUTION_INFO=301;
    public String firDir;//图片地址
    private TimePickerView pvTime;
    /**
     * Target of the shared time picker, set to whichever date field was tapped last before
     * pvTime.show.
     */
    private TextView mView;
    private Button save;
    /**
     * Copied from the form in initParams just before the save request, then read by
     * doInBackground.
     */
    private String startTime,endTime,beizhu;
    private List<DistributionItemInitDTO> distributionItemInitDTOS=new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_distibution);
        // Prefix for picture URLs, read from stored data with an empty default and handed to the
        // row adapter.
        firDir = (String) getData("ftpServerDir","");
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        initView();
        initTimePicker();
    }

    public void initView() {
        remark = (TextView) findViewById(R.id.beizhu);
        back = (ImageView) findViewById(R.id.iv_back);
        soldoutDate = (TextView) findViewById(R.id.soldout_date);
        putawayDate = (TextView) findViewById(R.id.putaway_date);
        addDistribution = (TextView) findViewById(R.id.add_distribution);
        save=(Button) findViewById(R.id.save_new_distribution);
        save.setOnClickListener(this);
        back.setOnClickListener(this);
        soldoutDate.setOnClickListener(this);
        putawayDate.setOnClickListener(this);
        addDistribution.setOnClickListener(this);

        //新增商品数据
        lv = (RecyclerView) findViewById(R.id.lv);
        lv.getItemAnimator().setRemoveDuration(250);
        // Vertical scrolling by the list itself is turned off.
        lv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Starts with no data; rows arrive through addData.
        myAdapter = new CreateDistributeProAdapter(null,this,firDir);
        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()){
                    case R.id.delete_btn:
                        // Removes the row from the adapter's own list, so it also drops out of
                        // what goes to the chooser and what initParams saves.
                        myAdapter.getData().remove(position);
                        myAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        lv.setAdapter(myAdapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.soldout_date:
                mView = soldoutDate;
                pvTime.show();
                break;
            case R.id.putaway_date:
                mView = putawayDate;
                pvTime.show();
                break;
            case R.id.add_distribution:
               Intent intent = new Intent(this, ChooseProductActivity.class);
                // The current rows go to the chooser under the key addItemIds, and the cast needs
                // getData to be an ArrayList of Parcelable items; request code 1 is the one
                // onActivityResult matches.
                intent.putParcelableArrayListExtra("addItemIds",(ArrayList<?extends Parcelable>) myAdapter.getData());
                startActivityForResult(intent,1);
                break;
            case R.id.save_new_distribution:
                initParams();
                break;
        }
    }

    private void initTimePicker() {
        //时间选择器
        pvTime = new TimePickerBuilder(CreateDistibutionActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat(pattern);
                // Writes the chosen date into mView using pattern.
                mView.setText(sdf.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .isDialog(true)//是否显示为对话框样式
                .build();

    }

    @Override
    public Object doInBackground(int what, String params) throws HttpException {
        switch(what){
            case GET_MESSAGE_TO_LIST:
                return action.getAddItemRequest(addItemRequest);
            case SAVE_DISTRIBUTION_INFO:
                return action.getDistributionSaveRequest(endTime,distributionItemInitDTOS,beizhu,startTime);
        }
        return null;
    }

    @Override
    public void onSuccess(int what, Object object) {
        Response response;
        switch(what){
            case GET_MESSAGE_TO_LIST:
                WrapperPagerTradeInventoryOutDTO dto = (WrapperPagerTradeInventoryOutDTO) object;
                // Records are appended only when the response code is 200.
                if (dto.getCode()==200){
                    myAdapter.addData(dto.getResult().getRecords());
                    Log.d("TAG", "onSuccess: 展示的商品"+dto.getResult().getRecords().get(0).getItemId());
                }
                break;
            case SAVE_DISTRIBUTION_INFO:
                // The progress dialog opened in initParams is closed whatever the response code.
                ProgressDialog.disMiss();
                response = (Response) object;
                if (response.getCode()==200){
                    Toast toast =new Toast(getApplicationContext());
                    View v = LayoutInflater.from(this).inflate(R.layout.save_correct_toast,null);
                    toast.setView(v);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                    // RESULT_OK tells the opening screen that the save went through before this
                    // screen closes.
                    setResult(RESULT_OK,new Intent());
                    finish();
                }else {
                    longToast(response.getMessage());
                }
                break;
        }
        super.onSuccess(what, object);
    }

    @Override
    public void onFailure(int what, int resultCode, Object result) {
        // Only the save call is handled on failure here; other codes go straight to the base
        // class.
        switch(what){
            case SAVE_DISTRIBUTION_INFO:
                ProgressDialog.disMiss();
                Toast.makeText(this,"保存失败！",Toast.LENGTH_SHORT).show();
                break;
        }
        super.onFailure(what, resultCode, result);
    }

    /**
     * The checks run in a fixed order, and each failure shows a toast and returns, so only the
     * first problem is reported and nothing is sent.
     */
    public void initParams() {
        //获取页面传值 判断时效性
        if (TextUtils.isEmpty(putawayDate.getText())){
            shortToast("上架时间不能为空");
            return;
        }
        if (TextUtils.isEmpty(soldoutDate.getText())){
            shortToast("下架时间不能为空");
            return;
        }
        // A true result from compareTimeTwoDiff, given the put-on text, the current time and
        // pattern, blocks saving.
        if (DateUtil.compareTimeTwoDiff(putawayDate.getText().toString(), System.currentTimeMillis(), pattern)) {
            shortToast("上架时间必须大于当前时间");
            return;
        }
        // Likewise, a true result from comparing the put-on text with the take-off text blocks
        // saving.
        if (DateUtil.compareTimeDiff(putawayDate.getText().toString(), soldoutDate.getText().toString(), pattern)) {
            shortToast("上架时间不能大于下架时间");
            return;
        }
        // This checks the rows currently in myAdapter, the same list the saved items are built from.
        if (myAdapter.getData().size()==0){
            shortToast("请先选择商品");
            return;
        }
        //判断返佣比例是否合法
        for (int i = 0; i <myAdapter.getData().size(); i++) {
            LogUtil.i("TAG","11111:"+myAdapter.getData().get(i).getComm());
            // Only a comm value that StringUtils.isNull reports stops the save here.
            if (StringUtils.isNull(myAdapter.getData().get(i).getComm())){
                shortToast("返佣比例只能是1到100之间的数字");
                return;
            }
        }

        startTime=putawayDate.getText().toString();
        endTime=soldoutDate.getText().toString();
        beizhu=remark.getText().toString();
        // Cleared first, so pressing save again after a failed attempt does not send earlier items
        // twice.
        distributionItemInitDTOS.clear();
        for (int i = 0; i <myAdapter.getData().size(); i++) {
            DistributionItemInitDTO distributionItemInitDTO=new DistributionItemInitDTO();
            distributionItemInitDTO.setCId(myAdapter.getData().get(i).getCid());
            distributionItemInitDTO.setItemId(myAdapter.getData().get(i).getItemId());
            distributionItemInitDTO.setSkuId(myAdapter.getData().get(i).getSkuId());
            // The rebate ratio is sent as text through String.valueOf.
            distributionItemInitDTO.setRebateProportion(String.valueOf(myAdapter.getData().get(i).getComm()));
            distributionItemInitDTOS.add(distributionItemInitDTO);
        }
        //添加新的分销商品
        ProgressDialog.show(mContext, "正在保存..");
        request(SAVE_DISTRIBUTION_INFO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // resultCode is not checked, so any non-null data returned for request 1 is read.
        if (requestCode==1 && data != null){
            //获取返回值，加载到列表中
            ArrayList<TradeInventoryOutDTO> addItemIds=data.getParcelableArrayListExtra("itemIds");
            LogUtil.i("TAG","addItemIds:"+addItemIds);
            if (addItemIds != null && addItemIds.size()>0){
                LogUtil.i("TAG","addItemIds:"+addItemIds.size());
                // Clearing and then reassigning leaves the field pointing at the returned list.
                this.addItemIds.clear();
                this.addItemIds = addItemIds;
                initProList();
            }

        }

    }
    public void initProList(){
        // Appends rather than replaces, so rows already in the list stay and the returned products
        // are added after them.
        myAdapter.addData(addItemIds);
    }
}
