/*
 * Video choice of the hotel verification dialog: it always dismisses yzmPopup first, then either
 * launches VideoActivity for a result or shows a toast with envValue, depending on envMissing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

// Verification dialog: video OCR
class HotelVideoOcrClickListener implements View.OnClickListener {
    final RegisterHotelActivity activity;

    HotelVideoOcrClickListener(RegisterHotelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The popup is dismissed before the branch, so the dialog closes even when only the toast
        // appears.
        activity.yzmPopup.dismiss();
        if (activity.envMissing) {
            Intent intent = new Intent(activity.context, VideoActivity.class);
            // Request code 100000 marks this return when the result reaches onActivityResult.
            activity.startActivityForResult(intent, 100000);
        } else {
            ToastUtil.show("插件初始化失败:" + activity.envValue);
        }
    }
}
