/*
 * List screen for car-rental personnel, using the shared pull-to-refresh and load-more list
 * layout. It creates the list with an empty ForeignerListAdapter2, so rows only appear once other
 * code supplies data. Row taps go to CarRentalItemClickListener, and the back button goes to
 * CarRentalCloseListener.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.libs.view.SwipeMenuListView;

public class CarRentalPersonnelListActivity extends BaseActivity {

	private ImageButton backButton;
	private TextView titleView;
	private SwipeMenuListView listView;
	ForeignerListAdapter2 carRentalAdapter;

	@Override
	public void initLayout() {
		setContentView(R.layout.commonlistview_refreshandloadmore);
	}

	@Override
	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("汽车租赁人员信息");
		listView = (SwipeMenuListView) findViewById(R.id.mylist);
		// Enables both pull-down refresh and pull-up loading. The header and footer then get the
		// circular progress drawable, and the header gets the arrow drawable.
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.getHeaderView().setHeaderProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		listView.getHeaderView().setHeaderArrowDrawable(getResources().getDrawable(R.drawable.arrow));
		listView.getFooterView().setFooterProgressBarDrawable(getResources().getDrawable(R.drawable.progress_circular));
		// The adapter starts with null data.
		carRentalAdapter = new ForeignerListAdapter2(context, null);
		listView.setAdapter(carRentalAdapter);
	}

	@Override
	public void initListeners() {
		backButton.setOnClickListener(new CarRentalCloseListener(this));
		listView.setOnItemClickListener(new CarRentalItemClickListener(this));
	}

}
