/*
 * Gathers the app's shared constants in one class: string keys such as KICK_OFF_LINE, which
 * BaseActivity reads through SharedUtil.getBoolean, short string and int codes for statuses, types
 * and tabs, two database file names, and storage directories built from the external storage root
 * when the class is loaded. Most fields are static final primitives or string literals, so other
 * classes compile the value in and must be rebuilt if one changes. SDCARD_BASE_PATH,
 * IMAGE_FILE_BASE_PATH and IMAGE_NAME_ZIP are not final and are read at runtime instead. Codes are
 * strings compared by value, and the same value recurs in different groups.
 */
package com.dralatec;

import android.os.Environment;

public class AppConstant {
		
	/**
	 * BaseActivity.onHomeKeyCheck passes RECONNECT_TCP_LOGIN to BaseViewManager.reconnectTcp when
	 * the home key is pressed outside the login and registration screens.
	 */
	public static final int TO_MAINTAB_LOGIN = 9988;
	public static final int RECONNECT_TCP_LOGIN = 9999;
	
	
	public static final String PROBE_IP = "probe_ip";
	/**
	 * Starts with a space, so appending it to a date-only string in yyyy-MM-dd form gives a date
	 * and a midnight time separated by a single space.
	 */
	public static final String DEFAULT_TIME = " 00:00:00";
	/**
	 * 设备编号
	 */
	public static final String DEVICE_CODE = "device_code";
	
	public static final String BRANCH_CONDITION_EXPLAIN = "5";
	public static final String BRANCH_INSPECTION_TOTAL = "6";
	
	public static final String PHONE_IP = "phone_ip";
	public static final String PHONE_MAC = "phone_mac";
	/**
	 *  所属单位类型 0是所 1是中支（分） 2是市支
	 */
	public static final String OWN_UNIT_STATION_TYPE = "0";
	public static final String OWN_UNIT_BRANCH_TYPE = "1";
	public static final String OWN_UNIT_CITY_TYPE = "2";
	
	/**
	 * 探针类型  1:spreadtrum  2:mobile   3:qualcomm （ 如果是3表示要用参数2的url来缓存heap文件）
	 */
	public static final String PROBE_TYPE = "probe_type";
	/**
	 *  协同操作  统一值
	 */
	public static final String YEARLY_CHECK_SJ_TO_CHECK = "3";				//市支年检批复给分支
	public static final String YEARLY_CHECK_SJ_TO_REVOKE = "2";				//市支撤销年检给分支
	
	public static final String UNIT_CHANGE_SJ_CHECK = "1";					//市支变更审批
	public static final String UNIT_CHANGE_SJ_REVOKE = "2";					//市支变更撤销给分支
	public static final String UNIT_CHANGE_TO_CHECK = "18";					//市支待变更确认
	/**
	 *  直属单位的登入信息 
	 */
	public static final String CURRENT_UNIT = "_unitName";
	public static final String CURRENT_UNIT_ID = "_unit";
	public static final String PLACE_CODE = "place_code";
	public static final String SYSTEM_IDS = "system_ids";

	public static final String TYPE_YIDA_INTERBAR = "2";
	public static final String TOKEN = "token";
	public static final String CATEGORY_CMD = "good_cmd";
	public static final String ACTION_GET_CMD = "give_me_cmd";
	
	public static final String PHONE_INFO = "phoneInfo";
	
	
	/**
	 * 阵地的在线状态
	 */
	public static final String PLACE_ONLINE_STATUS = "1";//在线
	
	public static final String PLACE_OFFLINE_STATUS = "0";//离线
	
	public static final String PLACE_EXCEPTION_STATUS = "2";//异常
	
	public static final String HUAWEI_PUSH_TOKEN = "huawei_push_token";
	
	public static final String APP_CODE = "ePolice";
	public static final String APP_ID = "appId";
	
	public static final String USER_PHONE = "userPhone";
	public static final String USER_ACCOUNT = "timeOut";
	public static final String USER_PWD = "netName";
	public static final String USER_NAME = "userName";
	
	public static final String LOGIN_PLATFORM_ID = "loginPlatformId";
	public static final String PLATFORM_ID = "platformId";
	public static final String PLATFORM_NAME = "platformName";
	
	public static final String YIDA_ID = "netWork";
	
	public static final String CHECK_IN_STATUS = "check_in_status";
	
	public static final String SNIFFING_SWITCH = "sniffingSwitch";
	
	public static final String HEART_HOST = "t_host";
	public static final String HEART_PORT = "t_port";
	/**
	 * Key of a boolean flag read by BaseActivity.onResume; while it is true, every BaseActivity
	 * that resumes starts KickOffLineActivity.
	 */
	public static final String KICK_OFF_LINE = "kick_off_line";
	public static final int HEART_CONNECT_SUCCESS = 200;
	public static final int HEART_OFF_LINE = 20001;
	public static final String SHARE_QR_URL = "http://nws.share-host.example/yj.html";
	
	/**
	 * Resolved once, during class initialization, from Environment.getExternalStorageDirectory().
	 * Every path constant below is concatenated from it at that moment, so reassigning this field
	 * later does not change them. It must also stay declared above them, since a static
	 * initializer that reads a later-declared static field by its simple name does not compile.
	 */
	public static String SDCARD_BASE_PATH = Environment
			.getExternalStorageDirectory().getAbsolutePath();
	
	/**
	 * With a base of /storage/emulated/0 this gives
	 * /storage/emulated/0/com.dralatec/VedioFiles/. The trailing slash lets file names be
	 * appended directly.
	 */
	public static final String VEDIO_FILES_PATH = SDCARD_BASE_PATH
			+ "/com.dralatec/VedioFiles/";
	/**
	 * Built the same way as VEDIO_FILES_PATH, so each of these four directories ends with a slash
	 * and keeps the value SDCARD_BASE_PATH had at class load.
	 */
	public static final String VEDIO_FIRSTFRAME_PIC_PATH = SDCARD_BASE_PATH
			+ "/com.dralatec/VedioFirstFramePic/";
	public static final String PIC_FILES_INTERIM_PATH = SDCARD_BASE_PATH
			+ "/com.dralatec/InterimPicFiles/";	//用于存放待编辑过的图片
	public static final String PIC_FILES_PATH = SDCARD_BASE_PATH
			+ "/com.dralatec/PicFiles/";
	public static final String RECORD_FILES_PATH = SDCARD_BASE_PATH
			+ "/com.dralatec/RecordFiles/";

	/**
	 * Distinct int codes 1 to 3 for image, record and video files; being compile-time constants
	 * they can serve as switch case labels.
	 */
	public static final int TYPE_FILE_IMAGE = 1;
	public static final int TYPE_FILE_RECORD = 2;
	public static final int TYPE_FILE_VEDIO = 3;
	
	/**
	 * Lives under com.yida, not com.dralatec, and is not final, so code can reassign it at
	 * runtime.
	 */
	public static String IMAGE_FILE_BASE_PATH = SDCARD_BASE_PATH+"/com.yida/patrolPhoto/";
	/**
	 * A bare file name with no directory part; like IMAGE_FILE_BASE_PATH it is not final and can
	 * be reassigned.
	 */
	public static String IMAGE_NAME_ZIP = "photos.zip";
	

	/**
	 * 0 一分钟 1 扫描到二维码
	 */
	public static final int DYNAMIC_PWD_ON_TICK = 0;
	/**
	 * Unlike most codes here these two are ints, so they are compared with == rather than equals.
	 */
	public static final int DYNAMIC_PWD_ON_FINISH = 1;
	public static final String DYNAMIC_PWD_KEY = "dynamicPwd";
	public static final String DYNAMIC_PWD_TIME_KEY = "dynamicPwdTime";
	public static final String SCAN_RESULT = "codedContent";
	public static final String SCAN_BITMAP = "codedBitmap";
	public static final String IS_QR_CODE_EXPIRE = "1";	//返回动态密码的时候返回的字段,"1" 为动态密码 

	/**
	 * 立案状态
	 */
	public static final String ALARM_UNPROCESS = "0";							//未处理
	/**
	 * Values repeat across groups: "1" is ALARM_PROCESSED, ALARM_TYPE_TERRORIST and
	 * ALARM_DATA_QUALITY alike, so a code has meaning only together with the field or request it
	 * came from.
	 */
	public static final String ALARM_PROCESSED = "1";							//已立案
	/**
	 * 立案类型
	 */
	public static final String ALARM_TYPE_TERRORIST = "1";						//三级预警报警
	public static final String ALARM_TYPE_SAFEGUARD = "2";						//反扒防劫报警
	public static final String ALARM_TYPE_PROPERTY = "3";						//警亭警械箱报警
	public static final String ALARM_TYPE_OTHER = "4";							//其他
	public static final String ALARM_DATA_QUALITY = "1";						//资料不全
	public static final String ALARM_PLACE_OFFLINE = "2";						//阵地已被撤

	public static final String ALARM_TIMEOUT_MACHINE = "0";						//3分钟超时
	/**
	 * 阵地待办类型
	 */
	public static final String ALARM_TAB_CURRENT_DAY =  "1";					//当天未处理
	public static final String ALARM_TAB_CURRENT_MONTH = "2";					//本月未处理
	public static final String ALARM_TAB_HISTORY = "3";							//历史遗留	
	
	/**
	 * 分支待办标签
	 */
	public static final String BRANCH_TO_ANNUAL = "fj_a";					//未年检
	public static final String BRANCH_ALREADY_SUBMIT = "fj_b";				//已提交（已年检）
	public static final String BRANCH_CHECKED = "fj_c";						//分支已批复
	public static final String BRANCH_ALL_INSPECTION = "fj_d";				//全部年检内容
	
	/**
	 * 市支待办标签
	 */
	public static final String CITY_TO_CHECK = "sj_a";						//未审核(有市支管辖的单位立案)
	public static final String CITY_CHECKED = "sj_b";						//已审核
	public static final String CITY_NOT_JOIN_CHECK = "sj_c";				//不参与年检（市支没有权限管辖的单位立案）
	public static final String CITY_ALL_CHECK = "sj_d";						//市支年检内容
	public static final String CITY_CHECK_TOTAL = "11";						//市支年检内容
	
	/**
	 * 线索待办类型
	 */
	public static final String CLUE_CURRENT_DAY = "1";						//当天未处理
	public static final String CLUE_HISTORY = "0";							//历史遗留
	public static final String CLUE_UNCHECK = "";							//未审核
	public static final String CLUE_CHECKED = "1";							//已审核
	public static final String CLUE_ALL = "";								//全部
	public static final String CLUE_OWN_AREA = "0";							//所属辖区线索
	public static final String CLUE_OUT_AREA = "1";							//不属于本辖区
	public static final String CLUE_CHECKED_TITLE_TYPE = "2";				//已审核类型公告
	
	/**
	 *  开店状态
	 */
	public static final String OPEN_BAR_NEW = "0";							//新增
	/**
	 * The values jump from "0" to "32", so they are codes to compare as strings, not indexes or
	 * counts.
	 */
	public static final String OPEN_BAR_SJ_CHECK = "32";					//待检
	public static final String OPEN_BAR_CHECK_PASS = "33"; 					//审核通过
	public static final String OPEN_BAR_CHECK_UNPASS = "34";  				//不通过
	
	/**
	 *  服务器端查询用的自定义
	 */
	public static final String T_AREA= "t_area";
	public static final String T_LEADER = "t_leader";
	public static final String T_LEADER_PHONE = "t_leader_phone";
	public static final String T_REMARK = "t_remark";

	/**
	 * Package-private, unlike the other constants, so only classes in com.dralatec can read it.
	 */
	static final String DB_NAME = "place.db";
	public static final String SNIFFING_DB_NAME = "wifi.db";

	public static final String SIGNATURE_FOLDER = "SignaturePad";
	
	/**
	 * 数据库中操作的关键字
	 */
	public static final String KEY_ESOU_CERTIFICATE_TYPE 	= "certificateType";
	public static final String KEY_ESOU_CERTIFICATE_CODE 	= "certificateCode";
	public static final String KEY_ESOU_ACCOUNT 			= "account";
	public static final String KEY_ESOU_PROTOCOL_TYPE 		= "protocolType";
	public static final String KEY_ESOU_SID 				= "esouSid";
	public static final String KEY_ESOU_TYPE 				= "esouType";
	
	/**
	 * 	登录时，启动后台服务第一次登录时的标志
	 */
	public static final String FLAG_LOGIN_FIRST = "flagLoginFirst";
}
