/*
 * Collects the fields of the form shown by DetaileHospitalActivity when the submit view is
 * clicked, checks the required ones, and passes the result to the activity to be saved. Each view
 * is looked up by id in the activity it holds, so the listener only works once that activity's
 * layout is in place. Values go into one JSONObject under fixed keys. A blank optional field is
 * usually sent as an empty string, while a blank required field or a rejected ID number stops the
 * click with a toast, and nothing is sent. The finished JSON is URL-encoded, passed through
 * ParamEncoder, and put into RequestParams with the user id before the activity's saveCompanyInfo
 * is called.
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

/**
 * Click handler whose only state is the activity reference. Every click rebuilds the payload from
 * scratch, so repeated clicks send whatever the form shows at that moment.
 */
class HospitalSubmitListener implements View.OnClickListener {

    /**
     * Supplies every view read in onClick, including fenleiNineView, xiaofangrenView, cardXfrView
     * and phoneXfrView, which are read as fields rather than found by id. It is also the object
     * whose saveCompanyInfo receives the request.
     */
    final DetaileHospitalActivity activity;

    /**
     * Only stores the reference; no views are touched here, so the listener can be built before
     * the form is filled in.
     */
    HospitalSubmitListener(final DetaileHospitalActivity _activity) {
        this.activity = _activity;
    }

    /**
     * Works in three phases: build and check the JSON inside one try block, encode it, then add
     * fixed parameters and submit. Every failed check returns early, so saveCompanyInfo is reached
     * only after all the required checks have passed.
     */
    @Override
    public void onClick(final View v) {
        // Created first but filled only after the JSON block finishes; on any early return it is
        // simply dropped.
        RequestParams params = new RequestParams();
        JSONObject jsonObj = new JSONObject();
        try {
            // Coordinates are read from AppConfig's static fields at click time, so they carry
            // whatever values were last stored there.
            jsonObj.put("xzb", AppConfig.xCoordinate);
            jsonObj.put("yzb", AppConfig.yCoordinate);
            // This value comes from the stored app value "ssdw", not from any view on the form.
            jsonObj.put("zagldwbm", MyApp.getValue("ssdw"));
            // Views are looked up by id on every click. If an id is missing from the layout,
            // findViewById returns null, and the resulting exception falls to the catch block at
            // the end, which shows the generic error toast.
            TextView nameOwer = (TextView) activity.findViewById(R.id.name_ower);
            // Blank test used throughout: null text, empty text, or the literal text "null" all
            // count as no value. Most optional fields that fail it are still put with "", so their
            // keys are always present in the payload.
            if (nameOwer.getText() == null || nameOwer.getText().toString().equals("") || nameOwer.getText().toString().equals("null")) {
                jsonObj.put("fzXm", "");
            } else {
                jsonObj.put("fzXm", nameOwer.getText().toString());
            }

            TextView cardidOwer = (TextView) activity.findViewById(R.id.cardid_ower);
            if (cardidOwer.getText() == null || cardidOwer.getText().toString().equals("") || cardidOwer.getText().toString().equals("null")) {
                jsonObj.put("fzGmsfhm", "");
            } else {
                // A non-blank owner ID must be exactly 18 characters long. For example, a
                // 15-character number is rejected here before checkIdCard runs, while a blank ID
                // is allowed and sent as "".
                if (cardidOwer.getText().toString().length() != 18) {
                    ToastUtil.show("请输入18位身份证号！");
                    return;
                }
                // checkIdCard returns an empty string when it accepts the number. Any other return
                // value is itself the message shown, which is why the method is called a second
                // time to get it.
                if (!IdCardUtil.checkIdCard(cardidOwer.getText().toString()).equals("")) {
                    ToastUtil.show(IdCardUtil.checkIdCard(cardidOwer.getText().toString()));
                    return;
                }
                jsonObj.put("fzGmsfhm", cardidOwer.getText().toString());
            }

            TextView phoneOwer = (TextView) activity.findViewById(R.id.phone_ower);
            // Owner phone is required. A blank value shows a toast and returns, discarding the
            // keys already put.
            if (phoneOwer.getText() == null || phoneOwer.getText().toString().equals("") || phoneOwer.getText().toString().equals("null")) {
                ToastUtil.show("房主联系方式不能为空！");
                return;
            } else {
                jsonObj.put("fzLxdh", phoneOwer.getText().toString());
            }

            TextView nameQiye = (TextView) activity.findViewById(R.id.name_qiye);
            // Required company name. Checks run top to bottom, so one click reports only the first
            // missing required field.
            if (nameQiye.getText() == null || nameQiye.getText().toString().equals("") || nameQiye.getText().toString().equals("null")) {
                ToastUtil.show("企业名不能为空！");
                return;
            } else {
                jsonObj.put("dwmc", nameQiye.getText().toString());
            }

            // Optional field; a blank value is sent as an empty "yyzzh" rather than leaving the
            // key out.
            TextView tyshxydm = (TextView) activity.findViewById(R.id.tyshxydm);
            if (tyshxydm.getText() == null || tyshxydm.getText().toString().equals("") || tyshxydm.getText().toString().equals("null")) {
                jsonObj.put("yyzzh", "");
            } else {
                jsonObj.put("yyzzh", tyshxydm.getText().toString());
            }

            TextView fwmj = (TextView) activity.findViewById(R.id.fwmj);
            if (fwmj.getText() == null || fwmj.getText().toString().equals("") || fwmj.getText().toString().equals("null")) {
                jsonObj.put("jymjMjpfm", "");
            } else {
                jsonObj.put("jymjMjpfm", fwmj.getText().toString());
            }

            // Required field sent as "sjmc"; a blank value ends the click with a toast.
            TextView nameShiji = (TextView) activity.findViewById(R.id.name_shiji);
            if (nameShiji.getText() == null || nameShiji.getText().toString().equals("") || nameShiji.getText().toString().equals("null")) {
                ToastUtil.show("实际名称不能为空！");
                return;
            } else {
                jsonObj.put("sjmc", nameShiji.getText().toString());
            }

            TextView guanlijibie = (TextView) activity.findViewById(R.id.guanlijibie);
            // Fields like this one are tested and sent by their tag, not their visible text. A
            // view whose tag was never set goes out as "" even if it displays text.
            if (guanlijibie.getTag() == null || guanlijibie.getTag().toString().equals("") || guanlijibie.getTag().toString().equals("null")) {
                jsonObj.put("dwgljb", "");
            } else {
                jsonObj.put("dwgljb", guanlijibie.getTag().toString());
            }

            TextView zddwbs = (TextView) activity.findViewById(R.id.zddwbs);
            if (zddwbs.getTag() == null || zddwbs.getTag().toString().equals("") || zddwbs.getTag().toString().equals("null")) {
                jsonObj.put("zddwbs", "");
            } else {
                jsonObj.put("zddwbs", zddwbs.getTag().toString());
            }

            TextView qyxz = (TextView) activity.findViewById(R.id.qyxz);
            if (qyxz.getTag() == null || qyxz.getTag().toString().equals("") || qyxz.getTag().toString().equals("null")) {
                jsonObj.put("jjlxdm", "");
            } else {
                jsonObj.put("jjlxdm", qyxz.getTag().toString());
            }

            // Required field sent as "jyfwzy"; it is the last required check before the long run
            // of optional fields.
            TextView jyfw = (TextView) activity.findViewById(R.id.jyfw);
            if (jyfw.getText() == null || jyfw.getText().toString().equals("") || jyfw.getText().toString().equals("null")) {
                ToastUtil.show("经营范围不能为空！");
                return;
            } else {
                jsonObj.put("jyfwzy", jyfw.getText().toString());
            }

            // Number-like fields such as this are sent as the raw text string. Nothing here parses
            // or range-checks them, so any non-blank text goes through unchanged.
            TextView zczj = (TextView) activity.findViewById(R.id.zczj);
            if (zczj.getText() == null || zczj.getText().toString().equals("") || zczj.getText().toString().equals("null")) {
                jsonObj.put("zczb", "");
            } else {
                jsonObj.put("zczb", zczj.getText().toString());
            }

            TextView sjjyrXm = (TextView) activity.findViewById(R.id.sjjyrXm);
            if (sjjyrXm.getText() == null || sjjyrXm.getText().toString().equals("") || sjjyrXm.getText().toString().equals("null")) {
                jsonObj.put("sjjyrXm", "");
            } else {
                jsonObj.put("sjjyrXm", sjjyrXm.getText().toString());
            }

            TextView sjjyrDh = (TextView) activity.findViewById(R.id.sjjyrDh);
            if (sjjyrDh.getText() == null || sjjyrDh.getText().toString().equals("") || sjjyrDh.getText().toString().equals("null")) {
                jsonObj.put("sjjyrDh", "");
            } else {
                jsonObj.put("sjjyrDh", sjjyrDh.getText().toString());
            }

            // The view id and the JSON key differ here: text from zgrs is sent as "qyCyrs".
            // Because key names do not always match ids, check each put when renaming views.
            TextView zgrs = (TextView) activity.findViewById(R.id.zgrs);
            if (zgrs.getText() == null || zgrs.getText().toString().equals("") || zgrs.getText().toString().equals("null")) {
                jsonObj.put("qyCyrs", "");
            } else {
                jsonObj.put("qyCyrs", zgrs.getText().toString());
            }

            TextView bwfzr = (TextView) activity.findViewById(R.id.bwfzr);
            if (bwfzr.getText() == null || bwfzr.getText().toString().equals("") || bwfzr.getText().toString().equals("null")) {
                jsonObj.put("bwfzrXm", "");
            } else {
                jsonObj.put("bwfzrXm", bwfzr.getText().toString());
            }

            TextView nxssr = (TextView) activity.findViewById(R.id.nxssr);
            if (nxssr.getText() == null || nxssr.getText().toString().equals("") || nxssr.getText().toString().equals("null")) {
                jsonObj.put("nxssr", "");
            } else {
                jsonObj.put("nxssr", nxssr.getText().toString());
            }

            TextView qypp = (TextView) activity.findViewById(R.id.qypp);
            if (qypp.getTag() == null || qypp.getTag().toString().equals("") || qypp.getTag().toString().equals("null")) {
                jsonObj.put("qypp", "");
            } else {
                jsonObj.put("qypp", qypp.getTag().toString());
            }

            TextView sjzgbm = (TextView) activity.findViewById(R.id.sjzgbm);
            if (sjzgbm.getText() == null || sjzgbm.getText().toString().equals("") || sjzgbm.getText().toString().equals("null")) {
                jsonObj.put("sjzgbm", "");
            } else {
                jsonObj.put("sjzgbm", sjzgbm.getText().toString());
            }

            TextView dwfzrxm = (TextView) activity.findViewById(R.id.dwfzrxm);
            if (dwfzrxm.getText() == null || dwfzrxm.getText().toString().equals("") || dwfzrxm.getText().toString().equals("null")) {
                jsonObj.put("dwfzrxm", "");
            } else {
                jsonObj.put("dwfzrxm", dwfzrxm.getText().toString());
            }

            TextView dwzrs = (TextView) activity.findViewById(R.id.dwzrs);
            if (dwzrs.getText() == null || dwzrs.getText().toString().equals("") || dwzrs.getText().toString().equals("null")) {
                jsonObj.put("dwzrs", "");
            } else {
                jsonObj.put("dwzrs", dwzrs.getText().toString());
            }

            TextView dwxz = (TextView) activity.findViewById(R.id.dwxz);
            if (dwxz.getTag() == null || dwxz.getTag().toString().equals("") || dwxz.getTag().toString().equals("null")) {
                jsonObj.put("dwxz", "");
            } else {
                jsonObj.put("dwxz", dwxz.getTag().toString());
            }

            TextView zybwsl = (TextView) activity.findViewById(R.id.zybwsl);
            if (zybwsl.getText() == null || zybwsl.getText().toString().equals("") || zybwsl.getText().toString().equals("null")) {
                jsonObj.put("zybwsl", "");
            } else {
                jsonObj.put("zybwsl", zybwsl.getText().toString());
            }

            TextView jfsssl = (TextView) activity.findViewById(R.id.jfsssl);
            if (jfsssl.getText() == null || jfsssl.getText().toString().equals("") || jfsssl.getText().toString().equals("null")) {
                jsonObj.put("jfsssl", "");
            } else {
                jsonObj.put("jfsssl", jfsssl.getText().toString());
            }

            // Yes/no style fields like this one send their tag, following the same tag-based rule
            // as the level and type selectors above.
            TextView jfsssfdb = (TextView) activity.findViewById(R.id.jfsssfdb);
            if (jfsssfdb.getTag() == null || jfsssfdb.getTag().toString().equals("") || jfsssfdb.getTag().toString().equals("null")) {
                jsonObj.put("jfsssfdb", "");
            } else {
                jsonObj.put("jfsssfdb", jfsssfdb.getTag().toString());
            }

            TextView sfazspjkxt = (TextView) activity.findViewById(R.id.sfazspjkxt);
            if (sfazspjkxt.getTag() == null || sfazspjkxt.getTag().toString().equals("") || sfazspjkxt.getTag().toString().equals("null")) {
                jsonObj.put("sfazspjkxt", "");
            } else {
                jsonObj.put("sfazspjkxt", sfazspjkxt.getTag().toString());
            }

            TextView spjksxtsl = (TextView) activity.findViewById(R.id.spjksxtsl);
            if (spjksxtsl.getText() == null || spjksxtsl.getText().toString().equals("") || spjksxtsl.getText().toString().equals("null")) {
                jsonObj.put("spjksxtsl", "");
            } else {
                jsonObj.put("spjksxtsl", spjksxtsl.getText().toString());
            }

            TextView sfazdzxg = (TextView) activity.findViewById(R.id.sfazdzxg);
            if (sfazdzxg.getTag() == null || sfazdzxg.getTag().toString().equals("") || sfazdzxg.getTag().toString().equals("null")) {
                jsonObj.put("sfazdzxg", "");
            } else {
                jsonObj.put("sfazdzxg", sfazdzxg.getTag().toString());
            }

            TextView sfbjlw = (TextView) activity.findViewById(R.id.sfbjlw);
            if (sfbjlw.getTag() == null || sfbjlw.getTag().toString().equals("") || sfbjlw.getTag().toString().equals("null")) {
                jsonObj.put("sfbjlw", "");
            } else {
                jsonObj.put("sfbjlw", sfbjlw.getTag().toString());
            }

            TextView wfsssl = (TextView) activity.findViewById(R.id.wfsssl);
            if (wfsssl.getText() == null || wfsssl.getText().toString().equals("") || wfsssl.getText().toString().equals("null")) {
                jsonObj.put("wfsssl", "");
            } else {
                jsonObj.put("wfsssl", wfsssl.getText().toString());
            }

            TextView wfsssfdb = (TextView) activity.findViewById(R.id.wfsssfdb);
            if (wfsssfdb.getTag() == null || wfsssfdb.getTag().toString().equals("") || wfsssfdb.getTag().toString().equals("null")) {
                jsonObj.put("wfsssfdb", "");
            } else {
                jsonObj.put("wfsssfdb", wfsssfdb.getTag().toString());
            }

            TextView pzgafjsl = (TextView) activity.findViewById(R.id.pzgafjsl);
            if (pzgafjsl.getText() == null || pzgafjsl.getText().toString().equals("") || pzgafjsl.getText().toString().equals("null")) {
                jsonObj.put("pzgafjsl", "");
            } else {
                jsonObj.put("pzgafjsl", pzgafjsl.getText().toString());
            }

            TextView pzpcssl = (TextView) activity.findViewById(R.id.pzpcssl);
            if (pzpcssl.getText() == null || pzpcssl.getText().toString().equals("") || pzpcssl.getText().toString().equals("null")) {
                jsonObj.put("pzpcssl", "");
            } else {
                jsonObj.put("pzpcssl", pzpcssl.getText().toString());
            }

            TextView pzjwssl = (TextView) activity.findViewById(R.id.pzjwssl);
            if (pzjwssl.getText() == null || pzjwssl.getText().toString().equals("") || pzjwssl.getText().toString().equals("null")) {
                jsonObj.put("pzjwssl", "");
            } else {
                jsonObj.put("pzjwssl", pzjwssl.getText().toString());
            }

            TextView pzmjsl = (TextView) activity.findViewById(R.id.pzmjsl);
            if (pzmjsl.getText() == null || pzmjsl.getText().toString().equals("") || pzmjsl.getText().toString().equals("null")) {
                jsonObj.put("pzmjsl", "");
            } else {
                jsonObj.put("pzmjsl", pzmjsl.getText().toString());
            }

            TextView zswjsl = (TextView) activity.findViewById(R.id.zswjsl);
            if (zswjsl.getText() == null || zswjsl.getText().toString().equals("") || zswjsl.getText().toString().equals("null")) {
                jsonObj.put("zswjsl", "");
            } else {
                jsonObj.put("zswjsl", zswjsl.getText().toString());
            }

            // Tag-based selector; with no tag set, "glms" is sent as "".
            TextView glms = (TextView) activity.findViewById(R.id.glms);
            if (glms.getTag() == null || glms.getTag().toString().equals("") || glms.getTag().toString().equals("null")) {
                jsonObj.put("glms", "");
            } else {
                jsonObj.put("glms", glms.getTag().toString());
            }

            TextView qylx = (TextView) activity.findViewById(R.id.qylx);
            if (qylx.getTag() == null || qylx.getTag().toString().equals("") || qylx.getTag().toString().equals("null")) {
                jsonObj.put("qylx", "");
            } else {
                jsonObj.put("qylx", qylx.getTag().toString());
            }

            // Unlike the tag-based selectors around it, this category field is read and sent from
            // its visible text.
            TextView yljgfl = (TextView) activity.findViewById(R.id.yljgfl);
            if (yljgfl.getText() == null || yljgfl.getText().toString().equals("") || yljgfl.getText().toString().equals("null")) {
                jsonObj.put("yljgfl", "");
            } else {
                jsonObj.put("yljgfl", yljgfl.getText().toString());
            }


            // Text-based optional field; from here to "zdbw" each block follows the same
            // blank-to-empty-string pattern.
            TextView yydj = (TextView) activity.findViewById(R.id.yydj);
            if (yydj.getText() == null || yydj.getText().toString().equals("") || yydj.getText().toString().equals("null")) {
                jsonObj.put("yydj", "");
            } else {
                jsonObj.put("yydj", yydj.getText().toString());
            }
            TextView sycws = (TextView) activity.findViewById(R.id.sycws);
            if (sycws.getText() == null || sycws.getText().toString().equals("") || sycws.getText().toString().equals("null")) {
                jsonObj.put("sycws", "");
            } else {
                jsonObj.put("sycws", sycws.getText().toString());
            }
            TextView rjmzl = (TextView) activity.findViewById(R.id.rjmzl);
            if (rjmzl.getText() == null || rjmzl.getText().toString().equals("") || rjmzl.getText().toString().equals("null")) {
                jsonObj.put("rjmzl", "");
            } else {
                jsonObj.put("rjmzl", rjmzl.getText().toString());
            }
            TextView zgzwrs = (TextView) activity.findViewById(R.id.zgzwrs);
            if (zgzwrs.getText() == null || zgzwrs.getText().toString().equals("") || zgzwrs.getText().toString().equals("null")) {
                jsonObj.put("zgzwrs", "");
            } else {
                jsonObj.put("zgzwrs", zgzwrs.getText().toString());
            }
            // Sent from the view's text, not its tag, even though it is a classification value.
            TextView yljgjjlxfl = (TextView) activity.findViewById(R.id.yljgjjlxfl);
            if (yljgjjlxfl.getText() == null || yljgjjlxfl.getText().toString().equals("") || yljgjjlxfl.getText().toString().equals("null")) {
                jsonObj.put("yljgjjlxfl", "");
            } else {
                jsonObj.put("yljgjjlxfl", yljgjjlxfl.getText().toString());
            }
            TextView jzmj = (TextView) activity.findViewById(R.id.jzmj);
            if (jzmj.getText() == null || jzmj.getText().toString().equals("") || jzmj.getText().toString().equals("null")) {
                jsonObj.put("jzmj", "");
            } else {
                jsonObj.put("jzmj", jzmj.getText().toString());
            }
            TextView nzzlrcs = (TextView) activity.findViewById(R.id.nzzlrcs);
            if (nzzlrcs.getText() == null || nzzlrcs.getText().toString().equals("") || nzzlrcs.getText().toString().equals("null")) {
                jsonObj.put("nzzlrcs", "");
            } else {
                jsonObj.put("nzzlrcs", nzzlrcs.getText().toString());
            }
            TextView nryrs = (TextView) activity.findViewById(R.id.nryrs);
            if (nryrs.getText() == null || nryrs.getText().toString().equals("") || nryrs.getText().toString().equals("null")) {
                jsonObj.put("nryrs", "");
            } else {
                jsonObj.put("nryrs", nryrs.getText().toString());
            }
            TextView wyyssbts = (TextView) activity.findViewById(R.id.wyyssbts);
            if (wyyssbts.getText() == null || wyyssbts.getText().toString().equals("") || wyyssbts.getText().toString().equals("null")) {
                jsonObj.put("wyyssbts", "");
            } else {
                jsonObj.put("wyyssbts", wyyssbts.getText().toString());
            }
            TextView zdbw = (TextView) activity.findViewById(R.id.zdbw);
            if (zdbw.getText() == null || zdbw.getText().toString().equals("") || zdbw.getText().toString().equals("null")) {
                jsonObj.put("zdbw", "");
            } else {
                jsonObj.put("zdbw", zdbw.getText().toString());
            }

            TextView dszXm = (TextView) activity.findViewById(R.id.dszXm);
            if (dszXm.getText() == null || dszXm.getText().toString().equals("") || dszXm.getText().toString().equals("null")) {
                jsonObj.put("dszXm", "");
            } else {
                jsonObj.put("dszXm", dszXm.getText().toString());
            }

            // Unlike the owner ID and the fire-responsible ID, this ID field gets no length or
            // checkIdCard check; any non-blank text is sent as is.
            TextView dszSfhm = (TextView) activity.findViewById(R.id.dszSfhm);
            if (dszSfhm.getText() == null || dszSfhm.getText().toString().equals("") || dszSfhm.getText().toString().equals("null")) {
                jsonObj.put("dszSfhm", "");
            } else {
                jsonObj.put("dszSfhm", dszSfhm.getText().toString());
            }

            TextView dszLxdh = (TextView) activity.findViewById(R.id.dszLxdh);
            if (dszLxdh.getText() == null || dszLxdh.getText().toString().equals("") || dszLxdh.getText().toString().equals("null")) {
                jsonObj.put("dszLxdh", "");
            } else {
                jsonObj.put("dszLxdh", dszLxdh.getText().toString());
            }

            // Tag-based flag; blank or missing tags become "".
            TextView sfyhbspsx = (TextView) activity.findViewById(R.id.sfyhbspsx);
            if (sfyhbspsx.getTag() == null || sfyhbspsx.getTag().toString().equals("") || sfyhbspsx.getTag().toString().equals("null")) {
                jsonObj.put("sfyhbspsx", "");
            } else {
                jsonObj.put("sfyhbspsx", sfyhbspsx.getTag().toString());
            }

            // The id name_lxr maps to the JSON key "lxr".
            TextView nameLxr = (TextView) activity.findViewById(R.id.name_lxr);
            if (nameLxr.getText() == null || nameLxr.getText().toString().equals("") || nameLxr.getText().toString().equals("null")) {
                jsonObj.put("lxr", "");
            } else {
                jsonObj.put("lxr", nameLxr.getText().toString());
            }

            TextView phoneQiye = (TextView) activity.findViewById(R.id.phone_qiye);
            // Required contact phone, sent as "lxdh".
            if (phoneQiye.getText() == null || phoneQiye.getText().toString().equals("") || phoneQiye.getText().toString().equals("null")) {
                ToastUtil.show("联系电话不能为空！");
                return;
            } else {
                jsonObj.put("lxdh", phoneQiye.getText().toString());
            }
            TextView addressQiye = (TextView) activity.findViewById(R.id.address_qiye);
            // The address needs both visible text and a tag. The text is sent as "dwdzQhnxxdz" and
            // the tag as "dwdzDzbm".
            if (addressQiye.getText() == null || addressQiye.getText().toString().equals("") || addressQiye.getText().toString().equals("null")) {
                ToastUtil.show("详细地址不能为空！");
                return;
            } else {
                // A blank tag stops the submit even when the text is filled in, so typed text
                // alone is never accepted; only an address whose view carries a tag can be sent.
                if(addressQiye.getTag()==null||addressQiye.getTag().toString().equals("")||addressQiye.getTag().toString().equals("null")) {
                    ToastUtil.show("该地址未收录请仔细核对！");
                    return;
                }
                // Both address keys are put only after both the text and the tag checks pass.
                jsonObj.put("dwdzQhnxxdz", addressQiye.getText().toString());
                jsonObj.put("dwdzDzbm", addressQiye.getTag().toString());
            }
            //九小场所
            TextView changsuoNine = (TextView) activity.findViewById(R.id.changsuo_nine);
            // The yes/no choice must have a tag set; with no tag, the click ends here before any
            // of the fields in this section are read.
            if (changsuoNine.getTag()==null||changsuoNine.getTag().toString().equals("")||changsuoNine.getTag().toString().equals("null")){
                ToastUtil.show("请选择是否");
                return;
            }

            // The branch is chosen by comparing the visible text with "是". The value later sent as
            // "sfjxcs" comes from the tag instead, so both must be set by whatever fills this
            // view.
            boolean yesno=changsuoNine.getText().toString().equals("是");
          if(yesno){

                // When the answer is yes, a category must be chosen. Its text is what gets
                // checked, but its tag is what gets sent as "jxcsfl".
                if (activity.fenleiNineView.getText() == null || activity.fenleiNineView.getText().toString().equals("") || activity.fenleiNineView.getText().toString().equals("null")) {
                    ToastUtil.show("请选择九小场所分类");
                    return;
                }
                jsonObj.put("jxcsfl",activity.fenleiNineView.getTag().toString());

                // The fire-responsible name and phone are optional in a different way from the
                // fields above. Their keys are added only when a value is present, instead of
                // being sent as "".
                if (activity.xiaofangrenView.getText() != null&&!activity.xiaofangrenView.getText().toString().equals("")&&!activity.xiaofangrenView.getText().toString().equals("null")) {

                    jsonObj.put("xfaqzrrXm",activity.xiaofangrenView.getText().toString());

                }
                // The empty branch means a blank ID adds no key at all. A non-blank ID goes
                // through the same 18-character and checkIdCard checks as the owner ID, with its
                // own length message.
                if(activity.cardXfrView.getText() == null||activity.cardXfrView.getText().toString().equals("") || activity.cardXfrView.getText().toString().equals("null")){

                } else {
                    if (activity.cardXfrView.getText().toString().length() != 18) {
                        ToastUtil.show("请输入18位消防责任人身份证号！");
                        return;
                    }
                    if (!IdCardUtil.checkIdCard(activity.cardXfrView.getText().toString()).equals("")) {
                        ToastUtil.show(IdCardUtil.checkIdCard(activity.cardXfrView.getText().toString()));
                        return;
                    }
                    // Put only after both the length check and the checkIdCard check pass.
                    jsonObj.put("xfaqzrrGmsfhm",activity.cardXfrView.getText().toString());
                }
              // Optional phone, added only when non-blank, with no format check.
              if (activity.phoneXfrView.getText() != null&&!activity.phoneXfrView.getText().toString().equals("")&&!activity.phoneXfrView.getText().toString().equals("null")) {

                  jsonObj.put("xfaqzrrLxdh",activity.phoneXfrView.getText().toString());

              }
            }
            // Put on both paths, so "sfjxcs" is always present once this point is reached. When
            // the answer is not yes, none of the category or fire-responsible keys are added.
            jsonObj.put("sfjxcs",changsuoNine.getTag().toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            ToastUtil.show("填写信息有误，请检查后重试！");
            return;
        }

        try {
            // The JSON text is first URL-encoded as UTF-8, and that result is then passed to
            // ParamEncoder.encode. Anything reading "jsonstr" has to undo the two steps in reverse
            // order.
            String jsonstr = ParamEncoder.encode(URLEncoder.encode(jsonObj.toString(), "utf-8"));
            params.put("jsonstr", jsonstr);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The user id is read from the stored "logincode" value at click time, not from the form.
        params.put("userId", MyApp.getValue("logincode"));
        // Fixed "dwDl" value "3", sent unchanged with every submit from this listener.
        params.put("dwDl", "3");
        // Control passes to the activity with the finished params; this listener does not see the
        // outcome.
        activity.saveCompanyInfo(params);
    }

}
