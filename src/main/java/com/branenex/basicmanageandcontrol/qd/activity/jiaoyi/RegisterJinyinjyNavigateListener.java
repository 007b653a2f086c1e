package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

class RegisterJinyinjyNavigateListener implements View.OnClickListener
{
    RegisterJinyinjyNavigateListener(RegisterJinyinjyActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        Intent intent = new Intent();
        // Flag "bg" goes to cancelRegister. A null or any other flag opens the list screen with
        // list 4 and a fresh param, then closes this one.
        if(activity.flag != null && activity.flag.equals("bg"))
        {
            activity.cancelRegister();
        } else
        {
            intent.setClass(activity.context, JiaoyiListActivity.class);
            intent.putExtra("list", 4);
            intent.putExtra("param", new com.loopj.android.http.RequestParams());
            activity.startActivity(intent);
            activity.finish();
        }
    }

    final RegisterJinyinjyActivity activity;
}
