/*
 * Plays out a fling on SimpleWheelView as repeated timer runs: each run shifts totalScrollY by a
 * step taken from a velocity that decays by 20, then posts message 1000. Once the velocity is 20
 * or less, it cancels the timer and posts 2000 instead.
 */
package com.dralatec.widget.wheelview;

import java.util.TimerTask;

final class InertiaTimerTask extends TimerTask {

	// Integer.MAX_VALUE marks the velocity as not yet taken from the fling
	float currentVelocity = Integer.MAX_VALUE;
	private final SimpleWheelView wheelView;
	private final float velocityY;

	InertiaTimerTask(SimpleWheelView wheelview, float velocityY) {
		super();
		this.wheelView = wheelview;
		this.velocityY = velocityY;
	}

	@Override
	public final void run() {
		if (currentVelocity == Integer.MAX_VALUE) {
			// The first run caps the fling at plus or minus 2000, so a fling of 3500 starts at
			// 2000.
			if (Math.abs(velocityY) > 2000F) {
				if (velocityY > 0.0F) {
					currentVelocity = 2000F;
				} else {
					currentVelocity = -2000F;
				}
			} else {
				currentVelocity = velocityY;
			}
		}
		if (Math.abs(currentVelocity) >= 0.0F && Math.abs(currentVelocity) <= 20F) {
			wheelView.cancelFuture();
			wheelView.handler.sendEmptyMessage(2000);
			return;
		}
		// The step is velocity/100, truncated: 2000 moves 20, but any velocity under 100 moves 0.
		int i = (int) ((currentVelocity * 10F) / 1000F);
		SimpleWheelView wheelview = wheelView;
		wheelview.totalScrollY -= i;
		if (!wheelView.isLoop) {
			float itemHeight = wheelView.itemHeightOuter;
			// position of initial
			int initPosition = wheelView.initPosition;
			if (wheelView.totalScrollY <= (int) ((-initPosition) * itemHeight)) {
				// Hitting either end clamps the scroll and sets the velocity to 40 or -40. After
				// the decay below it is 20 or -20, so the next run stops.
				currentVelocity = 40F;
				wheelView.totalScrollY = (int) ((-initPosition) * itemHeight);
			} else if (wheelView.totalScrollY >= (int) ((wheelView.items.size() - 1 - initPosition) * itemHeight)) {
				wheelView.totalScrollY = (int) ((wheelView.items.size() - 1 - initPosition) * itemHeight);
				currentVelocity = -40F;
			}
		}
		if (currentVelocity < 0.0F) {
			currentVelocity += 20F;
		} else {
			currentVelocity -= 20F;
		}
		wheelView.handler.sendEmptyMessage(1000);
	}
}
