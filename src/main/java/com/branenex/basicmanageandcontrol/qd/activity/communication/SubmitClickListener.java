/*
 * Validates the suggestion form and builds a JSON object from it, which goes to the activity's
 * submitSuggestion only when every required field is present. Each failed check shows a toast and
 * returns, so nothing is sent and only the first missing field is reported.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communication;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.json.JSONObject;

class SubmitClickListener implements View.OnClickListener {
    final MakeSuggestionActivity activity;
	SubmitClickListener(MakeSuggestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		JSONObject pjson = new JSONObject();
		try {
			// The coordinates are whatever the AppConfig static fields hold at the moment of the
			// click.
			pjson.put("xzb", AppConfig.xCoordinate);
			pjson.put("yzb", AppConfig.yCoordinate);

			// Contact fields are read only when loginCode is empty. In that case name is required,
			// while lxdh and lxdz default to empty strings.
			if (activity.loginCode.equals("")) {
				TextView name = (TextView) activity.findViewById(R.id.name);
				// A field counts as empty when its text is null, empty, or the literal text null.
				// A single space still passes the check.
				if (name.getText() == null
						|| name.getText().toString().equals("")
						|| name.getText().toString().equals("null")) {
					ToastUtil.show("姓名不能为空！");
					return;
				} else {
					pjson.put("name", name.getText().toString());
				}

				TextView lxdh = (TextView) activity.findViewById(R.id.lxdh);
				if (lxdh.getText() == null
						|| lxdh.getText().toString().equals("")
						|| lxdh.getText().toString().equals("null")) {
					pjson.put("lxdh", "");
				} else {
					pjson.put("lxdh", lxdh.getText().toString());
				}

				TextView dizhi = (TextView) activity.findViewById(R.id.dizhi);
				if (dizhi.getText() == null
						|| dizhi.getText().toString().equals("")
						|| dizhi.getText().toString().equals("null")) {
					pjson.put("lxdz", "");
				} else {
					pjson.put("lxdz", dizhi.getText().toString());
				}
			}

			// The type is read from the view's tag, not its text, so this check fails unless
			// setTag was called on that view.
			TextView xiexinlx = (TextView) activity.findViewById(R.id.xiexinlx);
			if (xiexinlx.getTag() == null
					|| xiexinlx.getTag().toString().equals("")
					|| xiexinlx.getTag().toString().equals("null")) {
				ToastUtil.show("类型不能为空！");
				return;
			} else {
				pjson.put("xxlx", xiexinlx.getTag().toString());
			}

			RadioButton gk = (RadioButton) activity
					.findViewById(R.id.gongkai);
			// sfgk is Y when the radio button is checked and N otherwise, so it is always present
			// in the JSON.
			if (gk.isChecked()) {
				pjson.put("sfgk", "Y");
			} else {
				pjson.put("sfgk", "N");
			}

			TextView title = (TextView) activity.findViewById(R.id.title);
			if (title.getText() == null
					|| title.getText().toString().equals("")
					|| title.getText().toString().equals("null")) {
				ToastUtil.show("标题不能为空！");
				return;
			} else {
				pjson.put("xxbt", title.getText().toString());
			}

			TextView neirong = (TextView) activity.findViewById(R.id.neirong);
			if (neirong.getText() == null
					|| neirong.getText().toString().equals("")
					|| neirong.getText().toString().equals("null")) {
				ToastUtil.show("内容不能为空！");
				return;
			} else {
				pjson.put("xxnr", neirong.getText().toString());
			}
			activity.submitSuggestion(pjson);
		} catch (Exception e) {
		}

	}
}
