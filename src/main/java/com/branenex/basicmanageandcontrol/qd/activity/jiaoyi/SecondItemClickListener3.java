/*
 * Opens the delete confirmation for the second attachment id, pkIds[1].
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

/** 弹出删除第二个附件的确认框 */
class SecondItemClickListener3  implements View.OnClickListener {
	/** 附件删除事件处理的宿主 */
	final RegisteresclActivity activity ;
	/**
	 * 构造函数
	 * @param activity 附件删除事件处理的宿主
	 */
	SecondItemClickListener3(RegisteresclActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Requires at least two ids; with fewer, the tap is ignored.
		if (activity.pkIds.length > 1) {
			activity.showDeleteDialog(activity.pkIds[1]);
		}
	}

}
