/*
 * HTTP response handler that hides the loading indicator. When the JSON reply has status 0, it
 * opens SuiShouPaiListActivity and finishes the current activity, which removes it from the back
 * stack; otherwise it shows the server's msg.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import com.loopj.android.http.AsyncHttpResponseHandler;
import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class NavigateListResponseHandler extends AsyncHttpResponseHandler {
    final SuiShouPaiActivity suiShouPaiActivity;

    NavigateListResponseHandler(SuiShouPaiActivity activity) {
        this.suiShouPaiActivity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.dismissLoading();
        String json = new String(bytes);
        // An empty body is reported as a connection failure and leaves the user on the current
        // screen.
        if (json.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("status") == 0) {
                Intent intent = new Intent();
                intent.setClass(this.suiShouPaiActivity.context, SuiShouPaiListActivity.class);
                this.suiShouPaiActivity.startActivity(intent);
                this.suiShouPaiActivity.finish();
                return;
            }
            ToastUtil.showToast(jsonObject.getString("msg"));
        } catch (JSONException e) {
            // Malformed JSON, or a missing status or msg key, ends here with a parse-error toast
            // and no navigation.
            e.printStackTrace();
            ToastUtil.showToast("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        // Transport failures only hide the loading indicator.
        MyApp.dismissLoading();
    }
}
