/*
 * Handles the reply to a visual-info query. On status 0 it passes the "obj" object to the
 * activity's parseDetail; otherwise it toasts the server message, or a parse error if the JSON is
 * malformed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import android.text.TextUtils;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class VisualInfoResponseHandler extends AsyncHttpResponseHandler {
    final ZgdSelectActivity activity;
    VisualInfoResponseHandler(ZgdSelectActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        // Closes the loading dialog before any branch, so it never stays open after a reply.
        MyApp.dismissLoading();
        String response = new String(bytes);
        if (response.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            try {
                JSONObject json = new JSONObject(response);
                if (json.getInt("status") == 0) {

                    // Throws JSONException when "obj" is missing or is not an object, and that
                    // lands in the parse-error toast.
                    JSONObject jsonObject = json.getJSONObject("obj");
                    if (!TextUtils.isEmpty(jsonObject.toString())) {
                        activity.parseDetail(jsonObject);
                    } else {
                        ToastUtil.showToast("没有查询到可视化信息");
                    }
                } else {
                    ToastUtil.showToast(json.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    /**
     * A transport failure only dismisses the dialog and shows no message.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        MyApp.dismissLoading();
    }
}
