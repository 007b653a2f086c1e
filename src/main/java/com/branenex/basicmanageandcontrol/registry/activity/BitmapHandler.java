package com.branenex.basicmanageandcontrol.registry.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

/**
 * Passes the bitmap carried by a message to the image load callback.
 */
class BitmapHandler extends Handler {

	private final MImageDetailsActivity.ImageLoader.ImageLoadCallback callback;
	private final String url;

	BitmapHandler(MImageDetailsActivity.ImageLoader.ImageLoadCallback callback, String url) {
		this.callback = callback;
		this.url = url;
	}

	/**
	 * Runs on the looper this handler was created on, so the callback touches views on that
	 * thread.
	 */
	@Override
	public void handleMessage(Message msg) {
		// msg.obj can be null when loading failed, so the callback must accept a null bitmap.
		callback.onImageLoaded((Bitmap) msg.obj, url);
	}
}
