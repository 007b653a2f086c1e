/*
 * Feedback query screen whose listeners live in this package and share state with it through
 * package-private fields. initViews must run before initListeners, because the listeners are
 * attached to the views that initViews looks up. The radio groups set orderType and ideafrom, the
 * picker fills the opinion type view, and QueryClickListener reads the views and writes queryJson.
 */
package com.branenex.basicmanageandcontrol.qd.activity.feedback;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.address.view.HelpView;

import org.json.JSONObject;

public class QueryIdeaActivity extends BaseActivity{

	private ImageButton backButton;
	private TextView titleView;
	private EditText ideaTitleEdit;
	private RadioGroup orderGroup;
	private RadioGroup ideaFromGroup;
	private Button queryButton;

	/**
	 * Set by IdeaOrderListener to 0 when R.id.o0 is checked and to 1 otherwise; it starts at 0
	 * before any change.
	 */
	int orderType=0;
	/**
	 * Set by IdeaFromListener to 0 when R.id.f0 is checked and to 1 otherwise; it starts at 0.
	 */
	int ideafrom=0;
	/**
	 * Null until the first query click, then replaced by QueryClickListener on every click.
	 */
	JSONObject queryJson;

	@Override
	public void initLayout() {
		setContentView(new HelpView(context, R.layout.activity_query_idea,"QueryIdeaActivity","小助手"));
	}

	@Override
	public void initViews() {

		backButton = (ImageButton)findViewById(R.id.head_back);
		titleView = (TextView)findViewById(R.id.head_title);
		titleView.setText("意见查询");
		ideaTitleEdit = (EditText)findViewById(R.id.ideaTitle);
		orderGroup = (RadioGroup)findViewById(R.id.order);
		ideaFromGroup = (RadioGroup)findViewById(R.id.ideafrom);
		queryButton = (Button)findViewById(R.id.query);

	}

	@Override
	public void initListeners() {

		backButton.setOnClickListener(new HeadBackListener(this));
		// The picker is given R.id.opinion_type as its target view, and QueryClickListener later
		// reads that view's text and tag.
		findViewById(R.id.opinion_type_layout).setOnClickListener(new PoliceRegionPickerListener(this, R.id.opinion_type, "意见类型", new String[] { "SQJW_YJFK_LX" }, "lx"));

		ideaFromGroup.setOnCheckedChangeListener(new IdeaFromListener(this));
		orderGroup.setOnCheckedChangeListener(new IdeaOrderListener(this));
		queryButton.setOnClickListener(new QueryClickListener(this));


	}


}
