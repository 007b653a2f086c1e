/*
 * Removes a tapped tag from the selected-tags layout and list, then clears its selection in the
 * source list it came from. Filter "ZGD" points back to zgdBqList and zgdFlowLayout, any other
 * filter to jcbqList and jcgkFlowLayout; getXb gives the tag's position there.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.text.TextUtils;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.ZgdBqBean;
import com.branenex.basicmanageandcontrol.address.view.FlowLayout;

class TagRemoveListener implements FlowLayout.OnTagClickListener {
    final ZgdInfoActivity activity;

    TagRemoveListener(ZgdInfoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onTagClick(View view, int index) {
        // index is used for both the view and selectedBqList, so the list and selectedFlowLayout's
        // children must stay in the same order.
        activity.selectedFlowLayout.removeView(view);

        ZgdBqBean tempBean = activity.selectedBqList.get(index);
        activity.selectedBqList.remove(index);

        if(TextUtils.equals("ZGD",tempBean.getFilter())){
            activity.zgdBqList.get(tempBean.getXb()).setSelected("N");
            View changeView = activity.zgdFlowLayout.getChildAt(tempBean.getXb());
            // getChildAt returns null for a position outside the layout; in that case only the
            // selection flag is reset.
            if(changeView!=null){
                changeView.setBackground(activity.getDrawable(R.drawable.shape_unused_border));
            }
        }else{
            activity.jcbqList.get(tempBean.getXb()).setSelected("N");
            View changeView = activity.jcgkFlowLayout.getChildAt(tempBean.getXb());
            if(changeView!=null){
                changeView.setBackground(activity.getDrawable(R.drawable.shape_unused_border));
            }
        }
    }
}
