/*
 * An SQLite helper that keeps one table mapping a URL to a local cache file path, with the time
 * the row was inserted. Both addCacheFile and removeCacheFile first call getUrlInfo to find the
 * row id for the url and then update or delete by that id. Because of this, adding an existing url
 * updates its path instead of inserting a second row. The schema sets no uniqueness on url, and
 * getUrlInfo reads only the first matching row.
 */
package com.dralatec.util.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.format.DateFormat;

import java.sql.Timestamp;

public class CacheFilesDatabase extends SQLiteOpenHelper {

    static final String TABLE_NAME = "file_indexes";

    /**
     * Written with Android's DateFormat; this layout is also what Timestamp.valueOf parses in
     * getUrlInfo, so stored times read back.
     */
    static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public CacheFilesDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // An "integer primary key" column is SQLite's rowid alias, so id is assigned on insert
        // because addCacheFile never supplies it.
        db.execSQL("create table if not exists " + TABLE_NAME + "(id integer primary key," +
                "url varchar,path varchar,lastAccessTime DATETIME)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * remove the cache record corresponding to the specified URL
     *
     * @param url refers to the specified HTTP URL address which relating to the
     *            cache record you want to remove
     * @return cached file path of the removed record, or null if nothing was removed
     */
    public String removeCacheFile(String url) {
        CacheInfo cacheInfo = this.getUrlInfo(url);
        if (cacheInfo == null) {
            return null;
        }
        SQLiteDatabase db = this.getWritableDatabase();
        String where = "id = ?";
        String whereValue[] = {cacheInfo.id};
        int num = db.delete(TABLE_NAME, where, whereValue);
        // A path is returned only when a row was actually deleted.
        return (num == 0) ? null : cacheInfo.cachePath;
    }

    public boolean addCacheFile(String url, String path) {
        boolean result;
        CacheInfo cacheInfo = this.getUrlInfo(url);
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        if (cacheInfo != null) {
            String where = "id = ?";
            String whereValue[] = {cacheInfo.id};
            cv.put("path", path);
            // An update changes only path; lastAccessTime keeps the value set at insert.
            int num = db.update(TABLE_NAME, cv, where, whereValue);
            result = num > 0;
        } else {
            cv.put("url", url);
            cv.put("path", path);
            cv.put("lastAccessTime",
                    DateFormat.format(TIME_FORMAT, System.currentTimeMillis())
                            .toString());
            // insert returns -1 on failure, so any non-negative row id counts as success.
            result = db.insert(TABLE_NAME, null, cv) >= 0;
        }
        return result;
    }

    public CacheInfo getUrlInfo(String url) {
        SQLiteDatabase db = this.getReadableDatabase();
        String columns[] = {"id", "url", "path", "lastAccessTime"};
        String where = "url = ?";
        String whereValue[] = {url};
        Cursor cs = db.query(TABLE_NAME, columns, where, whereValue, null,
                null, null);
        CacheInfo tmp = null;
        if (cs != null) {
            if (cs.getCount() > 0) {
                cs.moveToFirst();
                tmp = new CacheInfo();
                // The integer id is read back as a string so it can be passed directly as a bind
                // argument for update and delete.
                tmp.id = cs.getString(0);
                tmp.url = cs.getString(1);
                tmp.cachePath = cs.getString(2);
                tmp.lastAccessTime = Timestamp.valueOf(cs.getString(3));
            }
            cs.close();
        }
        return tmp;
    }

    /**
     * An inner non-static class, so each instance keeps a reference to its enclosing database
     * helper.
     */
    public class CacheInfo {
        public String id;

        public String url;

        public String cachePath;

        public Timestamp lastAccessTime;
    }

}
