/*
 * Opens RegisterRentalHouseActivity for a tapped row with flag "bg" and the row's Ywlsh as "id".
 * It adds extras taken from that row and from the list's listType.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

/**
 * 进入出租房屋
 */
class RentalHouseItemClickListener implements AdapterView.OnItemClickListener {
    final    RentalHouseListActivity activity;

    RentalHouseItemClickListener(RentalHouseListActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view,
                                          int position, long id) {
        Intent intent = new Intent();
        intent.putExtra("flag", "bg");
        // The adapter position is one ahead of the houses index, so position 1 reads
        // houses.get(0).
        intent.putExtra("id", this.activity.houses
                .get(position - 1).getYwlsh());
        intent.setClass(this.activity.context,
                RegisterRentalHouseActivity.class);
        // sfbzrq is "Y" only when the row's Sszrq equals the stored preference "sszrq". Otherwise
        // it is "N".
        if (this.activity.houses.get(position - 1)
                .getSszrq().equals(MyApp.getPreference("sszrq")))
            intent.putExtra("sfbzrq", "Y");
        else
            intent.putExtra("sfbzrq", "N");
        // typee is added only when listType is neither empty nor the text "null".
        if ((this.activity.listType != null)
                && (!this.activity.listType.equals(""))
                && (!this.activity.listType.equals("null")))
            intent.putExtra("typee", this.activity.listType);
        if (this.activity.listType.equals("sbfw"))
            intent.putExtra("gzyh", "gzyh");
        else
            intent.putExtra("gzyh", "wgy");
        this.activity.startActivity(intent);
    }
}
