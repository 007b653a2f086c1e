/*
 * Builds and submits the registration-completion request from the activity's form, with the fields
 * chosen by extraText. For "02", "04", "01" and "03" each branch adds yhlx, then checks its
 * required views in order and stops with a toast at the first empty one, so nothing is sent until
 * every check passes. Free text typed by the user is URL-encoded as UTF-8, while picker choices
 * are sent from each view's tag. All paths that pass validation add action and logincode and hand
 * the params to submitUserInfo.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 新用户完善信息
 */
class SubmitRegInfoClickListener implements View.OnClickListener {
    final WsxxActivity activity;

    SubmitRegInfoClickListener(WsxxActivity wsxxActivity) {
        activity = wsxxActivity;
    }

    @Override
    public void onClick(View view) {
        RequestParams params = new RequestParams();
        TextView cardidView = (TextView) activity.findViewById(R.id.cardid);
        try {
            // extraText must be non-null here, because equals is called on it directly; a null
            // throws NullPointerException before any params are sent.
            if (activity.extraText.equals("02")) { //完善企业信息
                params.put("yhlx", activity.extraText);
                TextView gsnameView = (TextView) activity.findViewById(R.id.gsname);
                // A value is rejected when it is null, empty, or the literal text "null", which
                // covers a view filled from a null value by string concatenation.
                if (gsnameView.getText() == null || gsnameView.getText().toString().equals("") || gsnameView.getText().toString().equals("null")) {
                    ToastUtil.showToast("公司名称不能为空！");
                    return;
                }
                // URL-encoding turns spaces into "+" and non-ASCII characters into percent-encoded
                // UTF-8 bytes, so "A B" is sent as "A+B".
                params.put("dwmc", URLEncoder.encode(gsnameView.getText().toString(), "utf-8"));

                TextView sjnameView = (TextView) activity.findViewById(R.id.sjname);
                if (sjnameView.getText() == null || sjnameView.getText().toString().equals("") || sjnameView.getText().toString().equals("null")) {
                    ToastUtil.showToast("实际名称不能为空！");
                    return;
                }
                params.put("dwsjmc", URLEncoder.encode(sjnameView.getText().toString(), "utf-8"));

                TextView qiyexzView = (TextView) activity.findViewById(R.id.qiyexz);
                // The enterprise type is checked and sent from the view's tag, not its visible
                // text, so a label set without a tag still fails this check.
                if (qiyexzView.getTag() == null || qiyexzView.getTag().toString().equals("") || qiyexzView.getTag().toString().equals("null")) {
                    ToastUtil.showToast("企业类型不能为空！");
                    return;
                }
                params.put("dwlx", qiyexzView.getTag().toString());
                TextView xianView = (TextView) activity.findViewById(R.id.xian);
                if (xianView.getTag() == null || xianView.getTag().toString().equals("") || xianView.getTag().toString().equals("null")) {
                    ToastUtil.showToast("所属县区不能为空！");
                    return;
                }
                params.put("ssxq", xianView.getTag().toString());
                TextView xuanzeView = (TextView) activity.findViewById(R.id.xuanze);
                // Only the tag is checked; the address text sent below may still be empty.
                if (xuanzeView.getTag() == null || xuanzeView.getTag().toString().equals("") || xuanzeView.getTag().toString().equals("null")) {
                    ToastUtil.showToast("单位地址不能为空！");
                    return;
                }
                // The address is sent twice: the encoded visible text as jzdzQhnxxdz and the tag
                // object as jzdzDzbm.
                params.put("jzdzQhnxxdz", URLEncoder.encode(xuanzeView.getText().toString(), "utf-8"));
                params.put("jzdzDzbm", xuanzeView.getTag());

            } else if (activity.extraText.equals("04")) { //完善民警信息
                params.put("yhlx", activity.extraText);
                TextView jinghaoView = (TextView) activity.findViewById(R.id.jinghao);
                if (jinghaoView.getText() == null || jinghaoView.getText().toString().equals("") || jinghaoView.getText().toString().equals("null")) {
                    ToastUtil.showToast("警号不能为空！");
                    return;
                }
                params.put("mjjh", URLEncoder.encode(jinghaoView.getText().toString(), "utf-8"));

                TextView xianView = (TextView) activity.findViewById(R.id.xian);
                if (xianView.getTag() == null || xianView.getTag().toString().equals("") || xianView.getTag().toString().equals("null")) {
                    ToastUtil.showToast("所属县区不能为空！");
                    return;
                }
                params.put("ssxq", xianView.getTag().toString());

                TextView jiedaoView = (TextView) activity.findViewById(R.id.jiedao);
                if (jiedaoView.getTag() == null || jiedaoView.getTag().toString().equals("") || jiedaoView.getTag().toString().equals("null")) {
                    ToastUtil.showToast("所属派出所不能为空！");
                    return;
                }
                params.put("sspcs", jiedaoView.getTag().toString());

                TextView zerenquView = (TextView) activity.findViewById(R.id.zerenqu);
                if (zerenquView.getTag() == null || zerenquView.getTag().toString().equals("") || zerenquView.getTag().toString().equals("null")) {
                    ToastUtil.showToast("所属责任区不能为空！");
                    return;
                }
                params.put("sszrq", zerenquView.getTag().toString());
            } else if (activity.extraText.equals("01")) {
                params.put("yhlx", activity.extraText);
                TextView xianView = (TextView) activity.findViewById(R.id.xian);
                if (xianView.getTag() == null || xianView.getTag().toString().equals("") || xianView.getTag().toString().equals("null")) {
                    ToastUtil.showToast("所属县区不能为空！");
                    return;
                }
                params.put("ssxq", xianView.getTag().toString());

                TextView jiedaoView = (TextView) activity.findViewById(R.id.jiedao);
                if (jiedaoView.getTag() == null || jiedaoView.getTag().toString().equals("") || jiedaoView.getTag().toString().equals("null")) {
                    ToastUtil.showToast("所属派出所不能为空！");
                    return;
                }
                params.put("sspcs", jiedaoView.getTag().toString());

                TextView zerenquView = (TextView) activity.findViewById(R.id.zerenqu);
                if (zerenquView.getTag() == null || zerenquView.getTag().toString().equals("") || zerenquView.getTag().toString().equals("null")) {
                    ToastUtil.showToast("所属责任区不能为空！");
                    return;
                }
                params.put("sszrq", zerenquView.getTag().toString());
            } else if (activity.extraText.equals("03")) {
                params.put("yhlx", activity.extraText);
                TextView xianView = (TextView) activity.findViewById(R.id.xian);
                if (xianView.getTag() == null || xianView.getTag().toString().equals("") || xianView.getTag().toString().equals("null")) {
                    ToastUtil.showToast("所属县区不能为空！");
                    return;
                }
                params.put("ssxq", xianView.getTag().toString());

            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Any extraText other than the four codes reaches this point with just these two fields.
        params.put("action", "improveRegInfo");
        params.put("logincode", activity.loginCode);
        activity.submitUserInfo(params);
    }
}
