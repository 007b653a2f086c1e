/*
 * Checks the buyer and consumption fields of RegisterXiuxianjyActivity, packs them into a JSON
 * object and hands the request to saveTransaction. A missing required field shows a toast and
 * returns before any request is built. With flag bg the code also sets the list's refresh flag and
 * sends the record's pkid. The JSON text is URL-encoded, then passed through ParamEncoder and sent
 * as jsonstr, together with jylx and the URL-encoded login code as userId.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 交易提交
 */
class XiuxianSubmitClickListener implements View.OnClickListener {
    final RegisterXiuxianjyActivity activity;

    XiuxianSubmitClickListener(RegisterXiuxianjyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // refreshFlag is set before any check, so it stays 1 even when a field check below returns
        // early.
        if (activity.flag.equals("bg")) {
            JiaoyiListActivity.refreshFlag = 1;
        }
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        org.json.JSONObject json = new org.json.JSONObject();

        TextView CardIdv = (TextView) activity.findViewById(R.id.cardid);
        try {
            //买家姓名
            TextView nameTV = (TextView) activity.findViewById(R.id.goumairen);
            // Each required field counts null, the empty string and the literal text null as
            // missing. For example, a name field showing null stops the submit with the name
            // toast.
            if (nameTV.getText() == null || nameTV.getText().toString().equals("") || nameTV.getText().toString().equals("null")) {
                ToastUtil.showToast("姓名不能为空！");
                return;
            }
            json.put("jyrXm", nameTV.getText().toString());
            //买家身份证号
            TextView shenfenzhengTV = (TextView) activity.findViewById(R.id.goumai_shenfenzheng);
            if (shenfenzhengTV.getText() == null || shenfenzhengTV.getText().toString().equals("") || shenfenzhengTV.getText().toString().equals("null")) {
                ToastUtil.showToast("身份证号不能为空！");
                return;
            }
            // The ID number must pass MyApp.isIdCard after the emptiness check, so a number that
            // is filled in but malformed stops here.
            if (!MyApp.isIdCard(shenfenzhengTV.getText().toString())) {
                ToastUtil.showToast("身份证号格式错误！");
                return;
            }
            json.put("jyrZjhm", shenfenzhengTV.getText().toString());
            //买家电话
            TextView goumaidianhuaTV = (TextView) activity.findViewById(R.id.goumai_dianhua);
            // The phone number is optional; when it is empty, jyrLxfs is left out of the JSON
            // entirely.
            if (goumaidianhuaTV.getText() != null && !goumaidianhuaTV.getText().toString().equals("") && !goumaidianhuaTV.getText().toString().equals("null")) {
                if (MyApp.isIdCard(goumaidianhuaTV.getText().toString())) {

                } else {
                    json.put("jyrLxfs", goumaidianhuaTV.getText().toString());
                }
            }
            //消费项目
            TextView pinnameTV = (TextView) activity.findViewById(R.id.wupin);
            if (pinnameTV.getText() == null || pinnameTV.getText().toString().equals("") || pinnameTV.getText().toString().equals("null")) {
                ToastUtil.showToast("请输入消费项目！");
                return;
            }
            json.put("wpmc", pinnameTV.getText().toString());
            //消费人数
            TextView shiliangTV = (TextView) activity.findViewById(R.id.goumai_quality);
            if (shiliangTV.getText() == null || shiliangTV.getText().toString().equals("") || shiliangTV.getText().toString().equals("null")) {
                ToastUtil.showToast("消费人数不能为空！");
                return;
            }
            // wpsl and wpgj are sent as the raw typed text with no numeric check here, so a value
            // like 12.50 reaches the server exactly as entered.
            json.put("wpsl", shiliangTV.getText().toString());
            //消费金额
            TextView danjiaTV = (TextView) activity.findViewById(R.id.wupin_gujia);
            if (danjiaTV.getText() == null || danjiaTV.getText().toString().equals("") || danjiaTV.getText().toString().equals("null")) {
                ToastUtil.showToast("请输入消费金额！");
                return;
            }
            json.put("wpgj", danjiaTV.getText().toString());
            // Only the bg flag adds pkid, taken from activity.id; without that flag the request
            // carries no pkid.
            if (activity.flag.equals("bg")) {
                params.put("pkid", activity.id);
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }

        // jylx carries the activity's transactionType unchanged.
        params.put("jylx", activity.transactionType);
        try {
            params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
            // The order matters: the JSON text is URL-encoded first, and that result is then
            // passed to ParamEncoder.encode.
            params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(json.toString(), "utf-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Every return above exits before this call, so saveTransaction runs only after all
        // required-field checks have passed.
        activity.saveTransaction(params);

    }
}
