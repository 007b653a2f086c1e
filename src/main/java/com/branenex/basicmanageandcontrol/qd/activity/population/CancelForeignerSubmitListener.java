/*
 * Builds and submits the cancellation request when its view is clicked. It reads the reason code
 * from the tag of the whyzx view and puts it, with the activity's rkbm, into a JSON object. That
 * JSON is URL-encoded, passed through ParamEncoder and sent with the user id and pkid through the
 * activity's logoff method. A missing reason stops the submission with a toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.qd.R;
import com.loopj.android.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 境外来华人员退出登记
 */
class CancelForeignerSubmitListener implements View.OnClickListener {
    
    final CancelForeignerActivity cancelActivity;
    
    CancelForeignerSubmitListener(CancelForeignerActivity cancelActivity) {
        this.cancelActivity = cancelActivity;
    }
    
    @Override
    public void onClick(View v) {
        RequestParams params = new RequestParams();
        JSONObject jsonObject = new JSONObject();
        TextView tv;
        tv = (TextView) cancelActivity.findViewById(R.id.cardid);
        try {
            jsonObject.put("rkbm", cancelActivity.rkbm);
            tv = (TextView) cancelActivity.findViewById(R.id.whyzx);
            // The reason is taken from the view's tag, not its text; a null tag, an empty string
            // or the literal "null" all count as no reason chosen.
            if (tv.getTag() == null
                    || tv.getTag().toString().equals("")
                    || tv.getTag().toString().equals("null")) {
                ToastUtil.show("注销原因不能为空！");
                return;
            }
            jsonObject.put("rkglzxlbdm", tv.getTag().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // The login code is URL-encoded as UTF-8. The JSON string is URL-encoded first and
            // only then passed to ParamEncoder.
            params.put("userId", URLEncoder.encode(MyApp.getValue("logincode"), "utf-8"));
            params.put("jsonstr" ,ParamEncoder.encode(URLEncoder.encode(jsonObject.toString(), "utf-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // pkid goes out as a plain parameter next to the encoded JSON.
        params.put("pkid", cancelActivity.rkbm);
        cancelActivity.logoff(params);
    }
}
