/*
 * Parses a region-list reply into XingzhengquhuaBean items and passes them to
 * AddressFinderbzCeshi.showList under the finder's current dictType, with true to mark fresh data.
 * The body is logged first. An empty body, a non-zero status or bad JSON leads only to a toast.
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

class TestRegionListHandler extends AsyncHttpResponseHandler {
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
                    // The JSON text of list is taken as a string and parsed whole by Gson into an
                    // ArrayList.
                    String message = jsonObject1.getString("list").toString();
                    Gson gson = new Gson();
                    ArrayList<XingzhengquhuaBean> smlist = gson.fromJson(message, new TestRegionListTypeToken(this).getType());

                    // dictType is read when the reply arrives rather than when the request was
                    // sent, so a change in between routes the list to that newer level.
                    addressFinder.showList(addressFinder.dictType, smlist, true);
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
    TestRegionListHandler(AddressFinderbzCeshi addressFinderbzCeshi) {
        this.addressFinder = addressFinderbzCeshi;
    }
    final AddressFinderbzCeshi addressFinder;
}
