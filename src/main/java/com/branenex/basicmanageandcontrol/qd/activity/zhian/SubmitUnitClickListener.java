/*
 * Builds one JSON object from the company form on DetaileShipinActivity, checking fields in screen
 * order, and passes the encoded result to activity.submitCompanyInfo. Each failed check shows a
 * toast and returns, so nothing is sent until every required field passes. Most fields are read by
 * view id. The permit numbers, nine-small-places fields and fire-safety fields come from text
 * fields held by the activity. Any exception while building the object is caught once at the end
 * and reported with a single generic toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.IdCardUtil;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

// 提交企业信息按钮监听器
class SubmitUnitClickListener implements View.OnClickListener {
    /**
     * The form's source: views are looked up on it by id, and submitCompanyInfo is called on it at
     * the end.
     */
    final DetaileShipinActivity activity;

    SubmitUnitClickListener(DetaileShipinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Filled only after validation passes. Its keys are jsonstr, userId and dwDl.
        RequestParams params = new RequestParams();
        JSONObject jsonObject = new JSONObject();
        try {
            // The coordinates are whatever AppConfig holds when the button is pressed. They are
            // sent without any check.
            jsonObject.put("xzb", AppConfig.xCoordinate);
            jsonObject.put("yzb", AppConfig.yCoordinate);
            jsonObject.put("zagldwbm", MyApp.getParam("ssdw"));
            //房主
            TextView nameOwer = activity.findViewById(R.id.name_ower);
            // The pattern used throughout: an empty text, or the literal text "null", counts as
            // not filled. Optional fields are sent as "" in that case, and required ones stop the
            // submit.
            if (nameOwer.getText() == null || nameOwer.getText().toString().equals("") || nameOwer.getText().toString().equals("null")) {
                jsonObject.put("fzXm", "");
            } else {
                jsonObject.put("fzXm", nameOwer.getText().toString());
            }
            TextView cardidOwer = activity.findViewById(R.id.cardid_ower);
            // The owner ID number is optional, but once entered it must pass two checks in turn.
            // For example, a 15-character entry fails the length check and never reaches
            // IdCardUtil.
            if (cardidOwer.getText() == null || cardidOwer.getText().toString().equals("") || cardidOwer.getText().toString().equals("null")) {
                jsonObject.put("fzGmsfhm", "");
            } else {
                if (cardidOwer.getText().toString().length() != 18) {
                    ToastUtil.show("请输入18位身份证号！");
                    return;
                }
                // checkIdCard returns "" for a number it accepts and an error message otherwise.
                // That message is shown as the toast.
                if (!IdCardUtil.checkIdCard(cardidOwer.getText().toString()).equals("")) {
                    ToastUtil.show(IdCardUtil.checkIdCard(cardidOwer.getText().toString()));
                    return;
                }
                jsonObject.put("fzGmsfhm", cardidOwer.getText().toString());
            }
            TextView phoneOwer = activity.findViewById(R.id.phone_ower);
            // The owner phone is required, so an empty value stops the submit even when the owner
            // name and ID are blank.
            if (phoneOwer.getText() == null || phoneOwer.getText().toString().equals("") || phoneOwer.getText().toString().equals("null")) {
                ToastUtil.show("房主联系方式不能为空！");
                return;
            } else {
                jsonObject.put("fzLxdh", phoneOwer.getText().toString());
            }
            //单位
            TextView nameQiye = activity.findViewById(R.id.name_qiye);
            // The company name is required. After a successful save, SaveUnitResponseHandler
            // stores this same view's text as "name".
            if (nameQiye.getText() == null || nameQiye.getText().toString().equals("") || nameQiye.getText().toString().equals("null")) {
                ToastUtil.show("企业名不能为空！");
                return;
            } else {
                jsonObject.put("dwmc", nameQiye.getText().toString());
            }
            TextView tyshxydm = activity.findViewById(R.id.tyshxydm);
            // The registration code, contact person and the two operator fields below are optional
            // and are sent as "" when empty.
            if (tyshxydm.getText() == null || tyshxydm.getText().toString().equals("") || tyshxydm.getText().toString().equals("null")) {
                jsonObject.put("yyzzh", "");
            } else {
                jsonObject.put("yyzzh", tyshxydm.getText().toString());
            }
            TextView lxr = activity.findViewById(R.id.lxr);
            if (lxr.getText() == null || lxr.getText().toString().equals("") || lxr.getText().toString().equals("null")) {
                jsonObject.put("lxr", "");
            } else {
                jsonObject.put("lxr", lxr.getText().toString());
            }
            TextView lxdh = activity.findViewById(R.id.lxdh);
            // The contact phone is required, unlike the contact person just above it.
            if (lxdh.getText() == null || lxdh.getText().toString().equals("") || lxdh.getText().toString().equals("null")) {
                ToastUtil.show("联系电话不能为空！");
                return;
            } else {
                jsonObject.put("lxdh", lxdh.getText().toString());
            }
            //实际
            TextView nameShiji = activity.findViewById(R.id.name_shiji);
            // The actual name is required.
            if (nameShiji.getText() == null || nameShiji.getText().toString().equals("") || nameShiji.getText().toString().equals("null")) {
                ToastUtil.show("实际名称不能为空！");
                return;
            } else {
                jsonObject.put("sjmc", nameShiji.getText().toString());
            }
            TextView dwgljb = activity.findViewById(R.id.dwgljb);
            // The management level is read from the view's tag rather than its text, so the tag
            // holds the value sent to the server.
            if (dwgljb.getTag() == null || dwgljb.getTag().toString().equals("") || dwgljb.getTag().toString().equals("null")) {
                jsonObject.put("dwgljb", "");
            } else {
                jsonObject.put("dwgljb", dwgljb.getTag().toString());
            }
            TextView jyfwzy = activity.findViewById(R.id.jyfwzy);
            if (jyfwzy.getText() == null || jyfwzy.getText().toString().equals("") || jyfwzy.getText().toString().equals("null")) {
                jsonObject.put("jyfwzy", "");
            } else {
                jsonObject.put("jyfwzy", jyfwzy.getText().toString());
            }
            TextView sjjyrXm = activity.findViewById(R.id.sjjyrXm);
            if (sjjyrXm.getText() == null || sjjyrXm.getText().toString().equals("") || sjjyrXm.getText().toString().equals("null")) {
                jsonObject.put("sjjyrXm", "");
            } else {
                jsonObject.put("sjjyrXm", sjjyrXm.getText().toString());
            }
            TextView sjjyrDh = activity.findViewById(R.id.sjjyrDh);
            if (sjjyrDh.getText() == null || sjjyrDh.getText().toString().equals("") || sjjyrDh.getText().toString().equals("null")) {
                jsonObject.put("sjjyrDh", "");
            } else {
                jsonObject.put("sjjyrDh", sjjyrDh.getText().toString());
            }
            TextView ywxkz = activity.findViewById(R.id.ywxkz);
            // For this and the next permit toggle, an unset tag means neither key is added. With
            // the text "否", only the tag is sent. With any other text, the matching number field
            // must be filled, and both the tag and the number are sent.
            if (ywxkz.getTag() == null || ywxkz.getTag().toString().equals("") || ywxkz.getTag().toString().equals("null")) {
            } else {
                if (ywxkz.getText().toString().equals("否")) {
                    jsonObject.put("ywxkz", ywxkz.getTag().toString());
                } else {
                    // The production permit number comes from scxkzText on the activity, not from
                    // a view looked up here.
                    if (activity.scxkzText.getText() == null || activity.scxkzText.getText().toString().equals("") || activity.scxkzText.getText().toString().equals("null")) {
                        ToastUtil.show("生产许可证编号不能为空！");
                        return;
                    } else {
                        jsonObject.put("ywxkz", ywxkz.getTag().toString());
                        jsonObject.put("scxkz", activity.scxkzText.getText().toString());
                    }
                }
            }
            TextView jyxkz = activity.findViewById(R.id.jyxkz);
            // Follows the same rules as the production permit above, with its keys ywjyxkz and
            // jyxkz.
            if (jyxkz.getTag() == null || jyxkz.getTag().toString().equals("") || jyxkz.getTag().toString().equals("null")) {
            } else {
                if (jyxkz.getText().toString().equals("否")) {
                    jsonObject.put("ywjyxkz", jyxkz.getTag().toString());
                } else {
                    if (activity.jyxkzText.getText() == null || activity.jyxkzText.getText().toString().equals("") || activity.jyxkzText.getText().toString().equals("null")) {
                        ToastUtil.show("经营许可证编号不能为空！");
                        return;
                    } else {
                        jsonObject.put("ywjyxkz", jyxkz.getTag().toString());
                        jsonObject.put("jyxkz", activity.jyxkzText.getText().toString());
                    }
                }
            }
            TextView sfyhbspsx = activity.findViewById(R.id.sfyhbspsx);
            // Unlike the permit toggles, the environmental approval choice is required.
            if (sfyhbspsx.getTag() == null || sfyhbspsx.getTag().toString().equals("") || sfyhbspsx.getTag().toString().equals("null")) {
                ToastUtil.show("请选择是否有环保审批验收手续！");
                return;
            } else {
                jsonObject.put("sfyhbspsx", sfyhbspsx.getTag().toString());
            }

            TextView sfypfwrxkz = activity.findViewById(R.id.sfypfwrxkz);
            // The pollution permit choice is required, and when its text is not "否" its number is
            // required too. For example, text "是" with an empty pwxkzbhText stops the submit.
            if (sfypfwrxkz.getTag() == null || sfypfwrxkz.getTag().toString().equals("") || sfypfwrxkz.getTag().toString().equals("null")) {
                ToastUtil.show("请选择是否有排放污染许可证！");
                return;
            } else {
                boolean isSfypfwrxkz = sfypfwrxkz.getText().toString().equals("否");
                if (isSfypfwrxkz) {
                    jsonObject.put("sfypfwrxkz", sfypfwrxkz.getTag().toString());
                } else {
                    if (activity.pwxkzbhText.getText() == null || activity.pwxkzbhText.getText().toString().equals("") || activity.pwxkzbhText.getText().toString().equals("null")) {
                        ToastUtil.show("排放污染许可证编号不能为空！");
                        return;
                    } else {
                        jsonObject.put("sfypfwrxkz", sfypfwrxkz.getTag().toString());
                        jsonObject.put("pwxkzbh", activity.pwxkzbhText.getText().toString());
                    }
                }
            }

            TextView addressQiye = activity.findViewById(R.id.address_qiye);
            // The address needs both visible text and a tag, and the tag is sent as the address
            // code. Typed text with no tag is rejected as an address that is not on record.
            if (addressQiye.getText() == null || addressQiye.getText().toString().equals("") || addressQiye.getText().toString().equals("null")) {
                ToastUtil.show("详细地址不能为空！");
                return;
            } else {
                if(addressQiye.getTag()==null||addressQiye.getTag().toString().equals("") || addressQiye.getTag().toString().equals("null")){
                    ToastUtil.show("该地址未收录请仔细核对！");
                    return;
                }
                else {
                    jsonObject.put("dwdzQhnxxdz", addressQiye.getText().toString());
                    jsonObject.put("dwdzDzbm", addressQiye.getTag().toString());
                }
            }



            TextView changsuoNine = activity.findViewById(R.id.changsuo_nine);
            // The nine-small-places choice must be set. Only when its text is "是" are the
            // category, the fire-safety fields and sfjxcs added. Any other text adds none of them.
            if (changsuoNine.getTag() == null || changsuoNine.getTag().toString().equals("") || changsuoNine.getTag().toString().equals("null")) {
                ToastUtil.show("请选择是否");
                return;
            } else {
                boolean isjxcs = changsuoNine.getText().toString().equals("是");
                if (isjxcs) {
                    // The check reads the category's text, but the value sent is its tag. If the
                    // text is set while the tag is null, toString throws, and the outer catch
                    // shows the generic error toast.
                    if(activity.fenleiNineText.getText()==null|| activity.fenleiNineText.getText().toString().equals("") || activity.fenleiNineText.getText().toString().equals("null")){
                        ToastUtil.show("请选择九小场所分类");
                        return;
                    }else{
                        jsonObject.put("jxcsfl", activity.fenleiNineText.getTag().toString());
                    }
                    //消防安全责任人
                    if(activity.xiaofangrenText.getText()==null||  activity.xiaofangrenText.getText().toString().equals("") || activity.xiaofangrenText.getText().toString().equals("null")){

                    }else{
                        jsonObject.put("xfaqzrrXm",activity.xiaofangrenText.getText().toString());
                    }
                    // The fire-safety person's ID is optional, but once entered it follows the
                    // same 18-character and checkIdCard rules as the owner ID.
                    // IdCardFocusChangeListener may already have rewritten this field when it lost
                    // focus.
                    if(activity.cardXfrText.getText()==null||  activity.cardXfrText.getText().toString().equals("") || activity.cardXfrText.getText().toString().equals("null")){

                    }else{
                        if (activity.cardXfrText.getText().toString().length() != 18) {
                            ToastUtil.show("请输入18位消防责任人身份证号！");
                            return;
                        }
                        if (!IdCardUtil.checkIdCard(activity.cardXfrText.getText().toString()).equals("")) {
                            ToastUtil.show(IdCardUtil.checkIdCard(activity.cardXfrText.getText().toString()));
                            return;
                        }
                        jsonObject.put("xfaqzrrGmsfhm", activity.cardXfrText.getText().toString());
                    }
                    // The fire-safety phone is optional and is sent unchecked when present.
                    if(activity.phoneXfrText.getText()==null|| activity.phoneXfrText.getText().toString().equals("") || activity.phoneXfrText.getText().toString().equals("null")){

                    }else{

                        jsonObject.put("xfaqzrrLxdh", activity.phoneXfrText.getText().toString());
                    }
                    // Added only in the "是" branch, so a "否" answer leaves sfjxcs out of the
                    // request entirely.
                    jsonObject.put("sfjxcs", changsuoNine.getTag().toString());
                }
            }
        } catch (Exception e) {
            // A JSONException or any runtime error while reading views ends here. The toast gives
            // no field, and nothing is sent.
            e.printStackTrace();
            ToastUtil.show("企业信息填写有误，请检查后重试！");
            return;
        }
        try {
            // The JSON text is URL-encoded as UTF-8 and then passed through ParamEncoder.encode
            // before being sent as "jsonstr".
            params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(jsonObject.toString(), "utf-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The user id is the stored "logincode" parameter, and dwDl is always the fixed string
        // "3".
        params.put("userId", MyApp.getParam("logincode"));
        params.put("dwDl", "3");
        // The activity sends the request. Its reply is handled outside this listener.
        activity.submitCompanyInfo(params);
    }
}
