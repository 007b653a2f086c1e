/*
 * Chooses the running activity for IntegralMallActivity from the server's activity list and, if
 * one is found, requests page 1 through loadPage. The list replaces beanList, and each entry's
 * begin and end times are compared with currentTime as numbers. When the list is empty or no entry
 * is running, the period, time and description views show a no-activity message and the goods list
 * is hidden.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import android.view.View;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.bean.IntegralMallBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class IntegralMallListResponseHandler extends AsyncHttpResponseHandler {
    final IntegralMallActivity integralMallActivity;
    /**
     * Must hold digits only, since Long.valueOf parses it on every loop pass.
     */
    private final String currentTime;

    IntegralMallListResponseHandler(IntegralMallActivity integralMallActivity, String currentTime) {
        this.integralMallActivity = integralMallActivity;
        this.currentTime = currentTime;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgress();
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 0) {
                JSONArray jsonArray = jsonObject.getJSONArray("list");
                // Each reply replaces beanList rather than merging into it.
                if (this.integralMallActivity.beanList.size() > 0) {
                    this.integralMallActivity.beanList.clear();
                }
                ArrayList list = (ArrayList) new Gson().fromJson(jsonArray.toString(), new IntegralMallBeanTypeToken(this).getType());
                this.integralMallActivity.beanList.addAll(list);
                // An empty list shows the no-activity texts and returns before hdid is touched.
                if (this.integralMallActivity.beanList.size() == 0) {
                    this.integralMallActivity.periodText.setText("暂无活动进行");
                    this.integralMallActivity.timeText.setText("");
                    this.integralMallActivity.descText.setText("暂时没有进行中的活动，\n点击右上角“列表”查看活动列表");
                    this.integralMallActivity.descText.setVisibility(View.VISIBLE);
                    this.integralMallActivity.listView.setVisibility(View.GONE);
                    return;
                }
                // Pick the activity running at the server time; stop at the first expired or running one
                for (int i = 0; i < this.integralMallActivity.beanList.size(); i++) {
                    IntegralMallBean integralMallBean = this.integralMallActivity.beanList.get(i);
                    // Removing '-', ':' and spaces turns each time into one digit string; numeric
                    // order matches time order only when both sides use the same field widths.
                    String beginTime = integralMallBean.getBeginTime().replaceAll("-|:", "").replace(" ", "");
                    String endTime = integralMallBean.getEndTime().replaceAll("-|:", "").replace(" ", "");
                    // Any other character left in a time makes Long.valueOf throw
                    // NumberFormatException, which the JSONException catch does not handle.
                    long beginValue = Long.valueOf(beginTime).longValue();
                    long endValue = Long.valueOf(endTime).longValue();
                    long currentValue = Long.valueOf(this.currentTime).longValue();
                    // With currentTime 15, an entry from 10 to 20 is chosen, an entry ending at 12
                    // stops the loop with no hdid, and an entry starting at 18 leaves hdid empty
                    // and moves on to the next entry.
                    if (currentValue > endValue) {
                        this.integralMallActivity.hdid = "";
                        break;
                    } else if (currentValue < endValue && currentValue > beginValue) {
                        this.integralMallActivity.hdid = integralMallBean.getHdid();
                        break;
                    } else {
                        // A time exactly equal to begin or end also lands here, since both bounds
                        // are exclusive.
                        this.integralMallActivity.hdid = "";
                    }
                }
                // The list is non-empty here, so the loop sets hdid at least once and no value
                // from an earlier reply survives. A literal null string also means no activity.
                if (this.integralMallActivity.hdid == null || "".equals(this.integralMallActivity.hdid) || "null".equals(this.integralMallActivity.hdid)) {
                    this.integralMallActivity.periodText.setText("暂无活动进行");
                    this.integralMallActivity.timeText.setText("");
                    this.integralMallActivity.descText.setText("暂时没有进行中的活动，\n点击右上角“列表”查看活动列表");
                    this.integralMallActivity.descText.setVisibility(View.VISIBLE);
                    this.integralMallActivity.listView.setVisibility(View.GONE);
                } else {
                    // Page 1 is requested with the activity's pageSize once a running hdid is set.
                    this.integralMallActivity.loadPage(1, this.integralMallActivity.pageSize);
                }
            } else {
                ToastUtil.show(jsonObject.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A failed request only hides the progress indicator.
        MyApp.dismissProgress();
    }
}
