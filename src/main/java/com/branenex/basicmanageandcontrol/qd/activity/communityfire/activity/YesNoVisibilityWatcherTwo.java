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
            activity.yesSection.setVisibility(View.VISIBLE);
            activity.noSection.setVisibility(View.GONE);
            activity.hubeiSection.setVisibility(View.GONE);
            activity.hubeiExtraSection.setVisibility(View.GONE);
            activity.otherSection.setVisibility(View.GONE);
        } else {
            activity.yesSection.setVisibility(View.GONE);
            activity.noSection.setVisibility(View.VISIBLE);
            activity.hubeiSection.setVisibility(View.GONE);
            activity.hubeiExtraSection.setVisibility(View.GONE);
            activity.otherSection.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
}
