/*
 * Builds the shared CommonRequest protobuf header that accompanies outgoing calls.
 */
package com.dralatec.model;

import com.garbeto.proto.CommonProto;
import com.dralatec.util.SharedUtil;

public final class DefaultCommonRequest {
    public static CommonProto.CommonRequest get() {
        // Builds a new message on each call. Device and app fields are empty strings, and the user
        // id and place code come from the "netWork" and "place_code" preferences. The timestamp is
        // the millisecond clock at the moment of the call.
        return CommonProto.CommonRequest.newBuilder()
                .setPhoneName("")
                .setPhoneSystem("")
                .setPhoneModel("")
                .setPhoneProducter("")
                .setAppVersion("")
                .setPhoneMac("")
                .setPhoneImei("")
                .setPhoneIp("")
                .setUserId(SharedUtil.getString("netWork"))
                .setPlaceCode(SharedUtil.getString("place_code"))
                .setAppCode("")
                .setUserType("")
                .setTimestamps(System.currentTimeMillis())
                .build();
    }
}
