/*
 * Handles the server's reply for one page of the enterprise list shown by ChangSuoListActivity. It
 * parses the JSON, fills the activity's items, updates hasMore, and ends the list view's load-more
 * or refresh. When loadType is 0 the new rows are added after the existing ones; any other
 * loadType clears the list first. requestedPage is fixed when the handler is built, so stopLoading
 * only rolls back pageNum if the activity is still on that page.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.SyncHttpClient;
import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.qd.bean.QiyeBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class EnterpriseListResponseHandler extends AsyncHttpResponseHandler {
	final ChangSuoListActivity listActivity;
	/**
	 * The page this request asked for, compared with the server's allPageNum and with the
	 * activity's pageNum.
	 */
	private final int requestedPage;

	EnterpriseListResponseHandler(ChangSuoListActivity listActivity, int requestedPage) {
		this.listActivity = listActivity;
		this.requestedPage = requestedPage;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.hideLoading();
		String json = new String(responseBody);
		// An empty body is treated as a failed connection, not as an empty list.
		if (json.equals("")) {
			ToastUtil.show("连接服务器失败");
			stopLoading();
		} else {
			// A session-expired body clears the saved login, replaces both HTTP
			// clients, and opens the login screen. The parsing below still runs on the same body.
			if (json.indexOf("会话失效") >= 0) {
				ToastUtil.show("长时间未操作，请重新登陆！");
				MyApp.putSetting("password", "");
				MyApp.putSetting("savepass", "no");
				MyApp.putSetting("autologin", "no");
				MyApp.httpClient = new AsyncHttpClient();
				MyApp.syncHttpClient = new SyncHttpClient();
				Intent intent = new Intent();
				intent.setClass(listActivity, LoginActivity.class);
				listActivity.startActivity(intent);
				listActivity.finish();
			}
			try {
				JSONObject all = new JSONObject(json);
				int status = all.getInt("status");
				if (status == 0) {
					JSONArray list = all.getJSONArray("list");
					// A refresh replaces the rows, while a load-more keeps the earlier pages.
					if (listActivity.loadType != 0 && listActivity.items.size() > 0) {
						listActivity.items.clear();
					}
					// 判断时候可以继续下拉加载
					if (list.length() < listActivity.pageSize
							|| all.getJSONObject("pageInfo").getInt("allPageNum") == requestedPage) {
						// For example, with pageSize 10, a reply of 7 rows ends paging, and so
						// does a full 10 rows when allPageNum equals requestedPage. hasMore is
						// never set back to true here.
						listActivity.hasMore = false;
					}
					ArrayList<QiyeBean> beans = new Gson().fromJson(list.toString(), new EnterpriseListTypeToken(this).getType());
					listActivity.items.addAll(beans);
					// The count is taken after merging, so "no data" appears only when the whole
					// list is empty.
					if (listActivity.items.size() == 0) {
						ToastUtil.show(listActivity.getString(R.string.no_data));
					}

					if (listActivity.loadType == 0) {
						listActivity.adapter.notifyDataSetChanged();
						listActivity.listView.stopLoadMore();
					} else {
						listActivity.adapter.notifyDataSetChanged();
						listActivity.listView.stopRefresh();
					}
				} else {
					ToastUtil.show(all.getString("msg"));
					stopLoading();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.show("json解析异常");
				stopLoading();
			}

		}

	}

	/**
	 * A failure hides the loading indicator, shows a message and ends the list's refresh or
	 * load-more.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		MyApp.onRequestFailed();
		stopLoading();
	}

	// Ends the running load. A load-more page that did not arrive is asked for again next time.
	private void stopLoading() {
		if (listActivity.loadType == 0) {
			// For example, if pageNum is still 3 and this request was for page 3, it becomes 2.
			if (listActivity.pageNum == requestedPage) {
				listActivity.pageNum--;
			}
			listActivity.listView.stopLoadMore();
		} else {
			listActivity.listView.stopRefresh();
		}
	}

}
