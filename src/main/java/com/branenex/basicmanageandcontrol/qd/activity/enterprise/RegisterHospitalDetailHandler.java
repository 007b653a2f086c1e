/*
 * Response handler for the hospital detail request. It hides the progress indicator, parses the
 * body as JSON and, when status is 0, hands the obj object to the static applyDetail so the
 * activity's fields are filled. Any other status shows msg in a toast, and an empty body or
 * malformed JSON shows an error toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

// 详情回调：用返回的 obj 填充表单
class RegisterHospitalDetailHandler extends AsyncHttpResponseHandler {
    final RegisterHospitalActivity activity;

    RegisterHospitalDetailHandler(RegisterHospitalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        MyApp.hideProgress();
        // new String(bytes) decodes the body with the platform's default charset.
        String json = new String(bytes);
        // An empty body is treated as a connection failure, not as invalid JSON.
        if (json.equals("")) {
            ToastUtil.show("连接服务器失败");
        } else {
            try {
                JSONObject jo = new JSONObject(json);
                if (jo.getInt("status") == 0) {
                    // getJSONObject throws JSONException when obj is missing or is not an object,
                    // and that case ends in the catch below.
                    JSONObject jsonObject = jo.getJSONObject("obj");
                    RegisterHospitalActivity.applyDetail(activity, jsonObject);
                } else {
                    ToastUtil.show(jo.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show("json解析异常");
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        // A failure only hides progress and shows no toast, so the form keeps whatever it already
        // showed.
        MyApp.hideProgress();
    }
}
