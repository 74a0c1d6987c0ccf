/*
 * Shows a confirmation dialog anchored to the bottom of the screen, with a message and submit and
 * cancel buttons. setContent must be called before the dialog is first shown, because onCreate
 * reads the text once. An empty or null text keeps the layout's own text. Either button dismisses
 * the dialog and then calls the OnEnsureListener with the tapped view, so the listener tells
 * submit from cancel by that view's id.
 */
package com.talveren.dianshang.saller.ordercenter.waitdelivery;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talveren.dianshang.saller.R;

/**
 * 确认物流信息
 */
public class EnsuredeliveryDialog extends Dialog implements View.OnClickListener {
    private TextView submitTxt;
    private TextView cancelTxt;
    private TextView content;
    private Context context;
    private int[] listenedItem;
    private String contentTxt;
    private OnEnsureListener listener;

    public interface OnEnsureListener {
        public void OnEnsureClick(EnsuredeliveryDialog dialog, View view);
    }

    public EnsuredeliveryDialog(Context cn, int[] listening_item_id) {
        super(cn, R.style.dialog);
        this.context = cn;
        this.listenedItem = listening_item_id;
    }

    /**
     * Returns this, so the text can be set in the same expression that creates or shows the
     * dialog.
     */
    public EnsuredeliveryDialog setContent(String message) {
        contentTxt = message;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ensure_delivery);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();

        window.setGravity(Gravity.BOTTOM);
        // Padding is in pixels: 20 on the sides and bottom keeps the box off the screen edges.
        window.getDecorView().setPadding(20, 0, 20, 20);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        initView();
    }

    private void initView() {
        submitTxt = (TextView) findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        cancelTxt = (TextView) findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);

        content = (TextView) findViewById(R.id.content);
        if (!TextUtils.isEmpty(contentTxt)) {
            content.setText(contentTxt);
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // setOnEnsureListener must be called before a button is tapped. Dismissal happens first,
        // so the listener may show another dialog.
        listener.OnEnsureClick(this, v);
    }

    public void setOnEnsureListener(OnEnsureListener lstn) {
        this.listener = lstn;
    }
}
