/*
 * Gathers the enterprise registration form from RegisterJdwlyActivity into one JSONObject and
 * hands it to activity.saveCompanyInfo. Each field is looked up by view id in a fixed order. A
 * blank required field stops the whole submit with a toast at the first one found, while a blank
 * optional field is sent as an empty string. Free-text inputs are read with getText, and picker
 * fields are read from their view tag instead. Nothing is saved unless every check passes and no
 * exception occurs while building the object.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.zhian.ChangSuoListActivity;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.IdCardUtil;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.json.JSONObject;

class SubmitFormClickListener implements View.OnClickListener {
    final RegisterJdwlyActivity activity;
    SubmitFormClickListener(RegisterJdwlyActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
            // This flag is cleared before any validation, so even a submit that a check rejects
            // leaves openEmployeeList false.
            activity.openEmployeeList = false;
            // For type "bg", ChangSuoListActivity.resumeFlag is also set before validation, so it
            // stays at 1 even if the form is rejected; type must be non-null here or equals
            // throws.
            if(activity.type.equals("bg")){
                ChangSuoListActivity.resumeFlag = 1;
            }
            // The coordinates come from the static AppConfig fields as they stand at tap time, not
            // from this form.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("xzb", AppConfig.xCoordinate);
                jsonObject.put("yzb",  AppConfig.yCoordinate);
                TextView textView = (TextView) activity.findViewById(R.id.name_ower);
                // The blank test treats null, empty and the literal text "null" alike; the same
                // three-way test guards every field below.
                if (textView.getText() == null || textView.getText().toString().equals("") || textView.getText().toString().equals("null")) {
                    jsonObject.put("fzXm", "");
                } else {
                    jsonObject.put("fzXm", textView.getText().toString());
                }

                // The cardid_ower ID is optional. Once entered, it must be exactly 18 characters
                // and pass IdCardUtil.checkIdCard, which returns an empty string when the number
                // is accepted and a message otherwise.
                textView = (TextView) activity.findViewById(R.id.cardid_ower);
                if (textView.getText() == null || textView.getText().toString().equals("") || textView.getText().toString().equals("null")) {
                    jsonObject.put("fzGmsfhm", "");
                } else {
                    // For example, a 17-character entry stops here with the length toast, and
                    // checkIdCard is never called.
                    if (textView.getText().toString().length() != 18) {
                        ToastUtil.show("请输入18位身份证号！");
                        return;
                    }
                    // On a failure checkIdCard runs twice, once for the test and once to fetch the
                    // message that is shown.
                    if (!IdCardUtil.checkIdCard(textView.getText().toString()).equals("")) {
                        ToastUtil.show(IdCardUtil.checkIdCard(textView.getText().toString()));
                        return;
                    }
                    jsonObject.put("fzGmsfhm", textView.getText().toString());
                }
                // Required field: a blank phone_ower ends the submit with a toast, and nothing is
                // saved.
                textView = (TextView) activity.findViewById(R.id.phone_ower);
                if (textView.getText() == null || textView.getText().toString().equals("") || textView.getText().toString().equals("null")) {
                   ToastUtil.show("房主联系方式不能为空！");
                    return;
                } else {
                    jsonObject.put("fzLxdh", textView.getText().toString());
                }

                // This field is required, like sjmc, lxdh, the address and bwfzrLxdh below; the
                // checks run top to bottom, so the user only sees the first missing one.
                textView = (TextView) activity.findViewById(R.id.name_qiye);
                if (textView.getText() == null || textView.getText().toString().equals("") || textView.getText().toString().equals("null")) {
                    ToastUtil.show("企业名不能为空！");
                    return;
                } else {
                    jsonObject.put("dwmc", textView.getText().toString());
                }
                // Optional text fields such as this one fall back to an empty string instead of
                // being left out of the JSON.
                textView = (TextView) activity.findViewById(R.id.tyshxydm);
                if (textView.getText() == null || textView.getText().toString().equals("") || textView.getText().toString().equals("null")) {
                    jsonObject.put("yyzzh", "");
                } else {
                    jsonObject.put("yyzzh", textView.getText().toString());
                }

                textView = (TextView) activity.findViewById(R.id.name_shiji);
                if (textView.getText() == null || textView.getText().toString().equals("") || textView.getText().toString().equals("null")) {
                    ToastUtil.show("实际名称不能为空！");
                    return;
                } else {
                    jsonObject.put("sjmc", textView.getText().toString());
                }

                textView = (TextView) activity.findViewById(R.id.name_lxr);
                if (textView.getText() == null || textView.getText().toString().equals("") || textView.getText().toString().equals("null")) {
                    jsonObject.put("lxr", "");
                } else {
                    jsonObject.put("lxr", textView.getText().toString());
                }

                textView = (TextView) activity.findViewById(R.id.phone_qiye);
                if (textView.getText() == null || textView.getText().toString().equals("") || textView.getText().toString().equals("null")) {
                    ToastUtil.show("联系人电话不能为空");
                    return;
                } else {
                    jsonObject.put("lxdh", textView.getText().toString());
                }

                // The address needs both visible text and a non-blank tag; text that has no tag is
                // refused with the not-on-record toast.
                textView = (TextView) activity.findViewById(R.id.address_qiye);
                if (textView.getText() == null || textView.getText().toString().equals("") || textView.getText().toString().equals("null")) {
                    ToastUtil.show("详细地址不能为空！");
                    return;
                } else {
                    if (textView.getTag() == null || textView.getTag().toString().equals("") || textView.getTag().toString().equals("null")) {
                        ToastUtil.show("该地址未收录请仔细核对！");
                        return;
                    } else {
                        jsonObject.put("dwdzQhnxxdz", textView.getText().toString());
                        jsonObject.put("dwdzDzbm",textView.getTag().toString());
                    }
                }

                textView = (TextView) activity.findViewById(R.id.jyfw);
                if (textView.getText() == null || textView.getText().toString().equals("") || textView.getText().toString().equals("null")) {
                    jsonObject.put("jyfwzy","");
                } else {
                    jsonObject.put("jyfwzy", textView.getText().toString());
                }

                textView = (TextView) activity.findViewById(R.id.bwfzr);
                if (textView.getText() == null || textView.getText().toString().equals("") || textView.getText().toString().equals("null")) {
                    jsonObject.put("bwfzrXm","");
                } else {
                    jsonObject.put("bwfzrXm", textView.getText().toString());
                }

                // bwfzrLxdh is required, while the bwfzr name and position around it are optional.
                textView = (TextView) activity.findViewById(R.id.fzrLxdh);
                if (textView.getText() == null || textView.getText().toString().equals("") || textView.getText().toString().equals("null")) {
                    ToastUtil.show("负责人联系方式不能为空");
                    return;
                } else {
                    jsonObject.put("bwfzrLxdh",textView.getText().toString());
                }

                textView = (TextView) activity.findViewById(R.id.bwfzrzw);
                if (textView.getText() == null || textView.getText().toString().equals("") || textView.getText().toString().equals("null")) {
                    jsonObject.put("bwfzrZw","");
                } else {
                    jsonObject.put("bwfzrZw", textView.getText().toString());
                }

                // From here on, picker fields are read from getTag, not getText; an unset tag
                // becomes an empty string, so a picker that shows text but holds no tag is sent as
                // empty.
                textView = (TextView) activity.findViewById(R.id.dwxz);
                if (textView.getTag() == null || textView.getTag().toString().equals("") || textView.getTag().toString().equals("null")) {
                    jsonObject.put("dwxz", "");
                } else {
                    jsonObject.put("dwxz", textView.getTag().toString());
                }

                textView = (TextView) activity.findViewById(R.id.qyxz);
                if (textView.getTag() == null || textView.getTag().toString().equals("") || textView.getTag().toString().equals("null")) {
                    jsonObject.put("jjlxdm", "");
                } else {
                    jsonObject.put("jjlxdm", textView.getTag().toString());
                }

                textView = (TextView) activity.findViewById(R.id.qypp);
                if (textView.getTag() == null || textView.getTag().toString().equals("") || textView.getTag().toString().equals("null")) {
                    jsonObject.put("qypp", "");
                } else {
                    jsonObject.put("qypp",textView.getTag().toString());
                }

                textView = (TextView) activity.findViewById(R.id.glms);
                if (textView.getTag() == null || textView.getTag().toString().equals("") || textView.getTag().toString().equals("null")) {
                    jsonObject.put("glms", "");
                } else {
                    jsonObject.put("glms", textView.getTag().toString());
                }

                textView = (TextView) activity.findViewById(R.id.qylx);
                if (textView.getTag() == null || textView.getTag().toString().equals("") || textView.getTag().toString().equals("null")) {
                    jsonObject.put("qylx", "");
                } else {
                    jsonObject.put("qylx", textView.getTag().toString());
                }

                textView = (TextView) activity.findViewById(R.id.sfcq);
                if (textView.getTag() == null || textView.getTag().toString().equals("") || textView.getTag().toString().equals("null")) {
                    jsonObject.put("sfcq", "");
                } else {
                    jsonObject.put("sfcq", textView.getTag().toString());
                }

                textView = (TextView) activity.findViewById(R.id.guanlijibie);
                if (textView.getTag() == null || textView.getTag().toString().equals("") || textView.getTag().toString().equals("null")) {
                    jsonObject.put("dwgljb", "");
                } else {
                    jsonObject.put("dwgljb", textView.getTag().toString());
                }

                textView = (TextView) activity.findViewById(R.id.zhongdiandanwei);
                if (textView.getTag() == null || textView.getTag().toString().equals("") || textView.getTag().toString().equals("null")) {
                    jsonObject.put("zddwbs", "");
                } else {
                    jsonObject.put("zddwbs", textView.getTag().toString());
                }

                // fwmjMjpfm is sent as raw text, with no numeric check.
                textView = (TextView) activity.findViewById(R.id.fwmjMjpfm);
                if (textView.getText() == null || textView.getText().toString().equals("") || textView.getText().toString().equals("null")) {
                    jsonObject.put("fwmjMjpfm", "");
                } else {
                    jsonObject.put("fwmjMjpfm", textView.getText().toString());
                }

                // This yes/no choice is required and read from its tag, yet the 是 branch below
                // tests its visible text, so the extra fields are checked only when the text is
                // exactly 是.
                textView = (TextView) activity.findViewById(R.id.changsuo_nine);
                if (textView.getTag() == null || textView.getTag().toString().equals("") || textView.getTag().toString().equals("null")) {
                    ToastUtil.show("请选择是否");
                    return;
                } else {

                    // 选“是”时需填写九小场所分类及消防责任人信息
                    if(textView.getText().toString().equals("是")){

                        // The category is required only on this branch. Its code comes from the
                        // tag, so a fenleiView with text but a null tag throws here and ends in
                        // the catch below.
                        if (activity.fenleiView.getText() == null || activity.fenleiView.getText().toString().equals("") || activity.fenleiView.getText().toString().equals("null")) {
                            ToastUtil.show("请选择九小场所分类");
                            return;
                        } else {
                            jsonObject.put("jxcsfl",activity.fenleiView.getTag().toString());
                        }

                        // The responsible person's name and phone stay optional even on this
                        // branch.
                        if (activity.xfrNameView.getText() == null || activity.xfrNameView.getText().toString().equals("") || activity.xfrNameView.getText().toString().equals("null")) {
                            jsonObject.put("xfaqzrrXm", "");
                        } else {
                            jsonObject.put("xfaqzrrXm", activity.xfrNameView.getText().toString());
                        }

                        // This ID follows the same rule as cardid_ower: it is optional, but an
                        // entered value must be 18 characters and pass checkIdCard;
                        // IdCardFocusListener may already have replaced the text through
                        // upgradeIdCard15To18 when the field lost focus.
                        if (activity.cardXfrView.getText() == null || activity.cardXfrView.getText().toString().equals("") || activity.cardXfrView.getText().toString().equals("null")) {
                            jsonObject.put("xfaqzrrGmsfhm", "");
                        } else {
                            if (activity.cardXfrView.getText().toString().length() != 18) {
                                ToastUtil.show("请输入18位消防责任人身份证号！");
                                return;
                            }
                            if (!IdCardUtil.checkIdCard(activity.cardXfrView.getText().toString()).equals("")) {
                                ToastUtil.show(IdCardUtil.checkIdCard(activity.cardXfrView.getText().toString()));
                                return;
                            }
                            jsonObject.put("xfaqzrrGmsfhm", activity.cardXfrView.getText().toString());
                        }

                       if (activity.phoneXfrView.getText() == null || activity.phoneXfrView.getText().toString().equals("") || activity.phoneXfrView.getText().toString().equals("null")) {
                           jsonObject.put("xfaqzrrLxdh", "");
                        } else {
                           jsonObject.put("xfaqzrrLxdh", activity.phoneXfrView.getText().toString());
                        }
                    }


                    // sfjxcs is written after the branch, so a rejected branch returns before it
                    // is set; when the answer is not 是, none of the extra keys appear at all.
                    jsonObject.put("sfjxcs", textView.getTag().toString());
                }

                // ssrwbh is the one key left out entirely, rather than sent as empty, when the
                // task tag is blank.
                textView = (TextView) activity.findViewById(R.id.task);
                if (textView.getTag() != null && !textView.getTag().toString().equals("") && !textView.getTag().toString().equals("null")) {
                    jsonObject.put("ssrwbh",textView.getTag().toString());
                }
                   // Both branches send paramCode as dwlxdm; only type "bg" adds the existing id
                   // as zagldwbm.
                   if(activity.type.equals("bg")){
                       jsonObject.put("zagldwbm",activity.id);
                       jsonObject.put("dwlxdm",activity.paramCode);
                   }else{
                       jsonObject.put("dwlxdm",activity.paramCode);
                   }
            }catch (Exception e) {
                e.printStackTrace();
                return;
            }
            // This line is reached only when every check passed, so saveCompanyInfo always
            // receives the complete object.
            activity.saveCompanyInfo(jsonObject);
        }

}
