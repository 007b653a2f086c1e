/*
 * Loads the logged-in user's subordinate grid members into a grid. initViews sends the first
 * request, and onResume reloads from scratch only when the static needRefresh flag has been set to
 * a nonzero value. One RequestParams object is kept and reused for every load, with userId added
 * each time.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.WgyBean;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class WgyManageActivity extends BaseActivity {
	private ImageButton headBack;
	private TextView headTitle;
	private Button rightButton;
	private RequestParams params;
	WgyAdapter wgyAdapter;
	List<WgyBean> wgyList = new ArrayList<WgyBean>();
	private Context context;
	private GridView wgyGrid;
	/**
	 * Public and static, so it can be set while this screen is in the background. Any nonzero
	 * value causes one reload.
	 */
	public static int needRefresh = 0;

	/*
	 * 通过参数，将下属网格员的列表数据加载到本地
	 * 
	 * @param params 类型为RequestParams，作为请求的参数集
	 */
	private void loadWgyList(RequestParams params) {
		MyApp.showProgressDialog(WgyManageActivity.this);
		params.put("userId", MyApp.getPreference("logincode"));
		String url = AppConfig.URL
				+ "mobile/wgyinfo/queryMjwgyInfo.do?";
		MyApp.httpClient.post(url, params,
				new WgyListLoadHandler(WgyManageActivity.this));
	}

	@Override
	public void initLayout() {
		context = this;
		// Cleared on creation, so a value left by an earlier instance does not trigger a second
		// load on top of the one in initViews.
		needRefresh = 0;
		setContentView(R.layout.activity_gly_manage);
	}

	@Override
	public void initViews() {
		headBack = (ImageButton) findViewById(R.id.head_back);
		headTitle = (TextView) this.findViewById(R.id.head_title);
		headTitle.setText("下属网格员");
		rightButton = (Button) findViewById(R.id.right_Btn);
		rightButton.setVisibility(View.GONE);
		rightButton.setText("添加");
		params = new RequestParams();
		wgyGrid = (GridView) findViewById(R.id.gv_glymanage);
		wgyAdapter = new WgyAdapter(wgyList, this, wgyGrid);
		wgyGrid.setAdapter(wgyAdapter);
		loadWgyList(params);
	}

	@Override
	public void initListeners() {
		headBack.setOnClickListener(new WgyManageCloseListener(this));
		wgyGrid.setOnItemClickListener(new WgyItemClickListener2(this));
	}

	@Override
	protected void onResume() {

		if (needRefresh != 0) {
			// The old items are cleared and shown as empty before the new request is sent. The
			// flag is then reset so the next resume does not reload again.
			wgyList.clear();
			wgyAdapter.notifyDataSetChanged();
			needRefresh = 0;
			loadWgyList(params);
		}
		super.onResume();
	}
}
