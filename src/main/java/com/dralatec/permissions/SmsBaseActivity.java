package com.dralatec.permissions;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.widget.EditText;

import com.dralatec.BaseActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <pre>
 *     desc   : 短信验证码自动填写
 * </pre>
 * A screen that asks for an SMS verification code: once the user allows reading SMS, the code of
 * an arriving message (its first 4 to 6 digits) is filled into the code field.
 */
public abstract class SmsBaseActivity extends BaseActivity {

    private static final Pattern CODE = Pattern.compile("(?<!\\d)(\\d{4,6})(?!\\d)");

    private EditText mSmsEt;
    private BroadcastReceiver mSmsReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new RxPermissions(this).request(Manifest.permission.RECEIVE_SMS).subscribe(granted -> {
            if (granted && mSmsReceiver == null) {
                mSmsReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        onSms(intent);
                    }
                };
                registerReceiver(mSmsReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (mSmsReceiver != null) {
            unregisterReceiver(mSmsReceiver);
            mSmsReceiver = null;
        }
        super.onDestroy();
    }

    /** @param smsEt the field the code of an arriving SMS is filled into */
    public void setSmsEt(EditText smsEt) {
        mSmsEt = smsEt;
    }

    private void onSms(Intent intent) {
        Object[] pdus = intent.getExtras() == null ? null : (Object[]) intent.getExtras().get("pdus");
        if (pdus == null || mSmsEt == null) {
            return;
        }
        StringBuilder body = new StringBuilder();
        for (Object pdu : pdus) {
            body.append(SmsMessage.createFromPdu((byte[]) pdu).getMessageBody());
        }
        Matcher matcher = CODE.matcher(body);
        if (matcher.find()) {
            mSmsEt.setText(matcher.group(1));
            mSmsEt.setSelection(mSmsEt.getText().length());
        }
    }
}
