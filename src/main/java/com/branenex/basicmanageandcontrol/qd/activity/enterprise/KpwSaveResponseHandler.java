/*
 * Processes the reply to a save request. Any reply reaching onSuccess first hides the progress
 * indicator, and then the JSON status decides between finishing the screen and showing the
 * server's msg. An empty body or malformed JSON each give a toast instead, and a failure only
 * hides the indicator.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the save reply. On status 0 it finishes the activity, first opening the employee list if
 * openEmployeeList is set.
 */
class KpwSaveResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterKpwActivity kpwActivity;

    KpwSaveResponseHandler(RegisterKpwActivity activity)
    {
        super();
        kpwActivity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header headers[], byte body[])
    {
        MyApp.dismissProgress();
        String response = new String(body);
        if(response.equals(""))
            ToastUtil.showToast("连接服务器失败");
        else
        {
            try
            {
                JSONObject jsonObject = new JSONObject(response);
                // getInt throws JSONException when status is missing or not numeric, which lands
                // in the catch and shows the parse-error toast; a missing msg lands there too.
                if(jsonObject.getInt("status") == 0)
                {
                    if(kpwActivity.openEmployeeList)
                    {
                        // The static flag is set before the list screen starts, so it is already 1
                        // when that activity is created.
                        YuangongListActivity.needReload = 1;
                        Intent intent = new Intent();
                        intent.setClass(kpwActivity.context, YuangongListActivity.class);
                        // relationId is the value KpwSubmitResponseHandler stored from the submit
                        // reply's obj.
                        intent.putExtra("dwbm", kpwActivity.relationId);
                        kpwActivity.startActivity(intent);
                    }
                    kpwActivity.finish();
                    return;
                } else
                {
                    ToastUtil.showToast(jsonObject.getString("msg"));
                    return;
                }
            }
            catch(JSONException e)
            {
                e.printStackTrace();
                ToastUtil.showToast( "json解析异常");
                return;
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header headers[], byte body[], Throwable throwable)
    {
        MyApp.dismissProgress();
    }
}
