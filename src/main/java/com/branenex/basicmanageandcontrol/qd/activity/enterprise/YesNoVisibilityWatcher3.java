package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the four special sections only when the text is exactly "是"; any other text hides them.
 */
class YesNoVisibilityWatcher3 implements TextWatcher {
    final RegisterJdwlyActivity activity;
    YesNoVisibilityWatcher3(RegisterJdwlyActivity activity) { this.activity = activity; }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * 选“是”时显示相关输入项，否则隐藏
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // Concatenating with "" turns a null editable into "null", which hides the sections.
        if(("是").equals("" + editable)){
            activity.specialSection4.setVisibility(View.VISIBLE);
            activity.specialSection1.setVisibility(View.VISIBLE);
            activity.specialSection2.setVisibility(View.VISIBLE);
            activity.specialSection3.setVisibility(View.VISIBLE);
        }else{
            // GONE also frees the layout space the sections used.
            activity.specialSection4.setVisibility(View.GONE);
            activity.specialSection1.setVisibility(View.GONE);
            activity.specialSection2.setVisibility(View.GONE);
            activity.specialSection3.setVisibility(View.GONE);
        }
    }

}
