/*
 * Handles the reply to a save request from RegisterQczljyActivity, using the same marker check and
 * login reset as QczljyDetailHandler. On status 0 it opens JiaoyiListActivity with list extra 6
 * and an empty param, then finishes the form. Any other status shows msg, an empty body or bad
 * JSON shows a fixed toast, and transport failures go to MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class QczljyRegisterHandler extends AsyncHttpResponseHandler {
    final RegisterQczljyActivity activity;

    QczljyRegisterHandler(RegisterQczljyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgressDialog();
        String response = new String(responseBody);
        // Checked before anything else, because the empty string contains no marker and would fail
        // to parse.
        if (response.equals(""))
            ToastUtil.show("\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25");
        else {

            // A match anywhere in the body triggers the reset, whether or not the body is valid
            // JSON.
            if (response.indexOf("\u4f1a\u8bdd\u5931\u6548") >= 0) {
                ToastUtil.show("\u957f\u65f6\u95f4\u672a\u64cd\u4f5c\uff0c\u8bf7\u91cd\u65b0\u767b\u9646\uff01");
                // These three settings are written before LoginActivity starts, so it reads the
                // cleared values.
                MyApp.saveSetting("password", "");
                MyApp.saveSetting("savepass", "no");
                MyApp.saveSetting("autologin", "no");
                // 会话失效，重置请求客户端
                MyApp.httpClient = new AsyncHttpClient();
                // Both shared clients are swapped for new instances, so later requests anywhere in
                // the app use fresh clients.
                MyApp.syncHttpClient = new SyncHttpClient();
                Intent intent = new Intent();
                intent.setClass(activity, LoginActivity.class);
                activity.startActivity(intent);
                // Finishing here does not stop this method; the JSON handling below still runs.
                activity.finish();
            }
            // If the body also parses with status 0, a second activity (the list) is started after
            // LoginActivity.
            try {
                JSONObject responseObject = new JSONObject(response);
                if (responseObject.getInt("status") == 0) {
                    Intent intent = new Intent();
                    intent.setClass(activity.context, JiaoyiListActivity.class);
                    // 6 is the same value as the TypeItemClickListener case that opens
                    // RegisterQczljyActivity, so a tap in the list returns to this kind of form.
                    intent.putExtra("list", 6);
                    RequestParams params = new RequestParams();
                    intent.putExtra("param", params);
                    activity.startActivity(intent);
                    // finish removes the form, so back from the list does not reopen it.
                    activity.finish();
                } else {
                    ToastUtil.show(responseObject.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json\u89e3\u6790\u5f02\u5e38");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Unlike QczljyDetailHandler, a failed save goes through MyApp.onRequestFailed instead of
        // only hiding the dialog.
        MyApp.onRequestFailed();
    }
}
