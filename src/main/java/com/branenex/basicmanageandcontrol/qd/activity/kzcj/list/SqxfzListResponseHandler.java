/*
 * Handles one page reply for the Sqxfz list and writes into SqxfzListActivity's dataList, canLoad,
 * currentPage, adapter and listView. When loadMode is 0 the page is a load-more and is appended;
 * any other value means a refresh, which clears dataList first. Rows are built by hand from each
 * JSON object's fields. Every error path goes through stopLoading, which may roll currentPage back
 * before stopIndicator ends the pull animation.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.content.Intent;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.qd.bean.SqxfzBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SqxfzListResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final SqxfzListActivity activity;
	/**
	 * The page this request asked for, checked against currentPage and the server's allPageNum.
	 */
	private final int requestedPage;

	SqxfzListResponseHandler(SqxfzListActivity activity, int requestedPage) {
		this.activity = activity;
		this.requestedPage = requestedPage;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.hideLoading();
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
				Intent loginIntent = new Intent();
				loginIntent.setClass(activity, LoginActivity.class);
				activity.startActivity(loginIntent);
				activity.finish();
			}
			try {
				JSONObject root_obj = new JSONObject(response);
				// A nonzero status is treated as a refusal from the server, and its msg string is
				// shown.
				if (root_obj.getInt("status") == 0) {
					JSONArray arr = root_obj.getJSONArray("list");
					// dataList is cleared only after status 0 arrives, so a refresh that fails
					// keeps the previous rows.
					if (activity.loadMode != 0) {
						if (activity.dataList.size() > 0)
							activity.dataList.clear();
					}
					// optString returns an empty string for a missing key, so an absent field
					// becomes empty instead of throwing; this also means fjlist is never null when
					// the adapter splits it.
					for (int index = 0; index < arr.length(); index++) {
						SqxfzBean item = new SqxfzBean();
						item.id = arr.optJSONObject(index).optString("id");
						item.dz = arr.optJSONObject(index).optString("dz");
						item.mc = arr.optJSONObject(index).optString("mc");
						item.rs = arr.optJSONObject(index).optString("rs");
						item.lxr = arr.optJSONObject(index).optString("lxr");
						item.lxrdh = arr.optJSONObject(index).optString("lxrdh");
						item.zbqc = arr.optJSONObject(index).optString("zbqc");
						item.sspcs = arr.optJSONObject(index)
								.optString("sspcs");
						item.sszrq = arr.optJSONObject(index)
								.optString("sszrq");
						item.fjlist = arr.optJSONObject(index).optString(
								"fjlist");

						activity.dataList.add(item);
					}
					// Paging stops when a page comes back short, for example 7 rows with
					// rowsPerPage 10, or when allPageNum equals requestedPage.
					if ((arr.length() < activity.rowsPerPage || root_obj
							.getJSONObject("pageInfo").getInt("allPageNum") == requestedPage)) {
						activity.canLoad = false;
					}

					Gson gson = new Gson();
					// The whole list is counted, so the no-data toast appears only when nothing at
					// all is shown.
					if (activity.dataList.size() == 0) {
						ToastUtil.show(activity.getString(R.string.no_data));
					}

					activity.adapter.notifyDataSetChanged();
					stopIndicator();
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
	 * onFailure hides the loading indicator, shows a connection
	 * failure message and stops the list's refresh or load-more indicator.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		MyApp.onRequestFailed();
		stopLoading();
	}

	// Ends the running load. A load-more page that did not arrive is asked for again next time.
	private void stopLoading() {
		// For example, a load-more raised currentPage from 2 to 3 and this request was page 3; on
		// failure it drops back to 2, so the next load-more asks for 3 again. If a newer request
		// has already moved currentPage on, it is left alone.
		if (activity.loadMode == 0 && activity.currentPage == requestedPage) {
			activity.currentPage--;
		}
		stopIndicator();
	}

	/**
	 * Stops the list animation that matches loadMode and leaves the paging state unchanged; the
	 * success path calls it directly.
	 */
	private void stopIndicator() {
		if (activity.loadMode == 0) {
			activity.listView.stopLoadMore();
		} else {
			activity.listView.stopRefresh();
		}
	}
}
