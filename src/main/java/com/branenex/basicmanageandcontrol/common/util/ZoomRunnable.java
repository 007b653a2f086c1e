/*
 * Animates a zoom on ZoomImageView2. Each run computes the scale as startScale plus deltaScale
 * times the elapsed milliseconds, capped at durationMs. It calls zoomTo about the fixed point (bx,
 * by), then reposts itself on the view's handler until the duration is reached.
 */
package com.branenex.basicmanageandcontrol.common.util;

class ZoomRunnable implements Runnable {
    private final long startTime;

    private final float startScale;
    
    private final float deltaScale;
    
    private final float bx;

    private final float by;
    
    private final float durationMs;
    
    final ZoomImageView2 view;
    
    ZoomRunnable(ZoomImageView2 zoomImageView,float durationMs,long startTime,float startScale,float deltaScale,float bx,float by){
    	view=zoomImageView;
    	
        this.durationMs = durationMs;
        this.startTime = startTime;
        this.startScale = startScale;

        this.deltaScale = deltaScale;
        this.bx = bx;
        this.by = by;
    }

	@Override
	public void run() {
		long now = System.currentTimeMillis();
		// Example: start 1.0 with a rate of 0.005 gives 1.5 after 100 ms and stops at the full
		// duration.
		float currentMs = Math.min(durationMs, now - startTime);

		float newScale = startScale + deltaScale * currentMs;

		view.zoomTo(newScale, bx, by);
		if (currentMs < durationMs) {
			view.mHandler.post(this);
		}
	}

}
