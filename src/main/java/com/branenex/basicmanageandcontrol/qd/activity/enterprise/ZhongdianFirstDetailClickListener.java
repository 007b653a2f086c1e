/*
 * Shows the saved attachments in MImageDetailsActivity, opened at the first entry of the
 * activity's oldFileIds.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

/*第一个框显示大图监听*/
class ZhongdianFirstDetailClickListener implements View.OnClickListener{
     final  RegisterZhongdianActivity activity;

    ZhongdianFirstDetailClickListener(RegisterZhongdianActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context,
                MImageDetailsActivity.class);

        // Position 0 selects the first element. The second-box listener sends 1 with the same
        // oldFileIds value, so only the starting index differs between them.
        int currentItem = 0;
        intent.putExtra("image_position", currentItem);
        intent.putExtra("image", activity.oldFileIds);
        activity.startActivity(intent);
    }
}
