/*
 * Handles the reply to a load request made for CbxxActivity. It hides the progress indicator,
 * parses the body as JSON, and on status 0 hands the nested obj object to
 * activity.showAttachments. Any other status shows the server's msg as a toast, and onFailure only
 * hides the progress.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加载数据
 */
class CbxxLoadResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final CbxxActivity activity;

    CbxxLoadResponseHandler(CbxxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgress();
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject json = new JSONObject(result);
                // The status is read as an int and compared as text, so a status that cannot be
                // read as an int throws JSONException and ends in the parse-error toast.
                String status = json.getInt("status") + "";
                if (status.equals("0")) {
                    json = json.getJSONObject("obj");
                    activity.showAttachments(json);
                } else {
                    ToastUtil.show(json.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.dismissProgress();
    }
}
