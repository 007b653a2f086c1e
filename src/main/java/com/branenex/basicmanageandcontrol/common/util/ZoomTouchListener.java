/*
 * Implements pinch zoom for the picture selected in a MyGallery. Each touch makes that picture the
 * gallery's currentZoomView, and a press records its scale. During two-finger moves it zooms to
 * that scale times the ratio of the current finger distance to the first one. It returns false, so
 * the gallery still receives every event.
 */
package com.branenex.basicmanageandcontrol.common.util;

import android.view.MotionEvent;
import android.view.View;

class ZoomTouchListener implements View.OnTouchListener{

	final MyGallery gallery;
	
	float startDistance;
	
	float startScale;
	
	ZoomTouchListener(MyGallery newsActivity){
		gallery=newsActivity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		//获得当前的图片
		View currentImgView=gallery.getSelectedView();
		
		if(currentImgView instanceof ZoomImageView2)
		{
			gallery.currentZoomView=(ZoomImageView2)currentImgView;
			
			// 按下时重置起始距离并记录当前缩放比例
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				startDistance=0;
				
				startScale=gallery.currentZoomView.getScale();
			}
			
			if (event.getAction() == MotionEvent.ACTION_MOVE
					&& event.getPointerCount() == 2) {
				float xpos = event.getX(0) - event.getX(1);
				float ypos = event.getY(0) - event.getY(1);
				float zoomTo = (float) Math.sqrt(xpos * xpos + ypos * ypos);

				// The first two-finger move only sets the baseline distance.
				if (startDistance == 0.0f)
					startDistance = zoomTo;
				else {
					float focusX, focusY;
					// Fingers 200 pixels apart growing to 300 give 1.5, so a starting scale of 0.5
					// becomes 0.75.
					float scale = (zoomTo / startDistance);
					// The difference plus the second finger's coordinate is the first finger's
					// position, which becomes the zoom centre.
					focusX = xpos + event.getX(1);
					focusY = ypos + event.getY(1);

					gallery.currentZoomView.zoomTo(scale * startScale, focusX, focusY);
				}
			}
		}
		
		return false;
	}

}
