/*
 * When flag is null or anything other than "bg", opens JiaoyiListActivity with list set to 12 and
 * an empty RequestParams, then closes this screen. When flag is "bg", it calls logoffTransaction
 * on the activity instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.loopj.android.http.RequestParams;

class ListOpenClickListener implements View.OnClickListener
{

    final RegisterJiayoujyActivity activity;

    ListOpenClickListener(RegisterJiayoujyActivity registerJiayoujyActivity)
    {
        activity = registerJiayoujyActivity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent();
        //flag不等于bg时打开交易列表，否则交给页面自行处理
        if (activity.flag == null || !activity.flag.equals("bg"))
        {
            intent.setClass(activity.context, JiaoyiListActivity.class);
            intent.putExtra("list", 12);
            // RequestParams goes into the Intent as a Serializable extra.
            intent.putExtra("param", new RequestParams());
            activity.startActivity(intent);
            // finish removes this screen, so going back from the list does not return to it.
            activity.finish();
        }
        else
        {
            activity.logoffTransaction();
        }
    }
}
