/*
 * Handles the reply to the request made after a successful save. On status 0 it closes the form,
 * first opening YuangongListActivity for the saved unit when openEmployeeList is set.
 * SubmitClickListener5 sets that flag on each submit tap. Any other status shows msg and keeps the
 * form open.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class EmployeeListResponseHandler2 extends AsyncHttpResponseHandler{
        final RegisterQitaActivity activity;

        EmployeeListResponseHandler2(RegisterQitaActivity activity){
            this.activity = activity;
        }

        @Override
        public void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {
            MyApp.dismissProgress();
                String json = new String(responseBody);
                if (json.equals("")) {
                    ToastUtil.show("连接服务器失败");
                } else {
                    try {
                        JSONObject obj = new JSONObject(json);
                        if (obj.getInt("status") == 0) {
                            // When openEmployeeList is false, the form finishes without opening
                            // the list.
                            if(activity.openEmployeeList){
                                // This static flag is set before startActivity, so it already
                                // holds 1 when YuangongListActivity runs.
                                YuangongListActivity.needReload = 1;
                                Intent intent = new Intent();
                                intent.setClass(activity.context, YuangongListActivity.class);
                                // relationId is the value RegisterResponseHandler2 stored from
                                // its "obj" field.
                                intent.putExtra("dwbm",activity.relationId);
                                activity.startActivity(intent);
                            }
                            // finish runs in both branches, so the form closes even when the list
                            // is not opened.
                            activity.finish();
                        } else {
                            ToastUtil.show(obj.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.show("json解析异常");
                    }
                }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // Failure goes through MyApp.onRequestFailed, not only a progress dismissal as in the
            // detail and refresh handlers.
            MyApp.onRequestFailed();
        }
    }
