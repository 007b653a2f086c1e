/*
 * Click handler that sends nothing to the server itself; it only asks RegisterHlwyycsActivity to
 * show its task dropdown.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class SubmitListener implements View.OnClickListener {

    final RegisterHlwyycsActivity hlwyycsActivity;

    SubmitListener(RegisterHlwyycsActivity registerHlwyycsActivity) {
        hlwyycsActivity = registerHlwyycsActivity;
    }

    @Override
    public void onClick(View v) {
        hlwyycsActivity.showTaskDropdown();
    }
}
