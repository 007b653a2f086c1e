/*
 * Wraps the legacy android.hardware.Camera for a capture screen: it opens and releases the device,
 * picks matching preview and picture sizes, drives flash and focus, and hands single preview
 * frames to a Handler. A typical flow is openCamera(holder), setPreviewSize(), initDisplay(), then
 * autoFocusAndPreviewCallback(). Each captured frame reaches the Handler as a message with what
 * 200 and the raw byte array in obj; a failed registration sends 206. mCamera is shared state that
 * every method checks or reopens. getViewfinder and getRectByPhoto map a screen rectangle first
 * into preview coordinates and then into picture coordinates.
 */
package com.ym.cc.plate.controler;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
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
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class CameraManager implements Camera.AutoFocusCallback {

	private Context mContext;
	private final String TAG = "cc_camera";
	private Camera mCamera;
	/**
	 * Lower bound on picture width: picture sizes at least this wide are preferred, and
	 * setPicSize(null) picks the narrowest one in the range from this value to 3000.
	 */
	private int mWidth = 1400;
	/**
	 * Upper bound on preview width when choosing a preview size; getPreviewSizes raises it to the
	 * display width when the display is wider.
	 */
	private int mPreviewWidth = 1280;
	Handler mHandler;
	/**
	 * Gates previewCallback. Frames are dropped until autoFocusAndPreviewCallback clears this
	 * flag, and nothing sets it back to true.
	 */
	boolean first = true;
	
	public CameraManager(Context context,Handler handler) {
		mHandler = handler;
		mContext = context;
	}

	/**
	 * Sorts both size lists in place by ascending width, then walks preview sizes from widest to
	 * narrowest within mPreviewWidth. It looks for a picture size with exactly the same ratio,
	 * trying the narrowest picture at least mWidth wide first, and then the widest of the narrower
	 * ones. The chosen picture size is applied through setPicSize and the preview size is
	 * returned; null means no ratio matched. Example: previews {640x480, 1280x720} and pictures
	 * {1920x1080} give picture 1920x1080 and preview 1280x720.
	 */
	private Size getPictureSizeForPreviewSize(){
		Camera.Parameters params = mCamera.getParameters();
		List<Size> sizes = params.getSupportedPreviewSizes();
		List<Size> picSizes = params.getSupportedPictureSizes();
		List<Size> fitSizes = new ArrayList<Size>();
		List<Size> xfitSizes = new ArrayList<Size>();
		// Bubble sort: after each outer pass the widest remaining entry sits at the end; j+1 stays
		// below i, so it never goes past the last index.
		for(int i=picSizes.size();i>=0;i--){
			for(int j=0;j<i-1;j++){
				if(picSizes.get(j).width>picSizes.get(j+1).width){
					Size size2 = picSizes.get(j+1);
					picSizes.set(j+1, picSizes.get(j));
					picSizes.set(j,size2);
				}
			}
		}
		for (int i = 0; i < picSizes.size(); i++) {//最高清晰图
			if(picSizes.get(i).width>=mWidth){
				fitSizes.add(picSizes.get(i));
			}else {
				xfitSizes.add(picSizes.get(i));
			}
		}
		for(int i=sizes.size();i>=0;i--){
			for(int j=0;j<i-1;j++){
				if(sizes.get(j).width>sizes.get(j+1).width){
					Size size2 = sizes.get(j+1);
					sizes.set(j+1, sizes.get(j));
					sizes.set(j,size2);
				}
			}
		}
		for(int i=(sizes.size()-1);i>=0;i--){
			if(sizes.get(i).width<=mPreviewWidth){
				for(int j=0;j<fitSizes.size();j++){
					// Ratios are compared as doubles: 1280/720 matches 1920/1080, 640/480 does not.
					if((double) sizes.get(i).width/sizes.get(i).height == 
							(double) fitSizes.get(j).width/fitSizes.get(j).height){
						setPicSize(fitSizes.get(j));//最高清晰
						return sizes.get(i);
					}
				}
			}
		}
		for(int i=(sizes.size()-1);i>=0;i--){
			if(sizes.get(i).width<=mPreviewWidth){
				for(int j=xfitSizes.size()-1;j>=0;j--){//宽度比例相同的为PictureSize
					if((double) sizes.get(i).width/sizes.get(i).height == 
							(double) xfitSizes.get(j).width/xfitSizes.get(j).height){
						setPicSize(xfitSizes.get(j));
						return sizes.get(i);
					}
				}
			}
		}
	
		return null;
	}
	
	
	/**
	 * Falls back to setPicSize(null) when no ratio match exists. If the display is no wider than
	 * mPreviewWidth, ties on width go to the later entry, and when no size fits, index 0 is
	 * returned. A wider display instead raises mPreviewWidth and returns null, so setPreviewSize
	 * uses the display dimensions.
	 */
	private Size getPreviewSizes() {
		Camera.Size size = null;
			size = getPictureSizeForPreviewSize();
			if(size!=null){
				return size;
			}else {
				//未找到合适的照片尺寸时，按照camera提供的预览尺寸，取不大于mPreviewWidth的最大值。
				setPicSize(null);
				Camera.Parameters params = mCamera.getParameters();
				List<Size> sizes = params.getSupportedPreviewSizes();
				if (sizes != null) {
					Display display = ((WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
					int width12 = display.getWidth();
					if(width12<=mPreviewWidth){
						int j = 0;
						int saveW = 0;
						for (int i = 0; i < sizes.size(); i++) {
							if (sizes.get(i).width <= mPreviewWidth && sizes.get(i).width>=saveW) {
								j = i;
								saveW = sizes.get(i).width;
							}
						} 
						Size s = sizes.get(j);
						return s;
					}else {
						mPreviewWidth = width12;
					}
					
				}
				return size;
			}
		
	}

	/**
	 * 获取相机支持的所有对焦模式
	 */
	private List<String> getSupportedFocusModes() {
		// Logs each supported mode; returns null when no camera is open.
		if (mCamera != null) {
			List<String> list = mCamera.getParameters().getSupportedFocusModes();
			for (String s : list) {
				Log.d("path", "------SupportedFocusModes----------->>" + s);
			}
			return list;
		}
		return null;
	}


	private void setPreviewOrientation() {
		throw new Error("Unresolved compilation problem: \n\tBuild cannot be resolved to a variable\n");
	}
	
	 private void setWhiteBalanceAuto() {
		if (mCamera != null){
			Camera.Parameters params = mCamera.getParameters();
			params.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
			try{
				mCamera.setParameters(params);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Clearing first before registering lets the one frame delivered by this one-shot callback
	 * reach the Handler.
	 */
	public void autoFocusAndPreviewCallback() { 
		if(mCamera != null){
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
	 * Any exception is swallowed, including the one thrown when no camera is open; the callback
	 * only logs the result.
	 */
	public void autoFoucs(){
		try{
			mCamera.autoFocus(autoFocusCallback);
		}catch(Exception e){

		}
	}
	
	private AutoFocusCallback autoFocusCallback = new AutoFocusCallback() {

		@Override
		public void onAutoFocus(boolean success, Camera camera) {
			Log.d("cc_camera", "---autoFoucs-------------->>"+success );
		}
	};
	
	public boolean cameraOpened(){
		return mCamera!=null;
	}
	
	/**
	 * Stops the preview before release; nulling the field lets cameraOpened report false and
	 * openCamera open a new instance.
	 */
	public void closeCamera() {
		if (mCamera != null) {
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
		}
	}

	/**
	 * Opens the camera if none is open and leaves it open. Returns true only when the mode was set
	 * and not already off, and reads back as off after the change. A flash that is already off
	 * returns false.
	 */
	public boolean closeFlashlight(){
		boolean isClosed = false;
		if (mCamera == null) {
			mCamera = Camera.open();
		}
		Camera.Parameters params = mCamera.getParameters();
		if(params.getFlashMode() != null && !params.getFlashMode().equalsIgnoreCase(Camera.Parameters.FLASH_MODE_OFF)){
			params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			try{
			mCamera.setParameters(params);
			}catch(Exception e){}
			if(mCamera.getParameters().getFlashMode().equalsIgnoreCase(Camera.Parameters.FLASH_MODE_OFF)){
				isClosed = true;
			}else {
				isClosed = false;
			}
		}
		return isClosed;
	}
	
	
	/**
	 * Only exact ratio equality counts. With swaped, areas of 100,000,000 or more can never be
	 * chosen. Returns null when no size matches.
	 */
	public Size getOptimalPictureSize(List<Camera.Size> picSizes,double aspect,boolean swaped) {
		double targetRatio = aspect; // 获取长宽比值
		Camera.Size optimalPictureSize = null; // 最优尺寸
		int minPictureSize =  100000000;
		int maxPictureSize = 0;
		if (picSizes == null)
			return null;

		for (Camera.Size size : picSizes) {
			Log.d("cc_camera", size.width+"<-------getOptimalPictureSize---------->"+swaped);
			double ratio = (double) size.width / size.height;
			if (ratio == targetRatio) {
				// swaped 时取面积最小的尺寸，否则取面积最大的尺寸
				if (swaped) {
					if (size.width * size.height < minPictureSize) {
						minPictureSize = size.width * size.height;
						optimalPictureSize = size;
					}
				} else if (size.width * size.height > maxPictureSize) {
					maxPictureSize = size.width * size.height;
					optimalPictureSize = size;
				}
			}

		}
		return optimalPictureSize;
	}
	
	
	/**
	 * 寻找最合适的尺寸
	 * @param sizes list中包含了系统支持的尺寸
	 * @param targetRatio 目标宽高比
	 */
	public  Camera.Size getOptimalPreviewSize(Activity activity,List<Camera.Size> sizes, double targetRatio) {
		// Sizes whose ratio differs by more than this are skipped in the first pass.
		final double ASPECT_TOLERANCE = 0.001;
		if (sizes == null)
			return null;

		Camera.Size optimalSize = null;
		double minDiff = Double.MAX_VALUE;

		Display display = activity.getWindowManager().getDefaultDisplay();
		// Matches against the shorter display side. Example: a 1080x1920 display gives 1080, so
		// with target 16/9 a 1920x1080 size wins with difference 0.
		int targetHeight = Math.min(display.getHeight(), display.getWidth());

		if (targetHeight <= 0) {
			targetHeight = display.getHeight();
		}

		// Try to find an size match aspect ratio and size
		for (Camera.Size size : sizes) {
			double ratio = (double) size.width / size.height;
			if (Math.abs(ratio - targetRatio ) > ASPECT_TOLERANCE) continue;

			if (Math.abs(size.height - targetHeight) < minDiff) {
				optimalSize = size;
				minDiff = Math.abs(size.height - targetHeight);
			}
		}
		
		// Cannot find the one match the aspect ratio, ignore 
		// the requirement
		if(optimalSize == null){
			Log.w("cc_camera", "No preview size match the aspect ratio");
			minDiff = Double.MAX_VALUE;
			for (Camera.Size size : sizes) {
				if (Math.abs(size.height - targetHeight) < minDiff) {
					optimalSize = size;
					minDiff = Math.abs(size.height - targetHeight);
				}
			}
		}
		return optimalSize;
	}
	

	public  Camera.Size getPicSize() {
		if (mCamera != null) {
			return mCamera.getParameters().getPictureSize();
		} else {
			return null;
		}
	}
	
	
	
	/**
	 * Returns 0 when no camera is open, as getPreviewWidth does.
	 */
	public  int getPreviewHeight() {
		if (mCamera != null) {
			return mCamera.getParameters().getPreviewSize().height;
		}
		return 0;
	}



	public  int getPreviewWidth() {
		if (mCamera != null) {
			return mCamera.getParameters().getPreviewSize().width;
		}
		return 0;
	}

	
    /**
     * Needs an open camera. Example: preview 1280x720 and picture 2560x1440 give scale 2, so a
     * preview-space left of 200 becomes 400.
     */
    public  Rect getRectByPhoto(Rect rect){   	
        Rect rectTemp = getViewfinder(rect);
		float pWidth = mCamera.getParameters().getPreviewSize().width;
		float pHeight = mCamera.getParameters().getPreviewSize().height;
		
		float picWidth = mCamera.getParameters().getPictureSize().width;
		float picHeight = mCamera.getParameters().getPictureSize().height;
		
		float scaleW = picWidth/pWidth;
		float scaleH = picHeight/pHeight;
       
        Rect rectFinder = new Rect(rectTemp);
        Log.d("ocr",rectFinder.left+"<-----1--->"+rectFinder.right+"<----->"+rectFinder.top+"<------------>"+rectFinder.bottom);
        rectFinder.left = (int)(rectTemp.left*scaleW);
        rectFinder.right = (int)(rectTemp.right*scaleW);
        rectFinder.top = (int)(rectTemp.top*scaleH);
        rectFinder.bottom = (int)(rectTemp.bottom*scaleH);
        Log.d("ocr",rectFinder.left+"<-----2--->"+rectFinder.right+"<----->"+rectFinder.top+"<------------>"+rectFinder.bottom);
        return rectFinder;
    }
	

	public List<Size> getSupportedPreviewSizes() {
		if (mCamera != null) {
			return mCamera.getParameters().getSupportedPreviewSizes();
		}
		return null;
	}

	/**
	 * Scales a screen rectangle into preview coordinates and truncates each edge by the int cast.
	 * Example: display 1920x1080 and preview 1280x720 give scale 0.667, so left 300 becomes 200.
	 */
	public Rect getViewfinder(Rect rect){
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        float width = display.getWidth(); 
        float height = display.getHeight();
    	
        int pWidth = mCamera.getParameters().getPreviewSize().width;
        int pHeight = mCamera.getParameters().getPreviewSize().height;
        
        float scaleWidth = pWidth/width;
        float scaleHeight = pHeight/height;
        
        Rect rectFinder = new Rect(rect);
        rectFinder.left = (int)(rect.left*scaleWidth);
        rectFinder.right = (int)(rect.right*scaleWidth);
        rectFinder.top = (int)(rect.top*scaleHeight);
        rectFinder.bottom = (int)(rect.bottom*scaleHeight);
        return  rectFinder;
	}
	
	
    /**
     * Starts the preview; failures are ignored, so the caller gets no signal.
     */
    public void initDisplay(){
    	if(mCamera != null){
    		try{
    			mCamera.startPreview();
    		}catch(Exception e){
    			
    		}
    	}
    }
    
    /**
     * Beyond answering the question, this switches the camera to auto focus whenever that mode is
     * supported.
     */
    public boolean isSupportAutoFocus() {
		List<String> list = getSupportedFocusModes();
		if (list == null) {
			return false;
		}
		for (String s : list) {
			if (Camera.Parameters.FOCUS_MODE_AUTO.equals(s)) {
				setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
				return true;
			}
		}
		return false;
	}

    /**
     * Posts every delivered frame's data once first is false.
     */
    private  PreviewCallback previewCallback = new PreviewCallback() {

		@Override
		public void onPreviewFrame(byte[] data, Camera camera) {
			if(!first){
				Message  msg = mHandler.obtainMessage();
				msg.what = 200; 
				msg.obj = data;
				mHandler.sendMessage(msg);
			}
		}
	};

	/**
	 * Callback used by requestFoucs; it only logs.
	 */
	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		Log.d("cc_camera", "--onAutoFocus------>>>"+success);
	}
	 
	
	/**
	 * Opens only when InitialEnv.getInitRes() is true. While first is still true, the frame from
	 * this one-shot registration is dropped.
	 */
	public void openCamera() {
		if(InitialEnv.getInitRes()){
			if (mCamera == null) {
				mCamera = Camera.open();
				
				try{
					mCamera.setOneShotPreviewCallback(previewCallback);
				}catch(Exception e){}
			}
		}else {
			Toast.makeText(mContext, "初始化失败！", Toast.LENGTH_SHORT).show();;
		}
		
	}
	
	/**
	 * Always releases any open camera first, so the surface and auto white balance apply to a
	 * fresh instance. The preview is not started here; initDisplay does that.
	 */
	public void openCamera(SurfaceHolder holder) throws IOException {
		if(InitialEnv.getInitRes()){
			closeCamera();
			if (mCamera == null) {
				mCamera = Camera.open();
				
			}
			mCamera.setPreviewDisplay(holder);
			setWhiteBalanceAuto();
		}else {
			Toast.makeText(mContext, "初始化失败！", Toast.LENGTH_SHORT).show();;
		}
		
	}
	
	/**
	 * Returns false when the device lists no flash modes, or when torch was already on. Otherwise
	 * returns true only if torch reads back after setParameters.
	 */
	public boolean openFlashlight(){
		boolean isOpen = false;
		if (mCamera == null) {
			mCamera = Camera.open();
		}
		Camera.Parameters params = mCamera.getParameters();
		if (params.getSupportedFlashModes() == null) {
			return isOpen; // 只有一个普通的数码相机不理他
		} else {
			if (!params.getFlashMode()
					.equalsIgnoreCase(Camera.Parameters.FLASH_MODE_TORCH)) {
				
				params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
				try{
				mCamera.setParameters(params);
				}catch(Exception e){}
				if(mCamera.getParameters().getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH)){
					isOpen = true;
				}else {
					isOpen = false;
				}
			}
		}
		return isOpen;
	}
	
	/**
	 * Stops frames without releasing, so initDisplay can resume on the same instance.
	 */
	public void pauseDisplay(){
		if(mCamera != null){
			mCamera.stopPreview();
		}
	}
	
	public void requestFoucs(){
		if(mCamera != null){
			mCamera.autoFocus(this);
		}
	}
	
	/**
	 * An unsupported mode makes setParameters throw, and that exception is swallowed.
	 */
	public void setCameraFlashModel(String mode) {
		if (mCamera != null) {
			Camera.Parameters parameters = mCamera.getParameters();
			parameters.setFlashMode(mode);
			try{
				mCamera.setParameters(parameters);
			}catch (Exception e) {
			}
		}
	}
	
	/**
	 * Looks the method up by reflection. If it is missing or the call fails, the exception is
	 * swallowed and orientation stays unchanged.
	 */
	protected void setDisplayOrientation(Camera camera, int angle){
        Method downPolymorphic;
        try
        {
            downPolymorphic = camera.getClass().getMethod("setDisplayOrientation", new Class[] { int.class }); 
            if (downPolymorphic != null)
                downPolymorphic.invoke(camera, new Object[] { angle });
        }
        catch (Exception e1)
        {
        }
    }
	
	/**
	 * 设置相机聚焦模式
	 * @param mode
	 */
	public void setFocusMode(String mode) {
		if (mCamera != null) {
			try{
				Camera.Parameters parameters = mCamera.getParameters();
				parameters.setFocusMode(mode);
				mCamera.setParameters(parameters);
			}catch(Exception e){}
		}
	}
	
	/**
	 * Sets JPEG format and quality 100 either way. Unlike the other setters, setParameters here is
	 * not wrapped, so its exceptions reach the caller.
	 */
	public void setPicSize(Size size) {
		if (mCamera != null) {
			Camera.Parameters parameters = mCamera.getParameters();
			parameters.setPictureFormat(ImageFormat.JPEG);
			List<Size> picSize = parameters.getSupportedPictureSizes();
			if(size!=null){
					parameters.setPictureSize(size.width, size.height);
					//照片质量
					parameters.setJpegQuality(100);
					mCamera.setParameters(parameters);
					Log.d("cc_camera", size.width+"<--w-optimalPicSize---h---->"+size.height);
			} else {//默认取宽度不小于mWidth的最小尺寸
					// Keeps the narrowest width in the range from mWidth to 3000, with ties going
					// to the later entry; if none qualifies, index 0 is used. Example: widths
					// 1280, 1600, 2048, 4000 give 1600.
					int j = 0;
					int minSize = 3000;//宽度上限3000
					for (int i = 0; i < picSize.size(); i++) {
							if (picSize.get(i).width >= mWidth && picSize.get(i).width <=minSize) {
							j = i;
							minSize = picSize.get(i).width;
							}
					} 
					parameters.setPictureSize(picSize.get(j).width, picSize.get(j).height);
					parameters.setJpegQuality(100);
					mCamera.setParameters(parameters);
					Log.d("cc_camera", picSize.get(j).width+"<--w-pictureSize---h---->"+picSize.get(j).height);
			}
		}
	}
	


	public void setPreviewDisplay(SurfaceHolder holder) {
		if(mCamera != null){
			try {
				mCamera.setPreviewDisplay(holder);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void setPreviewSize() {
		if(mCamera != null){
			// getPreviewSizes may already have written a picture size through setPicSize, so
			// parameters are fetched only afterwards. Fetching them earlier would overwrite that
			// picture size with the old one.
			Camera.Size st = getPreviewSizes();
			Camera.Parameters params = mCamera.getParameters();
			if(st!=null){
				Log.d("cc_camera", st.width + "<-------setPreviewSize--------->"+st.height);
				params.setPreviewSize(st.width,st.height);
			} else {
				WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
				Display display = wm.getDefaultDisplay();
				int width = display.getWidth();
				int height = display.getHeight();
				params.setPreviewSize(width,height);
			}
			try{
				mCamera.setParameters(params);
			}catch(Exception e){}
		}
	}
	
	
	/**
	 * Applies the given size directly; failures, including no open camera, are swallowed.
	 */
	public void setPreviewSize(int width,int height) {
	
		try{
			Camera.Parameters params = mCamera.getParameters();
			params.setPreviewSize(width,height);
			mCamera.setParameters(params);
		}catch(Exception e){
			
		}
	
	}


}
