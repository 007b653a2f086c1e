/*
 * Validates the form of RegisterKaisuojyActivity, packs the values into a JSON object and hands
 * the encoded request to the activity's saveJyxx. Fields are checked in a fixed order; the first
 * failed check shows its own toast and returns, so nothing is sent. fuwuleixing and suoleixing are
 * read from their view tag, and the other fields from their text. In every case null, an empty
 * string and the literal "null" count as missing.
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

class KaisuojySubmitListener implements View.OnClickListener {
    final RegisterKaisuojyActivity activity;

    KaisuojySubmitListener(RegisterKaisuojyActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // When flag is "bg", JiaoyiListActivity's static refreshFlag is set to 1 before any check
        // runs, so it stays set even if validation then fails.
        if (this.activity.flag.equals("bg")) {
            JiaoyiListActivity.refreshFlag = 1;
        }
        RequestParams params = new RequestParams();
        JSONObject jObj = new JSONObject();
        try {
            TextView fuwuleixing = (TextView) this.activity.findViewById(R.id.fuwuleixing);
            // Service type is checked first. When it is missing, the else branch at the end shows
            // its toast and nothing else is read.
            if (fuwuleixing.getTag() != null && !fuwuleixing.getTag().toString().equals("") && !fuwuleixing.getTag().toString().equals("null")) {
                jObj.put("fwlx", fuwuleixing.getTag().toString());
                TextView ksr_zjhm = (TextView) this.activity.findViewById(R.id.ksr_zjhm);
                // ksr_zjhm is optional, and a missing value is sent as an empty ksrZjhm. A given
                // value must be exactly 18 characters and then pass IdCardUtil.checkIdCard. For
                // example, a 17-character entry stops at the length toast and never reaches
                // checkIdCard.
                if (ksr_zjhm.getText() == null || ksr_zjhm.getText().toString().equals("") || ksr_zjhm.getText().toString().equals("null")) {
                    jObj.put("ksrZjhm", "");
                } else {
                    if (ksr_zjhm.getText().toString().length() != 18) {
                        ToastUtil.show("请输入18位身份证号！");
                        return;
                    }
                    // checkIdCard returns an error message, or an empty string when the number is valid
                    if (!IdCardUtil.checkIdCard(ksr_zjhm.getText().toString()).equals("")) {
                        // checkIdCard runs a second time here only to get the message text to
                        // show.
                        ToastUtil.show(IdCardUtil.checkIdCard(ksr_zjhm.getText().toString()));
                        return;
                    }
                    jObj.put("ksrZjhm", ksr_zjhm.getText().toString());
                }
                TextView ksr_xm = (TextView) this.activity.findViewById(R.id.ksr_xm);
                // ksr_xm is required. The same text is sent as both ksrXm and jyrXm.
                if (ksr_xm.getText() == null || ksr_xm.getText().toString().equals("") || ksr_xm.getText().toString().equals("null")) {
                    ToastUtil.show("开锁人姓名不能为空！");
                    return;
                }
                jObj.put("ksrXm", ksr_xm.getText().toString());
                jObj.put("jyrXm", ksr_xm.getText().toString());
                TextView suoleixing = (TextView) this.activity.findViewById(R.id.suoleixing);
                // suoleixing is read from its tag like fuwuleixing, not from its displayed text.
                if (suoleixing.getTag() == null || suoleixing.getTag().toString().equals("") || suoleixing.getTag().toString().equals("null")) {
                    ToastUtil.show("锁类型不能为空！");
                    return;
                }
                jObj.put("slx", suoleixing.getTag().toString());
                TextView minjing = (TextView) this.activity.findViewById(R.id.minjing);
                // minjing is required and taken from its text.
                if (minjing.getText() == null || minjing.getText().toString().equals("") || minjing.getText().toString().equals("null")) {
                    ToastUtil.show("在场民警不能为空！");
                    return;
                }
                jObj.put("zcmj", minjing.getText().toString());
                TextView zmr_zjhm = (TextView) this.activity.findViewById(R.id.zmr_zjhm);
                // zmr_zjhm follows the same rule as ksr_zjhm: empty is allowed and sent as "",
                // otherwise it must have 18 characters and pass checkIdCard.
                if (zmr_zjhm.getText() == null || zmr_zjhm.getText().toString().equals("") || zmr_zjhm.getText().toString().equals("null")) {
                    jObj.put("zmrZjhm", "");
                } else {
                    if (zmr_zjhm.getText().toString().length() != 18) {
                        ToastUtil.show("请输入18位身份证号！");
                        return;
                    }
                    if (!IdCardUtil.checkIdCard(zmr_zjhm.getText().toString()).equals("")) {
                        ToastUtil.show(IdCardUtil.checkIdCard(zmr_zjhm.getText().toString()));
                        return;
                    }
                    jObj.put("zmrZjhm", zmr_zjhm.getText().toString());
                }
                TextView zmr_xm = (TextView) this.activity.findViewById(R.id.zmr_xm);
                // zmr_xm is the last required field. Once it passes, every key in the JSON object
                // is set.
                if (zmr_xm.getText() == null || zmr_xm.getText().toString().equals("") || zmr_xm.getText().toString().equals("null")) {
                    ToastUtil.show("证明人姓名不能为空！");
                    return;
                }
                jObj.put("zmrXm", zmr_xm.getText().toString());
            } else {
                ToastUtil.show("服务类型不能为空！");
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (this.activity.flag.equals("bg")) {
            // pkid is added only when flag is "bg"; otherwise no pkid is sent.
            params.put("pkid", this.activity.id);
        }
        // jylx and dwlx come from the activity's own fields, not from the form.
        params.put("jylx", this.activity.jyType);
        params.put("dwlx", this.activity.dwlx);
        try {
            // logincode is URL-encoded as UTF-8. jsonstr is the JSON text URL-encoded as UTF-8 and
            // then passed through ParamEncoder.encode, in that order.
            params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
            params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(jObj.toString(), "utf-8")));
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this catch is not expected to run.
            e.printStackTrace();
        }
        // The finished params go to the activity's saveJyxx.
        this.activity.saveJyxx(params);
    }
}
