package com.branenex.basicmanageandcontrol.qd.activity.setting;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped goods item of the points mall in GoodDetailActivtity ("bean" extra).
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
    final IntegralMallActivity activity;

    ItemClickListener(IntegralMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position - 1 skips the list header
        int index = position - 1;
        if (index < 0 || index >= activity.goodsList.size()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activity.context, GoodDetailActivtity.class);
        intent.putExtra("bean", activity.goodsList.get(index));
        activity.startActivity(intent);
    }
}
