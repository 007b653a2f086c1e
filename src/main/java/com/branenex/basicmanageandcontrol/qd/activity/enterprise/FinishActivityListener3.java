/*
 * Click handler that closes RegisterHlwyycsActivity by calling its finish, with no save or
 * confirmation step first.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class FinishActivityListener3 implements View.OnClickListener{
    final RegisterHlwyycsActivity hlwyycsActivity;

    FinishActivityListener3(RegisterHlwyycsActivity registerHlwyycsActivity) {
        hlwyycsActivity = registerHlwyycsActivity;
    }

    @Override
    public void onClick(View v) {
        hlwyycsActivity.finish();
    }
}
