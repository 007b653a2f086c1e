/*
 * Handles the task-submit reply for RegisterNwpfrwActivity. On status 0 it shows a fixed success
 * toast, sets NwpfrwListActivity.needRefresh to 1 and finishes the screen. An empty body, bad JSON
 * or a failed request each show a toast and leave the screen open.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class NwpfrwSubmitHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterNwpfrwActivity activity;

    NwpfrwSubmitHandler(RegisterNwpfrwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.dismissProgressDialog();
        String jsonStr = new String(bytes);
        if (jsonStr.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject resultObject = new JSONObject(jsonStr);
                // Only status 0 is success. Any other status keeps the screen open with the
                // server's "msg".
                if (resultObject.getInt("status") == 0) {
                    ToastUtil.show("提交任务成功");
                    // The static flag is shared with the list screen. It is set before finish, so
                    // it is already 1 when this screen closes.
                    NwpfrwListActivity.needRefresh = 1;
                    activity.finish();
                } else {
                    ToastUtil.show(resultObject.getString("msg"));
                }
            } catch (JSONException e) {
                // A missing "status" or "msg" key also lands here.
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        // Failed requests use onRequestFailed instead of only closing the dialog.
        MyApp.onRequestFailed();
    }
}
