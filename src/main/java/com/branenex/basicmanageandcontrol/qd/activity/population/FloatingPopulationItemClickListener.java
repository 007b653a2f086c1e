/*
 * Opens a tapped floating population record in RegisterFloatingPopulationActivity in "bg" mode. It
 * passes the record's rkbm, the list type, the resident flag, and whether the record belongs to
 * the user's own area.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

class FloatingPopulationItemClickListener implements AdapterView.OnItemClickListener {
    
    final FloatingPopulationListActivity activity;
    
    FloatingPopulationItemClickListener(FloatingPopulationListActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Intent intent = new Intent();
        intent.putExtra("flag", "bg");
        // position is offset by one against items, so position 1 maps to items[0].
        intent.putExtra("rkbm", activity.items.get(position - 1).getRkbm());
        intent.setClass(activity.context, RegisterFloatingPopulationActivity.class);
        // sfbzrq is "Y" only when the record's sszrq equals the stored sszrq, and "N" otherwise.
        if (activity.items.get(position - 1).getSszrq()
                .equals(MyApp.getValue("sszrq"))){
            intent.putExtra("sfbzrq", "Y");
        } else {
            intent.putExtra("sfbzrq", "N");
        }
        intent.putExtra("typee", activity.type);
        intent.putExtra("rhflbz", activity.residentFlag);
        activity.startActivity(intent);
    }
}
