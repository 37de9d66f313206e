/*
 * Defines three protocol buffer lite messages: a request header with twelve text fields and a
 * timestamp, a response with an int status and a text message, and a user id with a timestamp.
 * Each message class has a Builder and a read-only interface, and Builder setters copy the wrapped
 * instance when needed before calling the message's private setters. writeTo and getSerializedSize
 * encode only fields that differ from their defaults, and the size is cached. parseFrom passes
 * DEFAULT_INSTANCE to the library, which calls back into dynamicMethod to create, fill and merge
 * instances. Each type shares one immutable DEFAULT_INSTANCE and a lazily built PARSER across
 * threads.
 */
package com.garbeto.proto;

/**
 * Outer holder with no state of its own: every member is a static nested message class, its
 * Builder, or a read interface, so callers reach them as CommonProto.CommonRequest and so on.
 */
public final class CommonProto {
  /**
   * The private constructor keeps code outside this class from creating a CommonProto object,
   * because the class carries only static and nested members.
   */
  private CommonProto() {}
  /**
   * Does nothing because none of the three messages declares extensions. Code that registers
   * extensions for every schema holder can still call it without any special case.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * MessageRequest
   * 消息请求头
   * </pre>
   *
   * Protobuf type {@code CommonRequest}
   */
  public  static final class CommonRequest extends
      com.google.protobuf.GeneratedMessageLite<
          CommonRequest, CommonRequest.Builder> implements
      // @@protoc_insertion_point(message_implements:CommonRequest)
      CommonRequestOrBuilder {
    /**
     * Every string field starts as the empty string rather than null, so getters never return null
     * and the isEmpty checks in writeTo, getSerializedSize and the VISIT case need no null guard.
     * timestamps_ is left at the Java default of 0L. This constructor backs DEFAULT_INSTANCE and
     * each NEW_MUTABLE_INSTANCE.
     */
    private CommonRequest() {
      phoneName_ = "";
      phoneSystem_ = "";
      phoneModel_ = "";
      phoneProducter_ = "";
      appVersion_ = "";
      phoneMac_ = "";
      phoneImei_ = "";
      phoneIp_ = "";
      userId_ = "";
      placeCode_ = "";
      appCode_ = "";
      userType_ = "";
    }
    /**
     * Field 1 with wire type 2 (length-delimited) gives tag (1 << 3) | 2 = 10, which is the value
     * MERGE_FROM_STREAM switches on for phoneName_.
     */
    public static final int PHONE_NAME_FIELD_NUMBER = 1;
    /**
     * Stays non-null for the object's whole life: the constructor sets it to "", both setters
     * reject null, and the stream reader assigns only the String it decodes.
     */
    private String phoneName_;
    /**
     * <pre>
     * 手机名称
     * </pre>
     *
     * <code>optional string phoneName = 1;</code>
     */
    public String getPhoneName() {
      // Returns the stored string as is. An empty result cannot tell a field that was never set
      // from one set to "", because writeTo omits both and both parse back as "".
      return phoneName_;
    }
    /**
     * <pre>
     * 手机名称
     * </pre>
     *
     * <code>optional string phoneName = 1;</code>
     */
    public com.google.protobuf.ByteString
        getPhoneNameBytes() {
      // Encodes the whole string to UTF-8 on each call and allocates a new ByteString, so "ab"
      // yields 2 bytes and "é" also yields 2. Callers that use the bytes repeatedly should keep
      // the result.
      return com.google.protobuf.ByteString.copyFromUtf8(phoneName_);
    }
    /**
     * <pre>
     * 手机名称
     * </pre>
     *
     * <code>optional string phoneName = 1;</code>
     */
    private void setPhoneName(
        String value) {
      // Null is rejected before the assignment, so the field keeps its old value and the non-null
      // rule that writeTo relies on still holds.
      if (value == null) {
    throw new NullPointerException();
  }

      phoneName_ = value;
    }
    /**
     * <pre>
     * 手机名称
     * </pre>
     *
     * <code>optional string phoneName = 1;</code>
     */
    private void clearPhoneName() {

      // Resets to the value held by DEFAULT_INSTANCE, which is "", so after clearing, the field is
      // left out of writeTo and adds nothing to getSerializedSize.
      phoneName_ = getDefaultInstance().getPhoneName();
    }
    /**
     * <pre>
     * 手机名称
     * </pre>
     *
     * <code>optional string phoneName = 1;</code>
     */
    private void setPhoneNameBytes(
        com.google.protobuf.ByteString value) {
      // A null ByteString throws NullPointerException before the UTF-8 check, so neither check
      // changes the field.
      if (value == null) {
    throw new NullPointerException();
  }
  // Malformed UTF-8 throws IllegalArgumentException here, before the assignment, so a rejected
  // value never reaches phoneName_ and the reader's readStringRequireUtf8 rule is kept on the
  // write side too.
  checkByteStringIsUtf8(value);
      // Decodes the checked bytes into a String. Only the String is stored, so getPhoneNameBytes
      // later re-encodes it rather than returning this ByteString.
      phoneName_ = value.toStringUtf8();
    }

    /**
     * Field 2 with the length-delimited wire type gives tag (2 << 3) | 2 = 18, matched by case 18
     * in MERGE_FROM_STREAM.
     */
    public static final int PHONE_SYSTEM_FIELD_NUMBER = 2;
    /**
     * Kept non-null in the same way as phoneName_: it starts at "" and only non-null values are
     * ever assigned.
     */
    private String phoneSystem_;
    /**
     * <pre>
     * 手机系统
     * </pre>
     *
     * <code>optional string phoneSystem = 2;</code>
     */
    public String getPhoneSystem() {
      return phoneSystem_;
    }
    /**
     * <pre>
     * 手机系统
     * </pre>
     *
     * <code>optional string phoneSystem = 2;</code>
     */
    public com.google.protobuf.ByteString
        getPhoneSystemBytes() {
      // Encodes afresh on each call, like the other Bytes getters. An empty field returns an empty
      // ByteString, not null.
      return com.google.protobuf.ByteString.copyFromUtf8(phoneSystem_);
    }
    /**
     * <pre>
     * 手机系统
     * </pre>
     *
     * <code>optional string phoneSystem = 2;</code>
     */
    private void setPhoneSystem(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      phoneSystem_ = value;
    }
    /**
     * <pre>
     * 手机系统
     * </pre>
     *
     * <code>optional string phoneSystem = 2;</code>
     */
    private void clearPhoneSystem() {

      phoneSystem_ = getDefaultInstance().getPhoneSystem();
    }
    /**
     * <pre>
     * 手机系统
     * </pre>
     *
     * <code>optional string phoneSystem = 2;</code>
     */
    private void setPhoneSystemBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Throws IllegalArgumentException on malformed UTF-8 before the assignment, leaving phoneSystem_
  // unchanged.
  checkByteStringIsUtf8(value);
      phoneSystem_ = value.toStringUtf8();
    }

    /**
     * Field 3 gives tag (3 << 3) | 2 = 26 on the wire.
     */
    public static final int PHONE_MODEL_FIELD_NUMBER = 3;
    private String phoneModel_;
    /**
     * <pre>
     * 手机型号
     * </pre>
     *
     * <code>optional string phoneModel = 3;</code>
     */
    public String getPhoneModel() {
      return phoneModel_;
    }
    /**
     * <pre>
     * 手机型号
     * </pre>
     *
     * <code>optional string phoneModel = 3;</code>
     */
    public com.google.protobuf.ByteString
        getPhoneModelBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(phoneModel_);
    }
    /**
     * <pre>
     * 手机型号
     * </pre>
     *
     * <code>optional string phoneModel = 3;</code>
     */
    private void setPhoneModel(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      // Accepts any non-null string, including "". Setting "" has the same wire effect as
      // clearPhoneModel: the field is not written.
      phoneModel_ = value;
    }
    /**
     * <pre>
     * 手机型号
     * </pre>
     *
     * <code>optional string phoneModel = 3;</code>
     */
    private void clearPhoneModel() {

      phoneModel_ = getDefaultInstance().getPhoneModel();
    }
    /**
     * <pre>
     * 手机型号
     * </pre>
     *
     * <code>optional string phoneModel = 3;</code>
     */
    private void setPhoneModelBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      phoneModel_ = value.toStringUtf8();
    }

    /**
     * Field 4 gives tag (4 << 3) | 2 = 34, the case that fills phoneProducter_ while parsing.
     */
    public static final int PHONE_PRODUCTER_FIELD_NUMBER = 4;
    private String phoneProducter_;
    /**
     * <pre>
     * 手机生产公司
     * </pre>
     *
     * <code>optional string phoneProducter = 4;</code>
     */
    public String getPhoneProducter() {
      return phoneProducter_;
    }
    /**
     * <pre>
     * 手机生产公司
     * </pre>
     *
     * <code>optional string phoneProducter = 4;</code>
     */
    public com.google.protobuf.ByteString
        getPhoneProducterBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(phoneProducter_);
    }
    /**
     * <pre>
     * 手机生产公司
     * </pre>
     *
     * <code>optional string phoneProducter = 4;</code>
     */
    private void setPhoneProducter(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      phoneProducter_ = value;
    }
    /**
     * <pre>
     * 手机生产公司
     * </pre>
     *
     * <code>optional string phoneProducter = 4;</code>
     */
    private void clearPhoneProducter() {

      // Restores "" from DEFAULT_INSTANCE. Reading the default instance here is safe because clear
      // is reached only through a Builder, after the static block has finished.
      phoneProducter_ = getDefaultInstance().getPhoneProducter();
    }
    /**
     * <pre>
     * 手机生产公司
     * </pre>
     *
     * <code>optional string phoneProducter = 4;</code>
     */
    private void setPhoneProducterBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      phoneProducter_ = value.toStringUtf8();
    }

    /**
     * Field 5 gives tag (5 << 3) | 2 = 42.
     */
    public static final int APP_VERSION_FIELD_NUMBER = 5;
    private String appVersion_;
    /**
     * <pre>
     * app版本号
     * </pre>
     *
     * <code>optional string appVersion = 5;</code>
     */
    public String getAppVersion() {
      return appVersion_;
    }
    /**
     * <pre>
     * app版本号
     * </pre>
     *
     * <code>optional string appVersion = 5;</code>
     */
    public com.google.protobuf.ByteString
        getAppVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(appVersion_);
    }
    /**
     * <pre>
     * app版本号
     * </pre>
     *
     * <code>optional string appVersion = 5;</code>
     */
    private void setAppVersion(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      // Any text is stored unchanged; no format is checked, so the string is written exactly as
      // given.
      appVersion_ = value;
    }
    /**
     * <pre>
     * app版本号
     * </pre>
     *
     * <code>optional string appVersion = 5;</code>
     */
    private void clearAppVersion() {

      appVersion_ = getDefaultInstance().getAppVersion();
    }
    /**
     * <pre>
     * app版本号
     * </pre>
     *
     * <code>optional string appVersion = 5;</code>
     */
    private void setAppVersionBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      appVersion_ = value.toStringUtf8();
    }

    /**
     * Field 6 gives tag (6 << 3) | 2 = 50.
     */
    public static final int PHONE_MAC_FIELD_NUMBER = 6;
    private String phoneMac_;
    /**
     * <pre>
     * 设备mac地址
     * </pre>
     *
     * <code>optional string phoneMac = 6;</code>
     */
    public String getPhoneMac() {
      return phoneMac_;
    }
    /**
     * <pre>
     * 设备mac地址
     * </pre>
     *
     * <code>optional string phoneMac = 6;</code>
     */
    public com.google.protobuf.ByteString
        getPhoneMacBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(phoneMac_);
    }
    /**
     * <pre>
     * 设备mac地址
     * </pre>
     *
     * <code>optional string phoneMac = 6;</code>
     */
    private void setPhoneMac(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      // Stored unchanged without any format check. For example, "" and "00:11" are both accepted,
      // and only the non-empty one reaches the wire.
      phoneMac_ = value;
    }
    /**
     * <pre>
     * 设备mac地址
     * </pre>
     *
     * <code>optional string phoneMac = 6;</code>
     */
    private void clearPhoneMac() {

      phoneMac_ = getDefaultInstance().getPhoneMac();
    }
    /**
     * <pre>
     * 设备mac地址
     * </pre>
     *
     * <code>optional string phoneMac = 6;</code>
     */
    private void setPhoneMacBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      phoneMac_ = value.toStringUtf8();
    }

    /**
     * Field 7 gives tag (7 << 3) | 2 = 58.
     */
    public static final int PHONE_IMEI_FIELD_NUMBER = 7;
    private String phoneImei_;
    /**
     * <pre>
     * 手机imei
     * </pre>
     *
     * <code>optional string phoneImei = 7;</code>
     */
    public String getPhoneImei() {
      return phoneImei_;
    }
    /**
     * <pre>
     * 手机imei
     * </pre>
     *
     * <code>optional string phoneImei = 7;</code>
     */
    public com.google.protobuf.ByteString
        getPhoneImeiBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(phoneImei_);
    }
    /**
     * <pre>
     * 手机imei
     * </pre>
     *
     * <code>optional string phoneImei = 7;</code>
     */
    private void setPhoneImei(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      phoneImei_ = value;
    }
    /**
     * <pre>
     * 手机imei
     * </pre>
     *
     * <code>optional string phoneImei = 7;</code>
     */
    private void clearPhoneImei() {

      phoneImei_ = getDefaultInstance().getPhoneImei();
    }
    /**
     * <pre>
     * 手机imei
     * </pre>
     *
     * <code>optional string phoneImei = 7;</code>
     */
    private void setPhoneImeiBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Throws IllegalArgumentException on invalid UTF-8 before assigning, as every Bytes setter in
  // this file does.
  checkByteStringIsUtf8(value);
      phoneImei_ = value.toStringUtf8();
    }

    /**
     * Field 8 gives tag (8 << 3) | 2 = 66.
     */
    public static final int PHONE_IP_FIELD_NUMBER = 8;
    private String phoneIp_;
    /**
     * <pre>
     * 手机ip
     * </pre>
     *
     * <code>optional string phoneIp = 8;</code>
     */
    public String getPhoneIp() {
      return phoneIp_;
    }
    /**
     * <pre>
     * 手机ip
     * </pre>
     *
     * <code>optional string phoneIp = 8;</code>
     */
    public com.google.protobuf.ByteString
        getPhoneIpBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(phoneIp_);
    }
    /**
     * <pre>
     * 手机ip
     * </pre>
     *
     * <code>optional string phoneIp = 8;</code>
     */
    private void setPhoneIp(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      // The address is kept as free text, so no parsing or validation happens on either set or
      // serialization.
      phoneIp_ = value;
    }
    /**
     * <pre>
     * 手机ip
     * </pre>
     *
     * <code>optional string phoneIp = 8;</code>
     */
    private void clearPhoneIp() {

      phoneIp_ = getDefaultInstance().getPhoneIp();
    }
    /**
     * <pre>
     * 手机ip
     * </pre>
     *
     * <code>optional string phoneIp = 8;</code>
     */
    private void setPhoneIpBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      phoneIp_ = value.toStringUtf8();
    }

    /**
     * Field 9 gives tag (9 << 3) | 2 = 74.
     */
    public static final int USER_ID_FIELD_NUMBER = 9;
    private String userId_;
    /**
     * <pre>
     * 用户ID
     * </pre>
     *
     * <code>optional string userId = 9;</code>
     */
    public String getUserId() {
      return userId_;
    }
    /**
     * <pre>
     * 用户ID
     * </pre>
     *
     * <code>optional string userId = 9;</code>
     */
    public com.google.protobuf.ByteString
        getUserIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(userId_);
    }
    /**
     * <pre>
     * 用户ID
     * </pre>
     *
     * <code>optional string userId = 9;</code>
     */
    private void setUserId(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      // Stored as text, so a numeric id such as "42" costs one byte per digit plus the tag and
      // length bytes: 1 + 1 + 2 = 4 bytes on the wire.
      userId_ = value;
    }
    /**
     * <pre>
     * 用户ID
     * </pre>
     *
     * <code>optional string userId = 9;</code>
     */
    private void clearUserId() {

      userId_ = getDefaultInstance().getUserId();
    }
    /**
     * <pre>
     * 用户ID
     * </pre>
     *
     * <code>optional string userId = 9;</code>
     */
    private void setUserIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      userId_ = value.toStringUtf8();
    }

    /**
     * Field 10 gives tag (10 << 3) | 2 = 82. It still fits in one tag byte because field numbers
     * up to 15 do.
     */
    public static final int PLACE_CODE_FIELD_NUMBER = 10;
    private String placeCode_;
    /**
     * <pre>
     * 场所ID
     * </pre>
     *
     * <code>optional string placeCode = 10;</code>
     */
    public String getPlaceCode() {
      return placeCode_;
    }
    /**
     * <pre>
     * 场所ID
     * </pre>
     *
     * <code>optional string placeCode = 10;</code>
     */
    public com.google.protobuf.ByteString
        getPlaceCodeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(placeCode_);
    }
    /**
     * <pre>
     * 场所ID
     * </pre>
     *
     * <code>optional string placeCode = 10;</code>
     */
    private void setPlaceCode(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      // Stored unchanged. An empty placeCode is omitted from the output, exactly as if it had been
      // cleared.
      placeCode_ = value;
    }
    /**
     * <pre>
     * 场所ID
     * </pre>
     *
     * <code>optional string placeCode = 10;</code>
     */
    private void clearPlaceCode() {

      placeCode_ = getDefaultInstance().getPlaceCode();
    }
    /**
     * <pre>
     * 场所ID
     * </pre>
     *
     * <code>optional string placeCode = 10;</code>
     */
    private void setPlaceCodeBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      placeCode_ = value.toStringUtf8();
    }

    /**
     * Field 11 gives tag (11 << 3) | 2 = 90.
     */
    public static final int APP_CODE_FIELD_NUMBER = 11;
    private String appCode_;
    /**
     * <pre>
     * app应用编号
     * </pre>
     *
     * <code>optional string appCode = 11;</code>
     */
    public String getAppCode() {
      return appCode_;
    }
    /**
     * <pre>
     * app应用编号
     * </pre>
     *
     * <code>optional string appCode = 11;</code>
     */
    public com.google.protobuf.ByteString
        getAppCodeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(appCode_);
    }
    /**
     * <pre>
     * app应用编号
     * </pre>
     *
     * <code>optional string appCode = 11;</code>
     */
    private void setAppCode(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      appCode_ = value;
    }
    /**
     * <pre>
     * app应用编号
     * </pre>
     *
     * <code>optional string appCode = 11;</code>
     */
    private void clearAppCode() {

      appCode_ = getDefaultInstance().getAppCode();
    }
    /**
     * <pre>
     * app应用编号
     * </pre>
     *
     * <code>optional string appCode = 11;</code>
     */
    private void setAppCodeBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      appCode_ = value.toStringUtf8();
    }

    /**
     * Field 12 gives tag (12 << 3) | 2 = 98, the last string field of this message.
     */
    public static final int USER_TYPE_FIELD_NUMBER = 12;
    private String userType_;
    /**
     * <pre>
     * 用户类型
     * </pre>
     *
     * <code>optional string userType = 12;</code>
     */
    public String getUserType() {
      return userType_;
    }
    /**
     * <pre>
     * 用户类型
     * </pre>
     *
     * <code>optional string userType = 12;</code>
     */
    public com.google.protobuf.ByteString
        getUserTypeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(userType_);
    }
    /**
     * <pre>
     * 用户类型
     * </pre>
     *
     * <code>optional string userType = 12;</code>
     */
    private void setUserType(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      // Stored unchanged as text. Any mapping of userType values to meanings lies outside this
      // class.
      userType_ = value;
    }
    /**
     * <pre>
     * 用户类型
     * </pre>
     *
     * <code>optional string userType = 12;</code>
     */
    private void clearUserType() {

      userType_ = getDefaultInstance().getUserType();
    }
    /**
     * <pre>
     * 用户类型
     * </pre>
     *
     * <code>optional string userType = 12;</code>
     */
    private void setUserTypeBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      userType_ = value.toStringUtf8();
    }

    /**
     * Field 13 uses wire type 1 (fixed 64-bit), so its tag is (13 << 3) | 1 = 105, not the
     * length-delimited form the string fields use.
     */
    public static final int TIMESTAMPS_FIELD_NUMBER = 13;
    /**
     * A signed long that is always written as exactly 8 bytes when non-zero, so every non-zero
     * value costs 9 bytes including the tag, whatever its magnitude.
     */
    private long timestamps_;
    /**
     * <pre>
     * 时间戳
     * </pre>
     *
     * <code>sfixed64 timestamps = 13;</code>
     */
    public long getTimestamps() {
      return timestamps_;
    }
    /**
     * <pre>
     * 时间戳
     * </pre>
     *
     * <code>sfixed64 timestamps = 13;</code>
     */
    private void setTimestamps(long value) {
      
      // Takes any long, negative ones included; no null check is needed for a primitive. Setting
      // 0L is the same as clearing, because zero is never written.
      timestamps_ = value;
    }
    /**
     * <pre>
     * 时间戳
     * </pre>
     *
     * <code>sfixed64 timestamps = 13;</code>
     */
    private void clearTimestamps() {
      
      // Resets to the literal 0L; unlike the string clears, this does not read DEFAULT_INSTANCE.
      timestamps_ = 0L;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Writes the fields in ascending field-number order and skips any field equal to its
      // default. For example, with only phoneName "ab" and timestamps 5, the output is tag 10,
      // length 2, two bytes, tag 105 and eight bytes: 13 bytes in all. The conditions here must
      // match getSerializedSize exactly, or the size reported before writing will not match the
      // bytes written.
      if (!phoneName_.isEmpty()) {
        output.writeString(1, getPhoneName());
      }
      if (!phoneSystem_.isEmpty()) {
        output.writeString(2, getPhoneSystem());
      }
      if (!phoneModel_.isEmpty()) {
        output.writeString(3, getPhoneModel());
      }
      if (!phoneProducter_.isEmpty()) {
        output.writeString(4, getPhoneProducter());
      }
      if (!appVersion_.isEmpty()) {
        output.writeString(5, getAppVersion());
      }
      if (!phoneMac_.isEmpty()) {
        output.writeString(6, getPhoneMac());
      }
      if (!phoneImei_.isEmpty()) {
        output.writeString(7, getPhoneImei());
      }
      if (!phoneIp_.isEmpty()) {
        output.writeString(8, getPhoneIp());
      }
      if (!userId_.isEmpty()) {
        output.writeString(9, getUserId());
      }
      if (!placeCode_.isEmpty()) {
        output.writeString(10, getPlaceCode());
      }
      if (!appCode_.isEmpty()) {
        output.writeString(11, getAppCode());
      }
      if (!userType_.isEmpty()) {
        output.writeString(12, getUserType());
      }
      // A zero timestamp is omitted, and a reader that finds no tag 105 keeps its 0L default, so
      // zero still survives a round trip.
      if (timestamps_ != 0L) {
        output.writeSFixed64(13, timestamps_);
      }
    }

    public int getSerializedSize() {
      // memoizedSerializedSize is -1 until the first call; later calls return the cached sum. The
      // cache stays correct only while the fields do not change after that first call.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Starts the sum from zero so that the -1 marker read above never adds to the total.
      size = 0;
      if (!phoneName_.isEmpty()) {
        // computeStringSize adds one tag byte, the varint length and the UTF-8 bytes: for "ab"
        // that is 1 + 1 + 2 = 4. A string of 128 bytes or more needs a two-byte length, for
        // example 1 + 2 + 200 = 203.
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getPhoneName());
      }
      if (!phoneSystem_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getPhoneSystem());
      }
      if (!phoneModel_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getPhoneModel());
      }
      if (!phoneProducter_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getPhoneProducter());
      }
      if (!appVersion_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getAppVersion());
      }
      if (!phoneMac_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getPhoneMac());
      }
      if (!phoneImei_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getPhoneImei());
      }
      if (!phoneIp_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(8, getPhoneIp());
      }
      if (!userId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(9, getUserId());
      }
      if (!placeCode_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(10, getPlaceCode());
      }
      if (!appCode_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(11, getAppCode());
      }
      if (!userType_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(12, getUserType());
      }
      if (timestamps_ != 0L) {
        // computeSFixed64Size always gives 1 tag byte plus 8 value bytes, so this adds 9 for any
        // non-zero timestamp.
        size += com.google.protobuf.CodedOutputStream
          .computeSFixed64Size(13, timestamps_);
      }
      // The total is cached before returning so that writers which ask for the size several times
      // do not sum the fields again.
      memoizedSerializedSize = size;
      return size;
    }

    public static CommonRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Hands DEFAULT_INSTANCE to the library, which makes a fresh instance through
      // NEW_MUTABLE_INSTANCE, fills it through MERGE_FROM_STREAM and returns it. Malformed data
      // throws InvalidProtocolBufferException, and empty data yields a message with every field at
      // its default.
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CommonRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // The registry is passed through to MERGE_FROM_STREAM, but none of these messages has
      // extensions, so the result matches the overload above.
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CommonRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // The whole array is one message, and the bytes carry no type name. Bytes of a CommonRequest
      // parsed here as CommonRequestInfo would put phoneName into uid, because both use tag 10,
      // and skip the other fields.
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CommonRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CommonRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads until the stream ends, so a stream holding several messages back to back must use
      // parseDelimitedFrom instead.
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CommonRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CommonRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads a varint length prefix first and then only that many bytes, so several messages can
      // follow each other on one stream. For example, a prefix of 13 followed by the 13-byte
      // encoding shown at writeTo.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CommonRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CommonRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      // Reads from the stream's current position until tag 0 or the stream's limit, with the same
      // default and error rules as the byte overloads.
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CommonRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // toBuilder on the shared default returns a Builder that wraps DEFAULT_INSTANCE until its
      // first setter copies it. The cast is needed because toBuilder is declared with the
      // library's generic builder type.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(CommonRequest prototype) {
      // Merges the prototype into a fresh Builder. Fields at their default are skipped by the
      // merge, but the Builder already holds those defaults, so the result reads the same as the
      // prototype.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * MessageRequest
     * 消息请求头
     * </pre>
     *
     * Protobuf type {@code CommonRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          CommonRequest, Builder> implements
        // @@protoc_insertion_point(builder_implements:CommonRequest)
        CommonRequestOrBuilder {
      private Builder() {
        // The Builder starts by wrapping the immutable shared default. Nothing is copied until a
        // setter calls copyOnWrite, so a Builder that is only read never allocates a message.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 手机名称
       * </pre>
       *
       * <code>optional string phoneName = 1;</code>
       */
      public String getPhoneName() {
        // Reads straight from the wrapped instance without copying, so reads on a fresh Builder
        // return the defaults: "" here and 0L for timestamps.
        return instance.getPhoneName();
      }
      /**
       * <pre>
       * 手机名称
       * </pre>
       *
       * <code>optional string phoneName = 1;</code>
       */
      public com.google.protobuf.ByteString
          getPhoneNameBytes() {
        return instance.getPhoneNameBytes();
      }
      /**
       * <pre>
       * 手机名称
       * </pre>
       *
       * <code>optional string phoneName = 1;</code>
       */
      public Builder setPhoneName(
          String value) {
        // copyOnWrite replaces the wrapped instance with a private copy if it may be shared, with
        // DEFAULT_INSTANCE or with a message already built, so earlier results keep their values.
        // It runs before the instance's null check, so even a call that then throws may already
        // have made the copy.
        copyOnWrite();
        instance.setPhoneName(value);
        // Returning the Builder lets setter calls be chained, for example
        // newBuilder().setPhoneName("a").setTimestamps(5L).
        return this;
      }
      /**
       * <pre>
       * 手机名称
       * </pre>
       *
       * <code>optional string phoneName = 1;</code>
       */
      public Builder clearPhoneName() {
        copyOnWrite();
        // Clearing is also a write, so it copies first; otherwise clearing on a Builder made from
        // a built message could reset that message.
        instance.clearPhoneName();
        return this;
      }
      /**
       * <pre>
       * 手机名称
       * </pre>
       *
       * <code>optional string phoneName = 1;</code>
       */
      public Builder setPhoneNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        // The UTF-8 check in the instance setter runs after the copy, so an invalid ByteString
        // leaves the Builder's copy unchanged but still copied.
        instance.setPhoneNameBytes(value);
        return this;
      }

      /**
       * <pre>
       * 手机系统
       * </pre>
       *
       * <code>optional string phoneSystem = 2;</code>
       */
      public String getPhoneSystem() {
        return instance.getPhoneSystem();
      }
      /**
       * <pre>
       * 手机系统
       * </pre>
       *
       * <code>optional string phoneSystem = 2;</code>
       */
      public com.google.protobuf.ByteString
          getPhoneSystemBytes() {
        return instance.getPhoneSystemBytes();
      }
      /**
       * <pre>
       * 手机系统
       * </pre>
       *
       * <code>optional string phoneSystem = 2;</code>
       */
      public Builder setPhoneSystem(
          String value) {
        copyOnWrite();
        // Same copy-then-delegate order as setPhoneName. The null check lives in the private
        // instance setter, not here.
        instance.setPhoneSystem(value);
        return this;
      }
      /**
       * <pre>
       * 手机系统
       * </pre>
       *
       * <code>optional string phoneSystem = 2;</code>
       */
      public Builder clearPhoneSystem() {
        copyOnWrite();
        instance.clearPhoneSystem();
        return this;
      }
      /**
       * <pre>
       * 手机系统
       * </pre>
       *
       * <code>optional string phoneSystem = 2;</code>
       */
      public Builder setPhoneSystemBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPhoneSystemBytes(value);
        return this;
      }

      /**
       * <pre>
       * 手机型号
       * </pre>
       *
       * <code>optional string phoneModel = 3;</code>
       */
      public String getPhoneModel() {
        return instance.getPhoneModel();
      }
      /**
       * <pre>
       * 手机型号
       * </pre>
       *
       * <code>optional string phoneModel = 3;</code>
       */
      public com.google.protobuf.ByteString
          getPhoneModelBytes() {
        return instance.getPhoneModelBytes();
      }
      /**
       * <pre>
       * 手机型号
       * </pre>
       *
       * <code>optional string phoneModel = 3;</code>
       */
      public Builder setPhoneModel(
          String value) {
        copyOnWrite();
        // Delegates after copying. A null value throws NullPointerException from the instance
        // setter and propagates out of this Builder call.
        instance.setPhoneModel(value);
        return this;
      }
      /**
       * <pre>
       * 手机型号
       * </pre>
       *
       * <code>optional string phoneModel = 3;</code>
       */
      public Builder clearPhoneModel() {
        copyOnWrite();
        instance.clearPhoneModel();
        return this;
      }
      /**
       * <pre>
       * 手机型号
       * </pre>
       *
       * <code>optional string phoneModel = 3;</code>
       */
      public Builder setPhoneModelBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPhoneModelBytes(value);
        return this;
      }

      /**
       * <pre>
       * 手机生产公司
       * </pre>
       *
       * <code>optional string phoneProducter = 4;</code>
       */
      public String getPhoneProducter() {
        return instance.getPhoneProducter();
      }
      /**
       * <pre>
       * 手机生产公司
       * </pre>
       *
       * <code>optional string phoneProducter = 4;</code>
       */
      public com.google.protobuf.ByteString
          getPhoneProducterBytes() {
        return instance.getPhoneProducterBytes();
      }
      /**
       * <pre>
       * 手机生产公司
       * </pre>
       *
       * <code>optional string phoneProducter = 4;</code>
       */
      public Builder setPhoneProducter(
          String value) {
        copyOnWrite();
        // After the copy, the instance setter stores the text unchanged, and the Builder returns
        // itself for chaining.
        instance.setPhoneProducter(value);
        return this;
      }
      /**
       * <pre>
       * 手机生产公司
       * </pre>
       *
       * <code>optional string phoneProducter = 4;</code>
       */
      public Builder clearPhoneProducter() {
        copyOnWrite();
        instance.clearPhoneProducter();
        return this;
      }
      /**
       * <pre>
       * 手机生产公司
       * </pre>
       *
       * <code>optional string phoneProducter = 4;</code>
       */
      public Builder setPhoneProducterBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPhoneProducterBytes(value);
        return this;
      }

      /**
       * <pre>
       * app版本号
       * </pre>
       *
       * <code>optional string appVersion = 5;</code>
       */
      public String getAppVersion() {
        return instance.getAppVersion();
      }
      /**
       * <pre>
       * app版本号
       * </pre>
       *
       * <code>optional string appVersion = 5;</code>
       */
      public com.google.protobuf.ByteString
          getAppVersionBytes() {
        return instance.getAppVersionBytes();
      }
      /**
       * <pre>
       * app版本号
       * </pre>
       *
       * <code>optional string appVersion = 5;</code>
       */
      public Builder setAppVersion(
          String value) {
        copyOnWrite();
        // Copies, then stores the value, which later serializes under tag 42 if it is non-empty.
        instance.setAppVersion(value);
        return this;
      }
      /**
       * <pre>
       * app版本号
       * </pre>
       *
       * <code>optional string appVersion = 5;</code>
       */
      public Builder clearAppVersion() {
        copyOnWrite();
        instance.clearAppVersion();
        return this;
      }
      /**
       * <pre>
       * app版本号
       * </pre>
       *
       * <code>optional string appVersion = 5;</code>
       */
      public Builder setAppVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAppVersionBytes(value);
        return this;
      }

      /**
       * <pre>
       * 设备mac地址
       * </pre>
       *
       * <code>optional string phoneMac = 6;</code>
       */
      public String getPhoneMac() {
        return instance.getPhoneMac();
      }
      /**
       * <pre>
       * 设备mac地址
       * </pre>
       *
       * <code>optional string phoneMac = 6;</code>
       */
      public com.google.protobuf.ByteString
          getPhoneMacBytes() {
        return instance.getPhoneMacBytes();
      }
      /**
       * <pre>
       * 设备mac地址
       * </pre>
       *
       * <code>optional string phoneMac = 6;</code>
       */
      public Builder setPhoneMac(
          String value) {
        copyOnWrite();
        // Copies, then stores the value, which serializes under tag 50 if it is non-empty.
        instance.setPhoneMac(value);
        return this;
      }
      /**
       * <pre>
       * 设备mac地址
       * </pre>
       *
       * <code>optional string phoneMac = 6;</code>
       */
      public Builder clearPhoneMac() {
        copyOnWrite();
        instance.clearPhoneMac();
        return this;
      }
      /**
       * <pre>
       * 设备mac地址
       * </pre>
       *
       * <code>optional string phoneMac = 6;</code>
       */
      public Builder setPhoneMacBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPhoneMacBytes(value);
        return this;
      }

      /**
       * <pre>
       * 手机imei
       * </pre>
       *
       * <code>optional string phoneImei = 7;</code>
       */
      public String getPhoneImei() {
        return instance.getPhoneImei();
      }
      /**
       * <pre>
       * 手机imei
       * </pre>
       *
       * <code>optional string phoneImei = 7;</code>
       */
      public com.google.protobuf.ByteString
          getPhoneImeiBytes() {
        return instance.getPhoneImeiBytes();
      }
      /**
       * <pre>
       * 手机imei
       * </pre>
       *
       * <code>optional string phoneImei = 7;</code>
       */
      public Builder setPhoneImei(
          String value) {
        copyOnWrite();
        // Copies, then stores the value, which serializes under tag 58 if it is non-empty.
        instance.setPhoneImei(value);
        return this;
      }
      /**
       * <pre>
       * 手机imei
       * </pre>
       *
       * <code>optional string phoneImei = 7;</code>
       */
      public Builder clearPhoneImei() {
        copyOnWrite();
        instance.clearPhoneImei();
        return this;
      }
      /**
       * <pre>
       * 手机imei
       * </pre>
       *
       * <code>optional string phoneImei = 7;</code>
       */
      public Builder setPhoneImeiBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPhoneImeiBytes(value);
        return this;
      }

      /**
       * <pre>
       * 手机ip
       * </pre>
       *
       * <code>optional string phoneIp = 8;</code>
       */
      public String getPhoneIp() {
        return instance.getPhoneIp();
      }
      /**
       * <pre>
       * 手机ip
       * </pre>
       *
       * <code>optional string phoneIp = 8;</code>
       */
      public com.google.protobuf.ByteString
          getPhoneIpBytes() {
        return instance.getPhoneIpBytes();
      }
      /**
       * <pre>
       * 手机ip
       * </pre>
       *
       * <code>optional string phoneIp = 8;</code>
       */
      public Builder setPhoneIp(
          String value) {
        copyOnWrite();
        // Copies, then stores the value, which serializes under tag 66 if it is non-empty.
        instance.setPhoneIp(value);
        return this;
      }
      /**
       * <pre>
       * 手机ip
       * </pre>
       *
       * <code>optional string phoneIp = 8;</code>
       */
      public Builder clearPhoneIp() {
        copyOnWrite();
        instance.clearPhoneIp();
        return this;
      }
      /**
       * <pre>
       * 手机ip
       * </pre>
       *
       * <code>optional string phoneIp = 8;</code>
       */
      public Builder setPhoneIpBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPhoneIpBytes(value);
        return this;
      }

      /**
       * <pre>
       * 用户ID
       * </pre>
       *
       * <code>optional string userId = 9;</code>
       */
      public String getUserId() {
        return instance.getUserId();
      }
      /**
       * <pre>
       * 用户ID
       * </pre>
       *
       * <code>optional string userId = 9;</code>
       */
      public com.google.protobuf.ByteString
          getUserIdBytes() {
        return instance.getUserIdBytes();
      }
      /**
       * <pre>
       * 用户ID
       * </pre>
       *
       * <code>optional string userId = 9;</code>
       */
      public Builder setUserId(
          String value) {
        copyOnWrite();
        // Copies, then stores the value, which serializes under tag 74 if it is non-empty.
        instance.setUserId(value);
        return this;
      }
      /**
       * <pre>
       * 用户ID
       * </pre>
       *
       * <code>optional string userId = 9;</code>
       */
      public Builder clearUserId() {
        copyOnWrite();
        instance.clearUserId();
        return this;
      }
      /**
       * <pre>
       * 用户ID
       * </pre>
       *
       * <code>optional string userId = 9;</code>
       */
      public Builder setUserIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUserIdBytes(value);
        return this;
      }

      /**
       * <pre>
       * 场所ID
       * </pre>
       *
       * <code>optional string placeCode = 10;</code>
       */
      public String getPlaceCode() {
        return instance.getPlaceCode();
      }
      /**
       * <pre>
       * 场所ID
       * </pre>
       *
       * <code>optional string placeCode = 10;</code>
       */
      public com.google.protobuf.ByteString
          getPlaceCodeBytes() {
        return instance.getPlaceCodeBytes();
      }
      /**
       * <pre>
       * 场所ID
       * </pre>
       *
       * <code>optional string placeCode = 10;</code>
       */
      public Builder setPlaceCode(
          String value) {
        copyOnWrite();
        // Copies, then stores the value, which serializes under tag 82 if it is non-empty.
        instance.setPlaceCode(value);
        return this;
      }
      /**
       * <pre>
       * 场所ID
       * </pre>
       *
       * <code>optional string placeCode = 10;</code>
       */
      public Builder clearPlaceCode() {
        copyOnWrite();
        instance.clearPlaceCode();
        return this;
      }
      /**
       * <pre>
       * 场所ID
       * </pre>
       *
       * <code>optional string placeCode = 10;</code>
       */
      public Builder setPlaceCodeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPlaceCodeBytes(value);
        return this;
      }

      /**
       * <pre>
       * app应用编号
       * </pre>
       *
       * <code>optional string appCode = 11;</code>
       */
      public String getAppCode() {
        return instance.getAppCode();
      }
      /**
       * <pre>
       * app应用编号
       * </pre>
       *
       * <code>optional string appCode = 11;</code>
       */
      public com.google.protobuf.ByteString
          getAppCodeBytes() {
        return instance.getAppCodeBytes();
      }
      /**
       * <pre>
       * app应用编号
       * </pre>
       *
       * <code>optional string appCode = 11;</code>
       */
      public Builder setAppCode(
          String value) {
        copyOnWrite();
        // Copies, then stores the value, which serializes under tag 90 if it is non-empty.
        instance.setAppCode(value);
        return this;
      }
      /**
       * <pre>
       * app应用编号
       * </pre>
       *
       * <code>optional string appCode = 11;</code>
       */
      public Builder clearAppCode() {
        copyOnWrite();
        instance.clearAppCode();
        return this;
      }
      /**
       * <pre>
       * app应用编号
       * </pre>
       *
       * <code>optional string appCode = 11;</code>
       */
      public Builder setAppCodeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAppCodeBytes(value);
        return this;
      }

      /**
       * <pre>
       *用户类型
       * </pre>
       *
       * <code>optional string userType = 12;</code>
       */
      public String getUserType() {
        return instance.getUserType();
      }
      /**
       * <pre>
       *用户类型
       * </pre>
       *
       * <code>optional string userType = 12;</code>
       */
      public com.google.protobuf.ByteString
          getUserTypeBytes() {
        return instance.getUserTypeBytes();
      }
      /**
       * <pre>
       *用户类型
       * </pre>
       *
       * <code>optional string userType = 12;</code>
       */
      public Builder setUserType(
          String value) {
        copyOnWrite();
        // Copies, then stores the value, which serializes under tag 98 if it is non-empty.
        instance.setUserType(value);
        return this;
      }
      /**
       * <pre>
       *用户类型
       * </pre>
       *
       * <code>optional string userType = 12;</code>
       */
      public Builder clearUserType() {
        copyOnWrite();
        instance.clearUserType();
        return this;
      }
      /**
       * <pre>
       *用户类型
       * </pre>
       *
       * <code>optional string userType = 12;</code>
       */
      public Builder setUserTypeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUserTypeBytes(value);
        return this;
      }

      /**
       * <pre>
       * 时间戳
       * </pre>
       *
       * <code>sfixed64 timestamps = 13;</code>
       */
      public long getTimestamps() {
        // Returns the wrapped instance's value; a fresh Builder reports 0L.
        return instance.getTimestamps();
      }
      /**
       * <pre>
       * 时间戳
       * </pre>
       *
       * <code>sfixed64 timestamps = 13;</code>
       */
      public Builder setTimestamps(long value) {
        copyOnWrite();
        // Any long is accepted. 0L makes the field disappear from the output, just as
        // clearTimestamps does.
        instance.setTimestamps(value);
        return this;
      }
      /**
       * <pre>
       * 时间戳
       * </pre>
       *
       * <code>sfixed64 timestamps = 13;</code>
       */
      public Builder clearTimestamps() {
        copyOnWrite();
        instance.clearTimestamps();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:CommonRequest)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      // The library drives this message through this switch: each MethodToInvoke constant asks for
      // one operation, and arg0 and arg1 are cast as that operation requires.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Makes an empty, mutable message that the library fills while copying or parsing.
          return new CommonRequest();
        }
        case IS_INITIALIZED: {
          // A non-null result reports the message as initialized. No field here is required, so
          // every instance counts as initialized.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Nothing needs freezing, because every field is a String or a long, with no lists or
          // nested messages.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          // arg0 is the visitor and arg1 the other message. Each field passes a has-flag computed
          // as "differs from default". With the merge visitor, a non-empty value from the other
          // message replaces this one, and an empty one keeps it: phoneName "a" merged with ""
          // stays "a", while "a" merged with "b" becomes "b".
          Visitor visitor = (Visitor) arg0;
          CommonRequest other = (CommonRequest) arg1;
          phoneName_ = visitor.visitString(
              !phoneName_.isEmpty(), phoneName_,
              !other.phoneName_.isEmpty(), other.phoneName_);
          phoneSystem_ = visitor.visitString(
              !phoneSystem_.isEmpty(), phoneSystem_,
              !other.phoneSystem_.isEmpty(), other.phoneSystem_);
          phoneModel_ = visitor.visitString(
              !phoneModel_.isEmpty(), phoneModel_,
              !other.phoneModel_.isEmpty(), other.phoneModel_);
          phoneProducter_ = visitor.visitString(
              !phoneProducter_.isEmpty(), phoneProducter_,
              !other.phoneProducter_.isEmpty(), other.phoneProducter_);
          appVersion_ = visitor.visitString(
              !appVersion_.isEmpty(), appVersion_,
              !other.appVersion_.isEmpty(), other.appVersion_);
          phoneMac_ = visitor.visitString(
              !phoneMac_.isEmpty(), phoneMac_,
              !other.phoneMac_.isEmpty(), other.phoneMac_);
          phoneImei_ = visitor.visitString(
              !phoneImei_.isEmpty(), phoneImei_,
              !other.phoneImei_.isEmpty(), other.phoneImei_);
          phoneIp_ = visitor.visitString(
              !phoneIp_.isEmpty(), phoneIp_,
              !other.phoneIp_.isEmpty(), other.phoneIp_);
          userId_ = visitor.visitString(
              !userId_.isEmpty(), userId_,
              !other.userId_.isEmpty(), other.userId_);
          placeCode_ = visitor.visitString(
              !placeCode_.isEmpty(), placeCode_,
              !other.placeCode_.isEmpty(), other.placeCode_);
          appCode_ = visitor.visitString(
              !appCode_.isEmpty(), appCode_,
              !other.appCode_.isEmpty(), other.appCode_);
          userType_ = visitor.visitString(
              !userType_.isEmpty(), userType_,
              !other.userType_.isEmpty(), other.userType_);
          // Zero counts as absent, so merging in a message whose timestamps is 0L never overwrites
          // a non-zero value here.
          timestamps_ = visitor.visitLong(
              timestamps_ != 0L, timestamps_,
              other.timestamps_ != 0L, other.timestamps_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
          }
          // Returns this instance, whose fields now hold the merged values.
          return this;
        }
        case MERGE_FROM_STREAM: {
          // arg0 is the stream to read, and the fields of this instance are overwritten in place
          // as their tags arrive.
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            // Reads tag after tag until readTag returns 0, at end of input or at a length limit,
            // or until skipField reports an end-group tag.
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Tags this class does not know are skipped and dropped, including a known field
                  // sent with another wire type. For example, field 1 sent as a varint has tag 8,
                  // not 10, and is skipped.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed
                  // UTF-8. If tag 10 appears twice, the later value overwrites the earlier.
                  String s = input.readStringRequireUtf8();

                  phoneName_ = s;
                  break;
                }
                case 18: {
                  String s = input.readStringRequireUtf8();

                  phoneSystem_ = s;
                  break;
                }
                case 26: {
                  String s = input.readStringRequireUtf8();

                  phoneModel_ = s;
                  break;
                }
                case 34: {
                  String s = input.readStringRequireUtf8();

                  phoneProducter_ = s;
                  break;
                }
                case 42: {
                  String s = input.readStringRequireUtf8();

                  appVersion_ = s;
                  break;
                }
                case 50: {
                  String s = input.readStringRequireUtf8();

                  phoneMac_ = s;
                  break;
                }
                case 58: {
                  String s = input.readStringRequireUtf8();

                  phoneImei_ = s;
                  break;
                }
                case 66: {
                  String s = input.readStringRequireUtf8();

                  phoneIp_ = s;
                  break;
                }
                case 74: {
                  String s = input.readStringRequireUtf8();

                  userId_ = s;
                  break;
                }
                case 82: {
                  String s = input.readStringRequireUtf8();

                  placeCode_ = s;
                  break;
                }
                case 90: {
                  String s = input.readStringRequireUtf8();

                  appCode_ = s;
                  break;
                }
                case 98: {
                  String s = input.readStringRequireUtf8();

                  userType_ = s;
                  break;
                }
                case 105: {

                  // Tag 105 is field 13 with fixed 64-bit encoding: exactly 8 little-endian bytes
                  // read as a signed long.
                  timestamps_ = input.readSFixed64();
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaches this partly filled instance to the parse error, then wraps the error in an
            // unchecked exception because dynamicMethod declares no checked exceptions.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Any other I/O failure is turned into an InvalidProtocolBufferException with the same
            // message and this partial instance, then wrapped the same way.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        // MERGE_FROM_STREAM has no return of its own, so after a finished parse control falls into
        // this case and returns DEFAULT_INSTANCE. The values read are held in the parsed instance,
        // not in this result.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: the first null check skips the lock once the parser exists,
          // and the second check inside the lock stops two racing threads from each creating a
          // parser.
          if (PARSER == null) {    synchronized (CommonRequest.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
    }
    // Reached only for a MethodToInvoke constant that no case above handles.
    throw new UnsupportedOperationException();
  }
    // @@protoc_insertion_point(class_scope:CommonRequest)
    private static final CommonRequest DEFAULT_INSTANCE;
    static {
      // Built once when the class loads and then marked immutable, so the Builders that wrap it
      // must copy before any write.
      DEFAULT_INSTANCE = new CommonRequest();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static CommonRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * volatile, so a thread that skips the lock in GET_PARSER still sees a fully built parser.
     */
    private static volatile com.google.protobuf.Parser<CommonRequest> PARSER;

    public static com.google.protobuf.Parser<CommonRequest> parser() {
      // Reaches the GET_PARSER case through the default instance, so every caller shares one
      // parser.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view implemented by both CommonRequest and its Builder, so code that only reads
   * fields can take either without building a message first.
   */
  public interface CommonRequestOrBuilder extends
      // @@protoc_insertion_point(interface_extends:CommonRequest)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 手机名称
     * </pre>
     *
     * <code>optional string phoneName = 1;</code>
     */
    String getPhoneName();
    /**
     * <pre>
     * 手机名称
     * </pre>
     *
     * <code>optional string phoneName = 1;</code>
     */
    com.google.protobuf.ByteString
        getPhoneNameBytes();

    /**
     * <pre>
     * 手机系统
     * </pre>
     *
     * <code>optional string phoneSystem = 2;</code>
     */
    String getPhoneSystem();
    /**
     * <pre>
     * 手机系统
     * </pre>
     *
     * <code>optional string phoneSystem = 2;</code>
     */
    com.google.protobuf.ByteString
        getPhoneSystemBytes();

    /**
     * <pre>
     * 手机型号
     * </pre>
     *
     * <code>optional string phoneModel = 3;</code>
     */
    String getPhoneModel();
    /**
     * <pre>
     * 手机型号
     * </pre>
     *
     * <code>optional string phoneModel = 3;</code>
     */
    com.google.protobuf.ByteString
        getPhoneModelBytes();

    /**
     * <pre>
     * 手机生产公司
     * </pre>
     *
     * <code>optional string phoneProducter = 4;</code>
     */
    String getPhoneProducter();
    /**
     * <pre>
     * 手机生产公司
     * </pre>
     *
     * <code>optional string phoneProducter = 4;</code>
     */
    com.google.protobuf.ByteString
        getPhoneProducterBytes();

    /**
     * <pre>
     * app版本号
     * </pre>
     *
     * <code>optional string appVersion = 5;</code>
     */
    String getAppVersion();
    /**
     * <pre>
     * app版本号
     * </pre>
     *
     * <code>optional string appVersion = 5;</code>
     */
    com.google.protobuf.ByteString
        getAppVersionBytes();

    /**
     * <pre>
     * 设备mac地址
     * </pre>
     *
     * <code>optional string phoneMac = 6;</code>
     */
    String getPhoneMac();
    /**
     * <pre>
     * 设备mac地址
     * </pre>
     *
     * <code>optional string phoneMac = 6;</code>
     */
    com.google.protobuf.ByteString
        getPhoneMacBytes();

    /**
     * <pre>
     * 手机imei
     * </pre>
     *
     * <code>optional string phoneImei = 7;</code>
     */
    String getPhoneImei();
    /**
     * <pre>
     * 手机imei
     * </pre>
     *
     * <code>optional string phoneImei = 7;</code>
     */
    com.google.protobuf.ByteString
        getPhoneImeiBytes();

    /**
     * <pre>
     * 手机ip
     * </pre>
     *
     * <code>optional string phoneIp = 8;</code>
     */
    String getPhoneIp();
    /**
     * <pre>
     * 手机ip
     * </pre>
     *
     * <code>optional string phoneIp = 8;</code>
     */
    com.google.protobuf.ByteString
        getPhoneIpBytes();

    /**
     * <pre>
     * 用户ID
     * </pre>
     *
     * <code>optional string userId = 9;</code>
     */
    String getUserId();
    /**
     * <pre>
     * 用户ID
     * </pre>
     *
     * <code>optional string userId = 9;</code>
     */
    com.google.protobuf.ByteString
        getUserIdBytes();

    /**
     * <pre>
     * 场所ID
     * </pre>
     *
     * <code>optional string placeCode = 10;</code>
     */
    String getPlaceCode();
    /**
     * <pre>
     * 场所ID
     * </pre>
     *
     * <code>optional string placeCode = 10;</code>
     */
    com.google.protobuf.ByteString
        getPlaceCodeBytes();

    /**
     * <pre>
     * app应用编号
     * </pre>
     *
     * <code>optional string appCode = 11;</code>
     */
    String getAppCode();
    /**
     * <pre>
     * app应用编号
     * </pre>
     *
     * <code>optional string appCode = 11;</code>
     */
    com.google.protobuf.ByteString
        getAppCodeBytes();

    /**
     * <pre>
     *用户类型
     * </pre>
     *
     * <code>optional string userType = 12;</code>
     */
    String getUserType();
    /**
     * <pre>
     *用户类型
     * </pre>
     *
     * <code>optional string userType = 12;</code>
     */
    com.google.protobuf.ByteString
        getUserTypeBytes();

    /**
     * <pre>
     * 时间戳
     * </pre>
     *
     * <code>sfixed64 timestamps = 13;</code>
     */
    long getTimestamps();
  }
  /**
   * CommomResponse 通用响应体
   *
   *
   * Protobuf type {@code CommonResponse}
   */
  public  static final class CommonResponse extends
      com.google.protobuf.GeneratedMessageLite<
          CommonResponse, CommonResponse.Builder> implements
      // @@protoc_insertion_point(message_implements:CommonResponse)
      CommonResponseOrBuilder {
    /**
     * message_ starts as "" so that getters and isEmpty checks never meet null. state_ keeps
     * Java's default of 0.
     */
    private CommonResponse() {
      message_ = "";
    }
    /**
     * Field 1 with wire type 0 (varint) gives tag (1 << 3) | 0 = 8, the case MERGE_FROM_STREAM
     * matches for state_.
     */
    public static final int STATE_FIELD_NUMBER = 1;
    /**
     * Any int is allowed. Zero is indistinguishable from unset, because writeTo omits it and a
     * reader finding no tag 8 keeps 0.
     */
    private int state_;
    /**
     * <pre>
     * 响应状态
     * </pre>
     *
     * <code>optional int32 state = 1;</code>
     */
    public int getState() {
      return state_;
    }
    /**
     * <pre>
     * 响应状态
     * </pre>
     *
     * <code>optional int32 state = 1;</code>
     */
    private void setState(int value) {
      
      // Accepts negative values, which cost 10 varint bytes on the wire because int32 varints are
      // sign-extended to 64 bits.
      state_ = value;
    }
    /**
     * <pre>
     * 响应状态
     * </pre>
     *
     * <code>optional int32 state = 1;</code>
     */
    private void clearState() {
      
      // Resets to 0, which removes the field from the encoded output.
      state_ = 0;
    }

    /**
     * Field 2 with the length-delimited wire type gives tag (2 << 3) | 2 = 18.
     */
    public static final int MESSAGE_FIELD_NUMBER = 2;
    private String message_;
    /**
     * <pre>
     * 响应信息
     * </pre>
     *
     * <code>optional string message = 2;</code>
     */
    public String getMessage() {
      return message_;
    }
    /**
     * <pre>
     * 响应信息
     * </pre>
     *
     * <code>optional string message = 2;</code>
     */
    public com.google.protobuf.ByteString
        getMessageBytes() {
      // Encodes the text to UTF-8 on each call, so an empty message gives an empty ByteString.
      return com.google.protobuf.ByteString.copyFromUtf8(message_);
    }
    /**
     * <pre>
     * 响应信息
     * </pre>
     *
     * <code>optional string message = 2;</code>
     */
    private void setMessage(
        String value) {
      // Rejects null before assigning, so message_ keeps its old value.
      if (value == null) {
    throw new NullPointerException();
  }

      message_ = value;
    }
    /**
     * <pre>
     * 响应信息
     * </pre>
     *
     * <code>optional string message = 2;</code>
     */
    private void clearMessage() {

      message_ = getDefaultInstance().getMessage();
    }
    /**
     * <pre>
     * 响应信息
     * </pre>
     *
     * <code>optional string message = 2;</code>
     */
    private void setMessageBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Throws IllegalArgumentException on malformed UTF-8 before the assignment.
  checkByteStringIsUtf8(value);
      message_ = value.toStringUtf8();
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // For example, state 200 and message "ok" produce tag 8, a two-byte varint for 200, tag 18,
      // length 2 and two bytes: 7 bytes. state 0 with message "" produces no bytes at all.
      if (state_ != 0) {
        output.writeInt32(1, state_);
      }
      if (!message_.isEmpty()) {
        output.writeString(2, getMessage());
      }
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (state_ != 0) {
        // computeInt32Size is one tag byte plus the varint: 2 for state 1, 3 for 200, and 11 for
        // -1, because negatives take 10 bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, state_);
      }
      if (!message_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getMessage());
      }
      // Cached like CommonRequest's size, and valid only while the fields do not change
      // afterwards.
      memoizedSerializedSize = size;
      return size;
    }

    public static CommonResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Empty input parses to state 0 and message "", because the stream loop ends at the first
      // tag 0.
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CommonResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CommonResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CommonResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CommonResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CommonResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CommonResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Expects a varint length before the message bytes, so it reads only its own message from a
      // shared stream.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CommonResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CommonResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CommonResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Starts from the shared default; the first setter copies it.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(CommonResponse prototype) {
      // Copies the prototype's non-default state and message into a new Builder.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * CommomResponse 通用响应体
     * </pre>
     *
     * Protobuf type {@code CommonResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          CommonResponse, Builder> implements
        // @@protoc_insertion_point(builder_implements:CommonResponse)
        CommonResponseOrBuilder {
      private Builder() {
        // Wraps DEFAULT_INSTANCE until the first write copies it.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 响应状态
       * </pre>
       *
       * <code>optional int32 state = 1;</code>
       */
      public int getState() {
        return instance.getState();
      }
      /**
       * <pre>
       * 响应状态
       * </pre>
       *
       * <code>optional int32 state = 1;</code>
       */
      public Builder setState(int value) {
        // Copies before writing so that a message already built from this Builder keeps its state
        // value.
        copyOnWrite();
        instance.setState(value);
        return this;
      }
      /**
       * <pre>
       * 响应状态
       * </pre>
       *
       * <code>optional int32 state = 1;</code>
       */
      public Builder clearState() {
        copyOnWrite();
        instance.clearState();
        return this;
      }

      /**
       * <pre>
       * 响应信息
       * </pre>
       *
       * <code>optional string message = 2;</code>
       */
      public String getMessage() {
        return instance.getMessage();
      }
      /**
       * <pre>
       * 响应信息
       * </pre>
       *
       * <code>optional string message = 2;</code>
       */
      public com.google.protobuf.ByteString
          getMessageBytes() {
        return instance.getMessageBytes();
      }
      /**
       * <pre>
       * 响应信息
       * </pre>
       *
       * <code>optional string message = 2;</code>
       */
      public Builder setMessage(
          String value) {
        copyOnWrite();
        // A null value throws from the instance setter after the copy has been made.
        instance.setMessage(value);
        return this;
      }
      /**
       * <pre>
       * 响应信息
       * </pre>
       *
       * <code>optional string message = 2;</code>
       */
      public Builder clearMessage() {
        copyOnWrite();
        instance.clearMessage();
        return this;
      }
      /**
       * <pre>
       * 响应信息
       * </pre>
       *
       * <code>optional string message = 2;</code>
       */
      public Builder setMessageBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMessageBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:CommonResponse)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      // Handles the same operation set as CommonRequest's dynamicMethod, but over two fields.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new CommonResponse();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          CommonResponse other = (CommonResponse) arg1;
          // Zero counts as absent: merging in state 0 keeps this value, while a non-zero other
          // state replaces it.
          state_ = visitor.visitInt(
              state_ != 0, state_,
              other.state_ != 0, other.state_);
          message_ = visitor.visitString(
              !message_.isEmpty(), message_,
              !other.message_.isEmpty(), other.message_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // Reads tags until 0 or an end-group tag, overwriting fields as they arrive.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Unknown fields, or state sent with a non-varint wire type, are skipped and
                  // dropped.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 8: {

                  // readInt32 reads a varint and keeps its low 32 bits, so a value written as a
                  // wider integer is truncated rather than rejected.
                  state_ = input.readInt32();
                  break;
                }
                case 18: {
                  // Rejects malformed UTF-8, and a second tag 18 overwrites the first.
                  String s = input.readStringRequireUtf8();

                  message_ = s;
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaches the partial message to the error and wraps it unchecked, as in
            // CommonRequest.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        // A finished parse falls through here, so the return value is the shared default; the
        // fields read are held in the parsed instance.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking on the class, with the volatile PARSER, builds at most one
          // parser.
          if (PARSER == null) {    synchronized (CommonResponse.class) {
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
    // @@protoc_insertion_point(class_scope:CommonResponse)
    private static final CommonResponse DEFAULT_INSTANCE;
    static {
      // The class-load default with state 0 and message "", frozen so that Builders copy before
      // writing.
      DEFAULT_INSTANCE = new CommonResponse();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static CommonResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CommonResponse> PARSER;

    public static com.google.protobuf.Parser<CommonResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read view shared by CommonResponse and its Builder, exposing state and message without
   * building.
   */
  public interface CommonResponseOrBuilder extends
      // @@protoc_insertion_point(interface_extends:CommonResponse)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 响应状态
     * </pre>
     *
     * <code>optional int32 state = 1;</code>
     */
    int getState();

    /**
     * <pre>
     * 响应信息
     * </pre>
     *
     * <code>optional string message = 2;</code>
     */
    String getMessage();
    /**
     * <pre>
     * 响应信息
     * </pre>
     *
     * <code>optional string message = 2;</code>
     */
    com.google.protobuf.ByteString
        getMessageBytes();
  }
  /**
   * Protobuf type {@code CommonRequestInfo}
   */
  public  static final class CommonRequestInfo extends
      com.google.protobuf.GeneratedMessageLite<
          CommonRequestInfo, CommonRequestInfo.Builder> implements
      // @@protoc_insertion_point(message_implements:CommonRequestInfo)
      CommonRequestInfoOrBuilder {
    /**
     * uid_ starts as "" to keep the non-null rule. timestamps_ starts at 0L by default.
     */
    private CommonRequestInfo() {
      uid_ = "";
    }
    /**
     * Field 1 with the length-delimited wire type gives tag 10, the same tag CommonRequest uses
     * for phoneName.
     */
    public static final int UID_FIELD_NUMBER = 1;
    /**
     * Never null, because the setters reject null and the reader assigns only decoded strings.
     */
    private String uid_;
    /**
     * <pre>
     * 用户id
     * </pre>
     *
     * <code>optional string uid = 1;</code>
     */
    public String getUid() {
      return uid_;
    }
    /**
     * <pre>
     * 用户id
     * </pre>
     *
     * <code>optional string uid = 1;</code>
     */
    public com.google.protobuf.ByteString
        getUidBytes() {
      // Encodes afresh on each call and returns an empty ByteString for "".
      return com.google.protobuf.ByteString.copyFromUtf8(uid_);
    }
    /**
     * <pre>
     * 用户id
     * </pre>
     *
     * <code>optional string uid = 1;</code>
     */
    private void setUid(
        String value) {
      // Rejects null before assigning, so uid_ keeps its previous value.
      if (value == null) {
    throw new NullPointerException();
  }

      uid_ = value;
    }
    /**
     * <pre>
     * 用户id
     * </pre>
     *
     * <code>optional string uid = 1;</code>
     */
    private void clearUid() {

      // Restores "" from DEFAULT_INSTANCE, so the cleared uid is omitted from the encoded output.
      uid_ = getDefaultInstance().getUid();
    }
    /**
     * <pre>
     * 用户id
     * </pre>
     *
     * <code>optional string uid = 1;</code>
     */
    private void setUidBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Throws IllegalArgumentException on malformed UTF-8 before uid_ changes.
  checkByteStringIsUtf8(value);
      uid_ = value.toStringUtf8();
    }

    /**
     * Field 2 with the fixed 64-bit wire type gives tag (2 << 3) | 1 = 17, unlike field 13 in
     * CommonRequest.
     */
    public static final int TIMESTAMPS_FIELD_NUMBER = 2;
    /**
     * Signed long written as 8 bytes when non-zero; 0L is treated as absent.
     */
    private long timestamps_;
    /**
     * <pre>
     * 时间戳
     * </pre>
     *
     * <code>sfixed64 timestamps = 2;</code>
     */
    public long getTimestamps() {
      return timestamps_;
    }
    /**
     * <pre>
     * 时间戳
     * </pre>
     *
     * <code>sfixed64 timestamps = 2;</code>
     */
    private void setTimestamps(long value) {
      
      timestamps_ = value;
    }
    /**
     * <pre>
     * 时间戳
     * </pre>
     *
     * <code>sfixed64 timestamps = 2;</code>
     */
    private void clearTimestamps() {
      
      timestamps_ = 0L;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // For example, uid "u1" and timestamps 7 encode as 1 + 1 + 2 + 1 + 8 = 13 bytes, and an
      // all-default message encodes as zero bytes.
      if (!uid_.isEmpty()) {
        output.writeString(1, getUid());
      }
      if (timestamps_ != 0L) {
        output.writeSFixed64(2, timestamps_);
      }
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Returns the cached size once computed; -1 marks "not yet summed".
      if (size != -1) return size;

      size = 0;
      if (!uid_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getUid());
      }
      // Always 9 bytes for a non-zero timestamp: one tag byte and eight value bytes.
      if (timestamps_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
          .computeSFixed64Size(2, timestamps_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static CommonRequestInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Unknown tags are skipped, so bytes of another message type may still parse here without
      // error.
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CommonRequestInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CommonRequestInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CommonRequestInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CommonRequestInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CommonRequestInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CommonRequestInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CommonRequestInfo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CommonRequestInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CommonRequestInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // The Builder shares the default until its first write copies it.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(CommonRequestInfo prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code CommonRequestInfo}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          CommonRequestInfo, Builder> implements
        // @@protoc_insertion_point(builder_implements:CommonRequestInfo)
        CommonRequestInfoOrBuilder {
      private Builder() {
        // Starts from the frozen default instance.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 用户id
       * </pre>
       *
       * <code>optional string uid = 1;</code>
       */
      public String getUid() {
        return instance.getUid();
      }
      /**
       * <pre>
       * 用户id
       * </pre>
       *
       * <code>optional string uid = 1;</code>
       */
      public com.google.protobuf.ByteString
          getUidBytes() {
        return instance.getUidBytes();
      }
      /**
       * <pre>
       * 用户id
       * </pre>
       *
       * <code>optional string uid = 1;</code>
       */
      public Builder setUid(
          String value) {
        // Copies before writing so that earlier built messages stay as they were.
        copyOnWrite();
        instance.setUid(value);
        return this;
      }
      /**
       * <pre>
       * 用户id
       * </pre>
       *
       * <code>optional string uid = 1;</code>
       */
      public Builder clearUid() {
        copyOnWrite();
        instance.clearUid();
        return this;
      }
      /**
       * <pre>
       * 用户id
       * </pre>
       *
       * <code>optional string uid = 1;</code>
       */
      public Builder setUidBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUidBytes(value);
        return this;
      }

      /**
       * <pre>
       * 时间戳
       * </pre>
       *
       * <code>sfixed64 timestamps = 2;</code>
       */
      public long getTimestamps() {
        return instance.getTimestamps();
      }
      /**
       * <pre>
       * 时间戳
       * </pre>
       *
       * <code>sfixed64 timestamps = 2;</code>
       */
      public Builder setTimestamps(long value) {
        // Copies, then stores any long; 0L will not be serialized.
        copyOnWrite();
        instance.setTimestamps(value);
        return this;
      }
      /**
       * <pre>
       * 时间戳
       * </pre>
       *
       * <code>sfixed64 timestamps = 2;</code>
       */
      public Builder clearTimestamps() {
        copyOnWrite();
        instance.clearTimestamps();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:CommonRequestInfo)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      // Handles the same operation set as the other dynamicMethod switches, over uid and
      // timestamps.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new CommonRequestInfo();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          CommonRequestInfo other = (CommonRequestInfo) arg1;
          // Merge rule: an other uid that is non-empty replaces this one, and an empty one is
          // ignored.
          uid_ = visitor.visitString(
              !uid_.isEmpty(), uid_,
              !other.uid_.isEmpty(), other.uid_);
          // A zero timestamp in the other message never overwrites a non-zero one here.
          timestamps_ = visitor.visitLong(
              timestamps_ != 0L, timestamps_,
              other.timestamps_ != 0L, other.timestamps_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Unknown fields, and uid or timestamps with an unexpected wire type, are
                  // skipped without error.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  // Tag 10 reads a UTF-8 string, rejecting invalid bytes; the last occurrence
                  // wins.
                  String s = input.readStringRequireUtf8();

                  uid_ = s;
                  break;
                }
                case 17: {

                  // Tag 17 reads exactly 8 little-endian bytes as a signed long.
                  timestamps_ = input.readSFixed64();
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Wraps the parse error, with the partial instance attached, in an unchecked
            // exception.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        // Reached by fall-through after a finished parse as well as by a direct request.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // One parser per class, created under the class lock the first time it is asked for.
          if (PARSER == null) {    synchronized (CommonRequestInfo.class) {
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
    // @@protoc_insertion_point(class_scope:CommonRequestInfo)
    private static final CommonRequestInfo DEFAULT_INSTANCE;
    static {
      // Frozen default with uid "" and timestamps 0L.
      DEFAULT_INSTANCE = new CommonRequestInfo();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static CommonRequestInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CommonRequestInfo> PARSER;

    /**
     * Returns the shared parser through the GET_PARSER case.
     */
    public static com.google.protobuf.Parser<CommonRequestInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read view shared by CommonRequestInfo and its Builder.
   */
  public interface CommonRequestInfoOrBuilder extends
      // @@protoc_insertion_point(interface_extends:CommonRequestInfo)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 用户id
     * </pre>
     *
     * <code>optional string uid = 1;</code>
     */
    String getUid();
    /**
     * <pre>
     * 用户id
     * </pre>
     *
     * <code>optional string uid = 1;</code>
     */
    com.google.protobuf.ByteString
        getUidBytes();

    /**
     * <pre>
     * 时间戳
     * </pre>
     *
     * <code>sfixed64 timestamps = 2;</code>
     */
    long getTimestamps();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
