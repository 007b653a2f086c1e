/*
 * Handles the reply to saving the ATM form. On status 0 it stores the returned record id unless
 * the activity is in "bg" mode, then calls uploadImages. Other statuses show the server message.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterAtmSaveHandler extends AsyncHttpResponseHandler {
	final RegisterAtmActivity activity;

    /**
     * 构造方法
     * 
     * @param activity
     */
    RegisterAtmSaveHandler(RegisterAtmActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
    	MyApp.dismissLoading();
    	JSONObject jo = null;
    	String buffer = new String(responseBody);
    	// An empty body is reported as a connection failure rather than parsed.
    	if (buffer.equals("")) {
			ToastUtil.show("连接服务器失败");
    	} else {
    		try {
				jo = new JSONObject(buffer);
				if (jo.getInt("status") == 0) {
					// In "bg" mode the activity already holds an id, which the submit listener
					// sent as "ywlsh", so that id is kept. Otherwise the id returned in "obj" is
					// stored before uploadImages runs.
					if(!activity.type.equals("bg"))
						activity.id = jo.getString("obj");
					activity.uploadImages();
				} else {
					ToastUtil.show(jo.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.show("json解析异常");
			}
    	}
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
    	// Failure goes to MyApp.onRequestFailed.
    	MyApp.onRequestFailed();
    }
}
