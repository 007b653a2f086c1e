/*
 * Checks the WgyActivity form field by field and, when all checks pass, posts the filled WgyBean
 * through WgyActivity.saveUserInfo. Fields are checked in a fixed order: name, ID card, phone,
 * street and committee. The first failure shows a toast and stops, but values already copied into
 * wgyBean stay there. The bean is serialized with Gson, URL-encoded as UTF-8, passed through
 * ParamEncoder and sent as jsonstr, with the stored login code as userId.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class WgySubmitListener implements View.OnClickListener {
    final WgyActivity activity;

    WgySubmitListener(WgyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Created up front but filled only after every field passes.
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        TextView userId = (TextView) activity.findViewById(R.id.userid);
        TextView name = (TextView) activity.findViewById(R.id.name);
        // A field counts as empty when its text is null, "" or the literal string "null".
        if (name.getText() == null || name.getText().toString().equals("")
                || name.getText().toString().equals("null")) {
            ToastUtil.showShort("姓名不能为空！");
        } else {
            activity.wgyBean.setName(name.getText().toString());
            TextView idCard = (TextView) activity.findViewById(R.id.cardid);
            if (idCard.getText() == null
                    || idCard.getText().toString().equals("")
                    || idCard.getText().toString().equals("null")) {
                ToastUtil.showShort("身份证号不能为空！");
            } else {
                // The ID card is checked with MyApp.isValidIdCard only after the empty check; a
                // failure lands in the final else branch.
                if (MyApp.isValidIdCard(idCard.getText().toString())) { //身份证合法性验证
                    activity.wgyBean.setIdCard(idCard.getText().toString());
                    TextView phnumber = (TextView) activity
                            .findViewById(R.id.phnumber);
                    if (phnumber.getText() == null
                            || phnumber.getText().toString().equals("")
                            || phnumber.getText().toString().equals("null")) {
                        ToastUtil.showShort("联系电话不能为空！");
                    } else {
                        activity.wgyBean.setLxdh(phnumber.getText().toString());
                        TextView ssxzjd = (TextView) activity
                                .findViewById(R.id.ssxzjd);
                        if (ssxzjd.getText() == null
                                || ssxzjd.getText().toString().equals("")
                                || ssxzjd.getText().toString().equals("null")) {
                            ToastUtil.showShort("请选择所属街道！");
                        } else {
                            // Street and committee keep their codes in the view tag, and their
                            // visible text is only checked for emptiness; the tag is sent, not the
                            // text.
                            activity.wgyBean.setSsjd(ssxzjd.getTag().toString());
                            TextView ssjwh = (TextView) activity
                                    .findViewById(R.id.ssjwh);
                            if (ssjwh.getText() == null
                                    || ssjwh.getText().toString().equals("")
                                    || ssjwh.getText().toString().equals("null")) {
                                ToastUtil.showShort("请选择所属社区居委会！");
                            } else {
                                activity.wgyBean.setSssqjwh(ssjwh.getTag()
                                        .toString());
                                String jsonstr = new Gson().toJson(activity
                                        .wgyBean);
                                // Java guarantees UTF-8, so the catch is not expected to run; if
                                // it did, saveUserInfo would still be called with userId but no
                                // jsonstr.
                                try {
                                    params.put("userId",
                                            MyApp.getPreference("logincode"));
                                    params.put("jsonstr",
                                            ParamEncoder.encode(URLEncoder.encode(jsonstr,
                                                    "utf-8")));
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                // Every validation failure ends before this call, so only a fully
                                // valid form is submitted.
                                activity.saveUserInfo(params);
                            }
                        }
                    }
                } else {
                    ToastUtil.showShort("身份证号格式错误！");
                }
            }
        }
    }
}
