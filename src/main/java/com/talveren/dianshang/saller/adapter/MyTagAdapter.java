/*
 * Feeds a flow layout of attribute tags: every list entry except the last becomes a toggleable
 * tag, and the last becomes an add button. Tapping a tag flips its TagItem check flag, recolours
 * the view in place and posts message 1 to the supplied handler. A long press, or a tap on add,
 * opens a MyDialog whose confirmed text goes to the AttrCallback as an edit or an add. The delete
 * icon asks the callback to remove the child. parentPosition is passed as the first argument of
 * every callback call.
 */
package com.talveren.dianshang.saller.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.bean.TagItem;
import com.talveren.dianshang.saller.myview.MyDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.HashSet;
import java.util.List;

public class MyTagAdapter extends TagAdapter<TagItem> {

    /**
     * Same list the base adapter holds; the last entry stands for the add button, and its name and
     * check flag are not drawn.
     */
    private List<TagItem> mTags;
    private Handler handler;
    private Context mContext;
    private ShuXingAdapter.AttrCallback callback;
    /**
     * Indices of checked tags, handed to the base class as this same instance. It changes only in
     * refreshList, so taps made after the last refresh are missing from it until refreshList and
     * setSelectedList run again.
     */
    private HashSet<Integer> selectList = new HashSet<>();
    private int parentPosition;

    public MyTagAdapter(List<TagItem> datas, Context context, Handler handler) {
        super(datas);
        this.mTags = datas;
        this.mContext = context;
        this.handler = handler;
        // Runs before setSelectedList so the base class starts with the indices of tags already
        // checked.
        refreshList();
        setSelectedList(selectList);
    }

    /**
     * Passes the same set instance again; call refreshList first if check flags have changed.
     */
    public void setSelectedList() {
        setSelectedList(selectList);
    }

    public void setCallback(ShuXingAdapter.AttrCallback callback) {
        this.callback = callback;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    /**
     * Rebuilds the set in place from the check flags; for tags [A checked, B, C checked, add] the
     * set becomes {0, 2}.
     */
    public void refreshList() {
        selectList.clear();
        int i = 0;
        for (TagItem it : mTags) {
            if (it.isCheck())
                selectList.add(i);
            i++;
        }
    }


    @Override
    public View getView(FlowLayout parent, final int position, TagItem i) {

        // the last tag is the "add" button
        if (position == mTags.size() - 1) {
            RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.shuxing_text2, parent, false);
            TextView textView = (TextView) relativeLayout.findViewById(R.id.tv_add);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null value puts showDialog in add mode, and position here is the index of
                    // the add entry.
                    showDialog(position, null);
                }
            });
            return relativeLayout;
        } else {
            final RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.shuxing_text1, parent, false);
            TextView textView = (TextView) relativeLayout.findViewById(R.id.tv_shuxing);
            textView.setText(i.getName());
            final TextView tv_shuxing = textView;
            // Colours come from the check flag when the view is inflated; afterwards the click
            // listener below changes the view directly to keep them in step.
            if (i.isCheck()) {
                tv_shuxing.setBackground(mContext.getResources().getDrawable(R.drawable.create_text_check2));
                tv_shuxing.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                tv_shuxing.setBackground(mContext.getResources().getDrawable(R.drawable.create_text_chek1));
                tv_shuxing.setTextColor(mContext.getResources().getColor(R.color.small_text));
            }
             textView.setOnLongClickListener(new View.OnLongClickListener() {
                 @Override
                 public boolean onLongClick(View v) {
                     TextView view = (TextView) v;
                     // The tag's current text becomes the dialog's preset value, which puts
                     // showDialog in edit mode.
                     showDialog(position, view.getText().toString());
                     return true;
                 }
             });
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position != mTags.size() - 1) {
                        if (mTags.get(position).isCheck()) {
                            mTags.get(position).setCheck(false);
                            TextView tv = (TextView)v.findViewById(R.id.tv_shuxing);
                            v.findViewById(R.id.tv_shuxing).setBackground(mContext.getResources().getDrawable(R.drawable.create_text_chek1));
                            tv.setTextColor(mContext.getResources().getColor(R.color.small_text));
                        } else {
                            mTags.get(position).setCheck(true);
                            TextView tv = (TextView)v.findViewById(R.id.tv_shuxing);
                            tv.setBackground(mContext.getResources().getDrawable(R.drawable.create_text_check2));
                            tv.setTextColor(mContext.getResources().getColor(R.color.white));
                        }

                        // Fires after each toggle in either direction; the message carries only
                        // what = 1, with no position or state.
                        send();
                    }
                }
            });
            ImageView imageView = (ImageView) relativeLayout.findViewById(R.id.iv_delete);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                       // The adapter neither removes the item nor refreshes itself here, and
                       // nothing happens when no callback is set.
                       callback.onDeleteChild(parentPosition, position);
                    }
                }
            });

            return relativeLayout;
        }
    }

    private void showDialog(final int position, final String value) {
        final MyDialog myDialog = new MyDialog(mContext, value);
        myDialog.setYesOnclickListener(new MyDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                String msg = myDialog.getMessageStr();
                // Empty input keeps the dialog open and shows a toast; non-empty input dismisses
                // it, even when no callback is set.
                if (!msg.equals("")) {
                    if (callback != null) {
                        // A null or empty preset means add mode, so a long press on a tag whose
                        // name is an empty string also adds rather than edits.
                        if (TextUtils.isEmpty(value))
                            callback.addNewChild(parentPosition, position, msg);
                        else
                            callback.editNewChild(parentPosition, position, msg);
                    }
                    myDialog.dismiss();
                } else {
                    Toast.makeText(mContext, "输入不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        myDialog.setNoOnclickListener(new MyDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }

    /**
     * Requires the handler given to the constructor to be non-null.
     */
    public void send() {
        Message msg = new Message();
        msg.what = 1;
        handler.sendMessage(msg);
    }

}
