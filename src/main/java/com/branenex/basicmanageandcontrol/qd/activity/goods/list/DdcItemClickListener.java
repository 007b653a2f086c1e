/*
 * Opens RegisterDdcActivity in "bg" mode for the tapped row, naming the record by its getYwlsh()
 * value.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity.RegisterDdcActivity;

class DdcItemClickListener implements AdapterView.OnItemClickListener {
    final DdcListActivity activity;

    DdcItemClickListener(DdcListActivity listActivity) {
        activity = listActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(activity.context, RegisterDdcActivity.class);
        // Only the record id is passed here; no dzbm or dzmc is sent and reloadFlag is not set,
        // unlike the add path.
        intent.putExtra("type", "bg");
        // 列表首行为下拉刷新头部，位置需减一
        intent.putExtra("id", activity.dataList.get(position - 1).getYwlsh());
        activity.startActivity(intent);
    }
}
