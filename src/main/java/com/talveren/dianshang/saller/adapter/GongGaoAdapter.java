/*
 * Binds announcement records into rows of the gonggao_item layout: title, creation and
 * modification times, a plain-text preview of the HTML content, and one of two status labels. The
 * preview comes from convert, which cuts the content at the first image tag and removes every
 * remaining tag with the compiled pattern. The adapter is also a swipe listener that closes its
 * tracked swipe layouts when one of them is swiped. It keeps a reference to the RecyclerView
 * between attach and detach.
 */
package com.talveren.dianshang.saller.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.myview.SwipeLinearLayout;
import com.talveren.server.response.GongGaoItem;
import com.talveren.server.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GongGaoAdapter extends BaseQuickAdapter<GongGaoItem.ResultBean.RecordsBean, BaseViewHolder> implements SwipeLinearLayout.OnSwipeListener {

    private GongGaoAdapter.OnItemClickListener onItemClickListener;
    List<SwipeLinearLayout> swipeLinearLayouts = new ArrayList<>();
    private static Map<Integer, String> map = new HashMap<Integer, String>();
    /**
     * Compiled once per adapter from REGEX_HTML, case-insensitive, and reused by every convert
     * call.
     */
    private final Pattern p_html;
    private static final String REGEX_HTML = "<[^>]+>"; // 定义HTML标签的正则表达式

    static {
        map.put(1, "下架");
        map.put(2, "发布");
        map.put(0, "发布");
    }

    public GongGaoAdapter(ArrayList<GongGaoItem.ResultBean.RecordsBean> data, Context context) {
        super(R.layout.gonggao_item, data);
        this.mContext = context;
        p_html = Pattern.compile(REGEX_HTML, Pattern.CASE_INSENSITIVE);

    }

    @Override
    protected void convert(BaseViewHolder helper, GongGaoItem.ResultBean.RecordsBean item) {
        helper
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time1, item.getCreated())
                .setText(R.id.tv_time2, item.getModified());

        // content must be non-null. The three branches choose between an image marker, the text
        // before the first image, and the whole text with tags stripped; for example
        // "<p>Sale</p><img src=a>" keeps "<p>Sale</p>" and shows "Sale".
        String content = item.getContent();
        if (content.startsWith("<img")) {
            helper.setText(R.id.tv_info, "[图片]");
        } else if (content.contains("<img")) {
            String s = content.substring(0, content.indexOf("<img"));
            LogUtil.i("TAG", "ccc:" + s);
            Matcher m_html = p_html.matcher(s);
            content = m_html.replaceAll(""); // 过滤html标签
            helper.setText(R.id.tv_info, content);
        } else {
            Matcher m_html = p_html.matcher(content);
            content = m_html.replaceAll(""); // 过滤html标签
            helper.setText(R.id.tv_info, content);
        }

        // Status 1 shows tv_status1; any other value, including 0 and 2, shows tv_status2. Both
        // views are set on every bind so a recycled row never keeps the previous record's label.
        if (1 == item.getStatus()) {
            helper.getView(R.id.tv_status2).setVisibility(View.GONE);
            helper.getView(R.id.tv_status1).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_status2).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_status1).setVisibility(View.GONE);
        }
    }

    @Override
    public void onDirectionJudged(SwipeLinearLayout swipeView, boolean isSwipeLeft) {
        // A left swipe closes every tracked layout except the one being swiped; any other
        // direction closes all of them. When swipeView is null every iteration is skipped, so
        // nothing moves.
        if (isSwipeLeft) {
            for (SwipeLinearLayout swipe : swipeLinearLayouts) {
                if (swipeView == null) continue;
                if (!swipe.equals(swipeView)) {
                    swipe.scrollAuto(1);
                }
            }
        } else {
            for (SwipeLinearLayout swipe : swipeLinearLayouts) {
                if (swipeView == null) continue;
                swipe.scrollAuto(1);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept until onDetachedFromRecyclerView clears it.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    private RecyclerView recyclerView;


    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position);
    }

}
