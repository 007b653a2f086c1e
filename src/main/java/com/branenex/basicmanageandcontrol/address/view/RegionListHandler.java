/*
 * Turns a region-list reply into XingzhengquhuaBean items and hands them to
 * AddressFinderbz.showResults at the finder's current level, with true to mark a fresh load. The
 * raw body is logged first. An empty body, a non-zero status or bad JSON only shows a toast.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.util.Log;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.bean.XingzhengquhuaBean;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RegionListHandler extends AsyncHttpResponseHandler {
    @Override
    public void onSuccess(int code, Header[] headers, byte[] bytes) {
        String response = new String(bytes);
        Log.e("mesage", response);
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject jsonObject1 = new JSONObject(response);
                if (jsonObject1.getInt("status") == 0) {
                    // getString returns the JSON text of list, which Gson then parses as a whole
                    // array.
                    String message = jsonObject1.getString("list").toString();
                    Gson gson = new Gson();
                    ArrayList<XingzhengquhuaBean> smlist = gson.fromJson(message, new RegionListTypeToken(this).getType());

                    // level is read when the reply arrives, not when the request was made, so it
                    // must not change while a load is pending.
                    addressFinder.showResults(addressFinder.level, smlist, true);
                } else {
                    ToastUtil.show(jsonObject1.getString("msg"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {

    }
    RegionListHandler(AddressFinderbz addressFinderbz) {
        this.addressFinder = addressFinderbz;
    }

    final AddressFinderbz addressFinder;

}
