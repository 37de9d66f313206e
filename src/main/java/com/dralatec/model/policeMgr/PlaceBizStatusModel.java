/*
 * Supplies a fixed list of business-status choices, each pairing a code with a display label. Each
 * entry is Parcelable so it can be passed in an Android Parcel. Instances come only from
 * getBizStatusList or from CREATOR.
 */
package com.dralatec.model.policeMgr;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedList;
import java.util.List;

/**
 * 场所管理业务状态
 */
public class PlaceBizStatusModel implements Parcelable {
    private String bizKey;
    private String bizValue;

    /**
     * Private, so outside code cannot build an entry with arbitrary values; the factory fills the
     * fields directly.
     */
    private PlaceBizStatusModel() {
    }

    /**
     * Reads bizKey and then bizValue, the same order writeToParcel writes them; changing one order
     * without the other swaps the two strings.
     */
    protected PlaceBizStatusModel(Parcel in) {
        bizKey = in.readString();
        bizValue = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bizKey);
        dest.writeString(bizValue);
    }

    public static final Creator<PlaceBizStatusModel> CREATOR = new Creator<PlaceBizStatusModel>() {
        @Override
        public PlaceBizStatusModel createFromParcel(Parcel in) {
            return new PlaceBizStatusModel(in);
        }

        @Override
        public PlaceBizStatusModel[] newArray(int size) {
            return new PlaceBizStatusModel[size];
        }
    };

    public String getBizKey() {
        return bizKey;
    }

    public String getBizValue() {
        return bizValue;
    }

    public static List<PlaceBizStatusModel> getBizStatusList() {
        // keys and values are parallel arrays of equal length, where index i of one pairs with
        // index i of the other; for example, i = 2 gives key "1" and label 开业. The first entry has
        // the 全部 label and an empty key.
        String[] keys = new String[]{"", "0", "1", "2", "5"};
        String[] values = new String[]{"全部", "删除", "开业", "停业", "注销"};

        // A new list is built on every call, so a caller can change its copy without affecting
        // other callers.
        List<PlaceBizStatusModel> list = new LinkedList<>();
        PlaceBizStatusModel pbsm;
        for (int i = 0; i < keys.length; i++) {
            pbsm = new PlaceBizStatusModel();
            pbsm.bizKey = keys[i];
            pbsm.bizValue = values[i];
            list.add(pbsm);
        }
        return list;
    }
}
