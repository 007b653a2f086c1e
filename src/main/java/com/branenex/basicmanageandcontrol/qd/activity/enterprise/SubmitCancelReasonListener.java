/*
 * Reads the cancel reason from the whyzx text view of CancelTezhongActivity, puts it into a JSON
 * object as "zxyy" and passes that object to logoff. Empty text, or the literal "null", stops with
 * a toast before logoff is reached.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.zhian.ChangSuoListActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class SubmitCancelReasonListener implements View.OnClickListener {

    final CancelTezhongActivity activity;

    SubmitCancelReasonListener(CancelTezhongActivity cancelTezhongActivity) {
        activity = cancelTezhongActivity;
    }

    @Override
    public void onClick(View v) {
        // resumeFlag is set to 1 before validation, so it stays set even when the reason is
        // rejected.
        ChangSuoListActivity.resumeFlag = 1;
        JSONObject params = new JSONObject();
        TextView texView = (TextView) activity.findViewById(R.id.whyzx);
        try {
            if (texView.getText() != null &&
                    !texView.getText().toString().equals("") &&
                    !texView.getText().toString().equals("null")) {
                params.put("zxyy", texView.getText().toString());
            } else {
                ToastUtil.showToast("注销原因不能为空！");
                return;
            }
        } catch (JSONException e) {
            // If put ever threw here, logoff would still run, with params lacking zxyy.
            e.printStackTrace();
        }
        activity.logoff(params);
    }
}
