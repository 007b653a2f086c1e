/*
 * Reads the reason from the whyzx text view and rejects it with a toast when it is blank.
 * Otherwise it wraps the text in a JSON object and passes it to
 * CancelRentalHouseActivity.sendCancelRequest.
 */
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

  CancelReasonSubmitClickListener(CancelRentalHouseActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    JSONObject json = new JSONObject();
    TextView reasonView = (TextView)this.activity.findViewById(R.id.whyzx);
    try
    {
      // The literal text "null" counts as empty, just like a null or empty reason, so a view
      // showing that word cannot be submitted.
      if ((reasonView.getText() == null) || (reasonView.getText().toString().equals("")) || (reasonView.getText().toString().equals("null")))
      {
        ToastUtil.show("注销原因不能为空！");
        return;
      }
      // The reason goes under key "zxyy". If put throws, the trace is printed and nothing is sent.
      json.put("zxyy", reasonView.getText().toString());
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      return;
    }
    this.activity.sendCancelRequest(json);
  }
}
