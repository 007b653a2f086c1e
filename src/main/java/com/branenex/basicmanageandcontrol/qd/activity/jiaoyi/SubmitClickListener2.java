/*
 * Gathers RegisterWeiBaojyActivity's transaction form into a JSONObject, checks it, and hands a
 * RequestParams to saveTransaction. Name is required. An ID number, if given, must be 18
 * characters and pass IdCardUtil.checkIdCard. The purchase date must split into year, month and
 * day. Any failed check shows a toast and returns before saveTransaction. The form JSON is
 * URL-encoded as UTF-8, passed through ParamEncoder.encode and sent as jsonstr, along with jylx,
 * dwlx and the URL-encoded login code as userId.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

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

import org.json.JSONException;
import org.json.JSONObject;

class SubmitClickListener2 implements View.OnClickListener {
    final RegisterWeiBaojyActivity activity;

    SubmitClickListener2(RegisterWeiBaojyActivity registerWeiBaojyActivity) {
        this.activity = registerWeiBaojyActivity;
    }

    public void onClick(View view) {
        // refreshFlag is set before any checks, so in "bg" mode it stays 1 even when a check below
        // stops the submit.
        if (this.activity.flag.equals("bg")) {
            JiaoyiListActivity.refreshFlag = 1;
        }
        com.loopj.android.http.RequestParams requestParams = new com.loopj.android.http.RequestParams();
        JSONObject json = new JSONObject();
        TextView cardIdView = (TextView) this.activity.findViewById(R.id.cardid);
        try {
            TextView nameView = (TextView) this.activity.findViewById(R.id.goumairen);
            // Empty text and the literal text "null" both count as a missing name.
            if (nameView.getText() == null || nameView.getText().toString().equals("") || nameView.getText().toString().equals("null")) {
                ToastUtil.showToast("姓名不能为空！");
                return;
            }
            json.put("jyrXm", nameView.getText().toString());
            TextView idNumberView = (TextView) this.activity.findViewById(R.id.goumai_shenfenzheng);
            // A blank ID number is allowed and sent as an empty string; only a non-blank one is
            // checked.
            if (idNumberView.getText() == null || idNumberView.getText().toString().equals("") || idNumberView.getText().toString().equals("null")) {
                json.put("jyrZjhm", "");
            } else if (idNumberView.getText().toString().length() != 18) {
                ToastUtil.showToast("请输入18位身份证号！");
                return;
            } else if (!IdCardUtil.checkIdCard(idNumberView.getText().toString()).equals("")) {
                // a non-empty result is the validation error message
                ToastUtil.showToast(IdCardUtil.checkIdCard(idNumberView.getText().toString()));
                return;
            } else {
                json.put("jyrZjhm", idNumberView.getText().toString());
            }

            TextView phoneView = (TextView) this.activity.findViewById(R.id.goumai_dianhua);
            // Phone is optional and only tested for blankness, never for format.
            if (phoneView.getText() == null || phoneView.getText().toString().equals("") || phoneView.getText().toString().equals("null")) {
                json.put("jyrLxfs", "");
            } else {
                json.put("jyrLxfs", phoneView.getText().toString());
            }

            // bgr, bgrLxdh, lxdd, sylx and syyt each end up holding the current text of their
            // view, as typed.
            TextView baoguanyuanView = (TextView) this.activity.findViewById(R.id.baoguanyuan);
            if (baoguanyuanView.getText() == null || baoguanyuanView.getText().toString().equals("") || baoguanyuanView.getText().toString().equals("null")) {
                json.put("bgr", "");
            }
            json.put("bgr", baoguanyuanView.getText().toString());
            TextView baoguanyuanDianhuaView = (TextView) this.activity.findViewById(R.id.baoguanyuan_dianhua);
            if (baoguanyuanDianhuaView.getText() == null || baoguanyuanDianhuaView.getText().toString().equals("") || baoguanyuanDianhuaView.getText().toString().equals("null")) {
                json.put("bgrLxdh", "");
            }
            json.put("bgrLxdh", baoguanyuanDianhuaView.getText().toString());
            TextView liuxiangView = (TextView) this.activity.findViewById(R.id.liuxiang);
            if (liuxiangView.getText() == null || liuxiangView.getText().toString().equals("") || liuxiangView.getText().toString().equals("null")) {
                json.put("lxdd", "");
            }
            json.put("lxdd", liuxiangView.getText().toString());
            TextView shiyongleixingView = (TextView) this.activity.findViewById(R.id.shiyongleixing);
            if (shiyongleixingView.getText() == null || shiyongleixingView.getText().toString().equals("") || shiyongleixingView.getText().toString().equals("null")) {
                json.put("sylx", "");
            }
            json.put("sylx", shiyongleixingView.getText().toString());
            TextView shiyongyongtuView = (TextView) this.activity.findViewById(R.id.shiyongyongtu);
            if (shiyongyongtuView.getText() == null || shiyongyongtuView.getText().toString().equals("") || shiyongyongtuView.getText().toString().equals("null")) {
                json.put("syyt", "");
            }
            json.put("syyt", shiyongyongtuView.getText().toString());
            TextView buyDateView = (TextView) this.activity.findViewById(R.id.buy_date);
            if (buyDateView.getText() != null && !buyDateView.getText().toString().equals("")) {
                buyDateView.getText().toString().equals("null");
            }
            // SimpleDateFormat parses in the default time zone, so jyrq is the epoch milliseconds
            // of local midnight on that day.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // pad month and day to two digits before parsing
                String[] split = buyDateView.getText().toString().split("-");
                // Example: "2000-1-9" splits into 2000, 1 and 9, is padded to "2000-01-09", then
                // parsed. Empty text splits into one element, so split[1] throws and is caught
                // below as a date error.
                if (split[1].length() == 1) {
                    split[1] = "0" + split[1];
                }
                if (split[2].length() == 1) {
                    split[2] = "0" + split[2];
                }
                json.put("jyrq", simpleDateFormat.parse(split[0] + "-" + split[1] + "-" + split[2]).getTime());
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast("日期格式错误！");
                return;
            }
            // pkid, the activity's id, is sent only in "bg" mode to identify the existing record.
            if (this.activity.flag.equals("bg")) {
                requestParams.put("pkid", this.activity.id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This point is reached only when no check above returned.
        requestParams.put("jylx", this.activity.transactionType);
        requestParams.put("dwlx", this.activity.dwlx);
        try {
            // UTF-8 is a charset every Java platform must support, so this catch is not expected
            // to run.
            requestParams.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
            // The JSON text is URL-encoded first, and the encoded string is then passed through
            // ParamEncoder.encode.
            requestParams.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(json.toString(), "utf-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The request itself is sent by the activity's saveTransaction.
        this.activity.saveTransaction(requestParams);
    }
}
