package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.IdCardUtil;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

/**
 * Copies the form views into formBean, checks the ID number, then calls saveForm.
 */
class TxrySaveClickListener implements OnClickListener {
    final TxryActivity txryActivity;

    TxrySaveClickListener(TxryActivity txryActivity) {
        this.txryActivity = txryActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            TextView textView = (TextView) this.txryActivity.findViewById(R.id.txryxm);
            // Null, empty, or the literal text "null" are all stored as an empty string. The
            // optional fields below use the same rule.
            if (textView.getText() == null || textView.getText().toString().equals("") || textView.getText().toString().equals("null")) {
                this.txryActivity.formBean.setTxryxm("");
            } else {
                this.txryActivity.formBean.setTxryxm(textView.getText().toString());
            }
            TextView textView2 = (TextView) this.txryActivity.findViewById(R.id.xb);
            // Gender is taken from the tag set by IdCardTextWatcher, not from the displayed text.
            if (textView2.getTag() == null || textView2.getTag().toString().equals("") || textView2.getTag().toString().equals("null")) {
                this.txryActivity.formBean.setXb("");
            } else {
                this.txryActivity.formBean.setXb(textView2.getTag().toString());
            }
            TextView textView3 = (TextView) this.txryActivity.findViewById(R.id.sfzhm);
            // The ID number is the only required field. Each failed check returns before saveForm
            // is reached.
            if (textView3.getText() == null || textView3.getText().toString().equals("") || textView3.getText().toString().equals("null")) {
                ToastUtil.showToast("请输入身份证号！");
                return;
            }
            // An empty check result means the ID number is valid; otherwise it is the error message
            if (textView3.getText().toString().length() != 18) {
                ToastUtil.showToast("请输入18位身份证号！");
                return;
            } else if (IdCardUtil.checkIdCard(textView3.getText().toString()).equals("")) {
                this.txryActivity.formBean.setSfzh(textView3.getText().toString());
            } else {
                ToastUtil.showToast(IdCardUtil.checkIdCard(textView3.getText().toString()));
                return;
            }
            textView3 = (TextView) this.txryActivity.findViewById(R.id.nl);
            if (textView3.getText() == null || textView3.getText().toString().equals("") || textView3.getText().toString().equals("null")) {
                this.txryActivity.formBean.setNl("");
            } else {
                this.txryActivity.formBean.setNl(textView3.getText().toString());
            }
            textView3 = (TextView) this.txryActivity.findViewById(R.id.lxfs);
            if (textView3.getText() == null || textView3.getText().toString().equals("") || textView3.getText().toString().equals("null")) {
                this.txryActivity.formBean.setLxfs("");
            } else {
                this.txryActivity.formBean.setLxfs(textView3.getText().toString());
            }
            textView3 = (TextView) this.txryActivity.findViewById(R.id.address);
            // The address is written only when its text is present. The code comes from the view's
            // tag and the name from its text.
            if (!(textView3.getText() == null || textView3.getText().toString().equals("") || textView3.getText().toString().equals("null"))) {
                this.txryActivity.formBean.setSjzzbm(textView3.getTag().toString());
                this.txryActivity.formBean.setSjzzmc(textView3.getText().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // These lines run only when the form was read without an exception. For type "bg" the
        // existing detail id is reused, so the record is updated in place.
        this.txryActivity.formBean.setGlzj(this.txryActivity.id);
        if (this.txryActivity.type.equals("bg")) {
            this.txryActivity.formBean.setId(this.txryActivity.detailBean.getId());
        }
        this.txryActivity.saveForm(this.txryActivity.formBean);
    }
}
