/*
 * Validates the RegisterQczljyActivity form, collects its fields into a JSON object and passes
 * request parameters to the activity's saveRecord. Only name and start date are required. ID
 * numbers are optional, but when filled they must be 18 characters and pass IdCardUtil.validate.
 * Both dates are normalised to yyyy-MM-dd and stored as epoch milliseconds. A failed check shows a
 * toast and returns before saveRecord, so nothing is sent. The JSON is URL-encoded as UTF-8,
 * passed through ParamEncoder.encode and sent as jsonstr, with jylx, dwlx, the encoded login code
 * as userId and, in change mode, pkid.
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

/**
 * RegisterQczljyActivity 的类组合式OnClickListener类
 * 功能：提交。
 */
class QczljySubmitClickListener implements View.OnClickListener {
    final RegisterQczljyActivity activity;

    QczljySubmitClickListener(RegisterQczljyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // refreshFlag is raised before any check, so it stays 1 even when a check below returns
        // early.
        if (activity.flag.equals("bg")) {
            // 变更跳转需要刷新
            JiaoyiListActivity.refreshFlag = 1;
        }
        RequestParams params = new RequestParams();// 请求的参数信息
        JSONObject json = new JSONObject();
        TextView fwptid = (TextView) activity.findViewById(R.id.cardid);
        // 获取所有信息
        try {
            // 购买人
            TextView goumairen = (TextView) activity.findViewById(R.id.goumairen);
            // A field counts as empty when its text is blank or the literal text "null"; the name
            // is the first required field and stops the submit with a toast.
            if (goumairen.getText() == null || goumairen.getText().toString().equals("")
                    || goumairen.getText().toString().equals("null")) {
                ToastUtil.show("姓名不能为空！");
                return;
            }
            json.put("jyrXm", goumairen.getText().toString());

            // 身份证号
            TextView shenfenzhenghao = (TextView) activity
                    .findViewById(R.id.goumai_shenfenzheng);
            // An empty ID number is allowed and is sent as an empty jyrZjhm.
            if (shenfenzhenghao.getText() == null
                    || shenfenzhenghao.getText().toString().equals("")
                    || shenfenzhenghao.getText().toString().equals("null")) {
                json.put("jyrZjhm", "");
            } else {
                // 身份证位数不为18位
                if (shenfenzhenghao.getText().toString().length() != 18) {
                    ToastUtil.show("请输入18位身份证号！");
                    return;
                } else if (!IdCardUtil.validate(shenfenzhenghao.getText()
                        .toString()).equals("")) {
                    ToastUtil.show(IdCardUtil.validate(shenfenzhenghao
                            .getText().toString()));
                    return;
                } else {
                    json.put("jyrZjhm", shenfenzhenghao.getText().toString());
                }
            }

            // 电话
            TextView goumai_dianhua = (TextView) activity.findViewById(R.id.goumai_dianhua);
            if (goumai_dianhua.getText() == null
                    || goumai_dianhua.getText().toString().equals("")
                    || goumai_dianhua.getText().toString().equals("null")) {
                json.put("jyrLxfs", "");
            } else {
                json.put("jyrLxfs", goumai_dianhua.getText().toString());
            }

            // 标识码
            TextView bianhao = (TextView) activity.findViewById(R.id.bianhao);
            // The identifier is read from the view's tag, not its text, so clbh carries whatever
            // value was attached to the view when it was filled.
            if (bianhao.getTag() == null
                    || bianhao.getTag().toString().equals("")
                    || bianhao.getTag().toString().equals("null")) {
                json.put("clbh", "");
            } else {
                json.put("clbh", bianhao.getTag().toString());
            }

            // 车辆类型
            TextView gongneng = (TextView) activity.findViewById(R.id.zcheliangleixing);
            // Emptiness is judged on the displayed text, but cllx takes the view's tag, so the tag
            // must be set whenever text is shown.
            if (gongneng.getText() == null || gongneng.getText().toString().equals("")
                    || gongneng.getText().toString().equals("null")) {
                json.put("cllx", "");
            } else {
                json.put("cllx", gongneng.getTag().toString());
            }

            // 品牌型号
            TextView pinpai = (TextView) activity.findViewById(R.id.zcheliangpinpai);
            if (pinpai.getText() == null || pinpai.getText().toString().equals("")
                    || pinpai.getText().toString().equals("null")) {
                json.put("cpcx", "");
            }
            json.put("cpcx", pinpai.getText().toString());

            // 车牌号
            TextView paihao = (TextView) activity.findViewById(R.id.paihao);
            if (paihao.getText() == null || paihao.getText().toString().equals("")
                    || paihao.getText().toString().equals("null")) {
                json.put("ph", "");
            }
            json.put("ph", paihao.getText().toString());

            // 发动机号
            TextView fadongjihao = (TextView) activity.findViewById(R.id.fadongjihao);
            if (fadongjihao.getText() == null || fadongjihao.getText().toString().equals("")
                    || fadongjihao.getText().toString().equals("null")) {
                json.put("fdjh", "");
            }
            json.put("fdjh", fadongjihao.getText().toString());

            TextView zcyy = (TextView) activity.findViewById(R.id.zcyy);
            if (zcyy.getText() == null || zcyy.getText().toString().equals("")
                    || zcyy.getText().toString().equals("null")) {
                json.put("zcyy", "");
            } else {
                json.put("zcyy", zcyy.getText().toString());
            }

            TextView hdfw = (TextView) activity.findViewById(R.id.hdfw);
            if (hdfw.getText() == null || hdfw.getText().toString().equals("")
                    || hdfw.getText().toString().equals("null")) {
                json.put("hdfw", "");
            } else {
                json.put("hdfw", hdfw.getText().toString());
            }

            // 目的地
            TextView mdd = (TextView) activity.findViewById(R.id.mdd);
            if (mdd.getText() == null || mdd.getText().toString().equals("")
                    || mdd.getText().toString().equals("null")) {
                json.put("mdd", "");
            } else {
                json.put("mdd", mdd.getText().toString());
            }

            TextView jbrXm = (TextView) activity.findViewById(R.id.jbrXm);
            if (jbrXm.getText() == null || jbrXm.getText().toString().equals("")
                    || jbrXm.getText().toString().equals("null")) {
                json.put("jbrXm", "");
            } else {
                json.put("jbrXm", jbrXm.getText().toString());
            }

            // Follows the same rule as jyrZjhm above: blank is allowed, but filled text must be 18
            // characters and pass IdCardUtil.validate.
            TextView jbrZjhm = (TextView) activity.findViewById(R.id.jbrZjhn);
            if (jbrZjhm.getText() == null || jbrZjhm.getText().toString().equals("")
                    || jbrZjhm.getText().toString().equals("null")) {
                json.put("jbrZjhm", "");
            } else {
                // 身份证位数不为18位
                if (jbrZjhm.getText().toString().length() != 18) {
                    ToastUtil.show("请输入18位身份证号！");
                    return;
                } else if (!IdCardUtil.validate(jbrZjhm.getText()
                        .toString()).equals("")) {
                    ToastUtil.show(IdCardUtil.validate(jbrZjhm.getText()
                            .toString()));
                    return;
                } else {
                    json.put("jbrZjhm", jbrZjhm.getText().toString());
                }
            }

            TextView jbrZz = (TextView) activity.findViewById(R.id.jbrZz);
            if (jbrZz.getText() == null || jbrZz.getText().toString().equals("")
                    || jbrZz.getText().toString().equals("null")) {
                json.put("jbrZz", "");
            } else {
                json.put("jbrZz", jbrZz.getText().toString());
            }

            TextView jbrLxdh = (TextView) activity.findViewById(R.id.jbrLxdh);
            if (jbrLxdh.getText() == null || jbrLxdh.getText().toString().equals("")
                    || jbrLxdh.getText().toString().equals("null")) {
                json.put("jbrLxdh", "");
            } else {
                json.put("jbrLxdh", jbrLxdh.getText().toString());
            }

            // 租期
            activity.startDateView = (TextView) activity.findViewById(R.id.qizu);
            // The start date is required. The activity's startDateView is re-fetched from the
            // layout just above before this check.
            if (activity.startDateView.getText() == null
                    || activity.startDateView.getText().toString().equals("")
                    || activity.startDateView.getText().toString().equals("null")) {
                ToastUtil.show("起租日期不能为空！");

                return;
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date utilDate = null;
            try {
                // Picker text has no zero padding, for example year-3-5, so single-digit month and
                // day become 03 and 05 to match yyyy-MM-dd. Text with fewer than three parts
                // throws on the index, is caught by the generic handler below and leaves qzrq
                // unset.
                String[] qizu = activity.startDateView.getText().toString().split("-");
                if (qizu[1].length() == 1) {
                    qizu[1] = "0" + qizu[1];
                }
                if (qizu[2].length() == 1) {
                    qizu[2] = "0" + qizu[2];
                }
                utilDate = sdf.parse(qizu[0] + "-" + qizu[1] + "-" + qizu[2]);
                // SimpleDateFormat parses in the device's default time zone, so the stored
                // millisecond value is local midnight of that day.
                json.put("qzrq", utilDate.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
                // Only a parse failure aborts the submit; other exceptions in this block are
                // logged and the submit goes on without qzrq.
                ToastUtil.show("日期格式错误！");
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }

            activity.endDateView = (TextView) activity.findViewById(R.id.tingzu);
            // An empty end date is accepted and this branch does nothing. The split below then
            // yields a single part, indexing it throws, the generic catch logs it, and tzrq is
            // left out of the JSON.
            if (activity.endDateView.getText() == null
                    || activity.endDateView.getText().toString().equals("")
                    || activity.endDateView.getText().toString().equals("null")) {
                // 停租日期可为空
            }
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            utilDate = null;
            try {
                String[] tingzu = activity.endDateView.getText().toString().split("-");
                if (tingzu[1].length() == 1) {
                    tingzu[1] = "0" + tingzu[1];
                }
                if (tingzu[2].length() == 1) {
                    tingzu[2] = "0" + tingzu[2];
                }
                utilDate = sdf.parse(tingzu[0] + "-" + tingzu[1] + "-" + tingzu[2]);
                json.put("tzrq", utilDate.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
                ToastUtil.show("日期格式错误！");
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // pkid names the record being changed and is sent only in change mode.
            if (activity.flag.equals("bg")) {
                params.put("pkid", activity.id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // jylx and dwlx are added outside the JSON try block, so they are still sent if a
        // JSONException cut the field collection short.
        params.put("jylx", activity.businessType);

        // 单位类型
        params.put("dwlx", activity.dwlx);

        try {
            // If UTF-8 encoding throws, the exception is logged, userId or jsonstr is left out,
            // and saveRecord still runs.
            params.put("userId", URLEncoder.encode(MyApp.getSavedValue("logincode"), "utf-8"));
            params.put("jsonstr",
                    ParamEncoder.encode(URLEncoder.encode(json.toString(), "utf-8")));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        // Reached only when every check above passed, because each failed check returns first.
        activity.saveRecord(params);
    }
}
