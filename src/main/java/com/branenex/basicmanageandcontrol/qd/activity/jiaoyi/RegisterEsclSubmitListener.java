/*
 * Collects the trade form of a RegisteresclActivity into a JSON object, checks the name and ID
 * number, and hands the encoded result to the activity's saveTrade. The name is required. The ID
 * number may be left blank; otherwise it must be 18 characters and pass IdCardUtil.validate. When
 * the activity's flag is "bg", the request also carries the activity's id as pkid, and
 * JiaoyiListActivity.refreshFlag is set to 1. The JSON is sent in jsonstr after URL encoding and
 * then ParamEncoder, together with the trade type, the unit type and the URL-encoded login code.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.common.util.IdCardUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.qd.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterEsclSubmitListener implements View.OnClickListener {
    final RegisteresclActivity activity;

    RegisterEsclSubmitListener(RegisteresclActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This runs before any validation, so refreshFlag stays 1 even when the submit stops at
        // one of the toasts below.
        if (activity.flag.equals("bg")) {
            JiaoyiListActivity.refreshFlag = 1;
        }

        RequestParams requestParams = new RequestParams();
        JSONObject requestObject = new JSONObject();

        TextView idTextView = activity.findViewById(R.id.cardid);

        try {
            TextView buyerNameTextView = activity.findViewById(R.id.jiaoyiren);

            // Blank text and the literal string "null" both count as a missing name. In that case
            // the submit stops with a toast and saveTrade is never called.
            if (buyerNameTextView.getText() == null
                    || buyerNameTextView.getText().toString().equals("")
                    || buyerNameTextView.getText().toString().equals("null")) {
                ToastUtil.show("姓名不能为空！");
                return;
            } else {
                requestObject.put("jyrxm", buyerNameTextView.getText().toString());
            }

            TextView IdCardTextView = activity.findViewById(
                    R.id.jiaoyi_shenfenzheng);

            // An empty ID number is allowed and is sent as an empty string. Only non-empty input
            // goes through the length and validate checks.
            if (IdCardTextView.getText() == null
                    || IdCardTextView.getText().toString().equals("")
                    || IdCardTextView.getText().toString().equals("null")) {
                requestObject.put("jyrgmsfhm", "");
            } else {
                // Length is checked first, so a 17-character entry gets the fixed 18-digit message
                // without reaching IdCardUtil.
                if (IdCardTextView.getText().toString().length() != 18) {
                    ToastUtil.show("请输入18位身份证号！");
                    return;
                } else {
                    // validate returns an empty string for an accepted number, and any other
                    // return value is the message shown. A rejected number is therefore validated
                    // twice: once for the test and once for the toast.
                    if (!IdCardUtil.validate(IdCardTextView.getText()
                            .toString()).equals("")) {
                        ToastUtil.show(
                                IdCardUtil
                                        .validate(IdCardTextView.getText()
                                                .toString()));
                        return;
                    } else {
                        requestObject.put("jyrgmsfhm",
                                IdCardTextView.getText().toString());
                    }
                }
            }

            TextView telTextView = activity.findViewById(R.id.jiaoyi_dianhua);

            // A blank phone, or the literal "null", is sent as an empty string rather than as the
            // typed text.
            if (telTextView.getText() == null
                    || telTextView.getText().toString().equals("")
                    || telTextView.getText().toString().equals("null")) {
                requestObject.put("jyrlxfs", "");
            } else {
                requestObject.put("jyrlxfs", telTextView.getText().toString());
            }

            TextView addressTextView = activity.findViewById(R.id.dizhi);

            if (addressTextView.getText() == null
                    || addressTextView.getText().toString().equals("")
                    || addressTextView.getText().toString().equals("null")) {
                requestObject.put("cxdwhgrzz", "");
            }
            requestObject.put("cxdwhgrzz", addressTextView.getText().toString());

            TextView number = activity.findViewById(R.id.shuliang);

            if (number.getText() == null
                    || number.getText().toString().equals("")
                    || number.getText().toString().equals("null")) {
                requestObject.put("sl", "");
            } else {
                requestObject.put("sl", number.getText().toString());
            }

            TextView source = activity.findViewById(R.id.laiyuan);

            if (source.getText() == null
                    || source.getText().toString().equals("")
                    || source.getText().toString().equals("null")) {
                requestObject.put("ly", "");
            }

            requestObject.put("ly", source.getText().toString());

            TextView chassinum = activity.findViewById(R.id.wpyxzm);

            if (chassinum.getText() == null
                    || chassinum.getText().toString().equals("")
                    || chassinum.getText().toString().equals("null")) {
                requestObject.put("wpyxzm", "");
            }

            requestObject.put("wpyxzm", chassinum.getText().toString());

            TextView dealPrice = activity.findViewById(R.id.jyje);

            if (dealPrice.getText() == null
                    || dealPrice.getText().toString().equals("")
                    || dealPrice.getText().toString().equals("null")) {
                requestObject.put("jyje", "");
            }

            requestObject.put("jyje", dealPrice.getText().toString());

            TextView remarkTextView = activity.findViewById(R.id.bz);

            if (remarkTextView.getText() == null
                    || remarkTextView.getText().toString().equals("")
                    || remarkTextView.getText().toString().equals("null")) {
                requestObject.put("bz", "");
            }
            requestObject.put("bz", remarkTextView.getText().toString());

            // pkid goes into the request parameters, not into the JSON, and only when the flag is
            // "bg".
            if (activity.flag.equals("bg")) {
                requestParams.put("pkid", activity.id);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Trade type and unit type are read straight from activity fields and added to every
        // submit that passes validation.
        requestParams.put("jylx", activity.tradeType);
        requestParams.put("dwlx", activity.dwlx);

        try {
            // userId is the stored login code, URL-encoded as UTF-8.
            requestParams.put("userId", URLEncoder.encode(MyApp.getValue("logincode"), "utf-8"));
            // The order matters: ParamEncoder receives the percent-encoded JSON text, not the raw
            // JSON.
            requestParams.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(requestObject.toString(), "utf-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // This listener sends nothing itself. The assembled parameters are handed to the activity,
        // which performs the save.
        activity.saveTrade(requestParams);
    }
}
