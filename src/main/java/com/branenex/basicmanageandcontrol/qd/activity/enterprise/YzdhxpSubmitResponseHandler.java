/*
 * Handles the reply to the final form submission of RegisterYzdhxpActivity. On status 0 it
 * finishes the activity, first opening YuangongListActivity when openEmployeeList is true
 * (YzdhxpSetClickedListener sets it). Other statuses show the server msg and leave the form open.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/*从业人员请求回调*/
class YzdhxpSubmitResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler{
     final  RegisterYzdhxpActivity activity;

    YzdhxpSubmitResponseHandler(RegisterYzdhxpActivity activity){
        this.activity=activity;
    }

    /**
     * 提交成功
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.dismissLoading();
        String json = new String(bytes);
        if(json.equals("")){
            ToastUtil.showToast("连接服务器失败");
        }
        else {
            try {
                JSONObject jo = new JSONObject(json);

                if (jo.getInt("status") == 0) {

                    if(activity.openEmployeeList){
                        // The static field on YuangongListActivity is set before the launch, so
                        // the flag is already in place when that screen starts.
                        YuangongListActivity.needReload=1;
                        Intent intent =new Intent();
                        intent.setClass(activity.context, YuangongListActivity.class);
                        // relationId, which YzdhxpSaveResponseHandler fills from the save reply's
                        // obj, is sent under the key "dwbm".
                        intent.putExtra("dwbm", activity.relationId);
                        activity.startActivity(intent);
                    }

                    // finish comes after startActivity, so the list takes this form's place; with
                    // the flag off, the user returns to the previous screen.
                    activity.finish();

                } else {
                    ToastUtil.showToast(jo.getString("msg"));

                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.showToast("json解析异常");
            }
        }
    }
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        MyApp.onRequestFailed();
    }

}
