/*
 * An ImageView that draws its bitmap through a matrix so it can be zoomed, panned, flung and
 * centred. The drawn matrix is baseMatrix followed by suppMatrix. Zooming and moving change only
 * suppMatrix and then push the combination with setImageMatrix. zoomTo clamps the scale to
 * minScale..maxScale, scales about a point and recentres. ZoomRunnable and FlingRunnable animate
 * zoomTo and translate by reposting themselves on mHandler. Screen size comes from PictureList's
 * static screenWidth and screenHeight.
 */
package com.branenex.basicmanageandcontrol.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageView;

public class ZoomImageView2 extends ImageView {

    protected Matrix baseMatrix = new Matrix();//基础图片的Matrix
    
    protected Matrix suppMatrix = new Matrix();//缩放放大的Matrix

	/**
	 * Recomputed on every matrix read as half the screen width over the image width.
	 */
	float minScale;//最小的放大倍数
    
    //根据baseMatrix和suppMatrix算出的Matrix
    private final Matrix displayMatrix = new Matrix();
    //矩阵中值  
    private final float[] matrixValues = new float[9];
    
    protected Bitmap bitmap = null;
    
    //图片宽高
    private int imageWidth;
    private int imageHeight;
    
    //定义缩放比例
    private float scaleRate;

    //用于拖拽
	int dragStartX=-1;
	int dragStartY=-1;
    
    // 最大放大的倍数
    float maxScale = 2.0f;
       
    protected Handler mHandler = new Handler();
    
    /**
     * FlingRunnable reads and writes this to move by the per-frame difference; fling resets it.
     */
    float lastFlingDistance=0;
    
	/**
	 * Constructor
	 * 
	 * @param context
	 *            Context of the view
	 * @param _width
	 *            Image width
	 * @param _height
	 *            Image height
	 */
    public ZoomImageView2(Context context, int _width, int _height) {
		super(context);
		
		this.imageWidth = _width;
		this.imageHeight = _height;	
		
		init();
		// At this point suppMatrix is the identity, so the image is centred at scale 1 against the
		// screen size.
		fitToScreen();
	}

    private void init(){
        setScaleType(ScaleType.MATRIX);
    }
    
    /**指定进入图片浏览时图片显示的大小
     */
    private void initScaleRate(){
    	// Fits the whole image: a 1080x1920 screen and a 2160x1440 image give min(0.5, 1.33) =
    	// 0.5.
    	scaleRate = Math.min(PictureList.screenWidth/(float)imageWidth, PictureList.screenHeight/(float)imageHeight);
    }
    
	protected float getMatrixScale(Matrix matrix) {
		// Index 0 is the horizontal scale, which equals the zoom while the matrix is only scaled
		// and translated, as here.
		return getMatrixValue(matrix, 0);
	}

	protected float getMatrixValue(Matrix matrix, int valueIndex) {
		matrix.getValues(matrixValues);

		// This side effect keeps minScale current; the constructor's fitToScreen reads the scale,
		// so minScale is set before any zoomTo. Example: screen 1080, image 2160 gives 0.25.
		minScale = PictureList.screenWidth / 2F / imageWidth;
		
		return matrixValues[valueIndex];
	}
	
	protected void animateZoom(float scale, float x, float y, float durationMs) {
		// Turned into a rate per millisecond: from 1.0 to 2.0 over 200 ms gives 0.005.
		float deltaScale = scale - getScale();
		deltaScale /= durationMs;
				
		float startScale = getScale();
		long startMS = System.currentTimeMillis();
				
				mHandler.post(new ZoomRunnable(this, durationMs, startMS, startScale,
						deltaScale, x, y));
			}
	
	protected void zoomTo(float scale, float centerX, float centerY) {
		
		if (scale > maxScale) {
			scale = maxScale;
		}else if (scale < minScale) {
			scale = minScale;
		}
		
		float zoomFactor;
		// Ratio of target to current: at 0.5 going to 1.0 the matrix is scaled by a further 2.
		zoomFactor = scale / getScale();

		suppMatrix.postScale(zoomFactor, zoomFactor, centerX, centerY);
		setImageMatrix(getImageViewMatrix());
		// Recentres after each zoom so a zoom about an off-centre point does not leave gaps at the
		// edges.
		centerImage(true, true);
	}
	
	//使图片居中显示
	protected void centerImage(boolean horizontal, boolean vertical) {
		if (bitmap == null) {
			return;
		}

		float deltaX = 0;
		float deltaY = 0;

		Matrix m = getImageViewMatrix();
		RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
		// Maps the bitmap bounds to where they are drawn in view coordinates.
		m.mapRect(rect);

		float height = rect.height();
		float width = rect.width();

		if (vertical) {

			// 如果高度小于视图，则垂直居中
			int screenHeight = getHeight();
			// Smaller than the view: centre it, e.g. view 1000 high, image 600 high at top 100
			// gives deltaY 100. Otherwise pull a gapped edge back to the view's edge.
			if (height < screenHeight) {
				deltaY = (screenHeight - height) / 2 - rect.top;
			}else if (rect.top > 0) {
				deltaY = -rect.top;
			}else if ( rect.bottom < getHeight()) {
				deltaY = getHeight() - rect.bottom;
			}
		}

		if (horizontal) {
			int screenWidth = getWidth();
			if (width < screenWidth) {
				deltaX = (screenWidth - width) / 2 - rect.left;
			}
			else if (rect.left > 0) {
				deltaX = -rect.left;
			}
			else if (rect.right < screenWidth ) {
				deltaX = screenWidth - rect.right;
			}
		}

		translate(deltaX, deltaY);	// 移动图片放到视图中间
		setImageMatrix(getImageViewMatrix());
	}	


	/** 移动图片
	 * @param deltaX
	 * @param deltaY
	 */
	public void translate(float deltaX, float deltaY) {
		suppMatrix.postTranslate(deltaX, deltaY);
		setImageMatrix(getImageViewMatrix());
	}
	
	protected void fling(float distance, float durationMs) {
		// Reset so the first frame's distance is measured from zero.
		lastFlingDistance=0;
		long startMS = System.currentTimeMillis();
		
		// Constant speed: 300 pixels over 300 ms is 1 pixel per ms.
		mHandler.post(new FlingRunnable(this,durationMs,startMS,distance/durationMs));
	}



	public int getImageHeight() {
		return imageHeight;
	}

	protected Matrix getImageViewMatrix() {
		displayMatrix.set(baseMatrix);
		displayMatrix.postConcat(suppMatrix);
		return displayMatrix;
	}

	public int getImageWidth() {
		return imageWidth;
	}
	
	protected float getScale() {
		return getMatrixScale(suppMatrix);
	}

	/**
	 * 获取图片进入浏览界面时的缩放比例
	 * @return 返回初始的缩放比例
	 */
	public float getScaleRate() {
		return scaleRate;
	}
	
	/**
	 * 图片小于屏幕时将其移动到屏幕中间
	 */
	public void fitToScreen() {
		// Uses the screen size, not the view size. Example: screen 1080, image 540 at scale 1
		// gives deltaWidth 540 and a shift of 270. The shift adds to the current translation
		// rather than replacing it.
		float deltaWidth = PictureList.screenWidth - imageWidth * getScale();
		float deltaHeight = PictureList.screenHeight - imageHeight * getScale();
		
		float deltaX = 0;
		float deltaY = 0;
		
		if(deltaWidth>0){
			deltaX = deltaWidth/2;
		}else {
			deltaX = 0;
		}
		
		if(deltaHeight>0){
			deltaY = deltaHeight/2;
		}else {
			deltaY = 0;
		}
		
		translate(deltaX,deltaY);
		setImageMatrix(getImageViewMatrix());
	}
	
	protected void zoomToCenter(float scale) {
		zoomTo(scale, getWidth() / 2F, getHeight() / 2F);
	}

    //图片放大时按返回键恢复到原始比例
    @Override
	public boolean onKeyDown(int keyCode,KeyEvent event) {
		boolean handled = false;
		// Tracking the first press lets onKeyUp tell a complete Back press from a cancelled one.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			event.startTracking();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		
		return handled;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean handled = false;
			// Back only zooms back to 1 when the image is enlarged; otherwise the normal Back
			// handling runs.
			if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking()
					&& !event.isCanceled() && getScale() > 1.0f) {
				zoomToCenter(1.0f);
				handled = true;
			}else {
				handled = super.onKeyUp(keyCode, event);
			}
		
		return handled;
	}

	@Override
	public void setImageBitmap(Bitmap _bitmap) {
		super.setImageBitmap(_bitmap);
		// Kept for centerImage, which does nothing while this is null.
		bitmap = _bitmap;

		//初始化缩放比例并缩小相应倍数
		initScaleRate();
		// Shrinks or grows the new image to fit, about the screen centre, before centring it with
		// fitToScreen.
		zoomTo(scaleRate, PictureList.screenWidth / 2F, PictureList.screenHeight / 2F);
		
		fitToScreen();
	}

	public void setImageHeight(int imageHeight) {
		this.imageHeight = imageHeight;
	}

	public void setImageWidth(int imageWidth) {
		this.imageWidth = imageWidth;
	}

	
}
