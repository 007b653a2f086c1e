/*
 * A TextWatcher that shows or hides the xfrPhone, xfr, fenlei and xfrCard layouts whenever the
 * watched text changes. Only afterTextChanged does any work; the other two callbacks are left
 * empty. SubmitFormClickListener reads the inputs in these layouts only on its 是 branch.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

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
    public void afterTextChanged(Editable s) {
        // Prefixing "" turns the Editable into a String, so the comparison is on content; any text
        // other than exactly "是", including empty or padded text, hides all four layouts.
        if(("是").equals("" + s)){
            activity.xfrPhoneLayout.setVisibility(View.VISIBLE);
            activity.xfrLayout.setVisibility(View.VISIBLE);
            activity.fenleiLayout.setVisibility(View.VISIBLE);
            activity.xfrCardLayout.setVisibility(View.VISIBLE);
        }else{
            activity.xfrPhoneLayout.setVisibility(View.GONE);
            activity.xfrLayout.setVisibility(View.GONE);
            activity.fenleiLayout.setVisibility(View.GONE);
            activity.xfrCardLayout.setVisibility(View.GONE);
        }
    }

}
