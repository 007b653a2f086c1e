/*
 * Receives the HTTP reply started by SelectorDialog.loadItems and hides the dialog's progress bar
 * on every outcome. When the JSON body has status 0, it rebuilds the dialog's items from each list
 * entry's paramValue and paramCode, stored under the keys name and id, then has the dialog show
 * them. A non-zero status shows the server's msg text. An empty body, a JSON parse error or a
 * transport failure shows a toast instead.
 */
package com.branenex.basicmanageandcontrol.dialog;

import android.content.ContentValues;
import android.util.Log;
import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择器Dialog项获取
 */
class DropListHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    //选择器Dialog对象
    final SelectorDialog dialog;

    /**
     * 构造函数
     * @param dialog 选择器Dialog对象
     */
    DropListHandler(SelectorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bt) {
        dialog.progressBar.setVisibility(View.GONE);
        String content = new String(bt);
        Log.e("mesage",content);

        if (content.equals("")) {
            ToastUtil.showToast("连接服务器失败");

        } else {
            JSONObject json;
            try {
                json = new JSONObject(content);
                if (json.getInt("status") == 0) {
                    JSONArray array = json.getJSONArray("list");
                    // A new list replaces the old one, so each row's position matches the child
                    // index SelectorItemClickListener uses to look it up. An entry missing either
                    // key throws, leaving the list part-filled and showItems never called.
                    dialog.items = new ArrayList<ContentValues>();
                    for (int i = 0; i < array.length(); i++) {
                        ContentValues contentValues = new ContentValues();
                        String tv = array.getJSONObject(i).getString("paramValue");
                        String id = array.getJSONObject(i).getString("paramCode");
                        contentValues.put("name", tv);
                        contentValues.put("id", id);
                        dialog.items.add(contentValues);
                    }
                    dialog.showItems();
                } else {
                    ToastUtil.showToast(json.getString("msg"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }

        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        dialog.progressBar.setVisibility(View.GONE);
        ToastUtil.showToast("连接服务器失败");
    }
}
