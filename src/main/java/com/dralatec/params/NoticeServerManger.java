/*
 * Builds and posts the announcement requests: paged list, reply, mark-as-read, and delete or
 * return. Each builder puts the stored "netWork" value and its arguments into a fresh map, then
 * serializes and encrypts it. It stores the result under "params" in the single shared mParams map
 * and returns that map. The matching sender picks the endpoint via getNoticePathMethordStr and
 * posts the map with its request-type code, so the entry a previous call left is replaced each
 * time.
 */
package com.dralatec.params;

import com.dralatec.WebServiceConstant;
import com.dralatec.net.ServerRequestManager;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 类名： <通知公告>
 * 功能 ： 用于处理通知公告请求参数的计算
 *
 */
public class NoticeServerManger {

    /**
     * 获取公告列表
     */
    public static final int GET_BULLETIN_LIST = 8;
    /**
     * 回复公告
     */
    public static final int REPLY_NOTIFYDETAILS = 9;
    /**
     * 设置公告已读
     */
    public static final int NOTICE_ISREAD = 10;
    /**
     * 公告的删除和返回
     */
    public static final int NOTIFY_DELETE_OR_RETURN = 11;
    /**
     * Fixed page size of "10" sent with every list request; callers cannot change it per call.
     */
    public static final String PAGE_SIZE = "10";
    private static final String KEY_PARAM = "params";
    private static NoticeServerManger sInstance = null;
    private Map<String, String> mParams;

    /**
     * Public, so code outside getInstance can create extra instances, each with its own map.
     */
    public NoticeServerManger() {
        if (mParams == null) {
            mParams = new HashMap<String, String>();
        }
    }

    /**
     * Synchronized lazy creation; every caller of getInstance shares one instance and its mParams.
     */
    public static synchronized NoticeServerManger getInstance() {
        if (sInstance == null) {
            sInstance = new NoticeServerManger();
        }
        return sInstance;
    }

    /**
     * 获取公告列表传参
     *
     * @return
     */
    public Map<String, String> getBullListParams(String lastRecordId, String noticeLevel, String isDelete) {

        Map<String, String> _params = new HashMap<String, String>();
        // Filters are passed through unchanged. For example, getBullListParams(id, level, flag)
        // encrypts {edaId, noticeLevel: level, isDelete: flag, lastRecordId: id, pageSize: "10"}.
        _params.put("edaId", SharedUtil.getString("netWork"));
        _params.put("noticeLevel", noticeLevel);
        _params.put("isDelete", isDelete);
        _params.put("lastRecordId", lastRecordId);
        _params.put("pageSize", PAGE_SIZE);
        mParams.put(KEY_PARAM, StringUtil.getEncrypt(Utils.entityToJsonString(_params)));
        return mParams;
    }

    /**
     * 回复公告参数
     *
     * @return
     */
    public Map<String, String> ReplyNoticeParams(String noticeId, String content) {

        Map<String, String> _params = new HashMap<String, String>();
        // The reply identifies the user as "userId" with userType "EDA_ACCOUNT", while the other
        // notice builders send the same stored value as "edaId".
        _params.put("userId", SharedUtil.getString("netWork"));
        _params.put("recordId", noticeId);
        _params.put("replyContent", content);
        _params.put("userType", "EDA_ACCOUNT");
        mParams.put(KEY_PARAM, StringUtil.getEncrypt(Utils.entityToJsonString(_params)));
        return mParams;
    }

    /**
     * 删除或返回参数设置
     *
     * @param recordIdList 公告id
     * @param i            操作类型
     * @return
     */
    public Map<String, String> deleteOrReturn(String recordIdList, String i) {
        // Two-argument overload that only builds the map; the three-argument deleteOrReturn below
        // is the sender that calls it.
        Map<String, String> _params = new HashMap<String, String>();
        _params.put("edaId", SharedUtil.getString("netWork"));
        // recordIdList is sent as one string, and i is passed through as "type" unchecked, so the
        // caller chooses the operation.
        _params.put("recordIdList", recordIdList);
        _params.put("type", i);
        mParams.put(KEY_PARAM, StringUtil.getEncrypt(Utils.entityToJsonString(_params)));
        return mParams;
    }


    /**
     * 设置通告已读
     *
     * @return
     */
    public Map<String, String> markIsReadParams(String id) {

        Map<String, String> _params = new HashMap<String, String>();
        _params.put("edaId", SharedUtil.getString("netWork"));
        _params.put("recordId", id);
        mParams.put(KEY_PARAM, StringUtil.getEncrypt(Utils.entityToJsonString(_params)));
        return mParams;
    }


    /**
     * 获取公告列表
     *
     * @param mServerRequestManager
     */
    public void getBulletinList(ServerRequestManager mServerRequestManager, String lastRecordId,
                                String noticeLevel, String isDelete) {
        String url = WebServiceConstant.getNoticePathMethordStr("noticeList.do");
        mServerRequestManager.makePostRequest(url, getBullListParams(lastRecordId, noticeLevel, isDelete)
                , GET_BULLETIN_LIST);
    }


    /**
     * 回复公告
     *
     * @param mServerRequestManager
     */
    public void ReplyNotice(ServerRequestManager mServerRequestManager, String noticeId, String content) {
        String url = WebServiceConstant.getNoticePathMethordStr("replayNotice.do");
        mServerRequestManager.makePostRequest(url, ReplyNoticeParams(noticeId, content)
                , REPLY_NOTIFYDETAILS);
    }


    /**
     * 类名：  公告详情
     * 功能 ：设置该公告已读
     *
     * @param id      公告id
     */
    public void isRead(ServerRequestManager mServerRequestManager, String id) {
        // Builds the mark-read payload and posts it in one step; nothing is returned to the
        // caller.
        String url = WebServiceConstant.getNoticePathMethordStr("markRead.do");
        mServerRequestManager.makePostRequest(url, markIsReadParams(id)
                , NOTICE_ISREAD);
    }

    /**
     * 设置删除或返回公告
     *
     * @param recordIdList 公告id
     * @param i            操作类型
     */
    public void deleteOrReturn(ServerRequestManager mServerRequestManager, String recordIdList, String i) {
        String url = WebServiceConstant.getNoticePathMethordStr("delOrRedNoticeByApp.do");
        mServerRequestManager.makePostRequest(url, deleteOrReturn(recordIdList, i)
                , NOTIFY_DELETE_OR_RETURN);
    }
}
