package com.garbeto.imail.proto;

import static org.junit.Assert.assertEquals;

import com.garbeto.proto.ProtoRequest;
import com.google.protobuf.ByteString;

import java.util.Arrays;

import org.junit.Test;

/** The wire form of the written proto classes keeps repeated, enum and nested fields. */
public class MailProtoTest {

    @Test
    public void mailListSurvivesTheWire() throws Exception {
        AppMailAPIProto.MailListResponse response = AppMailAPIProto.MailListResponse.newBuilder()
                .setCommonResponse(MailCommonProto.MailCommonResponse.newBuilder().setState(1))
                .addMailList(AppMailAPIProto.MailListResponse.MailRow.newBuilder()
                        .setId(7).setTitle("通知").setStatus(MailCommonProto.MailQueryStatus.recRead))
                .addMailList(AppMailAPIProto.MailListResponse.MailRow.newBuilder()
                        .setId(9).setStatus(MailCommonProto.MailQueryStatus.sendDeleted))
                .build();

        AppMailAPIProto.MailListResponse read = AppMailAPIProto.MailListResponse.parseFrom(response.toByteArray());

        assertEquals(1, read.getCommonResponse().getState());
        assertEquals(2, read.getMailListCount());
        assertEquals("通知", read.getMailList(0).getTitle());
        assertEquals(MailCommonProto.MailQueryStatus.recRead, read.getMailList(0).getStatus());
        assertEquals(MailCommonProto.MailQueryStatus.sendDeleted, read.getMailList(1).getStatus());
    }

    @Test
    public void statusChangeAndEnvelopeSurviveTheWire() throws Exception {
        AppMailAPIProto.MailStatusRequest request = AppMailAPIProto.MailStatusRequest.newBuilder()
                .setCommReq(AppMailAPIProto.MailAppCommonRequestInfo.newBuilder()
                        .setUid("u1").setAppUserType(AppMailAPIProto.AppUserType.WWBar))
                .addAllMailIds(Arrays.asList(3L, 4L))
                .setStatus(MailCommonProto.MailOperateStatus.recDeleteRewindDo)
                .setIsSend(true)
                .build();
        ProtoRequest.PoliceRequest envelope = ProtoRequest.PoliceRequest.newBuilder()
                .setService("x").setBody(ByteString.copyFrom(request.toByteArray())).build();

        AppMailAPIProto.MailStatusRequest read = AppMailAPIProto.MailStatusRequest.parseFrom(
                ProtoRequest.PoliceRequest.parseFrom(envelope.toByteArray()).getBody());

        assertEquals(Arrays.asList(3L, 4L), read.getMailIdsList());
        assertEquals(MailCommonProto.MailOperateStatus.recDeleteRewindDo, read.getStatus());
        assertEquals(AppMailAPIProto.AppUserType.WWBar, read.getCommReq().getAppUserType());
        assertEquals(true, read.getIsSend());
    }
}
