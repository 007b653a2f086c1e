/*
 * Validates the registration form's views in a fixed top-to-bottom order and copies each value
 * into one JSON object under a short server key, with `activity.saveCompany` as the only exit that
 * saves. Each required check shows a single toast and returns, so the user sees only the first
 * missing or invalid field; a second gap appears only after the first is fixed. Text is read from
 * the views, while selection fields are read from the tag set on the view. State is shared with
 * the activity: `type`, `paramCode`, `id` and several text fields are read, `openEmployeeList` is
 * written, and a static flag on `ChangSuoListActivity` may be set.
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
 * Click handler for the registration form. Reads every field of the activity into one JSON object
 * and passes it to saveCompany. A field counts as empty when its text or tag is null, "", or the
 * literal four-letter string "null". Optional fields are then sent as "". Required fields show a
 * toast and return before saveCompany is reached.
 */
class YuleRegisterSubmitListener implements View.OnClickListener {

    /**
     * Views are looked up through this activity on every click, so the listener always reads the
     * current form contents rather than values captured when it was created.
     */
    final RegisterYuleActivity activity;

    /**
     * The listener keeps only this reference and holds no form state of its own, so one instance
     * can handle repeated clicks.
     */
    YuleRegisterSubmitListener(RegisterYuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Cleared before any validation runs, so the flag stays false even when a later check
        // rejects the form and nothing is saved.
        activity.openEmployeeList = false;
        // This step sits outside the try block and runs before validation, so in "bg" mode
        // `resumeFlag` becomes 1 on every click, including clicks that end in a toast.
        if (activity.type.equals("bg")) {
            ChangSuoListActivity.resumeFlag = 1;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // The coordinates are read from the static `AppConfig` fields at click time, so
            // whatever location was stored last is sent with the form.
            jsonObject.put("xzb", AppConfig.xCoordinate);
            jsonObject.put("yzb", AppConfig.yCoordinate);
            TextView fangzhuNameView = (TextView) activity.findViewById(R.id.name_ower);
            // The owner name is optional: the empty rule sends "" whether the text is null, empty
            // or the literal string "null".
            if (fangzhuNameView.getText() != null
                    && !fangzhuNameView.getText().toString().equals("") && !fangzhuNameView.getText().toString().equals("null")) {
                jsonObject.put("fzXm", fangzhuNameView.getText().toString());
            } else {
                jsonObject.put("fzXm", "");
            }
            TextView fangzhuIdView = (TextView) activity.findViewById(R.id.cardid_ower);

            // An owner ID is optional, but when one is entered it must pass both checks below, or
            // the click stops before saving.
            if (fangzhuIdView.getText() != null
                    && !fangzhuIdView.getText().toString().equals("") && !fangzhuIdView.getText().toString().equals("null")) {
                // The length is tested first, so `checkIdCard` sees only 18-character input. A
                // 17-character entry stops here with the fixed toast, and an 18-character entry
                // that `checkIdCard` rejects shows that method's own message.
                if (fangzhuIdView.getText().toString().length() != 18) {
                    ToastUtil.showToast("请输入18位身份证号！");
                    return;
                } else if (!IdCardUtil.checkIdCard(fangzhuIdView.getText().toString()).equals("")) {
                    ToastUtil.showToast(IdCardUtil.checkIdCard(fangzhuIdView.getText().toString()));
                    return;
                }
                jsonObject.put("fzGmsfhm", fangzhuIdView.getText().toString());
            } else {
                jsonObject.put("fzGmsfhm", "");
            }
            TextView fangzhuLianxiView = (TextView) activity.findViewById(R.id.phone_ower);
            // This is the first required field. It must be non-empty and is sent unchanged, with
            // no format or length check.
            if (fangzhuLianxiView.getText() == null
                    || fangzhuLianxiView.getText().toString().equals("") || fangzhuLianxiView.getText().toString().equals("null")) {
                ToastUtil.showToast("房主联系方式不能为空！");
                return;
            }
            jsonObject.put("fzLxdh", fangzhuLianxiView.getText().toString());
            TextView cpfzView = (TextView) activity.findViewById(R.id.fwmjMjpfm);
            if (cpfzView.getText() != null
                    && !cpfzView.getText().toString().equals("") && !cpfzView.getText().toString().equals("null")) {
                jsonObject.put("fwmjMjpfm", cpfzView.getText().toString());
            } else {
                jsonObject.put("fwmjMjpfm", "");
            }
            // The company name is required and, like every required text here, is tested only for
            // null, "" and "null". A value of only spaces passes.
            TextView qiyeNameView = (TextView) activity.findViewById(R.id.name_qiye);
            if (qiyeNameView.getText() == null
                    || qiyeNameView.getText().toString().equals("") || qiyeNameView.getText().toString().equals("null")) {
                ToastUtil.showToast("企业名不能为空！");
                return;
            }
            jsonObject.put("dwmc", qiyeNameView.getText().toString());
            TextView nameShijiView = (TextView) activity.findViewById(R.id.name_shiji);
            // The actual name is required; a failure here can only appear after the owner phone
            // and company name have passed.
            if (nameShijiView.getText() == null
                    || nameShijiView.getText().toString().equals("") || nameShijiView.getText().toString().equals("null")) {
                ToastUtil.showToast("实际名称不能为空！");
                return;
            }
            jsonObject.put("sjmc", nameShijiView.getText().toString());
            TextView lianxirenView = (TextView) activity.findViewById(R.id.name_lxr);
            if (lianxirenView.getText() != null
                    && !lianxirenView.getText().toString().equals("") && !lianxirenView.getText().toString().equals("null")) {
                jsonObject.put("lxr", lianxirenView.getText().toString());
            } else {
                jsonObject.put("lxr", "");
            }
            TextView lianxirenPhoneView = (TextView) activity.findViewById(R.id.phone_qiye);
            // The contact phone is required, but unlike the ID fields it gets no length or format
            // check.
            if (lianxirenPhoneView.getText() == null
                    || lianxirenPhoneView.getText().toString().equals("") || lianxirenPhoneView.getText().toString().equals("null")) {
                ToastUtil.showToast("联系人电话不能为空");
                return;
            }
            jsonObject.put("lxdh", lianxirenPhoneView.getText().toString());
            TextView zhizhaoView = (TextView) activity.findViewById(R.id.id_zhizhao);
            if (zhizhaoView.getText() != null
                    && !zhizhaoView.getText().toString().equals("") && !zhizhaoView.getText().toString().equals("null")) {
                jsonObject.put("yyzzh", zhizhaoView.getText().toString());
            } else {
                jsonObject.put("yyzzh", "");
            }
            TextView xukeView = (TextView) activity.findViewById(R.id.id_xuke);
            if (xukeView.getText() != null
                    && !xukeView.getText().toString().equals("") && !xukeView.getText().toString().equals("null")) {
                jsonObject.put("yljyxkzh", xukeView.getText().toString());
            } else {
                jsonObject.put("yljyxkzh", "");
            }
            TextView mianjiView = (TextView) activity.findViewById(R.id.id_mianji);
            if (mianjiView.getText() != null
                    && !mianjiView.getText().toString().equals("") && !mianjiView.getText().toString().equals("null")) {
                jsonObject.put("jymjMjpfm", mianjiView.getText().toString());
            } else {
                jsonObject.put("jymjMjpfm", "");
            }
            TextView dzyxjxxView = (TextView) activity.findViewById(R.id.dzyxjjx);
            if (dzyxjxxView.getText() != null
                    && !dzyxjxxView.getText().toString().equals("") && !dzyxjxxView.getText().toString().equals("null")) {
                // The game-machine model is required only when `paramCode` is "J02". For any other
                // code an empty field is sent as "".
                jsonObject.put("dzyxjjx", dzyxjxxView.getText().toString());
            } else {
                // If `paramCode` were null, this `equals` call would throw inside the try block.
                // The click would then end silently through the catch, with no toast.
                if (activity.paramCode.equals("J02")) {
                    ToastUtil.showToast("游戏机型不能为空");
                    return;
                }
                jsonObject.put("dzyxjjx", "");
            }
            TextView dzyxjslView = (TextView) activity.findViewById(R.id.dzyxjsl);
            if (dzyxjslView.getText() != null
                    && !dzyxjslView.getText().toString().equals("") && !dzyxjslView.getText().toString().equals("null")) {
                jsonObject.put("dzyxjsl", dzyxjslView.getText().toString());
            } else {
                // This repeats the "J02" rule for the machine count. The count is sent as the raw
                // text, never parsed as a number.
                if (activity.paramCode.equals("J02")) {
                    ToastUtil.showToast("游戏机数量不能为空");
                    return;
                }
                jsonObject.put("dzyxjsl", "");
            }
            TextView cyrsView = (TextView) activity.findViewById(R.id.cyrs);
            if (cyrsView.getText() != null
                    && !cyrsView.getText().toString().equals("") && !cyrsView.getText().toString().equals("null")) {
                jsonObject.put("cyrs", cyrsView.getText().toString());
            } else {
                jsonObject.put("cyrs", "");
            }
            TextView barsView = (TextView) activity.findViewById(R.id.bars);
            if (barsView.getText() != null
                    && !barsView.getText().toString().equals("") && !barsView.getText().toString().equals("null")) {
                jsonObject.put("bars", barsView.getText().toString());
            } else {
                jsonObject.put("bars", "");
            }
            TextView danweiTypeView = (TextView) activity.findViewById(R.id.xingzhi_danwei);
            // Emptiness is judged from the displayed text, but the value sent is the tag. The tag
            // must therefore be set whenever the text is non-empty, or `toString` throws and the
            // catch drops the whole submission.
            if (danweiTypeView.getText() != null
                    && !danweiTypeView.getText().toString().equals("") && !danweiTypeView.getText().toString().equals("null")) {
                jsonObject.put("jjlxdm", danweiTypeView.getTag().toString());
            } else {
                jsonObject.put("jjlxdm", "");
            }

            TextView addressQiyeView = (TextView) activity.findViewById(R.id.address_qiye);
            // The address needs both parts: visible text and a non-empty tag. Text typed without a
            // tag gets the second toast, so a value is sent only when the tag was set alongside
            // the text.
            if (addressQiyeView.getText() == null || addressQiyeView.getText().toString().equals("") || addressQiyeView.getText().toString().equals("null")) {
                ToastUtil.showToast("详细地址不能为空！");
                return;
            } else if (addressQiyeView.getTag() == null || addressQiyeView.getTag().toString().equals("") || addressQiyeView.getTag().toString().equals("null")) {
                ToastUtil.showToast("该地址未收录请仔细核对！");
                return;
            }
            // The text and the tag go out under two separate keys, so both describe the same
            // selected address.
            jsonObject.put("dwdzQhnxxdz", addressQiyeView.getText().toString());
            jsonObject.put("dwdzDzbm", addressQiyeView.getTag().toString());

            TextView jingyingren_qy_bz = (TextView) activity.findViewById(R.id.jingyingren_qy_bz);
            if (jingyingren_qy_bz.getText() != null
                    && !jingyingren_qy_bz.getText().toString().equals("") && !jingyingren_qy_bz.getText().toString().equals("null")) {
                jsonObject.put("sjjyrXm", jingyingren_qy_bz.getText().toString());
            } else {
                jsonObject.put("sjjyrXm", "");
            }

            TextView card_jyr = (TextView) activity.findViewById(R.id.card_jyr);
            if (card_jyr.getText() != null
                    && !card_jyr.getText().toString().equals("") && !card_jyr.getText().toString().equals("null")) {
                jsonObject.put("sjjyrSfzh", card_jyr.getText().toString());
            } else {
                jsonObject.put("sjjyrSfzh", "");
            }

            TextView phone_jyr = (TextView) activity.findViewById(R.id.phone_jyr);
            if (phone_jyr.getText() != null
                    && !phone_jyr.getText().toString().equals("") && !phone_jyr.getText().toString().equals("null")) {
                jsonObject.put("sjjyrDh", phone_jyr.getText().toString());
            } else {
                jsonObject.put("sjjyrDh", "");
            }
            TextView fanwei_qiye_bz = (TextView) activity.findViewById(R.id.fanwei_qiye_bz);
            if (fanwei_qiye_bz.getText() != null
                    && !fanwei_qiye_bz.getText().toString().equals("") && !fanwei_qiye_bz.getText().toString().equals("null")) {
                jsonObject.put("jyfwzy", fanwei_qiye_bz.getText().toString());
            } else {
                jsonObject.put("jyfwzy", "");
            }

            TextView zhuangtai_qiye_bz = (TextView) activity.findViewById(R.id.zhuangtai_qiye_bz);
            // These three selection fields are judged and sent by tag alone, and their visible
            // text is ignored. A field whose text shows a choice but whose tag is unset is sent as
            // "".
            if (zhuangtai_qiye_bz.getTag() != null
                    && !zhuangtai_qiye_bz.getTag().toString().equals("") && !zhuangtai_qiye_bz.getTag().toString().equals("null")) {
                jsonObject.put("jyzt", zhuangtai_qiye_bz.getTag().toString());
            } else {
                jsonObject.put("jyzt", "");
            }

            TextView sfcq = (TextView) activity.findViewById(R.id.sfcq);
            if (sfcq.getTag() != null
                    && !sfcq.getTag().toString().equals("") && !sfcq.getTag().toString().equals("null")) {
                jsonObject.put("sfcq", sfcq.getTag().toString());
            } else {
                jsonObject.put("sfcq", "");
            }

            TextView gljb = (TextView) activity.findViewById(R.id.gljb);
            if (gljb.getTag() != null
                    && !gljb.getTag().toString().equals("") && !gljb.getTag().toString().equals("null")) {
                jsonObject.put("dwgljb", gljb.getTag().toString());
            } else {
                jsonObject.put("dwgljb", "");
            }
            TextView changsuoNineView = (TextView) activity.findViewById(R.id.changsuo_nine);
            // The yes/no choice is required, judged by its tag. The branch below compares the
            // visible text with "是", so the text and the tag must agree for the sub-fields to be
            // collected.
            if (changsuoNineView.getTag() == null
                    || changsuoNineView.getTag().toString().equals("") || changsuoNineView.getTag().toString().equals("null")) {
                ToastUtil.showToast("请选择是否");
                return;
            } else {
                // The category and fire-safety keys are added only on the "是" branch. For any
                // other answer these keys are absent from the JSON entirely, not sent as "".
                if (changsuoNineView.getText().toString().equals("是")) {
                    // The category is checked by its text but sent as its tag. As with the unit
                    // type, a non-empty text with a null tag throws and silently ends the click.
                    if (activity.fenleiNineText.getText() == null
                            || activity.fenleiNineText.getText().toString().equals("")
                            || activity.fenleiNineText.getText().toString().equals("null")) {
                        ToastUtil.showToast("请选择九小场所分类");
                        return;
                    } else {
                        jsonObject.put("jxcsfl", activity.fenleiNineText.getTag().toString());
                    }

                    if (activity.xiaofangrenText.getText() != null
                            && !activity.xiaofangrenText.getText().toString().equals("")
                            && !activity.xiaofangrenText.getText().toString().equals("null")) {
                        jsonObject.put("xfaqzrrXm", activity.xiaofangrenText.getText().toString());
                    } else {
                        jsonObject.put("xfaqzrrXm", "");
                    }

                    // The fire-safety person's ID follows the owner-ID rules: optional, but if
                    // present it must be 18 characters long and accepted by `checkIdCard`.
                    if (activity.cardXfrText.getText() != null
                            && !activity.cardXfrText.getText().toString().equals("")
                            && !activity.cardXfrText.getText().toString().equals("null")) {
                        if (activity.cardXfrText.getText().toString().length() != 18) {
                            ToastUtil.showToast("请输入18位消防责任人身份证号！");
                            return;
                        } else if (!IdCardUtil.checkIdCard(activity.cardXfrText.getText().toString()).equals("")) {
                            ToastUtil.showToast(IdCardUtil.checkIdCard(activity.cardXfrText.getText().toString()));
                            return;
                        }
                        jsonObject.put("xfaqzrrGmsfhm", activity.cardXfrText.getText().toString());
                    } else {
                        jsonObject.put("xfaqzrrGmsfhm", "");
                    }

                    // This phone is optional and unchecked; an empty value is sent as "".
                    if (activity.phoneXfrText.getText() != null
                            && !activity.phoneXfrText.getText().toString().equals("")
                            && !activity.phoneXfrText.getText().toString().equals("null")) {
                        jsonObject.put("xfaqzrrLxdh", activity.phoneXfrText.getText().toString());
                    } else {
                        jsonObject.put("xfaqzrrLxdh", "");

                    }

                }
                // The yes/no tag is stored after the branch, so it is sent for both answers once
                // the required check above has passed.
                jsonObject.put("sfjxcs", changsuoNineView.getTag().toString());
            }

            TextView hgzmh = (TextView) activity.findViewById(R.id.xfyshgzmh);
            if (hgzmh.getText() != null
                    && !hgzmh.getText().toString().equals("") && !hgzmh.getText().toString().equals("null")) {
                jsonObject.put("xfyshgzmh", hgzmh.getText().toString());
            } else {
                jsonObject.put("xfyshgzmh", "");
            }

            TextView hddxfrs = (TextView) activity.findViewById(R.id.hddxfrs);
            if (hddxfrs.getText() != null
                    && !hddxfrs.getText().toString().equals("") && !hddxfrs.getText().toString().equals("null")) {
                jsonObject.put("hddxfrs", hddxfrs.getText().toString());
            } else {
                jsonObject.put("hddxfrs", "");
            }

            // The task number comes only from the tag, so a task shown as text without a tag is
            // sent as "".
            TextView task = (TextView) activity.findViewById(R.id.task);
            if (task.getTag() != null
                    && !task.getTag().toString().equals("") && !task.getTag().toString().equals("null")) {
                jsonObject.put("ssrwbh", task.getTag().toString());
            } else {
                jsonObject.put("ssrwbh", "");
            }

            // Only "bg" mode adds the activity's `id` under `zagldwbm`, which ties the payload to
            // an existing record. Both modes send `paramCode` as `dwlxdm`.
            if (activity.type.equals("bg")) {
                jsonObject.put("zagldwbm", activity.id);
                jsonObject.put("dwlxdm", activity.paramCode);
            } else {
                jsonObject.put("dwlxdm", activity.paramCode);
            }
        } catch (Exception e) {
            // Any exception in the try block ends the click with no toast and no save, for example
            // a JSON error or `toString` on a null tag. The `openEmployeeList` and `resumeFlag`
            // changes made before the try block stay in effect.
            return;
        }
        // Runs after the try block, so it is reached only when no validation step returned early
        // and no exception was thrown.
        activity.saveCompany(jsonObject);
    }
}
