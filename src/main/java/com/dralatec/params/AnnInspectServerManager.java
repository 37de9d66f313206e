/*
 * Builds encrypted payloads for change-list, change-check, place-staff and change-detail queries
 * and two saves, and posts them through a caller-supplied ServerRequestManager. Each payload is
 * JSON encrypted with StringUtil.getEncrypt and stored under params in one shared map, which every
 * call overwrites and passes straight to makePostRequest. The request codes let the listener on
 * that ServerRequestManager tell the replies apart, which matters because two of the calls share
 * an endpoint.
 */
package com.dralatec.params;

import com.dralatec.WebServiceConstant;
import com.dralatec.model.policeMgr.FjChangeReqModel;
import com.dralatec.model.policeMgr.PlacePersonReqModel;
import com.dralatec.model.policeMgr.StationChangeReqModel;
import com.dralatec.model.policeMgr.UnitChangeCheckModel;
import com.dralatec.net.ServerRequestManager;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Utils;

import java.util.HashMap;
import java.util.Map;

public class AnnInspectServerManager {
    private static AnnInspectServerManager sInstance;
    private Map<String, String> mParams;
    /**
     * Request codes echoed back to the listener. GET_BRANCH_CHANGE_LIST and GET_CHANGE_CHECK go to
     * the same endpoint, so the code is the only way to tell their replies apart.
     */
    public static final int GET_BRANCH_CHANGE_LIST = 1;
    public static final int GET_CHANGE_CHECK = 2;
    public static final int GET_PLACE_PERSON = 3;
    public static final int GET_FJ_CHANGE_DETAIL = 4;
    public static final int SAVE_FJ_CHANGE_INFO = 5;
    public static final int SAVE_SJ_CHANGE_CHECK = 6;

    private static final String KEY_PARAM = "params";
    private static final String QUERY_TYPE_BRANCH_CHANGE = "";
    private static final String QUERY_TYPE_CHANGE_CHECK = "2";

    public AnnInspectServerManager() {
        if (mParams == null) {
            mParams = new HashMap<String, String>();
        }
    }

    public static AnnInspectServerManager getInstance() {
        if (sInstance == null) {
            sInstance = new AnnInspectServerManager();
        }
        return sInstance;
    }

    /**
     * Serializes the model as given: userid and platformid are present only if the caller set
     * them, unlike in getChangeCheckParams.
     */
    private Map<String, String> getBranchChangeParams(StationChangeReqModel reqModel) {
        mParams.put(KEY_PARAM, StringUtil.getEncrypt(reqModel.toJson()));
        return mParams;
    }

    /**
     * Fills userid from the stored netWork value and platformid from platformId into the caller's
     * model before serializing, so the model keeps them afterwards.
     */
    private Map<String, String> getChangeCheckParams(StationChangeReqModel reqModel) {
        reqModel.setUserid(SharedUtil.getString("netWork"));
        reqModel.setPlatformid(SharedUtil.getString("platformId"));
        mParams.put(KEY_PARAM, StringUtil.getEncrypt(reqModel.toJson()));
        return mParams;
    }

    /**
     * Like getBranchChangeParams, adds no stored ids to the model.
     */
    private Map<String, String> getPlacePersonParams(PlacePersonReqModel reqModel) {
        mParams.put(KEY_PARAM, StringUtil.getEncrypt(reqModel.toJson()));
        return mParams;
    }

    public void getBranchChange(ServerRequestManager netManager, StationChangeReqModel reqModel) {
        netManager.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("getFjSwitchServiceList"), getBranchChangeParams(reqModel),
                GET_BRANCH_CHANGE_LIST);
    }

    public void getChangeCheck(ServerRequestManager netManager, StationChangeReqModel reqModel) {
        netManager.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("getFjSwitchServiceList"), getChangeCheckParams(reqModel),
                GET_CHANGE_CHECK);
    }

    public void getPlacePerson(ServerRequestManager netManager, PlacePersonReqModel reqModel) {
        netManager.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("getPlaceSaftyManList"), getPlacePersonParams(reqModel),
                GET_PLACE_PERSON);
    }

    /**
     * Builds the payload inline from the stored ids and the three arguments; year and
     * securityOfficerTypes are sent as the caller's strings, unchecked.
     */
    public void getFjChangeDetail(ServerRequestManager netManager,  String serviceCode,
                                  String year, String securityOfficerTypes) {
                                        HashMap<String, String> param = new HashMap<String, String>();
        param.put("platformid", SharedUtil.getString("platformId"));
        param.put("userid", SharedUtil.getString("netWork"));
        param.put("serviceCode",serviceCode);
        param.put("year",year);
        param.put("securityOfficerTypes",securityOfficerTypes);
        mParams.put(KEY_PARAM, StringUtil.getEncrypt(Utils.entityToJsonString(param)));
        netManager.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("getFjSwitchServiceDetail"), mParams,
                GET_FJ_CHANGE_DETAIL);
    }

    /**
     * Serializes with Utils.entityToJsonString and adds no stored ids; whatever ids the model
     * holds are sent unchanged.
     */
    public void saveFjChange(ServerRequestManager netManager, FjChangeReqModel model) {
        mParams.put(KEY_PARAM, StringUtil.getEncrypt(Utils.entityToJsonString(model)));
        netManager.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("saveFjSwitchServiceInfo"), mParams,
                SAVE_FJ_CHANGE_INFO);
    }

    /**
     * Same flow as saveFjChange, posting to saveSjAuditSwitchServiceInfo with SAVE_SJ_CHANGE_CHECK
     * as the code.
     */
    public void saveSjChangeCheck(ServerRequestManager netManager, UnitChangeCheckModel model) {
        mParams.put(KEY_PARAM, StringUtil.getEncrypt(Utils.entityToJsonString(model)));
        netManager.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("saveSjAuditSwitchServiceInfo"), mParams,
                SAVE_SJ_CHANGE_CHECK);
    }
}
