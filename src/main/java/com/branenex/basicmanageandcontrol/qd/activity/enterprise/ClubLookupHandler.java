/*
 * Handles the reply that yields the club's relation id. On status 0 it stores the "obj" string in
 * RegisterNopersonClubActivity.relationId and then starts the image upload, so uploads begin only
 * after the id is known; other statuses show the server's msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ClubLookupHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterNopersonClubActivity activity;

    ClubLookupHandler(RegisterNopersonClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgress();
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        try {
            JSONObject json = new JSONObject(result);
            if (json.getInt("status") == 0) {
                // Both branches store the same value, so type "bg" and every other type end with
                // the same relationId.
                if (!activity.type.equals("bg")) {
                    activity.relationId = json.getString("obj");
                } else {
                    activity.relationId = json.getString("obj");
                }
                // uploadImages runs after relationId is assigned, so it can use the new id.
                activity.uploadImages();
            } else if (json.getInt("status") == 1) {
                // Status 1 and any other non-zero status are handled the same way: msg is shown
                // and nothing is uploaded.
                ToastUtil.show(json.getString("msg"));
            } else {
                ToastUtil.show(json.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A body that is not JSON, or that lacks status, obj or msg, ends here with no upload.
            ToastUtil.show("json解析异常");
        }
    }

    /**
     * onFailure only hides the progress indicator and shows no toast.
     */
    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.dismissProgress();
    }
}
