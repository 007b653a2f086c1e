/*
 * Image-load callback used by the image pager adapter; it puts the delivered bitmap into one
 * ZoomImageView.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.graphics.Bitmap;

import com.branenex.basicmanageandcontrol.address.view.ZoomImageView;

/**
 * Shows the loaded bitmap in the zoomable image view.
 */
class ZoomImageCallbackImpl implements MImageDetailsActivity.ImageLoader.ImageLoadCallback {
	/**
	 * The view fixed at construction that every loaded bitmap goes to; the url argument is not
	 * used.
	 */
	private final ZoomImageView imageView;
	final MImageDetailsActivity.ImagePagerAdapter owner;
	
	ZoomImageCallbackImpl(MImageDetailsActivity.ImagePagerAdapter pagerAdapter, ZoomImageView zoomImageView) {
		this.owner = pagerAdapter;
		this.imageView = zoomImageView;
	}
	
	@Override
	public void onImageLoaded(Bitmap bitmap, String url) {
		this.imageView.setImageBitmap(bitmap);
	}
}
