/*
 * Starts XfsListActivity with type "dj" from GoodsTypeActivity, carrying dzmc and dzbm along only
 * when both are non-null, like the other type-screen listeners.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;
import android.view.View;

class GoodsTypeXfsClickListener implements View.OnClickListener {

        final GoodsTypeActivity activity;

        GoodsTypeXfsClickListener(GoodsTypeActivity activity) {
                this.activity = activity;
        }

        @Override
        public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(activity.context, XfsListActivity.class);
                intent.putExtra("type", "dj");
                // Missing either value leaves both extras out, so the started screen receives type
                // alone.
                if (activity.dzmc != null && activity.dzbm != null) {
                        intent.putExtra("dzmc", activity.dzmc);
                        intent.putExtra("dzbm",
                                        activity.dzbm);
                }
                activity.startActivity(intent);
        }
}
