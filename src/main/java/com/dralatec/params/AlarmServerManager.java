/*
 * Builds encrypted request payloads for alarm and identity-control queries and sends them through
 * a caller-supplied ServerRequestManager. Each getXxxParams method assembles the request fields,
 * and most add the user id stored under netWork and the platform id stored under platformId. It
 * then serializes the fields to JSON, encrypts that with StringUtil.getEncrypt and stores the
 * result as the params entry of one shared map. The matching request method posts that map to a
 * named endpoint with a request code, which the listener set on the ServerRequestManager receives
 * back. The map is the same object on every call, so each build replaces the previous payload.
 */
package com.dralatec.params;

import com.dralatec.WebServiceConstant;
import com.dralatec.model.AlarmProcessReq;
import com.dralatec.model.TrueIdentityReqModel;
import com.dralatec.net.ServerRequestManager;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Utils;

import java.util.HashMap;
import java.util.Map;

public class AlarmServerManager {

    /**
     * Request codes passed to makePostRequest and echoed to OnNetWorkListener.onResponse and
     * onErrorResponse, so a shared listener can dispatch on which call answered.
     */
    public final static int ALARM_PEOPLE = 1;
    public final static int ALARM_PEOPLE_DETAILS = 2;
    public final static int ALARM_PROCESS = 3;
    public final static int TRUE_IDENTITY = 4;
    public final static int TRUE_IDENTITY_DETAIL = 5;
    public final static int CASE_GENERAL = 7;
    public final static int ALARM_LIST = 8;
    public final static int ALARM_HISTORY_LIST = 9;
    public final static int ALARM_DETAILS = 10;
    public final static int ALARM_UPDATE = 11;
    public final static int ALARM_TIMEOUT_MACHINE_LIST = 12;
    public final static int ALARM_DATA_QUALITY_LIST = 13;
    public final static int ALARM_OFF_LINE_PLACE_LIST = 14;
    public final static int ALARM_OVERVIEW_INFO = 15;
    public final static int ALARM_OTHERS = 16;
    public final static int ALARM_OTHERS_TYPE = 17;
    /**
     * The only key ever written to mParams; each post carries the whole encrypted JSON under this
     * one form field.
     */
    private final static String KEY_PARAM = "params";
    private static AlarmServerManager mInstance = null;
    /**
     * Reused by all builders and returned to callers. A returned map keeps changing as later
     * builders run, so it has to be sent before the next build.
     */
    private Map<String, String> mParams;

    public AlarmServerManager() {
        if (mParams == null) {
            mParams = new HashMap<String, String>();
        }
    }

    /**
     * Synchronized so concurrent first calls create only one instance; the public constructor
     * still allows separate instances, each with its own map.
     */
    public synchronized static AlarmServerManager getInstance() {
        if (mInstance == null) {
            mInstance = new AlarmServerManager();
        }
        return mInstance;
    }

    /**
     * Sends the alarm id under the key alarmid, whereas the alert-detail builders below use
     * alertId.
     */
    public Map<String, String> getAlarmPeopleDetailParams(String alarmid) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("alarmid", alarmid);
        map.put("userid", SharedUtil.getString("netWork"));
        map.put("platformid", SharedUtil.getString("platformId"));
        mParams.put(KEY_PARAM, StringUtil.getEncrypt(Utils.entityToJsonString(map)));
        return mParams;
    }

    /**
     * Writes userid and platformid into the caller's model before serializing it, so the model
     * keeps those values afterwards.
     */
    public Map<String, String> getTrueIdentityParams(TrueIdentityReqModel reqModel) {
        reqModel.setUserid(SharedUtil.getString("netWork"));
        reqModel.setPlatformid(SharedUtil.getString("platformId"));
        mParams.put(KEY_PARAM, StringUtil.getEncrypt(reqModel.toJson()));
        return mParams;
    }

    public Map<String, String> getTrueIdentityDetailParams(String clueId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("clueId", clueId);
        map.put("userid", SharedUtil.getString("netWork"));
        map.put("platformid", SharedUtil.getString("platformId"));
        mParams.put(KEY_PARAM, StringUtil.getEncrypt(Utils.entityToJsonString(map)));
        return mParams;
    }

    public Map<String, String> getAlarmOverViewParams() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userid", SharedUtil.getString("netWork"));
        map.put("platformid", SharedUtil.getString("platformId"));
        mParams.put(KEY_PARAM, StringUtil.getEncrypt(Utils.entityToJsonString(map)));
        return mParams;
    }

    /**
     * Copies each argument into an AlarmProcessReq and serializes it with the model's own toJson
     * rather than the generic map conversion.
     */
    public Map<String, String> getAlarmProcessParams(String operateStatus, String operator, String alarmid, String remark,
                                                     String palceCode) {
        AlarmProcessReq reqModel = new AlarmProcessReq();
        reqModel.setOperateStatus(operateStatus);
        reqModel.setOperator(operator);
        reqModel.setAlarmId(alarmid);
        reqModel.setRemark(remark);
        reqModel.setPlacecode(palceCode);
        reqModel.setUserid(SharedUtil.getString("netWork"));
        reqModel.setPlatformid("");
        mParams.put(KEY_PARAM, StringUtil.getEncrypt(reqModel.toJson()));
        return mParams;
    }

    /**
     * Adds userid, platformid and a fixed pageSize of 20 directly into the caller's map,
     * overwriting any of those keys it already held; other filter keys pass into the JSON
     * unchanged.
     */
    public Map<String, String> getAlarmListParams(HashMap<String, String> object) {
        HashMap<String, String> map = object;
        map.put("userid", SharedUtil.getString("netWork"));
        map.put("platformid", SharedUtil.getString("platformId"));
        map.put("pageSize", "20");
        mParams.put(KEY_PARAM, StringUtil.getEncrypt(Utils.entityToJsonString(map)));
        return mParams;
    }

    /**
     * pageIndex is taken as a string from the caller and not checked; the page size is always 20,
     * the same as in getAlarmListParams.
     */
    public Map<String, String> getAlarmHistoryListParams(String clueId, String pageIndex) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", SharedUtil.getString("netWork"));
        map.put("platformid", SharedUtil.getString("platformId"));
        map.put("clueId", clueId);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", "20");
        mParams.put(KEY_PARAM, StringUtil.getEncrypt(Utils.entityToJsonString(map)));
        return mParams;
    }

    public Map<String, String> getAlarmDetailsParams(String alarmId) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", SharedUtil.getString("netWork"));
        map.put("platformid", SharedUtil.getString("platformId"));
        map.put("alertId", alarmId);
        mParams.put(KEY_PARAM, StringUtil.getEncrypt(Utils.entityToJsonString(map)));
        return mParams;
    }

    /**
     * Produces the same payload as getAlarmDetailsParams; updateAlarmState differs from
     * getAlarmDetails only in endpoint and request code.
     */
    public Map<String, String> getProcessAlarmParams(String alarmId) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", SharedUtil.getString("netWork"));
        map.put("platformid", SharedUtil.getString("platformId"));
        map.put("alertId", alarmId);
        mParams.put(KEY_PARAM, StringUtil.getEncrypt(Utils.entityToJsonString(map)));
        return mParams;
    }

    /**
     * Each method below builds its payload and posts it in one step. The builder runs before
     * makePostRequest reads the map, so the shared map holds this call's payload when it is sent.
     */
    public void getTrueIdentity(ServerRequestManager netManager, TrueIdentityReqModel reqModel) {
        netManager.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("getControlList"), getTrueIdentityParams(reqModel), TRUE_IDENTITY);
    }

    public void getTrueIdentityDetail(ServerRequestManager netManager, String clueId) {
        netManager.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("getControlDetail"), getTrueIdentityDetailParams(clueId),
                TRUE_IDENTITY_DETAIL);
    }

    public void getAlarmPeopleDetails(ServerRequestManager netManager, String alarmid) {
        netManager.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("getAlarmDetail"), getAlarmPeopleDetailParams(alarmid),
                ALARM_PEOPLE_DETAILS);

    }

    public void getAlarmProcess(ServerRequestManager netManager, String operateStatus, String operator, String alarmid, String remark,
                                String palceCode) {
        netManager.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("alarmOperate"), getAlarmProcessParams(operateStatus, operator, alarmid,
                remark, palceCode), ALARM_PROCESS);
    }

    public void getAlarmList(ServerRequestManager netManager, HashMap<String, String> object) {
        netManager.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("searchAlertList"), getAlarmListParams(object), ALARM_LIST);
    }

    public void getAlarmHistoryList(ServerRequestManager netManager, String clueId, String pageIndex) {
        netManager.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("searchAlertHistoryList"), getAlarmHistoryListParams(clueId,
                pageIndex), ALARM_HISTORY_LIST);
    }

    public void getAlarmDetails(ServerRequestManager netManager, String alarmId) {
        netManager.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("searchAlertDetail"), getAlarmDetailsParams(alarmId), ALARM_DETAILS);
    }

    public void updateAlarmState(ServerRequestManager netManager, String alarmId) {
        netManager.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("updateAlertStatus"), getProcessAlarmParams(alarmId), ALARM_UPDATE);
    }

    /**
     * This and the next four calls reuse getAlarmListParams. They share its userid, platformid and
     * pageSize handling and differ only in endpoint and request code.
     */
    public void getTimeOutMachineList(ServerRequestManager netManager, HashMap<String, String> object) {
        netManager.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("getOverTimeList"), getAlarmListParams(object), ALARM_TIMEOUT_MACHINE_LIST);
    }

    public void getDataQualityList(ServerRequestManager netManager, HashMap<String, String> object) {
        netManager.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("getAlarmServiceInfoList"), getAlarmListParams(object), ALARM_DATA_QUALITY_LIST);
    }

    public void getOfflinePlaceList(ServerRequestManager netManager, HashMap<String, String> object) {
        netManager.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("getServiceOffLineAlertList"), getAlarmListParams(object), ALARM_OFF_LINE_PLACE_LIST);
    }

    public void getAlarmOthersList(ServerRequestManager netManager, HashMap<String, String> object) {
        netManager.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("getCommonAlertList"), getAlarmListParams(object), ALARM_OTHERS);
    }

    public void getAlarmOthersType(ServerRequestManager netManager, HashMap<String, String> object) {
        netManager.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("getAlertMemoList"), getAlarmListParams(object), ALARM_OTHERS_TYPE);
    }

    /**
     * Sends only userid and platformid, so the overview needs no filter or paging from the caller.
     */
    public void getAlarmOverviewInfo(ServerRequestManager netManager) {
        netManager.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("getOverTimeMemo"), getAlarmOverViewParams(), ALARM_OVERVIEW_INFO);
    }

}
