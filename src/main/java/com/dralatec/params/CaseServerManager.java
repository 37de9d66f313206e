/*
 * Sends the case, quick-search and survey requests. Each one builds a map of the values stored
 * under netWork and platformId plus call-specific fields, serializes it to JSON, encrypts it into
 * the shared mParams map under key params and posts that map to the isec-based endpoint named like
 * the method. Every public method follows this same order and returns nothing, so one call is one
 * request tagged by its own request code. Since all methods reuse the one mParams instance, each
 * call replaces the params entry of the map handed to the previous request.
 */
package com.dralatec.params;

import com.dralatec.WebServiceConstant;
import com.dralatec.net.ServerRequestManager;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Utils;

import java.util.HashMap;

public class CaseServerManager {
	/**
	 * One map shared by every request of an instance; it only ever holds the PARAM_KEY entry.
	 */
	private HashMap<String, String> mParams;
	private final String PARAM_KEY = "params";
	private static CaseServerManager sInstance;
	/**
	 * Request codes handed to makePostRequest; each public method below uses its own one.
	 */
	public static final int GET_CASE_LIST = 7;
	public static final int EASY_SEARCH_LIST = 8;
	public static final int GET_EASY_SEARCH_FILE_DETAIL = 13;
	public static final int GET_EASY_SEARCH_HTTP_DETAIL = 14;
	public static final int GET_EASY_SEARCH_QUERY_DETAIL = 15;
	public static final int GET_EASY_SEARCH_BBS_DETAIL = 16;
	public static final int GET_EASY_SEARCH_WEIBO_DETAIL = 17;
	public static final int GET_EASY_SEARCH_SHOPPING_DETAIL = 18;
	public static final int GET_EASY_SEARCH_EMAIL_DETAIL = 19;
	public static final int GET_EASY_SEARCH_GAME_DETAIL = 20;
	public static final int GET_EASY_SEARCH_VIRTUAL_DETAIL = 21;
	public static final int GET_EASY_SEARCH_REAL_DETAIL = 22;
	public static final int GET_EASY_SEARCH_CHAT_DETAIL = 23;
	public static final int GET_CLUE_LIST = 9;
	public static final int GET_CLUE_DETAIL = 10;
	public static final int SUBMIT_SURVEY = 11;
	public static final int DELETE_CLUE = 12;
	/**
	 * Public, so besides the getInstance instance other instances can exist, each with its own
	 * mParams.
	 */
	public CaseServerManager() {
		mParams = new HashMap<String, String>();
	}
	
	/**
	 * Creates the instance on the first call and returns that same one afterwards.
	 */
	public static CaseServerManager getInstance() {
		if (sInstance == null) {
			sInstance = new CaseServerManager();
		}
		return sInstance;
	}

	public void getCaseList(ServerRequestManager net) {
		HashMap<String, String> map = new HashMap<String, String>();
		// userid and platformid come from the values stored under netWork and platformId, read
		// fresh on every call.
		map.put("userid", SharedUtil.getString("netWork"));
		map.put("platformid",
				SharedUtil.getString("platformId"));
		// Overwrites the params entry left by any earlier request on this instance.
		mParams.put(PARAM_KEY,
				StringUtil.getEncrypt(Utils.entityToJsonString(map)));
		net.makePostRequest(
				WebServiceConstant.getIsecBaseMethordStr("getCaseList"),
				mParams, GET_CASE_LIST);
	}

	/**
	 * 获取快捷抽查列表
	 * @param net
	 * @param type	快捷抽查关键字
	 * @param pageIndex	当前页码
	 * */
	public void getEasySearchList(ServerRequestManager net, String type, int pageIndex) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userid", SharedUtil.getString("netWork"));
		map.put("platformid",
				SharedUtil.getString("platformId"));
		map.put("easySearch", type);
		// The page number is sent as text, e.g. pageIndex 2 becomes "2", with a page size fixed at
		// 10.
		map.put("pageIndex", String.valueOf(pageIndex));
		map.put("pageSize", "10");
		mParams.put(PARAM_KEY,
				StringUtil.getEncrypt(Utils.entityToJsonString(map)));
		net.makePostRequest(
				WebServiceConstant.getIsecBaseMethordStr("getEasySearchList"),
				mParams, EASY_SEARCH_LIST);
	}
	
	/**
	 * 提交调查表
	 * @param net
	 * @param map	调查表参数组
	 * */
	public void submitSurvey(ServerRequestManager net, HashMap<String, String> map) {
		// Adds the two identity keys to the caller's own map, so the caller sees them afterwards
		// and any userid or platformid it already held is replaced.
		map.put("userid", SharedUtil.getString("netWork"));
		map.put("platformid",
				SharedUtil.getString("platformId"));
		mParams.put(PARAM_KEY,
				StringUtil.getEncrypt(Utils.entityToJsonString(map)));
		net.makePostRequest(
				WebServiceConstant.getIsecBaseMethordStr("submitSurvey"),
				mParams, SUBMIT_SURVEY);
	}
	
	/**
	 * 获取快捷抽查文件类型详情
	 * @param net
	 * @param id 抽查项目的id
	 * */
	public void getEasySearchFileDetail(ServerRequestManager net, String id) {
		// The id-based detail methods below share this exact shape and differ only in endpoint
		// name and request code, so a change to the shared fields must be repeated in each of
		// them.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userid", SharedUtil.getString("netWork"));
		map.put("platformid",
				SharedUtil.getString("platformId"));
		// The project id is put in as given, without any check.
		map.put("id", id);
		mParams.put(PARAM_KEY,
				StringUtil.getEncrypt(Utils.entityToJsonString(map)));
		net.makePostRequest(
				WebServiceConstant.getIsecBaseMethordStr("getEasySearchFileDetail"),
				mParams, GET_EASY_SEARCH_FILE_DETAIL);
	}
	
	/**
	 * 获取快捷抽查网页浏览详情
	 * @param net
	 * @param id 抽查项目的id
	 * */
	public void getEasySearchHttpDetail(ServerRequestManager net, String id) {
		// Same body as getEasySearchFileDetail; only the endpoint and GET_EASY_SEARCH_HTTP_DETAIL
		// differ.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userid", SharedUtil.getString("netWork"));
		map.put("platformid",
				SharedUtil.getString("platformId"));
		map.put("id", id);
		mParams.put(PARAM_KEY,
				StringUtil.getEncrypt(Utils.entityToJsonString(map)));
		net.makePostRequest(
				WebServiceConstant.getIsecBaseMethordStr("getEasySearchHttpDetail"),
				mParams, GET_EASY_SEARCH_HTTP_DETAIL);
	}
	
	/**
	 * 获取快捷抽查搜索记录详情
	 * @param net
	 * @param id 抽查项目的id
	 * */
	public void getEasySearchQueryDetail(ServerRequestManager net, String id) {
		// Same id-based body; the search-record endpoint and its code are the only differences.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userid", SharedUtil.getString("netWork"));
		map.put("platformid",
				SharedUtil.getString("platformId"));
		map.put("id", id);
		mParams.put(PARAM_KEY,
				StringUtil.getEncrypt(Utils.entityToJsonString(map)));
		net.makePostRequest(
				WebServiceConstant.getIsecBaseMethordStr("getEasySearchQueryDetail"),
				mParams, GET_EASY_SEARCH_QUERY_DETAIL);
	}
	
	/**
	 * 获取快捷抽查论坛帖子详情
	 * @param net
	 * @param id 抽查项目的id
	 * */
	public void getEasySearchBbsDetail(ServerRequestManager net, String id) {
		// Same id-based body, sent to the forum-post endpoint.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userid", SharedUtil.getString("netWork"));
		map.put("platformid",
				SharedUtil.getString("platformId"));
		map.put("id", id);
		mParams.put(PARAM_KEY,
				StringUtil.getEncrypt(Utils.entityToJsonString(map)));
		net.makePostRequest(
				WebServiceConstant.getIsecBaseMethordStr("getEasySearchBbsDetail"),
				mParams, GET_EASY_SEARCH_BBS_DETAIL);
	}
	
	/**
	 * 获取快捷抽查微博详情
	 * @param net
	 * @param id 抽查项目的id
	 * */
	public void getEasySearchWeiBoDetail(ServerRequestManager net, String id) {
		// Same id-based body, sent to the microblog endpoint; note the endpoint name spells WeiBo
		// with a capital B.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userid", SharedUtil.getString("netWork"));
		map.put("platformid",
				SharedUtil.getString("platformId"));
		map.put("id", id);
		mParams.put(PARAM_KEY,
				StringUtil.getEncrypt(Utils.entityToJsonString(map)));
		net.makePostRequest(
				WebServiceConstant.getIsecBaseMethordStr("getEasySearchWeiBoDetail"),
				mParams, GET_EASY_SEARCH_WEIBO_DETAIL);
	}
	
	/**
	 * 获取快捷抽查购物详情
	 * @param net
	 * @param id 抽查项目的id
	 * */
	public void getEasySearchShoppingDetail(ServerRequestManager net, String id) {
		// Same id-based body, sent to the shopping endpoint.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userid", SharedUtil.getString("netWork"));
		map.put("platformid",
				SharedUtil.getString("platformId"));
		map.put("id", id);
		mParams.put(PARAM_KEY,
				StringUtil.getEncrypt(Utils.entityToJsonString(map)));
		net.makePostRequest(
				WebServiceConstant.getIsecBaseMethordStr("getEasySearchShoppingDetail"),
				mParams, GET_EASY_SEARCH_SHOPPING_DETAIL);
	}
	
	/**
	 * 获取快捷抽查电子邮件详情
	 * @param net
	 * @param id 抽查项目的id
	 * */
	public void getEasySearchEmailDetail(ServerRequestManager net, String id) {
		// Same id-based body, sent to the email endpoint.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userid", SharedUtil.getString("netWork"));
		map.put("platformid",
				SharedUtil.getString("platformId"));
		map.put("id", id);
		mParams.put(PARAM_KEY,
				StringUtil.getEncrypt(Utils.entityToJsonString(map)));
		net.makePostRequest(
				WebServiceConstant.getIsecBaseMethordStr("getEasySearchEmailDetail"),
				mParams, GET_EASY_SEARCH_EMAIL_DETAIL);
	}
	
	/**
	 * 获取快捷抽查游戏详情
	 * @param net
	 * @param id 抽查项目的id
	 * */
	public void getEasySearchGameDetail(ServerRequestManager net, String id) {
		// Same id-based body, sent to the game endpoint.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userid", SharedUtil.getString("netWork"));
		map.put("platformid",
				SharedUtil.getString("platformId"));
		map.put("id", id);
		mParams.put(PARAM_KEY,
				StringUtil.getEncrypt(Utils.entityToJsonString(map)));
		net.makePostRequest(
				WebServiceConstant.getIsecBaseMethordStr("getEasySearchGameDetail"),
				mParams, GET_EASY_SEARCH_GAME_DETAIL);
	}
	
	/**
	 * 获取快捷抽查虚拟账号详情
	 * @param net
	 * @param account
	 * @param protocolType
	 * @param type
	 * */
	public void getEasySearchVirtualDetail(ServerRequestManager net, String account, String protocolType, String type) {
		// Identifies the record by account, protocol type and type instead of an id; all three go
		// into the JSON as given.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userid", SharedUtil.getString("netWork"));
		map.put("platformid",
				SharedUtil.getString("platformId"));
		map.put("account", account);
		map.put("protocolType", protocolType);
		map.put("type", type);
		mParams.put(PARAM_KEY,
				StringUtil.getEncrypt(Utils.entityToJsonString(map)));
		net.makePostRequest(
				WebServiceConstant.getIsecBaseMethordStr("getEasySearchVirtualDetail"),
				mParams, GET_EASY_SEARCH_VIRTUAL_DETAIL);
	}
	
	/**
	 * 获取快捷实名详情
	 * @param net
	 * @param certificateCode
	 * @param certificateType
	 * @param type
	 * */
	public void getEasySearchRealDetail(ServerRequestManager net, String certificateCode, String certificateType, String type) {
		// Keyed by certificate code, certificate type and type instead of an id, with the same
		// order of steps as the other detail calls.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userid", SharedUtil.getString("netWork"));
		map.put("platformid",
				SharedUtil.getString("platformId"));
		map.put("certificateCode", certificateCode);
		map.put("certificateType", certificateType);
		map.put("type", type);
		mParams.put(PARAM_KEY,
				StringUtil.getEncrypt(Utils.entityToJsonString(map)));
		net.makePostRequest(
				WebServiceConstant.getIsecBaseMethordStr("getEasySearchRealDetail"),
				mParams, GET_EASY_SEARCH_REAL_DETAIL);
	}
	
	/**
	 * 获取快捷抽查聊天详情
	 * @param net
	 * @param id 抽查项目的id
	 * */
	public void getEasySearchChatDetail(ServerRequestManager net, String id) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userid", SharedUtil.getString("netWork"));
		map.put("platformid",
				SharedUtil.getString("platformId"));
		map.put("id", id);
		mParams.put(PARAM_KEY,
				StringUtil.getEncrypt(Utils.entityToJsonString(map)));
		// The shared mParams is handed over here, so building another request on this instance
		// replaces its params entry.
		net.makePostRequest(
				WebServiceConstant.getIsecBaseMethordStr("getEasySearchChatDetail"),
				mParams, GET_EASY_SEARCH_CHAT_DETAIL);
	}
}
