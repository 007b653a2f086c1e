/*
 * Handles the reply to a request made for one parent address code and name, then passes both on to
 * AddressFinderbz once the reply is read. A status-0 reply sets addressFinder.selectLevel from the
 * first returned item, or to an empty string when the list is empty, and calls applySelection with
 * the stored parent values in both cases. A non-zero status shows the server's msg. An empty body
 * or unreadable JSON shows a toast and leaves the finder untouched.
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

class AddressCodeHandler extends AsyncHttpResponseHandler {
    @Override
    public void onSuccess(int code, Header[] headers, byte[] bytes) {
        String response = new String(bytes);
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject jsonObject1 = new JSONObject(response);
                // The list array is read before status is checked, so a reply without list fails
                // here and shows the parse-error toast even when status is non-zero.
                String message = jsonObject1.getJSONArray("list").toString();

                if (jsonObject1.getInt("status") == 0) {
                    Gson gson = new Gson();
                    ArrayList<XingzhengquhuaNewBean> smlist = gson.fromJson(message, new AddressCodeTypeToken(this).getType());
                    if (smlist.size() == 0) {

                        addressFinder.selectLevel = "";
                        addressFinder.applySelection(parentCode, parentName);
                    } else {
                        addressFinder.selectLevel = smlist.get(0).getDzxxcd();
                        addressFinder.applySelection(parentCode, parentName);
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
    AddressCodeHandler(AddressFinderbz addressFinderbz, String parentCode, String parentName) {

        this.addressFinder = addressFinderbz;

        this.parentCode = parentCode;

        this.parentName = parentName;
    }


    final AddressFinderbz addressFinder;


    private final String parentCode;

    private final String parentName;
}
