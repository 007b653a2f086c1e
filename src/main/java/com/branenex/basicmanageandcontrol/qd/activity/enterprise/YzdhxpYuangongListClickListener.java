/*
 * Opens YuangongListActivity for the current record, passing the activity's id under "dwbm",
 * without waiting for a result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

/*查看从业人员名称按钮*/
class YzdhxpYuangongListClickListener  implements View.OnClickListener{
    final RegisterYzdhxpActivity activity;

    YzdhxpYuangongListClickListener(RegisterYzdhxpActivity activity){
        this.activity=activity;
    }

    /**
     * 查看从业人员名单
     */
    @Override
    public void onClick(View view) {
        Intent intent =new Intent();
        intent.setClass(activity.context, YuangongListActivity.class);
        // This uses id, whereas YzdhxpSubmitResponseHandler passes relationId under the same key
        // after a save.
        intent.putExtra("dwbm", activity.id);
        activity.startActivity(intent);
    }
}
