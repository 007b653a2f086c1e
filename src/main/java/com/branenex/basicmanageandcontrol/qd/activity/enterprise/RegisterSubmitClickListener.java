/*
 * Validates the employee registration form and, if every required field passes, sends it through
 * activity.uploadCyry. Fields are read in a fixed order, and the first one that fails shows a
 * toast and returns, so nothing is sent. Values go into jsonData, while extra fields for a person
 * marked 是 go into ldJsonData. Both are URL-encoded as UTF-8, passed through ParamEncoder.encode
 * and added to RequestParams together with userId, zagldwbm and syrkgllbdm. An activity.flag equal
 * to bg marks edit mode, which adds pkid and sets YuangongListActivity.needReload.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.IdCardUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterSubmitClickListener implements View.OnClickListener {

    //主类
    final RegisterYuangongActivity activity;

    RegisterSubmitClickListener(RegisterYuangongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // needReload is set at the start of every click in edit mode, even when validation later
        // stops the submit.
        if (activity.flag.equals("bg")) {
            YuangongListActivity.needReload = 1;
        }
        RequestParams params = new RequestParams();
        JSONObject jsonData = new JSONObject();
        // ldJsonData stays empty unless renkoulei reads 是, and it is sent as ldstr only in that
        // case.
        JSONObject ldJsonData = new JSONObject();
        TextView cardid = (TextView) activity.findViewById(R.id.cardid);//身份证号
        try {
            // The current coordinates from AppConfig are copied into every submission, whatever
            // the form holds.
            jsonData.put("xzb", AppConfig.xCoordinate);
            jsonData.put("yzb", AppConfig.yCoordinate);
            // 身份证号
            TextView cardid1 = (TextView) activity.findViewById(R.id.cardid);
            // A field counts as empty when its text is null, empty or the literal string null, and
            // the same three-way test is used for each field below, on the text or on the tag.
            if (cardid1.getText() != null && !cardid1.getText().toString().equals("") && !cardid1.getText().toString().equals("null")) {
                // Length is checked before IdCardUtil.validate, which returns an empty string for
                // a valid number and a message otherwise, and that message becomes the toast.
                if (cardid1.getText().toString().length() == 18) {
                    if (IdCardUtil.validate(cardid1.getText().toString()).equals("")) {
                        jsonData.put("gmsfhm", cardid1.getText().toString());
                        // idCardNumber is stored on the activity as soon as the number passes,
                        // even if a later field stops the submit.
                        activity.idCardNumber = cardid1.getText().toString();
                    } else {
                        ToastUtil.show(IdCardUtil.validate(cardid1.getText().toString()));
                        return;
                    }
                } else {
                    ToastUtil.show("请输入18位身份证号！");
                    return;
                }
            } else {
                ToastUtil.show("身份证号不能为空！");
                return;
            }
            //姓名
            TextView name = (TextView) activity.findViewById(R.id.name);
            if (name.getText() != null && !name.getText().toString().equals("") && !name.getText().toString().equals("null")) {
                // The name is sent twice, as xm and as ygbh.
                jsonData.put("xm", name.getText().toString());
                jsonData.put("ygbh", name.getText().toString());
            } else {
                ToastUtil.show("姓名不能为空！");
                return;
            }
            //新居住地
            TextView address = (TextView) activity.findViewById(R.id.addressxj);
            if (address.getText() != null && !address.getText().toString().equals("") && !address.getText().toString().equals("null")) {
                // The visible text goes out as zz and the view's tag as zzDzbm, so the tag has to
                // be set together with the text.
                jsonData.put("zz", address.getText().toString());
                jsonData.put("zzDzbm", address.getTag().toString());
            } else {
                ToastUtil.show("现居地址不能为空！");
                return;
            }
            // pcsCode here, and glsyrk and dwbm further down, are taken from activity fields and
            // not from the form.
            jsonData.put("xzzPcsCode", activity.pcsCode);
            //联系方式
            TextView phonenum = (TextView) activity.findViewById(R.id.phonenum);
            if (phonenum.getText() != null && !phonenum.getText().toString().equals("") && !phonenum.getText().toString().equals("null")) {
                jsonData.put("lxfs", phonenum.getText().toString());
            } else {
                ToastUtil.show("联系方式不能为空！");
                return;
            }
            //性别
            TextView sex = (TextView) activity.findViewById(R.id.sex);
            // Coded fields such as sex are checked and sent by their tag, not by their visible
            // text.
            if (sex.getTag() != null && !sex.getTag().toString().equals("") && !sex.getTag().toString().equals("null")) {
                jsonData.put("xbdm", sex.getTag().toString());
            } else {
                ToastUtil.show("性别不能为空！");
                return;
            }
            //所属分公司
            TextView ssfgs = (TextView) activity.findViewById(R.id.ssfgs);
            // The branch office is optional, so a missing tag is sent as an empty string and does
            // not stop the submit.
            if (ssfgs.getTag() != null && !ssfgs.getTag().toString().equals("") && !ssfgs.getTag().toString().equals("null")) {
                jsonData.put("fgsdzbm", ssfgs.getTag().toString());
            } else {
                jsonData.put("fgsdzbm", "");
            }
            //职业
            TextView zhiye = (TextView) activity.findViewById(R.id.zhiye);
            if (zhiye.getText() != null && !zhiye.getText().toString().equals("") && !zhiye.getText().toString().equals("null")) {
                jsonData.put("gw", zhiye.getText().toString());
            } else {
                ToastUtil.show("职业不能为空！");
                return;
            }
            // sssqjwc is always sent empty.
            jsonData.put("sssqjwc", "");
            jsonData.put("glsyrk", activity.glsyrk);
            //是否为流动人口
            TextView renkoulei = (TextView) activity.findViewById(R.id.renkoulei);
            // The check reads the visible text, but the value sent as sfldrk is the tag.
            if (renkoulei.getText() != null && !renkoulei.getText().toString().equals("") && !renkoulei.getText().toString().equals("null")) {
                jsonData.put("sfldrk", renkoulei.getTag().toString());
            } else {
                ToastUtil.show("请选择是否！");
                return;
            }
            //判断是否为流动人口，如果是的话，取出下面的值
            if (renkoulei.getText().toString().equals("是")) {
                //居住场所类别代码
                TextView abode = (TextView) activity.findViewById(R.id.abode);
                // These fields are collected only when renkoulei's text is exactly 是, and
                // otherwise none of them is required.
                if (abode.getTag() != null && !abode.getTag().toString().equals("") && !abode.getTag().toString().equals("null")) {
                    ldJsonData.put("zjzcsfldm", abode.getTag().toString());
                } else {
                    ToastUtil.show("住所类别不能为空！");
                    return;
                }
                //户籍地址区号详细地址
                TextView hujidi = (TextView) activity.findViewById(R.id.hujidi);
                if (hujidi.getText() != null && !hujidi.getText().toString().equals("") && !hujidi.getText().toString().equals("null")) {
                    // hujidi is optional and falls back to an empty string.
                    ldJsonData.put("hjdzQhnxxdz", hujidi.getText().toString());
                } else {
                    ldJsonData.put("hjdzQhnxxdz", "");
                }
                //政治面貌
                TextView landscape = (TextView) activity.findViewById(R.id.landscape);
                if (landscape.getTag() != null && !landscape.getTag().toString().equals("") && !landscape.getTag().toString().equals("null")) {
                    ldJsonData.put("zzmmdm", landscape.getTag().toString());
                } else {
                    ToastUtil.show("政治面貌不能为空！");
                    return;
                }
                //学历
                TextView education = (TextView) activity.findViewById(R.id.education);
                if (education.getTag() != null && !education.getTag().toString().equals("") && !education.getTag().toString().equals("null")) {
                    ldJsonData.put("xldm", education.getTag().toString());
                } else {
                    ToastUtil.show("学历不能为空！");
                    return;
                }
                //婚姻状况
                TextView marital = (TextView) activity.findViewById(R.id.marital);
                if (marital.getTag() != null && !marital.getTag().toString().equals("") && !marital.getTag().toString().equals("null")) {
                    ldJsonData.put("hyzkdm", marital.getTag().toString());
                } else {
                    ToastUtil.show("婚姻状况不能为空！");
                    return;
                }
                //暂住事由
                TextView whyzz = (TextView) activity.findViewById(R.id.whyzz);
                if (whyzz.getTag() != null && !whyzz.getTag().toString().equals("") && !whyzz.getTag().toString().equals("null")) {
                    ldJsonData.put("zjzsydm", whyzz.getTag().toString());
                } else {
                    ToastUtil.show("暂住事由不能为空！");
                    return;
                }
                //来本市日期
                TextView cometime = (TextView) activity.findViewById(R.id.cometime);
                if (cometime.getText() != null && !cometime.getText().toString().equals("") && !cometime.getText().toString().equals("null")) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        String dateStr = cometime.getText().toString();
                        String[] dateStrs = dateStr.split("-");
                        // The date dialog writes unpadded parts, so a single-digit month or day
                        // gets a leading zero, and parts 3 and 5 become 03 and 05 before parsing
                        // with yyyy-MM-dd.
                        if (dateStrs[1].length() == 1) {
                            dateStrs[1] = "0" + dateStrs[1];
                        }
                        if (dateStrs[2].length() == 1) {
                            dateStrs[2] = "0" + dateStrs[2];
                        }
                        dateStr = dateStrs[0] + "-" + dateStrs[1] + "-" + dateStrs[2];
                        // The date is sent as milliseconds since the epoch, parsed in the device's
                        // default time zone.
                        long dates = dateFormat.parse(dateStr).getTime();
                        ldJsonData.put("lbsqkQlrrq", dates);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        ToastUtil.show("日期格式错误！");
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.show("来本市日期不能为空！");
                    return;
                }
                //拟居住期限
                TextView gotime = (TextView) activity.findViewById(R.id.gotime);
                if (gotime.getTag() != null && !gotime.getTag().toString().equals("") && !gotime.getTag().toString().equals("null")) {
                    ldJsonData.put("jzqx", gotime.getTag().toString());
                } else {
                    ToastUtil.show("拟居住期限不能为空！");
                    return;
                }
            }
            //判断是编辑，还是新增
            if (activity.flag.equals("bg")) {
                // Edit mode adds pkid from activity.id, and both modes send zagldwbm.
                jsonData.put("pkid", activity.id);
                jsonData.put("zagldwbm", activity.dwbm);
            } else {
                jsonData.put("zagldwbm", activity.dwbm);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //添加访问数据
        try {
            // logincode is URL-encoded before it is added, and because UTF-8 is always supported
            // the catch does not fire in practice.
            params.put("userId", URLEncoder.encode(MyApp.getSetting("logincode"), "utf-8"));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        //判断是否为流动人口，是则传流动人口的数据，否则不传

        TextView renkoulei = (TextView) activity.findViewById(R.id.renkoulei);
        // Both modes send zagldwbm and syrkgllbdm from renkoulei's tag, and edit mode also adds
        // pkid outside jsonstr.
        if (activity.flag.equals("bg")) {
            params.put("pkid", activity.id);
            params.put("zagldwbm", activity.dwbm);
            //是否流动人口
            params.put("syrkgllbdm", renkoulei.getTag().toString());
        } else {
            params.put("zagldwbm", activity.dwbm);
            params.put("syrkgllbdm", renkoulei.getTag().toString());
        }
        try {
            if (renkoulei.getText().toString().equals("是")) {
                // ldstr is added only for a person marked 是, matching the extra checks above.
                params.put("ldstr", ParamEncoder.encode(java.net.URLEncoder.encode(ldJsonData.toString(), "utf-8")));
            }
            // jsonstr is added whether or not ldstr was.
            params.put("jsonstr", ParamEncoder.encode(java.net.URLEncoder.encode(jsonData.toString(), "utf-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // uploadCyry receives the finished params and is reached only when no validation step
        // returned early.
        activity.uploadCyry(params);
    }
}
