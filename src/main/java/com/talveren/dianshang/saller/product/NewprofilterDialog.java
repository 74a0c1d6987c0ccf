/*
 * Shows a right-aligned product filter panel with three sections: status, brand and shop category.
 * Each section is a grid that starts collapsed to at most its first three entries and expands to
 * the full list from the response when its header is tapped. Tapping a category opens a second
 * grid of that category's children. Taps only record positions in the Integer fields; confirm
 * turns them into a status string, a brand id, a child category id and a shop id for the
 * OnFilterListener, and reset clears them. The constructor fills the lists, onCreate sizes the
 * window, and initView wires every grid and button.
 */
package com.talveren.dianshang.saller.product;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.utils.ValueSwitch;
import com.talveren.server.response.WrapperScreenBaseInfoResponse;

import java.util.ArrayList;
import java.util.List;

public class NewprofilterDialog extends Dialog {

    private RelativeLayout proState;
    private RelativeLayout proClassify;
    private RelativeLayout proBrand;
    private ImageView moreState, lessState;
    private ImageView moreClassify, lessClassify;
    private ImageView moreBrand, lessBrand;
    private LinearLayout reclassifyGroup;
    private Button reset;
    private Button confirm;
    private String contentTxt;
    private GridView stateItemGrid, brandItemGrid, classifyGroup, secondClassify;
    private NewGoodsTypeAdapter adapter;
    private NewproGriditemAdapter prostateAdapter;
    private NewBrandAdapter probrandAdapter;
    private Context context;
    private WrapperScreenBaseInfoResponse response;
    private ScrollView myscrollview;
    /**
     * Full lists from the response. They stay empty when the response is null or its code is not
     * 200. Positions picked in the grids are always looked up in these full lists at confirm.
     */
    private List<String> proStateItem = new ArrayList<>();
    private List<WrapperScreenBaseInfoResponse.ResultBean.BrandsBean> proBrandItem = new ArrayList<>();
    private List<WrapperScreenBaseInfoResponse.ResultBean.ShopCidListBean> proCategory =
            new ArrayList<>();


    /**
     * Collapsed lists holding the first three entries or fewer of each full list, in the same
     * order. Because each is a prefix of its full list, a position picked while collapsed names
     * the same item in the full list.
     */
    private List<String> proTwoStateItem = new ArrayList<>(3);
    private List<WrapperScreenBaseInfoResponse.ResultBean.BrandsBean> proTwoBrandItem = new ArrayList<>(3);
    private List<WrapperScreenBaseInfoResponse.ResultBean.ShopCidListBean> proTwoCategory =new ArrayList<>(3);
    /**
     * These are static, so every instance of this dialog shares the highlighted positions. They
     * are re-applied whenever a section is expanded or collapsed, and reset and confirm set them
     * to 0.
     */
    private static int stateLastPosition;
    private static int brandLastPosition;
    private static int classifyLastPosition;
    /**
     * Picked positions stay null until a tap. A null here makes confirm pass null for that filter,
     * or an empty shop id for the category.
     */
    private Integer stateItemPos = null;
    private Integer brandItemPos = null;
    private Integer classItemPos = null;
    /**
     * Position in the child-category grid. It only means something together with classItemPos, and
     * confirm ignores it unless both are set.
     */
    private Integer reclassItemPos = null;

    public NewprofilterDialog(Context context,
                           WrapperScreenBaseInfoResponse response) {
        super(context, R.style.dialog);
        this.context = context;
        this.response = response;

        // Only a code of 200 fills the lists; any other result leaves every grid empty.
        if (response != null && response.getCode()==200) {
            proStateItem        = response.getResult().getItemStatusEnum();
            proBrandItem        = response.getResult().getBrands();
            proCategory         = response.getResult().getShopCidList();

            // Only indexes 0 to 2 are copied. Five statuses give proTwoStateItem the first three,
            // and two statuses give it both.
            for (int i =0; i < proStateItem.size(); i++) {
                if (i <3) {
                    proTwoStateItem.add(proStateItem.get(i));
                }
            }

            for (int i =0; i < proBrandItem.size(); i++) {
                if (i <3) {
                    proTwoBrandItem.add(proBrandItem.get(i));
                }
            }

            for (int i =0; i < proCategory.size(); i++) {
                if (i < 3) {
                    proTwoCategory.add(proCategory.get(i));
                }
            }
        }

    }

    /**
     * Stores the text and returns this, so the call can be chained after the constructor.
     */
    public NewprofilterDialog setContent(String txt) {
        contentTxt = txt;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to contain every id that initView looks up.
        setContentView(R.layout.newpro_manage_filtrate);
        setCancelable(true); // 可以用“返回键”取消
        setCanceledOnTouchOutside(true);
        Window dialogWindow = this.getWindow();
        // Right gravity plus a 136 dp left padding on the decor view leaves an empty strip on the
        // left, which onTouchEvent treats as outside the panel.
        dialogWindow.setGravity(Gravity.RIGHT);
        View v = dialogWindow.getDecorView();
        v.setPadding(ValueSwitch.dip2px(context, 136),0,0,0);
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.WRAP_CONTENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        // Runs after setContentView because it finds every view in that layout.
        initView();
    }

    private void initView() {
        proState            = (RelativeLayout)this.findViewById(R.id.prostate);
        proClassify         = (RelativeLayout)this.findViewById(R.id.proclassify);
        proBrand            = (RelativeLayout)this.findViewById(R.id.probrand);
        moreState           = (ImageView)this.findViewById(R.id.state_more);
        lessState           = (ImageView)this.findViewById(R.id.state_less);
        moreClassify        = (ImageView)this.findViewById(R.id.classify_more);
        lessClassify        = (ImageView)this.findViewById(R.id.classify_less);
        moreBrand           = (ImageView)this.findViewById(R.id.brand_more);
        lessBrand           = (ImageView)this.findViewById(R.id.brand_less);
        reclassifyGroup     = (LinearLayout)this.findViewById(R.id.reclassify_group);
        reset               = (Button)this.findViewById(R.id.reset);
        confirm             = (Button)this.findViewById(R.id.confirm);
        stateItemGrid       = (GridView)this.findViewById(R.id.prostate_item);
        brandItemGrid       = (GridView)this.findViewById(R.id.probrand_item);
        classifyGroup       = (GridView)this.findViewById(R.id.proClassifyItem);
        secondClassify      = (GridView)this.findViewById(R.id.reclassify);
        myscrollview        = (ScrollView)this.findViewById(R.id.myscrollview);
        myscrollview.setFocusable(true);
        myscrollview.setFocusableInTouchMode(true);
        myscrollview.requestFocus();

        // A transparent selector stops GridView from drawing its default press highlight over the
        // items.
        stateItemGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        prostateAdapter = new NewproGriditemAdapter(context);
        prostateAdapter.setData(proTwoStateItem);
        stateItemGrid.setAdapter(prostateAdapter);
        stateItemGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is relative to whichever list is showing. Because the collapsed
                // list is a prefix of proStateItem, the same index still works at confirm.
                stateItemPos = position;
                prostateAdapter.setSelection(position);
                prostateAdapter.notifyDataSetChanged();
                // After setSelection, the adapter's lastPosition is copied into the static field
                // so the header toggle can restore the highlight later.
                stateLastPosition = prostateAdapter.lastPosition;
            }
        });

        brandItemGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));

        probrandAdapter = new NewBrandAdapter(context);
        probrandAdapter.setData(proTwoBrandItem);
        brandItemGrid.setAdapter(probrandAdapter);
        brandItemGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                brandItemPos = position;
                probrandAdapter.setSelection(position);
                probrandAdapter.notifyDataSetChanged();
                brandLastPosition = probrandAdapter.lastPosition;
            }
        });

        classifyGroup.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new NewGoodsTypeAdapter(context);
        adapter.setData(proTwoCategory);
        classifyGroup.setAdapter(adapter);
        classifyGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                classItemPos = position;
                // Picking another parent clears the child pick, so confirm cannot pair the new
                // parent with a child index left over from the old one.
                reclassItemPos = null;
                adapter.setSelection(position);
                adapter.notifyDataSetChanged();
                classifyLastPosition = adapter.lastPosition;
                reclassifyGroup.setVisibility(View.VISIBLE);
                secondClassify.setSelector(new ColorDrawable(Color.TRANSPARENT));
                // Every category tap builds a new child adapter and listener. The listener
                // captures this adapter, so child taps always highlight within the current
                // parent's children.
                final NewTwoGoodsTypeAdapter protwoClassifyAdapter = new NewTwoGoodsTypeAdapter(context);
                secondClassify.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        reclassItemPos = position;
                        protwoClassifyAdapter.setSelection(position);
                        protwoClassifyAdapter.notifyDataSetChanged();

                    }
                });

                // Children are read from proCategory at the tapped position. This matches the
                // tapped item whether the grid is collapsed or expanded.
                protwoClassifyAdapter.setData(proCategory.get(position).getChildShopCategory());
                secondClassify.setAdapter(protwoClassifyAdapter);
            }
        });

        // Puts every section back to collapsed, with the "more" icon showing, and hides the second
        // level. The picked positions in stateItemPos and the other three are cleared.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateItemPos = null;
                brandItemPos = null;
                classItemPos = null;
                reclassItemPos = null;
                // Along with clearing the picks, the static highlights go back to 0 and each grid
                // is given its collapsed list again.
                stateLastPosition = 0;
                classifyLastPosition = 0;
                brandLastPosition = 0;
                // Each icon pair is swapped only when its section is expanded, so collapsed
                // sections are left as they are.
                if (moreState.getVisibility() == View.GONE) {
                    moreState.setVisibility(View.VISIBLE);
                    lessState.setVisibility(View.GONE);
                }

                if (moreClassify.getVisibility() == View.GONE) {
                    moreClassify.setVisibility(View.VISIBLE);
                    lessClassify.setVisibility(View.GONE);
                }

                if (moreBrand.getVisibility() == View.GONE) {
                    moreBrand.setVisibility(View.VISIBLE);
                    lessBrand.setVisibility(View.GONE);
                }
                reclassifyGroup.setVisibility(View.GONE);
                prostateAdapter.setData(proTwoStateItem);
                prostateAdapter.notifyDataSetChanged();
                probrandAdapter.setData(proTwoBrandItem);
                probrandAdapter.notifyDataSetChanged();
                adapter.setData(proTwoCategory);
                adapter.notifyDataSetChanged();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm collapses the lists and hides the child grid but keeps the picked
                // positions, so they remain set on this instance until reset is tapped.
                stateLastPosition = 0;
                classifyLastPosition = 0;
                brandLastPosition = 0;
                reclassifyGroup.setVisibility(View.GONE);
                prostateAdapter.setData(proTwoStateItem);
                prostateAdapter.notifyDataSetChanged();
                probrandAdapter.setData(proTwoBrandItem);
                probrandAdapter.notifyDataSetChanged();
                adapter.setData(proTwoCategory);
                adapter.notifyDataSetChanged();
                // setOnFilterListener has to be called before confirm is tapped, because listener
                // is called directly. The category id needs both levels picked, while the shop id
                // comes from the parent alone. For example, classItemPos 1 with reclassItemPos 2
                // sends the cid of proCategory[1]'s third child and proCategory[1]'s shop id.
                listener.OnFilterClick(NewprofilterDialog.this,v,
                        stateItemPos == null ? null :proStateItem.get(stateItemPos), // 商品状态
                        brandItemPos == null ? null :proBrandItem.get(brandItemPos).getBrandId(), // 品牌id
                        classItemPos == null || reclassItemPos == null ? null :
                                proCategory.get(classItemPos).getChildShopCategory().get(reclassItemPos).getCid(), // 商品类目id
                        classItemPos == null ? "" : proCategory.get(classItemPos).getShopId()); // 店铺id

            }
        });


        // Which icon is visible tells the state: a visible "more" icon means the section is
        // collapsed, so the tap expands it to proStateItem; otherwise the tap collapses it to
        // proTwoStateItem. In both cases the stored highlight is re-applied after the data swap.
        proState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (moreState.getVisibility() == View.VISIBLE) {
                    moreState.setVisibility(View.GONE);
                    lessState.setVisibility(View.VISIBLE);
                    prostateAdapter.setData(proStateItem);
                    prostateAdapter.setSelection(stateLastPosition);
                    prostateAdapter.notifyDataSetChanged();
                }
                else {
                    moreState.setVisibility(View.VISIBLE);
                    lessState.setVisibility(View.GONE);
                    prostateAdapter.setData(proTwoStateItem);
                    prostateAdapter.setSelection(stateLastPosition);
                    prostateAdapter.notifyDataSetChanged();
                }
            }
        });

        // This is the same toggle as the status header, using the category lists. The child grid
        // keeps whatever it showed.
        proClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moreClassify.getVisibility() == View.VISIBLE) {
                    moreClassify.setVisibility(View.GONE);
                    lessClassify.setVisibility(View.VISIBLE);
                    adapter.setData(proCategory);
                    adapter.setSelection(classifyLastPosition);
                    adapter.notifyDataSetChanged();
                }
                else {
                    moreClassify.setVisibility(View.VISIBLE);
                    lessClassify.setVisibility(View.GONE);
                    adapter.setData(proTwoCategory);
                    adapter.setSelection(classifyLastPosition);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // This is the same toggle as the status header, using the brand lists and
        // brandLastPosition.
        proBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moreBrand.getVisibility() == View.VISIBLE) {
                    moreBrand.setVisibility(View.GONE);
                    lessBrand.setVisibility(View.VISIBLE);
                    probrandAdapter.setData(proBrandItem);
                    probrandAdapter.setSelection(brandLastPosition);
                    probrandAdapter.notifyDataSetChanged();
                }
                else {
                    moreBrand.setVisibility(View.VISIBLE);
                    lessBrand.setVisibility(View.GONE);
                    probrandAdapter.setData(proTwoBrandItem);
                    probrandAdapter.setSelection(brandLastPosition);
                    probrandAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private OnFilterListener listener;

    public void setOnFilterListener(OnFilterListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the chosen filters. state, brandId and classifyId may each be null, while storeId
     * is an empty string when no category was picked.
     */
    public interface OnFilterListener{
        public void OnFilterClick(NewprofilterDialog dialog, View view,
                                  String state, Integer brandId, Integer classifyId,
                                  String storeId);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is handled here. An up inside the left strip, 0 to 136 converted,
        // dismisses the dialog, and any other up goes to the base handler.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        //当用户点击空白区域时 Dialog消失
        if(event.getX()>0&&event.getX()<ValueSwitch.dip2px(context,136)){
            // Returns true to mark the up event as handled once the dialog is dismissed.
            dismiss();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
