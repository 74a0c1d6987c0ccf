/*
 * Confirms a call to one number, fixed at construction: the number is shown in the layout, and the
 * call button passes it to the dialer.
 */
package com.talveren.dianshang.saller.vipmanage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;

/**
 * Asks whether to call the member's number; "呼叫" opens the phone's dialer with the number.
 */
public class CallPhoneDialog extends Dialog implements View.OnClickListener {

    private final String phone;

    public CallPhoneDialog(Context context, String phone) {
        super(context, R.style.dialog);
        this.phone = phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_call_phone);
        ((TextView) findViewById(R.id.tv_phone)).setText(phone);
        findViewById(R.id.tv_call).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_call) {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            getContext().startActivity(intent);
        }
        // Both buttons reach this line, so cancel and call each close the dialog.
        dismiss();
    }
}
