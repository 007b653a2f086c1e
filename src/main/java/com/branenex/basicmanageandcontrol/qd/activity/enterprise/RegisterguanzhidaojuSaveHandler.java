/*
 * Handles the save response for the enterprise form. Status 0 stores the returned obj as
 * relationId and then calls uploadImages, so images are sent only once the record's id is known.
 * Status 1 means a duplicate: after showing msg, if obj holds an id, the screen reopens itself in
 * bg mode on that record with the same paramCode and closes. Any other status only shows msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/** 提交企业信息请求的回调 */
class RegisterguanzhidaojuSaveHandler extends AsyncHttpResponseHandler {
	/** 界面 */
	final RegisterguanzhidaojuActivity activity;
	
	RegisterguanzhidaojuSaveHandler(RegisterguanzhidaojuActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissProgress();
		String response = new String(responseBody);
		if (response.equals("")) {
			ToastUtil.showToast("连接服务器失败");
		} else {
			// json解析请求返回结果
			try {
				JSONObject jsonObject = new JSONObject(response);
				if (jsonObject.getInt("status") == 0) {// 添加修改成功
					// relationId is set from obj in both modes before uploadImages runs.
					// RegisterguanzhidaojuFinishHandler later sends it as dwbm when it opens the
					// staff list.
					if (!activity.type.equals("bg")) {
						activity.relationId = jsonObject.getString("obj");
					} else {
						activity.relationId = jsonObject.getString("obj");
					}
					activity.uploadImages();
				} else if (jsonObject.getInt("status") == 1) {// 重复
					ToastUtil.showToast(jsonObject.getString("msg"));
					// If obj is null or absent, the user stays on the current screen after the
					// toast.
					if(!jsonObject.isNull("obj")){
						Intent ii=new Intent();
						ii.putExtra("flag","bg");
						ii.putExtra("id",jsonObject.getString("obj"));
						ii.putExtra("paramCode",activity.paramCode);
						ii.setClass(activity.context,RegisterguanzhidaojuActivity.class);
						activity.startActivity(ii);
						activity.finish();

					}

				} else {// 添加修改失败
					ToastUtil.showToast(jsonObject.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.showToast("json解析异常");
			}
		}
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// Failures are passed to MyApp.onRequestFailed rather than only closing the dialog.
		MyApp.onRequestFailed();
	}
}
