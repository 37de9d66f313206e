/*
 * Holds one page of notices: the unread count and the list of NoticeListResultModel items. Because
 * it extends the envelope, it also inherits status and data fields.
 */
package com.dralatec.model;

import java.util.List;

public class NoticeListResultItemModel extends NoticeListBaseResult<NoticeListResultItemModel> {
	/**
	 * A fixed serialVersionUID keeps Java serialization of this class stable across builds.
	 */
	private static final long serialVersionUID = 1L;
	private int unReadCount;
	private List<NoticeListResultModel> dataList;

	public List<NoticeListResultModel> getDataList() {
		return dataList;
	}

	public void setDataList(List<NoticeListResultModel> dataList) {
		this.dataList = dataList;
	}

	public int getUnReadCount() {
		return unReadCount;
	}

	public void setUnReadCount(int unReadCount) {
		this.unReadCount = unReadCount;
	}

}
