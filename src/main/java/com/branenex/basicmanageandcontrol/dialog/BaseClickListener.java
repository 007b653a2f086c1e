/*
 * Abstract click listener for the dialog pickers: each click first runs the beforeClick hook,
 * which does nothing unless a subclass overrides it, and then the subclass's doClick.
 */
package com.branenex.basicmanageandcontrol.dialog;

import android.app.Activity;
import android.view.View;

/**
 * 可用于扩展的基础click监听器实现
 */
public abstract class BaseClickListener implements View.OnClickListener {
	/**
	 * 此监听器所属的Activity
	 */
	protected Activity activity;
	public BaseClickListener(Activity activity) {
		this.activity = activity;
	}
	/**
	 * 具体的关联事件实现
	 */
	protected abstract void doClick();
	/**
	 * 点击事件处理前调用
	 */
	protected void beforeClick() {}
	@Override
	public void onClick(View view) {
		beforeClick();
		doClick();
	}
}
