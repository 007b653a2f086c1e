/*
 * Loads one enterprise record into RegisterQitaActivity from a JSON reply. The progress dialog
 * closes before anything is parsed, so it goes away in every outcome. An empty body and a parse
 * error each get their own toast, so the form is left as it was in both cases.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * On status 0, passes the nested "obj" object to fillEnterpriseInfo. Otherwise it only shows a message.
 */
class DetailResponseHandler5 extends AsyncHttpResponseHandler{
        final RegisterQitaActivity activity;

        DetailResponseHandler5(RegisterQitaActivity activity){
            this.activity = activity;
        }

        @Override
        public void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {
            MyApp.dismissProgress();
            String json = new String(responseBody);
            // An empty body is reported as a connection failure, and parsing is not attempted.
            if (json.equals("")) {
                ToastUtil.show("连接服务器失败");
            } else {
                try {
                    JSONObject obj = new JSONObject(json);
                    if (obj.getInt("status") == 0) {
                        // getJSONObject throws if "obj" is missing or not an object. fillEnterpriseInfo is
                        // then skipped and the parse-error toast appears.
                        JSONObject info = obj.getJSONObject("obj");
                        activity.fillEnterpriseInfo(info);
                    } else {
                        ToastUtil.show(obj.getString("msg"));
                    }
                } catch (JSONException e) {
                    // Also reached when "status" is absent, or when "msg" is absent on a non-zero
                    // status.
                    e.printStackTrace();
                    ToastUtil.show("json解析异常");
                }
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // On a transport failure the form stays unchanged and only the progress dialog closes.
            MyApp.dismissProgress();
        }
    }
