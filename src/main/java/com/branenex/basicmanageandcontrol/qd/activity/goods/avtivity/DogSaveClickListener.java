/*
 * Builds a dog record from the form and saves it. A click copies the AppConfig coordinates and
 * each field's tag or text into activity.dogBean, then passes that object to saveDog. Address and
 * breed are required, and when either is unset the click stops with a toast. Every other field is
 * optional and is written as an empty string when blank. Any exception while reading the views is
 * printed and also cancels the save.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class DogSaveClickListener implements View.OnClickListener {
    final RegisterDogActivity activity;

    DogSaveClickListener(RegisterDogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // The coordinates come from static AppConfig values, not from the form, so they hold
            // whatever was last stored there.
            activity.dogBean.setXzb(AppConfig.xCoordinate);
            activity.dogBean.setYzb(AppConfig.yCoordinate);
            TextView tv = (TextView) activity.findViewById(R.id.address);
            // A tag counts as unset when it is null, empty, or the literal string "null". For the
            // address, the tag supplies dzbm and the visible text supplies dzmc.
            if (tv.getTag() == null || tv.getTag().toString().equals("") || tv.getTag().toString().equals("null")) {
                ToastUtil.show("请选择地址！");
                return;
            } else {
                activity.dogBean.setDzbm(tv.getTag().toString());
                activity.dogBean.setDzmc(tv.getText().toString());
            }
            tv = (TextView) activity.findViewById(R.id.qzpz);
            // Breed is the second required field and is read only from the tag, so a view that has
            // text but no tag still fails the check.
            if (tv.getTag() == null || tv.getTag().toString().equals("") || tv.getTag().toString().equals("null")) {
                ToastUtil.show("请选择犬只品种！");
                return;
            } else {
                activity.dogBean.setQzpz(tv.getTag().toString());
            }
            // From here on, a blank field is stored as an empty string rather than left unchanged,
            // so a value carried over from the loaded record is cleared when its view is blank.
            tv = (TextView) activity.findViewById(R.id.qzlx);
            if (tv.getTag() != null && !tv.getTag().toString().equals("") && !tv.getTag().toString().equals("null")) {
                activity.dogBean.setQzlx(tv.getTag().toString());
            } else {
                activity.dogBean.setQzlx("");
            }
            // qzsl, qznl and qphm are read from visible text, the rest from tags; the same null,
            // empty and "null" test applies to both.
            tv = (TextView) activity.findViewById(R.id.qzsl);
            if (tv.getText() != null && !tv.getText().toString().equals("") && !tv.getText().toString().equals("null")) {
                activity.dogBean.setQzsl(tv.getText().toString());
            } else {
                activity.dogBean.setQzsl("");
            }
            tv = (TextView) activity.findViewById(R.id.qznl);
            if (tv.getText() != null && !tv.getText().toString().equals("") && !tv.getText().toString().equals("null")) {
                activity.dogBean.setQznl(tv.getText().toString());
            } else {
                activity.dogBean.setQznl("");
            }
            tv = (TextView) activity.findViewById(R.id.qzxb);
            if (tv.getTag() != null && !tv.getTag().toString().equals("") && !tv.getTag().toString().equals("null")) {
                activity.dogBean.setQzxb(tv.getTag().toString());
            } else {
                activity.dogBean.setQzxb("");
            }
            tv = (TextView) activity.findViewById(R.id.qzms);
            if (tv.getTag() != null && !tv.getTag().toString().equals("") && !tv.getTag().toString().equals("null")) {
                activity.dogBean.setQzms(tv.getTag().toString());
            } else {
                activity.dogBean.setQzms("");
            }
            // The sflx view feeds setSfsyjydlxpz and sfblqz feeds setSfblqp, so the view ids and
            // bean setters do not share names here.
            tv = (TextView) activity.findViewById(R.id.sflx);
            if (tv.getTag() != null && !tv.getTag().toString().equals("") && !tv.getTag().toString().equals("null")) {
                activity.dogBean.setSfsyjydlxpz(tv.getTag().toString());
            } else {
                activity.dogBean.setSfsyjydlxpz("");
            }
            tv = (TextView) activity.findViewById(R.id.sfblqz);
            if (tv.getTag() != null && !tv.getTag().toString().equals("") && !tv.getTag().toString().equals("null")) {
                activity.dogBean.setSfblqp(tv.getTag().toString());
            } else {
                activity.dogBean.setSfblqp("");
            }
            tv = (TextView) activity.findViewById(R.id.qphm);
            if (tv.getText() != null && !tv.getText().toString().equals("") && !tv.getText().toString().equals("null")) {
                activity.dogBean.setQphm(tv.getText().toString());
            } else {
                activity.dogBean.setQphm("");
            }
            tv = (TextView) activity.findViewById(R.id.task);
            if (tv.getTag() != null && !tv.getTag().toString().equals("") && !tv.getTag().toString().equals("null")) {
                activity.dogBean.setSsrwbh(tv.getTag().toString());
            } else {
                activity.dogBean.setSsrwbh("");
            }
        } catch (Exception e) {
            // Catches everything, including a ClassCastException from a view that is not a
            // TextView or a null dogBean. It returns so saveDog is skipped, though setters that
            // already ran have changed dogBean.
            e.printStackTrace();
            return;
        }
        // Reached only when both required fields passed and no exception occurred.
        activity.saveDog(activity.dogBean);
    }
}
