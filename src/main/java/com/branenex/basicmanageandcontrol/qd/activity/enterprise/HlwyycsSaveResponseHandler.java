/*
 * Handles the server reply to saving the RegisterHlwyycsActivity form. On a JSON reply with status
 * 0 it stores the returned obj as relationId and then starts the attachment upload; any other
 * status shows the server's msg. Transport failures are passed to MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class HlwyycsSaveResponseHandler extends AsyncHttpResponseHandler {

    final RegisterHlwyycsActivity hlwyycsActivity;

    HlwyycsSaveResponseHandler(RegisterHlwyycsActivity registerHlwyycsActivity) {
        hlwyycsActivity = registerHlwyycsActivity;
    }

    @Override//连接成功
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The loading indicator is hidden before parsing, so it disappears on every success path,
        // including the empty-body and parse-error toasts.
        MyApp.dismissLoading();
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            try {
                // A body that is not JSON, or lacks status, obj or msg where they are read, throws
                // JSONException and ends in the parse-error toast below.
                JSONObject jsonObject = new JSONObject(result);
                int status = jsonObject.getInt("status");
                if (status == 0) {
                    // Both branches store obj as relationId, so type does not change the outcome
                    // here.
                    if (!hlwyycsActivity.type.equals("bg")) {
                        hlwyycsActivity.relationId = jsonObject.getString("obj");
                    } else
                        hlwyycsActivity.relationId = jsonObject.getString("obj");
                    // uploadAttachments is called only after relationId has been assigned from
                    // this reply.
                    hlwyycsActivity.uploadAttachments();
                } else if (status == 1) {
                    ToastUtil.showToast(jsonObject.getString("msg"));
                } else {
                    ToastUtil.showToast(jsonObject.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    @Override//连接失败
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.onRequestFailed();
    }
}
