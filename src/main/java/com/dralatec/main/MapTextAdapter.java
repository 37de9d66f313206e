/*
 * Supplies a wheel view with the names from a SelectModel list, each drawn into the tempValue text
 * view of the item_choose_date layout.
 */
package com.dralatec.main;

import android.content.Context;

import com.dralatec.R;
import com.dralatec.SelectModel;
import com.dralatec.widget.wheelview.AbstractWheelTextAdapter;

import java.util.ArrayList;

public class MapTextAdapter extends AbstractWheelTextAdapter {
	ArrayList<SelectModel> list;
	int currentItem;
	public MapTextAdapter(Context context, ArrayList<SelectModel> list,int currentItem, int maxsize,int minsize) {
		super(context, R.layout.item_choose_date, 0,currentItem,maxsize, minsize);
		this.currentItem = currentItem;
		this.list = list;
		setItemTextResource(R.id.tempValue);
	}

	@Override
	public int getItemsCount() {
		// A null list reports zero items.
		return list != null ? list.size() : 0;
	}

	@Override
	public String getItemText(int index) {
		// An index past the end yields an empty string.
		return list.size()>index?list.get(index).getName():"";
	}

}
