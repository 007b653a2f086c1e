/*
 * Parses one page of the approval list response and merges it into the activity's userList, then
 * stops the pull indicator that started the request. A refresh (loadType not 0) clears the list
 * before appending, while a load-more (loadType 0) appends to what is already there. An empty
 * body, a nonzero status, a JSON error or an HTTP failure all end in stopLoading. On a successful
 * response the indicator is stopped directly instead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.userapproval;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.UserApprovalBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles one page of the user approval list. requestedPage is the page this request asked for, and
 * it is compared with the server's allPageNum to decide whether paging should stop.
 */
class UserApprovalListHandler extends AsyncHttpResponseHandler {
	final UserApprovalListActivity listActivity;
	private final int requestedPage;

	UserApprovalListHandler(UserApprovalListActivity activity, int pageNum) {
		listActivity = activity;
		requestedPage = pageNum;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissLoading();
		// The bytes are decoded with the platform default charset.
		String jsonString = new String(responseBody);
		if (jsonString.equals("")) {
			ToastUtil.show("连接服务器失败");
			stopLoading();
			return;
		}

		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			// Status 0 means success. Any other status shows the server's "msg" text and adds
			// nothing to the list.
			if (jsonObject.getInt("status") == 0) {
				JSONArray jsonArray = jsonObject.getJSONArray("list");
				if (listActivity.loadType != 0 && listActivity.userList.size() > 0) {
					listActivity.userList.clear();
				}

				// 没有更多数据
				if ((jsonArray.length() < listActivity.pageSize) || jsonObject.getJSONObject("pageInfo").getInt("allPageNum") == requestedPage) {
					listActivity.hasMore = false;
				}

				ArrayList<UserApprovalBean> temp;
				Gson gson = new Gson();

				// 获取信息列表
				temp = gson.fromJson(jsonArray.toString(), new UserApprovalTypeToken(this).getType());

				listActivity.userList.addAll(temp);

				// The message checks the merged list, so an empty page after earlier pages shows
				// nothing.
				if (listActivity.userList.size() == 0) {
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
				ToastUtil.show(jsonObject.getString("msg"));
				stopLoading();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtil.show("json解析异常");
			stopLoading();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		MyApp.dismissLoading();
		stopLoading();
	}

	// Ends the running load. A load-more page that did not arrive is asked for again next time.
	private void stopLoading() {
		if (listActivity.loadType == 0) {
			// Example: a load-more for page 4 fails while pageNum is still 4, so pageNum drops to
			// 3 and the next load-more asks for page 4 again. If pageNum has already moved on, it
			// is left alone.
			if (listActivity.pageNum == requestedPage) {
				listActivity.pageNum--;
			}
			listActivity.listView.stopLoadMore();
		} else {
			listActivity.listView.stopRefresh();
		}
	}
}
