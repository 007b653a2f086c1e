/*
 * Builds the registration JSONObject from the form's views and sends it with
 * activity.saveCompanyInfo only after every check passes. Fields are read from top to bottom. The
 * first required field or ID check that fails shows a toast and returns, so later fields are never
 * read and nothing is saved. Empty optional text fields go out as empty strings, while the
 * changsuo_nine group is added only when that view reads "是". When activity.type is "bg", the
 * listener also sets ChangSuoListActivity.resumeFlag and adds activity.id as zagldwbm.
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

class SubmitJiayouzClickListener implements View.OnClickListener {
    final RegisterJiayouzActivity activity;

    SubmitJiayouzClickListener(RegisterJiayouzActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        // The openEmployeeList flag is cleared on every click, even when a check then fails.
        activity.openEmployeeList = false;

        if (activity.type.equals("bg")) {
            // The flag is set before any validation, so it stays 1 even when a later check rejects
            // the submit.
            ChangSuoListActivity.resumeFlag = 1;
        }

        // Keys are added in field order; a failed check returns before saveCompanyInfo, so the
        // partly filled object is dropped.
        JSONObject register = new JSONObject();

        try {
            // Coordinates are taken from AppConfig's static fields as they stand at click time,
            // with no check made here.
            register.put("xzb", AppConfig.xCoordinate);
            register.put("yzb", AppConfig.yCoordinate);

            TextView tv = activity.findViewById(R.id.name_qiye);
            // Each text check treats null, an empty string and the literal text "null" alike as no
            // value; the company name is required.
            if (tv.getText() != null && !tv.getText().toString().equals("") && !tv.getText().toString().equals("null")) {
                register.put("dwmc", tv.getText().toString());
            } else{
                ToastUtil.show("企业名不能为空！");
                return;
            }

            tv = activity.findViewById(R.id.name_faren);
            if (tv.getText() == null || tv.getText().toString().equals("") || tv.getText().toString().equals("null")) {
                register.put("fddbrXm", "");
            }
            // the raw text replaces the value put above
            register.put("fddbrXm", tv.getText().toString());

            tv = activity.findViewById(R.id.cardid_faren);
            if (tv.getText() != null && !tv.getText().toString().equals("") && !tv.getText().toString().equals("null")) {
                // An ID is optional, but a non-empty one must have exactly 18 characters and pass
                // IdCardUtil.validate. A non-empty return from validate is the error text shown. A
                // 15-character ID is rejected here.
                if(tv.getText().toString().length()!=18){
                    ToastUtil.show("请输入18位身份证号！");
                    return;
                }
                if(!IdCardUtil.validate(tv.getText().toString()).equals("")){
                    ToastUtil.show(IdCardUtil.validate(tv.getText().toString()));
                    return;
                }
                register.put("fddbrGmsfhm", tv.getText().toString());
            } else{
                register.put("fddbrGmsfhm", "");
            }

            tv = activity.findViewById(R.id.phone_faren);
            // Phone numbers are sent as typed, with no format or length check on fddbrLxdh or
            // lxdh.
            if (tv.getText() != null && !tv.getText().toString().equals("") && !tv.getText().toString().equals("null")) {
                register.put("fddbrLxdh", tv.getText().toString());
            } else{
                register.put("fddbrLxdh", "");
            }

            tv = activity.findViewById(R.id.daima_qiye);
            if (tv.getText() != null && !tv.getText().toString().equals("") && !tv.getText().toString().equals("null")) {
                register.put("zzjgdm", tv.getText().toString());
            } else{
                register.put("zzjgdm", "");
            }

            tv = activity.findViewById(R.id.phone_qiye);
            if (tv.getText() != null && !tv.getText().toString().equals("") && !tv.getText().toString().equals("null")) {
                register.put("lxdh", tv.getText().toString());
            } else{
                register.put("lxdh", "");
            }

            tv = activity.findViewById(R.id.xingzhi_danwei);
            if (tv.getText() != null && !tv.getText().toString().equals("") && !tv.getText().toString().equals("null")) {
                // Presence is judged on the text, but the code sent is the tag. A null tag makes
                // toString throw, and the catch ends the click without a toast.
                register.put("jjlxdm", tv.getTag().toString());
            }
            else {
                ToastUtil.show("经济类型不能为空");
                return;
            }

            tv = activity.findViewById(R.id.address_qiye);
            if (tv.getText() != null && !tv.getText().toString().equals("") && !tv.getText().toString().equals("null")) {
                // An address needs both text and a tag. Typed text with no tag gets the
                // not-recorded toast; otherwise the text goes to dwdzQhnxxdz and the tag to
                // dwdzDzbm.
                if(tv.getTag()!= null && !tv.getTag().toString().equals("") && !tv.getTag().toString().equals("null")) {
                    register.put("dwdzQhnxxdz", tv.getText().toString());
                    register.put("dwdzDzbm", tv.getTag().toString());
                }
                else {
                    ToastUtil.show("该地址未收录请仔细核对！");
                    return;
                }
            }
            else{
                ToastUtil.show("详细地址不能为空！");
                return;
            }

            tv = activity.findViewById(R.id.shijiming_qy_bz);
            if (tv.getText() != null && !tv.getText().toString().equals("") && !tv.getText().toString().equals("null")) {
                register.put("sjmc", tv.getText().toString());
            } else{
                register.put("sjmc", "");
            }

            tv = activity.findViewById(R.id.xiangmu_qiye_bz);
            if (tv.getText() == null || tv.getText().toString().equals("") || tv.getText().toString().equals("null")) {
                register.put("jyfwzy", "");
            }
            // the raw text replaces the value put above
            register.put("jyfwzy", tv.getText().toString());

            tv = activity.findViewById(R.id.changsuo_nine);
            // A missing tag on changsuo_nine means no yes/no choice was made, and it blocks the
            // submit. With a tag but text other than "是", the jxcsfl and xfaqzrr keys are left out
            // entirely rather than sent empty.
            if (tv.getTag() != null && !tv.getTag().toString().equals("") && !tv.getTag().toString().equals("null")) {
                if (tv.getText().toString().equals("是")) {
                    tv = activity.categoryView;
                    if (tv.getText() != null && !tv.getText().toString().equals("") && !tv.getText().toString().equals("null")) {
                        // The category is required in this branch and is sent as categoryView's
                        // tag, not its display text.
                        register.put("jxcsfl", tv.getTag().toString());
                    }
                    else {
                        ToastUtil.show("请选择九小场所分类");
                        return;
                    }

                    tv = activity.personNameView;
                    if (tv.getText() != null && !tv.getText().toString().equals("") && !tv.getText().toString().equals("null")) {
                        // The name and phone here are optional even in the "是" branch and go out
                        // as empty strings when blank.
                        register.put("xfaqzrrXm", tv.getText().toString());
                    } else{
                        register.put("xfaqzrrXm", "");
                    }

                    tv = activity.personCardView;
                    if (tv.getText() != null && !tv.getText().toString().equals("") && !tv.getText().toString().equals("null")) {
                        // The personCardView ID follows the same rules as cardid_faren: it is
                        // optional, but if given it needs exactly 18 characters and an empty
                        // IdCardUtil.validate result.
                        if(tv.getText().toString().length()!=18){
                            ToastUtil.show("请输入18位消防责任人身份证号！");
                            return;
                        }
                        if(!IdCardUtil.validate(tv.getText().toString()).equals("")){
                            ToastUtil.show(IdCardUtil.validate(tv.getText().toString()));
                            return;
                        }
                        register.put("xfaqzrrGmsfhm", tv.getText().toString());
                    } else{
                        register.put("xfaqzrrGmsfhm", "");
                    }

                    tv = activity.personPhoneView;
                    if (tv.getText() != null && !tv.getText().toString().equals("") && !tv.getText().toString().equals("null")) {
                        register.put("xfaqzrrLxdh", tv.getText().toString());
                    } else{
                        register.put("xfaqzrrLxdh", "");
                    }
                }
            } else {
                ToastUtil.show("请选择是否");
                return;
            }

            TextView task = activity.findViewById(R.id.task);
            // ssrwbh is sent only when the task tag is non-empty.
            if (task.getTag() != null && !task.getTag().toString().equals("") && !task.getTag().toString().equals("null")) {
                register.put("ssrwbh", task.getTag().toString());
            }
            // The changsuo_nine tag was checked non-empty above, so this toString cannot meet a
            // null; it is sent as sfjxcs.
            register.put("sfjxcs", activity.findViewById(R.id.changsuo_nine).getTag().toString());

            // dwlxdm is paramCode in both branches; only "bg" also adds zagldwbm from activity.id.
            if (activity.type.equals("bg")){
                register.put("zagldwbm", activity.id);
                register.put("dwlxdm", activity.paramCode);
            }
            else {
                register.put("dwlxdm", activity.paramCode);
            }

            tv = activity.findViewById(R.id.name_ower);
            if (tv.getText() != null && !tv.getText().toString().equals("") && !tv.getText().toString().equals("null")) {
                register.put("fzXm", tv.getText().toString());
            } else{
                register.put("fzXm", "");
            }

            tv = activity.findViewById(R.id.cardid_ower);
            // The same optional 18-character and IdCardUtil.validate rules as cardid_faren apply.
            if (tv.getText() != null && !tv.getText().toString().equals("") && !tv.getText().toString().equals("null")) {
                if(tv.getText().toString().length()!=18){
                    ToastUtil.show("请输入18位身份证号！");
                    return;
                }
                if(!IdCardUtil.validate(tv.getText().toString()).equals("")){
                    ToastUtil.show(IdCardUtil.validate(tv.getText().toString()));
                    return;
                }
                register.put("fzGmsfhm", tv.getText().toString());
            } else{
                register.put("fzGmsfhm", "");
            }

            tv = activity.findViewById(R.id.phone_ower);
            // The owner phone is required and checked last, so its toast appears only after every
            // earlier field has passed.
            if (tv.getText() != null && !tv.getText().toString().equals("") && !tv.getText().toString().equals("null")) {
                register.put("fzLxdh", tv.getText().toString());
            } else{
                ToastUtil.show("房主联系方式不能为空！");
                return;
            }

        } catch (Exception e) {
            // Exceptions from a put or a view call are dropped here with no toast or log.
            return;
        }

        // Runs after the try block; an exception from the JSON or view calls returns early,
        // so nothing is saved.
        activity.saveCompanyInfo(register);
    }
}
