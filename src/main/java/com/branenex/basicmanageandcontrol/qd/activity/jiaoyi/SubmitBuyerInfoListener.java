/*
 * Collects the buyer and item fields from the Register2shoujyActivity form, validates them and
 * hands the encoded request to saveTradeInfo. Each TextView is read by id into a JSONObject. The
 * name must be present, an ID number must be 18 characters and pass IdCardUtil if given, and the
 * purchase date must split into three dash-separated parts and parse as yyyy-MM-dd. Any validation
 * failure toasts and returns before saveTradeInfo. The JSON is URL-encoded and passed through
 * ParamEncoder, then sent as jsonstr with the trade type, dwlx and the encoded login code.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.IdCardUtil;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

class SubmitBuyerInfoListener implements OnClickListener {
  SubmitBuyerInfoListener(Register2shoujyActivity parameter) {
    this.activity = parameter;
  }
  
  public void onClick(View view)
  {
    // In "bg" mode the static refreshFlag on JiaoyiListActivity is set before any validation, so
    // it stays set even when a later check stops the submit.
    if (this.activity.flag.equals("bg")) {
      JiaoyiListActivity.refreshFlag = 1;
    }
    com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
    JSONObject json = new JSONObject();
    TextView cardIdView = (TextView)activity.findViewById(R.id.cardid);
    TextView textView;
    try
    {
      textView = (TextView)activity.findViewById(R.id.goumairen);
      // Empty text and the literal string "null" both count as missing.
      if ((textView.getText() == null) || (textView.getText().toString().equals("")) || (textView.getText().toString().equals("null")))
      {
        ToastUtil.show("姓名不能为空！");
        return;
      }
      json.put("jyrXm", textView.getText().toString());
      textView = (TextView)activity.findViewById(R.id.goumai_shenfenzheng);
      if ((textView.getText() != null) && (!textView.getText().toString().equals("")) && (!textView.getText().toString().equals("null")))
      {
        if (textView.getText().toString().length() != 18)
        {
          ToastUtil.show("请输入18位身份证号！");
          return;
        }
        // An empty result from validate is the accepted case; any other result is shown as the
        // toast.
        if (IdCardUtil.validate(textView.getText().toString()).equals(""))
        {
          json.put("jyrZjhm", textView.getText().toString());
        }
        else
        {
          ToastUtil.show(IdCardUtil.validate(textView.getText().toString()));
          return;
        }
      }
      else {
        // A missing ID number is sent as an empty string rather than left out.
        json.put("jyrZjhm", "");
      }
      textView = (TextView)activity.findViewById(R.id.goumai_dianhua);
      if ((textView.getText() != null) && (!textView.getText().toString().equals("")) && (!textView.getText().toString().equals("null"))) {
        json.put("jyrLxfs", textView.getText().toString());
      }else {
        json.put("jyrLxfs", "");
      }
      textView = (TextView)activity.findViewById(R.id.leixing);
      if ((textView.getText() == null) || (textView.getText().toString().equals("")) || (textView.getText().toString().equals("null"))) {
        json.put("smlx", "");
      }
      json.put("smlx", textView.getText().toString());
      
      textView = (TextView)activity.findViewById(R.id.nameshuma);
      if ((textView.getText() != null) && (!textView.getText().toString().equals("")) && (!textView.getText().toString().equals("null"))) {
        json.put("cpmc", textView.getText().toString());
      }else {
        json.put("cpmc", "");
      }
      
      textView = (TextView)activity.findViewById(R.id.tezheng);
      if ((textView.getText() == null) || (textView.getText().toString().equals("")) || (textView.getText().toString().equals("null"))) {
        json.put("cptz", "");
      }
      json.put("cptz", textView.getText().toString());
      textView = (TextView)activity.findViewById(R.id.chuanhao);
      if ((textView.getText() == null) || (textView.getText().toString().equals("")) || (textView.getText().toString().equals("null"))) {
        json.put("smch", "");
      }
      json.put("smch", textView.getText().toString());
      textView = (TextView)activity.findViewById(R.id.buy_date);
      if ((textView.getText() != null) && (!textView.getText().toString().equals("")) && (!textView.getText().toString().equals("null"))) {}
        
      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
      // Text without two dashes throws ArrayIndexOutOfBoundsException at parts[1] or parts[2],
      // which the broad catch below handles together with ParseException.
      try
      {
        // pad month and day to two digits before parsing
        String[] parts = textView.getText().toString().split("-");
        // A date typed with month 3 and day 5 splits into parts 3 and 5, which become 03 and 05.
        if (String.valueOf(parts[1]).length() == 1) {
          parts[1] = ("0" + String.valueOf(parts[1]));
        }
        if (String.valueOf(parts[2]).length() == 1) {
          parts[2] = ("0" + String.valueOf(parts[2]));
        }
        // jyrq holds milliseconds since the epoch for midnight of that day in the device's default
        // time zone, which SimpleDateFormat uses.
        json.put("jyrq", dateFormat.parse(String.valueOf(parts[0]) + "-" + String.valueOf(parts[1]) + "-" + String.valueOf(parts[2])).getTime());
      }
      catch (Exception exception)
      {
        exception.printStackTrace();
        ToastUtil.show("日期格式错误！");
        return;
      }
      // pkid, taken from activity.id, is added only in "bg" mode.
      if (activity.flag.equals("bg")) {
        params.put("pkid", activity.id);
      }
    }
    catch (JSONException jsonException)
    {
      jsonException.printStackTrace();
    }
    params.put("jylx", activity.tradeType);
    params.put("dwlx", activity.dwlx);
    try
    {
      // logincode is read from preferences and URL-encoded on its own.
      params.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
      // The JSON text is URL-encoded as UTF-8 first, and ParamEncoder is applied to that encoded
      // string.
      params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(json.toString(), "utf-8")));
    }
    catch (UnsupportedEncodingException encodingException)
    {
      encodingException.printStackTrace();
    }
    this.activity.saveTradeInfo(params);
  }

private final Register2shoujyActivity activity;
}
