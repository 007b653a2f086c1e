/*
 * Handles the final submit response for RegisterXfzddwActivity. On status 0 it may open
 * YuangongListActivity, depending on openEmployeeList as set by the tapped button, and then
 * finishes the activity. Otherwise it shows the server "msg". An empty body and a JSONException
 * each end in a toast, and network failure goes to MyApp.onRequestFailed().
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class XfzddwSubmitResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
		final RegisterXfzddwActivity  activity;
		XfzddwSubmitResponseHandler(RegisterXfzddwActivity   mainactivity) {
			activity = mainactivity;
		}
		@Override
		public void onSuccess(int statusCode,
							  Header[] headers, byte[] responseBody) {
			MyApp.dismissProgress();
			String ret = new String(responseBody);
			if (ret.equals("")) {
				ToastUtil.show("连接服务器失败");
			} else {
				try {
					JSONObject jsonObject = new JSONObject(ret);
                    String status = jsonObject.getInt("status") + "";
                    if (status.equals("0")) {
						/**点击提交后跳回单位对应的列表页面*/
						if(activity.openEmployeeList){
							// The static needReload flag is set to 1 before the list screen is
							// started. "dwbm" receives relationId, the id stored by
							// XfzddwSaveResponseHandler.
							YuangongListActivity.needReload = 1;
							Intent intent = new Intent();
							intent.setClass(activity.context,YuangongListActivity.class);
							intent.putExtra("dwbm", activity.relationId);
							activity.startActivity(intent);
						}
						 //修改成功
						activity.finish();
                    } else {
						ToastUtil.show(jsonObject.getString("msg"));
                    }
				} catch (JSONException e) {
					e.printStackTrace();
					ToastUtil.show("json解析异常");
				}
			}
		}
		@Override
		public void onFailure(int statusCode,
							  Header[] headers, byte[] responseBody, Throwable error) {
			MyApp.onRequestFailed();
		}
	}
