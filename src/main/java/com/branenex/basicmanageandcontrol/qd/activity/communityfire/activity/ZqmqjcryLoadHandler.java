/*
 * Parses the server reply for a detail load. On status 0 it maps the obj member into
 * activity.formBean with Gson, then fills the form from the same JSON object.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import com.branenex.basicmanageandcontrol.qd.bean.ZqmqjcryBean;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ZqmqjcryLoadHandler extends com.loopj.android.http.AsyncHttpResponseHandler
{
    final ZqmqjcryActivity activity;

    ZqmqjcryLoadHandler(ZqmqjcryActivity zqmqjcryActivity)
    {
        super();
        activity = zqmqjcryActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header headers[], byte responseBody[])
    {
        // Dismissing the dialog first means every success path, including the early return for an
        // empty body, clears it.
        MyApp.dismissProgressDialog();
        String response = new String(responseBody);
        // An empty body is reported as a connection failure, and formBean is left unchanged.
        if (response.equals(""))
        {
            ToastUtil.show("\u8FDE\u63A5\u670D\u52A1\u5668\u5931\u8D25");
            return;
        }
        try
        {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 0)
            {
                // jsonObject is rebound to the inner obj, so fillForm receives the record itself
                // rather than the envelope; a missing obj throws JSONException.
                jsonObject = jsonObject.getJSONObject("obj");
                // formBean is assigned before fillForm runs, so it already holds the new record
                // while the form is filled.
                activity.formBean = activity.gson.fromJson(jsonObject.toString(), ZqmqjcryBean.class);
                activity.fillForm(jsonObject);
            } else
            {
                // On any nonzero status, only the server's msg is shown and the form stays as it
                // was.
                ToastUtil.show(jsonObject.getString("msg"));
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            ToastUtil.show("json\u89E3\u6790\u5F02\u5E38");
        }
    }

    @Override
    public void onFailure(int statusCode, Header headers[], byte responseBody[], Throwable throwable)
    {
        // On a transport failure the dialog is dismissed and neither formBean nor the form is
        // touched.
        MyApp.dismissProgressDialog();
    }
}
