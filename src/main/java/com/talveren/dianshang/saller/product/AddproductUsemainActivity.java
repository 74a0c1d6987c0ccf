/*
 * Lets a seller pick a master-data product record to base a new product on. Records are fetched
 * page by page into a pull-to-refresh list through the BaseActivity request cycle. request(what)
 * leads to doInBackground, which builds the call, and then to onSuccess or onFailure, which update
 * the adapter and release the loading flag. Typing in the search box rewrites the shared
 * masterDataListRequest and reloads from page 1. Tapping a row expands it; its use button checks
 * the record with the server and, if accepted, opens CreatePageActivity, whose OK result is passed
 * back before this screen closes.
 */
package com.talveren.dianshang.saller.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talveren.dianshang.saller.App;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.refresh.RefreshListView;
import com.talveren.server.bean.IntentKV;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.request.GetMasterDataListRequest;
import com.talveren.server.response.GoodMasterDataQueryOutDTO;
import com.talveren.server.response.Response;
import com.talveren.server.response.WrapperPagerGoodMasterDataQueryOutDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddproductUsemainActivity extends BaseActivity implements RefreshListView.OnRefreshListener {

    /**
     * Request codes passed to request() and switched on in doInBackground, onSuccess and
     * onFailure: GET_GOODSLIST reloads from page 1, GET_GOODSLIST_MORE fetches the next page, and
     * TO_ADDGOODS_CHECK checks the chosen record.
     */
    private final static int GET_GOODSLIST = 100;
    private final static int GET_GOODSLIST_MORE = 101;
    private final static int TO_ADDGOODS_CHECK = 1003;
    /**
     * Request code for the CreatePageActivity launch; onActivityResult reacts only to results that
     * carry it.
     */
    private final static int RESULT_CODE = 1002;
    private EditText keyword_search;
    private RefreshListView lv;
    private MainproductAdapter myAdapter;
    /**
     * Chooses the request code in onLoadMore; doInBackground and onSuccess decide from the request
     * code, not from this flag.
     */
    private boolean isRefresh = false;
    /**
     * Keeps onLoadMore from starting a second load while one is outstanding; onLoadComplete clears
     * it on both success and failure.
     */
    private boolean isRunning = false;
    /**
     * Id of the record whose use button was tapped. doInBackground reads it for TO_ADDGOODS_CHECK,
     * and it is passed on to CreatePageActivity.
     */
    private String masterId;
    /**
     * Shared query. The search box changes its filter fields, and doInBackground sets its page
     * number just before each list call.
     */
    private GetMasterDataListRequest masterDataListRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addproduct_usemain);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        lv = (RefreshListView) findViewById(R.id.mainproduct_lv);
        lv.setListViewMode(2);
        lv.setOnRefreshListener(this);
        myAdapter = new MainproductAdapter(mContext, null);
        lv.setAdapter(myAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The underline is INVISIBLE exactly when getView drew the row collapsed, so its
                // visibility gives the current state and the tap flips it. The click position is
                // one more than the adapter index, hence position - 1.
                if (view.findViewById(R.id.underline).getVisibility() == View.INVISIBLE) {
                    myAdapter.getItem(position - 1).setExpand(true);
                } else {
                    myAdapter.getItem(position - 1).setExpand(false);
                }
                // Redraws so that getView shows or hides the button group according to the new
                // expand flag.
                myAdapter.notifyDataSetChanged();
            }
        });

        keyword_search = (EditText) findViewById(R.id.keyword_search);
        keyword_search.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Each edit restarts the search from page 1. For example, "12345" matches the digits
            // pattern and is sent as the master data id with an empty name, while "12a" is sent as
            // the name with id "0". An empty box resets both to the defaults set in onCreate.
            public void afterTextChanged(Editable s) {
                String key = keyword_search.getText().toString();
                if (TextUtils.isEmpty(key)) {
                    masterDataListRequest.setItemName("");
                    masterDataListRequest.setMasterDataId("0");
                } else {
                    Pattern patter = Pattern.compile("[0-9]{1,}");
                    Matcher matcher = patter.matcher(key);
                    if (matcher.matches()) {
                        masterDataListRequest.setMasterDataId(key);
                        masterDataListRequest.setItemName("");
                    } else {
                        masterDataListRequest.setItemName(key);
                        masterDataListRequest.setMasterDataId("0");
                    }
                }
                isRefresh = true;
                request(GET_GOODSLIST);
            }
        });
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Default query with every filter zero or empty, so the first load is unfiltered. It has
        // to exist before the first request, because doInBackground and the search watcher write
        // into it.
        masterDataListRequest = new GetMasterDataListRequest();
        masterDataListRequest.setCid(0);
        masterDataListRequest.setItemName("");
        masterDataListRequest.setMasterDataId("0");
        masterDataListRequest.setPlatformId1(0);
        masterDataListRequest.setPlatformId2(0);
        masterDataListRequest.setProductModel("");

        listViewFirstLoad();
    }

    @Override
    public void onRefresh() {
        // A pull-down always reloads page 1 and neither checks nor sets isRunning.
        isRefresh = true;
        request(GET_GOODSLIST);
    }

    @Override
    public void onLoadMore() {
        if (!isRunning) {
            isRunning = true;
            // Until the adapter has received any data, a load-more is turned into a first-page
            // load.
            if (myAdapter.hasFirstUpdate) {
                isRefresh = false;
            } else {
                isRefresh = true;
            }
            request(isRefresh ? GET_GOODSLIST : GET_GOODSLIST_MORE);
        }
    }

    /**
     * Starts the initial load through the list view's load-more path, but only while the adapter
     * has had no data.
     */
    public void listViewFirstLoad() {
        if (!myAdapter.hasFirstUpdate) {
            callStartLoadMore();
        }
    }

    public void callStartLoadMore() {
        lv.startLoadMore();
    }

    /**
     * Called on every list response, success or failure, so that the next load-more is allowed and
     * the list's loading indicator finishes.
     */
    private void onLoadComplete() {
        isRunning = false;
        lv.complete();
    }

    public void setLoadMoreMsg(String msg) {
        lv.setLoadMoreMsg(msg);
    }

    public MainproductAdapter getAdapter() {
        return myAdapter;
    }

    /**
     * Holds the fetched records and the paging state. page is the last page shown. hasFirstUpdate
     * becomes true on the first add, update or clear, and from then on nextPage behaves
     * differently.
     */
    private class MainproductAdapter extends BaseAdapter {

        Context context;
        public boolean hasFirstUpdate = false;
        public int page = 1;
        public int maxpage = 0;
        private String ftpDir = null;

        private List<GoodMasterDataQueryOutDTO> arrayData;
        private LayoutInflater mInflater;

        public MainproductAdapter(Context mContext, List<GoodMasterDataQueryOutDTO> goodList) {
            context = mContext;
            ftpDir = App.ftpDir;
            if (goodList != null) {
                arrayData = goodList;
            }
            if (arrayData == null) {
                arrayData = new ArrayList<>();
            }
            mInflater = LayoutInflater.from(mContext);
        }

        /**
         * Appends a further page and advances the page counter, so a later nextPage(false) asks
         * for the page after it.
         */
        public void add(List<GoodMasterDataQueryOutDTO> goodList) {
            hasFirstUpdate = true;
            page++;
            arrayData.addAll(goodList);
            notifyDataSetChanged();
        }

        /**
         * Replaces the whole list with a copy of the given records. page stays as nextPage(true)
         * left it, which is 1.
         */
        public void update(List<GoodMasterDataQueryOutDTO> goodList) {
            hasFirstUpdate = true;
            arrayData.clear();
            arrayData = new ArrayList<>(goodList);
            notifyDataSetChanged();
        }

        public void clear() {
            hasFirstUpdate = true;
            arrayData.clear();
            notifyDataSetChanged();
        }

        /**
         * Page to request. Before any data it returns the current page, which is 1 at start.
         * Afterwards a refresh resets page to 1 and returns 1, while a load-more returns page + 1.
         * For example, after two pages page is 2, so a load-more asks for 3 and add() then sets
         * page to 3.
         */
        public int nextPage(boolean isRefresh) {
            if (hasFirstUpdate) {
                if (isRefresh) {
                    page = 1;
                } else {
                    // the page counter itself only advances in add()
                    return page + 1;
                }
            }
            return page;
        }

        @Override
        public int getCount() {
            return arrayData.size();
        }

        @Override
        public GoodMasterDataQueryOutDTO getItem(int position) {
            return arrayData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.maindata_productlist_item, null);
                holder = new ViewHolder();
                holder.productname = (TextView) convertView.findViewById(R.id.product_name);
                holder.productcode = (TextView) convertView.findViewById(R.id.product_maincode);
                holder.producttype = (TextView) convertView.findViewById(R.id.product_type);
                holder.useMaindata = (ImageView) convertView.findViewById(R.id.use_image);
                holder.image = (ImageView) convertView.findViewById(R.id.image);
                holder.underline = convertView.findViewById(R.id.underline);
                holder.change_status_btngroup = (RelativeLayout) convertView.findViewById(R.id.change_status_btngroup);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final GoodMasterDataQueryOutDTO dataQueryOutDTO = getItem(position);
            if (dataQueryOutDTO != null) {
                // Rows are recycled, so every visible property, including the expand state and the
                // image, is set again for each position.
                if (dataQueryOutDTO.isExpand()) {
                    holder.underline.setVisibility(View.VISIBLE);
                    holder.change_status_btngroup.setVisibility(View.VISIBLE);
                } else {
                    holder.underline.setVisibility(View.INVISIBLE);
                    holder.change_status_btngroup.setVisibility(View.GONE);
                }
                holder.productname.setText(dataQueryOutDTO.getMasterDataName());
                holder.productcode.setText(dataQueryOutDTO.getMasterDataId());
                holder.producttype.setText(dataQueryOutDTO.getCategory());
                // The image URL is relative and is joined to the App.ftpDir captured in the
                // constructor. When the URL is empty, the image is cleared.
                if (!TextUtils.isEmpty(dataQueryOutDTO.getImageUrl())) {
                    Glide.with(context).load(ftpDir + dataQueryOutDTO.getImageUrl()).into(holder.image);
                } else {
                    Glide.with(context).load((String) null).into(holder.image);
                }
                //使用
                holder.useMaindata.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is replaced on each bind, so it captures this row's record
                        // and not one from an earlier use of the recycled view. The id goes into a
                        // field because doInBackground runs later and reads it from there.
                        masterId = dataQueryOutDTO.getMasterDataId();
                        request(TO_ADDGOODS_CHECK);
                    }
                });
            }
            return convertView;
        }

        public final class ViewHolder {
            public TextView productname;
            public TextView productcode;
            public TextView belongCategray;
            public TextView producttype;
            public ImageView image;
            public ImageView useMaindata;
            public View underline;
            public RelativeLayout change_status_btngroup;
        }
    }


    @Override
    public Object doInBackground(int what, String method) throws HttpException {
        switch (what) {
            case GET_GOODSLIST:
            case GET_GOODSLIST_MORE: {
                // The page is computed at request time from the request code: GET_GOODSLIST
                // starts again from page 1 and GET_GOODSLIST_MORE asks for the next page.
                masterDataListRequest.setPage(getAdapter().nextPage(what == GET_GOODSLIST));
                return action.getGetMasterDataListRequest(masterDataListRequest);
            }
            case TO_ADDGOODS_CHECK:
                // Sends the id saved by the most recently tapped use button.
                return action.getGetToAddGoodUseGMDRequest(masterId);
            default:
                break;
        }
        // Unknown codes make no call.
        return null;
    }


    @Override
    public void onSuccess(int what, Object result) {
        switch (what) {
            case GET_GOODSLIST:
            case GET_GOODSLIST_MORE: {
                onLoadComplete();
                // Whether this is a reload or a next page is taken from the request code.
                boolean refresh = what == GET_GOODSLIST;
                WrapperPagerGoodMasterDataQueryOutDTO dataQueryOutDTO = (WrapperPagerGoodMasterDataQueryOutDTO) result;
                // 200 fills the list and 2200 shows the server message; any other code leaves the
                // list unchanged.
                if (dataQueryOutDTO.getCode() == 200) {//success
                    List<GoodMasterDataQueryOutDTO> goodList = dataQueryOutDTO.getResult().getRecords();
                    MainproductAdapter adapter = getAdapter();
                    // An empty page on reload empties the list. On load-more it only shows the
                    // end-of-list message and keeps the existing rows.
                    if (goodList.size() == 0) {
                        if (refresh) {
                            adapter.clear();
                        } else {
                            setLoadMoreMsg("没有更多了~");
                        }
                    } else {
                        adapter.maxpage = dataQueryOutDTO.getResult().getTotalPage();
                        // adapter.page still holds the last page shown, because add() raises it
                        // only afterwards. For example, with totalPage 3 and page 3, a load-more
                        // that returns records passes 3 <= 3, so they are added and page becomes
                        // 4. Any later page is then dropped.
                        if (adapter.page <= adapter.maxpage) {
                            if (refresh) {
                                adapter.update(goodList);
                            } else {
                                adapter.add(goodList);
                            }
                        }
                    }
                } else if (dataQueryOutDTO.getCode() == 2200) {
                    shortToast(dataQueryOutDTO.getMessage());
                }
                break;
            }
            case TO_ADDGOODS_CHECK: {
                Response respon = (Response) result;
                if (respon.getCode() == 200) {
                    // Only a server approval opens the create page, carrying the checked id. Its
                    // result arrives in onActivityResult under RESULT_CODE.
                    startActivityWidthResult(CreatePageActivity.class, RESULT_CODE, IntentKV.set(masterId));
                } else {
                    shortToast(respon.getMessage());
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onFailure(int what, int errorCode, Object result) {
        switch (what) {
            case GET_GOODSLIST:
            case GET_GOODSLIST_MORE: {
                // The loading state is released on failure too; otherwise isRunning would stay
                // true and block every later load-more.
                onLoadComplete();
            }
            default:
                break;
        }
        // Runs for every request code, after the list handling.
        super.onFailure(what, errorCode, result);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the create page reports success, this screen passes OK to its own caller and
        // closes.
        if (resultCode == RESULT_OK && requestCode == RESULT_CODE) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }
}
