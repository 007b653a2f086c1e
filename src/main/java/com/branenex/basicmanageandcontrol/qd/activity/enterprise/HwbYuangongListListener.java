package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class HwbYuangongListListener implements View.OnClickListener {
    final RegisterHwbActivity hwbActivity;

    HwbYuangongListListener(RegisterHwbActivity registerHwbActivity) {
        this.hwbActivity = registerHwbActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.hwbActivity.context, YuangongListActivity.class);
        // The activity's id is sent here, whereas HwbSubmitResultHandler sends relationId under
        // the same "dwbm" key after a save.
        intent.putExtra("dwbm", this.hwbActivity.id);
        this.hwbActivity.startActivity(intent);
    }
}
