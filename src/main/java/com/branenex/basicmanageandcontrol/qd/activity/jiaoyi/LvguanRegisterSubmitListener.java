/*
 * Validates the RegisterLvguanActivity form, packs the entered values into a JSON object and
 * passes request parameters to the activity's saveRecord. Name, ID number and days are required.
 * The first empty one, or an ID number that fails MyApp.isIdCardValid, ends the click with a toast
 * and nothing is sent. The JSON is URL-encoded as UTF-8, passed through ParamEncoder.encode and
 * sent as jsonstr. It goes with jylx, the encoded login code as userId and, in change mode, pkid.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

class LvguanRegisterSubmitListener implements View.OnClickListener {
    final RegisterLvguanActivity activity;

    LvguanRegisterSubmitListener(RegisterLvguanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // In change mode (flag "bg") the list's refreshFlag is set to 1 before any check runs, so
        // it stays set even when a check below returns early.
        if (activity.flag.equals("bg")) {
            JiaoyiListActivity.refreshFlag = 1;
        }
        RequestParams params = new RequestParams();// 请求的参数信息
        JSONObject json = new JSONObject();
        TextView fwptid = (TextView) activity.findViewById(R.id.cardid);
        // 获取所有信息
        try {
            // 姓名
            TextView goumairen = (TextView) activity.findViewById(R.id.goumairen);
            // A field counts as empty when its text is blank or is the literal text "null"; every
            // required field below uses the same test.
            if (goumairen.getText() == null || goumairen.getText().toString().equals("")
                    || goumairen.getText().toString().equals("null")) {
                ToastUtil.show("姓名不能为空！");
                return;
            }
            json.put("jyrXm", goumairen.getText().toString());

            // 身份证号
            TextView shenfenzheng = (TextView) activity.findViewById(R.id.goumai_shenfenzheng);
            if (shenfenzheng.getText() == null || shenfenzheng.getText().toString().equals("")
                    || shenfenzheng.getText().toString().equals("null")) {
                ToastUtil.show("身份证号不能为空！");
                return;
            }
            if (!MyApp.isIdCardValid(shenfenzheng.getText().toString())) {
                ToastUtil.show("身份证号格式错误！");
                return;
            }
            json.put("jyrZjhm", shenfenzheng.getText().toString());

            // 电话
            TextView dianhua = (TextView) activity.findViewById(R.id.goumai_dianhua);
            // Phone is optional: jyrLxfs is added only when the text is non-blank, is not "null"
            // and is not accepted by MyApp.isIdCardValid; otherwise the key is left out of the
            // JSON.
            if (dianhua.getText() != null && !dianhua.getText().toString().equals("")
                    && !dianhua.getText().toString().equals("null")
                    && !MyApp.isIdCardValid(dianhua.getText().toString())) {
                json.put("jyrLxfs", dianhua.getText().toString());
            }

            TextView quality = (TextView) activity.findViewById(R.id.goumai_quality);
            if (quality.getText() == null || quality.getText().toString().equals("")
                    || quality.getText().toString().equals("null")) {
                ToastUtil.show("入住天数不能为空！");
                return;
            }
            json.put("wpsl", quality.getText().toString());

            // pkid names the record being changed and is sent only in change mode.
            if (activity.flag.equals("bg")) {
                params.put("pkid", activity.id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.put("jylx", activity.businessType);

        try {
            // The login code is read from saved values at click time. If UTF-8 encoding throws,
            // the exception is logged, userId or jsonstr is left out, and saveRecord still runs.
            params.put("userId", URLEncoder.encode(MyApp.getSavedValue("logincode"), "utf-8"));
            params.put("jsonstr",
                    ParamEncoder.encode(URLEncoder.encode(json.toString(), "utf-8")));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        activity.saveRecord(params);
    }
}
