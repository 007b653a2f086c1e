/*
 * Handles the reply to a request issued from RegisterQitayulejyActivity. On status 0 it opens
 * JiaoyiListActivity with the same list extra 18 and empty param that ListNavigateClickListener2
 * uses, then finishes the form. Otherwise it shows the server's msg, and an empty body or bad JSON
 * shows a fixed toast. Transport failures go to MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ListNavigateResponseHandler extends AsyncHttpResponseHandler {
    final RegisterQitayulejyActivity activity;

    ListNavigateResponseHandler(RegisterQitayulejyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgressDialog();
        String response = new String(responseBody);
        // An empty body is handled before parsing, because new JSONObject on empty text would
        // throw.
        if (response.equals(""))
            ToastUtil.show("\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25");
        else {
            try {
                JSONObject responseObject = new JSONObject(response);
                // Only status 0 counts as success; any other value, or a missing status that
                // throws, keeps the form open.
                if (responseObject.getInt("status") == 0) {
                    Intent intent = new Intent();
                    intent.setClass(activity.context, JiaoyiListActivity.class);
                    intent.putExtra("list", 18);
                    RequestParams params = new RequestParams();
                    intent.putExtra("param", params);
                    activity.startActivity(intent);
                    // Finishing after startActivity removes the form from the back stack, so back
                    // from the list does not return to it.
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
        // Failure goes through MyApp.onRequestFailed, not just a dialog dismiss as in the detail
        // handlers; what feedback the user gets is decided there.
        MyApp.onRequestFailed();
    }
}
