/*
 * Reads the seal-transaction form on RegisterYinzhangjyActivity, validates it and sends it through
 * saveTransaction. Field values go into a JSON object keyed jyrXm, jyrZjhm, wpmc, wplx and wpyt.
 * That JSON is URL-encoded, passed through ParamEncoder and put as jsonstr, alongside jylx, dwlx,
 * the URL-encoded login code and, for the bg flag, the record pkid. A failed check shows a toast
 * and returns before the request is sent.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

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

import org.json.JSONException;
import org.json.JSONObject;

/** 校验并提交印章交易登记信息 */
class SubmitRegisterClickListener implements View.OnClickListener {
	/** 关联交易类的宿主Activity */
	final RegisterYinzhangjyActivity activity ;

	/**
	 * 构造函数
	 * @param activity 关联交易类的宿主Activity
	 */
	SubmitRegisterClickListener(RegisterYinzhangjyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// With flagValue bg, the list screen's static refreshFlag is set to 1 before validation,
		// so it stays set even if a later check fails.
		if (this.activity.flagValue.equals("bg")) {
			// 如果是变更操作，标记登记列表需要刷新
			JiaoyiListActivity.refreshFlag = 1;
		}
		RequestParams param = new RequestParams();
		JSONObject jsonObject = new JSONObject();
		TextView cardid = (TextView) this.activity.findViewById(R.id.cardid);

		try {
			// 交易人姓名
			TextView goumairen = (TextView) this.activity.findViewById(R.id.goumairen);
			// The literal text null is treated the same as an empty name, and a blank name stops
			// the submit.
			if (goumairen.getText() == null
					|| goumairen.getText().toString().equals("")
					|| goumairen.getText().toString().equals("null")) {
				ToastUtil.showToast("姓名不能为空！");
				return;
			}
			jsonObject.put("jyrXm", goumairen.getText().toString());

			// 交易人证件号码
			TextView goumai_shenfenzheng = (TextView) this.activity
					.findViewById(R.id.goumai_shenfenzheng);
			// The ID number is optional: empty or null sends an empty jyrZjhm. Otherwise it must
			// be 18 characters and pass IdCardUtil.validate, where an empty result means valid and
			// any other result is the message to show.
			if (goumai_shenfenzheng.getText() != null
					&& !goumai_shenfenzheng.getText().toString().equals("")
					&& !goumai_shenfenzheng.getText().toString()
							.equals("null")) {
				if (goumai_shenfenzheng.getText().toString().length() != 18) {
					ToastUtil.showToast("请输入18位身份证号！");
					return;
				}
				if (!IdCardUtil.validate(goumai_shenfenzheng.getText()
						.toString()).equals("")) {
					ToastUtil.showToast(IdCardUtil.validate(goumai_shenfenzheng
							.getText().toString()));
					return;
				}
				jsonObject.put("jyrZjhm", goumai_shenfenzheng.getText()
						.toString());
			} else {
				jsonObject.put("jyrZjhm", "");
			}

			// 物品名称
			TextView name = (TextView) this.activity.findViewById(R.id.name);
			if (name.getText() == null
					|| name.getText().toString().equals("")
					|| name.getText().toString().equals("null")) {
				jsonObject.put("wpmc", "");
			}
			jsonObject.put("wpmc", name.getText().toString());

			// 物品类型
			TextView leixing = (TextView) this.activity.findViewById(R.id.leixing);
			// Type and purpose come from the views' tags, not their text. A missing type tag
			// blocks the submit, while a missing purpose tag sends an empty wpyt.
			if (leixing.getTag() == null
					|| leixing.getTag().toString().equals("")
					|| leixing.getTag().toString().equals("null")) {
				ToastUtil.showToast("印章类型不能为空");
				return;
			}
			jsonObject.put("wplx", leixing.getTag().toString());

			// 物品用途
			TextView yongtu = (TextView) this.activity.findViewById(R.id.yongtu);
			if (yongtu.getTag() == null
					|| yongtu.getTag().toString().equals("")
					|| yongtu.getTag().toString().equals("null")) {
				jsonObject.put("wpyt", "");
			} else {
				jsonObject.put("wpyt", yongtu.getTag().toString());
			}

			if (this.activity.flagValue.equals("bg")) {
				// 登记数据ID
				param.put("pkid", this.activity.id);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		// 交易类型
		param.put("jylx", this.activity.transactionType);
		param.put("dwlx", this.activity.dwlx);
		try {
			// 用户登录账号
			param.put("userId",
					URLEncoder.encode(MyApp.get("logincode"), "utf-8"));
			// 业务字段数据
			param.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(jsonObject.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		// Reached only when every check above has passed.
		activity.saveTransaction(param);

	}

}
