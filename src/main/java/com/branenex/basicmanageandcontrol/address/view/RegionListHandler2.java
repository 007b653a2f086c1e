/*
 * Network callback for the region (administrative division) query started by AddressFinderWsxx. A
 * reply with status 0 has its list field turned into XingzhengquhuaBean objects. These are shown
 * as the dropdown for the activity's current level. A non-zero status shows the server's msg, and
 * an empty body or bad JSON shows a toast.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.util.Log;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 当前类的作用：查询行政区划列表的回调，结果交给下拉框显示
 */
class RegionListHandler2 extends AsyncHttpResponseHandler {
    final AddressFinderWsxx activity;

    RegionListHandler2(AddressFinderWsxx addressFinderWsxx) {
        this.activity = addressFinderWsxx;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String response = new String(responseBody);
        // The raw reply is logged at error level before any check.
        Log.e("mesage", response);
        if (response.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 0) {
                // The list field is read as a string and parsed again by Gson. The true flag
                // passed to showList marks the items as freshly loaded, unlike the cached path in
                // RegionSearchClickListener.
                this.activity.showList(this.activity.level, (ArrayList) new Gson().fromJson(jsonObject.getString("list").toString(), new RegionListType(this).getType()), true);//显示当前层级的下拉框列表
            } else {
                ToastUtil.showToast(jsonObject.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("json解析异常");
        }
    }

    /**
     * On network failure nothing is shown and the activity's state is not changed.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
    }
}
