/*
 * Handles a JSON reply for GoodDetailActivtity. On status 0 the obj string is stored in the
 * activity's hddhm field, written into the duihuama view and revealed, and exchangeButton is
 * hidden. Otherwise the server's msg is toasted. A successful response always dismisses the
 * progress indicator first.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class GoodDetailResponseHandler extends AsyncHttpResponseHandler {
    final GoodDetailActivtity goodDetailActivity;

    GoodDetailResponseHandler(GoodDetailActivtity goodDetailActivtity) {
        this.goodDetailActivity = goodDetailActivtity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgress();
        String response = new String(responseBody);
        // Here an empty body is reported as an expired activity rather than as a connection
        // failure.
        if (response.equals("")) {
            ToastUtil.show("活动已过期");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 0) {
                // getString throws JSONException if obj is absent, so neither view changes and the
                // parse-error toast shows instead.
                this.goodDetailActivity.hddhm = jsonObject.getString("obj");
                ((TextView) this.goodDetailActivity.findViewById(R.id.duihuama)).setText(this.goodDetailActivity.hddhm);
                // The code shows and the button cannot be
                // pressed again.
                this.goodDetailActivity.findViewById(R.id.duihuama).setVisibility(View.VISIBLE);
                this.goodDetailActivity.exchangeButton.setVisibility(View.GONE);
            } else {
                ToastUtil.show(jsonObject.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Failure handling is left entirely to MyApp.onRequestFailed, and no view here changes.
        MyApp.onRequestFailed();
    }
}
