/*
 * Click handler that reads the whyzx text view and passes its text to the activity's logoff method
 * as the zxyy field of a JSON object.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

	class CancelJiayouzSubmitListener  implements View.OnClickListener{
		final CancelJiayouzActivity activity;
		CancelJiayouzSubmitListener(CancelJiayouzActivity activity)
		{
			this.activity=activity;
		}
		
		
		@Override
		public void onClick(View v) {
			JSONObject json = new JSONObject();
			TextView whyzx = (TextView) activity.findViewById(R.id.whyzx);
			try {
				// Empty text and the literal string "null" both count as missing, so the handler
				// shows a toast and logoff is not called.
				if(whyzx.getText()==null||whyzx.getText().toString().equals("")||whyzx.getText().toString().equals("null"))
				{
					ToastUtil.show("注销原因不能为空！");
					return;
				}
				json.put("zxyy", whyzx.getText().toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			activity.logoff(json);
		}
}
