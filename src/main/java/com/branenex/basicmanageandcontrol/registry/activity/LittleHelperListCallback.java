/*
 * Handles one page of the feedback list response for LittleHelperActivity. The body is parsed
 * twice: into an IdeaBean for status, msg and list, and into a JSONObject for the raw list length
 * and pageInfo. On status "0" the entries are appended to feedbackList, which is cleared first
 * when currentPage is 1, and hasMoreData is cleared once the last page arrives. itemOffset, set by
 * the paging and search listeners, marks a load-more (0) or a refresh (1); it picks the indicator
 * to stop and decides whether a failed page number is rolled back.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.bean.IdeaBean;
import com.branenex.basicmanageandcontrol.common.util.LogUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LittleHelperListCallback extends com.loopj.android.http.AsyncHttpResponseHandler
{
    final LittleHelperActivity activity;
    /**
     * The page number this request asked for, compared with pageInfo.allPageNum to detect the
     * final page.
     */
    private final int pageNum;

    LittleHelperListCallback(LittleHelperActivity activity, int pageNum)
    {
        this.activity = activity;
        this.pageNum = pageNum;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
    {
        MyApp.dismissProgressDialog();
        String response = new String(responseBody);
        if (response.equals(""))
        {
            ToastUtil.showToast("连接服务器失败");
            stopLoading();
        }
        else
        {
            // A response containing the session-expired text clears the stored password and the
            // save-password and auto-login flags. It then replaces both shared HTTP clients and
            // returns to LoginActivity.
            if (response.indexOf("会话失效") >= 0)
            {
                MyApp.saveString("password", "");
                MyApp.saveString("savepass", "no");
                MyApp.saveString("autologin", "no");
                MyApp.httpClient = new com.loopj.android.http.AsyncHttpClient();
                MyApp.syncHttpClient = new com.loopj.android.http.SyncHttpClient();
                Intent intent = new Intent();
                intent.setClass(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
            LogUtil.logError(response);
            Gson gson = new Gson();
            IdeaBean newsBean = gson.fromJson(response, IdeaBean.class);
            // 从网络获取到的json串
            try
            {
                JSONObject jsonObject = new JSONObject(response);
                JSONArray jsonArray = jsonObject.optJSONArray("list");

                if (newsBean.status.equals("0"))
                {
                    // Page 1 means a refresh or a new search, so older entries are dropped before
                    // the new ones are added.
                    if (activity.currentPage == 1)
                    {
                        activity.feedbackList.clear();
                    }

                    if (newsBean.list != null && newsBean.list.size() != 0)
                    {
                        activity.feedbackList.addAll(newsBean.list);
                        activity.adapter.notifyDataSetChanged();
                        stopIndicators();
                        try
                        {
                            // Either test ends paging: a page shorter than pageSize (for example 7
                            // entries with pageSize 10), or pageNum equal to allPageNum (for
                            // example page 3 of 3).
                            if (jsonArray.length() < activity.pageSize
                                || (jsonObject.getJSONObject("pageInfo").getInt(
                                    "allPageNum") == pageNum))
                                activity.hasMoreData = false;// 后续没有数据
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        // An empty page still notifies the adapter, so a cleared page-1 list shows
                        // as empty, and it turns off further load-more requests.
                        activity.adapter.notifyDataSetChanged();
                        stopIndicators();
                        activity.hasMoreData = false;// 后续没有数据
                        ToastUtil.showToast(newsBean.msg);
                    }

                }
                else
                {
                    // A non-zero status uses stopLoading rather than stopIndicators, so a failed
                    // load-more page number is rolled back.
                    stopLoading();
                    ToastUtil.showToast(newsBean.msg);
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
                stopLoading();
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
        Throwable error)
    {
        MyApp.onRequestFailed();
        stopLoading();
    }

    // Ends the running load. A load-more page that did not arrive is asked for again next time.
    private void stopLoading()
    {
        if (activity.itemOffset == 0)// 上拉加载
            activity.currentPage--;
        stopIndicators();
    }

    /**
     * Stops only the indicator for the current mode and leaves currentPage alone; used when the
     * page did arrive.
     */
    private void stopIndicators()
    {
        if (activity.itemOffset == 0)// 上拉加载
            activity.listView.stopLoadMore();
        else
            activity.listView.stopRefresh();
    }
}
