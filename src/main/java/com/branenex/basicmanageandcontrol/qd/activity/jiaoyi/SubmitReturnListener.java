/*
 * Validates the form of RegisterGuiHuanjyActivity, builds a JSON object from it and passes
 * RequestParams to the activity's submitChange. Fields are read top to bottom with the same filled
 * test as the purchase form: not null, not "" and not "null". The name and the bianhao tag are
 * required, ID numbers must pass the 18-character and IdCardUtil checks when present, and some
 * fields send a view tag instead of its text. Three date fields are padded to yyyy-MM-dd and sent
 * as epoch milliseconds. The JSON is URL-encoded, passed through ParamEncoder and sent as
 * "jsonstr" beside jylx, dwlx and userId.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import java.text.ParseException;
import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.IdCardUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

class SubmitReturnListener implements View.OnClickListener {
    private final RegisterGuiHuanjyActivity activity;

    SubmitReturnListener(RegisterGuiHuanjyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // As in the purchase form, refreshFlag becomes 1 for the "bg" flag before any validation,
        // even if a later check aborts.
        if (activity.flag.equals("bg")) {
            JiaoyiListActivity.refreshFlag = 1;
        }
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        JSONObject jsonObject = new JSONObject();
        TextView cardIdView = (TextView) activity.findViewById(R.id.cardid);
        try {
            TextView nameView = (TextView) activity.findViewById(R.id.goumairen);
            // The name is required and checked first. An unfilled name shows a toast, and nothing
            // is submitted.
            if (nameView.getText() != null
                    && !nameView.getText().toString().equals("")
                    && !nameView.getText().toString().equals("null")) {
                jsonObject.put("jyrXm", nameView.getText().toString());
            } else {
                ToastUtil.showToast("\u59d3\u540d\u4e0d\u80fd\u4e3a\u7a7a\uff01");
                return;
            }
            TextView idNumberView = (TextView) activity.findViewById(R.id.goumai_shenfenzheng);
            if (idNumberView.getText() != null
                    && !idNumberView.getText().toString().equals("")
                    && !idNumberView.getText().toString().equals("null")) {
                // A filled ID must be 18 characters long and must get "" back from checkIdCard;
                // any non-empty result becomes the toast. An unfilled ID is sent as "".
                if (idNumberView.getText().toString().length() != 18) {
                    ToastUtil.showToast("\u8bf7\u8f93\u516518\u4f4d\u8eab\u4efd\u8bc1\u53f7\uff01");
                    return;
                } else {
                    if (!IdCardUtil.checkIdCard(
                            idNumberView.getText().toString()).equals("")) {
                        ToastUtil.showToast(IdCardUtil
                                .checkIdCard(idNumberView.getText().toString()));
                        return;
                    } else {
                        jsonObject.put("jyrZjhm", idNumberView.getText().toString());
                    }
                }
            } else {
                jsonObject.put("jyrZjhm", "");
            }
            TextView phoneView = (TextView) activity.findViewById(R.id.goumai_dianhua);
            if (phoneView.getText() != null
                    && !phoneView.getText().toString().equals("")
                    && !phoneView.getText().toString().equals("null")) {
                // Unlike the purchase form, jyrLxfs is added only when the phone is filled and
                // isInvalidPhone returns false. An unfilled or rejected number leaves the key out
                // entirely and shows no message.
                if (!MyApp.isInvalidPhone(phoneView.getText()
                        .toString())) {
                    jsonObject.put("jyrLxfs", phoneView.getText().toString());
                }
            }
            TextView bianhaoView = (TextView) activity.findViewById(R.id.bianhao);
            // This required check reads the view's tag, not its text, so a displayed value with no
            // tag still fails. The tag's string form is sent as clbh.
            if (bianhaoView.getTag() != null
                    && !bianhaoView.getTag().toString().equals("")
                    && !bianhaoView.getTag().toString().equals("null")) {
                jsonObject.put("clbh", bianhaoView.getTag().toString());
            } else {
                ToastUtil.showToast("\u8f66\u8f86\u7f16\u53f7\u4e0d\u80fd\u4e3a\u7a7a\uff01");
                return;
            }
            TextView zcheliangleixingView = (TextView) activity.findViewById(R.id.zcheliangleixing);
            if (zcheliangleixingView.getText() != null
                    && !zcheliangleixingView.getText().toString().equals("")
                    && !zcheliangleixingView.getText().toString().equals("null")) {
                // The text decides whether the field counts as filled, but the tag is what gets
                // sent. A view with text must therefore also carry a tag, or toString() on it will
                // throw.
                jsonObject.put("cllx", zcheliangleixingView.getTag().toString());
            } else {
                jsonObject.put("cllx", "");
            }
            //车身颜色
            TextView colorView = (TextView) activity.findViewById(R.id.color);
            if (colorView.getText() != null
                    && !colorView.getText().toString().equals("")
                    && !colorView.getText().toString().equals("null")) {
                // ys is taken from the color view's tag, and the key is left out when that view's
                // text is unfilled.
                jsonObject.put("ys", colorView.getTag().toString());
            }

            TextView zcheliangpinpaiView = (TextView) activity.findViewById(R.id.zcheliangpinpai);
            if (zcheliangpinpaiView.getText() != null
                    && !zcheliangpinpaiView.getText().toString().equals("")
                    && !zcheliangpinpaiView.getText().toString().equals("null")) {
            } else {

            }

            // cpcx is put unconditionally with the raw text, so an unfilled field sends "" and the
            // literal "null" goes out unchanged. ph and fdjh below work the same way.
            jsonObject.put("cpcx", zcheliangpinpaiView.getText().toString());
            TextView paihaoView = (TextView) activity.findViewById(R.id.paihao);
            if (paihaoView.getText() != null
                    && !paihaoView.getText().toString().equals("")
                    && !paihaoView.getText().toString().equals("null")) {
            } else {

            }
            jsonObject.put("ph", paihaoView.getText().toString());

            TextView fadongjihaoView = (TextView) activity.findViewById(R.id.fadongjihao);
            if (fadongjihaoView.getText() != null
                    && !fadongjihaoView.getText().toString().equals("")
                    && !fadongjihaoView.getText().toString().equals("null")) {
            } else {

            }
            jsonObject.put("fdjh", fadongjihaoView.getText().toString());
            TextView zcyyView = (TextView) activity.findViewById(R.id.zcyy);
            // zcyy, hdfw, mdd, jbrXm, jbrZz and jbrLxdh are optional and fall back to "" when
            // unfilled.
            if (zcyyView.getText() != null
                    && !zcyyView.getText().toString().equals("")
                    && !zcyyView.getText().toString().equals("null")) {
                jsonObject.put("zcyy", zcyyView.getText().toString());
            } else {
                jsonObject.put("zcyy", "");
            }
            TextView tv = (TextView) activity
                    .findViewById(R.id.hdfw);
            if (tv.getText() != null
                    && !tv.getText().toString().equals("")
                    && !tv.getText().toString().equals("null")) {
                jsonObject.put("hdfw", tv.getText().toString());
            } else {
                jsonObject.put("hdfw", "");
            }

            TextView tv2 = (TextView) activity
                    .findViewById(R.id.mdd);
            if (tv2.getText() != null
                    && !tv2.getText().toString().equals("")
                    && !tv2.getText().toString().equals("null")) {
                jsonObject.put("mdd", tv2.getText().toString());
            } else {
                jsonObject.put("mdd", "");
            }
            TextView tv3 = (TextView) activity
                    .findViewById(R.id.jbrXm);
            if (tv3.getText() != null
                    && !tv3.getText().toString().equals("")
                    && !tv3.getText().toString().equals("null")) {
                jsonObject.put("jbrXm", tv3.getText().toString());
            } else {
                jsonObject.put("jbrXm", "");
            }
            TextView tv4 = (TextView) activity
                    .findViewById(R.id.jbrZjhn);
            // The second ID follows the same 18-character and checkIdCard rules as the first. It
            // is read from the view jbrZjhn and stored under the key jbrZjhm.
            if (tv4.getText() != null
                    && !tv4.getText().toString().equals("")
                    && !tv4.getText().toString().equals("null")) {
                if (tv4.getText().toString().length() != 18) {
                    ToastUtil.showToast("\u8bf7\u8f93\u516518\u4f4d\u8eab\u4efd\u8bc1\u53f7\uff01");
                    return;
                } else {
                    if (!IdCardUtil.checkIdCard(
                            tv4.getText().toString()).equals("")) {
                        ToastUtil.showToast(IdCardUtil
                                .checkIdCard(tv4.getText().toString()));
                        return;
                    } else {
                        jsonObject.put("jbrZjhm", tv4.getText().toString());
                    }
                }
            } else {
                jsonObject.put("jbrZjhm", "");
            }
            TextView tv5 = (TextView) activity
                    .findViewById(R.id.jbrZz);
            if (tv5.getText() != null
                    && !tv5.getText().toString().equals("")
                    && !tv5.getText().toString().equals("null")) {
                jsonObject.put("jbrZz", tv5.getText().toString());
            } else {
                jsonObject.put("jbrZz", "");
            }
            TextView tv6 = (TextView) activity
                    .findViewById(R.id.jbrLxdh);
            if (tv6.getText() != null
                    && !tv6.getText().toString().equals("")
                    && !tv6.getText().toString().equals("null")) {
                // jbrLxdh is sent as typed and is not passed through isInvalidPhone.
                jsonObject.put("jbrLxdh", tv6.getText().toString());
            } else {
                jsonObject.put("jbrLxdh", "");
            }
            //起租日期
            TextView tvdate = (TextView) activity.findViewById(R.id.qizu);
            if (tvdate.getText() != null
                    && !tvdate.getText().toString().equals("")
                    && !tvdate.getText().toString().equals("null")) {
            } else {

            }
            // The date text is split on "-" and a one-digit month or day gets a leading zero
            // before parsing with yyyy-MM-dd. For example, parts 5 and 7 become 05 and 07.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            try {
                String[] srr = tvdate.getText().toString().split("-");
                if (srr[1].length() == 1) {
                    srr[1] = "0" + srr[1];
                }
                if (srr[2].length() == 1) {
                    srr[2] = "0" + srr[2];
                }
                // SimpleDateFormat is lenient by default, so an out-of-range part such as month 13
                // rolls into the next year instead of throwing. getTime() then gives milliseconds
                // since the epoch for local midnight of that day.
                Date date = formatter.parse(srr[0] + "-" + srr[1] + "-" + srr[2]);
                jsonObject.put("qzrq", date.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
                ToastUtil.showToast("\u65e5\u671f\u683c\u5f0f\u9519\u8bef\uff01");
                return;
            } catch (Exception e) {
                // Any other exception is printed and skipped. For an empty field, "".split("-")
                // gives one element, so srr[1] throws ArrayIndexOutOfBoundsException; qzrq is then
                // left out and the submission goes on.
                e.printStackTrace();
            }
            //停租日期
            TextView tvtz = (TextView) activity.findViewById(R.id.tingzu);
            if (tvtz.getText() != null
                    && !tvtz.getText().toString().equals("")
                    && !tvtz.getText().toString().equals("null")) {
            } else {

            }
            // Same split, padding and lenient parse as for qzrq, stored as tzrq. A ParseException
            // aborts with the date toast, while other failures only leave the key out.
            SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
            try {
                String[] srr = tvtz.getText().toString().split("-");
                if (srr[1].length() == 1) {
                    srr[1] = "0" + srr[1];
                }
                if (srr[2].length() == 1) {
                    srr[2] = "0" + srr[2];
                }
                Date date1 = formatter1.parse(srr[0] + "-" + srr[1] + "-" + srr[2]);
                jsonObject.put("tzrq", date1.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
                ToastUtil.showToast("\u65e5\u671f\u683c\u5f0f\u9519\u8bef\uff01");
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }

            //归还日期
            TextView tvgh = (TextView) activity.findViewById(R.id.guihuan);
            if (tvgh.getText() != null
                    && !tvgh.getText().toString().equals("")
                    && !tvgh.getText().toString().equals("null")) {
            } else {

            }
            // The same date handling again, this time for ghrq.
            SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd");
            try {
                String[] srr = tvgh.getText().toString().split("-");
                if (srr[1].length() == 1) {
                    srr[1] = "0" + srr[1];
                }
                if (srr[2].length() == 1) {
                    srr[2] = "0" + srr[2];
                }
                Date date3 = formatter2.parse(srr[0] + "-" + srr[1] + "-" + srr[2]);
                jsonObject.put("ghrq", date3.getTime());
                // ywlsh is put only after ghrq parses, so any failure in this block also leaves
                // out activity.id under ywlsh. pkid below still depends only on the "bg" flag.
                jsonObject.put("ywlsh", activity.id);
            } catch (ParseException e) {
                e.printStackTrace();
                ToastUtil.showToast("\u65e5\u671f\u683c\u5f0f\u9519\u8bef\uff01");
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (activity.flag.equals("bg")) {
                params.put("pkid", activity.id);// 流水号
            }

        } catch (JSONException e) {
            // A JSONException ends field collection without returning, so submitChange is still
            // called with whatever keys were already put.
            e.printStackTrace();
        }

        // Here the trade type comes from activity.jylx, while the purchase form sends its
        // tradeType field under the same jylx key.
        params.put("jylx", activity.jylx);// 交易类型
        params.put("dwlx", activity.dwlx);// 单位类型
        try {
            params.put("userId",
                    URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8"));
            // The JSON text is URL-encoded before ParamEncoder runs. Reading jsonstr back means
            // undoing ParamEncoder first and the URL encoding second.
            params.put("jsonstr",
                    ParamEncoder.encode(URLEncoder.encode(
                            jsonObject.toString(), "utf-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }//传递到服务器的json格式的参数
        // submitChange is reached only when no validation above returned early.
        activity.submitChange(params);
    }
}
