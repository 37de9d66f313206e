/*
 * Builds the shared protobuf request header and checks whether a protobuf response succeeded.
 */
package com.dralatec.util;

import com.garbeto.proto.CommonProto;

/**
 * ProtoGrpcUtil
 */

public class ProtoGrpcUtil {

    /**
     * 创建 proto 请求头
     */
    public static CommonProto.CommonRequestInfo getCommonRequestInfo() {
        // Sets a fixed uid string and the current epoch milliseconds, building a new message on
        // each call.
        CommonProto.CommonRequestInfo commonRequestInfo = CommonProto.CommonRequestInfo.newBuilder()
                .setUid("YOUR_UID")
                .setTimestamps(System.currentTimeMillis())
                .build();
        return commonRequestInfo;
    }

    /**
     * 判断返回是否成功
     */
    public static boolean isResultSuccess(CommonProto.CommonResponse commonResponse) {
        // Success means a non-null response whose state equals 1; any other state, including 0,
        // counts as failure.
        return null != commonResponse && 1 == commonResponse.getState();
    }
}
