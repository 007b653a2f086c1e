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
 * Click handler that reads the enterprise form into a JSON object and passes it to saveCompany as
 * a draft. Empty optional fields are sent as "" so their keys are present. An empty required field
 * shows a toast and returns, and nothing is saved.
 */
class SaveDraftClickListener implements View.OnClickListener {
    final RegisterTezhongActivity activity;

    SaveDraftClickListener(RegisterTezhongActivity registerTezhongActivity) {
        this.activity = registerTezhongActivity;
    }

    @Override
    public void onClick(View v) {
        // This is set before any check runs, so it stays false even when a check below returns
        // without saving.
        this.activity.loaded = false;
        // This also runs before validation, so a failed check still leaves resumeFlag at 1.
        if (this.activity.type.equals("bg")) {
            ChangSuoListActivity.resumeFlag = 1;
        }
        JSONObject t = new JSONObject();
        // An exception thrown in this block is caught silently, and nothing is saved.
        try {
            t.put("xzb", AppConfig.xCoordinate);
            t.put("yzb", AppConfig.yCoordinate);
            TextView zhenghun = (TextView) this.activity.findViewById(R.id.name_ower);
            // This empty test is used for every field: null text, "" and the literal text "null"
            // all count as empty.
            if (zhenghun.getText() == null || zhenghun.getText().toString().equals("") || zhenghun.getText().toString().equals("null")) {
                t.put("fzXm", "");
            } else {
                t.put("fzXm", zhenghun.getText().toString());
            }
            TextView zhenghun2 = (TextView) this.activity.findViewById(R.id.cardid_ower);
            // The owner ID is optional. Once filled, it must be exactly 18 characters and pass
            // IdCardUtil.validateIdCard, which returns "" when the ID is valid. Any other return
            // value is shown as the toast.
            if (zhenghun2.getText() == null || zhenghun2.getText().toString().equals("") || zhenghun2.getText().toString().equals("null")) {
                t.put("fzGmsfhm", "");
            } else if (zhenghun2.getText().toString().length() != 18) {
                ToastUtil.show("请输入18位身份证号！");
                return;
            } else if (IdCardUtil.validateIdCard(zhenghun2.getText().toString()).equals("")) {
                t.put("fzGmsfhm", zhenghun2.getText().toString());
            } else {
                ToastUtil.show(IdCardUtil.validateIdCard(zhenghun2.getText().toString()));
                return;
            }
            TextView zhenghun3 = (TextView) this.activity.findViewById(R.id.phone_ower);
            // The owner phone is required even for a draft. The same holds for dwmc, lxdh, the
            // address, sjjyrXm, sjjyrDh and changsuo_nine.
            if (zhenghun3.getText() == null || zhenghun3.getText().toString().equals("") || zhenghun3.getText().toString().equals("null")) {
                ToastUtil.show("房主联系方式不能为空！");
                return;
            }
            t.put("fzLxdh", zhenghun3.getText().toString());
            TextView zhenghun4 = (TextView) this.activity.findViewById(R.id.fwmjMjpfm);
            if (zhenghun4.getText() == null || zhenghun4.getText().toString().equals("") || zhenghun4.getText().toString().equals("null")) {
                t.put("fwmjMjpfm", "");
            } else {
                t.put("fwmjMjpfm", zhenghun4.getText().toString());
            }
            TextView zhenghun5 = (TextView) this.activity.findViewById(R.id.name_qiye);
            if (zhenghun5.getText() == null || zhenghun5.getText().toString().equals("") || zhenghun5.getText().toString().equals("null")) {
                ToastUtil.show("企业名不能为空！");
                return;
            }
            t.put("dwmc", zhenghun5.getText().toString());
            TextView zhenghun6 = (TextView) this.activity.findViewById(R.id.tyshxydm);
            if (zhenghun6.getText() == null || zhenghun6.getText().toString().equals("") || zhenghun6.getText().toString().equals("null")) {
                t.put("yyzzh", "");
            } else {
                t.put("yyzzh", zhenghun6.getText().toString());
            }
            TextView zhenghun7 = (TextView) this.activity.findViewById(R.id.sjmc);
            if (zhenghun7.getText() == null || zhenghun7.getText().toString().equals("") || zhenghun7.getText().toString().equals("null")) {
                t.put("sjmc", "");
            } else {
                t.put("sjmc", zhenghun7.getText().toString());
            }
            TextView zhenghun8 = (TextView) this.activity.findViewById(R.id.name_lxr);
            if (zhenghun8.getText() == null || zhenghun8.getText().toString().equals("") || zhenghun8.getText().toString().equals("null")) {
                t.put("lxr", "");
            } else {
                t.put("lxr", zhenghun8.getText().toString());
            }
            TextView zhenghun9 = (TextView) this.activity.findViewById(R.id.phone_qiye);
            if (zhenghun9.getText() == null || zhenghun9.getText().toString().equals("") || zhenghun9.getText().toString().equals("null")) {
                ToastUtil.show("联系人电话不能为空");
                return;
            }
            t.put("lxdh", zhenghun9.getText().toString());
            TextView zhenghun10 = (TextView) this.activity.findViewById(R.id.address_qiye);
            if (zhenghun10.getText() == null || zhenghun10.getText().toString().equals("") || zhenghun10.getText().toString().equals("null")) {
                ToastUtil.show("详细地址不能为空！");
                return;
            } else if (zhenghun10.getTag() == null || zhenghun10.getTag().toString().equals("") || zhenghun10.getTag().toString().equals("null")) {
                ToastUtil.show("该地址未收录请仔细核对！");
                return;
            } else {
                t.put("dwdzQhnxxdz", zhenghun10.getText().toString());
                t.put("dwdzDzbm", zhenghun10.getTag().toString());
            }
            TextView zhenghun11 = (TextView) this.activity.findViewById(R.id.fanwei_qiye_bz);
            if (zhenghun11.getText() == null || zhenghun11.getText().toString().equals("") || zhenghun11.getText().toString().equals("null")) {
                t.put("jyfwzy", "");
            }
            t.put("jyfwzy", zhenghun11.getText().toString());
            TextView zhenghun12 = (TextView) this.activity.findViewById(R.id.fzrXm);
            if (zhenghun12.getText() == null || zhenghun12.getText().toString().equals("") || zhenghun12.getText().toString().equals("null")) {
                ToastUtil.show("实际经营人姓名不能为空");
                return;
            }
            t.put("sjjyrXm", zhenghun12.getText().toString());
            TextView zhenghun13 = (TextView) this.activity.findViewById(R.id.fzrLxdh);
            if (zhenghun13.getText() == null || zhenghun13.getText().toString().equals("") || zhenghun13.getText().toString().equals("null")) {
                ToastUtil.show("实际经营人联系方式不能为空");
                return;
            }
            t.put("sjjyrDh", zhenghun13.getText().toString());
            TextView zhenghun14 = (TextView) this.activity.findViewById(R.id.sfcq);
            // From here on, selector fields send their tag rather than their shown text.
            if (zhenghun14.getTag() == null || zhenghun14.getTag().toString().equals("") || zhenghun14.getTag().toString().equals("null")) {
                t.put("sfcq", "");
            } else {
                t.put("sfcq", zhenghun14.getTag().toString());
            }
            TextView zhenghun15 = (TextView) this.activity.findViewById(R.id.gljb);
            if (zhenghun15.getTag() == null || zhenghun15.getTag().toString().equals("") || zhenghun15.getTag().toString().equals("null")) {
                t.put("dwgljb", "");
            } else {
                t.put("dwgljb", zhenghun15.getTag().toString());
            }
            // These two fields are read only for the listed paramCode values. For any other value,
            // neither key is sent.
            if (this.activity.paramCode.equals("218") || this.activity.paramCode.equals("217") || this.activity.paramCode.equals("221") || this.activity.paramCode.equals("214") || this.activity.paramCode.equals("220")) {
                TextView zhenghun16 = (TextView) this.activity.findViewById(R.id.sfyhbspsx);
                if (zhenghun16.getTag() == null || zhenghun16.getTag().toString().equals("") || zhenghun16.getTag().toString().equals("null")) {
                    t.put("sfyhbspsx", "");
                } else {
                    t.put("sfyhbspsx", zhenghun16.getTag().toString());
                }
                TextView zhenghun17 = (TextView) this.activity.findViewById(R.id.sfypfwrxkz);
                TextView textView = (TextView) this.activity.findViewById(R.id.pwxkzbh);
                // When the shown text is "否", the tag is sent alone. Otherwise the tag is sent
                // only together with a non-empty pwxkzbh. If pwxkzbh is empty, neither key is sent
                // and the save continues without a toast.
                if (zhenghun17.getTag() != null && !zhenghun17.getTag().toString().equals("") && !zhenghun17.getTag().toString().equals("null")) {
                    if (zhenghun17.getText().toString().equals("否")) {
                        t.put("sfypfwrxkz", zhenghun17.getTag().toString());
                    } else {
                        if (textView.getText() != null && !textView.getText().toString().equals("") && !textView.getText().toString().equals("null")) {
                            t.put("sfypfwrxkz", zhenghun17.getTag().toString());
                            t.put("pwxkzbh", textView.getText().toString());
                        }
                    }
                }
            }
            TextView zhenghun19 = (TextView) this.activity.findViewById(R.id.changsuo_nine);
            if (zhenghun19.getTag() == null || zhenghun19.getTag().toString().equals("") || zhenghun19.getTag().toString().equals("null")) {
                ToastUtil.show("请选择是否");
                return;
            }
            // Answering "是" makes the fire category required and adds the fire-safety fields. Any
            // other answer skips them.
            if (zhenghun19.getText().toString().equals("是")) {
                // The category is checked by its text but sent by its tag.
                if (this.activity.fireCategoryView.getText() == null || this.activity.fireCategoryView.getText().toString().equals("") || this.activity.fireCategoryView.getText().toString().equals("null")) {
                    ToastUtil.show("请选择九小场所分类");
                    return;
                }
                t.put("jxcsfl", this.activity.fireCategoryView.getTag().toString());
                // Unlike the other optional draft fields, the fire-safety name key is left out
                // entirely when empty.
                if (this.activity.fireNameView.getText() != null && !this.activity.fireNameView.getText().toString().equals("") && !this.activity.fireNameView.getText().toString().equals("null")) {
                    t.put("xfaqzrrXm", this.activity.fireNameView.getText().toString());
                }
                // The same ID rule as for the owner applies here, with its own length message.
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
            // This is sent for either answer and comes from the tag checked above.
            t.put("sfjxcs", zhenghun19.getTag().toString());
            TextView zhenghun20 = (TextView) this.activity.findViewById(R.id.fenlei_yinshu);
            // ysyfl is read only when paramCode is "220".
            if ("220".equals(this.activity.paramCode)) {
                if (zhenghun20.getTag() == null || zhenghun20.getTag().toString().equals("") || zhenghun20.getTag().toString().equals("null")) {
                    t.put("ysyfl", "");
                } else {
                    t.put("ysyfl", zhenghun20.getTag().toString());
                }
            }
            TextView zhenghun21 = (TextView) this.activity.findViewById(R.id.task);
            // The task number key is present only when the task view carries a tag.
            if (!(zhenghun21.getTag() == null || zhenghun21.getTag().toString().equals("") || zhenghun21.getTag().toString().equals("null"))) {
                t.put("ssrwbh", zhenghun21.getTag().toString());
            }
            // For type "bg", the activity id is also sent as zagldwbm. dwlxdm is sent in both
            // cases.
            if (this.activity.type.equals("bg")) {
                t.put("zagldwbm", this.activity.id);
                t.put("dwlxdm", this.activity.paramCode);
            } else {
                t.put("dwlxdm", this.activity.paramCode);
            }
        } catch (Exception e) {
            return;
        }
        this.activity.saveCompany(t);
    }
}
