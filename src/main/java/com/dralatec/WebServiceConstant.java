/*
 * Holds relative server paths and method names, and builds full request URLs by joining a
 * MailConfig base URL, a context segment and a path with slashes. getUrl maps three of the
 * constants, SEEK_MOBILE_NOTE, DEVICE_REGISTER and UPLOAD_TOKEN, to their host and context. The
 * other builders take a method name and fix the host and context themselves. The remaining members
 * are plain constants for callers.
 */
package com.dralatec;

import com.quateno.maillibrary.MailConfig;

public class WebServiceConstant {

    /**
     * The eda*.do values carry the servlet path and the method query together, so each can serve
     * as the last segment of a spliced URL.
     */
    public static final String LOGIN_MEMBER = "edaLogin.do?method=loginMember";
    public static final String SAVE_SYSTEM_BUNDINFO = "edaLogin.do?method=saveSystemBundInfo";
    public static final String REGISTER_MEMBER = "edaRegister.do?method=registerMemberFast";
    public static final String SEND_VERIFICATION_NOTE = "edaRegister.do?method=sendVerificationNote";
    public static final String SEEK_MOBILE_NOTE = "edaMobile.do?method=seekMobileNote";
    public static final String MOBILE_UPDATE = "edaMobile.do?method=mobileUpdate";
    public static final String SEEK_PWD = "edaPassword.do?method=seekPassword";
    /**  重置密码*/
    public static final String RESET_PWD = "edaPassword.do?method=resetPassword";
    public static final String SEEK_PWD_EXAMINE = "edaPassword.do?method=seekPasswordExamine";
    public static final String SEEK_PWD_UPDATE = "edaPassword.do?method=seekPasswordUpdate";
    public static final String GET_PLATFORMS = "edaLogin.do?method=getAllSystemBundInfo";

    public static final String GET_DYNAMIC_PWD = "command.do?method=createCmd";

    /**
     * Held as a String, so it has to be compared with equals against a text code.
     */
    public static final String RESULT_OK = "200";

    /**
     * getUrl places this under the push host's app_notify_center context.
     */
    public static final String UPLOAD_TOKEN = "notifyPush/saveMobileToken.do";

    public static final String NOTICE_LIST = "noticeList.do";
    public static final String NOTIFY_IS_READED = "markRead.do";
    public static final String NOTIFY_DELETE_OR_REBACK = "delOrRedNoticeByApp.do";
    public static final String NOTIFY_REPLY = "replayNotice.do";

    public static final String PHONE_LOGIN_SERVLET = "phoneLogin";


    /**
     * Only SEEK_MOBILE_NOTE, DEVICE_REGISTER and UPLOAD_TOKEN produce a URL; any other string
     * returns "". ur must not be null, because a switch on a null String throws
     * NullPointerException. For example, with register host base B, SEEK_MOBILE_NOTE gives
     * B/user_reg_interface/edaMobile.do?method=seekMobileNote.
     */
    public static String getUrl(String ur) {
        String url = "";
        switch (ur) {
            case SEEK_MOBILE_NOTE://  验证码
                url = splice(MailConfig.getBaseUrl(MailConfig.UrlType.registerHost), "user_reg_interface", SEEK_MOBILE_NOTE);
                break;
            // DEVICE_REGISTER is declared further down, but as a compile-time constant it is still
            // a valid case label here.
            case DEVICE_REGISTER:
                url = splice(MailConfig.getBaseUrl(MailConfig.UrlType.deviceHost), "app_center", DEVICE_REGISTER);
                break;
            case UPLOAD_TOKEN:
                url = splice(MailConfig.getBaseUrl(MailConfig.UrlType.pushHost), "app_notify_center", UPLOAD_TOKEN);
                break;

        }
        return url;
    }


    /**
     * 用户注册接口
     */
    public static String getHttpRegMethordStr(String method) {
        // The method is joined as given, so it must already contain any query part, as the eda*.do
        // constants do; for example, "x" gives base/user_reg_interface/x.
        return splice(MailConfig.getBaseUrl(MailConfig.UrlType.registerHost), "user_reg_interface", method);
    }

    /**
     * 双网认证登录
     */
    public static String getHttpAuthMethordStr(String method) {
        // Uses the same host as registration but the auth_interface context.
        return splice(MailConfig.getBaseUrl(MailConfig.UrlType.registerHost), "auth_interface", method);
    }


    /**
     * 获取isec基础地址
     */
    public static String getIsecBaseMethordStr(String method) {

        // Prefixes the method with the getIsecData.do query without URL-encoding it, so
        // "getUserInfo" gives base/eyun-riplat/getIsecData.do?method=getUserInfo.
        return splice(MailConfig.getBaseUrl(MailConfig.UrlType.messageHost), "eyun-riplat", "getIsecData.do?method=" + method);
    }

    /**
     * 获取isec地址
     */
    public static String getIsecNewPathMethordStr() {
        // Takes no method and returns the same path under the message host on every call.
        return splice(MailConfig.getBaseUrl(MailConfig.UrlType.messageHost), "eyun-riplat", "getIsecProtoData.htm");
    }

    /**
     * 获取消息提醒基础地址
     */
    public static String getNoticePathMethordStr(String method) {
        // Passes four parts, so the method becomes a path segment:
        // base/eyun-riplat/NoticeService/method.
        return splice(MailConfig.getBaseUrl(MailConfig.UrlType.messageHost), "eyun-riplat", "NoticeService", method);
    }


    /**
     * Puts exactly one slash between parts and none at either end, so ("h","ctx","p") gives
     * "h/ctx/p", a single part comes back unchanged, and zero parts give "". A base that already
     * ends in a slash therefore yields a double slash. StringBuilder appends a null element as the
     * text "null".
     */
    private static String splice(String... paths) {
        if (paths == null) return "";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < paths.length; i++) {
            builder.append(paths[i]);
            // Skipping the slash after the last index keeps the result free of a trailing slash.
            if (i != paths.length - 1)
                builder.append("/");
        }
        return builder.toString();
    }

    /**
     * These three codes are package-private, unlike the rest, so only classes in com.dralatec can
     * read them.
     */
    static final String ISEC_UNBIND = "601";//设备解绑
    static final String ISEC_PHONE_LOST = "600";//手机丢失
    static final String ISEC_DELETE = "602";//清空信息
    /**设备注册*/
    public static final String DEVICE_REGISTER = "servlets/register";
    /**
     * From here on the values are bare method names, with no servlet path or query part, unlike
     * the *.do constants above.
     */
    public static final String GET_USER_INFO = "getUserInfo"; //用户信息
    public static final String GET_PLACECODE = "getPlacecodeByQRCode";
    public static final String GET_PLACE_OVERVIEW_INFO = "getPlaceOverviewInfo";
    public static final String ALARM_OVERVIEW_INFO = "getOverTimeMemo";
    /**
     * Has the same value as PLACE_DETAILS, so code that matches on the string cannot tell the two
     * apart, and they cannot both be case labels in one switch.
     */
    public static final String GET_PLACE_INFO_BY_MAC = "getPlaceInfo";
    public static final String RECORD_WIFI_PLACE_INFO = "saveOrUpdatePlaceInfo";
    public static final String GET_PLACE_PERSON = "getPlaceSaftyManList";
    public static final String GET_ONLINE_LOG = "getOnlineLogs";
    public static final String GET_PLACE_MEDIA_LIST = "getMediaList";
    public static final String GET_PLACE_SUMMARY_LIST = "searchServiceInfoByUserType";
    public static final String ALARM_SEARCH_HISTORY_ALARTLIST = "searchAlertHistoryList";
    public static final String ALARM_SEARCH_ALARTLIST = "searchAlertList";
    public static final String ALARM_SEARCH_ALART_DETAILS = "searchAlertDetail";
    public static final String ALARM_UPDATE_ALERT_STATUS = "updateAlertStatus";
    public static final String UNBIND_PLATFORM = "doAppOffBindIsec";
    public static final String PLACE_LIST = "getPlacesByKey"; //场所监测列表
    public static final String PLACE_DETAILS = "getPlaceInfo"; //场所详情
    public static final String GET_ALARM_PEOPLE_DETAILS = "getAlarmDetail";
    public static final String GET_ALARM_PROCESS = "alarmOperate";
    public static final String ALARM_OTHERS_TYPE = "getAlertMemoList";
    /**
     * Alarm names form list, detail and operate groups; each value is sent as the method part of a
     * request.
     */
    public static final String ALARM_OTHERS_LIST = "getCommonAlertList";
    public static final String ALARM_TIMEOUT_MACHINE_LIST = "getOverTimeList";
    public static final String ALARM_OFF_LINE_PLACE_LIST = "getServiceOffLineAlertList";//网吧离线列表
    public static final String ALARM_DATA_QUALITY_LIST = "getAlarmServiceInfoList";
    public static final String UPLOAD_PLACE_MEDIA = "uploadMedia";
    public static final String TALK = "saveElectronicsNotes";
    public static final String PLACE_ONLINE_MEMBERS = "getOnlinePerson";
    public static final String EASY_SEARCH_LIST = "getEasySearchList";
    public static final String GET_SPOT_SERVICE_CHECKED_LIST = "getSpotServiceCheckedList";
    public static final String SUBMIT_SURVEY = "submitSurvey"; //问卷调查
    public static final String GET_SPOT_SERVICE_CHECKED_DETAIL = "getSpotServiceCheckedDetail";
    public static final String GET_EASY_SEARCH_WEIBO_DETAIL = "getEasySearchWeiBoDetail";
    public static final String GET_EASY_SEARCH_CHAT_DETAIL = "getEasySearchChatDetail";
    public static final String GET_EASY_SEARCH_BBS_DETAIL = "getEasySearchBbsDetail";
    public static final String GET_EASY_SEARCH_EMAIL_DETAIL = "getEasySearchEmailDetail";
    public static final String GET_EASY_SEARCH_REAL_DETAIL = "getEasySearchRealDetail";
    public static final String GET_EASY_SEARCH_GAME_DETAIL = "getEasySearchGameDetail";
    public static final String GET_EASY_SEARCH_VIRTUAL_DETAIL = "getEasySearchVirtualDetail";
    public static final String GET_EASY_SEARCH_SHOPPING_DETAIL = "getEasySearchShoppingDetail";
    public static final String GET_EASY_SEARCH_QUERY_DETAIL = "getEasySearchQueryDetail";
    public static final String GET_EASY_SEARCH_FILE_DETAIL = "getEasySearchFileDetail";
    public static final String GET_EASY_SEARCH_HTTP_DETAIL = "getEasySearchHttpDetail";

    public static final String GET_TRUE_IDENTITY = "getControlList";//真实身份
    public static final String GET_TRUE_IDENTITY_DETAIL = "getControlDetail";//控制人员信息
    public static final String CLUE_POOL =  "getIllegalClueOverviewList";//隐患池
    public static final String CLUE_OVERVIEW = "getIllegalClueOverview";//线索概览
    public static final String CLUE_LIST = "getIllegalClueList";//线索列表
    /**
     * Has the same value as CLUE_OVERVIEW, with the same limits on matching as the place-info pair
     * above.
     */
    public static final String CLUE_ILLEGAL = "getIllegalClueOverview";//检查_上报违规统计数据查询
    public static final String CLUE_INQUIRY = "saveAskRecoed";//约谈
    public static final String CLUE_CHECK = "placeCheck";//检查
    public static final String CLUE_CONFIRM = "confirmIllegalClue";//确认

    /**
     * Data-clue names cover list, detail and delete; BIND_ISEC and the case names that follow are
     * likewise bare method names.
     */
    public static final String MONITOR_CLUE_LIST = "getClueList";//数据线索表
    public static final String MONITOR_CLUE_DETAIL = "getClueDetail";//数据线索详情
    public static final String MONITOR_DELETE_CLUE = "deleteClue";//删除数据线索
    public static final String BIND_ISEC = "checkIsecAcct";//绑定iSec帐号
    public static final String GET_CASE_ALERT_COUNT = "getCaseAlertCount";//案件计数
    public static final String GET_CASE_LIST = "getCaseList";//线索立案输出案件列表
    public static final String GET_CASE_UNOBJECT_LIST = "getCaseUnObjectList";//线索立案输出无对象列表
    public static final String UPDATE_CLUE_STATUS = "saveOverTimeInfo";
    //年检
    public static final String GET_YEARLY_CHECK_BATCH_INFO = "preMergeYearBatchCheck";
    /**
     * Year-check names come in get, save and delete pairs per record kind; the Fj and Sj prefixes
     * separate the two kinds of year-check records.
     */
    public static final String SAVE_YEARLY_CHECK_BATCH_INFO = "saveYearBatchCheck";
    public static final String GET_YEARLY_CHECK_BATCH_LIST = "getYearBatchCheckList";
    public static final String DETELE_YEARLY_CHECK_BATCH = "deleteYearBatchCheck";
    public static final String GET_YEARLY_CHECK_BRANCH_LIST = "getFjServiceYearCheckList";
    public static final String GET_YEARLY_CHECK_STATICSTICS_LIST = "getCountYearCheckList";
    public static final String GET_YEARLY_CHECK_PLACE_HISTORY = "getYearCheckHistoryList";
    public static final String SAVE_FJ_SERVICE_YEAR_CHECK = "saveFjServiceYearCheck";
    public static final String GET_FJ_SERVICE_YEAR_CHECK_DETAIL = "getFjServiceYearCheckDetail";
    public static final String GET_YEARLY_CJ_CHECK_LIST = "getSjYearCheckList";
    public static final String SAVE_SJ_YEAR_CHECK = "saveSjYearCheck";
    //年度调查
    public static final String GET_ANNUAL_SURVEY = "getAnnCheckChangesByKey";
    /**
     * The detail call complements GET_ANNUAL_SURVEY's list call.
     */
    public static final String GET_ANNUAL_SURVEY_DETAILS = "getAnnChangeInfo";
    //网吧变更
    public static final String GET_BRANCH_CHANGE_LIST = "getFjSwitchServiceList";
    /**
     * Change requests have list, detail, history and save names, and the Sj names further down
     * cover the matching audit step.
     */
    public static final String GET_FJ_CHANGE_DETAIL = "getFjSwitchServiceDetail";
    public static final String GET_BRANCH_CHANGE_HISTORY_LIST = "getFjSwitchServiceHistoryList";
    public static final String SAVE_FJ_CHANGE_INFO = "saveFjSwitchServiceInfo";
    public static final String NEW_OPEN_SERVICE = "saveNewOpenService";//新增开业
    /**
     * Opening-application names pair a list or detail fetch with a save, for both the Fj and the
     * Sj side.
     */
    public static final String GET_CITY_OPENBAR_APPLY_LIST = "getSjBeAuditedList";// 行政申请列表
    public static final String OPENBAR_APPLY = "getFjNewServiceList";// 申请列表
    public static final String GET_OPENBAR_DETAILS = "getFjBePostAuditedService";// 申请详情
    public static final String SAVE_OPENBAR_APPLY_DETAILS = "saveFjAuditNewService";// 保存申请详情
    public static final String GET_CITY_CHANGE_LIST = "getSjSwitchServiceList";
    public static final String SAVE_SJ_CHANGE_CHECK = "saveSjAuditSwitchServiceInfo";
    public static final String GET_CITY_OPENBAR_APPLY_DETAILS = "getSjBeAuditedService";// 行政申请详情
    public static final String SAVE_CITY_OPENBAR_APPLY_CHECK = "saveSjBeAuditedService";

}
