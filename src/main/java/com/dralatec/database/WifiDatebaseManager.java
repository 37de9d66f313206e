/*
 * Keeps Wi-Fi records in a separate database file, wifi.db, rather than in the application's
 * shared FinalDb. That file is opened when the single lazily created instance is built. Records
 * are saved, deleted or updated one at a time, and looked up by access point MAC with the latest
 * capture first.
 */
package com.dralatec.database;

import com.dralatec.YiDaApplication;
import com.dralatec.model.wifi.WifiModel;
import com.yiyunlite.finaldb.FinalDb;

import java.util.List;

public class WifiDatebaseManager {
    private static WifiDatebaseManager sInstance;
    private static FinalDb sFinalDb;

    private WifiDatebaseManager() {
        initDB();
    }

    public static synchronized WifiDatebaseManager getInstance() {
        if (null == sInstance) {
            sInstance = new WifiDatebaseManager();
        }
        return sInstance;
    }

    /**
     * 初始化数据库
     */
    private void initDB() {
        // Runs from the constructor, so the application instance must already exist on the first
        // getInstance call.
        sFinalDb = FinalDb.create(YiDaApplication.getAppInstance(), "wifi.db");
    }

    /**
     * 保存wifi信息集合
     *
     * @param wifiInfoList
     */
    public void saveWifiInfoList(List<WifiModel> wifiInfoList) {
        if (wifiInfoList == null || wifiInfoList.size() <= 0) {
            return;
        }
        for (WifiModel wifiInfo : wifiInfoList) {
            saveWifiInfo(wifiInfo);
        }
    }

    /**
     * 保存wifi信息
     *
     * @param wifiInfo
     */
    public void saveWifiInfo(WifiModel wifiInfo) {
        if (wifiInfo == null)
            return;
        sFinalDb.save(wifiInfo);
    }

    /**
     * 删除wifi信息
     *
     * @param wifiInfo
     */
    public void deleteWifiInfo(WifiModel wifiInfo) {
        if (wifiInfo == null)
            return;
        sFinalDb.delete(wifiInfo);
    }

    /**
     * 更新wifi信息
     *
     * @param wifiInfo
     */
    public void updateWifiInfo(WifiModel wifiInfo) {
        if (wifiInfo == null)
            return;
        sFinalDb.update(wifiInfo);
    }

    /**
     * 根据MAC地址查询wifi信息
     *
     * @param mac
     */
    public List<WifiModel> getWifiInfoList(String mac) {
        StringBuilder strWhere = new StringBuilder();
        // Single quotes are doubled, so a'b gives apMac='a''b'. A null mac gives apMac='null'.
        strWhere.append("apMac='").append(String.valueOf(mac).replace("'", "''")).append("'");
        // The third argument orders the results by captureTime, newest first.
        return sFinalDb.findAllByWhere(WifiModel.class, strWhere.toString(), "captureTime DESC");

    }


}
