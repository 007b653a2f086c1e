/*
 * Opens RegisterGzdjdjxxActivity from the list screen with the flag extra "tj". First it sets the
 * list activity's static refreshFlag to 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

class RegisterGzdjdjxxClickListener implements View.OnClickListener{

    final  DaoJuXinXiListActivity activity;
    RegisterGzdjdjxxClickListener(DaoJuXinXiListActivity activity){
        this. activity = activity;
    }
    @Override
    public void onClick(View v) {
        // refreshFlag is static on DaoJuXinXiListActivity and is set before the new screen starts.
        // It therefore already reads 1 whenever the list checks it later.
        DaoJuXinXiListActivity. refreshFlag  = 1;

        Intent intent = new Intent();
        intent.setClass( activity.context , RegisterGzdjdjxxActivity.class);
        intent.putExtra( "flag" , "tj");
        activity.startActivity(intent);
    }

}
