/*
 * Handler for taps on the chosen-tags flow layout. It removes the tapped tag from the view and
 * from selectedBqList by the same position. It then clears that tag's selected flag in whichever
 * source list it came from and resets the matching source chip's border.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.ZgdBqBean;
import com.branenex.basicmanageandcontrol.address.view.FlowLayout;

class TagRemoveListener implements FlowLayout.OnTagClickListener {
    final ZgdSelectActivity activity;
    TagRemoveListener(ZgdSelectActivity activity) {
        this.activity = activity;
    }
    @SuppressLint("NewApi")
    @Override
    public void onTagClick(View v, int position2) {
        // The view and the list entry are removed by the same index, which relies on fwFlowLayout
        // children staying in selectedBqList order.
        activity.fwFlowLayout.removeView(v);
        // Read before remove() so the bean is still available for the cleanup below.
        ZgdBqBean zgdBqBean=   activity.selectedBqList.get(position2);
        activity.selectedBqList.remove(position2);
        // Example: a bean with filter "ZGD" and xb 2 resets zgdBqList[2] and chip 2 of
        // jcgkFlowLayout; any other filter, including null, resets jcBqList[2] and chip 2 of
        // bqFlowLayout.
        if (TextUtils.equals("ZGD",zgdBqBean.getFilter())){
            activity.  zgdBqList.get(zgdBqBean.getXb()).setSelected("N");
            View v1=activity.jcgkFlowLayout.getChildAt(zgdBqBean.getXb());
            // getChildAt returns null for an index past the layout's children, so a missing chip
            // is skipped instead of causing a crash.
            if (v1!=null){
                // Context.getDrawable(int) needs API 21, and the NewApi suppression silences lint
                // about it.
                v1.setBackground(activity.getDrawable(R.drawable.shape_unused_border));
            }
        }else{
            activity.  jcBqList.get(zgdBqBean.getXb()).setSelected("N");
            View v1=   activity.bqFlowLayout.getChildAt(zgdBqBean.getXb());
            if (v1!=null){
                v1.setBackground(activity.getDrawable(R.drawable.shape_unused_border));
            }
        }


    }
}
