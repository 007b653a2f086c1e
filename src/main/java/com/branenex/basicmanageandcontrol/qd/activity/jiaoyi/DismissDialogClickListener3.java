/*
 * Closes the host's confirmPopup on tap and does nothing else, so deleteAttachment is not called.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

/** 监听点击事件，关闭确认弹框 */
class DismissDialogClickListener3 implements View.OnClickListener{
	/** 关联交易类的宿主 */
	final RegisteresclActivity activity;
	
	/**
	 * 构造函数
	 * @param activity 交易类的宿主
	 */
	DismissDialogClickListener3(RegisteresclActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 关闭确认弹框
		activity.confirmPopup.dismiss();
	}

}
