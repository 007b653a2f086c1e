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

    /**
     * Checks the fields required for the user type in extraText, then submits them. Fields are
     * checked in screen order. The first empty one shows its toast and returns, so nothing is sent
     * until all of them pass.
     */
    @Override
    public void onClick(View view) {
        RequestParams requestparams = new RequestParams();
        TextView textview = (TextView) activity.findViewById(R.id.cardid);
        try {
            // extraText must be non-null here. Every branch sends the type code as yhlx. A code
            // that matches no branch sends only action and logincode.
            if (activity.extraText.equals("02")) { //完善企业信息
                requestparams.put("yhlx", activity.extraText);
                TextView textview2 = (TextView) activity.findViewById(R.id.gsname);
                // Text that is null, empty or the literal "null" counts as missing. Every field
                // below uses the same rule.
                if (textview2.getText() == null || textview2.getText().toString().equals("") || textview2.getText().toString().equals("null")) {
                    ToastUtil.showToast("公司名称不能为空！");
                    return;
                }
                // Typed names are URL-encoded as utf-8. The picker fields below send the view's
                // tag as it is, not its text.
                requestparams.put("dwmc", URLEncoder.encode(textview2.getText().toString(), "utf-8"));

                TextView textview3 = (TextView) activity.findViewById(R.id.sjname);
                if (textview3.getText() == null || textview3.getText().toString().equals("") || textview3.getText().toString().equals("null")) {
                    ToastUtil.showToast("实际名称不能为空！");
                    return;
                }
                requestparams.put("dwsjmc", URLEncoder.encode(textview3.getText().toString(), "utf-8"));

                TextView textview4 = (TextView) activity.findViewById(R.id.qiyexz);
                // Picker fields are checked by tag, not by text, so a label shown without a tag
                // still fails.
                if (textview4.getTag() == null || textview4.getTag().toString().equals("") || textview4.getTag().toString().equals("null")) {
                    ToastUtil.showToast("企业类型不能为空！");
                    return;
                }
                requestparams.put("dwlx", textview4.getTag().toString());
                TextView textview5 = (TextView) activity.findViewById(R.id.xian);
                if (textview5.getTag() == null || textview5.getTag().toString().equals("") || textview5.getTag().toString().equals("null")) {
                    ToastUtil.showToast("所属县区不能为空！");
                    return;
                }
                requestparams.put("ssxq", textview5.getTag().toString());
                TextView textview6 = (TextView) activity.findViewById(R.id.xuanze);
                // The address is checked by its tag but sends two values: the encoded display text
                // as jzdzQhnxxdz and the raw tag object as jzdzDzbm.
                if (textview6.getTag() == null || textview6.getTag().toString().equals("") || textview6.getTag().toString().equals("null")) {
                    ToastUtil.showToast("单位地址不能为空！");
                    return;
                }
                requestparams.put("jzdzQhnxxdz", URLEncoder.encode(textview6.getText().toString(), "utf-8"));
                requestparams.put("jzdzDzbm", textview6.getTag());

            } else if (activity.extraText.equals("04")) { //完善民警信息
                // This type needs mjjh, ssxq, sspcs and sszrq, checked in that order.
                requestparams.put("yhlx", activity.extraText);
                TextView textview7 = (TextView) activity.findViewById(R.id.jinghao);
                if (textview7.getText() == null || textview7.getText().toString().equals("") || textview7.getText().toString().equals("null")) {
                    ToastUtil.showToast("警号不能为空！");
                    return;
                }
                requestparams.put("mjjh", URLEncoder.encode(textview7.getText().toString(), "utf-8"));

                TextView textview10 = (TextView) activity.findViewById(R.id.xian);
                if (textview10.getTag() == null || textview10.getTag().toString().equals("") || textview10.getTag().toString().equals("null")) {
                    ToastUtil.showToast("所属县区不能为空！");
                    return;
                }
                requestparams.put("ssxq", textview10.getTag().toString());

                TextView textview8 = (TextView) activity.findViewById(R.id.jiedao);
                if (textview8.getTag() == null || textview8.getTag().toString().equals("") || textview8.getTag().toString().equals("null")) {
                    ToastUtil.showToast("所属派出所不能为空！");
                    return;
                }
                requestparams.put("sspcs", textview8.getTag().toString());

                TextView textview9 = (TextView) activity.findViewById(R.id.zerenqu);
                if (textview9.getTag() == null || textview9.getTag().toString().equals("") || textview9.getTag().toString().equals("null")) {
                    ToastUtil.showToast("所属责任区不能为空！");
                    return;
                }
                requestparams.put("sszrq", textview9.getTag().toString());
            } else if (activity.extraText.equals("01")) {
                // Type 01 needs ssxq, sspcs and sszrq, and has no typed field.
                requestparams.put("yhlx", activity.extraText);
                TextView textview11 = (TextView) activity.findViewById(R.id.xian);
                if (textview11.getTag() == null || textview11.getTag().toString().equals("") || textview11.getTag().toString().equals("null")) {
                    ToastUtil.showToast("所属县区不能为空！");
                    return;
                }
                requestparams.put("ssxq", textview11.getTag().toString());

                TextView textview12 = (TextView) activity.findViewById(R.id.jiedao);
                if (textview12.getTag() == null || textview12.getTag().toString().equals("") || textview12.getTag().toString().equals("null")) {
                    ToastUtil.showToast("所属派出所不能为空！");
                    return;
                }
                requestparams.put("sspcs", textview12.getTag().toString());

                TextView textview13 = (TextView) activity.findViewById(R.id.zerenqu);
                if (textview13.getTag() == null || textview13.getTag().toString().equals("") || textview13.getTag().toString().equals("null")) {
                    ToastUtil.showToast("所属责任区不能为空！");
                    return;
                }
                requestparams.put("sszrq", textview13.getTag().toString());
            } else if (activity.extraText.equals("03")) {
                // Type 03 needs only ssxq here.
                requestparams.put("yhlx", activity.extraText);
                TextView textview13 = (TextView) activity.findViewById(R.id.xian);
                if (textview13.getTag() == null || textview13.getTag().toString().equals("") || textview13.getTag().toString().equals("null")) {
                    ToastUtil.showToast("所属县区不能为空！");
                    return;
                }
                requestparams.put("ssxq", textview13.getTag().toString());

            }
        } catch (UnsupportedEncodingException unsupportedencodingexception) {
            // utf-8 is always supported, so this is not expected to run. If it did, the fields
            // already put would still be submitted below.
            unsupportedencodingexception.printStackTrace();
        }
        // These two are added for every type, after the type fields.
        requestparams.put("action", "improveRegInfo");
        requestparams.put("logincode", activity.loginCode);
        activity.submitUserInfo(requestparams);
    }
}
