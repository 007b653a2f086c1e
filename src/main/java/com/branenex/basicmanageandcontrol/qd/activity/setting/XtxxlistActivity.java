/*
 * Lists system messages. initViews creates one ArrayList shared by the adapter and the response
 * handler, then posts the stored login code to showXttx.do. XtxxListResponseHandler fills the list
 * with the reply. Tapping a row opens XtxxDetail. When that screen's read request succeeds, it
 * sets the static isregetlist flag, so onResume clears the list and fetches it once more.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.XtxxBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.HelpView;

import java.util.ArrayList;

public class XtxxlistActivity extends BaseActivity {
	/**
	 * This flag is static so the detail screen's response handler can set it; onResume resets it
	 * before the reload.
	 */
	static boolean isregetlist = false;
	private ImageButton head_back;
	private TextView head_title;
	private ListView listView;
	
	XtxxAdapter adapter;
	/**
	 * Created in initViews and shared by reference with the adapter and XtxxListResponseHandler.
	 */
	ArrayList<XtxxBean> list = null;
	
	private void getdatas() {
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		params.put("userId", MyApp.getPreference("logincode"));
		MyApp.httpClient.post(AppConfig.URL + "mobile/xx/showXttx.do?",
				params, new XtxxListResponseHandler(this));
	}

	@Override
	public void initLayout() {
		setContentView(new HelpView(context, R.layout.activity_xtxx,
				"XtxxActivity", "小助手"));
	}

	@Override
	public void initViews() {
		head_back = (ImageButton) findViewById(R.id.head_back);
		head_back.setVisibility(View.VISIBLE);
		head_title = (TextView) findViewById(R.id.head_title);
		head_title.setText("系统消息列表");
		list = new ArrayList<XtxxBean>();
		listView = (ListView) findViewById(R.id.mylist);
		adapter = new XtxxAdapter(this, list, "123");
		listView.setAdapter(adapter);

		getdatas();
	}

	@Override
	public void initListeners() {
		head_back.setOnClickListener(new XtxxListFinishListener(this));
		listView.setOnItemClickListener(new XtxxItemClickListener(this));
	}

	@Override
	protected void onResume() {
		// The list is cleared before the request, because the handler appends; without the clear,
		// rows would be doubled.
		if (isregetlist) {
			list.clear();
			adapter.notifyDataSetChanged();
			isregetlist = false;
			getdatas();
		}
		super.onResume();
	}

}
