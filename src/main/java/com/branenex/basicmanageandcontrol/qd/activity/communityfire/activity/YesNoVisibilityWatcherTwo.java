/*
 * An exact 是 shows wssfLayout and hides sflkgqdLayout, and any other text does the reverse. Both
 * branches also hide hbsLayout, fhbsLayout and sflkgqdTrueLayout, so these stay closed until
 * another watcher, such as HubeiVisibilityWatcher, shows them again.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class YesNoVisibilityWatcherTwo implements TextWatcher {
    final SfdxActivity activity;

    YesNoVisibilityWatcherTwo(SfdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if ("是".equals("" + s)) {
            activity.wssfLayout.setVisibility(View.VISIBLE);
            activity.sflkgqdLayout.setVisibility(View.GONE);
            activity.hbsLayout.setVisibility(View.GONE);
            activity.fhbsLayout.setVisibility(View.GONE);
            activity.sflkgqdTrueLayout.setVisibility(View.GONE);
        } else {
            activity.wssfLayout.setVisibility(View.GONE);
            activity.sflkgqdLayout.setVisibility(View.VISIBLE);
            activity.hbsLayout.setVisibility(View.GONE);
            activity.fhbsLayout.setVisibility(View.GONE);
            activity.sflkgqdTrueLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
}
