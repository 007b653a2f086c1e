/*
 * Animation callback for collapsing the extra-tag panel; it reaches the activity through the
 * ToggleMoreTagsClickListener that created it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;
import android.view.animation.Animation;

class MoreAnimationListener implements Animation.AnimationListener {
    final ToggleMoreTagsClickListener toggleListener;

    MoreAnimationListener(ToggleMoreTagsClickListener toggleListener) {
        this.toggleListener = toggleListener;
    }


    @Override
    public void onAnimationStart(Animation animation) {

    }


    @Override
    public void onAnimationEnd(Animation animation) {
        // Hiding at the end, not the start, lets the hide animation play on a panel that is still
        // visible.
        toggleListener.activity.moreBqLayout.setVisibility(View.GONE);
    }


    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
