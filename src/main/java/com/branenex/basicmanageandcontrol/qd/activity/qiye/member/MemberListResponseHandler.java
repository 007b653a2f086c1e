/*
 * Parses one page of members into MemberListActivity's shared list. pageState, set by the
 * listeners, marks the page as a refresh (nonzero, list replaced) or a load-more (0, rows
 * appended), and it also picks which indicator stops. Every failure path goes through stopLoading
 * so the page counter stays in step.
 */
package com.branenex.basicmanageandcontrol.qd.activity.qiye.member;

import com.loopj.android.http.AsyncHttpResponseHandler;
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

/**
 * Handles one page of the member list. requestedPage is compared with the server's
 * pageInfo.allPageNum to decide when paging stops.
 */
class MemberListResponseHandler extends AsyncHttpResponseHandler {

	final MemberListActivity activity;
	private final int requestedPage;

	MemberListResponseHandler(MemberListActivity memberListActivity,
			int requestedPage) {
		activity = memberListActivity;
		this.requestedPage = requestedPage;
	}

	@Override
	public void onSuccess(int statusCode, Header headers[], byte responseBody[]) {
		MyApp.dismissLoading();
		String result = new String(responseBody);
		if (result.equals("")) {
			ToastUtil.showToast("连接服务器失败");
			stopLoading();
			return;
		}

		try {
			JSONObject jsonObject = new JSONObject(result);
			if (jsonObject.getInt("status") == 0) {
				JSONArray jsonArray = jsonObject.getJSONArray("list");
				// Clearing happens only after a good reply, so a failed refresh leaves the old
				// rows visible.
				if ((activity.pageState) != 0 && (activity.members.size() > 0)) {
					activity.members.clear();
				}
				// Paging stops on a short page, for example 7 rows with pageSize 10, or when
				// allPageNum equals requestedPage.
				if ((jsonArray.length() < activity.pageSize)
						|| (jsonObject.getJSONObject("pageInfo").getInt(
								"allPageNum") == requestedPage)) {
					activity.canLoad = false;
				}
				Gson gson = new Gson();
				// The TypeToken subclass carries List<MemberBean>, so Gson builds typed beans from
				// the raw array.
				Type type = new MemberListTypeToken(this).getType();
				ArrayList memberListArrayList = (ArrayList) gson.fromJson(
						jsonArray.toString(), type);
				activity.members.addAll(memberListArrayList);

				// Checked after merging, so the no-data toast fires only when the whole list is
				// empty, not just this page.
				if (activity.members.size() == 0) {
					ToastUtil.showToast(activity.getString(R.string.no_data));
				}
				activity.adapter.notifyDataSetChanged();
				stopIndicator();
			} else {
				stopLoading();
				ToastUtil.showToast(jsonObject.getString("msg"));
			}

		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtil.showToast("json解析异常");
			stopLoading();
		}

	}

	@Override
	public void onFailure(int statusCode, Header headers[], byte responseBody[], Throwable throwable) {
		MyApp.onRequestFailed();
		stopLoading();
	}

	// Ends the running load. A load-more page that did not arrive is asked for again next time.
	private void stopLoading() {
		// Example: load-more raised pageNum from 2 to 3 and requested 3; on failure it drops back
		// to 2. The requestedPage check leaves the counter alone if a newer request has already
		// moved it.
		if ((activity.pageState) == 0 && activity.pageNum == requestedPage) {
			activity.pageNum--;
		}
		stopIndicator();
	}

	private void stopIndicator() {
		if ((activity.pageState) == 0) {
			activity.listView.stopLoadMore();
		} else {
			activity.listView.stopRefresh();
		}
	}
}
