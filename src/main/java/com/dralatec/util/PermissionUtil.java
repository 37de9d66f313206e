/*
 * Reports whether any of several runtime permissions is denied, checking each one with
 * ContextCompat against the application context.
 */
package com.dralatec.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * 权限工具类
 */

public class PermissionUtil {

    /**
     * 判断权限数组中是否有缺少的权限
     */
    public static boolean lacksPermissions(Context context, String... permissions) {
        // Stops at the first denied permission; an empty argument list returns false.
        boolean flag = false;

        for (String permission : permissions) {
            if (lacksPermission(context, permission)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * 判断是否缺少权限
     */
    private static boolean lacksPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context.getApplicationContext(), permission) == PackageManager.PERMISSION_DENIED;
    }
}
