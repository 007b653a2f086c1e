/*
 * Opens MImageDetailsActivity at the second detail image. It passes the full detailUrls collection
 * with start index 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class SecondImageClickListener implements View.OnClickListener{

    final Register2shoujyActivity activity;
    SecondImageClickListener(Register2shoujyActivity activity){
        this. activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, MImageDetailsActivity.class);
        // Index 1 pairs with the second thumbnail, and the sibling listeners pass 0 and 2.
        intent.putExtra("image_position", 1);
        intent.putExtra("image", activity.detailUrls);
        activity.startActivity(intent);
    }
}
