/*
 * Supplies the fixed time-range filter options as a list of SelectModel items. It is also a
 * Parcelable key and value pair: writeToParcel writes timeKey and then timeValue, and the Parcel
 * constructor reads them back in that order. Nothing here reads preferences, so the list is the
 * same on every call.
 */
package com.dralatec.model.policeMgr;

import android.os.Parcel;
import android.os.Parcelable;

import com.dralatec.SelectModel;

import java.util.LinkedList;
import java.util.List;

public class PlaceTimeRangeModel implements Parcelable {
    public static final Creator<PlaceTimeRangeModel> CREATOR = new Creator<PlaceTimeRangeModel>() {
        @Override
        public PlaceTimeRangeModel createFromParcel(Parcel in) {
            return new PlaceTimeRangeModel(in);
        }

        @Override
        public PlaceTimeRangeModel[] newArray(int size) {
            return new PlaceTimeRangeModel[size];
        }
    };
    private String timeKey;
    private String timeValue;

    /**
     * Reads timeKey and then timeValue. Swapping these reads would swap the two fields after a
     * parcel round trip.
     */
    public PlaceTimeRangeModel(Parcel in) {
        timeKey = in.readString();
        timeValue = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(timeKey);
        dest.writeString(timeValue);
    }

    public String getTimeKey() {
        return timeKey;
    }

    public String getTimeValue() {
        return timeValue;
    }

    /**
     * Uses the two-argument SelectModel constructor with the label first and the key second. The
     * 全部 option has the key "", so a selection of "all" carries an empty key. A new list is built
     * on each call.
     */
    public static List<SelectModel> getList() {
        String k[] = new String[]{"", "10D", "20D", "1M", "2M", "3M", "6M", "1Y", ">1Y"};
        String v[] = new String[]{"全部", "10天", "20天", "1个月", "2个月", "3个月", "6个月", "1年", "一年以上"};
        List<SelectModel> list = new LinkedList<>();
        for (int i = 0; i < k.length; i++) {
            list.add(new SelectModel(v[i], k[i]));
        }
        return list;
    }

}
