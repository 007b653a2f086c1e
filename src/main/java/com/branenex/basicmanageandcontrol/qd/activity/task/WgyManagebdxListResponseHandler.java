/*
 * Handles one page of the member list for WgyManagebdxActivity. On a status 0 JSON reply it clears
 * wgyList unless loadMode is 0 and turns off hasMore on a short or last page. It appends the
 * decoded WgyBean items, shows submitButton only when the list has rows, and notifies gridAdapter.
 * requestedPage is the page number this handler was created for.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.View;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.bean.WgyBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 网格员列表-响应处理器 */
class WgyManagebdxListResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

	private final int requestedPage;
	final WgyManagebdxActivity activity;

	WgyManagebdxListResponseHandler(WgyManagebdxActivity activity,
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
					// loadMode 0 keeps earlier rows, so the new page is appended. Any other mode
					// clears the list first, so the reply replaces it.
					if (activity.loadMode != 0
							&& activity.wgyList.size() > 0)
						activity.wgyList.clear();
					// The || short-circuits, so pageInfo is only read when the page is full. For
					// example, with pageSize 10, a 7-row page sets hasMore false. So does a full
					// page 3 when allPageNum is 3. hasMore is never set back to true here.
					if (array.length() < activity.pageSize
							|| object.getJSONObject("pageInfo").getInt(
									"allPageNum") == requestedPage)
						activity.hasMore = false;
					List<WgyBean> addlist = new Gson().fromJson(array.toString(),new WgyBeanListTypeToken(this).getType());
					activity.wgyList.addAll(addlist);
					if (activity.wgyList.size() == 0) {
						activity.submitButton.setVisibility(View.GONE);
					}
					else{
						activity.submitButton.setVisibility(View.VISIBLE);
					}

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
