/*
 * Validates the enterprise form and gathers it into a JSONObject for saveEnterpriseInfo. Views are
 * read in a fixed order. If a required value is blank (enterprise name, actual name, phone, tagged
 * address, or the 九小 choice), the submit stops with a toast and nothing is saved. Optional values
 * are either left out when blank or sent as an empty string. A value counts as blank when its text
 * is empty or is the literal "null". Coded choices are sent from the view's tag, and free text
 * from its text.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.zhian.ChangSuoListActivity;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.IdCardUtil;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.json.JSONObject;

/** SubmitListener 监听确认按钮 界面校验 第一步 */
class RegisterguanzhidaojuSubmitListener implements View.OnClickListener {
	/** 界面 */
	final RegisterguanzhidaojuActivity activity;
	
	RegisterguanzhidaojuSubmitListener(RegisterguanzhidaojuActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// This flag is set before any check, so once saving finishes
		// RegisterguanzhidaojuFinishHandler opens the staff list. It stays true even when
		// validation returns early.
		activity.openEmployeeList = true;
		if (activity.type.equals("bg")) {
			// In bg mode resumeFlag is set to 1 before validation, so it is set even when this
			// submit is rejected.
			ChangSuoListActivity.resumeFlag = 1;
		}
		/** 将填写的数据保存至json */
		JSONObject jsonObject = new JSONObject();
		try {
			// 经纬度
			jsonObject.put("xzb", AppConfig.xCoordinate);
			jsonObject.put("yzb", AppConfig.yCoordinate);
			// 负责人
			TextView nameOnwerED = (TextView) activity.findViewById(R.id.name_ower);
			// The owner name is optional and is left out of the JSON when blank.
			if (nameOnwerED.getText() != null && !nameOnwerED.getText().toString().equals("") && !nameOnwerED.getText().toString().equals("null")) {
				jsonObject.put("fzXm", nameOnwerED.getText().toString());
			}

			TextView cardIdOnwerED = (TextView) activity.findViewById(R.id.cardid_ower);
			// A filled owner ID must be exactly 18 characters and pass IdCardUtil.checkIdCard,
			// whose non-empty result is shown as the error. For example, a 17-character entry
			// shows the length toast and nothing is saved. A blank ID is sent as "" rather than
			// left out.
			if (cardIdOnwerED.getText() != null && !cardIdOnwerED.getText().toString().equals("") && !cardIdOnwerED.getText().toString().equals("null")) {
				if (cardIdOnwerED.getText().toString().length() != 18) {
					ToastUtil.showToast("请输入18位身份证号！");
					return;
				}
				String cardidcheck = IdCardUtil.checkIdCard(cardIdOnwerED.getText().toString());
				if (!cardidcheck.equals("")){
					ToastUtil.showToast(IdCardUtil.checkIdCard(cardIdOnwerED.getText().toString()));
					return;
				}
				jsonObject.put("fzGmsfhm", cardIdOnwerED.getText().toString());
			} else {
				jsonObject.put("fzGmsfhm", "");
			}
			// 企业名
			TextView nameQyED = (TextView) activity.findViewById(R.id.name_qiye);
			// The enterprise name is required. If it is blank, the submit aborts and no later
			// field is read.
			if (nameQyED.getText() != null && !nameQyED.getText().toString().equals("") && !nameQyED.getText().toString().equals("null")) {
				jsonObject.put("dwmc", nameQyED.getText().toString());
			} else {
				ToastUtil.showToast("企业名不能为空！");
				return;
			}
			// 实际名称
			TextView nameshijiED = (TextView) activity.findViewById(R.id.name_shiji);
			// The actual name is required in the same way.
			if (nameshijiED.getText() != null && !nameshijiED.getText().toString().equals("") && !nameshijiED.getText().toString().equals("null")) {
				jsonObject.put("sjmc", nameshijiED.getText().toString());
			} else {
				ToastUtil.showToast("实际名称不能为空！");
				return;
			}
			// 联系人
			TextView nameLxrED = (TextView) activity.findViewById(R.id.name_lxr);
			if (nameLxrED.getText() != null && !nameLxrED.getText().toString().equals("") && !nameLxrED.getText().toString().equals("null")) {
				jsonObject.put("lxr", nameLxrED.getText().toString());
			}
			// 联系电话
			TextView phoneQyED = (TextView) activity.findViewById(R.id.phone_qiye);
			// The contact phone is required. The contact name above it is optional.
			if (phoneQyED.getText() != null && !phoneQyED.getText().toString().equals("") && !phoneQyED.getText().toString().equals("null")) {
				jsonObject.put("lxdh", phoneQyED.getText().toString());
			} else {
				ToastUtil.showToast("联系人电话不能为空");
				return;
			}
			// 营业执照号
			TextView idZhiZhaoED = (TextView) activity.findViewById(R.id.id_zhizhao);
			// The licence number is optional and is left out when blank.
			if (idZhiZhaoED.getText() != null && !idZhiZhaoED.getText().toString().equals("") && !idZhiZhaoED.getText().toString().equals("null")) {
				jsonObject.put("yyzzh", idZhiZhaoED.getText().toString());
			}
			// 注册资本
			TextView idZczbED = (TextView) activity.findViewById(R.id.id_zczb);
			if (idZczbED.getText() != null && !idZczbED.getText().toString().equals("") && !idZczbED.getText().toString().equals("null")) {
				// Registered capital is sent as "" when blank, so the key is always present.
				jsonObject.put("zczb", idZczbED.getText().toString());
			} else {
				jsonObject.put("zczb", "");
			}
			// 地址
			TextView addressED = (TextView) activity.findViewById(R.id.address_qiye);
			// The address needs both text and a tag. The text goes to dwdzQhnxxdz and the tag to
			// dwdzDzbm. Text with no tag is rejected with the unrecorded-address toast.
			if (addressED.getText() != null && !addressED.getText().toString().equals("") && !addressED.getText().toString().equals("null")) {
				if (addressED.getTag() != null && !addressED.getTag().toString().equals("") && !addressED.getTag().toString().equals("null")) {
					jsonObject.put("dwdzQhnxxdz", addressED.getText().toString());
					jsonObject.put("dwdzDzbm", addressED.getTag().toString());
				} else {
					ToastUtil.showToast("该地址未收录请仔细核对！");
					return;
				}
			} else {
				ToastUtil.showToast("详细地址不能为空！");
				return;
			}
			// 经营负责人
			TextView jingyingrenED = (TextView) activity.findViewById(R.id.jingyingren_qy_bz);
			// The operator name and phone default to "" when blank.
			if (jingyingrenED.getText() != null && !jingyingrenED.getText().toString().equals("") && !jingyingrenED.getText().toString().equals("null")) {
				jsonObject.put("sjjyrXm", jingyingrenED.getText().toString());
			} else {
				jsonObject.put("sjjyrXm", "");
			}
			// 经营人联系电话
			TextView jyrdh = (TextView) activity.findViewById(R.id.phone_jyr);
			if (jyrdh.getText() != null && !jyrdh.getText().toString().equals("") && !jyrdh.getText().toString().equals("null")) {
				jsonObject.put("sjjyrDh", jyrdh.getText().toString());
			} else {
				jsonObject.put("sjjyrDh", "");
			}
			// 法定代表人，非必填，总是提交
			TextView fddbrXmED = (TextView) activity.findViewById(R.id.fddbrXm_qiye_bz);
			if (fddbrXmED.getText() != null && !fddbrXmED.getText().toString().equals("")&&!fddbrXmED.getText().toString().equals("null")) {
			}
			// fddbrXm is put with the raw text whatever it holds, so an empty field is sent as an
			// empty string.
			jsonObject.put("fddbrXm", fddbrXmED.getText().toString());
			// 九小
			TextView nineED = (TextView) activity.findViewById(R.id.changsuo_nine);
			// The yes/no choice is required through its tag. The text decides whether the extra
			// fields below are read, and sfjxcs is sent from the tag only after them.
			if (nineED.getTag() != null && !nineED.getTag().toString().equals("") && !nineED.getTag().toString().equals("null")) {

				// Only when the text is "是" are the category and fire-safety fields read. The
				// category is required there, is checked by its text, and is sent from its tag.
				if (nineED.getText().toString().equals("是")) {
					// 九小场所分类
					if (activity.categoryText.getText() != null && !activity.categoryText.getText().toString().equals("") && !activity.categoryText.getText().toString().equals("null")) {
						jsonObject.put("jxcsfl", activity.categoryText.getTag().toString());
					}else{
						ToastUtil.showToast("请选择九小场所分类");
						return;
					}
					// 消防安全责任人
					if (activity.firefighterNameText.getText() != null && !activity.firefighterNameText.getText().toString().equals("") && !activity.firefighterNameText.getText().toString().equals("null")) {
						// The responsible person's name is put in both branches, so it is sent
						// even when blank.
						jsonObject.put("xfaqzrrXm", activity.firefighterNameText.getText().toString());
					} else {
						jsonObject.put("xfaqzrrXm", activity.firefighterNameText.getText().toString());
					}
					// 消防责任人身份证号
					if (activity.firefighterCardText.getText() != null && !activity.firefighterCardText.getText().toString().equals("") && !activity.firefighterCardText.getText().toString().equals("null")) {
						// A filled fire-safety ID follows the same 18-character and checkIdCard
						// rule as the owner's ID, but a blank one is left out.
						if (activity.firefighterCardText.getText().toString().length() != 18) {
							ToastUtil.showToast("请输入18位消防责任人身份证号！");
							return;
						}
						String cardidcheck = IdCardUtil.checkIdCard(activity.firefighterCardText.getText().toString());
						if (!cardidcheck.equals("")){
							ToastUtil.showToast(IdCardUtil.checkIdCard(activity.firefighterCardText.getText().toString()));
							return;
						}
						jsonObject.put("xfaqzrrGmsfhm", activity.firefighterCardText.getText().toString());
					}
					// 消防安全责任人联系电话
					if (activity.firefighterPhoneText.getText() != null && !activity.firefighterPhoneText.getText().toString().equals("") && !activity.firefighterPhoneText.getText().toString().equals("null")) {
						jsonObject.put("xfaqzrrLxdh", activity.firefighterPhoneText.getText().toString());
					}

				}

				jsonObject.put("sfjxcs", nineED.getTag().toString());
			} else {
				ToastUtil.showToast("请选择是否");
				return;
			}
			// 任务
			TextView taskCodeED = (TextView) activity.findViewById(R.id.task);
			// The task code is optional and is taken from the tag.
			if (taskCodeED.getTag() != null && !taskCodeED.getTag().toString().equals("") && !taskCodeED.getTag().toString().equals("null")) {
				jsonObject.put("ssrwbh", taskCodeED.getTag().toString());
			}
			// Only bg mode adds activity.id as zagldwbm. Both modes send paramCode as dwlxdm.
			if (activity.type.equals("bg")) {
				jsonObject.put("zagldwbm", activity.id);
				jsonObject.put("dwlxdm",activity.paramCode);
			} else {
				jsonObject.put("dwlxdm",  activity.paramCode);
			}
			// 保卫负责人
			TextView bwfzrED = (TextView) activity.findViewById(R.id.bwfzr);
			if (bwfzrED.getText() != null && !bwfzrED.getText().toString().equals("") && !bwfzrED.getText().toString().equals("null")) {
				jsonObject.put("bwfzrXm", bwfzrED.getText().toString());
			}
			// 从业人员
			TextView cyrsED = (TextView) activity.findViewById(R.id.cyrs);
			if (cyrsED.getText() != null && !cyrsED.getText().toString().equals("") && !cyrsED.getText().toString().equals("null")) {
				jsonObject.put("qyCyrs", cyrsED.getText().toString());
			}
			// 企业经济性质
			TextView jjlxdmED = (TextView) activity.findViewById(R.id.xingzhi_danwei);
			if (jjlxdmED.getText() != null && !jjlxdmED.getText().toString().equals("") && !jjlxdmED.getText().toString().equals("null")) {
				// Presence is checked on the text, but the value sent is the tag.
				jsonObject.put("jjlxdm", jjlxdmED.getTag().toString());
			}
			// 部分单位类型的附加字段
			if ("292".equals(activity.paramCode)) {
				TextView bajbr_qiye = (TextView) activity.findViewById(R.id.bajbr_qiye);
				if (bajbr_qiye.getText() != null && !bajbr_qiye.getText().toString().equals("") && !bajbr_qiye.getText().toString().equals("null")) {
					jsonObject.put("bajbr", bajbr_qiye.getText().toString());
				}
				TextView bagajg_qiye = (TextView) activity.findViewById(R.id.bagajg_qiye);
				if (bagajg_qiye.getText() != null && !bagajg_qiye.getText().toString().equals("") && !bagajg_qiye.getText().toString().equals("null")) {
					jsonObject.put("bagajg", bagajg_qiye.getText().toString());
				}
				TextView basj_qiye = (TextView) activity.findViewById(R.id.basj_qiye);
				if (basj_qiye.getText() != null && !basj_qiye.getText().toString().equals("") && !basj_qiye.getText().toString().equals("null")) {
					jsonObject.put("basj", basj_qiye.getText().toString());
				}
				TextView scdz_qiye = (TextView) activity.findViewById(R.id.scdz_qiye);
				if (scdz_qiye.getText() != null && !scdz_qiye.getText().toString().equals("") && !scdz_qiye.getText().toString().equals("null")) {
					jsonObject.put("scdz", scdz_qiye.getText().toString());
				}
			}else if("294".equals(activity.paramCode)){
				TextView zcdz_qiye = (TextView) activity.findViewById(R.id.zcdz_qiye);
				if (zcdz_qiye.getText() != null && !zcdz_qiye.getText().toString().equals("") && !zcdz_qiye.getText().toString().equals("null")) {
					jsonObject.put("zcdz", zcdz_qiye.getText().toString());
				}
				TextView qksm_qiye = (TextView) activity.findViewById(R.id.qksm_qiye);
				if (qksm_qiye.getText() != null && !qksm_qiye.getText().toString().equals("") && !qksm_qiye.getText().toString().equals("null")) {
					jsonObject.put("qksm", qksm_qiye.getText().toString());
				}
				TextView cydw_qiye = (TextView) activity.findViewById(R.id.cydw_qiye);
				if (cydw_qiye.getText() != null && !cydw_qiye.getText().toString().equals("") && !cydw_qiye.getText().toString().equals("null")) {
					jsonObject.put("cydw", cydw_qiye.getText().toString());
				}
				TextView cysj_qiye = (TextView) activity.findViewById(R.id.cysj_qiye);
				if (cysj_qiye.getText() != null && !cysj_qiye.getText().toString().equals("") && !cysj_qiye.getText().toString().equals("null")) {
					jsonObject.put("cysj", cysj_qiye.getText().toString());
				}
			}
			// 管理级别
			TextView gljbED = (TextView) activity.findViewById(R.id.gljb);
			// The management level is optional and is taken from the tag.
			if (gljbED.getTag() != null && !gljbED.getTag().toString().equals("") && !gljbED.getTag().toString().equals("null")) {
				jsonObject.put("dwgljb", gljbED.getTag().toString());
			}
		} catch (Exception e) {
			// Any exception while reading views or building the JSON ends the click with no toast
			// and no save.
			return;
		}
		// This is reached only when every required check passed and no exception occurred.
		activity.saveEnterpriseInfo(jsonObject);
	}
}
