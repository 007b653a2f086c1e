/*
 * Handles the detail reply for TccActivity. On status 0 it converts the nested obj object into
 * activity.tccBean with the activity's Gson, then fills the form from the same JSON.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.text.TextUtils;

import com.branenex.basicmanageandcontrol.qd.bean.TccBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class TccDetailResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    TccDetailResponseHandler(TccActivity activity){
        this.activity=activity;
    }
    final TccActivity activity;
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgress();
        // Decoded with the platform default charset; an empty body stops with a connection-failure
        // toast.
        String response = new String(responseBody);

        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 0) {
                JSONObject jsonObject2=jsonObject.getJSONObject("obj");
                if(!TextUtils.isEmpty(jsonObject2.toString())){
                    // tccBean is assigned before fillDetail runs, so the bean and the form come
                    // from the same obj. TccSaveClickListener later writes form values into this
                    // same field's bean.
                    activity.tccBean = activity.gson.fromJson(jsonObject2.toString(), TccBean.class);
                    activity.fillDetail(jsonObject2);
                }
            } else {
                ToastUtil.show(jsonObject.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("json解析异常");
        }
    }
    /**
     * onFailure only dismisses the progress dialog.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                          Throwable error) {
        MyApp.dismissProgress();
    }
}
