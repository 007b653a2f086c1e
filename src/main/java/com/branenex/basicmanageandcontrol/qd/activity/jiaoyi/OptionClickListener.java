package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class OptionClickListener implements View.OnClickListener {
    final RegisterKaisuojyActivity activity;
    private final String option;

    OptionClickListener(RegisterKaisuojyActivity activity, String option) {
        this.activity = activity;
        this.option = option;
    }

    public void onClick(View v) {
        // Closes the delete dialog first, then calls logoffFloating with the option given at
        // construction.
        this.activity.deleteDialog.dismiss();
        this.activity.logoffFloating(this.option);
    }
}
