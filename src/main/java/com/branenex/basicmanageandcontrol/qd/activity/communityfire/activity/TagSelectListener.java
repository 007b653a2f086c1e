/*
 * Selects a tag from zgdBqList when it is tapped: it marks the entry "Y", gives its view the used
 * border, and appends it to selectedBqList and selectedFlowLayout together.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.text.TextUtils;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.address.view.FlowLayout;

class TagSelectListener implements FlowLayout.OnTagClickListener {
    final ZgdInfoActivity activity;

    TagSelectListener(ZgdInfoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onTagClick(View view, int id) {
        // Only entries marked "N" are added, so tapping a selected tag again adds no duplicate;
        // deselection happens through TagRemoveListener.
        if (TextUtils.equals("N",activity.zgdBqList.get(id).getSelected())){
            activity.zgdBqList.get(id).setSelected("Y");
            view.setBackground(activity.getDrawable(R.drawable.shape_used_border));
            activity.selectedBqList.add(activity.zgdBqList.get(id));
            activity.selectedFlowLayout.addTag(activity.zgdBqList.get(id));
        }
    }
}
