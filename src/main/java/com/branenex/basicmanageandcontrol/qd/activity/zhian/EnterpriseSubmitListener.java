/*
 * Builds and sends an enterprise record when the submit button of the DetaileWbActivity form is
 * tapped. It reads each form field by view id and checks them in a fixed order, collecting the
 * values into a JSON object. The first check that fails shows a toast and returns, so each tap
 * shows at most one message and sends nothing. When every check passes, the JSON text is
 * URL-encoded as UTF-8 and then passed through ParamEncoder.encode. The result goes under jsonstr
 * with the login code and a dwDl value, and the whole set is handed to the activity's saveDwxx.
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
 * 企业提交按钮点击 – 收集并校验所有字段后提交
 */
class EnterpriseSubmitListener implements View.OnClickListener {

    /**
     * The form activity whose views are looked up by id; the listener holds no other state, so
     * every tap reads the views' current contents afresh.
     */
    final DetaileWbActivity activity;

    EnterpriseSubmitListener(DetaileWbActivity activity) {
        this.activity = activity;
    }

    /**
     * Validation runs top to bottom, so the order of the checks decides which message the user
     * sees when several fields are wrong: with both the owner phone and the enterprise name empty,
     * only the phone message appears because that check comes first.
     */
    @Override
    public void onClick(View v) {
        // The request parameters are only filled after the JSON stage has finished without
        // returning, so an early return leaves this object unused.
        RequestParams params = new RequestParams();
        JSONObject jsonObject = new JSONObject();

        // Any exception thrown while reading views or building the JSON ends here with the generic
        // error toast, and no request is sent.
        try {
            // 基本坐标字段
            jsonObject.put("xzb", AppConfig.xCoordinate);
            // The coordinates are the shared static values in AppConfig as they stand at the
            // moment of the tap.
            jsonObject.put("yzb", AppConfig.yCoordinate);
            // The unit code comes from the stored ssdw preference, not from the form.
            jsonObject.put("zagldwbm", MyApp.getPreference("ssdw"));

            // 房主姓名（可选）
            TextView nameOwer = (TextView) activity.findViewById(R.id.name_ower);
            // Optional text fields treat null, empty text and the literal text null as absent and
            // send an empty string, so these keys are present in the JSON even when left blank.
            if (nameOwer.getText() == null || nameOwer.getText().toString().equals("") || nameOwer.getText().toString().equals("null")) {
                jsonObject.put("fzXm", "");
            } else {
                jsonObject.put("fzXm", nameOwer.getText().toString());
            }

            // 身份证（可选）
            TextView cardOwer = (TextView) activity.findViewById(R.id.cardid_ower);
            // An owner ID number is only checked when one is entered; an empty field is accepted
            // and sent as an empty string.
            if (cardOwer.getText() == null || cardOwer.getText().toString().equals("") || cardOwer.getText().toString().equals("null")) {
                jsonObject.put("fzGmsfhm", "");
            } else {
                // Length must be exactly 18 characters before IdCardUtil.validate is consulted, so
                // a 17-character entry gets the length message and never reaches validate.
                if (cardOwer.getText().toString().length() != 18) {
                    ToastUtil.show("请输入18位身份证号！");
                    return;
                } else if (!IdCardUtil.validate(cardOwer.getText().toString()).equals("")) {
                    ToastUtil.show(IdCardUtil.validate(cardOwer.getText().toString()));
                    return;
                }
                jsonObject.put("fzGmsfhm", cardOwer.getText().toString());
            }

            // 联系方式（必填）
            TextView phoneOwer = (TextView) activity.findViewById(R.id.phone_ower);
            // Required fields use the same emptiness test as the optional ones, but a failure
            // stops the submission with a toast instead of sending an empty value.
            if (phoneOwer.getText() == null || phoneOwer.getText().toString().equals("") || phoneOwer.getText().toString().equals("null")) {
                ToastUtil.show("房主联系方式不能为空！");
                return;
            } else {
                jsonObject.put("fzLxdh", phoneOwer.getText().toString());
            }

            // 企业名称（必填）
            TextView nameQiye = (TextView) activity.findViewById(R.id.name_qiye);
            if (nameQiye.getText() == null || nameQiye.getText().toString().equals("") || nameQiye.getText().toString().equals("null")) {
                ToastUtil.show("企业名不能为空！");
                return;
            }
            jsonObject.put("dwmc", nameQiye.getText().toString());

            // 实际名称（必填）
            TextView nameShiji = (TextView) activity.findViewById(R.id.name_shiji);
            if (nameShiji.getText() == null || nameShiji.getText().toString().equals("") || nameShiji.getText().toString().equals("null")) {
                ToastUtil.show("实际名称不能为空！");
                return;
            } else {
                jsonObject.put("sjmc", nameShiji.getText().toString());
            }

            // 联系人（可选）
            TextView nameLxr = (TextView) activity.findViewById(R.id.name_lxr);
            if (nameLxr.getText() == null || nameLxr.getText().toString().equals("") || nameLxr.getText().toString().equals("null")) {
                jsonObject.put("lxr", "");
            } else {
                jsonObject.put("lxr", nameLxr.getText().toString());
            }

            // 联系电话（可选）
            TextView phoneQiye = (TextView) activity.findViewById(R.id.phone_qiye);
            if (phoneQiye.getText() == null || phoneQiye.getText().toString().equals("") || phoneQiye.getText().toString().equals("null")) {
                jsonObject.put("lxdh", "");
            } else {
                jsonObject.put("lxdh", phoneQiye.getText().toString());
            }

            // 实际经营人姓名（必填）
            TextView sjjyrXm = (TextView) activity.findViewById(R.id.sjjyr_xm);
            if (sjjyrXm.getText() == null || sjjyrXm.getText().toString().equals("") || sjjyrXm.getText().toString().equals("null")) {
                ToastUtil.show("负责人姓名不能为空！");
                return;
            }
            jsonObject.put("sjjyrXm", sjjyrXm.getText().toString());

            // 实际经营人电话（必填）
            TextView sjjyrDh = (TextView) activity.findViewById(R.id.sjjyr_dh);
            if (sjjyrDh.getText() == null || sjjyrDh.getText().toString().equals("") || sjjyrDh.getText().toString().equals("null")) {
                ToastUtil.show("负责人电话不能为空！");
                return;
            }
            jsonObject.put("sjjyrDh", sjjyrDh.getText().toString());

            // 营业执照号（可选）
            TextView yyzzh = (TextView) activity.findViewById(R.id.yyzzh);
            if (yyzzh.getText() == null || yyzzh.getText().toString().equals("") || yyzzh.getText().toString().equals("null")) {
                jsonObject.put("yyzzh", "");
            }
            jsonObject.put("yyzzh", yyzzh.getText().toString());

            // 上网电脑台数（可选）
            TextView tgswdnts = (TextView) activity.findViewById(R.id.dnsl_qiye_bz);
            if (tgswdnts.getText() == null || tgswdnts.getText().toString().equals("") || tgswdnts.getText().toString().equals("null")) {
                jsonObject.put("tgswdnts", "");
            } else {
                jsonObject.put("tgswdnts", tgswdnts.getText().toString());
            }

            // 网络维护人姓名（可选）
            TextView wlwhrXm = (TextView) activity.findViewById(R.id.wlwhr_qiye_bz);
            if (wlwhrXm.getText() == null || wlwhrXm.getText().toString().equals("") || wlwhrXm.getText().toString().equals("null")) {
                jsonObject.put("wlxtwhrXm", "");
            } else {
                jsonObject.put("wlxtwhrXm", wlwhrXm.getText().toString());
            }

            // 网络维护人联系电话（可选）
            TextView wlwhrLxdh = (TextView) activity.findViewById(R.id.wlwhrdh_qiye_bz);
            if (wlwhrLxdh.getText() == null || wlwhrLxdh.getText().toString().equals("") || wlwhrLxdh.getText().toString().equals("null")) {
                jsonObject.put("wlxtwhrLxdh", "");
            } else {
                jsonObject.put("wlxtwhrLxdh", wlwhrLxdh.getText().toString());
            }

            // 经营范围（可选）
            TextView jyfwzy = (TextView) activity.findViewById(R.id.fanwei_qiye_bz);
            if (jyfwzy.getText() == null || jyfwzy.getText().toString().equals("") || jyfwzy.getText().toString().equals("null")) {
                jsonObject.put("jyfwzy", "");
            } else {
                jsonObject.put("jyfwzy", jyfwzy.getText().toString());
            }

            // 管理级别（必填）
            TextView glz = (TextView) activity.findViewById(R.id.guanlijibie);
            // Management level is read from the view's tag, not its text, so it only counts once
            // the tag has been set; visible text alone does not satisfy the check.
            if (glz.getTag() == null || glz.getTag().toString().equals("") || glz.getTag().toString().equals("null")) {
                ToastUtil.show("管理级别不能为空！");
                return;
            }
            jsonObject.put("dwgljb", glz.getTag().toString());

            // 详细地址（必填）
            TextView dzxxz = (TextView) activity.findViewById(R.id.address_qiye);
            // The address needs both text and a tag: the text is sent as dwdzQhnxxdz and the tag
            // as dwdzDzbm, and text without a tag is rejected with the not-recorded message.
            if (dzxxz.getText() == null || dzxxz.getText().toString().equals("") || dzxxz.getText().toString().equals("null")) {
                ToastUtil.show("详细地址不能为空！");
                return;
            } else {
                if (dzxxz.getTag() == null || dzxxz.getTag().toString().equals("") || dzxxz.getTag().toString().equals("null")) {
                    ToastUtil.show("该地址未收录请仔细核对！");
                    return;
                }
                jsonObject.put("dwdzQhnxxdz", dzxxz.getText().toString());
                jsonObject.put("dwdzDzbm", dzxxz.getTag().toString());
            }

            // 所属派出所（必填）
            TextView sspcsz = (TextView) activity.findViewById(R.id.sspcs);
            // Police station and responsibility area follow the management-level rule: the tag is
            // both the value checked and the value sent.
            if (sspcsz.getTag() == null || sspcsz.getTag().toString().equals("") || sspcsz.getTag().toString().equals("null")) {
                ToastUtil.show("所属派出所不能为空！");
                return;
            }
            jsonObject.put("sspcs", sspcsz.getTag().toString());

            // 所属责任区（必填）
            TextView sszrqz = (TextView) activity.findViewById(R.id.sszrq);
            if (sszrqz.getTag() == null || sszrqz.getTag().toString().equals("") || sszrqz.getTag().toString().equals("null")) {
                ToastUtil.show("所属责任区不能为空！");
                return;
            }
            jsonObject.put("sszrq", sszrqz.getTag().toString());

            // 责任民警（必填）
            TextView sqzrmjz = (TextView) activity.findViewById(R.id.sqzrmj);
            // The responsible officer, unlike the tag-based fields around it, is taken from the
            // visible text.
            if (sqzrmjz.getText() == null || sqzrmjz.getText().toString().equals("") || sqzrmjz.getText().toString().equals("null")) {
                ToastUtil.show("责任民警不能为空！");
                return;
            }
            jsonObject.put("sqzrmj", sqzrmjz.getText().toString());

            // 民警联系电话（可选）
            TextView mjlxdh = (TextView) activity.findViewById(R.id.mjlxdh);
            if (mjlxdh.getText() == null || mjlxdh.getText().toString().equals("") || mjlxdh.getText().toString().equals("null")) {
                jsonObject.put("mjlxdh", "");
            }
            jsonObject.put("mjlxdh", mjlxdh.getText().toString());

            // 是否九小场所（必填）
            TextView isNine = (TextView) activity.findViewById(R.id.changsuo_nine);
            // The yes/no choice must have a tag; the tag is what is sent as sfjxcs, while the
            // visible text decides whether the extra block below is checked.
            if (isNine.getTag() == null || isNine.getTag().toString().equals("") || isNine.getTag().toString().equals("null")) {
                ToastUtil.show("请选择是否");
                return;
            }

            // Only the exact text 是 counts as yes; any other text skips the whole block, so none
            // of its keys are added.
            boolean shi = isNine.getText().toString().equals("是");
            if (shi) {
                // 九小分类（必填）
                if (activity.fenleiNineView.getText() == null || activity.fenleiNineView.getText().toString().equals("") || activity.fenleiNineView.getText().toString().equals("null")) {
                    ToastUtil.show("请选择九小场所分类");
                    return;
                }
                jsonObject.put("jxcsfl", activity.fenleiNineView.getTag().toString());

                // 消防责任人姓名（可选）
                if (activity.xiaofangrenView.getText() != null && !activity.xiaofangrenView.getText().toString().equals("") && !activity.xiaofangrenView.getText().toString().equals("null")) {
                    jsonObject.put("xfaqzrrXm", activity.xiaofangrenView.getText().toString());
                }

                // 消防责任人身份证号（可选）
                if (activity.cardXfrView.getText() != null && !activity.cardXfrView.getText().toString().equals("") && !activity.cardXfrView.getText().toString().equals("null")) {
                    // Same rule as the owner ID: exactly 18 characters first, then an empty
                    // validate result to be accepted.
                    if (activity.cardXfrView.getText().toString().length() != 18) {
                        ToastUtil.show("请输入18位消防责任人身份证号！");
                        return;
                    } else if (!IdCardUtil.validate(activity.cardXfrView.getText().toString()).equals("")) {
                        ToastUtil.show(IdCardUtil.validate(activity.cardXfrView.getText().toString()));
                        return;
                    }
                    jsonObject.put("xfaqzrrGmsfhm", activity.cardXfrView.getText().toString());
                }

                // 消防责任人联系电话（可选）
                if (activity.phoneXfrView.getText() != null && !activity.phoneXfrView.getText().toString().equals("") && !activity.phoneXfrView.getText().toString().equals("null")) {
                    jsonObject.put("xfaqzrrLxdh", activity.phoneXfrView.getText().toString());
                }

                // 消防责任人联系电话（重复检查）
                if (activity.phoneXfrView.getText() != null && !activity.phoneXfrView.getText().toString().equals("") && !activity.phoneXfrView.getText().toString().equals("null")) {
                    jsonObject.put("xfaqzrrLxdh", activity.phoneXfrView.getText().toString());
                }
            }
            // sfjxcs is added after the block, so it is sent for both the yes and the no answer.
            jsonObject.put("sfjxcs", isNine.getTag().toString());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show("填写信息有误，请检查后重试！");
            return;
        }

        // 编码并设置参数
        try {
            // The JSON text is URL-encoded first and that result is then encoded by ParamEncoder;
            // UTF-8 is a charset every Java platform supports, so the catch only satisfies the
            // checked exception.
            params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(jsonObject.toString(), "utf-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // userId is the stored logincode preference, read at send time.
        params.put("userId", MyApp.getPreference("logincode"));
        params.put("dwDl", "3");

        // 调用保存方法
        activity.saveDwxx(params);
    }
}
