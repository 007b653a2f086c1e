/*
 * Handles the HTTP reply for DetailJdwlyActivity. On success the body is parsed as JSON. A status
 * of 0 stores the name_qiye text under "name", sets MainActivity.debugFlag and closes the
 * activity; any other status shows the server's msg. A blank body or unparsable JSON gives a
 * toast. Transport failures go to MyApp.onRequestFailed.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.MainActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SubmitResponseHandler2 extends AsyncHttpResponseHandler {

    SubmitResponseHandler2(final DetailJdwlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header headers[], byte responseBody[]) {
        MyApp.hideLoading();
        // Decoded with the platform default charset. An empty body stops here with a toast and
        // leaves the activity open.
        String info = new String(responseBody);
        if (info.equals("")) {
            ToastUtil.show("\u8FDE\u63A5\u670D\u52A1\u5668\u5931\u8D25");

            return;
        }
        try {
            org.json.JSONObject obj = new JSONObject(info);
            // getInt throws JSONException when status is missing or not numeric, which falls
            // through to the parse-error toast below.
            if (obj.getInt("status") == 0) {
                MyApp.saveValue("name", ((TextView) activity.findViewById(R.id.name_qiye)).getText().toString());
                MainActivity.debugFlag = true;
                activity.finish();

                return;
            }
            ToastUtil.show(obj.getString("msg"));

            return;
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        ToastUtil.show("json\u89E3\u6790\u5F02\u5E38");

        return;
    }

    @Override
    public void onFailure(int statusCode, Header headers[], byte responseBody[], Throwable error) {
        MyApp.onRequestFailed();
    }

    final DetailJdwlyActivity activity;

}
