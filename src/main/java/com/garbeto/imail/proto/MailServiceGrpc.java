/*
 * Defines the client and server bindings for a gRPC service named "MailService" whose eight
 * methods are all unary: mail composition and reports, two mail-list queries, status changes,
 * single and batch file upload, and contacts. Each method is described once by a static
 * MethodDescriptor that pairs its full name with protobuf-lite marshallers for the request and
 * response. The three client stubs send calls through a Channel using those descriptors, in
 * callback, blocking or ListenableFuture style. On the server, a subclass of MailServiceImplBase
 * overrides handlers, and bindService routes each descriptor through a MethodHandlers whose
 * integer id picks the override. getServiceDescriptor lazily builds one shared ServiceDescriptor
 * that lists all eight descriptors.
 */
package com.garbeto.imail.proto;

import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

import com.google.common.util.concurrent.ListenableFuture;

import io.grpc.BindableService;
import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ServerCalls.BidiStreamingMethod;
import io.grpc.stub.ServerCalls.ClientStreamingMethod;
import io.grpc.stub.ServerCalls.ServerStreamingMethod;
import io.grpc.stub.ServerCalls.UnaryMethod;
import io.grpc.stub.StreamObserver;

public final class MailServiceGrpc {

  /**
   * Private so the class cannot be instantiated; it only carries static descriptors, factory
   * methods and nested types.
   */
  private MailServiceGrpc() {}

  /**
   * Used by getServiceDescriptor, while every descriptor below repeats the same "MailService"
   * literal, so a rename must change both or the descriptors will not belong to the service they
   * are registered under.
   */
  public static final String SERVICE_NAME = "MailService";

  // Static method descriptors that strictly reflect the proto.
  public static final MethodDescriptor<AppMailAPIProto.MailComposeRequest,
      MailCommonProto.MailCommonResponse> METHOD_COMPOSE_MAIL =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "MailService", "ComposeMail"),
          ProtoLiteUtils.marshaller(AppMailAPIProto.MailComposeRequest.getDefaultInstance()),
          ProtoLiteUtils.marshaller(MailCommonProto.MailCommonResponse.getDefaultInstance()));
  /**
   * generateFullMethodName joins service and method with a slash, giving
   * "MailService/ComposeMailReport"; that string is what client and server match on, so it must
   * equal the name the server registers.
   */
  public static final MethodDescriptor<AppMailAPIProto.ComposeMailReportRequest,
      MailCommonProto.MailCommonResponse> METHOD_COMPOSE_MAIL_REPORT =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "MailService", "ComposeMailReport"),
          ProtoLiteUtils.marshaller(AppMailAPIProto.ComposeMailReportRequest.getDefaultInstance()),
          ProtoLiteUtils.marshaller(MailCommonProto.MailCommonResponse.getDefaultInstance()));
  /**
   * Request and response are both marshalled from their default instances, which serve only as
   * prototypes for parsing bytes into the right message type.
   */
  public static final MethodDescriptor<AppMailAPIProto.MailListRequest,
      AppMailAPIProto.MailListResponse> METHOD_GET_MAIL_LIST =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "MailService", "GetMailList"),
          ProtoLiteUtils.marshaller(AppMailAPIProto.MailListRequest.getDefaultInstance()),
          ProtoLiteUtils.marshaller(AppMailAPIProto.MailListResponse.getDefaultInstance()));
  /**
   * Uses exactly the same request and response types as METHOD_GET_MAIL_LIST; only the full method
   * name "MailService/GetHisStoryMailList" tells the two calls apart on the wire.
   */
  public static final MethodDescriptor<AppMailAPIProto.MailListRequest,
      AppMailAPIProto.MailListResponse> METHOD_GET_HIS_STORY_MAIL_LIST =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "MailService", "GetHisStoryMailList"),
          ProtoLiteUtils.marshaller(AppMailAPIProto.MailListRequest.getDefaultInstance()),
          ProtoLiteUtils.marshaller(AppMailAPIProto.MailListResponse.getDefaultInstance()));
  /**
   * Unlike the list methods, this one and the three upload or compose methods all answer with the
   * shared MailCommonResponse type.
   */
  public static final MethodDescriptor<AppMailAPIProto.MailStatusRequest,
      MailCommonProto.MailCommonResponse> METHOD_MODIFY_MAIL_STATUS =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "MailService", "ModifyMailStatus"),
          ProtoLiteUtils.marshaller(AppMailAPIProto.MailStatusRequest.getDefaultInstance()),
          ProtoLiteUtils.marshaller(MailCommonProto.MailCommonResponse.getDefaultInstance()));
  /**
   * Single-file upload, kept separate from METHOD_UPLOAD_FILES by name and by its distinct request
   * message.
   */
  public static final MethodDescriptor<AppMailAPIProto.UploadFileRequest,
      MailCommonProto.MailCommonResponse> METHOD_UPLOAD_FILE =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "MailService", "UploadFile"),
          ProtoLiteUtils.marshaller(AppMailAPIProto.UploadFileRequest.getDefaultInstance()),
          ProtoLiteUtils.marshaller(MailCommonProto.MailCommonResponse.getDefaultInstance()));
  public static final MethodDescriptor<AppMailAPIProto.UploadFilesRequest,
      MailCommonProto.MailCommonResponse> METHOD_UPLOAD_FILES =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "MailService", "UploadFiles"),
          ProtoLiteUtils.marshaller(AppMailAPIProto.UploadFilesRequest.getDefaultInstance()),
          ProtoLiteUtils.marshaller(MailCommonProto.MailCommonResponse.getDefaultInstance()));
  /**
   * Last of the eight descriptors; it must also appear in getServiceDescriptor and in bindService
   * with METHODID_GET_CONTACTS, or the server will not route it.
   */
  public static final MethodDescriptor<AppMailAPIProto.ContactsRequest,
      AppMailAPIProto.ContactsResponse> METHOD_GET_CONTACTS =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "MailService", "GetContacts"),
          ProtoLiteUtils.marshaller(AppMailAPIProto.ContactsRequest.getDefaultInstance()),
          ProtoLiteUtils.marshaller(AppMailAPIProto.ContactsResponse.getDefaultInstance()));

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static MailServiceStub newStub(Channel channel) {
    // The stub starts with default CallOptions; AbstractStub methods that change options return a
    // new stub made through build rather than altering this one.
    return new MailServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static MailServiceBlockingStub newBlockingStub(
      Channel channel) {
    // Each call on this stub holds the calling thread until the server answers; a failed call
    // surfaces as a StatusRuntimeException instead of a return value.
    return new MailServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static MailServiceFutureStub newFutureStub(
      Channel channel) {
    // Each call returns at once with a ListenableFuture that completes with the response or fails
    // with the call's status.
    return new MailServiceFutureStub(channel);
  }

  /**
   * Every default handler answers with an UNIMPLEMENTED status through
   * asyncUnimplementedUnaryCall, so a subclass only needs to override the methods it actually
   * serves and clients calling the rest get an error rather than a hang.
   */
  public static abstract class MailServiceImplBase implements BindableService {

    /**
     * <pre>
     * 邮件发送
     * </pre>
     */
    public void composeMail(AppMailAPIProto.MailComposeRequest request,
        StreamObserver<MailCommonProto.MailCommonResponse> responseObserver) {
      // Passing the descriptor lets the error report name the full method
      // "MailService/ComposeMail".
      asyncUnimplementedUnaryCall(METHOD_COMPOSE_MAIL, responseObserver);
    }

    /**
     * <pre>
     * 上传发送邮件报告
     * </pre>
     */
    public void composeMailReport(AppMailAPIProto.ComposeMailReportRequest request,
        StreamObserver<MailCommonProto.MailCommonResponse> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_COMPOSE_MAIL_REPORT, responseObserver);
    }

    /**
     * <pre>
     * 获取邮件列表
     * </pre>
     */
    public void getMailList(AppMailAPIProto.MailListRequest request,
        StreamObserver<AppMailAPIProto.MailListResponse> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_GET_MAIL_LIST, responseObserver);
    }

    /**
     * Shares its request and response types with getMailList, but receives only calls made under
     * the "GetHisStoryMailList" name.
     */
    public void getHisStoryMailList(AppMailAPIProto.MailListRequest request,
        StreamObserver<AppMailAPIProto.MailListResponse> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_GET_HIS_STORY_MAIL_LIST, responseObserver);
    }

    /**
     * <pre>
     * 修改邮件状态
     * </pre>
     */
    public void modifyMailStatus(AppMailAPIProto.MailStatusRequest request,
        StreamObserver<MailCommonProto.MailCommonResponse> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_MODIFY_MAIL_STATUS, responseObserver);
    }

    /**
     * <pre>
     * 上传文件
     * </pre>
     */
    public void uploadFile(AppMailAPIProto.UploadFileRequest request,
        StreamObserver<MailCommonProto.MailCommonResponse> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_UPLOAD_FILE, responseObserver);
    }

    /**
     * <pre>
     * 批量上传文件
     * </pre>
     */
    public void uploadFiles(AppMailAPIProto.UploadFilesRequest request,
        StreamObserver<MailCommonProto.MailCommonResponse> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_UPLOAD_FILES, responseObserver);
    }

    /**
     * Default reply is UNIMPLEMENTED until a subclass overrides it; the observer must then receive
     * one onNext followed by onCompleted, or a single onError.
     */
    public void getContacts(AppMailAPIProto.ContactsRequest request,
        StreamObserver<AppMailAPIProto.ContactsResponse> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_GET_CONTACTS, responseObserver);
    }

    /**
     * Final so subclasses cannot change the routing. Each addMethod pairs a descriptor with a
     * MethodHandlers carrying the matching METHODID; if a pair were crossed, invoke would cast the
     * request to the wrong type and fail with a ClassCastException, or call the wrong override
     * when the types coincide, as they do for the two list methods.
     */
    @java.lang.Override public final ServerServiceDefinition bindService() {
      return ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            METHOD_COMPOSE_MAIL,
            asyncUnaryCall(
              new MethodHandlers<
                AppMailAPIProto.MailComposeRequest,
                MailCommonProto.MailCommonResponse>(
                  this, METHODID_COMPOSE_MAIL)))
          .addMethod(
            METHOD_COMPOSE_MAIL_REPORT,
            asyncUnaryCall(
              new MethodHandlers<
                AppMailAPIProto.ComposeMailReportRequest,
                MailCommonProto.MailCommonResponse>(
                  this, METHODID_COMPOSE_MAIL_REPORT)))
          .addMethod(
            METHOD_GET_MAIL_LIST,
            asyncUnaryCall(
              new MethodHandlers<
                AppMailAPIProto.MailListRequest,
                AppMailAPIProto.MailListResponse>(
                  this, METHODID_GET_MAIL_LIST)))
          .addMethod(
            METHOD_GET_HIS_STORY_MAIL_LIST,
            asyncUnaryCall(
              new MethodHandlers<
                AppMailAPIProto.MailListRequest,
                AppMailAPIProto.MailListResponse>(
                  this, METHODID_GET_HIS_STORY_MAIL_LIST)))
          .addMethod(
            METHOD_MODIFY_MAIL_STATUS,
            asyncUnaryCall(
              new MethodHandlers<
                AppMailAPIProto.MailStatusRequest,
                MailCommonProto.MailCommonResponse>(
                  this, METHODID_MODIFY_MAIL_STATUS)))
          .addMethod(
            METHOD_UPLOAD_FILE,
            asyncUnaryCall(
              new MethodHandlers<
                AppMailAPIProto.UploadFileRequest,
                MailCommonProto.MailCommonResponse>(
                  this, METHODID_UPLOAD_FILE)))
          .addMethod(
            METHOD_UPLOAD_FILES,
            asyncUnaryCall(
              new MethodHandlers<
                AppMailAPIProto.UploadFilesRequest,
                MailCommonProto.MailCommonResponse>(
                  this, METHODID_UPLOAD_FILES)))
          .addMethod(
            METHOD_GET_CONTACTS,
            asyncUnaryCall(
              new MethodHandlers<
                AppMailAPIProto.ContactsRequest,
                AppMailAPIProto.ContactsResponse>(
                  this, METHODID_GET_CONTACTS)))
          .build();
    }
  }

  /**
   * Callback-style client: each method starts the call and returns immediately, and the response
   * or error arrives later on the supplied observer.
   */
  public static final class MailServiceStub extends AbstractStub<MailServiceStub> {
    private MailServiceStub(Channel channel) {
      super(channel);
    }

    /**
     * Used by build, so the copy keeps the same channel but carries the new call options.
     */
    private MailServiceStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this whenever an options method such as a deadline or executor change
     * needs a fresh stub of this exact type.
     */
    @java.lang.Override
    protected MailServiceStub build(Channel channel,
        CallOptions callOptions) {
      return new MailServiceStub(channel, callOptions);
    }

    /**
     * <pre>
     * 邮件发送
     * </pre>
     */
    public void composeMail(AppMailAPIProto.MailComposeRequest request,
        StreamObserver<MailCommonProto.MailCommonResponse> responseObserver) {
      // A new ClientCall is created for every invocation using the stub's current options, so one
      // stub can issue many concurrent calls; the observer gets onNext once and then onCompleted,
      // or onError.
      asyncUnaryCall(
          getChannel().newCall(METHOD_COMPOSE_MAIL, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 上传发送邮件报告
     * </pre>
     */
    public void composeMailReport(AppMailAPIProto.ComposeMailReportRequest request,
        StreamObserver<MailCommonProto.MailCommonResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_COMPOSE_MAIL_REPORT, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 获取邮件列表
     * </pre>
     */
    public void getMailList(AppMailAPIProto.MailListRequest request,
        StreamObserver<AppMailAPIProto.MailListResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_GET_MAIL_LIST, getCallOptions()), request, responseObserver);
    }

    public void getHisStoryMailList(AppMailAPIProto.MailListRequest request,
        StreamObserver<AppMailAPIProto.MailListResponse> responseObserver) {
      // Same flow as getMailList but under the separate method name, so a server that only
      // implements getMailList replies UNIMPLEMENTED here.
      asyncUnaryCall(
          getChannel().newCall(METHOD_GET_HIS_STORY_MAIL_LIST, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 修改邮件状态
     * </pre>
     */
    public void modifyMailStatus(AppMailAPIProto.MailStatusRequest request,
        StreamObserver<MailCommonProto.MailCommonResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_MODIFY_MAIL_STATUS, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 上传文件
     * </pre>
     */
    public void uploadFile(AppMailAPIProto.UploadFileRequest request,
        StreamObserver<MailCommonProto.MailCommonResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_UPLOAD_FILE, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 批量上传文件
     * </pre>
     */
    public void uploadFiles(AppMailAPIProto.UploadFilesRequest request,
        StreamObserver<MailCommonProto.MailCommonResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_UPLOAD_FILES, getCallOptions()), request, responseObserver);
    }

    public void getContacts(AppMailAPIProto.ContactsRequest request,
        StreamObserver<AppMailAPIProto.ContactsResponse> responseObserver) {
      // As with every method on this stub, nothing is returned; a caller that needs the result
      // must wait on its observer.
      asyncUnaryCall(
          getChannel().newCall(METHOD_GET_CONTACTS, getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client; the class comment also mentions streaming output calls, but every method of
   * this service is unary, so each returns one response message.
   */
  public static final class MailServiceBlockingStub extends AbstractStub<MailServiceBlockingStub> {
    private MailServiceBlockingStub(Channel channel) {
      super(channel);
    }

    private MailServiceBlockingStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected MailServiceBlockingStub build(Channel channel,
        CallOptions callOptions) {
      // Keeps options changes producing another blocking stub rather than the base type.
      return new MailServiceBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * 邮件发送
     * </pre>
     */
    public MailCommonProto.MailCommonResponse composeMail(AppMailAPIProto.MailComposeRequest request) {
      // blockingUnaryCall builds the call from channel, descriptor and options itself, unlike the
      // async stub, which creates the ClientCall explicitly.
      return blockingUnaryCall(
          getChannel(), METHOD_COMPOSE_MAIL, getCallOptions(), request);
    }

    /**
     * <pre>
     * 上传发送邮件报告
     * </pre>
     */
    public MailCommonProto.MailCommonResponse composeMailReport(AppMailAPIProto.ComposeMailReportRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_COMPOSE_MAIL_REPORT, getCallOptions(), request);
    }

    /**
     * <pre>
     * 获取邮件列表
     * </pre>
     */
    public AppMailAPIProto.MailListResponse getMailList(AppMailAPIProto.MailListRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_GET_MAIL_LIST, getCallOptions(), request);
    }

    public AppMailAPIProto.MailListResponse getHisStoryMailList(AppMailAPIProto.MailListRequest request) {
      // Returns the same MailListResponse type as getMailList; the result comes from whichever
      // handler the server binds to the history method name.
      return blockingUnaryCall(
          getChannel(), METHOD_GET_HIS_STORY_MAIL_LIST, getCallOptions(), request);
    }

    /**
     * <pre>
     * 修改邮件状态
     * </pre>
     */
    public MailCommonProto.MailCommonResponse modifyMailStatus(AppMailAPIProto.MailStatusRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_MODIFY_MAIL_STATUS, getCallOptions(), request);
    }

    /**
     * <pre>
     * 上传文件
     * </pre>
     */
    public MailCommonProto.MailCommonResponse uploadFile(AppMailAPIProto.UploadFileRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_UPLOAD_FILE, getCallOptions(), request);
    }

    /**
     * <pre>
     * 批量上传文件
     * </pre>
     */
    public MailCommonProto.MailCommonResponse uploadFiles(AppMailAPIProto.UploadFilesRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_UPLOAD_FILES, getCallOptions(), request);
    }

    public AppMailAPIProto.ContactsResponse getContacts(AppMailAPIProto.ContactsRequest request) {
      // If the server leaves getContacts unoverridden, this call throws with status UNIMPLEMENTED
      // instead of returning.
      return blockingUnaryCall(
          getChannel(), METHOD_GET_CONTACTS, getCallOptions(), request);
    }
  }

  /**
   * Future-style client suited to chaining callbacks without blocking a thread per call.
   */
  public static final class MailServiceFutureStub extends AbstractStub<MailServiceFutureStub> {
    private MailServiceFutureStub(Channel channel) {
      super(channel);
    }

    private MailServiceFutureStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected MailServiceFutureStub build(Channel channel,
        CallOptions callOptions) {
      // Gives every options change its own future stub sharing the same channel.
      return new MailServiceFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * 邮件发送
     * </pre>
     */
    public ListenableFuture<MailCommonProto.MailCommonResponse> composeMail(
        AppMailAPIProto.MailComposeRequest request) {
      // futureUnaryCall starts the call immediately; cancelling the returned future cancels the
      // underlying RPC.
      return futureUnaryCall(
          getChannel().newCall(METHOD_COMPOSE_MAIL, getCallOptions()), request);
    }

    /**
     * <pre>
     * 上传发送邮件报告
     * </pre>
     */
    public ListenableFuture<MailCommonProto.MailCommonResponse> composeMailReport(
        AppMailAPIProto.ComposeMailReportRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_COMPOSE_MAIL_REPORT, getCallOptions()), request);
    }

    /**
     * <pre>
     * 获取邮件列表
     * </pre>
     */
    public ListenableFuture<AppMailAPIProto.MailListResponse> getMailList(
        AppMailAPIProto.MailListRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_GET_MAIL_LIST, getCallOptions()), request);
    }

    public ListenableFuture<AppMailAPIProto.MailListResponse> getHisStoryMailList(
        AppMailAPIProto.MailListRequest request) {
      // Differs from getMailList only in the descriptor passed, and thus in the method name sent
      // to the server.
      return futureUnaryCall(
          getChannel().newCall(METHOD_GET_HIS_STORY_MAIL_LIST, getCallOptions()), request);
    }

    /**
     * <pre>
     * 修改邮件状态
     * </pre>
     */
    public ListenableFuture<MailCommonProto.MailCommonResponse> modifyMailStatus(
        AppMailAPIProto.MailStatusRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_MODIFY_MAIL_STATUS, getCallOptions()), request);
    }

    /**
     * <pre>
     * 上传文件
     * </pre>
     */
    public ListenableFuture<MailCommonProto.MailCommonResponse> uploadFile(
        AppMailAPIProto.UploadFileRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_UPLOAD_FILE, getCallOptions()), request);
    }

    /**
     * <pre>
     * 批量上传文件
     * </pre>
     */
    public ListenableFuture<MailCommonProto.MailCommonResponse> uploadFiles(
        AppMailAPIProto.UploadFilesRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_UPLOAD_FILES, getCallOptions()), request);
    }

    public ListenableFuture<AppMailAPIProto.ContactsResponse> getContacts(
        AppMailAPIProto.ContactsRequest request) {
      // The future fails rather than completing when the server answers with an error status.
      return futureUnaryCall(
          getChannel().newCall(METHOD_GET_CONTACTS, getCallOptions()), request);
    }
  }

  /**
   * Ids run 0 to 7, one per descriptor; they only need to be distinct and to match the cases in
   * MethodHandlers.invoke, as each is used once in bindService and once in the switch.
   */
  private static final int METHODID_COMPOSE_MAIL = 0;
  private static final int METHODID_COMPOSE_MAIL_REPORT = 1;
  private static final int METHODID_GET_MAIL_LIST = 2;
  private static final int METHODID_GET_HIS_STORY_MAIL_LIST = 3;
  private static final int METHODID_MODIFY_MAIL_STATUS = 4;
  private static final int METHODID_UPLOAD_FILE = 5;
  private static final int METHODID_UPLOAD_FILES = 6;
  /**
   * Adding a method means a new id here, a new case in the unary invoke, a new addMethod in
   * bindService and a new entry in getServiceDescriptor.
   */
  private static final int METHODID_GET_CONTACTS = 7;

  /**
   * One handler class serves every method: bindService makes one instance per method and the
   * stored id decides which override runs. It implements all four call shapes, though only the
   * unary one is reached because every method is bound with asyncUnaryCall.
   */
  private static final class MethodHandlers<Req, Resp> implements
      UnaryMethod<Req, Resp>,
      ServerStreamingMethod<Req, Resp>,
      ClientStreamingMethod<Req, Resp>,
      BidiStreamingMethod<Req, Resp> {
    /**
     * The service object that bindService was called on, so calls reach that subclass's overrides.
     */
    private final MailServiceImplBase serviceImpl;
    /**
     * Set once from a METHODID constant; it selects the switch case for every call routed through
     * this instance.
     */
    private final int methodId;

    MethodHandlers(MailServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      // Example: the instance built with METHODID_MODIFY_MAIL_STATUS, which is 4, takes the fifth
      // case and forwards to modifyMailStatus with a MailStatusRequest.
      switch (methodId) {
        case METHODID_COMPOSE_MAIL:
          serviceImpl.composeMail((AppMailAPIProto.MailComposeRequest) request,
              (StreamObserver<MailCommonProto.MailCommonResponse>) responseObserver);
          break;
        case METHODID_COMPOSE_MAIL_REPORT:
          serviceImpl.composeMailReport((AppMailAPIProto.ComposeMailReportRequest) request,
              (StreamObserver<MailCommonProto.MailCommonResponse>) responseObserver);
          break;
        case METHODID_GET_MAIL_LIST:
          serviceImpl.getMailList((AppMailAPIProto.MailListRequest) request,
              (StreamObserver<AppMailAPIProto.MailListResponse>) responseObserver);
          break;
        case METHODID_GET_HIS_STORY_MAIL_LIST:
          serviceImpl.getHisStoryMailList((AppMailAPIProto.MailListRequest) request,
              (StreamObserver<AppMailAPIProto.MailListResponse>) responseObserver);
          break;
        case METHODID_MODIFY_MAIL_STATUS:
          serviceImpl.modifyMailStatus((AppMailAPIProto.MailStatusRequest) request,
              (StreamObserver<MailCommonProto.MailCommonResponse>) responseObserver);
          break;
        case METHODID_UPLOAD_FILE:
          serviceImpl.uploadFile((AppMailAPIProto.UploadFileRequest) request,
              (StreamObserver<MailCommonProto.MailCommonResponse>) responseObserver);
          break;
        case METHODID_UPLOAD_FILES:
          serviceImpl.uploadFiles((AppMailAPIProto.UploadFilesRequest) request,
              (StreamObserver<MailCommonProto.MailCommonResponse>) responseObserver);
          break;
        case METHODID_GET_CONTACTS:
          serviceImpl.getContacts((AppMailAPIProto.ContactsRequest) request,
              (StreamObserver<AppMailAPIProto.ContactsResponse>) responseObserver);
          break;
        // Reached only by an id outside 0 to 7, which bindService never passes, so an
        // AssertionError here means the ids and bindService have gone out of step.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Required by the streaming interfaces; this service has no streaming methods, so the switch
     * has no cases and any call fails with AssertionError.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * volatile makes the double-checked locking in getServiceDescriptor publish a fully built
   * descriptor to other threads.
   */
  private static volatile ServiceDescriptor serviceDescriptor;

  /**
   * Returns the same instance on every call once built; bindService uses it, so the server
   * definition describes exactly these eight methods.
   */
  public static ServiceDescriptor getServiceDescriptor() {
    // Reading the field once into a local avoids a second volatile read on the common path where
    // the descriptor already exists.
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // Only the first callers race into this block; the lock ensures a single thread builds the
      // descriptor.
      synchronized (MailServiceGrpc.class) {
        result = serviceDescriptor;
        // Checked again under the lock because another thread may have finished building while
        // this one waited.
        if (result == null) {
          // Lists all eight descriptors once; a method missing here but bound in bindService would
          // not belong to the service definition.
          serviceDescriptor = result = ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(METHOD_COMPOSE_MAIL)
              .addMethod(METHOD_COMPOSE_MAIL_REPORT)
              .addMethod(METHOD_GET_MAIL_LIST)
              .addMethod(METHOD_GET_HIS_STORY_MAIL_LIST)
              .addMethod(METHOD_MODIFY_MAIL_STATUS)
              .addMethod(METHOD_UPLOAD_FILE)
              .addMethod(METHOD_UPLOAD_FILES)
              .addMethod(METHOD_GET_CONTACTS)
              .build();
        }
      }
    }
    // Never null here: either the earlier read or the build under the lock has set it.
    return result;
  }
}
