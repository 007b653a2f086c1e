/*
 * Shows one system message passed in the intent extra xtxx, then tells the server it was read.
 * initLayout reads the XtxxBean and its id. initViews fills in the title, content and time, then
 * posts userId and xxbh to readXttx.do, and XtxxDetailResponseHandler handles the reply.
 * initLayout must therefore run before initViews, because the request needs id.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.XtxxBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;

public class XtxxDetail extends BaseActivity {
	private ImageButton head_back;
	private TextView head_title;
	private TextView xxtitle;
	private TextView xxneirong;
	private TextView xxtime;
	
	private XtxxBean bean;
	private String id;
	
	/**
	 * The reply arrives asynchronously; on status 0 it sets XtxxlistActivity.isregetlist.
	 */
	private void getisread() {
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		params.put("userId", MyApp.getPreference("logincode"));
		params.put("xxbh", id);
		MyApp.httpClient.post(AppConfig.URL + "mobile/xx/readXttx.do?",
				params, new XtxxDetailResponseHandler(this));
	}
	
	private void setneirong() {
		xxtitle.setText(bean.getXxbt());
		xxneirong.setText(bean.getXxnr());
		xxtime.setText(bean.getFssj());

		// The read mark is sent only after the texts are filled in, each time initViews runs.
		getisread();
	}

	@Override
	public void initLayout() {
		setContentView(R.layout.activity_xtxxdetail);
		Intent intent = getIntent();
		// 取出Bundle中的数据
		bean = (XtxxBean) intent.getSerializableExtra("xtxx");
		// A missing extra, or a null id, throws here.
		id = bean.getId().toString();
	}
	@Override
	public void initViews() {
		head_back = (ImageButton) findViewById(R.id.head_back);
		head_back.setVisibility(View.VISIBLE);
		head_title = (TextView) findViewById(R.id.head_title);
		head_title.setText("系统消息");
		xxtitle = (TextView) findViewById(R.id.xxtitle);
		xxneirong = (TextView) findViewById(R.id.xxneirong);
		xxtime = (TextView) findViewById(R.id.xxtime);
		setneirong();
	}

	@Override
	public void initListeners() {
		head_back.setOnClickListener(new XtxxDetailFinishListener(this));
	}
}
