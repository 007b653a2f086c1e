/*
 * Opens the delete confirmation for the first attachment id in the host's pkIds.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

/** 弹出删除第一个附件的确认框 */
class FirstItemClickListener5 implements View.OnClickListener {
	/** 附件删除事件处理的宿主 */
	final RegisteresclActivity activity ;

	/**
	 * 构造函数
	 * @param activity 附件删除事件处理的宿主
	 */
	FirstItemClickListener5(RegisteresclActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// With an empty pkIds the tap does nothing, so index 0 is never read out of range.
		if (activity.pkIds.length > 0) {
			activity.showDeleteDialog(activity.pkIds[0]);
		}
	}

}
