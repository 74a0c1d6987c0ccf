/*
 * Lets the user crop an image whose URI comes in as the intent data and returns the crop as a JPEG
 * file in the app cache. onResume reloads that URI into the ClipViewLayout each time the screen
 * resumes. The crop button blocks touches and calls generateUriAndReturn. That method clips the
 * image, writes it at quality 90, sets RESULT_OK with the file URI, shows a check mark and
 * finishes three seconds later. The other two buttons finish without setting a result, so the
 * caller gets the default canceled result.
 */
package com.talveren.dianshang.saller.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.myview.ClipViewLayout;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class ChooseHeadImage extends Activity implements View.OnClickListener {
    private ClipViewLayout clipViewLayout1;
    private Button btn_1, btn_2, btn_3;
    private ImageView im_check;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_head_image);
        initView();
    }

    private void initView() {
        clipViewLayout1 = (ClipViewLayout) findViewById(R.id.clipViewLayout1);
        btn_1 = (Button) findViewById(R.id.btn_1);
        btn_2 = (Button) findViewById(R.id.btn_2);
        btn_3 = (Button) findViewById(R.id.btn_3);
        im_check = (ImageView) findViewById(R.id.im_check);
        btn_1.setOnClickListener(this);
        btn_2.setOnClickListener(this);
        btn_3.setOnClickListener(this);


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_1:
                finish();
                break;

            case R.id.btn_2:
                finish();
                break;

            case R.id.btn_3:
                //裁剪
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                generateUriAndReturn();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        Uri uri = getIntent().getData();

        clipViewLayout1.setImageSrc(uri);
    }

    private void generateUriAndReturn() {
        Bitmap zoomedCropBitmap = clipViewLayout1.clip();
        if (zoomedCropBitmap == null) {
            Log.e("android", "zoomedCropBitmap == null");
            // Touches are re-enabled so that the user can adjust the crop and try again.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            return;
        }

        // The millisecond timestamp gives every crop its own file name, such as
        // cropped_<millis>.jpg, so an earlier result is not overwritten.
        Uri saveUri = Uri.fromFile(new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg"));
        if (saveUri != null) {
            OutputStream outputStream = null;
            try {
                outputStream = getContentResolver().openOutputStream(saveUri);
                if (outputStream != null) {
                    zoomedCropBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                }
            } catch (IOException ex) {
                Log.e("android",
                        "Cannot open file: " + saveUri, ex);
                // When the file cannot be opened, no result is set and the screen stays open and
                // touchable.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                return;
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The check mark confirms the save, and the result is set at once so that it is
            // already in place when the delayed finish runs.
            im_check.setVisibility(View.VISIBLE);
            Intent intent = new Intent();
            intent.setData(saveUri);
            setResult(RESULT_OK, intent);
            // The activity closes after 3000 ms; touches stay blocked until then.
            new Handler().postDelayed(new Runnable(){
				public void run() {
					finish();
				}
			}, 3000);        }
    }
}
