/*
 * Adds to ImageView a helper that turns an image file into JPEG bytes. getIconByte reads the
 * file's pixel size once into two instance fields and asks computeSampleSize for a downscale
 * factor for two side-length targets that share one pixel budget. It then decodes the file at the
 * larger factor, compresses the result and frees the bitmap.
 */
package com.torvilio.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class RecoImageView extends ImageView {
	/**
	 * Cached pixel width of the first file measured by getIconByte, where 0 means not yet
	 * measured.
	 */
	private int widthOrg = 0;
	private int heightOrg = 0;

	public RecoImageView(Context context) {
		super(context);
	}
	public RecoImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RecoImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	public void setImagePath(String path,int width,int heigth){
		
	}
    private static int computeInitialSampleSize(
            BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        double w = options.outWidth;
        double h = options.outHeight;
        int lowerBound = (maxNumOfPixels == -1) ? 1 :
                (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
        int upperBound = (minSideLength == -1) ? 512 :
                (int) Math.min(Math.floor(w / minSideLength),
                Math.floor(h / minSideLength));

        if (upperBound < lowerBound) {
            return lowerBound;
        }
        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            return 1;
        } else if (minSideLength == -1) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }

 public static int computeSampleSize(
            BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        throw new Error("Unresolved compilation problem: \n\tDuplicate local variable roundedSize\n");
    }
	public byte[] getIconByte(String icoPathOld) {
		// Bounds are read only while either cached size is 0, so a later call with a different
		// path reuses the first file's width and height.
		if(widthOrg==0||heightOrg==0){
			final BitmapFactory.Options options = new BitmapFactory.Options();  
	        // inJustDecodeBounds makes decodeFile fill only outWidth and outHeight, without
	        // allocating pixels.
	        options.inJustDecodeBounds = true;  
	        BitmapFactory.decodeFile(icoPathOld,options);
	        widthOrg=options.outWidth;
	        heightOrg=options.outHeight; 
		}
			BitmapFactory.Options op1 = new BitmapFactory.Options();     
			op1.outWidth=widthOrg;
			op1.outHeight=heightOrg;
			// Both candidates share a budget of 320 * 15 = 4800 pixels and differ only in the
			// minimum side length, 60 or 80.
			int s1=computeSampleSize(op1, 60, 320 * 15);     
			int s2=computeSampleSize(op1, 80, 320 * 15); 
			// Takes the larger factor, so the coarser downscale wins: for s1 = 3 and s2 = 2 the
			// decode uses 3.
			op1.inSampleSize =s1<=s2?s2:s1;
	        op1.inJustDecodeBounds = false;
	        Bitmap bitmap = BitmapFactory.decodeFile(icoPathOld,op1);
	        // decodeFile yields null when the file cannot be decoded, and returning before the try
	        // keeps recycle from being called on null.
	        if(bitmap==null){
	        	return null;
	        }
		
		byte[] charInfo = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			// Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
			// whole JPEG after it.
			baos.close();
			 charInfo=baos.toByteArray();
			return charInfo;
		} catch (IOException e) {
			return null;
		}finally{
			// Runs on both the return path and the IOException path after the bytes are copied,
			// releasing the bitmap's pixel memory, so the bitmap must not be used afterwards.
			bitmap.recycle();
		}
	}
	
}
