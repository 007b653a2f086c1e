/*
 * On submit, reads the transaction form on RegisterJiayoujyActivity and checks its required
 * fields. It builds a JSON object from the values, URL-encodes it with UTF-8, passes it through
 * ParamEncoder and sends it as jsonstr. The request also carries jylx, dwlx and userId, plus pkid
 * when flag is "bg". Any failed check shows a toast and returns before saveRecord, so nothing is
 * sent. Name, quantity, usage, attendant and date are required. An ID number or phone left blank
 * is sent as an empty string.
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

import org.json.JSONException;
import org.json.JSONObject;

class JiayoujySubmitClickListener implements View.OnClickListener
{

    final RegisterJiayoujyActivity activity;

    JiayoujySubmitClickListener(RegisterJiayoujyActivity registerJiayoujyActivity)
    {
        activity = registerJiayoujyActivity;
    }

    @Override
    public void onClick(View view)
    {

        // This runs before any validation, so the list refresh flag is raised even when a later
        // check returns early. flag must be non-null here, or equals throws.
        if (activity.flag.equals("bg"))
        {
            JiaoyiListActivity.refreshFlag = 1;
        }
        RequestParams params = new RequestParams();
        JSONObject reqObj = new JSONObject();
        TextView cardid = (TextView) activity.findViewById(R.id.cardid);
        try
        {
            // 购买人名称
            TextView name = (TextView) activity.findViewById(R.id.goumairen);
            // The literal text "null" counts as empty, here and in each check below.
            if (name.getText() == null
                    || name.getText().toString().equals("")
                    || name.getText().toString().equals("null"))
            {
                ToastUtil.show("姓名不能为空！");
                return;
            }
            reqObj.put("jyrXm", name.getText().toString());
            //购买人身份证
            TextView tv_shenfenzheng = (TextView) activity
                    .findViewById(R.id.goumai_shenfenzheng);
            // The ID number is optional. When blank it is sent as an empty string; otherwise it
            // must be exactly 18 characters and pass IdCardUtil.validate.
            if (tv_shenfenzheng.getText() == null
                    || tv_shenfenzheng.getText().toString().equals("")
                    || tv_shenfenzheng.getText().toString().equals("null"))
            {
                reqObj.put("jyrZjhm", "");
            }
            else
            {
                if (tv_shenfenzheng.getText().toString().length() != 18)
                {
                    ToastUtil.show("请输入18位身份证号！");
                    return;
                }
                // A non-empty result from validate is treated as the error text and shown as the
                // toast. An empty result lets the number through.
                if (!IdCardUtil.validate(
                        tv_shenfenzheng.getText().toString()).equals(""))
                {
                    ToastUtil.show(IdCardUtil.validate(
                            tv_shenfenzheng.getText().toString()));// 身份证号码验证
                    return;
                }
                reqObj.put("jyrZjhm", tv_shenfenzheng.getText().toString());
            }
            //电话
            TextView tv_phone = (TextView) activity.findViewById(R.id.goumai_dianhua);
            if (tv_phone.getText() == null
                    || tv_phone.getText().toString().equals("")
                    || tv_phone.getText().toString().equals("null"))
            {
                reqObj.put("jyrLxfs", "");
            }
            else {
                reqObj.put("jyrLxfs", tv_phone.getText().toString());

            }
            //工作单位
            TextView jyrSsdw = (TextView) activity.findViewById(R.id.goumairen_danwei);
            if (jyrSsdw.getText() == null
                    || jyrSsdw.getText().toString().equals("")
                    || jyrSsdw.getText().toString().equals("null"))
            {
                reqObj.put("jyrSsdw", "");
            }
            reqObj.put("jyrSsdw", jyrSsdw.getText().toString());

            TextView tv_wpsl = (TextView) activity.findViewById(R.id.goumai_quality);
            if (tv_wpsl.getText() == null
                    || tv_wpsl.getText().toString().equals("")
                    || tv_wpsl.getText().toString().equals("null"))
            {
                ToastUtil.show("购买数量不能为空！");
                return;
            }
            reqObj.put("wpsl", tv_wpsl.getText().toString());
            //用途
            TextView tv_yongtu = (TextView) activity.findViewById(R.id.yongtu);
            // Usage and attendant are read from the view tags, not from the visible text. A view
            // that shows text but has no tag set fails the check.
            if (tv_yongtu.getTag() == null
                    || tv_yongtu.getTag().toString().equals("")
                    || tv_yongtu.getTag().toString().equals("null"))
            {
                ToastUtil.show("用途不能为空！");
                return;
            }
            reqObj.put("wpyt", tv_yongtu.getTag().toString());
            //加油员
            TextView tv_jy = (TextView) activity.findViewById(R.id.dengji_man);
            if (tv_jy.getTag() == null
                    || tv_jy.getTag().toString().equals("")
                    || tv_jy.getTag().toString().equals("null"))
            {
                ToastUtil.show("加油员不能为空！");
                return;
            }
            reqObj.put("ygbh", tv_jy.getTag().toString());
            //交易时间点
            TextView time = (TextView) activity.findViewById(R.id.buy_date);
            if (time.getText() == null
                    || time.getText().toString().equals("")
                    || time.getText().toString().equals("null"))
            {
                ToastUtil.show("交易日期不能为空！");
                return;
            }
            // The target pattern needs two-digit month, day, hour and minute, which the padding
            // below supplies.
            SimpleDateFormat simpleformat = new SimpleDateFormat("yyyy.MM.dd-HH:mm");
            try
            {
                // Example: text "YYYY-3-5  8:7" becomes "YYYY-3-5-8-7". It splits into five parts,
                // each one-digit part gets a leading zero, and the parts are joined as
                // "YYYY.03.05-08:07" to match the pattern.
                String timeStr = time.getText().toString().replace("  ", "-").replace(":", "-");
                String[] timeArray = timeStr.split("-");
                if (timeArray[1].length() == 1)
                {
                    timeArray[1] = "0" + timeArray[1];
                }
                if (timeArray[2].length() == 1)
                {
                    timeArray[2] = "0" + timeArray[2];
                }
                if (timeArray[3].length() == 1)
                {
                    timeArray[3] = "0" + timeArray[3];
                }
                if (timeArray[4].length() == 1)
                {
                    timeArray[4] = "0" + timeArray[4];
                }
                String jyrq = timeArray[0] + "." + timeArray[1] + "." + timeArray[2] + "-" + timeArray[3] + ":" + timeArray[4];
                // The date is sent as epoch milliseconds, taken in the device's default time zone.
                reqObj.put("jyrq", simpleformat.parse(jyrq).getTime());
            }
            catch (ParseException e1)
            {
                // A parse failure stops the submit with a date-format toast.
                e1.printStackTrace();
                ToastUtil.show("日期格式错误！");
                return;
            }
            catch (Exception e)
            {
                // Any other exception, such as text that splits into fewer than five parts, is
                // only logged. In that case jyrq is left out of the request and the submit
                // continues.
                e.printStackTrace();
            }

            if (activity.flag.equals("bg"))
            {
                // pkid is added only when flag is "bg"; in any other case the request carries no
                // pkid.
                params.put("pkid", activity.id);
            }
        }
        catch (JSONException e)
        {
            // A JSONException here is only logged, and the request still goes out with whatever
            // fields were put so far.
            e.printStackTrace();
        }
        params.put("jylx", activity.businessType);
        params.put("dwlx", activity.unitType);
        try
        {
            // userId is only URL-encoded. jsonstr is URL-encoded with UTF-8 and then passed
            // through ParamEncoder, so the receiver has to undo both steps in reverse order.
            params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
            params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(reqObj.toString(), "utf-8")));
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        // saveRecord on the activity performs the actual send.
        activity.saveRecord(params);
    }
}
