/*
 * Click handler that opens RegisteresclActivity with flag "dj". That flag is not "bg", so a submit
 * from the new screen sends no pkid. The search screen stays underneath.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

class SearchEsclRegisterListener implements View.OnClickListener {
    final SearchEsclActivity activity;

    SearchEsclRegisterListener(SearchEsclActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.context, RegisteresclActivity.class);
        intent.putExtra("flag", "dj");
        activity.startActivity(intent);
    }
}
