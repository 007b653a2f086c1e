package com.branenex.basicmanageandcontrol.registry.activity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提示服务器返回的消息
 */
class MessageResponseHandler extends AsyncHttpResponseHandler {
    final WsxxActivity activity;

    MessageResponseHandler(WsxxActivity wsxxActivity) {
        activity = wsxxActivity;
    }

    @Override
    public void onFailure(int i, Header aheader[], byte abyte0[], Throwable throwable) {
        MyApp.dismissProgressDialog();
    }

    /**
     * Both status outcomes show the server message. An empty body counts as a connection failure.
     * Network failure only dismisses the progress dialog without a toast.
     */
    @Override
    public void onSuccess(int i, Header aheader[], byte abyte0[]) {
        MyApp.dismissProgressDialog();
        String s = new String(abyte0);
        if (s.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        try {
            JSONObject jsonobject = new JSONObject(s);
            if (jsonobject.getInt("status") == 0) {
                ToastUtil.showToast(jsonobject.getString("msg"));
            } else {
                ToastUtil.showToast(jsonobject.getString("msg"));
            }
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
            ToastUtil.showToast("json解析异常");
        }
    }
}
