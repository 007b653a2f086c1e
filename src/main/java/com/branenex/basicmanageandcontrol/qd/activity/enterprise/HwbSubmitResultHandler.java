package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class HwbSubmitResultHandler extends AsyncHttpResponseHandler {
    final RegisterHwbActivity hwbActivity;

    HwbSubmitResultHandler(RegisterHwbActivity registerHwbActivity) {
        this.hwbActivity = registerHwbActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        MyApp.dismissProgress();
        String result = new String(responseBody);
        if (result.equals("")) {
            ToastUtil.showToast("连接服务器失败");
            return;
        }
        try {
            JSONObject json = new JSONObject(result);
            if (json.getInt("status") == 0) {
                // openEmployeeList is set by HwbFlagOnListener or HwbFlagOffListener just before
                // submitForm.
                if (this.hwbActivity.openEmployeeList) {
                    // The static needReload is set on the class before the start, so it already
                    // reads 1 when the list activity's code runs.
                    YuangongListActivity.needReload = 1;
                    Intent intent = new Intent();
                    intent.setClass(this.hwbActivity.context, YuangongListActivity.class);
                    // relationId, filled from the save reply in HwbObjSaveResponseHandler, is
                    // passed as "dwbm".
                    intent.putExtra("dwbm", this.hwbActivity.relationId);
                    this.hwbActivity.startActivity(intent);
                }
                // finish runs whether or not the list was started, so the list, when opened,
                // replaces this screen.
                this.hwbActivity.finish();
                return;
            }
            ToastUtil.showToast(json.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("json解析异常");
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        MyApp.onRequestFailed();
    }
}
