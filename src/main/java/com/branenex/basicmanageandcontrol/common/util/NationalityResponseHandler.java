/*
 * Fills a text view with one entry from a nation dictionary reply. The body is read as UTF-8 JSON,
 * and only a reply with status 0 is searched. The first entry of "list" that matches the
 * passport's nation sets the view's text to the name and its tag to the code.
 */
package com.branenex.basicmanageandcontrol.common.util;

import android.widget.TextView;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sets the dictionary entry whose code or name equals the passport's nation on the view.
 */
class NationalityResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	final String nation;
	final TextView view;

	NationalityResponseHandler(String nation, TextView view) {
		this.nation = nation;
		this.view = view;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			JSONObject json = new JSONObject(new String(responseBody, "utf-8"));
			// A non-zero status returns before the list is read, so the view keeps what it had.
			if (json.getInt("status") != 0) {
				return;
			}
			JSONArray list = json.getJSONArray("list");
			for (int i = 0; i < list.length(); i++) {
				JSONObject item = list.getJSONObject(i);
				// The code is compared ignoring case and the name exactly, so nation "chn" matches
				// paramCode "CHN". The return after a hit means later duplicates are never looked
				// at.
				if (nation.equalsIgnoreCase(item.optString("paramCode"))
						|| nation.equals(item.optString("paramValue"))) {
					view.setText(item.optString("paramValue"));
					view.setTag(item.optString("paramCode"));
					return;
				}
			}
		} catch (JSONException e) {
			// Malformed JSON, or a missing "status" or "list", ends the search here with the view
			// unchanged.
			e.printStackTrace();
		} catch (java.io.UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A failed request leaves the view as it was.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
	}
}
