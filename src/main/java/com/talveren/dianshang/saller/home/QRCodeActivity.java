/*
 * Shows the shop name stored under the key SHOPNAME and a QR code image fetched from the server.
 * onCreate shows a progress dialog and obtains the shared AsyncHttpClient before initView.
 * initView posts to QRCode/createQRCode?shopType=1, decodes the raw response bytes into a Bitmap
 * and hands it to Glide for the image view. The dialog is closed by a fixed 500 ms timer rather
 * than by the request. Only the back icon gets a click listener.
 */
package com.talveren.dianshang.saller.home;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.server.APIAction;
import com.talveren.server.network.http.AsyncHttpClient;
import com.talveren.server.network.http.AsyncHttpResponseHandler;
import com.talveren.server.widget.ProgressDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import org.apache.http.Header;

public class QRCodeActivity extends BaseActivity implements View.OnClickListener {
    private Button btn_1, btn_2;
    private ImageView iv_back, iv_qrcode;
    private CircleImageView cv_user_img;
    private TextView tv_name;
    private AsyncHttpClient asyncHttpClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        ProgressDialog.show(this, "加载中");
        //创建实例
        asyncHttpClient = AsyncHttpClient.getInstance(mContext);
        initView();
        initListener();

    }


    private void initListener() {
        iv_back.setOnClickListener(this);
    }

    private void initView() {
        //获取控件id

        iv_back = (ImageView) findViewById(R.id.iv_back);
        btn_1 = (Button) findViewById(R.id.btn_1);
        btn_2 = (Button) findViewById(R.id.btn_2);
        cv_user_img = (CircleImageView) findViewById(R.id.cv_user_img);
        tv_name = (TextView) findViewById(R.id.tv_name);
        iv_qrcode = (ImageView) findViewById(R.id.iv_qrcode);
        // Falls back to an empty name when nothing is stored under SHOPNAME.
        String shopName = (String) getData("SHOPNAME", "");
        //显示店铺名
        tv_name.setText(shopName);

        //显示二维码
        asyncHttpClient.post(APIAction.getURL("QRCode/createQRCode?shopType=1"), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                // The whole response body is treated as encoded image bytes; BitmapFactory returns
                // null when they do not decode as an image.
                Bitmap m_bmpQrCode= BitmapFactory.decodeByteArray(responseBody, 0,responseBody.length);
                Glide.with(mContext).load(m_bmpQrCode).into(iv_qrcode);
            }
        });

        //0.5秒后关闭进度框
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ProgressDialog.disMiss();
            }
        }, 500); // 1000为一秒
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }
}
