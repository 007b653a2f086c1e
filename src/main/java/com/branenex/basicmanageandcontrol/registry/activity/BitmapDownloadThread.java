/*
 * Runs on a background thread. It fetches the bytes for one URL and turns them into a Bitmap. It
 * then hands the Bitmap to the given Handler as a message with what 0, so the image reaches
 * whatever thread owns that Handler. If the download throws, nothing is sent, and the receiver
 * never hears back.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

import com.branenex.basicmanageandcontrol.common.util.HttpDownloader;
import com.branenex.basicmanageandcontrol.common.util.ImageFileCache;

/**
 * Downloads the image bytes, posts the decoded bitmap to the handler and
 * saves the bytes to the file cache.
 */
class BitmapDownloadThread extends Thread {
	private final HttpDownloader downloader;
	private final String url;
	private final Handler handler;

	BitmapDownloadThread(HttpDownloader downloader, String url, Handler handler) {
		this.downloader = downloader;
		this.url = url;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			byte[] data = downloader.download(MImageDetailsActivity.activityContext, url);
			Bitmap bm = BitmapFactory.decodeByteArray(data, 0, data.length);
			Message message = handler.obtainMessage(0, bm);
			handler.sendMessage(message);
			// Caching comes after the message is sent, so showing the image does not wait on the
			// file write.
			ImageFileCache.saveImage(url, data);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
