/*
 * Posted with runOnUiThread by TokenRequestTask; it hands the fetched reply to the activity's
 * showResponse on the UI thread.
 */
package com.branenex.basicmanageandcontrol.qd.activity.sign;

import org.json.JSONObject;

class TokenResultRunnable implements Runnable {
    private final JSONObject response;
    final TokenRequestTask outer;

    TokenResultRunnable(TokenRequestTask outer, JSONObject response) {
        this.outer = outer;
        this.response = response;
    }

    public void run() {
        this.outer.activity.showResponse(this.response);
    }
}
