/*
 * Handles the submit reply for XfzddwActivity. After hiding the loader it parses the JSON body;
 * status 0 shows msg and finishes the activity, and any other status shows msg and leaves the form
 * open.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class XfzddwSubmitHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

    final XfzddwActivity activity;

    XfzddwSubmitHandler(XfzddwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissLoading();
        String response = new String(responseBody);
        JSONObject jobj;
        // An empty body, decoded with the default charset, is reported as a connection failure.
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                jobj = new JSONObject(response);
                if (jobj.getInt("status") == 0) {
                    ToastUtil.show(jobj.getString("msg"));
                    activity.finish();
                } else {
                    ToastUtil.show(jobj.getString("msg"));
                }
            } catch (JSONException e) {
                // A non-JSON body or a missing status or msg key ends here.
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Transport failures only dismiss the loader, with no toast.
        MyApp.dismissLoading();
    }

}
