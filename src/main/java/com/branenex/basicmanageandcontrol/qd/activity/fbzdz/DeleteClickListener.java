/*
 * Click handler that forwards a tap to the detail activity's deleteRecord and leaves all deletion
 * work to that method.
 */
package com.branenex.basicmanageandcontrol.qd.activity.fbzdz;

import android.view.View;

/**
 * 删除按钮点击监听
 *
 */
class DeleteClickListener implements View.OnClickListener {
	final FbzdzxqActivity activity;
	DeleteClickListener(FbzdzxqActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.deleteRecord();
	}

}
