package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

/** 关闭确认弹框并删除对应的附件 */
class DismissAndSelectClickListener implements View.OnClickListener {
	/** 关联当前交易操作的Activity类 */
	final RegisteresclActivity activity ;
	/** 要删除的附件标识 */
	private final String pkid;

	/**
	 * 构造函数
	 * @param activity 要关联的当前交易操作的Activity类
	 * @param pkid 要删除的附件标识
	 */
	DismissAndSelectClickListener(RegisteresclActivity activity, String pkid) {
		this.activity = activity;
		this.pkid = pkid;
	}

	/**
	 * The confirm popup closes before deletion starts. The pkid is fixed when the listener is
	 * built.
	 */
	@Override
	public void onClick(View v) {
		// 关闭确认弹框
		activity.confirmPopup.dismiss();
		// 删除对应的附件
		activity.deleteAttachment(pkid);
	}

}
