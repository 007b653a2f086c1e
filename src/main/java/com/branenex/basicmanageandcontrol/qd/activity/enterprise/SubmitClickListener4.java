/*
 * Validates the registration form one field at a time and, only if every check passes, builds a
 * JSONObject of the values and passes it to the activity's saveCompanyInfo. Each failed check
 * shows a toast and returns at once, so the first failing field in the order below is the only one
 * reported. Free-text fields are read from the view's text. Choice fields are read from the view's
 * tag, and their text is used only to test for 是 or 否. When the activity's type is "bg", the
 * existing id is added to the payload and ChangSuoListActivity.resumeFlag is set.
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

class SubmitClickListener4 implements View.OnClickListener {
    final RegisterQitaActivity registerActivity;

    SubmitClickListener4(RegisterQitaActivity registerQitaActivity) {
        this.registerActivity = registerQitaActivity;
    }

    public void onClick(View v) {
        // Cleared on every tap, before any validation, so it stays false even when a check below
        // stops the submit.
        this.registerActivity.openEmployeeList = false;
        // The resume flag is also set before validation, so it is 1 even if the submit ends on a
        // toast.
        if (this.registerActivity.type.equals("bg")) {
            ChangSuoListActivity.resumeFlag = 1;
        }
        // Fields are added in check order. Nothing is sent until the last line of the method, so
        // an early return leaves no partial save.
        JSONObject object = new JSONObject();
        try {
            // The coordinates come from static AppConfig fields, not from this form.
            object.put("xzb", AppConfig.xCoordinate);
            object.put("yzb", AppConfig.yCoordinate);
            TextView tvfzXm = (TextView) this.registerActivity.findViewById(R.id.name_ower);
            // A field counts as empty when its text is null, "", or the literal string "null". An
            // optional field then gets "" in the JSON, while a required field shows a toast and
            // aborts.
            if (tvfzXm.getText() == null || tvfzXm.getText().toString().equals("") || tvfzXm.getText().toString().equals("null")) {
                object.put("fzXm", "");
            } else {
                object.put("fzXm", tvfzXm.getText().toString());
            }
            TextView tvfzGmsfhm = (TextView) this.registerActivity.findViewById(R.id.cardid_ower);
            // The owner ID number is optional. If one is entered, it must be 18 characters and
            // IdCardUtil.validate must return "". For example, a 17-character entry stops here
            // with the length toast, and an 18-character one that validate rejects shows
            // validate's own message.
            if (tvfzGmsfhm.getText() == null || tvfzGmsfhm.getText().toString().equals("") || tvfzGmsfhm.getText().toString().equals("null")) {
                object.put("fzGmsfhm", "");
            } else if (tvfzGmsfhm.getText().toString().length() != 18) {
                ToastUtil.show("请输入18位身份证号！");
                return;
            } else if (IdCardUtil.validate(tvfzGmsfhm.getText().toString()).equals("")) {
                object.put("fzGmsfhm", tvfzGmsfhm.getText().toString());
            } else {
                ToastUtil.show(IdCardUtil.validate(tvfzGmsfhm.getText().toString()));
                return;
            }
            TextView tvfzLxdh = (TextView) this.registerActivity.findViewById(R.id.phone_ower);
            // The owner phone number is required, unlike the owner name above.
            if (tvfzLxdh.getText() == null || tvfzLxdh.getText().toString().equals("") || tvfzLxdh.getText().toString().equals("null")) {
                ToastUtil.show("房主联系方式不能为空！");
                return;
            }
            object.put("fzLxdh", tvfzLxdh.getText().toString());
            TextView tvdwmc = (TextView) this.registerActivity.findViewById(R.id.name_qiye);
            if (tvdwmc.getText() == null || tvdwmc.getText().toString().equals("") || tvdwmc.getText().toString().equals("null")) {
                ToastUtil.show("企业名不能为空！");
                return;
            }
            object.put("dwmc", tvdwmc.getText().toString());
            TextView tvlxr = (TextView) this.registerActivity.findViewById(R.id.name_lxr);
            if (tvlxr.getText() == null || tvlxr.getText().toString().equals("") || tvlxr.getText().toString().equals("null")) {
                object.put("lxr", "");
            } else {
                object.put("lxr", tvlxr.getText().toString());
            }
            TextView tvlxdh = (TextView) this.registerActivity.findViewById(R.id.phone_qiye);
            if (tvlxdh.getText() == null || tvlxdh.getText().toString().equals("") || tvlxdh.getText().toString().equals("null")) {
                ToastUtil.show("联系人电话不能为空");
                return;
            }
            object.put("lxdh", tvlxdh.getText().toString());
            // The value sent is the view's tag, not its displayed text, so a choice that was never
            // made has no tag and fails here.
            TextView tvIsHb = (TextView) this.registerActivity.findViewById(R.id.sfyhbspsx);
            if (tvIsHb.getTag() == null || tvIsHb.getTag().toString().equals("") || tvIsHb.getTag().toString().equals("null")) {
                ToastUtil.show("请选择是否有环保审批验收手续！");
                return;
            }
            object.put("sfyhbspsx", tvIsHb.getTag().toString());
            TextView tvPaifangCode = (TextView) this.registerActivity.findViewById(R.id.sfypfwrxkz);
            if (tvPaifangCode.getTag() == null || tvPaifangCode.getTag().toString().equals("") || tvPaifangCode.getTag().toString().equals("null")) {
                ToastUtil.show("请选择是否有排放污染许可证！");
                return;
            } else if (tvPaifangCode.getText().toString().equals("否")) {
                object.put("sfypfwrxkz", tvPaifangCode.getTag().toString());
            } else if (this.registerActivity.pwxkzbhView.getText() == null || this.registerActivity.pwxkzbhView.getText().toString().equals("") || this.registerActivity.pwxkzbhView.getText().toString().equals("null")) {
                ToastUtil.show("排放污染许可证编号不能为空！");
                return;
            } else {
                object.put("sfypfwrxkz", tvPaifangCode.getTag().toString());
                object.put("pwxkzbh", this.registerActivity.pwxkzbhView.getText().toString());
            }
            TextView tvDetailAddress = (TextView) this.registerActivity.findViewById(R.id.address_qiye);
            // The address needs both text and a tag. Typed text with no tag is rejected as an
            // unrecorded address, and on success the text goes to dwdzQhnxxdz and the tag to
            // dwdzDzbm.
            if (tvDetailAddress.getText() == null || tvDetailAddress.getText().toString().equals("") || tvDetailAddress.getText().toString().equals("null")) {
                ToastUtil.show("详细地址不能为空！");
                return;
            } else if (tvDetailAddress.getTag() == null || tvDetailAddress.getTag().toString().equals("") || tvDetailAddress.getTag().toString().equals("null")) {
                ToastUtil.show("该地址未收录请仔细核对！");
                return;
            } else {
                object.put("dwdzQhnxxdz", tvDetailAddress.getText().toString());
                object.put("dwdzDzbm", tvDetailAddress.getTag().toString());
                // The checks for the person in charge run only inside the branch where the address
                // passed.
                TextView tvsjjyrXm = (TextView) this.registerActivity.findViewById(R.id.jingyingren_qy_bz);
                if (tvsjjyrXm.getText() == null || tvsjjyrXm.getText().toString().equals("") || tvsjjyrXm.getText().toString().equals("null")) {
                    ToastUtil.show("负责人姓名不能为空！");
                    return;
                }
                object.put("sjjyrXm", tvsjjyrXm.getText().toString());
                TextView tvsjjyrDh = (TextView) this.registerActivity.findViewById(R.id.phone_jyr);
                if (tvsjjyrDh.getText() == null || tvsjjyrDh.getText().toString().equals("") || tvsjjyrDh.getText().toString().equals("null")) {
                    ToastUtil.show("负责人联系方式不能为空！");
                    return;
                }
                object.put("sjjyrDh", tvsjjyrDh.getText().toString());
                // The business scope, status, management level and key-unit marker are optional.
                // Empty ones are sent as "", the scope from its text and the other three from
                // their tags.
                TextView tvJyfwzy = (TextView) this.registerActivity.findViewById(R.id.fanwei_qiye_bz);
                if (tvJyfwzy.getText() == null || tvJyfwzy.getText().toString().equals("") || tvJyfwzy.getText().toString().equals("null")) {
                    object.put("jyfwzy", "");
                } else {
                    object.put("jyfwzy", tvJyfwzy.getText().toString());
                }
                TextView tvJyzt = (TextView) this.registerActivity.findViewById(R.id.zhuangtai_qiye_bz);
                if (tvJyzt.getTag() == null || tvJyzt.getTag().toString().equals("") || tvJyzt.getTag().toString().equals("null")) {
                    object.put("jyzt", "");
                } else {
                    object.put("jyzt", tvJyzt.getTag().toString());
                }
                TextView tvDwgljb = (TextView) this.registerActivity.findViewById(R.id.guanlijibie);
                if (tvDwgljb.getTag() == null || tvDwgljb.getTag().toString().equals("") || tvDwgljb.getTag().toString().equals("null")) {
                    object.put("dwgljb", "");
                } else {
                    object.put("dwgljb", tvDwgljb.getTag().toString());
                }
                TextView tvDwZhongdiandanwei = (TextView) this.registerActivity.findViewById(R.id.zhongdiandanwei);
                if (tvDwZhongdiandanwei.getTag() == null || tvDwZhongdiandanwei.getTag().toString().equals("") || tvDwZhongdiandanwei.getTag().toString().equals("null")) {
                    object.put("zddwbs", "");
                } else {
                    object.put("zddwbs", tvDwZhongdiandanwei.getTag().toString());
                }
                TextView tvIsHb2 = (TextView) this.registerActivity.findViewById(R.id.sfyhbspsx);
                if (tvIsHb2.getTag() == null || tvIsHb2.getTag().toString().equals("") || tvIsHb2.getTag().toString().equals("null")) {
                    ToastUtil.show("请选择是否有环保审批验收手续！");
                    return;
                }
                object.put("sfyhbspsx", tvIsHb2.getTag().toString());
                TextView tvPaifangCode2 = (TextView) this.registerActivity.findViewById(R.id.sfypfwrxkz);
                if (tvPaifangCode2.getTag() == null || tvPaifangCode2.getTag().toString().equals("") || tvPaifangCode2.getTag().toString().equals("null")) {
                    ToastUtil.show("请选择是否有排放污染许可证！");
                    return;
                } else if (tvPaifangCode2.getText().toString().equals("否")) {
                    object.put("sfypfwrxkz", tvPaifangCode2.getTag().toString());
                } else if (this.registerActivity.pwxkzbhView.getText() == null || this.registerActivity.pwxkzbhView.getText().toString().equals("") || this.registerActivity.pwxkzbhView.getText().toString().equals("null")) {
                    ToastUtil.show("排放污染许可证编号不能为空！");
                    return;
                } else {
                    object.put("sfypfwrxkz", tvPaifangCode2.getTag().toString());
                    object.put("pwxkzbh", this.registerActivity.pwxkzbhView.getText().toString());
                }
                TextView tvChangsuo = (TextView) this.registerActivity.findViewById(R.id.changsuo_nine);
                // This yes/no choice is required. Its tag is sent as sfjxcs whichever answer was
                // picked.
                if (tvChangsuo.getTag() == null || tvChangsuo.getTag().toString().equals("") || tvChangsuo.getTag().toString().equals("null")) {
                    ToastUtil.show("请选择是否");
                    return;
                } else {
                    // The extra fields are validated and sent only when the answer reads 是. These
                    // are the same rows ToggleVisibilityWatcher2 shows for 是, so for other answers
                    // their keys are left out of the JSON entirely.
                    if (tvChangsuo.getText().toString().equals("是")) {
                        if (this.registerActivity.fenleiNineView.getText() == null || this.registerActivity.fenleiNineView.getText().toString().equals("") || this.registerActivity.fenleiNineView.getText().toString().equals("null")) {
                            ToastUtil.show("请选择九小场所分类");
                            return;
                        }
                        object.put("jxcsfl", this.registerActivity.fenleiNineView.getTag().toString());
                        if (this.registerActivity.xiaofangrenView.getText() == null || this.registerActivity.xiaofangrenView.getText().toString().equals("") || this.registerActivity.xiaofangrenView.getText().toString().equals("null")) {
                            object.put("xfaqzrrXm", "");
                        } else {
                            object.put("xfaqzrrXm", this.registerActivity.xiaofangrenView.getText().toString());
                        }
                        // The fire-safety person's ID follows the same rule as the owner's:
                        // optional, but if given it must be 18 characters and pass
                        // IdCardUtil.validate.
                        if (this.registerActivity.cardXfrView.getText() == null || this.registerActivity.cardXfrView.getText().toString().equals("") || this.registerActivity.cardXfrView.getText().toString().equals("null")) {
                            object.put("xfaqzrrGmsfhm", "");
                        } else if (this.registerActivity.cardXfrView.getText().toString().length() != 18) {
                            ToastUtil.show("请输入18位消防责任人身份证号！");
                            return;
                        } else if (IdCardUtil.validate(this.registerActivity.cardXfrView.getText().toString()).equals("")) {
                            object.put("xfaqzrrGmsfhm", this.registerActivity.cardXfrView.getText().toString());
                        } else {
                            ToastUtil.show(IdCardUtil.validate(this.registerActivity.cardXfrView.getText().toString()));
                            return;
                        }
                        if (this.registerActivity.phoneXfrView.getText() == null || this.registerActivity.phoneXfrView.getText().toString().equals("") || this.registerActivity.phoneXfrView.getText().toString().equals("null")) {
                            object.put("xfaqzrrLxdh", "");
                        } else {
                            object.put("xfaqzrrLxdh", this.registerActivity.phoneXfrView.getText().toString());
                        }
                    }
                    object.put("sfjxcs", tvChangsuo.getTag().toString());
                    TextView tvTask = (TextView) this.registerActivity.findViewById(R.id.task);
                    // The task number is added only when the task view has a non-empty tag.
                    // Otherwise the key is absent rather than "".
                    if (tvTask.getTag() != null && !tvTask.getTag().toString().equals("") && !tvTask.getTag().toString().equals("null")) {
                        object.put("ssrwbh", tvTask.getTag().toString());
                    }
                    // In "bg" mode, zagldwbm carries the existing id alongside dwlxdm. Any other
                    // type sends dwlxdm alone.
                    if (this.registerActivity.type.equals("bg")) {
                        object.put("zagldwbm", this.registerActivity.id);
                        object.put("dwlxdm", this.registerActivity.paramCode);
                    } else {
                        object.put("dwlxdm", this.registerActivity.paramCode);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while reading views or putting values ends the tap without saving,
            // with only a stack trace as output.
            e.printStackTrace();
            return;
        }
        // Reached only when every check above passed and no exception was thrown.
        this.registerActivity.saveCompanyInfo(object);
    }
}
