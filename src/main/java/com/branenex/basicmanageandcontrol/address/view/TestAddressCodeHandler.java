/*
 * Handles the reply to a request for one parent address code and name on AddressFinderbzCeshi.
 * With status 0 it sets stage to the first returned item's getDzxxcd value, or to an empty string
 * when the list is empty, and calls onAddressSelected with the stored parent values in both cases.
 * A non-zero status shows the server's msg. An empty body or bad JSON shows a toast, and request
 * failures go to MyApp.handleRequestFailure.
 */
package com.branenex.basicmanageandcontrol.address.view;

import com.google.gson.Gson;
import com.branenex.basicmanageandcontrol.qd.bean.XingzhengquhuaNewBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class TestAddressCodeHandler extends AsyncHttpResponseHandler {
    @Override
    public void onSuccess(int code, Header[] headers, byte[] bytes) {
        String response = new String(bytes);
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject jsonObject1 = new JSONObject(response);
                // list is read before status, so a reply that lacks it shows the parse-error toast
                // even when status is non-zero.
                String message = jsonObject1.getJSONArray("list").toString();

                if (jsonObject1.getInt("status") == 0) {
                    Gson gson = new Gson();
                    ArrayList<XingzhengquhuaNewBean> smlist = gson.fromJson(message, new TestAddressCodeTypeToken(this).getType());
                    if (smlist.size() == 0) {

                        addressFinder.stage = "";
                        addressFinder.onAddressSelected(parentCode, parentName);
                    } else {
                        // Only the first item counts; with three items, stage comes from item 0.
                        addressFinder.stage = smlist.get(0).getDzxxcd();
                        addressFinder.onAddressSelected(parentCode, parentName);
                    }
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
        MyApp.handleRequestFailure();
    }
    TestAddressCodeHandler(AddressFinderbzCeshi addressFinderbzCeshi, String parentCode, String parentName) {

        this.addressFinder = addressFinderbzCeshi;

        this.parentCode = parentCode;

        this.parentName = parentName;
    }


    final AddressFinderbzCeshi addressFinder;


    private final String parentCode;

    private final String parentName;
}
