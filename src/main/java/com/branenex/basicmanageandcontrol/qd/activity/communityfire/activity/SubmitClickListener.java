/*
 * Collects the XfzdzdActivity form into a JSONObject and passes it to saveDetail. It takes the
 * coordinates from AppConfig, then reads the address, xfzdmc, xfzddh and task views in that order.
 * Address and xfzdmc are required and abort with a toast; xfzddh and task are added only when
 * filled. In "bg" mode the record id is added.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.json.JSONObject;

class SubmitClickListener implements View.OnClickListener {

    final XfzdzdActivity activity;

    SubmitClickListener(XfzdzdActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("gisX", AppConfig.xCoordinate);
            jobj.put("gisY", AppConfig.yCoordinate);
            TextView dz = (TextView) activity.findViewById(R.id.address);
            // The address is checked by its tag, not its text: a null, empty or "null" tag counts
            // as unselected, while the text is what gets sent.
            if (dz.getTag() == null || dz.getTag().toString().equals("") || dz.getTag().toString().equals("null")) {
                ToastUtil.show("请选择地址！");
                return;
            }
            jobj.put("dz", dz.getText().toString());
            TextView xfzdmc = (TextView) activity.findViewById(R.id.xfzdmc);
            // The same three-way emptiness test is applied to the text, so typed "null" is
            // rejected too.
            if (xfzdmc.getText() == null || xfzdmc.getText().toString().equals("") || xfzdmc.getText().toString().equals("null")) {
                ToastUtil.show("消防中队驻地名称不能为空");
                return;
            }
            jobj.put("xfzdmc", xfzdmc.getText().toString());

            TextView xfzddh = (TextView) activity.findViewById(R.id.xfzddh);
            // Optional field: when empty it is left out of the JSON rather than sent as an empty
            // string.
            if (!(xfzddh.getText() == null || xfzddh.getText().toString().equals("") || xfzddh.getText().toString().equals("null"))) {
                jobj.put("xfzddh", xfzddh.getText().toString());
            }
            TextView task = (TextView) activity.findViewById(R.id.task);
            // The task is sent as its tag under ssrwbh, not as its visible text.
            if (!(task.getTag() == null || task.getTag().toString().equals("") || task.getTag().toString().equals("null"))) {
                jobj.put("ssrwbh", task.getTag().toString());
            }
            // type must be non-null here; in "bg" mode the current id is sent with the record.
            if (activity.type.equals("bg")) {
                jobj.put("id", activity.id);
            }
        } catch (Exception e) {
            // Any exception while building the object is logged and the click ends with no message
            // to the user.
            e.printStackTrace();
            return;
        }
        // saveDetail is skipped by the two validation returns and when building the JSON threw.
        activity.saveDetail(jobj);
    }
}
