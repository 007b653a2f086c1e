/*
 * Handles the server reply that loads floor and unit data for the selection screen. It parses the
 * JSON envelope and deserializes the unit list only the first time, building unit buttons from it.
 * On every call it replaces the three floor lists, then passes them to updateFloorTabs and calls
 * refreshFwList. Errors are reported by toast, while a transport failure only closes the loading
 * dialog.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class LoadDataResponseHandler extends AsyncHttpResponseHandler {

    final ZgdSelectActivity activity;
    LoadDataResponseHandler(ZgdSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        // Dismissing first means the loading dialog closes on every branch below, including the
        // error and parse-failure paths.
        MyApp.dismissLoading();
        // Decodes with the platform default charset.
        String response = new String(bytes);
        if (response.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            try {
                JSONObject json = new JSONObject(response);
                // Any non-zero status is treated as a server error, and its "msg" text is shown
                // as-is.
                if (json.getInt("status") == 0) {
                    JSONObject jsonObject = json.getJSONObject("obj");
                    Gson gson = new Gson();
                    // Units are parsed only while the activity has none, so a reload keeps the
                    // existing unit list and its buttons and does not build duplicate buttons.
                    if (activity.dyList == null || activity.dyList.size() == 0) {
                        activity.dyList = gson.fromJson(jsonObject.getString("dylist"),
                                new DyListTypeToken(this).getType());
                        activity.buildDyButtons(activity.dyList);
                    }
                    // A missing key throws JSONException and jumps to the catch, which can leave
                    // fields assigned earlier in this block updated while later ones are not.
                    activity.dslcList =  gson.fromJson(jsonObject
                            .getString("dslclist"), new DslcListTypeToken(this).getType());

                    activity.dxlcList =  gson.fromJson(jsonObject
                            .getString("dxlclist"), new DxlcListTypeToken(this).getType());

                    activity.mtlcList = gson.fromJson(jsonObject
                            .getString("mtlclist"), new MtlcListTypeToken(this).getType());

                    // The three lists are assigned before this call so the tabs are built from
                    // this response, not the previous one.
                    activity.updateFloorTabs(activity.dslcList, activity.dxlcList, activity.mtlcList);

                    activity.refreshFwList();

                } else {
                    ToastUtil.showToast(json.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    /**
     * No toast on failure; the user only sees the loading dialog close.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        MyApp.dismissLoading();
    }
}
