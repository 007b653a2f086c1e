/*
 * Processes one page of the growth-list reply for MyGrouthActivity, following the mode the
 * activity set before the request: a non-zero pageOffset replaces the items and zero appends to
 * them. It updates hasMore, fills items through Gson, refreshes the adapter and stops the matching
 * list-view indicator. Error paths go through stopLoading instead.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GrowthListResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler
{
	final MyGrouthActivity activity;
	/**
	 * The page number this request asked for, compared both with allPageNum and with currentPage.
	 */
	private final int requestedPage;
	
	GrowthListResponseHandler(MyGrouthActivity grouthActivity, int page) {
		this.activity = grouthActivity;
		this.requestedPage = page;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissProgress();
		String responseString = new String(responseBody);
		if (responseString.equals("")) {
			ToastUtil.show("连接服务器失败");
			stopLoading();
			return;
		}
		// session expired: clear the saved login and go back to the login screen
		if (responseString.indexOf("会话失效") >= 0) {
			MyApp.saveSetting("password", "");
			MyApp.saveSetting("savepass", "no");
			MyApp.saveSetting("autologin", "no");
			MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
			MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
			Intent intent = new Intent();
			intent.setClass(this.activity, LoginActivity.class);
			this.activity.startActivity(intent);
			this.activity.finish();
		}
		try {
			JSONObject jsonObject = new JSONObject(responseString);
			if (jsonObject.getInt("status") == 0) {
				JSONArray list = jsonObject.getJSONArray("list");
				// Replace mode clears the old rows here, only after the reply has parsed with
				// status 0, so a failed refresh keeps the old list.
				if ((this.activity.pageOffset != 0) && (this.activity.items.size() > 0)) {
					this.activity.items.clear();
				}
				// For example, with pageSize 10 a reply of 7 rows marks the last page, and so does
				// allPageNum 3 when page 3 was asked for.
				if ((list.length() < this.activity.pageSize)
						|| (jsonObject.getJSONObject("pageInfo").getInt("allPageNum") == this.requestedPage)) {
					this.activity.hasMore = false;
				}
				ArrayList records = (ArrayList) new Gson().fromJson(list.toString(), new GrowthListTypeToken(this).getType());
				this.activity.items.addAll(records);
				// Append mode stops the load-more indicator; replace mode stops the refresh one.
				if (this.activity.pageOffset == 0) {
					this.activity.adapter.notifyDataSetChanged();
					this.activity.listView.stopLoadMore();
					return;
				}
				this.activity.adapter.notifyDataSetChanged();
				this.activity.listView.stopRefresh();
				return;
			}
			ToastUtil.show(jsonObject.getString("msg"));
			stopLoading();
			return;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ToastUtil.show("json解析异常");
		stopLoading();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		MyApp.onRequestFailed();
		stopLoading();
	}

	// Ends the running load. A load-more page that did not arrive is asked for again next time.
	private void stopLoading() {
		// The comparison with requestedPage means only the newest load-more rolls back. For
		// example, if page 4 fails while currentPage is 4, it becomes 3, but if currentPage has
		// already moved to 5, it stays.
		if (this.activity.pageOffset == 0) {
			if (this.activity.currentPage == this.requestedPage) {
				this.activity.currentPage--;
			}
			this.activity.listView.stopLoadMore();
		} else {
			this.activity.listView.stopRefresh();
		}
	}
}
