/*
 * Reads the cancellation reason from the whyzx text view and rejects an empty value. Otherwise it
 * passes the reason to CancelZhongdianActivity.logoff as the zxyy field of a JSON object.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.zhian.ChangSuoListActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ZhongdianCancelListener implements View.OnClickListener {

    final CancelZhongdianActivity activity;

    ZhongdianCancelListener(CancelZhongdianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // resumeFlag is set before validation, so it becomes 1 even when the empty-reason check
        // returns early.
        ChangSuoListActivity.resumeFlag = 1;
        JSONObject o = new JSONObject();
        TextView zx = (TextView) activity.findViewById(R.id.whyzx);
        try {
            // The literal text null is rejected the same way as empty input.
            if (zx.getText() == null || zx.getText().toString().equals("") || zx.getText().toString().equals("null")) {
                ToastUtil.showToast("注销原因不能为空！");
                return;
            }
            o.put("zxyy", zx.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        activity.logoff(o);
    }
}
