// Part of the backend stand-in (see BackendStandIn): the gRPC MailService on the mail host, over
// the store's mails. A received mail is unread, read or deleted (recycle bin) for each receiver;
// a sent one is listed for its author until deleted.
package com.dralatec.standin;

import com.garbeto.imail.proto.AppMailAPIProto;
import com.garbeto.imail.proto.MailCommonProto;
import com.garbeto.imail.proto.MailServiceGrpc;

import io.grpc.stub.StreamObserver;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

final class MailServiceStandIn extends MailServiceGrpc.MailServiceImplBase {

    private final Store mStore;
    /** where a mail's page is served (BackendStandIn), its id appended */
    private final String mMailPageUrl;

    MailServiceStandIn(Store store, String mailPageUrl) {
        mStore = store;
        mMailPageUrl = mailPageUrl;
    }

    private static MailCommonProto.MailCommonResponse ok() {
        return MailCommonProto.MailCommonResponse.newBuilder().setState(1).setMessage("success").build();
    }

    private static MailCommonProto.MailCommonResponse failed(String message) {
        return MailCommonProto.MailCommonResponse.newBuilder().setState(0).setMessage(message).build();
    }

    private boolean listed(Store.Mail mail, String uid, MailCommonProto.MailQueryStatus status) {
        boolean receiver = mail.destUids.contains(uid) && !mail.purged.contains(uid);
        switch (status) {
            case recNonRead:
            case notHistory:
                return receiver && !mail.deleted.contains(uid) && !mail.read.contains(uid);
            case recRead:
            case history:
                return receiver && !mail.deleted.contains(uid) && mail.read.contains(uid);
            case recDeleted:
                return receiver && mail.deleted.contains(uid);
            case sent:
                return uid.equals(mail.authorUid) && !mail.authorDeleted && !mail.authorPurged;
            case sendDeleted:
                return uid.equals(mail.authorUid) && mail.authorDeleted && !mail.authorPurged;
            default:
                return false;
        }
    }

    private void list(AppMailAPIProto.MailListRequest request, StreamObserver<AppMailAPIProto.MailListResponse> out) {
        String uid = request.getCommReq().getUid();
        List<AppMailAPIProto.MailListResponse.MailRow> rows = new ArrayList<>();
        synchronized (mStore) {
            for (int i = mStore.mails.size() - 1; i >= 0; i--) {
                Store.Mail mail = mStore.mails.get(i);
                if (listed(mail, uid, request.getStatus())) {
                    boolean unread = mail.destUids.contains(uid) && !mail.read.contains(uid);
                    rows.add(AppMailAPIProto.MailListResponse.MailRow.newBuilder()
                            .setId(mail.id).setTitle(mail.title).setSummary(mail.summary)
                            .setAuthorName(mail.authorName).setCreateTime(mail.createTime)
                            .setPlaceName(mail.placeCode == null ? "" : mail.placeCode)
                            .setStatus(unread ? MailCommonProto.MailQueryStatus.recNonRead : MailCommonProto.MailQueryStatus.recRead)
                            .setUrl(mMailPageUrl + mail.id)
                            .build());
                }
            }
        }
        int size = request.getPageSize() > 0 ? request.getPageSize() : 10;
        int from = Math.max(0, (Math.max(1, request.getCurrentPage()) - 1) * size);
        AppMailAPIProto.MailListResponse.Builder reply = AppMailAPIProto.MailListResponse.newBuilder().setCommonResponse(ok());
        if (from < rows.size()) {
            reply.addAllMailList(rows.subList(from, Math.min(rows.size(), from + size)));
        }
        out.onNext(reply.build());
        out.onCompleted();
    }

    @Override
    public void getMailList(AppMailAPIProto.MailListRequest request, StreamObserver<AppMailAPIProto.MailListResponse> out) {
        list(request, out);
    }

    @Override
    public void getHisStoryMailList(AppMailAPIProto.MailListRequest request, StreamObserver<AppMailAPIProto.MailListResponse> out) {
        list(request, out);
    }

    @Override
    public void modifyMailStatus(AppMailAPIProto.MailStatusRequest request, StreamObserver<MailCommonProto.MailCommonResponse> out) {
        String uid = request.getCommReq().getUid();
        synchronized (mStore) {
            for (Store.Mail mail : mStore.mails) {
                if (!request.getMailIdsList().contains(mail.id)) {
                    continue;
                }
                switch (request.getStatus()) {
                    case recReadDo:
                        add(mail.read, uid);
                        break;
                    case recDeleteDo:
                        add(mail.deleted, uid);
                        break;
                    case recDeleteRewindDo:
                        mail.deleted.remove(uid);
                        break;
                    case recDeleteCompleteDo:
                        add(mail.purged, uid);
                        break;
                    case sendDeleteDo:
                        mail.authorDeleted = uid.equals(mail.authorUid) || mail.authorDeleted;
                        break;
                    case sendDeleteRewindDo:
                        mail.authorDeleted = !uid.equals(mail.authorUid) && mail.authorDeleted;
                        break;
                    case sendDeleteCompleteDo:
                        mail.authorPurged = uid.equals(mail.authorUid) || mail.authorPurged;
                        break;
                    default:
                        break;
                }
            }
        }
        out.onNext(ok());
        out.onCompleted();
    }

    private static void add(List<String> list, String uid) {
        if (!list.contains(uid)) {
            list.add(uid);
        }
    }

    private void compose(String authorUid, String title, String content, List<String> dest, String placeCode,
                         List<AppMailAPIProto.UpFileInfo> files, StreamObserver<MailCommonProto.MailCommonResponse> out) {
        if (dest.isEmpty() || title.isEmpty()) {
            out.onNext(failed("no title or receiver"));
            out.onCompleted();
            return;
        }
        synchronized (mStore) {
            Store.User author = mStore.userById(authorUid);
            Store.Mail mail = new Store.Mail();
            mail.id = mStore.mails.stream().mapToLong(m -> m.id).max().orElse(0) + 1;
            mail.authorUid = authorUid;
            mail.authorName = author == null ? authorUid : author.ownUnitName;
            mail.title = title;
            mail.summary = content;
            mail.destUids = new ArrayList<>(dest);
            mail.createTime = System.currentTimeMillis();
            mail.placeCode = placeCode;
            for (AppMailAPIProto.UpFileInfo file : files) {
                Store.Attachment attachment = new Store.Attachment();
                attachment.name = file.getFileName();
                attachment.data = Base64.getEncoder().encodeToString(file.getFileData().toByteArray());
                mail.files.add(attachment);
            }
            mStore.mails.add(mail);
        }
        out.onNext(ok());
        out.onCompleted();
    }

    @Override
    public void composeMail(AppMailAPIProto.MailComposeRequest request, StreamObserver<MailCommonProto.MailCommonResponse> out) {
        compose(request.getCommReq().getUid(), request.getTitle(), request.getContent(), request.getDestUIDsList(),
                null, request.getFilesList(), out);
    }

    @Override
    public void composeMailReport(AppMailAPIProto.ComposeMailReportRequest request,
                                  StreamObserver<MailCommonProto.MailCommonResponse> out) {
        compose(request.getCommReq().getUid(), request.getTitle(), request.getContent(), request.getDestUIDsList(),
                request.getPlaceCode(), request.getFilesList(), out);
    }

    @Override
    public void getContacts(AppMailAPIProto.ContactsRequest request, StreamObserver<AppMailAPIProto.ContactsResponse> out) {
        String uid = request.getCommReq().getUid();
        AppMailAPIProto.ContactsResponse.Builder reply = AppMailAPIProto.ContactsResponse.newBuilder().setCommonResponse(ok());
        synchronized (mStore) {
            for (Store.User user : mStore.users) {
                if (!user.uid.equals(uid)) {
                    AppMailAPIProto.ContactsInfo contact = AppMailAPIProto.ContactsInfo.newBuilder()
                            .setUid(user.uid).setName(user.ownUnitName + " " + user.userName).build();
                    reply.addUserList(contact).addPlaceList(contact);
                }
            }
        }
        out.onNext(reply.build());
        out.onCompleted();
    }
}
