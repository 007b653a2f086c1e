/*
 * Tap handler for chips built from zgdBqList that only adds tags. An unselected chip is marked "Y"
 * and highlighted, then appended to both selectedBqList and fwFlowLayout. Tapping a chip that is
 * already selected does nothing, so a tag is deselected only through TagRemoveListener.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.address.view.FlowLayout;

class TagSelectListener implements FlowLayout.OnTagClickListener {
    final ZgdSelectActivity activity;
    TagSelectListener(ZgdSelectActivity activity) {
        this.activity = activity;
    }
    @SuppressLint("NewApi")
    @Override
    public void onTagClick(View v, int position2) {

        // Only the exact value "N" counts as unselected; null or any other value leaves the tap
        // ignored.
        if (TextUtils.equals("N",activity. zgdBqList.get(position2).getSelected())){
            activity. zgdBqList.get(position2).setSelected("Y");
            v.setBackground(activity.getDrawable(R.drawable.shape_used_border));
            // Appending to the list and the layout together keeps their indexes aligned, which
            // TagRemoveListener depends on.
            activity. selectedBqList.add(activity.  zgdBqList.get(position2));
            activity. fwFlowLayout.addTag(activity.  zgdBqList.get(position2));// 直接添加一个文本

        }

    }
}
