/*
 * Ends the submit flow of RegisterJdcxsActivity. It hides the loading indicator and parses the
 * reply. On status 0 it may open YuangongListActivity for the saved record before closing the
 * form; on any other status it toasts msg and the user stays on the form.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback handler for submit action.
 */
class SubmitResponseHandler5 extends AsyncHttpResponseHandler {
    final RegisterJdcxsActivity activity;

    SubmitResponseHandler5(RegisterJdcxsActivity activity) {
        this.activity = activity;
    }

    /**
     * Status 0 always finishes this screen. When openEmployeeList is true, it first opens the list
     * screen.
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissLoading();
        String result = new String(responseBody);
        // An empty body is reported as a connection failure and is not parsed.
        if (result.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            try {
                JSONObject responseJson = new JSONObject(result);
                if (responseJson.getInt("status") == 0) {
                    // SetModeClickListener sets this to true and ResetModeClickListener to false,
                    // each just before validateAndSubmit, so the flag follows the button that was
                    // pressed.
                    if (activity.openEmployeeList) {
                        // Sets the static needReload to 1 before the list screen is started.
                        YuangongListActivity.needReload = 1;
                        Intent intent = new Intent();
                        intent.setClass(activity.context, YuangongListActivity.class);
                        // relationId comes from the save reply stored by ObjSaveResponseHandler.
                        // YuangongListClickListener3 passes activity.id under the same key
                        // instead.
                        intent.putExtra("dwbm", activity.relationId);
                        activity.startActivity(intent);
                    }
                    // finish runs after startActivity, so the list opens in place of the form and
                    // the form is not shown again.
                    activity.finish();
                } else {
                    ToastUtil.showToast(responseJson.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                               byte[] responseBody, Throwable error) {
        // A transport failure goes to MyApp.onRequestFailed; the form stays open.
        MyApp.onRequestFailed();
    }
}
