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

/**
 * Builds the trade form and passes it to saveTransaction. Name, item name and item type are
 * required. Phone, quantity and features default to "".
 */
class SubmitTradeClickListener implements android.view.View.OnClickListener {
    final RegisterFeijiujinshujyActivity activity;

    SubmitTradeClickListener(RegisterFeijiujinshujyActivity outerActivity) {
        activity = outerActivity;
    }

    public void onClick(View view) {
        // This is set before validation, so it stays 1 even when a check below returns early.
        if(activity.flag.equals("bg"))
            JiaoyiListActivity.refreshFlag = 1;
        com.loopj.android.http.RequestParams requestparams = new com.loopj.android.http.RequestParams();
        JSONObject jsonobject = new JSONObject();
        TextView textview = (TextView)activity.findViewById(R.id.cardid);
        TextView input;
        try {
            input = (TextView)activity.findViewById(R.id.goumairen);
            // The text "null" counts as empty in every field check here.
            if(input.getText() == null || input.getText().toString().equals("") || input.getText().toString().equals("null")) {
                ToastUtil.show("\u59D3\u540D\u4E0D\u80FD\u4E3A\u7A7A\uFF01");
                return;
            }

            jsonobject.put("jyrXm", input.getText().toString());
            TextView idCardInput = (TextView)activity.findViewById(R.id.goumai_shenfenzheng);
            // The id number is optional. When given, it must be 18 characters and
            // IdCardUtil.validate must return "". A non-empty result is shown as the error.
            if(idCardInput.getText() == null || idCardInput.getText().toString().equals("") || idCardInput.getText().toString().equals("null")) {
                jsonobject.put("jyrZjhm", "");
            } else if(idCardInput.getText().toString().length() != 18) {
                ToastUtil.show("\u8bf7\u8f93\u516518\u4f4d\u8eab\u4efd\u8bc1\u53f7\uff01");
                return;
            } else if(!IdCardUtil.validate(idCardInput.getText().toString()).equals("")) {
                ToastUtil.show(IdCardUtil.validate(idCardInput.getText().toString()));
                return;
            } else
            {
                jsonobject.put("jyrZjhm", idCardInput.getText().toString());
            }
            input = (TextView)activity.findViewById(R.id.goumai_dianhua);
            if(input.getText() == null || input.getText().toString().equals("") || input.getText().toString().equals("null"))
                jsonobject.put("jyrLxfs", "");
            else
                jsonobject.put("jyrLxfs", input.getText().toString());
            input = (TextView)activity.findViewById(R.id.goumai_quality);
            if(input.getText() == null || input.getText().toString().equals("") || input.getText().toString().equals("null"))
                jsonobject.put("wpsl", "");
            else
                jsonobject.put("wpsl", input.getText().toString());
            input = (TextView)activity.findViewById(R.id.name);
            if(input.getText() == null || input.getText().toString().equals("") || input.getText().toString().equals("null")) {
                ToastUtil.show("\u7269\u54C1\u540D\u79F0\u4E0D\u80FD\u4E3A\u7A7A\uFF01");
                return;
            }
            jsonobject.put("wpmc", input.getText().toString());
            TextView featureInput = (TextView)activity.findViewById(R.id.tezheng);
            if(featureInput.getText() == null || featureInput.getText().toString().equals("") || featureInput.getText().toString().equals("null"))
                jsonobject.put("wptz", "");
            else
                jsonobject.put("wptz", featureInput.getText().toString());
            input = (TextView)activity.findViewById(R.id.leixing);
            if(input.getText() == null || input.getText().toString().equals("") || input.getText().toString().equals("null")) {
                ToastUtil.show("\u7269\u54C1\u7C7B\u578B\u4E0D\u80FD\u4E3A\u7A7A");
                return;
            }
            jsonobject.put("wplx", input.getText().toString());
            // pkid is sent only in "bg" mode.
            if(activity.flag.equals("bg"))
                requestparams.put("pkid", activity.id);
        }
        catch (JSONException jsonexception) {
            // A JSONException skips the remaining puts, but saveTransaction still runs.
            jsonexception.printStackTrace();
        }
        requestparams.put("jylx", activity.transactionType);
        requestparams.put("dwlx", activity.dwlx);
        try {
            // userId is the logincode setting, URL-encoded as UTF-8.
            requestparams.put("userId", URLEncoder.encode(MyApp.getSetting("logincode"), "utf-8"));
            // The JSON is URL-encoded first, and ParamEncoder.encode receives that text. For
            // example, {"wpmc":"a b"} becomes %7B%22wpmc%22%3A%22a+b%22%7D before encode.
            requestparams.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(jsonobject.toString(), "utf-8")));
        }
        catch (UnsupportedEncodingException unsupportedencodingexception) {
            unsupportedencodingexception.printStackTrace();
        }
        activity.saveTransaction(requestparams);
    }
}
