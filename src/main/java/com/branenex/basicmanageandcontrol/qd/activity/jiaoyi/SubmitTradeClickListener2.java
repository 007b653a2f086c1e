/*
 * Reads the printing-trade form of RegisterYinshuajyActivity, checks its required fields and
 * builds a JSON record that is handed to saveTransaction. Each field is read in turn. Blank text,
 * or the literal text null, either aborts with a toast (handler name, quantity, purpose) or is
 * stored as an empty string. Dates become millisecond timestamps. The JSON is URL-encoded, passed
 * through ParamEncoder and sent as jsonstr, together with the trade type, dwlx and the encoded
 * login code.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import java.text.ParseException;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.IdCardUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

class SubmitTradeClickListener2 implements View.OnClickListener {
	SubmitTradeClickListener2(RegisterYinshuajyActivity registeryshuajyactivity) {
		this.activity = registeryshuajyactivity;
	}
	final RegisterYinshuajyActivity activity;
	@Override
	public void onClick(View v) {
		// In bg mode the list screen is flagged to refresh; this runs before validation, so the
		// flag stays set even when a later check returns early.
		if (activity.actionFlag.equals("bg")) {
			JiaoyiListActivity.refreshFlag = 1;
		}
		RequestParams params = new RequestParams();
		JSONObject json = new JSONObject();
		TextView cardid = (TextView) activity.findViewById(R.id.cardid);
		try {
			TextView text = (TextView) activity.findViewById(R.id.goumairen);
			// A field counts as empty when its text is null, blank or the literal string null; the
			// same test repeats for each field below.
			if (text.getText()==null||text.getText().toString().equals("")||text
					.getText().toString().equals("null")) {
				ToastUtil.show("经手人姓名不能为空！");
				return;
			}
			json.put("jyrXm", text.getText().toString());

			text = (TextView) activity.findViewById(R.id.goumai_shenfenzheng);
			if (text.getText()==null||text.getText().toString()
					.equals("")||text.getText().toString().equals("null")) {
				// The ID number is optional; empty input is sent as an empty string and skips both
				// checks.
				json.put("jyrZjhm", "");
			} else {
				// Length is checked first, so any input that is not 18 characters gets the generic
				// message before IdCardUtil runs.
				if (text.getText().toString().length() != 18) {
					ToastUtil.show("请输入18位身份证号！");
					return;
				}

				// An empty result from IdCardUtil.validate is taken as valid, and any other result
				// is shown as the error, so validate runs twice on failure.
				if (!IdCardUtil.validate(
						text.getText().toString()).equals("")) {
					ToastUtil.show(IdCardUtil.validate(
							text.getText().toString()));
					return;
				}
				json.put("jyrZjhm", text.getText().toString());
			}

			text = (TextView) activity.findViewById(R.id.goumai_dianhua);
			if (text.getText()==null||text.getText().toString().equals("")||text
					.getText().toString().equals("null")) {
				json.put("jyrLxfs", "");
			} else {
				json.put("jyrLxfs", text.getText().toString());
			}

			text = (TextView) activity.findViewById(R.id.miaoshu);
			if (text.getText()==null||text.getText().toString().equals("")||text
					.getText().toString().equals("null")) {
				json.put("wpnr", "");
			} else {
				json.put("wpnr", text.getText().toString());
			}

			text = (TextView) activity.findViewById(R.id.goumai_quality);
			if (text.getText()==null||text.getText().toString().equals("")||text
					.getText().toString().equals("null")) {
				ToastUtil.show("印刷数量不能为空！");
				return;
			}
			// The quantity is stored as the raw text and is not converted to a number.
			json.put("wpsl", text.getText().toString());

			text = (TextView) activity.findViewById(R.id.wpmc);
			if (text.getText()==null||text.getText().toString().equals("")||text
					.getText().toString().equals("null")) {
				json.put("wpmc", "");
			} else {
				json.put("wpmc", text.getText().toString());
			}

			text = (TextView) activity.findViewById(R.id.yongtu);
			if (text.getText()==null||text.getText().toString().equals("")||text
					.getText().toString().equals("null")) {
				ToastUtil.show("用途不能为空！");
				return;
			}
			json.put("wpyt", text.getText().toString());

			text = (TextView) activity.findViewById(R.id.cyrXm);
			if (text.getText()==null||text.getText().toString().equals("")||text
					.getText().toString().equals("null")) {
				json.put("cyrXm", "");
			} else {
				json.put("cyrXm", text.getText().toString());
			}

			text = (TextView) activity.findViewById(R.id.wtysdw);
			if (text.getText()==null||text.getText().toString().equals("")||text
					.getText().toString().equals("null")) {
				json.put("wtysdw", "");
			} else {
				json.put("wtysdw", text.getText().toString());
			}

			text = (TextView) activity.findViewById(R.id.wyrXm);
			if (text.getText()==null||text.getText().toString().equals("")||text
					.getText().toString().equals("null")) {
				json.put("wyrXm", "");
			} else {
				json.put("wyrXm", text.getText().toString());
			}

			text = (TextView) activity.findViewById(R.id.wyrZz);
			if (text.getText()==null||text.getText().toString().equals("")||text
					.getText().toString().equals("null")) {
				json.put("wyrZz", "");
			} else {
				json.put("wyrZz", text.getText().toString());
			}

			text = (TextView) activity.findViewById(R.id.shr);
			if (text.getText()==null||text.getText().toString().equals("")||text
					.getText().toString().equals("null")) {
				json.put("shr", "");
			} else {
				json.put("shr", text.getText().toString());
			}

			text = (TextView) activity.findViewById(R.id.buy_date);
			if (text.getText()==null||text.getText().toString().equals("")||text
					.getText().toString().equals("null")) {
			}
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String dateStr = "";
			try {
				// The text is split on dashes, and a one-digit month or day part gets a leading
				// zero, so a part like 3 becomes 03 and matches the yyyy-MM-dd pattern.
				String[] strs = text.getText().toString().split("-");
				if (strs[1].length() == 1) {
					strs[1] = "0" + strs[1];
				}
				if (strs[2].length() == 1) {
					strs[2] = "0" + strs[2];
				}
				dateStr = strs[0] + "-" + strs[1] + "-" + strs[2];
				Date date = sdf.parse(dateStr);
				json.put("jyrq", date.getTime());
			} catch (Exception e) {
				// Any failure here, including empty text that leaves fewer than three parts,
				// aborts the submit with the date-format toast.
				e.printStackTrace();
				ToastUtil.show("日期格式错误！");
				return;
			}

			text = (TextView) activity.findViewById(R.id.jhrq);
			if (text.getText()==null||text.getText().toString().equals("")||text
					.getText().toString().equals("null")) {
			}
			try {
				String[] strs = text.getText().toString().split("-");
				if (strs[1].length() == 1) {
					strs[1] = "0" + strs[1];
				}
				if (strs[2].length() == 1) {
					strs[2] = "0" + strs[2];
				}
				dateStr = strs[0] + "-" + strs[1] + "-" + strs[2];
				Date date = sdf.parse(dateStr);
				json.put("jhrq", date.getTime());
			} catch (ParseException e) {
				// A padded date that the formatter cannot parse aborts the submit, as with the
				// trade date.
				e.printStackTrace();
				ToastUtil.show("日期格式错误！");
				return;
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (activity.actionFlag.equals("bg")) {

				// Only in bg mode is activity.id sent as pkid; other modes leave it out.
				params.put("pkid", activity.id);
			}
		} catch (JSONException e) {
			// A JSONException skips the rest of the form, but the request below is still built and
			// handed on with whatever was put so far.
			e.printStackTrace();
		}

		params.put("jylx", activity.transType);
		params.put("dwlx", activity.dwlx);
		{
			try {
				params.put("userId",
						java.net.URLEncoder.encode(
								MyApp.getSetting("logincode"), "utf-8"));
				// URL encoding is applied first and ParamEncoder second, so the URL-encoded text
				// is the inner layer of jsonstr.
				params.put(
						"jsonstr",
						ParamEncoder
								.encode(URLEncoder.encode(json.toString(), "utf-8")));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

		// The assembled params are handed to the activity's saveTransaction.
		activity.saveTransaction(params);
	}
}
