/*
 * Shows a full-width dialog anchored to the bottom of the screen, one third of the screen tall,
 * that lists logistics companies from the supplied DialogItemAdapter. Tapping a row passes its
 * position to the OnSelectedListener and then dismisses the dialog. The cancel image only
 * dismisses it. Touches outside are ignored, so one of these two paths is the only way to close
 * it.
 */
package com.talveren.dianshang.saller.ordercenter.waitdelivery;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.talveren.dianshang.saller.R;

/**
 * 选择物流公司弹框
 */
public class ChooseLogisticsDialog extends Dialog {
    private ListView lv;
    private DialogItemAdapter adapter;
    private OnSelectedListener listener;
    private Context context;

    public ChooseLogisticsDialog(Context cn,DialogItemAdapter adapter) {
        super(cn, R.style.dialog);
        this.context = cn;
        this.adapter=adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_logistics);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();

        window.setGravity(Gravity.BOTTOM);
        // Zero decor padding lets the list run to the screen edges, matching the MATCH_PARENT
        // width.
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is a third of the default display height: a 1920 px tall display gives a 640 px
        // dialog, and longer lists scroll inside it.
        lp.height = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getHeight() / 3;
        window.setAttributes(lp);

        lv= (ListView) findViewById(R.id.logistics_list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // setOnSelectedListener must be called before any row is tapped. The position
                // indexes the adapter's list, so the caller maps it back through the same adapter.
                listener.selectedClick(position);
                dismiss();
            }
        });
        ImageView cancel= (ImageView) findViewById(R.id.cancel_choose_btn);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
    public void setOnSelectedListener(OnSelectedListener listener){
        this.listener=listener;
    }
    public interface  OnSelectedListener{
        void selectedClick(int i);
    }
}
