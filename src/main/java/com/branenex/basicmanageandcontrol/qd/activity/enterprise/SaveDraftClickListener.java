/*
 * Builds a draft record from the fields of a RegisterTezhongActivity form and hands it to the
 * activity's saveCompany method. Each value is read from a TextView found by id, from its text or
 * from its tag, and blank text, an empty string and the literal word "null" all count as missing.
 * A missing required field, or an ID number that fails the length or IdCardUtil check, shows a
 * toast and returns before saveCompany, so a partly filled object is never saved. Optional fields
 * that are missing are stored as empty strings, so most keys are present in the draft. The flag
 * and resume changes at the top of onClick happen before any check, so they stay in effect even
 * when a check stops the save.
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

class SaveDraftClickListener implements View.OnClickListener {
    /**
     * Gives access to the form views and to the package-visible activity fields read here: type,
     * paramCode, id, the four fire* views and openEmployeeList.
     */
    final RegisterTezhongActivity activity;

    SaveDraftClickListener(RegisterTezhongActivity registerTezhongActivity) {
        this.activity = registerTezhongActivity;
    }

    @Override
    public void onClick(View v) {
        // Cleared before any validation, so it stays false even when the click ends on a toast;
        // the submit listener sets the same flag to true.
        this.activity.openEmployeeList = false;
        // This call is outside the try block, so type must be non-null here or onClick itself
        // throws.
        if (this.activity.type.equals("bg")) {
            ChangSuoListActivity.resumeFlag = 1;
        }
        JSONObject t = new JSONObject();
        // An exception thrown in this block is caught silently, and nothing is saved.
        try {
            // The coordinates are taken from the static AppConfig fields as they are at click
            // time, with no check that they were ever set.
            t.put("xzb", AppConfig.xCoordinate);
            t.put("yzb", AppConfig.yCoordinate);
            TextView nameOwer = (TextView) this.activity.findViewById(R.id.name_ower);
            // Each text field uses the same three-way test: getText() null, empty, or the text
            // "null"; all three are stored here as "".
            if (nameOwer.getText() == null || nameOwer.getText().toString().equals("") || nameOwer.getText().toString().equals("null")) {
                t.put("fzXm", "");
            } else {
                t.put("fzXm", nameOwer.getText().toString());
            }
            TextView cardidOwer = (TextView) this.activity.findViewById(R.id.cardid_ower);
            // A blank owner ID is allowed and stored as ""; a non-blank one must pass both the
            // length test and IdCardUtil before it is stored.
            if (cardidOwer.getText() == null || cardidOwer.getText().toString().equals("") || cardidOwer.getText().toString().equals("null")) {
                t.put("fzGmsfhm", "");
            } else if (cardidOwer.getText().toString().length() != 18) {
                ToastUtil.show("请输入18位身份证号！");
                return;
            } else if (IdCardUtil.validateIdCard(cardidOwer.getText().toString()).equals("")) {
                t.put("fzGmsfhm", cardidOwer.getText().toString());
            } else {
                ToastUtil.show(IdCardUtil.validateIdCard(cardidOwer.getText().toString()));
                return;
            }
            TextView phoneOwer = (TextView) this.activity.findViewById(R.id.phone_ower);
            // The owner phone is required even in a draft, while the owner name and ID above may
            // be blank.
            if (phoneOwer.getText() == null || phoneOwer.getText().toString().equals("") || phoneOwer.getText().toString().equals("null")) {
                ToastUtil.show("房主联系方式不能为空！");
                return;
            }
            t.put("fzLxdh", phoneOwer.getText().toString());
            TextView fwmjMjpfm = (TextView) this.activity.findViewById(R.id.fwmjMjpfm);
            if (fwmjMjpfm.getText() == null || fwmjMjpfm.getText().toString().equals("") || fwmjMjpfm.getText().toString().equals("null")) {
                t.put("fwmjMjpfm", "");
            } else {
                t.put("fwmjMjpfm", fwmjMjpfm.getText().toString());
            }
            TextView nameQiye = (TextView) this.activity.findViewById(R.id.name_qiye);
            if (nameQiye.getText() == null || nameQiye.getText().toString().equals("") || nameQiye.getText().toString().equals("null")) {
                ToastUtil.show("企业名不能为空！");
                return;
            }
            t.put("dwmc", nameQiye.getText().toString());
            TextView tyshxydm = (TextView) this.activity.findViewById(R.id.tyshxydm);
            if (tyshxydm.getText() == null || tyshxydm.getText().toString().equals("") || tyshxydm.getText().toString().equals("null")) {
                t.put("yyzzh", "");
            } else {
                t.put("yyzzh", tyshxydm.getText().toString());
            }
            TextView sjmc = (TextView) this.activity.findViewById(R.id.sjmc);
            if (sjmc.getText() == null || sjmc.getText().toString().equals("") || sjmc.getText().toString().equals("null")) {
                t.put("sjmc", "");
            } else {
                t.put("sjmc", sjmc.getText().toString());
            }
            TextView nameLxr = (TextView) this.activity.findViewById(R.id.name_lxr);
            if (nameLxr.getText() == null || nameLxr.getText().toString().equals("") || nameLxr.getText().toString().equals("null")) {
                t.put("lxr", "");
            } else {
                t.put("lxr", nameLxr.getText().toString());
            }
            TextView phoneQiye = (TextView) this.activity.findViewById(R.id.phone_qiye);
            if (phoneQiye.getText() == null || phoneQiye.getText().toString().equals("") || phoneQiye.getText().toString().equals("null")) {
                ToastUtil.show("联系人电话不能为空");
                return;
            }
            t.put("lxdh", phoneQiye.getText().toString());
            TextView addressQiye = (TextView) this.activity.findViewById(R.id.address_qiye);
            // The address needs both the visible text and a tag; the tag becomes dwdzDzbm, so
            // typed text without a tag is rejected with the "not recorded" toast.
            if (addressQiye.getText() == null || addressQiye.getText().toString().equals("") || addressQiye.getText().toString().equals("null")) {
                ToastUtil.show("详细地址不能为空！");
                return;
            } else if (addressQiye.getTag() == null || addressQiye.getTag().toString().equals("") || addressQiye.getTag().toString().equals("null")) {
                ToastUtil.show("该地址未收录请仔细核对！");
                return;
            } else {
                t.put("dwdzQhnxxdz", addressQiye.getText().toString());
                t.put("dwdzDzbm", addressQiye.getTag().toString());
            }
            TextView fanweiQiyeBz = (TextView) this.activity.findViewById(R.id.fanwei_qiye_bz);
            if (fanweiQiyeBz.getText() == null || fanweiQiyeBz.getText().toString().equals("") || fanweiQiyeBz.getText().toString().equals("null")) {
                t.put("jyfwzy", "");
            }
            // The put below runs whether or not the check above matched, so jyfwzy ends up as the
            // raw text: empty text gives "", and the word "null" is sent as is.
            t.put("jyfwzy", fanweiQiyeBz.getText().toString());
            TextView fzrXm = (TextView) this.activity.findViewById(R.id.fzrXm);
            if (fzrXm.getText() == null || fzrXm.getText().toString().equals("") || fzrXm.getText().toString().equals("null")) {
                ToastUtil.show("实际经营人姓名不能为空");
                return;
            }
            t.put("sjjyrXm", fzrXm.getText().toString());
            TextView fzrLxdh = (TextView) this.activity.findViewById(R.id.fzrLxdh);
            if (fzrLxdh.getText() == null || fzrLxdh.getText().toString().equals("") || fzrLxdh.getText().toString().equals("null")) {
                ToastUtil.show("实际经营人联系方式不能为空");
                return;
            }
            t.put("sjjyrDh", fzrLxdh.getText().toString());
            TextView sfcq = (TextView) this.activity.findViewById(R.id.sfcq);
            // For sfcq and gljb the stored value is the view's tag, not its displayed text.
            if (sfcq.getTag() == null || sfcq.getTag().toString().equals("") || sfcq.getTag().toString().equals("null")) {
                t.put("sfcq", "");
            } else {
                t.put("sfcq", sfcq.getTag().toString());
            }
            TextView gljb = (TextView) this.activity.findViewById(R.id.gljb);
            if (gljb.getTag() == null || gljb.getTag().toString().equals("") || gljb.getTag().toString().equals("null")) {
                t.put("dwgljb", "");
            } else {
                t.put("dwgljb", gljb.getTag().toString());
            }
            // Only these five paramCode values take part in the approval and discharge-permit
            // fields; for every other code the keys sfyhbspsx, sfypfwrxkz and pwxkzbh are absent.
            if (this.activity.paramCode.equals("218") || this.activity.paramCode.equals("217") || this.activity.paramCode.equals("221") || this.activity.paramCode.equals("214") || this.activity.paramCode.equals("220")) {
                TextView sfyhbspsx = (TextView) this.activity.findViewById(R.id.sfyhbspsx);
                if (sfyhbspsx.getTag() == null || sfyhbspsx.getTag().toString().equals("") || sfyhbspsx.getTag().toString().equals("null")) {
                    t.put("sfyhbspsx", "");
                } else {
                    t.put("sfyhbspsx", sfyhbspsx.getTag().toString());
                }
                TextView sfypfwrxkz = (TextView) this.activity.findViewById(R.id.sfypfwrxkz);
                TextView pwxkzbh = (TextView) this.activity.findViewById(R.id.pwxkzbh);
                // If the permit choice shows "否" (no), only its tag is stored; for any other text
                // the tag and the permit number are stored together, and both are left out, with
                // no toast, when the number is blank.
                if (sfypfwrxkz.getTag() != null && !sfypfwrxkz.getTag().toString().equals("") && !sfypfwrxkz.getTag().toString().equals("null")) {
                    if (sfypfwrxkz.getText().toString().equals("否")) {
                        t.put("sfypfwrxkz", sfypfwrxkz.getTag().toString());
                    } else {
                        if (pwxkzbh.getText() != null && !pwxkzbh.getText().toString().equals("") && !pwxkzbh.getText().toString().equals("null")) {
                            t.put("sfypfwrxkz", sfypfwrxkz.getTag().toString());
                            t.put("pwxkzbh", pwxkzbh.getText().toString());
                        }
                    }
                }
            }
            // Answering the nine-small-places question is required: an empty tag stops the save.
            TextView changsuoNine = (TextView) this.activity.findViewById(R.id.changsuo_nine);
            if (changsuoNine.getTag() == null || changsuoNine.getTag().toString().equals("") || changsuoNine.getTag().toString().equals("null")) {
                ToastUtil.show("请选择是否");
                return;
            }
            // Only a "是" (yes) answer asks for the category and the fire-safety contact fields.
            if (changsuoNine.getText().toString().equals("是")) {
                // The category is checked by its text but stored from its tag, so text with a null
                // tag throws at the next line and the catch ends the click with no toast.
                if (this.activity.fireCategoryView.getText() == null || this.activity.fireCategoryView.getText().toString().equals("") || this.activity.fireCategoryView.getText().toString().equals("null")) {
                    ToastUtil.show("请选择九小场所分类");
                    return;
                }
                t.put("jxcsfl", this.activity.fireCategoryView.getTag().toString());
                // Unlike the other optional fields, the fire-safety person's name is left out when
                // blank rather than stored as "".
                if (this.activity.fireNameView.getText() != null && !this.activity.fireNameView.getText().toString().equals("") && !this.activity.fireNameView.getText().toString().equals("null")) {
                    t.put("xfaqzrrXm", this.activity.fireNameView.getText().toString());
                }
                // Same ID rules as for the owner: blank becomes "", anything else must be 18
                // characters and pass IdCardUtil.
                if (this.activity.fireCardView.getText() == null || this.activity.fireCardView.getText().toString().equals("") || this.activity.fireCardView.getText().toString().equals("null")) {
                    t.put("xfaqzrrGmsfhm", "");
                } else if (this.activity.fireCardView.getText().toString().length() != 18) {
                    ToastUtil.show("请输入18位消防责任人身份证号！");
                    return;
                } else if (IdCardUtil.validateIdCard(this.activity.fireCardView.getText().toString()).equals("")) {
                    t.put("xfaqzrrGmsfhm", this.activity.fireCardView.getText().toString());
                } else {
                    ToastUtil.show(IdCardUtil.validateIdCard(this.activity.fireCardView.getText().toString()));
                    return;
                }
                if (this.activity.firePhoneView.getText() == null || this.activity.firePhoneView.getText().toString().equals("") || this.activity.firePhoneView.getText().toString().equals("null")) {
                    t.put("xfaqzrrLxdh", "");
                } else {
                    t.put("xfaqzrrLxdh", this.activity.firePhoneView.getText().toString());
                }
            }
            // sfjxcs is stored for both answers, after the yes-only block.
            t.put("sfjxcs", changsuoNine.getTag().toString());
            TextView fenleiYinshu = (TextView) this.activity.findViewById(R.id.fenlei_yinshu);
            // The ysyfl classification is sent only for paramCode "220"; for that code a missing
            // tag is stored as "".
            if ("220".equals(this.activity.paramCode)) {
                if (fenleiYinshu.getTag() == null || fenleiYinshu.getTag().toString().equals("") || fenleiYinshu.getTag().toString().equals("null")) {
                    t.put("ysyfl", "");
                } else {
                    t.put("ysyfl", fenleiYinshu.getTag().toString());
                }
            }
            TextView taskView = (TextView) this.activity.findViewById(R.id.task);
            // ssrwbh is added only when the task view carries a tag, so the key is absent
            // otherwise.
            if (!(taskView.getTag() == null || taskView.getTag().toString().equals("") || taskView.getTag().toString().equals("null"))) {
                t.put("ssrwbh", taskView.getTag().toString());
            }
            // In "bg" mode the record also carries the activity id as zagldwbm; dwlxdm is set from
            // paramCode in both branches.
            if (this.activity.type.equals("bg")) {
                t.put("zagldwbm", this.activity.id);
                t.put("dwlxdm", this.activity.paramCode);
            } else {
                t.put("dwlxdm", this.activity.paramCode);
            }
        } catch (Exception e) {
            return;
        }
        // Reached only when every check passed and no put threw.
        this.activity.saveCompany(t);
    }
}
