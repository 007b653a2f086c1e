package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the nine detail sections only when the field reads exactly 是. Any other text, empty
 * included, shows noDetailSection instead.
 */
class YesNoVisibilityWatcher implements TextWatcher {
    final SfdxActivity activity;

    YesNoVisibilityWatcher(SfdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // "" + s turns a null into "null", so the comparison never throws and a null value counts
        // as no.
        if ("是".equals("" + s)) {

            activity.detailSection1.setVisibility(View.VISIBLE);
            activity.detailSection2.setVisibility(View.VISIBLE);
            activity.detailSection3.setVisibility(View.VISIBLE);
            activity.detailSection4.setVisibility(View.VISIBLE);
            activity.detailSection5.setVisibility(View.VISIBLE);
            activity.detailSection6.setVisibility(View.VISIBLE);
            activity.detailSection7.setVisibility(View.VISIBLE);
            activity.noDetailSection.setVisibility(View.GONE);

            activity.detailSection8.setVisibility(View.VISIBLE);
            activity.detailSection9.setVisibility(View.VISIBLE);
            // Yes also hides both leave sections. The no branch leaves them as they were, so
            // LeaveVisibilityWatcher alone decides them then.
            activity.leaveSection1.setVisibility(View.GONE);
            activity.leaveSection2.setVisibility(View.GONE);
        } else {

            activity.detailSection1.setVisibility(View.GONE);
            activity.detailSection2.setVisibility(View.GONE);
            activity.detailSection3.setVisibility(View.GONE);
            activity.detailSection4.setVisibility(View.GONE);
            activity.detailSection5.setVisibility(View.GONE);
            activity.detailSection6.setVisibility(View.GONE);
            activity.detailSection7.setVisibility(View.GONE);
            activity.noDetailSection.setVisibility(View.VISIBLE);

            activity.detailSection8.setVisibility(View.GONE);
            activity.detailSection9.setVisibility(View.GONE);

        }
    }
}
