/*
 * Declares, as a Retrofit service interface, the backend calls the app makes for payments,
 * family-doctor signing, health zones, hospitals, doctors, user accounts, notices and uploads.
 * Nearly every method is form-encoded and sends one field named "body", whose string the caller
 * has already built; the interface adds nothing else to the request. The declared return type
 * decides how the reply is read: a ResultBody or PageResult wrapper around a bean, a BaseBody, or
 * a raw Gson JsonObject that the caller unpacks by key. Several paths are declared more than once
 * with different return types, so one endpoint can be read as different beans. A few methods take
 * a full @Url instead of a path relative to the base URL.
 */
package com.uh.rdsp.rest;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.uh.rdsp.LeaveMessage;
import com.uh.rdsp.bean.BindHospital;
import com.uh.rdsp.bean.BookingOrder;
import com.uh.rdsp.bean.ChatUserBean;
import com.uh.rdsp.bean.DateWeek;
import com.uh.rdsp.bean.DiseaseBean;
import com.uh.rdsp.bean.DoctorMianListBean;
import com.uh.rdsp.bean.DoctorResourceBean;
import com.uh.rdsp.bean.DoctorSchedulingBean;
import com.uh.rdsp.bean.DoctorTeamBean;
import com.uh.rdsp.bean.DoctorTeamDetail;
import com.uh.rdsp.bean.FindDoctorTagsBean;
import com.uh.rdsp.bean.FragmentMessageListBean;
import com.uh.rdsp.bean.HealthInformation;
import com.uh.rdsp.bean.HealthPromotion;
import com.uh.rdsp.bean.HealthSpecial;
import com.uh.rdsp.bean.HelpBean;
import com.uh.rdsp.bean.HosLevelBean;
import com.uh.rdsp.bean.HosTest;
import com.uh.rdsp.bean.Hospital;
import com.uh.rdsp.bean.HospitalItem;
import com.uh.rdsp.bean.HospitalListBean;
import com.uh.rdsp.bean.HospitalPerson;
import com.uh.rdsp.bean.InspectionReport;
import com.uh.rdsp.bean.Insurance;
import com.uh.rdsp.bean.InsuranceNews;
import com.uh.rdsp.bean.Login_Result;
import com.uh.rdsp.bean.PatientQuestion;
import com.uh.rdsp.bean.PayMoney;
import com.uh.rdsp.bean.Presciption;
import com.uh.rdsp.bean.SpecHospitalType;
import com.uh.rdsp.bean.SpecialDept;
import com.uh.rdsp.bean.TeamSignBean;
import com.uh.rdsp.bean.ThirdIfBindBean;
import com.uh.rdsp.bean.VisitPerson;
import com.uh.rdsp.bean.bookingbean.HospitalTypeOrNumBean;
import com.uh.rdsp.bean.diseasearea.DiseaseKnowledgeDetailBean;
import com.uh.rdsp.bean.diseasearea.ZoneProblemListBean;
import com.uh.rdsp.bean.famousdept.Director;
import com.uh.rdsp.bean.famousdept.Forum;
import com.uh.rdsp.bean.homebean.DoctorDynamicBean;
import com.uh.rdsp.bean.homebean.DoctorHelpBean;
import com.uh.rdsp.bean.homebean.HealNewsBean;
import com.uh.rdsp.bean.homebean.bookingbean.DoctorDicssListResultBean;
import com.uh.rdsp.bean.homebean.searchbean.Doctorrank;
import com.uh.rdsp.bean.jkty.ApplyRecord;
import com.uh.rdsp.bean.jkty.FamilyDoctor;
import com.uh.rdsp.bean.jkty.FamilyMember;
import com.uh.rdsp.bean.jkty.FamilyRelationShip;
import com.uh.rdsp.bean.jkty.NewMessage;
import com.uh.rdsp.bean.news.FamilyDocNoticeBean;
import com.uh.rdsp.bean.pay.OrderStateBean;
import com.uh.rdsp.bean.pay.PayOrderDetails;
import com.uh.rdsp.bean.pay.PayOrderListBean;
import com.uh.rdsp.bean.servicebean.DeptInfo;
import com.uh.rdsp.bean.servicebean.FamousDeptTypeBean;
import com.uh.rdsp.rest.model.BaseBody;
import com.uh.rdsp.rest.model.PageResult;
import com.uh.rdsp.rest.model.ResultBody;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation at runtime from these annotations, so there are no method
 * bodies. An Observable method sends nothing until it is subscribed, and each new subscription
 * issues a new HTTP request. Paths have no leading slash, so Retrofit appends them to the base
 * URL's path, which must end in "/". A null bodyStr is skipped by Retrofit, so the request then
 * goes out without its only field.
 */
public interface InterfaceService {

    //查询未支付订单
    @FormUrlEncoded
    @POST("pay/getnotpayorders")
    Observable<ResultBody<PageResult<PayOrderListBean.PayOrderBean>>> getNotPayOrders(@Field("body") String bodyStr);

    //拨打120
    @FormUrlEncoded
    @POST("app/user/call120")
    Observable<JsonObject> call120(@Field("body") String bodyStr);

    //查询大科活动或者公益活动
    @FormUrlEncoded
    @POST("app/zone/queryZoneCampaignList")
    Observable<JsonObject> queryZoneCampaignList(@Field("body") String bodyStr);


    /** ------------------------------------APP资讯接口-------------------------------------**/
    // 添加意见反馈
    @FormUrlEncoded
    @POST("app/suggest/insert")
    Observable<ResultBody<String>> insertSuggest(@Field("body") String bodyStr);

    //分析二维码信息
    @FormUrlEncoded
    @POST("orc/getORCodeInfo")
    Observable<JsonObject> getORCodeInfo(@Field("body") String bodyStr);

    //校验尊享服务状态
    @FormUrlEncoded
    @POST("app/present/validate")
    Observable<ResultBody<JsonObject>> presentState(@Field("body") String bodyStr);

    //获取尊享服务详情
    @FormUrlEncoded
    @POST("app/present/present-detail")
    Observable<ResultBody<Insurance>> getPresentDetail(@Field("body") String bodyStr);

    /** ------------------------------------支付接口-------------------------------------**/
    @FormUrlEncoded
    @POST("pay/pmmpayAuthcodeNotify")
    Observable<JsonObject> pmmpayAuthcodeNotify(@Field("body") String bodyStr);

    //获取默认医院及用户
    @FormUrlEncoded
    @POST("pay/getdefaulthospanduser")
    Observable<JsonObject> getdefaulthospanduser(@Field("body") String bodyStr);

    //获取医院列表
    @FormUrlEncoded
    @POST("pay/gethospitals")
    Observable<ResultBody<List<Hospital>>> gethospitals(@Field("body") String bodyStr);

    //医保支付
    @FormUrlEncoded
    @POST("pay/medicalinsurancepay")
    Observable<ResultBody<JsonObject>> medicalInsurancePay(@Field("body") String bodyStr);

    /**
     * The reply comes back as a raw JsonObject. The path ends in "orderuno", which makes it a
     * different endpoint from pay/getpayorderbyorderno used by getPayOrderByOrderNo further down.
     * Both return raw JSON, so swapping them would still compile.
     */
    @FormUrlEncoded
    @POST("pay/getpayorderbyorderuno")
    Observable<JsonObject> getpayorderbyorderuno(@Field("body") String bodyStr);

    /**
     * The caller looks up keys in the raw JsonObject itself. A renamed server field therefore
     * shows up as a missing key at runtime, not as a parse failure.
     */
    @FormUrlEncoded
    @POST("pay/getsinglepayorderinfo")
    Observable<JsonObject> getsinglepayorderinfo(@Field("body") String bodyStr);

    /**
     * The reply is parsed into ResultBody<PayOrderDetails>, the same type getOrderDetails returns.
     * Both replies can therefore feed the same detail-handling code, but a change to that bean
     * must suit both.
     */
    @FormUrlEncoded
    @POST("pay/getpaycode")
    Observable<ResultBody<PayOrderDetails>> getpaycode(@Field("body") String bodyStr);

    /**
     * Returns a plain List inside ResultBody rather than a PageResult. The whole list arrives in
     * one reply, and there are no paging fields to drive loading more.
     */
    @FormUrlEncoded
    @POST("pay/getpaymoneys")
    Observable<ResultBody<List<PayMoney>>> getpaymoneys(@Field("body") String bodyStr);

    /**
     * Paged and typed exactly like getNotPayOrders and getnotpayorders, so one adapter over
     * PayOrderListBean.PayOrderBean can show any of them. Which page comes back depends only on
     * what the caller put into the body string.
     */
    @FormUrlEncoded
    @POST("pay/getpayorderlist")
    Observable<ResultBody<PageResult<PayOrderListBean.PayOrderBean>>> getPayOrderList(@Field("body") String bodyStr);

    /**
     * This is the third declaration of pay/getnotpayorders. It skips the typed wrapper and returns
     * raw JSON, so a caller can read single values by key without building the bean list.
     */
    @FormUrlEncoded
    @POST("pay/getnotpayorders")
    Observable<JsonObject> getNotPayOrdersNum(@Field("body") String bodyStr);

    /**
     * Matches getNotPayOrders at the top in path, body field and return type. Retrofit treats them
     * as two separate methods that produce the same request, so editing one does not change the
     * other.
     */
    @FormUrlEncoded
    @POST("pay/getnotpayorders")
    Observable<ResultBody<PageResult<PayOrderListBean.PayOrderBean>>> getnotpayorders(@Field("body") String bodyStr);

    /**
     * Raw JsonObject reply with no bean mapping, unlike getOrderDetails just below.
     */
    @FormUrlEncoded
    @POST("pay/getorderpayinfo")
    Observable<JsonObject> getOrderPayInfo(@Field("body") String bodyStr);

    /**
     * Shares ResultBody<PayOrderDetails> with getpaycode. The two post to different paths, so the
     * bean must fit both replies.
     */
    @FormUrlEncoded
    @POST("pay/getorderdetails")
    Observable<ResultBody<PayOrderDetails>> getOrderDetails(@Field("body") String bodyStr);

    //查询订单状态
    @FormUrlEncoded
    @POST("pay/getorderpaystate")
    Observable<JsonObject> getPayStateByOrderNo(@Field("body") String bodyStr);

    //发送支付申请
    @FormUrlEncoded
    @POST("pay/sendscantext")
    Observable<JsonObject> sendScanText(@Field("body") String bodyStr);

    //退款接口
    @FormUrlEncoded
    @POST("pay/refund")
    Observable<JsonObject> refund(@Field("body") String bodyStr);

    //获取订单状态列表
    @FormUrlEncoded
    @POST("pay/getOrderStateList")
    Observable<ResultBody<List<OrderStateBean>>> getOrderState(@Field("body") String bodyStr);

    /** ------------------------------------我的--保险接口-------------------------------------**/
    //获取尊享服务列表
    @FormUrlEncoded
    @POST("app/present/present-list")
    Observable<ResultBody<PageResult<Insurance>>> getPresentList(@Field("body") String bodyStr);

    //获取置顶尊享服务服务通知
    @FormUrlEncoded
    @POST("app/present/topnotice-list")
    Observable<ResultBody<PageResult<InsuranceNews>>> getTopNoticeList(@Field("body") String bodyStr);

    //获取尊享服务服务通知
    @FormUrlEncoded
    @POST("app/present/notice-list")
    Observable<ResultBody<PageResult<InsuranceNews>>> getPresentNoticeList(@Field("body") String bodyStr);

    /**
     * The reply is wrapped in ResultBody with a JsonObject payload. The wrapper's own fields are
     * typed, while the payload inside is read by key.
     */
    @FormUrlEncoded
    @POST("app/present/token-url")
    Observable<ResultBody<JsonObject>> getTokenUrl(@Field("body") String bodyStr);

    //提交尊享服务
    @FormUrlEncoded
    @POST("app/present/post")
    Observable<ResultBody<JsonObject>> postConfirm(@Field("body") String bodyStr);

    //获取检验报告列表
    @FormUrlEncoded
    @POST("app/hospitalservice/queryInspectionReport")
    Observable<ResultBody<PageResult<InspectionReport>>> queryInspectionReport(@Field("body") String bodyStr);

    /**
     * The path starts with health/app/ rather than app/, so it resolves to a different route under
     * the base URL than the app/healthFile calls below.
     */
    @FormUrlEncoded
    @POST("health/app/healthFile/index")
    Observable<ResultBody<FamilyMember>> healthFileIndex(@Field("body") String bodyStr);

    /**
     * Uses the same health/ prefix as healthFileIndex. The payload is a JsonObject inside
     * ResultBody, so any value the caller needs must be read out by key.
     */
    @FormUrlEncoded
    @POST("health/app/healthFile/queryServiceId")
    Observable<ResultBody<JsonObject>> queryServiceId(@Field("body") String bodyStr);

    /**
     * Uses app/healthFile without the health/ prefix that the two calls above carry. Each group's
     * paths can change on their own.
     */
    @FormUrlEncoded
    @POST("app/healthFile/queryHealthMenu")
    Observable<JsonObject> getMenuList(@Field("body") String bodyStr);

    /**
     * Returns raw JSON with no wrapper, so the caller must judge success from the reply's own
     * fields. The Observable itself errors only on transport failures or non-2xx HTTP status.
     */
    @FormUrlEncoded
    @POST("app/healthFile/binduser")
    Observable<JsonObject> healthUserBind(@Field("body") String bodyStr);

    //查看签约信息
    @FormUrlEncoded
    @POST("app/familyDoctor/queryFamilyDoctorSignInfo")
    Observable<ResultBody<DoctorTeamDetail>> queryFamilyDoctorSignInfo(@Field("body") String bodyStr);

    //查询家友档案
    @FormUrlEncoded
    @POST("app/familyDoctor/queryMemberForFamily")
    Observable<ResultBody<PageResult<FamilyMember>>> queryMemberForFamily(@Field("body") String bodyStr);

    //获取家友列表
    @FormUrlEncoded
    @POST("user/familyDoctor/familyMember")
    Observable<ResultBody<List<FamilyMember>>> familyMember(@Field("body") String bodyStr);

    //专区知识详情
    @FormUrlEncoded
    @POST("app/zone/queryZoneKnowledgeDetail")
    Observable<ResultBody<DiseaseKnowledgeDetailBean>> queryZoneKnowledgeDetail(@Field("body") String bodyStr);

    //点赞
    @FormUrlEncoded
    @POST("app/zone/zoneKnowledgeUp")
    Observable<JsonObject> zoneKnowledgeUp(@Field("body") String bodyStr);

    /**
     * Same ResultBody<JsonObject> pattern as queryServiceId: the outer status is typed and the
     * inner data is untyped.
     */
    @FormUrlEncoded
    @POST("app/familyDoctor/queryFwcInfo")
    Observable<ResultBody<JsonObject>> queryFwcInfo(@Field("body") String bodyStr);

    //拒绝
    @FormUrlEncoded
    @POST("app/familyDoctor/refuseFamilyMenu")
    Observable<JsonObject> refuseFamilyMenu(@Field("body") String bodyStr);

    //同意
    @FormUrlEncoded
    @POST("app/familyDoctor/agreeFamilyMenu")
    Observable<JsonObject> agreeFamilyMenu(@Field("body") String bodyStr);

    //获取专区列表
    @FormUrlEncoded
    @POST("app/zone/queryZoneList")
    Observable<ResultBody<PageResult<DeptInfo>>> queryZoneList(@Field("body") String bodyStr);

    //获取专区类型
    @FormUrlEncoded
    @POST("app/zone/queryZoneType")
    Observable<ResultBody<List<FamousDeptTypeBean>>> queryZoneType(@Field("body") String bodyStr);

    //查询专区动态
    @FormUrlEncoded
    @POST("app/zone/queryZoneNoticeList")
    Observable<ResultBody<List<DoctorDynamicBean.ResultEntity.ResultEntityBean>>> queryZoneNoticeList(@Field("body") String bodyStr);

    //查询特色科室列表
    @FormUrlEncoded
    @POST("app/specialdept/querySpecialDeptList")
    Observable<ResultBody<PageResult<SpecialDept>>> querySpecialDeptList(@Field("body") String bodyStr);

    //查询活动详情
    @FormUrlEncoded
    @POST("app/zone/queryZoneCampaignDetail")
    Observable<JsonObject> queryZoneCampaignDetail(@Field("body") String bodyStr);

    //查询专区详情
    @FormUrlEncoded
    @POST("app/zone/queryDetail")
    Observable<JsonObject> queryZoneDetail(@Field("body") String bodyStr);

    /**
     * Pages of HelpBean under app/treatmentNotice. This shares its path prefix with
     * queryTreatmentDetail, which returns raw JSON instead.
     */
    @FormUrlEncoded
    @POST("app/treatmentNotice/querypage")
    Observable<ResultBody<PageResult<HelpBean>>> queryGuideyForPage(@Field("body") String bodyStr);

    //查询专区问题列表
    @FormUrlEncoded
    @POST("app/zone/queryZoneInteractionList")
    Observable<JsonObject> queryZoneInteractionList(@Field("body") String bodyStr);

    //查询签约专区问题列表
    @FormUrlEncoded
    @POST("app/zone/querySignZoneInteractionList")
    Observable<ResultBody<List<ZoneProblemListBean.ResultBean.ProblemResultBean>>> querySignZoneInteractionList(@Field("body") String bodyStr);

    //查询我的问题
    @FormUrlEncoded
    @POST("app/zone/queryMyZoneInteractionList")
    Observable<JsonObject> queryMyZoneInteractionList(@Field("body") String bodyStr);

    /**
     * Raw JSON reply. Like the other app/zone interaction calls, it passes the caller's body
     * through unchanged, so any ids the server needs must already be inside that string.
     */
    @FormUrlEncoded
    @POST("app/zone/upZoneInteraction")
    Observable<JsonObject> upZoneInteraction(@Field("body") String bodyStr);

    //提交问题
    @FormUrlEncoded
    @POST("app/zone/quesZoneInteraction")
    Observable<JsonObject> quesZoneInteraction(@Field("body") String bodyStr);

    //插入问题评价
    @FormUrlEncoded
    @POST("app/zone/insertZoneInteraction")
    Observable<JsonObject> insertZoneInteraction(@Field("body") String bodyStr);

    //插入知识评论
    @FormUrlEncoded
    @POST("app/zone/insertZoneKonwledgeComment")
    Observable<JsonObject> insertZoneKonwledgeComment(@Field("body") String bodyStr);

    //查询专区问题详情
    @FormUrlEncoded
    @POST("app/zone/queryZoneInteractionAnswer")
    Observable<JsonObject> queryZoneInteractionAnswer(@Field("body") String bodyStr);

    //查询专区知识评论
    @FormUrlEncoded
    @POST("app/zone/queryZoneKonwledgeComment")
    Observable<ResultBody<PageResult<JsonObject>>> queryZoneKonwledgeComment(@Field("body") String bodyStr);

    /**
     * Same path and signature as getMainAdvert further down. The two produce identical requests
     * for the same body and differ only in name.
     */
    @FormUrlEncoded
    @POST("sysimg/getSysimg")
    Observable<JsonObject> getSysImgList(@Field("body") String bodyStr);

    //按类型查询通知标签
    @FormUrlEncoded
    @POST("app/doctorNotice/querynoticelabelbytype")
    Observable<JsonObject> labelAge(@Field("body") String bodyStr);

    /**
     * labelAge, labelDep and labelDisease all post to app/doctorNotice/querynoticelabelbytype with
     * the same signature. The server can tell them apart only by what is inside the body string,
     * so the caller has to set the type there.
     */
    @FormUrlEncoded
    @POST("app/doctorNotice/querynoticelabelbytype")
    Observable<JsonObject> labelDep(@Field("body") String bodyStr);

    /**
     * This is the third alias of the same label query. Changing the path here does not move the
     * other two.
     */
    @FormUrlEncoded
    @POST("app/doctorNotice/querynoticelabelbytype")
    Observable<JsonObject> labelDisease(@Field("body") String bodyStr);

    //按城市医院查询通知标签
    @FormUrlEncoded
    @POST("app/doctorNotice/querynoticelabelcityhosp")
    Observable<JsonObject> labelHos(@Field("body") String bodyStr);

    //医生动态列表
    @FormUrlEncoded
    @POST("app/doctorNotice/queryPage")
    Observable<JsonObject> doctorDynamic(@Field("body") String bodyStr);

    //点赞
    @FormUrlEncoded
    @POST("app/doctorNotice/upnotice")
    Observable<JsonObject> doctorDynamicGreat(@Field("body") String bodyStr);

    //取消点赞
    @FormUrlEncoded
    @POST("app/doctorNotice/unnotice")
    Observable<JsonObject> delDoctorDynamicGreat(@Field("body") String bodyStr);

    /**
     * Raw JSON reply, read by key like the other app/doctorNotice calls.
     */
    @FormUrlEncoded
    @POST("app/doctorNotice/queryNoticeinfo")
    Observable<JsonObject> queryNoticeInfo(@Field("body") String bodyStr);

    //查询二维码内容
    @FormUrlEncoded
    @POST("app/doctorwork/decryptCode")
    Observable<JsonObject> decryptCode(@Field("body") String bodyStr);

    //添加留言
    @FormUrlEncoded
    @POST("app/friendsNotice/add")
    Observable<JsonObject> addFriendsNotice(@Field("body") String body);

    //查询留言列表
    @FormUrlEncoded
    @POST("doctor/queryfriendsnotice")
    Observable<ResultBody<PageResult<LeaveMessage>>> queryFriendsNotice(@Field("body") String body);

    //留言或评论医生
    @FormUrlEncoded
    @POST("app/harsUserComment/add")
    Observable<JsonObject> addLeaveComment(@Field("body") String body);


    /** ------------------------------------我的--家庭医生-------------------------------------**/
    //查询当前家友列表
    @FormUrlEncoded
    @POST("user/familyDoctor/familyMemberByUserid")
    Observable<ResultBody<List<FamilyMember>>> familyMemberByUserid(@Field("body") String bodyStr);

    //取消提交申请
    @FormUrlEncoded
    @POST("user/familyDoctor/updateCancelFamilyDoctor")
    Observable<BaseBody> updateCancelFamilyDoctor(@Field("body") String bodyStr);

    //解约团队
    @FormUrlEncoded
    @POST("user/familyDoctor/deleteFamilyDoctor")
    Observable<BaseBody> cancleDoctorTeamSignApply(@Field("body") String bodyStr);

    //慢病清单查询
    @FormUrlEncoded
    @POST("doctor/chronicDis/queryChronicDis")
    Observable<ResultBody<List<JsonObject>>> queryChronicDis(@Field("body") String bodyStr);

    //家友慢病  insert   update
    @FormUrlEncoded
    @POST("doctor/chss/updateFamilyChssInfo")
    Observable<BaseBody> updateFamilyChssInfo(@Field("body") String body);

    /**
     * Pairs with updateFamilyChssInfo above: same BaseBody reply, different path. The caller
     * decides which of the two to call, and the reply carries no typed payload.
     */
    @FormUrlEncoded
    @POST("doctor/chss/insertFamilyChssInfo")
    Observable<BaseBody> insertFamilyChssInfo(@Field("body") String body);

    //签约服务的详情页
    @FormUrlEncoded
    @POST("user/familyDoctor/queryFamilyDoctorDetail")
    Observable<ResultBody<TeamSignBean>> queryFamilyDoctorDetail(@Field("body") String bodyStr);

    //我的签约
    @FormUrlEncoded
    @POST("user/familyDoctor/queryFamilyDoctor")
    Observable<ResultBody<ArrayList<TeamSignBean>>> queryFamilyDoctor(@Field("body") String bodyStr);

    //我的家庭医生
    @FormUrlEncoded
    @POST("app/familyDoctor/queryMyFamilyDoctor")
    Observable<ResultBody<ArrayList<FamilyDoctor>>> queryMyFamilyDoctor(@Field("body") String bodyStr);

    //退订  签约
    @FormUrlEncoded
    @POST("app/familyDoctor/deleteFamilyDoctor")
    Observable<JsonObject> deleteFamilyDoctor(@Field("body") String bodyStr);

    //拒绝签约
    @FormUrlEncoded
    @POST("app/familyDoctor/refuseFamilyDoctor")
    Observable<JsonObject> refuseFamilyDoctor(@Field("body") String bodyStr);

    //服务历程
    @FormUrlEncoded
    @POST("app/familyDoctor/queryFamilyMenu")
    Observable<ResultBody<PageResult<ApplyRecord>>> queryFamilyMenu(@Field("body") String bodyStr);

    //家庭医生通知列表
    @FormUrlEncoded
    @POST("app/noticeinfo/queryfamilynoticeinfo")
    Observable<ResultBody<PageResult<FamilyDocNoticeBean>>> queryFamilyNoticeInfo(@Field("body") String bodyStr);

    //申请家庭医生团队服务
    @FormUrlEncoded
    @POST("app/familyDoctor/insertFamilyDoctor")
    Observable<BaseBody> insertFamilyDoctor(@Field("body") String body);

    //我的团队
    @FormUrlEncoded
    @POST("user/familyDoctor/queryDoctorTeam")
    Observable<ResultBody<List<DoctorTeamBean>>> queryDoctorTeam(@Field("body") String bodyStr);

    //获取家庭关系列表
    @FormUrlEncoded
    @POST("app/familyDoctor/queryFamilyCode")
    Observable<ResultBody<List<FamilyRelationShip>>> queryFamilyCode(@Field("body") String bodyStr);

    //添加家庭成员
    @FormUrlEncoded
    @POST("app/commonpeople/insert")
    Observable<ResultBody<String>> insertCommonPeople(@Field("body") String bodyStr);

    //删除家庭成员
    @FormUrlEncoded
    @POST("app/commonpeople/delete")
    Observable<JsonObject> deleteFamilyMember(@Field("body") String bodyStr);

    //查询家友详情
    @FormUrlEncoded
    @POST("app/familyDoctor/queryFamilyMemberDetail")
    Observable<ResultBody<FamilyMember>> queryFamilyMemberDetail(@Field("body") String bodyStr);

    //获取家庭成员列表
    @FormUrlEncoded
    @POST("app/familyDoctor/queryFamilyMember")
    Observable<ResultBody<PageResult<FamilyMember>>> queryFamilyMember(@Field("body") String bodyStr);

    //修改家庭成员
    @FormUrlEncoded
    @POST("app/commonpeople/modify")
    Observable<ResultBody<String>> modifyCommonPeople(@Field("body") String bodyStr);

    //获取技能列表
    @FormUrlEncoded
    @POST("app/familyDoctor/queryAllDocSkill")
    Observable<JsonObject> queryJksxAllDocSkill(@Field("body") String bodyStr);

    //家庭医生详情
    @FormUrlEncoded
    @POST("app/familyDoctor/queryDoctorPackageDetail")
    Observable<JsonObject> queryDoctorPackageDetail(@Field("body") String bodyStr);

    //家庭医生列表页
    @FormUrlEncoded
    @POST("app/familyDoctor/queryDoctorList")
    Observable<JsonObject> queryFamilyDoctorList(@Field("body") String bodyStr);

    //签约信息绑定
    @FormUrlEncoded
    @POST("app/familyDoctor/bindDoctorindex")
    Observable<JsonObject> bindDoctorindex(@Field("body") String bodyStr);

    //查询技能代码
    @FormUrlEncoded
    @POST("app/familyDoctor/querySkillCode")
    Observable<JsonObject> querySkillCode(@Field("body") String bodyStr);

    //更新家庭成员电话号码
    @FormUrlEncoded
    @POST("app/commonpeople/modify")
    Observable<JsonObject> updateFamilyNumber(@Field("body") String bodyStr);


    /** ------------------------------------健康资讯-------------------------------------**/
    //获取便民资讯列表
    @FormUrlEncoded
    @POST("app/consult/queryPage")
    Observable<ResultBody<PageResult<HealNewsBean>>> queryHealthInfoList(@Field("body") String bodyStr);

    //获取最新专题列表
    @FormUrlEncoded
    @POST("app/special/querylist")
    Observable<ResultBody<PageResult<HealthSpecial>>> queryHealthSubjectList(@Field("body") String bodyStr);

    //获取最新专题图片列表
    @FormUrlEncoded
    @POST("app/special/querylist")
    Observable<ResultBody<PageResult<HealthInformation>>> queryHealthInfoImageList(@Field("body") String bodyStr);

    //查询专题类型
    @FormUrlEncoded
    @POST("app/treatmenttype/queryPage")
    Observable<JsonObject> queryTreatmentTypeList1(@Field("body") String bodyStr);

    //查询专题详情
    @FormUrlEncoded
    @POST("app/treatmentNotice/queryDetail")
    Observable<JsonObject> queryTreatmentDetail(@Field("body") String bodyStr);

    //查询疾病百科
    @FormUrlEncoded
    @POST("app/disease/queryPage")
    Observable<JsonObject> getDisease(@Field("body") String bodyStr);

    //查询健康教育
    @FormUrlEncoded
    @POST("app/healthedu/queryHealthEdu")
    Observable<ResultBody<PageResult<HealthPromotion>>> queryHealthEdu(@Field("body") String bodyStr);

    /**
     * Same path as queryTreatmentTypeList1 above, but parsed into pages of DoctorHelpBean instead
     * of raw JSON. If the path changes, both declarations need the same edit.
     */
    @FormUrlEncoded
    @POST("app/treatmenttype/queryPage")
    Observable<ResultBody<PageResult<DoctorHelpBean>>> queryTreatmentTypeList(@Field("body") String bodyStr);

    //查看更多提问
    @FormUrlEncoded
    @POST("app/doctor/queryDoctorInteractionList")
    Observable<ResultBody<PageResult<PatientQuestion>>> queryDoctorInteractionList(@Field("body") String bodyStr);

    //查看我的提问
    @FormUrlEncoded
    @POST("app/doctor/queryDoctorInteractionAnswer")
    Observable<ResultBody<PageResult<PatientQuestion>>> queryDoctorInteractionAnswer(@Field("body") String bodyStr);

    //收藏便民资讯
    @FormUrlEncoded
    @POST("app/collect/addCollect")
    Observable<ResultBody<String>> collectHealthNew(@Field("body") String bodyStr);

    //提交问题
    @FormUrlEncoded
    @POST("app/doctor/quesDoctorInteraction")
    Observable<JsonObject> quesDoctorInteraction(@Field("body") String bodyStr);


    /** ------------------------------------我的--收藏-------------------------------------**/
    //删除收藏书籍列表
    @FormUrlEncoded
    @POST("app/collect/deleteCollectBook")
    Observable<ResultBody<String>> deleteCollectBook(@Field("body") String bodyStr);

    //收藏便民资讯列表
    @FormUrlEncoded
    @POST("app/collect/queryCollectConsult")
    Observable<ResultBody<PageResult<HealNewsBean>>> queryCollectConsult(@Field("body") String bodyStr);

    //是否收藏便民资讯
    @FormUrlEncoded
    @POST("app/collect/isExist")
    Observable<JsonObject> isExistHealthNew(@Field("body") String bodyStr);


    //排班号源列表
    @FormUrlEncoded
    @POST("app/doctorwork/queryDoctorWorkinfo")
    Observable<ResultBody<List<DoctorSchedulingBean>>> queryDoctorWorkinfo(@Field("body") String bodyStr);

    //查询活跃专区列表
    @FormUrlEncoded
    @POST("app/zone/queryActiveZoneList")
    Observable<ResultBody<List<SpecialDept>>>queryActiveZoneList(@Field("body") String bodyStr);

    //查询推荐医生
    @FormUrlEncoded
    @POST("app/disease/queryRecommendDoctor")
    Observable<JsonObject>queryRecommendDoctor(@Field("body") String bodyStr);

    /**
     * Sibling of queryRecommendDoctor under app/disease. Both return raw JSON, so a missing key
     * shows up only when the caller reads it.
     */
    @FormUrlEncoded
    @POST("app/disease/queryTalkDoctor")
    Observable<JsonObject>queryTalkDoctor(@Field("body") String bodyStr);

    /**
     * The path starts with harscommarea/ and has no app/ segment, the same as getHealthArea and
     * getHealthAreaList below.
     */
    @FormUrlEncoded
    @POST("harscommarea/queryareainfo")
    Observable<JsonObject>queryAreaInfo(@Field("body") String bodyStr);

    //获取健康区域
    @FormUrlEncoded
    @POST("harscommarea/getHealthArea")
    Observable<JsonObject> getHealthArea(@Field("body") String bodyStr);

    //获取全部健康区域
    @FormUrlEncoded
    @POST("harscommarea/getAllHealthArea")
    Observable<JsonObject> getHealthAreaList(@Field("body") String bodyStr);

    //查询父节点城市
    @FormUrlEncoded
    @POST("hospitalinfo/queryParent")
    Observable<JsonObject>queryParentCity(@Field("body") String bodyStr);

    /**
     * Raw JSON reply under app/disease, declared next to querysympbybody.
     */
    @FormUrlEncoded
    @POST("app/disease/querybodypage")
    Observable<JsonObject>querybodypage(@Field("body") String bodyStr);

    /**
     * Retrofit sends the path exactly as written, so its all-lower-case form must match the
     * server's route.
     */
    @FormUrlEncoded
    @POST("app/disease/querysympbybody")
    Observable<JsonObject>querysympbybody(@Field("body") String bodyStr);

    /**
     * Lives under app/dept rather than app/disease like the two calls above, so it reaches a
     * different route even though the three are declared together.
     */
    @FormUrlEncoded
    @POST("app/dept/querypagebysymp")
    Observable<JsonObject>querypagebysymp(@Field("body") String bodyStr);

    //获取科室介绍
    @FormUrlEncoded
    @POST("app/dept/querypage")
    Observable<JsonObject>queryDeptForPage(@Field("body") String bodyStr);

    //获取科室
    @FormUrlEncoded
    @POST("harscommdept/querydept")
    Observable<JsonObject>querydept(@Field("body") String bodyStr);

    //查询排班日期
    @FormUrlEncoded
    @POST("app/harsHospitalinfo/queryWorkDate")
    Observable<ResultBody<List<DateWeek>>> queryWorkDate(@Field("body") String bodyStr);

    //查询医保类型
    @FormUrlEncoded
    @POST("hospitalinfo/GetMedicaretype")
    Observable<JsonObject> socialSecurity(@Field("body") String bodyStr);

    /**
     * Uses the hospitalinfo/ prefix with no app/, the same as socialSecurity above, and returns
     * raw JSON.
     */
    @FormUrlEncoded
    @POST("hospitalinfo/buttonState")
    Observable<JsonObject> buttonState(@Field("body") String bodyStr);

    //查询科室内容
    @FormUrlEncoded
    @POST("app/deptitem/querydeptitem")
    Observable<JsonObject>queryDeptInfoItem(@Field("body") String bodyStr);

    //查询就诊类型
    @FormUrlEncoded
    @POST("hospitalinfo/treattype")
    Observable<JsonObject>commpatientType(@Field("body") String bodyStr);
    //查询就诊人
    @FormUrlEncoded
    @POST("app/commonpeople/getCommonpeoplesByharsuserId")
    Observable<JsonObject>commpatient(@Field("body") String bodyStr);
    //卡类别List
    @FormUrlEncoded
    @POST("commonpeople/querycardinfoBymainid")
    Observable<JsonObject>queryCardInfoByMainid(@Field("body") String bodyStr);
    //查询就诊卡
    @FormUrlEncoded
    @POST("commonpeople/queryMedicalCardBymainid")
    Observable<ResultBody<List<JsonObject>>> queryMedicalCardBymainid(@Field("body") String bodyStr);

    //删除就诊人
    @FormUrlEncoded
    @POST("app/commonpeople/delete")
    Observable<ResultBody<String>> deleteCommonPeople(@Field("body") String bodyStr);

    //查询住院信息
    @FormUrlEncoded
    @POST("app/healthUser/queryInHospMsg")
    Observable<JsonObject>queryInHospMsg(@Field("body") String bodyStr);

    //申请卡
    @FormUrlEncoded
    @POST("commonpeople/applycard")
    Observable<JsonObject>applyMedicalcard(@Field("body") String bodyStr);

    //绑定卡
    @FormUrlEncoded
    @POST("commonpeople/bindcard")
    Observable<JsonObject>bingMedicalcard(@Field("body") String bodyStr);

    //入院准备
    @FormUrlEncoded
    @POST("inpatient/getinfo")
    Observable<JsonObject>getInfo(@Field("body") String bodyStr);

    //添加医生互动
    @FormUrlEncoded
    @POST("app/doctor/insertDoctorInteraction")
    Observable<JsonObject>insertDoctorInteraction(@Field("body") String bodyStr);

    //专区 知识列表
    @FormUrlEncoded
    @POST("app/zone/queryZoneKnowledgeList")
    Observable<ResultBody<PageResult<Forum>>> queryZoneKnowledgeList(@Field("body") String bodyStr);

    //查询专区科室详情
    @FormUrlEncoded
    @POST("app/zone/queryDeptDetail")
    Observable<JsonObject>queryDeptDetail(@Field("body") String bodyStr);
    //查询专区医生列表
    @FormUrlEncoded
    @POST("app/zone/queryDoctorList")
    Observable<ResultBody<PageResult<JsonObject>>> queryDoctorList(@Field("body") String bodyStr);

    //查询专区医生详情
    @FormUrlEncoded
    @POST("app/zone/queryDoctorDetail")
    Observable<ResultBody<Director>> queryDoctorDetail(@Field("body") String bodyStr);
    //查询专科医院
    @FormUrlEncoded
    @POST("app/harsHospitalinfo/queryHospZone")
    Observable<ResultBody<PageResult<JsonObject>>> queryHos(@Field("body") String bodyStr);
    //条件查询医院
    @FormUrlEncoded
    @POST("app/harsHospitalinfo/queryForPage")
    Observable<ResultBody<PageResult<Hospital>>> queryHospitalForPage(@Field("body") String bodyStr);
    //条件查询绑定医院
    @FormUrlEncoded
    @POST("app/harsHospitalinfo/queryForPage")
    Observable<ResultBody<PageResult<BindHospital>>> queryBindHospitalList(@Field("body") String bodyStr);
    //查询子医院
    @FormUrlEncoded
    @POST("app/harsHospitalinfo/queryHospChild")
    Observable<ResultBody<List<Hospital>>> queryHospChild(@Field("body") String bodyStr);
    //医院检查项目列表
    @FormUrlEncoded
    @POST("app/check/queryHosCheckList")
    Observable<ResultBody<PageResult<HosTest>>> queryHosCheckList(@Field("body") String bodyStr);
    //医院检验项目列表
    @FormUrlEncoded
    @POST("app/test/queryHosTestList")
    Observable<ResultBody<PageResult<HosTest>>> queryHosTestList(@Field("body") String bodyStr);
    //预约类型列表
    @FormUrlEncoded
    @POST("app/booktype/queryFortype")
    Observable<ResultBody<List<JsonObject>>> queryBookTypeList(@Field("body") String bodyStr);
    // url 为完整地址
    @FormUrlEncoded
    @POST
    Call<JsonElement> request(@Url String url, @Field("body") String bodyStr);
    //上传图片
    @Multipart
    @POST("pub/fileuploads?moduleName=hospital")
    Observable<String> uploadImage(@Part List<MultipartBody.Part> partList);
    //上传图片
    @Multipart
    @POST
    Call<JsonElement> uploadImage(@Url String url, @Part List<MultipartBody.Part> partList);

    //查看医院 搜索
    @FormUrlEncoded
    @POST("app/harsHospitalinfo/queryHospPage")
    Observable<ResultBody<PageResult<Hospital>>> queryHospitalList(@Field("body") String bodyStr);
    //查看医院 搜索
    @FormUrlEncoded
    @POST("app/harsHospitalinfo/queryForHosById")
    Observable<JsonObject> queryForHosById(@Field("body") String bodyStr);
    //查询医生联系人列表
    @FormUrlEncoded
    @POST("app/doctor/queryDoctorContactsList")
    Observable<ResultBody<PageResult<ChatUserBean>>> queryDoctorContactsList(@Field("body") String bodyStr);


    //查询系统通知列表
    @FormUrlEncoded
    @POST("app/noticeinfo/querysysnoticeinfo")
    Observable<ResultBody<PageResult<FragmentMessageListBean>>> querySysNoticeList(@Field("body") String bodyStr);

    //查询就诊人list
    @FormUrlEncoded
    @POST("app/commonpeople/querySelfCode")
    Observable<ResultBody<ArrayList<Hospital>>> querySelfCode(@Field("body") String bodyStr);

    //查询就诊人list
    @FormUrlEncoded
    @POST("app/commonpeople/queryVisitingPersonList")
    Observable<ResultBody<PageResult<VisitPerson>>> queryVisitingPersonList(@Field("body") String bodyStr);

    //查询缴费通知列表
    @FormUrlEncoded
    @POST("app/noticeinfo/queryhosppaynoticeinfo")
    Observable<ResultBody<PageResult<FragmentMessageListBean>>> queryHospPayNoticeInfo(@Field("body") String bodyStr);

    //查询缴费通知列表详情
    @FormUrlEncoded
    @POST("app/noticeinfo/queryedunoticeinfo")
    Observable<JsonObject> queryPayNoticeInfo(@Field("body") String bodyStr);

    //查询住院列表
    @FormUrlEncoded
    @POST("app/healthUser/queryInHospList")
    Observable<ResultBody<PageResult<JsonObject>>> queryInHospList(@Field("body") String bodyStr);


    //查询系统通知总数
    @FormUrlEncoded
    @POST("app/noticeinfo/queryMsgCount")
    Observable<JsonObject> queryMsgCount(@Field("body") String bodyStr);

    //查询订单历史步骤页
    @FormUrlEncoded
    @POST("app/harsUserinfo/orderHistory")
    Observable<ResultBody<PageResult<BookingOrder>>> getOrderHistory(@Field("body") String bodyStr);

    //查询医院等级
    @FormUrlEncoded
    @POST("hospitalinfo/grade")
    Observable<JsonObject> getHosLevel(@Field("body") String bodyStr);


    //查询医院类型
    @FormUrlEncoded
    @POST("hospitalinfo/zhosptype")
    Observable<ResultBody<List<HosLevelBean>>> getHosType(@Field("body") String bodyStr);

    //查询专科医院类型
    @FormUrlEncoded
    @POST("app/harsHospitalinfo/queryForSpecList")
    Observable<ResultBody<List<SpecHospitalType>>> queryForSpecList(@Field("body") String bodyStr);

    /**
     * Sits under app/harsHospitalinfo like queryHospitalList, but returns raw JSON rather than a
     * PageResult. Any paging fields must be read by key.
     */
    @FormUrlEncoded
    @POST("app/harsHospitalinfo/queryPageBySymp")
    Observable<JsonObject> queryHospitalPageBySymp(@Field("body") String bodyStr);

    //用户登录
    @FormUrlEncoded
    @POST("app/harsUserinfo/login")
    Observable<JsonObject> userLogin(@Field("body") String bodyStr);

    //用户注册
    @FormUrlEncoded
    @POST("app/harsUserinfo/insert")
    Observable<ResultBody<String>> userRegister(@Field("body") String bodyStr);

    //发送验证码
    @FormUrlEncoded
    @POST("phone/sendValiCodeNew")
    Observable<JsonObject> sendValiCode(@Field("body") String bodyStr);

    //修改密码
    @FormUrlEncoded
    @POST("app/harsUserinfo/modifypwd")
    Observable<JsonObject> modifyPassword(@Field("body") String bodyStr);

    //修改用户头像
    @FormUrlEncoded
    @POST("app/harsUserinfo/modifyheadimg")
    Observable<ResultBody<String>> modifyHeadImg(@Field("body") String bodyStr);
    //修改用户信息
    @FormUrlEncoded
    @POST("app/harsUserinfo/modify")
    Observable<ResultBody<String>> modifyUserInfo(@Field("body") String bodyStr);

    //修改病情描述
    @FormUrlEncoded
    @POST("app/harsUserinfo/updateillnessdesc")
    Observable<ResultBody<String>> updateillnessdesc(@Field("body") String bodyStr);

    /**
     * Typed as ResultBody<String>, so the payload is expected as a single string value. Structured
     * data in that slot would not fit the type.
     */
    @FormUrlEncoded
    @POST("app/harsUserinfo/systemtool")
    Observable<ResultBody<String>> systemTool(@Field("body") String bodyStr);

    //第三方账号绑定
    @FormUrlEncoded
    @POST("app/harsUserinfo/thirdBind")
    Observable<JsonObject> thirdBind(@Field("body") String bodyStr);

    //第三方账号绑定并登录
    @FormUrlEncoded
    @POST("app/harsUserinfo/thirdBindLogin")
    Observable<ResultBody<Login_Result>> thirdBindLogin(@Field("body") String bodyStr);

    //查询第三方账号是否绑定
    @FormUrlEncoded
    @POST("app/harsUserinfo/thirdIfBind")
    Observable<ResultBody<List<ThirdIfBindBean>>> thirdIfBind(@Field("body") String bodyStr);

    //第三方账号登录
    @FormUrlEncoded
    @POST("app/harsUserinfo/thirdLogin")
    Observable<ResultBody<Login_Result>> thirdLogin(@Field("body") String bodyStr);

    //第三方账号解绑
    @FormUrlEncoded
    @POST("app/harsUserinfo/thirdUnBind")
    Observable<JsonObject> thirdUnBind(@Field("body") String bodyStr);


    /**
     * Raw JSON reply from app/doctorwork. loadScheduling below posts to a different path in the
     * same group and also returns raw JSON.
     */
    @FormUrlEncoded
    @POST("app/doctorwork/appointmentInfo")
    Observable<JsonObject> loadSchedulingSources(@Field("body") String bodyStr);

    //医生排班信息
    @FormUrlEncoded
    @POST("app/doctorwork/doctorindexinfo")
    Observable<JsonObject> loadScheduling(@Field("body") String bodyStr);

    /**
     * Returns a plain List inside ResultBody, so the full set comes in one reply with no paging.
     */
    @FormUrlEncoded
    @POST("app/harsHospitalinfo/queryhosptypenew")
    Observable<ResultBody<List<HospitalTypeOrNumBean>>> hospitalListSize(@Field("body") String bodyStr);

    //查询医院渠道参数
    @FormUrlEncoded
    @POST("app/harsHospitalinfo/queryhospchanparam")
    Observable<ResultBody<String>> queryhospchanparam(@Field("body") String bodyStr);


    //查询医院其他类型
    @FormUrlEncoded
    @POST("app/harsHospitalinfo/queryotherhosptype")
    Observable<JsonObject> queryOtherHosptype(@Field("body") String bodyStr);
    //确认预约
    @FormUrlEncoded
    @POST("order/ensure")
    Observable<JsonObject> submitBook(@Field("body") String bodyStr);

    //查询历史预约
    @FormUrlEncoded
    @POST("app/harsUserinfo/queryAppointmentRec")
    Observable<ResultBody<PageResult<BookingOrder>>> queryAppointmentRec(@Field("body") String bodyStr);


    //查询预约详情
    @FormUrlEncoded
    @POST("app/harsUserinfo/queryAppointmentDetail")
    Observable<JsonObject> queryAppointmentDetail(@Field("body") String bodyStr);

    //删除预约记录
    @FormUrlEncoded
    @POST("app/harsUserinfo/deleteAppointmentRecord")
    Observable<ResultBody<String>> deleteAppointmentRecord(@Field("body") String bodyStr);

    //查询未评价订单
    @FormUrlEncoded
    @POST("app/harsUserinfo/ordernocomment")
    Observable<ResultBody<PageResult<BookingOrder>>> orderNoComment(@Field("body") String bodyStr);

    //查询疾病详情
    @FormUrlEncoded
    @POST("app/disease/querydetail")
    Observable<ResultBody<DiseaseBean>> queryDiseaseDetail(@Field("body") String bodyStr);

    //更新社保卡绑定
    @FormUrlEncoded
    @POST("api/medicalinsurance/updateSicardBind")
    Observable<JsonObject> updateSicardBind(@Field("body") String bodyStr);


    //查询预约通知
    @FormUrlEncoded
    @POST("app/noticeinfo/querynoticeinfo")
    Observable<JsonObject> queryBookingNoticeInfo(@Field("body") String bodyStr);


    //删除通知
    @FormUrlEncoded
    @POST("app/noticeinfo/deletenotice")
    Observable<JsonObject> deleteNotice(@Field("body") String bodyStr);


    //查询检验检查通知
    @FormUrlEncoded
    @POST("app/noticeinfo/queryinspectnoticeinfo")
    Observable<JsonObject> queryInspectnoticeinfo(@Field("body") String bodyStr);


    //查询通知状态
    @FormUrlEncoded
    @POST("app/noticeinfo/noticestate")
    Observable<ResultBody<NewMessage>> noticeState(@Field("body") String bodyStr);



    //查询处方列表
    @FormUrlEncoded
    @POST("app/harsUserinfo/queryRecipeList")
    Observable<ResultBody<PageResult<Presciption>>> queryRecipeList(@Field("body") String bodyStr);


    //查询邀请信息
    @FormUrlEncoded
    @POST("app/harsUserinfo/invite")
    Observable<ResultBody<JsonObject>> getInviteInfo(@Field("body") String bodyStr);

    //查询我的评论
    @FormUrlEncoded
    @POST("app/harsUserComment/queryMyComment")
    Observable<JsonObject> queryMyComment(@Field("body") String bodyStr);

    /**
     * Raw JSON counterpart to queryAllDoctorCommentPage below. That method posts to a different
     * path and parses into DoctorDicssListResultBean.
     */
    @FormUrlEncoded
    @POST("app/harsUserComment/queryDoctorPage")
    Observable<JsonObject> queryDoctorCommentPage(@Field("body") String bodyStr);

    /**
     * The payload is a single DoctorDicssListResultBean rather than a PageResult, so any paging
     * data has to live inside that bean.
     */
    @FormUrlEncoded
    @POST("app/harsUserComment/queryAllDoctorPage")
    Observable<ResultBody<DoctorDicssListResultBean>> queryAllDoctorCommentPage(@Field("body") String bodyStr);

    /**
     * Not the same endpoint as getpayorderbyorderuno in the payment block; the paths differ by one
     * letter. Both return raw JSON, so mixing them up would not be caught at compile time.
     */
    @FormUrlEncoded
    @POST("pay/getpayorderbyorderno")
    Observable<JsonObject>getPayOrderByOrderNo(@Field("body") String bodyStr);

    //查看报告
    @FormUrlEncoded
    @POST("app/harsUserinfo/queryInspectionReportTById")
    Observable<JsonObject>queryInspectionReportTById(@Field("body") String bodyStr);


    //给医生点赞
    @FormUrlEncoded
    @POST("app/doctorwork/updoctor")
    Observable<JsonObject> greatDoc(@Field("body") String bodyStr);


    //添加分享
    @FormUrlEncoded
    @POST("share/insert")
    Observable<JsonObject> insertShare(@Field("body") String bodyStr);

    //多点执业
    @FormUrlEncoded
    @POST("app/doctorwork/multipointHoldMedicineshow")
    Observable<JsonObject> multiPointMedicine(@Field("body") String bodyStr);


    //重置密码
    @FormUrlEncoded
    @POST("app/harsUserinfo/resetPassword")
    Observable<ResultBody<String>> resetPassword(@Field("body") String bodyStr);

    /**
     * The path starts with api/, like updateSicardBind. The app/, api/ and bare prefixes all
     * resolve against the same base URL.
     */
    @FormUrlEncoded
    @POST("api/ncr/queryNcrDocConfigList")
    Observable<JsonObject> queryNcrDocConfigList(@Field("body") String bodyStr);


    /**
     * Replies with ResultBody<Login_Result>, the same type thirdLogin and thirdBindLogin return,
     * so one result handler can serve all three.
     */
    @FormUrlEncoded
    @POST("app/healthUser/bindUser")
    Observable<ResultBody<Login_Result>> bindHealthUser(@Field("body") String bodyStr);

    /**
     * The payload is a single HospitalPerson, not a list or page.
     */
    @FormUrlEncoded
    @POST("app/healthUser/queryHealthUserByMainId")
    Observable<ResultBody<HospitalPerson>> queryHealthUserByMainId(@Field("body") String bodyStr);

    /**
     * Raw JSON reply; callers read its fields by key.
     */
    @FormUrlEncoded
    @POST("app/healthUser/queryPaientStudyList")
    Observable<JsonObject> queryPaientStudyList(@Field("body") String bodyStr);

    //手机号登录
    @FormUrlEncoded
    @POST("app/harsUserinfo/loginbyphone")
    Observable<JsonObject> loginbyphone(@Field("body") String bodyStr);

    /**
     * Adds the health/ prefix to app/familyDoctor/queryAllDocSkill, which queryJksxAllDocSkill
     * calls without it. Both take the same body and return raw JSON, so the prefix alone picks the
     * route.
     */
    @FormUrlEncoded
    @POST("health/app/familyDoctor/queryAllDocSkill")
    Observable<JsonObject> querySxGhAllDocSkill(@Field("body") String bodyStr);

    /**
     * Counterpart path to bindHealthUser under app/healthUser. It returns raw JSON rather than the
     * Login_Result that bindHealthUser gives.
     */
    @FormUrlEncoded
    @POST("app/healthUser/delBindUser")
    Observable<JsonObject> unbindHealthUser(@Field("body") String bodyStr);

    //完善资料
    @FormUrlEncoded
    @POST("app/harsUserinfo/perfectData")
    Observable<JsonObject> perfectData(@Field("body") String bodyStr);


    //保存渠道
    @FormUrlEncoded
    @POST("app/harsUserinfo/savechannel")
    Observable<JsonObject> saveChannel(@Field("body") String bodyStr);

    /**
     * Raw JSON reply under indexinfo/, the same prefix as selectDoctor below.
     */
    @FormUrlEncoded
    @POST("indexinfo/querydetailbytype")
    Observable<JsonObject> queryDoctorDetailByType(@Field("body") String bodyStr);

    /**
     * Same path as selectJktyDoctor just below. This one parses the reply into a
     * FindDoctorTagsBean.
     */
    @FormUrlEncoded
    @POST("indexinfo/selectDoctor")
    Observable<ResultBody<FindDoctorTagsBean>> selectDoctor(@Field("body") String bodyStr);

    /**
     * Second declaration of indexinfo/selectDoctor, kept as raw JSON so callers can read keys that
     * FindDoctorTagsBean does not map.
     */
    @FormUrlEncoded
    @POST("indexinfo/selectDoctor")
    Observable<JsonObject> selectJktyDoctor(@Field("body") String bodyStr);

    /**
     * Returns raw JSON from upload/geturl. The full-URL uploadImage(String, List) overload accepts
     * any URL string, so a value read from this reply can be passed there.
     */
    @FormUrlEncoded
    @POST("upload/geturl")
    Observable<JsonObject> getImageUploadUrl(@Field("body") String bodyStr);

    /**
     * Same path and signature as getSysImgList, so the two produce identical requests for the same
     * body.
     */
    @FormUrlEncoded
    @POST("sysimg/getSysimg")
    Observable<JsonObject> getMainAdvert(@Field("body") String bodyStr);

    /**
     * Raw JSON from app/harsAdvert/query, a different route from the sysimg/getSysimg path that
     * getMainAdvert uses.
     */
    @FormUrlEncoded
    @POST("app/harsAdvert/query")
    Observable<JsonObject> getServiceAdvert(@Field("body") String bodyStr);

    /**
     * Shares app/hotdisplay/query with queryHotDoctorList but parses pages of HospitalListBean.
     * The type is fixed per method, not per reply, so the body must ask for hospital rows.
     */
    @FormUrlEncoded
    @POST("app/hotdisplay/query")
    Observable<ResultBody<PageResult<HospitalListBean>>> queryHotHospitalList(@Field("body") String bodyStr);

    /**
     * Returns a bare List of JsonObject inside ResultBody, so each entry is read by key.
     */
    @FormUrlEncoded
    @POST("app/harsHospitalinfo/queryCountry")
    Observable<ResultBody<List<JsonObject>>> queryCountry(@Field("body") String bodyStr);

    /**
     * Same return shape as queryCountry on a separate path, so the same parsing code fits both.
     */
    @FormUrlEncoded
    @POST("app/harsHospitalinfo/querySqCountry")
    Observable<ResultBody<List<JsonObject>>> querySqCountry(@Field("body") String bodyStr);

    /**
     * Second reader of app/hotdisplay/query, parsing pages of DoctorMianListBean. A body that
     * brings back hospital rows here would be mapped into the wrong bean.
     */
    @FormUrlEncoded
    @POST("app/hotdisplay/query")
    Observable<ResultBody<PageResult<DoctorMianListBean>>> queryHotDoctorList(@Field("body") String bodyStr);

    /**
     * Matches queryhospchanparam declared earlier in path, body field and return type. Retrofit
     * handles them as separate methods.
     */
    @FormUrlEncoded
    @POST("app/harsHospitalinfo/queryhospchanparam")
    Observable<ResultBody<String>> queryHospChanParam(@Field("body") String bodyStr);


    /**
     * The zone index payload comes as a JsonObject inside ResultBody, unlike the typed zone list
     * calls.
     */
    @FormUrlEncoded
    @POST("app/zone/zoneIndex")
    Observable<ResultBody<JsonObject>> queryDeptZoneIndex(@Field("body") String bodyStr);

    /**
     * Raw JSON reply from an app/doctorwork route.
     */
    @FormUrlEncoded
    @POST("app/doctorwork/queryForDoctorById")
    Observable<JsonObject> queryForDoctorById(@Field("body") String bodyStr);

    /**
     * The path starts with doctor/ with no app/ segment, like queryFriendsNotice and
     * queryChronicDis.
     */
    @FormUrlEncoded
    @POST("doctor/doctorindex")
    Observable<JsonObject> doctorIntroduceInfo(@Field("body") String bodyStr);

    /**
     * Raw JSON reply under app/doctorwork.
     */
    @FormUrlEncoded
    @POST("app/doctorwork/queryneardoctor")
    Observable<JsonObject> queryNearDoctor(@Field("body") String bodyStr);

    /**
     * Posts to app/doctorwork/querypage, not the app/dept/querypage used by queryDeptForPage. Both
     * return raw JSON.
     */
    @FormUrlEncoded
    @POST("app/doctorwork/querypage")
    Observable<JsonObject> queryWorkDoctorList(@Field("body") String bodyStr);

    /**
     * Raw JSON reply. The interface itself clears nothing on the device, so any local state that
     * should follow must be handled by the caller.
     */
    @FormUrlEncoded
    @POST("app/harsUserinfo/exit")
    Observable<JsonObject> userLogout(@Field("body") String bodyStr);

    /**
     * The space between POST and its parenthesised path is ignored by Java, so the annotation
     * value is the path string as usual.
     */
    @FormUrlEncoded
    @POST        ("app/version/updatevertion")
    Observable<JsonObject> updateVertion(@Field("body") String bodyStr);

    /**
     * Same path as noticeState earlier, which parses into ResultBody<NewMessage>. This copy leaves
     * the reply as raw JSON.
     */
    @FormUrlEncoded
    @POST("app/noticeinfo/noticestate")
    Observable<JsonObject> noticestate(@Field("body") String bodyStr);

    /**
     * First of four app/hospitalservice calls whose names end in New, each returning raw JSON.
     * queryInspectionReport is the one typed call in that path group.
     */
    @FormUrlEncoded
    @POST("app/hospitalservice/queryMDetailByDayNew")
    Observable<JsonObject> queryMDetailByDayNew(@Field("body") String bodyStr);

    /**
     * Raw JSON reply, in the same group as queryMDetailByDayNew.
     */
    @FormUrlEncoded
    @POST("app/hospitalservice/queryDailyByDayNew")
    Observable<JsonObject> queryDailyByDayNew(@Field("body") String bodyStr);

    /**
     * Raw JSON reply in the same app/hospitalservice group.
     */
    @FormUrlEncoded
    @POST("app/hospitalservice/queryDailyListNew")
    Observable<JsonObject> queryDailyListNew(@Field("body") String bodyStr);

    /**
     * Last of the four. All take the same single body field, so whatever selects the record has to
     * go inside that string.
     */
    @FormUrlEncoded
    @POST("app/hospitalservice/queryDailyDetailByDayNew")
    Observable<JsonObject> queryDailyDetailByDayNew(@Field("body") String bodyStr);

    /**
     * Raw JSON reply under order/, alongside submitBook's order/ensure and cancelOrder's
     * order/cancel.
     */
    @FormUrlEncoded
    @POST("order/addorder")
    Observable<JsonObject> addorder(@Field("body") String bodyStr);

    /**
     * Raw JSON reply from the app/collect group.
     */
    @FormUrlEncoded
    @POST("app/collect/queryCollectDoc")
    Observable<JsonObject> queryCollectDoc(@Field("body") String bodyStr);

    /**
     * Same path as collectHealthNew, which reads ResultBody<String>; this one reads raw JSON.
     * Whatever tells the two uses apart must be in the body string.
     */
    @FormUrlEncoded
    @POST("app/collect/addCollect")
    Observable<JsonObject> collectDoc(@Field("body") String bodyStr);

    /**
     * Same path as isExistHealthNew, but here the reply is wrapped in ResultBody<JsonObject>
     * rather than read as a raw JsonObject.
     */
    @FormUrlEncoded
    @POST("app/collect/isExist")
    Observable<ResultBody<JsonObject>> islCollectDoc(@Field("body") String bodyStr);

    /**
     * A separate path from deleteCollectBook, though both sit under app/collect.
     */
    @FormUrlEncoded
    @POST("app/collect/deleteCollectDoc")
    Observable<JsonObject> delCollectDoc(@Field("body") String bodyStr);

    @FormUrlEncoded
    @POST("order/cancel")
    Observable<JsonObject> cancelOrder(@Field("body") String body);

    /**
     * Returns List<Hospital> inside ResultBody, the same type as gethospitals and queryHospChild.
     */
    @FormUrlEncoded
    @POST("app/harsUserinfo/queryNearOrderHosp")
    Observable<ResultBody<List<Hospital>>> queryNearOrderHosp(@Field("body") String body);

    /**
     * Pages of HospitalItem, with paging carried by PageResult.
     */
    @FormUrlEncoded
    @POST("app/hospinfoitem/queryhospinfoitem")
    Observable<ResultBody<PageResult<HospitalItem>>> queryHospitalInfoItem(@Field("body") String body);

    /**
     * A plain List of Doctorrank with no paging.
     */
    @FormUrlEncoded
    @POST("hospitalinfo/docrank")
    Observable<ResultBody<List<Doctorrank>>> queryDoctorRankList(@Field("body") String body);

    /**
     * A plain list of DoctorResourceBean delivered in one reply.
     */
    @FormUrlEncoded
    @POST("app/doctorwork/queryResourceList")
    Observable<ResultBody<List<DoctorResourceBean>>> queryResourceList(@Field("body") String body);

    /**
     * Raw JSON reply under app/friends, read by key.
     */
    @FormUrlEncoded
    @POST("app/friends/mydoctor")
    Observable<JsonObject> queryMyDoctorList(@Field("body") String body);

    /** ------------------------------------weex缓存js-------------------------------------**/
    //weex缓存js
    @GET
    Call<ResponseBody> cacheWeexJs(@Url String url);
    /** ------------------------------------weex缓存js-------------------------------------**/

    /**------------------------------------下载图片--------------------------------**/
    @GET
    Observable<ResponseBody> downloadPicFromNet(@Url String url);
    /**------------------------------------下载图片--------------------------------**/

}
