/*
 * Collects the SqxfzActivity form into a JSON object and passes it to activity.saveDetail. GIS
 * coordinates come from AppConfig, and the address and station name are required. The head count,
 * contact, phone, equipment and task id are added only when filled. A missing required field shows
 * a toast and returns without saving.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.json.JSONObject;

/**
 * 提交数据
 */
class SqxfzSubmitListener implements View.OnClickListener {
    final SqxfzActivity activity;

    SqxfzSubmitListener(SqxfzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JSONObject pjson = new JSONObject();
        try {
            //gis坐标
            pjson.put("gisX", AppConfig.xCoordinate);
            pjson.put("gisY", AppConfig.yCoordinate);
            //地址
            TextView address = (TextView) activity.findViewById(R.id.address);
            // A field counts as filled only when its text is non-null, not empty and not the
            // literal string "null"; every field below uses the same test.
            if (address.getText() != null && !address.getText().toString().equals("")
                    && !address.getText().toString().equals("null")) {
                pjson.put("dz", address.getText().toString());
            } else {
                ToastUtil.show("请选择地址！");
                return;
            }
            //社区消防站
            TextView sqxfz = (TextView) activity.findViewById(R.id.sqxfz);
            if (sqxfz.getText() != null && !sqxfz.getText().toString().equals("")
                    && !sqxfz.getText().toString().equals("null")) {
                pjson.put("mc", sqxfz.getText().toString());
            } else {
                ToastUtil.show("社区消防站名称不能为空");
                return;
            }
            //人数
            TextView rs = (TextView) activity.findViewById(R.id.rs);
            // Optional fields are simply left out of pjson when empty, unlike the two checks
            // above, which stop the submit.
            if (rs.getText() != null && !rs.getText().toString().equals("")
                    && !rs.getText().toString().equals("null")) {
                pjson.put("rs", rs.getText().toString());
            }
            //联系人
            TextView lxr = (TextView) activity.findViewById(R.id.lxr);
            if (lxr.getText() != null && !lxr.getText().toString().equals("")
                    && !lxr.getText().toString().equals("null")) {
                pjson.put("lxr", lxr.getText().toString());
            }
            //联系电话
            TextView lxdh = (TextView) activity.findViewById(R.id.lxdh);
            if (lxdh.getText() != null && !lxdh.getText().toString().equals("")
                    && !lxdh.getText().toString().equals("null")) {
                // The phone number from view lxdh is stored under the key lxrdh.
                pjson.put("lxrdh", lxdh.getText().toString());
            }
            //装备器材
            TextView zbqc = (TextView) activity.findViewById(R.id.zbqc);
            if (zbqc.getText() != null && !zbqc.getText().toString().equals("")
                    && !zbqc.getText().toString().equals("null")) {
                pjson.put("zbqc", zbqc.getText().toString());
            }
            //所属任务
            TextView task = (TextView) activity.findViewById(R.id.task);
            // The task is read from the view's tag rather than its text, so ssrwbh is sent only
            // when a tag has been set on the task view.
            if (task.getTag() != null && !task.getTag().toString().equals("")
                    && !task.getTag().toString().equals("null")) {
                pjson.put("ssrwbh", task.getTag().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        activity.saveDetail(pjson);
    }
}
