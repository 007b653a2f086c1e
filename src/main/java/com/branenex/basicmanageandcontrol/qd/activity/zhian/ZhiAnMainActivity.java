/*
 * Hosts four tab fragments in a MyViewPager below four TextView tabs. Clicking a tab moves the
 * pager to that fragment's index without animation. The chosen tab gets the shop_z_bottom_hui
 * background and the other three get shop_z_bottom_bai. Page swipes go to
 * ZhiAnMainPageChangeListener and the back button goes to ZhiAnMainBackClickListener. onCreate
 * builds the views before the listeners because those listeners need the pager and back button.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.fragment.ZhiAnTezhongFragment;
import com.branenex.basicmanageandcontrol.qd.fragment.ZhiAnWeibaoFragment;
import com.branenex.basicmanageandcontrol.qd.fragment.ZhiAnXiuxianFragment;
import com.branenex.basicmanageandcontrol.qd.fragment.ZhiAnZhongdianFragment;
import com.branenex.basicmanageandcontrol.address.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class ZhiAnMainActivity extends FragmentActivity implements View.OnClickListener {
	/**
	 * These are pager indices. They must match the order in which initViews adds fragments:
	 * special 0, maintenance 1, leisure 2, law enforcement 3.
	 */
	private final static Integer SPECIAL = 0;
	private final static Integer MAINTENANCE = 1;
	private final static Integer LEISURE = 2;
	private final static Integer LAW_ENFORCEMENT = 3;
	private TextView titleText;
	private ImageButton backButton;
	TextView specialTab;
	TextView leisureTab;
	TextView maintenanceTab;
	TextView lawEnforcementTab;
	private Context context;
	private Integer unique = 0;
	/**
	 * Filled once in initViews. The adapter reads it through the enclosing instance, so the
	 * fragments added before setAdapter give a count of 4 when the pager first asks.
	 */
	private List<Fragment> fragments = new ArrayList<Fragment>();
	private ZhiAnTezhongFragment specialFragment = new ZhiAnTezhongFragment();
	private ZhiAnWeibaoFragment maintenanceFragment = new ZhiAnWeibaoFragment();
	private ZhiAnXiuxianFragment leisureFragment = new ZhiAnXiuxianFragment();
	private ZhiAnZhongdianFragment lawEnforcementFragment = new ZhiAnZhongdianFragment();
	private MainPagerAdapter pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
	MyViewPager viewPager = null;

	/**
	 * Inner class so that it can serve fragments straight from the outer fragments list by
	 * position.
	 */
	private class MainPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
		public MainPagerAdapter(FragmentManager fm) {
			super(fm);
		}
		@Override
		public int getCount() {
			// An empty list gives 0, the same value as its size. After initViews the count is 4.
			return (fragments != null && fragments.size() > 0) ? fragments.size() : 0;
		}
		@Override
		public Fragment getItem(int position) {
			// position must be below getCount(). The tab constants keep it in range 0 to 3.
			return fragments.get(position);
		}
	}
	private void initViews() {
		context = this;
		this.titleText = (TextView) this.findViewById(R.id.head_title);
		this.titleText.setText("治安场所信息");
		this.backButton = (ImageButton) this.findViewById(R.id.head_back);
		specialTab = (TextView) this.findViewById(R.id.tezhong);
		specialTab.setOnClickListener(this);
		maintenanceTab = (TextView) this.findViewById(R.id.weibao);
		maintenanceTab.setOnClickListener(this);
		leisureTab = (TextView) this.findViewById(R.id.xiuxian);
		leisureTab.setVisibility(View.VISIBLE);
		leisureTab.setOnClickListener(this);
		lawEnforcementTab = (TextView) this.findViewById(R.id.zhian);
		lawEnforcementTab.setOnClickListener(this);
		viewPager = (MyViewPager) this.findViewById(R.id.mypager);
		// The order of these add calls fixes each fragment's index, so it must stay in step with
		// the constants above.
		fragments.add(specialFragment);
		fragments.add(maintenanceFragment);
		fragments.add(leisureFragment);
		fragments.add(lawEnforcementFragment);
		viewPager.setAdapter(pagerAdapter);
		// false jumps without a smooth scroll. The pager starts at index 0, and only specialTab
		// gets the hui background to match.
		viewPager.setCurrentItem(0, false);
		specialTab.setBackgroundResource(R.drawable.shop_z_bottom_hui);
		maintenanceTab.setBackgroundResource(R.drawable.shop_z_bottom_bai);
		leisureTab.setBackgroundResource(R.drawable.shop_z_bottom_bai);
		lawEnforcementTab.setBackgroundResource(R.drawable.shop_z_bottom_bai);
	}

	private void initListeners() {
		viewPager.setOnPageChangeListener(new ZhiAnMainPageChangeListener(ZhiAnMainActivity.this));
		backButton.setOnClickListener(new ZhiAnMainBackClickListener(ZhiAnMainActivity.this));

	}
	@Override
	public void onClick(View v) {
		// Each case moves the pager and repaints all four tab backgrounds, so exactly one tab has
		// shop_z_bottom_hui. For example, tapping R.id.weibao selects index 1 (MAINTENANCE). Any
		// other id changes nothing.
		switch (v.getId()) {
			case R.id.zhian:
				viewPager.setCurrentItem(LAW_ENFORCEMENT, false);
				specialTab.setBackgroundResource(R.drawable.shop_z_bottom_bai);
				maintenanceTab.setBackgroundResource(R.drawable.shop_z_bottom_bai);
				leisureTab.setBackgroundResource(R.drawable.shop_z_bottom_bai);
				lawEnforcementTab.setBackgroundResource(R.drawable.shop_z_bottom_hui);
				break;
			case R.id.tezhong:
				viewPager.setCurrentItem(SPECIAL, false);
				specialTab.setBackgroundResource(R.drawable.shop_z_bottom_hui);
				maintenanceTab.setBackgroundResource(R.drawable.shop_z_bottom_bai);
				leisureTab.setBackgroundResource(R.drawable.shop_z_bottom_bai);
				lawEnforcementTab.setBackgroundResource(R.drawable.shop_z_bottom_bai);
				break;
			case R.id.weibao:
				viewPager.setCurrentItem(MAINTENANCE, false);
				specialTab.setBackgroundResource(R.drawable.shop_z_bottom_bai);
				maintenanceTab.setBackgroundResource(R.drawable.shop_z_bottom_hui);
				leisureTab.setBackgroundResource(R.drawable.shop_z_bottom_bai);
				lawEnforcementTab.setBackgroundResource(R.drawable.shop_z_bottom_bai);
				break;
			case R.id.xiuxian:
				viewPager.setCurrentItem(LEISURE, false);
				specialTab.setBackgroundResource(R.drawable.shop_z_bottom_bai);
				maintenanceTab.setBackgroundResource(R.drawable.shop_z_bottom_bai);
				leisureTab.setBackgroundResource(R.drawable.shop_z_bottom_hui);
				lawEnforcementTab.setBackgroundResource(R.drawable.shop_z_bottom_bai);
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.zhian_main);
		// initViews must run before initListeners, because the listeners are attached to viewPager
		// and backButton, which are only assigned there.
		initViews();
		initListeners();
	}
}
