/*
 * Binds message rows of one category to the message_show_item layout; the category is the type
 * passed in at construction. For each item, convert shows the wmCreated time as a clock time when
 * IsToday finds it falls on the current calendar day, and as month and day otherwise. It then
 * fills in the title, the content, an unread marker and the category icon. IsToday and
 * getDateFormat are static and share one date-only formatter per thread, while the instance
 * formatters serve only row binding.
 */
package com.talveren.dianshang.saller.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveren.dianshang.saller.R;
import com.talveren.server.response.AllNewsResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MessageShowAdapter extends BaseQuickAdapter<AllNewsResponse, BaseViewHolder> {
    private Context mContext;
    private int type;
    /**
     * Indexed directly by type, so type must be 1 to 3; slot 0 is an empty placeholder.
     */
    private String[] title={"","系统消息","交易消息","售后消息"};
    private SimpleDateFormat old_time_format=new SimpleDateFormat("MM月dd日");
    private SimpleDateFormat new_time_format=new SimpleDateFormat("HH:mm:ss");
    /**
     * Parses wmCreated for display; IsToday parses the same string separately with the date-only
     * formatter.
     */
    private SimpleDateFormat date_format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Holds one date-only formatter per calling thread, created lazily by getDateFormat, because a
     * SimpleDateFormat keeps parse state and is not meant to be shared across threads.
     */
    private static ThreadLocal<SimpleDateFormat> DateLocal = new ThreadLocal<SimpleDateFormat>();

    public MessageShowAdapter(Context context,int type) {
        super(R.layout.message_show_item, null);
        this.mContext = context;
        this.type = type;
    }
    public MessageShowAdapter(@Nullable List<AllNewsResponse> data, Context context, int type){
        super(R.layout.message_show_item,data);
        this.mContext = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllNewsResponse item) {

        // A ParseException from either parse leaves tv_time unchanged, and the rest of the row is
        // still bound.
        try {
            if (IsToday(item.getWmCreated())){
                Date date=date_format.parse(item.getWmCreated());
                helper.setText(R.id.tv_time,new_time_format.format(date));
            }else {
                Date date=date_format.parse(item.getWmCreated());
                helper.setText(R.id.tv_time,old_time_format.format(date));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tv_title,title[type])
                .setText(R.id.tv_message,item.getWmContext())
                .addOnClickListener(R.id.tv_details);
        // A wmRead of 1 shows the tip; any other value hides it.
        if (item.getWmRead()==1){
            helper.setVisible(R.id.tv_newTip,true);
        }else {
            helper.setVisible(R.id.tv_newTip,false);
        }
        // Types outside 1 to 3 leave the icon background unchanged.
        switch (type){
            case 1:
                helper.setBackgroundRes(R.id.iv_icon,R.mipmap.icn_message);
                break;
            case 2:
                helper.setBackgroundRes(R.id.iv_icon,R.mipmap.icn_message2);
                break;
            case 3:
                helper.setBackgroundRes(R.id.iv_icon,R.mipmap.icn_message3);
                break;
        }
    }

    public static boolean IsToday(String t1) throws ParseException {
        boolean b=false;
        Calendar time=Calendar.getInstance();
        time.setTime(new Date(System
                .currentTimeMillis()));
        Calendar newTime=Calendar.getInstance();
        // parse(String) reads only the leading yyyy-MM-dd part, so a full "yyyy-MM-dd HH:mm:ss"
        // value becomes midnight of that day and its time is ignored.
        newTime.setTime(getDateFormat().parse(t1));
        // Both year and day-of-year must match the current ones; day-of-year alone would also
        // match the same date in another year.
        if(newTime.get(Calendar.YEAR) == time.get(Calendar.YEAR)
                && newTime.get(Calendar.DAY_OF_YEAR) - time.get(Calendar.DAY_OF_YEAR) == 0){
            b=true;
        }
        return b;
    }

    public static SimpleDateFormat getDateFormat()
    {
        if(null == DateLocal.get())
        {
            DateLocal.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }
        return  DateLocal.get();
    }

}
