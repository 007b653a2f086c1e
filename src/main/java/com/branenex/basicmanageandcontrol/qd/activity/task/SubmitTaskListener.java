/*
 * Validates the comment form and hands it to AddAndDetailsOfTasks.addEvaluation as a JSON object
 * with the keys plbt, xxnr and ztid. The ztid value is taken from the activity's xxid.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.View;
import android.widget.EditText;

import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class SubmitTaskListener implements View.OnClickListener{

	private final EditText titleEdit;
	private final EditText contentEdit;
	final AddAndDetailsOfTasks activity;

	SubmitTaskListener(AddAndDetailsOfTasks activity, EditText titleEdit, EditText contentEdit){
		this.activity = activity;
		this.titleEdit = titleEdit;
		this.contentEdit = contentEdit;
	}

	@Override
	public void onClick(View v) {
		JSONObject object = new JSONObject();
		try {
			// A title that is null, empty or the literal text "null" shows an error and returns
			// before anything is sent. The content check below follows the same rule.
			if (titleEdit.getText() == null||titleEdit.getText().toString().equals("")||titleEdit.getText().toString().equals("null")) {
				ToastUtil.showError( "标题不能为空");
				return;
			}
			object.put("plbt", titleEdit.getText().toString());
			if (contentEdit.getText() == null||contentEdit.getText().toString().equals("")||contentEdit.getText().toString().equals("null")){
				ToastUtil.showError( "内容不能为空");
				return;
			}
			object.put("xxnr", contentEdit.getText().toString());
			object.put("ztid", activity.xxid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		activity.addEvaluation(object);
	}
}
