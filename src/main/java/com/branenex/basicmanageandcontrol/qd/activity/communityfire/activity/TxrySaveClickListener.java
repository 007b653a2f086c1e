/*
 * Collects TxryActivity's form into formBean on the save click and submits it through saveForm.
 * Fields are read in order: name, gender tag, ID number, nl, lxfs, then address. The ID number is
 * required and validated, and any failure there returns before later fields are read and before
 * saving. Empty fields, and fields whose text is the literal "null", are stored as empty strings,
 * except the address, which is only written when present.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.IdCardUtil;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class TxrySaveClickListener implements OnClickListener {
    final TxryActivity txryActivity;

    TxrySaveClickListener(TxryActivity txryActivity) {
        this.txryActivity = txryActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            TextView textView = (TextView) this.txryActivity.findViewById(R.id.txryxm);
            if (textView.getText() == null || textView.getText().toString().equals("") || textView.getText().toString().equals("null")) {
                this.txryActivity.formBean.setTxryxm("");
            } else {
                this.txryActivity.formBean.setTxryxm(textView.getText().toString());
            }
            TextView xbView = (TextView) this.txryActivity.findViewById(R.id.xb);
            // The gender value comes from the tag that IdCardTextWatcher sets ("1" or "2"), not
            // from the shown text. With no tag it is stored as empty.
            if (xbView.getTag() == null || xbView.getTag().toString().equals("") || xbView.getTag().toString().equals("null")) {
                this.txryActivity.formBean.setXb("");
            } else {
                this.txryActivity.formBean.setXb(xbView.getTag().toString());
            }
            TextView fieldView = (TextView) this.txryActivity.findViewById(R.id.sfzhm);
            // A missing ID number stops the save with a toast. The name and gender have already
            // been written to formBean by then.
            if (fieldView.getText() == null || fieldView.getText().toString().equals("") || fieldView.getText().toString().equals("null")) {
                ToastUtil.showToast("请输入身份证号！");
                return;
            }
            // An empty check result means the ID number is valid; otherwise it is the error message
            if (fieldView.getText().toString().length() != 18) {
                ToastUtil.showToast("请输入18位身份证号！");
                return;
            } else if (IdCardUtil.checkIdCard(fieldView.getText().toString()).equals("")) {
                this.txryActivity.formBean.setSfzh(fieldView.getText().toString());
            } else {
                ToastUtil.showToast(IdCardUtil.checkIdCard(fieldView.getText().toString()));
                return;
            }
            fieldView = (TextView) this.txryActivity.findViewById(R.id.nl);
            if (fieldView.getText() == null || fieldView.getText().toString().equals("") || fieldView.getText().toString().equals("null")) {
                this.txryActivity.formBean.setNl("");
            } else {
                this.txryActivity.formBean.setNl(fieldView.getText().toString());
            }
            fieldView = (TextView) this.txryActivity.findViewById(R.id.lxfs);
            if (fieldView.getText() == null || fieldView.getText().toString().equals("") || fieldView.getText().toString().equals("null")) {
                this.txryActivity.formBean.setLxfs("");
            } else {
                this.txryActivity.formBean.setLxfs(fieldView.getText().toString());
            }
            fieldView = (TextView) this.txryActivity.findViewById(R.id.address);
            // An empty address leaves sjzzbm and sjzzmc as they were in formBean. With text
            // present, the tag goes to sjzzbm and the text to sjzzmc. A null tag throws here,
            // which the catch below turns into no save.
            if (!(fieldView.getText() == null || fieldView.getText().toString().equals("") || fieldView.getText().toString().equals("null"))) {
                this.txryActivity.formBean.setSjzzbm(fieldView.getTag().toString());
                this.txryActivity.formBean.setSjzzmc(fieldView.getText().toString());
            }
        } catch (Exception e) {
            // Any exception while reading the views ends the click after printing the trace, with
            // no toast and no save.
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
