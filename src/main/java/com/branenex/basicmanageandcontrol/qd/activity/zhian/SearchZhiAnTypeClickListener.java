/*
 * Opens the registration screen that matches the search activity's current unique code and passes
 * that code on as the int extra "reg". Several codes share one screen: the code picks the screen,
 * while the extra keeps the exact code, so the opened screen can tell the shared cases apart.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;

class SearchZhiAnTypeClickListener implements View.OnClickListener {
    final SearchZhiAnActivity searchActivity;

    SearchZhiAnTypeClickListener(SearchZhiAnActivity activity) {
        this.searchActivity = activity;
    }

    public void onClick(View v) {
        // A new intent is built on each click; only its target class and the reg extra are set, so
        // no flags or other extras go with it.
        Intent intent = new Intent();
        // Code to screen: 0, 6 and 8 open RegisterDianDangActivity; 2, 3, 4, 9, 10 and 15 open
        // RegisterFeijiuKaisuoJiuhuoActivity; each other listed code opens its own screen.
        switch (this.searchActivity.unique) {
            case 0:
                // The explicit target is resolved against searchActivity.context, which only
                // supplies the package for the class name.
                intent.setClass(this.searchActivity.context, RegisterDianDangActivity.class);
                intent.putExtra("reg", this.searchActivity.unique);
                this.searchActivity.startActivity(intent);
                return;
            case 1:
                intent.setClass(this.searchActivity.context, RegisterYinzhangActivity.class);
                intent.putExtra("reg", this.searchActivity.unique);
                this.searchActivity.startActivity(intent);
                return;
            case 2:
                intent.setClass(this.searchActivity.context, RegisterFeijiuKaisuoJiuhuoActivity.class);
                intent.putExtra("reg", this.searchActivity.unique);
                this.searchActivity.startActivity(intent);
                return;
            // Codes 2, 3 and 4 reach the same activity with different reg values; for example, a
            // click with unique 3 starts RegisterFeijiuKaisuoJiuhuoActivity with reg = 3.
            case 3:
                intent.setClass(this.searchActivity.context, RegisterFeijiuKaisuoJiuhuoActivity.class);
                intent.putExtra("reg", this.searchActivity.unique);
                this.searchActivity.startActivity(intent);
                return;
            case 4:
                intent.setClass(this.searchActivity.context, RegisterFeijiuKaisuoJiuhuoActivity.class);
                intent.putExtra("reg", this.searchActivity.unique);
                this.searchActivity.startActivity(intent);
                return;
            case 5:
                intent.setClass(this.searchActivity.context, RegisterJinyinActivity.class);
                intent.putExtra("reg", this.searchActivity.unique);
                this.searchActivity.startActivity(intent);
                return;
            case 6:
                intent.setClass(this.searchActivity.context, RegisterDianDangActivity.class);
                intent.putExtra("reg", this.searchActivity.unique);
                this.searchActivity.startActivity(intent);
                return;
            case 7:
                intent.setClass(this.searchActivity.context, RegisterZulinActivity.class);
                intent.putExtra("reg", this.searchActivity.unique);
                this.searchActivity.startActivity(intent);
                return;
            case 8:
                intent.setClass(this.searchActivity.context, RegisterDianDangActivity.class);
                intent.putExtra("reg", this.searchActivity.unique);
                this.searchActivity.startActivity(intent);
                return;
            case 9:
                intent.setClass(this.searchActivity.context, RegisterFeijiuKaisuoJiuhuoActivity.class);
                intent.putExtra("reg", this.searchActivity.unique);
                this.searchActivity.startActivity(intent);
                return;
            case 10:
                intent.setClass(this.searchActivity.context, RegisterFeijiuKaisuoJiuhuoActivity.class);
                intent.putExtra("reg", this.searchActivity.unique);
                this.searchActivity.startActivity(intent);
                return;
            case 11:
                intent.setClass(this.searchActivity.context, RegisterWeibaoWupinActivity.class);
                intent.putExtra("reg", this.searchActivity.unique);
                this.searchActivity.startActivity(intent);
                return;
            // Code 12 has no case here, so it falls through to default, as 17 does.
            case 13:
                intent.setClass(this.searchActivity.context, RegisterYuleChangsuoActivity.class);
                intent.putExtra("reg", this.searchActivity.unique);
                this.searchActivity.startActivity(intent);
                return;
            case 14:
                intent.setClass(this.searchActivity.context, RegisterGewuYuleActivity.class);
                intent.putExtra("reg", this.searchActivity.unique);
                this.searchActivity.startActivity(intent);
                return;
            case 15:
                intent.setClass(this.searchActivity.context, RegisterFeijiuKaisuoJiuhuoActivity.class);
                intent.putExtra("reg", this.searchActivity.unique);
                this.searchActivity.startActivity(intent);
                return;
            case 16:
                intent.setClass(this.searchActivity.context, RegisterDianziYouyiActivity.class);
                intent.putExtra("reg", this.searchActivity.unique);
                this.searchActivity.startActivity(intent);
                return;
            case 18:
                intent.setClass(this.searchActivity.context, RegisterXiaoyuanActivity.class);
                intent.putExtra("reg", this.searchActivity.unique);
                this.searchActivity.startActivity(intent);
                return;
            // Any code without a case, such as 12, 17, a negative value or anything above 18,
            // returns without starting a screen, and the intent built above is dropped.
            default:
                return;
        }
    }
}
