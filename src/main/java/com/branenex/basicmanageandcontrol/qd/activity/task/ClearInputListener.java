/*
 * Click handler that empties the title and content fields it was given, then dismisses the host
 * activity's plPopup, so the popup opens blank next time.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.View;
import android.widget.EditText;

class ClearInputListener implements View.OnClickListener{

	private final EditText titleEdit;
	private final EditText contentEdit;
	final AddAndDetailsOfTasks activity;

	ClearInputListener(AddAndDetailsOfTasks activity, EditText titleEdit, EditText contentEdit){
		this.activity = activity;
		this.titleEdit = titleEdit;
		this.contentEdit = contentEdit;
	}

	@Override
	public void onClick(View v) {
		titleEdit.setText("");
		contentEdit.setText("");
		activity.plPopup.dismiss();
	}
}
