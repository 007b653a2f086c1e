/*
 * Shows a transaction form that declares a new record, or changes one when the "flag" extra is
 * "bg". In change mode it requests the record named by the "id" extra from jyxxdetail.do and
 * passes this activity to DetailResponseHandler4, and fillForm copies such a record into the
 * form's item and buyer views. Submitting posts params to savejyxx.do through saveRecord, and a
 * picker row fills the yongtu view. initLayout must run before initViews, which reads the flag and
 * id it stores.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.registry.activity.BaseActivity;
import com.branenex.basicmanageandcontrol.dialog.PoliceRegionPickerListener;
import com.branenex.basicmanageandcontrol.common.util.AppConfig;
import com.branenex.basicmanageandcontrol.common.util.MyApp;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterQitayulejyActivity extends BaseActivity {

    private ImageButton backButton;
    private Button submitButton;
    String businessType;
    String id;

    private TextView titleView;
    String flag;
    private String dwlx;
    private Button historyButton;

    /**
     * Shows the loading indicator, then posts asynchronously. ListNavigateResponseHandler gets
     * this activity for the reply.
     */
    void saveRecord(com.loopj.android.http.RequestParams params){
        String url = AppConfig.URL + "mobile/jy/savejyxx.do";
        MyApp.showLoading(this);
        MyApp.httpClient.post(url, params, new ListNavigateResponseHandler(this));
    }

    /**
     * Copies the buyer name, the ID number with all spaces stripped, and the quantity, item name,
     * phone and wpgj values into their views, in that order. A missing key throws at that point,
     * and the catch skips every later view.
     */
    void fillForm(JSONObject record){
        try {
            TextView cardId = (TextView)this.findViewById(R.id.cardid);
            ((TextView)this.findViewById(R.id.goumairen)).setText(record.getString("jyrXm"));
            ((TextView)this.findViewById(R.id.goumai_shenfenzheng)).setText(record.getString("jyrZjhm").replace(" ",""));
            ((TextView)this.findViewById(R.id.goumai_quality)).setText(record.getString("wpsl"));
            ((TextView)this.findViewById(R.id.wupin)).setText(record.getString("wpmc"));
            ((TextView)this.findViewById(R.id.goumai_dianhua)).setText(record.getString("jyrLxfs"));
            ((TextView)this.findViewById(R.id.wupin_gujia)).setText(record.getString("wpgj"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the detail query from the jylx and dwlx preferences, the raw id and the URL-encoded
     * logincode preference, then sends an asynchronous GET after showing the loading indicator.
     */
    private void loadRecordDetail(){
        MyApp.showLoading(this);
        String url = null;
        JSONObject requsetJson = new JSONObject();
        try {
            requsetJson.put("ywlsh", URLEncoder.encode(""+id, "utf-8"));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            url = AppConfig.URL + "mobile/jy/jyxxdetail.do?jylx="
                    + businessType + "&dwlx=" +dwlx+"&ywlsh="+id+"&userId="+ URLEncoder.encode(MyApp.getPreference("logincode"),"utf-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        MyApp.httpClient.get(url,
                new DetailResponseHandler4(this));
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.jiaoyi_qitayule_register);
        id = getIntent().getStringExtra("id");
        flag = getIntent().getStringExtra("flag");
        businessType = MyApp.getPreference("jylx");
        dwlx = MyApp.getPreference("dwlx");
    }

    @Override
    public void initViews() {
        historyButton = (Button)findViewById(R.id.right_Btn);
        historyButton.setText("历史");
        historyButton.setVisibility(View.VISIBLE);

        //设置Title
        titleView = (TextView)findViewById(R.id.head_title);
        titleView.setText("娱乐业交易信息");
        // Only a flag equal to "bg" selects change mode and fetches the record; null or any other
        // value selects declaration mode with an empty form.
        if (flag!= null &&  flag.equals("bg")) {
            titleView.setText("娱乐业交易信息变更");

            loadRecordDetail();
        } else {
            titleView.setText("娱乐业交易信息申报");
        }
        backButton = (ImageButton)findViewById(R.id.head_back);
        submitButton = (Button)findViewById(R.id.qs);

        // Prefills the date view with today's date as a ten-character year-month-day string.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        ((TextView)this.findViewById(R.id.buy_date)).setText(simpleDateFormat.format(new Date()));
    }

    @Override
    public void initListeners() {
        submitButton.setOnClickListener(new TransactionSubmitListener(this));
        backButton.setOnClickListener(new CloseClickListener2(this));

        // The picker writes into the yongtu view and gets the SQJW_JYZ_WPYT array and the key
        // "yt".
        findViewById(R.id.yongtu_layout).setOnClickListener(

                new PoliceRegionPickerListener(this, R.id.yongtu, "用途", new  String[]{"SQJW_JYZ_WPYT"},"yt")
        );
        historyButton.setOnClickListener(new ListNavigateClickListener2(this));
    }

}
