/*
 * Collects the form on DetaileJdwlyActivity into a JSONObject, checks the required fields, and
 * passes the encoded request parameters to the activity's postSave. Each field is looked up by
 * view id. Free-text fields are read from getText, and choice fields are read from getTag, where
 * the chosen code is kept. A required field that is missing shows a toast and returns before
 * postSave is called. A missing optional field is sent as "". Any exception while building the
 * JSON aborts with a single generic toast.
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * 提交按钮点击监听
 */
class JdwlySubmitClickListener implements View.OnClickListener {

    /**
     * The activity that owns the form views, the special-place fields and postSave.
     */
    final DetaileJdwlyActivity activity;

    JdwlySubmitClickListener(DetaileJdwlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The params object is created up front but is only filled after every check below has
        // passed.
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        JSONObject data = new JSONObject();
        try {
            // The coordinates are taken from static AppConfig fields at click time, so whatever
            // was last stored there is sent.
            data.put("xzb", AppConfig.xCoordinate);
            data.put("yzb", AppConfig.yCoordinate);
            data.put("zagldwbm", MyApp.getValue("ssdw"));
            TextView fzxmTS = (TextView) activity.findViewById(R.id.name_ower);

            // A field counts as missing when its text is null, empty, or the literal string
            // "null". Because this field is optional, it is sent as "" so the key is always
            // present.
            if (fzxmTS.getText() == null
                    || fzxmTS.getText().toString().equals("")
                    || fzxmTS.getText().toString().equals("null")) {
                data.put("fzXm", "");
            }else {
                data.put("fzXm", fzxmTS.getText().toString());
            }
            TextView gdwTS = (TextView) activity.findViewById(R.id.cardid_ower);
            // The ID number is optional, but when it is given it must pass both checks below, or
            // nothing is submitted.
            if (gdwTS.getText() == null
                    || gdwTS.getText().toString().equals("")
                    || gdwTS.getText().toString().equals("null")) {
                data.put("fzGmsfhm", "");
            }else {
                // The length must be exactly 18 before the content is checked. Example: 17
                // characters shows the 18-digit toast and returns.
                if (gdwTS.getText().toString().length() != 18) {
                    ToastUtil.show("请输入18位身份证号！");
                    return;
                }
                // checkIdCard returns "" for a valid number; any other string is shown as the
                // error message.
                String idcardResult = IdCardUtil.checkIdCard(gdwTS.getText().toString());
                if (!idcardResult.equals("")) {
                    ToastUtil.show(IdCardUtil.checkIdCard(gdwTS.getText().toString()));
                    return;
                }
                data.put("fzGmsfhm", gdwTS.getText().toString());
            }
            TextView xhtTS_fangzhu = (TextView) activity.findViewById(R.id.phone_ower);
            // The owner phone is required: an empty value stops the submission here, and keys
            // already added are discarded with the local data object.
            if (xhtTS_fangzhu.getText() == null
                    || xhtTS_fangzhu.getText().toString().equals("")
                    || xhtTS_fangzhu.getText().toString().equals("null")) {
                ToastUtil.show("房主联系方式不能为空！");
                return;
            }else {
                data.put("fzLxdh", xhtTS_fangzhu.getText().toString());
            }
            TextView ppTS = (TextView) activity.findViewById(R.id.name_qiye);
            // Company name is required.
            if (ppTS.getText() == null
                    || ppTS.getText().toString().equals("")
                    || ppTS.getText().toString().equals("null")) {
                ToastUtil.show("企业名不能为空！");
                return;
            }else {
                data.put("dwmc", ppTS.getText().toString());
            }
            TextView tyshxydmTS = (TextView) activity.findViewById(R.id.tyshxydm);
            if (tyshxydmTS.getText() == null
                    || tyshxydmTS.getText().toString().equals("")
                    || tyshxydmTS.getText().toString().equals("null")) {
                data.put("yyzzh", "");
            }else {
                data.put("yyzzh", tyshxydmTS.getText().toString());
            }
            TextView shijiTS = (TextView) activity.findViewById(R.id.name_shiji);
            // The actual name (name_shiji) is required.
            if (shijiTS.getText() == null
                    || shijiTS.getText().toString().equals("")
                    || shijiTS.getText().toString().equals("null")) {
                ToastUtil.show("实际名称不能为空！");
                return;
            }else {
                data.put("sjmc", shijiTS.getText().toString());
            }
            TextView lxrTS = (TextView) activity.findViewById(R.id.name_lxr);
            if (lxrTS.getText() == null
                    || lxrTS.getText().toString().equals("")
                    || lxrTS.getText().toString().equals("null")) {
                data.put("lxr", "");
            }else {
                data.put("lxr", lxrTS.getText().toString());
            }

            TextView lxrdhTS = (TextView) activity.findViewById(R.id.phone_qiye);
            // The contact phone (phone_qiye) is required.
            if (lxrdhTS.getText() == null
                    || lxrdhTS.getText().toString().equals("")
                    || lxrdhTS.getText().toString().equals("null")) {
                ToastUtil.show("联系人电话不能为空");
                return;
            }else {
                data.put("lxdh", lxrdhTS.getText().toString());
            }
            TextView xxdzTS = (TextView) activity.findViewById(R.id.address_qiye);
            // The address needs both visible text and a tag. The tag holds the code sent as
            // dwdzDzbm.
            if (xxdzTS.getText() == null
                    || xxdzTS.getText().toString().equals("")
                    || xxdzTS.getText().toString().equals("null")) {
                ToastUtil.show("详细地址不能为空！");
                return;
            }else {
                // Text that is typed without a tag is rejected as an unlisted address. Example:
                // text present but tag null shows the toast and returns.
                if(xxdzTS.getTag()==null
                        || xxdzTS.getTag().toString().equals("")
                        || xxdzTS.getTag().toString().equals("null")){
                    ToastUtil.show("该地址未收录请仔细核对！");
                    return;
                }else {
                    data.put("dwdzQhnxxdz", xxdzTS.getText().toString());
                    data.put("dwdzDzbm", xxdzTS.getTag().toString());
                }
            }
            TextView jyfwTS = (TextView) activity.findViewById(R.id.jyfw);
            if (jyfwTS.getText() == null
                    || jyfwTS.getText().toString().equals("")
                    || jyfwTS.getText().toString().equals("null")) {
                data.put("jyfwzy", "");
            }else {
                data.put("jyfwzy", jyfwTS.getText().toString());
            }
            TextView bwfzrTS = (TextView) activity.findViewById(R.id.bwfzr);
            if (bwfzrTS.getText() == null
                    || bwfzrTS.getText().toString().equals("")
                    || bwfzrTS.getText().toString().equals("null")) {
                data.put("bwfzrXm", "");
            }else {
                data.put("bwfzrXm", bwfzrTS.getText().toString());
            }
            TextView fzrLxdhTS = (TextView) activity.findViewById(R.id.fzrLxdh);
            // The person-in-charge phone (fzrLxdh) is required.
            if (fzrLxdhTS.getText() == null
                    || fzrLxdhTS.getText().toString().equals("")
                    || fzrLxdhTS.getText().toString().equals("null")) {
                ToastUtil.show("负责人联系方式不能为空");
                return;
            }else {
                data.put("bwfzrLxdh", fzrLxdhTS.getText().toString());
            }
            TextView fzrZwTS = (TextView) activity.findViewById(R.id.bwfzrzw);
            if (fzrZwTS.getText() == null
                    || fzrZwTS.getText().toString().equals("")
                    || fzrZwTS.getText().toString().equals("null")) {
                data.put("bwfzrZw", "");
            }else {
                data.put("bwfzrZw", fzrZwTS.getText().toString());
            }
            TextView dwxzTS = (TextView) activity.findViewById(R.id.dwxz);
            // From here on, choice fields send the tag code, not the displayed text. An unset tag
            // sends "".
            if (dwxzTS.getTag() == null
                    || dwxzTS.getTag().toString().equals("")
                    || dwxzTS.getTag().toString().equals("null")) {
                data.put("dwxz", "");
            }else {
                data.put("dwxz", dwxzTS.getTag().toString());
            }
            // The JSON keys do not always match the view ids (qyxz sends jjlxdm, guanlijibie sends
            // dwgljb), so keep this mapping when renaming either side.
            TextView qyxzTS = (TextView) activity.findViewById(R.id.qyxz);
            if (qyxzTS.getTag() == null
                    || qyxzTS.getTag().toString().equals("")
                    || qyxzTS.getTag().toString().equals("null")) {
                data.put("jjlxdm", "");
            }else {
                data.put("jjlxdm", qyxzTS.getTag().toString());
            }
            TextView qyppTS = (TextView) activity.findViewById(R.id.qypp);
            if (qyppTS.getTag() == null
                    || qyppTS.getTag().toString().equals("")
                    || qyppTS.getTag().toString().equals("null")) {
                data.put("qypp", "");
            }else {
                data.put("qypp", qyppTS.getTag().toString());
            }
            TextView glmsTS = (TextView) activity.findViewById(R.id.glms);
            if (glmsTS.getTag() == null
                    || glmsTS.getTag().toString().equals("")
                    || glmsTS.getTag().toString().equals("null")) {
                data.put("glms", "");
            }else {
                data.put("glms", glmsTS.getTag().toString());
            }
            TextView qylxTS = (TextView) activity.findViewById(R.id.qylx);
            if (qylxTS.getTag() == null
                    || qylxTS.getTag().toString().equals("")
                    || qylxTS.getTag().toString().equals("null")) {
                data.put("qylx", "");
            }else {
                data.put("qylx", qylxTS.getTag().toString());
            }

            TextView sfcqTS = (TextView) activity.findViewById(R.id.sfcq);
            if (sfcqTS.getTag() == null
                    || sfcqTS.getTag().toString().equals("")
                    || sfcqTS.getTag().toString().equals("null")) {
                data.put("sfcq", "");
            }else {
                data.put("sfcq", sfcqTS.getTag().toString());
            }

            TextView gljbTS = (TextView) activity.findViewById(R.id.guanlijibie);
            if (gljbTS.getTag() == null
                    || gljbTS.getTag().toString().equals("")
                    || gljbTS.getTag().toString().equals("null")) {
                data.put("dwgljb", "");
            }else {
                data.put("dwgljb", gljbTS.getTag().toString());
            }

            TextView zhongdiandanweiTS = (TextView) activity.findViewById(R.id.zhongdiandanwei);
            if (zhongdiandanweiTS.getTag() == null
                    || zhongdiandanweiTS.getTag().toString().equals("")
                    || zhongdiandanweiTS.getTag().toString().equals("null")) {
                data.put("zddwbs", "");
            }else {
                data.put("zddwbs", zhongdiandanweiTS.getTag().toString());
            }
            // The floor area is sent as the raw text string, with no number check.
            TextView fwmjMjpfmTS = (TextView) activity.findViewById(R.id.fwmjMjpfm);
            if (fwmjMjpfmTS.getText() == null
                    || fwmjMjpfmTS.getText().toString().equals("")
                    || fwmjMjpfmTS.getText().toString().equals("null")) {
                data.put("fwmjMjpfm", "");
            }else {
                data.put("fwmjMjpfm", fwmjMjpfmTS.getText().toString());
            }

            // 是否九小场所
            TextView sfjxcsTS = (TextView) activity.findViewById(R.id.changsuo_nine);
            // The yes/no choice for changsuo_nine is required. Only its tag is checked here.
            if (sfjxcsTS.getTag() == null
                    || sfjxcsTS.getTag().toString().equals("")
                    || sfjxcsTS.getTag().toString().equals("null")) {
                ToastUtil.show("请选择是否");
                return;
            }


            // The branch is chosen by the displayed text "是", while the value sent as sfjxcs is
            // the tag, so the text and tag must be set together.
            boolean isJiuxiao = sfjxcsTS.getText().toString().equals("是");  //九小场所 填写 打开

            if(isJiuxiao){  //是否九小场所 选  是

                // When the answer is yes, a category must be chosen. Its tag is sent as jxcsfl,
                // and a null tag throws, which the outer catch turns into the generic error toast.
                if (activity.categoryText.getText() == null
                        || activity.categoryText.getText().toString().equals("")
                        || activity.categoryText.getText().toString().equals("null")) {

                    ToastUtil.show("请选择九小场所分类");

                    return;
                }
                data.put("jxcsfl", activity.categoryText.getTag().toString());

                // The fire-safety person fields are only added when filled. Unlike the other
                // optional fields, their keys are then left out instead of being sent as "".
                if (activity.firePersonText.getText() != null
                        && !activity.firePersonText.getText().toString().equals("")
                        && !activity.firePersonText.getText().toString().equals("null")) {
                    data.put("xfaqzrrXm", activity.firePersonText.getText().toString());
                }

                if (activity.firePersonCardText.getText() != null
                        && !activity.firePersonCardText.getText().toString().equals("")
                        && !activity.firePersonCardText.getText().toString().equals("null")) {

                    // The same 18-character and checkIdCard rules apply as for the owner ID above.
                    if (activity.firePersonCardText.getText().toString().length() != 18) {
                        ToastUtil.show("请输入18位消防安全责任人身份证号！");
                        return;
                    }
                    String idcardResult = IdCardUtil.checkIdCard(activity.firePersonCardText.getText().toString());
                    if (!idcardResult.equals("")) {
                        ToastUtil.show(IdCardUtil.checkIdCard(activity.firePersonCardText.getText().toString()));
                        return;
                    }
                    data.put("xfaqzrrGmsfhm", activity.firePersonCardText.getText().toString());
                }
                if (activity.firePersonPhoneText.getText() != null
                        && !activity.firePersonPhoneText.getText().toString().equals("")
                        && !activity.firePersonPhoneText.getText().toString().equals("null")) {
                    data.put("xfaqzrrLxdh", activity.firePersonPhoneText.getText().toString());
                }


            }

            // sfjxcs is always sent. When the answer is not yes, jxcsfl and the xfaqzrr keys are
            // absent, even if their views still hold text.
            data.put("sfjxcs", sfjxcsTS.getTag().toString());
            // 所属任务
            TextView ssrwbhTS = (TextView) activity.findViewById(R.id.task);

            // The task is optional, and ssrwbh is left out entirely when its tag is unset.
            if (ssrwbhTS.getTag() == null
                    || ssrwbhTS.getTag().toString().equals("")
                    || ssrwbhTS.getTag().toString().equals("null")) {
            } else {
                data.put("ssrwbh", ssrwbhTS.getTag().toString());
            }

        } catch (Exception e) {
            // Any exception while reading views or building the JSON ends the click with a generic
            // "check your data" toast, and nothing is sent.
            e.printStackTrace();
            ToastUtil.show("数据有误，请检查后重新提交！");
            return;

        }
        try {
            // The JSON string is URL-encoded as UTF-8 first and then passed through
            // ParamEncoder.encode. Java always supports UTF-8, so this catch is not expected to
            // run.
            params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(data.toString(), "utf-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // userId comes from the stored "logincode", and dwDl is always the fixed string "3".
        params.put("userId", MyApp.getValue("logincode"));
        params.put("dwDl", "3");
        // The activity sends the request; this listener does not see the response.
        activity.postSave(params);
    }
}
