package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.support.v4.view.ViewPager;

class ZhiAnMainPageChangeListener implements ViewPager.OnPageChangeListener {
    final ZhiAnMainActivity mainActivity;

    ZhiAnMainPageChangeListener(ZhiAnMainActivity activity) {
        this.mainActivity = activity;
    }

    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * The int received here is passed straight to the activity's viewPager, with false as the
     * second argument.
     */
    public void onPageSelected(int arg0) {
        this.mainActivity.viewPager.setCurrentItem(arg0, false);
    }

    public void onPageScrollStateChanged(int arg0) {
    }
}
