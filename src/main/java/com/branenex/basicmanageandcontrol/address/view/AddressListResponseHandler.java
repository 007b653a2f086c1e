/*
 * Async HTTP callback for an address-list request made from an AddressFinderWsxx screen. On
 * success it parses the JSON body and stores the first item's getDzxxcd value in the screen's
 * levelMode, or an empty string when the list is empty. In both cases it then calls onSelected
 * with the region code, name and type captured at construction. An empty body, a non-zero status
 * or a JSON error each show a toast instead. A transport failure goes to MyApp.onRequestFailed.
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
 * Handles the address-list response. onFailure passes to
 * MyApp.onRequestFailed.
 */
class AddressListResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

	final AddressFinderWsxx finder;

	/**
	 * Region values captured when the request is made. They are passed back unchanged to
	 * onSelected once the response arrives.
	 */
	private final String regionCode;

	private final String regionType;

	private final String regionName;

	AddressListResponseHandler(AddressFinderWsxx finder,
	                                            String regionCode,
	                                            String regionName,
	                                            String regionType) {
		this.finder = finder;
		this.regionCode = regionCode;
		this.regionName = regionName;
		this.regionType = regionType;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
		String panduan = new String(bytes);
		if (panduan.equals("")) {
			ToastUtil.showToast("连接服务器失败");
		} else {
			JSONObject object;
			try {
				object = new JSONObject(panduan);
				// The list array is read before status is checked. A body without a list key
				// therefore lands in the JSONException branch, even when its status is non-zero.
				JSONArray arr = object.getJSONArray("list");
				if (object.getInt("status") == 0) {
					Gson gson = new Gson();
					ArrayList<XingzhengquhuaNewBean> list
							= gson.fromJson(arr.toString(),
							new AddressListTypeToken(this).getType());

					// levelMode is set before onSelected runs, so onSelected sees the new value.
					if (list.size() == 0) {
						finder.levelMode = "";
						finder.onSelected(regionCode, regionName, regionType);
					} else {
						finder.levelMode = list.get(0)
								.getDzxxcd();
						finder.onSelected(regionCode, regionName, regionType);
					}
				} else {
					ToastUtil.showToast(object.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.showToast("json解析异常");
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
		MyApp.onRequestFailed();
	}
}
