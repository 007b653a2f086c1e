/*
 * Opens HelperActivity from AddressSpFragment, passing a screen id and a display name as intent
 * extras.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.helper.HelperActivity;

/**
 * 跳转到小助手
 */
class HelperOpenListener implements View.OnClickListener {
    HelperOpenListener(AddressSpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.fragment.getActivity(), HelperActivity.class);

        // 通过Intent向小助手传递界面id和名称
        intent.putExtra("id", "phAddressSpFragment");
        intent.putExtra("name", "小助手");
        // Unlike the other listeners in this package, this one launches through the host activity
        // rather than the fragment's startActivity.
        this.fragment.getActivity().startActivity(intent);
    }

    final AddressSpFragment fragment;
}
