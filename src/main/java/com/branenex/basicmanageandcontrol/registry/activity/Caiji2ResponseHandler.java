/*
 * Callback for the HTTP request that fills Caiji2Activity's list. On success the body's "list"
 * field is parsed into CaijiBean items, which are appended to caijiList before the adapter is told
 * to redraw. On failure only a toast appears.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.bean.CaijiBean;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class Caiji2ResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

    private Caiji2Activity caiji2Activity;

    Caiji2ResponseHandler (Caiji2Activity caiji2Activity) {
        this.caiji2Activity = caiji2Activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
    {
        //第一步解析返回文
        String result = new String(responseBody);
        try {
            JSONObject jsonObject=new JSONObject(result);
            //拿到返回的数组
            String token = jsonObject.getString("list").toString();
            Gson gson = new Gson();
            ArrayList<CaijiBean> list = gson.fromJson(token, new Caiji2ListTypeToken(this).getType());
            // Items are appended after any already in caijiList; nothing clears the list first.
            caiji2Activity.caijiList.addAll(list);
            caiji2Activity.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            // A body that is not JSON or that lacks "list" is only logged, and the list and screen
            // stay unchanged.
            e.printStackTrace();
        }
    }

    /**
     * onFailure only shows a network-failure toast.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
    {
        ToastUtil.showToast("服务器异常或网络请求失败");
    }

}
