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
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	/**
	 * Passing smoothScroll as false makes the pager jump straight to the selected page without
	 * animating.
	 */
	@Override
	public void onPageSelected(int arg0) {
		//切换到选中的页面
		activity.viewPager.setCurrentItem(arg0,false);
	}

}
