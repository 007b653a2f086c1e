/*
 * Handles a server reply for RegisterJiayoujyActivity. It hides the loading indicator, then closes
 * the activity when the JSON status is 0, or shows the reply's msg otherwise. Network failures go
 * to MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterJiayoujyFinishHandler extends com.loopj.android.http.AsyncHttpResponseHandler
{
	RegisterJiayoujyFinishHandler(RegisterJiayoujyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
	{
		MyApp.hideLoading();
		// The body is decoded with the platform default charset. An empty body is treated as a
		// failed connection.
		String retStr = new String(responseBody);
		String msgStr = "";
		if (retStr.equals(""))
		{
			ToastUtil.showToast("连接服务器失败");
		}
		else
		{
			try
			{
				JSONObject resultJson = new JSONObject(retStr);
				// getInt throws JSONException when status is missing or not a number, which sends
				// control to the catch below.
				int status = resultJson.getInt("status");
				if (status == 0)
				{
					activity.finish();
				}
				else
				{
					msgStr = resultJson.getString("msg");
					ToastUtil.showToast(msgStr);
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
				ToastUtil.showToast("json解析异常");
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
	{
		MyApp.onRequestFailed();
	}

    final RegisterJiayoujyActivity activity;
}
