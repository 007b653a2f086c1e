/*
 * List screen for company records, using the shared pull-to-refresh and load-more list layout. The
 * list starts with a CompanyListAdapter that holds no data. Row taps go to
 * CompanyItemClickListener, and the back button goes to CompanyListCloseListener.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.libs.view.SwipeMenuListView;

public class CompanyListActivity extends BaseActivity {

	private ImageButton backButton;
	private TextView titleView;
	private SwipeMenuListView listView;
	CompanyListAdapter companyAdapter;

	@Override
	public void initLayout() {
		setContentView(R.layout.commonlistview_refreshandloadmore);
	}

	@Override
	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("单位信息");
		listView = (SwipeMenuListView) findViewById(R.id.mylist);
		// Both pull directions are enabled. The header and footer get the circular progress
		// drawable, and the header also gets the arrow.
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		listView.getHeaderView().setHeaderArrowDrawable(getResources().getDrawable(R.drawable.arrow));
		listView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		// The adapter starts with null data.
		companyAdapter = new CompanyListAdapter(context, null);
		listView.setAdapter(companyAdapter);
	}

	@Override
	public void initListeners() {
		backButton.setOnClickListener(new CompanyListCloseListener(this));
		listView.setOnItemClickListener(new CompanyItemClickListener(this));
	}

}
