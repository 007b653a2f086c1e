/*
 * Handles the server reply for the building detail screen. It reads a "list" array whose elements
 * sit at fixed indexes: 0 holds dslclist, 1 dxlclist, 2 mtlclist and 3 dylist. The unit list is
 * parsed and turned into buttons only when the activity has none yet. The three floor lists are
 * replaced on every call and then drive updateFloorVisibility and refreshFwList.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoadDetailResponseHandler extends AsyncHttpResponseHandler {
    final LpbDetailActivity activity;
    LoadDetailResponseHandler(LpbDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        // Dismissed before any branch, so the dialog closes whatever the response contains.
        MyApp.dismissLoading();
        String response = new String(bytes);
        if (response.equals("")) {
            ToastUtil.showToast("连接服务器失败");
        } else {
            try {
                JSONObject json = new JSONObject(response);
                if (json.getInt("status") == 0) {
                    // Throws JSONException, which is shown as the parse toast, when "list" is
                    // missing or not an array.
                    JSONArray jsonArray = json.getJSONArray("list");
                    Gson gson = new Gson();
                    if (activity.dyBeans == null || activity.dyBeans.size() == 0) {
                        // Index 3 is read only on the first load; an array with fewer than four
                        // elements throws JSONException here and skips the floor parsing below.
                        activity.dyBeans = gson.fromJson(jsonArray.getJSONObject(3).getString("dylist"),
                                new DetailDyListTypeToken(this).getType());
                        activity.buildDyButtons(activity.dyBeans);
                    }
                    // Each element is a separate object holding one key, so index and key must
                    // match; for example, element 1 must contain "dxlclist".
                    activity.louCengItems =  gson.fromJson(jsonArray.getJSONObject(0)
                            .getString("dslclist"),new LpbFwsListTokenOne(this).getType());
                    activity.diXiaItems =  gson.fromJson(jsonArray.getJSONObject(1)
                            .getString("dxlclist"),new LpbFwsListTokenTwo(this).getType());
                    activity.mentoufangItems =  gson.fromJson(jsonArray.getJSONObject(2)
                            .getString("mtlclist"),new LpbFwsListTokenThree(this).getType());

                    // Called after all three assignments so the visibility is decided from the new
                    // lists together.
                    activity.updateFloorVisibility(activity.louCengItems, activity.diXiaItems, activity.mentoufangItems);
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
     * Failure only closes the loading dialog; no error is shown.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        MyApp.dismissLoading();
    }
}
