/*
 * Holds one file-type group: an int fileType plus the PlaceMediaModel children listed under it,
 * read and written through plain getters and setters.
 */
package com.dralatec.model.location;

import com.dralatec.model.appinfo.PlaceMediaModel;

import java.util.List;

/**
 * @ClassName: FileSummaryModel
 * @Description: 文件总节点数据模型
 *
 */
public class FileSummaryModel{
	/** 文件类型 */
	private int fileType;
	/** 文件子节点数据集合对象 */
	private List<PlaceMediaModel> placeFileList;

	/** get()方法 */
	public int getFileType() {
		return fileType;
	}
	/** set()方法 */
	public void setFileType(int fileType) {
		this.fileType = fileType;
	}
	/** get()方法 */
	public List<PlaceMediaModel> getPlaceFileList() {
		return placeFileList;
	}
	/** set()方法 */
	public void setPlaceFileList(List<PlaceMediaModel> placeFileList) {
		// Stores the caller's list reference without copying it, so later changes to that list
		// show through getPlaceFileList.
		this.placeFileList = placeFileList;
	}
}
