// Stand-in for the Huawei push SDK (a push service is not rebuilt): the device's push token, the
// same at every request, is broadcast to the app's push receiver.
package com.huawei.android.pushagent.api;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.huawei.android.pushagent.PushReceiver;

import java.util.UUID;

public class PushManager {

    public static void requestToken(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String token = UUID.nameUUIDFromBytes(("push" + androidId + context.getPackageName()).getBytes()).toString();
        context.sendBroadcast(new Intent(PushReceiver.ACTION_TOKEN)
                .setPackage(context.getPackageName())
                .putExtra(PushReceiver.EXTRA_TOKEN, token));
    }
}
