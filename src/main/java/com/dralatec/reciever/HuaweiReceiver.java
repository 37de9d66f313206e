/*
 * Receives callbacks from the push agent library: it saves the registration token, ignores
 * pass-through messages and turns notification taps into sticky EventBus events. On a tap it
 * cancels the shown notification by its id, parses the pushMsg extra as a JSON array, takes the
 * customInfo field of its first element and builds a CustomInfoModel from it. When the model's
 * action is one of the listed codes, a MessageEvent carrying the alarm fields is posted as a
 * sticky event.
 */
package com.dralatec.reciever;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.huawei.android.pushagent.PushReceiver;
import com.huawei.android.pushagent.api.PushEventReceiver;
import com.dralatec.eventbus.MessageEvent;
import com.dralatec.model.CustomInfoModel;
import com.dralatec.util.SharedUtil;
import com.dralatec.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HuaweiReceiver extends PushEventReceiver {

    /**
     * Action codes compared with CustomInfoModel.getAction(); every code from 3 to 11 leads to the
     * same sticky event.
     */
    public static final String NOTICE_ACTION = "3";
    public static final String CLUE_ACTION = "4";
    public static final String PHONE_LOST = "5";
    public static final String ALARM_INFO = "6";
    public static final String ALARM_FOR_OVER_24_HOUR = "7";
    public static final String ALARM_FOR_PLACE_OFF_LINE = "8";
    public static final String ALARM_FOR_QUALITY_OF_DATA = "9";
    public static final String ALARM_FOR_OTHERS = "10";

    public static final String WARNING = "11";


    public HuaweiReceiver() {
    }

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        // Each new token overwrites the value saved under this key.
        SharedUtil.saveString("huawei_push_token", token);
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        // Pass-through payloads are not read; only the notification events in onEvent are acted
        // on.
        return false;
    }

    @Override
    public void onEvent(Context context, PushReceiver.Event event, Bundle extras) {
        //判断是否是通知点击事件
        if (PushReceiver.Event.NOTIFICATION_OPENED.equals(event)
                || PushReceiver.Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            // A missing id yields 0, which skips the cancel below.
            int notifyId = extras.getInt("pushNotifyId", 0);

            if (0 != notifyId) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(notifyId);
            }
            String resultStr = extras.getString("pushMsg");
            try {
                // A malformed pushMsg, or an empty array at getJSONObject(0), throws JSONException
                // and ends in the catch, so no event is posted.
                JSONArray jsonArray = new JSONArray(resultStr);
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                resultStr = StringUtil.parseJson2String(jsonObject, "customInfo");
                CustomInfoModel mResult = CustomInfoModel.parseJson(resultStr);
                if(mResult!=null) {
                    // All listed cases fall through to the same event; any other action code posts
                    // nothing.
                    switch (mResult.getAction()) {
                        case ALARM_FOR_OTHERS:
                        case NOTICE_ACTION:
                        case CLUE_ACTION:
                        case PHONE_LOST:
                        case ALARM_INFO:
                        case ALARM_FOR_OVER_24_HOUR:
                        case ALARM_FOR_PLACE_OFF_LINE:
                        case ALARM_FOR_QUALITY_OF_DATA:
                        case WARNING:
                        MessageEvent messageEvent = new MessageEvent()
                                .setAction(mResult.getAction())
                                .setMessage(mResult.getAlarmMessage())
                                .setAlertId(mResult.getAlertId())
                                .setAlertType(mResult.getAlertType())
                                .setEdaList(mResult.getEdList());
                        // postSticky keeps this as the latest sticky MessageEvent, so subscribers
                        // that register after the tap still receive it.
                        EventBus.getDefault().postSticky(messageEvent);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs for every event, including ones not handled above, so the base receiver still
        // processes them.
        super.onEvent(context, event, extras);
    }
}
