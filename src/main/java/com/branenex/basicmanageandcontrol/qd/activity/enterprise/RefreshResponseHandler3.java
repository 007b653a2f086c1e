/*
 * Handles a reply whose success should reload the company detail through loadCompanyDetail on
 * RegisterQitaActivity. The progress dialog closes before parsing on every path. Empty bodies and
 * parse errors each show their own toast and leave the form as it was.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * On status 0, shows the server message and calls loadCompanyDetail. Any other status only shows the
 * message.
 */
class RefreshResponseHandler3 extends AsyncHttpResponseHandler{
        final RegisterQitaActivity activity;

        RefreshResponseHandler3(RegisterQitaActivity activity){
            this.activity = activity;
        }

        @Override
        public void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {
            MyApp.dismissProgress();
            String json = new String(responseBody);
            // An empty body is treated as a connection failure and is not parsed.
            if (json.equals("")) {
                ToastUtil.show("连接服务器失败");
            } else {
                try {
                    JSONObject obj = new JSONObject(json);
                    if (obj.getInt("status") == 0) {
                        // getString throws if "msg" is missing. loadCompanyDetail is then skipped and the
                        // parse-error toast is shown instead.
                        ToastUtil.show(obj.getString("msg"));
                        activity.loadCompanyDetail();
                    } else {
                        // A non-zero status leaves the form unchanged. A missing "msg" falls into
                        // the catch below.
                        ToastUtil.show(obj.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Also covers a missing or non-integer "status".
                    ToastUtil.show("json解析异常");
                }
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // A transport failure shows nothing and does not reload.
            MyApp.dismissProgress();
        }
    }
