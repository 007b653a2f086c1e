/*
 * Handles the reply to a next-step request. Status 0 shows msg and then has the activity reload
 * the company detail. Any other status only shows msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class WeibaoNextStepResponseHandler extends AsyncHttpResponseHandler {
    final RegisterWeibaoActivity activity;

    WeibaoNextStepResponseHandler(RegisterWeibaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Dismissed first, so the dialog closes even for an empty body.
        MyApp.dismissProgressDialog();
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject json = new JSONObject(result);
                if (json.getInt("status") == 0) {
                    // msg is read before the reload. If it is missing, getString throws and
                    // loadCompanyDetail never runs.
                    ToastUtil.show(json.getString("msg"));
                    activity.loadCompanyDetail();
                } else {
                    ToastUtil.show(json.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A failure only closes the dialog, with no toast.
        MyApp.dismissProgressDialog();
    }
}
