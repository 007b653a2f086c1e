package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class CancelReasonSubmitClickListener implements View.OnClickListener
{
  final CancelRentalHouseActivity activity;

  CancelReasonSubmitClickListener(CancelRentalHouseActivity paramCancelRentalHouseActivity)
  {
    this.activity = paramCancelRentalHouseActivity;
  }

  public void onClick(View paramView)
  {
    JSONObject localJSONObject = new JSONObject();
    TextView localTextView = (TextView)this.activity.findViewById(R.id.whyzx);
    try
    {
      // A missing or empty reason, or the literal text "null", stops here with a toast and sends
      // no request.
      if ((localTextView.getText() == null) || (localTextView.getText().toString().equals("")) || (localTextView.getText().toString().equals("null")))
      {
        ToastUtil.show("注销原因不能为空！");
        return;
      }
      // The reason goes under key "zxyy". If put throws, the trace is printed and nothing is sent.
      localJSONObject.put("zxyy", localTextView.getText().toString());
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      return;
    }
    this.activity.sendCancelRequest(localJSONObject);
  }
}
