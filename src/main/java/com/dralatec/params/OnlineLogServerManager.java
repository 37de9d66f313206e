/*
 * Posts the online-log list request. getOnLineLog fills the identity fields on the caller's model
 * and encrypts its JSON under "params" in the instance's shared map. It then posts that map with
 * ON_LINE_LOG.
 */
package com.dralatec.params;

import com.dralatec.WebServiceConstant;
import com.dralatec.model.OnlielogReqModel;
import com.dralatec.net.ServerRequestManager;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 类名： <在线日志列表>
 * 功能 ：在线日志参数管理
 *
 */
public class OnlineLogServerManager {
    /**
     * 在线日志列表
     */
    public static final int ON_LINE_LOG = 1;
    private static final String KEY_PARAM = "params";
    private static OnlineLogServerManager mInstance = null;
    private Map<String, String> mParams;

    /**
     * Public constructor, so instances made directly bypass the synchronized getInstance and get
     * their own map.
     */
    public OnlineLogServerManager() {
        if (mParams == null) {
            mParams = new HashMap<String, String>();
        }
    }

    public synchronized static OnlineLogServerManager getInstance() {
        if (mInstance == null) {
            mInstance = new OnlineLogServerManager();
        }
        return mInstance;
    }

    /**
     * 类名： <在线日志列表>
     * 功能 ： 获取在线日志列表参数信息
     *
     * @param model
     * @return
     */
    public Map<String, String> getOnLineLogParams(OnlielogReqModel model) {
        // Mutates the passed model: any userid or platformid the caller set is overwritten with
        // the stored "netWork" and "platformId" values before serialization.
        model.setUserid(SharedUtil.getString("netWork"));
        model.setPlatformid(SharedUtil.getString("platformId"));
        mParams.put(KEY_PARAM, StringUtil.getEncrypt(Utils.entityToJsonString(model)));
        return mParams;
    }

    /**
     * 类名： <在线日志列表>
     * 功能 ：获取所有在线日志
     *
     * @param mServerRequestManager
     */
    public void getOnLineLog(ServerRequestManager mServerRequestManager, OnlielogReqModel onlielogReqModel) {
        String url = WebServiceConstant.getIsecBaseMethordStr("getOnlineLogs");
        mServerRequestManager.makePostRequest(url, getOnLineLogParams(onlielogReqModel), ON_LINE_LOG);
    }

}
