/*
 * Checks the company registration form and builds the JSON request from it. It reads each field,
 * shows a toast and returns at the first required field that is blank or invalid, and passes the
 * finished object to saveCompanyInfo. In the form, a field counts as blank when its text is null,
 * empty or the literal text "null". Fields that are optional are added only when filled. Values
 * that come from a picker are read from the view's tag and not from its text.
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

class RegisterSubmitClickListener3 implements View.OnClickListener {
    final RegisterJiayouzActivity activity;

    RegisterSubmitClickListener3(RegisterJiayouzActivity registerJiayouzActivity) {
        this.activity = registerJiayouzActivity;
    }

    @Override
    public void onClick(View view) {
        // This flag is set before any check runs, so it stays true even when a check below returns
        // early. EmployeeListJumpHandler reads it later.
        this.activity.openEmployeeList = true;
        // For type "bg", resumeFlag is also set before validation.
        if (this.activity.type.equals("bg")) {
            ChangSuoListActivity.resumeFlag = 1;
        }
        JSONObject json = new JSONObject();
        try {
            // The coordinates are taken from AppConfig's static fields as they stand at the moment
            // of the click.
            json.put("xzb", AppConfig.xCoordinate);
            json.put("yzb", AppConfig.yCoordinate);
            TextView companyNameView = (TextView) this.activity.findViewById(R.id.name_qiye);
            // The company name is required. If it is blank, a toast is shown and nothing is sent.
            if (companyNameView.getText() == null || companyNameView.getText().toString().equals("") || companyNameView.getText().toString().equals("null")) {
                ToastUtil.showToast("企业名不能为空！");
                return;
            }
            json.put("dwmc", companyNameView.getText().toString());
            TextView legalPersonNameView = (TextView) this.activity.findViewById(R.id.name_faren);
            if (legalPersonNameView.getText() != null && !legalPersonNameView.getText().toString().equals("")) {
                legalPersonNameView.getText().toString().equals("null");
            }
            // The legal representative's name is sent as typed, even when it is empty.
            json.put("fddbrXm", legalPersonNameView.getText().toString());
            TextView legalPersonCardView = (TextView) this.activity.findViewById(R.id.cardid_faren);
            // The rule for an ID number here is used for the owner below as well. A blank field
            // sends "". A length other than 18 stops with a toast; for example, a 15-digit number
            // fails here before checkIdCard runs. After that, checkIdCard returns "" for a valid
            // number and an error message otherwise, and that message is shown.
            if (legalPersonCardView.getText() == null || legalPersonCardView.getText().toString().equals("") || legalPersonCardView.getText().toString().equals("null")) {
                json.put("fddbrGmsfhm", "");
            } else if (legalPersonCardView.getText().toString().length() != 18) {
                ToastUtil.showToast("请输入18位身份证号！");
                return;
            } else if (!IdCardUtil.checkIdCard(legalPersonCardView.getText().toString()).equals("")) {
                ToastUtil.showToast(IdCardUtil.checkIdCard(legalPersonCardView.getText().toString()));
                return;
            } else {
                json.put("fddbrGmsfhm", legalPersonCardView.getText().toString());
            }
            TextView legalPersonPhoneView = (TextView) this.activity.findViewById(R.id.phone_faren);
            // The phone number and organisation code are optional and are added only when filled.
            if (!(legalPersonPhoneView.getText() == null || legalPersonPhoneView.getText().toString().equals("") || legalPersonPhoneView.getText().toString().equals("null"))) {
                json.put("fddbrLxdh", legalPersonPhoneView.getText().toString());
            }
            TextView orgCodeView = (TextView) this.activity.findViewById(R.id.daima_qiye);
            if (!(orgCodeView.getText() == null || orgCodeView.getText().toString().equals("") || orgCodeView.getText().toString().equals("null"))) {
                json.put("zzjgdm", orgCodeView.getText().toString());
            }
            TextView companyPhoneView = (TextView) this.activity.findViewById(R.id.phone_qiye);
            if (!(companyPhoneView.getText() == null || companyPhoneView.getText().toString().equals("") || companyPhoneView.getText().toString().equals("null"))) {
                json.put("lxdh", companyPhoneView.getText().toString());
            }
            TextView economicTypeView = (TextView) this.activity.findViewById(R.id.xingzhi_danwei);
            // The economic type is required. Its text is checked, but the value sent is the code
            // held in the view's tag.
            if (economicTypeView.getText() == null || economicTypeView.getText().toString().equals("") || economicTypeView.getText().toString().equals("null")) {
                ToastUtil.showToast("经济类型不能为空");
                return;
            }
            json.put("jjlxdm", economicTypeView.getTag().toString());
            TextView addressView = (TextView) this.activity.findViewById(R.id.address_qiye);
            // An address needs both text and a tag. The text alone is not enough: a blank tag
            // means the address was not matched to a code, and the submit stops.
            if (addressView.getText() == null || addressView.getText().toString().equals("") || addressView.getText().toString().equals("null")) {
                ToastUtil.showToast("详细地址不能为空！");
                return;
            } else if (addressView.getTag() == null || addressView.getTag().toString().equals("") || addressView.getTag().toString().equals("null")) {
                ToastUtil.showToast("该地址未收录请仔细核对！");
                return;
            } else {
                // The typed address goes out as dwdzQhnxxdz and its matched code as dwdzDzbm.
                json.put("dwdzQhnxxdz", addressView.getText().toString());
                json.put("dwdzDzbm", addressView.getTag().toString());
                TextView signNameView = (TextView) this.activity.findViewById(R.id.shijiming_qy_bz);
                // A blank sign name is sent as "" and does not stop the submit.
                if (signNameView.getText() == null || signNameView.getText().toString().equals("") || signNameView.getText().toString().equals("null")) {
                    json.put("sjmc", "");
                } else {
                    json.put("sjmc", signNameView.getText().toString());
                }
                TextView businessScopeView = (TextView) this.activity.findViewById(R.id.xiangmu_qiye_bz);
                if (businessScopeView.getText() == null || businessScopeView.getText().toString().equals("") || businessScopeView.getText().toString().equals("null")) {
                    ToastUtil.showToast("经营项目不能为空！");
                    return;
                }
                json.put("jyfwzy", businessScopeView.getText().toString());
                TextView nineSmallPlacesView = (TextView) this.activity.findViewById(R.id.changsuo_nine);
                // The yes/no choice must have a tag before anything else is checked. Its tag is
                // sent as sfjxcs further down.
                if (nineSmallPlacesView.getTag() == null || nineSmallPlacesView.getTag().toString().equals("") || nineSmallPlacesView.getTag().toString().equals("null")) {
                    ToastUtil.showToast("请选择是否");
                    return;
                }
                // The branch depends on the display text, not the tag. Only when the text is "是"
                // are the category and fire-safety person fields read; for any other text they are
                // skipped and not sent.
                if (nineSmallPlacesView.getText().toString().equals("是")) {
                    if (this.activity.categoryView.getText() == null || this.activity.categoryView.getText().toString().equals("") || this.activity.categoryView.getText().toString().equals("null")) {
                        ToastUtil.showToast("请选择九小场所分类");
                        return;
                    }
                    // The category is required in this branch, and its tag is sent as jxcsfl.
                    json.put("jxcsfl", this.activity.categoryView.getTag().toString());
                    if (!(this.activity.personNameView.getText() == null || this.activity.personNameView.getText().toString().equals("") || this.activity.personNameView.getText().toString().equals("null"))) {
                        json.put("xfaqzrrXm", this.activity.personNameView.getText().toString());
                    }
                    // The fire-safety person's ID is optional, but when it is filled it must pass
                    // the same length and checkIdCard checks. Unlike the legal representative's
                    // ID, a blank value here adds no key at all.
                    if (!(this.activity.personCardView.getText() == null || this.activity.personCardView.getText().toString().equals("") || this.activity.personCardView.getText().toString().equals("null"))) {
                        if (this.activity.personCardView.getText().toString().length() != 18) {
                            ToastUtil.showToast("请输入18位消防责任人身份证号！");
                            return;
                        } else if (!IdCardUtil.checkIdCard(this.activity.personCardView.getText().toString()).equals("")) {
                            ToastUtil.showToast(IdCardUtil.checkIdCard(this.activity.personCardView.getText().toString()));
                            return;
                        } else {
                            json.put("xfaqzrrGmsfhm", this.activity.personCardView.getText().toString());
                        }
                    }
                    if (!(this.activity.personPhoneView.getText() == null || this.activity.personPhoneView.getText().toString().equals("") || this.activity.personPhoneView.getText().toString().equals("null"))) {
                        json.put("xfaqzrrLxdh", this.activity.personPhoneView.getText().toString());
                    }
                }
                json.put("sfjxcs", nineSmallPlacesView.getTag().toString());
                TextView taskView = (TextView) this.activity.findViewById(R.id.task);
                // The task code is added only when a task has been picked, that is, when the
                // view's tag is set.
                if (!(taskView.getTag() == null || taskView.getTag().toString().equals("") || taskView.getTag().toString().equals("null"))) {
                    json.put("ssrwbh", taskView.getTag().toString());
                }
                // dwlxdm is sent in both modes. In "bg" mode the activity's id is also sent as
                // zagldwbm.
                if (this.activity.type.equals("bg")) {
                    json.put("zagldwbm", this.activity.id);
                    json.put("dwlxdm", this.activity.paramCode);
                } else {
                    json.put("dwlxdm", this.activity.paramCode);
                }
                TextView ownerNameView = (TextView) this.activity.findViewById(R.id.name_ower);
                if (!(ownerNameView.getText() == null || ownerNameView.getText().toString().equals("") || ownerNameView.getText().toString().equals("null"))) {
                    json.put("fzXm", ownerNameView.getText().toString());
                }
                TextView ownerCardView = (TextView) this.activity.findViewById(R.id.cardid_ower);
                // The owner's ID follows the same rule as the legal representative's: blank sends
                // "", and a filled value must have 18 characters and pass checkIdCard.
                if (ownerCardView.getText() == null || ownerCardView.getText().toString().equals("") || ownerCardView.getText().toString().equals("null")) {
                    json.put("fzGmsfhm", "");
                } else if (ownerCardView.getText().toString().length() != 18) {
                    ToastUtil.showToast("请输入18位身份证号！");
                    return;
                } else if (!IdCardUtil.checkIdCard(ownerCardView.getText().toString()).equals("")) {
                    ToastUtil.showToast(IdCardUtil.checkIdCard(ownerCardView.getText().toString()));
                    return;
                } else {
                    json.put("fzGmsfhm", ownerCardView.getText().toString());
                }
                TextView ownerPhoneView = (TextView) this.activity.findViewById(R.id.phone_ower);
                // The owner's phone number is required and is the last check before saving.
                if (ownerPhoneView.getText() == null || ownerPhoneView.getText().toString().equals("") || ownerPhoneView.getText().toString().equals("null")) {
                    ToastUtil.showToast("房主联系方式不能为空！");
                    return;
                }
                json.put("fzLxdh", ownerPhoneView.getText().toString());
            }
        } catch (Exception e) {
            // Any exception thrown while the JSON is being built is printed, and the method
            // returns without saving.
            e.printStackTrace();
            return;
        }
        // Only reached when every check has passed and no exception was thrown.
        this.activity.saveCompanyInfo(json);
    }
}
