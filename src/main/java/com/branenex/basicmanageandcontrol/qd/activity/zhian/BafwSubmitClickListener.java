/*
 * Validates a form of owner, unit, address, precinct and officer fields shown by
 * DetaileBafwActivity, then builds a JSON object keyed by server field names and passes the
 * encoded result to the activity's saveCompany. Each view is looked up by id on the activity at
 * click time, so the listener keeps no form state of its own. A required field that is missing
 * shows a toast and returns before any request is built. An optional field that is missing is sent
 * as an empty string. Coordinates come from AppConfig, and the unit code and user id come from
 * MyApp preferences, so those must be set before the click.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.IdCardUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.qd.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * 点击提交按钮时的OnClickListener
 */
class BafwSubmitClickListener implements View.OnClickListener {

    /**
     * Supplies the form views and also categoryView, the fire-safety person fields and
     * saveCompany, which receives the finished parameters.
     */
    final DetaileBafwActivity activity;

    BafwSubmitClickListener(DetaileBafwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Filled only after the JSON block finishes, so any early return or caught exception means
        // nothing is sent.
        RequestParams params = new RequestParams();

        JSONObject json = new JSONObject();
        try {

            // Static coordinates are read as they stand at click time, so they carry whatever was
            // last stored in AppConfig.
            json.put("xzb", AppConfig.xCoordinate);
            json.put("yzb", AppConfig.yCoordinate);
            json.put("zagldwbm", MyApp.getPreference("ssdw"));
            TextView name_ower = (TextView) activity.findViewById(R.id.name_ower);
            // Every field uses the same emptiness test: the text is non-null, not "", and not the
            // literal string "null". That last case treats a view showing "null" from a missing
            // server value as empty.
            if (name_ower.getText() != null && !name_ower.getText().toString().equals("") && !name_ower.getText().toString().equals("null")) {
                json.put("fzXm", name_ower.getText().toString());
            } else {
                json.put("fzXm", "");
            }
            TextView cardid_ower = (TextView) activity.findViewById(R.id.cardid_ower);
            if (cardid_ower.getText() != null && !cardid_ower.getText().toString().equals("") && !cardid_ower.getText().toString().equals("null")) {

                // The length is checked first, so a 17-digit entry gets the fixed message instead
                // of a checkIdCard result. The ID is sent only when it is both 18 characters long
                // and accepted.
                if (cardid_ower.getText().toString().length() != 18) {
                    ToastUtil.show("请输入18位身份证号！");
                    return;
                }
                // checkIdCard returns "" for a valid number and an error text otherwise; that text
                // becomes the toast. The field stays optional, and an empty one sends "".
                if (!(IdCardUtil.checkIdCard(cardid_ower.getText().toString())).equals("")) {
                    ToastUtil.show(IdCardUtil.checkIdCard(cardid_ower.getText().toString()));
                    return;
                }

                json.put("fzGmsfhm", cardid_ower.getText().toString());
            } else {

                json.put("fzGmsfhm", "");
            }
            TextView phone_ower = (TextView) activity.findViewById(R.id.phone_ower);
            if (phone_ower.getText() != null && !phone_ower.getText().toString().equals("") && !phone_ower.getText().toString().equals("null")) {
                json.put("fzLxdh", phone_ower.getText().toString());
            } else {
                // The owner's phone is required, unlike the owner's name and ID, so an empty phone
                // stops the submit here.
                ToastUtil.show("房主联系方式不能为空！");
                return;
            }
            TextView name_qiye = (TextView) activity.findViewById(R.id.name_qiye);
            if (name_qiye.getText() != null && !name_qiye.getText().toString().equals("") && !name_qiye.getText().toString().equals("null")) {
                json.put("dwmc", name_qiye.getText().toString());
            } else {
                ToastUtil.show("企业名不能为空！");
                return;
            }
            TextView xingzhi_danwei = (TextView) activity.findViewById(R.id.xingzhi_danwei);
            if (xingzhi_danwei.getText() != null && !xingzhi_danwei.getText().toString().equals("") && !xingzhi_danwei.getText().toString().equals("null")) {
                // The test uses the displayed text, but the value sent is the tag, which holds the
                // code behind the shown label.
                json.put("jjlxdm", xingzhi_danwei.getTag().toString());
            } else {
                json.put("jjlxdm", "");
            }
            TextView name_lxr = (TextView) activity.findViewById(R.id.name_lxr);
            if (name_lxr.getText() != null && !name_lxr.getText().toString().equals("") && !name_lxr.getText().toString().equals("null")) {
                json.put("lxr", name_lxr.getText().toString());
            } else {
                json.put("lxr", "");
            }
            TextView phone_qiye = (TextView) activity.findViewById(R.id.phone_qiye);
            if (phone_qiye.getText() != null && !phone_qiye.getText().toString().equals("") && !phone_qiye.getText().toString().equals("null")) {
                json.put("lxdh", phone_qiye.getText().toString());
            } else {
                json.put("lxdh", "");
            }
            TextView yyzzh = (TextView) activity.findViewById(R.id.yyzzh);
            if (yyzzh.getText() != null && !yyzzh.getText().toString().equals("") && !yyzzh.getText().toString().equals("null")) {

            } else {
                json.put("yyzzh", "");
            }
            json.put("yyzzh", yyzzh.getText().toString());
            TextView fanwei_qiye_bz = (TextView) activity.findViewById(R.id.fanwei_qiye_bz);
            if (fanwei_qiye_bz.getText() != null && !fanwei_qiye_bz.getText().toString().equals("") && !fanwei_qiye_bz.getText().toString().equals("null")) {
                json.put("jyfwzy", fanwei_qiye_bz.getText().toString());
            } else {
                json.put("jyfwzy", "");
            }
            TextView guanlijibie = (TextView) activity.findViewById(R.id.guanlijibie);
            // The management level is checked through its tag, not its text, so the level counts
            // as set only once a coded value has been picked into the tag.
            if (guanlijibie.getTag() != null && !guanlijibie.getTag().toString().equals("") && !guanlijibie.getTag().toString().equals("null")) {
                json.put("dwgljb", guanlijibie.getTag().toString());
            } else {
                ToastUtil.show("管理级别不能为空！");
                return;
            }
            TextView name_shiji = (TextView) activity.findViewById(R.id.name_shiji);
            if (name_shiji.getText() != null && !name_shiji.getText().toString().equals("") && !name_shiji.getText().toString().equals("null")) {
                json.put("sjmc", name_shiji.getText().toString());
            } else {
                ToastUtil.show("实际名称不能为空！");
                return;
            }
            TextView fwmj = (TextView) activity.findViewById(R.id.fwmj);
            if (fwmj.getText() != null && !fwmj.getText().toString().equals("") && !fwmj.getText().toString().equals("null")) {

                json.put("fwmjMjpfm", fwmj.getText().toString());
            } else {

                json.put("fwmjMjpfm", "");
            }
            TextView zczj = (TextView) activity.findViewById(R.id.zczj);
            if (zczj.getText() != null && !zczj.getText().toString().equals("") && !zczj.getText().toString().equals("null")) {

                json.put("zczb", zczj.getText().toString());
            } else {

                json.put("zczb", "");
            }
            TextView bayrs = (TextView) activity.findViewById(R.id.bayrs);
            if (bayrs.getText() != null && !bayrs.getText().toString().equals("") && !bayrs.getText().toString().equals("null")) {
                json.put("qyCyrs", bayrs.getText().toString());
            } else {
                json.put("qyCyrs", "");
            }
            TextView address_qiye = (TextView) activity.findViewById(R.id.address_qiye);
            if (address_qiye.getText() != null && !address_qiye.getText().toString().equals("") && !address_qiye.getText().toString().equals("null")) {
                // Text alone is not enough. The tag must hold the address code set by the address
                // finder, so typed text that has no tag is rejected as an address not on record.
                // For example, text "X" with a null tag shows the not-recorded toast.
                if (address_qiye.getTag() != null && !address_qiye.getTag().toString().equals("") && !address_qiye.getTag().toString().equals("null")) {
                    // The displayed text and the matching address code are sent as two separate
                    // keys.
                    json.put("dwdzQhnxxdz", address_qiye.getText().toString());
                    json.put("dwdzDzbm", address_qiye.getTag().toString());
                } else {
                    ToastUtil.show("该地址未收录请仔细核对！");
                    return;
                }
            } else {
                ToastUtil.show("详细地址不能为空！");
                return;
            }
            TextView sspcs = (TextView) activity.findViewById(R.id.sspcs);
            // The precinct and the responsibility area below are both required and are sent by tag
            // code, so a label without a tag fails.
            if (sspcs.getTag() != null && !sspcs.getTag().toString().equals("") && !sspcs.getTag().toString().equals("null")) {
                json.put("sspcs", sspcs.getTag().toString());
            } else {
                ToastUtil.show("所属派出所不能为空！");
                return;
            }
            TextView sszrq = (TextView) activity.findViewById(R.id.sszrq);
            if (sszrq.getTag() != null && !sszrq.getTag().toString().equals("") && !sszrq.getTag().toString().equals("null")) {
                json.put("sszrq", sszrq.getTag().toString());
            } else {
                ToastUtil.show("所属责任区不能为空！");
                return;
            }
            TextView sqzrmj = (TextView) activity.findViewById(R.id.sqzrmj);
            // The officer's name is required, while the officer's phone that follows is optional.
            if (sqzrmj.getText() != null && !sqzrmj.getText().toString().equals("") && !sqzrmj.getText().toString().equals("null")) {

                json.put("sqzrmj", sqzrmj.getText().toString());
            } else {
                ToastUtil.show("责任民警不能为空！");
                return;

            }
            TextView mjlxdh = (TextView) activity.findViewById(R.id.mjlxdh);
            if (mjlxdh.getText() != null && !mjlxdh.getText().toString().equals("") && !mjlxdh.getText().toString().equals("null")) {

                json.put("mjlxdh", mjlxdh.getText().toString());
            } else {
                json.put("mjlxdh", "");
            }

            json.put("mjlxdh", mjlxdh.getText().toString());
            TextView changsuo_nine = (TextView) activity.findViewById(R.id.changsuo_nine);
            // The yes/no selector must carry a tag before the submit goes on, so an unanswered
            // selector stops it here.
            if (changsuo_nine.getTag() != null && !changsuo_nine.getTag().toString().equals("") && !changsuo_nine.getTag().toString().equals("null")) {


            } else {
                ToastUtil.show("请选择是否");
                return;
            }
            // Only the exact text "是" turns on the extra section, which matches the rule
            // YesNoVisibilityWatcher2 uses on the Gzdj screen to show those rows.
            boolean isShow = (changsuo_nine.getText().toString()).equals("是");
            if (isShow) {
                // In the extra section the category is required, while the fire-safety person's
                // name, ID and phone are optional and their keys are simply left out when empty.
                if (activity.categoryView.getText() != null
                        && !activity.categoryView.getText().toString().equals("")
                        && !activity.categoryView.getText().toString().equals("null")) {
                } else {
                    ToastUtil.show("请选择九小场所分类");
                    return;
                }
                // The category code is read from the tag after the text check, so a shown category
                // whose tag is null throws and ends in the generic error toast below.
                json.put("jxcsfl", activity.categoryView.getTag().toString());
                if (activity.fireFighterName.getText() != null
                        && !activity.fireFighterName.getText().toString().equals("")
                        && !activity.fireFighterName.getText().toString().equals("null")) {
                    json.put("xfaqzrrXm", activity.fireFighterName.getText().toString());
                }
                if (activity.fireFighterCard.getText() != null
                        && !activity.fireFighterCard.getText().toString().equals("")
                        && !activity.fireFighterCard.getText().toString().equals("null")) {
                    // The same 18-character length and checkIdCard test as the owner's ID, applied
                    // only when a fire-safety ID was entered.
                    if (activity.fireFighterCard.getText().toString().length() != 18) {
                        ToastUtil.show("请输入18位消防责任人身份证号！");
                        return;
                    }
                    if (!(IdCardUtil.checkIdCard(activity.fireFighterCard.getText().toString()))
                            .equals("")) {
                        ToastUtil.show(IdCardUtil.checkIdCard(activity.fireFighterCard
                                .getText().toString()));
                        return;
                    }

                    json.put("xfaqzrrGmsfhm", activity.fireFighterCard.getText()
                            .toString());
                }
                if (activity.fireFighterPhone.getText() != null
                        && !activity.fireFighterPhone.getText().toString().equals("")
                        && !activity.fireFighterPhone.getText().toString().equals("null")) {
                    json.put("xfaqzrrLxdh", activity.fireFighterPhone.getText()
                            .toString());
                }
                if (activity.fireFighterPhone.getText() == null
                        || activity.fireFighterPhone.getText().toString()
                        .equals("")
                        || activity.fireFighterPhone.getText().toString()
                        .equals("null")) {

                } else {
                    json.put("xfaqzrrLxdh", activity.fireFighterPhone.getText()
                            .toString());
                }
            }

            // The yes/no code is always sent, whichever answer was chosen.
            json.put("sfjxcs", changsuo_nine.getTag().toString());

        } catch (Exception e) {
            // A JSONException, or a null tag dereferenced by toString above, lands here. It shows
            // one generic toast and sends nothing.
            e.printStackTrace();
            ToastUtil.show("填写信息有误，请检查后重试！");
            return;
        }

        try {
            // The JSON text is URL-encoded as UTF-8 before ParamEncoder.encode is applied. Java
            // platforms must support UTF-8, so this catch is not reached in practice; if it were,
            // jsonstr would be missing from the request.
            params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(json.toString(), "utf-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("userId", MyApp.getPreference("logincode"));
        // userId comes from the saved login code, and dwDl is sent as the fixed value "3" on every
        // submit.
        params.put("dwDl", "3");
        activity.saveCompany(params);
    }
}
