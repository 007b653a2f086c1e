/*
 * Builds and sends the save request when the submit control of RegisterBaofeijyActivity is
 * clicked. The click reads the form's text views and checks the required fields and the ID number.
 * It copies each field into a JSON object under the server's short keys. Then it puts jylx, dwlx,
 * the URL-encoded login code and the encoded JSON string into RequestParams and passes them to the
 * activity's saveTrade. A failed check shows a toast and returns before saveTrade, so no request
 * is sent. With flag "bg" the activity's id goes along as pkid and the list screen's refreshFlag
 * is set to 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import java.text.ParseException;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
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

class BaofeijySubmitListener implements View.OnClickListener {
    final RegisterBaofeijyActivity activity;

    BaofeijySubmitListener(RegisterBaofeijyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This runs before any validation, so refreshFlag becomes 1 even when a check below stops
        // the submission.
        if (this.activity.flag.equals("bg")) {
            JiaoyiListActivity.refreshFlag = 1;
        }
        RequestParams params = new RequestParams();
        JSONObject json = new JSONObject();
        TextView cardId = (TextView) this.activity.findViewById(R.id.cardid);
        try {
            TextView buyerName = (TextView) this.activity.findViewById(R.id.goumairen);
            // The name is required; empty text and the literal string "null" both count as
            // missing.
            if (buyerName.getText() == null || buyerName.getText().toString().equals("") || buyerName.getText().toString().equals("null")) {
                ToastUtil.show("姓名不能为空！");
                return;
            }
            json.put("jyrXm", buyerName.getText().toString());
            TextView buyer_shenfenzheng = (TextView) this.activity.findViewById(R.id.goumai_shenfenzheng);
            // The ID number is optional. Blank sends an empty string; otherwise it must be 18
            // characters and pass IdCardUtil.checkIdCard, which returns an empty string when valid
            // and a message to show otherwise.
            if (buyer_shenfenzheng.getText() == null || buyer_shenfenzheng.getText().toString().equals("") || buyer_shenfenzheng.getText().toString().equals("null")) {
                json.put("jyrZjhm", "");
            } else if (buyer_shenfenzheng.getText().toString().length() != 18) {
                ToastUtil.show("请输入18位身份证号！");
                return;
            } else if (!IdCardUtil.checkIdCard(buyer_shenfenzheng.getText().toString()).equals("")) {
                ToastUtil.show(IdCardUtil.checkIdCard(buyer_shenfenzheng.getText().toString()));
                return;
            } else {
                json.put("jyrZjhm", buyer_shenfenzheng.getText().toString());
            }
            TextView buyer_dianhua = (TextView) this.activity.findViewById(R.id.goumai_dianhua);
            // Phone, vehicle type, model and overview follow the same rule: missing values are
            // sent as empty strings rather than left out.
            if (buyer_dianhua.getText() == null || buyer_dianhua.getText().toString().equals("") || buyer_dianhua.getText().toString().equals("null")) {
                json.put("jyrLxfs", "");
            } else {
                json.put("jyrLxfs", buyer_dianhua.getText().toString());
            }
            TextView clzl = (TextView) this.activity.findViewById(R.id.leixing);
            // Vehicle type is read from the view's tag rather than its displayed text.
            if (clzl.getTag() == null || clzl.getTag().toString().equals("") || clzl.getTag().toString().equals("null")) {
                json.put("cllx", "");
            } else {
                json.put("cllx", clzl.getTag().toString());
            }
            TextView chexing = (TextView) this.activity.findViewById(R.id.chexing);
            if (chexing.getText() == null || chexing.getText().toString().equals("") || chexing.getText().toString().equals("null")) {
                json.put("cpcx", "");
            } else {
                json.put("cpcx", chexing.getText().toString());
            }
            TextView gaikuang = (TextView) this.activity.findViewById(R.id.gaikuang);
            if (gaikuang.getText() == null || gaikuang.getText().toString().equals("") || gaikuang.getText().toString().equals("null")) {
                json.put("clgk", "");
            } else {
                json.put("clgk", gaikuang.getText().toString());
            }
            if (this.activity.flag.equals("bg")) {
                params.put("pkid", this.activity.id);
            }
            TextView buyDate = (TextView) this.activity.findViewById(R.id.buy_date);
            // Unlike the optional fields above, the date is required.
            if (buyDate.getText() == null || buyDate.getText().toString().equals("") || buyDate.getText().toString().equals("null")) {
                ToastUtil.show("拆解日期不能为空！");
                return;
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // pad month and day to two digits before parsing
                String[] buyDate_array = buyDate.getText().toString().split("-");
                if (buyDate_array[1].length() == 1) {
                    buyDate_array[1] = "0" + buyDate_array[1];
                }
                if (buyDate_array[2].length() == 1) {
                    buyDate_array[2] = "0" + buyDate_array[2];
                }
                // The date is sent as epoch milliseconds at midnight in the device's default time
                // zone; a one-digit month such as "5" is first padded to "05" so the yyyy-MM-dd
                // pattern matches.
                json.put("jyrq", format.parse(buyDate_array[0] + "-" + buyDate_array[1] + "-" + buyDate_array[2]).getTime());
            } catch (ParseException e) {
                e.printStackTrace();
                ToastUtil.show("日期格式错误！");
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (this.activity.flag.equals("bg")) {
                params.put("pkid", this.activity.id);
            }
        } catch (JSONException e3) {
            e3.printStackTrace();
        }
        // These fields are added outside the JSON try block, so they are present whenever the form
        // passed its checks.
        params.put("jylx", this.activity.tradeType);
        params.put("dwlx", this.activity.dwlx);
        try {
            params.put("userId", URLEncoder.encode(MyApp.getString("logincode"), "utf-8"));
            // The JSON text is URL-encoded as UTF-8 first and then passed through
            // ParamEncoder.encode.
            params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(json.toString(), "utf-8")));
        } catch (UnsupportedEncodingException e4) {
            e4.printStackTrace();
        }
        this.activity.saveTrade(params);
    }
}
