/*
 * Carries the values for binding a user to an account as strings: user id, network account and
 * password, channel id and a separate bind id. toJson passes the whole object to
 * Utils.entityToJsonString, so the JSON includes every field that was set before the call.
 */
package com.dralatec.model.login;

import com.dralatec.util.Utils;

import java.io.Serializable;

public class BindModel implements Serializable {
    private String userid;
    private String isecAccount;//上网账号
    private String isecPassword;//密码
    private String platformid;//通信通道
    private String yidaBindid;
    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getIsecAccount() {
        return isecAccount;
    }

    public void setIsecAccount(String isecAccount) {
        this.isecAccount = isecAccount;
    }

    public String getIsecPassword() {
        return isecPassword;
    }

    public void setIsecPassword(String isecPassword) {
        this.isecPassword = isecPassword;
    }

    public String getPlatformid() {
        return platformid;
    }

    public void setYidaBindid(String yidaBindid){ this.yidaBindid = yidaBindid; }

    public String getYidaBindid(){ return yidaBindid; }

    public void setPlatformid(String platformid) {
        this.platformid = platformid;
    }

    public String toJson() {
        // Reads the fields as they stand at call time; fields never set stay null.
        return Utils.entityToJsonString(this);
    }
}
