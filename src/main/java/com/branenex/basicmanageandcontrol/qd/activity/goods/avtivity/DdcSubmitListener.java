/*
 * Builds a JSON body from the RegisterDdcActivity form and hands it to saveDetail. It adds the
 * AppConfig coordinates, then reads each field by view id. The dzmc tag and the wqsyr text are
 * required and stop the submit with a toast when blank, while leixing, chejiahao, dianjihao and
 * the task tag are added only when filled. In "bg" mode the current id is also sent, as ywlsh.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.json.JSONObject;

class DdcSubmitListener implements View.OnClickListener {
    final RegisterDdcActivity activity;

    DdcSubmitListener(RegisterDdcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JSONObject ob = new JSONObject();
        try {
            // The coordinates come from AppConfig when the click happens, not from any form field.
            ob.put("xzb", AppConfig.xCoordinate);
            ob.put("yzb", AppConfig.yCoordinate);
            TextView dzmc = (TextView) activity.findViewById(R.id.dzmc);
            // A value counts as set only when it is non-null, not empty and not the literal text
            // "null", so a tag whose toString gives "null" is rejected like a missing one. dzbm is
            // taken from the tag and dzmc from the displayed text.
            if (dzmc.getTag() != null && !dzmc.getTag().toString().equals("")
                    && !dzmc.getTag().toString()
                    .equals("null")) {
                ob.put("dzbm", dzmc.getTag().toString());
                ob.put("dzmc", dzmc.getText().toString());
            } else {
                ToastUtil.show("请选择地址！");
                return;
            }
            TextView leixing = (TextView) activity
                    .findViewById(R.id.leixing);
            // Optional fields like this one are left out of the JSON when blank, instead of being
            // sent as empty strings.
            if (leixing.getText() != null
                    && !leixing.getText().toString().equals("")
                    && !leixing.getText().toString()
                    .equals("null")) {
                ob.put("lx", leixing.getText().toString());
            }
            TextView chejiahao = (TextView) activity
                    .findViewById(R.id.chejiahao);
            if (chejiahao.getText() != null
                    && !chejiahao.getText().toString().equals("")
                    && !chejiahao.getText().toString()
                    .equals("null")) {
                ob.put("cjh", chejiahao.getText().toString());
            }
            TextView dianjihao = (TextView) activity
                    .findViewById(R.id.dianjihao);
            if (dianjihao.getText() != null
                    && !dianjihao.getText().toString()
                    .equals("")
                    && !dianjihao.getText().toString()
                    .equals("null")) {
                ob.put("djh", dianjihao.getText()
                        .toString());
            }
            TextView wqsyr = (TextView) activity
                    .findViewById(R.id.wqsyr);
            // wqsyr is required: a blank value shows a toast and returns before saveDetail, so
            // nothing is sent.
            if (wqsyr.getText() != null
                    && !wqsyr.getText().toString().equals("")
                    && !wqsyr.getText().toString()
                    .equals("null")) {
                ob.put("wqsyr", wqsyr.getText().toString());
            } else {
                ToastUtil.show("请输入物权所有人！");
                return;
            }
            TextView task = (TextView) activity.findViewById(R.id.task);
            // A task chosen through its tag is sent as ssrwbh; with no tag the key is left out.
            if (task.getTag() != null && !task.getTag().toString().equals("")
                    && !task.getTag().toString().equals("null")) {
                ob.put("ssrwbh", task.getTag().toString());
            }
            // In "bg" mode the existing id is sent as ywlsh, and DdcSaveResponseHandler then keeps
            // that id instead of replacing it.
            if (activity.type.equals("bg")) {
                ob.put("ywlsh", activity.id);
            }
        } catch (Exception e) {
            // Any exception here, whether from put, a view cast or a view that is not found, is
            // only logged, and the submit ends silently.
            e.printStackTrace();
            return;
        }
        // The two early returns and a caught exception skip saving.
        activity.saveDetail(ob);
    }
}
