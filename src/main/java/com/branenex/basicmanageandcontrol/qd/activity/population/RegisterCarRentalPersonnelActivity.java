/*
 * Sets up the car rental personnel registration screen. It loads the layout and reads the flag
 * extra. It titles the header as a detail view for "xq" and as registration otherwise, and wires
 * the back button.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.os.Handler;
import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;

/**
 * 汽车租赁人员信息登记页面
 * 
 *
 */
public class RegisterCarRentalPersonnelActivity extends BaseActivity {

	private ImageButton backButton;
	/**
	 * 标题
	 */
	private TextView titleView;
	public Handler handler = new RegisterCarRentalPersonnelHandler(this);
	public static int pendingCount = 0;
	/**
	 * 操作标志<br>
	 * xq：详情页<br>
	 * 值由上级页面传来
	 */
	private String actionFlag;

	@Override
	public void initLayout() {
		setContentView(R.layout.activity_registercarrentalpersonnel);
		this.actionFlag = this.getIntent().getStringExtra("flag");
	}

	@Override
	public void initViews() {
		this.backButton = (ImageButton) this.findViewById(R.id.head_back);
		this.titleView = (TextView) this.findViewById(R.id.head_title);
		// The flag extra must be present, since equals is called on it directly.
		if (this.actionFlag.equals("xq")) {
			this.titleView.setText("汽车租赁人员信息");
		} else {
			this.titleView.setText("汽车租赁人员信息登记");
		}
	}

	@Override
	public void initListeners() {
		this.backButton.setOnClickListener(new BackClickListener(this));
	}

}
