/*
 * Handles the reply to the adapter's state-change post. On JSON status 0 it shows the server's
 * msg, removes the row at adapter.pos and refreshes the grid.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网格员列表适配器的删除请求结果处理者
 */
class WgyDeleteHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final WgyAdapter adapter;

    WgyDeleteHandler(WgyAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgressDialog();

        String json = new String(responseBody);
        if (json.equals("")) {
            ToastUtil.showShort("连接服务器失败");
        } else {
            try {
                JSONObject jsonObj = new JSONObject(json);
                // Non-zero statuses show nothing; only the progress dialog is closed.
                if (jsonObj.getInt("status") == 0) {
                    ToastUtil.showShort(jsonObj.getString("msg"));
                    // Relies on pos still pointing at the row that was sent; the list is not
                    // searched by id.
                    adapter.wgyList.remove(adapter.pos);
                    adapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showShort("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.dismissProgressDialog();
    }
}
