/*
 * Receives the HTTP reply for a MultiChoiceDialog's item list and hides the dialog's progress bar
 * on every outcome. When the JSON body has status 0, each list entry becomes a row that the dialog
 * then fills in. A non-zero status shows the server's msg text. An empty body, a JSON parse error
 * or a transport failure shows a toast instead.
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
 * 多选字典item加载回调
 */
class CheckListHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final MultiChoiceDialog dialog;

    /**
     * 构造方法
     *
     * @param dialog             对话框对象
     */
    CheckListHandler(MultiChoiceDialog dialog) {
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
                    // A new list replaces any earlier one, so row positions start at 0 and match
                    // the checked-state keys written in this loop. An entry missing paramValue or
                    // paramCode throws JSONException, which stops the loop midway and skips
                    // fillItems.
                    dialog.items = new ArrayList<ContentValues>();
                    for (int i = 0; i < array.length(); i++) {
                        ContentValues contentValues = new ContentValues();
                        String tv = array.getJSONObject(i).getString("paramValue");
                        String id = array.getJSONObject(i).getString("paramCode");
                        contentValues.put("name", tv);
                        contentValues.put("id", id);
                        dialog.items.add(contentValues);
                        // Row index i is reset to unchecked in the map returned by
                        // MultiChoiceDialog.getCheckedStates(). For example, a three-entry list
                        // writes keys 0, 1 and 2 as false.
                        MultiChoiceDialog.getCheckedStates().put(i, false);
                    }
                    dialog.fillItems();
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
