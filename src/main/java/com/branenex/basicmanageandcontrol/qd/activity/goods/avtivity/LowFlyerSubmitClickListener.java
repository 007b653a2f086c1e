/*
 * Validates the low-flyer form and copies its fields into the activity's bean, then calls
 * saveDetail. Views are read one at a time in a fixed order. Address and wplx are required and
 * come from the view tags. The ID number is optional but must pass length and IdCardUtil checks
 * when given. Other text fields turn blank input into "". A failed check shows a toast and returns
 * without saving, but setters already called on bean stay applied.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.IdCardUtil;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class LowFlyerSubmitClickListener implements View.OnClickListener {
    final RegisterLowFlyerActivity activity;

    LowFlyerSubmitClickListener(RegisterLowFlyerActivity registerLowFlyerActivity) {
        this.activity = registerLowFlyerActivity;
    }

    @Override
    public void onClick(View view) {
        TextView textView = (TextView) this.activity.findViewById(R.id.address);
        // A tag that is null, empty or the string "null" counts as no address chosen. Otherwise
        // the tag supplies dzbm and the visible text supplies dzmc.
        if (textView.getTag() == null || textView.getTag().toString().equals("") || textView.getTag().toString().equals("null")) {
            ToastUtil.showToast("请选择地址！");
            return;
        }
        this.activity.bean.setDzbm(textView.getTag().toString());
        this.activity.bean.setDzmc(textView.getText().toString());
        textView = (TextView) this.activity.findViewById(R.id.shenfenzheng);
        // A blank ID number is allowed and stored as "".
        if (textView.getText() == null || textView.getText().toString().equals("") || textView.getText().toString().equals("null")) {
            this.activity.bean.setSyrsfhm("");
        } else if (textView.getText().toString().length() != 18) {
            ToastUtil.showToast("请输入18位身份证号！");
            textView.requestFocus();
            return;
        } else if (IdCardUtil.validate(textView.getText().toString()).equals("")) {
            this.activity.bean.setSyrsfhm(textView.getText().toString());
        } else {
            ToastUtil.showToast(IdCardUtil.validate(textView.getText().toString()));
            textView.requestFocus();
            return;
        }
        textView = (TextView) this.activity.findViewById(R.id.name);
        if (textView.getText() == null || textView.getText().toString().equals("") || textView.getText().toString().equals("null")) {
            this.activity.bean.setSyrxm("");
        } else {
            this.activity.bean.setSyrxm(textView.getText().toString());
        }
        textView = (TextView) this.activity.findViewById(R.id.wplx);
        // Like the address, wplx is read from the tag, so a type must have been picked rather than
        // typed.
        if (textView.getTag() == null || textView.getTag().toString().equals("") || textView.getTag().toString().equals("null")) {
            ToastUtil.showToast("物品类型不能为空");
            return;
        }
        this.activity.bean.setWplx(textView.getTag().toString());
        textView = (TextView) this.activity.findViewById(R.id.wpxh);
        if (textView.getText() == null || textView.getText().toString().equals("") || textView.getText().toString().equals("null")) {
            this.activity.bean.setWpxh("");
        } else {
            this.activity.bean.setWpxh(textView.getText().toString());
        }
        textView = (TextView) this.activity.findViewById(R.id.wpsl);
        if (textView.getText() == null || textView.getText().toString().equals("") || textView.getText().toString().equals("null")) {
            this.activity.bean.setWpsl("");
        } else {
            this.activity.bean.setWpsl(textView.getText().toString());
        }
        textView = (TextView) this.activity.findViewById(R.id.lycs);
        if (textView.getText() == null || textView.getText().toString().equals("") || textView.getText().toString().equals("null")) {
            this.activity.bean.setLycs("");
        } else {
            this.activity.bean.setLycs(textView.getText().toString());
        }
        // task is optional: its tag supplies ssrwbh, or "" is stored when none is chosen.
        textView = (TextView) this.activity.findViewById(R.id.task);
        if (textView.getTag() == null || textView.getTag().toString().equals("") || textView.getTag().toString().equals("null")) {
            this.activity.bean.setSsrwbh("");
        } else {
            this.activity.bean.setSsrwbh(textView.getTag().toString());
        }
        // Runs only after every required check has passed, with bean now holding all the form
        // fields.
        this.activity.saveDetail(this.activity.bean);
    }
}
