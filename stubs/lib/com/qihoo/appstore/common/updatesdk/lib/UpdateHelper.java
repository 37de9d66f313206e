// Stand-in for the Qihoo app-store update SDK (an app store is not rebuilt): there is never a
// newer version here, so an update check finds none.
package com.qihoo.appstore.common.updatesdk.lib;

import android.content.Context;
import android.widget.Toast;

public class UpdateHelper {

    private static final UpdateHelper INSTANCE = new UpdateHelper();
    private Context mContext;

    public static UpdateHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context, int themeColor) {
        mContext = context.getApplicationContext();
    }

    public void setDebugMode(boolean debug) {
    }

    /** Checks for a newer version of the package asked for by the user: there is none. */
    public void manualUpdate(String packageName) {
        if (mContext != null) {
            Toast.makeText(mContext, "已是最新版本", Toast.LENGTH_SHORT).show();
        }
    }
}
