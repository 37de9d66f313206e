/*
 * Renames and deletes files given as path strings, reporting success as a boolean.
 */
package com.quateno.recordlibrary.utils;

import android.text.TextUtils;

import java.io.File;

/**
 * 文件工具类
 */

public final class FileUtil {
    public static boolean rename(String oldPath, String newPath) {
        // Empty or null paths give false before any File is built.
        if (TextUtils.isEmpty(oldPath) || TextUtils.isEmpty(newPath)) {
            return false;
        }

        File file = new File(oldPath);
        File newFile = new File(newPath);

        // A missing source gives false without trying the rename.
        return file.exists() && file.renameTo(newFile);
    }

    public static boolean delete(String path) {
        // A null path makes the File constructor throw NullPointerException, because this method
        // has no empty check like rename.
        File file = new File(path);
        return file.exists() && file.delete();
    }

    private FileUtil() {
    }
}
