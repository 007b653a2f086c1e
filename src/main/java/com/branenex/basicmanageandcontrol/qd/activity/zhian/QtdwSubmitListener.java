/*
 * Validates the detail form of DetaileQtdwActivity field by field when the submit view is clicked,
 * builds a JSONObject from the values, and passes encoded request parameters to the activity's
 * submitDetail. Checks run top to bottom. The first required field that fails shows a toast and
 * returns, so nothing is sent and only one message appears. Optional fields go out as empty
 * strings, which keeps their keys in the payload. The listener keeps no state beyond the activity
 * reference and reads every value from the activity's views at click time.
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

import org.json.JSONObject;

/**
 * Built with the owning activity, whose views, including fenleiNineView, xiaofangrenView,
 * cardXfrView and phoneXfrView, must exist before the first click.
 */
class QtdwSubmitListener implements View.OnClickListener {
    final DetaileQtdwActivity qtdwActivity;
    QtdwSubmitListener(DetaileQtdwActivity activity) {
        qtdwActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // requestParams is filled only after every check has passed, while jsonObject collects the
        // form values under the keys the payload uses.
        RequestParams requestParams = new RequestParams();
        JSONObject jsonObject = new JSONObject();

        try {
            // The coordinates come from AppConfig's static fields and the unit code from the ssdw
            // preference, so they are taken as they stand at click time, with no checks.
            jsonObject.put("xzb", AppConfig.xCoordinate);
            jsonObject.put("yzb", AppConfig.yCoordinate);
            jsonObject.put("zagldwbm", MyApp.getPref("ssdw"));

            TextView name_owner = qtdwActivity.findViewById(R.id.name_ower);//房主姓名
            // Every field uses this same emptiness test: text that is empty or is the literal
            // string null counts as missing, so a view showing null is treated like a blank one.
            if (name_owner.getText() != null && !name_owner.getText().toString().equals("") && !name_owner.getText().toString().equals("null")) {
                jsonObject.put("fzXm", name_owner.getText().toString());
            } else {
                jsonObject.put("fzXm", "");
            }

            TextView cardidOwner = qtdwActivity.findViewById(R.id.cardid_ower);
            if (cardidOwner.getText() != null && !cardidOwner.getText().toString().equals("") && !cardidOwner.getText().toString().equals("null")) {
                // Length is checked before IdCardUtil.validate, so a 15-character number gets the
                // length toast and never reaches the validator. An empty owner ID is allowed and
                // is sent as an empty string.
                if (cardidOwner.getText().toString().length() != 18) {
                    ToastUtil.show("请输入18位身份证号！");
                    return;
                }
                // a non-empty result is the validation error message
                if (!IdCardUtil.validate(cardidOwner.getText().toString()).equals("")){
                    // validate runs a second time here only to fetch the message for the toast.
                    ToastUtil.show(IdCardUtil.validate(cardidOwner.getText().toString()));
                    return;
                }
                jsonObject.put("fzGmsfhm", cardidOwner.getText().toString());
            } else {
                jsonObject.put("fzGmsfhm", "");
            }

            TextView phoneOwner = qtdwActivity.findViewById(R.id.phone_ower);//联系方式
            // Owner phone is required, unlike owner name and ID above, so a blank value stops the
            // submit here.
            if (phoneOwner.getText() != null && !phoneOwner.getText().toString().equals("") && !phoneOwner.getText().toString().equals("null")) {
                jsonObject.put("fzLxdh", phoneOwner.getText().toString());
            } else {
                ToastUtil.show("房主联系方式不能为空！");
                return;
            }

            TextView nameQiye = qtdwActivity.findViewById(R.id.name_qiye);//企业名
            if (nameQiye.getText() != null && !nameQiye.getText().toString().equals("") && !nameQiye.getText().toString().equals("null")) {
                jsonObject.put("dwmc", nameQiye.getText().toString());
            } else {
                ToastUtil.show("企业名不能为空！");
                return;
            }

            TextView nameLxr = qtdwActivity.findViewById(R.id.name_lxr);//联系人姓名
            if (nameLxr.getText() != null && !nameLxr.getText().toString().equals("") && !nameLxr.getText().toString().equals("null")) {
                jsonObject.put("lxr", nameLxr.getText().toString());
            } else {
                jsonObject.put("lxr", "");
            }

            TextView phoneQiye = qtdwActivity.findViewById(R.id.phone_qiye);//企业联系方式
            if (phoneQiye.getText() != null && !phoneQiye.getText().toString().equals("") && !phoneQiye.getText().toString().equals("null")) {
                jsonObject.put("lxdh", phoneQiye.getText().toString());
            } else {
                jsonObject.put("lxdh", "");
            }

            TextView sjjyr = qtdwActivity.findViewById(R.id.sjjyr_xm);//负责人姓名
            if (sjjyr.getText() != null && !sjjyr.getText().toString().equals("") && !sjjyr.getText().toString().equals("null")) {
                jsonObject.put("sjjyrXm", sjjyr.getText().toString());
            } else {
                ToastUtil.show("负责人姓名不能为空！");
                return;
            }

            TextView sjjyrDh = qtdwActivity.findViewById(R.id.sjjyr_dh);
            if (sjjyrDh.getText() != null && !sjjyrDh.getText().toString().equals("") && !sjjyrDh.getText().toString().equals("null")) {
                jsonObject.put("sjjyrDh", sjjyrDh.getText().toString());
            } else {
                ToastUtil.show("负责人电话不能为空！");
                return;
            }

            TextView yyzzh = qtdwActivity.findViewById(R.id.yyzzh);
            if (yyzzh.getText() != null && !yyzzh.getText().toString().equals("") && !yyzzh.getText().toString().equals("null")) {
            }
            else{
                jsonObject.put("yyzzh","");
            }
            // The yyzzh key ends up holding the view's text in either branch, because this put
            // replaces the empty string written just above.
            jsonObject.put("yyzzh", yyzzh.getText().toString());

            TextView fanweiQiye = qtdwActivity.findViewById(R.id.fanwei_qiye_bz);//经营范围
            if (fanweiQiye.getText() != null && !fanweiQiye.getText().toString().equals("") && !fanweiQiye.getText().toString().equals("null")) {
                jsonObject.put("jyfwzy", fanweiQiye.getText().toString());
            } else {
                jsonObject.put("jyfwzy", "");
            }

            TextView zhuangtaiQiye = qtdwActivity.findViewById(R.id.zhuangtai_qiye_bz);//经营状态
            // Selection fields like this one are read from the view's tag rather than its
            // displayed text. The tag is what gets sent, and an unset tag counts as missing.
            if (zhuangtaiQiye.getTag() != null && !zhuangtaiQiye.getTag().toString().equals("") && !zhuangtaiQiye.getTag().toString().equals("null")) {
                jsonObject.put("jyzt", zhuangtaiQiye.getTag().toString());
            } else {
                jsonObject.put("jyzt", "");
            }

            TextView gLevel = qtdwActivity.findViewById(R.id.guanlijibie);
            if (gLevel.getTag() != null && !gLevel.getTag().toString().equals("") && !gLevel.getTag().toString().equals("null")) {
                jsonObject.put("dwgljb", gLevel.getTag().toString());
            } else {
                ToastUtil.show("管理级别不能为空！");
                return;
            }

            TextView isKey = qtdwActivity.findViewById(R.id.zhongdiandanwei);
            if (isKey.getTag() != null && !isKey.getTag().toString().equals("") && !isKey.getTag().toString().equals("null")) {
                jsonObject.put("zddwbs", isKey.getTag().toString());
            } else {
                ToastUtil.show("重点单位标识不能为空！");
                return;
            }

            TextView address = qtdwActivity.findViewById(R.id.address_qiye);
            // The address needs both displayed text and a tag. Text with no tag set fails the next
            // check with its own toast, and when both are present they are sent under separate
            // keys.
            if (address.getText() != null && !address.getText().toString().equals("") && !address.getText().toString().equals("null")) {
            } else {
                ToastUtil.show("详细地址不能为空！");
                return;
            }
            if (address.getTag() == null || address.getTag().toString().equals("") || address.getTag().toString().equals("null")){
                ToastUtil.show("该地址未收录请仔细核对！");
                return;
            }
                jsonObject.put("dwdzQhnxxdz", address.getText().toString());
                jsonObject.put("dwdzDzbm", address.getTag().toString());

            TextView sspcs = qtdwActivity.findViewById(R.id.sspcs);//所属派出所
            if (sspcs.getTag() != null && !sspcs.getTag().toString().equals("") && !sspcs.getTag().toString().equals("null")) {
                jsonObject.put("sspcs", sspcs.getTag().toString());
            } else {
                ToastUtil.show("所属派出所不能为空！");
                return;
            }

            TextView sszrq = qtdwActivity.findViewById(R.id.sszrq);//所属责任区
            if (sszrq.getTag() != null && !sszrq.getTag().toString().equals("") && !sszrq.getTag().toString().equals("null")) {
                jsonObject.put("sszrq", sszrq.getTag().toString());
            } else {
                ToastUtil.show("所属责任区不能为空！");
                return;
            }

            TextView sqzrmj = qtdwActivity.findViewById(R.id.sqzrmj);//所属责任民警
            if (sqzrmj.getText() != null && !sqzrmj.getText().toString().equals("") && !sqzrmj.getText().toString().equals("null")) {
                jsonObject.put("sqzrmj", sqzrmj.getText().toString());
            } else {
                ToastUtil.show("责任民警不能为空！");
                return;
            }

            TextView sszrmj = qtdwActivity.findViewById(R.id.mjlxdh);//民警联系电话
            if (sszrmj.getText() != null && !sszrmj.getText().toString().equals("") && !sszrmj.getText().toString().equals("null")) {
            } else {
                jsonObject.put("mjlxdh", "");
            }
            // As with yyzzh, mjlxdh always carries the view's text, whether it is empty or not.
            jsonObject.put("mjlxdh", sszrmj.getText().toString());

            TextView isHasOtherwork = qtdwActivity.findViewById(R.id.sfyhbspsx);//是否有环保审批事项
            if (isHasOtherwork.getTag() != null && !isHasOtherwork.getTag().toString().equals("") && !isHasOtherwork.getTag().toString().equals("null")) {
                jsonObject.put("sfyhbspsx", isHasOtherwork.getTag().toString());
            } else {
                jsonObject.put("sfyhbspsx", "");
            }

            TextView isYingyeXukezheng = qtdwActivity.findViewById(R.id.sfypfwrxkz);//是否有排放污染许可证
            if (isYingyeXukezheng.getTag() != null && !isYingyeXukezheng.getTag().toString().equals("") && !isYingyeXukezheng.getTag().toString().equals("null")) {
                jsonObject.put("sfypfwrxkz", isYingyeXukezheng.getTag().toString());
            } else {
                jsonObject.put("sfypfwrxkz", "");
            }

            TextView pollutantNumber = qtdwActivity.findViewById(R.id.pwxkzbh);//污染物许可证编号
            if (pollutantNumber.getText() != null && !pollutantNumber.getText().toString().equals("") && !pollutantNumber.getText().toString().equals("null")) {
                jsonObject.put("pwxkzbh", pollutantNumber.getText().toString());
            } else {
                jsonObject.put("pwxkzbh", "");
            }

            TextView isNine = qtdwActivity.findViewById(R.id.changsuo_nine);//是否九小
            // The yes/no choice must have a tag before the submit goes on, and that tag is what is
            // sent as sfjxcs at the end.
            if (isNine.getTag() != null && !isNine.getTag().toString().equals("") && !isNine.getTag().toString().equals("null")) {
            } else {
                ToastUtil.show("请选择是否");
                return;
            }
            // The extra block depends on the displayed text, not the tag, so only a view whose
            // text is exactly 是 adds those fields.
            boolean flag = isNine.getText().toString().equals("是");


            // Inside this block only the classification is required. The fire safety person's
            // name, ID and phone are added when filled and left out of the JSON entirely when
            // blank, unlike the empty strings sent for optional fields above.
            if (flag) {
                //九小场所分类
                if (qtdwActivity.fenleiNineView.getText() != null && !qtdwActivity.fenleiNineView.getText().toString().equals("") && !qtdwActivity.fenleiNineView.getText().toString().equals("null")) {
                    jsonObject.put("jxcsfl", qtdwActivity.fenleiNineView.getTag().toString());
                } else {
                    ToastUtil.show("请选择九小场所分类");
                    return;
                }
                //消防安全责任人姓名
                if (qtdwActivity.xiaofangrenView.getText() != null && !qtdwActivity.xiaofangrenView.getText().toString().equals("") && !qtdwActivity.xiaofangrenView.getText().toString().equals("null")) {
                    jsonObject.put("xfaqzrrXm", qtdwActivity.xiaofangrenView.getText().toString());
                }
                //消防责任人身份证号
                if (qtdwActivity.cardXfrView.getText() != null && !qtdwActivity.cardXfrView.getText().toString().equals("") && !qtdwActivity.cardXfrView.getText().toString().equals("null")) {
                    // The fire safety person's ID gets the same 18-character and IdCardUtil checks
                    // as the owner's ID, and a bad value stops the submit even though the field
                    // itself is optional.
                    if (qtdwActivity.cardXfrView.getText().toString().length() != 18) {
                        ToastUtil.show("请输入18位消防责任人身份证号！");
                        return;
                    }
                    if (!IdCardUtil.validate(qtdwActivity.cardXfrView.getText().toString()).equals("")){
                        ToastUtil.show(IdCardUtil.validate(qtdwActivity.cardXfrView.getText().toString()));
                        return;
                    }
                    jsonObject.put("xfaqzrrGmsfhm", qtdwActivity.cardXfrView.getText().toString());
                }
                //消防责任人联系电话
                if (qtdwActivity.phoneXfrView.getText() != null && !qtdwActivity.phoneXfrView.getText().toString().equals("") && !qtdwActivity.phoneXfrView.getText().toString().equals("null")) {
                    jsonObject.put("xfaqzrrLxdh", qtdwActivity.phoneXfrView.getText().toString());
                }

                if (qtdwActivity.phoneXfrView.getText() == null || qtdwActivity.phoneXfrView.getText().toString().equals("") || qtdwActivity.phoneXfrView.getText().toString().equals("null")) {
                } else {
                    jsonObject.put("xfaqzrrLxdh", qtdwActivity.phoneXfrView.getText().toString());
                }

            }
            // sfjxcs is put whether the answer was yes or no, because this line sits outside the
            // block above.
            jsonObject.put("sfjxcs",isNine.getTag().toString());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show("填写信息有误，请检查后重试！");
            return;
        }
        try {
            // The JSON string is URL-encoded as UTF-8 first, and the result then goes through
            // ParamEncoder.encode before being stored as jsonstr.
            requestParams.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(jsonObject.toString(),"utf-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // userId comes from the logincode preference and dwDl is the fixed value 3. Both are added
        // beside jsonstr before the whole set is handed to the activity's submitDetail.
        requestParams.put("userId",MyApp.getPref("logincode"));
        requestParams.put("dwDl","3");
        qtdwActivity.submitDetail(requestParams);
    }
}
