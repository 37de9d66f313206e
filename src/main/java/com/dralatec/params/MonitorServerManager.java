/*
 * Posts the clue-related monitoring requests: list, detail, deletion, and the case list of items
 * needing no pickup. Unlike the other managers, it keeps no parameter map between calls. Each
 * method builds fresh maps, encrypts its JSON under "params", and posts directly with its
 * request-type constant. So nothing is returned and no earlier payload is overwritten.
 */
package com.dralatec.params;

import com.dralatec.WebServiceConstant;
import com.dralatec.model.monitor.MonitorClueListReq;
import com.dralatec.net.ServerRequestManager;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 类名： <勤务监控--业务层> 功能 ：线索相关请求管理
 *
 */
public class MonitorServerManager {

    /**
     * 获取线索列表
     */
    public static final int GET_CLUE_LIST = 0;
    /**
     * 获取线索详情
     */
    public static final int GET_CLUE_DETAIL = 1;
    /**
     * 删除线索
     */
    public static final int DELETE_CLUE = 2;
    /**
     * 案件不需物品的领取详情
     */
    public static final int GET_CASE_UNOBJECT_LIST = 3;
    private static MonitorServerManager sInstance;

    private MonitorServerManager() {
    }

    /**
     * Lazy creation without locking; since the class holds no request state, sharing the instance
     * does not affect payloads.
     */
    public static MonitorServerManager getInstance() {
        if(sInstance == null) {
            sInstance = new MonitorServerManager();
        }
        return sInstance;
    }

    /**
     * 类名： <获取线索列表> 功能 ： 获取线索列表
     */
    public void getClueList(ServerRequestManager mRequestManager, MonitorClueListReq clueListReq) {
        Map<String, String> _params = new HashMap<>();
        // The caller builds the request model, so userid and platformid are not added here, unlike
        // in the other three methods.
        _params.put("params", StringUtil.getEncrypt(clueListReq.toJson()));
        mRequestManager.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("getClueList"), _params, GET_CLUE_LIST);
    }

    /**
     * 类名： <获取线索详情> 功能 ： 获取线索详情
     */
    public void getClueDetail(ServerRequestManager mRequestManager, String clueId) {
        // Declared as Map<String, Object> though only strings go in. The identity fields come from
        // the "netWork" and "platformId" preferences.
        Map<String, Object> _params = new HashMap<>();
        _params.put("clueId", clueId);
        _params.put("userid", SharedUtil.getString("netWork"));
        _params.put("platformid", SharedUtil.getString("platformId"));
        Map<String, String> _getParams = new HashMap<>();
        _getParams.put("params", StringUtil.getEncrypt(Utils.entityToJsonString(_params)));
        mRequestManager.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("getClueDetail"), _getParams, GET_CLUE_DETAIL);
    }

    /**
     * 类名： <删除线索> 功能 ： 删除线索
     */
    public void deleteClue(ServerRequestManager mRequestManager, String clueId) {
        // Same payload shape as getClueDetail; only the endpoint and the request-type code differ.
        Map<String, Object> _params = new HashMap<>();
        _params.put("clueId", clueId);
        _params.put("userid", SharedUtil.getString("netWork"));
        _params.put("platformid", SharedUtil.getString("platformId"));
        Map<String, String> _getParams = new HashMap<>();
        _getParams.put("params", StringUtil.getEncrypt(Utils.entityToJsonString(_params)));
        mRequestManager.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("deleteClue"), _getParams, DELETE_CLUE);
    }

    /**
     * 类名： <案件不需物品的领取详情> 功能 ： 案件不需物品的领取详情
     */
    public void getCaseUnObjectList(ServerRequestManager mRequestManager) {
        Map<String, Object> _params = new HashMap<>();
        // No clue id is sent: the request carries only the user and platform identifiers.
        _params.put("userid", SharedUtil.getString("netWork"));
        _params.put("platformid", SharedUtil.getString("platformId"));
        Map<String, String> _getParams = new HashMap<>();
        _getParams.put("params", StringUtil.getEncrypt(Utils.entityToJsonString(_params)));
        mRequestManager.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("getCaseUnObjectList"), _getParams, GET_CASE_UNOBJECT_LIST);
    }
}
