/*
 * Sends a seller app's requests to server endpoints for orders, after-sale returns and complaints,
 * products and attributes, shop and staff settings, notices, members, cashier addresses and
 * cloud-warehouse stock. Each method except the file-list upload builds or forwards one request
 * object, or none, and hands a relative path and a response class to an inherited helper: post,
 * get, postWidthParameter, delete or upload. The helper's result is cast to whatever type T the
 * caller assigns it to, and an HttpException from the helper passes straight out. The class adds
 * no fields and no checks, so any call order or session handling comes from BaseAction or the
 * server. The file-list upload instead queues files on the shared UploadManager and reports back
 * through a listener.
 */
package com.talveren.server;

import android.content.Context;
import android.net.Uri;

import com.talveren.server.network.http.HttpException;
import com.talveren.server.network.upload.OnUploadListener;
import com.talveren.server.network.upload.UploadFile;
import com.talveren.server.network.upload.UploadManager;
import com.talveren.server.request.AddItemRequest;
import com.talveren.server.request.AddressListRequest;
import com.talveren.server.request.AutoSetReadRequest;
import com.talveren.server.request.ChangePhoneAndEmailRequest;
import com.talveren.server.request.ChangeUserLoginPwdRequest;
import com.talveren.server.request.ChangeUserPayPwdRequest;
import com.talveren.server.request.CheckAddSMS;
import com.talveren.server.request.CheckPayPwdRequest;
import com.talveren.server.request.ComplainAddRequest;
import com.talveren.server.request.ComplainCancelRequest;
import com.talveren.server.request.ConfirmReceiptRequest;
import com.talveren.server.request.DelAddressRequest;
import com.talveren.server.request.DelNewsRequest;
import com.talveren.server.request.DeleteItemRequest;
import com.talveren.server.request.DeleteSaleAttrRequest;
import com.talveren.server.request.DeleteShopCategoryRequest;
import com.talveren.server.request.DeliverOrderItemRequest;
import com.talveren.server.request.DistributionListRequest;
import com.talveren.server.request.DistributionSaveRequest;
import com.talveren.server.request.EditGoodsInfoRequest;
import com.talveren.server.request.EditNewProductRequest;
import com.talveren.server.request.EmploySaveRequest;
import com.talveren.server.request.EmployeeDetailRequest;
import com.talveren.server.request.ExchangeInfoSellerRequest;
import com.talveren.server.request.ExchangeSellerRequest;
import com.talveren.server.request.FindPsdSendCaptchaRequest;
import com.talveren.server.request.GetAskByPayTypeRequest;
import com.talveren.server.request.GetChildCategoryRequest;
import com.talveren.server.request.GetDetailRequest;
import com.talveren.server.request.GetFirstCategoryRequest;
import com.talveren.server.request.GetInListRequest;
import com.talveren.server.request.GetItemSaleAttrsRequest;
import com.talveren.server.request.GetMasterDataDetailRequest;
import com.talveren.server.request.GetMasterDataListRequest;
import com.talveren.server.request.GetNewsRequest;
import com.talveren.server.request.GetOutListRequest;
import com.talveren.server.request.GetPlanformCategoryRequest;
import com.talveren.server.request.GetProductRatingRequest;
import com.talveren.server.request.GetShopBusinessRequest;
import com.talveren.server.request.GetShopCategoryRequest;
import com.talveren.server.request.GetShopInfoRequest;
import com.talveren.server.request.GetShopRatingsRequest;
import com.talveren.server.request.GetTodayDataRequest;
import com.talveren.server.request.GetType2AttrValueldRequest;
import com.talveren.server.request.GoComplainSellerAddRequest;
import com.talveren.server.request.GoComplainSellerListRequest;
import com.talveren.server.request.GoodsPublishRequest;
import com.talveren.server.request.InventoryLogRequest;
import com.talveren.server.request.InventoryRequest;
import com.talveren.server.request.ListRequest;
import com.talveren.server.request.LoginRequest;
import com.talveren.server.request.ModifyOrderPriceRequest;
import com.talveren.server.request.ModifyPwdRequest;
import com.talveren.server.request.ModifySaleAttrRequest;
import com.talveren.server.request.ModifySellerRequest;
import com.talveren.server.request.ModifyShopInfoRequest;
import com.talveren.server.request.NewProductListRequest;
import com.talveren.server.request.ProductListRequest;
import com.talveren.server.request.PutInDetailRequest;
import com.talveren.server.request.PutInRequest;
import com.talveren.server.request.PutOutDetailRequest;
import com.talveren.server.request.PutOutRequest;
import com.talveren.server.request.QueryOrderInfoSellerRequest;
import com.talveren.server.request.QuerySellerRequest;
import com.talveren.server.request.QueryTimeDataRequest;
import com.talveren.server.request.RefundInfoSellerRequest;
import com.talveren.server.request.RefundSellerListRequest;
import com.talveren.server.request.RegisterRequest;
import com.talveren.server.request.SaveAddressRequest;
import com.talveren.server.request.SaveRequest;
import com.talveren.server.request.SaveShopCategoryRequest;
import com.talveren.server.request.SaveShopSellAttributeRequest;
import com.talveren.server.request.SelectDeliverMessageByOrderIdRequest;
import com.talveren.server.request.SelectDeliveryMessageByTradeReturnIdRequest;
import com.talveren.server.request.SendCaptchaRequest;
import com.talveren.server.request.SendDeliberyMessageRequest;
import com.talveren.server.request.SendEmailRequest;
import com.talveren.server.request.SetReadRequest;
import com.talveren.server.request.ShowDeliverByOrderIdRequest;
import com.talveren.server.request.SubmitOrderRequest;
import com.talveren.server.request.ToOrdersDetailsRequest;
import com.talveren.server.request.UpOrDownRequest;
import com.talveren.server.request.UpdateCNameRequest;
import com.talveren.server.request.UpdateItemRequest;
import com.talveren.server.request.UpdateTradeReturnRequest;
import com.talveren.server.request.ValetRequest;
import com.talveren.server.request.ValidateAddressRequest;
import com.talveren.server.request.ValidateCaptchaRequest;
import com.talveren.server.request.VerifySettleMentRequest;
import com.talveren.server.request.VerifyUserRequest;
import com.talveren.server.request.VipDetailedListRequest;
import com.talveren.server.request.VipListRequest;
import com.talveren.server.request.confirmInRequest;
import com.talveren.server.request.confirmOutRequest;
import com.talveren.server.response.CategoryListResponse;
import com.talveren.server.response.DianYuanItem;
import com.talveren.server.response.DistributionItemInitDTO;
import com.talveren.server.response.EmployDeleteRequest;
import com.talveren.server.response.EmployeeDetailRespone;
import com.talveren.server.response.FreightTemplastRespone;
import com.talveren.server.response.GetPlantformCategoryRespone;
import com.talveren.server.response.GongGaoItem;
import com.talveren.server.response.LoginResponse;
import com.talveren.server.response.MemberInformationInquiryResponse;
import com.talveren.server.response.ModifyPwdRespone;
import com.talveren.server.response.NoticePublishRequest;
import com.talveren.server.response.NoticeSaveRequest;
import com.talveren.server.response.NoticeSortRequest;
import com.talveren.server.response.PersonalInforResponse;
import com.talveren.server.response.QueryTimeDataResponse;
import com.talveren.server.response.ReceivingAddressResponse;
import com.talveren.server.response.Response;
import com.talveren.server.response.SendCaptchaRespone;
import com.talveren.server.response.ShopBasicInfoResponse;
import com.talveren.server.response.ShopInfoBean;
import com.talveren.server.response.UserPersonalInfoItem;
import com.talveren.server.response.ValetShopResponse;
import com.talveren.server.response.VerifyUserRespone;
import com.talveren.server.response.Wrapper;
import com.talveren.server.response.WrapperAddShopCategoryResponse;
import com.talveren.server.response.WrapperAutoSetReadResponse;
import com.talveren.server.response.WrapperCheckWmReadNewsResponse;
import com.talveren.server.response.WrapperComplainListResponse;
import com.talveren.server.response.WrapperComplainResponse;
import com.talveren.server.response.WrapperDeliveryDTO;
import com.talveren.server.response.WrapperDistributionListResponse;
import com.talveren.server.response.WrapperGetInListResponse;
import com.talveren.server.response.WrapperGetOrderInfoResponse;
import com.talveren.server.response.WrapperGetOutListResponse;
import com.talveren.server.response.WrapperItemMasterDetailResponse;
import com.talveren.server.response.WrapperListCategoryResponse;
import com.talveren.server.response.WrapperListDictionaryDTO;
import com.talveren.server.response.WrapperListInventoryResponse;
import com.talveren.server.response.WrapperListItemAttrDTO;
import com.talveren.server.response.WrapperListItemAttrValueDTO;
import com.talveren.server.response.WrapperListItemBrandDTO;
import com.talveren.server.response.WrapperListProductRatingResponse;
import com.talveren.server.response.WrapperListShopBusinessResponse;
import com.talveren.server.response.WrapperListShopCategorySellerDTO;
import com.talveren.server.response.WrapperListShopFreightTemplateDTO;
import com.talveren.server.response.WrapperListUserMallResourceDTO;
import com.talveren.server.response.WrapperLogisticsTrajectoryDTO;
import com.talveren.server.response.WrapperPagerAllNewsResponse;
import com.talveren.server.response.WrapperPagerGetInListResponse;
import com.talveren.server.response.WrapperPagerGetOutListResponse;
import com.talveren.server.response.WrapperPagerGoodMasterDataQueryOutDTO;
import com.talveren.server.response.WrapperPagerGoodsInfo;
import com.talveren.server.response.WrapperPagerInventoryLogResponse;
import com.talveren.server.response.WrapperPagerItemQueryOutDTO;
import com.talveren.server.response.WrapperPagerSellerOrderListResponse;
import com.talveren.server.response.WrapperPagerShopCustomerReportDTO;
import com.talveren.server.response.WrapperPagerTradeInventoryOutDTO;
import com.talveren.server.response.WrapperPagerTradeReturnGoodsDTO;
import com.talveren.server.response.WrapperPicUploadResponse;
import com.talveren.server.response.WrapperProgressResoponse;
import com.talveren.server.response.WrapperRefundSellerResponse;
import com.talveren.server.response.WrapperScreenBaseInfoResponse;
import com.talveren.server.response.WrapperSelectDeliveryReturnResponse;
import com.talveren.server.response.WrapperSellerBaseInfoResponse;
import com.talveren.server.response.WrapperSellerItemDetailResponse;
import com.talveren.server.response.WrapperSettleAndIsSelfResponse;
import com.talveren.server.response.WrapperShopDTO;
import com.talveren.server.response.WrapperShopEvaluationTotalDTO;
import com.talveren.server.response.WrapperShopTodayDataResponse;
import com.talveren.server.response.WrapperTodoListResponse;
import com.talveren.server.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields of its own. The only context it uses is the one handed to BaseAction in the
 * constructor, which the upload method reads back as the inherited mContext.
 */
public class APIAction extends BaseAction {

	public APIAction(Context context) {
		// Passes the context up unchanged. The file-list upload method later relies on it, through
		// mContext, to obtain the UploadManager instance.
		super(context);
	}

	/*
	 * 用户登录
	 */
	@SuppressWarnings("unchecked")
	public <T> T login(String username, String password, String registrationId)
			throws HttpException {
		// The cast to T is unchecked, so the caller's assignment target decides T. For example,
		// assigning the result to a LoginResponse variable infers T as LoginResponse. Assigning it
		// to an unrelated type still compiles but throws ClassCastException at the call site
		// rather than here. The three credentials travel together in one LoginRequest body.
		return (T) post("login", LoginResponse.class, new LoginRequest(
				username, password, registrationId));
	}

	/**
	 * Takes no arguments and adds no identifying data itself. Whatever identifies the session must
	 * already be part of the post helper's request.
	 */
	@SuppressWarnings("unchecked")
	public <T> T extendToken() throws HttpException {
		// Posts a null body and reads the reply only as the plain Response type, with no payload
		// class.
		return (T) post("extendToken", Response.class, null);
	}

	/**
	 * 退出
	 */
	@SuppressWarnings("unchecked")
	public <T> T loginOut() throws HttpException {
		// Same null-body shape as extendToken; only the path differs.
		return (T) post("loginOut", Response.class, null);
	}

	/**
	 * Read-only lookup that needs no input from the caller.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getSellerInfo() throws HttpException {
		// Uses the two-argument get with no request object, so the path alone selects the data.
		// The reply is parsed as WrapperSellerBaseInfoResponse.
		return (T) get("sellerInfo/initLoad", WrapperSellerBaseInfoResponse.class);
	}

	/**
	 * 商店维护->店铺信息->商品评价
	 */
	@SuppressWarnings("unchecked")
	public <T> T getGetProductRatingRequest(String shopId, Integer pageSize, String pageIndex)throws HttpException{
		// shopId and pageIndex are both Strings, while pageSize is an Integer. Values are packed
		// into the request by position, so swapping the two Strings would compile and send the
		// wrong values.
		return (T)post("shopInfo/getProductRating", WrapperListProductRatingResponse.class, new GetProductRatingRequest(shopId, pageSize, pageIndex));
	}
	/**
	 * 商店维护->店铺信息->营业资质
	 */
	@SuppressWarnings("unchecked")
	public <T> T getGetShopBusinessRequest(String shopId, Integer pageSize, String pageIndex)throws HttpException{
		// Same parameter shape and order as the product-rating call above; only the path and
		// response type differ.
		return (T)post("shopInfo/getShopBusiness", WrapperListShopBusinessResponse.class, new GetShopBusinessRequest(shopId, pageSize, pageIndex));
	}
	/**
	 * 商店维护->店铺信息
	 */
	@SuppressWarnings("unchecked")
	public <T> T getGetShopInfoRequest(String pageIndex)throws HttpException{
		// The single String goes straight into GetShopInfoRequest; no shop id is passed by this
		// method.
		return (T)post("shopInfo/getShopInfo", WrapperShopDTO.class, new GetShopInfoRequest(pageIndex));
	}
	/**
	 * 商店维护->店铺信息->商店评
	 */
	@SuppressWarnings("unchecked")
	public <T> T getGetShopRatingsRequest(Integer shopId)throws HttpException{
		// The shop id is an Integer here but a String in the rating and business calls above, so
		// callers must convert depending on which endpoint they use.
		return (T)post("shopInfo/getShopRatings", WrapperShopEvaluationTotalDTO.class, new GetShopRatingsRequest(shopId));
	}
	/**
	 * 商店维护->店铺->今日营销
	 */
	@SuppressWarnings("unchecked")
	public <T> T getGetTodayDataRequest(String pageSize, Integer page, String field4)throws HttpException{
		// pageSize is a String and page is an Integer here, the reverse of the typing used by the
		// rating and business calls.
		return (T)post("shopInfo/getTodayData", WrapperShopTodayDataResponse.class, new GetTodayDataRequest(pageSize, page, field4));
	}
	/**
	 * 商店维护->店铺信息->基础信息中保存
	 */
	@SuppressWarnings("unchecked")
	public <T> T getModifyShopInfoRequest(Integer shopId, String shopName, String shopLogo, Integer shopType, String touristDesc, String shopAddress, Integer businessProvinceId, String businessCity, String businessArea, String businessAddress, Integer freeServicePhoneNum, String shopTelephone, String shopMobile, String shopEmail, String qqNumber, Integer shopType2, String shopKeywords, Integer shopExperience, String legalRepresentative, Integer invoiceType, String invoiceDesc, String shopBank, Integer bankAccount, Integer brandCategory, String brandId, String brandName, Integer brandLogo, String isBrandPass, String pledgeUrl, Integer evidenceTypePcode, String evidenceTypeCcode, String indemnificationDocUrl, String businessLicenseNo, String businessLicenseUrl, Integer businessLicensePeriod, Integer businessNote, String businessLicensePlace, String orgCodeCertificateNo, String orgCodeCertificateUrl, String taxRegistrationNo, String taxRegistrationUrl, String generalTaxpayerNo, String generalTaxpayerUrl, String bankName, String bankPcode, Integer bankCcode, String bankAcode, String bankAreaDetail, String bankType, String bankNumber, String bankCardNumber, String bankCardPhone, String accountUserName, Integer bankMounted, String bankMountedDetail, Integer bankMountedDetailCode, Integer lawName, Integer bankLawPhone, Integer lawPcode, String lawCcode, Integer lawAcode, String lawAreaDetail, String lawId, String lawIdUrl, String lawBusinessLicenseImage, Integer lawOrgCodeCertificateImage, String lawStartTime, Integer lawEndTime, String shopLevelCategory, float[] businessImageWatermark, String businessImageWatermarkUrl, String shopImageWatermarkCommanrySize, Integer isMobileHeadBgImage, String mobileHeadBgImage, Integer downMobileHeadTitleType, float[] downMobileHeadTitleSize, String mobileHeadBgTObColor, String mobileHeadBgColor, Integer batchLoad, Integer isShopCodeSync, Integer isAppendPrefix, String shopCode)throws HttpException{
		// Forwards 82 positional arguments in exactly this method's parameter order. Many
		// neighbours share a type, String beside String and Integer beside Integer. Inserting or
		// reordering one here without the same change in ModifyShopInfoRequest still compiles but
		// shifts values into the wrong fields.
		ModifyShopInfoRequest request=new ModifyShopInfoRequest(shopId, shopName, shopLogo, shopType, touristDesc, shopAddress, businessProvinceId, businessCity, businessArea, businessAddress, freeServicePhoneNum, shopTelephone, shopMobile, shopEmail, qqNumber, shopType2, shopKeywords, shopExperience, legalRepresentative, invoiceType, invoiceDesc, shopBank, bankAccount, brandCategory, brandId, brandName, brandLogo, isBrandPass, pledgeUrl, evidenceTypePcode, evidenceTypeCcode, indemnificationDocUrl, businessLicenseNo, businessLicenseUrl, businessLicensePeriod, businessNote, businessLicensePlace, orgCodeCertificateNo, orgCodeCertificateUrl, taxRegistrationNo, taxRegistrationUrl, generalTaxpayerNo, generalTaxpayerUrl, bankName, bankPcode, bankCcode, bankAcode, bankAreaDetail, bankType, bankNumber, bankCardNumber, bankCardPhone, accountUserName, bankMounted, bankMountedDetail, bankMountedDetailCode, lawName, bankLawPhone, lawPcode, lawCcode, lawAcode, lawAreaDetail, lawId, lawIdUrl, lawBusinessLicenseImage, lawOrgCodeCertificateImage, lawStartTime, lawEndTime, shopLevelCategory, businessImageWatermark, businessImageWatermarkUrl, shopImageWatermarkCommanrySize, isMobileHeadBgImage, mobileHeadBgImage, downMobileHeadTitleType, downMobileHeadTitleSize, mobileHeadBgTObColor, mobileHeadBgColor, batchLoad, isShopCodeSync, isAppendPrefix, shopCode);
		// The reply is read as plain Response. getSavaShopStateRequest further down posts to this
		// same path, but with a ShopInfoBean body instead of this field-by-field request.
		return (T)post("shopInfo/modifyShopInfo", Response.class, request);
	}
	/**
	 * 商品中心->我的商品->编辑商品
	 */
	@SuppressWarnings("unchecked")
	public <T> T getEditGoodsInfoRequest(EditGoodsInfoRequest request)throws HttpException{
		// The caller builds the whole EditGoodsInfoRequest; this method forwards it untouched and
		// checks none of its fields.
		return (T)post("productManager/editGoodsInfo", Response.class, request);
	}
	/**
	 * 商品中心->商品列表/选择商品模态框->商品详情
	 */
	@SuppressWarnings("unchecked")
	public <T> T getGetDetailRequest(Integer itemId)throws HttpException{
		// itemId is a boxed Integer, so whatever the caller passes, including null, reaches
		// GetDetailRequest as is.
		return (T)post("productManager/getDetail", WrapperSellerItemDetailResponse.class, new GetDetailRequest(itemId));
	}
	/**
	 * 编辑主数据 -> 主数据详情
	 */
	@SuppressWarnings("unchecked")
	public <T> T getGetMasterDataDetailRequest(String masterDataId)throws HttpException{
		// Uses postWidthParameter rather than post. They are separate inherited helpers, so
		// changing which one is called changes how the request is handed to the base class.
		return (T)postWidthParameter("productManager/getMasterDataDetail", WrapperItemMasterDetailResponse.class, new GetMasterDataDetailRequest(masterDataId));
	}
	/**
	 * 商品中心->发布新商品->选择主数据
	 */
	@SuppressWarnings("unchecked")
	public <T> T getGetMasterDataListRequest(GetMasterDataListRequest request)throws HttpException{
		// Pass-through of a caller-built filter. The reply is a paged wrapper of master-data
		// entries.
		return (T)post("productManager/getMasterDataList", WrapperPagerGoodMasterDataQueryOutDTO.class, request);
	}
	/**
	 * 商品管理->发布新商品
	 */
	@SuppressWarnings("unchecked")
	public <T> T getGetToAddGoodUseGMDRequest(String masterDataId)throws HttpException{
		// The id is concatenated into the query string as given. A null id produces the literal
		// text masterDataId=null, and nothing escapes it the way Uri.encode is used for the
		// password checks further down.
		return (T)get("productManager/toAddGoodUseGMD?masterDataId="+masterDataId, Response.class);
	}
	/**
	 * 商品管理->发布新商品
	 */
	@SuppressWarnings("unchecked")
	public <T> T getGoodsPublishRequest(GoodsPublishRequest request)throws HttpException{
		// Pass-through: the caller-built publish request is the whole body.
		return (T)post("productManager/goodsPublish", Response.class, request);
	}
	/**
	 * 商品中心-商品管理-商品列表
	 */
	@SuppressWarnings("unchecked")
	public <T> T getProductListRequest(Integer categoryId, String title, Integer status, String[] attrIds)throws HttpException{
		// Four filters go into one ProductListRequest, and no page number is passed by this
		// method. The attribute ids go over as the caller's String array.
		return (T)post("productManager/productList", WrapperPagerGoodsInfo.class, new ProductListRequest(categoryId, title, status, attrIds));
	}
	/**
	 * 编辑物流方式
	 */
	@SuppressWarnings("unchecked")
	public <T> T getSaveRequest(SaveRequest request)throws HttpException{
		// Pass-through to productManager/save, read back as a plain Response.
		return (T)post("productManager/save", Response.class, request);
	}
	/**
	 * 详情item和更多item跳转信息
	 */
	@SuppressWarnings("unchecked")
	public <T> T getToOrdersDetailsRequest(Integer orderId)throws HttpException{
		// This overload uses GET with the id in the path, so a null Integer gives the path
		// order/toOrdersDetails/null. The long overload further down POSTs the id in a body
		// instead. Java prefers widening over boxing when it picks an overload, so a call with a
		// plain int, such as getToOrdersDetailsRequest(5), binds to the long version; only an
		// Integer argument reaches this one.
		return (T)get("order/toOrdersDetails/"+orderId, Response.class);
	}
	/**
	 * 商品中心->删除商家商品销售属性
	 */
	@SuppressWarnings("unchecked")
	public <T> T getDeleteSaleAttrRequest(DeleteSaleAttrRequest request)throws HttpException{
		// The endpoint's body is a list, so the single request is wrapped in a one-element list.
		// For example, deleting one attribute sends [request] rather than a bare object.
		List<DeleteSaleAttrRequest> list = new ArrayList<DeleteSaleAttrRequest>();
		list.add(request);
		return (T)post("attribute/deleteSaleAttr", Response.class, list);
	}
	/**
	 * 商品中心->新增商家商品规格
	 */
	@SuppressWarnings("unchecked")
	public <T> T getGetItemSaleAttrsRequest(Integer itemId, Integer field2)throws HttpException{
		// The two Integers go to the request in itemId then field2 order; swapping them still
		// compiles.
		return (T)post("attribute/getItemSaleAttrs", WrapperListItemAttrDTO.class, new GetItemSaleAttrsRequest(itemId, field2));
	}
	/**
	 * 商品列表/新增商家商品销售属性->选择属性
	 */
	@SuppressWarnings("unchecked")
	public <T> T getGetPlanformCategoryRequest(String keyword, Integer categoryId, Integer pageIndex, Integer pageSize)throws HttpException{
		// The keyword comes first, then categoryId, pageIndex and pageSize. The three trailing
		// Integers can be swapped silently, so keep the order matched to
		// GetPlanformCategoryRequest.
		return (T)post("attribute/getPlantformCategory", GetPlantformCategoryRespone.class, new GetPlanformCategoryRequest(keyword, categoryId, pageIndex, pageSize));
	}
	/**
	 * 商品中心->新增商家商品属性
	 */
	@SuppressWarnings("unchecked")
	public <T> T getGetType2AttrValueldRequest(List<GetType2AttrValueldRequest> list)throws HttpException{
		// Unlike its neighbours, this method takes the list from the caller, so several attribute
		// requests can be sent in one call. The method doesn't check the list's size.
		return (T)post("attribute/getType2AttrValueId", WrapperListItemAttrValueDTO.class, list);
	}
	/**
	 * 商品中心->新增商家商品规格
	 */
	@SuppressWarnings("unchecked")
	public <T> T getModifySaleAttrRequest(ModifySaleAttrRequest request)throws HttpException{
		// Same single-item list wrapping as the delete call: one ModifySaleAttrRequest becomes a
		// list of size one.
		List<ModifySaleAttrRequest> list = new ArrayList<ModifySaleAttrRequest>();
		list.add(request);
		return (T)post("attribute/modifySaleAttr", Response.class, list);
	}
	/**
	 * 商品中心->新增商家商品属性
	 */
	@SuppressWarnings("unchecked")
	public <T> T getSaveShopSellAttributeRequest(SaveShopSellAttributeRequest request)throws HttpException{
		// Wrapped in a one-element list like the modify and delete calls. The reply is parsed as
		// WrapperListItemAttrDTO rather than plain Response, so the caller gets a typed attribute
		// wrapper instead of a bare status.
		List<SaveShopSellAttributeRequest> list = new ArrayList<SaveShopSellAttributeRequest>();
		list.add(request);
		return (T)post("attribute/saveShopSellAttribute", WrapperListItemAttrDTO.class, list);
	}
	/**
	 * 修改订单商品金额
	 */
	@SuppressWarnings("unchecked")
	public <T> T getModifyOrderPriceRequest(ModifyOrderPriceRequest request)throws HttpException{
		// Pass-through of the caller-built price change.
		return (T)post("order/modifyOrderPrice", Response.class, request);
	}
	/**
	 * 详情item和更多item跳转信息
	 */
	@SuppressWarnings("unchecked")
	public <T> T getQueryOrderInfoSellerRequest(String orderId, Long userId)throws HttpException{
		// orderId is a String while userId is a Long; both go into one
		// QueryOrderInfoSellerRequest.
		return (T)post("order/queryOrderInfoSeller", WrapperGetOrderInfoResponse.class, new QueryOrderInfoSellerRequest(orderId, userId));
	}
	/**
	 * 全部订单数据的加载
	 */
	@SuppressWarnings("unchecked")
	public <T> T getQuerySellerRequest(Integer pageIndex, Integer pageSize, String field3)throws HttpException{
		// Logs the page index under the tag TAG before sending. A null pageIndex logs as
		// pagepage:null through string concatenation and is still placed in the request.
		LogUtil.i("TAG", "pagepage:"+pageIndex);
		// Same path as getQuerySellerOrderRequest further down. The two differ only in which
		// QuerySellerRequest constructor fills the body, and in this method's log line.
		return (T)post("order/querySeller", WrapperPagerSellerOrderListResponse.class, new QuerySellerRequest(pageIndex, pageSize, field3));
	}
	/**
	 * 详情item和更多item跳转信息
	 */
	@SuppressWarnings("unchecked")
	public <T> T getToOrdersDetailsRequest(long orderId ) throws HttpException {
		// Because the parameter is a primitive long, the id in the body can never be null, unlike
		// the Integer overload.
		return (T)post("order/toOrdersDetails", Response.class, new ToOrdersDetailsRequest(orderId));
	}
	/**
	 * 通知->全部 自动设置某条已读
	 */
	@SuppressWarnings("unchecked")
	public <T> T getAutoSetReadRequest(String noticeId)throws HttpException{
		// Marks a single notice by its String id; setRead further down takes an array instead.
		return (T)post("news/autoSetRead", WrapperAutoSetReadResponse.class, new AutoSetReadRequest(noticeId));
	}
	/**
	 * 售后申请->投诉申请
	 */
	@SuppressWarnings("unchecked")
	public <T> T getComplainAddRequest(String id, String typeId, String keyword1, String keyword2, String name, String phone, String email, String address, String remark1, String remark2, String imageId1, String imageId2)throws HttpException{
		// Twelve Strings are passed by position. Any two can be swapped without a compile error,
		// so keep the order aligned with ComplainAddRequest.
		ComplainAddRequest request =new ComplainAddRequest(id, typeId, keyword1, keyword2, name, phone, email, address, remark1, remark2, imageId1, imageId2);
		return (T)post("afterSaleSeller/complainAdd", Response.class, request);
	}
	/**
	 售后申请->投诉申请->订单详情 取消投诉
	 */
	@SuppressWarnings("unchecked")
	public <T> T getComplainCancelRequest(String tooltipInfoeId, String tooltipInfoeTitle, String tooltipInfoeType, String tooltipInfoeStatus, Integer field1, Integer field2, Integer field3, Integer field4, String field5, String field6, String field7, String field8)throws HttpException{
		// The order is four Strings, then four Integers, then four Strings. Values can trade
		// places within each group without a compile error.
		ComplainCancelRequest request =new ComplainCancelRequest(tooltipInfoeId, tooltipInfoeTitle, tooltipInfoeType, tooltipInfoeStatus, field1, field2, field3, field4, field5, field6, field7, field8);
		return (T)post("afterSaleSeller/complainCancel", Response.class, request);
	}
	/**
	 * 删除通知
	 */
	@SuppressWarnings("unchecked")
	public <T> T getDelNewsRequest(String[] newsIds)throws HttpException{
		// The array's length isn't checked here, so an empty array still issues the request.
		return (T)post("news/delNews", Response.class, new DelNewsRequest(newsIds));
	}
	/**
	 * 换货详情
	 */
	@SuppressWarnings("unchecked")
	public <T> T getExchangeInfoSellerRequest(Integer id, String keyword, Integer orderId, Integer productId, Integer quantity, Integer typeId, Integer sellerId)throws HttpException{
		// quantity is an Integer here, while the exchange call below takes quantity as a String.
		ExchangeInfoSellerRequest request =new ExchangeInfoSellerRequest(id, keyword, orderId, productId, quantity, typeId, sellerId);
		return (T)post("afterSaleSeller/exchangeInfoSeller", Response.class, request);
	}
	/**
	 * 售后管理->换货管理->专有
	 */
	@SuppressWarnings("unchecked")
	public <T> T getExchangeSellerRequest(Integer id, String keyword, Integer orderId, Integer productId, String quantity, Integer typeId, String refundAmount)throws HttpException{
		// quantity and refundAmount are Strings in this request, whereas the exchange-info call
		// above takes quantity as an Integer.
		ExchangeSellerRequest	request =new ExchangeSellerRequest(id, keyword, orderId, productId, quantity, typeId, refundAmount);
		return (T)post("afterSaleSeller/exchangeSeller", Response.class, request);
	}
	/**
	 * 售后申请->投诉申请->订单详情 投诉内容加载
	 */
	@SuppressWarnings("unchecked")
	public <T> T getGetAskByPayTypeRequest(String accountId, String orderId, String accountName, String accountPwd, String bankType, String bankName, Integer askType, String imageId, String accountType)throws HttpException{
		// The nine-argument overload fills every field. The one-argument overload below sends only
		// accountId to the same path with the same plain Response.
		GetAskByPayTypeRequest request =new GetAskByPayTypeRequest(accountId, orderId, accountName, accountPwd, bankType, bankName, askType, imageId, accountType);
		return (T)post("afterSaleSeller/getAskByPayType", Response.class, request);
	}
	/**
	 * 售后申投诉请->投诉申请->获取订单状态
	 */
	@SuppressWarnings("unchecked")
	public <T> T getGetAskByPayTypeRequest(String accountId)throws HttpException{
		// Sends only accountId; all other fields are left to that GetAskByPayTypeRequest
		// constructor.
		return (T)post("afterSaleSeller/getAskByPayType", Response.class, new GetAskByPayTypeRequest(accountId));
	}
	/**
	 * 商品维护->店铺分类（一级分类）
	 */
	@SuppressWarnings("unchecked")
	public <T> T getGetFirstCategoryRequest(Integer cateId, Integer sortNo, Integer cateSname, Integer cateType)throws HttpException{
		// The path is under shopCategory. The no-argument getGetFirstCategoryRequest further down
		// hits category/getFirstCategory and parses WrapperListCategoryResponse instead, so the
		// argument count selects a different endpoint.
		return (T)post("shopCategory/getFirstCategory", WrapperListShopCategorySellerDTO.class, new GetFirstCategoryRequest(cateId, sortNo, cateSname, cateType));
	}
	/**
	 * 通知还是全部
	 */
	@SuppressWarnings("unchecked")
	public <T> T getGetNewsRequest(Integer page, String content)throws HttpException{
		// Both overloads share news/getNews and the same paged reply. This one adds a content
		// filter; the one below sends the page alone.
		return (T)post("news/getNews", WrapperPagerAllNewsResponse.class, new GetNewsRequest(page, content));
	}
	/**
	 + 获取所有通知
	 */
	@SuppressWarnings("unchecked")
	public <T> T getGetNewsRequest(Integer page)throws HttpException{
		// Page-only body; useful for reloading the unfiltered notice list.
		return (T)post("news/getNews", WrapperPagerAllNewsResponse.class, new GetNewsRequest(page));
	}
	/**
	 * 售后管理->投诉管理 投诉详情加载
	 */
	@SuppressWarnings("unchecked")
	public <T> T getGoComplainSellerAddRequest(String orderId, String buyerName, String txtInfo7, String txtInfo8, Integer txtInfo9, Integer txtInfo10, Integer txtInfo11, Integer txtInfo12, String txtInfo1, String txtInfo2, String txtInfo3, String txtInfo4)throws HttpException{
		GoComplainSellerAddRequest	request =new GoComplainSellerAddRequest(orderId, buyerName, txtInfo7, txtInfo8, txtInfo9, txtInfo10, txtInfo11, txtInfo12, txtInfo1, txtInfo2, txtInfo3, txtInfo4);
		// Same twelve parameters in the same order as the complaint-list call below. This one
		// posts to goComplainSellerAdd and parses a single-complaint wrapper.
		return (T)post("afterSaleSeller/goComplainSellerAdd", WrapperComplainResponse.class, request);
	}
	/**
	 * 售后管理->投诉管理 
	 */
	@SuppressWarnings("unchecked")
	public <T> T getGoComplainSellerListRequest(String orderId, String buyerName, String txtInfo7, String txtInfo8, Integer txtInfo9, Integer txtInfo10, Integer txtInfo11, Integer txtInfo12, String txtInfo1, String txtInfo2, String txtInfo3, String txtInfo4)throws HttpException{
		GoComplainSellerListRequest	 request=new GoComplainSellerListRequest(orderId, buyerName, txtInfo7, txtInfo8, txtInfo9, txtInfo10, txtInfo11, txtInfo12, txtInfo1, txtInfo2, txtInfo3, txtInfo4);
		// The argument shape matches the add call above, so one set of values can drive both. The
		// reply here is the list wrapper.
		return (T)post("afterSaleSeller/goComplainSellerList", WrapperComplainListResponse.class, request);
	}
	/**
	 + 退货列表
	 */
	@SuppressWarnings("unchecked")
	public <T> T getRefundSellerListRequest(Integer txtInfo7, String txtInfo8, Integer txtInfo9, Integer txtInfo10, Integer txtInfo11, Integer txtInfo12, Long txtInfo6)throws HttpException{
		// Four overloads post to afterSaleSeller/refundSellerList with the same response type.
		// They differ only in which RefundSellerListRequest constructor fills the body; this one
		// takes the full seven-value filter set.
		RefundSellerListRequest request=new RefundSellerListRequest(txtInfo7, txtInfo8, txtInfo9, txtInfo10, txtInfo11, txtInfo12, txtInfo6);
		return (T)post("afterSaleSeller/refundSellerList", WrapperPagerTradeReturnGoodsDTO.class, request);
	}
	/**
	 * Page-only overload. A call with a single Integer binds here.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getRefundSellerListRequest(Integer page)throws HttpException{
		// Only the page number goes into the body.
		RefundSellerListRequest request=new RefundSellerListRequest(page);
		return (T)post("afterSaleSeller/refundSellerList", WrapperPagerTradeReturnGoodsDTO.class, request);
	}
	/**
	 + 加载更多数据
	 */
	@SuppressWarnings("unchecked")
	public <T> T getRefundSellerListRequest(Integer txtInfo7,Long txtInfo6,Integer  txtInfo12)throws HttpException{
		// Takes Integer, Long, Integer in that order. A call with two Integers and no Long binds
		// to the (page, size) overload instead, because arity decides first.
		RefundSellerListRequest request=new RefundSellerListRequest(txtInfo7, txtInfo6, txtInfo12);
		return (T)post("afterSaleSeller/refundSellerList", WrapperPagerTradeReturnGoodsDTO.class, request);
	}
	/**
	 * Two-Integer overload that adds a page size.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getRefundSellerListRequest(Integer page,Integer size)throws HttpException{
		// Body carries page and size only.
		RefundSellerListRequest request=new RefundSellerListRequest(page, size);
		return (T)post("afterSaleSeller/refundSellerList", WrapperPagerTradeReturnGoodsDTO.class, request);
	}
	/**
	 + 售后管理->退货列表->订单详情
	 */
	@SuppressWarnings("unchecked")
	public <T> T getRefundInfoSellerRequest(Long txtInfo13)throws HttpException{
		// The Long id goes through postWidthParameter rather than post, like the other single-id
		// detail lookups in this class.
		return (T)postWidthParameter("afterSaleSeller/refundInfoSeller", WrapperRefundSellerResponse.class, new RefundInfoSellerRequest(txtInfo13));
	}
	/**
	 + 声明一级分类
	 */
	@SuppressWarnings("unchecked")
	public <T> T getSaveShopCategoryRequest(SaveShopCategoryRequest request) throws HttpException{
		// Pass-through. The reply is a dedicated wrapper rather than plain Response, so the caller
		// receives what the save returns.
		return (T)post("shopCategory/saveShopCategory", WrapperAddShopCategoryResponse.class, request);
	}
	/**
	 + 通知->全部整条全部已读
	 */
	@SuppressWarnings("unchecked")
	public <T> T getSetReadRequest(String[] newsIds)throws HttpException{
		// Unlike news/autoSetRead, which marks one notice by id, this takes an array so several
		// notices can be marked in one request.
		return (T) post("news/setRead", Response.class, new SetReadRequest(newsIds));
	}
	/**
	 + 商品维护->店铺分类修改
	 */
	@SuppressWarnings("unchecked")
	public <T> T getUpdateCNameRequest(UpdateCNameRequest request)throws HttpException{
		// Pass-through of the caller-built rename request.
		return (T)post("shopCategory/updateCName", Response.class, request);
	}
	/**
	 + 售后通知跳转详情
	 */
	@SuppressWarnings("unchecked")
	public <T> T getUpdateTradeReturnRequest(String risk_item, String request_id, String order_id, String item_id, String item_name, String return_reason_bak, Long txtInfo7, String txtInfo8, String txtInfo9)throws HttpException{
		// Nine values are passed by position: six Strings, then a Long, then two Strings. The
		// overload further down takes a ready-made UpdateTradeReturnRequest for the same path.
		UpdateTradeReturnRequest request=new UpdateTradeReturnRequest(risk_item, request_id, order_id, item_id, item_name, return_reason_bak, txtInfo7, txtInfo8, txtInfo9);
		return (T)post("afterSaleSeller/updateTradeReturn", Response.class, request);
	}
	/**
	 + 商品维护->店铺分类排序
	 */
	@SuppressWarnings("unchecked")
	public <T> T getUpOrDownRequest(UpOrDownRequest request)throws HttpException{
		// Pass-through of the caller-built sort move.
		return (T)post("shopCategory/UpOrDown", Response.class, request);
	}
	/**
	 + 投诉申请 -》订单的结算状态
	 */
	@SuppressWarnings("unchecked")
	public <T> T getVerifySettleMentRequest(String orderId, String sellerId, String tooltipOneTitle, String type, String status, String imageId1, String imageId2, String tooltipTowTitle, String phone)throws HttpException{
		// Nine Strings are passed by position. The two-String overload below posts to the same
		// path with the same response type but a smaller body.
		VerifySettleMentRequest request=new VerifySettleMentRequest(orderId, sellerId, tooltipOneTitle, type, status, imageId1, imageId2, tooltipTowTitle, phone);
		return (T)post("afterSaleSeller/verifySettleMent", WrapperSettleAndIsSelfResponse.class, request);
	}
	/**
	 * Two-value overload for the same settlement check.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getVerifySettleMentRequest(String txtInfo1,String  txtInfo2)throws HttpException{
		VerifySettleMentRequest request=new VerifySettleMentRequest(txtInfo1, txtInfo2);
		// Only the two values reach the request; the other fields are left to that constructor.
		return (T)post("afterSaleSeller/verifySettleMent", WrapperSettleAndIsSelfResponse.class, request);
	}
	/**
	 + 会员->会员列表
	 */
	@SuppressWarnings("unchecked")
	public <T> T getVipListRequest(String birth, String encode, Integer queryNum, String rank, String sex)throws HttpException{
		// The path has no module prefix, unlike most endpoints here. The five filters go into one
		// VipListRequest.
		VipListRequest request =new VipListRequest(birth, encode, queryNum, rank, sex);
		return (T)post("vipList", WrapperPagerShopCustomerReportDTO.class, request);
	}
	/**
	 + 会员详情列表
	 */
	@SuppressWarnings("unchecked")
	public <T> T getVipDetailedListRequest(long vid)throws HttpException{
		// vid is a primitive long, so the request never carries a null id; postWidthParameter
		// carries it.
		return (T) postWidthParameter("vipDetail", MemberInformationInquiryResponse.class, new VipDetailedListRequest(vid));
	}
	/**
	 + 新品中心编辑商品
	 */
	@SuppressWarnings("unchecked")
	public <T> T getEditNewProductRequest(EditNewProductRequest request)throws HttpException{
		// Pass-through of the caller-built edit.
		return (T)post("newProduct/editNewProduct", Response.class, request);
	}
	/**
	 + 新品中心选择新品
	 */
	@SuppressWarnings("unchecked")
	public <T> T getNewProductListRequest(ArrayList<Integer> brandId, Integer categoryNames, String serialIds, ArrayList<Integer> statusIds, String sortField, ArrayList<String> tagIds, String orderBy)throws HttpException{
		// Lists of brand, status and tag ids travel alongside four scalar filters. Three methods
		// post to newProduct/newProductList through four different NewProductListRequest
		// constructors.
		NewProductListRequest request=new NewProductListRequest(brandId, categoryNames, serialIds, statusIds, sortField, tagIds, orderBy);
		return (T)post("newProduct/newProductList", WrapperPagerItemQueryOutDTO.class, request);
	}
	/**
	 + “经营数据->件时间查看&按日统计”数据
	 */
	@SuppressWarnings("unchecked")
	public <T> T getQueryTimeDataRequest(QueryTimeDataRequest request)throws HttpException{
		// The daily view and the monthly call below share QueryTimeDataRequest and
		// QueryTimeDataResponse; only the path differs.
		return (T)post("businessData/queryTimeData", QueryTimeDataResponse.class, request);
	}
	/**
	 + 经营数据->按月统计
	 */
	@SuppressWarnings("unchecked")
	public <T> T getQueryOrderDataByMonthRequest(QueryTimeDataRequest request)throws HttpException{
		// Same request and response types as the daily query above, sent to the by-month path.
		return (T)post("businessData/queryOrderDataByMonth", QueryTimeDataResponse.class, request);
	}
	/**
	 + 经营数据->按月-》按年
	 */
	@SuppressWarnings("unchecked")
	public <T> T getQueryOrderDataByYearRequest(int year) throws HttpException {
		// The year goes in the query string, and post is called without a body argument. As a
		// primitive int it always renders as digits, so there is no null case.
		return (T) post("businessData/queryOrderDataByYear?year="+year, QueryTimeDataResponse.class);
	}
	/**
	 + 店铺信息->商家信息修改
	 */
	@SuppressWarnings("unchecked")
	public <T> T getModifySellerRequest(Integer userId, ModifySellerRequest.UserInfoDTO userInfoDTO)throws HttpException{
		// userId and the nested UserInfoDTO are combined into one ModifySellerRequest body.
		return (T)post("sellerInfo/modifySeller", Response.class, new ModifySellerRequest(userId, userInfoDTO));
	}
	/**
	 + 售后管理->退货列表->售后管理处理
	 */
	@SuppressWarnings("unchecked")
	public <T> T getUpdateTradeReturnRequest(UpdateTradeReturnRequest request)throws HttpException{
		// Overload that takes a ready-made request for the same path as the nine-argument version
		// above.
		return (T)post("afterSaleSeller/updateTradeReturn", Response.class, request);
	}
	/**
	 + 商品列表->待发货列表
	 */
	@SuppressWarnings("unchecked")
	public <T> T getDeliverOrderItemRequest(DeliverOrderItemRequest request)throws HttpException{
		// Pass-through of the caller-built shipment.
		return (T)post("delivery/deliverOrderItem", Response.class, request);
	}
	/**
	 + 订单详情->物流明细
	 */
	@SuppressWarnings("unchecked")
	public <T> T getSelectDeliverMessageByOrderIdRequest(String orderId,String deliveryCompany,String deliverySn)throws HttpException{
		// Three Strings are passed by position: order id, carrier, then tracking number. They are
		// easy to swap by mistake.
		return (T)post("delivery/selectDeliverMessageByOrderId", WrapperLogisticsTrajectoryDTO.class, new SelectDeliverMessageByOrderIdRequest(orderId,deliveryCompany,deliverySn));
	}
	/**
	 + 查询物流公司
	 */
	@SuppressWarnings("unchecked")
	public <T> T getSelectDeliveryCompanyRequest()throws HttpException{
		// Two-argument get with no body; the reply is a dictionary list wrapper.
		return (T)get("delivery/selectDeliveryCompany", WrapperListDictionaryDTO.class);
	}
	/**
	 * Four-argument overload. The three-argument one further down posts to the same path with the
	 * same response type.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getSelectDeliveryMessageByTradeReturnIdRequest(Integer field2, String deliveryCompany, String deliverySn,String logisticsRemark)throws HttpException{
		// field2 is an Integer; the other three values are Strings in the parameter order.
		return (T) post("delivery/selectDeliveryMessageByTradeReturnId", WrapperSelectDeliveryReturnResponse.class, new SelectDeliveryMessageByTradeReturnIdRequest(field2,deliveryCompany,deliverySn,logisticsRemark));
	}
	/**
	 + 售后管理->退货列表->售后管理处理->发送消息
	 */
	@SuppressWarnings("unchecked")
	public <T> T getSendDeliberyMessageRequest(SendDeliberyMessageRequest request)throws HttpException{
		// Sends the caller-built message to sendDeliberyMessage. The update call below posts the
		// same request type to a different path.
		return (T)post("delivery/sendDeliberyMessage", Response.class, request);
	}
	/**
	 + 待发货 item
	 */
	@SuppressWarnings("unchecked")
	public <T> T getShowDeliverByOrderIdRequest(String orderId,String deliveryCompany,String deliverySn,String receiverName,String receiverPhone,String receiverAddress)throws HttpException{
		ShowDeliverByOrderIdRequest request=new ShowDeliverByOrderIdRequest(orderId, deliveryCompany, deliverySn, receiverName, receiverPhone, receiverAddress);
		// Six Strings go into the request by position, so the receiver fields can be swapped
		// silently.
		return (T) post("delivery/showDeliverByOrderId", WrapperDeliveryDTO.class, request);
	}
	/**
	 + 售后管理->退货列表->售后管理处理->已处理过的发送消息
	 */
	public <T> T getUpdateDeliberyMessageRequest(SendDeliberyMessageRequest request)throws HttpException{
		// Same SendDeliberyMessageRequest type as the send call, but posted to
		// updateDeliberyMessage. The path is the only difference between the two.
		return (T)post("delivery/updateDeliberyMessage", Response.class, request);
	}
	/**
	 + 商品维护->店铺分类删除
	 */
	public <T> T getDeleteShopCategoryRequest(String catId)throws HttpException{
		// Uses the inherited delete helper with a request object. The category id travels inside
		// DeleteShopCategoryRequest rather than in the path.
		return (T) delete("shopCategory/deleteShopCategory", Response.class, new DeleteShopCategoryRequest(catId));
	}
	/**
	 + 商品维护->店铺分类修改
	 */
	public <T> T getGetShopCategoryRequest(String tooltipOneTitle)throws HttpException{
		// Three-argument get: a request object goes with the path, unlike the two-argument get
		// used elsewhere.
		return (T) get("shopCategory/getShopCategory", WrapperListShopCategorySellerDTO.class, new GetShopCategoryRequest(tooltipOneTitle));
	}
	/**
	 + 店铺分类查詢
	 */
	public <T> T getToListRequest()throws HttpException{
		// Same reply type as the category-by-name get above, but with no filter object.
		return (T) get("shopCategory/toList", WrapperListShopCategorySellerDTO.class);
	}
	/**
	 + 退货信息承德
	 */
	public <T> T getSelectDeliveryMessageByTradeReturnIdRequest(Integer id,String tooltipOneTitle,String type)throws HttpException{
		// Three-value overload of the delivery lookup for a trade return, with the same path and
		// reply as the four-value one.
		return (T)post("delivery/selectDeliveryMessageByTradeReturnId", WrapperSelectDeliveryReturnResponse.class, new SelectDeliveryMessageByTradeReturnIdRequest(id, tooltipOneTitle, type));
	}
	/**
	 + 新品中心列表请求
	 */
	public <T> T getNewProductListRequest(Integer i, String string,String logisticsRemark) throws HttpException {
		// Picks the constructor by whether logisticsRemark is null. Null uses the two-argument
		// NewProductListRequest; any non-null value uses the three-argument one. Either way the
		// path and reply type stay the same.
		if (logisticsRemark!=null) {
			return (T)post("newProduct/newProductList", WrapperPagerItemQueryOutDTO.class, new NewProductListRequest(i, string, logisticsRemark));
		}
		return (T)post("newProduct/newProductList", WrapperPagerItemQueryOutDTO.class, new NewProductListRequest(i, string));
	}
	/**
	 + 品牌管理获取品牌列表
	 */
	public <T> T getShopBrandsListRequest() throws HttpException {
		// Two-argument get with no body.
		return (T)get("brand/getShopBrandsList", WrapperListItemBrandDTO.class);
	}
	/**
	 + 获取运费列表
	 */
	public <T> T getFreightTemplateListRequest() throws HttpException {
		// Posts a null body to fetch the shop's freight templates.
		return (T)post("freightTemplate/getList", WrapperListShopFreightTemplateDTO.class, null);
	}
	/**
	 + 点击运费模板获取详情
	 */
	public <T> T getFreightTemplateByIdRequest(String txtInfo21)throws HttpException{
		// The template id is concatenated into the query string as given, and the body is null. A
		// null id produces id=null.
		return (T)post("freightTemplate/queryById?id="+txtInfo21, FreightTemplastRespone.class,null);
	}
	/**
	 + 图片上传
	 + @param txtPath 凭证图片地址
	 */
	public <T> T uploadEvidence(String txtPath) throws HttpException{
		// Hands a local file path to the inherited upload helper with a null third argument. The
		// reply is parsed as WrapperPicUploadResponse.
		return (T)upload("fileUpload/fixedUploadVideo", WrapperPicUploadResponse.class, null, txtPath);
	}
	/**
	 + 获取筛选的基础数据
	 */
	public <T> T getCondScreenData()throws HttpException{
		// Two-argument get for the filter base data.
		return (T)get("screen/queryAllScreen", WrapperScreenBaseInfoResponse.class);
	}
	/**
	 + 查询新品列表
	 */
	@SuppressWarnings("unchecked")
	public <T> T getScreenProductListRequest(ArrayList<Integer> categoryNames,ArrayList<Integer> serialNo,String title,Integer status,String tooltipInfoeStatus,ArrayList<String> list) throws HttpException {
		// Category and serial ids come as Integer lists and tags as a String list, with three
		// scalar filters between them. This is the fourth constructor used for this path.
		NewProductListRequest request=new NewProductListRequest(categoryNames, serialNo, title, status, tooltipInfoeStatus, list);
		return (T) post("newProduct/newProductList", WrapperPagerItemQueryOutDTO.class, request);
	}
	/**
	 * 上传文件
	 */
	public void upload(List<UploadFile> files, OnUploadListener listener){
		// Builder chain on the UploadManager for this context: files are added, then the listener
		// is set, then start runs. The listener is set before start, so events raised once the
		// upload begins can reach it. The method returns nothing and declares no HttpException, so
		// outcomes come back through the listener.
		UploadManager.getInstance(mContext).addFile(files).setOnUploadListener(listener).start();
	}
	/**
	 + 获取详细信息
	 */
	public <T> T getPersonalInforRequest() throws HttpException{
		// Null body; the reply is the user's personal details.
		return (T) post("userInfo/listUserPersonalInfo", PersonalInforResponse.class, null);
	}
	/**
	 + 设置详细信息
	 */
	public <T> T  getPersonalSavaRequest(UserPersonalInfoItem personalInfoDTO) throws HttpException{
		// Posts the UserPersonalInfoItem itself as the body, without wrapping it in a request
		// class.
		return (T) post("userInfo/updateUserPersonalInfo", Response.class, personalInfoDTO);
	}
	/**
	 + 订单列表
	 + @param userId 用户ID
	 + @param page 当前页数
	 + @param size 每页多少行
	 + @param searchTxt 搜索关键字
	 */
	@SuppressWarnings("unchecked")
	public <T> T getQuerySellerOrderRequest(Long userId, Integer page,Integer size,String searchTxt) throws HttpException {
			// The four values are userId, page, size and searchTxt. It uses the same path as
			// getQuerySellerRequest but a different constructor, and nothing is logged.
			return (T)	post("order/querySeller",WrapperPagerSellerOrderListResponse.class,new  QuerySellerRequest(userId, page, size, searchTxt));

	}

	/**
	 + 发送长信验证码
	 */
	public <T> T getSendCaptchaRequest(String phone) throws HttpException {
		// Phone-only captcha, sent through postWidthParameter. The two-String
		// getSendCaptchaRequest further down uses post to findPwd/sendCaptcha and parses a
		// SendCaptchaRespone reply, so argument count decides the endpoint, the helper and the
		// reply type.
		return (T) postWidthParameter("captcha/sendCaptcha", Response.class, new SendCaptchaRequest(phone));
	}

	/**
	 + 校验验证码接口
	 + @param phone 手机号
	 + @param code  验证码
	 */
	public <T> T getValidateCaptchaRequest(String phone,String code) throws HttpException {
		// Phone and code go together in one request through postWidthParameter.
		return (T) postWidthParameter("captcha/validateCaptcha", Response.class, new ValidateCaptchaRequest(phone,code));
	}

	/**
	 + 获取商家是否认证接口(认证页面显示)
	 */
	public <T> T getInitProgress()throws HttpException{
		// Two-argument get; the reply wrapper describes the seller's verification progress.
		return (T)get("sellerInfo/initProgress", WrapperProgressResoponse.class);
	}

	/**
     * 获取地址列表
     */
    public <T> T getReceivAddres() throws HttpException {
        // Null body, with the whole address list as the reply. getAddressListRequest further down
        // reaches the same path through postWidthParameter with a member id.
        return (T) post("userAddress/addressList",
                ReceivingAddressResponse.class, null);
    }


    /**
     * 修改支付密码
     *
     * @param oldPayPwd     旧密码
     * @param newPayPwd     新密码
     * @param confirmPayPwd 确认密码
     */
    public <T> T getUserPaymentPwd(String oldPayPwd, String newPayPwd,
                                   String confirmPayPwd) throws HttpException {
        // Three Strings in old, new, confirm order. A swap compiles silently, so keep the order
        // matched to ChangeUserPayPwdRequest.
        return (T) post("userInfo/modifyPayPwd",Response.class,new ChangeUserPayPwdRequest(oldPayPwd, newPayPwd, confirmPayPwd));
    }

    /**
     * 修改登录密码
     *
     * @param rePwd         旧密码
     * @param newPwd        新密码
     * @param confirmPwd    确认密码
     */
    public <T> T getUserLoginPwd(String rePwd, String newPwd,
                                 String confirmPwd, String captchaCode,String phone) throws HttpException {
    	// Five Strings: the three passwords come first, then the captcha code, then the phone. All
    	// go into one request by position.
    	ChangeUserLoginPwdRequest request =new ChangeUserLoginPwdRequest(rePwd, newPwd, confirmPwd, captchaCode, phone);
        return (T) post("userInfo/modifyPwd", Response.class, request);
    }

    /*
     * 获取最新通知
     */
    public <T> T getCheckWmReadNews() throws HttpException{
		// Two-argument get with no body.
		return (T) get("news/checkWmReadNews", WrapperCheckWmReadNewsResponse.class);

    }

	/**
	 * 修改手机或者邮箱
	 *
	 * @param phone 电话号码
	 * @param email 邮箱账号
	 */
	public <T> T getChangePhoneAndEmail(String phone, String email) throws HttpException {
		// Both values go into one request even when the caller changes only one of them.
		return (T) post("userInfo/changePorE", Response.class,
				new ChangePhoneAndEmailRequest(phone, email));

	}

	/**
	 * 获取待办列表
	 */
	public <T> T getTodoList() throws HttpException {
		// Two-argument get for the to-do list.
		return (T) get("todo/getTodoList", WrapperTodoListResponse.class);
	}

	/**
	 * 找回密码->填写信息
	 */
	public <T> T getVerifyUserRequest(String userId, String userMobile, String captchaCode) throws HttpException{
		// Three Strings in user id, mobile, captcha order go into one VerifyUserRequest.
		return (T)post("findPwd/verifyUser",VerifyUserRespone.class,new VerifyUserRequest(userId, userMobile,captchaCode));
	}

	/**
	 * 找回密码 -> 重新获取验证码
	 */
	public <T> T getSendCaptchaRequest(String mobile, String pwd) throws HttpException{
		// Posts to findPwd/sendCaptcha with a FindPsdSendCaptchaRequest, which is distinct from
		// the one-argument captcha/sendCaptcha overload above.
		return (T)post("findPwd/sendCaptcha",SendCaptchaRespone.class,new FindPsdSendCaptchaRequest(mobile, pwd));

	}

	/**
	 * 找回密码
	 */
	public <T> T getModifyPwdRequest(String mobile, String pwd, String code, String codekey) throws HttpException{
		// Four Strings in mobile, password, code, code-key order, parsed as ModifyPwdRespone.
		return (T)post("findPwd/modifyPwd",ModifyPwdRespone.class,new ModifyPwdRequest(mobile,pwd,code,codekey));

	}

	/**
	 * 验证用户登录密码
	 */
	public <T> T getCheckUserLoginPwd(String pwd) throws HttpException{
			// Uri.encode percent-escapes the password before it is appended, so characters such as
			// '&', '=' or a space stay inside the single pwd value. For example, a&b becomes
			// a%26b. The body is null.
			return (T) post("userInfo/checkPwd?pwd=" + Uri.encode(pwd), Response.class, null);
	}

	/**
	 * 校验用户支付密码
	 */
	public <T> T getCheckUserPaymentPwd(String pwd) throws HttpException{
		// Same encoding as the login-password check. The escaped value is the only carrier of the
		// password, since the body is null.
		return (T) post("userInfo/checkPayPwd?pwd=" + Uri.encode(pwd), Response.class, null);
	}

	/**
	 * 店铺维护->店铺信息
	 */
	public <T> T getShopBasicInfo() throws HttpException{
		// Two-argument get for the shop's basic info.
		return (T) get("shopInfo/getShopBaseInfo", ShopBasicInfoResponse.class);
	}

	/**
	 + 用户校验支付密码
	 */
	public <T> T getCheckPayPwd(String txt)throws HttpException{
		// A second route to userInfo/checkPayPwd. Here the value goes in a CheckPayPwdRequest
		// through postWidthParameter instead of an escaped query string; both routes parse a plain
		// Response.
		return (T) postWidthParameter("userInfo/checkPayPwd", Response.class, new CheckPayPwdRequest(txt));
	}

	/**
	 + 发送邮件
	 */
	public <T> T getSendEmailRequest(String pwd1,String pwd2) throws HttpException{
		// The two Strings go into SendEmailRequest in the order given.
		return (T) post("captcha/sendEmail", Response.class, new SendEmailRequest(pwd1,pwd2));
	}

	/**
	 + 获取铺货列表
	 */
	public <T> T getDistributionListRequest(DistributionListRequest request)throws HttpException{
		// Pass-through of the caller-built list filter.
		return (T) post("distribution/list", WrapperDistributionListResponse.class, request);
	}

	/**
	 + 铺货中心->批量导入
	 */
	public <T> T getAddItemRequest(AddItemRequest request)throws HttpException{
		// Caller-built AddItemRequest. getAddItemRequestTwo builds one from five values for the
		// same path and reply type.
		return (T) post("distribution/addItem", WrapperPagerTradeInventoryOutDTO.class, request);
	}

	/**
	 + 铺货中心->管理中心->删除
	 */
	public <T> T getDeleteItemRequest(String favoriteType)throws HttpException{
		// The single String goes through postWidthParameter, like the other single-value calls.
		return (T) postWidthParameter("distribution/deleteItem", Response.class, new DeleteItemRequest(favoriteType));
	}
	
	/**
	 + 保存铺货数据
	 */
	public <T> T getDistributionSaveRequest(String id, List<DistributionItemInitDTO> listItemExt, String itemPrice, String listItemImage)throws HttpException{
		// Four values are passed in order: id, the item DTO list, a price String and an image
		// String.
		return (T) post("distribution/save", Response.class, new DistributionSaveRequest(id,listItemExt,itemPrice,listItemImage));
	}

	/**
	 + 获取二级分类的子分类
	 */
	public <T> T getGetChildCategoryRequest(GetChildCategoryRequest request)throws HttpException{
		// Pass-through of the caller-built parent-category request.
		return (T) post("category/getChildCategory", WrapperListCategoryResponse.class,request);
	}

	/**
	 + 获取一级分类
	 */
	public <T> T getGetFirstCategoryRequest() throws HttpException{
		// Two-argument post with no body argument, to the category module rather than
		// shopCategory.
		return (T) post("category/getFirstCategory", WrapperListCategoryResponse.class);
	}

	/**
	 + 店铺信息保存
	 */
	public <T> T getSavaShopStateRequest(ShopInfoBean shopBaseInfo) throws HttpException{
		// Same path as getModifyShopInfoRequest, but the ShopInfoBean is posted directly as the
		// body.
		return (T) post("shopInfo/modifyShopInfo", Response.class,shopBaseInfo);
	}

	/**
	 + 编辑商品
	 */
	public <T> T getUpdateItemRequest(String itemId, String spuCode,String tooltipOneTitle)throws HttpException{
		// Three Strings are passed by position into UpdateItemRequest.
		return (T) post("distribution/updateItem", Response.class, new UpdateItemRequest(itemId, spuCode, tooltipOneTitle));
	}

	/**
	 + 铺货中心->宝贝管理->管理中心->添加
	 */
	public <T> T getAddItemRequestTwo(Integer id, String txt, Integer categoryIndustry, Integer status, Integer favoriteType)throws HttpException{
		// The constructor receives favoriteType fourth and status fifth, the reverse of this
		// method's parameter order. Keep that mapping when changing either signature.
		AddItemRequest request =new AddItemRequest(id, txt, categoryIndustry, favoriteType, status);
		return (T) post("distribution/addItem", WrapperPagerTradeInventoryOutDTO.class, request);
	}

	/**
	 + 获取分类
	 */
	public <T> T getCategoryList()throws HttpException{
		// Two-argument get for the category list.
		return (T) get("category/list", CategoryListResponse.class);
	}

	/**
	 + 店铺装修mobileHeadBgColor头部颜色修改
	 */
	public <T> T getChangeShopBg(String mobileHeadBgColor) throws HttpException{
		// The colour value is appended to the query string as given, with no Uri.encode, and post
		// is called without a body.
		return (T) post("shopDecoration/updateMobileHeadBgColor?mobileHeadBgColor="+mobileHeadBgColor,Response.class);
	}

	/**
	 + 获取店铺页头部颜色
	 */
	public <T> T getShopBg() throws HttpException{
		// Two-argument get; the reply is read as plain Response.
		return (T) get("shopDecoration/queryShopHeadBgColor",Response.class);
	}

	/**
	 + 获取店铺权限数据
	 */
	public <T> T getShopPowerList(Integer page, Integer pageSize, String order) throws HttpException {
		// page, pageSize and order go into one ListRequest. The reply is parsed as DianYuanItem.
		return (T) post("authority/queryList", DianYuanItem.class,new ListRequest(page, pageSize, order));
	}

	/**
	 + 获取公告管理
	 */
	public <T> T getShopPublicList(Integer page)throws HttpException{
		// The page is appended to the query string. A null Integer becomes page=null.
		return (T) post("notice/queryList?page="+page, GongGaoItem.class);
	}

	/**
	 + 门店权限列表
	 */
	public <T> T getShopAuthorityDetails(Integer userId, String userMobile) throws HttpException {
		// The user id and mobile go into one EmployeeDetailRequest; the reply is an employee
		// detail wrapper.
		return (T) post("authority/shopEmployeeUpdate", EmployeeDetailRespone.class,new EmployeeDetailRequest(userId, userMobile));
	}

	/**
	 + 重置店员密码
	 */
	public <T> T getResetClerkPwd(String userId)throws HttpException{
		 // The userId String is appended to the query string, and there is no body.
		 return (T)post("authority/resetPwt?userId="+userId,Response.class);
	}

	/**
	 + 修改店员权限信息
	 * */
	public <T> T getChangeSaveAuth(EmploySaveRequest request) throws HttpException {
		// Pass-through of the caller-built authority save.
		return (T) post("authority/updateEmploy",Response.class,request);
	}

	/**
	 + 页面拖动排序
	 */
	public <T> T getChangeShopPos(NoticeSortRequest request)throws HttpException{
		// Pass-through of the caller-built sort order.
		return (T) post("notice/updateNoticeSortNum", Response.class, request);
	}

	/**
	 + 删除店员
	 */
	public<T> T getDeleteShopPos(Integer file, String userId) throws HttpException {
		// The Integer and the String are placed into EmployDeleteRequest in that order.
		return (T) post("authority/deleteEmploy",Response.class, new EmployDeleteRequest(file, userId));
	}

	/**
	 + 删除公告
	 */
	public <T> T getDeletePublic(int i)throws HttpException{

		// The parameter is a primitive int, so the id in the query string is always numeric. No
		// body is sent.
		return (T)post("notice/deleteNotice?id="+i,Response.class);
	}

	/**
	 + 保存公告
	 */
	public <T> T getSavePublic(NoticeSaveRequest request)throws HttpException{
		// Pass-through of the caller-built notice.
		return (T) post("notice/save",Response.class, request);
	}

	/**
	 + 操作员查询权限
	 */
	public <T> T getAuthority() throws HttpException {
		// Two-argument get with no module prefix on the path.
		return (T) get("getAuthority", WrapperListUserMallResourceDTO.class);
	}

	/**
	 + 发送公告
	 */
	public <T> T getSendPublic(Integer noticeId,Integer i)throws HttpException{
		// Notice id first, then the second Integer, both in one NoticePublishRequest.
		return (T) post("notice/status",Response.class, new NoticePublishRequest(noticeId,i));
	}

	/**
	 + 店铺状态
	 */
	public <T> T getChangeShopStatus(Integer i)throws HttpException{
		// runStatus comes from the Integer. A null value yields runStatus=null in the query
		// string.
		return (T) post("shopInfo/shopOpenButton?runStatus="+i, Response.class);
	}

	/**
	 + 代客下单商品列表
	 */
	public <T> T getValetShopList(Integer shopId, String keyword, String[] category, Integer serialNo, String listItemExt, Integer listItemImage,Integer pageIndex, Integer cid) throws HttpException {
		// The constructor order differs from this method's: category moves from third to seventh
		// place, after pageIndex, while cid stays last. Keeping this exact positional mapping
		// keeps each filter in its own field.
		ValetRequest request =new ValetRequest(shopId, keyword, serialNo, listItemExt, listItemImage, pageIndex, category, cid);
		return (T) post("productManager/querySkuItemList", ValetShopResponse.class,request);
	}

	/**
	 + 检验用户是否可用注册
	 */
	public <T> T getCheckAddVip(String txt)throws HttpException{
		// The one-argument CheckAddSMS constructor is used here. The SMS check below builds the
		// same class with two values but posts to a different path.
		CheckAddSMS request =new CheckAddSMS(txt);
		return (T) postWidthParameter("checkAddVip", Response.class, request);
	}

	/**
	 + 校验验证码是否正确
	 */
	public <T> T getCheckAddSMS(String txt, String txt2) throws HttpException {
		// Two-value CheckAddSMS sent through postWidthParameter to checkAddSMS.
		return (T) postWidthParameter("checkAddSMS", Response.class, new CheckAddSMS(txt, txt2));
	}

	/**
	 + 添加会员
	 */
	public <T> T getAddVip(RegisterRequest request)throws HttpException{
		// Pass-through of the caller-built member registration.
		return (T) post("addVip", Response.class, request);
	}

	/**
	 + 收银台提交订单
	 */
	public <T> T getSubmitOreder(SubmitOrderRequest request)throws HttpException{
		// Pass-through of the cashier order.
		return (T) post("submitOrder", Response.class, request);
	}

	/**
	 + 收银台获取会员地址
	 */
	public <T> T getAddressListRequest(long txt)throws HttpException{
		// The member id is a primitive long, so it is never null. It uses the same path as
		// getReceivAddres, but through postWidthParameter.
		return (T) postWidthParameter("userAddress/addressList", ReceivingAddressResponse.class, new AddressListRequest(txt));
	}

	/**
	 + 收银台会员地址删除
	 */
	public <T> T getDelAddressRequest(DelAddressRequest request)throws HttpException{
		// Deletion goes through postWidthParameter and parses the generic Wrapper type. The modify
		// and save calls below use post instead.
		return (T) postWidthParameter("userAddress/delAddress", Wrapper.class, request);
	}

	/**
	 + 收银台会员地址编辑
	 */
	public <T> T getModifyAddressRequest(SaveAddressRequest request)throws HttpException{
		// Modify and save share SaveAddressRequest; only the path separates an edit from an
		// addition.
		return (T) post("userAddress/modifyAddress", Wrapper.class, request);
	}

	/**
	 + 收银台会员地址添加
	 */
	public <T> T getSaveAddressRequest(SaveAddressRequest request) throws HttpException {
		// Same request class and reply type as modify; posted to the save path.
		return (T) post("userAddress/saveAddress", Wrapper.class, request);
	}

	/**
	 + 验证地址是否可用
	 */
	public <T> T getValidateAddressRequest(String txt)throws HttpException{
		// The single String goes through postWidthParameter, and the reply is the generic Wrapper.
		return (T) postWidthParameter("validateOrderAddress", Wrapper.class, new ValidateAddressRequest(txt));
	}

	/***************************供应链管理****************************************/

	/**
	 + 云仓入库、出库 确认入库、确认出库
	 */
	public <T> T getConfirmReceiptRequest(ConfirmReceiptRequest request)throws HttpException{
		// This path is under the order module, although it sits with the warehouse calls.
		return (T) post("order/confirmReceipt", Response.class, request);
	}
	/**
	 * 出入库管理入库管理
	 */
	public <T> T getGetInListRequest(GetInListRequest request)throws HttpException{
		// Paged wrapper reply for inbound records.
		return (T) post("cloudWare/putInList", WrapperPagerGetInListResponse.class, request);
	}
	public <T> T getGetOutListRequest(GetOutListRequest request)throws HttpException{
		// Paged wrapper reply for outbound records; the same shape as the inbound list.
		return (T) post("cloudWare/putOutList", WrapperPagerGetOutListResponse.class, request);
	}
	public <T> T getPutInDetailRequest(String file1)throws HttpException{
		// A single String id goes through postWidthParameter; the reply is an inbound detail
		// wrapper.
		return (T) postWidthParameter("cloudWare/putInDetail", WrapperGetInListResponse.class, new PutInDetailRequest(file1));
	}
	public <T> T getPutOutDetailRequest(String file1)throws HttpException{
		// Outbound counterpart of the detail call above, with the same helper and shape.
		return (T) postWidthParameter("cloudWare/putOutDetail", WrapperGetOutListResponse.class, new PutOutDetailRequest(file1));
	}

	/**
	 * 出入库管理库存查询
	 */
	public <T> T getInventoryRequest(InventoryRequest getInventoryListInDTO)throws HttpException{
		// Pass-through of the caller-built stock filter.
		return (T) post("cloudWare/getInventoryList", WrapperListInventoryResponse.class, getInventoryListInDTO);
	}
	public <T> T getConfirmOutRequest(confirmOutRequest dto)throws HttpException{
		// Confirm-out and confirm-in both parse the generic Wrapper rather than a typed reply.
		return (T)post("cloudWare/confirmOut", Wrapper.class, dto);
	}
	public <T> T getConfirmInRequest(confirmInRequest dto)throws HttpException{
		// Same shape as confirm-out, sent to the confirmIn path.
		return (T)post("cloudWare/confirmIn", Wrapper.class, dto);
	}
	public <T> T getPutInRequest(PutInRequest dto)throws HttpException{
		// Pass-through of the inbound record; the reply is the generic Wrapper.
		return (T)post("cloudWare/putIn", Wrapper.class, dto);
	}

	public <T> T getPutOutRequest(PutOutRequest dto)throws HttpException{
		// Outbound counterpart of putIn, with the same reply type.
		return (T)post("cloudWare/putOut", Wrapper.class, dto);
	}
	public <T> T getInventoryLogRequest(InventoryLogRequest dto) throws HttpException{
		// Caller-built log filter; the reply is a paged wrapper of inventory log entries.
		return (T)post("cloudWare/inventoryLogs", WrapperPagerInventoryLogResponse.class, dto);
	}

}
