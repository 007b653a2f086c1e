/*
 * HTTP handler for the region lists of AddressFinderbzzc. It parses the body as JSON and shows the
 * server msg when status is non-zero. Otherwise it deserializes "list" into XingzhengquhuaBean
 * objects and passes them to refreshList at the owner's current level, with the fresh-data flag
 * true.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.util.Log;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegionResponseHandler extends AsyncHttpResponseHandler {

    final AddressFinderbzzc owner;

    RegionResponseHandler(AddressFinderbzzc finder) {
        owner = finder;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String response = new String(responseBody);
        Log.e("mesage", response);
        // An empty body is reported as a server connection failure, and the list is left as it
        // was.
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {

            try {
                JSONObject json = new JSONObject(response);
                int status = json.getInt("status");
                if (status != 0) {
                    ToastUtil.show(json.getString("msg"));
                } else {
                    String list = json.getString("list");
                    ArrayList regions = (ArrayList) (new Gson()).fromJson(
                            list.toString(),
                            new RegionListTypeToken2(this).getType());
                    // owner.level is read when the response arrives, not when the request was
                    // made. It must still hold the level that was requested.
                    owner.refreshList(owner.level, regions, true);
                }
            } catch (JSONException e) {
                // Any JSONException, including a missing status or list, ends in a parse-error
                // toast and no list update.
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }

        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        //失败
    }

}
