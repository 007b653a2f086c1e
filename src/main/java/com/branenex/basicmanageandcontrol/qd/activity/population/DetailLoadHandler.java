package com.branenex.basicmanageandcontrol.qd.activity.population;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the form from the obj object of a status-0 response; any other status shows the server's
 * msg.
 */
class DetailLoadHandler extends AsyncHttpResponseHandler {
    final RegisterFloatingPopulationActivity activity;

    DetailLoadHandler(RegisterFloatingPopulationActivity paramRegisterFloatingPopulationActivity) {
        this.activity = paramRegisterFloatingPopulationActivity;
    }

    @Override
    public void onSuccess(int paramInt, Header[] paramArrayOfHeader, byte[] paramArrayOfByte) {
        MyApp.hideLoading();
        // new String uses the platform default charset for the body bytes.
        String str = new String(paramArrayOfByte);
        if (str.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        } else {
            try {
                JSONObject object = new JSONObject(str);
                if (object.getInt("status") == 0) {
                    // getJSONObject throws if obj is missing or not an object, which ends in the
                    // parse-error toast.
                    JSONObject jsonObject = object.getJSONObject("obj");
                    this.activity.fillFormFromJson(jsonObject);
                    return;
                } else {
                    ToastUtil.showToast(object.getString("msg"));
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int paramInt, Header[] paramArrayOfHeader, byte[] paramArrayOfByte, Throwable paramThrowable) {
        MyApp.hideLoading();
    }
}
