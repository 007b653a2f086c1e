/*
 * Collects the transaction form of RegisterJinyinjyActivity into a JSON object, checks it, and
 * hands the encoded request to saveJyxx. Fields are read from their TextViews one after another. A
 * required field that is empty, or holds the literal text "null", shows a toast and returns before
 * saveJyxx is reached. Optional fields are sent as empty strings. The JSON is URL-encoded, passed
 * through ParamEncoder.encode and placed under jsonstr, next to jylx, dwlx and the URL-encoded
 * userId, plus pkid when flag is "bg".
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import java.text.ParseException;
import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.IdCardUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

class SubmitTransactionListener implements View.OnClickListener {
    final RegisterJinyinjyActivity activity;

    SubmitTransactionListener(RegisterJinyinjyActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // This runs before any validation, so refreshFlag stays 1 even when a later check returns
        // without saving.
        if (activity.flag.equals("bg")) {
            JiaoyiListActivity.refreshFlag = 1;
        }

        RequestParams params = new RequestParams();
        JSONObject jsonObject = new JSONObject();

        TextView cardid_view = (TextView) activity.findViewById(R.id.cardid);

        try {
            // 姓名
            TextView buy_name_view = (TextView) activity.findViewById(R.id.goumairen);
            // Name is required. Empty text and the string "null" are both treated as missing.
            if (buy_name_view.getText() == null || buy_name_view.getText().toString().equals("")
                    || buy_name_view.getText().toString().equals("null")) {
                ToastUtil.show("姓名不能为空！");
                return;
            }
            jsonObject.put("jyrXm", buy_name_view.getText().toString());

            // 身份证号
            TextView buy_idcard_view = (TextView) activity.findViewById(R.id.goumai_shenfenzheng);
            // The ID number is optional, and a blank one is sent as "". A filled-in value must be
            // exactly 18 characters and must pass IdCardUtil.validate. An empty result from
            // validate means the value is accepted; any other result is shown as the error.
            if (buy_idcard_view.getText() == null || buy_idcard_view.getText().toString().equals("")
                    || buy_idcard_view.getText().toString().equals("null")) {
                jsonObject.put("jyrZjhm", "");
            } else {
                // For example, a 17-character entry stops here with the 18-digit toast before
                // IdCardUtil is consulted.
                if (buy_idcard_view.getText().toString().length() != 18) {
                    ToastUtil.show("请输入18位身份证号！");
                    return;
                } else if (!IdCardUtil.validate(buy_idcard_view.getText().toString()).equals("")) {
                    ToastUtil.show(IdCardUtil.validate(buy_idcard_view.getText().toString()));
                    return;
                } else {
                    jsonObject.put("jyrZjhm", buy_idcard_view.getText().toString());
                }
            }


            // 电话
            TextView buy_tel_view = (TextView) activity.findViewById(R.id.goumai_dianhua);
            // Phone is optional and is sent as typed, with no format check.
            if (buy_tel_view.getText() == null || buy_tel_view.getText().toString().equals("")
                    || buy_tel_view.getText().toString().equals("null")) {
                jsonObject.put("jyrLxfs", "");
            } else {
                jsonObject.put("jyrLxfs", buy_tel_view.getText().toString());
            }

            // 描述
            TextView miaoshu_view = (TextView) activity.findViewById(R.id.miaoshu);
            if (miaoshu_view.getText() == null || miaoshu_view.getText().toString().equals("")
                    || miaoshu_view.getText().toString().equals("null")) {
                jsonObject.put("wptz", "");
            } else {
                jsonObject.put("wptz", miaoshu_view.getText().toString());
            }

            // 用途
            TextView yongtu_view = (TextView) activity.findViewById(R.id.yongtu);
            // Purpose is required, checked the same way as the name.
            if (yongtu_view.getText() == null || yongtu_view.getText().toString().equals("")
                    || yongtu_view.getText().toString().equals("null")) {
                ToastUtil.show("用途不能为空！");
                return;
            } else {
                jsonObject.put("wpyt", yongtu_view.getText().toString());
            }

            // 服务类型
            TextView fuwu_view = (TextView) activity.findViewById(R.id.fuwu);
            // The service type is read from the view's tag, not its displayed text, so a value
            // must have been stored there. A null tag, an empty tag or a tag of "null" is
            // rejected.
            if (fuwu_view.getTag() == null || fuwu_view.getTag().toString().equals("")
                    || fuwu_view.getTag().toString().equals("null")) {
                ToastUtil.show("服务类型不能为空！");
                return;
            } else {
                jsonObject.put("fwlx", fuwu_view.getTag().toString());
            }

            // 日期
            TextView buydate_view = (TextView) activity.findViewById(R.id.buy_date);
            // An empty date stores "" here and then still reaches the parse below. There, split
            // yields one element, dateArr[1] throws ArrayIndexOutOfBoundsException, the generic
            // catch swallows it, and jyrq stays "".
            if (buydate_view.getText() == null || buydate_view.getText().toString().equals("")
                    || buydate_view.getText().toString().equals("null")) {
                jsonObject.put("jyrq", "");
            }
            SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");

            try {
                // A one-digit month or day such as 5 becomes "05", because int 0 plus a String
                // concatenates. This makes the text fit the yyyy-MM-dd pattern.
                String[] dateArr = buydate_view.getText().toString().split("-");
                if (dateArr[1].length() == 1) {
                    dateArr[1] = 0 + dateArr[1];
                }
                if (dateArr[2].length() == 1) {
                    dateArr[2] = 0 + dateArr[2];
                }
                Date date = s.parse(dateArr[0] + "-" + dateArr[1] + "-" + dateArr[2]);

                // jyrq is sent as epoch milliseconds for midnight of that day, in the default time
                // zone that SimpleDateFormat uses.
                jsonObject.put("jyrq", date.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
                ToastUtil.show("日期格式错误！");
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The record id goes out as pkid only when flag is "bg".
            if (activity.flag.equals("bg")) {
                params.put("pkid", activity.id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("jylx", activity.jylx);
        params.put("dwlx", activity.dwlx);

        try {
            // utf-8 is a charset every Java platform must support, so this catch is not expected
            // to run. If it did, jsonstr would be left out.
            params.put("userId", URLEncoder.encode(MyApp.getValue("logincode"), "utf-8"));
            params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(jsonObject.toString(), "utf-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        activity.saveJyxx(params);
    }
}
