/*
 * Validates the form of RegisterGuanzhidaojujyActivity and hands it to the activity's saveTrade as
 * RequestParams. Each field is read from its TextView and counts as filled only when its text is
 * not null, not "" and not the literal "null". Three fields are required and abort with a toast
 * when unfilled; the ID number is optional but checked when present; every other field is sent as
 * "" when unfilled. The values form one JSON object, which is URL-encoded, passed through
 * ParamEncoder and sent as "jsonstr".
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

import org.json.JSONException;
import org.json.JSONObject;

class SubmitPurchaseListener implements View.OnClickListener {
    private final RegisterGuanzhidaojujyActivity activity;

    SubmitPurchaseListener(RegisterGuanzhidaojujyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // refreshFlag is set before any check, so it stays 1 even when a validation below returns
        // early.
        if (activity.flag.equals("bg")) {
            JiaoyiListActivity.refreshFlag = 1;
        }
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        JSONObject jsonObject = new JSONObject();
        TextView cardIdView = (TextView) activity.findViewById(R.id.cardid);
        try {
            TextView nameView = (TextView) activity.findViewById(R.id.goumairen);
            // This field is required. If it is unfilled, a toast is shown and the method returns
            // before anything is sent. Checks run top to bottom, so when several required fields
            // are empty only the first one's toast appears.
            if (nameView.getText() != null
                    && !nameView.getText().toString().equals("")
                    && !nameView.getText().toString().equals("null")) {
                jsonObject.put("jyrXm", nameView.getText().toString());
            } else {
                ToastUtil.showToast("\u59d3\u540d\u4e0d\u80fd\u4e3a\u7a7a\uff01");
                return;
            }

            // jyrZjzl is always sent with the fixed value "111", whatever the form holds.
            jsonObject.put("jyrZjzl", "111");

            TextView idNumberView = (TextView) activity.findViewById(R.id.goumai_shenfenzheng);
            if (idNumberView.getText() != null
                    && !idNumberView.getText().toString().equals("")
                    && !idNumberView.getText().toString().equals("null")) {
                // A filled ID must be exactly 18 characters. For example, a 15-character entry
                // stops here with a toast, while an empty one skips all ID checks and is sent as
                // "".
                if (idNumberView.getText().toString().length() != 18) {
                    ToastUtil.showToast("\u8bf7\u8f93\u516518\u4f4d\u8eab\u4efd\u8bc1\u53f7\uff01");
                    return;
                } else {
                    // An empty result from checkIdCard counts as valid. Any other result is itself
                    // the toast text, which is obtained by calling checkIdCard a second time with
                    // the same input.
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
            // The phone is optional. It is sent as typed with no format check, or as "" when
            // unfilled.
            if (phoneView.getText() != null
                    && !phoneView.getText().toString().equals("")
                    && !phoneView.getText().toString().equals("null")) {
                jsonObject.put("jyrLxfs", phoneView.getText().toString());
            } else {
                jsonObject.put("jyrLxfs", "");
            }

            TextView danweiView = (TextView) activity.findViewById(R.id.danwei);
            if (danweiView.getText() != null
                    && !danweiView.getText().toString().equals("")
                    && !danweiView.getText().toString().equals("null")) {
                jsonObject.put("gmgzdjdw", danweiView.getText().toString());
            } else {
                jsonObject.put("gmgzdjdw", "");
            }

            TextView xiaoshourenView = (TextView) activity.findViewById(R.id.xiaoshouren);
            if (xiaoshourenView.getText() != null
                    && !xiaoshourenView.getText().toString().equals("")
                    && !xiaoshourenView.getText().toString().equals("null")) {
                jsonObject.put("xsrxx", xiaoshourenView.getText().toString());
            } else {
                jsonObject.put("xsrxx", "");
            }

            TextView quantityView = (TextView) activity.findViewById(R.id.goumai_quality);
            if (quantityView.getText() != null
                    && !quantityView.getText().toString().equals("")
                    && !quantityView.getText().toString().equals("null")) {
                jsonObject.put("jysl", quantityView.getText().toString());
            } else {
                jsonObject.put("jysl", "");
            }

            // The view with id name supplies djbh and is the second required field.
            TextView djbhView = (TextView) activity.findViewById(R.id.name);
            if (djbhView.getText() != null
                    && !djbhView.getText().toString().equals("")
                    && !djbhView.getText().toString().equals("null")) {
                jsonObject.put("djbh", djbhView.getText().toString());
            } else {
                ToastUtil.showToast("\u9053\u5177\u7f16\u53f7\u4e0d\u80fd\u4e3a\u7a7a\uff01");
                return;
            }

            TextView tezhengView = (TextView) activity.findViewById(R.id.tezheng);
            if (tezhengView.getText() != null
                    && !tezhengView.getText().toString().equals("")
                    && !tezhengView.getText().toString().equals("null")) {
                jsonObject.put("djpz", tezhengView.getText().toString());
            } else {
                jsonObject.put("djpz", "");
            }

            // leixing is the third required field. Because it is checked last, every earlier field
            // has already been validated by the time this toast can appear.
            TextView leixingView = (TextView) activity.findViewById(R.id.leixing);
            if (leixingView.getText() != null
                    && !leixingView.getText().toString().equals("")
                    && !leixingView.getText().toString().equals("null")) {
                jsonObject.put("gmyt", leixingView.getText().toString());
            } else {
                ToastUtil.showToast("\u8d2d\u4e70\u7528\u9014\u4e0d\u80fd\u4e3a\u7a7a");
                return;
            }
            // pkid is added only for the "bg" flag and takes its value from activity.id.
            if (activity.flag.equals("bg")) {
                params.put("pkid", activity.id);// 流水号
            }

        } catch (JSONException e) {
            // A JSONException stops collecting fields but does not return, so the request below is
            // still built and sent with whatever was gathered.
            e.printStackTrace();
        }

        params.put("jylx", activity.tradeType);// 交易类型
        params.put("dwlx", activity.dwlx);// 单位类型
        try {
            params.put("userId",
                    URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8"));
            // The JSON text is URL-encoded first and the result is then passed through
            // ParamEncoder. Reading it back means undoing ParamEncoder first and the URL encoding
            // second.
            params.put("jsonstr",
                    ParamEncoder.encode(URLEncoder.encode(
                            jsonObject.toString(), "utf-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }//传递到服务器的json格式的参数

        // saveTrade is reached only when no required-field check above returned early.
        activity.saveTrade(params);

    }
}
