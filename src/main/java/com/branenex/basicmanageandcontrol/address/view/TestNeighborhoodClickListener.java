package com.branenex.basicmanageandcontrol.address.view;

import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class TestNeighborhoodClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // The station pick copies its code into jlxValueView's tag. Null, empty or the literal "null"
        // there means no station has been chosen.
        if (addressFinder.jlxValueView.getTag() == null || addressFinder.jlxValueView.getTag().equals("") || addressFinder.jlxValueView.getTag().equals("null")) {
            ToastUtil.show("请先选择派出所");
        } else {
            addressFinder.openSelector("jlx");
        }
    }

    TestNeighborhoodClickListener(AddressFinderbzCeshi addressFinderbzCeshi) {
        this.addressFinder = addressFinderbzCeshi;
    }

    final AddressFinderbzCeshi addressFinder;
}
