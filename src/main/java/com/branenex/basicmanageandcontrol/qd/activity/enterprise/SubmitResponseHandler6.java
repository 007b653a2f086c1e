/*
 * Handles the response to the final form submission. On status 0 it may open the employee list for
 * the saved unit, keyed by relationId from SaveResultResponseHandler, and then closes the
 * activity. Any other status toasts "msg" and leaves the screen open for correction. Network
 * failure goes to MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SubmitResponseHandler6 extends AsyncHttpResponseHandler {
  final RegisterShipinActivity activity;

  SubmitResponseHandler6(RegisterShipinActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
    MyApp.hideProgress();
    String response = new String(responseBody);
    // An empty body counts as a connection failure: the activity stays open and nothing is parsed.
    if (response.equals("")) {
      ToastUtil.show("连接服务器失败");
      return;
    }
    try {
      JSONObject obj = new JSONObject(response);
      // On status 0 the activity always finishes; openEmployeeList decides whether the employee
      // list opens first.
      if (obj.getInt("status") == 0) {
        if (activity.openEmployeeList) {
          // The static needReload flag is set before the list activity starts, so
          // YuangongListActivity can see it when it opens.
          YuangongListActivity.needReload = 1;
          Intent intent = new Intent();
          intent.setClass(activity.context, YuangongListActivity.class);
          intent.putExtra("dwbm", activity.relationId);
          activity.startActivity(intent);
        }
        // startActivity runs before finish, so the list opens in place of the closed registration
        // screen.
        activity.finish();
      } else {
        ToastUtil.show(obj.getString("msg"));
      }
    } catch (JSONException e) {
      // Malformed JSON or a missing key lands here, and the activity is not finished.
      e.printStackTrace();
      ToastUtil.show("json解析异常");
    }
  }

  @Override
  public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                Throwable error) {

    MyApp.onRequestFailed();
  }
}
