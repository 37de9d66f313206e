/*
 * Posts form parameters with a new afinal FinalHttp client on each call and reports the string
 * reply or the error to one OnNetWorkListener. Each report carries the caller's requestType, so a
 * single listener can tell several requests apart.
 */
package com.dralatec.net;

import com.dralatec.interfaces.OnNetWorkListener;
import com.dralatec.util.StringUtil;

import java.util.Map;
import java.util.Set;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class ServerRequestManager {
    private OnNetWorkListener netWork;
    private int timeOut;

    public void setOnNetwork(OnNetWorkListener netWork) {
        this.netWork = netWork;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public void makePostRequest(String url, Map<String, String> map, final int requestType) {
        AjaxParams params = new AjaxParams();
        if (map != null) {
            Set<String> keys = map.keySet();
            for (String key : keys) {
                String value = map.get(key);
                // A platformid key with an empty value, as judged by StringUtil.isEmptyString,
                // aborts before any network call and reports an error with an empty message;
                // entries already copied into params are dropped.
                if ("platformid".equals(key) && StringUtil.isEmptyString(value)) {
                    if (netWork != null) {
                        netWork.onErrorResponse("", requestType);
                    }
                    return;
                }
                params.put(key, value);
            }
        }
        FinalHttp http = new FinalHttp();
        // Timeout is given in seconds and defaults to 8: unset (0) gives 8000 ms, and
        // setTimeOut(5) gives 5000 ms.
        http.configTimeout(timeOut == 0 ? 8 * 1000 : timeOut * 1000);
        http.post(url, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                if (netWork != null) {
                    netWork.onResponse(t, requestType);
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, StringUtil.parseObject2String(strMsg));
                if (netWork != null) {
                    netWork.onErrorResponse(strMsg, requestType);
                }
            }
        });
    }
}
