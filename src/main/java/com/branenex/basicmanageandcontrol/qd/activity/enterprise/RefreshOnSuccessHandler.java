/*
 * Response handler for an update request. After hiding the loading indicator it parses the JSON
 * body and toasts the server's msg in every parsed case; on status 0 it also calls
 * loadCompanyDetail so the detail data is fetched again.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

    class RefreshOnSuccessHandler extends AsyncHttpResponseHandler {
    final RegisterTzsActivity activity;

    RefreshOnSuccessHandler(RegisterTzsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.dismissLoading();
        String result = new String(bytes);
        if (result.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // Status 0 reloads the detail after the toast; any other status only shows msg and
                // leaves the screen as it is.
                if (jsonObject.getInt("status") == 0) {
                    ToastUtil.show(jsonObject.getString("msg"));
                    activity.loadCompanyDetail();
                } else {
                    ToastUtil.show(jsonObject.getString("msg"));
                }
            } catch (JSONException e) {
                // Missing status or msg keys also throw JSONException and end here with the
                // parse-error toast.
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable error) {
        MyApp.dismissLoading();
    }
}
