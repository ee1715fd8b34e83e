/*
 * Declares the app's HTTP endpoints as Retrofit interface methods; Api.getInstance supplies an
 * implementation whose base URL each relative path is resolved against. Each method returns an
 * RxJava Observable, so the request runs when a subscriber attaches, not when the method is
 * called. GET methods send arguments as URL query parameters. Methods marked FormUrlEncoded send
 * map entries as form fields, and upImg sends a multipart list of parts. Response bodies become
 * the declared types through the converter factory set up in BaseApiImpl. Methods typed
 * Observable<String> need that setup to handle plain String bodies.
 */
package com.dravevel.http;

import com.dravevel.activity.advice.AdviceList;
import com.dravevel.activity.advice.AdviceQuery;
import com.dravevel.activity.advice.AdviceTu;
import com.dravevel.activity.advice.AdviceUp;
import com.dravevel.activity.advice.ComplaintDetail;
import com.dravevel.activity.advice.TopNum;
import com.dravevel.activity.advice.TotalList;
import com.dravevel.activity.ele.bean.ElePlanEty;
import com.dravevel.activity.ele.bean.EleTaskMeBean;
import com.dravevel.activity.outpolice.bean.OutDetailEt;
import com.dravevel.activity.outpolice.bean.OutMap;
import com.dravevel.activity.outpolice.bean.OutToatal;
import com.dravevel.activity.outpolice.bean.OutToatalBean;
import com.dravevel.activity.police.bean.ChatListEnty;
import com.dravevel.activity.police.bean.EventUpdateBean;
import com.dravevel.activity.police.bean.PoliceListBean;
import com.dravevel.activity.police.bean.SaveReponse;
import com.dravevel.activity.police.bean.UpImgEntity;
import com.dravevel.complaint.entity.ComplainList;
import com.dravevel.complaint.entity.UpDataStatus;
import com.dravevel.entity.Contact;
import com.dravevel.entity.EleColocedBean;
import com.dravevel.entity.EleManaList;
import com.dravevel.entity.ElePersonBean;
import com.dravevel.entity.EleTaskFuture;
import com.dravevel.entity.MySign;
import com.dravevel.entity.ResourceBean;
import com.dravevel.entity.SignMember;
import com.dravevel.entity.SignNum;
import com.dravevel.entity.TodayCount;
import com.dravevel.internetreview.bean.InternetDetail;
import com.dravevel.internetreview.bean.InternetDetailBack;
import com.dravevel.internetreview.bean.InternetDetailBackDo;
import com.dravevel.internetreview.bean.InternetDetailClose;
import com.dravevel.internetreview.bean.InternetDetailDsp;
import com.dravevel.internetreview.bean.InternetDetailIng;
import com.dravevel.internetreview.bean.InternetLsitBean;
import com.dravevel.slm.SlmIndex;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface RetrofitService {


    //资源数量
    @GET("rest/customization/getResourceNum")
    Observable<ResourceBean> getResource(@Query("vcode") String vcode);


    //按类型查询联系人
    @GET("rest/appcommon/getAllScenicPersonByType")
    Observable<BaseResponse<SignMember>> getScelectedContact(@Query("vcode") String vcode, @Query("type") String type, @Query("name") String name);

    //联系人列表
    @GET("rest/appcommon/getScenicPerson")
    Observable<BaseResponse<Contact>> getContact(@Query("vcode") String vcode,@Query("name") String name,@Query("account") String account);

    //网络舆情模块

    @GET("rest/commentTypeManage/dataList")
    Observable<InternetLsitBean> getInternetList(@Query("personId") String personId, @Query("type") String type, @Query("status") String status,@Query("vcode") String vcode,
                                                 @Query("currPage")String currPage ,@Query("pageSize")String pageSize);

    //审核通过
    @FormUrlEncoded
    @POST("rest/commentProcess/saveProcessResult")
    Observable<UpDataStatus> postInternetSaveResult(@FieldMap Map<String, String> insertMap);
    //审核不通过
    @FormUrlEncoded
    @POST("rest/commentProcess/saveUnconfirmedData")
    Observable<UpDataStatus> postInternetDetailSave(@FieldMap Map<String, String> insertMap);
    //查询发布单位
    @GET("rest/commentProcess/processPersonList")
    Observable<BaseResponse<SignMember>> getScelectedContactInterNet(@Query("vcode") String vcode,@Query("keyword") String keyword);
    //确认发布
    @FormUrlEncoded
    @POST("rest/commentProcess/saveAuditResult")
    Observable<UpDataStatus> postInternetDetailDsp(@FieldMap Map<String, String> insertMap);
    //催办
    @FormUrlEncoded
    @POST("rest/commentProcess/urgeProcessPerson")
    Observable<UpDataStatus> postInternetDetailPolice(@FieldMap Map<String, String> insertMap);

    //待审核
    @GET("rest/commentProcess/adminUnconfirmedDetail")
    Observable<BaseResponse<InternetDetail>> getInternetDetail(@Query("commentId")String commentId);
    //已驳回待重新分配
    @GET("rest/commentProcess/selectResetAssignResult")
    Observable<BaseResponse<InternetDetailBackDo>> getInternetDetailBack(@Query("vcode")String vcode,@Query("commentId")String commentId,@Query("personType")String personType);
    //处理中
    @GET("rest/commentProcess/selectProcessResult")
    Observable<BaseResponse<InternetDetailDsp>> getInternetDetailHave(@Query("vcode")String vcode,@Query("commentId")String commentId,@Query("personType")String personType);
    //已完成待审
    @GET("rest/commentProcess/selectAssignResult")
    Observable<BaseResponse<InternetDetailIng>> getInternetDetailIng(@Query("vcode")String vcode,@Query("commentId")String commentId,@Query("personType")String personType);
    //已通过已处理
    @GET("rest/commentProcess/selectAuditResult")
    Observable<BaseResponse<InternetDetailClose>> getInternetDetailYjs(@Query("vcode")String vcode,@Query("commentId")String commentId);
    //待审核已驳回
    @GET("rest/commentProcess/selectResetRecordList")
    Observable<BaseResponse<InternetDetailBack>> getInternetBackList(@Query("commentId")String commentId,@Query("vcode")String vcode);

    //投诉建议模块

    //获取公钥
    @GET("rest/app/getPublicKey")
    Observable<String> getPublicKey();

    //加密登录
    @GET("rest/app/loginYBY")
    Observable<String> loginWithKey(@Query("account") String key, @Query("password") String password);

    //投诉列表
    @GET("rest/complaint/getComplaintListByParam")
    Observable<AdviceList> getAdviceList(@Query("vcode") String vcode, @Query("type") String type, @Query("isHandle") String isHandle, @Query("time") String time);

    //投诉数量
    @GET("rest/complaint/getComplaintCountData")
    Observable<TopNum> getAdviceNum(@Query("vcode") String vcode);

    //投诉统计
    @GET("rest/complaint/getComplaintData")
    Observable<TotalList> getAdviceList(@Query("vcode") String vcode,@Query("timeType") String timeType);

    //投诉详情
    @GET("rest/complaint/getComplaintInfo")
    Observable<ComplaintDetail> getComplaintInfo(@Query("vcode") String vcode,@Query("id") String id);

    //处理投诉
    @GET("rest/complaint/handleComplaints")
    Observable<AdviceUp> upAdvice(@Query("id") String id,@Query("handleContent") String handleContent,@Query("handlePersonnel") String handlePersonnel,@Query("handleTime") String handleTime);

    //投诉建议类型
    @GET("rest/complaint/getComplaintInfos")
    Observable<AdviceQuery> getAdviceQuery(@Query("vcode") String vcode, @Query("id") String id);

    //投诉建议柱状图
    @GET("rest/complaint/getCountComplaintsAnalysis")
    Observable<AdviceTu> getAdviceTu(@Query("vcode") String vcode, @Query("year") String year);

    //应急事件总事件数和待处理事件数
    @GET("rest/crossingAlarm/getAlrmOverview")
    Observable<OutToatal> getYjToatal(@Query("vcode") String vcode);

    //应急事件列表
    @GET("rest/crossingAlarm/getAlrmOverviewList")
    Observable<OutToatalBean> getAllList(@Query("vcode") String vcode, @Query("page") String page, @Query("size") String size, @Query("type") String type);

    //应急事件列表
    @GET("rest/crossingAlarm/getCrossingAlrmList")
    Observable<OutMap> getOutList(@Query("vcode") String vcode, @Query("date") String date, @Query("type") String type);

    //应急事件详情
    @GET("rest/crossingAlarm/getAlrmInfo")
    Observable<OutDetailEt> getOutDetail(@Query("vcode") String vcode, @Query("id") String id);

    //应急穿越围界轨迹
    @GET("rest/crossingAlarm/getCrossingAlrmMap")
    Observable<OutMap> getOutMap(@Query("vcode") String vcode, @Query("date") String date, @Query("type") String type);

    //穿越围界已查看
    @FormUrlEncoded
    @POST("rest/crossingAlarm/updateViewStatus")
    Observable<SaveReponse> upDataOut(@FieldMap Map<String, String> map);

    /*////////////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////...............................水管家巡检模块........................//////////////////////////
    */////////////////////////////////////////////////////////////////////////////////////////////////////////

    //统计数量,人员
    @GET("rest/hwAppEleInspection/getTodayCount")
    Observable<TodayCount> getTodayCount(@Query("vcode") String vcode, @Query("date") String date);

    //时间数轴接口
    @GET("rest/hwAppEleInspection/getHwTaskFuture")
    Observable<EleTaskFuture> getTaskFuture(@Query("vcode") String vcode, @Query("pId") String pId, @Query("num") String num, @Query("date") String date);

    //人员数据列表
    @GET("rest/appEleInspection/getElePersonLocation")
    Observable<ElePersonBean> getElePersonLocation(@Query("vcode") String vcode, @Query("date") String date);

    //按类型统计人员数量
    @GET("rest/meshing/pp/getPersonnelTypeNum")
    Observable<ElePersonBean> getElePersonLocationQionghai(@Query("vcode") String vcode, @Query("type") String type, @Query("name") String name, @Query("account") String account);

    //事件列表
    @GET("rest/appEvent/getEventList")
    Observable<EleManaList> getEventList(@Query("vcode") String vcode, @Query("pId") String pId, @Query("status") String status, @Query("eventTime") String eventTime, @Query("eventType") String eventType);

    //事件详情
    @GET("rest/appEvent/getEventInfo")
    Observable<EleColocedBean> getEventListDetail(@Query("vcode") String vcode, @Query("id") String id);

    //轨迹计划
    @GET("rest/hwAppEleInspection/getHwTodayTaskRoute")
    Observable<ElePlanEty> getPlanData(@Query("vcode") String vcode, @Query("pId") String pId, @Query("date") String date);

    //个人轨迹
    @GET("rest/personPosition/getPersonLocation")
    Observable<EleTaskMeBean> getMeRouteData(@Query("vcode") String vcode, @Query("id") String id, @Query("date") String date);

    /*////////////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////............... end新的会议签到接口........................//////////////////////////
    */////////////////////////////////////////////////////////////////////////////////////////////////////////
    //查询人员今日签到次数
    @GET("rest/signInfo/getPersonSignNum")
    Observable<SignNum> getSignNum(@Query("vcode") String vcode, @Query("personId") String personId);


    //签到
    @FormUrlEncoded
    @POST("rest/signInfo/insertSignIn")
    Observable<MySign> locationSign(@FieldMap Map<String, String> logMap);

    //首页数据
    @GET("rest/homePageData/homeData")
    Observable<SlmIndex> getSlmIndex(@Query("vcode") String vcode);
    /*************************************警务推送添加接口**********************************************************************/

    //获取警务推送聊天框信息
    @GET("eePush/selectByPhoneList")
    Observable<BaseResponse<PoliceListBean>> getPoliceList(@Query("currPage") String currPage, @Query("pageSize") String pageSize, @Query("userid") String userid);

    //警务推送
    @FormUrlEncoded
    @POST("eePush/pushByTelApp")
    Observable<SaveReponse> upOnePolice(@FieldMap Map<String, String> insertMap);

    //编辑事件
    @FormUrlEncoded
    @POST("eePush/saveEventByEdit")
    Observable<SaveReponse> upEvent(@FieldMap Map<String, String> insertMap);

    //发送聊天信息
    @FormUrlEncoded
    @POST("emerpoin/savemessage")
    Observable<SaveReponse> sendChatMsg(@FieldMap Map<String, String> insertMap);

    //获取聊天内容
    @GET("emerpoin/messagebylist")
    Observable<BaseResponse<ChatListEnty>> getChatList(@Query("userid") String userid, @Query("eventid") String eventid);

    //事件详情
    @GET("emerEvent/getById")
    Observable<BaseResponse<EventUpdateBean>> getEventXq(@Query("id") String id);

    //警务关联视频接口
    @FormUrlEncoded
    @POST("emerpoin/streamingswitch")
    Observable<SaveReponse> policeSwitch(@FieldMap Map<String, String> insertMap);

    //警务电话上报
    @FormUrlEncoded
    @POST("rest/appEvent/insertEventSocket")
    Observable<SaveReponse> upNowPolice(@FieldMap Map<String, String> insertMap);

    /*****************************************************投诉处置接口***********************************************************************************************/
    //上传图片
    @Multipart
    @POST("upload")
    Observable<UpImgEntity> upImg(@Part List<MultipartBody.Part> parts);

    //处置中投诉详情
    @GET("rest/complaint/management/getProcessingRecords")
    Observable<String> getComplaintManagementDetails(@Query("vcode") String vcode, @Query("id") String id);

    //处置中投诉列表
    @GET("rest/complaint/management/manager")
    Observable<BaseResponse<ComplainList>> getComplaintManagementList(@Query("vcode") String vcode, @Query("processingStatus") String processingStatus,
                                                                      @Query("complaintType") String complaintType, @Query("size") String size,
                                                                      @Query("page") String page);

    //员工投诉列表
    @GET("rest/complaint/operation/list")
    Observable<BaseResponse<ComplainList>> getComplaintOperatorList(@Query("vcode") String vcode, @Query("processingStatus") String processingStatus,
                                                                    @Query("account") String account, @Query("size") String size,
                                                                    @Query("page") String page);

    //员工反馈投诉
    @GET("rest/complaint/operation/feedback")
    Observable<UpDataStatus> getComplaintOperatprFeedBack(@Query("vcode") String vcode, @Query("account") String account,
                                                          @Query("complaintId") String complaintId, @Query("feedbackStatus") String feedbackStatus,
                                                          @Query("content") String content, @Query("dataVersion") String dataVersion);

    //管理员确认投诉类型
    @FormUrlEncoded
    @POST("rest/complaint/management/managerConfirmationType")
    Observable<UpDataStatus> postComplaintManagementDetailQuery(@FieldMap Map<String, String> insertMap);

    //管理员重新分配
    @FormUrlEncoded
    @POST("rest/complaint/management/managerReassignment")
    Observable<UpDataStatus> managerReassignment(@FieldMap Map<String, String> insertMap);

    //员工处置投诉
    @GET("rest/complaint/operation/processing")
    Observable<UpDataStatus> postComplaintOperatprDetailQuery(@Query("vcode") String vcode, @Query("account") String account, @Query("complaintId") String complaintId,
                                                              @Query("content") String content, @Query("imgUrl") String imgUrl, @Query("videoUrl") String videoUrl,
                                                              @Query("dataVersion") String dataVersion);
    //员工重新处置投诉
    @GET("rest/complaint/operation/reProcessing")
    Observable<UpDataStatus> postComplaintOperatprDetailDoubQuery(@Query("vcode") String vcode, @Query("account") String account, @Query("complaintId") String complaintId,
                                                                  @Query("content") String content, @Query("imgUrl") String imgUrl, @Query("videoUrl") String videoUrl,
                                                                  @Query("dataVersion") String dataVersion);


}
