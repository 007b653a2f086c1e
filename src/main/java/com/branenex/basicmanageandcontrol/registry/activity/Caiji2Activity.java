/*
 * Unit statistics list that works like the personal one but also sends the saved unit code and
 * reads a unit type from the launching intent. The type code is converted to a small index string
 * before the qyyztj.do request is posted, and Caiji2ResponseHandler takes the reply.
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

import java.util.ArrayList;

/**
 * 采集信息统计
 */
public class Caiji2Activity extends BaseActivity
{
  private ImageButton backButton;
  String unitType = "";
  private TextView titleText;
  private ListView listView;
  ArrayList<CaijiBean> caijiList = null;
  CaijiListAdapter adapter;
  private Integer defaultIndex = Integer.valueOf(0);

  private void loadUnitStatistics() {
    com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
    params.put("userId", MyApp.getSavedValue("logincode"));
    // zagldwbm carries the unit code saved under "ssdw", alongside the user id saved under
    // "logincode".
    params.put("zagldwbm", MyApp.getSavedValue("ssdw"));
    MyApp.httpClient.post(AppConfig.URL + "mobile/tj/" + "qyyztj.do", params, new Caiji2ResponseHandler(this));
  }

  public void initLayout() {
    setContentView(R.layout.caiji1);
    // The unit type is read here because initLayout runs before initViews, which needs it. The
    // intent must carry "dwlx", since a null value would fail on the first equals call.
    this.unitType = getIntent().getStringExtra("dwlx");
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
    // map the unit type code to its statistics index
    if (this.unitType.equals("212"))
      this.unitType = "0";
    else if (this.unitType.equals("213"))
      this.unitType = "1";
    else if (this.unitType.equals("214"))
      this.unitType = "2";
    else if (this.unitType.equals("215"))
      this.unitType = "3";
    else if (this.unitType.equals("217"))
      this.unitType = "4";
    else if (this.unitType.equals("218"))
      this.unitType = "5";
    else if (this.unitType.equals("219"))
      this.unitType = "6";
    else if (this.unitType.equals("220"))
      this.unitType = "7";
    else if (this.unitType.equals("221"))
      this.unitType = "8";
    else if (this.unitType.equals("A02"))
      this.unitType = "9";
    else if (this.unitType.equals("231"))
      this.unitType = "10";
    else if ((this.unitType.equals("233")) || (this.unitType.equals("234")))
      this.unitType = "11";
    else if (this.unitType.equals("294"))
      this.unitType = "13";
    else if (this.unitType.equals("A04"))
      this.unitType = "14";
    else if (this.unitType.equals("A01"))
      this.unitType = "15";
    else
      this.unitType = "12";
    // By this point unitType holds an index, not the original code. "233" and "234" both become
    // "11", and any unlisted code, such as "216", falls through to "12", so the original code is
    // lost before the request starts.
    loadUnitStatistics();
  }

  public void initListeners() {
    this.backButton.setOnClickListener(new Caiji2FinishClickListener(this));
    this.listView.setOnItemClickListener(new Caiji2ItemClickListener(this));
  }
}
