/*
 * Runnable that sends a request with the given parameters through the shared JsonRequestClient. It
 * posts a non-null reply to MainActivity's UI thread, and a null reply is dropped with no UI
 * update.
 */
package com.branenex.basicmanageandcontrol.qd.activity.sign;

import android.util.Log;

import org.json.JSONObject;

class TokenRequestTask implements Runnable {
    private final String requestParams;
    final MainActivity activity;

    TokenRequestTask(MainActivity activity, String requestParams) {
        this.activity = activity;
        this.requestParams = requestParams;
    }

    public void run() {
        JsonRequestClient client = JsonRequestClient.getInstance();
        JSONObject response = client.request(this.requestParams);
        if (response != null) {
            Log.i("test", "response = " + response.toString());
            this.activity.runOnUiThread(new TokenResultRunnable(this, response));
        }
    }
}
