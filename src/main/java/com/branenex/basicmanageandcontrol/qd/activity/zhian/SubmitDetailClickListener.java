/*
 * Collects the detail form of DetailJdwlyActivity into one JSON object, encodes it and hands it to
 * the activity's saveCompanyInfo. Fields are read top to bottom. A field counts as filled only
 * when its text is non-null, non-empty and not the literal string "null"; for picker views the tag
 * is checked instead. Unfilled optional fields are left out. A blank required field or a bad ID
 * number stops the whole submission with a toast at the first problem, so nothing is sent. Any
 * exception while building the object also aborts, with a generic toast.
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
 * Holds only the activity reference. Every value is read from the activity's views at click time,
 * so a submission reflects whatever is on screen when tapped.
 */
class SubmitDetailClickListener implements View.OnClickListener {

    SubmitDetailClickListener(final DetailJdwlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both params and obj are local, so an aborted attempt leaves nothing behind and the next
        // tap starts from scratch; params is filled only once obj is complete.
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        org.json.JSONObject obj = new JSONObject();
        try {
            // Location comes from the static AppConfig coordinates and the unit code from MyApp's
            // stored ssdw value, not from the form. These three keys are put unconditionally.
            obj.put("xzb", AppConfig.xCoordinate);
            obj.put("yzb", AppConfig.yCoordinate);
            obj.put("zagldwbm", MyApp.getString("ssdw"));
            TextView name_ower = (TextView) activity.findViewById(R.id.name_ower);
            // The three-part test here is repeated for every field. Optional fields such as fzXm
            // are left out of the JSON entirely when it fails.
            if (name_ower.getText() != null && !name_ower.getText().toString().equals("") && !name_ower.getText().toString().equals("null"))
                obj.put("fzXm", name_ower.getText().toString());
            TextView cardid_ower = (TextView) activity.findViewById(R.id.cardid_ower);
            // The owner ID is optional, but when present it must pass two checks in order: exactly
            // 18 characters, then an empty result from IdCardUtil.checkIdCard. A 17-character
            // entry stops at the length toast without checkIdCard being called. When the field is
            // blank, fzGmsfhm is sent as an empty string rather than omitted.
            if (cardid_ower.getText() != null && !cardid_ower.getText().toString().equals("") && !cardid_ower.getText().toString().equals("null"))
                if (cardid_ower.getText().toString().length() != 18) {
                    ToastUtil.show("\u8BF7\u8F93\u516518\u4F4D\u8EAB\u4EFD\u8BC1\u53F7\uFF01");

                    return;
                } else {
                    // Any non-empty result from checkIdCard is treated as a rejection, and that
                    // same string, fetched by a second call, becomes the toast text.
                    if (!IdCardUtil.checkIdCard(cardid_ower.getText().toString()).equals("")) {
                        ToastUtil.show(IdCardUtil.checkIdCard(cardid_ower.getText().toString()));

                        return;
                    }
                    obj.put("fzGmsfhm", cardid_ower.getText().toString());
                }
            else
                obj.put("fzGmsfhm", "");
            TextView phone_ower = (TextView) activity.findViewById(R.id.phone_ower);
            // Required field: an empty fzLxdh aborts here, so no field after it is read. The order
            // of these required checks decides which message the user sees first when several
            // fields are blank.
            if (phone_ower.getText() != null && !phone_ower.getText().toString().equals("") && !phone_ower.getText().toString().equals("null"))
                obj.put("fzLxdh", phone_ower.getText().toString());
            else {
                ToastUtil.show("\u623F\u4E3B\u8054\u7CFB\u65B9\u5F0F\u4E0D\u80FD\u4E3A\u7A7A\uFF01");

                return;
            }
            TextView name_qiye = (TextView) activity.findViewById(R.id.name_qiye);
            // Required, like every field whose else branch ends in a toast and return.
            if (name_qiye.getText() != null && !name_qiye.getText().toString().equals("") && !name_qiye.getText().toString().equals("null"))
                obj.put("dwmc", name_qiye.getText().toString());
            else {
                ToastUtil.show("\u4F01\u4E1A\u540D\u4E0D\u80FD\u4E3A\u7A7A\uFF01");

                return;
            }
            // Optional, and the JSON key differs from the view id (tyshxydm is sent as yyzzh). The
            // same holds for name_ower, phone_ower, name_qiye, fwmj, name_shiji, guanlijibie,
            // qyxz, jyfw, zczj, zgrs and bwfzr, so renaming a view or a key means keeping this
            // mapping in step.
            TextView tyshxydm = (TextView) activity.findViewById(R.id.tyshxydm);
            if (tyshxydm.getText() != null && !tyshxydm.getText().toString().equals("") && !tyshxydm.getText().toString().equals("null"))
                obj.put("yyzzh", tyshxydm.getText().toString());
            TextView fwmj = (TextView) activity.findViewById(R.id.fwmj);
            if (fwmj.getText() != null && !fwmj.getText().toString().equals("") && !fwmj.getText().toString().equals("null"))
                obj.put("jymjMjpfm", fwmj.getText().toString());
            TextView name_shiji = (TextView) activity.findViewById(R.id.name_shiji);
            // Required; sjmc stops the submission when blank.
            if (name_shiji.getText() != null && !name_shiji.getText().toString().equals("") && !name_shiji.getText().toString().equals("null"))
                obj.put("sjmc", name_shiji.getText().toString());
            else {
                ToastUtil.show("\u5B9E\u9645\u540D\u79F0\u4E0D\u80FD\u4E3A\u7A7A\uFF01");

                return;
            }
            TextView guanlijibie = (TextView) activity.findViewById(R.id.guanlijibie);
            // For selector fields like this one, the code comes from the view's tag, not its
            // displayed text, and the same three-part test is applied to tag.toString().
            if (guanlijibie.getTag() != null && !guanlijibie.getTag().toString().equals("") && !guanlijibie.getTag().toString().equals("null"))
                obj.put("dwgljb", guanlijibie.getTag().toString());
            // The local variable name differs, but both the view id and the JSON key are zddwbs.
            TextView zddwbs_value = (TextView) activity.findViewById(R.id.zddwbs);
            if (zddwbs_value.getTag() != null && !zddwbs_value.getTag().toString().equals("") && !zddwbs_value.getTag().toString().equals("null"))
                obj.put("zddwbs", zddwbs_value.getTag().toString());
            TextView qyxz = (TextView) activity.findViewById(R.id.qyxz);
            if (qyxz.getTag() != null && !qyxz.getTag().toString().equals("") && !qyxz.getTag().toString().equals("null"))
                obj.put("jjlxdm", qyxz.getTag().toString());
            TextView jyfw = (TextView) activity.findViewById(R.id.jyfw);
            // Required; jyfwzy stops the submission when blank.
            if (jyfw.getText() != null && !jyfw.getText().toString().equals("") && !jyfw.getText().toString().equals("null"))
                obj.put("jyfwzy", jyfw.getText().toString());
            else {
                ToastUtil.show("\u7ECF\u8425\u8303\u56F4\u4E0D\u80FD\u4E3A\u7A7A\uFF01");

                return;
            }
            TextView zczj = (TextView) activity.findViewById(R.id.zczj);
            if (zczj.getText() != null && !zczj.getText().toString().equals("") && !zczj.getText().toString().equals("null"))
                obj.put("zczb", zczj.getText().toString());
            TextView sjjyrXm = (TextView) activity.findViewById(R.id.sjjyrXm);
            if (sjjyrXm.getText() != null && !sjjyrXm.getText().toString().equals("") && !sjjyrXm.getText().toString().equals("null"))
                obj.put("sjjyrXm", sjjyrXm.getText().toString());
            TextView sjjyrDh = (TextView) activity.findViewById(R.id.sjjyrDh);
            if (sjjyrDh.getText() != null && !sjjyrDh.getText().toString().equals("") && !sjjyrDh.getText().toString().equals("null"))
                obj.put("sjjyrDh", sjjyrDh.getText().toString());
            TextView zgrs = (TextView) activity.findViewById(R.id.zgrs);
            // Count and amount fields such as qyCyrs are sent as the raw text, unparsed, so the
            // JSON carries them as strings.
            if (zgrs.getText() != null && !zgrs.getText().toString().equals("") && !zgrs.getText().toString().equals("null"))
                obj.put("qyCyrs", zgrs.getText().toString());
            TextView bwfzr = (TextView) activity.findViewById(R.id.bwfzr);
            if (bwfzr.getText() != null && !bwfzr.getText().toString().equals("") && !bwfzr.getText().toString().equals("null"))
                obj.put("bwfzrXm", bwfzr.getText().toString());
            // From here down to sfyhbspsx, every JSON key equals its view id, and every field is
            // optional.
            TextView nxssr = (TextView) activity.findViewById(R.id.nxssr);
            if (nxssr.getText() != null && !nxssr.getText().toString().equals("") && !nxssr.getText().toString().equals("null"))
                obj.put("nxssr", nxssr.getText().toString());
            TextView qypp = (TextView) activity.findViewById(R.id.qypp);
            // Tag-based, as are dwxz, jfsssfdb, sfazspjkxt, sfazdzxg, sfbjlw, wfsssfdb, glms, qylx
            // and sfyhbspsx below. The rest in this stretch send their text.
            if (qypp.getTag() != null && !qypp.getTag().toString().equals("") && !qypp.getTag().toString().equals("null"))
                obj.put("qypp", qypp.getTag().toString());
            TextView sjzgbm = (TextView) activity.findViewById(R.id.sjzgbm);
            if (sjzgbm.getText() != null && !sjzgbm.getText().toString().equals("") && !sjzgbm.getText().toString().equals("null"))
                obj.put("sjzgbm", sjzgbm.getText().toString());
            TextView dwfzrxm = (TextView) activity.findViewById(R.id.dwfzrxm);
            if (dwfzrxm.getText() != null && !dwfzrxm.getText().toString().equals("") && !dwfzrxm.getText().toString().equals("null"))
                obj.put("dwfzrxm", dwfzrxm.getText().toString());
            TextView dwzrs = (TextView) activity.findViewById(R.id.dwzrs);
            if (dwzrs.getText() != null && !dwzrs.getText().toString().equals("") && !dwzrs.getText().toString().equals("null"))
                obj.put("dwzrs", dwzrs.getText().toString());
            TextView dwxz = (TextView) activity.findViewById(R.id.dwxz);
            if (dwxz.getTag() != null && !dwxz.getTag().toString().equals("") && !dwxz.getTag().toString().equals("null"))
                obj.put("dwxz", dwxz.getTag().toString());
            TextView zybwsl = (TextView) activity.findViewById(R.id.zybwsl);
            if (zybwsl.getText() != null && !zybwsl.getText().toString().equals("") && !zybwsl.getText().toString().equals("null"))
                obj.put("zybwsl", zybwsl.getText().toString());
            TextView jfsssl = (TextView) activity.findViewById(R.id.jfsssl);
            if (jfsssl.getText() != null && !jfsssl.getText().toString().equals("") && !jfsssl.getText().toString().equals("null"))
                obj.put("jfsssl", jfsssl.getText().toString());
            TextView jfsssfdb = (TextView) activity.findViewById(R.id.jfsssfdb);
            if (jfsssfdb.getTag() != null && !jfsssfdb.getTag().toString().equals("") && !jfsssfdb.getTag().toString().equals("null"))
                obj.put("jfsssfdb", jfsssfdb.getTag().toString());
            TextView sfazspjkxt = (TextView) activity.findViewById(R.id.sfazspjkxt);
            if (sfazspjkxt.getTag() != null && !sfazspjkxt.getTag().toString().equals("") && !sfazspjkxt.getTag().toString().equals("null"))
                obj.put("sfazspjkxt", sfazspjkxt.getTag().toString());
            TextView spjksxtsl = (TextView) activity.findViewById(R.id.spjksxtsl);
            if (spjksxtsl.getText() != null && !spjksxtsl.getText().toString().equals("") && !spjksxtsl.getText().toString().equals("null"))
                obj.put("spjksxtsl", spjksxtsl.getText().toString());
            TextView sfazdzxg = (TextView) activity.findViewById(R.id.sfazdzxg);
            if (sfazdzxg.getTag() != null && !sfazdzxg.getTag().toString().equals("") && !sfazdzxg.getTag().toString().equals("null"))
                obj.put("sfazdzxg", sfazdzxg.getTag().toString());
            TextView sfbjlw = (TextView) activity.findViewById(R.id.sfbjlw);
            if (sfbjlw.getTag() != null && !sfbjlw.getTag().toString().equals("") && !sfbjlw.getTag().toString().equals("null"))
                obj.put("sfbjlw", sfbjlw.getTag().toString());
            TextView wfsssl = (TextView) activity.findViewById(R.id.wfsssl);
            if (wfsssl.getText() != null && !wfsssl.getText().toString().equals("") && !wfsssl.getText().toString().equals("null"))
                obj.put("wfsssl", wfsssl.getText().toString());
            TextView wfsssfdb = (TextView) activity.findViewById(R.id.wfsssfdb);
            if (wfsssfdb.getTag() != null && !wfsssfdb.getTag().toString().equals("") && !wfsssfdb.getTag().toString().equals("null"))
                obj.put("wfsssfdb", wfsssfdb.getTag().toString());
            TextView pzgafjsl = (TextView) activity.findViewById(R.id.pzgafjsl);
            if (pzgafjsl.getText() != null && !pzgafjsl.getText().toString().equals("") && !pzgafjsl.getText().toString().equals("null"))
                obj.put("pzgafjsl", pzgafjsl.getText().toString());
            TextView pzpcssl = (TextView) activity.findViewById(R.id.pzpcssl);
            if (pzpcssl.getText() != null && !pzpcssl.getText().toString().equals("") && !pzpcssl.getText().toString().equals("null"))
                obj.put("pzpcssl", pzpcssl.getText().toString());
            TextView pzjwssl = (TextView) activity.findViewById(R.id.pzjwssl);
            if (pzjwssl.getText() != null && !pzjwssl.getText().toString().equals("") && !pzjwssl.getText().toString().equals("null"))
                obj.put("pzjwssl", pzjwssl.getText().toString());
            TextView pzmjsl = (TextView) activity.findViewById(R.id.pzmjsl);
            if (pzmjsl.getText() != null && !pzmjsl.getText().toString().equals("") && !pzmjsl.getText().toString().equals("null"))
                obj.put("pzmjsl", pzmjsl.getText().toString());
            TextView zswjsl = (TextView) activity.findViewById(R.id.zswjsl);
            if (zswjsl.getText() != null && !zswjsl.getText().toString().equals("") && !zswjsl.getText().toString().equals("null"))
                obj.put("zswjsl", zswjsl.getText().toString());
            TextView glms = (TextView) activity.findViewById(R.id.glms);
            if (glms.getTag() != null && !glms.getTag().toString().equals("") && !glms.getTag().toString().equals("null"))
                obj.put("glms", glms.getTag().toString());
            TextView qylx = (TextView) activity.findViewById(R.id.qylx);
            if (qylx.getTag() != null && !qylx.getTag().toString().equals("") && !qylx.getTag().toString().equals("null"))
                obj.put("qylx", qylx.getTag().toString());
            TextView yljgfl = (TextView) activity.findViewById(R.id.yljgfl);
            if (yljgfl.getText() != null && !yljgfl.getText().toString().equals("") && !yljgfl.getText().toString().equals("null"))
                obj.put("yljgfl", yljgfl.getText().toString());
            TextView yydj = (TextView) activity.findViewById(R.id.yydj);
            if (yydj.getText() != null && !yydj.getText().toString().equals("") && !yydj.getText().toString().equals("null"))
                obj.put("yydj", yydj.getText().toString());
            TextView sycws = (TextView) activity.findViewById(R.id.sycws);
            if (sycws.getText() != null && !sycws.getText().toString().equals("") && !sycws.getText().toString().equals("null"))
                obj.put("sycws", sycws.getText().toString());
            TextView rjmzl = (TextView) activity.findViewById(R.id.rjmzl);
            if (rjmzl.getText() != null && !rjmzl.getText().toString().equals("") && !rjmzl.getText().toString().equals("null"))
                obj.put("rjmzl", rjmzl.getText().toString());
            TextView zgzwrs = (TextView) activity.findViewById(R.id.zgzwrs);
            if (zgzwrs.getText() != null && !zgzwrs.getText().toString().equals("") && !zgzwrs.getText().toString().equals("null"))
                obj.put("zgzwrs", zgzwrs.getText().toString());
            TextView yljgjjlxfl = (TextView) activity.findViewById(R.id.yljgjjlxfl);
            if (yljgjjlxfl.getText() != null && !yljgjjlxfl.getText().toString().equals("") && !yljgjjlxfl.getText().toString().equals("null"))
                obj.put("yljgjjlxfl", yljgjjlxfl.getText().toString());
            TextView jzmj = (TextView) activity.findViewById(R.id.jzmj);
            if (jzmj.getText() != null && !jzmj.getText().toString().equals("") && !jzmj.getText().toString().equals("null"))
                obj.put("jzmj", jzmj.getText().toString());
            TextView nzzlrcs = (TextView) activity.findViewById(R.id.nzzlrcs);
            if (nzzlrcs.getText() != null && !nzzlrcs.getText().toString().equals("") && !nzzlrcs.getText().toString().equals("null"))
                obj.put("nzzlrcs", nzzlrcs.getText().toString());
            TextView nryrs = (TextView) activity.findViewById(R.id.nryrs);
            if (nryrs.getText() != null && !nryrs.getText().toString().equals("") && !nryrs.getText().toString().equals("null"))
                obj.put("nryrs", nryrs.getText().toString());
            TextView wyyssbts = (TextView) activity.findViewById(R.id.wyyssbts);
            if (wyyssbts.getText() != null && !wyyssbts.getText().toString().equals("") && !wyyssbts.getText().toString().equals("null"))
                obj.put("wyyssbts", wyyssbts.getText().toString());
            TextView zdbw = (TextView) activity.findViewById(R.id.zdbw);
            if (zdbw.getText() != null && !zdbw.getText().toString().equals("") && !zdbw.getText().toString().equals("null"))
                obj.put("zdbw", zdbw.getText().toString());
            TextView dszXm = (TextView) activity.findViewById(R.id.dszXm);
            if (dszXm.getText() != null && !dszXm.getText().toString().equals("") && !dszXm.getText().toString().equals("null"))
                obj.put("dszXm", dszXm.getText().toString());
            TextView dszSfhm = (TextView) activity.findViewById(R.id.dszSfhm);
            // Unlike fzGmsfhm and xfaqzrrGmsfhm, dszSfhm gets no length or checkIdCard check and
            // is sent as typed.
            if (dszSfhm.getText() != null && !dszSfhm.getText().toString().equals("") && !dszSfhm.getText().toString().equals("null"))
                obj.put("dszSfhm", dszSfhm.getText().toString());
            TextView dszLxdh = (TextView) activity.findViewById(R.id.dszLxdh);
            if (dszLxdh.getText() != null && !dszLxdh.getText().toString().equals("") && !dszLxdh.getText().toString().equals("null"))
                obj.put("dszLxdh", dszLxdh.getText().toString());
            TextView sfyhbspsx = (TextView) activity.findViewById(R.id.sfyhbspsx);
            if (sfyhbspsx.getTag() != null && !sfyhbspsx.getTag().toString().equals("") && !sfyhbspsx.getTag().toString().equals("null"))
                obj.put("sfyhbspsx", sfyhbspsx.getTag().toString());
            TextView name_lxr = (TextView) activity.findViewById(R.id.name_lxr);
            // lxr is always present once this point is reached: an empty string is sent when the
            // field is blank, unlike the optional fields, which are omitted.
            if (name_lxr.getText() != null && !name_lxr.getText().toString().equals("") && !name_lxr.getText().toString().equals("null"))
                obj.put("lxr", name_lxr.getText().toString());
            else
                obj.put("lxr", "");
            TextView phone_qiye = (TextView) activity.findViewById(R.id.phone_qiye);
            // Required; lxdh stops the submission when blank.
            if (phone_qiye.getText() != null && !phone_qiye.getText().toString().equals("") && !phone_qiye.getText().toString().equals("null"))
                obj.put("lxdh", phone_qiye.getText().toString());
            else {
                ToastUtil.show("\u8054\u7CFB\u7535\u8BDD\u4E0D\u80FD\u4E3A\u7A7A\uFF01");

                return;
            }
            TextView address_qiye = (TextView) activity.findViewById(R.id.address_qiye);
            // The address needs both visible text and a tag. Blank text and text without a tag
            // give two different toasts. The text (dwdzQhnxxdz) and the tag (dwdzDzbm) are sent
            // together or not at all.
            if (address_qiye.getText() != null && !address_qiye.getText().toString().equals("") && !address_qiye.getText().toString().equals("null")) {
                // The tag holds the address code; without it the address is not registered.
                if (address_qiye.getTag() != null && !address_qiye.getTag().toString().equals("") && !address_qiye.getTag().toString().equals("null")) {
                    obj.put("dwdzQhnxxdz", address_qiye.getText().toString());
                    obj.put("dwdzDzbm", address_qiye.getTag().toString());
                } else {
                    ToastUtil.show("\u8BE5\u5730\u5740\u672A\u6536\u5F55\u8BF7\u4ED4\u7EC6\u6838\u5BF9\uFF01");

                    return;
                }
            } else {
                ToastUtil.show("\u8BE6\u7EC6\u5730\u5740\u4E0D\u80FD\u4E3A\u7A7A\uFF01");

                return;
            }
            // The tag of changsuo_nine must be set, or submission stops. Its displayed text then
            // decides whether the classification and fire-responsible fields are read at all.
            TextView changsuo_nine = (TextView) activity.findViewById(R.id.changsuo_nine);
            if (changsuo_nine.getTag() != null && !changsuo_nine.getTag().toString().equals("") && !changsuo_nine.getTag().toString().equals("null")) {
                // haschang is true only when the text equals that exact fixed string. Any other
                // choice skips the block and goes straight to sfjxcs.
                boolean haschang = changsuo_nine.getText().toString().equals("\u662F");
                // The else below belongs to the inner test. With haschang true, an empty
                // classification text aborts; with haschang false, nothing in this block runs.
                if (haschang) if (activity.classificationView.getText() != null && !activity.classificationView.getText().toString().equals("") && !activity.classificationView.getText().toString().equals("null")) {
                    // The check above is on the text, but the value sent as jxcsfl is the view's
                    // tag.
                    obj.put("jxcsfl", activity.classificationView.getTag().toString());
                    // The fire-responsible name and phone are optional; blank ones are omitted.
                    if (activity.fireRescuerNameView.getText() != null && !activity.fireRescuerNameView.getText().toString().equals("") && !activity.fireRescuerNameView.getText().toString().equals("null"))
                        obj.put("xfaqzrrXm", activity.fireRescuerNameView.getText().toString());
                    // Same two-step ID validation as the owner ID: 18 characters, then an empty
                    // checkIdCard result. A blank entry adds no key here, whereas a blank fzGmsfhm
                    // is sent as an empty string.
                    if (activity.fireRescuerCardView.getText() != null && !activity.fireRescuerCardView.getText().toString().equals("") && !activity.fireRescuerCardView.getText().toString().equals("null"))
                        if (activity.fireRescuerCardView.getText().toString().length() != 18) {
                            ToastUtil.show("\u8BF7\u8F93\u516518\u4F4D\u6D88\u9632\u8D23\u4EFB\u4EBA\u8EAB\u4EFD\u8BC1\u53F7\uFF01");

                            return;
                        } else {
                            if (!IdCardUtil.checkIdCard(activity.fireRescuerCardView.getText().toString()).equals("")) {
                                ToastUtil.show(IdCardUtil.checkIdCard(activity.fireRescuerCardView.getText().toString()));

                                return;
                            }
                            obj.put("xfaqzrrGmsfhm", activity.fireRescuerCardView.getText().toString());
                        }
                    if (activity.fireRescuerPhoneView.getText() != null && !activity.fireRescuerPhoneView.getText().toString().equals("") && !activity.fireRescuerPhoneView.getText().toString().equals("null"))
                        obj.put("xfaqzrrLxdh", activity.fireRescuerPhoneView.getText().toString());
                } else {
                    ToastUtil.show("\u8BF7\u9009\u62E9\u4E5D\u5C0F\u573A\u6240\u5206\u7C7B");

                    return;
                }
                // sfjxcs is put after the block, so it is sent only if every check above passed.
                // It carries the tag, not the displayed text.
                obj.put("sfjxcs", changsuo_nine.getTag().toString());
            } else {
                ToastUtil.show("\u8BF7\u9009\u62E9\u662F\u5426");

                return;
            }
        } catch (Exception e) {
            // Any exception raised while reading views or putting values, including JSONException
            // from put, ends up here. The partly filled obj is dropped and nothing is sent.
            e.printStackTrace();
            ToastUtil.show("\u586B\u5199\u4FE1\u606F\u6709\u8BEF\uFF0C\u8BF7\u68C0\u67E5\u540E\u91CD\u8BD5\uFF01");
            return;
        }
        try {
            // The JSON text is first URL-encoded as UTF-8, then passed through
            // ParamEncoder.encode, and the result goes under jsonstr. UTF-8 is a charset every
            // Java platform must support, so this catch is not expected to run.
            params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(obj.toString(), "utf-8")));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        // userId is the stored logincode value and dwDl is the fixed string "3". Both are added
        // regardless of form content.
        params.put("userId", MyApp.getString("logincode"));
        params.put("dwDl", "3");
        // Reached only when every required field and ID check has passed; the activity's
        // saveCompanyInfo takes over from here.
        activity.saveCompanyInfo(params);
    }

    /**
     * The activity whose views supply every value and whose saveCompanyInfo receives the result.
     */
    final DetailJdwlyActivity activity;

}
