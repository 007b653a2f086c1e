/*
 * Runs when the submit button is tapped. It reads DetaileGzdjActivity's form fields in screen
 * order into a JSONObject. The first required field that is empty shows a toast, usually moves
 * focus to that field, and returns without sending anything. The activity's paramCode picks an
 * extra block of fields, and the activity's category and fire-safety views add more. Only when
 * every check passes is the JSON URL-encoded, run through ParamEncoder.encode and handed with the
 * user id to the activity's saveCompany.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.IdCardUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.json.JSONObject;

/**
 * DetaileGzdjActivity 提交按钮监听。
 */
class DetaileGzdjSubmitListener implements android.view.View.OnClickListener {
	final DetaileGzdjActivity activity;
	DetaileGzdjSubmitListener(DetaileGzdjActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// The request parameters are filled only after all validation succeeds, so any early
		// return leaves nothing sent.
		RequestParams params = new RequestParams();
		final JSONObject json = new JSONObject();

		try {
			// The coordinates are whatever AppConfig's static fields hold at the moment of the
			// tap.
			json.put("xzb", AppConfig.xCoordinate);
			json.put("yzb", AppConfig.yCoordinate);

			json.put("zagldwbm", MyApp.getPref("ssdw"));

			TextView qymc = (TextView)activity.findViewById(R.id.name_qiye);
			// This emptiness test is used for every field. The text must be non-null, not "" and
			// not the four-character text null, so a field showing "null" counts as empty.
			if(null!=qymc.getText()
					&&!qymc.getText().toString().equals("")
					&&!qymc.getText().toString().equals("null")) {
				json.put("dwmc", qymc.getText().toString());
			}else {
				ToastUtil.showToast("企业名不能为空！");
				qymc.requestFocus();
				return;
			}

			// Optional field: when it is empty, an empty string is sent instead of leaving the key
			// out.
			TextView lxdh = (TextView)activity.findViewById(R.id.phone_qiye);
			if(null!=lxdh.getText()
					&&!lxdh.getText().toString().equals("")
					&&!lxdh.getText().toString().equals("null")) {
				json.put("lxdh", lxdh.getText().toString());
			}else {
				json.put("lxdh", "");
			}

			TextView sjjyrXm = (TextView)activity.findViewById(R.id.sjjyr_xm);
			if(null!=sjjyrXm.getText()
					&&!sjjyrXm.getText().toString().equals("")
					&&!sjjyrXm.getText().toString().equals("null")) {
				json.put("sjjyrXm", sjjyrXm.getText().toString());
			}else {
				ToastUtil.showToast("负责人姓名不能为空！");
				sjjyrXm.requestFocus();
				return;
			}

			TextView sjjyrDh = (TextView)activity.findViewById(R.id.sjjyr_dh);
			if(null!=sjjyrDh.getText()
					&&!sjjyrDh.getText().toString().equals("")
					&&!sjjyrDh.getText().toString().equals("null")) {
				json.put("sjjyrDh", sjjyrDh.getText().toString());
			}else {
				ToastUtil.showToast("负责人电话不能为空！");
				sjjyrDh.requestFocus();
				return;
			}

			TextView fddbrXm = (TextView)activity.findViewById(R.id.fddbr_xm);
			if(null!=fddbrXm.getText()
					&&!fddbrXm.getText().toString().equals("")
					&&!fddbrXm.getText().toString().equals("null")) {
				json.put("fddbrXm", fddbrXm.getText().toString());
			}else {
				ToastUtil.showToast("法人姓名不能为空！");
				fddbrXm.requestFocus();
				return;
			}

			TextView zczj = (TextView)activity.findViewById(R.id.zczj);
			if(null!=zczj.getText()
					&&!zczj.getText().toString().equals("")
					&&!zczj.getText().toString().equals("null")) {
				json.put("zczb", zczj.getText().toString());
			}else {
				ToastUtil.showToast("注册资金不能为空！");
				zczj.requestFocus();
				return;
			}

			// The check looks at the visible text, but the value sent is the view's tag. Non-empty
			// text with a null tag throws, and the outer catch aborts the submit.
			TextView xzdw = (TextView)activity.findViewById(R.id.xingzhi_danwei);
			if(null!=xzdw.getText()
					&&!xzdw.getText().toString().equals("")
					&&!xzdw.getText().toString().equals("null")) {
				json.put("jjlxdm", xzdw.getTag().toString());
			}else {
				json.put("jjlxdm", "");
			}

			TextView yyzzh = (TextView)activity.findViewById(R.id.yyzzh);
			if(null!=yyzzh.getText()
					&&!yyzzh.getText().toString().equals("")
					&&!yyzzh.getText().toString().equals("null")) {
			}else {
				json.put("yyzzh", "");
			}
			// Whichever branch ran, this put stores the raw text, so the final yyzzh value is
			// exactly what the field shows.
			json.put("yyzzh", yyzzh.getText().toString());

			TextView sjmc = (TextView)activity.findViewById(R.id.name_shiji);
			if(null!=sjmc.getText()
					&&!sjmc.getText().toString().equals("")
					&&!sjmc.getText().toString().equals("null")) {
				json.put("sjmc", sjmc.getText().toString());
			}else {
				// Unlike the other required fields, this one does not request focus.
				ToastUtil.showToast("实际名称不能为空！");
				return;
			}

			// The address needs both visible text and a tag. The tag holds the code sent as
			// dwdzDzbm, and text without a tag is reported as an address that is not on record.
			TextView address = (TextView)activity.findViewById(R.id.address_qiye);
			if(null!=address.getText()
					&&!address.getText().toString().equals("")
					&&!address.getText().toString().equals("null")) {
			}else {
				ToastUtil.showToast("详细地址不能为空！");
				activity.findViewById(R.id.address_qiye_layout).requestFocus();
				return;
			}
			if(null!=address.getTag()
					&&!address.getTag().toString().equals("")
					&&!address.getTag().toString().equals("null")) {
			}else {
				ToastUtil.showToast("该地址未收录请仔细核对！");
				return;
			}
			json.put("dwdzQhnxxdz",address.getText().toString());
			json.put("dwdzDzbm",address.getTag().toString());

			TextView cyrs = (TextView)activity.findViewById(R.id.cyrs);
			if(null!=cyrs.getText()
					&&!cyrs.getText().toString().equals("")
					&&!cyrs.getText().toString().equals("null")) {
				json.put("qyCyrs",cyrs.getText().toString());
			}else {
				json.put("qyCyrs","");
			}

			TextView lianxir = (TextView)activity.findViewById(R.id.name_lxr);
			if(null!=lianxir.getText()
					&&!lianxir.getText().toString().equals("")
					&&!lianxir.getText().toString().equals("null")) {
				json.put("lxr", lianxir.getText().toString());
			}else {
				json.put("lxr","");
			}

			// The police station and responsibility area are checked and sent by tag, not by
			// displayed text.
			TextView sspcs = (TextView)activity.findViewById(R.id.sspcs);
			if(null!=sspcs.getTag()
					&&!sspcs.getTag().toString().equals("")
					&&!sspcs.getTag().toString().equals("null")) {
				json.put("sspcs",sspcs.getTag().toString());
			}else {
				ToastUtil.showToast("所属派出所不能为空！");
				return;
			}
			TextView sszrq = (TextView)activity.findViewById(R.id.sszrq);
			if(null!=sszrq.getTag()
					&&!sszrq.getTag().toString().equals("")
					&&!sszrq.getTag().toString().equals("null")) {
				json.put("sszrq",sszrq.getTag().toString());
			}else {
				ToastUtil.showToast("所属责任区不能为空！");
				return;
			}

			TextView sqzrmj = (TextView)activity.findViewById(R.id.sqzrmj);
			if(null!=sqzrmj.getText()
					&&!sqzrmj.getText().toString().equals("")
					&&!sqzrmj.getText().toString().equals("null")) {
				json.put("sqzrmj",sqzrmj.getText().toString());
			}else {
				ToastUtil.showToast("责任民警不能为空！");
				sqzrmj.requestFocus();
				return;
			}

			TextView mjlxdh = (TextView)activity.findViewById(R.id.mjlxdh);
			if(null!=mjlxdh.getText()
					&&!mjlxdh.getText().toString().equals("")
					&&!mjlxdh.getText().toString().equals("null")) {
			}else {
				json.put("mjlxdh", "");
			}
			// As with yyzzh, the final mjlxdh value is the field's raw text.
			json.put("mjlxdh",mjlxdh.getText().toString());

			// "292" adds the filing block and "294" adds the registration and inspection block.
			// Any other code adds neither.
			if("292".equals(activity.paramCode)) {
				TextView bajbr = (TextView)activity.findViewById(R.id.bajbr_qiye);
				if(null!=bajbr.getText()
						&&!bajbr.getText().toString().equals("")
						&&!bajbr.getText().toString().equals("null")) {
					json.put("bajbr", bajbr.getText().toString());
				}else {
					ToastUtil.showToast("备案经办人不能为空！");
					bajbr.requestFocus();
					return;
				}

				TextView bagajg = (TextView)activity.findViewById(R.id.bagajg_qiye);
				if(null!=bagajg.getText()
						&&!bagajg.getText().toString().equals("")
						&&!bagajg.getText().toString().equals("null")) {
					json.put("bagajg", bagajg.getText().toString());
				}else {
					ToastUtil.showToast("备案公安机关不能为空！");
					bagajg.requestFocus();
					return;
				}

				TextView basj = (TextView)activity.findViewById(R.id.basj_qiye);
				// Here a blank filing date is skipped without a message, so basj is simply left
				// out.
				if(null!=basj.getText()
						&&!basj.getText().toString().equals("")
						&&!basj.getText().toString().equals("null")) {
					SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
					try {
						// The text is split on "-" and one-digit month or day parts are
						// zero-padded, so month 3 and day 7 become 03 and 07. The rebuilt
						// yyyy-MM-dd text is then parsed.
						String[] dateStr = basj.getText().toString().split("-");
						if(dateStr[1].length()==1){
							dateStr[1] = "0"+dateStr[1];
						}
						if(dateStr[2].length()==1){
							dateStr[2] = "0"+dateStr[2];
						}
						String date = dateStr[0]+"-"+dateStr[1]+"-"+dateStr[2];
						// The date is sent as epoch milliseconds, taking midnight in the device's
						// default time zone.
						json.put("basj", df.parse(date).getTime());
					} catch (ParseException e) {
						e.printStackTrace();
						ToastUtil.showToast("日期格式错误！");
						activity.findViewById(R.id.basj_qiye).requestFocus();
						return;
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

				TextView scdz = (TextView)activity.findViewById(R.id.scdz_qiye);
				if(null!=scdz.getText()
						&&!scdz.getText().toString().equals("")
						&&!scdz.getText().toString().equals("null")) {
					json.put("scdz", scdz.getText().toString());
				}else {
					ToastUtil.showToast("生产地址不能为空！");
					scdz.requestFocus();
					return;
				}
			}else if("294".equals(activity.paramCode)) {
				TextView zcdz = (TextView)activity.findViewById(R.id.zcdz_qiye);
				if(null!=zcdz.getText()
						&&!zcdz.getText().toString().equals("")
						&&!zcdz.getText().toString().equals("null")) {
					json.put("zcdz", zcdz.getText().toString());
				}else {
					ToastUtil.showToast("注册地址不能为空！");
					zcdz.requestFocus();
					return;
				}

				TextView qksm = (TextView)activity.findViewById(R.id.qksm_qiye);
				// The situation note is optional and is sent as an empty string when blank.
				if(null!=qksm.getText()
						&&!qksm.getText().toString().equals("")
						&&!qksm.getText().toString().equals("null")) {
					json.put("qksm", qksm.getText().toString());
				}else {
					json.put("qksm", "");
				}

				TextView cydw = (TextView)activity.findViewById(R.id.cydw_qiye);
				if(null!=cydw.getText()
						&&!cydw.getText().toString().equals("")
						&&!cydw.getText().toString().equals("null")) {
					json.put("cydw", cydw.getText().toString());
				}else {
					ToastUtil.showToast("查验单位不能为空！");
					cydw.requestFocus();
					return;
				}

				TextView cysj = (TextView)activity.findViewById(R.id.cysj_qiye);
				if(null!=cysj.getText()
						&&!cysj.getText().toString().equals("")
						&&!cysj.getText().toString().equals("null")) {
					// Uses the same padding and parsing as the filing date. A ParseException
					// aborts, and any other error drops cysj and continues.
					SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
					try {
						String[] dateStr = cysj.getText().toString().split("-");
						if(dateStr[1].length()==1){
							dateStr[1] = "0"+dateStr[1];
						}
						if(dateStr[2].length()==1){
							dateStr[2] = "0"+dateStr[2];
						}
						String date = dateStr[0]+"-"+dateStr[1]+"-"+dateStr[2];
						json.put("cysj", df.parse(date).getTime());
					} catch (ParseException e) {
						e.printStackTrace();
						ToastUtil.showToast("日期格式错误！");
						activity.findViewById(R.id.cysj_qiye).requestFocus();
						return;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			// The management level is optional and is read from the tag.
			TextView jljb = (TextView)activity.findViewById(R.id.gljb);
			if(null!=jljb.getTag()
					&&!jljb.getTag().toString().equals("")
					&&!jljb.getTag().toString().equals("null")) {
				json.put("dwgljb", jljb.getTag().toString());
			}else {
				json.put("dwgljb", "");
			}

			// The yes/no selection must carry a tag. Its tag is sent as sfjxcs whatever the
			// answer.
			TextView chancsuo = (TextView)activity.findViewById(R.id.changsuo_nine);
			if(null!=chancsuo.getTag()
					&&!chancsuo.getTag().toString().equals("")
					&&!chancsuo.getTag().toString().equals("null")) {
			}else {
				ToastUtil.showToast("请选择是否");
				return;
			}
			// The branch follows the displayed text. Only "是" requires a category and enables the
			// fire-safety fields.
			if(chancsuo.getText().toString().equals("是")) {
				// The category is checked by its text but sent by its tag, so a null tag aborts
				// through the outer catch.
				if(activity.categoryView.getText()!=null&&!activity.categoryView.getText().toString().equals("")&&!activity.categoryView.getText().toString().equals("null")) {
					json.put("jxcsfl", activity.categoryView.getTag().toString());
				}else {
					ToastUtil.showToast("请选择九小场所分类");
					return;
				}

				// The fire-safety person's name and phone are optional. They are added only when
				// filled.
				if(activity.fireFighterName.getText()!=null&&!activity.fireFighterName.getText().toString().equals("")&&!activity.fireFighterName.getText().toString().equals("null")) {
					json.put("xfaqzrrXm", activity.fireFighterName.getText().toString());
				}
				// The ID number is also optional, but when given it must be 18 characters long and
				// pass IdCardUtil.checkIdCard.
				if(activity.fireFighterCard.getText()!=null&&!activity.fireFighterCard.getText().toString().equals("")&&!activity.fireFighterCard.getText().toString().equals("null")) {
					if(activity.fireFighterCard.getText().toString().length()==18){
						// An empty return from checkIdCard is taken as valid, and any other return
						// is shown as the error message. The check runs a second time to build the
						// toast.
						if(!IdCardUtil.checkIdCard(activity.fireFighterCard.getText().toString()).equals("")){
							ToastUtil.showToast(IdCardUtil.checkIdCard(activity.fireFighterCard.getText().toString()));
							return;
						}else{
							json.put("xfaqzrrGmsfhm", activity.fireFighterCard.getText().toString());
						}
					}else{
						ToastUtil.showToast("请输入18位消防责任人身份证号！");
						return;
					}

				}
				if(activity.fireFighterPhone.getText()!=null&&!activity.fireFighterPhone.getText().toString().equals("")&&!activity.fireFighterPhone.getText().toString().equals("null")) {
					json.put("xfaqzrrLxdh", activity.fireFighterPhone.getText().toString());
				}
			}
			json.put("sfjxcs",chancsuo.getTag().toString());

			TextView dist = (TextView)activity.findViewById(R.id.jydd_qiye);
			if(null!=dist.getText()
					&&!dist.getText().toString().equals("")
					&&!dist.getText().toString().equals("null")) {
				json.put("jydd", dist.getText().toString());
			}else {
				json.put("jydd", "");
			}
		} catch (Exception e) {
			// 出现异常时不提交
			e.printStackTrace();
			// Any runtime error while reading the form, such as a null tag on a field that has
			// text, lands here and aborts with this general message.
			ToastUtil.showToast("填写信息有误，请检查后重试！");
			return;
		}

		try {
			// The JSON text is URL-encoded as UTF-8 first, and that result is passed to
			// ParamEncoder.encode before being set as jsonstr.
			params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(json.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		// The user id comes from the logincode preference saved earlier in the app.
		params.put("userId", MyApp.getPref("logincode"));
		activity.saveCompany(params);
	}
}
