/*
 * Shows a pull-to-refresh, load-more list of address records, fetched page by page for the pcscode
 * and flag passed in the launch extras. initViews sets up the list and asks for page 1 with the
 * current search text. loadPageIfOnline then decides from network state and hasMore whether
 * fetchPage posts a request, and otherwise only stops the list's refresh and load-more indicators.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.qd.bean.DzsbBean;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.libs.view.NetworkUtil;
import com.branenex.libs.view.SwipeMenuListView;

import java.util.ArrayList;

public class AddressFinderFbzdzSb extends BaseActivity {
  EditText addressEdit;

  SwipeMenuListView addressListView;

  DzsbAdapter dzsbAdapter;

  ArrayList<DzsbBean> dzsbList;

  int pageNum = 1;

  int pageOffset = 0;

  int rowsPerPage = 20;

  boolean hasMore = true;

  String flag;

  private String pcsCode;

  /**
   * Flags 4 and 5 add a dzxxcd parameter of the same value, and any other flag sends none. The
   * handler is given this request's page number and search text.
   */
  protected void fetchPage(int pageNum, int rowsPerPage, String searchName) {
    com.loopj.android.http.RequestParams requestParams = new com.loopj.android.http.RequestParams();
    requestParams.put("curPageNum", pageNum);
    requestParams.put("rowOfPage", rowsPerPage);
    if (flag != null && flag.equals("4")) {
      requestParams.put("dzxxcd", "4");
    } else if (flag != null && flag.equals("5")) {
      requestParams.put("dzxxcd", "5");
    }
    requestParams.put("dzmc", searchName);
    requestParams.put("pcscode", pcsCode);
    MyApp.httpClient.post(AppConfig.URL + "mobile/dz/getSjdzList.do?", requestParams, new DzsbListHandler(this, pageNum,
        searchName));
  }

  public void loadPageIfOnline(int pageNum, int rowsPerPage, String searchName) {
    if (!NetworkUtil.isNetworkAvailable(getBaseContext())) {
      Toast.makeText(this, "网络异常，请检查网络！", Toast.LENGTH_SHORT).show();
      dzsbAdapter.notifyDataSetChanged();
      // With no network, the page is rolled back only when pageOffset is 0 and the field already
      // names the requested page; e.g. pageNum 3 and a request for page 3 leaves pageNum at 2.
      if (pageOffset == 0 && this.pageNum == pageNum) {
        this.pageNum--;
      }
      addressListView.stopRefresh();
      addressListView.stopLoadMore();
    } else {
      // When hasMore is false nothing is requested, and only the indicators are stopped.
      if (!this.hasMore) {
        dzsbAdapter.notifyDataSetChanged();
        addressListView.stopRefresh();
        addressListView.stopLoadMore();
        return;
      } else {
        this.fetchPage(pageNum, rowsPerPage, searchName);
      }
    }
  }

  @Override
  public void initLayout() {
    setContentView(R.layout.activity_addressfinderfbzdzsb);
    Bundle extras = getIntent().getExtras();
    flag = extras.getString("flag");
    // Either extra may be absent, giving null; a null flag only omits dzxxcd, but an Intent with
    // no extras at all throws.
    pcsCode = extras.getString("pcscode");
  }

  @Override
  public void initViews() {
    this.addressEdit = (EditText) findViewById(R.id.dzxx);
    this.addressListView = (SwipeMenuListView) this.findViewById(R.id.mylist);
    this.addressListView.setPullRefreshEnable(true);
    this.addressListView.setPullLoadEnable(true);
    this.addressListView.getHeaderView().setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
    this.addressListView.getHeaderView().setHeaderArrowDrawable(this.getResources().getDrawable(R.drawable.arrow));
    this.addressListView.getBackground().setAlpha(80);
    this.addressListView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));
    dzsbList = new ArrayList<DzsbBean>();
    dzsbAdapter = new DzsbAdapter(this, dzsbList, "xzqh");
    this.addressListView.setAdapter(dzsbAdapter);
    addressListView.setAbOnListViewListener(new PagingListener(this));
    // The first load asks for page 1 with whatever text the box holds at this point.
    this.loadPageIfOnline(1, rowsPerPage, String.valueOf(addressEdit.getText()));
  }

  @Override
  public void initListeners() {
    this.addressEdit.addTextChangedListener(new AddressTextWatcher(this));
    this.addressListView.getBackground().setAlpha(80);
    addressListView.setOnItemClickListener(new DzsbItemClickListener(this));
  }
}
