/*
 * Click listener that OcrTestActivity attaches to its identity button; it holds a reference to
 * that activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.sign;

import android.view.View;

class IdentityButtonClickListener implements View.OnClickListener {
    final OcrTestActivity activity;

    IdentityButtonClickListener(OcrTestActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
    }
}
