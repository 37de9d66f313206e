/*
 * Tells the wheel's item-selected listener the current position and item, skipping negative
 * positions and repeats of the last one reported.
 */
package com.dralatec.widget.wheelview;

final class OnItemSelectedRunnable implements Runnable {

    private final SimpleWheelView wheelView;
    /**
     * Starts at -1 so the first valid position is always reported.
     */
    private int oldIndex = -1;

    OnItemSelectedRunnable(SimpleWheelView wheelview) {
        super();
        this.wheelView = wheelview;
    }

    @Override
    public final void run() {
        if (wheelView.getSelectedPosition() >= 0 &&
                wheelView.getSelectedPosition() != oldIndex) {
            oldIndex = wheelView.getSelectedPosition();
            wheelView.onItemSelectedListener.onItemSelected(wheelView.getSelectedPosition(), wheelView.getSelectedItem());
        }
    }
}
