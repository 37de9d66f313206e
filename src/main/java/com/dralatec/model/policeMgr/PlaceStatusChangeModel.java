/*
 * Builds the option lists for status filters, such as bar applications, changes, yearly checks and
 * reasons for skipping a check, as lists of SelectModel items. Most list methods read
 * "own_unit_type" from SharedUtil and pick a different set of codes and labels for "1" and for
 * "2". They return null for any other value. Each list method fills a key array and a label array
 * of matching length and hands both to initData. Static predicates test status codes to decide
 * which actions apply. The class itself is a Parcelable key and value pair.
 */
package com.dralatec.model.policeMgr;

import android.os.Parcel;
import android.os.Parcelable;

import com.dralatec.SelectModel;
import com.dralatec.util.SharedUtil;

import java.util.LinkedList;
import java.util.List;

/**
 * The order of fields in writeToParcel must match the order in which the Parcel constructor reads
 * them.
 */
public class PlaceStatusChangeModel implements Parcelable {
    public static final Creator<PlaceStatusChangeModel> CREATOR = new Creator<PlaceStatusChangeModel>() {
        @Override
        public PlaceStatusChangeModel createFromParcel(Parcel in) {
            return new PlaceStatusChangeModel(in);
        }

        @Override
        public PlaceStatusChangeModel[] newArray(int size) {
            return new PlaceStatusChangeModel[size];
        }
    };
    private String statusKey;
    private String statusValue;

    /**
     * The only constructor. It reads statusKey and then statusValue, in the same order that
     * writeToParcel writes them.
     */
    protected PlaceStatusChangeModel(Parcel in) {
        statusKey = in.readString();
        statusValue = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(statusKey);
        dest.writeString(statusValue);
    }

    public String getStatusKey() {
        return statusKey;
    }

    public String getStatusValue() {
        return statusValue;
    }

    /**
     * A unit type of "1" yields eight options keyed c, c0 and c32 to c37; "2" yields seven options
     * keyed d and d32 to d37. Any other value, including an unset preference, leaves list null, so
     * callers must check for null.
     */
    public static List<SelectModel> getOpenBarApplyList() {

        // 1：分局  2:市局
        String own_unit_type = SharedUtil.getString("own_unit_type");
        String[] k = null;
        String[] v = null;
        List<SelectModel> list = null;
        if ("1".equals(own_unit_type)) {
            // Keys and labels pair by index: "c" goes with 全部 and "c37" with 新申办已发证. Both arrays
            // must keep the same length and order.
            k = new String[]{"c", "c0", "c32", "c33", "c34", "c35", "c36", "c37"};
            v = new String[]{"全部", "新申办", "新申办提交审核", "审核通过", "审核不通过", "新申办已打印", "新申办可领证", "新申办已发证"};
            list = initData(k, v);
        } else if ("2".equals(own_unit_type)) {
            k = new String[]{"d", "d32", "d33", "d34", "d35", "d36", "d37"};
            v = new String[]{"全部", "待审核", "已审核", "审核未通过", "已打印", "可领证", "已发证"};
            list = initData(k, v);
        }
        return list;
    }


    /**
     * The result follows the unit type in the same way: eight options for "1", five for "2" and
     * null otherwise. The "2" keys carry a leading zero, so they are "019" and "022" rather than
     * "19" and "22".
     */
    public static List<SelectModel> getChangeList() {

        // 1：分局  2:市局
        String own_unit_type = SharedUtil.getString("own_unit_type");
        String[] k = null;
        String[] v = null;
        List<SelectModel> list = null;
        if ("1".equals(own_unit_type)) {
            k = new String[]{"0", "17", "18", "19", "20", "21", "22", "23"};
            v = new String[]{"全部", "待变更", "市局待审核", "市局已审核", "市局审核未通过", "已保存", "证照已打印", "证照可领取"};
            list = initData(k, v);
        } else if ("2".equals(own_unit_type)) {
            k = new String[]{"0", "019", "022", "023", "024"};
            v = new String[]{"全部", "市局已审核", "证照已打印", "证照可领取", "证照已领取"};
            list = initData(k, v);
        }
        return list;
    }


    /**
     * Strips the "fj_" or "sj_" prefix from qdm according to the unit type and picks arrays by the
     * letter that remains. qdm must not be null when the unit type is "1" or "2". It must also
     * reduce to a letter from a to d; otherwise k stays null and initData throws a
     * NullPointerException. For example, unit type "1" with "fj_c" becomes "c" and returns five
     * options.
     */
    public static List<SelectModel> getYearlyCheckList(String qdm) {

        // 1：分局  2:市局
        String own_unit_type = SharedUtil.getString("own_unit_type");
        String[] k = null;
        String[] v = null;
        List<SelectModel> list = null;
        if ("1".equals(own_unit_type)) {
            qdm = qdm.replace("fj_", "");
            switch (qdm) {
                case "a":
                    k = new String[]{"a", "a1", "a2", "a3"};
                    v = new String[]{"全部", "待年检", "已保存", "市局审核未通过"};
                    break;
                case "b":
                    k = new String[]{"b", "b1", "b2"};
                    v = new String[]{"全部", "不参加年检", "已提交市局审核"};
                    break;
                case "c":
                    k = new String[]{"c", "c1", "c2", "c3", "c4"};
                    v = new String[]{"全部", "市局已打印", "可领证", "已发证", "市局审核通过"};
                    break;
                case "d":
                    k = new String[]{"d", "d1", "d10", "d11", "d12", "d13", "d2", "d3", "d4", "d5"};
                    v = new String[]{"全部", "待年检", "市局已打印", "可领证", "已发证", "不参加年检", "已保存", "已提交市局审核", "市局审核通过", "市局审核未通过"};
                    break;
            }
            list = initData(k, v);
        } else if ("2".equals(own_unit_type)) {
            // For example, "sj_a" becomes "a" and returns a single 待审核 option with no 全部 entry.
            // "sj_c" likewise returns only 不参加年检.
            qdm = qdm.replace("sj_", "");
            switch (qdm) {
                case "a":
                    k = new String[]{"a"};
                    v = new String[]{"待审核"};
                    break;

                case "b":
                    k = new String[]{"b", "b1", "b2", "b3", "b4"};
                    v = new String[]{"全部", "市局已打印", "可领证", "已发证", "市局审核通过"};
                    break;
                case "c":
                    k = new String[]{"c"};
                    v = new String[]{"不参加年检"};
                    break;
                case "d":
                    k = new String[]{"d", "d1", "d10", "d11", "d12", "d13", "d2", "d3", "d4", "d5"};
                    v = new String[]{"全部", "待年检", "市局已打印", "可领证", "已发证", "不参加年检", "已保存", "已提交市局审核", "市局审核通过", "市局审核未通过"};
                    break;
            }
            list = initData(k, v);
        }
        return list;
    }


    /**
     * Returns true only for an exact match on "1", "2" or "5". null or any other text, such as "
     * 1", gives false.
     */
    public static boolean isNeedShowYearlyCheck(String code) {
        boolean flag = false;
        if ("1".equals(code) || "2".equals(code) || "5".equals(code)) {
            flag = true;
        }
        return flag;
    }


    /**
     * Returns true only for "19", "22", "23" or "24"; the comparison is exact, so null or padded
     * text gives false.
     */
    public static boolean isSjCanRevoke(String code) {
        boolean flag = false;
        if ("19".equals(code) || "22".equals(code) || "23".equals(code) || "24".equals(code)) {
            flag = true;
        }
        return flag;
    }


    /**
     * Returns true only for "4", "10", "11" or "12"; any other code, including null, gives false.
     */
    public static boolean isSjYearCheckCanRevoke(String code) {
        boolean flag = false;
        if ("4".equals(code) || "10".equals(code) || "11".equals(code) || "12".equals(code)) {
            flag = true;
        }
        return flag;
    }

    /**
     * Returns true only for "17", "20" or "21"; any other code, including null, gives false.
     */
    public static boolean isFjCanChange(String code) {
        boolean flag = false;
        if ("17".equals(code) || "20".equals(code) || "21".equals(code)) {
            flag = true;
        }
        return flag;
    }


    /**
     * Makes one SelectModel for each index of k, with nums set to k[i] and name set to v[i]. The
     * LinkedList keeps that order, so the 全部 entry at index 0 comes first. v must be at least as
     * long as k or the loop throws; extra entries in v are ignored. A null k throws at k.length.
     */
    public static List<SelectModel> initData(String[] k, String[] v) {
        List<SelectModel> list = new LinkedList<>();
        for (int i = 0; i < k.length; i++) {
            SelectModel pscm = new SelectModel();
            pscm.setNums(k[i]);
            pscm.setName(v[i]);
            list.add(pscm);
        }
        return list;
    }

    /**
     * Does not depend on the unit type and always returns the same four options, starting with 全部
     * keyed "0".
     */
    public static List<SelectModel> getNoJoinCheckReasonList() {
        String k[] = new String[]{"0", "13", "14", "15"};
        String v[] = new String[]{"全部", "停业", "变更", "其它"};
        return initData(k, v);
    }

}
