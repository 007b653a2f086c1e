/*
 * Hosts the bottom-tab screen: onCreate picks one of three parallel sets of fragment classes,
 * icons and title strings from the stored "yhlx" value, builds one tab per entry and restores the
 * tab whose tag was saved under "tab". It starts LocationSvc on create, stops it on destroy, and
 * records the display size in static fields. An idle countdown (LogoutTimer2) is shared by touch
 * handling and the lifecycle: touch down and onPause cancel it, while each touch release and
 * onResume restart it at full length. Back must be pressed twice within two seconds to exit.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentTabHost;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import cn.feng.skin.manager.base.BaseFragmentActivity;

import com.lidroid.xutils.ViewUtils;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.fragment.AddressSpFragment;
import com.branenex.basicmanageandcontrol.qd.fragment.InteractionFragment;
import com.branenex.basicmanageandcontrol.qd.fragment.MainMenuFragment;
import com.branenex.basicmanageandcontrol.qd.fragment.PersonalCenterFragment;
import com.branenex.basicmanageandcontrol.qd.fragment.TasksFragment;
import com.branenex.basicmanageandcontrol.common.util.LocationSvc;
import com.branenex.basicmanageandcontrol.common.util.MyApp;

import java.util.ArrayList;
import java.util.List;

@com.lidroid.xutils.view.annotation.ContentView(R.layout.fragment_tabs)
public class MainActivity extends BaseFragmentActivity implements TabHost.OnTabChangeListener{
	public static boolean debugFlag = false;
	/**
	 * 3000 * 1000 ms = 3,000,000 ms, i.e. 50 minutes; it is passed to LogoutTimer2 as the total
	 * duration, with a 1000 ms tick.
	 */
	private long idleTimeoutMillis = 3000 * 1000;

	public static int screenWidth;
	public static int screenHeight;

	/**
	 * Time of the last back press that showed the exit hint; it is 0 until then, so the first
	 * press always exceeds the 2000 ms window.
	 */
	private long lastBackPressTime;
	/**
	 * Filled by ViewUtils.inject in onCreate and null before that call.
	 */
	@com.lidroid.xutils.view.annotation.ViewInject(R.id.mytabhost)
	private FragmentTabHost tabHost;
	private LayoutInflater inflater;
	/**
	 * tabClasses, tabTitles and tabIcons are parallel arrays filled together in onCreate; index i
	 * of each describes tab i, so they must keep the same length and order.
	 */
	private Class<?>[] tabClasses;
	private int[] tabTitles;
	private int[] tabIcons;
	/**
	 * Created lazily by restartIdleTimer and null until the first resume or touch release, hence
	 * the null checks before cancel.
	 */
	public CountDownTimer idleTimer;

	/**
	 * Builds the button for tab index from tabTitles and tabIcons, so it is only valid after
	 * onCreate has filled those arrays.
	 */
	private View createTabIndicator(int index) {
		if (this.inflater == null) {
			this.inflater = LayoutInflater.from(this);
		}

		View tabIndicator = this.inflater.inflate(
				R.layout.activity_tabhost_layout_indicator, null);
		TextView titleTextView = (TextView) tabIndicator
				.findViewById(R.id.activity_tabhost_layout_indicator_title);
		titleTextView.setText(tabTitles[index]);
		ImageView iconImageView = (ImageView) tabIndicator
				.findViewById(R.id.activity_tabhost_layout_indicator_icon);
		iconImageView.setBackgroundResource(tabIcons[index]);
		
		// Registers the icon's background with the skin manager so a skin change reapplies it from
		// the same drawable id.
		List<cn.feng.skin.manager.entity.DynamicAttr> views = new ArrayList<cn.feng.skin.manager.entity.DynamicAttr>();
		views.add(new cn.feng.skin.manager.entity.DynamicAttr("background", tabIcons[index]));
		dynamicAddSkinEnableView(iconImageView, views);
		return tabIndicator;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Pressing down stops the idle countdown and lifting restarts it at full length, so a long
		// press never counts as idle time; the event is always passed on to super.
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (idleTimer != null)
				idleTimer.cancel();
			break;
		case MotionEvent.ACTION_UP:
			restartIdleTimer();
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
	/**禁止修改系统字体*/
	@Override
	public Resources getResources() {
	  // Runs on every resource lookup: Configuration.setToDefaults leaves font scale at 1, and
	  // updateConfiguration applies that before the resources are returned.
	  Resources res = super.getResources();
	  Configuration config=new Configuration();
	  config.setToDefaults();
	  res.updateConfiguration(config,res.getDisplayMetrics() );
	  return res;
	}
	/**
	 * Selects tab index 1, which is TasksFragment when "yhlx" is "01", AddressSpFragment when it
	 * is "03", and InteractionFragment otherwise.
	 */
	public void showTaskTab(){
		tabHost.setCurrentTab(1);
	}

	/**
	 * The first call creates and starts the timer; later calls call start() again, which restarts
	 * the CountDownTimer from its full duration rather than resuming it.
	 */
	public void restartIdleTimer(){
		if (idleTimer == null) {
			idleTimer = new LogoutTimer2(this, idleTimeoutMillis, 1000);
			idleTimer.start();
		} else {
			idleTimer.start();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Must run before tabHost is used, because it fills the @ViewInject tabHost field.
		ViewUtils.inject(this);
		// Only "01" and "03" get four tabs; a missing or other value falls to the three-tab set
		// without a second task-style tab.
		if (MyApp.getValue("yhlx")!=null&&MyApp.getValue("yhlx").equals("01")) {        
			tabClasses = new Class<?>[] { MainMenuFragment.class,
					TasksFragment.class, InteractionFragment.class,PersonalCenterFragment.class };
			tabIcons = new int[] { R.drawable.tab_rbtn_shouye,
					R.drawable.tab_rbtn_renwu, R.drawable.tab_rbtn_jiaoliu ,R.drawable.tab_rbtn_geren };
			tabTitles = new int[] { R.string.tab_shouye, R.string.tab_renwu,
					R.string.tab_jiaoliu ,R.string.tab_geren };
		 } else if (MyApp.getValue("yhlx")!=null&&MyApp.getValue("yhlx").equals("03")) {
			 tabClasses = new Class<?>[] { MainMenuFragment.class,
						AddressSpFragment.class, InteractionFragment.class,PersonalCenterFragment.class };
				tabIcons = new int[] { R.drawable.tab_rbtn_shouye,
						R.drawable.tab_rbtn_renwu, R.drawable.tab_rbtn_jiaoliu ,R.drawable.tab_rbtn_geren };
				tabTitles = new int[] { R.string.tab_shouye, R.string.tab_dizhi,
						R.string.tab_jiaoliu ,R.string.tab_geren };
		 }else {
			tabClasses = new Class<?>[] { MainMenuFragment.class,
					InteractionFragment.class,PersonalCenterFragment.class };
			tabIcons = new int[] { R.drawable.tab_rbtn_shouye,
					R.drawable.tab_rbtn_jiaoliu ,R.drawable.tab_rbtn_geren };
			tabTitles = new int[] { R.string.tab_shouye,
					R.string.tab_jiaoliu ,R.string.tab_geren };
		}

		// Tab fragments go into R.id.realtabcontent; setup must come before any addTab.
		tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		for (int i = 0; i < tabTitles.length; i++) {
			// Each tab's tag is its resolved title string, the same tag saved in
			// onSaveInstanceState.
			TabHost.TabSpec tabSpec = tabHost.newTabSpec(getString(tabTitles[i]))
					.setIndicator(createTabIndicator(i));
			tabHost.addTab(tabSpec, tabClasses[i], null);
		}

		// Restores the tab by the tag stored under "tab" in onSaveInstanceState.
		if (savedInstanceState != null) {
			tabHost.setCurrentTabByTag(savedInstanceState.getString("tab"));
		}
		tabHost.setOnTabChangedListener(this);
		// Started here and stopped in onDestroy, which ties the location service to this
		// activity's lifetime.
		Intent serviceIntent = new Intent();
		serviceIntent.setClass(this, LocationSvc.class);
		startService(serviceIntent);
		Display display = getWindow().getWindowManager().getDefaultDisplay();
		// Public static so other classes can read the screen size without a Display; overwritten
		// on each onCreate.
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		Log.i("demo", "app:" + getApplicationContext());
	}

	@Override
	protected void onDestroy() {
		Intent serviceIntent = new Intent();
		serviceIntent.setClass(this, LocationSvc.class);
		stopService(serviceIntent);
		if(idleTimer!=null)
			idleTimer.cancel();
		super.onDestroy();
	}

	@Override
	public void onTabChanged(String tabId) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Example: a press at time t with lastBackPressTime 0 shows the hint and stores t; a
			// second press before t+2000 finishes and ends the process through System.exit, while
			// a later press shows the hint again.
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				Toast.makeText(this, "再次点击返回键，将退出程序", Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
				ret = true;
			} else {
				finish();
				System.exit(0);
			}
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Together with onResume, this keeps the idle countdown stopped while the activity is not
		// in the foreground.
		if (idleTimer != null)
			idleTimer.cancel();
	}

	@Override
	protected void onResume() {
		super.onResume();
		restartIdleTimer();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Read back in onCreate through getString("tab").
		outState.putString("tab", tabHost.getCurrentTabTag());
	}
}
