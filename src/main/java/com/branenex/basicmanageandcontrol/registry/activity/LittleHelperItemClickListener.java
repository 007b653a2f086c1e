/*
 * Opens FeedbackActivity for the tapped row of LittleHelperActivity's list. It passes the matching
 * feedbackList entry as data, "xq" as flag and the entry's list index as position.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;


class LittleHelperItemClickListener implements AdapterView.OnItemClickListener
{
    final LittleHelperActivity activity;

    LittleHelperItemClickListener(LittleHelperActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
        long id)
    {
        Intent i = new Intent();
        i.setClass(activity.context, FeedbackActivity.class);
        // The adapter view position is one ahead of the list index: position 1 reads feedbackList
        // element 0, and the same shifted value is sent as position.
        i.putExtra("data",
            activity.feedbackList.get(position - 1));
        i.putExtra("flag", "xq");
        i.putExtra("position", position - 1);
        activity.startActivity(i);
    }
}
