/*
 * Builds the encrypted parameters for binding an account on a platform and posts them through a
 * ServerRequestManager with request code YIDA_BIND_ISEC. The value stored under netWork, the
 * account name, password and platform number go into a BindModel. Its JSON is encrypted into a
 * fresh map under key params on every call, so no state is shared between requests.
 */
package com.dralatec.params;

import com.dralatec.WebServiceConstant;
import com.dralatec.model.login.BindModel;
import com.dralatec.net.ServerRequestManager;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;

import java.util.HashMap;

/**
 * 绑定平台账号的请求参数等
 */
public class BindServerManager {
    public static final  int YIDA_BIND_ISEC = 66;
    private static BindServerManager mBindServerManager = null;
    
    private BindServerManager(){

    }
    
    /**
     * The constructor is private, so this lazily created instance is the only one.
     */
    public static BindServerManager get(){
        if(mBindServerManager == null){
            mBindServerManager=new BindServerManager();
        }
        return mBindServerManager;
    }
    /**
     * 绑定平台账号的请求参数设置
     * */
    public HashMap<String, String> getBindParams(String memberName,String password,String platFormNum){
        HashMap<String,String> map=new HashMap<String, String>();
        BindModel bm=new BindModel();
        bm.setUserid(SharedUtil.getString("netWork"));
        bm.setIsecAccount(memberName);
        bm.setIsecPassword(password);
        bm.setPlatformid(platFormNum);
        map.put("params", StringUtil.getEncrypt(bm.toJson()));
        return map;
    }
    
    public void bind(ServerRequestManager net ,String memberName,String password,String platFormNum){
        net.makePostRequest(WebServiceConstant.getIsecBaseMethordStr("checkIsecAcct"), getBindParams( memberName, password, platFormNum), YIDA_BIND_ISEC);
    }
    
}
