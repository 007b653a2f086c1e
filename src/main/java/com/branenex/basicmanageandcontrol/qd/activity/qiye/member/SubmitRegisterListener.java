/*
 * Handles the submit button of RegisterMemberActivity for both new entries and edits. A click
 * validates the ID number and then the name, and stops at the first failure with a toast. It
 * copies each non-empty optional field into the JSON and adds the coordinates, the unit code and,
 * for flag "bg", the record id. The request then goes out through
 * RegisterMemberActivity.doSubmitDetail. Field text that is empty or the literal "null" counts as
 * absent.
 */
package com.branenex.basicmanageandcontrol.qd.activity.qiye.member;

import android.annotation.SuppressLint;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Validates the register or edit form and builds the request. Most JSON keys differ by unitType:
 * "F00" uses one set of names, and any other value uses another.
 */
class SubmitRegisterListener implements View.OnClickListener {

    final RegisterMemberActivity activity;

    SubmitRegisterListener(RegisterMemberActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onClick(View v) {
        // Flag "bg" marks an edit, and raising refreshFlag makes MemberListActivity clear its rows
        // and reload page 1 on its next onResume.
        if (activity.flag.equals("bg")) {
            MemberListActivity.refreshFlag = 1;
        }
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        JSONObject json = new JSONObject();
        TextView name = (TextView) activity.findViewById(R.id.cardid);
        try {

            // The coordinates are read from AppConfig at click time and go under xzb and yzb for
            // both unit types.
            json.put("xzb", AppConfig.xCoordinate);
            json.put("yzb",AppConfig.yCoordinate);

            name = (TextView) activity.findViewById(R.id.cardid);
            if (name.getText() != null && !name.getText().toString().equals("")
                    && !name.getText().toString().equals("null")) {
                // Length is checked first, so a 17-character entry gets the length toast and
                // IdCardUtil is never consulted.
                if (name.getText().toString().length() != 18) {
                    ToastUtil.showToast("请输入18位身份证号！");
                    return;
                }
                // checkIdCard returns "" for an accepted number and anything else is the message
                // shown, so the check runs a second time to produce the toast text.
                if (!IdCardUtil.checkIdCard(name.getText().toString()).equals("")) {
                    ToastUtil.showToast(IdCardUtil.checkIdCard(name.getText().toString()));
                    return;
                }
                if ("F00".equals(activity.unitType)) {
                    json.put("gmsfzh", name.getText().toString());
                } else {
                    json.put("sfzh", name.getText().toString());
                }
            } else {
                ToastUtil.showToast("身份证号不能为空！");
                return;
            }
            // Stored on the activity only after the ID number has passed both checks.
            activity.idNumber = name.getText().toString();

            // Name is the second required field, and an empty name stops the submit after idNumber
            // has already been stored.
            name = (TextView) activity.findViewById(R.id.name);
            if (name.getText() != null && !name.getText().toString().equals("")
                    && !name.getText().toString().equals("null")) {
                if ("F00".equals(activity.unitType)) {
                    json.put("xm", name.getText().toString());
                } else {
                    json.put("cyxm", name.getText().toString());
                }
            } else {
                ToastUtil.showToast("姓名不能为空！");
                return;
            }

            // From here through the address fields each value is optional. Empty or "null" text is
            // skipped without a toast; otherwise only the key depends on unit type, so the phone
            // goes under lxdh for "F00" and under lxfssj for others.
            name = (TextView) activity.findViewById(R.id.lxdh);
            if (name.getText() != null && !name.getText().toString().equals("")
                    && !name.getText().toString().equals("null")) {
                if ("F00".equals(activity.unitType)) {
                    json.put("lxdh", name.getText().toString());
                } else {
                    json.put("lxfssj", name.getText().toString());
                }
            }

            name = (TextView) activity.findViewById(R.id.fxzh);
            if (name.getText() != null && !name.getText().toString().equals("")
                    && !name.getText().toString().equals("null")) {
                if ("F00".equals(activity.unitType)) {
                    json.put("fxzz", name.getText().toString());
                } else {
                    json.put("fxzh", name.getText().toString());
                }
            }

            name = (TextView) activity.findViewById(R.id.wrjsl);
            if (name.getText() != null && !name.getText().toString().equals("")
                    && !name.getText().toString().equals("null")) {
                // wrjsl and hkmxsl are sent only when unitType is not "F00".
                if (!"F00".equals(activity.unitType)) {
                    json.put("wrjsl", name.getText().toString());
                }
            }

            name = (TextView) activity.findViewById(R.id.hkmxsl);
            if (name.getText() != null && !name.getText().toString().equals("")
                    && !name.getText().toString().equals("null")) {
                if (!"F00".equals(activity.unitType)) {
                    json.put("hkmxsl", name.getText().toString());
                }
            }

            // The two address fields use hjddz and xjzddz as keys for "F00", and otherwise use
            // their view ids, hjdxxdz and xjdxxdz.
            name = (TextView) activity.findViewById(R.id.hjdxxdz);
            if (name.getText() != null && !name.getText().toString().equals("")
                    && !name.getText().toString().equals("null")) {
                if ("F00".equals(activity.unitType)) {
                    json.put("hjddz", name.getText().toString());
                } else {

                    json.put("hjdxxdz", name.getText().toString());
                }
            }

            name = (TextView) activity.findViewById(R.id.xjdxxdz);
            if (name.getText() != null && !name.getText().toString().equals("")
                    && !name.getText().toString().equals("null")) {
                if ("F00".equals(activity.unitType)) {
                    json.put("xjzddz", name.getText().toString());
                } else {
                    json.put("xjdxxdz", name.getText().toString());
                }
            }
            // The unit code is always included, under a key that depends on unitType.
            if ("F00".equals(activity.unitType)) {
                json.put("hkjlbid", activity.unitCode);
            } else {
                json.put("sshkjlbid", activity.unitCode);
            }

            // Only an edit sends relationId as id; a new entry opened with flag "dj" sends none.
            if (activity.flag.equals("bg")) {
                json.put("id", activity.relationId);
            }
            // The JSON text is URL-encoded as UTF-8 and then passed through ParamEncoder.encode,
            // the same way the cancel form builds its jsonstr.
            params.put("jsonstr",
                    ParamEncoder.encode(URLEncoder.encode(json.toString(), "utf-8")));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            params.put("userId",
                    URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8"));
            // The unit code goes out twice: inside jsonstr under its unit-type key, and here,
            // URL-encoded, as jlbId.
            params.put("jlbId",
                    URLEncoder.encode(activity.unitCode, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The static doSubmitDetail sends the request and receives the activity along with the
        // params.
        RegisterMemberActivity.doSubmitDetail(activity, params);
    }
}
