/*
 * Handles the server's answer for a used address. On status 0 it reads obj.name. A non-empty name
 * is shown as a short toast and the finder stays open. An empty name lets the captured bean be
 * written into the finder's Intent extras with the same keys as the direct path in
 * UsedAddressItemClickListener, and AddressFinderbzxx finishes with result code 111. A non-zero
 * status does nothing. An empty body or a JSON error shows a toast.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.branenex.basicmanageandcontrol.qd.bean.XingzhengquhuaNewBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class UsedAddressResponseHandler extends AsyncHttpResponseHandler {

    final UsedAddressItemClickListener owner;

    /**
     * Item captured when it was clicked, so the reply does not depend on what the result list
     * holds now.
     */
    private final XingzhengquhuaNewBean bean;

    UsedAddressResponseHandler(UsedAddressItemClickListener listener,XingzhengquhuaNewBean bean) {
        owner = listener;
        this.bean=bean;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String response = new String(responseBody);
        if (response.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject json = new JSONObject(response);
                int status = json.getInt("status");
                if (status == 0) {
                    JSONObject obj = json.getJSONObject("obj");
                    // getString throws when name is absent, so a reply without a name ends in the
                    // catch block, not the return path.
                    String name = obj.getString("name");
                    // The server's name is shown as the message, for the short duration, and
                    // the user can pick again.
                    if (name != null && !"".equals(name)) {
                        Toast.makeText(owner.owner.context, name, Toast.LENGTH_SHORT).show();
                    } else {

                        // owner.owner reaches the AddressFinderbzxx through the click listener
                        // that created this handler.
                        Intent intent = owner.owner.getIntent();
                        Bundle extras = intent.getExtras();
                        extras.putString("dm", bean.getDm());
                        extras.putString("mc", bean.getMc());
                        extras.putString("dzxxcd", bean.getDzxxcd());
                        extras.putString("qdzmc", bean.getQdzmc());
                        extras.putString("sxqmc", bean.getSxqmc());
                        extras.putString("sxqdm", bean.getSxqdm());
                        extras.putString("mlphz", bean.getMlphz());
                        extras.putInt("mlph", bean.getMlph());
                        extras.putString("flag", owner.owner.queryType);
                        extras.putString("dzsb", owner.owner.addressSource);
                        intent.putExtras(extras);
                        owner.owner.setResult(111, intent);
                        owner.owner.finish();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // The exception text itself is shown as the toast message.
                Toast.makeText(owner.owner.context, e.toString(), Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A network failure is passed to MyApp, and the finder stays open for another pick.
        MyApp.handleRequestFailure();
    }

}
