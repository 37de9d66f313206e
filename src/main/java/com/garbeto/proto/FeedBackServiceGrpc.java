/*
 * Defines the gRPC client and server bindings for a service named "FeedBackService" with four
 * unary methods over protobuf-lite messages. Four static method descriptors pair each full method
 * name with marshallers for its request and response types. Three client stub flavours (callback,
 * blocking, future) send calls through a Channel using those descriptors. On the server, a
 * subclass of the abstract base overrides the handlers, and bindService wraps each one in a
 * MethodHandlers object whose integer id picks the handler to run. The service descriptor is built
 * lazily once and then shared by all callers.
 */
package com.garbeto.proto;

import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;

public final class FeedBackServiceGrpc {

  /**
   * The private constructor blocks instantiation, so the class is only a holder for static members
   * and nested types.
   */
  private FeedBackServiceGrpc() {}

  /**
   * getServiceDescriptor reads this constant, but each method descriptor below spells the literal
   * "FeedBackService" itself, so renaming the service means changing all five places together.
   */
  public static final String SERVICE_NAME = "FeedBackService";

  // Static method descriptors that strictly reflect the proto.
  public static final io.grpc.MethodDescriptor<com.garbeto.proto.FeedBackProto.FeedbackListRequest,
      com.garbeto.proto.FeedBackProto.FeedbackListResponse> METHOD_GET_FEEDBACK_LIST =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "FeedBackService", "GetFeedbackList"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.garbeto.proto.FeedBackProto.FeedbackListRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.garbeto.proto.FeedBackProto.FeedbackListResponse.getDefaultInstance()));
  /**
   * Unary descriptor whose full name becomes "FeedBackService/AddFeedback" through
   * generateFullMethodName, which joins service and method with a slash; its response type,
   * CommonResponse, is shared with METHOD_REPLY_MESSAGE.
   */
  public static final io.grpc.MethodDescriptor<com.garbeto.proto.FeedBackProto.RequestOfAddFeedback,
      com.garbeto.proto.CommonProto.CommonResponse> METHOD_ADD_FEEDBACK =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "FeedBackService", "AddFeedback"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.garbeto.proto.FeedBackProto.RequestOfAddFeedback.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.garbeto.proto.CommonProto.CommonResponse.getDefaultInstance()));
  /**
   * Unary descriptor for "FeedBackService/GetReplyList"; the marshallers are built from default
   * instances so protobuf-lite can parse incoming bytes into the right message type.
   */
  public static final io.grpc.MethodDescriptor<com.garbeto.proto.FeedBackProto.ReplyListRequest,
      com.garbeto.proto.FeedBackProto.ReplyListResponse> METHOD_GET_REPLY_LIST =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "FeedBackService", "GetReplyList"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.garbeto.proto.FeedBackProto.ReplyListRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.garbeto.proto.FeedBackProto.ReplyListResponse.getDefaultInstance()));
  /**
   * Unary descriptor for "FeedBackService/ReplyMessage", taking a ReplyRequest and answering with
   * the shared CommonResponse.
   */
  public static final io.grpc.MethodDescriptor<com.garbeto.proto.FeedBackProto.ReplyRequest,
      com.garbeto.proto.CommonProto.CommonResponse> METHOD_REPLY_MESSAGE =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "FeedBackService", "ReplyMessage"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.garbeto.proto.FeedBackProto.ReplyRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.garbeto.proto.CommonProto.CommonResponse.getDefaultInstance()));

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static FeedBackServiceStub newStub(io.grpc.Channel channel) {
    // The new stub carries default call options; deadlines or other options are applied through
    // AbstractStub's with-methods, which make copies via build.
    return new FeedBackServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static FeedBackServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Blocking stub calls hold the calling thread until the response arrives, and failures surface
    // as StatusRuntimeException rather than through an observer.
    return new FeedBackServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary and streaming output calls on the service
   */
  public static FeedBackServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Future stub calls return at once with a ListenableFuture that completes with the response or
    // fails with the call's error status.
    return new FeedBackServiceFutureStub(channel);
  }

  /**
   * Volatile so a descriptor published by one thread under the lock is fully visible to threads
   * that read it without locking.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // The field is copied into a local so the common already-built path performs only one volatile
    // read.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (FeedBackServiceGrpc.class) {
        // Re-read under the lock because another thread may have built the descriptor between the
        // first check and acquiring the monitor.
        result = serviceDescriptor;
        if (result == null) {
          // Any method added to the service must be registered both here and in bindService, since
          // the server definition builder checks that its handlers match this descriptor's method
          // set.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(METHOD_GET_FEEDBACK_LIST)
              .addMethod(METHOD_ADD_FEEDBACK)
              .addMethod(METHOD_GET_REPLY_LIST)
              .addMethod(METHOD_REPLY_MESSAGE)
              .build();
        }
      }
    }
    return result;
  }

  /**
   * Subclasses override only the handlers they support; calls to any handler left as is are
   * answered with an UNIMPLEMENTED status instead of failing silently.
   */
  public static abstract class FeedBackServiceImplBase implements io.grpc.BindableService {

    /**
     * <pre>
     *获得问题反馈列表
     * </pre>
     */
    public void getFeedbackList(com.garbeto.proto.FeedBackProto.FeedbackListRequest request,
        io.grpc.stub.StreamObserver<com.garbeto.proto.FeedBackProto.FeedbackListResponse> responseObserver) {
      // Ends the call with an UNIMPLEMENTED status on the observer; the request is ignored.
      ServerCalls.asyncUnimplementedUnaryCall(METHOD_GET_FEEDBACK_LIST, responseObserver);
    }

    /**
     * <pre>
     *问题反馈
     * </pre>
     */
    public void addFeedback(com.garbeto.proto.FeedBackProto.RequestOfAddFeedback request,
        io.grpc.stub.StreamObserver<com.garbeto.proto.CommonProto.CommonResponse> responseObserver) {
      // Default handler for AddFeedback, reporting UNIMPLEMENTED until a subclass overrides it.
      ServerCalls.asyncUnimplementedUnaryCall(METHOD_ADD_FEEDBACK, responseObserver);
    }

    /**
     * <pre>
     * 获得问题反馈回复列表
     * </pre>
     */
    public void getReplyList(com.garbeto.proto.FeedBackProto.ReplyListRequest request,
        io.grpc.stub.StreamObserver<com.garbeto.proto.FeedBackProto.ReplyListResponse> responseObserver) {
      // Default handler for GetReplyList, reporting UNIMPLEMENTED until a subclass overrides it.
      ServerCalls.asyncUnimplementedUnaryCall(METHOD_GET_REPLY_LIST, responseObserver);
    }

    /**
     * <pre>
     *  回复留言
     * </pre>
     */
    public void replyMessage(com.garbeto.proto.FeedBackProto.ReplyRequest request,
        io.grpc.stub.StreamObserver<com.garbeto.proto.CommonProto.CommonResponse> responseObserver) {
      // Default handler for ReplyMessage, reporting UNIMPLEMENTED until a subclass overrides it.
      ServerCalls.asyncUnimplementedUnaryCall(METHOD_REPLY_MESSAGE, responseObserver);
    }

    /**
     * Final so subclasses cannot alter the routing; each descriptor is paired with a
     * MethodHandlers holding the id of the same method, and a mismatched pair would send requests
     * to the wrong handler with failing casts.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            METHOD_GET_FEEDBACK_LIST,
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.garbeto.proto.FeedBackProto.FeedbackListRequest,
                com.garbeto.proto.FeedBackProto.FeedbackListResponse>(
                  this, METHODID_GET_FEEDBACK_LIST)))
          .addMethod(
            METHOD_ADD_FEEDBACK,
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.garbeto.proto.FeedBackProto.RequestOfAddFeedback,
                com.garbeto.proto.CommonProto.CommonResponse>(
                  this, METHODID_ADD_FEEDBACK)))
          .addMethod(
            METHOD_GET_REPLY_LIST,
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.garbeto.proto.FeedBackProto.ReplyListRequest,
                com.garbeto.proto.FeedBackProto.ReplyListResponse>(
                  this, METHODID_GET_REPLY_LIST)))
          .addMethod(
            METHOD_REPLY_MESSAGE,
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.garbeto.proto.FeedBackProto.ReplyRequest,
                com.garbeto.proto.CommonProto.CommonResponse>(
                  this, METHODID_REPLY_MESSAGE)))
          .build();
    }
  }

  /**
   * Callback-style client: each call returns immediately, and the response or error is delivered
   * later to the supplied StreamObserver.
   */
  public static final class FeedBackServiceStub extends io.grpc.stub.AbstractStub<FeedBackServiceStub> {
    private FeedBackServiceStub(io.grpc.Channel channel) {
      super(channel);
    }

    private FeedBackServiceStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this to produce a copy of the stub with changed call options on the same
     * channel.
     */
    @java.lang.Override
    protected FeedBackServiceStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new FeedBackServiceStub(channel, callOptions);
    }

    /**
     * <pre>
     *获得问题反馈列表
     * </pre>
     */
    public void getFeedbackList(com.garbeto.proto.FeedBackProto.FeedbackListRequest request,
        io.grpc.stub.StreamObserver<com.garbeto.proto.FeedBackProto.FeedbackListResponse> responseObserver) {
      // A fresh ClientCall is created per invocation from the descriptor and current options, then
      // the single request is sent and the half-close follows.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_GET_FEEDBACK_LIST, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *问题反馈
     * </pre>
     */
    public void addFeedback(com.garbeto.proto.FeedBackProto.RequestOfAddFeedback request,
        io.grpc.stub.StreamObserver<com.garbeto.proto.CommonProto.CommonResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_ADD_FEEDBACK, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 获得问题反馈回复列表
     * </pre>
     */
    public void getReplyList(com.garbeto.proto.FeedBackProto.ReplyListRequest request,
        io.grpc.stub.StreamObserver<com.garbeto.proto.FeedBackProto.ReplyListResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_GET_REPLY_LIST, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *  回复留言
     * </pre>
     */
    public void replyMessage(com.garbeto.proto.FeedBackProto.ReplyRequest request,
        io.grpc.stub.StreamObserver<com.garbeto.proto.CommonProto.CommonResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_REPLY_MESSAGE, getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Synchronous client whose methods return the response message directly.
   */
  public static final class FeedBackServiceBlockingStub extends io.grpc.stub.AbstractStub<FeedBackServiceBlockingStub> {
    private FeedBackServiceBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private FeedBackServiceBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected FeedBackServiceBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // Same copy hook as in the callback stub, so option changes keep the blocking type.
      return new FeedBackServiceBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     *获得问题反馈列表
     * </pre>
     */
    public com.garbeto.proto.FeedBackProto.FeedbackListResponse getFeedbackList(com.garbeto.proto.FeedBackProto.FeedbackListRequest request) {
      // blockingUnaryCall creates the call itself from the channel, descriptor and options, then
      // waits for the one response.
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_GET_FEEDBACK_LIST, getCallOptions(), request);
    }

    /**
     * <pre>
     *问题反馈
     * </pre>
     */
    public com.garbeto.proto.CommonProto.CommonResponse addFeedback(com.garbeto.proto.FeedBackProto.RequestOfAddFeedback request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_ADD_FEEDBACK, getCallOptions(), request);
    }

    /**
     * <pre>
     * 获得问题反馈回复列表
     * </pre>
     */
    public com.garbeto.proto.FeedBackProto.ReplyListResponse getReplyList(com.garbeto.proto.FeedBackProto.ReplyListRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_GET_REPLY_LIST, getCallOptions(), request);
    }

    /**
     * <pre>
     *  回复留言
     * </pre>
     */
    public com.garbeto.proto.CommonProto.CommonResponse replyMessage(com.garbeto.proto.FeedBackProto.ReplyRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_REPLY_MESSAGE, getCallOptions(), request);
    }
  }

  /**
   * Client whose methods return Guava ListenableFutures, letting callers attach listeners or block
   * on get.
   */
  public static final class FeedBackServiceFutureStub extends io.grpc.stub.AbstractStub<FeedBackServiceFutureStub> {
    private FeedBackServiceFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private FeedBackServiceFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected FeedBackServiceFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new FeedBackServiceFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     *获得问题反馈列表
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.garbeto.proto.FeedBackProto.FeedbackListResponse> getFeedbackList(
        com.garbeto.proto.FeedBackProto.FeedbackListRequest request) {
      // The returned future can be cancelled, which cancels the underlying call.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_GET_FEEDBACK_LIST, getCallOptions()), request);
    }

    /**
     * <pre>
     *问题反馈
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.garbeto.proto.CommonProto.CommonResponse> addFeedback(
        com.garbeto.proto.FeedBackProto.RequestOfAddFeedback request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_ADD_FEEDBACK, getCallOptions()), request);
    }

    /**
     * <pre>
     * 获得问题反馈回复列表
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.garbeto.proto.FeedBackProto.ReplyListResponse> getReplyList(
        com.garbeto.proto.FeedBackProto.ReplyListRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_GET_REPLY_LIST, getCallOptions()), request);
    }

    /**
     * <pre>
     *  回复留言
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.garbeto.proto.CommonProto.CommonResponse> replyMessage(
        com.garbeto.proto.FeedBackProto.ReplyRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_REPLY_MESSAGE, getCallOptions()), request);
    }
  }

  /**
   * These ids select the branch in MethodHandlers.invoke; they must stay distinct, and each must
   * be matched with its own descriptor in bindService.
   */
  private static final int METHODID_GET_FEEDBACK_LIST = 0;
  private static final int METHODID_ADD_FEEDBACK = 1;
  private static final int METHODID_GET_REPLY_LIST = 2;
  private static final int METHODID_REPLY_MESSAGE = 3;

  /**
   * Implements all four gRPC call shapes so one adapter type could serve any method kind, though
   * bindService only wraps it with asyncUnaryCall.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The user's implementation, receiving dispatched calls; one handler object exists per method
     * binding.
     */
    private final FeedBackServiceImplBase serviceImpl;
    private final int methodId;

    MethodHandlers(FeedBackServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Unary entry point invoked by the server per request; the unchecked casts hold because each
     * handler object is built with generic types matching its method id.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // For example an id of 2 reaches getReplyList, with the request cast to ReplyListRequest.
      switch (methodId) {
        case METHODID_GET_FEEDBACK_LIST:
          serviceImpl.getFeedbackList((com.garbeto.proto.FeedBackProto.FeedbackListRequest) request,
              (io.grpc.stub.StreamObserver<com.garbeto.proto.FeedBackProto.FeedbackListResponse>) responseObserver);
          break;
        case METHODID_ADD_FEEDBACK:
          serviceImpl.addFeedback((com.garbeto.proto.FeedBackProto.RequestOfAddFeedback) request,
              (io.grpc.stub.StreamObserver<com.garbeto.proto.CommonProto.CommonResponse>) responseObserver);
          break;
        case METHODID_GET_REPLY_LIST:
          serviceImpl.getReplyList((com.garbeto.proto.FeedBackProto.ReplyListRequest) request,
              (io.grpc.stub.StreamObserver<com.garbeto.proto.FeedBackProto.ReplyListResponse>) responseObserver);
          break;
        case METHODID_REPLY_MESSAGE:
          serviceImpl.replyMessage((com.garbeto.proto.FeedBackProto.ReplyRequest) request,
              (io.grpc.stub.StreamObserver<com.garbeto.proto.CommonProto.CommonResponse>) responseObserver);
          break;
        // Unreachable while ids only come from the four constants above.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Entry point for client-streaming and bidi-streaming shapes; this service declares no
     * streaming methods, so the switch has no cases.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Every id falls to the default and throws, since no streaming binding is registered to call
      // this.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

}
