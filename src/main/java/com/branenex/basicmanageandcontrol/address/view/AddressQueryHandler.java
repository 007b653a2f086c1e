/*
 * Handles the reply to one address query of AddressFinderzc for a given page and keyword. A reply
 * with status 0 either replaces the list (refresh) or appends to it (load-more), updates hasMore,
 * notifies the adapter and stops the matching spinner. An empty body, a nonzero status, bad JSON
 * or a network failure shows a message and goes through stopLoading instead. The finder's
 * rowOffset is read when the reply arrives, not when the request is sent. So it must keep its
 * value between request and reply: non-zero means refresh and 0 means load-more.
 */
package com.branenex.basicmanageandcontrol.address.view;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.bean.XingzhengquhuaNewBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地址查询回调
 */
class AddressQueryHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	AddressQueryHandler(AddressFinderzc finder,
			int requestedPage, String keyword) {
		super();
		this.finder = finder;
		this.requestedPage = requestedPage;
		this.keyword = keyword;
	}

	final AddressFinderzc finder; // finder,requestedPage,keyword是本类属性
	private final int requestedPage;
	private final String keyword;

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {
		// The body is decoded with the platform's default charset.
		String response = new String(responseBody);
		if (response.equals("")) {
			ToastUtil.show("连接服务器失败");
			stopLoading();
		} else {
			try {
				JSONObject jsonObject = new JSONObject(response);
				// "list" is read before status is checked, so a reply without "list" ends in the
				// JSONException branch even when its status is nonzero.
				JSONArray jsonArray = jsonObject.getJSONArray("list");
				int status = jsonObject.getInt("status");
				if (status == 0) {
					// On a refresh, rows from earlier loads are dropped before the new page is
					// added.
					if ((this.finder.rowOffset != 0) && (this.finder.itemList.size() > 0)) {
						this.finder.itemList.clear();
					}
					// A short page or reaching requestedPage ends paging. For example, pageSize 20
					// with 12 rows returned sets hasMore to false.
					if ((jsonArray.length() < this.finder.pageSize)
							|| (jsonObject.getJSONObject("pageInfo")
									.getInt("allPageNum") == this.requestedPage)) {
						this.finder.hasMore = false;
					}
					ArrayList<XingzhengquhuaNewBean> list = (ArrayList<XingzhengquhuaNewBean>) new Gson().fromJson(
							jsonArray.toString(),
							new AddressListTypeToken2(this).getType());
					this.finder.itemList.addAll(list);
					// If the list is still empty after adding, a non-empty keyword shows a
					// no-results message, while an empty search shows nothing.
					if (this.finder.itemList.size() == 0) {
						if ((this.keyword != null)
								&& (!(this.keyword.equals("")))
								&& (!(this.keyword.equals("")))) {
							ToastUtil.show("未找到相关子级，请重新输入关键字！");
						}
					}
					this.finder.adapter.notifyDataSetChanged();
					// rowOffset 0 means this reply came from load-more, so only the load-more
					// footer is stopped.
					if (this.finder.rowOffset == 0) {
						this.finder.listView.stopLoadMore();
					} else {
						this.finder.listView.stopRefresh();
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
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		MyApp.onRequestFailed();
		stopLoading();
	}

	// Ends the running load. A load-more page that did not arrive is asked for again next time.
	private void stopLoading() {
		if (this.finder.rowOffset == 0) {
			// Only the page this reply asked for is rolled back. For example, a failed request for
			// page 3 with pageNum 3 leaves pageNum 2, and the next load-more asks for page 3
			// again.
			if (this.finder.pageNum == this.requestedPage) {
				this.finder.pageNum--;
			}
			this.finder.listView.stopLoadMore();
		} else {
			this.finder.listView.stopRefresh();
		}
	}
}
