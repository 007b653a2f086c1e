package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.DateUtil;
import com.branenex.basicmanageandcontrol.common.util.IdCardUtil;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

/**
 * Copies the form into formBean and saves it. Only the ID number is required; other empty fields
 * become "".
 */
class SaveClickListener implements View.OnClickListener {
    final ZqmqjcryActivity activity;

    SaveClickListener(ZqmqjcryActivity zqmqjcryActivity) {
        this.activity = zqmqjcryActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            TextView textView1 = (TextView) activity.findViewById(R.id.mqjcryxm);
            // The literal text "null" is treated like blank input here and in the fields below.
            if (textView1.getText() != null && !textView1.getText().toString().equals("") && !textView1.getText().toString().equals("null")) {
                activity.formBean.setZqmqjcryxm(textView1.getText().toString());
            } else {
                activity.formBean.setZqmqjcryxm("");
            }
            TextView textView2 = (TextView) activity.findViewById(R.id.xb);
            if (textView2.getTag() != null && !textView2.getTag().toString().equals("") && !textView2.getTag().toString().equals("null")) {
                activity.formBean.setXb(textView2.getTag().toString());
            } else {
                activity.formBean.setXb("");
            }
            TextView textView3 = (TextView) activity.findViewById(R.id.sfzhm);
            // A missing ID number returns before saveBean, so nothing is saved.
            if (textView3.getText() == null || textView3.getText().toString().equals("") || textView3.getText().toString().equals("null")) {
                ToastUtil.showToast("请输入身份证号！");
                return;
            } else {
                // Length is checked first, so checkIdCard only sees 18-character input. A
                // non-empty result from it is the message shown.
                if (textView3.getText().toString().length() != 18) {
                    ToastUtil.showToast("请输入18位身份证号！");
                    return;
                }
                if (!IdCardUtil.checkIdCard(textView3.getText().toString()).equals("")) {
                    ToastUtil.showToast(IdCardUtil.checkIdCard(textView3.getText().toString()));
                    return;
                }
                activity.formBean.setSfzh(textView3.getText().toString());
            }
            TextView textView4 = (TextView) activity.findViewById(R.id.jcdd);
            if (textView4.getText() != null && !textView4.getText().toString().equals("") && !textView4.getText().toString().equals("null")) {
                activity.formBean.setJcdd(textView4.getText().toString());
            } else {
                activity.formBean.setJcdd("");
            }
            TextView textView5 = (TextView) activity.findViewById(R.id.qtxxxx);
            if (textView5.getText() != null && !textView5.getText().toString().equals("") && !textView5.getText().toString().equals("null")) {
                activity.formBean.setQtxxxx(textView5.getText().toString());
            } else {
                activity.formBean.setQtxxxx("");
            }
            TextView textView6 = (TextView) activity.findViewById(R.id.yqzblgx);
            if (textView6.getTag() != null && !textView6.getTag().toString().equals("") && !textView6.getTag().toString().equals("null")) {
                activity.formBean.setYqzblgx(textView6.getTag().toString());
            } else {
                activity.formBean.setYqzblgx("");
            }
            TextView textView7 = (TextView) activity.findViewById(R.id.yqzbljcrq);
            if (textView7.getText() != null && !textView7.getText().toString().equals("") && !textView7.getText().toString().equals("null")) {
                // With no date entered, yqzbljcrq keeps whatever formBean already held.
                activity.formBean.setYqzbljcrq(DateUtil.parseToMillis(textView7.getText().toString(), "yyyy-MM-dd"));
            }
            TextView textView8 = (TextView) activity.findViewById(R.id.address);
            if (textView8.getText() != null && !textView8.getText().toString().equals("") && !textView8.getText().toString().equals("null")) {
                // Shown address text must come with the code in its tag. A null tag throws, is
                // caught below, and nothing is saved.
                activity.formBean.setSjzzbm(textView8.getTag().toString());
                activity.formBean.setSjzzmc(textView8.getText().toString());
            }

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        activity.formBean.setGlzj(activity.id);
        activity.saveBean(activity.formBean);
    }
}
