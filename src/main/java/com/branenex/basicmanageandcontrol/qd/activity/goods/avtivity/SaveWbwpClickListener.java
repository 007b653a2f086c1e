/*
 * Copies the RegisterWbwpActivity form into its wbwpBean and passes the bean to saveDetail once
 * the required fields are present. The coordinates come from AppConfig. The address code comes
 * from the address view's tag and the address name from its text. The task number comes from the
 * task view's tag, and wpmc, wpsl, wply and wpyt come from their text views. Address and wpmc are
 * required; the other fields fall back to "".
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class SaveWbwpClickListener implements View.OnClickListener {

    private final RegisterWbwpActivity activity;

    SaveWbwpClickListener(RegisterWbwpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // The bean is written field by field as each check passes, so a click that stops at a
            // later check leaves the earlier values already set on it.
            activity.wbwpBean.setXzb(AppConfig.xCoordinate);
            activity.wbwpBean.setYzb(AppConfig.yCoordinate);
            TextView dzbm = (TextView) activity.findViewById(R.id.address);
            // A tag that is null, empty or the literal text "null" counts as no address chosen,
            // and the click ends without saving.
            if (dzbm.getTag() != null
                    && !dzbm.getTag().toString().equals("")
                    && !dzbm.getTag().toString().equals("null")) {
                activity.wbwpBean.setDzbm(dzbm.getTag().toString());
            } else {
                ToastUtil.showToast("请选择地址！");
                return;
            }

            activity.wbwpBean.setDzmc(dzbm.getText().toString());

            TextView wpmc = (TextView) activity.findViewById(R.id.wpmc);
            // wpmc uses the same rule as the address, but it tests the view's text rather than its
            // tag.
            if (wpmc.getText() != null
                    && !wpmc.getText().toString().equals("")
                    && !wpmc.getText().toString().equals("null")) {
                activity.wbwpBean.setWpmc(wpmc.getText().toString());
            } else {
                ToastUtil.showToast("请输入物品名称！");
                return;
            }
            TextView wpsl = (TextView) activity.findViewById(R.id.wpsl);
            if (wpsl.getText() != null
                    && !wpsl.getText().toString().equals("")
                    && !wpsl.getText().toString().equals("null")) {
                activity.wbwpBean.setWpsl(wpsl.getText().toString());
            } else {
                // Optional fields are set to "" rather than skipped, so a value from an earlier
                // load does not survive a cleared field.
                activity.wbwpBean.setWpsl("");
            }
            TextView wply = (TextView) activity.findViewById(R.id.wply);
            if (wply.getText() != null
                    && !wply.getText().toString().equals("")
                    && !wply.getText().toString().equals("null")) {
                activity.wbwpBean.setWply(wply.getText().toString());
            } else {
                activity.wbwpBean.setWply("");
            }
            TextView wpyt = (TextView) activity.findViewById(R.id.wpyt);
            if (wpyt.getText() != null
                    && !wpyt.getText().toString().equals("")
                    && !wpyt.getText().toString().equals("null")) {
                activity.wbwpBean.setWpyt(wpyt.getText().toString());
            } else {
                activity.wbwpBean.setWpyt("");
            }
            TextView task = (TextView) activity.findViewById(R.id.task);
            if (task.getTag() != null
                    && !task.getTag().toString().equals("")
                    && !task.getTag().toString().equals("null")) {
                activity.wbwpBean.setSsrwbh(task.getTag().toString());
            } else {
                activity.wbwpBean.setSsrwbh("");
            }
        } catch (Exception e) {
            // Any exception, such as a missing view or a null bean, is printed and the method
            // returns before saveDetail, so nothing is sent.
            e.printStackTrace();
            return;
        }
        activity.saveDetail(activity.wbwpBean);
    }
}
