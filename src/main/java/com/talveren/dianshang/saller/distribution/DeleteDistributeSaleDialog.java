/*
 * Shows a centred, screen-wide confirmation dialog for deleting a distribution sale and reports
 * only the confirm tap to the caller through OnEnsureListener. Cancel just dismisses, and a touch
 * outside does nothing.
 */
package com.talveren.dianshang.saller.distribution;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;

public class DeleteDistributeSaleDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView cancel, ensure;
    private OnEnsureListener listener;

    public DeleteDistributeSaleDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete_distribute_sale);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // setPadding takes pixels, so these 52-pixel side margins differ in physical size with
        // screen density. The width below is MATCH_PARENT, so this padding alone keeps the card
        // off the screen edges.
        window.getDecorView().setPadding(52, 0, 52, 0);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        initView();
    }

    private void initView() {
        cancel = (TextView) findViewById(R.id.cancel_delete);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ensure = (TextView) findViewById(R.id.ensure_delete);
        ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback, so the listener receives an already
                // closed dialog. setOnEnsureListener must have been called first, because listener
                // is used without a null check.
                dismiss();
                listener.OnEnsureClick(DeleteDistributeSaleDialog.this, v);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Forwards any click routed to the dialog itself to the same listener, along with the
        // clicked view.
        listener.OnEnsureClick(this, v);
    }

    public void setOnEnsureListener(OnEnsureListener listener) {
        this.listener = listener;
    }

    public interface OnEnsureListener {
        void OnEnsureClick(DeleteDistributeSaleDialog dialog, View view);
    }
}
