/*
 * Handles the reply to an ATM registration request. It hides the loading indicator and parses the
 * JSON body. On status 0 it shows the server message and closes the page; on any other status it
 * shows the message and stays.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterAtmCloseHandler extends AsyncHttpResponseHandler {
	final RegisterAtmActivity activity;

    /**
     * 构造方法
     * 
     * @param activity
     */
    RegisterAtmCloseHandler(RegisterAtmActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
    	MyApp.dismissLoading();
    	JSONObject jo = null;
    	String buffer = new String(responseBody);
    	// An empty body is reported as a connection failure instead of being parsed.
    	if (buffer.equals("")) {
			ToastUtil.show("连接服务器失败");
    	} else {
    		try {
				jo = new JSONObject(buffer);
				// A missing "status" or "msg" throws JSONException, which leads to the parse-error
				// toast below.
				if (jo.getInt("status") == 0) {
					ToastUtil.show(jo.getString("msg"));
					activity.finish();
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
    	// On failure only the loading indicator is hidden; no message is shown.
    	MyApp.dismissLoading();
    }
}
