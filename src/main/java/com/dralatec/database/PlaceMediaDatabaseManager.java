/*
 * Saves, deletes, updates and queries place media rows in the application's shared FinalDb through
 * one lazily created instance. The list methods loop over the single-item methods, and those skip
 * null items. Queries match a type and a place id and sort the newest creation time first.
 */
package com.dralatec.database;

import com.dralatec.YiDaApplication;
import com.dralatec.model.appinfo.PlaceMediaModel;
import com.yiyunlite.finaldb.FinalDb;

import java.util.List;

/**
 * 场所多媒体数据库操作类
 * <p>
 */
public class PlaceMediaDatabaseManager {
    /**
     * Public and static, and set from YiDaApplication.sFinalDb when the instance is first built.
     */
    public static FinalDb finalDb;
    private static PlaceMediaDatabaseManager sInstance;

    private PlaceMediaDatabaseManager() {

        initDb();
    }

    public static synchronized PlaceMediaDatabaseManager getInstance() {
        if (sInstance == null) {
            sInstance = new PlaceMediaDatabaseManager();
        }

        return sInstance;
    }

    private void initDb() {
        finalDb = YiDaApplication.sFinalDb;
    }


    /**
     * 插入场所多媒体列表
     *
     * @param list
     */
    public void insertPlaceMediaModelList(List<PlaceMediaModel> list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        for (PlaceMediaModel o : list) {
            insertPlaceMediaMode(o);
        }

    }

    /**
     * 插入场所多媒体
     *
     * @param PlaceMediaModel
     */
    public void insertPlaceMediaMode(PlaceMediaModel PlaceMediaModel) {
        if (PlaceMediaModel == null)
            return;
        finalDb.save(PlaceMediaModel);
    }

    /**
     * 删除场所多媒体列表
     *
     * @param list
     */
    public void deletePlaceMediaModeList(List<PlaceMediaModel> list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        for (PlaceMediaModel o : list) {
            deletePlaceMediaMode(o);
        }

    }

    /**
     * 删除场所多媒体
     *
     * @param PlaceMediaModel
     */
    public void deletePlaceMediaMode(PlaceMediaModel PlaceMediaModel) {
        if (PlaceMediaModel == null)
            return;
        finalDb.delete(PlaceMediaModel);
    }

    /**
     * 更新场所多媒体列表
     *
     * @param PlaceMediaModelList
     */
    public void updatePlaceMediaModelList(List<PlaceMediaModel> PlaceMediaModelList) {
        // Null items are skipped by updatePlaceMediaMode, but the list itself must not be null.
        for (int i = 0; i < PlaceMediaModelList.size(); i++) {
            updatePlaceMediaMode(PlaceMediaModelList.get(i));
        }
    }

    /**
     * 更新场所多媒体
     *
     * @param PlaceMediaModel
     */
    public void updatePlaceMediaMode(PlaceMediaModel PlaceMediaModel) {

        if (PlaceMediaModel == null)
            return;
        finalDb.update(PlaceMediaModel);
    }

    /**
     * 根据类型和场所ID查询场所多媒体
     *
     * @param type
     * @param placeID
     */
    public List<PlaceMediaModel> selectPlaceMediaModel(int type, String placeID) {
        // For example, type 2 and place p1 give: type='2' and placeID="p1" order by
        // date(createTime) desc,time(createTime) desc. The ordering is by date first and then by
        // time of day, both descending.
        StringBuilder sql_where = new StringBuilder();
        sql_where.append(" type='").append(type).append("'");
        sql_where.append(" and placeID=\"").append(escapeQuoted(placeID)).append("\"");
        sql_where.append(" order by date(createTime) desc,time(createTime) desc");
        return finalDb.findAllByWhere(PlaceMediaModel.class, sql_where.toString());
    }

    /**
     * Doubles double quotes, so a"b becomes a""b; null becomes the text null.
     */
    private static String escapeQuoted(String value) {
        return String.valueOf(value).replace("\"", "\"\"");
    }
}
