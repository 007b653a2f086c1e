/*
 * Collects the RegisterQitayulejyActivity form into a JSON object, checks fields in a fixed order
 * and stops at the first missing or invalid one with a toast. It then wraps the result in
 * RequestParams with jylx, userId and an encoded jsonstr, and passes them to saveRecord. When flag
 * is bg, the record's id is sent as pkid and JiaoyiListActivity.refreshFlag is set.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

class TransactionSubmitListener implements View.OnClickListener {
    final RegisterQitayulejyActivity activity;

    TransactionSubmitListener(RegisterQitayulejyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // refreshFlag is set before any validation, so it is already 1 even when a later check
        // returns early.
        if (activity.flag.equals("bg")) {
            JiaoyiListActivity.refreshFlag = 1;
        }
        RequestParams params = new RequestParams();
        JSONObject sub = new JSONObject();
        TextView cardTextView = (TextView) activity
                .findViewById(R.id.cardid);
        try {

            // Views are looked up on every click rather than cached, so they always reflect the
            // current layout.
            TextView buyerTextView = (TextView) activity
                    .findViewById(R.id.goumairen);
            // Each required field rejects null, empty text and the literal text "null"; the first
            // failure shows its own toast and returns before saveRecord.
            if (buyerTextView.getText() == null || buyerTextView.getText().toString().equals("")
                    || buyerTextView.getText().toString().equals("null")) {
                ToastUtil.show("\u59d3\u540d\u4e0d\u80fd\u4e3a\u7a7a\uff01");
                return;
            }
            // Form values map to the jyr, wp and other keys inside sub; only sub's JSON text
            // reaches the server, under jsonstr.
            sub.put("jyrXm", buyerTextView.getText().toString());

            TextView buyerNumberTextView = (TextView) activity
                    .findViewById(R.id.goumai_shenfenzheng);
            if (buyerNumberTextView.getText() == null
                    || buyerNumberTextView.getText().toString().equals("")
                    || buyerNumberTextView.getText().toString().equals("null")) {
                ToastUtil.show("\u8eab\u4efd\u8bc1\u53f7\u4e0d\u80fd\u4e3a\u7a7a\uff01");
                return;
            }
            // A non-empty number must also pass MyApp.isIdCardNumber, or the submit stops with a
            // format toast.
            if (!MyApp.isIdCardNumber(buyerNumberTextView.getText().toString())) {
                ToastUtil.show("\u8eab\u4efd\u8bc1\u53f7\u683c\u5f0f\u9519\u8bef\uff01");
                return;
            }
            sub.put("jyrZjhm", buyerNumberTextView.getText().toString());

            TextView buyeraddrTextView = (TextView) activity
                    .findViewById(R.id.goumai_dianhua);
            // Optional contact field: it is added as jyrLxfs only when non-empty, not "null" and
            // not accepted by isIdCardNumber; otherwise it is left out with no toast.
            if (buyeraddrTextView.getText() != null
                    && !buyeraddrTextView.getText().toString().equals("")
                    && !buyeraddrTextView.getText().toString().equals("null")
                    && !MyApp.isIdCardNumber(buyeraddrTextView.getText().toString())) {
                sub.put("jyrLxfs", buyeraddrTextView.getText()
                        .toString());
            }

            TextView wupinTextView = (TextView) activity
                    .findViewById(R.id.wupin);
            // The item and count checks come after the identity fields, so an empty name is
            // reported before an empty item.
            if (wupinTextView.getText() == null
                    || wupinTextView.getText().toString().equals("")
                    || wupinTextView.getText().toString().equals("null")) {
                ToastUtil.show("\u8bf7\u8f93\u5165\u6d88\u8d39\u9879\u76ee\uff01");
                return;
            }
            sub.put("wpmc", wupinTextView.getText().toString());

            TextView personnelTextView = (TextView) activity
                    .findViewById(R.id.goumai_quality);
            if (personnelTextView.getText() == null
                    || personnelTextView.getText().toString().equals("")
                    || personnelTextView.getText().toString().equals("null")) {
                ToastUtil.show("\u6d88\u8d39\u4eba\u6570\u4e0d\u80fd\u4e3a\u7a7a\uff01");
                return;
            }
            // wpsl and wpgj are sent as raw text; no numeric check is made here.
            sub.put("wpsl", personnelTextView.getText()
                    .toString());

            TextView priceTextView = (TextView) activity
                    .findViewById(R.id.wupin_gujia);
            if (priceTextView.getText() == null
                    || priceTextView.getText().toString().equals("")
                    || priceTextView.getText().toString().equals("null")) {
                ToastUtil.show("\u8bf7\u8f93\u5165\u6d88\u8d39\u91d1\u989d\uff01");
                return;
            }
            sub.put("wpgj", priceTextView.getText().toString());

            // pkid goes into params directly, not into sub, so it travels outside the encoded
            // jsonstr.
            if (activity.flag.equals("bg")) {
                params.put("pkid", activity.id);
            }

        } catch (JSONException e) {
            // If a put ever threw, the method would not stop here; the request would still be
            // built from whatever sub held so far.
            e.printStackTrace();
        }
        // businessType and userId are set outside the try, so they are added even after a JSON
        // failure.
        params.put("jylx", activity.businessType);
        try {
            // logincode is URL-encoded on its own as UTF-8.
            params.put("userId",
                    URLEncoder.encode(MyApp.getSetting("logincode"), "utf-8"));
            // sub is URL-encoded as UTF-8 first, and that text then goes through
            // ParamEncoder.encode, so the receiver must undo the two steps in reverse order.
            params.put("jsonstr",
                    ParamEncoder.encode(URLEncoder.encode(sub.toString(), "utf-8")));
        } catch (UnsupportedEncodingException e1) {
            // UTF-8 is a required Java charset, so this branch is not expected to run; if it did,
            // userId or jsonstr would be missing.
            e1.printStackTrace();
        }

        // saveRecord receives the assembled params; the request and its response handler are
        // chosen there.
        activity.saveRecord(params);
    }
}
