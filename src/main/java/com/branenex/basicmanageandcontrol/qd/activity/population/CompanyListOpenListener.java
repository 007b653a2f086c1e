/*
 * Opens CompanyListActivity from SearchCompanyActivity with no extras, so the list screen gets
 * nothing from this search form. It uses plain startActivity, so no result comes back.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.content.Intent;
import android.view.View;

class CompanyListOpenListener implements View.OnClickListener {
    final SearchCompanyActivity activity;

    CompanyListOpenListener(SearchCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity.context, CompanyListActivity.class);
        this.activity.startActivity(intent);
    }
}
