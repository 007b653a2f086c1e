/*
 * Validates the cancellation reason typed into the whyzx view, puts it into a JSON body with the
 * activity's id, and hands the encoded request parameters to activity.cancelRental.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.goods.list.RentalVehicleListActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

class CancelRentalSubmitClickListener implements View.OnClickListener {
    final CancelRentalVehicleActivity activity;

    CancelRentalSubmitClickListener(CancelRentalVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Flags RentalVehicleListActivity for a refresh; this runs before the reason check, so the
        // flag is set even when the click ends at the empty-reason toast.
        RentalVehicleListActivity.needRefresh = 1;
        com.loopj.android.http.RequestParams requestParams = new com.loopj.android.http.RequestParams();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pkid", activity.id);
            TextView reasonView = (TextView) activity.findViewById(R.id.whyzx);
            // Empty text and the literal string "null" both count as missing, and then a toast is
            // shown and no request is made.
            if (reasonView.getText() != null && !reasonView.getText().toString().equals("") && !reasonView.getText().toString().equals("null"))
                jsonObject.put("zxyy", reasonView.getText().toString());
            else {
                ToastUtil.show("注销原因不能为空！");
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            requestParams.put("userId", URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8"));
            // The JSON text is URL-encoded as UTF-8 first and then passed through
            // ParamEncoder.encode; the same id is also sent unencoded as its own pkid parameter.
            requestParams.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(jsonObject.toString(), "utf-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        requestParams.put("pkid", activity.id);
        activity.cancelRental(requestParams);
    }
    }
