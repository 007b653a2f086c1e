/*
 * Handles the detail-load reply. After hiding the loading indicator it parses the JSON and, on
 * status 0, takes the obj payload, maps it into the activity's formBean with Gson and then fills
 * the form from the raw JSON.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.qd.bean.TxryBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class TxryLoadHandler extends AsyncHttpResponseHandler {
	final TxryActivity txryActivity;
	TxryLoadHandler(TxryActivity activity)
	{
		txryActivity = activity;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte responseBody[])
	{
		MyApp.hideLoading();
        String response = new String(responseBody);
        if (response.equals("")){
        	ToastUtil.showToast("连接服务器失败");
        	return;
        }
        try{
             JSONObject result = new JSONObject(response);
             if (result.getInt("status") == 0){
                 JSONObject j = result.getJSONObject("obj");
                 // formBean is assigned before fillForm runs, so any use of formBean inside
                 // fillForm already sees the new data.
                 txryActivity.formBean = txryActivity.gson.fromJson(j.toString(), TxryBean.class);
                 txryActivity.fillForm(j);
             }else{
            	 // A nonzero status leaves formBean and the form untouched and only shows msg.
            	 ToastUtil.showToast(result.getString("msg"));
             }
         }
         catch (JSONException e) {
        	 e.printStackTrace();
        	 ToastUtil.showToast("json解析异常");
         }
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte responseBody[], Throwable throwable) {
		MyApp.hideLoading();
	}
}
