/*
 * Runs the lookup on RegisterResultActivity's query screen. With queryEnabled set, it posts the
 * trimmed text to the server and leaves the reply to QueryResultResponseHandler, which reaches
 * back to the activity through this listener. Otherwise it opens MakeSuggestionActivity with the
 * text as its id extra.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.view.View;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.activity.communication.MakeSuggestionActivity;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;

class QueryResultClickListener implements android.view.View.OnClickListener {

    final RegisterResultActivity activity;

    QueryResultClickListener(RegisterResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String queryText = activity.cardIdEdit.getText().toString().trim();
        // The text is trimmed, so whitespace-only input counts as empty and only reveals the
        // prompt.
        if (queryText.length() == 0 || queryText == null) {
            activity.resultView.setText("\u8BF7\u8F93\u5165\u8981\u67E5\u8BE2\u7684\u8D26\u53F7");
            activity.resultView.setVisibility(View.VISIBLE);
            return;
        }
        if (activity.queryEnabled) {
            RequestParams params = new RequestParams();
            params.put("action", "approveQuery");
            params.put("logincode", queryText);
            // The URL is AppConfig.URL followed directly by "api/userInfo.do", with no separator
            // added. The form carries action approveQuery and the text as logincode.
            MyApp.httpClient.post((new StringBuilder(String.valueOf(AppConfig.URL))).append("api/").append("userInfo.do").toString(), params, new QueryResultResponseHandler(this));
            return;
        }
        // The earlier branch returns, so exactly one of the two mode branches runs per click. The
        // fixed flag value cxmxq is passed along with the id.
        if (!activity.queryEnabled) {
            Intent intent = new Intent();
            intent.setClass(activity, MakeSuggestionActivity.class);
            intent.putExtra("id", queryText);
            intent.putExtra("flag", "cxmxq");
            activity.startActivity(intent);
            return;
        }
    }
}
