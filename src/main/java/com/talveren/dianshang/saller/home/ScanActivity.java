/*
 * Runs the zxing CaptureManager on top of a DecoratedBarcodeView, while this activity supplies the
 * layout and the back button. The manager must be created after setContentView, because it needs
 * the view found there. After that, each lifecycle and permission callback is passed on to it in
 * turn.
 */
package com.talveren.dianshang.saller.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.utils.StatusBar;

/**
 * Camera scanner started through zxing's IntentIntegrator (setCaptureActivity). It decodes the
 * formats, prompt, camera and beep the integrator asked for and returns the code in the result
 * IntentIntegrator.parseActivityResult reads; the back button cancels.
 */
public class ScanActivity extends BaseActivity {

    private CaptureManager capture;
    private DecoratedBarcodeView barcodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        // Lets the camera preview reach under the status bar.
        StatusBar.makeStatusBarTransparent(this);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        barcodeView = (DecoratedBarcodeView) findViewById(R.id.dbv_scan);
        capture = new CaptureManager(this, barcodeView);
        // Reads the options passed by the integrator and any saved state. This has to run before
        // decode so that scanning starts with those settings.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarding onResume and onPause is what opens and releases the camera as the activity
        // comes and goes.
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets CaptureManager save its own state, which initializeFromIntent reads back when the
        // activity is recreated.
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes on the camera permission answer, so the scanner can start once the permission is
        // granted.
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
