/*
 * Handles one page of the member list for WgyManagebxActivity. On a status 0 JSON reply it clears
 * wgyList unless loadMode is 0 and sets hasMore false on a short or last page. It appends the
 * WgyBean items decoded with WgyBeanListTypeTokenBx and notifies gridAdapter. Other statuses show
 * the server's "msg", and every callback closes the progress dialog first.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.bean.WgyBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 数据绑定器
class WgyManagebxListResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

	final WgyManagebxActivity activity;
	private final int requestedPage;

	WgyManagebxListResponseHandler(WgyManagebxActivity activity,
                                   int requestedPage) {
		this.activity = activity;
		this.requestedPage = requestedPage;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		MyApp.dismissProgressDialog();
		String response = new String(responseBody);
		if (response.equals(""))
			ToastUtil.showToast("连接服务器失败");
		else {
			try {
				JSONObject object = new JSONObject(response);
				if (object.getInt("status") == 0) {
					JSONArray array = object.getJSONArray("list");
					// Mode 0 appends the new page after earlier rows. Any other mode replaces the
					// list with this page.
					if (activity.loadMode != 0
							&& activity.wgyList.size() > 0)
						activity.wgyList.clear();
					// allPageNum is only read when the page is full. For example, with pageSize
					// 10, a 10-row reply for requestedPage 4 of 4 ends paging.
					if (array.length() < activity.pageSize
							|| object.getJSONObject("pageInfo").getInt(
									"allPageNum") == requestedPage)
						activity.hasMore = false;
					List<WgyBean> addlist = new Gson().fromJson(array.toString(),new WgyBeanListTypeTokenBx(this).getType());
					activity.wgyList.addAll(addlist);
					int gridviewHeight = activity.wgyList.size();

					if (activity.loadMode == 0) {
						activity.gridAdapter.notifyDataSetChanged();
					} else
						activity.gridAdapter.notifyDataSetChanged();
				} else {
					ToastUtil.showToast(object.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.showToast("json解析异常");
			}
		}
	}

	/**
	 * onFailure only closes the dialog and shows no message.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		MyApp.dismissProgressDialog();
	}
}
