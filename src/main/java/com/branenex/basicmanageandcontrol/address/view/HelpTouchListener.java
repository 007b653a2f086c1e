/*
 * Makes a view draggable inside HelpView's width and height while still letting a short tap act as
 * a click. Each move shifts the view by the finger's raw-coordinate change since the last event,
 * then clamps it to those bounds. On release, travel under 5 pixels on both axes since the press
 * counts as a tap and calls the view's click listener.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

/**
 * 帮助可拖动事件
 */
class HelpTouchListener implements View.OnTouchListener {
	/**
	 * downX and downY hold the last seen raw position and advance on each move. lastX and lastY
	 * keep the press position for the tap test.
	 */
	int downX;
	int downY;
	final HelpView helpView;
	int lastX;
	int lastY;

	HelpTouchListener(HelpView helpView) {
		this.helpView = helpView;
		this.lastX = 0;
		this.lastY = 0;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int action = event.getAction();
		boolean click;
		Log.i("TAG", "Touch:" + action);
		switch (action) {

		case MotionEvent.ACTION_DOWN:
			this.downX = (int) event.getRawX();
			this.downY = (int) event.getRawY();
			this.lastX = this.downX;
			this.lastY = this.downY;
			break;
		case MotionEvent.ACTION_MOVE:
			int moveX = (int) event.getRawX() - this.downX;
			int moveY = (int) event.getRawY() - this.downY;
			int left = view.getLeft() + moveX;
			int bottom = view.getBottom() + moveY;
			int right = view.getRight() + moveX;
			int top = view.getTop() + moveY;

			if (left < 0) {
				left = 0;
				right = left + view.getWidth();
			}
			if (top < 0) {
				top = 0;
				bottom = top + view.getHeight();
			}
			if (right > this.helpView.width) {
				right = this.helpView.width;
				left = right - view.getWidth();
			}
			if (bottom > this.helpView.height) {
				bottom = this.helpView.height;
				top = bottom - view.getHeight();
			}
			view.layout(left, top, right, bottom);

			this.downX = (int) event.getRawX();
			this.downY = (int) event.getRawY();
			view.postInvalidate();

			break;
		case MotionEvent.ACTION_UP:    //点击事件
			int dx = (int) event.getRawX() - this.lastX;
			int dy = (int) event.getRawY() - this.lastY;
			Log.e("devuser", dx + "-------------------" + dy);
			this.lastX = 0;
			this.lastY = 0;
			if ((Math.abs(dx) < 5) && (Math.abs(dy) < 5)) {
				view.callOnClick();
				return false;
			}
			break;
		default:
			break;
		}

		click = true;

		return click;
	}
}
