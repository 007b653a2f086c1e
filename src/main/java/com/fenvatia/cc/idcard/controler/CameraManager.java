/*
 * Wraps one android.hardware.Camera held in mCamera: opens and closes it, picks preview and
 * picture sizes, drives focus, white balance and torch, maps screen rectangles to picture
 * coordinates, and hands preview frames to a Handler. A usual flow is openCamera(holder), then
 * setPreviewSize() (which also picks the picture size), then initDisplay(), then
 * autoFocusAndPreviewCallback() to get one frame posted as message 200. Most methods expect the
 * camera to be open already. The flashlight methods open it themselves when it is null, and
 * closeCamera() releases it and clears the field.
 */
package com.fenvatia.cc.idcard.controler;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.PreviewCallback;
import android.hardware.Camera.Size;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.WindowManager;
import android.widget.Toast;

import cn.aiqy.util.InitialEnv;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CameraManager implements AutoFocusCallback {
	/**
	 * Gate for previewCallback: frames are dropped while this is true. Within this class only
	 * autoFocusAndPreviewCallback() clears it.
	 */
	boolean first = true;

	private Context mContext;
	private final String TAG = "cc_camera";
	private Camera mCamera;
	/**
	 * Picture width threshold: picture sizes at least this wide are preferred for captures.
	 */
	private int mWidth = 1400;
	/**
	 * Upper bound on preview width. getPreviewSizes() raises it to the screen width when the
	 * screen is wider, and the new value stays for later calls.
	 */
	private int mPreviewWidth = 1280;
	Handler mHandler;

	public CameraManager(Context mContext, Handler handler) {
		mHandler = handler;
		this.mContext = mContext;
	}

	/**
	 * Picks a preview size and, as a side effect, the picture size. Both supported lists are
	 * sorted by width, smallest first, and pictures are split at mWidth. The widest preview no
	 * wider than mPreviewWidth whose width/height exactly equals a picture's ratio wins, trying
	 * wide pictures first, narrowest first. Example: preview 1280x720 with pictures 1600x1200 and
	 * 1920x1080 gives 1920x1080 and returns 1280x720. Returns null when no ratio matches.
	 */
	private Size getPictureSizeForPreviewSize() {
		Parameters ps = mCamera.getParameters();
		List<Size> previewSizes = ps.getSupportedPreviewSizes();

		List<Size> picSize = ps.getSupportedPictureSizes();
		List<Size> picSize1200 = new ArrayList<Size>();
		List<Size> picSize1200_ = new ArrayList<Size>();

		// Bubble sort by width, smallest first; it reorders the list returned by getParameters in
		// place.
		for (int i = picSize.size(); i >= 0; i--) {
			for (int j = 0; j < i - 1; j++) {
				if (picSize.get(j).width > picSize.get(j + 1).width) {
					Size picS = picSize.get(j + 1);
					picSize.set(j + 1, picSize.get(j));
					picSize.set(j, picS);
				}
			}
		}

		for (int i = 0; i < picSize.size(); i++) {
			if (picSize.get(i).width >= mWidth) {
				picSize1200.add(picSize.get(i));

			} else {
				picSize1200_.add(picSize.get(i));
			}
		}

		for (int i = previewSizes.size(); i >= 0; i--) {
			for (int j = 0; j < i - 1; j++) {
				if (previewSizes.get(j).width > previewSizes.get(j + 1).width) {
					Size previewSize = previewSizes.get(j + 1);
					previewSizes.set(j + 1, previewSizes.get(j));
					previewSizes.set(j, previewSize);
				}
			}
		}

		Size optimalPicSize = null;
		for (int j = (previewSizes.size() - 1); j >= 0; j--) {
			if (previewSizes.get(j).width <= mPreviewWidth) {
				for (int k = 0; k < picSize1200.size(); k++) {
					if (((double) previewSizes.get(j).width / previewSizes.get(j).height) == ((double) picSize1200
							.get(k).width / picSize1200.get(k).height)) {
						optimalPicSize = picSize1200.get(k);
						setPicSize(optimalPicSize);
						return previewSizes.get(j);
					}
				}
			}
		}
		// Fallback: the same exact ratio against the picture sizes narrower than mWidth
		for (int j = (previewSizes.size() - 1); j >= 0; j--) {
			if (previewSizes.get(j).width <= mPreviewWidth) {
				// Here the scan runs from the widest narrow picture downward, so the largest
				// matching one is used.
				for (int k = (picSize1200_.size() - 1); k >= 0; k--) {
					if (((double) previewSizes.get(j).width / previewSizes.get(j).height) == ((double) picSize1200_
							.get(k).width / picSize1200_.get(k).height)) {
						optimalPicSize = picSize1200_.get(k);
						setPicSize(optimalPicSize);
						return previewSizes.get(j);
					}
				}
			}
		}
		return null;
	}

	/**
	 * Used when no ratio pair exists: setPicSize(null) picks a picture size by width alone. If the
	 * screen is no wider than mPreviewWidth, it returns the widest preview not above
	 * mPreviewWidth; on equal widths the later entry wins, and index 0 is used if none qualifies.
	 * On a wider screen it only raises mPreviewWidth and returns null, so setPreviewSize() falls
	 * back to the display size.
	 */
	private Size getPreviewSizes() {
		Size best = getPictureSizeForPreviewSize();
		if (best == null) {
			setPicSize(best);
			Parameters ps = mCamera.getParameters();
			List<Size> previewSizes = ps.getSupportedPreviewSizes();
			if (previewSizes != null) {
				int width = ((WindowManager) mContext
						.getSystemService(Context.WINDOW_SERVICE))
						.getDefaultDisplay().getWidth();
				int index = 0;
				int ww = 0;
				if (width <= mPreviewWidth) {
					for (int i = 0; i < previewSizes.size(); i++) {
						if (previewSizes.get(i).width <= mPreviewWidth
								&& previewSizes.get(i).width >= ww) {
							ww = previewSizes.get(i).width;
							index = i;
						}
					}

					return previewSizes.get(index);
				} else {
					mPreviewWidth = width;
				}
			}
		}

		return best;
	}

	/**
	 * Returns null when the camera is closed; the loop only logs each mode.
	 */
	private List<String> getSupportedFocusModes() {
		List<String> values = null;
		if (mCamera != null) {
			Parameters camPara = mCamera.getParameters();
			values = camPara.getSupportedFocusModes();


			for (String k : values)
				Log.d("path", "------SupportedFocusModes----------->>" + k);
		}
		return values;
	}

	private void setWhiteBalanceAuto() {
		if (mCamera != null) {
			Parameters mParameters = mCamera.getParameters();
			mParameters.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
			try {
				mCamera.setParameters(mParameters);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Arms frame delivery: clearing first lets the next preview frame reach the handler as message
	 * 200. If registering the callback throws, message 206 is sent instead.
	 */
	public void autoFocusAndPreviewCallback() {
		if (mCamera != null) {
			try {
				first = false;
				mCamera.setOneShotPreviewCallback(previewCallback);
			} catch (Exception e) {
				e.printStackTrace();
				mHandler.sendEmptyMessage(206);
			}
		}
	}

	/**
	 * The result goes to autoFocusCallback, which only logs it. Any exception, including one from
	 * a closed camera, is ignored.
	 */
	public void autoFoucs() {
		try {
			mCamera.autoFocus(autoFocusCallback);
		} catch (Exception e) {
		}
	}

	public boolean cameraOpened() {
		return mCamera != null;
	}

	public void closeCamera() {
		if (mCamera != null) {
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
		}
	}

	/**
	 * Opens the camera if it is closed. Returns true only when the flash was on and reads back as
	 * off after the change; a flash that is already off, or has no mode, gives false.
	 */
	public boolean closeFlashlight() {
		boolean success = false;
		if (mCamera == null)
			mCamera = Camera.open();
		Parameters param = mCamera.getParameters();
		if (param.getFlashMode() != null
				&& !param.getFlashMode().equalsIgnoreCase(Camera.Parameters.FLASH_MODE_OFF)) {
			param.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			try {
				mCamera.setParameters(param);
			} catch (Exception e) {
			}

			if (mCamera.getParameters().getFlashMode().equalsIgnoreCase(Camera.Parameters.FLASH_MODE_OFF)) {
				success = true;
			}
		}
		return success;
	}

	/**
	 * Among sizes whose width/height equals ratio exactly, returns the smallest area when isSmall
	 * is set, otherwise the largest. Returns null when sizes is null or nothing matches. Because
	 * the starting bound is 100000000, a size with that area or more is never chosen as small.
	 */
	public Size getOptimalPictureSize(List<Camera.Size> sizes, double ratio,
			boolean isSmall) {
		Camera.Size optimalSize = null;
		if (sizes != null) {
			int area = 100000000;
			int b = 0;
			for (Size size : sizes) {
				Log.d(TAG, size.width + "<-------getOptimalPictureSize---------->" + isSmall);
				double pictureDouble = (double) size.width / size.height;
				if (pictureDouble != ratio) {
					continue;
				}

				if (isSmall) {
					if (size.width * size.height < area) {
						optimalSize = size;
						area = size.width * size.height;
					}

				} else {
					if (size.width * size.height > b) {
						optimalSize = size;
						b = size.width * size.height;
					}
				}

			}
		}

		return optimalSize;
	}

	/**
	 * Among sizes within 0.001 of ratio, picks the one whose height is closest to the shorter
	 * display side. Example: ratio 4/3 and a 720-pixel short side picks 960x720. With no ratio
	 * match, the closest height among all sizes is used. Returns null for a null or empty list.
	 */
	public Size getOptimalPreviewSize(Activity currentActivity,
			List<Size> sizes, double ratio) {
		if (sizes != null) {
			Size previewSize = null;

			double minDiff = Double.MAX_VALUE;
			Display display = currentActivity.getWindowManager()
					.getDefaultDisplay();
			int targetHeight = Math.min(display.getHeight(), display.getWidth());
			// Fallback for when the shorter side reads as zero or less.
			if (targetHeight <= 0)
				targetHeight = display.getHeight();

			for (Size size : sizes) {
				double previewDouble = (double) size.width / size.height;
				if (Math.abs(previewDouble - ratio) > 0.001) {
					continue;
				}
				if (Math.abs(size.height - targetHeight) < minDiff) {
					previewSize = size;
					minDiff = Math.abs(size.height - targetHeight);
				}
			}
			if (previewSize == null) {
				Log.w(TAG, "No preview size match the aspect ratio");
				minDiff = Double.MAX_VALUE;
				for (Size size : sizes) {
					if (Math.abs(size.height - targetHeight) < minDiff) {
						previewSize = size;
						minDiff = Math.abs(size.height - targetHeight);
					}
				}
			}
			return previewSize;
		}

		return null;
	}

	public Size getPicSize() {
		if (mCamera != null) {
			return mCamera.getParameters().getPictureSize();
		}
		return null;
	}

	public int getPreviewHeight() {
		if (mCamera != null) {
			return mCamera.getParameters().getPreviewSize().height;
		}

		return 0;
	}

	public int getPreviewWidth() {
		if (mCamera != null) {
			return mCamera.getParameters().getPreviewSize().width;
		}
		return 0;
	}

	/**
	 * Maps a screen rectangle into picture coordinates in two steps: getViewfinder() scales it to
	 * preview pixels, then each axis is scaled by picture size over preview size. Example: screen
	 * width 1080, preview width 1280 and picture width 2560 turn left 108 into 128 and then 256.
	 * Requires an open camera.
	 */
	public Rect getRectByPhoto(Rect rect) {
		Rect viewFinderRect = getViewfinder(rect);
		float widthRatio = 0;
		float heightRatio = 0;
		
		float wb = mCamera.getParameters().getPreviewSize().width;
		float hb = mCamera.getParameters().getPreviewSize().height;

		float cameraRectWidth = mCamera.getParameters().getPictureSize().width;
		float cameraRectHeight = mCamera.getParameters().getPictureSize().height;

		widthRatio = cameraRectWidth / wb;
		heightRatio = cameraRectHeight / hb;
		Rect newRect = new Rect(viewFinderRect);
		Log.d("ocr", newRect.left + "<-----1--->" + newRect.right + "<----->"+newRect.top+"<------------>"+newRect.bottom);
		newRect.left = (int) (viewFinderRect.left * widthRatio);
		newRect.right = (int) (viewFinderRect.right * widthRatio);
		newRect.top = (int) (viewFinderRect.top * heightRatio);
		newRect.bottom = (int) (viewFinderRect.bottom * heightRatio);
		Log.d("ocr", newRect.left + "<-----2--->" + newRect.right + "<----->"+newRect.top+"<------------>"+newRect.bottom);
		return newRect;
	}

	public List<Size> getSupportedPreviewSizes() {
		if (mCamera != null) {
			List<Size> previewSizes = mCamera.getParameters()
					.getSupportedPreviewSizes();
			return previewSizes;
		}

		return null;
	}

	/**
	 * Scales a screen rectangle to preview pixels, each axis by preview size over display size,
	 * truncating the results to int. Requires an open camera.
	 */
	public Rect getViewfinder(Rect rect) {
		Display display = ((WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();

		float widthRatio = 0;
		float heightRatio = 0;
		float wa = display.getWidth();
		float ha = display.getHeight();
		float wb = mCamera.getParameters().getPreviewSize().width;
		float hb = mCamera.getParameters().getPreviewSize().height;

		widthRatio = wb / wa;
		heightRatio = hb / ha;
		Rect newRect = new Rect(rect);
		newRect.left = (int) (rect.left * widthRatio);
		newRect.right = (int) (rect.right * widthRatio);
		newRect.top = (int) (rect.top * heightRatio);
		newRect.bottom = (int) (rect.bottom * heightRatio);
		return newRect;
	}

	public void initDisplay() {
		if (mCamera != null) {
			try {
				mCamera.startPreview();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Besides reporting support, switches the camera to auto focus when the "auto" mode is listed.
	 */
	public boolean isSupportAutoFocus() {
		List<String> values = getSupportedFocusModes();
		if (values == null) {
			return false;
		} else {
			Iterator<String> iterator = values.iterator();
			while (iterator.hasNext()) {
				String value = iterator.next();
				if ("auto".equals(value)) {
					setFocusMode(Parameters.FOCUS_MODE_AUTO);
					return true;
				}
			}

			return false;
		}
	}

	/**
	 * Receives results from autoFoucs(); requestFoucs() uses this object's own onAutoFocus
	 * instead. Both only log.
	 */
	private Camera.AutoFocusCallback autoFocusCallback = new AutoFocusCallback() {

		@Override
		public void onAutoFocus(boolean focused, Camera camera) {
			Log.d(TAG, "---autoFoucs-------------->>" + focused);
		}
	};

	@Override
	public void onAutoFocus(boolean arg0, Camera arg1) {
		Log.d(TAG, "--onAutoFocus------>>>" + arg0);

	}

	/**
	 * Only shows a toast when InitialEnv reports that initialisation failed. A camera that is
	 * already open is kept. The preview callback registered here is dropped while first is still
	 * true.
	 */
	public void openCamera() {
		if (InitialEnv.getInitRes()) {
			if (mCamera == null) {
				mCamera = Camera.open();

				try {
					mCamera.setOneShotPreviewCallback(previewCallback);
				} catch (Exception e) {

				}
			}
		} else {
			Toast.makeText(mContext, "初始化失败！", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Unlike openCamera(), releases any current camera first, so each call reopens it. It then
	 * binds the surface and sets auto white balance. An IOException from binding the surface
	 * propagates to the caller.
	 */
	public void openCamera(SurfaceHolder holder) throws IOException {
		if (InitialEnv.getInitRes()) {
			closeCamera();
			if (mCamera == null) {
				mCamera = Camera.open();
			}

			mCamera.setPreviewDisplay(holder);
			setWhiteBalanceAuto();
		} else {
			Toast.makeText(mContext, "初始化失败！", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Opens the camera if it is closed. A device listing no flash modes is left alone. Returns
	 * true only when the mode changed to torch and reads back as torch.
	 */
	public boolean openFlashlight() {
		boolean success = false;
		if (mCamera == null)
			mCamera = Camera.open();
		Parameters param = mCamera.getParameters();
		if (param.getSupportedFlashModes() == null) {

		} else {
			if (!param.getFlashMode().equalsIgnoreCase(Parameters.FLASH_MODE_TORCH)) {
				param.setFlashMode(Parameters.FLASH_MODE_TORCH);
				try {
					mCamera.setParameters(param);
				} catch (Exception e) {
				}

				if (mCamera.getParameters().getFlashMode().equals(Parameters.FLASH_MODE_TORCH)) {
					success = true;

				}
			}
		}

		return success;
	}

	public void pauseDisplay() {
		if (mCamera != null) {
			mCamera.stopPreview();
		}
	}

	public void requestFoucs() {
		if (mCamera != null) {
			mCamera.autoFocus(this);
		}
	}

	public void setCameraFlashModel(String model) {
		if (mCamera != null) {
			Parameters para = mCamera.getParameters();
			para.setFlashMode(model);
			try {
				mCamera.setParameters(para);
			} catch (Exception e) {
			}
		}
	}

	public void setFocusMode(String mode) {
		if (mCamera != null) {
			try {
				Camera.Parameters param = mCamera.getParameters();

				param.setFocusMode(mode);
				mCamera.setParameters(param);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Sets JPEG format at quality 100 with the given size. For null, it picks the narrowest
	 * supported width between mWidth and 3000. Example: widths 1280, 1600, 2048 and 4000 give
	 * 1600. If no width falls in that range, the first listed size is used.
	 */
	public void setPicSize(Size optimalPicSize) {
		if (mCamera != null) {
			Camera.Parameters ps = mCamera.getParameters();
			ps.setPictureFormat(PixelFormat.JPEG);
			List<Size> picSize = ps.getSupportedPictureSizes();
			if (optimalPicSize == null) {
				int ss = 3000;
				int index = 0;
				for (int i = 0; i < picSize.size(); i++) {
					if (picSize.get(i).width >= mWidth) {
						if (picSize.get(i).width <= ss) {
							ss = picSize.get(i).width;
							index = i;
						}
					}
				}
				ps.setPictureSize(picSize.get(index).width,
						picSize.get(index).height);
				ps.setJpegQuality(100);
				mCamera.setParameters(ps);
				Log.d(TAG, picSize.get(index).width + "<--w-pictureSize---h---->" + picSize.get(index).height);
			} else {
				ps.setPictureSize(optimalPicSize.width, optimalPicSize.height);
				ps.setJpegQuality(100);
				mCamera.setParameters(ps);
				Log.d(TAG, optimalPicSize.width + "<--w-optimalPicSize---h---->" + optimalPicSize.height);
			}
		}
	}

	public void setPreviewDisplay(SurfaceHolder holder) {
		if (mCamera != null) {
			try {
				mCamera.setPreviewDisplay(holder);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Applies the result of getPreviewSizes(), which may also set the picture size. With no result
	 * it requests the display's width and height, which the camera may not support. A failing
	 * setParameters is ignored.
	 */
	public void setPreviewSize() {
		if (mCamera != null) {
			Size bestSize = getPreviewSizes();
			Parameters ps = mCamera.getParameters();

			if (bestSize != null) {
				Log.d(TAG, bestSize.width + "<-------setPreviewSize--------->" + bestSize.height);
				ps.setPreviewSize(bestSize.width, bestSize.height);
			} else {
				Display display = ((WindowManager) mContext
						.getSystemService(Context.WINDOW_SERVICE))
						.getDefaultDisplay();
				ps.setPreviewSize(display.getWidth(), display.getHeight());
			}

			try {
				mCamera.setParameters(ps);
			} catch (Exception e) {

			}
		}
	}

	/**
	 * Any failure, including a closed camera, is ignored.
	 */
	public void setPreviewSize(int width, int height) {

		try {
			Parameters ps = mCamera.getParameters();
			ps.setPreviewSize(width, height);
			mCamera.setParameters(ps);
		} catch (Exception e) {

		}

	}

	/**
	 * 预览帧回调，将帧数据发送给 Handler。
	 */
	private PreviewCallback previewCallback = new PreviewCallback() {

		@Override
		public void onPreviewFrame(byte[] data, Camera camera) {
			// Frames arriving before first is cleared are dropped. The frame's byte array goes
			// into message 200 as it is.
			if (!first) {
				// 把预览帧数据交给 Handler
				Message msMessage = mHandler.obtainMessage();
				msMessage.what = 200;
				msMessage.obj = data;
				mHandler.sendMessage(msMessage);
			}
		}
	};

}
