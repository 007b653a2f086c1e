/*
 * Handles the save response for RegisterXfzddwActivity. On status 0 it stores the server's "obj"
 * string in relationId and then calls uploadImages(), so the upload runs only after a successful
 * save. Any other status shows the server "msg". An empty body and a parse error each show their
 * own toast. Network failure goes through MyApp.onRequestFailed().
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class XfzddwSaveResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
        final RegisterXfzddwActivity  activity;
        XfzddwSaveResponseHandler(RegisterXfzddwActivity   mainactivity) {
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
                        // 保存成功
                        if (activity.type.equals("bg")) {
                            // Type "bg" and any other type get the same assignment, so relationId
                            // always ends up as the "obj" string on success.
                            activity.relationId = jsonObject.getString("obj");
                        }else{
                            activity.relationId = jsonObject.getString("obj");
                        }
                        // This runs only after relationId holds the id returned by this save.
                        activity.uploadImages();
                    } else if(status.equals("1")){
                        // Status "1" and every other non-zero status end in the same toast of the
                        // server "msg".
                        ToastUtil.show(jsonObject.getString("msg"));
                    }else {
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
            // onFailure hides the progress dialog and reports the connection failure.
            MyApp.onRequestFailed();
        }
    }
