// Stand-in for the OCR SDK's native image loader: it reads the picture's size; no native pixel buffer is made.
package com.torvilio.ocr;

import android.graphics.BitmapFactory;

class ImageEngine {
	private int width;
	private int height;

	boolean init(int mode, int quality) {
		return true;
	}

	boolean load(String path) {
		BitmapFactory.Options o = bounds();
		BitmapFactory.decodeFile(path, o);
		return take(o);
	}

	boolean load(byte[] data) {
		BitmapFactory.Options o = bounds();
		BitmapFactory.decodeByteArray(data, 0, data.length, o);
		return take(o);
	}

	private static BitmapFactory.Options bounds() {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		return o;
	}

	private boolean take(BitmapFactory.Options o) {
		width = o.outWidth;
		height = o.outHeight;
		return width > 0 && height > 0;
	}

	int getWidth() {
		return width;
	}

	int getHeight() {
		return height;
	}

	/** Colour components per pixel. */
	int getComponent() {
		return 3;
	}

	/** Address of the native pixel buffer; 0, none is made here. */
	long getDataEx() {
		return 0;
	}

	@Override
	public void finalize() {
	}
}
