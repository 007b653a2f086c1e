/*
 * Dialog click handler that writes the SIM over the serial port. It copies the IMSI and SMS-centre
 * fields onto MainActivity and shows a long toast and stops if either is empty. Otherwise it opens
 * the serial device and asks the activity's serialReader to write both values.
 */
package com.branenex.basicmanageandcontrol.qd.activity.nfc;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

class WriteCardSerialListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    private final EditText imsiField;
    private final EditText smsCenterField;

    WriteCardSerialListener(MainActivity activity, EditText imsiField, EditText smsCenterField) {
        this.activity = activity;
        this.imsiField = imsiField;
        this.smsCenterField = smsCenterField;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.imsi = String.valueOf(imsiField
                .getText());
        activity.smsCenter = String
                .valueOf(smsCenterField.getText());
        String result = "写卡失败!";

        // The checks run in the same order as the Bluetooth variant, SMS centre first and then
        // IMSI, but no Bluetooth device is required here.
        if (activity.smsCenter == null) {
            Toast.makeText(activity, "请输入短信中心号码，再写卡!", Toast.LENGTH_LONG)
                    .show();
            return;
        } else if (activity.smsCenter.length() > 0) {

        } else {
            Toast.makeText(activity, "请输入短信中心号码，再写卡!", Toast.LENGTH_LONG)
                    .show();
            return;
        }
        if (activity.imsi == null) {
            Toast.makeText(activity, "请输入IMSI，再写卡!", Toast.LENGTH_LONG).show();
            return;
        } else if (activity.imsi.length() > 0) {

        } else {
            Toast.makeText(activity, "请输入IMSI，再写卡!", Toast.LENGTH_LONG).show();
            return;
        }
        // The device is opened by the fixed name ttyHSL1 on each click; if Open returns false
        // nothing is written and no toast is shown.
        if (activity.serialReader.Open("ttyHSL1")) {
            if (activity.serialReader.writeSimCard(activity.imsi,
                    activity.smsCenter)) {
                result = "写卡成功!";
            } else {
                result = "写卡失败!";
            }
            Toast.makeText(activity, result, Toast.LENGTH_LONG).show();
        }
    }
}
