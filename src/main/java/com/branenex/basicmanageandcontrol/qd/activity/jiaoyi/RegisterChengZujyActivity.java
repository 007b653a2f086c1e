/*
 * Displays a vehicle-rental information screen with the common header: initLayout sets the content
 * layout, initViews finds the header views, shows the header and sets its title, and initListeners
 * wires up the back button.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;

public class RegisterChengZujyActivity extends BaseActivity {
	private TextView titleView;
	private ImageButton backButton;
	private RelativeLayout commonHeader;
	@Override
	public void initLayout() {
		setContentView(R.layout.jiaoyi_zulin_chengzu);
	}

	@Override
	public void initViews() {
		// These lookups need initLayout's setContentView to have run first, or findViewById
		// returns null.
		titleView = (TextView) this.findViewById(R.id.head_title);
		commonHeader = (RelativeLayout) this.findViewById(R.id.head_common);
		commonHeader.setVisibility(View.VISIBLE);
		titleView.setText("汽车租赁信息");
		backButton = (ImageButton) this.findViewById(R.id.head_back);
	}
	
	@Override
	public void initListeners() {
		// Relies on initViews having run first; otherwise backButton is still null and this call
		// throws.
		backButton.setOnClickListener(new FinishChengZujyListener(this));
	}

}
