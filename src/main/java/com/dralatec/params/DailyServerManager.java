/*
 * Builds encrypted parameters for the annual-inspection change queries and posts them through
 * ServerRequestManager. Each public sender picks an endpoint name and calls a private builder. The
 * builder writes an encrypted model JSON under "params" in the instance's single shared map. The
 * sender then passes that map with a request-type constant, so a map from an earlier request has
 * its entry replaced by the next one.
 */
package com.dralatec.params;

import com.dralatec.WebServiceConstant;
import com.dralatec.model.AnnualSurveyReqModel;
import com.dralatec.net.ServerRequestManager;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class DailyServerManager {
    /**
     * 年检变更
     */
    public static final int ANNUAL_SURVEY = 1;
    /**
     * 年检变更详情
     */
    public static final int ANNUAL_SURVEY_DETAILS = 2;
    private static final String KEY_PARAM = "params";
    private static DailyServerManager mInstance = null;
    private Map<String, String> mParams;

    private DailyServerManager() {
        if (mParams == null) {
            mParams = new HashMap<String, String>();
        }
    }

    /**
     * Synchronized, so concurrent first calls cannot create two instances; the constructor is
     * private, so this is the only way to get one.
     */
    public synchronized static DailyServerManager getInstance() {
        if (mInstance == null) {
            mInstance = new DailyServerManager();
        }
        return mInstance;
    }

    /**
     * 获取年检变更详情参数信息
     *
     * @return
     */
    private Map<String, String> getAnnualSurveyDetailParams(String keyword
            , String pageIndex, String pageSize) {
        // Identity comes from stored preferences: userid from "netWork" and platformid from
        // "platformId". The keyword and paging strings are passed through unchanged.
        AnnualSurveyReqModel model = new AnnualSurveyReqModel();
        model.setKeyword(keyword);
        model.setUserid(SharedUtil.getString("netWork"));
        model.setPlatformid(SharedUtil.getString("platformId"));
        model.setPageIndex(pageIndex);
        model.setPageSize(pageSize);
        mParams.put(KEY_PARAM, StringUtil.getEncrypt(model.toJson()));
        return mParams;
    }

    /**
     * 获取年检变更参数信息
     *
     * @return
     */
    private Map<String, String> getAnnualSurveyParams() {
        AnnualSurveyReqModel model = new AnnualSurveyReqModel();
        model.setUserid(SharedUtil.getString("netWork"));
        // Unlike the detail builder, this request leaves keyword and paging unset and sends
        // platformid as an empty string instead of the stored value.
        model.setPlatformid("");
        mParams.put(KEY_PARAM, StringUtil.getEncrypt(model.toJson()));
        return mParams;
    }

    /**
     * 年检变更
     *
     * @param mServerRequestManager
     */
    public void getAnnualSurvey(ServerRequestManager mServerRequestManager) {
        String url = WebServiceConstant.getIsecBaseMethordStr("getAnnCheckChangesByKey");
        mServerRequestManager.makePostRequest(url, getAnnualSurveyParams(), ANNUAL_SURVEY);
    }

    /**
     * 年检变更详情
     *
     * @param mServerRequestManager
     */
    public void getAnnualSurveyDetail(ServerRequestManager mServerRequestManager
            , String keyword, String pageIndex, String pageSize) {
        String url = WebServiceConstant.getIsecBaseMethordStr("getAnnChangeInfo");
        mServerRequestManager.makePostRequest(url, getAnnualSurveyDetailParams(keyword, pageIndex, pageSize)
                , ANNUAL_SURVEY_DETAILS);
    }
}
