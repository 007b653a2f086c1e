/*
 * Turns one page of server results into rows of DaoJuXinXiListActivity's list, sharing dataList,
 * loadMode, hasMore, currentPage and listView with it. With status 0, the "list" array is parsed
 * by Gson and appended, after clearing old rows when refreshing; the end of paging is detected,
 * then the pull indicator stops. Empty bodies, non-zero status, bad JSON and network failures all
 * go through stopLoading, which also rewinds currentPage for a failed load-more.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DaoJuListPageHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	DaoJuListPageHandler(final DaoJuXinXiListActivity activity, final int pageNum) {
		this.activity = activity;
		this.pageNum = pageNum;
	}

	final DaoJuXinXiListActivity activity;
	/**
	 * The page number this request asked for, compared with the server's allPageNum to detect the
	 * last page.
	 */
	private final int pageNum;

	// Request succeeded
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissProgress();
		final String content = new String(responseBody);
		if (content.equals("")) {
			ToastUtil.show("连接服务器失败");
			stopLoading();
		} else {
			try {
				JSONObject jo = new JSONObject(content);
				if (0 == jo.getInt("status")) {
					JSONArray ja = jo.getJSONArray("list");
					// Only a refresh (loadMode not 0) replaces the rows; a load-more keeps the
					// earlier pages and appends after them.
					if (0 != activity.loadMode && 0 < activity.dataList.size()) {
						activity.dataList.clear();
					}
					// A short page or the last page ends paging: with rowsPerPage 20, a page of 12
					// rows, or page 5 when allPageNum is 5, sets hasMore to false.
					if (ja.length() < activity.rowsPerPage || jo.getJSONObject("pageInfo").getInt("allPageNum") == pageNum) {
						activity.hasMore = false;
					}
					Gson gson = new Gson();
					Type listType = new DaoJuListTypeToken(this).getType();
					ArrayList jyxxs = (ArrayList) gson.fromJson(ja.toString(), listType);
					activity.dataList.addAll(jyxxs);
					if (0 == activity.dataList.size()) {
						ToastUtil.show(activity.getString(R.string.no_data));
					}
					activity.adapter.notifyDataSetChanged();// 通知ListView数据已经改变
					stopIndicator();
				} else {
					ToastUtil.show(jo.getString("msg"));
					stopLoading();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.show("json解析异常");
				stopLoading();
			}
		}
	}

	// Request failed
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		MyApp.onRequestFailed();
		stopLoading();
	}

	// Ends the running load. A load-more page that did not arrive is asked for again next time.
	private void stopLoading() {
		if (0 == activity.loadMode) {
			// The page was advanced before loading; step back so the same page is asked for again.
			activity.currentPage--;
		}
		stopIndicator();
	}

	// loadMode 0 is a load-more (ListPagingListener.onLoadMore); any other value a refresh.
	private void stopIndicator() {
		if (0 == activity.loadMode) {
			activity.listView.stopLoadMore();
		} else {
			activity.listView.stopRefresh();
		}
	}
}
