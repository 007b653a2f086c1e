/*
 * Drives HelperActivity's two-step right button: in read-only mode (editMode 0) a click unlocks
 * the text field and relabels the button for saving; in edit mode it calls saveHelp.
 */
package com.branenex.basicmanageandcontrol.qd.activity.helper;

import android.view.View;

class EditSaveListener implements android.view.View.OnClickListener {

	final HelperActivity activity;
	
	EditSaveListener (HelperActivity a) {
		activity = a;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.editMode == 0) {
			activity.editMode = 1;
			activity.rightButton.setText("保存");
			activity.contentEdit.setEnabled(true);
			activity.contentEdit.setHint("请输入内容...");
		} else {
			activity.saveHelp();
		}
	}

}
