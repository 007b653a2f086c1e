package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

/** 关闭确认弹框并删除对应的附件 */
class DismissAndSelectClickListener implements View.OnClickListener {
	/** 关联当前交易操作的Activity类 */
	final RegisteresclActivity activity ;
	/** 要删除的附件标识 */
	private final String label;

	/**
	 * 构造函数
	 * @param activity 要关联的当前交易操作的Activity类
	 * @param label 要删除的附件标识
	 */
	DismissAndSelectClickListener(RegisteresclActivity activity, String label) {
		this.activity = activity;
		this.label = label;
	}

	/**
	 * The confirm popup closes before deletion starts. The label is fixed when the listener is
	 * built.
	 */
	@Override
	public void onClick(View v) {
		// 关闭确认弹框
		activity.confirmPopup.dismiss();
		// 删除对应的附件
		activity.deleteAttachment(label);
	}

}
