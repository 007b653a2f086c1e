/*
 * Copies the fields of TrsyActivity's form into its trsyData bean and hands the bean to saveTrsy.
 * The views are read by id in a fixed order, and each value is written to the bean as soon as it
 * is read. The position field trsywz is the only required one. The address name and code come from
 * the address view's text and tag, and the task number from the task view's tag. Any exception
 * while collecting is printed and cancels the save.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class TrsySaveClickListener implements OnClickListener {
    final TrsyActivity      activity;
    
    TrsySaveClickListener(TrsyActivity objTrsyActivity) {
        this.activity = objTrsyActivity;
    }
    
    /**
     * 保存天然水源
     */
    @Override
    public void onClick(View v) {
        try {
            // Each id must name a TextView in the current layout. A missing view throws
            // NullPointerException, the catch below handles it, and nothing is saved.
            TextView textView = (TextView) this.activity.findViewById(R.id.trsymc);
            // Every field but the required position follows one rule: no text, empty text, or the
            // literal text "null" is stored as an empty string, and anything else is stored as
            // typed. For example, typing null leaves mc empty.
            if (textView.getText() == null || textView.getText().toString().equals("")
                    || textView.getText().toString().equals("null")) {
                this.activity.trsyData.setMc("");
            }
            else {
                this.activity.trsyData.setMc(textView.getText().toString());
            }
            textView = (TextView) this.activity.findViewById(R.id.trsywz);
            if (textView.getText() == null || textView.getText().toString().equals("")
                    || textView.getText().toString().equals("null")) {
                // The bean is written field by field, so returning here leaves mc already updated
                // while later fields keep their old values. The next tap rewrites all of them.
                ToastUtil.show("请输入天然水源位置！");
                return;
            }
            else {
                // The position is stored as typed and is not trimmed. For example, three spaces
                // count as filled and are saved.
                this.activity.trsyData.setWz(textView.getText().toString());
            }
            textView = (TextView) this.activity.findViewById(R.id.trsylx);
            if (textView.getText() == null || textView.getText().toString().equals("")
                    || textView.getText().toString().equals("null")) {
                this.activity.trsyData.setTrsylx("");
            }
            else {
                this.activity.trsyData.setTrsylx(textView.getText().toString());
            }
            textView = (TextView) this.activity.findViewById(R.id.rl);
            if (textView.getText() == null || textView.getText().toString().equals("")
                    || textView.getText().toString().equals("null")) {
                this.activity.trsyData.setRl("");
            }
            else {
                this.activity.trsyData.setRl(textView.getText().toString());
            }
            textView = (TextView) this.activity.findViewById(R.id.ksq);
            if (textView.getText() == null || textView.getText().toString().equals("")
                    || textView.getText().toString().equals("null")) {
                // The view named ksq feeds the setter setYwksq, so view ids and bean fields do not
                // always share a name. Keep each pairing when editing.
                this.activity.trsyData.setYwksq("");
            }
            else {
                this.activity.trsyData.setYwksq(textView.getText().toString());
            }
            textView = (TextView) this.activity.findViewById(R.id.mj);
            if (textView.getText() == null || textView.getText().toString().equals("")
                    || textView.getText().toString().equals("null")) {
                this.activity.trsyData.setMj("");
            }
            else {
                this.activity.trsyData.setMj(textView.getText().toString());
            }
            textView = (TextView) this.activity.findViewById(R.id.sz);
            if (textView.getText() == null || textView.getText().toString().equals("")
                    || textView.getText().toString().equals("null")) {
                this.activity.trsyData.setSz("");
            }
            else {
                this.activity.trsyData.setSz(textView.getText().toString());
            }
            textView = (TextView) this.activity.findViewById(R.id.sjbh);
            if (textView.getText() == null || textView.getText().toString().equals("")
                    || textView.getText().toString().equals("null")) {
                this.activity.trsyData.setSjbh("");
            }
            else {
                this.activity.trsyData.setSjbh(textView.getText().toString());
            }
            textView = (TextView) this.activity.findViewById(R.id.bz);
            if (textView.getText() == null || textView.getText().toString().equals("")
                    || textView.getText().toString().equals("null")) {
                this.activity.trsyData.setBz("");
            }
            else {
                this.activity.trsyData.setBz(textView.getText().toString());
            }
            textView = (TextView) this.activity.findViewById(R.id.address);
            // The address name has no blank or "null" check. Its text is stored as is, so the text
            // "null" is saved as "null" here, unlike in the fields above.
            this.activity.trsyData.setDzmc(textView.getText().toString());
            // A view with no tag gives an empty address code. Any other tag is stored through
            // toString.
            this.activity.trsyData.setDzbm(textView.getTag() == null ? "" : textView.getTag().toString());
            textView = (TextView) this.activity.findViewById(R.id.task);
            // The task number follows the same empty-or-"null" rule, but it is applied to the tag
            // rather than the visible text. The visible text is not stored.
            if (textView.getTag() == null || textView.getTag().toString().equals("")
                    || textView.getTag().toString().equals("null")) {
                this.activity.trsyData.setSsrwbh("");
            }
            else {
                this.activity.trsyData.setSsrwbh(textView.getTag().toString());
            }
        }
        catch (Exception e) {
            // Apart from the stack trace, any failure during collection ends the tap silently.
            // saveTrsy is reached only when every step above completed.
            e.printStackTrace();
            return;
        }
        // trsyData is the bean that TrsyDetailResponseHandler fills from the loaded record. If it
        // were still null, the first setter above would throw and the catch would skip this call.
        this.activity.saveTrsy(this.activity.trsyData);
    }
}
