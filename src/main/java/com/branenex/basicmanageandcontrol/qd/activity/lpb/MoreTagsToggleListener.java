/*
 * Click handler for the "more tags" button that expands or collapses the extra tag panel. It also
 * swaps the button's text and its arrow icon. Collapsing plays showAnimation and hides the panel
 * once that animation ends, through HideAnimationListener. Expanding plays hideAnimation, makes
 * the panel visible at once and gives it focus.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;

/**
 * Toggles the extra tag panel; activity.moreExpanded true means the panel is open.
 */
class MoreTagsToggleListener implements View.OnClickListener {
    final ZgdSelectActivity activity;
    MoreTagsToggleListener(ZgdSelectActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (activity.moreExpanded){
            activity.moreExpanded=false;
            TextView textView=  (TextView) activity.findViewById(R.id.textmore);
            Drawable drawable1= activity.getResources().getDrawable(R.drawable.moredown);
            // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the
            // icon would have zero size and not appear.
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            // The icon goes in the bottom slot, under the text.
            textView.setCompoundDrawables(null, null, null, drawable1);
            textView.setText("添加更多标签");
            if (activity.showAnimation != null) {
                // The listener is set before starting, so the GONE step fires at the end of this
                // run.
                activity.showAnimation.setAnimationListener(new HideAnimationListener(this));
                activity.moreBqLayout.startAnimation(activity.showAnimation);
            }
        }else{
            activity.moreExpanded=true;
            TextView textView=  (TextView) activity.findViewById(R.id.textmore);
            Drawable drawable1= activity.getResources().getDrawable(R.drawable.moreup);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            textView.setCompoundDrawables(null, null, null, drawable1);
            textView.setText("收起更多标签");
            if (activity.hideAnimation != null) {
                activity.moreBqLayout.startAnimation(activity.hideAnimation);
            }
            // Visibility is set right away on expand, so the panel shows while the animation runs.
            activity.moreBqLayout.setVisibility(View.VISIBLE);
            // Focus is requested so the newly shown panel takes input focus; both focusable flags
            // are set first because requestFocus() does nothing on a view that is not focusable.
            activity.moreBqLayout.setFocusable(true);
            activity.moreBqLayout.setFocusableInTouchMode(true);
            activity.moreBqLayout.requestFocus();
        }
    }
}
