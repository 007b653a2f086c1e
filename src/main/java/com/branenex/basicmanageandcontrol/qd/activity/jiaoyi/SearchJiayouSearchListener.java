package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;

class SearchJiayouSearchListener
  implements View.OnClickListener
{
  final SearchJiayouActivity activity;
  
  SearchJiayouSearchListener(SearchJiayouActivity paramSearchJiayouActivity)
  {
    activity = paramSearchJiayouActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    com.loopj.android.http.RequestParams localRequestParams = new com.loopj.android.http.RequestParams();
    TextView localTextView1 = (TextView)activity.findViewById(R.id.cardid);
    TextView localTextView2 = (TextView)activity.findViewById(R.id.goumairen);
    String str1;
    if ((localTextView2.getText() == null) || (localTextView2.getText().toString().equals("")) || (localTextView2.getText().toString().equals("null"))) {
      str1 = localTextView2.getText().toString();
    } else {
      str1 = localTextView2.getText().toString();
    }
    TextView localTextView3 = (TextView)activity.findViewById(R.id.goumai_shenfenzheng);
    String str2;
    if ((localTextView3.getText() == null) || (localTextView3.getText().toString().equals("")) || (localTextView3.getText().toString().equals("null"))) {
      str2 = localTextView3.getText().toString();
    } else {
      str2 = localTextView3.getText().toString();
    }
    TextView localTextView4 = (TextView)activity.findViewById(R.id.buy_date);
    String str3;
    // An empty date, or the literal text "null", is sent unchanged and skips the format check.
    if ((localTextView4.getText() == null) || (localTextView4.getText().toString().equals("")) || (localTextView4.getText().toString().equals("null")))
    {
      str3 = localTextView4.getText().toString();
    }
    else
    {
      SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
      try
      {
        // pad month and day to two digits, then check that the date parses
        String[] arrayOfString = localTextView4.getText().toString().split("-");
        // Expects exactly three dash-separated parts. A single-digit month or day gets a leading
        // zero, so y-3-7 becomes y-03-07.
        if (arrayOfString[1].length() == 1) {
          arrayOfString[1] = ("0" + arrayOfString[1]);
        }
        if (arrayOfString[2].length() == 1) {
          arrayOfString[2] = ("0" + arrayOfString[2]);
        }
        str3 = arrayOfString[0] + "-" + arrayOfString[1] + "-" + arrayOfString[2];
        // The parsed value is discarded and the call only validates. Default lenient parsing rolls
        // out-of-range numbers over instead of failing.
        localSimpleDateFormat.parse(str3).getTime();
      }
      catch (ParseException localParseException)
      {
        localParseException.printStackTrace();
        ToastUtil.showToast("\u65E5\u671F\u683C\u5F0F\u9519\u8BEF\uFF01");
        // On a bad date nothing is sent and the form stays open.
        return;
      }
    }
    localRequestParams.put("jyrXm", str1);
    localRequestParams.put("jyrZjhm", str2);
    // The zero-padded date goes out here, not the raw field text.
    localRequestParams.put("jyrq", str3);
    Intent localIntent = new Intent();
    localIntent.setClass(activity.context, JiaoyiListActivity.class);
    localIntent.putExtra("list", activity.unique);
    localIntent.putExtra("param", localRequestParams);
    activity.startActivity(localIntent);
    // Because this screen closes, going back from the list skips the search form.
    activity.finish();
  }
}
