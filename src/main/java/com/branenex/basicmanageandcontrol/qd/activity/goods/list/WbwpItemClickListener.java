/*
 * Opens the hazardous-goods registration screen with the type extra "bg" for a tapped row, and
 * passes that row's bean id.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity.RegisterWbwpActivity;

/**
 * @Description：危爆物品列表选中事件
 */
class WbwpItemClickListener implements AdapterView.OnItemClickListener {
    final WbwpListActivity activity;

    WbwpItemClickListener(WbwpListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position,
                            long rowId) {

        Intent intent = new Intent();
        intent.setClass(activity.context, RegisterWbwpActivity.class);
        intent.putExtra("type", "bg");
        // The index is position minus one, so position 1 reads dataList index 0. The id is read at
        // click time, so it matches the list's current contents.
        intent.putExtra("id", activity.dataList.get(position - 1).getId());
        activity.startActivity(intent);
    }
}
