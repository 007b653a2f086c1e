/*
 * Builds the rented-house query form. The header has a back button and a 申报 button, and the body
 * has rows whose ids name house nature, address, owner name, owner card id and registration time,
 * plus a query button. The layout is wrapped in a HelpView, and initViews only binds and labels
 * views. initListeners attaches CloseSearchClickListener, SearchToRegisterListener,
 * SearchToListListener and a code-list picker on the nature row.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.address.view.HelpView;

public class SearchRentalHouseActivity extends BaseActivity {

	private ImageButton backButton;
	private TextView titleView;
	private Button applyButton;
	private Button queryButton;
	
	private LinearLayout natureLayout;
	private LinearLayout addressLayout;
	private LinearLayout nameLayout;
	private LinearLayout cardIdLayout;
	private LinearLayout timeLayout;
	
	/**
	 * These four views are package-visible, unlike the others, so classes in this package can read
	 * them.
	 */
	TextView natureView;
	TextView addressView;
	TextView nameView;
	TextView cardIdView;
	private TextView timeView;

	private String[] natureLabels = { "商品房", "商住一体", "商品房", "商住一体", "商品房" };
	private String[] natureValues = { "3", "2", "3", "4", "5" };

	@Override
	public void initLayout() {
		this.setContentView(new HelpView(this.context,
				R.layout.activity_searchrentalhouse,
				"SearchRentalHouseActivity",
				"小助手"));
		return;
	}

	@Override
	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.head_back);

		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("出租房屋信息查询");
		
		// right_Btn is the shared header button; it is made visible and given the 申报 label here.
		applyButton = (Button) findViewById(R.id.right_Btn);
		applyButton.setVisibility(View.VISIBLE);
		applyButton.setText("申报");
		
		natureLayout = (LinearLayout) this.findViewById(R.id.nature_house_layout);
		addressLayout = (LinearLayout) this.findViewById(R.id.address_house_layout);
		nameLayout = (LinearLayout) this.findViewById(R.id.name_ower_layout);
		cardIdLayout = (LinearLayout) this.findViewById(R.id.cardid_ower_layout);
		timeLayout = (LinearLayout) this.findViewById(R.id.time_regist_layout);
		
		natureView = (TextView) this.findViewById(R.id.nature_house);
		addressView = (TextView) this.findViewById(R.id.address_house);
		nameView = (TextView) this.findViewById(R.id.name_ower);
		cardIdView = (TextView) this.findViewById(R.id.cardid_ower);
		timeView = (TextView) this.findViewById(R.id.time_regist);
		
		queryButton = (Button) findViewById(R.id.query);
	}

	@Override
	public void initListeners() {
		backButton.setOnClickListener(new CloseSearchClickListener(this));

		applyButton.setOnClickListener(new SearchToRegisterListener(this));
		// The picker is titled 房屋性质, draws on the SQJW_FWXZ code list, writes into nature_house
		// and is given fwxz as its last argument.
		findViewById(R.id.nature_house_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.nature_house, "房屋性质", new String[]{"SQJW_FWXZ"}, "fwxz"));

		queryButton.setOnClickListener(new SearchToListListener(this));
		return;
	}

}
