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

/**
 * Submit handler for RegisterWeiBaojyActivity. It checks the form fields, builds a JSON payload
 * and hands the request params to saveTransaction.
 */
class SubmitClickListener2 implements View.OnClickListener {
    final RegisterWeiBaojyActivity activity;

    SubmitClickListener2(RegisterWeiBaojyActivity registerWeiBaojyActivity) {
        this.activity = registerWeiBaojyActivity;
    }

    public void onClick(View view) {
        // The flag must be non-null here. A "bg" flag also adds pkid from activity.id further
        // down.
        if (this.activity.flag.equals("bg")) {
            JiaoyiListActivity.refreshFlag = 1;
        }
        com.loopj.android.http.RequestParams requestParams = new com.loopj.android.http.RequestParams();
        JSONObject jSONObject = new JSONObject();
        TextView textView = (TextView) this.activity.findViewById(R.id.cardid);
        try {
            TextView textView2 = (TextView) this.activity.findViewById(R.id.goumairen);
            // Name is the only required field. Empty text and the literal text "null" both count
            // as missing.
            if (textView2.getText() == null || textView2.getText().toString().equals("") || textView2.getText().toString().equals("null")) {
                ToastUtil.showToast("姓名不能为空！");
                return;
            }
            jSONObject.put("jyrXm", textView2.getText().toString());
            TextView textView3 = (TextView) this.activity.findViewById(R.id.goumai_shenfenzheng);
            // The ID number is optional and blank is sent as "". A filled value must be exactly 18
            // characters and pass IdCardUtil.checkIdCard.
            if (textView3.getText() == null || textView3.getText().toString().equals("") || textView3.getText().toString().equals("null")) {
                jSONObject.put("jyrZjhm", "");
            } else if (textView3.getText().toString().length() != 18) {
                ToastUtil.showToast("请输入18位身份证号！");
                return;
            } else if (!IdCardUtil.checkIdCard(textView3.getText().toString()).equals("")) {
                // a non-empty result is the validation error message
                ToastUtil.showToast(IdCardUtil.checkIdCard(textView3.getText().toString()));
                return;
            } else {
                jSONObject.put("jyrZjhm", textView3.getText().toString());
            }

            // Phone is optional. Blank or "null" is sent as "".
            TextView textView4 = (TextView) this.activity.findViewById(R.id.goumai_dianhua);
            if (textView4.getText() == null || textView4.getText().toString().equals("") || textView4.getText().toString().equals("null")) {
                jSONObject.put("jyrLxfs", "");
            } else {
                jSONObject.put("jyrLxfs", textView4.getText().toString());
            }

            TextView textView5 = (TextView) this.activity.findViewById(R.id.baoguanyuan);
            if (textView5.getText() == null || textView5.getText().toString().equals("") || textView5.getText().toString().equals("null")) {
                jSONObject.put("bgr", "");
            }
            jSONObject.put("bgr", textView5.getText().toString());
            TextView textView6 = (TextView) this.activity.findViewById(R.id.baoguanyuan_dianhua);
            if (textView6.getText() == null || textView6.getText().toString().equals("") || textView6.getText().toString().equals("null")) {
                jSONObject.put("bgrLxdh", "");
            }
            jSONObject.put("bgrLxdh", textView6.getText().toString());
            TextView textView7 = (TextView) this.activity.findViewById(R.id.liuxiang);
            if (textView7.getText() == null || textView7.getText().toString().equals("") || textView7.getText().toString().equals("null")) {
                jSONObject.put("lxdd", "");
            }
            jSONObject.put("lxdd", textView7.getText().toString());
            TextView textView8 = (TextView) this.activity.findViewById(R.id.shiyongleixing);
            if (textView8.getText() == null || textView8.getText().toString().equals("") || textView8.getText().toString().equals("null")) {
                jSONObject.put("sylx", "");
            }
            jSONObject.put("sylx", textView8.getText().toString());
            TextView textView9 = (TextView) this.activity.findViewById(R.id.shiyongyongtu);
            if (textView9.getText() == null || textView9.getText().toString().equals("") || textView9.getText().toString().equals("null")) {
                jSONObject.put("syyt", "");
            }
            jSONObject.put("syyt", textView9.getText().toString());
            TextView textView10 = (TextView) this.activity.findViewById(R.id.buy_date);
            if (textView10.getText() != null && !textView10.getText().toString().equals("")) {
                textView10.getText().toString().equals("null");
            }
            // The text is expected as year-month-day from the date picker, which does not pad. For
            // example, year-5-7 becomes year-05-07 before parsing.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // pad month and day to two digits before parsing
                String[] split = textView10.getText().toString().split("-");
                if (split[1].length() == 1) {
                    split[1] = "0" + split[1];
                }
                if (split[2].length() == 1) {
                    split[2] = "0" + split[2];
                }
                // jyrq is sent as epoch milliseconds at midnight in the device's default time
                // zone.
                jSONObject.put("jyrq", simpleDateFormat.parse(split[0] + "-" + split[1] + "-" + split[2]).getTime());
            } catch (Exception e2) {
                e2.printStackTrace();
                ToastUtil.showToast("日期格式错误！");
                return;
            }
            if (this.activity.flag.equals("bg")) {
                requestParams.put("pkid", this.activity.id);
            }
        } catch (JSONException e22) {
            e22.printStackTrace();
        }
        // These params are sent on every submit, whatever happened in the block above.
        requestParams.put("jylx", this.activity.transactionType);
        requestParams.put("dwlx", this.activity.dwlx);
        try {
            requestParams.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
            // Encoding order: the JSON is URL-encoded as UTF-8 first, then passed through
            // ParamEncoder.encode.
            requestParams.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(jSONObject.toString(), "utf-8")));
        } catch (UnsupportedEncodingException e222) {
            e222.printStackTrace();
        }
        // Reached even when encoding failed, in which case userId or jsonstr may be absent.
        this.activity.saveTransaction(requestParams);
    }
}
