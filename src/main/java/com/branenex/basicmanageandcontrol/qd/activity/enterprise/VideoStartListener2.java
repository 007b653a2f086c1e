/*
 * Closes the verification dialog, then starts VideoActivity under request code 100000 when
 * envMissing is true. Otherwise it shows a "plugin initialisation failed" toast with envValue
 * appended.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class VideoStartListener2 implements View.OnClickListener {
    final RegisterDmxClubActivity activity;

    VideoStartListener2(RegisterDmxClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.verifyDialog.dismiss();
        if (this.activity.envMissing) {
            Intent i = new Intent(this.activity.context, VideoActivity.class);
            this.activity.startActivityForResult(i, 100000);
            return;
        }
        // The dialog is already closed at this point, so this toast is the only feedback the user
        // gets.
        ToastUtil.show("插件初始化失败:" + this.activity.envValue);
    }
}
