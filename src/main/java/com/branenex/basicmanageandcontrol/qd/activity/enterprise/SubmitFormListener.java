/*
 * Reads the registration form's views by id, plus the activity's category and xfr fields, into one
 * JSON object for the save request. A value counts as blank when its text is null, empty or the
 * literal string "null". Blank optional fields are sent as "", while blank required fields stop
 * with a toast. Some fields send the view's tag as a code instead of its text. Before any check
 * runs, the click clears openEmployeeList and, for type "bg", sets
 * ChangSuoListActivity.resumeFlag; at the end it hands the object to activity.saveInfo.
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

/**
 * Checks the form fields in a fixed order and builds the save request. Each required check nests
 * everything after it, so only the first failing field shows a toast. saveInfo runs only when
 * no check set validationFailed.
 */
class SubmitFormListener implements android.view.View.OnClickListener {
	/**
	 * The form's activity; every view and value read here comes from it, and saveInfo is called
	 * back on it.
	 */
	final RegisterXiuxianfuwuActivity activity;

	SubmitFormListener(final RegisterXiuxianfuwuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		JSONObject jsonRequest;
		TextView textView;
		boolean validationFailed = false;  // set when a field fails validation; the form is then not submitted

		// Cleared on every click before validation, so it stays false even when the submit is
		// rejected.
		this.activity.openEmployeeList = false;
		// The resumeFlag is set before any check, so a rejected submit still leaves it at 1; type
		// "bg" is also the case that adds zagldwbm at the end.
		if (this.activity.type.equals("bg")) {
			ChangSuoListActivity.resumeFlag = 1;
		}
		// Keys already put stay in the object when a later check fails; only the flag decides
		// whether it is saved.
		jsonRequest = new JSONObject();
		try {
			// Coordinates come from static AppConfig values, not from a view, and are sent without
			// any check.
			jsonRequest.put("xzb", AppConfig.xCoordinate);
			jsonRequest.put("yzb", AppConfig.yCoordinate);
			textView = (TextView) this.activity.findViewById(R.id.name_ower);
			// Owner name is optional: a blank value is sent as "", so the key is still present.
			if (textView.getText() == null || textView.getText().toString().equals("") ||
					textView.getText().toString().equals("null")) {
				jsonRequest.put("fzXm", "");
			} else {
				jsonRequest.put("fzXm", textView.getText().toString());
			}
			textView = (TextView) this.activity.findViewById(R.id.cardid_ower);
			if (textView.getText() == null || textView.getText().toString().equals("") ||
					textView.getText().toString().equals("null")) {
				jsonRequest.put("fzGmsfhm", "");
			} else {
				// A non-blank owner ID must be 18 characters and pass IdCardUtil.checkIdCard,
				// which returns "" when valid and otherwise the message shown. For example, a
				// 15-character entry stops at the length toast. This check is not nested, so the
				// flag is what stops the steps after it.
				if (textView.getText().toString().length() != 18) {
					ToastUtil.showToast("\u8bf7\u8f93\u5165\u0031\u0038\u4f4d\u8eab\u4efd\u8bc1\u53f7\uff01");
					validationFailed = true;
				} else if (!IdCardUtil.checkIdCard(textView.getText().toString()).equals("")) {
					ToastUtil.showToast(IdCardUtil.checkIdCard(textView.getText().toString()));
					validationFailed = true;
				} else {
					jsonRequest.put("fzGmsfhm", textView.getText().toString());
				}
			}
			// Gate for the owner ID result. From here on, each required field nests the rest, so
			// the first failure skips everything after it.
			if (!validationFailed) {
				textView = (TextView) this.activity.findViewById(R.id.phone_ower);
				if (textView.getText() == null || textView.getText().toString().equals("") ||
						textView.getText().toString().equals("null")) {
					// Owner phone is required, unlike the owner name and ID before it.
					ToastUtil.showToast("\u623f\u4e3b\u8054\u7cfb\u65b9\u5f0f\u4e0d\u80fd\u4e3a\u7a7a\uff01");
					validationFailed = true;
				} else {
					jsonRequest.put("fzLxdh", textView.getText().toString());
					// Optional fields such as this one follow the blank-to-"" rule and never set
					// the flag.
					textView = (TextView) this.activity.findViewById(R.id.fwmjMjpfm);
					if (textView.getText() == null || textView.getText().toString().equals("") ||
							textView.getText().toString().equals("null")) {
						jsonRequest.put("fwmjMjpfm", "");
					} else {
						jsonRequest.put("fwmjMjpfm", textView.getText().toString());
					}
					textView = (TextView) this.activity.findViewById(R.id.name_qiye);
					if (textView.getText() == null || textView.getText().toString().equals("") ||
							textView.getText().toString().equals("null")) {
						// Company name is required; it is sent as dwmc.
						ToastUtil.showToast("\u4f01\u4e1a\u540d\u4e0d\u80fd\u4e3a\u7a7a\uff01");
						validationFailed = true;
					} else {
						jsonRequest.put("dwmc", textView.getText().toString());
						textView = (TextView) this.activity.findViewById(R.id.name_shiji);
						if (textView.getText() == null || textView.getText().toString().equals("") ||
								textView.getText().toString().equals("null")) {
							// Actual name is required and is checked only after the company name
							// passed.
							ToastUtil.showToast("\u5b9e\u9645\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a\uff01");
							validationFailed = true;
						} else {
							jsonRequest.put("sjmc", textView.getText().toString());
							textView = (TextView) this.activity.findViewById(R.id.name_lxr);
							if (textView.getText() == null || textView.getText().toString().equals("") ||
									textView.getText().toString().equals("null")) {
								jsonRequest.put("lxr", "");
							} else {
								jsonRequest.put("lxr", textView.getText().toString());
							}
							textView = (TextView) this.activity.findViewById(R.id.phone_qiye);
							if (textView.getText() == null || textView.getText().toString().equals("") ||
									textView.getText().toString().equals("null")) {
								// Contact phone is required, while the contact name just above is
								// optional.
								ToastUtil.showToast("\u8054\u7cfb\u4eba\u7535\u8bdd\u4e0d\u80fd\u4e3a\u7a7a");
								validationFailed = true;
							} else {
								jsonRequest.put("lxdh", textView.getText().toString());
								textView = (TextView) this.activity.findViewById(R.id.id_zhizhao);
								if (textView.getText() == null || textView.getText().toString().equals("") ||
										textView.getText().toString().equals("null")) {
									jsonRequest.put("yyzzh", "");
								} else {
									jsonRequest.put("yyzzh", textView.getText().toString());
								}
								textView = (TextView) this.activity.findViewById(R.id.id_mianji);
								if (textView.getText() == null || textView.getText().toString().equals("") ||
										textView.getText().toString().equals("null")) {
									jsonRequest.put("jymjMjpfm", "");
								} else {
									jsonRequest.put("jymjMjpfm", textView.getText().toString());
								}
								// Counts such as cyrs and bars are sent as raw text, with no
								// numeric check.
								textView = (TextView) this.activity.findViewById(R.id.cyrs);
								if (textView.getText() == null || textView.getText().toString().equals("") ||
										textView.getText().toString().equals("null")) {
									jsonRequest.put("cyrs", "");
								} else {
									jsonRequest.put("cyrs", textView.getText().toString());
								}
								textView = (TextView) this.activity.findViewById(R.id.bars);
								if (textView.getText() == null || textView.getText().toString().equals("") ||
										textView.getText().toString().equals("null")) {
									jsonRequest.put("bars", "");
								} else {
									jsonRequest.put("bars", textView.getText().toString());
								}
								textView = (TextView) this.activity.findViewById(R.id.xingzhi_danwei);
								if (textView.getText() == null || textView.getText().toString().equals("") ||
										textView.getText().toString().equals("null")) {
									// Blankness is judged by the text, but the tag is sent as
									// jjlxdm, so a non-blank text needs a tag set. With a null
									// tag, the toString call throws into the catch block, which
									// cancels the submit without a toast.
									jsonRequest.put("jjlxdm", "");
								} else {
									jsonRequest.put("jjlxdm", textView.getTag().toString());
								}
								textView = (TextView) this.activity.findViewById(R.id.address_qiye);
								// The address needs both text and a tag. The text is sent as
								// dwdzQhnxxdz and the tag as dwdzDzbm, so typed text with no tag
								// gets the second toast.
								if (textView.getText() == null || textView.getText().toString().equals("") ||
										textView.getText().toString().equals("null")) {
									ToastUtil.showToast("\u8be6\u7ec6\u5730\u5740\u4e0d\u80fd\u4e3a\u7a7a\uff01");
									validationFailed = true;
								} else if (textView.getTag() == null || textView.getTag().toString().equals("") ||
										textView.getTag().toString().equals("null")) {
									ToastUtil.showToast("\u8be5\u5730\u5740\u672a\u6536\u5f55\u8bf7\u4ed4\u7ec6\u6838\u5bf9\uff01");
									validationFailed = true;
								} else {
									jsonRequest.put("dwdzQhnxxdz", textView.getText().toString());
									jsonRequest.put("dwdzDzbm", textView.getTag().toString());
									// The operator fields are optional; unlike the owner and xfr
									// IDs, card_jyr gets no length or checkIdCard test.
									textView = (TextView) this.activity.findViewById(R.id.jingyingren_qy_bz);
									if (textView.getText() == null || textView.getText().toString().equals("") ||
											textView.getText().toString().equals("null")) {
										jsonRequest.put("sjjyrXm", "");
									} else {
										jsonRequest.put("sjjyrXm", textView.getText().toString());
									}
									textView = (TextView) this.activity.findViewById(R.id.card_jyr);
									if (textView.getText() == null || textView.getText().toString().equals("") ||
											textView.getText().toString().equals("null")) {
										jsonRequest.put("sjjyrSfzh", "");
									} else {
										jsonRequest.put("sjjyrSfzh", textView.getText().toString());
									}
									textView = (TextView) this.activity.findViewById(R.id.phone_jyr);
									if (textView.getText() == null || textView.getText().toString().equals("") ||
											textView.getText().toString().equals("null")) {
										jsonRequest.put("sjjyrDh", "");
									} else {
										jsonRequest.put("sjjyrDh", textView.getText().toString());
									}
									textView = (TextView) this.activity.findViewById(R.id.fanwei_qiye_bz);
									if (textView.getText() == null || textView.getText().toString().equals("") ||
											textView.getText().toString().equals("null")) {
										jsonRequest.put("jyfwzy", "");
									} else {
										jsonRequest.put("jyfwzy", textView.getText().toString());
									}
									// From here to gljb the tag, not the text, decides blankness
									// and supplies the value.
									textView = (TextView) this.activity.findViewById(R.id.zhuangtai_qiye_bz);
									if (textView.getTag() == null || textView.getTag().toString().equals("") ||
											textView.getTag().toString().equals("null")) {
										jsonRequest.put("jyzt", "");
									} else {
										jsonRequest.put("jyzt", textView.getTag().toString());
									}
									textView = (TextView) this.activity.findViewById(R.id.sfcq);
									if (textView.getTag() == null || textView.getTag().toString().equals("") ||
											textView.getTag().toString().equals("null")) {
										jsonRequest.put("sfcq", "");
									} else {
										jsonRequest.put("sfcq", textView.getTag().toString());
									}
									textView = (TextView) this.activity.findViewById(R.id.gljb);
									if (textView.getTag() == null || textView.getTag().toString().equals("") ||
											textView.getTag().toString().equals("null")) {
										jsonRequest.put("dwgljb", "");
									} else {
										jsonRequest.put("dwgljb", textView.getTag().toString());
									}
									textView = (TextView) this.activity.findViewById(R.id.hddxfrs);
									if (textView.getText() == null || textView.getText().toString().equals("") ||
											textView.getText().toString().equals("null")) {
										jsonRequest.put("hddxfrs", "");
									} else {
										jsonRequest.put("hddxfrs", textView.getText().toString());
									}
									textView = (TextView) this.activity.findViewById(R.id.xfyshgzmh);
									if (textView.getText() == null || textView.getText().toString().equals("") ||
											textView.getText().toString().equals("null")) {
										jsonRequest.put("xfyshgzmh", "");
									} else {
										jsonRequest.put("xfyshgzmh", textView.getText().toString());
									}
									// This yes/no choice is required by its tag. Its text picks
									// the extra branch, and its tag is sent later as sfjxcs.
									textView = (TextView) this.activity.findViewById(R.id.changsuo_nine);
									if (textView.getTag() == null || textView.getTag().toString().equals("") ||
											textView.getTag().toString().equals("null")) {
										ToastUtil.showToast("\u8bf7\u9009\u62e9\u662f\u5426");
										validationFailed = true;
									} else {
										// Only the exact text "是" adds the category and xfr
										// fields, the same literal ToggleFieldsWatcher uses to
										// show those rows. Any other text goes straight to the
										// final step.
										if (textView.getText().toString().equals("是")) {
											if (this.activity.categoryView.getText() == null ||
													this.activity.categoryView.getText().toString().equals("") ||
													this.activity.categoryView.getText().toString().equals("null")) {
												ToastUtil.showToast("\u8bf7\u9009\u62e9\u4e5d\u5c0f\u573a\u6240\u5206\u7c7b");
												validationFailed = true;
											} else {
												// Category presence is judged by text but its tag is
												// sent, so it has the same tag precondition as
												// jjlxdm.
												jsonRequest.put("jxcsfl", this.activity.categoryView.getTag().toString());
												if (this.activity.xfrNameView.getText() == null ||
														this.activity.xfrNameView.getText().toString().equals("") ||
														this.activity.xfrNameView.getText().toString().equals("null")) {
													// The xfr name and phone stay optional even in this
													// branch.
													jsonRequest.put("xfaqzrrXm", "");
												} else {
													jsonRequest.put("xfaqzrrXm", this.activity.xfrNameView.getText().toString());
												}
												if (this.activity.xfrCardView.getText() == null ||
														this.activity.xfrCardView.getText().toString().equals("") ||
														this.activity.xfrCardView.getText().toString().equals("null")) {
													jsonRequest.put("xfaqzrrGmsfhm", "");
												} else {
													// The xfr ID gets the same 18-character and
													// checkIdCard rules as the owner ID.
													if (this.activity.xfrCardView.getText().toString().length() != 18) {
														ToastUtil.showToast("\u8bf7\u8f93\u5165\u0031\u0038\u4f4d\u6d88\u9632\u8d23\u4efb\u4eba\u8eab\u4efd\u8bc1\u53f7\uff01");
														validationFailed = true;
													} else if (!IdCardUtil.checkIdCard(this.activity.xfrCardView.getText().toString()).equals("")) {
														ToastUtil.showToast(IdCardUtil.checkIdCard(this.activity.xfrCardView.getText().toString()));
														validationFailed = true;
													} else {
														jsonRequest.put("xfaqzrrGmsfhm", this.activity.xfrCardView.getText().toString());
													}
												}
												// Skips the xfr phone once the xfr ID has failed.
												if (!validationFailed) {
													if (this.activity.xfrPhoneView.getText() == null ||
															this.activity.xfrPhoneView.getText().toString().equals("") ||
															this.activity.xfrPhoneView.getText().toString().equals("null")) {
														jsonRequest.put("xfaqzrrLxdh", "");
													} else {
														jsonRequest.put("xfaqzrrLxdh", this.activity.xfrPhoneView.getText().toString());
													}
												}
											}
										}
										// Runs for both answers unless a check failed. textView
										// still points at changsuo_nine here, so sfjxcs must be
										// read before textView is reassigned to the task view.
										if (!validationFailed) {
											jsonRequest.put("sfjxcs", textView.getTag().toString());
											textView = (TextView) this.activity.findViewById(R.id.task);
											// Unlike the other optional fields, a blank task tag
											// leaves ssrwbh out of the request instead of sending
											// "".
											if (textView.getTag() != null && !textView.getTag().toString().equals("") &&
													!textView.getTag().toString().equals("null")) {
												jsonRequest.put("ssrwbh", textView.getTag().toString());
											}
											// dwlxdm is always paramCode; type "bg" also sends the
											// activity's id as zagldwbm.
											if (!this.activity.type.equals("bg")) {
												jsonRequest.put("dwlxdm", this.activity.paramCode);
											} else {
												jsonRequest.put("zagldwbm", this.activity.id);
												jsonRequest.put("dwlxdm", this.activity.paramCode);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// Any exception, such as a JSONException from put or a failed tag read, counts as a
			// failed check: nothing is saved and no toast is shown.
			validationFailed = true;
		}
		// The request is handed to saveInfo only when every check passed.
		if (!validationFailed) {
			this.activity.saveInfo(jsonRequest);
		}
	}
}
