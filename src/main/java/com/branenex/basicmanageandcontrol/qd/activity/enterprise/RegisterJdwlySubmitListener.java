/*
 * Validates the registration form and, when every required field is filled, builds the JSON body
 * that RegisterJdwlyActivity.saveCompanyInfo sends. Fields are read in a fixed order: the map
 * coordinates first, then each form view, then the type-specific keys. The first blank required
 * field shows its toast and ends the click, so only the first problem is reported. Setting
 * openEmployeeList here is what later lets RegisterJdwlyEmployeeJumpResponseHandler open the
 * employee list after a successful save.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.zhian.ChangSuoListActivity;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.json.JSONObject;

/**
 * 添加企业行为监听器
 */
class RegisterJdwlySubmitListener implements View.OnClickListener {

    /**
     * Handles the submit button. It reads the form into a JSON object and passes it to saveCompanyInfo.
     * A blank required field shows a toast and stops the submit.
     */
    private final RegisterJdwlyActivity registerActivity;

    RegisterJdwlySubmitListener(RegisterJdwlyActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public void onClick(View v) {
        // Set before validation, so it stays true even when a blank field stops this submit.
        registerActivity.openEmployeeList = true;

        // In "bg" mode, ChangSuoListActivity.resumeFlag is also set before any field is checked,
        // so a submit that fails validation still leaves the flag at 1.
        if (registerActivity.type.equals("bg")) {
            ChangSuoListActivity.resumeFlag = 1;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            // The coordinates come from the shared AppConfig fields, not from the form.
            jsonObject.put("xzb", AppConfig.xCoordinate);
            jsonObject.put("yzb", AppConfig.yCoordinate);

            // "Blank" here means null text, an empty string or the literal "null". A single space
            // is not blank and is sent as " ".
            TextView name_qiyeObj = (TextView) registerActivity.findViewById(R.id.name_qiye);
            // A field counts as blank when its text is empty or is the literal string "null". A
            // blank required field toasts and returns without calling saveCompanyInfo.
            if (name_qiyeObj.getText() == null || name_qiyeObj.getText().toString().equals("")
                    || name_qiyeObj.getText().toString().equals("null")) {
                ToastUtil.showToast("企业名不能为空！");
                return;
            } else {
                // Fields put before a later failing check are discarded with the unsent
                // jsonObject.
                jsonObject.put("dwmc", name_qiyeObj.getText().toString());
            }

            TextView tyshxydmObj = (TextView) registerActivity.findViewById(R.id.tyshxydm);
            // Optional: a blank registration number leaves the yyzzh key out of the body
            // altogether.
            if (tyshxydmObj.getText() != null && !tyshxydmObj.getText().toString().equals("")
                    && !tyshxydmObj.getText().toString().equals("null")) {
                jsonObject.put("yyzzh", tyshxydmObj.getText().toString());
            }

            // Required. If the company name passed but this is blank, the toast here is the only
            // message shown.
            TextView name_shijiObj = (TextView) registerActivity.findViewById(R.id.name_shiji);
            if (name_shijiObj.getText() == null || name_shijiObj.getText().toString().equals("")
                    || name_shijiObj.getText().toString().equals("null")) {
                ToastUtil.showToast("实际名称不能为空！");
                return;
            } else {
                jsonObject.put("sjmc", name_shijiObj.getText().toString());
            }

            // Required, sent under the key jyfwzy.
            TextView jyfwObj = (TextView) registerActivity.findViewById(R.id.jyfw);
            if (jyfwObj.getText() == null || jyfwObj.getText().toString().equals("")
                    || jyfwObj.getText().toString().equals("null")) {
                ToastUtil.showToast("经营范围不能为空！");
                return;
            } else {
                jsonObject.put("jyfwzy", jyfwObj.getText().toString());
            }

            // Required contact name, sent as lxr.
            TextView name_lxrObj = (TextView) registerActivity.findViewById(R.id.name_lxr);
            if (name_lxrObj.getText() == null || name_lxrObj.getText().toString().equals("")
                    || name_lxrObj.getText().toString().equals("null")) {
                ToastUtil.showToast("联系人姓名不能为空！");
                return;
            } else {
                jsonObject.put("lxr", name_lxrObj.getText().toString());
            }

            // Required contact phone, sent as lxdh. Its content is not checked beyond the blank
            // test.
            TextView phone_qiyeObj = (TextView) registerActivity.findViewById(R.id.phone_qiye);
            if (phone_qiyeObj.getText() == null || phone_qiyeObj.getText().toString().equals("")
                    || phone_qiyeObj.getText().toString().equals("null")) {
                ToastUtil.showToast("联系人电话不能为空");
                return;
            } else {
                jsonObject.put("lxdh", phone_qiyeObj.getText().toString());
            }

            TextView address_qiyeObj = (TextView) registerActivity.findViewById(R.id.address_qiye);
            // The address needs both visible text and a tag. The text passes this check whenever
            // the user typed something.
            if (address_qiyeObj.getText() == null || address_qiyeObj.getText().toString().equals("")
                    || address_qiyeObj.getText().toString().equals("null")) {
                ToastUtil.showToast("详细地址不能为空！");
                return;
            }
            // The tag carries the address code that is sent as dwdzDzbm. Typed text without a tag
            // is rejected with the not-recorded toast, so an address must be chosen in a way that
            // sets the tag.
            if (address_qiyeObj.getTag() == null || address_qiyeObj.getTag().toString().equals("")
                    || address_qiyeObj.getTag().toString().equals("null")) {
                ToastUtil.showToast("该地址未收录请仔细核对！");
                return;
            }
            // Both address keys are put only after both checks pass.
            jsonObject.put("dwdzQhnxxdz", address_qiyeObj.getText().toString());
            jsonObject.put("dwdzDzbm", address_qiyeObj.getTag().toString());

            TextView jingyingrenBzObj = (TextView) registerActivity.findViewById(R.id.jingyingren_qy_bz);
            // Optional, but unlike yyzzh the key is always sent. A blank value becomes "".
            if (jingyingrenBzObj.getText() == null || jingyingrenBzObj.getText().toString().equals("")
                    || jingyingrenBzObj.getText().toString().equals("null")) {
                jsonObject.put("sjjyrXm", "");
            } else {
                jsonObject.put("sjjyrXm", jingyingrenBzObj.getText().toString());
            }

            TextView phone_jyrObj = (TextView) registerActivity.findViewById(R.id.phone_jyr);
            // Same rule as the operator name: a blank phone is sent as "" under sjjyrDh.
            if (phone_jyrObj.getText() == null || phone_jyrObj.getText().toString().equals("")
                    || phone_jyrObj.getText().toString().equals("null")) {
                jsonObject.put("sjjyrDh", "");
            } else {
                jsonObject.put("sjjyrDh", phone_jyrObj.getText().toString());
            }

            TextView guanlijibieObj = (TextView) registerActivity.findViewById(R.id.guanlijibie);
            // The management level is checked through the tag, not the displayed text. A shown
            // label with no tag still fails.
            if (guanlijibieObj.getTag() == null || guanlijibieObj.getTag().toString().equals("")
                    || guanlijibieObj.getTag().toString().equals("null")) {
                ToastUtil.showToast("管理级别不能为空！");
                return;
            } else {
                jsonObject.put("dwgljb", guanlijibieObj.getTag().toString());
            }

            TextView bwfzrObj = (TextView) registerActivity.findViewById(R.id.bwfzr);
            // Optional security-officer name, omitted when blank.
            if (bwfzrObj.getText() != null && !bwfzrObj.getText().toString().equals("")
                    && !bwfzrObj.getText().toString().equals("null")) {
                jsonObject.put("bwfzrXm", bwfzrObj.getText().toString());
            }

            TextView fzrLxdhObj = (TextView) registerActivity.findViewById(R.id.fzrLxdh);
            // The officer's contact number is required even though the officer's name is optional.
            if (fzrLxdhObj.getText() == null || fzrLxdhObj.getText().toString().equals("")
                    || fzrLxdhObj.getText().toString().equals("null")) {
                ToastUtil.showToast("负责人联系方式不能为空");
                return;
            } else {
                jsonObject.put("bwfzrLxdh", fzrLxdhObj.getText().toString());
            }

            TextView bwfzrwzObj = (TextView) registerActivity.findViewById(R.id.bwfzrzw);
            // Optional officer position, omitted when blank.
            if (bwfzrwzObj.getText() != null && !bwfzrwzObj.getText().toString().equals("")
                    && !bwfzrwzObj.getText().toString().equals("null")) {
                jsonObject.put("bwfzrZw", bwfzrwzObj.getText().toString());
            }

            TextView dwxzObj = (TextView) registerActivity.findViewById(R.id.dwxz);
            // Every tag from here down is optional and only sent when set. The key can differ from
            // the view id: dwxz stays dwxz.
            if (dwxzObj.getTag() != null && !dwxzObj.getTag().toString().equals("")
                    && !dwxzObj.getTag().toString().equals("null")) {
                jsonObject.put("dwxz", dwxzObj.getTag().toString());
            }

            TextView qyxzObj = (TextView) registerActivity.findViewById(R.id.qyxz);
            // The qyxz view's tag is sent under jjlxdm.
            if (qyxzObj.getTag() != null && !qyxzObj.getTag().toString().equals("")
                    && !qyxzObj.getTag().toString().equals("null")) {
                jsonObject.put("jjlxdm", qyxzObj.getTag().toString());
            }

            TextView qyppObj = (TextView) registerActivity.findViewById(R.id.qypp);
            // The qypp tag is sent as qypp when present.
            if (qyppObj.getTag() != null && !qyppObj.getTag().toString().equals("")
                    && !qyppObj.getTag().toString().equals("null")) {
                jsonObject.put("qypp", qyppObj.getTag().toString());
            }

            TextView glmsObj = (TextView) registerActivity.findViewById(R.id.glms);
            // The glms tag is sent as glms when present.
            if (glmsObj.getTag() != null && !glmsObj.getTag().toString().equals("")
                    && !glmsObj.getTag().toString().equals("null")) {
                jsonObject.put("glms", glmsObj.getTag().toString());
            }

            TextView qylxObj = (TextView) registerActivity.findViewById(R.id.qylx);
            // The qylx tag is sent as qylx when present.
            if (qylxObj.getTag() != null && !qylxObj.getTag().toString().equals("")
                    && !qylxObj.getTag().toString().equals("null")) {
                jsonObject.put("qylx", qylxObj.getTag().toString());
            }

            TextView sfcqObj = (TextView) registerActivity.findViewById(R.id.sfcq);
            // The sfcq tag is sent as sfcq when present.
            if (sfcqObj.getTag() != null && !sfcqObj.getTag().toString().equals("")
                    && !sfcqObj.getTag().toString().equals("null")) {
                jsonObject.put("sfcq", sfcqObj.getTag().toString());
            }

            TextView taskObj = (TextView) registerActivity.findViewById(R.id.task);
            // The selected task's tag is sent as ssrwbh.
            if (taskObj.getTag() != null && !taskObj.getTag().toString().equals("")
                    && !taskObj.getTag().toString().equals("null")) {
                jsonObject.put("ssrwbh", taskObj.getTag().toString());
            }

            // In "bg" mode the body also carries zagldwbm taken from the activity's id. dwlxdm is
            // sent in both modes.
            if (registerActivity.type.equals("bg")) {
                jsonObject.put("zagldwbm", registerActivity.id);
                jsonObject.put("dwlxdm", registerActivity.paramCode);
            } else {
                jsonObject.put("dwlxdm", registerActivity.paramCode);
            }
        } catch (Exception e) {
            return;
        }

        // Reached only when every required field passed and no exception occurred.
        registerActivity.saveCompanyInfo(jsonObject);
    }
}
