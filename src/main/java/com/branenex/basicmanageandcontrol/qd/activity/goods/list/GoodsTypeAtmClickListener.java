/*
 * Starts AtmListActivity from GoodsTypeActivity with type "dj", passing the address name and code
 * along when both are known.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;
import android.view.View;

class GoodsTypeAtmClickListener implements View.OnClickListener {

    final GoodsTypeActivity activity;

    GoodsTypeAtmClickListener(GoodsTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.context, AtmListActivity.class);
        intent.putExtra("type", "dj");
        // The pair travels together: if either dzmc or dzbm is null, neither extra is added to the
        // intent.
        if (activity.dzmc != null && activity.dzbm != null) {
            intent.putExtra("dzmc", activity.dzmc);
            intent.putExtra("dzbm",
                    activity.dzbm);
        }
        activity.startActivity(intent);
    }
}
