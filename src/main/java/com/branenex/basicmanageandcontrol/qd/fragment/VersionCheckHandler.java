package com.branenex.basicmanageandcontrol.qd.fragment;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 版本检查的回调处理
 */
class VersionCheckHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    /**
     * Keeps the fragment whose latestVersion, appVersion and downloadApk the success path uses.
     */
    VersionCheckHandler(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgress();
        String getstr = new String(responseBody);
        if (getstr.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            try {
                JSONObject jsresult = new JSONObject(getstr);
                int statusint = jsresult.getInt("status");
                if (statusint == 0) {
                    JSONObject obj = jsresult.getJSONObject("obj");
                    this.fragment.latestVersion = obj.getString("bbh");
                    // This is plain string equality, not an ordering: any difference, even an
                    // older server version such as 1.0 against a local 1.1, starts a download.
                    if (this.fragment.latestVersion.equals(this.fragment.appVersion)) {
                        ToastUtil.showToast("当前版本已是最新版本");
                    } else {
                        // id is read only when a download is needed, so a matching version with no
                        // id field does not throw.
                        final String id = obj.getString("id");
                        ToastUtil.showToast("发现新版本，下载中");
                        this.fragment.downloadApk(id);
                    }
                } else {
                    String msg = jsresult.getString("msg");
                    ToastUtil.showToast(msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Transport failure only closes the progress dialog, so the user sees no message.
        MyApp.dismissProgress();
    }

    final PersonalCenterFragment fragment;
}
