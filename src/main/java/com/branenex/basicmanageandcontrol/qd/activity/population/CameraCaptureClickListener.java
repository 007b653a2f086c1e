/*
 * Launches the system camera from the floating-population form's photo-choice popup and has it
 * write the shot to the URI that the activity supplies; if external storage is not mounted, it
 * shows a toast instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

class CameraCaptureClickListener implements View.OnClickListener {
    final RegisterFloatingPopulationActivity activity;

    CameraCaptureClickListener(RegisterFloatingPopulationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed first, so it closes on both the camera branch and the no-storage
        // branch.
        this.activity.picChoosePopup.dismiss();
        if (Environment.getExternalStorageState().equals("mounted")) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("output", this.activity.getUploadImageUri());
            // The flag grants the camera app access to the
            // output URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Request code 3 lets the activity's result handler tell this capture apart; the
            // full-size image is written to the output URI.
            this.activity.startActivityForResult(intent, 3);
            return;
        }
        Toast.makeText(this.activity.context, "nosdcard", Toast.LENGTH_LONG).show();
    }
}
