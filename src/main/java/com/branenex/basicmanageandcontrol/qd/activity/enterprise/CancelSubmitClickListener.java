/*
 * Sends a logoff request for one employee of CancelYuangongActivity through activity.logoff. The
 * click builds a JSON body from employeeCode and the text of the whyzx field, URL-encodes it as
 * UTF-8, then runs ParamEncoder.encode on it. It sends the result as jsonstr, with the URL-encoded
 * stored logincode as userId and the raw employeeCode as pkid. An empty reason stops the click
 * before any request is built.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

class CancelSubmitClickListener implements View.OnClickListener {
    final CancelYuangongActivity activity;

    CancelSubmitClickListener(CancelYuangongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        JSONObject reqJson = new JSONObject();
        TextView cardIdView = (TextView) activity.findViewById(R.id.cardid);

        try {
            reqJson.put("pkid", activity.employeeCode);

            TextView reasonView = (TextView) activity.findViewById(R.id.whyzx);
            // Null text, empty text or the literal string "null" counts as no reason. The toast is
            // shown and the return leaves onClick, so logoff is not reached.
            if (reasonView.getText() == null
                    || reasonView.getText().toString().equals("")
                    || reasonView.getText().toString().equals("null")) {
                ToastUtil.showToast("注销原因不能为空！");
                return;
            }
            reqJson.put("rkglzxlbdm", reasonView.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            params.put("userId",
                    URLEncoder.encode(
                            MyApp.getStoredValue("logincode"), "utf-8"));
            // The order matters. The JSON is URL-encoded first and ParamEncoder.encode runs on
            // that encoded text, so the receiver has to undo them in reverse.
            params.put("jsonstr", ParamEncoder.encode(URLEncoder
                    .encode(reqJson.toString(), "utf-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        params.put("pkid", activity.employeeCode);

        // pkid travels twice: inside jsonstr and as its own plain parameter.
        activity.logoff(params);
    }
}
