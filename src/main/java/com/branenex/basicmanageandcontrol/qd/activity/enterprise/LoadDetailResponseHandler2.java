/*
 * Handles the response to the detail request. It always hides the progress indicator first, then
 * parses the body as JSON. On status 0 it hands the "obj" object to activity.showDetail; any other
 * status toasts the server's "msg".
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class LoadDetailResponseHandler2 extends AsyncHttpResponseHandler {
  final RegisterShipinActivity activity;

  LoadDetailResponseHandler2(RegisterShipinActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
    MyApp.hideProgress();
    String response = new String(responseBody);
    // An empty body is treated as a connection failure, and nothing is parsed.
    if (response.equals("")) {
      ToastUtil.show("连接服务器失败");
      return;
    }
    try {
      JSONObject obj = new JSONObject(response);
      if (obj.getInt("status") == 0) {
        JSONObject info = obj.getJSONObject("obj");
        activity.showDetail(info);
      } else {
        ToastUtil.show(obj.getString("msg"));
      }
    } catch (JSONException e) {
      e.printStackTrace();
      ToastUtil.show("json解析异常");
    }
  }

  @Override
  public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                Throwable error) {
    // A network failure only hides the progress indicator and shows no message.
    MyApp.hideProgress();
  }
}
