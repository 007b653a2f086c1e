/*
 * Adds a clicked tag from jcbqList to ZgdInfoActivity's selection: it marks the tag "Y", gives the
 * clicked view the used border, and appends the tag to selectedBqList and selectedFlowLayout.
 * SubmitClickListener3 later reads selectedBqList.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.text.TextUtils;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.address.view.FlowLayout;

class TagSelectListener2 implements FlowLayout.OnTagClickListener {
    final ZgdInfoActivity activity;

    TagSelectListener2(ZgdInfoActivity zgdInfoActivity) {
        this.activity = zgdInfoActivity;
    }

    @Override
    public void onTagClick(View view, int position) {
        // Only tags marked "N" are added, so clicking an added tag again does nothing and never
        // adds a duplicate; this listener never unselects.
        if (TextUtils.equals("N", activity.jcbqList.get(position).getSelected())) {
            activity.jcbqList.get(position).setSelected("Y");
            view.setBackground(activity.getDrawable(R.drawable.shape_used_border));
            activity.selectedBqList.add(activity.jcbqList.get(position));
            activity.selectedFlowLayout.addTag(activity.jcbqList.get(position));
        }
    }


}
