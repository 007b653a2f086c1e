package com.branenex.basicmanageandcontrol.common.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * Gallery of zoomable pictures; two fingers zoom the picture shown.
 */
@SuppressWarnings("deprecation")
public class MyGallery extends Gallery {

	/** The picture under the fingers, set by ZoomTouchListener. */
	ZoomImageView2 currentZoomView;

	public MyGallery(Context context) {
		super(context);
		setOnTouchListener(new ZoomTouchListener(this));
	}

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnTouchListener(new ZoomTouchListener(this));
	}
}
