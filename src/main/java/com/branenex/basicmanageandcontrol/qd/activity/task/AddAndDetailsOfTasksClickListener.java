/*
 * Click handler that only calls showScoreDropDown on the AddAndDetailsOfTasks activity it was
 * built with.
 */
package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.view.View;

class AddAndDetailsOfTasksClickListener implements View.OnClickListener {
    final AddAndDetailsOfTasks tasksActivity;

    AddAndDetailsOfTasksClickListener(AddAndDetailsOfTasks tasksActivity) {
        this.tasksActivity = tasksActivity;
    }

    @Override
    public void onClick(View v) {
        tasksActivity.showScoreDropDown();
    }
}
