/*
 * Gathers the entertainment-venue form on DetaileYulecsActivity into one JSONObject and submits
 * it. Each field is read from a TextView found by id, and text that is empty or the literal "null"
 * counts as absent. Depending on the field, an absent value is sent as "", left out, or blocks the
 * submit with a toast. Checks run in the order the keys are added, and the first failure returns,
 * so nothing is sent. The activity's sectionVisible and paramCode decide which extra fields are
 * read and required. A complete form is URL-encoded, passed through ParamEncoder, and handed to
 * saveUnitInfo with user and unit-type parameters.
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

class DetailYulecsSubmitListener implements View.OnClickListener {
    /**
     * Source of every view read here, and of the sectionVisible, paramCode and dwlx state and the
     * nine-venue views. Its saveUnitInfo performs the actual save.
     */
    final DetaileYulecsActivity activity;

    DetailYulecsSubmitListener(DetaileYulecsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // params only reaches saveUnitInfo if every check passes. Any early return discards it
        // together with the partly filled jsonObject.
        RequestParams params = new RequestParams();
        JSONObject jsonObject = new JSONObject();
        try {
            // The coordinates come from static AppConfig fields at click time, so the last
            // position stored there is sent. zagldwbm is the unit code kept under preference
            // "ssdw".
            jsonObject.put("xzb", AppConfig.xCoordinate);
            jsonObject.put("yzb", AppConfig.yCoordinate);
            jsonObject.put("zagldwbm", MyApp.getPreference("ssdw"));
            // 房主姓名
            TextView name_ower = (TextView) activity
                    .findViewById(R.id.name_ower);
            // This emptiness test (null, "" or the text "null") repeats for every field. The owner
            // name is optional and is sent as "" when absent.
            if ((name_ower.getText() == null)
                    || (name_ower.getText().toString().equals(""))
                    || (name_ower.getText().toString().equals("null"))) {
                jsonObject.put("fzXm", "");
            } else {
                jsonObject.put("fzXm", name_ower.getText().toString());
            }
            // 房主身份证号
            TextView cardid_ower = (TextView) activity
                    .findViewById(R.id.cardid_ower);
            if ((cardid_ower.getText() == null)
                    || (cardid_ower.getText().toString().equals(""))
                    || (cardid_ower.getText().toString().equals("null"))) {
                jsonObject.put("fzGmsfhm", "");
            } else {
                // A non-empty owner ID must be exactly 18 characters before IdCardUtil.validate is
                // consulted; for example, 17 digits show the length toast and return. validate
                // returns "" for an accepted number and otherwise a message, which is fetched a
                // second time to display it.
                if (cardid_ower.getText().toString().length() != 18) {
                    ToastUtil.showToast("请输入18位身份证号！");
                    return;
                } else if (!IdCardUtil.validate(
                        cardid_ower.getText().toString()).equals("")) {
                    ToastUtil.showToast(IdCardUtil
                            .validate(cardid_ower.getText()
                                    .toString()));
                    return;
                } else {
                    jsonObject.put("fzGmsfhm", cardid_ower.getText()
                            .toString());
                }
            }

            // 房主联系方式
            TextView phone_ower = (TextView) activity
                    .findViewById(R.id.phone_ower);
            // The owner phone is required. When it is empty the submit stops here, even though
            // earlier keys are already in jsonObject.
            if ((phone_ower.getText() == null)
                    || (phone_ower.getText().toString().equals(""))
                    || (phone_ower.getText().toString().equals("null"))) {
                ToastUtil.showToast("房主联系方式不能为空！");
                return;
            } else {
                jsonObject.put("fzLxdh", phone_ower.getText().toString());
            }
            // 房屋面积
            TextView fwmjMjpfm = (TextView) activity
                    .findViewById(R.id.fwmjMjpfm);
            if ((fwmjMjpfm.getText() == null)
                    || (fwmjMjpfm.getText().toString().equals(""))
                    || (fwmjMjpfm.getText().toString().equals("null"))) {
                jsonObject.put("fwmjMjpfm", "");
            } else {
                jsonObject.put("fwmjMjpfm", fwmjMjpfm.getText().toString());
            }

            // 企业相关
            // 企业名称
            TextView name_qiye = (TextView) activity
                    .findViewById(R.id.name_qiye);

            // The company name, the person-in-charge name and the person-in-charge phone below are
            // all mandatory. Each stops the submit with its own toast.
            if ((name_qiye.getText() == null)
                    || (name_qiye.getText().toString().equals(""))
                    || (name_qiye.getText().toString().equals("null"))) {
                ToastUtil.showToast("企业名不能为空！");
                return;
            } else {
                jsonObject.put("dwmc", name_qiye.getText().toString());
            }
            // 联系方式
            TextView phone_qiye = (TextView) activity
                    .findViewById(R.id.phone_qiye);
            if ((phone_qiye.getText() == null)
                    || (phone_qiye.getText().toString().equals(""))
                    || (phone_qiye.getText().toString().equals("null"))) {
                jsonObject.put("lxdh", "");
            } else {
                jsonObject.put("lxdh", phone_qiye.getText().toString());
            }
            // 负责人姓名
            TextView sjjyr_xm = (TextView) activity
                    .findViewById(R.id.sjjyr_xm);
            if ((sjjyr_xm.getText() == null)
                    || (sjjyr_xm.getText().toString().equals(""))
                    || (sjjyr_xm.getText().toString().equals("null"))) {
                ToastUtil.showToast("负责人姓名不能为空！");
                return;
            } else {
                jsonObject.put("sjjyrXm", sjjyr_xm.getText().toString());
            }
            // 负责人电话
            TextView sjjyr_dh = (TextView) activity
                    .findViewById(R.id.sjjyr_dh);
            if ((sjjyr_dh.getText() == null)
                    || (sjjyr_dh.getText().toString().equals(""))
                    || (sjjyr_dh.getText().toString().equals("null"))) {
                ToastUtil.showToast("负责人电话不能为空！");
                return;
            } else {
                jsonObject.put("sjjyrDh", sjjyr_dh.getText().toString());
            }
            // 营业执照号
            TextView yyzzh = (TextView) activity.findViewById(R.id.yyzzh);
            if ((yyzzh.getText() == null)
                    || (yyzzh.getText().toString().equals(""))
                    || (yyzzh.getText().toString().equals("null"))) {
                jsonObject.put("yyzzh", "");
            }
            jsonObject.put("yyzzh", yyzzh.getText().toString());

            // The licence number yljyxkzh is read only when sectionVisible is true and the field
            // is non-empty. Otherwise the key is left out rather than sent as "".
            if (activity.sectionVisible) {
                TextView yljyxkzh = (TextView) activity
                        .findViewById(R.id.id_xuke);
                if ((yljyxkzh.getText() != null)
                        && (!(yljyxkzh.getText().toString().equals("")))
                        && (!(yljyxkzh.getText().toString().equals("null")))) {
                    jsonObject.put("yljyxkzh", yljyxkzh.getText()
                            .toString());
                }
            }

            // 面积
            TextView id_mianji = (TextView) activity
                    .findViewById(R.id.id_mianji);

            // An empty business area leaves jymjMjpfm out entirely. The area fields that follow
            // send "" instead.
            if ((id_mianji.getText() == null)
                    || (id_mianji.getText().toString().equals(""))
                    || (id_mianji.getText().toString().equals("null"))) {

            } else {
                jsonObject
                        .put("jymjMjpfm", id_mianji.getText().toString());
            }
            // 最大每包房间面积
            TextView zddjmj = (TextView) activity
                    .findViewById(R.id.mianji_max);

            if ((zddjmj.getText() == null)
                    || (zddjmj.getText().toString().equals(""))
                    || (zddjmj.getText().toString().equals("null"))) {
                jsonObject.put("zddjmj", "");

            } else {
                jsonObject.put("zddjmj", zddjmj.getText().toString());
            }

            // 最小每包房间面积
            TextView zxdjmj = (TextView) activity
                    .findViewById(R.id.mianji_min);
            if ((zxdjmj.getText() == null)
                    || (zxdjmj.getText().toString().equals(""))
                    || (zxdjmj.getText().toString().equals("null"))) {
                jsonObject.put("zxdjmj", "");

            } else {
                jsonObject.put("zxdjmj", zxdjmj.getText().toString());
            }

            // 总面积
            TextView zmj = (TextView) activity
                    .findViewById(R.id.mianji_all);
            if ((zmj.getText() == null)
                    || (zmj.getText().toString().equals(""))
                    || (zmj.getText().toString().equals("null"))) {
                jsonObject.put("zmj", "");

            } else {
                jsonObject.put("zmj", zmj.getText().toString());
            }
            // 电子游戏
            if (activity.sectionVisible) {
                // 电子游戏机型
                TextView dzyxjjx = (TextView) activity
                        .findViewById(R.id.dzyxjjx);

                // The game fields exist only when sectionVisible is true. The model and count are
                // mandatory only when paramCode equals "J02" and otherwise are sent as "". For
                // example, "J02" with an empty count shows the count toast and returns.
                if ((dzyxjjx.getText() == null)
                        || (dzyxjjx.getText().toString().equals(""))
                        || (dzyxjjx.getText().toString().equals("null"))) {
                    if (activity.paramCode.equals("J02")) {
                        ToastUtil.showToast("游戏机型不能为空");
                        return;
                    } else {
                        jsonObject.put("dzyxjjx", "");
                    }

                } else {
                    jsonObject.put("dzyxjjx", dzyxjjx.getText().toString());
                }
                // 电子游戏机数量
                TextView dzyxjsl = (TextView) activity
                        .findViewById(R.id.dzyxjsl);
                if ((dzyxjsl.getText() == null)
                        || (dzyxjsl.getText().toString().equals(""))
                        || (dzyxjsl.getText().toString().equals("null"))) {
                    if (activity.paramCode.equals("J02")) {
                        ToastUtil.showToast("游戏机数量不能为空");
                        return;
                    } else {
                        jsonObject.put("dzyxjsl", "");
                    }

                } else {
                    jsonObject.put("dzyxjsl", dzyxjsl.getText().toString());
                }
            }

            // 从业人员
            TextView cyrs = (TextView) activity.findViewById(R.id.cyrs);

            if ((cyrs.getText() == null)
                    || (cyrs.getText().toString().equals(""))
                    || (cyrs.getText().toString().equals("null"))) {
                jsonObject.put("cyrs", "");
            } else {
                jsonObject.put("cyrs", cyrs.getText().toString());
            }
            // 安全员人数
            TextView zhdrs = (TextView) activity
                    .findViewById(R.id.zhdrs);

            if ((zhdrs.getText() == null)
                    || (zhdrs.getText().toString().equals(""))
                    || (zhdrs.getText().toString().equals("null"))) {
                jsonObject.put("zhdrs", "");
            } else {
                jsonObject.put("zhdrs", zhdrs.getText().toString());
            }
            // 包厢数量
            TextView bars = (TextView) activity.findViewById(R.id.bars);

            if ((bars.getText() == null)
                    || (bars.getText().toString().equals(""))
                    || (bars.getText().toString().equals("null"))) {
                // A non-empty room count is always sent. An empty one is sent as "" only when the
                // section is hidden, so with the section visible the bars key is absent.
                if (!activity.sectionVisible){
                    jsonObject.put("bars", "");
                }
            } else {
                jsonObject.put("bars", bars.getText().toString());
            }
            // 详细地址
            TextView address_qiye = (TextView) activity
                    .findViewById(R.id.address_qiye);

            // The address needs both text and a tag. The text goes to dwdzQhnxxdz and the tag to
            // dwdzDzbm, so text without a tag fails with the not-recorded toast.
            if ((address_qiye.getText() == null)
                    || (address_qiye.getText().toString().equals(""))
                    || (address_qiye.getText().toString().equals("null"))) {
                ToastUtil.showToast("详细地址不能为空！");
                return;
            } else if ((address_qiye.getTag() == null)
                    || (address_qiye.getTag().toString().equals(""))
                    || (address_qiye.getTag().toString()
                    .equals("null"))) {
                ToastUtil.showToast("该地址未收录请仔细核对！");
                return;
            } else {
                jsonObject.put("dwdzQhnxxdz", address_qiye.getText()
                        .toString());
                jsonObject.put("dwdzDzbm", address_qiye.getTag()
                        .toString());
            }
            // 所属派出所
            TextView sspcs = (TextView) activity.findViewById(R.id.sspcs);
            // The police station and responsibility zone are taken from each view's tag, not its
            // displayed text. A missing tag on either blocks the submit.
            if ((sspcs.getTag() == null)
                    || (sspcs.getTag().toString().equals(""))
                    || (sspcs.getTag().toString().equals("null"))) {
                ToastUtil.showToast("所属派出所不能为空！");
                return;
            } else {
                jsonObject.put("sspcs", sspcs.getTag().toString());
            }
            // 所属责任区
            TextView sszrq = (TextView) activity.findViewById(R.id.sszrq);
            if ((sszrq.getTag() == null)
                    || (sszrq.getTag().toString().equals(""))
                    || (sszrq.getTag().toString().equals("null"))) {
                ToastUtil.showToast("所属责任区不能为空！");
                return;
            } else {
                jsonObject.put("sszrq", sszrq.getTag().toString());
            }
            // 责任民警
            TextView sqzrmj = (TextView) activity.findViewById(R.id.sqzrmj);
            // The responsible officer name is required and is read from the text.
            if ((sqzrmj.getText() == null)
                    || (sqzrmj.getText().toString().equals(""))
                    || (sqzrmj.getText().toString().equals("null"))) {
                ToastUtil.showToast("责任民警不能为空！");
                return;
            } else {
                jsonObject.put("sqzrmj", sqzrmj.getText().toString());
            }
            TextView mjlxdh = (TextView) activity.findViewById(R.id.mjlxdh);
            if ((mjlxdh.getText() == null)
                    || (mjlxdh.getText().toString().equals(""))
                    || (mjlxdh.getText().toString().equals("null"))) {
                jsonObject.put("mjlxdh", "");
            }
            jsonObject.put("mjlxdh", mjlxdh.getText().toString());
            // 实际名称
            TextView name_shiji = (TextView) activity
                    .findViewById(R.id.name_shiji);
            // The actual name is required. The contact person that follows is optional and is sent
            // as "".
            if ((name_shiji.getText() == null)
                    || (name_shiji.getText().toString().equals(""))
                    || (name_shiji.getText().toString().equals("null"))) {
                ToastUtil.showToast("实际名称不能为空！");
                return;
            } else {
                jsonObject.put("sjmc", name_shiji.getText().toString());
            }
            TextView name_lxr = (TextView) activity
                    .findViewById(R.id.name_lxr);
            if ((name_lxr.getText() == null)
                    || (name_lxr.getText().toString().equals(""))
                    || (name_lxr.getText().toString().equals("null"))) {
                jsonObject.put("lxr", "");
            } else {
                jsonObject.put("lxr", name_lxr.getText().toString());
            }

            // 获取单位管理级别
            TextView gljb = (TextView) activity.findViewById(R.id.gljb);
            // The management level is sent from the tag, and an empty tag gives "".
            if ((gljb.getTag() == null)
                    || (gljb.getTag().toString().equals(""))
                    || (gljb.getTag().toString().equals("null"))) {
                jsonObject.put("dwgljb", "");
            } else {
                jsonObject.put("dwgljb", gljb.getTag().toString());
            }
            // 获取单位性质
            TextView xingzhi_danwei = (TextView) activity
                    .findViewById(R.id.xingzhi_danwei);
            if ((xingzhi_danwei.getText() == null)
                    || (xingzhi_danwei.getText().toString().equals(""))
                    || (xingzhi_danwei.getText().toString().equals("null"))) {
                jsonObject.put("jjlxdm", "");
            } else {
                jsonObject.put("jjlxdm", xingzhi_danwei.getTag().toString());
            }
            // 获取经营人号码
            TextView card_jyr = (TextView) activity
                    .findViewById(R.id.card_jyr);
            // The operator ID number is optional, and unlike the owner and fire-safety IDs it is
            // not checked for length or by IdCardUtil.
            if ((card_jyr.getText() == null)
                    || (card_jyr.getText().toString().equals(""))
                    || (card_jyr.getText().toString().equals("null"))) {
                jsonObject.put("sjjyrSfzh", "");
            } else {
                jsonObject.put("sjjyrSfzh", card_jyr.getText().toString());
            }
            // 经营范围备注
            TextView fanwei_qiye_bz = (TextView) activity
                    .findViewById(R.id.fanwei_qiye_bz);
            if ((fanwei_qiye_bz.getText() == null)
                    || (fanwei_qiye_bz.getText().toString().equals(""))
                    || (fanwei_qiye_bz.getText().toString().equals("null"))) {
                jsonObject.put("jyfwzy", "");
            } else {
                jsonObject.put("jyfwzy", fanwei_qiye_bz.getText().toString());
            }
            // 经营状态
            TextView zhuangtai_qiye_bz = (TextView) activity
                    .findViewById(R.id.zhuangtai_qiye_bz);
            // The business status is sent from the tag, as is sfcq below. An empty tag gives "".
            if ((zhuangtai_qiye_bz.getTag() == null)
                    || (zhuangtai_qiye_bz.getTag().toString().equals(""))
                    || (zhuangtai_qiye_bz.getTag().toString()
                    .equals("null"))) {
                jsonObject.put("jyzt", "");
            } else {
                jsonObject.put("jyzt", zhuangtai_qiye_bz.getTag()
                        .toString());
            }
            TextView hddxfrs = (TextView) activity
                    .findViewById(R.id.hddxfrs);
            if ((hddxfrs.getText() == null)
                    || (hddxfrs.getText().toString().equals(""))
                    || (hddxfrs.getText().toString().equals("null"))) {
                jsonObject.put("hddxfrs", "");
            } else {
                jsonObject.put("hddxfrs", hddxfrs.getText().toString());
            }
            // 消防验收或者投入合格证明号码
            TextView xfyshgzmh = (TextView) activity
                    .findViewById(R.id.xfyshgzmh);
            if ((xfyshgzmh.getText() == null)
                    || (xfyshgzmh.getText().toString().equals(""))
                    || (xfyshgzmh.getText().toString().equals("null"))) {
                jsonObject.put("xfyshgzmh", "");
            } else {
                jsonObject.put("xfyshgzmh", xfyshgzmh.getText().toString());
            }
            TextView sfcq = (TextView) activity
                    .findViewById(R.id.sfcq);
            if ((sfcq.getTag() == null)
                    || (sfcq.getTag().toString().equals(""))
                    || (sfcq.getTag().toString().equals("null"))) {
                jsonObject.put("sfcq", "");
            } else {
                jsonObject.put("sfcq", sfcq.getTag().toString());
            }

            TextView changsuo_nine = (TextView) activity.findViewById(R.id.changsuo_nine);
            // The yes/no nine-venue choice must carry a tag. Its displayed text decides whether
            // the "是" branch runs, and the tag itself is what is sent as sfjxcs.
            if (changsuo_nine.getTag() == null || changsuo_nine.getTag().toString().equals("") || changsuo_nine.getTag().toString().equals("null")) {
                ToastUtil.showToast("请选择是否");
                return;
            } else {
                boolean isnine = changsuo_nine.getText().toString().equals("是");
                if (isnine) {
                    // When the answer is yes, the classification text is required, and the value
                    // sent as jxcsfl is that view's tag.
                    if (activity.fenleiNineView.getText() == null || activity.fenleiNineView.getText().toString().equals("") || activity.fenleiNineView.getText().toString().equals("null")) {
                        ToastUtil.showToast("请选择九小场所分类");
                        return;
                    } else {

                        jsonObject.put("jxcsfl", activity.fenleiNineView.getTag().toString());
                    }

                    //消防安全责任人姓名
                    if (!(activity.xiaofangrenView.getText() == null) && !(activity.xiaofangrenView.getText().toString().equals("")) && !(activity.xiaofangrenView.getText().toString().equals("null"))) {

                        jsonObject.put("xfaqzrrXm", activity.xiaofangrenView.getText().toString());
                    }
                    //消防安全责任人身份证号
                    if (!(activity.cardXfrView.getText() == null) && !(activity.cardXfrView.getText().toString().equals("")) && !(activity.cardXfrView.getText().toString().equals("null"))) {
                        // A given fire-safety ID follows the owner-ID rule: 18 characters first,
                        // then IdCardUtil.validate must return "".
                        if (activity.cardXfrView.getText().toString().length() != 18) {
                            ToastUtil.showToast("请输入18位消防责任人身份证号！");
                            return;
                        } else if (!IdCardUtil.validate(activity.cardXfrView.getText().toString()).equals("")) {
                            ToastUtil.showToast(IdCardUtil.validate(activity.cardXfrView.getText().toString()));
                            return;
                        } else {
                            jsonObject.put("xfaqzrrGmsfhm", activity.cardXfrView.getText().toString());
                        }
                    }
                    //消防安全责任人联系方式
                    if (!(activity.phoneXfrView.getText() == null) && !(activity.phoneXfrView.getText().toString().equals("")) && !(activity.phoneXfrView.getText().toString().equals("null"))) {
                        jsonObject.put("xfaqzrrLxdh", activity.phoneXfrView.getText().toString());
                    }
                }
                // sfjxcs is sent for both yes and no answers, after the optional fire-safety
                // fields.
                jsonObject.put("sfjxcs", changsuo_nine.getTag().toString());
            }

        } catch (Exception e) {
            // Any exception while reading views or filling jsonObject, including JSONException,
            // shows a generic data-error toast. The method then returns without saving.
            e.printStackTrace();
            ToastUtil.showToast("数据有误，请检查后重试！");
            return;
        }

        try {
            // The JSON text is URL-encoded as UTF-8, and the result passes through
            // ParamEncoder.encode before being stored as jsonstr.
            params.put(
                    "jsonstr",
                    ParamEncoder.encode(URLEncoder
                            .encode(jsonObject.toString(), "utf-8").toString()));
        } catch (UnsupportedEncodingException e1) {
            // Every Java platform must support UTF-8, so this catch is not expected to run. If it
            // did, jsonstr would be absent while the save still proceeds.
            e1.printStackTrace();
        }
        // userId comes from preference "logincode", dwDl is the fixed string "3", and dwlx is
        // taken from the activity.
        params.put("userId", MyApp.getPreference("logincode"));
        params.put("dwDl", "3");
        params.put("dwlx", activity.dwlx);
        // saveUnitInfo receives the finished params. Sending the request and handling the reply
        // happen there.
        activity.saveUnitInfo(params);
    }
}
