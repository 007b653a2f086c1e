/*
 * Opens YuangongListActivity with the activity's id as the "dwbm" extra, without waiting for a
 * result; unlike the submit reply path it passes id rather than relationId and leaves needReload
 * untouched.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class OpenEmployeeListListener4 implements View.OnClickListener {

    final RegisterHlwyycsActivity hlwyycsActivity;

    OpenEmployeeListListener4(RegisterHlwyycsActivity registerHlwyycsActivity) {
        hlwyycsActivity = registerHlwyycsActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(hlwyycsActivity.context, YuangongListActivity.class);
        intent.putExtra("dwbm", hlwyycsActivity.id);
        hlwyycsActivity.startActivity(intent);
    }
}
