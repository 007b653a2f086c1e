package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class HwbImageFirstListener implements View.OnClickListener {
    final RegisterHwbActivity hwbActivity;

    HwbImageFirstListener(RegisterHwbActivity registerHwbActivity) {
        this.hwbActivity = registerHwbActivity;
    }

    @Override
    public void onClick(View view) {
        // With an empty fileIds array the click does nothing, which avoids an index error.
        if (this.hwbActivity.fileIds.length > 0) {
            this.hwbActivity.showDeleteDialog(this.hwbActivity.fileIds[0]);
        }
    }
}
