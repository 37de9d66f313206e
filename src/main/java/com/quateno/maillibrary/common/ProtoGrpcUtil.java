/*
 * Helpers for the mail gRPC protocol. One fills the common request header with the stored user id,
 * the current time and the configured user type; the other treats state 1 as success and a null
 * response as failure.
 */
package com.quateno.maillibrary.common;

import com.garbeto.imail.proto.AppMailAPIProto;
import com.garbeto.imail.proto.MailCommonProto;
import com.quateno.maillibrary.MailConfig;
import com.quateno.superutil.SPUtils;

public class ProtoGrpcUtil {

    public static AppMailAPIProto.MailAppCommonRequestInfo getCommonRequestInfo() {
        return AppMailAPIProto.MailAppCommonRequestInfo.newBuilder()
                .setUid(SPUtils.getString("mailUserId"))
                .setTimestamps(System.currentTimeMillis())
                .setAppUserType(MailConfig.appUserType)
                .build();
    }

    public static boolean isResultSuccess(MailCommonProto.MailCommonResponse commonResponse) {
        return commonResponse != null && 1 == commonResponse.getState();
    }
}
