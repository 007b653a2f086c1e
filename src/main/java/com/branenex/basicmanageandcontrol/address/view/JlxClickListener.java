/*
 * Click handler for the jlx field. It opens the "jlx" selector only once jlxValue carries a tag,
 * and otherwise shows a toast.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class JlxClickListener implements View.OnClickListener {

    final AddressFinderbzzc owner;

    JlxClickListener(AddressFinderbzzc finder) {
        owner = finder;
    }

    @Override
    public void onClick(View v) {
        // TownItemClickListener2 sets this tag from the picked pcs code. An empty string or the
        // literal "null" also counts as unset.
        if (owner.jlxValue.getTag() == null || owner.jlxValue.getTag().equals("")
                || owner.jlxValue.getTag().equals("null")) {
            ToastUtil.show("请先选择派出所");
        } else {
            owner.openSelector("jlx");
        }
    }
}
