/*
 * Radio group listener that writes the checked choice into the activity's orderType field: 0 when
 * R.id.o0 is checked, 1 for any other id.
 */
package com.branenex.basicmanageandcontrol.qd.activity.feedback;

import android.widget.RadioGroup;

import com.branenex.basicmanageandcontrol.qd.R;

class IdeaOrderListener implements RadioGroup.OnCheckedChangeListener {
    private final QueryIdeaActivity activity;

    IdeaOrderListener(QueryIdeaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.orderType = checkedId == R.id.o0 ? 0 : 1;
    }
}
