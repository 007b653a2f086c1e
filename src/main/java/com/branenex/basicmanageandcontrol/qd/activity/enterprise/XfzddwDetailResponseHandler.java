/*
 * Handles the detail-request response for RegisterXfzddwActivity. The progress dialog is hidden
 * first, and the body then ends either in a filled form or in a toast. Three paths end in a toast:
 * an empty body, a non-zero status (which shows the server "msg"), and a JSONException from
 * parsing or from a missing key.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the record detail; on status 0 the "obj" object goes to fillForm.
 */
class XfzddwDetailResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
        final RegisterXfzddwActivity  activity;
        XfzddwDetailResponseHandler(RegisterXfzddwActivity   mainactivity) {
            activity = mainactivity;
        }
        @Override
        public void onSuccess(int statusCode,
                              Header[] headers, byte[] responseBody) {
            MyApp.dismissProgress();
            // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
            String ret = new String(responseBody);
            if (ret.equals("")) {
                ToastUtil.show("连接服务器失败");
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(ret);
                    // getInt followed by + "" turns the status into text, so 0 becomes "0". A
                    // status that cannot be read as an int throws JSONException and ends in the
                    // catch block.
                    String status = jsonObject.getInt("status") + "";
                    if (status.equals("0")) {
                        /*获取数据详情*/
                        JSONObject obj = jsonObject.getJSONObject("obj");
                        activity.fillForm(obj);
                    } else {
                        // A missing "msg" key also throws here and ends in the parse-error toast.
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
