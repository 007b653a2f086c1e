/*
 * Click handler for a unit button: it records the button's tag as the activity's selected code,
 * triggers a reload and restyles the clicked button.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;

class DyTagClickListener2 implements View.OnClickListener {
    final ZgdSelectActivity activity;
    DyTagClickListener2(ZgdSelectActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        TextView tv =(TextView) v;
        // Concatenating with "" turns a null tag into the string "null" instead of throwing.
        activity.dyhdzbm =tv.getTag()+"";
        activity. loadKsh(null);
        activity.reset();
        // Styling runs after reset(), so the clicked view ends up highlighted whatever reset()
        // does to the other views.
        tv.setBackgroundResource(R.drawable.dy_focused_true);
        tv.setTextColor(activity.getResources().getColor(android.R.color.white));

    }
}
