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

    RentalHouseItemClickListener(RentalHouseListActivity paramRentalHouseListActivity) {
        this.activity = paramRentalHouseListActivity;
    }

    public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
                                          int paramInt, long paramLong) {
        Intent localIntent = new Intent();
        localIntent.putExtra("flag", "bg");
        // List view positions run one ahead of houses. Position 1 maps to houses[0]. "bg" is sent
        // with the row's ywlsh.
        localIntent.putExtra("id", this.activity.houses
                .get(paramInt - 1).getYwlsh());
        localIntent.setClass(this.activity.context,
                RegisterRentalHouseActivity.class);
        // sfbzrq is "Y" only when the row's sszrq equals the stored "sszrq" preference.
        if (this.activity.houses.get(paramInt - 1)
                .getSszrq().equals(MyApp.getPreference("sszrq")))
            localIntent.putExtra("sfbzrq", "Y");
        else
            localIntent.putExtra("sfbzrq", "N");
        // typee is sent only when listType is not null, not empty and not the text "null".
        if ((this.activity.listType != null)
                && (!this.activity.listType.equals(""))
                && (!this.activity.listType.equals("null")))
            localIntent.putExtra("typee", this.activity.listType);
        // gzyh follows the same rule as the add button: "gzyh" for "sbfw", otherwise "wgy".
        if (this.activity.listType.equals("sbfw"))
            localIntent.putExtra("gzyh", "gzyh");
        else
            localIntent.putExtra("gzyh", "wgy");
        this.activity.startActivity(localIntent);
    }
}
