package com.branenex.basicmanageandcontrol.qd.activity.population;

import java.text.ParseException;
import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;

import org.json.JSONObject;

/**
 * 提交监听器
 */
class ForeignerSubmitListener implements View.OnClickListener {

	/**
	 * Owning screen; supplies the form views, actionFlag, rkbm and the post call.
	 */
	final RegisterForeignerActivity activity;

	ForeignerSubmitListener(RegisterForeignerActivity activity) {
		this.activity = activity;
	}

	/**
	 * Builds one JSON object from the form and posts it. A required field that is blank or holds
	 * the literal text "null" shows a toast and returns, so nothing is posted. Optional blank
	 * fields are sent as "", so their keys are present either way.
	 */
	@Override
	public void onClick(View v) {
		// In "bg" mode the list is flagged to reload, and pkid is added below. The flag is set
		// before any validation, so it stays set even when the click stops at a missing field.
		if (activity.actionFlag.equals("bg")){
			// 标记列表返回时需要刷新
			ForeignerListActivity.needRefresh = 1;
		}
		// 用于提交的参数
		com.loopj.android.http.RequestParams data = new com.loopj.android.http.RequestParams();
		JSONObject jsonObject = new JSONObject();
		TextView textView = (TextView) activity.findViewById(R.id.cardid);
		try {
			// rkbm and the coordinates are sent as they are, with no blank check.
			jsonObject.put("rkbm", activity.registryCode);
			jsonObject.put("xzb", AppConfig.xCoordinate);
			jsonObject.put("yzb", AppConfig.yCoordinate);
			// 姓名
			TextView nameView = (TextView) activity.findViewById(R.id.name);
			// Name is optional. Blank or "null" text is sent as an empty string.
			if (nameView.getText() != null
					&& !nameView.getText().toString().equals("")
					&& !nameView.getText().toString().equals("null")) {
				jsonObject.put("xm", nameView.getText().toString());
			}else {
				jsonObject.put("xm", "");
			}
			// 性别
			TextView sexView = (TextView) activity.findViewById(R.id.sex);
			// Coded fields send the code kept in the view's tag, not the displayed text.
			if (sexView.getTag()!= null
					&& !sexView.getTag().toString().equals("")
					&& !sexView.getTag().toString().equals("null")) {
				jsonObject.put("xbdm", sexView.getTag().toString());
			}else {
				jsonObject.put("xbdm", "");
			}
			// 外文名
			TextView wnameView = (TextView) activity.findViewById(R.id.wname);
			if (wnameView.getText() != null
					&& !wnameView.getText().toString().equals("")
					&& !wnameView.getText().toString().equals("null")) {
				jsonObject.put("wwm", wnameView.getText());
			}else {
				jsonObject.put("wwm", "");
			}
			// 外文姓
			TextView wnamexView = (TextView) activity.findViewById(R.id.wnamex);
			// Foreign surname is required. The first missing required field stops the click, so
			// later fields are never read.
			if (wnamexView.getText() != null
					&& !wnamexView.getText().toString().equals("")
					&& !wnamexView.getText().toString().equals("null")) {
				jsonObject.put("wwx", wnamexView.getText().toString());
			}else {
				ToastUtil.show("请填写外文姓！");
				return;
			}
			// 证件种类
			TextView zjlxView = (TextView) activity.findViewById(R.id.zjlx);
			// Presence is judged on the displayed text, but the value sent is the tag code.
			if (zjlxView.getText() != null
					&& !zjlxView.getText().toString().equals("")
					&& !zjlxView.getText().toString().equals("null")) {
				jsonObject.put("cyzjdm", zjlxView.getTag().toString());
			}else {
				ToastUtil.show("请填写证件照种类！");
				return;
			}
			// 国籍
			TextView nationalityView = (TextView) activity.findViewById(R.id.nationality);
			if (nationalityView.getTag() != null
					&& !nationalityView.getTag().toString().equals("")
					&& !nationalityView.getTag().toString().equals("null")) {
				jsonObject.put("gjhdqdm", nationalityView.getTag().toString());
			}else {
				ToastUtil.show("请选择国籍！");
				return;
			}
			// 证件号码
			TextView cardIdView = (TextView) activity.findViewById(R.id.cardid);
			if (cardIdView.getText() != null
					&& !cardIdView.getText().toString().equals("")
					&& !cardIdView.getText().toString().equals("null")) {
				jsonObject.put("zjhm", cardIdView.getText().toString());
			}else {
				ToastUtil.show("请填写证件号码！");
				return;
			}
			// 工作单位
			TextView gzdwView = (TextView) activity.findViewById(R.id.gzdw);
			if (gzdwView.getText() != null
					&& !gzdwView.getText().toString().equals("")
					&& !gzdwView.getText().toString().equals("null")) {
				jsonObject.put("cyzkDwmc",gzdwView.getText().toString());
			}else {
				jsonObject.put("cyzkDwmc","");
			}
			// 出生日期
			TextView textView2t = (TextView) activity.findViewById(R.id.bothday);
			// Birth date is required. The pickers write unpadded parts, so "y-3-5" is padded to
			// "y-03-05" before parsing. The value sent is epoch milliseconds in the device's
			// default time zone.
			if (textView2t.getText() != null
					&& !textView2t.getText().toString().equals("")
					&& !textView2t.getText().toString().equals("null")) {
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
						"yyyy-MM-dd");
				try {
					String dtime = textView2t.getText().toString();
					// Text must be year, month and day joined by hyphens, with exactly those three
					// parts.
					String date[] = dtime.split("-");
					if (date[1].length() == 1) {
						date[1] = "0" + date[1];
					}
					if (date[2].length() == 1) {
						date[2] = "0" + date[2];
					}
					jsonObject.put("csrq", simpleDateFormat.parse(date[0] + "-" + date[1] + "-" + date[2])
							.getTime());
				} catch (ParseException e) {
					e.printStackTrace();
					ToastUtil.show("出生日期格式错误！");
					return;
				}
			}else {
				ToastUtil.show("出生日期不能为空！");
				return;
			}
			// 来青时间
			TextView lqsjView = (TextView) activity.findViewById(R.id.lqsj);
			// Optional date: when set it is sent as epoch milliseconds after the same padding,
			// otherwise as "". The key can therefore hold a number or a string.
			if (lqsjView.getText() != null
					&& !lqsjView.getText().toString().equals("")
					&& !lqsjView.getText().toString().equals("null")) {
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
						"yyyy-MM-dd");
				try {
					String dtime = lqsjView.getText().toString();
					String date[] = dtime.split("-");
					if (date[1].length() == 1) {
						date[1] = "0" + date[1];
					}
					if (date[2].length() == 1) {
						date[2] = "0" + date[2];
					}
					jsonObject.put("lqsj", simpleDateFormat.parse(
							date[0] + "-" + date[1] + "-" + date[2]).getTime());
				} catch (ParseException e) {
					e.printStackTrace();
					ToastUtil.show("来青时间格式错误！");
					return;
				}
			}else {
				jsonObject.put("lqsj","");
			}
			// 联系电话
			TextView phoneNumView =(TextView) activity.findViewById(R.id.phonenum);
			// Phone number is required.
			if (phoneNumView.getText() != null
					&& !phoneNumView.getText().toString().equals("")
					&& !phoneNumView.getText().toString().equals("null")) {
				jsonObject.put("lxdh", phoneNumView.getText().toString());
			}else {
				ToastUtil.show("请填写联系电话！");
				return;
			}
			// 是否住过旅业
			TextView sfbllzdjView =(TextView) activity.findViewById(R.id.sfbllzdj);
			if (sfbllzdjView.getTag() != null
					&& !sfbllzdjView.getTag().toString().equals("")
					&& !sfbllzdjView.getTag().toString().equals("null")) {
				jsonObject.put("sfbllzdj", sfbllzdjView.getTag().toString());
			}else {
				jsonObject.put("sfbllzdj","");
			}
			// 详细地址
			TextView xiangxidizhiView = (TextView) activity.findViewById(R.id.xiangxidizhi);
			// Address needs both text and a tag code. Text without a code is rejected as an
			// unlisted address.
			if (xiangxidizhiView.getText() != null
					&& !xiangxidizhiView.getText().toString().equals("")
					&& !xiangxidizhiView.getText().toString().equals("null")) {
				if (xiangxidizhiView.getTag() != null
						&& !xiangxidizhiView.getTag().toString().equals("")
						&& !xiangxidizhiView.getTag().toString().equals("null")) {
					jsonObject.put("sjjzdDzbm", xiangxidizhiView.getTag().toString());
				}else {
					ToastUtil.show("该地址未收录请仔细核对！");
					return;
				}
				jsonObject.put("sjjzdQhnxxdz", xiangxidizhiView.getText().toString());
			}else {
				ToastUtil.show("详细地址不能为空！");
				return;
			}
			// 入境口岸代码
			TextView rjkadmView = (TextView) activity.findViewById(R.id.rjkadm);
			// Port of entry, residence type and residence reason are required, and each is read
			// from its tag.
			if (rjkadmView.getTag() != null
					&& !rjkadmView.getTag().toString().equals("")
					&& !rjkadmView.getTag().toString().equals("null")) {
				jsonObject.put("rjkadm", rjkadmView.getTag().toString());
			}else {
				ToastUtil.show("请选择入境口岸！");
				return;
			}
			// 暂(居)住处所
			TextView zzsj = (TextView) activity.findViewById(R.id.zjclx);
			if (zzsj.getTag()!= null
					&& !zzsj.getTag().toString().equals("")
					&& !zzsj.getTag().toString().equals("null")) {
				jsonObject.put("zjzcsfldm", zzsj.getTag().toString());
			}else {
				ToastUtil.show("请选择暂(居)住处所！");
				return;
			}
			// 暂住事由
			TextView whyzzView = (TextView) activity.findViewById(R.id.whyzz);
			if (whyzzView.getTag() != null
					&& !whyzzView.getTag().toString().equals("")
					&& !whyzzView.getTag().toString().equals("null")) {
				jsonObject.put("zjzsydm", whyzzView.getTag().toString());
			}else {
				ToastUtil.show("请选择暂(居)住事由！");
				return;
			}
			// 签证截止日期
			TextView dayqianzhengView = (TextView) activity.findViewById(R.id.dayqianzheng);
			// Optional; padded and converted to milliseconds the same way as the arrival date.
			if (dayqianzhengView.getText() != null
					&& !dayqianzhengView.getText().toString().equals("")
					&& !dayqianzhengView.getText().toString().equals("null")) {
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
						"yyyy-MM-dd");
				try {
					String dtime = dayqianzhengView.getText().toString();
					String date[] = dtime.split("-");
					if (date[1].length() == 1) {
						date[1] = "0" + date[1];
					}
					if (date[2].length() == 1) {
						date[2] = "0" + date[2];
					}
					jsonObject.put("zjJzrq", simpleDateFormat.parse(
							date[0] + "-" + date[1] + "-" + date[2]).getTime());
				} catch (ParseException e) {
					e.printStackTrace();
					ToastUtil.show("签证截至日期格式错误！");
					return;
				}
			}else {
				jsonObject.put("zjJzrq","");
			}
			// 出生地
			TextView chushengdiView = (TextView) activity.findViewById(R.id.chushengdi);
			if (chushengdiView.getText() != null
					&& !chushengdiView.getText().toString().equals("")
					&& !chushengdiView.getText().toString().equals("null")) {
				jsonObject.put("csd", chushengdiView.getText().toString());
			}else {
				jsonObject.put("csd", "");
			}
			// 入境日期
			TextView rjrqView = (TextView) activity.findViewById(R.id.rjrq);
			// Optional; padded and converted to milliseconds the same way as the arrival date.
			if (rjrqView.getText() != null
					&& !rjrqView.getText().toString().equals("")
					&& !rjrqView.getText().toString().equals("null")) {
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
						"yyyy-MM-dd");
				try {
					String dtime = rjrqView.getText().toString();
					String date[] = dtime.split("-");
					if (date[1].length() == 1) {
						date[1] = "0" + date[1];
					}
					if (date[2].length() == 1) {
						date[2] = "0" + date[2];
					}
					jsonObject.put("rjrq", simpleDateFormat.parse(
							date[0] + "-" + date[1] + "-" + date[2]).getTime());
				} catch (ParseException e) {
					e.printStackTrace();
					ToastUtil.show("入境日期格式错误！");
					return;
				}
			}else {
				jsonObject.put("rjrq","");
			}
			// 停居留证件种类
			TextView tjlzjzlView = (TextView) activity.findViewById(R.id.tjlzjzl);
			if (tjlzjzlView.getText() != null
					&& !tjlzjzlView.getText().toString().equals("")
					&& !tjlzjzlView.getText().toString().equals("null")) {
				jsonObject.put("tjlzjzl", tjlzjzlView.getText().toString());
			}else {
				jsonObject.put("tjlzjzl", "");
			}
			// 停居留证件号码
			TextView tjlzjhmView = (TextView) activity.findViewById(R.id.tjlzjhm);
			if (tjlzjhmView.getText() != null
					&& !tjlzjhmView.getText().toString().equals("")
					&& !tjlzjhmView.getText().toString().equals("null")) {
				jsonObject.put("tjlzjhm", tjlzjhmView.getText().toString());
			}else {
				jsonObject.put("tjlzjhm", "");
			}
			// 停居留有效期
			TextView tjlyxqView = (TextView) activity.findViewById(R.id.tjlyxq);
			if (tjlyxqView.getText() != null
					&& !tjlyxqView.getText().toString().equals("")
					&& !tjlyxqView.getText().toString().equals("null")) {
				jsonObject.put("tjlyxq", tjlyxqView.getText().toString());
			}else {
				jsonObject.put("tjlyxq", "");
			}
			// 来青事由
			TextView tt7 = (TextView) activity.findViewById(R.id.lqsy);
			if (tt7.getText() != null
					&& !tt7.getText().toString().equals("")
					&& !tt7.getText().toString().equals("null")) {
				jsonObject.put("lqsy", tt7.getText().toString());
			}else {
				jsonObject.put("lqsy", "");
			}
			// 拟离开日期
			TextView tt9 = (TextView) activity.findViewById(R.id.nlkrq);
			// Optional; padded and converted to milliseconds the same way as the arrival date.
			if (tt9.getText() != null
					&& !tt9.getText().toString().equals("")
					&& !tt9.getText().toString().equals("null")) {
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
						"yyyy-MM-dd");
				try {
					String dtime = tt9.getText().toString();
					String date[] = dtime.split("-");
					if (date[1].length() == 1) {
						date[1] = "0" + date[1];
					}
					if (date[2].length() == 1) {
						date[2] = "0" + date[2];
					}
					jsonObject.put("nlkrq", simpleDateFormat.parse(
							date[0] + "-" + date[1] + "-" + date[2]).getTime());
				} catch (ParseException e) {
					e.printStackTrace();
					ToastUtil.show("拟离开日期格式错误！");
					return;
				}
			}else {
				jsonObject.put("nlkrq", "");
			}
			// 去往何地
			TextView tr4 = (TextView) activity.findViewById(R.id.nqwmdd);
			if (tr4.getText() != null
					&& !tr4.getText().toString().equals("")
					&& !tr4.getText().toString().equals("null")) {
				jsonObject.put("nqwmdd", tr4.getText().toString());
			}else {
				jsonObject.put("nqwmdd", "");
			}
			// 接待人姓名
			TextView tu2 = (TextView) activity.findViewById(R.id.jdrxm);
			if (tu2.getText() != null
					&& !tu2.getText().toString().equals("")
					&& !tu2.getText().toString().equals("null")) {
				jsonObject.put("jdrxm", tu2.getText().toString());
			}else {
				jsonObject.put("jdrxm", "");
			}
			// 接待人证件号码
			TextView tt2 = (TextView) activity.findViewById(R.id.jdrzjhm);
			if (tt2.getText() != null
					&& !tt2.getText().toString().equals("")
					&& !tt2.getText().toString().equals("null")) {
				jsonObject.put("jdrzjhm", tt2.getText().toString());
			}else {
				jsonObject.put("jdrzjhm", "");
			}
			// 接待人联系电话
			TextView tt4 = (TextView) activity.findViewById(R.id.jdrlxdh);
			if (tt4.getText() != null
					&& !tt4.getText().toString().equals("")
					&& !tt4.getText().toString().equals("null")) {
				jsonObject.put("jdrlxdh", tt4.getText().toString());
			}else {
				jsonObject.put("jdrlxdh", "");
			}
			// 所属任务编号
			TextView taskView = (TextView) activity.findViewById(R.id.task);
			// Task number is added only when a tag is present. Unlike the other optional fields,
			// the key is left out rather than sent empty.
			if (taskView.getTag() != null
					&& !taskView.getTag().toString().equals("")
					&& !taskView.getTag().toString().equals("null")) {
				jsonObject.put("ssrwbh", taskView.getTag().toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		// Order matters: the JSON is first URL-encoded as UTF-8 and then passed through
		// ParamEncoder, so decoding must undo them in reverse.
		try {
			data.put("userId", URLEncoder.encode(MyApp.getSetting("logincode"), "utf-8"));
			data.put("jsonstr", ParamEncoder.encode(
					URLEncoder.encode(jsonObject.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// pkid reuses rkbm and is added only in "bg" mode.
		if (activity.actionFlag.equals("bg")){
			data.put("pkid", activity.registryCode);
		}
		activity.postForeignerInfo(data);
	}
}
