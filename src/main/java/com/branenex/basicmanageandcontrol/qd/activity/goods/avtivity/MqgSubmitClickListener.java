/*
 * Validates the register form and copies it into the activity's mqgBean, then saves it.
 * Coordinates come from AppConfig; the other values are read in order from the address, mqgbh,
 * mqgsl, mqgly, xhrjgs and task views. The address tag, mqgbh text and xhrjgs text are required: a
 * blank or "null" value toasts a prompt and stops. mqgsl, mqgly and the task tag fall back to "".
 * saveDetail is called only when every required check passes.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class MqgSubmitClickListener implements View.OnClickListener {
    final RegisterMqgActivity registerMqgActivity;

    MqgSubmitClickListener(RegisterMqgActivity registerMqgActivity) {
        this.registerMqgActivity = registerMqgActivity;
    }

    @Override
    public void onClick(View v) {
        // Coordinates are written before any check, so they reach mqgBean even when a later check
        // fails and nothing is saved.
        registerMqgActivity.mqgBean.setXzb(AppConfig.xCoordinate);
        registerMqgActivity.mqgBean.setYzb(AppConfig.yCoordinate);
        TextView address = (TextView) registerMqgActivity
                .findViewById(R.id.address);
        // The address code is held in the view's tag and its display name in the text. A tag that
        // is null, empty, or the literal string "null" counts as no address.
        if (address.getTag() == null || address.getTag().toString().equals("")
                || address.getTag().toString().equals("null"))
            ToastUtil.showToast("请选择地址！");
        else {
            // Each setter runs as its check passes. So a later failed check leaves mqgBean partly
            // updated, for example with dzbm and dzmc set but mqgbh unchanged.
            registerMqgActivity.mqgBean.setDzbm(address.getTag().toString());
            registerMqgActivity.mqgBean.setDzmc(address.getText()
                    .toString());
            TextView mqgbh = (TextView) registerMqgActivity
                    .findViewById(R.id.mqgbh);
            if (mqgbh.getText() == null || mqgbh.getText().toString().equals("")
                    || mqgbh.getText().toString().equals("null"))
                ToastUtil.showToast("请输入煤气罐编号！");
            else {
                registerMqgActivity.mqgBean.setMqgbh(mqgbh.getText()
                        .toString());
                TextView mqgsl = (TextView) registerMqgActivity
                        .findViewById(R.id.mqgsl);
                // This field is optional: blank or "null" text stores "" instead of blocking the
                // save.
                if (mqgsl.getText() == null
                        || mqgsl.getText().toString().equals("")
                        || mqgsl.getText().toString().equals("null"))
                    registerMqgActivity.mqgBean.setMqgsl("");
                else
                    registerMqgActivity.mqgBean.setMqgsl(mqgsl.getText()
                            .toString());
                TextView mqgly = (TextView) registerMqgActivity
                        .findViewById(R.id.mqgly);
                // Same optional rule as mqgsl: blank or "null" text stores "".
                if (mqgly.getText() == null
                        || mqgly.getText().toString().equals("")
                        || mqgly.getText().toString().equals("null"))
                    registerMqgActivity.mqgBean.setMqgly("");
                else
                    registerMqgActivity.mqgBean.setMqgly(mqgly.getText()
                            .toString());
                TextView xhrjgs = (TextView) registerMqgActivity
                        .findViewById(R.id.xhrjgs);// 型号容积概述
                if (xhrjgs.getText() == null
                        || xhrjgs.getText().toString().equals("")
                        || xhrjgs.getText().toString().equals("null"))
                    ToastUtil.showToast("请输入型号容积概述！");
                else {
                    registerMqgActivity.mqgBean.setXhrjgs(xhrjgs.getText()
                            .toString());
                    TextView ssrw = (TextView) registerMqgActivity
                            .findViewById(R.id.task);
                    // The task number comes from the task view's tag, not its text; without a
                    // usable tag, ssrwbh becomes "".
                    if (ssrw.getTag() != null
                            && !ssrw.getTag().toString().equals("")
                            && !ssrw.getTag().toString().equals("null"))
                        registerMqgActivity.mqgBean.setSsrwbh(ssrw.getTag()
                                .toString());
                    else
                        registerMqgActivity.mqgBean.setSsrwbh("");
                    // Reached only after address, mqgbh and xhrjgs have all passed their checks.
                    registerMqgActivity.saveDetail(registerMqgActivity.mqgBean);
                }
            }
        }
    }
}
