package com.talveren.dianshang.saller.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseFragment;
import com.talveren.dianshang.saller.home.HomePage;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.response.AllNewsResponse;
import com.talveren.server.response.CheckWmReadNewsResponse;
import com.talveren.server.response.PagerAllNewsResponse;
import com.talveren.server.response.WrapperCheckWmReadNewsResponse;
import com.talveren.server.response.WrapperPagerAllNewsResponse;

public class MessageFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "MessageFragment";
    private RelativeLayout rl_system;
    private View top;
    private RelativeLayout rl_business;
    private RelativeLayout rl_aftersale;

    private TextView tv_system_name;
    private TextView tv_system_message;
    private TextView tv_system_time;
    private ImageView iv_redDot;

    private TextView tv_business_name;
    private TextView tv_business_message;
    private TextView tv_business_time;

    private TextView tv_aftersale_name;
    private TextView tv_aftersale_message;
    private TextView tv_aftersale_time;

    private final int SHOW_LATEST_MESSAGE = 1;
    private final int REQUEST_CHECK_MESSAGE = 2;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        setContentView(R.layout.activity_message_fregment);

        top = view.findViewById(R.id.top);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) top.getLayoutParams();
        layoutParams.height = HomePage.height != -1 ? HomePage.height : StatusBar.getStateBarHeight(getActivity());
        top.setLayoutParams(layoutParams);

        rl_system = (RelativeLayout) view.findViewById(R.id.rl_system);
        rl_business = (RelativeLayout) view.findViewById(R.id.rl_business);
        rl_aftersale = (RelativeLayout) view.findViewById(R.id.rl_aftersale);

        tv_system_name = (TextView) view.findViewById(R.id.tv_system_name);
        tv_system_message = (TextView) view.findViewById(R.id.tv_system_message);
        tv_system_time = (TextView) view.findViewById(R.id.tv_system_time);
        iv_redDot = (ImageView) view.findViewById(R.id.iv_redDot);

        tv_business_name = (TextView) view.findViewById(R.id.tv_business_name);
        tv_business_message = (TextView) view.findViewById(R.id.tv_business_message);
        tv_business_time = (TextView) view.findViewById(R.id.tv_business_time);

        tv_aftersale_name = (TextView) view.findViewById(R.id.tv_aftersale_name);
        tv_aftersale_message = (TextView) view.findViewById(R.id.tv_aftersale_message);
        tv_aftersale_time = (TextView) view.findViewById(R.id.tv_aftersale_time);

        initListener();
        request(REQUEST_CHECK_MESSAGE);
        request(SHOW_LATEST_MESSAGE);

        return view;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_system:
                Intent intent = new Intent(getActivity(), MessageShowActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.rl_business:
            case R.id.rl_aftersale:
                Toast.makeText(getActivity(), "敬请期待", Toast.LENGTH_SHORT).show();
            default:
                break;
        }
    }

    private void initListener() {
        rl_system.setOnClickListener(this);
    }

    @Override
    public Object doInBackground(int requestCode, String id) throws HttpException {
        switch (requestCode) {
            case SHOW_LATEST_MESSAGE:
                Log.d(TAG, "doInBackground: 请求第一页消息并显示最新一条消息");
                return action.getGetNewsRequest(1);
            case REQUEST_CHECK_MESSAGE:
                Log.i(TAG, "doInBackground: 查找未读消息");
                return action.getCheckWmReadNews();
        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case SHOW_LATEST_MESSAGE:// 查找第一条消息并显示
                WrapperPagerAllNewsResponse wrapper = (WrapperPagerAllNewsResponse) result;
                PagerAllNewsResponse pager = wrapper.getResult();
                Log.e(TAG, "onSuccess: request latest message, the number of records is "
                        + pager.getRecords().size());

                if (wrapper.getCode() == 200) {
                    if (pager.getRecords().size() > 0) {
                        AllNewsResponse latestMessage = pager.getRecords().get(0);
                        tv_system_message.setText(latestMessage.getWmContext());
                        tv_system_time.setText(latestMessage.getWmCreated());
                        //TODO 业务消息和售后消息显示
                    }
                } else if (wrapper.getCode() == 500) {
                    shortToast(wrapper.getMessage());
                }
                break;

            case REQUEST_CHECK_MESSAGE:
                WrapperCheckWmReadNewsResponse wrapperCheck = (WrapperCheckWmReadNewsResponse) result;
                CheckWmReadNewsResponse response = wrapperCheck.getResult();
                if (wrapperCheck.getCode() == 200) {
                    if (response.getCount() > 0) {
                        iv_redDot.setVisibility(View.VISIBLE);
                    } else {
                        iv_redDot.setVisibility(View.GONE);
                    }


                } else if (wrapperCheck.getCode() == 500) {
                    shortToast(wrapperCheck.getMessage());
                }
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        super.onFailure(requestCode, state, result);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: MessageFragment showing");
        request(REQUEST_CHECK_MESSAGE);
    }
}
