/*
 * Checks runtime permissions and opens a settings screen where denied ones can be granted.
 * lacksPermissions runs each name through lacksPermission, which asks ContextCompat.
 * startAppSettings picks the settings intent based on the device manufacturer.
 */
package com.quateno.permissionlibrary.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

public class PermissionUtil {

    /**
     * Returns true as soon as one permission is denied and stops scanning. With no permissions
     * passed the loop never runs and the result is false.
     */
    public static boolean lacksPermissions(Context mContexts, String... permissions) {
        boolean isNeedToRequestPermissions = false;
        for (String permission : permissions) {
            if (lacksPermission(mContexts, permission)) {

                isNeedToRequestPermissions = true;
                break;
            }
        }
        return isNeedToRequestPermissions;
    }


    /**
     * 判断是否缺少权限
     */
    private static boolean lacksPermission(Context context, String permission) {
        // Only PERMISSION_DENIED counts as lacking, so any other result is treated as held.
        return ContextCompat.checkSelfPermission(context.getApplicationContext(), permission) ==
                PackageManager.PERMISSION_DENIED;
    }


    /**
     * 跳转到当前应用的设置界面
     */
    public static void startAppSettings(Context context) {
        Intent intent = new Intent();
        // A null manufacturer becomes an empty string so the check below falls to the else branch.
        // Lowercasing makes the match ignore case.
        String MANUFACTURER = Build.MANUFACTURER != null ? Build.MANUFACTURER.toLowerCase() : "";
        if ("xiaomi".equals(MANUFACTURER)) {
            // On xiaomi devices the general settings screen opens instead of this app's details
            // page.
            intent.setAction("android.settings.SETTINGS");
            context.startActivity(intent);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package: URI aims the details screen at this app's own package.
            intent.setData(Uri.parse("package:" + context.getApplicationContext().getPackageName()));
            context.startActivity(intent);
        }
    }

}
