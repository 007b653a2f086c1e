/*
 * Vertical LinearLayout that draws a ripple over the clickable touchable under a touch, clipped to
 * that view's bounds. It delays the release event until the ripple completes. On down,
 * findTouchedView picks the target, the touch point and maxRadius are recorded, and dispatchDraw
 * grows the circle in 30 ms frames. On up, the event is parked in this instance's
 * TouchReplayRunnable, which dispatches it to the target once the radius reaches its maximum. Down
 * and move events still pass through the layout's normal dispatch.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 带有水波纹效果的控件，他里面的控件自身带有这一效果
 */
public class WaveView extends LinearLayout {

    // 画笔
    private Paint ripplePaint, fadePaint;
    // 触摸点
    private float[] touchPoint;
    // 当前半径
    private float  currentRadius;
    // 最大半径
    private float maxRadius;
    // 过程数，水波效果过渡
    private float radiusSteps = 10;
    // 重放触摸事件的Runnable
    private TouchReplayRunnable replayTask;

    // 保存碰到的View
    private View touchedView;

    public WaveView(Context context, AttributeSet attrs) {
        // Delegates with defStyleAttr 0, so init runs once per instance whichever constructor is
        // used.
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Returns the first clickable entry of parent's touchables whose screen rectangle contains the
     * raw point. If none matches, it falls back to this layout.
     */
    public View findTouchedView(float x, float y, View parent){
        View touched = this;
        for(View sun:parent.getTouchables()){
            boolean contains = getScreenRect(sun).contains(x, y);
            if(contains && sun.isClickable()){
                touched = sun;
                break;
            }
        }
        return touched;
    }

    /**
     * 获得View在屏幕中的坐标
     */
    public RectF getScreenRect(View view){
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        int left = loc[0];
        int top = loc[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        return new RectF(left, top, right, bottom);
    }

    /**
     * Shifts only top and bottom by this layout's screen y; left and right keep the values from
     * getScreenRect.
     */
    public RectF getRelativeRect(View view){
        RectF rect = getScreenRect(view);
        int[] loc = new int[2];
        getLocationOnScreen(loc);
        rect.top -= loc[1];
        rect.bottom -= loc[1];
        return rect;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // touchedView stays null until the first down, so nothing is drawn over the children
        // before that.
        if(touchedView != null){
            RectF rect = getRelativeRect(touchedView);
            canvas.save();
            // Clipping to the target's rectangle keeps the circle inside the touched child even
            // when the radius would reach past it.
            canvas.clipRect(rect);
            // The radius grows by maxRadius/10 per frame. For example, maxRadius 150 goes 15, 30,
            // … 150, and the frame after that posts the replay.
            if(currentRadius < maxRadius){
                currentRadius = currentRadius + maxRadius/radiusSteps;
                canvas.drawCircle(touchPoint[0], touchPoint[1], currentRadius, ripplePaint);
                postInvalidateDelayed(30);
            }else{
                canvas.drawCircle(touchPoint[0], touchPoint[1], maxRadius, fadePaint);
                // This post can repeat on later draws; run delivers a held event only once because
                // it clears pendingEvent afterwards.
                post(replayTask);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        switch (me.getAction()){
            case MotionEvent.ACTION_DOWN:
                touchedView = null;
                currentRadius = 0;
                float x = me.getRawX();
                float y = me.getRawY();
                touchedView = findTouchedView(x, y, this);
                if(touchedView != null){
                    RectF rect = getScreenRect(touchedView);
                    touchPoint = toLocalPoint(x, y);
                    float ltr = touchPoint[0] - rect.left;
                    float rtl = rect.right - touchPoint[0];
                    float ttb = touchPoint[1] - rect.top;
                    float btt = rect.bottom - touchPoint[1];
                    // maxRadius is the largest of the four edge differences, for example 12, 88, 5
                    // and 40 give 88.
                    maxRadius = Math.max(Math.max(Math.max(ltr, rtl), ttb), btt);
                    postInvalidateDelayed(30);
                }
                break;
            case MotionEvent.ACTION_UP:
                // The up event is held and consumed here, and only replayed to the touched view
                // once the ripple finishes; if it has finished already, the replay is posted now.
                replayTask.pendingEvent = me;
                if(currentRadius >= maxRadius){
                    post(replayTask);
                }
                return true;

        }
        // Every action except up reaches the layout's normal dispatch, so children still see down
        // and move.
        return super.dispatchTouchEvent(me);
    }

    public float[] toLocalPoint(float x, float y){
        int[] loc = new int[2];
        getLocationOnScreen(loc);
        float[] local = new float[2];
        local[0] = x;
        local[1] = y-loc[1];
        return local;
    }

    class TouchReplayRunnable implements Runnable{
        private MotionEvent pendingEvent;
        @Override
        public void run() {
            // 将事件传递给真正处理的控件
            if(touchedView != null && touchedView.isClickable() && pendingEvent != null){
                touchedView.dispatchTouchEvent(pendingEvent);
                pendingEvent = null;
            }

        }
    }

    /**
     * 初始化
     */
    public void init(){
        // Runs after the superclass constructor has applied XML attributes, so the orientation is
        // vertical whatever the layout file says.
        setOrientation(LinearLayout.VERTICAL);
        ripplePaint = new Paint();
        ripplePaint.setColor(Color.parseColor("#55ffffff"));
        ripplePaint.setAntiAlias(true);

        fadePaint = new Paint();
        fadePaint.setColor(Color.parseColor("#00ffffff"));
        fadePaint.setAntiAlias(true);

        touchPoint = new float[2];
        // Each instance has its own runnable, so the up event is replayed to this view's touched child.
        replayTask = new TouchReplayRunnable();
    }
}
