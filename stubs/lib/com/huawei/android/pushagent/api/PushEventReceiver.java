// Stand-in for the Huawei push SDK (a push service is not rebuilt): hands the broadcasts of
// PushManager to the app's callbacks.
package com.huawei.android.pushagent.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.android.pushagent.PushReceiver;

public class PushEventReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        if (PushReceiver.ACTION_TOKEN.equals(intent.getAction())) {
            onToken(context, extras.getString(PushReceiver.EXTRA_TOKEN), extras);
        } else if (PushReceiver.ACTION_EVENT.equals(intent.getAction())) {
            onEvent(context, PushReceiver.Event.valueOf(extras.getString(PushReceiver.EXTRA_EVENT)), extras);
        }
    }

    public void onToken(Context context, String token, Bundle extras) {
    }

    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        return false;
    }

    public void onEvent(Context context, PushReceiver.Event event, Bundle extras) {
    }
}
