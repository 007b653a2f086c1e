/*
 * Handles the submit click on the registration screen. It reads the form fields of the owning
 * activity, checks them in a fixed order for the current registerType, and copies each accepted
 * value into a RequestParams under a server key name. Each of the four type codes ("02", "04",
 * "01", "03") checks its own set of fields. After the type branch, the SMS code field is checked,
 * the action key is added and the params are handed to uploadUserInfo on the activity. The first
 * failed check shows a toast and returns, so a click produces at most one message and nothing is
 * sent.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.IdCardUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Validates the registration form for the selected user type and submits it.
 */
class RegisterClickListener3 implements View.OnClickListener {
    /**
     * Owning screen. Its views are looked up by id on each click, its registerType picks the
     * branch, and its uploadUserInfo receives the finished params.
     */
    final RegisterActivity registerActivity;

    /**
     * Only the activity reference is kept. No view is read until a click, so the form can change
     * freely between clicks and each click sees its current state.
     */
    RegisterClickListener3(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    /**
     * A fresh RequestParams is built on every click, so values from an earlier rejected attempt
     * never carry over. Each field is fetched with findViewById and handled through the single tex
     * variable, which is reassigned before every read.
     */
    @Override
    public void onClick(View v) {
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        TextView tex = (TextView) this.registerActivity.findViewById(R.id.cardid);
        try {
            // registerType is compared against fixed codes with equals, so it must be non-null
            // when the button is clicked. A value that matches none of the four codes skips every
            // branch and goes straight to the SMS code check, and then no yhlx key is sent.
            if (this.registerActivity.registerType.equals("02")) {
                // The type code is stored as yhlx before any field check. Because params is local,
                // it is simply dropped if a later check fails.
                params.put("yhlx", this.registerActivity.registerType);
                tex = (TextView) this.registerActivity.findViewById(R.id.username);
                // This is the empty rule used for every text field here: a null text, an empty
                // string, or the literal text "null" typed by the user all count as missing.
                if (tex.getText() == null || tex.getText().toString().equals("")
                        || tex.getText().toString().equals("null")) {
                    ToastUtil.show("用户名不能为空！");
                    return;
                } else if (tex.getText().length() < 6) {
                    ToastUtil.show("用户名至少为六位！");
                    return;
                } else if (tex.getText().length() > 16) {
                    ToastUtil.show("用户名最多为十六位！");
                    return;
                } else {
                    // URLEncoder with UTF-8 turns spaces into plus signs and other reserved
                    // characters into percent escapes, so "ab cd12" is stored as "ab+cd12". The
                    // length limits above apply to the typed text, not to this encoded form.
                    params.put("loginCode", URLEncoder.encode(tex.getText().toString(), "utf-8"));
                }

                // The password follows the same empty rule and the same 6 to 16 character limits
                // as the username, and it is URL-encoded in the same way before being stored.
                tex = (TextView) this.registerActivity.findViewById(R.id.userpass);
                if (tex.getText() == null || tex.getText().toString().equals("")
                        || tex.getText().toString().equals("null")) {
                    ToastUtil.show("密码不能为空！");
                    return;
                } else if (tex.getText().length() < 6) {
                    ToastUtil.show("密码至少为六位！");
                    return;
                } else if (tex.getText().length() > 16) {
                    ToastUtil.show("密码最多为十六位！");
                    return;
                } else {
                    params.put("password", URLEncoder.encode(tex.getText().toString(), "utf-8"));
                }

                // For the company name only emptiness is checked, with no length limit. The value
                // is stored URL-encoded as dwmc, a key that only this branch sends.
                tex = (TextView) this.registerActivity.findViewById(R.id.gsname);
                if (tex.getText() == null || tex.getText().toString().equals("")
                        || tex.getText().toString().equals("null")) {
                    ToastUtil.show("公司名称不能为空！");
                    return;
                } else {
                    params.put("dwmc", URLEncoder.encode(tex.getText().toString(), "utf-8"));
                }

                // For this type the sjname field, not the name field used by the other types,
                // supplies the value for the name key.
                tex = (TextView) this.registerActivity.findViewById(R.id.sjname);
                if (tex.getText() == null || tex.getText().toString().equals("")
                        || tex.getText().toString().equals("null")) {
                    ToastUtil.show("实际名称不能为空！");
                    return;
                } else {
                    params.put("name", URLEncoder.encode(tex.getText().toString(), "utf-8"));
                }

                // The ID number is checked in three steps: emptiness, an exact length of 18
                // characters, and then IdCardUtil.validate. For example, a 17-character entry
                // stops at the length step and never reaches validate.
                tex = (TextView) this.registerActivity.findViewById(R.id.cardid);
                if (tex.getText() == null || tex.getText().toString().equals("")
                        || tex.getText().toString().equals("null")) {
                    ToastUtil.show("身份证号不能为空！");
                    return;
                } else if (tex.getText().toString().length() != 18) {
                    ToastUtil.show("请输入18位身份证号！");
                    return;
                } else if (IdCardUtil.validate(tex.getText().toString()).equals("")) {
                    params.put("idCard", URLEncoder.encode(tex.getText().toString(), "utf-8"));
                } else {
                    ToastUtil.show(IdCardUtil.validate(tex.getText().toString()));
                    return;
                }

                // The phone check is delegated to MyApp.checkPhone, whose result gives isEnabled
                // for acceptance and getMessage for the rejection text. The number is stored as
                // typed, without URL encoding.
                tex = (TextView) this.registerActivity.findViewById(R.id.telid);
                if (tex.getText() == null || tex.getText().toString().equals("")
                        || tex.getText().toString().equals("null")) {
                    ToastUtil.show("手机号不能为空！");
                    return;
                } else if (MyApp.checkPhone(tex.getText().toString()).isEnabled()) {
                    params.put("lxdh", tex.getText().toString());
                } else {
                    ToastUtil.show(MyApp.checkPhone(tex.getText().toString()).getMessage());
                    return;
                }

                // From here on the fields are selections. The code to send is kept in the view's
                // tag rather than its text, so emptiness is judged on the tag: a view that shows
                // text but holds no tag still counts as empty.
                tex = (TextView) this.registerActivity.findViewById(R.id.qiyexz);
                if (tex.getTag() == null || tex.getTag().toString().equals("")
                        || tex.getTag().toString().equals("null")) {
                    ToastUtil.show("企业类型不能为空！");
                    return;
                } else {
                    // dwlx comes from the tag of qiyexz, which only type "02" reads. The tag's
                    // string form is stored as is, without encoding.
                    params.put("dwlx", tex.getTag().toString());
                }

                // xian and jiedao are required by all four types and are always sent as ssxq and
                // sspcs. Their order relative to the other selections differs between branches,
                // which changes which toast appears first.
                tex = (TextView) this.registerActivity.findViewById(R.id.xian);
                if (tex.getTag() == null || tex.getTag().toString().equals("")
                        || tex.getTag().toString().equals("null")) {
                    ToastUtil.show("所属县区不能为空！");
                    return;
                } else {
                    params.put("ssxq", tex.getTag().toString());
                }

                tex = (TextView) this.registerActivity.findViewById(R.id.jiedao);
                if (tex.getTag() == null || tex.getTag().toString().equals("")
                        || tex.getTag().toString().equals("null")) {
                    ToastUtil.show("所属派出所不能为空！");
                    return;
                } else {
                    params.put("sspcs", tex.getTag().toString());
                }

                // The unit address is checked by its tag but sends two values. The visible text,
                // URL-encoded, goes under jzdzQhnxxdz, and the tag object itself, not its string
                // form, goes under jzdzDzbm.
                tex = (TextView) this.registerActivity.findViewById(R.id.dwdizhi);
                if (tex.getTag() == null || tex.getTag().toString().equals("")
                        || tex.getTag().toString().equals("null")) {
                    ToastUtil.show("单位地址不能为空！");
                    return;
                } else {
                    params.put("jzdzQhnxxdz", URLEncoder.encode(tex.getText().toString(), "utf-8"));
                    params.put("jzdzDzbm", tex.getTag());
                }

            } else if (this.registerActivity.registerType.equals("04")) {
                // This branch reads jinghao, and it reads a separate jingwutongsjh phone field in
                // place of telid. It also adds zerenqu, and it uses the name field rather than
                // sjname.
                params.put("yhlx", this.registerActivity.registerType);
                tex = (TextView) this.registerActivity.findViewById(R.id.username);
                if (tex.getText() == null || tex.getText().toString().equals("")
                        || tex.getText().toString().equals("null")) {
                    ToastUtil.show("用户名不能为空！");
                    return;
                } else if (tex.getText().length() < 6) {
                    ToastUtil.show("用户名至少为六位！");
                    return;
                } else if (tex.getText().length() > 16) {
                    ToastUtil.show("用户名最多为十六位！");
                    return;
                } else {
                    params.put("loginCode", URLEncoder.encode(tex.getText().toString(), "utf-8"));
                }

                // jinghao has only an emptiness check and is stored URL-encoded as mjjh. It sits
                // between the username and password checks, so a missing jinghao is reported
                // before a bad password.
                tex = (TextView) this.registerActivity.findViewById(R.id.jinghao);
                if (tex.getText() == null || tex.getText().toString().equals("")
                        || tex.getText().toString().equals("null")) {
                    ToastUtil.show("警号不能为空！");
                    return;
                } else {
                    params.put("mjjh", URLEncoder.encode(tex.getText().toString(), "utf-8"));
                }

                tex = (TextView) this.registerActivity.findViewById(R.id.userpass);
                if (tex.getText() == null || tex.getText().toString().equals("")
                        || tex.getText().toString().equals("null")) {
                    ToastUtil.show("密码不能为空！");
                    return;
                } else if (tex.getText().length() < 6) {
                    ToastUtil.show("密码至少为六位！");
                    return;
                } else if (tex.getText().length() > 16) {
                    ToastUtil.show("密码最多为十六位！");
                    return;
                } else {
                    params.put("password", URLEncoder.encode(tex.getText().toString(), "utf-8"));
                }

                tex = (TextView) this.registerActivity.findViewById(R.id.name);
                if (tex.getText() == null || tex.getText().toString().equals("")
                        || tex.getText().toString().equals("null")) {
                    ToastUtil.show("姓名不能为空！");
                    return;
                } else {
                    params.put("name", URLEncoder.encode(tex.getText().toString(), "utf-8"));
                }

                tex = (TextView) this.registerActivity.findViewById(R.id.cardid);
                if (tex.getText() == null || tex.getText().toString().equals("")
                        || tex.getText().toString().equals("null")) {
                    ToastUtil.show("身份证号不能为空！");
                    return;
                } else if (tex.getText().toString().length() != 18) {
                    ToastUtil.show("请输入18位身份证号！");
                    return;
                } else if (IdCardUtil.validate(tex.getText().toString()).equals("")) {
                    params.put("idCard", URLEncoder.encode(tex.getText().toString(), "utf-8"));
                } else {
                    ToastUtil.show(IdCardUtil.validate(tex.getText().toString()));
                    return;
                }

                // jingwutongsjh goes through the same checkPhone test as telid does in the other
                // types. Its value is sent under the same lxdh key, unencoded.
                tex = (TextView) this.registerActivity.findViewById(R.id.jingwutongsjh);
                if (tex.getText() == null || tex.getText().toString().equals("")
                        || tex.getText().toString().equals("null")) {
                    ToastUtil.show("警务通手机号不能为空！");
                    return;
                } else if (MyApp.checkPhone(tex.getText().toString()).isEnabled()) {
                    params.put("lxdh", tex.getText().toString());
                } else {
                    ToastUtil.show(MyApp.checkPhone(tex.getText().toString()).getMessage());
                    return;
                }

                // The SMS code is read here and stored as yzm. The common check after the branches
                // reads the same field again and stores it as sjm, so for this type the code is
                // sent under both keys.
                tex = (TextView) this.registerActivity.findViewById(R.id.yanzhengma);
                if (tex.getText() == null || tex.getText().toString().equals("")
                        || tex.getText().toString().equals("null")) {
                    ToastUtil.show("短信验证码不能为空！");
                    return;
                } else {
                    params.put("yzm", tex.getText().toString());
                }

                tex = (TextView) this.registerActivity.findViewById(R.id.xian);
                if (tex.getTag() == null || tex.getTag().toString().equals("")
                        || tex.getTag().toString().equals("null")) {
                    ToastUtil.show("所属县区不能为空！");
                    return;
                } else {
                    params.put("ssxq", tex.getTag().toString());
                }

                tex = (TextView) this.registerActivity.findViewById(R.id.jiedao);
                if (tex.getTag() == null || tex.getTag().toString().equals("")
                        || tex.getTag().toString().equals("null")) {
                    ToastUtil.show("所属派出所不能为空！");
                    return;
                } else {
                    params.put("sspcs", tex.getTag().toString());
                }

                // zerenqu is required only for this type and is sent from its tag as sszrq.
                tex = (TextView) this.registerActivity.findViewById(R.id.zerenqu);
                if (tex.getTag() == null || tex.getTag().toString().equals("")
                        || tex.getTag().toString().equals("null")) {
                    ToastUtil.show("所属责任区不能为空！");
                    return;
                } else {
                    params.put("sszrq", tex.getTag().toString());
                }

            } else if (this.registerActivity.registerType.equals("01")) {
                // Types "01" and "03" check the same fields in the same order, except that only
                // "01" reads the rg_sfxjy radio group after the password.
                params.put("yhlx", this.registerActivity.registerType);
                tex = (TextView) this.registerActivity.findViewById(R.id.username);
                if (tex.getText() == null || tex.getText().toString().equals("")
                        || tex.getText().toString().equals("null")) {
                    ToastUtil.show("用户名不能为空！");
                    return;
                } else if (tex.getText().length() < 6) {
                    ToastUtil.show("用户名至少为六位！");
                    return;
                } else if (tex.getText().length() > 16) {
                    ToastUtil.show("用户名最多为十六位！");
                    return;
                } else {
                    params.put("loginCode", URLEncoder.encode(tex.getText().toString(), "utf-8"));
                }

                tex = (TextView) this.registerActivity.findViewById(R.id.userpass);
                if (tex.getText() == null || tex.getText().toString().equals("")
                        || tex.getText().toString().equals("null")) {
                    ToastUtil.show("密码不能为空！");
                    return;
                } else if (tex.getText().length() < 6) {
                    ToastUtil.show("密码至少为六位！");
                    return;
                } else if (tex.getText().length() > 16) {
                    ToastUtil.show("密码最多为十六位！");
                    return;
                } else {
                    params.put("password", URLEncoder.encode(tex.getText().toString(), "utf-8"));
                }

                // getCheckedRadioButtonId gives the id of the selected button, and that button is
                // then looked up to read its tag. The tag, not the button's label, is URL-encoded
                // and sent as sfxjy.
                RadioGroup rGruoup = (RadioGroup) this.registerActivity.findViewById(R.id.rg_sfxjy);
                RadioButton rb = (RadioButton) this.registerActivity.findViewById(rGruoup.getCheckedRadioButtonId());
                params.put("sfxjy", URLEncoder.encode(rb.getTag().toString(), "utf-8"));

                tex = (TextView) this.registerActivity.findViewById(R.id.name);
                if (tex.getText() == null || tex.getText().toString().equals("")
                        || tex.getText().toString().equals("null")) {
                    ToastUtil.show("姓名不能为空！");
                    return;
                } else {
                    params.put("name", URLEncoder.encode(tex.getText().toString(), "utf-8"));
                }

                tex = (TextView) this.registerActivity.findViewById(R.id.cardid);
                if (tex.getText() == null || tex.getText().toString().equals("")
                        || tex.getText().toString().equals("null")) {
                    ToastUtil.show("身份证号不能为空！");
                    return;
                } else if (tex.getText().toString().length() != 18) {
                    ToastUtil.show("请输入18位身份证号！");
                    return;
                } else if (IdCardUtil.validate(tex.getText().toString()).equals("")) {
                    params.put("idCard", URLEncoder.encode(tex.getText().toString(), "utf-8"));
                } else {
                    ToastUtil.show(IdCardUtil.validate(tex.getText().toString()));
                    return;
                }

                tex = (TextView) this.registerActivity.findViewById(R.id.telid);
                if (tex.getText() == null || tex.getText().toString().equals("")
                        || tex.getText().toString().equals("null")) {
                    ToastUtil.show("手机号不能为空！");
                    return;
                } else if (MyApp.checkPhone(tex.getText().toString()).isEnabled()) {
                    params.put("lxdh", tex.getText().toString());
                } else {
                    ToastUtil.show(MyApp.checkPhone(tex.getText().toString()).getMessage());
                    return;
                }

                tex = (TextView) this.registerActivity.findViewById(R.id.xian);
                if (tex.getTag() == null || tex.getTag().toString().equals("")
                        || tex.getTag().toString().equals("null")) {
                    ToastUtil.show("所属县区不能为空！");
                    return;
                } else {
                    params.put("ssxq", tex.getTag().toString());
                }

                // zhenjiedao and juweihui are required only for types "01" and "03", and are sent
                // as ssjd and sssqjwh. In these branches the police station selection under jiedao
                // is checked last.
                tex = (TextView) this.registerActivity.findViewById(R.id.zhenjiedao);
                if (tex.getTag() == null || tex.getTag().toString().equals("")
                        || tex.getTag().toString().equals("null")) {
                    ToastUtil.show("所属乡镇街道不能为空！");
                    return;
                } else {
                    params.put("ssjd", tex.getTag().toString());
                }

                tex = (TextView) this.registerActivity.findViewById(R.id.juweihui);
                if (tex.getTag() == null || tex.getTag().toString().equals("")
                        || tex.getTag().toString().equals("null")) {
                    ToastUtil.show("所属居委会不能为空！");
                    return;
                } else {
                    params.put("sssqjwh", tex.getTag().toString());
                }

                tex = (TextView) this.registerActivity.findViewById(R.id.jiedao);
                if (tex.getTag() == null || tex.getTag().toString().equals("")
                        || tex.getTag().toString().equals("null")) {
                    ToastUtil.show("所属派出所不能为空！");
                    return;
                } else {
                    params.put("sspcs", tex.getTag().toString());
                }
            } else if (this.registerActivity.registerType.equals("03")) {
                // These are the same checks as type "01", in the same order, without the sfxjy
                // radio group.
                params.put("yhlx", this.registerActivity.registerType);
                tex = (TextView) this.registerActivity.findViewById(R.id.username);
                if (tex.getText() == null || tex.getText().toString().equals("")
                        || tex.getText().toString().equals("null")) {
                    ToastUtil.show("用户名不能为空！");
                    return;
                } else if (tex.getText().length() < 6) {
                    ToastUtil.show("用户名至少为六位！");
                    return;
                } else if (tex.getText().length() > 16) {
                    ToastUtil.show("用户名最多为十六位！");
                    return;
                } else {
                    params.put("loginCode", URLEncoder.encode(tex.getText().toString(), "utf-8"));
                }

                tex = (TextView) this.registerActivity.findViewById(R.id.userpass);
                if (tex.getText() == null || tex.getText().toString().equals("")
                        || tex.getText().toString().equals("null")) {
                    ToastUtil.show("密码不能为空！");
                    return;
                } else if (tex.getText().length() < 6) {
                    ToastUtil.show("密码至少为六位！");
                    return;
                } else if (tex.getText().length() > 16) {
                    ToastUtil.show("密码最多为十六位！");
                    return;
                } else {
                    params.put("password", URLEncoder.encode(tex.getText().toString(), "utf-8"));
                }

                tex = (TextView) this.registerActivity.findViewById(R.id.name);
                if (tex.getText() == null || tex.getText().toString().equals("")
                        || tex.getText().toString().equals("null")) {
                    ToastUtil.show("姓名不能为空！");
                    return;
                } else {
                    params.put("name", URLEncoder.encode(tex.getText().toString(), "utf-8"));
                }

                tex = (TextView) this.registerActivity.findViewById(R.id.cardid);
                if (tex.getText() == null || tex.getText().toString().equals("")
                        || tex.getText().toString().equals("null")) {
                    ToastUtil.show("身份证号不能为空！");
                    return;
                } else if (tex.getText().toString().length() != 18) {
                    ToastUtil.show("请输入18位身份证号！");
                    return;
                } else if (IdCardUtil.validate(tex.getText().toString()).equals("")) {
                    params.put("idCard", URLEncoder.encode(tex.getText().toString(), "utf-8"));
                } else {
                    ToastUtil.show(IdCardUtil.validate(tex.getText().toString()));
                    return;
                }

                tex = (TextView) this.registerActivity.findViewById(R.id.telid);
                if (tex.getText() == null || tex.getText().toString().equals("")
                        || tex.getText().toString().equals("null")) {
                    ToastUtil.show("手机号不能为空！");
                    return;
                } else if (MyApp.checkPhone(tex.getText().toString()).isEnabled()) {
                    params.put("lxdh", tex.getText().toString());
                } else {
                    ToastUtil.show(MyApp.checkPhone(tex.getText().toString()).getMessage());
                    return;
                }

                tex = (TextView) this.registerActivity.findViewById(R.id.xian);
                if (tex.getTag() == null || tex.getTag().toString().equals("")
                        || tex.getTag().toString().equals("null")) {
                    ToastUtil.show("所属县区不能为空！");
                    return;
                } else {
                    params.put("ssxq", tex.getTag().toString());
                }

                tex = (TextView) this.registerActivity.findViewById(R.id.zhenjiedao);
                if (tex.getTag() == null || tex.getTag().toString().equals("")
                        || tex.getTag().toString().equals("null")) {
                    ToastUtil.show("所属乡镇街道不能为空！");
                    return;
                } else {
                    params.put("ssjd", tex.getTag().toString());
                }

                tex = (TextView) this.registerActivity.findViewById(R.id.juweihui);
                if (tex.getTag() == null || tex.getTag().toString().equals("")
                        || tex.getTag().toString().equals("null")) {
                    ToastUtil.show("所属居委会不能为空！");
                    return;
                } else {
                    params.put("sssqjwh", tex.getTag().toString());
                }

                tex = (TextView) this.registerActivity.findViewById(R.id.jiedao);
                if (tex.getTag() == null || tex.getTag().toString().equals("")
                        || tex.getTag().toString().equals("null")) {
                    ToastUtil.show("所属派出所不能为空！");
                    return;
                } else {
                    params.put("sspcs", tex.getTag().toString());
                }
            }
            // This runs after whichever branch matched, and also when none matched, so every
            // submission that reaches it must carry an SMS code. The code is stored unencoded
            // under sjm.
            tex = (TextView) this.registerActivity.findViewById(R.id.yanzhengma);
            if (tex.getText() == null || tex.getText().toString().equals("")
                    || tex.getText().toString().equals("null")) {
                ToastUtil.show("短信验证码不能为空！");
                return;
            } else {
                params.put("sjm", tex.getText().toString());
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this handler is here for the
            // checked exception declared by URLEncoder.encode. If it did run, the stack trace is
            // printed and control falls through to the lines below with whatever keys had been
            // added so far.
            e.printStackTrace();
        }
        // This is reached only when every check passed or the catch above ran. action is added
        // last, with the fixed value msisdnRegister, and then the activity's uploadUserInfo takes
        // the params; how they are sent is up to that method.
        params.put("action", "msisdnRegister");
        this.registerActivity.uploadUserInfo(params);
    }
}
