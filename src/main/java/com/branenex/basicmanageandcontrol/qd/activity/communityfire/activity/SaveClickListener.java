/*
 * Copies the ZqmqjcryActivity form into its formBean and hands the bean to saveBean. Each field is
 * read by view id, and text or a tag that is null, empty or the literal "null" is saved as an
 * empty string. The ID number is the only field checked explicitly: it must be present, 18
 * characters long and pass IdCardUtil.checkIdCard. Any early return or exception skips saveBean,
 * but setters already called keep their values in formBean.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.DateUtil;
import com.branenex.basicmanageandcontrol.common.util.IdCardUtil;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class SaveClickListener implements View.OnClickListener {
    final ZqmqjcryActivity activity;

    SaveClickListener(ZqmqjcryActivity zqmqjcryActivity) {
        this.activity = zqmqjcryActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            TextView mqjcryxmView = (TextView) activity.findViewById(R.id.mqjcryxm);
            if (mqjcryxmView.getText() != null && !mqjcryxmView.getText().toString().equals("") && !mqjcryxmView.getText().toString().equals("null")) {
                activity.formBean.setZqmqjcryxm(mqjcryxmView.getText().toString());
            } else {
                activity.formBean.setZqmqjcryxm("");
            }
            TextView xbView = (TextView) activity.findViewById(R.id.xb);
            // This field is saved from the view's tag, which IdCardTextWatcher2 sets to 1 or 2,
            // not from the displayed text.
            if (xbView.getTag() != null && !xbView.getTag().toString().equals("") && !xbView.getTag().toString().equals("null")) {
                activity.formBean.setXb(xbView.getTag().toString());
            } else {
                activity.formBean.setXb("");
            }
            TextView sfzhmView = (TextView) activity.findViewById(R.id.sfzhm);
            // A missing ID shows a toast and returns before saveBean.
            if (sfzhmView.getText() == null || sfzhmView.getText().toString().equals("") || sfzhmView.getText().toString().equals("null")) {
                ToastUtil.showToast("请输入身份证号！");
                return;
            } else {
                if (sfzhmView.getText().toString().length() != 18) {
                    ToastUtil.showToast("请输入18位身份证号！");
                    return;
                }
                // Any non-empty result from checkIdCard counts as an error and becomes the toast
                // text.
                if (!IdCardUtil.checkIdCard(sfzhmView.getText().toString()).equals("")) {
                    ToastUtil.showToast(IdCardUtil.checkIdCard(sfzhmView.getText().toString()));
                    return;
                }
                activity.formBean.setSfzh(sfzhmView.getText().toString());
            }
            TextView jcddView = (TextView) activity.findViewById(R.id.jcdd);
            if (jcddView.getText() != null && !jcddView.getText().toString().equals("") && !jcddView.getText().toString().equals("null")) {
                activity.formBean.setJcdd(jcddView.getText().toString());
            } else {
                activity.formBean.setJcdd("");
            }
            TextView qtxxxxView = (TextView) activity.findViewById(R.id.qtxxxx);
            if (qtxxxxView.getText() != null && !qtxxxxView.getText().toString().equals("") && !qtxxxxView.getText().toString().equals("null")) {
                activity.formBean.setQtxxxx(qtxxxxView.getText().toString());
            } else {
                activity.formBean.setQtxxxx("");
            }
            TextView yqzblgxView = (TextView) activity.findViewById(R.id.yqzblgx);
            // As with xb, the tag's string form is saved, not the displayed text.
            if (yqzblgxView.getTag() != null && !yqzblgxView.getTag().toString().equals("") && !yqzblgxView.getTag().toString().equals("null")) {
                activity.formBean.setYqzblgx(yqzblgxView.getTag().toString());
            } else {
                activity.formBean.setYqzblgx("");
            }
            TextView yqzbljcrqView = (TextView) activity.findViewById(R.id.yqzbljcrq);
            if (yqzbljcrqView.getText() != null && !yqzbljcrqView.getText().toString().equals("") && !yqzbljcrqView.getText().toString().equals("null")) {
                // An empty date calls no setter, so formBean keeps whatever value it already had;
                // if parseToMillis throws, the catch below ends the save.
                activity.formBean.setYqzbljcrq(DateUtil.parseToMillis(yqzbljcrqView.getText().toString(), "yyyy-MM-dd"));
            }
            TextView addressView = (TextView) activity.findViewById(R.id.address);
            if (addressView.getText() != null && !addressView.getText().toString().equals("") && !addressView.getText().toString().equals("null")) {
                // Shown address text must come with the code in its tag. A null tag throws, is
                // caught below, and nothing is saved.
                activity.formBean.setSjzzbm(addressView.getTag().toString());
                activity.formBean.setSjzzmc(addressView.getText().toString());
            }

        } catch (Exception e) {
            // The exception is only logged, with no message to the user, and saveBean is skipped.
            e.printStackTrace();
            return;
        }
        // Runs only after every field above was read without a return or an exception.
        activity.formBean.setGlzj(activity.id);
        activity.saveBean(activity.formBean);
    }
}
