/*
 * Reads the cancellation reason from the whyzx text view and rejects it if blank; otherwise it
 * passes the reason to the activity's logoff method inside a JSON object under the key zxyy.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.zhian.ChangSuoListActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class CancelYuleSubmitClickListener implements android.view.View.OnClickListener {
    final CancelYuleActivity yuleActivity;

    CancelYuleSubmitClickListener(CancelYuleActivity activity)
    {
        yuleActivity = activity;
    }

    @Override
    public void onClick(View view)
    {


        // The static flag is set before validation, so it stays 1 even when the empty-reason check
        // below returns early.
        ChangSuoListActivity.resumeFlag = 1;

        JSONObject jsonObject = new JSONObject();
        TextView yylaw = (TextView)yuleActivity.findViewById(R.id.whyzx);

        try
        {
            // The literal text "null" is rejected as well as an empty field.
            if(yylaw.getText() == null || yylaw.getText().toString().equals("") ||yylaw.getText().toString().equals("null") )
            {
                ToastUtil.showToast( "注销原因不能为空！");
                return;
            }
            jsonObject.put("zxyy", yylaw.getText().toString());
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }


        yuleActivity.logoff(jsonObject);
    }
}
