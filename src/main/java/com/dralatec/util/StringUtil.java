/*
 * String, byte and format helpers. They provide blank checks, object and JSON coercion that turns
 * null into an empty string, truncation of time strings, color, IP and MAC formatting, regex
 * checks, and DesUtil wrappers that swallow exceptions and return empty results. isEmpty and
 * isEmptyString differ in which characters count as blank.
 */
package com.dralatec.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 常用字符串处理工具
 */

public class StringUtil {

    /**
     * Blank means null, or only characters that trim removes (code points up to U+0020); a
     * vertical tab alone is therefore blank here but not in isEmpty.
     */
    public static boolean isEmptyString(String string) {
        return (null == string || 0 == string.trim().length());
    }

    /**
     * The blank test uses the trimmed text, but a non-blank value is returned untrimmed, so " a "
     * stays " a ".
     */
    public static String parseObject2String(Object obj) {
        return (null == obj || 0 == obj.toString().trim().length()) ? "" : obj.toString();
    }

    public static String parseJson2String(JSONObject object, String fieldname) throws JSONException {
        // Returns "" when the object is null, the field name is empty, the field is absent or its
        // string value is the literal null; getString turns numbers and booleans into text.
        return (null == object || "".equals(object) || "".equals(fieldname) || !object.has(fieldname) || "null".equals(object.getString(fieldname))) ? "" : object.getString(fieldname);
    }

    public static String parseObject2TimeStr(Object obj) {
        String tempStr = "";
        // The literal text null is treated like a missing value.
        if (null == obj || obj.toString().equals("null") || 0 == obj.toString().trim().length()) {
            tempStr = "";
        } else {
            tempStr = obj.toString();
            // Keeps only the first 10 characters: a 19-character value keeps characters 0 to 9,
            // and shorter values are unchanged.
            if (tempStr.length() > 10) {
                tempStr = tempStr.substring(0, 10);
            }
        }
        return tempStr;
    }

    public static String parseObject2DateTimeStr(Object obj) {
        String tempStr = "";
        if (null == obj || obj.toString().equals("null") || 0 == obj.toString().trim().length()) {
            tempStr = "";
        } else {
            tempStr = obj.toString();
            // Works like parseObject2TimeStr but keeps 16 characters.
            if (tempStr.length() > 16) {
                tempStr = tempStr.substring(0, 16);
            }
        }
        return tempStr;
    }

    /**
     * 判断输入数据是否为空或只包含空格、Tab键、回车换行
     *
     * @param str String类型被判断字符串
     * @return boolean 为空或只含空白字符返回true 否则返回false
     */
    public static boolean isEmpty(String str) {
        // Only space, tab (9), CR (13) and LF (10) count as blank; any other character, including
        // other whitespace, makes the string non-blank.
        boolean flag = true;
        if (null == str || str.equals("")) {
            return flag;
        }
        for (int i = 0; i < str.length(); i++) {
            char tempChar = str.charAt(i);
            if (tempChar != ' ' && tempChar != 9 && tempChar != 13
                    && tempChar != 10) {
                flag = false;
                break;
            }
        }
        return flag;
    }

    /**
     * 分离ARGB为HTML格式RGB
     */
    public static String parseARGB2HTML(String ARGB) {
        // 透明色不做处理
        if (isEmptyString(ARGB) || ARGB.length() <= 7) {
            // Strings of 7 or fewer characters, such as #RRGGBB, are returned unchanged.
            return ARGB;
        }

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < ARGB.toCharArray().length; i++) {
            // Drops the characters at indices 1 and 2, the alpha pair after '#', so "#80FF0000"
            // becomes "#FF0000".
            if (i == 1 || i == 2) {
                continue;
            } else {
                sb.append(ARGB.toCharArray()[i]);
            }
        }
        return sb.toString();
    }

    /**
     * 加密算法
     * @param values 要加密的对象
     * @return 加密后的数据对象
     */
    public static synchronized Map<String, String> toSec(String values) {
        // On failure the map stays empty, with no params key; the exception is printed and logged.
        Map<String, String> mParams = new HashMap<String, String>();
        try {
            String mEncrypt = DesUtil.encrypt(values);
            mParams.put("params", mEncrypt);
        } catch (Exception e) {
            e.printStackTrace();
            LoggerUtil.i("xxxx获取信息加密数据发生异常：", e.getMessage());
        }
        return mParams;
    }

    /**
     * 加密算法
     * @param values 要加密的对象
     * @return 加密后的数据对象
     */
    public static String getEncrypt(String values) {
        // An empty string is returned when encryption fails; the byte-array overload and
        // getDecrypt follow the same rule.
        String mEncrypt = "";
        try {
            mEncrypt = DesUtil.encrypt(values);
        } catch (Exception e) {
            e.printStackTrace();
            LoggerUtil.i("xxxx获取信息加密数据发生异常：", e.getMessage());
        }
        return mEncrypt;
    }

    /**
     * 加密算法
     * @param values 要加密的对象
     * @return 加密后的数据对象
     */
    public static String getEncrypt(byte[] values) {
        String mEncrypt = "";
        try {
            mEncrypt = DesUtil.encrypt(values);
        } catch (Exception e) {
            e.printStackTrace();
            LoggerUtil.i("xxxx获取信息加密数据发生异常：", e.getMessage());
        }
        return mEncrypt;
    }
    /**
     * 解密算法
     * @param data 要解密的字符串
     * @return 解密后的数据字符串
     */
    public static String getDecrypt(String data){
        String mDecrypt = "";
        try {
            mDecrypt = DesUtil.decrypt(data);
        } catch (Exception e) {
            e.printStackTrace();
            LoggerUtil.i("xxxx获取信息解密数据发生异常：", e.getMessage());
        }
        return mDecrypt;
    }

    /**
     * 数据截取
     * @param b 原数组
     * @param beginIndex 起始位置
     * @param length 截取长度
     */
    public static byte[] cutOutByte(byte[] b, int beginIndex, int length){
        byte[] bytes = null;
        // Returns null when the source is empty or the length is 0. Otherwise it copies
        // b[beginIndex] through b[beginIndex+length-1]: start 2 with length 3 copies b[2], b[3]
        // and b[4]. A range past the end throws ArrayIndexOutOfBoundsException.
        if(b.length == 0 || length == 0){
            return null;
        }else{
            bytes = new byte[length];
            int j = 0;
            for(int i=beginIndex;i<length + beginIndex;i++){
                bytes[j++] = b[i];
            }
            return bytes;
        }
    }

    /**
     * 字节数组转IP地址
     * @param data 字节数组
     */
    public static String bytesToIp(byte[] data){
        StringBuffer ip = new StringBuffer();
        // Reads only the first four bytes; masking with 0xFF turns signed bytes unsigned, so byte
        // -64 prints as 192.
        ip.append(data[0] & 0xFF).append('.').append(data[1] & 0xFF).append('.').append(data[2] & 0xFF).append('.').append(data[3] & 0xFF);
        return ip.toString();
    }

    /**
     * 字节数组转MAC
     * @param macData 字节数组
     */
    public static String bytesToMac(byte[] macData) {
        String result = "";
        for (int i = 0; i < macData.length; i++) {
            // Hex digits are not zero-padded, so bytes 0x0A and 0xFF give "a-ff".
            String sTemp = Integer.toHexString(macData[i] & 0xFF);
            result += sTemp + "-";
        }
        // Drops the trailing dash. At least one byte is needed, because an empty array makes
        // substring(0, -1) throw.
        return result.substring(0, result.lastIndexOf("-"));
    }

    /**
     * 清除MAC地址里的破折号，并将单个字符的段补0
     * @param mac MAC地址
     */
    public static String cleanMac(String mac){
        String cleanMac = "";
        if(!isEmpty(mac)){
            String[] temps = mac.split("-");
            // Falls back to ':' as the separator when '-' leaves the string in one piece.
            if(temps.length == 1){
                temps = mac.split(":");
            }
            for(int i = 0; i < temps.length; i++){
                // A one-character group gains a leading zero, so "a-ff-3" becomes "0aff03"; longer
                // groups are copied as they are.
                if(temps[i] != null && temps[i].length() == 1){
                    temps[i] = "0" + temps[i];
                }
                cleanMac += temps[i];
            }
        }
        return cleanMac;
    }

    /**
     * 判断是否为URL
     *
     * @param url url链接
     * @return true为URL，false非URL
     */
    public static boolean isWebUrl(String url) {
        // The prefix test is case-sensitive, and a null url throws.
        return url.startsWith("http://") || url.startsWith("https://");
    }

    /**
     * IP效验
     *
     * @param ip ip地址
     * @return true为IP，false非IP
     */
    public static boolean isIP(String ip) {
        // Each octet pattern accepts 0 to 255, including three-digit forms with leading zeros such
        // as 010.
        String num = "(25[0-5]|2[0-4]\\d|[0-1]\\d{2}|[1-9]?\\d)";
        String regex = "^" + num + "\\." + num + "\\." + num + "\\." + num + "$";
        // match requires the whole string to fit, so surrounding spaces make it fail.
        return match(regex, ip);
    }

    /**
     * 验证身份证号码是否正确
     *
     * @param mIdCard 身份证号码
     * @return true正确 false错误
     */
    public static boolean isIDcard(String mIdCard) {
        // Checks only that the value is non-blank and exactly 18 characters long; digits and
        // checksum are not examined.
        if (!isEmptyString(mIdCard) && mIdCard.length() == 18) {
            return true;
        }
        return false;
    }

    private static boolean match(String regex, String str) {
        // Compiles the pattern again on every call.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * 用于判断是否需要在个位数前加 0
     */
    public static String digitalProcess(int num) {
        // Pads single digits, so 7 gives "07" and 12 gives "12".
        if (num < 10) {
            return "0" + num;
        }
        return String.valueOf(num);
    }

    /**
     * 匹配手机号码
     */
    public static boolean isPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }
        // Eleven digits: a 1, then 3 to 9, then nine more; matches() anchors the pattern to the
        // whole string.
        String regex = "[1][3456789]\\d{9}";
        return match(regex, phoneNumber);
    }


}
