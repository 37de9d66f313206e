package com.dralatec.widget.wheelview;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * wheel Component Adapter Interface
 */
public interface WheelViewAdapter {

	/**
	 * Gets items count
	 * 
	 * @return the count of wheel items
	 */
	public int getItemsCount();

	/**
	 * item furnish view
	 * 
	 * @param index
	 *            the item position in the wheel component
	 * @param convertView
	 *            A view object that can be reused
	 * @param parent
	 *            the parent value
	 * @return wheel item view
	 */
	public View getItem(int index, View convertView, ViewGroup parent);

	/**
	 * TextView produced on the edges of the data
	 * 
	 * @param convertView
	 *            A view object that can be reused
	 * @param parent
	 *            the parent view
	 * @return An empty item for view resources can be called again
	 */
	public View getEmptyItem(View convertView, ViewGroup parent);

	/**
	 * Register an observer which is notified whenever
	 * this WheelViewAdapter changes
	 * 
	 * @param observer
	 *            observer for register
	 */
	public void registerDataSetObserver(DataSetObserver observer);

	/**
	 * Unregister an observer previously registered with registerDataSetObserver(DataSetObserver)
	 * 
	 * @param observer
	 *            observer for unregister
	 */
	public void unregisterDataSetObserver(DataSetObserver observer);
}
