/*
 * Rebuilds the suggested address name each time a suffix is picked in the spinner. It joins the
 * stored district, street and unit text with the chosen item.
 */
package com.branenex.basicmanageandcontrol.qd.activity.fbzdz;

import android.view.View;
import android.widget.AdapterView;

class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    
    final FbzdzsbActivity activity;
    
    SpinnerSelectListener(FbzdzsbActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
            int position, long id) {
        
        activity.selectedItem = (String) activity.spinner
                .getSelectedItem();
        // Missing parts are written back as empty strings so they add nothing instead of "null".
        // For example, sxqmc "A", jlxmc null, unitText "12" and item "B" give "A12B".
        if (activity.sxqmc == null) {
            activity.sxqmc = "";
        }
        if (activity.jlxmc == null) {
            activity.jlxmc = "";
        }
        if (activity.unitText == null) {
            activity.unitText = "";
        }
        
        activity.qdzNameEdit.setText(activity.sxqmc + activity.jlxmc
                + activity.unitText + activity.selectedItem);
        
    }
    
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
