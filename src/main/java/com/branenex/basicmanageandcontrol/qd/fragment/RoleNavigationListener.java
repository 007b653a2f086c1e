/*
 * Sends the user to their role's task screen based on the stored yhlx setting. "01" switches the
 * host MainActivity to its task tab, and "04" opens TasksManageActivity. Any other value or null
 * does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MainActivity;
import com.branenex.basicmanageandcontrol.qd.activity.task.TasksManageActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;

/**
 * 跳转到角色功能的图标监听
 */
class RoleNavigationListener implements View.OnClickListener {
    RoleNavigationListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The null check guards the equals calls below. The "01" branch casts the host to
        // MainActivity, so any other host activity would throw ClassCastException.
        if (MyApp.getSetting("yhlx") != null) {
            if (MyApp.getSetting("yhlx").equals("01")) {
                ((MainActivity) this.fragment.getActivity()).showTaskTab();
            } else if (MyApp.getSetting("yhlx").equals("04")) {
                Intent intent = new Intent();
                intent.setClass(this.fragment.getActivity(),
                        TasksManageActivity.class);
                this.fragment.startActivity(intent);
            }
        }
    }

    final PersonalCenterFragment fragment;
}
