/*
 * Hosts one CaijiFragment on a screen with no title bar, using the shared activity_common layout,
 * which must provide the fragment_place container.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.fragment.CaijiFragment;

/**
 * @Description: 全部菜单
 */
public class AllMenusActivity extends FragmentActivity {

	private CaijiFragment caijiFragment = new CaijiFragment();
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_common);
		// Only a fresh start adds the fragment. After recreation the fragment manager restores the
		// earlier one, so adding it again would stack a duplicate.
		if (savedInstanceState == null) {
			android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.fragment_place, caijiFragment);
			transaction.commit();
		}
	}
}
