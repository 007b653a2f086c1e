/*
 * HTTP response handler that hides the loading indicator and parses the reply as JSON. On status 0
 * it passes the reply's obj object to the activity's showDetail; any other status shows the
 * server's msg.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import com.loopj.android.http.AsyncHttpResponseHandler;
import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class DetailResponseHandler extends AsyncHttpResponseHandler {
    final SuiShouPaiActivity suiShouPaiActivity;

    DetailResponseHandler(SuiShouPaiActivity activity) {
        this.suiShouPaiActivity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.dismissLoading();
        String json = new String(bytes);
        // An empty body is treated as a failed connection. Malformed JSON, or a missing status,
        // obj or msg key, lands in the catch and shows a parse-error toast.
        if (json.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("status") == 0) {
                JSONObject obj = jsonObject.getJSONObject("obj");
                this.suiShouPaiActivity.showDetail(obj);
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
        // On a transport failure only the loading indicator is hidden, and no message is shown.
        MyApp.dismissLoading();
    }
}
