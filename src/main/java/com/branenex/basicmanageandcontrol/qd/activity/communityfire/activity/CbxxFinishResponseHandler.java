/*
 * Handles the server reply to a request sent from CbxxActivity and closes that activity when the
 * reply reports success. Both callbacks dismiss the progress indicator first, so no spinner is
 * left showing whichever way the request ends.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class CbxxFinishResponseHandler extends AsyncHttpResponseHandler {
    final CbxxActivity      activity;
    
    CbxxFinishResponseHandler(CbxxActivity objCbxxActivity) {
        this.activity = objCbxxActivity;
    }
    
    /**
     * 接口请求失败
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A failed request only clears the progress indicator. No message is shown and the
        // activity stays open for another try.
        MyApp.dismissProgress();
    }
    
    /**
     * 接口请求成功
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgress();
        String strResult = new String(responseBody); // 根据获得的数据流构造成字符串
        // An empty body counts as a connection failure and is never handed to the JSON parser.
        if (strResult.equals("")) {
            ToastUtil.show("连接服务器失败");
        }
        else {
            try {
                JSONObject objJson = new JSONObject(strResult);
                // Status 0 shows the server message and closes the screen. Any other status shows
                // the message and leaves the screen open.
                if (objJson.getInt("status") == 0) {
                    ToastUtil.show(objJson.getString("msg"));
                    this.activity.finish();
                }
                else {
                    ToastUtil.show(objJson.getString("msg"));
                }
            }
            catch (JSONException e) {
                // Reached when the body is not JSON or lacks "status" or "msg".
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }
}
