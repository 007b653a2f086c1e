/*
 * Opens the delete confirmation for the third attachment id, pkIds[2].
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

/** 弹出删除第三个附件的确认框 */
class ThirdItemClickListener3 implements View.OnClickListener {
	/** 附件删除事件处理的宿主 */
	final RegisteresclActivity activity ;
	/**
	 * 构造函数
	 * @param activity 附件删除事件处理的宿主
	 */
	ThirdItemClickListener3(RegisteresclActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Needs at least three ids; otherwise the tap does nothing.
		if (activity.pkIds.length > 2) {
			activity.showDeleteDialog(activity.pkIds[2]);
		}
	}

}
