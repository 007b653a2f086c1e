/*
 * Wraps a legacy android.hardware.Camera for an OCR screen: opening and closing, choosing preview
 * and picture sizes, flash and focus control, and handing preview frames to a Handler. The single
 * mCamera field is the shared state; most methods do nothing or return null or 0 while it is null.
 * A typical order is openCamera(SurfaceHolder), then setPreviewSize() (which also fixes the
 * picture size), then initDisplay(), then autoFocusAndPreviewCallback() for each frame wanted.
 * getRectByPhoto chains getViewfinder to map a screen rectangle into preview and then picture
 * pixels.
 */
package com.ym.cc.drivingl.controler;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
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
import java.util.List;

@SuppressWarnings("deprecation")
public class CameraManager implements AutoFocusCallback {
	private final String TAG = "cc_camera";
	/**
	 * Null whenever no camera is held; closeCamera resets it so the open methods will reopen.
	 */
	private Camera mCamera;

	// 照片的宽，高
	private int mWidth = 1400;

	// 预览图的最大宽度
	private int mPreviewWidth = 1920;
	private Context mContext;
	/**
	 * Receives TAKE_PREVIEW_DATA_OK with the raw frame bytes as obj, and START_AUTOFOCUS when
	 * registering the frame callback fails.
	 */
	Handler mHandler = null;
	// 为true时预览帧不发送给mHandler
	boolean first = true;

	public CameraManager(Context context, Handler handler) {
		super();
		this.mHandler = handler;
		this.mContext = context;
	}

	/**
	 * Passed by autoFoucs; only logs the focus result.
	 */
	private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
		public void onAutoFocus(boolean success, Camera camera) {
			Log.d(TAG, "---autoFoucs-------------->>" + success);
		}
	};

	/**
	 * Registered as a one-shot callback, so each registration delivers at most one frame; the byte
	 * array is passed on as is.
	 */
	private PreviewCallback previewCallback = new PreviewCallback() {
		public void onPreviewFrame(byte[] data, Camera camera) {
			if (!first) {
				Message msgPreviewData = mHandler.obtainMessage();
				msgPreviewData.what = OcrConstant.TAKE_PREVIEW_DATA_OK;
				msgPreviewData.obj = data;
				mHandler.sendMessage(msgPreviewData);
			}
		}
	};

	/**
	 * Picks a preview size and, as a side effect, sets a picture size with a matching width/height
	 * ratio. Returns null when nothing matches. Ratios are compared as doubles, so 1920x1080
	 * matches 1280x720 but not 1600x1200.
	 */
	private Camera.Size getPictureSizeForPreviewSize() {
		// The size lists come from this parameters object, so the sorts below reorder those lists
		// in place.
		Camera.Parameters parameters = mCamera.getParameters();
		List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
		List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();

		List<Camera.Size> picListSmall = new ArrayList<Camera.Size>();
		List<Camera.Size> picListLarge = new ArrayList<Camera.Size>();
		Camera.Size temp = null;

		// 对照片按照宽度升序排列
		for (int j = pictureSizes.size(); j >= 0; j--) {
			for (int i = 0; i < j - 1; i++) {
				if ((pictureSizes.get(i)).width > (pictureSizes.get(i + 1)).width) {
					temp = pictureSizes.get(i + 1);
					pictureSizes.set(i + 1, pictureSizes.get(i));
					pictureSizes.set(i, temp);
				}
			}

		}
		// 分别取出大于等于设置的图片宽度的值和小于设置的图片宽度的值
		// 将小的保存在picListSmall里面，将大的保存在picListLarge里面
		for (int i = 0; i < pictureSizes.size(); i++) {
			if ((pictureSizes.get(i)).width >= mWidth) {
				picListLarge.add(pictureSizes.get(i));
			} else {
				picListSmall.add(pictureSizes.get(i));
			}
		}

		// 预览图升序排列
		for (int j = previewSizes.size(); j >= 0; j--) {
			for (int i = 0; i < j - 1; i++) {
				if ((previewSizes.get(i)).width > (previewSizes.get(i + 1)).width) {
					temp = previewSizes.get(i + 1);
					previewSizes.set(i + 1, previewSizes.get(i));
					previewSizes.set(i, temp);
				}
			}

		}
		// 以下实现的代码是：在图片宽度满足大于等于参数里面宽度的情况下，
		// 选择一个和预览图高宽比一样的图片大小，还有既满足大于预览图宽度和高宽比的条件，就一定满足大于预览图高度的条件
		// 从预览图列表中以宽度大的开始取（前提是宽度没有大于设置的预览图宽度），
		// 然后在设置的图片列表中找到一个满足高宽比与预览图一致的图，
		// 并把该图的大小设置给照片

		// 首先尽可能的选择大一点的图片宽度
		for (int i = previewSizes.size() - 1; i >= 0; i--) {
			if ((previewSizes.get(i)).width <= mPreviewWidth) {
				for (int j = 0; j < picListLarge.size(); j++) {
					if (((double) (previewSizes.get(i)).width / (previewSizes.get(i)).height) == ((double) (picListLarge.get(j)).width / (picListLarge
							.get(j)).height)) {
						setPicSize(picListLarge.get(j));
						return previewSizes.get(i);
					}
				}
			}
		}

		// 其次尝试尽可能的选择小一点的图片宽度
		for (int i = previewSizes.size() - 1; i >= 0; i--) {
			if ((previewSizes.get(i)).width <= mPreviewWidth) {
				for (int j = picListSmall.size() - 1; j >= 0; j--) {
					if (((double) (previewSizes.get(i)).width / (previewSizes.get(i)).height) == ((double) (picListSmall.get(j)).width / (picListSmall
							.get(j)).height)) {
						setPicSize(picListSmall.get(j));
						return previewSizes.get(i);
					}
				}
			}
		}

		return null;
	}

	/**
	 * 获取预览尺寸
	 */
	private Camera.Size getPreviewSizes() {
		// A non-null result means the picture size has already been set to match it.
		Camera.Size preWidthDirect = getPictureSizeForPreviewSize();

		if (preWidthDirect == null) {
			// Picture size falls back to the width rule in setPicSize, with no ratio match.
			setPicSize(null);
			Camera.Parameters params = mCamera.getParameters();
			List<Camera.Size> list = params.getSupportedPreviewSizes();
			if (list == null) {
				preWidthDirect = null;
			} else {
				for (Camera.Size s : list) {
					Log.d(TAG, s.width + "<---x------->" + s.height);
				}
				int width = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
						.getWidth();
				// A display wider than the cap raises the cap and returns null, so setPreviewSize
				// uses the display dimensions; later calls use the raised cap.
				if (width > mPreviewWidth) {
					mPreviewWidth = width;
					return null;
				}
				// Keeps the widest preview not over the cap; with >= a later entry of equal width
				// replaces an earlier one, and if none fits, m stays 0 and the first entry is
				// used.
				int preWidth = 0, m = 0;
				for (int i = 0; i < list.size(); i++) {
					if (list.get(i).width <= mPreviewWidth && list.get(i).width >= preWidth) {
						preWidth = list.get(i).width;
						m = i;
					}
				}
				preWidthDirect = list.get(m);
			}
		}
		return preWidthDirect;
	}

	private List<String> getSupportedFocusModes() {
		List<String> focusModes = null;
		// Returns null while no camera is open; the loop only logs.
		if (mCamera != null) {
			focusModes = mCamera.getParameters().getSupportedFocusModes();
			for (String string : focusModes) {
				Log.d("path", "------SupportedFocusModes----------->>" + string);
			}
		}
		return focusModes;
	}

	private void setWhiteBalanceAuto() {
		if (mCamera != null) {
			Camera.Parameters parameters = mCamera.getParameters();
			parameters.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
			try {
				// A rejected white balance is printed and otherwise ignored.
				mCamera.setParameters(parameters);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	public void autoFocusAndPreviewCallback() {
		if (mCamera != null) {
			try {
				// Clearing first lets the callback forward frames; nothing in this class sets it
				// back to true.
				first = false;
				mCamera.setOneShotPreviewCallback(previewCallback);
			} catch (Exception e) {
				e.printStackTrace();
				// Lets the handler retry when the callback could not be registered.
				mHandler.sendEmptyMessage(OcrConstant.START_AUTOFOCUS);
			}
		}
	}

	/**
	 * 自动聚焦
	 */
	public void autoFoucs() {
		try {
			// Exceptions, including the one thrown while no camera is open, are swallowed.
			mCamera.autoFocus(autoFocusCallback);
		} catch (Exception e) {
		}
	}

	/**
	 * 判断照相机是否已打开
	 * 
	 * @return 打开返回true, 否则返回false
	 */
	public boolean cameraOpened() {
		return mCamera != null;
	}

	/**
	 * 关闭照相机
	 */
	public void closeCamera() {
		if (mCamera != null) {
			// Preview is stopped before release, and the field is cleared so cameraOpened reports
			// false.
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
		}

	}

	public boolean closeFlashlight() {
		if (mCamera == null) {
			// Opens a camera when none is held, so calling this has that side effect.
			mCamera = Camera.open();

		}
		Camera.Parameters param = mCamera.getParameters();
		// Returns false when the device has no flash, when the mode is already off, or when the
		// change did not take; true only after a confirmed switch to off.
		if (param.getSupportedFlashModes() == null) {
			return false;
		}
		if (param.getFlashMode().equalsIgnoreCase(Parameters.FLASH_MODE_OFF)) {
			return false;
		} else {
			param.setFlashMode(Parameters.FLASH_MODE_OFF);
			try {
				mCamera.setParameters(param);
			} catch (Exception e) {
			}
			// Re-reads the parameters, since setParameters failures are swallowed above.
			if (mCamera.getParameters().getFlashMode().equalsIgnoreCase(Parameters.FLASH_MODE_OFF)) {
				return true;
			}
			return false;
		}
	}

	/**
	 * onlyMegapixels true keeps the smallest-area match and false the largest. width / height is
	 * a double, so 1920x1080 gives 1.7778. Returns null when nothing matches targetRatio.
	 */
	public Camera.Size getOptimalPictureSize(List<Camera.Size> sizes, double targetRatio, boolean onlyMegapixels) {
		if (sizes == null)
			return null;

		Camera.Size optimalSize = null;
		// Try to find an size match aspect ratio and has the smallest size
		int minSize = 100000000;
		int maxSize = 0;
		for (Camera.Size size : sizes) {
			Log.d(TAG, size.width + "<-------getOptimalPictureSize---------->" + onlyMegapixels);
			// Exact double equality, so only sizes whose division gives the same double as
			// targetRatio count.
			if ((double) size.width / size.height == targetRatio) {
				if (onlyMegapixels) {
					if (size.width * size.height < minSize) {
						minSize = size.width * size.height;
						optimalSize = size;
					}
				} else {
					if (size.width * size.height > maxSize) {
						maxSize = size.width * size.height;
						optimalSize = size;
					}
				}
			}
		}

		return optimalSize;
	}

	/**
	 * Prefers a size within 0.001 of targetRatio whose height is nearest the shorter display side,
	 * using the same double ratio. If none matches, it takes the nearest height regardless of
	 * ratio.
	 */
	public Camera.Size getOptimalPreviewSize(Activity activity, List<Camera.Size> sizes, double targetRatio) {
		if (sizes == null)
			return null;

		Camera.Size optimalSize = null;
		// Try to find an size match aspect ratio and has the smallest
		// width
		double minHeightDiff = Double.MAX_VALUE;
		Display display = activity.getWindowManager().getDefaultDisplay();
		// Targets the shorter display side: a 1080x2340 display gives 1080.
		int targetHeight = Math.min(display.getHeight(), display.getWidth());
		if (targetHeight <= 0) {
			targetHeight = display.getHeight();
		}
		for (Camera.Size size : sizes) {
			double ratio = (double) size.width / size.height;
			if (Math.abs(ratio - targetRatio) <= 0.001) {
				// Strict less-than keeps the first of equally close sizes. With target 1080,
				// 1920x1080 (diff 0) beats 1280x720 (diff 360).
				if (Math.abs(size.height - targetHeight) < minHeightDiff) {
					optimalSize = size;
					minHeightDiff = Math.abs(size.height - targetHeight);
				}
			}
		}

		// Cannot find the one match the aspect ratio, ignore the requirement
		if (optimalSize == null) {
			Log.w(TAG, "No preview size match the aspect ratio");
			double minDiff = Double.MAX_VALUE;
			for (Camera.Size size : sizes) {
				if (Math.abs(size.height - targetHeight) < minDiff) {
					optimalSize = size;
					minDiff = Math.abs(size.height - targetHeight);
				}
			}
		}

		return optimalSize;
	}

	/**
	 * Returns the currently set picture size, or null while no camera is open.
	 */
	public Camera.Size getPicSize() {
		if (mCamera != null) {
			Camera.Parameters params = mCamera.getParameters();

			Size s = params.getPictureSize();
			return s;
		}

		return null;
	}

	/**
	 * 获取当前最优的preview height
	 * 
	 * @return
	 */
	public int getPreviewHeight() {
		// Stays 0 while no camera is open.
		int h = 0;
		if (mCamera != null) {
			Camera.Parameters params = mCamera.getParameters();

			h = params.getPreviewSize().height;
		}
		return h;
	}

	/**
	 * 获取当前最优的preview width
	 * 
	 * @return
	 */
	public int getPreviewWidth() {
		// Stays 0 while no camera is open.
		int w = 0;
		if (mCamera != null) {
			Camera.Parameters params = mCamera.getParameters();

			w = params.getPreviewSize().width;
		}
		return w;
	}

	/**
	 * 得到照片的截取区域
	 * 
	 * @param r 显示屏坐标系中的截取区域
	 * @return
	 */
	public Rect getRectByPhoto(Rect r) {
		// Two-step mapping: getViewfinder scales screen to preview pixels, then each axis is
		// scaled by picture/preview. Example: preview 1920x1080 and picture 3840x2160 give factors
		// 2 and 2, so a preview left of 100 becomes 200. Needs an open camera.
		Rect rectByPreview = getViewfinder(r);
		float previewWidth = (float) mCamera.getParameters().getPreviewSize().width;
		float previewHeitht = (float) mCamera.getParameters().getPreviewSize().height;
		float pictureWidth = (float) mCamera.getParameters().getPictureSize().width;
		float pictureHeight = (float) mCamera.getParameters().getPictureSize().height;
		float Width = pictureWidth / previewWidth;
		float Height = pictureHeight / previewHeitht;
		Rect rectByPicture = new Rect(rectByPreview);
		Log.d("ocr", rectByPicture.left + "<-----1--->" + rectByPicture.right + "<----->" +

		rectByPicture.top + "<------------>" + rectByPicture.bottom);
		// Casts truncate toward zero, so edges can shift by under one pixel.
		rectByPicture.left = (int) (rectByPreview.left * Width);
		rectByPicture.right = (int) (rectByPreview.right * Width);
		rectByPicture.top = (int) (rectByPreview.top * Height);
		rectByPicture.bottom = (int) (rectByPreview.bottom * Height);
		Log.d("ocr", rectByPicture.left + "<-----2--->" + rectByPicture.right + "<----->" +

		rectByPicture.top + "<------------>" + rectByPicture.bottom);
		return rectByPicture;
	}

	public List<Camera.Size> getSupportedPreviewSizes() {
		if (mCamera != null) {
			Camera.Parameters params = mCamera.getParameters();

			List<Size> sizes = params.getSupportedPreviewSizes();

			return sizes;
		}

		return null;
	}

	/**
	 * 得到显示区域在图像中的坐标
	 * 
	 * @param oldRect 显示屏坐标系中的区域
	 * @return
	 */
	public Rect getViewfinder(Rect oldRect) {
		// Scales each axis on its own by preview/display size. Example: display 1080 wide and
		// preview 1920 wide give 1.7778, so a left of 540 becomes 960.
		WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		Display d = wm.getDefaultDisplay();
		float displayWidth = (float) d.getWidth();
		float displayHeight = (float) d.getHeight();
		int imgWidth = mCamera.getParameters().getPreviewSize().width;
		int imgHeight = mCamera.getParameters().getPreviewSize().height;
		float Width = imgWidth / displayWidth;
		float Height = imgHeight / displayHeight;
		Rect outRect = new Rect(oldRect);// 得到oldrect的实例
		outRect.left = (int) (oldRect.left * Width);
		outRect.right = (int) (oldRect.right * Width);
		outRect.top = (int) (oldRect.top * Height);
		outRect.bottom = (int) (oldRect.bottom * Height);
		return outRect;
	}

	/**
	 * 初始化相机预览
	 */
	public void initDisplay() {
		if (mCamera != null) {
			try {
				// Start failures are ignored, leaving the preview stopped.
				mCamera.startPreview();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 设置是否支持自动聚焦
	 * 
	 * @return 支持返回true, 否则返回false
	 */
	public boolean isSupportAutoFocus() {
		// Also switches the camera to auto focus when that mode is listed.
		List<String> FocusModes = getSupportedFocusModes();
		if (FocusModes != null) {
			for (String temp : FocusModes) {
				if ("auto".equals(temp)) {
					setFocusMode("auto");
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		Log.d(TAG, "--onAutoFocus------>>>" + success);
	}

	/**
	 * 打开照相机
	 */
	public void openCamera() {
		// Refuses to open, with a toast, unless InitialEnv reports successful initialization.
		if (!InitialEnv.getInitRes()) {
			Toast.makeText(mContext, "初始化失败！", Toast.LENGTH_SHORT).show();
			return;
		}

		if (mCamera == null) {
			mCamera = Camera.open();
			try {
				// The frame is only forwarded if first was already cleared by
				// autoFocusAndPreviewCallback.
				mCamera.setOneShotPreviewCallback(previewCallback);
			} catch (Exception e) {
			}
		}
	}

	public void openCamera(SurfaceHolder sh) throws IOException {
		if (!InitialEnv.getInitRes()) {
			Toast.makeText(mContext, "初始化失败！", Toast.LENGTH_SHORT).show();
			return;
		}

		// Releases any held camera first so a fresh one is bound to this holder.
		closeCamera();
		if (mCamera == null) {
			mCamera = Camera.open();
		}
		// IOException from binding the surface goes to the caller.
		mCamera.setPreviewDisplay(sh);
		setWhiteBalanceAuto();
	}

	/**
	 * 打开闪光灯
	 */
	public boolean openFlashlight() {
		// Mirrors closeFlashlight but for torch mode, opening a camera when none is held.
		if (mCamera == null) {
			mCamera = Camera.open();

		}
		Camera.Parameters param = mCamera.getParameters();
		if ((param.getSupportedFlashModes() == null)) {

			return false;
		}
		if (param.getFlashMode().equalsIgnoreCase(Parameters.FLASH_MODE_TORCH)) {
			return false;
		} else {
			param.setFlashMode(Parameters.FLASH_MODE_TORCH);
			try {
				mCamera.setParameters(param);
			} catch (Exception e) {
			}
			// Re-reads the parameters to confirm the torch mode took.
			if (mCamera.getParameters().getFlashMode().equals(Parameters.FLASH_MODE_TORCH)) {
				return true;
			}
			return false;
		}

	}

	/**
	 * 暂停预览
	 */
	public void pauseDisplay() {
		if (mCamera != null) {
			mCamera.stopPreview();
		}
	}

	/**
	 * 取景框聚焦
	 */
	public void requestFoucs() {
		if (mCamera != null) {
			// This class is the focus callback, so the result reaches onAutoFocus.
			mCamera.autoFocus(this);
		}
	}

	/**
	 * 设置相机闪光灯模式
	 * 
	 * @param flashModel 闪光灯模式
	 */
	public void setCameraFlashModel(String flashModel) {
		if (mCamera != null) {
			Camera.Parameters par = mCamera.getParameters();
			par.setFlashMode(flashModel);
			try {
				// A mode the camera rejects is ignored and the old mode stays.
				mCamera.setParameters(par);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 设置相机聚焦模式
	 * 
	 * @param focusModel 聚焦模式
	 */
	public void setFocusMode(String focusModel) {
		if (mCamera != null) {
			try {
				Camera.Parameters param = mCamera.getParameters();
				param.setFocusMode(focusModel);
				// Any failure, including an unsupported mode, is swallowed.
				mCamera.setParameters(param);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 设置照片尺寸，为null时选取宽度不小于mWidth且不大于3000的最小尺寸
	 */
	public void setPicSize(Camera.Size optimalSizein) {
		if (mCamera != null) {

			Camera.Parameters p = mCamera.getParameters();
			// 设置拍出来的照片格式
			p.setPictureFormat(ImageFormat.JPEG);

			// 取得支持的照片宽高数值列表
			List<Camera.Size> sizes = p.getSupportedPictureSizes();

			Size optimalSize = optimalSizein;

			if (optimalSize == null) {
				// Picks the narrowest width in [mWidth, 3000]; ties go to the later entry. Example
				// with mWidth 1400 and widths 1280, 1600, 2048, 4000: 1600 sets the bound, 2048 is
				// then too wide, so 1600 wins. If none qualifies, index 0 is used.
				int optimalWidth = 3000, optimalIndex = 0;
				for (int i = 0; i < sizes.size(); i++) {
					if (sizes.get(i).width >= mWidth && sizes.get(i).width <= optimalWidth) {
						optimalWidth = sizes.get(i).width;
						optimalIndex = i;
					}
				}
				p.setPictureSize(sizes.get(optimalIndex).width, sizes.get(optimalIndex).height);
				p.setJpegQuality(100);
				// Not wrapped in try, so a rejected size throws to the caller.
				mCamera.setParameters(p);
				Log.d(TAG,
						sizes.get(optimalIndex).width + "<--w-pictureSize---h---->" +

						sizes.get(optimalIndex).height);
			} else {
				p.setPictureSize(optimalSize.width, optimalSize.height);
				p.setJpegQuality(100);
				mCamera.setParameters(p);
				Log.d(TAG, optimalSize.width + "<--w-optimalPicSize---h---->" + optimalSize.height);
			}

		}

	}

	/**
	 * 设置预览显示器
	 * 
	 * @param surface SurfaceView
	 */
	public void setPreviewDisplay(SurfaceHolder surface) {
		if (mCamera != null) {
			try {
				// A binding failure is printed and the camera stays unbound.
				mCamera.setPreviewDisplay(surface);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void setPreviewSize() {
		if (mCamera == null) {
			return;
		}

		// Also sets the picture size as a side effect of the search.
		Camera.Size preWidth = getPreviewSizes();

		Camera.Parameters p = mCamera.getParameters();
		if (preWidth != null) {
			Log.d(TAG, preWidth.width + "<-------setPreviewSize--------->" + preWidth.height);
			p.setPreviewSize(preWidth.width, preWidth.height);
		} else {
			Display d = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			// Used when the search returned null, taking the raw display width and height as the
			// preview size.
			p.setPreviewSize(d.getWidth(), d.getHeight());
		}

		try {
			p.isZoomSupported();

			// A rejected size is ignored and the previous preview size stays.
			mCamera.setParameters(p);

		} catch (Exception e) {
		}
	}

	public void setPreviewSize(int w, int h) {
		try {
			// Any failure, including no open camera or an unsupported size, is swallowed.
			Camera.Parameters _Parameters = mCamera.getParameters();
			_Parameters.setPreviewSize(w, h);
			mCamera.setParameters(_Parameters);
		} catch (Exception e) {
		}
	}
}
