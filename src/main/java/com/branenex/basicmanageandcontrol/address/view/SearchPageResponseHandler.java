/*
 * Response handler for one page of the address search in AddressFinderbzxx. It merges the page
 * into owner.items, sets hasMore from the page size and pageInfo, notifies the adapter, and stops
 * the indicator chosen by startIndex. requestedPage and keyword are fixed when the request is
 * made, so each reply is judged against its own page. An empty body, a non-zero status, a parse
 * error and a network failure all go through stopLoading, which also rolls pageNum back after a
 * failed load-more.
 */
package com.branenex.basicmanageandcontrol.address.view;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.bean.XingzhengquhuaNewBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SearchPageResponseHandler extends AsyncHttpResponseHandler {

    final AddressFinderbzxx owner;

    /**
     * Page number this request asked for. It is compared with allPageNum and with owner.pageNum.
     */
    private final int requestedPage;

    /**
     * Search text sent with this request. It only decides whether an empty result deserves the
     * not-found toast.
     */
    private final String keyword;

    SearchPageResponseHandler(AddressFinderbzxx finder, int requestedPage,String keyword) {
        owner = finder;
        this.requestedPage=requestedPage;
        this.keyword=keyword;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
            stopLoading();
        } else {

            try {

                // "list" is read before "status", so a reply without "list" ends as a parse error
                // even when status is non-zero.
                JSONObject json = new JSONObject(response);
                //获取地址list
                JSONArray list = json.getJSONArray("list");
                //获取状态码
                int status = json.getInt("status");
                if (status != 0) {
                    ToastUtil.show(json.getString("msg"));
                    stopLoading();
                } else {
                    //判断起始，首页清空item
                    if (owner.startIndex != 0 && owner.items.size() > 0) {
                        // A refresh (startIndex 1) replaces the current rows. A load-more
                        // (startIndex 0) appends to them.
                        owner.items.clear();
                    }

                    //不足一页或已到最后一页时没有更多数据
                    if (list.length() < owner.rowsPerPage) {
                        // Example: with rowsPerPage 10, a reply of 7 rows means the last page was
                        // reached, and pageInfo is never read.
                        owner.hasMore = false;
                    } else {
                        //获取总页码
                        JSONObject pageInfo = json.getJSONObject("pageInfo");
                        int allPageNum = pageInfo.getInt("allPageNum");
                        // A full page still ends paging when allPageNum equals the requestedPage
                        // passed in. pageInfo is only read for full pages.
                        if (allPageNum == requestedPage) {
                            owner.hasMore = false;
                        }
                    }

                    //将json转成list集合
                    ArrayList<XingzhengquhuaNewBean> beans = new Gson().fromJson(
                            list.toString(),
                            new SearchPageTypeToken(this).getType());
                    //将集合数据添加到原来的集合中
                    owner.items.addAll(beans);
                    // The toast appears only when the merged list is still empty and a non-empty
                    // keyword was sent.
                    if (owner.items.size() == 0) {
                        if (keyword != null && !keyword.equals("") && !keyword.equals("")) {
                            ToastUtil.show("未找到相关子级，请重新输入关键字！");

                        }
                    }
                    owner.adapter.notifyDataSetChanged();
                    // Only the indicator that started this load is stopped: load-more for
                    // startIndex 0, refresh otherwise.
                    if (owner.startIndex == 0) {
                        owner.listView.stopLoadMore();
                    } else {
                        owner.listView.stopRefresh();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
                stopLoading();
            }

        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Failure reporting is left to MyApp; this handler only ends the running load.
        MyApp.handleRequestFailure();
        stopLoading();
    }

    // Ends the running load. A load-more page that did not arrive is asked for again next time.
    private void stopLoading() {
        if (owner.startIndex == 0) {
            // Example: load-more moves pageNum from 2 to 3, and page 3 fails. pageNum goes back to
            // 2, so the next load-more asks for 3 again. If pageNum has already moved past this
            // page, it is left alone.
            if (owner.pageNum == requestedPage) {
                owner.pageNum--;
            }
            owner.listView.stopLoadMore();
        } else {
            owner.listView.stopRefresh();
        }
    }

}
