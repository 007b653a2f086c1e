/*
 * Shows the saved attachments in MImageDetailsActivity, opened at the second entry of the
 * activity's oldFileIds.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

/*第二个框显示大图监听*/
class ZhongdianSecondDetailClickListener implements View.OnClickListener{
     final  RegisterZhongdianActivity activity;

    ZhongdianSecondDetailClickListener(RegisterZhongdianActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context,
                MImageDetailsActivity.class);

        // Index 1 is the zero-based second entry. The detail screen still receives the whole
        // oldFileIds value, exactly as from the first-box listener.
        int currentItem = 1;
        intent.putExtra("image_position", currentItem);
        intent.putExtra("image", activity.oldFileIds);

        activity.startActivity(intent);
    }
}
