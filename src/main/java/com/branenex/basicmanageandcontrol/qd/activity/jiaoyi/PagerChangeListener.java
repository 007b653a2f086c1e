/*
 * Listens to the ViewPager on JiaoyiMainActivity and reacts only to page selection. The scroll and
 * scroll-state callbacks are empty.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.support.v4.view.ViewPager;

/** 监听交易主页面ViewPager切换事件 */
class PagerChangeListener implements ViewPager.OnPageChangeListener {
	/** 管理ViewPager的宿主JiaoyiMainActivity类 */
	final JiaoyiMainActivity activity;

	/**
	 * 交易主页面ViewPager切换监听器
	 * @param activity 管理ViewPager的宿主JiaoyiMainActivity类
	 */
	PagerChangeListener(JiaoyiMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	/**
	 * On selection the pager is set to the same position with smoothScroll false, so the item is
	 * shown without animation.
	 */
	@Override
	public void onPageSelected(int position) {
		//切换到选中的页面
		activity.viewPager.setCurrentItem(position,false);
	}

}
