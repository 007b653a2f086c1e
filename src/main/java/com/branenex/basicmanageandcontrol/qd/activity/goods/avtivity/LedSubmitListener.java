/*
 * Validates the LED registration form on click, copying each field into the activity's ledBean and
 * calling saveLed only after every check passes. Fields are checked in a fixed order, and the
 * first missing required one shows a toast and returns. Values are written into ledBean as each
 * check passes, so an aborted submit leaves earlier fields already updated in the bean. Some
 * fields are read from a view's tag and others from its visible text.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class LedSubmitListener implements View.OnClickListener {

    final RegisterLedActivity activity;

    LedSubmitListener(RegisterLedActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onClick(View v) {
        try {
            // The address code comes from the tag and the address name from the visible text. A
            // tag that is null, empty or the literal string "null" counts as missing.
            TextView addressText = (TextView) activity.findViewById(R.id.address);
            if (addressText.getTag() == null || addressText.getTag().toString().equals("")
                    || addressText.getTag().toString().equals("null")) {
                ToastUtil.show("请选择地址！");
                return;
            }
            activity.ledBean.setDzbm(addressText.getTag().toString());
            activity.ledBean.setDzmc(addressText.getText().toString());
            TextView locationText = (TextView) activity.findViewById(R.id.szdd);
            // Each required text field rejects null text, an empty string and the literal "null".
            // The same three-way test repeats for every required field below.
            if (locationText.getText() == null || locationText.getText().toString().equals("")
                    || locationText.getText().toString().equals("null")) {
                ToastUtil.show("请输入LED位置！");
                return;
            }
            activity.ledBean.setSzdd(locationText.getText().toString());
            TextView sizeText = (TextView) activity.findViewById(R.id.ccgz);
            if (sizeText.getText() == null || sizeText.getText().toString().equals("")
                    || sizeText.getText().toString().equals("null")) {
                ToastUtil.show("请输入尺寸规格！");
                return;
            }
            activity.ledBean.setCcgg(sizeText.getText().toString());
            // Display content is stored from the tag, not the visible text, so text shown in the
            // view does not pass unless a tag is also set.
            TextView displayContentText = (TextView) activity.findViewById(R.id.xsnr);
            if (displayContentText.getTag() == null || displayContentText.getTag().toString().equals("")
                    || displayContentText.getTag().toString().equals("null")) {
                ToastUtil.show("请输入显示内容！");
                return;
            }
            activity.ledBean.setXsnr(displayContentText.getTag().toString());
            TextView responsiblePersonText = (TextView) activity.findViewById(R.id.zrr);
            if (responsiblePersonText.getText() == null
                    || responsiblePersonText.getText().toString().equals("")
                    || responsiblePersonText.getText().toString().equals("null")) {
                ToastUtil.show("请输入责任人！");
                return;
            }
            activity.ledBean.setZrr(responsiblePersonText.getText().toString());
            TextView responsiblePhoneText = (TextView) activity.findViewById(R.id.zrrlxdh);
            if (responsiblePhoneText.getText() == null
                    || responsiblePhoneText.getText().toString().equals("")
                    || responsiblePhoneText.getText().toString().equals("null")) {
                ToastUtil.show("请输入责任人联系电话！");
                return;
            }
            activity.ledBean.setZrrdh(responsiblePhoneText.getText().toString());
            TextView handlePersonText = (TextView) activity.findViewById(R.id.yjczr);
            if (handlePersonText.getText() == null || handlePersonText.getText().toString().equals("")
                    || handlePersonText.getText().toString().equals("null")) {
                ToastUtil.show("请输入应急处理人！");
                return;
            }
            activity.ledBean.setYjczr(handlePersonText.getText().toString());
            TextView handlePhoneText = (TextView) activity.findViewById(R.id.czrdh);
            if (handlePhoneText.getText() == null || handlePhoneText.getText().toString().equals("")
                    || handlePhoneText.getText().toString().equals("null")) {
                ToastUtil.show("请输入处理人电话！");
                return;
            }
            // The handler's phone number goes into setLxdh, while the responsible person's phone
            // went into setZrrdh.
            activity.ledBean.setLxdh(handlePhoneText.getText().toString());
            // Control form is required and, like the address, is read from the tag.
            TextView controlFormText = (TextView) activity.findViewById(R.id.sfjsj);
            if (controlFormText.getTag() == null || controlFormText.getTag().toString().equals("")
                    || controlFormText.getTag().toString().equals("null")) {
                ToastUtil.show("请输入控制方式！");
                return;
            }
            activity.ledBean.setSfjsjkz(controlFormText.getTag().toString());
            // The control-unit tag is optional: a missing value stores an empty string instead of
            // aborting.
            TextView controlUnitText = (TextView) activity.findViewById(R.id.sflw);
            if (controlUnitText.getTag() == null || controlUnitText.getTag().toString().equals("")
                    || controlUnitText.getTag().toString().equals("null")) {
                activity.ledBean.setJsjsflw("");
            } else {
                activity.ledBean.setJsjsflw(controlUnitText.getTag().toString());
            }
            // Start time is optional unless an end time is picked; startTime stays empty when no
            // time was picked.
            String startTime = "";
            // A start time given alone is accepted and stored with no further check.
            TextView startTimeText = (TextView) activity.findViewById(R.id.yxsjq);
            if (startTimeText.getText() != null && !startTimeText.getText().toString().equals("")
                    && !startTimeText.getText().toString().equals("null")) {
                startTime = startTimeText.getText().toString();
                activity.ledBean.setYxsjq(startTimeText.getText().toString());
            }
            TextView endTimeText = (TextView) activity.findViewById(R.id.yxsjz);
            if (endTimeText.getText() != null && !endTimeText.getText().toString().equals("")
                    && !endTimeText.getText().toString().equals("null")) {
                // Times are "HH:mm"; the end time has to be later than the start time
                String timeSep1[] = endTimeText.getText().toString().split(":");
                // With no start time, startTime is "" and its split yields a single empty element.
                // Parsing it throws, and the catch below ends the click without saving.
                String timeSep2[] = startTime.split(":");
                // Example: end "08:59" against start "09:00" fails because 8 < 9 and the hours
                // differ. "09:00" against "09:00" fails on equal minutes. "09:30" against "09:15"
                // passes, and any greater end hour skips the test entirely.
                if (Integer.parseInt(timeSep1[0]) <= Integer.parseInt(timeSep2[0])) {
                    if (Integer.parseInt(timeSep1[0]) != Integer.parseInt(timeSep2[0])
                            || Integer.parseInt(timeSep1[1]) <= Integer.parseInt(timeSep2[1])) {
                        Toast.makeText(activity.context, "运行时间止应在运行时间起之后", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                activity.ledBean.setYxsjz(endTimeText.getText().toString());
            }
            // The task tag is optional like the control unit: null, empty or "null" becomes "".
            TextView taskText = (TextView) activity.findViewById(R.id.task);
            if (taskText.getTag() == null || taskText.getTag().toString().equals("")
                    || taskText.getTag().toString().equals("null")) {
                activity.ledBean.setSsrwbh("");
            } else {
                activity.ledBean.setSsrwbh(taskText.getTag().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Every validation return above, and a time that does not parse, skips this save.
        activity.saveLed(activity.ledBean);
    }
}
