/*
 * Builds a JSON object from ZgdInfoActivity's form, passes it to saveDetail, then finishes the
 * activity. It sends dzbm and four counts taken as raw view text. It also sends the sfzylk answer,
 * with either an lkrq date in milliseconds or a blkyy reason, and the selected tag values joined
 * by ";". YesNoTextWatcher decides which of the lkrq and lkyy rows is visible, and this listener
 * reads the one that matches the displayed answer. The only path that skips finish is a date that
 * fails to parse.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import java.text.ParseException;
import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.bean.ZgdBqBean;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

class SubmitClickListener3 implements View.OnClickListener {
    final ZgdInfoActivity activity;

    SubmitClickListener3(ZgdInfoActivity zgdInfoActivity) {
        this.activity = zgdInfoActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Counts are sent as the view text, so an empty field sends an empty string, not zero.
            jsonObject.put("dzbm", activity.dzbm);
            // 窗户个数
            jsonObject.put("kscs", (((TextView)activity.findViewById(R.id.chuanghu)).getText().toString()));
            // 阳台个数
            jsonObject.put("ksyts",(((TextView)activity.findViewById(R.id.yangtai)).getText().toString()));
            // 房间总数
            jsonObject.put("zfjs", (((TextView)activity.findViewById(R.id.all_room)).getText().toString()));
            // 可视房间数
            jsonObject.put("ksfjs", (((TextView)activity.findViewById(R.id.view_room)).getText().toString()));
            // The answer is used only when the tag is set; the text "是" (yes) selects the date and
            // "否" (no) selects the reason.
            TextView ztView4 = (TextView) activity.findViewById(R.id.sfzylk);
            if (ztView4.getTag() != null && !ztView4.getTag().toString().equals("") && !ztView4.getTag().toString().equals("null")) {
                if (ztView4.getText().toString().equals("是")) {
                    if (activity.lkrqView.getText() != null && !activity.lkrqView.getText().toString().equals("") && !activity.lkrqView.getText().toString().equals("null")) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            String[] dateParts = activity.lkrqView.getText().toString().split("-");
                            // The date pickers write unpadded parts, so month 3 and day 5 become
                            // 03 and 05 before parsing with yyyy-MM-dd.
                            if (dateParts[1].length() == 1) {
                                dateParts[1] = "0" + dateParts[1];
                            }
                            if (dateParts[2].length() == 1) {
                                dateParts[2] = "0" + dateParts[2];
                            }
                            Date date = sdf.parse(dateParts[0] + "-" + dateParts[1] + "-" + dateParts[2]);
                            // The parsed date is midnight in the device time zone, sent as
                            // milliseconds since the epoch.
                            jsonObject.put("lkrq", date.getTime());
                        } catch (ParseException e) {
                            e.printStackTrace();
                            ToastUtil.showToast("日期格式错误！");
                            activity.findViewById(R.id.lkrq).requestFocus();
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (ztView4.getText().toString().equals("否")) {
                    if (activity.lkyyEdit.getText() != null && !activity.lkyyEdit.getText().toString().equals("") && !activity.lkyyEdit.getText().toString().equals("null")) {
                        jsonObject.put("blkyy", activity.lkyyEdit.getText().toString());
                    }
                }
            }
            // sfzylk is sent whenever the tag exists, even when the date and reason checks above
            // were skipped.
            if (ztView4.getTag() != null) {
                jsonObject.put("sfzylk", ztView4.getTag().toString());
            }
            //标签
            String bq = "";
            // Each value gets a trailing semicolon, so values A and B give "A;B;"; with no
            // selection an empty string is sent.
            for (ZgdBqBean zgdBqBean: activity.selectedBqList) {
                bq += zgdBqBean.getValue()+";";
            }
            jsonObject.put("bq",bq);


        activity.saveDetail(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached after saveDetail, and also after a JSONException that skipped it.
        activity.finish();
    }
}
