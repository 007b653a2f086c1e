/*
 * Shows captchaPopup, the capture-method choice, over the host's contentView.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.Gravity;
import android.view.View;

/** 显示选择证件采集方式的弹框 */
class ShowPopupClickListener5 implements View.OnClickListener {
	/** 关联交易类的宿主 */
	final RegisteresclActivity activity ;

	/**
	 * 构造函数
	 * @param activity 关联交易类的宿主
	 */
	ShowPopupClickListener5(RegisteresclActivity activity) {
		this.activity = activity;
	}

	/**
	 * Gravity.CENTER with zero offsets places the popup in the middle of the window that holds
	 * contentView.
	 */
	@Override
	public void onClick(View v) {
		// 显示选择证件采集方式的弹框
		activity.captchaPopup.showAtLocation(activity.contentView,
				Gravity.CENTER, 0, 0);
	}

}
