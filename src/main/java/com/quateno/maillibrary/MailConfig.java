/*
 * Central static configuration for the mail library, holding preference-backed place data, server
 * addresses and HTTP client setup. Candidate URLs for fetching domain names come from the bundled
 * appConfig.properties asset and are cached in a static list. Host addresses come from a
 * DomainNameResult, which is taken from the static field when set and otherwise parsed from a JSON
 * string in shared preferences. getBaseUrl and getBaseGrpcUrl pick one host per UrlType from that
 * result. Builder collects request parameters into a map and turns them into one encrypted string.
 */
package com.quateno.maillibrary;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.garbeto.imail.proto.AppMailAPIProto;
import com.quateno.maillibrary.model.DomainNameResult;
import com.quateno.maillibrary.model.KeyValueModel;
import com.quateno.okhttphelper.OkHttpProxy;
import com.quateno.superutil.EncryptUtils;
import com.quateno.superutil.JsonUtils;
import com.quateno.superutil.KeyUtils;
import com.quateno.superutil.SPUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MailConfig {
  public static final String MAIL_USER_ID = "mailUserId";
  public static final String MAIL_USER_PHONE = "mailUserPhone";
  public static final String PARAMS = "params";
  public static String SERVICE_ENVIRONMENT = "1";

  public static final String PLACE_CODE = "placeCode";

  public static final String PLACE_NAME = "placeName";

  public static List<KeyValueModel> placeList;

  /**
   * Both paths are built once, when the class loads, from the external storage root.
   */
  public static final String MAIL_FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/officeFile/";
  public static final String MAIL_FILE_TEMP_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()+"/TbsReaderTemp";

  public static String getPlaceCode() {
    return SPUtils.getString(PLACE_CODE, "");
  }

  public static String getPlaceName() {
    return SPUtils.getString(PLACE_NAME, "");
  }

  /**
   * When placeList is null, a fresh empty list is returned each time and is not stored, so adding
   * to it does not change placeList.
   */
  public static List<KeyValueModel> getPlaceList() {
    return placeList == null ? new ArrayList<>() : placeList;
  }

  public static List<String> domainNameUrls;

  /**
   * The emptiness check is repeated inside the lock, so two threads that both see an empty list
   * still load the file only once.
   */
  public static List<String> getDomainNameUrls(Context context) {
    domainNameUrls = domainNameUrls == null ? new ArrayList<>() : domainNameUrls;
    if (domainNameUrls.size() == 0) {
      synchronized (MailConfig.class) {
        if (domainNameUrls.size() == 0) {
          Properties properties = new Properties();
          // try-with-resources closes the asset stream even when load throws.
          try (InputStream in = context.getAssets().open("appConfig.properties")) {
            properties.load(in);
            int i = 1;
            // Keys are read as GET_DOMAIN_NAME_URL_1, _2 and so on, stopping at the first missing
            // or empty one, so with keys 1, 2 and 4 only the first two URLs are loaded.
            while (true) {
              String url = properties.getProperty("GET_DOMAIN_NAME_URL_" + i);
              if (TextUtils.isEmpty(url)) {
                break;
              }
              domainNameUrls.add(url);
              i++;
            }
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
    }
    return domainNameUrls;
  }

  public static final String DOMAIN_NAME_RESULT = "domainNameResult";

  public static DomainNameResult sDomainNameResult;

  /**
   * A result parsed from preferences is not written back to sDomainNameResult, so while that field
   * is null each call parses the JSON again. Null is returned when neither source has data.
   */
  public static DomainNameResult getDomainNameResult() {
    DomainNameResult domainNameResult = null;
    if (sDomainNameResult != null) {
      domainNameResult = sDomainNameResult;
    } else {
      String jsonString = SPUtils.getString(DOMAIN_NAME_RESULT, "");
      if (!TextUtils.isEmpty(jsonString)) {
        domainNameResult = JsonUtils.parseObject(jsonString, DomainNameResult.class);
      }
    }

    return domainNameResult;
  }

  /**
   * Selects which string getAppType returns; it defaults to ePolice.
   */
  public static AppMailAPIProto.AppUserType appUserType = AppMailAPIProto.AppUserType.ePolice;

  /**
   * Any constant not listed in the switch yields an empty string.
   */
  public static String getAppType() {
    String appType = "";
    switch (appUserType) {
      case ePolice:
        appType = "yunjing";
        break;
      case WWBar:
        appType = "wwb";
        break;
      case eCulture:
        appType = "yunwen";
        break;
      case eYun:
        appType = "yiyun";
        break;
    }
    return appType;
  }

  public static enum UrlType {
    registerHost, chargingHost, pushHost, messageHost, grpcHost, registerBakHost, deviceHost, adHost, logHost,
    logBakHost, mailHost, cultureHost
  }

  /**
   * Returns an empty string when no domain result exists. It returns null for grpcHost, mailHost,
   * cultureHost and any other type the switch does not list, since those are read through
   * getBaseGrpcUrl.
   */
  public static String getBaseUrl(UrlType urlType) {
    DomainNameResult domainNameResult = getDomainNameResult();
    if (domainNameResult == null) {
      return "";
    }
    String urlStr = null;
    switch (urlType) {
      case registerHost:
        urlStr = domainNameResult.getRegisterHost();
        break;
      case registerBakHost:
        urlStr = domainNameResult.getRegisterBakHost();
        break;
      case chargingHost:
        urlStr = domainNameResult.getChargingHost();
        break;
      case pushHost:
        urlStr = domainNameResult.getPushHost();
        break;
      case deviceHost:
        urlStr = domainNameResult.getDeviceHost();
        break;
      case adHost:
        urlStr = domainNameResult.getAdHost();
        break;
      case messageHost:
        urlStr = domainNameResult.getMessageHost();
        break;
      case logHost:
        urlStr = domainNameResult.getLogHost();
        break;
      case logBakHost:
        urlStr = domainNameResult.getLogBakHost();
        break;
    }
    return urlStr;
  }

  /**
   * String[0] 为ip地址 String[1] 为端口号。
   */
  public static String[] getBaseGrpcUrl(UrlType urlType) {
    // Null is returned when there is no domain result, for types other than the three below, or
    // when the chosen host is empty.
    DomainNameResult domainNameResult = getDomainNameResult();
    if (domainNameResult == null) {
      return null;
    }
    String urlStr = null;
    switch (urlType) {
      case grpcHost:
        urlStr = domainNameResult.getGrpcHost();
        break;
      case cultureHost:
        urlStr = domainNameResult.getCultureHost();
        break;
      case mailHost:
        urlStr = domainNameResult.getMailHost();
        break;
    }
    if (TextUtils.isEmpty(urlStr)) {
      return null;
    }
    return urlStr.split(":");
  }

  public static void setupOkHttp() {
    // Derives a builder from the current shared client, so its other settings are kept, and sets a
    // 10 s connect timeout and 15 s read and write timeouts. The rebuilt client then replaces the
    // shared instance.
    OkHttpClient.Builder builder = OkHttpProxy.getInstance().newBuilder().connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS).writeTimeout(15, TimeUnit.SECONDS);
    OkHttpProxy.setInstance(builder.build());
  }

  /**
   * Chained parameter collector. Calls to build can come in any order, and create can be called
   * more than once on the same map.
   */
  public static class Builder {
    HashMap<String, Object> mHashMap = new HashMap<>();

    /**
     * Putting a key a second time replaces its earlier value.
     */
    public Builder build(String key, Object value) {
      mHashMap.put(key, value);
      return this;
    }

    /**
     * Serializes the whole map to JSON and passes that text, with the key from KeyUtils.getKey(),
     * to EncryptUtils.encryptDES2Base64String.
     */
    public String create() {
      return EncryptUtils.encryptDES2Base64String(JsonUtils.toJSONString(mHashMap), KeyUtils.getKey());
    }
  }

}
