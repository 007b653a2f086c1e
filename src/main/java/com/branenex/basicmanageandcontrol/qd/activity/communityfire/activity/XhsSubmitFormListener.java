/*
 * Collects the XhsActivity form into a JSON object on tap and hands it to saveDetail. Location
 * comes from the AppConfig coordinates. Typed fields are read from TextView text, and picker
 * fields from TextView tags. A blank address or station name shows a toast and stops before
 * saveDetail. In "bg" mode the existing id is added, so the request carries the record being
 * edited.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.json.JSONObject;

/**
 * Builds the request JSON from the form and passes it to saveDetail. Address and station name are
 * required; every other field is optional.
 */
class XhsSubmitFormListener implements View.OnClickListener {
    final XhsActivity activity;

    XhsSubmitFormListener(XhsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JSONObject p = new JSONObject();
        try {
            // Coordinates are put first and without any check, so the request carries whatever
            // AppConfig holds at the moment of the tap.
            p.put("gisX", AppConfig.xCoordinate);
            p.put("gisY", AppConfig.yCoordinate);
            TextView address = (TextView) this.activity.findViewById(R.id.address);
            // Text counts as missing when it is null, empty or the literal string "null"; a single
            // space is not caught and is sent as the address.
            if (address.getText() == null || address.getText().toString().equals("") || address.getText().toString().equals("null")) {
                ToastUtil.show("请输入地址！");
                return;
            } else {
                p.put("dz", address.getText().toString());
            }
            TextView xhsfz = (TextView) this.activity.findViewById(R.id.xhsfz);
            if (xhsfz.getText() == null || xhsfz.getText().toString().equals("") || xhsfz.getText().toString().equals("null")) {
                // The checks run in form order, so with both required fields empty only the
                // address toast appears.
                ToastUtil.show("社区消防站名称不能为空");
                return;
            }
            p.put("xhsmc", xhsfz.getText().toString());
            TextView kyzt = (TextView) this.activity.findViewById(R.id.kyzt);
            // Picker fields keep their value in the view tag, not the shown text; a tag that is
            // absent, empty or "null" leaves the key out of the request entirely.
            if (kyzt.getTag() != null && !kyzt.getTag().toString().equals("") && !kyzt.getTag().toString().equals("null")) {
                p.put("kyzt", kyzt.getTag().toString());
            }
            TextView fzxs = (TextView) this.activity.findViewById(R.id.fzxs);
            if (fzxs.getTag() != null && !fzxs.getTag().toString().equals("") && !fzxs.getTag().toString().equals("null")) {
                p.put("fzxs", fzxs.getTag().toString());
            }
            TextView gwxs = (TextView) this.activity.findViewById(R.id.gwxs);
            if (gwxs.getTag() != null && !gwxs.getTag().toString().equals("") && !gwxs.getTag().toString().equals("null")) {
                p.put("gwxs", gwxs.getTag().toString());
            }
            TextView jkxs = (TextView) this.activity.findViewById(R.id.jkxs);
            if (jkxs.getTag() != null && !jkxs.getTag().toString().equals("") && !jkxs.getTag().toString().equals("null")) {
                p.put("jkxs", jkxs.getTag().toString());
            }
            TextView gwzj = (TextView) this.activity.findViewById(R.id.gwzj);
            // Free text fields follow the same blank rule on their text; blank ones are omitted
            // rather than sent as empty strings.
            if (gwzj.getText() != null && !gwzj.getText().toString().equals("") && !gwzj.getText().toString().equals("null")) {
                p.put("gwzj", gwzj.getText().toString());
            }
            TextView gwyl = (TextView) this.activity.findViewById(R.id.gwyl);
            if (gwyl.getText() != null && !gwyl.getText().toString().equals("") && !gwyl.getText().toString().equals("null")) {
                p.put("gwyl", gwyl.getText().toString());
            }
            TextView ssgw = (TextView) this.activity.findViewById(R.id.ssgw);
            if (ssgw.getText() != null && !ssgw.getText().toString().equals("") && !ssgw.getText().toString().equals("null")) {
                p.put("ssgw", ssgw.getText().toString());
            }
            TextView gsdw = (TextView) this.activity.findViewById(R.id.gsdw);
            if (gsdw.getText() != null && !gsdw.getText().toString().equals("") && !gsdw.getText().toString().equals("null")) {
                p.put("gsdw", gsdw.getText().toString());
            }
            TextView lxfs = (TextView) this.activity.findViewById(R.id.lxfs);
            if (lxfs.getText() != null && !lxfs.getText().toString().equals("") && !lxfs.getText().toString().equals("null")) {
                p.put("lxfs", lxfs.getText().toString());
            }
            TextView task = (TextView) this.activity.findViewById(R.id.task);
            if (task.getTag() != null && !task.getTag().toString().equals("") && !task.getTag().toString().equals("null")) {
                // The selected task's tag is sent under the key ssrwbh.
                p.put("ssrwbh", task.getTag().toString());
            }
            // type must be non-null, since equals is called on it; for "bg" the current id is
            // added.
            if (this.activity.type.equals("bg")) {
                p.put("id", this.activity.id);
            }
        } catch (Exception e) {
            // A JSON error prints the trace and ends the click without saveDetail.
            e.printStackTrace();
            return;
        }
        // Reached only when both required fields passed and no exception occurred while building
        // p.
        this.activity.saveDetail(p);
    }
}
