/*
 * Response handler that checks whether a chosen address entry has children before
 * AddressFinderbzzc applies it. The parent code and name are captured when the request is made. On
 * status 0, the reply's list sets owner.levelType, and then applySelection gets the captured pair.
 * An empty list sets levelType to "", otherwise levelType takes the first child's dzxxcd. An empty
 * body, a non-zero status or a parse error shows a toast and applies nothing.
 */
package com.branenex.basicmanageandcontrol.address.view;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.bean.XingzhengquhuaNewBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SubRegionResponseHandler extends AsyncHttpResponseHandler {

    final AddressFinderbzzc owner;

    /**
     * Code and name of the entry whose children were requested. applySelection receives them
     * unchanged.
     */
    private final String parentCode;
    private final String parentName;

    SubRegionResponseHandler(AddressFinderbzzc finder, String parentCode, String parentName) {
        owner = finder;
        this.parentCode=parentCode;
        this.parentName=parentName;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {

            try {
                JSONObject json = new JSONObject(response);
                //获取地址list
                JSONArray list= json.getJSONArray("list");
                int status = json.getInt("status");

                if (status != 0) {
                    ToastUtil.show(json.getString("msg"));
                } else {

                    ArrayList<XingzhengquhuaNewBean> beans = (new Gson()).fromJson(
                            list.toString(),new SubRegionTypeToken(this).getType());
                    // Only the first child's dzxxcd is read; the other children do not affect
                    // levelType.
                    if (beans.size() == 0) {
                      //代表是最后一级
                        owner.levelType = "";
                        // levelType is assigned before applySelection in both branches, so
                        // applySelection sees the value from this reply.
                        owner.applySelection(parentCode, parentName);
                    } else {
                        //获取子级地址段
                        owner.levelType = beans.get(0).getDzxxcd();
                        owner.applySelection(parentCode, parentName);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }

        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A network failure is passed to MyApp, and levelType and the selection stay unchanged.
        MyApp.handleRequestFailure();
    }

}
