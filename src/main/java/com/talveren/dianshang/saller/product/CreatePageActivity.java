/*
 * Drives a seller's product form in two modes, chosen in onCreate by the IntentKV key "edit":
 * creating a product from master data, or editing an existing item. Every network call goes
 * through request(code); doInBackground maps the code to an action call, and onSuccess or
 * onFailure handles the reply, often by issuing the next request. For example, GET_GOODS_DETAIL
 * leads to setData, which issues GET_PLANT_FORM_CATE and GET_ATTRIBUTE. The checked sale values in
 * mData are combined by getSelectTags and Dikaerji0 into saleAttrGroup and imageSettingGroup, two
 * lists that share indexes. Saving runs saveImage's checks, then any pending uploads, then save or
 * saveEdit, and finally an optional free-text id lookup before REQUEST_SAVE.
 */
package com.talveren.dianshang.saller.product;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talveren.dianshang.saller.App;
import com.talveren.dianshang.saller.R;
import com.talveren.dianshang.saller.adapter.ImageSettingGroupAdapter;
import com.talveren.dianshang.saller.adapter.SaleAttrGroupAdapter;
import com.talveren.dianshang.saller.adapter.ShuXingAdapter;
import com.talveren.dianshang.saller.base.BaseActivity;
import com.talveren.dianshang.saller.bean.ImageSettingGroupItem;
import com.talveren.dianshang.saller.bean.PositionAttr;
import com.talveren.dianshang.saller.bean.SaleAttrGroupItem;
import com.talveren.dianshang.saller.bean.ShuXingItem;
import com.talveren.dianshang.saller.bean.TagItem;
import com.talveren.dianshang.saller.bean.VideoItem;
import com.talveren.dianshang.saller.myview.MyDialog;
import com.talveren.dianshang.saller.ordercenter.waitdelivery.ChooseLogisticsDialog;
import com.talveren.dianshang.saller.ordercenter.waitdelivery.DialogItemAdapter;
import com.talveren.dianshang.saller.product.adapter.MyReclyAdapter;
import com.talveren.dianshang.saller.utils.MoneyTextWatcher;
import com.talveren.dianshang.saller.utils.StatusBar;
import com.talveren.server.bean.IntentKV;
import com.talveren.server.network.http.HttpException;
import com.talveren.server.network.upload.OnUploadListener;
import com.talveren.server.network.upload.UploadFile;
import com.talveren.server.network.upload.UploadManager;
import com.talveren.server.request.DeleteSaleAttrRequest;
import com.talveren.server.request.EditGoodsInfoRequest;
import com.talveren.server.request.GetChildCategoryRequest;
import com.talveren.server.request.GetType2AttrValueldRequest;
import com.talveren.server.request.ModifySaleAttrRequest;
import com.talveren.server.request.SaveRequest;
import com.talveren.server.request.SaveShopSellAttributeRequest;
import com.talveren.server.response.CategoryResponse;
import com.talveren.server.response.FreightTemplastRespone;
import com.talveren.server.response.GetPlantformCategoryRespone;
import com.talveren.server.response.GoodsInfo;
import com.talveren.server.response.ItemAttrDTO;
import com.talveren.server.response.ItemAttrValueDTO;
import com.talveren.server.response.ItemBrandDTO;
import com.talveren.server.response.ItemMasterDetailResponse;
import com.talveren.server.response.MasterDataAttrType;
import com.talveren.server.response.PlantCategoryResult;
import com.talveren.server.response.PlantValueList;
import com.talveren.server.response.ProductEditSkuTemp;
import com.talveren.server.response.Response;
import com.talveren.server.response.SellPriceDTO;
import com.talveren.server.response.SellerItemDetailResponse;
import com.talveren.server.response.ShopCategorySellerDTO;
import com.talveren.server.response.ShopFreightTemplateDTO;
import com.talveren.server.response.SkuInfoDTO;
import com.talveren.server.response.WrapperItemMasterDetailResponse;
import com.talveren.server.response.WrapperListCategoryResponse;
import com.talveren.server.response.WrapperListItemAttrDTO;
import com.talveren.server.response.WrapperListItemAttrValueDTO;
import com.talveren.server.response.WrapperListItemBrandDTO;
import com.talveren.server.response.WrapperListShopCategorySellerDTO;
import com.talveren.server.response.WrapperListShopFreightTemplateDTO;
import com.talveren.server.response.WrapperPicUploadResponse;
import com.talveren.server.response.WrapperSellerItemDetailResponse;
import com.talveren.server.utils.FileUtil;
import com.talveren.server.utils.NLog;
import com.talveren.server.utils.PinyinComparator;
import com.talveren.server.widget.ProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Holds the state of both modes in fields. editType decides whether editGoodsInfo or saveRequest
 * is the live request, and onCreate creates only the one for its mode, so the other stays null.
 * Any branch that picks one of them must test editType first.
 */
public class CreatePageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read from the SELFSHOP extra in onCreate. Together with editType, it lets saveImage skip the
     * stock check and puts the price-row adapter into its self mode through setIsSelf.
     */
    private boolean isSelfShop = true;
    /**
     * Tells the shared GET_CHILD_CATEGORY/GET_FIRST_CATEGORY success case which list to fill: 0
     * fills firstCate, 1 fills scendCate and 2 fills thirdCate. It starts at 0 so the startup
     * GET_FIRST_CATEGORY reply lands in firstCate. openCateDialog raises it before each child
     * request.
     */
    private int getCateLvel = 0;
    /**
     * A value of -1 means no platform category has been picked in the dialogs. cateSecondClick and
     * cateThirdClick refuse while it is -1, and save() copies it into the request's cid only once
     * it has changed.
     */
    private int cateId = -1;

    /**
     * Request codes handed to request() and switched on in doInBackground, onSuccess and
     * onFailure. All the values below are distinct. They must stay distinct, because a single
     * switch routes every one of them.
     */
    private static final int GET_SHOP_CATES = 102;
    private static final int GET_CHILD_CATEGORY = 115;
    private static final int GET_MASTER = 103;
    private static final int DELETE_SALEATTR = 110;
    private static final int GET_PLANT_FORM_CATE = 116;
    private static final int REQUEST_SAVE = 100;
    private static final int GET_FRIST_CATES = 101;
    private static final int GET_BRAND = 104;
    private static final int GET_FREIGHT = 105;
    private static final int GET_GOODS_DETAIL = 107;
    private static final int GET_FREIGHT_TEMPLATE = 108;
    private static final int GET_ATTRIBUTE = 109;
    private static final int ADD_SALEATTR = 111;
    private static final int EDIT_SALEATTR = 112;
    private static final int ADD_SALEATTR_TYPE2 = 113;
    private static final int GET_FIRST_CATEGORY = 114;
    /**
     * Used only for upload progress in the upload listener. Every other wait in this class uses
     * the static ProgressDialog.show and disMiss pair.
     */
    ProgressDialog progressDialog;

    private View mView;
    private PopupWindow mPopup;
    private ImageView iv_back;
    private RelativeLayout rl_panel;
    private LinearLayout ll_saleattr_add;
    private LinearLayout ll_saleattr_newItem;
    private TextView tv_newItem_tip;
    private EditText et_newItem_name;
    private TextView tv_newItem_confirm;
    private TextView tv_confirm;
    private TextView tv_cancel;
    private TextView page_title;
    private ImageView iv_commodity_picture;
    private Button btn_uploadVideo;
    private JzvdStd upload_video;
    private Uri video_uri;
    private Button uploadMainImage;
    private RelativeLayout rl_add_prodetail_info;
    private RichEditor ret_prodetail_info;
    private RelativeLayout rl_add_package_info;
    private RichEditor ret_package_info;
    private RelativeLayout rl_add_aftersale_info;
    private RichEditor ret_aftersale_info;
    private EditText salePrice;

    /**
     * Request code for the VideoUploadActivity result. onActivityResult tests it after the image
     * codes 1 and 2, so it has to differ from those and from the editor codes 401 to 403.
     */
    public static int UPLOAD_VIDEO = 3;
    /**
     * Remember which sale attribute an async add, edit or delete targets: a parent alone for a
     * whole attribute, or a parent plus a child for one value. The matching onSuccess case patches
     * mData from them once the server agrees, and hasChild() tells the two cases apart.
     */
    private PositionAttr deletePosition;
    private PositionAttr savePosition;
    private PositionAttr modifyPosition;

    private Button saveBtn;
    /**
     * Master-data id, taken from IntentKV in create mode and sent by GET_MASTER.
     */
    private String masterId;

    private RecyclerView rv_shuxing;
    /**
     * Sale attributes shown by ShuXingAdapter. Each item's tag list ends with a sentinel TagItem
     * named "end": the save methods skip it, and new values are inserted in front of it. The list
     * is null until initSaleAttr or the master setData builds it, and initAdapter needs it to be
     * set.
     */
    private List<ShuXingItem> mData;
    private ShuXingAdapter mAdapter;

    /**
     * Shop categories. The top level comes from GET_FRIST_CATES, and the children of parentCid
     * come from GET_SHOP_CATES. The child list is reset to null when the top level changes, and
     * secondClassClick reads null as "pick the first level first".
     */
    private List<ShopCategorySellerDTO> categorySellerDTOS;
    private List<ShopCategorySellerDTO> categorySellerDTOSChild;
    /**
     * Platform category levels, each filled according to getCateLvel. Picking a higher level sets
     * the lower lists to null, so children of the previous pick are not offered.
     */
    private List<CategoryResponse> firstCate;
    private List<CategoryResponse> scendCate;
    private List<CategoryResponse> thirdCate;
    private List<ItemBrandDTO> itemBrandDTOS;
    private List<ShopFreightTemplateDTO> shopFreightTemplateDTOS;
    private List<ItemAttrDTO> itemAttrDTOList;
    private List<ItemAttrDTO> itemSaleAttrDTOList;

    /**
     * Edit mode keeps the loaded item in itemDetailResponse, and create mode keeps the master data
     * in masterDetailResponse. saveEdit and save read the one for their mode to fill fields the
     * form does not show.
     */
    private SellerItemDetailResponse itemDetailResponse;
    private ItemMasterDetailResponse masterDetailResponse;
    private SaleAttrGroupAdapter.SaleAttrOnChange saleAttrOnChange;

    /**
     * Request bodies that are reused across calls. doInBackground reads whichever body the code
     * selects, so each one must be filled before its request() is issued.
     */
    private SaveRequest saveRequest;
    private EditGoodsInfoRequest editGoodsInfo;
    private SaveShopSellAttributeRequest saveShopSellAttributeRequest;
    private DeleteSaleAttrRequest deleteSaleAttrRequest;
    private ModifySaleAttrRequest modifySaleAttrRequest;
    /**
     * Rebuilt by save and saveEdit, with one entry per free-text (type 2) attribute. A non-empty
     * list sends the save through ADD_SALEATTR_TYPE2 first.
     */
    private List<GetType2AttrValueldRequest> type2AttrValueldRequests;

    /**
     * shopId comes from the SHOPID extra. parentCid, cid, brandId and freightId hold ids that
     * openCateDialog looks up by name, and itemId is the id of the item being edited.
     */
    private int shopId;
    private int parentCid;
    private int cid;
    private int brandId;
    private int freightId;
    private int itemId;

    /**
     * Attaches a MoneyTextWatcher to each of the three price fields. It is called at the end of
     * onCreate, after ButterKnife has bound those fields.
     */
    public void initEditWatcher() {
        sale_price.addTextChangedListener(new MoneyTextWatcher(sale_price));
        market_direct_price.addTextChangedListener(new MoneyTextWatcher(market_direct_price));
        cost_price.addTextChangedListener(new MoneyTextWatcher(cost_price));
    }

    /**
     * Service-type radio group. Its three buttons map to ExtnServiceType "0", "1" and "2" when
     * saving, and the edit setData maps those values back to the buttons.
     */
    @Bind(R.id.check_group)
    public RadioGroup check_group;

    @Bind(R.id.product_type)
    public EditText product_type;

    /**
     * Both modes hide this selector and show the read-only category row instead.
     */
    @Bind(R.id.platform_category_select)
    public LinearLayout platform_category_select;
    @Bind(R.id.platform_category_str)
    public LinearLayout platform_category_str;

    @Bind(R.id.allcatename)
    public TextView allcatename;

    @Bind(R.id.cate_first)
    public TextView cate_first;

    @Bind(R.id.cate_second)
    public TextView cate_second;

    @Bind(R.id.cate_third)
    public TextView cate_third;

    /**
     * Action of the save button. It checks the form in order and stops at the first failure with a
     * toast. It then queues the files not yet sent and starts the upload, whose onFinish continues
     * the save. When nothing needs uploading, it calls save or saveEdit directly.
     */
    public void saveImage() {
        if (TextUtils.isEmpty(first_class.getText())) {
            shortToast("请选择一级分类");
            return;
        }
        if (TextUtils.isEmpty(second_class.getText())) {
            shortToast("请选择二级分类");
            return;
        }
        if (TextUtils.isEmpty(product_name.getText())) {
            shortToast("请填写商品名称");
            return;
        }
        if (TextUtils.isEmpty(advertisement.getText())) {
            shortToast("请填写广告语");
            return;
        }
        if (TextUtils.isEmpty(template_txt.getText())) {
            shortToast("请选择运费模板");
            return;
        }
        if (TextUtils.isEmpty(sale_price.getText())) {
            shortToast("请填写销售价");
            return;
        }

        // Compared only when a suggested retail price is entered. For example, a sale price of 120
        // against a retail price of 100 is refused, while 80 passes.
        if (!TextUtils.isEmpty(market_direct_price.getText()) && Double.parseDouble(sale_price.getText().toString()) > Double.parseDouble(market_direct_price.getText().toString())) {
            shortToast("销售价不能大于建议零售价!");
            return;
        }
        // Entering a retail price makes the price description required.
        if (!TextUtils.isEmpty(market_direct_price.getText()) && TextUtils.isEmpty(price_describe.getText())) {
            shortToast("请填写价格描述");
            return;
        }

        // The main image counts as present if the request already carries URLs (setData copies the
        // first stored picture) or if a newly picked local path is in selectMainImg.
        if (editType) {
            if (editGoodsInfo.getPicUrls() == null && TextUtils.isEmpty(selectMainImg)) {
                shortToast("请添加商品主图");
                return;
            }
        } else {
            if (saveRequest.getPicUrls() == null && TextUtils.isEmpty(selectMainImg)) {
                shortToast("请添加商品主图");
                return;
            }
        }

        // Product attributes pass when at least one of them has a default: a checked child for
        // choose-type 1, or non-empty text for type 2. The type-1 break leaves only the inner
        // loop, while the type-2 break ends the scan. The result is the same either way, because
        // isCheck never returns to false.
        boolean isCheck = false;
        for (MasterDataAttrType masterDataAttrType : attrAdapter.getData()) {
            if (masterDataAttrType.getAttrChoseType() == 1) {
                if (masterDataAttrType.getChild() != null) {
                    for (MasterDataAttrType masterDataAttrType2 : masterDataAttrType.getChild()) {
                        if (masterDataAttrType2.isCheck()) {
                            isCheck = true;
                            break;
                        }
                    }
                }
            } else if (masterDataAttrType.getAttrChoseType() == 2) {
                if (!TextUtils.isEmpty(masterDataAttrType.getValueName())) {
                    isCheck = true;
                    break;
                }
            }
        }
        if (!isCheck) {
            shortToast("商品属性必须要有默认项！");
            return;
        }


        // At least one sale attribute must exist in mData.
        if (mData.size() == 0) {
            shortToast("请添加销售属性");
            return;
        }

        // imageSettingGroup has one entry per combination of checked values, so an empty list
        // means no sale value is checked.
        if (imageSettingGroup.size() == 0) {
            shortToast("商品销售属性不能为空(至少选择1个)");
            return;
        }

        // Reads the price row from saleAttrGroupAdapter and the pictures from imageSettingGroup at
        // the same index i. The two lists must therefore stay in step, as refreshGroup builds
        // them.
        if (imageSettingGroup.size() > 0) {
            boolean isCompleted = true;
            for (int i = 0; i < imageSettingGroup.size(); i++) {
                SaleAttrGroupItem item = saleAttrGroupAdapter.getData().get(i);
                // A price that is empty or exactly "0.0" counts as missing. Text such as "0" or
                // "0.00" gets past this check.
                if (TextUtils.isEmpty(item.getSKUPrice()) || item.getSKUPrice().equals("0.0")) {
                    shortToast("SKU的销售价不能为空!");
                    isCompleted = false;
                    break;
                }
                if (TextUtils.isEmpty(item.getSKUCode())) {
                    shortToast("商家SKU编码不能为空!");
                    isCompleted = false;
                    break;
                }
                // Stock may be left empty only when a self-run shop's item is being edited, the
                // same case in which the adapter is put into self mode.
                if (!(editType && isSelfShop) && TextUtils.isEmpty(item.getSKUStock())) {
                    shortToast("商家SKU库存不能为空!");
                    isCompleted = false;
                    break;
                }
                // A combination needs at least one real picture. Empty slots hold the text "null",
                // and any entry of 10 characters or fewer counts as empty, so "null" can never
                // pass.
                List<String> skus = imageSettingGroup.get(i).getImages();
                boolean isNull = true;
                for (int i1 = 0; i1 < skus.size(); i1++) {
                    String image = skus.get(i1);
                    if (!TextUtils.isEmpty(image) && image.length() > 10) {
                        isNull = false;
                        break;
                    }
                }
                if (isNull) {
                    shortToast("SKU图片请上传完整!");
                    isCompleted = false;
                    break;
                }
            }
            if (!isCompleted) {
                return;
            }
        }


        // Starts a fresh queue for this save. The main image and the video carry the type codes
        // uploadMainImg and uploadVideo at position 0. SKU images carry a parent (the combination
        // index) and a position (the slot, 0 to 4), so the results can be put back where they came
        // from.
        uploadManager.clear();
        if (!TextUtils.isEmpty(selectMainImg)) {
            UploadFile uploadFile = UploadFile.file(selectMainImg);
            uploadFile.setType(uploadMainImg);
            uploadFile.setPosition(0);
            uploadManager.addFile(uploadFile);
        }
        if (!TextUtils.isEmpty(selectMainVideo)) {
            UploadFile uploadFile = UploadFile.file(selectMainVideo);
            uploadFile.setType(uploadVideo);
            uploadFile.setPosition(0);
            uploadManager.addFile(uploadFile);
        }
        for (int i = 0; i < imageSettingGroup.size(); i++) {
            for (int j = 0; j < imageSettingGroup.get(i).getImagePaths().size(); j++) {
                UploadFile uploadFile = imageSettingGroup.get(i).getImagePaths().get(j);
                // Queues only slots that have a local path and no server URL yet. Slots restored
                // from the server were given a URL and an empty path in refreshGroup, so they are
                // skipped.
                if (!TextUtils.isEmpty(uploadFile.getFilePath()) && TextUtils.isEmpty(uploadFile.getUrl())) {
                    uploadFile.setParent(i);
                    uploadFile.setPosition(j);
                    uploadFile.setType(uploadSkuImg);
                    uploadManager.addFile(uploadFile);
                }
            }
        }
        // With nothing queued, the request is built at once. Otherwise the upload listener's
        // onFinish calls the same method once the queue has run.
        if (uploadManager.getReadySize() > 0) {
            uploadManager.start();
        } else {
            if (editType) {
                saveEdit();
            } else {
                save();
            }
        }
    }

    /**
     * Edit-mode save. It fills editGoodsInfo from the form, copies uploaded URLs back to where
     * they belong, and sends the request. Fields the form does not hold (source, operator, item
     * id, cid, status, hasPrice) come from itemDetailResponse, so the update keeps them.
     */
    public void saveEdit() {

        ProgressDialog.show(mContext, "正在保存..");

        // A single nationwide price tier for the item: area 0, quantities 1 to 9999999, carrying
        // the main sale price and the optional retail and cost prices.
        List<EditGoodsInfoRequest.SellPrices> editSellPrices = new ArrayList<>();
        EditGoodsInfoRequest.SellPrices sp = new EditGoodsInfoRequest().new SellPrices();
        sp.setSellPrice(sale_price.getText().toString());
        if (!TextUtils.isEmpty(market_direct_price.getText())) {
            sp.setMaketPirce(market_direct_price.getText().toString());
        }
        if (!TextUtils.isEmpty(cost_price.getText())) {
            sp.setCostPrice(cost_price.getText().toString());
        }
        sp.setAreaName("全国");
        sp.setMaxNum(9999999);
        sp.setMinNum(1);
        sp.setAreaId(0);
        sp.setShopId(shopId);
        editSellPrices.add(sp);
        editGoodsInfo.setSellPrices(editSellPrices);

        if (!TextUtils.isEmpty(market_direct_price.getText())) {
            editGoodsInfo.setMarketPrice(market_direct_price.getText().toString());
        }
        if (!TextUtils.isEmpty(cost_price.getText())) {
            editGoodsInfo.setMarketPrice2(cost_price.getText().toString());
        }
        editGoodsInfo.setOrigin(origin_place.getText().toString());
        if (!TextUtils.isEmpty(price_describe.getText())) {
            editGoodsInfo.setPriceDescribe(price_describe.getText().toString());
        }
        editGoodsInfo.setInventory(stocks.getText().toString());
        if (!TextUtils.isEmpty(rough_weight.getText())) {
            editGoodsInfo.setWeight(rough_weight.getText().toString());
        }
        if (!TextUtils.isEmpty(volume.getText())) {
            editGoodsInfo.setVolume(volume.getText().toString());
        }
        editGoodsInfo.setItemName(product_name.getText().toString());
        if (!TextUtils.isEmpty(advertisement.getText())) {
            editGoodsInfo.setAd(advertisement.getText().toString());
        }
        editGoodsInfo.setProductModel(product_type.getText().toString());
        editGoodsInfo.setNewest(isnew_switch.isChecked() ? 1 : 0);
        if (!TextUtils.isEmpty(newpro_sort_value.getText())) {
            editGoodsInfo.setNewestSort(Integer.parseInt(newpro_sort_value.getText().toString()));
        }
        if (!TextUtils.isEmpty(otherinfo.getText())) {
            editGoodsInfo.setKeywords(otherinfo.getText().toString());
        }
        // The files saveImage queued. Each one got its server URL in the listener's onSuccess only
        // if the reply code was 200; a failed upload leaves the URL empty.
        List<UploadFile> uploadFiles = uploadManager.getList();
        Log.e("uploadFiles", beanToJson(uploadFiles));
        for (UploadFile uploadFile : uploadFiles) {
            // A newly uploaded main image replaces the stored URL only when its upload returned
            // one; otherwise the URL set by setData stays.
            if (uploadFile.getType() == uploadMainImg) {
                if (TextUtils.isEmpty(selectMainImg)) {
                    if (!TextUtils.isEmpty(itemDetailResponse.getItemDTO().getPicUrl())) {
                        editGoodsInfo.setPicUrls(new String[]{itemDetailResponse.getItemDTO().getPicUrl()});
                    }
                } else if (!TextUtils.isEmpty(uploadFile.getUrl())) {
                    editGoodsInfo.setPicUrls(new String[]{uploadFile.getUrl()});
                }
            } else if (uploadFile.getType() == uploadVideo) {
                if (!TextUtils.isEmpty(selectMainVideo)) {
                    editGoodsInfo.setPicVideoUrl(uploadFile.getUrl());
                } else {
                    editGoodsInfo.setPicVideoUrl(itemDetailResponse.getItemDTO().getPicVideoUrl());
                    editGoodsInfo.setPicVideoName(itemDetailResponse.getItemDTO().getPicVideoName());
                }
            } else if (uploadFile.getType() == uploadSkuImg) {
                // Writes the uploaded URL back into the slot it came from, using the parent and
                // position set in saveImage. The size checks skip entries whose combination or
                // slot no longer exists.
                int parent = uploadFile.getParent();
                if (imageSettingGroup.size() > parent) {
                    int position = uploadFile.getPosition();
                    if (imageSettingGroup.get(parent).getImagePaths().size() > position) {
                        imageSettingGroup.get(parent).getImagePaths().get(position).setUrl(uploadFile.getUrl());
                    }
                }
            }
        }
        Log.e("uploadFilesSku", beanToJson(imageSettingGroup));

        // Product attributes. A type-1 attribute sends all its value ids and records its checked
        // values as "attrId:valueId;". For example, attribute 7 with values 31 (checked) and 32
        // gives the values [31, 32] and the text "7:31;".
        List<EditGoodsInfoRequest.Attributes> attributes = new ArrayList<>();

        List<MasterDataAttrType> attributesAll = attrAdapter.getData();
        NLog.e("attributesAll", beanToJson(attributesAll));
        String attributesStr = "";
        type2AttrValueldRequests = new ArrayList<>();
        for (MasterDataAttrType masterDataAttrType : attributesAll) {
            List<EditGoodsInfoRequest.Values> values = new ArrayList<>();
            EditGoodsInfoRequest.Attributes attribute = new EditGoodsInfoRequest().new Attributes();
            attribute.setId(masterDataAttrType.getId());

            if (masterDataAttrType.getAttrChoseType() == 1) {
                if (masterDataAttrType.getChild() != null) {
                    for (MasterDataAttrType masterDataAttrType2 : masterDataAttrType.getChild()) {
                        EditGoodsInfoRequest.Values value = new EditGoodsInfoRequest().new Values();
                        value.setId(masterDataAttrType2.getId());
                        values.add(value);
                        if (masterDataAttrType2.isCheck()) {
                            attributesStr = attributesStr + masterDataAttrType.getId() + ":" + masterDataAttrType2.getId() + ";";
                        }
                    }
                }
            } else if (masterDataAttrType.getAttrChoseType() == 2) {
                EditGoodsInfoRequest.Values value = new EditGoodsInfoRequest().new Values();
                value.setId(masterDataAttrType.getId());
                value.setName(masterDataAttrType.getValueName());
                values.add(value);
                // Queues the free-text value for an id lookup. The ADD_SALEATTR_TYPE2 reply
                // appends the resolved pairs to attributesStr. Type-2 entries are never added to
                // the attributes list itself.
                GetType2AttrValueldRequest getType2AttrValueldRequest = new GetType2AttrValueldRequest();
                getType2AttrValueldRequest.setAttrId(masterDataAttrType.getId());
                getType2AttrValueldRequest.setAttrValue(masterDataAttrType.getValueName());
                type2AttrValueldRequests.add(getType2AttrValueldRequest);
            }

            attribute.setValues(values);
            // A type-1 attribute with no values is left out of the request.
            if (masterDataAttrType.getAttrChoseType() == 1) {
                if (attribute.getValues().size() > 0) {
                    attributes.add(attribute);
                }
            } else if (masterDataAttrType.getAttrChoseType() == 2) {
            }
        }

        NLog.e("attributes", beanToJson(attributes));
        NLog.e("attributesStr", beanToJson(attributesStr));
        editGoodsInfo.setAttributes(attributes);
        editGoodsInfo.setAttributesStr(attributesStr);


        // Sale attributes. Every value except the "end" sentinel is listed, and the checked values
        // go into attrSaleStr. For example, attribute 5 with checked values 11 and 12 adds
        // "5:11;5:12;".
        List<EditGoodsInfoRequest.AttrSale> attrSale = new ArrayList<>();
        String attrSaleStr = "";
        for (ShuXingItem item : mData) {
            EditGoodsInfoRequest.AttrSale attrSaleItem = new EditGoodsInfoRequest().new AttrSale();
            attrSaleItem.setId(item.getId());
            List<EditGoodsInfoRequest.Values> values = new ArrayList<>();
            if (item.getTags() != null) {
                for (TagItem tagItem : item.getTags()) {
                    if (!"end".equals(tagItem.getName())) {
                        EditGoodsInfoRequest.Values value = new EditGoodsInfoRequest().new Values();
                        value.setId(tagItem.getId());
                        values.add(value);
                        if (tagItem.isCheck()) {
                            attrSaleStr = attrSaleStr + item.getId() + ":" + tagItem.getId() + ";";
                        }
                    }
                }
            }
            attrSaleItem.setValues(values);
            attrSale.add(attrSaleItem);
        }
        editGoodsInfo.setAttrSale(attrSale);
        editGoodsInfo.setAttrSaleStr(attrSaleStr);
        NLog.e("setAttrSale", beanToJson(attrSale));

        List<EditGoodsInfoRequest.SkuInfos> skuInfos = new ArrayList<>();

        // One SKU per combination, in imageSettingGroup order. For example, tags with (attrId 5,
        // id 11) and (attrId 6, id 20) give the key "5:11;6:20;".
        for (int i = 0; i < imageSettingGroup.size(); i++) {
            EditGoodsInfoRequest.SkuInfos skuInfo = new EditGoodsInfoRequest().new SkuInfos();
            // The SKU's key names each value of its combination, in the same "attrId:valueId;" shape.
            String skuKey = "";
            for (TagItem tag : imageSettingGroup.get(i).getTags()) {
                skuKey = skuKey + tag.getAttrId() + ":" + tag.getId() + ";";
            }
            skuInfo.setAttributes(skuKey);

            List<EditGoodsInfoRequest.SkuPics> skuPics = new ArrayList<>();
            // Only slots holding a URL longer than 10 characters become pictures. Empty slots and
            // failed uploads drop out, and the remaining pictures move up to fill the gaps.
            for (int i2 = 0; i2 < imageSettingGroup.get(i).getImagePaths().size(); i2++) {
                EditGoodsInfoRequest.SkuPics skuPic = new EditGoodsInfoRequest().new SkuPics();
                String url = imageSettingGroup.get(i).getImagePaths().get(i2).getUrl();
                if (!TextUtils.isEmpty(url) && url.length() > 10) {
                    skuPic.setPicUrl(url);
                    skuPics.add(skuPic);
                }
            }

            skuInfo.setSkuPics(skuPics);

            // Price, cost, code and stock come from the adapter row at the same index, and the SKU
            // gets its own nationwide tier.
            SaleAttrGroupItem group = saleAttrGroupAdapter.getData().get(i);
            List<EditGoodsInfoRequest.SellPrices> sellPrices = new ArrayList<>();
            EditGoodsInfoRequest.SellPrices sellPrice = new EditGoodsInfoRequest().new SellPrices();
            sellPrice.setSellPrice(group.getSKUPrice());
            sellPrice.setCostPrice(group.getSKUCost());
            sellPrice.setAreaName("全国");
            sellPrice.setMaxNum(9999999);
            sellPrice.setMinNum(1);
            sellPrice.setAreaId(0);
            sellPrices.add(sellPrice);
            skuInfo.setSellPrices(sellPrices);

            skuInfo.setSellerSkuCode(group.getSKUCode());
            skuInfo.setSkuInventory(group.getSKUStock());
            // A combination gets a skuId only if a loaded SKU existed at the same index, because
            // refreshGroup copies ids by position. New combinations have none.
            String skuId = imageSettingGroup.get(i).getSkuId();
            if (!TextUtils.isEmpty(skuId)) {
                skuInfo.setSkuId(Integer.parseInt(skuId));
            }
            skuInfos.add(skuInfo);
        }

        editGoodsInfo.setSkuInfos(skuInfos);


        // Removes the image host that setData added for display, turning the HTML back into
        // server-relative paths. replaceAll treats App.ftpDir as a regular expression.
        editGoodsInfo.setDescribeUrl(editGoodsInfo.getDescribeUrl().replaceAll(App.ftpDir, ""));
        if (!TextUtils.isEmpty(editGoodsInfo.getPackingList())) {
            editGoodsInfo.setPackingList(editGoodsInfo.getPackingList().replaceAll(App.ftpDir, ""));
        }
        editGoodsInfo.setAfterService(editGoodsInfo.getAfterService().replaceAll(App.ftpDir, ""));

        // Maps the checked radio button to the service type. When no button is checked, the field
        // keeps whatever value it already had.
        switch (check_group.getCheckedRadioButtonId()) {
            case R.id.check_group_1:
                editGoodsInfo.setExtnServiceType("0");
                break;
            case R.id.check_group_2:
                editGoodsInfo.setExtnServiceType("1");
                break;
            case R.id.check_group_3:
                editGoodsInfo.setExtnServiceType("2");
                break;

        }

        if (!TextUtils.isEmpty(origin_place.getText())) {
            editGoodsInfo.setOrigin(origin_place.getText().toString());
        }
        // Fields the form does not edit are copied from the loaded item.
        editGoodsInfo.setAddSource(itemDetailResponse.getItemDTO().getAddSource());
        editGoodsInfo.setOperator(itemDetailResponse.getItemDTO().getOperator());
        editGoodsInfo.setItemId(itemDetailResponse.getItemDTO().getItemId());
        editGoodsInfo.setCid(itemDetailResponse.getItemDTO().getCid());
        editGoodsInfo.setItemStatus(itemDetailResponse.getItemDTO().getItemStatus());
        editGoodsInfo.setHasPrice(itemDetailResponse.getItemDTO().getHasPrice());
        if (type2AttrValueldRequests.size() > 0) {
            // When free-text attributes exist, their ids are resolved first. The save is then sent from that request's success or
            // failure handler.
            request(ADD_SALEATTR_TYPE2);
        } else {
            request(REQUEST_SAVE);
        }
    }

    /**
     * Parallel per-combination lists: index i in both refers to the same value combination.
     * refreshGroup rebuilds both together, while refreshImageSettingGroup rebuilds only the image
     * side from saleAttrGroup.
     */
    private List<SaleAttrGroupItem> saleAttrGroup;
    private List<ImageSettingGroupItem> imageSettingGroup;

    private ImageSettingGroupAdapter imageSettingGroupAdapter;
    private SaleAttrGroupAdapter saleAttrGroupAdapter;

    /**
     * Replaces the image entries with new ones that carry only each price row's tags, without
     * pictures or SKU ids. It runs on handler message 2.
     */
    public void refreshImageSettingGroup() {
        imageSettingGroup.clear();
        for (SaleAttrGroupItem item : saleAttrGroup) {
            ImageSettingGroupItem imageSettingGroupItem = new ImageSettingGroupItem();
            imageSettingGroupItem.setTags(item.getTags());
            imageSettingGroup.add(imageSettingGroupItem);
        }
    }

    /**
     * Recomputes every combination of the checked sale values and gives each one a price row and a
     * picture entry with five slots. In edit mode, productEditSkuTemps supplies prices, pictures
     * and ids by position: combination i takes loaded SKU i.
     */
    public void refreshGroup() {
        saleAttrGroup.clear();
        imageSettingGroup.clear();

        // For example, checked values [red, blue] and [S, M, L] give 6 combinations, in this
        // order: red-S, red-M, red-L, blue-S, blue-M, blue-L.
        List<List<TagItem>> tagItems = getSelectTags();
        ArrayList tagItems2 = Dikaerji0((ArrayList) tagItems);

        for (int i = 0; i < tagItems2.size(); i++) {
            SaleAttrGroupItem saleAttrGroupItem = new SaleAttrGroupItem();
            saleAttrGroupItem.setTags((List<TagItem>) tagItems2.get(i));

            ImageSettingGroupItem item1 = new ImageSettingGroupItem();
            item1.setTags((List<TagItem>) tagItems2.get(i));

            List<String> skuImg = new ArrayList<>();
            List<UploadFile> uploadFiles2 = new ArrayList<>();
            // A loaded picture is displayed with the host prefix, but its UploadFile keeps the
            // bare server path as its URL and an empty file path, so saveImage does not queue it
            // again.
            if (productEditSkuTemps != null && productEditSkuTemps.size() > i) {
                ProductEditSkuTemp temp = productEditSkuTemps.get(i);
                item1.setSkuId(temp.getSkuId());
                for (String img : temp.getImages()) {
                    if (!TextUtils.isEmpty(img) && img.length() > 10) {
                        skuImg.add(App.ftpDir + img);
                        UploadFile uploadFile = UploadFile.file("");
                        uploadFile.setUrl(img);
                        uploadFiles2.add(uploadFile);
                        item1.setSkuId(temp.getSkuId());
                    } else {
                        skuImg.add("null");
                        uploadFiles2.add(UploadFile.file(""));
                    }
                }
                // Pads the list to five slots. For example, 2 loaded pictures get 3 "null"
                // placeholders. A SKU with more than five pictures keeps them all.
                int cha = 5 - temp.getImages().size();
                if (cha > 0) {
                    for (int o = 0; o < cha; o++) {
                        skuImg.add("null");
                        uploadFiles2.add(UploadFile.file(""));
                    }
                }

                // Loaded values fill in the price row for this combination.
                saleAttrGroupItem.setSKUPrice(String.valueOf(temp.getSellPrice()));
                saleAttrGroupItem.setSKUCost(String.valueOf(temp.getCostPrice()));
                saleAttrGroupItem.setSKUCode(temp.getSellerSkuCode());
                saleAttrGroupItem.setSKUStock(String.valueOf(temp.getSkuInventory()));
            } else {
                // A new combination starts with five empty slots.
                for (int o = 0; o < 5; o++) {
                    skuImg.add("null");
                    uploadFiles2.add(UploadFile.file(""));
                }
            }
            item1.setImages(skuImg);
            item1.setImagePaths(uploadFiles2);

            saleAttrGroup.add(saleAttrGroupItem);
            imageSettingGroup.add(item1);
        }

        // Once entries are trimmed here, a later regroup can no longer bring back their prices or
        // pictures.
        if (tagItems2 != null && productEditSkuTemps != null && tagItems2.size() < productEditSkuTemps.size()) {
            // drop the SKU entries that no longer have a matching combination
            while (productEditSkuTemps.size() > tagItems2.size()) {
                productEditSkuTemps.remove(productEditSkuTemps.size() - 1);
            }
        }
    }

    /**
     * Given to both sale adapters in initAdapter, and also posted to by deleteSaleAttrGroup.
     * Message 1 means the checked values changed, so every combination is regrouped. Message 2
     * rebuilds only the image list from the current price rows.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                refreshGroup();
                saleAttrGroupAdapter.notifyDataSetChanged();
                imageSettingGroupAdapter.notifyDataSetChanged();
            } else if (msg.what == 2) {
                refreshImageSettingGroup();
                imageSettingGroupAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * False means creating from master data and true means editing an existing item. It is set
     * once in onCreate.
     */
    private boolean editType = false;


    /**
     * Type codes that tag queued files, so save and saveEdit can route the URLs. onProgress
     * switches on the literals 1, 2 and 3, which have to match these fields.
     */
    private UploadManager uploadManager;
    private final int uploadVideo = 1;
    private final int uploadMainImg = 2;
    private final int uploadSkuImg = 3;

    /**
     * Sets up the views, reads the mode and fires the first requests. Edit mode loads the item;
     * create mode loads the master data and the first platform category level. Both modes then
     * load brands, shop categories and freight templates. The loading dialog shown here is closed
     * by the GET_MASTER, GET_PLANT_FORM_CATE or GET_GOODS_DETAIL callbacks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_page);
        StatusBar.makeStatusBarTransparent(this);
        StatusBar.setDarkTheme(this);
        ButterKnife.bind(this);

        // Created here, before any code that regroups or hands them to the adapters in
        // initAdapter.
        imageSettingGroup = new ArrayList<>();
        saleAttrGroup = new ArrayList<>();
        initView();
        initListener();

        page_title = findViewById(R.id.page_title);

        // getData returns an Object; the casts expect the caller to have passed an int and a
        // boolean.
        shopId = (int) getData("SHOPID", 0);
        isSelfShop = (boolean) getData("SELFSHOP", false);

        Integer integer = (Integer) IntentKV.get(this, "edit");
        deleteSaleAttrRequest = new DeleteSaleAttrRequest();
        saveShopSellAttributeRequest = new SaveShopSellAttributeRequest();
        modifySaleAttrRequest = new ModifySaleAttrRequest();


        if (integer != null && integer == 1) {
            platform_category_select.setVisibility(View.GONE);
            platform_category_str.setVisibility(View.VISIBLE);

            page_title.setText("编辑商品");
            editType = true;
            // The default IntentKV value holds the item id in edit mode and the master id string
            // in create mode.
            itemId = (int) IntentKV.get(this);
            editGoodsInfo = new EditGoodsInfoRequest();
            editGoodsInfo.setShopId(shopId);
            request(GET_GOODS_DETAIL);

        } else {
            platform_category_select.setVisibility(View.GONE);
            platform_category_str.setVisibility(View.VISIBLE);

            page_title.setText("创建页面");
            editType = false;
            masterId = (String) IntentKV.get(this);
            saveRequest = new SaveRequest();
            saveRequest.setShopId(shopId);
            childCategoryRequest = new GetChildCategoryRequest();
            request(GET_MASTER);
            request(GET_FIRST_CATEGORY);
        }
        ProgressDialog.show(mContext, "数据载入中..");

        request(GET_BRAND);
        request(GET_FRIST_CATES);
        request(GET_FREIGHT);

        // Callbacks from the price rows. stockChange sums the stock of all rows into the total
        // stock field, skipping empty rows. For example, "10", "" and "5" give 15.
        saleAttrOnChange = new SaleAttrGroupAdapter.SaleAttrOnChange() {

            @Override
            public void stockChange(int position, String value) {
                List<SaleAttrGroupItem> saleAttrGroupItems1 = saleAttrGroupAdapter.getData();
                int total = 0;
                for (SaleAttrGroupItem item : saleAttrGroupItems1) {
                    if (!TextUtils.isEmpty(item.getSKUStock())) {
                        total = total + Integer.parseInt(item.getSKUStock());
                    }
                }
                stocks.setText(String.valueOf(total));
            }

            @Override
            public void deleteSaleAttrGroup(int position) {
                List<TagItem> tagItems = saleAttrGroupAdapter.getItem(position).getTags();

                for (int i = 0; i < mData.size(); i++) {
                    List<TagItem> tagItems2 = mData.get(i).getTags();
                    for (TagItem item : tagItems2) {
                        for (int i2 = 0; i2 < tagItems.size(); i2++) {
                            TagItem item2 = tagItems.get(i2);
                            if (item.getId() == item2.getId()) {
                                item.setCheck(false);
                                // indexOf finds the same tag's place in the child adapter, which
                                // is expected to list tags in mData's order. The bounds checks
                                // skip adapters that do not exist yet.
                                int tagIndex = tagItems2.indexOf(item);
                                if (mAdapter.getItemCount() > i && mAdapter.getChildAdapter(i).getCount() > tagIndex) {
                                    mAdapter.getChildAdapter(i).getItem(tagIndex).setCheck(false);
                                    mAdapter.getChildAdapter(i).notifyDataChanged();
                                }
                            }
                        }
                    }
                }
                // The row goes away at once; message 1 then rebuilds both lists from the new check
                // marks.
                saleAttrGroupAdapter.remove(position);
                mAdapter.notifyDataSetChanged();
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };

        // Progress dialog for uploads. The manager is set to one thread, and its listener drives
        // this dialog.
        progressDialog = new ProgressDialog(mContext, true, null);

        uploadManager = UploadManager.getInstance(mContext).setThreadCount(1);
        uploadManager.setOnUploadListener(new OnUploadListener() {
            @Override
            public void onProgress(int position, int progress, int length, int errorCount) {
                // Labels the file by its type and by its parent and position counted from 1. For
                // example, the third slot of the second combination reads [2-3].
                UploadFile uploadFile = uploadManager.getUploadFile(position);
                String name = "";
                switch (uploadFile.getType()) {
                    case 1:
                        name = "主视频";
                        break;
                    case 2:
                        name = "主图";
                        break;
                    case 3:
                        name = "sku图片";
                        break;
                }
                name += "[" + (uploadFile.getParent() + 1) + "-" + (uploadFile.getPosition() + 1) + "]";
                progressDialog.setMsg("正在上传" + name + ".." + progress + "%");
                progressDialog.show();
                NLog.e("uploadManager", "onProgress", position, "/", progress, "/", length, "/", errorCount);
                NLog.e("uploadManager", "onProgressID", uploadManager.getId(position));
            }

            @Override
            public void onSuccess(int position, WrapperPicUploadResponse response) {
                if (response.getCode() == 200) {
                    UploadFile uploadFile = uploadManager.getUploadFile(position);
                    uploadFile.setUrl(response.getResult().getUrl());
                }
                NLog.e("uploadManager", "onSuccess", position, response);
                NLog.e("uploadManager", "onSuccessID", uploadManager.getId(position));
            }

            @Override
            public void onError(int position, int errorCode, String errorMsg) {
                NLog.e("uploadManager", "onError", position, errorCode, errorMsg);
                NLog.e("uploadManager", "onErrorID", uploadManager.getId(position));
            }

            @Override
            public void onFinish(int totalSize, int successSize, int errorSize) {
                NLog.e("uploadManager", "onFinish", totalSize, successSize, errorSize);
                progressDialog.dismiss();
                if (editType) {
                    saveEdit();
                } else {
                    save();
                }
            }
        });

        initEditWatcher();
    }

    /**
     * Loaded SKUs in server order, built by the edit setData. It stays null in create mode, which
     * refreshGroup treats as having no loaded data.
     */
    private List<ProductEditSkuTemp> productEditSkuTemps;

    /**
     * Create-mode counterpart of saveEdit. It fills saveRequest from the form, the master data and
     * the uploaded URLs. Source, status and operator are fixed at 1.
     */
    public void save() {

        ProgressDialog.show(mContext, "提交中..");

        // One nationwide tier with the main prices, built in the same way as in saveEdit.
        List<SaveRequest.SellPrices> sellPrices = new ArrayList<>();
        SaveRequest.SellPrices sp = new SaveRequest().new SellPrices();
        sp.setSellPrice(sale_price.getText().toString());
        if (!TextUtils.isEmpty(market_direct_price.getText())) {
            sp.setMaketPirce(market_direct_price.getText().toString());
        }
        if (!TextUtils.isEmpty(cost_price.getText())) {
            sp.setCostPrice(cost_price.getText().toString());
        }
        sp.setAreaName("全国");
        sp.setMaxNum(9999999);
        sp.setMinNum(1);
        sp.setAreaId(0);
        sp.setShopId(shopId);
        sellPrices.add(sp);
        saveRequest.setSellPrices(sellPrices);

        if (!TextUtils.isEmpty(market_direct_price.getText())) {
            saveRequest.setMarketPrice(market_direct_price.getText().toString());
        }
        if (!TextUtils.isEmpty(cost_price.getText())) {
            saveRequest.setMarketPrice2(cost_price.getText().toString());
        }
        saveRequest.setOrigin(origin_place.getText().toString());
        if (!TextUtils.isEmpty(price_describe.getText())) {
            saveRequest.setPriceDescribe(price_describe.getText().toString());
        }
        saveRequest.setInventory(stocks.getText().toString());
        if (!TextUtils.isEmpty(rough_weight.getText())) {
            saveRequest.setWeight(rough_weight.getText().toString());
        }
        if (!TextUtils.isEmpty(volume.getText())) {
            saveRequest.setVolume(volume.getText().toString());
        }
        saveRequest.setItemName(product_name.getText().toString());
        if (!TextUtils.isEmpty(advertisement.getText())) {
            saveRequest.setAd(advertisement.getText().toString());
        }
        saveRequest.setProductModel(product_type.getText().toString());
        saveRequest.setNewest(isnew_switch.isChecked() ? 1 : 0);
        if (!TextUtils.isEmpty(newpro_sort_value.getText())) {
            saveRequest.setNewestSort(Integer.parseInt(newpro_sort_value.getText().toString()));
        }
        if (!TextUtils.isEmpty(otherinfo.getText())) {
            saveRequest.setKeywords(otherinfo.getText().toString());
        }
        List<UploadFile> uploadFiles = uploadManager.getList();
        Log.e("uploadFiles", beanToJson(uploadFiles));
        for (UploadFile uploadFile : uploadFiles) {
            if (uploadFile.getType() == uploadMainImg) {
                if (TextUtils.isEmpty(selectMainImg)) {
                    if (masterDetailResponse.getPicUrl().size() > 0) {
                        saveRequest.setPicUrls(new String[]{masterDetailResponse.getPicUrl().get(0)});
                    }
                } else if (!TextUtils.isEmpty(uploadFile.getUrl())) {
                    saveRequest.setPicUrls(new String[]{uploadFile.getUrl()});
                }
            } else if (uploadFile.getType() == uploadVideo) {
                if (!TextUtils.isEmpty(selectMainVideo)) {
                    saveRequest.setPicVideoUrl(uploadFile.getUrl());
                }
            } else if (uploadFile.getType() == uploadSkuImg) {
                int parent = uploadFile.getParent();
                int position = uploadFile.getPosition();
                imageSettingGroup.get(parent).getImagePaths().get(position).setUrl(uploadFile.getUrl());
            }
        }
        Log.e("uploadFilesSku", beanToJson(imageSettingGroup));

        // Builds the product attributes and their "attrId:valueId;" text as saveEdit does, and
        // collects the free-text entries for the id lookup.
        List<SaveRequest.Attributes> attributes = new ArrayList<>();

        List<MasterDataAttrType> attributesAll = attrAdapter.getData();
        String attributesStr = "";
        type2AttrValueldRequests = new ArrayList<>();
        for (MasterDataAttrType masterDataAttrType : attributesAll) {
            List<SaveRequest.Values> values = new ArrayList<>();
            SaveRequest.Attributes attribute = new SaveRequest().new Attributes();
            attribute.setId(masterDataAttrType.getId());

            if (masterDataAttrType.getAttrChoseType() == 1) {
                if (masterDataAttrType.getChild() != null) {
                    for (MasterDataAttrType masterDataAttrType2 : masterDataAttrType.getChild()) {
                        SaveRequest.Values value = new SaveRequest().new Values();
                        value.setId(masterDataAttrType2.getId());
                        values.add(value);
                        if (masterDataAttrType2.isCheck()) {
                            attributesStr = attributesStr + masterDataAttrType.getId() + ":" + masterDataAttrType2.getId() + ";";
                        }
                    }
                }
            } else if (masterDataAttrType.getAttrChoseType() == 2) {
                SaveRequest.Values value = new SaveRequest().new Values();
                value.setId(masterDataAttrType.getId());
                value.setName(masterDataAttrType.getValueName());
                values.add(value);
                GetType2AttrValueldRequest getType2AttrValueldRequest = new GetType2AttrValueldRequest();
                getType2AttrValueldRequest.setAttrId(masterDataAttrType.getId());
                getType2AttrValueldRequest.setAttrValue(masterDataAttrType.getValueName());
                type2AttrValueldRequests.add(getType2AttrValueldRequest);
            }

            attribute.setValues(values);
            if (masterDataAttrType.getAttrChoseType() == 1) {
                if (attribute.getValues().size() > 0) {
                    attributes.add(attribute);
                }
            } else if (masterDataAttrType.getAttrChoseType() == 2) {
            }
        }

        saveRequest.setAttributes(attributes);
        saveRequest.setAttributesStr(attributesStr);


        // Sale attributes without the "end" sentinel, with the checked values added to
        // attrSaleStr.
        List<SaveRequest.AttrSale> attrSale = new ArrayList<>();
        String attrSaleStr = "";
        for (ShuXingItem item : mData) {
            SaveRequest.AttrSale attrSaleItem = new SaveRequest().new AttrSale();
            attrSaleItem.setId(item.getId());
            List<SaveRequest.Values> values = new ArrayList<>();
            if (item.getTags() != null) {
                for (TagItem tagItem : item.getTags()) {
                    if (!"end".equals(tagItem.getName())) {
                        SaveRequest.Values value = new SaveRequest().new Values();
                        value.setId(tagItem.getId());
                        values.add(value);
                        if (tagItem.isCheck()) {
                            attrSaleStr = attrSaleStr + item.getId() + ":" + tagItem.getId() + ";";
                        }
                    }
                }
            }
            attrSaleItem.setValues(values);
            attrSale.add(attrSaleItem);
        }
        saveRequest.setAttrSale(attrSale);
        saveRequest.setAttrSaleStr(attrSaleStr);

        List<SaveRequest.SkuInfos> skuInfos = new ArrayList<>();

        // One SKU per combination; the pictures, price row and position-based skuId follow the
        // same rules as in saveEdit.
        for (int i = 0; i < imageSettingGroup.size(); i++) {
            SaveRequest.SkuInfos skuInfo = new SaveRequest().new SkuInfos();
            // The SKU's key names each value of its combination, in the same "attrId:valueId;" shape.
            String skuKey = "";
            for (TagItem tag : imageSettingGroup.get(i).getTags()) {
                skuKey = skuKey + tag.getAttrId() + ":" + tag.getId() + ";";
            }
            skuInfo.setAttributes(skuKey);
            List<SaveRequest.SkuPics> skuPics = new ArrayList<>();
            for (int i2 = 0; i2 < imageSettingGroup.get(i).getImagePaths().size(); i2++) {
                SaveRequest.SkuPics skuPic = new SaveRequest().new SkuPics();
                String url = imageSettingGroup.get(i).getImagePaths().get(i2).getUrl();
                if (!TextUtils.isEmpty(url) && url.length() > 10) {
                    skuPic.setPicUrl(url);
                    skuPics.add(skuPic);
                }
            }

            skuInfo.setSkuPics(skuPics);

            SaleAttrGroupItem group = saleAttrGroupAdapter.getData().get(i);
            List<SaveRequest.SellPrices> sellPrices2 = new ArrayList<>();
            SaveRequest.SellPrices sellPrice = new SaveRequest().new SellPrices();
            sellPrice.setSellPrice(group.getSKUPrice());
            sellPrice.setCostPrice(group.getSKUCost());
            sellPrice.setAreaName("全国");
            sellPrice.setMaxNum(9999999);
            sellPrice.setMinNum(1);
            sellPrices2.add(sellPrice);
            skuInfo.setSellPrices(sellPrices2);

            skuInfo.setSellerSkuCode(group.getSKUCode());
            skuInfo.setSkuInventory(group.getSKUStock());
            String skuId = imageSettingGroup.get(i).getSkuId();
            if (!TextUtils.isEmpty(skuId)) {
                skuInfo.setSkuId(Integer.parseInt(skuId));
            }
            skuInfos.add(skuInfo);
        }

        saveRequest.setSkuInfos(skuInfos);

        // Rich-text bodies come from masterDetailResponse, which onActivityResult keeps up to date
        // with editor results, and the display host is removed before sending.
        saveRequest.setDescribeUrl(masterDetailResponse.getDescribeUrl().replaceAll(App.ftpDir, ""));
        if (!TextUtils.isEmpty(masterDetailResponse.getPackingList())) {
            saveRequest.setPackingList(masterDetailResponse.getPackingList().replaceAll(App.ftpDir, ""));
        }
        saveRequest.setAfterService(masterDetailResponse.getAfterService().replaceAll(App.ftpDir, ""));

        switch (check_group.getCheckedRadioButtonId()) {
            case R.id.check_group_1:
                saveRequest.setExtnServiceType("0");
                break;
            case R.id.check_group_2:
                saveRequest.setExtnServiceType("1");
                break;
            case R.id.check_group_3:
                saveRequest.setExtnServiceType("2");
                break;

        }

        if (!TextUtils.isEmpty(origin_place.getText())) {
            saveRequest.setOrigin(origin_place.getText().toString());
        }
        saveRequest.setAddSource(1);
        saveRequest.setItemStatus(1);
        saveRequest.setOperator(1);

        // A shop category picked in the second-level dialog is kept; otherwise the master's
        // category id, parsed as an int, is used.
        if (saveRequest.getShopCid() == null) {
            saveRequest.setShopCid(Integer.parseInt(masterDetailResponse.getCategoryId()));
        }

        // A platform category picked in the dialogs replaces the master category that setData put
        // on the request.
        if (cateId != -1) {
            saveRequest.setCid(cateId);
        }


        // The save only goes out after the free-text attribute request finishes, whether it
        // succeeds or fails.
        if (type2AttrValueldRequests.size() > 0) {
            request(ADD_SALEATTR_TYPE2);
        } else {
            request(REQUEST_SAVE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.upload_main_image:
                startActivityForResult(Intent.createChooser(intent_setPicture, "Browser Image..."), REQUEST_GET_IMAGE);
                break;
            // Opens the inline row for naming a new sale attribute. The label carries
            // mData.size(), the index the new attribute will take.
            case R.id.ll_saleattr_add:
                ll_saleattr_newItem.setVisibility(View.VISIBLE);
                tv_newItem_tip.setText("类别属性" + mData.size() + ":");
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.add_new_product:
                saveImage();
                break;
            case R.id.tv_newItem_confirm:
                // A new attribute needs a first value as well: the dialog collects it, and
                // ADD_SALEATTR sends both together. A savePosition with no child tells onSuccess
                // to append a whole attribute. A name that is blank after trimming does nothing.
                if (et_newItem_name.getText().toString().trim().length() > 0) {
                    savePosition = PositionAttr.set(mData.size());
                    saveShopSellAttributeRequest.setAttrChoseType(0);
                    saveShopSellAttributeRequest.setId(null);
                    saveShopSellAttributeRequest.setName(et_newItem_name.getText().toString());
                    saveShopSellAttributeRequest.setStatus(1);
                    final MyDialog myDialog = new MyDialog(mContext);
                    myDialog.setTitle("添加默认属性值");
                    myDialog.setHintMessage("请输入默认属性值");
                    myDialog.setYesOnclickListener(new MyDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            String editStr = myDialog.getMessageStr();
                            // An empty value keeps the dialog open and shows a toast.
                            if (!editStr.equals("")) {
                                List<SaveShopSellAttributeRequest.Values> values = new ArrayList<>();
                                SaveShopSellAttributeRequest.Values oo = new SaveShopSellAttributeRequest().new Values();
                                oo.setId(null);
                                oo.setAttrId(null);
                                oo.setName(editStr);
                                oo.setStatus(1);
                                values.add(oo);
                                saveShopSellAttributeRequest.setValues(values);
                                request(ADD_SALEATTR);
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
                break;
            case R.id.btn_uploadVideo:
                Intent intent = new Intent(this, VideoUploadActivity.class);
                startActivityForResult(intent, UPLOAD_VIDEO);
                break;
            case R.id.tv_confirm:
                // Deletes a whole attribute (attrType "1") after the popup is confirmed. onDelete
                // set deletePosition before opening the popup.
                if (deletePosition.getParentPosition() >= 0) {
                    mPopup.dismiss();
                    int attrId = mData.get(deletePosition.getParentPosition()).getId();
                    String name = mData.get(deletePosition.getParentPosition()).getTitle();

                    deleteSaleAttrRequest.setId(attrId);
                    deleteSaleAttrRequest.setName(name);
                    deleteSaleAttrRequest.setAttrType("1");

                    request(DELETE_SALEATTR);
                }
                break;
            case R.id.tv_cancel:
                mPopup.dismiss();
                break;
            // Opens the rich-text editor on this mode's current HTML. The edit_type values 1, 2
            // and 3 and the result codes 401 to 403 decide which body onActivityResult updates.
            case R.id.rl_add_prodetail_info:
                String prodetailInfo;
                if (editType) {
                    prodetailInfo = editGoodsInfo.getDescribeUrl();
                } else {
                    prodetailInfo = masterDetailResponse.getDescribeUrl();
                }
                startActivityWidthResult(RichEditorActivity.class, RET_PRODETAIL_INFO, IntentKV.set(prodetailInfo),
                        new IntentKV().setKey("edit_type").setValue(1));
                break;
            case R.id.rl_add_package_info:
                String packageInfo;
                if (editType) {
                    packageInfo = editGoodsInfo.getPackingList();
                } else {
                    packageInfo = masterDetailResponse.getPackingList();
                }
                startActivityWidthResult(RichEditorActivity.class, RET_PACKAGE_INFO, IntentKV.set(packageInfo),
                        new IntentKV().setKey("edit_type").setValue(2));
                break;
            case R.id.rl_add_aftersale_info:
                String aftersaleInfo;
                if (editType) {
                    aftersaleInfo = editGoodsInfo.getAfterService();
                } else {
                    aftersaleInfo = masterDetailResponse.getAfterService();
                }
                startActivityWidthResult(RichEditorActivity.class, RET_AFTERSALE_INFO, IntentKV.set(aftersaleInfo),
                        new IntentKV().setKey("edit_type").setValue(3));
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the player in portrait while the page is in front. onPause releases all players
        // and puts fullscreen back to sensor landscape.
        upload_video.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        upload_video.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public void onBackPressed() {
        // Lets the player leave fullscreen first; the page closes only when the player does not
        // consume Back.
        if (upload_video.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JzvdStd.releaseAllVideos();
        upload_video.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        upload_video.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        // The sort row is visible only while the switch is on, but save and saveEdit send the sort
        // value whenever the field has text.
        isnew_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    new_sort.setVisibility(View.VISIBLE);
                } else {
                    new_sort.setVisibility(View.GONE);
                }
            }
        });
        saveBtn.setOnClickListener(this);
        ll_saleattr_add.setOnClickListener(this);
        tv_newItem_confirm.setOnClickListener(this);
        uploadMainImage.setOnClickListener(this);
        btn_uploadVideo.setOnClickListener(this);
        rl_add_prodetail_info.setOnClickListener(this);
        rl_add_package_info.setOnClickListener(this);
        rl_add_aftersale_info.setOnClickListener(this);
    }


    /**
     * Looks up the views ButterKnife does not bind and prepares the attribute list and the picture
     * intent. The lists have vertical scrolling turned off so they do not scroll by themselves.
     */
    public void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);

        rl_panel = (RelativeLayout) findViewById(R.id.rl_panel);
        ll_saleattr_add = (LinearLayout) findViewById(R.id.ll_saleattr_add);
        ll_saleattr_newItem = (LinearLayout) findViewById(R.id.ll_saleattr_newItem);
        tv_newItem_tip = (TextView) findViewById(R.id.tv_newItem_tip);
        et_newItem_name = (EditText) findViewById(R.id.et_newItem_name);
        tv_newItem_confirm = (TextView) findViewById(R.id.tv_newItem_confirm);
        iv_commodity_picture = (ImageView) findViewById(R.id.iv_commodity_picture);
        btn_uploadVideo = (Button) findViewById(R.id.btn_uploadVideo);
        upload_video = (JzvdStd) findViewById(R.id.upload_video);
        rl_add_prodetail_info = (RelativeLayout) findViewById(R.id.rl_add_prodetail_info);
        ret_prodetail_info = (RichEditor) findViewById(R.id.ret_prodetail_info);
        rl_add_package_info = (RelativeLayout) findViewById(R.id.rl_add_package_info);
        ret_package_info = (RichEditor) findViewById(R.id.ret_package_info);
        rl_add_aftersale_info = (RelativeLayout) findViewById(R.id.rl_add_aftersale_info);
        ret_aftersale_info = (RichEditor) findViewById(R.id.ret_aftersale_info);

        attrList = findViewById(R.id.attrList);
        attrList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Product-attribute adapter. Each setData appends entries to it, and saveImage, save and
        // saveEdit read getData() from it.
        attrAdapter = new MyReclyAdapter(mContext);
        attrList.setAdapter(attrAdapter);
        // intent_setPicture is shared by the main-image picker and the SKU pickers, so it is set
        // up once here.
        intent_setPicture.setType("image/*");
        intent_setPicture.setAction(Intent.ACTION_GET_CONTENT);
        saveBtn = (Button) findViewById(R.id.add_new_product);
        uploadMainImage = (Button) findViewById(R.id.upload_main_image);

        rv_shuxing = (RecyclerView) findViewById(R.id.rv_shuxing);
        rv_shuxing.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        //初始化富文本编辑器
        initRichEditor(ret_prodetail_info);
        ret_prodetail_info.setPlaceholder(getResources().getString(R.string.prodetail_edit_hint));
        initRichEditor(ret_package_info);
        ret_package_info.setPlaceholder(getResources().getString(R.string.package_edit_hint));
        initRichEditor(ret_aftersale_info);
        ret_aftersale_info.setPlaceholder(getResources().getString(R.string.service_edit_hint));
    }

    /**
     * Builds the sale-attribute adapters once mData exists; initSaleAttr (edit) and the master
     * setData (create) call it. refreshGroup runs before the price adapter is created, so the
     * first combinations appear at once.
     */
    public void initAdapter() {
        mAdapter = new ShuXingAdapter(mData, this, handler);

        mAdapter.setCallback(new ShuXingAdapter.AttrCallback() {
            @Override
            public void onDelete(int position) {
                deletePosition = PositionAttr.set(position);
                showPopup();
            }

            @Override
            public void onDeleteChild(int parentPosition, int childPosition) {
                deletePosition = PositionAttr.set(parentPosition, childPosition);
                int attrId = mData.get(parentPosition).getTags().get(childPosition).getId();
                String name = mData.get(parentPosition).getTags().get(childPosition).getName();

                deleteSaleAttrRequest.setId(attrId);
                deleteSaleAttrRequest.setName(name);
                deleteSaleAttrRequest.setAttrType("2");

                request(DELETE_SALEATTR);
            }

            @Override
            public void addNewChild(int parentPosition, int childPosition, String itemText) {
                savePosition = PositionAttr.set(parentPosition, childPosition);
                saveShopSellAttributeRequest.setAttrChoseType(0);
                saveShopSellAttributeRequest.setId(mData.get(parentPosition).getId());
                saveShopSellAttributeRequest.setName(mData.get(parentPosition).getTitle());
                saveShopSellAttributeRequest.setStatus(1);
                List<SaveShopSellAttributeRequest.Values> values = new ArrayList<>();
                SaveShopSellAttributeRequest.Values oo = new SaveShopSellAttributeRequest().new Values();
                oo.setName(itemText);
                oo.setStatus(1);
                oo.setId(0);
                values.add(oo);
                saveShopSellAttributeRequest.setValues(values);
                request(ADD_SALEATTR);
            }

            @Override
            public void editNewChild(int parentPosition, int childPosition, String itemText) {
                modifyPosition = PositionAttr.set(parentPosition, childPosition);
                modifySaleAttrRequest.setAttrType("2");
                modifySaleAttrRequest.setId(mData.get(parentPosition).getTags().get(childPosition).getId());
                modifySaleAttrRequest.setName(itemText);
                request(EDIT_SALEATTR);
            }
        });

        rv_shuxing.setAdapter(mAdapter);

        rv_saleAttrGroup = (RecyclerView) findViewById(R.id.rv_saleAttrGroup);
        rv_saleAttrGroup.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Fills the two combination lists before the adapters are attached, so loaded SKUs show in
        // edit mode right away.
        refreshGroup();

        saleAttrGroupAdapter = new SaleAttrGroupAdapter(saleAttrGroup, this, handler);
        saleAttrGroupAdapter.setIsSelf(editType && isSelfShop);
        saleAttrGroupAdapter.setSaleAttrOnChange(saleAttrOnChange);
        rv_saleAttrGroup.setAdapter(saleAttrGroupAdapter);


        rv_skuPicture_setting = findViewById(R.id.rv_skuPicture_setting);
        rv_skuPicture_setting.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        imageSettingGroupAdapter = new ImageSettingGroupAdapter(imageSettingGroup, this);
        imageSettingGroupAdapter.bindToRecyclerView(rv_skuPicture_setting);
        // Slot buttons 1 to 5 map to indexes 0 to 4. Picking an image records the combination in
        // position_Parent and the slot in position_Child for onActivityResult. Deleting resets the
        // slot to "null" with an empty UploadFile, so the slot is neither shown nor sent.
        imageSettingGroupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                position_Parent = i;
                switch (view.getId()) {
                    case R.id.tv_set_image_edit_5:
                    case R.id.rl_set_image_5:
                        position_Child = 4;
                        startActivityForResult(Intent.createChooser(intent_setPicture, "Browser Image..."), SKU_GET_IMAGE);
                        break;
                    case R.id.tv_set_image_edit_4:
                    case R.id.rl_set_image_4:
                        position_Child = 3;
                        startActivityForResult(Intent.createChooser(intent_setPicture, "Browser Image..."), SKU_GET_IMAGE);
                        break;
                    case R.id.tv_set_image_edit_3:
                    case R.id.rl_set_image_3:
                        position_Child = 2;
                        startActivityForResult(Intent.createChooser(intent_setPicture, "Browser Image..."), SKU_GET_IMAGE);
                        break;
                    case R.id.tv_set_image_edit_2:
                    case R.id.rl_set_image_2:
                        position_Child = 1;
                        startActivityForResult(Intent.createChooser(intent_setPicture, "Browser Image..."), SKU_GET_IMAGE);
                        break;
                    case R.id.tv_set_image_edit_1:
                    case R.id.rl_set_image_1:
                        position_Child = 0;
                        startActivityForResult(Intent.createChooser(intent_setPicture, "Browser Image..."), SKU_GET_IMAGE);
                        break;

                    case R.id.iv_set_image_delete_5:
                        imageSettingGroup.get(position_Parent).getImages().set(4, "null");
                        imageSettingGroup.get(position_Parent).getImagePaths().set(4, UploadFile.file(""));
                        imageSettingGroupAdapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_set_image_delete_4:
                        imageSettingGroup.get(position_Parent).getImages().set(3, "null");
                        imageSettingGroup.get(position_Parent).getImagePaths().set(3, UploadFile.file(""));
                        imageSettingGroupAdapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_set_image_delete_3:
                        imageSettingGroup.get(position_Parent).getImages().set(2, "null");
                        imageSettingGroup.get(position_Parent).getImagePaths().set(2, UploadFile.file(""));
                        imageSettingGroupAdapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_set_image_delete_2:
                        imageSettingGroup.get(position_Parent).getImages().set(1, "null");
                        imageSettingGroup.get(position_Parent).getImagePaths().set(1, UploadFile.file(""));
                        // For the first two slots, the upload background view is also made visible
                        // directly.
                        imageSettingGroupAdapter.getViewByPosition(i, R.id.iv_set_image_upload_2_bg).setVisibility(View.VISIBLE);
                        imageSettingGroupAdapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_set_image_delete_1:
                        imageSettingGroup.get(position_Parent).getImages().set(0, "null");
                        imageSettingGroup.get(position_Parent).getImagePaths().set(0, UploadFile.file(""));
                        imageSettingGroupAdapter.getViewByPosition(i, R.id.iv_set_image_upload_1_bg).setVisibility(View.VISIBLE);
                        imageSettingGroupAdapter.notifyDataSetChanged();
                        break;
                }
            }

        });

        rv_skuPicture_setting.setAdapter(imageSettingGroupAdapter);
    }

    private RecyclerView rv_skuPicture_setting;

    /**
     * Sets up the inline previews. The touch listener returns true to consume every touch, so a
     * preview cannot be edited in place, and changes go through RichEditorActivity.
     */
    private void initRichEditor(RichEditor richEditor) {
        richEditor.setEditorFontSize(11);
        richEditor.setTextColor(Color.BLACK);
        richEditor.setEditorBackgroundColor(Color.WHITE);
        richEditor.setPadding(10, 10, 10, 6);
        richEditor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
    }

    private RecyclerView rv_saleAttrGroup;

    private String temp = "";
    private Bitmap selectdBitmap;
    /**
     * Local paths of a newly picked main image and video. Null or empty means the stored one is
     * kept, and saveImage queues them only when they are set.
     */
    private String selectMainImg;
    private String selectMainVideo;

    /**
     * Applies picker and editor results. A picked image's content Uri is turned into a file path.
     * A main image is previewed and remembered for saveImage, while a SKU image goes into the slot
     * recorded by the item click. A result that is not OK, or that has no data, is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == REQUEST_GET_IMAGE || requestCode == SKU_GET_IMAGE) && resultCode == Activity.RESULT_OK && null != data) {
            Uri uri = data.getData();

            String path = FileUtil.getPath(mContext, uri);
            UploadFile uploadFile = UploadFile.file(path);
            if (requestCode == REQUEST_GET_IMAGE) {
                iv_commodity_picture.setVisibility(View.GONE);
                Glide.with(this).load(path).into(iv_commodity_picture_v);
                uploadMainImage.setText("更改");

                selectdBitmap = null;
                selectMainImg = path;
            } else if (requestCode == SKU_GET_IMAGE) {
                imageSettingGroup.get(position_Parent).getImages().set(position_Child, path);
                imageSettingGroup.get(position_Parent).getImagePaths().set(position_Child, uploadFile);
                imageSettingGroupAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == UPLOAD_VIDEO && resultCode == Activity.RESULT_OK && null != data) {
            // Sets up the picked video in the player and stores its file name on this mode's
            // request at once; the upload in saveImage supplies the URL later.
            VideoItem item = (VideoItem) data.getSerializableExtra("video");
            selectMainVideo = item.getPath();
            String fileName = new File(selectMainVideo).getName();
            upload_video.setUp(item.getPath(), fileName, JzvdStd.SCREEN_WINDOW_NORMAL);
            Glide.with(this).load(item.getPath()).into(upload_video.thumbImageView);

            if (editType) {
                editGoodsInfo.setPicVideoName(fileName);
            } else {
                saveRequest.setPicVideoName(fileName);
            }
        } else if (requestCode == RET_PRODETAIL_INFO && resultCode == Activity.RESULT_OK && null != data) {
            // The editor's HTML replaces the body on this mode's request. In create mode
            // masterDetailResponse gets it too, because save() reads the bodies from there.
            String intent_String = data.getStringExtra("info");
            ret_prodetail_info.setEditorFontSize(15);
            ret_prodetail_info.setHtml(intent_String);
            if (editType) {
                editGoodsInfo.setDescribeUrl(intent_String);
            } else {
                saveRequest.setDescribeUrl(intent_String);
                masterDetailResponse.setDescribeUrl(intent_String);
            }
        } else if (requestCode == RET_PACKAGE_INFO && resultCode == Activity.RESULT_OK && null != data) {
            String intent_String = data.getStringExtra("info");
            ret_package_info.setEditorFontSize(15);
            ret_package_info.setHtml(intent_String);

            if (editType) {
                editGoodsInfo.setPackingList(intent_String);
            } else {
                saveRequest.setPackingList(intent_String);
                masterDetailResponse.setPackingList(intent_String);
            }
        } else if (requestCode == RET_AFTERSALE_INFO && resultCode == Activity.RESULT_OK && null != data) {
            String intent_String = data.getStringExtra("info");
            ret_aftersale_info.setEditorFontSize(15);
            ret_aftersale_info.setHtml(intent_String);

            if (editType) {
                editGoodsInfo.setAfterService(intent_String);
            } else {
                saveRequest.setAfterService(intent_String);
                masterDetailResponse.setAfterService(intent_String);
            }
        }
    }


    /**
     * Picker request codes 1 and 2, which differ from UPLOAD_VIDEO (3) and from the editor codes
     * 401 to 403.
     */
    private int REQUEST_GET_IMAGE = 1;
    private int SKU_GET_IMAGE = 2;
    /**
     * Target of the pending SKU image pick; set on the click and read when the result comes back.
     */
    private int position_Parent, position_Child;

    private int MAX_SIZE = 769;

    private Intent intent_setPicture = new Intent();
    private int RET_PRODETAIL_INFO = 401;
    private int RET_PACKAGE_INFO = 402;
    private int RET_AFTERSALE_INFO = 403;

    /**
     * Dims the window to half opacity and shows the delete confirmation at the bottom. The popup
     * is built once and reused, and its dismiss listener restores full opacity.
     */
    public void showPopup() {
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);

        if (mPopup == null) {
            mView = LayoutInflater.from(this).inflate(R.layout.popup_reset_confirm, null);
            mPopup = new PopupWindow(mView, -1, -2);
            mPopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
            mPopup.setOutsideTouchable(true);
            mPopup.setFocusable(true);
            ((TextView) mView.findViewById(R.id.tv_title)).setText("确认删除属性吗?");
            tv_confirm = (TextView) mView.findViewById(R.id.tv_confirm);
            tv_cancel = (TextView) mView.findViewById(R.id.tv_cancel);
            tv_confirm.setOnClickListener(this);
            tv_cancel.setOnClickListener(this);
            mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    params.alpha = 1.0f;
                    getWindow().setAttributes(params);
                }
            });
        }
        mPopup.showAtLocation(rv_shuxing, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Collects the checked values of each sale attribute and skips attributes with nothing
     * checked, so such an attribute adds no dimension. For example, checking only red under colour
     * and nothing under size gives [[red]].
     */
    public List<List<TagItem>> getSelectTags() {

        List<List<TagItem>> tags = new ArrayList<>();

        for (ShuXingItem item : mData) {
            List<TagItem> tagItems = new ArrayList<>();
            for (TagItem tagItem : item.getTags()) {
                if (tagItem.isCheck()) {
                    tagItems.add(tagItem);
                }
            }
            if (tagItems.size() > 0) {
                tags.add(tagItems);
            }
        }
        return tags;
    }

    // Cartesian product of the selected tag lists
    public static ArrayList Dikaerji0(ArrayList dimvalue) {
        // With fewer than two lists, the single list (if there is one) is wrapped into one-element
        // combinations, and no lists give an empty result. Otherwise the combinations grow one
        // list at a time. For example, [a, b] and [x, y] give [a,x], [a,y], [b,x], [b,y], and
        // adding [1] gives [a,x,1], [a,y,1], [b,x,1], [b,y,1]. The order follows mData, which
        // fixes the SKU order.
        ArrayList tempvalue = new ArrayList();

        if (dimvalue.size() < 2) {
            if (dimvalue.size() > 0) {
                List<TagItem> items = (List<TagItem>) dimvalue.get(0);
                for (int i = 0; i < items.size(); i++) {
                    List<TagItem> items2 = new ArrayList<>();
                    items2.add(items.get(i));
                    tempvalue.add(items2);
                }
            }
            return tempvalue;
        } else {
            ArrayList firstdimvalue = (ArrayList) dimvalue.get(0);
            for (int i = 1; i < dimvalue.size(); i++) {
                ArrayList twodimvalue = (ArrayList) dimvalue.get(i);
                ArrayList middlevalue = new ArrayList();
                for (int j = 0; j < firstdimvalue.size(); j++) {
                    for (int k = 0; k < twodimvalue.size(); k++) {


                        ArrayList a = new ArrayList();
                        // A plain item from the first list is wrapped, while a combination built
                        // in an earlier pass is copied before the new item is appended.
                        if (firstdimvalue.get(j) instanceof ArrayList) {
                            a.addAll((ArrayList) firstdimvalue.get(j));
                        } else {
                            a.add(firstdimvalue.get(j));
                        }


                        if (twodimvalue.get(k) instanceof ArrayList) {
                            a.addAll((ArrayList) twodimvalue.get(k));
                        } else {
                            a.add(twodimvalue.get(k));
                        }
                        middlevalue.add(a);
                    }
                }
                firstdimvalue = middlevalue;
                // Only the last pass's list is returned; each earlier pass feeds the next one.
                if (i == dimvalue.size() - 1) {
                    tempvalue = middlevalue;
                }
            }
            return tempvalue;
        }
    }

    @Bind(R.id.advertisement)
    public EditText advertisement;

    @Bind(R.id.product_name)
    public EditText product_name;

    @Bind(R.id.grand_txt)
    public TextView grand_txt;

    /**
     * Shows a list of names and maps the picked name back to its id by scanning the source list
     * for the first equal name, so with duplicate names the first match wins. type selects the
     * target: 1 and 2 are shop categories, 3 is the brand, 4 the freight template, and 5 to 7 the
     * platform category levels.
     */
    public void openCateDialog(final String[] dtoList, final int type) {
        //显示分类的dialog
        DialogItemAdapter adapter = new DialogItemAdapter(mContext, dtoList);
        ChooseLogisticsDialog chooseLogisticsDialog = new ChooseLogisticsDialog(mContext, adapter);
        chooseLogisticsDialog.setTitle("请选择类目");
        chooseLogisticsDialog.setOnSelectedListener(new ChooseLogisticsDialog.OnSelectedListener() {
            @Override
            public void selectedClick(int childID) {
                String catename = dtoList[childID];
                // Changing the first level clears the second level and its list, then loads the
                // new children for secondClassClick.
                if (type == 1) {
                    first_class.setText(catename);
                    second_class.setText("");
                    cid = 0;
                    categorySellerDTOSChild = null;

                    for (ShopCategorySellerDTO dto : categorySellerDTOS) {
                        if (catename.equals(dto.getCname())) {
                            parentCid = dto.getCid();
                            break;
                        }
                    }
                    request(GET_SHOP_CATES);
                } else if (type == 2) {
                    second_class.setText(catename);
                    for (ShopCategorySellerDTO dto : categorySellerDTOSChild) {
                        if (catename.equals(dto.getCname())) {
                            cid = dto.getCid();
                            break;
                        }
                    }

                    if (editType) {
                        editGoodsInfo.setShopCid(cid);
                    } else {
                        saveRequest.setShopCid(cid);
                    }

                } else if (type == 3) {
                    grand_txt.setText(catename);
                    for (ItemBrandDTO dto : itemBrandDTOS) {
                        if (catename.equals(dto.getBrandName())) {
                            brandId = dto.getBrandId();
                            break;
                        }
                    }

                    if (editType) {
                        editGoodsInfo.setBrand(brandId);
                    } else {
                        saveRequest.setBrand(brandId);
                    }
                } else if (type == 4) {
                    template_txt.setText(catename);
                    for (ShopFreightTemplateDTO dto : shopFreightTemplateDTOS) {
                        if (catename.equals(dto.getTemplateName())) {
                            freightId = dto.getId();
                            break;
                        }
                    }
                    if (editType) {
                        editGoodsInfo.setShopFreightTemplateId(freightId);
                    } else {
                        saveRequest.setShopFreightTemplateId(freightId);
                    }
                } else if (type == 5) {
                    // Picking a level resets the lower ones, sets cateId to the pick and loads its
                    // children, with getCateLvel telling onSuccess where to put them. For example,
                    // picking a second level sets getCateLvel to 2, so the reply fills thirdCate.
                    cate_first.setText(catename);
                    cate_second.setText("");
                    cate_third.setText("");

                    scendCate = null;
                    thirdCate = null;

                    // 获取一级类目
                    for (CategoryResponse dto : firstCate) {
                        if (catename.equals(dto.getCname())) {
                            getCateLvel = 1;
                            childCategoryRequest.setCid(String.valueOf(dto.getCid()));
                            cateId = dto.getCid();
                            break;
                        }
                    }

                    request(GET_CHILD_CATEGORY);

                } else if (type == 6) {
                    cate_second.setText(catename);
                    cate_third.setText("");
                    thirdCate = null;
                    //获取二级类目
                    for (CategoryResponse dto : scendCate) {
                        if (catename.equals(dto.getCname())) {
                            getCateLvel = 2;
                            childCategoryRequest.setCid(String.valueOf(dto.getCid()));
                            cateId = dto.getCid();
                            break;
                        }
                    }

                    request(GET_CHILD_CATEGORY);

                } else if (type == 7) {
                    // The third level loads nothing further; only cateId changes.
                    cate_third.setText(catename);

                    // 获取三级类目
                    for (CategoryResponse dto : thirdCate) {
                        if (catename.equals(dto.getCname())) {
                            cateId = dto.getCid();
                            break;
                        }
                    }

                }
            }
        });
        chooseLogisticsDialog.show();
    }

    @Bind(R.id.first_class)
    public TextView first_class;

    @Bind(R.id.second_class)
    public TextView second_class;

    /**
     * Names are sorted with PinyinComparator before they are shown, which is why picks are matched
     * by name and not by index.
     */
    @OnClick(R.id.first_class)
    public void firstClassClick() {
        if (categorySellerDTOS != null && categorySellerDTOS.size() != 0) {
            String[] dtoList = new String[categorySellerDTOS.size()];
            for (int i = 0; i < categorySellerDTOS.size(); i++) {
                dtoList[i] = categorySellerDTOS.get(i).getCname();
            }
            Arrays.sort(dtoList, new PinyinComparator());
            openCateDialog(dtoList, 1);
        } else {
            shortToast("暂无分类可选");
        }
    }

    @OnClick(R.id.second_class)
    public void secondClassClick() {
        // Null means no first level was picked or its children have not arrived yet; an empty list
        // means the first level has no children.
        if (categorySellerDTOSChild == null) {
            shortToast("请先选择一级分类");
        } else if (categorySellerDTOSChild.size() == 0) {
            shortToast("暂无二级分类可选");
        } else {
            String[] dtoList = new String[categorySellerDTOSChild.size()];
            for (int i = 0; i < categorySellerDTOSChild.size(); i++) {
                dtoList[i] = categorySellerDTOSChild.get(i).getCname();
            }
            Arrays.sort(dtoList, new PinyinComparator());
            openCateDialog(dtoList, 2);
        }
    }

    @OnClick(R.id.grand_txt)
    public void grandTxtClick() {
        if (itemBrandDTOS != null && itemBrandDTOS.size() != 0) {
            String[] dtoList = new String[itemBrandDTOS.size()];
            for (int i = 0; i < itemBrandDTOS.size(); i++) {
                dtoList[i] = itemBrandDTOS.get(i).getBrandName();
            }
            Arrays.sort(dtoList, new PinyinComparator());
            openCateDialog(dtoList, 3);
        } else {
            shortToast("暂无品牌可选");
        }
    }

    @OnClick(R.id.template_txt)
    public void templateTxtClick() {
        if (shopFreightTemplateDTOS != null && shopFreightTemplateDTOS.size() != 0) {
            String[] dtoList = new String[shopFreightTemplateDTOS.size()];
            for (int i = 0; i < shopFreightTemplateDTOS.size(); i++) {
                dtoList[i] = shopFreightTemplateDTOS.get(i).getTemplateName();
            }
            Arrays.sort(dtoList, new PinyinComparator());
            openCateDialog(dtoList, 4);
        } else {
            shortToast("暂无运费模板可选");
        }
    }

    @OnClick(R.id.cate_first)
    public void cateFirstClick() {
        if (firstCate == null || firstCate.size() == 0) {
            shortToast("暂无分类可选");
        } else {
            String[] dtoList = new String[firstCate.size()];
            for (int i = 0; i < firstCate.size(); i++) {
                dtoList[i] = firstCate.get(i).getCname();
            }
            Arrays.sort(dtoList, new PinyinComparator());
            openCateDialog(dtoList, 5);
        }
    }

    @OnClick(R.id.cate_second)
    public void cateSecondClick() {
        // cateId stays -1 until a first level is picked here. The master setData only sets the
        // level names, so the lower levels open only after cate_first is chosen.
        if (cateId == -1) {
            shortToast("请从一级平台类目开始选择");
        } else if (scendCate == null || scendCate.size() == 0) {
            shortToast("暂无二级分类可选");
        } else {
            String[] dtoList = new String[scendCate.size()];
            for (int i = 0; i < scendCate.size(); i++) {
                dtoList[i] = scendCate.get(i).getCname();
            }
            Arrays.sort(dtoList, new PinyinComparator());
            openCateDialog(dtoList, 6);
        }
    }

    @OnClick(R.id.cate_third)
    public void cateThirdClick() {
        if (cateId == -1) {
            shortToast("请从一级平台类目开始选择");
        } else if (thirdCate == null || thirdCate.size() == 0) {
            shortToast("暂无三级分类可选");
        } else {
            String[] dtoList = new String[thirdCate.size()];
            for (int i = 0; i < thirdCate.size(); i++) {
                dtoList[i] = thirdCate.get(i).getCname();
            }
            Arrays.sort(dtoList, new PinyinComparator());
            openCateDialog(dtoList, 7);
        }
    }

    @Bind(R.id.origin_place)
    public EditText origin_place;

    @Bind(R.id.sale_price)
    public EditText sale_price;

    @Bind(R.id.market_direct_price)
    public EditText market_direct_price;

    @Bind(R.id.rough_weight_unit)
    public TextView rough_weight_unit;

    @Bind(R.id.price_describe)
    public EditText price_describe;

    @Bind(R.id.cost_price)
    public EditText cost_price;

    @Bind(R.id.stocks)
    public TextView stocks;

    @Bind(R.id.isnew_switch)
    public Switch isnew_switch;

    @Bind(R.id.new_sort)
    public RelativeLayout new_sort;

    @Bind(R.id.newpro_sort_value)
    public EditText newpro_sort_value;

    @Bind(R.id.volume)
    public EditText volume;

    @Bind(R.id.rough_weight)
    public EditText rough_weight;

    @Bind(R.id.otherinfo)
    public EditText otherinfo;

    @Bind(R.id.template_txt)
    public TextView template_txt;

    @Bind(R.id.iv_commodity_picture_v)
    public ImageView iv_commodity_picture_v;

    @Bind(R.id.attrList)
    public RecyclerView attrList;
    private MyReclyAdapter attrAdapter;

    /**
     * Maps a request code to its network call. The request objects and ids it reads must be set
     * before request() is issued. child carries the template id for GET_FREIGHT_TEMPLATE, and an
     * unknown code returns null.
     */
    @Override
    public Object doInBackground(int what, String child) throws HttpException {
        Object oo = null;
        switch (what) {
            case REQUEST_SAVE:
                if (editType) {
                    oo = action.getEditGoodsInfoRequest(editGoodsInfo);
                } else {
                    oo = action.getSaveRequest(saveRequest);
                }
                break;
            case GET_FRIST_CATES:
                oo = action.getGetFirstCategoryRequest(1, shopId, 0, 0);
                break;
            case GET_CHILD_CATEGORY:
                oo = action.getGetChildCategoryRequest(childCategoryRequest);
                break;
            case GET_FIRST_CATEGORY:
                oo = action.getGetFirstCategoryRequest();
                break;
            case GET_PLANT_FORM_CATE:
                oo = action.getGetPlanformCategoryRequest(null, itemDetailResponse.getItemDTO().getCid(), 2, itemDetailResponse.getItemDTO().getItemId());
                break;
            case GET_SHOP_CATES:
                oo = action.getGetShopCategoryRequest(String.valueOf(parentCid));
                break;
            case GET_FREIGHT:
                oo = action.getFreightTemplateListRequest();
                break;
            case GET_MASTER:
                oo = action.getGetMasterDataDetailRequest(masterId);
                break;
            case GET_ATTRIBUTE:
                oo = action.getGetItemSaleAttrsRequest(1, itemId);
                break;
            case GET_BRAND:
                oo = action.getShopBrandsListRequest();
                break;
            case GET_FREIGHT_TEMPLATE:
                oo = action.getFreightTemplateByIdRequest(child);
                break;
            case GET_GOODS_DETAIL:
                oo = action.getGetDetailRequest(itemId);
                break;
            case ADD_SALEATTR:
                oo = action.getSaveShopSellAttributeRequest(saveShopSellAttributeRequest);
                break;
            case EDIT_SALEATTR:
                oo = action.getModifySaleAttrRequest(modifySaleAttrRequest);
                break;
            case DELETE_SALEATTR:
                oo = action.getDeleteSaleAttrRequest(deleteSaleAttrRequest);
                break;
            case ADD_SALEATTR_TYPE2:
                oo = action.getGetType2AttrValueldRequest(type2AttrValueldRequests);
                break;
        }
        return oo;
    }


    /**
     * Created only in create mode. The platform category dialogs set its cid before each
     * GET_CHILD_CATEGORY.
     */
    private GetChildCategoryRequest childCategoryRequest;

    /**
     * Handles replies by code. Most cases act only on code 200 and otherwise drop the reply
     * without a message, while the save and the attribute add, edit and delete show the server's
     * message.
     */
    @Override
    public void onSuccess(int what, Object response) {
        switch (what) {
            case REQUEST_SAVE:
                ProgressDialog.disMiss();
                // On success, shows the custom toast and returns RESULT_OK to the caller before
                // closing.
                Response r = (Response) response;
                if (r.getCode() == 200) {
                    Toast toast = new Toast(getApplicationContext());
                    toast.setView(LayoutInflater.from(this).inflate(R.layout.save_correct_toast, null));
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                    setResult(RESULT_OK, new Intent());
                    finish();
                } else {
                    longToast(r.getMessage());
                }
                break;
            case GET_FRIST_CATES:
                WrapperListShopCategorySellerDTO wrapperListShopCategorySellerDTO = (WrapperListShopCategorySellerDTO) response;
                if (wrapperListShopCategorySellerDTO.getCode() == 200) {
                    categorySellerDTOS = wrapperListShopCategorySellerDTO.getResult();
                }
                break;
            case GET_CHILD_CATEGORY:
            case GET_FIRST_CATEGORY:
                WrapperListCategoryResponse wrapperListCategoryResponse = (WrapperListCategoryResponse) response;
                if (wrapperListCategoryResponse.getCode() == 200) {
                    // getCateLvel is 0 for the startup request and is set by openCateDialog before
                    // each child request.
                    if (getCateLvel == 0) {
                        firstCate = wrapperListCategoryResponse.getResult();
                    } else if (getCateLvel == 1) {
                        scendCate = wrapperListCategoryResponse.getResult();
                    } else if (getCateLvel == 2) {
                        thirdCate = wrapperListCategoryResponse.getResult();
                    }
                }
                break;
            case GET_SHOP_CATES:
                WrapperListShopCategorySellerDTO wrapperListShopCategorySellerDTO2 = (WrapperListShopCategorySellerDTO) response;
                if (wrapperListShopCategorySellerDTO2.getCode() == 200) {
                    categorySellerDTOSChild = wrapperListShopCategorySellerDTO2.getResult();
                }
                break;
            // Edit mode: the platform attributes, marked with the item's saved values, fill the
            // attribute list.
            case GET_PLANT_FORM_CATE:
                ProgressDialog.disMiss();
                GetPlantformCategoryRespone getPlantformCategoryRespone = (GetPlantformCategoryRespone) response;
                if (getPlantformCategoryRespone.getCode() == 200) {
                    initAttr(getPlantformCategoryRespone.getResult());
                }
                break;
            case GET_MASTER:
                ProgressDialog.disMiss();
                WrapperItemMasterDetailResponse wrapperItemMasterDetailResponse = (WrapperItemMasterDetailResponse) response;
                if (wrapperItemMasterDetailResponse.getCode() == 200) {
                    masterDetailResponse = wrapperItemMasterDetailResponse.getResult();
                    setData(masterDetailResponse);
                }
                break;
            case GET_BRAND:
                WrapperListItemBrandDTO wrapperListItemBrandDTO = (WrapperListItemBrandDTO) response;
                if (wrapperListItemBrandDTO.getCode() == 200) {
                    itemBrandDTOS = wrapperListItemBrandDTO.getResult();
                }
                break;
            case GET_FREIGHT:
                WrapperListShopFreightTemplateDTO wrapperListShopFreightTemplateDTO = (WrapperListShopFreightTemplateDTO) response;
                if (wrapperListShopFreightTemplateDTO.getCode() == 200) {
                    shopFreightTemplateDTOS = wrapperListShopFreightTemplateDTO.getResult();
                }
                break;
            case GET_FREIGHT_TEMPLATE:
                FreightTemplastRespone freightTemplastRespone = (FreightTemplastRespone) response;
                if (freightTemplastRespone.getCode() == 200) {
                    template_txt.setText(freightTemplastRespone.getResult().getTemplateName());
                }
                break;
            // On a failed code the dialog closes; on success it stays up until GET_PLANT_FORM_CATE
            // answers.
            case GET_GOODS_DETAIL:
                WrapperSellerItemDetailResponse wrapperSellerItemDetailResponse = (WrapperSellerItemDetailResponse) response;
                if (wrapperSellerItemDetailResponse.getCode() == 200) {
                    itemDetailResponse = wrapperSellerItemDetailResponse.getResult();
                    setData(itemDetailResponse);
                } else {
                    ProgressDialog.disMiss();
                }
                break;
            case GET_ATTRIBUTE:
                WrapperListItemAttrDTO wrapperListItemAttrDTO = (WrapperListItemAttrDTO) response;
                if (wrapperListItemAttrDTO.getCode() == 200) {
                    itemSaleAttrDTOList = wrapperListItemAttrDTO.getResult();
                    initSaleAttr(itemSaleAttrDTOList);
                }
                break;
            case ADD_SALEATTR:
                WrapperListItemAttrDTO wrapperListItemAttrDTO2 = (WrapperListItemAttrDTO) response;
                // The reply's first attribute and its first value describe what was saved. With a
                // child position, the value joins the existing attribute before its "end"
                // sentinel. Otherwise a new attribute is appended with that value and a sentinel,
                // and the input row is hidden.
                if (wrapperListItemAttrDTO2.getCode() == 200 && wrapperListItemAttrDTO2.getResult().size() > 0) {
                    ItemAttrDTO itemAttrDTO = wrapperListItemAttrDTO2.getResult().get(0);
                    if (savePosition.hasChild()) {
                        ItemAttrValueDTO itemAttrValueDTO = itemAttrDTO.getValues().get(0);
                        List<TagItem> tagItems = mAdapter.getData().get(savePosition.getParentPosition()).getTags();
                        TagItem newItem = new TagItem(itemAttrValueDTO.getName(), false);
                        newItem.setId(itemAttrValueDTO.getId());
                        newItem.setAttrId(itemAttrValueDTO.getAttrId());
                        newItem.setStatus(itemAttrValueDTO.getStatus());

                        // Inserting at size-1 keeps the sentinel last; for example, [S, M, end]
                        // becomes [S, M, L, end].
                        mAdapter.getData().get(savePosition.getParentPosition()).getTags().add(tagItems.size() - 1, newItem);
                        mAdapter.getChildAdapter(savePosition.getParentPosition()).refreshList();
                        mAdapter.getChildAdapter(savePosition.getParentPosition()).setSelectedList();
                        mAdapter.getChildAdapter(savePosition.getParentPosition()).notifyDataChanged();
                    } else {
                        ll_saleattr_newItem.setVisibility(View.GONE);
                        List<TagItem> tagItems = new ArrayList<TagItem>();

                        ItemAttrValueDTO itemAttrValueDTO = itemAttrDTO.getValues().get(0);
                        TagItem newItem = new TagItem(itemAttrValueDTO.getName(), false);
                        newItem.setId(itemAttrValueDTO.getId());
                        newItem.setAttrId(itemAttrValueDTO.getAttrId());
                        newItem.setStatus(itemAttrValueDTO.getStatus());

                        tagItems.add(newItem);

                        tagItems.add(new TagItem("end", false));
                        ShuXingItem shuXingItem = new ShuXingItem(itemAttrDTO.getName(), tagItems);

                        shuXingItem.setStatus(itemAttrDTO.getStatus());
                        shuXingItem.setId(itemAttrDTO.getId());
                        shuXingItem.setAttrChoseType(itemAttrDTO.getAttrChoseType());
                        shuXingItem.setTitle(itemAttrDTO.getName());

                        et_newItem_name.setText("");
                        mData.add(shuXingItem);
                        mAdapter.notifyDataSetChanged();
                    }
                    shortToast("添加成功!");
                } else {
                    shortToast(wrapperListItemAttrDTO2.getMessage());
                }
                break;
            case DELETE_SALEATTR:
                Response response1 = (Response) response;
                if (response1.getCode() == 200) {
                    // A value delete edits only that attribute's tags and refreshes its child
                    // adapter. A whole-attribute delete regroups every combination, because a
                    // whole dimension is gone.
                    if (deletePosition.hasChild()) {
                        mAdapter.getData().get(deletePosition.getParentPosition()).getTags().remove(deletePosition.getChildPosition());
                        mAdapter.getChildAdapter(deletePosition.getParentPosition()).refreshList();
                        mAdapter.getChildAdapter(deletePosition.getParentPosition()).setSelectedList();
                        mAdapter.getChildAdapter(deletePosition.getParentPosition()).notifyDataChanged();
                        mAdapter.getChildAdapter(deletePosition.getParentPosition()).send();
                    } else {
                        mData.remove(deletePosition.getParentPosition());
                        mAdapter.notifyDataSetChanged();

                        refreshGroup();
                        saleAttrGroupAdapter.notifyDataSetChanged();
                        imageSettingGroupAdapter.notifyDataSetChanged();
                    }
                    shortToast("删除成功!");
                } else {
                    shortToast(response1.getMessage());
                }
                break;
            case EDIT_SALEATTR:
                Response response2 = (Response) response;
                if (response2.getCode() == 200) {
                    // The new name is taken from the request that was just sent.
                    mAdapter.getData().get(modifyPosition.getParentPosition()).getTags().get(modifyPosition.getChildPosition()).setName(modifySaleAttrRequest.getName());
                    mAdapter.getChildAdapter(modifyPosition.getParentPosition()).refreshList();
                    mAdapter.getChildAdapter(modifyPosition.getParentPosition()).setSelectedList();
                    mAdapter.getChildAdapter(modifyPosition.getParentPosition()).notifyDataChanged();
                    shortToast("修改成功！");
                } else {
                    shortToast(response2.getMessage());
                }
                break;
            case ADD_SALEATTR_TYPE2:
                // Appends the resolved "attrId:valueId;" pairs for the free-text attributes to the
                // text built by save or saveEdit. For example, "7:31;" plus attrId 9 with id 88
                // gives "7:31;9:88;". The save is sent whatever the reply code.
                WrapperListItemAttrValueDTO wrapperListItemAttrValueDTO = (WrapperListItemAttrValueDTO) response;

                if (wrapperListItemAttrValueDTO.getCode() == 200) {
                    List<ItemAttrValueDTO> itemAttrValueDTOs = wrapperListItemAttrValueDTO.getResult();
                    if (itemAttrValueDTOs != null && itemAttrValueDTOs.size() > 0) {
                        String attributes = "";
                        for (ItemAttrValueDTO dto : itemAttrValueDTOs) {
                            if (dto != null) {
                                attributes = attributes + dto.getAttrId() + ":" + dto.getId() + ";";
                            }
                        }
                        if (!TextUtils.isEmpty(attributes)) {
                            if (editType) {
                                String attributesStr = editGoodsInfo.getAttributesStr() + attributes;
                                editGoodsInfo.setAttributesStr(attributesStr);
                            } else {
                                String attributesStr = saveRequest.getAttributesStr() + attributes;
                                saveRequest.setAttributesStr(attributesStr);
                            }
                        }
                    }
                }
                request(REQUEST_SAVE);
                break;
        }

    }


    /**
     * Closes the loading dialog for the codes that own it. When the free-text lookup fails, it
     * still sends the save, without those pairs. The base class then handles every code.
     */
    @Override
    public void onFailure(int what, int i, Object response) {
        switch (what) {
            case REQUEST_SAVE:
                ProgressDialog.disMiss();
                break;
            case GET_MASTER:
                ProgressDialog.disMiss();
                break;
            case ADD_SALEATTR_TYPE2:
                request(REQUEST_SAVE);
                break;
            case GET_PLANT_FORM_CATE:
                ProgressDialog.disMiss();
                break;
            case GET_GOODS_DETAIL:
                ProgressDialog.disMiss();
                break;
        }
        super.onFailure(what, i, response);
    }

    private List<MasterDataAttrType> attrType1;
    private List<MasterDataAttrType> attrType2;


    /**
     * Edit mode. Each offered sale value whose id appears in the item's attrSale is marked checked
     * and takes that value's attrId. The list is then turned into mData with an "end" sentinel per
     * attribute, and the adapters are built.
     */
    public void initSaleAttr(List<ItemAttrDTO> itemAttrDTOList) {
        List<ItemAttrDTO> attrSale = itemDetailResponse.getItemDTO().getAttrSale();
        for (int i = 0; i < itemAttrDTOList.size(); i++) {
            ItemAttrDTO itemAttrDTO = itemAttrDTOList.get(i);
            for (int i2 = 0; i2 < itemAttrDTO.getValues().size(); i2++) {
                for (ItemAttrDTO attrDTO : attrSale) {
                    for (int i3 = 0; i3 < attrDTO.getValues().size(); i3++) {
                        if (itemAttrDTO.getValues().get(i2).getId() == attrDTO.getValues().get(i3).getId()) {
                            itemAttrDTOList.get(i).getValues().get(i2).setCheck(true);
                            itemAttrDTOList.get(i).getValues().get(i2).setAttrId(attrDTO.getValues().get(i3).getAttrId());
                        }
                    }
                }
            }
        }

        mData = new ArrayList<>();
        for (ItemAttrDTO item : itemAttrDTOList) {
            List<TagItem> tagItems = new ArrayList<TagItem>();
            for (ItemAttrValueDTO value : item.getValues()) {
                TagItem tagItem = new TagItem(value.getName(), value.isCheck());
                tagItem.setId(value.getId());
                tagItem.setAttrId(value.getAttrId());
                tagItem.setStatus(value.getStatus());
                tagItems.add(tagItem);
            }
            tagItems.add(new TagItem("end", false));
            ShuXingItem shuXingItem = new ShuXingItem(item.getName(), tagItems);

            shuXingItem.setId(item.getId());
            shuXingItem.setStatus(item.getStatus());
            shuXingItem.setAttrChoseType(item.getAttrChoseType());
            mData.add(shuXingItem);
        }

        initAdapter();
    }

    /**
     * Edit mode: merges the item's saved product attributes into the platform list. For a
     * free-text attribute, the saved values replace the list; for a choice attribute, values with
     * matching ids are checked. The list is then turned into adapter entries, with all type-1
     * entries appended before the type-2 ones.
     */
    public void initAttr(List<PlantCategoryResult> result) {
        List<ItemAttrDTO> attributes = itemDetailResponse.getItemDTO().getAttributes();
        for (int i = 0; i < result.size(); i++) {
            for (int i2 = 0; i2 < attributes.size(); i2++) {
                if (result.get(i).getAttrAttrId() == attributes.get(i2).getId()) {
                    List<ItemAttrValueDTO> values = attributes.get(i2).getValues();
                    if (values.size() > 0) {
                        if (attributes.get(i2).getAttrChoseType() == 2) {
                            List<PlantValueList> values2 = new ArrayList<>();
                            for (ItemAttrValueDTO value : values) {
                                PlantValueList plantValueList = new PlantValueList();
                                plantValueList.setAttrAttrId(result.get(i).getAttrAttrId());
                                plantValueList.setAttrValueId(value.getId());
                                plantValueList.setAttrValueName(value.getName());
                                values2.add(plantValueList);
                            }
                            result.get(i).setValueList(values2);
                        } else if (attributes.get(i2).getAttrChoseType() == 1) {
                            List<PlantValueList> plantValueLists = result.get(i).getValueList();
                            for (ItemAttrValueDTO value : values) {

                                for (int i3 = 0; i3 < plantValueLists.size(); i3++) {
                                    if (value.getId() == plantValueLists.get(i3).getAttrValueId()) {
                                        result.get(i).getValueList().get(i3).setCheck(true);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }


        List<MasterDataAttrType> type1List = new ArrayList<>();
        List<MasterDataAttrType> type2List = new ArrayList<>();
        for (PlantCategoryResult temp : result) {
            MasterDataAttrType object = new MasterDataAttrType();
            if (temp.getAttrType() == 1) {
                object.setAttrName(temp.getAttrAttrName());
                object.setId(temp.getAttrAttrId());
                // A choice attribute with no values gets no child list; saveImage, save and
                // saveEdit skip a null child list.
                if (!temp.getValueList().isEmpty()) {
                    List<MasterDataAttrType> objectChild = new ArrayList<>();
                    for (PlantValueList obj2 : temp.getValueList()) {
                        MasterDataAttrType objectChild2 = new MasterDataAttrType();
                        objectChild2.setId(obj2.getAttrValueId());
                        objectChild2.setAttrId(temp.getAttrAttrId());
                        objectChild2.setValueName(obj2.getAttrValueName());
                        objectChild2.setCheck(obj2.isCheck());
                        objectChild.add(objectChild2);
                    }
                    object.setChild(objectChild);
                }
                object.setAttrChoseType(1);
                type1List.add(object);
            } else if (temp.getAttrType() == 2) {
                object.setAttrName(temp.getAttrAttrName());
                object.setId(temp.getAttrAttrId());
                // A free-text attribute shows its first value as its text.
                if (temp.getValueList().size() > 0) {
                    object.setValueName(temp.getValueList().get(0).getAttrValueName());
                }
                object.setAttrChoseType(2);
                type2List.add(object);
            }
        }


        attrAdapter.add(type1List);
        attrAdapter.add(type2List);
    }


    /**
     * Fills the form from a loaded item and prepares editGoodsInfo. Relative album image paths in
     * the HTML get the image host and a 100% width for display, and saveEdit strips the host
     * again. Loaded SKUs are copied into productEditSkuTemps in server order, for refreshGroup to
     * pair with combinations by position.
     */
    public void setData(SellerItemDetailResponse detailResponse) {
        GoodsInfo goodsInfo = detailResponse.getItemDTO();
        // A first shop category id above 0 loads its children, so the second level can be changed.
        if (detailResponse.getItemShopCategory().getFirstId() > 0) {
            parentCid = detailResponse.getItemShopCategory().getFirstId();
            request(GET_SHOP_CATES);
        }
        editGoodsInfo.setShopCid(detailResponse.getItemDTO().getShopCid());
        editGoodsInfo.setDescribeUrl(goodsInfo.getDescribeUrl().replaceAll("src=\\\"/album/", "width=\"100%\" src=\\\"" + App.ftpDir + "/album/"));
        if (!TextUtils.isEmpty(goodsInfo.getPackingList())) {
            editGoodsInfo.setPackingList(goodsInfo.getPackingList().replaceAll("src=\\\"/album/", "width=\"100%\" src=\\\"" + App.ftpDir + "/album/"));
        }
        editGoodsInfo.setAfterService(goodsInfo.getAfterService().replaceAll("src=\\\"/album/", "width=\"100%\" src=\\\"" + App.ftpDir + "/album/"));

        allcatename.setText(goodsInfo.getCName());
        first_class.setText(detailResponse.getItemShopCategory().getFirstName());
        second_class.setText(detailResponse.getItemShopCategory().getSecondName());
        product_name.setText(goodsInfo.getItemName());

        product_type.setText(goodsInfo.getProductModel());
        grand_txt.setText(goodsInfo.getBrandName());

        List<String> picUrls = goodsInfo.getPicUrls();
        if (picUrls.size() > 0) {
            iv_commodity_picture.setVisibility(View.GONE);
            Glide.with(mContext).load(App.ftpDir + picUrls.get(0)).into(iv_commodity_picture_v);
            editGoodsInfo.setPicUrls(new String[]{picUrls.get(0)});
        }

        ret_prodetail_info.setHtml(editGoodsInfo.getDescribeUrl());
        ret_package_info.setHtml(editGoodsInfo.getPackingList());
        ret_aftersale_info.setHtml(editGoodsInfo.getAfterService());


        productEditSkuTemps = new ArrayList<>();
        for (int i = 0; i < goodsInfo.getSkuInfos().size(); i++) {
            ProductEditSkuTemp dto = new ProductEditSkuTemp();
            SkuInfoDTO p = goodsInfo.getSkuInfos().get(i);
            // If a SKU has several price tiers, the last tier's prices win, because each pass
            // overwrites the previous one.
            for (int i2 = 0; i2 < p.getSellPrices().size(); i2++) {
                SellPriceDTO c = p.getSellPrices().get(i2);
                dto.setSellPrice(c.getSellPrice());
                dto.setCostPrice(c.getCostPrice());
            }

            dto.setSellerSkuCode(p.getSellerSkuCode());
            dto.setSkuInventory(p.getSkuInventory());

            List<String> imgList = new ArrayList<>();
            List<UploadFile> uploadFiles2 = new ArrayList<>();

            // Picture URLs of 10 characters or fewer become "null" slots with an empty UploadFile.
            for (int i2 = 0; i2 < p.getSkuPics().size(); i2++) {
                String tempImgUrl = p.getSkuPics().get(i2).getPicUrl();
                UploadFile temp;
                if (!TextUtils.isEmpty(tempImgUrl) && tempImgUrl.length() > 10) {
                    imgList.add(tempImgUrl);
                    temp = UploadFile.file(tempImgUrl);
                    temp.setUrl(tempImgUrl);
                } else {
                    imgList.add("null");
                    temp = UploadFile.file("");
                }
                uploadFiles2.add(temp);
            }

            dto.setImages(imgList);
            dto.setImagePaths(uploadFiles2);
            dto.setSkuId(String.valueOf(p.getSkuId()));

            productEditSkuTemps.add(dto);
        }
        // Issued after productEditSkuTemps is ready, because the GET_ATTRIBUTE reply builds mData
        // and runs refreshGroup, which reads it.
        request(GET_PLANT_FORM_CATE);
        request(GET_ATTRIBUTE);

        if (!TextUtils.isEmpty(goodsInfo.getAd())) {
            advertisement.setText(goodsInfo.getAd());
        }
        if (!TextUtils.isEmpty(goodsInfo.getProductModel())) {
            product_type.setText(goodsInfo.getProductModel());
        }

        // The template name is loaded by id so template_txt can show it.
        if (goodsInfo.getShopFreightTemplateId() > 0) {
            freightId = goodsInfo.getShopFreightTemplateId();
            request(String.valueOf(freightId), GET_FREIGHT_TEMPLATE);
        }

        if (!TextUtils.isEmpty(goodsInfo.getExtnServiceType())) {
            switch (goodsInfo.getExtnServiceType()) {
                case "0":
                    check_group.check(R.id.check_group_1);
                    break;
                case "1":
                    check_group.check(R.id.check_group_2);
                    break;
                case "2":
                    check_group.check(R.id.check_group_3);
                    break;
            }
        }

        if (goodsInfo.getNewest() == 0) {
            isnew_switch.setChecked(false);
            new_sort.setVisibility(View.GONE);
        } else if (goodsInfo.getNewest() == 1) {
            isnew_switch.setChecked(true);
            new_sort.setVisibility(View.VISIBLE);
            newpro_sort_value.setText(String.valueOf(goodsInfo.getNewestSort()));
        }

        // The form's main price shows the first tier's sale price.
        if (!goodsInfo.getSellPrices().isEmpty() && goodsInfo.getSellPrices().size() > 0) {
            SellPriceDTO sellPriceDTO = goodsInfo.getSellPrices().get(0);
            sale_price.setText(String.valueOf(sellPriceDTO.getSellPrice()));
        }

        // The retail price is shown only when it is above 0, so saveImage's retail-price checks
        // stay off for items without one.
        if (goodsInfo.getMarketPrice() > 0) {
            market_direct_price.setText(String.valueOf(goodsInfo.getMarketPrice()));
        }
        price_describe.setText(goodsInfo.getPriceDescribe());
        cost_price.setText(String.valueOf(goodsInfo.getMarketPrice2()));
        stocks.setText(String.valueOf(goodsInfo.getInventory()));
        origin_place.setText(goodsInfo.getOrigin());
        rough_weight.setText(String.valueOf(goodsInfo.getWeight()));
        rough_weight_unit.setText(goodsInfo.getWeightUnit());
        volume.setText(String.valueOf(goodsInfo.getVolume()));
        otherinfo.setText(goodsInfo.getKeywords());

        if (!TextUtils.isEmpty(goodsInfo.getPicVideoUrl())) {
            upload_video.setUp(App.ftpDir + goodsInfo.getPicVideoUrl(), goodsInfo.getPicVideoName(), JzvdStd.SCREEN_WINDOW_NORMAL);
            editGoodsInfo.setPicVideoUrl(goodsInfo.getPicVideoUrl());
            editGoodsInfo.setPicVideoName(goodsInfo.getPicVideoName());
        }
        if (goodsInfo.getBrand() > 0) {
            editGoodsInfo.setBrand(goodsInfo.getBrand());
        }
    }

    //页面数据
    public void setData(ItemMasterDetailResponse detailResponse) {
        // Create mode. Fills the form from master data and sets the platform category, brand and
        // first picture on saveRequest. Every choice-attribute value starts checked and free-text
        // values are copied into valueName. The method then starts an empty sale-attribute list
        // and builds the adapters.
        if (!TextUtils.isEmpty(detailResponse.getCategoryId())) {
            saveRequest.setCid(Integer.parseInt(detailResponse.getCategoryId()));

            cate_first.setText(detailResponse.getCategoryMap().getOneName());
            cate_second.setText(detailResponse.getCategoryMap().getTwoName());
            cate_third.setText(detailResponse.getCategoryMap().getTreeName());
        }


        // detailResponse is the same object as masterDetailResponse, which onSuccess stores before
        // this call, so the bodies are rewritten in place.
        masterDetailResponse.setDescribeUrl(detailResponse.getDescribeUrl().replaceAll("src=\\\"/album/", "width=\"100%\" src=\\\"" + App.ftpDir + "/album/"));
        if (!TextUtils.isEmpty(detailResponse.getPackingList())) {
            masterDetailResponse.setPackingList(detailResponse.getPackingList().replaceAll("src=\\\"/album/", "width=\"100%\" src=\\\"" + App.ftpDir + "/album/"));
        }
        masterDetailResponse.setAfterService(detailResponse.getAfterService().replaceAll("src=\\\"/album/", "width=\"100%\" src=\\\"" + App.ftpDir + "/album/"));

        allcatename.setText(detailResponse.getCategoryMap().getAllName());
        product_name.setText(detailResponse.getMasterDataName());

        product_type.setText(detailResponse.getProductModel());
        grand_txt.setText(detailResponse.getBrandName());

        List<String> picUrls = detailResponse.getPicUrl();
        if (picUrls.size() > 0) {
            iv_commodity_picture.setVisibility(View.GONE);
            Glide.with(mContext).load(App.ftpDir + picUrls.get(0)).into(iv_commodity_picture_v);
            saveRequest.setPicUrls(new String[]{picUrls.get(0)});
        }

        ret_prodetail_info.setHtml(masterDetailResponse.getDescribeUrl());
        ret_package_info.setHtml(masterDetailResponse.getPackingList());
        ret_aftersale_info.setHtml(masterDetailResponse.getAfterService());


        attrType1 = detailResponse.getMasterDataAttrType1();
        // Every type-1 value starts checked, so a new product begins with all of the master's
        // values.
        for (MasterDataAttrType item : attrType1) {
            item.setAttrChoseType(1);
            for (MasterDataAttrType item2 : item.getChild()) {
                item2.setCheck(true);
            }
        }
        attrAdapter.add(attrType1);


        attrType2 = detailResponse.getMasterDataAttrType2();
        for (MasterDataAttrType item : attrType2) {
            item.setAttrChoseType(2);
            item.setValueName(item.getValue());
        }
        attrAdapter.add(attrType2);


        if (!TextUtils.isEmpty(detailResponse.getBrandId())) {
            saveRequest.setBrand(Integer.parseInt(detailResponse.getBrandId()));
        }

        // In create mode, sale attributes start empty and the seller adds them through the add
        // row.
        mData = new ArrayList<ShuXingItem>();
        initAdapter();

    }


    /**
     * Runs before any child sees the touch, so the keyboard hides after a tap outside the focused
     * field while the tap is still delivered.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        hideInputWhenTouchOtherView(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    /*
     * Hide input keyboad when touch other view
     * */
    public void hideInputWhenTouchOtherView(Activity activity, MotionEvent ev) {
        View focusedView = activity.getCurrentFocus();
        if (isShouldHideInput(focusedView, ev)) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            }
        }
    }

    /**
     * Compares the raw touch coordinates with the view's position in the window. The bounds are
     * exclusive, so a tap exactly on an edge counts as outside.
     */
    public boolean isTouchView(View view, MotionEvent event) {
        if (view == null || event == null) {
            return false;
        }
        int[] leftTop = {0, 0};
        view.getLocationInWindow(leftTop);
        int left = leftTop[0];
        int top = leftTop[1];
        int bottom = top + view.getHeight();
        int right = left + view.getWidth();

        return event.getRawX() > left && event.getRawX() < right
                && event.getRawY() > top && event.getRawY() < bottom;
    }

    /**
     * Only a focused EditText can trigger hiding; with any other focused view the keyboard is left
     * as it is.
     */
    public boolean isShouldHideInput(View view, MotionEvent event) {
        if (view != null && (view instanceof EditText)) {
            return !isTouchView(view, event);
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
