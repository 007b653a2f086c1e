/*
 * Merges one page of goods into IntegralMallActivity. startRow 1 marks a refresh that replaces
 * goodsList, and startRow 0 marks a load-more that appends to it. hasMore, currentPage, goodsList,
 * the adapter and the list view are shared with the activity's refresh listener, which sets
 * startRow before each request; requestedPage records which page this request asked for. After
 * merging, the handler updates the title, time and empty-state views and stops the matching list
 * indicator. On an empty body, an error status, a parse error or a network failure, stopLoading
 * stops the indicator instead and may roll back currentPage.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.registry.activity.LoginActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class IntegralMallGoodsResponseHandler extends AsyncHttpResponseHandler {
    final IntegralMallActivity integralMallActivity;
    /**
     * Page number this request asked for. It is compared with the server's allPageNum and, in
     * stopLoading, with the activity's currentPage.
     */
    private final int requestedPage;

    IntegralMallGoodsResponseHandler(IntegralMallActivity integralMallActivity, int requestedPage) {
        this.integralMallActivity = integralMallActivity;
        this.requestedPage = requestedPage;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        Intent intent;
        MyApp.dismissProgress();
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
            stopLoading();
            return;
        }
        // Session expired: clear the saved login and go back to the login screen
        if (response.indexOf("会话失效") >= 0) {
            // Blanking password and disabling savepass and autologin leaves no saved credentials,
            // yet the parse below still runs on this same body.
            MyApp.setPreference("password", "");
            MyApp.setPreference("savepass", "no");
            MyApp.setPreference("autologin", "no");
            MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
            MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
            intent = new Intent();
            intent.setClass(this.integralMallActivity, LoginActivity.class);
            this.integralMallActivity.startActivity(intent);
            this.integralMallActivity.finish();
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 0) {
                JSONObject data = jsonObject.getJSONObject("obj");
                // Goods sit in obj.wplb, while the page count is read from pageInfo at the top
                // level of the reply.
                JSONArray jsonArray = data.getJSONArray("wplb");
                // A refresh (startRow not 0) drops the earlier pages before this one is added; a
                // load-more keeps them.
                if (this.integralMallActivity.startRow != 0 && this.integralMallActivity.goodsList.size() > 0) {
                    this.integralMallActivity.goodsList.clear();
                }
                // With pageSize 10, a page of 4 items ends paging, and so does a full page of 10
                // when allPageNum and requestedPage are both 3. A refresh sets hasMore back to
                // true.
                if (jsonArray.length() < this.integralMallActivity.pageSize || jsonObject.getJSONObject("pageInfo").getInt("allPageNum") == this.requestedPage) {
                    this.integralMallActivity.hasMore = false;
                }
                // Gson builds IntegralMallGoodsBean objects from the array through the type token,
                // and the raw ArrayList cast leaves the element type unchecked.
                ArrayList list = (ArrayList) new Gson().fromJson(jsonArray.toString(), new IntegralMallGoodsTypeToken(this).getType());
                this.integralMallActivity.goodsList.addAll(list);
                // The check is on the whole accumulated list, so an empty later page keeps earlier
                // items shown.
                if (this.integralMallActivity.goodsList.size() == 0) {
                    this.integralMallActivity.descText.setVisibility(View.VISIBLE);
                    this.integralMallActivity.descText.setText("本期活动没有可以兑换的商品");
                    this.integralMallActivity.listView.setVisibility(View.GONE);
                } else {
                    // title, beginTime and endTime are read only when there are goods to show. A
                    // missing key here throws after the page was already added.
                    this.integralMallActivity.periodText.setText(data.getString("title"));
                    this.integralMallActivity.timeText.setText("活动时间：" + data.getString("beginTime") + "-" + data.getString("endTime"));
                    this.integralMallActivity.descText.setVisibility(View.GONE);
                    this.integralMallActivity.listView.setVisibility(View.VISIBLE);
                }
                // startRow 0 means a load-more, so the load-more indicator is stopped; otherwise
                // the refresh indicator is.
                if (this.integralMallActivity.startRow == 0) {
                    this.integralMallActivity.adapter.notifyDataSetChanged();
                    this.integralMallActivity.listView.stopLoadMore();
                    return;
                }
                this.integralMallActivity.adapter.notifyDataSetChanged();
                this.integralMallActivity.listView.stopRefresh();
                return;
            }
            ToastUtil.show(jsonObject.getString("msg"));
            // An error status still ends the running load so the list's indicator does not stay
            // on.
            stopLoading();
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("json解析异常");
            stopLoading();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.onRequestFailed();
        // A network failure leaves goodsList as it was and only ends the load.
        stopLoading();
    }

    // Ends the running load. A load-more page that did not arrive is asked for again next time.
    private void stopLoading() {
        if (this.integralMallActivity.startRow == 0) {
            // With currentPage 2, a load-more raises it to 3, a failure returns it to 2, and the
            // next load-more asks for 3 again. If a refresh has already moved currentPage
            // elsewhere, it is left alone.
            if (this.integralMallActivity.currentPage == this.requestedPage) {
                this.integralMallActivity.currentPage--;
            }
            this.integralMallActivity.listView.stopLoadMore();
        } else {
            // A failed refresh only stops the refresh indicator, with no change to currentPage.
            this.integralMallActivity.listView.stopRefresh();
        }
    }
}
