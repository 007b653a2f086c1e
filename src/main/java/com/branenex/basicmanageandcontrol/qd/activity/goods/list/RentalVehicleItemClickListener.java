/*
 * Opens the registration screen with the flag extra "xq" for a tapped rental vehicle row, and
 * passes along the id of the bean behind that row.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity.RegisterRentalVehicleActivity;

/**
 * @Description：租赁车辆列表项点击事件
 */
class RentalVehicleItemClickListener implements AdapterView.OnItemClickListener {
    final RentalVehicleListActivity listActivity;

    RentalVehicleItemClickListener(RentalVehicleListActivity listActivity) {
        this.listActivity = listActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long rowId) {
        // Positions are offset by one against dataList, so position 1 reads dataList index 0 and
        // position 5 reads index 4.
        String id = listActivity.dataList.get(position - 1).getId();
        //启动查看详情
        Intent intent = new Intent();
        intent.setClass(listActivity.context, RegisterRentalVehicleActivity.class);
        intent.putExtra("flag", "xq");
        intent.putExtra("id", id);
        listActivity.startActivity(intent);
    }
}
