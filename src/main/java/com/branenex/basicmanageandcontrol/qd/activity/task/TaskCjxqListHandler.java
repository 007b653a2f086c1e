/*
 * Handles one page of the cjxq detail list for TaskCjxqListActivity. A refreshMode of 0 means a
 * load-more, and its page is appended; any other mode clears beans first, so the page replaces the
 * list. After Gson parses the page, the adapter is notified and the list view's matching load-more
 * or refresh spinner is stopped. Empty replies, a nonzero status, JSON errors and request failures
 * all go through stopLoading.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.TaskCjxqBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TaskCjxqListHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

	final TaskCjxqListActivity activity;

	/**
	 * The page number this request asked for, compared with the server's allPageNum to detect the
	 * last page.
	 */
	private final int pageNum;

	TaskCjxqListHandler(TaskCjxqListActivity activity, int pageNum) {
		this.activity = activity;
		this.pageNum = pageNum;
	}

	// 请求成功回调
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] response) {
		MyApp.hideLoading();
		String responseText = new String(response);
		if (responseText.equals("")) {
			ToastUtil.showToast("连接服务器失败");
			stopLoading();
		} else {
			try {
				JSONObject jsonObject = new JSONObject(responseText);
				if (jsonObject.getInt("status") == 0) {
					final JSONArray jsonArray = jsonObject.getJSONArray("list");
					if (activity.refreshMode != 0) {
						if (activity.beans.size() > 0) {
							activity.beans.clear();
						}
					}
					// Paging ends when the page comes back short or is the last one. For example,
					// with pageSize 10, either a page of 7 rows or page 3 of allPageNum 3 sets
					// hasMore to false.
					if (jsonArray.length() < activity.pageSize
							|| jsonObject.getJSONObject("pageInfo").getInt("allPageNum") == pageNum) {
						activity.hasMore = false;
					}
					final ArrayList<TaskCjxqBean> l = new Gson().fromJson(
							jsonArray.toString(),
							new TaskCjxqListTypeToken(this).getType());
					activity.beans.addAll(l);
					// Checked after addAll, so the no-data toast appears only when the whole list
					// is empty, not when a load-more adds nothing to existing rows.
					if (activity.beans.size() == 0) {
						ToastUtil.showToast(activity.getString(R.string.no_data));
					}
					if (activity.refreshMode == 0) {
						activity.adapter.notifyDataSetChanged();
						activity.listView.stopLoadMore();
					} else {
						activity.adapter.notifyDataSetChanged();
						activity.listView.stopRefresh();
					}
				} else {
					ToastUtil.showToast(jsonObject.getString("msg"));
					stopLoading();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.showToast("json解析异常");
				stopLoading();
			}
		}
	}

	// 请求失败回调
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] response,
						  Throwable throwable) {
		MyApp.onRequestFailed();
		stopLoading();
	}

	// Ends the running load. A load-more page that did not arrive is asked for again next time.
	private void stopLoading() {
		if (activity.refreshMode == 0) {
			// The guard keeps currentPage at 1 or more; for example, a failed load of page 3 sets
			// it back to 2, while a failed page 1 stays at 1.
			if (activity.currentPage > 1) {
				activity.currentPage--;
			}
			activity.listView.stopLoadMore();
		} else {
			activity.listView.stopRefresh();
		}
	}

}
