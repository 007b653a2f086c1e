/*
 * Rental vehicle search entry screen. It sets a fixed layout and title and shows the header's
 * right button as a register action. The back, query and register buttons are each wired to their
 * own listener.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;

/**
 * 搜索主页
 * 
 */
public class SearchRentalVehicleActivity extends BaseActivity{
	private ImageButton backButton;
	private TextView titleText;
	private Button queryButton;
	private Button rightButton;
	
	@Override
	public void initLayout(){
		setContentView(R.layout.activity_searchrentalvehicle);
	}
	
	@Override
	public void initViews(){
		backButton = (ImageButton)findViewById(R.id.head_back);
		titleText = (TextView)findViewById(R.id.head_title);
		// The title is fixed, unlike the goods search screen, which picks its title from an intent
		// extra.
		titleText.setText("租赁汽车信息查询");
		queryButton = (Button)findViewById(R.id.query);
		rightButton = (Button)findViewById(R.id.right_Btn);
		rightButton.setText("登记");
		rightButton.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void initListeners(){
		// These fields are set in initViews, so initViews has to run first or these calls throw.
		backButton.setOnClickListener(new SearchRentalVehicleCloseClickListener(this));		
		queryButton.setOnClickListener(new RentalVehicleListClickListener(this));
		rightButton.setOnClickListener(new RegisterRentalVehicleClickListener(this));
	}
}
