package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.SyncHttpClient;
import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.qd.bean.NwpfwBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Merges one page response into NwpfrwListActivity.items. requestedPage is fixed when the handler
 * is built.
 */
class NwpfrwListResponseHandler extends AsyncHttpResponseHandler {
    final NwpfrwListActivity activity;
	private final int requestedPage;

	NwpfrwListResponseHandler(NwpfrwListActivity activity, int page) {
		this.activity = activity;
        this.requestedPage = page;
    }

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// Progress is hidden first, so every branch below, including the early toast, leaves it
		// dismissed.
		MyApp.dismissProgress();
		final String res = new String(responseBody);
		if (res.equals("")) {
			ToastUtil.show("连接服务器失败");
			stopLoading();
		} else {
			if (res.indexOf("会话失效") >= 0) {
				// A body containing the session marker clears stored login settings, replaces
				// MyApp.httpClient and syncHttpClient with new instances, and opens LoginActivity.
				MyApp.saveValue("password", "");
				MyApp.saveValue("savepass", "no");
				MyApp.saveValue("autologin", "no");
				MyApp.httpClient = new AsyncHttpClient();
				MyApp.syncHttpClient = new SyncHttpClient();
				Intent intent = new Intent();
				intent.setClass(activity, LoginActivity.class);
				activity.startActivity(intent);
				activity.finish();
			}
			try {
				final JSONObject result = new JSONObject(res);
				if (result.getInt("status") == 0) {
					JSONArray list = result.getJSONArray("list");

					// Any loadState other than 0 replaces the current rows. 0 appends.
					if (activity.loadState != 0 && activity.items.size() > 0) {
						activity.items.clear();
					}

					// Paging stops on a short page, e.g. 7 rows with rowsPerPage 10, or when
					// allPageNum equals requestedPage. hasMore is never set back to true here.
					if (list.length() < activity.rowsPerPage
							|| result.getJSONObject("pageInfo").getInt(
							"allPageNum") == requestedPage) {
                        activity.hasMore = false;
					}

					Gson gson = new Gson();
					final ArrayList<NwpfwBean> json = gson
							.fromJson(list.toString(),
									new NwpfrwListTypeToken(this).getType());
					activity.items.addAll(json);
					// Checks the whole list, so an empty appended page after earlier rows shows no
					// toast.
					if (activity.items.size() == 0) {
						ToastUtil.show(activity.getString(R.string.no_data));
					}
					// Must match the action that started the load: 0 ends load-more, anything else
					// ends refresh.
					activity.adapter.notifyDataSetChanged();
					stopIndicator();
				} else {
				// A non-zero status shows the server's msg.
				ToastUtil.show(result.getString("msg"));
				stopLoading();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.show("json解析异常");
				stopLoading();
			}

		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		// onFailure hides progress, shows a message and ends the pending refresh or load-more;
		// a failed load-more takes its page number back so a retry asks for the same page.
		// Items are not touched.
		MyApp.onRequestFailed();
		stopLoading();
	}

	// Ends the running load. A load-more page that did not arrive is asked for again next time.
	private void stopLoading() {
		if (activity.loadState == 0 && activity.pageNum == requestedPage) {
			activity.pageNum--;
		}
		stopIndicator();
	}

	private void stopIndicator() {
		if (activity.loadState == 0) {
			activity.listView.stopLoadMore();
		} else {
			activity.listView.stopRefresh();
		}
	}
}
