package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.branenex.basicmanageandcontrol.qd.bean.JiaoyiBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the transaction list from one page of results. requestedPage is the page this request asked
 * for; it is compared with allPageNum to stop paging.
 */
class JiaoyiListResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    private final int requestedPage;
    final JiaoyiListActivity listActivity;

	JiaoyiListResponseHandler(JiaoyiListActivity activity, int pageNum) {
        listActivity = activity;
        requestedPage = pageNum;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		// A failed request shows the failure toast and ends the list indicator of its mode; a failed
		// load-more steps back so the same page is asked for again.
		MyApp.onRequestFailed();
		stopLoading();
	}

	// Ends the running load. A load-more page that did not arrive is asked for again next time.
	private void stopLoading() {
		if (listActivity.loadMode == 0) {
			listActivity.currentPage--;
		}
		stopIndicator();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {
        MyApp.dismissLoading();
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
            stopLoading();
        } else
            try {
                JSONObject json = new JSONObject(response);
                int status = json.getInt("status");
                if (status == 0) {
                    JSONArray list = json
                            .getJSONArray("list");
                    // Any non-zero loadMode replaces the list contents, as a refresh. Mode 0
                    // appends the page, as a load-more.
                    if ((listActivity.loadMode != 0) && (listActivity.dataList.size() > 0)) {
                        listActivity.dataList.clear();
                    }
                    // No more pages when this page is short or is the last one
                    if ((list.length() < listActivity.rowsPerPage)
                            || (json.getJSONObject("pageInfo").getInt(
                            "allPageNum") == requestedPage))
                        listActivity.hasMore = false;
                    // Example: with rowsPerPage 10, a page of 7 rows ends paging. So does a full
                    // page of 10 when allPageNum equals the requested page, say 3. Because of
                    // short-circuiting, "pageInfo" is read only when the page is full.
                    JiaoyiBean bean;
                    for (int j = 0; j < list.length(); j++) {
                        bean = new JiaoyiBean();
                        JSONObject item = list
                                .getJSONObject(j);
                        // Types 14 and 15 use different key names ("jyrxm", "jyrgmsfhm"), and type 6 also
                        // reads "ghrq". Every key read here is required, or the rest of the page
                        // goes to the catch.
                        if (listActivity.listType.intValue() == 6) {
                            bean.setGhrq(item
                                    .getString("ghrq"));
                            bean.setJyr_xm(item
                                    .getString("jyrXm"));
                            bean.setId(item
                                    .getString("ywlsh"));
                            bean.setJyrq(item
                                    .getString("jyrq"));
                            bean.setJyrZjhm(item
                                    .getString("jyrZjhm"));
                        } else if (listActivity.listType.intValue() == 14 || listActivity.listType.intValue() == 15) {
                            bean.setJyr_xm(item
                                    .getString("jyrxm"));
                            bean.setJyrZjhm(item
                                    .getString("jyrgmsfhm"));
                            bean.setJyrq(item
                                    .getString("jyrq"));
                            bean.setId(item
                                    .getString("ywlsh"));
                        } else {
                            bean.setJyr_xm(item
                                    .getString("jyrXm"));
                            bean.setId(item
                                    .getString("ywlsh"));
                            bean.setJyrq(item
                                    .getString("jyrq"));
                            bean.setJyrZjhm(item
                                    .getString("jyrZjhm"));
                        }
                        listActivity.dataList.add(bean);
                    }
                    listActivity.adapter.notifyDataSetChanged();
                    stopIndicator();
                } else {
                    ToastUtil.show(json.getString("msg"));
                    stopLoading();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
                // Rows read before the fault stay on the list, so the page is not asked for again.
                stopIndicator();
            }
	}

    // Mode 0 is a load-more (ListPagingListener2.onLoadMore) and ends the load-more indicator;
    // any other mode ends the pull-to-refresh one.
    private void stopIndicator() {
        if (listActivity.loadMode == 0) {
            listActivity.listView.stopLoadMore();
        } else {
            listActivity.listView.stopRefresh();
        }
    }
}
