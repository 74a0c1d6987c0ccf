/*
 * Shows six progress steps and marks the ones the server reports as reached. onCreate inflates the
 * layout into the base container, binds the views, and sends one GET_AUDIT_PROGRESS request with
 * this activity as listener. doInBackground maps that code to action.getInitProgress(). When the
 * body code is 200, onSuccess tests each status object in the result on its own and calls change
 * for every step whose condition holds; step 6 also shows a finish panel with the shop name. A
 * body code of 500 shows the server's message, and touching the back image closes the screen.
 */
package com.talveren.dianshang.saller.archive;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.response.ProgressResoponse;
import com.talveren.server.response.WrapperProgressResoponse;

public class ShenHeActivity extends BaseActivity {
    //审核进度
    private ImageView iv_back,iv_num6_1,iv_num6_2;
    private LinearLayout ll_finish;
    /**
     * Links the request sent in onCreate to its branch in doInBackground and in onSuccess.
     */
    private  final int GET_AUDIT_PROGRESS=10;
    private TextView tv_num1,tv_num2,tv_num3,tv_num4,tv_num5,tv_name,
            tv_jindu1,tv_jindu2,tv_jindu3,tv_jindu4,tv_jindu5,tv_jindu6;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through BaseActivity's override, which inflates this layout into the shared
        // ViewFlipper container instead of replacing the window content.
        setContentView(R.layout.activity_shen_he);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);

        // Views are bound before the request is sent, because onSuccess writes to these fields
        // when the result arrives.
        initVIew();
        initListener();
        request(GET_AUDIT_PROGRESS);
    }

    /**
     * Marks one step as reached and never clears a mark. Positions 1 to 5 give that step's number
     * a circle background and recolor its label, and 6 swaps the step-6 images. Zero, negative
     * values and values above 6 change nothing, and repeating a position sets the same values
     * again.
     */
    private void change(int position){
        if (position>0){
            switch (position){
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
                    tv_num4.setBackground(getDrawable(R.drawable.circle_bg));
                    tv_jindu4.setTextColor(getResources().getColor(R.color.welcome_text));
                    break;
                case 5:
                    tv_num5.setBackground(getDrawable(R.drawable.circle_bg));
                    tv_jindu5.setTextColor(getResources().getColor(R.color.welcome_text));
                    break;
                case 6:
                    // Step 6 has no numbered text view, so reaching it hides the first image and
                    // shows the second.
                    iv_num6_1.setVisibility(View.GONE);
                    iv_num6_2.setVisibility(View.VISIBLE);
                    tv_jindu6.setTextColor(getResources().getColor(R.color.welcome_text));
                    break;
            }
        }

    }


    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        // Finishes on any touch event, including the initial down, and returns true to consume it,
        // so click handling on this view never runs.
        iv_back.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                finish();
                return true;
            }
        });

    }

    /**
     * findViewById searches the layout added by setContentView, so this must run after that call.
     */
    private void initVIew() {
        iv_back= (ImageView) findViewById(R.id.iv_back);
        tv_num1= (TextView) findViewById(R.id.tv_num1);
        tv_num2= (TextView) findViewById(R.id.tv_num2);
        tv_num3= (TextView) findViewById(R.id.tv_num3);
        tv_num4= (TextView) findViewById(R.id.tv_num4);
        tv_num5= (TextView) findViewById(R.id.tv_num5);
        iv_num6_1= (ImageView) findViewById(R.id.iv_num6_1);
        iv_num6_2= (ImageView) findViewById(R.id.iv_num6_2);
        tv_jindu1= (TextView) findViewById(R.id.tv_jindu1);
        tv_jindu2= (TextView) findViewById(R.id.tv_jindu2);
        tv_jindu3= (TextView) findViewById(R.id.tv_jindu3);
        tv_jindu4= (TextView) findViewById(R.id.tv_jindu4);
        tv_jindu5= (TextView) findViewById(R.id.tv_jindu5);
        tv_jindu6= (TextView) findViewById(R.id.tv_jindu6);
        ll_finish= (LinearLayout) findViewById(R.id.ll_finish);
        tv_name= (TextView) findViewById(R.id.tv_name);


    }


    @Override
    public Object doInBackground(int requestCode, String id)
            throws HttpException {
        // Only GET_AUDIT_PROGRESS is mapped here; any other code goes to the base method, which
        // returns null.
        switch (requestCode) {
            case GET_AUDIT_PROGRESS:
                return action.getInitProgress();

        }
        return super.doInBackground(requestCode, id);
    }


    /**
     * This calls super first, so the BaseActivity code-900 re-login check runs for this
     * screen.
     */
    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);
        if (requestCode==GET_AUDIT_PROGRESS){
            WrapperProgressResoponse prichannel = ((WrapperProgressResoponse) result);
            // Only body codes 200 and 500 are handled; any other code leaves the screen unchanged.
            if (prichannel.getCode()==200){
                // The checks below are independent, so several steps can light at once and step 1
                // is not required. For example, a contract status of "3" with a shop status of "5"
                // calls change(3), change(4) and change(5).
                ProgressResoponse progressResoponse=prichannel.getResult();
                //提交申请、试用申请提交成功
                if (progressResoponse.getShopSalesTerritoryAudit()!=null&&progressResoponse.getShopSalesTerritoryAudit().getStatus().equals("1")){
                    change(1);
                }
                //  审核通过
                if (progressResoponse.getAuditStatus()!=null&&progressResoponse.getAuditStatus().getStatus().equals("2")){
                    change(2);

                }
                //签约
                if (progressResoponse.getContractStatus()!=null&&progressResoponse.getContractStatus().getStatus().equals("3")){
                    change(3);
                }
                //  资料填写
                if (progressResoponse.getShopStatus()!=null&&(progressResoponse.getShopStatus().getStatus().equals("2")||progressResoponse.getShopStatus().getStatus().equals("5"))){
                    change(4);
                }
                //  已签约且资料状态满足
                if (progressResoponse.getContractStatus()!=null&&progressResoponse.getShopStatus()!=null&&progressResoponse.getContractStatus().getStatus().equals("3")&&(progressResoponse.getShopStatus().getStatus().equals("2")||progressResoponse.getShopStatus().getStatus().equals("5"))){
                    // Step 5 needs both the step-3 contract condition and the step-4 shop
                    // condition, so it only lights together with those two.
                    change(5);
                }
                //  步骤6
                if (progressResoponse.getRunStatus()!=null&&progressResoponse.getRunStatus().getStatus().equals("1")){
                    // The finish panel and shop name appear only when the run status is "1"; this
                    // check does not depend on any earlier step.
                    ll_finish.setVisibility(View.VISIBLE);
                    tv_name.setText(progressResoponse.getShopInfo().getShopName());
                    change(6);
                }

            }else if (prichannel.getCode()==500){
                // This is the 500 code inside a successful response body, which is separate from
                // the errorCode 500 toast in the base onFailure.
                shortToast(prichannel.getMessage());
            }

        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // Adds nothing to the base handling, so failures get the base toast for known codes plus
        // the log line.
        super.onFailure(requestCode, state, result);
    }
}
