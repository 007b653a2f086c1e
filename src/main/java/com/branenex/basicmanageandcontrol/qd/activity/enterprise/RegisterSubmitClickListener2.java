/*
 * Validates the enterprise registration form on a RegisterguanzhidaojuActivity and, when every
 * required check passes, packs the field values into a JSONObject passed to the activity's
 * saveEnterpriseInfo. Values are read from views found by id and from the activity's own fields
 * (type, paramCode, id, categoryText and the three firefighter views), so those must be set before
 * a click arrives. Each failed check shows a toast and returns early, so nothing is saved for that
 * click. The paramCode value selects one of two extra field groups, and type "bg" adds the
 * existing record id.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import java.text.ParseException;
import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.zhian.ChangSuoListActivity;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.IdCardUtil;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.text.SimpleDateFormat;

import org.json.JSONObject;

// Collects the enterprise registration form into JSON and hands it to the activity

class RegisterSubmitClickListener2 implements View.OnClickListener {
	/**
	 * Source of every form value and receiver of the finished object; the same activity is used
	 * for every click this listener handles.
	 */
	final RegisterguanzhidaojuActivity activity;

	RegisterSubmitClickListener2(RegisterguanzhidaojuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Both flags are set before any validation, so they stay changed even when a later check
		// rejects the form and the click returns without saving.
		activity.openEmployeeList = false;
		if (activity.type.equals("bg")) {
			ChangSuoListActivity.resumeFlag = 1; // Set flag
		} // end if
		
		// Throughout, a field counts as blank when its text is null, empty or the literal string
		// "null". Blank optional fields are stored as "" so their key is still present, while
		// blank required fields stop the click.
		final JSONObject obj = new JSONObject();

		// Coordinates come straight from the static AppConfig values and are not checked here.
		try {
			// XCoordinate
			obj.put("xzb", AppConfig.xCoordinate);
			// YCoordinate
			obj.put("yzb", AppConfig.yCoordinate);
			TextView nameview_ower = (TextView) activity
					.findViewById(R.id.name_ower);
			if (nameview_ower.getText() != null
					&& !nameview_ower.getText().toString().equals("")
					&& !nameview_ower.getText().toString().equals("null")) {
				// Owner name
				obj.put("fzXm", nameview_ower.getText().toString());
			} else
				obj.put("fzXm", "");
			TextView idview_ower = (TextView) activity
					.findViewById(R.id.cardid_ower);
			if (idview_ower.getText() != null
					&& !idview_ower.getText().toString().equals("")
					&& !idview_ower.getText().toString().equals("null")) {
				// The owner ID is optional, but once given it must be exactly 18 characters and
				// then pass IdCardUtil.validateIdCard, whose non-empty result is treated as the
				// error text and shown as the toast.
				if (idview_ower.getText().toString().length() != 18) {
					ToastUtil.showToast("请输入18位身份证号！");
					return;
				} else if (!IdCardUtil.validateIdCard(idview_ower.getText()
						.toString()).equals(""))
				{
					// validateIdCard runs a second time here only to get the message that the
					// check above found non-empty.
					ToastUtil.showToast(IdCardUtil.validateIdCard(idview_ower
							.getText().toString()));
					return;
				} // end if
				// Owner ID card number
				obj.put("fzGmsfhm", idview_ower.getText().toString());
			} else
				obj.put("fzGmsfhm", "");
			TextView lianxiview_ower = (TextView) activity
					.findViewById(R.id.phone_ower); // Owner contact information
			// Required fields are checked in form order, so only the first missing one is reported
			// per click.
			if (lianxiview_ower.getText() == null
					|| lianxiview_ower.getText().toString().equals("")
					|| lianxiview_ower.getText().toString().equals("null")) {
				ToastUtil.showToast("房主联系方式不能为空！");
				return;
			} // end if
			// Owner contact phone number
			obj.put("fzLxdh", lianxiview_ower.getText().toString());
			TextView qiyeming = (TextView) activity
					.findViewById(R.id.name_qiye); // Enterprise name
			if (qiyeming.getText() == null
					|| qiyeming.getText().toString().equals("")
					|| qiyeming.getText().toString().equals("null")) {
				ToastUtil.showToast("企业名不能为空！");
				return;
			} // end if
			// Enterprise name
			obj.put("dwmc", qiyeming.getText().toString());
			TextView shijiming = (TextView) activity.findViewById(R.id.name_shiji);
			if (shijiming.getText() == null
					|| shijiming.getText().toString().equals("")
					|| shijiming.getText().toString().equals("null")) {
				ToastUtil.showToast("实际名称不能为空！");
				return;
			} // end if
			// Actual name
			obj.put("sjmc", shijiming.getText().toString());
			TextView lxrming = (TextView) activity.findViewById(R.id.name_lxr); // Contact name
			if (lxrming.getText() != null
					&& !lxrming.getText().toString().equals("")
					&& !lxrming.getText().toString().equals("null")) {
				// Contact name
				obj.put("lxr", lxrming.getText().toString());
			} else
				obj.put("lxr", "");
			TextView phone = (TextView) activity.findViewById(R.id.phone_qiye); // Enterprise contact phone
			if (phone.getText() == null
					|| phone.getText().toString().equals("")
					|| phone.getText().toString().equals("null")) {
				ToastUtil.showToast("联系人电话不能为空");
				return;
			} // end if
			// Enterprise contact phone number
			obj.put("lxdh", phone.getText().toString());
			TextView zhizhaoidview = (TextView) activity.findViewById(R.id.id_zhizhao); // Business license
			if (zhizhaoidview.getText() != null
					&& !zhizhaoidview.getText().toString().equals("")
					&& !zhizhaoidview.getText().toString().equals("null")) {
				// Business license ID number
				obj.put("yyzzh", zhizhaoidview.getText().toString());
			} else
				obj.put("yyzzh", "");
			TextView zczbview = (TextView) activity.findViewById(R.id.id_zczb); // Enterprise registered capital
			if (zczbview.getText() != null
					&& !zczbview.getText().toString().equals("")
					&& !zczbview.getText().toString().equals("null")) {
				// Enterprise registered capital
				obj.put("zczb", zczbview.getText().toString());
			} else
				obj.put("zczb", "");
			TextView addressqiye = (TextView) activity
					.findViewById(R.id.address_qiye); // Enterprise address
			// Both text and tag are needed: the text is sent as dwdzQhnxxdz and the tag as the
			// address code dwdzDzbm.
			if (addressqiye.getText() == null || addressqiye.getText().toString().equals("") || addressqiye.getText().toString().equals("null")) {
				ToastUtil.showToast("详细地址不能为空！");
				return;
			} // end if
			// A filled address with no tag is rejected as an address that is not on record, even
			// though its text is present.
			if (addressqiye.getTag() == null || addressqiye.getTag().toString().equals("") || addressqiye.getTag().toString().equals("null")) {
				ToastUtil.showToast("该地址未收录请仔细核对！");
				return;
			} // end if
			// Detailed address of enterprise
			obj.put("dwdzQhnxxdz", addressqiye.getText().toString());
			// Enterprise address code
			obj.put("dwdzDzbm", addressqiye.getTag().toString());
			TextView jingyingren_bz = (TextView) activity
					.findViewById(R.id.jingyingren_qy_bz); // Actual operator
			if (jingyingren_bz.getText() != null
					&& !jingyingren_bz.getText().toString().equals("")
					&& !jingyingren_bz.getText().toString().equals("null")) {
				// Actual operator name
				obj.put("sjjyrXm", jingyingren_bz.getText().toString());
			} else
				obj.put("sjjyrXm", "");
			TextView phone_jyr = (TextView) activity.findViewById(R.id.phone_jyr); // Enterprise operator contact information
			if (phone_jyr.getText() != null
					&& !phone_jyr.getText().toString().equals("")
					&& !phone_jyr.getText().toString().equals("null")) {
				// Enterprise operator contact information
				obj.put("sjjyrDh", phone_jyr.getText().toString());
			} else
				obj.put("sjjyrDh", "");
			TextView bz_qiye = (TextView) activity.findViewById(R.id.fddbrXm_qiye_bz); // Legal representative/person in charge
			if (bz_qiye.getText() == null
					|| bz_qiye.getText().toString().equals("")
					|| bz_qiye.getText().toString().equals("null")) {
				obj.put("fddbrXm", "");
			} // end if
			// Legal representative/person in charge
			obj.put("fddbrXm", bz_qiye.getText().toString());
			TextView tv_changsuo_nine = (TextView) activity
					.findViewById(R.id.changsuo_nine); // Whether it is one of the nine small places
			// The yes/no answer is read from the tag, which is what is sent as sfjxcs below, while
			// the displayed text decides whether the nine-small-place block runs.
			if (tv_changsuo_nine.getTag() == null
					|| tv_changsuo_nine.getTag().toString().equals("")
					|| tv_changsuo_nine.getTag().toString().equals("null")) {
				ToastUtil.showToast("请选择是否");
				return;
			}
			// Only the exact text "是" opens this block; any other answer skips the category and
			// fire safety fields, leaving their keys out of the object.
			if (tv_changsuo_nine.getText().toString().equals("是")) {
				// The check looks at the category text, but the value sent is the tag; a filled
				// text with a null tag throws at toString and the outer catch ends the click
				// without a toast.
				if (activity.categoryText.getText() == null
						|| activity.categoryText.getText().toString().equals("")
						|| activity.categoryText.getText().toString()
								.equals("null")) {
					ToastUtil.showToast("请选择九小场所分类");
					return;
				} else {
					// Applicable only if it is one of the nine small places
					// Nine small places enumeration classification parameters
					obj.put("jxcsfl",
							activity.categoryText.getTag().toString());
					if (activity.firefighterNameText.getText() != null
							&& !activity.firefighterNameText.getText()
									.toString().equals("")
							&& !activity.firefighterNameText.getText()
									.toString().equals("null")) {
						// Fire safety responsible person name
						obj.put("xfaqzrrXm", activity.firefighterNameText
								.getText().toString());
					} else
						obj.put("xfaqzrrXm", "");
					// Same rule as the owner ID: optional, but 18 characters and a clean
					// validateIdCard result when present.
					if (activity.firefighterCardText.getText() != null
							&& !activity.firefighterCardText.getText()
									.toString().equals("")
							&& !activity.firefighterCardText.getText()
									.toString().equals("null")) {
						if (activity.firefighterCardText.getText().toString()
								.length() != 18) {
							ToastUtil.showToast("请输入18位消防责任人身份证号！");
							return;
						} else if (!IdCardUtil.validateIdCard(
								activity.firefighterCardText.getText()
										.toString()).equals("")) {
							ToastUtil.showToast(IdCardUtil
									.validateIdCard(activity.firefighterCardText
											.getText().toString()));
							return;
						} // end if
						// Fire safety responsible person's identity card number
						obj.put("xfaqzrrGmsfhm",
								activity.firefighterCardText.getText()
										.toString());
					} else
						obj.put("xfaqzrrGmsfhm", "");
					if (activity.firefighterPhoneText.getText() != null
							&& !activity.firefighterPhoneText.getText()
									.toString().equals("")
							&& !activity.firefighterPhoneText.getText()
									.toString().equals("null")) {
						// Fire safety responsible person contact information
						obj.put("xfaqzrrLxdh", activity.firefighterPhoneText
								.getText().toString());
					} else
						obj.put("xfaqzrrLxdh", "");
				}
			}
			// Sent for both answers, after the block above, so the key is present whether or not
			// the place is one of the nine.
			obj.put("sfjxcs", tv_changsuo_nine.getTag().toString());
			TextView ssrwbh = (TextView) activity.findViewById(R.id.task); // Tasks included
			// Unlike other optional fields, a blank task tag leaves ssrwbh out of the object
			// entirely rather than storing "".
			if (ssrwbh.getTag() == null
					|| ssrwbh.getTag().toString().equals("")
					|| ssrwbh.getTag().toString().equals("null")) {
			} else {
				obj.put("ssrwbh", ssrwbh.getTag().toString());
			} // end if
			TextView bwfzr = (TextView) activity.findViewById(R.id.bwfzr); // Department head
			if (bwfzr.getText() == null
					|| bwfzr.getText().toString().equals("")
					|| bwfzr.getText().toString().equals("null")) {
				// Department in charge
				obj.put("bwfzrXm", "");
			} else {
				// Department in charge
				obj.put("bwfzrXm", bwfzr.getText().toString());
			} // end if
			TextView cyrs = (TextView) activity.findViewById(R.id.cyrs); // Number of practitioners
			if (cyrs.getText() == null || cyrs.getText().toString().equals("")
					|| cyrs.getText().toString().equals("null")) {
				// Number of enterprise practitioners
				obj.put("qyCyrs", "");
			} else {
				// Number of enterprise practitioners
				obj.put("qyCyrs", cyrs.getText().toString());
			} // end if
			// Presence is judged by the text but the sent code is the tag, so text without a tag
			// throws and ends the click in the outer catch.
			TextView tv_xingzhi = (TextView) activity.findViewById(R.id.xingzhi_danwei); // Unit nature
			if (tv_xingzhi.getText() == null
					|| tv_xingzhi.getText().toString().equals("")
					|| tv_xingzhi.getText().toString().equals("null")) {
				// Organizational nature classification parameters
				obj.put("jjlxdm", "");
			} else {
				// Organizational nature classification parameters
				obj.put("jjlxdm", tv_xingzhi.getTag().toString());
			} // end if
			{
				// Only codes "292" and "294" add extra fields; any other paramCode adds none and
				// continues straight to the type check.
				if ("292".equals(activity.paramCode)) {
					TextView tv_bajbr = (TextView) activity.findViewById(R.id.bajbr_qiye); // Person in charge of filing registration
					if (tv_bajbr.getText() == null
							|| tv_bajbr.getText().toString().equals("")
							|| tv_bajbr.getText().toString().equals("null")) {
						obj.put("bajbr", "");
					} else {
						obj.put("bajbr", tv_bajbr.getText().toString());
					}
					TextView tv_bagajg = (TextView) activity.findViewById(R.id.bagajg_qiye); // Filing agency
					if (tv_bagajg.getText() == null
							|| tv_bagajg.getText().toString().equals("")
							|| tv_bagajg.getText().toString().equals("null")) {
						obj.put("bagajg", "");
					} else {
						obj.put("bagajg", tv_bagajg.getText().toString());
					}
					TextView tv_basj = (TextView) activity.findViewById(R.id.basj_qiye); // Filing time
					if (tv_basj.getText() == null
							|| tv_basj.getText().toString().equals("")
							|| tv_basj.getText().toString().equals("null")) {
						obj.put("basj", "");
					} else {
						// SimpleDateFormat is lenient by default, so an out-of-range part such as
						// month 13 rolls over into the next year rather than raising
						// ParseException.
						SimpleDateFormat sdf = new SimpleDateFormat(
								"yyyy-MM-dd");
						// Stays null unless parsing succeeds; a null value passed to
						// JSONObject.put removes the key, so basj is then missing rather than
						// empty.
						Long data = null;
						try {
							// Example: "2021-3-7" splits into "2021", "3", "7", is padded to
							// "2021-03-07", parsed as local midnight of that day, and sent as
							// epoch milliseconds.
							String[] date_time = tv_basj.getText().toString()
									.split("-");
							if (date_time[1].length() == 1) {
								date_time[1] = "0" + date_time[1];
							}
							if (date_time[2].length() == 1) {
								date_time[2] = "0" + date_time[2];
							}
							data = sdf.parse(date_time[0] + "-" + date_time[1]
									+ "-" + date_time[2]).getTime();
						} catch (ParseException e) {
							// A parse failure is reported and focus moves to the date field so the
							// user can correct it; the click then returns without saving.
							e.printStackTrace();
							ToastUtil.showToast("日期格式错误！");
							activity.findViewById(R.id.basj_qiye)
									.requestFocus();
							return;
						} catch (Exception e) {
							e.printStackTrace();
						}
						obj.put("basj", data);
					}
					TextView tv_scdz = (TextView) activity.findViewById(R.id.scdz_qiye); // Production address
					if (tv_scdz.getText() == null
							|| tv_scdz.getText().toString().equals("")
							|| tv_scdz.getText().toString().equals("null")) {
						obj.put("scdz", "");
					} else {
						obj.put("scdz", tv_scdz.getText().toString());
					}
				} else if ("294".equals(activity.paramCode)) {
					// The "294" group fills four extra keys, each stored as "" when blank.
					TextView zc_qiye = (TextView) activity.findViewById(R.id.zcdz_qiye); // Address
					if (zc_qiye.getText() == null
							|| zc_qiye.getText().toString().equals("")
							|| zc_qiye.getText().toString().equals("null")) {
						obj.put("zcdz", "");
					} else {
						obj.put("zcdz", zc_qiye.getText().toString());
					}
					TextView qksm = (TextView) activity.findViewById(R.id.qksm_qiye);
					if (qksm.getText() == null
							|| qksm.getText().toString().equals("")
							|| qksm.getText().toString().equals("null")) {
						obj.put("qksm", "");
					} else {
						obj.put("qksm", qksm.getText().toString());
					}
					TextView cydw = (TextView) activity.findViewById(R.id.cydw_qiye);
					if (cydw.getText() == null
							|| cydw.getText().toString().equals("")
							|| cydw.getText().toString().equals("null")) {
						obj.put("cydw", "");
					} else {
						obj.put("cydw", cydw.getText().toString());
					}
					// Same handling as basj above: padded, parsed to epoch milliseconds, focus and
					// return on ParseException, and a missing key when the text has too few parts.
					TextView cysj = (TextView) activity.findViewById(R.id.cysj_qiye); // Date field
					if (cysj.getText() == null
							|| cysj.getText().toString().equals("")
							|| cysj.getText().toString().equals("null")) {
						obj.put("cysj", "");
					} else {
						SimpleDateFormat sdf = new SimpleDateFormat(
								"yyyy-MM-dd");
						Long data = null;
						try {
							String[] date_time = cysj.getText().toString()
									.split("-");
							if (date_time[1].length() == 1) {
								date_time[1] = "0" + date_time[1];
							}
							if (date_time[2].length() == 1) {
								date_time[2] = "0" + date_time[2];
							}
							data = sdf.parse(date_time[0] + "-" + date_time[1]
									+ "-" + date_time[2]).getTime();
						} catch (ParseException e) {
							e.printStackTrace();
							ToastUtil.showToast("日期格式错误！");
							activity.findViewById(R.id.cysj_qiye).requestFocus();
							return;
						} catch (Exception e) {
							e.printStackTrace();
						}
						obj.put("cysj", data);
					}
				}
			}
			// dwlxdm is sent in both branches; only type "bg" also sends the activity's id as
			// zagldwbm.
			if (activity.type.equals("bg")) {
				obj.put("zagldwbm", activity.id); // Enterprise record id
				obj.put("dwlxdm", activity.paramCode); // Enterprise unit type
			} else {
				obj.put("dwlxdm", activity.paramCode); // Enterprise unit type
			} // end if
			// The management level is taken from the tag alone, so the displayed text is never
			// sent.
			TextView tv_gljb = (TextView) activity.findViewById(R.id.gljb);
			if (tv_gljb.getTag() == null
					|| tv_gljb.getTag().toString().equals("")
					|| tv_gljb.getTag().toString().equals("null")) {
				// Management level
				obj.put("dwgljb", "");
			} else {
				// Management level
				obj.put("dwgljb", tv_gljb.getTag().toString());
			} // end if
		} catch (Exception e) { return; }
		// Any exception thrown while building, such as a null tag on a field whose text is filled,
		// ends the click in the outer catch, so a partly filled object is never saved.
		activity.saveEnterpriseInfo(obj);
	}
}
