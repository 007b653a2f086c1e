/*
 * Builds the register form's JSON from the activity's views on a submit tap, checks it, and hands
 * it to the activity's submitForm. Fields are read in a fixed order. A missing required field
 * shows its toast and returns at once, so later fields are never checked and nothing is submitted.
 * Some values come from a view's tag and others from its visible text. The literal text "null"
 * counts as empty, the same as "" or a null tag.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import java.text.ParseException;
import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.text.SimpleDateFormat;

import org.json.JSONObject;

class SubmitXfsListener implements View.OnClickListener {
    final RegisterXfsActivity activity;

    SubmitXfsListener(RegisterXfsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The whole form is built inside one try, so a failure at any step aborts the submit.
        JSONObject obj = new JSONObject();
        try {
            // The coordinates come from AppConfig's static fields as they stand at tap time. They
            // are sent without any check.
            obj.put("xzb", AppConfig.xCoordinate);
            obj.put("yzb", AppConfig.yCoordinate);
            TextView fenlei = (TextView) activity.findViewById(R.id.fenlei);
            // Optional tag field: the fenlei view's tag is sent under the key "ywyc". When the tag
            // is blank, the key is left out entirely.
            if (fenlei.getTag() != null && !fenlei.getTag().toString().equals("") && !fenlei.getTag().toString().equals("null")) {
                obj.put("ywyc", fenlei.getTag().toString());
            }

            TextView xfslx = (TextView) activity.findViewById(R.id.xfslx);
            if (xfslx.getTag() != null && !xfslx.getTag().toString().equals("") && !xfslx.getTag().toString().equals("null")) {
                obj.put("xfslx", xfslx.getTag().toString());
            }
            TextView xfscs = (TextView) activity.findViewById(R.id.xfscs);
            // Both branches put the same text, so xfscs is always sent, even as "" or "null". The
            // same pattern holds for whry, cjdw, kyzt, gwzj, gwyl and bz.
            if (xfscs.getText() != null && !xfscs.getText().toString().equals("") && !xfscs.getText().toString().equals("null")) {
                obj.put("xfscs", xfscs.getText().toString());
            } else {
                obj.put("xfscs", xfscs.getText().toString());
            }

            TextView whry = (TextView) activity.findViewById(R.id.whry);
            if (whry.getText() != null && !whry.getText().toString().equals("") && !whry.getText().toString().equals("null")) {
                obj.put("whry", whry.getText().toString());
            } else {
                obj.put("whry", whry.getText().toString());
            }

            TextView lxfs = (TextView) activity.findViewById(R.id.lxfs);
            // lxfs is the first required field. Blank text shows a toast and returns before
            // anything later is read.
            if (lxfs.getText() != null && !lxfs.getText().toString().equals("") && !lxfs.getText().toString().equals("null")) {
                obj.put("lxfs", lxfs.getText().toString());
            } else {
                ToastUtil.showToast("联系方式不能为空！");
                return;
            }

            TextView cjdw = (TextView) activity.findViewById(R.id.cjdw);
            if (cjdw.getText() != null && !cjdw.getText().toString().equals("") && !cjdw.getText().toString().equals("null")) {
                obj.put("cjdw", cjdw.getText().toString());
            } else {
                obj.put("cjdw", cjdw.getText().toString());
            }

            TextView fzxs = (TextView) activity.findViewById(R.id.fzxs);
            // fzxs, gwxs and sfcc are required tag fields. Each one that is blank stops the submit
            // with its own toast, checked in that order.
            if (fzxs.getTag() != null && !fzxs.getTag().toString().equals("") && !fzxs.getTag().toString().equals("null")) {
                obj.put("fzxs", fzxs.getTag().toString());
            } else {
                ToastUtil.showToast("放置形式不能为空！");
                return;
            }

            TextView gwxs = (TextView) activity.findViewById(R.id.gwxs);
            if (gwxs.getTag() != null && !gwxs.getTag().toString().equals("") && !gwxs.getTag().toString().equals("null")) {
                obj.put("gwxs", gwxs.getTag().toString());
            } else {
                ToastUtil.showToast("官网形式不能为空！");
                return;
            }

            TextView kyzt = (TextView) activity.findViewById(R.id.kyzt);
            if (kyzt.getText() != null && !kyzt.getText().toString().equals("") && !kyzt.getText().toString().equals("null")) {
                obj.put("kyzt", kyzt.getText().toString());
            } else {
                obj.put("kyzt", kyzt.getText().toString());
            }

            TextView gwzj = (TextView) activity.findViewById(R.id.gwzj);
            if (gwzj.getText() != null && !gwzj.getText().toString().equals("") && !gwzj.getText().toString().equals("null")) {
                obj.put("gwzj", gwzj.getText().toString());
            } else {
                obj.put("gwzj", gwzj.getText().toString());
            }

            TextView gwyl = (TextView) activity.findViewById(R.id.gwyl);
            if (gwyl.getText() != null && !gwyl.getText().toString().equals("") && !gwyl.getText().toString().equals("null")) {
                obj.put("gwyl", gwyl.getText().toString());
            } else {
                obj.put("gwyl", gwyl.getText().toString());
            }

            TextView sfcc = (TextView) activity.findViewById(R.id.sfcc);
            if (sfcc.getTag() != null && !sfcc.getTag().toString().equals("") && !sfcc.getTag().toString().equals("null")) {
                obj.put("sfcc", sfcc.getTag().toString());
            } else {
                ToastUtil.showToast("是否拆除不能为空！");
                return;
            }

            TextView sspcs = (TextView) activity.findViewById(R.id.sspcs);
            // sspcs and sszrq are optional tag fields, left out of the JSON when blank.
            if (sspcs.getTag() != null && !sspcs.getTag().toString().equals("") && !sspcs.getTag().toString().equals("null")) {
                obj.put("sspcs", sspcs.getTag().toString());
            }


            TextView sszrq = (TextView) activity.findViewById(R.id.sszrq);
            if (sszrq.getTag() != null && !sszrq.getTag().toString().equals("") && !sszrq.getTag().toString().equals("null")) {
                obj.put("sszrq", sszrq.getTag().toString());
            }
            TextView bz = (TextView) activity.findViewById(R.id.bz);
            if (bz.getText() != null && !bz.getText().toString().equals("") && !bz.getText().toString().equals("null")) {
                obj.put("bz", bz.getText().toString());
            } else {
                obj.put("bz", bz.getText().toString());
            }

            TextView jsrq = (TextView) activity.findViewById(R.id.jsrq);
            // The date is optional. When the text is blank, "jsrq" is sent as "". Otherwise it is
            // sent as a long of epoch milliseconds.
            if (jsrq.getText() != null && !jsrq.getText().toString().equals("") && !jsrq.getText().toString().equals("null")) {
                SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd");
                try {
                    // normalize the date text to yyyy.MM.dd and send it as milliseconds
                    String newDate = jsrq.getText().toString().replace("  ", "-").replace(":", "-");
                    // Two spaces and colons were turned into "-", so a text of date, two spaces
                    // and an H:mm time splits into five parts. Only the first three parts are
                    // used, so the time is dropped.
                    String[] s = newDate.split("-");
                    // Single-digit parts are padded, for example parts [year, "3", "9"] become
                    // "year.03.09", to match the yyyy.MM.dd pattern.
                    if (s[1].length() == 1) {
                        s[1] = "0" + s[1];
                    }
                    if (s[2].length() == 1) {
                        s[2] = "0" + s[2];
                    }
                    newDate = s[0] + "." + s[1] + "." + s[2];
                    // With no time in the pattern, parsing gives midnight of that day in the
                    // device's default time zone.
                    long dt = df.parse(newDate).getTime();
                    obj.put("jsrq", dt);
                } catch (ParseException e) {
                    e.printStackTrace();
                    ToastUtil.showToast("日期格式错误！");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                obj.put("jsrq", "");
            }

            TextView addressq = (TextView) activity.findViewById(R.id.address_qiye);
            // The address needs both its visible text and a tag. The text goes out as "dzQhnxxdz"
            // and the tag as "dzDzbm". Text without a tag stops the submit with a toast asking to
            // check the address, and empty text stops it with a toast that the address is
            // required.
            if (addressq.getText() != null && !addressq.getText().toString().equals("") && !addressq.getText().toString().equals("null")) {
                if (addressq.getTag() != null && !addressq.getTag().toString().equals("") && !addressq.getTag().toString().equals("null")) {
                    obj.put("dzQhnxxdz", addressq.getText().toString());
                    obj.put("dzDzbm", addressq.getTag().toString());
                } else {
                    ToastUtil.showToast("该地址未收录请仔细核对！");
                    return;
                }
            } else {
                ToastUtil.showToast("详细地址不能为空！");
                return;
            }

            TextView task = (TextView) activity.findViewById(R.id.task);
            // The optional task tag is sent as "ssrwbh" only when it is set.
            if (task.getTag() != null && !task.getTag().toString().equals("") && !task.getTag().toString().equals("null")) {
                obj.put("ssrwbh", task.getTag().toString());

            }

        } catch (Exception e) {
            // Any exception while building, including a JSONException from put, is printed and
            // aborts without submitting and without a toast.
            e.printStackTrace();
            return;
        }

        // The form is reached only after every required check has passed and nothing has thrown.
        activity.submitForm(obj);
    }

}
