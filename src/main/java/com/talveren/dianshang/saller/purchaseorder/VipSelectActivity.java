/*
 * Lists the shop's members in pages of ten, with pull-to-refresh and a search box, and hands the
 * tapped member back to the caller. Every full reload goes through refresh, which resets the page
 * counter and issues GET_VIP_LIST. Scrolling to the end issues GET_VIP_NEXT_LIST. Both codes send
 * the same query, built from currentPage and the search text. onSuccess tells them apart only to
 * decide whether setData replaces the list or appends to it. setData advances currentPage and
 * decides whether more pages may follow.
 */
package com.talveren.dianshang.saller.purchaseorder;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talveren.dianshang.saller.App;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.myview.MyLoadMoreView;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.dianshang.saller.vipmanage.CallPhoneDialog;
import com.talveren.dianshang.saller.vipmanage.VipmanageItemAdapter;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.response.ShopCustomerReportDTO;
import com.talveren.server.response.WrapperPagerShopCustomerReportDTO;

import java.util.List;

/**
 * Picks the member a valet order is placed for: the shop's members page by page (vipList), with
 * a keyword search. Tapping a member returns it as the Parcelable extra "ShopCustomerReportDTO"
 * with RESULT_OK; "新增会员" opens the registration of a new member, and the list reloads when
 * this screen comes back.
 */
public class VipSelectActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request codes. The two list codes share one query and differ only in how the answer is
     * shown.
     */
    private static final int GET_VIP_LIST = 300;
    private static final int GET_VIP_NEXT_LIST = 301;
    /**
     * A page with fewer records than this is taken as the last one. It is not passed to
     * getVipListRequest, so it only decides when the list stops asking for more.
     */
    private static final int PAGE_SIZE = 10;

    /** The page the next request asks for, counting from 1. */
    private int currentPage = 1;

    private SwipeRefreshLayout swipe_layout;
    private EditText et_search;
    private VipmanageItemAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_select);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        initView();
        refresh();
    }

    private void initView() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AddNewMemberActivity.class);
            }
        });

        et_search = (EditText) findViewById(R.id.et_search);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads the list; typing alone leaves it as it
                // is.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    App.getApp().hideSoftKeyboard(VipSelectActivity.this, et_search);
                    refresh();
                    return true;
                }
                return false;
            }
        });

        swipe_layout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipe_layout.setOnRefreshListener(this);
        swipe_layout.setColorSchemeColors(Color.rgb(0x2F, 0xDF, 0xBD));

        RecyclerView rv_vip = (RecyclerView) findViewById(R.id.rv_vip);
        rv_vip.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new VipmanageItemAdapter(null, this);
        mAdapter.setLoadMoreView(new MyLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                request(GET_VIP_NEXT_LIST);
            }
        }, rv_vip);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                choose(mAdapter.getData().get(position));
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.call_phone) {
                    String phone = mAdapter.getData().get(position).getPhone();
                    // An empty number gets a toast instead of a dialog, so CallPhoneDialog never
                    // receives an empty number from here.
                    if (TextUtils.isEmpty(phone)) {
                        shortToast("电话号码为空");
                    } else {
                        new CallPhoneDialog(VipSelectActivity.this, phone).show();
                    }
                }
            }
        });
        rv_vip.setAdapter(mAdapter);
    }

    /**
     * Returns the member to the screen that asked for it.
     */
    private void choose(ShopCustomerReportDTO member) {
        Intent data = new Intent();
        data.putExtra("ShopCustomerReportDTO", member);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onRestart() {
        // Runs on any return to this screen after it was stopped, so the list and page counter
        // start over each time.
        super.onRestart();
        // A member registered meanwhile shows up.
        refresh();
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    private void refresh() {
        currentPage = 1;
        // Load-more is switched off while the first page loads, so a page request cannot run on
        // the old counter. Both the success and the failure answer to GET_VIP_LIST switch it back
        // on.
        mAdapter.setEnableLoadMore(false);
        swipe_layout.setRefreshing(true);
        request(GET_VIP_LIST);
    }

    @Override
    public Object doInBackground(int requestCode, String id) throws HttpException {
        switch (requestCode) {
            case GET_VIP_LIST:
            case GET_VIP_NEXT_LIST:
                // The keyword is read afresh for each request, for the first page and for later
                // ones.
                String keyword = et_search.getText().toString().trim();
                return action.getVipListRequest("", "", currentPage, keyword, "");
        }
        return super.doInBackground(requestCode, id);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case GET_VIP_LIST:
            case GET_VIP_NEXT_LIST:
                // Only a GET_VIP_LIST answer replaces the list; an answer for a later page is
                // appended.
                boolean first = requestCode == GET_VIP_LIST;
                swipe_layout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                WrapperPagerShopCustomerReportDTO dto = (WrapperPagerShopCustomerReportDTO) result;
                if (dto != null && dto.getCode() == 200 && dto.getResult() != null) {
                    setData(first, dto.getResult().getRecords());
                } else {
                    // A refused first page leaves the old list in place. A refused later page
                    // marks the footer as failed so it can be retried, and the retry asks for the
                    // same page because currentPage was not advanced.
                    if (!first) {
                        mAdapter.loadMoreFail();
                    }
                    // A non-200 answer shows its message, except when the code is 900.
                    if (dto != null && dto.getCode() != 900) {
                        shortToast(dto.getMessage());
                    }
                }
                break;
        }
        super.onSuccess(requestCode, result);
    }

    @Override
    public void onFailure(int requestCode, int errorCode, Object obj) {
        switch (requestCode) {
            case GET_VIP_LIST:
                // A failed first page only stops the spinner and keeps the old list.
                swipe_layout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case GET_VIP_NEXT_LIST:
                mAdapter.loadMoreFail();
                break;
        }
        super.onFailure(requestCode, errorCode, obj);
    }

    /**
     * Shows a page: the first one replaces the list, later ones are appended. A page shorter than
     * PAGE_SIZE is the last.
     */
    private void setData(boolean first, List<ShopCustomerReportDTO> records) {
        // The counter moves before the records are checked, so even an empty page advances it.
        // After refresh, the first answer leaves it at 2, and the next load asks for page 2.
        currentPage++;
        int size = records == null ? 0 : records.size();
        if (first) {
            mAdapter.setNewData(records);
            if (size == 0) {
                shortToast("暂无会员");
            }
        } else if (size > 0) {
            mAdapter.addData(records);
        }
        // For example, pages of 10, 10 and 3 end after the third. If the last page holds exactly
        // 10, one more request returns 0 records and ends the list. loadMoreEnd gets first as its
        // gone flag, so a short first page shows no end footer.
        if (size < PAGE_SIZE) {
            mAdapter.loadMoreEnd(first);
        } else {
            mAdapter.loadMoreComplete();
        }
    }
}
