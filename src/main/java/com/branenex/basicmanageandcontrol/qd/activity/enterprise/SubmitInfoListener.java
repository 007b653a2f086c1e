/*
 * Builds the save request from the activity's views and submits it. Typed values are read from
 * view text, and coded choices are read from view tags. Every field is tested against null, empty
 * and the literal "null": optional fields are skipped when blank, and required ones stop the click
 * with a toast. The "bg" type adds the existing record id and sets
 * ChangSuoListActivity.resumeFlag. openEmployeeList is set before any check, and
 * SubmitSuccessHandler later reads it.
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
 * Collects the form into a JSON object. It stops at the first failed required check with a toast,
 * and otherwise passes the object to saveInfo.
 */
class SubmitInfoListener implements View.OnClickListener {

    /**
     * Owning activity, which supplies the views, the type, the id, paramCode and saveInfo.
     */
    final RegisterXiuxianfuwuActivity activity;

    SubmitInfoListener(RegisterXiuxianfuwuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set before validation, so it is true even when a check below returns early.
        // SubmitSuccessHandler reads it when the submit succeeds.
        activity.openEmployeeList = true;
        if (activity.type.equals("bg")) {
            // Static flag set for "bg" edits before any check runs, so it is 1 even if validation
            // then fails.
            ChangSuoListActivity.resumeFlag = 1;
        }
        // Fields are added as they pass. Any return drops this object, so saveInfo never receives
        // a partly checked form.
        JSONObject params = new JSONObject();
        try {
            // Coordinates are taken from static AppConfig values and sent unchecked.
            params.put("xzb", AppConfig.xCoordinate);
            params.put("yzb", AppConfig.yCoordinate);
            TextView fzXm = (TextView) activity.findViewById(R.id.name_ower);
            // The same blank test is used throughout: null text, empty text or the text "null" all
            // count as missing.
            if (fzXm.getText() != null && !fzXm.getText().toString().equals("") && !fzXm.getText().toString().equals("null")) {
                params.put("fzXm", fzXm.getText().toString());
            }
            TextView fzGmsfhm = (TextView) activity.findViewById(R.id.cardid_ower);
            if (fzGmsfhm.getText() != null && !fzGmsfhm.getText().toString().equals("") && !fzGmsfhm.getText().toString().equals("null")) {
                // The owner ID is optional, but if given it must be exactly 18 characters. For
                // example, a 17-character entry stops here with a toast.
                if (fzGmsfhm.getText().toString().length()!=18) {
                    ToastUtil.show("请输入18位身份证号！");
                    return;
                }
                // validate returns "" for a valid number and an error text otherwise. That text
                // becomes the toast, and validate runs twice on failure.
                if (!IdCardUtil.validate(fzGmsfhm.getText().toString()).equals("")) {
                    ToastUtil.show(IdCardUtil.validate(fzGmsfhm.getText().toString()));
                    return;
                }
                params.put("fzGmsfhm", fzGmsfhm.getText().toString());
            } else {
                // A blank owner ID is sent as "" rather than omitted, so the fzGmsfhm key is
                // always present.
                params.put("fzGmsfhm", "");
            }
            TextView fzLxdh = (TextView) activity.findViewById(R.id.phone_ower);
            // The owner phone is required. The first required field found blank decides the toast
            // and ends the click.
            if (fzLxdh.getText() == null || fzLxdh.getText().toString().equals("") || fzLxdh.getText().toString().equals("null")) {
                ToastUtil.show("房主联系方式不能为空！");
                return;
            }
            params.put("fzLxdh", fzLxdh.getText().toString());
            TextView fwmjMjpfm = (TextView) activity.findViewById(R.id.fwmjMjpfm);
            if (fwmjMjpfm.getText() != null && !fwmjMjpfm.getText().toString().equals("") && !fwmjMjpfm.getText().toString().equals("null")) {
                params.put("fwmjMjpfm", fwmjMjpfm.getText().toString());
            }
            TextView dwmc = (TextView) activity.findViewById(R.id.name_qiye);
            // Required checks run in this order: owner phone, name_qiye, name_shiji, phone_qiye,
            // address text and tag, then the changsuo_nine choice.
            if (dwmc.getText() == null || dwmc.getText().toString().equals("") || dwmc.getText().toString().equals("null")) {
                ToastUtil.show("企业名不能为空！");
                return;
            }
            params.put("dwmc", dwmc.getText().toString());
            TextView sjmc = (TextView) activity.findViewById(R.id.name_shiji);
            if (sjmc.getText() == null || sjmc.getText().toString().equals("") || sjmc.getText().toString().equals("null")) {
                ToastUtil.show("实际名称不能为空！");
                return;
            }
            params.put("sjmc", sjmc.getText().toString());
            TextView lxr = (TextView) activity.findViewById(R.id.name_lxr);
            // Optional text fields such as lxr, yyzzh, jymjMjpfm, cyrs, hddxfrs and xfyshgzmh are
            // left out of params when blank.
            if (lxr.getText() != null && !lxr.getText().toString().equals("") && !lxr.getText().toString().equals("null")) {
                params.put("lxr", lxr.getText().toString());
            }
            TextView lxdh = (TextView) activity.findViewById(R.id.phone_qiye);
            if (lxdh.getText() == null || lxdh.getText().toString().equals("") || lxdh.getText().toString().equals("null")) {
                ToastUtil.show("联系人电话不能为空");
                return;
            }
            params.put("lxdh", lxdh.getText().toString());
            TextView yyzzh = (TextView) activity.findViewById(R.id.id_zhizhao);
            if (yyzzh.getText() != null && !yyzzh.getText().toString().equals("") && !yyzzh.getText().toString().equals("null")) {
                params.put("yyzzh", yyzzh.getText().toString());
            }
            TextView jymjMjpfm = (TextView) activity.findViewById(R.id.id_mianji);
            if (jymjMjpfm.getText() != null && !jymjMjpfm.getText().toString().equals("") && !jymjMjpfm.getText().toString().equals("null")) {
                params.put("jymjMjpfm", jymjMjpfm.getText().toString());
            }
            TextView cyrs = (TextView) activity.findViewById(R.id.cyrs);
            if (cyrs.getText() != null && !cyrs.getText().toString().equals("") && !cyrs.getText().toString().equals("null")) {
                params.put("cyrs", cyrs.getText().toString());
            }
            TextView bars = (TextView) activity.findViewById(R.id.bars);
            // Like the owner ID, a blank bars value is sent as "" instead of being omitted.
            if (bars.getText() != null && !bars.getText().toString().equals("") && !bars.getText().toString().equals("null")) {
                params.put("bars", bars.getText().toString());
            } else {
                params.put("bars", "");
            }
            TextView jjlxdm = (TextView) activity.findViewById(R.id.xingzhi_danwei);
            // Only the text decides whether this field is included. The value sent as jjlxdm is
            // the view's tag.
            if (jjlxdm.getText() != null && !jjlxdm.getText().toString().equals("") && !jjlxdm.getText().toString().equals("null")) {
                params.put("jjlxdm", jjlxdm.getTag().toString());
            }
            TextView dwdzQhnxxdz = (TextView) activity.findViewById(R.id.address_qiye);
            if (dwdzQhnxxdz.getText() == null || dwdzQhnxxdz.getText().toString().equals("") || dwdzQhnxxdz.getText().toString().equals("null")) {
                ToastUtil.show("详细地址不能为空！");
                return;
            }
            // The address needs both text and a tag. The tag is sent as dwdzDzbm, so typed text
            // with no tag is rejected with its own toast.
            if (dwdzQhnxxdz.getTag() == null || dwdzQhnxxdz.getTag().toString().equals("") || dwdzQhnxxdz.getTag().toString().equals("null")) {
                ToastUtil.show("该地址未收录请仔细核对！");
                return;
            }
            params.put("dwdzQhnxxdz", dwdzQhnxxdz.getText().toString());
            params.put("dwdzDzbm", dwdzQhnxxdz.getTag().toString());
            TextView sjjyrXm = (TextView) activity.findViewById(R.id.jingyingren_qy_bz);
            if (sjjyrXm.getText() != null && !sjjyrXm.getText().toString().equals("") && !sjjyrXm.getText().toString().equals("null")) {
                params.put("sjjyrXm", sjjyrXm.getText().toString());
            }
            TextView sjjyrSfzh = (TextView) activity.findViewById(R.id.card_jyr);
            // Unlike the owner ID, sjjyrSfzh is sent without the 18-character or IdCardUtil
            // checks.
            if (sjjyrSfzh.getText() != null && !sjjyrSfzh.getText().toString().equals("") && !sjjyrSfzh.getText().toString().equals("null")) {
                params.put("sjjyrSfzh", sjjyrSfzh.getText().toString());
            }
            TextView sjjyrDh = (TextView) activity.findViewById(R.id.phone_jyr);
            if (sjjyrDh.getText() != null && !sjjyrDh.getText().toString().equals("") && !sjjyrDh.getText().toString().equals("null")) {
                params.put("sjjyrDh", sjjyrDh.getText().toString());
            }
            TextView jyfwzy = (TextView) activity.findViewById(R.id.fanwei_qiye_bz);
            if (jyfwzy.getText() != null && !jyfwzy.getText().toString().equals("") && !jyfwzy.getText().toString().equals("null")) {
                params.put("jyfwzy", jyfwzy.getText().toString());
            }
            TextView jyzt = (TextView) activity.findViewById(R.id.zhuangtai_qiye_bz);
            // For jyzt, sfcq and dwgljb only the tag is checked and sent. Their text is not read.
            if (jyzt.getTag() != null && !jyzt.getTag().toString().equals("") && !jyzt.getTag().toString().equals("null")) {
                params.put("jyzt", jyzt.getTag().toString());
            }
            TextView sfcq = (TextView) activity.findViewById(R.id.sfcq);
            if (sfcq.getTag() != null && !sfcq.getTag().toString().equals("") && !sfcq.getTag().toString().equals("null")) {
                params.put("sfcq", sfcq.getTag().toString());
            }
            TextView dwgljb = (TextView) activity.findViewById(R.id.gljb);
            if (dwgljb.getTag() != null && !dwgljb.getTag().toString().equals("") && !dwgljb.getTag().toString().equals("null")) {
                params.put("dwgljb", dwgljb.getTag().toString());
            }
            TextView hddxfrs= (TextView) activity.findViewById(R.id.hddxfrs);
            if (hddxfrs.getText() != null && !hddxfrs.getText().toString().equals("") && !hddxfrs.getText().toString().equals("null")) {
                params.put("hddxfrs", hddxfrs.getText().toString());
            }
            TextView xfyshgzmh= (TextView) activity.findViewById(R.id.xfyshgzmh);
            if (xfyshgzmh.getText() != null && !xfyshgzmh.getText().toString().equals("") && !xfyshgzmh.getText().toString().equals("null")) {
                params.put("xfyshgzmh", xfyshgzmh.getText().toString());
            }
            TextView sfjxcs = (TextView) activity.findViewById(R.id.changsuo_nine);
            // The choice is required as a tag, but the branch below compares the displayed text
            // with "是". Any other text skips the category block, and only the tag is sent as
            // sfjxcs.
            if (sfjxcs.getTag() == null || sfjxcs.getTag().toString().equals("") || sfjxcs.getTag().toString().equals("null")) {
                ToastUtil.show("请选择是否");
                return;
            } else {
                if (sfjxcs.getText().toString().equals("是")) {
                    // When "是" is shown, the category text is required, and its tag is sent as
                    // jxcsfl.
                    if (activity.categoryView.getText()==null || activity.categoryView.getText().toString().equals("") || activity.categoryView.getText().toString().equals("null")) {
                        ToastUtil.show("请选择九小场所分类");
                        return;
                    }else{
                        params.put("jxcsfl",activity.categoryView.getTag().toString());
                    }
                    // The responsible person's name, ID and phone are optional within this branch.
                    if (activity.xfrNameView.getText()!=null&&!activity.xfrNameView.getText().toString().equals("")&&!activity.xfrNameView.getText().toString().equals("null")){
                        params.put("xfaqzrrXm",activity.xfrNameView.getText().toString());
                    }
                    if (activity.xfrCardView.getText()!=null&&!activity.xfrCardView.getText().toString().equals("")&&!activity.xfrCardView.getText().toString().equals("null")){
                        // The same 18-character and IdCardUtil checks as the owner ID apply, with
                        // a toast naming the responsible person.
                        if (activity.xfrCardView.getText().toString().length()!=18) {
                            ToastUtil.show("请输入18位消防责任人身份证号！");
                            return;
                        }
                        if (!IdCardUtil.validate(activity.xfrCardView.getText().toString()).equals("")) {
                            ToastUtil.show(IdCardUtil.validate(activity.xfrCardView.getText().toString()));
                            return;
                        }
                        params.put("xfaqzrrGmsfhm", activity.xfrCardView.getText().toString());
                    }
                    if (activity.xfrPhoneView.getText()!=null&&!activity.xfrPhoneView.getText().toString().equals("")&&!activity.xfrPhoneView.getText().toString().equals("null")){
                        params.put("xfaqzrrLxdh", activity.xfrPhoneView.getText().toString());
                    }
                }
                params.put("sfjxcs", sfjxcs.getTag().toString());
            }
            TextView ssrwbh = (TextView) activity.findViewById(R.id.task);
            // The task is optional, and its tag is sent as ssrwbh.
            if (ssrwbh.getTag() != null && !ssrwbh.getTag().toString().equals("") && !ssrwbh.getTag().toString().equals("null")) {
                params.put("ssrwbh", ssrwbh.getTag().toString());
            }
            // Both branches send paramCode as dwlxdm. Only "bg" also sends the activity's id as
            // zagldwbm.
            if (activity.type.equals("bg")) {
                params.put("zagldwbm", activity.id);
                params.put("dwlxdm", activity.paramCode);
            } else {
                params.put("dwlxdm", activity.paramCode);
            }
        } catch (Exception e) {
            return;
        }
        // Reached only when every check passed and nothing threw.
        activity.saveInfo(params);
    }
}
