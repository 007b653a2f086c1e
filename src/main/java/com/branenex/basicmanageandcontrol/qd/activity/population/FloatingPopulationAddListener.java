/*
 * Opens RegisterFloatingPopulationActivity in add mode from the floating population list. Which
 * extras it passes depends on the list's type and on the stored user type.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

class FloatingPopulationAddListener implements View.OnClickListener {
    
    final FloatingPopulationListActivity activity;
    
    FloatingPopulationAddListener(FloatingPopulationListActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        // Sets the static needRefresh flag to 1 before the new screen starts;
        // FloatingPopulationSearchListener sets it back to 0.
        FloatingPopulationListActivity.needRefresh = 1;
        Intent intent = new Intent();
        intent.setClass(activity.context, RegisterFloatingPopulationActivity.class);
        // Branch order matters: type "sbrk" wins over user type "01", which wins over type
        // "cjrkfw". The sbrk branch passes only flag and type. The other two also pass the org
        // scope, address name, address code and resident flag.
        if (activity.type != null && activity.type.equals("sbrk")) {
            intent.putExtra("flag", "tj");
            intent.putExtra("typee", activity.type);
        } else if (MyApp.getValue("yhlx") != null
                && MyApp.getValue("yhlx").equals("01")) {
            intent.putExtra("typee", activity.type);
            intent.putExtra("flag", "tj");
            intent.putExtra("glfw", activity.orgScope);
            intent.putExtra("dzmc", activity.dzmc);
            intent.putExtra("dzbm", activity.dzbm);
            intent.putExtra("rhflbz", activity.residentFlag);
        } else if (activity.type != null && activity.type.equals("cjrkfw")) {
            intent.putExtra("typee", activity.type);
            intent.putExtra("flag", "tj");
            intent.putExtra("glfw", activity.orgScope);
            intent.putExtra("dzmc", activity.dzmc);
            intent.putExtra("dzbm", activity.dzbm);
            intent.putExtra("rhflbz", activity.residentFlag);
        }
        // When no branch matches, the screen starts with no extras at all, so flag is absent.
        activity.startActivity(intent);
    }
}
