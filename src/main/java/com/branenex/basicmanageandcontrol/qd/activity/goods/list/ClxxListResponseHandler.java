/*
 * Processes the reply for one requested page of the clxx list and fills the owning
 * ClxxListActivity. The page it was created for is kept, so paging state can be judged against it.
 * A zero status leads to deserializing the list into ClbhBean objects, refreshing the adapter and
 * ending the matching spinner. Errors, blank replies and unparsable JSON instead reach
 * stopLoading, which undoes the page advance.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.SyncHttpClient;
import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ClxxListResponseHandler extends AsyncHttpResponseHandler {
	final ClxxListActivity activity;
	/**
	 * The page number this handler's request was sent for.
	 */
	private final int requestPage;

	ClxxListResponseHandler(ClxxListActivity activity, int requestPage) {
		this.activity = activity;
		this.requestPage = requestPage;
	}

	@Override
	public void onFailure(int statusCode,
			Header[] headers,
			byte[] responseBody, Throwable error) {
		MyApp.onRequestFailed();
		stopLoading();
	}

	@Override
	public void onSuccess(int statusCode,
			Header[] headers,
			byte[] responseBody) {
		MyApp.hideProgress();
		String response = new String(responseBody);
		if (response.equals("")){
			ToastUtil.showToast("连接服务器失败");
			stopLoading();
			return;
		}else if (response.indexOf("会话失效") >= 0) {
			// On an expired session, clears the saved password and auto-login, replaces the shared
			// clients, and returns to login.
			MyApp.savePreference("password", "");
			MyApp.savePreference("savepass", "no");
			MyApp.savePreference("autologin", "no");
			MyApp.httpClient = new AsyncHttpClient();
			MyApp.syncHttpClient = new SyncHttpClient();
			Intent intent = new Intent();
			intent.setClass(activity, LoginActivity.class);
			activity.startActivity(intent);
			activity.finish();
		}
		try {
			JSONObject json = new JSONObject(response);
			if (json.getInt("status") == 0) {
				JSONArray jsonArray = json
						.getJSONArray("list");
				// Refresh and search set loadState to 1, so their replies start the list over.
				// Load-more uses 0 and keeps the earlier rows.
				if ((activity.loadState != 0)
						&& (activity.dataList.size() > 0))
					activity.dataList.clear();
				// Paging stops on a short page, such as 4 rows with pageSize 10, or when the
				// server reports that this was its last page.
				if ((jsonArray.length() < activity.pageSize)|| 
						(json.getJSONObject("pageInfo").getInt("allPageNum") == this.requestPage)){
					activity.hasMore = false;
				}
				// The token carries List<ClbhBean>, so each array element becomes a bean. The raw
				// ArrayList cast lets addAll accept the result.
				ArrayList list = (ArrayList) new Gson().fromJson(jsonArray
						.toString(), new ClbhBeanListToken(this).getType());
				activity.dataList.addAll(list);
				if (activity.dataList.size() == 0)
					ToastUtil.showToast(activity.getString(R.string.no_data));
				// Both branches refresh the adapter. The only difference is which spinner is
				// stopped, matching the gesture that started the load.
				if (activity.loadState == 0) {
					activity.adapter.notifyDataSetChanged();
					activity.listView.stopLoadMore();
				} else {
					activity.adapter.notifyDataSetChanged();
					activity.listView.stopRefresh();
				}
			} else {
				ToastUtil.showToast(json.getString("msg"));
				stopLoading();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtil.showToast("json解析异常");
			stopLoading();
			return;
		}
		
	}

	// Ends the running load. A load-more page that did not arrive is asked for again next time.
	private void stopLoading() {
		if (activity.loadState == 0) {
			// The check keeps a newer pageNum untouched, for example one a refresh reset to 1. A
			// failed page 4 drops pageNum to 3 so the page is retried.
			if (activity.pageNum == requestPage) {
				activity.pageNum--;
			}
			activity.listView.stopLoadMore();
		} else {
			activity.listView.stopRefresh();
		}
	}
}
