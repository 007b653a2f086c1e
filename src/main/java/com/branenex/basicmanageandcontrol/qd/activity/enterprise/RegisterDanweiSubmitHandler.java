/*
 * Handles the reply to a RegisterDmxDanweiActivity submit. Status 0 shows the server msg and
 * refreshes the screen through loadDetail; any other status shows msg alone. On a transport
 * failure it only hides the loading indicator and shows no message, unlike the
 * RegisterHlwyycsActivity handlers, which call MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterDanweiSubmitHandler extends AsyncHttpResponseHandler {

    RegisterDmxDanweiActivity danweiActivity;

    RegisterDanweiSubmitHandler(RegisterDmxDanweiActivity registerDmxDanweiActivity) {
        danweiActivity = registerDmxDanweiActivity;
    }

    @Override//连接成功
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissLoading();
        String result = new String(responseBody);
        if(result.equals(""))
        {
            ToastUtil.showToast("连接服务器失败");
        }else
        {
            try {
                // A missing status or msg throws JSONException and ends in the parse-error toast
                // below.
                JSONObject json1=new JSONObject(result);
                int status= json1.getInt("status");
                if(status==0)
                {
                    ToastUtil.showToast(json1.getString("msg"));
                    // loadDetail runs only after the server accepted the submit with status 0.
                    danweiActivity.loadDetail();
                }else{
                    ToastUtil.showToast(json1.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }
    }

    @Override//连接失败
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.dismissLoading();
    }
}
