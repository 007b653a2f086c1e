/*
 * Validates the DetaileKzdwActivity form and submits it. Fields are checked in a fixed order and
 * added to a JSON object. The first required field that is empty, or holds the literal text
 * "null", shows a toast and returns, so nothing is sent. Optional fields are sent as empty
 * strings. The JSON is URL-encoded as UTF-8, passed through ParamEncoder, and handed with the
 * login code and a fixed "dwDl" value to the activity's addDate.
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

import com.loopj.android.http.RequestParams;

/**
 * 提交按钮点击事件监听
 */
class SubmitKzdwClickListener implements View.OnClickListener {
    final DetaileKzdwActivity kzdwActivity;

    SubmitKzdwClickListener(DetaileKzdwActivity kzdwActivity) {
        this.kzdwActivity = kzdwActivity;
    }

    @Override
    public void onClick(View v) {
        RequestParams queryParams = new RequestParams();
        JSONObject jsonParams = new JSONObject();
        try {
            // The coordinates come from static AppConfig fields, so they hold whatever was last
            // stored there rather than anything read from this form.
            jsonParams.put("xzb", AppConfig.xCoordinate);
            jsonParams.put("yzb", AppConfig.yCoordinate);
            jsonParams.put("zagldwbm", MyApp.getPreference("ssdw"));

            // Every field uses the same test: a value counts as present only if it is non-null,
            // not empty, and not the literal text "null". The owner name is optional.
            TextView name_ower = (TextView) kzdwActivity.findViewById(R.id.name_ower);
            if (name_ower.getText() != null && !name_ower.getText().toString().equals("") && !name_ower.getText().toString().equals("null")) {
                jsonParams.put("fzXm",
                        name_ower.getText().toString());
            } else {
                jsonParams.put("fzXm", "");
            }
            // The owner's ID number is optional. If given, it must be exactly 18 characters and
            // pass IdCardUtil.validate, whose result this code treats as valid when empty and
            // otherwise shows as the error text. A 17-character entry stops at the length check,
            // and validate runs twice on a failing number.
            TextView cardid_ower = (TextView) kzdwActivity.findViewById(R.id.cardid_ower);
            if (cardid_ower.getText() != null && !cardid_ower.getText().toString().equals("") && !cardid_ower.getText().toString().equals("null")) {
                if (cardid_ower.getText().toString().length() != 18) {
                    ToastUtil.show("请输入18位身份证号！");
                    return;
                } else if (!IdCardUtil.validate(cardid_ower.getText().toString()).equals("")) {

                    ToastUtil.show(IdCardUtil.validate(cardid_ower.getText().toString()));
                    return;
                } else {
                    jsonParams.put("fzGmsfhm",
                            cardid_ower.getText().toString());
                }

            } else {
                jsonParams.put("fzGmsfhm", "");
            }

            // The owner phone, enterprise name and actual name below are required; a blank value
            // in any of them stops submission with its own toast.
            TextView phone_ower = (TextView) kzdwActivity.findViewById(R.id.phone_ower);
            if (phone_ower.getText() != null && !phone_ower.getText().toString().equals("") && !phone_ower.getText().toString().equals("null")) {
                jsonParams.put("fzLxdh",
                        phone_ower.getText().toString());
            } else {
                ToastUtil.show("房主联系方式不能为空！");
                return;
            }

            TextView name_qiye = (TextView) kzdwActivity.findViewById(R.id.name_qiye);
            if (name_qiye.getText() != null && !name_qiye.getText().toString().equals("") && !name_qiye.getText().toString().equals("null")) {
                jsonParams.put("dwmc",
                        name_qiye.getText().toString());
            } else {
                ToastUtil.show("企业名不能为空！");
                return;
            }

            TextView name_shiji = (TextView) kzdwActivity.findViewById(R.id.name_shiji);
            if (name_shiji.getText() != null && !name_shiji.getText().toString().equals("") && !name_shiji.getText().toString().equals("null")) {
                jsonParams.put("sjmc",
                        name_shiji.getText().toString());
            } else {
                ToastUtil.show("实际名称不能为空！");
                return;
            }

            // The contact person and contact phone are optional and are sent as empty strings when
            // blank.
            TextView name_lxr = (TextView) kzdwActivity.findViewById(R.id.name_lxr);
            if (name_lxr.getText() != null && !name_lxr.getText().toString().equals("") && !name_lxr.getText().toString().equals("null")) {
                jsonParams.put("lxr",
                        name_lxr.getText().toString());
            } else {
                jsonParams.put("lxr", "");
            }

            TextView phone_qiye = (TextView) kzdwActivity.findViewById(R.id.phone_qiye);
            if (phone_qiye.getText() != null && !phone_qiye.getText().toString().equals("") && !phone_qiye.getText().toString().equals("null")) {
                jsonParams.put("lxdh",
                        phone_qiye.getText().toString());
            } else {
                jsonParams.put("lxdh", "");
            }

            TextView yyzzh = (TextView) kzdwActivity.findViewById(R.id.yyzzh);
            if (yyzzh.getText() == null || yyzzh.getText().toString().equals("") || yyzzh.getText().toString().equals("null")) {
                jsonParams.put("yyzzh", "");
            }
            jsonParams.put("yyzzh",
                    yyzzh.getText().toString());

            // The address needs both visible text and a tag. The text is sent as dwdzQhnxxdz and
            // the tag as dwdzDzbm. Text without a tag is rejected with the "address not recorded"
            // toast.
            TextView address_qiye = (TextView) kzdwActivity.findViewById(R.id.address_qiye);
            if (address_qiye.getText() != null && !address_qiye.getText().toString().equals("") && !address_qiye.getText().toString().equals("null")) {
                //address_qiye.getTag()不能为空，需要精细化
                if (address_qiye.getTag() == null || address_qiye.getTag().toString().equals("") || address_qiye.getTag().toString().equals("null")) {
                    ToastUtil.show("该地址未收录请仔细核对！");
                    return;
                } else {
                    jsonParams.put("dwdzQhnxxdz",
                            address_qiye.getText().toString());

                    jsonParams.put("dwdzDzbm",
                            address_qiye.getTag().toString());
                }
            } else {
                ToastUtil.show("详细地址不能为空！");
                return;
            }

            // The police station and responsibility area are checked and sent by their tags, not
            // their visible text, so a view that shows text but has no tag still blocks
            // submission.
            TextView sspcs = (TextView) kzdwActivity.findViewById(R.id.sspcs);
            if (sspcs.getTag() != null && !sspcs.getTag().toString().equals("") && !sspcs.getTag().toString().equals("null")) {
                jsonParams.put("sspcs",
                        sspcs.getTag().toString());
            } else {
                ToastUtil.show("所属派出所不能为空！");
                return;
            }

            TextView sszrq = (TextView) kzdwActivity.findViewById(R.id.sszrq);
            if (sszrq.getTag() != null && !sszrq.getTag().toString().equals("") && !sszrq.getTag().toString().equals("null")) {
                jsonParams.put("sszrq",
                        sszrq.getTag().toString());
            } else {
                ToastUtil.show("所属责任区不能为空！");
                return;
            }

            // The officer's name is required; the officer's phone is sent as whatever text its
            // view holds.
            TextView sqzrmj = (TextView) kzdwActivity.findViewById(R.id.sqzrmj);
            if (sqzrmj.getText() != null && !sqzrmj.getText().toString().equals("") && !sqzrmj.getText().toString().equals("null")) {
                jsonParams.put("sqzrmj",
                        sqzrmj.getText().toString());
            } else {
                ToastUtil.show("责任民警不能为空！");
                return;
            }

            TextView mjlxdh = (TextView) kzdwActivity.findViewById(R.id.mjlxdh);
            if (mjlxdh.getText() == null || mjlxdh.getText().toString().equals("") || mjlxdh.getText().toString().equals("null")) {
                jsonParams.put("mjlxdh", "");
            }
            jsonParams.put("mjlxdh",
                    mjlxdh.getText().toString());

            // The yes/no field must have a tag before anything is sent. The tag goes out as
            // sfjxcs, while the visible text decides whether the extra section below is validated.
            TextView changsuo_nine = (TextView) kzdwActivity.findViewById(R.id.changsuo_nine);
            if (changsuo_nine.getTag() == null || changsuo_nine.getTag().toString().equals("") || changsuo_nine.getTag().toString().equals("null")) {
                ToastUtil.show("请选择是否");
                return;
            }
            // cs is true only when the displayed text is exactly 是 (yes). Any other text skips the
            // extra checks, even when a tag is set.
            boolean cs = changsuo_nine.getText().toString().equals("是");

            if (cs) {
                // The category's text is checked, but its tag is what gets sent as jxcsfl. A
                // category with text but a null tag throws here and ends in the catch below.
                if (kzdwActivity.fenlei_nine.getText() != null && !kzdwActivity.fenlei_nine.getText().toString().equals("") && !kzdwActivity.fenlei_nine.getText().toString().equals("null")) {
                    //判断类别参数
                    jsonParams.put("jxcsfl",
                            kzdwActivity.fenlei_nine.getTag().toString());
                } else {
                    ToastUtil.show("请选择九小场所分类");
                    return;
                }

                // The fire-safety person's name and phone are optional and are omitted from the
                // JSON, not sent empty, when blank.
                if (kzdwActivity.xiaofangren.getText() != null && !kzdwActivity.xiaofangren.getText().toString().equals("") && !kzdwActivity.xiaofangren.getText().toString().equals("null")) {
                    //消防责任人姓名
                    jsonParams.put("xfaqzrrXm",
                            kzdwActivity.xiaofangren.getText().toString());

                }

                // The fire-safety person's ID follows the same rule as the owner's ID: it is
                // optional, but if given it must be 18 characters and pass IdCardUtil.validate.
                if (kzdwActivity.card_xfr.getText() != null
                        && !kzdwActivity.card_xfr.getText().toString()
                        .equals("")
                        && !kzdwActivity.card_xfr.getText().toString().equals("null")) {
                    //消防责任人身份证号

                    if (kzdwActivity.card_xfr.getText().toString().length() != 18) {
                        ToastUtil.show("请输入18位消防责任人身份证号！");
                        return;
                    } else if (!IdCardUtil.validate(kzdwActivity.card_xfr.getText().toString()).equals("")) {

                        ToastUtil.show(IdCardUtil.validate(kzdwActivity.card_xfr.getText().toString()));
                        return;
                    } else {
                        jsonParams.put("xfaqzrrGmsfhm",
                                kzdwActivity.card_xfr.getText().toString());
                    }
                }
                if (kzdwActivity.phone_xfr.getText() != null && !kzdwActivity.phone_xfr.getText().toString().equals("") && !kzdwActivity.phone_xfr.getText().toString().equals("null")) {
                    //消防责任人联系手机
                    jsonParams.put("xfaqzrrLxdh",
                            kzdwActivity.phone_xfr.getText().toString());

                }
                if (kzdwActivity.phone_xfr.getText() != null && !kzdwActivity.phone_xfr.getText()
                        .toString()
                        .equals("") && !kzdwActivity.phone_xfr.getText().toString().equals("null")) {
                    //消防责任人联系手机
                    jsonParams.put("xfaqzrrLxdh",
                            kzdwActivity.phone_xfr.getText().toString());

                }
            }
            //是否九小场所参数
            jsonParams.put("sfjxcs",
                    changsuo_nine.getTag().toString());

        } catch (Exception e) {
            // Any exception in the block above, such as a JSONException from put or a null tag,
            // ends here, and the form is not submitted.
            e.printStackTrace();
            ToastUtil.show("填写信息有误，请检查后重试！");
            return;
        }


        // The JSON text is URL-encoded as UTF-8 first, and that encoded string is what
        // ParamEncoder.encode receives.
        try {
            queryParams.put("jsonstr",
                    ParamEncoder.encode(
                            URLEncoder.encode(jsonParams.toString(),
                                    "utf-8")));
        } catch (UnsupportedEncodingException e1) {

            // Java requires every platform to support UTF-8, so this catch is not expected to run.
            // If it did, jsonstr would be absent while the remaining parameters were still sent.
            e1.printStackTrace();
        }
        // userId comes from the stored "logincode" preference; dwDl is the fixed value "3" for
        // this form.
        queryParams.put("userId", MyApp.getPreference("logincode"));
        queryParams.put("dwDl", "3");
        // The assembled parameters are handed to the activity's addDate, which is left to make the
        // request.
        kzdwActivity.addDate(queryParams);
    }
}
