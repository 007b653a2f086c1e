/*
 * Hosts three fragment tabs in a MyViewPager: SpecialFeatureFragment at index 0,
 * MaintenanceFragment at 1 and KeyPointFragment at 2, each opened from its own TextView tab.
 * onCreate sets the layout, initViews fills the fragment list and attaches TabPagerAdapter, which
 * serves pages straight from that list, and initListeners adds the page-change and back listeners.
 * A tab click moves the pager to the matching index and gives that tab the hui background, while
 * the other two get bai.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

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
import com.branenex.basicmanageandcontrol.address.view.MyViewPager;
import com.branenex.basicmanageandcontrol.qd.fragment.KeyPointFragment;
import com.branenex.basicmanageandcontrol.qd.fragment.MaintenanceFragment;
import com.branenex.basicmanageandcontrol.qd.fragment.SpecialFeatureFragment;

import java.util.ArrayList;
import java.util.List;

public class JiaoyiMainActivity extends FragmentActivity implements
		View.OnClickListener {
	TextView specialTab;
	TextView maintenanceTab;
	TextView securityTab;

	private Context context;
	private ImageButton backButton;
	private TextView titleView;

	private Integer unique = 0;

	// 用来存储Fragment的数组
	private List<Fragment> fragments = new ArrayList<Fragment>();

	/**
	 * The fragments are created along with the activity object and kept in these fields, so the
	 * adapter hands out these same instances.
	 */
	private SpecialFeatureFragment specialFragment = new SpecialFeatureFragment();
	private MaintenanceFragment maintenanceFragment = new MaintenanceFragment();
	private KeyPointFragment securityFragment = new KeyPointFragment();

	// 自己定义的标签页控件，通过setCurrentItem来切换标签。
	MyViewPager viewPager = null;

	/**
	 * Built during field initialization, before onCreate runs; it reads the fragments list only
	 * when asked for its count or an item.
	 */
	private TabPagerAdapter pagerAdapter = new TabPagerAdapter(
			getSupportFragmentManager());

	private void initViews() {
		context = this;
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("交易信息");
		backButton = (ImageButton) findViewById(R.id.head_back);

		specialTab = (TextView) findViewById(R.id.tezhong);
		specialTab.setOnClickListener(this);
		maintenanceTab = (TextView) findViewById(R.id.weibao);
		maintenanceTab.setOnClickListener(this);
		securityTab = (TextView) findViewById(R.id.zhian);
		securityTab.setOnClickListener(this);
		// The order of adding fixes the page indices used by onClick: special 0, maintenance 1,
		// security 2. The list is filled before setAdapter, so the pager sees a count of 3 from
		// the start.
		fragments.add(specialFragment);
		fragments.add(maintenanceFragment);
		fragments.add(securityFragment);

		viewPager = (MyViewPager) findViewById(R.id.mypager);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0, false);
		// Starts with the special tab marked as current, matching page 0.
		specialTab.setBackgroundResource(R.drawable.shop_z_bottom_hui);
		maintenanceTab.setBackgroundResource(R.drawable.shop_z_bottom_bai);
		securityTab.setBackgroundResource(R.drawable.shop_z_bottom_bai);
	}

	private void initListeners() {
		viewPager.setOnPageChangeListener(new PagerChangeListener(this));
		backButton.setOnClickListener(new JiaoyiMainCloseListener(this));

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.zhian:
			viewPager.setCurrentItem(2, false);
			specialTab.setBackgroundResource(R.drawable.shop_z_bottom_bai);
			maintenanceTab.setBackgroundResource(R.drawable.shop_z_bottom_bai);
			securityTab.setBackgroundResource(R.drawable.shop_z_bottom_hui);
			break;
		case R.id.tezhong:
			viewPager.setCurrentItem(0, false);
			specialTab.setBackgroundResource(R.drawable.shop_z_bottom_hui);
			maintenanceTab.setBackgroundResource(R.drawable.shop_z_bottom_bai);
			securityTab.setBackgroundResource(R.drawable.shop_z_bottom_bai);
			break;
		case R.id.weibao:
			viewPager.setCurrentItem(1, false);
			specialTab.setBackgroundResource(R.drawable.shop_z_bottom_bai);
			maintenanceTab.setBackgroundResource(R.drawable.shop_z_bottom_hui);
			securityTab.setBackgroundResource(R.drawable.shop_z_bottom_bai);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android throws; initViews needs
		// the inflated layout, and initListeners needs the views that initViews found.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.zhian_main);
		initViews();
		initListeners();
	}

	// 定义的适配器类TabPagerAdapter,用于生成子标签内容。
	private class TabPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
		public TabPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			// Returns 0 until initViews has added the fragments and 3 afterwards.
			if (fragments != null && fragments.size() > 0) {
				return fragments.size();
			}

			return 0;
		}

		@Override
		public Fragment getItem(int position) {
			// FragmentPagerAdapter asks for an item only when that page's fragment is not already
			// in the FragmentManager; position must be below getCount.
			return fragments.get(position);
		}
	}
}
