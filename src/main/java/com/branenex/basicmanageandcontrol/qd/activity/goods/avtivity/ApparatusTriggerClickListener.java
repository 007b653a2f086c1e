/*
 * Forwards a click to the activity's first image view, so this control acts exactly like tapping
 * that image.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

/**
 * Listener类 触发第一张图片的点击
 */
class ApparatusTriggerClickListener implements
	android.view.View.OnClickListener {

	final RegisterApparatusActivity activity;

    /**
     * 构造方法
     * 
     * @param activity
     */
    ApparatusTriggerClickListener(RegisterApparatusActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	// image1 must already be set, or this throws.
    	activity.image1.performClick();
    }

}
