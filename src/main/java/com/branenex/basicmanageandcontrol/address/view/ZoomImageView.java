/*
 * View that shows a bitmap fitted to its size and lets the user drag it with one finger and
 * pinch-zoom it with two, between the fitted scale and four times that. onTouchEvent only updates
 * shared state (zoomMode, scale, pinchRatio, the focus point and the drag steps) and calls
 * invalidate. onDraw picks a drawing routine by zoomMode. Each routine rebuilds matrix and writes
 * the resulting offsets and scaled size back for the next touch event. width and height come from
 * onLayout, so drawing relies on a layout pass having happened.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ZoomImageView extends View {

    /**
     * 原始的缩放值
     */
    private float baseScale;

    /**
     * 当前控件的缩放值
     */
    private float scale;
    /**
     * 记录缩放之后图像的宽度
     */
    private float scaledWidth;
    /**
     * 记录缩放之后图像的高度
     */
    private float scaledHeight;

    /**
     * 待展示的图片
     */
    private Bitmap bitmap;
    /**
     * 记录上一次触摸事件的横坐标
     */
    private float lastTouchX = -1;

    /**
     * 记录上一次触摸事件的纵坐标
     */
    private float lastTouchY = -1;

    /**
     * 记录上一次多指触摸时的距离
     */
    private double lastPinchDistance;

    // 1: 适应View大小, 2: 放大, 3: 缩小, 4: 拖动
    private int zoomMode = 1;
    /**
     * Mode values used in onDraw's cases; mode 1 (fit) has no named field and is only ever
     * zoomMode's initial value.
     */
    private int ZONE_AMPLIFY = 2;
    private int ZONE_REDUCE = 3;
    private int SLIDE = 4;

    /**
     * 记录当前操作的缩放中心点
     */
    private float focusX;

    /**
     * 记录当前操作的缩放中心点
     */
    private float focusY;

    /**
     * 记录缩放时背景图像在X轴上的偏移值
     */
    private float offsetX;

    /**
     * 记录缩放时背景图像在Y轴上的偏移值
     */
    private float offsetY;

    /**
     * Reused for every draw; each routine resets it before building a new transform.
     */
    private Matrix matrix = new Matrix();

    /**
     * Per-event drag step in pixels, already limited by onTouchEvent, which drawDragged adds to
     * the offsets.
     */
    private float dragDx;

    private float dragDy;

    /**
     * Ratio of the new finger distance to the previous one for the last applied pinch step;
     * drawFitCentered uses it to move the offsets about the focus point.
     */
    private float pinchRatio;

    /**
     * View size, captured in onLayout only when the bounds changed; zero until the first layout.
     */
    private int width;

    private int height;
    public ZoomImageView(Context context, AttributeSet set){
        super(context, set);
    }

    /**
     * 手动缩放后的图片状态
     */
    private void drawFitCentered(Canvas canvas) {
        matrix.reset();
        matrix.postScale(scale, scale);
        // New displayed size. scaledWidth and scaledHeight still hold the size from before this
        // step, so the centring tests below use the old size.
        float tmpWidth = bitmap.getWidth() * scale;
        float tmpHeight = bitmap.getHeight() * scale;
        float translateX;
        if (scaledWidth < width) {
            // An image narrower than the view is centred; width 1080 and tmpWidth 800 give
            // translateX 140.
            translateX = (width - tmpWidth) / 2f;
        } else {
            // Scales the left edge about focusX: offsetX -100, focusX 500 and pinchRatio 1.2 give
            // -120 + 500 × (-0.2) = -220. This keeps the point under the fingers roughly in place.
            translateX = offsetX * pinchRatio + focusX * (1 - pinchRatio);
            // Limits the move so no gap opens: the left edge may not pass 0, and the right edge
            // (translateX + tmpWidth) may not come inside width.
            if (translateX > 0) {
                translateX = 0;
            } else if (width - translateX > tmpWidth) {
                translateX = width - tmpWidth;
            }
        }
        float translateY;
        if (scaledHeight < height) {
            translateY = (height - tmpHeight) / 2f;
        } else {
            translateY = offsetY * pinchRatio + focusY * (1 - pinchRatio);
            if (translateY > 0) {
                translateY = 0;
            } else if (height - translateY > tmpHeight) {
                translateY = height - tmpHeight;
            }
        }
        matrix.postTranslate(translateX, translateY);
        // Saved for the next draw and for the drag limits checked in onTouchEvent.
        offsetX = translateX;
        offsetY = translateY;
        scaledWidth = tmpWidth;
        scaledHeight = tmpHeight;
        canvas.drawBitmap(bitmap, matrix, null);
    }

    /**
     * 手动拖动生成的图片状态
     */
    private void drawDragged(Canvas canvas) {
        matrix.reset();
        // Adds the current drag step to the stored offsets at the current scale; writing them back
        // lets the next step build on this one.
        float translateX = offsetX + dragDx;
        float translateY = offsetY + dragDy;

        matrix.postScale(scale, scale);

        matrix.postTranslate(translateX, translateY);
        offsetX = translateX;
        offsetY = translateY;
        canvas.drawBitmap(bitmap, matrix, null);
    }

    /**
     * 适应View的大小显示
     */
    private void drawFitted(Canvas canvas) {
        if (bitmap != null) {
            matrix.reset();
            int mBitmapWidth = bitmap.getWidth();
            int mBitmapHeight = bitmap.getHeight();
            // Only a bitmap larger than the view in either dimension is scaled down; a smaller one
            // is drawn at scale 1, centred.
            if (mBitmapWidth > width || mBitmapHeight > height) {
                // Cross-multiplied aspect test, true when the bitmap is relatively wider than the
                // view so width limits the scale. A 2000×1000 bitmap in a 1000×1000 view gives
                // ratio 0.5 and translateY (1000 - 500) / 2 = 250.
                if (mBitmapWidth * (float) height > mBitmapHeight * (float) width) {
                    float ratio = width / (mBitmapWidth * 1.0f);
                    matrix.postScale(ratio, ratio);
                    float translateY = (height - (mBitmapHeight * ratio)) / 2f;
                    matrix.postTranslate(0, translateY);
                    offsetY = translateY;
                    scale = ratio;
                    // The fitted scale becomes baseScale, the lower bound for pinch-zoom and one
                    // quarter of its upper bound.
                    baseScale = ratio;
                } else {
                    float ratio = height / (mBitmapHeight * 1.0f);
                    matrix.postScale(ratio, ratio);
                    float translateX = (width - (mBitmapWidth * ratio)) / 2f;
                    matrix.postTranslate(translateX, 0);
                    offsetX = translateX;
                    scale = ratio;
                    baseScale = ratio;
                }
                scaledWidth = mBitmapWidth * baseScale;
                scaledHeight = mBitmapHeight * baseScale;
            } else {
                float translateX = (width - bitmap.getWidth()) / 2f;
                float translateY = (height - bitmap.getHeight()) / 2f;
                matrix.postTranslate(translateX, translateY);
                offsetX = translateX;
                offsetY = translateY;
                scale = 1;
                baseScale = 1;
                scaledWidth = mBitmapWidth;
                scaledHeight = mBitmapHeight;
            }
            canvas.drawBitmap(bitmap, matrix, null);
        }
    }

    /**
     * 计算两个触摸点之间的距离
     */
    private double pointerDistance(MotionEvent event) {
        // Euclidean distance between pointers 0 and 1, for example dx 30 and dy 40 give 50. It is
        // called only when two pointers are down.
        float x = Math.abs(event.getX(0) - event.getX(1));
        float y = Math.abs(event.getY(0) - event.getY(1));
        return Math.sqrt(x * x + y * y);
    }

    /**
     * 计算两个触摸点之间的中间点
     */
    private void updateFocus(MotionEvent event) {
        float moveX1 = event.getX(0);
        float moveY1 = event.getY(0);
        float moveX2 = event.getX(1);
        float moveY2 = event.getY(1);
        // Midpoint of the two pointers; drawFitCentered scales about it.
        focusX = (moveX1 + moveX2) / 2;
        focusY = (moveY1 + moveY2) / 2;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // zoomMode starts at 1, so the first draw fits the bitmap and sets baseScale; later touch
        // events switch the mode to 2, 3 or 4.
        switch (zoomMode) {
            case 1:
                drawFitted(canvas);
            default:
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, matrix, null);
                }
                break;
            case 2:
            case 3:
                drawFitCentered(canvas);
                break;
            case 4:
                drawDragged(canvas);
                break;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The size is captured only when the bounds changed, and drawing reads these fields.
        if (changed) {
            width = getWidth();
            height = getHeight();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // At the fitted scale the parent may intercept touches; once the scale differs,
        // interception is disallowed so gestures stay with this view.
        if (baseScale == scale) {
            getParent().requestDisallowInterceptTouchEvent(false);
        } else {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Without a bitmap, every event is consumed and no state changes.
        if (bitmap == null) {
            return true;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
            // A cancel is handled like a move and applies its coordinates as one more drag or
            // pinch step.
            case MotionEvent.ACTION_CANCEL:
                if (event.getPointerCount() == 1) {
                    float x = event.getX();
                    float y = event.getY();
                    // -1 marks no previous point, so the first move of a drag gives a zero step.
                    if (lastTouchX == -1 && lastTouchY == -1) {
                        lastTouchX = x;
                        lastTouchY = y;
                    }
                    zoomMode = SLIDE;
                    dragDx = x - lastTouchX;
                    dragDy = y - lastTouchY;
                    // A step that would open a gap is dropped on that axis. With offsetX -50, a dx
                    // of 80 would move the left edge to +30, so dragDx becomes 0. A centred image
                    // narrower than the view therefore never moves horizontally.
                    if (offsetX + dragDx > 0) {
                        dragDx = 0;
                    } else if (width - (offsetX + dragDx) > scaledWidth) {
                        dragDx = 0;
                    }
                    if (offsetY + dragDy > 0) {
                        dragDy = 0;
                    } else if (height - (offsetY + dragDy) > scaledHeight) {
                        dragDy = 0;
                    }
                    invalidate();
                    lastTouchX = x;
                    lastTouchY = y;
                } else if (event.getPointerCount() == 2) {
                    updateFocus(event);
                    double distance = pointerDistance(event);
                    // A growing distance means zoom in; an equal or shrinking one means zoom out.
                    if (distance > lastPinchDistance) {
                        zoomMode = ZONE_AMPLIFY;
                    } else {
                        zoomMode = ZONE_REDUCE;
                    }
                    // A step is applied only while there is room in its direction between
                    // baseScale and four times baseScale.
                    if ((zoomMode == ZONE_AMPLIFY && scale < baseScale * 4) || (zoomMode == ZONE_REDUCE
                            && scale > baseScale)) {
                        // Fingers moving from 200 to 240 px apart give pinchRatio 1.2; at scale 1
                        // with baseScale 0.5 the new scale is 1.2, inside the cap of 2.0.
                        pinchRatio = (float) (distance / lastPinchDistance);
                        scale *= pinchRatio;

                        // An overshoot is clamped, for example 1.9 × 1.2 = 2.28 becomes 2.0 when
                        // baseScale is 0.5.
                        if (scale > baseScale * 4) {
                            scale = baseScale * 4;
                        } else if (scale < baseScale) {
                            scale = baseScale;
                        }
                        invalidate();
                        // The baseline advances only when a step is applied, so a blocked pinch
                        // keeps comparing against the older distance.
                        lastPinchDistance = distance;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Recording the distance when the second finger lands gives the first pinch move a
                // baseline.
                if (event.getPointerCount() == 2) {
                    lastPinchDistance = pointerDistance(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                lastTouchX = -1;
                lastTouchY = -1;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The count still includes the lifting finger. Resetting the anchor makes the
                // remaining finger's next move start with a zero step instead of a jump.
                if (event.getPointerCount() == 2) {
                    lastTouchX = -1;
                    lastTouchY = -1;
                }
                break;
        }
        // Always returns true so this view keeps receiving the whole gesture.
        return true;
    }
    
    /**
     * 给控件设置待展示的图片并重绘
     */
    public void setImageBitmap(Bitmap mBitmap) {
        // Stores the bitmap and schedules a redraw; onDraw then handles it according to the
        // current zoomMode.
        bitmap = mBitmap;
        invalidate();
    }
}
