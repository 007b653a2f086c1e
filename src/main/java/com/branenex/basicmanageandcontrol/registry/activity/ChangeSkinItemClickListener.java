/*
 * Item-click handler on ChangeSkinActivity's skin list. A tap marks the row in skinAdapter and
 * records its position in selectedSkin; no skin is applied here.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;
import android.widget.AdapterView;

/*
 * 点击选择皮肤
 */
class ChangeSkinItemClickListener implements AdapterView.OnItemClickListener {

    private ChangeSkinActivity changeSkinActivity;

    ChangeSkinItemClickListener(ChangeSkinActivity changeSkinActivity) {
        this.changeSkinActivity = changeSkinActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        changeSkinActivity.skinAdapter.toggleSelection(position);
        // selectedSkin holds the adapter position, so it follows the list order.
        changeSkinActivity.selectedSkin = position;
    }
}
