/*
 * Animates a vertical fling on a ZoomImageView2 at constant speed. Each run works out the distance
 * covered since startTime and moves the view by the change since the last frame, stored in the
 * view's lastFlingDistance. It then reposts itself on the view's handler until the duration has
 * passed.
 */
package com.branenex.basicmanageandcontrol.common.util;

class FlingRunnable implements Runnable {
	private final long startTime;

	private final float duration;

	private final float speed;
	
	final ZoomImageView2 view;
	
	FlingRunnable(ZoomImageView2 zoomImageView,float duration,long startTime, float speed) {
		view=zoomImageView;
    	
    	this.duration=duration;
		this.startTime = startTime;

		this.speed = speed;
    }

	@Override
	public void run() {
		long now = System.currentTimeMillis();
		// Capped so the last frame lands exactly on speed times duration.
		float currentMs = Math.min(duration, now - startTime);

		float newDistance=speed*currentMs;
		
		float delatDirstance=newDistance-view.lastFlingDistance;
		
		view.translate(0, delatDirstance);
		
		view.lastFlingDistance=newDistance;
		
		if (currentMs < duration) {
			view.mHandler.post(this);
		}
	}

}
