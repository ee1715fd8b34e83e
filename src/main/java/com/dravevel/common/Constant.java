/*
 * Holds the server endpoint paths the app calls, as string constants, and the page size used for
 * paged lists. Each path is relative, with no leading slash and no host. The paths fall into
 * login, to-do events and patrol progress, contacts, complaint management and handling, and
 * internet-comment processing groups. Nothing here is computed; callers read the constants
 * directly.
 */
package com.dravevel.common;

/**
 * 接口地址工具类
 */
public class Constant {

    /**
     * 登录
     */
    public static final String LOGIN_WITHKEY = "rest/app/loginYBY";
    /**
     * Sits next to the login path and belongs to the same login group.
     */
    public static final String LOGIN_PublicKey = "rest/app/getPublicKey";


    /**
     * The to-do events list and the event detail path below share the rest/appEvent prefix.
     */
    public static final String getEventList = "rest/appEvent/getEventList";//获取待办/已办列表
    /**
     * This path sits under rest/hwAppEleInspection, while the person-location path below uses
     * rest/appEleInspection.
     */
    public static final String getTodayCount = "rest/hwAppEleInspection/getTodayCount";//查看今天进度
    public static final String getEventInfo = "rest/appEvent/getEventInfo";//获取待办详情
    /**
     * Paired with the next constant: both carry the same description but point at different
     * service prefixes.
     */
    public static final String getElePersonLocation = "rest/appEleInspection/getElePersonLocation";//获取今天巡更人员状态
    /**
     * Same description as the previous constant, but under rest/meshing/pp rather than
     * rest/appEleInspection, so callers choose one path or the other.
     */
    public static final String getElePersonLocationQionghai = "rest/meshing/pp/getPersonnelTypeNum";//获取今天巡更人员状态

    /**
     * 联系人接口
     */
    public static final String URL_CONTACT = "rest/appcommon/getScenicPerson";

    /**
     * 联系人筛选接口
     */
    public static final String URL_SELECT_CONTACT = "rest/appcommon/getAllScenicPersonByType";

    /**
     * 投诉管理列表
     *
     */
    public static final String COMPLAINTMANAGEMENT_DETAILS = "rest/complaint/management/getProcessingRecords";
    /**
     * Shares the rest/complaint/management prefix with the details path above and the two manager
     * actions further down.
     */
    public static final String COMPLAINTMANAGEMENT_LIST = "rest/complaint/management/manager";


    /**
     * 操作人员列表
     */
    public static final String COMPLAINT_OPERATOR_LIST = "rest/complaint/operation/list";
    //处理结果
    public static final String COMPLAINT_OPERATOR_DETAILS_QUERY = "rest/complaint/operation/processing";
    //再次处理投诉
    public static final String COMPLAINT_OPERATOR_DETAILS_DOBQUERY = "rest/complaint/operation/reProcessing";

    //服务反馈
    public static final String COMPLAINT_OPERATOR_FEEDBACK = "rest/complaint/operation/feedback";

    /**
     * Belongs to the management prefix, not to the operation prefix used by the operator paths
     * just above it.
     */
    public static final String COMPLAINTMANAGEMENT_DETAILS_QUERY = "rest/complaint/management/managerConfirmationType";
    /**
     * The reassignment action, grouped with the confirmation-type path on the previous line.
     */
    public static final String COMPLAINTMANAGEMENT_DETAILS_CHANGE = "rest/complaint/management/managerReassignment";


    /**
     * 互联网待办列表接口
     */
    //获取列表数据
    public static final String INTERNET_LIST = "rest/commentTypeManage/dataList";
    //待处理详情接口
    public static final String INTERNET_DETAIL = "rest/commentProcess/adminUnconfirmedDetail";
    //保存确认方式
    public static final String INTERNET_DETAIL_SAVE = "rest/commentProcess/saveUnconfirmedData";
    //待审批状态
    public static final String INTERNET_DETAIL_DSP = "rest/commentProcess/saveAuditResult";
    //获取已审核状态数据
    public static final String INTERNET_DETAIL_YJS = "rest/commentProcess/selectAuditResult";
    //获取是否已经点击处理状态
    public static final String INTERNET_DETAIL_DSP_HAVE = "rest/commentProcess/selectProcessResult";
    //获取已分配处理状态数据
    public static final String INTERNET_DETAIL_ING = "rest/commentProcess/selectAssignResult";
    //驳回获取详情
    public static final String INTERNET_DETAIL_BACK = "rest/commentProcess/selectResetAssignResult";
    //提交处理结果的保存接口
    public static final String INTERNET_SAVE_PROCESSRESULTL = "rest/commentProcess/saveProcessResult";
    //获取待处理人的列表接口
    public static final String INTERNET_DETAIL_DQR_PERDION_LIST = "rest/commentProcess/processPersonList";
    //催办处理人员
    public static final String INTERNET_DETAIL_POLICE = "rest/commentProcess/urgeProcessPerson";

    //获得被驳回的列表数据
    public static final String INTERNET_BACKLIST = "rest/commentProcess/selectResetRecordList";

    /**
     * 分页limit
     */
    public static final int LIMITPAGE = 15;
}
