/*
 * Background thread that asks MImageDetailsActivity.loadBitmap for the bitmap at the URL and posts
 * it to the handler as a message with what 0.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class BitmapLoadThread extends Thread {
	private final String url;
	private final Handler handler;

	BitmapLoadThread(String url, Handler handler) {
		this.url = url;
		this.handler = handler;
	}

	@Override
	public void run() {
		Bitmap bitmap = null;
		try {
			bitmap = MImageDetailsActivity.loadBitmap(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The message is sent even when loading threw, and then it carries a null bitmap.
		Message message = handler.obtainMessage(0, bitmap);
		handler.sendMessage(message);
	}
}
