/*
 * Handles the reply to the record submission. On status 0 it records the returned obj as
 * relationId and calls uploadImages, so image upload starts only after the record is accepted.
 * Other statuses show the server's msg, and an empty body or malformed JSON each give a toast.
 * Both handler methods hide the progress indicator first.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class KpwSubmitResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    final RegisterKpwActivity kpwActivity;

    KpwSubmitResponseHandler(RegisterKpwActivity activity)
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
                if(jsonObject.getInt("status") == 0)
                {
                    // Whatever the type, relationId takes the obj string, which
                    // KpwSaveResponseHandler later passes to YuangongListActivity.
                    if(!kpwActivity.type.equals("bg"))
                        kpwActivity.relationId = jsonObject.getString("obj");
                    else
                        kpwActivity.relationId = jsonObject.getString("obj");
                    kpwActivity.uploadImages();
                    return;
                }
                // Any non-zero status, 1 or otherwise, shows msg.
                if(jsonObject.getInt("status") == 1)
                    ToastUtil.showToast(jsonObject.getString("msg"));
                else
                    ToastUtil.showToast(jsonObject.getString("msg"));
            }
            catch(JSONException e)
            {
                e.printStackTrace();
                ToastUtil.showToast( "json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header headers[], byte body[], Throwable throwable)
    {
        MyApp.dismissProgress();
    }
}
