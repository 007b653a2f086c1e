/*
 * Click listener that calls finish on the Grade activity it holds, closing that screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import android.view.View;

class GradeBackListener implements View.OnClickListener {
    final Grade gradeActivity;

    GradeBackListener(Grade grade) {
        this.gradeActivity = grade;
    }

    @Override
    public void onClick(View v) {
        this.gradeActivity.finish();
    }
}
