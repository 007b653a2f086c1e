/*
 * When clicked, reads the unit form on DetaileWbActivity's views into a JSON object, checking
 * fields from the top down. The first missing required field or bad ID number shows a toast and
 * returns, so nothing is sent. Typed values come from a TextView's text, and values chosen from
 * pickers come from its tag. Optional fields that are absent go in as empty strings. Some keys are
 * added only for certain dwlx values or when the nine-place answer is "是". A complete form is
 * URL-encoded, passed through ParamEncoder and handed to the activity's submitUnitInfo together
 * with the login code.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.IdCardUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.qd.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Keeps no state between clicks: every value is read fresh from the activity's views each time.
 */
class TezhongSubmitClickListener implements View.OnClickListener {
	final DetaileTezhongActivity tezhongActivity;

	TezhongSubmitClickListener(DetaileTezhongActivity Tezhong) {
		this.tezhongActivity = Tezhong;

	}

	/**
	 * Fields are checked in the order they are read, so the toast names the first failing field
	 * from the top. Exceptions thrown while finding views or filling the JSON are caught at the
	 * end of the first try block.
	 */
	@Override
	public void onClick(View v) {
		RequestParams params = new RequestParams();
		JSONObject jsonObj = new JSONObject();
		try {
			// The coordinates come from AppConfig's static fields rather than the form, so they
			// are whatever was last stored there.
			jsonObj.put("xzb", AppConfig.xCoordinate);
			jsonObj.put("yzb", AppConfig.yCoordinate);
			jsonObj.put("zagldwbm", MyApp.getPref("ssdw"));// 辖区单位代码
			// 房主姓名
			TextView name_ower = (TextView) (tezhongActivity
					.findViewById(R.id.name_ower));
			// A value counts as present only if it is non-null, non-empty and not the literal text
			// "null". The same three-part test is repeated for every field below.
			if (name_ower.getText() != null
					&& !name_ower.getText().toString().equals("")
					&& !name_ower.getText().toString().equals("null")) {
				jsonObj.put("fzXm", name_ower.getText().toString());
			} else {
				jsonObj.put("fzXm", "");
			}
			// 房主身份证号码
			TextView cardid_ower = (TextView) (tezhongActivity
					.findViewById(R.id.cardid_ower));
			if (cardid_ower.getText() != null
					&& !cardid_ower.getText().toString().equals("")
					&& !cardid_ower.getText().toString().equals("null")) {

				// The owner ID is optional, but once entered it must be exactly 18 characters. It
				// must also pass IdCardUtil.validate, which returns an empty string for a good
				// number and an error message otherwise. For example, a 15-character entry stops
				// here with the 18-digit toast before validate runs.
				if (cardid_ower.getText().toString().length() != 18) {
					ToastUtil.show("请输入18位身份证号！");
					return;
				}
				if (!IdCardUtil.validate(cardid_ower.getText().toString())
						.equals("")) {
					// validate is called a second time only to obtain the message to display.
					ToastUtil.show(IdCardUtil.validate(cardid_ower.getText()
							.toString()));
					return;
				}
				jsonObj.put("fzGmsfhm", cardid_ower.getText().toString());
			} else {
				jsonObj.put("fzGmsfhm", "");
			}
			// 房主联系电话
			TextView phone_ower = (TextView) (tezhongActivity
					.findViewById(R.id.phone_ower));
			if (phone_ower.getText() != null
					&& !phone_ower.getText().toString().equals("")
					&& !phone_ower.getText().toString().equals("null")) {

				jsonObj.put("fzLxdh", phone_ower.getText().toString());
			} else {
				// The owner's phone is required. So are the actual name, unit name, person in
				// charge and their phone, the address, police station, zone, officer and the
				// nine-place answer: each ends the click with a toast when absent.
				ToastUtil.show("房主联系方式不能为空！");
				return;
			}
			// 实际名称
			TextView name_shiji = (TextView) (tezhongActivity
					.findViewById(R.id.name_shiji));
			if (name_shiji.getText() != null
					&& !name_shiji.getText().toString().equals("")
					&& !name_shiji.getText().toString().equals("null")) {

				jsonObj.put("sjmc", name_shiji.getText().toString());
			} else {
				ToastUtil.show("实际名称不能为空！");
				return;
			}
			// 联系人姓名
			TextView name_lxr = (TextView) (tezhongActivity
					.findViewById(R.id.name_lxr));
			if (name_lxr.getText() != null
					&& !name_lxr.getText().toString().equals("")
					&& !name_lxr.getText().toString().equals("null")) {
				jsonObj.put("lxr", name_lxr.getText().toString());
			} else {
				jsonObj.put("lxr", "");
			}
			// 管理级别
			TextView gljb = (TextView) tezhongActivity.findViewById(R.id.gljb);
			// Picker fields such as this one send the view's tag rather than its displayed text,
			// so a label set without a tag counts as absent.
			if (gljb.getTag() != null && !gljb.getTag().toString().equals("")
					&& !gljb.getTag().toString().equals("null")) {

				jsonObj.put("dwgljb", gljb.getTag().toString());
			} else {
				jsonObj.put("dwgljb", "");
			}
			// 经济性质
			TextView xingzhi_danwei = (TextView) tezhongActivity
					.findViewById(R.id.xingzhi_danwei);
			if (xingzhi_danwei.getTag() != null
					&& !xingzhi_danwei.getTag().toString().equals("")
					&& !xingzhi_danwei.getTag().toString().equals("null")) {
				jsonObj.put("jjlxdm", xingzhi_danwei.getTag().toString());
			} else {
				jsonObj.put("jjlxdm", "");
			}
			// 经营范围
			TextView fanwei_qiye_bz = (TextView) (tezhongActivity
					.findViewById(R.id.fanwei_qiye_bz));
			if (fanwei_qiye_bz.getText() != null
					&& !fanwei_qiye_bz.getText().toString().equals("")
					&& !fanwei_qiye_bz.getText().toString().equals("null")) {
				jsonObj.put("jyfwzy", fanwei_qiye_bz.getText().toString());
			} else {
				jsonObj.put("jyfwzy", "");
			}
			// 经营状态
			TextView zhuangtai_qiye_bz = (TextView) (tezhongActivity
					.findViewById(R.id.zhuangtai_qiye_bz));
			if (zhuangtai_qiye_bz.getTag() != null
					&& !zhuangtai_qiye_bz.getTag().toString().equals("")
					&& !zhuangtai_qiye_bz.getTag().toString().equals("null")) {
				jsonObj.put("jyzt", zhuangtai_qiye_bz.getTag().toString());
			} else {
				jsonObj.put("jyzt", "");
			}
			// 单位名称
			TextView name_qiye = (TextView) (tezhongActivity
					.findViewById(R.id.name_qiye));
			if (name_qiye.getText() != null
					&& !name_qiye.getText().toString().equals("")
					&& !name_qiye.getText().toString().equals("null")) {
				jsonObj.put("dwmc", name_qiye.getText().toString());
			} else {
				ToastUtil.show("企业名不能为空！");
				return;
			}
			// 印刷业分类
			TextView fenlei_yinshu = (TextView) (tezhongActivity
					.findViewById(R.id.fenlei_yinshu));
			// The constant-first comparison tolerates a null dwlx. ysyfl is added only when dwlx
			// is "220", and then a selection is required; for other types the key is left out
			// rather than sent empty.
			boolean isYinShuaTypes = "220".equals(this.tezhongActivity.dwlx);
			if (isYinShuaTypes) {
				if (fenlei_yinshu.getTag() != null
						&& !fenlei_yinshu.getTag().toString().equals("")
						&& !fenlei_yinshu.getTag().toString().equals("null")) {
					jsonObj.put("ysyfl", fenlei_yinshu.getTag().toString());
				} else {

					ToastUtil.show("请选择印刷业分类");
					return;
				}
			}

			// 联系电话
			TextView phone_qiye = (TextView) (tezhongActivity
					.findViewById(R.id.phone_qiye));
			if (phone_qiye.getText() != null
					&& !phone_qiye.getText().toString().equals("")
					&& !phone_qiye.getText().toString().equals("null")) {
				jsonObj.put("lxdh", phone_qiye.getText().toString());
			} else {
				jsonObj.put("lxdh", "");
			}
			// 负责人姓名
			TextView sjjyr_xm = (TextView) (tezhongActivity
					.findViewById(R.id.sjjyr_xm));
			if (sjjyr_xm.getText() != null
					&& !sjjyr_xm.getText().toString().equals("")
					&& !sjjyr_xm.getText().toString().equals("null")) {
				jsonObj.put("sjjyrXm", sjjyr_xm.getText().toString());
			} else {
				ToastUtil.show("负责人姓名不能为空！");
				return;
			}
			// 负责人电话
			TextView sjjyr_dh = (TextView) (tezhongActivity
					.findViewById(R.id.sjjyr_dh));
			if (sjjyr_dh.getText() != null
					&& !sjjyr_dh.getText().toString().equals("")
					&& !sjjyr_dh.getText().toString().equals("null")) {
				jsonObj.put("sjjyrDh", sjjyr_dh.getText().toString());
			} else {
				ToastUtil.show("负责人电话不能为空！");
				return;
			}
			// 营业执照号
			TextView yyzzh = (TextView) (tezhongActivity
					.findViewById(R.id.yyzzh));
			if (yyzzh.getText() != null
					&& !yyzzh.getText().toString().equals("")
					&& !yyzzh.getText().toString().equals("null")) {
				jsonObj.put("yyzzh", yyzzh.getText().toString());
			} else {
				jsonObj.put("yyzzh", "");
			}
			jsonObj.put("yyzzh", yyzzh.getText().toString());
			// 详细地址
			TextView address_qiye = (TextView) (tezhongActivity
					.findViewById(R.id.address_qiye));
			if (address_qiye.getText() != null
					&& !address_qiye.getText().toString().equals("")
					&& !address_qiye.getText().toString().equals("null")) {
				// The address needs both its text and its tag. The text goes out as dwdzQhnxxdz
				// and the tag as dwdzDzbm. Typed text without a tag is rejected with a toast
				// saying the address is not recorded.
				if (address_qiye.getTag() == null
						|| address_qiye.getTag().toString().equals("")
						|| address_qiye.getTag().toString().equals("null")) {
					ToastUtil.show("该地址未收录请仔细核对！");
					return;
				}
				jsonObj.put("dwdzQhnxxdz", address_qiye.getText().toString());
				jsonObj.put("dwdzDzbm", address_qiye.getTag().toString());
			} else {
				ToastUtil.show("详细地址不能为空！");
				return;
			}
			// 所属派出所
			TextView sspcs = (TextView) (tezhongActivity
					.findViewById(R.id.sspcs));
			// The police station and the zone are both picker values: only their tags are sent,
			// and each one is required.
			if (sspcs.getTag() != null && !sspcs.getTag().toString().equals("")
					&& !sspcs.getTag().toString().equals("null")) {
				jsonObj.put("sspcs", sspcs.getTag().toString());
			} else {
				ToastUtil.show("所属派出所不能为空！");
				return;
			}
			// 所属责任区
			TextView sszrq = (TextView) (tezhongActivity
					.findViewById(R.id.sszrq));
			if (sszrq.getTag() != null && !sszrq.getTag().toString().equals("")
					&& !sszrq.getTag().toString().equals("null")) {
				jsonObj.put("sszrq", sszrq.getTag().toString());
			} else {
				ToastUtil.show("所属责任区不能为空！");
				return;
			}
			// 社区责任民警
			TextView sqzrmj = (TextView) (tezhongActivity
					.findViewById(R.id.sqzrmj));
			if (sqzrmj.getText() != null
					&& !sqzrmj.getText().toString().equals("")
					&& !sqzrmj.getText().toString().equals("null")) {
				jsonObj.put("sqzrmj", sqzrmj.getText().toString());
			} else {
				ToastUtil.show("责任民警不能为空！");
				return;
			}
			// 民警联系电话
			TextView mjlxdh = (TextView) (tezhongActivity
					.findViewById(R.id.mjlxdh));
			if (mjlxdh.getText() != null
					&& !mjlxdh.getText().toString().equals("")
					&& !mjlxdh.getText().toString().equals("null")) {
				jsonObj.put("mjlxdh", mjlxdh.getText().toString());
			} else {
				jsonObj.put("mjlxdh", "");
			}
			jsonObj.put("mjlxdh", mjlxdh.getText().toString());

			// 是否有产权证
			TextView sfcq = (TextView) (tezhongActivity
					.findViewById(R.id.sfcq));
			// These three yes/no style fields are optional and sent from their tags, so an
			// unselected picker yields an empty string.
			if (sfcq.getTag() != null && !sfcq.getTag().toString().equals("")
					&& !sfcq.getTag().toString().equals("null")) {
				jsonObj.put("sfcq", sfcq.getTag().toString());
			} else {
				jsonObj.put("sfcq", "");
			}
			// 是否有环保审批手续
			TextView sfyhbspsx = (TextView) (tezhongActivity
					.findViewById(R.id.sfyhbspsx));
			if (sfyhbspsx.getTag() != null
					&& !sfyhbspsx.getTag().toString().equals("")
					&& !sfyhbspsx.getTag().toString().equals("null")) {
				jsonObj.put("sfyhbspsx", sfyhbspsx.getTag().toString());
			} else {
				jsonObj.put("sfyhbspsx", "");
			}
			// 是否有排放污染物许可证
			TextView sfypfwrxkz = (TextView) (tezhongActivity
					.findViewById(R.id.sfypfwrxkz));
			if (sfypfwrxkz.getTag() != null
					&& !sfypfwrxkz.getTag().toString().equals("")
					&& !sfypfwrxkz.getTag().toString().equals("null")) {
				jsonObj.put("sfypfwrxkz", sfypfwrxkz.getTag().toString());
			} else {
				jsonObj.put("sfypfwrxkz", "");
			}
			// 排污许可证编号
			TextView pwxkzbh = (TextView) (tezhongActivity
					.findViewById(R.id.pwxkzbh));
			if (pwxkzbh.getText() != null
					&& !pwxkzbh.getText().toString().equals("")
					&& !pwxkzbh.getText().toString().equals("null")) {
				jsonObj.put("pwxkzbh", pwxkzbh.getText().toString());
			} else {
				jsonObj.put("pwxkzbh", "");
			}
			// 是否九小场所
			TextView changsuo_nine = (TextView) (tezhongActivity
					.findViewById(R.id.changsuo_nine));
			// The nine-place answer's tag must be set; otherwise the click stops with a toast
			// asking for a choice.
			if (changsuo_nine.getTag() != null
					&& !changsuo_nine.getTag().toString().equals("")
					&& !changsuo_nine.getTag().toString().equals("null")) {
				// The extra checks run only when the displayed text is exactly "是". The category
				// tag is then required. The fire-safety person's name, ID and phone are optional
				// and omitted when absent. The ID follows the same 18-character and validate rule
				// as the owner's.
				if (changsuo_nine.getText().toString().equals("是")) {

					if (tezhongActivity.nineCategoryText.getTag() != null
							&& !tezhongActivity.nineCategoryText.getTag()
									.toString().equals("")
							&& !tezhongActivity.nineCategoryText.getTag()
									.toString().equals("null")) {
						jsonObj.put("jxcsfl", tezhongActivity.nineCategoryText.getTag()
								.toString());
					} else {
						ToastUtil.show("请选择九小场所分类");
						return;
					}

					if (tezhongActivity.firefighterNameText.getText() != null
							&& !tezhongActivity.firefighterNameText.getText()
									.toString().equals("")
							&& !tezhongActivity.firefighterNameText.getText()
									.toString().equals("null")) {
						jsonObj.put(
								"xfaqzrrXm",
								tezhongActivity.firefighterNameText.getText()
										.toString());
					}
					if (tezhongActivity.firefighterCardText.getText() != null
							&& !tezhongActivity.firefighterCardText.getText()
									.toString().equals("")
							&& !tezhongActivity.firefighterCardText.getText()
									.toString().equals("null")) {
						if (tezhongActivity.firefighterCardText.getText()
								.toString().length() != 18) {
							ToastUtil.show("请输入18位消防责任人身份证号！");
							return;
						}
						if (!IdCardUtil.validate(
								tezhongActivity.firefighterCardText.getText()
										.toString()).equals("")) {
							ToastUtil.show(IdCardUtil
									.validate(tezhongActivity.firefighterCardText
											.getText().toString()));
							return;
						}
						jsonObj.put("xfaqzrrGmsfhm",
								tezhongActivity.firefighterCardText.getText().toString());
					}
					if (tezhongActivity.firefighterPhoneText.getText() != null
							&& !tezhongActivity.firefighterPhoneText.getText()
									.toString().equals("")
							&& !tezhongActivity.firefighterPhoneText.getText()
									.toString().equals("null")) {
						jsonObj.put(
								"xfaqzrrLxdh",
								tezhongActivity.firefighterPhoneText.getText()
										.toString());
					}
					if (tezhongActivity.firefighterPhoneText.getText() != null
							&& !tezhongActivity.firefighterPhoneText.getText()
									.toString().equals("")
							&& !tezhongActivity.firefighterPhoneText.getText()
									.toString().equals("null")) {
						jsonObj.put(
								"xfaqzrrLxdh",
								tezhongActivity.firefighterPhoneText.getText()
										.toString());
					}

				}
				// sfjxcs is sent from the tag whatever the answer, after any extra checks above
				// have passed.
				jsonObj.put("sfjxcs", changsuo_nine.getTag().toString());
			} else {
				ToastUtil.show("请选择是否");
				return;
			}

			// dwlx is dereferenced directly here. A null dwlx therefore throws into the catch
			// below and produces the generic toast. For "211", the lodging fields are added and
			// tzhyxkz becomes required; other types omit all of them.
			if (tezhongActivity.dwlx.equals("211")) {
				// 旅馆编码
				TextView lgbm = (TextView) (tezhongActivity
						.findViewById(R.id.lgbm));
				if (lgbm.getText() != null
						&& !lgbm.getText().toString().equals("")
						&& !lgbm.getText().toString().equals("null")) {
					jsonObj.put("lgbm", lgbm.getText().toString());
				} else {
					jsonObj.put("lgbm", "");
				}
				// 特种行业许可证
				TextView tzhyxkz = (TextView) (tezhongActivity
						.findViewById(R.id.tzhyxkz));
				if (tzhyxkz.getText() != null
						&& !tzhyxkz.getText().toString().equals("")
						&& !tzhyxkz.getText().toString().equals("null")) {
					jsonObj.put("tzhyxkz", tzhyxkz.getText().toString());
				} else {
					ToastUtil.show("特种行业许可证不能为空！");
					return;
				}
				// 房屋面积（平方米）
				TextView fwmj = (TextView) (tezhongActivity
						.findViewById(R.id.fwmj));
				if (fwmj.getText() != null
						&& !fwmj.getText().toString().equals("")
						&& !fwmj.getText().toString().equals("null")) {
					jsonObj.put("fwmjMjpfm", fwmj.getText().toString());
				} else {
					jsonObj.put("fwmjMjpfm", "");
				}
				// 客房数
				TextView kfs = (TextView) (tezhongActivity
						.findViewById(R.id.kfs));
				if (kfs.getText() != null
						&& !kfs.getText().toString().equals("")
						&& !kfs.getText().toString().equals("null")) {
					jsonObj.put("kfs", kfs.getText().toString());
				} else {
					jsonObj.put("kfs", "");
				}
				// 床位数
				TextView cws = (TextView) (tezhongActivity
						.findViewById(R.id.cws));
				if (cws.getText() != null
						&& !cws.getText().toString().equals("")
						&& !cws.getText().toString().equals("null")) {
					jsonObj.put("cws", cws.getText().toString());
				} else {
					jsonObj.put("cws", "");
				}
				// 店内监控
				TextView sxt = (TextView) (tezhongActivity
						.findViewById(R.id.sxt));
				if (sxt.getText() != null
						&& !sxt.getText().toString().equals("")
						&& !sxt.getText().toString().equals("null")) {
					jsonObj.put("sxt", sxt.getText().toString());
				} else {
					jsonObj.put("sxt", "");
				}

			}

		} catch (Exception e) {
			// Any exception here aborts with a generic toast, so nothing is submitted. Examples
			// are a JSONException from put, or a view missing from the layout that makes getText
			// throw.
			e.printStackTrace();
			ToastUtil.show("填写信息有误，请检查后重试！");
			return;
		}
		
		
		// ParamEncoder.encode works on the already URL-encoded UTF-8 text, not on the raw JSON
		// string.
		try {
			params.put("jsonstr",
					ParamEncoder.encode(URLEncoder.encode(jsonObj.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		// userId comes from the stored login code and dwDl is always "3" for this form. The
		// finished params go to the activity's submitUnitInfo.
		params.put("userId", MyApp.getPref("logincode"));
		params.put("dwDl", "3");
		this.tezhongActivity.submitUnitInfo(params);
	}
}
