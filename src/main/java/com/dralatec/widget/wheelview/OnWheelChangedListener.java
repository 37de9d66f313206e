package com.dralatec.widget.wheelview;

/**
 * Wheel changed listener interface.
 * <p>The onChanged() method is called whenever current wheel positions is changed:
 * <li> New Wheel position is set
 * <li> Wheel view is scrolled
 */
public interface OnWheelChangedListener {
	/**
	 * Callback method to be invoked when current position
	 * changed
	 * 
	 * @param wheel
	 *            the wheel view whose state has changed
	 * @param oldPosition
	 *            the old position of wheel
	 * @param newPosition
	 *            the new position of wheel
	 */
	void onChanged(WheelView wheel, int oldPosition, int newPosition);
}
