/*
 * Toggles the extra-tag panel on each click by flipping activity.moreExpanded and swapping the
 * label text and the arrow beneath it. Collapsing plays hideAnimation and leaves the hiding to
 * MoreAnimationListener, which sets the panel GONE when the animation ends. Expanding starts
 * showAnimation, makes the panel visible at once and gives it focus.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;

/**
 * Expands or collapses the extra-tag panel; activity.moreExpanded is true while the panel is expanded.
 */
class ToggleMoreTagsClickListener implements View.OnClickListener {
    final ZgdInfoActivity activity;

    ToggleMoreTagsClickListener(ZgdInfoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {

        // The flag is flipped first, so a second click during an animation takes the opposite
        // branch.
        if (activity.moreExpanded) {
            activity.moreExpanded = false;


            TextView text = (TextView) activity.findViewById(R.id.textmore);

            // setCompoundDrawables uses the drawable's own bounds, so they must be set before the
            // call or the arrow is not drawn.
            Drawable nav_up = activity.getResources().getDrawable(R.drawable.moredown);

            nav_up.setBounds(0,0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());  //设置textview  图片的大小

            text.setCompoundDrawables(null,null,null,nav_up);// 设置图片在textview的位置
            text.setText("添加更多标签");

            if(activity.hideAnimation!=null){
                activity.hideAnimation.setAnimationListener(new MoreAnimationListener(this));
                activity.moreBqLayout.startAnimation(activity.hideAnimation);
            }

        } else {
            activity.moreExpanded = true;

            TextView text = (TextView) activity.findViewById(R.id.textmore);

            Drawable nav_up = activity.getResources().getDrawable(R.drawable.moreup);

            nav_up.setBounds(0,0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());  //设置textview  图片的大小

            text.setCompoundDrawables(null,null,null,nav_up);// 设置图片在textview的位置
            text.setText("收起更多标签");

            if(activity.showAnimation!=null){
                activity.moreBqLayout.startAnimation(activity.showAnimation);
            }

            activity.moreBqLayout.setVisibility(View.VISIBLE);
            activity.moreBqLayout.setFocusable(true);
            activity.moreBqLayout.setFocusableInTouchMode(true);
            activity.moreBqLayout.requestFocus();
        }
    }
}
