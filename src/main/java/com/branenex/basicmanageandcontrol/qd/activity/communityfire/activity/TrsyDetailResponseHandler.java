/*
 * Loads one record for TrsyActivity. The "obj" object from the reply is used twice: Gson turns it
 * into the activity's trsyData bean, and the raw JSON is passed to showDetail. The progress
 * indicator is dismissed on every path.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.qd.bean.TrsyBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class TrsyDetailResponseHandler extends AsyncHttpResponseHandler {
    final TrsyActivity      activity;
    
    TrsyDetailResponseHandler(TrsyActivity objTrsyActivity) {
        this.activity = objTrsyActivity;
    }
    
    /**
     * 接口请求失败
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A failed request only clears the progress indicator. trsyData keeps whatever value it
        // had before.
        MyApp.dismissProgress();
    }
    
    /**
     * 接口请求成功
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgress();
        String strResult = new String(responseBody); // 根据获得的数据流构造成字符串
        if (strResult.equals("")) {
            ToastUtil.show("连接服务器失败");
        }
        else {
            try {
                JSONObject objJson = new JSONObject(strResult);
                if (objJson.getInt("status") == 0) {
                    JSONObject obj = objJson.getJSONObject("obj");
                    
                    // trsyData is assigned here, so a later save edits the loaded record. If "obj"
                    // is missing, JSONException is thrown first and trsyData stays unchanged.
                    this.activity.trsyData = this.activity.gson.fromJson(obj.toString(), TrsyBean.class);
                    this.activity.showDetail(obj);
                }
                else {
                    ToastUtil.show(objJson.getString("msg"));
                }
            }
            catch (JSONException e) {
                // Reached when the body is not JSON or lacks "status", "msg" or "obj".
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }
}
