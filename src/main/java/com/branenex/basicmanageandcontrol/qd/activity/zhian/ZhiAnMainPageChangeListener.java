/*
 * Page-change listener for the main activity's ViewPager. On each page selection it sets the same
 * pager's current item to that page with smooth scrolling off, and it ignores scroll events.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.support.v4.view.ViewPager;

class ZhiAnMainPageChangeListener implements ViewPager.OnPageChangeListener {
    final ZhiAnMainActivity mainActivity;

    ZhiAnMainPageChangeListener(ZhiAnMainActivity activity) {
        this.mainActivity = activity;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        this.mainActivity.viewPager.setCurrentItem(position, false);
    }

    public void onPageScrollStateChanged(int state) {
    }
}
