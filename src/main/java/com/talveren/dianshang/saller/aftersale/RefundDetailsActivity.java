/*
 * Shows a seller's view of one refund. onCreate reads a file-server prefix and the refund goods id
 * from the launch intent, binds the views, and starts the GET_REFUND_DETAILS request. That request
 * code is matched in doInBackground, which makes the server call, and in onSuccess, which fills
 * the product list, order summary, seller and reason fields and proof pictures, and moves the
 * progress stepper. The prefix firDir is shared by both adapters and the large-picture popup,
 * which prepend it to picture paths. A loading dialog opened in onCreate is closed by onSuccess or
 * onFailure.
 */
package com.talveren.dianshang.saller.aftersale;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.adapter.AfterSaleProductAdapter;
import com.talveren.dianshang.saller.adapter.ReturnPicAdapter;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.utils.DRAppUtil;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.response.RefundSellerResponse;
import com.talveren.server.response.WrapperRefundSellerResponse;
import com.talveren.server.widget.ProgressDialog;

public class RefundDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code that ties request, doInBackground and onSuccess together for the refund details
     * call.
     */
    public static final int GET_REFUND_DETAILS = 201;

    private ImageView iv_back;
    private TextView tv_jindu1;
    private TextView tv_jindu2;
    private TextView tv_jindu3;
    private TextView tv_jindu4;
    private TextView tv_num1;
    private TextView tv_num2;
    private TextView tv_num3;
    private ImageView iv_num4_1;
    private ImageView iv_num4_2;
    private TextView tv_zhaiyao1;
    private TextView tv_zhaiyao2;
    private TextView tv_zhaiyao3;
    private TextView tv_zhaiyao4;
    private TextView tv_zhaiyao5;
    private TextView tv_zhaiyao6;
    private TextView tv_zhaiyao7;
    private TextView tv_maijia1;
    private TextView tv_maijia2;
    private TextView tv_maijia3;
    private TextView tv_yuanyin1;
    private TextView tv_yuanyin2;
    private TextView tv_yuanyin3;
    private RecyclerView rl_products;
    private RecyclerView rv_returnPic;
    private AfterSaleProductAdapter mAdapter;
    private ReturnPicAdapter picAdapter;
    private PopupWindow mPopup;
    private View mView;
    private PhotoView photoView;
    /**
     * Refund goods record id sent to the server; set in onCreate from an int intent extra, so it
     * is 0 when the extra is absent.
     */
    private Long refundGoodId;

    /**
     * Labels indexed directly by the order item state from the response, so a state of 3 shows the
     * fourth entry; entries 0, 11 and 12 are empty, and the state has to fall between 0 and 13.
     */
    private final String[] orderStatus = {
            "", "待付款", "待配送",
            "待确认收货", "待安装", "待评价", "已完成", "已取消",
            "已关闭", "待售后确认", "待付尾款", "", "",
            "待财务退款状态"
    };

    /**
     * Prefix joined in front of picture paths by the adapters and the popup.
     */
    public String firDir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_details);

        StatusBar.makeStatusBarTransparent(this);//沉浸式状态栏
        StatusBar.setDarkTheme(this);//状态栏黑色字体

        // The dialog stays up until onSuccess or onFailure dismisses it.
        ProgressDialog.show(this, "加载中");
        // Has to run before initVIew, because both adapters are constructed with firDir and would
        // otherwise receive null.
        firDir = (String)getData("ftpServerDir", "");
        initVIew();
        initListener();
        // The id arrives as an int extra and is widened to long for the request.
        refundGoodId = (long) getIntent().getIntExtra("refundGoodId", 0);
        // Starts the load whose response handling is in doInBackground and onSuccess below.
        request(GET_REFUND_DETAILS);
    }

    /**
     * 根据退款状态改变页面
     * @param state
     */
    private void change(int state){
        // Each call changes the views of only one stepper step. Values 1 to 3 give that step's
        // number a circle background and recolor its label. Value 4 swaps the two step-four
        // images. Any other value changes nothing. Earlier steps are not touched, so change(4)
        // leaves step three looking as it did.
        if (state > 0){
            switch (state){
                case 1:
                    tv_num1.setBackground(getDrawable(R.drawable.circle_bg));
                    tv_jindu1.setTextColor(getResources().getColor(R.color.welcome_text));
                    break;
                case 2:
                    tv_num2.setBackground(getDrawable(R.drawable.circle_bg));
                    tv_jindu2.setTextColor(getResources().getColor(R.color.welcome_text));
                    break;
                case 3:
                    tv_num3.setBackground(getDrawable(R.drawable.circle_bg));
                    tv_jindu3.setTextColor(getResources().getColor(R.color.welcome_text));
                    break;
                case 4:
                    iv_num4_1.setVisibility(View.GONE);
                    iv_num4_2.setVisibility(View.VISIBLE);
                    tv_jindu4.setTextColor(getResources().getColor(R.color.welcome_text));
                    break;
                default:break;
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            default:break;
        }
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
    }



    private void initVIew() {

        iv_back = (ImageView)findViewById(R.id.iv_back);

        tv_jindu1 = (TextView)findViewById(R.id.tv_jindu1);
        tv_jindu2 = (TextView)findViewById(R.id.tv_jindu2);
        tv_jindu3 = (TextView)findViewById(R.id.tv_jindu3);
        tv_jindu4 = (TextView)findViewById(R.id.tv_jindu4);

        tv_num1 = (TextView)findViewById(R.id.tv_num1);
        tv_num2 = (TextView)findViewById(R.id.tv_num2);
        tv_num3 = (TextView)findViewById(R.id.tv_num3);

        iv_num4_1 = (ImageView)findViewById(R.id.iv_num4_1);
        iv_num4_2 = (ImageView)findViewById(R.id.iv_num4_2);
        tv_zhaiyao1 = (TextView)findViewById(R.id.tv_zhaiyao1);
        tv_zhaiyao2 = (TextView)findViewById(R.id.tv_zhaiyao2);
        tv_zhaiyao3 = (TextView)findViewById(R.id.tv_zhaiyao3);
        tv_zhaiyao4 = (TextView)findViewById(R.id.tv_zhaiyao4);
        tv_zhaiyao5 = (TextView)findViewById(R.id.tv_zhaiyao5);
        tv_zhaiyao6 = (TextView)findViewById(R.id.tv_zhaiyao6);
        tv_zhaiyao7 = (TextView)findViewById(R.id.tv_zhaiyao7);
        tv_maijia1 = (TextView)findViewById(R.id.tv_maijia1);
        tv_maijia2 = (TextView)findViewById(R.id.tv_maijia2);
        tv_maijia3 = (TextView)findViewById(R.id.tv_maijia3);
        tv_yuanyin1 = (TextView)findViewById(R.id.tv_yuanyin1);
        tv_yuanyin2 = (TextView)findViewById(R.id.tv_yuanyin2);
        tv_yuanyin3 = (TextView)findViewById(R.id.tv_yuanyin3);

        //订单商品列表
        rl_products = (RecyclerView)findViewById(R.id.rl_products);
        // Vertical scrolling is switched off for the product list, so it never scrolls by itself.
        rl_products.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAdapter = new AfterSaleProductAdapter(this,firDir);
        rl_products.setAdapter(mAdapter);

        // A child click in a product row opens the logistics screen. It passes the order id text
        // shown in tv_zhaiyao1, which onSuccess fills, plus that row's return goods id and SKU id
        // as strings. Rows exist only after onSuccess sets the data.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //查看物流信息
                LogisticsActivity.startLogisticActivity(RefundDetailsActivity.this, true,tv_zhaiyao1.getText().toString(),"" + mAdapter.getData().get(position).getReturnGoodsId(), "" + mAdapter.getData().get(position).getSkuId());
            }
        });

        //退款凭证图片列表
        rv_returnPic = (RecyclerView)findViewById(R.id.rv_returnPic);
        rv_returnPic.setLayoutManager(new LinearLayoutManager(this));
        picAdapter = new ReturnPicAdapter(this, firDir);
        // Tapping a proof-picture row opens that picture in the full-screen popup.
        rv_returnPic.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                showLargePicPopup(picAdapter.getData().get(position).getPicUrl());
            }
        });
        rv_returnPic.setAdapter(picAdapter);
    }

    /**
     * 显示凭证大图
     */
    private void showLargePicPopup(String picUrl){
        // The popup, its view and the PhotoView are built on first use and then reused, so later
        // calls only load a new picture.
        if (mPopup == null) {
            mView = LayoutInflater.from(this).inflate(R.layout.popup_largereturnpic, null);
            mPopup = new PopupWindow(mView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            mPopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
            mPopup.setOutsideTouchable(true);
            // With a transparent background, outside-touchable and focusable set, a touch outside
            // the popup or the back key can close it.
            mPopup.setFocusable(true);

            photoView = (PhotoView) mView.findViewById(R.id.photo_view);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the picture restores the system UI that was hidden when the popup
                    // opened. It then dismisses the popup after about 100 ms, sleeping on a worker
                    // thread and posting the dismiss back to the UI thread, where the popup must
                    // be changed.
                    DRAppUtil.getInstance().showSystemUI(mPopup.getContentView());
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mPopup.dismiss();
                                }
                            });
                        }
                    }).start();
                }
            });
        }

        // System UI is hidden on every show so the picture covers the whole screen; the stored
        // path is prefixed with firDir before loading.
        DRAppUtil.getInstance().hideSystemUI(mPopup.getContentView());
        Glide.with(this).load(firDir + picUrl).into(photoView);
        mPopup.showAtLocation(iv_back, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public Object doInBackground(int requestCode, String id) throws HttpException {
        switch (requestCode) {

            case GET_REFUND_DETAILS:
                return action.getRefundInfoSellerRequest(refundGoodId);
        }

        return super.doInBackground(requestCode, id);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        // The result is cast before the request code is checked, so this handler assumes every
        // success carries a WrapperRefundSellerResponse.
        WrapperRefundSellerResponse requestResponse = (WrapperRefundSellerResponse) result;
        RefundSellerResponse goodinfo =   requestResponse.getResult();
        switch (requestCode) {

            case GET_REFUND_DETAILS:
                // Code 200 fills the page, code 500 shows the server message as a toast, and any
                // other code only closes the dialog.
                if (requestResponse.getCode() == 200){

                    mAdapter.setNewData(goodinfo.getTradeReturnGoodsDetailList());
                    // Refund state 6 marks stepper step four; every other state marks step three.
                    if (goodinfo.getTradeReturnGoodsDTO().getState() == 6) {
                        change(4);
                    } else {
                        change(3);
                    }

                    // The order id is shown as text here, and the logistics click handler later
                    // reads it back from this view.
                    tv_zhaiyao1.setText(goodinfo.getTradeOrdersDTO().getOrderId() + "");
                    tv_zhaiyao2.setText(goodinfo.getTradeOrdersDTO().getOrderTime());
                    tv_zhaiyao3.setText(goodinfo.getTradeOrdersDTO().getPaymentTime());
                    tv_zhaiyao4.setText(orderStatus[goodinfo.getOrderItemState()]);
                    tv_zhaiyao5.setText(goodinfo.getTradeOrdersDTO().getFreight() + "");
                    tv_zhaiyao6.setText(goodinfo.getCreatePrice() + "");
                    tv_zhaiyao7.setText(goodinfo.getTradeOrdersDTO().getPaymentPrice() + "");
                    tv_maijia1.setText(goodinfo.getShopName());
                    tv_maijia2.setText(goodinfo.getSellerName());
                    tv_maijia3.setText(goodinfo.getSellerMobile());
                    tv_yuanyin1.setText(goodinfo.getTradeReturnGoodsDTO().getReturnResult());
                    tv_yuanyin2.setText(goodinfo.getTradeReturnGoodsDTO().getRefundGoods() + "");
                    tv_yuanyin3.setText(goodinfo.getTradeReturnGoodsDTO().getRemark());
                    // The picture list is replaced only when the response has one, so a null list
                    // leaves the current pictures in place.
                    if (goodinfo.getTradeReturnGoodsDTO().getPicDTOList() != null)
                        picAdapter.setNewData(goodinfo.getTradeReturnGoodsDTO().getPicDTOList());
                }else if (requestResponse.getCode() == 500){
                    shortToast(requestResponse.getMessage());
                }
                // Runs after every code branch, so the loading dialog always closes once this
                // request succeeds.
                ProgressDialog.disMiss();
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // The dialog is closed first, then the base class handles the failure.
        ProgressDialog.disMiss();
        super.onFailure(requestCode, state, result);
    }
}
