/*
 * Button that draws a growing translucent circle after a touch and holds back the release event
 * until the circle reaches full size. A down event resets the radius and computes maxRadius from
 * the converted touch point and the button's screen rectangle. Each dispatchDraw then grows the
 * radius by a tenth of maxRadius and schedules another frame 30 ms later. The up event is parked
 * in this instance's TouchReplayRunnable and handed to Button's own dispatch once the growth ends,
 * so the click fires after the ripple.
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
import android.widget.Button;

/**
 * 带水波纹效果的Button
 */
public class WareButton extends Button {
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

    public WareButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WareButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * 获得View在屏幕中的坐标
     */
    public RectF getScreenRect(View view){
        // Origin comes from the on-screen location and size from the measured dimensions, so the
        // result is only meaningful once the view is measured and attached.
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        int left = loc[0];
        int top = loc[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        return new RectF(left, top, right, bottom);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        canvas.save();
        // Each frame adds maxRadius/radiusSteps. With maxRadius 200 and 10 steps the radius goes
        // 20, 40, … 200 over ten frames about 30 ms apart. The next frame takes the else branch
        // and stops scheduling redraws.
        if(currentRadius < maxRadius){
            currentRadius = currentRadius + maxRadius/radiusSteps;
            canvas.drawCircle(touchPoint[0], touchPoint[1], currentRadius, ripplePaint);
            postInvalidateDelayed(30);
        }else{
            // fadePaint has zero alpha, so this final circle leaves nothing visible.
            canvas.drawCircle(touchPoint[0], touchPoint[1], maxRadius, fadePaint);
            // The replay may be posted on several draws after the ripple ends, but run acts only
            // while pendingEvent is set.
            post(replayTask);
        }
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        switch (me.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Resetting the radius makes each new touch restart the animation from nothing.
                currentRadius = 0;
                float x = me.getRawX();
                float y = me.getRawY();
                RectF rect = getScreenRect(touchedView);
                touchPoint = toLocalPoint(x, y);
                float ltr = touchPoint[0] - rect.left;
                float rtl = rect.right - touchPoint[0];
                float ttb = touchPoint[1] - rect.top;
                float btt = rect.bottom - touchPoint[1];
                // maxRadius is the largest of the four differences; for example 30, 170, 10 and 40
                // give 170.
                maxRadius = Math.max(Math.max(Math.max(ltr, rtl), ttb), btt);
                postInvalidateDelayed(30);
                break;
            case MotionEvent.ACTION_UP:
                // ACTION_UP is stored and not passed to super; returning true consumes it until
                // the ripple ends and replays it, or posts the replay now if the ripple has ended.
                replayTask.pendingEvent = me;
                if(currentRadius >= maxRadius){
                    post(replayTask);
                }
                return true;

        }
        // Down, move and every other non-up action still reach Button's normal dispatch.
        return super.dispatchTouchEvent(me);
    }

    /**
     * Only the vertical screen offset is subtracted; x is returned exactly as passed in.
     */
    public float[] toLocalPoint(float x, float y){
        int[] loc = new int[2];
        getLocationOnScreen(loc);
        float[] local = new float[2];
        local[0] = x;
        local[1] = y-loc[1];
        return local;
    }

    /**
     * Holds the deferred up event for replay.
     */
    class TouchReplayRunnable implements Runnable{
        private MotionEvent pendingEvent;
        @Override
        public void run() {
            // 将事件传递给真正处理的控件
            if(pendingEvent != null){
                MotionEvent event = pendingEvent;
                // Clearing the field before dispatching means each stored event is replayed at
                // most once.
                pendingEvent = null;
                // Calling the superclass dispatch skips this class's override, so the replayed up
                // is not captured again.
                WareButton.super.dispatchTouchEvent(event);
            }
        }
    }

    /**
     * 初始化
     */
    public void init(){
        // Called by both constructors. ripplePaint is translucent white and fadePaint has zero
        // alpha.
        ripplePaint = new Paint();
        ripplePaint.setColor(Color.parseColor("#55ffffff"));
        ripplePaint.setAntiAlias(true);

        fadePaint = new Paint();
        fadePaint.setColor(Color.parseColor("#00ffffff"));
        fadePaint.setAntiAlias(true);

        touchPoint = new float[2];
        // Each instance has its own runnable, so the up event is replayed to this button.
        replayTask = new TouchReplayRunnable();
        // The ripple bounds always come from this button itself.
        touchedView = this;
    }
    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
    }
}
