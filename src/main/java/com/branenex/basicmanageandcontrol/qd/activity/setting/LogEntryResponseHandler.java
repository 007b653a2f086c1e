package com.branenex.basicmanageandcontrol.qd.activity.setting;

import android.content.Intent;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.qd.bean.LogEntryBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles one page of log entries for LogEntryActivity. pageNum is the page this request asked
 * for.
 */
class LogEntryResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

	final LogEntryActivity activity;
	private final int pageNum;

	LogEntryResponseHandler(LogEntryActivity activity, int pageNum) {
		this.activity = activity;
		this.pageNum = pageNum;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(int statusCode,
			Header[] headers, byte[] responseBody) {
		MyApp.dismissProgress();
		String jsonStr = new String(responseBody);
		// An empty body counts as a connection failure and only ends the running load.
		if ("".equals(jsonStr)) {
			ToastUtil.show("连接服务器失败");
			stopLoading();
			return;
		}
		// If the body contains the session-expired text, saved login state is cleared, both shared
		// clients get new instances, and the login screen opens.
		if (jsonStr.indexOf("会话失效") >= 0) {
			// 将登陆状态设为未登陆
			MyApp.savePreference("password", "");
			MyApp.savePreference("savepass", "no");
			MyApp.savePreference("autologin", "no");
			// 重置网络请求客户端
			MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
			MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
			// 转向登陆页面
			Intent intent = new Intent();
			intent.setClass(activity, LoginActivity.class);
			activity.startActivity(intent); // 启动另一个活动
			activity.finish();
		}
		try {
			JSONObject jsonObj = new JSONObject(jsonStr);
			// 获取返回状态值
			if (jsonObj.getInt("status") == 0) {
				// 开始获取list集合中数据信息
				JSONArray jsonArr = jsonObj.getJSONArray("list");
				// 判断是否刷新list
				if (activity.pageOffset != 0 && activity.entries.size() > 0) {
					activity.entries.clear();

				}
				// 如果集合大小小于pageSize则表示去掉不需要上拉加载更多的方法
				if (jsonArr.length() < activity.pageSize) {
					activity.hasMore = false;
				} else {
					if (jsonObj.getJSONObject("pageInfo").getInt("allPageNum") == pageNum) {
						activity.hasMore = false;
					}
				}
				// 开始解析list数据
				List<LogEntryBean> list = new Gson().fromJson(jsonArr.toString(), new LogEntryListToken(this).getType());
				// 将数据放入集合中
				activity.entries.addAll((ArrayList<LogEntryBean>) list);
				// 刷新显示界面
				if (activity.entries.size() == 0) {
					ToastUtil.show(activity.getString(R.string.no_data));
				}
				// A nonzero offset ends a pull-to-refresh. Offset 0 ends a load-more.
				if (activity.pageOffset != 0) {
					activity.adapter.notifyDataSetChanged();
					// 加载完成后通知LisetView停止刷新动作
					activity.listView.stopRefresh();
				} else {
					activity.adapter.notifyDataSetChanged();
					activity.listView.stopLoadMore();
				}
				
			} else {
				ToastUtil.show(jsonObj.getString("msg"));
				stopLoading();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtil.show("json解析异常");
			stopLoading();
		}
	}

	/**
	 * onFailure hides the progress indicator and stops the list's indicator; a
	 * load-more page number is stepped back.
	 */
	@Override
	public void onFailure(int statusCode,
			Header[] headers, byte[] responseBody, Throwable error) {
		MyApp.dismissProgress();
		stopLoading();
	}

	// Ends the running load. A load-more page that did not arrive is asked for again next time.
	private void stopLoading() {
		if (activity.pageOffset != 0) {
			activity.listView.stopRefresh();
		} else {
			if (activity.curPage == pageNum) {
				activity.curPage--;
			}
			activity.listView.stopLoadMore();
		}
	}
}
