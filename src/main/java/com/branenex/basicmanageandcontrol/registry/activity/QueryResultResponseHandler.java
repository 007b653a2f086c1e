/*
 * Turns the server reply to an approval query into a line of text on RegisterResultActivity's
 * result view. The JSON status picks one of several fixed messages, and every case of the switch
 * makes the view visible. Parse failures and transport failures only raise a toast and leave the
 * result view as it was.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class QueryResultResponseHandler extends AsyncHttpResponseHandler {

    final QueryResultClickListener queryClickListener;

    QueryResultResponseHandler(QueryResultClickListener queryClickListener) {
        this.queryClickListener = queryClickListener;
    }

    @Override
    public void onSuccess(int statusCode, Header headers[], byte responseBody[]) {
        // The body must be a JSON object with an integer status. An empty or non-JSON body, or a
        // missing status key, throws JSONException and ends in the catch below.
        String response = new String(responseBody);
        try {
            // Map the approval status code returned by the server to a message
            switch (new JSONObject(response).getInt("status")) {
                // Statuses 0 and 210 set exactly the same text, so the user sees both as the same
                // outcome.
                case 0:
                    queryClickListener.activity.resultView.setText("\u5BA1\u6279\u72B6\u6001\uFF1A\u5BA1\u6279\u901A\u8FC7");
                    queryClickListener.activity.resultView.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    queryClickListener.activity.resultView.setText("\u5BA1\u6279\u72B6\u6001\uFF1A\u5BA1\u6279\u5931\u8D25");
                    queryClickListener.activity.resultView.setVisibility(View.VISIBLE);
                    break;
                case 203:
                    queryClickListener.activity.resultView.setText("\u5BA1\u6279\u72B6\u6001\uFF1A\u6CE8\u518C\u8D26\u53F7\u5DF2\u7ECF\u5B58\u5728");
                    queryClickListener.activity.resultView.setVisibility(View.VISIBLE);
                    break;
                case 208:
                    queryClickListener.activity.resultView.setText("\u5BA1\u6279\u72B6\u6001\uFF1A\u7528\u6237\u5BA1\u6279\u4E2D");
                    queryClickListener.activity.resultView.setVisibility(View.VISIBLE);
                    break;
                case 210:
                    queryClickListener.activity.resultView.setText("\u5BA1\u6279\u72B6\u6001\uFF1A\u5BA1\u6279\u901A\u8FC7");
                    queryClickListener.activity.resultView.setVisibility(View.VISIBLE);
                    break;
                case 213:
                    queryClickListener.activity.resultView.setText("\u5BA1\u6279\u72B6\u6001\uFF1A\u67E5\u8BE2\u8D26\u53F7\u672A\u6CE8\u518C\uFF0C\u8BF7\u4ED4\u7EC6\u6838\u5BF9");
                    queryClickListener.activity.resultView.setVisibility(View.VISIBLE);
                    break;
                // Any status not listed above, for example 500, falls through to a generic
                // message, which replaces whatever text the view held before.
                default:
                    queryClickListener.activity.resultView.setText("\u672A\u77E5\u9519\u8BEF\uFF0C\u8BF7\u8054\u7CFBAPP\u5F00\u53D1\u8005");
                    queryClickListener.activity.resultView.setVisibility(View.VISIBLE);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("json\u89E3\u6790\u5F02\u5E38");
        }
    }

    @Override
    public void onFailure(int statusCode, Header headers[], byte responseBody[], Throwable throwable) {
        // The status code and body are ignored, so every failure shows the same toast.
        ToastUtil.showToast("\u670D\u52A1\u5668\u5F02\u5E38\u6216\u7F51\u7EDC\u8BF7\u6C42\u5931\u8D25");
    }
}
