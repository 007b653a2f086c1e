/*
 * Moves on from the registration screen. When flag equals "bg" it asks the activity to log off the
 * trade. Otherwise it opens JiaoyiListActivity and finishes this screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

class NextStepClickListener implements View.OnClickListener{

    final Register2shoujyActivity activity;
    NextStepClickListener(Register2shoujyActivity activity){
        this. activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent  intent  = new Intent();
        // The null check guards the equals call, and a null flag takes the list path.
        if (activity. flag  != null && activity. flag . equals("bg" )) {
            activity. logoffTrade(); ;
        } else{
            intent.setClass( activity.context , JiaoyiListActivity.class);
            // The list extra 9 and an empty RequestParams are passed unchanged to
            // JiaoyiListActivity.
            intent.putExtra( "list" , 9);
            intent.putExtra( "param" , new com.loopj.android.http.RequestParams());
            activity.startActivity(intent);
            activity.finish();
        }

    }


}
