/*
 * Defines protobuf-lite message types for a feedback and reply exchange: a paged feedback-list
 * request and its response of Feedback entries, a request that submits feedback with base64 image
 * strings and a location, a paged reply-list request and its response of Reply entries, and a
 * request that posts one reply. Each message wraps a common request or response message from
 * CommonProto as field 1. Callers fill a Builder, whose setters act on a private message copy and
 * return a finished immutable message from build(). writeTo and getSerializedSize encode only
 * fields that differ from their defaults, while parsing and merging run through dynamicMethod,
 * which the protobuf runtime calls with an operation code. Each type keeps one static immutable
 * default instance, used as the parse prototype and builder seed, plus a parser created lazily on
 * first request.
 */
package com.garbeto.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Holder class only: the private constructor prevents instances, and every message, builder and
 * read interface is a static nested type reached as FeedBackProto.X.
 */
public final class FeedBackProto {
    private FeedBackProto() {
    }

    /**
     * Leaves the registry unchanged, because none of the messages here declare extensions; callers
     * may still pass the registry to the parse overloads.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Read-only view shared by FeedbackListRequest and its Builder, so code that only reads the
     * paging fields can accept either without caring whether the message is finished.
     */
    public static interface FeedbackListRequestOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasCommonRequestInfo();

        CommonProto.CommonRequestInfo getCommonRequestInfo();

        int getPageSize();

        int getCurrentPage();

        String getLastFeedbackId();

        ByteString getLastFeedbackIdBytes();
    }

    /**
     * Request for one page of feedback entries: field 1 carries the common request info, fields 2
     * and 3 the page size and current page, and field 4 an id string for the last entry already
     * seen. A built instance is not changed in place; all edits go through Builder.
     */
    public static final class FeedbackListRequest extends
            GeneratedMessageLite<FeedbackListRequest, FeedbackListRequest.Builder> implements
            FeedbackListRequestOrBuilder {
        /**
         * Starts the string field at "" rather than null, because writeTo, getSerializedSize and
         * VISIT call isEmpty on it without a null check.
         */
        private FeedbackListRequest() {
            lastFeedbackId_ = "";
        }

        /**
         * Field number 1 is the wire number used by writeTo; on input it appears inside tag 10,
         * that is 1 << 3 | 2 for a length-delimited value.
         */
        public static final int COMMON_REQUEST_INFO_FIELD_NUMBER = 1;
        /**
         * Null means the sub-message is absent; this is how presence is tracked, so an empty but
         * present CommonRequestInfo still gets written as a zero-length field 1.
         */
        private CommonProto.CommonRequestInfo commonRequestInfo_;

        @Override
        public boolean hasCommonRequestInfo() {
            return commonRequestInfo_ != null;
        }

        @Override
        public CommonProto.CommonRequestInfo getCommonRequestInfo() {
            // Never returns null: when absent it hands back the shared default CommonRequestInfo,
            // so callers must use hasCommonRequestInfo to tell absent from empty.
            return commonRequestInfo_ == null ? CommonProto.CommonRequestInfo.getDefaultInstance() : commonRequestInfo_;
        }

        /**
         * Private and reached only from Builder after copyOnWrite; null is rejected so that
         * absence can be produced only by clearCommonRequestInfo.
         */
        private void setCommonRequestInfo(
                CommonProto.CommonRequestInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            commonRequestInfo_ = value;

        }

        private void setCommonRequestInfo(
                CommonProto.CommonRequestInfo.Builder builderForValue) {
            // Builds the passed builder immediately, so later changes to that builder do not reach
            // this message.
            commonRequestInfo_ = builderForValue.build();

        }

        /**
         * Merges rather than replaces when a real value is already held: the current value is
         * copied into a builder, the argument's set fields override it and repeated fields append,
         * and buildPartial skips the initialization check. If the field is null or the shared
         * default instance, the argument is taken as is, which avoids a pointless copy.
         */
        private void mergeCommonRequestInfo(CommonProto.CommonRequestInfo value) {
            if (commonRequestInfo_ != null &&
                    commonRequestInfo_ != CommonProto.CommonRequestInfo.getDefaultInstance()) {
                commonRequestInfo_ =
                        CommonProto.CommonRequestInfo.newBuilder(commonRequestInfo_).mergeFrom(value).buildPartial();
            } else {
                commonRequestInfo_ = value;
            }

        }

        /**
         * Setting null makes hasCommonRequestInfo false and makes writeTo and getSerializedSize
         * skip field 1 entirely.
         */
        private void clearCommonRequestInfo() {
            commonRequestInfo_ = null;
        }

        public static final int PAGE_SIZE_FIELD_NUMBER = 2;
        /**
         * Default 0, and 0 is never written, so a receiver cannot tell an explicit page size of 0
         * from an unset one.
         */
        private int pageSize_;

        @Override
        public int getPageSize() {
            return pageSize_;
        }

        /**
         * No range check is made; a negative value is accepted and, being written as a
         * sign-extended varint, costs ten bytes plus the tag.
         */
        private void setPageSize(int value) {

            pageSize_ = value;
        }

        private void clearPageSize() {

            pageSize_ = 0;
        }

        public static final int CURRENT_PAGE_FIELD_NUMBER = 3;
        /**
         * Same encoding rules as pageSize_: 0 means unset and is omitted, field number 3, varint
         * on the wire.
         */
        private int currentPage_;

        @Override
        public int getCurrentPage() {
            return currentPage_;
        }

        private void setCurrentPage(int value) {

            currentPage_ = value;
        }

        private void clearCurrentPage() {

            currentPage_ = 0;
        }

        public static final int LAST_FEEDBACK_ID_FIELD_NUMBER = 4;
        /**
         * Never null; the constructor, clearLastFeedbackId and the parser only ever store non-null
         * strings, and "" means not set.
         */
        private String lastFeedbackId_;

        @Override
        public String getLastFeedbackId() {
            return lastFeedbackId_;
        }

        @Override
        public ByteString
        getLastFeedbackIdBytes() {
            // Encodes a fresh UTF-8 ByteString on every call, so the cost grows with the string
            // length; nothing is cached.
            return ByteString.copyFromUtf8(lastFeedbackId_);
        }

        private void setLastFeedbackId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            lastFeedbackId_ = value;
        }

        private void clearLastFeedbackId() {

            // The default instance holds "", so this resets the field to the empty string, which
            // writeTo then omits.
            lastFeedbackId_ = getDefaultInstance().getLastFeedbackId();
        }

        /**
         * Byte variant of the setter: the bytes are checked for valid UTF-8 first and an invalid
         * sequence raises an exception before the field changes, so the field never holds
         * undecodable text.
         */
        private void setLastFeedbackIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            lastFeedbackId_ = value.toStringUtf8();
        }

        /**
         * Writes fields in ascending field-number order and skips every default value; the skip
         * conditions must stay identical to those in getSerializedSize, because an enclosing
         * message writes the size as a length prefix before this body.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (commonRequestInfo_ != null) {
                // writeMessage emits the tag, then the nested message's length, then its body,
                // using the nested message's own getSerializedSize.
                output.writeMessage(1, getCommonRequestInfo());
            }
            // Example: pageSize_ 20 produces two bytes, tag 16 (2 << 3 | 0) followed by varint 20;
            // pageSize_ 0 produces nothing.
            if (pageSize_ != 0) {
                output.writeInt32(2, pageSize_);
            }
            if (currentPage_ != 0) {
                output.writeInt32(3, currentPage_);
            }
            // The string is written as tag 34, then its UTF-8 byte length as a varint, then the
            // bytes.
            if (!lastFeedbackId_.isEmpty()) {
                output.writeString(4, getLastFeedbackId());
            }
        }

        @Override
        public int getSerializedSize() {
            // memoizedSerializedSize holds -1 until the first computation; afterwards the cached
            // value is returned without walking the fields again.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // Example: no common info, pageSize_ 20, currentPage_ 1 and an empty lastFeedbackId_
            // give 2 + 2 = 4 bytes.
            size = 0;
            if (commonRequestInfo_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(1, getCommonRequestInfo());
            }
            if (pageSize_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(2, pageSize_);
            }
            if (currentPage_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(3, currentPage_);
            }
            if (!lastFeedbackId_.isEmpty()) {
                // computeStringSize counts one tag byte, the length varint and the UTF-8 bytes, so
                // "abc" costs 1 + 1 + 3 = 5.
                size += CodedOutputStream
                        .computeStringSize(4, getLastFeedbackId());
            }
            // The cache stays valid because a built message is not edited in place; Builder
            // setters work on a copy once build() has handed the instance out.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Every parseFrom overload hands DEFAULT_INSTANCE to the runtime as the prototype; the
         * runtime creates a fresh instance and fills it through dynamicMethod with
         * MERGE_FROM_STREAM.
         */
        public static FeedbackListRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static FeedbackListRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // The registry is passed through to nested message parsing; no extensions are declared
            // here, so its content does not change the result.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static FeedbackListRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static FeedbackListRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads the stream to its end as a single message, so it is unsuitable when several
         * messages follow one another on the same stream.
         */
        public static FeedbackListRequest parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static FeedbackListRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then exactly that many bytes, which lets several
         * messages share one stream; at end of stream the runtime returns null instead of a
         * message.
         */
        public static FeedbackListRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static FeedbackListRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static FeedbackListRequest parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static FeedbackListRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The builder starts from a copy of the all-default message, so every field begins at 0,
         * "" or absent.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Because the seed is all-default, merging the prototype copies every set field of it,
         * giving a builder equal to the prototype.
         */
        public static Builder newBuilder(FeedbackListRequest prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Mutable front for FeedbackListRequest: it holds a private message named instance, every
         * setter first calls copyOnWrite so a message already returned by build() is copied rather
         * than altered, and each setter returns this for chaining.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        FeedbackListRequest, Builder> implements
                        FeedbackListRequestOrBuilder {
            /**
             * Seeds the builder with DEFAULT_INSTANCE; the first copyOnWrite replaces that shared
             * immutable instance with a private copy before any write.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * Getters read straight from the current instance, so they see every change made so
             * far without building.
             */
            @Override
            public boolean hasCommonRequestInfo() {
                return instance.hasCommonRequestInfo();
            }

            @Override
            public CommonProto.CommonRequestInfo getCommonRequestInfo() {
                return instance.getCommonRequestInfo();
            }

            /**
             * copyOnWrite must run before the private setter, otherwise the write would land on an
             * instance that may be shared with a built message or with the default instance.
             */
            public Builder setCommonRequestInfo(CommonProto.CommonRequestInfo value) {
                copyOnWrite();
                instance.setCommonRequestInfo(value);
                return this;
            }

            public Builder setCommonRequestInfo(
                    CommonProto.CommonRequestInfo.Builder builderForValue) {
                copyOnWrite();
                instance.setCommonRequestInfo(builderForValue);
                return this;
            }

            /**
             * Applies the merge rule of the message's mergeCommonRequestInfo: a held value is
             * combined field by field, an absent one is replaced.
             */
            public Builder mergeCommonRequestInfo(CommonProto.CommonRequestInfo value) {
                copyOnWrite();
                instance.mergeCommonRequestInfo(value);
                return this;
            }

            /**
             * After clearing, hasCommonRequestInfo reports false and the built message omits field
             * 1.
             */
            public Builder clearCommonRequestInfo() {
                copyOnWrite();
                instance.clearCommonRequestInfo();
                return this;
            }


            @Override
            public int getPageSize() {
                return instance.getPageSize();
            }

            /**
             * Stores the value unchecked; 0 behaves as unset when the message is written.
             */
            public Builder setPageSize(int value) {
                copyOnWrite();
                instance.setPageSize(value);
                return this;
            }

            public Builder clearPageSize() {
                copyOnWrite();
                instance.clearPageSize();
                return this;
            }


            @Override
            public int getCurrentPage() {
                return instance.getCurrentPage();
            }

            public Builder setCurrentPage(int value) {
                copyOnWrite();
                instance.setCurrentPage(value);
                return this;
            }

            public Builder clearCurrentPage() {
                copyOnWrite();
                instance.clearCurrentPage();
                return this;
            }


            @Override
            public String getLastFeedbackId() {
                return instance.getLastFeedbackId();
            }

            @Override
            public ByteString
            getLastFeedbackIdBytes() {
                return instance.getLastFeedbackIdBytes();
            }

            /**
             * A null argument raises NullPointerException from the private setter, after
             * copyOnWrite has already run, so the builder's content is left unchanged.
             */
            public Builder setLastFeedbackId(
                    String value) {
                copyOnWrite();
                instance.setLastFeedbackId(value);
                return this;
            }

            public Builder clearLastFeedbackId() {
                copyOnWrite();
                instance.clearLastFeedbackId();
                return this;
            }

            /**
             * Rejects invalid UTF-8 before storing, keeping the field decodable.
             */
            public Builder setLastFeedbackIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setLastFeedbackIdBytes(value);
                return this;
            }
        }

        /**
         * Single dispatch point the protobuf runtime calls for every generic operation on this
         * type: creating instances and builders, freezing, merging via a visitor, parsing from a
         * stream and handing out the default instance or parser.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // A fresh all-default instance, used by the runtime as the target for parsing
                    // and as the private copy inside builders.
                    return new FeedbackListRequest();
                }
                case IS_INITIALIZED: {
                    // A non-null result reports the message as initialized; there are no required
                    // fields, so nothing needs checking.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // No repeated fields exist here, so there is nothing to freeze beyond what the
                    // runtime does itself.
                    return null;
                }
                case NEW_BUILDER: {
                    // The runtime uses this when toBuilder or newBuilder is called on an instance.
                    return new Builder();
                }
                // Applies the visitor to each field pair, passing whether each side is
                // non-default. With the runtime's merge visitor, a set field of other wins and an
                // unset one keeps this value: this pageSize_ 10 merged with other 0 stays 10,
                // merged with other 25 becomes 25; the sub-message is merged rather than replaced.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    FeedbackListRequest other = (FeedbackListRequest) arg1;
                    commonRequestInfo_ = visitor.visitMessage(commonRequestInfo_, other.commonRequestInfo_);
                    pageSize_ = visitor.visitInt(pageSize_ != 0, pageSize_, other.pageSize_ != 0, other.pageSize_);
                    currentPage_ = visitor.visitInt(currentPage_ != 0, currentPage_, other.currentPage_ != 0, other.currentPage_);
                    lastFeedbackId_ = visitor.visitString(!lastFeedbackId_.isEmpty(), lastFeedbackId_, !other.lastFeedbackId_.isEmpty(), other.lastFeedbackId_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {

                    }
                    return this;
                }
                // Parses fields from the stream into this instance until tag 0 or an end-group
                // tag; a field seen twice follows the usual rule, last value for scalars and
                // strings and merge for the sub-message.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // A tag packs field number and wire type as number << 3 | type, and
                            // each case below matches one exact pair.
                            int tag = input.readTag();
                            switch (tag) {
                                // readTag returns 0 at the end of the input, which ends the loop
                                // normally.
                                case 0:
                                    done = true;
                                    break;
                                // Unknown fields are skipped so that newer senders with extra
                                // fields can still be read; skipField returns false on an
                                // end-group tag, which also ends the loop.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is field 1 with wire type 2, the length-delimited
                                // sub-message.
                                case 10: {
                                    CommonProto.CommonRequestInfo.Builder subBuilder = null;
                                    // An earlier occurrence of field 1 is kept as a builder so the
                                    // new bytes merge into it instead of discarding it.
                                    if (commonRequestInfo_ != null) {
                                        subBuilder = commonRequestInfo_.toBuilder();
                                    }
                                    // The nested message is parsed with its own parser and the
                                    // same registry; its length prefix bounds how much input it
                                    // may consume.
                                    commonRequestInfo_ = input.readMessage(CommonProto.CommonRequestInfo.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(commonRequestInfo_);
                                        commonRequestInfo_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                // Tag 16 is field 2 with wire type 0, a varint; the last
                                // occurrence wins.
                                case 16: {

                                    pageSize_ = input.readInt32();
                                    break;
                                }
                                // Tag 24 is field 3, varint, stored into currentPage_.
                                case 24: {

                                    currentPage_ = input.readInt32();
                                    break;
                                }
                                // Tag 34 is field 4, length-delimited; readStringRequireUtf8
                                // throws InvalidProtocolBufferException on bytes that are not
                                // valid UTF-8.
                                case 34: {
                                    String s = input.readStringRequireUtf8();

                                    lastFeedbackId_ = s;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so the parse error is
                            // wrapped in a RuntimeException; setUnfinishedMessage attaches the
                            // partly filled instance so a caller can inspect what was read.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O errors are first turned into
                            // InvalidProtocolBufferException with the same message, so callers see
                            // one exception type with the partial message attached.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                    // falls through: parsing finished, the default instance is returned
                }
                // Returned after parsing completes as well, since MERGE_FROM_STREAM falls into
                // this case; the parsed data lives in the instance the runtime passed in, not in
                // the return value.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // The parser is created lazily with double-checked locking on the class object; it
                // needs no fields of its own, only the default instance as a prototype.
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (FeedbackListRequest.class) {
                            // Second null check inside the lock stops two threads that both saw
                            // null from creating two parsers.
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Any operation code not handled above is rejected rather than answered with a wrong
            // value.
            throw new UnsupportedOperationException();
        }


        /**
         * Shared all-default instance: the parse prototype, the builder seed and the source of
         * default values for the clear methods. It must never be changed, which makeImmutable in
         * the static block ensures.
         */
        private static final FeedbackListRequest DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new FeedbackListRequest();
            // Freezing happens once at class initialization, before any builder or parser can
            // reach the instance.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static FeedbackListRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * volatile so that a thread seeing a non-null reference also sees the fully constructed
         * parser set up under the lock.
         */
        private static volatile Parser<FeedbackListRequest> PARSER;

        /**
         * Goes through getParserForType, which lands in the GET_PARSER case and creates the parser
         * on first use.
         */
        public static Parser<FeedbackListRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by FeedbackListResponse and its Builder: the common response plus
     * indexed access to the Feedback list.
     */
    public static interface FeedbackListResponseOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasCommonResponse();

        CommonProto.CommonResponse getCommonResponse();

        List<FeedbackListResponse.Feedback> getFeedbackListList();

        FeedbackListResponse.Feedback getFeedbackList(int index);

        int getFeedbackListCount();
    }

    /**
     * Response holding the common response as field 1 and any number of Feedback entries as
     * repeated field 2, kept in wire order.
     */
    public static final class FeedbackListResponse extends
            GeneratedMessageLite<FeedbackListResponse, FeedbackListResponse.Builder> implements
            FeedbackListResponseOrBuilder {
        private FeedbackListResponse() {
            // Starts with the runtime's shared immutable empty list; the first add or set replaces
            // it with a private modifiable copy.
            feedbackList_ = emptyProtobufList();
        }

        /**
         * Read access for one feedback entry, shared by Feedback and Feedback.Builder.
         */
        public interface FeedbackOrBuilder extends
                MessageLiteOrBuilder {

            String getId();

            ByteString
            getIdBytes();

            String getTitle();

            ByteString
            getTitleBytes();

            String getSendTarget();

            ByteString
            getSendTargetBytes();

            long getSendTime();

            int getReplyCount();

            int getReadStaus();

            String getUrl();

            ByteString
            getUrlBytes();
        }

        /**
         * One feedback entry with seven fields: id, title and sendTarget strings (1 to 3),
         * sendTime as int64 (4), replyCount and readStaus as int32 (5 and 6) and url (7). Only
         * non-default values are written.
         */
        public static final class Feedback extends
                GeneratedMessageLite<Feedback, Feedback.Builder> implements
                FeedbackOrBuilder {
            /**
             * Every string starts as "" so isEmpty checks in writeTo, getSerializedSize and VISIT
             * never meet null.
             */
            private Feedback() {
                id_ = "";
                title_ = "";
                sendTarget_ = "";
                url_ = "";
            }

            public static final int ID_FIELD_NUMBER = 1;
            /**
             * Field 1; read on input from tag 10, that is 1 << 3 | 2.
             */
            private String id_;

            @Override
            public String getId() {
                return id_;
            }

            @Override
            public ByteString
            getIdBytes() {
                // A new UTF-8 ByteString is built on each call from the stored String.
                return ByteString.copyFromUtf8(id_);
            }

            /**
             * Null is rejected; the empty string is the only way to express an unset id.
             */
            private void setId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                id_ = value;
            }

            private void clearId() {

                // Resets to the default instance's value, which is "".
                id_ = getDefaultInstance().getId();
            }

            /**
             * Checks the bytes are valid UTF-8 before decoding, so an invalid input leaves id_
             * unchanged.
             */
            private void setIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                id_ = value.toStringUtf8();
            }

            public static final int TITLE_FIELD_NUMBER = 2;
            /**
             * Field 2, tag 18 on input; same string rules as id_.
             */
            private String title_;

            @Override
            public String getTitle() {
                return title_;
            }

            @Override
            public ByteString
            getTitleBytes() {
                return ByteString.copyFromUtf8(title_);
            }

            private void setTitle(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                title_ = value;
            }

            private void clearTitle() {

                title_ = getDefaultInstance().getTitle();
            }

            private void setTitleBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                title_ = value.toStringUtf8();
            }

            public static final int SEND_TARGET_FIELD_NUMBER = 3;
            /**
             * Field 3, tag 26 on input; "" means unset and is not written.
             */
            private String sendTarget_;

            @Override
            public String getSendTarget() {
                return sendTarget_;
            }

            @Override
            public ByteString
            getSendTargetBytes() {
                return ByteString.copyFromUtf8(sendTarget_);
            }

            private void setSendTarget(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                sendTarget_ = value;
            }

            private void clearSendTarget() {

                sendTarget_ = getDefaultInstance().getSendTarget();
            }

            private void setSendTargetBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                sendTarget_ = value.toStringUtf8();
            }

            public static final int SEND_TIME_FIELD_NUMBER = 4;
            /**
             * Field 4, a 64-bit varint; 0 means unset and is omitted, and negative values cost ten
             * bytes plus the tag.
             */
            private long sendTime_;

            @Override
            public long getSendTime() {
                return sendTime_;
            }

            private void setSendTime(long value) {

                sendTime_ = value;
            }

            private void clearSendTime() {

                sendTime_ = 0L;
            }

            public static final int REPLY_COUNT_FIELD_NUMBER = 5;
            /**
             * Field 5, int32 varint read from tag 40; 0 is not written.
             */
            private int replyCount_;

            @Override
            public int getReplyCount() {
                return replyCount_;
            }

            private void setReplyCount(int value) {

                replyCount_ = value;
            }

            private void clearReplyCount() {

                replyCount_ = 0;
            }

            public static final int READ_STAUS_FIELD_NUMBER = 6;
            /**
             * Field 6, int32 varint read from tag 48; 0 is not written, so the receiver reads an
             * omitted value back as 0.
             */
            private int readStaus_;

            @Override
            public int getReadStaus() {
                return readStaus_;
            }

            private void setReadStaus(int value) {

                readStaus_ = value;
            }

            private void clearReadStaus() {

                readStaus_ = 0;
            }

            public static final int URL_FIELD_NUMBER = 7;
            /**
             * Field 7, tag 58 on input; same string rules as the other text fields.
             */
            private String url_;

            @Override
            public String getUrl() {
                return url_;
            }

            @Override
            public ByteString
            getUrlBytes() {
                return ByteString.copyFromUtf8(url_);
            }

            private void setUrl(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                url_ = value;
            }

            private void clearUrl() {

                url_ = getDefaultInstance().getUrl();
            }

            private void setUrlBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                url_ = value.toStringUtf8();
            }

            /**
             * Writes fields 1 through 7 in order, skipping "" and 0; the skip conditions must
             * match getSerializedSize, because the enclosing FeedbackListResponse writes this
             * entry's size before its bytes.
             */
            @Override
            public void writeTo(CodedOutputStream output)
                    throws IOException {
                if (!id_.isEmpty()) {
                    output.writeString(1, getId());
                }
                if (!title_.isEmpty()) {
                    output.writeString(2, getTitle());
                }
                if (!sendTarget_.isEmpty()) {
                    output.writeString(3, getSendTarget());
                }
                // Example: sendTime_ 1 writes tag 32 and varint 1, two bytes; a value needing 35
                // bits takes five varint bytes plus the tag.
                if (sendTime_ != 0L) {
                    output.writeInt64(4, sendTime_);
                }
                if (replyCount_ != 0) {
                    output.writeInt32(5, replyCount_);
                }
                if (readStaus_ != 0) {
                    output.writeInt32(6, readStaus_);
                }
                if (!url_.isEmpty()) {
                    output.writeString(7, getUrl());
                }
            }

            /**
             * Cached after the first call; -1 marks the size as not computed yet.
             */
            @Override
            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                if (size != -1) return size;

                size = 0;
                // Example: id_ "7", title_ "" and replyCount_ 3 give (1 + 1 + 1) + (1 + 1) = 5
                // bytes, the title adding nothing.
                if (!id_.isEmpty()) {
                    size += CodedOutputStream
                            .computeStringSize(1, getId());
                }
                if (!title_.isEmpty()) {
                    size += CodedOutputStream
                            .computeStringSize(2, getTitle());
                }
                if (!sendTarget_.isEmpty()) {
                    size += CodedOutputStream
                            .computeStringSize(3, getSendTarget());
                }
                if (sendTime_ != 0L) {
                    size += CodedOutputStream
                            .computeInt64Size(4, sendTime_);
                }
                if (replyCount_ != 0) {
                    size += CodedOutputStream
                            .computeInt32Size(5, replyCount_);
                }
                if (readStaus_ != 0) {
                    size += CodedOutputStream
                            .computeInt32Size(6, readStaus_);
                }
                if (!url_.isEmpty()) {
                    size += CodedOutputStream
                            .computeStringSize(7, getUrl());
                }
                // Valid as long as the instance is not modified afterwards, which Builder's
                // copy-on-write ensures for built entries.
                memoizedSerializedSize = size;
                return size;
            }

            /**
             * Delegates to the runtime with DEFAULT_INSTANCE as prototype; the work happens in the
             * MERGE_FROM_STREAM case below.
             */
            public static Feedback parseFrom(
                    ByteString data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Feedback parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Feedback parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Feedback parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Feedback parseFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Feedback parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            /**
             * Length-prefixed variant for reading one entry out of a stream holding several;
             * returns null at end of stream.
             */
            public static Feedback parseDelimitedFrom(InputStream input)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static Feedback parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Feedback parseFrom(CodedInputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Feedback parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            /**
             * Starts from a copy of the all-default entry.
             */
            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.toBuilder();
            }

            /**
             * Merging into an all-default copy takes every set field of the prototype, so the
             * builder equals it.
             */
            public static Builder newBuilder(Feedback prototype) {
                return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * Builder for one Feedback: setters call copyOnWrite before touching the private
             * instance and return this so calls can be chained.
             */
            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                            Feedback, Builder> implements
                            FeedbackOrBuilder {
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }


                @Override
                public String getId() {
                    return instance.getId();
                }

                @Override
                public ByteString
                getIdBytes() {
                    return instance.getIdBytes();
                }

                /**
                 * Runs copyOnWrite first so an entry already handed out by build() is never
                 * changed.
                 */
                public Builder setId(
                        String value) {
                    copyOnWrite();
                    instance.setId(value);
                    return this;
                }

                public Builder clearId() {
                    copyOnWrite();
                    instance.clearId();
                    return this;
                }

                /**
                 * Invalid UTF-8 is rejected by the private setter after the copy, leaving the
                 * field as it was.
                 */
                public Builder setIdBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setIdBytes(value);
                    return this;
                }


                @Override
                public String getTitle() {
                    return instance.getTitle();
                }

                @Override
                public ByteString
                getTitleBytes() {
                    return instance.getTitleBytes();
                }

                public Builder setTitle(
                        String value) {
                    copyOnWrite();
                    instance.setTitle(value);
                    return this;
                }

                public Builder clearTitle() {
                    copyOnWrite();
                    instance.clearTitle();
                    return this;
                }

                public Builder setTitleBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setTitleBytes(value);
                    return this;
                }


                @Override
                public String getSendTarget() {
                    return instance.getSendTarget();
                }

                @Override
                public ByteString
                getSendTargetBytes() {
                    return instance.getSendTargetBytes();
                }

                public Builder setSendTarget(
                        String value) {
                    copyOnWrite();
                    instance.setSendTarget(value);
                    return this;
                }

                public Builder clearSendTarget() {
                    copyOnWrite();
                    instance.clearSendTarget();
                    return this;
                }

                public Builder setSendTargetBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setSendTargetBytes(value);
                    return this;
                }


                @Override
                public long getSendTime() {
                    return instance.getSendTime();
                }

                /**
                 * No check is made on the value; any long is stored and 0 reads as unset on the
                 * wire.
                 */
                public Builder setSendTime(long value) {
                    copyOnWrite();
                    instance.setSendTime(value);
                    return this;
                }

                public Builder clearSendTime() {
                    copyOnWrite();
                    instance.clearSendTime();
                    return this;
                }


                @Override
                public int getReplyCount() {
                    return instance.getReplyCount();
                }

                /**
                 * Stores any int; negative counts are accepted and written as ten-byte varints.
                 */
                public Builder setReplyCount(int value) {
                    copyOnWrite();
                    instance.setReplyCount(value);
                    return this;
                }

                public Builder clearReplyCount() {
                    copyOnWrite();
                    instance.clearReplyCount();
                    return this;
                }


                @Override
                public int getReadStaus() {
                    return instance.getReadStaus();
                }

                /**
                 * Stores the value as given; 0 is omitted when written.
                 */
                public Builder setReadStaus(int value) {
                    copyOnWrite();
                    instance.setReadStaus(value);
                    return this;
                }

                public Builder clearReadStaus() {
                    copyOnWrite();
                    instance.clearReadStaus();
                    return this;
                }


                @Override
                public String getUrl() {
                    return instance.getUrl();
                }

                @Override
                public ByteString
                getUrlBytes() {
                    return instance.getUrlBytes();
                }

                public Builder setUrl(
                        String value) {
                    copyOnWrite();
                    instance.setUrl(value);
                    return this;
                }

                public Builder clearUrl() {
                    copyOnWrite();
                    instance.clearUrl();
                    return this;
                }

                public Builder setUrlBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setUrlBytes(value);
                    return this;
                }
            }

            /**
             * Runtime dispatch for Feedback, laid out like FeedbackListRequest's: instance and
             * builder creation, visitor merge, stream parsing, default instance and lazy parser.
             */
            @Override
            protected final Object dynamicMethod(
                    MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new Feedback();
                    }
                    case IS_INITIALIZED: {
                        // Non-null means initialized; Feedback has no required fields.
                        return DEFAULT_INSTANCE;
                    }
                    case MAKE_IMMUTABLE: {
                        // Feedback has no repeated fields, so freezing needs no work here.
                        return null;
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    // Each field is handed to the visitor with non-default flags; under the merge
                    // visitor an other value that is non-empty or non-zero replaces this one, for
                    // example title_ "a" merged with "" stays "a".
                    case VISIT: {
                        Visitor visitor = (Visitor) arg0;
                        Feedback other = (Feedback) arg1;
                        id_ = visitor.visitString(!id_.isEmpty(), id_, !other.id_.isEmpty(), other.id_);
                        title_ = visitor.visitString(!title_.isEmpty(), title_, !other.title_.isEmpty(), other.title_);
                        sendTarget_ = visitor.visitString(!sendTarget_.isEmpty(), sendTarget_, !other.sendTarget_.isEmpty(), other.sendTarget_);
                        sendTime_ = visitor.visitLong(sendTime_ != 0L, sendTime_, other.sendTime_ != 0L, other.sendTime_);
                        replyCount_ = visitor.visitInt(replyCount_ != 0, replyCount_, other.replyCount_ != 0, other.replyCount_);
                        readStaus_ = visitor.visitInt(readStaus_ != 0, readStaus_, other.readStaus_ != 0, other.readStaus_);
                        url_ = visitor.visitString(!url_.isEmpty(), url_, !other.url_.isEmpty(), other.url_);
                        if (visitor == GeneratedMessageLite.MergeFromVisitor
                                .INSTANCE) {

                        }
                        return this;
                    }
                    // Reads tags until 0 or an end-group tag; a repeated field number overwrites
                    // the earlier value.
                    case MERGE_FROM_STREAM: {
                        CodedInputStream input = (CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                        boolean done = false;
                        while (!done) {
                            try {
                                int tag = input.readTag();
                                switch (tag) {
                                    case 0:
                                        done = true;
                                        break;
                                    // Unknown tags, including known field numbers arriving with an
                                    // unexpected wire type, are skipped rather than failing.
                                    default: {
                                        if (!input.skipField(tag)) {
                                            done = true;
                                        }
                                        break;
                                    }
                                    // Tag 10 is field 1, length-delimited, required to be valid
                                    // UTF-8.
                                    case 10: {
                                        String s = input.readStringRequireUtf8();

                                        id_ = s;
                                        break;
                                    }
                                    case 18: {
                                        String s = input.readStringRequireUtf8();

                                        title_ = s;
                                        break;
                                    }
                                    case 26: {
                                        String s = input.readStringRequireUtf8();

                                        sendTarget_ = s;
                                        break;
                                    }
                                    // Tag 32 is field 4 as a varint, read as a 64-bit value.
                                    case 32: {

                                        sendTime_ = input.readInt64();
                                        break;
                                    }
                                    // Tag 40 is field 5, varint.
                                    case 40: {

                                        replyCount_ = input.readInt32();
                                        break;
                                    }
                                    // Tag 48 is field 6, varint.
                                    case 48: {

                                        readStaus_ = input.readInt32();
                                        break;
                                    }
                                    // Tag 58 is field 7, length-delimited UTF-8.
                                    case 58: {
                                        String s = input.readStringRequireUtf8();

                                        url_ = s;
                                        break;
                                    }
                                }
                            } catch (InvalidProtocolBufferException e) {
                                // Wrapped as unchecked because dynamicMethod cannot throw checked
                                // exceptions; the partly parsed entry goes along with the error.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                // Other I/O failures become InvalidProtocolBufferException so
                                // callers deal with a single parse error type.
                                throw new RuntimeException(
                                        new InvalidProtocolBufferException(
                                                e.getMessage()).setUnfinishedMessage(this));
                            } finally {
                            }
                        }
                        // falls through: parsing finished, the default instance is returned
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    // Lazily created with double-checked locking on Feedback.class, once per
                    // class.
                    case GET_PARSER: {
                        if (PARSER == null) {
                            synchronized (Feedback.class) {
                                if (PARSER == null) {
                                    PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    }
                }
                throw new UnsupportedOperationException();
            }


            /**
             * The immutable all-default Feedback used as parse prototype, builder seed and source
             * for clear values.
             */
            private static final Feedback DEFAULT_INSTANCE;

            static {
                DEFAULT_INSTANCE = new Feedback();
                // Frozen during class initialization so no builder ever writes to it.
                DEFAULT_INSTANCE.makeImmutable();
            }

            public static Feedback getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * volatile so the parser published under the lock is seen fully built by other
             * threads.
             */
            private static volatile Parser<Feedback> PARSER;

            public static Parser<Feedback> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        private int bitField0_;

        public static final int COMMON_RESPONSE_FIELD_NUMBER = 1;
        /**
         * Null means absent; hasCommonResponse tests this, while getCommonResponse substitutes the
         * default instance.
         */
        private CommonProto.CommonResponse commonResponse_;

        @Override
        public boolean hasCommonResponse() {
            return commonResponse_ != null;
        }

        @Override
        public CommonProto.CommonResponse getCommonResponse() {
            // Callers always get a usable object; use hasCommonResponse to know whether field 1
            // was actually present.
            return commonResponse_ == null ? CommonProto.CommonResponse.getDefaultInstance() : commonResponse_;
        }

        /**
         * Private, reached through Builder after copyOnWrite; null is rejected so absence is set
         * only by clearCommonResponse.
         */
        private void setCommonResponse(
                CommonProto.CommonResponse value) {
            if (value == null) {
                throw new NullPointerException();
            }
            commonResponse_ = value;

        }

        private void setCommonResponse(
                CommonProto.CommonResponse.Builder builderForValue) {
            // The builder is built at once; later changes to it are not seen here.
            commonResponse_ = builderForValue.build();

        }

        /**
         * When a real value is held, the argument's set fields override it and repeated fields
         * append, via a builder and buildPartial; when the field is null or the shared default,
         * the argument simply replaces it.
         */
        private void mergeCommonResponse(CommonProto.CommonResponse value) {
            if (commonResponse_ != null &&
                    commonResponse_ != CommonProto.CommonResponse.getDefaultInstance()) {
                commonResponse_ =
                        CommonProto.CommonResponse.newBuilder(commonResponse_).mergeFrom(value).buildPartial();
            } else {
                commonResponse_ = value;
            }

        }

        private void clearCommonResponse() {
            commonResponse_ = null;
        }

        public static final int FEEDBACK_LIST_FIELD_NUMBER = 2;
        /**
         * The repeated field 2; the list may be immutable, either the shared empty list or one
         * frozen by MAKE_IMMUTABLE, so every change goes through ensureFeedbackListIsMutable
         * first.
         */
        private Internal.ProtobufList<Feedback> feedbackList_;

        @Override
        public List<Feedback> getFeedbackListList() {
            // Returns the stored list itself; on a built message it is frozen, so callers cannot
            // alter the message through it.
            return feedbackList_;
        }

        /**
         * The same list typed as read views, for code written against FeedbackOrBuilder.
         */
        public List<? extends FeedbackOrBuilder>
        getFeedbackListOrBuilderList() {
            return feedbackList_;
        }

        @Override
        public int getFeedbackListCount() {
            return feedbackList_.size();
        }

        @Override
        public Feedback getFeedbackList(int index) {
            // An index outside 0 to count - 1 raises IndexOutOfBoundsException from the list.
            return feedbackList_.get(index);
        }

        public FeedbackOrBuilder getFeedbackListOrBuilder(
                int index) {
            return feedbackList_.get(index);
        }

        /**
         * Copies the list only when it is not modifiable; after the first copy later calls find a
         * modifiable list and do nothing.
         */
        private void ensureFeedbackListIsMutable() {
            if (!feedbackList_.isModifiable()) {
                feedbackList_ =
                        GeneratedMessageLite.mutableCopy(feedbackList_);
            }
        }

        /**
         * Replaces an existing entry, so index must already be in range; a null entry is refused
         * before any copy is made.
         */
        private void setFeedbackList(
                int index, Feedback value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureFeedbackListIsMutable();
            feedbackList_.set(index, value);
        }

        /**
         * The builder is built at once and stored; the list keeps the built entry, not the
         * builder.
         */
        private void setFeedbackList(
                int index, Feedback.Builder builderForValue) {
            ensureFeedbackListIsMutable();
            feedbackList_.set(index, builderForValue.build());

        }

        /**
         * Appends at the end, so entries keep insertion order, which is also the order writeTo
         * emits them.
         */
        private void addFeedbackList(Feedback value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureFeedbackListIsMutable();
            feedbackList_.add(value);
        }

        /**
         * Index may equal the current count, which appends; larger values raise
         * IndexOutOfBoundsException.
         */
        private void addFeedbackList(
                int index, Feedback value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureFeedbackListIsMutable();
            feedbackList_.add(index, value);
        }

        private void addFeedbackList(
                Feedback.Builder builderForValue) {
            ensureFeedbackListIsMutable();
            feedbackList_.add(builderForValue.build());
        }

        private void addFeedbackList(
                int index, Feedback.Builder builderForValue) {
            ensureFeedbackListIsMutable();
            feedbackList_.add(index, builderForValue.build());
        }

        /**
         * The runtime's addAll appends every element and rejects null elements with
         * NullPointerException.
         */
        private void addAllFeedbackList(
                Iterable<? extends Feedback> values) {
            ensureFeedbackListIsMutable();
            AbstractMessageLite.addAll(
                    values, feedbackList_);
        }

        /**
         * Replaces the list with the shared empty list instead of clearing it in place, so a list
         * still referenced elsewhere keeps its entries.
         */
        private void clearFeedbackList() {
            feedbackList_ = emptyProtobufList();
        }

        /**
         * Shifts later entries down by one; a bad index raises IndexOutOfBoundsException after the
         * list has been made modifiable.
         */
        private void removeFeedbackList(int index) {
            ensureFeedbackListIsMutable();
            feedbackList_.remove(index);
        }

        /**
         * Writes field 1 when present, then one field-2 record per entry in list order; an empty
         * list writes nothing for field 2.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (commonResponse_ != null) {
                output.writeMessage(1, getCommonResponse());
            }
            // Entries are not packed together: each one gets its own tag and length prefix.
            for (int i = 0; i < feedbackList_.size(); i++) {
                output.writeMessage(2, feedbackList_.get(i));
            }
        }

        @Override
        public int getSerializedSize() {
            // Returns the cached size when it has already been computed; -1 means it has not.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (commonResponse_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(1, getCommonResponse());
            }
            // Example: two entries with bodies of 5 and 130 bytes cost (1 + 1 + 5) + (1 + 2 + 130)
            // = 140, since a 130-byte length needs a two-byte varint.
            for (int i = 0; i < feedbackList_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(2, feedbackList_.get(i));
            }
            // Cached on this instance; Builder changes happen on a copy, so a built response keeps
            // a correct cache.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Delegates to the runtime with DEFAULT_INSTANCE as prototype; entries are collected in
         * the MERGE_FROM_STREAM case below.
         */
        public static FeedbackListResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static FeedbackListResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static FeedbackListResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static FeedbackListResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static FeedbackListResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static FeedbackListResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads one length-prefixed response; returns null when the stream is already at its end.
         */
        public static FeedbackListResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static FeedbackListResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static FeedbackListResponse parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static FeedbackListResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The builder starts with no common response and the shared empty list.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Entries of the prototype are appended onto the builder's empty list, giving the same
         * entries in the same order.
         */
        public static Builder newBuilder(FeedbackListResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Builder for FeedbackListResponse; setters copy on write, so a response already built is
         * never changed by later builder calls.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        FeedbackListResponse, Builder> implements
                        FeedbackListResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasCommonResponse() {
                return instance.hasCommonResponse();
            }

            @Override
            public CommonProto.CommonResponse getCommonResponse() {
                return instance.getCommonResponse();
            }

            public Builder setCommonResponse(CommonProto.CommonResponse value) {
                copyOnWrite();
                instance.setCommonResponse(value);
                return this;
            }

            public Builder setCommonResponse(
                    CommonProto.CommonResponse.Builder builderForValue) {
                copyOnWrite();
                instance.setCommonResponse(builderForValue);
                return this;
            }

            public Builder mergeCommonResponse(CommonProto.CommonResponse value) {
                copyOnWrite();
                instance.mergeCommonResponse(value);
                return this;
            }

            public Builder clearCommonResponse() {
                copyOnWrite();
                instance.clearCommonResponse();
                return this;
            }


            /**
             * Wrapped as unmodifiable so callers cannot change the builder's list except through
             * the builder's own methods, which copy on write first.
             */
            @Override
            public List<Feedback> getFeedbackListList() {
                return Collections.unmodifiableList(
                        instance.getFeedbackListList());
            }

            @Override
            public int getFeedbackListCount() {
                return instance.getFeedbackListCount();
            }

            @Override
            public Feedback getFeedbackList(int index) {
                return instance.getFeedbackList(index);
            }

            /**
             * Index must be within the current list; a null entry raises NullPointerException
             * after copyOnWrite.
             */
            public Builder setFeedbackList(
                    int index, Feedback value) {
                copyOnWrite();
                instance.setFeedbackList(index, value);
                return this;
            }

            public Builder setFeedbackList(
                    int index, Feedback.Builder builderForValue) {
                copyOnWrite();
                instance.setFeedbackList(index, builderForValue);
                return this;
            }

            /**
             * The usual way to fill the response: each call appends one entry after the existing
             * ones.
             */
            public Builder addFeedbackList(Feedback value) {
                copyOnWrite();
                instance.addFeedbackList(value);
                return this;
            }

            public Builder addFeedbackList(
                    int index, Feedback value) {
                copyOnWrite();
                instance.addFeedbackList(index, value);
                return this;
            }

            public Builder addFeedbackList(
                    Feedback.Builder builderForValue) {
                copyOnWrite();
                instance.addFeedbackList(builderForValue);
                return this;
            }

            public Builder addFeedbackList(
                    int index, Feedback.Builder builderForValue) {
                copyOnWrite();
                instance.addFeedbackList(index, builderForValue);
                return this;
            }

            /**
             * Appends every element in iteration order; a null element raises
             * NullPointerException.
             */
            public Builder addAllFeedbackList(
                    Iterable<? extends Feedback> values) {
                copyOnWrite();
                instance.addAllFeedbackList(values);
                return this;
            }

            /**
             * Leaves the list empty; the built response then writes no field-2 records.
             */
            public Builder clearFeedbackList() {
                copyOnWrite();
                instance.clearFeedbackList();
                return this;
            }

            public Builder removeFeedbackList(int index) {
                copyOnWrite();
                instance.removeFeedbackList(index);
                return this;
            }
        }

        /**
         * Runtime dispatch for FeedbackListResponse; unlike the request types it has a repeated
         * field, so MAKE_IMMUTABLE does real work.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new FeedbackListResponse();
                }
                case IS_INITIALIZED: {
                    // Non-null means initialized; no required fields exist.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the entry list so the instance stays unchanged once built; later
                    // edits through a builder copy the list first.
                    feedbackList_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // Merges both fields through the visitor; under the merge visitor the common
                // response is merged field by field and the lists are joined, for example [a, b]
                // with [c] becomes [a, b, c].
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    FeedbackListResponse other = (FeedbackListResponse) arg1;
                    commonResponse_ = visitor.visitMessage(commonResponse_, other.commonResponse_);
                    feedbackList_ = visitor.visitList(feedbackList_, other.feedbackList_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Reads tags until 0 or an end-group tag, appending one Feedback for every field-2
                // record met.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Unknown fields are skipped; skipField returning false means an
                                // end-group tag, which stops the loop.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is field 1, length-delimited; a second occurrence is
                                // merged into the first through a builder instead of replacing it.
                                case 10: {
                                    CommonProto.CommonResponse.Builder subBuilder = null;
                                    if (commonResponse_ != null) {
                                        subBuilder = commonResponse_.toBuilder();
                                    }
                                    commonResponse_ = input.readMessage(CommonProto.CommonResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(commonResponse_);
                                        commonResponse_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                // Tag 18 is field 2, length-delimited; each record holds exactly
                                // one Feedback.
                                case 18: {
                                    // The list may still be the shared empty or a frozen one, so
                                    // it is copied before the first add.
                                    if (!feedbackList_.isModifiable()) {
                                        feedbackList_ =
                                                GeneratedMessageLite.mutableCopy(feedbackList_);
                                    }
                                    // The nested entry is parsed with Feedback's parser and
                                    // bounded by its own length prefix.
                                    feedbackList_.add(
                                            input.readMessage(Feedback.parser(), extensionRegistry));
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wrapped unchecked so it can leave dynamicMethod; the entries read
                            // before the failure stay attached to the partial message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Other I/O errors are converted to InvalidProtocolBufferException
                            // with the same message before wrapping.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                    // falls through: parsing finished, the default instance is returned
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Lazy parser creation, double-checked and locked on FeedbackListResponse.class.
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (FeedbackListResponse.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Immutable empty response: no common response and the shared empty list.
         */
        private static final FeedbackListResponse DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new FeedbackListResponse();
            // Also freezes the list through MAKE_IMMUTABLE before the instance is reachable.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static FeedbackListResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * volatile so the lazily created parser is seen fully built by all threads.
         */
        private static volatile Parser<FeedbackListResponse> PARSER;

        public static Parser<FeedbackListResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read view for RequestOfAddFeedback and its Builder, including indexed access to the image
     * strings.
     */
    public static interface RequestOfAddFeedbackOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasCommonRequestInfo();

        CommonProto.CommonRequestInfo getCommonRequestInfo();

        String getUserName();

        ByteString
        getUserNameBytes();

        List<String>
        getImgBase64List();

        int getImgBase64Count();

        String getImgBase64(int index);

        ByteString
        getImgBase64Bytes(int index);

        String getContent();

        ByteString
        getContentBytes();

        String getSendTarget();

        ByteString
        getSendTargetBytes();

        boolean getIsReturnVisit();

        double getLongitude();

        double getLatitude();

        String getCurrentAddress();

        ByteString
        getCurrentAddressBytes();
    }

    /**
     * Request that submits one piece of feedback: common request info (1), userName (2), repeated
     * image strings (3), content (4), sendTarget (5), isReturnVisit (6), longitude and latitude as
     * doubles (7, 8) and currentAddress (9).
     */
    public static final class RequestOfAddFeedback extends
            GeneratedMessageLite<RequestOfAddFeedback, RequestOfAddFeedback.Builder> implements
            RequestOfAddFeedbackOrBuilder {
        /**
         * Strings start as "" and the image list as the shared empty list, so no field is ever
         * null.
         */
        private RequestOfAddFeedback() {
            userName_ = "";
            imgBase64_ = emptyProtobufList();
            content_ = "";
            sendTarget_ = "";
            currentAddress_ = "";
        }

        private int bitField0_;

        public static final int COMMON_REQUEST_INFO_FIELD_NUMBER = 1;
        /**
         * Null means absent; read through getCommonRequestInfo, which substitutes the default
         * instance.
         */
        private CommonProto.CommonRequestInfo commonRequestInfo_;

        @Override
        public boolean hasCommonRequestInfo() {
            return commonRequestInfo_ != null;
        }

        @Override
        public CommonProto.CommonRequestInfo getCommonRequestInfo() {
            // Falls back to the shared default CommonRequestInfo, so callers check
            // hasCommonRequestInfo to know whether field 1 was sent.
            return commonRequestInfo_ == null ? CommonProto.CommonRequestInfo.getDefaultInstance() : commonRequestInfo_;
        }

        private void setCommonRequestInfo(
                CommonProto.CommonRequestInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            commonRequestInfo_ = value;

        }

        private void setCommonRequestInfo(
                CommonProto.CommonRequestInfo.Builder builderForValue) {
            commonRequestInfo_ = builderForValue.build();

        }

        /**
         * Same merge rule as elsewhere: a held real value is combined field by field, a null or
         * default one is replaced outright.
         */
        private void mergeCommonRequestInfo(CommonProto.CommonRequestInfo value) {
            if (commonRequestInfo_ != null &&
                    commonRequestInfo_ != CommonProto.CommonRequestInfo.getDefaultInstance()) {
                commonRequestInfo_ =
                        CommonProto.CommonRequestInfo.newBuilder(commonRequestInfo_).mergeFrom(value).buildPartial();
            } else {
                commonRequestInfo_ = value;
            }

        }

        private void clearCommonRequestInfo() {
            commonRequestInfo_ = null;
        }

        public static final int USERNAME_FIELD_NUMBER = 2;
        /**
         * Field 2, tag 18 on input; "" means unset and is not written.
         */
        private String userName_;

        @Override
        public String getUserName() {
            return userName_;
        }

        @Override
        public ByteString
        getUserNameBytes() {
            return ByteString.copyFromUtf8(userName_);
        }

        private void setUserName(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            userName_ = value;
        }

        private void clearUserName() {

            userName_ = getDefaultInstance().getUserName();
        }

        /**
         * Validates UTF-8 before decoding so an invalid input leaves userName_ unchanged.
         */
        private void setUserNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            userName_ = value.toStringUtf8();
        }

        public static final int IMG_BASE64_FIELD_NUMBER = 3;
        /**
         * Repeated string field 3; each element is stored and sent as a plain string, and nothing
         * here decodes or checks the base64 text.
         */
        private Internal.ProtobufList<String> imgBase64_;

        @Override
        public List<String>
        getImgBase64List() {
            // Returns the stored list itself, frozen on a built message by MAKE_IMMUTABLE.
            return imgBase64_;
        }

        @Override
        public int getImgBase64Count() {
            return imgBase64_.size();
        }

        @Override
        public String getImgBase64(int index) {
            return imgBase64_.get(index);
        }

        /**
         * Encodes the chosen element to UTF-8 on every call; an index out of range raises
         * IndexOutOfBoundsException.
         */
        @Override
        public ByteString
        getImgBase64Bytes(int index) {
            return ByteString.copyFromUtf8(
                    imgBase64_.get(index));
        }

        /**
         * Copies the list once when it is immutable; afterwards changes go straight to the private
         * copy.
         */
        private void ensureImgBase64IsMutable() {
            if (!imgBase64_.isModifiable()) {
                imgBase64_ =
                        GeneratedMessageLite.mutableCopy(imgBase64_);
            }
        }

        /**
         * The index must point at an existing element; null is refused before the list is copied.
         */
        private void setImgBase64(
                int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureImgBase64IsMutable();
            imgBase64_.set(index, value);
        }

        /**
         * Appends one image string at the end; order is kept on the wire.
         */
        private void addImgBase64(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureImgBase64IsMutable();
            imgBase64_.add(value);
        }

        /**
         * Appends every string in order; null elements are rejected by the runtime's addAll.
         */
        private void addAllImgBase64(
                Iterable<String> values) {
            ensureImgBase64IsMutable();
            AbstractMessageLite.addAll(
                    values, imgBase64_);
        }

        /**
         * Swaps in the shared empty list, leaving any list held elsewhere untouched.
         */
        private void clearImgBase64() {
            imgBase64_ = emptyProtobufList();
        }

        /**
         * UTF-8 is checked before the list is touched, so an invalid input adds nothing.
         */
        private void addImgBase64Bytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            ensureImgBase64IsMutable();
            imgBase64_.add(value.toStringUtf8());
        }

        public static final int CONTENT_FIELD_NUMBER = 4;
        /**
         * Field 4, tag 34 on input.
         */
        private String content_;

        @Override
        public String getContent() {
            return content_;
        }

        @Override
        public ByteString
        getContentBytes() {
            return ByteString.copyFromUtf8(content_);
        }

        private void setContent(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            content_ = value;
        }

        private void clearContent() {

            content_ = getDefaultInstance().getContent();
        }

        private void setContentBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            content_ = value.toStringUtf8();
        }

        public static final int SEND_TARGET_FIELD_NUMBER = 5;
        /**
         * Field 5, tag 42 on input.
         */
        private String sendTarget_;

        @Override
        public String getSendTarget() {
            return sendTarget_;
        }

        @Override
        public ByteString
        getSendTargetBytes() {
            return ByteString.copyFromUtf8(sendTarget_);
        }

        private void setSendTarget(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            sendTarget_ = value;
        }

        private void clearSendTarget() {

            sendTarget_ = getDefaultInstance().getSendTarget();
        }

        private void setSendTargetBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            sendTarget_ = value.toStringUtf8();
        }

        public static final int IS_RETURN_VISIT_FIELD_NUMBER = 6;
        /**
         * Field 6; false is the default and is never written, so only true reaches the wire.
         */
        private boolean isReturnVisit_;

        @Override
        public boolean getIsReturnVisit() {
            return isReturnVisit_;
        }

        private void setIsReturnVisit(boolean value) {

            isReturnVisit_ = value;
        }

        private void clearIsReturnVisit() {

            isReturnVisit_ = false;
        }

        public static final int LONGITUDE_FIELD_NUMBER = 7;
        /**
         * Field 7, written as a fixed eight-byte value rather than a varint; 0 means unset.
         */
        private double longitude_;

        @Override
        public double getLongitude() {
            return longitude_;
        }

        private void setLongitude(double value) {

            longitude_ = value;
        }

        private void clearLongitude() {

            longitude_ = 0D;
        }

        public static final int LATITUDE_FIELD_NUMBER = 8;
        /**
         * Field 8, fixed eight bytes like longitude_; 0 is omitted.
         */
        private double latitude_;

        @Override
        public double getLatitude() {
            return latitude_;
        }

        private void setLatitude(double value) {

            latitude_ = value;
        }

        private void clearLatitude() {

            latitude_ = 0D;
        }

        public static final int CURRENT_ADDRESS_FIELD_NUMBER = 9;
        /**
         * Field 9, tag 74 on input; "" means unset.
         */
        private String currentAddress_;

        @Override
        public String getCurrentAddress() {
            return currentAddress_;
        }

        @Override
        public ByteString
        getCurrentAddressBytes() {
            return ByteString.copyFromUtf8(currentAddress_);
        }

        private void setCurrentAddress(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            currentAddress_ = value;
        }

        private void clearCurrentAddress() {

            currentAddress_ = getDefaultInstance().getCurrentAddress();
        }

        private void setCurrentAddressBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            currentAddress_ = value.toStringUtf8();
        }

        /**
         * Writes fields 1 to 9 in order, emitting one field-3 record per image string and skipping
         * defaults; the conditions must match getSerializedSize for length prefixes to be right.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (commonRequestInfo_ != null) {
                output.writeMessage(1, getCommonRequestInfo());
            }
            if (!userName_.isEmpty()) {
                output.writeString(2, getUserName());
            }
            // Each image string is its own field-3 record with tag and length, even an empty
            // string, unlike the singular string fields.
            for (int i = 0; i < imgBase64_.size(); i++) {
                output.writeString(3, imgBase64_.get(i));
            }
            if (!content_.isEmpty()) {
                output.writeString(4, getContent());
            }
            if (!sendTarget_.isEmpty()) {
                output.writeString(5, getSendTarget());
            }
            // A bool costs two bytes when true: tag 48 and the value 1.
            if (isReturnVisit_ != false) {
                output.writeBool(6, isReturnVisit_);
            }
            // The test uses Java double comparison, so -0.0 equals 0D and is not written, while
            // NaN differs from 0D and is written.
            if (longitude_ != 0D) {
                output.writeDouble(7, longitude_);
            }
            if (latitude_ != 0D) {
                output.writeDouble(8, latitude_);
            }
            if (!currentAddress_.isEmpty()) {
                output.writeString(9, getCurrentAddress());
            }
        }

        @Override
        public int getSerializedSize() {
            // Returns the cached size when present; -1 means not yet computed.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (commonRequestInfo_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(1, getCommonRequestInfo());
            }
            if (!userName_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(2, getUserName());
            }
            {
                // Sums the bodies of all image strings without tags; each body is a length varint
                // plus UTF-8 bytes.
                int dataSize = 0;
                for (int i = 0; i < imgBase64_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeStringSizeNoTag(imgBase64_.get(i));
                }
                size += dataSize;
                // Adds one tag byte per element, because tag 26 fits in a single varint byte.
                // Example: strings "ab" and "" give (1 + 2) + (1 + 0) = 4 body bytes plus 2 tag
                // bytes, 6 in total.
                size += 1 * getImgBase64List().size();
            }
            if (!content_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(4, getContent());
            }
            if (!sendTarget_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(5, getSendTarget());
            }
            if (isReturnVisit_ != false) {
                size += CodedOutputStream
                        .computeBoolSize(6, isReturnVisit_);
            }
            if (longitude_ != 0D) {
                // A double always costs nine bytes here: one tag byte plus eight value bytes.
                size += CodedOutputStream
                        .computeDoubleSize(7, longitude_);
            }
            if (latitude_ != 0D) {
                size += CodedOutputStream
                        .computeDoubleSize(8, latitude_);
            }
            if (!currentAddress_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(9, getCurrentAddress());
            }
            // Cached on this instance; later builder changes operate on a copy, leaving this value
            // correct.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Delegates to the runtime with DEFAULT_INSTANCE as prototype; fields are filled in the
         * MERGE_FROM_STREAM case below.
         */
        public static RequestOfAddFeedback parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RequestOfAddFeedback parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RequestOfAddFeedback parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RequestOfAddFeedback parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RequestOfAddFeedback parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RequestOfAddFeedback parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads one length-prefixed request; null is returned at end of stream.
         */
        public static RequestOfAddFeedback parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static RequestOfAddFeedback parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RequestOfAddFeedback parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RequestOfAddFeedback parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The builder begins with every field at its default and an empty image list.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(RequestOfAddFeedback prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Builder for RequestOfAddFeedback; every setter copies on write and returns this.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        RequestOfAddFeedback, Builder> implements
                        RequestOfAddFeedbackOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasCommonRequestInfo() {
                return instance.hasCommonRequestInfo();
            }

            @Override
            public CommonProto.CommonRequestInfo getCommonRequestInfo() {
                return instance.getCommonRequestInfo();
            }

            public Builder setCommonRequestInfo(CommonProto.CommonRequestInfo value) {
                copyOnWrite();
                instance.setCommonRequestInfo(value);
                return this;
            }

            public Builder setCommonRequestInfo(
                    CommonProto.CommonRequestInfo.Builder builderForValue) {
                copyOnWrite();
                instance.setCommonRequestInfo(builderForValue);
                return this;
            }

            public Builder mergeCommonRequestInfo(CommonProto.CommonRequestInfo value) {
                copyOnWrite();
                instance.mergeCommonRequestInfo(value);
                return this;
            }

            public Builder clearCommonRequestInfo() {
                copyOnWrite();
                instance.clearCommonRequestInfo();
                return this;
            }


            @Override
            public String getUserName() {
                return instance.getUserName();
            }

            @Override
            public ByteString
            getUserNameBytes() {
                return instance.getUserNameBytes();
            }

            public Builder setUserName(
                    String value) {
                copyOnWrite();
                instance.setUserName(value);
                return this;
            }

            public Builder clearUserName() {
                copyOnWrite();
                instance.clearUserName();
                return this;
            }

            public Builder setUserNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUserNameBytes(value);
                return this;
            }


            @Override
            public List<String>
            getImgBase64List() {
                // Unmodifiable wrapper so the builder's image list changes only through its own
                // copy-on-write methods.
                return Collections.unmodifiableList(
                        instance.getImgBase64List());
            }

            @Override
            public int getImgBase64Count() {
                return instance.getImgBase64Count();
            }

            @Override
            public String getImgBase64(int index) {
                return instance.getImgBase64(index);
            }

            @Override
            public ByteString
            getImgBase64Bytes(int index) {
                return instance.getImgBase64Bytes(index);
            }

            public Builder setImgBase64(
                    int index, String value) {
                copyOnWrite();
                instance.setImgBase64(index, value);
                return this;
            }

            /**
             * Appends one string; null raises NullPointerException after copyOnWrite.
             */
            public Builder addImgBase64(
                    String value) {
                copyOnWrite();
                instance.addImgBase64(value);
                return this;
            }

            public Builder addAllImgBase64(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllImgBase64(values);
                return this;
            }

            public Builder clearImgBase64() {
                copyOnWrite();
                instance.clearImgBase64();
                return this;
            }

            /**
             * Adds the bytes as a string only after they pass the UTF-8 check.
             */
            public Builder addImgBase64Bytes(
                    ByteString value) {
                copyOnWrite();
                instance.addImgBase64Bytes(value);
                return this;
            }


            @Override
            public String getContent() {
                return instance.getContent();
            }

            @Override
            public ByteString
            getContentBytes() {
                return instance.getContentBytes();
            }

            public Builder setContent(
                    String value) {
                copyOnWrite();
                instance.setContent(value);
                return this;
            }

            public Builder clearContent() {
                copyOnWrite();
                instance.clearContent();
                return this;
            }

            public Builder setContentBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setContentBytes(value);
                return this;
            }


            @Override
            public String getSendTarget() {
                return instance.getSendTarget();
            }

            @Override
            public ByteString
            getSendTargetBytes() {
                return instance.getSendTargetBytes();
            }

            public Builder setSendTarget(
                    String value) {
                copyOnWrite();
                instance.setSendTarget(value);
                return this;
            }

            public Builder clearSendTarget() {
                copyOnWrite();
                instance.clearSendTarget();
                return this;
            }

            public Builder setSendTargetBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setSendTargetBytes(value);
                return this;
            }


            @Override
            public boolean getIsReturnVisit() {
                return instance.getIsReturnVisit();
            }

            /**
             * Setting false is the same as clearing, since false is never written.
             */
            public Builder setIsReturnVisit(boolean value) {
                copyOnWrite();
                instance.setIsReturnVisit(value);
                return this;
            }

            public Builder clearIsReturnVisit() {
                copyOnWrite();
                instance.clearIsReturnVisit();
                return this;
            }


            @Override
            public double getLongitude() {
                return instance.getLongitude();
            }

            /**
             * Any double is accepted, including values outside a geographic range; nothing checks
             * it.
             */
            public Builder setLongitude(double value) {
                copyOnWrite();
                instance.setLongitude(value);
                return this;
            }

            public Builder clearLongitude() {
                copyOnWrite();
                instance.clearLongitude();
                return this;
            }


            @Override
            public double getLatitude() {
                return instance.getLatitude();
            }

            public Builder setLatitude(double value) {
                copyOnWrite();
                instance.setLatitude(value);
                return this;
            }

            public Builder clearLatitude() {
                copyOnWrite();
                instance.clearLatitude();
                return this;
            }


            @Override
            public String getCurrentAddress() {
                return instance.getCurrentAddress();
            }

            @Override
            public ByteString
            getCurrentAddressBytes() {
                return instance.getCurrentAddressBytes();
            }

            public Builder setCurrentAddress(
                    String value) {
                copyOnWrite();
                instance.setCurrentAddress(value);
                return this;
            }

            public Builder clearCurrentAddress() {
                copyOnWrite();
                instance.clearCurrentAddress();
                return this;
            }

            public Builder setCurrentAddressBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setCurrentAddressBytes(value);
                return this;
            }
        }

        /**
         * Runtime dispatch for RequestOfAddFeedback; the repeated image field makes MAKE_IMMUTABLE
         * and the list merge meaningful.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new RequestOfAddFeedback();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the image list so a built request cannot be changed through it.
                    imgBase64_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // Under the merge visitor a non-default other value replaces this one and the
                // image lists are joined, this list first; a true isReturnVisit_ on either side
                // therefore survives the merge.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    RequestOfAddFeedback other = (RequestOfAddFeedback) arg1;
                    commonRequestInfo_ = visitor.visitMessage(commonRequestInfo_, other.commonRequestInfo_);
                    userName_ = visitor.visitString(!userName_.isEmpty(), userName_, !other.userName_.isEmpty(), other.userName_);
                    imgBase64_ = visitor.visitList(imgBase64_, other.imgBase64_);
                    content_ = visitor.visitString(!content_.isEmpty(), content_, !other.content_.isEmpty(), other.content_);
                    sendTarget_ = visitor.visitString(!sendTarget_.isEmpty(), sendTarget_, !other.sendTarget_.isEmpty(), other.sendTarget_);
                    isReturnVisit_ = visitor.visitBoolean(isReturnVisit_ != false, isReturnVisit_, other.isReturnVisit_ != false, other.isReturnVisit_);
                    longitude_ = visitor.visitDouble(longitude_ != 0D, longitude_, other.longitude_ != 0D, other.longitude_);
                    latitude_ = visitor.visitDouble(latitude_ != 0D, latitude_, other.latitude_ != 0D, other.latitude_);
                    currentAddress_ = visitor.visitString(!currentAddress_.isEmpty(), currentAddress_, !other.currentAddress_.isEmpty(), other.currentAddress_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Reads tags until 0 or an end-group tag; image strings accumulate, other fields
                // keep their last value.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Unknown tags are skipped; a false return from skipField means an
                                // end-group tag and stops the loop.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10, field 1: a second occurrence is merged into the first
                                // through a builder.
                                case 10: {
                                    CommonProto.CommonRequestInfo.Builder subBuilder = null;
                                    if (commonRequestInfo_ != null) {
                                        subBuilder = commonRequestInfo_.toBuilder();
                                    }
                                    commonRequestInfo_ = input.readMessage(CommonProto.CommonRequestInfo.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(commonRequestInfo_);
                                        commonRequestInfo_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                // Tag 18 is field 2, length-delimited UTF-8.
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    userName_ = s;
                                    break;
                                }
                                // Tag 26 is field 3; the string is read before the list is made
                                // modifiable, so an invalid string throws without copying the
                                // list.
                                case 26: {
                                    String s = input.readStringRequireUtf8();
                                    if (!imgBase64_.isModifiable()) {
                                        imgBase64_ =
                                                GeneratedMessageLite.mutableCopy(imgBase64_);
                                    }
                                    imgBase64_.add(s);
                                    break;
                                }
                                case 34: {
                                    String s = input.readStringRequireUtf8();

                                    content_ = s;
                                    break;
                                }
                                case 42: {
                                    String s = input.readStringRequireUtf8();

                                    sendTarget_ = s;
                                    break;
                                }
                                // Tag 48 is field 6 as a varint; any non-zero varint reads as
                                // true.
                                case 48: {

                                    isReturnVisit_ = input.readBool();
                                    break;
                                }
                                // Tag 57 is 7 << 3 | 1, field 7 with the fixed 64-bit wire type,
                                // read as eight little-endian bytes.
                                case 57: {

                                    longitude_ = input.readDouble();
                                    break;
                                }
                                // Tag 65 is 8 << 3 | 1, field 8, also fixed 64-bit.
                                case 65: {

                                    latitude_ = input.readDouble();
                                    break;
                                }
                                // Tag 74 is field 9, length-delimited UTF-8.
                                case 74: {
                                    String s = input.readStringRequireUtf8();

                                    currentAddress_ = s;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wrapped unchecked with the partly parsed request attached, since
                            // dynamicMethod cannot throw checked exceptions.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O errors become InvalidProtocolBufferException before the
                            // same wrapping.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                    // falls through: parsing finished, the default instance is returned
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Lazily created parser, double-checked under a lock on
                // RequestOfAddFeedback.class.
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (RequestOfAddFeedback.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Immutable all-default request with an empty image list; prototype for parsing and
         * builders.
         */
        private static final RequestOfAddFeedback DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new RequestOfAddFeedback();
            // makeImmutable also freezes the image list through MAKE_IMMUTABLE.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static RequestOfAddFeedback getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * volatile so other threads see the parser fully constructed.
         */
        private static volatile Parser<RequestOfAddFeedback> PARSER;

        public static Parser<RequestOfAddFeedback> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read view for ReplyListRequest and its Builder.
     */
    public static interface ReplyListRequestOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasCommonRequestInfo();

        CommonProto.CommonRequestInfo getCommonRequestInfo();

        String getMessageId();

        ByteString
        getMessageIdBytes();

        int getPageSize();

        int getCurrentPage();

        String getLastReplyId();

        ByteString
        getLastReplyIdBytes();

        int getMessageType();
    }

    /**
     * Request for one page of replies: common request info (1), messageId (2), pageSize and
     * currentPage (3, 4), lastReplyId (5) and messageType (6); only non-default values are
     * written.
     */
    public static final class ReplyListRequest extends
            GeneratedMessageLite<ReplyListRequest, ReplyListRequest.Builder> implements
            ReplyListRequestOrBuilder {
        /**
         * Both strings start as "" so isEmpty checks never meet null.
         */
        private ReplyListRequest() {
            messageId_ = "";
            lastReplyId_ = "";
        }

        public static final int COMMON_REQUEST_INFO_FIELD_NUMBER = 1;
        /**
         * Null means absent; hasCommonRequestInfo reports this, and getCommonRequestInfo
         * substitutes the default instance.
         */
        private CommonProto.CommonRequestInfo commonRequestInfo_;

        @Override
        public boolean hasCommonRequestInfo() {
            return commonRequestInfo_ != null;
        }

        @Override
        public CommonProto.CommonRequestInfo getCommonRequestInfo() {
            return commonRequestInfo_ == null ? CommonProto.CommonRequestInfo.getDefaultInstance() : commonRequestInfo_;
        }

        private void setCommonRequestInfo(
                CommonProto.CommonRequestInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            commonRequestInfo_ = value;

        }

        private void setCommonRequestInfo(
                CommonProto.CommonRequestInfo.Builder builderForValue) {
            commonRequestInfo_ = builderForValue.build();

        }

        /**
         * A held real value is merged field by field through a builder; a null or default one is
         * simply replaced by the argument.
         */
        private void mergeCommonRequestInfo(CommonProto.CommonRequestInfo value) {
            if (commonRequestInfo_ != null &&
                    commonRequestInfo_ != CommonProto.CommonRequestInfo.getDefaultInstance()) {
                commonRequestInfo_ =
                        CommonProto.CommonRequestInfo.newBuilder(commonRequestInfo_).mergeFrom(value).buildPartial();
            } else {
                commonRequestInfo_ = value;
            }

        }

        private void clearCommonRequestInfo() {
            commonRequestInfo_ = null;
        }

        public static final int MESSAGE_ID_FIELD_NUMBER = 2;
        /**
         * Field 2, tag 18 on input; "" means unset.
         */
        private String messageId_;

        @Override
        public String getMessageId() {
            return messageId_;
        }

        @Override
        public ByteString
        getMessageIdBytes() {
            return ByteString.copyFromUtf8(messageId_);
        }

        private void setMessageId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            messageId_ = value;
        }

        private void clearMessageId() {

            messageId_ = getDefaultInstance().getMessageId();
        }

        /**
         * Checks UTF-8 validity first; invalid bytes leave messageId_ unchanged.
         */
        private void setMessageIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            messageId_ = value.toStringUtf8();
        }

        public static final int PAGE_SIZE_FIELD_NUMBER = 3;
        /**
         * Field 3, int32 varint read from tag 24; 0 means unset and is not written.
         */
        private int pageSize_;

        @Override
        public int getPageSize() {
            return pageSize_;
        }

        private void setPageSize(int value) {

            pageSize_ = value;
        }

        private void clearPageSize() {

            pageSize_ = 0;
        }

        public static final int CURRENT_PAGE_FIELD_NUMBER = 4;
        /**
         * Field 4, int32 varint read from tag 32.
         */
        private int currentPage_;

        @Override
        public int getCurrentPage() {
            return currentPage_;
        }

        private void setCurrentPage(int value) {

            currentPage_ = value;
        }

        private void clearCurrentPage() {

            currentPage_ = 0;
        }

        public static final int LAST_REPLY_ID_FIELD_NUMBER = 5;
        /**
         * Field 5, tag 42 on input; "" means unset.
         */
        private String lastReplyId_;

        @Override
        public String getLastReplyId() {
            return lastReplyId_;
        }

        @Override
        public ByteString
        getLastReplyIdBytes() {
            return ByteString.copyFromUtf8(lastReplyId_);
        }

        private void setLastReplyId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            lastReplyId_ = value;
        }

        private void clearLastReplyId() {

            lastReplyId_ = getDefaultInstance().getLastReplyId();
        }

        private void setLastReplyIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            lastReplyId_ = value.toStringUtf8();
        }

        public static final int MESSAGE_TYPE_FIELD_NUMBER = 6;
        /**
         * Field 6, int32 varint read from tag 48; 0 is omitted, so a receiver reads a missing
         * value as 0.
         */
        private int messageType_;

        @Override
        public int getMessageType() {
            return messageType_;
        }

        private void setMessageType(int value) {

            messageType_ = value;
        }

        private void clearMessageType() {

            messageType_ = 0;
        }

        /**
         * Writes fields 1 to 6 in order, skipping defaults; getSerializedSize must use the same
         * conditions.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (commonRequestInfo_ != null) {
                output.writeMessage(1, getCommonRequestInfo());
            }
            if (!messageId_.isEmpty()) {
                output.writeString(2, getMessageId());
            }
            if (pageSize_ != 0) {
                // Example: pageSize_ 10 writes tag 24 and varint 10, two bytes.
                output.writeInt32(3, pageSize_);
            }
            if (currentPage_ != 0) {
                output.writeInt32(4, currentPage_);
            }
            if (!lastReplyId_.isEmpty()) {
                output.writeString(5, getLastReplyId());
            }
            if (messageType_ != 0) {
                output.writeInt32(6, messageType_);
            }
        }

        @Override
        public int getSerializedSize() {
            // Cached after first computation; -1 marks it as not yet computed.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (commonRequestInfo_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(1, getCommonRequestInfo());
            }
            if (!messageId_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(2, getMessageId());
            }
            if (pageSize_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(3, pageSize_);
            }
            // Example: currentPage_ -1 costs 1 + 10 = 11 bytes, because a negative int32 is
            // sign-extended to a ten-byte varint.
            if (currentPage_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(4, currentPage_);
            }
            if (!lastReplyId_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(5, getLastReplyId());
            }
            if (messageType_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(6, messageType_);
            }
            // Stays correct because a built request is never changed in place.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Delegates to the runtime with DEFAULT_INSTANCE as prototype.
         */
        public static ReplyListRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ReplyListRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ReplyListRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ReplyListRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ReplyListRequest parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ReplyListRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads one length-prefixed request; null at end of stream.
         */
        public static ReplyListRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ReplyListRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ReplyListRequest parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ReplyListRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The builder starts from an all-default copy.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ReplyListRequest prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Builder for ReplyListRequest; setters copy on write and return this.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ReplyListRequest, Builder> implements
                        ReplyListRequestOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasCommonRequestInfo() {
                return instance.hasCommonRequestInfo();
            }

            @Override
            public CommonProto.CommonRequestInfo getCommonRequestInfo() {
                return instance.getCommonRequestInfo();
            }

            public Builder setCommonRequestInfo(CommonProto.CommonRequestInfo value) {
                copyOnWrite();
                instance.setCommonRequestInfo(value);
                return this;
            }

            public Builder setCommonRequestInfo(
                    CommonProto.CommonRequestInfo.Builder builderForValue) {
                copyOnWrite();
                instance.setCommonRequestInfo(builderForValue);
                return this;
            }

            public Builder mergeCommonRequestInfo(CommonProto.CommonRequestInfo value) {
                copyOnWrite();
                instance.mergeCommonRequestInfo(value);
                return this;
            }

            public Builder clearCommonRequestInfo() {
                copyOnWrite();
                instance.clearCommonRequestInfo();
                return this;
            }


            @Override
            public String getMessageId() {
                return instance.getMessageId();
            }

            @Override
            public ByteString
            getMessageIdBytes() {
                return instance.getMessageIdBytes();
            }

            /**
             * Null raises NullPointerException from the private setter after the copy; the field
             * keeps its old value.
             */
            public Builder setMessageId(
                    String value) {
                copyOnWrite();
                instance.setMessageId(value);
                return this;
            }

            public Builder clearMessageId() {
                copyOnWrite();
                instance.clearMessageId();
                return this;
            }

            public Builder setMessageIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setMessageIdBytes(value);
                return this;
            }


            @Override
            public int getPageSize() {
                return instance.getPageSize();
            }

            /**
             * Stored unchecked; 0 behaves as unset on the wire.
             */
            public Builder setPageSize(int value) {
                copyOnWrite();
                instance.setPageSize(value);
                return this;
            }

            public Builder clearPageSize() {
                copyOnWrite();
                instance.clearPageSize();
                return this;
            }


            @Override
            public int getCurrentPage() {
                return instance.getCurrentPage();
            }

            public Builder setCurrentPage(int value) {
                copyOnWrite();
                instance.setCurrentPage(value);
                return this;
            }

            public Builder clearCurrentPage() {
                copyOnWrite();
                instance.clearCurrentPage();
                return this;
            }


            @Override
            public String getLastReplyId() {
                return instance.getLastReplyId();
            }

            @Override
            public ByteString
            getLastReplyIdBytes() {
                return instance.getLastReplyIdBytes();
            }

            public Builder setLastReplyId(
                    String value) {
                copyOnWrite();
                instance.setLastReplyId(value);
                return this;
            }

            public Builder clearLastReplyId() {
                copyOnWrite();
                instance.clearLastReplyId();
                return this;
            }

            public Builder setLastReplyIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setLastReplyIdBytes(value);
                return this;
            }


            @Override
            public int getMessageType() {
                return instance.getMessageType();
            }

            /**
             * Any int is accepted; the code attaches no meaning to particular values.
             */
            public Builder setMessageType(int value) {
                copyOnWrite();
                instance.setMessageType(value);
                return this;
            }

            public Builder clearMessageType() {
                copyOnWrite();
                instance.clearMessageType();
                return this;
            }
        }

        /**
         * Runtime dispatch for ReplyListRequest, in the same layout as the other request types.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ReplyListRequest();
                }
                case IS_INITIALIZED: {
                    // Non-null means initialized; there are no required fields.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // No repeated fields, so freezing needs no extra work.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // Under the merge visitor each non-default other value replaces this one and the
                // sub-message is merged; a zero in other leaves this value alone.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    ReplyListRequest other = (ReplyListRequest) arg1;
                    commonRequestInfo_ = visitor.visitMessage(commonRequestInfo_, other.commonRequestInfo_);
                    messageId_ = visitor.visitString(!messageId_.isEmpty(), messageId_, !other.messageId_.isEmpty(), other.messageId_);
                    pageSize_ = visitor.visitInt(pageSize_ != 0, pageSize_, other.pageSize_ != 0, other.pageSize_);
                    currentPage_ = visitor.visitInt(currentPage_ != 0, currentPage_, other.currentPage_ != 0, other.currentPage_);
                    lastReplyId_ = visitor.visitString(!lastReplyId_.isEmpty(), lastReplyId_, !other.lastReplyId_.isEmpty(), other.lastReplyId_);
                    messageType_ = visitor.visitInt(messageType_ != 0, messageType_, other.messageType_ != 0, other.messageType_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {

                    }
                    return this;
                }
                // Reads tags until 0 or an end-group tag; scalar and string fields keep their last
                // value.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Unknown or mismatched tags are skipped; an end-group tag stops
                                // the loop.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is field 1; an earlier value is kept and merged with the
                                // new one.
                                case 10: {
                                    CommonProto.CommonRequestInfo.Builder subBuilder = null;
                                    if (commonRequestInfo_ != null) {
                                        subBuilder = commonRequestInfo_.toBuilder();
                                    }
                                    commonRequestInfo_ = input.readMessage(CommonProto.CommonRequestInfo.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(commonRequestInfo_);
                                        commonRequestInfo_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                // Tag 18 is field 2, length-delimited UTF-8.
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    messageId_ = s;
                                    break;
                                }
                                // Tag 24 is field 3, varint page size.
                                case 24: {

                                    pageSize_ = input.readInt32();
                                    break;
                                }
                                // Tag 32 is field 4, varint current page.
                                case 32: {

                                    currentPage_ = input.readInt32();
                                    break;
                                }
                                // Tag 42 is field 5, length-delimited UTF-8.
                                case 42: {
                                    String s = input.readStringRequireUtf8();

                                    lastReplyId_ = s;
                                    break;
                                }
                                // Tag 48 is field 6, varint.
                                case 48: {

                                    messageType_ = input.readInt32();
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wrapped unchecked with the partial message attached, since
                            // dynamicMethod has no throws clause.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Converted to InvalidProtocolBufferException so callers see one error
                            // type.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                    // falls through: parsing finished, the default instance is returned
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Lazily created parser, double-checked under a lock on ReplyListRequest.class.
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (ReplyListRequest.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Immutable all-default instance used for parsing, builders and clear values.
         */
        private static final ReplyListRequest DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new ReplyListRequest();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static ReplyListRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * volatile so the lazily created parser is safely published to other threads.
         */
        private static volatile Parser<ReplyListRequest> PARSER;

        public static Parser<ReplyListRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read view for ReplyListResponse and its Builder.
     */
    public static interface ReplyListResponseOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasCommonResponse();

        CommonProto.CommonResponse getCommonResponse();

        List<ReplyListResponse.Reply> getReplyListList();

        ReplyListResponse.Reply getReplyList(int index);

        int getReplyListCount();
    }

    /**
     * Response holding the common response (1) and any number of Reply entries (repeated field 2)
     * in wire order.
     */
    public static final class ReplyListResponse extends
            GeneratedMessageLite<ReplyListResponse, ReplyListResponse.Builder> implements
            ReplyListResponseOrBuilder {
        /**
         * Starts with the shared empty list, copied on first change.
         */
        private ReplyListResponse() {
            replyList_ = emptyProtobufList();
        }

        /**
         * Read access for one reply, shared by Reply and Reply.Builder.
         */
        public interface ReplyOrBuilder extends
                MessageLiteOrBuilder {

            String getSenderName();

            ByteString
            getSenderNameBytes();

            String getContent();

            ByteString
            getContentBytes();

            long getSendTime();

            int getMessageType();

            String getReplayId();

            ByteString
            getReplayIdBytes();

            String getAvatarUrl();

            ByteString
            getAvatarUrlBytes();
        }

        /**
         * One reply entry: senderName and content strings (1, 2), sendTime as int64 (3),
         * messageType as int32 (4), replayId and avatarUrl strings (5, 6).
         */
        public static final class Reply extends
                GeneratedMessageLite<Reply, Reply.Builder> implements
                ReplyOrBuilder {
            /**
             * All strings start as "" so no field is ever null.
             */
            private Reply() {
                senderName_ = "";
                content_ = "";
                replayId_ = "";
                avatarUrl_ = "";
            }

            public static final int SENDER_NAME_FIELD_NUMBER = 1;
            /**
             * Field 1, tag 10 on input; "" means unset.
             */
            private String senderName_;

            @Override
            public String getSenderName() {
                return senderName_;
            }

            @Override
            public ByteString
            getSenderNameBytes() {
                return ByteString.copyFromUtf8(senderName_);
            }

            private void setSenderName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                senderName_ = value;
            }

            private void clearSenderName() {

                senderName_ = getDefaultInstance().getSenderName();
            }

            /**
             * UTF-8 is checked before decoding, so invalid bytes change nothing.
             */
            private void setSenderNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                senderName_ = value.toStringUtf8();
            }

            public static final int CONTENT_FIELD_NUMBER = 2;
            /**
             * Field 2, tag 18 on input.
             */
            private String content_;

            @Override
            public String getContent() {
                return content_;
            }

            @Override
            public ByteString
            getContentBytes() {
                return ByteString.copyFromUtf8(content_);
            }

            private void setContent(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                content_ = value;
            }

            private void clearContent() {

                content_ = getDefaultInstance().getContent();
            }

            private void setContentBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                content_ = value.toStringUtf8();
            }

            public static final int SEND_TIME_FIELD_NUMBER = 3;
            /**
             * Field 3, 64-bit varint read from tag 24; 0 means unset.
             */
            private long sendTime_;

            @Override
            public long getSendTime() {
                return sendTime_;
            }

            private void setSendTime(long value) {

                sendTime_ = value;
            }

            private void clearSendTime() {

                sendTime_ = 0L;
            }

            public static final int MESSAGE_TYPE_FIELD_NUMBER = 4;
            /**
             * Field 4, int32 varint read from tag 32; 0 is omitted.
             */
            private int messageType_;

            @Override
            public int getMessageType() {
                return messageType_;
            }

            private void setMessageType(int value) {

                messageType_ = value;
            }

            private void clearMessageType() {

                messageType_ = 0;
            }

            public static final int REPLAY_ID_FIELD_NUMBER = 5;
            /**
             * Field 5, tag 42 on input; "" means unset.
             */
            private String replayId_;

            @Override
            public String getReplayId() {
                return replayId_;
            }

            @Override
            public ByteString
            getReplayIdBytes() {
                return ByteString.copyFromUtf8(replayId_);
            }

            private void setReplayId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                replayId_ = value;
            }

            private void clearReplayId() {

                replayId_ = getDefaultInstance().getReplayId();
            }

            private void setReplayIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                replayId_ = value.toStringUtf8();
            }

            public static final int AVATAR_URL_FIELD_NUMBER = 6;
            /**
             * Field 6, tag 50 on input; "" means unset.
             */
            private String avatarUrl_;

            @Override
            public String getAvatarUrl() {
                return avatarUrl_;
            }

            @Override
            public ByteString
            getAvatarUrlBytes() {
                return ByteString.copyFromUtf8(avatarUrl_);
            }

            private void setAvatarUrl(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                avatarUrl_ = value;
            }

            private void clearAvatarUrl() {

                avatarUrl_ = getDefaultInstance().getAvatarUrl();
            }

            private void setAvatarUrlBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                avatarUrl_ = value.toStringUtf8();
            }

            /**
             * Writes fields 1 to 6 in order, skipping defaults; the enclosing response writes this
             * reply's size first, so getSerializedSize must use the same tests.
             */
            @Override
            public void writeTo(CodedOutputStream output)
                    throws IOException {
                if (!senderName_.isEmpty()) {
                    output.writeString(1, getSenderName());
                }
                if (!content_.isEmpty()) {
                    output.writeString(2, getContent());
                }
                // Example: sendTime_ 300 writes tag 24 and a two-byte varint, three bytes in all.
                if (sendTime_ != 0L) {
                    output.writeInt64(3, sendTime_);
                }
                if (messageType_ != 0) {
                    output.writeInt32(4, messageType_);
                }
                if (!replayId_.isEmpty()) {
                    output.writeString(5, getReplayId());
                }
                if (!avatarUrl_.isEmpty()) {
                    output.writeString(6, getAvatarUrl());
                }
            }

            @Override
            public int getSerializedSize() {
                // Cached size; -1 means not computed yet.
                int size = memoizedSerializedSize;
                if (size != -1) return size;

                size = 0;
                // Example: senderName_ "ab" alone gives 1 + 1 + 2 = 4 bytes.
                if (!senderName_.isEmpty()) {
                    size += CodedOutputStream
                            .computeStringSize(1, getSenderName());
                }
                if (!content_.isEmpty()) {
                    size += CodedOutputStream
                            .computeStringSize(2, getContent());
                }
                if (sendTime_ != 0L) {
                    size += CodedOutputStream
                            .computeInt64Size(3, sendTime_);
                }
                if (messageType_ != 0) {
                    size += CodedOutputStream
                            .computeInt32Size(4, messageType_);
                }
                if (!replayId_.isEmpty()) {
                    size += CodedOutputStream
                            .computeStringSize(5, getReplayId());
                }
                if (!avatarUrl_.isEmpty()) {
                    size += CodedOutputStream
                            .computeStringSize(6, getAvatarUrl());
                }
                // Kept valid by the builder's copy-on-write, which leaves built replies unchanged.
                memoizedSerializedSize = size;
                return size;
            }

            /**
             * Delegates to the runtime with DEFAULT_INSTANCE as prototype.
             */
            public static Reply parseFrom(
                    ByteString data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Reply parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Reply parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Reply parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Reply parseFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Reply parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            /**
             * Reads one length-prefixed reply; returns null at end of stream.
             */
            public static Reply parseDelimitedFrom(InputStream input)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static Reply parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Reply parseFrom(CodedInputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Reply parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            /**
             * Starts from an all-default Reply copy.
             */
            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(Reply prototype) {
                return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * Builder for one Reply; setters copy on write and return this.
             */
            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                            Reply, Builder> implements
                            ReplyOrBuilder {
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }


                @Override
                public String getSenderName() {
                    return instance.getSenderName();
                }

                @Override
                public ByteString
                getSenderNameBytes() {
                    return instance.getSenderNameBytes();
                }

                /**
                 * copyOnWrite runs first so a reply already returned by build() is never altered.
                 */
                public Builder setSenderName(
                        String value) {
                    copyOnWrite();
                    instance.setSenderName(value);
                    return this;
                }

                public Builder clearSenderName() {
                    copyOnWrite();
                    instance.clearSenderName();
                    return this;
                }

                public Builder setSenderNameBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setSenderNameBytes(value);
                    return this;
                }


                @Override
                public String getContent() {
                    return instance.getContent();
                }

                @Override
                public ByteString
                getContentBytes() {
                    return instance.getContentBytes();
                }

                public Builder setContent(
                        String value) {
                    copyOnWrite();
                    instance.setContent(value);
                    return this;
                }

                public Builder clearContent() {
                    copyOnWrite();
                    instance.clearContent();
                    return this;
                }

                public Builder setContentBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setContentBytes(value);
                    return this;
                }


                @Override
                public long getSendTime() {
                    return instance.getSendTime();
                }

                /**
                 * Any long is stored; 0 is treated as unset when writing.
                 */
                public Builder setSendTime(long value) {
                    copyOnWrite();
                    instance.setSendTime(value);
                    return this;
                }

                public Builder clearSendTime() {
                    copyOnWrite();
                    instance.clearSendTime();
                    return this;
                }


                @Override
                public int getMessageType() {
                    return instance.getMessageType();
                }

                public Builder setMessageType(int value) {
                    copyOnWrite();
                    instance.setMessageType(value);
                    return this;
                }

                public Builder clearMessageType() {
                    copyOnWrite();
                    instance.clearMessageType();
                    return this;
                }


                @Override
                public String getReplayId() {
                    return instance.getReplayId();
                }

                @Override
                public ByteString
                getReplayIdBytes() {
                    return instance.getReplayIdBytes();
                }

                public Builder setReplayId(
                        String value) {
                    copyOnWrite();
                    instance.setReplayId(value);
                    return this;
                }

                public Builder clearReplayId() {
                    copyOnWrite();
                    instance.clearReplayId();
                    return this;
                }

                public Builder setReplayIdBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setReplayIdBytes(value);
                    return this;
                }


                @Override
                public String getAvatarUrl() {
                    return instance.getAvatarUrl();
                }

                @Override
                public ByteString
                getAvatarUrlBytes() {
                    return instance.getAvatarUrlBytes();
                }

                public Builder setAvatarUrl(
                        String value) {
                    copyOnWrite();
                    instance.setAvatarUrl(value);
                    return this;
                }

                public Builder clearAvatarUrl() {
                    copyOnWrite();
                    instance.clearAvatarUrl();
                    return this;
                }

                public Builder setAvatarUrlBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setAvatarUrlBytes(value);
                    return this;
                }
            }

            /**
             * Runtime dispatch for Reply, laid out like Feedback's.
             */
            @Override
            protected final Object dynamicMethod(
                    MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new Reply();
                    }
                    case IS_INITIALIZED: {
                        // Non-null means initialized; Reply has no required fields.
                        return DEFAULT_INSTANCE;
                    }
                    case MAKE_IMMUTABLE: {
                        // No repeated fields, so nothing extra is frozen.
                        return null;
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    // Under the merge visitor a non-empty or non-zero other value wins, otherwise
                    // this value is kept.
                    case VISIT: {
                        Visitor visitor = (Visitor) arg0;
                        Reply other = (Reply) arg1;
                        senderName_ = visitor.visitString(!senderName_.isEmpty(), senderName_, !other.senderName_.isEmpty(), other.senderName_);
                        content_ = visitor.visitString(!content_.isEmpty(), content_, !other.content_.isEmpty(), other.content_);
                        sendTime_ = visitor.visitLong(sendTime_ != 0L, sendTime_, other.sendTime_ != 0L, other.sendTime_);
                        messageType_ = visitor.visitInt(messageType_ != 0, messageType_, other.messageType_ != 0, other.messageType_);
                        replayId_ = visitor.visitString(!replayId_.isEmpty(), replayId_, !other.replayId_.isEmpty(), other.replayId_);
                        avatarUrl_ = visitor.visitString(!avatarUrl_.isEmpty(), avatarUrl_, !other.avatarUrl_.isEmpty(), other.avatarUrl_);
                        if (visitor == GeneratedMessageLite.MergeFromVisitor
                                .INSTANCE) {

                        }
                        return this;
                    }
                    // Reads tags until 0 or an end-group tag; each field keeps its last value.
                    case MERGE_FROM_STREAM: {
                        CodedInputStream input = (CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                        boolean done = false;
                        while (!done) {
                            try {
                                int tag = input.readTag();
                                switch (tag) {
                                    case 0:
                                        done = true;
                                        break;
                                    // Unknown tags are skipped; an end-group tag ends the loop.
                                    default: {
                                        if (!input.skipField(tag)) {
                                            done = true;
                                        }
                                        break;
                                    }
                                    // Tag 10 is field 1, length-delimited UTF-8.
                                    case 10: {
                                        String s = input.readStringRequireUtf8();

                                        senderName_ = s;
                                        break;
                                    }
                                    case 18: {
                                        String s = input.readStringRequireUtf8();

                                        content_ = s;
                                        break;
                                    }
                                    // Tag 24 is field 3, read as a 64-bit varint.
                                    case 24: {

                                        sendTime_ = input.readInt64();
                                        break;
                                    }
                                    // Tag 32 is field 4, varint.
                                    case 32: {

                                        messageType_ = input.readInt32();
                                        break;
                                    }
                                    // Tag 42 is field 5, length-delimited UTF-8.
                                    case 42: {
                                        String s = input.readStringRequireUtf8();

                                        replayId_ = s;
                                        break;
                                    }
                                    // Tag 50 is 6 << 3 | 2, field 6, length-delimited UTF-8.
                                    case 50: {
                                        String s = input.readStringRequireUtf8();

                                        avatarUrl_ = s;
                                        break;
                                    }
                                }
                            } catch (InvalidProtocolBufferException e) {
                                // Wrapped unchecked with the partly parsed reply attached.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                // Other I/O failures become InvalidProtocolBufferException before
                                // wrapping.
                                throw new RuntimeException(
                                        new InvalidProtocolBufferException(
                                                e.getMessage()).setUnfinishedMessage(this));
                            } finally {
                            }
                        }
                        // falls through: parsing finished, the default instance is returned
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    // Lazily created parser, double-checked under a lock on Reply.class.
                    case GET_PARSER: {
                        if (PARSER == null) {
                            synchronized (Reply.class) {
                                if (PARSER == null) {
                                    PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    }
                }
                throw new UnsupportedOperationException();
            }


            /**
             * Immutable all-default Reply used as prototype and builder seed.
             */
            private static final Reply DEFAULT_INSTANCE;

            static {
                DEFAULT_INSTANCE = new Reply();
                DEFAULT_INSTANCE.makeImmutable();
            }

            public static Reply getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * volatile so the parser is seen fully constructed by every thread.
             */
            private static volatile Parser<Reply> PARSER;

            public static Parser<Reply> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        private int bitField0_;

        public static final int COMMON_RESPONSE_FIELD_NUMBER = 1;
        /**
         * Null means absent; getCommonResponse substitutes the default instance.
         */
        private CommonProto.CommonResponse commonResponse_;

        @Override
        public boolean hasCommonResponse() {
            return commonResponse_ != null;
        }

        @Override
        public CommonProto.CommonResponse getCommonResponse() {
            // Never null; hasCommonResponse tells whether field 1 was present.
            return commonResponse_ == null ? CommonProto.CommonResponse.getDefaultInstance() : commonResponse_;
        }

        private void setCommonResponse(
                CommonProto.CommonResponse value) {
            if (value == null) {
                throw new NullPointerException();
            }
            commonResponse_ = value;

        }

        private void setCommonResponse(
                CommonProto.CommonResponse.Builder builderForValue) {
            commonResponse_ = builderForValue.build();

        }

        /**
         * A held real value is combined with the argument field by field; a null or default one is
         * replaced.
         */
        private void mergeCommonResponse(CommonProto.CommonResponse value) {
            if (commonResponse_ != null &&
                    commonResponse_ != CommonProto.CommonResponse.getDefaultInstance()) {
                commonResponse_ =
                        CommonProto.CommonResponse.newBuilder(commonResponse_).mergeFrom(value).buildPartial();
            } else {
                commonResponse_ = value;
            }

        }

        private void clearCommonResponse() {
            commonResponse_ = null;
        }

        public static final int REPLY_LIST_FIELD_NUMBER = 2;
        /**
         * Repeated field 2; may be immutable, so changes go through ensureReplyListIsMutable.
         */
        private Internal.ProtobufList<Reply> replyList_;

        @Override
        public List<Reply> getReplyListList() {
            // Returns the stored list; on a built response it is frozen.
            return replyList_;
        }

        public List<? extends ReplyOrBuilder>
        getReplyListOrBuilderList() {
            return replyList_;
        }

        @Override
        public int getReplyListCount() {
            return replyList_.size();
        }

        @Override
        public Reply getReplyList(int index) {
            // An index outside 0 to count - 1 raises IndexOutOfBoundsException.
            return replyList_.get(index);
        }

        public ReplyOrBuilder getReplyListOrBuilder(
                int index) {
            return replyList_.get(index);
        }

        /**
         * Copies only an unmodifiable list; once copied, later calls do nothing.
         */
        private void ensureReplyListIsMutable() {
            if (!replyList_.isModifiable()) {
                replyList_ =
                        GeneratedMessageLite.mutableCopy(replyList_);
            }
        }

        /**
         * Replaces an existing reply; null is refused before copying.
         */
        private void setReplyList(
                int index, Reply value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureReplyListIsMutable();
            replyList_.set(index, value);
        }

        private void setReplyList(
                int index, Reply.Builder builderForValue) {
            ensureReplyListIsMutable();
            replyList_.set(index, builderForValue.build());

        }

        /**
         * Appends at the end; wire order follows list order.
         */
        private void addReplyList(Reply value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureReplyListIsMutable();
            replyList_.add(value);
        }

        /**
         * Index may equal the current count, which appends.
         */
        private void addReplyList(
                int index, Reply value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureReplyListIsMutable();
            replyList_.add(index, value);
        }

        private void addReplyList(
                Reply.Builder builderForValue) {
            ensureReplyListIsMutable();
            replyList_.add(builderForValue.build());
        }

        private void addReplyList(
                int index, Reply.Builder builderForValue) {
            ensureReplyListIsMutable();
            replyList_.add(index, builderForValue.build());
        }

        /**
         * Appends all elements in order; null elements are rejected by the runtime.
         */
        private void addAllReplyList(
                Iterable<? extends Reply> values) {
            ensureReplyListIsMutable();
            AbstractMessageLite.addAll(
                    values, replyList_);
        }

        /**
         * Swaps in the shared empty list rather than clearing in place.
         */
        private void clearReplyList() {
            replyList_ = emptyProtobufList();
        }

        /**
         * Later entries shift down by one; a bad index raises IndexOutOfBoundsException.
         */
        private void removeReplyList(int index) {
            ensureReplyListIsMutable();
            replyList_.remove(index);
        }

        /**
         * Writes field 1 when present, then one field-2 record per reply in list order.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (commonResponse_ != null) {
                output.writeMessage(1, getCommonResponse());
            }
            for (int i = 0; i < replyList_.size(); i++) {
                output.writeMessage(2, replyList_.get(i));
            }
        }

        @Override
        public int getSerializedSize() {
            // Cached size; -1 means not computed yet.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (commonResponse_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(1, getCommonResponse());
            }
            // Example: three replies of body size 4 each cost 3 × (1 + 1 + 4) = 18 bytes.
            for (int i = 0; i < replyList_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(2, replyList_.get(i));
            }
            // Stays correct since builders modify a copy, not the built response.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Delegates to the runtime with DEFAULT_INSTANCE as prototype.
         */
        public static ReplyListResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ReplyListResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ReplyListResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ReplyListResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ReplyListResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ReplyListResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads one length-prefixed response; null at end of stream.
         */
        public static ReplyListResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ReplyListResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ReplyListResponse parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ReplyListResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts with no common response and the shared empty reply list.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ReplyListResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Builder for ReplyListResponse; setters copy on write and return this.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ReplyListResponse, Builder> implements
                        ReplyListResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasCommonResponse() {
                return instance.hasCommonResponse();
            }

            @Override
            public CommonProto.CommonResponse getCommonResponse() {
                return instance.getCommonResponse();
            }

            public Builder setCommonResponse(CommonProto.CommonResponse value) {
                copyOnWrite();
                instance.setCommonResponse(value);
                return this;
            }

            public Builder setCommonResponse(
                    CommonProto.CommonResponse.Builder builderForValue) {
                copyOnWrite();
                instance.setCommonResponse(builderForValue);
                return this;
            }

            public Builder mergeCommonResponse(CommonProto.CommonResponse value) {
                copyOnWrite();
                instance.mergeCommonResponse(value);
                return this;
            }

            public Builder clearCommonResponse() {
                copyOnWrite();
                instance.clearCommonResponse();
                return this;
            }


            @Override
            public List<Reply> getReplyListList() {
                // Unmodifiable wrapper so the list changes only through builder methods.
                return Collections.unmodifiableList(
                        instance.getReplyListList());
            }

            @Override
            public int getReplyListCount() {
                return instance.getReplyListCount();
            }

            @Override
            public Reply getReplyList(int index) {
                return instance.getReplyList(index);
            }

            public Builder setReplyList(
                    int index, Reply value) {
                copyOnWrite();
                instance.setReplyList(index, value);
                return this;
            }

            public Builder setReplyList(
                    int index, Reply.Builder builderForValue) {
                copyOnWrite();
                instance.setReplyList(index, builderForValue);
                return this;
            }

            /**
             * Appends one reply; null raises NullPointerException after copyOnWrite.
             */
            public Builder addReplyList(Reply value) {
                copyOnWrite();
                instance.addReplyList(value);
                return this;
            }

            public Builder addReplyList(
                    int index, Reply value) {
                copyOnWrite();
                instance.addReplyList(index, value);
                return this;
            }

            public Builder addReplyList(
                    Reply.Builder builderForValue) {
                copyOnWrite();
                instance.addReplyList(builderForValue);
                return this;
            }

            public Builder addReplyList(
                    int index, Reply.Builder builderForValue) {
                copyOnWrite();
                instance.addReplyList(index, builderForValue);
                return this;
            }

            /**
             * Appends every reply in iteration order; null elements are rejected.
             */
            public Builder addAllReplyList(
                    Iterable<? extends Reply> values) {
                copyOnWrite();
                instance.addAllReplyList(values);
                return this;
            }

            public Builder clearReplyList() {
                copyOnWrite();
                instance.clearReplyList();
                return this;
            }

            public Builder removeReplyList(int index) {
                copyOnWrite();
                instance.removeReplyList(index);
                return this;
            }
        }

        /**
         * Runtime dispatch for ReplyListResponse, mirroring FeedbackListResponse.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ReplyListResponse();
                }
                case IS_INITIALIZED: {
                    // Non-null means initialized; no required fields exist.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the reply list so the built response stays unchanged.
                    replyList_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // Under the merge visitor the common response is merged and the reply lists are
                // joined, this list first.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    ReplyListResponse other = (ReplyListResponse) arg1;
                    commonResponse_ = visitor.visitMessage(commonResponse_, other.commonResponse_);
                    replyList_ = visitor.visitList(replyList_, other.replyList_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Reads tags until 0 or an end-group tag, appending one Reply per field-2 record.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Unknown tags are skipped; an end-group tag stops the loop.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is field 1; a repeated occurrence merges into the earlier
                                // one.
                                case 10: {
                                    CommonProto.CommonResponse.Builder subBuilder = null;
                                    if (commonResponse_ != null) {
                                        subBuilder = commonResponse_.toBuilder();
                                    }
                                    commonResponse_ = input.readMessage(CommonProto.CommonResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(commonResponse_);
                                        commonResponse_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                // Tag 18 is field 2; each record holds exactly one Reply.
                                case 18: {
                                    // The list may still be shared or frozen, so it is copied
                                    // before the first add.
                                    if (!replyList_.isModifiable()) {
                                        replyList_ =
                                                GeneratedMessageLite.mutableCopy(replyList_);
                                    }
                                    replyList_.add(
                                            input.readMessage(Reply.parser(), extensionRegistry));
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wrapped unchecked with the replies read so far attached to the
                            // partial message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Other I/O errors become InvalidProtocolBufferException before
                            // wrapping.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                    // falls through: parsing finished, the default instance is returned
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Lazily created parser, double-checked under a lock on ReplyListResponse.class.
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (ReplyListResponse.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Immutable empty response used as prototype and builder seed.
         */
        private static final ReplyListResponse DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new ReplyListResponse();
            // Freezes the empty reply list too, through MAKE_IMMUTABLE.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static ReplyListResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * volatile so the parser is published fully built.
         */
        private static volatile Parser<ReplyListResponse> PARSER;

        public static Parser<ReplyListResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read view for ReplyRequest and its Builder.
     */
    public static interface ReplyRequestOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasCommonRequestInfo();

        CommonProto.CommonRequestInfo getCommonRequestInfo();

        String getMessageId();

        ByteString
        getMessageIdBytes();

        String getReplyContent();

        ByteString
        getReplyContentBytes();

        int getMessageType();
    }

    /**
     * Request that posts one reply: common request info (1), messageId (2), replyContent (3) and
     * messageType (4); only non-default values are written.
     */
    public static final class ReplyRequest extends
            GeneratedMessageLite<ReplyRequest, ReplyRequest.Builder> implements
            ReplyRequestOrBuilder {
        /**
         * Both strings start as "" so no field is null.
         */
        private ReplyRequest() {
            messageId_ = "";
            replyContent_ = "";
        }

        public static final int COMMON_REQUEST_INFO_FIELD_NUMBER = 1;
        /**
         * Null means absent; getCommonRequestInfo substitutes the default instance.
         */
        private CommonProto.CommonRequestInfo commonRequestInfo_;

        @Override
        public boolean hasCommonRequestInfo() {
            return commonRequestInfo_ != null;
        }

        @Override
        public CommonProto.CommonRequestInfo getCommonRequestInfo() {
            return commonRequestInfo_ == null ? CommonProto.CommonRequestInfo.getDefaultInstance() : commonRequestInfo_;
        }

        private void setCommonRequestInfo(
                CommonProto.CommonRequestInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            commonRequestInfo_ = value;

        }

        private void setCommonRequestInfo(
                CommonProto.CommonRequestInfo.Builder builderForValue) {
            commonRequestInfo_ = builderForValue.build();

        }

        /**
         * A held real value is merged field by field; a null or default one is replaced.
         */
        private void mergeCommonRequestInfo(CommonProto.CommonRequestInfo value) {
            if (commonRequestInfo_ != null &&
                    commonRequestInfo_ != CommonProto.CommonRequestInfo.getDefaultInstance()) {
                commonRequestInfo_ =
                        CommonProto.CommonRequestInfo.newBuilder(commonRequestInfo_).mergeFrom(value).buildPartial();
            } else {
                commonRequestInfo_ = value;
            }

        }

        private void clearCommonRequestInfo() {
            commonRequestInfo_ = null;
        }

        public static final int MESSAGE_ID_FIELD_NUMBER = 2;
        /**
         * Field 2, tag 18 on input; "" means unset.
         */
        private String messageId_;

        @Override
        public String getMessageId() {
            return messageId_;
        }

        @Override
        public ByteString
        getMessageIdBytes() {
            return ByteString.copyFromUtf8(messageId_);
        }

        private void setMessageId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            messageId_ = value;
        }

        private void clearMessageId() {

            messageId_ = getDefaultInstance().getMessageId();
        }

        /**
         * Invalid UTF-8 is rejected before messageId_ changes.
         */
        private void setMessageIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            messageId_ = value.toStringUtf8();
        }

        public static final int REPLY_CONTENT_FIELD_NUMBER = 3;
        /**
         * Field 3, tag 26 on input; "" means unset and is not written, so an empty reply sends no
         * content field at all.
         */
        private String replyContent_;

        @Override
        public String getReplyContent() {
            return replyContent_;
        }

        @Override
        public ByteString
        getReplyContentBytes() {
            return ByteString.copyFromUtf8(replyContent_);
        }

        private void setReplyContent(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            replyContent_ = value;
        }

        private void clearReplyContent() {

            replyContent_ = getDefaultInstance().getReplyContent();
        }

        /**
         * UTF-8 is checked before decoding; invalid input leaves replyContent_ unchanged.
         */
        private void setReplyContentBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            replyContent_ = value.toStringUtf8();
        }

        public static final int MESSAGE_TYPE_FIELD_NUMBER = 4;
        /**
         * Field 4, int32 varint read from tag 32; 0 is omitted.
         */
        private int messageType_;

        @Override
        public int getMessageType() {
            return messageType_;
        }

        private void setMessageType(int value) {

            messageType_ = value;
        }

        private void clearMessageType() {

            messageType_ = 0;
        }

        /**
         * Writes fields 1 to 4 in order, skipping defaults; must match getSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (commonRequestInfo_ != null) {
                output.writeMessage(1, getCommonRequestInfo());
            }
            if (!messageId_.isEmpty()) {
                output.writeString(2, getMessageId());
            }
            if (!replyContent_.isEmpty()) {
                output.writeString(3, getReplyContent());
            }
            if (messageType_ != 0) {
                output.writeInt32(4, messageType_);
            }
        }

        @Override
        public int getSerializedSize() {
            // Cached size; -1 means not computed yet.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (commonRequestInfo_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(1, getCommonRequestInfo());
            }
            if (!messageId_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(2, getMessageId());
            }
            // Example: replyContent_ "ok" costs 1 + 1 + 2 = 4 bytes.
            if (!replyContent_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(3, getReplyContent());
            }
            if (messageType_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(4, messageType_);
            }
            // Remains valid because a built request is never modified in place.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Delegates to the runtime with DEFAULT_INSTANCE as prototype.
         */
        public static ReplyRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ReplyRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ReplyRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ReplyRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ReplyRequest parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ReplyRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads one length-prefixed request; null at end of stream.
         */
        public static ReplyRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ReplyRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ReplyRequest parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ReplyRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The builder starts from an all-default copy.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ReplyRequest prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Builder for ReplyRequest; setters copy on write and return this.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ReplyRequest, Builder> implements
                        ReplyRequestOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasCommonRequestInfo() {
                return instance.hasCommonRequestInfo();
            }

            @Override
            public CommonProto.CommonRequestInfo getCommonRequestInfo() {
                return instance.getCommonRequestInfo();
            }

            public Builder setCommonRequestInfo(CommonProto.CommonRequestInfo value) {
                copyOnWrite();
                instance.setCommonRequestInfo(value);
                return this;
            }

            public Builder setCommonRequestInfo(
                    CommonProto.CommonRequestInfo.Builder builderForValue) {
                copyOnWrite();
                instance.setCommonRequestInfo(builderForValue);
                return this;
            }

            public Builder mergeCommonRequestInfo(CommonProto.CommonRequestInfo value) {
                copyOnWrite();
                instance.mergeCommonRequestInfo(value);
                return this;
            }

            public Builder clearCommonRequestInfo() {
                copyOnWrite();
                instance.clearCommonRequestInfo();
                return this;
            }


            @Override
            public String getMessageId() {
                return instance.getMessageId();
            }

            @Override
            public ByteString
            getMessageIdBytes() {
                return instance.getMessageIdBytes();
            }

            public Builder setMessageId(
                    String value) {
                copyOnWrite();
                instance.setMessageId(value);
                return this;
            }

            public Builder clearMessageId() {
                copyOnWrite();
                instance.clearMessageId();
                return this;
            }

            public Builder setMessageIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setMessageIdBytes(value);
                return this;
            }


            @Override
            public String getReplyContent() {
                return instance.getReplyContent();
            }

            @Override
            public ByteString
            getReplyContentBytes() {
                return instance.getReplyContentBytes();
            }

            /**
             * Null raises NullPointerException after copyOnWrite; the field keeps its old value.
             */
            public Builder setReplyContent(
                    String value) {
                copyOnWrite();
                instance.setReplyContent(value);
                return this;
            }

            public Builder clearReplyContent() {
                copyOnWrite();
                instance.clearReplyContent();
                return this;
            }

            public Builder setReplyContentBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setReplyContentBytes(value);
                return this;
            }


            @Override
            public int getMessageType() {
                return instance.getMessageType();
            }

            /**
             * Any int is stored; 0 means unset on the wire.
             */
            public Builder setMessageType(int value) {
                copyOnWrite();
                instance.setMessageType(value);
                return this;
            }

            public Builder clearMessageType() {
                copyOnWrite();
                instance.clearMessageType();
                return this;
            }
        }

        /**
         * Runtime dispatch for ReplyRequest, laid out like the other request types.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ReplyRequest();
                }
                case IS_INITIALIZED: {
                    // Non-null means initialized; no required fields exist.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // No repeated fields, so freezing needs no extra work.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // Under the merge visitor a non-default other value replaces this one and the
                // sub-message is merged.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    ReplyRequest other = (ReplyRequest) arg1;
                    commonRequestInfo_ = visitor.visitMessage(commonRequestInfo_, other.commonRequestInfo_);
                    messageId_ = visitor.visitString(!messageId_.isEmpty(), messageId_, !other.messageId_.isEmpty(), other.messageId_);
                    replyContent_ = visitor.visitString(!replyContent_.isEmpty(), replyContent_, !other.replyContent_.isEmpty(), other.replyContent_);
                    messageType_ = visitor.visitInt(messageType_ != 0, messageType_, other.messageType_ != 0, other.messageType_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {

                    }
                    return this;
                }
                // Reads tags until 0 or an end-group tag; each field keeps its last value.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Unknown tags are skipped; an end-group tag ends the loop.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is field 1; an earlier value is kept and merged with the
                                // new one.
                                case 10: {
                                    CommonProto.CommonRequestInfo.Builder subBuilder = null;
                                    if (commonRequestInfo_ != null) {
                                        subBuilder = commonRequestInfo_.toBuilder();
                                    }
                                    commonRequestInfo_ = input.readMessage(CommonProto.CommonRequestInfo.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(commonRequestInfo_);
                                        commonRequestInfo_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                // Tag 18 is field 2, length-delimited UTF-8.
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    messageId_ = s;
                                    break;
                                }
                                // Tag 26 is field 3, length-delimited UTF-8.
                                case 26: {
                                    String s = input.readStringRequireUtf8();

                                    replyContent_ = s;
                                    break;
                                }
                                // Tag 32 is field 4, varint.
                                case 32: {

                                    messageType_ = input.readInt32();
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wrapped unchecked with the partial request attached.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Other I/O failures become InvalidProtocolBufferException before
                            // wrapping.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                    // falls through: parsing finished, the default instance is returned
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Lazily created parser, double-checked under a lock on ReplyRequest.class.
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (ReplyRequest.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Immutable all-default request used for parsing, builders and clear values.
         */
        private static final ReplyRequest DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new ReplyRequest();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static ReplyRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * volatile so the lazily created parser is seen fully constructed.
         */
        private static volatile Parser<ReplyRequest> PARSER;

        /**
         * Reaches the GET_PARSER case through getParserForType, creating the parser on first call.
         */
        public static Parser<ReplyRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
