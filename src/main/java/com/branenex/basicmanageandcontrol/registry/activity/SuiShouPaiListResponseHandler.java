/*
 * Handles the server's reply to one list-page request and remembers which page number was asked
 * for. On success it parses JSON that has a status, a list array and pageInfo.allPageNum. It then
 * replaces or extends the activity's dataList according to pageIndex, clears canLoadMore when the
 * last page has arrived, refreshes the adapter and stops the matching spinner. An empty reply, a
 * non-zero status, a JSON error and a transport failure each end in stopLoading.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.SyncHttpClient;
import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.SuiShouPaiBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 异步请求回调函数
 * pageIndex = 0为加载更多，否则为刷新列表
 *
 */
class SuiShouPaiListResponseHandler extends AsyncHttpResponseHandler  {
	final SuiShouPaiListActivity activity;
	private final int pageNum;
	SuiShouPaiListResponseHandler(SuiShouPaiListActivity activity, int pageNum) {
		this.activity = activity;
		this.pageNum = pageNum;
	}
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissProgressDialog();
		String result = new String(responseBody);
		if (result.equals("")) {
			ToastUtil.showToast("连接服务器失败");
			stopLoading();
		} else {
			// A reply that contains "会话失效" clears the saved password, saved-password and
			// auto-login settings, replaces both shared HTTP clients and opens LoginActivity. JSON
			// parsing still runs afterwards, because this branch does not return.
			if (result.indexOf("会话失效") >= 0) {
				MyApp.putSetting("password", "");
				MyApp.putSetting("savepass", "no");
				MyApp.putSetting("autologin", "no");
				// 重新创建网络客户端
				MyApp.httpClient = new AsyncHttpClient();
				MyApp.syncHttpClient = new SyncHttpClient();
				Intent intent = new Intent();
				intent.setClass(activity, LoginActivity.class);
				activity.startActivity(intent);
				activity.finish();
			}
			try {
				JSONObject jo = new JSONObject(result);
				if (jo.getInt("status") == 0) {
					JSONArray array = jo.getJSONArray("list");// 记录列表
					// A non-zero pageIndex marks a refresh, so existing rows are removed before
					// the new page is added; for a load-more, new rows are appended.
					if (activity.pageIndex != 0) {
						if (activity.dataList.size() > 0) {
							activity.dataList.clear();
						}
					}
					// Paging ends when a page comes back short or is the last page. For example,
					// with pageSize 10, a page of 7 items ends paging, and with allPageNum 3, the
					// reply for page 3 ends paging even if it is full.
					if (array.length() < activity.pageSize || jo.getJSONObject("pageInfo").getInt("allPageNum") == pageNum) {
						activity.canLoadMore = false;
					}
					Gson gson = new Gson();
					ArrayList<SuiShouPaiBean> list = gson.fromJson(array.toString(), new SuiShouPaiListTypeToken(this).getType());
					activity.dataList.addAll(list);
					if (activity.dataList.size() == 0) {
						ToastUtil.showToast(activity.getString(R.string.no_data));
					}
					if (activity.pageIndex == 0) {
						activity.listAdapter.notifyDataSetChanged();
						activity.listView.stopLoadMore();
					} else {
						activity.listAdapter.notifyDataSetChanged();
						activity.listView.stopRefresh();
					}
				} else {
					ToastUtil.showToast(jo.getString("msg"));
					stopLoading();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.showToast("json解析异常");
				stopLoading();
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		MyApp.onRequestFailed();
		stopLoading();
	}

	// Ends the running load. A load-more page that did not arrive is asked for again next time.
	private void stopLoading() {
		if (activity.pageIndex == 0) {
			// The rollback applies only while curPage still equals this handler's page. For
			// example, if load-more raised curPage to 3 and page 3 fails, curPage drops back to 2.
			if (activity.curPage == pageNum) {
				activity.curPage--;
			}
			activity.listView.stopLoadMore();
		} else {
			activity.listView.stopRefresh();
		}
	}

}
