/*
 * Personal statistics list. It shows an empty list at creation and posts the logged-in user's id
 * to the grtj.do statistics endpoint, with ListLoadResponseHandler receiving the reply. The layout
 * is wrapped in a HelpView carrying the screen's name and a helper label.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.CaijiBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.HelpView;

import java.util.ArrayList;

/**
 * 信息统计
 */
public class Caiji1Activity extends BaseActivity
{
  private ImageButton backButton;
  private TextView titleText;
  private ListView listView;

  ArrayList<CaijiBean> caijiList = null;
  CaijiListAdapter adapter;

  private void loadStatistics()
  {
    com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
    params.put("userId", MyApp.getSavedValue("logincode"));
    // Posts to AppConfig.URL + "mobile/tj/grtj.do". The reply is handled asynchronously by the
    // handler, which is given this activity.
    MyApp.httpClient.post(AppConfig.URL + "mobile/tj/" + "grtj.do", params, new ListLoadResponseHandler(this));
  }

  public void initLayout() {
    HelpView view = new HelpView(this.context, R.layout.caiji1, "Caiji1Activity", "小助手");
    setContentView(view);
  }

  public void initViews() {
    this.backButton = ((ImageButton)findViewById(R.id.head_back));
    this.backButton.setVisibility(View.VISIBLE);
    this.titleText = ((TextView)findViewById(R.id.head_title));
    this.titleText.setText("统计");
    this.caijiList = new ArrayList<CaijiBean>();
    this.listView = ((ListView)findViewById(R.id.mylist));
    this.adapter = new CaijiListAdapter(this, this.caijiList, "123");
    this.listView.setAdapter(this.adapter);
    // The request starts inside initViews, after the adapter is bound to caijiList, so the list
    // exists when a reply arrives. It runs before initListeners and initPaths in BaseActivity's
    // onCreate.
    loadStatistics();
  }

  public void initListeners()
  {
    this.backButton.setOnClickListener(new Caiji1FinishClickListener(this));
    this.listView.setOnItemClickListener(new Caiji1ItemClickListener(this));
  }
}
