/*
 * Handles the reply to a collection-list request: on success it parses the JSON list field into
 * CaijiBean items, appends them to the activity's caijiList and refreshes the adapter; on failure
 * it only shows a toast.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.bean.CaijiBean;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加载采集列表返回
 */
class ListLoadResponseHandler extends AsyncHttpResponseHandler {

    final Caiji1Activity activity;

    ListLoadResponseHandler(Caiji1Activity caiji1Activity) {
        activity = caiji1Activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {

       // The list and adapter are left as they were, so the screen keeps any earlier items.
       ToastUtil.showToast("服务器异常或网络请求失败");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        String result = new String(bytes);

        try {
            JSONObject response = new JSONObject(result);
            // getString turns the list into JSON text, and Gson then parses that text into CaijiBean
            // items.
            String list = response.getString("list");

            Gson gson = new Gson();
            // The type token supplies the generic list type that Gson needs to build CaijiBean
            // elements rather than untyped maps.
            ArrayList<CaijiBean> listTemp = gson.fromJson(list.toString(), new CaijiListTypeToken(this).getType());

            // addAll appends, so each successful load adds to the items already shown;
            // notifyDataSetChanged must follow so the list view redraws with them.
            activity.caijiList.addAll(listTemp);
            activity.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
