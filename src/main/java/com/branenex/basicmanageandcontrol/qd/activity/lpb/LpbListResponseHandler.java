/*
 * Handles the reply to a paged request for LpbBean records by writing results into
 * LpbListActivity's fields and stopping its list view's indicator. The activity's startRow selects
 * the mode: non-zero is a refresh that replaces addressItems, zero is a load-more that appends. A
 * body containing "会话失效" clears the saved login preferences, replaces both shared HTTP clients and
 * opens LoginActivity. An empty body, a non-zero status, a JSON error and a network failure all
 * end in stopLoading, while a successful parse ends in stopIndicator.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import android.content.Intent;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.qd.bean.LpbBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LpbListResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final LpbListActivity activity;
	private final int pageNum;

	LpbListResponseHandler(LpbListActivity activity, int pageNum) {
		this.activity = activity;
		// Number of the page this request asked for, compared with the server's allPageNum.
		this.pageNum = pageNum;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.hideProgress();
		// The bytes are decoded with the platform default charset.
		String response = new String(responseBody);
		if (response.equals("")) {
			ToastUtil.show("连接服务器失败");
			stopLoading();
		} else { // 连接成功
			if (response.indexOf("会话失效") >= 0) {
				MyApp.savePreference("password", "");// 清除密码
				MyApp.savePreference("savepass", "no");// 不记住密码
				MyApp.savePreference("autologin", "no");// 清除自动登陆
				MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
				MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();

				Intent nextIntent = new Intent();
				nextIntent.setClass(activity, LoginActivity.class);
				activity.startActivity(nextIntent);
				activity.finish();
			}
			try {
				JSONObject jsonObj = new JSONObject(response);
				int status = jsonObj.getInt("status");

				if (status == 0) {// status=0成功
					// Expected shape: status 0, a "list" array whose first element holds
					// "resultlist", and "pageInfo.allPageNum"; only that first element is read.
					JSONArray array = jsonObj.getJSONArray("list");
					JSONArray resultlist = null;
					if (array != null && array.length() > 0) {
						resultlist = array.getJSONObject(0).getJSONArray(
								"resultlist");
					}
					// A refresh drops the current items so the new page replaces them instead of
					// being appended.
					if (activity.startRow != 0 && activity.addressItems.size() > 0) {
						activity.addressItems.clear();
					}
					if (resultlist != null) {
						// Example with rowsPerPage 20: 13 rows ends paging at once; 20 rows ends
						// it only if allPageNum equals pageNum. pageInfo is read only when the
						// page is full, so a missing pageInfo then raises JSONException.
						if (resultlist.length() < activity.rowsPerPage
								|| jsonObj.getJSONObject("pageInfo").getInt(
										"allPageNum") == pageNum) {
							activity.hasMore = false;
						}

						Gson gson = new Gson();
						// The TypeToken subclass gives Gson the generic List<LpbBean> type, so
						// each element becomes an LpbBean.
						ArrayList<LpbBean> beans = gson.fromJson(resultlist.toString(),
								new LpbListTypeToken(
										LpbListResponseHandler.this).getType());
						activity.addressItems.addAll(beans);
						// The no-data message appears only when the list is still empty after
						// adding this page.
						if (activity.addressItems.size() == 0) {
							ToastUtil.show(activity.getString(R.string.no_data));
						}
					}

					// startRow 0 ends the load-more indicator; any other value ends the
					// pull-to-refresh indicator.
					activity.listAdapter.notifyDataSetChanged();
					// A successful load calls stopIndicator, not stopLoading, so curPage keeps its
					// value.
					stopIndicator();

				} else {
					// A non-zero status shows the server's "msg" text; a missing "msg" raises
					// JSONException and ends in the catch below.
					ToastUtil.show(jsonObj.getString("msg"));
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
	 * Hides the progress, shows a message and ends the pull indicator; a failed load-more takes
	 * its page number back.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		MyApp.onRequestFailed();
		stopLoading();
	}

	// Ends the running load. A load-more page that did not arrive is asked for again next time.
	private void stopLoading() {
		if (activity.startRow == 0) {
			activity.curPage--;
		}
		stopIndicator();
	}

	private void stopIndicator() {
		if (activity.startRow != 0) {
			activity.listView.stopRefresh();
		} else {
			activity.listView.stopLoadMore();
		}
	}
}
