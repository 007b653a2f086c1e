/*
 * Handles the submit button on DetaileweixianActivity. It reads each form field into one
 * JSONObject under the server's key names, in form order: owner details, company details, person
 * in charge, address and jurisdiction, the 九小场所 section, and company status. Required fields stop
 * the submit at the first empty one, showing a toast and sending nothing. Optional fields are sent
 * as "" when empty. Once every check passes, the JSON is URL-encoded, passed through ParamEncoder,
 * and sent with the user id and the activity's dwlx through detailActivity.saveCompany.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.IdCardUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

class SubmitDetailFormListener implements View.OnClickListener
{

    final DetaileweixianActivity detailActivity;

    SubmitDetailFormListener(DetaileweixianActivity weixianActivity)
    {
        detailActivity = weixianActivity;
    }

    @Override
    public void onClick(View v)
    {
        // Request parameters are added only after the whole form has been read, so any early
        // return leaves nothing to send.
        RequestParams params = new RequestParams();
        JSONObject jsonObject = new JSONObject();
        try
        {
            // Coordinates are read from static AppConfig fields and the unit code from MyApp
            // "ssdw" when the button is clicked, not when the form opens.
            jsonObject.put("xzb", AppConfig.xCoordinate);
            jsonObject.put("yzb", AppConfig.yCoordinate);
            jsonObject.put("zagldwbm", MyApp.get("ssdw"));

            //*************房主信息***********
            TextView tvName = (TextView) detailActivity.findViewById(R.id.name_ower);
            // A field counts as filled only if its text is non-null, not empty and not the literal
            // "null"; the same three-part test is repeated for every field below.
            if (tvName.getText() != null && !tvName.getText().toString().equals("") && !tvName.getText().toString().equals("null"))
            {
                jsonObject.put("fzXm", tvName.getText().toString());
            }
            else
            {
                jsonObject.put("fzXm", "");
            }

            TextView tvCardid = (TextView) detailActivity.findViewById(R.id.cardid_ower);
            if (tvCardid.getText() != null && !tvCardid.getText().toString().equals("") && !tvCardid.getText().toString().equals("null"))
            {
                // An owner ID number is optional, but if one is entered it must be exactly 18
                // characters before the content check runs; for example, a 17-character entry
                // shows only the length toast.
                if (tvCardid.getText().toString().length() != 18)
                {
                    ToastUtil.show("请输入18位身份证号！");
                    return;
                }

                // checkIdCard returns "" for a valid number and otherwise an error message, which
                // is shown to the user as given.
                if (!IdCardUtil.checkIdCard(tvCardid.getText().toString()).equals(""))
                {
                    ToastUtil.show(IdCardUtil.checkIdCard(tvCardid.getText().toString()));
                    return;
                }
                jsonObject.put("fzGmsfhm", tvCardid.getText().toString());
            }
            else
            {
                jsonObject.put("fzGmsfhm", "");
            }

            TextView tvPhone = (TextView) detailActivity.findViewById(R.id.phone_ower);
            // The owner phone is required, unlike the owner name and ID.
            if (tvPhone.getText() != null && !tvPhone.getText().toString().equals("") && !tvPhone.getText().toString().equals("null"))
            {
                jsonObject.put("fzLxdh", tvPhone.getText().toString());
            }
            else
            {
                ToastUtil.show("房主联系方式不能为空！");
                return;
            }

            TextView tvMjpfm = (TextView) detailActivity.findViewById(R.id.fwmjMjpfm);
            if (tvMjpfm.getText() != null && !tvMjpfm.getText().toString().equals("") && !tvMjpfm.getText().toString().equals("null"))
            {
                jsonObject.put("fwmjMjpfm", tvMjpfm.getText().toString());
            }
            else
            {
                jsonObject.put("fwmjMjpfm", "");
            }

            TextView tvDwmc = (TextView) detailActivity.findViewById(R.id.name_qiye);
            // The company name is required; RegisterResponseHandler later reads this same field to
            // store the name after a successful save.
            if (tvDwmc.getText() != null && !tvDwmc.getText().toString().equals("") && !tvDwmc.getText().toString().equals("null"))
            {
                jsonObject.put("dwmc", tvDwmc.getText().toString());
            }
            else
            {
                ToastUtil.show("企业名不能为空！");
                return;
            }

            TextView tvLxr = (TextView) detailActivity.findViewById(R.id.name_lxr);
            if (tvLxr.getText() != null && !tvLxr.getText().toString().equals("") && !tvLxr.getText().toString().equals("null"))
            {
                jsonObject.put("lxr", tvLxr.getText().toString());
            }
            else
            {
                jsonObject.put("lxr", "");
            }

            TextView tvLxdh = (TextView) detailActivity.findViewById(R.id.phone_qiye);
            if (tvLxdh.getText() != null && !tvLxdh.getText().toString().equals("") && !tvLxdh.getText().toString().equals("null"))
            {
                jsonObject.put("lxdh", tvLxdh.getText().toString());
            }
            else
            {
                jsonObject.put("lxdh", "");
            }

            // Filledness is judged on the visible text, but the value sent is the view's tag; if
            // text is present and the tag is null, getTag().toString() throws and the catch below
            // shows the generic error toast.
            TextView spJjlxdm = (TextView) detailActivity.findViewById(R.id.xingzhi_danwei);
            if (spJjlxdm.getText() != null && !spJjlxdm.getText().toString().equals("") && !spJjlxdm.getText().toString().equals("null"))
            {
                jsonObject.put("jjlxdm", spJjlxdm.getTag().toString());
            }
            else
            {
                jsonObject.put("jjlxdm", "");
            }

            TextView tvSjmc = (TextView) detailActivity.findViewById(R.id.name_shiji);
            if (tvSjmc.getText() != null && !tvSjmc.getText().toString().equals("") && !tvSjmc.getText().toString().equals("null"))
            {
                jsonObject.put("sjmc", tvSjmc.getText().toString());
            }
            else
            {
                ToastUtil.show("实际名称不能为空！");
                return;
            }


            TextView tvDwgljb = (TextView) detailActivity.findViewById(R.id.gljb);
            // For this picker the tag itself is tested and sent, so a displayed label without a
            // tag is sent as "".
            if (tvDwgljb.getTag() != null && !tvDwgljb.getTag().toString().equals("") && !tvDwgljb.getTag().toString().equals("null"))
            {
                jsonObject.put("dwgljb", tvDwgljb.getTag().toString());
            }
            else
            {
                jsonObject.put("dwgljb", "");
            }

            TextView tvJyfwzy = (TextView) detailActivity.findViewById(R.id.fanwei_qiye_bz);
            if (tvJyfwzy.getText() != null && !tvJyfwzy.getText().toString().equals("") && !tvJyfwzy.getText().toString().equals("null"))
            {
                jsonObject.put("jyfwzy", tvJyfwzy.getText().toString());
            }
            else
            {
                jsonObject.put("jyfwzy", "");
            }

            TextView tvJyls = (TextView) detailActivity.findViewById(R.id.zczj);
            // The zczj field is sent under the key "zczb"; if it is empty, focus moves to it so
            // the user lands on the missing input.
            if (tvJyls.getText() != null && !tvJyls.getText().toString().equals("") && !tvJyls.getText().toString().equals("null"))
            {
                jsonObject.put("zczb", tvJyls.getText().toString());
            }
            else
            {
                ToastUtil.show("注册资金不能为空！");
                tvJyls.requestFocus();
                return;
            }


            TextView tvSfcq = (TextView) detailActivity.findViewById(R.id.sfcq);
            if (tvSfcq.getTag() != null && !tvSfcq.getTag().toString().equals("") && !tvSfcq.getTag().toString().equals("null"))
            {
                jsonObject.put("sfcq", tvSfcq.getTag().toString());
            }
            else
            {
                jsonObject.put("sfcq", "");
            }

            //********************负责人信息*************************
            TextView sjjyrXm = (TextView) detailActivity.findViewById(R.id.sjjyr_xm);
            if (sjjyrXm.getText() != null && !sjjyrXm.getText().toString().equals("") && !sjjyrXm.getText().toString().equals("null"))
            {
                jsonObject.put("sjjyrXm", sjjyrXm.getText().toString());
            }
            else
            {
                ToastUtil.show("负责人姓名不能为空！");
                return;
            }

            TextView sjjyrDh = (TextView) detailActivity.findViewById(R.id.sjjyr_dh);
            if (sjjyrDh.getText() != null && !sjjyrDh.getText().toString().equals("") && !sjjyrDh.getText().toString().equals("null"))
            {
                jsonObject.put("sjjyrDh", sjjyrDh.getText().toString());
            }
            else
            {
                ToastUtil.show("负责人电话不能为空！");
                return;
            }

            TextView yyzzh = (TextView) detailActivity.findViewById(R.id.yyzzh);
            // Whichever branch runs, the put after this block stores the raw text, so an empty
            // license field is sent as an empty string.
            if (yyzzh.getText() != null && !yyzzh.getText().toString().equals("") && !yyzzh.getText().toString().equals("null"))
            {
            }
            else
            {
                jsonObject.put("yyzzh", "");
            }
            jsonObject.put("yyzzh", yyzzh.getText().toString());

            TextView dwdzQhnxxdz = (TextView) detailActivity.findViewById(R.id.address_qiye);
            // The address needs both typed text and a tag; text without a tag is rejected with the
            // not-recorded message, and the tag is what is sent as dwdzDzbm.
            if (dwdzQhnxxdz.getText() != null && !dwdzQhnxxdz.getText().toString().equals("") && !dwdzQhnxxdz.getText().toString().equals("null"))
            {

            }
            else
            {
                ToastUtil.show("详细地址不能为空！");
                return;
            }

            if (dwdzQhnxxdz.getTag() != null && !dwdzQhnxxdz.getTag().toString().equals("") && !dwdzQhnxxdz.getTag().toString().equals("null"))
            {

            }
            else
            {
                ToastUtil.show("该地址未收录请仔细核对！");
                return;
            }
            jsonObject.put("dwdzQhnxxdz", dwdzQhnxxdz.getText().toString());
            jsonObject.put("dwdzDzbm", dwdzQhnxxdz.getTag().toString());

            TextView sspcs = (TextView) detailActivity.findViewById(R.id.sspcs);
            // The police station and responsibility area are sent as their tag codes and are both
            // required.
            if (sspcs.getTag() != null && !sspcs.getTag().toString().equals("") && !sspcs.getTag().toString().equals("null"))
            {
                jsonObject.put("sspcs", sspcs.getTag().toString());
            }
            else
            {
                ToastUtil.show("所属派出所不能为空！");
                return;
            }

            TextView sszrq = (TextView) detailActivity.findViewById(R.id.sszrq);
            if (sszrq.getTag() != null && !sszrq.getTag().toString().equals("") && !sszrq.getTag().toString().equals("null"))
            {
                jsonObject.put("sszrq", sszrq.getTag().toString());
            }
            else
            {
                ToastUtil.show("所属责任区不能为空！");
                return;
            }

            TextView sqzrmj = (TextView) detailActivity.findViewById(R.id.sqzrmj);
            if (sqzrmj.getText() != null && !sqzrmj.getText().toString().equals("") && !sqzrmj.getText().toString().equals("null"))
            {
                jsonObject.put("sqzrmj", sqzrmj.getText().toString());
            }
            else
            {
                ToastUtil.show("责任民警不能为空！");
                return;
            }

            TextView mjlxdh = (TextView) detailActivity.findViewById(R.id.mjlxdh);
            // As with the license field, the following put always sends the raw text, empty or
            // not.
            if (mjlxdh.getText() != null && !mjlxdh.getText().toString().equals("") && !mjlxdh.getText().toString().equals("null"))
            {
            }
            else
            {
                jsonObject.put("mjlxdh", "");
            }
            jsonObject.put("mjlxdh", mjlxdh.getText().toString());

            TextView changsuo_nine = (TextView) detailActivity.findViewById(R.id.changsuo_nine);
            // The yes/no picker must have a tag; the yes/no decision is then made from the
            // displayed text "是", while the tag is what is sent as sfjxcs.
            if (changsuo_nine.getTag() != null && !changsuo_nine.getTag().toString().equals("") && !changsuo_nine.getTag().toString().equals("null"))
            {
            }
            else
            {
                ToastUtil.show("请选择是否");
                return;
            }
            boolean jiuxiao = false;
            if (changsuo_nine.getText().toString().equals("是"))
            {
                jiuxiao = true;
            }

            // 九小场所 requires its category and optional fire-safety contact details
            if (jiuxiao)
            {
                // For a 九小场所, a category must be chosen, and its tag is sent as jxcsfl.
                if (detailActivity.fenleiNineView.getText() != null && !detailActivity.fenleiNineView.getText().toString().equals("") && !detailActivity.fenleiNineView.getText().toString().equals("null"))
                {
                }
                else
                {
                    ToastUtil.show("请选择九小场所分类");
                    return;
                }
                    jsonObject.put("jxcsfl", detailActivity.fenleiNineView.getTag().toString());


                // The fire-safety contact fields are added only when filled, so an empty one
                // leaves its key out of the JSON rather than sending "".
                if (detailActivity.xiaofangrenView.getText() != null && !detailActivity.xiaofangrenView.getText().toString().equals("") && !detailActivity.xiaofangrenView.getText().toString().equals("null"))
                {
                        jsonObject.put("xfaqzrrXm", detailActivity.xiaofangrenView.getText().toString());
                }

                if (detailActivity.cardXfrView.getText() != null && !detailActivity.cardXfrView.getText().toString().equals("") && !detailActivity.cardXfrView.getText().toString().equals("null"))
                {
                    // A fire-safety ID uses the same rule as the owner ID: exactly 18 characters,
                    // then checkIdCard must return "".
                    if (detailActivity.cardXfrView.getText().toString().length() != 18)
                    {
                        ToastUtil.show("请输入18位消防责任人身份证号！");
                        return;
                    }

                    if (!IdCardUtil.checkIdCard(detailActivity.cardXfrView.getText().toString()).equals(""))
                    {
                        ToastUtil.show(IdCardUtil.checkIdCard(detailActivity.cardXfrView.getText().toString()));
                        return;
                    }
                    jsonObject.put("xfaqzrrGmsfhm", detailActivity.cardXfrView.getText().toString());
                }

                if (detailActivity.phoneXfrView.getText() != null && !detailActivity.phoneXfrView.getText().toString().equals("") && !detailActivity.phoneXfrView.getText().toString().equals("null"))
                {
                    jsonObject.put("xfaqzrrLxdh", detailActivity.phoneXfrView.getText().toString());
                }
            }
            // sfjxcs is sent for both answers, so the server always learns the yes/no choice even
            // when the category fields are absent.
            jsonObject.put("sfjxcs", changsuo_nine.getTag().toString());


            //********************企业基本状态情况***********************
            TextView jyzt = (TextView) detailActivity.findViewById(R.id.zhuangtai_qiye_bz);
            // The status section is optional: business status and unit category are sent by tag,
            // and staff count by text, each as "" when empty.
            if (jyzt.getTag() != null && !jyzt.getTag().toString().equals("") && !jyzt.getTag().toString().equals("null"))
            {
                jsonObject.put("jyzt", jyzt.getTag().toString());
            }
            else
            {
                jsonObject.put("jyzt", "");
            }

            TextView zgrs = (TextView) detailActivity.findViewById(R.id.zgrs);
            if (zgrs.getText() != null && !zgrs.getText().toString().equals("") && !zgrs.getText().toString().equals("null"))
            {
                jsonObject.put("zgrs", zgrs.getText().toString());
            }
            else
            {
                jsonObject.put("zgrs", "");
            }

            TextView dwlb = (TextView) detailActivity.findViewById(R.id.dwlx);
            if (dwlb.getTag() != null && !dwlb.getTag().toString().equals("") && !dwlb.getTag().toString().equals("null"))
            {
                jsonObject.put("dwlb", dwlb.getTag().toString());
            }
            else
            {
                jsonObject.put("dwlb", "");
            }

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            ToastUtil.show("填写信息有误，请检查后重试！");
            return;
        }

        try
        {
            // The JSON text is URL-encoded as UTF-8 and then passed through ParamEncoder; UTF-8 is
            // always supported in Java, so the catch is not expected to run in practice.
            params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(jsonObject.toString(), "utf-8")));
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        // The user id comes from MyApp "logincode", and dwlx is the activity's own field, not a
        // form input.
        params.put("userId", MyApp.get("logincode"));
        params.put("dwlx", detailActivity.dwlx);
        // The finished params are passed to the activity's saveCompany, which issues the save
        // request.
        detailActivity.saveCompany(params);
    }
}
