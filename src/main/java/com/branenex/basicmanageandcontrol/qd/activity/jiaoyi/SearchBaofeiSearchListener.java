/*
 * Reads the name, ID number and date from the search form, normalises the date, and opens
 * JiaoyiListActivity with these values as request parameters. The name and ID are passed on as
 * typed. A non-blank date is split on dashes, its month and day are padded to two digits, and the
 * result is test-parsed as yyyy-MM-dd; a parse failure shows a toast and cancels the search. The
 * activity's unique value goes in the list extra, and this screen finishes once the list is
 * launched.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 报废
 */
class SearchBaofeiSearchListener implements View.OnClickListener {
    final SearchBaofeiActivity activity;

    SearchBaofeiSearchListener(SearchBaofeiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        RequestParams requestParams = new RequestParams();

        TextView yuanyinTextView = activity.findViewById(R.id.cardid);

        String buyerName = "";
        TextView xingmingTextView = activity.findViewById(R.id.goumairen);
        if (xingmingTextView.getText() != null
                && !xingmingTextView.getText().toString().equals("")
                && !xingmingTextView.getText().toString().equals("null")) {
            buyerName = xingmingTextView.getText().toString();
        } else {
            buyerName = xingmingTextView.getText().toString();
        }

        String buyerId = "";
        TextView idCardTextView = activity.findViewById(R.id.goumai_shenfenzheng);
        if (idCardTextView.getText() != null
                && !idCardTextView.getText().toString().equals("")
                && !idCardTextView.getText().toString().equals("null")) {
            buyerId = idCardTextView.getText().toString();
        } else {
            buyerId = idCardTextView.getText().toString();
        }

        String buyDate = "";
        TextView dateTextView = activity.findViewById(R.id.buy_date);
        if (dateTextView.getText() != null
                && !dateTextView.getText().toString().equals("")
                && !dateTextView.getText().toString().equals("null")) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd");
            try {
                // Splitting "Y-3-5" gives the parts Y, 3 and 5. Padding turns them into Y-03-05,
                // the form that the yyyy-MM-dd pattern expects.
                String[] ss = dateTextView.getText().toString().split("-");
                if (ss[1].length() == 1) {
                    ss[1] = "0" + ss[1];
                }
                if (ss[2].length() == 1) {
                    ss[2] = "0" + ss[2];
                }
                buyDate = ss[0] + "-" + ss[1] + "-" + ss[2];
                // The parse serves as the format check. A ParseException ends the search here
                // without opening the list.
                long time = simpleDateFormat.parse(buyDate).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
                ToastUtil.show("日期格式错误！");
                return;
            }
        } else {
            buyDate = dateTextView.getText().toString();
        }

        requestParams.put("jyrXm", buyerName);
        // The ID number goes under jyrZjhm, the same key the Diandang search uses.
        requestParams.put("jyrZjhm", buyerId);
        requestParams.put("jyrq", buyDate);

        Intent intent = new Intent();
        intent.setClass(activity.context,
                JiaoyiListActivity.class);
        // list forwards the activity's unique value, and param carries the whole RequestParams
        // object as an extra.
        intent.putExtra("list", activity.unique);
        intent.putExtra("param", requestParams);
        activity.startActivity(intent);
        // Finishing removes the search screen, so going back from the list does not return to it.
        activity.finish();
    }
}
