/*
 * Handles the version-check reply for VersionCheckClickListener: dismisses the progress indicator,
 * then reports the current version as latest, opens the fragment's update popup, or shows an error
 * toast.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.view.Gravity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class VersionCheckResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final VersionCheckClickListener outerListener;

    VersionCheckResponseHandler(VersionCheckClickListener outerListener) {
        this.outerListener = outerListener;
    }

    @Override
    public void onSuccess(int statusCode, Header[] header, byte[] binaryData) {
        MyApp.dismissProgress();
        // Decoded with the platform default charset; an empty body is treated as a connection
        // failure.
        String result = new String(binaryData);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        try {
            JSONObject j = new JSONObject(result);
            if (j.getInt("status") == 0) {
                JSONObject j1 = j.getJSONObject("obj");
                outerListener.fragment.latestVersion = j1.getString("bbh")
                        .toString();
                // Plain string equality: server "1.3" against app "1.2" opens the popup, and so
                // does "1.2.0" against "1.2", since no numeric comparison is done.
                if (outerListener.fragment.latestVersion
                        .equals(outerListener.fragment.appVersion)) {
                    ToastUtil.show("当前版本为:" + j1.getString("bbh").toString()
                            + ",已是最新版本");
                } else {
                    outerListener.fragment.updatePopup.showAtLocation(
                            outerListener.fragment.contentScroll,
                            Gravity.CENTER, 0, 0);
                }
            } else {
                // A non-zero status shows the server's "msg" text; a missing "msg" lands in the
                // JSONException branch.
                ToastUtil.show(j.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] header, byte[] bs,
                                  Throwable error) {
        // A network failure only hides the progress indicator; no message is shown.
        MyApp.dismissProgress();
    }
}
