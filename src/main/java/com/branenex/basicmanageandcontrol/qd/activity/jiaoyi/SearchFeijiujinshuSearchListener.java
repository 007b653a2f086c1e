/*
 * Turns the Feijiujinshu search form into query parameters and opens the result list. On click it
 * reads the texts of the goumairen, goumai_shenfenzheng and buy_date views, normalises a non-empty
 * date to yyyy-MM-dd and checks that it parses. It then puts the three values into a loopj
 * RequestParams under jyrXm, jyrZjhm and jyrq. The params and activity.unique go as extras to
 * JiaoyiListActivity and the search screen finishes; a date that fails to parse shows a toast and
 * stops first.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;

class SearchFeijiujinshuSearchListener
  implements View.OnClickListener
{
  final SearchFeijiujinshuActivity activity;
  
  SearchFeijiujinshuSearchListener(SearchFeijiujinshuActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
    TextView cardIdView = (TextView)activity.findViewById(R.id.cardid);
    TextView nameView = (TextView)activity.findViewById(R.id.goumairen);
    String jyrXm;
    // Either branch copies the field text unchanged, so an empty entry or the literal text null is
    // sent as that string.
    if ((nameView.getText() == null) || (nameView.getText().toString().equals("")) || (nameView.getText().toString().equals("null"))) {
      jyrXm = nameView.getText().toString();
    } else {
      jyrXm = nameView.getText().toString();
    }
    TextView idNumberView = (TextView)activity.findViewById(R.id.goumai_shenfenzheng);
    String jyrZjhm;
    if ((idNumberView.getText() == null) || (idNumberView.getText().toString().equals("")) || (idNumberView.getText().toString().equals("null"))) {
      jyrZjhm = idNumberView.getText().toString();
    } else {
      jyrZjhm = idNumberView.getText().toString();
    }
    TextView dateView = (TextView)activity.findViewById(R.id.buy_date);
    String jyrq;
    // An empty date, or the literal text null, skips validation and is sent as it stands.
    if ((dateView.getText() == null) || (dateView.getText().toString().equals("")) || (dateView.getText().toString().equals("null")))
    {
      jyrq = dateView.getText().toString();
    }
    else
    {
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
      try
      {
        // pad month and day to two digits, then check that the date parses
        String[] dateParts = dateView.getText().toString().split("-");
        // Each one-digit part gets a leading 0, so picker output with parts 3 and 7 becomes 03 and
        // 07. Only ParseException is caught, so the text must hold at least three dash-separated
        // parts.
        if (dateParts[1].length() == 1) {
          dateParts[1] = ("0" + dateParts[1]);
        }
        if (dateParts[2].length() == 1) {
          dateParts[2] = ("0" + dateParts[2]);
        }
        jyrq = dateParts[0] + "-" + dateParts[1] + "-" + dateParts[2];
        // The parsed time is discarded; the call is there to throw ParseException on text that
        // doesn't fit the pattern. The format is lenient by default, so a value such as month 13
        // rolls over instead of failing.
        simpleDateFormat.parse(jyrq).getTime();
      }
      catch (ParseException e)
      {
        e.printStackTrace();
        // The user stays on the form; nothing is sent and no screen is started.
        ToastUtil.showToast("\u65E5\u671F\u683C\u5F0F\u9519\u8BEF\uFF01");
        return;
      }
    }
    params.put("jyrXm", jyrXm);
    params.put("jyrZjhm", jyrZjhm);
    params.put("jyrq", jyrq);
    Intent intent = new Intent();
    intent.setClass(activity.context, JiaoyiListActivity.class);
    // activity.unique rides in the list extra, so the list screen receives it and the params in
    // one Intent.
    intent.putExtra("list", activity.unique);
    intent.putExtra("param", params);
    activity.startActivity(intent);
    // Finishing after the start removes the search screen from the back stack, so Back from the
    // list skips it.
    activity.finish();
  }
}
