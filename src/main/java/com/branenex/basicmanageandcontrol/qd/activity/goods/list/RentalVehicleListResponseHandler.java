/*
 * Handles the reply for one page of the rental vehicle list and writes the result into fields
 * shared with the owning activity. A reply with status 0 is parsed into RentalVehicleBean rows.
 * Those rows are added to dataList, and hasMore is set from the row count and the page info. Every
 * other outcome ends in stopLoading, which stops the list's spinner. The activity's refreshFlag
 * decides whether old rows are dropped and which spinner is stopped.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.bean.RentalVehicleBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description：租赁车辆请求处理handler
 */
class RentalVehicleListResponseHandler extends AsyncHttpResponseHandler {
    final RentalVehicleListActivity listActivity;
    /**
     * The page this handler was made for. It is checked against the server's allPageNum and
     * against the activity's currentPage.
     */
    private final int requestedPage;

    /**
     * requestedPage, the page this request asked for, is fixed when the handler is built.
     * hasMore turns false once the server's allPageNum equals it.
     */
    RentalVehicleListResponseHandler(RentalVehicleListActivity listActivity, int requestedPage) {
        this.listActivity = listActivity;
        this.requestedPage = requestedPage;
    }
    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          byte[] responseBody) {
        // The dialog is closed before anything else, so it is gone on every path through this
        // callback.
        MyApp.closeProgressDialog();
        String ret = new String(responseBody);
        if(ret.equals("")){
            ToastUtil.showToast( "连接服务器失败");
            stopLoading();
        } else {
            try {
                JSONObject jObject = new JSONObject(ret);
                int status = jObject.getInt("status");
                if (status == 0) {
                    JSONArray jArray1 = jObject.getJSONArray("list");

                    // A nonzero refreshFlag marks a refresh or a new search, so the old rows are
                    // dropped before the new page goes in. A load-more, with refreshFlag 0, keeps
                    // them and appends.
                    if (listActivity.refreshFlag != 0 && listActivity.dataList.size() > 0) {
                        listActivity.dataList.clear();
                    }

                    // A short page ends paging, e.g. 7 rows with pageSize 10. A full page ends it
                    // only when allPageNum equals requestedPage.
                    if (jArray1.length() < listActivity.pageSize) {
                        listActivity.hasMore = false;
                    } else {
                        JSONObject jsonObject=jObject.getJSONObject("pageInfo");
                        // For example, 10 rows with pageSize 10, allPageNum 4 and requestedPage 4
                        // end paging even though the page was full.
                        if(jsonObject.getInt("allPageNum")==requestedPage){
                            listActivity.hasMore=false;
                        }
                    }
                    Gson gson = new Gson();
                    Type type = new RentalVehicleListTypeToken(this).getType();
                    // The TypeToken subclass carries List<RentalVehicleBean> at runtime, so Gson
                    // returns typed beans built from the list array.
                    List<RentalVehicleBean> lists = gson.fromJson(jArray1.toString(), type);


                    listActivity.dataList.addAll(lists);

                    int adapterSize = listActivity.dataList.size();

                    // The adapter is notified first so the rows are drawn, then the spinner for
                    // the request kind is stopped.
                    if (listActivity.refreshFlag == 0) {
                        listActivity.adapter.notifyDataSetChanged();
                        listActivity.listView.stopLoadMore();
                    } else {
                        listActivity.adapter.notifyDataSetChanged();
                        listActivity.listView.stopRefresh();
                    }
                } else {
                    ToastUtil.showToast(jObject.getString("msg"));
                    stopLoading();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
                stopLoading();
            }

        }
    }

    /**
     * A failed request hides the loading dialog, reports the failure and ends the list's loading.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers,
                          byte[] responseBody, Throwable error) {
        MyApp.onRequestFailed();
        stopLoading();
    }

    // Ends the running load. A load-more page that did not arrive is asked for again next time.
    private void stopLoading() {
        if (listActivity.refreshFlag == 0) {
            // Rolls back only while currentPage still equals this request's page. For example, if
            // currentPage and requestedPage are both 3, currentPage becomes 2 and the next
            // load-more asks for 3 again. A newer load that has moved currentPage on is left as it
            // is.
            if (listActivity.currentPage == requestedPage) {
                listActivity.currentPage--;
            }
            listActivity.listView.stopLoadMore();
        } else {
            listActivity.listView.stopRefresh();
        }
    }
}
