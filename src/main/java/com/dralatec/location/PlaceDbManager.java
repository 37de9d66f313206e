/*
 * Lazily created singleton that borrows the application's FinalDb and looks up a stored place by
 * id. recycle drops both the instance and the database reference, and the next getInstance picks
 * up the application's database again.
 */
package com.dralatec.location;

import com.dralatec.YiDaApplication;
import com.dralatec.model.PlaceDetailsResult;
import com.yiyunlite.finaldb.FinalDb;

import java.util.List;

public class PlaceDbManager {

    public static FinalDb finalDb;
    private static PlaceDbManager sInstance;

    private PlaceDbManager() {
        initDb();
    }

    public static synchronized PlaceDbManager getInstance() {
        if (sInstance == null) {
            sInstance = new PlaceDbManager();
        }
        return sInstance;
    }

    /**
     * 初始化数据库
     */
    private void initDb() {
        finalDb = YiDaApplication.sFinalDb;
    }

    public static void recycle() {
        if (sInstance != null) {
            sInstance = null;
            finalDb = null;
        }
    }

    /**
     * 获取单个场所信息
     * @param placeId 主键
     * @return PlaceDetailsResult
     */
    public PlaceDetailsResult selectPlace(int placeId) {
        PlaceDetailsResult placeDetailsResult = null;
        StringBuilder sql_where = new StringBuilder();
        // Builds the clause " id=7" for placeId 7; the first matching row is returned, or null
        // when none match.
        sql_where.append(" id=").append(placeId).append("");
        List<PlaceDetailsResult> resultList = finalDb.findAllByWhere(PlaceDetailsResult.class, sql_where.toString());
        if (resultList != null && resultList.size() > 0) {
            placeDetailsResult = resultList.get(0);
        }
        return placeDetailsResult;
    }

}
