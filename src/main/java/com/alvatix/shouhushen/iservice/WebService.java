/*
 * Declares the app's backend HTTP API as a Retrofit interface, with one abstract method per
 * endpoint and paths resolved against a base URL given when the Retrofit instance is built. Most
 * reads are GET calls whose map entries become query parameters. Most writes are form-encoded POST
 * or PUT calls whose map entries become body fields. Each method returns an RxJava Flowable
 * carrying the server reply parsed into a model class, so the Retrofit instance needs an RxJava 2
 * call adapter and a converter for those models. File upload is the only multipart call.
 */
package com.alvatix.shouhushen.iservice;

import com.alvatix.shouhushen.base.BaseModel;
import com.alvatix.shouhushen.common.CommonCategoryModel;
import com.alvatix.shouhushen.common.UploadFileModel;
import com.alvatix.shouhushen.ui.featured.model.FeaturedDetailsModel;
import com.alvatix.shouhushen.ui.featured.model.FeaturedHomeModel;
import com.alvatix.shouhushen.ui.main.model.MainQuestionModel;
import com.alvatix.shouhushen.ui.monitor.model.CommonCreateOrderModel;
import com.alvatix.shouhushen.ui.monitor.model.MonitorDeviceListModel;
import com.alvatix.shouhushen.ui.monitor.model.MonitorHomeBannerViewModel;
import com.alvatix.shouhushen.ui.monitor.model.MonitorPurchaseCheckCouponModel;
import com.alvatix.shouhushen.ui.monitor.model.MonitorPurchaseMealDetailsModel;
import com.alvatix.shouhushen.ui.monitor.model.PayOrderModel;
import com.alvatix.shouhushen.ui.personal.model.IMAppIdModel;
import com.alvatix.shouhushen.ui.personal.model.LoginModel;
import com.alvatix.shouhushen.ui.personal.model.PersonalAfterSaleDetailsModel;
import com.alvatix.shouhushen.ui.personal.model.PersonalAfterSaleModel;
import com.alvatix.shouhushen.ui.personal.model.PersonalCouponJuanModel;
import com.alvatix.shouhushen.ui.personal.model.PersonalDeviceManageDetailsModel;
import com.alvatix.shouhushen.ui.personal.model.PersonalDeviceManageModel;
import com.alvatix.shouhushen.ui.personal.model.PersonalDeviceScanCodeMealModel;
import com.alvatix.shouhushen.ui.personal.model.PersonalDeviceServerAddressModel;
import com.alvatix.shouhushen.ui.personal.model.PersonalFlowBuyDetailsMode;
import com.alvatix.shouhushen.ui.personal.model.PersonalFlowPackageDetailsModel;
import com.alvatix.shouhushen.ui.personal.model.PersonalFlowPackageModel;
import com.alvatix.shouhushen.ui.personal.model.PersonalInfoMode;
import com.alvatix.shouhushen.ui.personal.model.PersonalMyDeviceListModel;
import com.alvatix.shouhushen.ui.personal.model.PersonalMyOrderDetailsModel;
import com.alvatix.shouhushen.ui.personal.model.PersonalMyOrderModel;
import com.alvatix.shouhushen.ui.personal.model.PersonalPlatformIntoModel;
import com.alvatix.shouhushen.ui.personal.model.PersonalProvideServiceDetailsModel;
import com.alvatix.shouhushen.ui.personal.model.PersonalProvideServiceModel;
import com.alvatix.shouhushen.ui.personal.model.PersonalProvideServiceSelectDeviceModel;
import com.alvatix.shouhushen.ui.personal.model.PersonalSharePromotionMode;
import com.alvatix.shouhushen.ui.personal.model.PersonalSharePromotionMyUseFlowModel;
import com.alvatix.shouhushen.ui.personal.model.PersonalSharePromotionRecordMode;
import com.alvatix.shouhushen.ui.personal.model.PersonalSharePromotionUseDialogModel;
import com.alvatix.shouhushen.ui.personal.model.PersonalUserAppointmentModel;
import com.alvatix.shouhushen.ui.personal.model.PersonalVoucherDetailsModel;
import com.alvatix.shouhushen.ui.personal.model.PersonalVoucherMerchantListModel;
import com.alvatix.shouhushen.ui.personal.model.PersonalVoucherModel;
import com.alvatix.shouhushen.ui.personal.model.PersonalVoucherServiceListModel;
import com.alvatix.shouhushen.ui.personal.model.RegisterAppModel;
import com.alvatix.shouhushen.ui.personal.model.VersionModel;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * Retrofit.create turns this interface into a proxy. Calling a method only builds a Flowable; the
 * request goes out when that Flowable is subscribed, and a new request is sent on each new
 * subscription. The paths have no leading slash, so they are appended to the base URL's path
 * instead of replacing it, and Retrofit requires that base URL to end with a slash. Retrofit
 * rejects a null key or null value in a QueryMap or FieldMap with an IllegalArgumentException, so
 * callers must leave absent parameters out of the map rather than store null. An HTTP error status
 * reaches subscribers as an error, not as a parsed model.
 */
public interface WebService {

    //获取验证码
    @FormUrlEncoded
    @POST("system/sendVerifyCode")
    Flowable<BaseModel> sendVerifyCode(@FieldMap Map<String, Object> map);

    // 登录/忘记密码
    @FormUrlEncoded
    @POST("user/mobileLogin")
    Flowable<LoginModel> login(@FieldMap Map<String, Object> map);

    // 查詢個人信息
    @GET("user/getUserInfo")
    Flowable<PersonalInfoMode> getUserInfo(@QueryMap Map<String, Object> map);

    // 修改個人信息
    @FormUrlEncoded
    @POST("user/updateUserInfo")
    Flowable<BaseModel> updateUserInfo(@FieldMap Map<String, Object> map);

    // 收藏精選
    @FormUrlEncoded
    @POST("choicenessEnshrine/addChoiceness")
    Flowable<BaseModel> addChoiceness(@FieldMap Map<String, Object> map);

    // 獲取問卷
    @GET("questionnaire/list")
    Flowable<MainQuestionModel> getQuestionnaire(@QueryMap Map<String, Object> map);

    // 提交問卷
    @FormUrlEncoded
    @POST("questionnaire/submit")
    Flowable<BaseModel> submitQuestionnaire(@FieldMap Map<String, Object> map);

    // 标准廣告查詢
    @GET("choicenessAdvertising/list")
    Flowable<MonitorHomeBannerViewModel> getChoicenessAdvertising(@QueryMap Map<String, Object> map);

    // 查詢設備流量套餐列表
    @GET("combo/getMahcineList")
    Flowable<MonitorDeviceListModel> getHomeDeviceList(@QueryMap Map<String, Object> map);

    /**
     * Sends a GET to combo/getMachineComboDetail and writes every map entry into the URL query
     * string as key=value, with each value turned into its text form. For example, a map holding
     * only id with value 5 yields combo/getMachineComboDetail?id=5, and an empty map requests the
     * bare path. The JSON reply is read as PersonalFlowPackageDetailsModel. Other detail calls in
     * this interface return their own model types.
     */
    @GET("combo/getMachineComboDetail")
    Flowable<PersonalFlowPackageDetailsModel> getMachineComboDetail(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("flow/countFlow")
    Flowable<BaseModel> countFlow(@FieldMap Map<String, Object> map);

    // 查詢升級套餐詳情
    @GET("combo/getUpgradeComboList")
    Flowable<MonitorPurchaseMealDetailsModel> getUpgradeComboList(@QueryMap Map<String, Object> map);

    // 查詢續費套餐詳情
    @GET("combo/getBoughtCombo")
    Flowable<MonitorPurchaseMealDetailsModel> getBoughtCombo(@QueryMap Map<String, Object> map);

    // 套餐規則詳情
    @GET("combo/getComBoRuleDetails")
    Flowable<MonitorPurchaseMealDetailsModel> getComBoDetails(@QueryMap Map<String, Object> map);

    // 檢查優惠卷
    @GET("order/checkCoupon")
    Flowable<MonitorPurchaseCheckCouponModel> checkCoupon(@QueryMap Map<String, Object> map);

    // 創建訂單
    @FormUrlEncoded
    @POST("order/submitOrder")
    Flowable<CommonCreateOrderModel> createOrder(@FieldMap Map<String, Object> map);

    // 支付成功返回
    @FormUrlEncoded
    @POST("order/paidCallBack")
    Flowable<PayOrderModel> payed(@FieldMap Map<String, Object> map);

    // 切換支付狀態檢查
    @FormUrlEncoded
    @POST("order/checkPaidStatus")
    Flowable<CommonCreateOrderModel> checkPaidStatus(@FieldMap Map<String, Object> map);

    // 取消訂單
    @FormUrlEncoded
    @PUT("order/cancel")
    Flowable<BaseModel> cancelOrder(@FieldMap Map<String, Object> map);

    // 我的訂單
    @FormUrlEncoded
    @POST("order/list")
    Flowable<PersonalMyOrderModel> getMyOrder(@FieldMap Map<String, Object> map);

    // 我的訂單明細
    @GET("order/getDetailsById")
    Flowable<PersonalMyOrderDetailsModel> getOrderDetails(@QueryMap Map<String, Object> map);

    //dict/getDictList
    @GET("dict/getDictList")
    Flowable<CommonCategoryModel> getDictList(@QueryMap Map<String, Object> map);

    //application/merchantsAdd
    @FormUrlEncoded
    @POST("application/merchantsAdd")
    Flowable<BaseModel> merchantsAdd(@FieldMap Map<String, Object> map);

    //application/applicationPartnerAdd
    @FormUrlEncoded
    @POST("application/applicationPartnerAdd")
    Flowable<BaseModel> applicationPartnerAdd(@FieldMap Map<String, Object> map);

    //application/check 平台進入
    @GET("application/check")
    Flowable<PersonalPlatformIntoModel> checkApplication(@QueryMap Map<String, Object> map);

    //選擇设备（除备注）
    @GET("combo/getComBoList")
    Flowable<PersonalDeviceScanCodeMealModel> getUserComBoList(@QueryMap Map<String, Object> map);

    //combo/getUserComBoList 查詢個人套餐列表
    @GET("combo/getUserComBoList")
    Flowable<PersonalFlowPackageModel> getComboList(@QueryMap Map<String, Object> map);

    //查詢個人續費設備套餐列表
    @GET("combo/getUserComboMahcineList")
    Flowable<PersonalMyDeviceListModel> getMyDevice(@QueryMap Map<String, Object> map);

    //mahcine/getMahcineRecord 設備信息記錄
    @GET("mahcine/getMahcineRecord")
    Flowable<PersonalDeviceManageDetailsModel> getMahcineRecord(@QueryMap Map<String, Object> map);

    //machineAccount/add 設備賬號密碼創建
    @FormUrlEncoded
    @POST("machineAccount/add")
    Flowable<BaseModel> addMachineAccount(@FieldMap Map<String, Object> map);

    // 查詢套餐詳情
    @GET("combo/detailPageList")
    Flowable<PersonalFlowBuyDetailsMode> getComboDetailPageList(@QueryMap Map<String, Object> map);

    //combo/activationCombo 激活設備
    @FormUrlEncoded
    @POST("combo/activationCombo")
    Flowable<BaseModel> activationDevice(@FieldMap Map<String, Object> map);

    //combo/add 綁定設備
    @FormUrlEncoded
    @POST("combo/add")
    Flowable<BaseModel> bindingDevice(@FieldMap Map<String, Object> map);

    //machine/comboDetailPageList查询设备套餐列表，（查詢個人套餐列表）
    @GET("machine/comboDetailPageList")
    Flowable<PersonalDeviceManageDetailsModel> getComboDetailList(@QueryMap Map<String, Object> map);

    //設備安裝:mahcine/getInvitationMahcineList 查询待分配设备
    @GET("mahcine/getInvitationMahcineList")
    Flowable<MonitorDeviceListModel> getInvitationMahcineList(@QueryMap Map<String, Object> map);

    //mahcine/getServerAddress ((查詢服務器地址))
    @GET("mahcine/getServerAddress")
    Flowable<PersonalDeviceServerAddressModel> getServerAddress(@QueryMap Map<String, Object> map);

    //combo/changeCombo 切換套餐
    @FormUrlEncoded
    @POST("combo/changeCombo")
    Flowable<CommonCreateOrderModel> changeCombo(@FieldMap Map<String, Object> map);

    //combo/changeComboCallback 切換套餐回調
    @FormUrlEncoded
    @POST("combo/changeComboCallback")
    Flowable<BaseModel> changeComboCallback(@FieldMap Map<String, Object> map);

    //choiceness/countPageView 計算精選頁面
    @FormUrlEncoded
    @POST("choiceness/countPageView")
    Flowable<BaseModel> countPageView(@FieldMap Map<String, Object> map);

    //combo/renew 續費
    @FormUrlEncoded
    @POST("combo/renew")
    Flowable<CommonCreateOrderModel> renewCombo(@FieldMap Map<String, Object> map);

    //combo/renewCallback 续费回调
    @FormUrlEncoded
    @POST("combo/renewCallback")
    Flowable<BaseModel> renewCallback(@FieldMap Map<String, Object> map);

    //promotion/getUserPromotion 我的推广查詢
    @GET("promotion/getUserPromotion")
    Flowable<PersonalSharePromotionMode> getUserPromotion(@QueryMap Map<String, Object> map);

    //promotion/getPromotionList 我的推广記錄
    @GET("promotion/getPromotionList")
    Flowable<PersonalSharePromotionRecordMode> getPromotionList(@QueryMap Map<String, Object> map);

    //promotion/getPromotionUserComboList 我的推广可用流量使用对话框查询
    @GET("promotion/getPromotionUserComboList")
    Flowable<PersonalSharePromotionUseDialogModel> getPromotionUserComboList(@QueryMap Map<String, Object> map);

    //promotion/useFlow 我的推广可用流量使用 - 使用流量
    @FormUrlEncoded
    @POST("promotion/useFlow")
    Flowable<BaseModel> useFlow(@FieldMap Map<String, Object> map);

    //promotion/getCanUseFlow 我的推广可用流量使用 - 可使用流量
    @GET("promotion/getCanUseFlow")
    Flowable<PersonalSharePromotionMyUseFlowModel> getCanUseFlow(@QueryMap Map<String, Object> map);

    //promotion/getVouchersList 我的推广优惠券记录
    @GET("promotion/getVouchersList")
    Flowable<PersonalCouponJuanModel> getPromotionVouchersList(@QueryMap Map<String, Object> map);

    //vouchers/getVouchersList 我的推廣代金券記錄
    @GET("vouchers/getVouchersList")
    Flowable<PersonalVoucherModel> getVouchersList(@QueryMap Map<String, Object> map);

    //vouchers/getMerchantsList 我的推廣商戶記錄
    @GET("vouchers/getMerchantsList")
    Flowable<PersonalVoucherMerchantListModel> getVouchersMerchantsList(@QueryMap Map<String, Object> map);

    //vouchers/vouchersListB 代金券列表查询 服務商
    @GET("vouchers/vouchersListB")
    Flowable<PersonalVoucherServiceListModel> getVouchersListB(@QueryMap Map<String, Object> map);

    //vouchers/vouchersUse 代金券详情 服務商
    @GET("vouchers/vouchersUse")
    Flowable<PersonalVoucherDetailsModel> getVouchersDetails(@QueryMap Map<String, Object> map);

    //vouchers/bind 预约维保
    @FormUrlEncoded
    @PUT("vouchers/bind")
    Flowable<BaseModel> confirmVoucher(@FieldMap Map<String, Object> map);

    //vouchers/uploadCredentials 上传凭证
    @FormUrlEncoded
    @POST("vouchers/uploadCredentials")
    Flowable<BaseModel> uploadCredentials(@FieldMap Map<String, Object> map);

    //choicenessEnshrine/listB 查询用户收藏
    @GET("choicenessEnshrine/listB")
    Flowable<PersonalUserAppointmentModel> getChoicenessEnshrineListB(@QueryMap Map<String, Object> map);

    //choicenessEnshrine/listC 查询用户预约
    @GET("choicenessEnshrine/listC")
    Flowable<PersonalUserAppointmentModel> getChoicenessEnshrineListC(@QueryMap Map<String, Object> map);

    //查询设备列表B 服务商
    @GET("mahcine/getMahcineListB")
    Flowable<PersonalDeviceManageModel> getDeviceManageList(@QueryMap Map<String, Object> map);

    //service/confirmGoods 配件确认
    @FormUrlEncoded
    @POST("service/confirmGoods")
    Flowable<BaseModel> confirmGoods(@FieldMap Map<String, Object> map);

    //service/listB 服务单列表查询 服务商
    @GET("service/listB")
    Flowable<PersonalProvideServiceModel> getProvideService(@QueryMap Map<String, Object> map);

    //service/giveBackMachine 查询交还设备列表
    @GET("service/giveBackMachine")
    Flowable<PersonalProvideServiceSelectDeviceModel> giveBackMachine(@QueryMap Map<String, Object> map);

    //installMachine/add 设置安装机器
    @FormUrlEncoded
    @POST("installMachine/add")
    Flowable<BaseModel> installMachineAdd(@FieldMap Map<String, Object> map);

    //service/feePayCallback 查詢服務費支付結果
    @FormUrlEncoded
    @POST("service/feePayCallback")
    Flowable<PayOrderModel> feePayCallback(@FieldMap Map<String, Object> map);

    /**
     * Sends a GET to orderRecord/queryById and reads the reply as
     * PersonalProvideServiceDetailsModel. Query values are URL-encoded by Retrofit, so a value
     * containing a space or an ampersand still arrives as one parameter instead of splitting the
     * query. The same orderRecord prefix is also used by installComplete and confirmReturn. Those
     * two use PUT with form bodies, which shows that form encoding applies to PUT as well as POST
     * in this interface.
     */
    @GET("orderRecord/queryById")
    Flowable<PersonalProvideServiceDetailsModel> getProvideServiceDetails(@QueryMap Map<String, Object> map);

    //service/fee 服务费确认 服务商
    @FormUrlEncoded
    @POST("service/fee")
    Flowable<BaseModel> serviceFee(@FieldMap Map<String, Object> map);

    //orderRecord/updateById 安装完成 服务商
    @FormUrlEncoded
    @PUT("orderRecord/updateById")
    Flowable<BaseModel> installComplete(@FieldMap Map<String, Object> map);

    //service/listC 我的售后列表 客户
    @GET("service/listC")
    Flowable<PersonalAfterSaleModel> getServiceListC(@QueryMap Map<String, Object> map);

    //service/getServiceDetail 售后详情 客户
    @GET("service/getServiceDetail")
    Flowable<PersonalAfterSaleDetailsModel> getServiceDetail(@QueryMap Map<String, Object> map);

    //service/scanForService 扫码申请
    @FormUrlEncoded
    @POST("service/scanForService")
    Flowable<BaseModel> scanForService(@FieldMap Map<String, Object> map);

    //service/moneyOk 申请费用确认
    @FormUrlEncoded
    @POST("service/moneyOk")
    Flowable<BaseModel> moneyOk(@FieldMap Map<String, Object> map);

    //service/submitFeePayOrder 发起支付
    @FormUrlEncoded
    @POST("service/submitFeePayOrder")
    Flowable<CommonCreateOrderModel> submitFeePayOrder(@FieldMap Map<String, Object> map);

    //orderRecord/updateStatusById 确定归还 服务商
    @FormUrlEncoded
    @PUT("orderRecord/updateStatusById")
    Flowable<BaseModel> confirmReturn(@FieldMap Map<String, Object> map);

    //mahcine/giveBackMachine 申请归还，设置归还机器
    @FormUrlEncoded
    @POST("mahcine/giveBackMachine")
    Flowable<BaseModel> addBackRecord(@FieldMap Map<String, Object> map);

    //mahcine/uploadVideoImg 视频上传
    @FormUrlEncoded
    @POST("mahcine/uploadVideoImg")
    Flowable<BaseModel> uploadVideoImg(@FieldMap Map<String, Object> map);

    //service/maintain 维护保养
    @FormUrlEncoded
    @POST("service/maintain")
    Flowable<BaseModel> maintain(@FieldMap Map<String, Object> map);

    //系統:/system/upload
    @Multipart
    @POST("system/upload")
    Flowable<UploadFileModel> uploadFile(@Part MultipartBody.Part file, @Part MultipartBody.Part description1, @Part MultipartBody.Part description2);

    //获取最新版本 appVersion/getNewVersion
    @GET("appVersion/getNewVersion")
    Flowable<VersionModel> getNewVersion(@QueryMap Map<String, Object> map);

    //注册应用 appVersion/register
    @FormUrlEncoded
    @POST("appVersion/register")
    Flowable<RegisterAppModel> registerApp(@FieldMap Map<String, Object> map);

    //设备添加共享 mahcine/share
    @FormUrlEncoded
    @POST("mahcine/share")
    Flowable<BaseModel> shareDevice(@FieldMap Map<String, Object> map);

    //mahcine/updateMachineName 修改名称
    @FormUrlEncoded
    @POST("mahcine/updateMachineName")
    Flowable<BaseModel> updateMachineName(@FieldMap Map<String, Object> map);

    //combo/updateComboName 修改套餐名称
    @FormUrlEncoded
    @POST("combo/updateComboName")
    Flowable<BaseModel> updateComboName(@FieldMap Map<String, Object> map);

    //IM即時通訊 APPID获取：dict/getImAppId
    @GET("dict/getImAppId")
    Flowable<IMAppIdModel> getImAppId(@QueryMap Map<String, Object> map);

    //精選 choiceness/getChoicenessList
    @GET("choiceness/getChoicenessList")
    Flowable<FeaturedHomeModel> getChoicenessList(@QueryMap Map<String, Object> map);

    //choiceness/getChoicenessListByNotLogin 未登录时进入首页
    @GET("choiceness/getChoicenessListByNotLogin")
    Flowable<FeaturedHomeModel> getChoicenessListByNotLogin(@QueryMap Map<String, Object> map);

    // 查询精选详情 choiceness/getChoicenessDetail
    @GET("choiceness/getChoicenessDetail")
    Flowable<FeaturedDetailsModel> getChoicenessDetail(@QueryMap Map<String, Object> map);

    // 查询合集 choiceness/getChoicenessCollectList
    @GET("choiceness/getChoicenessCollectList")
    Flowable<FeaturedHomeModel> getChoicenessCollectList(@QueryMap Map<String, Object> map);
}
