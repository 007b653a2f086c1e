/*
 * Compares the server's app version with the installed one for LoginActivity. On status 0 it
 * stores obj.bbh in latestVersion. When that text differs from appVersion, obj.id is kept as
 * latestVersionId and the update popup is shown centred over contentLayout.
 * LoginNowDownloadClickListener or LoginLaterDownloadClickListener then handle the choice. A
 * failed request only dismisses the progress dialog.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.Gravity;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p> 描述: 获取服务器的APP版本信息回调函数</p>
 */
class LoginVersionCheckCallback extends com.loopj.android.http.AsyncHttpResponseHandler
{
    final LoginActivity activity;

    LoginVersionCheckCallback(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
    {
        MyApp.dismissProgressDialog();
        String response = new String(responseBody);
        if (response.equals(""))
        {
            ToastUtil.showToast("连接服务器失败");
        }
        else
        {
            // 解析json
            try
            {
                JSONObject jsonObject = new JSONObject(response);

                int status = jsonObject.getInt("status");

                if (status == 0)
                {
                    // 如果获取成功，则...
                    ToastUtil.showHint("成功");
                    JSONObject objectData = jsonObject.getJSONObject("obj");

                    activity.latestVersion = objectData.getString("bbh").toString();

                    // 与当前应用的版本号比较
                    if (activity.latestVersion.equals(activity.appVersion))
                    {
                        ToastUtil.showToast("当前版本已是最新版本");
                    }
                    else
                    {
                        // latestVersionId is set only in this branch, so downloadApk uses the id
                        // from the latest check that found a different version.
                        activity.latestVersionId = objectData.getString("id")
                            .toString();

                        // 显示pop
                        activity.updatePopup.showAtLocation(activity.contentLayout,
                            Gravity.CENTER, 0, 0);
                    }

                }
                else
                {
                    // 如果获取失败，则弹出msg中的信息
                    ToastUtil.showToast(jsonObject.getString("msg"));
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
        byte[] responseBody,
        Throwable error)
    {
        MyApp.dismissProgressDialog();
    }
}
