package com.branenex.basicmanageandcontrol.common.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Full-screen viewer of the picture files named in the extra "image" (String[]), opened at
 * "image_position". Pictures are swiped in a gallery and zoomed with two fingers; the picture
 * shown and its neighbours are decoded in the background.
 */
@SuppressWarnings("deprecation")
public class PictureList extends Activity {

	static int screenWidth;
	static int screenHeight;

	/** Bitmap of the picture shown, null until it is loaded. */
	static Bitmap selectedPicture;

	List<String> pictures = new ArrayList<String>();

	/** Paths to decode next, filled by PictureLoadTask and emptied by PictureListHandler. */
	final List<String> pendingPaths = Collections.synchronizedList(new ArrayList<String>());

	final Map<String, Bitmap> loaded = Collections.synchronizedMap(new HashMap<String, Bitmap>());

	int currentIndex;

	PictureAdapter adapter;

	Handler mHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		String[] paths = getIntent().getStringArrayExtra("image");
		if (paths != null) {
			pictures.addAll(Arrays.asList(paths));
		}
		currentIndex = getIntent().getIntExtra("image_position", 0);
		mHandler = new PictureListHandler(this);
		adapter = new PictureAdapter(this);
		MyGallery gallery = new MyGallery(this);
		gallery.setAdapter(adapter);
		gallery.setOnItemSelectedListener(new PictureSelectListener(this));
		setContentView(gallery);
		if (currentIndex >= 0 && currentIndex < pictures.size()) {
			gallery.setSelection(currentIndex);
		}
	}

	boolean isExternalStorageMounted() {
		return ImageFileCache.isExternalStorageMounted();
	}

	/** Queues the picture shown and its neighbours for loading. */
	void refreshPictures() {
		if (currentIndex >= 0 && currentIndex < pictures.size()) {
			new Thread(new PictureLoadTask(this)).start();
		}
	}

	/** Decodes one picture to screen size and refreshes the gallery. */
	class LoadTask extends AsyncTask<String, Void, Void> {
		@Override
		protected Void doInBackground(String... paths) {
			String path = paths[0];
			if (!loaded.containsKey(path)) {
				Bitmap bitmap = BitmapUtil.decodeSampledBitmap(path, screenWidth, screenHeight);
				if (bitmap != null) {
					loaded.put(path, bitmap);
				}
			}
			if (currentIndex < pictures.size() && path.equals(pictures.get(currentIndex))) {
				selectedPicture = loaded.get(path);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			mHandler.sendEmptyMessage(0);
		}
	}
}
