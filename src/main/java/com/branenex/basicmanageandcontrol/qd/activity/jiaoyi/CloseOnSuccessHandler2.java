/*
 * Handles a server reply for a request made from RegisterFeijiujinshujyActivity. It first hides
 * the shared progress indicator. If the JSON reply carries status 0 it closes the activity; for
 * any other status it shows the reply's msg field as a toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class CloseOnSuccessHandler2 extends AsyncHttpResponseHandler {
    final RegisterFeijiujinshujyActivity activity;

    CloseOnSuccessHandler2(RegisterFeijiujinshujyActivity outerActivity) {
        super();
        activity = outerActivity;
    }

    public void onSuccess(int statusCode, Header headers[], byte responseBody[]) {
        MyApp.dismissProgress();
        String response = new String(responseBody);
        // An empty body gets one fixed toast and nothing else, so the activity stays open.
        if(response.equals("")) {
            ToastUtil.show("\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25");
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // Status 0 closes the activity without a toast, unlike FinishAfterSubmitHandler,
                // which shows msg first.
                if(jsonObject.getInt("status") == 0)
                    activity.finish();
                else
                    ToastUtil.show(jsonObject.getString("msg"));
            }
            catch (JSONException e) {
                // A malformed body or a missing status or msg key ends here with a fixed toast,
                // and the activity stays open.
                e.printStackTrace();
                ToastUtil.show("json\u89E3\u6790\u5F02\u5E38");
            }
            return;
        }
    }

    /**
     * A network or HTTP failure only hides the progress indicator, so no message is shown to the
     * user.
     */
    public void onFailure(int statusCode, Header headers[], byte responseBody[], Throwable throwable) {
        MyApp.dismissProgress();
    }
}
