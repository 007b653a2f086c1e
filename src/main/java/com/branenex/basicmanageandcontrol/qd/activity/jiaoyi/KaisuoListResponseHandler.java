package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.qd.bean.JiaoyiBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 响应回调
 * 
 */
class KaisuoListResponseHandler extends AsyncHttpResponseHandler {

	private final int requestedPage;
	final KaisuoListActivity kaisuoActivity;

	/**
	 * requestedPage, the page this request asked for, is compared with the server's allPageNum.
	 */
	KaisuoListResponseHandler(KaisuoListActivity kaisuoActivity, int requestedPage) {
		this.kaisuoActivity = kaisuoActivity;
		this.requestedPage = requestedPage;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.hideLoading();
		// Decoded with the platform default charset, which is UTF-8 on Android.
		String responseJson = new String(responseBody);
		String jsonLog = "aaaaaaaaaaaaaaaaaaaaaaaaaa";
		Log.i(jsonLog, responseJson);
		if (responseJson.equals("")) {
			ToastUtil.show("连接服务器失败");
			stopLoading();
		} else {
			try {
				JSONObject result = new JSONObject(responseJson);
				// Any status other than 0 shows the server's msg and leaves the list untouched.
				if (result.getInt("status") == 0) {
					JSONArray array_data = result.getJSONArray("list");
					Log.i("aaaaaaa", array_data.toString());
					// Only a refresh (resetFlag not 0) clears. Load-more appends to the current
					// items.
					if (kaisuoActivity.resetFlag != 0
							&& kaisuoActivity.items.size() > 0) {
						kaisuoActivity.items.clear();
					}
					JSONObject pageInfo = result.getJSONObject("pageInfo");
					int thisTotalPages = pageInfo.getInt("allPageNum");
					// Paging stops once the reported page count equals the requested page.
					if (thisTotalPages == requestedPage) {
						kaisuoActivity.hasMore = false;
					}

					for (int i = 0; i < array_data.length(); i++) {
						JiaoyiBean info = new JiaoyiBean();
						// getString throws on a missing field, ending the loop in the catch; items
						// already added stay.
						JSONObject item = array_data.getJSONObject(i);
						info.setJyr_xm(item.getString("jyrXm"));
						info.setId(item.getString("ywlsh"));
						info.setJyrq(item.getString("jyrq"));
						info.setJyrZjhm(item.getString("jyrZjhm"));
						switch (kaisuoActivity.listType) {
						}
						kaisuoActivity.items.add(info);
					}
					kaisuoActivity.adapter.notifyDataSetChanged();
					stopIndicator();
				}else{
					String msg="";
					msg = result.getString("msg");
					ToastUtil.show(msg);
					stopLoading();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.show("json解析异常");
				// Rows read before the fault stay on the list, so the page is not asked for again.
				stopIndicator();
			}
		}

	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// Failure hides the loading overlay and stops the list indicator. No toast is shown and the
		// list is left as is; a failed load-more steps back so the same page is asked for again.
		MyApp.hideLoading();
		stopLoading();

	}

	// Ends the running load. A load-more page that did not arrive is asked for again next time.
	private void stopLoading() {
		if (kaisuoActivity.resetFlag == 0) {
			kaisuoActivity.currentPage--;
		}
		stopIndicator();
	}

	// resetFlag 0 is a load-more (KaisuoRefreshListener.onLoadMore); any other value a refresh.
	private void stopIndicator() {
		if (kaisuoActivity.resetFlag == 0) {
			kaisuoActivity.listView.stopLoadMore();
		} else {
			kaisuoActivity.listView.stopRefresh();
		}
	}
}
