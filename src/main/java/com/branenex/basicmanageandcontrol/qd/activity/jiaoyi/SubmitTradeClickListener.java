/*
 * Gathers the form fields of RegisterFeijiujinshujyActivity into a JSON object, checks them, and
 * passes the encoded request to activity.saveTransaction. Each field is read from its TextView,
 * and null, an empty string or the literal text "null" all count as blank. Blank goumairen, name
 * or leixing fields stop the submission with a toast. An id number, when given, must be 18
 * characters long and pass IdCardUtil.validate. Blank optional fields are sent as empty strings.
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

class SubmitTradeClickListener implements android.view.View.OnClickListener {
    final RegisterFeijiujinshujyActivity activity;

    SubmitTradeClickListener(RegisterFeijiujinshujyActivity outerActivity) {
        activity = outerActivity;
    }

    public void onClick(View view) {
        // When flag is "bg", JiaoyiListActivity.refreshFlag is set to 1 before any check, so it
        // stays set even if a validation below returns early.
        if(activity.flag.equals("bg"))
            JiaoyiListActivity.refreshFlag = 1;
        com.loopj.android.http.RequestParams requestParams = new com.loopj.android.http.RequestParams();
        JSONObject jsonObject = new JSONObject();
        TextView textView = (TextView)activity.findViewById(R.id.cardid);
        TextView input;
        try {
            input = (TextView)activity.findViewById(R.id.goumairen);
            // A blank goumairen field stops here with a toast, before any request is built.
            if(input.getText() == null || input.getText().toString().equals("") || input.getText().toString().equals("null")) {
                ToastUtil.show("\u59D3\u540D\u4E0D\u80FD\u4E3A\u7A7A\uFF01");
                return;
            }

            jsonObject.put("jyrXm", input.getText().toString());
            TextView idCardInput = (TextView)activity.findViewById(R.id.goumai_shenfenzheng);
            // A blank id number is allowed and sent as an empty string. A non-blank one must be
            // exactly 18 characters, so a 17-character entry stops with a toast.
            // IdCardUtil.validate must then return an empty string; any other result is shown as
            // the toast instead.
            if(idCardInput.getText() == null || idCardInput.getText().toString().equals("") || idCardInput.getText().toString().equals("null")) {
                jsonObject.put("jyrZjhm", "");
            } else if(idCardInput.getText().toString().length() != 18) {
                ToastUtil.show("\u8bf7\u8f93\u516518\u4f4d\u8eab\u4efd\u8bc1\u53f7\uff01");
                return;
            } else if(!IdCardUtil.validate(idCardInput.getText().toString()).equals("")) {
                ToastUtil.show(IdCardUtil.validate(idCardInput.getText().toString()));
                return;
            } else
            {
                jsonObject.put("jyrZjhm", idCardInput.getText().toString());
            }
            // The goumai_dianhua and goumai_quality fields are optional, so a blank value becomes
            // an empty string under jyrLxfs and wpsl.
            input = (TextView)activity.findViewById(R.id.goumai_dianhua);
            if(input.getText() == null || input.getText().toString().equals("") || input.getText().toString().equals("null"))
                jsonObject.put("jyrLxfs", "");
            else
                jsonObject.put("jyrLxfs", input.getText().toString());
            input = (TextView)activity.findViewById(R.id.goumai_quality);
            if(input.getText() == null || input.getText().toString().equals("") || input.getText().toString().equals("null"))
                jsonObject.put("wpsl", "");
            else
                jsonObject.put("wpsl", input.getText().toString());
            // The name field is required, and a blank value stops the submission with a toast.
            input = (TextView)activity.findViewById(R.id.name);
            if(input.getText() == null || input.getText().toString().equals("") || input.getText().toString().equals("null")) {
                ToastUtil.show("\u7269\u54C1\u540D\u79F0\u4E0D\u80FD\u4E3A\u7A7A\uFF01");
                return;
            }
            jsonObject.put("wpmc", input.getText().toString());
            TextView featureInput = (TextView)activity.findViewById(R.id.tezheng);
            if(featureInput.getText() == null || featureInput.getText().toString().equals("") || featureInput.getText().toString().equals("null"))
                jsonObject.put("wptz", "");
            else
                jsonObject.put("wptz", featureInput.getText().toString());
            // The leixing field is the last required check. Checks run in form order, so only the
            // first failing field is reported.
            input = (TextView)activity.findViewById(R.id.leixing);
            if(input.getText() == null || input.getText().toString().equals("") || input.getText().toString().equals("null")) {
                ToastUtil.show("\u7269\u54C1\u7C7B\u578B\u4E0D\u80FD\u4E3A\u7A7A");
                return;
            }
            jsonObject.put("wplx", input.getText().toString());
            // pkid, carrying activity.id, is added only when flag is "bg"; otherwise the request
            // has no pkid.
            if(activity.flag.equals("bg"))
                requestParams.put("pkid", activity.id);
        }
        catch (JSONException e) {
            // A JSONException only prints its trace. Execution continues and the request is still
            // built from whatever was put so far.
            e.printStackTrace();
        }
        // jylx and dwlx are copied from activity.transactionType and activity.dwlx without any
        // check.
        requestParams.put("jylx", activity.transactionType);
        requestParams.put("dwlx", activity.dwlx);
        try {
            // userId is the stored logincode setting, URL-encoded as UTF-8. jsonstr is the JSON
            // text, URL-encoded and then passed through ParamEncoder.encode, so reading it back
            // means undoing ParamEncoder first and then URL-decoding.
            requestParams.put("userId", URLEncoder.encode(MyApp.getSetting("logincode"), "utf-8"));
            requestParams.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(jsonObject.toString(), "utf-8")));
        }
        catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this catch is not expected
            // to run.
            e.printStackTrace();
        }
        // Every failing check returns before this point, so saveTransaction only receives requests
        // that passed validation.
        activity.saveTransaction(requestParams);
    }
}
