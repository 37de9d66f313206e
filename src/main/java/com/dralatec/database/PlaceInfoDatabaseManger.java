/*
 * Stores place units and areas in the application's shared FinalDb through one lazily created
 * instance. Each list insert empties that model's table first, so the stored rows match the last
 * list given. Unit queries put an unsaved entry named 全部 at the front of the rows they return. The
 * area insert saves such an entry as a real row.
 */
package com.dralatec.database;

import com.dralatec.YiDaApplication;
import com.dralatec.model.policeMgr.PlaceInfoAreaModel;
import com.dralatec.model.policeMgr.PlaceInfoUnitModel;
import com.yiyunlite.finaldb.FinalDb;

import java.util.List;

public class PlaceInfoDatabaseManger {
    /**
     * Copied from YiDaApplication.sFinalDb once, when the single instance is built, so a later
     * change to that field is not seen here.
     */
    private static FinalDb finalDb;
    private static PlaceInfoDatabaseManger sInstance;

    private PlaceInfoDatabaseManger() {

        initDb();
    }

    private void initDb() {
        finalDb = YiDaApplication.sFinalDb;
    }

    public static synchronized PlaceInfoDatabaseManger getInstance() {
        if (sInstance == null) {
            sInstance = new PlaceInfoDatabaseManger();
        }

        return sInstance;
    }

    /**
     * The table is cleared before the input is checked, so a null or empty list leaves no units
     * stored.
     */
    public void insertPlaceUnitList(List<PlaceInfoUnitModel> list) {
        List<PlaceInfoUnitModel> deletelist = finalDb
                .findAll(PlaceInfoUnitModel.class);
        if (deletelist.size() > 0) {
            finalDb.deleteAll(PlaceInfoUnitModel.class);
        }
        if (list == null || list.size() <= 0) {
            return;
        }
        for (PlaceInfoUnitModel u : list) {
            insertPlaceUnit(u);

        }

    }

    public void insertPlaceUnit(PlaceInfoUnitModel unit) {
        if (unit == null)
            return;
        finalDb.save(unit);
    }

    public List<PlaceInfoUnitModel> selectUnitList() {
        List<PlaceInfoUnitModel> list = finalDb
                .findAll(PlaceInfoUnitModel.class);
        // The catch-all entry has empty ids and is never saved, and an empty table gets none. For
        // example, three stored units give four entries, with the catch-all at index 0.
        if (list != null && list.size() > 0) {
            PlaceInfoUnitModel placeInfoUnitModel = new PlaceInfoUnitModel();
            placeInfoUnitModel.setAreaId("");
            placeInfoUnitModel.setStationId("");
            placeInfoUnitModel.setStrationName("全部");
            list.add(0, placeInfoUnitModel);
        }
        return list;
    }

    public int selectUnitCount() {
        List<PlaceInfoUnitModel> list = finalDb
                .findAll(PlaceInfoUnitModel.class);
        // Counts stored rows only, so the catch-all from selectUnitList is not counted.
        return list != null?list.size():0;
    }

    public void insertPlaceAreaList(List<PlaceInfoAreaModel> list) {
        // Unlike the unit list, a null or empty list returns before anything is deleted, so the
        // old areas stay.
        if (list == null || list.size() <= 0) {
            return;
        }
        List<PlaceInfoAreaModel> deletelist = finalDb
                .findAll(PlaceInfoAreaModel.class);
        if (deletelist.size() > 0) {
            finalDb.deleteAll(PlaceInfoAreaModel.class);
        }
        PlaceInfoAreaModel placeInfoAreaModel = new PlaceInfoAreaModel();
        placeInfoAreaModel.setAreaId("");
        placeInfoAreaModel.setAreaName("全部");
        // This adds to the caller's list, so that list must allow add and it grows by one; the
        // catch-all is then saved like any other area.
        list.add(0, placeInfoAreaModel);
        for (PlaceInfoAreaModel u : list) {
            insertPlaceArea(u);
        }

    }

    public void insertPlaceArea(PlaceInfoAreaModel Area) {
        if (Area == null)
            return;
        finalDb.save(Area);
    }

    public List<PlaceInfoAreaModel> selectAreaList() {
        List<PlaceInfoAreaModel> list = finalDb
                .findAll(PlaceInfoAreaModel.class);
        return list;
    }

    /**
     * 获取区域下面的单位列表
     *
     * @param areaId
     * @return
     */
    public List<PlaceInfoUnitModel> selectUnitListByAreaId(String areaId) {
        List<PlaceInfoUnitModel> list = finalDb
                .findAllByWhere(PlaceInfoUnitModel.class, " areaId=\"" + escapeQuoted(areaId) + "\"");
        if (list != null && list.size() > 0) {
            PlaceInfoUnitModel placeInfoUnitModel = new PlaceInfoUnitModel();
            placeInfoUnitModel.setAreaId(areaId);
            placeInfoUnitModel.setStationId("");
            placeInfoUnitModel.setStrationName("全部");
            // Here the catch-all keeps the requested areaId.
            list.add(0, placeInfoUnitModel);
        }

        return list;
    }

    public PlaceInfoAreaModel getAreaInfoByAreaId(String areaId) {
        // Takes the first matching row, so an area with this id must be stored.
        return finalDb
                .findAllByWhere(PlaceInfoAreaModel.class, " areaId=\"" + escapeQuoted(areaId) + "\"").get(0);
    }

    /**
     * Doubles each double quote so the value stays inside the quoted literal: a"b becomes a""b. A
     * null value becomes the text null.
     */
    private static String escapeQuoted(String value) {
        return String.valueOf(value).replace("\"", "\"\"");
    }
}
