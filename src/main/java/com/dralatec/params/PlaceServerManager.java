/*
 * Builds encrypted request bodies for place, opening-approval, annual-check and media endpoints,
 * and posts them through a ServerRequestManager supplied by the caller. Each public send method
 * pairs an endpoint name from WebServiceConstant.getIsecBaseMethordStr with a body and an int
 * request code from the constants below. Most bodies start from the user id and platform id read
 * through SharedUtil, add the call's arguments, serialize to JSON, encrypt with
 * StringUtil.getEncrypt and store the result under KEY_PARAM. Some builders write into the
 * instance's shared params map and return it. The model-based builders and the inline send methods
 * near the end put the body into a fresh map instead.
 */
package com.dralatec.params;

import com.dralatec.WebServiceConstant;
import com.dralatec.model.PlaceDetailsReq;
import com.dralatec.model.UploadMediaReq;
import com.dralatec.model.policeMgr.BranchYearCheckReqModel;
import com.dralatec.model.policeMgr.CityYearCheckReqModel;
import com.dralatec.model.policeMgr.NewApplyCollectedReqModel;
import com.dralatec.model.policeMgr.OpenApplyModel;
import com.dralatec.model.policeMgr.StationChangeReqModel;
import com.dralatec.net.ServerRequestManager;
import com.dralatec.policeMgr.YearCheckBatchSaveModel;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 场所相关网络请求参数类
 */
public class PlaceServerManager {
    /**
     * Created once per instance and reused by the builders that write into it; each such build
     * replaces the KEY_PARAM entry, so a map returned earlier changes when the next of these
     * builds runs.
     */
    private Map<String, String> params;  //json参数 Map对象
    /**
     * The only key any body map here carries; its value is always the encrypted JSON string.
     */
    private final static String KEY_PARAM = "params";  //Key值
    private static PlaceServerManager sInstance;

    //上网情况
    public final static int SEARCH_ONLINE_MEMBERS = 1, GET_PLACE_NEW_NUMS = 2, PLACE_DETAILS = 5,
            PLACE_LISET = 4,GET_PLACE_INFO = 6, PHONE_LOGIN_SERVLET = 13, BRANCH_OPEN_APPLY_LIST = 10,
            SAVE_FJ_SERVICE_YEAR_CHECK = 15;

    /**
     * Request codes go in as the last argument of makePostRequest, beside the endpoint name.
     */
    public final static int GET_PLACE_CODE = 11, GET_SUMMARY_PLACE_LIST = 12; //获取placecode 获取任务概览的场所列表/

    public final static int NEW_APPLY = 14;  //新开业提交

    public final static int GET_CITY_OPEN_APPLY_LIST = 17;  //获取市局提交的市局开业审核列表

    public final static int GET_CITY_OPEN_BAR_DETAILS = 18;  //市局开业审核 获取审核内容
    public final static int SAVE_OPEN_BAR_CHECK_RESULT = 19; //市局开业审核 保存审核内容

    public final static int SUBMIT_OPEN_BAR_BY_BRANCH = 20; //分局开业新增(提交)

    public final static int GET_BRANCH_CHANGE_LIST = 21, GET_CITY_CHANGE_LIST = 22;

    public final static int GET_PLACE_HISTORY_UNIT_CHANGE = 23, GET_PLACE_HISTORY_YEARLY_CHECK = 24,  //场所管理 场所历史变更信息
            GET_YEARLY_CHECK_BRANCH_LIST = 25, GET_YEARLY_CHECK_STATICSTICS_LIST = 26,  //分局UserType查询场所年检列表, 场所年检数据统计数量列表
            GET_YEARLY_CJ_CHECK_LIST = 27; //已分配分局的市局账户查询场所年检列表

    public final static int GET_FJ_SERVICE_YEAR_CHECK_DETAIL = 14, GET_OPEN_BAR_DETAILS = 15, SAVE_SJ_YEAR_CHECK = 16, //保存市局年检
            GET_YEARLY_CHECK_BATCH_LIST = 28, DETELE_YEARLY_CHECK_BATCH = 29, GET_YEARLY_CHECK_BATCH_INFO = 30, //分局获取刷票批次列表 删除批次 获取批次信息
            SAVE_YEARLY_CHECK_BATCH_INFO = 31, //保存刷票批次信息
            GET_CLUE_TOTAL = 3, //获取非法便携总数
            GET_PLACE_MEDIA_LIST = 32, //获取场所图片列表
            UPLOAD_PLACE_MEDIA = 33, //场所图片上传,服务号图片上传
            GET_CASE_ALERT_COUNT = 34; //获取案件预警数量

    /**
     * The null check always passes here, because the field has no initializer, so every new
     * instance gets its own empty map.
     */
    public PlaceServerManager() {
        if (params == null) {
            this.params = new HashMap<>();
        }
    }

    /**
     * 单例实现
     *
     * @return
     */
    public static PlaceServerManager getInstance() {
        // Created lazily on the first call; later calls return the same object and so share one
        // params map.
        if (sInstance == null) {
            sInstance = new PlaceServerManager();
        }
        return sInstance;
    }

    /**
     * 搜索在线人员 参数拼装
     *
     * @param time
     * @param type
     * @param keyword
     * @param currentPate
     * @return
     */
    private Map<String, String> searchMembersParams(String time, String type,
                                                    String keyword, String currentPate, String placeCode) {
        // pageSize is fixed at "20", so currentPate picks a 20-row page. Type is sent as
        // registerType and placeCode as placecode; the time argument is not put into the body.
        Map<String, String> map = new HashMap<>();

        map.put("keyword", keyword);
        map.put("placecode", placeCode);
        map.put("registerType", type);
        map.put("userid", SharedUtil.getString("netWork"));
        map.put("platformid", SharedUtil.getString("platformId"));
        map.put("pageIndex", currentPate);
        map.put("pageSize", "20");

        params.put(KEY_PARAM, StringUtil.getEncrypt(Utils.entityToJsonString(map)));
        return params;
    }

    /**
     * 得到场所新增数量参数
     *
     * @return
     */
    public Map<String, String> getPlaceNewNumsParams(boolean showTodayData) {
        // Shared by four senders: getPlaceNewNums and getPlaceInfo pass false, getClueTotal passes
        // true, and getCaseAlertCount forwards its flag.
        Map<String, String> map = new HashMap<>();

        map.put("userid", SharedUtil.getString("netWork"));
        map.put("platformid", SharedUtil.getString("platformId"));

        // The flag only adds a key: true sends isToday "1", while false leaves isToday out of the
        // body entirely.
        if (showTodayData) {
            map.put("isToday","1");
        }

        params.put(KEY_PARAM, StringUtil.getEncrypt(Utils.entityToJsonString(map)));
        return params;
    }

    /**
     * @param uuid
     * @return
     */
    public Map<String, String> getPhoneLoginParams(String uuid) {
        Map<String, String> map = new HashMap<>();
        // Uses the loginPlatformId setting rather than platformId as the other builders do, and
        // sends the netWork value as yidaId instead of userid.
        map.put("platformid", SharedUtil.getString("loginPlatformId"));
        map.put("yidaId", SharedUtil.getString("netWork"));
        map.put("uuid", uuid);
        params.put(KEY_PARAM, StringUtil.getEncrypt(Utils.entityToJsonString(map)));
        return params;
    }

    /**
     * 根据关键字查询场所列表 请求参数拼装函数
     *
     * @param placeReq
     * @return
     */
    private Map<String, String> getPlaceListParams(PlaceDetailsReq placeReq) {
        // Writes userid, platformid and pageSize "20" onto the caller's object before serializing
        // it, so those fields stay set on that object afterwards.
        placeReq.setUserid(SharedUtil.getString("netWork"));
        placeReq.setPlatformid(SharedUtil.getString("platformId"));
        placeReq.setPageSize("20");
        params.put(KEY_PARAM, StringUtil.getEncrypt(Utils.entityToJsonString(placeReq)));
        return params;
    }

    /**
     * 根据登陆用户userId 获取 今日新增/待处理任务
     *
     * @param userType
     * @param serviceType
     * @return
     */
    public Map<String, String> getPlaceSummaryParams(String userType, String serviceType, String placeStatus) {
        // All three arguments go into the body as given, with placeStatus under the key "status".
        Map<String, String> map = new HashMap<>();
        map.put("userid", SharedUtil.getString("netWork"));
        map.put("platformid", SharedUtil.getString("platformId"));
        map.put("userType", userType);
        map.put("serviceType", serviceType);
        map.put("status", placeStatus);
        params.put(KEY_PARAM, StringUtil.getEncrypt(Utils.entityToJsonString(map)));
        return params;
    }

    /**
     * 获取场所code网络请求参数
     *
     * @param placecodeEncryptStr
     * @return
     */
    public Map<String, String> getPlaceCodeParams(String placecodeEncryptStr) {
        // The placecodeEncryptStr argument is forwarded as given; it is not encrypted here apart
        // from the whole body being passed through getEncrypt.
        Map<String, String> map = new HashMap<>();
        map.put("userid", SharedUtil.getString("netWork"));
        map.put("platformid", SharedUtil.getString("platformId"));
        map.put("placecodeEncryptStr", placecodeEncryptStr);  //获取场所代码
        params.put(KEY_PARAM, StringUtil.getEncrypt(Utils.entityToJsonString(map)));
        return params;
    }

    /**
     * 通过Placecode 获取场所详情方法 参数拼装
     *
     * @param placecode
     * @return
     */
    private Map<String, String> getPlaceDetailsParams(String placecode) {
        // Builds a new request object holding only userid, platformid and placecode, and
        // serializes it with its own toJson rather than Utils.entityToJsonString.
        PlaceDetailsReq placeReq = new PlaceDetailsReq();
        placeReq.setUserid(SharedUtil.getString("netWork"));
        placeReq.setPlatformid(SharedUtil.getString("platformId"));
        placeReq.setPlacecode(placecode);
        params.put(KEY_PARAM, StringUtil.getEncrypt(placeReq.toJson()));
        return params;
    }

    /**
     * 分局获取开业列表
     *
     * @param pmm
     * @return
     */
    private Map<String, String> getOpenApplyList(OpenApplyModel pmm) {
        // Uses a fresh map instead of the shared params map, and adds no user or platform id, so
        // the model must already hold every field the endpoint needs.
        Map<String, String> map = new HashMap<>();
        map.put(KEY_PARAM, StringUtil.getEncrypt(pmm.toJson()));
        return map;
    }

    /**
     * @param serviceCode
     * @param checkYear
     * @return
     */
    private Map<String, String> getOpenBarDetailsParams(String serviceCode, String checkYear) {
        // Two-argument overload, used by both the branch and the city open-approval detail
        // requests; the three-argument form below adds checkStatus.
        Map<String, String> map = new HashMap<>();
        map.put("userid", SharedUtil.getString("netWork"));
        map.put("platformid", SharedUtil.getString("platformId"));
        map.put("serviceCode", serviceCode);
        map.put("checkYear", checkYear);
        params.put(KEY_PARAM, StringUtil.getEncrypt(Utils.entityToJsonString(map)));
        return params;
    }

    /**
     * 市局开业获取审核数据 网络请求参数拼装
     *
     * @param serviceCode
     * @param checkYear
     * @return
     */
    private Map<String, String> getOpenBarDetailsParams(String serviceCode, String checkYear, String checkStatus) {
        // Same body as the two-argument overload plus checkStatus; used only when saving the city
        // approval result.
        Map<String, String> map = new HashMap<>();
        map.put("userid", SharedUtil.getString("netWork"));
        map.put("platformid", SharedUtil.getString("platformId"));
        map.put("serviceCode", serviceCode);
        map.put("checkYear", checkYear);
        map.put("checkStatus", checkStatus);
        params.put(KEY_PARAM, StringUtil.getEncrypt(Utils.entityToJsonString(map)));
        return params;
    }

    /**
     * 新增数据接口
     *
     * @param pmm
     * @return
     */
    private Map<String, String> getNewApplyInfo(NewApplyCollectedReqModel pmm) {
        // Like getOpenApplyList it builds a fresh map from the model's own toJson, and it feeds
        // both the new-opening submission and the branch approval save.
        Map<String, String> map = new HashMap<>();
        map.put(KEY_PARAM, StringUtil.getEncrypt(pmm.toJson()));
        return map;
    }

    /**
     * 获取场所历史数据列表
     *
     * @param placeCode
     * @param currentPage
     * @return
     */
    private Map<String, String> getPlaceHistoryMgrList(String placeCode, String currentPage) {
        // The place code is sent under the key serviceCode, and pageSize is fixed at "10", so
        // currentPage picks a 10-row page.
        Map<String, String> map = new HashMap<>();
        map.put("userid", SharedUtil.getString("netWork"));
        map.put("platformid", SharedUtil.getString("platformId"));
        map.put("serviceCode", placeCode);
        map.put("pageIndex", currentPage);
        map.put("pageSize", "10");
        params.put(KEY_PARAM, StringUtil.getEncrypt(Utils.entityToJsonString(map)));
        return params;
    }

    /**
     * 获取单位变更,分局已启用列表 map数据填装
     *
     * @param reqModel
     * @return
     */
    private Map<String, String> getBranchChangeParams(StationChangeReqModel reqModel) {
        // Serializes the caller's model as is, with no ids added; four senders reuse it for the
        // branch and city change lists and the branch and city annual-check lists.
        params.put(KEY_PARAM, StringUtil.getEncrypt(reqModel.toJson()));
        return params;
    }

    /**
     * 获取分局刷票批次列表
     *
     * @param checkYear
     * @return
     */
    private Map<String, String> getFjYearCheckBatchParams(String checkYear, String currentPage) {
        // pageSize is fixed at "20"; currentPage is sent as pageIndex unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("userid", SharedUtil.getString("netWork"));
        map.put("platformid", SharedUtil.getString("platformId"));
        map.put("checkYear", checkYear);
        map.put("pageIndex", currentPage);
        map.put("pageSize", "20");
        params.put(KEY_PARAM, StringUtil.getEncrypt(Utils.entityToJsonString(map)));
        return params;
    }

    /**
     * 删除旅馆业刷票批次信息
     * 获取年检批次信息
     *
     * @param batchId
     * @return
     */
    private Map<String, String> yearCheckBatchParams(String batchId) {
        // Serves both deleting a batch and fetching a batch's info; the two senders differ only in
        // endpoint and request code.
        Map<String, String> map = new HashMap<>();
        map.put("userid", SharedUtil.getString("netWork"));
        map.put("platformid", SharedUtil.getString("platformId"));
        // batchId is left out of the body when StringUtil.isEmptyString reports it empty, rather
        // than being sent as an empty value.
        if (!StringUtil.isEmptyString(batchId)) {
            map.put("batchId", batchId);
        }

        params.put(KEY_PARAM, StringUtil.getEncrypt(Utils.entityToJsonString(map)));
        return params;
    }


    /**
     * 搜索在线人员请求方法
     *
     * @param net
     */
    public void searchOnlineMember(ServerRequestManager net, String time, String type,
                                   String keyword, String currentPate, String placeCode) {
        // The time argument is handed to the builder, which does not put it into the body.
        net.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("getOnlinePerson"), searchMembersParams(time, type, keyword, currentPate, placeCode), SEARCH_ONLINE_MEMBERS);
    }

    /**
     * 得到总共的场所和新增的场所数量
     *
     * @param net
     */
    public void getPlaceNewNums(ServerRequestManager net) {
        // Same body as getPlaceInfo below, posted to a different endpoint with a different request
        // code.
        net.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("getPlaceOverviewInfo"), getPlaceNewNumsParams(false), GET_PLACE_NEW_NUMS);
    }

    /**
     * 获取非法便携概览数据
     *
     * @param net
     */
    public void getClueTotal(ServerRequestManager net) {
        // Passes true, so this body carries isToday "1".
        net.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("getIllegalClueOverview"), getPlaceNewNumsParams(true), GET_CLUE_TOTAL);
    }

    /**
     * 根据关键字查询场所列表方法函数
     *
     * @param net
     */
    public void getPlaceList(ServerRequestManager net, PlaceDetailsReq placeDetailsReq) {
        // The builder writes userid, platformid and pageSize onto placeDetailsReq, so the caller's
        // object changes.
        net.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("getPlacesByKey"), getPlaceListParams(placeDetailsReq), PLACE_LISET);
    }

    /**
     * 通过Placecode 获取场所详情方法
     *
     * @param net
     * @param placecode
     */
    public void getPlaceDetails(ServerRequestManager net, String placecode) {
        net.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("getPlaceInfo"), getPlaceDetailsParams(placecode), PLACE_DETAILS);
    }

    /**
     * 获取用户信息请求方法
     *
     * @param net
     */
    public void getPlaceInfo(ServerRequestManager net) {
        // Despite the method name, this posts the user-info endpoint with the plain id body used
        // by getPlaceNewNums.
        net.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("getUserInfo"), getPlaceNewNumsParams(false), GET_PLACE_INFO);
    }

    /**
     * 获取其他手机平台登陆的uuid
     * 发送方法
     *
     * @param net
     * @param uuid
     */
    public void phoneLoginServlet(final ServerRequestManager net, String uuid) {
        net.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("phoneLogin"), getPhoneLoginParams(uuid), PHONE_LOGIN_SERVLET);
    }

    /**
     * 获取开业网络请求方法
     *
     * @param net
     * @param oam
     */
    public void getOpenApplyList(ServerRequestManager net, OpenApplyModel oam) {
        // Sets the timeout on the passed manager before posting, using the same value as
        // sendNewApplyInfo and getGetCityOpenApplyList; other senders here do not set it.
        net.setTimeOut(15);
        net.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("getFjNewServiceList"), getOpenApplyList(oam), BRANCH_OPEN_APPLY_LIST);
    }

    /**
     * 发送新开业提交请求
     *
     * @param net
     * @param ncr
     */
    public void sendNewApplyInfo(ServerRequestManager net, NewApplyCollectedReqModel ncr) {
        net.setTimeOut(15);
        net.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("saveNewOpenService"), getNewApplyInfo(ncr), NEW_APPLY);
    }

    /**
     * 用户扫描网络场所二维码获取Placecode
     *
     * @param net
     * @param placeCode
     */
    public void getPlaceCode(ServerRequestManager net, String placeCode) {
        net.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("getPlacecodeByQRCode"), getPlaceCodeParams(placeCode), GET_PLACE_CODE);
    }

    /**
     * 根据登陆用户userId 获取 今日新增/待处理任务
     *
     * @param net
     * @param userType
     * @param serviceType
     */
    public void getPlaceSummaryList(ServerRequestManager net, String userType,
                                    String serviceType, String placeStatus) {
        net.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("searchServiceInfoByUserType"), getPlaceSummaryParams(userType, serviceType, placeStatus), GET_SUMMARY_PLACE_LIST);
    }

    /**
     * 获取分局开业审核详情
     *
     * @param net
     * @param serviceCode
     * @param checkYear
     */
    public void getOpenBarDetails(ServerRequestManager net, String serviceCode, String checkYear) {
        // Shares its body with getCityOpenBarDetails; the endpoint and request code are what tell
        // the two apart.
        net.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("getFjBePostAuditedService"), getOpenBarDetailsParams(serviceCode, checkYear), GET_OPEN_BAR_DETAILS);
    }

    /**
     * 获取市局新开业网络请求发送方法
     */
    public void getGetCityOpenApplyList(ServerRequestManager net, OpenApplyModel oam) {
        net.setTimeOut(15);
        net.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("getSjBeAuditedList"), getOpenApplyList(oam), GET_CITY_OPEN_APPLY_LIST);
    }

    /**
     * 获取市局开业审核详情
     *
     * @param net
     * @param serviceCode
     * @param checkYear
     */
    public void getCityOpenBarDetails(ServerRequestManager net, String serviceCode, String checkYear) {
        net.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("getSjBeAuditedService"), getOpenBarDetailsParams(serviceCode, checkYear), GET_CITY_OPEN_BAR_DETAILS);
    }

    /**
     * 保存市局开业审核结果
     *
     * @param net
     * @param serviceCode
     * @param checkYear
     * @param checkStatus
     */
    public void saveCityOpenBarCheckResult(ServerRequestManager net, String serviceCode, String checkYear, String checkStatus) {
        // Only caller of the three-argument builder, so it is the only body here that carries
        // checkStatus.
        net.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("saveSjBeAuditedService"), getOpenBarDetailsParams(serviceCode, checkYear, checkStatus), SAVE_OPEN_BAR_CHECK_RESULT);
    }

    /**
     * 保存分局提交的开业信息
     *
     * @param net
     * @param ncr
     */
    public void saveBranchOpenBarCheckResult(ServerRequestManager net, NewApplyCollectedReqModel ncr) {
        // Same body as sendNewApplyInfo but a different endpoint and code, and no timeout is set
        // here.
        net.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("saveFjAuditNewService"), getNewApplyInfo(ncr), SUBMIT_OPEN_BAR_BY_BRANCH);
    }

    /**
     * 获取场所管理年检历史列表
     *
     * @param net
     * @param placeCode
     * @param currentPage
     */
    public void getPlaceHistoryYearlyCheck(ServerRequestManager net, String placeCode, String currentPage) {
        // Same paged builder as getPlaceHistoryUintChange: 10 rows per page, with the place code
        // sent as serviceCode.
        net.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("getYearCheckHistoryList"), getPlaceHistoryMgrList(placeCode, currentPage), GET_PLACE_HISTORY_YEARLY_CHECK);
    }

    /**
     * 获取已启用分局列表
     *
     * @param requestManager
     * @param reqModel
     */
    public void getBranchChangeList(ServerRequestManager requestManager, StationChangeReqModel reqModel) {
        // The change-list and annual-check-list senders below all serialize the caller's model
        // unchanged through getBranchChangeParams.
        requestManager.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("getFjSwitchServiceList"), getBranchChangeParams(reqModel), GET_BRANCH_CHANGE_LIST);
    }

    /**
     * 获取已启用市局列表
     *
     * @param requestManager
     * @param reqModel
     */
    public void getCityChangeList(ServerRequestManager requestManager, StationChangeReqModel reqModel) {
        requestManager.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("getSjSwitchServiceList"), getBranchChangeParams(reqModel), GET_CITY_CHANGE_LIST);
    }

    /**
     * 获取场所管理列表 分局及以上账户查询列表
     *
     * @param net
     * @param modelParams
     */
    public void getBranchYearlyCheck(ServerRequestManager net, StationChangeReqModel modelParams) {
        net.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("getFjServiceYearCheckList"), getBranchChangeParams(modelParams), GET_YEARLY_CHECK_BRANCH_LIST);
    }

    /**
     * json b/s分局查市局年检信息分配列表
     *
     * @param net
     * @param modelParams
     */
    public void getCityYearlyCheck(ServerRequestManager net, StationChangeReqModel modelParams) {
        net.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("getSjYearCheckList"), getBranchChangeParams(modelParams), GET_YEARLY_CJ_CHECK_LIST);
    }

    /**
     * 获取已启用分局市局变更列表
     *
     * @param net
     * @param placeCode
     * @param currentPage
     */
    public void getPlaceHistoryUintChange(ServerRequestManager net, String placeCode, String currentPage) {
        net.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("getFjSwitchServiceHistoryList"), getPlaceHistoryMgrList(placeCode, currentPage), GET_PLACE_HISTORY_UNIT_CHANGE);
    }

    /**
     * 获取案件数量
     *
     * @param net
     * @param isToday
     */
    public void getCaseAlertCount(ServerRequestManager net, boolean isToday) {
        // The isToday flag is forwarded, so false sends only the two ids.
        net.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("getCaseAlertCount"), getPlaceNewNumsParams(isToday), GET_CASE_ALERT_COUNT);
    }

    /**
     * 获取分局年检详情
     *
     * @param net
     * @param placeCode
     */
    public void getFjServiceYearCheckDetail(ServerRequestManager net, String placeCode) {
        // Builds its own fresh maps instead of using the shared one; the data map is typed Object,
        // though only strings go into it here.
        Map<String, String> map = new HashMap<>();
        Map<String, Object> data = new HashMap<>();
        data.put("userid", SharedUtil.getString("netWork"));
        data.put("platformid", SharedUtil.getString("platformId"));
        data.put("serviceCode", placeCode);
        map.put(KEY_PARAM, StringUtil.getEncrypt(Utils.entityToJsonString(data)));
        net.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("getFjServiceYearCheckDetail"), map, GET_FJ_SERVICE_YEAR_CHECK_DETAIL);
    }


    /**
     * 保存分局年检信息
     *
     * @param net
     * @param model
     */
    public void saveFjServiceYearCheck(ServerRequestManager net, BranchYearCheckReqModel model) {
        Map<String, String> map = new HashMap<>();
        // The model's toJson output is encrypted as is, with no ids added here.
        map.put(KEY_PARAM, StringUtil.getEncrypt(model.toJson()));
        net.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("saveFjServiceYearCheck"), map, SAVE_FJ_SERVICE_YEAR_CHECK);
    }

    /**
     * 获取旅馆业场所场所年检数据统计列表
     *
     * @param net
     * @param areaCode
     * @param checkYear
     */
    public void getYearlyCheckStaticsticsList(ServerRequestManager net, String areaCode, String checkYear) {
        Map<String, String> map = new HashMap<>();
        Map<String, Object> data = new HashMap<>();
        data.put("userid", SharedUtil.getString("netWork"));
        data.put("platformid", SharedUtil.getString("platformId"));
        data.put("areaCode", areaCode);
        data.put("checkYear", checkYear);
        // Asks for page 1 with a page size of 1000, so one request is meant to return the whole
        // statistics list.
        data.put("pageIndex","1");
        data.put("pageSize","1000");
        map.put(KEY_PARAM, StringUtil.getEncrypt(Utils.entityToJsonString(data)));
        net.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("getCountYearCheckList"), map, GET_YEARLY_CHECK_STATICSTICS_LIST);
    }

    /**
     * 保存市局年检信息
     *
     * @param net
     * @param model
     */
    public void saveSjYearCheck(ServerRequestManager net, CityYearCheckReqModel model) {
        Map<String, String> map = new HashMap<>();
        map.put(KEY_PARAM, StringUtil.getEncrypt(model.toJson()));
        net.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("saveSjYearCheck"), map, SAVE_SJ_YEAR_CHECK);
    }

    /**
     * 获取分局刷票批次列表
     *
     * @param net
     * @param checkYear
     */
    public void getFjYearCheckBatch(ServerRequestManager net, String checkYear, String pageIndex) {
        // pageIndex is passed through as currentPage to the 20-row paged builder.
        net.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("getYearBatchCheckList"),
                getFjYearCheckBatchParams(checkYear, pageIndex), GET_YEARLY_CHECK_BATCH_LIST);
    }


    /**
     * 删除年检刷票批次信息
     *
     * @param net
     * @param batchId
     */
    public void deleteFjYearCheckBatch(ServerRequestManager net, String batchId) {
        // Shares yearCheckBatchParams with getYearCheckBatchInfo, so an empty batchId gives a body
        // with only the two ids.
        net.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("deleteYearBatchCheck"), yearCheckBatchParams(batchId), DETELE_YEARLY_CHECK_BATCH);
    }

    /**
     * 获取年检批次信息
     *
     * @param net
     * @param batchId
     */
    public void getYearCheckBatchInfo(ServerRequestManager net, String batchId) {
        net.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("preMergeYearBatchCheck"), yearCheckBatchParams(batchId), GET_YEARLY_CHECK_BATCH_INFO);
    }

    /**
     * 保存年检批次信息
     *
     * @param net
     * @param model
     */
    public void saveYearCheckBatchInfo(ServerRequestManager net, YearCheckBatchSaveModel model) {
        Map<String, String> map = new HashMap<>();
        map.put(KEY_PARAM, StringUtil.getEncrypt(model.toJson()));
        net.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("saveYearBatchCheck"), map, SAVE_YEARLY_CHECK_BATCH_INFO);
    }

    /**
     * 获取场所图片列表
     *
     * @param net
     * @param mediaType
     */
    public void getPlaceMediaList(ServerRequestManager net, int mediaType, String placecode, int pageIndex) {
        // Sets the timeout to 30 on the passed manager before posting, twice the value used by the
        // opening-list senders.
        net.setTimeOut(30);
        Map<String, String> map = new HashMap<>();
        Map<String, Object> data = new HashMap<>();
        data.put("userid", SharedUtil.getString("netWork"));
        data.put("platformid", SharedUtil.getString("platformId"));
        data.put("placecode", placecode);
        // mediaType goes in as an int, while pageIndex is converted to a String; the page size is
        // fixed at "10".
        data.put("mediaType", mediaType);
        data.put("pageIndex", String.valueOf(pageIndex));
        data.put("pageSize", "10");
        map.put(KEY_PARAM, StringUtil.getEncrypt(Utils.entityToJsonString(data)));
        net.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("getMediaList"), map, GET_PLACE_MEDIA_LIST);
    }


    /**
     * 上传场所图片
     *
     * @param net
     * @param request
     */
    public void uploadPlaceMedia(ServerRequestManager net, UploadMediaReq request) {
        // Sets the largest timeout in this class, 120, before posting the media upload.
        net.setTimeOut(120);
        Map<String, String> map = new HashMap<>();
        // The whole request model is serialized and encrypted in one piece, with no user or
        // platform id added here.
        map.put(KEY_PARAM, StringUtil.getEncrypt(Utils.entityToJsonString(request)));
        net.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("uploadMedia"), map, UPLOAD_PLACE_MEDIA);
    }
}
