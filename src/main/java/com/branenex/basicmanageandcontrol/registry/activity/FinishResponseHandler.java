/*
 * HTTP response handler that hides the loading indicator. When the JSON reply has status 0, it
 * shows the reply's msg and finishes the activity; other statuses show msg and leave the activity
 * open.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import com.loopj.android.http.AsyncHttpResponseHandler;
import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class FinishResponseHandler extends AsyncHttpResponseHandler {
    final SuiShouPaiActivity suiShouPaiActivity;

    FinishResponseHandler(SuiShouPaiActivity activity) {
        this.suiShouPaiActivity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.dismissLoading();
        String json = new String(bytes);
        // An empty body counts as a connection failure. Malformed JSON or a missing status or msg
        // key is caught below and reported as a parse error, and the activity stays open in both
        // cases.
        if (json.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("status") == 0) {
                ToastUtil.showToast(jsonObject.getString("msg"));
                this.suiShouPaiActivity.finish();
                return;
            }
            ToastUtil.showToast(jsonObject.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        // Transport failures are handed to MyApp.onRequestFailed.
        MyApp.onRequestFailed();
    }
}
