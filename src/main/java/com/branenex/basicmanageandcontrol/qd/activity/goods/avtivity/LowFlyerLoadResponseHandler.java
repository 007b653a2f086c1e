/*
 * Loads an existing low-flyer record into the form. After hiding the loader it parses the reply.
 * On status 0 it takes the obj object, maps it to the activity's bean with Gson, and hands the
 * same JSON to fillDetail for display.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import com.branenex.basicmanageandcontrol.qd.bean.LowFlyerBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class LowFlyerLoadResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterLowFlyerActivity activity;

    LowFlyerLoadResponseHandler(RegisterLowFlyerActivity registerLowFlyerActivity) {
        this.activity = registerLowFlyerActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissLoading();
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 0) {
                // getJSONObject throws JSONException when obj is absent or not an object, which
                // ends at the parse-error toast.
                JSONObject obj = jsonObject.getJSONObject("obj");
                // bean is set before fillDetail, so the form and the bean that
                // LowFlyerSubmitClickListener later edits and saves start from the same record.
                this.activity.bean = this.activity.gson.fromJson(obj.toString(), LowFlyerBean.class);
                this.activity.fillDetail(obj);
                return;
            }
            ToastUtil.showToast(jsonObject.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // On transport failure only the loader is hidden, and the form keeps its previous
        // contents.
        MyApp.dismissLoading();
    }
}
