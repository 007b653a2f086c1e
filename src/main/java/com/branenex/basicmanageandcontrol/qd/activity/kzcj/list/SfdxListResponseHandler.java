/*
 * Handles the server reply for one page of the Sfdx list and updates SfdxListActivit's items,
 * hasMore, pageNo, adapter and listView. A refreshState of 0 marks a load-more page, which is
 * appended; any other value marks a refresh, which replaces the rows. Status-0 replies become
 * SfdxBean objects through Gson. An empty body, a nonzero status, bad JSON or an HTTP failure all
 * end in stopLoading.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.content.Intent;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.qd.bean.SfdxBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SfdxListResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final SfdxListActivit activity;
	/**
	 * The page number sent with this request, checked against pageNo and the server's allPageNum.
	 */
	private final int requestedPage;

	SfdxListResponseHandler(SfdxListActivit activity, int requestedPage) {
		this.activity = activity;
		this.requestedPage = requestedPage;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.hideLoading();
		// Uses the platform default charset to turn the bytes into text.
		String response = new String(responseBody);
		if (response.equals("")) {
			ToastUtil.show("连接服务器失败");
			stopLoading();
		} else {
			// session expired: clear saved login and go back to the login screen
			if (response.indexOf("会话失效") >= 0) {
				MyApp.savePreference("password", "");
				MyApp.savePreference("savepass", "no");
				MyApp.savePreference("autologin", "no");
				MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
				MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
				Intent intent = new Intent();
				intent.setClass(activity, LoginActivity.class);
				activity.startActivity(intent);
				activity.finish();
			}
			try {
				JSONObject root_obj = new JSONObject(response);
				// A nonzero status counts as a refusal and its msg string is shown.
				if (root_obj.getInt("status") == 0) {
					JSONArray arr = root_obj.getJSONArray("list");
					// Old rows are dropped only once a status-0 reply arrives, so a failed refresh
					// keeps them.
					if (activity.refreshState != 0) {
						if (activity.items.size() > 0)
							activity.items.clear();
					}
					// Paging stops when a page comes back short, for example 7 rows with pageSize
					// 10, or when allPageNum equals requestedPage.
					if (arr.length() < activity.pageSize
							|| root_obj.getJSONObject("pageInfo").getInt(
									"allPageNum") == requestedPage) {
						activity.hasMore = false;
					}

					Gson gson = new Gson();
					// SfdxListTypeToken gives Gson the List<SfdxBean> type that erasure would
					// otherwise lose.
					ArrayList<SfdxBean> items = gson.fromJson(arr.toString(),
							new SfdxListTypeToken(this).getType());

					activity.items.addAll(items);
					// The whole list is tested, so the toast appears only when the screen ends up
					// empty.
					if (activity.items.size() == 0) {
						ToastUtil.show(activity.getString(R.string.no_data));
					}

					// The adapter is notified in both modes; refreshState picks which indicator
					// stops.
					if (activity.refreshState == 0) {
						activity.adapter.notifyDataSetChanged();
						activity.listView.stopLoadMore();
					} else {
						activity.adapter.notifyDataSetChanged();
						activity.listView.stopRefresh();
					}
				} else {
					ToastUtil.show(root_obj.getString("msg"));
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
	 * onFailure hides the loading indicator, shows a message and
	 * stops the list's refresh or load-more indicator.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		MyApp.onRequestFailed();
		stopLoading();
	}

	// Ends the running load. A load-more page that did not arrive is asked for again next time.
	private void stopLoading() {
		// For example, pageNo went from 4 to 5 for this load-more; a failure resets it to 4, so
		// the next load-more fetches page 5 again.
		if (activity.refreshState == 0) {
			if (activity.pageNo == requestedPage) {
				activity.pageNo--;
			}
			activity.listView.stopLoadMore();
		} else {
			activity.listView.stopRefresh();
		}
	}
}
