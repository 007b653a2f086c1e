/*
 * Collects the form fields of RegisterDiandangjyActivity into a JSON object and passes the result
 * to activity.saveTransaction. Each failed check shows a toast and returns before any parameters
 * are sent. The JSON is URL-encoded as UTF-8, run through ParamEncoder.encode and sent as jsonstr,
 * together with jylx, dwlx and the URL-encoded login code as userId. In edit mode (flag "bg") the
 * record id is also sent as pkid.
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

import org.json.JSONException;
import org.json.JSONObject;

class DiandangjySubmitListener implements android.view.View.OnClickListener {
	final RegisterDiandangjyActivity activity;
	
	DiandangjySubmitListener(RegisterDiandangjyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// refreshFlag is set before validation runs, so it is already 1 even when a check below
		// returns early.
		if (activity.flag.equals("bg")) {
			JiaoyiListActivity.refreshFlag = 1;
		}
		RequestParams params = new RequestParams();
		JSONObject obj = new JSONObject();
		TextView identityIdView = (TextView) activity.findViewById(R.id.cardid);
		try {
			TextView buyer = (TextView) activity.findViewById(R.id.goumairen);
			// Empty text and the literal string "null" both count as missing. The same three-way
			// test is repeated for every field below.
			if (buyer.getText() == null || buyer.getText().toString().equals("") || buyer.getText().toString().equals("null")) {
				ToastUtil.show("姓名不能为空！");
				return;
			}
			obj.put("jyrXm", buyer.getText().toString());
			
			// The ID number is optional: when it is blank, jyrZjhm is sent as an empty string.
			// When it is given, it must be exactly 18 characters and pass IdCardUtil.validate.
			TextView buyerIdView = (TextView) activity.findViewById(R.id.goumai_shenfenzheng);
			if (buyerIdView.getText() != null && !buyerIdView.getText().toString().equals("") && !buyerIdView.getText().toString().equals("null")) {
				if (buyerIdView.getText().toString().length() != 18) {
					ToastUtil.show("请输入18位身份证号！");
					return;
				} else {
					// an empty result means the ID number is valid, otherwise it is the error message
					if (!IdCardUtil.validate(buyerIdView.getText().toString()).equals("")) {
						// validate is called a second time only to get the message to show.
						ToastUtil.show(IdCardUtil.validate(buyerIdView.getText().toString()));
						return;
					}
				}
				obj.put("jyrZjhm", buyerIdView.getText().toString());
			} else {
				obj.put("jyrZjhm", "");
			}
			// The phone is optional and is sent as an empty string when missing, so the jyrLxfs
			// key is always present.
			TextView buyerpPhoneView = (TextView) activity.findViewById(R.id.goumai_dianhua);
			if (buyerpPhoneView.getText() == null || buyerpPhoneView.getText().toString().equals("") || buyerpPhoneView.getText().toString().equals("null")) {
				obj.put("jyrLxfs", "");
			} else {
				obj.put("jyrLxfs", buyerpPhoneView.getText().toString());
			}
			
			TextView productView = (TextView) activity.findViewById(R.id.wupin);
			if (productView.getText() == null || productView.getText().toString().equals("") || productView.getText().toString().equals("null")) {
				ToastUtil.show("请输入物品名！");
				return;
			}
			obj.put("wpmc", productView.getText().toString());
			
			// The quantity and estimate are required but are sent as raw text, with no numeric
			// check here.
			TextView qualityView = (TextView) activity.findViewById(R.id.goumai_quality);
			if (qualityView.getText() == null || qualityView.getText().toString().equals("") || qualityView.getText().toString().equals("null")) {
				ToastUtil.show("典当数量不能为空！");
				return;
			}
			obj.put("wpsl", qualityView.getText().toString());
			
			TextView priceView = (TextView) activity.findViewById(R.id.wupin_gujia);
			if (priceView.getText() == null || priceView.getText().toString().equals("") || priceView.getText().toString().equals("null")) {
				ToastUtil.show("请输入估价！");
				return;
			}
			obj.put("wpgj", priceView.getText().toString());
			
			TextView dateView = (TextView) activity.findViewById(R.id.buy_date);
			if (dateView.getText() == null || dateView.getText().toString().equals("") || dateView.getText().toString().equals("null")) {
				ToastUtil.show("典当日期不能为空！");
				return;
			}
			// SimpleDateFormat parses in the device's default time zone, so jyrq holds the epoch
			// milliseconds of local midnight on the entered day.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			try {
				// pad month and day to two digits before parsing
				String[] dateTemp = dateView.getText().toString().split("-");
				// For example, month "3" and day "7" become "03" and "07". Parts that already have
				// two digits are left unchanged.
				if(dateTemp[1].length() == 1){
					dateTemp[1] = "0" + dateTemp[1];
				}
				if(dateTemp[2].length() == 1){
					dateTemp[2] = "0" + dateTemp[2];
				}
				// jyrq is sent as a millisecond count, not as the entered text.
				obj.put("jyrq", sdf.parse(dateTemp[0] + "-" + dateTemp[1] + "-" + dateTemp[2]).getTime());
			} catch (ParseException e1) {
				e1.printStackTrace();
				ToastUtil.show("日期格式错误！");
				return;
			} catch (Exception e) {
				e.printStackTrace();
			}
			// pkid identifies the existing record only in edit mode. Without it the request
			// carries no record key.
			if(activity.flag.equals("bg")){
				params.put("pkid", activity.id);
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		params.put("jylx", activity.tradeType);
		params.put("dwlx", activity.dwlx);
		try {
			// The login code is URL-encoded on its own. The JSON text is URL-encoded first and
			// only then passed to ParamEncoder.encode, so the receiver has to undo the two layers
			// in reverse order.
			params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"),"utf-8"));
			params.put("jsonstr",ParamEncoder.encode(URLEncoder.encode(obj.toString(),"utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		activity.saveTransaction(params);
	}
	
}
