/*
 * Click handler for the write-card dialog that copies the IMSI and SMS-centre text onto
 * MainActivity. It stops unless both values and the activity's chosen Bluetooth address are
 * non-empty. It then registers that Bluetooth device and writes the SIM through the activity's
 * blueReader, reporting the outcome only by toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.nfc;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

class WriteCardNfcListener implements DialogInterface.OnClickListener {

    final MainActivity activity;
    private final EditText imsiField;
    private final EditText smsCenterField;

    WriteCardNfcListener(MainActivity activity, EditText imsiField, EditText smsCenterField) {
        this.activity = activity;
        this.imsiField = imsiField;
        this.smsCenterField = smsCenterField;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // String.valueOf turns the editable text into a String stored on the activity, so the
        // values stay there even when a later check aborts the write.
        activity.imsi = String.valueOf(imsiField
                .getText());
        activity.smsCenter = String
                .valueOf(smsCenterField.getText());

        String result = "写卡失败!";

        // Checks run in order: SMS centre, then IMSI, then Bluetooth address. The first empty one
        // shows a long toast and stops the write.
        if (activity.smsCenter == null) {
            Toast.makeText(activity, "请输入短信中心号码，再写卡!", Toast.LENGTH_LONG).show();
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
        if (activity.blueAddress == null) {
            Toast.makeText(activity, "请选择蓝牙设备，再读卡!", Toast.LENGTH_LONG).show();
            return;
        } else if (activity.blueAddress.length() > 0) {
        } else {
            Toast.makeText(activity, "请选择蓝牙设备，再读卡!", Toast.LENGTH_LONG).show();
            return;
        }

        // The write only happens after registering the Bluetooth device succeeds; if registration
        // returns false the method ends without any toast.
        if (activity.blueReader
                .registerBlueCard(activity.blueAddress)) {
            if (activity.blueReader.writeSimCard(activity.imsi,
                    activity.smsCenter)) {
                result = "写卡成功!";
            } else {
                result = "写卡失败!";
            }
            Toast.makeText(activity, result, Toast.LENGTH_LONG).show();
        }

    }

}
