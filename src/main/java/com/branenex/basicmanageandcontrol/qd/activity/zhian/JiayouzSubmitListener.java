/*
 * Collects the filling-station form on DetaileJiayouzActivity into one JSON object, checking
 * fields from top to bottom, and hands the result to activity.saveCompany. Each value is read from
 * a view found by id. Text or a tag that is null, empty or the literal "null" counts as blank. A
 * blank optional field is sent as "", and a blank required field shows a toast and returns.
 * Checking stops at the first failure, so one tap shows at most one message. If every check
 * passes, the JSON is URL-encoded as UTF-8, passed through ParamEncoder and sent as "jsonstr",
 * with the user's logincode sent as "userId".
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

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

import org.json.JSONObject;

class JiayouzSubmitListener implements View.OnClickListener{
    final private DetaileJiayouzActivity activity;
    JiayouzSubmitListener(DetaileJiayouzActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // params stays empty until every check has passed, so a rejected form never reaches
        // saveCompany.
        RequestParams params = new RequestParams();
        JSONObject json = new JSONObject();
        try {
            // 公司信息
            json.put("xzb", AppConfig.xCoordinate);
            // The coordinates come from static AppConfig fields, not from the form, and zagldwbm
            // comes from the "ssdw" pref.
            json.put("yzb", AppConfig.yCoordinate);
            json.put("zagldwbm", MyApp.getPref("ssdw"));
            TextView nameOwner = (TextView) activity.findViewById(R.id.name_ower);
            // The owner name is optional. This three-part blank test (null, "" or "null") is
            // repeated for almost every field below.
            if (nameOwner.getText() != null && !nameOwner.getText().toString().equals("") && !nameOwner.getText().toString().equals("null")) {
                json.put("fzXm", nameOwner.getText().toString());
            } else {
                json.put("fzXm", "");
            }
            TextView cardidOwner = (TextView) activity.findViewById(R.id.cardid_ower);
            // The owner ID is optional, but when present it must be 18 characters long and pass
            // IdCardUtil.checkIdCard. For example, a 17-character entry stops at the length toast
            // before checkIdCard runs.
            if (cardidOwner.getText() != null && !cardidOwner.getText().toString().equals("") && !cardidOwner.getText().toString().equals("null")) {
                if (cardidOwner.getText().toString().length() != 18) {
                    ToastUtil.showToast("请输入18位身份证号！");
                    return;
                }
                // checkIdCard returns "" for a valid number; any other result is both the reason
                // to stop and the toast text, which is why it is called a second time.
                if (!IdCardUtil.checkIdCard(cardidOwner.getText().toString()).equals("")) {
                    ToastUtil.showToast(IdCardUtil.checkIdCard(cardidOwner.getText().toString()));
                    return;
                }
                json.put("fzGmsfhm", cardidOwner.getText().toString());
            } else {
                json.put("fzGmsfhm", "");
            }
            TextView phoneOwner = (TextView) activity.findViewById(R.id.phone_ower);
            // The owner phone is required; a blank value stops the submit.
            if (phoneOwner.getText() != null && !phoneOwner.getText().toString().equals("") && !phoneOwner.getText().toString().equals("null")) {
                json.put("fzLxdh", phoneOwner.getText().toString());
            } else {
                ToastUtil.showToast("房主联系方式不能为空！");
                return;
            }
            TextView nameCompany = (TextView) activity.findViewById(R.id.name_qiye);
            // The company name is required. It is the same name_qiye view that
            // JiayouzSubmitHandler reads into the "name" pref after a successful save.
            if (nameCompany.getText() != null && !nameCompany.getText().toString().equals("") && !nameCompany.getText().toString().equals("null")) {
                json.put("dwmc", nameCompany.getText().toString());
            } else {
                ToastUtil.showToast("企业名不能为空！");
                return;
            }
            TextView sjzgbmView = (TextView) activity.findViewById(R.id.sjzgbm);
            if (sjzgbmView.getText() != null && !sjzgbmView.getText().toString().equals("") && !sjzgbmView.getText().toString().equals("null")) {
            } else {
                json.put("sjzgbm","");

            }
            json.put("sjzgbm",sjzgbmView.getText().toString());

            TextView zdbhView = (TextView) activity.findViewById(R.id.zdbh);
            // zdbh is optional and is sent as "" when blank.
            if (zdbhView.getText() != null && !zdbhView.getText().toString().equals("") && !zdbhView.getText().toString().equals("null")) {
                json.put("zdbh", zdbhView.getText().toString());
            } else {
                json.put("zdbh", "");
            }
            // 主体信息
            TextView nameActual = (TextView) activity.findViewById(R.id.name_shiji);
            // The actual name (sjmc) is required.
            if (nameActual.getText() != null && !nameActual.getText().toString().equals("") && !nameActual.getText().toString().equals("null")) {
                json.put("sjmc", nameActual.getText().toString());
            } else {
                ToastUtil.showToast("实际名称不能为空！");
                return;
            }
            TextView nameContact = (TextView) activity.findViewById(R.id.name_lxr);
            // The contact name and company phone are both optional and are sent as "" when blank.
            if (nameContact.getText() != null && !nameContact.getText().toString().equals("") && !nameContact.getText().toString().equals("null")) {
                json.put("lxr", nameContact.getText().toString());
            } else {
                json.put("lxr", "");
            }
            TextView phoneCompany = (TextView) activity.findViewById(R.id.phone_qiye);
            if (phoneCompany.getText() != null && !phoneCompany.getText().toString().equals("") && !phoneCompany.getText().toString().equals("null")) {
                json.put("lxdh", phoneCompany.getText().toString());
            } else {
                json.put("lxdh", "");
            }

            TextView manageLevel = (TextView) activity.findViewById(R.id.gljb);
            // The management level is tested and sent from the view's tag, not its visible text,
            // so text shown without a tag is sent as "".
            if (manageLevel.getTag() != null && !manageLevel.getTag().toString().equals("") && !manageLevel.getTag().toString().equals("null")) {
                json.put("dwgljb", manageLevel.getTag().toString());
            } else {
                json.put("dwgljb", "");
            }



            TextView sjjyrName = (TextView) activity.findViewById(R.id.sjjyr_xm);
            // The name and phone of sjjyr are both required, and each stops the submit with its
            // own toast when blank.
            if (sjjyrName.getText() != null && !sjjyrName.getText().toString().equals("") && !sjjyrName.getText().toString().equals("null")) {
                json.put("sjjyrXm", sjjyrName.getText().toString());
            } else {
                ToastUtil.showToast("负责人姓名不能为空！");
                return;
            }
            TextView sjjyrPhone = (TextView) activity.findViewById(R.id.sjjyr_dh);
            if (sjjyrPhone.getText() != null && !sjjyrPhone.getText().toString().equals("") && !sjjyrPhone.getText().toString().equals("null")) {
                json.put("sjjyrDh", sjjyrPhone.getText().toString());
            } else {
                ToastUtil.showToast("负责人电话不能为空！");
                return;
            }
            TextView unitType = (TextView) activity.findViewById(R.id.xingzhi_danwei);
            // This field is tested on its text but sent from its tag. A non-blank text with a null
            // tag throws NullPointerException, which reaches the catch-all and shows the generic
            // error toast.
            if (unitType.getText() != null && !unitType.getText().toString().equals("") && !unitType.getText().toString().equals("null")) {
                json.put("jjlxdm", unitType.getTag().toString());
            } else {
                json.put("jjlxdm", "");
            }
            // 证照信息
            TextView licenseView = (TextView) activity.findViewById(R.id.yyzzh);
            if (licenseView.getText()==null || licenseView.getText().toString().equals("") || licenseView.getText().toString().equals("null")){
                json.put("yyzzh","");
            }

            json.put("yyzzh",licenseView.getText().toString());

            TextView cpyjypzzsView = (TextView) activity.findViewById(R.id.cpyjypzzs);
            if (cpyjypzzsView.getText()==null || cpyjypzzsView.getText().toString().equals("") || cpyjypzzsView.getText().toString().equals("null") ){
                json.put("cpyjypzzs","");

            }
            json.put("cpyjypzzs",cpyjypzzsView.getText().toString());

            TextView sfazjkxtView = (TextView) activity.findViewById(R.id.sfazjkxt);
            // Like gljb, the sfazjkxt view is read through its tag and sent under the key
            // "sfazspjkxt".
            if (sfazjkxtView.getTag()==null || sfazjkxtView.getTag().toString().equals("") || sfazjkxtView.getTag().toString().equals("null") ){
                json.put("sfazspjkxt","");
            } else {
                json.put("sfazspjkxt",sfazjkxtView.getTag().toString());
            }


            TextView cameraCount = (TextView) activity.findViewById(R.id.spjksxtsl);
            if (cameraCount.getText()==null || cameraCount.getText().toString().equals("") || cameraCount.getText().toString().equals("null")){
                json.put("spjksxtsl","");
            }
            json.put("spjksxtsl",cameraCount.getText().toString());

            // 派出所信息
            TextView addressCompany = (TextView) activity.findViewById(R.id.address_qiye);

            // The address needs both visible text and a tag. The text goes to dwdzQhnxxdz and the
            // tag to dwdzDzbm. Typed text without a tag is rejected with its own toast, which is
            // separate from the empty-address toast.
            if (addressCompany.getText() != null && !addressCompany.getText().toString().equals("") && !addressCompany.getText().toString().equals("null")) {
                if(addressCompany.getTag() != null && !addressCompany.getTag().toString().equals("") && !addressCompany.getTag().toString().equals("null")){
                    json.put("dwdzQhnxxdz", addressCompany.getText().toString());
                    json.put("dwdzDzbm", addressCompany.getTag().toString());
                }else{
                    ToastUtil.showToast("该地址未收录请仔细核对！");
                    return;
                }
            } else {
                ToastUtil.showToast("详细地址不能为空！");
                return;
            }

            TextView policeStation = (TextView) activity.findViewById(R.id.sspcs);
            // The station and the area are required and are taken only from their tags; their
            // visible text is not checked.
            if (policeStation.getTag() != null && !policeStation.getTag().toString().equals("") && !policeStation.getTag().toString().equals("null")) {
                json.put("sspcs", policeStation.getTag().toString());
            } else {
                ToastUtil.showToast("所属派出所不能为空！");
                return;
            }

            TextView responsibleArea = (TextView) activity.findViewById(R.id.sszrq);
            if (responsibleArea.getTag() != null && !responsibleArea.getTag().toString().equals("") && !responsibleArea.getTag().toString().equals("null")) {
                json.put("sszrq", responsibleArea.getTag().toString());
            } else {
                ToastUtil.showToast("所属责任区不能为空！");
                return;
            }
            TextView policeMj = (TextView) activity.findViewById(R.id.sqzrmj);
            // The responsible officer (sqzrmj) is required, and its visible text is sent.
            if (policeMj.getText() != null && !policeMj.getText().toString().equals("") && !policeMj.getText().toString().equals("null")) {
                json.put("sqzrmj", policeMj.getText().toString());
            } else {
                ToastUtil.showToast("责任民警不能为空！");
                return;
            }
            TextView mjPhone = (TextView) activity.findViewById(R.id.mjlxdh);
            if (mjPhone.getText()==null || mjPhone.getText().toString().equals("") || mjPhone.getText().toString().equals("null") ){
                json.put("mjlxdh","");
            }
            json.put("mjlxdh",mjPhone.getText().toString());

            // 九小场所信息
            TextView nineSite = (TextView) activity.findViewById(R.id.changsuo_nine);
            // The nine-site flag must have a tag. The yes/no decision compares the visible text
            // with "是", while the value sent as sfjxcs is always the tag.
            if (nineSite.getTag() != null && !nineSite.getTag().toString().equals("") && !nineSite.getTag().toString().equals("null")) {
                // Any text other than "是" skips the classification and fire-safety block
                // completely, so those keys are left out of the JSON.
                boolean boo = nineSite.getText().toString().equals("是");
                if (boo) {
                    // 如果是，那么九小场所分类不能为空
                    if (activity.fenleiNineView.getText() != null && !activity.fenleiNineView.getText().toString().equals("") && !activity.fenleiNineView.getText().toString().equals("null")) {
                        // 消防责任人信息
                        json.put("jxcsfl",activity.fenleiNineView.getTag().toString());
                            // The three fire-safety fields are optional. Unlike the fields above,
                            // a blank value leaves its key out of the JSON instead of sending "".
                            if (activity.xiaofangrenView.getText() != null && !activity.xiaofangrenView.getText().toString().equals("") && !activity.xiaofangrenView.getText().toString().equals("null")) {
                                json.put("xfaqzrrXm",activity.xiaofangrenView.getText().toString());
                            }
                            if (activity.cardXfrView.getText() != null && !activity.cardXfrView.getText().toString().equals("") && !activity.cardXfrView.getText().toString().equals("null")) {
                                // The fire-safety ID follows the same rules as the owner ID: 18
                                // characters, then checkIdCard.
                                if (activity.cardXfrView.getText().toString().length() != 18) {
                                    ToastUtil.showToast("请输入18位消防责任人身份证号！");
                                    return;
                                }
                                if (!IdCardUtil.checkIdCard(activity.cardXfrView.getText().toString()).equals("")) {
                                    ToastUtil.showToast(IdCardUtil.checkIdCard(activity.cardXfrView.getText().toString()));
                                    return;
                                }
                                json.put("xfaqzrrGmsfhm",activity.cardXfrView.getText().toString());
                            }
                            if (activity.phoneXfrView.getText() != null && !activity.phoneXfrView.getText().toString().equals("") && !activity.phoneXfrView.getText().toString().equals("null")) {
                                json.put("xfaqzrrLxdh",activity.phoneXfrView.getText().toString());
                            }

                    } else {
                        ToastUtil.showToast("请选择九小场所分类");
                        return;
                    }


                }
                // This put runs after the nested block, so sfjxcs is sent for both the yes and the
                // no case.
                json.put("sfjxcs", nineSite.getTag().toString());
            } else {
                ToastUtil.showToast("请选择是否");
                return;
            }
        } catch (Exception e) {
            // Any exception while reading views or building the JSON aborts the submit with the
            // generic toast. This includes JSONException and a NullPointerException from a null
            // view or tag.
            e.printStackTrace();
            ToastUtil.showToast("填写信息有误，请检查后重试！");
            return;
        }

        try {
            // The JSON text is URL-encoded first and then passed through ParamEncoder. If the
            // encoding exception were thrown, jsonstr would be left out but userId would still be
            // added and saveCompany still called.
            params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(json.toString(), "utf-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // userId is read from the "logincode" pref, not from the form.
        params.put("userId", MyApp.getPref("logincode"));
        // Sending the request is left to the activity, which receives the finished params.
        activity.saveCompany(params);
    }
}
