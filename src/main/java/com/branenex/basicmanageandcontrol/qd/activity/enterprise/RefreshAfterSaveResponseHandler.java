/*
 * Handles the response to a save request. It hides the progress indicator, parses the body as JSON
 * and always toasts the server's "msg". On status 0 it also calls activity.loadDetail so the
 * screen shows the stored data.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RefreshAfterSaveResponseHandler extends AsyncHttpResponseHandler {
  final RegisterShipinActivity activity;

  RefreshAfterSaveResponseHandler(RegisterShipinActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
    MyApp.hideProgress();
    String response = new String(responseBody);
    // An empty body counts as a connection failure, so no reload happens.
    if (response.equals("")) {
      ToastUtil.show("连接服务器失败");
      return;
    }
    try {
      JSONObject obj = new JSONObject(response);
      if (obj.getInt("status") == 0) {
        ToastUtil.show(obj.getString("msg"));
        activity.loadDetail();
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
    // A network failure only hides the progress indicator, with no toast and no reload.
    MyApp.hideProgress();
  }
}
