/*
 * Handles the server reply to a verification-code request made from RegisterActivity. An empty
 * body, a non-zero status, unparseable JSON or a transport failure each set the activity's
 * send-code view back to the fontcolor_shenlan colour and make it clickable again, so the user can
 * retry. A zero status instead shows the server's msg and starts the activity's SendCodeTimer,
 * leaving the view as it is.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class GetVerifyCodeResponseHandler extends AsyncHttpResponseHandler {

    final RegisterActivity activity;

    GetVerifyCodeResponseHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header headers[], byte responseBody[]) {
        // The body is decoded with the platform default charset. An empty body is treated as no
        // server contact rather than being passed to JSON parsing.
        String response = new String(responseBody);
        if (response.equals("")) {
            activity.sendCodeView.setTextColor(activity.getResources().getColor(R.color.fontcolor_shenlan));
            activity.sendCodeView.setClickable(true);
            ToastUtil.showToast("\u8FDE\u63A5\u670D\u52A1\u5668\u5931\u8D25");
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getInt("status") == 0) {
                    ToastUtil.showToast(jsonObject.getString("msg"));
                    // 60 second countdown before another code can be requested
                    activity. new SendCodeTimer(60000L, 1000L).start();
                } else {
                    activity.sendCodeView.setTextColor(activity.getResources().getColor(R.color.fontcolor_shenlan));
                    activity.sendCodeView.setClickable(true);
                    ToastUtil.showToast(jsonObject.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                activity.sendCodeView.setTextColor(activity.getResources().getColor(R.color.fontcolor_shenlan));
                activity.sendCodeView.setClickable(true);
                ToastUtil.showToast("json\u89E3\u6790\u5F02\u5E38");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header headers[], byte responseBody[], Throwable throwable) {
        activity.sendCodeView.setTextColor(activity.getResources().getColor(R.color.fontcolor_shenlan));
        activity.sendCodeView.setClickable(true);
        // This failure path dismisses the shared progress dialog but shows no message.
        MyApp.dismissProgressDialog();
    }
}
