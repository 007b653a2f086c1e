/*
 * Collects the repair-transaction form, checks the required fields and submits it. Each field is
 * read by id from the activity. A blank or literal "null" value either ends the click with a toast
 * or is stored as an empty string, and the values go into one JSON object under short keys. The
 * two dates are sent as epoch milliseconds. The JSON is URL-encoded, passed through
 * ParamEncoder.encode and sent as jsonstr, together with the transaction type, the dwlx value and
 * the encoded login code, through submitTransaction.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import java.text.ParseException;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.IdCardUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

class SubmitRecordClickListener implements View.OnClickListener {
    private final RegisterXiulijyActivity activity;

    SubmitRecordClickListener(RegisterXiulijyActivity activity) {
        this.activity = activity;
    }

    /**
     * 校验输入后提交交易记录
     */
    @Override
    public void onClick(View view) {
        // intentFlag is read without a null check, so it must be set before the button is clicked.
        // In bg mode the list screen's static refreshFlag is set to 1 before any validation, so it
        // stays set even if a check below ends the click.
        if (activity.intentFlag.equals("bg")) {
            JiaoyiListActivity.refreshFlag = 1;
        }
        RequestParams params = new RequestParams();
        // 将输入框的值装入json串中
        JSONObject json = new JSONObject();

        TextView cardid = activity.findViewById(R.id.cardid);

        try {
            // 根据证件种类决定校验哪个证件号码输入框
            TextView goumai_zjzl = activity.findViewById(R.id.zjzl);
            // The card type is taken from the view's tag; the visible text is only used to decide
            // which number field applies.
            if (goumai_zjzl.getTag() == null || goumai_zjzl.getTag().toString().equals("") || goumai_zjzl.getTag().toString().equals("null")) {
                ToastUtil.show("证件种类不能为空！");
                return;
            }
            // Only the text 身份证 selects the ID-card field. There an empty value is allowed, while
            // a non-empty value must be 18 characters long, and any non-empty result from
            // IdCardUtil.validate is shown as the error and ends the click.
            if (goumai_zjzl.getText().toString().equals("身份证")) {
                TextView goumai_shenfenzheng = activity.findViewById(R.id.goumai_shenfenzheng);
                // 身份证检验
                if (goumai_shenfenzheng.getText() == null || goumai_shenfenzheng.getText().toString().equals("") || goumai_shenfenzheng.getText().toString().equals("null")) {
                    json.put("jyrZjhm", "");
                } else if (goumai_shenfenzheng.getText().toString().length() != 18) {
                    ToastUtil.show("请输入18位身份证号！");
                    return;
                } else if (!IdCardUtil.validate(goumai_shenfenzheng.getText().toString()).equals("")) {
                    ToastUtil.show(IdCardUtil.validate(goumai_shenfenzheng.getText().toString()));
                    return;
                } else {
                    json.put("jyrZjhm", goumai_shenfenzheng.getText().toString());
                }
                // cardTypeName is set to the entered number text in both branches.
                activity.cardTypeName = goumai_shenfenzheng.getText().toString();
                // This second put overwrites the branch result with the raw field text, so the
                // final jyrZjhm is the typed number, or empty when nothing was entered.
                json.put("jyrZjhm", goumai_shenfenzheng.getText().toString());
            } else {
                // Any other card type requires a non-empty number in the generic field, with no
                // format check.
                TextView goumai_zjhm = activity.findViewById(R.id.goumai_zjhm);
                if (goumai_zjhm.getText() == null || goumai_zjhm.getText().toString().equals("") || goumai_zjhm.getText().toString().equals("null")) {
                    ToastUtil.show("请输入证件号码！");
                    return;
                } else {
                    json.put("jyrZjhm", goumai_zjhm.getText().toString());
                }
                activity.cardTypeName = goumai_zjhm.getText().toString();
            }
            json.put("jyrZjzl", ((TextView) activity.findViewById(R.id.zjzl)).getTag().toString());
            // 姓名
            TextView goumairen = activity.findViewById(R.id.goumairen);
            // The name, the plate number and the send-in date are the other required fields; the
            // optional fields below store an empty string when blank.
            if (goumairen.getText() == null || goumairen.getText().toString().equals("") || goumairen.getText().toString().equals("null")) {
                ToastUtil.show("姓名不能为空！");
                return;
            } else {
                json.put("jyrXm", goumairen.getText().toString());
            }
            // 联系电话
            TextView goumai_dianhua = activity.findViewById(R.id.goumai_dianhua);
            if (goumai_dianhua.getText() == null || goumai_dianhua.getText().toString().equals("") || goumai_dianhua.getText().toString().equals("null")) {
                json.put("jyrLxfs", "");
            } else {
                json.put("jyrLxfs", goumai_dianhua.getText().toString());
            }
            // 车牌号
            TextView paihao = activity.findViewById(R.id.paihao);
            if (paihao.getText() == null || paihao.getText().toString().equals("") || paihao.getText().toString().equals("null")) {
                ToastUtil.show("车牌号不能为空！");
                return;
            } else {
                json.put("ph", paihao.getText().toString());
            }
            // 车辆识别码
            TextView shibiema = activity.findViewById(R.id.shibiema);
            if (shibiema.getText() == null || shibiema.getText().toString().equals("") || shibiema.getText().toString().equals("null")) {
                json.put("clsbdm", "");
            } else {
                json.put("clsbdm", shibiema.getText().toString());
            }
            // 发动机号
            TextView fadongjihao = activity.findViewById(R.id.fadongjihao);
            if (fadongjihao.getText() == null || fadongjihao.getText().toString().equals("") || fadongjihao.getText().toString().equals("null")) {
                json.put("fdjh", "");
            } else {
                json.put("fdjh", fadongjihao.getText().toString());
            }
            // 品牌
            TextView pinnpai = activity.findViewById(R.id.pinnpai);
            if (pinnpai.getText() == null || pinnpai.getText().toString().equals("") || pinnpai.getText().toString().equals("null")) {
                json.put("clpp", "");
            } else {
                json.put("clpp", pinnpai.getText().toString());
            }
            // 项目
            TextView xiangmu = activity.findViewById(R.id.xiangmu);
            if (xiangmu.getText() == null || xiangmu.getText().toString().equals("") || xiangmu.getText().toString().equals("null")) {
                json.put("xlxm", "");
            } else {
                json.put("xlxm", xiangmu.getText().toString());
            }
            // 维修部位
            TextView buwei = activity.findViewById(R.id.buwei);
            if (buwei.getText() == null || buwei.getText().toString().equals("") || buwei.getText().toString().equals("null")) {
                json.put("wxbw", "");
            } else {
                json.put("wxbw", buwei.getText().toString());
            }
            // 车辆类型
            TextView leixing = activity.findViewById(R.id.leixing);
            // Vehicle type and colour are sent from the view tag, like the card type, while the
            // other fields send their visible text.
            if (leixing.getTag() == null || leixing.getTag().toString().equals("") || leixing.getTag().toString().equals("null")) {
                json.put("cllx", "");
            } else {
                json.put("cllx", leixing.getTag().toString());
            }
            // 车辆型号
            TextView chexing = activity.findViewById(R.id.chexing);
            if (chexing.getText() == null || chexing.getText().toString().equals("") || chexing.getText().toString().equals("null")) {
                json.put("cpcx", "");
            } else {
                json.put("cpcx", chexing.getText().toString());
            }
            // 颜色
            TextView color = activity.findViewById(R.id.color);
            if (color.getTag() == null || color.getTag().toString().equals("") || color.getTag().toString().equals("null")) {
                json.put("ys", "");
            } else {
                json.put("ys", color.getTag().toString());
            }
            TextView songxiu = activity.findViewById(R.id.songxiu);
            if (songxiu.getText() == null || songxiu.getText().toString().equals("") || songxiu.getText().toString().equals("null")) {
                ToastUtil.show("送修时间不能为空！");
                return;
            } else {
                // 日期
                SimpleDateFormat sjrq = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // 月份日期补零
                    String[] mm_dd = songxiu.getText().toString().split("-");
                    if (mm_dd[1].length() == 1) {
                        mm_dd[1] = "0" + mm_dd[1];
                    }
                    if (mm_dd[2].length() == 1) {
                        mm_dd[2] = "0" + mm_dd[2];
                    }
                    Date date = sjrq.parse(mm_dd[0] + "-" + mm_dd[1] + "-" + mm_dd[2]);
                    json.put("sxsj", date.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                    // A parse failure ends the click with a toast, and nothing is submitted.
                    ToastUtil.show("日期格式错误！");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The pick-up date is not required; its text goes through the same split, pad and
            // parse steps as the send-in date.
            TextView quche = activity.findViewById(R.id.quche);
            if (quche.getText() != null && !quche.getText().toString().equals("")) {
                quche.getText().toString().equals("null");
            }
            // 日期
            SimpleDateFormat sjrq = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // 月份日期补零
                String[] mm_dd = quche.getText().toString().split("-");
                if (mm_dd[1].length() == 1) {
                    mm_dd[1] = "0" + mm_dd[1];
                }
                if (mm_dd[2].length() == 1) {
                    mm_dd[2] = "0" + mm_dd[2];
                }
                Date date = sjrq.parse(mm_dd[0] + "-" + mm_dd[1] + "-" + mm_dd[2]);
                json.put("qcsj", date.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
                ToastUtil.show("日期格式错误！");
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // In bg mode the activity's id is also sent as pkid.
            if (activity.intentFlag.equals("bg")) {
                params.put("pkid", activity.id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // These parameters are added outside the validation try, so they are present whenever
        // execution reaches this point.
        params.put("jylx", activity.transactionType);
        params.put("dwlx", activity.dwlx);
        try {
            params.put("userId", URLEncoder.encode(MyApp.getPref("logincode"), "utf-8"));
            // The JSON text is first URL-encoded as UTF-8, and that result is then passed to
            // ParamEncoder.encode, so the two encodings are applied in that order.
            params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(json.toString(), "utf-8")));
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this catch is not expected to run; if it did, the
            // request would go out without userId or jsonstr.
            e.printStackTrace();
        }
        // Submission is reached only when none of the validation returns above was taken.
        activity.submitTransaction(params);
    }
}
