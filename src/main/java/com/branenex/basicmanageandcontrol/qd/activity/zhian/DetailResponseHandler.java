/*
 * Handles the HTTP reply to DetaileBafwActivity's detail request. It parses the body as JSON. On
 * status 0 it passes the "obj" object to fillCompanyFields; otherwise it shows the server's
 * message or a fixed error toast. Success and failure both hide the loading indicator.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class DetailResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
  final DetaileBafwActivity activity;

  DetailResponseHandler(DetaileBafwActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
    MyApp.hideLoading();
    // The body is decoded with the platform default charset. An empty body counts as a failed
    // connection and shows a toast without any parsing.
    String responseString = new String(responseBody);
    if (responseString.equals("")) {
      ToastUtil.show("连接服务器失败");
    } else {
      try {
        JSONObject jsonObject = new JSONObject(responseString);
        // getInt throws JSONException if "status" is missing or not numeric, which goes to the
        // catch below. Any nonzero status shows the server's "msg" text.
        if (jsonObject.getInt("status") == 0) {
          JSONObject object = jsonObject.getJSONObject("obj");
          activity.fillCompanyFields(object);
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
  public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
    // On failure the loading indicator is hidden, but the user sees no message.
    MyApp.hideLoading();
  }
}
