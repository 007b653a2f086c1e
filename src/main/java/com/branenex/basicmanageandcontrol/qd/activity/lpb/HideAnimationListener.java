/*
 * Animation callback that hides the extra tag panel only when the collapse animation finishes,
 * leaving it on screen while the animation plays.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import android.view.View;
import android.view.animation.Animation;

class HideAnimationListener implements Animation.AnimationListener {
    final MoreTagsToggleListener owner;
    HideAnimationListener(MoreTagsToggleListener owner) {
        this.owner = owner;
    }
    @Override
    public void onAnimationStart(Animation animation) {}
    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE, rather than INVISIBLE, also removes the panel from layout so the views below it
        // move up.
        owner.activity.moreBqLayout.setVisibility(View.GONE);
    }
    @Override
    public void onAnimationRepeat(Animation animation) {}
}
