/*
 * Loads the full WgyBean list for WgyManageActivity. On JSON status 0 it replaces the activity's
 * wgyList with the reply's list array, parsed with Gson through WgyListTypeToken, and notifies the
 * adapter. Other statuses show the server's msg, an empty or unparseable body shows an error
 * toast, and the progress dialog is closed on every outcome.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.bean.WgyBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网格员管理Activity的加载列表请求结果处理者
 */
class WgyListLoadHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final WgyManageActivity activity;

    WgyListLoadHandler(WgyManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgressDialog();

        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.showShort("连接服务器失败");
        } else {
            try {
                JSONObject json = new JSONObject(result);
                if (json.getInt("status") == 0) {
                    // getJSONArray throws JSONException when list is missing, so that case ends in
                    // the parse-error toast.
                    JSONArray jArray = json.getJSONArray("list");
                    // Every successful reply replaces the whole list; there is no paging here.
                    if (activity.wgyList.size() > 0) {
                        activity.wgyList.clear();
                    }
                    // The array is turned back into text so Gson can map it to a typed list.
                    ArrayList<WgyBean> tList = new Gson().fromJson(
                            jArray.toString(), new WgyListTypeToken(this).getType());
                    activity.wgyList.addAll(tList);
                    activity.wgyList.size();
                    activity.wgyAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showShort(json.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showShort("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.dismissProgressDialog();
    }
}
