/*
 * Processes the reply to the detail request of RegisterYzdhxpActivity. After closing the loading
 * indicator it parses the JSON body; when status is 0 it hands the "obj" object to the activity's
 * fillFormFromJson, and any other status shows the server msg.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/*获取详细回调*/
class YzdhxpDetailResponseHandler  extends com.loopj.android.http.AsyncHttpResponseHandler{
    final  RegisterYzdhxpActivity activity;

    YzdhxpDetailResponseHandler(RegisterYzdhxpActivity activity){
        this.activity=activity;
    }
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.dismissLoading();
        String json = new String(bytes);
        // An empty body counts as a failed connection and is never parsed.
        if(json.equals("")){
            ToastUtil.showToast("连接服务器失败");
        }
        else {
            try {
                JSONObject jo = new JSONObject(json);
                // Only status 0 is treated as success; 1 or any other value falls to the msg
                // toast.
                if (jo.getInt("status") == 0) {

                    // getJSONObject throws when "obj" is absent or not an object. fillFormFromJson is
                    // then skipped and the parse toast shows.
                    JSONObject detail = jo.getJSONObject("obj");
                    activity.fillFormFromJson(detail);

                } else {
                    ToastUtil.showToast(jo.getString("msg"));
                }
            } catch (JSONException e) {
                // Any JSONException ends here with a generic parse toast, including one from a
                // non-JSON body or a missing status field.
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }
    }
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        // onFailure only closes the indicator, without any message.
        MyApp.dismissLoading();
    }
}
