/*
 * Single callback that receives a SwipeMenu for the implementer to populate.
 */
package com.dralatec.widget.swipemenulistview;

public interface SwipeMenuCreator { // 该接口用与创建左右滑的时候，每一个item要显示什么

	public void create(SwipeMenu menu);

}
