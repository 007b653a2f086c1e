/*
 * Handles the submit button of a form screen: walks the activity's input views in a fixed
 * top-to-bottom order, copies each value into the activity's shared report object, and hands that
 * object to saveBean only if every required check passes. Selector views carry a code in their tag
 * and a display label in their text. Tags are stored and labels decide which follow-up fields
 * become required, so the sequence of checks forms a tree of nested branches. The first failing
 * check shows a toast and returns, and any exception is printed and also ends the click. Either
 * way, writes made before that point stay on the report.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.DateUtil;
import com.branenex.basicmanageandcontrol.common.util.IdCardUtil;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.tencent.youtufacetrack.Log;

/**
 * 提交按钮：逐项校验表单输入，写入上报对象后提交
 */
class SfdxSubmitClickListener implements View.OnClickListener {
	/**
	 * The listener keeps no state of its own. Every read goes through this activity's findViewById
	 * and every write lands in activity.report, which is changed in place. As long as the activity
	 * keeps the same report object, a field written by one click and skipped by a later click
	 * keeps the earlier value.
	 */
	final SfdxActivity activity;

	/**
	 * A view id missing from the inflated layout makes findViewById return null, and the first
	 * call on it throws into the catch in onClick, ending the click without a toast.
	 */
	SfdxSubmitClickListener(SfdxActivity activity) {
		this.activity = activity;
	}

	/**
	 * Reads the form from top to bottom and copies each field into the report. The first required
	 * field that is empty shows a toast and returns before saveBean, but every field written
	 * before that point stays in the report. Selector fields keep a code in the view tag and a
	 * display label in the text. The code is what gets stored, and the label ("是", "异常", "湖北" and
	 * so on) picks the branch.
	 */
	@Override
	public void onClick(View v) {
		// Any exception thrown inside this block is printed and the click ends without the
		// submit below. The report keeps whatever had been written before the exception.
		try {
			// The pfdh text goes to setPch as it is, with no presence check, so a blank field
			// stores an empty string and does not stop the submit.
			TextView pfdhView = (TextView) this.activity.findViewById(R.id.pfdh);

			activity.report.setPch(pfdhView.getText().toString());

			// The coordinates come from the static AppConfig fields at click time, not from the
			// form, and are turned into text by concatenating with an empty string. A value of
			// 120.5, for example, becomes "120.5".
			activity.report.setZbx("" + AppConfig.xCoordinate);
			activity.report.setZby("" + AppConfig.yCoordinate);
			TextView dwView = (TextView) this.activity.findViewById(R.id.dw);
			// For this selector the tag, the code, is stored rather than the label. Here and in
			// the other presence checks, the literal text "null" counts as empty, which covers a
			// tag or text produced by converting a null to a string. This field is optional, so an
			// empty value stores "" and the method goes on.
			if (dwView.getTag() != null && !dwView.getTag().toString().equals("")
					&& !dwView.getTag().toString().equals("null"))
				activity.report.setSsfxj(dwView.getTag().toString());
			else
				activity.report.setSsfxj("");
			// zj and xz are optional free-text fields. They store their text or "" and never stop
			// the submit.
			TextView zjView = (TextView) this.activity.findViewById(R.id.zj);
			if (zjView.getText() != null && !zjView.getText().toString().equals("")
					&& !zjView.getText().toString().equals("null"))
				activity.report.setJz(zjView.getText().toString());
			else
				activity.report.setJz("");
			TextView xzView = (TextView) this.activity.findViewById(R.id.xz);
			if (xzView.getText() != null && !xzView.getText().toString().equals("")
					&& !xzView.getText().toString().equals("null"))
				activity.report.setXz(xzView.getText().toString());
			else
				activity.report.setXz("");
			// bh is the first required field. When it is empty the method returns here, but pch,
			// both coordinates, ssfxj, jz and xz have already been written to the report.
			TextView bhView = (TextView) this.activity.findViewById(R.id.bh);
			if (bhView.getText() != null && !bhView.getText().toString().equals("")
					&& !bhView.getText().toString().equals("null"))
				activity.report.setBh(bhView.getText().toString());
			else {
				ToastUtil.show("请输入编号！");
				return;
			}
			// This is the pattern every yes/no selector below follows. An empty tag means nothing
			// was chosen and stops the submit. A chosen value stores the tag code whatever the
			// label, and only the label "是" adds follow-up requirements. Here "是" requires a gjhdq
			// tag code and a zjhm text.
			TextView sfwjryView = (TextView) this.activity.findViewById(R.id.sfwjry);
			if (sfwjryView.getTag() != null && !sfwjryView.getTag().toString().equals("")
					&& !sfwjryView.getTag().toString().equals("null")) {
				if (sfwjryView.getText() != null && !sfwjryView.getText().toString().equals("")
						&& sfwjryView.getText().toString().equals("是")) {
					activity.report.setSfwjry(sfwjryView.getTag().toString());
					TextView gjhdqView = (TextView) this.activity.findViewById(R.id.gjhdq);
					if (gjhdqView.getTag() != null && !gjhdqView.getTag().toString().equals("")
							&& !gjhdqView.getTag().toString().equals("null"))
						activity.report.setGjdq(gjhdqView.getTag().toString());
					else {
						ToastUtil.show("请选择国家或地区！");
						return;
					}
					TextView zjhmView = (TextView) this.activity.findViewById(R.id.zjhm);
					if (zjhmView.getText() != null && !zjhmView.getText().toString().equals("")
							&& !zjhmView.getText().toString().equals("null"))
						activity.report.setZjhm(zjhmView.getText().toString());
					else {
						ToastUtil.show("请输入证件号码！");
						return;
					}
				} else
					activity.report.setSfwjry(sfwjryView.getTag().toString());
			} else {
				ToastUtil.show("请选择是否外籍人员！");
				return;
			}
			// This selector has the same shape. The label "是" makes the jwlrd tag code required,
			// and any other chosen label stores only the sfjwlr code.
			TextView sfjwlrView = (TextView) this.activity.findViewById(R.id.sfjwlr);
			if (sfjwlrView.getTag() != null && !sfjwlrView.getTag().toString().equals("")
					&& !sfjwlrView.getTag().toString().equals("null")) {
				if (sfjwlrView.getText() != null && !sfjwlrView.getText().toString().equals("")
						&& sfjwlrView.getText().toString().equals("是")) {
					activity.report.setSfjwlr(sfjwlrView.getTag().toString());
					TextView jwlrdView = (TextView) this.activity.findViewById(R.id.jwlrd);
					if (jwlrdView.getTag() != null && !jwlrdView.getTag().toString().equals("")
							&& !jwlrdView.getTag().toString().equals("null"))
						activity.report.setJwlrd(jwlrdView.getTag().toString());
					else {
						ToastUtil.show("请选择境外流入地！");
						return;
					}
				} else
					activity.report.setSfjwlr(sfjwlrView.getTag().toString());
			} else {
				ToastUtil.show("请选择是否境外流入！");
				return;
			}
			// sfdxxm, like zj and xz, is optional text that is stored as "" when empty.
			TextView sfdxxmView = (TextView) this.activity.findViewById(R.id.sfdxxm);
			if (sfdxxmView.getText() != null && !sfdxxmView.getText().toString().equals("")
					&& !sfdxxmView.getText().toString().equals("null"))
				activity.report.setSfdxxm(sfdxxmView.getText().toString());
			else
				activity.report.setSfdxxm("");
			// xb is a required selector and is stored by its tag code. The sjhm and nl fields
			// after it are required text and are stored exactly as typed.
			TextView xbView = (TextView) this.activity.findViewById(R.id.xb);
			if (xbView.getTag() != null && !xbView.getTag().toString().equals("")
					&& !xbView.getTag().toString().equals("null"))
				activity.report.setXb(xbView.getTag().toString());
			else {
				ToastUtil.show("请选择性别！");
				return;
			}
			TextView sjhmView = (TextView) this.activity.findViewById(R.id.sjhm);
			if (sjhmView.getText() != null && !sjhmView.getText().toString().equals("")
					&& !sjhmView.getText().toString().equals("null"))
				activity.report.setSjhm(sjhmView.getText().toString());
			else {
				ToastUtil.show("请输入手机号码！");
				return;
			}
			TextView nlView = (TextView) this.activity.findViewById(R.id.nl);
			if (nlView.getText() != null && !nlView.getText().toString().equals("")
					&& !nlView.getText().toString().equals("null"))
				activity.report.setNl(nlView.getText().toString());
			else {
				ToastUtil.show("请输入年龄！");
				return;
			}
			// The address is optional. When its text is present, both the text (setSjzzmc) and the
			// view's tag (setSjzzbm) are stored, so the two are expected to be set together. An
			// empty address leaves both report fields as they were instead of clearing them.
			TextView addressView = (TextView) this.activity.findViewById(R.id.address);
			if (addressView.getText() != null && !addressView.getText().toString().equals("")
					&& !addressView.getText().toString().equals("null")) {
				activity.report.setSjzzmc(addressView.getText().toString());
				activity.report.setSjzzbm(addressView.getTag().toString());
			}
			// A typed ID number must first be exactly 18 characters long. Only then is
			// IdCardUtil.validate run, which returns an empty string when the number passes and
			// otherwise a message that becomes the toast. A 15-character entry, for example, stops
			// at the length toast and validate is never called.
			TextView sfzhmView = (TextView) this.activity.findViewById(R.id.sfzhm);
			if (sfzhmView.getText() != null && !sfzhmView.getText().toString().equals("")
					&& !sfzhmView.getText().toString().equals("null")) {
				if (sfzhmView.getText().toString().length() != 18) {
					ToastUtil.show("请输入18位身份证号！");
					return;
				}
				if (!IdCardUtil.validate(sfzhmView.getText().toString()).equals("")) {
					ToastUtil.show(IdCardUtil.validate(sfzhmView.getText().toString()));
					return;
				}
				activity.report.setSfzh(sfzhmView.getText().toString());
			} else {
				// With no ID number, the rule depends on the sfwjry selector read again here. The
				// number is required unless that selector's label is "是". In that case sfzh is
				// stored as "", and the zjhm document number demanded in that branch above stays
				// on the report instead.
				TextView sfwjryView2 = (TextView) this.activity.findViewById(R.id.sfwjry);
				if (sfwjryView2.getText() == null || sfwjryView2.getText().toString().equals("")
						|| !sfwjryView2.getText().toString().equals("是")) {
					ToastUtil.show("请输入身份证号码！");
					return;
				} else
					activity.report.setSfzh("");
			}
			// The sfnczdgr label splits the middle of the form three ways. "是" opens the long
			// block below. "否" requires the czbdyy selector. Any other chosen label stores nothing
			// for this selector and jumps to the fields after the block. An empty tag stops the
			// submit.
			TextView sfnczdgrView = (TextView) this.activity.findViewById(R.id.sfnczdgr);
			if (sfnczdgrView.getTag() != null && !sfnczdgrView.getTag().toString().equals("")
					&& !sfnczdgrView.getTag().toString().equals("null")) {
				if (sfnczdgrView.getText() != null && !sfnczdgrView.getText().toString().equals("")
						&& sfnczdgrView.getText().toString().equals("是")) {
					activity.report.setSfczd(sfnczdgrView.getTag().toString());
					TextView stzkView = (TextView) this.activity.findViewById(R.id.stzk);
					// stzk is required inside this block. Only the label "异常" makes the next four
					// items required: sffr, with frwd when sffr is "是"; sffl; gkzz; and sfjz, with
					// jzyymc when sfjz is "是". Any other chosen label stores the stzk code alone.
					if (stzkView.getTag() != null && !stzkView.getTag().toString().equals("")
							&& !stzkView.getTag().toString().equals("null")) {
						if (stzkView.getText() != null && !stzkView.getText().toString().equals("")
								&& stzkView.getText().toString().equals("异常")) {
							activity.report.setStzk(stzkView.getTag().toString());
							TextView sffrView = (TextView) this.activity.findViewById(R.id.sffr);
							if (sffrView.getTag() != null && !sffrView.getTag().toString().equals("")
									&& !sffrView.getTag().toString().equals("null")) {
								if (sffrView.getText() != null && !sffrView.getText().toString().equals("")
										&& sffrView.getText().toString().equals("是")) {
									activity.report.setSffr(sffrView.getTag().toString());
									TextView frwdView = (TextView) this.activity.findViewById(R.id.frwd);
									// frwd is kept as the typed text and is not parsed into a
									// number here.
									if (frwdView.getText() != null && !frwdView.getText().toString().equals("")
											&& !frwdView.getText().toString().equals("null"))
										activity.report.setFrwd(frwdView.getText().toString());
									else {
										ToastUtil.show("请输入发热温度！");
										return;
									}
								} else
									activity.report.setSffr(sffrView.getTag().toString());
							} else {
								ToastUtil.show("请选择是否发热！");
								return;
							}
							// The sffl tag code is written through setFlzz, so this view id and
							// its report field do not share a name. Check each setter here before
							// renaming ids.
							TextView sfflView = (TextView) this.activity.findViewById(R.id.sffl);
							if (sfflView.getTag() != null && !sfflView.getTag().toString().equals("")
									&& !sfflView.getTag().toString().equals("null"))
								activity.report.setFlzz(sfflView.getTag().toString());
							else {
								ToastUtil.show("请选择是否乏力！");
								return;
							}
							TextView gkzzView = (TextView) this.activity.findViewById(R.id.gkzz);
							if (gkzzView.getTag() != null && !gkzzView.getTag().toString().equals("")
									&& !gkzzView.getTag().toString().equals("null"))
								activity.report.setGkzz(gkzzView.getTag().toString());
							else {
								ToastUtil.show("请选择干咳症状！");
								return;
							}
							TextView sfjzView = (TextView) this.activity.findViewById(R.id.sfjz);
							if (sfjzView.getTag() != null && !sfjzView.getTag().toString().equals("")
									&& !sfjzView.getTag().toString().equals("null")) {
								if (sfjzView.getText() != null && !sfjzView.getText().toString().equals("")
										&& sfjzView.getText().toString().equals("是")) {
									activity.report.setSfjz(sfjzView.getTag().toString());
									// The hospital name is required only when sfjz shows "是". Any
									// other chosen sfjz label stores the code and leaves jzyymc as
									// it was.
									TextView jzyymcView = (TextView) this.activity.findViewById(R.id.jzyymc);
									if (jzyymcView.getText() != null && !jzyymcView.getText().toString().equals("")
											&& !jzyymcView.getText().toString().equals("null"))
										activity.report.setJzyymc(jzyymcView.getText().toString());
									else {
										ToastUtil.show("请输入就诊医院名称！");
										return;
									}
								} else
									activity.report.setSfjz(sfjzView.getTag().toString());
							} else {
								ToastUtil.show("请选择是否就诊！");
								return;
							}
						} else
							activity.report.setStzk(stzkView.getTag().toString());
					} else {
						ToastUtil.show("请选择身体状况！");
						return;
					}
					// fkcs (required) and gzdw (optional text) sit outside the "异常" branch, so
					// they apply whatever stzk label was chosen.
					TextView fkcsView = (TextView) this.activity.findViewById(R.id.fkcs);
					if (fkcsView.getTag() != null && !fkcsView.getTag().toString().equals("")
							&& !fkcsView.getTag().toString().equals("null"))
						activity.report.setFkcs(fkcsView.getTag().toString());
					else {
						ToastUtil.show("请选择防控措施！");
						return;
					}
					TextView gzdwView = (TextView) this.activity.findViewById(R.id.gzdw);
					if (gzdwView.getText() != null && !gzdwView.getText().toString().equals("")
							&& !gzdwView.getText().toString().equals("null"))
						activity.report.setGzdw(gzdwView.getText().toString());
					else
						activity.report.setGzdw("");
					// sfcwsfx chooses between two sub-forms. The label "是" requires the wssf
					// selector and the arrival details that follow. Any other chosen label goes to
					// the sflkgqd branch in the else part further down. An empty tag stops the
					// submit.
					TextView sfcwsfxView = (TextView) this.activity.findViewById(R.id.sfcwsfx);
					if (sfcwsfxView.getTag() != null && !sfcwsfxView.getTag().toString().equals("")
							&& !sfcwsfxView.getTag().toString().equals("null")) {
						if (sfcwsfxView.getText() != null && !sfcwsfxView.getText().toString().equals("")
								&& sfcwsfxView.getText().toString().equals("是")) {
							activity.report.setSfcwsfx(sfcwsfxView.getTag().toString());
							TextView wssfView = (TextView) this.activity.findViewById(R.id.wssf);
							// wssf decides how much of the arrival sub-form is required. The label
							// "湖北" runs the full list, which ends with lesj and lkhbdd. Any other
							// chosen value runs the same list only up to zqgj. Both paths store
							// the wssf code first.
							if (wssfView.getTag() != null && !wssfView.getTag().toString().equals("")
									&& !wssfView.getTag().toString().equals("null")) {
								if (wssfView.getText() != null && !wssfView.getText().toString().equals("")
										&& wssfView.getText().toString().equals("湖北")) {
									activity.report.setWssf(wssfView.getTag().toString());
									TextView lqsyView = (TextView) this.activity.findViewById(R.id.lqsy);
									if (lqsyView.getText() != null && !lqsyView.getText().toString().equals("")
											&& !lqsyView.getText().toString().equals("null"))
										activity.report.setLqsy(lqsyView.getText().toString());
									else {
										ToastUtil.show("请输入来青事由！");
										return;
									}
									TextView lqsjView = (TextView) this.activity.findViewById(R.id.lqsj);
									// Each date text is converted with DateUtil.parseToMillis
									// using the "yyyy-MM-dd" pattern, so the report receives a
									// millisecond value rather than the text. The picker that
									// fills lqsj is expected to write text in that form.
									if (lqsjView.getText() != null && !lqsjView.getText().toString().equals("")
											&& !lqsjView.getText().toString().equals("null"))
										activity.report.setLaiqsj(DateUtil.parseToMillis(lqsjView.getText().toString(),
												"yyyy-MM-dd"));
									else {
										ToastUtil.show("请选择来青时间！");
										return;
									}
									// jzdlx is a required selector and its tag code is stored. The
									// prompts and order here match the non-"湖北" path below.
									TextView jzdlxView = (TextView) this.activity.findViewById(R.id.jzdlx);
									if (jzdlxView.getTag() != null && !jzdlxView.getTag().toString().equals("")
											&& !jzdlxView.getTag().toString().equals("null"))
										activity.report.setJzdlx(jzdlxView.getTag().toString());
									else {
										ToastUtil.show("请选择居住地类型！");
										return;
									}
									// czgj is used twice. First its tag code must be present and
									// is stored, then the same view's label chooses which single
									// vehicle detail to read.
									TextView czgjView = (TextView) this.activity.findViewById(R.id.czgj);
									if (czgjView.getTag() != null && !czgjView.getTag().toString().equals("")
											&& !czgjView.getTag().toString().equals("null"))
										activity.report.setCzgj(czgjView.getTag().toString());
									else {
										ToastUtil.show("请选择乘坐工具！");
										return;
									}
									// The label chooses one of four optional detail fields, and
									// each of them stores its text or "". A label other than the
									// four listed reads none of them, so those report fields keep
									// whatever they held before.
									czgjView = (TextView) this.activity.findViewById(R.id.czgj);
									if (czgjView.getText() != null && !czgjView.getText().toString().equals("")
											&& czgjView.getText().toString().equals("民航")) {
										TextView fjhbView = (TextView) this.activity.findViewById(R.id.fjhb);
										if (fjhbView.getText() != null && !fjhbView.getText().toString().equals("")
												&& !fjhbView.getText().toString().equals("null"))
											activity.report.setFjhb(fjhbView.getText().toString());
										else
											activity.report.setFjhb("");
									} else if (czgjView.getText() != null && !czgjView.getText().toString().equals("")
											&& czgjView.getText().toString().equals("火车")) {
										TextView gtccView = (TextView) this.activity.findViewById(R.id.gtcc);
										if (gtccView.getText() != null && !gtccView.getText().toString().equals("")
												&& !gtccView.getText().toString().equals("null"))
											activity.report.setGtcc(gtccView.getText().toString());
										else
											activity.report.setGtcc("");
									} else if (czgjView.getText() != null && !czgjView.getText().toString().equals("")
											&& czgjView.getText().toString().equals("长途汽车")) {
										TextView ctqcphView = (TextView) this.activity.findViewById(R.id.ctqcph);
										if (ctqcphView.getText() != null && !ctqcphView.getText().toString().equals("")
												&& !ctqcphView.getText().toString().equals("null"))
											activity.report.setCtqcph(ctqcphView.getText().toString());
										else
											activity.report.setCtqcph("");
									} else if (czgjView.getText() != null && !czgjView.getText().toString().equals("")
											&& czgjView.getText().toString().equals("自驾车")) {
										TextView zjjdcphView = (TextView) this.activity.findViewById(R.id.zjjdcph);
										if (zjjdcphView.getText() != null && !zjjdcphView.getText().toString().equals("")
												&& !zjjdcphView.getText().toString().equals("null"))
											activity.report.setZjjdcph(zjjdcphView.getText().toString());
										else
											activity.report.setZjjdcph("");
									}
									// zqgj is required on both wssf paths and is the last field
									// the non-"湖北" path checks.
									TextView zqgjView = (TextView) this.activity.findViewById(R.id.zqgj);
									if (zqgjView.getText() != null && !zqgjView.getText().toString().equals("")
											&& !zqgjView.getText().toString().equals("null"))
										activity.report.setZqgj(zqgjView.getText().toString());
									else {
										ToastUtil.show("请输入在青轨迹！");
										return;
									}
									// lesj and lkhbdd exist only on the "湖北" path. The other path
									// neither reads nor clears them, so an earlier value on the
									// report survives a switch of province.
									TextView lesjView = (TextView) this.activity.findViewById(R.id.lesj);
									if (lesjView.getText() != null && !lesjView.getText().toString().equals("")
											&& !lesjView.getText().toString().equals("null"))
										activity.report.setLesj(DateUtil.parseToMillis(lesjView.getText().toString(),
												"yyyy-MM-dd"));
									else {
										ToastUtil.show("请选择离鄂时间！");
										return;
									}
									TextView lkhbddView = (TextView) this.activity.findViewById(R.id.lkhbdd);
									if (lkhbddView.getText() != null && !lkhbddView.getText().toString().equals("")
											&& !lkhbddView.getText().toString().equals("null"))
										activity.report.setLkhbdd(lkhbddView.getText().toString());
									else {
										ToastUtil.show("请输入离开湖北地点！");
										return;
									}
								} else {
									// This non-"湖北" path runs the same sequence as above, with the
									// same prompts, but without the departure time and place.
									activity.report.setWssf(wssfView.getTag().toString());
									TextView lqsyView = (TextView) this.activity.findViewById(R.id.lqsy);
									if (lqsyView.getText() != null && !lqsyView.getText().toString().equals("")
											&& !lqsyView.getText().toString().equals("null"))
										activity.report.setLqsy(lqsyView.getText().toString());
									else {
										ToastUtil.show("请输入来青事由！");
										return;
									}
									TextView lqsjView = (TextView) this.activity.findViewById(R.id.lqsj);
									if (lqsjView.getText() != null && !lqsjView.getText().toString().equals("")
											&& !lqsjView.getText().toString().equals("null"))
										activity.report.setLaiqsj(DateUtil.parseToMillis(lqsjView.getText().toString(),
												"yyyy-MM-dd"));
									else {
										ToastUtil.show("请选择来青时间！");
										return;
									}
									TextView jzdlxView = (TextView) this.activity.findViewById(R.id.jzdlx);
									if (jzdlxView.getTag() != null && !jzdlxView.getTag().toString().equals("")
											&& !jzdlxView.getTag().toString().equals("null"))
										activity.report.setJzdlx(jzdlxView.getTag().toString());
									else {
										ToastUtil.show("请选择居住地类型！");
										return;
									}
									TextView czgjView = (TextView) this.activity.findViewById(R.id.czgj);
									if (czgjView.getTag() != null && !czgjView.getTag().toString().equals("")
											&& !czgjView.getTag().toString().equals("null"))
										activity.report.setCzgj(czgjView.getTag().toString());
									else {
										ToastUtil.show("请选择乘坐工具！");
										return;
									}
									// In this copy the detail lookups reuse the czgjView variable.
									// After the chain it holds the last detail view fetched, or
									// the czgj selector itself when no label matched.
									czgjView = (TextView) this.activity.findViewById(R.id.czgj);
									if (czgjView.getText() != null && !czgjView.getText().toString().equals("")
											&& czgjView.getText().toString().equals("民航")) {
										czgjView = (TextView) this.activity.findViewById(R.id.fjhb);
										if (czgjView.getText() != null && !czgjView.getText().toString().equals("")
												&& !czgjView.getText().toString().equals("null"))
											activity.report.setFjhb(czgjView.getText().toString());
										else
											activity.report.setFjhb("");
									} else if (czgjView.getText() != null && !czgjView.getText().toString().equals("")
											&& czgjView.getText().toString().equals("火车")) {
										czgjView = (TextView) this.activity.findViewById(R.id.gtcc);
										if (czgjView.getText() != null && !czgjView.getText().toString().equals("")
												&& !czgjView.getText().toString().equals("null"))
											activity.report.setGtcc(czgjView.getText().toString());
										else
											activity.report.setGtcc("");
									} else if (czgjView.getText() != null && !czgjView.getText().toString().equals("")
											&& czgjView.getText().toString().equals("长途汽车")) {
										czgjView = (TextView) this.activity.findViewById(R.id.ctqcph);
										if (czgjView.getText() != null && !czgjView.getText().toString().equals("")
												&& !czgjView.getText().toString().equals("null"))
											activity.report.setCtqcph(czgjView.getText().toString());
										else
											activity.report.setCtqcph("");
									} else if (czgjView.getText() != null && !czgjView.getText().toString().equals("")
											&& czgjView.getText().toString().equals("自驾车")) {
										czgjView = (TextView) this.activity.findViewById(R.id.zjjdcph);
										if (czgjView.getText() != null && !czgjView.getText().toString().equals("")
												&& !czgjView.getText().toString().equals("null"))
											activity.report.setZjjdcph(czgjView.getText().toString());
										else
											activity.report.setZjjdcph("");
									}
									if (czgjView.getText() == null) {
										Log.d("", "");
									}
									if (czgjView.getText().toString().equals("")) {
										Log.d("", "");
									}
									TextView zqgjView = (TextView) this.activity.findViewById(R.id.zqgj);
									if (zqgjView.getText() != null && !zqgjView.getText().toString().equals("")
											&& !zqgjView.getText().toString().equals("null"))
										activity.report.setZqgj(zqgjView.getText().toString());
									else {
										ToastUtil.show("请输入在青轨迹！");
										return;
									}
								}
							} else {
								ToastUtil.show("请选择外省省份！");
								return;
							}
						} else {
							activity.report.setSfcwsfx(sfcwsfxView.getTag().toString());
							// When sfcwsfx is not "是", sflkgqd is required. Its label "是" demands
							// liqsj. lssj is optional and is set to null when empty, which clears
							// any earlier value. Other labels store only the sflkgqd code.
							TextView sflkgqdView = (TextView) this.activity.findViewById(R.id.sflkgqd);
							if (sflkgqdView.getTag() != null && !sflkgqdView.getTag().toString().equals("")
									&& !sflkgqdView.getTag().toString().equals("null")) {
								if (sflkgqdView.getText() != null && !sflkgqdView.getText().toString().equals("")
										&& sflkgqdView.getText().toString().equals("是")) {
									activity.report.setSflkgqd(sflkgqdView.getTag().toString());
									TextView liqsjView = (TextView) this.activity.findViewById(R.id.liqsj);
									if (liqsjView.getText() != null && !liqsjView.getText().toString().equals("")
											&& !liqsjView.getText().toString().equals("null"))
										activity.report.setLiqsj(DateUtil.parseToMillis(liqsjView.getText().toString(),
												"yyyy-MM-dd"));
									else {
										ToastUtil.show("请选择离青时间！");
										return;
									}
									TextView lssjView = (TextView) this.activity.findViewById(R.id.lssj);
									if (lssjView.getText() != null && !lssjView.getText().toString().equals("")
											&& !lssjView.getText().toString().equals("null"))
										activity.report.setLssj(
												DateUtil.parseToMillis(lssjView.getText().toString(), "yyyy-MM-dd"));
									else
										activity.report.setLssj(null);
								} else
									activity.report.setSflkgqd(sflkgqdView.getTag().toString());
							} else {
								ToastUtil.show("请选择是否离开过青岛！");
								return;
							}
						}
					} else {
						ToastUtil.show("请选择是否从外省返乡！");
						return;
					}
					// sfqz is required for every stzk and sfcwsfx outcome in this block. The label
					// "是" requires jcrq among its four dates. jcglrq, zwysrq and zwqzrq are stored
					// when present and otherwise left untouched. Any other chosen label turns to
					// the sfys selector.
					TextView sfqzView = (TextView) this.activity.findViewById(R.id.sfqz);
					if (sfqzView.getTag() != null && !sfqzView.getTag().toString().equals("")
							&& !sfqzView.getTag().toString().equals("null")) {
						if (sfqzView.getText() != null && !sfqzView.getText().toString().equals("")
								&& sfqzView.getText().toString().equals("是")) {
							activity.report.setSfqz(sfqzView.getTag().toString());
							TextView jcglrqView = (TextView) this.activity.findViewById(R.id.jcglrq);
							if (jcglrqView.getText() != null && !jcglrqView.getText().toString().equals("")
									&& !jcglrqView.getText().toString().equals("null"))
								activity.report.setJcglrq(
										DateUtil.parseToMillis(jcglrqView.getText().toString(), "yyyy-MM-dd"));
							TextView jcrqView = (TextView) this.activity.findViewById(R.id.jcrq);
							if (jcrqView.getText() != null && !jcrqView.getText().toString().equals("")
									&& !jcrqView.getText().toString().equals("null"))
								activity.report.setJcrq(
										DateUtil.parseToMillis(jcrqView.getText().toString(), "yyyy-MM-dd"));
							else {
								ToastUtil.show("请选择接触日期！");
								return;
							}
							TextView zwysrqView = (TextView) this.activity.findViewById(R.id.zwysrq);
							if (zwysrqView.getText() != null && !zwysrqView.getText().toString().equals("")
									&& !zwysrqView.getText().toString().equals("null"))
								activity.report.setZwysrq(
										DateUtil.parseToMillis(zwysrqView.getText().toString(), "yyyy-MM-dd"));
							TextView zwqzrqView = (TextView) this.activity.findViewById(R.id.zwqzrq);
							if (zwqzrqView.getText() != null && !zwqzrqView.getText().toString().equals("")
									&& !zwqzrqView.getText().toString().equals("null"))
								activity.report.setZwqzrq(
										DateUtil.parseToMillis(zwqzrqView.getText().toString(), "yyyy-MM-dd"));
						} else {
							// sfys is required in this branch. With the label "是", the views
							// ending in _ys feed the same report setters as the branch above
							// (setJcglrq, setJcrq, setZwysrq). Only one of the two branches runs
							// in a click, so they never both write these fields. jcrq_ys is
							// required and the other two are optional.
							activity.report.setSfqz(sfqzView.getTag().toString());
							TextView sfysView = (TextView) this.activity.findViewById(R.id.sfys);
							if (sfysView.getTag() != null && !sfysView.getTag().toString().equals("")
									&& !sfysView.getTag().toString().equals("null")) {
								if (sfysView.getText() != null && !sfysView.getText().toString().equals("")
										&& sfysView.getText().toString().equals("是")) {
									activity.report.setSfys(sfysView.getTag().toString());
									TextView jcglrqYsView = (TextView) this.activity.findViewById(R.id.jcglrq_ys);
									if (jcglrqYsView.getText() != null
											&& !jcglrqYsView.getText().toString().equals("")
											&& !jcglrqYsView.getText().toString().equals("null"))
										activity.report.setJcglrq(DateUtil.parseToMillis(
												jcglrqYsView.getText().toString(), "yyyy-MM-dd"));
									TextView jcrqYsView = (TextView) this.activity.findViewById(R.id.jcrq_ys);
									if (jcrqYsView.getText() != null && !jcrqYsView.getText().toString().equals("")
											&& !jcrqYsView.getText().toString().equals("null"))
										activity.report.setJcrq(
												DateUtil.parseToMillis(jcrqYsView.getText().toString(), "yyyy-MM-dd"));
									else {
										ToastUtil.show("请选择接触日期！");
										return;
									}
									TextView zwysrqYsView = (TextView) this.activity.findViewById(R.id.zwysrq_ys);
									if (zwysrqYsView.getText() != null
											&& !zwysrqYsView.getText().toString().equals("")
											&& !zwysrqYsView.getText().toString().equals("null"))
										activity.report.setZwysrq(DateUtil.parseToMillis(
												zwysrqYsView.getText().toString(), "yyyy-MM-dd"));
								} else
									activity.report.setSfys(sfysView.getTag().toString());
							} else {
								ToastUtil.show("请选择是否疑似！");
								return;
							}
						}
					} else {
						ToastUtil.show("请选择是否确诊！");
						return;
					}
					// wzqk is the last required selector of the "是" block and is stored through
					// setSzqk.
					TextView wzqkView = (TextView) this.activity.findViewById(R.id.wzqk);
					if (wzqkView.getTag() != null && !wzqkView.getTag().toString().equals("")
							&& !wzqkView.getTag().toString().equals("null"))
						activity.report.setSzqk(wzqkView.getTag().toString());
					else {
						ToastUtil.show("请选择五种情况！");
						return;
					}
				} else if (sfnczdgrView.getText() != null && !sfnczdgrView.getText().toString().equals("")
						&& sfnczdgrView.getText().toString().equals("否")) {
					activity.report.setSfczd(sfnczdgrView.getTag().toString());
					TextView czbdyyView = (TextView) this.activity.findViewById(R.id.czbdyy);
					if (czbdyyView.getTag() != null && !czbdyyView.getTag().toString().equals("")
							&& !czbdyyView.getTag().toString().equals("null")) {
						if (czbdyyView.getText() != null && !czbdyyView.getText().toString().equals("")
								&& czbdyyView.getText().toString().equals("离青")) {
							activity.report.setCzbdyy(czbdyyView.getTag().toString());
							TextView liqsj2View = (TextView) this.activity.findViewById(R.id.liqsj2);
							if (liqsj2View.getText() != null && !liqsj2View.getText().toString().equals("")
									&& !liqsj2View.getText().toString().equals("null"))
								activity.report.setLiqsj(DateUtil.parseToMillis(liqsj2View.getText().toString(),
										"yyyy-MM-dd"));
							TextView lssj2View = (TextView) this.activity.findViewById(R.id.lssj2);
							if (lssj2View.getText() != null && !lssj2View.getText().toString().equals("")
									&& !lssj2View.getText().toString().equals("null"))
								activity.report
										.setLssj(DateUtil.parseToMillis(lssj2View.getText().toString(), "yyyy-MM-dd"));
							else
								activity.report.setLssj(null);
						} else
							activity.report.setCzbdyy(czbdyyView.getTag().toString());
					} else {
						ToastUtil.show("请选择查找不到原因！");
						return;
					}
				}
			} else {
				ToastUtil.show("请选择是否能查找到该人！");
				return;
			}
			// From here on the fields apply whatever the sfnczdgr label was. sjtsbzjz is required
			// and is stored with setSjtsbq.
			TextView sjtsbzjzView = (TextView) this.activity.findViewById(R.id.sjtsbzjz);
			if (sjtsbzjzView.getTag() != null && !sjtsbzjzView.getTag().toString().equals("")
					&& !sjtsbzjzView.getTag().toString().equals("null"))
				activity.report.setSjtsbq(sjtsbzjzView.getTag().toString());
			else {
				ToastUtil.show("请选择市局推送标签加注！");
				return;
			}
			// sfmqjcz is required only while sfmqjczLayout is visible. If its tag is empty and the
			// layout is not visible, this whole part is skipped and the method goes on. A chosen
			// label other than "是" stores only the code.
			TextView sfmqjczView = (TextView) this.activity.findViewById(R.id.sfmqjcz);
			if (sfmqjczView.getTag() != null && !sfmqjczView.getTag().toString().equals("")
					&& !sfmqjczView.getTag().toString().equals("null")) {
				if (sfmqjczView.getText() != null && !sfmqjczView.getText().toString().equals("")
						&& sfmqjczView.getText().toString().equals("是")) {
					activity.report.setSfmqjcz(sfmqjczView.getTag().toString());
					// With the label "是", the relationship selector, the name and the ID number of
					// the linked case are all required, in this order. Each is written to the
					// report as soon as it passes.
					TextView yqzblgxView = (TextView) this.activity.findViewById(R.id.yqzblgx);
					if (yqzblgxView.getTag() == null || yqzblgxView.getTag().toString().equals("")
							|| yqzblgxView.getTag().toString().equals("null")) {
						ToastUtil.show("请选择与确诊(疑似)病例关系!");
						return;
					}
					activity.report.setYqzysblgx(yqzblgxView.getTag().toString());
					TextView qzblryxmView = (TextView) this.activity.findViewById(R.id.qzblryxm);
					if (qzblryxmView.getText() == null || qzblryxmView.getText().toString().equals("")
							|| qzblryxmView.getText().toString().equals("null")) {
						ToastUtil.show("请输入确诊(疑似)病例人员姓名!");
						return;
					}
					activity.report.setQzysblryxm(qzblryxmView.getText().toString());
					TextView qzblsfzhView = (TextView) this.activity.findViewById(R.id.qzblsfzh);
					if (qzblsfzhView.getText() == null || qzblsfzhView.getText().toString().equals("")
							|| qzblsfzhView.getText().toString().equals("null")) {
						ToastUtil.show("请输入确诊(疑似)病例人员身份证号!");
						return;
					}
					// This ID number goes through IdCardUtil.validate, whose non-empty result is
					// the toast message, but it gets no separate 18-character check like sfzhm
					// above.
					if (!IdCardUtil.validate(qzblsfzhView.getText().toString()).equals("")) {
						ToastUtil.show(IdCardUtil.validate(qzblsfzhView.getText().toString()));
						return;
					}
					activity.report.setQzysblsfzh(qzblsfzhView.getText().toString());
					// The sfqz and sfys labels are read straight from the views here, whichever
					// sfnczdgr branch ran. If either shows "是", the jcrq_mqjcz layout is hidden,
					// no date is read and jcrq keeps any earlier value. Otherwise jcrq_mqjcz is
					// required and its parsed value is written to jcrq.
					TextView sfqzCheckView = (TextView) this.activity.findViewById(R.id.sfqz);
					TextView sfysCheckView = (TextView) this.activity.findViewById(R.id.sfys);
					if ((sfqzCheckView.getText() != null && !sfqzCheckView.getText().toString().equals("")
							&& sfqzCheckView.getText().toString().equals("是"))
							|| (sfysCheckView.getText() != null && !sfysCheckView.getText().toString().equals("")
									&& sfysCheckView.getText().toString().equals("是"))) {
						activity.jcrqMqjczLayout.setVisibility(View.GONE);
					} else {
						TextView jcrqMqjczView = (TextView) this.activity.findViewById(R.id.jcrq_mqjcz);
						if (jcrqMqjczView.getText() == null || jcrqMqjczView.getText().toString().equals("")
								|| jcrqMqjczView.getText().toString().equals("null")) {
							ToastUtil.show("请选择接触日期!");
							return;
						}
						activity.report.setJcrq(
								DateUtil.parseToMillis(jcrqMqjczView.getText().toString(), "yyyy-MM-dd"));
					}
				} else
					activity.report.setSfmqjcz(sfmqjczView.getTag().toString());
			} else if (activity.sfmqjczLayout.getVisibility() == View.VISIBLE) {
				ToastUtil.show("请选择是否密切接触者！");
				return;
			}
			// gzxq is optional text. sqfzr, fzrlxdh, zrmj and zrmjlxdh after it are required text
			// checked in this order, so the toast names the first empty one.
			TextView gzxqView = (TextView) this.activity.findViewById(R.id.gzxq);
			if (gzxqView.getText() != null && !gzxqView.getText().toString().equals("")
					&& !gzxqView.getText().toString().equals("null"))
				activity.report.setGzxq(gzxqView.getText().toString());
			else
				activity.report.setGzxq("");
			TextView sqfzrView = (TextView) this.activity.findViewById(R.id.sqfzr);
			if (sqfzrView.getText() != null && !sqfzrView.getText().toString().equals("")
					&& !sqfzrView.getText().toString().equals("null"))
				activity.report.setSqfzr(sqfzrView.getText().toString());
			else {
				ToastUtil.show("请输入社区负责人！");
				return;
			}
			TextView fzrlxdhView = (TextView) this.activity.findViewById(R.id.fzrlxdh);
			if (fzrlxdhView.getText() != null && !fzrlxdhView.getText().toString().equals("")
					&& !fzrlxdhView.getText().toString().equals("null"))
				activity.report.setFzrlxdh(fzrlxdhView.getText().toString());
			else {
				ToastUtil.show("请输入社区负责人联系电话！");
				return;
			}
			TextView zrmjView = (TextView) this.activity.findViewById(R.id.zrmj);
			if (zrmjView.getText() != null && !zrmjView.getText().toString().equals("")
					&& !zrmjView.getText().toString().equals("null"))
				activity.report.setZrmj(zrmjView.getText().toString());
			else {
				ToastUtil.show("请输入责任民警！");
				return;
			}
			TextView zrmjlxdhView = (TextView) this.activity.findViewById(R.id.zrmjlxdh);
			if (zrmjlxdhView.getText() != null && !zrmjlxdhView.getText().toString().equals("")
					&& !zrmjlxdhView.getText().toString().equals("null"))
				activity.report.setZrmjlxdh(zrmjlxdhView.getText().toString());
			else {
				ToastUtil.show("请输入责任民警联系电话！");
				return;
			}
		} catch (Exception e) {
			// The stack trace is the only trace of the failure. The user sees no toast, and
			// saveBean is not called.
			e.printStackTrace();
			return;
		}
		Log.d("", "");
		// For type "bg" the report gets activity.id before saving, and any other type leaves the
		// report's id as it was. This line sits outside the try block, so activity.type must be
		// non-null when it runs.
		if (activity.type.equals("bg"))
			activity.report.setId(activity.id);
		// Reached only when no required check returned and no exception was thrown, that is when
		// every check passed.
		activity.saveBean(activity.report);
	}
}
