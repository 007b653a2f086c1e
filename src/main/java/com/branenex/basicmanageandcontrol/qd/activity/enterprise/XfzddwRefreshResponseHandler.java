/*
 * Handles the response to an update request on RegisterXfzddwActivity. After the progress dialog
 * is hidden, status 0 shows the server message and calls loadDetail() to fetch the record again.
 * Any other status only shows the message. An empty body and a JSONException each end in their own
 * toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class XfzddwRefreshResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
        final RegisterXfzddwActivity  activity;
        XfzddwRefreshResponseHandler(RegisterXfzddwActivity   mainactivity) {
            activity = mainactivity;
        }
        @Override
        public void onSuccess(int statusCode,
                              Header[] headers, byte[] responseBody) {
            MyApp.dismissProgress();
            // Decoding uses the default charset; an empty string means the server sent back no
            // content.
            String ret = new String(responseBody);

            if (ret.equals("")) {
                ToastUtil.show("连接服务器失败");
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(ret);
                    String status = jsonObject.getInt("status") + "";
                    if (status.equals("0")) {
                        ToastUtil.show(jsonObject.getString("msg"));
                        // loadDetail() runs only on status 0, so the form is reloaded only after
                        // the server confirms the change.
                        activity.loadDetail();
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
            // onFailure only hides the progress dialog, with no message.
            MyApp.dismissProgress();
        }
    }
