/*
 * Sends clue-related requests through a ServerRequestManager, each tagged with its own request
 * code. They cover clue lists and overviews, clue confirmation, site checks, talk and inquiry
 * notes, spot-check lists and details, and clue status updates. Unlike the other managers in this
 * package, every request here gets a freshly created map whose only entry is params, holding the
 * encrypted JSON. Most calls add the values stored under netWork and platformId as userid and
 * platformid. sendConfirmInfo, sendCheckInfo, sendTalk and sendInquiry instead encrypt what the
 * caller passes without adding anything.
 */
package com.dralatec.params;

import com.dralatec.WebServiceConstant;
import com.dralatec.model.clue.InquiryModel;
import com.dralatec.model.clue.TalkModel;
import com.dralatec.model.policeMgr.ClueListReq;
import com.dralatec.net.ServerRequestManager;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;
import com.dralatec.util.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 线索相关的请求参数等
 */
public class ClueServerManager {
    /**
     * Set lazily by get(); no constructor is declared, so the implicit public one also allows
     * separate instances.
     */
    private static ClueServerManager mInstance = null;
    /*
     * 获取实例
     * */
    public static ClueServerManager get(){
        if(mInstance==null){
            mInstance=new ClueServerManager();
        }
        return mInstance;
    }
    
    /**
     * Changes the caller's ClueListReq in place: userid, platformid and a page size of 20
     * overwrite whatever it held before it is serialized.
     */
    private HashMap<String,String> getClueListParams(ClueListReq ccm){
            HashMap<String,String> map=new HashMap<String,String>();
            ccm.setUserid(SharedUtil.getString("netWork"));
            ccm.setPlatformid(SharedUtil.getString("platformId"));
            ccm.setPageSize("20");
            map.put("params", StringUtil.getEncrypt(ccm.toJson()));
            return map;
    }
    
    /**
     * info is encrypted exactly as passed, so the caller supplies the whole body; both the confirm
     * and the place-check requests use this.
     */
    private Map<String,String> getConfirmInfoParams( String info){
        HashMap<String, String> params=new HashMap<String, String>();
        params.put("params",StringUtil.getEncrypt(info));
        return  params;
    }
    /*
     * 线索列表参数，startTime 为空时不带时间范围
     * */
    private Map<String, String> getClueListParams(String isToday,String startTime,String endTime) {
        HashMap<String, String> map;
        map=new HashMap<String,String>();
        ClueListReq cf = new ClueListReq();
        cf.setUserid(SharedUtil.getString("netWork"));
        cf.setPlatformid(SharedUtil.getString("platformId"));
        cf.setIsToday(isToday);
        // Only null skips the time range; an empty startTime still gets the suffix. When startTime
        // is given, endTime is used too, so callers must pass both; a day value d is sent as d
        // followed by 00:00:00 at both ends.
        if(startTime!=null){
            cf.setStartTime(startTime+" 00:00:00");
            cf.setEndTime(endTime+" 00:00:00");
        }
        map.put("params", StringUtil.getEncrypt(cf.toJson()));
        return map;
    }
    
    private Map<String, String> getTalkParams(TalkModel tm){
        HashMap<String, String> map;
        map=new HashMap<String,String>();
        map.put("params", StringUtil.getEncrypt(tm.toJson()));
        return map;
    }
   
    /**
     * Request codes handed to makePostRequest; each is used by exactly one public method below.
     */
    public static final int GET_CLUE_LIST = 1;
    public static final int SEND_CLUE_CONFIRM_INFO = 4;
    public static final int SEND_CLUE_CHECK_INFO = 5;
    public static final int GET_CLUE_POOL = 6;
    public static final int GET_CLUE_ILLEGAL = 8;
    public static final int SEND_TALK = 9;
    public static final int SEND_INQUIRY = 10;
    public static final int GET_SPOT_SERVICE_CHECKED_LIST = 11;
    public static final int GET_SPOT_SERVICE_CHECKED_DETAIL = 12;
    public static final int UPDATE_CLUE_STATUS = 18;
    /*
     * 获取违法线索列表
     * */
    public void getClueList(ServerRequestManager net ,ClueListReq ccm){
        // Uses the ClueListReq overload, so filter and paging fields come from the caller's object
        // while identity and page size are set by the builder.
        net.makePostRequest(
        		WebServiceConstant.getIsecBaseMethordStr("getIllegalClueList"), 
                getClueListParams(ccm), GET_CLUE_LIST);
    }
    /*
     *确认线索
     * */
    public void sendConfirmInfo(ServerRequestManager net , String info){
        net.makePostRequest(
        		WebServiceConstant.getIsecBaseMethordStr("confirmIllegalClue"), 
                getConfirmInfoParams(info), SEND_CLUE_CONFIRM_INFO);
    }
    /*
     * 场所检查
     * */
    public void sendCheckInfo(ServerRequestManager net , String info){
        net.makePostRequest(
        		WebServiceConstant.getIsecBaseMethordStr("placeCheck"), 
                getConfirmInfoParams(info), SEND_CLUE_CHECK_INFO);
    }
    /*
     * 获取违法线索总览列表
     * */
    public void getCluePool(ServerRequestManager net ,String isToday,String startTime,String endTime){
        // Resolves to the three-String overload; a null startTime leaves the time range out of the
        // request.
        net.makePostRequest(
        		WebServiceConstant.getIsecBaseMethordStr("getIllegalClueOverviewList"), 
                getClueListParams(isToday,startTime,endTime), GET_CLUE_POOL);
    }
    /*
     * 获取违法线索总览
     **/
    public void getClueIllegal(ServerRequestManager net ) {
        // Fixed isToday value "1" with null times, so this request never carries a time range.
        net.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("getIllegalClueOverview"),
                getClueListParams("1",null,null), GET_CLUE_ILLEGAL);
    }
    
    /*
     * 谈话笔记
     * */
    public void sendTalk(ServerRequestManager net ,TalkModel tm){
        net.makePostRequest(
        		WebServiceConstant.getIsecBaseMethordStr("saveElectronicsNotes"), 
                getTalkParams(tm), SEND_TALK);
    }
    /*
     * 询问笔录
     * */
    public void sendInquiry(ServerRequestManager net ,InquiryModel inquiryModel){
        HashMap<String, String> map;
        map=new HashMap<String,String>();
        // Built inline rather than through a helper, with the same single params entry that
        // getTalkParams produces.
        map.put("params", StringUtil.getEncrypt(inquiryModel.toJson()));
        net.makePostRequest(
        		WebServiceConstant.getIsecBaseMethordStr("saveAskRecoed"), map, SEND_INQUIRY);
    }
    /*
     * 获取现场检查列表
     * */
    public void getSpotServiceCheckedList(ServerRequestManager net ,String key ,String startTime,String endTime, String placeCode, int pageIndex){
        HashMap<String, String> map;
        map=new HashMap<String,String>();
        HashMap<String,String> data = new HashMap<String, String>();
        // keyword, serviceCode and the start and end times go in as given, with no time suffix
        // appended, unlike getCluePool.
        data.put("keyword", key);
        data.put("serviceCode", placeCode);
        data.put("startTime", startTime);
        data.put("endTime", endTime);
        data.put("userid", SharedUtil.getString("netWork"));
        data.put("platformid", SharedUtil.getString("platformId"));
        data.put("pageIndex", String.valueOf(pageIndex));
        // Page size is fixed at 10 here, while the ClueListReq builder uses 20.
        data.put("pageSize", "10");
        map.put("params", StringUtil.getEncrypt(Utils.entityToJsonString(data)));
        net.makePostRequest(
        		WebServiceConstant.getIsecBaseMethordStr("getSpotServiceCheckedList"), 
                map, GET_SPOT_SERVICE_CHECKED_LIST);
    }
    
    public void getSpotServiceCheckedDetail(ServerRequestManager net, String id) {
        HashMap<String, String> map;
        map=new HashMap<String,String>();
        HashMap<String,String> data = new HashMap<String, String>();
        data.put("id",id);
        data.put("userid", SharedUtil.getString("netWork"));
        data.put("platformid", SharedUtil.getString("platformId"));
    	map.put("params", StringUtil.getEncrypt(Utils.entityToJsonString(data)));
    	net.makePostRequest(
    			WebServiceConstant.getIsecBaseMethordStr("getSpotServiceCheckedDetail"), 
				map, GET_SPOT_SERVICE_CHECKED_DETAIL);
    }

    // 更新线索状态
	public void updateClueStatus(ServerRequestManager net,HashMap<String, String> params) {
		HashMap<String, String> map;
        map=new HashMap<String,String>();
        // Writes userid and platformid into the caller's map, replacing any existing values; they
        // remain in that map after the call.
        params.put("userid", SharedUtil.getString("netWork"));
        params.put("platformid", SharedUtil.getString("platformId"));
        map.put("params", StringUtil.getEncrypt(
					Utils.entityToJsonString(params)));
		net.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("saveOverTimeInfo"),
				map, UPDATE_CLUE_STATUS);
	}
}
