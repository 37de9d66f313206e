/*
 * Pairs a display label with a code string and can pass between Android components as a
 * Parcelable. CREATOR calls the private Parcel constructor, which reads key then value in the
 * order writeToParcel writes them. Two static helpers fix the status choices: getStatusList builds
 * the label and code pairs for a spinner, and getStatus maps one label back to its code.
 */
package com.dralatec.model.monitor;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜单key和value的实体
 */
public class MenuKeyValueModel implements Parcelable {
	/** key */
	private String key;
	/** value */
	private String value;
	/** 构造方法1 */
	public MenuKeyValueModel() {}
	/** 构造方法2 */
	public MenuKeyValueModel(String key, String val) {
		this.key = key;
		this.value = val;
	}
	/** get()方法 */
	public String getKey() {
		return key;
	}
	/** set()方法 */
	public void setKey(String key) {
		this.key = key;
	}
	/** get()方法 */
	public String getValue() {
		return value;
	}
	/** set()方法 */
	public void setValue(String value) {
		this.value = value;
	}
	@Override
	public int describeContents() {
		// Returns 0 because the object holds only two strings and no file descriptors.
		return 0;
	}
	public static final Creator<MenuKeyValueModel> CREATOR = new Creator<MenuKeyValueModel>() {
		@Override
		public MenuKeyValueModel createFromParcel(Parcel source) {
			return new MenuKeyValueModel(source);
		}

		@Override
		public MenuKeyValueModel[] newArray(int size) {
			return new MenuKeyValueModel[size];
		}
	};
	private MenuKeyValueModel(Parcel in) {
		// These reads must match the write order in writeToParcel; if the order differs, key and
		// value come back swapped.
		key = in.readString();
		value = in.readString();
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(key);
		dest.writeString(value);
	}
	/**
	 * 根据status获得状态的列表
	 * @return
	 */
	public static List<MenuKeyValueModel> getStatusList() {
		List<MenuKeyValueModel> menuSpinnerList = new ArrayList<MenuKeyValueModel>();
		String[] keys = {"全部","停侦","在侦","捕获","嫌疑排除"};
		String[] vals = {"","0","1","2","5"};
		// keys and vals are parallel arrays of equal length, so index i pairs keys[i] with
		// vals[i], and the first entry carries an empty code.
		for(int i = 0; i < keys.length; i++){
			MenuKeyValueModel m = new MenuKeyValueModel(keys[i], vals[i]);
			menuSpinnerList.add(m);
		}
		return menuSpinnerList;
	}
	/**
	 * 根据status string 键获取数值
	 * @param statusName
	 * @return
	 */
	public static String getStatus(String statusName) {
		String status = "";
		// A null statusName throws NullPointerException here. Any label not listed, including the
		// first spinner label, falls to default and returns the empty string.
		switch (statusName) {
		case "停侦":
			status = "0";
			break;
		case "在侦":
			status = "1";
			break;
		case "捕获":
			status = "2";
			break;
		case "嫌疑排除":
			status = "5";
			break;
		default:
			break;
		}
		return status;
	}
}
