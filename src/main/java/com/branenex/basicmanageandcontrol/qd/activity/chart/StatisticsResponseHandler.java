/*
 * Handles the reply to loadStatistics for the activity. A reply with status 0 supplies the region
 * code, title, total and item list under obj. These are written into the activity, then the grid
 * is notified and the chart is rebuilt, while any other status shows the server's msg. An empty
 * body or an HTTP failure shows a fixed error toast, and a JSON error is only printed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.chart;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.PieDataBean;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

// 统计数据响应处理器
// 保存总数和统计数据
class StatisticsResponseHandler extends AsyncHttpResponseHandler {
    final PieChartActivityForGASC activity;

    StatisticsResponseHandler(PieChartActivityForGASC activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String content = new String(responseBody);
        if (content.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        JSONObject obj = null;
        try {
            obj = new JSONObject(content);
            if (obj.getInt("status") == 0) {
                JSONObject o = obj.getJSONObject("obj");
                // The region code is overwritten with the server's dm, so later reloads use the
                // region the server reported.
                this.activity.regionCode = o.getString("dm");
                this.activity.chartTitle = o.getString("mc");
                this.activity.totalNum = o.getString("num");

                Gson gson = new Gson();

                // list is read as a string and then parsed by Gson, with the TypeToken subclass
                // supplying the element type.
                ArrayList<PieDataBean> dataList = gson.fromJson(o.getString("list").toString(), new PieDataTypeToken(this).getType());

                // 清空已有的数据
                if (this.activity.pieDataList.size() > 0) {
                    this.activity.pieDataList.clear();
                }

                // itemCount comes from the parsed list so buildPieChart draws exactly these
                // entries. The list is updated in place because gridAdapter holds the same object.
                activity.itemCount = dataList.size();
                this.activity.pieDataList.addAll(dataList);
                if (this.activity.pieDataList.size() == 0) {
                    ToastUtil.showToast(this.activity.getString(R.string.no_data));
                }
                // The grid is refreshed and then the chart is rebuilt. An empty list still
                // rebuilds the chart, with no slices.
                this.activity.gridAdapter.notifyDataSetChanged();
                this.activity.buildPieChart();
                return;
            }
            ToastUtil.showToast(obj.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        ToastUtil.showToast("服务器异常或网络请求失败");
    }
}
