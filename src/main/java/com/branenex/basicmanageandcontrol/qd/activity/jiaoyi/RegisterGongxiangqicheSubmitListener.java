/*
 * Validates the RegisterGongxiangqicheActivity form when submit is clicked and builds a JSON
 * object of renter, vehicle, date and place fields. It then adds the record id in "bg" mode, the
 * transaction type, dwlx and the encoded login code, and calls sendSaveRequest. Required-field
 * failures, a bad ID number and a date ParseException show a toast and return before anything is
 * sent.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import java.text.ParseException;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.IdCardUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterGongxiangqicheSubmitListener implements OnClickListener {

	final RegisterGongxiangqicheActivity activity;

	RegisterGongxiangqicheSubmitListener(RegisterGongxiangqicheActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// This runs before validation, so an aborted submit in "bg" mode still leaves refreshFlag
		// at 1.
		if ("bg".equals(activity.flag)) {
			JiaoyiListActivity.refreshFlag = 1;
		}
		com.loopj.android.http.RequestParams param = new com.loopj.android.http.RequestParams();
		JSONObject jsonObject = new JSONObject();
		TextView tv = (TextView) activity.findViewById(R.id.cardid);
		try {
			tv = (TextView) activity.findViewById(R.id.jiaoyiren);
			// A field counts as empty when its text is null, blank, or the literal "null".
			if (tv.getText() == null || tv.getText().toString().equals("") || tv.getText().toString().equals("null")) {
				ToastUtil.showToast("姓名不能为空！");
				return;
			} else {
				jsonObject.put("jyrxm", tv.getText().toString());
			}
			tv = (TextView) activity.findViewById(R.id.jiaoyi_shenfenzheng);
			// The ID number is optional; when it is empty, an empty jyrgmsfhm is sent.
			if (tv.getText() == null || tv.getText().toString().equals("") || tv.getText().toString().equals("null")) {
				jsonObject.put("jyrgmsfhm", "");
			} else {
				// A non-empty ID number must have exactly 18 characters before IdCardUtil checks
				// its content.
				if (tv.getText().toString().length() != 18) {
					ToastUtil.showToast("请输入18位身份证号！");
					return;
				}
				// An empty result from checkIdCard is taken as valid; any other result is shown to
				// the user as the error message and the submit stops.
				if (IdCardUtil.checkIdCard(tv.getText().toString()).equals("")) {
					jsonObject.put("jyrgmsfhm", tv.getText().toString());
				} else {
					ToastUtil.showToast(IdCardUtil.checkIdCard(tv.getText().toString()));
					return;
				}
			}
			tv = (TextView) activity.findViewById(R.id.jiaoyi_dianhua);
			// The contact field is required, unlike the address, which falls back to an empty
			// string.
			if (tv.getText() == null || tv.getText().toString().equals("") || tv.getText().toString().equals("null")) {
				ToastUtil.showToast("交易人联系方式不能为空！");
				return;
			} else {
				jsonObject.put("jyrlxfs", tv.getText().toString());
			}
			tv = (TextView) activity.findViewById(R.id.zucherendizhi);
			if (tv.getText() == null || tv.getText().toString().equals("") || tv.getText().toString().equals("null")) {
				jsonObject.put("jyrdz", "");
			} else {
				jsonObject.put("jyrdz", tv.getText().toString());
			}
			tv = (TextView) activity.findViewById(R.id.chepaihaoma);
			if (tv.getText() == null || tv.getText().toString().equals("") || tv.getText().toString().equals("null")) {
				jsonObject.put("clhm", "");
			}
			jsonObject.put("clhm", tv.getText().toString());
			tv = (TextView) activity.findViewById(R.id.qucheshijian);
			if (tv.getText() == null || tv.getText().toString().equals("") || tv.getText().toString().equals("null")) {
			} else {
				SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
				try {
					// Date text is split on "-" and single-digit month and day parts are
					// zero-padded, so text like the date callbacks write, such as year-3-5,
					// becomes year-03-05 before parsing with yyyy-MM-dd.
					String[] x = tv.getText().toString().split("-");
					if (x[1].length() == 1) {
						x[1] = "0" + x[1];
					}
					if (x[2].length() == 1) {
						x[2] = "0" + x[2];
					}
					// The parsed value is epoch milliseconds at midnight in the device's default
					// time zone, and that number is sent as qcsj.
					long qccsj = f.parse(x[0] + "-" + x[1] + "-" + x[2]).getTime();
					jsonObject.put("qcsj", qccsj);
				} catch (ParseException e) {
					e.printStackTrace();
					ToastUtil.showToast("日期格式错误！");
					return;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			tv = (TextView) activity.findViewById(R.id.huancheshijian);
			// The return-date check has an empty body, so parsing always runs; an empty field
			// splits into one element, x[1] throws, the general catch swallows it, and hcsj is
			// omitted.
			if (tv.getText() == null || tv.getText().toString().equals("") || tv.getText().toString().equals("null")) {
			}
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
			try {
				String[] x = tv.getText().toString().split("-");
				if (x[1].length() == 1) {
					x[1] = "0" + x[1];
				}
				if (x[2].length() == 1) {
					x[2] = "0" + x[2];
				}
				long qccsj = f.parse(x[0] + "-" + x[1] + "-" + x[2]).getTime();
				// The return date is sent as epoch milliseconds under hcsj, parsed in the same way
				// as the pickup date.
				jsonObject.put("hcsj", qccsj);
			} catch (ParseException e) {
				e.printStackTrace();
				ToastUtil.showToast("日期格式错误！");
				return;
			} catch (Exception e) {
				e.printStackTrace();
			}
			if ("bg".equals(activity.flag)) {
				// pkid is added only when editing ("bg"), which marks the request as an update of
				// an existing record.
				param.put("pkid", activity.id);
			}
			tv = (TextView) activity.findViewById(R.id.quchedidian);
			if (tv.getText() == null || tv.getText().toString().equals("") || tv.getText().toString().equals("null")) {
				jsonObject.put("qcdd", "");
			}
			jsonObject.put("qcdd", tv.getText().toString());
			tv = (TextView) activity.findViewById(R.id.huanchedidian);
			if (tv.getText() == null || tv.getText().toString().equals("") || tv.getText().toString().equals("null")) {
				jsonObject.put("hcdd", "");
			}
			jsonObject.put("hcdd", tv.getText().toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		param.put("jylx", activity.transactionType);
		// dwlx is sent alongside jylx, and both are taken as they are from the activity.
		param.put("dwlx", activity.dwlx);
		try {
			param.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
			// The JSON is URL-encoded as UTF-8 and then passed through ParamEncoder.encode; if
			// encoding throws, userId and jsonstr are missing but the request still goes out.
			param.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(jsonObject.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		activity.sendSaveRequest(param);
	}
}
