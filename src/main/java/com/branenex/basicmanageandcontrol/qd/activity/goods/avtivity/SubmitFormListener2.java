/*
 * Validates the pigeon form and saves it. The address tag is checked first and the pigeon count
 * second; only then are the optional owner name, owner id number and phone copied into the
 * activity's pigeon bean, and the task field set from the task tag. After that savePigeon runs; a
 * failed check shows a toast and saves nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

/** 提交表单（保存鸽舍信息）点击监听器 — 校验地址→信鸽数量→保存鸽舍 */
class SubmitFormListener2 implements View.OnClickListener {
    final RegisterPigeonActivity activity;

    SubmitFormListener2(RegisterPigeonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TextView address = (TextView) this.activity.findViewById(R.id.address);
        // The address code comes from the view's tag, not its text; a null tag, an empty string or
        // the literal text null all count as no address.
        boolean addressValid = address.getTag() != null
                && !address.getTag().toString().equals("")
                && !address.getTag().toString().equals("null");
        if (addressValid) {
            this.activity.pigeon.setDzbm(address.getTag().toString());
            this.activity.pigeon.setDzmc(address.getText().toString());

            // The count is checked the same three ways on the view's text, and an empty field
            // shows the count prompt.
            TextView count = (TextView) this.activity.findViewById(R.id.xgsl);
            boolean countValid = count.getText() != null
                    && !count.getText().toString().equals("")
                    && !count.getText().toString().equals("null");
            if (countValid) {
                this.activity.pigeon.setXgsl(count.getText().toString());

                // 填充可选字段
                TextView owner = (TextView) this.activity.findViewById(R.id.syrxm);
                // Optional fields are set only when filled in, so a blank field leaves the value
                // the bean already holds, for example one loaded earlier by
                // PigeonLoadResponseHandler.
                if (owner.getText() != null && !owner.getText().toString().equals("")
                        && !owner.getText().toString().equals("null")) {
                    this.activity.pigeon.setXgsyr(owner.getText().toString());
                }
                TextView ownerId = (TextView) this.activity.findViewById(R.id.syrsfzh);
                if (ownerId.getText() != null && !ownerId.getText().toString().equals("")
                        && !ownerId.getText().toString().equals("null")) {
                    this.activity.pigeon.setSyrsfzh(ownerId.getText().toString());
                }
                TextView phone = (TextView) this.activity.findViewById(R.id.lxdh);
                if (phone.getText() != null && !phone.getText().toString().equals("")
                        && !phone.getText().toString().equals("null")) {
                    this.activity.pigeon.setLxdh(phone.getText().toString());
                }

                // 任务关联
                TextView task = (TextView) this.activity.findViewById(R.id.task);
                // Unlike the optional fields, the task field is always written: an empty or
                // missing tag sets it to the empty string, so an earlier task link is not carried
                // over.
                if (task.getTag() != null && !task.getTag().toString().equals("")
                        && !task.getTag().toString().equals("null")) {
                    this.activity.pigeon.setSsrwbh(task.getTag().toString());
                } else {
                    this.activity.pigeon.setSsrwbh("");
                }

                // The activity's own bean instance is passed, so the changes made above stay on it
                // after the call.
                this.activity.savePigeon(this.activity.pigeon);
            } else {
                ToastUtil.showToast("请输入信鸽数量！");
            }
        } else {
            ToastUtil.showToast("请选择地址！");
        }
    }
}
