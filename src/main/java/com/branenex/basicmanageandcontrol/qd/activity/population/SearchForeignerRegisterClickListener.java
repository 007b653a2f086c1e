/*
 * Opens RegisterForeignerActivity with flag "dj" when its view on the foreigner search screen is
 * clicked. Nothing from the search screen is passed along.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.content.Intent;
import android.view.View;

/**
 * 
 * 境外来华人员登记
 */
class SearchForeignerRegisterClickListener implements View.OnClickListener {
    
    final SearchForeignerActivity activity;
    
    SearchForeignerRegisterClickListener(SearchForeignerActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("flag", "dj");
        intent.setClass(activity.context, RegisterForeignerActivity.class);
        activity.startActivity(intent);
    }
}
