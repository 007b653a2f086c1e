/*
 * Builds the JSON payload for RegisterDianzijyActivity from its form fields and passes it to
 * activity.postSave. Unlike the Diandangjy form, the ID number is required and is checked with
 * MyApp.isIdCardNumber, and there is no date field or dwlx parameter. A failed check shows a toast
 * and returns before anything is sent. The JSON is URL-encoded as UTF-8, run through
 * ParamEncoder.encode and sent as jsonstr, together with jylx and the URL-encoded login code.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

class DianzijySubmitListener implements android.view.View.OnClickListener {
	final RegisterDianzijyActivity activity;
	
	DianzijySubmitListener(RegisterDianzijyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// refreshFlag is set to 1 in edit mode before validation, so a submit that stops early
		// still leaves it set.
		if (activity.flag.equals("bg")) {
			JiaoyiListActivity.refreshFlag = 1;
		}
		RequestParams params = new RequestParams();
		JSONObject obj = new JSONObject();
		TextView identityIdView = (TextView) activity.findViewById(R.id.cardid);
		try {
			TextView buyer = (TextView) activity.findViewById(R.id.goumairen);
			if (buyer.getText() == null || buyer.getText().toString().equals("") || buyer.getText().toString().equals("null")) {
				ToastUtil.show("姓名不能为空！");
				return;
			}
			obj.put("jyrXm", buyer.getText().toString());
			
			TextView buyerIdView = (TextView) activity.findViewById(R.id.goumai_shenfenzheng);
			// Blank text, empty text or the literal "null" counts as missing, and here that stops
			// the submit.
			if (buyerIdView.getText() == null || buyerIdView.getText().toString().equals("") || buyerIdView.getText().toString().equals("null")) {
				ToastUtil.show("身份证号不能为空！");
				return;
			} else {
				if (!MyApp.isIdCardNumber(buyerIdView.getText().toString())) {
					ToastUtil.show("身份证号格式错误！");
					return;
				}
			}
			obj.put("jyrZjhm", buyerIdView.getText().toString());
			TextView buyerpPhoneView = (TextView) activity.findViewById(R.id.goumai_dianhua);
			// jyrLxfs is added only under conditions, so unlike the Diandangjy payload this key
			// may be absent.
			if (buyerpPhoneView.getText() != null && !buyerpPhoneView.getText().toString().equals("") && !buyerpPhoneView.getText().toString().equals("null")) {
				if(!MyApp.isIdCardNumber(buyerpPhoneView.getText().toString())){
					obj.put("jyrLxfs", buyerpPhoneView.getText().toString());
				}
			} 
			
			TextView productView = (TextView) activity.findViewById(R.id.wupin);
			if (productView.getText() == null || productView.getText().toString().equals("") || productView.getText().toString().equals("null")) {
				ToastUtil.show("请输入消费项目！");
				return;
			}
			obj.put("wpmc", productView.getText().toString());
			
			TextView qualityView = (TextView) activity.findViewById(R.id.goumai_quality);
			if (qualityView.getText() == null || qualityView.getText().toString().equals("") || qualityView.getText().toString().equals("null")) {
				ToastUtil.show("消费人数不能为空！");
				return;
			}
			obj.put("wpsl", qualityView.getText().toString());
			
			// The count and amount are sent as raw text, with no numeric check here.
			TextView priceView = (TextView) activity.findViewById(R.id.wupin_gujia);
			if (priceView.getText() == null || priceView.getText().toString().equals("") || priceView.getText().toString().equals("null")) {
				ToastUtil.show("请输入消费金额！");
				return;
			}
			obj.put("wpgj", priceView.getText().toString());
			
			// pkid is added only in edit mode (flag "bg"), so a new entry carries no record key.
			if(activity.flag.equals("bg")){
				params.put("pkid", activity.id);
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		params.put("jylx", activity.tradeType);
		try {
			// The JSON text gets two layers of encoding: UTF-8 URL encoding first, then
			// ParamEncoder.encode.
			params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"),"utf-8"));
			params.put("jsonstr",ParamEncoder.encode(URLEncoder.encode(obj.toString(),"utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		activity.postSave(params);
	}
	
}
