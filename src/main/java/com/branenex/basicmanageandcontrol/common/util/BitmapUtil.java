/*
 * Writes bitmaps as JPEG files in a temps folder on external storage, and decodes image files back
 * at reduced size. decodeSampledBitmap gets decode options from buildSampleOptions, which reads
 * the file's dimensions and turns the target width and height into a sample size, then decodes
 * through a buffered stream. The remaining public methods delegate to these two under other names.
 * Errors are printed and reported as a null result rather than thrown.
 */
package com.branenex.basicmanageandcontrol.common.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 对Bitmap操作的工具类
 */
public class BitmapUtil {
	/**
	 * 保存临时图片
	 * 
	 * @param intent
	 * @param bitmap
	 * @return 图片的保存路径
	 */
	public static String saveTempBitmap(Intent intent, Bitmap bitmap) {
		String mSaveDir = Environment.getExternalStorageDirectory().getPath()
				+ "/temps";
		File outDir = new File(mSaveDir);
		if (!outDir.exists()) {
			// mkdir creates only this last folder; if it fails, opening the output file fails and
			// the method returns null.
			outDir.mkdir();
		}
		// 照片的命名，目标文件夹下，以当前时间数字串为名称，即可确保每张照片名称不相同。
		String mTime = System.currentTimeMillis() + "";
		File outFile = new File(outDir, mTime + ".jpg");
		String filePath = outFile.getAbsolutePath();

		FileOutputStream outStream = null;
		try {
			outStream = new FileOutputStream(outFile);
			// Quality 100 keeps the most JPEG detail; compress returning false also yields null.
			if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream)) {
				filePath = null;
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			filePath = null;
		} finally {
			if (outStream != null) {
				try {
					outStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// null when the file could not be opened or written, which callers read as no picture.
		return filePath;
	}

	/**
	 * 对图片进行高效加载
	 * 
	 * @param imgPath
	 * @param width
	 * @param height
	 * @return bitmap
	 */
	public static Bitmap decodeSampledBitmap(String imgPath, int width, int height) {
		FileInputStream fs = null;
		BufferedInputStream bs = null;
		Bitmap bmp = null;

		try {
			fs = new FileInputStream(imgPath);
			bs = new BufferedInputStream(fs);
			BitmapFactory.Options option = buildSampleOptions(imgPath,
					width, height);
			// The options from buildSampleOptions already have inJustDecodeBounds off, so this
			// call returns real pixels.
			bmp = BitmapFactory.decodeStream(bs, null, option);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				bs.close();
				fs.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return bmp;
	}

	/**
	 * 创建压缩参数
	 * 
	 * @param imgPath
	 * @param width
	 * @param height
	 * @return bitmap options
	 */
	private static BitmapFactory.Options buildSampleOptions(String imgPath,
			int width, int height) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight without
		// allocating pixels.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imgPath, opts);
		int srcWidth = opts.outWidth;
		int srcHeight = opts.outHeight;

		opts.inDither = false;
		// RGB_565 stores two bytes per pixel, half of ARGB_8888.
		opts.inPreferredConfig = Bitmap.Config.RGB_565;
		// Falls back to halving both sides when the source or target size is zero, e.g. an
		// unreadable file reports 0 by 0 bounds.
		opts.inSampleSize = 2;

		if (srcWidth != 0 && srcHeight != 0 && width != 0 && height != 0) {
			// Integer ratios, the larger wins: a 4000x3000 source with a 1000x1000 target gives 4
			// and 3, so 4, and the decoded bitmap is 1000x750. A target larger than the source
			// gives 0, which BitmapFactory treats as 1.
			int widthSampleSize = srcWidth / width;
			int heightSampleSize = srcHeight / height;
			opts.inSampleSize = widthSampleSize > heightSampleSize ? widthSampleSize
					: heightSampleSize;
		}
		// Turned off so the later decode produces a bitmap instead of only bounds.
		opts.inJustDecodeBounds = false;

		return opts;
	}

	/**
	 * Same as saveTempBitmap; the decode methods below all forward to decodeSampledBitmap with the
	 * same arguments.
	 */
	public static String saveBitmap(Intent intent, Bitmap bitmap) { return saveTempBitmap(intent, bitmap); }

	public static Bitmap decodeFile(String imgPath, int width, int height) { return decodeSampledBitmap(imgPath, width, height); }
	public static Bitmap decodeBitmap(String imgPath, int width, int height) { return decodeSampledBitmap(imgPath, width, height); }
	public static Bitmap decodeSampled(String imgPath, int width, int height) { return decodeSampledBitmap(imgPath, width, height); }
	public static Bitmap decodeScaled(String imgPath, int width, int height) { return decodeSampledBitmap(imgPath, width, height); }
	public static Bitmap decodeScaledBitmap(String imgPath, int width, int height) { return decodeSampledBitmap(imgPath, width, height); }
	public static Bitmap loadBitmap(String imgPath, int width, int height) { return decodeSampledBitmap(imgPath, width, height); }
	public static Bitmap loadScaledBitmap(String imgPath, int width, int height) { return decodeSampledBitmap(imgPath, width, height); }
}
